/*
 * Opens EditHoldedCarActivity for the row the listener was created with, passing the row index,
 * the customer id and the car as extras.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 编辑车监听
 */
class EditCarClickListener implements View.OnClickListener {
	
	final CarListAdapter adapter;
	/**
	 * Fixed at construction; the adapter creates a new listener on every bind, so a recycled row
	 * opens the car it now shows.
	 */
	private int position;
	EditCarClickListener(CarListAdapter adapter, int rowIndex) {
		this.adapter = adapter;
		this.position = rowIndex;
	}
	
	private void openEditCar(int rowIndex){
		// Stored on the fragment so onActivityResult knows which row the edit result replaces.
		adapter.fragment.editIndex = rowIndex;
		Intent editCarIntent = new Intent(adapter.fragment.hostActivity, EditHoldedCarActivity.class);
		editCarIntent.putExtra("index", rowIndex);
		editCarIntent.putExtra("customerid", adapter.fragment.customer.getCustomer().getId());
		editCarIntent.putExtra("customerCar", (Serializable) adapter.fragment.cars.get(rowIndex));
		// editCarRequest routes the result to replaceCar.
		adapter.fragment.startActivityForResult(editCarIntent, adapter.fragment.editCarRequest);
	}
	
	@Override
	public void onClick(View view) {
		// The id check uses the adapter's current holder, and every row's container has the same
		// layout id, so a click on any row's container passes.
		if(view.getId() != adapter.holder.container.getId())
			return;

		
		openEditCar(position);
	}

}
