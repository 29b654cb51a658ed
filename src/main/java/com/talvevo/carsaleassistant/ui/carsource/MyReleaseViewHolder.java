/*
 * Caches the six row views of a released car source row, looked up once at inflation, so a
 * recycled row rebinds without findViewById.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我发布的车源信息持有者
 */
class MyReleaseViewHolder {

	final MyReleaseCarSourceListActivity activity;

	/**
	 * 标题
	 */
	TextView titleView;

	/**
	 * 缩略图
	 */
	ImageView thumbnailView;

	/**
	 * 配置
	 */
	TextView configView;

	/**
	 * 价格
	 */
	TextView priceView;

	/**
	 * 成色
	 */
	TextView wearView;
	
	/**
	 * 地址
	 */
	TextView addressView;

	MyReleaseViewHolder(MyReleaseCarSourceListActivity activity) {
		this.activity = activity;

	}
}
