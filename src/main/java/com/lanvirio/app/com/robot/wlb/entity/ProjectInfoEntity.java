/*
 * Holds one supported-project record for the home page: display flags stored as 1 or 0 ints,
 * counts, the fundraising target and retail price as doubles, and text for ids, names, intro,
 * reward, images, organizer links, issue name, city and creation time. Every field has a plain
 * getter and setter with no range or format check, so flags outside 1 and 0 or negative prices
 * pass through unchanged. Unset int and double fields read as 0, and unset text as null.
 */
package com.lanvirio.app.com.robot.wlb.entity;

/**
 * 支援项目信息实体类 --主页
 */
public class ProjectInfoEntity {

    /**
     * list_show_flag : 0
     * topFlag : 0
     * assetBackFlag : 0
     * onceExpense : 0
     * totalParticipant : 0
     * raiseMoney : 0
     * price : 0
     * id : string
     * categoryId : string
     * code : string
     * name : string
     * activityTitle : string
     * title : string
     * organizerAppUrl : string
     * supportReward : string
     * iconUrl : string
     * organizer : string
     * organizerIconUrl : string
     * organizerRedirectUrl : string
     * organizeShortName : string
     * belongCity : string
     * createTime : string
     */

    private int listShowFlag;//这个标记要不要 显示在列表中，1-是，0-否
    private int topFlag; //置顶设置标识，1-是，0-否
    private int assetBackFlag;//商品项目可回购标志，1- 是，0-否
    private int onceExpense;//预计支援x次即可拥有此商品
    private int totalParticipant; // 参与社区人数
    /**
     * Money values are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round before
     * showing them.
     */
    private double raiseMoney;//链上筹集目标
    private double price;// 零售价
    private String id;
    private String categoryId;//商品品类ID--g:商品,j:加菲猫,v:身份认证（实物）,q:我的汽车,c:产品服务,w:公益项目,b:自己项目,d:创业淘宝链接
    private String code;
    private String name;//项目名称
    private String activityTitle;//简介标题
    private String title;//简介
    private String organizerAppUrl;//锁的项目，不锁包装
    private String supportReward;//支援回报
    private String iconUrl;//项目图
    private String organizer;//品牌商名称
    private String organizerIconUrl;//品牌商图
    private String organizerRedirectUrl;//品牌商网址
    private String organizeShortName;//期号
    private String belongCity;//WEB对应品牌地址，APP对应地址
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw category letter; mapping it to a kind is up to the caller, and an unknown
     * letter or null is returned as is.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored int as is; this class does not restrict it to 1 or 0.
     */
    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRaiseMoney() {
        return raiseMoney;
    }

    public void setRaiseMoney(double raiseMoney) {
        this.raiseMoney = raiseMoney;
    }

    public int getAssetBackFlag() {
        return assetBackFlag;
    }

    public void setAssetBackFlag(int assetBackFlag) {
        this.assetBackFlag = assetBackFlag;
    }

    public int getTotalParticipant() {
        return totalParticipant;
    }

    public void setTotalParticipant(int totalParticipant) {
        this.totalParticipant = totalParticipant;
    }

    /**
     * An unset record also returns 0, so a count of 0 cannot be told apart from a missing value.
     */
    public int getOnceExpense() {
        return onceExpense;
    }

    public void setOnceExpense(int onceExpense) {
        this.onceExpense = onceExpense;
    }
   
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getOrganizerIconUrl() {
        return organizerIconUrl;
    }

    public void setOrganizerIconUrl(String organizerIconUrl) {
        this.organizerIconUrl = organizerIconUrl;
    }

    /**
     * Kept as text, so leading zeros in a value such as "007" survive.
     */
    public String getOrganizeShortName() {
        return organizeShortName;
    }

    public void setOrganizeShortName(String organizeShortName) {
        this.organizeShortName = organizeShortName;
    }

    /**
     * Link values are stored as given; nothing here checks that they are valid URLs or non-empty.
     */
    public String getOrganizerAppUrl() {
        return organizerAppUrl;
    }

    public void setOrganizerAppUrl(String organizerAppUrl) {
        this.organizerAppUrl = organizerAppUrl;
    }

    public String getOrganizerRedirectUrl() {
        return organizerRedirectUrl;
    }

    public void setOrganizerRedirectUrl(String organizerRedirectUrl) {
        this.organizerRedirectUrl = organizerRedirectUrl;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public String getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(String supportReward) {
        this.supportReward = supportReward;
    }

    /**
     * Uses the same 1/0 convention as the other flags; an unset record returns 0, which reads as
     * not shown in the list.
     */
    public int getListShowFlag() {
        return listShowFlag;
    }

    public void setListShowFlag(int listShowFlag) {
        this.listShowFlag = listShowFlag;
    }

    /**
     * The creation time is returned as the raw string; no parsing or time zone handling is done
     * here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
