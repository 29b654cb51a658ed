/*
 * Form for publishing a new car source. Province, city and wear pickers are filled from
 * StaticDataDao, and their selected indexes map back into the parallel provinces, cities and
 * wearList lists. A photo comes from the camera or gallery through ActionDialog and PictureHelper,
 * and the contact name and phone can come from the system contacts picker, all returning through
 * onActivityResult. Tapping submit disables the button and opens a confirm dialog whose tasks lead
 * on to submit(). submit() validates the fields, serialises a CarSourceInfo and posts it, with the
 * photo file when one is shown, to the add endpoint with a 20-second timeout. canSubmit and the
 * button's clickable state together block a second send, and every early exit in submit restores
 * both.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.a.StaticDataDao;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.AddressInfo;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.domain.WearInfo;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.feedback.media.PictureHelper;
import com.talvevo.carsaleassistant.ui.feedback.media.TempPicture;
import com.talvevo.carsaleassistant.ui.widget.DialogHelper;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.FileUtils;
import com.talvevo.carsaleassistant.utils.InputValidator;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ReleaseCarSourceActivity extends BaseActivity implements View.OnClickListener,
        ActionDialogListener {
    // title
    private LinearLayout backLayout;
    /* photo */
    private FrameLayout photoContainer;
    private LinearLayout photoPlaceholder;
    private ImageView photoView;

    /* baseInfo */
    private EditText brandEdit;
    private EditText modelEdit;
    private EditText configEdit;
    private EditText priceEdit;
    private SelView provinceSel;
    private SelView citySel;
    private SelView wearSel;
    private ImageView newImage;
    private ImageView usedImage;
    private EditText colorEdit;
    private RelativeLayout negotiableRow;
    private ImageView negotiableImage;

    /* account */
    private EditText contactEdit;
    private EditText telephoneEdit;
    private RelativeLayout contactPickRow;

    /* remark */
    private EditText remarkEdit;

    /* submit */
    TextView submitButton;

    /**
     * Guards against a second submit while one is in progress. submit() clears it before
     * validating and sets it back, together with the button's clickable state, on every path that
     * does not send.
     */
    boolean canSubmit = true;

    /**
     * Index-aligned with the names given to provinceSel, so getSelIndex on the picker points
     * straight into this list.
     */
    private ArrayList<AddressInfo> provinces = new ArrayList<AddressInfo>();
    /**
     * Replaced on every province change by loadCities, and index-aligned with citySel.
     */
    private ArrayList<AddressInfo> cities = new ArrayList<AddressInfo>();
    /**
     * Index-aligned with wearSel; submit reads the wear value from the selected entry.
     */
    private ArrayList<WearInfo> wearList = new ArrayList<WearInfo>();

    private Bitmap photo = null;
    /**
     * Decides whether the temp picture file is attached on submit. It is set only when a non-null
     * bitmap is shown and cleared by clearPhoto, while photo itself is never cleared there.
     */
    private boolean hasPhoto = false;
    private boolean negotiable = false;
    /**
     * True marks the "new" colour choice and false the "used" one. It is sent as isColorComplete.
     */
    private boolean colorComplete = true;

    /**
     * Looks up the children of the chosen province and swaps the city picker's entries. When there
     * are none, an empty name list is set, and submit's city lookup then throws into its catch.
     */
    void loadCities(int provinceIndex) {
        cities = StaticDataDao.listRegionsByParentId(provinces.get(provinceIndex).getId());

        ArrayList<String> cityNames = new ArrayList<String>();
        if (cities != null && cities.size() > 0) {
            for (AddressInfo city : cities) {
                cityNames.add(city.getName());
            }
        }

        citySel.setDataArray(cityNames);
    }

    /**
     * Reads the picked contact's name and id, then queries the phone table for that contact id.
     * When a contact has several numbers, the loop keeps only the last one. Fields are overwritten
     * only with non-null values, so existing text survives a contact with no phone.
     */
    private void loadContact(Intent data) {
        String number = null;

        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts
                    .HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER comes back as a string, and "1" means at least one phone row
            // exists.
            boolean hasPhone = hasPhoneNumber.equalsIgnoreCase("1");

            if (hasPhone) {
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone
                        .CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                        " = " + id, null, null);
                while (phones.moveToNext()) {
                    number = phones.getString(phones.getColumnIndex(ContactsContract.
                            CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }

            if (name != null)
                contactEdit.setText(name);
            if (number != null)
                telephoneEdit.setText(number);
        }
    }

    /**
     * A null bitmap changes nothing, so the placeholder stays and hasPhoto keeps its old value.
     */
    private void showPhoto(Bitmap bitmap) {
        if (bitmap != null) {
            hasPhoto = true;

            photoPlaceholder.setVisibility(View.GONE);
            photoContainer.setVisibility(View.VISIBLE);

            photoView.setImageBitmap(bitmap);
        }
    }

    private void loadPhotoFromUri(Uri uri) {
        try {
            // Resetting photo first means the finally block sees null both when loading throws and
            // when it returns null, and shows the error toast in both cases.
            photo = null;
            photo = PictureHelper.loadBitmapFromUri(context, uri);
            showPhoto(photo);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (photo == null) {
                ToastHelper.show(context, "获取图像出错，请重试！", 1000);
            }
        }
    }

    private void initViews() {
        // title
        backLayout = (LinearLayout) findViewById(R.id.llBack);
        backLayout.setOnClickListener(this);

        // photo
        photoPlaceholder = (LinearLayout) findViewById(R.id.llPhotoPlaceholder);
        photoPlaceholder.setOnClickListener(this);

        photoView = (ImageView) findViewById(R.id.imgPhoto);

        View deleteButton = findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this);

        findViewById(R.id.rlColorNew).setOnClickListener(this);
        findViewById(R.id.rlColorUsed).setOnClickListener(this);

        newImage = (ImageView) findViewById(R.id.imgColorNew);
        usedImage = (ImageView) findViewById(R.id.imgColorUsed);

        photoContainer = (FrameLayout) findViewById(R.id.flPhotoContainer);

        // baseInfo
        brandEdit = (EditText) findViewById(R.id.etBrand);
        modelEdit = (EditText) findViewById(R.id.etModel);
        configEdit = (EditText) findViewById(R.id.etPriority);
        priceEdit = (EditText) findViewById(R.id.etPrice);
        provinceSel = (SelView) findViewById(R.id.selProvince);
        provinceSel.setOnDataChangeListener(new ReleaseSelectListener(this));
        negotiableRow = (RelativeLayout) findViewById(R.id.rlNegotiable);
        negotiableRow.setOnClickListener(this);
        negotiableImage = (ImageView) findViewById(R.id.imgNegotiable);
        citySel = (SelView) findViewById(R.id.selCity);
        wearSel = (SelView) findViewById(R.id.selWear);
        colorEdit = (EditText) findViewById(R.id.etColor);

        // account
        contactEdit = (EditText) findViewById(R.id.etContact);
        telephoneEdit = (EditText) findViewById(R.id.etTelephone);

        // remark
        remarkEdit = (EditText) findViewById(R.id.etRemark);

        // submit
        submitButton = (TextView) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);

        // contact pick
        contactPickRow = (RelativeLayout) findViewById(R.id.rlContact);
        contactPickRow.setOnClickListener(this);

        loadAddressAndWear();
    }

    /**
     * Picks city entries for the first province right away, so the city picker is never empty
     * while provinces exist. The wear picker is filled only when the DAO returns entries.
     */
    private void loadAddressAndWear() {
        // address
        provinces = StaticDataDao.listProvinces();

        if (provinces != null && provinces.size() > 0) {
            ArrayList<String> provinceNames = new ArrayList<String>();
            for (AddressInfo province : provinces) {
                provinceNames.add(province.getName());
            }

            provinceSel.setDataArray(provinceNames);
            loadCities(0);
        }

        // wear
        wearList = StaticDataDao.listWears();

        if (wearList != null && wearList.size() > 0) {
            ArrayList<String> array = new ArrayList<String>();
            for (WearInfo wear : wearList) {
                array.add(wear.getName());
            }

            wearSel.setDataArray(array);
        }
    }

    private void pickContact() {
        Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts
                .CONTENT_URI);
        // Request code 1001 is matched in onActivityResult to hand the result to loadContact.
        startActivityForResult(contactIntent, 1001);
    }

    /**
     * Exactly one of the two check images is selected at a time, following colorComplete.
     */
    private void updateNewUsedImages() {
        if (colorComplete) {
            newImage.setImageResource(R.drawable.check_sel);
            usedImage.setImageResource(R.drawable.check_nor);
        } else {
            newImage.setImageResource(R.drawable.check_nor);
            usedImage.setImageResource(R.drawable.check_sel);
        }
    }

    /**
     * Flips the flag and the switch image together, so the image always matches the value sent on
     * submit.
     */
    private void toggleNegotiable() {
        negotiable = !negotiable;
        if (negotiable)
            negotiableImage.setImageResource(R.drawable.switch_on);
        else
            negotiableImage.setImageResource(R.drawable.switch_off);
    }

    /**
     * Checks brand, model and config, then price unless the price is negotiable, then contact and
     * telephone, stopping at the first missing field. Each failing check gets its own message.
     */
    final void submit() {
        if (canSubmit) {
            canSubmit = false;
            try {
                String brand = brandEdit.getText().toString().trim();
                String model = modelEdit.getText().toString().trim();
                String config = configEdit.getText().toString().trim();
                String price = priceEdit.getText().toString().trim();
                String contact = contactEdit.getText().toString().trim();
                String telephone = telephoneEdit.getText().toString().trim();

                if (InputValidator.checkRequired(this, brand, "请输入车辆品牌！") && InputValidator
                        .checkRequired(this, model, "请输入车辆型号！") && InputValidator.checkRequired
                        (this, config, "请输入车辆配置！")) {

                    // the price is only required when it is not negotiable
                    if (negotiable || InputValidator.checkRequired(this, price, "请输入车辆价格！")) {
                        if (InputValidator.checkRequired(this, contact, "请输入联系人！") &&
                                InputValidator.checkRequired(this, telephone, "请输入联系电话！")) {
                            // The three lookups index the lists by picker selection. An empty list
                            // or an out-of-range index throws, and the outer catch re-enables
                            // submitting and shows a toast.
                            int wearPercent = wearList.get(wearSel.getSelIndex()).getValue();
                            String color = colorEdit.getText().toString().trim();
                            String cityCode = cities.get(citySel.getSelIndex()).getCode();
                            String provinceCode = provinces.get(provinceSel.getSelIndex())
                                    .getCode();

                            CarSourceInfo carSourceInfo = new CarSourceInfo();
                            carSourceInfo.setBrand(brand);
                            carSourceInfo.setModel(model);
                            carSourceInfo.setConfig(config);
                            carSourceInfo.setIsNegotiable(negotiable);
                            carSourceInfo.setIsNew(false);

                            // isNew is true only when the wear value is exactly 10; it starts as
                            // false for every other value.
                            if (wearPercent == 10)
                                carSourceInfo.setIsNew(true);

                            carSourceInfo.setNewPercent(wearPercent);
                            carSourceInfo.setColor(color);
                            carSourceInfo.setIsColorComplete(colorComplete);
                            // An empty price, which is allowed when negotiable, leaves the price
                            // unset. A non-numeric price throws NumberFormatException into the
                            // outer catch.
                            if (!TextUtils.isEmpty(price))
                                carSourceInfo.setPrice(Float.parseFloat(price));
                            carSourceInfo.setCityCode(cityCode);
                            carSourceInfo.setProvinceCode(provinceCode);
                            carSourceInfo.setContact(contact);
                            carSourceInfo.setTelephone(telephone);
                            carSourceInfo.setRemark(remarkEdit.getText().toString());

                            // Only fields marked with Gson's @Expose are written, so other
                            // CarSourceInfo fields never reach the request.
                            String carSourceJson = new GsonBuilder()
                                    .excludeFieldsWithoutExposeAnnotation().create().
                                            toJson(carSourceInfo);

                            RequestParams params = new RequestParams();
                            params.put("userId", UserSession.getUserId());
                            params.put("carSource", carSourceJson);

                            // The file sent is whatever sits at TempPicture.tempPicturePath,
                            // whether the shown photo came from the camera or the gallery.
                            if (hasPhoto) {
                                try {
                                    File tempImage = new File(TempPicture.tempPicturePath);
                                    params.put("file", tempImage, "multipart/form-data");
                                } catch (FileNotFoundException e) {
                                    submitButton.setClickable(true);
                                    canSubmit = true;
                                    e.printStackTrace();
                                    // Nothing is sent without the chosen photo.
                                    ToastHelper.show(context, "获取图像出错，请重试！", 1000);
                                    return;
                                }
                            }


                            // Once the request is sent, submit leaves canSubmit false and the
                            // button unclickable, so no second send can start from here.
                            ManagerRegistry.getInstance().getNetworkManager().requestWithTimeout(
                                    ApiUrls.godUrl + "carsource/ca/add?", params,
                                    new ReleaseResultCallback(this), 20000);
                        } else {
                            submitButton.setClickable(true);
                            canSubmit = true;
                        }
                    } else {
                        submitButton.setClickable(true);
                        canSubmit = true;
                    }
                } else {
                    submitButton.setClickable(true);
                    canSubmit = true;
                }
            } catch (Exception e) {
                submitButton.setClickable(true);
                canSubmit = true;
                ToastHelper.show(context, "请完善您输入的信息！", 1000);
            }
        }
    }

    /**
     * Only hides the preview and clears hasPhoto. The bitmap and the temp file stay, but the file
     * is no longer attached on submit.
     */
    private void clearPhoto() {
        hasPhoto = false;
        photoPlaceholder.setVisibility(View.VISIBLE);
        photoContainer.setVisibility(View.GONE);
    }

    private ActionDialog photoDialog;

    /**
     * The dialog is built once and reused; this activity receives its camera and gallery choices.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new ActionDialog(context);
            photoDialog.setListener(this);
        }

        photoDialog.show();
    }

    /**
     * The camera writes to the temp path given in onCameraSelected. If no file is there, for
     * example because the capture was abandoned, an error toast is shown instead.
     */
    private void loadPhotoFromCamera() {
        if (!FileUtils.existsPath(TempPicture.tempPicturePath)) {
            ToastHelper.show(context, "获取图像出错，请重试！", 1000);
        } else {
            photo = PictureHelper.loadCapturedPhoto();
            showPhoto(photo);
        }
    }

    @Override
    public void onCreatePage(Bundle bundle) {
        setContentView(R.layout.release_carsource_activity);
        initViews();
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
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        // Results other than RESULT_OK are ignored, so a cancelled pick leaves the form unchanged.
        // 200 and 201 handle the gallery and camera, and 1001 handles the contact chosen in
        // pickContact.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picture from the gallery
                case 200:
                    if (returnIntent != null)
                        loadPhotoFromUri(returnIntent.getData());
                    break;
                // picture from the camera
                case 201:
                    loadPhotoFromCamera();
                    break;
                // picked contact
                case 1001:
                    if (resultCode == Activity.RESULT_OK) {
                        loadContact(returnIntent);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCameraSelected() {
        // Passing the same temp path lets loadPhotoFromCamera check for the file and read it back.
        PictureHelper.openCamera(this, TempPicture.tempPicturePath);
    }

    @Override
    public void onGallerySelected() {
        PictureHelper.openGallery(this);
    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPhotoPlaceholder:
                showPhotoDialog();
                break;
            case R.id.btnDelete:
                clearPhoto();
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.rlContact:
                pickContact();
                break;
            case R.id.btnSubmit:
                // The button is disabled before the dialog opens. enableTask is both one dialog
                // button's action and the cancel listener, so backing out of the dialog runs the
                // same task as that button.
                submitButton.setClickable(false);
                ReleaseEnableTask enableTask = new ReleaseEnableTask(this);
                ReleaseRefreshTask refreshTask = new ReleaseRefreshTask(this);
                DialogHelper.showDialog(context, "提示", "取消", "确认", "是否发布该车源？", enableTask,
                        refreshTask).setOnCancelListener(enableTask);
                break;
            case R.id.rlColorNew:
                // Acts only on an actual change, so tapping the selected option again does
                // nothing.
                if (!colorComplete) {
                    colorComplete = true;
                    updateNewUsedImages();
                }
                break;
            case R.id.rlColorUsed:
                // Same guard for the "used" option: only a change from complete updates the flag
                // and the images.
                if (colorComplete) {
                    colorComplete = false;
                    updateNewUsedImages();
                }
                break;
            case R.id.rlNegotiable:
                toggleNegotiable();
                break;
        }
    }
}
