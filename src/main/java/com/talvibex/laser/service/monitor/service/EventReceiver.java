package com.talvibex.laser.service.monitor.service;

import java.util.Map;

/**
 * 事件接受接口
 *
 */
public interface EventReceiver {
    /**
     * 事件接受并预处理
     * @param map 事件信息Map集合
     */
    public void onReceive(Map<String, String> map);
}
