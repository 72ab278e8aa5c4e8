/*
 * Defines the contract for managing two kinds of records: permissions (AmPermission) and
 * permission-list entries (AmPermissionList). Each kind has save, update, get by Integer ID,
 * delete by ID, and two Map-driven queries, one returning a List and one a paged QueryResult. Only
 * save and update declare ApiException, and reads and deletes declare no checked exception.
 * savePermission hands back the stored AmPermission, while savePermissionList returns nothing, so
 * a caller wanting the new list entry must fetch it separately. getPermissionListAll returns a
 * combined bean, and queryLocalCache neither takes nor returns anything, so it acts only through
 * side effects.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmPermissionDomainBean;
import com.talvibex.laser.service.esb.appmanage.domain.AmPermissionListDomainBean;
import com.talvibex.laser.service.esb.appmanage.domain.AmPermissionListReDomainBean;
import com.talvibex.laser.service.esb.appmanage.model.AmPermission;
import com.talvibex.laser.service.esb.appmanage.model.AmPermissionList;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="amPermissionService",name="权限注册管理",description="权限新增、修改、删除，查询")
public interface AmPermissionService extends BaseService{
	
	// Permission 权限节点表------------------Start
	/**
	 * 权限新增
	 * @param upPermissionDomainBean
	 * @throws ApiException *
	 */
	@ApiMethod(code = "am.permis.savePermission", name = "权限新增", paramStr = "upPermissionDomainBean", description = "")
	public AmPermission savePermission(AmPermissionDomainBean upPermissionDomainBean) throws ApiException ;
	
	/**
	 * 权限修改
	 * @param upPermission
	 * @throws ApiException *
	 */
	@ApiMethod(code = "am.permis.updatePermission", name = "权限修改", paramStr = "upPermission", description = "")
	public void updatePermission(AmPermissionDomainBean upPermission) throws ApiException ;
	
	/**
	 * 根据ID获取权限
	 * @param permissionId
	 * @return
	 */
	@ApiMethod(code = "am.permis.getPermission", name = "根据ID获取权限", paramStr = "permissionId", description = "")
	public AmPermission getPermission(Integer permissionId) ;
	
	/**
	 * 根据ID删除权限
	 * @param permissionId *
	 */
	@ApiMethod(code = "am.permis.deletePermission", name = "根据ID删除权限", paramStr = "permissionId", description = "")
	public void deletePermission(Integer permissionId) ;
	

	/**
	 * 查询权限
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "am.permis.queryUpPermission", name = "查询权限", paramStr = "map", description = "")
	public List<AmPermission> queryUpPermission(Map<String, Object> map);
	
	/**
	 * 查询权限
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "am.permis.queryUpPermissionPage", name = "查询权限", paramStr = "map", description = "")
	public QueryResult<AmPermission> queryUpPermissionPage(Map<String, Object> map);
	// Permission 权限节点表------------------End
	
	// Permission 权限节点参数关联表------------------Start
	/**
	 * 权限新增
	 * @param upPermissionListDomainBean
	 * @throws ApiException *
	 */
	@ApiMethod(code = "am.permis.savePermissionList", name = "权限新增", paramStr = "upPermissionListDomainBean", description = "")
	public void savePermissionList(AmPermissionListDomainBean upPermissionListDomainBean) throws ApiException ;
	
	/**
	 * 权限修改
	 * @param upPermissionList
	 * @throws ApiException *
	 */
	@ApiMethod(code = "am.permis.updatePermissionList", name = "权限修改", paramStr = "upPermissionList", description = "")
	public void updatePermissionList(AmPermissionListDomainBean upPermissionList) throws ApiException ;
	
	/**
	 * 根据ID获取权限
	 * @param permissionListId
	 * @return
	 */
	@ApiMethod(code = "am.permis.getPermissionList", name = "根据ID获取权限", paramStr = "permissionListId", description = "")
	public AmPermissionList getPermissionList(Integer permissionListId) ;
	
	/**
	 * 根据ID删除权限
	 * @param permissionListId *
	 */
	@ApiMethod(code = "am.permis.deletePermissionList", name = "根据ID删除权限", paramStr = "permissionListId", description = "")
	public void deletePermissionList(Integer permissionListId) ;

	/**
	 * 查询权限
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "am.permis.queryUpPermissionList", name = "查询权限", paramStr = "map", description = "")
	public List<AmPermissionList> queryUpPermissionList(Map<String, Object> map);
	
	/**
	 * 查询权限
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "am.permis.queryUpPermissionListPage", name = "查询权限", paramStr = "map", description = "")
	public QueryResult<AmPermissionList> queryUpPermissionListPage(Map<String, Object> map);
	// Permission 权限节点参数关联表------------------End
	
	//缓存到内存
	/**
	 * 加载权限
	 */
	@ApiMethod(code = "am.permis.queryLocalCache", name = "加载权限", paramStr = "", description = "")
	public void queryLocalCache();
	
	// 数据交互--------------------------------
	/**
	 * 根据ID获取权限和参数
	 * @param permissionListId
	 * @return *
	 */
	@ApiMethod(code = "am.permis.getPermissionListAll", name = "根据ID获取权限和参数", paramStr = "permissionListId", description = "根据ID获取权限和参数")
	public AmPermissionListReDomainBean getPermissionListAll(Integer permissionListId);


}
