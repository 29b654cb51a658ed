/*
 * Holds the single raw resource id, 0x7F050000, entry zero.
 */
package com.talvevo.carsaleassistant;

public final class R$raw {
	public static final int staticdata = 2131034112;
}
