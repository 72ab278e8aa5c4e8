package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.model.UpOpPermission;

import java.util.List;
import java.util.Map;

/**
*
* @ClassName: OpPermissionService
* @Description: 权限分配注册
 */
@ApiService(id="opPermissionService",name="权限分配注册管理",description="权限分配新增、修改、删除，查询")
public interface OpPermissionService  extends BaseService{

	/**
	  * @Title: saveOpPermission
	  * @Description: 新增权限分配
	  * @param @param upOpPermission    
	  * @return void    返回类型
	  */
	@ApiMethod(code = "up.permis.saveOpPermission", name = "权限分配新增", paramStr = "upOpPermission", description = "")
    void saveOpPermission(UpOpPermission upOpPermission);
	/**
	  * @Title: updateOpPermission
	  * @Description: 修改权限分配
	  * @param @param upOpPermission    
	  * @return void    返回类型
	  */
	@ApiMethod(code = "up.permis.updateOpPermission", name = "权限分配修改", paramStr = "upOpPermission", description = "")
	void updateOpPermission(UpOpPermission upOpPermission);
	/**
	  * @Title: getOpPermission
	  * @Description: 根据ID获取权限分配
	  * @param @param mopPermssionId    
	  * @return UpOpPermission    返回类型
	  */
	@ApiMethod(code = "up.permis.getOpPermission", name = "根据ID获取权限分配", paramStr = "mopPermssionId", description = "")
	UpOpPermission getOpPermission(Integer mopPermssionId);
	/**
	  * @Title: deleteOpPermission
	  * @Description: 根据ID删除权限分配
	  * @param @param mopPermssionId    
	  * @return void    返回类型
	  */
	@ApiMethod(code = "up.permis.deleteOpPermission", name = "根据ID删除权限分配", paramStr = "mopPermssionId", description = "")
	void deleteOpPermission(Integer mopPermssionId);
	/**
	  * @Title: queryUpOpPermission
	  * @Description: 查询权限分配
	  * @param @param  paramsMap
	  * @param @return    
	  * @return List<UpOpPermission>    返回类型
	  */
	@ApiMethod(code = "up.permis.queryUpOpPermission", name = "查询权限分配", paramStr = "map", description = "")
	List<UpOpPermission> queryUpOpPermission(Map<String, Object> paramsMap);
	/**
	  * @Title: queryMuserPermission
	  * @Description: 查询用户权限
	  * @param @param tenantCode
	  * @param @param roleCode
	  * @param @param userCode
	  * @param @return    
	  * @return Map<String,String>    返回类型
	  */
	@ApiMethod(code = "up.permis.queryMuserPermission", name = "查询用户权限", paramStr = "tenantCode,roleCode,userCode", description = "")
	Map<String, String> queryMuserPermission(String tenantCode,String roleCode,String userCode);
	 /**
	   * @Title: queryMuserPermissionTm
	   * @Description: 查询用户权限(租户维度)
	   * @param @param tenantCode
	   * @param @param roleCode
	   * @param @param userCode
	   * @param @return
	   * @return Map<String,String>    返回类型
	   */
	@ApiMethod(code = "up.permis.queryMuserPermissionTm", name = "查询用户权限(租户维度)", paramStr = "tenantCode,roleCode,userCode", description = "")
	 Map<String, String> queryMuserPermissionTm(String tenantCode,String roleCode,String userCode);

	/**
	  * @Title: queryMuserPermissionDetail
	  * @Description: 查询用户权限详细
	  * @param @param proappCode
	  * @param @param roleCode
	  * @param @param userCode
	  * @param @return    
	  * @return Map<String,Object>    返回类型
	  */
	@ApiMethod(code = "up.permis.queryMuserPermissionDetail", name = "查询用户权限详细", paramStr = "proappCode,roleCode,userCode", description = "")
	Map<String, Object> queryMuserPermissionDetail(String proappCode, String roleCode, String userCode);
	
	/**
	  * @Title: saveOpPermission
	  * @Description: 权限分配新增
	  * @param @param upOpPermissionList    
	  * @return void    返回类型
	  */
	@ApiMethod(code = "up.permis.saveOpPermissionList", name = "权限分配新增", paramStr = "upOpPermissionList", description = "")
	void saveOpPermission(List<UpOpPermission> upOpPermissionList);
	/**
	  * @Title: updateOpPermission
	  * @Description: 权限分配修改
	  * @param @param upOpPermissionList    
	  * @return void    返回类型
	  */
	@ApiMethod(code = "up.permis.updateOpPermissionList", name = "权限分配修改", paramStr = "upOpPermissionList", description = "")
	void updateOpPermission(List<UpOpPermission> upOpPermissionList);
	/**
	 * 权限分配删除
	  * @return void
	 */
	@ApiMethod(code = "up.permis.deleteOpPermissionList", name = "权限分配删除", paramStr = "upOpPermissionList", description = "")
	void deleteOpPermissionList(List<UpOpPermission> upOpPermissionList);
	
	/**
	 *
	 * 接入者/权限分页查询
	  * @Title: queryOpPermissionPage
	  * @param @param paramsMap
	  * @param @return
	  * @return QueryResult<UpOpPermission>    返回类型
	 */
	@ApiMethod(code = "up.permis.queryOpPermissionPage", name = "接入者权限分页查询", paramStr = "map", description = "接入者权限分页查询")
	public QueryResult<UpOpPermission> queryOpPermissionPage(Map<String, Object> paramsMap);
	/**
	 *
	 * 根据传入的map查询用户权限详细
	  * @Title: queryMuserPermissionDetailMap
	  * @param @param paramsMap
	  * @param @return
	  * @return Map<String,Object>    返回类型
	 */
	@ApiMethod(code = "up.permis.queryMuserPermissionDetailMap", name = "根据传入的map查询用户权限详细", paramStr = "map", description = "根据传入的map查询用户权限详细")
	Map<String, Object> queryMuserPermissionDetailMap(Map<String, Object> paramsMap);
	/**
	 *
	 * 根据传入的map查询租户用户权限详细
	  * @Title: queryMuserPermissionDetailMapTm
	  * @param @param paramsMap
	  * @param @return
	  * @return Map<String,Object>    返回类型
	 */
	@ApiMethod(code = "up.permis.queryMuserPermissionDetailMapTm", name = "根据传入的map查询租户用户权限详细", paramStr = "map", description = "根据传入的map查询用户权限详细")
	Map<String, Object> queryMuserPermissionDetailMapTm(Map<String, Object> paramsMap);

	/**
	 * 更新权限分配
	 * @return void
	 */
	@ApiMethod(code = "up.permis.updateUserPermission", name = "更新权限分配", paramStr = "upOpPermissionList", description = "更新权限分配")
	void updateUserPermission(List<UpOpPermission> upOpPermissionList);

}
