package com.example.doctorhousekeeper.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;

/**
 * 传递信息: the customer-feedback page for the delivered information. On save the text goes to the
 * clock screens as MessageEvent 666652 and to NewCallPlanActivity as SP "deliver_information".
 */
public class DeliveringInformationActivity extends CustomerFeedbackActivity {

    @Override
    protected String key() {
        return "deliver_information";
    }

    @Override
    protected int eventType() {
        return 666652;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("传递信息");
        ((EditText) findViewById(R.id.edt_input_content)).setHint("请输入传递信息内容");
    }
}
