package com.talvevo.carsaleassistant.ui.main;

public enum InventoryActivity$OpenType {
    Normal,
    Select
}
