/*
 * Lists orders a page at a time from ApiUrls.queryOrderUrl(), filtered by customer name, phone,
 * car brand and car model. These filters come first from the intent and later from message 1006.
 * startLoad chooses the page, loadPage builds the URL and params, and OrderListCallback carries
 * the refresh type back so finishRefresh can reset the header or footer. customers holds the
 * loaded rows: onItemClick records which row was opened, and messages 1002 and 1010 then replace
 * or remove that row before refreshList redraws the adapter.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.holded.HoldedCustomerActivity;
import com.talvevo.carsaleassistant.ui.intentioned.SearchCustomerActivity;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 订单管理
 */
public class OrderManagerActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, DropdownStartListener {

	/** 页码 */
	int pageIndex = 1;

	/** 每页条目量 */
	private final int pageSize = 10;

	/** 返回按钮 */
	private LinearLayout backButton;

	/** 查询按钮 */
	private LinearLayout searchButton;

	/** 刷新容器 */
	private DropdownFreshView refreshLayout;

	/** 列表视图 */
	private SwipeMenuListView listView;

	/** 列表适配器 */
	private OrderAdapter listAdapter;

	/** 客户姓名 */
	private String customerName;

	/** 客户手机 */
	private String customerPhone;

	/** 品牌ID */
	private int carBrandId;

	/** 车型ID */
	private int carModelId;

	/**
	 * Set to this in onCreatePage and cast back to Activity for the transition after opening
	 * search.
	 */
	Context activity;

	/**
	 * -1 until a row is opened; messages 1002 and 1010 act on this index.
	 */
	private int selectedIndex = -1;

	ArrayList<HoldedCustomer> customers = new ArrayList<HoldedCustomer>();

	/**
	 * caId is appended with no leading separator, so the base address must already end where the
	 * first query pair goes. Brand and model use -1 for no filter, matching the intent defaults.
	 * Example: pageIndex 2, brand 5 and model -1 give
	 * ...caId=<caId>&pageIndex=2&pageSize=10&carBrandId=5. Name and phone go into params instead
	 * of the URL.
	 */
	private String buildRequestUrl(int pageIndex, RequestParams params) {
		// 基础请求地址
		String requestUrl = ApiUrls.queryOrderUrl();

		// 加入基本参数
		requestUrl += "caId=" + UserSession.getCaId();
		requestUrl += "&pageIndex=" + pageIndex;
		requestUrl += "&pageSize=" + pageSize;

		// 加入汽车品牌
		if (carBrandId != -1) {
			requestUrl += "&carBrandId=" + carBrandId;
		}

		// 加入汽车型号
		if (carModelId != -1) {
			requestUrl += "&carModelId=" + carModelId;
		}

		// 加入客户姓名（放入params，URL编码后发送）
		if (!TextUtils.isEmpty(customerName)) {
			params.put("name", customerName);
		}

		// 加入客户手机
		if (!TextUtils.isEmpty(customerPhone)) {
			params.put("cellphone", customerPhone);
		}

		return requestUrl;
	}

