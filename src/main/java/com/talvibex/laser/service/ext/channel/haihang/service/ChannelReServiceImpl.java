/*
 * Sends a refund request on the haihang virtual-card channel and reports the result as a status
 * JSON. httpInvoke builds a refund XML with the configured dpcode and the clearing record's old
 * sequence number as order_no. It transforms, signs and posts it the same way as the commit call,
 * then reads request_xml back out of the reply. makeResp wraps the raw reply, the clear order
 * sequence number and the status into three JSON keys.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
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

public class ChannelReServiceImpl extends ChannelReBaseService {
	private static final String CODE = "cmc.ChannelInServiceImpl";
	
	@Override
	public String getFchannelCode() {
		return HaihangConstants.CHANNEL_CODE;
	}
	
	/**
	 * trade_status takes one of three values: "true" when the post and decoding finish, "FAIL"
	 * when the decoded body is empty, and "false" when any step throws.
	 */
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// channelRequest, its config map and its clearing record must be non-null. These lines run
		// before the try, so a null here throws out of the method.
		Map<String, String> configMap = channelRequest.getConfigMap();
		CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
		Map<String, String> requestData = new HashMap();
		requestData.put("dpcode", configMap.get("dpcode"));
		// The refund points at the earlier order through getChannelClearOldseqno, while log keys
		// and the reply use getClearOrderSeqno.
		requestData.put("order_no", cmChannelClear.getChannelClearOldseqno());
		Map<String, Object> applyMap = new HashMap();
		applyMap.put("refund",requestData);

		String reqXml = XmlUtil.covertXML(JsonUtil.buildNonNullBinder().toJson(applyMap),"vcardpay");
	
		Map<String, String> requestParam = new HashMap();//请求参数
		requestParam.put("service_type","vcardpay_refund");
		requestParam.put("partnerid",configMap.get("partnerid"));
		requestParam.put("request_xml",reqXml);

		String result  = "";
		try {
			// Mode 1 DESede transform with the Base64-decoded 3des key. The Base64 output replaces
			// the plain XML before signing.
			String req = Base64.encode(SymmtricCryptoUtil.symmtricCrypto(reqXml.getBytes(),  Base64.decode(configMap.get("3des")), "DESede", 1 ));
			
			requestParam.put("request_xml",req);
			
			// The signature is made over the sorted parameters while request_xml is still plain
			// Base64. The value sent afterwards is the URL-encoded form of that signed text.
			String sortStr = Pboc3desmac.sort(requestParam);
			logger.info("ChannelReBaseService.requestData.refund.sortStr",cmChannelClear.getClearOrderSeqno()+ "=:=" +sortStr);
			requestParam.put("sign",URLEncoder.encode(new SignUtilsImpl().sign(sortStr,configMap.get("rsa_private_key"),"SHA1withRSA"),"UTF-8"));
			requestParam.put("request_xml",URLEncoder.encode(req,"UTF-8"));
			
			
			result = HttpRequestUtils.sendHttpRequestForm(configMap.get("url"), requestParam);
			logger.info("ChannelReBaseService.requestData.refund.result",cmChannelClear.getClearOrderSeqno()+ "=:=" + result);
			
			// The value of the second &-separated pair is request_xml. A reply without & or =
			// throws into the catch and gives "false".
			String request_xml = result.split("&")[1].toString().split("=")[1].toString();
			logger.info("ChannelReBaseService.requestData.refund.request_xml",cmChannelClear.getClearOrderSeqno() + "=:=" +URLDecoder.decode(request_xml,"UTF-8"));
			String sign = result.split("&")[0].toString();
			
			byte[] decode = Base64.decode(URLDecoder.decode(request_xml,"UTF-8"));

			if(decode.length<=0){
				return makeResp(result,cmChannelClear.getClearOrderSeqno(),"FAIL");
			}
			// The decoded reply is only logged, so its content does not change the status.
			String jmrequest_xml  =  new String (  SymmtricCryptoUtil.symmtricCrypto(decode,  Base64.decode(configMap.get("3des")), "DESede", 2 )) ;
			logger.error("ChannelReBaseService.refund.jmrequest_xml",cmChannelClear.getClearOrderSeqno() +"=:=" + jmrequest_xml);
			
		} catch (Exception e) {
			logger.error("cmc.ChannelReBaseService.refund.doPost", cmChannelClear.getClearOrderSeqno()+ "=:=" + configMap.get("url") +" =:= "+requestParam, e);
			e.printStackTrace();
			// result is still empty if the post itself threw, so out_trade_no is empty in that
			// case.
			return makeResp(result,cmChannelClear.getClearOrderSeqno(),"false");
		}
		logger.error("cmc.ChannelReBaseService.httpInvoke.refund".concat(".rep.success"),result);
		// out_trade_no carries the whole raw reply text.
		return makeResp(result,cmChannelClear.getClearOrderSeqno(),"true");
	}
	
	/**
	 * Puts rep under out_trade_no, tradeNo under trade_no and the status under trade_status, then
	 * serializes the map to JSON.
	 */
	public String makeResp(String rep, String tradeNo, String tradeStatus){
			Map resultMap = new HashMap();
			resultMap.put("out_trade_no", rep);
			resultMap.put("trade_no", tradeNo);
			resultMap.put("trade_status", tradeStatus);
			return JsonUtil.buildNormalBinder().toJson(resultMap);
	}
	
}
