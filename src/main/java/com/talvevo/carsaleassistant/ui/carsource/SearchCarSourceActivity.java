/*
 * Search form for car sources that fills its pickers from StaticDataDao and sends the chosen
 * criteria back to CarSourceListActivity. Each picker's selected index is read from a parallel
 * list held here, so those lists must keep the same order as the names given to the pickers. The
 * province picker's listener calls loadCities, which keeps the city list in step with the chosen
 * province. submitSearch packs everything into a message with code 1007, dispatches it and closes
 * the screen.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.a.StaticDataDao;
import com.talvevo.carsaleassistant.domain.AddressInfo;
import com.talvevo.carsaleassistant.domain.PriceInterval;
import com.talvevo.carsaleassistant.domain.WearInfo;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.SelView;

import java.util.ArrayList;

/**
 * 车源搜索
 */
public class SearchCarSourceActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText brandEdit;
	private EditText modelEdit;
	private EditText configEdit;
	private SelView priceView;
	private SelView provinceView;
	private SelView cityView;
	/**
	 * Same order as the province picker's entries, so a picker index maps straight to an entry.
	 */
	private ArrayList<AddressInfo> provinces = new ArrayList<AddressInfo>();
	private ImageView negotiableIcon;

	private ArrayList<WearInfo> wears = new ArrayList<WearInfo>();

	private ArrayList<PriceInterval> prices = new ArrayList<PriceInterval>();
	private SelView wearView;
	private LinearLayout backLayout;
	private boolean negotiable = false;
	/**
	 * Replaced by loadCities on each province change.
	 */
	private ArrayList<AddressInfo> cities = new ArrayList<AddressInfo>();

	/**
	 * The layout must be set before initViews, because every findViewById there reads from it.
	 */
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_search_car_source);
		initViews();
	}

	private void initViews() {
		// The base exit animation is turned off; finish sets its own slide-out transition instead.
		this.enableExitAnimation = false;

		findViewById(R.id.search_submit).setOnClickListener(this);

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);

		brandEdit = (EditText) findViewById(R.id.car_mark_tv);
		modelEdit = (EditText) findViewById(R.id.car_type_tv);
		configEdit = (EditText) findViewById(R.id.car_config_tv);
		priceView = (SelView) findViewById(R.id.price_layout);
		provinceView = (SelView) findViewById(R.id.release_province_tv);
		provinceView.setOnDataChangeListener(new SearchSelectListener(this));

		findViewById(R.id.release_negotiable).setOnClickListener(this);
		negotiableIcon = (ImageView) findViewById(R.id.release_negotiable_icon);

		cityView = (SelView) findViewById(R.id.release_city_tv);
		wearView = (SelView) findViewById(R.id.wear_layout);

		// Runs last because it fills pickers that must already be found above.
		loadDictionaries();

	}

	/**
	 * Precondition: index is a valid position in provinces. The city picker gets one name per
	 * child region, so a province with no children leaves the picker with zero entries.
	 */
	void loadCities(int index) {
		cities = StaticDataDao
				.listRegionsByParentId(provinces.get(index).getId());
		ArrayList<String> tmp = new ArrayList<String>();
		if (cities != null && cities.size() > 0) {
			for (AddressInfo item : cities) {
				tmp.add(item.getName());
			}
		}

		cityView.setDataArray(tmp);
	}

	private void loadDictionaries() {
		provinces = StaticDataDao.listProvinces();
		// With no provinces, the province picker gets no data and loadCities is skipped, since it
		// indexes into provinces.
		if (provinces != null && provinces.size() > 0) {
			ArrayList<String> tmp = new ArrayList<String>();
			for (AddressInfo province : provinces) {
				tmp.add(province.getName());
			}

			provinceView.setDataArray(tmp);
			// Loads the cities of the first province, so the city picker starts filled for entry
			// 0.
			loadCities(0);
		}

		wears = StaticDataDao.listWears();
		if (wears != null && wears.size() > 0) {
			ArrayList<String> tmp = new ArrayList<String>();
			for (WearInfo wear : wears) {
				tmp.add(wear.getName());
			}

			wearView.setDataArray(tmp);
		}

		prices = StaticDataDao.listPriceIntervals();
		if (prices != null && prices.size() > 0) {
			ArrayList<String> tmp = new ArrayList<String>();
			for (PriceInterval item : prices) {
				tmp.add(item.getName());
			}

			priceView.setDataArray(tmp);
		}

	}

	@Override
	public boolean onMessage(Message msg) {
		return false;
	}

	@Override
	public void onPausePage() {

	}

	@Override
	public void onResumePage() {

	}

	@Override
	public void onDestroyPage() {

	}

	@Override
	public void finish() {
		super.finish();

		// Runs after super.finish so that this exit transition replaces the default one.
		this.overridePendingTransition(0, R.anim.slide_out_from_left);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.release_negotiable:
			toggleNegotiable();
			break;
		case R.id.search_submit:
			submitSearch();
			break;
		}
	}

	private void toggleNegotiable() {
		negotiable = !negotiable;
		if (negotiable)
			negotiableIcon.setImageResource(R.drawable.checkbox_chk);
		else
			negotiableIcon.setImageResource(R.drawable.checkbox_unchk);

	}

	private void submitSearch() {
		Message msg = Message.obtain();
		msg.what = 1007;

		Bundle data = new Bundle();

		// Each value comes from the parallel list at the picker's selected index, so every list
		// used here needs an entry at that index.
		data.putString("provinceCode", provinces.get(provinceView.getSelIndex())
				.getCode());
		// A province without cities sends an empty cityCode instead of reading an index.
		data.putString("cityCode", cities.size() > 0 ? cities.get(cityView.getSelIndex()).getCode() : "");

		data.putString("carBrand", brandEdit.getText().toString().trim());
		data.putString("carMode", modelEdit.getText().toString().trim());
		data.putString("carConfig", configEdit.getText().toString().trim());
		data.putBoolean("isNegotiable", this.negotiable);

		data.putInt("newPercent", wears.get(wearView.getSelIndex()).getValue());

		data.putInt("highPrice", prices.get(priceView.getSelIndex())
				.getHighPrice());
		data.putInt("lowPrice", prices.get(priceView.getSelIndex())
				.getLowPrica());

		msg.setData(data);

		dispatchMessage(CarSourceListActivity.class, msg);

		// Closing after the dispatch returns to the list with the slide-out set in finish.
		finish();
	}


}
