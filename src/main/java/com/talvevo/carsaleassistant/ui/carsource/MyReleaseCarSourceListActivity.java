/*
 * Shows the car sources the signed-in user has published, loaded ten at a time from the publisher
 * query endpoint into a swipe-menu list. A pull on the DropdownFreshView calls requestPage, which
 * works out a page number from pageIndex and sends it through queryCarSources. The
 * ReleaseRefreshCallback passes the reply back to handleLoadResult, which replaces or extends
 * carSources, advances pageIndex and redraws the adapter. Swipe-menu item 0 sends a delete request
 * whose ReleaseDeleteCallback receives the row position. Message 1008 clears the list and reloads
 * it from page 1.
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
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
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

public class MyReleaseCarSourceListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DropdownStartListener, DropdownEndListener, OnMenuItemClickListener {
    private LoadingDialog loadingDialog;
    private DropdownFreshView refreshView;
    private SwipeMenuListView listView;
    private LinearLayout emptyView;
    private ReleaseCarSourceAdapter adapter;
    /**
     * Sent as pageSize with every query, so a full page holds at most 10 rows.
     */
    private final int pageSize = 10;
    /**
     * Last page that came back with rows, not the last page requested. It only moves inside
     * handleLoadResult, so a footer load that returns nothing leaves it alone. For example, with
     * pageIndex 2 an empty page 3 keeps it at 2, and the next footer pull asks for page 3 again.
     */
    private int pageIndex = 1;
    private Handler handler = new ReleaseHandler(this);

    /**
     * The parameter shadows the field, so the page sent is always the one the caller worked out,
     * never the stored pageIndex.
     */
    private RequestParams buildQueryParams(int pageIndex) {
        RequestParams params = new RequestParams();
        params.put("publisherId", UserSession.getUserId());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        return params;
    }

    /**
     * Reads the "list" property of the reply into CarSourceInfo objects. Any parse failure is
     * logged and the empty list built first is returned. Gson yields null when "list" is absent,
     * because optString then gives an empty string, so callers must check for null.
     */
    private ArrayList<CarSourceInfo> parseCarSources(String resultString) {
        ArrayList<CarSourceInfo> carSources = new ArrayList<CarSourceInfo>();
        try {
            JSONObject json = new JSONObject(resultString);
            String listString = json.optString("list");
            Type carSourceListType = new ReleaseListTypeToken(this).getType();
            carSources = new Gson().fromJson(listString, carSourceListType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return carSources;
    }

    /**
     * Rows behind the list and the source for onItemClick. Normal and Header loads swap in a new
     * list object; Footer loads append to the current one.
     */
    ArrayList<CarSourceInfo> carSources = new ArrayList<CarSourceInfo>();

    /**
     * Sends id and isDelete true, plus resourceId only when it is non-empty. The progress dialog
     * stays up until dismissProgress is called. The position goes to the callback so it can tell
     * which row was removed.
     */
    private void deleteCarSource(final int position, final CarSourceInfo carSourceInfo) {
        showProgress("正在删除");

        String deleteCarSourceJson;
        if (!TextUtils.isEmpty(carSourceInfo.getResourceId())) {
            deleteCarSourceJson = "{\"id\":\"" + carSourceInfo.getId() + "\",\"resourceId\":\""
                    + carSourceInfo.getResourceId() + "\",\"isDelete\": true}";
        } else {
            deleteCarSourceJson = "{\"id\":\"" + carSourceInfo.getId() + "\",\"isDelete\": true}";
        }

        RequestParams params = new RequestParams();
        params.put("carSource", deleteCarSourceJson);

        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(
                ApiUrls.godUrl + "carsource/ca/modify?", params,
                new ReleaseDeleteCallback(this, position));
    }

    private void queryCarSources(int pageIndex, RefreshType refreshType) {
        RequestParams params = buildQueryParams(pageIndex);
        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(
                ApiUrls.godUrl + "carsource/query/by/publisher?", params,
                new ReleaseRefreshCallback(this, pageIndex, refreshType));
    }

    /**
     * Stops the spinner that matches refreshType before anything else, so the header or footer
     * resets even when the reply has no rows.
     */
    void handleLoadResult(int requestPageIndex, String resultString, RefreshType
            refreshType) {
        stopRefreshing(refreshType);

        ArrayList<CarSourceInfo> temp = parseCarSources(resultString);
        // Rows arrived. Normal and Header replace the list with page 1; Footer appends the next
        // page. For example, 10 rows plus a footer page of 4 gives 14 rows.
        if (temp != null && temp.size() > 0) {
            pageIndex = requestPageIndex;
            switch (refreshType) {
                case Normal:
                case Header:
                    carSources = temp;
                    break;
                case Footer:
                    carSources.addAll(temp);
                    break;
            }
        } else {
            // An empty first page means no listing is left, so the old rows go and paging starts over.
            if (temp != null && refreshType != RefreshType.Footer) {
                carSources.clear();
                pageIndex = requestPageIndex;
            }
            // The toast appears for every empty or unreadable reply, including a footer pull past
            // the last page.
            ToastHelper.show(context, "已无更多", 1000);
        }
        // Always redraws, so cleared or unchanged rows are shown either way.
        refreshAdapter();
    }

    /**
     * Normal and Header always ask for page 1. Footer asks for pageIndex + 1 without storing it;
     * handleLoadResult stores it only once that page returns rows.
     */
    private void requestPage(RefreshType refreshType) {
        int requestPageIndex = pageIndex;
        switch (refreshType) {
            case Normal:
            case Header:
                requestPageIndex = 1;
                break;
            case Footer:
                requestPageIndex++;
                break;
        }

        queryCarSources(requestPageIndex, refreshType);
    }

    private SwipeMenuCreator menuCreator = new ReleaseSwipeMenuCreator(this);

    private void initViews() {
        // title
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.my_release_car_source);

        findViewById(R.id.llBack).setOnClickListener(this);

        emptyView = (LinearLayout) findViewById(R.id.llEmpty);
        emptyView.setVisibility(View.GONE);

        refreshView = (DropdownFreshView) findViewById(R.id.refresh_carsources);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        listView = (SwipeMenuListView) findViewById(R.id.lv_carsources);
        listView.setOnItemClickListener(this);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(this);

        // The first load uses Normal, so its reply resets the header through stopRefreshing.
        refreshView.finishHeaderRefresh();
        requestPage(RefreshType.Normal);
    }

    /**
     * Normal and Header both belong to the header spinner; only Footer resets the footer.
     */
    void stopRefreshing(RefreshType refreshType) {
        switch (refreshType) {
            case Normal:
            case Header:
                refreshView.resetHeader();
                break;
            case Footer:
                refreshView.resetFooter();
                break;
        }
    }

    private void showProgress(String title) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);

        loadingDialog.show(title);
    }

    /**
     * The adapter is made on the first load only. Later loads just notify it, so its constructor
     * runs once per activity.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new ReleaseCarSourceAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    final void dismissProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onCreatePage(Bundle bundle) {
        setContentView(R.layout.my_release_carsource_list_activity);
        initViews();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes carSources directly by the clicked position, so the list and the adapter rows
        // must stay in the same order.
        CarSourceInfo info = carSources.get(position);
        if (info != null) {
            Intent detailIntent = new Intent(context, CarSourceDetailActivity.class);
            detailIntent.putExtra("carSource", info);
            // detailType 1 is sent with the car source to CarSourceDetailActivity.
            detailIntent.putExtra("detailType", 1);
            startActivity(detailIntent);
        }
    }

    @Override
    public void onDropdownStart(DropdownFreshView view) {
        // The start-of-drag callback fetches the next page.
        requestPage(RefreshType.Footer);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row is taken from the adapter, not from carSources. Only menu index 0 (delete) has
        // an action, and nothing happens when the adapter returns null.
        CarSourceInfo carSourceInfo = adapter.getCarSource(position);

        if (carSourceInfo != null) {
            switch (index) {
                case 0:
                    deleteCarSource(position, carSourceInfo);
                    break;
            }
        }

        return false;
    }

    @Override
    public boolean onMessage(Message msg) {
        switch (msg.what) {
            // reload the list from the first page
            case 1008:
                // Clearing and redrawing before the request empties the screen at once instead of
                // leaving stale rows until the reply arrives.
                carSources.clear();
                refreshAdapter();
                refreshView.finishHeaderRefresh();
                requestPage(RefreshType.Header);
                break;
        }

        return false;
    }

    @Override
    public void onDropdownEnd(DropdownFreshView view) {
        // The end-of-drag callback reloads from page 1.
        requestPage(RefreshType.Header);
    }
}
