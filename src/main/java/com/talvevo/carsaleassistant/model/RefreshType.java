/*
 * Enum of the three list refresh modes, with ordinals in the order Header, Normal, Footer.
 */
package com.talvevo.carsaleassistant.model;

/**
 * 列表刷新方式：Normal 首次加载，Header 下拉刷新，Footer 上拉加载更多。
 */
public enum RefreshType {
	Header,
	Normal,
	Footer
}
