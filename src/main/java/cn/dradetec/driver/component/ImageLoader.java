/*
 * Static helpers that start Glide loads from a path or URL string into an ImageView, with a circle
 * crop, rounded corners or no transform. Each overload passes its Fragment, Activity or Context to
 * Glide.with, so the request follows that owner's lifecycle. The class keeps no state of its own.
 */
package cn.dradetec.driver.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.dradetec.driver.R;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载类
 */
public class ImageLoader {
    /**
     * 加载圆形（用户头像）
     */
    public static void loadCircle(Fragment context, String path, ImageView view) {
        // The Fragment version shows a different placeholder drawable from the Context and
        // Activity versions until the image arrives.
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.cehua_user)
                .into(view);
    }


    /**
     * 加载圆形（用户头像）
     */
    public static void loadCircle(Context context, String path, ImageView view) {
        // Uses the same circle crop as the Fragment version, but shows the default avatar
        // placeholder.
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.avatar_default)
                .into(view);
    }

    /**
     * 加载圆形（用户头像）
     */
    public static void loadCircle(Activity context, String path, ImageView view) {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.avatar_default)
                .into(view);
    }


    /**
     * The caller picks the placeholder resource, and no transform is applied.
     */
    public static void load(Fragment context, String path, ImageView view, int resId) {
        Glide.with(context)
                .load(path)
                .placeholder(resId)
                .into(view);
    }


    public static void load(Activity context, String path, ImageView view) {
        // Glide.with throws for an activity that is already destroyed, so in that case the load is
        // skipped.
        if(!context.isDestroyed()){
            Glide.with(context)
                    .load(path)
                    .into(view);
        }

    }

    /**
     * The radius is given in dp and turned into pixels, so 8 dp at screen density 3 gives a 24 px
     * corner radius.
     */
    public static void loadRoundCorner(Fragment context, String path, ImageView view, float dp) {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(dp))))
                .into(view);
    }

    /**
     * Same as the Fragment version, but scoped to a Context.
     */
    public static void loadRoundCorner(Context context, String path, ImageView view, float dp) {
        Glide.with(context)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(dp))))
                .into(view);
    }
}
