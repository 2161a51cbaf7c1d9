/*
 * Shows a waybill preview passed in through the launching Intent and prints a matching label to a
 * Bluetooth printer through PrinterHelper. initEventAndData parses the Intent's JSON into two
 * beans, copies the label fields into members and tries to switch Bluetooth on. A tap on print
 * goes through onClick, checkPrinterConnect and printAllExpress, which picks one of two template
 * routines by mExpressId. Each routine fills a placeholder map, substitutes it into a text
 * template read from assets and prints on an io thread, handling the status on the main thread.
 * isPrinting blocks a second print while one runs, and a successful print asks the presenter for a
 * callback whose success closes the screen with RESULT_OK.
 */
package cn.dradetec.driver.ui.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.BaseActivity;
import cn.dradetec.driver.contract.PrintCallbackContract;
import cn.dradetec.driver.model.bean.ExpressPreviewBean;
import cn.dradetec.driver.model.bean.MainDetailBean;
import cn.dradetec.driver.presenter.main.PreviewPresenter;
import cn.dradetec.driver.util.LogUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class PrintExpressActivity extends BaseActivity<PreviewPresenter> implements PrintCallbackContract.View {

    @BindView(R.id.print_express_tv_express)
    WebView mExpress;
    @BindView(R.id.print_express_tv_error_tip)
    TextView mErrorTip;
    RxPermissions rxPermissions;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Express type from the order detail; it selects the routine in printAllExpress and the logo
     * and end code in printOtherExpress, and checkPrinterConnect only prints for the ids it lists.
     */
    private int mExpressId;
    private String mLogisticCode;
    /**
     * Comes from the preview bean, but printOtherExpress overwrites it for ids 17 and 6 before
     * using it as the fallback for the [distributing] placeholder.
     */
    private String mPackageCode;
    private String mPackageName;
    /**
     * Template text after substitution; it is written on the main thread and then read by the
     * io-thread print job.
     */
    private String printContent;
    private String mMarkDestination;
    private ExpressPreviewBean.OrderBean previewOrderBean;
    private MainDetailBean orderDetailBean;
    /**
     * Set by printAllExpress and cleared in onNext or printFailed; while it is true,
     * checkPrinterConnect ignores print taps.
     */
    private boolean isPrinting =false;

    private LoadingPopupView loadingPopup;

    @Override
    protected int getLayout() {
        return R.layout.activity_print_express;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        rxPermissions = new RxPermissions(this);

        getIntentData();

        enableBluetooth();

        // Created once here, because printAllExpress, onNext and printFailed all call it without a
        // null check.
        if(loadingPopup == null){
            loadingPopup = new XPopup.Builder(this).asLoading("打印中...");
        }
    }

    /**
     * Reads three Intent extras: the preview HTML and two JSON strings. If a bean cannot be read
     * and a getter call throws, a failure toast is shown and the screen is left through
     * onBackPressed; fields assigned before the failure keep their values.
     */
    private void getIntentData() {
      String previewUrl =   getIntent().getStringExtra("previewUrl");
      String previewInfo =   getIntent().getStringExtra("previewInfo");
      String  orderInfo =   getIntent().getStringExtra("orderInfo");
        try {
            previewOrderBean = GsonUtils.fromJson(previewInfo, ExpressPreviewBean.OrderBean.class);
            orderDetailBean = GsonUtils.fromJson(orderInfo, MainDetailBean.class);

            // With a null base URL this extra is rendered as HTML markup, not loaded as an
            // address.
            mExpress.loadDataWithBaseURL(null, previewUrl, "text/html", "utf-8", null);
            mLogisticCode = previewOrderBean.getLogisticCode();
            mPackageCode = previewOrderBean.getPackageCode();
            mPackageName = previewOrderBean.getPackageName();
            mMarkDestination = previewOrderBean.getMarkDestination();
            mExpressId = orderDetailBean.getExpress_type();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort("打印预览失败");
            onBackPressed();
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                .keyboardEnable(false).init();
    }


    /**
     * Turns the adapter on when it is off. A null adapter means the device has no Bluetooth, and
     * the print button then only shows a toast.
     */
    private void enableBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
        } else {
            ToastUtils.showShort("设备不支持蓝牙");
        }
    }


    /**
     * Marks printing as busy and shows the loading popup before dispatching; id 2 takes the
     * printZtExpress template, and every other allowed id goes to printOtherExpress.
     */
    private void printAllExpress() {
        isPrinting =true;
        loadingPopup.show();
        LogUtil.d("PrintExpress","蓝牙是否开启："+PrinterHelper.IsOpened());
        if (mExpressId == 2) {
            printZtExpress();
        } else {
            printOtherExpress();
        }
    }


    /**
     * Fills a placeholder map from the two beans, loads the ZhongTong1.txt asset as UTF-8,
     * replaces each bracketed key with its value and prints text only. A null value in the map
     * makes String.replace throw, and the catch turns that into printFailed.
     */
    private void printZtExpress() {

        try {
            HashMap<String, String> map = new HashMap<>();
            //查询到的结果赋予map
            map.put("[remark]", mMarkDestination);
            map.put("[Barcode]", mLogisticCode);

            // isEmpty also covers null, so a missing package code becomes an empty value instead
            // of making replace throw.
            if (TextUtils.isEmpty(mPackageCode)) {
                map.put("[date]", "");
            } else {
                map.put("[date]", mPackageCode);
            }

            if (TextUtils.isEmpty(mPackageName)) {
                map.put("[siteName]", "");
            } else {
                map.put("[siteName]", mPackageName);
            }

            map.put("[Receiver]", orderDetailBean.getReceiver_name());
            map.put("[Receiver_Phone]", orderDetailBean.getReceiver_mobile());
            map.put("[Sender]", orderDetailBean.getDeliver_name());
            map.put("[Sender_Phone]", orderDetailBean.getDeliver_mobile());

            String receiver_address = orderDetailBean.getReceiver_address();
            // Splits the receiver address into up to three lines of 17 characters, with the third
            // taking all the rest; a 40-character address gives 0–17, 17–34 and 34–40 (6
            // characters).
            if (receiver_address.length() <= 17) {
                map.put("[Receiver_address1]", receiver_address);
                map.put("[Receiver_address2]","");
                map.put("[Receiver_address3]","");
            } else if (receiver_address.length() <= 34) {
                map.put("[Receiver_address1]", receiver_address.subSequence(0,17).toString());
                map.put("[Receiver_address2]", receiver_address.subSequence(17, receiver_address.length()).toString());
                map.put("[Receiver_address3]","");
            } else {
                map.put("[Receiver_address1]", receiver_address.subSequence(0,17).toString());
                map.put("[Receiver_address2]", receiver_address.subSequence(17, 34).toString());
                map.put("[Receiver_address3]", receiver_address.subSequence(34, receiver_address.length()).toString());
            }

            String deliver_address = orderDetailBean.getDeliver_address();
            // The sender address uses a width of 19; a 25-character address gives 19 characters on
            // the first line and 6 on the second, leaving the third blank.
            if (deliver_address.length() <= 19) {
                map.put("[Sender_address1]", deliver_address);
                map.put("[Sender_address2]","");
                map.put("[Sender_address3]","");
            } else if (deliver_address.length() <=38) {
                map.put("[Sender_address1]", deliver_address.subSequence(0,19).toString());
                map.put("[Sender_address2]", deliver_address.subSequence(19,deliver_address.length()).toString());
                map.put("[Sender_address3]","");
            } else {
                map.put("[Sender_address1]", deliver_address.subSequence(0,19).toString());
                map.put("[Sender_address2]", deliver_address.subSequence(19, 38).toString());
                map.put("[Sender_address3]", deliver_address.subSequence(38, deliver_address.length()).toString());
            }

            map.put("[goodName]", orderDetailBean.getGoods_type());
            map.put("[wight]", orderDetailBean.getGoods_weight());
            // These placeholders are set to empty so that the template's keys do not print as raw
            // text.
            map.put("[price]", "");
            map.put("[payment]", "");
            map.put("[orderCode]", "");

            Date date = new Date(System.currentTimeMillis());
            // Current time in the pattern year.month.day, two spaces, then hours:minutes:seconds.
            map.put("[nowDate]", new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss").format(date));


            // The closing bracket stops a key such as [Receiver] from matching inside
            // [Receiver_Phone], so the unordered HashMap iteration gives the same text.
            Iterator iter = map.keySet().iterator();
            AssetManager assetManager = getResources().getAssets();
            InputStream inputStream = assetManager.open("ZhongTong1.txt");
            printContent = new String(inputStreamToByte(inputStream), "utf-8");
            inputStream.close();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String value = map.get(key);
                printContent = printContent.replace(key, value);
            }

            // subscribeOn(io) keeps the printer calls off the main thread, and
            // observeOn(mainThread) lets the observer touch the popup and toasts.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                    PrinterHelper.printText(printContent);//报文
                    PrinterHelper.Form();
                    // A status above zero is treated as success; zero or below is reported as a
                    // failure.
                    int status = PrinterHelper.Print();
                    emitter.onNext(status);

                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer status) {
                            isPrinting = false;

                            if (status > 0) {
                                // Keeps the popup up for one more second after the print.
                                loadingPopup.delayDismiss(1000);
                                // Reports the printed order to the presenter; its success comes
                                // back through fetchPrintCallBackSuccess, which closes the screen.
                                mPresenter.fetchPrintCallBack(orderDetailBean.getOrder_id());
                                ToastUtils.showShort("打印成功");
                            } else {
                                loadingPopup.delayDismiss(1000);
                                ToastUtils.showShort("打印失败");
                            }
                        }

                        // Exceptions thrown by the PrinterHelper calls inside subscribe arrive
                        // here.
                        @Override
                        public void onError(Throwable e) {
                            printFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            printFailed();
        }
    }

    /**
     * Uses one shared template asset, STO_CPCL1.txt, for all ids. The logo image and the [endCode]
     * value are chosen per id, and the address widths differ from printZtExpress.
     */
    private void printOtherExpress() {
        try {
            InputStream logoStream;
            HashMap<String, String> map = new HashMap<>();

            // default returns before any asset is opened; checkPrinterConnect only lets ids
            // through that either have a case here or are 2, which goes to printZtExpress instead.
            switch (mExpressId) {
                case 3: // 申通
                    logoStream = this.getResources().getAssets().open("logo_sto_print.png");
                    map.put("[endCode]", mMarkDestination);
                    break;
                case 4: // 圆通
                    logoStream = this.getResources().getAssets().open("yt_express.png");
                    map.put("[endCode]", mMarkDestination);
                    break;
                case 8: // 百世
                    logoStream = this.getResources().getAssets().open("bs_express.png");
                    // Joins the destination mark and the sorting code with two spaces.
                    map.put("[endCode]", mMarkDestination + "  " + previewOrderBean.getSortingCode());
                    break;
                case 17: // 邮政
                    logoStream = this.getResources().getAssets().open("youz.png");
                    map.put("[endCode]", orderDetailBean.getReceiver_dist());
                    // Province followed by city replaces the package code, so it becomes the
                    // [distributing] fallback below.
                    mPackageCode = orderDetailBean.getReceiver_province() + orderDetailBean.getReceiver_city();
                    break;
                case 6: // ems
                    logoStream = this.getResources().getAssets().open("ems.png");
                    map.put("[endCode]", "标准快递");
                    // The order code from the preview bean replaces the package code for the same
                    // fallback.
                    mPackageCode = previewOrderBean.getOrderCode();
                    break;
                case 5: // 韵达
                    logoStream = this.getResources().getAssets().open("yd_express.png");
                    map.put("[endCode]", mMarkDestination);
                    break;
                case 13: // 天天
                    logoStream = this.getResources().getAssets().open("tt_express.png");
                    map.put("[endCode]", mMarkDestination);
                    break;
                default:
                    return;
            }
            // Decoded once before the stream is closed, and final so that the io-thread job can
            // draw it.
            final Bitmap bitmap = BitmapFactory.decodeStream(logoStream);
            logoStream.close();

            map.put("[barcode]", mLogisticCode);
            // [distributing] prefers the package name, then the package code, and is otherwise
            // blank.
            if (TextUtils.isEmpty(mPackageName)) {
                if(!TextUtils.isEmpty(mPackageCode))
                    map.put("[distributing]",mPackageCode);
                else
                    map.put("[distributing]","");
            } else {
                map.put("[distributing]", mPackageName);
            }


            map.put("[receiver_name]", orderDetailBean.getReceiver_name());
            map.put("[receiver_phone]", orderDetailBean.getReceiver_mobile());
            String receiver_address = orderDetailBean.getReceiver_address();
            // Receiver lines are 15 characters wide; a 32-character address gives 15, 15 and 2
            // characters.
            if (receiver_address.length() <= 15) {
                map.put("[receiver_address1]", receiver_address);
                map.put("[receiver_address2]","");
                map.put("[receiver_address3]","");
            } else if (receiver_address.length() <= 30) {
                map.put("[receiver_address1]", receiver_address.substring(0,15));
                map.put("[receiver_address2]", receiver_address.substring(15, receiver_address.length()));
                map.put("[receiver_address3]","");
            } else {
                map.put("[receiver_address1]", receiver_address.substring(0,15));
                map.put("[receiver_address2]", receiver_address.substring(15, 30));
                map.put("[receiver_address3]", receiver_address.substring(30, receiver_address.length()));
            }


            map.put("[sender_name]", orderDetailBean.getDeliver_name());
            map.put("[sender_phone]", orderDetailBean.getDeliver_mobile());
            String deliver_address = orderDetailBean.getDeliver_address();
            // Sender lines are 18 characters wide; a 40-character address gives 18, 18 and 4
            // characters.
            if (deliver_address.length() <= 18) {
                map.put("[sender_address1]", deliver_address);
                map.put("[sender_address2]","");
                map.put("[sender_address3]","");
            } else if (deliver_address.length()<=36) {
                map.put("[sender_address1]", deliver_address.substring(0,18));
                map.put("[sender_address2]", deliver_address.substring(18, deliver_address.length()));
                map.put("[sender_address3]","");
            } else {
                map.put("[sender_address1]", deliver_address.substring(0,18));
                map.put("[sender_address2]", deliver_address.substring(18, 36));
                map.put("[sender_address3]", deliver_address.substring(36, deliver_address.length()));
            }

            // Goods type and weight are joined with no separator into one placeholder.
            map.put("[goods_weight]", orderDetailBean.getGoods_type() + orderDetailBean.getGoods_weight());

            Iterator iter = map.keySet().iterator();
            AssetManager assetManager = getResources().getAssets();
            InputStream inputStream = assetManager.open("STO_CPCL1.txt");
            printContent = new String(inputStreamToByte(inputStream), "utf-8");
            inputStream.close();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                String value = map.get(key);
                printContent = printContent.replace(key, value);
            }

            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                    PrinterHelper.printText(printContent);//报文
                    // The same logo bitmap is drawn three times, with different arguments, after
                    // the text and before Form and Print.
                    PrinterHelper.Expanded("10", "710", bitmap, 0, 0);
                    PrinterHelper.Expanded("10", "1016", bitmap, 0, 0);
                    PrinterHelper.Expanded("10", "20", bitmap, 0, 0);
                    PrinterHelper.Form();
                    int status = PrinterHelper.Print();
                    emitter.onNext(status);

                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer status) {


                            // Unlike the printZtExpress path, this one dismisses the popup at
                            // once.
                            if (status > 0) {
                                isPrinting = false;
                                loadingPopup.dismiss();
                                ToastUtils.showShort("打印成功");
                                mPresenter.fetchPrintCallBack(orderDetailBean.getOrder_id());
                            } else {
                                isPrinting = false;
                                loadingPopup.dismiss();
                                ToastUtils.showShort("打印失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            printFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            printFailed();
        }
    }

    /**
     * Shared by both catch blocks and both onError handlers; it clears the busy flag so that a
     * later tap can print again.
     */
    private void printFailed() {
        isPrinting = false;
        loadingPopup.dismiss();
        ToastUtils.showShort("打印失败");
    }

    /**
     * If the printer is not connected, opens BluePrintActivity for a result with request code 1005
     * and does not print on this tap.
     */
    private void checkPrinterConnect() {
        if (!PrinterHelper.IsOpened()) {
            Intent intent = new Intent(mContext, BluePrintActivity.class);
            startActivityForResult(intent, 1005);
        } else {

            // This busy check applies only when the printer is already connected.
            if (isPrinting) {
                return;
            }

            // supported express types
            if (mExpressId == 2 ||
                    mExpressId == 3 ||
                    mExpressId == 4 ||
                    mExpressId == 5 ||
                    mExpressId == 6 ||
                    mExpressId == 8 ||
                    mExpressId == 13 ||
                    mExpressId == 17
            ) {
                printAllExpress();
            } else {
                ToastUtils.showShort("不支持该快递打印面单");
            }
        }


    }

    /**
     * Copies the stream byte by byte until read returns -1. The input stream is left open, so
     * callers close it themselves.
     */
    private byte[] inputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    /**
     * Back calls onBackPressed and then finish. Print needs an adapter, Bluetooth switched on and
     * a non-empty logistic code before checkPrinterConnect runs.
     */
    @OnClick({R.id.tv_print, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                finish();
                break;
            case R.id.tv_print:
                if (mBluetoothAdapter == null) {
                    ToastUtils.showShort("设备不支持蓝牙");
                } else if (mBluetoothAdapter.isEnabled()) {
                    if (!TextUtils.isEmpty(mLogisticCode)) {
                        checkPrinterConnect();
                    } else {
                        // Shows the error tip's text when that view is visible, otherwise a
                        // generic "no data yet" message.
                        ToastUtils.showShort(mErrorTip.getVisibility() == View.VISIBLE ? mErrorTip.getText().toString() : "未请求到数据，请稍后");
                    }
                } else {
                    // When Bluetooth is off, this tap only tries to enable it and does not print.
                    ToastUtils.showShort("蓝牙未开启");
                    mBluetoothAdapter.enable();
                }
                break;
        }
    }

    /**
     * Presenter callback after the print report succeeds; it returns RESULT_OK with no data to the
     * caller and closes the screen.
     */
    @Override
    public void fetchPrintCallBackSuccess() {
        setResult(Activity.RESULT_OK,null);
        onBackPressed();
        finish();
    }
}
