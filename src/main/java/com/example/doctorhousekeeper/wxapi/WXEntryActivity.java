/*
 * Empty subclass; all its behaviour is inherited from WXCallbackActivity.
 */
package com.example.doctorhousekeeper.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
