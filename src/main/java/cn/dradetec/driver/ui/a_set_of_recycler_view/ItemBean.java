/*
 * Generic list row holding an int type tag, an untyped obj payload that callers must cast
 * according to that tag, and an optional click listener that receives an int which.
 */
package cn.dradetec.driver.ui.a_set_of_recycler_view;

public class ItemBean {

    private int type;
    private Object obj;
    private OnClickListener onClickListener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int which);
    }
}
