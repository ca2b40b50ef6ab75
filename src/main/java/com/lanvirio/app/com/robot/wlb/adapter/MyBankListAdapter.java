/*
 * Shows a user's bank cards and then one more row for adding a card. getItemCount reports one more
 * than the list size, and getItemViewType marks the last position as the add row.
 * onCreateViewHolder inflates a card row or the add-card layout according to that type, and
 * onBindViewHolder fills only card rows. Tapping the add row opens MyBankCardAdd1Activity with the
 * context given to the constructor.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MyBankCardAdd1Activity;
import com.lanvirio.app.com.robot.wlb.entity.MyBankListEntity;
import com.lanvirio.app.com.robot.wlb.util.HiderFormatUtils;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;

import java.util.List;

public class MyBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * These two view type values keep apart the card rows and the single trailing add row.
     */
    public static final int ITEM_TYPE_BANK_LIST=0;
    //添加银行的item类型
    public static final int ITEM_TYPE_ADD_BANK=1;

    //布局填充器
    private LayoutInflater mLayoutInflater;

    private List<MyBankListEntity> mDatas;

    private Context mContext;

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }

    public MyBankListAdapter(Context context,List<MyBankListEntity> datas){
        this.mContext=context;
        // The inflater is built once from the constructor's context and reused for both row
        // layouts.
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas=datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than ITEM_TYPE_BANK_LIST gets the add-card layout.
        return viewType == ITEM_TYPE_BANK_LIST ?new BankListViewHolder(mLayoutInflater.inflate(R.layout.list_item_bank,parent,false)):
                new AddBankViewHolder(mLayoutInflater.inflate(R.layout.view_add_bank_card,parent,false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type=getItemViewType(position);
        if(type==ITEM_TYPE_ADD_BANK){

        }else if(type==ITEM_TYPE_BANK_LIST){
            BankListViewHolder bankListViewHolder= (BankListViewHolder) holder;
            // This bound check keeps the add position from reading past the end of the list;
            // because of the type check above, it always holds for a card row.
            if(position<mDatas.size()){
                MyBankListEntity entity=mDatas.get(position);
                bankListViewHolder.mBankName.setText(String.valueOf(entity.getBankName()));
                // The card number goes through HiderFormatUtils.getBankCard before it is shown;
                // the icon and mLayout are bound but left unchanged here.
                bankListViewHolder.mBankNo.setText(String.valueOf(HiderFormatUtils.getBankCard(entity.getBankNo())));

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two cards, positions 0 and 1 are card rows and position 2 equals the size,
        // so it is the add row; an empty list gives a single add row at position 0.
        return position == mDatas.size() ? ITEM_TYPE_ADD_BANK : ITEM_TYPE_BANK_LIST;
    }

    @Override
    public int getItemCount() {
        // The extra one counts the trailing add row, so the list always has at least one row.
        return mDatas.size() + 1;
    }

    public class AddBankViewHolder extends RecyclerView.ViewHolder{

        AddBankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The click handler is set once when the add row is created, because that row has no
            // data to bind again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyBankCardAdd1Activity.start(mContext);
                }
            });

        }
    }

    public class BankListViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_bank_icon)
        ImageView mBankIcon;
        @Bind(R.id.tv_bank_name)
        TextView mBankName;
        @Bind(R.id.tv_bank_no)
        TextView mBankNo;
        @Bind(R.id.layout)
        LinearLayout mLayout;

        BankListViewHolder(View itemView) {
            super(itemView);

            // Fills the four @Bind fields from itemView through the matching ViewBinder.
            ButterKnife.bind(this,itemView);

        }
    }
}
