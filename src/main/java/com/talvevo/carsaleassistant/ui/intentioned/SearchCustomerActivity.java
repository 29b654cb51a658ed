/*
 * Serves as a search form for four list pages, chosen by the "searchType" extra. It fills level
 * (intentioned only), brand and model selectors from UserSession static data, each with an empty
 * entry of id -1 meaning no filter, plus name and phone fields. On submit it packs the choices
 * into a 1006 message and dispatches it to the list activity matching the search type, then
 * finishes. Brand changes go to SearchCustomerCallback, while loadModels rebuilds the model
 * choices for a brand index.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.staticdata.CarBrand;
import com.talvevo.carsaleassistant.domain.staticdata.CarModel;
import com.talvevo.carsaleassistant.domain.staticdata.IntentionedCustomerLevel;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.failed.FailedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.holded.HoldedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.main.OrderManagerActivity;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Constants travel as their names in the "searchType" extra and are parsed with valueOf, so
	 * renaming one breaks any caller sending the old name.
	 */
	public static enum SearchType {
		intentioned,
		holded,
		failed,
		ordermanager
	};
	
	private TextView titleView;
	private LinearLayout backButton;
	private SelView brandSelector;
	private SelView modelSelector;
	private SelView levelSelector;	
	private EditText nameEdit;
	private EditText phoneEdit;
	private LinearLayout searchButton;
	
	/**
	 * Each list runs parallel to its selector's names. doSearch uses a selector's selected index
	 * directly as an index here, so entries must stay in the same order as the names handed to
	 * that selector.
	 */
	private List<CarBrand> carBrands = new ArrayList<CarBrand>();
	private List<CarModel> carModels = new ArrayList<CarModel>();
	private List<IntentionedCustomerLevel> customerLevels = new ArrayList<IntentionedCustomerLevel>();
	
	private SearchType searchType = SearchType.intentioned;
	
	
	/**
	 * brandItemIndex indexes carBrands, whose entry 0 is the empty brand with id -1. For index 0,
	 * only models whose brand id is -1 are kept besides the empty entry.
	 */
	void loadModels(int brandItemIndex) {
		int brandId = carBrands.get(brandItemIndex).getId();
		ArrayList<String> modelNames = new ArrayList<String>();
		carModels.clear();
		for (CarModel carModel : UserSession.getStaticData().getCarModels()) {
			if (carModel.getCarBrandId() == brandId) {
				carModels.add(carModel);
				modelNames.add(carModel.getName());
			}
		}
		// empty entry at the top means no model filter
		CarModel selectAll = new CarModel();
		selectAll.setId(-1);
		selectAll.setCarBrandId(-1);
		selectAll.setName("");
		// The empty entry is inserted at 0 in both lists, so model indices and names stay aligned.
		carModels.add(0, selectAll);
		modelNames.add(0, selectAll.getName());
		modelSelector.setDataArray(modelNames);
	}
	
	private void showTitle(SearchType type) {
		switch (type) {
		case intentioned:
			titleView.setText(R.string.ui_search_broadcast_customer);
			break;
		case holded:
			titleView.setText(R.string.ui_search_holded_customer);
			break;
		case failed:
			titleView.setText(R.string.ui_search_failed_customer);
			break;
		case ordermanager:
			titleView.setText(R.string.ui_search_ordermanager);
			break;
		default:
			break;
		}
	}
	
	private void initViews() {
		this.enableExitAnimation = false;
		// Enum.valueOf throws if the extra is missing or not a constant name, so callers must
		// always send one.
		searchType = SearchType.valueOf(getIntent().getStringExtra("searchType"));
		titleView = (TextView) findViewById(R.id.title_tv);
		showTitle(searchType);
		backButton = (LinearLayout) findViewById(R.id.back_btn_layout);
		backButton.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.search_name_edit);
		phoneEdit = (EditText) findViewById(R.id.search_phone_edit);
		levelSelector = (SelView) findViewById(R.id.search_customer_level_view);
		brandSelector = (SelView) findViewById(R.id.search_carbrand_view);
		brandSelector.setOnDataChangeListener(new SearchCustomerCallback(this));
		modelSelector = (SelView) findViewById(R.id.search_carmodel_view);
		searchButton = (LinearLayout) findViewById(R.id.commit_btn);
		searchButton.setOnClickListener(this);
	}
	
	private void loadSelectors() {
		if (searchType == SearchType.intentioned) {
			levelSelector.setVisibility(View.VISIBLE);
			// The static levels are copied first, so adding the empty entry leaves the shared
			// static list untouched.
			customerLevels = new ArrayList<IntentionedCustomerLevel>(UserSession.getStaticData().getIntentionedCustomerLevels());
			IntentionedCustomerLevel all = new IntentionedCustomerLevel();
			all.setId(-1);
			all.setName("");
			// The empty level is appended last, while the brand and model lists put theirs first.
			// In both selectors "" is the value selected at start.
			customerLevels.add(all);
			if (customerLevels != null && customerLevels.size() > 0) {
				ArrayList<String> levelNames = new ArrayList<String>();
				for (int i = 0; i < customerLevels.size(); i++) {
					levelNames.add(i, customerLevels.get(i).getName());
				}
				levelSelector.setItemsByValue(levelNames, "");
			}
		}
		
		// The shallow clone keeps the shared static brand list unchanged when the empty brand is
		// inserted. The cast requires getCarBrands to return an ArrayList.
		carBrands = (ArrayList<CarBrand>) ((ArrayList<CarBrand>) UserSession.getStaticData().getCarBrands()).clone();
		CarBrand selectAll = new CarBrand();
		selectAll.setId(-1);
		selectAll.setName("");
		carBrands.add(0, selectAll);
		if (carBrands != null && carBrands.size() > 0) {
			ArrayList<String> brandNames = new ArrayList<String>();
			for (int i = 0; i < carBrands.size(); i++) {
				brandNames.add(i, carBrands.get(i).getName());
			}
			brandSelector.setItemsByValue(brandNames, "");
		}
		// The model selector starts from the empty brand at index 0.
		loadModels(0);
	}
	
	private void doSearch() {
		// Disabling the button keeps a second tap from sending another message before finish takes
		// effect.
		searchButton.setClickable(false);
		int levelId = -1;
		// For non-intentioned searches customerLevels stays empty, so levelId stays -1. For
		// intentioned searches the added empty entry keeps the list non-empty.
		if (customerLevels.size() > 0)
			levelId = customerLevels.get(levelSelector.getSelIndex()).getId();
		int brandId = -1;
		if (carBrands.size() > 0)
			brandId = carBrands.get(brandSelector.getSelIndex()).getId();
		int modelId = -1;
		if (carModels.size() > 0)
			modelId = carModels.get(modelSelector.getSelIndex()).getId();
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		// Trimmed text that is empty is sent as "", which the list page treats as no name or phone
		// filter.
		name = StringUtils.isEmpty(name) ? "" : name;
		phone = StringUtils.isEmpty(phone) ? "" : phone;
		
		// These keys, including "carMode", must match the ones read in
		// IntentCustomerListActivity.onMessage.
		Message msg = Message.obtain();
		msg.what = 1006;
		Bundle data = new Bundle();
		data.putString("customerName", name);
		data.putString("customerPhone", phone);
		data.putInt("carBrand", brandId);
		data.putInt("carMode", modelId);
		data.putInt("customerLevel", levelId);
		msg.setData(data);
		
		// hand the filter to the list page that opened this search
		switch (searchType) {
		case intentioned:
			dispatchMessage(IntentCustomerListActivity.class, msg);
			break;
		case holded:
			dispatchMessage(HoldedCustomerListActivity.class, msg);
			break;
		case failed:
			dispatchMessage(FailedCustomerListActivity.class, msg);
			break;
		case ordermanager:
			dispatchMessage(OrderManagerActivity.class, msg);
			break;
		default:
			break;
		}
		
		// The page closes right after dispatch, and the result travels only in the message.
		finish();
	}
	
	@Override
	public void onPausePage() {
	}

	@Override
	public void onResumePage() {
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.search_customer_page);
		initViews();
		loadSelectors();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.commit_btn:
			doSearch();
			break;
		case R.id.back_btn_layout:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroyPage() {
	}

	@Override
	public boolean onMessage(Message msg) {
		return false;
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_out_right);
	}

}
