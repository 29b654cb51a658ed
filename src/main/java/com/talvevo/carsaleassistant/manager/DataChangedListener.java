package com.talvevo.carsaleassistant.manager;

/**
 * Listener for changes to a local table; DatabaseManager keeps them by table name.
 */
public interface DataChangedListener {
}
