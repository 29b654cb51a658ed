/*
 * Shows the current user's collected car sources as a paged list with pull refresh at both ends.
 * refresh picks which page to request, and queryCollect sends the request. Its callback calls
 * handleResult, which parses the page and then replaces or extends carSources before refreshing
 * the adapter. pageIndex records the last page that returned rows, and it is updated only in
 * handleResult. Swiping a row offers a menu whose first item cancels the collection through a
 * separate request. Tapping a row opens the detail screen for that car source.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/**
 * 收藏的车源列表
 */
public class MyCollectCarSourceListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, DropdownStartListener,
		DropdownEndListener, OnMenuItemClickListener {
	private Handler handler = new MyCollectListHandler(this);

	private DropdownFreshView refreshView;
	private LoadingDialog loadingDialog;
	private SwipeMenuListView listView;
	private CollectCarSourceAdapter adapter;
	private LinearLayout emptyLayout;

	private final int pageSize = 10;
	/**
	 * The last page that returned rows; paging starts at 1.
	 */
	private int pageIndex = 1;

	/**
	 * Replaced by a normal or header load and extended by a footer load; item clicks index into it
	 * by position.
	 */
	ArrayList<CarSourceInfo> carSources = new ArrayList<CarSourceInfo>();

	/**
	 * 侧滑菜单
	 */
	private SwipeMenuCreator menuCreator = new MyCollectSwipeMenuCreator(this);

	/**
	 * 构建分页请求参数
	 */
	private RequestParams buildPageParams(int pageIndex) {
		RequestParams params = new RequestParams();
		params.put("userId", UserSession.getUserId());
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		return params;
	}

	/**
	 * 解析车源列表
	 */
	private ArrayList<CarSourceInfo> parseCarSources(String responseResult) {
		// Starts as an empty list so that a parse exception returns empty rather than null. Gson
		// returns null for empty text, for example when "list" is missing and optString gives "",
		// and handleResult checks for that.
		ArrayList<CarSourceInfo> list = new ArrayList<CarSourceInfo>();
		try {
			JSONObject jsonResult = new JSONObject(responseResult);
			String listContent = jsonResult.optString("list");

			Type listType = new MyCollectListTypeToken(this).getType();
			Gson gson = new Gson();
			list = gson.fromJson(listContent, listType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 取消收藏
	 */
	private void cancelCollect(int index, CarSourceInfo carSource) {
		// The loading dialog is left to the callback to dismiss, which can use dismissLoading.
		showLoading("正在取消收藏");

		RequestParams params = new RequestParams();
		params.put("userId", UserSession.getUserId());
		params.put("carSourceId", carSource.getId());
		params.put("isCollect", 0);

		ManagerRegistry.getInstance()
				.getNetworkManager()
				.requestWithParams(ApiUrls.godUrl + "carsource/collect?", params,
						new CollectCancelCallback(this, index));
	}

	/**
	 * 加载收藏列表
	 */
	private void queryCollect(int pageIndex, RefreshType refreshType) {
		ManagerRegistry.getInstance()
				.getNetworkManager()
				.requestWithParams(ApiUrls.godUrl + "carsource/query/collect?",
						buildPageParams(pageIndex),
						new MyCollectRefreshCallback(this, pageIndex,
								refreshType));
	}

	/**
	 * 处理刷新结果
	 */
	void handleResult(int pageIndex, String responseResult,
			RefreshType refreshType) {
		// The refresh indicator is reset first, before the response is parsed.
		stopRefreshing(refreshType);
		ArrayList<CarSourceInfo> list = parseCarSources(responseResult);
		if (list != null && list.size() > 0) {
			// The page index moves only when rows come back, so a footer load that finds nothing
			// tries the same next page again.
			this.pageIndex = pageIndex;
			switch (refreshType) {
			case Normal:
			case Header:
				carSources = list;
				break;
			case Footer:
				carSources.addAll(list);
				break;
			default:
				break;
			}
		} else {
			// An empty first page means no collection is left, so the old rows go and paging starts over.
			if (list != null && refreshType != RefreshType.Footer) {
				carSources.clear();
				this.pageIndex = pageIndex;
			}
			// Shown for any empty result, including a first page with no rows.
			ToastHelper.show(context, "已无更多", 1000);
		}
		refreshAdapter();
	}

	private void refresh(RefreshType refreshType) {
		// For example, with pageIndex 3 a footer load asks for page 4 and a header or normal load
		// asks for page 1; pageIndex itself changes only when handleResult gets rows.
		int tmpPageIndex = pageIndex;
		switch (refreshType) {
		case Normal:
		case Header:
			tmpPageIndex = 1;
			break;
		case Footer:
			tmpPageIndex++;
			break;
		default:
			break;
		}
		queryCollect(tmpPageIndex, refreshType);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		((TextView) findViewById(R.id.textManage))
				.setText(R.string.my_collect_car_source);
		findViewById(R.id.back_layout).setOnClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setVisibility(View.GONE);

		refreshView = (DropdownFreshView) findViewById(R.id.refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		listView = (SwipeMenuListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		listView.setOnMenuItemClickListener(this);
		listView.setMenuCreator(menuCreator);

		// Resets the header state before the first normal load starts.
		refreshView.finishHeaderRefresh();
		// The first load is a normal load of page 1.
		refresh(RefreshType.Normal);
	}

	void stopRefreshing(RefreshType refreshType) {
		switch (refreshType) {
		case Normal:
		case Header:
			refreshView.resetHeader();
			break;
		case Footer:
			refreshView.resetFooter();
			break;
		default:
			break;
		}
	}

	private void showLoading(String message) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show(message);
	}

	final void refreshAdapter() {
		// The adapter is created and attached on the first result; after that it is only notified.
		if (adapter == null) {
			adapter = new CollectCarSourceAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.car_source_list_activity);
		initViews();
	}

	@Override
	public boolean onMessage(Message msg) {
		return false;
	}

	@Override
	public void onDestroyPage() {
	}

	@Override
	public void onResumePage() {
	}

	@Override
	public void onPausePage() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position maps straight to carSources, so the list and the adapter must hold the same
		// rows.
		CarSourceInfo carSource = carSources.get(position);
		if (carSource != null) {
			Intent i = new Intent(context, CarSourceDetailActivity.class);
			i.putExtra("carSource", carSource);
			startActivity(i);
		}
	}

	@Override
	public void onDropdownStart(DropdownFreshView view) {
		// The start gesture loads the next page, and the end gesture below reloads from page 1.
		refresh(RefreshType.Footer);
	}

	@Override
	public void onDropdownEnd(DropdownFreshView view) {
		refresh(RefreshType.Header);
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The row is read from the adapter; menu item 0 cancels the collection, and any other
		// index does nothing. Returning false passes on the click.
		CarSourceInfo cachedCollectCarSourceInfo = adapter.getCarSource(position);
		if (cachedCollectCarSourceInfo != null) {
			switch (index) {
			case 0:
				cancelCollect(position, cachedCollectCarSourceInfo);
				break;
			default:
				break;
			}
		}
		return false;
	}
}
