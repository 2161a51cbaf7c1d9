/*
 * Glide app module that turns off lookup of Glide modules declared in the manifest.
 */
package cn.dradetec.driver.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 设置glide的配置
 */
@GlideModule
public class GlideModuleSetting extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
