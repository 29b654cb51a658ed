/*
 * Home-screen grid of eight entrance tiles, inflated from R.layout.home_gride into this
 * LinearLayout, each opening a list or management screen. Every tile shares one click handler that
 * first checks for a logged-in user through UserSession. Without a user it shows a login prompt
 * instead of navigating; with one it maps the tile's id to the matching activity. The view must be
 * created from an Activity context, because the prompt's confirm action casts mContext to
 * Activity.
 */
package com.talvevo.carsaleassistant.ui.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.carsource.CarSourceListActivity;
import com.talvevo.carsaleassistant.ui.failed.FailedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.holded.HoldedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.intentioned.IntentCustomerListActivity;
import com.talvevo.carsaleassistant.ui.main.InventoryActivity;
import com.talvevo.carsaleassistant.ui.main.LoginActivity;
import com.talvevo.carsaleassistant.ui.main.MyInfoActivity;
import com.talvevo.carsaleassistant.ui.main.OrderManagerActivity;
import com.talvevo.carsaleassistant.ui.main.TodayTaskActivity;
import com.talvevo.carsaleassistant.ui.widget.CommandHandler;
import com.talvevo.carsaleassistant.ui.widget.DialogHelper;
import com.talvevo.carsaleassistant.utils.StringUtils;

/**
 * The two-argument constructor is the one the layout inflater calls when this view appears in XML,
 * and it builds the tiles at once.
 */
public class HomeEntranceGride extends LinearLayout implements View.OnClickListener {
	Context mContext;

	private LinearLayout mEntranceIntent;
	private LinearLayout mEntranceHold;
	private LinearLayout mEntranceFailed;
	private LinearLayout mEntranceOrder;
	private LinearLayout mEntranceTodayTask;
	private LinearLayout mEntranceCarConsul;
	private LinearLayout mEntranceInventory;
	private LinearLayout mEntranceOther;

	public HomeEntranceGride(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initialize();
	}

	/**
	 * 提示登录
	 * @param view 点击的控件
	 */
	private void hintLogin(final View view) {
		// The tile stays disabled while the dialog is up, so repeated taps don't stack prompts;
		// both buttons re-enable it.
		view.setClickable(false);
		DialogHelper.showDialog(mContext, 
				"提示",
				"取消", 
				"确定",
				"您还没有登录，现在去登录？",
				new CommandHandler() {
					
					@Override
					public void commandHandler() {
						view.setClickable(true);
					}
				},
				new CommandHandler() {
					
					@Override
					public void commandHandler() {
						view.setClickable(true);
						// Confirm opens the login screen with a slide-in enter animation and no
						// exit animation.
						Intent intent = new Intent(mContext, LoginActivity.class);
						mContext.startActivity(intent);
						((Activity) mContext).overridePendingTransition(R.anim.push_left_in, 0);
					}
				});
	}

	/**
	 * 初始化
	 */
	private void initialize() {
		// The tiles are inflated into this layout itself, so every findViewById below searches its
		// own children, and each lookup needs that id to exist in home_gride.
		inflate(mContext, R.layout.home_gride, this);
		mEntranceIntent = (LinearLayout) this
				.findViewById(R.id.entrance_intent);
		mEntranceIntent.setOnClickListener(this);
		mEntranceHold = (LinearLayout) this.findViewById(R.id.entrance_hold);
		mEntranceHold.setOnClickListener(this);
		mEntranceFailed = (LinearLayout) this
				.findViewById(R.id.entrancen_failed);
		mEntranceFailed.setOnClickListener(this);
		mEntranceOrder = (LinearLayout) this.findViewById(R.id.entrance_order);
		mEntranceOrder.setOnClickListener(this);
		mEntranceTodayTask = (LinearLayout) this.findViewById(R.id.entrance_today_task);
		mEntranceTodayTask.setOnClickListener(this);
		mEntranceCarConsul = (LinearLayout) this
				.findViewById(R.id.entrance_car_consul);
		mEntranceCarConsul.setOnClickListener(this);
		mEntranceInventory = (LinearLayout) this.findViewById(R.id.entrance_intentory);
		mEntranceInventory.setOnClickListener(this);
		mEntranceOther = (LinearLayout) this.findViewById(R.id.entrance_other);
		mEntranceOther.setOnClickListener(this);
	}

	/**
	 * 判断是否登录
	 * @return 返回登录值
	 */
	private boolean isLogin() {
	    // Login is inferred only from a non-empty user id in the session.
	    return !StringUtils.isEmpty(UserSession.getUserId());
	}

	/**
	 * 跳转到车源咨询界面
	 */
	private void jumpToConsulting() {
		// Each jump method starts its activity from mContext with a bare Intent and passes no
		// extras.
		Intent intent = new Intent(mContext, CarSourceListActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到已流失界面
	 */
	private void jumpToFailed() {
		Intent intent = new Intent(mContext, FailedCustomerListActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到已保留界面
	 */
	private void jumpToHold() {
		Intent intent = new Intent(mContext, HoldedCustomerListActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到已跟进界面
	 */
	private void jumpToIntent() {
		Intent intent = new Intent(mContext, IntentCustomerListActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到库存界面
	 */
	private void jumpToInventory() {
		Intent intent = new Intent(mContext, InventoryActivity.class);
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到订单界面
	 */
	private void jumpToOrderManager() {
		Intent intent = new Intent(mContext, OrderManagerActivity.class);
		mContext.startActivity(intent);
	}

	/**
     * 跳转到其他界面
     */
    private void jumpToOther() {
		// The "other" tile leads to MyInfoActivity.
		Intent intent = new Intent(mContext, MyInfoActivity.class);
		mContext.startActivity(intent);
	}
    
    /**
     * 跳转到今日任务界面
     */
    private void jumpToTodayTask() {
		Intent intent = new Intent(mContext, TodayTaskActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// The login check runs before the id switch, so no tile navigates without a session; an
		// unlisted id falls to default and does nothing.
		if (!isLogin()) {
			hintLogin(view);
		} else {

			switch (view.getId()) {
			case R.id.entrance_intent: //已跟进
				jumpToIntent();
				break;
			case R.id.entrance_hold: // 已保留
				jumpToHold();
				break;
			case R.id.entrancen_failed: // 已流失
				jumpToFailed();
				break;
			case R.id.entrance_order: // 订单管理
				jumpToOrderManager();
				break;
			case R.id.entrance_today_task: // 今日任务
					jumpToTodayTask();
				break;
			case R.id.entrance_car_consul: // 车源咨询
				jumpToConsulting();
				break;
			case R.id.entrance_intentory: // 库存
				jumpToInventory();
				break;
			case R.id.entrance_other: // 其他
				jumpToOther();
				break;
			default:
				break;
			}
		}
	}

}
