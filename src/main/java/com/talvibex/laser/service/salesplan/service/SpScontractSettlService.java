package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractSettlDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractSettl;

import java.util.List;
import java.util.Map;

/**
 * 销售单结算信息服务
 */
@ApiService(id="spScontractSettlService", name="销售单结算信息", description="销售单结算信息服务")
public interface SpScontractSettlService extends BaseService {

    /**
     * 销售单结算信息新增
     *
     * @param spScontractSettlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spScontractSettl.saveScontractSettl", name = "销售单结算信息新增", paramStr = "spScontractSettlDomain", description = "销售单结算信息新增")
    String saveScontractSettl(SpScontractSettlDomain spScontractSettlDomain) throws ApiException;

    /**
     * 销售单结算信息批量新增
     *
     * @param spScontractSettlDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spScontractSettl.saveScontractSettlBatch", name = "销售单结算信息批量新增", paramStr = "spScontractSettlDomainList", description = "销售单结算信息批量新增")
    String saveScontractSettlBatch(List<SpScontractSettlDomain> spScontractSettlDomainList) throws ApiException;

    /**
     * 销售单结算信息状态更新ID
     *
     * @param scontractSettlId,dataState,oldDataState,map
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.spScontractSettl.updateScontractSettlState", name = "销售单结算信息状态更新ID", paramStr = "scontractSettlId,dataState,oldDataState,map", description = "销售单结算信息状态更新ID")
    void updateScontractSettlState(Integer scontractSettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售单结算信息状态更新CODE
     *
     * @param tenantCode,scontractSettlBillcode,dataState,oldDataState,map
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.spScontractSettl.updateScontractSettlStateByCode", name = "销售单结算信息状态更新CODE", paramStr = "tenantCode,scontractSettlBillcode,dataState,oldDataState,map", description = "销售单结算信息状态更新CODE")
    void updateScontractSettlStateByCode(String tenantCode, String scontractSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售单结算信息修改
     *
     * @param spScontractSettlDomain
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.spScontractSettl.updateScontractSettl", name = "销售单结算信息修改", paramStr = "spScontractSettlDomain", description = "销售单结算信息修改")
    void updateScontractSettl(SpScontractSettlDomain spScontractSettlDomain) throws ApiException;

    /**
     * 根据ID获取销售单结算信息
     *
     * @param scontractSettlId
     */
    @ApiMethod(code = "sp.spScontractSettl.getScontractSettl", name = "根据ID获取销售单结算信息", paramStr = "scontractSettlId", description = "根据ID获取销售单结算信息")
    SpScontractSettl getScontractSettl(Integer scontractSettlId);

    /**
     * 根据ID删除销售单结算信息
     *
     * @param scontractSettlId
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.spScontractSettl.deleteScontractSettl", name = "根据ID删除销售单结算信息", paramStr = "scontractSettlId", description = "根据ID删除销售单结算信息")
    void deleteScontractSettl(Integer scontractSettlId) throws ApiException;

    /**
     * 销售单结算信息分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "sp.spScontractSettl.queryScontractSettlPage", name = "销售单结算信息分页查询", paramStr = "map", description = "销售单结算信息分页查询")
    QueryResult<SpScontractSettl> queryScontractSettlPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售单结算信息
     *
     * @param tenantCode,scontractSettlBillcode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spScontractSettl.getScontractSettlByCode", name = "根据code获取销售单结算信息", paramStr = "tenantCode,scontractSettlBillcode", description = "根据code获取销售单结算信息")
    SpScontractSettl getScontractSettlByCode(String tenantCode, String scontractSettlBillcode) throws ApiException;

    /**
     * 根据code删除销售单结算信息
     *
     * @param tenantCode,scontractSettlBillcode
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.spScontractSettl.deleteScontractSettlByCode", name = "根据code删除销售单结算信息", paramStr = "tenantCode,scontractSettlBillcode", description = "根据code删除销售单结算信息")
    void deleteScontractSettlByCode(String tenantCode, String scontractSettlBillcode) throws ApiException;

}
