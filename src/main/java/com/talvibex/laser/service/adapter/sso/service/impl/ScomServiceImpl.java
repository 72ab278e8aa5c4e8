/*
 * Performs a password-free login: the caller's token is exchanged with an external SSO endpoint
 * for a user profile, a matching local user is found or created, and a login check is then run
 * through the internal router. oauthSmmLogin drives the sequence. getUrl supplies the endpoint,
 * key and appid from the distributed cache. checkUserAndSave has to succeed before loginUser runs,
 * because the login looks up the account by the SSO user name. Each failure stage returns a
 * UmUserBean with flag false and a message instead of throwing.
 */
package com.talvibex.laser.service.adapter.sso.service.impl;

import com.talvibex.laser.service.adapter.sso.domain.UmUserBean;
import com.talvibex.laser.service.adapter.sso.domain.UmUserDomainBean;
import com.talvibex.laser.service.adapter.sso.integration.enums.ApiCodeEnums;
import com.talvibex.laser.service.adapter.sso.integration.enums.UrlEnums;
import com.talvibex.laser.service.adapter.sso.integration.facade.http.HttpFormfacade;
import com.talvibex.laser.service.adapter.sso.integration.request.OauthSmmUserRequest;
import com.talvibex.laser.service.adapter.sso.integration.respone.OauthSmmUserResponse;
import com.talvibex.laser.service.adapter.sso.service.ScomService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 免密接口
 *
 */
public class ScomServiceImpl extends BaseServiceImpl implements ScomService {
	
	
	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE = "sso.ScomServiceImpl";
	@Override
	public UmUserBean oauthSmmLogin(String userName, String password, String appmanageIcode, String tenantCode, String isValid) throws ApiException {
		// A blank token fails at once, before any cache lookup or remote call.
		if (StringUtils.isBlank(userName)) {
			UmUserBean userBean = new UmUserBean();
			userBean.setFlag(false);
			userBean.setMsg("传入参数错误");
			return userBean;
		}
		// 从缓存读取配置
		String url = getUrl(tenantCode, "smmsso", "url", appmanageIcode);
		// All three settings come from the same cache hash and differ only in the setting code, so
		// a blank tenantCode makes each of them null.
		String key = getUrl(tenantCode, "smmsso", "key", appmanageIcode);
		String appid = getUrl(tenantCode, "smmsso", "appid", appmanageIcode);
		HttpFormfacade ssOfacade = new HttpFormfacade(url, appid, key, null);

		OauthSmmUserRequest oauthSmmLoginRequest = new OauthSmmUserRequest();
		// The userName argument carries the login token, not a user name.
		oauthSmmLoginRequest.setAuth_token(userName);// 免密登录token
		oauthSmmLoginRequest.setTopHttpMethod(UrlEnums.getOauthToken.geturlMethod());
		OauthSmmUserResponse execute = ssOfacade.execute(oauthSmmLoginRequest);

		if (!execute.isSuccess()) {
			this.logger.error(this.SYS_CODE+".oauthSmmLogin.errorCode", execute.getMsg());
			UmUserBean userBean = new UmUserBean();
			userBean.setFlag(false);
			userBean.setMsg(execute.getMsg());
			return userBean;
		}

		// A successful response without an SSO user id is still rejected, because that id is
		// stored as userinfoOcode when a new local user is created.
		if (StringUtils.isBlank(execute.getSmm_user_id())) {
			this.logger.error(this.SYS_CODE+".oauthSmmLogin.getUid", execute.getMsg());
			UmUserBean userBean = new UmUserBean();
			userBean.setFlag(false);
			userBean.setMsg("uid is null");
			return userBean;
		}

		// The local record must exist before login, since loginUser checks the account by the
		// response's user_name.
		if (!checkUserAndSave(execute, url, appid, key, appmanageIcode, tenantCode)) {
			this.logger.error(this.SYS_CODE+".oauthSmmLogin.checkUserAndSave", userName);
			UmUserBean userBean = new UmUserBean();
			userBean.setFlag(false);
			userBean.setMsg("save is error");
			return userBean;
		}

		// Returns whatever loginUser produces, which may be null when appmanageIcode is blank.
		return loginUser(password, appmanageIcode, tenantCode, execute);
	}

