// Stand-in for the HPRT Bluetooth label printer SDK (cpcl.PrinterHelper), not served: no printer is reached.
// PortOpenBT counts a well-formed Bluetooth address as an opened port (0) and answers -2 otherwise, as the SDK
// does for a bad address. Each call adds its CPCL line to the current job; Print() moves the job into PRINTED
// (a run or test can read it) and answers 1, or -1 when no port is open. A test sets failNext to have the next
// Print() throw, as the SDK does when the printer's link breaks off mid-job.
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrinterHelper {
    public static final List<String> PRINTED = new CopyOnWriteArrayList<>();
    private static final StringBuilder job = new StringBuilder();
    private static String address;
    public static volatile boolean failNext;

    public static boolean IsOpened() {
        return address != null;
    }

    public static int PortOpenBT(String portSetting) {
        if (!BluetoothAdapter.checkBluetoothAddress(portSetting)) {
            return -2;
        }
        address = portSetting;
        return 0;
    }

    public static synchronized int printAreaSize(String offset, String horizontal, String vertical, String height, String qty) {
        job.append("! ").append(offset).append(' ').append(horizontal).append(' ').append(vertical).append(' ')
                .append(height).append(' ').append(qty).append("\r\n");
        return 0;
    }

    public static synchronized int printText(String text) {
        job.append(text);
        return 0;
    }

    public static synchronized int Expanded(String x, String y, Bitmap bitmap, int type, int light) {
        job.append("EXPANDED ").append(x).append(' ').append(y).append(' ')
                .append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append("\r\n");
        return 0;
    }

    public static synchronized int Form() {
        job.append("FORM\r\n");
        return 0;
    }

    public static synchronized int Print() {
        if (failNext) {
            failNext = false;
            job.setLength(0);
            throw new IllegalStateException("the printer's link broke off");
        }
        if (!IsOpened()) {
            job.setLength(0);
            return -1;
        }
        PRINTED.add(job.append("PRINT\r\n").toString());
        job.setLength(0);
        return 1;
    }
}
