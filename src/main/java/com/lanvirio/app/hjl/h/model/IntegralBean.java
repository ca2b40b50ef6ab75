package com.lanvirio.app.hjl.h.model;

import java.util.List;

/**
 * One page of the member's integral records; size is the number of items on the page.
 */
public class IntegralBean {

    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One integral record; integralType "expense" marks a deduction.
     */
    public static class ListBean {

        private String createTime;
        private int integralNum;
        private String integralType;
        private String remark;

        public String getCreateTime() {
            return createTime;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public String getIntegralType() {
            return integralType;
        }

        public String getRemark() {
            return remark;
        }
    }
}
