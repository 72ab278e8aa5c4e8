/*
 * Declares the service contract for ErpOrgBase records and exposes it through the esb annotations.
 * The @ApiService names the service, and each @ApiMethod carries a dotted code such as
 * erp.orgBase.saveorgBase and a paramStr giving the Java parameter names in signature order.
 * Writes take ErpOrgBaseDomain objects, either one at a time or as a List, while reads return the
 * ErpOrgBase model or a QueryResult page selected through a Map of criteria. A record can be
 * addressed by an Integer orgBaseId or by tenantCode plus orgBaseCode, and get, delete and state
 * update each exist in both forms.
 */
package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrgBaseDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpOrgBase;

import java.util.List;
import java.util.Map;

/**
 * The id erpOrgBaseService and the erp.orgBase prefix on every method code keep these operations
 * under one service, and the interface extends BaseService. Each paramStr repeats its method's
 * parameter names in signature order, for example orgBaseId,dataState,oldDataState,map for
 * updateorgBaseState, so renaming or reordering a parameter means editing that string to match.
 * The state updates pass the new dataState and the oldDataState together with a Map of extra
 * values. The single and batch saves both return a String. getorgBase and queryorgBasePage declare
 * no ApiException, while every other method here declares it.
 */
@ApiService(id="erpOrgBaseService",name="企业资源模版",description="企业资源模版服务")
public interface ErpOrgBaseService extends BaseService {


    /**
     * 企业资源模版新增
     * @param erpOrgBaseDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orgBase.saveorgBase", name ="企业资源模版新增", paramStr ="erpOrgBaseDomain", description ="企业资源模版新增")
	public String saveorgBase(ErpOrgBaseDomain erpOrgBaseDomain) throws ApiException;
    
    /**
     * 企业资源模版批量新增
     * @param erpOrgBaseDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orgBase.saveorgBaseBatch", name ="企业资源模版批量新增", paramStr ="erpOrgBaseDomainList", description ="企业资源模版批量新增")
	public String saveorgBaseBatch(List<ErpOrgBaseDomain> erpOrgBaseDomainList) throws ApiException;
    
    
    /**
     * 企业资源模版状态更新ID
     * @param orgBaseId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orgBase.updateorgBaseState", name ="企业资源模版状态更新ID", paramStr ="orgBaseId,dataState,oldDataState,map", description ="企业资源模版状态更新ID")
    public void updateorgBaseState(Integer orgBaseId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    /**
     * 企业资源模版状态更新CODE
     * @param tenantCode
     * @param orgBaseCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orgBase.updateorgBaseStateByCode", name ="企业资源模版状态更新CODE", paramStr ="tenantCode,orgBaseCode,dataState,oldDataState,map", description ="企业资源模版状态更新CODE")
    public void updateorgBaseStateByCode(String tenantCode,String orgBaseCode ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
 
    /**
     * 企业资源模版修改
     * @param erpOrgBaseDomain
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orgBase.updateorgBase", name ="企业资源模版修改", paramStr ="erpOrgBaseDomain", description ="企业资源模版修改")
    public void updateorgBase(ErpOrgBaseDomain erpOrgBaseDomain) throws ApiException;
    
    /**
     * 获取企业资源模版
     * @param orgBaseId
     * @return
     */
    @ApiMethod(code ="erp.orgBase.getorgBase", name ="根据ID获取企业资源模版", paramStr ="orgBaseId", description ="根据ID获取企业资源模版")
    public ErpOrgBase getorgBase(Integer orgBaseId);

   /**
    * 删除企业资源模版
    * @param orgBaseId
    * @throws ApiException
    */
    @ApiMethod(code ="erp.orgBase.deleteorgBase", name ="根据ID删除企业资源模版", paramStr ="orgBaseId", description ="根据ID删除企业资源模版")
	public void deleteorgBase(Integer orgBaseId) throws ApiException;


    /**
	 * 查询企业资源模版分页信息
     * @param map
     * @return
     */
    @ApiMethod(code ="erp.orgBase.queryorgBasePage", name ="企业资源模版分页查询", paramStr ="map", description ="企业资源模版分页查询")
    public QueryResult<ErpOrgBase> queryorgBasePage(Map<String, Object>map);

    /**
     * 获取企业资源模版
     * @param tenantCode
     * @param orgBaseCode
     * @return
     */
    @ApiMethod(code ="erp.orgBase.getorgBaseByCode", name ="根据code获取企业资源模版", paramStr ="tenantCode,orgBaseCode", description ="根据code获取企业资源模版")
    public ErpOrgBase getorgBaseByCode(String tenantCode ,String orgBaseCode) throws ApiException;
    
    /**
     * 删除企业资源模版
     * @param tenantCode
     * @param orgBaseCode
     * @throws ApiException
     */
    @ApiMethod(code ="erp.orgBase.deleteorgBaseByCode", name ="根据code删除企业资源模版", paramStr ="tenantCode,orgBaseCode", description ="根据code删除企业资源模版")
	public void deleteorgBaseByCode(String tenantCode ,String orgBaseCode) throws ApiException ;
}
