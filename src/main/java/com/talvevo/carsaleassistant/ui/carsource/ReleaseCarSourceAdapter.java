/*
 * Shows the published car sources held in the activity's carSources list, recycling rows through a
 * MyReleaseViewHolder stored in each row's tag. getView sets the holder field and then calls
 * bindView, which fills that same holder from the item at the position. Each row gets a thumbnail,
 * brand and model title, config, price or a negotiable label, a wear name and a province and city
 * line looked up in StaticDataDao.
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

class ReleaseCarSourceAdapter extends BaseAdapter {

	/**
	 * Set by getView just before bindView reads it; it only describes the row being bound in the
	 * current call.
	 */
	private MyReleaseViewHolder holder;
	
	final MyReleaseCarSourceListActivity activity;
	
	ReleaseCarSourceAdapter(MyReleaseCarSourceListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so the adapter can be attached before any data is loaded.
		return this.activity.carSources != null ? this.activity.carSources.size() : 0;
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
		if(convertView == null) {
			// Inflating and the six findViewById lookups happen once per new row; reused rows skip
			// them by reading the tag.
			convertView = View.inflate(activity.context, R.layout.list_bought_carsource_item, null);
			
			holder = new MyReleaseViewHolder(activity);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.bought_origin_tv);
			holder.thumbnailView = (ImageView) convertView.findViewById(R.id.bought_origin_img);
			holder.configView = (TextView) convertView.findViewById(R.id.buy_in_high_tv);
			holder.priceView = (TextView) convertView.findViewById(R.id.bought_buy_in_price_tv);
			holder.wearView = (TextView) convertView.findViewById(R.id.buy_in_store_tv);
			holder.addressView = (TextView) convertView.findViewById(R.id.bought_sell_date_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (MyReleaseViewHolder) convertView.getTag();
		}
		
		bindView(position);
		
		return convertView;
	}
	
	private void bindView(int position) {
		CarSourceInfo carSourceInfo = getCarSource(position);
		
		// The thumbnail tag holds the resourceId it already displays, so a repeat bind of the same
		// resource on a recycled row does no new load. An empty resourceId sets the default
		// picture and clears the tag.
		if(holder.thumbnailView.getTag() == null || !holder.thumbnailView.getTag().equals(carSourceInfo.getResourceId())){
			if (!TextUtils.isEmpty(carSourceInfo.getResourceId())) {
				ImageLoader.getInstance().displayImage(ApiUrls.godUrl + "common/get/resource?resourceId=" + carSourceInfo.getResourceId(),holder.thumbnailView);
				holder.thumbnailView.setTag(carSourceInfo.getResourceId());
			} else {
				holder.thumbnailView.setImageResource(R.drawable.default_images_carsource);
				holder.thumbnailView.setTag(null);
			}
		}
		
		String title = carSourceInfo.getBrand() + " " + carSourceInfo.getModel();
		
		holder.titleView.setText(title);
		
		holder.configView.setText(carSourceInfo.getConfig());
		
		// The printed price is used only for non-negotiable cars; negotiable ones show a fixed
		// label.
		if(!carSourceInfo.getIsNegotiable()) {
			holder.priceView.setText("价格：" + StringUtils.floatToPlainString(carSourceInfo.getPrice()));
		} else {
			holder.priceView.setText("价格：面议");
		}
		
		String wearString = "", pro = "", city = "";
		WearInfo wear = StaticDataDao.getWearByValue(carSourceInfo.getNewPercent());
		// When no WearInfo matches newPercent, a fixed default label is shown.
		if(wear != null) {
			wearString = wear.getName();
		} else {
			wearString = "全新";
		}
		holder.wearView.setText(wearString);
		AddressInfo address = StaticDataDao.getRegionByCode(carSourceInfo.getProvinceCode());
		if(address != null) {
			pro = address.getName();
		}
		
		address = StaticDataDao.getRegionByCode(carSourceInfo.getCityCode());
		if(address != null) {
			city = address.getName();
		}
		
		// Failed province or city lookups leave empty parts around the single space, for example a
		// province with no city match gives the province name and a trailing space.
		String addressStr = pro + " " + city;
		holder.addressView.setText(addressStr);
	}
	
	public CarSourceInfo getCarSource(int position) {
		// Null when the list is null or position reaches its size.
		return this.activity.carSources != null && this.activity.carSources.size() > position ? this.activity.carSources.get(position) : null;
	}

}
