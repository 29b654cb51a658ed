/*
 * Declares integer identifier constants for animations, one per name, and nothing else. Every
 * value shares the upper half 0x7f04, and the low half rises by one in the listed order, from
 * 0x0000 for activity_buttom_close to 0x0018 for zoomout.
 */
package com.talvevo.carsaleassistant;

/**
 * Each field is a compile-time constant, so Java copies its value into any class that reads it,
 * and a changed value only reaches those classes once they are rebuilt.
 */
public final class R$anim {
    public static final int activity_buttom_close = 0x7f040000;
    public static final int activity_buttom_open = 0x7f040001;
    public static final int adv_left_in = 0x7f040002;
    public static final int adv_lift_out = 0x7f040003;
    public static final int adv_right_in = 0x7f040004;
    public static final int adv_right_out = 0x7f040005;
    public static final int bottom_pop_in = 0x7f040006;
    public static final int bottom_pop_out = 0x7f040007;
    public static final int grow_fade_in_center = 0x7f040008;
    public static final int loading_big = 0x7f040009;
    public static final int loading_small = 0x7f04000a;
    public static final int popup_window_enter = 0x7f04000b;
    public static final int popup_window_exit = 0x7f04000c;
    public static final int shrink_fade_out_center = 0x7f04000d;
    public static final int slide_in_from_bottom = 0x7f04000e;
    public static final int slide_in_from_top = 0x7f04000f;
    public static final int slide_out_to_bottom = 0x7f040010;
    public static final int slide_out_to_top = 0x7f040011;
    public static final int waiting_big_circle = 0x7f040012;
    public static final int window_back_in_anim = 0x7f040013;
    public static final int window_back_out_anim = 0x7f040014;
    public static final int window_in_anim = 0x7f040015;
    public static final int window_out_anim = 0x7f040016;
    public static final int zoomin = 0x7f040017;
    public static final int zoomout = 0x7f040018;
}
