/*
 * Carries one address, split into province, city, area and detail parts plus contact name and
 * phone, read only through getters.
 */
package com.lanvirio.app.hjl.h.model;

/**
 * A delivery address (the member's default one).
 */
public class AdressBean {

    /**
     * Each field stays null when the data lacks it, as there are no setters.
     */
    private String id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String detailAddress;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
