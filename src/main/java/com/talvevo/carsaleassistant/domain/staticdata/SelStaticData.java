/*
 * Bundles every lookup list the app reads from the static data reply: car brands, models, configs
 * and colours, customer and follow-up categories, payment methods, failure reasons and purchase
 * purposes. StaticDataCallback builds it with Gson from the whole reply and stores it in
 * UserSession, so later screens read these lists without asking the server again. Gson matches
 * JSON keys to the field names, not to the accessor names. Getters hand back the live lists, so a
 * caller that edits one changes the shared copy.
 */
package com.talvevo.carsaleassistant.domain.staticdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelStaticData implements Serializable{

	/**
	 * Every list starts empty, and Gson keeps that empty list when a key is missing from the
	 * reply, so a missing key gives an empty list rather than null.
	 */
	private List<CarBrand> carBrands = new ArrayList<CarBrand>();
    private List<CarConfig> carConfigs = new ArrayList<CarConfig>();
    private List<CarModel> carModels = new ArrayList<CarModel>();
    private List<CarColor> carColors = new ArrayList<CarColor>();

    private List<CustomerChannel> customerChannels = new ArrayList<CustomerChannel>();
    private List<CustomerType> customerTypes = new ArrayList<CustomerType>();
    private List<CustomerVocation> customerVocations = new ArrayList<CustomerVocation>();
    private List<FollowUpDegree> followUpDegrees = new ArrayList<FollowUpDegree>();
    private List<FollowUpManner> followUpManners = new ArrayList<FollowUpManner>();
    private List<IntentionedCustomerLevel> intentionedCustomerLevels = new ArrayList<IntentionedCustomerLevel>();

    private List<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
    private List<FailedReason> failedReasons = new ArrayList<FailedReason>();
    /**
     * Filled from the JSON key buyCarPurposes, although its accessors are named getBuyCarPurpose
     * and setBuyCarPurpose.
     */
    private List<BuyCarPurpose> buyCarPurposes=new ArrayList<BuyCarPurpose>() ;
   


    public List<BuyCarPurpose> getBuyCarPurpose() {
		return buyCarPurposes;
	}

	public List<CarBrand> getCarBrands() {
		return carBrands;
	}

	public List<CarColor> getCarColors() {
		return carColors;
	}

	public List<CarConfig> getCarConfigs() {
		return carConfigs;
	}

	public List<CarModel> getCarModels() {
		return carModels;
	}

	public List<CustomerChannel> getCustomerChannels() {
		return customerChannels;
	}

	public List<CustomerType> getCustomerTypes() {
		return customerTypes;
	}

	public List<CustomerVocation> getCustomerVocations() {
		return customerVocations;
	}

	/**
	 * getFailedReason and getFailedReasons return the same list, and both setters replace that one
	 * field, so either name may be used.
	 */
	public List<FailedReason> getFailedReason() {
		return failedReasons;
	}

	public List<FailedReason> getFailedReasons() {
		return failedReasons;
	}

	public List<FollowUpDegree> getFollowUpDegrees() {
		return followUpDegrees;
	}

	public List<FollowUpManner> getFollowUpManners() {
		return followUpManners;
	}

	public List<IntentionedCustomerLevel> getIntentionedCustomerLevels() {
		return intentionedCustomerLevels;
	}

	public List<PaymentMethod> getPaymentMethods() {
		return paymentMethods;
	}

	public void setBuyCarPurpose(List<BuyCarPurpose> buyCarPurposes) {
		this.buyCarPurposes = buyCarPurposes;
	}

	/**
	 * Setters store the caller's list itself, so later changes to that list show up here.
	 */
	public void setCarBrands(List<CarBrand> carBrands) {
		this.carBrands = carBrands;
	}

	public void setCarColors(List<CarColor> carColors) {
		this.carColors = carColors;
	}

	public void setCarConfigs(List<CarConfig> carConfigs) {
		this.carConfigs = carConfigs;
	}

	public void setCarModels(List<CarModel> carModels) {
		this.carModels = carModels;
	}

	public void setCustomerChannels(List<CustomerChannel> customerChannels) {
		this.customerChannels = customerChannels;
	}

	public void setCustomerTypes(List<CustomerType> customerTypes) {
		this.customerTypes = customerTypes;
	}

	public void setCustomerVocations(List<CustomerVocation> customerVocations) {
		this.customerVocations = customerVocations;
	}

	public void setFailedReason(List<FailedReason> failedReasons) {
		this.failedReasons = failedReasons;
	}

	public void setFailedReasons(List<FailedReason> failedReasons) {
		this.failedReasons = failedReasons;
	}

	public void setFollowUpDegrees(List<FollowUpDegree> followUpDegrees) {
		this.followUpDegrees = followUpDegrees;
	}

	public void setFollowUpManners(List<FollowUpManner> followUpManners) {
		this.followUpManners = followUpManners;
	}

	public void setIntentionedCustomerLevels(List<IntentionedCustomerLevel> intentionedCustomerLevels) {
		this.intentionedCustomerLevels = intentionedCustomerLevels;
	}

	public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
		this.paymentMethods = paymentMethods;
	}

}
