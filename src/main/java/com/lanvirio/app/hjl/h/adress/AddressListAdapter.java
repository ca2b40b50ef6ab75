/*
 * Shows saved addresses in a RecyclerView, followed by one extra row for adding an address.
 * getItemCount and getItemViewType reserve the last position for that row; onCreateViewHolder
 * turns the type into a holder, and onBindViewHolder fills it from mDatas, which the adapter reads
 * but never changes. Tapping a data row hands its details back to the hosting AddressListActivity
 * and closes it, while the add row opens AddAddressActivity. deleteAddress removes an entry on the
 * server and reports the outcome in a toast.
 */
package com.lanvirio.app.hjl.h.adress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;
import com.lanvirio.app.com.robot.wlb.entity.AddressListEntity;
import com.lanvirio.app.com.robot.wlb.network.Config;
import com.lanvirio.app.com.robot.wlb.network.api.AddressService;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.lanvirio.app.hjl.h.util.RowColors;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<AddressListEntity.ListBean> mDatas;
    private Context mContext;
    private String TAG = "AddressListAdapter";
    /**
     * Set from the row passed to deleteAddress and overwritten on each call; these are only used
     * to build that request.
     */
    private String defaultFlag;
    private String addressId;

    public static final int ITEM_TYPE_IS_DEFAULT = 0;
    public static final int ITEM_TYPE_COMMON = 1;
    public static final int ITEM_TYPE_ADD = 2;

    /**
     * The list is kept by reference. Each adapter keeps its own context.
     */
    public AddressListAdapter(Context context, List<AddressListEntity.ListBean> datas) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // ITEM_TYPE_COMMON, the type of every data row, inflates list_item_address_default_hjl.
        // ITEM_TYPE_IS_DEFAULT inflates list_item_address_common into the same holder class, and
        // any other type, including ITEM_TYPE_ADD, gets the add row.
        if (viewType == ITEM_TYPE_COMMON) {
            holder = new AddressDefaultViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_default_hjl, parent, false));
        } else if (viewType == ITEM_TYPE_IS_DEFAULT) {
            holder = new AddressDefaultViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_common, parent, false));
        } else {
            holder = new AddViewHolder(mLayoutInflater.inflate(R.layout.view_address_add_default_hjl, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddViewHolder) {
            AddViewHolder addHolder = (AddViewHolder) holder;
            // The add row is styled again on every bind: an add icon, the label 新增地址, a trailing
            // arrow and white label text.
            addHolder.mAddAddress.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
            addHolder.mAddAddress.setSummaryImg(R.drawable.icon_add);
            addHolder.mAddAddress.setSummaryText("新增地址");
            addHolder.mAddAddress.setDetailImg(R.mipmap.icon_triangle_arrow);
            addHolder.mAddAddress.getSummaryTextView().setTextColor(Color.parseColor("#ffffff"));
        } else if (holder instanceof AddressDefaultViewHolder) {
            // Guards the list lookup. With a count of size + 1, only the last position is out of
            // range, and that position gets the add holder instead.
            if (position < mDatas.size()) {
                final AddressDefaultViewHolder defaultViewHolder = (AddressDefaultViewHolder) holder;
                final AddressListEntity.ListBean datas = mDatas.get(position);
                if (datas.getDefaultFlag() == 1) {
                    defaultViewHolder.mLlAddressList.setBackgroundColor(Color.parseColor("#ff999999"));
                    defaultViewHolder.mName.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mPhone.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mAddress.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mTvName.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mTvPhone.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mTvDetailAddress.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // Holders are recycled, so a non-default row that reuses a holder last styled
                    // as default must not keep the grey and white look. It hands the seven views,
                    // captured at holder creation, back to mDefaultColors.
                    defaultViewHolder.mDefaultColors.restore();
                }
                // String.valueOf shows a null name or phone as the text null instead of throwing.
                defaultViewHolder.mTvName.setText(String.valueOf(datas.getName()));
                defaultViewHolder.mTvPhone.setText(String.valueOf(datas.getPhone()));
                // Province, city, area and detail are joined with no separator: parts A, B, C and
                // 12 show as ABC12, and a null part appears as null.
                defaultViewHolder.mTvDetailAddress.setText(datas.getProvince() +
                        datas.getCity() + datas.getArea() + datas.getDetailAddress());

                // The listener captures this position and bean at bind time and is replaced on
                // each rebind, so a reused holder reports the row it currently shows.
                defaultViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "onClick: " + position);
                        String name = datas.getName();
                        String phone = datas.getPhone();
                        String adress = datas.getProvince() + datas.getCity() +
                                datas.getArea() + datas.getDetailAddress();
                        String id = datas.getId();
                        Log.i(TAG, "onClick: " + id);
                        // The extras use the keys name, phone, adress and adressId, and the
                        // receiving screen must read those exact spellings. mContext is then cast
                        // to AddressListActivity, given result code 0 and finished, so the adapter
                        // must be created with that activity as its context.
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("phone", phone);
                        intent.putExtra("adress", adress);
                        intent.putExtra("adressId", id);
                        ((AddressListActivity) mContext).setResult(0, intent);
                        ((AddressListActivity) mContext).finish();
                    }
                });

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three addresses the count is 4: positions 0 to 2 are data rows, and position 3,
        // equal to mDatas.size(), is the add row.
        if (position == mDatas.size()) {
            return ITEM_TYPE_ADD;
        }
        return ITEM_TYPE_COMMON;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }


    /**
     * Holder for the trailing row. Tapping anywhere on it opens AddAddressActivity through the
     * row's context.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.add_address)
        CommonItem mAddAddress;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once here rather than in onBindViewHolder, because the add row's action does not
            // depend on position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAddressActivity.start(v.getContext());
                }
            });
        }
    }



    /**
     * Holder for every address row. Its constructor binds all ten views first and only then builds
     * mDefaultColors from them, because the fields are still null before ButterKnife.bind.
     */
    public static class AddressDefaultViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_name)
        LinearLayout mLlName;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.tv_phone)
        TextView mTvPhone;
        @Bind(R.id.ll_phone)
        LinearLayout mLlPhone;
        @Bind(R.id.address)
        TextView mAddress;
        @Bind(R.id.tv_detail_address)
        TextView mTvDetailAddress;
        @Bind(R.id.ll_address)
        LinearLayout mLlAddress;
        @Bind(R.id.rl_address_list)
        RelativeLayout mLlAddressList;
        final RowColors mDefaultColors;

        AddressDefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultColors = new RowColors(mLlAddressList, mName, mPhone, mAddress, mTvName, mTvPhone, mTvDetailAddress);
        }
    }

    public static class AddressCommenViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_phone)
        TextView mTvPhone;
        @Bind(R.id.tv_detail_address)
        TextView mTvDetailAddress;

        AddressCommenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Sends a delete request using the defaultFlag and addressId of the row at position, together
     * with the cached token. The outcome is shown only as a toast; mDatas is left unchanged.
     */
    public void deleteAddress(int position) {
        // position must be a data row from 0 to size - 1. The add row's position equals size, and
        // mDatas.get throws IndexOutOfBoundsException there. The flag is sent as text, so 1
        // becomes "1".
        defaultFlag = String.valueOf(mDatas.get(position).getDefaultFlag());
        addressId = mDatas.get(position).getId();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String token = Config.getCacheToken(mContext);
        AddressService service = retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.delAddress(defaultFlag, token, addressId);
        // enqueue returns at once and runs the request off the main thread. On Android, Retrofit
        // delivers onResponse and onFailure on the main thread, where the toasts can be shown.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // body() is null for a non-2xx reply, so such replies get the failure toast, as
                // does any status other than the exact string success.
                ResponseBean bean = response.body();
                if (bean != null && bean.getStatus().equals("success")) {
                    String msg = bean.getMsg();
                    Log.i("deleteAdd", "onResponse: " + msg);
                    Toast.makeText(mContext, "删除地址成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "删除地址失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.d("deleteAdd", "failed:" + t.toString());
                Toast.makeText(mContext, "删除地址失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
