package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.IfbApprovalDomain;
import com.talvibex.laser.service.pg.model.IfbApproval;

import java.util.List;
import java.util.Map;

/**招标审批服务接口
 * 
 *
 */
@ApiService(id="ifbApprovalService",name="招标审批",description="招标审批服务")
public interface IfbApprovalService extends BaseService{
	
    /**
     * 招标审批新增
     * @param ifbApprovalDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApproval.savebApproval", name = "招标审批新增", paramStr = "ifbApprovalDomain", description = "招标审批新增")
    public String savebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException;

    /**
     * 招标审批批量新增
     * @param ifbApprovalDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApproval.savebApprovalBatch", name = "招标审批批量新增", paramStr = "ifbApprovalDomainList", description = "招标审批批量新增")
    public String savebApprovalBatch(List<IfbApprovalDomain> ifbApprovalDomainList) throws ApiException;

	/**
	 * 招标审批状态更新ID
	 * @param bApprovalId ID
	 * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 传入参数
	 * @throws ApiException
	 */
	@ApiMethod(code = "pg.ifbApproval.updatebApprovalState", name = "招标审批状态更新ID", paramStr = "bApprovalId,dataState,oldDataState,map", description = "招标审批状态更新ID")
	public void updatebApprovalState(Integer bApprovalId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 招标审批状态更新CODE
     * @param tenantCode 租户code
     * @param bApprovalCode code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 传入参数
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApproval.updatebApprovalStateByCode", name = "招标审批状态更新CODE", paramStr = "tenantCode,bApprovalCode,dataState,oldDataState,map", description = "招标审批状态更新CODE")
    public void updatebApprovalStateByCode(String tenantCode, String bApprovalCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 招标审批修改
     * @param ifbApprovalDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApproval.updatebApproval", name = "招标审批修改", paramStr = "ifbApprovalDomain", description = "招标审批修改")
    public void updatebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException;

    /**
     * 根据ID获取招标审批
     * @param bApprovalId
     * @return
     */
    @ApiMethod(code = "pg.ifbApproval.getbApproval", name = "根据ID获取招标审批", paramStr = "bApprovalId", description = "根据ID获取招标审批")
    public IfbApproval getbApproval(Integer bApprovalId);

	/**
	 * 根据ID删除招标审批
	 * @param bApprovalId ID
	 * @throws ApiException
	 */
	@ApiMethod(code = "pg.ifbApproval.deletebApproval", name = "根据ID删除招标审批", paramStr = "bApprovalId", description = "根据ID删除招标审批")
	public void deletebApproval(Integer bApprovalId) throws ApiException;

	/**
	 * 招标审批分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pg.ifbApproval.querybApprovalPage", name = "招标审批分页查询", paramStr = "map", description = "招标审批分页查询")
	public QueryResult<IfbApproval> querybApprovalPage(Map<String, Object> map);


    /**
     * 根据code获取招标审批
     * @param tenantCode 租户code
	 * @param bApprovalCode code
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApproval.getbApprovalByCode", name = "根据code获取招标审批", paramStr = "tenantCode,bApprovalCode", description = "根据code获取招标审批")
    public IfbApproval getbApprovalByCode(String tenantCode, String bApprovalCode) throws ApiException;


    /**
     * 根据code删除招标审批
     * @param tenantCode 租户code
     * @param bApprovalCode code
     * @throws ApiException
     */
    @ApiMethod(code = "pg.ifbApproval.deletebApprovalByCode", name = "根据code删除招标审批", paramStr = "tenantCode,bApprovalCode", description = "根据code删除招标审批")
    public void deletebApprovalByCode(String tenantCode, String bApprovalCode) throws ApiException;
}
