/*
 * Declares the remote operations for 卡密 records: saving one or a list, changing data state by ID
 * or by tenant and code, editing, reading, deleting, paged querying and a scheduled refresh with
 * no arguments. Each method carries an ApiMethod whose code string identifies it and whose
 * paramStr holds one name per argument in signature order, using map for a Map argument. Writes
 * take CdCardpDomain objects, while reads return CdCardp.
 */
package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardpDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="cdCardpCardService",name="卡密",description="卡密服务")
public interface CdCardpCardService extends BaseService{

	@ApiMethod(code="cd.cdcardp.saveCardp", name="卡密新增", paramStr="cdCardpDomain", description="卡密新增")
	String saveCardp(CdCardpDomain cdCardpDomain) throws ApiException;
	
	/**
	 * Returns one String for the whole list, not one per element.
	 */
	@ApiMethod(code="cd.cdcardp.saveCardpBatch", name="卡密批量新增", paramStr="cdCardpDomainList", description="卡密批量新增")
	String saveCardpBatch(List<CdCardpDomain> cdCardpDomainList) throws ApiException;
	
	/**
	 * The caller must supply both the target dataState and oldDataState. Nothing declared here
	 * rejects a null in either.
	 */
	@ApiMethod(code="cd.cdcardp.updateCardpState", name="卡密状态更新ID", paramStr="cardpId,dataState,oldDataState", description="卡密状态更新ID")
	void updateCardpState(Integer cardpId,Integer dataState, Integer oldDataState) throws ApiException;
	
	@ApiMethod(code="cd.cdcardp.updateCardpStateByCode", name="卡密状态更新CODE", paramStr="tenantCode,cardpCode,dataState,oldDataState", description="卡密状态更新CODE")
	void updateCardpStateByCode(String tenantCode,String cardpCode, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * Its ApiMethod name and description equal those of updateCardpStateByCode, so only the code
	 * string and the extra Map tell the two apart.
	 */
	@ApiMethod(code = "cd.cdcardp.updateCardpStateByCodeMap", name = "卡密状态更新CODE", paramStr = "tenantCode,cardpCode,dataState,oldDataState,map", description = "卡密状态更新CODE")
	void updateCardpStateByCodeMap(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
	@ApiMethod(code="cd.cdcardp.updateCardp", name="卡密修改", paramStr="cdCardpDomain", description="卡密修改")
	void updateCardp(CdCardpDomain cdCardpDomain) throws ApiException;
	
	/**
	 * getCardp and queryCardpPage are the only methods in this service without a throws
	 * ApiException clause.
	 */
	@ApiMethod(code="cd.cdcardp.getCardp", name="根据ID获取卡密", paramStr="cardpId", description="根据ID获取卡密")
	CdCardp getCardp(Integer cardpId);
	
	@ApiMethod(code="cd.cdcardp.deleteCardp", name="根据ID删除卡密", paramStr="cardpId", description="根据ID删除卡密")
	void deleteCardp(Integer cardpId) throws ApiException;

    @ApiMethod(code="cd.cdcardp.queryCardpPage", name="卡密分页查询", paramStr="map", description="卡密分页查询")
	QueryResult<CdCardp> queryCardpPage(Map<String, Object> paramMap);

    @ApiMethod(code="cd.cdcardp.getCardpByCode", name="根据code获取卡密", paramStr="tenantCode,cardpCode", description="根据code获取卡密")
	CdCardp getCardpByCode(String tenantCode,String cardpCode) throws ApiException;
	
	@ApiMethod(code="cd.cdcardp.deleteCardpByCode", name="根据code删除卡密", paramStr="tenantCode,cardpCode", description="根据code删除卡密")
	void deleteCardpByCode(String tenantCode,String cardpCode) throws ApiException;

	/**
	 * The empty paramStr matches the empty argument list. The explicit public modifier changes
	 * nothing, since interface methods are public anyway.
	 */
	@ApiMethod(code = "cd.cdcardp.updateCardpStateJob", name = "刷新卡券状态定时任务", paramStr = "", description = "刷新卡券状态定时任务")
	public void updateCardpStateJob() throws ApiException;

}
