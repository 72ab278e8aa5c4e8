/*
 * Declares the operations exposed under the sgSendgoodsRuleService id for three record kinds,
 * SgSendgoodsRule, SgSendgoodsRulevale and SgSendgoodsRuleconf, plus one parameterless entry
 * point, syncOrderState. Each kind gets the same set of operations: single and batch save, state
 * change by Integer id or by tenantCode plus code, full update, get and delete by id or by code,
 * and a map-driven paged query. Only SgSendgoodsRule has a second paged query, which returns
 * SgSendgoodsRuleReDomain. Every code shares the sg.sgSendgoodsRule prefix, and many name and
 * description values repeat across the three kinds, so the code string is what tells the methods
 * apart.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleconfDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRulevaleDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRule;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRuleconf;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRulevale;

import java.util.List;
import java.util.Map;

/**
 * 发货单规则
 */
@ApiService(id = "sgSendgoodsRuleService", name = "发货单规则", description = "发货单规则服务")
public interface SgSendgoodsRuleService extends BaseService{

    /**
     * 发货单规则新增
     *
     * @param sgSendgoodsRuleDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.saveSendgoodsRule", name = "发货单规则新增", paramStr = "sgSendgoodsRuleDomain", description = "发货单规则新增")
    public String saveSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain) throws ApiException;

    /**
     * Batch form of saveSendgoodsRule: the whole list is a single parameter, named in paramStr
     * exactly as in the signature, and a single String comes back for the list rather than one per
     * element. Its name and description differ from the single save only by the batch wording, and
     * they are shared with the Rulevale and Ruleconf batch saves, so callers select it by its
     * code.
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.saveSendgoodsRuleBatch", name = "发货单规则批量新增", paramStr = "sgSendgoodsRuleDomainList", description = "发货单规则批量新增")
    public String saveSendgoodsRuleBatch(List<SgSendgoodsRuleDomain> sgSendgoodsRuleDomainList) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param sendgoodsRuleId 入参
     * @param dataState       入参
     * @param oldDataState    入参
     * @param map             入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRuleState", name = "发货单规则状态更新ID", paramStr = "sendgoodsRuleId,dataState,oldDataState,map", description = "发货单规则状态更新ID")
    public void updateSendgoodsRuleState(Integer sendgoodsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param tenantCode          入参
     * @param sendgoodsRuleCode 入参
     * @param dataState           入参
     * @param oldDataState        入参
     * @param map                 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRuleStateByCode", name = "发货单规则状态更新CODE", paramStr = "tenantCode,sendgoodsRuleCode,dataState,oldDataState,map", description = "发货单规则状态更新CODE")
    public void updateSendgoodsRuleStateByCode(String tenantCode, String sendgoodsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param sgSendgoodsRuleDomain 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRule", name = "发货单规则修改", paramStr = "sgSendgoodsRuleDomain", description = "发货单规则修改")
    public void updateSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain) throws ApiException;

    /**
     * 获取发货单规则
     *
     * @param sendgoodsRuleId 入参
     * @return SgSendgoodsRule
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.getSendgoodsRule", name = "根据ID获取发货单规则", paramStr = "sendgoodsRuleId", description = "根据ID获取发货单规则")
    public SgSendgoodsRule getSendgoodsRule(Integer sendgoodsRuleId);

    /**
     * 删除发货单规则
     *
     * @param sendgoodsRuleId 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.deleteSendgoodsRule", name = "根据ID删除发货单规则", paramStr = "sendgoodsRuleId", description = "根据ID删除发货单规则")
    public void deleteSendgoodsRule(Integer sendgoodsRuleId) throws ApiException;

    /**
     * 发货单规则分页查询
     *
     * @param map 参数
     * @return QueryResult<SgSendgoodsRule>
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.querySendgoodsRulePage", name = "发货单规则分页查询", paramStr = "map", description = "发货单规则分页查询")
    public QueryResult<SgSendgoodsRule> querySendgoodsRulePage(Map<String, Object> map);

    /**
     * 发货单规则分页查询
     *
     * @param map 参数
     * @return QueryResult<SgSendgoodsRuleReDomain>
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", name = "发货单规则分页查询", paramStr = "map", description = "发货单规则分页查询")
    public QueryResult<SgSendgoodsRuleReDomain> querySendgoodsRuleReDomainPage(Map<String, Object> map);
    /**
     * Fetches a rule by the tenantCode and sendgoodsRuleCode pair; it is the by-code twin of
     * getSendgoodsRule. The paramStr order, tenant first, matches the signature and has to stay
     * that way. Unlike the id-based get, this method declares ApiException.
     */
    @ApiMethod(code="sg.sgSendgoodsRule.getSendgoodsRuleByCode",name="根据code获取发货单规则",paramStr="tenantCode,sendgoodsRuleCode",description="根据code获取发货单规则")
    public SgSendgoodsRule getSendgoodsRuleByCode(String tenantCode, String sendgoodsRuleCode) throws ApiException;

