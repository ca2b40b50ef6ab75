/*
 * Shows a list of shares, each row with the poster's icon and name, the time, the text, a strip of
 * images, and praise and comment counts. onCreateViewHolder takes the Context from the first
 * parent it sees, records the screen size in static fields, and inflates a row whose views the
 * ViewHolder binds through ButterKnife. onBindViewHolder fills the row from the entry at that
 * position and wires its taps: the row and the detail link open the detail page, the image strip
 * opens an image dialog, and the praise button sends a Retrofit request. getToast shows one custom
 * toast at a time.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.lanvirio.app.com.robot.wlb.entity.TopShareListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.ShareDetailPageService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ExpTopCommentAdapter extends RecyclerView.Adapter<ExpTopCommentAdapter.ViewHolder> {


    private LayoutInflater mLayoutInflater;
    private Context mContext;
    PhotoViewAttacher mAttacher;

    /**
     * The caller's list is kept by reference, not copied. getItemCount and onBindViewHolder read
     * it directly, so a change to it shows only after the caller notifies the adapter.
     */
    public ArrayList<TopShareListEntity.ListBean> mDatas;
    /**
     * Overwritten on each bind, so it holds the id of whichever row was bound last, not of any
     * particular row.
     */
    private String shareId;

    /**
     * A null list is accepted here, but getItemCount then throws when the RecyclerView first asks
     * for a count.
     */
    public ExpTopCommentAdapter(ArrayList<TopShareListEntity.ListBean> Datas) {
        mDatas = Datas;
        Log.i("mDatas", "OtherMemberRecordList: " + mDatas);

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // mContext is set once from the first parent and reused for every row, toast and request.
        // getDeviceDensity casts it to Activity, so the parent must sit in an Activity or a
        // ClassCastException follows.
        if (mContext == null) {
            mContext = parent.getContext();
            getDeviceDensity();
        }

        // 加载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_exp_top, parent, false);

        // 利用view参数构造一个正式的viewHolder对象
        // 交给Android平台的RecyclerView控件去管理

        ViewHolder holder = new ViewHolder(mContext, view);

        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The listeners below capture this entry, and the praise callback later compares it with
        // the entry at the holder's current position.
        final TopShareListEntity.ListBean datas = this.mDatas.get(position);

        final List<String> imgList = datas.getImgList();
        Log.i("imgList", "onBindViewHolder: " + (imgList == null ? 0 : imgList.size()));

        Glide.with(mContext)
                .load(datas.getIconUrl())
                .placeholder(R.drawable.bitmap1)
                .into(holder.mUserIcon);

        // Reset to the unpraised icon because holders are reused, and a reused holder may still
        // show icon_up2 from an earlier successful praise.
        holder.mZan.setImageResource(R.drawable.icon_up1);
        holder.mUserName.setText(datas.getName());
        // A tap on the poster's avatar or name opens that member's page, as TopShareListAdapter does.
        OtherMemberCenterActivity.startOnTap(mContext, datas.getMemberId(), holder.mUserIcon, holder.mUserName);
        holder.mCreateTime.setText(datas.getShareTime());
        // Eight leading spaces go before the content text. A null content shows as the text null
        // after them.
        holder.mShareContent.setText("        " + datas.getContent());
        holder.mUppraise.setText(String.valueOf(datas.getPraiseSum()));
        holder.mComment.setText(String.valueOf(datas.getDiscussSum()));
        shareId = datas.getShareId();

        //如果图片list不为空，添加右侧图片列表
        if (datas.getImgList() != null) {

            // The strip is cleared and refilled, and the strip and praise handlers are set, only
            // when imgList is non-null. An empty list clears the strip but sets neither handler.
            // Clearing first stops images from an earlier binding piling up in a reused holder.
            holder.mImg.removeAllViews();
            for (int i = 0; i < imgList.size(); i++) {

                // The inflate call uses mImg only for layout parameters, since attach is false.
                // The share_list_image view taken from it is then added to the strip by hand.
                final ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.imageview, holder.mImg, false).findViewById(R.id.share_list_image);
                Glide.with(mContext).load(imgList.get(i)).into(image);
                holder.mImg.addView(image);

                // Set again on each pass of the loop to the same effect. A tap anywhere on the
                // strip opens the dialog with the entry's whole image list.
                holder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShowImagesDialog(mContext, datas.getImgList()).show();
                    }
                });

                //添加点赞的方法
                holder.mllzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A cached token that is null or empty sends the user to the login screen
                        // instead of making the request.
                        String token = Config.getCacheToken(mContext);
                        if (TextUtils.isEmpty(token)) {
                            LoginActivity.start(mContext, "发现点赞");
                        } else {
                            // A new Retrofit instance is built on each tap, with Gson turning the
                            // JSON reply into a ResponseBean.
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl("https://app.example/")
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();

                            ShareDetailPageService service = retrofit.create(ShareDetailPageService.class);
                            Call<ResponseBean> call = service.uppraise(datas.getShareId(), token);

                            // enqueue returns at once. On Android, Retrofit runs onResponse and
                            // onFailure on the main thread, so they can touch views.
                            call.enqueue(new Callback<ResponseBean>() {

                                @Override
                                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                                    // body() is null for a non-2xx reply or an empty body, and in
                                    // that case nothing is shown.
                                    ResponseBean bean = response.body();

                                    if (bean != null) {
                                        bean.getMsg();

                                        if (!bean.getStatus().toString().equals("success")) {
                                            getToast(R.drawable.failureicon, bean.getMsg());
                                        } else {
                                            getToast(R.drawable.failureicon, "点赞成功！");
                                            Log.i("ExpPro", "onResponse: " + Integer.parseInt(String.valueOf(holder.mUppraise.getText())));

                                            // The new count is the bean's sum plus one, and the
                                            // bean itself is not updated: 7 shows as 8, and a
                                            // later success still shows 8. The captured holder is
                                            // written only while it still shows this share.
                                            int pos = holder.getAdapterPosition();
                                            if (pos != RecyclerView.NO_POSITION && mDatas.get(pos) == datas) {
                                                holder.mUppraise.setText(String.valueOf(datas.getPraiseSum() + 1));
                                                holder.mZan.setImageResource(R.drawable.icon_up2);
                                            }
                                            Log.i("ExpPro", "onResponse: " + datas.getPraiseSum());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBean> call, Throwable t) {
                                    // A network or parsing failure is only logged, and the row and
                                    // its counts stay as they were.
                                    Log.d("Test", "failed:" + t.toString());

                                }
                            });
                        }
                    }
                });
            }
        }
        // Both the row container and the detail link open the detail page for the share captured
        // at bind time.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至 详情页
                ShareDetailPageActivity.start(mContext, datas.getShareId());
            }
        });

        holder.mGoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至 详情页
                ShareDetailPageActivity.start(mContext, datas.getShareId());
            }
        });



    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    //获取当前手机分辨率
    protected void getDeviceDensity() {

        // Writes the display's height and width in pixels into the static fields of widget Config.
        // It runs only from onCreateViewHolder, once per adapter, when mContext is first set.
        Context context = mContext;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        com.lanvirio.app.com.robot.wlb.widget.Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        com.lanvirio.app.com.robot.wlb.widget.Config.EXACT_SCREEN_WIDTH = dm.widthPixels;

    }

    /**
     * Holds the last toast shown, so the next getToast call can cancel it first.
     */
    private Toast mToast;

    /**
     * @param imgId 自定义toast显示的图标
     * @param tex   自定义toast显示的文字
     */
    public void getToast(int imgId, String tex) {
        View customtoast = LayoutInflater.from(mContext).inflate(R.layout.custom_toast, null);
        ImageView img = (ImageView) customtoast.findViewById(R.id.img);
        TextView text = (TextView) customtoast.findViewById(R.id.text);
        img.setBackgroundResource(imgId);
        text.setText(tex);

        // Cancelling the previous toast stops repeated taps from queueing one message behind
        // another.
        if (mToast != null)
            mToast.cancel();
        mToast = new Toast(mContext);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(customtoast);
        mToast.show();

    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields in the constructor through the
     * matching ViewBinder, and it throws there if the layout lacks an id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        // view  - 列表项液面显示数据的控件
        //          - 当加载布局时，会查找外部的控件，并且赋值给成员变量就可以了
        @Bind(R.id.ll_share_list)
        LinearLayout mLinearLayout;

        @Bind(R.id.iv_share_list_user_icon)
        ImageView mUserIcon;

        @Bind(R.id.tv_share_list_user_name)
        TextView mUserName;

        @Bind(R.id.tv_share_list_create_time)
        TextView mCreateTime;

        @Bind(R.id.tv_share_content)
        TextView mShareContent;

        @Bind(R.id.ll_img)
        LinearLayout mImg;

        /**
         * Shows the praise count. The praise callback reads it back as an integer and replaces it
         * with the entry's sum plus one.
         */
        @Bind(R.id.tv_uppraise)
        TextView mUppraise;

        @Bind(R.id.tv_commemt)
        TextView mComment;

        @Bind(R.id.ll_go_detail)
        LinearLayout mGoDetail;

        @Bind(R.id.iv_zan)
        ImageView mZan;

        @Bind(R.id.ll_zan)
        LinearLayout mllzan;

    }

}
