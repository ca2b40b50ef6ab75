/*
 * RecyclerView adapter showing one row per address followed by a single trailing "add address"
 * row. getItemCount is the data size plus one, and getItemViewType marks only the last position as
 * the add row. Every data row is bound to an AddressDefaultViewHolder: rows whose default flag is
 * 1 get a grey background and white text, and other rows get their colors restored through
 * RowColors. Tapping a row's delete icon removes it from the list at once and sends a Retrofit
 * delete request with the row's flag, the cached token and its id. The server's answer is shown
 * only as a toast.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.AddAddressActivity;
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
    public static final int ITEM_TYPE_IS_DEFAULT = 0;
    public static final int ITEM_TYPE_COMMON = 1;                 //地址列表
    public static final int ITEM_TYPE_ADD= 2;
    /**
     * This field is static, so every instance shares the application context of the most recently
     * built adapter. Delete requests and toasts use it.
     */
    private static Context mContext;
    private List<AddressListEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * These are shared by all rows and overwritten on every bind; deleteAddress reloads them from
     * the row being deleted before sending.
     */
    private String defaultFlag, addressId;


    public AddressListAdapter(Context context, List<AddressListEntity.ListBean> datas) {
        // The application context is kept in the static field, so it does not hold on to the
        // Activity that built the adapter.
        mContext = context.getApplicationContext();
        // The inflater comes from the context passed in, so rows are inflated with that context's
        // theme.
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Data rows use the _default layout and the unused-type branch uses the _common layout,
        // but both get the same holder class, so both layouts need all eight bound ids.
        if (viewType == ITEM_TYPE_COMMON) {
            holder = new AddressDefaultViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_default, parent, false));
        } else if (viewType == ITEM_TYPE_IS_DEFAULT) {
            holder = new AddressDefaultViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_common, parent, false));
        } else {
            // Any other type, in practice ITEM_TYPE_ADD, gets the add row.
            holder = new AddViewHolder(mLayoutInflater.inflate(R.layout.view_address_add, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class, not the position, decides how a row is filled.
        if (holder instanceof AddViewHolder) {
            final AddViewHolder addHolder = (AddViewHolder) holder;
            addHolder.mAddAddress.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
            addHolder.mAddAddress.setSummaryImg(R.drawable.icon_add);
            addHolder.mAddAddress.setSummaryText("新增地址");
            addHolder.mAddAddress.setDetailImg(R.mipmap.icon_triangle_arrow);
            addHolder.mAddAddress.getSummaryTextView().setTextColor(Color.parseColor("#ffffff"));

        } else if (holder instanceof AddressDefaultViewHolder) {
            // This guard keeps a data holder from reading past the list end.
            if (position < mDatas.size()) {
                final AddressDefaultViewHolder defaultViewHolder = (AddressDefaultViewHolder) holder;

                AddressListEntity.ListBean datas = mDatas.get(position);
                // A flag of 1 marks the default address. Its seven views are recolored, and the
                // same seven are handed to RowColors in the holder.
                if (datas.getDefaultFlag() == 1) {
                    defaultViewHolder.mAddressList.setBackgroundColor(Color.parseColor("#ff999999"));
                    defaultViewHolder.mName1.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mPhone1.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mAddress1.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mName.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mPhone.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.Address.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // Holders are recycled, so a holder last used for a default row would keep its
                    // grey and white colors unless they are restored here.
                    defaultViewHolder.mDefaultColors.restore();
                }
                defaultViewHolder.mName.setText(String.valueOf(datas.getName()));
                defaultViewHolder.mPhone.setText(String.valueOf(datas.getPhone()));
                // The four address parts are joined with no separator between them.
                defaultViewHolder.Address.setText(String.valueOf
                        (datas.getProvince() + datas.getCity() + datas.getArea() + datas.getDetailAddress()));
                defaultFlag = String.valueOf(datas.getDefaultFlag());
                addressId = datas.getId();
                // A new listener is set on each bind, replacing the one set in the holder's
                // constructor.
                defaultViewHolder.mDeleteAdderss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current adapter position is read at click time, not the bound
                        // position, because earlier removals shift rows without rebinding them.
                        // For example, after row 0 is deleted, the row bound at 2 sits at 1, and
                        // using 2 would delete the wrong item.
                        int adapterPosition = defaultViewHolder.getAdapterPosition();
                        // NO_POSITION means the holder is no longer laid out at a valid index, so
                        // the click is ignored.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // deleteAddress must run before the removal because it reads the item at
                        // this index. The row leaves the list whatever the server later answers.
                        deleteAddress(adapterPosition);
                        mDatas.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                    }
                });
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With three addresses, positions 0 to 2 are data rows and position 3 is the add row.
        if (position == mDatas.size()) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_COMMON;
        }
    }


    @Override
    public int getItemCount() {
        // The extra one is the add row, so an empty list still shows exactly that row.
        return mDatas.size() + 1;
    }

    public static class AddressDefaultViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_address_list)
        RelativeLayout mAddressList;
        @Bind(R.id.name)
        TextView mName1;
        @Bind(R.id.phone)
        TextView mPhone1;
        @Bind(R.id.address)
        TextView mAddress1;
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.tv_phone)
        TextView mPhone;
        @Bind(R.id.tv_detail_address)
        TextView Address;
        @Bind(R.id.iv_delete_address)
        ImageView mDeleteAdderss;
        /**
         * RowColors wraps the same seven views the default branch recolors; onBindViewHolder calls
         * restore() for non-default rows.
         */
        private final RowColors mDefaultColors;

        AddressDefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultColors = new RowColors(mAddressList, mName1, mPhone1, mAddress1, mName, mPhone, Address);

            mDeleteAdderss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }


    public static class AddressCommenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.tv_phone)
        TextView mPhone;
        @Bind(R.id.tv_detail_address)
        TextView Address;
        @Bind(R.id.iv_delete_address)
        ImageView delAddress;

        AddressCommenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Trailing row. Tapping anywhere on it opens AddAddressActivity with the row view's
     * context.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_add_add)
        LinearLayout mLinearLayoutAdd;
        @Bind(R.id.add_address)
        CommonItem mAddAddress;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener sits on the row's root view, so a tap anywhere on the row opens the add
            // screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAddressActivity.start(v.getContext());
                }
            });
        }

    }


    /**
     * Sends the server request to delete the address at position; the caller removes the row from
     * mDatas.
     */
    public void deleteAddress(int position) {
        // 删除地址
        if (position >= 0 && position < mDatas.size()) {
            AddressListEntity.ListBean item = mDatas.get(position);
            defaultFlag = String.valueOf(item.getDefaultFlag());
            addressId = item.getId();
        }
        // A new Retrofit client is built for each delete request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The token is read through the static application context, so this works after the
        // creating Activity is gone.
        String token = Config.getCacheToken(mContext);
        AddressService service = retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.delAddress(defaultFlag, token, addressId);
        // enqueue runs the request off the main thread; Retrofit on Android delivers the callbacks
        // on the main thread, where the toasts are shown.
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean bean = response.body();
                // A non-2xx reply has a null body and shows the failure toast; only a status of
                // "success" counts as deleted.
                if (bean != null && bean.getStatus().equals("success")) {
                    bean.getMsg();
                    Log.i("deleteAdd", "onResponse: " + bean.getMsg());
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
