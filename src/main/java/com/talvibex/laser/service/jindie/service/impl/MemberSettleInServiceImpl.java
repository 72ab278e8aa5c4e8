/*
 * Connects member onboarding, bank-card binding and order payment to a remote payment gateway's
 * open API, one public method per gateway call. Each call follows the same path: look up the
 * member's gateway id (the userinfo "Ocode") through the internal router, build a BizParameter,
 * encrypt sensitive fields, execute a named gateway method through a per-tenant OpenClient, and
 * read the reply's code, subCode and data. Onboarding progress is saved as a number in the
 * userinfo fax field through updateUserInfoStatus, and later steps such as setCompanyInfo check
 * that field. Two cache sets of contract billcodes link sendAgentCollectApply to the repeating
 * jobs queryOrderStatus and sendBatchAgentPayTask.
 */
package com.talvibex.laser.service.jindie.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.jindie.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.jindie.domain.OcRefundDomain;
import com.talvibex.laser.service.jindie.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.jindie.es.ContractPollThread;
import com.talvibex.laser.service.jindie.es.ContractPutThread;
import com.talvibex.laser.service.jindie.es.ContractService;
import com.talvibex.laser.service.jindie.model.BizParameter;
import com.talvibex.laser.service.jindie.model.OcContractReDomain;
import com.talvibex.laser.service.jindie.model.OpenResponse;
import com.talvibex.laser.service.jindie.model.UmUser;
import com.talvibex.laser.service.jindie.model.UmUserDomainBean;
import com.talvibex.laser.service.jindie.model.UmUserinfo;
import com.talvibex.laser.service.jindie.model.UmUserinfoQua;
import com.talvibex.laser.service.jindie.service.MemberSettleInService;
import com.talvibex.laser.service.jindie.util.ImageUtil;
import com.talvibex.laser.service.jindie.util.tongshangyun.OpenClient;
import com.talvibex.laser.service.jindie.util.tongshangyun.OpenConfig;
import com.talvibex.laser.service.jindie.util.tongshangyun.SecretUtils;
import com.talvibex.laser.service.jindie.util.tongshangyun.TongShangYunConfig;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.PublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uses logger, getInternalRouter, internalInvoke, getQueryParamMap and getQueryMapParam inherited
 * from BaseServiceImpl. Progress and failures alike are logged at error level with a
 * SYS_CODE-prefixed key as the first argument.
 */
public class MemberSettleInServiceImpl extends BaseServiceImpl implements MemberSettleInService {

	/**
	 * Prefix for every log key and for ApiException messages thrown by getClient and
	 * getOpenConfig, so one grep finds all output of this class.
	 */
	private static final String SYS_CODE = "service.jindie.MemberSettleInServiceImpl";

	/**
	 * Set of contract billcodes whose payment status still needs checking. addStatusCache adds to
	 * it, and queryOrderStatus pops one per run and may put it back.
	 */
	private static final String CACHE_KEY = "TSY-ORDERLIST";
	/**
	 * Set of paid contract billcodes that wait for the batch agent payout. addAgentPayCache fills
	 * it after a successful collect request, and sendBatchAgentPayTask drains it one billcode per
	 * run.
	 */
	private static final String CACHE_AGENTPAY_KEY = "TSY-ORDERLIST-AGENTPAY";

	private static OpenConfig openConfig = null;

	/**
	 * Delegates to getOpenConfig, so the tenant's gateway settings are read and validated again on
	 * every call; an ApiException is thrown if any required entry is missing.
	 */
	public OpenConfig getConfig(String tenantCode) {
		return getOpenConfig(tenantCode);
	}

