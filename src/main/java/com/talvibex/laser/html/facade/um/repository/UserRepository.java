/*
 * Wraps user-management api codes, one method each. Every method builds a PostParamMap for its
 * code and adds its arguments either as separate params (putParam) or as one JSON object
 * (putParamToJson under map, param or a bean name). It then sends the map through the inherited
 * htmlIBaseService, picking the send call by the answer's shape: a page, a list, one object, text
 * or a message bean. The one-argument getUserByCode delegates with a null tenant, and both
 * assemblyUserRelname methods build on it to fill in real names. No state is kept between calls.
 */
package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.html.facade.um.domain.UmExtendDomain;
import com.talvibex.laser.html.facade.um.domain.UmExtendReDomain;
import com.talvibex.laser.html.facade.um.domain.UmRelationDomain;
import com.talvibex.laser.html.facade.um.domain.UmRelationReDomain;
import com.talvibex.laser.html.facade.um.domain.UmUserDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserattrDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserattrReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Users and their information (um.user.*), companies (um.user.*), relations (um.user.*) and extensions
 * (um.extend.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class UserRepository extends SupperFacade {

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		// Conditions go as one JSON object under the key map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	/** the users the map selects (um.user.queryUserList), as UserBean; the callers cast the list to their own bean's */
	@SuppressWarnings("rawtypes")
	public List queryUserList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserList");
		pmap.putParamToJson("map", map);
		// Elements are built as UserBean whatever the caller expects, and the raw List carries no
		// element type back.
		return htmlIBaseService.getForList(pmap, UserBean.class);
	}

	/** the company (user info) of that code (um.user.getUserinfoByCode) */
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfoByCode");
		// userinfoCode and tenantCode go as two separate params, not a JSON map.
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return (UmUserinfoReDomainBean) htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/** a page of the users the map selects (um.user.queryUserPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
	}

	/**
	 * Finds the user by user name within the tenant; both values go as separate params and the
	 * answer is read as UmUserReDomainBean.
	 */
	public UmUserReDomainBean getUserByName(String userName, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByName");
		pmap.putParam("userName", userName);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
	}

	/**
	 * The service's text answer is discarded, so the caller learns nothing of the saved user;
	 * saveUserRe sends the same api code and key but returns the saved bean.
	 */
	public void saveUser(UmUserDomainBean umUser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveUser");
		pmap.putParamToJson("umUserDomainBean", umUser);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Sends a UmUserReDomainBean under the same key, umUserDomainBean, that saveUser uses, and
	 * returns the service's message bean for the caller to check.
	 */
	public HtmlJsonReBean updateUser(UmUserReDomainBean umUser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUser");
		pmap.putParamToJson("umUserDomainBean", umUser);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes by numeric id as a plain param; the answer is ignored.
	 */
	public void deleteUser(Integer userId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.deleteUser");
		pmap.putParam("userId", userId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** moves the user from oldDataState to dataState (um.user.updateUserState) */
	public HtmlJsonReBean updateUserState(Integer userId, Integer dataState, Integer oldDataState) {
		// Three separate params: the id, the target state and the expected current state. The
		// service's answer comes back as a message bean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserState");
		pmap.putParam("userId", userId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** saves the information under its userinfoCode (um.user.updateUserinfoByUserinfoCode) */
	public HtmlJsonReBean updateUserinfoByUserinfoCode(UmUserinfoReDomainBean userinfo) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserinfoByUserinfoCode");
		// The Re bean is sent under the key umUserinfoDomainBean.
		pmap.putParamToJson("umUserinfoDomainBean", userinfo);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** moves the information from oldDataState to dataState (um.user.updateUserinfoState) */
	public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState) {
		// Same three-param pattern as updateUserState, keyed by userinfoId.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserinfoState");
		pmap.putParam("userinfoId", userinfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the user of that code in the tenant (um.user.getUserByCode) */
	public UmUserReDomainBean getUserByCode(String userCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByCode");
		// A null tenantCode is passed on as it is; the one-argument overload relies on that.
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
	}

	/** the user of that code, any tenant (um.user.getUserByCode) */
	public UmUserReDomainBean getUserByCode(String userCode) {
		// The assemblyUserRelname methods use this form, sending one request per user code.
		return getUserByCode(userCode, null);
	}

	/** the user information of that id (um.user.getUserinfo) */
	public UmUserinfoReDomainBean getUserinfoById(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfo");
		pmap.putParam("userinfoId", userinfoId);
		return (UmUserinfoReDomainBean) htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/** saves the user information, answers its code (um.user.saveUserinfo) */
	public String saveUserinfoRe(UmUserinfoDomainBean umUserinfoDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveUserinfo");
		pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
		// The answer is read as a String, the code of the new information.
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** saves the user, answers it as saved (um.user.saveUser) */
	public UmUserReDomainBean saveUserRe(UmUserDomainBean umUser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveUser");
		// Same api code and key as saveUser, but the answer is parsed as UmUserReDomainBean.
		pmap.putParamToJson("umUserDomainBean", umUser);
		return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
	}

	/** a page of the companies the map selects (um.user.queryCompanyPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<UmCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryCompanyPage");
		// Conditions go under map; each row is read as UmCompanyReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmCompanyReDomain.class);
	}

	/** saves a relation between users (um.user.saveRelation) */
	public HtmlJsonReBean saveUserRelation(UmRelationDomain umRelationDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveRelation");
		// The relation bean goes under umRelationDomain.
		pmap.putParamToJson("umRelationDomain", umRelationDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmRelationReDomain> queryRelationPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryRelationPage");
		// The page query takes its conditions under map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmRelationReDomain.class);
	}

	public List<UmRelationReDomain> queryRelationList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryRelationList");
		// The list query takes its conditions under param, not map as the page query does.
		// Changing the key changes what the service receives.
		pmap.putParamToJson("param", map);
		return htmlIBaseService.getForList(pmap, UmRelationReDomain.class);
	}

	/** saves a user's extension (um.extend.saveExtend) */
	public HtmlJsonReBean saveExtend(UmExtendDomain umExtendDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.extend.saveExtend");
		// The extension bean goes under umExtendDomain; the answer is a message bean.
		pmap.putParamToJson("umExtendDomain", umExtendDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmExtendReDomain> queryExtendPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.extend.queryExtendPage");
		// Conditions go under map; each row is read as UmExtendReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmExtendReDomain.class);
	}

	/** the extension of the user, or of the certificate number otherCertNo1, in the tenant (um.extend.getByUserOrCertCode) */
	public UmExtendReDomain getByUserOrCertCode(String userCode, String tenantCode, String otherCertNo1) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.extend.getByUserOrCertCode");
		// All three keys go in even when null (HashMap allows null values), and the whole map
		// travels as one JSON object.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("tenantCode", tenantCode);
		map.put("otherCertNo1", otherCertNo1);
		pmap.putParamToJson("map", map);
		return (UmExtendReDomain) htmlIBaseService.senReObject(pmap, UmExtendReDomain.class);
	}

	/** saves a user's attachment (um.user.saveUserattr) */
	public HtmlJsonReBean saveUserattr(UmUserattrDomainBean umUserattrDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveUserattr");
		// Attachments use the key umUserattrDomainBean for both save and update.
		pmap.putParamToJson("umUserattrDomainBean", umUserattrDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateUserattr(UmUserattrDomainBean umUserattrDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserattr");
		pmap.putParamToJson("umUserattrDomainBean", umUserattrDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Same three-param state pattern as users and user information, keyed by userattrId.
	 */
	public HtmlJsonReBean updateUserattrState(Integer userattrId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserattrState");
		pmap.putParam("userattrId", userattrId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmUserattrReDomainBean> queryUserattrPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserattrPage");
		// Conditions go under map; each row is read as UmUserattrReDomainBean.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserattrReDomainBean.class);
	}

	public List<UmUserattrReDomainBean> queryUserattrList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserattrList");
		// Unlike queryRelationList, this list query sends its conditions under map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, UmUserattrReDomainBean.class);
	}

	/** takes the person of map's conditions out (um.user.delPerson); null without an answer */
	public Object delPerson(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.delPerson");
		pmap.putParamToJson("map", map);
		// The answer is read as a Boolean but handed back as Object, so callers must cast or
		// compare it themselves.
		return htmlIBaseService.sendMes(pmap, Boolean.class);
	}

	/** ends the session of map's userName, browType, tenant and app (os.oauthserver.removeUserSession) */
	public void removeUserSession(Map<String, Object> map) {
		// This goes to the oauth server's api code rather than um.user; the answer is ignored.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.removeUserSession");
		pmap.putParamToJson("map", map);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** the codes of every manager above the user, up the chain (um.userbase.getAllManagerByCode); null without one */
	public List<String> getAllManagerByCode(String userCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userbase.getAllManagerByCode");
		// userCode and tenantCode go as separate params; the answer is read as a list of code
		// strings.
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.getForList(pmap, String.class);
	}

	/** puts each user's real name under its user code, the map's key */
	public void assemblyUserRelname(Map<String, String> userRelnameMap) {
		// Sends one request per key and writes each name in place with entry.setValue, which a
		// HashMap allows during its own iteration because no key is added or removed. For example,
		// {u1: null, u2: null} with only u1 found as N1 becomes {u1: N1, u2: null}.
		for (Map.Entry<String, String> entry : userRelnameMap.entrySet()) {
			UmUserReDomainBean user = getUserByCode(entry.getKey());
			// An unknown user leaves that entry's value as it was.
			if (user != null)
				entry.setValue(user.getUserRelname());
		}
	}

	/** puts the real name of each row's user (its userCode, one of userCodes) into the row as userRelname */
	public void assemblyUserRelname(java.util.Set<String> userCodes, List<Map<String, Object>> rows) {
		// Keying by code means a code shared by many rows is looked up only once; every entry
		// starts as null until the lookup fills it.
		Map<String, String> userRelnameMap = new java.util.HashMap<String, String>();
		for (String userCode : userCodes)
			userRelnameMap.put(userCode, null);
		assemblyUserRelname(userRelnameMap);
		for (Map<String, Object> row : rows) {
			// The row's userCode may be any object; String.valueOf turns, say, Integer 7 into "7"
			// so it can match a key.
			Object userCode = row.get("userCode");
			// A row with no userCode, a code that is not in userCodes, or a user without a found
			// name keeps whatever userRelname it already had.
			if (userCode != null && userRelnameMap.get(String.valueOf(userCode)) != null)
				row.put("userRelname", userRelnameMap.get(String.valueOf(userCode)));
		}
	}
}
