package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.IfbApprovalHistoryDomain;
import com.talvibex.laser.service.pg.model.IfbApprovalHistory;

import java.util.List;
import java.util.Map;

/**招标审批服务接口
 * 
 *
 */
@ApiService(id="ifbApprovalHistoryService",name="招标审批",description="招标审批服务")
public interface IfbApprovalHistoryService extends BaseService{
	
    /**
     * 招标审批新增
     * @param ifbApprovalHistoryDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.savebApprovalHistory", name = "招标审批新增", paramStr = "ifbApprovalHistoryDomain", description = "招标审批新增")
    public String savebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException;

    /**
     * 招标审批批量新增
     * @param ifbApprovalHistoryDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.savebApprovalHistoryBatch", name = "招标审批批量新增", paramStr = "ifbApprovalHistoryDomainList", description = "招标审批批量新增")
    public String savebApprovalHistoryBatch(List<IfbApprovalHistoryDomain> ifbApprovalHistoryDomainList) throws ApiException;

	/**
	 * 招标审批状态更新ID
	 * @param bApprovalHistoryId ID
	 * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 传入参数
	 * @throws ApiException
	 */
	@ApiMethod(code = "pg.ifbApprovalHistory.updatebApprovalHistoryState", name = "招标审批状态更新ID", paramStr = "bApprovalHistoryId,dataState,oldDataState,map", description = "招标审批状态更新ID")
	public void updatebApprovalHistoryState(Integer bApprovalHistoryId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 招标审批状态更新CODE
     * @param tenantCode 租户code
     * @param bApprovalHistoryCode code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 传入参数
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.updatebApprovalHistoryStateByCode", name = "招标审批状态更新CODE", paramStr = "tenantCode,bApprovalHistoryCode,dataState,oldDataState,map", description = "招标审批状态更新CODE")
    public void updatebApprovalHistoryStateByCode(String tenantCode, String bApprovalHistoryCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 招标审批修改
     * @param ifbApprovalHistoryDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.updatebApprovalHistory", name = "招标审批修改", paramStr = "ifbApprovalHistoryDomain", description = "招标审批修改")
    public void updatebApprovalHistory(IfbApprovalHistoryDomain ifbApprovalHistoryDomain) throws ApiException;

    /**
     * 根据ID获取招标审批
     * @param bApprovalHistoryId
     * @return
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.getbApprovalHistory", name = "根据ID获取招标审批", paramStr = "bApprovalHistoryId", description = "根据ID获取招标审批")
    public IfbApprovalHistory getbApprovalHistory(Integer bApprovalHistoryId);

	/**
	 * 根据ID删除招标审批
	 * @param bApprovalHistoryId ID
	 * @throws ApiException
	 */
	@ApiMethod(code = "pg.ifbApprovalHistory.deletebApprovalHistory", name = "根据ID删除招标审批", paramStr = "bApprovalHistoryId", description = "根据ID删除招标审批")
	public void deletebApprovalHistory(Integer bApprovalHistoryId) throws ApiException;

	/**
	 * 招标审批分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pg.ifbApprovalHistory.querybApprovalHistoryPage", name = "招标审批分页查询", paramStr = "map", description = "招标审批分页查询")
	public QueryResult<IfbApprovalHistory> querybApprovalHistoryPage(Map<String, Object> map);


    /**
     * 根据code获取招标审批
     * @param tenantCode 租户code
	 * @param bApprovalHistoryCode code
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.getbApprovalHistoryByCode", name = "根据code获取招标审批", paramStr = "tenantCode,bApprovalHistoryCode", description = "根据code获取招标审批")
    public IfbApprovalHistory getbApprovalHistoryByCode(String tenantCode, String bApprovalHistoryCode) throws ApiException;


    /**
     * 根据code删除招标审批
     * @param tenantCode 租户code
     * @param bApprovalHistoryCode code
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApprovalHistory.deletebApprovalHistoryByCode", name = "根据code删除招标审批", paramStr = "tenantCode,bApprovalHistoryCode", description = "根据code删除招标审批")
    public void deletebApprovalHistoryByCode(String tenantCode, String bApprovalHistoryCode) throws ApiException;
}
