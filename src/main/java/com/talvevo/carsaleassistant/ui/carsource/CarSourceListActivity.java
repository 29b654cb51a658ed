/*
 * Lists car sources ten per request, with pull refresh, swipe actions and filters. initViews wires
 * the views and loads page 1. Pulling on DropdownFreshView reloads page 1 (Header) or fetches the
 * next page (Footer), each through requestPage, queryCarSources and the network manager, whose
 * CarSourceRefreshCallback gets the requested page and refresh type. handleQueryResult takes the
 * same two values, stops the pull indicator, parses the reply and replaces or extends carSources;
 * pageIndex keeps the last page that returned rows. Swipe buttons report or collect an entry
 * behind a loading dialog, and onMessage applies new filters or just reloads.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.DropdownEndListener;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnMenuItemClickListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 车源列表
 */
public class CarSourceListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        DropdownStartListener, DropdownEndListener, OnMenuItemClickListener {
    private LinearLayout filterBar;
    private DropdownFreshView freshView;
    private SwipeMenuListView listView;
    private Handler handler = new CarSourceListHandler(this);
    /**
     * Builds the swipe menu for each row; its item order must match the index switch in
     * onMenuItemClick.
     */
    private SwipeMenuCreator menuCreator = new CarSourceSwipeMenuCreator(this);
    private LoadingDialog loadingDialog;
    private CarSourceListAdapter adapter;
    final private int pageSize = 10;
    /**
     * This is the last page that returned at least one row. requestPage starts Footer loads from
     * here, and only handleQueryResult changes it.
     */
    private int pageIndex = 1;
    /**
     * onItemClick reads this list by position. handleQueryResult replaces this reference on Header
     * and Normal loads and appends to it on Footer loads.
     */
    ArrayList<CarSourceInfo> carSources = new ArrayList<CarSourceInfo>();
    private CarSourceMorePopup filterPopup;

