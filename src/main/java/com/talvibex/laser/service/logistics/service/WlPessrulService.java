/*
 * Declares the remote contract for WlPessrul records, matching WlPessrulConfService method for
 * method, with codes of the form wl.Pessrul.<method>. Records are created singly or from a list,
 * and each save returns a String. After that, a record is reached either by its Integer pessrulId
 * or by tenantCode together with pessrulCode. Each of state change, fetch and delete is offered in
 * both addressing forms. The page query passes a parameter map through and returns a QueryResult
 * of WlPessrul.
 */
package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlPessrulDomain;
import com.talvibex.laser.service.logistics.model.WlPessrul;

import java.util.List;
import java.util.Map;

/**
 * paramStr on every method names the Java parameters in the same order as the signature, and the
 * trailing Map is listed as map. For example, updatepessrulState lists pessrulId, dataState,
 * oldDataState and map for its four parameters. A change to a signature therefore needs the
 * matching paramStr edit to stay aligned. getpessrulByCode declares ApiException while getpessrul
 * does not, so only the code-based fetch obliges callers to handle that checked exception.
 * querypessrulPage declares none either.
 */
@ApiService(id="wlPessrulService",name="快递",description="快递服务")
public interface WlPessrulService extends BaseService{
	/**
	 * 快递新增
	 * @param wlPessrulDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.Pessrul.savepessrul", name = "快递新增", paramStr = "wlPessrulDomain", description = "快递新增")
    public String savepessrul(WlPessrulDomain wlPessrulDomain)throws ApiException;
    /**
     * 快递批量新增
     * @param wlPessrulDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "wl.Pessrul.savepessrulBatch", name = "快递批量新增", paramStr = "wlPessrulDomainList", description = "快递批量新增")
    public String savepessrulBatch(List<WlPessrulDomain> wlPessrulDomainList)throws ApiException;
    /**
	 * 快递状态更新
	 * @param pessrulId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.Pessrul.updatepessrulState", name = "快递状态更新ID", paramStr = "pessrulId,dataState,oldDataState,map", description = "快递状态更新ID")
    public void updatepessrulState(Integer pessrulId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
    /**
	 * 快递状态更新
	 * @param tenantCode
	 * @param pessrulCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.Pessrul.updatepessrulStateByCode", name = "快递状态更新CODE", paramStr = "tenantCode,pessrulCode,dataState,oldDataState,map", description = "快递状态更新CODE")
    public void updatepessrulStateByCode(String tenantCode,String pessrulCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
	/**
	 * 快递修改
	 * @param wlPessrulDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.Pessrul.updatepessrul", name = "快递修改", paramStr = "wlPessrulDomain", description = "快递修改")
    public void updatepessrul(WlPessrulDomain wlPessrulDomain)throws ApiException;
	/**
	 * 根据ID获取快递
	 * @param pessrulId
	 */
    @ApiMethod(code = "wl.Pessrul.getpessrul", name = "根据ID获取快递", paramStr = "pessrulId", description = "根据ID获取快递")
	public WlPessrul getpessrul(Integer pessrulId);

	/**
	 * 根据ID删除快递
	 * @param pessrulId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "wl.Pessrul.deletepessrul", name = "根据ID删除快递", paramStr = "pessrulId", description = "根据ID删除快递")
	public void deletepessrul(Integer pessrulId)throws ApiException;
    /**
     * 快递分页查询
     * @param paramMap
     */
    @ApiMethod(code = "wl.Pessrul.querypessrulPage", name = "快递分页查询", paramStr = "map", description = "快递分页查询")
	public QueryResult<WlPessrul> querypessrulPage(Map<String, Object> paramMap);
    /**
     * 根据<code>获取快递
     * @param tenantCode
     * @param pessrulCode
     */
    @ApiMethod(code = "wl.Pessrul.getpessrulByCode", name = "根据code获取快递", paramStr = "tenantCode,pessrulCode", description = "根据code获取快递")
    public WlPessrul getpessrulByCode(String tenantCode,String pessrulCode)throws ApiException;
    /**
     * 根据<code>删除快递
     * @param tenantCode
     * @param pessrulCode
     */
    @ApiMethod(code = "wl.Pessrul.deletepessrulByCode", name = "根据code删除快递", paramStr = "tenantCode,pessrulCode", description = "根据code删除快递")
	public void deletepessrulByCode(String tenantCode,String pessrulCode)throws ApiException;
    
}
