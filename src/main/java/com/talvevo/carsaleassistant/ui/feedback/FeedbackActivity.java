/*
 * Shows the user's feedback conversation as a paged chat list, oldest at top, and loads older
 * pages on pull-down. FeedbackRequestCallback hands each response to onPageLoaded. onPageLoaded
 * parses it, merges or replaces feedbackList, and rebuilds displayList as a reversed copy for the
 * adapter. pageIndex holds the last page that returned items, and itemCount sets where the list
 * scrolls after each update. Messages sent from the toolbar arrive in onPostSuccess and are added
 * to both lists locally.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.feedback.toolbar.ToolBar;
import com.talvevo.carsaleassistant.ui.feedback.toolbar.ToolBarListener;
import com.talvevo.carsaleassistant.ui.widget.DropdownEndListener;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView.DropMode;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, ToolBarListener, DropdownEndListener {

	private LinearLayout backLayout;
	private FeedBackAdapter adapter;
	private ListView listView;
	private ToolBar toolBar;
	private DropdownFreshView refreshView;
	private int itemCount = 0;
	private int pageIndex = 1;
	private final int pageSize = 10;
	/**
	 * feedbackList keeps server order; displayList is its reversed copy and is the list object the
	 * adapter holds.
	 */
	private ArrayList<FeedBack> feedbackList = new ArrayList<FeedBack>();
	private ArrayList<FeedBack> displayList = new ArrayList<FeedBack>();

	private String buildQueryUrl(int page) {
		
		// Builds, for example, feedback/query?userId=<id>&pageIndex=2&pageSize=10 on top of the
		// base API URL.
		String url = ApiUrls.godUrl + "feedback/query?";
		
		url += "userId=" + UserSession.getUserId();
		url += "&pageIndex=" + page;
		url += "&pageSize=" + pageSize;
		
		return url;
	}

	private ArrayList<FeedBack> parseFeedBacks(String jsonString) {
		ArrayList<FeedBack> feedBacks = new ArrayList<FeedBack>();
		JSONArray feedBackArray;
		try {
			// Each element of "list" can yield up to two rows. A JSONException stops parsing and
			// returns the entries already read, possibly none.
			feedBackArray = new JSONObject(jsonString).getJSONArray("list");
			for (int i = 0; i < feedBackArray.length(); ++i) {
				JSONObject feedBackObj = feedBackArray.getJSONObject(i);
				feedBacks.addAll(parseFeedBackObject(feedBackObj));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return feedBacks;
	}

	public static ArrayList<FeedBack> parseFeedBackObject(JSONObject feedBackObj) {
		ArrayList<FeedBack> feedBackList = new ArrayList<FeedBack>();

		// optString gives an empty string for a missing key, or the nested object's JSON text,
		// which Gson then parses. The reply is added first, so after reversal the feedback shows
		// above its reply.
		String replyString = feedBackObj.optString("reply");
		if (!StringUtils.isEmpty(replyString)) {
			Type replyToken = new ReplyFeedBackToken().getType();
			Gson gson = new Gson();
			final FeedBack replyBack = gson.fromJson(replyString, replyToken);
			// Only a non-blank id is resolved through UserSession.getResourceUrl; a blank id is
			// left as it is.
			if (!StringUtils.isEmptyIgnoringSpaces(replyBack.getResourceId()))
				replyBack.setResourceId(UserSession.getResourceUrl(replyBack.getResourceId()));
			feedBackList.add(replyBack);
		}

		String feedBackString = feedBackObj.optString("feedBack");
		if (!StringUtils.isEmpty(feedBackString)) {
			Type feedBackToken = new FeedBackToken().getType();
			Gson gson = new Gson();
			final FeedBack feedBack = gson.fromJson(feedBackString, feedBackToken);
			if (!StringUtils.isEmptyIgnoringSpaces(feedBack.getResourceId()))
				feedBack.setResourceId(UserSession.getResourceUrl(feedBack.getResourceId()));
			feedBackList.add(feedBack);
		}
		return feedBackList;
	}

	private void requestPage(int page, RefreshType refreshType) {
		ManagerRegistry.getInstance().getNetworkManager()
				.requestJson(buildQueryUrl(page), new FeedbackRequestCallback(this, page, refreshType));
	}

	final void onPageLoaded(int page, String json, RefreshType refreshType) {

		finishRefresh(refreshType);

		itemCount = 0;
		ArrayList<FeedBack> feedBacks = parseFeedBacks(json);

		// An empty or unparsable page leaves pageIndex and both lists untouched, so the next
		// pull-down asks for the same page again. itemCount stays 0, so the list selects position
		// 0.
		if (feedBacks != null && feedBacks.size() > 0) {
			itemCount = feedBacks.size();
			pageIndex = page;
			switch (refreshType) {
			// A Header load fetches the next older page, so its items go after the existing ones
			// in newest-first order. Normal and Footer loads fetch page 1 and replace the list.
			case Header:
				feedbackList.addAll(feedBacks);
				break;
			case Normal:
			case Footer:
				feedbackList = feedBacks;
				break;
			}
			// The reference changes here, so refreshAdapter must hand the new list to the adapter.
			displayList = (ArrayList<FeedBack>) feedbackList.clone();
			Collections.reverse(displayList);
		} else {
			ToastHelper.show(context, "已无更多", 1000);
		}

		refreshAdapter();
	}


	protected void loadPage(RefreshType refreshType) {
		// Example: with pageIndex 3, a Header load requests page 4, while Normal and Footer loads
		// request page 1.
		int page = pageIndex;
		switch (refreshType) {
		case Header:
			++page;
			break;
		case Normal:
		case Footer:
			page = 1;
			break;
		}
		requestPage(page, refreshType);
	}

	void finishRefresh(RefreshType refreshType) {
		switch (refreshType) {
		case Header:
		case Normal:
			refreshView.resetHeader();
			break;
		case Footer:
			refreshView.resetFooter();
			break;
		}
	}

	private void initViews() {

		listView = (ListView) findViewById(R.id.feedback_list);

		backLayout = (LinearLayout) findViewById(R.id.allback);
		backLayout.setOnClickListener(this);

		toolBar = (ToolBar) findViewById(R.id.toolbar);
		toolBar.setToolbarListener(this);

		refreshView = (DropdownFreshView) findViewById(R.id.feedback_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setDropMode(DropMode.HEAD);

		refreshView.finishHeaderRefresh();

		loadPage(RefreshType.Normal);

	}

	private void refreshAdapter() {
		// The adapter is created on the first update, so until a response or a send arrives the
		// ListView has no adapter.
		if (adapter == null) {
			adapter = new FeedBackAdapter(this,this);
			adapter.setFeedBacks(displayList);
			listView.setAdapter(adapter);
		} else {
			adapter.setFeedBacks(displayList);
			adapter.notifyDataSetChanged();
		}
		// After a Header load, itemCount is the number of older rows just placed at the top, so
		// the previous first row stays in view. After a Normal load or a send, it equals the row
		// count.
		listView.setSelection(itemCount);
	}

	@Override
	public void onPostFailed() {
		ToastHelper.show(this, "发送失败，请重新发送", 1000);
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.feedback_activity);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initViews();
	}


	/**
	 * The sent message uses the local clock and goes first into feedbackList (newest first, as the
	 * server sends), so a Header load keeps it. The next Normal reload replaces it with server data.
	 */
	@Override
	public void onPostSuccess(Object result) {
		FeedBack feedBack = (FeedBack)result;
		if(!StringUtils.isEmpty(feedBack.getPicture())){
			feedBack.setResourceId("file://" + feedBack.getPicture());
		}
		feedBack.setCreateTime(new Date().getTime());
		feedbackList.add(0, feedBack);
		// Appending to the adapter's own list puts the message at the bottom without swapping
		// references.
		displayList.add(feedBack);
		itemCount = displayList.size();
		refreshAdapter();
	}

	@Override
	public boolean onMessage(Message msg) {
		return false;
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
		int len = feedbackList.size();
		if (len > 0) {
			System.out.println(len);
			feedbackList.removeAll(feedbackList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		toolBar.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.allback:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// Touches reaching the activity hide the soft keyboard. The event counts as handled only
		// when a view had focus and the keyboard was actually hidden.
		return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

}
