/*
 * Takes a proxied channel call, logs the invocation's parameters with the access key secret
 * removed, and returns an OutMessage. A null message gets an error result whose code ends in
 * ".empty". An exception while reading or logging the parameters gets an error code ending in
 * ".ex".
 */
package com.talvibex.laser.service.adapter.mnsali;

import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class MnsWeChatInvokeService extends ProxyInvokeSupport {

    /**
     * Prefix for result error codes and log keys, with ".empty", ".ex" or ".channelSendMsg.params"
     * appended.
     */
    private static final String sys_code = "http.adapter.mnsali.MnsWeChatInvokeService";


    @Override
    public OutMessage channelSendMsg(InMessage msg) {
        // Checked before any dereference of msg.
        if (null == msg) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }
        // On the normal path this OutMessage is returned with no error code set by this method.
        OutMessage outMessage = new OutMessage();
        try {
            String rsp = null;
            Invoke invoke = msg.getInvoke();
            Map<String, String> params = invoke.getParams();
            // Logged at error level, using logParams so the caller's map keeps its entries.
            logger.error(sys_code + ".channelSendMsg.params", JsonUtil.buildNonDefaultBinder().toJson(logParams(params)));
        } catch (Exception e) {
            logger.error(sys_code, "调用异常,url:" + msg.getInvoke().getRouterServiceName() + ",param" + logParams(msg.getInvoke().getParams()), e);
            // For example, this yields "http.adapter.mnsali.MnsWeChatInvokeService.ex".
            outMessage.setErrorCode(sys_code+".ex");
            outMessage.setMsg("调用异常");
        }

        return outMessage;
    }

    // the secret is kept out of the log
    private static Map<String, String> logParams(Map<String, String> params) {
        // Filling a new map means removing the secret leaves the caller's params untouched, and
        // null input gives an empty map.
        Map<String, String> logParams = new HashMap<String, String>();
        if (null != params) {
            logParams.putAll(params);
            logParams.remove("accessKeySecret");
        }
        return logParams;
    }

    @Override
    public void securityEncoder(InMessage msg) {

    }

    @Override
    public void securityDecoder(OutMessage result, InMessage msg) {

    }
}
