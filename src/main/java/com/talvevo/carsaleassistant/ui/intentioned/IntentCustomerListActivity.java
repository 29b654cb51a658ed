/*
 * Shows a paged list of intentioned customers for the current caId and loads further pages through
 * the footer pull. Filters arrive as a 1006 message from SearchCustomerActivity; that message
 * clears the rows and reloads from page 1. Tapping a row records selectedPosition and opens
 * IntentCustomerActivity. Later 1002 and 1005 messages then replace or remove that same row. The
 * filter popup leads to the search and add-customer pages, and the swipe menu is wired to helper
 * classes that are given this activity.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.add.AddCustomerActivity;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.AnchoredPopupWindow;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView.DropMode;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class IntentCustomerListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DropdownStartListener {

	private LinearLayout backButton;
	private LinearLayout filterLayout;
	private AnchoredPopupWindow filterPopup;
	private DropdownFreshView dropdownView;
	private SwipeMenuListView menuListView;
	/**
	 * Page requested by footer loads. refreshData resets it to 1 for Header and Normal loads and
	 * otherwise sends it unchanged, and no method here increments it.
	 */
	int pageIndex = 1;
	/**
	 * -1 in the id filters (brand, model and level) means no filter, and buildListUrl then leaves
	 * the parameter out.
	 */
	private int carBrandId = -1;
	private int carModelId = -1;
	private int customerLevel = -1;
	private String nameFilter;
	private String phoneFilter;
	/**
	 * Index of the row last opened by onItemClick. The 1002 and 1005 handlers use it directly as
	 * an index into customers, so it must still name that row when they arrive.
	 */
	private int selectedPosition = -1;

	private final int pageSize = 10;

	ArrayList<IntentionedCustomer> customers = new ArrayList<IntentionedCustomer>();
	private CustomerListAdapter listAdapter = null;
	
	
	/**
	 * caId, pageIndex and pageSize are always sent. Brand, model and level (as levelId) are sent
	 * only when not -1, and
	 * name and phone only when non-empty, put in params so that they are sent URL-encoded. For page
	 * 2 with brand 5 this gives "...caId=<id>&pageIndex=2&pageSize=10&carBrandId=5".
	 */
	private String buildListUrl(int pageIdx, RequestParams params) {
		String url = ApiUrls.queryIntentionedCustomerUrl() + "caId=" + UserSession.getCaId();
		url += "&pageIndex=" + pageIdx;
		url += "&pageSize=" + pageSize;
		if (carBrandId != -1)
			url += "&carBrandId=" + carBrandId;
		if (carModelId != -1)
			url += "&carModelId=" + carModelId;
		if (customerLevel != -1)
			url += "&levelId=" + customerLevel;
		if (!TextUtils.isEmpty(nameFilter))
			params.put("name", nameFilter);
		if (!TextUtils.isEmpty(phoneFilter))
			params.put("cellphone", phoneFilter);
		return url;
	}

	/**
	 * A new RequestParams is made for each request, so name and phone values from an earlier load
	 * never carry over. The refresh type goes to the callback, and finishRefreshing turns it into
	 * a header or footer reset.
	 */
	private void loadPage(int pageIdx, RefreshType type) {
		RequestParams params = new RequestParams();
		String listUrl = buildListUrl(pageIdx, params);
		CustomerListCallback callback = new CustomerListCallback(this, type);
		ManagerRegistry.getInstance().getNetworkManager().requestWithParams(listUrl, params, callback);
	}
	
	/**
	 * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
	 */
	void dialPhone(String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phone);
		intent.setData(data);
		startActivity(intent);
	}
	
	/**
	 * ACTION_SENDTO with an smsto: URI opens a message composer addressed to phone, with content
	 * in the sms_body extra.
	 */
	void sendSms(String content, String phone) {
		 Uri uri = Uri.parse("smsto:" + phone);
		 Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		 intent.putExtra("sms_body", content);
		 startActivity(intent);
	}
	
	/**
	 * The first call creates the adapter with this activity and attaches it to the list view.
	 * Later calls only notify it that the rows changed.
	 */
	final void updateAdapter() {
		if (listAdapter == null) {
			listAdapter = new CustomerListAdapter(this);
			menuListView.setAdapter(listAdapter);
		}
		else
			listAdapter.notifyDataSetChanged();
	}
	
	void finishRefreshing(RefreshType type) {
		switch (type) {
		// Normal loads restart at page 1 just as header loads do, so both end with a header reset.
		case Header:
		case Normal:
			dropdownView.resetHeader();
			break;
		case Footer:
			dropdownView.resetFooter();
			break;
			default:
				break;
		}
	}

	private void removeSelectedCustomer() {
		// This removes by int index, so selectedPosition must be a valid row. It is set back to -1
		// afterwards.
		customers.remove(selectedPosition);
		updateAdapter();
		selectedPosition = -1;
	}
	
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title_tv);
		title.setText(R.string.intentcustomer_title);
		ImageView image = (ImageView) findViewById(R.id.page_imageview);
		image.setImageResource(R.drawable.action_bar_icon_intent_customer);
		
		backButton = (LinearLayout) findViewById(R.id.back_btn_layout);
		backButton.setOnClickListener(this);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		filterLayout.setOnClickListener(this);
			
		dropdownView = (DropdownFreshView) findViewById(R.id.listview);
		dropdownView.setOnFooterRefreshListener(this);
		// Only the footer pull is enabled for the user. Header reloads start only from code, on a
		// 1006 message.
		dropdownView.setDropMode(DropMode.FOOTER);
		menuListView = (SwipeMenuListView) findViewById(R.id.lv_list);
		menuListView.setOnItemClickListener(this);
		
		initSwipeMenu();
		dropdownView.finishHeaderRefresh();
		// The first page loads as soon as the views are ready.
		refreshData(RefreshType.Normal);
	}
	
	private void initSwipeMenu() {
		SwipeMenuItemCreator creator = new SwipeMenuItemCreator(this);
		menuListView.setMenuCreator(creator);
		menuListView.setOnMenuItemClickListener(new SwipeMenuClickListener(this));
		menuListView.setOnSwipeListener(new SwipeListener(this));
	}
	
	/**
	 * The popup is created once and then reused. It gets this activity as its listener, and
	 * onClick maps lay_first to search and lay_second to add-customer.
	 */
	private void showFilterPopup() {
		if (filterPopup == null)
			filterPopup = new AnchoredPopupWindow(context, filterLayout, this);
		filterPopup.showAtAnchor();
	}

	private void openSearch() {
		// This relies on showFilterPopup having already created filterPopup.
		filterPopup.hideIfShowing();
		Intent intent = new Intent(this, SearchCustomerActivity.class);
		// The enum name is sent as a string, and SearchCustomerActivity turns it back with
		// valueOf. The filters come back as a 1006 message, not as an activity result.
		intent.putExtra("searchType", SearchCustomerActivity.SearchType.intentioned.toString());
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, 0);
	}
	
	private void openAddCustomer() {
		filterPopup.hideIfShowing();
		Intent intent = new Intent(this, AddCustomerActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.broadcast_intent_customer);
		initViews();
	}
	
	protected void refreshData(RefreshType type) {
		// Footer loads keep the current pageIndex, because Footer falls to default.
		int index = pageIndex;
		// initial and pull-down loads start again from the first page
		switch (type) {
		case Header:
		case Normal:
			index = 1;
			pageIndex = 1;
		default:
			break;
		}
		loadPage(index, type);
	}
	
	@Override
	public void onDropdownStart(DropdownFreshView view) {
		refreshData(RefreshType.Footer);
	}
	
	@Override
	public void onResumePage() {
	}

	@Override
	public boolean onMessage(Message msg) {
		switch (msg.what) {
		case 1002:
		{
			Object data = msg.obj;
			// The instanceof check already rules out null. The returned customer replaces the
			// opened row in place.
			if (data != null && data instanceof IntentionedCustomer) {
				customers.set(selectedPosition, ((IntentionedCustomer) data));
				updateAdapter();
			}
		}
		break;
		case 1005:
			removeSelectedCustomer();
			break;
		// 1006 comes from SearchCustomerActivity.doSearch, and without data from AddCustomerCallback:
		// getData() is then an empty bundle, so every filter is cleared.
		case 1006:
			{
				// filter values sent by the search page
				if (msg.getData() != null) {
					nameFilter = msg.getData().getString("customerName", "");
					phoneFilter = msg.getData().getString("customerPhone", "");
					carBrandId = msg.getData().getInt("carBrand", -1);
					carModelId = msg.getData().getInt("carMode", -1);
					customerLevel = msg.getData().getInt("customerLevel", -1);
				}
				// Old rows are cleared first, so the page-1 header load starts from an empty list.
				customers.clear();
				updateAdapter();
				dropdownView.finishHeaderRefresh();
				refreshData(RefreshType.Header);
			}
		default:
			break;
		}
		// Every message is reported as not consumed.
		return false;
	}

	@Override
	public void onPausePage() {
	}

	@Override
	public void onDestroyPage() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter_layout:
			showFilterPopup();
			break;
		case R.id.lay_first:
			openSearch();
			break;
		case R.id.lay_second:
			openAddCustomer();
			break;
		case R.id.back_btn_layout:
			finish();
			break;
		default:
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The row is recorded so that a later 1002 or 1005 message acts on it. The customer is
		// passed under "customer" as a Serializable.
		selectedPosition = pos;
		IntentionedCustomer customer = customers.get(pos);
		Intent intent = new Intent(IntentCustomerListActivity.this, IntentCustomerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("customer", customer);
		intent.putExtras(bundle);
		startActivity(intent);		
	}
}
