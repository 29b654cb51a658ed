/*
 * Shows the user's notices as a paged list with pull-to-refresh. Each load goes through loadPage,
 * which picks the page index, then requestPage, whose network callback hands the JSON to
 * onPageLoaded. onPageLoaded resets the refresh widget, parses the page, and either replaces or
 * extends the notices list. NoticeAdapter reads that list directly from this activity. currentPage
 * moves only when a page arrives with data.
 */
package com.talvevo.carsaleassistant.ui.assignment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.Notice;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.DropdownEndListener;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerMessageActivity extends BaseActivity implements View.OnClickListener, 
	AdapterView.OnItemClickListener, DropdownStartListener, DropdownEndListener {

	private LinearLayout backButton;
	private TextView titleView;
	private DropdownFreshView refreshLayout;
	private ListView listView;
	private NoticeAdapter adapter;
	/**
	 * Index of the last page that returned data. It is 1-based, since the first load requests page
	 * 1.
	 */
	private int currentPage = 1;
	private final int pageSize = 10;
	/**
	 * Package-visible because NoticeAdapter reads it on every call. Replacing the reference here
	 * is enough for the adapter to see the new list after notifyDataSetChanged.
	 */
	ArrayList<Notice> notices = new ArrayList<Notice>();

	public CustomerMessageActivity() {
		super();
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_message);

		initViews();

	}

	private String buildUrl(int pageIndex) {
		String url = ApiUrls.queryNoticeUrl();
		url += "caId=" + UserSession.getCaId();
		url += "&pageIndex=" + pageIndex;
		url += "&pageSize=" + pageSize;
		url += "&beginTime=" + 1416903970243L;
		// The end time is taken when the URL is built, so each request covers notices up to the
		// moment it is sent.
		url += "&endTime=" + System.currentTimeMillis();

		return url;
	}

	/**
	 * A missing list field gives an empty string, from which Gson returns null, and malformed JSON
	 * gives an empty list. onPageLoaded treats both as no data.
	 */
	private ArrayList<Notice> parseNotices(String jsonString) {
		ArrayList<Notice> result = new ArrayList<Notice>();
		try {
			JSONObject json = new JSONObject(jsonString);
			String dataString = json.optString("list");

			result = new Gson().fromJson(dataString,
					new TypeToken<ArrayList<Notice>>() {
					}.getType());
		} catch (JSONException e) {

		}
		return result;
	}

	private void requestPage(final int pageIndex,
			final RefreshType refreshType) {
		String url = buildUrl(pageIndex);
		ManagerRegistry.getInstance().getNetworkManager()
				.requestJson(url, new StringCallback() {

					@Override
					public void onResult(String result) {
						onPageLoaded(pageIndex, result, refreshType);
					}

					@Override
					public void onError(int errorCode, String error) {
						// The header or footer that started this load is reset on failure as well
						// as on success.
						updateRefreshState(refreshType);
						ToastHelper.show(CustomerMessageActivity.this, error,
								1000);
					}
				});

	}

	@Override
	public boolean onMessage(Message msg) {
		return false;
	}

	final void onPageLoaded(int pageIndex, String result, RefreshType refreshType) {
		
		// Reset first, so the indicator clears whether or not the page holds data.
		updateRefreshState(refreshType);
		
		ArrayList<Notice> pageNotices = parseNotices(result);
		if (pageNotices != null && pageNotices.size() > 0) {
			// Example: with currentPage 2, a footer load asks for page 3. If page 3 is empty, a
			// toast is shown and currentPage stays 2, so the next footer load asks for page 3
			// again.
			currentPage = pageIndex;
			switch (refreshType) {
			case Normal:
			case Header:
				this.notices = pageNotices;
				break;
			case Footer:
				notices.addAll(pageNotices);
				break;
			default:
				break;
			}
		} else {
			ToastHelper.show(context, "已无更多", 1000);
		}
		refreshList();
	}

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.titleTxt);
		titleView.setText("我的消息");

		refreshLayout = (DropdownFreshView) findViewById(R.id.refreshLayout);
		refreshLayout.setOnFooterRefreshListener(this);
		refreshLayout.setOnHeaderRefreshListener(this);

		listView = (ListView) findViewById(R.id.listView);

		adapter = new NoticeAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);

		refreshLayout.finishHeaderRefresh();

		loadPage(RefreshType.Normal);

	}

	private void updateRefreshState(RefreshType refreshType) {
		switch (refreshType) {
		case Normal:
		case Header:
			refreshLayout.resetHeader();
			break;
		case Footer:
			refreshLayout.resetFooter();
			break;
		default:
			break;
		}
	}

	private void refreshList() {
		if (adapter == null) {
			adapter = new NoticeAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Normal and Header loads always restart at page 1, and Footer asks for the page after
	 * currentPage. The new index is committed only in onPageLoaded.
	 */
	protected void loadPage(RefreshType refreshType) {

		int pageIndex = currentPage;

		switch (refreshType) {
		case Normal:
		case Header:
			pageIndex = 1;
			break;
		case Footer:
			pageIndex = currentPage + 1;
			break;
		default:
			break;
		}

		requestPage(pageIndex, refreshType);
	}

	/**
	 * Here the drop-down start callback loads the next page, and the end callback below reloads
	 * from the top.
	 */
	@Override
	public void onDropdownStart(DropdownFreshView view) {
		loadPage(RefreshType.Footer);
	}

	@Override
	public void onDropdownEnd(DropdownFreshView view) {
		loadPage(RefreshType.Header);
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
		int id = v.getId();

		switch (id) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

}
