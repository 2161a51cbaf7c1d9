package cn.dradetec.driver.ui.main.enumpackage;

/**
 * Des 排序rv的数据类型
 */

public enum SortType {
    /**
     * These are ordering keys for list data. By its comment, DEFAULT sorts by distance, the same
     * as DISTANCE.
     */
    DEFAULT,//默认距离优先
    TIME,//取件时间优先
    DISTANCE,//距离优先
    REST_TIME,//剩余取件时间优先
    STATUS,//状态优先
    FINISH_TIME//完成时间优先
}
