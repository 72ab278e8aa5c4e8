/*
 * Declares the remote operations for attachment records of shelved goods, each carried by
 * PmRsgiftFileDomain on the way in and PmRsgiftFile on the way out. Single and batch saves take
 * domain objects and return a String, and updateRsgiftFile changes a record from a domain object.
 * A record can be found, deleted or given a new dataState either by its Integer id or by a
 * tenantCode plus rsgiftFileCode pair, so the code is looked up within a tenant. The two state
 * updates take the new dataState, the previous oldDataState and an extra map side by side.
 * queryRsgiftFilePage takes its filters and paging in a plain map and returns a QueryResult, while
 * the id and code getters return a single PmRsgiftFile.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmRsgiftFileDomain;
import com.talvibex.laser.service.pm.model.PmRsgiftFile;

import java.util.List;
import java.util.Map;

@ApiService(id = "pmRsgiftFileService", name = "上架商品附件信息", description = "上架商品附件信息服务")
public interface PmRsgiftFileService extends BaseService {
	
	/**
	* 上架商品附件信息新增
	* @param pmRsgiftFileDomain
	* @return String
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.RsgiftFile.saveRsgiftFile", name = "上架商品附件信息新增", paramStr = "pmRsgiftFileDomain", description = "上架商品附件信息新增")
    public String saveRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain)
    throws ApiException;

	/**
	 * 上架商品附件信息批量新增
	 * @param pmRsgiftFileDomainList 
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "pm.RsgiftFile.saveRsgiftFileBatch", name = "上架商品附件信息批量新增", paramStr = "pmRsgiftFileDomainList", description = "上架商品附件信息批量新增")
    public String saveRsgiftFileBatch(List<PmRsgiftFileDomain> pmRsgiftFileDomainList)
    throws ApiException;

    /**
	 * 上架商品附件信息根据ID修改状态
	 * @param rsgiftFileId
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.RsgiftFile.updateRsgiftFileState", name = "上架商品附件信息状态更新ID", paramStr = "rsgiftFileId,dataState,oldDataState,map", description = "上架商品附件信息状态更新ID")
	public void updateRsgiftFileState(Integer rsgiftFileId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	 * 上架商品附件信息根据CODE修改状态
	 * @param tenantCode
	 * @param rsgiftFileCode
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.RsgiftFile.updateRsgiftFileStateByCode", name = "上架商品附件信息状态更新CODE", paramStr = "tenantCode,rsgiftFileCode,dataState,oldDataState,map", description = "上架商品附件信息状态更新CODE")
	public void updateRsgiftFileStateByCode(String tenantCode, String rsgiftFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	* 上架商品附件信息修改
	* @param pmRsgiftFileDomain
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.RsgiftFile.updateRsgiftFile", name = "上架商品附件信息修改", paramStr = "pmRsgiftFileDomain", description = "上架商品附件信息修改")
	public void updateRsgiftFile(PmRsgiftFileDomain pmRsgiftFileDomain)
			throws ApiException;

	/**
	 * 上架商品附件信息获取
	 * @param rsgiftFileId
	 * @return PmRsgiftFile
	 */
    @ApiMethod(code = "pm.RsgiftFile.getRsgiftFile", name = "根据ID获取上架商品附件信息", paramStr = "rsgiftFileId", description = "根据ID获取上架商品附件信息")
	public PmRsgiftFile getRsgiftFile(Integer rsgiftFileId);
	
    /**
	 * 上架商品附件信息删除
	 * @param rsgiftFileId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "pm.RsgiftFile.deleteRsgiftFile", name = "根据ID删除上架商品附件信息", paramStr = "rsgiftFileId", description = "根据ID删除上架商品附件信息")
	public void deleteRsgiftFile(Integer rsgiftFileId) throws ApiException;

	/**
	 * 上架商品附件信息分页查询
	 * @param map
	 * @return QueryResult<PmRsgiftFile>
	 */
    @ApiMethod(code = "pm.RsgiftFile.queryRsgiftFilePage", name = "上架商品附件信息分页查询", paramStr = "map", description = "上架商品附件信息分页查询")
	public QueryResult<PmRsgiftFile> queryRsgiftFilePage(Map<String, Object> map);
	
	/**
	 * 上架商品附件信息根据code获取
	 * @param tenantCode
	 * @param rsgiftFileCode
	 * @return PmRsgiftFile
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.RsgiftFile.getRsgiftFileByCode", name = "根据code获取上架商品附件信息", paramStr = "tenantCode,rsgiftFileCode", description = "根据code获取上架商品附件信息")
	public PmRsgiftFile getRsgiftFileByCode(String tenantCode, String rsgiftFileCode)
			throws ApiException;

	/**
	 * 上架商品附件信息根据code删除
	 * @param tenantCode
	 * @param rsgiftFileCode 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.RsgiftFile.deleteRsgiftFileByCode", name = "根据code删除上架商品附件信息", paramStr = "tenantCode,rsgiftFileCode", description = "根据code删除上架商品附件信息")
	public void deleteRsgiftFileByCode(String tenantCode, String rsgiftFileCode)
			throws ApiException;
	
}
