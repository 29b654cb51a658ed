package com.talvevo.carsaleassistant.domain.user;

/**
 * 销售顾问的扩展信息
 */
public class CAEx {
}
