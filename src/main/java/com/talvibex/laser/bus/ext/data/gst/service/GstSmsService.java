package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 对接高速通短信模块
 */
@ApiService(id = "gstSmsService", name = "对接高速通短信模块", description = "")
public interface GstSmsService {

    /**
     *
     * 发送短信服务
     * @param param
     * @return
     */
    @ApiMethod(code = "data.sms.sendSmsService", name = "发送短信服务", paramStr = "param", description = "发送短信服务")
    public String sendSmsService(Map<String,String> param);

    /**
     * app消息队列推送
     * @param param
     * @return
     */
    @ApiMethod(code = "data.sms.sendAppService", name = "app消息队列推送", paramStr = "param,queueName", description = "app消息队列推送")
    public String sendAppService(Map<String,String> param, String queueName);

}
