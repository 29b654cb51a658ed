/*
 * Declares integer identifier constants for colors, one per name, and nothing else. All 166 values
 * share the upper half 0x7f09, and their low halves range from 0x00 to 0xa5 in an order unrelated
 * to the alphabetical listing. The numbers 0x00 to 0x16 mostly belong to app-specific names such
 * as common_divider_color and theme_head_color, mixed with ivory, white, lightyellow and yellow.
 * The remaining names are common color names. Each field is a compile-time constant, so classes
 * reading it keep a copied value until they are rebuilt.
 */
package com.talvevo.carsaleassistant;

public final class R$color {
    public static final int aliceblue = 0x7f09003f;
    public static final int antiquewhite = 0x7f090035;
    public static final int aqua = 0x7f090095;
    public static final int aquamarine = 0x7f090076;
    public static final int azure = 0x7f09003d;
    public static final int beige = 0x7f09003a;
    public static final int bisque = 0x7f090020;
    /**
     * blue, mediumblue, darkblue, navy and black hold 0xa0 through 0xa4, in that order.
     */
    public static final int black = 0x7f0900a4;
    public static final int blanchedalmond = 0x7f09001e;
    public static final int blue = 0x7f0900a0;
    public static final int blueviolet = 0x7f09006e;
    public static final int brown = 0x7f090063;
    public static final int burlywood = 0x7f090047;
    public static final int cadetblue = 0x7f090084;
    public static final int chartreuse = 0x7f090077;
    public static final int chocolate = 0x7f090052;
    /**
     * color_call_phone (0x15) and color_send_msg (0x16) are adjacent. color_search sits at 0x13,
     * with yellow between them at 0x14.
     */
    public static final int color_call_phone = 0x7f090015;
    public static final int color_search = 0x7f090013;
    public static final int color_send_msg = 0x7f090016;
    /**
     * common_divider_color holds the lowest value, 0x7f090000, and homepage_divider_color the
     * next, 0x01. divider_color is at 0x09.
     */
    public static final int common_divider_color = 0x7f090000;
    public static final int coral = 0x7f09002a;
    public static final int cornflowerblue = 0x7f090083;
    public static final int cornsilk = 0x7f09001a;
    public static final int crimson = 0x7f09004a;
    /**
     * cyan (0x96) and aqua (0x95) are separate adjacent identifiers, as are fuchsia (0x2f) and
     * magenta (0x30).
     */
    public static final int cyan = 0x7f090096;
    public static final int darkblue = 0x7f0900a2;
    public static final int darkcyan = 0x7f09009c;
    public static final int darkgoldenrod = 0x7f09005a;
    /**
     * darkgray (0x61) and darkgrey (0x62) are two separate identifiers, so a switch over
     * identifiers needs a case for each. gray and grey, lightgray and lightgrey, dimgray and
     * dimgrey, slategray and slategrey, lightslategray and lightslategrey, and darkslategray and
     * darkslategrey pair up the same way, each pair on consecutive numbers.
     */
    public static final int darkgray = 0x7f090061;
    public static final int darkgreen = 0x7f09009f;
    public static final int darkgrey = 0x7f090062;
    public static final int darkkhaki = 0x7f090057;
    public static final int darkmagenta = 0x7f09006c;
    public static final int darkolivegreen = 0x7f090085;
    public static final int darkorange = 0x7f090029;
    public static final int darkorchid = 0x7f090065;
    public static final int darkred = 0x7f09006d;
    public static final int darksalmon = 0x7f090044;
    public static final int darkseagreen = 0x7f09006a;
    public static final int darkslateblue = 0x7f090088;
    public static final int darkslategray = 0x7f09008e;
    public static final int darkslategrey = 0x7f09008f;
    public static final int darkturquoise = 0x7f09009a;
    public static final int darkviolet = 0x7f090067;
    public static final int deeppink = 0x7f09002e;
    public static final int deepskyblue = 0x7f09009b;
    public static final int dimgray = 0x7f090080;
    public static final int dimgrey = 0x7f090081;
    public static final int divider_color = 0x7f090009;
    public static final int dodgerblue = 0x7f090093;
    public static final int firebrick = 0x7f09005b;
    public static final int floralwhite = 0x7f090018;
    public static final int forestgreen = 0x7f090091;
    public static final int fuchsia = 0x7f09002f;
    public static final int gainsboro = 0x7f090049;
    public static final int ghostwhite = 0x7f090037;
    public static final int gold = 0x7f090024;
    public static final int goldenrod = 0x7f09004c;
    public static final int gray = 0x7f090071;
    public static final int green = 0x7f09009e;
    public static final int greenyellow = 0x7f09005f;
    public static final int grey = 0x7f090072;
    public static final int homepage_divider_color = 0x7f090001;
    public static final int honeydew = 0x7f09003e;
    public static final int hotpink = 0x7f09002b;
    public static final int indianred = 0x7f090054;
    public static final int indigo = 0x7f090086;
    /**
     * item_bg sits at 0x05, between theme_btn_color at 0x04 and txt_common_color at 0x06, inside
     * the app-specific run from 0x00 to 0x09.
     */
    public static final int item_bg = 0x7f090005;
    public static final int ivory = 0x7f09000a;
    public static final int khaki = 0x7f090040;
    public static final int lavender = 0x7f090045;
    public static final int lavenderblush = 0x7f09001c;
    public static final int lawngreen = 0x7f090078;
    public static final int lemonchiffon = 0x7f090019;
    public static final int lightblue = 0x7f090060;
    public static final int lightcoral = 0x7f090041;
    public static final int lightcyan = 0x7f090046;
    public static final int lightgoldenrodyellow = 0x7f090033;
    public static final int lightgray = 0x7f09004f;
    public static final int lightgreen = 0x7f090069;
    public static final int lightgrey = 0x7f090050;
    public static final int lightpink = 0x7f090026;
    public static final int lightsalmon = 0x7f090028;
    public static final int lightseagreen = 0x7f090092;
    public static final int lightskyblue = 0x7f09006f;
    public static final int lightslategray = 0x7f09007a;
    public static final int lightslategrey = 0x7f09007b;
    public static final int lightsteelblue = 0x7f09005d;
    public static final int lightyellow = 0x7f09000c;
    public static final int lime = 0x7f090098;
    public static final int limegreen = 0x7f09008d;
    public static final int linen = 0x7f090034;
    public static final int magenta = 0x7f090030;
    public static final int maroon = 0x7f090075;
    public static final int mediumaquamarine = 0x7f090082;
    public static final int mediumblue = 0x7f0900a1;
    public static final int mediumorchid = 0x7f090059;
    public static final int mediumpurple = 0x7f090068;
    public static final int mediumseagreen = 0x7f09008c;
    public static final int mediumslateblue = 0x7f090079;
    public static final int mediumspringgreen = 0x7f090099;
    public static final int mediumturquoise = 0x7f090087;
    public static final int mediumvioletred = 0x7f090055;
    public static final int midnightblue = 0x7f090094;
    public static final int mintcream = 0x7f090038;
    public static final int mistyrose = 0x7f09001f;
    public static final int moccasin = 0x7f090021;
    /**
     * The task colors take 0x0d to 0x12 in this order: task_intent, task_holder, task_fail and
     * task_control, then month_task_attribute and month_task_name.
     */
    public static final int month_task_attribute_color = 0x7f090011;
    public static final int month_task_name_color = 0x7f090012;
    public static final int navajowhite = 0x7f090022;
    public static final int navy = 0x7f0900a3;
    public static final int oldlace = 0x7f090032;
    public static final int olive = 0x7f090073;
    public static final int olivedrab = 0x7f09007e;
    public static final int orange = 0x7f090027;
    public static final int orangered = 0x7f09002d;
    public static final int orchid = 0x7f09004d;
    public static final int palegoldenrod = 0x7f090042;
    public static final int palegreen = 0x7f090066;
    public static final int paleturquoise = 0x7f09005e;
    public static final int palevioletred = 0x7f09004b;
    public static final int papayawhip = 0x7f09001d;
    public static final int peachpuff = 0x7f090023;
    public static final int peru = 0x7f090053;
    public static final int pink = 0x7f090025;
    public static final int plum = 0x7f090048;
    public static final int powderblue = 0x7f09005c;
    public static final int purple = 0x7f090074;
    public static final int red = 0x7f090031;
    public static final int rosybrown = 0x7f090058;
    public static final int royalblue = 0x7f09008a;
    public static final int saddlebrown = 0x7f09006b;
    public static final int salmon = 0x7f090036;
    public static final int sandybrown = 0x7f09003c;
    public static final int seagreen = 0x7f090090;
    public static final int seashell = 0x7f09001b;
    public static final int sienna = 0x7f090064;
    public static final int silver = 0x7f090056;
    public static final int skyblue = 0x7f090070;
    public static final int slateblue = 0x7f09007f;
    public static final int slategray = 0x7f09007c;
    public static final int slategrey = 0x7f09007d;
    public static final int snow = 0x7f090017;
    public static final int springgreen = 0x7f090097;
    public static final int steelblue = 0x7f090089;
    public static final int tan = 0x7f090051;
    public static final int task_control_color = 0x7f090010;
    public static final int task_fail_color = 0x7f09000f;
    public static final int task_holder_color = 0x7f09000e;
    public static final int task_intent_color = 0x7f09000d;
    public static final int teal = 0x7f09009d;
    /**
     * The three theme names are numbered head 0x02, bg 0x03 and btn 0x04, which is not their
     * alphabetical order.
     */
    public static final int theme_bg_color = 0x7f090003;
    public static final int theme_btn_color = 0x7f090004;
    public static final int theme_head_color = 0x7f090002;
    public static final int thistle = 0x7f09004e;
    public static final int tomato = 0x7f09002c;
    /**
     * topbar_color (0x08) directly precedes divider_color (0x09), the last app-specific name
     * before ivory at 0x0a.
     */
    public static final int topbar_color = 0x7f090008;
    /**
     * transparent_background holds the highest value, 0x7f0900a5, one past black.
     */
    public static final int transparent_background = 0x7f0900a5;
    public static final int turquoise = 0x7f09008b;
    /**
     * txt_common_color and txt_hint_color hold 0x06 and 0x07.
     */
    public static final int txt_common_color = 0x7f090006;
    public static final int txt_hint_color = 0x7f090007;
    public static final int violet = 0x7f090043;
    public static final int wheat = 0x7f09003b;
    /**
     * white (0x0b) lies among the low app-specific numbers, far from whitesmoke at 0x39.
     */
    public static final int white = 0x7f09000b;
    public static final int whitesmoke = 0x7f090039;
    /**
     * yellow holds 0x14, between color_search and color_call_phone, and is the only plain color
     * name in the stretch from 0x13 to 0x16.
     */
    public static final int yellow = 0x7f090014;
}
