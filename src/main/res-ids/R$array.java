/*
 * Three array identifiers under 0x7f0b; umeng_fb_contact_type_array, listed second, holds the
 * lowest value.
 */
package com.talvevo.carsaleassistant;

public final class R$array {
    public static final int umeng_fb_contact_key_array = 0x7f0b0001;
    public static final int umeng_fb_contact_type_array = 0x7f0b0000;
    public static final int umeng_fb_tabs_title = 0x7f0b0002;
}
