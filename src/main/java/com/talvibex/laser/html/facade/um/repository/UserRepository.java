package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmUserDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Users and their information (um.user.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class UserRepository extends SupperFacade {

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserinfoPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	/** the users the map selects (um.user.queryUserList), as UserBean; the callers cast the list to their own bean's */
	@SuppressWarnings("rawtypes")
	public List queryUserList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryUserList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, UserBean.class);
	}

	/** the company (user info) of that code (um.user.getUserinfoByCode) */
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfoByCode");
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

	public UmUserReDomainBean getUserByName(String userName, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByName");
		pmap.putParam("userName", userName);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
	}

	public void saveUser(UmUserDomainBean umUser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveUser");
		pmap.putParamToJson("umUserDomainBean", umUser);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public void updateUser(UmUserReDomainBean umUser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUser");
		pmap.putParamToJson("umUserDomainBean", umUser);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public void deleteUser(Integer userId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.deleteUser");
		pmap.putParam("userId", userId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** moves the user from oldDataState to dataState (um.user.updateUserState) */
	public void updateUserState(Integer userId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserState");
		pmap.putParam("userId", userId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** saves the information under its userinfoCode (um.user.updateUserinfoByUserinfoCode) */
	public HtmlJsonReBean updateUserinfoByUserinfoCode(UmUserinfoReDomainBean userinfo) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserinfoByUserinfoCode");
		pmap.putParamToJson("umUserinfoDomainBean", userinfo);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** moves the information from oldDataState to dataState (um.user.updateUserinfoState) */
	public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserinfoState");
		pmap.putParam("userinfoId", userinfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the user of the code and tenant (um.user.getUserByCode); null without one */
	public UmUserReDomainBean getUserByCode(String userCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
	}
}
