/*
 * Read-only holder for one page of addresses. Fields have getters but no setters, so they are set
 * only by whatever parses the reply.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of address/getAddressList: one page of shipping addresses.
 */
public class AddressListEntity {

    /**
     * Null if never filled, so callers should check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String area;
        private String city;
        /**
         * Kept as an int, not a boolean, so callers compare it as a number.
         */
        private int defaultFlag;
        private String detailAddress;
        /**
         * Ids and phone numbers are Strings, so leading zeros and long values are kept as
         * received.
         */
        private String id;
        private String name;
        private String phone;
        private String province;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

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
    }
}
