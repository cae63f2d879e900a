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
 * 客户反馈: text entry for the visit record. On save the text goes to the clock screens as
 * MessageEvent 666653 and to NewCallPlanActivity as SP "feedBack" (with "isFeedBack" = "0", the
 * flag every child screen of the form sets). DeliveringInformationActivity is the same page for
 * the delivered information.
 */
public class CustomerFeedbackActivity extends BaseActivity {

    private EditText edtInputContent;

    /** The SharedPreferences key of the text. */
    protected String key() {
        return "feedBack";
    }

    /** The MessageEvent type the clock screens handle for the text. */
    protected int eventType() {
        return 666653;
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_customer_feedback;
    }

    @Override
    public void initView() {
        setStatusBar();
        edtInputContent = findViewById(R.id.edt_input_content);
        edtInputContent.setText(RxSPTool.getString(this, key()));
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
        String text = edtInputContent.getText().toString().trim();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(eventType());
        messageEvent.setContent(text);
        EventBus.getDefault().post(messageEvent);
        RxSPTool.putString(this, key(), text);
        RxSPTool.putString(this, "isFeedBack", "0");
        finish();
    }
}
