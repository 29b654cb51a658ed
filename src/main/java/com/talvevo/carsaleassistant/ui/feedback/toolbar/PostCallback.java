/*
 * Delivers a post's outcome to the ToolBar. Both outcomes dismiss its dialog. Success also passes
 * the FeedBack to the listener before reset replaces it.
 */
package com.talvevo.carsaleassistant.ui.feedback.toolbar;

import com.talvevo.carsaleassistant.api.ResultCallback;

class PostCallback implements ResultCallback {
	
	final ToolBar toolBar;

	PostCallback(ToolBar toolBar) {
		this.toolBar = toolBar;
	}

	@Override
	public void onResult(Object result) {
		toolBar.progressDialog.dismiss();
		toolBar.toolbarListener.onPostSuccess(toolBar.feedBack);
		toolBar.reset();
	}

	@Override
	public void onError(int errorCode, String message) {
		toolBar.progressDialog.dismiss();
		toolBar.toolbarListener.onPostFailed();
	}

}
