/*
 * Holds a row's date, name and phone views so that a reused row can be bound without calling
 * findViewById again.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.widget.TextView;

class OrderViewHolder {
    TextView dateView;
    TextView nameView;
    TextView phoneView;
    final OrderManagerActivity activity;

    OrderViewHolder(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }
}
