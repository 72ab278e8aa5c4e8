/*
 * Declares the remote operations for clue extension records (线索扩展表) without any logic. Each
 * operation has an @ApiMethod giving a code under ct.custcluepro and a paramStr naming its
 * arguments. A record can be addressed by an Integer custclueproId or by tenantCode plus
 * custclueproCode. The state-update, get and delete operations exist in both forms. A state update
 * sends the new dataState, the oldDataState and a map of extra values. Both save forms return a
 * String, and the paged read takes a map of criteria and returns a QueryResult of CtCustcluepro.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustclueproDomain;
import com.talvibex.laser.service.customer.model.CtCustcluepro;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="ctCustclueproService",name="线索扩展表",description="线索扩展表服务")
public  interface CtCustclueproService extends BaseService {

    /**
     * 保存线索扩展表信息
     * @param ctCustclueproDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.saveCustcluepro", name = "线索扩展表新增", paramStr = "ctCustclueproDomain", description = "线索扩展表新增")
	public  String  saveCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException;

    /**
     * 批量保存线索扩展表信息
     * @param ctCustclueproDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.saveCustclueproBatch", name = "线索扩展表批量新增", paramStr = "ctCustclueproDomainList", description = "线索扩展表批量新增")
	public  String  saveCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList)  throws ApiException;

    /**
     * 根据Id更新线索扩展表状态
     * @param custclueproId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.updateCustclueproState", name = "线索扩展表状态更新ID", paramStr = "custclueproId,dataState,oldDataState,map", description = "线索扩展表状态更新ID")
	public void updateCustclueproState(Integer custclueproId ,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 根据code更新线索扩展表状态
     * @param tenantCode
     * @param custclueproCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.updateCustclueproStateByCode", name = "线索扩展表状态更新CODE", paramStr = "tenantCode,custclueproCode,dataState,oldDataState,map", description = "线索扩展表状态更新CODE")
	public void updateCustclueproStateByCode(String tenantCode ,String custclueproCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 修改线索扩展表信息
     * @param ctCustclueproDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.updateCustcluepro", name = "线索扩展表修改", paramStr = "ctCustclueproDomain", description = "线索扩展表修改")
	public void updateCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException;
	
    /**
     * 获取线索扩展表信息
     * @param custclueproId
     * @return
     */
    @ApiMethod(code = "ct.custcluepro.getCustcluepro", name = "根据ID获取线索扩展表", paramStr = "custclueproId", description = "根据ID获取线索扩展表")
	public CtCustcluepro getCustcluepro(Integer custclueproId);

    /**
     * 删除线索扩展表信息
     * @param custclueproId
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.deleteCustcluepro", name = "根据ID删除线索扩展表", paramStr = "custclueproId", description = "根据ID删除线索扩展表")
	public void deleteCustcluepro(Integer custclueproId) throws ApiException;

    /**
	 * 线索扩展表分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "ct.custcluepro.queryCustclueproPage", name = "线索扩展表分页查询", paramStr = "map", description = "线索扩展表分页查询")
	public QueryResult<CtCustcluepro> queryCustclueproPage(Map<String, Object> paramMap);

    /**
     * 获取线索扩展表信息
     * @param tenantCode
     * @param custclueproCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.getCustclueproByCode", name = "根据code获取线索扩展表", paramStr = "tenantCode,custclueproCode", description = "根据code获取线索扩展表")
	public CtCustcluepro getCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException;
    
    /**
     * 删除线索扩展表信息
     * @param tenantCode
     * @param custclueproCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluepro.deleteCustclueproByCode", name = "根据code删除线索扩展表", paramStr = "tenantCode,custclueproCode", description = "根据code删除线索扩展表")
	public void deleteCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException;

}
