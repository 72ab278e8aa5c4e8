/*
 * Declares the ESB contract for two related record kinds, payment modes and their configuration
 * entries, as an interface extending BaseService. Each kind gets the same operations: single and
 * batch save returning a String, a state change by numeric id or by tenant code plus business
 * code, a full update, a lookup and a delete by id or by code, and a paged query that takes a
 * free-form map and returns a QueryResult. Payment-mode lookups return PtePtfpmodeReDomain, while
 * configuration lookups return the PtePtfpmodeConf model. Two further methods take user data: one
 * lists payment modes for a user map within a tenant, and the other takes a user-info bean and a
 * user bean and returns nothing.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeConfDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeReDomain;
import com.talvibex.laser.service.paytradeengine.domain.UmUserDomainBean;
import com.talvibex.laser.service.paytradeengine.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.paytradeengine.model.PtePtfpmode;
import com.talvibex.laser.service.paytradeengine.model.PtePtfpmodeConf;

import java.util.List;
import java.util.Map;

/**
 * Every method code here starts with pte.ptfpmode, including the configuration methods. Several
 * configuration methods reuse the display name of their payment-mode counterpart, so only the code
 * string tells each pair apart. paramStr gives one entry per parameter in declaration order, but
 * the entries need not match the Java names: the state updates list their last parameter as map
 * although it is declared paramMap.
 */
@ApiService(id="ptePtfpmodeService",name="付款方式",description="付款方式服务")
public interface PtePtfpmodeService extends BaseService {
	
