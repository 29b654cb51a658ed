package com.talvevo.carsaleassistant.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment的生命周期
 */
public interface FragmentPage {

    /**
     * 页面被显示
     */
    public abstract void onPageResume();

    /**
     * 页面被隐藏
     */
    public abstract void onPagePause();

    /**
     * 初始化数据
     */
    public abstract void initPage(Bundle savedInstanceState);

    /**
     * 创建内容视图
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 获取内容视图
     *
     * @return 内容视图
     */
    public abstract View getContentView();

    /**
     * 页面被销毁
     */
    public abstract void onPageDestroy();
}
