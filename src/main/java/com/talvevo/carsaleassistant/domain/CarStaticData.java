package com.talvevo.carsaleassistant.domain;

/**
 * 静态数据源
 *
 */
public class CarStaticData {
}
