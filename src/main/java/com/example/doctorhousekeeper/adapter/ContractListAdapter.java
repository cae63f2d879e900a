/*
 * Lists a user's contracts in a RecyclerView, one row per UserSignContractVoListBean, with a
 * status label, initiator, service company, optional signing time and one action button.
 * onBindViewHolder maps each entry's relationType code to the label and the button. A button tap
 * calls the registered ItemChildClickListener with the entry, its position and an action code: 1
 * for the signing button, 2 for viewing the contract. getItemViewType returns ZERO for every
 * position, so all rows share one layout and holder type.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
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
import com.example.doctorhousekeeper.bean.AllProjectBean;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter {

    /**
     * The only view type; onCreateViewHolder inflates item_contract_list for it.
     */
    public final static int ZERO = 0;
    private final Context mContext;
    private final List<AllProjectBean.DataBean.UserSignContractVoListBean> data;

    public ContractListAdapter(Context context, List<AllProjectBean.DataBean.UserSignContractVoListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        //根据viewType选择不同的item加载布局
        switch (viewType) {
            case ZERO: {
                View view = inflater.inflate(R.layout.item_contract_list, parent, false);
                return new MyHolder(view);
            }
            // Not reached while getItemViewType returns ZERO for every position.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;

            // Only code "0" leads to action code 1; codes "1", "2" and "3" all lead to action code
            // 2. For any other code this method sets no status text, button text or click
            // listener.
            String relationType = data.get(position).getRelationType();

            if ("0".equals(relationType)) {
                myHolder.tvStatus.setText("待签约");
                myHolder.btnClick.setText("去签约");
                myHolder.tvTime.setVisibility(View.GONE);
                // The listener field is read at tap time and must be set by then; the position
                // passed is the one captured when this row was bound.
                myHolder.btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.ItemChildClick(data.get(position), position, 1);
                    }
                });
            } else if ("1".equals(relationType)) {
                myHolder.tvStatus.setText("已签约");
                myHolder.tvTime.setVisibility(View.VISIBLE);
                myHolder.btnClick.setText("查看合同");
                // Only the signed state shows the signing time; concatenating with an empty string
                // turns the value into text.
                myHolder.tvTime.setText("" + data.get(position).getSigningTime());
                myHolder.btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.ItemChildClick(data.get(position), position, 2);
                    }
                });
            } else if ("2".equals(relationType)) {
                myHolder.tvStatus.setText("待审核");
                myHolder.tvTime.setVisibility(View.VISIBLE);
                myHolder.btnClick.setText("查看合同");
                // The time view is made visible and then hidden, so for code "2" (and for "3"
                // below) it ends up GONE.
                myHolder.tvTime.setVisibility(View.GONE);
                myHolder.btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.ItemChildClick(data.get(position), position, 2);
                    }
                });
            } else if ("3".equals(relationType)) {
                myHolder.tvStatus.setText("审核失败");
                myHolder.tvTime.setVisibility(View.VISIBLE);
                myHolder.btnClick.setText("查看合同");
                myHolder.tvTime.setVisibility(View.GONE);
                myHolder.btnClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.ItemChildClick(data.get(position), position, 2);
                    }
                });
            }
            // The initiator and the service company are filled for every entry, whatever its code.
            myHolder.tvInitiator.setText(data.get(position).getInitiator());
            myHolder.tvSignedBy.setText(data.get(position).getProjectServerCompany());


        }
    }

    private ItemChildClickListener listener;

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(AllProjectBean.DataBean.UserSignContractVoListBean entity, int position, int relationType);
    }

    @Override
    public int getItemCount() {
        // Null data and empty data both give 0 rows.
        return (data != null && data.size() != 0) ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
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

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through ContractListAdapter$MyHolder_ViewBinding, which
            // throws if the row lacks one of the views.
            ButterKnife.bind(this, itemView);
        }
    }
}
