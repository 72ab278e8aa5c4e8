/*
 * Declares send-side operations for sendgoods records, each exposed under an
 * fv.sendgoodsDataBase.* code. One group pushes FvSendgoodsData and FvSendgoodsDatalist models
 * directly. The other creates, updates, changes the state of and deletes FvSendgoodsDomain
 * records, addressed either by Integer sendgoodsId or by the tenantCode and sendgoodsCode pair.
 * Unlike FvSendgoodsApiconfService, it does not extend BaseService.
 */
package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDataDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;

import java.util.List;
import java.util.Map;

/**
 * Every method code below starts with fv.sendgoodsDataBase, and every method name starts with
 * send.
 */
@ApiService(id="fvSendgoodsDataBaseService",name="数据发送",description="数据发送服务")
public abstract interface FvSendgoodsDataBaseService {
	
    /**
     * Takes the model type FvSendgoodsData rather than a domain object and returns nothing, so the
     * caller gets no identifier back; it declares no ApiException.
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendSaveSendgoodsData", name = "发送数据", paramStr = "fvSendgoodsData", description = "发送数据")
	public void	sendSaveSendgoodsData(FvSendgoodsData fvSendgoodsData);
    

    /**
     * Sends a list of detail rows in one call; it returns a String and, like the single send
     * above, declares no checked exception.
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendSaveSendgoodsDataLists", name = "发送推送明细数据", paramStr = "fvSendgoodsDatalist", description = "发送数据")
	public String sendSaveSendgoodsDataLists(List<FvSendgoodsDatalist> fvSendgoodsDatalist);
    
	/**
	 * 批量新增对象
	 * @param fvSendgoodsDataDomainList
	 * @return String
	 */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendSendgoodsDataBatch", name = "渠道数据发送批量新增", paramStr = "fvSendgoodsDataDomain", description = "渠道数据发送批量新增")
	public String sendSendgoodsDataBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList)throws ApiException;
	
	
	/**
	 * 新增对象
	 * @param fvSendgoodsDomain
	 * @return String
	 */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendSaveSendgoods", name = "凭证单新增", paramStr = "fvSendgoodsDomain", description = "凭证单新增")
	public String sendSaveSendgoods(FvSendgoodsDomain fvSendgoodsDomain)throws ApiException;
	
    /**
     * Batch form of sendSaveSendgoods that returns one String for the whole list rather than one
     * per element.
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendSaveSendgoodsBatch", name = "凭证单批量新增", paramStr = "fvSendgoodsDomainList", description = "凭证单批量新增")
	public String sendSaveSendgoodsBatch(List<FvSendgoodsDomain> fvSendgoodsDomainList)throws ApiException;
    
	
    /**
     * Has the same argument shape as updateSendgoodsApiconfState: the ID, the new dataState, the
     * previous oldDataState, then a parameter map.
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendUpdateSendgoodsState", name = "凭证单状态更新ID", paramStr = "sendgoodsId,dataState,oldDataState,map", description = "凭证单状态更新ID")
	public void sendUpdateSendgoodsState(Integer sendgoodsId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
    
    /**
     * Code-based variant of the state change, which locates the record by tenantCode plus
     * sendgoodsCode instead of sendgoodsId.
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendUpdateSendgoodsStateByCode", name = "凭证单状态更新CODE", paramStr = "tenantCode,sendgoodsCode,dataState,oldDataState,map", description = "凭证单状态更新CODE")
	public void sendUpdateSendgoodsStateByCode(String tenantCode,String sendgoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 修改
	 * @param fvSendgoodsDomain
	 */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendUpdateSendgoods", name = "凭证单修改", paramStr = "fvSendgoodsDomain", description = "凭证单修改")
	public void sendUpdateSendgoods(FvSendgoodsDomain fvSendgoodsDomain)throws ApiException;;
	
    /**
     *  根据ID删除
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendDeleteSendgoods", name = "根据ID删除凭证单", paramStr = "sendgoodsId", description = "根据ID删除凭证单")
    public void sendDeleteSendgoods(Integer sendgoodsId) throws ApiException;

    
    /**
     * Counterpart of sendDeleteSendgoods that locates the record by tenant and code rather than by
     * ID.
     */
    @ApiMethod(code = "fv.sendgoodsDataBase.sendDeleteSendgoodsByCode", name = "根据code删除凭证单", paramStr = "tenantCode,sendgoodsCode", description = "根据code删除凭证单")
	public void sendDeleteSendgoodsByCode(String tenantCode, String sendgoodsCode)throws ApiException;

}
