/*
 * Prepares signed parameter maps for WeChat Pay requests. buildRequestPara adds limit_pay for
 * recharge trades and the local network IP, filters the map through WeChatPayCore.paraFilter, then
 * signs the result with buildRequestMysign and stores it under "sign". The signature is the
 * upper-cased MD5 of the joined parameter string, and it is produced only when
 * WeChatPayConfig.sign_type is "MD5".
 */
package com.talvibex.laser.service.ext.channel.wechatmini.util;

import com.talvibex.laser.service.ext.channel.wechatmini.sign.MD5;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.util.Map;

/**
 * 参数提交基方法类
 */
public class WeChatPaySubmit {
	protected static final SupperLogUtil logger = new SupperLogUtil(WeChatPaySubmit.class);
	
	
    /**
     * 生成签名结果
     * @param sPara 要签名的参数
     * @return 签名结果字符串
     */
	public static String buildRequestMysign(Map<String, String> sPara) {
        String prestr = WeChatPayCore.createLinkString(sPara); //把数组所有元素，按照“参数=参数值”的模式用“&”字符拼接成字符串
        String mysign = "";
        // For any other sign_type, mysign stays "" and the request carries an empty signature.
        if(WeChatPayConfig.sign_type.equals("MD5") ) {
        	mysign = MD5.MD5Encode(prestr).toUpperCase();
        }
        return mysign;
    }


	
	/**
	 * 生成要请求给支付机构的参数数组
	 * 
	 * @param sParaTemp
	 *            请求前的参数数组
	 * @return 要请求的参数数组
	 */
	public static Map<String, String> buildRequestPara(Map<String, String> sParaTemp) {
		
		String ptradpdeCode=sParaTemp.get("ptradpdeCode");
		// Only a ptradpdeCode equal to RECHARGE in any letter case, such as "recharge", adds
		// limit_pay=no_credit; PAYMENT or a missing code leaves the map without it.
		if(null!=ptradpdeCode&&!ptradpdeCode.equals("")&&ptradpdeCode.equalsIgnoreCase("RECHARGE")){
			sParaTemp.put("limit_pay", "no_credit");
		}
		
		 // Both puts write into the caller's map, and this one replaces any spbill_create_ip the
		 // caller supplied.
		 sParaTemp.put("spbill_create_ip", OpenUtils.getLocalNetWorkIp());
		
		Map<String, String> sPara = WeChatPayCore.paraFilter(sParaTemp);
		String mysign = buildRequestMysign(sPara);
		// The sign is added after signing, so the signature covers only the filtered parameters
		// and never itself.
		sPara.put("sign", mysign);
		
		return sPara;
	}
		
	/**
	 * Parses a sample JSON request into a map and prints what paraFilter keeps, without signing
	 * it.
	 */
	public static void main(String[] args) {
		String s=    "{\"ptradpdeCode\":\"PAYMENT\", "
				+ "\"nonce_str\":\"a5b9f9e058fa4c90b572dd80fd8e362f\", "
				+ "\"out_trade_no\":\"549541087260389392\", "
				+ "\"openid\":\"YOUR_OPENID\", "
				+ "\"total_fee\":\"600\", "
				+ "\"appid\":\"YOUR_APPID\", "
				+ "\"trade_type\":\"JSAPI\", "
				+ "\"mch_id\":\"YOUR_MCH_ID\", "
				+ "\"body\":\"549541059460542496\", "
				+ "\"notify_url\":\"https://notify.example/laserBank/http/post/bank/wechatmini/2019071800001392\", "
				+ "\"pay_key\":\"YOUR_PAY_KEY\", "
				+ "\"spbill_create_ip\":\"172.31.0.107\"}";
		Map<String, String> sParaTemp = JsonUtil.buildNormalBinder().getJsonToMap(s, String.class,
				String.class);
		Map<String, String> sPara = WeChatPayCore.paraFilter(sParaTemp);
		System.out.println(sPara);
	}
}
