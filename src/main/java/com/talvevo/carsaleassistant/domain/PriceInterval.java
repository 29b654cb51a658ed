/*
 * Named price range with int bounds that read 0 until set; the setters accept any pair, including
 * a low bound above the high one.
 */
package com.talvevo.carsaleassistant.domain;

/**
 * 价格区间定制类
 *
 */
public class PriceInterval {
    private String name;
    /**
     * Field, getter and setter all use the name lowPrica, so field-based JSON mapping such as Gson
     * expects that exact key.
     */
    private int lowPrica;
    private int highPrice;

    /**
     * 获取HighPrice
     *
     */
    public int getHighPrice() {
        return highPrice;
    }

    /**
     * 获取LowPrica
     *
     */
    public int getLowPrica() {
        return lowPrica;
    }

    /**
     * 获取Name
     *
     */
    public String getName() {
        return name;
    }

    /**
     * 设置HighPrice
     *
     */
    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    /**
     * 设置LowPrica
     *
     */
    public void setLowPrica(int lowPrica) {
        this.lowPrica = lowPrica;
    }

    /**
     * 设置Name
     *
     */
    public void setName(String name) {
        this.name = name;
    }

}
