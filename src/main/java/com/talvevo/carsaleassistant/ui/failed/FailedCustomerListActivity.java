/*
 * Lists failed customers page by page from the query URL, with a swipe menu on each row and a
 * footer pull that requests the page at the current pageIndex. Search filters arrive from
 * SearchFailedCustomerActivity as message 1006, which clears the list and reloads page 1. Message
 * 1002 replaces the row that was last opened. Replies go to FailedCustomerListCallback along with
 * the refresh type, and finishRefresh and refreshAdapter are the hooks for ending the spinner and
 * redrawing. FailedCustomerAdapter reads the customers list directly.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 战败客户列表展示界面
 */
public class FailedCustomerListActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        DropdownStartListener {
    private DropdownFreshView dropdownView; //下拉刷新视图
    private SwipeMenuListView listView;
    /**
     * Rows per request, sent as pageSize on every query.
     */
    private final int pageSize = 10;
    private LinearLayout backButton;
    /**
     * Starts at 1 and is reset to 1 by Normal and Header loads. A Footer load sends whatever value
     * it holds at that moment.
     */
    int pageIndex = 1;
    ArrayList<FailedCustomer> customers = new ArrayList<FailedCustomer>();

    /**
     * Search filters. A null or empty value leaves that filter out of the query.
     */
    private String customerName;
    private String customerPhone;
    private String carBrand;
    private String carModel;

    /**
     * Builds the query URL. caId, pageIndex and pageSize are always sent, and each search filter
     * only when it is non-empty, put in params so that it is sent URL-encoded. Example: page 2
     * with only a name filter gives caId=<id>&pageIndex=2&pageSize=10&name=<name>.
     */
    private String buildListUrl(int pageIndex, RequestParams params) {
        String url = ApiUrls.queryFailedCustomerUrl() +
                "caId=" + UserSession.getCaId();

        url += "&pageIndex=" + pageIndex;
        url += "&pageSize=" + pageSize;

        if (!TextUtils.isEmpty(carBrand)) {
            params.put("carBrandName", carBrand);
        }

        if (!TextUtils.isEmpty(carModel)) {
            params.put("carModelName", carModel);
        }

        if (!TextUtils.isEmpty(customerName)) {
            params.put("name", customerName);
        }

        if (!TextUtils.isEmpty(customerPhone)) {
            params.put("cellphone", customerPhone);
        }

        return url;
    }

    private void loadPage(int pageIndex, RefreshType refreshType) {
        // params starts empty and is filled by buildListUrl with whichever filters are set, before
        // the request is sent.
        RequestParams params = new RequestParams();
        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(buildListUrl(pageIndex, params), params, new FailedCustomerListCallback(this, refreshType));
    }

    /**
     * Opens the dialer with the number filled in. ACTION_DIAL does not place the call by itself.
     */
    void dialPhone(String cellphone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + cellphone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Opens an SMS app addressed to the number, with the text prefilled under sms_body. Nothing is
     * sent automatically.
     */
    void sendSms(String message, String cellphone) {
        Uri smsToUri = Uri.parse("smsto:" + cellphone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    private void initViews() {
        ((TextView)findViewById(R.id.tv_header_title)).setText(R.string.title_failed);

        backButton = (LinearLayout) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        dropdownView = (DropdownFreshView) findViewById(R.id.dfv_refresh);
        dropdownView.setOnFooterRefreshListener(this);
        // Only the footer pull is enabled here. Reloading from page 1 happens on the first load or
        // after a search.
        dropdownView.setDropMode(DropdownFreshView.DropMode.FOOTER);

        //初始化列表模块
        listView = (SwipeMenuListView) findViewById(R.id.lv_failed_customers);
        listView.setOnItemClickListener(this);
        setupSwipeMenu();
        dropdownView.finishHeaderRefresh();
        loadByType(RefreshType.Normal);
    }

    void finishRefresh(RefreshType refreshType) {
        switch (refreshType) {
            // Normal shares the header reset because both reload from page 1.
            case Normal:
            case Header:
                dropdownView.resetHeader();
                break;
            case Footer:
                dropdownView.resetFooter();
                break;
            default:
                break;
        }
    }

    private void setupSwipeMenu() {
        FailedCustomerMenuCreator failedCustomerMenuCreator = new FailedCustomerMenuCreator(this);
        listView.setMenuCreator(failedCustomerMenuCreator);
        listView.setOnMenuItemClickListener(new FailedCustomerMenuItemClickListener(this));
        listView.setOnSwipeListener(new FailedCustomerSwipeListener(this));
    }

    //适配器
    private FailedCustomerAdapter adapter = null;
    /**
     * The first call creates and attaches the adapter, and later calls only notify it, so the
     * adapter is never replaced.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new FailedCustomerAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchFailedCustomerActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.activity_failed_customer_list);
        initViews();
    }

    /**
     * Normal and Header reset the page to 1 and store it, while Footer uses the stored page
     * unchanged. Example: with pageIndex at 3, a footer pull requests page 3, and a header pull
     * requests page 1 and sets pageIndex back to 1.
     */
    protected void loadByType(final RefreshType refreshType) {
        int pageIndex = this.pageIndex;
        switch (refreshType) {
            case Normal:
            case Header:
                pageIndex = this.pageIndex = 1;
                break;
            default:
                break;
        }
        loadPage(pageIndex, refreshType);
    }

    //刷新移动至尾部的回调
    @Override
    public void onDropdownStart(DropdownFreshView dropdownFreshView) {
        loadByType(RefreshType.Footer);
    }

    @Override
    public boolean onMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                Object obj = msg.obj;
                if (obj != null && obj instanceof FailedCustomer) {
                    // Replaces the customer at the row stored by onItemClick.
                    customers.set(selectedPosition, (FailedCustomer) obj);
                    refreshAdapter();
                }
                break;
            case 1006:
                // These keys must match the ones SearchFailedCustomerActivity writes, including
                // "carMode" for the model.
                if (msg.getData() != null) {
                    customerName = msg.getData().getString("customerName");
                    customerPhone = msg.getData().getString("customerPhone");
                    carModel = msg.getData().getString("carMode");
                    carBrand = msg.getData().getString("carBrand");
                }
                // Old rows are dropped and the list is redrawn empty before the filtered page 1 is
                // requested.
                customers.clear();
                refreshAdapter();
                dropdownView.finishHeaderRefresh();
                loadByType(RefreshType.Header);
                break;
            default:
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
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Row of the last opened customer, used by message 1002. It is -1 until a row is clicked.
     */
    private int selectedPosition = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the detail page opens, so a later 1002 update lands on this row.
        selectedPosition = position;
        FailedCustomer failedCustomer = customers.get(position);
        Intent intent = new Intent(this, FailedCustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", failedCustomer);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
