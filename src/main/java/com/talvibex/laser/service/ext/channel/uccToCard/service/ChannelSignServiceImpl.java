/*
 * Payment and refund requests for the UccToCard channel are signed and sent in one step. sign
 * reads the merchant settings through getUrl and builds an MD5 mac over the request fields with
 * the private key appended. It then posts the fields as a form, parses the JSON reply and records
 * the debit flag and bank message on the request. The refund api code takes the refund URL and
 * fields; every other code is treated as a payment. verifySign only checks the config before
 * delegating to buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.uccToCard.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

public class ChannelSignServiceImpl extends ChannelBaseSignService{
	
	public static final String SYS_CODE = "uccToCard.ChannelSignServiceImpl";

	public void sign(ChannelRequest channelRequest){
		logger.error(SYS_CODE+".enter !");
		// The config map must be present and non-empty, even though the settings below come from
		// getUrl and not from this map.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) 
			throw new ApiException(SYS_CODE + ".sign.null", "");
		String httpUrl = null;
		// Each setting is looked up again on every call; a blank type or code, or a missing entry,
		// gives null.
		String merId=getUrl("UccToCard", "merId");//商户号
        String privateKey=getUrl("UccToCard", "privateKey");//私钥
        String issuerId=getUrl("UccToCard", "issuerId");//支付机构号
        String loginIdType=getUrl("UccToCard", "loginIdType");//登录类型
        String terminal=getUrl("UccToCard", "terminal");//终端类型
        if("cmc.channelRe.channelSRe".equals(channelRequest.getChannelApiCode())){
        	Map<String, String> map = channelRequest.getRequestData();
    		String type = "json";
    		httpUrl = getUrl("UccToCard", "tuihttpUrl");//退款url
            // A missing Coin throws NullPointerException and a non-numeric one throws
            // NumberFormatException, both before any request is sent.
            BigDecimal coin=new BigDecimal(map.get("Coin"));
    		// HALF_UP to two decimals, e.g. "12.345" becomes 12.35 and "12" becomes 12.00, so
    		// amount is always sent with two decimals.
    		BigDecimal price = coin.setScale(2, BigDecimal.ROUND_HALF_UP);//总金额，单位：元
    		String requestNo = map.get("OrderNo");//退货流水号        		
    		String billNo = map.get("Remark");// 商户订单号
    		String amount = String.valueOf(price);// 总金额
    		String userId = getUrl("UccToCard", "userId");//用户号
    		// commons-lang3 join concatenates with no separator and treats null as empty, so the
    		// mac covers these exact values in this order with the private key last. The receiver
    		// must use the same order, and the key itself is never sent.
    		String signStr = StringUtils.join(issuerId, requestNo, billNo, amount,
    				merId,userId, type, privateKey);
    		String mac = DigestUtils.md5Hex(signStr);
    		Map<String, String> arrmap = new HashMap<String, String>();
    		arrmap.put("mac", mac);
    		arrmap.put("type", "json");// 类型
    		arrmap.put("requestNo", requestNo);// 退货流水号
    		arrmap.put("amount", amount);// 金额    		
    		arrmap.put("billNo", billNo);// 商户订单号
    		arrmap.put("issuerId", issuerId);// 支付机构号
    		arrmap.put("merId", merId);// 商户号
    		arrmap.put("userId", userId);// 用户号
    		String resJson1="";
            try{
            	// A post failure is logged with both maps and rethrown as ApiException
            	// ".sign.doPost", so neither the debit flag nor the result is set.
            	resJson1 = WebUtils.doPost(httpUrl, arrmap, 10000, 10000, null);
            }catch(Exception e){
            	logger.error(SYS_CODE+"ChannelSignServiceImpl.doPost.e"+"httpUrl"+httpUrl+"arrmap"+map+"map"+arrmap, e);
            	throw new ApiException(SYS_CODE + ".sign.doPost", "");
            }
    		logger.error(SYS_CODE + "ChannelSignServiceImpl.sign", "ucccard支付返回："+resJson1+"httpUrl"+httpUrl+"map"+arrmap);
    		Map<String, Object> resMap1 = JsonUtil.buildNormalBinder().getJsonToMap(resJson1, String.class,Object.class);
    		Map<String, String> hehe = new HashMap<String, String>();
    		// Success needs a non-empty reply whose code prints as "00"; any other reply sets the
    		// debit flag to false and keeps the reply text if there is one.
    		if (MapUtil.isNotEmpty(resMap1)&&"00".equals(String.valueOf(resMap1.get("code")))) {
    			channelRequest.setDebitResult("SUCCESS");
    			channelRequest.setBankResmsg(resMap1.toString());
    			channelRequest.setDebitFlag(true);
    		} else {
    			if (MapUtil.isNotEmpty(resMap1)){
    				channelRequest.setBankResmsg(resMap1.toString());
    			}
    			logger.error(SYS_CODE + "ChannelSignServiceImpl.resJson1", resMap1);
    			channelRequest.setDebitFlag(false);
    		}
    		// After the call the request data is replaced with an empty map, so later steps see
    		// none of the original or sent fields.
    		channelRequest.setRequestData(hehe);
        }else{
        	// The payment branch posts to the httpUrl setting and signs a longer field list.
        	httpUrl = getUrl("UccToCard", "httpUrl");
        	Map<String, String> map = channelRequest.getRequestData();
            String userAccount = "";
            Map<String, String> exmap = JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getCmChannelClear().getExtension(), String.class, String.class);
            if(null != exmap){
            	userAccount = exmap.get("userOcode");
            }
           
    		logger.error(SYS_CODE + ".sign", "支付请求：" + map);
    		Date date = new Date();
    		// Both txntime and txndate are the same yyyyMMdd string, e.g. "20240101" for each, and
    		// the mac and the map1 entries both use that value.
    		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    		String hehe =format.format(date);
    		String txntime = hehe;
    		String billNo=	map.get("Remark");	// 商户订单号
    		String totalAmount = null;// 总金额
    		String payPassword = "123456";// 支付密码
    		String opeChannel = "APP";//操作渠道
    		String verifyPayPassword  = "false";// 验证密码
    		BigDecimal coin=new BigDecimal(map.get("Coin"));
    		BigDecimal price = coin.setScale(2, BigDecimal.ROUND_HALF_UP);//总金额，单位：元
    		totalAmount = String.valueOf(price);// 总金额
    		String txndate = hehe;
    		String type = "json";
    		String source = "APP";
    		String loginId = map.get("opuserCode");
    		// This order must match the receiver's mac rule: issuerId, loginId, loginIdType,
    		// billNo, txndate, txntime, totalAmount, merId, terminal, verifyPayPassword,
    		// payPassword, opeChannel, source, type, then the private key.
    		String signStr = StringUtils.join(issuerId, loginId, loginIdType,billNo, txndate, txntime, totalAmount,
    				merId, terminal, verifyPayPassword, payPassword,
    				opeChannel, source, type, privateKey);
    		String mac = DigestUtils.md5Hex(signStr);
    		// Each value put here is one of the values hashed above, so any field change has to be
    		// made in both places.
    		Map<String, String> map1 = new HashMap<String, String>();
    		map1.put("mac", mac);
    		map1.put("type", "json");// 类型
    		map1.put("issuerId", issuerId);// 支付机构号
    		map1.put("source", "APP");// 渠道
    		map1.put("payPassword", "123456");// 支付密码
    		map1.put("verifyPayPassword", "false");// 验证密码
    		map1.put("loginId", loginId);// 登录账号
    		map1.put("loginIdType", loginIdType);// 登录类型
    		map1.put("terminal", terminal);// 终端类型
    		map1.put("merId", merId);// 商户号
    		map1.put("txntime", txndate);// 订单时间
    		map1.put("txndate", txndate);// 订单日期
    		map1.put("totalAmount", totalAmount);// 总金额
    		map1.put("billNo", billNo);// 商户订单号
    		map1.put("opeChannel", opeChannel);// 操作渠道

    		String resJson="";
    		try{
    			resJson = WebUtils.doPost(httpUrl, map1, 10000, 10000, null);
    		}catch(Exception e){
    			logger.error(SYS_CODE+"ChannelSignServiceImpl.doPost.e"+"httpUrl"+httpUrl+"arrmap"+map+"map1"+map1, e);
    			throw new ApiException(SYS_CODE + ".sign.doPost", "");
    		}
    		logger.error(SYS_CODE + "ChannelSignServiceImpl.sign", "ucccard支付返回："+resJson+"httpUrl"+httpUrl+"map1"+map1);
    		Map<String, Object> resMap = JsonUtil.buildNormalBinder().getJsonToMap(resJson, String.class,Object.class);
    		Map<String, String> hehe1 = new HashMap<String, String>();
    		// Same success rule as the refund branch: a non-empty reply with code "00".
    		if (MapUtil.isNotEmpty(resMap)&&"00".equals(String.valueOf(resMap.get("code")))) {
    			channelRequest.setDebitResult("SUCCESS");
    			channelRequest.setBankResmsg(resMap.toString());
    			channelRequest.setDebitFlag(true);
    		} else {
    			if (MapUtil.isNotEmpty(resMap)){
    				channelRequest.setBankResmsg(resMap.toString());
    			}
    			logger.error(SYS_CODE + "ChannelSignServiceImpl.resJson", resMap);
    			channelRequest.setDebitFlag(false);
    		}
    		// Request data is cleared here too, replaced with an empty map.
    		channelRequest.setRequestData(hehe1);
        }
		
	}

	public ChannelRest verifySign(BankRequest bankRequest) {
		// A null request, or one with a null or empty config map, throws ApiException
		// ".verifySign.null"; otherwise the request data is passed through unchanged.
		if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty())
			throw new ApiException(SYS_CODE + ".verifySign.null", "");
		Map<String, String> map = bankRequest.getRequestData();
		if (bankRequest.isSing()) {
			
		}
		bankRequest.setRequestData(map);
		return buildApiCallParam(bankRequest);
	}
	
	
	/**
	 * The cache key joins a fixed tenant code, the type and the code with "-"; e.g. ("UccToCard",
	 * "merId") reads "00000025-UccToCard-merId" from the "DdFalgSetting-key" map.
	 */
	public String getUrl(String flagSettingType,String flagSettingCode){
        if(com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingType)||com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String tenantCode = "00000025";
        String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", key);
    }
}