    /**
     * Deletes a rule by the same tenantCode and sendgoodsRuleCode pair used by
     * getSendgoodsRuleByCode and updateSendgoodsRuleStateByCode. A caller that holds only the
     * business key can therefore read the rule, move it from oldDataState to dataState, and remove
     * it without first looking up its Integer id.
     */
    @ApiMethod(code="sg.sgSendgoodsRule.deleteSendgoodsRuleByCode",name="根据code删除发货单规则",paramStr="tenantCode,sendgoodsRuleCode",description="根据code删除发货单规则")
    public void deleteSendgoodsRuleByCode(String tenantCode, String sendgoodsRuleCode) throws ApiException;

    // ----------------------------规则明细-------------------------------- //
    /**
     * 发货单规则新增
     *
     * @param sgSendgoodsRulevaleDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.saveSendgoodsRulevale", name = "发货单规则新增", paramStr = "sgSendgoodsRulevaleDomain", description = "发货单规则新增")
    public String saveSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain) throws ApiException;

    /**
     * Batch form of saveSendgoodsRulevale. Its code sits under the sg.sgSendgoodsRule prefix, and
     * its name and description are identical to those of saveSendgoodsRuleBatch and
     * saveSendgoodsRuleconfBatch. Only the code value, ending in saveSendgoodsRulevaleBatch, and
     * the element type of the list tell the three batch saves apart.
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.saveSendgoodsRulevaleBatch", name = "发货单规则批量新增", paramStr = "sgSendgoodsRulevaleDomainList", description = "发货单规则批量新增")
    public String saveSendgoodsRulevaleBatch(List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param sendgoodsRulevaleId 入参
     * @param dataState           入参
     * @param oldDataState        入参
     * @param map                 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRulevaleState", name = "发货单规则状态更新ID", paramStr = "sendgoodsRulevaleId,dataState,oldDataState,map", description = "发货单规则状态更新ID")
    public void updateSendgoodsRulevaleState(Integer sendgoodsRulevaleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param tenantCode          入参
     * @param sendgoodsRulevaleCode 入参
     * @param dataState           入参
     * @param oldDataState        入参
     * @param map                 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRulevaleStateByCode", name = "发货单规则状态更新CODE", paramStr = "tenantCode,sendgoodsRulevaleCode,dataState,oldDataState,map", description = "发货单规则状态更新CODE")
    public void updateSendgoodsRulevaleStateByCode(String tenantCode, String sendgoodsRulevaleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param sgSendgoodsRulevaleDomain 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRulevale", name = "发货单规则修改", paramStr = "sgSendgoodsRulevaleDomain", description = "发货单规则修改")
    public void updateSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain) throws ApiException;

    /**
     * 获取发货单规则
     *
     * @param sendgoodsRulevaleId 入参
     * @return SgSendgoodsRulevale
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.getSendgoodsRulevale", name = "根据ID获取发货单规则", paramStr = "sendgoodsRulevaleId", description = "根据ID获取发货单规则")
    public SgSendgoodsRulevale getSendgoodsRulevale(Integer sendgoodsRulevaleId);

    /**
     * 删除发货单规则
     *
     * @param sendgoodsRulevaleId 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.deleteSendgoodsRulevale", name = "根据ID删除发货单规则", paramStr = "sendgoodsRulevaleId", description = "根据ID删除发货单规则")
    public void deleteSendgoodsRulevale(Integer sendgoodsRulevaleId) throws ApiException;

    /**
     * 发货单规则分页查询
     *
     * @param map 参数
     * @return QueryResult<SgSendgoodsRulevale>
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.querySendgoodsRulevalePage", name = "发货单规则分页查询", paramStr = "map", description = "发货单规则分页查询")
    public QueryResult<SgSendgoodsRulevale> querySendgoodsRulevalePage(Map<String, Object> map);
    /**
     * Looks up a Rulevale record by tenantCode and sendgoodsRulevaleCode, tenant first like every
     * other by-code method in this interface. As with the rule lookups, this by-code get declares
     * ApiException while getSendgoodsRulevale, the id-based lookup, declares no exception. It
     * returns the SgSendgoodsRulevale model, the same type the paged Rulevale query wraps in
     * QueryResult.
     */
    @ApiMethod(code="sg.sgSendgoodsRule.getSendgoodsRulevaleByCode",name="根据code获取发货单规则",paramStr="tenantCode,sendgoodsRulevaleCode",description="根据code获取发货单规则")
    public SgSendgoodsRulevale getSendgoodsRulevaleByCode(String tenantCode, String sendgoodsRulevaleCode) throws ApiException;

    /**
     * Removes a Rulevale record by its tenantCode and code pair, mirroring deleteSendgoodsRulevale
     * for callers that hold the id. The paramStr spells the second parameter as
     * sendgoodsRulevaleCode, matching the Java parameter name.
     */
    @ApiMethod(code="sg.sgSendgoodsRule.deleteSendgoodsRulevaleByCode",name="根据code删除发货单规则",paramStr="tenantCode,sendgoodsRulevaleCode",description="根据code删除发货单规则")
    public void deleteSendgoodsRulevaleByCode(String tenantCode, String sendgoodsRulevaleCode) throws ApiException;

