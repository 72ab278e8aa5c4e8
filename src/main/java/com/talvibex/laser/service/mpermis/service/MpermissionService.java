/*
 * Offers permission management through two parallel sets of API methods, one for permission
 * records and one for permission-list records. Each set has save, update, get by id, delete by id,
 * a filter-map list query and a paged query. Writes take domain beans while reads return model
 * objects, and only the writes declare ApiException. saveMpermission returns the saved
 * MpMpermission, whereas saveMpermissionList returns nothing.
 */
package com.talvibex.laser.service.mpermis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.domain.MpMpermissionDomainBean;
import com.talvibex.laser.service.mpermis.domain.MpMpermissionListDomainBean;
import com.talvibex.laser.service.mpermis.model.MpMpermission;
import com.talvibex.laser.service.mpermis.model.MpMpermissionList;

import java.util.List;
import java.util.Map;

/** 
 *  菜单操作权限信息表服务接口
 * 
 */
@ApiService(id = "mpermissionService", name = "权限注册管理", description = "权限新增、修改、删除，查询")
public interface MpermissionService extends BaseService {
	/**
	 * Returning the model gives the caller the saved record from the same call, instead of
	 * fetching it by id afterwards.
	 */
	@ApiMethod(code = "mp.mpermis.saveMpermission", name = "权限新增", paramStr = "mpMpermissionDomainBean", description = "")
	public MpMpermission saveMpermission(MpMpermissionDomainBean mpMpermissionDomainBean) throws ApiException;

	@ApiMethod(code = "mp.mpermis.updateMpermission", name = "权限修改", paramStr = "mpMpermission", description = "")
	public void updateMpermission(MpMpermissionDomainBean mpMpermission) throws ApiException;

	@ApiMethod(code = "mp.mpermis.getMpermission", name = "根据ID获取权限", paramStr = "mpermissionId", description = "")
	public MpMpermission getMpermission(Integer mpermissionId);

	@ApiMethod(code = "mp.mpermis.deleteMpermission", name = "根据ID删除权限", paramStr = "mpermissionId", description = "")
	public void deleteMpermission(Integer mpermissionId);
	
	@ApiMethod(code = "mp.mpermis.queryMpMpermission", name = "查询权限", paramStr = "map", description = "")
	public List<MpMpermission> queryMpMpermission(Map<String, Object> map);
	
	/**
	 * Takes the same kind of filter map as queryMpMpermission; the page form wraps its rows in a
	 * QueryResult.
	 */
	@ApiMethod(code = "mp.mpermis.queryMpMpermissionPage", name = "查询权限", paramStr = "map", description = "")
	public QueryResult<MpMpermission> queryMpMpermissionPage(Map<String, Object> map);
	
	/**
	 * The list-record set repeats the permission set, and its codes add a List suffix, for example
	 * mp.mpermis.saveMpermission becomes mp.mpermis.saveMpermissionList.
	 */
	@ApiMethod(code = "mp.mpermis.saveMpermissionList", name = "权限新增", paramStr = "mpMpermissionListDomainBean", description = "")
	public void saveMpermissionList(MpMpermissionListDomainBean mpMpermissionListDomainBean) throws ApiException;

	@ApiMethod(code = "mp.mpermis.updateMpermissionList", name = "权限修改", paramStr = "mpMpermissionList", description = "")
	public void updateMpermissionList(MpMpermissionListDomainBean mpMpermissionList) throws ApiException;

	/**
	 * Looks records up by the permission-list id, which is a separate key from the permission id
	 * used by getMpermission.
	 */
	@ApiMethod(code = "mp.mpermis.getMpermissionList", name = "根据ID获取权限", paramStr = "mpermissionListId", description = "")
	public MpMpermissionList getMpermissionList(Integer mpermissionListId);

	@ApiMethod(code = "mp.mpermis.deleteMpermissionList", name = "根据ID删除权限", paramStr = "mpermissionListId", description = "")
	public void deleteMpermissionList(Integer mpermissionListId);
	
	@ApiMethod(code = "mp.mpermis.queryMpMpermissionList", name = "查询权限", paramStr = "map", description = "")
	public List<MpMpermissionList> queryMpMpermissionList(Map<String, Object> map);
	
	@ApiMethod(code = "mp.mpermis.queryMpMpermissionListPage", name = "查询权限", paramStr = "map", description = "")
	public QueryResult<MpMpermissionList> queryMpMpermissionListPage(Map<String, Object> map);
}
