// Stand-in for SuperTextView (com.allen.library), not served: the app only declares and binds fields of this
// type, so a plain RelativeLayout holding whatever the layout puts in it is enough.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SuperTextView extends RelativeLayout {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
