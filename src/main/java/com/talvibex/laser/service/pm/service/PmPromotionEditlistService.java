package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionEditlistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionEditlist;

import java.util.List;
import java.util.Map;

/**
 * 
 *PM_PROMOTION_EDITLIST
 */
@ApiService(id="pmPromotionEditlistService", name="营销审核明细", description="营销审核明细服务")
public interface PmPromotionEditlistService  extends BaseService {

	 
	 
	/**  
	 *
	 * 营销审核明细新增
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEditlist.savePromotionEditlist", name = "营销审核明细新增", paramStr = "pmPromotionEditlistDomain", description = "营销审核明细新增")
	public String savePromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain) throws ApiException;

	/**  
	 *
	 * 营销审核明细批量新增
	 * 
	 */
	
	@ApiMethod(code = "pm.pmPromotionEditlist.savePromotionEditlistBatch", name = "营销审核明细批量新增", paramStr = "pmPromotionEditlistDomainList", description = "营销审核明细批量新增")
	public String savePromotionEditlistBatch(List<PmPromotionEditlistDomain> pmPromotionEditlistDomainList) throws ApiException;

		
	/**  
	 *
	 * 营销审核明细状态更新ID
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEditlist.updatePromotionEditlistState", name = "营销审核明细状态更新ID", paramStr = "promotionEditlistId,dataState,oldDataState,map", description = "营销审核明细状态更新ID")
	public void updatePromotionEditlistState(Integer promotionEditlistId, Integer dataState, Integer oldDataState,
			Map<String ,Object> map) throws ApiException;
		
	/**  
	 *
	 * 营销审核明细状态更新CODE
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEditlist.updatePromotionEditlistStateByCode", name = "营销审核明细状态更新CODE", paramStr = "tenantCode,promotionEditlistCode,dataState,oldDataState,map", description = "营销审核明细状态更新CODE")
	public void updatePromotionEditlistStateByCode(String tenantCode, String promotionEditlistCode, Integer dataState, Integer oldDataState,
			Map<String ,Object> map) throws ApiException;
	
	/**  
	 *
	 * 营销审核明细修改
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEditlist.updatePromotionEditlist", name = "营销审核明细修改", paramStr = "pmPromotionEditlistDomain", description = "营销审核明细修改")
	public void updatePromotionEditlist(PmPromotionEditlistDomain pmPromotionEditlistDomain) throws ApiException;
		
	/**  
	 *
	 * 营销审核明细通过ID
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEditlist.getPromotionEditlist", name = "根据ID获取营销审核明细", paramStr = "promotionEditlistId", description = "根据ID获取营销审核明细")
	public PmPromotionEditlist getPromotionEditlist(Integer promotionEditlistId);

    /**  
	 *
	 * 营销审核明细删除
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEditlist.deletePromotionEditlist", name = "根据ID删除营销审核明细", paramStr = "promotionEditlistId", description = "根据ID删除营销审核明细")
	public void deletePromotionEditlist(Integer promotionEditlistId) throws ApiException;

	/**
     * 
     * 营销审核明细分页查询
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEditlist.queryPromotionEditlistPage", name = "营销审核明细分页查询", paramStr = "map", description = "营销审核明细分页查询")
	public QueryResult<PmPromotionEditlist> queryPromotionEditlistPage(Map<String, Object> map);
   
	/**
     * 
     * 根据code获取营销审核明细
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEditlist.getPromotionEditlistByCode", name = "根据code获取营销审核明细", paramStr = "tenantCode,promotionEditlistCode", description = "根据code获取营销审核明细")
	public PmPromotionEditlist getPromotionEditlistByCode(String tenantCode, String promotionEditlistCode) throws ApiException;
   
    /**
     * 
     * 根据code删除营销审核明细
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEditlist.deletePromotionEditlistByCode", name = "根据code删除营销审核明细", paramStr = "tenantCode,promotionEditlistCode", description = "根据code删除营销审核明细")
	public void deletePromotionEditlistByCode(String tenantCode, String promotionEditlistCode) throws ApiException;
   
}
