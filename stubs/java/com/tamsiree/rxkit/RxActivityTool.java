package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for RxTool's RxActivityTool (com.tamsiree.rxkit), which no registry serves: starts an
 * activity with the Bundle as its extras (a new task when the Context is not an Activity).
 */
public class RxActivityTool {
    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void skipActivity(Context context, Class<?> cls) {
        skipActivity(context, cls, null);
    }

    public static void skipActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(intent(context, cls, bundle));
    }

    /** Starts the activity, then finishes the calling one when the Context is an Activity. */
    public static void skipActivityAndFinish(Context context, Class<?> cls, Bundle bundle) {
        skipActivity(context, cls, bundle);
        if (context instanceof Activity) ((Activity) context).finish();
    }

    public static void skipActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }
}
