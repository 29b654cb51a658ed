package com.talvevo.carsaleassistant.domain.user;

public class CommonAdminEx {

    private int carBrandId;
    private String carBrandName;
    private String city;
    private String companyAddr;
    private String companyName;
    private String companyNameAbbr;
    private String contact;
    private String fax;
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

    public void setCarBrandId(int p) {
        carBrandId = p;
    }

    public void setCarBrandName(String p) {
        carBrandName = p;
    }

    public void setCity(String p) {
        city = p;
    }

    public void setCompanyAddr(String p) {
        companyAddr = p;
    }

    public void setCompanyName(String p) {
        companyName = p;
    }

    public void setCompanyNameAbbr(String p) {
        companyNameAbbr = p;
    }

    public void setContact(String p) {
        contact = p;
    }

    public void setFax(String p) {
        fax = p;
    }

    public void setId(String p) {
        id = p;
    }

    public void setProvince(String p) {
        province = p;
    }

    public void setTelephone(String p) {
        telephone = p;
    }

}
