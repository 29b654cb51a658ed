/*
 * Carries the page number and refresh type of one feedback query back to FeedbackActivity. A
 * result goes to onPageLoaded. An error stops the matching refresh indicator and shows the error
 * message, leaving the lists and pageIndex unchanged.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class FeedbackRequestCallback implements StringCallback {

    private final RefreshType refreshType;
    private final int page;
    private final FeedbackActivity activity;

    FeedbackRequestCallback(FeedbackActivity activity, int page, RefreshType refreshType) {
        this.activity = activity;
        this.page = page;
        this.refreshType = refreshType;
    }

    @Override
    public void onError(int code, String message) {
        activity.finishRefresh(refreshType);
        ToastHelper.show(activity, message, 1000);
    }

    @Override
    public void onResult(String result) {
        activity.onPageLoaded(page, result, refreshType);
    }
}
