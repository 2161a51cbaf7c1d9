/*
 * Base row view: it forces full screen width at measure time and returns itself as the row view.
 * It also offers an empty hook that the adapter calls before each bind.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import cn.dradetec.driver.app.App;

public abstract class TypeItem<T extends Context> extends FrameLayout implements BaseItem {
    public TypeItem(@NonNull T context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's width spec and uses App.SCREEN_WIDTH exactly; height is measured as
        // the parent asks.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(App.SCREEN_WIDTH,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void setVisibility(View view, int visi) {
        // Skips the call when the visibility already matches.
        if (view.getVisibility() != visi) {
            view.setVisibility(visi);
        }
    }

    public void setContentViewLayoutParamsPre() {

    }

    @Override
    public View getView() {
        return this;
    }
}
