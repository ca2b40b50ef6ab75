/*
 * Lists AddressListEntity entries and finishes the selecting activity when one is tapped.
 * onBindViewHolder fills name, phone and the joined address from a ListBean and colours the row by
 * its default flag. Each holder keeps a RowColors so that colouring can be undone after recycling.
 * A tap stores the row's id through App.setAddressId and finishes the activity passed in, so the
 * context must be a SelectAddressActivity.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.App;
import com.lanvirio.app.com.robot.wlb.activity.SelectAddressActivity;
import com.lanvirio.app.com.robot.wlb.entity.AddressListEntity;
import com.lanvirio.app.hjl.h.util.RowColors;

import java.util.List;

/**
 * @desc地址列表的recyclerview的适配器
 */
public class SelectAddressListAdapter extends RecyclerView.Adapter<SelectAddressListAdapter.ViewHolder> {
    /**
     * Each adapter keeps its own context, which each click casts and finishes.
     */
    private Context mContext;
    private List<AddressListEntity.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * defaultFlag and addressId are rewritten on every bind, so they describe the most recently
     * bound row, not the tapped one.
     */
    private String defaultFlag;
    private String addressId;

    public SelectAddressListAdapter(Context context, List<AddressListEntity.ListBean> datas) {
        mContext = context;
        // The inflater is built once from the constructor's context and reused for every row.
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = datas;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_default, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressListEntity.ListBean  datas = mDatas.get(position);
        // Only 1 marks the default address. Any other value restores the row's inflated colours.
        if (datas.getDefaultFlag() == 1) {
            // Without the restore below, a recycled holder that once showed the default address
            // would keep this grey background and white text on other rows.
            holder.mAddList.setBackgroundColor(Color.parseColor("#ff999999"));
            holder.mName1.setTextColor(Color.parseColor("#ffffff"));
            holder.mPhone1.setTextColor(Color.parseColor("#ffffff"));
            holder.mAddress1.setTextColor(Color.parseColor("#ffffff"));
            holder.mName.setTextColor(Color.parseColor("#ffffff"));
            holder.mPhone.setTextColor(Color.parseColor("#ffffff"));
            holder.Address.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.mDefaultColors.restore();
        }

        holder.mName.setText(String.valueOf(datas.getName()));
        holder.mPhone.setText(String.valueOf(datas.getPhone()));
        // The four parts are joined with no separator, and a null part appears as the text null.
        holder.Address.setText(datas.getProvince() + datas.getCity() + datas.getArea() + datas.getDetailAddress());
        defaultFlag = String.valueOf(datas.getDefaultFlag());
        addressId = datas.getId();

        holder.mAddList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.setAddressId(datas.getId());
                // The cast throws ClassCastException if the adapter was built with any other
                // context. After finish, the choice survives only in App's stored address id.
                SelectAddressActivity addressActivity = (SelectAddressActivity) mContext;
                addressActivity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.rl_address_list)
        RelativeLayout mAddList;


        final RowColors mDefaultColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built after ButterKnife.bind because the seven fields are null until then, and
            // before any onBindViewHolder has recoloured the row.
            mDefaultColors = new RowColors(mAddList, mName1, mPhone1, mAddress1, mName, mPhone, Address);
        }
    }
}
