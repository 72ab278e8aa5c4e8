/*
 * Sends one SMS for a routed message through the Aliyun Dysmsapi SDK. channelSendMsg reads the
 * keys, phone, template, sign name and code from the invoke params, sends the request and stores
 * the provider's message in the OutMessage. A non-OK code or an exception sets an error code
 * rather than throwing. The encoder signs the outgoing params, and the decoder checks a sign in a
 * map-shaped reply. handleInvokeId copies the reply's message level before the base handling runs.
 */
package com.talvibex.laser.service.adapter.mnsali;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云短信接口调用
 */
public class MnsAliInvokeService extends ProxyInvokeSupport {
    private static final String sys_code = "http.adapter.mnsali.MnsAliInvoke";

    /**
     * 产品名称:云通信短信API产品,开发者无需替换
     */
    static final String product = "Dysmsapi";
    /**
     * 产品域名,开发者无需替换
     */
    static final String domain = "dysmsapi.aliyuncs.com";

    /**
     * Answers an empty-coded OutMessage when there is no message. Otherwise, failures during the
     * send are caught, so the caller gets an OutMessage back.
     */
    public OutMessage channelSendMsg(InMessage inMessage) {

        if (null == inMessage) {
            return new OutMessage("http.adapter.mnsali.MnsAliInvoke.empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();

        String rsp = null;

        try {

            Invoke invoke = inMessage.getInvoke();

            Map<String, String> params = invoke.getParams();
            // Runs on the same params map before the SMS fields are read from it.
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
            String accessKeyId = params.get("accessKeyId");
            String accessKeySecret = params.get("accessKeySecret");
            String content = params.get("content");
            String phone = params.get("phone");
            String code = params.get("randomCode");
            String signName = params.get("signName");
            String paramMapjson = params.get("paramMap");
            SendSmsResponse sendSmsResponse = sendSms(accessKeyId, accessKeySecret, content, phone, code, signName, paramMapjson);

            // reObj carries the provider's message text, not the whole response, and it stays null
            // when no response came back.
            if (null != sendSmsResponse) rsp = sendSmsResponse.getMessage();

            logger.error(sys_code, "http rsp:" + content + "==" + rsp);

            outMessage.setReObj(rsp);

            // Only a present response whose code is not "OK" marks failure; a null response leaves
            // no error code and a null reObj.
            if (null != sendSmsResponse && !"OK".equals(sendSmsResponse.getCode())) {
                outMessage.setErrorCode(sys_code + ".fail");
                outMessage.setMsg(rsp);
            }

        } catch (Exception e) {
            // 日志中不输出密钥
            Map<String, String> logParams = inMessage.getInvoke().getParams();
            // Copying before removing keeps accessKeySecret in the invoke's own params while
            // leaving it out of the log line.
            if (null != logParams) {
                logParams = new HashMap<String, String>(logParams);
                logParams.remove("accessKeySecret");
            }
            logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param" + logParams, e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }

        return outMessage;

    }

    /**
     * Builds a client for the cn-hangzhou region from the caller's key pair on every call, then
     * sends one request. The SDK's ClientException goes up to the catch in channelSendMsg.
     */
    private SendSmsResponse sendSms(String accessKeyId, String accessKeySecret, String content, String phone, String code, String signName, String paramMapjson) throws ClientException {

        //可自助调整超时时间
        System.setProperty("sun.net.client.defaultConnectTimeout", "10000");
        // These are JVM-wide system properties, so the 10 second timeouts also reach other
        // connections in the process that read them.
        System.setProperty("sun.net.client.defaultReadTimeout", "10000");

        //初始化acsClient
        IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessKeySecret);
        // Registers the SMS endpoint from SenderAddress.aliSmsDomain for the product name, so the
        // client calls that host.
        DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", product, SenderAddress.aliSmsDomain);
        IAcsClient acsClient = new DefaultAcsClient(profile);

        //组装请求对象
        SendSmsRequest request = new SendSmsRequest();
        //必填:待发送手机号
        request.setPhoneNumbers(phone);
        //必填:短信签名
        request.setSignName(signName);
        //必填:短信模板
        request.setTemplateCode(content);
        //模板中的变量替换JSON串
        request.setTemplateParam("{\"number\":\"" + code + "\"}");

        // A paramMap JSON replaces the default template params. Its entries are kept and number is
        // always set to randomCode, so {"name":"A"} with code 4821 becomes
        // {"name":"A","number":"4821"}, overriding any number it carried. A null randomCode gives
        // the literal text null in the default string.
        if (StringUtils.isNotBlank(paramMapjson)) {
            Map<String, String> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(paramMapjson, String.class, String.class);
            if (null == map) {
                map = new HashMap<String, String>();
            }
            map.put("number", code);
            request.setTemplateParam((String) JsonUtil.buildNormalBinder().toJson(map));
        }

        //可选:outId为提供给业务方扩展字段,最终在短信回执消息中将此值带回给调用者
        request.setOutId("yourOutId");

        //hint 此处可能会抛出异常，注意catch
        SendSmsResponse sendSmsResponse =  acsClient.getAcsResponse(request);

        return sendSmsResponse;
    }


    /**
     * Signs the outgoing params and stores the sign on the invoke; an empty or null params map
     * leaves the invoke unsigned.
     */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)) {
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage, plainText);

        inMessage.getInvoke().setSign(sign);
    }

    /**
     * 解签
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        // Checks a sign only when the reply is map JSON carrying a non-empty sign, and every other
        // case returns quietly. A failed check is only logged, leaving the OutMessage unchanged.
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

        resultMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
        if (MapUtil.isEmpty(resultMap)) {
            return;
        }
        String sign = resultMap.get("sign");

        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(resultMap);

        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);

        if (!checkFlag) {
            logger.error(sys_code, "validate sign fail plainTest " + plainText);
        }

    }

    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        // When the reply is map JSON with an inner invoke id, its message level is copied onto the
        // request's invoke id. The base handling runs afterwards in every case.
        Object reObject = outMessage.getReObj();
        if (reObject != null) {
            String objectJson = reObject.toString();
            if (StringUtils.isMapJson(objectJson)) {
                //根据内层编号获取级别
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson,
                        EsbReBean.class, String.class);
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        super.handleInvokeId(inMessage, outMessage);
    }
}
