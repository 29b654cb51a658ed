/*
 * Has the same registration, page-hook, exit-animation and double-back behaviour as BaseActivity,
 * but is built on the support FragmentActivity so it can host support fragments. It also
 * implements MessageHandler, so a BaseFragment attached to it stores it as messageHandler, and
 * subclasses must supply handleMessage. Unlike BaseActivity, it only offers the targeted
 * dispatchMessage and has no postMessage.
 */
package com.talvevo.carsaleassistant.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.callback.MessageCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 所有FragmentActivity的基类
 *
 * 功能：
 * 1.当前activity的注册注销
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements MessageCallback, PageLifecycle, MessageHandler {

    protected boolean enableExitAnimation = true;
    /**
     * Off by default; when set, onBackPressed routes to handleBackPress instead of closing the
     * activity.
     */
    protected boolean doubleBackToExit = false;
    protected Context context;
    private final long exitIntervalMillis = 3000;
    private long lastBackTime;
    private long currentBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Pushed before onCreatePage and removed in onDestroy before onDestroyPage, so the manager
        // holds the activity for as long as its page hooks can run.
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
            // Example: a first press stores lastBackTime. A second press 2000 ms later (≤ 3000)
            // clears the activities and finishes. One 5000 ms later resets lastBackTime and shows
            // the hint again.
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
