/*
 * Submits a payment commit on the haihang virtual-card channel and reports the outcome as a small
 * JSON status. httpInvoke finds the channel order number by the clearing amount in cents, then
 * builds the commit XML. It transforms the XML with SymmtricCryptoUtil under the configured 3des
 * key, signs the sorted parameters with SHA1withRSA and posts them as a form, then Base64-decodes
 * the reply's request_xml part and transforms it back. makeResp wraps each outcome in the same
 * three-key JSON.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.haihang.HaihangConstants;
import com.talvibex.laser.service.ext.channel.haihang.util.Base64;
import com.talvibex.laser.service.ext.channel.haihang.util.HttpRequestUtils;
import com.talvibex.laser.service.ext.channel.haihang.util.Pboc3desmac;
import com.talvibex.laser.service.ext.channel.haihang.util.SignUtilsImpl;
import com.talvibex.laser.service.ext.channel.haihang.util.SymmtricCryptoUtil;
import com.talvibex.laser.service.ext.channel.haihang.util.XmlUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 海航渠道
 */
public class ChannelInServiceImpl extends ChannelInBaseService{
	/**
	 * Prefix for log keys and for the code of the ApiException thrown when configuration is
	 * missing.
	 */
	private static final String SYS_CODE = "haihang.ChannelInServiceImpl";
	@Override
	public String getFchannelCode() {
		return HaihangConstants.CHANNEL_CODE;
	}
	/**
	 * Needs a non-empty config map. A null request or config throws ApiException, and the config
	 * keys read are url, dpcode, partnerid, 3des and rsa_private_key.
	 */
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		if(null==channelRequest||null==channelRequest.getConfigMap()||channelRequest.getConfigMap().isEmpty()){
			logger.error(SYS_CODE+".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException(SYS_CODE+".sign.null","");
		}
		CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
		Map<String, String> configMap = channelRequest.getConfigMap();
		String applyUrl = configMap.get("url");
		// data must not be null, because its orderNoMap entry is read next.
		Map<String, String> data = channelRequest.getRequestData();
		logger.error(SYS_CODE+".httpInvoke.data", JsonUtil.buildNormalBinder().toJson(data));
		
		
		
		// orderNoMap is JSON whose keys are amounts in cents and whose values are JSON strings in
		// their own right, for example {"104":"{\"order_no\":\"A1\",\"ptradeSeqno\":\"P1\"}"}.
		Map<String, String> orderNoMap = JsonUtil.buildNormalBinder().getJsonToMap(data.get("orderNoMap"), String.class,String.class);
		
		// Rounds to cents first, then drops the scale. 12.345 becomes 12.34 under HALF_DOWN, where
		// an exact half goes down, and then 1234; 12.346 becomes 12.35 and then 1235. A null order
		// amount throws here, outside the try.
		BigDecimal amount = cmChannelClear.getOrderAmount().setScale(2, BigDecimal.ROUND_HALF_DOWN);
		amount=amount.multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_DOWN);  //处理小数位
		String amountStr= amount.toString() ;
		
		// The cents text is the lookup key, so it must match orderNoMap's keys exactly, with no
		// decimal point. When no map comes back, both numbers stay null and the call ends as FAIL.
		Map<String, String> noMap = JsonUtil.buildNormalBinder().getJsonToMap(orderNoMap.get(amountStr), String.class,String.class);

		String rep = null == noMap ? null : noMap.get("order_no");
		String ptradeSeqno = null == noMap ? null : noMap.get("ptradeSeqno");
		
		logger.info("ChannelBaseSignService.sendPayApply.rep",cmChannelClear.getChannelClearSeqno() + "=:=" + rep);
		// A blank order number stops the call before any network request, returning FAIL with that
		// blank value as out_trade_no.
		if(StringUtils.isBlank(rep)){
			return makeResp(rep,cmChannelClear.getChannelClearSeqno(),"FAIL");
		}
		Map<String, String> requestData = new HashMap();
		requestData.put("dpcode", configMap.get("dpcode"));
		requestData.put("order_no", rep);
		requestData.put("opfare", amountStr);
		requestData.put("out_trade_no", ptradeSeqno);
		Map<String, Object> applyMap = new HashMap();
		applyMap.put("commit",requestData);

		String reqXml = XmlUtil.covertXML(JsonUtil.buildNonNullBinder().toJson(applyMap),"vcardpay");
	
