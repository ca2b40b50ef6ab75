/*
 * Wraps a single string value with a constructor, accessors and a toString; because the only
 * constructor takes that value, the class has no no-argument constructor.
 */
package com.lanvirio.app.hjl.h.model;

import java.io.Serializable;

public class ExpressNoBean implements Serializable{
    private String expressNo;

    public ExpressNoBean(String expressNo) {
        this.expressNo = expressNo;
    }

    @Override
    public String toString() {
        return "ExpressNoBean{" +
                "expressNo=" + expressNo +
                '}';
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
