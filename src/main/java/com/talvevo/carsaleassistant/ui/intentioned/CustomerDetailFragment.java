/*
 * Shows one intentioned customer's details and offers two actions. setCustomer must be called
 * before the content view is first created: createContentView inflates the layout once, then
 * initViews looks up the fields and calls fillFields, which reads the customer at once. Later
 * calls reuse the same root view. The fail button starts TranslateToFailedActivity for a result
 * and finishes the host activity when RESULT_OK comes back. The message button hands a message
 * with what 1011 to messageHandler.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

public class CustomerDetailFragment extends BaseFragment implements View.OnClickListener {

  private View rootView;

  private EditText nameEdit;
  private EditText phoneEdit;
  private SelView levelView;
  private SelView typeView;
  private SelView channelView;
  private EditText addressEdit;
  private SelView birthdayView;
  private SelView vocationView;
  private EditText commentEdit;

  private LinearLayout messageLayout;
  private LinearLayout failedLayout;
  private SelView followUpView;

  private IntentionedCustomer customer;

  private Handler handler = new CustomerDetailHandler(this);

  /**
   * Request code for the fail screen; onActivityResult matches on it.
   */
  private final int addRequestCode = 1001;

  private void initViews() {
    messageLayout = (LinearLayout) rootView.findViewById(R.id.button_message);
    failedLayout = (LinearLayout) rootView.findViewById(R.id.button_translatetofail);
    messageLayout.setOnClickListener(this);
    failedLayout.setOnClickListener(this);
    nameEdit = (EditText) rootView.findViewById(R.id.edit_name);
    phoneEdit = (EditText) rootView.findViewById(R.id.edit_phone);
    addressEdit = (EditText) rootView.findViewById(R.id.edit_address);
    birthdayView = (SelView) rootView.findViewById(R.id.sel_birthday);
    levelView = (SelView) rootView.findViewById(R.id.sel_level);
    typeView = (SelView) rootView.findViewById(R.id.sel_type);
    channelView = (SelView) rootView.findViewById(R.id.sel_channel);
    vocationView = (SelView) rootView.findViewById(R.id.sel_vocation);
    commentEdit = (EditText) rootView.findViewById(R.id.edit_remark);
    followUpView = (SelView) rootView.findViewById(R.id.sel_followup);

    fillFields();
  }

  private void requestHoldedTransfer() {
    // Message.obtain takes a recycled message from the global pool.
    Message msg = Message.obtain();
    msg.what = 1011;
    // handleMessage is called directly, so the message runs synchronously on this thread instead
    // of being queued.
    messageHandler.handleMessage(msg);
  }

  private void openFailedCustomer() {
    Intent intent = new Intent(this.hostActivity, TranslateToFailedActivity.class);
    // The failed record carries the customer's base record and a null extension, so the fail
    // screen starts without any failure details.
    FailedCustomer failedCustomer = new FailedCustomer();
    failedCustomer.setCustomer(customer.getCustomer());
    failedCustomer.setFailedCustomerEx(null);
    intent.putExtra("customerid", customer.getCustomer().getId());
    intent.putExtra("customer", failedCustomer);
    // Starting through the fragment routes the result back to this fragment's onActivityResult.
    this.startActivityForResult(intent, addRequestCode);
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

  /**
   * Needs initViews to have run and a customer to be set. It rereads every field on each call.
   */
  public void fillFields() {
    nameEdit.setText(customer.getCustomer().getName());
    phoneEdit.setText(customer.getCustomer().getCellphone());
    addressEdit.setText(customer.getCustomer().getAddress());
    birthdayView.setDefaultText(DateFormateUtil.formatDate(customer.getCustomer().getBirthday()));
    levelView.setDefaultText(customer.getIntentionedCustomerEx().getLevelName());
    vocationView.setDefaultText(customer.getCustomer().getVocationName());
    typeView.setDefaultText(customer.getCustomer().getTypeName());
    channelView.setDefaultText(customer.getCustomer().getChannelName());
    commentEdit.setText(customer.getCustomer().getComment());
    // A next-follow-up time of 0 means none is set, so the current time is shown instead, in the
    // same NORMAL format.
    if (customer.getCustomer().getNextFollowUpTime() != 0) {
      String date = DateFormateUtil.format(DateFormateUtil.DateFormater.NORMAL.getValue(), customer.getCustomer().getNextFollowUpTime());
      followUpView.setDefaultText(date);
    } else {
      String date = DateFormateUtil.formatNow(DateFormateUtil.DateFormater.NORMAL.getValue());
      followUpView.setDefaultText(date);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful return from the fail screen closes the host; a cancelled one leaves this
    // screen open.
    if (requestCode == addRequestCode && resultCode == Activity.RESULT_OK) {
      ((Activity) this.hostActivity).finish();
    }
  }

  public void setCustomer(IntentionedCustomer customer) {
    this.customer = customer;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The root view is inflated once and kept, so field lookups and fillFields run only on the
    // first call.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_customer_detail, container, false);
      initViews();
    }

    // A view can have only one parent. Detaching it from its old container lets the framework add
    // it again without an IllegalStateException.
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
    // Both buttons share this listener and are told apart by view id.
    switch (view.getId()) {
      case R.id.button_translatetofail:
        openFailedCustomer();
        break;
      case R.id.button_message:
        requestHoldedTransfer();
        break;
      default:
        break;
    }
  }

}
