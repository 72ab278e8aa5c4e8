/*
 * Declares the bidding-approval service, annotated with ApiService, where every method carries an
 * ApiMethod code under the ifb.ifbApproval prefix. Each paramStr lists the method's parameter
 * names in order, and "map" matches the Map<String, Object> parameter. The methods cover single
 * and batch save, state change by id or by tenant and code, update, get, delete and a paged query,
 * plus two reporting calls. State changes take both the new dataState and the oldDataState.
 * Lookups and deletes by code need a tenantCode alongside the approval code.
 */
package com.talvibex.laser.service.ifb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.domain.BiddingStatistics;
import com.talvibex.laser.service.ifb.domain.IfbApprovalDomain;
import com.talvibex.laser.service.ifb.domain.IfbApprovalReDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestOrFileDomain;
import com.talvibex.laser.service.ifb.model.IfbApproval;

import java.util.List;
import java.util.Map;

/**
 *
 * IfbApprovalService
 * 描述：招标审批服务接口
 */
@ApiService(id = "ifbApprovalService", name = "招标审批", description = "招标审批服务")
public interface IfbApprovalService extends BaseService{

    /**
     * 招标审批新增
     * @param ifbApprovalDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.savebApproval", name = "招标审批新增", paramStr = "ifbApprovalDomain", description = "招标审批新增")
    public String savebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException;
    
    /**
     * 招标审批批量新增
     * @param ifbApprovalDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.savebApprovalBatch", name = "招标审批批量新增", paramStr = "ifbApprovalDomainList", description = "招标审批批量新增")
    public String savebApprovalBatch(List<IfbApprovalDomain> ifbApprovalDomainList) throws ApiException;
    
    /**
     * 招标审批状态更新ID
     * @param approvalId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.updatebApprovalState", name = "招标审批状态更新ID", paramStr = "approvalId,dataState,oldDataState,map", description = "招标审批状态更新ID")
    public void updatebApprovalState(Integer approvalId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招标审批状态更新CODE
     * @param tenantCode
     * @param approvalCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.updatebApprovalStateByCode", name = "招标审批状态更新CODE", paramStr = "tenantCode,approvalCode,dataState,oldDataState,map", description = "招标审批状态更新CODE")
    public void updatebApprovalStateByCode(String tenantCode, String approvalCode ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招标审批修改
     * @param ifbApprovalDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.updatebApproval", name = "招标审批修改", paramStr = "ifbApprovalDomain", description = "招标审批修改")
    public void updatebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException;
      
    /**
     * 根据ID获取招标审批
     * @param approvalId
     * @return IfbApproval
     */
    @ApiMethod(code = "ifb.ifbApproval.getbApproval", name = "根据ID获取招标审批", paramStr = "approvalId", description = "根据ID获取招标审批")
    public IfbApproval getbApproval(Integer approvalId);

    /**
     * 根据ID删除招标审批
     * @param approvalId
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.deletebApproval", name = "根据ID删除招标审批", paramStr = "approvalId", description = "根据ID删除招标审批")
    public void deletebApproval(Integer approvalId) throws ApiException;

    /**
     * 招标审批分页查询
     * @param paramMap
     * @return QueryResult<IfbApprovalReDomain>
     */
    @ApiMethod(code = "ifb.ifbApproval.querybApprovalPage", name = "招标审批分页查询", paramStr = "map", description = "招标审批分页查询")
    public QueryResult<IfbApprovalReDomain> querybApprovalPage(Map<String, Object> paramMap);

    /**
     * 根据code获取招标审批
     * @param tenantCode
     * @param approvalCode
     * @return IfbApproval
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.getbApprovalByCode", name = "根据code获取招标审批", paramStr = "tenantCode,approvalCode", description = "根据code获取招标审批")
    public IfbApproval getbApprovalByCode(String tenantCode, String approvalCode) throws ApiException;

    /**
     * 根据CODE删除招标审批
     * @param tenantCode
     * @param approvalCode
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApproval.deletebApprovalByCode", name = "根据code删除招标审批", paramStr = "tenantCode,approvalCode", description = "根据code删除招标审批")
    public void deletebApprovalByCode(String tenantCode, String approvalCode) throws ApiException;


    /**
     * Returns one BiddingStatistics object built from the filter map rather than a page of rows.
     * Its signature declares no ApiException, so callers see no checked failure from it.
     */
    @ApiMethod(code = "ifb.ifbApproval.getBiddingStatistics", name = "获取招标统计", paramStr = "map", description = "获取招标统计")
    public BiddingStatistics getBiddingStatistics( Map<String, Object> paramMap);

    /**
     * Takes a map-style filter like querybApprovalPage but returns IfbRequestOrFileDomain rows
     * wrapped in a QueryResult instead of IfbApprovalReDomain. Like getBiddingStatistics, it
     * declares no ApiException.
     */
    @ApiMethod(code = "ifb.ifbApproval.exprotApprovalContext", name = "导出招标详情", paramStr = "map", description = "导出招标详情")
    public QueryResult<IfbRequestOrFileDomain> exprotApprovalContext(Map<String, Object> paramMap);

}
