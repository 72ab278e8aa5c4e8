/*
 * Sends company-creation requests to an external HTTP endpoint and also acts as a router proxy
 * through ProxyInvokeSupport. sendCompanyCreate serializes a CreateCompanyRequest, digests it,
 * POSTs the JSON and the digest as form fields and returns a map whose state key is success or
 * error, with news holding the reason. channelSendMsg is the proxy entry point: it adds invoke-id
 * params, POSTs a JSON request and reports exceptions as error codes on the OutMessage.
 * securityEncoder signs outgoing params, securityDecoder checks the sign in a JSON reply and marks
 * the OutMessage on failure, and handleInvokeId copies the reply's message level before handing
 * over to the parent.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.dao.CreateCompanyRequest;
import com.talvibex.laser.service.adapter.resource.dao.CreateCompanyResponse;
import com.talvibex.laser.service.adapter.resource.pojo.UmUserDomainBean;
import com.talvibex.laser.service.adapter.resource.service.SendCompanyCreateService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.Base64;

public class SendCompanyCreateServiceImpl extends ProxyInvokeSupport implements SendCompanyCreateService {

	/**
	 * Prefix for log entries; the error codes set below spell out the same prefix in full.
	 */
	private static final String sys_code = "http.adapter.flj.sendCompanyCreate";
	/**
	 * 公司创建
	 * @param umUserDomainBean
	 * @return
	 */
	@Override
	public Map<String,String> sendCompanyCreate(UmUserDomainBean umUserDomainBean) throws ApiException {
		CreateCompanyRequest createCompanyRequest = new CreateCompanyRequest();
		
		Map<String, String> msg = new HashMap<String,String>();//初始化返回信息
		
		Map<String, String> paramMap = new HashMap<String, String>();//使用hashmap存储数据
		//===================
		//需把umUserDomainBean字段转换为CreateCompanyRequest的字段
		//===================
		
		
		createCompanyRequest.setRequest_id(null);//请求ID
		createCompanyRequest.setCorp_logo(null);//公司的LOGO
		createCompanyRequest.setCorp_city(null);//企业所在城市
		
		String jsonParam = JsonUtil.buildNormalBinder().toJson(createCompanyRequest);//把公司内部字段转换为json字符串
		System.out.println(jsonParam);
		
	//MD5是不可逆的摘要算法，把数据原文和key一起做摘要用于数据签名
		String data_digest = null;//初始化
		try {
			// A failure while hashing leaves data_digest null; the null is still added as the
			// data_digest form pair below.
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
		String url = DisUtil.getMap("DdFalgSetting-key", "00000000-efuli-url");//使用HttpPost方式传入参数和url在网络中远程调用
		 try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			 HttpPost postMethod = new HttpPost(url);
			 List <NameValuePair> nvps = new ArrayList <NameValuePair>();//NameValuePair用来表示html表单中的属性和值的组合，即键值对
			 nvps.add(new BasicNameValuePair("logistics_interface", jsonParam));//把json字符串加入到列表中
			 // Here the digest travels as a second form field beside the JSON, so the receiver
			 // gets both the payload and its digest in one request.
			 nvps.add(new BasicNameValuePair("data_digest", data_digest));
			 postMethod.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			 // The response is released when the client is closed at the end of the try block.
			 HttpResponse httpResp = httpclient.execute(postMethod);
			 String jsonResult = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 
			 CreateCompanyResponse jsonObject = (CreateCompanyResponse) JsonUtil.buildNormalBinder().getJsonToObject(jsonResult, CreateCompanyResponse.class);
			 // A null return_code falls to the error branch because the literal is compared first;
			 // return_desc is passed through as news and may itself be null.
			 if("00".equals(jsonObject.getReturn_code())){
				msg.put("state", "success");
				return msg;
			 }else{
				msg.put("state", "error");
				msg.put("news", jsonObject.getReturn_desc());
				return msg;
			 }
		 } catch (IOException e) {
			 e.printStackTrace();
			msg.put("state", "error");
			msg.put("news", "网络错误");
			return msg;
		 }
	}

	/**
	 * A null inMessage returns an OutMessage with the .empty error code and makes no HTTP call.
	 * Exceptions inside the try, including I/O and JSON errors, are logged with the router service
	 * name and params and reported as the .ex error code.
	 */
	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {

		if(null==inMessage){
			return new OutMessage("http.adapter.flj.sendCompanyCreate.empty","信息为空");
		}
		OutMessage outMessage = new OutMessage();
		
		try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			String rsp = null;
			Invoke invoke = inMessage.getInvoke();
			Map<String, String> params = invoke.getParams();
			
			// Adds the invoke-id data of inMessage to the params map for HTTP transport.
			InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
			
			CreateCompanyRequest createCompanyRequest = new CreateCompanyRequest();
			String jsonParam = JsonUtil.buildNormalBinder().toJson(createCompanyRequest);//把CreateCompanyRequest类转换为json的字符串

			//发送json数据并获取请求后的结果
			String url = DisUtil.getMap("DdFalgSetting-key", "00000000-efuli-url");
			HttpPost postMethod = new HttpPost(url);
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();
			nvps.add(new BasicNameValuePair("logistics_interface", jsonParam));
			postMethod.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			HttpResponse httpResp = httpclient.execute(postMethod);
			String result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			CreateCompanyResponse jsonObject = (CreateCompanyResponse) JsonUtil.buildNormalBinder().getJsonToObject(result, CreateCompanyResponse.class);
			
			outMessage.setReObj(rsp);
		}catch(Exception e){
			logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param" + inMessage.getInvoke().getParams(), e);
			outMessage.setErrorCode("http.adapter.flj.sendCompanyCreate.ex");
			outMessage.setMsg("调用异常");
		}
		return outMessage;
	}
	
	
	/**
	 * 采用BASE64编码
	 * @param str
	 * @param charset
	 * @return
	 * @throws Exception
	 */
	public static String base64(String str, String charset) throws Exception {
		// MIME Base64 with a 76-character line limit and a lone newline separator; an unknown
		// charset name makes getBytes throw UnsupportedEncodingException.
		return Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(str.getBytes(charset));
	}
	

	/**
	 * Must run after params are complete, because the sign is computed over them; an empty map
	 * leaves the invoke unsigned.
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
	 * A reply without a sign is logged and accepted as is; a failed check sets the .sign error
	 * code and message but leaves the reply object on outMessage.
	 */
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if(outMessage == null || inMessage == null){
			return;
		}
		Map<String, String> resultMap = null;

		if(outMessage.getReObj() == null){
			return;
		}
		
		String resultJson = outMessage.getReObj().toString(); 
		
		if(!StringUtils.isMapJson(resultJson)){
			return ;
		}
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
		
		if(MapUtil.isEmpty(resultMap)){
			return ;
		}
		
		String sign = resultMap.get("sign");
		//未找到或者未签名直接返回
		if(StringUtils.isEmpty(sign)){
			logger.error(sys_code, "securityDecoder sign is null");
			return ;
		}else{
			//对返回参数签名做校验，待拼接的字符串顺序需要与商户那边保持一致
			String plainText = AuthUtil.getSignCheckContentV1(resultMap);
			boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
			if(!checkFlag){
				logger.error(sys_code, "validate sign fail plainTest " + plainText);
				outMessage.setErrorCode("http.adapter.flj.sendCompanyCreate.sign");
				outMessage.setMsg("签名校验失败");
			}
		}
		
	}
	
	/**
	 * 设置返回的错误级别
	 * @param inMessage
	 * @param outMessage
	 */
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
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
		// Runs after the local copy so the parent's handling sees the level taken from the reply.
		super.handleInvokeId(inMessage, outMessage);
	}
}
