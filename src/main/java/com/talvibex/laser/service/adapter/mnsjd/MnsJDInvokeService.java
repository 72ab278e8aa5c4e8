/*
 * Sends one SMS through the JD Cloud SMS SDK's batch-send call. The credentials, phone, template
 * id, sign id and a "random" template value come from the invoke's parameter map, and the result
 * is reported as "success" or "false" from the HTTP status of the SDK response. channelSendMsg
 * builds a fresh client per call, while init fills a static client that main and testBatchSend
 * use. securityEncoder signs outgoing parameters, securityDecoder checks the sign of a JSON
 * result, and handleInvokeId copies a message level from the result before the parent handling
 * runs.
 */
package com.talvibex.laser.service.adapter.mnsjd;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.jdcloud.sdk.auth.CredentialsProvider;
import com.jdcloud.sdk.client.Environment;
import com.jdcloud.sdk.auth.StaticCredentialsProvider;
import com.jdcloud.sdk.http.HttpRequestConfig;
import com.jdcloud.sdk.http.Protocol;
import com.jdcloud.sdk.service.sms.client.SmsClient;
import com.jdcloud.sdk.service.sms.model.BatchSendRequest;
import com.jdcloud.sdk.service.sms.model.BatchSendResponse;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MnsJDInvokeService extends ProxyInvokeSupport {
	
    /**
     * Prefix for the error codes and log keys this class emits.
     */
    private static final String sys_code = "http.adapter.mnsali.MnsJDInvokeService";
    /**
     * Shared client set only by init; channelSendMsg never reads it.
     */
    private static SmsClient smsClient;
    public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
			// A null message fails fast with code sys_code + ".empty" and no SDK call is made.
			return new OutMessage(sys_code+".empty","信息为空");
		}
		//参数map
		OutMessage outMessage = new OutMessage();
		Invoke invoke = inMessage.getInvoke();
		Map<String, String> map = invoke.getParams();
		// 日志中不输出密钥
		Map<String, String> logMap = null == map ? null : new HashMap<String, String>(map);
		if (null != logMap) {
			logMap.remove("accessKeySecret");
		}
		logger.error(sys_code + ".channelSendMsg.map", JsonUtil.buildNonDefaultBinder().toJson(logMap));
		String accessKeyId = map.get("accessKeyId");
		String accessKeySecret = map.get("accessKeySecret");
		String phone = map.get("phone");
		String content = map.get("content");
		String signName = map.get("signName");
		String paramMapStr = map.get("paramMap");
		// paramMap must be a JSON object string; if it is absent or unparsable, paramMap may be
		// null and the random lookup below treats it like a missing key.
		Map<String, Object> paramMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(paramMapStr, String.class, Object.class);

		
		// The "content" parameter is used as the template id and "signName" as the sign id, not as
		// literal text.
		BatchSendRequest request = new BatchSendRequest();
		request.setRegionId(region);
		request.setTemplateId(content);
		request.setSignId(signName);

		List<String> phoneList = new ArrayList<String>();
		// The list holds exactly one phone, so each batch send has a single recipient.
		phoneList.add(phone);
		request.setPhoneList(phoneList);

		List<String> params = new ArrayList<String>();
		// The template takes one positional value. For paramMap {"random":"758625"} the params are
		// ["758625"]. With no paramMap, String.valueOf on a null Object yields the four-character
		// string "null", which is sent as the value.
		params.add(String.valueOf(null == paramMap ? null : paramMap.get("random")));
		request.setParams(params);
		
		// Each call builds its own client from its own credentials, so concurrent sends with
		// different credentials do not share a client.
		BatchSendResponse response = buildClient(accessKeyId,accessKeySecret).batchSend(request);

		if (null!=response) {
			// The SDK's HTTP response is turned into JSON and parsed back into a map to read
			// statusCode. Comparing through String.valueOf matches both a number 200 and a string
			// "200". If the response is null, no result object is set here.
			Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(response.getJdcloudHttpResponse()), String.class, Object.class);
			if("200".equals(String.valueOf(jsonToMap.get("statusCode")) )){
				outMessage.setReObj("success");
			}			
			else{
				// Any status other than 200 logs the whole response and sets "false".
				logger.error(sys_code + "doPostJson", response);
				outMessage.setReObj("false");
			}
		}
		return outMessage;
	}





    /**
     * Every request built here uses this one fixed region.
     */
    private static String region = "cn-north-1";
    /**
     * Replaces the shared client, so it must run before testBatchSend or the send in main.
     */
    public static void init(String accessKeyId,String secretAccessKey) {
        smsClient = buildClient(accessKeyId, secretAccessKey);
    }

    /**
     * Endpoint and protocol come from SenderAddress. Protocol.valueOf throws
     * IllegalArgumentException if the configured text is not exactly an enum constant name.
     */
    private static SmsClient buildClient(String accessKeyId,String secretAccessKey) {
        //初始化认证信息，设置accessKeyId、secretAccessKey
        CredentialsProvider credentialsProvider = new StaticCredentialsProvider(accessKeyId, secretAccessKey);
        //使用HTTPS协议创建短信客户端
        return SmsClient.builder().credentialsProvider(credentialsProvider).environment(new Environment.Builder().endpoint(SenderAddress.jdcloudSmsEndpoint).build())
        		.httpRequestConfig(new HttpRequestConfig.Builder().protocol(Protocol.valueOf(SenderAddress.jdcloudSmsProtocol)).build()).build();
    }

    /**
     * Runs the same request-building steps as channelSendMsg on a hard-coded JSON parameter set,
     * but sends through the static client filled by init.
     */
    public static void main(String[] args) {

    	String mapjson ="{\"accessKeyId\":\"YOUR_ACCESS_KEY_ID\",\"memberCode\":\"null\",\"accessKeySecret\":\"YOUR_ACCESS_KEY_SECRET\",\"signName\":\"YOUR_SIGN_ID\",\"mnslistCode\":\"2022052400000093\",\"phone\":\"10000000000\",\"sign\":\"accessKeyId=YOUR_ACCESS_KEY_ID&accessKeySecret=YOUR_ACCESS_KEY_SECRET&content=YOUR_TEMPLATE_ID&memberCode=null&mnslistCode=2022052400000093&paramMap={\\\"random\\\":\\\"758625\\\"}&phone=10000000000&randomCode=null&signName=YOUR_SIGN_ID&templateParam=null\",\"templateParam\":\"null\",\"randomCode\":\"null\",\"paramMap\":\"{\\\"random\\\":\\\"758625\\\"}\",\"content\":\"YOUR_TEMPLATE_ID\"}"; 
    	Map<String, String> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(mapjson, String.class, String.class);
		String accessKeyId = map.get("accessKeyId");
		String accessKeySecret = map.get("accessKeySecret");
		String phone = map.get("phone");
		String content = map.get("content");
		String signName = map.get("signName");
		String paramMapStr = map.get("paramMap");
		Map<String, Object> paramMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(paramMapStr, String.class, Object.class);

		
		BatchSendRequest request = new BatchSendRequest();
		request.setRegionId(region);
		request.setTemplateId(content);
		request.setSignId(signName);

		List<String> phoneList = new ArrayList<String>();
		phoneList.add(phone);
		request.setPhoneList(phoneList);

		List<String> params = new ArrayList<String>();
		params.add(String.valueOf(paramMap.get("random")));
		request.setParams(params);
		
		init(accessKeyId,accessKeySecret);
		BatchSendResponse response = smsClient.batchSend(request);

		if (null!=response) {
			Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(response.getJdcloudHttpResponse()), String.class, Object.class);
			if("200".equals(String.valueOf(jsonToMap.get("statusCode")) )){
				
			}
		}       
    }

    /**
     * 批量发送短信
     */
    public static void testBatchSend() {
        // Sends a fixed template, sign, phone and parameter through the static client, so init
        // must have been called first.
        BatchSendRequest request = new BatchSendRequest();
        request.setRegionId(region);
        request.setTemplateId("YOUR_TEMPLATE_ID");
        request.setSignId("YOUR_SIGN_ID");

        List<String> phoneList = new ArrayList<String>();
        phoneList.add("10000000000");
        request.setPhoneList(phoneList);

        List<String> params = new ArrayList<String>();
        params.add("12345");
        request.setParams(params);

        smsClient.batchSend(request);
    }


	public void securityEncoder(InMessage inMessage) {
		// 生成签名
		Map<String, String> params = inMessage.getInvoke().getParams();
		// With null or empty parameters, no sign is set on the invoke.
		if (MapUtil.isEmpty(params)) {
			return;
		}
		// The parameters are joined into the text to sign, signed in the context of the message,
		// and the result is stored on the invoke.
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
		// Verification is attempted only when the result object is a JSON object string; anything
		// else returns silently.
		if (!StringUtils.isMapJson(resultJson)) {
			return;
		}
		resultMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
		if (MapUtil.isEmpty(resultMap)) {
			return;
		}
		String sign = resultMap.get("sign"); // 获取返回值的sign
		// A result without a sign is logged and left unchecked.
		if(StringUtils.isEmpty(sign)){
			logger.error(sys_code, "securityDecoder sign is null");
			return;
		}
		String plainText = AuthUtil.getSignCheckContentV1(resultMap);// 验签业务字段拼接
		// A failed check is only logged: nothing is thrown and outMessage is not changed.
		boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);// 验签确认
		if (!checkFlag) {
			logger.error(sys_code, "validate sign fail plainTest " + plainText);
		}
	}

	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		Object reObject = outMessage.getReObj();
		if (reObject != null) {
			String objectJson = reObject.toString();
			// The result is read as an EsbReBean only when it is JSON. Its msgLevel is copied onto
			// the incoming message's invoke id before delegating to the parent. The parent call
			// runs in every case, even when nothing was copied.
			if (StringUtils.isMapJson(objectJson)) {
				EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
				if (null != jrb && null != jrb.getInvokeId()) {
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}
		super.handleInvokeId(inMessage, outMessage);
	}
}
