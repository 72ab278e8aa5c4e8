/*
 * Declares the API contract for startup-fee rule flow records. @ApiService registers the interface
 * under an id, and each @ApiMethod publishes one operation under a dotted code, with paramStr
 * listing the argument names in declaration order. Records can be created singly or as a list,
 * changed, and read or removed by integer id or by the pair tenantCode and requestid. Records are
 * listed page by page through a free-form criteria map that is answered with a QueryResult. State
 * changes pass both a new dataState and an oldDataState plus an extra map. The last four
 * operations take a contract domain object instead of a flow record and return a String.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesFlowDomain;
import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRulesFlow;

import java.util.List;
import java.util.Map;

/**
 * 一体板开机费规则流水服务接口
 *
 */

@ApiService(id="sksStartupFeeRulesFlowService",name="一体板开机费规则流水",description="一体板开机费规则流水服务")
public interface SksStartupFeeRulesFlowService extends BaseService {
	
	/**
     * 保存一体板开机费规则流水信息
     *
     * @param sksStartupFeeRulesFlowDomain
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.savestartupfeeruleflow", name = "一体板开机费规则流水新增", paramStr = "sksStartupFeeRulesFlowDomain", description = "一体板开机费规则流水新增")
	public String savestartupfeeruleflow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain) throws ApiException;
	
	/**
     * 批量保存一体板开机费规则流水
     *
     * @param sksStartupFeeRulesFlowDomainList
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.savestartupfeeruleflowBatch", name = "一体板开机费规则流水批量新增", paramStr = "sksStartupFeeRulesFlowDomainList", description = "一体板开机费规则流水批量新增")
	public String savestartupfeeruleflowBatch(List<SksStartupFeeRulesFlowDomain> sksStartupFeeRulesFlowDomainList)throws ApiException;

    /**
     * 通过id更新一体板开机费规则流水状态
     *
     * @param id
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.updatestartupfeeruleflowState", name = "一体板开机费规则流水状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "一体板开机费规则流水状态更新ID")
	public void updatestartupfeeruleflowState(Integer id,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 通过code更新一体板开机费规则流水状态
	 *
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sks.startupFeeRulesFlow.updatestartupfeeruleflowStateByCode", name = "一体板开机费规则流水状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "一体板开机费规则流水状态更新CODE")
	public void updatestartupfeeruleflowStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
     * 修改一体板开机费规则流水
     *
     * @param sksStartupFeeRulesFlowDomain
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.updatestartupfeeruleflow", name = "一体板开机费规则流水修改", paramStr = "sksStartupFeeRulesFlowDomain", description = "一体板开机费规则流水修改")
	public void updatestartupfeeruleflow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain) throws ApiException;
	
	/**
     * 通过id获得一体板开机费规则流水实体
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.getstartupfeeruleflow", name = "根据ID获取一体板开机费规则流水", paramStr = "id", description = "根据ID获取一体板开机费规则流水")
    public SksStartupFeeRulesFlow getstartupfeeruleflow(Integer id);

    /**
     * 通过id移除一体板开机费规则流水实体
     *
     * @param id
     * @throws ApiException
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.deletestartupfeeruleflow", name = "根据ID删除一体板开机费规则流水", paramStr = "id", description = "根据ID删除一体板开机费规则流水")
	public void deletestartupfeeruleflow(Integer id) throws ApiException ;
	
	/**
     * 获取一体板开机费规则流水分页信息
     *
     * @param map
     * @return
     */
	@ApiMethod(code = "sks.startupFeeRulesFlow.querystartupfeeruleflowPage", name = "一体板开机费规则流水分页查询", paramStr = "map", description = "一体板开机费规则流水分页查询")
    public QueryResult<SksStartupFeeRulesFlow> querystartupfeeruleflowPage(Map<String, Object> map);
    
    /**
     * 通过code获取一体板开机费规则流水信息
     *
     * @param tenantCode,requestid
     * @return
     */
   
    @ApiMethod(code = "sks.startupFeeRulesFlow.getstartupfeeruleflowByCode", name = "根据code获取一体板开机费规则流水", paramStr = "tenantCode,requestid", description = "根据code获取一体板开机费规则流水")
    public SksStartupFeeRulesFlow getstartupfeeruleflowByCode(String tenantCode,String requestid) throws ApiException;
	

    /**
     * 通过code移除一体板开机费规则流水实体
     *
     * @param tenantCode,requestid
     * @throws ApiException
     */
    @ApiMethod(code = "sks.startupFeeRulesFlow.deletestartupfeeruleflowByCode", name = "根据code删除一体板开机费规则流水", paramStr = "tenantCode,requestid", description = "根据code删除一体板开机费规则流水")
	public void deletestartupfeeruleflowByCode(String tenantCode,String requestid) throws ApiException ;

    /**
     * Unlike the generic operations above, this takes a contract domain object rather than a flow
     * record. Its display name says it reduces colour-number usage counts, the same display name
     * as sendUpdateReduceColorUsage in the rules service. Here, though, it returns a String and is
     * registered under its own code. It declares ApiException, which the increase counterpart
     * below does not.
     */
    @ApiMethod(code = "sks.startupFeeRulesFlow.sendUpdatefeeruleflowBack", name = "减少色号使用次数", paramStr = "ocContractDomain", description = "减少色号使用次数")
    String sendUpdatefeeruleflowBack(OcContractReDomain ocContractDomain) throws ApiException;

    /**
     * Counterpart of sendUpdatefeeruleflowBack, with a display name for increasing colour-number
     * usage counts and the same contract domain argument. It declares no checked ApiException, so
     * callers need not catch it here. Its description is left empty, and the outcome is reported
     * only through the returned String.
     */
    @ApiMethod(code = "sks.startupFeeRulesFlow.sendUpdatefeeruleflow", name = "增加色号使用次数", paramStr = "ocContractDomain", description = "")
    String sendUpdatefeeruleflow(OcContractReDomain ocContractDomain);

    /**
     * Registered under the short code sks.syncYtbFreeKjf, outside the sks.startupFeeRulesFlow.
     * prefix that every other method in this interface uses, so callers must address it by exactly
     * that code. Its display name marks it as a synchronising variant of the usage-count increase,
     * and it takes the same contract domain object.
     */
    @ApiMethod(code = "sks.syncYtbFreeKjf", name = "同步北辰增加色号使用次数", paramStr = "ocContractDomain", description = "")
    String sendUpdateSyncYtbFreeKjf(OcContractReDomain ocContractDomain);

    /**
     * Decreasing partner of sendUpdateSyncYtbFreeKjf, registered under its own short code without
     * the sks.startupFeeRulesFlow. prefix. As with that method, it returns a String, declares no
     * ApiException and has an empty description.
     */
    @ApiMethod(code = "sks.BackSyncYtbFreeKjf", name = "同步北辰减少色号使用次数", paramStr = "ocContractDomain", description = "")
    String sendUpdateBackSyncYtbFreeKjf(OcContractReDomain ocContractDomain);
}
