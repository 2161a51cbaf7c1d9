// Stand-in for PartShadowPopupView of XPopup (com.lxj:xpopup), not served: only the members this app calls.
// Its content sits at the top of the area below the builder's atView; the shadow covers the rest of that area.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
        content.setClickable(true);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.TOP;
        addView(content, lp);
    }
}
