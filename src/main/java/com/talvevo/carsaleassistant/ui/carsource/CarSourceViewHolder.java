/*
 * Caches the six row views CarSourceListAdapter looks up once per inflated row, so rebinding a
 * recycled row needs no findViewById calls.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 持有者
 */
class CarSourceViewHolder {

	final CarSourceListActivity activity;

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

	CarSourceViewHolder(CarSourceListActivity activity) {
		this.activity = activity;

	}

}
