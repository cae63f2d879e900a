/*
 * Shows one category's projects as RecyclerView tiles, each with an image loaded by Glide and a
 * name. Tapping a tile stores that project's identification in projectIdentification and posts a
 * MessageEvent of type 7 carrying the project name on the default EventBus, and a subscriber acts
 * on it. Two request helpers are also defined: one checks the user's real-name status, and one
 * checks for an owning organization and opens MyProjectActivity with the name and the stored
 * identification. Both send the user id read from shared preferences under user_id.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.MyProjectActivity;
import com.example.doctorhousekeeper.activity.ProfessionalBackgroundActivity;
import com.example.doctorhousekeeper.bean.HouseKeepeHomePageBean;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.UserHasOrganizationBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TerminalVisitItemAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Owned by the caller, here one category's list handed over by TerminalVisitListAdapter; it
     * may be null, which getItemCount treats as empty.
     */
    private final List<HouseKeepeHomePageBean.DataBean.TwygjProjecttypeDOBean> data;
    private ItemChildClickListener listener;
    /**
     * Written by each tile click and read later by verifyUserHasOrganization, so that request
     * carries the identification of the most recently tapped tile.
     */
    private String projectIdentification;

    public TerminalVisitItemAdapter(Context mContext, List<HouseKeepeHomePageBean.DataBean
            .TwygjProjecttypeDOBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    //条目类型
    public static final int ZERO = 0;  //普通条目.

    /**
     * A single row type, so onCreateViewHolder builds a MyHolder for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ZERO:
                view = inflater.inflate(R.layout.item_terminal_visit_list, parent, false);
                holder = new MyHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof MyHolder) {
                MyHolder newHolder = (MyHolder) holder;
                // Each bind reloads the image and replaces the click listener, so a recycled
                // holder does not keep an earlier item's handler.
                Glide.with(mContext).load(data.get(position).getProjectImg()).into(newHolder.ivPic);
                newHolder.tvName.setText(data.get(position).getProjectName());
                newHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectIdentification = data.get(position).getProjectIdentification();
                        String projectName = data.get(position).getProjectName();
                        // Type 7 with the project name as content is the event posted here and
                        // after a successful real-name check.
                        MessageEvent event = new MessageEvent();
                        event.setType(7);
                        event.setContent(projectName);
                        EventBus.getDefault().post(event);
                    }
                });
            }
        }
    }

    /**
     * 校验电子签约
     *
     * @param projectName
     */
    private void getVerifyUserRealName(String projectName, String projectIdentification) {
        // Sends the user id with a progress request. On success an IsRealNameBean is parsed: code
        // "0" posts the type 7 event with projectName, and any other code toasts the server
        // message and opens ElectronicSigningActivity.
        HttpParams body = new HttpParams();
        body.put("userId", RxSPTool.getString(mContext, "user_id"), new boolean[0]);
        OkGoUtils.progressRequest("https://app.service.example/api/wygj/verifyUserRealNameAuthentication", mContext, body, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parse failures, including a null code, are caught and only printed, so neither a
                // toast nor a screen change follows.
                try {
                    Gson gson = new Gson();
                    IsRealNameBean isRealNameBean = gson.fromJson(response.body(), IsRealNameBean.class);
                    if (isRealNameBean.getCode().equals("0")) {
                        MessageEvent event = new MessageEvent();
                        event.setType(7);
                        event.setContent(projectName);
                        EventBus.getDefault().post(event);
                    } else {
                        //去完善资料
                        RxToast.showToast(isRealNameBean.getMsg());
                        RxActivityTool.skipActivity(mContext, ElectronicSigningActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only shows the scoket_error string resource.
                RxToast.showToast(mContext.getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    /**
     * 是否有所属机构
     *
     * @param projectName
     */
    private void verifyUserHasOrganization(String projectName) {
        // Sends the same user id without a progress dialog. Code "0" opens MyProjectActivity with
        // projectName and the projectIdentification field and finishes the current screen; any
        // other code toasts that no organization is set and opens ProfessionalBackgroundActivity.
        HttpParams body = new HttpParams();
        body.put("userId", RxSPTool.getString(mContext, "user_id"), new boolean[0]);
        OkGoUtils.normalRequest("https://app.service.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", body, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    UserHasOrganizationBean isRealNameBean = gson.fromJson(response.body(), UserHasOrganizationBean.class);
                    if (isRealNameBean.getCode().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectName", projectName);
                        bundle.putString("projectIdentification", projectIdentification);
                        RxActivityTool.skipActivityAndFinish(mContext, MyProjectActivity.class, bundle);
                    } else {
                        isRealNameBean.getMsg();
                        // 去选择机构  跳转到专业背景页面
                        RxToast.showToast("没有所属机构,请先选择机构");
                        RxActivityTool.skipActivity(mContext, ProfessionalBackgroundActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(mContext.getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never asked to index into
        // missing data.
        if (data == null || data.size() == 0) {
            return 0;
        }
        return data.size();
    }

    /**
     * Its three views are filled by TerminalVisitItemAdapter$MyHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores a callback; the tile clicks above post an EventBus event and do not call it.
     */
    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(HouseKeepeHomePageBean.DataBean.TwygjProjecttypeDOBean bean, int position);
    }
}
