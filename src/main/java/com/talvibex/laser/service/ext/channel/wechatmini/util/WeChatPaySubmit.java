/*
 * Builds and signs WeChat Pay request parameters. buildRequestPara changes the caller's map in
 * place: it adds the credit-card limit for recharges and the local network IP. It then filters the
 * map through WeChatPayCore.paraFilter and signs the result with buildRequestMysign. That method
 * joins the pairs with WeChatPayCore.createLinkString and returns the upper-cased MD5 hash. main
 * parses a sample JSON payload and prints the filtered map.
 */
package com.talvibex.laser.service.ext.channel.wechatmini.util;

import com.talvibex.laser.service.ext.channel.wechatmini.sign.MD5;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.util.Map;

/**
 * 功能说明：微信支付请求参数组装及签名类 <br>
 */
public class WeChatPaySubmit {

	protected static final SupperLogUtil logger = new SupperLogUtil(WeChatPaySubmit.class);
	/**
	 * 生成签名结果
	 * @param sPara 要签名的数组
	 * @return 签名结果字符串
	 */
	public static String buildRequestMysign(Map<String, String> sPara) {
		logger.info("WeChatPaySubmit.buildRequestMysign.param", sPara.toString());
		String prestr = WeChatPayCore.createLinkString(sPara); // 把数组所有元素，按照“参数=参数值”的模式用“&”字符拼接成字符串
		logger.info("WeChatPaySubmit.buildRequestMysign.sort", prestr);
		String mysign = "";
		// Only the MD5 sign type produces a signature; any other configured type returns the empty
		// string.
		if (WeChatPayConfig.sign_type.equals("MD5")) {
			mysign = MD5.MD5Encode(prestr).toUpperCase();
		}
		logger.info("WeChatPaySubmit.buildRequestMysign.mysign", mysign);
		return mysign;
	}
	
	/**
	 * 生成要请求给微信的参数数组
	 * @param sParaTemp 请求前的参数数组
	 * @return 要请求的参数数组
	 */
	public static Map<String, String> buildRequestPara(Map<String, String> sParaTemp) {
	    //只有代表充值的时候，才传该参数
	    String ptradpdeCode =  sParaTemp.get("ptradpdeCode");
        // A missing code is skipped, and the "RECHARGE" match ignores case.
        if(ptradpdeCode != null && ptradpdeCode.equalsIgnoreCase("RECHARGE")){
            // 禁用信用卡支付
            sParaTemp.put("limit_pay", "no_credit");
        }
		// 设置支付IP
		sParaTemp.put("spbill_create_ip",OpenUtils.getLocalNetWorkIp());

		// 除去数组中的空值和签名参数
		Map<String, String> sPara = WeChatPayCore.paraFilter(sParaTemp);
		// 生成签名结果
		String mysign = buildRequestMysign(sPara);
		
		// 签名结果加入请求提交参数组中
		sPara.put("sign", mysign);		
		// The sign entry is added after hashing, so it never takes part in its own signed string.
		return sPara;
	}
	
    
    public static void main(String[] args) {
       String s = "{\"ptradpdeCode\":\"PAYMENT\", \"nonce_str\":\"a5b9f9e058fa4c90b572dd80fd8e362f\", \"out_trade_no\":\"549541087260389392\", \"openid\":\"SAMPLE_OPEN_ID\", \"total_fee\":\"600\", \"appid\":\"YOUR_APP_ID\", \"trade_type\":\"JSAPI\", \"mch_id\":\"YOUR_MCH_ID\", \"body\":\"549541059460542496\", \"notify_url\":\"https://gateway.example/laserBank/http/post/bank/wechatmini/2019071800001392\", \"pay_key\":\"YOUR_PAY_KEY\", \"spbill_create_ip\":\"172.31.0.107\"}";
       Map<String, String> sParaTemp =  JsonUtil.buildNormalBinder().getJsonToMap(s,String.class , String.class);
        // Here the map is only filtered, not signed.
        Map<String, String> sPara = WeChatPayCore.paraFilter(sParaTemp);
        System.out.println(sPara);
    }
    
    
   
}
