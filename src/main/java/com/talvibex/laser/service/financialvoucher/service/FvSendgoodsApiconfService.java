/*
 * Declares the remote operations for FvSendgoodsApiconf records, each exposed under an
 * fv.sendgoodsApiconf.* code through the ApiService and ApiMethod annotations. Callers write
 * through FvSendgoodsApiconfDomain objects and read back FvSendgoodsApiconf models, so input and
 * output use different types. A record can be addressed in two ways: by its Integer ID, or by the
 * pair of tenantCode and sendgoodsApiconfCode. The get, delete and state-update operations each
 * come in both forms. Paged queries take a free-form parameter map instead of fixed arguments.
 */
package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsApiconfDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApiconf;

import java.util.List;
import java.util.Map;

/**
 * Every method code below shares the fv.sendgoodsApiconf prefix, and the id is the interface's
 * simple name with a lower-case first letter.
 */
@ApiService(id="fvSendgoodsApiconfService",name="渠道信息推送流水服务条件",description="渠道信息推送流水服务条件服务")
public abstract interface FvSendgoodsApiconfService extends BaseService{
	
	/**
	 * 新增对象
	 * @param fvSendgoodsApiconfDomain
	 * @return String
	 */
    @ApiMethod(code = "fv.sendgoodsApiconf.saveSendgoodsApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "fvSendgoodsApiconfDomain", description = "渠道信息推送流水服务条件新增")
	public String saveSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain)throws ApiException;
	
    /**
     * Takes a whole list in one call and, like the single save, returns one String rather than the
     * saved records.
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.saveSendgoodsApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "fvSendgoodsApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
	public String saveSendgoodsApiconfBatch(List<FvSendgoodsApiconfDomain> fvSendgoodsApiconfDomainList)throws ApiException;
	
	
    /**
     * Receives the new dataState alongside the previous oldDataState and an extra parameter map,
     * in the order that paramStr lists them.
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.updateSendgoodsApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "sendgoodsApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	public void updateSendgoodsApiconfState(Integer sendgoodsApiconfId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
    
    /**
     * Makes the same state change as the ID form, but locates the record by tenantCode plus
     * sendgoodsApiconfCode, so the code is always given together with its tenant.
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.updateSendgoodsApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,sendgoodsApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	public void updateSendgoodsApiconfStateByCode(String tenantCode,String sendgoodsApiconfCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 修改
	 * @param fvSendgoodsApiconfDomain
	 */
    @ApiMethod(code = "fv.sendgoodsApiconf.updateSendgoodsApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "fvSendgoodsApiconfDomain", description = "渠道信息推送流水服务条件修改")
	public void updateSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain)throws ApiException;;
    
    /**
     *  根据ID获取
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.getSendgoodsApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "sendgoodsApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
	public FvSendgoodsApiconf getSendgoodsApiconf(Integer sendgoodsApiconfId);

    /**
     *  根据ID删除
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.deleteSendgoodsApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "sendgoodsApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
    public void deleteSendgoodsApiconf(Integer sendgoodsApiconfId) throws ApiException;

    /**
     * 分页查询
     * @param paramMap
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.querySendgoodsApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
	public QueryResult<FvSendgoodsApiconf> querySendgoodsApiconfPage(Map<String, Object> paramMap);


    /**
     * This is the only method here without a public modifier, which changes nothing because
     * interface methods are implicitly public.
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.getSendgoodsApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,sendgoodsApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	FvSendgoodsApiconf getSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode)throws ApiException;
	

    /**
     * Deletes by the same tenantCode and code pair that getSendgoodsApiconfByCode reads with.
     */
    @ApiMethod(code = "fv.sendgoodsApiconf.deleteSendgoodsApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,sendgoodsApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	public void deleteSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode)throws ApiException;

}
