/*
 * Declares the remote operations for 卡券审核 records: saving one or a list, changing data state by ID
 * or by tenant and code, editing, reading and deleting by ID or code, and paged querying. Every
 * method is tagged with an ApiMethod whose code starts with cd.cdCardpApply and whose paramStr
 * names the arguments in order. Writes take CdCardpApplyDomain objects, and reads return
 * CdCardpApply.
 */
package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardpApplyDomain;
import com.talvibex.laser.service.cd.model.CdCardpApply;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="cdCardpApplyService",name="卡券审核",description="卡券审核服务")
public interface CdCardpApplyService extends BaseService{

	@ApiMethod(code="cd.cdCardpApply.saveCardpApply", name="卡券审核新增", paramStr="cdCardpApplyDomain", description="卡券审核新增")
	String saveCardpApply(CdCardpApplyDomain cdCardpApplyDomain) throws ApiException;
	
	/**
	 * Returns one String for the whole list rather than one per element.
	 */
	@ApiMethod(code="cd.cdCardpApply.saveCardpApplyBatch", name="卡券审核批量新增", paramStr="cdCardpApplyDomainList", description="卡券审核批量新增")
	String saveCardpApplyBatch(List<CdCardpApplyDomain> cdCardpApplyDomainList) throws ApiException;
	
	/**
	 * Both state-change methods here take a trailing Map as well as dataState and oldDataState.
	 * The card service's updateCardpState, by contrast, takes no Map.
	 */
	@ApiMethod(code="cd.cdCardpApply.updateCardpApplyState", name="卡券审核状态更新ID", paramStr="cardpApplyId,dataState,oldDataState,map", description="卡券审核状态更新ID")
	void updateCardpApplyState(Integer cardpApplyId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code="cd.cdCardpApply.updateCardpApplyStateByCode", name="卡券审核状态更新CODE", paramStr="tenantCode,cardpApplyCode,dataState,oldDataState,map", description="卡券审核状态更新CODE")
	void updateCardpApplyStateByCode(String tenantCode,String cardpApplyCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code="cd.cdCardpApply.updateCardpApply", name="卡券审核修改", paramStr="cdCardpApplyDomain", description="卡券审核修改")
	void updateCardpApply(CdCardpApplyDomain cdCardpApplyDomain) throws ApiException;
	
	/**
	 * This read and queryCardpApplyPage are the only methods here declared without throws
	 * ApiException.
	 */
	@ApiMethod(code="cd.cdCardpApply.getCardpApply", name="根据ID获取卡券审核", paramStr="cardpApplyId", description="根据ID获取卡券审核")
	CdCardpApply getCardpApply(Integer cardpApplyId);
	
	@ApiMethod(code="cd.cdCardpApply.deleteCardpApply", name="根据ID删除卡券审核", paramStr="cardpApplyId", description="根据ID删除卡券审核")
	void deleteCardpApply(Integer cardpApplyId) throws ApiException;

    @ApiMethod(code="cd.cdCardpApply.queryCardpApplyPage", name="卡券审核分页查询", paramStr="map", description="卡券审核分页查询")
	QueryResult<CdCardpApply> queryCardpApplyPage(Map<String, Object> map);

    @ApiMethod(code="cd.cdCardpApply.getCardpApplyByCode", name="根据code获取卡券审核", paramStr="tenantCode,cardpApplyCode", description="根据code获取卡券审核")
	CdCardpApply getCardpApplyByCode(String tenantCode,String cardpApplyCode) throws ApiException;
	
	@ApiMethod(code="cd.cdCardpApply.deleteCardpApplyByCode", name="根据code删除卡券审核", paramStr="tenantCode,cardpApplyCode", description="根据code删除卡券审核")
	void deleteCardpApplyByCode(String tenantCode,String cardpApplyCode) throws ApiException;

}
