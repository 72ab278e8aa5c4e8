/*
 * Sends user and user-info operations to remote APIs by api code, passing domain objects and
 * filter maps as JSON strings in a parameter map. The three write methods reject missing input by
 * logging and then throwing ApiException, so a bad call stops the caller's flow. The two query
 * methods return null for a null map. Writes return internalInvoke's String result. Queries go
 * through sendReSupObject or readObj.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserinfoBaseService extends BusBaseService {
	public static final String SYS_CODE = "busdata.UserinfoBaseService";
	
	protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
		if (null == umUserDomainBean) {
			logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
			// The error is logged before the throw, so the SYS_CODE trace is kept even if the
			// exception is caught higher up.
			throw new ApiException("umUserDomainBean参数为空");
		}
		String apiCode = "um.user.sendOpenUserinfo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		return internalInvoke(apiCode, paramMap);
	}
	
	protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain) {
		if (null == umUserinfoDomain) {
			logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
			throw new ApiException("umUserinfoDomain参数为空");
		}
		String apiCode = "um.user.sendUpdateUserinfo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The payload key is umUserinfoDomainBean, which differs from the parameter's type name.
		paramMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		// Only userinfoId and dataState are checked; oldDataState and map go through as given.
		if (null == userinfoId || null == dataState) {
			logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
			throw new ApiException("userinfoId参数为空");
		}

		String apiCode = "um.user.sendUpdateUserinfoState";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The three state values go into the map as Integer objects; only the extra map is turned
		// into JSON.
		paramMap.put("userinfoId", userinfoId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 查询用户分页列表
	 * 
	 * @param map
	 * @return
	 */
	protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map) {
		// A null map returns null quietly, with no log and no exception, unlike the write methods
		// above.
		if(null==map) {
			return null;
		}
		String apiCode = "um.user.queryUserPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
	}
	
	protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map) {
		if(null==map) {
			return null;
		}
		String apiCode = "um.user.queryUserinfoList";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// readObj is given the key "list" and the element type UmUserinfoDomain; its result is
		// cast unchecked to the list type.
		return  (List<UmUserinfoDomain>) readObj(apiCode, paramMap, "list", new Object[]{UmUserinfoDomain.class});
	}
}
