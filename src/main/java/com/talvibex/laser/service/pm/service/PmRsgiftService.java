package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmRsgiftDomain;
import com.talvibex.laser.service.pm.model.PmRsgift;

import java.util.List;
import java.util.Map;

/**
 * This service manages the listed items themselves under the "pm.Rsgift." code prefix, and those
 * code strings are what callers invoke, so they must not drift away from the deployed names. Each
 * paramStr must match its method's parameter names and order. The two state updates take the
 * expected old state next to the new one, so a caller has to know the current dataState before
 * changing it. Operations by code always go through tenantCode, since codes are scoped to a
 * tenant. As in the sibling services, the ID getter and the page query declare no checked
 * ApiException, while the writes and the by-code calls do.
 */
@ApiService(id = "pmRsgiftService", name = "上架商品", description = "上架商品服务")
public interface PmRsgiftService extends BaseService {
	
	/**
	* 上架商品新增
	* @param pmRsgiftDomain
	* @return String
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.Rsgift.saveRsgift", name = "上架商品新增", paramStr = "pmRsgiftDomain", description = "上架商品新增")
    public String saveRsgift(PmRsgiftDomain pmRsgiftDomain)
    throws ApiException;

	/**
	 * 上架商品批量新增
	 * @param pmRsgiftDomainList 
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "pm.Rsgift.saveRsgiftBatch", name = "上架商品批量新增", paramStr = "pmRsgiftDomainList", description = "上架商品批量新增")
    public String saveRsgiftBatch(List<PmRsgiftDomain> pmRsgiftDomainList)
    throws ApiException;

    /**
	 * 上架商品根据ID修改状态
	 * @param rsgiftId
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Rsgift.updateRsgiftState", name = "上架商品状态更新ID", paramStr = "rsgiftId,dataState,oldDataState,map", description = "上架商品状态更新ID")
	public void updateRsgiftState(Integer rsgiftId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	 * 上架商品根据CODE修改状态
	 * @param tenantCode
	 * @param rsgiftCode
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Rsgift.updateRsgiftStateByCode", name = "上架商品状态更新CODE", paramStr = "tenantCode,rsgiftCode,dataState,oldDataState,map", description = "上架商品状态更新CODE")
	public void updateRsgiftStateByCode(String tenantCode, String rsgiftCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	* 上架商品修改
	* @param pmRsgiftDomain
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.Rsgift.updateRsgift", name = "上架商品修改", paramStr = "pmRsgiftDomain", description = "上架商品修改")
	public void updateRsgift(PmRsgiftDomain pmRsgiftDomain)
			throws ApiException;

	/**
	 * 上架商品获取
	 * @param rsgiftId
	 * @return PmRsgift
	 */
    @ApiMethod(code = "pm.Rsgift.getRsgift", name = "根据ID获取上架商品", paramStr = "rsgiftId", description = "根据ID获取上架商品")
	public PmRsgift getRsgift(Integer rsgiftId);
	
    /**
	 * 上架商品删除
	 * @param rsgiftId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "pm.Rsgift.deleteRsgift", name = "根据ID删除上架商品", paramStr = "rsgiftId", description = "根据ID删除上架商品")
	public void deleteRsgift(Integer rsgiftId) throws ApiException;

	/**
	 * 上架商品分页查询
	 * @param map
	 * @return QueryResult<PmRsgift>
	 */
    @ApiMethod(code = "pm.Rsgift.queryRsgiftPage", name = "上架商品分页查询", paramStr = "map", description = "上架商品分页查询")
	public QueryResult<PmRsgift> queryRsgiftPage(Map<String, Object> map);
	
	/**
	 * 上架商品根据code获取
	 * @param tenantCode
	 * @param rsgiftCode
	 * @return PmRsgift
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Rsgift.getRsgiftByCode", name = "根据code获取上架商品", paramStr = "tenantCode,rsgiftCode", description = "根据code获取上架商品")
	public PmRsgift getRsgiftByCode(String tenantCode, String rsgiftCode)
			throws ApiException;

	/**
	 * 上架商品根据code删除
	 * @param tenantCode
	 * @param rsgiftCode 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Rsgift.deleteRsgiftByCode", name = "根据code删除上架商品", paramStr = "tenantCode,rsgiftCode", description = "根据code删除上架商品")
	public void deleteRsgiftByCode(String tenantCode, String rsgiftCode)
			throws ApiException;
	
}
