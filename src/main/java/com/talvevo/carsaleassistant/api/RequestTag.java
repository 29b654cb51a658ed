/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.talvevo.carsaleassistant.api;

public interface RequestTag {
}
