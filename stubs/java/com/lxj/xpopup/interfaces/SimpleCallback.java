// Stand-in for SimpleCallback of XPopup (com.lxj:xpopup), not served: only the members this app calls.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onShow() {
    }

    public void onDismiss() {
    }
}
