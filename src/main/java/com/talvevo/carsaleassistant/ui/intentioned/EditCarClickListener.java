/*
 * Opens the edit screen for the car at the position this listener was built with. Before
 * launching, it stores that position in the fragment's editingIndex, so the fragment can replace
 * the right car when the result returns.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.content.Intent;
import android.view.View;

class EditCarClickListener implements View.OnClickListener {

  final CarListAdapter adapter;

  private int position;

  EditCarClickListener(CarListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private void openEditCar(int index) {
    adapter.fragment.editingIndex = index;
    Intent intent = new Intent(adapter.fragment.hostActivity, EditIntentCarActivity.class);
    intent.putExtra("index", index);
    intent.putExtra("customerid", adapter.fragment.customer.getCustomer().getId());
    intent.putExtra("customerCar", adapter.fragment.cars.get(index));
    adapter.fragment.startActivityForResult(intent, adapter.fragment.editRequestCode);
  }

  @Override
  public void onClick(View view) {
    // Every row inflates the same layout, so this id matches a click on any row's layout.
    if (view.getId() == adapter.holder.rowLayout.getId()) {
      openEditCar(position);
    }
  }
}
