/*
 * Builds GET URLs by appending "&name=value" pairs to ApiUrls templates that end in "?". Any pair
 * whose name or value is null or empty is dropped, and values are added without URL encoding.
 */
package com.talvevo.carsaleassistant.api;

import android.text.TextUtils;

/**
 * URL构造者
 *
 */
public class UrlBuilder {

    public static String buildSendMailUrl(String userIdentification) {
        String baseUrl = ApiUrls.sendMailUrl();
        // With "u1" the result ends in "sendmail?&userIdentification=u1".
        baseUrl += appendParam("userIdentification", userIdentification);
        return baseUrl;
    }

    private static String appendParam(String name, String value) {
        String paramPair = "";
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            paramPair += "&";
            paramPair += name;
            paramPair += "=";
            paramPair += value;
        }
        return paramPair;
    }

    /**
     * A null or empty alias leaves the alias parameter out entirely.
     */
    public static String buildLoginUrl(String userIdentification, String password, String alias) {
        String baseUrl = ApiUrls.loginByPhoneUrl();
        baseUrl += appendParam("userIdentification", userIdentification);
        // The password value goes out under passwordMd5 exactly as passed; no hashing happens
        // here.
        baseUrl += appendParam("passwordMd5", password);
        baseUrl += appendParam("alias", alias);
        return baseUrl;
    }

}
