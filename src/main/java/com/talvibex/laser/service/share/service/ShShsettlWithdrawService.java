/*
 * Declares the remote API registered as shShsettlWithdrawService. It covers two parallel record
 * families, withdrawals and settlement orders, and offers the same operations for each: single and
 * batch create, state update by id or by tenant plus code, full update, fetch and delete by id, a
 * paged query driven by a map, and fetch and delete by tenant plus code. Each state update carries
 * the new state, the expected old state and an extra map. The order methods reuse the withdrawal
 * wording in their name and description, so only their code strings tell the two families apart.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlOrderDomain;
import com.talvibex.laser.service.share.domain.ShShsettlWithdrawDomain;
import com.talvibex.laser.service.share.model.ShShsettlOrder;
import com.talvibex.laser.service.share.model.ShShsettlWithdraw;

import java.util.List;
import java.util.Map;

/**
 * The id and every method code share the sh.ShShsettlWithdraw prefix, the order methods included,
 * so one registered service exposes both families.
 */
@ApiService(id = "shShsettlWithdrawService", name = "提现", description = "提现服务")
public interface ShShsettlWithdrawService extends BaseService {
    /**
     * 提现新增
     *
     * @param shShsettlWithdrawDomain
     * @return String 返回类型
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.saveShShsettlWithdraw", name = "提现新增", paramStr = "shShsettlWithdrawDomain", description = "提现新增")
    public String saveShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain) throws ApiException;


    /**
     * 提现批量新增
     *
     * @param shShsettlWithdrawDomainList
     * @return String 返回类型
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.saveShShsettlWithdrawBatch", name = "提现批量新增", paramStr = "shShsettlWithdrawDomainList", description = "提现批量新增")
    public String saveShShsettlWithdrawBatch(List<ShShsettlWithdrawDomain> shShsettlWithdrawDomainList) throws ApiException;
    
 
    /** 
     * 提现状态更新ID
     *
     * @param shsettlWithdrawId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.updateShShsettlWithdrawState", name = "提现状态更新ID", paramStr = "shsettlWithdrawId,dataState,oldDataState,map", description = "提现状态更新ID")
    public void updateShShsettlWithdrawState(Integer shsettlWithdrawId,
    		Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    
    /** 
     * 提现状态更新CODE
     *
     * @param tenantCode
     * @param shsettlWithdrawCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.updateShShsettlWithdrawStateByCode", name = "提现状态更新CODE", paramStr = "tenantCode,shsettlWithdrawCode,dataState,oldDataState,map", description = "提现状态更新CODE")
    public void updateShShsettlWithdrawStateByCode(String tenantCode,
    		String shsettlWithdrawCode, Integer dataState, Integer oldDataState,
    		Map<String,Object> paramMap) throws ApiException;
    
    /** 
     * 提现修改
     *
     * @param shShsettlWithdrawDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.updateShShsettlWithdraw", name = "提现修改", paramStr = "shShsettlWithdrawDomain", description = "提现修改")
    public void updateShShsettlWithdraw(ShShsettlWithdrawDomain shShsettlWithdrawDomain) throws ApiException;
    
    /** 
     * 根据ID获取提现
     *
     * @param shsettlWithdrawId
     * @return ShShsettlWithdraw 返回类型
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.getShShsettlWithdraw", name = "根据ID获取提现", paramStr = "shsettlWithdrawId", description = "根据ID获取提现")
    public ShShsettlWithdraw getShShsettlWithdraw(Integer shsettlWithdrawId);

    
    /**
     * 根据ID删除提现
     *
     * @param shsettlWithdrawId
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.deleteShShsettlWithdraw", name = "根据ID删除提现", paramStr = "shsettlWithdrawId", description = "根据ID删除提现")
    public void deleteShShsettlWithdraw(Integer shsettlWithdrawId) throws ApiException;
    
    /** 
     * 提现分页查询
     *
     * @param map
     * @return QueryResult 返回类型
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.queryShShsettlWithdrawPage", name = "提现分页查询", paramStr = "map", description = "提现分页查询")
    public QueryResult<ShShsettlWithdraw> queryShShsettlWithdrawPage(Map<String,Object> map);
    
    /**
     * The paramStr names the second argument shsettlWithdrawCode while the Java parameter is
     * called shsettlCode; the two lists line up by position. This lookup declares ApiException,
     * while the id-based getShShsettlWithdraw does not.
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.getShShsettlWithdrawByCode", name = "根据code获取提现", paramStr = "tenantCode,shsettlWithdrawCode", description = "根据code获取提现")
    public ShShsettlWithdraw getShShsettlWithdrawByCode(String tenantCode,String shsettlCode) throws ApiException;
    
    /**
     * It takes the same tenant plus code pair as the lookup above, and its paramStr names the
     * second argument shsettlWithdrawCode even though the Java parameter is shsettlCode.
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.deleteShShsettlWithdrawByCode", name = "根据code删除提现", paramStr = "tenantCode,shsettlWithdrawCode", description = "根据code删除提现")
    public void deleteShShsettlWithdrawByCode(String tenantCode,String shsettlCode) throws ApiException;

    /**
     * 提现新增
     *
     * @param shShsettlOrderDomain
     * @return String 返回类型
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.saveShShsettlOrder", name = "提现新增", paramStr = "shShsettlOrderDomain", description = "提现新增")
    public String saveShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain) throws ApiException;


    /**
     * 提现批量新增
     *
     * @param shShsettlOrderDomainList
     * @return String 返回类型
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.saveShShsettlOrderBatch", name = "提现批量新增", paramStr = "shShsettlOrderDomainList", description = "提现批量新增")
    public String saveShShsettlOrderBatch(List<ShShsettlOrderDomain> shShsettlOrderDomainList) throws ApiException;
    
 
    /** 
     * 提现状态更新ID
     *
     * @param shsettlOrderId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.updateShShsettlOrderState", name = "提现状态更新ID", paramStr = "shsettlOrderId,dataState,oldDataState,map", description = "提现状态更新ID")
    public void updateShShsettlOrderState(Integer shsettlOrderId,
    		Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;
    
    /** 
     * 提现状态更新CODE
     *
     * @param tenantCode
     * @param shsettlOrderCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.updateShShsettlOrderStateByCode", name = "提现状态更新CODE", paramStr = "tenantCode,shsettlOrderCode,dataState,oldDataState,map", description = "提现状态更新CODE")
    public void updateShShsettlOrderStateByCode(String tenantCode,
    		String shsettlOrderCode, Integer dataState, Integer oldDataState,
    		Map<String,Object> paramMap) throws ApiException;
    
    /** 
     * 提现修改
     *
     * @param shShsettlOrderDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.updateShShsettlOrder", name = "提现修改", paramStr = "shShsettlOrderDomain", description = "提现修改")
    public void updateShShsettlOrder(ShShsettlOrderDomain shShsettlOrderDomain) throws ApiException;
    
    /** 
     * 根据ID获取提现
     *
     * @param shsettlOrderId
     * @return ShShsettlOrder 返回类型
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.getShShsettlOrder", name = "根据ID获取提现", paramStr = "shsettlOrderId", description = "根据ID获取提现")
    public ShShsettlOrder getShShsettlOrder(Integer shsettlOrderId);

    
    /**
     * 根据ID删除提现
     *
     * @param shsettlOrderId
     * @throws ApiException
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.deleteShShsettlOrder", name = "根据ID删除提现", paramStr = "shsettlOrderId", description = "根据ID删除提现")
    public void deleteShShsettlOrder(Integer shsettlOrderId) throws ApiException;
    
    /** 
     * 提现分页查询
     *
     * @param map
     * @return QueryResult 返回类型
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.queryShShsettlOrderPage", name = "提现分页查询", paramStr = "map", description = "提现分页查询")
    public QueryResult<ShShsettlOrder> queryShShsettlOrderPage(Map<String,Object> map);
    
    /**
     * This is the order counterpart of getShShsettlWithdrawByCode. Here paramStr names the second
     * argument shsettlOrderCode while the Java parameter is shsettlCode, and it declares
     * ApiException while getShShsettlOrder does not.
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.getShShsettlOrderByCode", name = "根据code获取提现", paramStr = "tenantCode,shsettlOrderCode", description = "根据code获取提现")
    public ShShsettlOrder getShShsettlOrderByCode(String tenantCode,String shsettlCode) throws ApiException;
    
    /**
     * This is the order counterpart of deleteShShsettlWithdrawByCode. It is identified by tenant
     * plus code, and its paramStr names the second argument shsettlOrderCode while the Java
     * parameter is shsettlCode.
     */
    @ApiMethod(code = "sh.ShShsettlWithdraw.deleteShShsettlOrderByCode", name = "根据code删除提现", paramStr = "tenantCode,shsettlOrderCode", description = "根据code删除提现")
    public void deleteShShsettlOrderByCode(String tenantCode,String shsettlCode) throws ApiException;

}