	/**
	 * Returns true when the local user already matches, when its openid is updated, or when a new
	 * user is created. Returns false on null or blank inputs, or when a router call throws.
	 */
	private boolean checkUserAndSave(OauthSmmUserResponse execute, String url, String appid, String key,
			String appmanageIcode, String tenantCode) {
		if (null == execute || StringUtils.isBlank(url) || StringUtils.isBlank(tenantCode)) {
			this.logger.error(this.SYS_CODE+".checkUserAndSave.null");
			return false;
		}
		// 判断用户是否存在
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userName", execute.getUser_name());
		paramMap.put("tenantCode", tenantCode);
		Map<String, Object> map = new HashMap<>();
		// The query criteria travel as a JSON string under the single key "map".
		map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

		QueryResult<UmUserBean> quser = this.sendReSupObject(ApiCodeEnums.queryUser.getApiCode(), map, UmUserBean.class);
		UmUserBean umUserBean = null;
		// Only the first matching user is used when the query returns several.
		if (null!=quser&&ListUtil.isNotEmpty(quser.getList())) {
			umUserBean = quser.getList().get(0);
		}
		if (null != umUserBean && StringUtils.isNotBlank(execute.getOpenid())
				&& execute.getOpenid().equals(umUserBean.getUserOpenid())) {
			this.logger.error(this.SYS_CODE+".checkUserAndSave.openid");
			// 用户已存在
			return true;
		}
		// A blank openid in the response leaves the stored openid untouched.
		if (null != umUserBean && StringUtils.isBlank(execute.getOpenid())) {
			// 用户已存在
			this.logger.error(this.SYS_CODE+".checkUserAndSave.openid.null");
			return true;
		}
		// The three existing-user cases cover every non-null umUserBean, so the else branch below
		// runs only when no local user was found.
		if (null != umUserBean && StringUtils.isNotBlank(execute.getOpenid())
				&& !execute.getOpenid().equals(umUserBean.getUserOpenid())) {
			// 用户已存在，更新openid
			this.logger.error(this.SYS_CODE+".checkUserAndSave.updateopenid","===");
			try {
				Map<String, Object> inventoryMap = new HashMap<String, Object>();
				inventoryMap.put("userId", umUserBean.getUserId());
				// The current dataState is sent as both old and new state, so the update only
				// writes the openid and unionid held in the map.
				inventoryMap.put("dataState", umUserBean.getDataState());
				inventoryMap.put("oldDataState", umUserBean.getDataState());
				Map<String, Object> umap = new HashMap<>();
				umap.put("userUnionid", execute.getUnionid());
				umap.put("userOpenid", execute.getOpenid());
				inventoryMap.put("map", JsonUtil.buildNormalBinder().toJson(umap));
				String api = ApiCodeEnums.updateOpenid.getApiCode();
				this.getInternalRouter().inInvoke(api, inventoryMap);
				this.logger.error(this.SYS_CODE+".checkUserAndSave.updateOpenid",inventoryMap.toString());
			} catch (Exception e) {
				this.logger.error(this.SYS_CODE+".checkUserAndSave.updateOpenid.e", e);
				return false;
			}
		} else {
			// 用户不存在，存到用户库
			this.logger.error(this.SYS_CODE+".checkUserAndSave.saveopenid","===");
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
			umUserDomainBean.setUserName(execute.getUser_name());
			umUserDomainBean.setUserPhone(execute.getCellphone());
			umUserDomainBean.setUserNickname(execute.getUser_name());
			umUserDomainBean.setTenantCode(tenantCode);
			umUserDomainBean.setAppmanageIcode(appmanageIcode);
			umUserDomainBean.setUserUnionid(execute.getUnionid());
			umUserDomainBean.setUserOpenid(execute.getOpenid());
			umUserDomainBean.setUserinfoCompname(execute.getCellphone());
			umUserDomainBean.setUserinfoOcode(execute.getSmm_user_id());
			// Fallback order is cellphone, then user name, then phone. For example, a blank
			// cellphone with user_name "abc" yields compname "abc". The phone fallback holds the
			// cellphone again, so it stays blank.
			String compname = umUserDomainBean.getUserinfoCompname();
			if (StringUtils.isBlank(compname)) {
				compname = umUserDomainBean.getUserName();
			}
			if (StringUtils.isBlank(compname)) {
				compname = umUserDomainBean.getUserPhone();
			}
			umUserDomainBean.setUserinfoCompname(compname);
			// Role "1" maps to dealer; any other value, null included, maps to supplier.
			if ("1".equals(execute.getRole())) {
				umUserDomainBean.setUserinfoQuality("dealer");
			} else {
				umUserDomainBean.setUserinfoQuality("supplier");
			}
			try {
				Map<String, Object> inventoryMap = new HashMap<String, Object>();
				inventoryMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
				String api = ApiCodeEnums.openUserinfo.getApiCode();
				this.getInternalRouter().inInvoke(api, inventoryMap);
			} catch (Exception e) {
				this.logger.error(this.SYS_CODE+".checkUserAndSave.exception", e);
				return false;
			}
		}
		return true;
	}

