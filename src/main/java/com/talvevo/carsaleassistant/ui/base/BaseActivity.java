/*
 * Base for plain activities: onCreate registers the instance with the activity manager from
 * ManagerRegistry and onDestroy removes it, and the PageLifecycle hooks are called from the
 * matching Android callbacks so subclasses supply page logic without overriding them. finish adds
 * a slide transition unless enableExitAnimation is cleared. When doubleBackToExit is set, the back
 * key needs two presses within exitIntervalMillis before ManagerRegistry.clearActivities runs and
 * the page finishes. Messages go out through the activity manager, either through dispatchMessage
 * on it or aimed at one activity class.
 */
package com.talvevo.carsaleassistant.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.callback.MessageCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 所有activity的基类，最基础的activity
 *
 * 功能：
 * 1.当前activity的注册注销
 */
public abstract class BaseActivity extends Activity implements MessageCallback, PageLifecycle {

    /**
     * Subclasses set this to false to close without the slide transition that finish otherwise
     * adds.
     */
    protected boolean enableExitAnimation = true;
    /**
     * Off by default; a subclass sets it so the back key goes through handleBackPress instead of
     * the normal close.
     */
    protected boolean doubleBackToExit = false;
    public Context context;
    private final long exitIntervalMillis = 3000;
    private long lastBackTime;
    private long currentBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered before onCreatePage runs and removed in onDestroy before onDestroyPage, so
        // the manager holds the page for as long as its hooks can run.
        ManagerRegistry.getInstance().getActivityManager().pushActivity(this);
        onCreatePage(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ManagerRegistry.getInstance().getActivityManager().removeActivity(this);
        onDestroyPage();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (enableExitAnimation) {
            // Called after super.finish so this pair of animations replaces the default transition
            // for this close.
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_coverd);
        }
    }

    /**
     * 双击确定退出
     */
    private void handleBackPress() {
        if (lastBackTime == 0) {
            lastBackTime = System.currentTimeMillis();
            ToastHelper.show(this, "再次点击退出", (int) exitIntervalMillis);
        } else {
            currentBackTime = System.currentTimeMillis();
            // Example: a first press at 10000 ms stores lastBackTime. A press at 12500 (2500 ≤
            // 3000) exits. A press at 14000 (4000 > 3000) only restarts the window from 14000 and
            // shows the hint again.
            if (currentBackTime - lastBackTime > exitIntervalMillis) {
                lastBackTime = currentBackTime;
                ToastHelper.show(this, "再次点击退出", (int) exitIntervalMillis);
            } else {
                //退出应用程序
                ManagerRegistry.getInstance().clearActivities();
                finish();
            }
        }
    }

    /**
     * 发送消息
     */
    public void postMessage(Message msg) {
        ManagerRegistry.getInstance().getActivityManager().dispatchMessage(msg);
    }

    /**
     * 发送消息
     *
     * @param target  目标Activity
     * @param message 消息
     */
    public void dispatchMessage(Class<?> target, Message message) {
        ManagerRegistry.getInstance().getActivityManager().sendMessage(target, message);
    }

    //重写返回键
    @Override
    public void onBackPressed() {
        if (doubleBackToExit) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPausePage();
    }

    @Override
    protected void onResume() {
        super.onResume();

        onResumePage();
    }

}
