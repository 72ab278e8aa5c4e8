/*
 * Declares the API contract for the startup-fee rule settings themselves, registered through
 * @ApiService. Each @ApiMethod code publishes one operation under the sks.startupfeerules. prefix,
 * with paramStr naming that call's arguments. The interface mirrors the flow-record service:
 * single and batch saves return a String, while updates, lookups and deletes work by integer id or
 * by tenantCode with requestid. State changes carry a new and an old dataState plus a map, and
 * paging takes a criteria map and yields a QueryResult. Two further operations accept a contract
 * domain object and return nothing.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRules;

import java.util.List;
import java.util.Map;

/**
 * 一体板开机费规则设置列表服务接口
 *
 */

@ApiService(id="sksStartupFeeRulesService",name="一体板开机费规则设置列表",description="一体板开机费规则设置列表服务")
public interface SksStartupFeeRulesService extends BaseService {
	
	/**
     * 保存一体板开机费规则设置列表信息
     *
     * @param sksStartupFeeRulesDomain
     */
	@ApiMethod(code = "sks.startupfeerules.savestartupfeerules", name = "一体板开机费规则设置列表新增", paramStr = "sksStartupFeeRulesDomain", description = "一体板开机费规则设置列表新增")
	public String savestartupfeerules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain) throws ApiException;
	
	/**
     * 批量保存一体板开机费规则设置列表
     *
     * @param sksStartupFeeRulesDomainList
     */
	@ApiMethod(code = "sks.startupfeerules.savestartupfeerulesBatch", name = "一体板开机费规则设置列表批量新增", paramStr = "sksStartupFeeRulesDomainList", description = "一体板开机费规则设置列表批量新增")
	public String savestartupfeerulesBatch(List<SksStartupFeeRulesDomain> sksStartupFeeRulesDomainList)throws ApiException;

    /**
     * 通过id更新一体板开机费规则设置列表状态
     *
     * @param id
     */
	@ApiMethod(code = "sks.startupfeerules.updatestartupfeerulesState", name = "一体板开机费规则设置列表状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "一体板开机费规则设置列表状态更新ID")
	public void updatestartupfeerulesState(Integer id,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 通过code更新一体板开机费规则设置列表状态
	 *
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sks.startupfeerules.updatestartupfeerulesStateByCode", name = "一体板开机费规则设置列表状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "一体板开机费规则设置列表状态更新CODE")
	public void updatestartupfeerulesStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
     * 修改一体板开机费规则设置列表
     *
     * @param sksStartupFeeRulesDomain
     */
	@ApiMethod(code = "sks.startupfeerules.updatestartupfeerules", name = "一体板开机费规则设置列表修改", paramStr = "sksStartupFeeRulesDomain", description = "一体板开机费规则设置列表修改")
	public void updatestartupfeerules(SksStartupFeeRulesDomain sksStartupFeeRulesDomain) throws ApiException;
	
	/**
     * 通过id获得一体板开机费规则设置列表实体
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "sks.startupfeerules.getstartupfeerules", name = "根据ID获取一体板开机费规则设置列表", paramStr = "id", description = "根据ID获取一体板开机费规则设置列表")
    public SksStartupFeeRules getstartupfeerules(Integer id);

    /**
     * 通过id移除一体板开机费规则设置列表实体
     *
     * @param id
     * @throws ApiException
     */
	@ApiMethod(code = "sks.startupfeerules.deletestartupfeerules", name = "根据ID删除一体板开机费规则设置列表", paramStr = "id", description = "根据ID删除一体板开机费规则设置列表")
	public void deletestartupfeerules(Integer id) throws ApiException ;
	
	/**
     * 获取一体板开机费规则设置列表分页信息
     *
     * @param map
     * @return
     */
	@ApiMethod(code = "sks.startupfeerules.querystartupfeerulesPage", name = "一体板开机费规则设置列表分页查询", paramStr = "map", description = "一体板开机费规则设置列表分页查询")
    public QueryResult<SksStartupFeeRules> querystartupfeerulesPage(Map<String, Object> map);
    
    /**
     * 通过code获取一体板开机费规则设置列表信息
     *
     * @param tenantCode,requestid
     * @return
     */
   
    @ApiMethod(code = "sks.startupfeerules.getstartupfeerulesByCode", name = "根据code获取一体板开机费规则设置列表", paramStr = "tenantCode,requestid", description = "根据code获取一体板开机费规则设置列表")
    public SksStartupFeeRules getstartupfeerulesByCode(String tenantCode,String requestid) throws ApiException;
	

    /**
     * 通过code移除一体板开机费规则设置列表实体
     *
     * @param tenantCode,requestid
     * @throws ApiException
     */
    @ApiMethod(code = "sks.startupfeerules.deletestartupfeerulesByCode", name = "根据code删除一体板开机费规则设置列表", paramStr = "tenantCode,requestid", description = "根据code删除一体板开机费规则设置列表")
	public void deletestartupfeerulesByCode(String tenantCode,String requestid) throws ApiException ;

    /**
     * Takes the contract domain object and returns void. It shares its display name for reducing
     * colour-number usage counts with sendUpdatefeeruleflowBack in the flow service, but unlike
     * that method it gives callers no String back. A failure can therefore reach them only as an
     * ApiException or an unchecked exception. paramStr here is ocContractReDomain, which matches
     * this parameter's Java name.
     */
    @ApiMethod(code = "sks.startupfeerules.sendUpdateReduceColorUsage", name = "减少色号使用次数", paramStr = "ocContractReDomain", description = "减少色号使用次数")
    void sendUpdateReduceColorUsage(OcContractReDomain ocContractReDomain) throws ApiException;

    /**
     * Increase counterpart of sendUpdateReduceColorUsage. Its paramStr is ocContractDomain rather
     * than ocContractReDomain as above, and each matches its own Java parameter name. It declares
     * no ApiException and leaves description empty. This matches sendUpdatefeeruleflow in the flow
     * service, except that it returns void.
     */
    @ApiMethod(code = "sks.startupfeerules.sendUpdateIncreaseColorUsage", name = "增加色号使用次数", paramStr = "ocContractDomain", description = "")
    void sendUpdateIncreaseColorUsage(OcContractReDomain ocContractDomain);
}
