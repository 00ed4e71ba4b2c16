/*
 * Exposes WxEntryActivity under this package's class name without adding members.
 */
package com.zalnodor.wallpaperaccts.wxapi;

import wx.share.message.entry.WxEntryActivity;

public class WXEntryActivity extends WxEntryActivity {
}
