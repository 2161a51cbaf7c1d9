// Stand-in for PopupInfo of XPopup (com.lxj:xpopup), not served: the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public View atView;
    public SimpleCallback callback;
}
