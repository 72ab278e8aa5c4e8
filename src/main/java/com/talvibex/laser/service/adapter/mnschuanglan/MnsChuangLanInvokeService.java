/*
 * Sends one SMS through the gateway at SenderAddress.chuanglanSmsUrl for the ESB proxy layer.
 * channelSendMsg reads the account, password, phone and a JSON paramMap from the invoke parameters
 * and posts them as JSON. It reports "success" or "false" in the reply object and caches the
 * outcome for the account and phone. securityEncoder signs the outgoing parameters, and
 * securityDecoder checks a signature on a map-shaped reply but only logs a failure. handleInvokeId
 * copies a message level from the reply and then defers to ProxyInvokeSupport.
 */
package com.talvibex.laser.service.adapter.mnschuanglan;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 创蓝 短信
 */
public class MnsChuangLanInvokeService extends ProxyInvokeSupport {

    /**
     * Prefix for every error code and log key from this adapter; error codes append ".empty" or
     * ".ex".
     */
    private static final String sys_code = "http.adapter.mnsali.MnsChuangLanInvokeService";
    /**
     * Prefix of the cache key under which each send's outcome is stored.
     */
    private static final String DisKey = "mnsResponse";

    /*
     * 发送短信，结果通过 setReObj 返回，并缓存发送结果
     * */
    public OutMessage channelSendMsg(InMessage inMessage) {
        // A null message is rejected before any parameter is read.
        if (null == inMessage ) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        Invoke invoke = inMessage.getInvoke();
        Map<String, String> params = invoke.getParams();
        Map<String, String> logParams = null;
        if (params != null) {
            // Logging works on a copy, so accessKeySecret is removed without changing the
            // parameters used for sending; with no parameters logParams stays null, so null is
            // logged before the check below returns.
            logParams = new HashMap<String, String>(params);
            logParams.remove("accessKeySecret");
        }
        logger.error(sys_code + ".channelSendMsg.params", JsonUtil.buildNonDefaultBinder().toJson(logParams));
        if (params == null) {
            return new OutMessage(sys_code + ".empty", "参数为空");
        }
        String accessKeyId = params.get("accessKeyId");
        String accessKeySecret = params.get("accessKeySecret");
        String phone = params.get("phone");
        String paramMapStr = params.get("paramMap");
        // paramMap arrives as a JSON string; when it is missing or does not give a map, the method
        // stops with the ".empty" code and no request is made.
        Map<String, Object> paramMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(paramMapStr, String.class, Object.class);
        if (paramMap == null) {
            return new OutMessage(sys_code + ".empty", "参数为空");
        }

        String smsSingleRequestServerUrl = SenderAddress.chuanglanSmsUrl;
        // The same account and phone share one cache entry, so a later send overwrites the earlier
        // outcome.
        String key = DisKey+"-"+accessKeyId+"-"+accessKeySecret+"-"+phone;

        Map<String, Object> parMap = new HashMap<String, Object>();
        parMap.put("account", accessKeyId);
        parMap.put("password", accessKeySecret);
        parMap.put("phone", phone);
        parMap.put("report", "true");
        // The SMS text is the "random" entry of paramMap; if that entry is absent, String.valueOf
        // yields the text "null" rather than failing.
        parMap.put("msg", String.valueOf(paramMap.get("random")));

        String response = "";
        try {
            // Both 10000 values are timeout arguments handed to WebUtils.doPostJson; a timeout or
            // I/O error lands in the catch below.
            response = WebUtils.doPostJson(smsSingleRequestServerUrl, parMap, 10000, 10000);
            logger.error(sys_code + ".channelSendMsg.response", response);
            // 缓存发送的编码记录
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
            // Comparing String.valueOf of the code accepts both a JSON number 0 and the string
            // "0"; if jsonToMap is null, the get throws and the catch reports ".ex".
            if ("0".equals(String.valueOf(jsonToMap.get("code")))) {
                outMessage.setReObj("success");
                // On success the literal "success" is cached; the same 20000 argument is passed to
                // SupDisUtil.set for both outcomes.
                SupDisUtil.set(key, "success", 20000);
            } else {
                logger.error(sys_code + "doPostJson", response);
                outMessage.setReObj("false");
                // On any other code the gateway's errorMsg text is cached instead, e.g. for code
                // "109"; the cast throws if errorMsg is not a string, and the catch turns that
                // into ".ex".
                SupDisUtil.set(key, (String) jsonToMap.get("errorMsg"), 20000);
            }
        } catch (Exception e) {
            // The logged copy drops "password", which holds accessKeySecret.
            Map<String, Object> logParMap = new HashMap<String, Object>(parMap);
            logParMap.remove("password");
            logger.error(sys_code + ".channelSendMsg.doPostJson", logParMap,e);
            // On an exception the reply object is never set, so callers see only the ".ex" code
            // and message.
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }


    /**
     * Runs the reply handling on a sample body with code "109": the success branch is skipped, so
     * the parsed map is printed once, and exceptions are ignored.
     */
    public static void main(String[] args) {
        try {
            String response = "{\"code\":\"109\",\"msgId\":\"\",\"time\":\"20210512223033\",\"errorMsg\":\"余额不足\"}";
            System.out.println(response);
            Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(response, String.class, Object.class);
           if ("0".equals(String.valueOf(jsonToMap.get("code")))) {
               System.out.println(JsonUtil.buildNormalBinder().toJson(jsonToMap));
           }
            System.out.println(JsonUtil.buildNormalBinder().toJson(jsonToMap));

        } catch (Exception e) {
        }
    }

    /*
    * 请求签名
    * */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        // With no parameters there is nothing to sign, so the invoke keeps whatever sign it had.
        if (MapUtil.isEmpty(params)) {
            return;
        }
        //参数明细用逗号分割起来的待加密验签密文
        String plainText = AuthUtil.getSignCheckContentV1(params);
        // AuthUtil.sendAuth derives the signature from the text together with inMessage, and the
        // result is stored on the invoke.
        String sign = AuthUtil.sendAuth(inMessage, plainText);
        inMessage.getInvoke().setSign(sign);
    }


    /*
     * 对返回结果验签，验签失败只记录日志
     * */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        // Every early return leaves both messages untouched; this method never changes outMessage,
        // even when the check fails.
        if (outMessage == null || inMessage == null) {
            return;
        }

        Map<String, String> resultMap = null;

        if (outMessage.getReObj() == null) {
            return;
        }

        String resultJson = outMessage.getReObj().toString();
        if (!StringUtils.isMapJson(resultJson)) {
            return;
        }

        // The reply must be a JSON object read as string values; the same content builder as
        // securityEncoder then rebuilds the text the signature is checked against.
        resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);

        if (MapUtil.isEmpty(resultMap)) {
            return;
        }

        String sign = resultMap.get("sign");
        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            return;
        }
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        // 验签
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);

        // A failed check is logged with the rebuilt text, and the reply still goes back unchanged.
        if (!checkFlag) {
            logger.error(sys_code, "validate sign fail plainTest " + plainText);
            return;
        }
    }



    /*  从返回结果中取 msglevel 设置到 inMessage
     * @params inMessage
     * @params outMessage
     * */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {

        Object reObject = outMessage.getReObj();

        if (reObject != null) {
            String objectJson = reObject.toString();

            // Only a reply that is a JSON object with an invokeId carries a level; otherwise
            // inMessage keeps its own level.
            if (StringUtils.isMapJson(objectJson)) {
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        // The level is already on inMessage when the parent's handling runs.
        super.handleInvokeId(inMessage, outMessage);
    }
}
