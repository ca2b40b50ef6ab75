/*
 * Holds the same identity-verification fields as the check record, with one difference in types:
 * the status text legalFlagCn is a String here, so it can be used directly. memberId, the two
 * image paths, the deadline, check time, checker and remark stay Object. Each field has a plain
 * getter and setter without checks, and the numeric status legalFlag defaults to 0 when not set.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * 实名认证
 * 包含实名认证之后
 * 返回的的实名企业认证
 */
public class CertifitiontoIdentityInfoEntity {

    private String id;
    private Object memberId;
    private String identityName;
    private String identityCode;
    private Object identityImgPath1;
    private Object identityImgPath2;
    private Object identityDeadline;
    private int legalFlag;
    private String legalFlagCn;
    private String applyTime;
    private Object checkTime;
    private Object checkMan;
    private Object remark;//备注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getMemberId() {
        return memberId;
    }

    public void setMemberId(Object memberId) {
        this.memberId = memberId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    /**
     * Image path values come back as Object; convert them with toString() only after a null check,
     * since unset fields are null.
     */
    public Object getIdentityImgPath1() {
        return identityImgPath1;
    }

    public void setIdentityImgPath1(Object identityImgPath1) {
        this.identityImgPath1 = identityImgPath1;
    }

    public Object getIdentityImgPath2() {
        return identityImgPath2;
    }

    public void setIdentityImgPath2(Object identityImgPath2) {
        this.identityImgPath2 = identityImgPath2;
    }

    public Object getIdentityDeadline() {
        return identityDeadline;
    }

    public void setIdentityDeadline(Object identityDeadline) {
        this.identityDeadline = identityDeadline;
    }

    /**
     * Returns 0 both for a record set to 0 and for one never set.
     */
    public int getLegalFlag() {
        return legalFlag;
    }

    public void setLegalFlag(int legalFlag) {
        this.legalFlag = legalFlag;
    }

    public String getLegalFlagCn() {
        return legalFlagCn;
    }

    public void setLegalFlagCn(String legalFlagCn) {
        this.legalFlagCn = legalFlagCn;
    }

    /**
     * The apply time is plain text; no date parsing happens here.
     */
    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public Object getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Object checkTime) {
        this.checkTime = checkTime;
    }

    public Object getCheckMan() {
        return checkMan;
    }

    public void setCheckMan(Object checkMan) {
        this.checkMan = checkMan;
    }

    /**
     * The remark is an Object like the other optional fields, so read it with a type check.
     */
    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
