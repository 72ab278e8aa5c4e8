/*
 * Declares the rule service contract with the same shape as the op service: each method is
 * published through @ApiMethod under a "ge.gextempRule." code. It offers single and batch save
 * returning a String, a state change by ID or by tenant plus code taking dataState and
 * oldDataState, a full update, fetch and delete, and a paged query over a parameter map. Writes
 * accept GeGextempRuleDomain and reads return GeGextempRule.
 */
package com.talvibex.laser.service.goodsex.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.goodsex.domain.GeGextempRuleDomain;
import com.talvibex.laser.service.goodsex.model.GeGextempRule;

import java.util.List;
import java.util.Map;

/**
 * 进度规则定义
 */
@ApiService(id = "geGextempRuleService", name = "进度规则定义", description = "进度规则定义服务")
public interface GeGextempRuleService extends BaseService {

        /**
         * 进度规则定义新增
         *
         * @param geGextempRuleDomain
         * @return String
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempRule.saveGextempRule", name = "进度规则定义新增", paramStr = "geGextempRuleDomain", description = "进度规则定义新增")
        public String saveGextempRule(GeGextempRuleDomain geGextempRuleDomain)
                        throws ApiException;

        /**
         * 批量新增进度规则定义
         *
         * @param geGextempRuleDomainList 进度规则定义对象集合
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempRule.saveGextempRuleBatch", name = "进度规则定义批量新增", paramStr = "geGextempRuleDomainList", description = "进度规则定义批量新增")
        public String saveGextempRuleBatch(List<GeGextempRuleDomain> geGextempRuleDomainList)
                        throws ApiException;

        /**
         * 进度规则定义修改状态
         *
         * @param gextempRuleId
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempRule.updateGextempRuleState", name = "进度规则定义状态更新ID", paramStr = "gextempRuleId,dataState,oldDataState", description = "进度规则定义状态更新ID")
        public void updateGextempRuleState(Integer gextempRuleId, Integer dataState, Integer oldDataState)
                        throws ApiException;

        /**
         * 进度规则定义修改状态
         *
         * @param gextempRuleCode
         * @param dataState
         * @param oldDataState
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempRule.updateGextempRuleStateByCode", name = "进度规则定义状态更新CODE", paramStr = "tenantCode,gextempRuleCode,dataState,oldDataState", description = "进度规则定义状态更新CODE")
        public void updateGextempRuleStateByCode(String tenantCode, String gextempRuleCode, Integer dataState, Integer oldDataState)
                        throws ApiException;

        /**
         * 进度规则定义修改
         *
         * @param geGextempRuleDomain
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempRule.updateGextempRule", name = "进度规则定义修改", paramStr = "geGextempRuleDomain", description = "进度规则定义修改")
        public void updateGextempRule(GeGextempRuleDomain geGextempRuleDomain)
                        throws ApiException;

        /**
         * 根据ID获取进度规则定义
         *
         * @param gextempRuleId
         * @return GeGextempRule
         */
        @ApiMethod(code = "ge.gextempRule.getGextempRule", name = "根据ID获取进度规则定义", paramStr = "gextempRuleId", description = "根据ID获取进度规则定义")
        public GeGextempRule getGextempRule(Integer gextempRuleId);

        /**
         * 根据ID删除进度规则定义
         *
         * @param gextempRuleId
         * @throws ApiException
         */
        @ApiMethod(code = "ge.gextempRule.deleteGextempRule", name = "根据ID删除进度规则定义", paramStr = "gextempRuleId", description = "根据ID删除进度规则定义")
        public void deleteGextempRule(Integer gextempRuleId)
                        throws ApiException;

        /**
         * 获得进度规则定义分页信息
         *
         * @param map
         * @return QueryResult<GeGextempRule>
         */
        @ApiMethod(code = "ge.gextempRule.queryGextempRulePage", name = "进度规则定义分页查询", paramStr = "map", description = "进度规则定义分页查询")
        public QueryResult<GeGextempRule> queryGextempRulePage(Map<String, Object> map);
        
        /**
         * Fetches a rule by tenantCode and gextempRuleCode instead of the numeric ID taken by
         * getGextempRule, so both values must be supplied. This signature declares ApiException,
         * while the ID-based getter does not. Its paramStr "tenantCode,gextempRuleCode" names the
         * arguments in declaration order, so the annotation and the signature must change
         * together.
         */
        @ApiMethod(code = "ge.gextempRule.getGextempRuleByCode", name = "根据code获取进度规则定义", paramStr = "tenantCode,gextempRuleCode", description = "根据code获取进度规则定义")
         public GeGextempRule getGextempRuleByCode(String tenantCode, String gextempRuleCode) throws ApiException;

        /**
         * Deletes a rule keyed by the same tenantCode and gextempRuleCode pair as
         * getGextempRuleByCode, and is the code-keyed counterpart of deleteGextempRule. It returns
         * nothing, so a failure reaches the caller only as an exception.
         */
        @ApiMethod(code = "ge.gextempRule.deleteGextempRuleByCode", name = "根据code删除进度规则定义", paramStr = "tenantCode,gextempRuleCode", description = "根据code删除进度规则定义")
         public void deleteGextempRuleByCode(String tenantCode, String gextempRuleCode) throws ApiException;


}
