/*
 * Publishes operation-permission assignment as API methods. Single records are saved, updated,
 * fetched and deleted by id. Lists come back whole or as a QueryResult page built from a filter
 * map. One call resolves permissions from app, role and user codes into a String-to-String map.
 * Save and update are each overloaded for one record or a list, and every overload has its own
 * ApiMethod code. No method here declares ApiException.
 */
package com.talvibex.laser.service.mpermis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.model.MpMopPermission;

import java.util.List;
import java.util.Map;

/** 
 *  角色操作权限表服务接口
 * 
 */
@ApiService(id = "mopPermissionService", name = "权限分配注册管理", description = "权限分配新增、修改、删除，查询")
public interface MopPermissionService extends BaseService {
	@ApiMethod(code = "mp.mpermis.saveMopPermission", name = "权限分配新增", paramStr = "mpMopPermission", description = "")
	public void saveMopPermission(MpMopPermission mpMopPermission);

	@ApiMethod(code = "mp.mpermis.updateMopPermission", name = "权限分配修改", paramStr = "mpMopPermission", description = "")
	public void updateMopPermission(MpMopPermission mpMopPermission);

	@ApiMethod(code = "mp.mpermis.getMopPermission", name = "根据ID获取权限分配", paramStr = "mopPermssionId", description = "")
	public MpMopPermission getMopPermission(Integer mopPermssionId);

	@ApiMethod(code = "mp.mpermis.deleteMopPermission", name = "根据ID删除权限分配", paramStr = "mopPermssionId", description = "")
	public void deleteMopPermission(Integer mopPermssionId);
	
	@ApiMethod(code = "mp.mpermis.queryMpMopPermission", name = "查询权限分配", paramStr = "map", description = "")
	public List<MpMopPermission> queryMpMopPermission(Map<String, Object> map);
	
	@ApiMethod(code = "mp.mpermis.queryMpMopPermissionPage", name = "分页查询权限分配", paramStr = "map", description = "")
	public QueryResult<MpMopPermission> queryMpMopPermissionPage(Map<String, Object> map);
	
	/**
	 * Takes three separate codes and returns string pairs, rather than MpMopPermission records
	 * like the other queries.
	 */
	@ApiMethod(code = "mp.mpermis.queryMuserPermission", name = "查询用户权限", paramStr = "appmanageIcode,roleCode,userCode", description = "")	
	public Map<String,String> queryMuserPermission(String appmanageIcode,String roleCode,String userCode);
	
	/**
	 * Java callers reach this overload of saveMopPermission by passing a List. API callers reach
	 * it through the separate code mp.mpermis.saveMopPermissionList.
	 */
	@ApiMethod(code = "mp.mpermis.saveMopPermissionList", name = "权限分配新增", paramStr = "mpMopPermissionList", description = "")
	public void saveMopPermission(List<MpMopPermission> mpMopPermissionList);

	/**
	 * Like the list save, this overload shares its Java name with the single-record update and is
	 * told apart by parameter type and by its own code.
	 */
	@ApiMethod(code = "mp.mpermis.updateMopPermissionList", name = "权限分配修改", paramStr = "mpMopPermissionList", description = "")
	public void updateMopPermission(List<MpMopPermission> mpMopPermissionList);
}
