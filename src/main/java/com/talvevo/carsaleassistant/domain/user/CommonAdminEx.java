/*
 * Holds the company profile of an admin account: company name and abbreviation, address, province
 * and city, contact, telephone and fax, plus the id and name of one car brand. It is a plain bean
 * with no checks, so every String may be null and carBrandId reads 0 until set.
 */
package com.talvevo.carsaleassistant.domain.user;

public class CommonAdminEx {

    private int carBrandId;
    /**
     * Stored beside carBrandId with no check that the name matches that id.
     */
    private String carBrandName;
    private String city;
    private String companyAddr;
    private String companyName;
    private String companyNameAbbr;
    private String contact;
    private String fax;
    /**
     * The id is a String, the same type as CarColor.commonAdminId, while the brand id beside it is
     * an int.
     */
    private String id;
    private String province;
    private String telephone;
    

    public int getCarBrandId() {
        return carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameAbbr() {
        return companyNameAbbr;
    }

    public String getContact() {
        return contact;
    }

    public String getFax() {
        return fax;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNameAbbr(String companyNameAbbr) {
        this.companyNameAbbr = companyNameAbbr;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
