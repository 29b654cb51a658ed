/*
 * Pairs int arrays of attribute ids with int index constants, the form
 * Context.obtainStyledAttributes(AttributeSet, int[]) takes. The array says which attributes to
 * read, and the returned TypedArray is indexed by position in that array, so a value is read with
 * a call like getColor(R$styleable.X_y, default). Every array lists its ids in ascending order,
 * and its index constants cover each position from 0 to length minus 1 exactly once. The constants
 * are sorted by name, not by index, so file order says nothing about array order.
 */
package com.talvevo.carsaleassistant;

public final class R$styleable
{
    /**
     * A one-element array, so AbsSpinner_entries can only be 0.
     */
    public static final int[] AbsSpinner = { 2130772060 };
    public static final int AbsSpinner_entries = 0;
    /**
     * For example, obtainStyledAttributes(attrs, AutoScaleTextSizeTextView) yields three slots.
     * Index AutoScaleTextSizeTextView_minTextSize = 1 reads the attribute with id 2130771989, and
     * maxTextSize = 0 reads 2130771988.
     */
    public static final int[] AutoScaleTextSizeTextView = { 2130771988, 2130771989, 2130771990 };
    public static final int AutoScaleTextSizeTextView_maxTextSize = 0;
    public static final int AutoScaleTextSizeTextView_minTextSize = 1;
    public static final int AutoScaleTextSizeTextView_sizeReduceStep = 2;
    /**
     * border_width is index 0 (2130772058) even though it is listed after border_color (index 1,
     * 2130772059). Reading index 1 for the width would return the colour attribute.
     */
    public static final int[] CCircleImageView = { 2130772058, 2130772059 };
    public static final int CCircleImageView_border_color = 1;
    public static final int CCircleImageView_border_width = 0;
    /**
     * The values skip 2130772062, so an index cannot be worked out by subtracting the first value.
     * Gallery_spacing is index 2 and maps to 2130772064, not 2130772063.
     */
    public static final int[] Gallery = { 2130772061, 2130772063, 2130772064, 2130772065 };
    public static final int Gallery_animationDuration = 1;
    public static final int Gallery_gravity = 0;
    public static final int Gallery_spacing = 2;
    public static final int Gallery_unselectedAlpha = 3;
    /**
     * Seven contiguous ids, 2130772066 to 2130772072, read with the GridLayout_ constants 0 to 6.
     */
    public static final int[] GridLayout = { 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072 };
    /**
     * Twelve entries: seven smaller values, 16842996 to 16843002, come first, then 2130772073 to
     * 2130772077. The android_layout_ constants 0 to 6 therefore read the first seven, and
     * layout_row, layout_rowSpan, layout_column, layout_columnSpan and layout_gravity read 7 to
     * 11. Each array needs its own TypedArray: GridLayout_orientation (0) applied to a
     * GridLayout_Layout TypedArray would read the android_layout_width slot instead.
     */
    public static final int[] GridLayout_Layout = { 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077 };
    public static final int GridLayout_Layout_android_layout_height = 1;
    public static final int GridLayout_Layout_android_layout_margin = 2;
    public static final int GridLayout_Layout_android_layout_marginBottom = 6;
    public static final int GridLayout_Layout_android_layout_marginLeft = 3;
    public static final int GridLayout_Layout_android_layout_marginRight = 5;
    public static final int GridLayout_Layout_android_layout_marginTop = 4;
    public static final int GridLayout_Layout_android_layout_width = 0;
    public static final int GridLayout_Layout_layout_column = 9;
    public static final int GridLayout_Layout_layout_columnSpan = 10;
    public static final int GridLayout_Layout_layout_gravity = 11;
    public static final int GridLayout_Layout_layout_row = 7;
    public static final int GridLayout_Layout_layout_rowSpan = 8;
    public static final int GridLayout_alignmentMode = 4;
    public static final int GridLayout_columnCount = 2;
    public static final int GridLayout_columnOrderPreserved = 6;
    public static final int GridLayout_orientation = 0;
    public static final int GridLayout_rowCount = 1;
    public static final int GridLayout_rowOrderPreserved = 5;
    public static final int GridLayout_useDefaultMargins = 3;
    /**
     * Each 1-suffixed attribute has its own slot apart from its plain counterpart. For example,
     * normal_src is 3 and normal_src1 is 5, and press_src is 4 and press_src1 is 6.
     */
    public static final int[] ImageButtonEx = { 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005 };
    public static final int ImageButtonEx_count_text = 0;
    public static final int ImageButtonEx_count_text_color = 1;
    public static final int ImageButtonEx_disable_src = 7;
    public static final int ImageButtonEx_disable_src1 = 8;
    public static final int ImageButtonEx_enable = 9;
    public static final int ImageButtonEx_normal_src = 3;
    public static final int ImageButtonEx_normal_src1 = 5;
    public static final int ImageButtonEx_press_src = 4;
    public static final int ImageButtonEx_press_src1 = 6;
    public static final int ImageButtonEx_text_color = 2;
    /**
     * Here the plain and 1-suffixed backgrounds alternate in pairs: normal_bg 0, press_bg 1,
     * normal_bg1 2, press_bg1 3, disable_bg 4, disable_bg1 5, with bg_enable last at 6.
     */
    public static final int[] ImageContentImageButton = { 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012 };
    public static final int ImageContentImageButton_bg_enable = 6;
    public static final int ImageContentImageButton_disable_bg = 4;
    public static final int ImageContentImageButton_disable_bg1 = 5;
    public static final int ImageContentImageButton_normal_bg = 0;
    public static final int ImageContentImageButton_normal_bg1 = 2;
    public static final int ImageContentImageButton_press_bg = 1;
    public static final int ImageContentImageButton_press_bg1 = 3;
    /**
     * Fifteen slots. Text, text colour and the 1-suffixed variants fill 0 to 12, text_size sits at
     * 6 among them, and text_margin (13) and text_position (14) come last.
     */
    public static final int[] ImageTextContentImageButton = { 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027 };
    public static final int ImageTextContentImageButton_disable_state_text_color = 9;
    public static final int ImageTextContentImageButton_disable_state_text_color1 = 12;
    public static final int ImageTextContentImageButton_disable_text = 2;
    public static final int ImageTextContentImageButton_disable_text1 = 5;
    public static final int ImageTextContentImageButton_normal_state_text_color = 7;
    public static final int ImageTextContentImageButton_normal_state_text_color1 = 10;
    public static final int ImageTextContentImageButton_normal_text = 0;
    public static final int ImageTextContentImageButton_normal_text1 = 3;
    public static final int ImageTextContentImageButton_press_state_text_color = 8;
    public static final int ImageTextContentImageButton_press_state_text_color1 = 11;
    public static final int ImageTextContentImageButton_press_text = 1;
    public static final int ImageTextContentImageButton_press_text1 = 4;
    public static final int ImageTextContentImageButton_text_margin = 13;
    public static final int ImageTextContentImageButton_text_position = 14;
    public static final int ImageTextContentImageButton_text_size = 6;
    /**
     * Nineteen contiguous ids, 2130771968 to 2130771986. For example, PullToRefresh_ptrMode is
     * index 4 and reads 2130771972. ptrDrawableStart and ptrDrawableEnd sit at 7 and 8, while
     * ptrDrawableTop and ptrDrawableBottom sit at 17 and 18.
     */
    public static final int[] PullToRefresh = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986 };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int[] RoundImage = { 2130771987 };
    public static final int RoundImage_imgradius = 0;
    /**
     * Twenty-one slots. thumb_margin is 3, its side-specific forms follow at 4 to 7 (Top, Bottom,
     * Left, Right), and the inset_ group ends the array at 17 to 20 (Left, Right, Top, Bottom).
     */
    public static final int[] SwitchButton = { 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057 };
    public static final int SwitchButton_animationVelocity = 14;
    public static final int SwitchButton_insetBottom = 20;
    public static final int SwitchButton_insetLeft = 17;
    public static final int SwitchButton_insetRight = 18;
    public static final int SwitchButton_insetTop = 19;
    public static final int SwitchButton_measureFactor = 16;
    public static final int SwitchButton_offColor = 11;
    public static final int SwitchButton_offDrawable = 1;
    public static final int SwitchButton_onColor = 10;
    public static final int SwitchButton_onDrawable = 0;
    public static final int SwitchButton_radius = 15;
    public static final int SwitchButton_thumbColor = 12;
    public static final int SwitchButton_thumbDrawable = 2;
    public static final int SwitchButton_thumbPressedColor = 13;
    public static final int SwitchButton_thumb_height = 9;
    public static final int SwitchButton_thumb_margin = 3;
    public static final int SwitchButton_thumb_marginBottom = 5;
    public static final int SwitchButton_thumb_marginLeft = 6;
    public static final int SwitchButton_thumb_marginRight = 7;
    public static final int SwitchButton_thumb_marginTop = 4;
    public static final int SwitchButton_thumb_width = 8;
    public static final int[] TextImageButtonEx = { 2130771993, 2130771994, 2130771995 };
    public static final int TextImageButtonEx_disable_text_color = 2;
    public static final int TextImageButtonEx_normal_text_color = 0;
    public static final int TextImageButtonEx_press_text_color = 1;
    /**
     * strokeWidth is slot 0, cicleColor 1 and ringColor 2, so the slots do not follow the names'
     * order in this class.
     */
    public static final int[] customcircleprogressattr = { 2130772028, 2130772029, 2130772030 };
    public static final int customcircleprogressattr_cicleColor = 1;
    public static final int customcircleprogressattr_ringColor = 2;
    public static final int customcircleprogressattr_strokeWidth = 0;
    public static final int[] customdatetimeview = { 2130771991 };
    public static final int customdatetimeview_type = 0;
    public static final int[] customtextview = { 2130771992 };
    public static final int customtextview_customtype = 0;
    /**
     * Six slots: seltype 0, editable 1, top_divider 2, buttom_divider 3, title 4 and drop_image 5.
     */
    public static final int[] selviewattr = { 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036 };
    public static final int selviewattr_buttom_divider = 3;
    public static final int selviewattr_drop_image = 5;
    public static final int selviewattr_editable = 1;
    public static final int selviewattr_seltype = 0;
    public static final int selviewattr_title = 4;
    public static final int selviewattr_top_divider = 2;
}
