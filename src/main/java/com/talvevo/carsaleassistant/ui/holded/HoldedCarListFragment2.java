/*
 * Shows a held customer's cars and lets the user add or edit them through AddHoldedCarActivity and
 * EditHoldedCarActivity. setCustomer must run before the view is created, because initViews at
 * once requests the car list, and CarListLoadCallback then fills cars and installs the adapter.
 * Results return through onActivityResult: a new car is appended, or an edited car replaces the
 * row that EditCarClickListener stored in editIndex, and the adapter is then either created or
 * notified. The cars list is shared state, read by CarListAdapter and written by the callback and
 * by both result paths.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCar;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.main.OrderManagerActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingAnimView;

import java.util.ArrayList;

/**
 * 客户保有车列表
 */
public class HoldedCarListFragment2 extends BaseFragment implements View.OnClickListener {
	
	private View rootView;
	
	ListView carListView;
	CarListAdapter adapter;
	/**
	 * Starts empty so that addCar works before the load finishes; the load callback later assigns
	 * a new list.
	 */
	ArrayList<HoldedCustomerCar> cars = new ArrayList<HoldedCustomerCar>();
	
	private LinearLayout addCarButton;
	/**
	 * Request codes keep add (1001) and edit (1004) results apart in onActivityResult.
	 */
	private final int addCarRequest = 1001;
	HoldedCustomer customer;
	LoadingAnimView loadingView;
	/**
	 * Row of the car being edited, set by EditCarClickListener; -1 until an edit starts.
	 */
	int editIndex = -1;
	/**
	 * 修改车信息
	 */
	final int editCarRequest = 1004;
	
	/**
	 * 来源
	 */
	private Object origin = "holded";
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The view is built once, so later calls reuse it and do not reload the list.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.holded_car_list_page2, container, false);
			initViews();
		}
		
		//避免重用的时候，报错
		ViewGroup parent = (ViewGroup) rootView.getParent();   
	    if (parent != null) {   
	        parent.removeView(rootView);   
	    }   
	    return rootView;
	}

	private void initViews() {
		
		// Casts hostActivity to Activity; the origin extra is read only once, when the view is
		// first built.
		if(((Activity) hostActivity).getIntent().hasExtra("origin"))
			origin = ((Activity) hostActivity).getIntent().getStringExtra("origin");
		
		loadingView = (LoadingAnimView) rootView.findViewById(R.id.loadingView);
		loadingView.show();
		
		carListView = (ListView) rootView.findViewById(R.id.carListView);
		addCarButton = (LinearLayout) rootView.findViewById(R.id.addCarButton);
		
		addCarButton.setOnClickListener(this);
		
		loadCustomerCars();
	}
	
	private void loadCustomerCars(){
		
		loadingView = (LoadingAnimView) rootView.findViewById(R.id.loadingView);
		loadingView.show();
		
		// The query URL is a format pattern whose placeholder takes the customer id, so customer
		// must already be set.
		String url = String.format(ApiUrls.queryHoldedCustomerCarUrl(), customer.getCustomer().getId());
		ManagerRegistry.getInstance().getNetworkManager().requestJson(
				url, 
				new CarListLoadCallback(this));
	}
	
	private void openAddCar(){
		Intent addCarIntent = new Intent(hostActivity, AddHoldedCarActivity.class);
		// The index is the 1-based number the new car will have: with 2 cars it sends 3.
		addCarIntent.putExtra("index", cars.size() + 1);
		addCarIntent.putExtra("customerid", customer.getCustomer().getId());
		startActivityForResult(addCarIntent, addCarRequest);
	}
	
	private void addCar(HoldedCustomerCar car){
		cars.add(car);
		// The adapter is still null when the first load returned no cars, because
		// CarListLoadCallback installs one only for a non-empty list.
		if(adapter == null){
			adapter = new CarListAdapter(this);
			carListView.setAdapter(adapter);
		}
		else
			adapter.notifyDataSetChanged();
	}
	
	private void replaceCar(HoldedCustomerCar car, int rowIndex){
		// Removing and then inserting at the same index keeps the row's position; rowIndex comes
		// from editIndex and must lie within the list.
		cars.remove(rowIndex);
		cars.add(rowIndex, car);
		if(adapter == null){
			adapter = new CarListAdapter(this);
			carListView.setAdapter(adapter);
		}
		else
			adapter.notifyDataSetChanged();

		// Only when the screen came from the order flow does an edit check that every car now has
		// the put-car flag; with 3 cars and one flag unset, no message is sent.
		if(origin.equals("order")){
			boolean allPutCar = true;
			for(HoldedCustomerCar item : cars){
				if(!item.getHoldedCustomerCarEx().isPutCar()){
					allPutCar = false;
					break;
				}
			}
			
			if(allPutCar){
				// 全部保有车都是上装车时通知订单管理页
				Message msg = Message.obtain();
				msg.what = 1010;
				ManagerRegistry.getInstance().getActivityManager().sendMessage(
						OrderManagerActivity.class, msg);
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.addCarButton:
			openAddCar();
			break;

		default:
			break;
		}
	}

	@Override
	public void onPageResume() {}

	@Override
	public void onPagePause() {}

	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public void onPageDestroy() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Each branch returns without a change when there is no data intent, no car extra or a
		// null car, which covers a cancelled child activity.
		if(requestCode == addCarRequest){
			if(data == null || !data.hasExtra("car"))
				return;
			HoldedCustomerCar car = (HoldedCustomerCar) data.getSerializableExtra("car");
			if(car != null)
				addCar(car);
			
		}
		else if(requestCode == editCarRequest){
			if(data == null || !data.hasExtra("car"))
				return;
			HoldedCustomerCar car = (HoldedCustomerCar) data.getSerializableExtra("car");
			if(car != null)
				replaceCar(car, editIndex);
		}
	}
	
	/**
	 * Must be called before the fragment's view is created.
	 */
	public void setCustomer(HoldedCustomer customer){
		this.customer = customer;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		
	}

}
