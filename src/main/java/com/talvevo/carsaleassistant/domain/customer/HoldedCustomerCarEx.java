/*
 * Holds the deal details of a car for a held customer: user and phone, delivery and licence
 * registration times, licence number, payment method and purpose each as id plus name, a
 * transaction price, the stock it draws on and a put-car flag. It is a passive bean: each setter
 * writes one field and no method reads any other field.
 */
package com.talvevo.carsaleassistant.domain.customer;

import com.talvevo.carsaleassistant.domain.Stock;

import java.io.Serializable;

public class HoldedCustomerCarEx implements Serializable {
    private String carUser;
    private String carUserPhone;
    /**
     * deliveryTime and licenseRegistrationTime are primitive longs that read 0 until set, and no
     * unit is fixed here.
     */
    private long deliveryTime;
    private String id;
    private String licenseNumber;
    private long licenseRegistrationTime;
    private int paymentMethodId;
    private String paymentMethodName;
    private int purposeId;
    private String purposeName;
    /**
     * stock and stockId are set independently: setStock does not update stockId, so code that
     * reads stockId after assigning only a Stock gets the old value or null. Java serialization
     * also needs Stock to be serializable whenever stock is non-null.
     */
    private Stock stock;
    private String stockId;
    private float transactionPrice;
    private boolean isPutCar;

    /**
     * A new instance starts with isPutCar false, which the field default would also give.
     */
    public HoldedCustomerCarEx() {
        isPutCar = false;
    }

    public String getCarUser() {
        return carUser;
    }

    public String getCarUserPhone() {
        return carUserPhone;
    }
    public long getDeliveryTime() {
        return deliveryTime;
    }

    public String getId() {
        return id;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public long getLicenseRegistrationTime() {
        return licenseRegistrationTime;
    }


    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public void setCarUserPhone(String carUserPhone) {
        this.carUserPhone = carUserPhone;
    }

    /**
     * The accessors are isPutCar() and setPutCar() for a field called isPutCar, so JavaBeans
     * introspection exposes the property as putCar, not isPutCar.
     */
    public boolean isPutCar() {
        return isPutCar;
    }

    public void setPutCar(boolean isPutCar) {
        this.isPutCar = isPutCar;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setLicenseRegistrationTime(long licenseRegistrationTime) {
        this.licenseRegistrationTime = licenseRegistrationTime;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public Stock getStock() {
        return stock;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public float getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(float transactionPrice) {
        this.transactionPrice = transactionPrice;
    }
}
