/*
 * Carries one identity-verification record: the holder's document name and number, front and back
 * images, expiry, check status as a number and as text, apply and check times, checker and remark.
 * Every field is a plain value with a matching getter and setter and no validation. Several fields
 * are typed Object, so they hold whatever value was put in without conversion; when filled by
 * Gson, a JSON number there becomes a Double and a JSON object a map.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * 实名认证
 * 包含实名认证之后
 * 返回的的实名企业认证
 */
public class CertifitionCheckEntity {


    /**
     * id : string
     * memberId : string
     * identityName : string
     * identityCode : string
     * identityImgPath1 : string
     * identityImgPath2 : string
     * identityDeadline : string
     * legalFlag : 0
     * legalFlagCn : string
     * checkMan : string
     * remark : string
     */

    private String id;  //用户,支援者id
    private Object memberId; //会员ID
    private String identityName;//证件名称
    private String identityCode;//证件号码
    private Object identityImgPath1;//正面照
    private Object identityImgPath2;//反面照
    private Object identityDeadline;//证件有限期
    /**
     * Stays 0 when never set, the primitive default, so an unset status reads the same as a status
     * of 0.
     */
    private int legalFlag; //检查状态
    private Object legalFlagCn;//检查状态
    private String applyTime;//申请时间
    private Object checkTime;//检查时间
    private Object checkMan;//检查
    private Object remark;//备注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Callers get an Object and must check its runtime type before use.
     */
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

    public int getLegalFlag() {
        return legalFlag;
    }

    public void setLegalFlag(int legalFlag) {
        this.legalFlag = legalFlag;
    }

    /**
     * Holds text for the numeric flag but is typed Object here, so it needs a cast or toString()
     * after a null check.
     */
    public Object getLegalFlagCn() {
        return legalFlagCn;
    }

    public void setLegalFlagCn(Object legalFlagCn) {
        this.legalFlagCn = legalFlagCn;
    }

    /**
     * The apply time is typed String, unlike checkTime, so callers can use it as text directly.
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

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
