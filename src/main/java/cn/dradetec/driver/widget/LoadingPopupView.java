/*
 * Centered loading popup built on XPopup's CenterPopupView, with a replaceable layout and an
 * optional title. setTitle stores the title and setup shows it once the title view exists, so the
 * title can be set before or after initPopupContent runs.
 */
package cn.dradetec.driver.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.dradetec.driver.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 自定义的加载对话框
 */
public class LoadingPopupView extends CenterPopupView {
    private String title;
    private TextView tvTitle;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // bindLayoutId is a field of the base class; 0 means no layout was bound, so the default
        // loading layout is used.
        return bindLayoutId != 0 ? bindLayoutId : R.layout.popup_loading;
    }

    /**
     * Returns this for chaining; the bound layout is read later through getImplLayoutId.
     */
    public LoadingPopupView bindLayout(int bindLayoutId) {
        this.bindLayoutId = bindLayoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // If the layout has no tv_title view, tvTitle stays null and setup never shows a title.
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);

        // 初始化是否被此前调用的 setTitle 修改了 title，已修改则直接显示
        setup();
    }

    protected void setup() {
        // 如果初始化时没有用setTitle设置title的话，tvTitle的visibility是gone的
        if (this.title != null && this.tvTitle != null) {
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tvTitle.setText(this.title);
        }
    }

    /**
     * 设置 title，控件已初始化时立即显示
     */
    public LoadingPopupView setTitle(String title) {
        // A null title leaves the view as it is, so it does not hide a title that is already
        // shown.
        this.title = title;
        setup();
        return this;
    }

}