	/**
	 * Registers a new gateway member for the user and, on success, saves the returned bizUserId as
	 * the Ocode on both the user and the userinfo records. Failures after a reply with empty data
	 * or no bizUserId write status 8. Success writes status 7. A non-success reply returns state
	 * "false" and writes no status.
	 */
	@Override
	public String createMember(UmUser umUser, UmUserinfo umUserinfo) {
		logger.error(SYS_CODE + ".createMember into ",
				(null == umUser ? null : umUser.getUserCode()) + " ==:== " + JsonUtil.buildNormalBinder().toJson(umUserinfo));
		if (null == umUser || null == umUserinfo) {
			logger.error(SYS_CODE + ".createMember.map", "null");
			return resultMaInformation("error", "参数为空");
		}
		// Clears the password on the caller's object before its properties are copied into the
		// update beans below, so those copies carry no password value.
		umUser.setUserPwsswd(null);
		logger.info("umUser：" + umUser.getUserCode());
		String method = "allinpay.yunst.memberService.createMember";
		BizParameter param = new BizParameter();
		// The requested member id is "SDX_" plus the current epoch milliseconds, for example
		// "SDX_1600000000000". Two calls in the same millisecond produce the same id.
		param.put(TongShangYunConfig.bizUserId, "SDX_" + System.currentTimeMillis());
		// Only the exact string "dealer" selects member type 3 with source 1. Any other quality,
		// including null, sends type 2 with source 2.
		if ("dealer".equals(umUserinfo.getUserinfoQuality())) {
			param.put(TongShangYunConfig.memberType, 3);
			param.put(TongShangYunConfig.source, 1);
		} else {
			param.put(TongShangYunConfig.memberType, 2);
			param.put(TongShangYunConfig.source, 2);
		}
		logger.error(SYS_CODE + ".createMember.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response;
		try {
			// getClient builds a new OpenClient from freshly read tenant config. Any exception
			// from building or executing ends the method with an error result and no status
			// change.
			response = getClient(umUser.getTenantCode()).execute(method, param);
			logger.error(SYS_CODE + ".createMemberResponse.rep", JSON.toJSONString(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".createMemberResponse.e", e);
			return resultMaInformation("error", "请求或者解析失败");
		}
		// Success needs code equal to TongShangYunConfig.resultOK and subCode equal to
		// TongShangYunConfig.OK. Both are read with equals on the reply's own values, so those
		// values must be present.
		if (null != response && response.getCode().equals(TongShangYunConfig.resultOK) && response.getSubCode().equals(TongShangYunConfig.OK)) {
			String data = response.getData();
			if (StringUtils.isEmpty(response.getData())) {
				logger.error(SYS_CODE + ".createMemberResponse.rep.data", "data is null");
				updateUserInfoStatus(umUser, umUserinfo, 8, null);
				return resultMaInformation("error", "创建通商云会员失败");
			}
			// The reply data is a JSON object, and its values are read as strings keyed by the
			// gateway field names.
			Map<String, String> dataMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, String.class);
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
			try {
				// Userinfo is copied first and user second, so any property present on both ends
				// up with the user's value. A failing copy is only printed, and the method
				// continues with a partly filled bean.
				BeanUtils.copyAllPropertys(umUserDomainBean, umUserinfo);
				BeanUtils.copyAllPropertys(umUserDomainBean, umUser);
			} catch (Exception e) {
				e.printStackTrace();
			}
			umUserDomainBean.setTenantCode(umUser.getTenantCode());
			umUserDomainBean.setUserCode(umUser.getUserCode());
			// A reply without bizUserId is treated as a failed creation and marked with status 8,
			// even though the gateway itself answered OK.
			if (null == dataMap.get(TongShangYunConfig.bizUserId)) {
				logger.error(SYS_CODE + ".createMemberResponse.bizUserId", "会员code为空");
				updateUserInfoStatus(umUser, umUserinfo, 8, null);
				return resultMaInformation("error", "会员code为空");
			}
			// Setting the Ocode on the caller's umUserinfo matters later: updateUserInfoStatus
			// copies this object, so the status-7 write at the end also carries the new Ocode.
			umUserinfo.setUserinfoOcode(dataMap.get(TongShangYunConfig.bizUserId));
			umUserDomainBean.setUserOcode(dataMap.get(TongShangYunConfig.bizUserId));
			// 更新用户信息
			Map<String, Object> updateMap = new HashMap<>();
			updateMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
			// Saves the user record first. The userinfo update and the status write follow as
			// separate router calls, so a failure part way can leave the user updated and the
			// userinfo not.
			getInternalRouter().inInvoke("um.userbase.updateUserByCode", updateMap);
			UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
			try {
				BeanUtils.copyAllPropertys(umUserinfoDomainBean, umUserinfo);
				BeanUtils.copyAllPropertys(umUserinfoDomainBean, umUser);
			} catch (Exception e) {
				e.printStackTrace();
			}
			umUserinfoDomainBean.setUserinfoOcode(dataMap.get(TongShangYunConfig.bizUserId));
			// The userinfo bean is built the same way as the user bean, and then its Ocode is
			// forced to the gateway id.
			getInternalRouter().inInvoke("um.userbase.updateUserinfoByUserinfoCode",
					getQueryParamMap("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)));
			// Status 7 is written last, only after both record updates have been sent.
			updateUserInfoStatus(umUser, umUserinfo, 7, null);
		} else {
			return resultMaInformation("false", null);
		}
		logger.error(SYS_CODE + ".createMemberResponse.end", JsonUtil.buildNormalBinder().toJson(response));
		return "success";
	}

	/**
	 * Asks the gateway to send an SMS code to a phone for the member. The result is the reply data
	 * on success. It is the literal text "null" for an empty map, a missing userInfoCode or
	 * tenantCode, or a gateway exception. It is a real null for a missing Ocode, a null reply or a
	 * non-success code.
	 */
	@Override
	public String sendVerificationCode(Map<String, Object> map) {
		logger.info(SYS_CODE + ".sendVerificationCode.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendVerificationCodeCollectionFlow.map", "null");
			return "null";
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".sendVerificationCode.userInfoCode", "userInfoCode or tenantCode is null");
			return "null";
		}
		// getUserinfoOcode resolves the platform userinfo code to the gateway member id. Without
		// that id the gateway cannot address the member, so the method stops.
		String userinfoOcode = getUserinfoOcode(map.get("userInfoCode").toString(), map.get("tenantCode").toString());
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".sendVerificationCodeCollectionFlow.getUserinfoOcode null", map.get("userInfoCode").toString() + " ==:== " + map.get("tenantCode").toString());
			return null;
		}
		String method = "allinpay.yunst.memberService.sendVerificationCode";
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		// Phone and code type are read from the map under the gateway's own key names, so callers
		// must use TongShangYunConfig's constants as map keys.
		param.put(TongShangYunConfig.phone, map.get(TongShangYunConfig.phone));
		param.put(TongShangYunConfig.verificationCodeType, map.get(TongShangYunConfig.verificationCodeType));
		logger.error(SYS_CODE + ".sendVerificationCode.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response = null;
		try {
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".sendVerificationCode response:" + JSON.toJSONString(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendVerificationCode.e", e);
			return "null";
		}
		if (response == null) {
			logger.error(SYS_CODE + ".sendVerificationCode.response", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		// Success is code "10000" with subCode "OK", the same test used by most methods here.
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".sendVerificationCode.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".sendVerificationCode.end", JsonUtil.buildNormalBinder().toJson(response));
		return response.getData();
	}

	/**
	 * Confirms a phone binding with the SMS code received after sendVerificationCode. A
	 * non-success reply or empty data writes status 11, and success writes status 10. Every
	 * failure returns null.
	 */
	@Override
	public String bindPhone(Map<String, Object> map) {
		logger.error(SYS_CODE + ".bindPhone.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".bindPhone.map", "map is null");
			return null;
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".bindPhone.userInfoCode", "userInfoCode or tenantCode is null");
			return null;
		}
		// getUmUserinfo loads the whole userinfo by code through the um.user.getUserinfoByCode
		// route. Both the record and its Ocode must be present.
		UmUserinfo umUserinfo = getUmUserinfo(map);
		if (null == umUserinfo || StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".bindPhone.getUmUserinfo", "umUserinfo is null ==:== " + JsonUtil.buildNormalBinder().toJson(map));
			return null;
		}
		String method = "allinpay.yunst.memberService.bindPhone";
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		param.put(TongShangYunConfig.phone, map.get(TongShangYunConfig.phone));
		param.put(TongShangYunConfig.verificationCode, map.get(TongShangYunConfig.verificationCode));
		logger.error(SYS_CODE + ".bindPhone.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response;
		try {
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".bindPhone.rep", JSON.toJSONString(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".bindPhoneCollectionFlow", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".unbindPhone.response", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		// Status 11 is written only for gateway rejections and empty data. A thrown exception or a
		// null reply returns without touching the status.
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".unbindPhone.response.code", JsonUtil.buildNormalBinder().toJson(response));
			updateUserInfoStatus(null, umUserinfo, 11, null);
			return null;
		}
		if (StringUtils.isEmpty(response.getData())) {
			logger.error(SYS_CODE + ".bindPhone.data", "data is null");
			updateUserInfoStatus(null, umUserinfo, 11, null);
			return null;
		}
		//修改用户绑定手机号
		Map<String, Object> updateMap = new HashMap<>();
		updateMap.put("bingPhone", param.get(TongShangYunConfig.phone));
		// Only the status is stored here. The phone number itself is not written to the userinfo
		// by this method.
		updateUserInfoStatus(null, umUserinfo, 10, null);
		logger.error(SYS_CODE + ".bindPhone.end", JsonUtil.buildNormalBinder().toJson(response));
		return response.getData();
	}

	/**
	 * Sends a partial userinfo update: code, tenant, the comma-separated conQq flags and the
	 * contact phone. The phone becomes "" when map is null or has no "phone" entry, so a null map
	 * clears it.
	 */
	public void updateUmUserInfo(String userInfoCode, String conQq, String tenantCode, Map<String, Object> map) {
		UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
		umUserinfoDomainBean.setUserinfoConPhone(null == map ? "" : (null == map.get("phone") ? "" : map.get("phone").toString()));
		umUserinfoDomainBean.setUserinfoCode(userInfoCode);
		umUserinfoDomainBean.setTenantCode(tenantCode);
		umUserinfoDomainBean.setUserinfoConQq(conQq);
		updateUserInfo(umUserinfoDomainBean);
	}

	/**
	 * Unbinds a phone with an SMS code. Missing codes return the text "null", and every other
	 * failure returns a real null. Only success changes local data, by resetting the conQq flags
	 * to "1,4,0,0" and blanking the contact phone.
	 */
	@Override
	public String unbindPhone(Map<String, Object> map) {
		logger.error(SYS_CODE + ".unbindPhone.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".unbindPhone.map", "map is null");
			return null;
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".unbindPhone.userInfoOcode", "userInfoOcode or tenantCode is null");
			return "null";
		}
		UmUserinfo umUserinfo = getUmUserinfo(map);
		if (null == umUserinfo || StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".unbindPhone.getUmUserinfo", "umUserinfo is null ==:== " + JsonUtil.buildNormalBinder().toJson(map));
			return null;
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		param.put(TongShangYunConfig.phone, map.get(TongShangYunConfig.phone));
		param.put(TongShangYunConfig.verificationCode, map.get(TongShangYunConfig.verificationCode));
		logger.error(SYS_CODE + ".unbindPhone.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response;
		try {
			String method = "allinpay.yunst.memberService.unbindPhone";
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".unbindPhone.rep", JSON.toJSONString(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".unbindPhone.e", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".unbindPhone.response", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".unbindPhone.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		// When data is present, updateUmUserInfo is then called with a null map, which writes an
		// empty contact phone along with the new flag string.
		if (StringUtils.isEmpty(response.getData())) {
			logger.error(SYS_CODE + ".unbindPhone.data", "data is null");
			return null;
		}
		//修改 开户流程控制
		updateUmUserInfo(umUserinfo.getUserinfoCode(), "1,4,0,0", umUserinfo.getTenantCode(), null);
		logger.error(SYS_CODE + ".unbindPhone.end", JsonUtil.buildNormalBinder().toJson(response));
		return response.getData();
	}

	/**
	 * Looks up card-bin details for a card number and returns the raw reply data. tenantCode is
	 * read from the map without a check, and a missing one makes getOpenConfig throw, which is
	 * caught here and returns the text "null".
	 */
	@Override
	public String getBankCardBin(Map<String, Object> map) {
		logger.error(SYS_CODE + ".getBankCardBin.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".getBankCardBin.map", " map is null");
			return null;
		}
		BizParameter param = new BizParameter();
		OpenResponse response;
		try {
			// The card number is encrypted with one client and the request is sent through a
			// second, newly built client. Both read the same tenant config.
			param.put("cardNo", getClient((String) map.get("tenantCode")).encrypt((String) map.get("cardNo")));
			logger.error(SYS_CODE + ".getBankCardBin.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			String method = "allinpay.yunst.memberService.getBankCardBin";
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".getBankCardBin.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getBankCardBin.e", e);
			return "null";
		}
		if (response == null) {
			logger.error(SYS_CODE + ".getBankCardBin.response", "response is null");
			return null;
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".getBankCardBin.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		if (StringUtils.isEmpty(response.getData())) {
			logger.error(SYS_CODE + ".getBankCardBin.data", "data is null");
			return null;
		}
		logger.error(SYS_CODE + ".getBankCardBin.end", JsonUtil.buildNormalBinder().toJson(response));
		return response.getData();
	}

	/**
	 * Submits enterprise details for verification. The userinfo fax must be "19" or "20", and
	 * every failure after the gateway call writes 20, so a rejected submission can be sent again.
	 * Only success writes 21 and returns "success".
	 */
	@Override
	public String setCompanyInfo(UmUser umUser, UmUserinfo umUserinfo) {
		if (null == umUser || null == umUserinfo) {
			logger.error(SYS_CODE + ".setCompanyInfo.param", "umUser or umUserinfo is null");
			return resultMaInformation("error", "入参数为空！！！");
		}
		// Allowed start states: fax "19", or "20" left by an earlier failed attempt of this same
		// method. Any other value, or an empty one, is refused before any remote call.
		if (StringUtils.isEmpty(umUserinfo.getFax()) || (!"19".equals(umUserinfo.getFax()) && !"20".equals(umUserinfo.getFax()))) {
			logger.error(SYS_CODE + ".setCompanyInfo.param", umUserinfo.getFax());
			return resultMaInformation("error", "当前状态不是 7（未创建会员，或者是其他状态） fax:" + umUserinfo.getFax());
		}

		logger.error(SYS_CODE + ".setCompanyInfo.into", umUserinfo.getUserinfoCode());
		if (StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".setCompanyInfo.userinfoOcode", "userinfoOcode is null");
			return resultMaInformation("error", "userinfoOcode is null");
		}
		List<UmUserinfoQua> umUserinfoQuaList = getUmUserinfoQuaList(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
		if (ListUtil.isEmpty(umUserinfoQuaList)) {
			logger.error(SYS_CODE + ".setCompanyInfo.queryUserinfo", umUserinfo.getUserinfoCode() + " =:= " + umUserinfo.getTenantCode());
			return resultMaInformation("error", "企业信息认证失败 为空！！！");
		}
		// The qualification rows become a key-to-value map, and makeCompanyReqParam reads its
		// required fields from that map.
		Map<String, String> userinfoQuaMap = covetListToMap(umUserinfoQuaList);
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		// The verification callback URL comes from the tenant's TSY/COMPANY_BACKURL flag, which
		// getDdFlag reads from the shared settings cache.
		param.put(TongShangYunConfig.backUrl, getDdFlag("TSY", "COMPANY_BACKURL", umUserinfo.getTenantCode()));
		param.put("isAuth", true);
		Map<String, Object> companyBasicInfo = makeCompanyReqParam(userinfoQuaMap, umUserinfo);
		if (MapUtil.isEmpty(companyBasicInfo)) {
			logger.error(SYS_CODE + ".setCompanyInfo.makeCompanyReqParam.null", umUserinfo.getUserinfoCode() + "  缺少认证信息");
			return resultMaInformation("error", "缺少认证信息");
		}
		OpenResponse response;
		try {
			// makeCompanyReqParam adds neither legalIds nor accountNo. Both are added here in
			// encrypted form, and an encryption failure falls into the status-20 path below.
			if (!StringUtils.isEmpty(umUserinfo.getUserinfoCertNo())) {
				companyBasicInfo.put("legalIds", getClient(umUserinfo.getTenantCode()).encrypt(umUserinfo.getUserinfoCertNo()));
			}
			if (null != userinfoQuaMap.get("accountNo")) {
				companyBasicInfo.put("accountNo", getClient(umUserinfo.getTenantCode()).encrypt(userinfoQuaMap.get("accountNo")));
			}
			param.put("companyBasicInfo", companyBasicInfo);
			logger.error(SYS_CODE + ".setCompanyInfo.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			String method = "allinpay.yunst.memberService.setCompanyInfo";
			response = getClient(umUserinfo.getTenantCode()).execute(method, param);
			logger.error(SYS_CODE + ".setCompanyInfo.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			// An exception, a null reply, a non-success code and empty data all write status 20
			// with no reason. Only a result of "3" below stores a failReason.
			updateUserInfoStatus(umUser, umUserinfo, 20, null);
			logger.error(SYS_CODE + ".setCompanyInfo.e", e);
			return null;
		}
		if (response == null) {
			updateUserInfoStatus(umUser, umUserinfo, 20, null);
			logger.error(SYS_CODE + ".setCompanyInfo.response", "response is null");
			return null;
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			updateUserInfoStatus(umUser, umUserinfo, 20, null);
			logger.error(SYS_CODE + ".setCompanyInfo.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		if (StringUtils.isEmpty(response.getData())) {
			updateUserInfoStatus(umUser, umUserinfo, 20, null);
			logger.error(SYS_CODE + ".setCompanyInfo.data", "data is null");
			return null;
		}
		String data = response.getData();
		logger.error(SYS_CODE + ".setCompanyInfo.data", data);
		Map<String, String> dataMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, String.class);
		// In the data, result "3" means rejected and failReason is stored as the memo. Any other
		// result value, including none, is treated as accepted and gets status 21.
		if ("3".equals(dataMap.get("result"))) {
			logger.error(SYS_CODE + ".setCompanyInfo.data.result", dataMap.get("failReason"));
			updateUserInfoStatus(umUser, umUserinfo, 20, dataMap.get("failReason"));
			return resultMaInformation("error", "审核失败 " + dataMap.get("failReason"));
		}
		logger.error(SYS_CODE + ".setCompanyInfo.end", JsonUtil.buildNormalBinder().toJson(response));
		updateUserInfoStatus(umUser, umUserinfo, 21, null);
		return "success";
	}

	/**
	 * Handles the gateway's asynchronous result for enterprise verification. Result "2" writes
	 * status 21, and any other value writes 20 with failReason as the memo. Both outcomes return
	 * state "success". Only missing input, an unknown bizUserId or a missing result return
	 * "error".
	 */
	@Override
	public String callCompanyNotice(String bizContent, String tenantCode) {
		logger.error(SYS_CODE + ".callCompanyNotice.into.param", bizContent + " =:= " + tenantCode);
		if (StringUtils.isEmpty(bizContent) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".callCompanyNotice.null", bizContent + " =:= " + tenantCode);
			return resultMaInformation("error", "参数有缺失");
		}
		Map<String, Object> repMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(bizContent, String.class, Object.class);
		if (null == repMap.get("bizUserId")) {
			logger.error(SYS_CODE + ".callCompanyNotice.repMap.null", "bizUserId为空");
			return resultMaInformation("error", "bizUserId为空");
		}
		String bizUserId = repMap.get("bizUserId").toString();
		UmUserinfo userinfo = getUmUserInfoByOcode(bizUserId, tenantCode);
		if (null == userinfo) {
			logger.error(SYS_CODE + ".callCompanyNotice.getUmUserInfoByOcode.null", bizUserId + " =:= " + tenantCode);
			return resultMaInformation("error", "查无此用户");
		}
		if (null == repMap.get("result")) {
			logger.error(SYS_CODE + ".callCompanyNotice.repMap.null", "result is null");
			return resultMaInformation("error", "result is null");
		}
		// Compares with the string "2", so the result must arrive as a JSON string for the success
		// branch to be taken.
		if (!"2".equals(repMap.get("result"))) {
			logger.error(SYS_CODE + ".callCompanyNotice.result", repMap.get("result"));
			updateUserInfoStatus(null, userinfo, 20, (null == repMap.get("failReason") ? "" : repMap.get("failReason").toString()));
			return resultMaInformation("success", "审核失败！！！");
		}
		logger.error(SYS_CODE + ".callCompanyNotice.success.end", userinfo.getUserCode());
		updateUserInfoStatus(null, userinfo, 21, null);
		return resultMaInformation("success", null);
	}

	/**
	 * Builds the companyBasicInfo block for setCompanyInfo. It returns null as soon as one of nine
	 * required fields is empty: company name, legal person name and certificate number from the
	 * userinfo, and userinfoPhone, identityType, parentBankName, bankName, unionBank and accountNo
	 * from the qualification map.
	 */
	private Map<String, Object> makeCompanyReqParam(Map<String, String> map, UmUserinfo umUserinfo) {
		Map<String, Object> companyBasicInfo = new LinkedHashMap<>();
		if (StringUtils.isEmpty(umUserinfo.getUserinfoCompname())) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.companyName", "companyName is null");
			return null;
		}
		if (StringUtils.isEmpty(umUserinfo.getUserinfoCorp())) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.legalName", "legalName is null");
			return null;
		}
		if (StringUtils.isEmpty(umUserinfo.getUserinfoCertNo())) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.legalIds", "legalIds is null");
			return null;
		}
		if (StringUtils.isEmpty(map.get("userinfoPhone"))) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.legalPhone", "legalPhone is null");
			return null;
		}
		if (StringUtils.isEmpty(map.get("identityType"))) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.identityType", "identityType is null");
			return null;
		}
		if (StringUtils.isEmpty(map.get("parentBankName"))) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.parentBankName", "parentBankName is null");
			return null;
		}
		if (StringUtils.isEmpty(map.get("bankName"))) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.bankName", "bankName is null");
			return null;
		}
		if (StringUtils.isEmpty(map.get("unionBank"))) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.unionBank", "unionBank is null");
			return null;
		}
		if (StringUtils.isEmpty(map.get("accountNo"))) {
			logger.error(SYS_CODE + ".makeCompanyReqParam.accountNo", "accountNo is null");
			return null;
		}
		// companyBasicInfo is a LinkedHashMap, so the JSON keeps insertion order. A key put a
		// second time keeps its first position but takes the later value.
		companyBasicInfo.put("companyName", umUserinfo.getUserinfoCompname());
		if (null != map.get("companyAddress")) {
			companyBasicInfo.put("companyAddress", map.get("companyAddress"));
		}
		if (null != map.get("authType")) {
			companyBasicInfo.put("authType", map.get("authType"));
		}
		// This first put stores a placeholder text. When uniCredit is present the final put below
		// replaces it with the real value, so the text never reaches the request.
		if (null != map.get("uniCredit")) {
			companyBasicInfo.put("uniCredit", "uniCredit");
		}
		if (null != map.get("businessLicense")) {
			companyBasicInfo.put("businessLicense", map.get("businessLicense"));
		}
		if (null != map.get("organizationCode")) {
			companyBasicInfo.put("organizationCode", map.get("organizationCode"));
		}
		if (null != map.get("taxRegister")) {
			companyBasicInfo.put("taxRegister", map.get("taxRegister"));
		}
		if (null != map.get("expLicense")) {
			companyBasicInfo.put("expLicense", map.get("expLicense"));
		}
		if (null != map.get("telephone")) {
			companyBasicInfo.put("telephone", map.get("telephone"));
		}
		if (null != umUserinfo.getUserinfoCorp()) {
			companyBasicInfo.put("legalName", umUserinfo.getUserinfoCorp());
		}
		// identityType is always sent as 1. The map's identityType is only required to be
		// non-empty and is never copied.
		companyBasicInfo.put("identityType", 1);
		if (null != map.get("legalPhone")) {
			companyBasicInfo.put("legalPhone", map.get("legalPhone"));
		}
		if (null != map.get("parentBankName")) {
			companyBasicInfo.put("parentBankName", map.get("parentBankName"));
		}
		if (null != map.get("bankCityNo")) {
			companyBasicInfo.put("bankCityNo", map.get("bankCityNo"));
		}
		if (null != map.get("bankName")) {
			companyBasicInfo.put("bankName", map.get("bankName"));
		}
		if (null != map.get("unionBank")) {
			companyBasicInfo.put("unionBank", map.get("unionBank"));
		}
		if (null != map.get("province")) {
			companyBasicInfo.put("province", map.get("province"));
		}
		if (null != map.get("city")) {
			companyBasicInfo.put("city", map.get("city"));
		}
		// authType is forced to 2 after any value copied from the map, so the map's authType never
		// reaches the request.
		companyBasicInfo.put("authType", 2);
		if (null != map.get("uniCredit")) {
			companyBasicInfo.put("uniCredit", map.get("uniCredit"));
		}
		return companyBasicInfo;
	}

	/**
	 * Starts ID-card image collection with OCR comparison. Status 25 marks an accepted upload,
	 * including gateway subCode 30077. Status 26 marks a failure, with the gateway subMsg or a
	 * short note as the memo. Early input checks return an error message without writing any
	 * status.
	 */
	@Override
	public String idcardCollect(UmUser umUser, UmUserinfo umUserinfo) {
		if (null == umUser || null == umUserinfo) {
			return resultMaInformation("error", "入参为空");
		}
		logger.error(SYS_CODE + ".idcardCollect.into", umUserinfo.getUserinfoCode());
		List<UmUserinfoQua> umUserinfoQuaList = getUmUserinfoQuaList(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
		if (ListUtil.isEmpty(umUserinfoQuaList)) {
			logger.error(SYS_CODE + ".idcardCollect.queryUserinfo", umUserinfo.getUserinfoCode());
			return resultMaInformation("error", "实名认证信息 为空！！！");
		}
		Map<String, String> userinfoQuaMap = covetListToMap(umUserinfoQuaList);
		String method = "allinpay.yunst.memberService.idcardCollect";
		// The picType qualification value holds a JSON object of picture URLs keyed by picture
		// type.
		String picture = userinfoQuaMap.get("picType");
		if (StringUtils.isEmpty(picture)) {
			logger.error(SYS_CODE + ".idcardCollect.picture", "picture is null");
			return resultMaInformation("error", "picture 为空！！！");
		}
		Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(picture, String.class, String.class);
		// Only the picture under key "1" is uploaded, matching the picType "1" sent below.
		if (StringUtils.isEmpty(map.get("1"))) {
			logger.error(SYS_CODE + ".idcardCollect.picture", "picture 缺失不允许影印");
			return resultMaInformation("error", "picture 缺失不允许影印！！！");
		}
		// The OCR comparison result is sent later to the URL configured as TSY/OCR_BACKURL, and
		// idcardCollectNotice handles that callback.
		String ocrComparisonResultBackUrl = getDdFlag("TSY", "OCR_BACKURL",umUserinfo.getTenantCode());
		BizParameter param = new BizParameter();
		if (StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".idcardCollect.userinfoOcode", "userinfoOcode is null");
			return resultMaInformation("error", "userinfoOcode 为空！！！");
		}
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		param.put(TongShangYunConfig.ocrComparisonResultBackUrl, ocrComparisonResultBackUrl);
		param.put(TongShangYunConfig.picType, "1");
		logger.error(SYS_CODE + ".idcardCollect.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		String dealUrl = map.get("1").replaceAll("https", "http");

		// The reachability check only feeds the log. Its result does not stop the upload.
		logger.error(SYS_CODE + ".idcardCollect.isImagesTrue", isImagesTrue(dealUrl) + " =:= " + dealUrl);
		// The image is downloaded from the URL and sent inline as Base64 text under the picture
		// key.
		param.put(TongShangYunConfig.picture, ImageUtil.imageUrlToBase64(dealUrl));
		OpenResponse response = null;
		try {
			response = getClient(umUserinfo.getTenantCode()).execute(method, param);
			logger.error(SYS_CODE + ".idcardCollect.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".idcardCollect.e", e);
			updateUserInfoStatus(null, umUserinfo, 26, "response e");
			return "error";
		}
		if (null == response) {
			logger.error(SYS_CODE + ".idcardCollect.response", "response is null");
			updateUserInfoStatus(null, umUserinfo, 26, "response is null");
			return "error";
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".idcardCollect.response.code", JsonUtil.buildNormalBinder().toJson(response));
			// SubCode 30077 counts as an accepted upload, writing status 25 and returning
			// "success" even though the code test failed.
			if ("30077".equals(response.getSubCode())) {
				updateUserInfoStatus(null, umUserinfo, 25, null);
				return "success";
			}
			updateUserInfoStatus(null, umUserinfo, 26, response.getSubMsg());
			return "error";
		}
		if (StringUtils.isEmpty(response.getData())) {
			logger.error(SYS_CODE + ".idcardCollect.data", "data is null");
			updateUserInfoStatus(null, umUserinfo, 26, response.getSubMsg());
			return "error";
		}
		updateUserInfoStatus(null, umUserinfo, 25, null);
		logger.error(SYS_CODE + ".idcardCollect.end");
		return "success";
	}

	/**
	 * Returns true only when a GET to the URL answers HTTP 200. Other 2xx codes, redirects and any
	 * IOException, including a malformed URL, return false.
	 */
	public boolean isImagesTrue(String posturl) {
		URL url = null;
		HttpURLConnection urlcon = null;
		int imgcode;
		try {
			url = new URL(posturl);
			urlcon = (HttpURLConnection) url.openConnection();
			urlcon.setRequestMethod("GET");
			imgcode = urlcon.getResponseCode();
			if (imgcode != 200) {
				return false;
			} else {
				return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(SYS_CODE + ".isImagesTrue.check.e", posturl, e);
			return false;
		} finally {
			if (null != urlcon) {
				urlcon.disconnect();
			}
		}
	}

	/**
	 * Handles the OCR comparison callback. If either comparison result is "0", status 18 is
	 * written, otherwise 17. resultInfo is stored as the memo in both cases and the method returns
	 * state "success".
	 */
	@Override
	public String idcardCollectNotice(String bizContent, String tenantCode) {
		logger.error(SYS_CODE + ".idcardCollectNotice.intoParam", bizContent + " =:= " + tenantCode);
		if (StringUtils.isEmpty(bizContent) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".idcardCollectNotice.null", bizContent + " =:= " + tenantCode);
			return resultMaInformation("error", "参数有缺失");
		}
		Map<String, Object> repMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(bizContent, String.class, Object.class);
		if (null == repMap.get("bizUserId")) {
			logger.error(SYS_CODE + ".idcardCollectNotice.repMap.null", "bizUserId为空");
			return resultMaInformation("error", "bizUserId为空");
		}
		String bizUserId = repMap.get("bizUserId").toString();
		UmUserinfo userinfo = getUmUserInfoByOcode(bizUserId, tenantCode);
		if (null == userinfo) {
			logger.error(SYS_CODE + ".idcardCollectNotice.getUmUserInfoByOcode.null", bizUserId + " =:= " + tenantCode);
			return resultMaInformation("error", "查无此用户");
		}
		if (null == repMap.get("ocrRegnumComparisonResult") || null == repMap.get("ocrIdcardComparisonResult")) {
			logger.error(SYS_CODE + ".idcardCollectNotice.repMap.null", "ocrRegnumComparisonResult or ocrIdcardComparisonResult为空");
			return resultMaInformation("error", "ocrRegnumComparisonResult or ocrIdcardComparisonResult为空");
		}
		// Missing results are refused above, so here both are present. Matching is on the string
		// "0", and any other value, including numeric JSON, counts as a pass.
		if ("0".equals(repMap.get("ocrRegnumComparisonResult")) || "0".equals(repMap.get("ocrIdcardComparisonResult"))) {
			logger.error(SYS_CODE + ".idcardCollectNotice.error.end", userinfo.getUserCode());
			updateUserInfoStatus(null, userinfo, 18, (null == repMap.get("resultInfo") ? "" : repMap.get("resultInfo").toString()));
			return resultMaInformation("success", null);
		}
		logger.error(SYS_CODE + ".idcardCollectNotice.success.end", userinfo.getUserCode());
		updateUserInfoStatus(null, userinfo, 17, (null == repMap.get("resultInfo") ? "" : repMap.get("resultInfo").toString()));
		return resultMaInformation("success", null);
	}

	/**
	 * Looks up a userinfo from a gateway bizUserId. The id is sent under the userinfoCode key of
	 * the same um.user.getUserinfoByUserCode route that getUserinfoOcode uses with a platform
	 * code.
	 */
	public UmUserinfo getUmUserInfoByOcode(String userInfoOcode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode", userInfoOcode);
		map.put("tenantCode", tenantCode);
		String userInfoJson = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map);
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userInfoJson, UmUserinfo.class);
		return umUserinfo;
	}

	/**
	 * Asks the gateway to start binding a bank card, which normally triggers an SMS that
	 * bindBankCard then confirms. The whole reply is returned as JSON without checking its code,
	 * so callers must read code and subCode themselves.
	 */
	@Override
	public String applyBindBankCard(Map<String, Object> map) {
		logger.error(SYS_CODE + ".applyBindBankCard.into", JsonUtil.buildNormalBinder().toJson(removeCardSecrets(map)));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".applyBindBankCard.map", "map is null");
			return null;
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".applyBindBankCard.userInfoCode", "userInfoCode or tenantCode is null");
			return "null";
		}
		String userinfoOcode = getUserinfoOcode(map.get("userInfoCode").toString(), map.get("tenantCode").toString());
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".applyBindBankCard.getUserinfoOcode null", map.get("userInfoCode").toString() + " ==:== " + map.get("tenantCode").toString());
			return null;
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		param.put(TongShangYunConfig.phone, map.get(TongShangYunConfig.phone));
		// Optional fields default to an empty string when absent, and isSafeCard is always false.
		param.put("cardCheck", null == map.get("cardCheck") ? "" : map.get("cardCheck"));//账户或卡是否校验
		param.put(TongShangYunConfig.name, map.get(TongShangYunConfig.name));//账户姓名
		param.put(TongShangYunConfig.identityType, map.get("identityType"));//证件类型
		param.put("isSafeCard", Boolean.valueOf(false));//是否是安全卡
		param.put("unionBank", null == map.get("unionBank") ? "" : map.get("unionBank"));//支付行号
		OpenResponse response;
		// cvv2 and validate are encrypted and sent only when present and non-empty. identityNo and
		// cardNo are always encrypted, and each encrypt call builds its own client from the tenant
		// config.
		try {
			//信用卡才需要
			if (null != map.get("cvv2") && !"".equals(map.get("cvv2"))) {
				//cvv2
				param.put("cvv2", getClient((String) map.get("tenantCode")).encrypt((String) map.get("cvv2")));
			}
			if (null != map.get("validate") && !"".equals(map.get("validate"))) {
				param.put("validate", getClient((String) map.get("tenantCode")).encrypt((String) map.get("validate")));
			}

			param.put("identityNo", getClient((String) map.get("tenantCode")).encrypt((String) map.get("identityNo")));
			param.put("cardNo", getClient((String) map.get("tenantCode")).encrypt((String) map.get("cardNo")));
			logger.error(SYS_CODE + ".applyBindBankCard.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			String method = "allinpay.yunst.memberService.applyBindBankCard";
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".applyBindBankCard.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".applyBindBankCard.e", e);
			return "null";
		}
		// A present reply is returned in full whatever its code, while a null reply returns null.
		if (response == null) {
			logger.error(SYS_CODE + ".applyBindBankCard.response", "response is null");
			return null;
		}
		logger.error(SYS_CODE + ".applyBindBankCard.end", JsonUtil.buildNormalBinder().toJson(response));
		return JsonUtil.buildNormalBinder().toJson(response);
	}

	/**
	 * Confirms a card binding with the SMS code. The tranceNum and transDate values are passed
	 * through from the map, or sent empty, and the raw reply JSON is returned without checking its
	 * code.
	 */
	@Override
	public String bindBankCard(Map<String, Object> map) {
		logger.error(SYS_CODE + ".bindBankCard.into", JsonUtil.buildNormalBinder().toJson(removeCardSecrets(map)));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".bindBankCard.map", "map is null");
			return null;
		}
		UmUserinfo umUserinfo = getUmUserinfo(map);
		if (null == umUserinfo || StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".bindBankCard.getUmUserinfo", "umUserinfo is null");
			return null;
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		param.put("tranceNum", null == map.get("tranceNum") ? "" : map.get("tranceNum"));
		param.put("transDate", null == map.get("transDate") ? "" : map.get("transDate"));
		param.put(TongShangYunConfig.phone, map.get(TongShangYunConfig.phone));
		param.put("verificationCode", map.get(TongShangYunConfig.verificationCode));
		OpenResponse response;
		try {
			if (null != map.get("cvv2") && !"".equals(map.get("cvv2"))) {
				//cvv2
				param.put("cvv2", getClient((String) map.get("tenantCode")).encrypt((String) map.get("cvv2")));
			}
			if (null != map.get("validate") && !"".equals(map.get("validate"))) {
				param.put("validate", getClient((String) map.get("tenantCode")).encrypt((String) map.get("validate")));
			}
			String method = "allinpay.yunst.memberService.bindBankCard";
			logger.error(SYS_CODE + ".bindBankCard.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".bindBankCard.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".bindBankCard.e", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".bindBankCard.response", "response is null");
			return null;
		}
		logger.error(SYS_CODE + ".bindBankCard.end", JsonUtil.buildNormalBinder().toJson(response));
		return JsonUtil.buildNormalBinder().toJson(response);
	}

	/**
	 * 日志用：去掉卡安全码与有效期
	 */
	private Map<String, Object> removeCardSecrets(Map<String, Object> map) {
		if (null == map) {
			return null;
		}
		// Removes the keys from a shallow copy, so the caller's map still holds cvv2 and validate
		// for building the request afterwards.
		Map<String, Object> logMap = new HashMap<>(map);
		logMap.remove("cvv2");
		logMap.remove("validate");
		return logMap;
	}

	/**
	 * Queries bound card details for one encrypted card number and returns the whole reply as JSON
	 * without checking its code. A missing userInfoCode or tenantCode returns the text "null".
	 */
	@Override
	public Object queryBankCard(Map<String, Object> map) {
		logger.error(SYS_CODE + ".queryBankCard.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".queryBankCard.map", "map is null");
			return null;
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".queryBankCard.userInfoCode", "userInfoCode or tenantCode is null");
			return "null";
		}
		String userinfoOcode = getUserinfoOcode(map.get("userInfoCode").toString(), map.get("tenantCode").toString());
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".queryBankCard.getUserinfoOcode null", map.get("userInfoCode").toString() + " ==:== " + map.get("tenantCode").toString());
			return null;
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		OpenResponse response;
		try {
			param.put("cardNo", getClient((String) map.get("tenantCode")).encrypt((String) map.get("cardNo")));
			logger.error(SYS_CODE + ".queryBankCard.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			String method = "allinpay.yunst.memberService.queryBankCard";
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".queryBankCard.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryBankCard.e", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".queryBankCard.response", "response is null");
			return null;
		}
		logger.error(SYS_CODE + ".queryBankCard.end", JsonUtil.buildNormalBinder().toJson(response));
		return JsonUtil.buildNormalBinder().toJson(response);
	}

	/**
	 * Unbinds one card. The map's tenantCode is used for the Ocode lookup, while the tenantCode
	 * argument selects the gateway config, so the two are expected to match.
	 */
	@Override
	public Object sendUnBindBankCard(Map<String, Object> map, String tenantCode) throws ApiException {
		logger.error(SYS_CODE + ".sendUnBindBankCard.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendUnBindBankCard.map", "map is null");
			return null;
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".sendUnBindBankCard.userInfoCode", "userInfoCode or tenantCode is null");
			return "null";
		}
		String userinfoOcode = getUserinfoOcode(map.get("userInfoCode").toString(), map.get("tenantCode").toString());
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".sendUnBindBankCard.getUserinfoOcode null", map.get("userInfoCode").toString() + " ==:== " + map.get("tenantCode").toString());
			return null;
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		String method = "allinpay.yunst.memberService.unbindBankCard";
		// One client is built and reused for both the encryption and the call. A config failure
		// throws ApiException out of the method rather than returning null.
		OpenClient client = getClient(tenantCode);
		OpenResponse response;
		try {
			param.put("cardNo", client.encrypt((String) map.get("cardNo")));
			logger.error(SYS_CODE + ".sendUnBindBankCard.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute(method, param);
			logger.error(SYS_CODE + ".sendUnBindBankCard.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendUnBindBankCard.e", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".sendUnBindBankCard.response", "response is null");
			return null;
		}
		logger.error(SYS_CODE + ".sendUnBindBankCard.end", JsonUtil.buildNormalBinder().toJson(response));
		return JsonUtil.buildNormalBinder().toJson(response);
	}

	/**
	 * Verifies a signed gateway notification and branches on its type. Each branch only logs or
	 * reads fields, so no local record is changed here.
	 */
	@Override
	public void notification(Map<String, Object> map) throws ApiException {
		logger.error(SYS_CODE + ".notification.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".notification.map", "map is null");
			return;
		}
		String body = (String) map.get("body");
		// The verification key comes from the settings entry of one fixed tenant code rather than
		// from a tenant given by the caller.
		String configJsonStr = SupDisUtil.getMap("DdFalgSetting-key", "2020122400000001" + "-allinPay_config-allinPay_config");
		if (StringUtils.isEmpty(configJsonStr)) {
			logger.error(SYS_CODE + ".tongshangyunConfig is null");
		}
		Map<String, String> config = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(configJsonStr, String.class, String.class);
		Map<String, String> data = null;
		try {
			// SecretUtils.verify checks the body against the gateway public key and returns its
			// fields. Any failure returns quietly without processing.
			PublicKey publicKey = SecretUtils.loadTLPublicKey(config.get(TongShangYunConfig.tlPublicKey));
			data = SecretUtils.verify(body, publicKey);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".notification error", e);
			return;
		}
		if (MapUtil.isEmpty(data)) {
			return;
		}
		String notifyType = data.get("notifyType");
		// Signing results are recognised by notifyType, while the other two kinds below are
		// recognised by the method field.
		if (!StringUtils.isEmpty(notifyType) && "allinpay.yunst.memberService.signContract".equals(notifyType)) {
			logger.info("会员签约结果通知：" + JSON.toJSONString(data.get("data")));
			JSONObject jsonObject = JSON.parseObject(data.get("data"));
			String bizUserId = (String) jsonObject.get("bizUserId");
			String contractNo = (String) jsonObject.get("contractNo");
			String result = (String) jsonObject.get("result");
			if ("OK".equals(result)) {

			}
			//TODO 是否签约成功
			return;
		}
		String method = data.get("method");
		// For verification results the code reads result 2 and 3 and the failReason, but stores
		// nothing.
		if (!StringUtils.isEmpty(method) && "allinpay.yunst.memberService.verifyResult".equals(method)) {

			logger.info("企业设置结果通知：" + JSON.toJSONString(data.get("data")));
			JSONObject jsonObject = JSON.parseObject(data.get("data"));
			String bizUserId = (String) jsonObject.get("bizUserId");
			Long result = jsonObject.getLong("result");
			if (2 == result) {
				//成功
			} else if (3 == result) {
				String failReason = (String) jsonObject.get("failReason");
			}
			return;
		}
		// OCR comparison notifications are only logged here.
		if (!StringUtils.isEmpty(method) && "allinpay.yunst.memberService.ocrComparisonResult".equals(method)) {
			logger.info("影印采集通知：" + JSON.toJSONString(data.get("data")));
		}
	}

	/**
	 * 查询会员信息
	 *
	 * @param userInfoCode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String getMemberInfo(String userInfoCode, String tenantCode) throws ApiException {
		// Loads the userinfo, requires its Ocode, and returns the gateway member details wrapped
		// as state "success". The wrapping happens for any non-null reply, so the data may be
		// empty when the gateway rejected the call.
		logger.error(SYS_CODE + ".getMemberInfo.into", userInfoCode);
		Map<String, Object> userInfoMap = new HashMap<>();
		userInfoMap.put("userinfoCode", userInfoCode);
		userInfoMap.put("tenantCode", tenantCode);
		String json = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", userInfoMap);
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfo.class);
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".getMemberInfo.getUserinfoByUserCode", userInfoCode + " == " + tenantCode);
			return resultMaInformation("error", "用户不存在");
		}
		if (StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".getMemberInfo.getUserinfoOcode", userInfoCode + " =:= " + tenantCode);
			return resultMaInformation("error", "userInfoOcode为空");
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		String method = "allinpay.yunst.memberService.getMemberInfo";
		OpenClient client = getClient(tenantCode);
		OpenResponse response;
		try {
			logger.error(SYS_CODE + ".getMemberInfo.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute(method, param);
			logger.error(SYS_CODE + ".getMemberInfo.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getMemberInfo.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".getMemberInfo.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Binds the enterprise bank account stored in the qualification rows. The reply must have code
	 * "10000", subCode "OK" and non-empty data to return "success", and every other outcome
	 * returns "error". No status is written.
	 */
	@Override
	public String bindCompanyAccount(UmUser umUser, UmUserinfo umUserinfo) throws ApiException {
		if (null == umUser || null == umUserinfo) {
			return resultMaInformation("error", "入参为空");
		}
		logger.error(SYS_CODE + ".bindCompanyAccount.into", umUserinfo.getUserinfoCode());
		List<UmUserinfoQua> umUserinfoQuaList = getUmUserinfoQuaList(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
		if (ListUtil.isEmpty(umUserinfoQuaList)) {
			logger.error(SYS_CODE + ".bindCompanyAccount.queryUserinfo", umUserinfo.getUserinfoCode());
			return resultMaInformation("error", "实名认证信息 为空！！！");
		}
		Map<String, String> userinfoQuaMap = covetListToMap(umUserinfoQuaList);
		String method = "allinpay.yunst.memberService.bindCompanyAccount";
		// picType must be non-empty even though no picture is sent in this request.
		String picture = userinfoQuaMap.get("picType");
		if (StringUtils.isEmpty(picture)) {
			logger.error(SYS_CODE + ".bindCompanyAccount.picture", "picture is null");
			return resultMaInformation("error", "picture 为空！！！");
		}
		BizParameter param = new BizParameter();
		if (StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".bindCompanyAccount.userinfoOcode", "userinfoOcode is null");
			return resultMaInformation("error", "userinfoOcode 为空！！！");
		}
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		// The account number is encrypted before the try block, so a client-building failure here
		// leaves the method as an ApiException instead of returning "error".
		param.put("accountNo", getClient(umUserinfo.getTenantCode()).encrypt(userinfoQuaMap.get("accountNo")));
		param.put("parentBankName", userinfoQuaMap.get("parentBankName"));
		param.put("bankName", userinfoQuaMap.get("bankName"));
		param.put("unionBank", userinfoQuaMap.get("unionBank"));
		logger.error(SYS_CODE + ".bindCompanyAccount.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response = null;
		try {
			response = getClient(umUserinfo.getTenantCode()).execute(method, param);
			logger.error(SYS_CODE + ".bindCompanyAccount.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".bindCompanyAccount.e", e);
			return "error";
		}
		if (null == response) {
			logger.error(SYS_CODE + ".bindCompanyAccount.response", "response is null");
			return "error";
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".bindCompanyAccount.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return "error";
		}
		if (StringUtils.isEmpty(response.getData())) {
			logger.error(SYS_CODE + ".bindCompanyAccount.data", "data is null");
			return "error";
		}
		logger.error(SYS_CODE + ".bindCompanyAccount.end");
		return "success";
	}

	/**
	 * 查询会员电子协议签约结果
	 *
	 * @param map userinfoCode(用户唯一标识)
	 *            tenantCode租户
	 * @return 响应参数
	 */
	@Override
	public String getSignContract(Map<String, Object> map) {
		// Queries the member's contract-signing result with source "2". Success with data returns
		// state "success" carrying the data. A gateway rejection also returns state "success", but
		// with null news, while empty data, exceptions and missing ids return "error".
		logger.error(SYS_CODE + ".getSignContract.param.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			return resultMaInformation("error", "map is null！！！");
		}
		if (null == map.get("userinfoCode")) {
			return resultMaInformation("error", "userinfoCode is null！！！");
		}
		// tenantCode is read without a null check, so a map lacking it throws NullPointerException
		// here.
		String tenantCode = map.get("tenantCode").toString();
		String userinfoOcode = getUserinfoOcode(map.get("userinfoCode").toString(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".getSignContract.getUserinfoOcode", map.get("userinfoCode") + " =:= " + tenantCode);
			return resultMaInformation("error", "userinfoOcode is null！！！");
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		param.put(TongShangYunConfig.source, "2");
		logger.error(SYS_CODE + ".getSignContract.reqParam", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response = null;
		try {
			response = getClient(tenantCode).execute("allinpay.yunst.memberService.signContractQuery", param);
			logger.error(SYS_CODE + ".getSignContract.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSignContract.e", e);
			return resultMaInformation("error", "signContractQuery异常！！！");
		}
		if (null == response) {
			logger.error(SYS_CODE + ".getSignContract.response", "signContractQuery rep is null");
			return resultMaInformation("error", "signContractQuery rep is null");
		}
		if ("10000".equals(response.getCode()) && "OK".equals(response.getSubCode())) {
			if (StringUtils.isEmpty(response.getData())) {
				logger.error(SYS_CODE + ".getSignContract.data", "data is null");
				return resultMaInformation("error", "data is null");
			}
			logger.error(SYS_CODE + ".getSignContract.end");
			return resultMaInformation("success", response.getData());
		}
		logger.error(SYS_CODE + ".getSignContract.response.code", JsonUtil.buildNormalBinder().toJson(response));
		return resultMaInformation("success", null);
	}

	/**
	 * Creates a collection order for a contract: the member pays the full contract amount and each
	 * seller named in the goods list receives its share. Only a reply with subCode "OK" adds the
	 * billcode to the agent-pay set and queues a ContractPutThread. Every non-null reply is
	 * returned as JSON, whatever its outcome.
	 */
	@Override
	public String sendAgentCollectApply(Map<String, Object> map, OcContractDomain ocContractDomain, String tenantCode) throws ApiException {
		logger.error(".sendAgentCollectApply into param",
				map + "==:==" + (null == ocContractDomain ? null : ocContractDomain.getContractBillcode()) + "==:==" + tenantCode);
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendAgentCollectApply ocContractDomain is null");
			return null;
		}
		OpenClient client = getClient(tenantCode);
		//订单失效时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The order expires 15 hours after the current time, formatted as yyyy-MM-dd HH:mm:ss.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR, 15);
		Date date = calendar.getTime();
		String orderExpireDatetime = sdf.format(date);
		BizParameter param = new BizParameter();
		param.put("bizOrderNo", ocContractDomain.getContractBillcode());
		//付款人用户userInfoCode
		String userinfoOcode = null;
		// The payer is the contract's memberBcode, resolved to its gateway id.
		userinfoOcode = getUserinfoOcode(ocContractDomain.getMemberBcode(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".sendAgentCollectApply.getUserinfoOcode null", ocContractDomain.getContractBillcode());
			return null;
		}
		// map must not be null. When openid is absent it is filled in from the first user whose
		// userPcode is the memberBcode, and it is written back into the caller's map so
		// getPayMethod can read it for mini-program payment.
		if (null == map.get("openid")) {
			Map<String, Object> queryMap = new HashMap<>();
			queryMap.put("userPcode", ocContractDomain.getMemberBcode());
			queryMap.put("tenantCode", tenantCode);
			String userJson = (String) getInternalRouter().inInvoke("um.user.queryUserList", getQueryParamMap("map", JsonUtil.buildNormalBinder().toJson(queryMap)));
			List<UmUser> umUserList = (List<UmUser>) JsonUtil.buildNormalBinder().getJsonToList(userJson, UmUser.class);
			if (ListUtil.isEmpty(umUserList)) {
				logger.error(SYS_CODE + ".sendAgentCollectApply.queryUserList null", ocContractDomain.getMemberBcode());
				return null;
			}
			UmUser umUser = umUserList.get(0);
			if (!StringUtils.isEmpty(umUser.getUserOpenid())) {
				map.put("openid", umUser.getUserOpenid());
			}
		}
		param.put("payerId", userinfoOcode);
		// A null list, meaning no goods or any seller without an Ocode, aborts the whole order
		// before the gateway is called.
		JSONArray receiverList = makeReceiverList(ocContractDomain);
		if (null == receiverList) {
			logger.error(SYS_CODE + ".sendAgentCollectApply makeReceiverList is null");
			return null;
		}
		param.put("recieverList", receiverList);
		param.put("tradeCode", getDdFlag("TSY", "COLLECTING", tenantCode));
		// The amount is in cents through conversionCredits, and it matches the sum of receiver
		// amounts only when goods money adds up to the contract money.
		param.put("amount", conversionCredits(ocContractDomain.getContractMoney()));
		param.put("frontUrl", map.get("frontUrl"));
		param.put("backUrl", getDdFlag("TSY", "backUrl", tenantCode));
		param.put("orderExpireDatetime", orderExpireDatetime);
		// getPayMethod returns null for an unknown pay value, and the request is then sent without
		// a usable payMethod.
		param.put("payMethod", getPayMethod(ocContractDomain, client, map));
		logger.error(SYS_CODE + ".sendAgentCollectApply.payMethod", map.get("pay") + " ==:== " + JsonUtil.buildNormalBinder().toJson(param.get("payMethod")));
		param.put("industryCode", getDdFlag("TSY", "INDUSTRY_CODE", tenantCode));
		param.put("industryName", getDdFlag("TSY", "INDUSTRY_NAME", tenantCode));
		// source defaults to 1 and otherwise must parse as a long. A non-numeric value throws
		// NumberFormatException.
		param.put("source", null == map.get("source") ? 1L : Long.parseLong(map.get("source").toString()));
		logger.error(SYS_CODE + ".sendAgentCollectApply.req", JsonUtil.buildNormalBinder().toJson(param));
		OpenResponse response;
		try {
			response = client.execute("allinpay.yunst.orderService.agentCollectApply", param);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendAgentCollectApply.execute", e);
			return null;
		}
		// Only subCode is checked here. Code is not required to be "10000" for the billcode to be
		// queued.
		if (response != null && "OK".equals(response.getSubCode())) {
			addAgentPayCache(ocContractDomain);
			//放入存单池
			getContractService().addPutPool(new ContractPutThread(getContractService(), ocContractDomain));
		}
		logger.error(SYS_CODE + ".sendAgentCollectApply.end", JsonUtil.buildNormalBinder().toJson(response));
		// The non-null binder drops null fields from the returned JSON, unlike the normal binder
		// used in the logs.
		return JsonUtil.buildNonNullBinder().toJson(response);
	}

	/**
	 * Adds the billcode to the agent-pay set that sendBatchAgentPayTask drains. The list read
	 * beforehand only feeds the two log lines.
	 */
	private void addAgentPayCache(OcContractDomain ocContractDomain) {
		//获取原来的值
		List<String> orderList = DisUtil.getListJson(CACHE_AGENTPAY_KEY, String.class);
		logger.error(SYS_CODE + ".addAgentPayCache.DisUtil.getListJson.before", JsonUtil.buildNormalBinder().toJson(orderList));
		DisUtil.sadd(CACHE_AGENTPAY_KEY, ocContractDomain.getContractBillcode());
		logger.error(SYS_CODE + ".addAgentPayCache.DisUtil.getListJson.after", JsonUtil.buildNormalBinder().toJson(orderList));
	}

	/**
	 * Adds the billcode to the status-check set that queryOrderStatus pops from.
	 */
	private void addStatusCache(OcContractDomain ocContractDomain) {
		//获取原来的值
		List<String> orderList = DisUtil.getListJson(CACHE_KEY, String.class);

		logger.error(SYS_CODE + ".addStatusCache.DisUtil.getListJson.before", JsonUtil.buildNormalBinder().toJson(orderList));
		DisUtil.sadd(CACHE_KEY, ocContractDomain.getContractBillcode());
		logger.error(SYS_CODE + ".addStatusCache.DisUtil.getListJson.after", JsonUtil.buildNormalBinder().toJson(orderList));
	}

	/**
	 * 获取收款列表
	 *
	 * @param ocContractDomain
	 * @return
	 */
	private JSONArray makeReceiverList(OcContractDomain ocContractDomain) {
		// Builds one receiver per seller with the seller's summed goods amount in cents. For
		// example, goods of 10.00 and 5.50 for seller M1 and 3.00 for M2 give amounts 1550 and
		// 300. If any seller has no Ocode, the method returns null for the whole list.
		List<OcContractGoodsDomain> ocContractGoodsDomainList = ocContractDomain.getGoodsList();
		if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
			return null;
		}
		Map<String, List<OcContractGoodsDomain>> memberMap = makeMemberMap(ocContractGoodsDomainList);
		logger.error(SYS_CODE + ".makeReceiverList", JsonUtil.buildNormalBinder().toJson(memberMap));
		JSONArray receiverList = new JSONArray();
		// memberMap is a HashMap, so receivers appear in no fixed order.
		Set<Map.Entry<String, List<OcContractGoodsDomain>>> entries = memberMap.entrySet();
		for (Map.Entry<String, List<OcContractGoodsDomain>> entry : entries) {
			String oCode = null;
			oCode = getUserinfoOcode(entry.getKey(), ocContractDomain.getTenantCode());
			if (StringUtils.isEmpty(oCode)) {
				logger.error(SYS_CODE + ".makeReceiverList.null", JsonUtil.buildNormalBinder().toJson(entry));
				return null;
			}
			List<OcContractGoodsDomain> goods = entry.getValue();
			BigDecimal totalAmount = BigDecimal.ZERO;
			for (OcContractGoodsDomain good : goods) {
				// BigDecimal.add throws NullPointerException if any goods line has no money value.
				totalAmount = totalAmount.add(good.getContractGoodsMoney());
			}
			receiverList.add(new JSONObject(getQueryMapParam("bizUserId,amount", oCode, conversionCredits(totalAmount))));
		}
		return receiverList;
	}

	/**
	 * Groups goods lines by memberCode and keeps their input order within each group. The first
	 * line of a member creates that member's list, and later lines append to it.
	 */
	private Map<String, List<OcContractGoodsDomain>> makeMemberMap(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		Map<String, List<OcContractGoodsDomain>> memberMap = new HashMap<>();
		List<OcContractGoodsDomain> goodList = null;
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			if (ListUtil.isEmpty(memberMap.get(ocContractGoodsDomain.getMemberCode()))) {
				goodList = new ArrayList<>();
				goodList.add(ocContractGoodsDomain);
				memberMap.put(ocContractGoodsDomain.getMemberCode(), goodList);
				continue;
			}
			goodList = memberMap.get(ocContractGoodsDomain.getMemberCode());
			goodList.add(ocContractGoodsDomain);
			memberMap.put(ocContractGoodsDomain.getMemberCode(), goodList);
		}
		return memberMap;
	}

	/**
	 * 获取支付方式
	 * pay: 1支付宝扫码, 2微信扫码, 3银联扫码, 4快捷支付, 5微信小程序, 6支付宝APP, 7网关支付
	 *
	 * @param ocContractDomain
	 * @param client
	 * @param map
	 * @return
	 */
	private Map<String, Object> getPayMethod(OcContractDomain ocContractDomain, OpenClient client, Map<String, Object> map) {
		//支付方式
		Map<String, Object> payMethod = new HashMap<>();
		//支付类型参数
		Map<String, Object> realnamePay = new HashMap<>();
		// Returns a single-entry map from a channel name to its parameter map. Every channel
		// carries the whole contract amount in cents.
		realnamePay.put("amount", conversionCredits(ocContractDomain.getContractMoney()));
		// An absent pay value becomes "", which falls to the default branch and returns null.
		String pay = null == map.get("pay") ? "" : map.get("pay").toString();
		switch (pay) {
			// Values 1, 2, 3 and 5 share the same setup: the vspCusid-1 flag and limitPay
			// no_credit. Only the outer channel key differs.
			case "1":
				//支付宝
				//支付通道
				realnamePay.put("vspCusid", getDdFlag("TSY", "vspCusid-1", ocContractDomain.getTenantCode()));
				//限制类型
				realnamePay.put("limitPay", "no_credit");
				payMethod.put("SCAN_ALIPAY_ORG", realnamePay);
				break;
			case "2":
				//微信
				//支付通道
				realnamePay.put("vspCusid", getDdFlag("TSY", "vspCusid-1", ocContractDomain.getTenantCode()));
				//限制类型
				realnamePay.put("limitPay", "no_credit");
				payMethod.put("SCAN_WEIXIN_ORG", realnamePay);
				break;
			case "3":
				//银联
				//支付通道
				realnamePay.put("vspCusid", getDdFlag("TSY", "vspCusid-1", ocContractDomain.getTenantCode()));
				//限制类型
				realnamePay.put("limitPay", "no_credit");
				payMethod.put("SCAN_UNIONPAY_ORG", realnamePay);
				break;
			// Value 4 sends the payer's encrypted bankCardNo from the map and no vspCusid.
			case "4":
				//快捷
				realnamePay.put("bankCardNo", client.encrypt((String) map.get("bankCardNo")));
				payMethod.put("QUICKPAY_VSP", realnamePay);
				break;
			// Value 5 also needs the payer's openid as acct, filled by sendAgentCollectApply when
			// missing, and subAppid from the map.
			case "5":
				//微信小程序
				//支付通道
				realnamePay.put("vspCusid", getDdFlag("TSY", "vspCusid-1", ocContractDomain.getTenantCode()));
				//限制类型
				realnamePay.put("limitPay", "no_credit");
				realnamePay.put("acct", map.get("openid"));
				realnamePay.put("subAppid", map.get("subAppid"));
				payMethod.put("WECHATPAY_MINIPROGRAM_ORG", realnamePay);
				break;
			// Values 6 and 7 read the plain vspCusid flag, not vspCusid-1. Value 7 sends paytype
			// B2B and no limitPay.
			case "6":
				//app
				realnamePay.put("vspCusid", getDdFlag("TSY", "vspCusid", ocContractDomain.getTenantCode()));
				//限制类型
				realnamePay.put("limitPay", "no_credit");
				payMethod.put("ALIPAY_APP_VSP_ORG", realnamePay);
				break;
			case "7":
				//网页
				//支付通道
				realnamePay.put("vspCusid", getDdFlag("TSY", "vspCusid", ocContractDomain.getTenantCode()));
				realnamePay.put("paytype", "B2B");
				payMethod.put("GATEWAY_VSP", realnamePay);
				break;

			// Any other value, including an empty one, returns null and no channel is built.
			default:
				return null;
		}
		return payMethod;
	}

	/**
	 * Converts an amount to cents by multiplying by 100, and longValue drops the fraction. For
	 * example 12.345 gives 1234.5 and then 1234. Null gives 0, and zero is returned unscaled as 0.
	 */
	private Long conversionCredits(BigDecimal contractMoney) {
		if (null == contractMoney) {
			return BigDecimal.ZERO.longValue();
		}
		if (BigDecimal.ZERO.compareTo(contractMoney) == 0) {
			return contractMoney.longValue();
		}
		BigDecimal amount = contractMoney.multiply(new BigDecimal(100));
		return amount.longValue();
	}

	/**
	 * Pays out a contract's collected money to each seller through one batch request with one
	 * entry per seller. The map argument is only logged, which is why sendBatchAgentPayTask can
	 * pass null. The reply JSON is returned only for code "10000" with subCode "OK", and null
	 * otherwise.
	 */
	@Override
	public String sendBatchAgentPay(Map<String, Object> map, OcContractDomain ocContractDomain, String tenantCode)
			throws ApiException {
		logger.error(".sendBatchAgentPay into param",
				map + "==:==" + (null == ocContractDomain ? null : ocContractDomain.getContractBillcode()) + "==:==" + tenantCode);
		if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".sendBatchAgentPay ocContractDomain is null", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			return null;
		}
		JSONArray batchPayList = new JSONArray();
		Map<String, List<OcContractGoodsDomain>> memberMap = makeMemberMap(ocContractDomain.getGoodsList());
		Set<Map.Entry<String, List<OcContractGoodsDomain>>> entries = memberMap.entrySet();
		for (Map.Entry<String, List<OcContractGoodsDomain>> entry : entries) {
			String oCode = null;
			oCode = getUserinfoOcode(entry.getKey(), ocContractDomain.getTenantCode());
			if (StringUtils.isEmpty(oCode)) {
				logger.error(SYS_CODE + ".sendBatchAgentPay.getUserinfoOcode.null", JsonUtil.buildNormalBinder().toJson(entry));
				return null;
			}
			List<OcContractGoodsDomain> goods = entry.getValue();
			BigDecimal totalAmount = BigDecimal.ZERO;
			for (OcContractGoodsDomain good : goods) {
				totalAmount = totalAmount.add(good.getContractGoodsMoney());
			}
			// Each seller's entry draws on the contract's collection order for exactly that
			// seller's share in cents, and the payout amount equals that share with zero fee.
			JSONArray collectPayList = new JSONArray();
			Map<String, Object> collect1 = new HashMap<>();
			collect1.put("bizOrderNo", ocContractDomain.getContractBillcode());
			collect1.put("amount", conversionCredits(totalAmount));
			collectPayList.add(new JSONObject(collect1));
			Map<String, Object> pay = new HashMap<>();
			// Every seller entry uses the contract billcode as its bizOrderNo, so the entries of
			// one batch share that number.
			pay.put("bizOrderNo", ocContractDomain.getContractBillcode());
			pay.put("collectPayList", collectPayList);
			pay.put("bizUserId", oCode);
			pay.put("accountSetNo", getDdFlag("TSY", "ACCOUNTSETNO", tenantCode));
			pay.put("backUrl", getDdFlag("TSY", "BACKURL", tenantCode));
			pay.put("amount", conversionCredits(totalAmount));
			pay.put("fee", 0l);
			batchPayList.add(pay);
		}
		BizParameter param = new BizParameter();
		param.put("batchPayList", batchPayList);
		// The batch number is the current epoch milliseconds plus "ba", for example
		// "1600000000000ba".
		param.put("bizBatchNo", System.currentTimeMillis() + "ba");
		param.put("tradeCode", getDdFlag("TSY", "PAID", tenantCode));
		logger.error(SYS_CODE + ".sendBatchAgentPay.req", JsonUtil.buildNormalBinder().toJson(param));
		OpenClient client = getClient(tenantCode);
		OpenResponse response;
		try {
			response = client.execute("allinpay.yunst.orderService.batchAgentPay", param);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendBatchAgentPay.execute", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".sendBatchAgentPay.response", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".sendBatchAgentPay.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".sendBatchAgentPay.end", JsonUtil.buildNormalBinder().toJson(response));
		return JsonUtil.buildNormalBinder().toJson(response);
	}

	/**
	 * Confirms an SMS-verified payment for an order and returns the reply JSON without null
	 * fields, whatever its code.
	 */
	@Override
	public String sendPayBySMS(Map<String, Object> map, String tenantCode) throws ApiException {
		logger.error(".sendPayBySMS into param", JsonUtil.buildNormalBinder().toJson(map) + "==:==" + tenantCode);
		if (MapUtil.isEmpty(map) || null == map.get("userinfoCode") || null == map.get("contractBillcode")) {
			return null;
		}
		String userinfoOcode = getUserinfoOcode(map.get("userinfoCode").toString(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".sendPayBySMS.getUserinfoByUserCode", map.get("userinfoCode") + " == " + tenantCode);
			return null;
		}
		BizParameter param = new BizParameter();
		param.put("bizUserId", userinfoOcode);
		param.put("bizOrderNo", map.get("contractBillcode"));
		param.put("verificationCode", map.get("verificationCode"));
		// consumerIp must be a list: it is turned into JSON, read back as a string list, and its
		// first element is sent. An empty list throws IndexOutOfBoundsException.
		List<String> str = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonNullBinder().toJson(map.get("consumerIp")), String.class);
		param.put("consumerIp", str.get(0));
		logger.error(SYS_CODE + ".sendPayBySMS.req", JsonUtil.buildNormalBinder().toJson(param));
		OpenClient client = getClient(tenantCode);
		OpenResponse response;
		try {
			response = client.execute("allinpay.yunst.orderService.payBySMS", param);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendPayBySMS.execute", e);
			return null;
		}
		if (response == null) {
			logger.error(SYS_CODE + ".sendPayBySMS.response", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".sendPayBySMS.end", JsonUtil.buildNormalBinder().toJson(response));
		return JsonUtil.buildNonNullBinder().toJson(response);
	}

	/**
	 * Resolves a platform userinfo code to its gateway member id. It returns null when no userinfo
	 * is found, and whatever Ocode is stored, possibly empty, otherwise.
	 */
	public String getUserinfoOcode(String userInfoCode, String tenantCode) {
		Map<String, Object> userInfoMap = new HashMap<>();
		userInfoMap.put("userinfoCode", userInfoCode);
		userInfoMap.put("tenantCode", tenantCode);
		String json = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", userInfoMap);
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfo.class);
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".getUserinfoOcode.getUserinfoByUserCode", userInfoCode + " == " + tenantCode);
			return null;
		}
		return umUserinfo.getUserinfoOcode();
	}

	/**
	 * Only logs the incoming notification and returns null, so order results are not processed
	 * here.
	 */
	@Override
	public String callOrderResultNotify(String bizContent, String tenantCode) throws ApiException {
		logger.error(".callOrderResultNotify into param", JsonUtil.buildNormalBinder().toJson(bizContent));
		return null;
	}

	/**
	 * Sends an immediate refund ("D0") of the refund's contract money in cents against the
	 * original contract billcode. On code "10000" it marks the refund as executed through
	 * oc.refund.updateExtrinsicStateByRefundCode and returns the reply data.
	 */
	@Override
	public String sendRefund(OcRefundDomain ocRefundDomain) throws ApiException {
		if (ocRefundDomain == null) {
			return null;
		}
		logger.error(".sendRefund into param", ocRefundDomain.getRefundCode());
		BizParameter param = new BizParameter();
		String oCode = null;
		oCode = getUserinfoOcode(ocRefundDomain.getMemberBcode(), ocRefundDomain.getTenantCode());
		if (StringUtils.isEmpty(oCode)) {
			logger.error(SYS_CODE + ".sendRefund.MemberBcode null", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			return null;
		}
		param.put("bizUserId", oCode);
		param.put("bizOrderNo", ocRefundDomain.getRefundCode());
		param.put("oriBizOrderNo", ocRefundDomain.getContractBillcode());
		param.put("amount", conversionCredits(ocRefundDomain.getContractMoney()));
		param.put("refundType", "D0");
		logger.error(SYS_CODE + ".sendRefund.req", JsonUtil.buildNormalBinder().toJson(param));

		OpenClient client = getClient(ocRefundDomain.getTenantCode());
		OpenResponse response = null;
		// A failed call is only printed, and the still-null reply then leads to the null return
		// below.
		try {
			response = client.execute("allinpay.yunst.orderService.refund", param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == response) {
			logger.error(SYS_CODE + ".sendRefund.response null", param);
			return null;
		}
		// Only code is checked here, not subCode, so the refund is marked executed whenever code
		// is "10000".
		if (!"10000".equals(response.getCode())) {
			logger.error(SYS_CODE + ".sendRefund.errCode", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		//修改退款单已执行
		getInternalRouter().inInvoke("oc.refund.updateExtrinsicStateByRefundCode", getQueryParamMap("refundCode,dataOpnextbillstate,tenantCode",
				ocRefundDomain.getRefundCode(), "1", ocRefundDomain.getTenantCode()));
		logger.error(SYS_CODE + ".sendRefund.end", JsonUtil.buildNormalBinder().toJson(response));
		return response.getData();
	}

	/**
	 * Reads the member's balance in the configured account set and returns the reply data when
	 * code is "10000".
	 */
	@Override
	public String sendQueryBalance(Map<String, Object> map, String tenantCode) throws ApiException {
		logger.error(SYS_CODE + ".sendQueryBalance.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryBalance.map", "map is null");
			return null;
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".sendQueryBalance.userInfoCode", "userInfoCode or tenantCode is null");
			return "null";
		}
		UmUserinfo umUserinfo = getUmUserinfo(map);
		if (null == umUserinfo || StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".sendQueryBalance.getUmUserinfo", "umUserinfo is null ==:== " + JsonUtil.buildNormalBinder().toJson(map));
			return null;
		}
		BizParameter param = new BizParameter();
		param.put("bizUserId", umUserinfo.getUserinfoOcode());
		// The account set comes from the TSY/ACCOUNTSETNO flag of the tenantCode argument, while
		// the member lookup used the map's tenantCode.
		param.put("accountSetNo", getDdFlag("TSY", "ACCOUNTSETNO", tenantCode));

		OpenClient client = getClient(tenantCode);
		logger.error(SYS_CODE + ".sendQueryBalance.req param", "==== " + param + " ====");

		OpenResponse response;
		try {
			response = client.execute("allinpay.yunst.orderService.queryBalance", param);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendQueryBalance", e);
			return null;
		}
		if (null == response) {
			logger.error(SYS_CODE + ".sendQueryBalance.response null", param);
			return null;
		}
		if (!"10000".equals(response.getCode())) {
			logger.error(SYS_CODE + ".sendQueryBalance.errCode", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".sendQueryBalance.end", JsonUtil.buildNormalBinder().toJson(response));
		return response.getData();
	}

	/**
	 * Handles one billcode from the status-check set per call, so a scheduler is expected to call
	 * it repeatedly. It returns "SUCCESS" both when the set is empty and after handling a
	 * billcode, and null on the early exits.
	 */
	@Override
	public String queryOrderStatus(String tenantCode) throws ApiException {
		if (StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".queryOrderStatus.tenantCode", tenantCode);
			// A missing tenant falls back to a fixed default tenant code.
			tenantCode = "2020122400000001";
		}
		// spop removes the billcode from the set, so any path below that does not add it back
		// drops it from further checks.
		String contractBillcode = DisUtil.spop(CACHE_KEY);
		logger.error(SYS_CODE + ".queryOrderStatus.spop.contractBillcode", contractBillcode);
		if (StringUtils.isEmpty(contractBillcode)) {
			logger.error(SYS_CODE + ".queryOrderStatus.lpop.null", null);
			return "SUCCESS";
		}
		Map<String,String> queryMap = new HashMap<>();
		queryMap.put("contractBillcode", contractBillcode);
		queryMap.put("tenantCode", tenantCode);
		//oc.contract.getContractByCode
		String ocJson = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", getQueryParamMap("map", JsonUtil.buildNormalBinder().toJson(queryMap)));
		OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocJson, OcContractReDomain.class);
		// An unknown contract returns null, and its billcode is not put back.
		if (null == ocContractReDomain) {
			logger.error(SYS_CODE + ".queryOrderStatus.getContractByCode.null", JsonUtil.buildNormalBinder().toJson(queryMap));
			return null;
		}
		//只处理待处理(1)的订单
		logger.error(SYS_CODE + ".queryOrderStatus.ocContractReDomain.state", ocContractReDomain.getContractBillcode() + " =:= " + ocContractReDomain.getDataState());
		// Only contracts in data state 1 are checked with the gateway. Other states drop the
		// billcode from the set.
		if (1 == ocContractReDomain.getDataState().intValue()) {
			BizParameter param = new BizParameter();
			param.put("bizOrderNo", contractBillcode);
			OpenClient client = getClient(tenantCode);
			logger.error(SYS_CODE + ".queryOrderStatus.req param", "==== " + param + " ====");
			OpenResponse response;
			try {
				response = client.execute("allinpay.yunst.orderService.getOrderDetail", param);
				logger.error(SYS_CODE + ".sendQueryBalance.response", JsonUtil.buildNormalBinder().toJson(response));
			} catch (Exception e) {
				// Exceptions and null replies put the billcode back so a later run retries it. A
				// reply with a non-success code does not.
				DisUtil.sadd(CACHE_KEY, contractBillcode);
				logger.error(SYS_CODE + ".sendQueryBalance", e);
				return null;
			}
			if (null == response) {
				DisUtil.sadd(CACHE_KEY, contractBillcode);
				logger.error(SYS_CODE + ".sendQueryBalance.response null", param);
				return null;
			}
			if ("10000".equals(response.getCode()) && "OK".equals(response.getSubCode())) {
				Map<String, Object> dataMap = new HashMap<>();
				dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(response.getData(), String.class, Object.class);
				String orderStatus = (String) dataMap.get("orderStatus");
				// Order status 1 puts the billcode back to wait, 3 and 6 call sendContractBack,
				// and 4 calls sendContractNext. In all three of the last cases the billcode leaves
				// the set.
				if ("1".equals(orderStatus)) {
					//未支付
					logger.error(SYS_CODE + ".sendQueryBalance.response.orderStatus", dataMap.get("orderStatus"));
					DisUtil.sadd(CACHE_KEY, contractBillcode);
				} else if ("3".equals(orderStatus)) {
					//过期未支付关闭订单 修改单据 3
					Map<String, Object> paramMap = new HashMap<>();
					paramMap.put("contractBillcode", contractBillcode);
					paramMap.put("tenantCode", tenantCode);
					Map<String, String> map = new HashMap<>();
					paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
					getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", paramMap);
				} else if ("4".equals(orderStatus)) {
					//完成支付
					Map<String, Object> paramMap = new HashMap<>();
					paramMap.put("contractBillcode", contractBillcode);
					paramMap.put("tenantCode", tenantCode);
					Map<String, String> map = new HashMap<>();
					paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
					getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", paramMap);
				} else if ("6".equals(orderStatus)) {
					//退款
					Map<String, Object> paramMap = new HashMap<>();
					paramMap.put("contractBillcode", contractBillcode);
					paramMap.put("tenantCode", tenantCode);
					Map<String, String> map = new HashMap<>();
					paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
					getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", paramMap);
				} else {
					// Any other order status is put back and checked again on a later run.
					DisUtil.sadd(CACHE_KEY, contractBillcode);
				}
			}
		}
		logger.error(SYS_CODE + ".addStatusCache.DisUtil.getListJson.end", DisUtil.getListJson(CACHE_KEY, String.class));
		return "SUCCESS";
	}

	/**
	 * Handles one billcode from the agent-pay set per call. Only contracts in data state 4 are
	 * paid out, and only once seven days have passed since gmtModified. Earlier ones and failed
	 * payouts are put back with DisUtil.setList. Other states and unknown contracts drop the
	 * billcode.
	 */
	@Override
	public String sendBatchAgentPayTask(String tenantCode) throws ApiException {
		if (StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".sendBatchAgentPayTask.tenantCode", tenantCode);
			tenantCode = "2020122400000001";
		}
		String contractBillcode = DisUtil.spop(CACHE_AGENTPAY_KEY);
		if (StringUtils.isEmpty(contractBillcode)) {
			logger.error(SYS_CODE + ".sendBatchAgentPayTask.lpop.null", DisUtil.getListJson(CACHE_AGENTPAY_KEY, String.class));
			return "SUCCESS";
		}
		Map<String,String> queryMap = new HashMap<>();
		queryMap.put("contractBillcode", contractBillcode);
		queryMap.put("tenantCode", tenantCode);
		//oc.contract.getContractByCode
		String ocJson = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", getQueryParamMap("map", JsonUtil.buildNormalBinder().toJson(queryMap)));
		OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocJson, OcContractReDomain.class);
		if (null == ocContractReDomain) {
			logger.error(SYS_CODE + ".queryOrderStatus.getContractByCode.null", JsonUtil.buildNormalBinder().toJson(queryMap));
			return null;
		}
		//只处理状态为4的订单，7天后代付
		if (ocContractReDomain.getDataState()==4) {
			// Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. For example, a
			// contract modified three days ago is 259,200,000 ms old, which is below the limit, so
			// it goes back to the queue.
			Date gmtModified = ocContractReDomain.getGmtModified();
			long time = gmtModified.getTime();
			//未满七天放回队列
			if (System.currentTimeMillis() - time<7*24*60*60*1000) {
				DisUtil.setList(CACHE_AGENTPAY_KEY,contractBillcode);
			}else {
				// The map is passed as null because sendBatchAgentPay only logs it.
				String resp = sendBatchAgentPay(null, ocContractReDomain, tenantCode);
				if (StringUtils.isEmpty(resp)) {
					logger.error(SYS_CODE + ".queryOrderStatus.sendBatchAgentPay.resp.null", JsonUtil.buildNormalBinder().toJson(queryMap));
					DisUtil.setList(CACHE_AGENTPAY_KEY,contractBillcode);
				}
				OpenResponse openResponse = (OpenResponse) JsonUtil.buildNormalBinder().getJsonToObject(resp, OpenResponse.class);
				if (null == openResponse || !openResponse.getSubCode().equals("OK")) {
					logger.error(SYS_CODE + ".queryOrderStatus.sendBatchAgentPay.openResponse", JsonUtil.buildNormalBinder().toJson(openResponse));
					DisUtil.setList(CACHE_AGENTPAY_KEY,contractBillcode);
				}
			}
		}
		logger.error(SYS_CODE + ".queryOrderStatus.DisUtil.getListJson.end", DisUtil.getListJson(CACHE_AGENTPAY_KEY, String.class));
		return "SUCCESS";
	}

	/**
	 * Polls one contract until it leaves data state 1, or cancels it once about a minute has
	 * passed. Each pass waits 10 seconds, re-reads the contract, and then checks the order at the
	 * gateway. Gateway status 3 or 6 calls sendContractBack and 4 calls sendContractNext, and the
	 * next pass exits once the contract state has changed.
	 */
	@Override
	public void queryContactStatus(OcContractDomain ocContractDomain) throws ApiException {
		logger.error(SYS_CODE + ".queryContactStatus.into.contractBillcode", null == ocContractDomain?null:ocContractDomain.getContractBillcode());
		if (null == ocContractDomain) {
			return;
		}
		String contractBillcode = ocContractDomain.getContractBillcode();
		String tenantCode = ocContractDomain.getTenantCode();
		long startTime = System.currentTimeMillis();
		boolean reqLog = true;
		Map<String,String> queryMap;
		int limitQue = 0;
		// The loop ends through break when the contract is gone or no longer in state 1, or
		// through return after a cancel or five gateway rejections.
		while (true){
			queryMap = new HashMap<>();
			queryMap.put("contractBillcode", contractBillcode);
			queryMap.put("tenantCode", tenantCode);
			//oc.contract.getContractByCode
			OcContractReDomain ocContractReDomain = null;
			try {
				// The sleep comes before each read, so the first check happens at least 10 seconds
				// after the start.
				Thread.sleep(10*1000);
				String ocJson = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", getQueryParamMap("map", JsonUtil.buildNormalBinder().toJson(queryMap)));
				ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocJson, OcContractReDomain.class);
			} catch (Exception e) {
				try{
					Thread.sleep(10*1000);
				}catch(Exception e1){
					e1.printStackTrace();
				}
				// When the contract lookup fails, the loop waits another 10 seconds and stops
				// polling without cancelling once a minute has passed.
				if ((System.currentTimeMillis()-startTime)>=60*1000) {
					break;
				}
				continue;
			}
			// A missing contract or any state other than 1 ends polling, since another path has
			// already moved the order on.
			if (null == ocContractReDomain) {
				//退出循环
				break;
			}
			if (1 != ocContractReDomain.getDataState().intValue()) {
				//已经到更新
				break;
			}
			// Every pass sleeps at least 10 seconds, so at least 60 seconds have passed by the
			// sixth pass. A contract still in state 1 is then sent back and polling ends.
			long currentTime = System.currentTimeMillis();
			//超过一分钟订单仍待处理则取消
			if ((currentTime-startTime)>=60*1000) {
				//开始取消
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("contractBillcode", contractBillcode);
				paramMap.put("tenantCode", tenantCode);
				paramMap.put("map", null);
				getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", paramMap);
				logger.error(SYS_CODE + ".queryContactStatus.status", "订单：" + contractBillcode+"号 五分钟内未支付,自动取消支付");
				//任务结束
				return;
			}
			BizParameter param = new BizParameter();
			param.put("bizOrderNo", contractBillcode);
			OpenClient client = getClient(tenantCode);
			// The request is logged only on the first pass to keep repeated polls out of the log.
			if (reqLog) {
				logger.error(SYS_CODE + ".queryOrderStatus.req param", "==== " + param + " ====");
				reqLog = false;
			}
			OpenResponse response;
			try {
				response = client.execute("allinpay.yunst.orderService.getOrderDetail", param);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendQueryBalance", e);
				//待处理直接进行
				continue;
			}
			if (null == response) {
				logger.error(SYS_CODE + ".sendQueryBalance.response null", param);
				continue;
			}
			if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
				logger.error(SYS_CODE + ".sendQueryBalance.response.error", JsonUtil.buildNormalBinder().toJson(response));
				// Rejections are counted over the whole poll. The fifth one ends the method
				// without cancelling, and each earlier one adds a 1-second pause.
				if (++limitQue==5) {
					return;
				}
				try {
					Thread.sleep(1*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			Map<String, Object> dataMap = new HashMap<>();
			dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(response.getData(), String.class, Object.class);
			String orderStatus = (String) dataMap.get("orderStatus");
			// Status 1 polls again. After the engine calls for 3, 4 and 6 the loop also continues,
			// and the state check on the next pass ends it.
			if ("1".equals(orderStatus)) {
				//未支付
				continue;
			} else if ("3".equals(orderStatus)) {
				//过期未支付关闭订单 修改单据 3
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("contractBillcode", contractBillcode);
				paramMap.put("tenantCode", tenantCode);
				Map<String, String> map = new HashMap<>();
				paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
				getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", paramMap);
			} else if ("4".equals(orderStatus)) {
				//完成支付
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("contractBillcode", contractBillcode);
				paramMap.put("tenantCode", tenantCode);
				Map<String, String> map = new HashMap<>();
				paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
				//oc.contractEngine.sendContractNext
				getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", paramMap);
			} else if ("6".equals(orderStatus)) {
				//退款
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("contractBillcode", contractBillcode);
				paramMap.put("tenantCode", tenantCode);
				Map<String, String> map = new HashMap<>();
				paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
				getInternalRouter().inInvoke("oc.contractEngine.sendContractBack", paramMap);
			}
		}
		// Reached only through break and logs the last lookup key. The cancel and rejection exits
		// return before this point.
		logger.error(SYS_CODE + ".queryContactStatus.getContractByCode.null", JsonUtil.buildNormalBinder().toJson(queryMap));
		return;
	}

	/**
	 * 会员出款接口
	 *
	 * @param map
	 * @param tenantCode
	 * @return
	 */
	@Override
	public String sendWithdrawApply(Map<String, Object> map, String tenantCode) {
		// Requests a withdrawal of amount and fee from the member's account set to an encrypted
		// bank card. The member is found under the map key "useinfoCode". Any non-null reply is
		// returned as state "success" with its data, without checking its code.
		logger.error(SYS_CODE + ".sendWithdrawApply.param.into", JsonUtil.buildNormalBinder().toJson(map) + " =:= " + tenantCode);
		if (MapUtil.isEmpty(map) || StringUtils.isEmpty(tenantCode)) {
			return resultMaInformation("error", "参数为空！！！");
		}
		if (null == map.get("useinfoCode")) {
			logger.error(SYS_CODE + ".sendWithdrawApply.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "useinfoCode is null！！！");
		}
		String userinfoOcode = getUserinfoOcode(map.get("useinfoCode").toString(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".sendWithdrawApply.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "userinfoOcode is null！！！");
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		param.put("bizOrderNo", map.get("contractBillcode"));//交易单号
		param.put("accountSetNo", map.get("accountSetNo"));//账户集
		param.put("amount", map.get("amount"));
		param.put("fee", map.get("fee"));
		// No callback URL is sent and source is fixed to "2". The amount, fee and accountSetNo
		// values are passed through from the map unchanged.
		param.put("backUrl", null);
		param.put("industryCode", getDdFlag("TSY", "INDUSTRY_CODE", tenantCode));
		param.put("industryName", getDdFlag("TSY", "INDUSTRY_NAME", tenantCode));
		param.put("source", "2");
		OpenClient client = getClient(tenantCode);
		// The card number is encrypted before the try block, so its failure is not turned into an
		// error message here.
		param.put("bankCardNo", client.encrypt((String) map.get("bankCardNo")));
		OpenResponse response;
		try {
			logger.error(SYS_CODE + ".sendWithdrawApply.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute("allinpay.yunst.orderService.withdrawApply", param);
			logger.error(SYS_CODE + ".sendWithdrawApply.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendWithdrawApply.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".sendWithdrawApply.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Queries the member's income and expense records for a date range and page. A gateway
	 * rejection returns null rather than an error message, while the other failures return state
	 * "error".
	 */
	@Override
	public String queryInExpDetail(Map<String, Object> map, String tenantCode) {
		logger.error(SYS_CODE + ".queryInExpDetail.param.into", JsonUtil.buildNormalBinder().toJson(map) + " =:= " + tenantCode);
		if (MapUtil.isEmpty(map) || StringUtils.isEmpty(tenantCode)) {
			return resultMaInformation("error", "参数为空！！！");
		}
		// All four paging and range values are required, and they are passed to the gateway
		// unchanged.
		if (null == map.get("dateStart") || null == map.get("dateEnd") || null == map.get("startPosition") || null == map.get("queryNum")) {
			return resultMaInformation("error", "缺少查询参数！！！");
		}
		if (null == map.get("useinfoCode")) {
			logger.error(SYS_CODE + ".queryInExpDetail.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "useinfoCode is null！！！");
		}
		String userinfoOcode = getUserinfoOcode(map.get("useinfoCode").toString(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".queryInExpDetail.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "userinfoOcode is null！！！");
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		param.put(TongShangYunConfig.dateStart, map.get("dateStart"));
		param.put(TongShangYunConfig.dateEnd, map.get("dateEnd"));
		param.put(TongShangYunConfig.startPosition, map.get("startPosition"));
		param.put(TongShangYunConfig.queryNum, map.get("queryNum"));
		OpenClient client = getClient(tenantCode);
		OpenResponse response = null;
		try {
			logger.error(SYS_CODE + ".queryInExpDetail.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute("allinpay.yunst.orderService.queryInExpDetail", param);
			logger.error(SYS_CODE + ".queryInExpDetail.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryInExpDetail.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".queryInExpDetail.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".queryInExpDetail.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".queryInExpDetail.end", JsonUtil.buildNormalBinder().toJson(response));
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Queries payment details for one contract billcode. It returns state "success" with data,
	 * state "error" for input and call failures, and null for a gateway rejection.
	 */
	@Override
	public String getPaymentInformationDetail(Map<String, Object> map, String tenantCode) {
		logger.error(SYS_CODE + ".getPaymentInformationDetail.param.into", JsonUtil.buildNormalBinder().toJson(map) + " =:= " + tenantCode);
		if (MapUtil.isEmpty(map) || StringUtils.isEmpty(tenantCode)) {
			return resultMaInformation("error", "参数为空！！！");
		}
		if (null == map.get("useinfoCode")) {
			logger.error(SYS_CODE + ".getPaymentInformationDetail.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "useinfoCode is null！！！");
		}
		String userinfoOcode = getUserinfoOcode(map.get("useinfoCode").toString(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".getPaymentInformationDetail.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "userinfoOcode is null！！！");
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		param.put("contractBillcode", map.get("contractBillcode"));
		OpenClient client = getClient(tenantCode);
		OpenResponse response = null;
		try {
			logger.error(SYS_CODE + ".getPaymentInformationDetail.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute("allinpay.yunst.orderService.getPaymentInformationDetail", param);
			logger.error(SYS_CODE + ".getPaymentInformationDetail.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getPaymentInformationDetail.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".getPaymentInformationDetail.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".getPaymentInformationDetail.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".getPaymentInformationDetail.end", JsonUtil.buildNormalBinder().toJson(response));
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Queries the payee's funds in transit for a contract in a given account set, with the same
	 * return rules as getPaymentInformationDetail.
	 */
	@Override
	public String getPayeeFundsInTransitDetail(Map<String, Object> map, String tenantCode) {
		logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.param.into", JsonUtil.buildNormalBinder().toJson(map) + " =:= " + tenantCode);
		if (MapUtil.isEmpty(map) || StringUtils.isEmpty(tenantCode)) {
			return resultMaInformation("error", "参数为空！！！");
		}
		if (null == map.get("useinfoCode")) {
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "useinfoCode is null！！！");
		}
		String userinfoOcode = getUserinfoOcode(map.get("useinfoCode").toString(), tenantCode);
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.param.useinfoCode", map.get("useinfoCode"));
			return resultMaInformation("error", "userinfoOcode is null！！！");
		}
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, userinfoOcode);
		param.put("contractBillcode", map.get("contractBillcode"));
		param.put("accountSetNo", map.get("accountSetNo"));
		OpenClient client = getClient(tenantCode);
		OpenResponse response = null;
		try {
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute("allinpay.yunst.orderService.getPayeeFundsInTransitDetail", param);
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".getPayeeFundsInTransitDetail.end", JsonUtil.buildNormalBinder().toJson(response));
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Queries the split rules of a contract's order. Only the billcode is sent, so no member
	 * lookup is needed.
	 */
	@Override
	public String getOrderSplitRuleListDetail(Map<String, Object> map, String tenantCode) {
		logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.param.into", JsonUtil.buildNormalBinder().toJson(map) + " =:= " + tenantCode);
		if (MapUtil.isEmpty(map)|| StringUtils.isEmpty(tenantCode)) {
			return resultMaInformation("error", "参数为空！！！");
		}
		BizParameter param = new BizParameter();
		param.put("contractBillcode", map.get("contractBillcode"));
		OpenClient client = getClient(tenantCode);
		OpenResponse response = null;
		try {
			logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute("allinpay.yunst.orderService.getOrderSplitRuleListDetail", param);
			logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".getOrderSplitRuleListDetail.end", JsonUtil.buildNormalBinder().toJson(response));
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Sends the contract billcode to the gateway and returns the reply data under state "success",
	 * or null on a gateway rejection.
	 */
	@Override
	public String sendCloseOrder(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendCloseOrder.ocContractDomain.null", "ocContractDomain is null");
			return null;
		}
		logger.error(SYS_CODE + ".sendCloseOrder.param.into", ocContractDomain.getContractBillcode());
		BizParameter param = new BizParameter();
		param.put("contractBillcode", ocContractDomain.getContractBillcode());
		OpenClient client = getClient(ocContractDomain.getTenantCode());
		OpenResponse response = null;
		try {
			logger.error(SYS_CODE + ".sendCloseOrder.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = client.execute("allinpay.yunst.orderService.getOrderSplitRuleListDetail", param);
			logger.error(SYS_CODE + ".sendCloseOrder.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendCloseOrder.e", e);
			return resultMaInformation("error", "操作异常");
		}
		if (response == null) {
			logger.error(SYS_CODE + ".sendCloseOrder.response", "response is null");
			return resultMaInformation("error", "通商云响应为空");
		}
		if (!"10000".equals(response.getCode()) || !"OK".equals(response.getSubCode())) {
			logger.error(SYS_CODE + ".sendCloseOrder.response.code", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		logger.error(SYS_CODE + ".sendCloseOrder.end", JsonUtil.buildNormalBinder().toJson(response));
		return resultMaInformation("success", response.getData());
	}

	/**
	 * Stand-alone check of the seven-day rule used by sendBatchAgentPayTask, computed in seconds
	 * here: a gap below 60*60*24*7 = 604,800 seconds prints the first line.
	 */
	public static void main(String[] args) {
		try {
			String sDate="2021.7.1 08.00.00";
			SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
			Date time=df.parse(sDate);
			String yDate="2021.7.8 08.00.00";
			Date ytime=df.parse(yDate);
			long time1 = (ytime.getTime() - time.getTime()) / 1000;
			if (time1<60*60*24*7 ) {
				System.out.println("==============");
			}else {
				System.out.println("11111111");
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the settings key as tenant, type and code joined by "-". For example ("TSY",
	 * "COLLECTING", "T1") reads "T1-TSY-COLLECTING" from the DdFalgSetting-key map. A null
	 * tenantCode throws NullPointerException at concat.
	 */
	public String getDdFlag(String flagSettingType, String flagSettingCode, String tenantCode) {
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", key);
	}

	/**
	 * Turns qualification rows into a key-to-value map. If a key repeats, the later row's value
	 * wins.
	 */
	private Map<String, String> covetListToMap(List<UmUserinfoQua> umUserinfoQuaList) {
		Map<String, String> map = new HashMap<>();
		for (UmUserinfoQua umUserinfoQua : umUserinfoQuaList) {
			map.put(umUserinfoQua.getUserinfoQuaKey(), umUserinfoQua.getUserinfoQuaVaule());
		}
		return map;
	}

	/**
	 * Submits the member's real name and encrypted identity number, both required, from the
	 * qualification rows. A null reply, a non-"10000" code or a non-"OK" subCode writes status 14,
	 * and success writes 13. Exceptions return an error message and write no status.
	 */
	@Override
	public String setRealName(UmUser umUser, UmUserinfo umUserinfo) {
		if (null == umUser || null == umUserinfo) {
			logger.error(SYS_CODE + ".setRealName.intoParam", " umUser or umUserinfo is null");
			return resultMaInformation("error", "入参为空");
		}
		logger.error(SYS_CODE + ".setRealName.into", umUserinfo.getUserinfoCode());
		if (StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".setRealName.userinfoOcode", " userinfoOcode is null");
			return resultMaInformation("error", "userinfoOcode 为空！！！");
		}
		List<UmUserinfoQua> umUserinfoQuaList = getUmUserinfoQuaList(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
		if (ListUtil.isEmpty(umUserinfoQuaList)) {
			logger.error(SYS_CODE + ".setRealName.queryUserinfo", umUserinfo.getUserinfoCode() + " =:= " + umUserinfo.getTenantCode());
			return resultMaInformation("error", "实名认证信息 为空！！！");
		}
		Map<String, String> userinfoQuaMap = covetListToMap(umUserinfoQuaList);
		String method = "allinpay.yunst.memberService.setRealName";
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		//是否校验姓名身份证号
		param.put(TongShangYunConfig.isAuth, TongShangYunConfig.isAuth_true);
		if (StringUtils.isEmpty(userinfoQuaMap.get("name"))) {
			logger.error(SYS_CODE + ".setRealName.name", "实名认证姓名为空");
			return resultMaInformation("error", "实名认证姓名为空！！！");
		}
		// Identity type is always type 1. The validity dates, address, profession and telephone
		// are sent as stored, and may be null.
		param.put(TongShangYunConfig.name, userinfoQuaMap.get("name"));
		//证件类型
		param.put(TongShangYunConfig.identityType, TongShangYunConfig.identityType_1);
		//身份证有效期起始日期
		param.put("identityBeginDate", userinfoQuaMap.get("identityBeginDate"));
		//身份证有效期结束日期
		param.put("identityEndDate", userinfoQuaMap.get("identityEndDate"));
		//联系地址
		param.put("address", userinfoQuaMap.get("address"));
		//职业类型
		param.put("professionNo", userinfoQuaMap.get("professionNo"));
		//固定电话
		param.put("telephone", userinfoQuaMap.get("telephone"));
		OpenResponse response;
		try {
			// The identity number check sits inside the try, but its early return still skips the
			// gateway call and the status write.
			if (StringUtils.isEmpty(userinfoQuaMap.get("identityNo"))) {
				logger.error(SYS_CODE + ".setRealName.identityType", "实名认证证件号为空");
				return resultMaInformation("error", "实名认证证件号为空！！！");
			}
			param.put(TongShangYunConfig.identityNo, getClient(umUserinfo.getTenantCode()).encrypt(userinfoQuaMap.get("identityNo")));
			logger.error(SYS_CODE + ".setRealName.reqParam", JsonUtil.buildNormalBinder().toJson(param));
			response = getClient(umUserinfo.getTenantCode()).execute(method, param);
			logger.error(SYS_CODE + ".setRealName.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".setRealName.e", e);
			return resultMaInformation("error", "实名接口异常");
		}
		if (null == response) {
			updateUserInfoStatus(null, umUserinfo, 14, null);
			logger.error(SYS_CODE + ".setRealName.response null", param);
			return null;
		}
		if (!"10000".equals(response.getCode())) {
			updateUserInfoStatus(null, umUserinfo, 14, null);
			logger.error(SYS_CODE + ".setRealName.errCode", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		if (!"OK".equals(response.getSubCode())) {
			updateUserInfoStatus(null, umUserinfo, 14, null);
			logger.error(SYS_CODE + ".setRealName.errCode", JsonUtil.buildNormalBinder().toJson(response));
			return null;
		}
		updateUserInfoStatus(null, umUserinfo, 13, null);
		logger.error(SYS_CODE + ".setRealName.end", JsonUtil.buildNormalBinder().toJson(response));
		return "success";
	}

	/**
	 * Loads the userinfo's qualification rows as a list of key and value pairs, which
	 * covetListToMap turns into a lookup map.
	 */
	public List<UmUserinfoQua> getUmUserinfoQuaList(String userinfoCode, String tenantCode) {
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("tenantCode", tenantCode);
		queryMap.put("userinfoCode", userinfoCode);
		String json = (String) getInternalRouter().inInvoke("um.userinfoQua.queryUserinfo", getQueryParamMap("map", JsonUtil.buildNormalBinder().toJson(queryMap)));
		List<UmUserinfoQua> umUserinfoQuaList = (List<UmUserinfoQua>) JsonUtil.buildNormalBinder().getJsonToList(json, UmUserinfoQua.class);
		return umUserinfoQuaList;
	}

	/**
	 * Starts contract signing. With source "2" it returns a signing URL built locally without
	 * calling the gateway. Otherwise it calls the gateway and returns the URL from the reply data.
	 * A non-"10000" code resets the conQq flags to "2,0,0,0" and returns null.
	 */
	@Override
	public String signContract(Map<String, Object> map) {
		logger.error(SYS_CODE + ".signContsetCompanyInfo.paramract.into", JsonUtil.buildNormalBinder().toJson(map));
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".signContract.map", "map is null");
			return "null";
		}
		if (null == map.get("userInfoCode") || null == map.get("tenantCode")) {
			logger.error(SYS_CODE + ".signContract.userInfoCode", "userInfoCode or tenantCode is null");
			return "null";
		}
		UmUserinfo umUserinfo = getUmUserinfo(map);
		if (null == umUserinfo || StringUtils.isEmpty(umUserinfo.getUserinfoOcode())) {
			logger.error(SYS_CODE + ".signContract.getUmUserinfo", "umUserinfo is null ==:== " + JsonUtil.buildNormalBinder().toJson(map));
			return null;
		}
		String method = "allinpay.yunst.memberService.signContract";
		BizParameter param = new BizParameter();
		param.put(TongShangYunConfig.bizUserId, umUserinfo.getUserinfoOcode());
		param.put(TongShangYunConfig.source, map.get(TongShangYunConfig.source));
		param.put("jumpPageType", null == map.get("jumpPageType") ? "" : map.get("jumpPageType"));
		param.put("jumpUrl", null == map.get("jumpUrl") ? "" : map.get("jumpUrl"));
		// The callback URL comes from the TSY/signContract_backUrl flag of the tenant in the map.
		param.put("backUrl", getDdFlag("TSY", "signContract_backUrl", map.get("tenantCode").toString()));
		//source=2 直接返回跳转地址
		if ("2".equals(map.get(TongShangYunConfig.source))) {
			// Only the string "2" takes this branch. concatUrlParams builds the request URL from
			// the same parameters, so the gateway is reached when the user opens it.
			try {
				logger.error(SYS_CODE + ".signContract.reqParam.2", JsonUtil.buildNormalBinder().toJson(param));
				String url = getClient((String) map.get("tenantCode")).concatUrlParams(method, param);
				logger.error(SYS_CODE + ".signContract.reqParam.2", JsonUtil.buildNormalBinder().toJson(url));
				return url;
			} catch (Exception e) {
				logger.error(SYS_CODE + ".signContract.2.e", e);
				return null;
			}
		}
		OpenResponse response = null;
		try {
			// On this path the entry named by TongShangYunConfig.backUrl is set to the encrypted
			// backUrl given in the map.
			param.put(TongShangYunConfig.backUrl, getClient((String) map.get("tenantCode")).encrypt((String) map.get(TongShangYunConfig.backUrl)));
			logger.error(SYS_CODE + ".signContract.reqParam.e", JsonUtil.buildNormalBinder().toJson(param));
			response = getClient((String) map.get("tenantCode")).execute(method, param);
			logger.error(SYS_CODE + ".signContract.rep", JsonUtil.buildNormalBinder().toJson(response));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".signContract.1.e", e);
			return null;
		}
		if (null == response) {
			logger.error(SYS_CODE + ".signContract.response null", param);
			return null;
		}
		if (!"10000".equals(response.getCode())) {
			logger.error(SYS_CODE + ".signContract.errCode", JsonUtil.buildNormalBinder().toJson(response));
			updateUmUserInfo(umUserinfo.getUserinfoCode(), "2,0,0,0", umUserinfo.getTenantCode(), null);
			return null;
		}
		logger.error(SYS_CODE + ".signContract.end", JsonUtil.buildNormalBinder().toJson(response));
		// The reply data must contain a url, and a fixed host prefix in it is rewritten to another
		// host before it is returned.
		String url = JSON.parseObject(response.getData()).getString("url");
		url = url.replace("https://fintech.allinpay.com/", "https://protocol6.allinpay.com/");
		return url;
	}

	/**
	 * Handles the signing callback. Status "OK" writes status 23 and any other value writes 24,
	 * using the first user whose userPcode is the userinfo code. Unknown ids or users return
	 * "error".
	 */
	@Override
	public String callBackSignContract(String bizContent, String tenantCode) {
		logger.error(SYS_CODE + ".callBackSignContract.into.param", bizContent + " =:= " + tenantCode);
		if (StringUtils.isEmpty(bizContent) || StringUtils.isEmpty(tenantCode)) {
			logger.error(SYS_CODE + ".callBackSignContract.param.null", bizContent + " =:= " + tenantCode);
			return resultMaInformation("error", "param 为空");
		}
		Map<String, Object> repMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(bizContent, String.class, Object.class);
		if (null == repMap.get("bizUserId")) {
			logger.error(SYS_CODE + ".idcardCollectNotice.repMap.null", "bizUserId为空");
			return resultMaInformation("error", "bizUserId为空");
		}
		String bizUserId = repMap.get("bizUserId").toString();
		UmUserinfo umUserinfo = getUmUserInfoByOcode(bizUserId, tenantCode);
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".callBackSignContract.getUmUserInfoByOcode", "umUserinfo is null !!! bizUserId:" + bizUserId);
			return resultMaInformation("error", "bizUserId 无此用户");
		}
		Map<String, String> map = new HashMap<>();
		map.put("userPcode", umUserinfo.getUserinfoCode());
		map.put("tenantCode", tenantCode);
		String userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserList", getQueryParamMap("map", JsonUtil.buildNormalBinder().toJson(map)));
		List<UmUser> umUserList = (List<UmUser>) JsonUtil.buildNormalBinder().getJsonToList(userListJson, UmUser.class);
		if (ListUtil.isEmpty(umUserList)) {
			return resultMaInformation("error", "bizUserId 无此用户");
		}
		if ("OK".equals(repMap.get("status"))) {
			UmUser umUser = umUserList.get(0);
			updateUserInfoStatus(umUser, umUserinfo, 23, null);
		} else {
			UmUser umUser = umUserList.get(0);
			updateUserInfoStatus(umUser, umUserinfo, 24, null);
		}
		logger.error(SYS_CODE + ".callBackSignContract.end");
		return resultMaInformation("success", null);
	}

	/**
	 * Copies the userinfo into a fresh bean, stores the status number as text in fax and the
	 * reason in memo, and saves it through um.userbase.updateUserinfoByUserinfoCode. The fax value
	 * written here is what setCompanyInfo checks before it runs.
	 */
	public void updateUserInfoStatus(UmUser umUser, UmUserinfo umUserinfo, Integer status, String reason) {
		UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
		try {
			BeanUtils.copyAllPropertys(umUserinfoDomainBean, umUserinfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		umUserinfoDomainBean.setFax(String.valueOf(status));
		umUserinfoDomainBean.setMemo(reason);
		getInternalRouter().inInvoke("um.userbase.updateUserinfoByUserinfoCode", getQueryParamMap("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)));
	}

	/**
	 * Every call builds a new OpenClient from the tenant's current config. Any failure, including
	 * missing config, is logged and rethrown as ApiException.
	 */
	protected OpenClient getClient(String tenantCode) throws ApiException {
		try {
			OpenClient openClient = new OpenClient(getConfig(tenantCode));
			return openClient;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTongshangyunOpenClientCollectionFlow", e);
		}
		throw new ApiException(SYS_CODE + ".getTongshangyunOpenClientCollectionFlow");
	}

	/**
	 * getOpenConfig returns a new OpenConfig on each call, so setting the notify URL here affects
	 * only this client.
	 */
	protected OpenClient getNotifyClient(String notifyUrl, String tenantCode) throws ApiException {
		try {
			OpenConfig config = getConfig(tenantCode);
			config.setNotifyUrl(notifyUrl);
			OpenClient openClient = new OpenClient(config);
			return openClient;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTongshangyunOpenClientCollectionFlow", e);
		}
		throw new ApiException(SYS_CODE + ".getTongshangyunOpenClientCollectionFlow");
	}

	/**
	 * Saves through internalInvoke and the um.user.updateUserinfoByUserinfoCode route, not the
	 * um.userbase route that updateUserInfoStatus uses.
	 */
	private void updateUserInfo(UmUserinfoDomainBean umUserinfoDomainBean) {
		Map<String, Object> updateUserInfoMap = new HashMap<>();
		updateUserInfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
		internalInvoke("um.user.updateUserinfoByUserinfoCode", updateUserInfoMap);
	}

	/**
	 * Reads the userinfo code from the map key "userInfoCode" but sends it as "userinfoCode". It
	 * returns null when the lookup yields nothing.
	 */
	private UmUserinfo getUmUserinfo(Map<String, Object> map) {
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("userinfoCode", map.get("userInfoCode"));
		pmap.put("tenantCode", map.get("tenantCode"));
		String userInfoJson = (String) internalInvoke("um.user.getUserinfoByCode", pmap);
		return (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userInfoJson, UmUserinfo.class);
	}

	/**
	 * url appid secretKey privateKeyPath pwd tlPublicKey
	 */
	private OpenConfig getOpenConfig(String tenantCode) throws ApiException {
		// The tenant's config JSON lives in the DdFalgSetting-key map under the tenant code
		// followed by "-TSY-" and the config code. Each of the six required values is checked in
		// turn, and the first missing one throws an ApiException naming it.
		if (StringUtils.isEmpty(tenantCode)) {
			throw new ApiException(SYS_CODE + ".tenantCode is null");
		}
		String configJsonStr = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-TSY-" + "allinPay_config");
		logger.info("通商云公共配置：" + configJsonStr);
		if (StringUtils.isEmpty(configJsonStr)) {
			throw new ApiException(SYS_CODE + ".tongshangyunConfig is null");
		}
		Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(configJsonStr, String.class, String.class);
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(SYS_CODE + ".tongshangyunConfig is null");
		}
		if (StringUtils.isEmpty(map.get(TongShangYunConfig.url))) {
			throw new ApiException(SYS_CODE + ".url is null");
		}
		if (StringUtils.isEmpty(map.get(TongShangYunConfig.appId))) {
			throw new ApiException(SYS_CODE + ".appId is null");
		}
		if (StringUtils.isEmpty(map.get(TongShangYunConfig.secretKey))) {
			throw new ApiException(SYS_CODE + "secretKey is null");
		}
		if (StringUtils.isEmpty(map.get(TongShangYunConfig.privateKeyPath))) {
			throw new ApiException(SYS_CODE + ".privateKeyPath is null");
		}
		if (StringUtils.isEmpty(map.get(TongShangYunConfig.pwd))) {
			throw new ApiException(SYS_CODE + ".pwd is null");
		}
		if (StringUtils.isEmpty(map.get(TongShangYunConfig.tlPublicKey))) {
			throw new ApiException(SYS_CODE + ".tlPublicKeyPath is null");
		}
		String url = map.get(TongShangYunConfig.url),
				appId = map.get(TongShangYunConfig.appId),
				secretKey = map.get(TongShangYunConfig.secretKey),
				privateKeyPath = map.get(TongShangYunConfig.privateKeyPath),
				pwd = map.get(TongShangYunConfig.pwd),
				tlPublicKey = map.get(TongShangYunConfig.tlPublicKey);
		// A new config object is returned on every call, so changing one never affects another
		// client.
		return new OpenConfig(url, appId, secretKey, privateKeyPath, pwd, tlPublicKey);
	}

	/**
	 * Replaces one position in a comma-separated flag string. For example "1,4,0,0" with index 1
	 * and value "2" gives "1,2,0,0". An empty input returns "0,1,0,0" unchanged by index or value.
	 * An index past the last element, counting after split drops trailing empty parts, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String updateUserInfoConQq(String userinfoConQq, int index, String value) {
		if (StringUtils.isEmpty(userinfoConQq)) {
			//兼容
			return "0,1,0,0";
		}
		String[] split = userinfoConQq.split(",");
		split[index] = value;
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < split.length; i++) {
			if (i != split.length - 1) {
				stringBuilder.append(split[i]).append(",");
			} else {
				stringBuilder.append(split[i]);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Static, so one ContractService and its poll threads are shared by every instance of this
	 * class and guarded by lock.
	 */
	private static ContractService contractService;
	private static Object lock = new Object();

	/**
	 * Builds the service lazily on first use, inside the lock so it is built only once. It is
	 * wired to the memberSettleInService bean from the Spring context, not to this instance.
	 */
	public static ContractService getContractService() {
		synchronized (lock) {
			if (null == contractService) {
				contractService = new ContractService((MemberSettleInService) SpringApplicationContextUtil.getBean("memberSettleInService"));
				// Ten ContractPollThread workers are added once, when the service is first built.
				for(int i=0;i<10;i++){
					contractService.addPollPool(new ContractPollThread(contractService));
				}
			}
			return contractService;
		}
	}

	/**
	 * Wraps a state and a message as a JSON object with keys state and news, the result format
	 * shared by most methods here.
	 */
	private String resultMaInformation(String state, String news) {
		Map<String, String> map = new HashMap<>();
		map.put("state", state);
		map.put("news", news);
		String resultJson = JsonUtil.buildNormalBinder().toJson(map);
		return resultJson;
	}

}
