/*
 * Declares integer identifier constants for attributes, listed by name, with no other code. All
 * 110 values share the upper half 0x7f01, and their low halves cover each number from 0x00 to 0x6d
 * once, in an order unrelated to the alphabetical listing. For example, alignmentMode, listed
 * first, holds 0x7f010066. Every field is a compile-time constant, so classes reading one keep a
 * copied value until they are rebuilt.
 */
package com.talvevo.carsaleassistant;

public final class R$attr {
    /**
     * The top of the range, 0x62 to 0x6d, goes in numeric order to orientation, rowCount,
     * columnCount, useDefaultMargins, alignmentMode, rowOrderPreserved, columnOrderPreserved, then
     * layout_row, layout_rowSpan, layout_column, layout_columnSpan and layout_gravity.
     */
    public static final int alignmentMode = 0x7f010066;
    public static final int animationDuration = 0x7f01005f;
    public static final int animationVelocity = 0x7f010053;
    public static final int bg_enable = 0x7f01002c;
    public static final int border_color = 0x7f01005b;
    public static final int border_width = 0x7f01005a;
    public static final int buttom_divider = 0x7f010042;
    public static final int cicleColor = 0x7f01003d;
    public static final int columnCount = 0x7f010064;
    public static final int columnOrderPreserved = 0x7f010068;
    public static final int count_text = 0x7f01001c;
    public static final int count_text_color = 0x7f01001d;
    public static final int customtype = 0x7f010018;
    /**
     * The background names are numbered normal_bg 0x26, press_bg 0x27, normal_bg1 0x28, press_bg1
     * 0x29, disable_bg 0x2a and disable_bg1 0x2b. The plain and 1-suffixed sets alternate only for
     * normal and press. enable sits just before them at 0x25, and bg_enable just after at 0x2c.
     */
    public static final int disable_bg = 0x7f01002a;
    public static final int disable_bg1 = 0x7f01002b;
    /**
     * The src names follow the same pattern from 0x1f to 0x24: normal_src, press_src, normal_src1,
     * press_src1, then disable_src and disable_src1.
     */
    public static final int disable_src = 0x7f010023;
    public static final int disable_src1 = 0x7f010024;
    public static final int disable_state_text_color = 0x7f010036;
    public static final int disable_state_text_color1 = 0x7f010039;
    /**
     * The text names keep each set together instead: normal_text 0x2d, press_text 0x2e,
     * disable_text 0x2f, then the three 1-suffixed names at 0x30 to 0x32.
     */
    public static final int disable_text = 0x7f01002f;
    public static final int disable_text1 = 0x7f010032;
    /**
     * normal_text_color, press_text_color and disable_text_color hold 0x19 to 0x1b, apart from
     * text_color at 0x1e and from the state_text_color names.
     */
    public static final int disable_text_color = 0x7f01001b;
    public static final int drop_image = 0x7f010044;
    public static final int editable = 0x7f010040;
    public static final int enable = 0x7f010025;
    public static final int entries = 0x7f01005c;
    public static final int galleryStyle = 0x7f01005e;
    public static final int gravity = 0x7f01005d;
    /**
     * imgradius, maxTextSize, minTextSize, sizeReduceStep, type and customtype run consecutively
     * from 0x13 to 0x18, directly after the ptr names.
     */
    public static final int imgradius = 0x7f010013;
    public static final int insetBottom = 0x7f010059;
    public static final int insetLeft = 0x7f010056;
    public static final int insetRight = 0x7f010057;
    public static final int insetTop = 0x7f010058;
    public static final int layout_column = 0x7f01006b;
    public static final int layout_columnSpan = 0x7f01006c;
    public static final int layout_gravity = 0x7f01006d;
    public static final int layout_row = 0x7f010069;
    public static final int layout_rowSpan = 0x7f01006a;
    public static final int maxTextSize = 0x7f010014;
    public static final int measureFactor = 0x7f010055;
    public static final int minTextSize = 0x7f010015;
    public static final int normal_bg = 0x7f010026;
    public static final int normal_bg1 = 0x7f010028;
    public static final int normal_src = 0x7f01001f;
    public static final int normal_src1 = 0x7f010021;
    /**
     * The state_text_color names take 0x34 to 0x39, grouped like the text names: normal, press and
     * disable, then the same three with the 1 suffix.
     */
    public static final int normal_state_text_color = 0x7f010034;
    public static final int normal_state_text_color1 = 0x7f010037;
    public static final int normal_text = 0x7f01002d;
    public static final int normal_text1 = 0x7f010030;
    public static final int normal_text_color = 0x7f010019;
    public static final int offColor = 0x7f010050;
    public static final int offDrawable = 0x7f010046;
    public static final int onColor = 0x7f01004f;
    public static final int onDrawable = 0x7f010045;
    public static final int orientation = 0x7f010062;
    public static final int press_bg = 0x7f010027;
    public static final int press_bg1 = 0x7f010029;
    public static final int press_src = 0x7f010020;
    public static final int press_src1 = 0x7f010022;
    public static final int press_state_text_color = 0x7f010035;
    public static final int press_state_text_color1 = 0x7f010038;
    public static final int press_text = 0x7f01002e;
    public static final int press_text1 = 0x7f010031;
    public static final int press_text_color = 0x7f01001a;
    /**
     * The nineteen names starting with ptr hold the lowest values, 0x7f010000 to 0x7f010012.
     * ptrDrawableTop and ptrDrawableBottom, at 0x11 and 0x12, sit apart from ptrDrawableStart and
     * ptrDrawableEnd at 0x07 and 0x08.
     */
    public static final int ptrAdapterViewBackground = 0x7f010010;
    public static final int ptrAnimationStyle = 0x7f01000c;
    public static final int ptrDrawable = 0x7f010006;
    public static final int ptrDrawableBottom = 0x7f010012;
    public static final int ptrDrawableEnd = 0x7f010008;
    public static final int ptrDrawableStart = 0x7f010007;
    public static final int ptrDrawableTop = 0x7f010011;
    public static final int ptrHeaderBackground = 0x7f010001;
    public static final int ptrHeaderSubTextColor = 0x7f010003;
    public static final int ptrHeaderTextAppearance = 0x7f01000a;
    public static final int ptrHeaderTextColor = 0x7f010002;
    public static final int ptrListViewExtrasEnabled = 0x7f01000e;
    public static final int ptrMode = 0x7f010004;
    public static final int ptrOverScroll = 0x7f010009;
    public static final int ptrRefreshableViewBackground = 0x7f010000;
    public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
    public static final int ptrShowIndicator = 0x7f010005;
    public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
    public static final int radius = 0x7f010054;
    public static final int ringColor = 0x7f01003e;
    public static final int rowCount = 0x7f010063;
    public static final int rowOrderPreserved = 0x7f010067;
    public static final int seltype = 0x7f01003f;
    public static final int sizeReduceStep = 0x7f010016;
    public static final int spacing = 0x7f010060;
    public static final int strokeWidth = 0x7f01003c;
    public static final int text_color = 0x7f01001e;
    public static final int text_margin = 0x7f01003a;
    public static final int text_position = 0x7f01003b;
    public static final int text_size = 0x7f010033;
    public static final int thumbColor = 0x7f010051;
    public static final int thumbDrawable = 0x7f010047;
    public static final int thumbPressedColor = 0x7f010052;
    public static final int thumb_height = 0x7f01004e;
    /**
     * The on, off and thumb names run from onDrawable at 0x45 to thumbPressedColor at 0x52.
     * thumb_margin (0x48) comes first, then its Top, Bottom, Left and Right variants at 0x49 to
     * 0x4c in that order.
     */
    public static final int thumb_margin = 0x7f010048;
    public static final int thumb_marginBottom = 0x7f01004a;
    public static final int thumb_marginLeft = 0x7f01004b;
    public static final int thumb_marginRight = 0x7f01004c;
    public static final int thumb_marginTop = 0x7f010049;
    public static final int thumb_width = 0x7f01004d;
    public static final int title = 0x7f010043;
    public static final int top_divider = 0x7f010041;
    public static final int type = 0x7f010017;
    public static final int unselectedAlpha = 0x7f010061;
    public static final int useDefaultMargins = 0x7f010065;
}
