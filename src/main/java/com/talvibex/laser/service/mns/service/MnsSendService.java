/*
 * Exposes one esb method, mns.send.executeSendEmail, which takes a flat String-to-String map and
 * returns nothing, so callers get no result back.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

/**
 * 发送服务：邮件通道按模板（mnstemplateCode + tenantCode）取邮件服务器与发件人，逐个收件人发送。
 */
@ApiService(id = "mnsSendService", name = "发送服务", description = "发送服务")
public interface MnsSendService extends BaseService {

    @ApiMethod(code = "mns.send.executeSendEmail", name = "邮件发送", paramStr = "map", description = "邮件发送")
    public void executeSendEmail(Map<String, String> map);
}
