package com.talvevo.carsaleassistant.ui.widget;

/**
 * 数据改变监听器
 */
public interface OnDataChangeListener {

	/**
	 * @param index 数据索引
	 * @param data 数据内容
	 */
	public void onDataChanged(int index, String data);
}
