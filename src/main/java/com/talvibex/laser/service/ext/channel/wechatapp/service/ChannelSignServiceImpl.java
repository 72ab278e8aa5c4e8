/*
 * Places WeChat app pay orders and checks signed replies from the channel. sign reads the client
 * IP and an optional verCode from the clear record's extension JSON. With no verCode, it sends a
 * prepay order and replaces the request data with the signed fields the app needs to start
 * payment. With a verCode, it sends the code as auth_code to the active URL and records the debit
 * result, bank sequence number and accept time on the request. verifySign checks a signed
 * notification with the configured pay key, merges any nested "res" JSON, and builds the API call
 * parameters.
 */
package com.talvibex.laser.service.ext.channel.wechatapp.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.wechatapp.util.WeChatPayConfig;
import com.talvibex.laser.service.ext.channel.wechatapp.util.WeChatPayNotify;
import com.talvibex.laser.service.ext.channel.wechatapp.util.WeChatPaySubmit;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ChannelSignServiceImpl  extends ChannelBaseSignService {
	
	
	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

    @Override
    public void sign(ChannelRequest channelRequest) {
        // A missing request or an empty config map is rejected before any field is read.
        if(null == channelRequest
                || null == channelRequest.getConfigMap()
                || channelRequest.getConfigMap().isEmpty()){
            throw new ApiException(SYS_CODE+".sign.null", "");
        }
        // This is the default endpoint; it changes to WeChatPayConfig.activeurl only when a
        // verCode is present.
        String httpUrl=WeChatPayConfig.url;

        // 获取扩展字段中相关的值
		Map<String, String> exmap = JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getCmChannelClear().getExtension(), String.class, String.class); 
		// An empty verCode selects the prepay path below; a non-blank one selects the auth-code
		// debit path.
		String verCode="";
		if(null!=exmap){
			  String spbill_create_ip=exmap.get("client_ip");
		        if(StringUtils.isNotBlank(spbill_create_ip)) {
		        	channelRequest.getRequestData().put("spbill_create_ip", spbill_create_ip);
		        }
		        verCode=exmap.get("verCode");
		}
        
        // Runs before the verCode branch, so an openid moved to sub_openid here is still removed
        // on the auth-code path.
        makeSubmch(channelRequest.getConfigMap(),channelRequest.getRequestData());
        if(StringUtils.isNotBlank(verCode)) {
        	httpUrl=WeChatPayConfig.activeurl;
        	channelRequest.getRequestData().put("auth_code", verCode);
        	channelRequest.getRequestData().remove("notify_url");
        	channelRequest.getRequestData().remove("openid");
        	channelRequest.getRequestData().remove("sub_openid");
        	channelRequest.getRequestData().remove("trade_type");
        	channelRequest.setDebitFlag(true);
        }
        // Read before signing, so it can be put back into the app-side fields when they are
        // re-signed.
        String api_key=channelRequest.getRequestData().get(WeChatPayConfig.pay_key);
        // 加签类型
        channelRequest.getRequestData().put("sign_type","MD5");
        Map<String, String> params = WeChatPaySubmit.buildRequestPara(channelRequest.getRequestData());

        String resXml="";
        // The log copy drops the pay key, so the key is never written to the request logs; params
        // itself still holds what buildRequestPara returned.
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove(WeChatPayConfig.pay_key);
        logger.info(SYS_CODE+".sign","微信支付请求："+logParams);
        try {
            String xmlStr=XmlUtil.callMapToXML(params);
            logger.info(SYS_CODE+".xmlStr","微信支付请求xmlStr："+XmlUtil.callMapToXML(logParams));
            // On an IOException the error is logged and resXml stays "", which leads to the
            // failure branch below.
            resXml=WebUtils.doPost(httpUrl, "text/html;charset=utf-8", xmlStr.getBytes("utf-8"), 5000, 5000);
        } catch (IOException e) {
        	logger.error(SYS_CODE+".sign.e", e);
        }
        logger.info(SYS_CODE+".sign","微信支付返回："+resXml);
        Map<String,String> resMap = XmlUtil.getMapFromXML(resXml);
        // An unparseable or empty reply becomes an empty map, so the status checks below fail
        // instead of throwing.
        if(null == resMap){
            resMap = new HashMap<String,String>();
        }
        Map<String,String> res = new HashMap<String,String>();
        // Both return_code and result_code must be SUCCESS; a missing one counts as a failure.
        if("SUCCESS".equals(resMap.get("return_code")) && "SUCCESS".equals(resMap.get("result_code")) ){
        	  if(StringUtils.isBlank(verCode)){
        		  	res.put("appid",resMap.get("appid"));
	                // Integer division turns milliseconds into whole seconds, so 5999 ms gives
	                // "5".
	                res.put("timestamp",String.valueOf(System.currentTimeMillis()/1000));
	                res.put("noncestr",UUID.randomUUID().toString().replace("-",""));
	                res.put("package","Sign=WXPay");
	                res.put("prepayid",resMap.get("prepay_id"));
	                res.put(WeChatPayConfig.pay_key,api_key);
	                res.put("partnerid",channelRequest.getRequestData().get("mch_id"));
	
	                // The pay key is part of the signed fields, then removed so it is not returned
	                // to the client along with paySign.
	                String sign = WeChatPaySubmit.buildRequestMysign(res);
	                res.remove(WeChatPayConfig.pay_key);
	
	                //加签
	                res.put("paySign",sign);
        	  }else{
        		  // On the auth-code path the response map stays empty; the outcome is carried on
        		  // the request's debit result, bank seqno and accept date instead.
        		  channelRequest.setDebitResult("SUCCESS");
        		  channelRequest.setBankSeqno(resMap.get("transaction_id"));
        		  processDate(resMap,channelRequest);
        	  }
        }else{
	          // A prepay failure leaves res empty; only an auth-code failure copies err_code and
	          // err_code_des to the response and the bank result fields.
	          if(StringUtils.isNotBlank(verCode)){
	        	  res.put("subMsg", resMap.get("err_code_des"));
	        	  res.put("subCode", resMap.get("err_code"));
	        	  channelRequest.setBankRescode(resMap.get("err_code"));
	        	  channelRequest.setBankResmsg(resMap.get("err_code_des"));
	          	  channelRequest.setDebitResult(resMap.get("err_code"));
	          }
        }
       
        // Replaces the outgoing request data entirely, so after sign the caller sees only these
        // response fields.
        channelRequest.setRequestData(res);

        return;
    }

    private void makeSubmch(Map<String, String> configMap, Map<String, String> requestMap) {
        if(configMap!=null &&configMap.containsKey("sub_appid") ){
            requestMap.put("sub_appid",configMap.get("sub_appid") );
            // remove returns the openid and puts it under sub_openid; if no openid was set,
            // sub_openid is stored as null.
            requestMap.put("sub_openid",requestMap.remove("openid"));
        }
        if(configMap!=null && configMap.containsKey("sub_mch_id")){
            requestMap.put("sub_mch_id",configMap.get("sub_mch_id") );
        }
    }
    
    /**
     * time_end is parsed as 14 digits in yyyyMMddHHmmss order. A parse failure falls back to the
     * current time and logs the order number, and a blank value leaves the accept date null.
     */
    private void processDate(Map<String,String> resMap,ChannelRequest channelRequest) {
        Date channelAcceptDate= null;
        String timeEnd = resMap.get("time_end");
        if(StringUtils.isNotBlank(timeEnd)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                channelAcceptDate = sdf.parse(timeEnd);
            } catch (ParseException e) {
                channelAcceptDate = new Date();
                logger.error(SYS_CODE+".processDate","渠道受理时间转换出错，订单号："+channelRequest.getCmChannelClear().getChannelClearSeqno());
            }
        }
        channelRequest.setChannelAcceptDate(channelAcceptDate);
    }

	/**
	 * Throws when the request or its config map is missing or empty. Otherwise it uses either the
	 * request data as given or, when isSing is set, the parsed XML stream, whose signature must
	 * pass first.
	 */
	public ChannelRest verifySign(BankRequest bankRequest) {
		if(null == bankRequest
				|| null == bankRequest.getConfigMap()
				|| bankRequest.getConfigMap().isEmpty()){
			throw new ApiException(SYS_CODE+".verifySign.null", "");
		}
		Map<String, String> res=bankRequest.getRequestData();
		if(bankRequest.isSing()){
			res=XmlUtil.getMapFromXML(bankRequest.getRequestData().get("resStream"));
			// The configured pay key is added to the parsed fields so WeChatPayNotify.verify can
			// recompute the signature; a failed check throws.
			res.put(WeChatPayConfig.pay_key,bankRequest.getConfigMap().get(WeChatPayConfig.pay_key));
			// 判断是否验证正确
	        if(!WeChatPayNotify.verify(res)) {
	         	throw new ApiException(SYS_CODE+".verifySign.verify", "");
	        }
		}
		// A "res" entry holds JSON whose fields are merged in on top, replacing any entries with
		// the same names.
		if(res.containsKey("res")){
			  String resJson=res.get("res");
		      Map<String, String> resMap = JsonUtil.buildNormalBinder().getJsonToMap(resJson, String.class, String.class);
		      res.putAll(resMap);
		}
		bankRequest.setRequestData(res);
		return this.buildApiCallParam(bankRequest);
	}
	  /**
	   * Parses a sample notification XML, adds a pay key, and prints whether
	   * WeChatPayNotify.verify accepts its signature.
	   */
	  public static void main(String[] args) {
	        String as = "<xml><appid><![CDATA[YOUR_APP_ID]]></appid><bank_type><![CDATA[CFT]]></bank_type><cash_fee><![CDATA[1]]></cash_fee><fee_type><![CDATA[CNY]]></fee_type><is_subscribe><![CDATA[N]]></is_subscribe><mch_id><![CDATA[YOUR_MCH_ID]]></mch_id><nonce_str><![CDATA[e7e7e9c8dddd479c9f11a6fd1fe66e46]]></nonce_str><openid><![CDATA[YOUR_OPENID]]></openid><out_trade_no><![CDATA[4a2790c91cab4e0d86306ee012df455e]]></out_trade_no><result_code><![CDATA[SUCCESS]]></result_code><return_code><![CDATA[SUCCESS]]></return_code><sign><![CDATA[43BD59F997CA8843BEAF4EF9689FDECC]]></sign><sub_appid><![CDATA[YOUR_SUB_APP_ID]]></sub_appid><sub_is_subscribe><![CDATA[Y]]></sub_is_subscribe><sub_mch_id><![CDATA[YOUR_SUB_MCH_ID]]></sub_mch_id><sub_openid><![CDATA[YOUR_SUB_OPENID]]></sub_openid><time_end><![CDATA[20171027111952]]></time_end><total_fee>1</total_fee><trade_type><![CDATA[MWEB]]></trade_type><transaction_id><![CDATA[4200000026201710270582133208]]></transaction_id></xml>";
	        Map<String,String> res = XmlUtil.getMapFromXML(as);
	        res.put("pay_key","YOUR_PAY_KEY");
	        System.out.println(WeChatPayNotify.verify(res));
	    }
}
