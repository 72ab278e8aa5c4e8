package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractSublistDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractSublist;

import java.util.List;
import java.util.Map;

/**
 * 销售单分次付款明细  成功后回写给订单结算信息
 */
@ApiService(id = "spScontractSublistService", name = "销售单分次付款明细  成功后回写给订单结算信息", description = "销售单分次付款明细  成功后回写给订单结算信息服务")
public interface SpScontractSublistService extends BaseService {


    /**
     * 销售单分次付款明细  成功后回写给订单结算信息新增
     *
     * @param spScontractSublistDomain 销售单分次付款明细  成功后回写给订单结算信息
     */
	@ApiMethod(code = "sp.spScontractSublist.saveScontractSublist", name = "销售单分次付款明细  成功后回写给订单结算信息新增", paramStr = "spScontractSublistDomain", description = "销售单分次付款明细  成功后回写给订单结算信息新增")
    String saveScontractSublist(SpScontractSublistDomain spScontractSublistDomain) throws ApiException;

    /**
     * 销售单分次付款明细  成功后回写给订单结算信息批量新增
     *
     * @param spScontractSublistDomainList 销售单分次付款明细  成功后回写给订单结算信息列表
     */
	@ApiMethod(code = "sp.spScontractSublist.saveScontractSublistBatch", name = "销售单分次付款明细  成功后回写给订单结算信息批量新增", paramStr = "spScontractSublistDomainList", description = "销售单分次付款明细  成功后回写给订单结算信息批量新增")
    String saveScontractSublistBatch(List<SpScontractSublistDomain> spScontractSublistDomainList) throws ApiException;
    
    /**
     * 销售单分次付款明细  成功后回写给订单结算信息状态更新ID
     *
     * @param scontractSublistId  ID
     * @param dataState  状态
     * @param oldDataState 原状态
     * @param paramMap   参数
     */
	@ApiMethod(code = "sp.spScontractSublist.updateScontractSublistState", name = "销售单分次付款明细  成功后回写给订单结算信息状态更新ID", paramStr = "scontractSublistId,dataState,oldDataState,map", description = "销售单分次付款明细  成功后回写给订单结算信息状态更新ID")
    void updateScontractSublistState(Integer scontractSublistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 销售单分次付款明细  成功后回写给订单结算信息状态更新CODE
     *
     * @param tenantCode 租户
     * @param scontractSublistCode  编号
     * @param dataState  状态
     * @param oldDataState 原状态
     * @param paramMap   参数
     */
	@ApiMethod(code = "sp.spScontractSublist.updateScontractSublistStateByCode", name = "销售单分次付款明细  成功后回写给订单结算信息状态更新CODE", paramStr = "tenantCode,scontractSublistCode,dataState,oldDataState,map", description = "销售单分次付款明细  成功后回写给订单结算信息状态更新CODE")
    void updateScontractSublistStateByCode(String tenantCode, String scontractSublistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 销售单分次付款明细  成功后回写给订单结算信息修改
     *
     * @param spScontractSublistDomain 销售单分次付款明细  成功后回写给订单结算信息
     */
	@ApiMethod(code = "sp.spScontractSublist.updateScontractSublist", name = "销售单分次付款明细  成功后回写给订单结算信息修改", paramStr = "spScontractSublistDomain", description = "销售单分次付款明细  成功后回写给订单结算信息修改")
    void updateScontractSublist(SpScontractSublistDomain spScontractSublistDomain) throws ApiException;

    /**
     * 根据ID获取销售单分次付款明细  成功后回写给订单结算信息
     *
     * @param scontractSublistId ID
     */
	@ApiMethod(code = "sp.spScontractSublist.getScontractSublist", name = "根据ID获取销售单分次付款明细  成功后回写给订单结算信息", paramStr = "scontractSublistId", description = "根据ID获取销售单分次付款明细  成功后回写给订单结算信息")
    SpScontractSublist getScontractSublist(Integer scontractSublistId);

    /**
     * 根据ID删除销售单分次付款明细  成功后回写给订单结算信息
     *
     * @param scontractSublistId ID
     */
	@ApiMethod(code = "sp.spScontractSublist.deleteScontractSublist", name = "根据ID删除销售单分次付款明细  成功后回写给订单结算信息", paramStr = "scontractSublistId", description = "根据ID删除销售单分次付款明细  成功后回写给订单结算信息")
    void deleteScontractSublist(Integer scontractSublistId) throws ApiException;

    /**
     * 销售单分次付款明细  成功后回写给订单结算信息分页查询
     *
     * @param paramMap 参数
     */
	@ApiMethod(code = "sp.spScontractSublist.queryScontractSublistPage", name = "销售单分次付款明细  成功后回写给订单结算信息分页查询", paramStr = "map", description = "销售单分次付款明细  成功后回写给订单结算信息分页查询")
    QueryResult<SpScontractSublist> queryScontractSublistPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售单分次付款明细  成功后回写给订单结算信息
     *
     * @param tenantCode          租户
     * @param scontractSublistCode 编号
     */
	@ApiMethod(code = "sp.spScontractSublist.getScontractSublistByCode", name = "根据code获取销售单分次付款明细  成功后回写给订单结算信息", paramStr = "tenantCode,scontractSublistCode", description = "根据code获取销售单分次付款明细  成功后回写给订单结算信息")
    SpScontractSublist getScontractSublistByCode(String tenantCode, String scontractSublistCode) throws ApiException;

    /**
     * 根据code删除销售单分次付款明细  成功后回写给订单结算信息
     *
     * @param tenantCode          租户
     * @param scontractSublistCode 编号
     */
	@ApiMethod(code = "sp.spScontractSublist.deleteScontractSublistByCode", name = "根据code删除销售单分次付款明细  成功后回写给订单结算信息", paramStr = "tenantCode,scontractSublistCode", description = "根据code删除销售单分次付款明细  成功后回写给订单结算信息")
    void deleteScontractSublistByCode(String tenantCode, String scontractSublistCode) throws ApiException;
   
}
