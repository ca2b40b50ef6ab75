/*
 * Shows the user's saved bank cards in a RecyclerView, followed by one extra row that opens the
 * add-card screen. getItemCount reports one more than the list size, and getItemViewType marks the
 * last position as the add row. onCreateViewHolder then inflates the matching layout, and
 * onBindViewHolder fills only card rows. Tapping a card returns its id to the hosting
 * MyTiXianBankActivity and closes that screen; tapping the add row starts MyBankCardAdd1Activity.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lanvirio.app.hjl.h.activity.MyTiXianBankActivity;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;

import java.util.List;

public class MyBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MyBankListEntity> mDatas;
    public final static int ITEM_TYPE_ADD_BANK = 1;//添加银行卡布局
    public final static int ITEM_TYPE_BANK_LIST = 0;//银行列表布局

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }



    public MyBankListAdapter(Context context, List<MyBankListEntity> datas) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_BANK_LIST, in practice ITEM_TYPE_ADD_BANK, gets the
        // add-card layout.
        if (viewType == ITEM_TYPE_BANK_LIST) {
            return new BankListViewHolder(mLayoutInflater.inflate(R.layout.list_item_bank, parent, false));
        } else {
            return new AddBankViewHolder(mLayoutInflater.inflate(R.layout.view_add_bank_card, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The add row has no data to bind; its click handling is set once, when its holder is
        // created.
        if (holder instanceof AddBankViewHolder) {
        } else if (holder instanceof BankListViewHolder) {
            // Keeps the lookup inside the list. Only the trailing add row has a position equal to
            // the size, for example position 2 when there are 2 cards.
            if (position < mDatas.size()) {
                BankListViewHolder bankListViewHolder = (BankListViewHolder) holder;
                final MyBankListEntity bankListEntity = mDatas.get(position);
                bankListViewHolder.mBankName.setText(String.valueOf(bankListEntity.getBankName()));
                // The number passes through HiderFormatUtils.getBankCard, so the row shows that
                // method's result rather than the raw number.
                bankListViewHolder.mBankNo.setText(String.valueOf(HiderFormatUtils.getBankCard(bankListEntity.getBankNo())));

                bankListViewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyBankListEntity myBankList = mDatas.get(position);
                        String bankId = myBankList.getId();
                        // Returns the chosen card's id under "bankId" with RESULT_OK, then
                        // closes the screen. mContext must be a MyTiXianBankActivity, or the
                        // casts throw ClassCastException.
                        Intent intent = new Intent();
                        intent.putExtra("bankId",bankId);
                        ((MyTiXianBankActivity) mContext).setResult(Activity.RESULT_OK,intent);
                        ((MyTiXianBankActivity) mContext).finish();
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards, positions 0 to 2 are card rows and position 3, equal to the size, is the
        // add row. An empty list gives a single add row at position 0.
        if (position == mDatas.size()) {
            return ITEM_TYPE_ADD_BANK;
        }
        return ITEM_TYPE_BANK_LIST;
    }

    @Override
    public int getItemCount() {
        // The extra one is the add row, so the list always shows at least that row.
        return mDatas.size() + 1;
    }

    public class BankListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_bank_icon)
        ImageView mBankIcon;
        @Bind(R.id.tv_bank_name)
        TextView mBankName;
        @Bind(R.id.tv_bank_no)
        TextView mBankNo;
        @Bind(R.id.layout)
        LinearLayout mLayout;


        BankListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class AddBankViewHolder extends RecyclerView.ViewHolder {
        AddBankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target. The listener is set once per holder because this
            // row has nothing to rebind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the screen from the context the adapter was built with.
                    MyBankCardAdd1Activity.start(mContext);
                }
            });
        }
    }
}
