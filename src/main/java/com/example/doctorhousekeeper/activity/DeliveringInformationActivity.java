package com.example.doctorhousekeeper.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.tamsiree.rxkit.RxSPTool;

import org.greenrobot.eventbus.EventBus;

/**
 * 传递信息: text entry for the visit record. On save the text goes to the clock screens as
 * MessageEvent 666652 and to NewCallPlanActivity as SP "deliver_information" (with "isFeedBack" =
 * "0", the flag every child screen of the form sets).
 */
public class DeliveringInformationActivity extends BaseActivity {

    private EditText edtInputContent;

    @Override
    public int setContentViewID() {
        return R.layout.activity_delivering_information;
    }

    @Override
    public void initView() {
        setStatusBar();
        edtInputContent = findViewById(R.id.edt_input_content);
        edtInputContent.setText(RxSPTool.getString(this, "deliver_information"));
        String yyName = RxSPTool.getString(this, "yyName");
        if (!TextUtils.isEmpty(yyName)) {
            ((TextView) findViewById(R.id.tv_yy_name)).setText("拜访机构：" + yyName);
        }
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
    }

    private void save() {
        String deliverInformation = edtInputContent.getText().toString().trim();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(666652);
        messageEvent.setContent(deliverInformation);
        EventBus.getDefault().post(messageEvent);
        RxSPTool.putString(this, "deliver_information", deliverInformation);
        RxSPTool.putString(this, "isFeedBack", "0");
        finish();
    }
}