	/**  
     * 付款方式新增
     * 
     * @param ptePtfpmodeDomain
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.savePtfpmode", name = "付款方式新增", paramStr = "ptePtfpmodeDomain", description = "付款方式新增")
    public String savePtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain) throws ApiException;
    
    /**  
     * 付款方式批量新增
     * 
     * @param ptePtfpmodeDomainList
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.savePtfpmodeBatch", name = "付款方式批量新增", paramStr = "ptePtfpmodeDomainList", description = "付款方式批量新增")
    public String savePtfpmodeBatch(List<PtePtfpmodeDomain> ptePtfpmodeDomainList) throws ApiException;
    
    /**  
     * 付款方式状态更新ID
     * 
     * @param ptfpmodeId,dataState
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.updatePtfpmodeState", name = "付款方式状态更新ID", paramStr = "ptfpmodeId,dataState,oldDataState,map", description = "付款方式状态更新ID")
    public void updatePtfpmodeState(Integer ptfpmodeId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**  
     * 付款方式状态更新CODE
     * 
     * @param tenantCode,ptfpmodeCode,dataState
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.updatePtfpmodeStateByCode", name = "付款方式状态更新CODE", paramStr = "tenantCode,ptfpmodeCode,dataState,oldDataState,map", description = "付款方式状态更新CODE")
    public void updatePtfpmodeStateByCode(String tenantCode,String ptfpmodeCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**  
     * 付款方式修改
     * 
     * @param ptePtfpmodeDomain
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.updatePtfpmode", name = "付款方式修改", paramStr = "ptePtfpmodeDomain", description = "付款方式修改")
    public void updatePtfpmode(PtePtfpmodeDomain ptePtfpmodeDomain) throws ApiException;

    /**  
     * 根据ID获取付款方式
     * 
     * @param ptfpmodeId
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.getPtfpmode", name = "根据ID获取付款方式", paramStr = "ptfpmodeId", description = "根据ID获取付款方式")
    public PtePtfpmodeReDomain getPtfpmode(Integer ptfpmodeId);


    /**  
     * 根据ID删除付款方式
     * 
     * @param ptfpmodeId
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.deletePtfpmode", name = "根据ID删除付款方式", paramStr = "ptfpmodeId", description = "根据ID删除付款方式")
    public void deletePtfpmode(Integer ptfpmodeId) throws ApiException;

	/**  
     * 付款方式分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.queryPtfpmodePage", name = "付款方式分页查询", paramStr = "map", description = "付款方式分页查询")
    public QueryResult<PtePtfpmode> queryPtfpmodePage(Map<String, Object> map);
    
    /**  
     * 根据code获取付款方式
     * 
     * @param tenantCode,ptfpmodeCode
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.getPtfpmodeByCode", name = "根据code获取付款方式", paramStr = "tenantCode,ptfpmodeCode", description = "根据code获取付款方式")
    public PtePtfpmodeReDomain getPtfpmodeByCode(String tenantCode, String ptfpmodeCode) throws ApiException;
    

    /**  
     * 根据code删除付款方式
     * 
     * @param tenantCode,ptfpmodeCode
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.deletePtfpmodeByCode", name = "根据code删除付款方式", paramStr = "tenantCode,ptfpmodeCode", description = "根据code删除付款方式")
    public void deletePtfpmodeByCode(String tenantCode, String ptfpmodeCode) throws ApiException;

    
    /**  
     * 付款方式新增
     * 
     * @param ptePtfpmodeConfDomain
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.savePtfpmodeConf", name = "付款方式新增", paramStr = "ptePtfpmodeConfDomain", description = "付款方式新增")
    public String savePtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain) throws ApiException;
    
    /**  
     * 付款方式批量新增
     * 
     * @param ptePtfpmodeConfDomainList
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.savePtfpmodeConfBatch", name = "付款方式批量新增", paramStr = "ptePtfpmodeConfDomainList", description = "付款方式批量新增")
    public String savePtfpmodeConfBatch(List<PtePtfpmodeConfDomain> ptePtfpmodeConfDomainList) throws ApiException;
    
    /**  
     * 付款方式状态更新ID
     * 
     * @param ptfpmodeConfId,dataState
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.updatePtfpmodeConfState", name = "付款方式状态更新ID", paramStr = "ptfpmodeConfId,dataState,oldDataState,map", description = "付款方式状态更新ID")
    public void updatePtfpmodeConfState(Integer ptfpmodeConfId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**  
     * 付款方式状态更新CODE
     * 
     * @param tenantCode,ptfpmodeConfCode,dataState
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.updatePtfpmodeConfStateByCode", name = "付款方式状态更新CODE", paramStr = "tenantCode,ptfpmodeConfCode,dataState,oldDataState,map", description = "付款方式状态更新CODE")
    public void updatePtfpmodeConfStateByCode(String tenantCode,String ptfpmodeConfCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**  
     * 付款方式修改
     * 
     * @param ptePtfpmodeConfDomain
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.updatePtfpmodeConf", name = "付款方式修改", paramStr = "ptePtfpmodeConfDomain", description = "付款方式修改")
    public void updatePtfpmodeConf(PtePtfpmodeConfDomain ptePtfpmodeConfDomain) throws ApiException;

    /**  
     * 根据ID获取付款方式
     * 
     * @param ptfpmodeConfId
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.getPtfpmodeConf", name = "根据ID获取付款方式", paramStr = "ptfpmodeConfId", description = "根据ID获取付款方式")
    public PtePtfpmodeConf getPtfpmodeConf(Integer ptfpmodeConfId);


    /**  
     * 根据ID删除付款方式
     * 
     * @param ptfpmodeConfId
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.deletePtfpmodeConf", name = "根据ID删除付款方式", paramStr = "ptfpmodeConfId", description = "根据ID删除付款方式")
    public void deletePtfpmodeConf(Integer ptfpmodeConfId) throws ApiException;

	/**  
     * 付款方式分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.queryPtfpmodeConfPage", name = "付款方式分页查询", paramStr = "map", description = "付款方式分页查询")
    public QueryResult<PtePtfpmodeConf> queryPtfpmodeConfPage(Map<String, Object> map);
    
    /**  
     * 根据code获取付款方式
     * 
     * @param tenantCode,ptfpmodeConfCode
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.getPtfpmodeConfByCode", name = "根据code获取付款方式", paramStr = "tenantCode,ptfpmodeConfCode", description = "根据code获取付款方式")
    public PtePtfpmodeConf getPtfpmodeConfByCode(String tenantCode, String ptfpmodeConfCode) throws ApiException;
    

    /**  
     * 根据code删除付款方式
     * 
     * @param tenantCode,ptfpmodeConfCode
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.deletePtfpmodeConfByCode", name = "根据code删除付款方式", paramStr = "tenantCode,ptfpmodeConfCode", description = "根据code删除付款方式")
    public void deletePtfpmodeConfByCode(String tenantCode, String ptfpmodeConfCode) throws ApiException;
    
	/**  
     * 根据用户获取当前的付款方式
     * 
     * @param userMap,tenantCode
     * @return
     */
    @ApiMethod(code = "pte.ptfpmode.queryByUser", name = "根据用户获取当前的付款方式", paramStr = "userMap,tenantCode", description = "根据用户获取当前的付款方式")
    public List<PtePtfpmodeReDomain> queryByUser(Map<String, Object> userMap,String tenantCode);


    /**
     * @param umUserinfo
     * @param umUser
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptfpmode.savePtePtfpmodeInit", name = "用户支付方式", paramStr = "umUserinfo,umUser", description = "")
    void savePtePtfpmodeInit(UmUserinfoDomainBean umUserinfo, UmUserDomainBean umUser) throws ApiException;

	
}
