/*
 * Contact screen where one click handler serves four views. Depending on the view tapped, it dials
 * the number shown in contactText, opens UserAgreementActivity, goes back, or copies the account
 * text to the clipboard through SystemUtil. Both bound TextViews are read at click time, so
 * whatever text they hold then is what gets dialed or copied.
 */
package cn.dradetec.driver.ui.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleFragment;
import cn.dradetec.driver.ui.login.activity.UserAgreementActivity;
import cn.dradetec.driver.util.SystemUtil;

public class ContactFragment extends SimpleFragment {

    @BindView(R.id.contact_text)
    TextView contactText;
    @BindView(R.id.tv_copy_account)
    TextView tvCopyAccount;

    /**
     * Attaches an empty Bundle, so getArguments on this fragment returns a non-null bundle.
     */
    public static ContactFragment newInstance() {
        Bundle args = new Bundle();

        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.contact_in, R.id.user_agreement,R.id.fragment_contact_no,R.id.tv_copy_account})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.contact_in:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. trim strips only the outer spaces, so " 12345 " becomes "tel:12345".
                intent.setData(Uri.parse("tel:" + contactText.getText().toString().trim()));
                mActivity.startActivity(intent);
                break;
            case R.id.user_agreement:
                startActivity(new Intent(mActivity, UserAgreementActivity.class));
                break;
            case R.id.fragment_contact_no:
                mActivity.onBackPressed();
                break;
            case R.id.tv_copy_account:
                // Unlike the dial path, this copies the text without trimming it.
                SystemUtil.copyToClipBoard(mActivity, tvCopyAccount.getText().toString());
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_contact;
    }

    @Override
    protected boolean isBelowStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected String getStatusBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected void initEventAndData() {

    }


}
