/*
 * Declares one SMS send operation that takes a String-to-String data map plus an MnsMnsconfig and
 * returns a String. It declares throws Exception, so send failures reach the caller.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;

import java.util.Map;

@ApiService(id = "busSms", name = "sms短信接口", description = "sms短信接口")
public interface BusSmsService {

    @ApiMethod(code = "sany.sms.sendSMSInfo", name = "发送短信", paramStr = "map,mnsconfig", description = "发送短信")
    String sendSMSForSany(Map<String, String> dataMap, MnsMnsconfig mnsconfig)throws Exception;

}
