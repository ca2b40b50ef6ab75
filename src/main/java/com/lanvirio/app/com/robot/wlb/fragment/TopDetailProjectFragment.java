/*
 * Shows the top half of a project detail screen: a project's image, the applicant, the slogan, the
 * issue number, participation progress and remaining places. newInstance packs a base id and a
 * member id into the arguments. onCreateView inflates the layout, binds the annotated views, reads
 * those ids back and starts two asynchronous Retrofit requests. The raise-detail response carries
 * JSON text in ResponseBean's msg, which is parsed into RaiseDetailEntity and written into the
 * views, and its activity id is saved in the static activityId. The reward-list response is parsed
 * into a list of RewardListEntity, and setPageIndicator swaps the arrow icon beside txtArrow.
 */
package com.lanvirio.app.com.robot.wlb.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.DetailProjectActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.RaiseDetailEntity;
import com.lanvirio.app.com.robot.wlb.entity.RewardListEntity;
import com.lanvirio.app.com.robot.wlb.network.api.OrganizeService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TopDetailProjectFragment extends BaseFragment implements View.OnClickListener {

    private String TAG = "TopDetailProject";
    private String memberId;
    private String baseId;
    /**
     * Being static, it is shared by every instance and can be read without one. Each raise-detail
     * response overwrites it, so the last response to arrive wins, and it stays null until one
     * arrives.
     */
    public static String activityId;
    Context context;
    /**
     * Set from getActivity inside the raise-detail callback; that cast requires the host to be
     * DetailProjectActivity and otherwise throws ClassCastException.
     */
    private DetailProjectActivity detailProjectActivity;

    @Bind(R.id.txt_arrow)
    TextView txtArrow;//上下滑动标识
    @Bind(R.id.iv_project_icon)
    ImageView mProjectIcon;//项目大图标
    @Bind(R.id.iv_icon_url)
    ImageView mIcon;//头像
    @Bind(R.id.tv_member_name)
    TextView mMemberName;//姓名
    @Bind(R.id.tv_apply_time)
    TextView mApplyTime;//申请时间
    @Bind(R.id.tv_slogan)
    TextView mSlogan;//项目介绍
    @Bind(R.id.tv_support_reward)
    TextView mSupportReward;//项目奖励
    @Bind(R.id.tv_issueno)
    TextView mIssueno;//项目期数
    @Bind(R.id.pb_participate_percent)
    ProgressBar mpbParticipatePercent;//比例
    @Bind(R.id.tv_participate_percent)
    TextView mParticipatePercent;//比例
    @Bind(R.id.tv_total_part)
    TextView mTotalPart;//总参与人数
    @Bind(R.id.tv_surplus)
    TextView mSurplus;//剩余名额
    @Bind(R.id.tv_organize_reward)
    TextView mOrganizeReward;//组局奖励
    @Bind(R.id.tv_organize_reward_title)
    TextView mOrganizeRewardTitle;//组局奖励标题
    @Bind(R.id.tv_support_reward2)
    TextView mSupportReward2;//支持奖励
    @Bind(R.id.tv_support_title)
    TextView mSupportRewardTitle;//支持奖励标题
    @Bind(R.id.tv_community_reward)
    TextView mCommunityReward;//社区奖励
    @Bind(R.id.tv_community_title)
    TextView mCommunityTitle;//社区奖励标题

    /**
     * The ids travel in the arguments Bundle, not in fields, so they survive when the system
     * recreates the fragment through its no-argument constructor. Either id may be null and is
     * passed to the requests as it is.
     */
    public static TopDetailProjectFragment newInstance(String baseId, String memberId) {
        TopDetailProjectFragment fragment = new TopDetailProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baseId", baseId);
        bundle.putString("memberId", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_detail_project_top, null);
        ButterKnife.bind(this, view);
        // The ids must be read before the two loads below, because both requests use baseId and
        // the detail request also uses memberId. getArguments is null if the fragment was created
        // without newInstance.
        baseId = getArguments().getString("baseId");
        memberId = getArguments().getString("memberId");
        loadRaiseDetailData();
        loadRewardListData();
        return view;
    }

    /**
     * These BaseFragment hooks are left empty; all setup happens in onCreateView.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    public enum Direction {
        Up,
        Down;
    }

    /**
     * Direction.Up shows detail_up; Down and any other value, including null, fall through to
     * detail_down. txtArrow must already be bound, so call this only after onCreateView.
     */
    public void setPageIndicator(Direction direction) {
        if (direction == Direction.Up) {
            setTextViewLeftImage(txtArrow, R.drawable.detail_up);
        } else {
            setTextViewLeftImage(txtArrow, R.drawable.detail_down);
        }
    }

    private void setTextViewLeftImage(TextView textView, int resIdImage){
        Drawable drawable= textView.getContext().getResources().getDrawable(resIdImage);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the bounds stay empty and the icon does not show.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.txt_arrow));
        textView.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * A new Retrofit and OrganizeService are built on every call. enqueue returns at once and the
     * callback later runs on Android's main thread, which is why it can update views.
     */
    public void loadRaiseDetailData() {
        //retrofit根路径链接
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /*可以接收自定义的Gson，当然也可以不传*/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //OrganizeService为定义网络请求接口的类
        OrganizeService service = retrofit.create(OrganizeService.class);
        // Call里面填写具体的返回类型
        Call<ResponseBean> call = service.getRaiseDetail(baseId, memberId);
        call.enqueue(new Callback<ResponseBean>() {
            //成功回调
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // Glide needs the screen, which is gone once the user has left it.
                if (getActivity() == null) {
                    return;
                }
                ResponseBean bean = response.body();
                // body is null for unsuccessful HTTP responses, and in that case nothing is shown.
                if (bean != null) {
                    String data = bean.getMsg();
                    Log.i("projectde", "onResponse: " + data);
                    Gson gson = new Gson();
                    // msg holds the payload as a JSON string, so Gson decodes it a second time
                    // into the entity.
                    RaiseDetailEntity raiseDetail = gson.fromJson(data, RaiseDetailEntity.class);
                    RaiseDetailEntity.OrganizeBean organize = raiseDetail.getOrganize();
                    Log.i("0000", "onResponse: " + raiseDetail);
                    activityId = organize.getActivityId();
                    String projectGuide = organize.getActivityProtocol();
                    Log.i(TAG, "onResponse: " + activityId);
                    String url = raiseDetail.getUrl();
                    String projectIcon = organize.getProjectIconUrl();//项目大图标
                    String applyName = organize.getApplyName();

                    detailProjectActivity = (DetailProjectActivity) getActivity();
                    //项目大图标
                    Glide.with(getActivity()).load(organize.getProjectIconUrl())
                            .placeholder(R.drawable.ico_user_default)
                            .into(mProjectIcon);
                    Log.i("project", "onResponse: " + organize.getSlogan());
                    //头像
                    Glide.with(getActivity()).load(organize.getIconUrl())
                            .placeholder(R.drawable.ico_user_default)
                            .into(mIcon);
                    //姓名
                    mMemberName.setText(organize.getMemberName());
                    //申请时间
                    mApplyTime.setText(organize.getApplyTime());
                    //项目介绍
                    mSlogan.setText(organize.getSlogan());
                    //项目奖励
                    mSupportReward.setText(organize.getSupportReward());
                    //项目期数
                    mIssueno.setText(organize.getIssueNo());
                    //项目参与度比例
                    mpbParticipatePercent.setProgress((int) organize.getParticipatePercent());
                    // The bar takes the percentage cast to int, which drops any fraction, while
                    // the text shows the full value: 45.7 gives progress 45 beside the text 45.7.
                    // No percent sign is added to the text.
                    mParticipatePercent.setText(String.valueOf(organize.getParticipatePercent()));
                    //总参与人数
                    mTotalPart.setText(String.valueOf(organize.getTotalParticipant()));
                    //剩余名额
                    mSurplus.setText(String.valueOf(organize.getSurplus()));
                }
            }

            // Failures such as a missing network are only logged, and the views keep their layout
            // defaults.
            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //请求失败
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Unlike the detail request, this one needs only baseId, and its callback touches no views, so
     * it has no getActivity check.
     */
    public void loadRewardListData() {
        //retrofit根路径链接
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                /*可以接收自定义的Gson，当然也可以不传*/
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //OrganizeService为定义网络请求接口的类
        OrganizeService service = retrofit.create(OrganizeService.class);
        // Call里面填写具体的返回类型
        Call<ResponseBean> call = service.getRewardListByBaseId(baseId);
        call.enqueue(new Callback<ResponseBean>() {
            //成功回调
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                if (bean != null) {
                    String data = bean.getMsg();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<RewardListEntity> element
                    // type that erasure would otherwise lose, so Gson builds RewardListEntity
                    // objects instead of maps.
                    List<RewardListEntity> mRewardListEntity =
                            gson.fromJson(data, new TypeToken<List<RewardListEntity>>() {
                            }.getType());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                //请求失败
                Log.d("Test", "failed:" + t.toString());
            }
        });
    }

    /**
     * Only delegates to BaseFragment. Calls queued by the two loads are not cancelled here, which
     * is why the detail callback checks getActivity before it touches any view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
