package com.talvibex.laser.service.ifb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.domain.IfbApprovalHistoryDomain;
import com.talvibex.laser.service.ifb.model.IfbApprovalHistory;

import java.util.List;
import java.util.Map;

/**
 *
 * IfbApprovalHistoryService
 * 描述：招标审批服务接口
 */
@ApiService(id = "ifbApprovalHistoryService", name = "招标审批", description = "招标审批服务")
public interface IfbApprovalHistoryService extends BaseService{

    /**
     * 招标审批新增
     * @param ifbApprovalHistoryDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.savebApprovalHistory", name = "招标审批新增", paramStr = "ifbApprovalHistoryDomain", description = "招标审批新增")
    public String savebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException;
    
    /**
     * 招标审批批量新增
     * @param ifbApprovalHistoryDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.savebApprovalHistoryBatch", name = "招标审批批量新增", paramStr = "ifbApprovalHistoryDomainList", description = "招标审批批量新增")
    public String savebApprovalHistoryBatch(List<IfbApprovalHistoryDomain> ifbApprovalHistoryDomainList) throws ApiException;
    
    /**
     * 招标审批状态更新ID
     * @param historyId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.updatebApprovalHistoryState", name = "招标审批状态更新ID", paramStr = "historyId,dataState,oldDataState,map", description = "招标审批状态更新ID")
    public void updatebApprovalHistoryState(Integer historyId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招标审批状态更新CODE
     * @param tenantCode
     * @param historyCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.updatebApprovalHistoryStateByCode", name = "招标审批状态更新CODE", paramStr = "tenantCode,historyCode,dataState,oldDataState,map", description = "招标审批状态更新CODE")
    public void updatebApprovalHistoryStateByCode(String tenantCode, String historyCode ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 招标审批修改
     * @param ifbApprovalHistoryDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.updatebApprovalHistory", name = "招标审批修改", paramStr = "ifbApprovalHistoryDomain", description = "招标审批修改")
    public void updatebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException;
      
    /**
     * 根据ID获取招标审批
     * @param historyId
     * @return IfbApprovalHistory
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.getbApprovalHistory", name = "根据ID获取招标审批", paramStr = "historyId", description = "根据ID获取招标审批")
    public IfbApprovalHistory getbApprovalHistory(Integer historyId);

    /**
     * 根据ID删除招标审批
     * @param historyId
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.deletebApprovalHistory", name = "根据ID删除招标审批", paramStr = "historyId", description = "根据ID删除招标审批")
    public void deletebApprovalHistory(Integer historyId) throws ApiException;

    /**
     * 招标审批分页查询
     * @param paramMap
     * @return QueryResult<IfbApprovalHistory>
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.querybApprovalHistoryPage", name = "招标审批分页查询", paramStr = "map", description = "招标审批分页查询")
    public QueryResult<IfbApprovalHistory> querybApprovalHistoryPage(Map<String, Object> paramMap);

    /**
     * 根据code获取招标审批
     * @param tenantCode
     * @param historyCode
     * @return IfbApprovalHistory
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.getbApprovalHistoryByCode", name = "根据code获取招标审批", paramStr = "tenantCode,historyCode", description = "根据code获取招标审批")
    public IfbApprovalHistory getbApprovalHistoryByCode(String tenantCode, String historyCode) throws ApiException;

    /**
     * 根据CODE删除招标审批
     * @param tenantCode
     * @param historyCode
     * @throws ApiException
     */
    @ApiMethod(code = "ifb.ifbApprovalHistory.deletebApprovalHistoryByCode", name = "根据code删除招标审批", paramStr = "tenantCode,historyCode", description = "根据code删除招标审批")
    public void deletebApprovalHistoryByCode(String tenantCode, String historyCode) throws ApiException;
}
