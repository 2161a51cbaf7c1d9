// Stand-in for CenterPopupView of XPopup (com.lxj:xpopup), not served: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class CenterPopupView extends BasePopupView {

    protected int bindLayoutId;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        content.setClickable(true);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        addView(content, lp);
    }
}
