/*
 * An activity that shows the ac_push layout but does no setup of its own. Its getIntent override
 * starts WelcomeActivity in a new task, finishes itself, and then returns the intent it was
 * launched with.
 */
package cn.dradetec.driver.push.jiguang;

import android.content.Intent;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;
import cn.dradetec.driver.ui.main.activity.WelcomeActivity;

public class PushUriActivity extends SimpleActivity {


    @Override
    protected int getLayout() {
        return R.layout.ac_push;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Left empty; all of the activity's work happens in getIntent.
     */
    @Override
    protected void initEventAndData() {
    }

    //跳转到启动页并关闭自身
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(PushUriActivity.this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        return super.getIntent();
    }
}
