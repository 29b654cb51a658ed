/*
 * Holds the views of one car row; they are looked up once when the row is inflated and kept in its
 * tag. titleView and indexLabel are filled from the same view id.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.ui.widget.SelView;

class CarViewHolder {

  TextView titleView;
  EditText budgetEdit;
  SelView brandView;
  SelView modelView;
  SelView configView;
  EditText priceEdit;
  EditText countEdit;
  TextView indexLabel;
  LinearLayout rowLayout;
  SelView colorView;

  final IntentCarFragment fragment;

  CarViewHolder(IntentCarFragment fragment) {
    this.fragment = fragment;
  }
}
