/*
 * Shows shared posts in a RecyclerView, one row per entry of mDatas, with avatar, name, time,
 * text, praise and comment counts, and a row of pictures. onCreateViewHolder inflates
 * list_item_exp and keeps the first parent's context. onBindViewHolder fills a recycled holder
 * from the entry at its position and attaches tap handlers: the row opens the post's detail page,
 * the picture row opens an image dialog, and the praise area either sends a praise request or
 * opens login. A successful praise reply updates the row only if the holder still shows the same
 * entry, and every reply is reported through one shared custom toast.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.ShowImagesDialog;
import com.lanvirio.app.com.robot.wlb.activity.LoginActivity;
import com.lanvirio.app.com.robot.wlb.activity.OtherMemberCenterActivity;
import com.lanvirio.app.com.robot.wlb.activity.ShareDetailPageActivity;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.Top1ShareListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.ShareDetailPageService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExpCommentAdapter extends RecyclerView.Adapter<ExpCommentAdapter.ViewHolder> {
    private String TAG = "ExpCommentAdapter";
    /**
     * The caller's list is stored as is, so later changes to it appear only once the caller
     * notifies the adapter.
     */
    public ArrayList<Top1ShareListEntity.ListBean> mDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String shareId;
    /**
     * Shared by all rows so that each getToast call can cancel the toast shown before it.
     */
    private Toast mToast;
    /**
     * mDatas must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    public ExpCommentAdapter(ArrayList<Top1ShareListEntity.ListBean> mDatas) {
        this.mDatas = mDatas;
        Log.i("mDatas", "OtherMemberRecordList: "+mDatas);
    }
    @Override
    public ExpCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取 context对象， 创建 LayoutInflater 对象，并调用 inflate()方法创建View对象
        if (mContext == null) {
            // The context comes from the first parent only and is then reused for every later
            // holder, Glide load, activity start and toast.
            mContext = parent.getContext();
        }
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_exp, parent, false);

        ViewHolder viewHolder = new ViewHolder(mContext, view);

        return viewHolder;
    }

    // ViewHolder中的成员对应RecyclerView子项中的组件，调用相关组件的方法
    // 加载 RecyclerView子项中各组件的数据
    @Override
    public void onBindViewHolder(final ExpCommentAdapter.ViewHolder holder, int position) {
        final Top1ShareListEntity.ListBean datas = mDatas.get(position);
        //设置头像
        Glide.with(mContext).load(datas.getIconUrl()).placeholder(R.drawable.bitmap1).into(holder.mUserIcon);
        // Holders are recycled, so the praise icon is reset to the unpraised image. Otherwise a
        // row that switched to icon_up2 after a successful praise would carry it over to the next
        // entry bound there.
        holder.mZan.setImageResource(R.drawable.icon_up1);
        //设置名字
        holder.mUserName.setText(datas.getName());
        // A tap on the poster's avatar or name opens that member's page, as TopShareListAdapter does.
        OtherMemberCenterActivity.startOnTap(mContext, datas.getMemberId(), holder.mUserIcon, holder.mUserName);
        //设置时间
        holder.mCreateTime.setText(datas.getShareTime());
        //设置内容
        holder.mShareContent.setText(datas.getContent());
        // 点赞总数
        holder.mUppraise.setText(String.valueOf(datas.getPraiseSum()));
        // 评论总数
        holder.mComment.setText(String.valueOf(datas.getDiscussSum()));

        // This field is overwritten on every bind, so it holds whichever entry was bound last; the
        // handlers below read datas.getShareId() instead.
        shareId = datas.getShareId();

        // 图片拼装
        holder.mImg.removeAllViews();
        // The row was just emptied because a recycled holder still holds the previous entry's
        // images. A null list leaves the row empty.
        if (datas.getImgList() != null) {
            Log.i(TAG,"onBindViewHolder1: "+datas.getImgList().size());
            for ( int i = 0; i < datas.getImgList().size(); i++) {
                    Log.i(TAG," "+i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.imageview, holder.mImg, false);
                    ImageView image = (ImageView)view.findViewById(R.id.share_list_image);
                // A null entry adds nothing to the row: its freshly inflated image has any Glide
                // request cleared and its drawable emptied, then is dropped. With entries [a,
                // null, b] the row shows two images.
                if (datas.getImgList().get(i) != null) {
                    Glide.with(mContext).load(datas.getImgList().get(i)).placeholder(R.drawable.bitmap1).into(image);
                    holder.mImg.addView(image);
                    // The listener sits on the whole image row, so each pass sets it again. A tap
                    // anywhere in the row opens ShowImagesDialog with the full list.
                    holder.mImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ShowImagesDialog(mContext,datas.getImgList()).show();
                        }
                    });
                } else {
                    Glide.clear(image);
                    image.setImageDrawable(null);
                }
            }
        }
        // These listeners capture the final datas, so they act on the entry most recently bound to
        // this holder, and rebinding replaces each of them.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // 跳转到帖子详情页面
                ShareDetailPageActivity.start(mContext,datas.getShareId());
            }
        });
        //点赞
        holder.mllzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty covers both null and empty tokens; either one leads to login
                // and no request is sent.
                String token= Config.getCacheToken(mContext);
                Log.i(TAG, "onClick: "+token);
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.start(mContext,"发现点赞");
                } else {
                    // A new Retrofit client and service are built on every tap. The call is queued
                    // so network work runs off the main thread, and on Android Retrofit delivers
                    // the callbacks back on the main thread, where the views may be touched.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://service.example/")
                            .addConverterFactory(GsonConverterFactory.create()).build();
                    ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);
                    Call<ResponseBean> call = service.uppraise(datas.getShareId(),token);
                    call.enqueue(new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            // body() is null for a non-2xx reply, so such replies show no toast.
                            ResponseBean responseBean = response.body();
                            if (responseBean != null) {
                                responseBean.getMsg();
                                // getStatus() must be non-null here. Any status other than success
                                // shows the server's message.
                                if (!responseBean.getStatus().toString().equals("success")) {
                                    getToast(R.drawable.failureicon, responseBean.getMsg());
                                } else {
                                    getToast(R.drawable.failureicon, "点赞成功！");
                                    // The holder may have been recycled for another entry while
                                    // the request ran, so the icon and count change only at a
                                    // valid position that still holds this same datas object. For
                                    // example, a praiseSum of 5 displays 6, while datas itself
                                    // keeps 5.
                                    int pos = holder.getAdapterPosition();
                                    if (pos != RecyclerView.NO_POSITION && pos < mDatas.size() && mDatas.get(pos) == datas) {
                                        holder.mZan.setImageResource(R.drawable.icon_up2);
                                        Log.i("ExpPro", "onResponse: "+datas.getPraiseSum());
                                        holder.mUppraise.setText(String.valueOf(datas.getPraiseSum()+1));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBean> call, Throwable t) {
                            // A network or conversion failure is only logged, and the user sees no
                            // toast.
                            Log.d("Test", "failed:" + t.toString());
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so each id must match a view in
     * list_item_exp or binding throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Retrieve the widgets needed for later use
        @Bind(R.id.iv_share_list_user_icon) ImageView mUserIcon;
        @Bind(R.id.tv_share_list_user_name) TextView mUserName;
        @Bind(R.id.tv_share_list_create_time) TextView mCreateTime;
        @Bind(R.id.tv_share_content) TextView mShareContent;
        @Bind(R.id.ll_img) LinearLayout mImg;
        @Bind(R.id.tv_uppraise) TextView mUppraise;
        @Bind(R.id.tv_commemt) TextView mComment;
        @Bind(R.id.ll_share_list) LinearLayout mLinearLayout;
        @Bind(R.id.ll_go_detail) LinearLayout mGoDetail;
        @Bind(R.id.ll_zan) LinearLayout mllzan;
        @Bind(R.id.iv_zan) ImageView mZan;

        ViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Inflates custom_toast with no parent, sets the icon as the image's background, and fills in
     * the text. Any toast still showing is then cancelled, so rapid replies show only the newest
     * message, centred on screen.
     */
    public void getToast(int id, String str){
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.custom_toast, null);
        ImageView img = (ImageView) toastRoot.findViewById(R.id.img);
        TextView text = (TextView) toastRoot.findViewById(R.id.text);
        img.setBackgroundResource(id);
        text.setText(str);

        if (mToast != null){
            mToast.cancel();
        }
        mToast = new Toast(mContext);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(toastRoot);
        mToast.show();
    }
}
