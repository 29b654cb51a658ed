/*
 * Reports either the loaded list of AppImage items or a failure message.
 */
package com.talvevo.carsaleassistant.api;

import com.talvevo.carsaleassistant.ui.main.homepage.AppImage;

import java.util.List;

/**
 * 静态ui图标回调接口
 *
 */
public interface AppImageCallback {
    public void onSuccess(List<AppImage> appImageList);

    public void onFailed(String errorMessage);
}
