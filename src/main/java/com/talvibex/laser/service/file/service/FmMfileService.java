package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmMfileDomain;
import com.talvibex.laser.service.file.model.FmMfile;

import java.util.List;
import java.util.Map;

/**
* 菜单下载定义
* <p>Title: FmMfileService</p>
* <p>Description: 菜单下载定义接口</p>
 
*/
@ApiService(id="fmMfileService",name="菜单下载定义",description="菜单下载定义")
public interface FmMfileService extends BaseService {
	
		/**
	 * 保存菜单下载
	 * 
	 * @param fmMfileDomain
	 * @return String
	 */
	@ApiMethod(code = "fm.file.saveMfile", name = "菜单下载新增", paramStr = "fmMfileDomain", description = "菜单下载新增")
	String saveMfile(FmMfileDomain fmMfileDomain) throws ApiException;
	/**
	 * 批量保存菜单下载
	 * 
	 * @param fmMfileDomainList
	 * @return String
	 */
	@ApiMethod(code = "fm.file.saveMfileBatch", name = "菜单下载批量新增", paramStr = "fmMfileDomainList", description = "菜单下载批量新增")
	String saveMfileBatch(List<FmMfileDomain> fmMfileDomainList) throws ApiException;

	/**
	 * 根据id修改当前状态
	 * 
	 * @param mfileId
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            旧状态
	 * @param map
	 */
	@ApiMethod(code = "fm.file.updateMfileState", name = "菜单下载状态更新ID", paramStr = "mfileId,dataState,oldDataState,map", description = "菜单下载状态更新ID")
	void updateMfileState(Integer mfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 根据code修改数据状态
	 * 
	 * @param tenantCode
	 * @param mfileCode
	 * @param dataState
	 *            新状态
	 * @param oldDataState
	 *            旧状态
	 * @param map
	 */
	@ApiMethod(code = "fm.file.updateMfileStateByCode", name = "菜单下载状态更新CODE", paramStr = "tenantCode,mfileCode,dataState,oldDataState,map", description = "菜单下载状态更新CODE")
	void updateMfileStateByCode(String tenantCode, String mfileCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 更新菜单下载
	 * 
	 * @param fmMfileDomain
	 */
	@ApiMethod(code = "fm.file.updateMfile", name = "菜单下载修改", paramStr = "fmMfileDomain", description = "菜单下载修改")
	void updateMfile(FmMfileDomain fmMfileDomain) throws ApiException;

	/**
	 * 根据主键mfileId获取菜单下载
	 * 
	 * @param mfileId
	 */
	@ApiMethod(code = "fm.file.getMfile", name = "根据ID获取菜单下载", paramStr = "mfileId", description = "根据ID获取菜单下载")
	FmMfile getMfile(Integer mfileId);
	/**
	 * 根据主键mfileId删除菜单下载
	 * 
	 * @param mfileId
	 */
	@ApiMethod(code = "fm.file.deleteMfile", name = "根据ID删除菜单下载", paramStr = "mfileId", description = "根据ID删除菜单下载")
	void deleteMfile(Integer mfileId) throws ApiException;
	/**
	 * 分页查询菜单下载
	 * 
	 * @param map
	 *            查询条件
	 * @return 菜单下载信息列表
	 */
	@ApiMethod(code = "fm.file.queryMfilePage", name = "菜单下载分页查询", paramStr = "map", description = "菜单下载分页查询")
	QueryResult<FmMfile> queryMfilePage(Map<String, Object> map);
	/**
	 * 根据code获取菜单下载
	 * 
	 * @param tenantCode
	 * @param mfileCode
	 */
	@ApiMethod(code = "fm.file.getMfileByCode", name = "根据code获取菜单下载", paramStr = "tenantCode,mfileCode", description = "根据code获取菜单下载")
	FmMfile getMfileByCode(String tenantCode, String mfileCode) throws ApiException;
	/**
	 * 根据code删除菜单下载
	 * 
	 * @param tenantCode
	 * @param mfileCode
	 */
	@ApiMethod(code = "fm.file.deleteMfileByCode", name = "根据code删除菜单下载", paramStr = "tenantCode,mfileCode", description = "根据code删除菜单下载")
	void deleteMfileByCode(String tenantCode, String mfileCode) throws ApiException;
	
	
}
