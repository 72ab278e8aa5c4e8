package com.talvibex.laser.service.ext.bus.jushuitan.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;

/**
 * 商品消息API
 */
@ApiService(id = "orderMessageService", name = "商品消息", description = "")
public interface GoodsMessageService {
    /**
     * 同步库存
     *
     * @param app_key    开发者申请的appkey
     * @param action_code   消息编码
     * @param timestamp 时间戳
     * @param version   版本号
     * @param charset   编码
     * @param biz 消息JSON对象    格式：biz={统一参数定义信息}
     * @param sign      签名
     * @param tenantCode 租户编码
     */
    @ApiMethod(code = "jst.orderMessage.sendSku", name = "同步库存", paramStr = "app_key,action_code,timestamp,version,charset,biz,sign,tenantCode", description = "")
    OrderMessageReturn sendSku(String app_key, String action_code, String timestamp, String version, String charset, String biz, String sign, String tenantCode);
}
