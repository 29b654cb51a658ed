/*
 * Handles taps on one row of the failed-deal car list by opening the car edit screen for that
 * row's position.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CarItemClickListener implements View.OnClickListener {
    final FailedCustomerCarAdapter adapter;
    private int position;

    CarItemClickListener(FailedCustomerCarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private void openEditCar(int index) {
    	// Stored before the launch because the fragment's onActivityResult later overwrites the
    	// car at selectedIndex with the edited one.
    	adapter.fragment.selectedIndex = index;
    	Intent intent = new Intent(adapter.fragment.hostActivity, EditFailedCarActivity.class);
    	intent.putExtra("index", index);
    	intent.putExtra("customerid", adapter.fragment.failedCustomer.getCustomer().getId());
    	intent.putExtra("customerCar", (Serializable) adapter.fragment.cars.get(index));
    	adapter.fragment.startActivityForResult(intent, adapter.fragment.editCarRequestCode);
    }

    @Override
    public void onClick(View v) {
        // Compared with the item layout id of the adapter's current holder; every row is inflated
        // from the same layout, so any row container has this id.
        if (v.getId() == adapter.holder.itemLayout.getId()) {
            openEditCar(position);
        }
    }
}
