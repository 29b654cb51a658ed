/*
 * Builds the add-customer form and turns it into JSON. The first call to createContentView
 * inflates the layout, wires the contact button and fills four selectors from the static data in
 * UserSession. getCustomerJson reads every field back, maps each selector's chosen index to the id
 * at the same position in the static data lists, and serializes a Customer wrapped with an
 * intention level. isFormValid checks the two required fields. The contact button starts a system
 * pick activity with request code 1001, and onActivityResult passes the returned contact to
 * readContact, which fills in the name and phone fields.
 */
package com.talvevo.carsaleassistant.ui.add;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.Customer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerEx;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerChannel;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerType;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerVocation;
import com.talvevo.carsaleassistant.domain.staticdata.IntentionedCustomerLevel;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget fields are set by initViews, so they stay null until createContentView first runs.
 */
public class AddCustomerFragment2 extends BaseFragment implements View.OnClickListener,
		CustomerFormProvider {

	/**
	 * Kept across calls to createContentView, so the inflated form and whatever the user has typed
	 * survive the fragment's view being recreated.
	 */
	private View rootView = null;

	private EditText customerNameEdit;
	private EditText customerPhoneEdit;
	private EditText customerAddressEdit;
	private SelView vocationSelector;
	private SelView intentionLevelSelector;
	private SelView saleIdentitySelector;
	private SelView channelSelector;
	private EditText customerCommentEdit;
	private SelView birthdaySelector;
	private RelativeLayout pickContactButton;
	private SelView followUpTimeSelector;

	public AddCustomerFragment2() {
		super();

	}

	@Override
	public void initPage(Bundle savedInstanceState) {
	}

	@Override
	public void onPageResume() {

	}

	@Override
	public void onPagePause() {

	}

	@Override
	public void onPageDestroy() {
	}

	/**
	 * Needs rootView to be inflated first. This fragment is registered as the contact button's
	 * click listener, and onClick routes that click by view id.
	 */
	private void initViews() {
		customerNameEdit = (EditText) rootView
				.findViewById(R.id.customerNameEdit);

		pickContactButton = (RelativeLayout) rootView
				.findViewById(R.id.pickContactButton);
		pickContactButton.setOnClickListener(this);

		customerPhoneEdit = (EditText) rootView
				.findViewById(R.id.customerPhoneEdit);

		customerAddressEdit = (EditText) rootView
				.findViewById(R.id.customerAddressEdit);

		vocationSelector = (SelView) rootView.findViewById(R.id.vocationSel);

		intentionLevelSelector = (SelView) rootView
				.findViewById(R.id.intentionLevelSel);

		saleIdentitySelector = (SelView) rootView
				.findViewById(R.id.saleIdentitySel);

		channelSelector = (SelView) rootView.findViewById(R.id.channelSel);

		customerCommentEdit = (EditText) rootView
				.findViewById(R.id.customerCommentEdit);

		birthdaySelector = (SelView) rootView.findViewById(R.id.birthdaySel);
		birthdaySelector.setDefaultText("2014-12-13");

		followUpTimeSelector = (SelView) rootView
				.findViewById(R.id.followUpTimeSel);

		// Runs last because it writes to selector fields that must already be assigned above.
		loadSelectorData();

	}

	/**
	 * Each selector gets its names in the same order as its static data list, so a selector index
	 * maps straight to an id in getCustomerJson. For example, index 2 of the channel selector
	 * means getCustomerChannels().get(2).
	 */
	private void loadSelectorData() {
		ArrayList<String> dataArray = new ArrayList<String>();
		List<CustomerVocation> vocations = UserSession.getStaticData()
				.getCustomerVocations();
		for (CustomerVocation customerVocation : vocations) {
			dataArray.add(customerVocation.getName());
		}
		vocationSelector.setDataArray(dataArray);

		dataArray.clear();
		List<CustomerType> types = UserSession.getStaticData().getCustomerTypes();
		for (CustomerType customerType : types) {
			dataArray.add(customerType.getName());
		}
		saleIdentitySelector.setDataArray(dataArray);

		dataArray.clear();
		List<CustomerChannel> channels = UserSession.getStaticData()
				.getCustomerChannels();
		for (CustomerChannel customerChannel : channels) {
			dataArray.add(customerChannel.getName());
		}
		channelSelector.setDataArray(dataArray);

		dataArray.clear();
		List<IntentionedCustomerLevel> levels = UserSession.getStaticData()
				.getIntentionedCustomerLevels();
		for (IntentionedCustomerLevel intentionedCustomerLevel : levels) {
			dataArray.add(intentionedCustomerLevel.getName());
		}
		intentionLevelSelector.setDataArray(dataArray);

		// The follow-up default is three days from now in the NORMAL pattern, which is the same
		// pattern getCustomerJson uses to parse it back.
		followUpTimeSelector.setDefaultText(DateFormateUtil.formatDaysLater(DateFormater.NORMAL.getValue(), 3));

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:

				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public View getContentView() {
		return null;

	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates and initializes only once; later calls reuse the cached view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_add_customer_1,
					container, false);
			initViews();
		}

		// A cached view may still be attached to the container it was last shown in. Android
		// refuses to add a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	/**
	 * Request code 1001 must match the case in onActivityResult, which is how the picked contact
	 * reaches readContact.
	 */
	private void openContactPicker() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, 1001);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.pickContactButton:
			openContactPicker();
			break;

		default:
			break;
		}

	}

	/**
	 * Any exception while building the object is caught and printed, and null is returned, so
	 * callers must handle a null result. One example is a selector index with no matching entry in
	 * the static data.
	 */
	@Override
	public String getCustomerJson() {
		String result = null;
		try {
			Gson gson = new Gson();

			Customer customer = new Customer();
			customer.setName(getTrimmedText(customerNameEdit));
			customer.setCellphone(getTrimmedText(customerPhoneEdit));
			customer.setAddress(getTrimmedText(customerAddressEdit));
			customer.setBirthday(DateFormateUtil.parse(
					DateFormater.DD.getValue(), birthdaySelector.getSelValue()));
			customer.setVocationId(UserSession.getStaticData().getCustomerVocations()
					.get(vocationSelector.getSelIndex()).getId());
			customer.setVocationName(vocationSelector.getSelValue());
			customer.setChannelId(UserSession.getStaticData().getCustomerChannels()
					.get(channelSelector.getSelIndex()).getId());
			customer.setChannelName(channelSelector.getSelValue());
			customer.setTypeId(UserSession.getStaticData().getCustomerTypes()
					.get(saleIdentitySelector.getSelIndex()).getId());
			customer.setTypeName(saleIdentitySelector.getSelValue());
			String followUpStr = followUpTimeSelector.getSelValue();
			long followUpTime = DateFormateUtil.parse(
					DateFormater.NORMAL.getValue(), followUpStr);
			// A parse result of 0 leaves the next follow-up time unset instead of storing 0.
			if (followUpTime != 0) {
				customer.setNextFollowUpTime(followUpTime);
			}
			customer.setComment(customerCommentEdit.getText().toString().trim());

			// The intention level travels in a separate IntentionedCustomerEx. The JSON root is an
			// IntentionedCustomer holding both it and the customer.
			IntentionedCustomerEx intentionedCustomerEx = new IntentionedCustomerEx();
			intentionedCustomerEx.setLevelId(UserSession.getStaticData()
					.getIntentionedCustomerLevels()
					.get(intentionLevelSelector.getSelIndex()).getId());

			IntentionedCustomer intentionedCustomer = new IntentionedCustomer();
			intentionedCustomer.setCustomer(customer);
			intentionedCustomer.setIntentionedCustomerEx(intentionedCustomerEx);
			result = gson.toJson(intentionedCustomer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private String getTrimmedText(EditText edit) {
		return edit.getText().toString().trim();
	}

	@Override
	public boolean isFormValid() {
		// Only name and phone are required. Both must be non-empty as judged by
		// StringUtils.isTextEmpty; no other field is checked here.
		return !StringUtils.isTextEmpty(customerNameEdit)
				&& !StringUtils.isTextEmpty(customerPhoneEdit);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a pick that is not RESULT_OK, does nothing here.
		switch (requestCode) {
		case 1001:
			// picked a contact
			if (resultCode == Activity.RESULT_OK) {
				readContact(data);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Reads the first row of the picked contact for its id, display name and phone flag. Only if
	 * the flag is the string 1 does it query the phone table for rows with that contact id.
	 */
	private void readContact(Intent data) {
		Uri contactData = data.getData();
		Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
		String name = null;
		String phone = null;

		if (c.moveToFirst()) {
			String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));

			name = c.getString(c
					.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

			String hasPhone = c
					.getString(c
							.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

			boolean isPhone = hasPhone.equalsIgnoreCase("1");

			if (isPhone) {
				Cursor phoneCursor = getActivity().getContentResolver()
						.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = " + id, null, null);
				// the last phone number of the contact wins
				while (phoneCursor.moveToNext()) {
					phone = phoneCursor
							.getString(phoneCursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				phoneCursor.close();

			}
			// Only values that were found overwrite the form, so picking a contact with no phone
			// number keeps whatever phone text was already typed.
			if (name != null) {
				customerNameEdit.setText(name);
			}
			if (phone != null) {
				customerPhoneEdit.setText(phone);
			}
		}
	}

}
