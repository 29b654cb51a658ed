package com.talvevo.carsaleassistant.ui.widget;

/**
 * ALL allows both pulls, HEAD allows the header only, and FOOTER allows the footer only.
 */
public enum DropdownFreshView$DropMode {
	ALL, HEAD, FOOTER;
}
