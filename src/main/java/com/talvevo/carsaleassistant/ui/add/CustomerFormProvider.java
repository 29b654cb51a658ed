/*
 * Lets a host check a customer form and read it as JSON.
 */
package com.talvevo.carsaleassistant.ui.add;

public interface CustomerFormProvider {

	public String getCustomerJson();

	public boolean isFormValid();

}
