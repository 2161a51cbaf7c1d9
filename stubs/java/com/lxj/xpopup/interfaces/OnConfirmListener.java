// Stand-in for OnConfirmListener of XPopup (com.lxj:xpopup), not served: only the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
