/*
 * Sets up app-wide paths, the registry, the static database, the image cache and push messaging
 * once when the process starts.
 */
package com.talvevo.carsaleassistant.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.talvevo.carsaleassistant.a.StaticDataDao;
import com.talvevo.carsaleassistant.utils.ImageLoaderUtils;

public class ThisApplication extends Application {

	/* 应用的全局入口，可以用来存储APP相关的全局性的东西 */

	private void initComponents() {
		// Paths come first, because the database directory and the image cache path below are
		// derived from appDataDir.
		AppEnvironment.initPaths(this);// 初始化目录结构
		// This is set before anything asks the registry for the DB manager, which is built with
		// this application.
		ManagerRegistry.getInstance().setApplication(this);
		StaticDataDao.initDatabase(this, AppEnvironment.getDbDir());
		initImageCache();
		JPushInterface.init(this);
	}
	
	private void initImageCache(){
		//获取到缓存的目录地址   
        String imagePath = AppEnvironment.appDataDir+"/imageloader/Cache";   
        ImageLoaderUtils.initImageLoader(this,imagePath);
	}

	// 当程序启动时调用，完成程序启动时的初始化工作
	@Override
	public void onCreate() {
		super.onCreate();
		initComponents();
	}
}