	private UmUserBean loginUser(String password, String appmanageIcode, String tenantCode,
			OauthSmmUserResponse execute) {
		// Unlike the other failure paths, this one returns null rather than a failure bean.
		if (null == execute || StringUtils.isBlank(appmanageIcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 登录用是否可以登录和登录返回
		Map<String, Object> inventoryMap = new HashMap<String, Object>();
		inventoryMap.put("userName", execute.getUser_name());
		inventoryMap.put("password", password);
		inventoryMap.put("appmanageIcode", appmanageIcode);
		inventoryMap.put("tenantCode", tenantCode);
		// isValid is always sent as 3 here.
		inventoryMap.put("isValid", 3);
		// 日志中不输出密码
		Map<String, Object> logMap = new HashMap<String, Object>(inventoryMap);
		logMap.remove("password");
		String userBeanStr = "";
		UmUserBean userBean = new UmUserBean();
		try {
			String api = ApiCodeEnums.checkUmApi.getApiCode();
			// appmanageIcode "000" switches the check to checkMuApi; every other code uses
			// checkUmApi.
			if("000".equals(appmanageIcode)) {
				api = ApiCodeEnums.checkMuApi.getApiCode();
			}
			userBeanStr = (String) this.getInternalRouter().inInvoke(api, inventoryMap);
			
			if (StringUtils.isBlank(userBeanStr)) {
				this.logger.error(this.SYS_CODE+".loginUser.userBeanStr", "返回结果userBeanStr："+userBeanStr+",请求参数inventoryMap："+logMap);
				userBean.setFlag(false);
				userBean.setMsg("queryUmuserCheck返回结果为空");
				return userBean;
			}
		} catch (Exception e) {
			this.logger.error(this.SYS_CODE+".loginUser.userBeanStr.exception", "调用异常！！！请求参数inventoryMap："+logMap, e);
			userBean.setFlag(false);
			userBean.setMsg("請求um.user.queryUmuserCheck异常！！！");
			return userBean;
		}

		// The parsed bean is returned as-is even when it is null or its flag is false; those cases
		// are only logged.
		userBean = (UmUserBean) JsonUtil.buildNormalBinder().getJsonToObject(userBeanStr, UmUserBean.class);
		if (null == userBean || !userBean.isFlag()) {
			this.logger.error(this.SYS_CODE+".loginUser.userBean", "返回结果userBeanStr："+userBeanStr+",请求参数inventoryMap："+logMap);
		}
		return userBean;
	}

	/**
	 * Builds the cache field "tenant-typeApp-codeApp". For example, T1, smmsso, url, A9 gives
	 * "T1-smmssoA9-urlA9". A null appmanageIcode is appended as the text "null", giving
	 * "T1-smmssonull-urlnull". Returns null without a lookup if tenantCode, type or code is blank.
	 */
	private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
		String value = SupDisUtil.getMap("DdFalgSetting-key", field);
		// 密钥不输出到日志
		String logValue = "key".equals(flagSettingCode) ? "***" : value;
		this.logger.error(this.SYS_CODE+".getUrl",tenantCode+"="+flagSettingType+appmanageIcode+"="+flagSettingCode+"="+logValue);
		return value;
	}
	
	public static void main(String[] args) {
	}
}
