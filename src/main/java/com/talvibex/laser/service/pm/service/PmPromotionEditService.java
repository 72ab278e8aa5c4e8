package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionEditDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;

import java.util.List;
import java.util.Map;

/**
 * 
 *PM_PROMOTION_EDIT
 */
@ApiService (id="pmPromotionEditService", name="营销审核", description="营销审核服务")
public interface PmPromotionEditService  extends BaseService {

	 
	 
	/**  
	 *
	 * 营销审核新增
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEdit.savePromotionEdit", name = "营销审核新增", paramStr = "pmPromotionEditDomain", description = "营销审核新增")
	public String savePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) throws ApiException;




	/**  
	 *
	 * 营销审核批量新增
	 * 
	 */	
	@ApiMethod(code = "pm.pmPromotionEdit.savePromotionEditBatch", name = "营销审核批量新增", paramStr = "pmPromotionEditDomainList", description = "营销审核批量新增")
	public String savePromotionEditBatch(List<PmPromotionEditDomain> pmPromotionEditDomainList) throws ApiException;

		
	/**  
	 *
	 * 营销审核状态更新ID
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEdit.updatePromotionEditState", name = "营销审核状态更新ID", paramStr = "promotionEditId,dataState,oldDataState,map", description = "营销审核状态更新ID")
	public void updatePromotionEditState(Integer promotionEditId, Integer dataState, Integer oldDataState,
			Map<String ,Object> map) throws ApiException;
		
	/**  
	 *
	 * 营销审核状态更新CODE
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEdit.updatePromotionEditStateByCode", name = "营销审核状态更新CODE", paramStr = "tenantCode,promotionEditCode,dataState,oldDataState,map", description = "营销审核状态更新CODE")
	public List<PmChannelsend> updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState,
			Map<String ,Object> map) throws ApiException;
	
	/**  
	 *
	 * 营销审核修改
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEdit.updatePromotionEdit", name = "营销审核修改", paramStr = "pmPromotionEditDomain", description = "营销审核修改")
	public void updatePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) throws ApiException;
		
	/**  
	 *
	 * 营销审核通过ID
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEdit.getPromotionEdit", name = "根据ID获取营销审核", paramStr = "promotionEditId", description = "根据ID获取营销审核")
	public PmPromotionEdit getPromotionEdit(Integer promotionEditId);

    /**  
	 *
	 * 营销审核删除
	 * 
	 */
	@ApiMethod(code = "pm.pmPromotionEdit.deletePromotionEdit", name = "根据ID删除营销审核", paramStr = "promotionEditId", description = "根据ID删除营销审核")
	public void deletePromotionEdit(Integer promotionEditId) throws ApiException;

	/**
     * 
     * 营销审核分页查询
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEdit.queryPromotionEditPage", name = "营销审核分页查询", paramStr = "map", description = "营销审核分页查询")
	public QueryResult<PmPromotionEdit> queryPromotionEditPage(Map<String, Object> map);
   
	/**
     * 
     * 根据code获取营销审核
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEdit.getPromotionEditByCode", name = "根据code获取营销审核", paramStr = "tenantCode,promotionEditCode", description = "根据code获取营销审核")
	public PmPromotionEdit getPromotionEditByCode(String tenantCode, String promotionEditCode) throws ApiException;
   
    /**
     * 
     * 根据code删除营销审核
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEdit.deletePromotionEditByCode", name = "根据code删除营销审核", paramStr = "tenantCode,promotionEditCode", description = "根据code删除营销审核")
	public void deletePromotionEditByCode(String tenantCode, String promotionEditCode) throws ApiException;
	
	/**
     * 
     * 审核通过更新营销
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEdit.updateSendpmPromotion", name = "审核通过更新营销", paramStr = "pmPromotionEdit", description = "审核通过更新营销")
	public String updateSendpmPromotion(PmPromotionEdit pmPromotionEdit) throws ApiException;
	
	/**
     * 
     * 审核通过更新营销
     * 
     */
	@ApiMethod(code = "pm.pmPromotionEdit.updateSendpmPromotionRe", name = "审核通过更新营销", paramStr = "pmPromotionEdit", description = "审核通过更新营销")
	public List<PmChannelsend> updateSendpmPromotionRe(PmPromotionEdit pmPromotionEdit) throws ApiException;

}
