/*
 * Declares the exUser API service for synchronising users. Creation takes a full user bean and
 * updates take the userinfo domain. Delete, enable, disable and write-back each take a loose
 * parameter map, and sendSaveUserinfo takes a raw resStream with tenant code. Only
 * queryExUserUserinfo returns a typed paged result and declares ApiException; the other methods
 * return a String.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {
	
	/**
	 * Creation takes the combined UmUserDomainBean, while update takes only UmUserinfoDomain.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
	String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);
	
	@ApiMethod(code = "busdata.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
	String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);
	
	/**
	 * Deletion is driven by a free-form map rather than a domain object.
	 */
	@ApiMethod(code = "busdata.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
	String sendDelExUserUserinfo(Map<String, Object> map);
	
	/**
	 * Enabling and disabling take the same map shape and differ only in their code.
	 */
	@ApiMethod(code = "busdata.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
	String sendStarExUserUserinfo(Map<String, Object> map );
	
	@ApiMethod(code = "busdata.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
	String sendStopExUserUserinfo(Map<String, Object> map );
	
	/**
	 * Syncs users from a raw resStream map for one tenant.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
	String sendSaveUserinfo(Map<String,Object> resStream,String tenantCode);

	/**
	 * Description: 查询供应商
	 * @param map 查询条件
	 * @throws ApiException
	 */
	@ApiMethod(code = "busdata.exUser.queryExUserUserinfo", name = "查询供应商", paramStr = "map", description = "查询供应商")
	SupQueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map) throws ApiException;
	
	
	/**
	 * Writes synchronisation results back to the user records, taking its fields from a loose map.
	 */
	@ApiMethod(code = "busdata.exUser.sendUpdateUserUserinfoBack", name = "回写用户同步信息", paramStr = "map", description = "")
	String sendUpdateUserUserinfoBack(Map<String,Object> map);

}
