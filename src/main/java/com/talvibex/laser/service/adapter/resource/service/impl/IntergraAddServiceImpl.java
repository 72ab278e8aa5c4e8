/*
 * Sends a points top-up request to an external HTTP endpoint and maps its reply to a short status
 * string. sendIntergraAdd serializes the IntegralAddRequest to JSON, computes a digest of it,
 * reads the target URL from the DisUtil cache and POSTs the JSON as the form field
 * logistics_interface; a return_code of 00 means success, anything else an error, and an
 * IOException yields a network-error string. securityEncoder, securityDecoder and handleInvokeId
 * work on the router's InMessage and OutMessage: the first signs outgoing params, the second
 * checks the sign in a JSON reply and clears the result when the check fails, and the third copies
 * the reply's message level onto the request.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.dao.IntegralAddRequest;
import com.talvibex.laser.service.adapter.resource.dao.IntegralAddResponse;
import com.talvibex.laser.service.adapter.resource.service.IntergraAddService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.Base64;

public class IntergraAddServiceImpl implements IntergraAddService{
	
	/**
	 * Prefix for the error code set by securityDecoder, which appends .sign to it.
	 */
	private static final String sys_code = "http.adapter.flj.sendIntergraAdd";
	
	/**
	 * Opens a fresh HttpClient for each call; client and response are both closed by
	 * try-with-resources whether the reply means success or error.
	 */
	@Override
	public String sendIntergraAdd(IntegralAddRequest integralAddRequest) throws ApiException {
		Map<String, String> paramMap = new HashMap<String, String>();//使用hashmap存储数据
		
		String jsonParam = JsonUtil.buildNormalBinder().toJson(integralAddRequest);//把公司内部字段转换为json字符串
		System.out.println(jsonParam);
		
	//MD5是不可逆的摘要算法，把数据原文和key一起做摘要用于数据签名
		String data_digest = null;//初始化
		try {
			// If hashing or encoding throws, the trace is printed and data_digest stays null; the
			// call carries on.
			data_digest = base64(MD5Util.generate32md5(jsonParam + "000"),"UTF-8");//把jsonParam和key字符串拼接后做MD5，再进行base64编码，作为数据签名
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	//通过urlencode对数据进行URL编码
		try {
			paramMap.put("logistics_interface", URLEncoder.encode(jsonParam,"UTF-8"));//URLEncoder.encode(jsonParam,"UTF-8")返回按utf-8进行URL编码的jsonParam字符串
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		paramMap.put("data_digest", data_digest);
		// The endpoint URL is read from the DisUtil cache under a fixed map name and key on every
		// call, so it follows the cached setting.
		String url = DisUtil.getMap("DdFalgSetting-key", "00000000-efuli-url");
		 try(CloseableHttpClient httpclient = HttpClients.createDefault()){
			 HttpPost postMethod = new HttpPost(url);
			 List <NameValuePair> nvps = new ArrayList <NameValuePair>();//NameValuePair用来表示html表单中的属性和值的组合，即键值对
			 // The JSON is added unencoded; UrlEncodedFormEntity applies form URL encoding in
			 // UTF-8 itself.
			 nvps.add(new BasicNameValuePair("logistics_interface", jsonParam));//把json字符串加入到列表中
			 postMethod.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			 try(CloseableHttpResponse httpResp = httpclient.execute(postMethod)){
			 String jsonResult = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 System.out.println(jsonResult);
			 IntegralAddResponse jsonToObject = (IntegralAddResponse) JsonUtil.buildNormalBinder().getJsonToObject(jsonResult, IntegralAddResponse.class);
			 // Comparing from the literal side means a null return_code simply falls to the error
			 // branch.
			 if("00".equals(jsonToObject.getReturn_code())){
				 return "充值成功";
			 }else{
				return "错误";
			 }
			 }
		 } catch (IOException e) {
			 // Only I/O failures from the client, the POST or reading the body land here; they
			 // become a network-error string instead of an ApiException.
			 e.printStackTrace();
			 String msg = "网络异常";
			 return msg;
		 }
	}

	
	/**
	 * 采用BASE64编码
	 * @param str
	 * @param charset
	 * @return
	 * @throws Exception
	 */
	public static String base64(String str, String charset) throws Exception {
		// MIME Base64 breaks lines every 76 output characters with a lone newline instead of CRLF;
		// the string is first turned into bytes with the given charset, so a 32-byte input becomes
		// 44 characters and stays on one line.
		return Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(str.getBytes(charset));
	}
	

	/**
	 * Does nothing when there are no params; otherwise AuthUtil builds the sign text from them and
	 * the sign is set on the Invoke, so params must be complete before this runs.
	 */
	public void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();
		if (MapUtil.isEmpty(params)) {
			return;
		}
		//排序，需要符合商户那边需要的加密顺序，否则签名不一致
		String plainText = AuthUtil.getSignCheckContentV1(params);
		String sign = AuthUtil.sendAuth(inMessage, plainText);
		inMessage.getInvoke().setSign(sign);
	}

	/**
	 * Leaves outMessage untouched when either message is null, the result is null, its text is not
	 * a JSON object, or the parsed map is empty; only a JSON map reply is checked.
	 */
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if(outMessage == null || inMessage == null){
			return;
		}
		Map<String, String> resultMap = null;

		if(outMessage.getReObj() == null){
			return;
		}
		
		// The result is examined through its toString form, so any object whose text is a JSON
		// object takes part in the check.
		String resultJson = outMessage.getReObj().toString(); 
		
		if(!StringUtils.isMapJson(resultJson)){
			return ;
		}
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
		
		if(MapUtil.isEmpty(resultMap)){
			return ;
		}
		
		String sign = resultMap.get("sign");
		//未签名：路由配了验签key时拒绝，否则直接返回
		if(StringUtils.isEmpty(sign)){
			// returnAuthCheck is asked with null text and sign; if it refuses, the result is
			// cleared and the error code becomes sys_code plus .sign.
			if(!AuthUtil.returnAuthCheck(inMessage, null, null)){
				outMessage.setReObj(null);
				outMessage.setErrorCode(sys_code + ".sign");
				outMessage.setMsg("返回签名为空");
			}
			return ;
		}else{
			//对返回参数签名做校验，待拼接的字符串顺序需要与商户那边保持一致
			String plainText = AuthUtil.getSignCheckContentV1(resultMap);
			// On a mismatch the reply payload is dropped so callers see only the error code and
			// message.
			if(!AuthUtil.returnAuthCheck(inMessage, plainText, sign)){
				outMessage.setReObj(null);
				outMessage.setErrorCode(sys_code + ".sign");
				outMessage.setMsg("验签失败");
			}
		}
		
	}
	
	/**
	 * 设置返回的错误级别
	 * @param inMessage
	 * @param outMessage
	 */
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		// Reads the reply as an EsbReBean and, when it carries an InvokeId, copies its msgLevel
		// onto the request's InvokeId; null or non-JSON replies leave the level unchanged.
		Object reObject = outMessage.getReObj();
		if (reObject != null) {
			String objectJson = reObject.toString();
			if (StringUtils.isMapJson(objectJson)) {
				EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class,
						String.class);
				if (null != jrb && null != jrb.getInvokeId()) {
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}
	}
}
