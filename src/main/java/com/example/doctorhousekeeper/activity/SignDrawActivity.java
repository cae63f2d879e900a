/*
 * Lets the user draw a signature with a finger and then confirms contract signing on the server.
 * initView reads contractId, adds a SignView to the board container and wires back, clear and
 * confirm; confirm sends a request only when the board's path holds something. signContract posts
 * contractId and the stored user_id; on a code "0" reply it shows the returned data text,
 * broadcasts the event and closes, otherwise it shows the reply's msg.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.SigningContractSuccessOrFailedBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 手写签名: the user signs contract "contractId" by hand on the board; 确认签署 signs it through
 * signContract, then posts MessageEvent 666669 (the project details page re-checks its contracts)
 * and closes.
 */
public class SignDrawActivity extends BaseActivity {

    /**
     * Created in initView and added to fl_sign_board; the confirm button reads its path directly.
     */
    private SignView signView;
    private String contractId;

    @Override
    public int setContentViewID() {
        return R.layout.activity_sign_draw;
    }

    @Override
    public void initView() {
        setStatusBar();
        contractId = getIntent().getStringExtra("contractId");
        signView = new SignView(this);
        ((FrameLayout) findViewById(R.id.fl_sign_board)).addView(signView);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Clearing resets the path, so a confirm that follows is refused with a toast.
        findViewById(R.id.btn_sign_clear).setOnClickListener(v -> signView.clear());
        findViewById(R.id.btn_sign_confirm).setOnClickListener(v -> {
            // isEmpty is true before any touch and after clear, which keeps an unsigned confirm
            // from reaching the server.
            if (signView.path.isEmpty()) {
                RxToast.showToast("请先签名");
            } else {
                signContract();
            }
        });
    }

    @Override
    public void initData() {
    }

    //签署合同
    private void signContract() {
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/signContract", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A reply that is not valid JSON, or has no code, throws inside this try and
                    // ends in the 签署结果获取失败 toast instead of crashing the callback.
                    SigningContractSuccessOrFailedBean bean = new Gson().fromJson(response.body(), SigningContractSuccessOrFailedBean.class);
                    if (bean.getCode().equals("0")) {
                        RxToast.showToast(bean.getData());
                        MessageEvent event = new MessageEvent();
                        // The page closes only after the event is posted, and only on success; on
                        // another code the user stays here and can try again.
                        event.setType(666669);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast("签署结果获取失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    /**
     * 签名板：手指划过的轨迹
     */
    static class SignView extends View {
        /**
         * Package-visible so the activity can test it; it grows across strokes until clear resets
         * it.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Width in pixels; round caps and joins keep strokes smooth at their ends and turns.
            paint.setStrokeWidth(8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each new touch starts a stroke with moveTo; every other action, the lift included,
            // extends it with lineTo. Example: down at (10, 20), then a move to (30, 40), gives
            // moveTo(10, 20) and lineTo(30, 40).
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Consuming the event is needed: a view that returns false for ACTION_DOWN receives
            // none of the move events that follow.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
