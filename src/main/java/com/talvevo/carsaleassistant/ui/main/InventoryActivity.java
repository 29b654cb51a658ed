/*
 * Lists stock in pages, with four cascading filters (brand, model, configuration, colour) built
 * from UserSession static data. initViews builds the brand list, cascades through loadModels and
 * loadConfigs to fill the lower selectors, then loads page 1. Every list behind a selector holds a
 * placeholder with id -1 at index 0, so a selector index maps straight to a list index and -1
 * means "no filter" in buildUrl. Filters take effect only when the filter bar is clicked
 * (onSearch). Pulling the footer loads the next page, and onStockLoaded replaces or appends to
 * stockList before refreshing the adapter.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.StockDTO;
import com.talvevo.carsaleassistant.domain.staticdata.CarBrand;
import com.talvevo.carsaleassistant.domain.staticdata.CarColor;
import com.talvevo.carsaleassistant.domain.staticdata.CarConfig;
import com.talvevo.carsaleassistant.domain.staticdata.CarModel;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.DateSelView;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView.DropMode;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InventoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DropdownStartListener {

    private LinearLayout filterContainer;
    private LinearLayout backLayout;
    private DateSelView brandSelector;
    private DateSelView modelSelector;
    private DateSelView configSelector;
    private DateSelView colorSelector;
    private LinearLayout filterLayout;
    private DropdownFreshView refreshView;
    private SwipeMenuListView listView;
    private LoadingDialog loadingDialog;
    private boolean filterVisible = true;
    private int pageSize = 10;
    /**
     * These are the ids sent by buildUrl, and -1 means the filter is left out. They change only in
     * onSearch, so paging keeps the filters of the last search.
     */
    private int selectedBrandId = -1;
    private int selectedModelId = -1;
    private int selectedConfigId = -1;
    private int selectedColorId = -1;
    /**
     * The last page that returned rows. refresh derives the next page from it, and it is updated
     * only when a load is non-empty.
     */
    private int pageIndex = 1;
    private List<CarBrand> brands = new ArrayList<CarBrand>();
    private List<CarModel> models = new ArrayList<CarModel>();
    private List<CarConfig> configs = new ArrayList<CarConfig>();
    private List<CarColor> colors = new ArrayList<CarColor>();
    ArrayList<StockDTO> stockList = new ArrayList<StockDTO>();
    private InventoryAdapter adapter = null;

    /**
     * The response must be a JSON object whose "list" member holds the stock array; optString
     * gives an empty string when it is missing. The return inside finally makes the method always
     * return, handing back the empty list when parsing throws. Gson may yield null for an empty
     * value, so callers must handle both null and empty.
     */
    private ArrayList<StockDTO> parseStockList(String responseString) {
        ArrayList<StockDTO> stockList = new ArrayList<StockDTO>();
        try {
            JSONObject result = new JSONObject(responseString);
            String stockListArray = result.optString("list");
            Type type = new StockTypeToken(this).getType();
            Gson gson = new Gson();
            stockList = gson.fromJson(stockListArray, type);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return stockList;
        }
    }

    /**
     * position indexes brands. The placeholder brand at index 0 has id -1, so its pass collects no
     * models unless some model carries brand id -1. The placeholder model is then put first, and
     * loadConfigs(0) resets configs and colours to match it.
     */
    void loadModels(int position) {
        int brandId = brands.get(position).getId();
        ArrayList<String> modelNames = new ArrayList<String>();
        models.clear();
        for (CarModel model : UserSession.getStaticData().getCarModels()) {
            if (model.getCarBrandId() == brandId) {
                models.add(model);
                modelNames.add(model.getName());
            }
        }
        CarModel model = new CarModel();
        model.setId(-1);
        model.setCarBrandId(-1);
        model.setName("");
        models.add(0, model);
        modelNames.add(0, model.getName());
        modelSelector.setDataArray(modelNames);
        loadConfigs(0);
    }

    private void loadStock(final int pageIdx, final RefreshType refreshType) {
        showLoading();
        ManagerRegistry.getInstance().getNetworkManager().requestJson(buildUrl(pageIdx), new InventoryRefreshCallback(this, pageIdx, refreshType));
    }

    /**
     * pageIndex and refreshType must be the values the request was made with. Example: with
     * this.pageIndex at 2, a footer load asks for page 3. If it returns rows, they are appended
     * and pageIndex becomes 3; if it is empty, the index stays 2 and the next pull asks for page 3
     * again.
     */
    final void onStockLoaded(final int pageIndex, String rspString, final RefreshType refreshType) {
        // Runs first so the dialog and the pull indicator are reset even when the response holds
        // nothing.
        finishRefresh(refreshType);
        ArrayList<StockDTO> stockList = parseStockList(rspString);
        if (stockList != null && stockList.size() > 0) {
            this.pageIndex = pageIndex;
            switch (refreshType) {
                case Normal:
                case Header:
                    this.stockList = stockList;
                    break;
                case Footer:
                    this.stockList.addAll(stockList);
                    break;
            }
        } else {
            switch (refreshType) {
                case Normal:
                case Header:
                    // An empty first page empties the shown list, so rows from an earlier filter
                    // do not stay visible.
                    this.stockList.clear();
                    ToastHelper.show(context, "没有库存啦", 1000);
                    break;
                case Footer:
                    ToastHelper.show(context, "已无更多", 1000);
                    break;
            }
        }
        refreshAdapter();
    }

    private void initViews() {
        filterContainer = (LinearLayout) findViewById(R.id.container_inv_filters);
        backLayout = (LinearLayout) findViewById(R.id.title_back_layout);
        backLayout.setOnClickListener(this);
        brandSelector = (DateSelView) findViewById(R.id.brand_sel);
        modelSelector = (DateSelView) findViewById(R.id.model_sel);
        configSelector = (DateSelView) findViewById(R.id.conf_sel);
        colorSelector = (DateSelView) findViewById(R.id.color_sel);
        brandSelector.setOnDataChangeListener(new InventoryBrandSelectListener(this));
        modelSelector.setOnDataChangeListener(new InventoryModelSelectListener(this));
        filterLayout = (LinearLayout) findViewById(R.id.filterlayout);
        filterLayout.setOnClickListener(this);
        refreshView = (DropdownFreshView) findViewById(R.id.dropDownFreshcarsalas);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setDropMode(DropdownFreshView.DropMode.FOOTER);
        listView = (SwipeMenuListView) findViewById(R.id.carlistview_place);
        listView.setOnItemClickListener(this);
        // The views must be found before these calls, which use them. The first stock load runs
        // last, after the selectors are filled.
        updateFilterVisibility();
        initFilters();
        refresh(RefreshType.Normal);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * position indexes models. When it is out of range, the bound check skips everything and
     * leaves configs and colours as they were. Configs and colours are both filtered by the chosen
     * model's id, and each gets its own -1 placeholder at index 0.
     */
    void loadConfigs(int position) {
        if (position < models.size()) {
            int modelId = models.get(position).getId();
            ArrayList<String> configNames = new ArrayList<String>();
            configs.clear();
            for (CarConfig config : UserSession.getStaticData().getCarConfigs()) {
                if (config.getCarModelId() == modelId) {
                    configs.add(config);
                    configNames.add(config.getName());
                }
            }
            CarConfig config = new CarConfig();
            config.setId(-1);
            config.setCarModelId(-1);
            config.setName("");
            configs.add(0, config);
            configNames.add(0, config.getName());
            configSelector.setDataArray(configNames);
            ArrayList<String> colorNames = new ArrayList<String>();
            colors.clear();
            for (CarColor color : UserSession.getStaticData().getCarColors()) {
                if (color.getCarModelId() == modelId) {
                    colors.add(color);
                    colorNames.add(color.getColor());
                }
            }
            CarColor color = new CarColor();
            color.setId(-1);
            color.setCarModelId(-1);
            color.setColor("");
            color.setCarBrandId(-1);
            colors.add(0, color);
            colorNames.add(0, color.getColor());
            colorSelector.setDataArray(colorNames);
        }
    }

    /**
     * Header and Normal share the header indicator, since both load page 1; Footer resets the
     * footer indicator.
     */
    void finishRefresh(RefreshType refreshType) {
        hideLoading();
        switch (refreshType) {
            case Header:
            case Normal:
                refreshView.resetHeader();
                break;
            case Footer:
                refreshView.resetFooter();
                break;
        }
    }

    /**
     * Example: page 2, pageSize 10 and only brand 5 chosen give whatever queryStockGroupUrl
     * returns, followed directly by caId=<id>&pageIndex=2&pageSize=10&carBrandId=5.
     */
    private String buildUrl(int pageIndex) {
        String url = ApiUrls.queryStockGroupUrl();
        url += "caId=" + UserSession.getCaId();
        url += "&pageIndex=" + pageIndex;
        url += "&pageSize=" + pageSize;
        if (selectedBrandId != -1) {
            url += "&carBrandId=" + selectedBrandId;
        }
        if (selectedModelId != -1) {
            url += "&carModelId=" + selectedModelId;
        }
        if (selectedConfigId != -1) {
            url += "&carConfigId=" + selectedConfigId;
        }
        if (selectedColorId != -1) {
            url += "&colorId=" + selectedColorId;
        }
        return url;
    }

    private void updateFilterVisibility() {
        if (!filterVisible) {
            filterContainer.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        }
    }

    private void initFilters() {
        // Works on a shallow copy, so inserting the placeholder leaves the shared static list
        // unchanged. The cast requires getCarBrands to return an ArrayList.
        brands = (List<CarBrand>) ((ArrayList<CarBrand>) UserSession.getStaticData().getCarBrands()).clone();
        CarBrand brand = new CarBrand();
        brand.setId(-1);
        brand.setName("");
        brands.add(0, brand);
        if (brands != null && brands.size() > 0) {
            ArrayList<String> brandNames = new ArrayList<String>();
            for (int i = 0; i < brands.size(); i++) {
                brandNames.add(i, brands.get(i).getName());
            }
            brandSelector.setItems(brandNames, "");
        }
        // Starts the cascade from the placeholder brand, filling the model, config and colour
        // selectors.
        loadModels(0);
    }

    /**
     * Creates the adapter on first use and after that only notifies it. The adapter is given the
     * activity, not a list.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new InventoryAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void onSearch() {
        // Reads each selector's index into the matching list. This relies on the selectors and
        // lists having been filled in the same order, with the placeholder at index 0.
        selectedBrandId = brands.get(brandSelector.getSelIndex()).getId();
        selectedModelId = models.get(modelSelector.getSelIndex()).getId();
        selectedConfigId = configs.get(configSelector.getSelIndex()).getId();
        selectedColorId = colors.get(colorSelector.getSelIndex()).getId();
        refresh(RefreshType.Normal);
    }

    /**
     * The dialog is created once and reused; hideLoading dismisses it but keeps the instance.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show("正在加载...");
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.inventorylist_item);
        initViews();
    }

    /**
     * Example: with pageIndex at 3, Normal or Header requests page 1 and Footer requests page 4.
     * pageIndex itself changes only in onStockLoaded.
     */
    protected void refresh(RefreshType refreshType) {
        int pageIdx = pageIndex;
        switch (refreshType) {
            case Normal:
            case Header:
                pageIdx = 1;
                break;
            case Footer:
                pageIdx++;
                break;
        }
        loadStock(pageIdx, refreshType);
    }

    @Override
    public void onDropdownStart(DropdownFreshView view) {
        // Called when the footer is pulled, which is the only drop mode set in initViews.
        refresh(RefreshType.Footer);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filterlayout:
                onSearch();
                break;
            case R.id.title_back_layout:
                finish();
                break;
        }
    }

    public enum OpenType {
        Normal,
        Select
    }
}
