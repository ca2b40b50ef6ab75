/*
 * Holds one page of products as a list of ListBean entries read through getters only.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of mall products.
 */
public class HomeBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, or null if the data had none.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One mall product; passed to the detail and order screens as an Intent extra, hence
     * Serializable.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String title;
        private String imgUrl;
        /**
         * price and assetExpense are doubles and integralExpense an int; each reads zero when
         * omitted, which cannot be told apart from a real zero cost.
         */
        private double price;
        private int integralExpense;
        private double assetExpense;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getIntegralExpense() {
            return integralExpense;
        }

        public double getAssetExpense() {
            return assetExpense;
        }
    }
}