    private String filterBrand;
    private String filterModel;
    private String filterConfig;
    private String filterProvince;
    private String filterCity;
    /**
     * Numeric filters use 0 for unset; buildQueryParams sends each one only when it is above 0.
     */
    private int filterNewPercent = 0;
    private int filterHighPrice = 0;
    private int filterLowPrice = 0;
    private boolean filterNegotiableOnly = false;

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_source_list);
        initViews();
    }

    @Override
    public void onResumePage() {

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
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_filter_bar:
                // Created on the first tap, anchored to filterBar, and reused after that.
                if (filterPopup == null) {
                    filterPopup = new CarSourceMorePopup(context, filterBar);
                }
                filterPopup.show();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarSourceInfo carSource = carSources.get(position);
        if (carSource != null) {
            // Opened without a detailType extra, so the detail page shows its default layout
            // without the edit button.
            Intent intent = new Intent(context, CarSourceDetailActivity.class);
            intent.putExtra("carSource", carSource);
            startActivity(intent);
        }
    }

    @Override
    public void onDropdownStart(DropdownFreshView dropDownListView) {
        // A start-of-dropdown event asks for the next page, while onDropdownEnd below reloads page
        // 1.
        requestPage(RefreshType.Footer);
    }

    @Override
    public void onDropdownEnd(DropdownFreshView dropDownListView) {
        requestPage(RefreshType.Header);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        CarSourceInfo carSource = adapter.getCarSource(position);
        if (carSource != null) {
            // Index 0 reports and index 1 collects; any other index does nothing.
            switch (index) {
                case 0:
                    reportCarSource(carSource.getId());
                    break;
                case 1:
                    collectCarSource(carSource.getId());
                    break;
            }
        }
        return false;
    }


    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        filterBar = (LinearLayout) findViewById(R.id.ll_filter_bar);
        filterBar.setOnClickListener(this);
        freshView = (DropdownFreshView) findViewById(R.id.dfv);
        freshView.setOnHeaderRefreshListener(this);
        freshView.setOnFooterRefreshListener(this);
        listView = (SwipeMenuListView) findViewById(R.id.lv_car_source);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);
        freshView.finishHeaderRefresh();
        // Normal maps to page 1 like Header, so the first load replaces the empty list.
        requestPage(RefreshType.Normal);
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(message);
    }

    private void refreshAdapter() {
        // The first call attaches a new adapter instead of notifying, since none is attached yet;
        // later calls only notify.
        if (adapter == null) {
            adapter = new CarSourceListAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    void stopRefreshing(RefreshType refreshType) {
        switch (refreshType) {
            case Normal:
            case Header:
                freshView.resetHeader();
                break;
            case Footer:
                freshView.resetFooter();
                break;
        }
    }

    private void requestPage(RefreshType refreshType) {
        // Example: with pageIndex 3, Footer asks for page 4 while Header or Normal ask for page 1.
        // pageIndex stays 3 until a reply with rows arrives, so an empty page 4 is asked for again
        // on the next pull.
        int index = pageIndex;
        switch (refreshType) {
            case Normal:
            case Header:
                index = 1;
                break;
            case Footer:
                index++;
                break;
        }
        queryCarSources(index, refreshType);
    }

    private void queryCarSources(final int pageIndex, final RefreshType refreshType) {
        // The page and refresh type go to the callback so the reply is handled for the page that
        // was asked for, not for the current pageIndex.
        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(
                ApiUrls.godUrl + "carsource/query?",
                buildQueryParams(pageIndex),
                new CarSourceRefreshCallback(this, pageIndex, refreshType)
        );
    }

    private RequestParams buildQueryParams(int pageIndex) {
        RequestParams params = new RequestParams();
        // userId and the paging keys are always sent. Each filter below is added only when set,
        // and the model filter goes out under the key "carMode".
        params.put("userId", UserSession.getUserId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        if (!TextUtils.isEmpty(filterBrand)) {
            params.put("carBrand", filterBrand);
        }

        if (!TextUtils.isEmpty(filterModel)) {
            params.put("carMode", filterModel);
        }

        if (!TextUtils.isEmpty(filterConfig)) {
            params.put("carConfig", filterConfig);
        }

        if (!TextUtils.isEmpty(filterProvince)) {
            params.put("provinceCode", filterProvince);
        }

        if (!TextUtils.isEmpty(filterCity)) {
            params.put("cityCode", filterCity);
        }
        if (filterNegotiableOnly) {
            params.put("isNegotiable", true);
        }
        // Example: filterNewPercent 0 and filterLowPrice 5 send lowPrice=5 and no newPercent key.
        if (filterNewPercent > 0) {
            params.put("newPercent", filterNewPercent);
        }
        if (filterHighPrice > 0) {
            params.put("highPrice", filterHighPrice);
        }
        if (filterLowPrice > 0) {
            params.put("lowPrice", filterLowPrice);
        }
        return params;
    }

    private ArrayList<CarSourceInfo> parseCarSources(String responseBody) {
        ArrayList<CarSourceInfo> carSources = new ArrayList<CarSourceInfo>();
        try {
            JSONObject json = new JSONObject(responseBody);
            // optString yields an empty string when "list" is missing, and Gson returns null for
            // that, so callers must treat null like an empty result.
            String carSourceJson = json.optString("list");
            Type listType = new CarSourceListTypeToken(this).getType();
            Gson gson = new Gson();
            carSources = gson.fromJson(carSourceJson, listType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return carSources;
    }

    void handleQueryResult(int pageIndex, String json, RefreshType refreshType) {
        // The pull indicator is reset first, whatever the reply holds.
        stopRefreshing(refreshType);
        ArrayList<CarSourceInfo> carSourceList = parseCarSources(json);
        // An empty or unparsable page keeps pageIndex and the current rows, and only shows the
        // toast.
        if (carSourceList == null || carSourceList.size() <= 0) {
            ToastHelper.show(context, "已无更多", 1000);
        } else {
            // Example: after pages 1 and 2 are shown, a Footer reply for page 3 with 10 rows sets
            // pageIndex to 3 and grows the list from 20 to 30 rows.
            this.pageIndex = pageIndex;
            switch (refreshType) {
                case Normal:
                case Header:
                    this.carSources = carSourceList;
                    break;
                case Footer:
                    this.carSources.addAll(carSourceList);
                    break;
            }
        }
        refreshAdapter();
    }

    private void collectCarSource(String carSourceId) {
        // The loading dialog stays up until dismissLoading is called; nothing in this method
        // closes it.
        showLoading("正在收藏...");
        RequestParams params = new RequestParams();
        params.put("userId", UserSession.getUserId());
        params.put("carSourceId", carSourceId);
        params.put("isCollect", 1);
        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(ApiUrls.godUrl + "carsource/collect?",
                params, new CarSourceCollectCallback(this));
    }

    private void reportCarSource(String carSourceId) {
        showLoading("正在举报...");
        RequestParams params = new RequestParams();
        params.put("userId", UserSession.getUserId());
        params.put("carSourceId", carSourceId);
        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(ApiUrls.godUrl + "carsource/report?",
                params, new CarSourceReportCallback(this));
    }

    @Override
    public boolean onMessage(Message msg) {
        switch (msg.what) {
            // 按新的筛选条件重新加载
            case 1007:
                if (msg.getData() != null) {
                    // Missing keys fall back to empty strings, false and 0, which buildQueryParams
                    // treats as unset, so a bundle without a key clears that filter.
                    filterBrand = msg.getData().getString("carBrand", "");
                    filterModel = msg.getData().getString("carMode", "");
                    filterConfig = msg.getData().getString("carConfig", "");
                    filterNegotiableOnly = msg.getData().getBoolean("isNegotiable", false);
                    filterNewPercent = msg.getData().getInt("newPercent", 0);
                    filterHighPrice = msg.getData().getInt("highPrice", 0);
                    filterLowPrice = msg.getData().getInt("lowPrice", 0);

                    filterProvince = msg.getData().getString("provinceCode", "");
                    filterCity = msg.getData().getString("cityCode", "");
                }

                // Clearing and refreshing first empties the screen, so a reload that returns no
                // rows leaves the list empty rather than showing the old rows.
                carSources.clear();
                refreshAdapter();
                freshView.finishHeaderRefresh();
                requestPage(RefreshType.Header);
                break;
            // 重新加载
            case 1008:
                // Same reset as message 1007, but the current filters are kept.
                carSources.clear();
                refreshAdapter();
                freshView.finishHeaderRefresh();
                requestPage(RefreshType.Header);
                break;
        }
        return false;
    }
}
