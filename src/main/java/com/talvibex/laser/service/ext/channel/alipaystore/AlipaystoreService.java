/*
 * Proxies an Alipay OAuth token exchange. channelSendMsg takes the target URL and params from the
 * invoke and lets alipay build the client and token request. It returns the response serialized to
 * JSON, or an error code. securityEncoder signs the outgoing params, securityDecoder checks the
 * sign field of a JSON map reply, and handleInvokeId copies the message level from the reply
 * before handing over to the parent. Params are logged only through maskParams, which leaves out
 * the private key.
 */
package com.talvibex.laser.service.ext.channel.alipaystore;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipaystoreService extends ProxyInvokeSupport {

    /**
     * Used as the log tag and as the prefix of error codes, with ".empty" or ".ex" appended.
     */
    private static final String sys_code = "ahttp.adapter.http.HttpInvoke";
    /**
     * 发送请求
     * @param inMessage
     * @return
     */
    public OutMessage channelSendMsg(InMessage inMessage) {
        // The catch block below reads inMessage, so this null guard has to come first.
        if (null == inMessage) {
            return new OutMessage(sys_code+ ".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();

        try {
            Invoke invoke = inMessage.getInvoke();
            Map<String,String> params = invoke.getParams();
            
            logger.error(sys_code, "http request url:"+invoke.getRouterServiceName());
            logger.error(sys_code, "http request params:"+maskParams(params));
            // An SDK failure reaches this line as the RuntimeException thrown by alipay and is
            // handled in the catch below.
            AlipaySystemOauthTokenResponse response=alipay(invoke.getRouterServiceName(), params);
            String rsp = JsonUtil.buildNormalBinder().toJson(response);
            logger.error(sys_code, "http rsp:"+rsp);
            // reObj is set only for a successful response; otherwise it stays unset and
            // securityDecoder and handleInvokeId skip their work.
            if(response.isSuccess()){

                outMessage.setReObj(rsp);
            }else {

                outMessage.setErrorCode(sys_code+".ex");
                outMessage.setMsg("调用异常");
            }

        } catch (Exception e) {
            logger.error(sys_code,
                    "调用异常," + "url:"
                            + inMessage.getInvoke().getRouterServiceName() + ","
                            + "param"
                            + maskParams(inMessage.getInvoke().getParams()), e);
            outMessage.setErrorCode(sys_code+".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }

    // 日志用参数副本，去掉私钥
    private static Map<String, String> maskParams(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        Map<String, String> masked = new HashMap<String, String>(params);
        masked.remove("private_key");
        return masked;
    }


    private AlipaySystemOauthTokenResponse alipay(String url,Map<String,String> params){



        // The client uses JSON format, the GBK charset and RSA2 signing. params must not be null
        // and should hold app_id, private_key and alipay_public_key; a null map throws
        // NullPointerException.
        AlipayClient alipayClient = new DefaultAlipayClient(url, params.get("app_id"), params.get("private_key"), "json", "GBK", params.get("alipay_public_key"), "RSA2");
        AlipaySystemOauthTokenRequest request = new AlipaySystemOauthTokenRequest();
        request.setGrantType(params.get("grant_type"));
        request.setCode(params.get("authcode"));

        AlipaySystemOauthTokenResponse response=null;
        try {
            response = alipayClient.execute(request);

        } catch (AlipayApiException e) {
            // Wraps the checked SDK exception in an unchecked one, which channelSendMsg catches.
            throw new RuntimeException(e);
        }
        return response;
    }


    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();

        // Null or empty params leave the invoke without a sign.
        if(MapUtil.isEmpty(params)){

            return ;
        }

        // The sign content is built from all params, and the result goes onto the invoke rather
        // than into params.
        String plainText = AuthUtil.getSignCheckContentV1(params);

        String sign = AuthUtil.sendAuth(inMessage, plainText);

        inMessage.getInvoke().setSign(sign);
    }

    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

        if (outMessage == null || inMessage == null) {
            return;
        }

        Map<String, String> resultMap = null;

        if (outMessage.getReObj() == null) {
            return;
        }

        String resultJson = outMessage.getReObj().toString();

        // A reply that is not a JSON object skips verification.
        if (!StringUtils.isMapJson(resultJson)) {
            return;
        }

        resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson,
                String.class, String.class);

        if (MapUtil.isEmpty(resultMap)) {
            return;
        }

        String sign = resultMap.get("sign");

        // A reply without a sign is logged and passed on unchecked.
        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(resultMap);

        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);

        // A failed check is only logged, and outMessage is left as it is.
        if (!checkFlag) {
            logger.error(sys_code, "validate sign fail plainTest " + plainText);
        }
    }


    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {

        //从业务支付返回值中提取msgLevel放入invokeID中
        Object reObject = outMessage.getReObj();

        if(reObject != null){

            String objectJson = reObject.toString();

            if(StringUtils.isMapJson(objectJson)){

                // The level is copied onto the incoming invokeId only when the parsed reply
                // carries an invokeId.
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson,
                        EsbReBean.class, String.class);

                if(null != jrb && null != jrb.getInvokeId()){

                    int level = jrb.getInvokeId().getMsgLevel();

                    inMessage.getInvokeId().setMsgLevel(level);
                }

            }

        }

        // The parent handling runs whether or not a level was copied.
        super.handleInvokeId(inMessage, outMessage);
    }
}
