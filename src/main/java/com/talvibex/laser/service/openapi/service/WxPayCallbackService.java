/*
 * Declares one callback endpoint whose paramStr maps four named request parameters onto the
 * method's arguments in order.
 */
package com.talvibex.laser.service.openapi.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * Description: 微信视频号接口
 *
 */
@ApiService(id = "wxPayCallbackService", name = "微信视频号回调", description = "微信视频号回调")
public interface WxPayCallbackService {

    /**
     * echostr is typed Long while the other three arguments are String, and the result is a Long.
     */
    @ApiMethod(code = "openapi.wx.callback", name = "微信视频号回调", paramStr = "signature,timestamp,nonce,echostr", description = "微信视频号回调")
    public Long callback(String signature, String timestamp, String nonce, Long echostr);

}
