/*
 * Lists printers by name, each with a label reading bound or unbound. Binding a connected item
 * also writes its address and name into the default SPUtils store under "address" and
 * "printer_name". Those two keys therefore end up holding whichever connected item was bound most
 * recently.
 */
package cn.dradetec.driver.ui.print.adapter;

import android.support.annotation.Nullable;

import cn.dradetec.driver.R;
import cn.dradetec.driver.model.bean.BandPrinterBean;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BandPrinterAdapter extends BaseQuickAdapter<BandPrinterBean, BaseViewHolder> {


    public BandPrinterAdapter(int layoutResId, @Nullable List<BandPrinterBean> data) {
        super(layoutResId, data);
    }

    /**
     * 配置adapter内容
     *
     * @param helper adapter的控制器
     * @param item   每条数据对象
     */
    @Override
    protected void convert(BaseViewHolder helper, BandPrinterBean item) {
        //设置数据
        helper.setText(R.id.item_printer_tv_printerName, item.getPrinterName());
        // This runs on every bind, including rebinding while scrolling, so the stored values are
        // overwritten each time a connected row is drawn.
        if (item.isConnect()) {
            SPUtils.getInstance().put("address", item.getPrinterAddress());
            SPUtils.getInstance().put("printer_name", item.getPrinterName());
            helper.setText(R.id.item_printer_tv_handle, "已绑定");
        } else {
            helper.setText(R.id.item_printer_tv_handle, "未绑定");
        }
    }
}
