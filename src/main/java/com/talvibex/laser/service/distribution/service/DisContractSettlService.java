/*
 * Declares the remote contract for channel order settlement records (渠道订单结算): each method is bound
 * by @ApiMethod to a code under "dis.contractSettl", and its paramStr names the arguments in
 * signature order. A record is reached either by its numeric contractSettlId or by the pair
 * tenantCode plus contractSettlBillcode, and each ID operation has a matching by-code operation.
 * Writes take DisContractSettlDomain objects, while single reads and paged queries return the
 * DisContractSettl model. State changes pass both the new dataState and the old one, together with
 * an extra map. Paged queries take a filter map and wrap the rows in QueryResult. Most methods
 * declare ApiException, but getContractSettl and queryContractSettlPage do not.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisContractSettlDomain;
import com.talvibex.laser.service.distribution.model.DisContractSettl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道订单结算服务接口
 */
@ApiService(id = "disContractSettlService", name = "渠道订单结算", description = "渠道订单结算服务")
public interface DisContractSettlService extends BaseService {

    /**
     * 渠道订单结算新增
     *
     * @param disContractSettlDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.saveContractSettl", name = "渠道订单结算新增", paramStr = "disContractSettlDomain", description = "渠道订单结算新增")
    String saveContractSettl(DisContractSettlDomain disContractSettlDomain) throws ApiException;

    /**
     * 渠道订单结算批量新增
     *
     * @param disContractSettlDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.saveContractSettlBatch", name = "渠道订单结算批量新增", paramStr = "disContractSettlDomainList", description = "渠道订单结算批量新增")
    String saveContractSettlBatch(List<DisContractSettlDomain> disContractSettlDomainList) throws ApiException;

    /**
     * 渠道订单结算状态更新ID
     *
     * @param contractSettlId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.updateContractSettlState", name = "渠道订单结算状态更新ID", paramStr = "contractSettlId,dataState,oldDataState,map", description = "渠道订单结算状态更新ID")
    void updateContractSettlState(Integer contractSettlId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * By-code form of updateContractSettlState: the record is chosen by tenantCode and
     * contractSettlBillcode instead of contractSettlId, and the remaining arguments are the same.
     * Its paramStr lists the five names in the same order as the Java parameters. Any added,
     * removed or reordered parameter needs the same change in paramStr.
     */
    @ApiMethod(code = "dis.contractSettl.updateContractSettlStateByCode", name = "渠道订单结算状态更新CODE", paramStr = "tenantCode,contractSettlBillcode,dataState,oldDataState,map", description = "渠道订单结算状态更新CODE")
    void updateContractSettlStateByCode(String tenantCode, String contractSettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道订单结算修改
     *
     * @param disContractSettlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.updateContractSettl", name = "渠道订单结算修改", paramStr = "disContractSettlDomain", description = "渠道订单结算修改")
    void updateContractSettl(DisContractSettlDomain disContractSettlDomain) throws ApiException;

    /**
     * 根据ID获取渠道订单结算
     *
     * @param contractSettlId
     * @return
     */
    @ApiMethod(code = "dis.contractSettl.getContractSettl", name = "根据ID获取渠道订单结算", paramStr = "contractSettlId", description = "根据ID获取渠道订单结算")
    DisContractSettl getContractSettl(Integer contractSettlId);

    /**
     * 根据ID删除渠道订单结算
     *
     * @param contractSettlId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.deleteContractSettl", name = "根据ID删除渠道订单结算", paramStr = "contractSettlId", description = "根据ID删除渠道订单结算")
    void deleteContractSettl(Integer contractSettlId) throws ApiException;

    /**
     * 渠道订单结算分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.contractSettl.queryContractSettlPage", name = "渠道订单结算分页查询", paramStr = "map", description = "渠道订单结算分页查询")
    QueryResult<DisContractSettl> queryContractSettlPage(Map<String, Object> map);

    /**
     * 根据code获取渠道订单结算
     *
     * @param tenantCode
     * @param contractSettlBillcode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.getContractSettlByCode", name = "根据code获取渠道订单结算", paramStr = "tenantCode,contractSettlBillcode", description = "根据code获取渠道订单结算")
    DisContractSettl getContractSettlByCode(String tenantCode, String contractSettlBillcode) throws ApiException;

    /**
     * 根据code删除渠道订单结算
     *
     * @param tenantCode
     * @param contractSettlBillcode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contractSettl.deleteContractSettlByCode", name = "根据code删除渠道订单结算", paramStr = "tenantCode,contractSettlBillcode", description = "根据code删除渠道订单结算")
    void deleteContractSettlByCode(String tenantCode, String contractSettlBillcode) throws ApiException;



    /**
     * Finds settlements by the order's contractBillcode within a tenant, not by the settlement's
     * own bill code. It returns a list rather than one record, so a single order code can match
     * zero or more rows. Unlike the other reads here, the list holds DisContractSettlDomain
     * objects rather than the DisContractSettl model.
     */
    @ApiMethod(code = "dis.contractSettl.queryContractSettlByOrerCode", name = "根据code获取渠道订单结算", paramStr = "tenantCode,contractBillcode", description = "根据code获取渠道订单结算")
    List<DisContractSettlDomain> queryContractSettlByOrerCode(String tenantCode, String contractBillcode) throws ApiException;
}