    // ----------------------------规则条件参数-------------------------------- //
    /**
     * 发货单规则新增
     *
     * @param sgSendgoodsRuleconfDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.saveSendgoodsRuleconf", name = "发货单规则新增", paramStr = "sgSendgoodsRuleconfDomain", description = "发货单规则新增")
    public String saveSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain) throws ApiException;

    /**
     * Batch form of saveSendgoodsRuleconf, shaped like the other two batch saves here: one List
     * parameter of the Ruleconf domain type and one String result. Its name and description are
     * again the shared batch wording, so its code is the identifying value.
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.saveSendgoodsRuleconfBatch", name = "发货单规则批量新增", paramStr = "sgSendgoodsRuleconfDomainList", description = "发货单规则批量新增")
    public String saveSendgoodsRuleconfBatch(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param sendgoodsRuleconfId 入参
     * @param dataState           入参
     * @param oldDataState        入参
     * @param map                 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRuleconfState", name = "发货单规则状态更新ID", paramStr = "sendgoodsRuleconfId,dataState,oldDataState,map", description = "发货单规则状态更新ID")
    public void updateSendgoodsRuleconfState(Integer sendgoodsRuleconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param tenantCode          入参
     * @param sendgoodsRuleconfCode 入参
     * @param dataState           入参
     * @param oldDataState        入参
     * @param map                 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRuleconfStateByCode", name = "发货单规则状态更新CODE", paramStr = "tenantCode,sendgoodsRuleconfCode,dataState,oldDataState,map", description = "发货单规则状态更新CODE")
    public void updateSendgoodsRuleconfStateByCode(String tenantCode, String sendgoodsRuleconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单规则修改
     *
     * @param sgSendgoodsRuleconfDomain 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.updateSendgoodsRuleconf", name = "发货单规则修改", paramStr = "sgSendgoodsRuleconfDomain", description = "发货单规则修改")
    public void updateSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain) throws ApiException;

    /**
     * 获取发货单规则
     *
     * @param sendgoodsRuleconfId 入参
     * @return SgSendgoodsRuleconf
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.getSendgoodsRuleconf", name = "根据ID获取发货单规则", paramStr = "sendgoodsRuleconfId", description = "根据ID获取发货单规则")
    public SgSendgoodsRuleconf getSendgoodsRuleconf(Integer sendgoodsRuleconfId);

    /**
     * 删除发货单规则
     *
     * @param sendgoodsRuleconfId 入参
     * @return void
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.deleteSendgoodsRuleconf", name = "根据ID删除发货单规则", paramStr = "sendgoodsRuleconfId", description = "根据ID删除发货单规则")
    public void deleteSendgoodsRuleconf(Integer sendgoodsRuleconfId) throws ApiException;

    /**
     * 发货单规则分页查询
     *
     * @param map 参数
     * @return QueryResult<SgSendgoodsRuleconf>
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.querySendgoodsRuleconfPage", name = "发货单规则分页查询", paramStr = "map", description = "发货单规则分页查询")
    public QueryResult<SgSendgoodsRuleconf> querySendgoodsRuleconfPage(Map<String, Object> map);
    /**
     * By-code lookup for Ruleconf records, taking tenantCode and then sendgoodsRuleconfCode. It
     * returns the SgSendgoodsRuleconf model, the same type that the id-based get returns and that
     * the Ruleconf paged query wraps in QueryResult. Like the other by-code gets, it declares
     * ApiException.
     */
    @ApiMethod(code="sg.sgSendgoodsRule.getSendgoodsRuleconfByCode",name="根据code获取发货单规则",paramStr="tenantCode,sendgoodsRuleconfCode",description="根据code获取发货单规则")
    public SgSendgoodsRuleconf getSendgoodsRuleconfByCode(String tenantCode, String sendgoodsRuleconfCode) throws ApiException;

    /**
     * Deletes a Ruleconf record by tenantCode and sendgoodsRuleconfCode, ending the Ruleconf
     * block. The declaration that follows, syncOrderState, takes no arguments and its paramStr is
     * empty to match. It is the only method in this interface that belongs to none of the three
     * record kinds.
     */
    @ApiMethod(code="sg.sgSendgoodsRule.deleteSendgoodsRuleconfByCode",name="根据code删除发货单规则",paramStr="tenantCode,sendgoodsRuleconfCode",description="根据code删除发货单规则")
    public void deleteSendgoodsRuleconfByCode(String tenantCode, String sendgoodsRuleconfCode) throws ApiException;



    /**
     * 定时同步订单状态 (自动审单)
     */
    @ApiMethod(code = "sg.sgSendgoodsRule.syncOrderState", name = "定时同步订单状态 (自动审单)", paramStr = "", description = "定时同步订单状态  (自动审单)")
    public void syncOrderState() throws ApiException;
}
