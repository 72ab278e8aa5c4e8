/*
 * Forwards an SMS send request from the routed invoke parameters to Sender. channelSendMsg reads
 * the credentials, phone, content, signature and an optional JSON template map from the params,
 * builds a Sender for the call and returns the reply's request id in the OutMessage. On any reply
 * code other than "00", it reports the failure to the internal route "mns.mns.updateFail" with the
 * record code and request id. securityEncoder signs outgoing params, securityDecoder checks a sign
 * carried in a JSON map result, and handleInvokeId copies a message level from a JSON result
 * before the superclass runs; logged params go through maskParams.
 */
package com.talvibex.laser.service.adapter.mnsjd;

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
 * jd接口调用
 */
public class MnsJdInvokeService extends ProxyInvokeSupport {

	/**
	 * Prefix of every log key and error code produced here, for example SYS_CODE + ".empty" and
	 * SYS_CODE + ".ex".
	 */
	private static final String SYS_CODE = "http.adapter.mnsjd.MnsJdInvoke";

    /**
     * 转发jd入口
     */
    public OutMessage channelSendMsg(InMessage inMessage) {
        // A null message returns at once, before the try block, so the catch block below never
        // sees a null inMessage.
        if (null == inMessage){
            return new OutMessage(SYS_CODE + ".empty", "信息为空");
        }

        OutMessage outMessage = new OutMessage();
        try {
            Invoke invoke = inMessage.getInvoke();
            Map<String, String> params = invoke.getParams();
            logger.info(SYS_CODE + ".channelSendMsg.invoke", invoke.getRouterServiceName());

            // Runs before the params are logged and read below, so anything it adds to the map
            // shows up in both.
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

            logger.info(SYS_CODE + ".channelSendMsg.params", JsonUtil.buildNonDefaultBinder().toJson(maskParams(params)));
    	    // 调用

    	    String accessKeyId = params.get("accessKeyId");//用户名
    	    String accessKeySecret = params.get("accessKeySecret");//密码
    	    String phone = params.get("phone");//手机号
    	    String content = params.get("content");//内容
    	    String signName = params.get("signName");//签名
    	    String paramMapjson = params.get("paramMap");
    	    Map<String, String> paramMap=null;
    	    if(StringUtils.isNotBlank(paramMapjson)){
    	    	// paramMap stays null when the "paramMap" entry is blank or absent, and Sender
    	    	// then sends the content with no template values appended.
    	    	paramMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(paramMapjson, String.class, String.class);
    	    }
    	    String mnslistCode = params.get("mnslistCode");//编号
    	    
    	    // A new Sender is built on each call from per-request values: accessKeyId becomes the
    	    // form "name" and accessKeySecret is hashed into the form password.
    	    Sender sender = new Sender(accessKeyId, accessKeySecret, signName);
            SmsResponse smsResponse = sender.send(phone, content, paramMap);
            logger.error(SYS_CODE+".channelSendMsg",
                    String.format("phone: %s, code: %s, msg: %s, requestId: %s", phone, smsResponse.getCode(), smsResponse.getMsg(), smsResponse.getRequestId()));
            // Only the code "00" counts as success; any other code, including null from a reply
            // without ReqCode, triggers the failure update.
            if (!"00".equals(smsResponse.getCode())){
                Map<String,Object> mapStr = new HashMap<String,Object>();

                Map<String,Object> map = new HashMap<String,Object>();
                
                map.put("mnslistCode", mnslistCode);
                map.put("mnslistActiveid", smsResponse.getRequestId());

                // The record goes out as a JSON string under the single key "map", e.g. map ->
                // {"mnslistCode":"A1","mnslistActiveid":"r9"}.
                mapStr.put("map",JsonUtil.buildNormalBinder().toJson(map));

                getInternalRouter().inInvoke("mns.mns.updateFail", mapStr);
            }
            // The request id is returned whether or not the send succeeded, so a failed send still
            // yields its id after the failure update.
            outMessage.setReObj(smsResponse.getRequestId());
        } catch (Exception e) {
            // Exceptions from JSON parsing, the HTTP send or the failure update end here before
            // reObj is set, so the caller gets only the ".ex" code and message.
            logger.error(SYS_CODE, "调用异常，URL：" + inMessage.getInvoke().getRouterServiceName() +",param"+maskParams(inMessage.getInvoke().getParams()), e);
            outMessage.setErrorCode(SYS_CODE + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }

    /**
     * 日志用参数副本，隐藏密码
     */
    private Map<String, String> maskParams(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        // Works on a copy so the real params, still used for sending, keep the secret; only an
        // accessKeySecret that is present is replaced.
        Map<String, String> masked = new HashMap<String, String>(params);
        if (masked.containsKey("accessKeySecret")) {
            masked.put("accessKeySecret", "******");
        }
        return masked;
    }

    /**
     * Builds the sign content from all params and stores the resulting sign on the invoke; an
     * empty map returns without setting a sign.
     */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params)){
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage, plainText);

        inMessage.getInvoke().setSign(sign);
    }

    /**
     * Checks a result only when reObj is a JSON object string with a non-empty "sign"; every other
     * case returns quietly, and a failed check is only logged, leaving outMessage unchanged.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if (outMessage == null || inMessage == null){
            return;
        }

        if (outMessage.getReObj() == null){
            return;
        }

        String resultJson = outMessage.getReObj().toString();

        if (!StringUtils.isMapJson(resultJson)){
            return;
        }

        Map<String, String> resultMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
        if (MapUtil.isEmpty(resultMap)){
            return;
        }

        String sign = resultMap.get("sign");
        if (StringUtils.isEmpty(sign)){
            logger.error(SYS_CODE, "securityDecoder sign is null");
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
        if (!checkFlag){
            logger.error(SYS_CODE, "validating sign with plainText failed");
        }
    }
    
    /**
     * When reObj is a JSON object carrying an invokeId, its msgLevel overwrites the incoming
     * message's level before the superclass handling runs; otherwise the level is left as it was.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage oResult) {
    	
        Object reObject= oResult.getReObj();
        if(reObject!=null){
        	String objectJson =reObject.toString();
        	if(StringUtils.isMapJson(objectJson)){
        		EsbReBean jrb=(EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class); 
        		if(null!=jrb&&null!=jrb.getInvokeId()){
        			int level=jrb.getInvokeId().getMsgLevel();
                	inMessage.getInvokeId().setMsgLevel(level);
        		}
        	}
        }
    	super.handleInvokeId(inMessage, oResult);
    }
}
