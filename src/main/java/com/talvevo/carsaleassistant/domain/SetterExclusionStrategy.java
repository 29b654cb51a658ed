/*
 * Gson exclusion strategy that skips any field whose name ends with one of the given strings, and
 * never skips a whole class.
 */
package com.talvevo.carsaleassistant.domain;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.List;

/**
 * 配置字段选择器
 *
 */
public class SetterExclusionStrategy implements ExclusionStrategy {

    private List<String> mFields;

    public SetterExclusionStrategy(List<String> fields) {
        mFields = fields;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        for (String field : mFields) {
            // This is a suffix match, not equality: with ["Id"], both caId and customerId are
            // skipped.
            if (f.getName().endsWith(field)) {
                return true;
            }
        }
        return false;
    }

}
