/*
 * Sends user and user-info operations to "um.user" API codes through helpers inherited from
 * BusBaseService. The three send methods throw ApiException when required input is missing. The
 * two query methods instead return null for a null map, without logging or making a call. Domain
 * objects and filter maps travel as JSON strings; only the state update also sends plain Integer
 * values.
 */
package com.talvibex.laser.service.ext.bus.app.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserinfoBaseService extends BusBaseService  {
	public static final String SYS_CODE = "app.UserinfoBaseService";
	
	/**
	 * 发送开通用户信息
	 * @param umUserDomainBean
	 * @return
	 */
	protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean){
		if (null == umUserDomainBean) {
            logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
            throw new ApiException("umUserDomainBean参数为空");
        }
		String apiCode = "um.user.sendOpenUserinfo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 发送更新用户信息
	 * @param umUserinfoDomain
	 * @return
	 */
	protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain){
		if (null == umUserinfoDomain) {
            logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
            throw new ApiException("umUserinfoDomain参数为空");
        }
		String apiCode = "um.user.sendUpdateUserinfo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The domain is sent under the key "umUserinfoDomainBean", not "umUserinfoDomain".
		paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 发送更新用户状态信息
	 * @param map
	 * @return
	 */
	protected String sendUpdateUserinfoState(Integer userinfoId,Integer dataState,Integer oldDataState,Map<String, Object> map){
		// Only userinfoId and dataState are checked. oldDataState and map are passed on as given,
		// so either may be null.
		if (null == userinfoId || null == dataState) {
            logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
            throw new ApiException("userinfoId参数为空");
        }
		String apiCode = "um.user.sendUpdateUserinfoState";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The three state values go into the parameter map as Integers; only the extra map is
		// turned into a JSON string.
		paramMap.put("userinfoId", userinfoId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 用户信息分页查询
	 */
	protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
		// Returns null quietly, unlike the send methods, which throw on missing input.
		if (null == map) {
			return null;
		}
		String apiCode = "um.user.queryUserPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
	}
	
	/**
	 * 查询用户信息列表
	 * @param map
	 * @return
	 */
	protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map) {
		if (null == map) {
			return null;
		}
		String apiCode = "um.user.queryUserinfoList";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// readObj takes the "list" entry of the reply and types its elements as UmUserinfoDomain.
		return (List<UmUserinfoDomain>) readObj(apiCode, paramMap, "list", new Object[] { UmUserinfoDomain.class });
	}
}
