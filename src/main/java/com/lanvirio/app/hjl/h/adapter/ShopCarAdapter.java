/*
 * Shows cart entries and lets the user change each entry's quantity or selection. Every change
 * goes to ShopCarActivity through UpdateView with the entry id, the new count, the checkbox state
 * and the row position. The quantity is kept in the bean's content string and mirrored in the
 * row's EditText. The minus, plus, fill and checkbox handlers and a TextWatcher all write to it.
 * clear, addItem and getCheckBoxStatus work on the same list the rows are drawn from.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.ShopCarActivity;
import com.lanvirio.app.hjl.h.model.ShopCarListBean;

import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ViewHolder> {
    private List<ShopCarListBean> shopCarListBeen;
    private Context mContext;
    private static final String TAG = "ShopCarAdapter";
    private ShopCarActivity mShopCarActivity ;
    public ShopCarAdapter(List<ShopCarListBean> shopCarListBeen, Context context) {
        this.shopCarListBeen = shopCarListBeen;
        mContext = context;
        // The cast throws ClassCastException for any context other than a ShopCarActivity, so the
        // adapter can only be built from that activity.
        mShopCarActivity  = (ShopCarActivity) context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_car_rv_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(inflate);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ShopCarAdapter.ViewHolder holder, final int position) {
        final ShopCarListBean shopCarListBean = shopCarListBeen.get(position);
        Glide.with(mContext).load(shopCarListBean.getProductIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mImg);
        String productName = shopCarListBean.getProductName();
        // Example: issue number 12 with product name X shows as (第12期)X.
        holder.mProductNameTV.setText("(第" + shopCarListBean.getIssueNo() + "期)" + productName);
        holder.mAllNeed.setText("总需" + shopCarListBean.getTotalParticipant() + "人次");
        holder.mSurplusTV.setText("剩余" + shopCarListBean.getSurplus() + "人次");
        // Example: a once-expense of 1.0 shows as 1刀每人次, and 1.5 shows as 1.5刀每人次.
        holder.mEachTimeTV.setText(priceText(shopCarListBean.getOnceExpense()) + "刀每人次");

        // The checkbox is set from the bean on every bind, because a recycled holder would
        // otherwise keep the previous row's state.
        holder.mCheckbox.setChecked(shopCarListBean.isCheck());
        Log.i(TAG, "onBindViewHolder: "+shopCarListBean.isCheck());
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the box with the surplus; because the TextWatcher added below is attached,
                // this also stores the value in the bean and calls UpdateView.
                holder.mET.setText(shopCarListBean.getSurplus() + "");
            }
        });
        holder.mReduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box counts as 0. Integer.valueOf throws NumberFormatException if the
                // box is not a number.
                int count = holder.mET.getText().length() == 0 ? 0 : Integer.valueOf(holder.mET.getText().toString());
                // Counts of 1 or less are left alone, so this button never takes the quantity
                // below 1; for example, 3 becomes 2 and 1 stays 1. Setting the text also runs the
                // TextWatcher, so UpdateView is reached from there as well as from the call below.
                if (count > 1) {

                    int countI = count - 1;
                    shopCarListBean.setContent("" + countI);
                    holder.mET.setText(countI + "");
                    mShopCarActivity.UpdateView(shopCarListBean.getId(), countI, holder.mCheckbox.isChecked(),position);
                }


            }
        });
        holder.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing matches the minus button, so an empty box becomes 1 after a tap; this
                // handler sets no upper limit.
                int count = holder.mET.getText().length() == 0 ? 0 : Integer.valueOf(holder.mET.getText().toString());

                holder.mET.setText(count + 1 + "");
                shopCarListBean.setContent("" + (count + 1));
                mShopCarActivity.UpdateView(shopCarListBean.getId(), count + 1, holder.mCheckbox.isChecked(),position);
            }
        });


        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box text is saved again as content, and the current count is sent together
                // with the checkbox's new checked state.
                int count = holder.mET.getText().length() == 0 ? 0 : Integer.valueOf(holder.mET.getText().toString());
               shopCarListBean.setContent(holder.mET.getText().toString());
                mShopCarActivity.UpdateView(shopCarListBean.getId(), count , holder.mCheckbox.isChecked(),position);
            }
        });

        // A recycled EditText still carries the watcher of the row it showed before. Removing that
        // watcher, found through the tag, before setText keeps it from writing this row's text
        // into the other bean.
        if (holder.mET.getTag() instanceof TextWatcher) {
            holder.mET.removeTextChangedListener((TextWatcher) holder.mET.getTag());
        }
        // The text is set before the new watcher is added, so filling the box on bind does not
        // call UpdateView.
        holder.mET.setText(shopCarListBean.getContent());
        // Puts the cursor at the end of the restored text.
        holder.mET.setSelection(shopCarListBean.getContent().length());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is always saved, even when empty, but UpdateView is only called
                // for a non-empty value. Integer.valueOf throws NumberFormatException on text that
                // is not a whole number.
                String content = s.toString().trim();
                shopCarListBean.setContent(content);
                if (!content.equals("")) {
                    mShopCarActivity.UpdateView(shopCarListBean.getId(), Integer.valueOf(content), holder.mCheckbox.isChecked(),position);

                }
            }
        };
        holder.mET.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so the next bind of this holder can remove it.
        holder.mET.setTag(textWatcher);



    }

    /**
     * A whole price drops the ".0", so 2 shows as "2" and 2.5 as "2.5".
     */
    public static String priceText(double price) {
        // The comparison holds only when the cast to long loses nothing; for example, 3.0 equals 3
        // but 3.2 does not.
        return price == (long) price ? String.valueOf((long) price) : String.valueOf(price);
    }

    public void clear() {
        // Empties the caller's list in place, because the adapter holds that same reference; the
        // view is not notified here.
        shopCarListBeen.clear();
    }

    /**
     * Returns 0 as soon as any entry is checked, and 1 when none is. An empty list also gives 0
     * because the loop never runs. Example: for [unchecked, checked], status becomes 1, then 0,
     * and the loop stops.
     */
    public int getCheckBoxStatus(){
        int status = 0;
        for (ShopCarListBean shopCarListBean: shopCarListBeen){
            if (shopCarListBean.isCheck()){
                status = 0 ;
                break;
            }else {
                status = 1 ;
            }
        }
        return status;
    }

    public boolean addItem(List<ShopCarListBean> shopCarListBeanList) {
      // Appends to the shared list and returns the result of addAll; the view is not notified
      // here.
      return shopCarListBeen.addAll(shopCarListBeanList);
    }

    @Override
    public int getItemCount() {
        return shopCarListBeen.size();
    }

    // inner class
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.productNameTV)
        TextView mProductNameTV;
        @Bind(R.id.eachTimeTV)
        TextView mEachTimeTV;
        @Bind(R.id.allNeed)
        TextView mAllNeed;
        @Bind(R.id.surplusTV)
        TextView mSurplusTV;
        @Bind(R.id.lr)
        LinearLayout mLr;
        @Bind(R.id.reduceBtn)
        Button mReduceBtn;
        @Bind(R.id.ET)
        EditText mET;
        @Bind(R.id.addBtn)
        Button mAddBtn;
        @Bind(R.id.btn)
        Button mBtn;

        ViewHolder(View view) {
            super(view);
               ButterKnife.bind(this, view);
        }
    }
}
