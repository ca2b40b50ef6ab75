/*
 * Copies views out of the member-center layout into the fields of a MemberCenterActivity, and
 * clears them again later. bind runs a find-then-cast pair for each field: it takes the view with
 * a given id from the source and casts it to the field's declared type. unbind sets every one of
 * those same fields back to null. The two methods must stay in step, because a field added to bind
 * but left out of unbind keeps its view referenced after unbinding. MemberCenterActivity calls
 * setContentView before ButterKnife.bind, so these lookups find the inflated member-center layout.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

/**
 * The type bound lets this binder serve MemberCenterActivity or any subclass of it. It can assign
 * the fields directly only because the activity declares them package-private and this class sits
 * in the same package.
 */
public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error quoting the field description when the id is absent
     * from the source, and castView fails the same way when the view has the wrong type. A layout
     * that drops or retypes any of these ids therefore stops binding at that entry instead of
     * leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view local is reused for every lookup. Each pair reads one view and stores it
        // at once, so the pairs do not depend on one another and can be reordered.
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.<TitleBarView>castView(view, R.id.titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.ll_member_center_header, "field 'memberCenterHeader'");
        target.memberCenterHeader = finder.<LinearLayout>castView(view, R.id.ll_member_center_header, "field 'memberCenterHeader'");
        view = finder.findRequiredView(source, R.id.member_center_icon, "field 'memberCenterIcon'");
        target.memberCenterIcon = finder.<ImageView>castView(view, R.id.member_center_icon, "field 'memberCenterIcon'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = finder.<TextView>castView(view, R.id.user_name, "field 'mUserName'");
        // The ll_-prefixed ids bind the three level panels. The plain gold_level and diam_level
        // ids further down bind separate rows (gLevel, dLevel), so the two id families are easy to
        // confuse but must not be swapped.
        view = finder.findRequiredView(source, R.id.ll_common_level, "field 'commomLevel'");
        target.commomLevel = finder.<LinearLayout>castView(view, R.id.ll_common_level, "field 'commomLevel'");
        view = finder.findRequiredView(source, R.id.ll_gold_level, "field 'goldLevel'");
        target.goldLevel = finder.<LinearLayout>castView(view, R.id.ll_gold_level, "field 'goldLevel'");
        view = finder.findRequiredView(source, R.id.ll_diam_level, "field 'diamLevel'");
        target.diamLevel = finder.<LinearLayout>castView(view, R.id.ll_diam_level, "field 'diamLevel'");
        view = finder.findRequiredView(source, R.id.common_recommend_prize, "field 'cRecommendPrize'");
        target.cRecommendPrize = finder.<LinearLayout>castView(view, R.id.common_recommend_prize, "field 'cRecommendPrize'");
        view = finder.findRequiredView(source, R.id.common_birth, "field 'cBirth'");
        target.cBirth = finder.<LinearLayout>castView(view, R.id.common_birth, "field 'cBirth'");
        view = finder.findRequiredView(source, R.id.common_up_prize, "field 'cUpPrize'");
        target.cUpPrize = finder.<LinearLayout>castView(view, R.id.common_up_prize, "field 'cUpPrize'");
        view = finder.findRequiredView(source, R.id.gold_recommend_prize, "field 'gcRecommendPrize'");
        target.gcRecommendPrize = finder.<LinearLayout>castView(view, R.id.gold_recommend_prize, "field 'gcRecommendPrize'");
        // R.id.gold_level goes to gLevel, while R.id.ll_gold_level above goes to goldLevel. The
        // activity's click switch matches gold_level, so only the gLevel row opens a page.
        view = finder.findRequiredView(source, R.id.gold_level, "field 'gLevel'");
        target.gLevel = finder.<LinearLayout>castView(view, R.id.gold_level, "field 'gLevel'");
        view = finder.findRequiredView(source, R.id.gold_share_prize, "field 'gSharePrize'");
        target.gSharePrize = finder.<LinearLayout>castView(view, R.id.gold_share_prize, "field 'gSharePrize'");
        view = finder.findRequiredView(source, R.id.gold_reward, "field 'gReward'");
        target.gReward = finder.<LinearLayout>castView(view, R.id.gold_reward, "field 'gReward'");
        view = finder.findRequiredView(source, R.id.gold_user, "field 'gUser'");
        target.gUser = finder.<LinearLayout>castView(view, R.id.gold_user, "field 'gUser'");
        view = finder.findRequiredView(source, R.id.gold_upgrade, "field 'gUpGrade'");
        target.gUpGrade = finder.<LinearLayout>castView(view, R.id.gold_upgrade, "field 'gUpGrade'");
        view = finder.findRequiredView(source, R.id.gold_birth, "field 'gBirth'");
        target.gBirth = finder.<LinearLayout>castView(view, R.id.gold_birth, "field 'gBirth'");
        view = finder.findRequiredView(source, R.id.diam_recommend_prize, "field 'dRecommendPrize'");
        target.dRecommendPrize = finder.<LinearLayout>castView(view, R.id.diam_recommend_prize, "field 'dRecommendPrize'");
        view = finder.findRequiredView(source, R.id.diam_level, "field 'dLevel'");
        target.dLevel = finder.<LinearLayout>castView(view, R.id.diam_level, "field 'dLevel'");
        view = finder.findRequiredView(source, R.id.diam_share_prize, "field 'dSharePrize'");
        target.dSharePrize = finder.<LinearLayout>castView(view, R.id.diam_share_prize, "field 'dSharePrize'");
        view = finder.findRequiredView(source, R.id.diam_reward, "field 'dReward'");
        target.dReward = finder.<LinearLayout>castView(view, R.id.diam_reward, "field 'dReward'");
        view = finder.findRequiredView(source, R.id.diam_birth, "field 'dBirth'");
        target.dBirth = finder.<LinearLayout>castView(view, R.id.diam_birth, "field 'dBirth'");
        view = finder.findRequiredView(source, R.id.diam_club, "field 'dClub'");
        target.dClub = finder.<LinearLayout>castView(view, R.id.diam_club, "field 'dClub'");
        view = finder.findRequiredView(source, R.id.diam_user, "field 'dUser'");
        target.dUser = finder.<LinearLayout>castView(view, R.id.diam_user, "field 'dUser'");
        // The three tab containers and the three marker images after them are the views the
        // activity's tab listeners switch between VISIBLE and GONE.
        view = finder.findRequiredView(source, R.id.click_normol, "field 'mClickNormol'");
        target.mClickNormol = finder.<LinearLayout>castView(view, R.id.click_normol, "field 'mClickNormol'");
        view = finder.findRequiredView(source, R.id.click_gold, "field 'mClickGold'");
        target.mClickGold = finder.<LinearLayout>castView(view, R.id.click_gold, "field 'mClickGold'");
        view = finder.findRequiredView(source, R.id.click_diam, "field 'mClickDiamond'");
        target.mClickDiamond = finder.<LinearLayout>castView(view, R.id.click_diam, "field 'mClickDiamond'");
        view = finder.findRequiredView(source, R.id.iv_click_normol, "field 'ivNormol'");
        target.ivNormol = finder.<ImageView>castView(view, R.id.iv_click_normol, "field 'ivNormol'");
        view = finder.findRequiredView(source, R.id.iv_click_gold, "field 'ivGold'");
        target.ivGold = finder.<ImageView>castView(view, R.id.iv_click_gold, "field 'ivGold'");
        view = finder.findRequiredView(source, R.id.iv_click_diam, "field 'ivDiam'");
        target.ivDiam = finder.<ImageView>castView(view, R.id.iv_click_diam, "field 'ivDiam'");
    }

    /**
     * Nulls each field that bind assigned, in the same order, dropping the activity's references
     * to the view hierarchy. After this, any code in the activity that still reads these fields,
     * such as a late network callback, gets null.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.memberCenterHeader = null;
        target.memberCenterIcon = null;
        target.mUserName = null;
        target.commomLevel = null;
        target.goldLevel = null;
        target.diamLevel = null;
        target.cRecommendPrize = null;
        target.cBirth = null;
        target.cUpPrize = null;
        target.gcRecommendPrize = null;
        target.gLevel = null;
        target.gSharePrize = null;
        target.gReward = null;
        target.gUser = null;
        target.gUpGrade = null;
        target.gBirth = null;
        target.dRecommendPrize = null;
        target.dLevel = null;
        target.dSharePrize = null;
        target.dReward = null;
        target.dBirth = null;
        target.dClub = null;
        target.dUser = null;
        target.mClickNormol = null;
        target.mClickGold = null;
        target.mClickDiamond = null;
        target.ivNormol = null;
        target.ivGold = null;
        target.ivDiam = null;
    }
}
