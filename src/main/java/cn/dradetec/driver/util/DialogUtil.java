/*
 * Builds and shows dialogs on an Activity: every public method gets its Dialog from getDialog,
 * which picks the theme, sets up the window and shows it at once unless the activity is finishing.
 * Content is attached afterwards with setContentView, so the caller receives a dialog that is
 * usually already on screen and can add listeners or dismiss it. The one- and two-button variants
 * inflate fixed layouts, fill in default texts and cap the content height through limitMaxHeight.
 * The top and bottom variants wrap the caller's view in the shared bottom_dialog container and
 * move the window to that edge.
 */
package cn.dradetec.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradetec.driver.R;
import cn.dradetec.driver.app.App;

/**
 * 对话框工具类
 */

public class DialogUtil {
    /**
     * 显示通用的两个button的对话框
     *
     * @param activity  activity
     * @param title     标题内容
     * @param content   提示内容
     * @param leftBtn   左按钮的文本
     * @param rightBtn  右按钮的文本
     * @return 返回对话框实例对象
     */

    public static Dialog showTwoButtonDialog(final Activity activity, String title,
                                             String content, String leftBtn, String rightBtn) {
        // getDialog has usually shown the dialog already, so the view set further down appears in
        // a visible window.
        final Dialog dlg = getDialog(activity, 0);

        // Only the exact title "提示" is swapped for "温馨提示"; any other value, null included, is
        // shown as given.
        if ("提示".equals(title)) {
            title = "温馨提示";
        }

        // 初始化布局
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_two_button, null);
        // The listener added below shrinks this block once its laid-out height exceeds the cap, so
        // long text scrolls or clips inside it instead of growing the dialog.
        View ll_content = view.findViewById(R.id.ll_content);
        // 通过控件最大高度来约束, 从而实现自适应
        limitMaxHeight(ll_content);

        // 标题
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

        // tv_content is made visible only when content passes Utils.isValidString; otherwise it
        // keeps the visibility set in the layout.
        if (Utils.isValidString(content)) {
            setVisibility(tv_content, View.VISIBLE);
            tv_content.setText(content);
        }
        Button left = (Button) view.findViewById(R.id.bt_left);
        Button right = (Button) view.findViewById(R.id.bt_right);

        // Button texts that fail Utils.isValidString fall back to 取消 on the left and 确定 on the
        // right.
        if (!Utils.isValidString(leftBtn)) {
            leftBtn = "取消";
        }

        if (!Utils.isValidString(rightBtn)) {
            rightBtn = "确定";
        }

        left.setText(leftBtn);
        right.setText(rightBtn);

        dlg.setContentView(view);

        // Both buttons share this listener and only dismiss; a caller needing a distinct action
        // must set its own listener on the buttons after this method returns.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        };
        left.setOnClickListener(l);
        right.setOnClickListener(l);


