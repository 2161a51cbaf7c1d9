/*
 * Takes a tracking number that the user types or scans into a text box and returns it to the
 * caller as an activity result. The back button closes the screen without setting a result, which
 * Android reports to the caller as RESULT_CANCELED.
 */
package cn.dradetec.driver.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;

/**
 * 扫描快递单号，结果：result_type 1 成功（result_string 为单号），2 解析失败
 * 本构建没有条码解码库，单号由扫码枪或手动录入到输入框
 */
public class ScanActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        EditText code = findViewById(R.id.et_scan_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_scan_confirm).setOnClickListener(v -> {
            String result = code.getText().toString().trim();
            Intent data = new Intent();
            // The trimmed text decides the type: blank or whitespace-only input gives 2, anything
            // else gives 1. RESULT_OK is returned either way, so callers must read result_type.
            data.putExtra("result_type", TextUtils.isEmpty(result) ? 2 : 1);
            data.putExtra("result_string", result);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
