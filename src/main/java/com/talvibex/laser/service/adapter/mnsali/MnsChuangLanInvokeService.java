/*
 * Sends one SMS as a JSON post to the address in SenderAddress.chuanglanSmsUrl. The account,
 * password, phone, msg and report fields are built from the invoke params, and the raw reply text
 * is returned in the OutMessage. Its security and invoke-id hooks are empty.
 */
package com.talvibex.laser.service.adapter.mnsali;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class MnsChuangLanInvokeService extends ProxyInvokeSupport {

    private static final String sys_code = "http.adapter.mnsali.MnsChuangLanInvokeService";

    static final String product = "Dysmsapi";
    static final String domain = "dysmsapi.aliyuncs.com";

    public OutMessage channelSendMsg(InMessage inMessage){
        if(null == inMessage){
            return new OutMessage(sys_code + ".empty", "信息为空");
        }

        OutMessage outMessage = new OutMessage();
        Invoke invoke = inMessage.getInvoke();
        Map<String, String> params = invoke.getParams();
        // the secret is kept out of the log
        Map<String, String> logParams = new HashMap<String, String>();
        if (null != params) {
            logParams.putAll(params);
            logParams.remove("accessKeySecret");
        }
        // Logged before the null check, so a missing params map logs an empty map and then gets
        // the empty answer.
        logger.error(sys_code + ".channelSendMsg.params", JsonUtil.buildNonDefaultBinder().toJson(logParams));
        if (null == params) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }

        String accessKeyId = params.get("accessKeyId");
        String accessKeySecret = params.get("accessKeySecret");
        String content = params.get("content");
        String phone = params.get("phone");

        String smsSingleRequestServerUrl = SenderAddress.chuanglanSmsUrl;
        String report = "true";
        Map<String, Object> parMap = new HashMap<String, Object>();
        // accessKeyId and accessKeySecret go out as account and password, and report is always the
        // string "true".
        parMap.put("account", accessKeyId);
        parMap.put("password", accessKeySecret);
        parMap.put("phone", phone);
        parMap.put("report", "true");
        parMap.put("msg", content);

        String response = "";

        // On failure the error code is set and response stays "", which still becomes reObj. On
        // success no error code is set, whatever the reply says.
        try {
            response = WebUtils.doPostJson(smsSingleRequestServerUrl, parMap, 10000, 10000);
        }catch (Exception e){
            logger.error(sys_code + ".channelSendMsg.doPostJson", phone, e );
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }

        outMessage.setReObj(response);
        return outMessage;
    }

    public void securityEncoder(InMessage inMessage) {

    }

    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

    }

    /**
     * Empty override, so the base class's invoke-id handling does not run here, unlike the other
     * SMS service.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {

    }
}
