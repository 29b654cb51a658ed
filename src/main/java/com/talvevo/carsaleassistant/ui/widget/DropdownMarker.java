package com.talvevo.carsaleassistant.ui.widget;

/**
 * Declares no methods, so implementing it only tags a type.
 */
public interface DropdownMarker {

}
