/*
 * Declares the remote contract for WlPessrulConf records, and the same shape appears in
 * WlPessrulService for WlPessrul. Each operation is published through @ApiMethod under a code of
 * the form wl.PessrulConf.<method>. Records can be created one at a time or as a list, with both
 * saves returning a String. They can be addressed either by an Integer id or by the pair
 * tenantCode plus pessrulConfCode, so state changes, lookups and deletes each come in an id form
 * and a code form. Paging takes a free-form parameter map and returns a QueryResult of
 * WlPessrulConf.
 */
package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlPessrulConfDomain;
import com.talvibex.laser.service.logistics.model.WlPessrulConf;

import java.util.List;
import java.util.Map;

@ApiService(id="wlPessrulConfService",name="快递",description="快递服务")
public interface WlPessrulConfService extends BaseService{
	/**
	 * 快递新增
	 * @param wlPessrulConfDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.PessrulConf.savepessrulConf", name = "快递新增", paramStr = "wlPessrulConfDomain", description = "快递新增")
    public String savepessrulConf(WlPessrulConfDomain wlPessrulConfDomain)throws ApiException;
    /**
     * 快递批量新增
     * @param wlPessrulConfDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "wl.PessrulConf.savepessrulConfBatch", name = "快递批量新增", paramStr = "wlPessrulConfDomainList", description = "快递批量新增")
    public String savepessrulConfBatch(List<WlPessrulConfDomain> wlPessrulConfDomainList)throws ApiException;
    /**
	 * 快递状态更新
	 * @param pessrulConfId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.PessrulConf.updatepessrulConfState", name = "快递状态更新ID", paramStr = "pessrulConfId,dataState,oldDataState,map", description = "快递状态更新ID")
    public void updatepessrulConfState(Integer pessrulConfId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
    /**
	 * 快递状态更新
	 * @param tenantCode
	 * @param pessrulConfCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.PessrulConf.updatepessrulConfStateByCode", name = "快递状态更新CODE", paramStr = "tenantCode,pessrulConfCode,dataState,oldDataState,map", description = "快递状态更新CODE")
    public void updatepessrulConfStateByCode(String tenantCode,String pessrulConfCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException;
	/**
	 * 快递修改
	 * @param wlPessrulConfDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "wl.PessrulConf.updatepessrulConf", name = "快递修改", paramStr = "wlPessrulConfDomain", description = "快递修改")
    public void updatepessrulConf(WlPessrulConfDomain wlPessrulConfDomain)throws ApiException;
	/**
	 * 根据ID获取快递
	 * @param pessrulConfId
	 */
    @ApiMethod(code = "wl.PessrulConf.getpessrulConf", name = "根据ID获取快递", paramStr = "pessrulConfId", description = "根据ID获取快递")
	public WlPessrulConf getpessrulConf(Integer pessrulConfId);

	/**
	 * 根据ID删除快递
	 * @param pessrulConfId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "wl.PessrulConf.deletepessrulConf", name = "根据ID删除快递", paramStr = "pessrulConfId", description = "根据ID删除快递")
	public void deletepessrulConf(Integer pessrulConfId)throws ApiException;
    /**
     * 快递分页查询
     * @param paramMap
     */
    @ApiMethod(code = "wl.PessrulConf.querypessrulConfPage", name = "快递分页查询", paramStr = "map", description = "快递分页查询")
	public QueryResult<WlPessrulConf> querypessrulConfPage(Map<String, Object> paramMap);
    /**
     * 根据<code>获取快递
     * @param tenantCode
     * @param pessrulConfCode
     */
    @ApiMethod(code = "wl.PessrulConf.getpessrulConfByCode", name = "根据code获取快递", paramStr = "tenantCode,pessrulConfCode", description = "根据code获取快递")
    public WlPessrulConf getpessrulConfByCode(String tenantCode,String pessrulConfCode)throws ApiException;
    /**
     * 根据<code>删除快递
     * @param tenantCode
     * @param pessrulConfCode
     */
    @ApiMethod(code = "wl.PessrulConf.deletepessrulConfByCode", name = "根据code删除快递", paramStr = "tenantCode,pessrulConfCode", description = "根据code删除快递")
	public void deletepessrulConfByCode(String tenantCode,String pessrulConfCode)throws ApiException;
    
}
