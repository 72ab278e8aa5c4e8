package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractSubDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractSub;

import java.util.List;
import java.util.Map;

/**
 * 销售单分次付款
 */
@ApiService(id = "spScontractSubService", name = "销售单分次付款", description = "销售单分次付款服务")
public interface SpScontractSubService extends BaseService {


    /**
     * 销售单分次付款新增
     *
     * @param spScontractSubDomain 销售单分次付款
     */
	@ApiMethod(code = "sp.spScontractSub.saveScontractSub", name = "销售单分次付款新增", paramStr = "spScontractSubDomain", description = "销售单分次付款新增")
    String saveScontractSub(SpScontractSubDomain spScontractSubDomain) throws ApiException;

    /**
     * 销售单分次付款批量新增
     *
     * @param spScontractSubDomainList 销售单分次付款列表
     */
	@ApiMethod(code = "sp.spScontractSub.saveScontractSubBatch", name = "销售单分次付款批量新增", paramStr = "spScontractSubDomainList", description = "销售单分次付款批量新增")
    String saveScontractSubBatch(List<SpScontractSubDomain> spScontractSubDomainList) throws ApiException;
    
    /**
     * 销售单分次付款状态更新ID
     *
     * @param scontractSubId  ID
     * @param dataState  状态
     * @param oldDataState 原状态
     * @param paramMap   参数
     */
	@ApiMethod(code = "sp.spScontractSub.updateScontractSubState", name = "销售单分次付款状态更新ID", paramStr = "scontractSubId,dataState,oldDataState,map", description = "销售单分次付款状态更新ID")
    void updateScontractSubState(Integer scontractSubId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 销售单分次付款状态更新CODE
     *
     * @param tenantCode 租户
     * @param scontractSubCode  编号
     * @param dataState  状态
     * @param oldDataState 原状态
     * @param paramMap   参数
     */
	@ApiMethod(code = "sp.spScontractSub.updateScontractSubStateByCode", name = "销售单分次付款状态更新CODE", paramStr = "tenantCode,scontractSubCode,dataState,oldDataState,map", description = "销售单分次付款状态更新CODE")
    void updateScontractSubStateByCode(String tenantCode, String scontractSubCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 销售单分次付款修改
     *
     * @param spScontractSubDomain 销售单分次付款
     */
	@ApiMethod(code = "sp.spScontractSub.updateScontractSub", name = "销售单分次付款修改", paramStr = "spScontractSubDomain", description = "销售单分次付款修改")
    void updateScontractSub(SpScontractSubDomain spScontractSubDomain) throws ApiException;

    /**
     * 根据ID获取销售单分次付款
     *
     * @param scontractSubId ID
     */
	@ApiMethod(code = "sp.spScontractSub.getScontractSub", name = "根据ID获取销售单分次付款", paramStr = "scontractSubId", description = "根据ID获取销售单分次付款")
    SpScontractSub getScontractSub(Integer scontractSubId);

    /**
     * 根据ID删除销售单分次付款
     *
     * @param scontractSubId ID
     */
	@ApiMethod(code = "sp.spScontractSub.deleteScontractSub", name = "根据ID删除销售单分次付款", paramStr = "scontractSubId", description = "根据ID删除销售单分次付款")
    void deleteScontractSub(Integer scontractSubId) throws ApiException;

    /**
     * 销售单分次付款分页查询
     *
     * @param paramMap 参数
     */
	@ApiMethod(code = "sp.spScontractSub.queryScontractSubPage", name = "销售单分次付款分页查询", paramStr = "map", description = "销售单分次付款分页查询")
    QueryResult<SpScontractSub> queryScontractSubPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售单分次付款
     *
     * @param tenantCode          租户
     * @param scontractSubCode 编号
     */
	@ApiMethod(code = "sp.spScontractSub.getScontractSubByCode", name = "根据code获取销售单分次付款", paramStr = "tenantCode,scontractSubCode", description = "根据code获取销售单分次付款")
    SpScontractSub getScontractSubByCode(String tenantCode, String scontractSubCode) throws ApiException;

    /**
     * 根据code删除销售单分次付款
     *
     * @param tenantCode          租户
     * @param scontractSubCode 编号
     */
	@ApiMethod(code = "sp.spScontractSub.deleteScontractSubByCode", name = "根据code删除销售单分次付款", paramStr = "tenantCode,scontractSubCode", description = "根据code删除销售单分次付款")
    void deleteScontractSubByCode(String tenantCode, String scontractSubCode) throws ApiException;
   
}
