/*
 * Opens the Matisse picker from a fragment so the user can pick or capture one image, with results
 * returned to onActivityResult under CHOOSE_REQUEST.
 */
package cn.dradetec.driver.util;

import android.support.v4.app.Fragment;

import cn.dradetec.driver.R;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class PhotoUtil {
    /**
     * Compare this value to the requestCode in the fragment's onActivityResult to recognise the
     * picker's result.
     */
    public static final int CHOOSE_REQUEST = 188;

    /**
     * The authority passed to CaptureStrategy must match the FileProvider declared in the
     * manifest, or capturing a photo cannot hand out a file URI.
     */
    public static void chooseImg(Fragment fragment) {
        Matisse.from(fragment)
                /* 选择类型 */
                .choose(MimeType.ofImage())
                /* 是否只显示选择的类型的缩略图，就不会把所有图片视频都放在一起，而是需要什么展示什么 */
                .showSingleMediaType(true)
                /* 是否支持拍照 */
                .capture(true)
                /* 参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同 */
                .captureStrategy(new CaptureStrategy(true, "cn.dradetec.driver.fileprovider"))
                /* 是否显示选中数字 */
                .countable(true)
                /* 最大选择数量为1 */
                .maxSelectable(1)
                /* 缩放比例 */
                .thumbnailScale(0.8f)
                /* 亮色主题 */
                .theme(R.style.Matisse_Zhihu)
                /* 暗色主题 */
                .theme(R.style.Matisse_Dracula)
                /* 加载引擎 */
                .imageEngine(new GlideImageEngine())
                /* 请求码 返回时 onActivityResult 可以收到 */
                .forResult(CHOOSE_REQUEST);
    }
}
