/*
 * Lists the cars recorded for one failed customer and lets the user add or edit them in separate
 * activities. The first createContentView shows the loading view and requests the car list for the
 * customer id; CarListLoadCallback then fills cars and sets the adapter. The add and edit screens
 * return a car under the "car" extra. onActivityResult appends it for request 1003, or writes it
 * over the entry at selectedIndex for request 1004. setFailedCustomer must be called before the
 * view is created, since loadCars reads the customer id.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerCar;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.LoadingAnimView;

import java.util.ArrayList;

public class FailedCustomerCarListFragment extends BaseFragment implements View.OnClickListener{
	private View rootView;
    LoadingAnimView loadingView;
    ListView listView;
    FailedCustomerCarAdapter adapter;
    private LinearLayout addButton;

    /**
     * Shared with CarListLoadCallback, which replaces it, and with the adapter, which reads it on
     * every getCount and getView.
     */
    ArrayList<FailedCustomerCar> cars = new ArrayList<FailedCustomerCar>();
    FailedCustomer failedCustomer;
    
    /**
     * Index of the row being edited; it is -1 until CarItemClickListener sets it.
     */
    int selectedIndex = -1;
    
    private final int addCarRequestCode = 1003;
    /**
     * CarItemClickListener starts the edit screen with this code.
     */
    final int editCarRequestCode = 1004;
	@Override
	public void onPageResume() {
		
	}

	@Override
	public void onPagePause() {
		
	}

	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public void onPageDestroy() {
		
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 if (this.rootView == null) {
	            this.rootView = inflater.inflate(R.layout.fragment_failed_car_list, container, false);
	            this.initViews();
	        }
	        ViewGroup parent = (ViewGroup) rootView.getParent();
	        if (parent != null) {
	            parent.removeView(rootView);
	        }
	        return this.rootView;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		
	}
	
	private void initViews(){
    	loadingView = (LoadingAnimView)rootView.findViewById(R.id.loading_anim);
    	loadingView.show();
        listView = (ListView)rootView.findViewById(R.id.car_list);
        addButton = (LinearLayout)rootView.findViewById(R.id.car_add_button);
        addButton.setOnClickListener(this);
    	loadCars();
    }
	
	private void loadCars(){
        loadingView = (LoadingAnimView) rootView.findViewById(R.id.loading_anim);
        loadingView.show();
        String url = String.format(ApiUrls.queryFailedCustomerCarUrl(), failedCustomer.getCustomer()
                .getId());
        // The response arrives in CarListLoadCallback, which hides the loading view on both
        // success and error.
        ManagerRegistry.getInstance().getNetworkManager().requestJson(url, new CarListLoadCallback(this));
	}
	
	private void openAddCar(){
        Intent intent = new Intent(hostActivity, AddFailedCarActivity.class);
        // The new car's number is one past the current count; for example, two cars already listed
        // gives index 3.
        intent.putExtra("index", cars.size() + 1);
        intent.putExtra("customerid", failedCustomer.getCustomer().getId());
        startActivityForResult(intent, addCarRequestCode);
	}
	
	/**
	 * The adapter is created lazily here because the load callback installs one only when the
	 * fetched list is non-empty.
	 */
	private void addCarToList(FailedCustomerCar car){
		cars.add(car);
	    if(adapter == null){
	    	adapter = new FailedCustomerCarAdapter(this);
	    	listView.setAdapter(adapter);
	    }else{
	    	adapter.notifyDataSetChanged();
	    }
	}
	
	/**
	 * Removing and then inserting keeps the list size and the other positions unchanged; editing
	 * row 1 of three leaves rows 0 and 2 in place.
	 */
	private void replaceCarInList(FailedCustomerCar car, int index){
		cars.remove(index);
		cars.add(index, car);
		if(adapter == null){
	    	adapter = new FailedCustomerCarAdapter(this);
	    	listView.setAdapter(adapter);
	    }else{
	    	adapter.notifyDataSetChanged();
	    }
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.car_add_button:
				openAddCar();
		}
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code and the "car" extra are checked, not resultCode; a canceled add
		// returns no data and is skipped by the null check.
		if(requestCode == addCarRequestCode && data != null && 
				data.hasExtra("car")){
			FailedCustomerCar car = (FailedCustomerCar) data.getSerializableExtra("car");
			if(car != null){
				addCarToList(car);
			}
		}else if (requestCode == editCarRequestCode && data != null) {
			if (data.hasExtra("car")) {
				FailedCustomerCar failedCustomerCar = (FailedCustomerCar) data
						.getSerializableExtra("car");
				if (failedCustomerCar != null) {
					replaceCarInList(failedCustomerCar, selectedIndex);
				}
			}
		}
	}
	
	public void setFailedCustomer(FailedCustomer fcustomer){
        this.failedCustomer = fcustomer;
    }

}
