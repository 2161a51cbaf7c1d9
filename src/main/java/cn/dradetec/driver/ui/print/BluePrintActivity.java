/*
 * Lists nearby Bluetooth printers, scans for them, and connects to the one the user taps.
 * Discovery results arrive through a broadcast receiver that adds matching devices to mData, the
 * list handed to the RecyclerView adapter, and a printer saved in preferences is put at the top on
 * startup. A tap cancels discovery and opens the port for that entry on an io thread through
 * PrinterHelper.PortOpenBT. The return code comes back as a message to BlueHandler, which updates
 * the connected flags, closes the loading popup and shows the outcome as a toast. isConnecting
 * spans the time from the tap to that message, so only one attempt runs at a time, and discovery
 * restarts on every resume and whenever the adapter turns on.
 */
package cn.dradetec.driver.ui.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.driver.R;
import cn.dradetec.driver.base.SimpleActivity;
import cn.dradetec.driver.model.bean.BandPrinterBean;
import cn.dradetec.driver.ui.print.adapter.BandPrinterAdapter;
import cn.dradetec.driver.util.LogUtil;
import cn.dradetec.driver.util.SystemUtil;
import cn.dradetec.driver.widget.RecycleViewDivider;
import cn.dradetec.driver.widget.TitlebarView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import cpcl.PrinterHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BluePrintActivity extends SimpleActivity {

    @BindView(R.id.band_printer_lv_bluetooth_printer)
    RecyclerView mBluetoothPrinter;
    @BindView(R.id.band_printer_lv_seek)
    Button mSeek;
    /**
     * Passed to the adapter on construction; doBackground and BlueHandler index it by the tapped
     * adapter position, so its order has to match the order the list shows.
     */
    List<BandPrinterBean> mData = new ArrayList();
    private BluetoothAdapter mDefaultAdapter;
    private BandPrinterAdapter mBandPrinterAdapter;
    private BlueHandler mHandler;
    /**
     * When true, a tap on a printer is refused with a toast; BlueHandler sets it back to false on
     * each failure code.
     */
    private boolean mIsCnPrintering = false;
    /**
     * True from the start of doBackground until BlueHandler handles the result; taps made in
     * between are ignored.
     */
    private boolean isConnecting = false;
    /**
     * Shown for the whole of a connection attempt and dismissed by BlueHandler whatever the
     * result.
     */
    public LoadingPopupView loadingPopup;

    @BindView(R.id.user_bluetooth)
    TitlebarView titlebarView;

    public static void startBluePrint(Activity activity) {
        activity.startActivity(new Intent(activity, BluePrintActivity.class));
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        titlebarView.setOnViewClick(new TitlebarView.OnViewClick() {
            @Override
            public void leftClick() {
                onBackPressedSupport();
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Built only when absent, so running this method again reuses the same popup.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this)
                    .asLoading("绑定中...");
        }
        // A Handler built without a looper binds to the creating thread's looper, so connection
        // results are handled on the thread running this method, not on the io thread.
        mHandler = new BlueHandler(this);
        // Registered before discovery can start in onResume, so no ACTION_FOUND broadcast from
        // that scan is missed; onDestroy unregisters it.
        initSearchBroadcast();
        mBandPrinterAdapter = new BandPrinterAdapter(R.layout.item_band_printer, mData);
        mBluetoothPrinter.setLayoutManager(new LinearLayoutManager(this));
        mBluetoothPrinter.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(1), ContextCompat.getColor(mContext, R.color.color_F5)));
        mBluetoothPrinter.setAdapter(mBandPrinterAdapter);
        mBandPrinterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastClick()) {
                    return;
                }
                if (!isConnecting) {
                    // Discovery is stopped before connecting because a running scan competes with
                    // the connection for the Bluetooth radio.
                    if (mDefaultAdapter.isDiscovering()) {
                        mDefaultAdapter.cancelDiscovery();
                    }
                    List<BandPrinterBean> data = adapter.getData();
                    BandPrinterBean bandPrinterBean = data.get(position);
                    // Tapping the entry already flagged connected only shows a toast; no new
                    // attempt is made.
                    if (bandPrinterBean.isConnect()) {
                        ToastUtils.showShort("打印机已连接");
                        return;
                    }
                    if (mIsCnPrintering) {
                        ToastUtils.showShort( "打印机连接异常");
                        return;
                    }
                    // The label is reset because discovery has just been cancelled, or was not
                    // running, so it should no longer read as searching.
                    mSeek.setText("重新搜索");
                    doBackground(position);
                }
            }
        });
        // When both saved values are non-empty, the last bound printer goes first, built with true
        // where scan results pass false, so the isConnect check on tap treats it as already
        // connected.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("printer_name")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("address"))) {
            BandPrinterBean bandPrinterBean = new BandPrinterBean(SPUtils.getInstance().getString("printer_name"), SPUtils.getInstance().getString("address"), true);
            mBandPrinterAdapter.addData(0, bandPrinterBean);
        }
    }

    private void initSearchBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Only found devices, the end of discovery and the adapter turning on do any work; every other
     * registered action falls through with no effect.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    findDevices(intent);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    // Resets the button label when the scan ends, whether or not anything was
                    // found.
                    mSeek.setText("重新搜索");
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The default 0 matches neither STATE_OFF nor STATE_ON, so a missing extra
                    // does nothing.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_OFF) {

                    } else if (state == BluetoothAdapter.STATE_ON) {
                        // enable() returns before the adapter is actually on, so a startDiscovery
                        // made right after it can fail; restarting here covers that case.
                        startSeekBluetooth();
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    break;
                default:
                    break;
            }
        }
    };

    private void findDevices(Intent intent) {
        BluetoothDevice device = intent
                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int btClass = device.getBluetoothClass().getDeviceClass();
        // Devices with no name, or whose class is any value other than 1664, are dropped before
        // logging or listing.
        if (!TextUtils.isEmpty(device.getName()) && btClass == 1664) {
            StringBuilder sb = new StringBuilder();
            sb.append("蓝牙名称：" + device.getName());
            sb.append("\n蓝牙mac地址：" + device.getAddress());
            sb.append("\n蓝牙是否已经配对：" + (device.getBondState() == BluetoothDevice.BOND_BONDED));
            sb.append("\n是否连接上蓝牙打印机：" + PrinterHelper.IsOpened());
            LogUtil.d("BlueInfo", sb.toString());
            BandPrinterBean bandPrinterBean = new BandPrinterBean(device.getName(), device.getAddress(), false);
            // Repeat broadcasts for the same device are filtered here; whether two beans count as
            // the same depends on how BandPrinterBean defines equals.
            if (!mData.contains(bandPrinterBean)) {
                mBandPrinterAdapter.addData(bandPrinterBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBandPrinterAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }


    /**
     * The address is read on the calling thread, so the background task never touches mData. The
     * result goes out as a message with what 3, arg1 the PortOpenBT return code, arg2 the position
     * and obj the address; tapping row 2 and getting 0 back yields what 3, arg1 0, arg2 2.
     */
    private void doBackground(int position) {
        loadingPopup.show();
        isConnecting = true;
        String address = mData.get(position).getPrinterAddress();
        // The Consumer uses this local copy rather than mHandler, which onDestroy sets to null, so
        // a late result is still sent to a live handler object.
        BlueHandler handler = mHandler;
        // observeOn(Schedulers.io()) moves the Consumer onto an io thread, keeping the blocking
        // PortOpenBT call off the thread that handled the tap.
        Observable.just(position)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        //需要连接的操作
                        int iRet = PrinterHelper.PortOpenBT(address);
                        Message message = new Message();
                        // Must stay 3; BlueHandler ignores messages with any other what.
                        message.what = 3;
                        message.arg1 = iRet;
                        message.arg2 = position;
                        message.obj = address;
                        handler.sendMessage(message);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so Bluetooth is re-enabled if needed and a fresh
        // scan starts.
        initBluetooth();
    }

    //初始化蓝牙
    private void initBluetooth() {
        mDefaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth; the field then stays null
        // and onViewClicked returns early.
        if (mDefaultAdapter == null) {
            ToastUtils.showShort("设备不支持蓝牙");
        } else {
            if (!mDefaultAdapter.isEnabled()) {
                mDefaultAdapter.enable();
            }
            //扫描蓝牙设备
            startSeekBluetooth();
        }
    }

    private void startSeekBluetooth() {
        if (!mDefaultAdapter.isEnabled()) {
            mDefaultAdapter.enable();
        }
        // The label changes only when startDiscovery reports success; on failure it keeps its
        // previous text.
        if (mDefaultAdapter.startDiscovery()) {
            mSeek.setText("正在搜索中...");
        }
    }

    @OnClick({R.id.band_printer_lv_seek})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.band_printer_lv_seek) {
            // Null when initBluetooth found no Bluetooth hardware; returning here avoids calling
            // into a missing adapter.
            if (mDefaultAdapter == null) {
                return;
            }
            // A press while a scan is already running only shows a toast instead of starting
            // another.
            if (!mDefaultAdapter.isDiscovering()) {
                startSeekBluetooth();
            } else {
                ToastUtils.showShort("正在搜索中");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops further broadcasts from reaching a finished activity; messages
        // already queued for the handler are then dropped.
        unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
        if (mDefaultAdapter != null && mDefaultAdapter.isDiscovering()) {
            mDefaultAdapter.cancelDiscovery();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity
     * reachable; a message is processed only when what is 3 and the activity can still be reached.
     */
    private static class BlueHandler extends Handler {
        private WeakReference<BluePrintActivity> mWeakReference;

        public BlueHandler(BluePrintActivity activity) {
            this.mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BluePrintActivity activity = mWeakReference.get();
            String state = "";
            if (msg.what == 3 && activity != null) {
                // The popup closes and isConnecting clears for every result, success or failure,
                // so the list accepts taps again.
                activity.loadingPopup.dismiss();
                activity.isConnecting = false;
                // arg1 is the PortOpenBT return code: 0 flags the tapped entry and clears all
                // others, so after a success exactly one entry is flagged; each negative code
                // clears mIsCnPrintering and picks a failure text, and any other code leaves state
                // at its initial value.
                switch (msg.arg1) {

                    case 0:

                        // Example: with three entries and arg2 1, all three are set false and then
                        // entry 1 set true.
                        for (int i = 0; i < activity.mData.size(); i++) {
                            activity.mData.get(i).setConnect(false);
                        }
                        activity.mData.get(msg.arg2).setConnect(true);
                        activity.mBandPrinterAdapter.notifyDataSetChanged();
                        state = "连接成功";
                        break;
                    case -1:
                        activity.mIsCnPrintering = false;
                        state = "连接异常";
                        break;
                    case -2:
                        activity.mIsCnPrintering = false;
                        state = "蓝牙地址错误";
                        break;
                    case -3:
                        activity.mIsCnPrintering = false;
                        state = "打印机不匹配";
                        break;
                    case -4:
                        activity.mIsCnPrintering = false;
                        state = "SO库加载错误";
                        break;
                }
                ToastUtils.showShort(state);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_blue_print;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

}
