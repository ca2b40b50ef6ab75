/*
 * A default address: recipient name and phone, then province, city, area and detail lines, all
 * Strings read through getters and null when unset.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * msg of address/getDefaultAddress.
 */
public class SelectAddEntity {

    private String area;
    private String city;
    private String detailAddress;
    private String name;
    private String phone;
    private String province;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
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
}
