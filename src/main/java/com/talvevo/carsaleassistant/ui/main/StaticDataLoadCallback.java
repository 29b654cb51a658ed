/*
 * Checks the static car data returned by the server for MainActivity and copies it into the
 * session only when it is complete. Loading is hidden first on both paths. An error, missing or
 * empty brands or models, a brand with no matching model, or any exception shows the
 * incomplete-info dialog instead of saving.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.domain.staticdata.CarBrand;
import com.talvevo.carsaleassistant.domain.staticdata.CarModel;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.model.UserSession;
import com.google.gson.Gson;

import java.util.Iterator;

class StaticDataLoadCallback implements ResultCallback {
    final MainActivity activity;

    StaticDataLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(int code, String message) {
        this.activity.hideLoading();
        this.activity.showIncompleteInfoDialog();
    }

    @Override
    public void onResult(Object result) {
        this.activity.hideLoading();
        try {
        	SelStaticData staticData=new Gson().fromJson(result.toString(), SelStaticData.class);
            if ((staticData == null) || (staticData.getCarBrands() == null) || (staticData.getCarBrands().size() == 0)) {
                this.activity.showIncompleteInfoDialog();
                return;
            }
            if ((staticData.getCarModels() == null) || (staticData.getCarModels().size() == 0)) {
                this.activity.showIncompleteInfoDialog();
                return;
            }
            // Every brand must have at least one model, otherwise the data is incomplete
            Iterator<CarBrand> brandIterator = staticData.getCarBrands().iterator();
            // For each brand, the inner loop scans the models until one has that brand's id as its
            // carBrandId, and hasModel is reset for every brand. Example: with brands 1 and 2 and
            // models only for brand 1, brand 1 passes, the models run out for brand 2, and the
            // dialog is shown.
            while (true) {
                boolean hasModel=false;
                if (!brandIterator.hasNext()) {
                    break;
                }
                int id = brandIterator.next().getId();
                Iterator<CarModel> modelIterator = staticData.getCarModels().iterator();
                while (true) {
                    if (!modelIterator.hasNext()) {
                        if (hasModel) {
                            break;
                        }
                        this.activity.showIncompleteInfoDialog();
                        return;
                    }
                    if (id == modelIterator.next().getCarBrandId()) {
                        hasModel = true;
                        break;
                    }
                }
            }

            // Configs and colors are copied without any check, so they may be null or empty.
            UserSession.getStaticData().setCarBrands(staticData.getCarBrands());
            UserSession.getStaticData().setCarModels(staticData.getCarModels());
            UserSession.getStaticData().setCarConfigs(staticData.getCarConfigs());
            UserSession.getStaticData().setCarColors(staticData.getCarColors());
            return;
        } catch (Exception e) {
            // Any exception thrown in the block, including a parse failure, ends here with the
            // dialog.
            this.activity.showIncompleteInfoDialog();
        }
    }
}
