/*
 * Declares the service contract for warehouse stock-sync product setting detail records
 * (WhUserwhConf); it holds no logic, and callers pass WhUserwhConfDomain objects in and get
 * WhUserwhConf models or a QueryResult page back. @ApiService registers the contract under the id
 * whUserwhConfService. Each @ApiMethod binds an operation to a "wh.WhUserwhConf.*" code, and its
 * paramStr lists the parameter names in call order. Records can be reached in two ways: by an
 * Integer id, or by a tenantCode paired with a userwhConfCode, so the same kind of change (delete
 * or state update) exists in both forms. The state updates take both the new dataState and an
 * oldDataState, plus a free-form paramMap; the paged query takes only a map of criteria. Save,
 * update, delete and the by-code methods declare ApiException, while getUserwhConf and
 * queryUserwhConfPage do not.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhUserwhConfDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwhConf;

import java.util.List;
import java.util.Map;

/**
 * 仓库同步库存商品设置明细 ApiService接口
 *
 */
@ApiService(id="whUserwhConfService",name="仓库同步库存商品设置明细",description="仓库同步库存商品设置明细服务")
public interface WhUserwhConfService extends BaseService{

    /**
     * 仓库同步库存商品设置明细新增
     *
     * @param whUserwhConfDomain
     * @return String
     */
    @ApiMethod(code = "wh.WhUserwhConf.saveUserwhConf", name = "仓库同步库存商品设置明细新增", paramStr = "whUserwhConfDomain", description = "仓库同步库存商品设置明细新增")
    public String saveUserwhConf(WhUserwhConfDomain whUserwhConfDomain) throws ApiException;
    
    /**
     * 仓库同步库存商品设置明细批量新增
     *
     * @param whUserwhConfDomainList
     * @return String
     */
    @ApiMethod(code = "wh.WhUserwhConf.saveUserwhConfBatch", name = "仓库同步库存商品设置明细批量新增", paramStr = "whUserwhConfDomainList", description = "仓库同步库存商品设置明细批量新增")
    public String saveUserwhConfBatch(List<WhUserwhConfDomain> whUserwhConfDomainList) throws ApiException;

    /**
     * 仓库同步库存商品设置明细修改
     *
     * @param whUserwhConfDomain
     * @return void
     */
    @ApiMethod(code = "wh.WhUserwhConf.updateUserwhConf", name = "仓库同步库存商品设置明细修改", paramStr = "whUserwhConfDomain", description = "仓库同步库存商品设置明细修改")
    public void updateUserwhConf(WhUserwhConfDomain whUserwhConfDomain) throws ApiException;

    /**
     * 仓库同步库存商品设置明细获取
     *
     * @param userwhConfId
     * @return WhUserwhConf
     */
    @ApiMethod(code = "wh.WhUserwhConf.getUserwhConf", name = "根据ID获取仓库同步库存商品设置明细", paramStr = "userwhConfId", description = "根据ID获取仓库同步库存商品设置明细")
    public WhUserwhConf getUserwhConf(Integer userwhConfId);

    /**
     * 仓库同步库存商品设置明细删除
     *
     * @param userwhConfId
     * @return void
     */
    @ApiMethod(code = "wh.WhUserwhConf.deleteUserwhConf", name = "根据ID删除仓库同步库存商品设置明细", paramStr = "userwhConfId", description = "根据ID删除仓库同步库存商品设置明细")
    public void deleteUserwhConf(Integer userwhConfId) throws ApiException;

    /**
     * 仓库同步库存商品设置明细状态更新ID
     *
     * @param userwhConfId,dataState,oldDataState,paramMap
     * @return void
     */
    @ApiMethod(code = "wh.WhUserwhConf.updateUserwhConfState", name = "仓库同步库存商品设置明细状态更新ID", paramStr = "userwhConfId,dataState,oldDataState,map", description = "仓库同步库存商品设置明细状态更新ID")
    public void updateUserwhConfState(Integer userwhConfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 仓库同步库存商品设置明细分页查询方法
     *
     * @param  map
     * @return QueryResult<WhUserwhConf>
     */
    @ApiMethod(code = "wh.WhUserwhConf.queryUserwhConfPage", name = "仓库同步库存商品设置明细分页查询", paramStr = "map", description = "仓库同步库存商品设置明细分页查询")
    public QueryResult<WhUserwhConf> queryUserwhConfPage(Map<String, Object> map);

    /**
     * 仓库同步库存商品设置明细查询（根据编码获取）
     *
     * @param tenantCode
	 * @param userwhConfCode
     * @return WhUserwhConf
     */
    @ApiMethod(code = "wh.WhUserwhConf.getUserwhConfByCode", name = "根据code获取仓库同步库存商品设置明细", paramStr = "tenantCode,userwhConfCode", description = "根据code获取仓库同步库存商品设置明细")
    public WhUserwhConf getUserwhConfByCode(String tenantCode, String userwhConfCode) throws ApiException;

    /**
     * 仓库同步库存商品设置明细删除（根据编码）
     *
     * @param tenantCode
	 * @param userwhConfCode
     * @return void
     */
    @ApiMethod(code = "wh.WhUserwhConf.deleteUserwhConfByCode", name = "根据code删除仓库同步库存商品设置明细", paramStr = "tenantCode,userwhConfCode", description = "根据code删除仓库同步库存商品设置明细")
    public void deleteUserwhConfByCode(String tenantCode, String userwhConfCode) throws ApiException;

    /**
     * 仓库同步库存商品设置明细状态更新Code
     *
     * @param tenantCode
	 * @param userwhConfCode
 	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
     * @return void
     */
    @ApiMethod(code = "wh.WhUserwhConf.updateUserwhConfStateByCode", name = "仓库同步库存商品设置明细状态更新CODE", paramStr = "tenantCode,userwhConfCode,dataState,oldDataState,map", description = "仓库同步库存商品设置明细状态更新CODE")
    public void updateUserwhConfStateByCode(String tenantCode, String userwhConfCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

    void deleteUserwhConfByUserwhCode(String tenantCode, String userwhCode) throws ApiException;
}
