/*
 * Queries the basic information of a haihang virtual-card holder and returns it as JSON text. send
 * builds a query_BasicInfo XML from dpcode and the caller's userinfoOcode, used as outid, then
 * transforms, signs and posts it as the other haihang calls do. It decodes the reply and stores
 * the query_BasicInfo node as bmsg on a new request, and retrunParam passes that bmsg on to the
 * base service.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.haihang.HaihangConstants;
import com.talvibex.laser.service.ext.channel.haihang.util.Base64;
import com.talvibex.laser.service.ext.channel.haihang.util.HttpRequestUtils;
import com.talvibex.laser.service.ext.channel.haihang.util.Pboc3desmac;
import com.talvibex.laser.service.ext.channel.haihang.util.SignUtilsImpl;
import com.talvibex.laser.service.ext.channel.haihang.util.SymmtricCryptoUtil;
import com.talvibex.laser.service.ext.channel.haihang.util.XmlUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService{

	@Override
	public String getFchannelCode() {
		return HaihangConstants.CHANNEL_CODE;
	}
	/**
	 * 默认返回空
	 */
	protected String httpInvoke(ChannelRequest channelRequest) {
		
		// No query takes this path; the request is built and sent in send.
		return null;
	}

	
	/**
	 * map must be non-null and hold userinfoOcode; without it the method returns null and sends
	 * nothing. It also returns null when the decoded body is empty or when any step up to the
	 * decoding throws.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		if(null == map.get("userinfoOcode")){
			logger.error("send.userinfoOcode.null", map);
			return null;
		}
		// toString accepts any type, so a Long 42 becomes outid 42.
		String userinfoOcode = map.get("userinfoOcode").toString();
		Map<String, String> configMap = channelRequest.getConfigMap();

		Map<String, String> requestData = new HashMap();
		requestData.put("dpcode", configMap.get("dpcode"));
		requestData.put("outid", userinfoOcode);
		Map<String, Object> applyMap = new HashMap();
		applyMap.put("query_BasicInfo",requestData);

		String reqXml = XmlUtil.covertXML(JsonUtil.buildNonNullBinder().toJson(applyMap),"vcardpay");
	
		Map<String, String> requestParam = new HashMap();//请求参数
		requestParam.put("service_type","query_BasicInfo");
		requestParam.put("partnerid",configMap.get("partnerid"));
		requestParam.put("request_xml",reqXml);

		String result  = "";
		String jmrequest_xml = "";
		try {
			// Mode 1 DESede transform with the Base64-decoded 3des key. The Base64 output replaces
			// the plain XML before signing.
			String req = Base64.encode(SymmtricCryptoUtil.symmtricCrypto(reqXml.getBytes(),  Base64.decode(configMap.get("3des")), "DESede", 1 ));
			
			requestParam.put("request_xml",req);
			
			// Signing uses the sorted parameters while request_xml is still plain Base64. The
			// URL-encoded form is put in only after the signature is made.
			String sortStr = Pboc3desmac.sort(requestParam);
			logger.info("ChannelBaseSignService.queryInfo.requestData.basicInfo.sortStr",userinfoOcode +"=:=" + sortStr);
			requestParam.put("sign",URLEncoder.encode(new SignUtilsImpl().sign(sortStr,configMap.get("rsa_private_key"),"SHA1withRSA"),"UTF-8"));
			requestParam.put("request_xml",URLEncoder.encode(req,"UTF-8"));
			
			
			result = HttpRequestUtils.sendHttpRequestForm(configMap.get("url"), requestParam);
			logger.info("ChannelBaseSignService.queryInfo.requestData.basicInfo.result",userinfoOcode+"=:=" + result);
			
			// The value of the second &-separated pair is request_xml. A reply without & or =
			// throws into the catch, which returns null.
			String request_xml = result.split("&")[1].toString().split("=")[1].toString();
			logger.info("ChannelBaseSignService.queryInfo.requestData.basicInfo.request_xml",userinfoOcode +"=:=" + URLDecoder.decode(request_xml,"UTF-8"));
			String sign = result.split("&")[0].toString();
			
			byte[] decode = Base64.decode(URLDecoder.decode(request_xml,"UTF-8"));

			// An empty decoded body gives null and not an empty result.
			if(decode.length<=0){
				return null;
			}
			 jmrequest_xml  =  new String (  SymmtricCryptoUtil.symmtricCrypto(decode,  Base64.decode(configMap.get("3des")), "DESede", 2 )) ;
			logger.error("ChannelInBaseService.queryInfo.basicInfo.jmrequest_xml",userinfoOcode +"=:=" + jmrequest_xml);
			
		} catch (Exception e) {
			logger.error("cmc.ChannelInBaseService.queryInfo.basicInfo.doPost", userinfoOcode+ "=:=" + configMap.get("url") +" =:= "+requestParam, e);
			e.printStackTrace();
			return null;
		}
		// Parsing runs after the try, so failures from here on propagate to the caller instead of
		// returning null.
		JSONObject jsonObject = XmlUtil.xml2Json(jmrequest_xml);
		Object basicInfo = jsonObject.get("query_BasicInfo");
		String basicInfoJson = JsonUtil.buildNormalBinder().toJson(basicInfo);
		// The node goes to JSON and back into a String-to-String map, so bmsg holds that map
		// serialized again, not the raw node.
		Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(basicInfoJson, String.class, String.class);
		// A new ChannelRlRequest is returned, not the one passed in, and bmsg is the only field
		// set on it.
		ChannelRlRequest channelRlRequest =new ChannelRlRequest();
		channelRlRequest.setBmsg(JsonUtil.buildNormalBinder().toJson(jsonToMap));
		return channelRlRequest;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		// Returns the bmsg text that send filled in.
		return channelRequest.getBmsg();
	}
	
}
