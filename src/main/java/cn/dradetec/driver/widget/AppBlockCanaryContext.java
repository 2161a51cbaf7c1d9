package cn.dradetec.driver.widget;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * BlockCanary 配置（使用默认值）
 */
public class AppBlockCanaryContext extends BlockCanaryContext {
}