		Map<String, String> requestParam = new HashMap();//请求参数
		requestParam.put("service_type","vcardpay_commit");
		requestParam.put("partnerid",configMap.get("partnerid"));
		requestParam.put("request_xml",reqXml);
		String result  = "";
		long timeMillis=System.currentTimeMillis();
		try {
			// The XML bytes, taken in the platform default charset, go through DESede with mode 1
			// and the Base64-decoded 3des key. The Base64 of the output then replaces request_xml.
			String req = Base64.encode(SymmtricCryptoUtil.symmtricCrypto(reqXml.getBytes(),  Base64.decode(configMap.get("3des")), "DESede", 1 ));
			
			requestParam.put("request_xml",req);
			
			// The signature covers the sorted parameters while request_xml is still plain Base64
			// and before sign is added. The URL-encoded value sent afterwards is therefore an
			// encoding of the signed text.
			String sortStr = Pboc3desmac.sort(requestParam);
			requestParam.put("sign",URLEncoder.encode(new SignUtilsImpl().sign(sortStr,configMap.get("rsa_private_key"),"SHA1withRSA"),"UTF-8"));
			requestParam.put("request_xml",URLEncoder.encode(req,"UTF-8"));
			
			
			result = HttpRequestUtils.sendHttpRequestForm(applyUrl, requestParam);
			logger.info("ChannelBaseSignService.requestData.commitpay.result",cmChannelClear.getChannelClearSeqno()+"=:=" + result);
			
			// The reply is read as &-separated pairs, and the value of the second pair is
			// request_xml. A reply without & or = throws ArrayIndexOutOfBoundsException, which the
			// catch turns into FAIL.
			String request_xml = result.split("&")[1].toString().split("=")[1].toString();
			String sign = result.split("&")[0].toString();
			
			byte[] decode = Base64.decode(URLDecoder.decode(request_xml,"UTF-8"));

			// An empty decoded body ends as FAIL, with the raw reply as out_trade_no.
			if(decode.length<=0){
				return makeResp(result,cmChannelClear.getChannelClearSeqno(),"FAIL");
			}
			// Mode 2 with the same key is applied to the reply. The resulting text is only logged,
			// so its content does not change the status.
			String jmrequest_xml  =  new String (  SymmtricCryptoUtil.symmtricCrypto(decode,  Base64.decode(configMap.get("3des")), "DESede", 2 )) ;
			logger.error("ChannelInBaseService.commitpay.jmrequest_xml",cmChannelClear.getChannelClearSeqno() +"=:=" + jmrequest_xml);
			
		} catch (Exception e) {
			// Any failure while transforming, signing, posting or reading the reply ends here as
			// FAIL. result is still empty if the post itself threw.
			logger.error(SYS_CODE+".commitpay.doPost", cmChannelClear.getChannelClearSeqno()+ "=:=" +applyUrl +" =:= "+requestParam, e);
			e.printStackTrace();
			return makeResp(result,cmChannelClear.getChannelClearSeqno(),"FAIL");
		} finally{
			// Elapsed time is logged on every path through the try, including the FAIL returns
			// inside it.
			logger.error(SYS_CODE+".httpInvoke.time",System.currentTimeMillis()-timeMillis);
		}
		logger.error(SYS_CODE+".httpInvoke".concat(".rep.success"),result);
		
		// On success, out_trade_no carries the channel's whole raw reply, not an order number.
		return makeResp(result,cmChannelClear.getChannelClearSeqno(),"SUCCESS");
	}
	
	/**
	 * Builds the status JSON: out_trade_no takes rep, trade_no takes the clearing sequence number
	 * and trade_status takes the given status.
	 */
	public String makeResp(String rep, String tradeNo, String tradeStatus){
		Map resultMap = new HashMap();
		resultMap.put("out_trade_no", rep);
		resultMap.put("trade_no", tradeNo);
		resultMap.put("trade_status", tradeStatus);
		return JsonUtil.buildNormalBinder().toJson(resultMap);
	}
	
	/**
	 * Posts requestData unchanged and returns order_no from the applyreturn node of the decoded
	 * reply. It returns null when the decoded body is empty or when any step throws.
	 */
	private String sendPayApply(ChannelRequest channelRequest,String applyUrl){
		CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
		Map<String, String> requestData = channelRequest.getRequestData();
		logger.error(SYS_CODE+".httpInvoke", cmChannelClear.getChannelClearSeqno()+ "=:=" +applyUrl +" =:= "+JsonUtil.buildNormalBinder().toJson(requestData));
		String rep = "";
		long timeMillis=System.currentTimeMillis();
		try {
			String result = HttpRequestUtils.sendHttpRequestForm(applyUrl, requestData);
			logger.error("ChannelInBaseService.sendPayApply.httpInvoke.result", cmChannelClear.getChannelClearSeqno()+ "=:=" + result);
			
			String request_xml = result.split("&")[1].split("=")[1];
			byte[] decode = Base64.decode(URLDecoder.decode(request_xml,"UTF-8"));

			if(decode.length<=0){
				return null;
			}
			String jmrequest_xml  =  new String (  SymmtricCryptoUtil.symmtricCrypto(decode,  Base64.decode(channelRequest.getConfigMap().get("3des")), "DESede", 2 )) ;
			logger.error("ChannelInBaseService.aplly", cmChannelClear.getChannelClearSeqno() +"=:=" + jmrequest_xml);
			JSONObject jsonObject = XmlUtil.xml2Json(jmrequest_xml);
			Object applyreturn = jsonObject.get("applyreturn");
			String applyreturnJson = JsonUtil.buildNormalBinder().toJson(applyreturn);
			Map<String, String> jsonToMap = (Map)JSON.parseObject(applyreturnJson,Map.class);
			return jsonToMap.get("order_no");
			
		} catch (Exception e) {
			logger.error(SYS_CODE+".apply.doPost", cmChannelClear.getChannelClearSeqno()+ "=:=" +applyUrl +" =:= "+requestData, e);
			// The elapsed time of this call is logged only on the failure path.
			logger.error(SYS_CODE+".httpInvoke.time".concat(".sendPayApply"),System.currentTimeMillis()-timeMillis);
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Worked example of the amount conversion. new BigDecimal(1.04) carries the binary double
	 * value, setScale(2) rounds it to 1.04, and multiplying by 100 then prints 104.
	 */
	public static void main1(String[] args) {
		BigDecimal baseDomain =new BigDecimal(1.04);
		BigDecimal amount = baseDomain.setScale(2, BigDecimal.ROUND_HALF_DOWN);
		System.out.println(amount);
		amount=amount.multiply(new BigDecimal("100")).setScale(0, BigDecimal.ROUND_HALF_DOWN);
		System.out.println(amount);
	}
}
