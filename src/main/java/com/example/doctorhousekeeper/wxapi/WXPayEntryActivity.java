/*
 * Receives the WeChat SDK's payment result, tells the user with a toast and tells the rest of the
 * app over EventBus. onCreate hands the launching intent to the SDK, which calls back onResp.
 * onResp posts a type-10012 event for each pay response and, on success, starts getJieGuo.
 * getJieGuo asks the server about the order number stored in RxSPTool and posts a type-90515 event
 * carrying that number when the reply code is "0".
 */
package com.example.doctorhousekeeper.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.ZhiFuSuccessBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

		private static final String TAG = "微信支付回调";

		private IWXAPI mIWXAPI;
        private String byUserId;
        private Bundle bundle;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// The third argument, false, turns off the SDK's signature check.
			mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
			try {
				// handleIntent parses the intent and calls onReq or onResp on this handler;
				// exceptions thrown here are only logged.
				mIWXAPI.handleIntent(getIntent(), this);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onReq(BaseReq req) {

		}

		@Override
		public void onResp(BaseResp resp) {
			MessageEvent messageEvent = new MessageEvent();
			// Subscribers learn the outcome of a type-10012 event from its content text, which
			// holds the result word plus errCode and errStr.
			messageEvent.setType(10012);

			// 5 = pay-by-WeChat response
			if (resp.getType() == 5) {

				// errCode 0 is success and -2 is a user cancel; any other value is reported as a
				// failure.
				if (resp.errCode == 0) {

					messageEvent.setContent("支付成功"+ ",errCode=" + resp.errCode + ",errStr=" + resp.errStr);
					RxToast.showToastShort("支付成功");
					Log.e("TAG", "支付成功");
					// The server query is asynchronous, so onResp goes on to post the event and
					// finish without waiting for it.
					getJieGuo();

				} else if (resp.errCode == -2) {
					messageEvent.setContent("支付取消"+ ",errCode=" + resp.errCode + ",errStr=" + resp.errStr);
					RxToast.showToastShort("取消支付");
					finish();
				} else {
					messageEvent.setContent("支付失败" + ",errCode=" + resp.errCode + ",errStr=" + resp.errStr);
					RxToast.showToastShort("支付失败");
					finish();
				}

				// Posted for cancel and failure as well as success, so subscribers must check the
				// content text.
				EventBus.getDefault().post(messageEvent);

				finish();

			}

			// Logs the error code for every response type, not only payment responses.
			Log.e("TAG", "resp=="+resp.errCode);
		}
        //判断支付是否成功
        private void getJieGuo() {
                HttpParams params = new HttpParams();
                // The order number saved earlier under key orderNumber is sent as nonceStr.
                params.put("nonceStr", RxSPTool.getString(this,"orderNumber"));

                OkGoUtils.normalGetRequest("https://app.clinic.example/api/weixin/pay2/queryWeChatOrder", params, new onNormalRequestListener() {
			        @Override
			        public void onSuccess(Response<String> getjieguo) {
							// A malformed body or null code lands in the catch, which shows a
							// query-failure toast.
							try {
									Log.e("TAG", "parms====" + params);
									String body = getjieguo.body();
									ZhiFuSuccessBean zhiFuSuccessBean = new Gson().fromJson(body, ZhiFuSuccessBean.class);
									// Code "0" means the server confirms the payment, and
									// type-90515 subscribers receive the order number as content.
									if (zhiFuSuccessBean.getCode().equals("0")) {
											MessageEvent messageEvent = new MessageEvent();
											messageEvent.setType(90515);
											messageEvent.setContent(RxSPTool.getString(WXPayEntryActivity.this, "orderNumber"));
											EventBus.getDefault().post(messageEvent);
											WXPayEntryActivity.this.finish();
									} else {
											// Any other code only shows the server's message, and
											// no event is posted.
											RxToast.showToast(zhiFuSuccessBean.getMsg());
									}
							} catch (Exception e) {
									e.printStackTrace();
									RxToast.showToastShort("支付结果查询失败");
							}

              }

			        // Network failures show a query-failure toast.
			        @Override
			        public void onError(Response<String> response) {
							RxToast.showToastShort("支付结果查询失败");
              }

			      @Override
			      public void onUploadProgress(Progress progress) {

              }


	  });


  }
		}
