package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustclueRuleDomain;
import com.talvibex.laser.service.customer.model.CtCustclueRule;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 自动派发 服务类
 *
 */
@ApiService(id="ctCustclueRuleService",name="自动派发",description="自动派发服务")
public interface CtCustclueRuleService extends BaseService {
    
	/**
     * 自动派发新增
     * @param ctCustclueRuleDomain 自动派发信息
     */
	@ApiMethod(code = "ct.custrel.saveCtCustclueRule", name = "自动派发新增", paramStr = "ctCustclueRuleDomain", description = "自动派发新增")
    String saveCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) throws ApiException;

    /**
     * 自动派发批量新增
     * @param ctCustclueRuleDomainList 自动派发信息s
     */
	@ApiMethod(code = "ct.custrel.saveCtCustclueRuleBatch", name = "自动派发批量新增", paramStr = "ctCustclueRuleDomainList", description = "自动派发批量新增")
    String saveCtCustclueRuleBatch(List<CtCustclueRuleDomain> ctCustclueRuleDomainList) throws ApiException;


    /**
    * 自动派发状态更新ID
    * @param custclueRuleId 自动派发ID
    */
	@ApiMethod(code = "ct.custrel.updateCtCustclueRuleState", name = "自动派发状态更新ID", paramStr = "custclueRuleId,dataState,oldDataState,map", description = "自动派发状态更新ID")
    void updateCtCustclueRuleState(Integer custclueRuleId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
 * 自动派发状态更新CODE
 * @param tenantCode 租户
 * @param custclueRuleCode 自动派发Code
 */
	@ApiMethod(code = "ct.custrel.updateCtCustclueRuleStateByCode", name = "自动派发状态更新CODE", paramStr = "tenantCode,custclueRuleCode,dataState,oldDataState,map", description = "自动派发状态更新CODE")
    void updateCtCustclueRuleStateByCode(String tenantCode, String custclueRuleCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 自动派发修改
     * @param ctCustclueRuleDomain 自动派发信息
     */
	@ApiMethod(code = "ct.custrel.updateCtCustclueRule", name = "自动派发修改", paramStr = "ctCustclueRuleDomain", description = "自动派发修改")
    void updateCtCustclueRule(CtCustclueRuleDomain ctCustclueRuleDomain) throws ApiException;

    /**
     * 根据ID获取自动派发
     * @param id 自动派发ID
     */
	@ApiMethod(code = "ct.custrel.getCtCustclueRule", name = "根据ID获取自动派发", paramStr = "custclueRuleId", description = "根据ID获取自动派发")
    CtCustclueRule getCtCustclueRule(Integer id);

    /**
     * 根据ID删除自动派发
     * @param id 自动派发ID
     */
	@ApiMethod(code = "ct.custrel.deleteCtCustclueRule", name = "根据ID删除自动派发", paramStr = "custclueRuleId", description = "根据ID删除自动派发")
    void deleteCtCustclueRule(Integer id) throws ApiException;

    /**
     * 自动派发分页查询
     * @param paramMap 查询条件
     * @return 自动派发分页列表
     */
	@ApiMethod(code = "ct.custrel.queryCtCustclueRulePage", name = "自动派发分页查询", paramStr = "map", description = "自动派发分页查询")
    QueryResult<CtCustclueRule> queryCtCustclueRulePage(Map<String, Object> paramMap);

    /**
 * 根据code获取自动派发
 * @param tenantCode 租户
 * @param custclueRuleCode 自动派发code
 */
	@ApiMethod(code = "ct.custrel.getCtCustclueRuleByCode", name = "根据code获取自动派发", paramStr = "tenantCode,custclueRuleCode", description = "根据code获取自动派发")
    CtCustclueRule getCtCustclueRuleByCode(String tenantCode, String custclueRuleCode) throws ApiException;


    /**
 * 根据code删除自动派发
 * @param tenantCode 租户
 * @param custclueRuleCode 自动派发code
 */
	@ApiMethod(code = "ct.custrel.deleteCtCustclueRuleByCode", name = "根据code删除自动派发", paramStr = "tenantCode,custclueRuleCode", description = "根据code删除自动派发")
    void deleteCtCustclueRuleByCode(String tenantCode, String custclueRuleCode) throws ApiException;
}
