/*
 * Binds FeedBack messages to chat-style rows, using one layout for messages from other creators
 * and another for the current user's own. Each row shows a formatted time, optional text and an
 * optional image. Images load asynchronously through ImageLoader, and ImageLoadListener then
 * resizes the view via adjustImageHeight. Image taps go through FeedBackAdapterClickListener to
 * openPhotoViewer, which reads the resource id from the view's tag. setFeedBacks must be called
 * before the list asks for its count.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.PhotoViewActivity;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FeedBackAdapter extends BaseAdapter {

	private Context context;
	private List<FeedBack> feedbacks;
	private LayoutInflater inflater;
	private long lastClickTime = 0;
	private Activity activity;
	/**
	 * A single listener is shared by every row's image view; it tells rows apart by the view's
	 * tag, not by position.
	 */
	private View.OnClickListener clickListener = new FeedBackAdapterClickListener(this);

	public FeedBackAdapter(Context context,Activity activity) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
	}

	void openPhotoViewer(View view) {
		String resourceId = (String) view.getTag();
		if (resourceId != null) {
			Intent intent = new Intent(context,PhotoViewActivity.class);
			intent.putExtra("img", resourceId);
			context.startActivity(intent);
		} else {
			ToastHelper.show(context, "查看图片失败", 1000);
		}
	}

	/**
	 * Keeps the bitmap's aspect ratio at the view's current width: a 300-pixel-wide view showing a
	 * 600×400 bitmap gets height 300/600×400 = 200. While the view has no width yet, the layout is
	 * left as it is.
	 */
	final void adjustImageHeight(View view, int width, int height) {
		int imgWidth = view.getWidth();
		if (imgWidth > 0) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = (int) (((float) imgWidth / (float) width) * height);
			view.setLayoutParams(params);
		}
	}

	private void bindViewHolder(FeedBackViewHolder holder, FeedBack feedBack) {
		holder.timeView.setText(DateFormateUtil.format(DateFormater.SS.getValue(), feedBack.getCreateTime()));
		holder.timeView.setVisibility(View.VISIBLE);
		// The tag is set on every bind so that a recycled row never keeps the previous message's
		// resource id.
		holder.imageView.setTag(feedBack.getResourceId());
		if (StringUtils.isEmpty(feedBack.getResourceId()) || feedBack.getResourceId() == null) {
			holder.imageContainer.setVisibility(View.GONE);
		} else {
			holder.imageContainer.setVisibility(View.VISIBLE);
			loadImage(feedBack.getResourceId(), holder.imageView);
		}
		// Whitespace-only content counts as empty and hides the text container.
		if (!StringUtils.isEmptyIgnoringSpaces(feedBack.getContent())) {
			holder.contentContainer.setVisibility(View.VISIBLE);
			holder.contentView.setText(feedBack.getContent());
		} else {
			holder.contentContainer.setVisibility(View.GONE);
		}

	}

	private void loadImage(final String imgUrl, ImageView imageView) {
		ImageLoader.getInstance().displayImage(imgUrl, imageView, new ImageLoadListener(this));
	}

	public FeedBack getFeedBack(int position) {
		return feedbacks.get(position);
	}

	public void setFeedBacks(List<FeedBack> feedbacks) {
		this.feedbacks = feedbacks;
	}

	@Override
	public int getCount() {
		return feedbacks.size();
	}

	@Override
	public Object getItem(int position) {
		return getFeedBack(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns 0 for messages from someone else and 1 for the current user's own. getView
		// inflates the matching layout, and the view-type count of 2 keeps recycled rows from
		// crossing layouts.
		return !feedbacks.get(position).getCreatorId().equals(UserSession.getCurrentUser().getId()) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedBack feedBack = feedbacks.get(position);
		View view;
		FeedBackViewHolder holder;
		// A new row looks up its child views once and caches them in a holder kept as the row's
		// tag; recycled rows reuse that holder.
		if (convertView == null) {
			if (getItemViewType(position) == 0) {
				view = inflater.inflate(R.layout.feedback_from_company_layout, null);
			} else {
				view = inflater.inflate(R.layout.feedback_from_me_layout, null);
			}
			holder = new FeedBackViewHolder();
			holder.imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
			holder.contentContainer = (RelativeLayout) view.findViewById(R.id.content_container);
			holder.imageView = (ImageView) view.findViewById(R.id.feedback_image);
			holder.imageView.setOnClickListener(clickListener);
			holder.timeView = (TextView) view.findViewById(R.id.send_date);
			holder.contentView = (TextView) view.findViewById(R.id.content);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (FeedBackViewHolder) view.getTag();
		}
		bindViewHolder(holder, feedBack);
		return view;
	}

}
