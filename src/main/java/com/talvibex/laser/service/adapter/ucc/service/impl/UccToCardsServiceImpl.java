/*
 * Signs and posts form requests to an external stored-value card service for user registration,
 * card binding, account and activity queries, top-up, automatic multi-card consumption and
 * withdrawal. Most operations read the issuer id, private key, merchant id and endpoint from a
 * cached settings table through getUrl. Each one joins a fixed, ordered list of values ending with
 * the private key, MD5-hashes it into a mac field (mostly via getString) and sends the map with
 * WebUtils.doPost. Most methods wrap the raw response in a JSON envelope from returnResult, while
 * the two top-up methods parse the service's code field themselves. getUserCard chains an internal
 * user lookup into queryUserCardSynchronization and unwraps that envelope to total three balance
 * fields, so it depends on the envelope's key names staying as returnResult builds them.
 */
package com.talvibex.laser.service.adapter.ucc.service.impl;

import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.adapter.ucc.service.UccToCardsService;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class UccToCardsServiceImpl extends BaseServiceImpl implements UccToCardsService{

	private String URL = "http://203.0.113.10:8998/culsite/specialDoubleAccount";


	
	/**
	 * Prefix for every log tag in this class, with the method name appended, and for the messages
	 * of the ApiExceptions thrown by saveUserRechargeCard.
	 */
	private static final String SYS_CODE = "http.UccToCardsServiceImpl";
	/**
	 * 储值卡用户同步
	 * 
	 * 注册参数
	 * 
	 * mobliePhone 手机号（非必传）
		channel 渠道 ：0 zlb 1 小程序 2 app（必传）
		issuerId 机构号（必传）
		payPassword 支付密码 6 位数字字符串（必传）
		email 邮箱，必须满足邮箱正则表达式（必传）
		thirdPartyId 第三方平台用户 id（必传）
		type 保留（必传json）
		defaultCardType 0-默认银行卡；1-默认储值卡（必传）

		返回结果
		注册成功 “code”:“00”
		System_Error	系统错误，请稍后重试
		Channel_Must_As_009	请传入支持的channel
		Third_User_Id_Invalid	传入第三方用户id无效
		Email_Is_Invalid	传入邮箱无效
		IssuerId_Is_Invalid	传入IssuerId无效
	 */
		
	@Override
	public String saveUserCardsSynchronization(Map<String, String> paraMap) throws ApiException {
		// A null or empty parameter map returns the error envelope before any configuration read
		// or HTTP call is made.
		if (null==paraMap || MapUtil.isEmpty(paraMap)) {
			return returnResult("error", "请求储值卡用户同步接口获取结果为空！", null);
		}
		// issuerId always comes from configuration and never from paraMap, so a caller-supplied
		// issuerId is ignored. The configured value is both signed and sent.
		String issuerId=getUrl("UccToCard", "issuerId");
		// Logged through maskSecrets, so payPassword shows as asterisks while paraMap itself keeps
		// the real value, because the helper masks a copy.
		logger.error(SYS_CODE+".saveUserCardsSynchronization", maskSecrets(paraMap));
		String mobliePhone=paraMap.get("mobliePhone");
		String channel=paraMap.get("channel");
		String payPassword=paraMap.get("payPassword");
		String email=paraMap.get("email");
		String thirdPartyId=paraMap.get("thirdPartyId");
		String privateKey=getUrl("UccToCard", "privateKey");
		// 签名：参数按顺序拼接私钥后取MD5
		String [] array={mobliePhone,channel, issuerId,payPassword,email,thirdPartyId,privateKey};
		// The service must rebuild this string in the same order, so swapping two entries changes
		// the hash. A missing entry is joined as an empty string, so the mac is still produced.
		// type and defaultCardType are posted but are not part of the signed string.
		String mac=getString(array);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", paraMap.get("type"));
		map.put("channel", channel);
		map.put("issuerId", issuerId);
		map.put("payPassword",payPassword);
		map.put("issuerId",issuerId);
		map.put("mobliePhone",mobliePhone);
		map.put("defaultCardType", paraMap.get("defaultCardType"));
		map.put("email",email);
		map.put("thirdPartyId", thirdPartyId);
		String resultJson = "";
		//同步
		String URL_RED=getUrl("UccToCard", "registerPara");;
		try {
			// The map is posted as request parameters, with the two 10000 arguments passed through
			// to WebUtils.doPost. Any exception from the call lands in the catch block and
			// produces the error envelope.
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
			logger.error("http.UccToCardsServiceImpl.userCardsSynchronization", e+"传入参数：param"+JsonUtil.buildNonDefaultBinder().toJson(maskSecrets(map))+",请求地址url："+URL_RED+",返回的resultJson："+resultJson);
			return returnResult("error","请求失败！！",null);
		}
		// Only a blank body counts as failure here; the service's own code field (for example the
		// error names listed above) is not inspected. A rejected registration therefore still
		// returns state success, with the raw JSON in the new field.
		if (StringUtils.isBlank(resultJson)) {
			logger.error("http.UccToCardsServiceImpl.userCardsSynchronization:","请求响应的结果resultJson:"+resultJson+",请求地址url："+URL_RED+",请求参数map："+maskSecrets(map));
			return returnResult("error","请求储值卡用户同步接口获取结果为空！",null);
		}
		return returnResult("success",resultJson, null);
		
		

	}

	/**
	 * 储值卡用户绑定储值卡
	 * 
	 * String issuerId, 发卡机构 String cardNo, 卡号 String cardPwd, 卡密码 String bindType,
	 * 绑卡方式 ：0 小程序由客户输入绑卡信息 1 微信绑卡 String reChannel, 绑卡渠道 ：0 zlb 1 小程序 2 app String
	 * verifyPwd, 绑卡是否是验证支付密码 true 验证，false 不验证（联名卡必输） String loginId,绑卡用户 String
	 * loginIdType 绑卡类型 1 手机号 2 邮箱 3 uid
	 * 
	 * 参数说明： reChannel 0 (zlb),1 (小程序)，2 (app) bindType
	 * 0-小程序由客户输入绑卡信息；1-微信绑卡 loginIdType 1 手机号 2 邮箱 3
	 * uid(储值卡中心userCode) verifyPwd true 验证，false 不验证 （联名卡必输）
	 * 
	 * 返回结果
	 * 
	 * 01 Lave_Careds_Less参数校验不通过 02 System_Error 系统错误，请稍后重试 03 The_Member_Not_Exist
	 * 该会员不存在 04 The_Card_Limit 该卡没有绑定的限制 05 Card_Exists 该卡已绑定账户 06 Misc_Member_Not_Exist
	 * 该账户沉默卡不存在
	 */
	@Override
	public String saveUserBindingCardSynchronization(Map<String, String> paraMap) throws ApiException {
		// cardPwd is masked in this log line by the same copy-and-replace helper that hides
		// payPassword.
		logger.error(SYS_CODE + ".saveUserBindingCardSynchronization", maskSecrets(paraMap));

		// 必传参数
		String issuerId = getUrl("UccToCard", "issuerId");
		String cardNo = paraMap.get("cardNo");
		String cardPwd = paraMap.get("cardPwd");
		String bindType = paraMap.get("bindType");
		String reChannel = paraMap.get("reChannel");

		String verifyPwd = paraMap.get("verifyPwd");
		String loginId = paraMap.get("loginId");
		String loginIdType = paraMap.get("loginIdType");

		// 可传参数
		String thirdPartyId = paraMap.get("thirdPartyId");

		// thirdPartyId is optional. When it is absent it still takes its slot in the signed string
		// as an empty string, so the mac stays computable.
		String privateKey = getUrl("UccToCard", "privateKey");
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, cardNo, cardPwd, bindType, reChannel, verifyPwd, loginId, loginIdType, thirdPartyId,
				privateKey };
		// Signed order: issuerId, cardNo, cardPwd, bindType, reChannel, verifyPwd, loginId,
		// loginIdType, thirdPartyId, private key. type is posted without being signed.
		String mac = getString(array);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", paraMap.get("type"));
		map.put("issuerId", issuerId);
		map.put("cardNo", cardNo);
		map.put("cardPwd", cardPwd);
		map.put("bindType", bindType);
		map.put("reChannel", reChannel);
		map.put("verifyPwd", verifyPwd);
		map.put("loginId", loginId);
		map.put("loginIdType", loginIdType);
		map.put("thirdPartyId", thirdPartyId);

		String resultJson = "";
		// 同步
		String URL_RED = getUrl("UccToCard", "bindCardPara");
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveUserBindingCardSynchronization",
					e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(maskSecrets(map)) + ",返回的resultJson："
							+ resultJson);
			return returnResult("error", "请求失败！！", null);
		}

		// As with registration, success means only a non-blank body. Callers must read the
		// service's code inside the new field to learn whether the card was bound.
		if (StringUtils.isBlank(resultJson)) {
			logger.error(SYS_CODE + ".saveUserBindingCardSynchronization:",
					"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + maskSecrets(map));
			return returnResult("error", "请求用户绑定储值接口获取结果为空！", null);
		}
		return returnResult("success", resultJson, null);

	}

	/**
	 * 多卡自动消费
	 */
	@Override
	public String updateUserBrushCardSynchronization(Map<String, String> paraMap) throws ApiException {

		// The current day is formatted as an eight-digit yyyyMMdd string, and that same string is
		// used below for both txndate and txntime.
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		String hehe = dateFormat.format(date);

		// 必传参数
		String issuerId = "UCC";
		// Gives a random nine-digit bill number: Math.random()*9+1 lies in [1,10), and multiplying
		// by 100000000 gives [100000000, 1000000000). For example, 0.5 gives 5.5 and then
		// 550000000 after the int cast.
		String billNo = (int) ((Math.random() * 9 + 1) * 100000000) + "";
		String merId = "YOUR_MER_ID";
		String txndate = hehe;
		String terminal = "YOUR_MER_ID";
		String txntime = hehe;
		String verifyPayPassword = "N";
		// Unlike every other operation here, the pay password and the private key come from the
		// ucc.to-cards resource section through SupResourceUtil rather than from the getUrl cache.
		String payPassword = SupResourceUtil.getIn("ucc.to-cards", "pay-password");
		// The fixed total of 1 is both signed and sent, so the signed text and the posted
		// totalAmount always match.
		String totalAmount = "1"; // 交易的总金额
		String totalAmount1 = paraMap.get("Coin");
		String opeChannel = "App";
		String type = "json";
		String source = "App";
		String loginId = "2";
		String loginIdType = "uid3rd";

		String privateKey = SupResourceUtil.getIn("ucc.to-cards", "private-key");
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, loginId, loginIdType, billNo, txndate, txntime, totalAmount, merId, terminal,
				verifyPayPassword, payPassword, opeChannel, source, type, privateKey };
		// Hashes the same way getString does, over fourteen request values plus the key. reChannel
		// and verifyPwd are posted without being signed, and the posted values must equal the
		// signed ones for the mac to verify.
		String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", "json");
		map.put("issuerId", "UCC");
		map.put("reChannel", "App");
		map.put("source", "App");
		map.put("payPassword", payPassword);
		map.put("verifyPayPassword", "N");
		map.put("verifyPwd", "true");
		map.put("loginId", loginId);
		map.put("loginIdType", loginIdType);
		map.put("terminal", terminal);
		map.put("merId", merId);
		map.put("txntime", txntime);
		map.put("txndate", txndate);
		map.put("totalAmount", totalAmount);
		map.put("billNo", billNo);
		map.put("opeChannel", opeChannel);

		String resultJson = "";
		// 同步
		String URL_RED = getUrl("UccToCard", "multiCardAutoConsumeByAccount");
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateUserBrushCardSynchronization",
					e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(map) + ",请求地址url：" + URL_RED
							+ ",返回的resultJson：" + resultJson);
			return returnResult("error", "请求失败！！", null);
		}

		// A blank body is the only response treated as failure; the service's result code is left
		// for the caller to read.
		if (StringUtils.isBlank(resultJson)) {
			logger.error(SYS_CODE + ".userQueryCardSynchronization:",
					"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + map);
			return returnResult("error", "请求用户刷储值卡接口获取结果为空！", null);
		}

		return returnResult("success", resultJson, null);

	}

	/**
	 * 字符串拼接加密 MD5
	 */
	public static String getString(String[] array) {
		// Joins the array with no separator, and commons-lang3 turns null elements into empty
		// strings. For example, {"A", null, "k"} hashes "Ak", and md5Hex returns 32 lowercase hex
		// characters.
		String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
		return mac;
	}

	/**
	 * 日志输出前隐藏密码字段
	 */
	private static Map<String, String> maskSecrets(Map<String, String> source) {
		// A null map yields null, so the log calls that use this helper print null instead of
		// failing.
		if (source == null) {
			return null;
		}
		// Copying the map keeps the real passwords in the map being posted. Only keys already
		// present are replaced, so no placeholder entries are added to maps that lack them.
		Map<String, String> masked = new HashMap<String, String>(source);
		if (masked.containsKey("payPassword")) {
			masked.put("payPassword", "******");
		}
		if (masked.containsKey("cardPwd")) {
			masked.put("cardPwd", "******");
		}
		return masked;
	}

	/**
	 * 垫支充值，返回 success 或 error
	 */
	@Override
	public String saveUserRechargeCardSynchronization(Map<String, String> paraMap) throws ApiException {

		// 必传参数
		String issuerId = getUrl("UccToCard", "issuerId"); //机构号issuerId
		
		// billNo, amount, activityId and loginId come from the caller. The issuer, merchant and
		// identifier type come from configuration.
		String billNo = paraMap.get("billNo");
		String amount = paraMap.get("amount");
		String activityId = paraMap.get("activityId"); //商品ID

		String merId =  getUrl("UccToCard", "merId"); //商户号
		String type = "json"; //请求方式
		String source = "APP";
		String opeChannel = "APP";
		String loginId=paraMap.get("loginId");

		/*
		 * 基中与标识符类型(loginIdType)： 1 手机号 2 邮箱 3 uid(储值卡中心userCode)
		 */
		String loginIdType=getUrl("UccToCard", "loginIdType");;
		// loginIdType is read from configuration, so the caller cannot choose the identifier kind
		// and must pass a loginId of that kind.
		String privateKey = getUrl("UccToCard", "privateKey");
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, loginId, loginIdType, billNo, amount, activityId, merId,opeChannel, source, type,
				privateKey };
		// Signed order: issuerId, loginId, loginIdType, billNo, amount, activityId, merId,
		// opeChannel, source, type, private key. The constants type, source and opeChannel are
		// signed and posted with the same text.
		String mac = getString(array);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", "json");//请求方式
		map.put("issuerId", issuerId);//机构号
		map.put("loginId", loginId);//标识符
		map.put("loginIdType", loginIdType);//标识符类型
		map.put("billNo", billNo); //垫支充值订单编号
		map.put("amount", amount); 
		map.put("activityId", activityId);
		map.put("merId", merId);
		map.put("source", "APP");
		map.put("opeChannel", "APP");
		String resultJson = "";
		String URL_RED = getUrl("UccToCard", "idpvAccount");
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveUserRechargeCardSynchronization",
					e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(map) + ",请求地址url：" + URL_RED
							+ ",返回的resultJson：" + resultJson);
			// This method returns the bare strings success or error rather than a JSON envelope,
			// so its callers compare plain strings.
			return "error";

		}

		if (StringUtils.isBlank(resultJson)) {
			logger.error(SYS_CODE + ".userQueryCardSynchronization:",
					"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + map);
			return "error";
		}
		// 返回结果转换map
				Map<String, Object> reMapPst = JsonUtil.buildNonDefaultBinder().getJsonToMap(resultJson, String.class,
						Object.class);
		// The caller's parameters and the body are logged only after the body has parsed.
		logger.error(SYS_CODE + ".saveUserRechargeCardSynchronization", paraMap + "resultJson" + resultJson);


		// The service's code 00 means success and any other code gives error. The body is not
		// returned, so the log line above is the only record of the service's message.
		if (reMapPst.get("code").equals("00")) {
			return "success";
		} else {
			return "error";
		}
	}
	
	@Override
	public String saveUserRechargeCard(OcContractDomain ocContractDomain) throws ApiException {

		// A null contract is rejected with an ApiException before any configuration or network
		// access.
		if(ocContractDomain == null){
			throw new ApiException(SYS_CODE+"参数为空");
		}
		// 必传参数
		String issuerId = getUrl("UccToCard", "issuerId"); //机构号issuerId
		// The contract's bill code, amount and member code take the roles of billNo, amount and
		// loginId used by the map-based top-up, and the signed order is the same.
		String billNo = ocContractDomain.getContractBillcode();
		String amount = ocContractDomain.getDataBmoney().toString();
		String activityId = null; //商品ID，取最后一个商品
		// Each pass overwrites activityId, so only the SKU of the last goods line is sent. With an
		// empty goods list activityId stays null, is signed as an empty string and is put into the
		// map as null.
		for(OcContractGoodsDomain ocContractGoodsDomain

				:ocContractDomain.getGoodsList()){
			activityId = ocContractGoodsDomain.getSkuNo();//商品ID
		}

		String merId =  getUrl("UccToCard", "merId"); //商户号
		String type = "json"; //请求方式
		String source = "APP";
		String opeChannel = "APP";
		String loginId=ocContractDomain.getMemberBcode();
		/*
		 * 基中与标识符类型(loginIdType)： 1 手机号 2 邮箱 3 uid(储值卡中心userCode)
		 */
		String loginIdType=getUrl("UccToCard", "loginIdType");;
		String privateKey = getUrl("UccToCard", "privateKey");
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, loginId, loginIdType, billNo, amount, activityId, merId,opeChannel, source, type,
				privateKey };
		String mac = getString(array);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", "json");//请求方式
		map.put("issuerId", issuerId);//机构号
		map.put("loginId", loginId);//标识符
		map.put("loginIdType", loginIdType);//标识符类型
		map.put("billNo", billNo); //垫支充值订单编号
		map.put("amount", amount);
		map.put("activityId", activityId);
		map.put("merId", merId);
		map.put("source", "APP");
		map.put("opeChannel", "APP");
		String resultJson = "";
		String URL_RED = getUrl("UccToCard", "idpvAccount");
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {

			logger.error(SYS_CODE + ".saveUserRechargeCardSynchronization",
					e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(map) + ",请求地址url：" + URL_RED
							+ ",返回的resultJson：" + resultJson);

			// Unlike the map-based top-up, every failure path here throws ApiException carrying
			// the serialized request map, so a caller only ever sees success as a return value.
			throw new ApiException(SYS_CODE+"map"+JsonUtil.buildNonDefaultBinder().toJson(map)+e);

		}

		if (StringUtils.isBlank(resultJson)) {
			logger.error(SYS_CODE + ".userQueryCardSynchronization:",
					"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + map);
			throw new ApiException(SYS_CODE+"map"+JsonUtil.buildNonDefaultBinder().toJson(map));
		}
		// 返回结果转换map
		Map<String, Object> reMapPst = JsonUtil.buildNonDefaultBinder().getJsonToMap(resultJson, String.class,
				Object.class);

		logger.error(SYS_CODE + ".saveUserRechargeCardSynchronization", map + "resultJson" + resultJson);


		// Returns success only for code 00. Any other code throws with both the response and the
		// request map in the message.
		if (reMapPst.get("code").equals("00")) {
			return "success";
		} else {
			throw new ApiException(SYS_CODE+"请求报错resultJson"+JsonUtil.buildNonDefaultBinder().toJson(resultJson)+"map"+JsonUtil.buildNonDefaultBinder().toJson(map));
		}
	}

	/**
	 * 用户查询
	 */
	@Override
	public String queryUserCardSynchronization(Map<String, String> paraMap) throws ApiException {
		logger.debug(SYS_CODE + ".queryUserCardSynchronization", paraMap);
		// issuerId is re-read from configuration, so the issuerId entry that getUserCard places in
		// paraMap is not used by this method.
		String issuerId = getUrl("UccToCard", "issuerId");
		String loginId = paraMap.get("loginId");
		String loginIdType = paraMap.get("loginIdType");
		String type = paraMap.get("type");
		String privateKey=getUrl("UccToCard", "privateKey");

		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, loginId, loginIdType, type, privateKey };
		// Signs issuerId, loginId, loginIdType, type and the key in that order, the same way
		// getString does, so the caller's type value is part of the mac.
		String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
		Map<String, String> map = new HashMap<String, String>();

		map.put("mac", mac);
		map.put("type", type);
		map.put("issuerId", issuerId);
		map.put("loginIdType", loginIdType);
		map.put("loginId", loginId);
		String resultJson = "";
		// 同步
		String URL_RED = getUrl("UccToCard", "queryMyAccountInfo");
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".userQueryCardSynchronization",
					e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(map) + ",请求地址url：" + URL_RED
							+ ",返回的resultJson：" + resultJson);
			return returnResult("error", "请求失败！！", null);
		}

		if (StringUtils.isBlank(resultJson)) {
			logger.error(SYS_CODE + ".userQueryCardSynchronization:",
					"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + map);
			return returnResult("error", "请求储值卡用户同步接口获取结果为空！", null);
		}
		// The raw account JSON is placed in the envelope's new field. getUserCard relies on this
		// to parse the balances.
		return returnResult("success", resultJson, null);
	}

	/**
	 * 查询活动商品信息
	 */
	@Override
	public String queryUCCActivityInfo(Map<String, String> paraMap) throws ApiException {
		logger.debug(SYS_CODE + ".queryUCCActivityInfo", paraMap);
		// 必传参数
		String issuerId = getUrl("UccToCard", "issuerId");
		// status is signed between issuerId and the key, while type is posted without being
		// signed.
		String status = paraMap.get("status"); // 商品状态 判断参数
		String privateKey = getUrl("UccToCard", "privateKey");
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, status, privateKey };
		String mac = getString(array);
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", paraMap.get("type"));

		map.put("issuerId", issuerId);
		map.put("status", status);

		String URL_RED = getUrl("UccToCard", "queryUCCActivityInfo");
		String resultJson = "";

		// 同步
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryUCCActivityInfo",
					e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(map) + ",请求地址url：" + URL_RED
							+ ",返回的resultJson：" + resultJson);
			return returnResult("error", "请求失败！！", null);
		}

		// A blank body gives the error envelope, and any non-blank body is passed through
		// unchecked as success.
		if (StringUtils.isBlank(resultJson)) {
			logger.error(SYS_CODE + ".queryUCCActivityInfo:",
					"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + map);
			return returnResult("error", "请求查询储值卡商品信息接口获取结果为空！", null);
		}
		return returnResult("success", resultJson, null);
	}
	
	/**
	 * 返回结果
	 */
	private String returnResult(String state, String news, String params) {

		// The envelope's keys are state, new and result; every call in this class passes null for
		// result. new holds either a message or the service's raw JSON as a string, so getUserCard
		// has to parse twice to reach the data.
		Map<String, String> map = new HashMap<String, String>();
		map.put("state", state);
		map.put("new", news);
		map.put("result", params);
		return JsonUtil.buildNormalBinder().toJson(map);
	}

	public static void main4(String[] args) {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("YYYYMMDD");
		String hehe = dateFormat.format(date);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d = format.format(new Date());
		System.out.println(d);
		// 必传参数
				String issuerId = "UCC";
				String billNo = (int) ((Math.random() * 9 + 1) * 100000000) + "";
				String merId = "YOUR_MER_ID";
				String txndate = hehe;
				String terminal = "20181116";
				String txntime = hehe;
				String verifyPayPassword = "false";
				String payPassword = "YOUR_PAY_PASSWORD";
				String totalAmount = "3"; // 交易的总金额
				String opeChannel = "App";
				String type = "json";
				String source = "App";
				String loginId = "10020000000001";
				String loginIdType = "uid3rd";
				
				String privateKey = "YOUR_PRIVATE_KEY";
				// 签名：参数按顺序拼接私钥后取MD5
				String[] array = { issuerId, loginId, loginIdType, billNo, txndate, txntime, totalAmount, merId, terminal,
						verifyPayPassword, payPassword, opeChannel, source, type, privateKey };
				String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
				Map<String, String> map = new HashMap<String, String>();
				map.put("mac", mac);
				map.put("type", "json");
				map.put("issuerId", "UCC");
				map.put("source", "App");
				map.put("payPassword", "YOUR_PAY_PASSWORD");
				map.put("verifyPayPassword", "false");
				map.put("loginId", loginId);
				map.put("loginIdType", loginIdType);
				map.put("terminal", terminal);
				map.put("merId", merId);
				map.put("txntime", txndate);
				map.put("txndate",txndate);
				map.put("totalAmount", totalAmount);
				map.put("billNo", billNo);
				map.put("opeChannel", opeChannel);

				String resultJson = "";
				// 同步
		String httpUrl = "http://203.0.113.10:8998/culsite/specialDoubleAccount/multiCardAutoConsumeByAccount";

				try {
					resultJson = WebUtils.doPost(httpUrl, map, 10000, 10000);
				} catch (Exception e) {
				}
				System.out.println(mac);
				System.out.println(map.toString());
				System.out.println(resultJson);
				
				SimpleDateFormat dateFormat1 = new SimpleDateFormat("YYYYMMDD");
				 String d1 = dateFormat1.format(new Date());
				System.out.println(d1);
	}
	public static void main322(String[] args) {
		
		// 必传参数
		String issuerId = "UCCX";
		String loginId = "10020000000002";
		String loginIdType = "uid3rd";
		
		String type = "json";
		String privateKey = "YOUR_PRIVATE_KEY_2";
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = {issuerId, loginId, loginIdType,type, privateKey};
		
		String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("mac", mac);
		map.put("type", type);
		
		 map.put("issuerId", issuerId);
		 map.put("loginIdType", loginIdType);
		 map.put("loginId", loginId);
		
		String resultJson = "";
		// 同步
		String URL_RED = "https://card-service.example/culsite/specialDoubleAccount/queryMyAccountInfo";
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
		}
		System.out.println(resultJson);
	}
	public static void main(String[] args) {
			// 必传参数
		String issuerId = "UCCX";//机构号issuerId	
		String billNo = "D2021123000073088";//垫支充值订单编号
		String amount = "1";
		String activityId = "454ff84011d14d97848a"; //商品ID
		String merId = "YOUR_MER_ID_2";//商户号
		String opeChannel = "App";
		String type = "json";
		String source = "App";
		String loginId = "10020000000003";
		String loginIdType = "uid3rd";
		String privateKey = "YOUR_PRIVATE_KEY_2";
		// 签名：参数按顺序拼接私钥后取MD5
		String[] array = { issuerId, loginId, loginIdType, billNo, amount, activityId, merId,opeChannel, source, type,
				privateKey };
		String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
		Map<String, String> map = new HashMap<String, String>();
		map.put("mac", mac);
		map.put("type", "json");
		map.put("issuerId", "UCCX");//机构号issuerId	
		map.put("loginId", loginId);
		map.put("loginIdType", "uid3rd");
		map.put("billNo", billNo);//垫支充值订单编号
		map.put("amount", amount);
		map.put("activityId", activityId); //商品ID
		map.put("merId", "YOUR_MER_ID_2");//商户号
		map.put("source", "App");
		map.put("opeChannel", "App");
		String resultJson = "";
		//同步
		String URL_RED = "https://card-service.example/culsite/specialDoubleAccount/idpvAccount";
		
		try {
			resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
		} catch (Exception e) {
		}
		System.out.println(map);
		System.out.println(resultJson);
	}
	public static void main12(String[] args) {
	    // 必传参数
		String issuerId = "UCC";
		String loginId = "10020000000004";
		String loginIdType = "uid3rd";//标识符类型 uid
		String merId = "YOUR_MER_ID";  //商户号
		String mainAccount = "0";
		String  opeChannel="APP";
	    String source="App";
	    String billNo="23343512312422421";
	    String type = "json";
	    String privateKey = "YOUR_PRIVATE_KEY";
	    // 签名：参数按顺序拼接私钥后取MD5
	    String[] array = {issuerId,loginId,loginIdType,merId,mainAccount,opeChannel,source,billNo,type,privateKey};
	    String mac = getString(array);
	    Map<String, String> map = new HashMap<String, String>();
	    map.put("issuerId", issuerId);
	    map.put("mac", mac);
	    map.put("type", type);
	    map.put("loginId", loginId);
	    map.put("loginIdType", loginIdType);
	    map.put("merId", merId);
	    map.put("mainAccount", mainAccount); //提现金额
	    map.put("opeChannel", opeChannel);
	    map.put("source", source);
	    map.put("billNo", billNo);
	    String resultJson="";
		String URL_RED = "http://card-test.example/culsite/specialDoubleAccount/withdrawAccount";

	    try {
	    	resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
	    } catch (Exception e) {
	    	
	    }
	    System.out.println(JsonUtil.buildNonEmptyBinder().toJson(resultJson));
	}
	public static void main1(String[] args) {
			// 必传参数
			String issuerId = "UCC";
			String billNo = "10021000964560191";  //订单编号
			
			String mainAccount="380.21";
			 String merId = "YOUR_MER_ID";  //商户号
			String opeChannel="App";
			String type = "json";
			String source="App";
			String loginId="10020000000001";
			String loginIdType = "uid3rd";  //标识符类型 uid
			
			String privateKey = "YOUR_PRIVATE_KEY";
			// 签名：参数按顺序拼接私钥后取MD5
			String[] array = { issuerId, loginId, loginIdType, merId, mainAccount, opeChannel, source, billNo, type,
					privateKey };
			String mac = DigestUtils.md5Hex(org.apache.commons.lang3.StringUtils.join(array));
			Map<String, String> map = new HashMap<String, String>();
			map.put("issuerId", issuerId);
			map.put("mac", mac);
			map.put("type", type);
			map.put("loginId", loginId);
			map.put("loginIdType", loginIdType);
			map.put("merId", merId);
			map.put("mainAccount", mainAccount); //提现金额
			 map.put("opeChannel", opeChannel);
			 map.put("source", source);
			map.put("billNo", billNo);  //订单编号
			String resultJson="";
			String URL_RED = "http://203.0.113.10:8998/culsite/specialDoubleAccount/withdrawAccount";
			try {
				resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
			} catch (Exception e) {

			}
			System.out.println(mac);
			System.out.println(resultJson);
	}
	
	/**
	 * 从缓存读取配置项
	 * @param flagSettingType 配置类
	 * @param flagSettingCode 配置编号
	 * @return 配置值，参数为空时返回null
	 */
	public String getUrl(String flagSettingType,String flagSettingCode) {
		// Blank arguments return null without touching the cache. Later code signs and posts that
		// null, and it becomes an empty string in the joined text.
		if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String tenantCode="00000025";
		// For example, ("UccToCard", "issuerId") builds the key 00000025-UccToCard-issuerId.
		String key=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		// Every setting read in this class is looked up in the DdFalgSetting-key cache map.
		return SupDisUtil.getMap("DdFalgSetting-key", key);
	}

	/**
	 * 获取储值卡余额
	 * @param map 需包含 tenantCode、memberCode
	 * @return 储值卡余额，失败时为0
	 * @throws ApiException
	 */
	@Override
	public List<VdFaccountInfo> getUserCard(Map<String, Object> map) throws ApiException {

		//接口返回值
		List<VdFaccountInfo> vdFaccountInfosList = new ArrayList<>();
		//初始化数据
		VdFaccountInfo vdFaccountInfo = new VdFaccountInfo();
		// Every exit returns a one-element list. Each failure step gives a zero balance instead of
		// an exception, so a failed lookup and a real zero balance look the same to the caller.
		if(map.size() == 0){
			logger.error(SYS_CODE+".getUserCard.map", map.size());
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		// Both values are cast to String, and either one missing or blank leads to the
		// zero-balance branch below.
		String tenantCode = (String) map.get("tenantCode");
		String memberCode =(String) map.get("memberCode");
		if(StringUtils.isNotBlank(tenantCode) && StringUtils.isNotBlank(memberCode)){

		}else {
			logger.error(SYS_CODE+".getUserCard","tenantCode="+tenantCode+"memberCode="+memberCode);
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		//记录接口返回的用户
		String UmUserinfoJson = "";
		//设置请求参数
		Map<String,Object> inventoryMap = new HashMap<String,Object>();
		inventoryMap.put("userinfoCode", memberCode);
		inventoryMap.put("tenantCode", tenantCode);
		// Looks up the user through the internal router by member code and tenant. An exception or
		// a blank response gives a zero balance.
		try {
			//访问接口
			UmUserinfoJson =(String) this.getInternalRouter().inInvoke("um.user.getUserinfoModelByUserCode", inventoryMap);
			//判断接口返回值
			if (StringUtils.isBlank(UmUserinfoJson)){
				logger.error(SYS_CODE+".getUserCard.UmUserinfoJson", "um.user.getUserinfoModelByUserCode返回空"+map.toString());
				vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
				vdFaccountInfosList.add(vdFaccountInfo);
				return vdFaccountInfosList;
			}
		}catch (Exception e){
			logger.error(SYS_CODE+".getUserCard.UmUserinfoJson", "um.user.getUserinfoModelByUserCode调用失败",e);
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		//将接口返回值转成对象
		UmUserinfo umUserinfo = JsonUtil.buildNormalBinder().getJsonToObject(UmUserinfoJson,  UmUserinfo.class);
		// A body that does not bind to UmUserinfo also gives a zero balance.
		if (umUserinfo == null){
			logger.error(SYS_CODE+".getUserCard.umUserinfo", "umUserinfo"+umUserinfo);
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		//查询额度
		String issuerId=getUrl("UccToCard", "issuerId");
		// loginId is the userinfoCode of the fetched user and loginIdType is fixed to uid3rd. The
		// issuerId put here is overridden inside the query method.
		Map<String, String> param = new HashMap<>();
		param.put("issuerId", issuerId);
		param.put("loginId", umUserinfo.getUserinfoCode());
		param.put("loginIdType", "uid3rd");
		param.put("type", "json");
		// result is the returnResult envelope, not the service body, so it is unwrapped in two
		// steps below.
		String result = queryUserCardSynchronization(param);

		//将result类型强制转成Map
		Map<String, String> reMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, String.class);

		//判断Map
		if (reMap == null || MapUtil.isEmpty(reMap)){
			logger.error(SYS_CODE+".getUserCard.map", "reMap"+reMap);
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		//接口响应内容存放在 new 字段中
		String reMapSrt = reMap.get("new");

		// The new field holds the service body only on the success path. A blank value gives zero.
		if(StringUtils.isNotBlank(reMapSrt)){

		}else{
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		//code 为 00 表示成功
		Map<String, Object> reMapPst = JsonUtil.buildNonDefaultBinder().getJsonToMap(reMapSrt, String.class, Object.class);
		// The service's code must be 00, and any other code gives a zero balance.
		if (reMapPst.get("code").equals("00")){

		}else {
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}

		//accountDetailInfo String类型

		String accountDetailInfo = JsonUtil.buildNormalBinder().toJson(reMapPst.get("accountDetailInfo"));
		// The nested accountDetailInfo object is turned back into JSON text so it can be parsed
		// into a map in the next step.
		if (StringUtils.isNotBlank(accountDetailInfo)){

		}else {
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}
		//accountDetailInfo Map类型
		Map<String, Object> reMapPst1 = JsonUtil.buildNonDefaultBinder().getJsonToMap(accountDetailInfo, String.class, Object.class);
		if(reMapPst1 != null && MapUtil.isNotEmpty(reMapPst1)){

		}else {
			vdFaccountInfo.setFaccountAmount(new BigDecimal(0));
			vdFaccountInfosList.add(vdFaccountInfo);
			return vdFaccountInfosList;
		}

		//entityAccount bigDecimal
		BigDecimal bigDecimal1 =new BigDecimal(reMapPst1.get("entityAccount").toString());
		//mainAccount bigDecimal
		BigDecimal bigDecimal2 =new BigDecimal(reMapPst1.get("mainAccount").toString());
		//promoAccount bigDecimal
		BigDecimal bigDecimal3 =new BigDecimal(reMapPst1.get("promoAccount").toString());
		// Adds the three balances exactly as BigDecimals read through toString, so both JSON
		// numbers and strings parse. For example, entity 10.50, main 20 and promo 0.25 give 30.75.
		BigDecimal sum = bigDecimal1.add(bigDecimal2).add(bigDecimal3);
		vdFaccountInfo.setFaccountAmount(sum);
		vdFaccountInfosList.add(vdFaccountInfo);
		return vdFaccountInfosList;
	}


	/***
	 * 储值卡提现
	 * 入参 Map<String, String> paraMap 用户提现
	 * @throws ApiException 
	 */
	@Override
	public String saveUserWithdrawAccount(Map<String, String> paraMap) throws ApiException {

				// 必传参数
				String issuerId = getUrl("UccToCard", "issuerId"); //机构号issuerId	
				// The caller supplies loginId, the amount in mainAccount and billNo. The issuer,
				// identifier type and merchant come from configuration.
				String loginId = paraMap.get("loginId");
				String loginIdType = getUrl("UccToCard", "loginIdType");;//标识符类型
				String merId =  getUrl("UccToCard", "merId");
				String mainAccount = paraMap.get("mainAccount");
				// opeChannel APP and source App differ in case. Both are signed verbatim, so
				// changing either one alters the mac.
				String opeChannel = "APP";
				String source = "App";
				String billNo = paraMap.get("billNo");
				String type = "json";
				String privateKey =  getUrl("UccToCard", "privateKey");
				// 签名：参数按顺序拼接私钥后取MD5
				String[] array = { issuerId, loginId, loginIdType, merId, mainAccount, opeChannel, source, billNo, type,
						privateKey };
				// Signed order: issuerId, loginId, loginIdType, merId, mainAccount, opeChannel,
				// source, billNo, type, private key. This differs from the top-up order, where
				// billNo comes right after loginIdType.
				String mac = getString(array);
				Map<String, String> map = new HashMap<String, String>();
				map.put("issuerId", issuerId);
				map.put("mac", mac);
				map.put("type", type);
				map.put("loginId", loginId);
				map.put("loginIdType", loginIdType);
				map.put("merId", merId);
				map.put("mainAccount", mainAccount); //提现金额
				map.put("opeChannel", opeChannel);
				map.put("source", source);
				map.put("billNo", billNo);
				String resultJson = "";
				String URL_RED = getUrl("UccToCard", "withdrawAccount");
				try {
					resultJson = WebUtils.doPost(URL_RED, map, 10000, 10000);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".saveUserWithdrawAccount",
							e + "传入参数：param" + JsonUtil.buildNonDefaultBinder().toJson(map) + ",请求地址url：" + URL_RED
									+ ",返回的resultJson：" + resultJson);
					return returnResult("error", "请求失败！！", null);
		
				}
				// The request map and the body are logged before the blank check, so blank
				// responses are logged here too.
				logger.error(SYS_CODE + ".saveUserWithdrawAccount", map  + "resultJson"+resultJson );


				// As with the other envelope methods, only a blank body is an error. The
				// withdrawal's outcome code is left inside the new field for the caller to read.
				if (StringUtils.isBlank(resultJson)) {
					logger.error(SYS_CODE + ".saveUserWithdrawAccount:",
							"请求响应的结果resultJson:" + resultJson + ",请求地址url：" + URL_RED + ",请求参数map：" + map);
					return returnResult("error", "saveUserWithdrawAccount！",
							null);
				}
				
				return returnResult("success",resultJson, null);

	}
}
