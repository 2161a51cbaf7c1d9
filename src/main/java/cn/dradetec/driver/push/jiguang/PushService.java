package cn.dradetec.driver.push.jiguang;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务 在AndroidManifest.xml 中配置
 */

public class PushService extends JCommonService{

}
