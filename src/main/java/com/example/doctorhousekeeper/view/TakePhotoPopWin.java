/*
 * Full-screen popup for choosing a photo source. The take and pick buttons call the caller's click
 * listener, and the cancel button dismisses the popup. A touch released above the pop_layout panel
 * also dismisses it. The popup is focusable, closes on outside touches, and uses a color drawable
 * background and the take_photo_anim animation.
 */
package com.example.doctorhousekeeper.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.doctorhousekeeper.R;

public class TakePhotoPopWin extends PopupWindow {

    private Button btn_take_photo, btn_pick_photo, btn_cancel;

    private View view;

    private Context mContext;


    public TakePhotoPopWin(final Context mContext, View.OnClickListener itemsOnClick) {
        super();
        view = LayoutInflater.from(mContext).inflate(R.layout.take_photo_pop, null);

        btn_take_photo = view.findViewById(R.id.btn_take_photo);
        btn_pick_photo = view.findViewById(R.id.btn_pick_photo);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's getTop is compared with the touch y on the root view. For example,
                // with the panel top at 1200, releasing at y 900 dismisses the popup, while
                // releasing at 1300 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every event that reaches this listener, including down
                // and move, even though only ACTION_UP can dismiss.
                return true;
            }
        });

        this.setContentView(view);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置背景颜色
        this.setBackgroundDrawable(dw);
        //设置弹出动画
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
