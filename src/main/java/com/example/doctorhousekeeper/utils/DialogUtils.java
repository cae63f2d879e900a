/*
 * Shows the app's dialogs and checks permissions. One dialog is a system AlertDialog with an
 * optional cancel button. The other is a hand-built two-button dialog that remindDialog and
 * isRealNameDialog both use. That dialog is a rounded white panel holding the message, a thin
 * line, and two equal buttons split by a divider. All sizes are dp values multiplied by the screen
 * density. Cancel only closes the dialog; confirm runs onConfirm and then closes it.
 */
package com.example.doctorhousekeeper.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 弹框工具
 */
public class DialogUtils {

    /**
     * 是否已有该权限
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Returns true only for PERMISSION_GRANTED; a denied permission returns false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 系统提示框；取消按钮文字为空时不显示取消按钮
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveText,
                                       DialogInterface.OnClickListener onPositive, String negativeText,
                                       DialogInterface.OnClickListener onNegative) {
        // The positive button is always added, and AlertDialog buttons close the dialog even when
        // onPositive is null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, onPositive);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the cancel button.
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, onNegative);
        }
        // The dialog is shown but not returned, so callers cannot close it themselves.
        builder.show();
    }

    /**
     * 提醒框：取消关闭弹框，确定先执行 onConfirm 再关闭弹框
     */
    public static void remindDialog(Context context, View.OnClickListener onConfirm, String cancelText,
                                    String confirmText, String message) {
        twoButtonDialog(context, onConfirm, cancelText, confirmText, message);
    }

    /**
     * 实名认证提示框，同 remindDialog
     */
    public static void isRealNameDialog(Context context, View.OnClickListener onConfirm, String cancelText,
                                        String confirmText, String message) {
        twoButtonDialog(context, onConfirm, cancelText, confirmText, message);
    }

    private static void twoButtonDialog(Context context, View.OnClickListener onConfirm, String cancelText,
                                        String confirmText, String message) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // density converts dp to pixels. At a density of 3, the 8dp corner is 24px and the buttons
        // are 144px tall.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(0xFF333333);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding((int) (20 * dp), (int) (28 * dp), (int) (20 * dp), (int) (28 * dp));
        root.addView(tvMessage);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // A full-width line that is 1px high, not 1dp.
        root.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = button(context, cancelText, 0xFF999999);
        TextView tvConfirm = button(context, confirmText, 0xFF3F7FFF);
        // Width 0 with weight 1 on both buttons splits the row equally after the divider.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, (int) (48 * dp), 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // A divider 1px wide that is as tall as the row.
        buttons.addView(divider, 1, LinearLayout.LayoutParams.MATCH_PARENT);
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, (int) (48 * dp), 1));
        root.addView(buttons);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // onConfirm gets the confirm view and runs before the dialog closes. A null onConfirm
        // throws here and leaves the dialog open.
        tvConfirm.setOnClickListener(v -> {
            onConfirm.onClick(v);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        // A transparent window background lets only the rounded drawable show, with no default
        // frame behind its corners.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Set after show(). At 80% width, a 1080px screen gives an 864px dialog, and the height
        // wraps its content.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shared style for both buttons; only the text and the colour differ.
     */
    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
