/*
 * Sends a text message through an HTTP gateway as an ESB invoke. channelSendMsg reads phone and a
 * JSON paramMap from the invoke params, then passes the mnslistContent entry to sendingSMS as the
 * text. sendingSMS reads account, password, signature and URL through getUrl from the SupDisUtil
 * map, falls back to built-in values where a setting is empty, posts the form and parses the XML
 * reply. The other hooks sign the outgoing params, check the sign of a JSON reply, and copy the
 * message level from a JSON reply's invoke id before the base class handles it.
 */
package com.talvibex.laser.service.adapter.dx.service.impl;

import com.talvibex.laser.service.exdate.utils.XmlUtils;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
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

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public class MnsAliInvokeService extends ProxyInvokeSupport {
	
	/**
	 * sys_code prefixes the invoke-path logs and OutMessage codes; SYS_CODE prefixes the
	 * sendingSMS log entries.
	 */
	private static final String sys_code = "http.adapter.mnsali.MnsAliInvokeDx";
	private static final String SYS_CODE = "DxServiceImpl";	
	/**
	 * reObj is set to "success" only when sendingSMS confirms delivery. A gateway refusal sets
	 * only the message "调用异常" with no error code, while a thrown exception also sets errorCode
	 * sys_code + ".ex". A null inMessage returns at once with an OutMessage built from sys_code +
	 * ".empty".
	 */
	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
			return new OutMessage(sys_code+".empty", "信息为空");
		}
		
		OutMessage outMessage = new OutMessage();		
		try {
			Invoke invoke = inMessage.getInvoke();
			// 请求参数
			Map<String, String> params = invoke.getParams();
			InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
			logger.error(""+ sys_code +"channelSendMsg.params",JsonUtil.buildNormalBinder().toJson(logParams(params)));
			String phone = params.get("phone");
			String paramMapjson = params.get("paramMap");
			// When getJsonToMap returns null, an empty map stands in, so the get below does not
			// throw.
			Map<String, String> paramMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(paramMapjson, String.class, String.class);
			if(null == paramMap){
				paramMap = new HashMap<String, String>();
			}
			String code=paramMap.get("mnslistContent");
			String strParam = sendingSMS(phone,code);
			// sendingSMS returns either the exact string success or null, so this test separates
			// delivery from every failure.
			if(StringUtils.isNotBlank(strParam) && strParam.equals("success")) {
				outMessage.setReObj(strParam);
			}else{
				outMessage.setMsg("调用异常");
			}
		} catch (Exception e) {
			logger.error(""+sys_code+"",
					"调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param"
							+ logParams(inMessage.getInvoke().getParams()),e);
			outMessage.setErrorCode( sys_code + ".ex");
			outMessage.setMsg("调用异常");
		}
		return outMessage;
	}
	
	// the secret is kept out of the log
	private static Map<String, String> logParams(Map<String, String> params) {
		// Works on a copy, so the params still in use keep accessKeySecret; null params log as an
		// empty map.
		Map<String, String> logParams = new HashMap<String, String>();
		if (null != params) {
			logParams.putAll(params);
			logParams.remove("accessKeySecret");
		}
		return logParams;
	}

	/**
	 * The plain text AuthUtil builds from the params is signed, and the sign goes onto the invoke,
	 * not into params. When MapUtil.isEmpty reports the params empty, nothing is signed.
	 */
	public void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();
		if (MapUtil.isEmpty(params)) {
			return;
		}

		// 获取签名内容
		String plainText = AuthUtil.getSignCheckContentV1(params);
		
		// 签名
		String sign = AuthUtil.sendAuth(inMessage, plainText);
		
		inMessage.getInvoke().setSign(sign);
	}	

	/**
	 * Checks the sign of a JSON-object reply, and only logs on a missing or mismatched sign; it
	 * never changes outMessage. Replies that are absent, not a JSON object, or empty are left
	 * unchecked.
	 */
	public void securityDecoder(OutMessage outMessage,InMessage inMessage){
		
		if(null==outMessage ||null==inMessage){
			return;
		}
		
		Map<String,String> resultMap=null;
		
		//检查返回的数据 
		if(null==outMessage.getReObj()){ 
			return;
		}
		
		String resultJson=outMessage.getReObj().toString();
		
		if(!StringUtils.isMapJson(resultJson)){ 
			return;
		}
		
		//返回的数据 转成map
		resultMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,String.class);

		if(MapUtil.isEmpty(resultMap)){
			return;
		}
		
		String sign = resultMap.get("sign");
		
		if(StringUtils.isEmpty(sign)){
			logger.error(sys_code,"securityDecoder sign is null");
			return;
		}
		
		//获取签名内容
		String plainText = AuthUtil.getSignCheckContentV1(resultMap);
		
		//开始验签
		boolean checkFlag =AuthUtil.returnAuthCheck(inMessage, plainText, sign);
		
		if(!checkFlag){
			logger.error(sys_code,"validate sign fail plainTest " + plainText	);
		}
	}

	/**
	 * 处理InvokeId
	 */
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		// Only a JSON-object reply is parsed as EsbReBean. When that reply holds an invoke id, its
		// message level overwrites the one on inMessage, and the base handler runs in every case.
		Object reObject = outMessage.getReObj();
		
		if(null!=reObject){
			String objectJson = reObject.toString();
			
			if(StringUtils.isMapJson(objectJson)){	
				// 获取调用对象
				EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder()
								.getJsonToObject(objectJson, EsbReBean.class, new Class[]{String.class});		
				
				if(null != jrb && null != jrb.getInvokeId()){
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}
		
		super.handleInvokeId(inMessage, outMessage);
	}
	
	/**
	 * Returns "success" when the XML reply has a non-blank message and returnstatus Success;
	 * otherwise it returns null and logs each failure with the password masked. Every setting is
	 * read with the same fixed tenant code passed to getUrl.
	 */
	public String sendingSMS(String mobile, String content) {

		// 从配置缓存读取短信参数，缺省时使用默认值
		String smsAccount = getUrl("smsAccount", "dx", "00000000");
		String smsPwd = getUrl("smsPwd", "dx", "00000000");
		String smsSignature = getUrl("smsSignature", "dx", "00000000");
		String account = getUrl("account", "dx", "00000000");
		String userid = getUrl("userid", "dx", "00000000");
		String url =getUrl("httpUrl", "dx", "00000000");
		
		// Empty settings fall back to built-in values one at a time, so a partial configuration
		// mixes cached and built-in values.
		if (StringUtils.isEmpty(smsAccount)) {
			smsAccount="SMS_ACCOUNT,SMS_ACCOUNT";
		}
		if (StringUtils.isEmpty(smsPwd)) {
			smsPwd="SMS_PASSWORD";
		}
		if (StringUtils.isEmpty(smsSignature)) {
			smsSignature="【示例短信】";
		}
		if (StringUtils.isEmpty(account)) {
			account="SMS_ACCOUNT";
		}	
		if (StringUtils.isEmpty(userid)) {
			userid="SMS_ACCOUNT";
		}		
		if (StringUtils.isEmpty(url)) {
			url="http://sms.example";
		}
		
		
		// A comma in smsAccount overrides account and userid: "acc01,uid02" gives account acc01
		// and userid uid02. Without a comma, the separate account and userid settings stay, and
		// parts after the second are ignored.
		String[] arr = smsAccount.split(",");
		if (arr.length > 1) {
			account= arr[0];
			userid= arr[1];
		}
		
		String result = null;
		Map<String, String> map=new HashMap<String,String>();
		
		try {
		
			map.put("account", account);
			map.put("userid", userid);
			map.put("password", smsPwd);
			map.put("mobile", mobile);
			map.put("action", "send");
			// The signature is appended to the text: content "code 1234" with signature S is sent
			// as "code 1234S".
			map.put("content",content+smsSignature);
		
			// Any exception is logged and leaves result null, which the blank check below turns
			// into a null return.
			result = WebUtils.doPost(url, map, 1000, 1000," Basic AUTH_TOKEN");
		
		} catch (Exception e) {
			logger.error(SYS_CODE +".sendingSMS:", "result:"+result+",请求地址url："+url +",请求参数map：" + maskForLog(map) +",e：" +e);
		}
		
		//解析结果				
		
		if(StringUtils.isBlank(result)){
			logger.error(SYS_CODE +".sendingSMS:", "result:"+result+",请求地址url："+url +",请求参数map：" + maskForLog(map) +"result"+result);
			 return null;
		 }
		
		 Document doc = null;

		 // A reply that is not well-formed XML is logged and yields null.
		 try {
		 doc= DocumentHelper.parseText(result);
		 } catch (DocumentException e) {
		 logger.error(SYS_CODE +".sendingSMS:", "result:"+result+",请求地址url："+url +",请求参数map：" + maskForLog(map));
		 return null;
		 }

		 // Dom2Map turns the reply into a map; the outcome is read from its message and
		 // returnstatus entries.
		 Map<String, Object> mapStr = XmlUtils.Dom2Map(doc); //解析结果

		 if(MapUtil.isEmpty(mapStr)){
			 logger.error(SYS_CODE +".sendingSMS:", "result:"+result+",请求地址url："+url +",请求参数map：" + maskForLog(map) +"mapStr"+mapStr);
			 return null;
		 }
		 
		 // An absent or blank message counts as failure even when returnstatus is Success.
		 // returnstatus must equal Success exactly, case included.
		 if(null != mapStr.get("message") && !StringUtils.isBlank(mapStr.get("message").toString())){
			 
			 if("Success".equals(String.valueOf(mapStr.get("returnstatus")))){
				 return "success"; 
			 }else {
				 logger.error(SYS_CODE +".sendingSMS:", "result:"+result+",请求地址url："+url +",请求参数map：" + maskForLog(map) +"mapStr"+mapStr);
				 return null;
			 }	 	 
		 }			 
			 
		 return null;		  
	}
	
	// 日志输出时隐藏密码
	private static String maskForLog(Map<String, String> params) {
		// Masks a copy, so the map that was posted keeps the real password.
		Map<String, String> copy = new HashMap<String, String>(params);
		if (copy.containsKey("password")) {
			copy.put("password", "***");
		}
		return copy.toString();
	}

    /**
     * Reads one setting from the SupDisUtil map stored under DdFalgSetting-key; any blank argument
     * returns null without a lookup.
     */
    public String getUrl(String flagSettingType, String flagSettingCode, String tenantCode) {
		if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode) || StringUtils.isBlank(tenantCode)) {
		    return null;
		}
		// Joins tenant, type and code with hyphens: tenant T, type smsPwd and code dx give the
		// field T-smsPwd-dx.
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		 return  SupDisUtil.getMap("DdFalgSetting-key",field);
	}
}
