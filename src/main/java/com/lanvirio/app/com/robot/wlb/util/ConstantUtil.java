/*
 * Collects the app's shared string constants in one place: a token key, a base URL, and many short
 * keys for values such as member, bank card, reward, activity, project and region fields. Every
 * member is a public static final String, so callers read each one directly without creating an
 * instance. Some keys share the same text, so they refer to the same entry wherever they are used.
 */
package com.lanvirio.app.com.robot.wlb.util;

public class ConstantUtil
{
    public static final String KEY_TOKEN = "token";

    /**
     * Ends with a slash, so a relative path appended to it needs no leading slash to form a full
     * address.
     */
    public static final String BASE_URL= "https://app.service.example/";

    /**
     * Differs from the lowercase "memberid" of ADD_MEMBER_ID and EXTRA_MEMERID only by case;
     * string keys compare case-sensitively, so these name separate entries.
     */
    public static final String EXTRA_MEMBER_ID= "memberId";

    /**
     * Spid
     */
    public static final String APP_ID= "YOUR_APP_ID";


    public static final String EXTRA_NAME= "name";
    public static final String EXTRA_PHONE= "phone";

    public static final String EXTRA_BANK_CODE= "bankcode";
    public static final String EXTRA_BANK_NAME= "bankname";
    public static final String EXTRA_CARD_TYPE= "cardtype";
    public static final String EXTRA_CARD_NO= "cardno";
    //提现一次过金额
    public static final String EXTRA_ONCE= "once";

    public static final String EXTRA_TYPE= "type";
    //我的基本信息
    public static final String EXTRA_BASE_ID= "baseId";

    public static final String EXTRA_TOKEN11="token11";

    /**
     * 刮奖获得的幸运号码
     */
    public static final String EXTRA_LUCKY_NO= "lucky_no";
    /**
     * 刮奖兑换类型
     */
    public static final String EXTRA_REWARD_FLAG="reward_flag";
    /**
     * 奖品名称
     */
    public static final String EXTRA_REWARD_NAME="rewardname";
    /**
     * 金额
     */
    public static final String EXTRA_PRODUCT_CODE="product_code";
    public static final String EXTRA_ICON_URL="iconurl";
    public static final String EXTRA_LEVEL_NAME="levelname";
    public static final String EXTRA_ORGANIZER="organizer";
    public static final String EXTRA_AC_TITLE="actitle";
    /*-----------------活动参与人---------------*/
    public static final String EXTRA_ACTIVITY_ID="activityId";
    public static final String EXTRA_ORDER_ID="orderId";
    public static final String EXTRA_PROJECT_ID="projectId";
    public static final String EXTRA_PROJECT_CODE="projectCode";



    /*---------------用户认证---------*/
    public static final String ADD_USER_URL ="userurl";
    public static final String ADD_MEMBER_ID ="memberid";
    /*-----------省市县 ---------*/
    public static final String ADD_PROVINCE  ="province";
    public static final String ADD_CITY  ="city";
    public static final String ADD_AREA  ="area";


    /*-----------活动评论评论---------*/
    public static final String EXTRA_COMMENT_ID ="commentid";
    /**
     * Holds the same text as ADD_MEMBER_ID, so either constant reads or writes the same entry in a
     * keyed store.
     */
    public static final String EXTRA_MEMERID ="memberid";


    /*-----------好友关联人---------*/
    public static final String EXTRA_OTHER_MEMBER_ID ="other_member_id";
    public static final String EXTRA_RElA_MEMBER_NAME ="relamembername";
    public static final String EXTRA_RElA_CONTENT ="relacontent";

    /*-----------省市县 ---------*/
    public static final String ADD_PROVINCE_ID  ="provinceId";
    public static final String ADD_CITY_ID  ="cityId";
    public static final String ADD_AREA_ID  ="areaId";

    /*-----------分享id---------*/
    public static final String EXTRA_SHARE_ID ="shareId";

    /**
     * Same value as ADD_CITY_ID, and EXTRA_AREA_ID below matches ADD_AREA_ID, so each pair is
     * interchangeable as a lookup key.
     */
    public static final String EXTRA_CITY_ID="cityId";
    public static final String EXTRA_AREA_ID="areaId";
}
