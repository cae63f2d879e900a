/*
 * Shows the user's signing contracts in a RecyclerView with one item_contract_list row per
 * contract. onBindViewHolder picks the contract type label from employType and the status text,
 * time visibility and button action from relationType. It then fills in the initiator and the
 * serving company. Button clicks call the registered ItemChildClickListener with the contract, its
 * position and an action code: 1 for the sign button of an unsigned contract, 2 for viewing a
 * contract. The list is read on each bind, and the listener must be set before any button can be
 * clicked.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.MyContractListBean;

import java.util.List;

/**
 * 合同列表适配器
 */
public class MyContractListAdapter extends RecyclerView.Adapter {
    public static final int ZERO = 0x0000;
    private final Context mContext;
    private final List<MyContractListBean.DataBean.UserSignContractVoListBean> data;
    /**
     * Receives button clicks from every row. It is assigned through setItemChildClickListener and
     * read only inside the click handlers.
     */
    private ItemChildClickListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MyContractListAdapter(Context context, List<MyContractListBean.DataBean.UserSignContractVoListBean> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ZERO:
                View view = inflater.inflate(R.layout.item_contract_list, parent, false);
                viewHolder = new MyHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            // Calling equals on the literals below means a null relationType matches no branch and
            // does not throw.
            String relationType = data.get(position).getRelationType();

            // An empty or null employType marks a project contract; any other value marks an
            // outside-hire contract.
            if (TextUtils.isEmpty(data.get(position).getEmployType())) {
                ((MyHolder) holder).tvContractType.setText("项目合同");
            } else {
                ((MyHolder) holder).tvContractType.setText("外聘合同");
            }

            // Values 0 to 3 mean awaiting signature, signed, awaiting review and review failed.
            // Only state 1 leaves the signing time visible and fills it in.
            if ("0".equals(relationType)) {
                ((MyHolder) holder).tvStatus.setText("待签约");
                ((MyHolder) holder).btnClick.setText("去签约");
                ((MyHolder) holder).tvTime.setVisibility(View.GONE);
                ((MyHolder) holder).btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Action code 1 asks the listener to start signing this contract.
                        listener.ItemChildClick(data.get(position), position, 1);
                    }
                });
            } else if ("1".equals(relationType)) {
                ((MyHolder) holder).tvStatus.setText("已签约");
                ((MyHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((MyHolder) holder).btnClick.setText("查看合同");
                ((MyHolder) holder).tvTime.setText("" + data.get(position).getSigningTime());
                ((MyHolder) holder).btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Action code 2 asks the listener to show the contract. States 1, 2 and 3
                        // all send this code.
                        listener.ItemChildClick(data.get(position), position, 2);
                    }
                });
            } else if ("2".equals(relationType)) {
                ((MyHolder) holder).tvStatus.setText("待审核");
                ((MyHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((MyHolder) holder).btnClick.setText("查看合同");
                ((MyHolder) holder).tvTime.setVisibility(View.GONE);
                ((MyHolder) holder).btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.ItemChildClick(data.get(position), position, 2);
                    }
                });
            } else if ("3".equals(relationType)) {
                ((MyHolder) holder).tvStatus.setText("审核失败");
                ((MyHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((MyHolder) holder).btnClick.setText("查看合同");
                ((MyHolder) holder).tvTime.setVisibility(View.GONE);
                ((MyHolder) holder).btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.ItemChildClick(data.get(position), position, 2);
                    }
                });
            }
            ((MyHolder) holder).tvInitiator.setText(data.get(position).getInitiator());
            ((MyHolder) holder).tvSignedBy.setText(data.get(position).getProjectServerCompany());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; otherwise the count is the list size.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    /**
     * 点击事件
     */
    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contract_type)
        TextView tvContractType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_initiator)
        TextView tvInitiator;
        @BindView(R.id.tv_signed_by)
        TextView tvSignedBy;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_click)
        Button btnClick;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }

    public interface ItemChildClickListener {
        /**
         * The third argument is the action code: 1 means sign and 2 means view.
         */
        void ItemChildClick(MyContractListBean.DataBean.UserSignContractVoListBean item, int position, int postions);
    }
}
