/*
 * Turns an ESB invocation into an SMS send through the aliyun dysmsapi SDK and maps the result
 * into an OutMessage. channelSendMsg reads the credentials, template code, phone number, random
 * code and sign name from the invoke parameters, then calls sendSms. It stores the provider's
 * message text as the return object and sets an error code when there is no response or its code
 * is not "OK". securityEncoder signs the outgoing parameters, and securityDecoder checks a "sign"
 * field in a JSON reply. handleInvokeId copies the message level from a JSON reply before handing
 * over to the superclass.
 */
package com.talvibex.laser.service.adapter.mnsali;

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

import java.util.Map;

public class MnsAliInvokeService  extends ProxyInvokeSupport {

    /**
     * Prefix for every error code this class sets: ".empty" for a null message, ".fail" for a
     * rejected send and ".ex" for an exception.
     */
    private static final String sys_code = "ahttp.adapter.mnsali.MnsAliInvoke";
  //产品名称:云通信短信API产品
    static final String product = "Dysmsapi";
    //产品域名
    static final String domain = "dysmsapi.aliyuncs.com";
    
    
    
    public OutMessage channelSendMsg(InMessage inMessage) {
    	if (null == inMessage) {
            return new OutMessage(sys_code+".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        try {
        	String rsp = null;
            Invoke invoke = inMessage.getInvoke();
            Map<String, String> params = invoke.getParams();
            
            // Runs on the same params map before any field is read, so whatever it adds is in the
            // map that is read below.
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
            
            String accessKeyId	=	params.get("accessKeyId");
            String accessKeySecret	=	params.get("accessKeySecret");
            String content	=	params.get("content");
            String phone	=	params.get("phone");
            // Goes into the template's "number" variable: a randomCode of 1234 yields the JSON
            // {"number":"1234"}.
            String code	=	params.get("randomCode");
            String signName	=	params.get("signName");
            
            SendSmsResponse sendSmsResponse = sendSms(accessKeyId,accessKeySecret,content,phone,code,signName);
            // rsp takes the provider's message text even when the send fails; it stays null only
            // when there is no response at all.
            if (null != sendSmsResponse) rsp = sendSmsResponse.getMessage();
            // A response whose code is anything but "OK" gives errorCode sys_code + ".fail" with
            // the provider's message, and a null response gives the same code with a fixed
            // message.
            if (null == sendSmsResponse || !"OK".equals(sendSmsResponse.getCode())) {
                outMessage.setErrorCode(sys_code + ".fail");
                outMessage.setMsg(null == sendSmsResponse ? "发送失败" : sendSmsResponse.getMessage());
            }


            logger.debug(sys_code, "http rsp:" + rsp);
            // The return object is the message text, not the whole response, so securityDecoder
            // and handleInvokeId parse it only when that text is a JSON object.
            outMessage.setReObj(rsp);
        } catch (Exception e) {
            // 参数中含有accessKeySecret,不写入日志
            logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName(), e);
            // Catches ClientException thrown by the SDK call as well as any runtime error raised
            // while reading the parameters.
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }
    
    
    private  SendSmsResponse sendSms(String accessKeyId,String accessKeySecret,String content,String phone,String code,String signName ) throws ClientException {
    	
    	//可自助调整超时时间
    	System.setProperty("sun.net.client.defaultConnectTimeout", "10000");
    	// These are JVM-wide system properties, in milliseconds, so each call resets both timeouts
    	// to 10 seconds for the whole process.
    	System.setProperty("sun.net.client.defaultReadTimeout", "10000");
    	
    	//初始化acsClient
    	IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessKeySecret);
    	DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", product, domain);
    	// A new profile and client are built on every send, with the region fixed to cn-hangzhou
    	// and the SMS domain registered as its endpoint.
    	IAcsClient acsClient = new DefaultAcsClient(profile);
    	
    	//组装请求对象
    	SendSmsRequest request = new SendSmsRequest();
    	//必填:待发送手机号
    	request.setPhoneNumbers(phone);
    	//必填:短信签名
    	request.setSignName(signName);
    	//必填:短信模板
    	request.setTemplateCode(content);
    	//可选:模板中的变量替换JSON串
    	request.setTemplateParam("{\"number\":\""+code+"\"}");
    	
    	//可选:outId为提供给业务方扩展字段
    	request.setOutId("yourOutId");
    	
    	//hint 此处可能会抛出异常，注意catch
    	SendSmsResponse sendSmsResponse = acsClient.getAcsResponse(request);
    	
    	return sendSmsResponse;
    }
    
    
    
    
    
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        // A null or empty parameter map leaves the invoke unsigned.
        if (MapUtil.isEmpty(params)){
        	return;
        }
        // 待签名字符串
        String plainText = AuthUtil.getSignCheckContentV1(params);
        // 发送验证处理
        String sign = AuthUtil.sendAuth(inMessage, plainText);
        inMessage.getInvoke().setSign(sign);
    }


    /**
     * Returns silently when a message is null, the return object is null or not a JSON object, or
     * the parsed map is empty. A missing sign or a failed check is only logged, and outMessage is
     * never changed.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if (outMessage == null || inMessage == null){
        	return;
        }
        Map<String, String> resultMap = null;
        if (outMessage.getReObj() == null){
        	return;
        }
        String resultJson = outMessage.getReObj().toString();
        if (!StringUtils.isMapJson(resultJson)){
        	return;
        }
        resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
        if (MapUtil.isEmpty(resultMap)){
        	return;
        }
        String sign = resultMap.get("sign");
        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            return;
        }
        // 待签名字符串
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        // 返回验签处理
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);

        if (!checkFlag) {
            logger.error(sys_code, "validate sign fail plainTest " + plainText);
        }
    }
    

    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        Object reObject = outMessage.getReObj();
        if (reObject != null) {
            String objectJson = reObject.toString();
            if (StringUtils.isMapJson(objectJson)){
                // Only the invoke id's message level is taken from the parsed reply; the rest of
                // the bean is ignored.
                EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }

        // The superclass handler always runs, and it runs after any level copy.
        super.handleInvokeId(inMessage, outMessage);
    }
}