	private void loadPage(int pageIndex, RefreshType refreshType) {
		RequestParams params = new RequestParams();
		String requestUrl = buildRequestUrl(pageIndex, params);
		ManagerRegistry.getInstance().getNetworkManager()
				.requestWithParams(requestUrl, params, new OrderListCallback(this, refreshType));
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
	 */
	void dialPhone(String mobile) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + mobile);
		intent.setData(data);
		startActivity(intent);
	}

	/**
	 * mobiles goes straight into the smsto URI, and content is offered as the sms_body extra.
	 */
	void sendSms(String content, String mobiles) {
		Uri uri = Uri.parse("smsto:" + mobiles);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra("sms_body", content);
		startActivity(intent);
	}

	private void initViews() {
		// 接收传入数据
		Intent intent = null;
		// If reading the extras throws, the method returns before any view is bound or any load
		// starts.
		try {
			intent = getIntent();
			// 设置客户姓名
			customerName = intent.getStringExtra("customerName");

			// 设置客户手机
			customerPhone = intent.getStringExtra("customerPhone");

			// 设置汽车品牌
			carBrandId = intent.getIntExtra("carBrand", -1);

			// 设置汽车车型
			carModelId = intent.getIntExtra("carMode", -1);

		} catch (Exception e) {
			return;
		}
		// 返回按钮初始化
		this.backButton = (LinearLayout) this
				.findViewById(R.id.work_order_back_button);
		this.backButton.setOnClickListener(this);
		// 查询按钮初始化
		this.searchButton = (LinearLayout) this
				.findViewById(R.id.work_order_search_button);
		this.searchButton.setOnClickListener(this);
		this.refreshLayout = (DropdownFreshView) this
				.findViewById(R.id.work_order_refresh_layout);
		this.refreshLayout.setOnFooterRefreshListener(this);
		// In footer mode a pull at the list end reaches onDropdownStart, which loads with
		// RefreshType.Footer.
		this.refreshLayout.setDropMode(DropdownFreshView.DropMode.FOOTER);
		this.listView = (SwipeMenuListView) this
				.findViewById(R.id.work_order_list);
		this.listAdapter = new OrderAdapter(this);
		this.listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		this.refreshLayout.finishHeaderRefresh();
		initSwipeMenu();
		// The filters must be read before this first load, since buildRequestUrl takes them from
		// the fields.
		startLoad(RefreshType.Normal);
	}

	/** 结束刷新 */
	void finishRefresh(RefreshType refreshType) {
		// Normal shares the header reset with Header, since both restart from page 1.
		switch (refreshType) {
		case Normal:
		case Header:
			this.refreshLayout.resetHeader();
			break;
		case Footer:
			this.refreshLayout.resetFooter();
			break;
		}
	}

	/**
	 * 容器对象初始化
	 */
	private void initSwipeMenu() {
		OrderSwipeMenuCreator creator = new OrderSwipeMenuCreator(this);
		// set creator，创建菜单栏
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new OrderSwipeItemClickListener(
				this));
		listView.setOnSwipeListener(new EmptySwipeListener(this));
	}

	/** 更新列表 */
	final void refreshList() {
		// A missing adapter is created and attached; an existing one is told its data changed.
		if (listAdapter == null) {
			listAdapter = new OrderAdapter(this);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order_manager);
		activity = this;
		initViews();
	}

	protected void startLoad(RefreshType refreshType) {
		// Header and Normal reset both the field and the local to page 1; Footer and any other
		// type load this.pageIndex as it stands.
		int pageIndex = this.pageIndex;
		switch (refreshType) {
		case Header:
		case Normal:
			pageIndex = this.pageIndex = 1;
			break;
		default:
			break;
		}
		this.loadPage(pageIndex, refreshType);
	}

	@Override
	public void onDropdownStart(DropdownFreshView view) {
		startLoad(RefreshType.Footer);
	}

	@Override
	public boolean onMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			Object obj = msg.obj;
			if (obj != null && obj instanceof HoldedCustomer) {
				HoldedCustomer customer = (HoldedCustomer) obj;
				// Replaces the row last opened through onItemClick with the customer sent back,
				// keeping its position.
				customers.set(selectedIndex, customer);
				refreshList();
			}
			break;
		case 1006:
			// Keys missing from the data give a null name and phone and -1 ids, which drop those
			// filters.
			if (msg.getData() != null) {
				// 设置客户姓名
				customerName = msg.getData().getString("customerName");

				// 设置客户手机
				customerPhone = msg.getData().getString("customerPhone");

				// 设置汽车品牌
				carBrandId = msg.getData().getInt("carBrand", -1);

				// 设置汽车车型
				carModelId = msg.getData().getInt("carMode", -1);
			}
			// The list is emptied and redrawn before reloading from page 1, so old rows do not
			// show under the new criteria.
			customers.clear();
			refreshList();
			this.refreshLayout.finishHeaderRefresh();
			startLoad(RefreshType.Header);
			break;
		// Removes the opened row only when selectedIndex lies inside the list, so a -1 or
		// out-of-range index does nothing.
		case 1010:
			// 删除预定
			if (selectedIndex >= 0 && customers.size() > selectedIndex) {
				customers.remove(selectedIndex);
				refreshList();
			}
			break;
		}
		return false;
	}

	@Override
	public void onPausePage() {

	}

	@Override
	public void onResumePage() {

	}

	@Override
	public void onDestroyPage() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.work_order_back_button:
			finish();
			break;
		case R.id.work_order_search_button:
			Intent intent = new Intent(this, SearchCustomerActivity.class);
			intent.putExtra("searchType",
					SearchCustomerActivity.SearchType.ordermanager.toString());
			startActivity(intent);
			((Activity) activity).overridePendingTransition(R.anim.zoom_enter,
					0);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Saved so a later 1002 or 1010 message knows which row to change.
		this.selectedIndex = position;
		HoldedCustomer customer = customers.get(position);

		Intent it = new Intent(this, HoldedCustomerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("customer", customer);
		it.putExtras(bundle);
		// The customer travels as a Serializable extra, with origin set to order.
		it.putExtra("origin", "order");

		startActivity(it);
	}
}
