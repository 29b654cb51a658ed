/*
 * Shows the activity's shared carSources list in a ListView, reusing inflated rows through a
 * CollectViewHolder kept in each row's tag. getView picks or creates the holder and stores it in
 * the holder field, then bindView reads that field, so the two must run in that order within one
 * getView call. Each row gets an image, title, config, price, wear label and region text, with
 * wear and region names looked up in StaticDataDao.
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

class CollectCarSourceAdapter extends BaseAdapter {

	/**
	 * Holder of the row being bound right now; it is valid only between getView setting it and
	 * bindView finishing.
	 */
	private CollectViewHolder holder;

	final MyCollectCarSourceListActivity activity;

	CollectCarSourceAdapter(MyCollectCarSourceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows before data is assigned.
		return this.activity.carSources != null ? this.activity.carSources
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getCarSource(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a new row inflates the layout and runs findViewById; a recycled row gets its
			// holder back from its tag.
			convertView = View.inflate(activity.context,
					R.layout.list_bought_carsource_item, null);

			holder = new CollectViewHolder(activity);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.bought_origin_tv);
			holder.image = (ImageView) convertView
					.findViewById(R.id.bought_origin_img);
			holder.configText = (TextView) convertView
					.findViewById(R.id.buy_in_high_tv);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.bought_buy_in_price_tv);
			holder.wearText = (TextView) convertView
					.findViewById(R.id.buy_in_store_tv);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.bought_sell_date_tv);

			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder) convertView.getTag();
		}

		bindView(position);

		return convertView;
	}

	private void bindView(int position) {
		CarSourceInfo carSourceInfo = getCarSource(position);

		// The image tag records which resourceId this ImageView already shows, so a recycled row
		// bound to the same resource skips the reload. After the default picture is set the tag is
		// null, so the next bind checks again.
		if (holder.image.getTag() == null
				|| !holder.image.getTag().equals(carSourceInfo.getResourceId())) {
			if (!TextUtils.isEmpty(carSourceInfo.getResourceId())) {
				ImageLoader.getInstance().displayImage(
						ApiUrls.godUrl + "common/get/resource?resourceId="
								+ carSourceInfo.getResourceId(),
						holder.image);
				holder.image.setTag(carSourceInfo.getResourceId());
			} else {
				holder.image
						.setImageResource(R.drawable.default_images_carsource);
				holder.image.setTag(null);
			}
		}

		String title = carSourceInfo.getBrand() + " "
				+ carSourceInfo.getModel();

		holder.titleText.setText(title);

		holder.configText.setText(carSourceInfo.getConfig());

		// Negotiable cars show a fixed label in place of the number; otherwise the price goes
		// through floatToPlainString.
		if (!carSourceInfo.getIsNegotiable()) {
			holder.priceText.setText("价格："
					+ StringUtils
							.floatToPlainString(carSourceInfo.getPrice()));
		} else {
			holder.priceText.setText("价格：面议");
		}

		String wearString = "", pro = "", city = "";
		WearInfo wear = StaticDataDao.getWearByValue(carSourceInfo
				.getNewPercent());
		// A newPercent with no matching WearInfo falls back to a fixed label.
		if (wear != null) {
			wearString = wear.getName();
		} else {
			wearString = "全新";
		}
		holder.wearText.setText(wearString);
		AddressInfo address = StaticDataDao.getRegionByCode(carSourceInfo
				.getProvinceCode());
		if (address != null) {
			pro = address.getName();
		}

		address = StaticDataDao.getRegionByCode(carSourceInfo.getCityCode());
		if (address != null) {
			city = address.getName();
		}

		// Each part stays empty when its lookup fails, so with no province match the text is a
		// space followed by the city name.
		String addressStr = pro + " " + city;
		holder.addressText.setText(addressStr);
	}

	public CarSourceInfo getCarSource(int position) {
		// Returns null when the list is null or position is not below its size.
		return this.activity.carSources != null
				&& this.activity.carSources.size() > position ? this.activity.carSources
				.get(position) : null;
	}

}
