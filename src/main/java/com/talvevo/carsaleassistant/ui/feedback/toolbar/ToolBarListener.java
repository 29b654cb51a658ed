package com.talvevo.carsaleassistant.ui.feedback.toolbar;

/**
 * Receives post outcomes from PostCallback: onPostSuccess with the posted FeedBack, and onPostFailed
 * after a failed post.
 */
public interface ToolBarListener{
	
	public void onPostSuccess(Object result);
	
	public void onPostFailed();
}
