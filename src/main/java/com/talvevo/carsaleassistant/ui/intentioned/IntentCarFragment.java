/*
 * Lists the cars one intentioned customer is interested in and lets the user add or edit them.
 * setCustomer must come before the first content view, because initViews shows the loading view
 * and requests the car list with the customer's id right away. CarListCallback then fills cars and
 * attaches a CarListAdapter. The add button starts AddCarActivity and a row click starts
 * EditIntentCarActivity, both for a result. onActivityResult then appends or replaces a car from
 * the returned "car" extra. cars, adapter, listView, loadingView and editingIndex are
 * package-private state shared with the callback, adapter and click listener.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCar;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.LoadingAnimView;

import java.util.ArrayList;

public class IntentCarFragment extends BaseFragment implements View.OnClickListener {

  private View rootView;

  ListView listView;

  private LinearLayout addCarButton;

  IntentionedCustomer customer;

  LoadingAnimView loadingView;

  /**
   * Starts empty and may be replaced whole by CarListCallback; the adapter always reads whichever
   * list is current.
   */
  ArrayList<IntentionedCustomerCar> cars = new ArrayList<IntentionedCustomerCar>();
  /**
   * Null until the first load returns cars or the first car is added.
   */
  CarListAdapter adapter;

  /**
   * The two request codes let onActivityResult tell an added car from an edited one.
   */
  private final int addRequestCode = 1001;
  final int editRequestCode = 1004;

  private Handler handler = new IntentCarFragmentHandler(this);

  /**
   * Index of the car being edited, set by EditCarClickListener; stays -1 until an edit is first
   * opened.
   */
  int editingIndex = -1;

  private void initViews() {
    loadingView = (LoadingAnimView) rootView.findViewById(R.id.loadingview);
    loadingView.show();
    listView = (ListView) rootView.findViewById(R.id.listview);
    addCarButton = (LinearLayout) rootView.findViewById(R.id.button_addcar);
    addCarButton.setOnClickListener(this);

    loadCars();
  }

  private void loadCars() {
    // The customer id is formatted into the query URL template.
    String url = String.format(ApiUrls.queryIntentionedCustomerCarUrl(), customer.getCustomer().getId());
    ManagerRegistry.getInstance().getNetworkManager().requestJson(url, new CarListCallback(this));
  }

  private void openAddCar() {
    Intent intent = new Intent(this.hostActivity, AddCarActivity.class);
    // Sends the 1-based number the new car will have. With 2 cars listed it sends 3, which matches
    // the row labels.
    intent.putExtra("index", cars.size() + 1);
    intent.putExtra("customerid", customer.getCustomer().getId());
    this.startActivityForResult(intent, addRequestCode);
  }

  private void addCar(IntentionedCustomerCar customerCar) {
    cars.add(customerCar);
    // The load may have returned no cars and left no adapter, so the first added car creates and
    // attaches one.
    if (adapter == null) {
      adapter = new CarListAdapter(IntentCarFragment.this);
      listView.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  private void replaceCar(IntentionedCustomerCar customerCar, int index) {
    // Removing and then inserting at the same index keeps the car's place; with index 1 in a list
    // of 3, only the middle car changes. The index must be inside the list, which editingIndex is
    // once an edit has been opened.
    cars.remove(index);
    cars.add(index, customerCar);
    if (adapter == null) {
      adapter = new CarListAdapter(IntentCarFragment.this);
      listView.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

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

  public IntentionedCustomerCar getFirstCar() {
    // Returns null when the list is null or empty.
    return cars != null && cars.size() > 0 ? cars.get(0) : null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is not checked. A returned "car" extra is what triggers the change; without
    // one the result is ignored.
    if (requestCode == addRequestCode && data != null && data.hasExtra("car")) {
      IntentionedCustomerCar customerCar = (IntentionedCustomerCar) data.getSerializableExtra("car");
      if (customerCar != null) {
        addCar(customerCar);
      }
    } else if (requestCode == editRequestCode && data != null && data.hasExtra("car")) {
      IntentionedCustomerCar newCar = (IntentionedCustomerCar) data.getSerializableExtra("car");
      if (newCar != null) {
        replaceCar(newCar, editingIndex);
      }
    }
  }

  public void setCustomer(IntentionedCustomer customer) {
    this.customer = customer;
  }

  @Override
  public View createContentView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    // The root view is inflated and the car list loaded only once; later calls reuse them.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_car_intent, container, false);
      initViews();
    }

    // A view can have only one parent, so it is detached from any old container before it is
    // returned.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    return this.rootView;
  }

  @Override
  public void initPage(Bundle savedInstanceState) {

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.button_addcar:
        openAddCar();
        break;
      default:
        break;
    }
  }
}
