/*
 * Shows a user's saved addresses in a RecyclerView, followed by one extra row for adding an
 * address, and deletes an address on the server when its delete icon is tapped. getItemCount and
 * getItemViewType reserve the last position for the add row, onCreateViewHolder turns the view
 * type into a holder, and onBindViewHolder fills it from mDatas. A delete click stores the row's
 * flag and id in shared fields, calls deleteAddress, which reads them to build the request, and
 * removes the row locally; the outcome arrives later as a toast.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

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
    public static final int ITEM_TYPE_COMMON = 1;
    public static final int ITEM_TYPE_ADD = 2;

    private LayoutInflater mLayoutInflater;
    /**
     * Application context used for the token and toasts; each new adapter overwrites it, so the
     * most recently constructed adapter's context is used by all.
     */
    private static Context mContext;
    /**
     * Backing list, held by reference from the caller; delete clicks remove entries from it
     * directly, and the adapter always shows one more row than it has entries.
     */
    private List<AddressListEntity.ListBean> mDatas;
    /**
     * Request parameters that deleteAddress reads instead of taking arguments; every bind and
     * every delete click overwrites them with that row's values, so they must be set just before
     * the call.
     */
    private String defaultFlag;
    private String addressId;


    public AddressListAdapter(Context context, List<AddressListEntity.ListBean> datas) {
        super();
        mContext = context.getApplicationContext();
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = datas;

    }

    /**
     * Both address types get an AddressDefaultViewHolder and differ only in the layout inflated;
     * any other type, in practice ITEM_TYPE_ADD, gets an AddViewHolder. attachToRoot false lets
     * RecyclerView attach the row itself while using the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_COMMON ? new AddressDefaultViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_default, parent, false)) :
                viewType == ITEM_TYPE_IS_DEFAULT ? new AddressDefaultViewHolder(mLayoutInflater.inflate(R.layout.list_item_address_common, parent, false)) :
                        new AddViewHolder(mLayoutInflater.inflate(R.layout.view_address_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddViewHolder) {
            final AddViewHolder addHolder = (AddViewHolder) holder;
            // Re-applied on every bind: a summary icon with the text 新增地址 (add address), an arrow
            // on the detail side, and white summary text.
            addHolder.mAddAddress.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
            addHolder.mAddAddress.setSummaryImg(R.drawable.icon_add);
            addHolder.mAddAddress.setSummaryText("新增地址");
            addHolder.mAddAddress.setDetailImg(R.mipmap.icon_triangle_arrow);
            addHolder.mAddAddress.getSummaryTextView().setTextColor(Color.parseColor("#ffffff"));
        } else if (holder instanceof AddressDefaultViewHolder) {
            // Only positions that have an entry are filled; with 3 addresses, positions 0 to 2
            // pass and position 3 is the add row.
            if (position < mDatas.size()) {
                final AddressDefaultViewHolder defaultViewHolder = (AddressDefaultViewHolder) holder;
                final AddressListEntity.ListBean datas = mDatas.get(position);
                // A default address (flag 1) gets a grey row with white text on all six text
                // views; any other flag calls mDefaultColors.restore(), and since holders are
                // recycled, dropping that branch would let a holder last used for a default
                // address keep the grey styling.
                if (datas.getDefaultFlag() == 1) {
                    defaultViewHolder.mAddressList.setBackgroundColor(Color.parseColor("#ff999999"));
                    defaultViewHolder.mName1.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mPhone1.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mAddress1.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mName.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.mPhone.setTextColor(Color.parseColor("#ffffff"));
                    defaultViewHolder.Address.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    defaultViewHolder.mDefaultColors.restore();
                }

                defaultViewHolder.mName.setText(String.valueOf(datas.getName()));
                defaultViewHolder.mPhone.setText(String.valueOf(datas.getPhone()));
                // The full address is the four parts joined with no separator; string
                // concatenation turns a null part into the text "null".
                defaultViewHolder.Address.setText(datas.getProvince() + datas.getCity() + datas.getArea() + datas.getDetailAddress());
                defaultFlag = String.valueOf(datas.getDefaultFlag());
                addressId = datas.getId();
                defaultViewHolder.mDeleteAdderss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete the address of this row, not of the last bound one
                        defaultFlag = String.valueOf(datas.getDefaultFlag());
                        addressId = datas.getId();
                        // The request is only enqueued here, so the row is removed locally
                        // straight away; a failed delete shows a toast but does not put the row
                        // back.
                        deleteAddress(position);
                        // getAdapterPosition is used rather than the captured position because
                        // earlier removals shift this row without rebinding it: with 4 rows,
                        // deleting row 1 makes the old row 3 report 2. Both reads come before the
                        // notify, so they give the same index.
                        mDatas.remove(defaultViewHolder.getAdapterPosition());
                        notifyItemRemoved(defaultViewHolder.getAdapterPosition());
                    }
                });
            }
        }

    }

    /**
     * Only the position one past the last entry is the add row; all others report
     * ITEM_TYPE_COMMON, so ITEM_TYPE_IS_DEFAULT is never returned and default rows are styled in
     * onBindViewHolder instead.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mDatas.size()) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_COMMON;
        }

    }


    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }


    /**
     * Tapping anywhere on the row opens AddAddressActivity using the row's context.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_add_add)
        LinearLayout mLinearLayoutAdd;
        @Bind(R.id.add_address)
        CommonItem mAddAddress;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAddressActivity.start(v.getContext());
                }
            });
        }
    }


    /**
     * Used for every address row whichever address layout was inflated, so both layouts must
     * contain all eight bound ids.
     */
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
         * Built right after binding, while the container and the six text views still show the
         * inflated layout's colors; onBindViewHolder calls restore() on it for non-default rows.
         */
        private final RowColors mDefaultColors;

        AddressDefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultColors = new RowColors(mAddressList, mName1, mPhone1, mAddress1, mName, mPhone, Address);

            mDeleteAdderss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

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
     * Sends the delete for the address held in defaultFlag and addressId, with the cached token
     * read through the static mContext. A new Retrofit with a Gson converter is built on each
     * call; enqueue runs the request off the main thread, and on Android the callbacks come back
     * on the main thread where the toasts are shown.
     */
    public void deleteAddress(final int position) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://service.example/").addConverterFactory(GsonConverterFactory.create()).build();

        final String token = Config.getCacheToken(mContext);
        AddressService service = retrofit.create(AddressService.class);
        Call<ResponseBean> call = service.delAddress(defaultFlag, token, addressId);
        call.enqueue(new Callback<ResponseBean>() {

            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                ResponseBean responseBean = response.body();
                // Success needs a parsed body whose status is exactly "success"; a null body, as
                // Retrofit gives for a non-2xx response, falls through to the failure toast.
                if (responseBean != null && responseBean.getStatus().equals("success")) {
                    responseBean.getMsg();
                    Log.i("deleteAdd", "onResponse: " + responseBean.getMsg());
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