        return dlg;
    }

    /**
     * 显示单按钮对话框
     *
     * @param activity activity
     * @param title    标题内容
     * @param content  提示内容
     * @param okBtn    按钮的文本
     * @return 显示一个单按钮的对话框
     */

    public static Dialog showSingleButtonDialog(final Activity activity,
                                                String title,
                                                String content, String okBtn) {


        // As in the two-button variant, the dialog is usually already showing when its content is
        // set below.
        final Dialog dlg = getDialog(activity, 0);


        if ("提示".equals(title)) {
            title = "温馨提示";
        }

        // 初始化单按钮布局
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_single_button, null);
        View ll_content = view.findViewById(R.id.ll_content);
        // 通过控件最大高度来约束, 从而实现自适应
        limitMaxHeight(ll_content);

        // 标题
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

        if (Utils.isValidString(content)) {
            setVisibility(tv_content, View.VISIBLE);
            tv_content.setText(content);
        }
        Button ok = (Button) view.findViewById(R.id.bt_ok);

        // A text that fails Utils.isValidString falls back to 确定.
        if (!Utils.isValidString(okBtn)) {
            okBtn = "确定";
        }

        ok.setText(okBtn);

        dlg.setContentView(view);
        // The default action only dismisses; callers replace this listener for any other
        // behaviour.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg.dismiss();
            }
        });

        return dlg;
    }


    /**
     * 显示一个在中间的对话框
     *
     * @param activity activity
     * @param layoutId 布局的id
     * @return 返回对话框实例对象，外部可控制显示和取消
     */

    public static Dialog showCenterDialog(Activity activity, int layoutId) {
        // Style 0 makes getDialog use its default theme.
        Dialog dlg = getDialog(activity, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(layoutId, null);
        dlg.setContentView(view);

        return (dlg);
    }

    /**
     * 显示一个在中间的对话框
     *
     * @param activity activity
     * @param layoutId 布局的id
     * @param style    对话框的样式
     * @return 返回对话框实例对象，外部可控制显示和取消
     */

    public static Dialog showCenterDialog(Activity activity, int layoutId, int style) {
        // Passing 0 as style still selects the default theme, so 0 cannot name a real style here.
        Dialog dlg = getDialog(activity, style);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(layoutId, null);
        dlg.setContentView(view);

        return (dlg);
    }

    /**
     * 显示一个带有弹出效果的在底部位置的自定义布局对话框
     *
     * @param activity activity
     * @param layoutId 布局Id
     * @return 返回对话框实例对象，外部可控制显示和取消
     */

    public static Dialog showBottomDialog(Activity activity, int layoutId) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(layoutId, null);

        return showBottomDialog(activity, view);

    }

    /**
     * 显示一个带有弹出效果的在底部位置的自定义布局对话框
     *
     * @param activity activity
     * @param view     布局View
     * @return 返回对话框实例对象，外部可控制显示和取消
     */

    public static Dialog showBottomDialog(final Activity activity, View view) {
        // Gravity is set after getDialog because getDialog writes CENTER into the window
        // attributes; setting BOTTOM earlier would be overwritten.
        Dialog dlg = getDialog(activity, R.style.Theme_Dialog_Fill_Horizontal);
        dlg.getWindow().setGravity(Gravity.BOTTOM);

        LayoutInflater inflate = LayoutInflater.from(activity);
        // The caller's view is placed inside fl_content of this container at full width and
        // wrapped height.
        View root = inflate.inflate(R.layout.bottom_dialog, null);

        LinearLayout contentParent = (LinearLayout) root.findViewById(R.id.fl_content);
        contentParent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        dlg.setContentView(root);


        // No extra show call is needed; getDialog already showed the dialog unless the activity
        // was finishing.
        return dlg;

    }


    /**
     * 显示一个带有弹出效果的在头部位置的自定义布局对话框
     *
     * @param activity activity
     * @param layoutId 布局Id
     * @return 返回对话框实例对象，外部可控制显示和取消
     */

    public static Dialog showTopDialog(final Activity activity, int layoutId) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(layoutId, null);

        return showTopDialog(activity, view);
    }


    /**
     * 显示一个带有弹出效果的在头部位置的自定义布局对话框
     *
     * @param activity activity
     * @param view     布局View
     * @return 返回对话框实例对象，外部可控制显示和取消
     */

    public static Dialog showTopDialog(final Activity activity, View view) {
        // As with the bottom variant, TOP must come after getDialog, which sets CENTER.
        Dialog dlg = getDialog(activity, R.style.Theme_Dialog_Fill_Horizontal_Top);
        dlg.getWindow().setGravity(Gravity.TOP);

        LayoutInflater inflate = LayoutInflater.from(activity);
        // The top dialog reuses the same container layout as the bottom one; only theme and
        // gravity differ.
        View root = inflate.inflate(R.layout.bottom_dialog, null);

        LinearLayout contentParent = (LinearLayout) root.findViewById(R.id.fl_content);
        contentParent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        dlg.setContentView(root);

        // Guarded the same way as in getDialog so a finishing activity gets no window.
        if(!activity.isFinishing()) {
            dlg.show();
        }


        return dlg;

    }



    /**
     * Creates the dialog every public method starts from. A style of 0 keeps
     * Theme_Dialog_Two_Thirds and any other value is used as the theme id, so showCenterDialog(a,
     * id, 0) and showCenterDialog(a, id) give the same theme. The window is set to resize for the
     * soft keyboard, has a transparent background so only the inflated layout's own background is
     * drawn, and has no title bar. It is shown at once when the activity is not finishing, then
     * stretched to full width with wrapped height and centred.
     */
    private static Dialog getDialog(Activity activity, int style) {
        int theme = R.style.Theme_Dialog_Two_Thirds;

        switch (style) {
            case 0:
                break;
            default:
                theme = style;

        }

        Dialog dlg = new Dialog(activity, theme);
        dlg.setCanceledOnTouchOutside(true);// 点击对话框以外的区域，对话框消失
        Window window = dlg.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before any content is added, which is why this happens
        // here, ahead of the callers' setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Skips showing when the activity is going away, since a window cannot be added for it;
        // the dialog is still returned.
        if(!activity.isFinishing()) {
            dlg.show();
        }
        // Width, height and gravity are applied after show; callers that need another edge
        // override gravity after this returns.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        window.setAttributes(layoutParams);
        return dlg;

    }


    /**
     * 限制控件最大高度，经常用来约束对话框内容适应不同手机分辨率
     *
     * @param view view
     */

    private static void limitMaxHeight(final View view) {

        // The listener is never removed, so it runs on every layout pass and re-applies the cap
        // whenever the content grows past it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    // The cap is half the screen width in pixels, for example 1080 gives a maximum
                    // height of 540.
                    private int maxHeight = (int) (App.SCREEN_WIDTH * 0.5);
                    private ViewGroup.LayoutParams params = view.getLayoutParams();

                    @Override
                    public void onGlobalLayout() {
                        int height = view.getHeight();
                        // The view is only ever shrunk; once it equals the cap the check fails and
                        // nothing more changes.
                        if (height > maxHeight) {
                            params.height = maxHeight;
                            view.setLayoutParams(params);
                        }
                    }
                });
    }

    /**
     * Same capping as above, with the maximum height in pixels supplied by the caller.
     */
    private static void limitMaxHeight(final View view, final int maxHeight) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    private ViewGroup.LayoutParams params = view.getLayoutParams();

                    @Override
                    public void onGlobalLayout() {
                        int height = view.getHeight();
                        if (height > maxHeight) {
                            params.height = maxHeight;
                            view.setLayoutParams(params);
                        }
                    }
                });
    }


    /**
     * Calls setVisibility only when the value actually changes.
     */
    private static void setVisibility(View view, int visibility) {

        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }


}
