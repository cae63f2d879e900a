/*
 * Application subclass whose onCreate only calls the superclass implementation.
 */
package com.valravel.updatelibrary;

import android.app.Application;

public class application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
