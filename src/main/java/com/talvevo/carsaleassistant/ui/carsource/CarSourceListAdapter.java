/*
 * Feeds the car source list by reading CarSourceListActivity.carSources directly, so the count and
 * rows always follow that shared list. getView inflates a row only when no recycled view is given
 * and caches its views in a CarSourceViewHolder stored as the row's tag. It then points the holder
 * field at that holder before bindView fills the title, thumbnail, price, wear and address.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.a.StaticDataDao;
import com.talvevo.carsaleassistant.domain.AddressInfo;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.domain.WearInfo;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 车源数据适配器
 */
class CarSourceListAdapter extends BaseAdapter {

	CarSourceListAdapter(CarSourceListActivity activity) {
		this.activity = activity;
	}

	final CarSourceListActivity activity;

	/**
	 * Holder of the row currently being bound; getView must set it before calling bindView, which
	 * reads it instead of taking a parameter.
	 */
	private CarSourceViewHolder holder;

	/**
	 * 绑定数据
	 * 
	 * @param position
	 */
	private void bindView(int position) {
		CarSourceInfo carSource = getCarSource(position);

		// The thumbnail's tag holds the resourceId last loaded into it, so a recycled row showing
		// the same car skips a reload; a null tag or a different id loads again.
		if (holder.thumbnailView.getTag() == null || !holder.thumbnailView.getTag().equals(carSource.getResourceId())) {
			// 当tag为null，或者tag和当前图片的resourceid不一样，则认为没有加载过图片
			if (!TextUtils.isEmpty(carSource.getResourceId())) {
				String imageUrl = ApiUrls.godUrl + "common/get/resource?resourceId=" + carSource.getResourceId();
				ImageLoader.getInstance().displayImage(imageUrl, holder.thumbnailView);
				holder.thumbnailView.setTag(carSource.getResourceId());
			} else {
				// 无图片 显示默认值
				holder.thumbnailView.setImageResource(R.drawable.carsource_default);
				// Clearing the tag makes the next car with a resourceId load its image into this
				// view instead of matching a stale id.
				holder.thumbnailView.setTag(null);
			}
		}

		holder.titleView.setText(carSource.getBrand() + " " + carSource.getModel());
		holder.configView.setText(carSource.getConfig());
		if (!carSource.getIsNegotiable()) {
			holder.priceView.setText("价格：" + StringUtils.floatToPlainString(carSource.getPrice()));
		} else {
			holder.priceView.setText("价格：面议");
		}

		WearInfo wearInfo = StaticDataDao.getWearByValue(carSource.getNewPercent());
		// When no wear entry matches newPercent, the row falls back to the fixed text 全新.
		String wearName = wearInfo != null ? wearInfo.getName() : "全新";
		holder.wearView.setText(wearName);

		AddressInfo addressInfo = StaticDataDao.getRegionByCode(carSource.getProvinceCode());
		// Either a missing region or a region without a name gives an empty string; with both
		// province and city missing, the address shows a single space.
		String provinceName = addressInfo != null ? addressInfo.getName() != null ? addressInfo.getName() : "" : "";

		addressInfo = StaticDataDao.getRegionByCode(carSource.getCityCode());
		String cityName = addressInfo != null ? addressInfo.getName() != null ? addressInfo.getName() : "" : "";
		holder.addressView.setText(provinceName + " " + cityName);

	}

	/**
	 * 获取车源
	 * 
	 * @param position
	 * @return
	 */
	public CarSourceInfo getCarSource(int position) {
		// Returns null when the list is absent or position is at or past its size, for example
		// position 5 in a list of 5 entries.
		return activity.carSources != null && activity.carSources.size() > position ? activity.carSources.get(position) : null;
	}

	@Override
	public int getCount() {
		return activity.carSources != null ? activity.carSources.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getCarSource(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(activity.context, R.layout.item_carsource_list_layout, null);

			holder = new CarSourceViewHolder(activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.carsource_item_title_tv);
			holder.thumbnailView = (ImageView) convertView.findViewById(R.id.carsource_item_thumbnail_iv);
			holder.configView = (TextView) convertView.findViewById(R.id.carsource_item_car_config_tv);
			holder.priceView = (TextView) convertView.findViewById(R.id.carsource_item_price_tv);
			holder.wearView = (TextView) convertView.findViewById(R.id.carsource_item_car_wear_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.carsource_item_address_tv);
			
			// Storing the holder in the tag lets the else branch below recover it when this view
			// is recycled.
			convertView.setTag(holder);
		} else {
			holder = (CarSourceViewHolder) convertView.getTag();
		}

		bindView(position);

		return convertView;
	}

}
