/*
 * Invite summary with a total trade string and an invite count at the top, and the invitee rows
 * nested one level deeper under view. Reaching a row takes getView().getList(), and either step
 * can return null when that part was never set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

import java.util.List;

/**
 * msg of invite/getIviteRecordList.
 */
public class MyInviteEntity {

    private String alltotalTrade;
    /**
     * int, so 0 when unset rather than null.
     */
    private int inviteCount;
    private ViewBean view;

    public String getAlltotalTrade() {
        return alltotalTrade;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public ViewBean getView() {
        return view;
    }

    public static class ViewBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One invitee: name, registration date and total invested, all Strings.
         */
        public static class ListBean {

            private String name;
            private String registDate;
            private String totalInvest;

            public String getName() {
                return name;
            }

            public String getRegistDate() {
                return registDate;
            }

            public String getTotalInvest() {
                return totalInvest;
            }
        }
    }
}
