/*
 * Exposes role management as API methods. Save and update take a role domain bean and may raise
 * ApiException, while get and delete work by role id. Two queries filter with a map: one is paged
 * into a QueryResult and one returns a plain list. A separate state-update call accepts any
 * Integer for its states, though MpermisConstants defines 1 and 2 as the on and off codes.
 */
package com.talvibex.laser.service.mpermis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.domain.MpMroleDomainBean;
import com.talvibex.laser.service.mpermis.model.MpMrole;

import java.util.List;
import java.util.Map;

/**
 * 角色表服务接口
 * 
 */
@ApiService(id = "mroleService", name = "角色注册管理", description = "角色新增、修改、删除，查询")
public interface MroleService extends BaseService{
	@ApiMethod(code = "mp.mpermis.saveMrole", name = "角色新增", paramStr = "mpMroleDomainBean", description = "")
	public void saveMrole(MpMroleDomainBean mpMroleDomainBean) throws ApiException;

	@ApiMethod(code = "mp.mpermis.updateMrole", name = "角色修改", paramStr = "mpMroleDomainBean", description = "")
	public void updateMrole(MpMroleDomainBean mpMroleDomainBean) throws ApiException;

	@ApiMethod(code = "mp.mpermis.getMrole", name = "根据ID获取角色", paramStr = "mroleId", description = "")
	public MpMrole getMrole(Integer mroleId);

	@ApiMethod(code = "mp.mpermis.deleteMrole", name = "根据ID删除角色", paramStr = "mroleId", description = "")
	public void deleteMrole(Integer mroleId);
	
	/**
	 * Returns a QueryResult page; the plain List form of the same query is queryMpMroleInfo.
	 */
	@ApiMethod(code = "mp.mpermis.queryMpMroleList", name = "查询角色", paramStr = "map", description = "")
	public QueryResult<MpMrole> queryMpMroleList(Map<String, Object> map);

	@ApiMethod(code = "mp.mpermis.queryMpMroleInfo", name = "查询角色", paramStr = "map", description = "")
	public List<MpMrole> queryMpMroleInfo(Map<String, Object> map);

    /**
     *角色信息状态更新
     * @param roleId
     * @param dataState
     * @param oldDataState
     */
	@ApiMethod(code = "mp.mpermis.updateMroleState", name = "角色信息状态更新",
			paramStr = "roleId,dataState,oldDataState", description = "")
	void updateMroleState(Integer roleId, Integer dataState, Integer oldDataState) throws ApiException;
}
