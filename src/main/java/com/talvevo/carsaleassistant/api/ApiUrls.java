/*
 * Holds the server base addresses and builds each endpoint URL by joining the static baseUrl with
 * a fixed path at call time, so reassigning baseUrl redirects all later calls. The templates come
 * in three shapes. Some end in "?" for callers that append their own parameters. Some contain %s
 * placeholders meant for String.format, filled in the order listed. The rest have neither. No
 * method here encodes values.
 */
package com.talvevo.carsaleassistant.api;

/**
 * API规划
 *
 */
public class ApiUrls {

    //服务器地址
    public static String baseUrl = "";

    //god服务器地址 (厂商编号查询、图片、反馈、车源); the start command and the tests point it elsewhere
    public static String godUrl = System.getProperty("god.url", "http://203.0.113.10:8080/god/");

    //查询订单列表
    public static String queryOrderUrl() {
        return baseUrl + "/ca/query/order?";
    }

    //从服务器取所有待跟进信息
    public static String queryNeedFollowUpCustomerUrl() {
        return baseUrl + "/ca/query/needfollowup/customer?";
    }

    //查询库存
    public static String queryStocksUrl() {
        return baseUrl + "/ca/query/stocks?";
    }

    // 查询库存组

    public static String queryStockGroupUrl() {
        return baseUrl + "/ca/query/stock/group?";
    }

    //添加意向客户信息
    public static String addIntentionedCustomerUrl() {
        return baseUrl + "/ca/add/customer/intentioned?";
    }

    //修改意向客户
    public static String modifyIntentionedCustomerUrl() {
        // String.format fills caId first, then the intentionedCustomer value; the template adds no
        // encoding, so both values go into the query as given.
        return baseUrl + "/ca/modify/intentionedCustomer?caId=%s&intentionedCustomer=%s";
    }

    //获取所有静态数据
    public static String getAllStaticDataUrl() {
        // There is no trailing "?", so any parameter added here must bring its own "?" separator.
        return baseUrl + "/ca/get/all/staticdata";
    }

    // 取所有车辆信息
    public static String getAllCarsUrl() {
        return baseUrl + "/ca/get/all/cars?";
    }

    //获取服务器意向客户
    public static String queryIntentionedCustomerUrl() {
        return baseUrl + "/ca/query/customer/intentioned?";
    }

    public static String customerFollowUpUrl() {
        // Formatting with fewer than two arguments makes String.format throw
        // MissingFormatArgumentException.
        return baseUrl + "/ca/customer/followup?caId=%s&followUpRecord=%s";
    }

    public static String queryFollowUpUrl() {
        return baseUrl + "/ca/followup/query?customerId=%s";
    }

    public static String queryIntentionedCustomerCarUrl() {
        return baseUrl + "/ca/query/customercar/intentioned?customerId=%s";
    }

    public static String addIntentionedCustomerCarUrl() {
        return baseUrl + "/ca/add/customercar/intentioned?intentionedCustomerCar=%s";
    }

    public static String modifyIntentionedCustomerCarUrl() {
        return baseUrl + "/ca/modify/intentionedCustomerCar?intentionedCustomerCar=%s";
    }

    public static String queryHoldedCustomerUrl() {
        // The holded customer-car lookup takes one placeholder, the customer id, the same as the
        // intentioned and failed variants.
        return baseUrl + "/ca/query/customer/holded?";
    }

    //修改暂缓客户
    public static String modifyHoldedCustomerUrl() {
        return baseUrl + "/ca/modify/holdedCustomer?caId=%s&holdedCustomer=%s";
    }

    //查询暂缓客户意向车辆
    public static String queryHoldedCustomerCarUrl() {
        return baseUrl + "/ca/query/customercar/holded?customerId=%s";
    }

    //添加暂缓客户意向车辆
    public static String addHoldedCustomerCarUrl() {
        return baseUrl + "/ca/add/customercar/holded?holdedCustomerCar=%s";
    }

    //修改暂缓客户意向车辆
    public static String modifyHoldedCustomerCarUrl() {
        return baseUrl + "/ca/modify/holdedCustomerCar?holdedCustomerCar=%s";
    }

    // 添加暂缓客户
    public static String addHoldedCustomerUrl(){
        // Three placeholders, filled in order: caId, holdedCustomer, holdedCustomerCar;
        // addFailedCustomerUrl has the same shape.
        return baseUrl + "/ca/add/customer/holded?caId=%s&holdedCustomer=%s&holdedCustomerCar=%s";
    }

    //从服务器取流失客户
    public static String queryFailedCustomerUrl() {
        return baseUrl + "/ca/query/customer/failed?";
    }

    //查询流失客户意向车辆
    public static String queryFailedCustomerCarUrl() {
        return baseUrl + "/ca/query/customercar/failed?customerId=%s";
    }

    //登陆
    public static String loginByPhoneUrl() {
        // UrlBuilder.buildLoginUrl appends "&name=value" pairs here, giving
        // "...phone?&userIdentification=u1&passwordMd5=p".
        return baseUrl + "/common/login/phone?";
    }

    //添加流失客户
    public static String addFailedCustomerUrl() {
        return baseUrl + "/ca/add/customer/failed?caId=%s&failedCustomer=%s&failedCustomerCar=%s";
    }

    // 修改流失客户
    public static String modifyFailedCustomerUrl(){
        return baseUrl + "/ca/modify/failedCustomer?caId=%s&failedCustomer=%s";
    }

    //添加流失客户意向车辆
    public static String addFailedCustomerCarUrl() {
        return baseUrl + "/ca/add/customercar/failed?failedCustomerCar=%s";
    }

    public static String modifyFailedCustomerCarUrl() {
        return baseUrl + "/ca/modify/failedCustomerCar?failedCustomerCar=%s";
    }

    // 通知接口
    public static String queryNoticeUrl() {
        return baseUrl + "/ca/notice/query?";
    }

    public static String queryMonthTaskUrl() {
        // Five placeholders in order: caId, beginTime, endTime, pageIndex, pageSize. For example,
        // format(url, "c1", 0, 100, 1, 20) ends in
        // "caId=c1&beginTime=0&endTime=100&pageIndex=1&pageSize=20".
        return baseUrl + "/ca/camonthtask/query?caId=%s&beginTime=%s&endTime=%s&pageIndex=%s&pageSize=%s";
    }

    public static String sendMailUrl() {
        // UrlBuilder.buildSendMailUrl reads this and appends "&userIdentification=..." after the
        // "?".
        return baseUrl + "/common/sendmail?";
    }

}
