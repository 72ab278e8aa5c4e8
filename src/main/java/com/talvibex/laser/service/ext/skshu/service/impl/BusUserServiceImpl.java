/*
 * Sends user data and login and account requests for a tenant to remote endpoints, and turns the
 * replies into status strings or JSON. Endpoint addresses come from the inherited getUrl, keyed by
 * tenant code and an action name. User-info sync goes through the injected restTempfacade. The
 * other calls post JSON with OKHttpClientUtil.sendPost, parse the reply into a map and branch on
 * its "code" field. Login and unbinding answer with a JSON object of "code" and "message", and
 * account lookup answers with the reply's "data" object or null.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUnbindingAddressReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.skshu.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.skshu.service.BusUserService;
import com.talvibex.laser.service.ext.skshu.supbase.UserinfoBaseService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {
	/**
	 * Prefixes each log key so an entry can be traced to the method and step that wrote it.
	 */
	private String SYS_CODE = "SKS.BusUserServiceImpl";
	private static final  SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);
	/**
	 * Second argument to getDdMap when the user-info request is initialised, together with the
	 * tenant code and "SKS".
	 */
	private String ddcode="user";

    @Autowired
    RestTempfacade restTempfacade;

	@Override
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo,UmUserReDomain umUser ,String optype) {
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
			return "error";
		}
		String tenantCode = umUserinfo.getTenantCode();
		UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
		// The request is initialised from the tenant's dd map before the user fields are copied in
		// and before it is executed.
		umUserinfoRequest.init(this.getDdMap(tenantCode, ddcode, "SKS"));
		try {
			// Any exception while copying ends the call with "error", so no partly filled request
			// is sent.
			BeanUtils.copyAllPropertys(umUserinfoRequest, umUserinfo);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.e", e);
			return "error";
		}
		UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
		if (null == umUserinfoResponse) {
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
			return "error";
		}
		if (!umUserinfoResponse.getSuccess()) {
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse", umUserinfoResponse.getMsg());
			return umUserinfoResponse.getMsg();
		}
		return "success";
	}

	@Override
	public String sendSaveBusUserLogin(String loginName, String password, String tenantCode) {
		String url, data;

		Map<String, Object> returnMap = new HashMap<>();
		// Starts as "-1" so every early return reports failure unless the success branch
		// overwrites it.
		returnMap.put("code", "-1");
		// Only null is rejected here; empty strings are still posted.
		if (null == loginName || null == password) {
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
			returnMap.put("message", "用户名密码为空");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		//获取url
		url = this.getUrl(tenantCode, "getUserLogin", "getUserLogin");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendSaveBusUserLogin.getUserLogin，url","地址为空");
			returnMap.put("message", "地址为空");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}

		//拼接数据
		Map<String, String> map = new LinkedHashMap<>();
		map.put("loginName", loginName);
		map.put("password", password);
        data = null;
		try {
			//发送接口
			data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveBusUserLogin.url" + url, loginName);
			// A transport failure returns code "-1" with no message.
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}

		if (StringUtils.isBlank(data)) {
			logger.error(SYS_CODE + ".sendSaveBusUserLogin.url" + url, loginName);
			logger.error(SYS_CODE + ".sendSaveBusUserLogin.sendPost", data);
			returnMap.put("message", "返回数据为null");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, String.class);
		if (MapUtil.isEmpty(jsonToMap)) {
			logger.error(SYS_CODE + ".sendSaveBusUserLogin.url" + url, loginName);
			logger.error(SYS_CODE + "sendSaveBusUserLogin.sendPost1", data);
			returnMap.put("message", "返回数据为null");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		//根据返回值判断是否成功
		String code = jsonToMap.get("code");
		String msg = jsonToMap.get("msg");
		String datastr = jsonToMap.get("data");

		// Success needs both code "200" and data exactly "LICENSE_IS_OK".
		if (StringUtils.isNotBlank(code) && code.equals("200") && StringUtils.isNotBlank(datastr) && datastr.equals("LICENSE_IS_OK")) {
			returnMap.put("code", "200");
			returnMap.put("message", msg);
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}else if (StringUtils.isNotBlank(code) && !code.equals("200")){
			logger.error(SYS_CODE + ".sendSaveBusUserLogin.url="+url + ",response="+data);
			returnMap.put("message", msg);
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		return JsonUtil.buildNormalBinder().toJson(returnMap);
	}

	@Override
	public String getUserAccInfo(String tenantCode,String faccountType,String JsonStr) throws ApiException {
		String url, data;

		Map<String, Object> returnResultsMap;

		if (StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(JsonStr)) {
			logger.error(SYS_CODE + ".getUserAccInfo.isnull");
			return null;
		}
		//获取url
		url = this.getUrl(tenantCode, "getUserAcc", "getUserAcc");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".getUserAccInfo，urk","地址为空");
			return null;
		}
		//拼接数据
		Map<String, Object> map = new LinkedHashMap<>();
		// Posted body is {"action":"getUserAcc","userAccInfo":{"syb":…,"customer":…}} with fixed
		// ids.
		map.put("action","getUserAcc");
		Map<String, String> userAccInfomap = new LinkedHashMap<>();
		// The inner map is stored by reference, so the entries put into it afterwards still appear
		// when the outer map is serialised.
		map.put("userAccInfo", userAccInfomap);
		userAccInfomap.put("syb", "8a8ad0a038d53d3a0138d58b16cf006b");
		userAccInfomap.put("customer", "8a8ad0c35ac02ca8015ada27cd287642");
        data = null;
		try {
			//发送接口
			data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUserAccInfo.isnull" + url, map, e);
			return null;
		}

		// Values are parsed as Object so that "data" can stay a nested object.
		returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class,Object.class);
		if (MapUtil.isEmpty(returnResultsMap)) {
			logger.error(SYS_CODE + ".getUserAccInfo.returnResultsMap", data);
			return null;
		}
		Object code = returnResultsMap.get("code");
		Map<String,Object> dataMap;
		// The parsed code must equal the String "200"; a reply whose code is parsed as a number
		// does not match.
		if(null!=code&&code.equals("200")){
			// "data" is serialised and parsed back into a map before it is serialised again as the
			// return value.
			dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnResultsMap.get("data")), String.class,Object.class);
			return JsonUtil.buildNormalBinder().toJson(dataMap);
		}else {
			logger.error(SYS_CODE + ".getUserAccInfo.code", data);
			return null;

		}
	}

	@Override
	public String unBindingAddressToSkshu(SksUnbindingAddressReDomain sksUnbindingAddressReDomain) {
		logger.error(SYS_CODE + ".unBindingAddressToSkshu.sksUnbindingAddressReDomain", JsonUtil.buildNormalBinder().toJson(sksUnbindingAddressReDomain));

		String url, data;
		// Unlike the login call, no default code is set, so a send exception returns "{}" and the
		// other failures return only a message.
		Map<String, Object> returnMap = new HashMap<>();
		//获取url
		url = this.getUrl(sksUnbindingAddressReDomain.getTenantCode(),"OaWorkflowCategoryCreate", "OaWorkflowCategoryCreate");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".unBindingAddressToSkshu.getUserLogin，url","url为空:"+url);
			returnMap.put("message", "url为空");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}

		//拼装map
		Map<String, Object> map = Maps.newLinkedHashMap();
		map.put("creator", sksUnbindingAddressReDomain.getAddressMember());
		map.put("workflowid", "8a8acee26dc991b6016dccd6652e0a09");
		map.put("layoutid", "8a8acee26dc991b6016dcd5524500da7");
		map.put("issave", "0");
		map.put("masterTable", "1");
		Map<String, Object> hashMap = Maps.newLinkedHashMap();
		hashMap.put("UF_UNLOCKADDRESS__APPLICANT", sksUnbindingAddressReDomain.getAddressMember());
		hashMap.put("UF_UNLOCKADDRESS__PROJECTNAME", sksUnbindingAddressReDomain.getProjectCode());
		Map<String, Object> linkedMap = Maps.newLinkedHashMap();
		linkedMap.put("maintable", hashMap);
		// jsonString is sent as a nested object holding "maintable" with the applicant and project
		// fields.
		map.put("jsonString", linkedMap);

		data = null;
		try {
			logger.error(SYS_CODE + "unBindingAddressToSkshu.map", JsonUtil.buildNormalBinder().toJson(map));
			data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map));
			logger.error(SYS_CODE + "unBindingAddressToSkshu.data", JsonUtil.buildNormalBinder().toJson(data));

		} catch (Exception e) {
			logger.error(SYS_CODE + ".unBindingAddressToSkshu.url" + url, map);
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}

		if (StringUtils.isBlank(data)) {
			logger.error(SYS_CODE + ".unBindingAddressToSkshu.sendPost", data);
			returnMap.put("message", "返回数据为null");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		Map<String, String> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, String.class);
		logger.error(SYS_CODE + ".unBindingAddressToSkshu.jsonToMap", JsonUtil.buildNormalBinder().toJson(jsonToMap));
		if (MapUtil.isEmpty(jsonToMap)) {
			logger.error(SYS_CODE + "unBindingAddressToSkshu.sendPost1", data);
			returnMap.put("message", "返回数据为null");
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		//根据返回值判断是否成功
		String code = jsonToMap.get("code");
		String msg = jsonToMap.get("msg");
		String datastr = jsonToMap.get("data");

		// Any non-blank data counts as success here, not one fixed value.
		if (StringUtils.isNotBlank(code) && code.equals("200") && StringUtils.isNotBlank(datastr) ) {
			returnMap.put("code", "200");
			returnMap.put("message", msg);
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}else if (StringUtils.isNotBlank(code) && !code.equals("200")){
			logger.error(SYS_CODE + ".unBindingAddressToSkshu.url="+url + ",response="+data);
			returnMap.put("message", msg);
			return JsonUtil.buildNormalBinder().toJson(returnMap);
		}
		// A reply with a blank code leaves returnMap without a code, so the caller gets "{}".
		return JsonUtil.buildNormalBinder().toJson(returnMap);

	}
}
