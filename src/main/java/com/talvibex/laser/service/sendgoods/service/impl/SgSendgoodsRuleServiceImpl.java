/*
 * Persists three linked record kinds through one mapper each: sendgoods rules and their ruleconf
 * (condition) and rulevale (value) children. Domain objects are converted to models and back by
 * property copy. Each kind takes the same create path: a check that only demands a tenant code, a
 * copy into a model, and defaults for state, timestamps from the database clock and a generated
 * code, before the insert. Children belong to a rule by the pair sendgoodsRuleCode and tenantCode,
 * and batch saves of children first delete every row with that pair. syncOrderState reads the
 * first rule of one tenant, may wait for a listed clock time, filters a remote page of contracts
 * by three named value rows and by age, and hands each survivor to a further remote call.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsRuleMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsRuleconfMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsRulevaleMapper;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleconfDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRuleconfReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRulevaleDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsRulevaleReDomain;
import com.talvibex.laser.service.sendgoods.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRule;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRuleconf;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRulevale;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsRuleService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * logger, getNo, getQueryParamMap, getQueryMapParam, sendReSupObject and internalInvoke are not
 * declared in this class and come from its supertypes. The three mappers arrive through the
 * setters below and are used without null checks, so all three must be set before any method runs.
 */
public class SgSendgoodsRuleServiceImpl extends BaseServiceImpl implements SgSendgoodsRuleService {
    /**
     * Prefix for every log key and error code in this class. For example, the insert failure code
     * becomes "sg.SgSendgoodsRuleServiceImpl.saveSendgoodsRuleModel.ex".
     */
    private static final String SYS_CODE = "sg.SgSendgoodsRuleServiceImpl";

    /**
     * Mapper for rule rows. It also supplies the database time used for every timestamp, including
     * those on condition and value rows.
     */
    private SgSendgoodsRuleMapper sgSendgoodsRuleMapper;

    /**
     * Mapper for value rows, which are tied to a rule by sendgoodsRuleCode and tenantCode.
     */
    private SgSendgoodsRulevaleMapper sgSendgoodsRulevaleMapper ;

    /**
     * Mapper for condition rows, tied to a rule the same way as values.
     */
    private SgSendgoodsRuleconfMapper     sgSendgoodsRuleconfMapper;

    public void setSgSendgoodsRuleMapper(SgSendgoodsRuleMapper sgSendgoodsRuleMapper) {
        this.sgSendgoodsRuleMapper = sgSendgoodsRuleMapper;
    }

    public void setSgSendgoodsRulevaleMapper(SgSendgoodsRulevaleMapper sgSendgoodsRulevaleMapper) {
        this.sgSendgoodsRulevaleMapper = sgSendgoodsRulevaleMapper;
    }

    public void setSgSendgoodsRuleconfMapper(SgSendgoodsRuleconfMapper sgSendgoodsRuleconfMapper) {
        this.sgSendgoodsRuleconfMapper = sgSendgoodsRuleconfMapper;
    }

    /**
     * Timestamps come from the database clock. A failed lookup is logged and gives null, leaving
     * gmtCreate and gmtModified unset on the row.
     */
    private Date getSysDate() {
        try {
            // One database round trip per call. The batch saves reach this once per element
            // through the create path, so a batch of 20 values makes 20 time lookups.
            return sgSendgoodsRuleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes and a non-blank message otherwise; callers
     * throw on any non-blank result. Messages end in a semicolon so more checks can be appended
     * into one text. Only tenantCode is tested, so sendgoodsRuleCode and both child lists may be
     * absent.
     */
    private String checkSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain) {
        if (null == sgSendgoodsRuleDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sgSendgoodsRuleDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setSendgoodsRuleDefault(SgSendgoodsRule sgSendgoodsRule) {
        if (null == sgSendgoodsRule) {
            return;
        }
        // New rows default to dataState 0 when the caller gives none.
        if(null==sgSendgoodsRule.getDataState()){
            sgSendgoodsRule.setDataState(0);
        }
        // The time is fetched once, so a new row gets identical gmtCreate and gmtModified values.
        Date sysDate = getSysDate();
        // A supplied gmtCreate is kept; gmtModified is always reset to the current time.
        if (null == sgSendgoodsRule.getGmtCreate()) {
            sgSendgoodsRule.setGmtCreate(sysDate);
        }
        sgSendgoodsRule.setGmtModified(sysDate);

        // A caller-supplied code is kept. Otherwise getNo generates one for the tenant.
        if(StringUtils.isBlank(sgSendgoodsRule.getSendgoodsRuleCode())){
            // The tenant code handed to getNo has already passed the blank check on the create
            // path.
            sgSendgoodsRule.setSendgoodsRuleCode(getNo(null, "SgSendgoodsRule", "sgSendgoodsRule", sgSendgoodsRule.getTenantCode()));
        }
    }

    /**
     * Any mapper failure yields 0 rather than an exception.
     */
    private int getSendgoodsRuleMaxCode() {
        // result is returned only when the mapper throws; the normal path returns the mapper's
        // value straight from the try block.
        int result=0;
        try {
            return sgSendgoodsRuleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRuleMaxCode", e);
        }
        return  result;
    }

    /**
     * Only gmtModified changes on update. gmtCreate, dataState and the code keep whatever the
     * merged row holds.
     */
    private void setSendgoodsRuleUpdataDefault(SgSendgoodsRule sgSendgoodsRule) {
        if (null == sgSendgoodsRule) {
            return;
        }
        sgSendgoodsRule.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored. Any mapper exception is wrapped with the ".ex" code and the cause
     * kept, so the caller sees ApiException rather than the persistence error itself.
     */
    private void saveSendgoodsRuleModel(SgSendgoodsRule sgSendgoodsRule) throws ApiException {
        if (null == sgSendgoodsRule) {
            return;
        }
        try {
            sgSendgoodsRuleMapper.insert(sgSendgoodsRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRuleModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one call. A null or empty list returns before the
     * mapper is reached.
     */
    private void saveSendgoodsRuleBatchModel(List<SgSendgoodsRule> sgSendgoodsRuleList) throws ApiException {
        if (null == sgSendgoodsRuleList || sgSendgoodsRuleList.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsRuleMapper.insertBatch(sgSendgoodsRuleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRuleBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so a null result can mean no id, no row or
     * a failed query.
     */
    private SgSendgoodsRule getSendgoodsRuleModelById(Integer sendgoodsRuleId) {
        if (null == sendgoodsRuleId) {
            return null;
        }
        try {
            return sgSendgoodsRuleMapper.selectByPrimaryKey(sendgoodsRuleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRuleModelById", e);
            return null;
        }
    }

    /**
     * getSendgoodsRuleByCode builds this map with tenantCode and sendgoodsRuleCode. An empty or
     * null map returns null with no query.
     */
    private SgSendgoodsRule getSendgoodsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsRuleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRuleModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException must be unchecked, since this method throws it without a throws clause. The
     * same holds for the other helpers written this way.
     */
    private void delSendgoodsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRuleModelByCode.ex", e);
        }
        // Deleting by code must remove exactly one row. Zero rows, or more than one, throws with
        // the ".num" code so the caller's transaction can roll back.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRuleModelByCode.num");
        }

    }

    /**
     * Removes by primary key. A null id is a no-op rather than an error.
     */
    private void deleteSendgoodsRuleModel(Integer sendgoodsRuleId) throws ApiException {
        if (null == sendgoodsRuleId) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleMapper.deleteByPrimaryKey(sendgoodsRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsRuleModel.ex", e);
        }
        if (1 != rows) {
            // Exactly one row must be removed, otherwise an exception is thrown.
            throw new ApiException(SYS_CODE + ".deleteSendgoodsRuleModel.num");
        }
    }

    /**
     * The model passed here is the stored row overlaid with the caller's fields, as built in
     * updateSendgoodsRule.
     */
    private void updateSendgoodsRuleModel(SgSendgoodsRule sgSendgoodsRule) throws ApiException {
        if (null == sgSendgoodsRule) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleMapper.updateByPrimaryKey(sgSendgoodsRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRuleModel.ex", e);
        }
        // Exactly one row must be updated, otherwise an exception is thrown.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRuleModel.num");
        }
    }

    /**
     * Both the new and the expected old state go to the mapper. Entries in paramMap are added last
     * and overwrite keys of the same name, including dataState. A null id or state returns without
     * error.
     */
    private void updateStateSendgoodsRuleModel(Integer sendgoodsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsRuleId || null == dataState) {
            return;
        }
        // A fresh map is built, so the caller's paramMap is read but not changed. Example: id 7,
        // dataState 1, oldDataState 0 and paramMap {dataState: 3} leave dataState 3 in the map
        // sent to the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendgoodsRuleId", sendgoodsRuleId);
        map.put("dataState", dataState);
        // oldDataState is put as given, including null.
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows =sgSendgoodsRuleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleModel.ex", e);
        }
        // Any positive row count is accepted here. Zero, as when no row is in the expected old
        // state, throws.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleModel.null");
        }
    }

    /**
     * The tenant code is not checked here; the public caller rejects a blank one before this is
     * reached.
     */
    private void updateStateSendgoodsRuleModelByCode(String tenantCode, String sendgoodsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank code or a null state returns without a query and without an error.
        if (StringUtils.isBlank(sendgoodsRuleCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Tenant and code together select the row. paramMap entries are merged after them and can
        // replace either key.
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRuleCode", sendgoodsRuleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleModelByCode.ex", e);
        }
        // Zero matched rows throws; a match on more than one row is allowed.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleModelByCode.null");
        }

    }

    /**
     * Copies the domain fields onto the target, which is the loaded row on update or a new object
     * on create. Returns null if the copy fails.
     */
    private SgSendgoodsRule makeSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain, SgSendgoodsRule sgSendgoodsRule) {
        if (null == sgSendgoodsRuleDomain) {
            return null;
        }
        if(null == sgSendgoodsRule){
            sgSendgoodsRule = new SgSendgoodsRule();
        }
        try {
            // The first argument is the destination, as in makeSgSendgoodsRuleReDomain, which
            // copies into a new return object. On update the copy lands on the loaded row, so the
            // fields it writes replace the stored ones.
            BeanUtils.copyAllPropertys(sgSendgoodsRule, sgSendgoodsRuleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSendgoodsRule", e);
            return null;
        }
        return sgSendgoodsRule;
    }

    /**
     * Turns a stored row into the return type used by the ReDomain page queries. A copy failure is
     * logged and gives null.
     */
    private SgSendgoodsRuleReDomain makeSgSendgoodsRuleReDomain(SgSendgoodsRule sgSendgoodsRule) {
        if (null == sgSendgoodsRule) {
            return null;
        }
        SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain = new SgSendgoodsRuleReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsRuleReDomain, sgSendgoodsRule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSgSendgoodsRuleReDomain", e);
            return null;
        }
        return sgSendgoodsRuleReDomain;
    }

    /**
     * A failed query is logged and returns null rather than throwing.
     */
    private List<SgSendgoodsRule> querySendgoodsRuleModelPage(Map<String, Object> map) {
        try {
            return sgSendgoodsRuleMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsRuleModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so the page shows no records instead of an
     * error.
     */
    private int countSendgoodsRule(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgSendgoodsRuleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsRule", e);
        }
        return count;
    }

    /**
     * The accurate query uses its own mapper statements, querySendGoodsRuleList and
     * querySendGoodsRuleCount. It logs under the same keys as the plain query and count.
     */
    private List<SgSendgoodsRule> querySendgoodsRuleAccurateModelPage(Map<String, Object> map) {
        try {
            return sgSendgoodsRuleMapper.querySendGoodsRuleList(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsRuleModel", e);
            return null;
        }
    }

    /**
     * Feeds the record count of the accurate path. As with the plain count, a failure reads as 0
     * matches, which also stops the list query from running.
     */
    private int countSendgoodsRuleAccurate(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgSendgoodsRuleMapper.querySendGoodsRuleCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsRule", e);
        }
        return count;
    }

    /**
     * Only tenantCode is required. The message from the check becomes the exception text.
     */
    private SgSendgoodsRule createSgSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain) {
        String errMsg = checkSendgoodsRule(sgSendgoodsRuleDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRule.checkSendgoodsRule", errMsg);
        }
        // Passing null as the target makes a new model; the update path passes the loaded row
        // instead.
        SgSendgoodsRule sgSendgoodsRule = makeSendgoodsRule(sgSendgoodsRuleDomain, null);
        // Defaults run after the copy, so a caller-supplied state, gmtCreate and code are kept and
        // only missing ones are filled.
        setSendgoodsRuleDefault(sgSendgoodsRule);
        return sgSendgoodsRule;
    }
    /**
     * Same single rule as for rules: only tenantCode is required. sendgoodsRuleCode is not
     * checked, so a value can be saved with no parent code.
     */
    private String checkSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain) {
        if (null == sgSendgoodsRulevaleDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sgSendgoodsRulevaleDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Value defaults match rule defaults: state 0 when missing, gmtCreate only when missing, and
     * gmtModified always set.
     */
    private void setSendgoodsRulevaleDefault(SgSendgoodsRulevale sgSendgoodsRulevale) {
        if (null == sgSendgoodsRulevale) {
            return;
        }
        if(null==sgSendgoodsRulevale.getDataState()){
            sgSendgoodsRulevale.setDataState(0);
        }
        // One database time stamps both fields on a new value row.
        Date sysDate = getSysDate();
        if (null == sgSendgoodsRulevale.getGmtCreate()) {
            sgSendgoodsRulevale.setGmtCreate(sysDate);
        }
        sgSendgoodsRulevale.setGmtModified(sysDate);

        // A value code is generated for the tenant only when none is supplied.
        if(StringUtils.isBlank(sgSendgoodsRulevale.getSendgoodsRulevaleCode())){
            sgSendgoodsRulevale.setSendgoodsRulevaleCode(getNo(null, "SgSendgoodsRulevale", "sgSendgoodsRulevale", sgSendgoodsRulevale.getTenantCode()));
        }
    }

    /**
     * Works like getSendgoodsRuleMaxCode for value rows: a mapper failure yields 0.
     */
    private int getSendgoodsRulevaleMaxCode() {
        int result=0;
        try {
            return sgSendgoodsRulevaleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRulevaleMaxCode", e);
        }
        return  result;
    }

    /**
     * Only gmtModified is refreshed when a value is updated.
     */
    private void setSendgoodsRulevaleUpdataDefault(SgSendgoodsRulevale sgSendgoodsRulevale) {
        if (null == sgSendgoodsRulevale) {
            return;
        }
        sgSendgoodsRulevale.setGmtModified(getSysDate());
    }

    /**
     * Single insert with no row-count check; errors are wrapped with the ".ex" code.
     */
    private void saveSendgoodsRulevaleModel(SgSendgoodsRulevale sgSendgoodsRulevale) throws ApiException {
        if (null == sgSendgoodsRulevale) {
            return;
        }
        try {
            sgSendgoodsRulevaleMapper.insert(sgSendgoodsRulevale);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRulevaleModel.ex", e);
        }
    }

    /**
     * One mapper call inserts the whole prepared list, after saveSendgoodsRulevaleBatch has
     * deleted the rule's old values.
     */
    private void saveSendgoodsRulevaleBatchModel(List<SgSendgoodsRulevale> sgSendgoodsRulevaleList) throws ApiException {
        if (null == sgSendgoodsRulevaleList || sgSendgoodsRulevaleList.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsRulevaleMapper.insertBatch(sgSendgoodsRulevaleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRulevaleBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a failed query all give null.
     */
    private SgSendgoodsRulevale getSendgoodsRulevaleModelById(Integer sendgoodsRulevaleId) {
        if (null == sendgoodsRulevaleId) {
            return null;
        }
        try {
            return sgSendgoodsRulevaleMapper.selectByPrimaryKey(sendgoodsRulevaleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRulevaleModelById", e);
            return null;
        }
    }

    /**
     * Used by getSendgoodsRulevaleByCode with the keys tenantCode and sendgoodsRulevaleCode.
     */
    private SgSendgoodsRulevale getSendgoodsRulevaleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsRulevaleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRulevaleModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one value row must match the tenant and value code. Zero or several throw the ".num"
     * code.
     */
    private void delSendgoodsRulevaleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRulevaleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRulevaleModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRulevaleModelByCode.num");
        }

    }

    /**
     * This removes all values of a rule. The row count is not checked, so a rule with no values is
     * fine.
     */
    private void delSendgoodsRulevaleModelByRuleCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsRulevaleMapper.delByRuleCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRulevaleModelByRuleCode.ex", e);
        }

    }

    /**
     * This removes all conditions of a rule, with no row-count check.
     */
    private void delSendgoodsRuleconfModelByRuleCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsRuleconfMapper.delByRuleCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRuleconfModelByRuleCode.ex", e);
        }

    }

    /**
     * Primary-key delete of one value; zero or several affected rows throw.
     */
    private void deleteSendgoodsRulevaleModel(Integer sendgoodsRulevaleId) throws ApiException {
        if (null == sendgoodsRulevaleId) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRulevaleMapper.deleteByPrimaryKey(sendgoodsRulevaleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsRulevaleModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsRulevaleModel.num");
        }
    }

    /**
     * The merged value row must update exactly one row.
     */
    private void updateSendgoodsRulevaleModel(SgSendgoodsRulevale sgSendgoodsRulevale) throws ApiException {
        if (null == sgSendgoodsRulevale) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRulevaleMapper.updateByPrimaryKey(sgSendgoodsRulevale);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRulevaleModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRulevaleModel.num");
        }
    }

    /**
     * Follows the rule state change: id, new state and expected old state go in one map, paramMap
     * overrides them, and zero affected rows throw the ".null" code.
     */
    private void updateStateSendgoodsRulevaleModel(Integer sendgoodsRulevaleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsRulevaleId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendgoodsRulevaleId", sendgoodsRulevaleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows =sgSendgoodsRulevaleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRulevaleModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRulevaleModel.null");
        }
    }

    /**
     * Code-based state change for values. The public caller has already rejected a blank tenant.
     */
    private void updateStateSendgoodsRulevaleModelByCode(String tenantCode, String sendgoodsRulevaleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsRulevaleCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRulevaleCode", sendgoodsRulevaleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRulevaleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRulevaleModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRulevaleModelByCode.null");
        }

    }

    /**
     * Copies the domain onto the given row, or onto a new one when that is null. A copy failure is
     * logged and gives null.
     */
    private SgSendgoodsRulevale makeSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain, SgSendgoodsRulevale sgSendgoodsRulevale) {
        if (null == sgSendgoodsRulevaleDomain) {
            return null;
        }
        if(null == sgSendgoodsRulevale){
            sgSendgoodsRulevale = new SgSendgoodsRulevale();
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsRulevale, sgSendgoodsRulevaleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSendgoodsRulevale", e);
            return null;
        }
        return sgSendgoodsRulevale;
    }

    /**
     * Copies a stored value into its return type, or gives null when the copy fails.
     */
    private SgSendgoodsRulevaleReDomain makeSgSendgoodsRulevaleReDomain(SgSendgoodsRulevale sgSendgoodsRulevale) {
        if (null == sgSendgoodsRulevale) {
            return null;
        }
        SgSendgoodsRulevaleReDomain sgSendgoodsRulevaleReDomain = new SgSendgoodsRulevaleReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsRulevaleReDomain, sgSendgoodsRulevale);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSgSendgoodsRulevaleReDomain", e);
            return null;
        }
        return sgSendgoodsRulevaleReDomain;
    }

    /**
     * Backs both the public value page query and the per-rule detail lookup. A failure is logged
     * and returns null.
     */
    private List<SgSendgoodsRulevale> querySendgoodsRulevaleModelPage(Map<String, Object> map) {
        try {
            return sgSendgoodsRulevaleMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsRulevaleModel", e);
            return null;
        }
    }

    /**
     * Count for the value page; failures read as 0.
     */
    private int countSendgoodsRulevale(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgSendgoodsRulevaleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsRulevale", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults happen here, and the caller does the insert. In a batch, every
     * element is prepared before any is written.
     */
    private SgSendgoodsRulevale createSgSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain) {
        String errMsg = checkSendgoodsRulevale(sgSendgoodsRulevaleDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRulevale.checkSendgoodsRulevale", errMsg);
        }
        SgSendgoodsRulevale sgSendgoodsRulevale = makeSendgoodsRulevale(sgSendgoodsRulevaleDomain, null);
        setSendgoodsRulevaleDefault(sgSendgoodsRulevale);
        return sgSendgoodsRulevale;
    }
    /**
     * Condition rows need only a tenant code, as rules and values do.
     */
    private String checkSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain) {
        if (null == sgSendgoodsRuleconfDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sgSendgoodsRuleconfDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same defaulting as for rules and values: state 0 when missing, the database time on both
     * stamps of a new row, and a code generated only when blank.
     */
    private void setSendgoodsRuleconfDefault(SgSendgoodsRuleconf sgSendgoodsRuleconf) {
        if (null == sgSendgoodsRuleconf) {
            return;
        }
        if(null==sgSendgoodsRuleconf.getDataState()){
            sgSendgoodsRuleconf.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == sgSendgoodsRuleconf.getGmtCreate()) {
            sgSendgoodsRuleconf.setGmtCreate(sysDate);
        }
        sgSendgoodsRuleconf.setGmtModified(sysDate);

        // A condition code is generated for the tenant only when none is supplied.
        if(StringUtils.isBlank(sgSendgoodsRuleconf.getSendgoodsRuleconfCode())){
            sgSendgoodsRuleconf.setSendgoodsRuleconfCode(getNo(null, "SgSendgoodsRuleconf", "sgSendgoodsRuleconf", sgSendgoodsRuleconf.getTenantCode()));
        }
    }

    /**
     * A mapper failure yields 0, as for the other two kinds.
     */
    private int getSendgoodsRuleconfMaxCode() {
        int result=0;
        try {
            return sgSendgoodsRuleconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRuleconfMaxCode", e);
        }
        return  result;
    }

    /**
     * Updating a condition refreshes only gmtModified.
     */
    private void setSendgoodsRuleconfUpdataDefault(SgSendgoodsRuleconf sgSendgoodsRuleconf) {
        if (null == sgSendgoodsRuleconf) {
            return;
        }
        sgSendgoodsRuleconf.setGmtModified(getSysDate());
    }

    /**
     * Inserts one condition; mapper errors become ApiException with the ".ex" code.
     */
    private void saveSendgoodsRuleconfModel(SgSendgoodsRuleconf sgSendgoodsRuleconf) throws ApiException {
        if (null == sgSendgoodsRuleconf) {
            return;
        }
        try {
            sgSendgoodsRuleconfMapper.insert(sgSendgoodsRuleconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRuleconfModel.ex", e);
        }
    }

    /**
     * Writes a prepared condition list in one mapper call; empty lists never reach the mapper.
     */
    private void saveSendgoodsRuleconfBatchModel(List<SgSendgoodsRuleconf> sgSendgoodsRuleconfList) throws ApiException {
        if (null == sgSendgoodsRuleconfList || sgSendgoodsRuleconfList.isEmpty()) {
            return;
        }
        try {
            sgSendgoodsRuleconfMapper.insertBatch(sgSendgoodsRuleconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRuleconfBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a failed query all give null.
     */
    private SgSendgoodsRuleconf getSendgoodsRuleconfModelById(Integer sendgoodsRuleconfId) {
        if (null == sendgoodsRuleconfId) {
            return null;
        }
        try {
            return sgSendgoodsRuleconfMapper.selectByPrimaryKey(sendgoodsRuleconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRuleconfModelById", e);
            return null;
        }
    }

    /**
     * Used by getSendgoodsRuleconfByCode with the keys tenantCode and sendgoodsRuleconfCode.
     */
    private SgSendgoodsRuleconf getSendgoodsRuleconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sgSendgoodsRuleconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsRuleconfModelByCode", e);
            return null;
        }
    }

    /**
     * One condition row must match; any other count throws the ".num" code.
     */
    private void delSendgoodsRuleconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRuleconfModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delSendgoodsRuleconfModelByCode.num");
        }

    }

    /**
     * Deletes one condition by id; a row count other than one throws.
     */
    private void deleteSendgoodsRuleconfModel(Integer sendgoodsRuleconfId) throws ApiException {
        if (null == sendgoodsRuleconfId) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleconfMapper.deleteByPrimaryKey(sendgoodsRuleconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsRuleconfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsRuleconfModel.num");
        }
    }

    /**
     * Writes the merged condition row; exactly one row must change.
     */
    private void updateSendgoodsRuleconfModel(SgSendgoodsRuleconf sgSendgoodsRuleconf) throws ApiException {
        if (null == sgSendgoodsRuleconf) {
            return;
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleconfMapper.updateByPrimaryKey(sgSendgoodsRuleconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRuleconfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRuleconfModel.num");
        }
    }

    /**
     * Id-based condition state change, with the same map merge and zero-row rule as the other
     * kinds.
     */
    private void updateStateSendgoodsRuleconfModel(Integer sendgoodsRuleconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsRuleconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendgoodsRuleconfId", sendgoodsRuleconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows =sgSendgoodsRuleconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleconfModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleconfModel.null");
        }
    }

    /**
     * Code-based condition state change. A blank code or a null state returns silently.
     */
    private void updateStateSendgoodsRuleconfModelByCode(String tenantCode, String sendgoodsRuleconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsRuleconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRuleconfCode", sendgoodsRuleconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = sgSendgoodsRuleconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleconfModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsRuleconfModelByCode.null");
        }

    }

    /**
     * Copies the condition domain onto the given row or a new one; null on copy failure.
     */
    private SgSendgoodsRuleconf makeSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain, SgSendgoodsRuleconf sgSendgoodsRuleconf) {
        if (null == sgSendgoodsRuleconfDomain) {
            return null;
        }
        if(null == sgSendgoodsRuleconf){
            sgSendgoodsRuleconf = new SgSendgoodsRuleconf();
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsRuleconf, sgSendgoodsRuleconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSendgoodsRuleconf", e);
            return null;
        }
        return sgSendgoodsRuleconf;
    }

    /**
     * Return-object copy for a condition row; null on copy failure.
     */
    private SgSendgoodsRuleconfReDomain makeSgSendgoodsRuleconfReDomain(SgSendgoodsRuleconf sgSendgoodsRuleconf) {
        if (null == sgSendgoodsRuleconf) {
            return null;
        }
        SgSendgoodsRuleconfReDomain sgSendgoodsRuleconfReDomain = new SgSendgoodsRuleconfReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsRuleconfReDomain, sgSendgoodsRuleconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSgSendgoodsRuleconfReDomain", e);
            return null;
        }
        return sgSendgoodsRuleconfReDomain;
    }

    /**
     * Backs the condition page query and the per-rule detail lookup; failures give null.
     */
    private List<SgSendgoodsRuleconf> querySendgoodsRuleconfModelPage(Map<String, Object> map) {
        try {
            return sgSendgoodsRuleconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsRuleconfModel", e);
            return null;
        }
    }

    /**
     * Condition count; failures read as 0.
     */
    private int countSendgoodsRuleconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgSendgoodsRuleconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsRuleconf", e);
        }
        return count;
    }

    /**
     * Checks, copies and defaults one condition without writing it.
     */
    private SgSendgoodsRuleconf createSgSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain) {
        String errMsg = checkSendgoodsRuleconf(sgSendgoodsRuleconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsRuleconf.checkSendgoodsRuleconf", errMsg);
        }
        SgSendgoodsRuleconf sgSendgoodsRuleconf = makeSendgoodsRuleconf(sgSendgoodsRuleconfDomain, null);
        setSendgoodsRuleconfDefault(sgSendgoodsRuleconf);
        return sgSendgoodsRuleconf;
    }


    @Override
    public String saveSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain) throws ApiException {
        // The rule is built and inserted first. setSendgoodsRuleDefault fills in a generated
        // sendgoodsRuleCode when none is given, and both child lists are stamped with that code.
        SgSendgoodsRule sgSendgoodsRule = createSgSendgoodsRule(sgSendgoodsRuleDomain);
        // The rule row is written before either child list. If a child save then throws, the rule
        // row is already inserted unless an outer transaction rolls it back.
        saveSendgoodsRuleModel(sgSendgoodsRule);
        // 条件。
        saveConfig(sgSendgoodsRuleDomain.getSgSendgoodsRuleconfDomainList(), sgSendgoodsRule);
        // 值。
        saveVale(sgSendgoodsRuleDomain.getSgSendgoodsRulevaleDomainList(),sgSendgoodsRule);
        // This is the code the caller supplied, or the one getNo generated.
        return sgSendgoodsRule.getSendgoodsRuleCode();
    }

    /**
     * Changes the caller's condition domain objects in place by setting their rule code and
     * tenant. A null or empty list, or a null rule, saves nothing and deletes nothing.
     */
    private void saveConfig(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList, SgSendgoodsRule sgSendgoodsRule){
        if (ListUtil.isEmpty(sgSendgoodsRuleconfDomainList) || null == sgSendgoodsRule) {
            return;
        }
        for (SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain : sgSendgoodsRuleconfDomainList){
            // Each child is given the parent's rule code and tenant. This way the batch delete and
            // the later lookups by sendgoodsRuleCode and tenantCode find them.
            sgSendgoodsRuleconfDomain.setSendgoodsRuleCode(sgSendgoodsRule.getSendgoodsRuleCode());
            // The parent's tenant replaces any tenant the child carried, so the tenant check in
            // the batch save passes whenever the rule's check did.
            sgSendgoodsRuleconfDomain.setTenantCode(sgSendgoodsRule.getTenantCode());
        }
        // The batch first deletes the conditions already stored under this code and tenant. That
        // delete checks no row count, so a code with no stored rows goes through.
        saveSendgoodsRuleconfBatch(sgSendgoodsRuleconfDomainList);
    }

    /**
     * Same stamping and batch save as saveConfig, for value rows.
     */
    private void saveVale(List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList, SgSendgoodsRule sgSendgoodsRule){
        if (ListUtil.isEmpty(sgSendgoodsRulevaleDomainList)|| null == sgSendgoodsRule) {
            return;
        }
        for (SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain : sgSendgoodsRulevaleDomainList){
            sgSendgoodsRulevaleDomain.setSendgoodsRuleCode(sgSendgoodsRule.getSendgoodsRuleCode());
            sgSendgoodsRulevaleDomain.setTenantCode(sgSendgoodsRule.getTenantCode());
        }
        // The value batch likewise deletes rows stored under the rule code and tenant before
        // inserting.
        saveSendgoodsRulevaleBatch(sgSendgoodsRulevaleDomainList);

    }

    @Override
    public String saveSendgoodsRuleBatch(List<SgSendgoodsRuleDomain> sgSendgoodsRuleDomainList) throws ApiException {
        // Null or empty input returns null; a non-empty list returns a code string.
        if (null == sgSendgoodsRuleDomainList || sgSendgoodsRuleDomainList.isEmpty()) {
            return null;
        }
        String rest ="";
        for (SgSendgoodsRuleDomain sgSendgoodsRuleDomain : sgSendgoodsRuleDomainList) {
            // Each rule is saved in turn with its own children. Only the last rule's code is
            // returned; an exception part-way leaves earlier rules saved unless a surrounding
            // transaction undoes them.
            rest = saveSendgoodsRule(sgSendgoodsRuleDomain);
        }
        return rest;
    }

    @Override
    public void updateSendgoodsRuleState(Integer sendgoodsRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState is not checked here; the helper returns silently on it.
        if (null == sendgoodsRuleId) {
            return;
        }
        updateStateSendgoodsRuleModel(sendgoodsRuleId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsRuleStateByCode(String tenantCode, String sendgoodsRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Blank tenant or code returns silently instead of throwing.
        if (StringUtils.isBlank(sendgoodsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSendgoodsRuleModelByCode(tenantCode, sendgoodsRuleCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsRule(SgSendgoodsRuleDomain sgSendgoodsRuleDomain) throws ApiException {
        // The tenant code is required on update even though the row is found by id.
        String errMsg = checkSendgoodsRule(sgSendgoodsRuleDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRule.checkSendgoodsRule", errMsg);
        }
        // The row is loaded by the id in the domain; a missing id or row throws "数据为空".
        SgSendgoodsRule oldSgSendgoodsRule = getSendgoodsRuleModelById(sgSendgoodsRuleDomain.getSendgoodsRuleId());
        if(null == oldSgSendgoodsRule){
            throw new ApiException(SYS_CODE + ".updateSendgoodsRule.null", "数据为空");
        }
        // Domain fields are copied over the loaded row, so the update writes the stored values
        // merged with the new ones.
        SgSendgoodsRule sgSendgoodsRule = makeSendgoodsRule(sgSendgoodsRuleDomain, oldSgSendgoodsRule);
        // gmtModified is refreshed after the merge, so any gmtModified from the caller is
        // overwritten.
        setSendgoodsRuleUpdataDefault(sgSendgoodsRule);
        // Only the rule row is written. Condition and value lists on the domain are not saved by
        // this method.
        updateSendgoodsRuleModel(sgSendgoodsRule);
    }

    /**
     * Returns the stored model itself rather than a return-domain copy. Null covers a null id, no
     * row and a failed read.
     */
    @Override
    public SgSendgoodsRule getSendgoodsRule(Integer sendgoodsRuleId) {
        if(null == sendgoodsRuleId){
            return null;
        }
        return getSendgoodsRuleModelById(sendgoodsRuleId);
    }

    /**
     * Only the rule row is deleted; conditions and values stored under its code stay.
     */
    @Override
    public void deleteSendgoodsRule(Integer sendgoodsRuleId) throws ApiException {
        if (null == sendgoodsRuleId) {
            return;
        }
        deleteSendgoodsRuleModel(sendgoodsRuleId);
    }

    @Override
    public QueryResult<SgSendgoodsRule> querySendgoodsRulePage(Map<String, Object> map) {
        // Unlike querySendgoodsRuleReDomainPage, the list is queried even when no rows match. The
        // list and count come from separate calls with the same map.
        List<SgSendgoodsRule> list = querySendgoodsRuleModelPage(map);
        QueryResult<SgSendgoodsRule> result = new QueryResult<SgSendgoodsRule>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsRule(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public QueryResult<SgSendgoodsRuleReDomain> querySendgoodsRuleReDomainPage(Map<String, Object> map) {
        // 精确查询
        if (map.containsKey("accurateFlag") && Boolean.valueOf(map.get("accurateFlag").toString())) {
            // Boolean.valueOf on a String is true only for "true" in any letter case. "TRUE" picks
            // this accurate path, while "1" or "yes" fall through to the plain query.
            int count = countSendgoodsRuleAccurate(map);
            List<SgSendgoodsRuleReDomain> sendgoodsRuleReDomainList = null;
            // The list is queried only when the count is positive. With zero matches the result
            // carries a null list and a record count of 0.
            if (count > 0) {
                // When the count is positive but the list comes back empty, the result holds a
                // null list with a positive record count.
                sendgoodsRuleReDomainList = querySendgoodsRuleListReDomainByPage(map);
            }
            QueryResult<SgSendgoodsRuleReDomain> result = new QueryResult<SgSendgoodsRuleReDomain>();
            PageTools pageTools = new PageTools();
            pageTools.setRecordCount(count);
            result.setPageTools(pageTools);
            result.setList(sendgoodsRuleReDomainList);
            return result;
        }
        // Plain path: the same count-then-list order, using the mapper's query and count
        // statements.
        int count = countSendgoodsRule(map);
        List<SgSendgoodsRuleReDomain> sendgoodsRuleReDomainList = null;
        if (count > 0) {
            sendgoodsRuleReDomainList = querySendgoodsRuleReDomainByPage(map);
        }
        QueryResult<SgSendgoodsRuleReDomain> result = new QueryResult<SgSendgoodsRuleReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(sendgoodsRuleReDomainList);
        return result;
    }

    /**
     * Converts a page of plain-query rows into return objects, optionally with their conditions
     * and values attached.
     */
    private List<SgSendgoodsRuleReDomain> querySendgoodsRuleReDomainByPage(Map<String, Object> map) {
        List<SgSendgoodsRule> sendgoodsRules = querySendgoodsRuleModelPage(map);
        if (ListUtil.isEmpty(sendgoodsRules)) {
            // No rows gives null, not an empty list, and that null is placed in the page result.
            return null;
        }
        List<SgSendgoodsRuleReDomain> sendgoodsRuleReDomainList = new ArrayList<SgSendgoodsRuleReDomain>();
        // detailRulelFlag follows the same "true" parsing. When set, each rule gets two extra
        // queries, for its conditions and values, so cost grows with page size.
        boolean detailRulelFlag = null != map.get("detailRulelFlag") ? Boolean.valueOf(map.get("detailRulelFlag").toString()) : false;
        for (SgSendgoodsRule sgSendgoodsRule : sendgoodsRules) {
            // Each row is copied into the return type before any detail is attached.
            SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain = makeSgSendgoodsRuleReDomain(sgSendgoodsRule);
            if (detailRulelFlag) {
                sgSendgoodsRuleReDomain.setSgSendgoodsRuleconfDomainList(querySendgoodsRuleconfDomain(sgSendgoodsRule));
                sgSendgoodsRuleReDomain.setSgSendgoodsRulevaleDomainList(querySendgoodsRulevaleDomain(sgSendgoodsRule));
            }
            sendgoodsRuleReDomainList.add(sgSendgoodsRuleReDomain);
        }
        return sendgoodsRuleReDomainList;
    }

    private List<SgSendgoodsRuleReDomain> querySendgoodsRuleListReDomainByPage(Map<String, Object> map) {
        // Rows come from the accurate mapper statement; the conversion below matches the plain
        // path.
        List<SgSendgoodsRule> sendgoodsRules = querySendgoodsRuleAccurateModelPage(map);
        if (ListUtil.isEmpty(sendgoodsRules)) {
            return null;
        }
        List<SgSendgoodsRuleReDomain> sendgoodsRuleReDomainList = new ArrayList<SgSendgoodsRuleReDomain>();
        // Same per-rule detail loading as the non-accurate path.
        boolean detailRulelFlag = null != map.get("detailRulelFlag") ? Boolean.valueOf(map.get("detailRulelFlag").toString()) : false;
        for (SgSendgoodsRule sgSendgoodsRule : sendgoodsRules) {
            SgSendgoodsRuleReDomain sgSendgoodsRuleReDomain = makeSgSendgoodsRuleReDomain(sgSendgoodsRule);
            if (detailRulelFlag) {
                sgSendgoodsRuleReDomain.setSgSendgoodsRuleconfDomainList(querySendgoodsRuleconfDomain(sgSendgoodsRule));
                sgSendgoodsRuleReDomain.setSgSendgoodsRulevaleDomainList(querySendgoodsRulevaleDomain(sgSendgoodsRule));
            }
            sendgoodsRuleReDomainList.add(sgSendgoodsRuleReDomain);
        }
        return sendgoodsRuleReDomainList;
    }

    private List<SgSendgoodsRulevaleDomain> querySendgoodsRulevaleDomain(SgSendgoodsRule sgSendgoodsRule){
        // Children are found by the rule's code and tenant. Null is returned rather than an empty
        // list when there are none.
        List<SgSendgoodsRulevale> sgSendgoodsRulevales = querySendgoodsRulevaleModelPage(getQueryParamMap("sendgoodsRuleCode,tenantCode",new Object[]{sgSendgoodsRule.getSendgoodsRuleCode() , sgSendgoodsRule.getTenantCode()}));
        if(ListUtil.isEmpty(sgSendgoodsRulevales)){
            return null;
        }
        List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList = new ArrayList<SgSendgoodsRulevaleDomain>();
        for(SgSendgoodsRulevale sgSendgoodsRulevale : sgSendgoodsRulevales){
            // A new domain object is made per row; the stored models themselves are not returned.
            SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain = new SgSendgoodsRulevaleDomain();
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsRulevaleDomain, sgSendgoodsRulevale);
            } catch (Exception e) {
                // A failed copy is only printed. The empty domain object is still added, so the
                // list length always matches the rows found.
                e.printStackTrace();
            }
            sgSendgoodsRulevaleDomainList.add(sgSendgoodsRulevaleDomain);
        }
        return sgSendgoodsRulevaleDomainList;
    }

    /**
     * Conditions are found by the same rule code and tenant pair as values. No rows gives null,
     * and each stored row becomes one new domain object.
     */
    private List<SgSendgoodsRuleconfDomain> querySendgoodsRuleconfDomain(SgSendgoodsRule sgSendgoodsRule){
        List<SgSendgoodsRuleconf> sgSendgoodsRuleconfs = querySendgoodsRuleconfModelPage(getQueryParamMap("sendgoodsRuleCode,tenantCode",new Object[]{sgSendgoodsRule.getSendgoodsRuleCode() , sgSendgoodsRule.getTenantCode()}));
        if(ListUtil.isEmpty(sgSendgoodsRuleconfs)){
            return null;
        }
        List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList = new ArrayList<SgSendgoodsRuleconfDomain>();
        for(SgSendgoodsRuleconf sgSendgoodsRuleconf : sgSendgoodsRuleconfs){
            SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain = new SgSendgoodsRuleconfDomain();
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsRuleconfDomain, sgSendgoodsRuleconf);
            } catch (Exception e) {
                // As with values, a copy failure still adds an empty entry.
                e.printStackTrace();
            }
            sgSendgoodsRuleconfDomainList.add(sgSendgoodsRuleconfDomain);
        }
        return sgSendgoodsRuleconfDomainList;
    }

    @Override
    public SgSendgoodsRule getSendgoodsRuleByCode(String tenantCode, String sendgoodsRuleCode) throws ApiException {
        // Both tenant and code are required; otherwise null is returned without a query.
        if (StringUtils.isBlank(sendgoodsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The map is built here with both keys set, so the helper's empty-map guard never applies
        // on this path.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRuleCode", sendgoodsRuleCode);

        return getSendgoodsRuleModelByCode(map);
    }

    @Override
    public void deleteSendgoodsRuleByCode(String tenantCode, String sendgoodsRuleCode) throws ApiException {
        // Blank input is ignored. A code that matches no row throws from the delete.
        if (StringUtils.isBlank(sendgoodsRuleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRuleCode", sendgoodsRuleCode);

        // The delete must hit exactly one rule row. Children stored under this code are not
        // removed.
        delSendgoodsRuleModelByCode(map);

    }
    @Override
    public String saveSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain) throws ApiException {
        // A single value save only inserts. Unlike the batch save, the rule's other values are
        // left in place, and the value's sendgoodsRuleCode is not checked.
        SgSendgoodsRulevale sgSendgoodsRulevale = createSgSendgoodsRulevale(sgSendgoodsRulevaleDomain);
        saveSendgoodsRulevaleModel(sgSendgoodsRulevale);
        // Returns the supplied or generated value code.
        return sgSendgoodsRulevale.getSendgoodsRulevaleCode();
    }

    @Override
    public String saveSendgoodsRulevaleBatch(List<SgSendgoodsRulevaleDomain> sgSendgoodsRulevaleDomainList) throws ApiException {
        // An empty list returns before the delete, so it cannot be used to clear a rule's values.
        if (null == sgSendgoodsRulevaleDomainList || sgSendgoodsRulevaleDomainList.isEmpty()) {
            return null;
        }
        List<SgSendgoodsRulevale> sendgoodsRulevaleList = new ArrayList<SgSendgoodsRulevale>();
        String rest ="";
        // The batch replaces every value row under one rule. All rows of that rule and tenant are
        // deleted first, using the codes of the first element only, so every element must carry
        // the same sendgoodsRuleCode and tenantCode.
        delSendgoodsRulevaleModelByRuleCode(getQueryMapParam("sendgoodsRuleCode,tenantCode",new Object[]{sgSendgoodsRulevaleDomainList.get(0).getSendgoodsRuleCode() , sgSendgoodsRulevaleDomainList.get(0).getTenantCode()}));
        for (SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain : sgSendgoodsRulevaleDomainList) {
            // Each element is checked and defaulted here, so a blank tenant on any element throws
            // before the insert.
            SgSendgoodsRulevale sgSendgoodsRulevale = createSgSendgoodsRulevale(sgSendgoodsRulevaleDomain);
            rest = sgSendgoodsRulevale.getSendgoodsRulevaleCode();
            sendgoodsRulevaleList.add(sgSendgoodsRulevale);
        }
        // The insert happens after the delete, and both in this call. If an element fails its
        // check, the exception leaves the old rows already deleted unless the caller's transaction
        // rolls back.
        saveSendgoodsRulevaleBatchModel(sendgoodsRulevaleList);
        // Only the code of the last element is returned.
        return rest;
    }

    @Override
    public void updateSendgoodsRulevaleState(Integer sendgoodsRulevaleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns at once; a null state returns later, inside the helper.
        if (null == sendgoodsRulevaleId) {
            return;
        }
        updateStateSendgoodsRulevaleModel(sendgoodsRulevaleId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsRulevaleStateByCode(String tenantCode, String sendgoodsRulevaleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenant or code returns silently, as for rules.
        if (StringUtils.isBlank(sendgoodsRulevaleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSendgoodsRulevaleModelByCode(tenantCode, sendgoodsRulevaleCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsRulevale(SgSendgoodsRulevaleDomain sgSendgoodsRulevaleDomain) throws ApiException {
        // The tenant code is required even though the value is found by id.
        String errMsg = checkSendgoodsRulevale(sgSendgoodsRulevaleDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRulevale.checkSendgoodsRulevale", errMsg);
        }
        // Same load-merge-update sequence as for rules, keyed by sendgoodsRulevaleId.
        SgSendgoodsRulevale oldSgSendgoodsRulevale = getSendgoodsRulevaleModelById(sgSendgoodsRulevaleDomain.getSendgoodsRulevaleId());
        if(null == oldSgSendgoodsRulevale){
            throw new ApiException(SYS_CODE + ".updateSendgoodsRulevale.null", "数据为空");
        }
        SgSendgoodsRulevale sgSendgoodsRulevale = makeSendgoodsRulevale(sgSendgoodsRulevaleDomain, oldSgSendgoodsRulevale);
        setSendgoodsRulevaleUpdataDefault(sgSendgoodsRulevale);
        // Only the value row is rewritten; exactly one row must change.
        updateSendgoodsRulevaleModel(sgSendgoodsRulevale);
    }

    @Override
    public SgSendgoodsRulevale getSendgoodsRulevale(Integer sendgoodsRulevaleId) {
        // Returns the stored value model. Null covers a null id, no row and a failed read.
        if(null == sendgoodsRulevaleId){
            return null;
        }
        return getSendgoodsRulevaleModelById(sendgoodsRulevaleId);
    }

    @Override
    public void deleteSendgoodsRulevale(Integer sendgoodsRulevaleId) throws ApiException {
        // Deletes one value by id; a count other than one throws.
        if (null == sendgoodsRulevaleId) {
            return;
        }
        deleteSendgoodsRulevaleModel(sendgoodsRulevaleId);
    }

    @Override
    public QueryResult<SgSendgoodsRulevale> querySendgoodsRulevalePage(Map<String, Object> map) {
        // List and count run separately with the same map; the list is fetched even when the count
        // is 0.
        List<SgSendgoodsRulevale> list = querySendgoodsRulevaleModelPage(map);
        QueryResult<SgSendgoodsRulevale> result = new QueryResult<SgSendgoodsRulevale>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsRulevale(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SgSendgoodsRulevale getSendgoodsRulevaleByCode(String tenantCode, String sendgoodsRulevaleCode) throws ApiException {
        // Both tenant and code are required; otherwise null comes back without a query.
        if (StringUtils.isBlank(sendgoodsRulevaleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRulevaleCode", sendgoodsRulevaleCode);

        return getSendgoodsRulevaleModelByCode(map);
    }

    @Override
    public void deleteSendgoodsRulevaleByCode(String tenantCode, String sendgoodsRulevaleCode) throws ApiException {
        // Blank input is ignored. An existing code must match exactly one row, or the delete
        // throws.
        if (StringUtils.isBlank(sendgoodsRulevaleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRulevaleCode", sendgoodsRulevaleCode);

        delSendgoodsRulevaleModelByCode(map);

    }
    @Override
    public String saveSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain) throws ApiException {
        // Inserts one condition without touching the rule's other conditions.
        SgSendgoodsRuleconf sgSendgoodsRuleconf = createSgSendgoodsRuleconf(sgSendgoodsRuleconfDomain);
        saveSendgoodsRuleconfModel(sgSendgoodsRuleconf);
        return sgSendgoodsRuleconf.getSendgoodsRuleconfCode();
    }

    @Override
    public String saveSendgoodsRuleconfBatch(List<SgSendgoodsRuleconfDomain> sgSendgoodsRuleconfDomainList) throws ApiException {
        // Empty input returns null before the delete, so the rule's stored conditions stay.
        if (null == sgSendgoodsRuleconfDomainList || sgSendgoodsRuleconfDomainList.isEmpty()) {
            return null;
        }
        List<SgSendgoodsRuleconf> sendgoodsRuleconfList = new ArrayList<SgSendgoodsRuleconf>();
        String rest ="";
        // Conditions use the same delete-then-insert replacement as values, keyed by the first
        // element's rule and tenant codes.
        delSendgoodsRuleconfModelByRuleCode(getQueryMapParam("sendgoodsRuleCode,tenantCode",new Object[]{sgSendgoodsRuleconfDomainList.get(0).getSendgoodsRuleCode() , sgSendgoodsRuleconfDomainList.get(0).getTenantCode()}));
        for (SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain : sgSendgoodsRuleconfDomainList) {
            // Each condition is checked and defaulted. A blank tenant throws after the delete has
            // already run.
            SgSendgoodsRuleconf sgSendgoodsRuleconf = createSgSendgoodsRuleconf(sgSendgoodsRuleconfDomain);
            rest = sgSendgoodsRuleconf.getSendgoodsRuleconfCode();
            sendgoodsRuleconfList.add(sgSendgoodsRuleconf);
        }
        saveSendgoodsRuleconfBatchModel(sendgoodsRuleconfList);
        // Only the code of the last element is returned.
        return rest;
    }

    @Override
    public void updateSendgoodsRuleconfState(Integer sendgoodsRuleconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns; a null state returns inside the helper.
        if (null == sendgoodsRuleconfId) {
            return;
        }
        updateStateSendgoodsRuleconfModel(sendgoodsRuleconfId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsRuleconfStateByCode(String tenantCode, String sendgoodsRuleconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenant or code returns silently.
        if (StringUtils.isBlank(sendgoodsRuleconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSendgoodsRuleconfModelByCode(tenantCode, sendgoodsRuleconfCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsRuleconf(SgSendgoodsRuleconfDomain sgSendgoodsRuleconfDomain) throws ApiException {
        // The tenant code is required even though the condition is found by id.
        String errMsg = checkSendgoodsRuleconf(sgSendgoodsRuleconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsRuleconf.checkSendgoodsRuleconf", errMsg);
        }
        // Same load-merge-update sequence, keyed by sendgoodsRuleconfId.
        SgSendgoodsRuleconf oldSgSendgoodsRuleconf = getSendgoodsRuleconfModelById(sgSendgoodsRuleconfDomain.getSendgoodsRuleconfId());
        if(null == oldSgSendgoodsRuleconf){
            throw new ApiException(SYS_CODE + ".updateSendgoodsRuleconf.null", "数据为空");
        }
        SgSendgoodsRuleconf sgSendgoodsRuleconf = makeSendgoodsRuleconf(sgSendgoodsRuleconfDomain, oldSgSendgoodsRuleconf);
        setSendgoodsRuleconfUpdataDefault(sgSendgoodsRuleconf);
        // Exactly one condition row must be updated.
        updateSendgoodsRuleconfModel(sgSendgoodsRuleconf);
    }

    @Override
    public SgSendgoodsRuleconf getSendgoodsRuleconf(Integer sendgoodsRuleconfId) {
        // Returns the stored condition model, or null.
        if(null == sendgoodsRuleconfId){
            return null;
        }
        return getSendgoodsRuleconfModelById(sendgoodsRuleconfId);
    }

    @Override
    public void deleteSendgoodsRuleconf(Integer sendgoodsRuleconfId) throws ApiException {
        // Deletes one condition by id.
        if (null == sendgoodsRuleconfId) {
            return;
        }
        deleteSendgoodsRuleconfModel(sendgoodsRuleconfId);
    }

    @Override
    public QueryResult<SgSendgoodsRuleconf> querySendgoodsRuleconfPage(Map<String, Object> map) {
        // List and count are fetched separately with the same map.
        List<SgSendgoodsRuleconf> list = querySendgoodsRuleconfModelPage(map);
        QueryResult<SgSendgoodsRuleconf> result = new QueryResult<SgSendgoodsRuleconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsRuleconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SgSendgoodsRuleconf getSendgoodsRuleconfByCode(String tenantCode, String sendgoodsRuleconfCode) throws ApiException {
        // Both tenant and code must be non-blank to query.
        if (StringUtils.isBlank(sendgoodsRuleconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRuleconfCode", sendgoodsRuleconfCode);

        return getSendgoodsRuleconfModelByCode(map);
    }

    @Override
    public void deleteSendgoodsRuleconfByCode(String tenantCode, String sendgoodsRuleconfCode) throws ApiException {
        // The delete by code must match exactly one condition row.
        if (StringUtils.isBlank(sendgoodsRuleconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsRuleconfCode", sendgoodsRuleconfCode);

        delSendgoodsRuleconfModelByCode(map);

    }
    /**
     * Prints the current time in the "hh:mm" form that syncOrderState matches against, then
     * whether it equals "10:29". A run at 22:29 also prints true, since the hour is on a 12-hour
     * clock.
     */
    public static void main(String[] args) {
        Date nowDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        String dateStr = sdf.format(nowDate);
        System.out.println(dateStr);

        System.out.println(dateStr.equals("10:29"));
    }

    @Override
    public void syncOrderState() throws ApiException {
        // The start and end markers, and the pages fetched, are logged at error level.
        this.logger.error(SYS_CODE+".syncOrderState","SYNCORDERSTATE IS START");
        // api is reused for each remote call and holds the name of the call about to be made.
        String api = "";
        Map<String, Object> paramMap = new HashMap<>();
        // map is the contract filter sent remotely as JSON, param filters the local rule and value
        // lookups, and paramMap carries the remote request.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Contracts are requested only in dataState 2. The loop below checks the state again on
        // each returned row.
        map.put("dataState", 2);
        // This tenant code is used for the rule lookup, the contract query, the user lookup and
        // the hand-off call alike.
        String tenantCode ="598228116340027484";
        map.put("tenantCode", tenantCode);
        param.put("tenantCode", tenantCode);
        // The first rule row returned for the tenant drives the whole run. With no row the run
        // logs and returns before any order is looked at.
        List<SgSendgoodsRule> rules = sgSendgoodsRuleMapper.query(param);
        // The rule query goes to the mapper directly, so a failure propagates instead of being
        // logged and turned into null.
        if (ListUtil.isEmpty(rules)) {
            this.logger.error(SYS_CODE+".syncOrderState.rule","rule is null");
            return;
        }
        // The remaining settings, sendgoodsRuleDtype, sendgoodsRuleDes and sendgoodsRuleDate, all
        // come from this one row.
        SgSendgoodsRule rule = rules.get(0);
        //拿到审核规则
        if("1".equals(rule.getSendgoodsRuleDtype())){
            // Reached only for type "1". The comparison is null-safe, so a rule with a null type
            // skips the time gate without error.
            String timeDes = rule.getSendgoodsRuleDes();
            if(StringUtils.isBlank(timeDes)){
                // Blank times end the run with a log entry, and no contract is queried.
                this.logger.error(SYS_CODE+".syncOrderState.timeDes","timeDes is null , timeDes为空");
                return;
            }
            // The times are comma-separated and compared as exact strings. Spaces around a comma
            // are kept, so "02:30, 03:00" never matches "03:00".
            String[] times = timeDes.split(",");
            // A non-blank text made only of commas splits to an empty array and ends the run here.
            // For example, ",," gives length 0.
            if(times.length <= 0){
                this.logger.error(SYS_CODE+".syncOrderState.times.length","timeDes格式异常或者数据为空");
                return;
            }
            //获取当前时间的时分
            Date nowDate = new Date();
            // "hh:mm" formats the hour on a 12-hour clock with no AM/PM marker, so 14:30 and 02:30
            // both render as "02:30". Entries in sendgoodsRuleDes must be written the same way,
            // with a two-digit hour, to match.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            // The time is formatted once, before the comparison loop, so every entry is compared
            // against the same minute.
            String dateStr = sdf.format(nowDate);
            //多个时间里面有其中一个与当前时间相同就进行审核
            boolean flag = true;
            // Every entry is checked with no early exit. A single match is enough to clear the
            // flag and let the run go on.
            for(String time : times){
                // flag starts true and only a match clears it; once false it does not turn back.
                if(Objects.equals(time,dateStr)){
                    flag = false;
                }
            }

            // The time gate applies only when sendgoodsRuleDtype is "1". Any other type skips the
            // check and processes orders on every call.
            if(flag){
                // If no entry matches, the run logs and returns before any remote call.
                this.logger.error(SYS_CODE+".syncOrderState.flag",flag + " : 未到审核固定时间");
                return;
            }
        }
        // The contract query is filtered by the hard-coded tenant and dataState 2, serialized to
        // JSON under the key "map". This is the form the remote page API expects.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        api = "oc.contract.queryContractPageReDomain";
        // The remote page call returns contracts of the hard-coded tenant. Only this one page is
        // processed, since no further pages are requested.
        SupQueryResult<OcContractReDomain> contractPage = this.sendReSupObject(api, paramMap, OcContractReDomain.class);
        this.logger.error(SYS_CODE+".syncOrderState.contractPage",contractPage);
        // An empty or missing page ends the run before any rule values are read.
        if (null == contractPage || ListUtil.isEmpty(contractPage.getList())) {
            return;
        }
        //拿到买家留言、货到付款与黑名单规则
        param.put("sendgoodsRulevaleName","买家留言为空");
        // Each lookup takes only the first matching row. A missing row gives null, and the null
        // checks below then leave that rule out.
        SgSendgoodsRulevale rulemjly = queryFirstRulevale(param);
        // param still holds tenantCode, and each put replaces only the name. Each of the three
        // lookups therefore filters by tenant and by the name set just before it.
        param.put("sendgoodsRulevaleName","非货到付款");
        SgSendgoodsRulevale rulefhdfk = queryFirstRulevale(param);
        param.put("sendgoodsRulevaleName","非黑名单用户");
        SgSendgoodsRulevale rulehmd = queryFirstRulevale(param);
        // Each contract runs through the state, remark, payment, blacklist and age filters in that
        // order. The first filter that rejects it moves on to the next contract.
        for (OcContractReDomain contract : contractPage.getList()) {
            // Only contracts in dataState 2 are handled, matching the filter sent in map. Rows in
            // any other state are passed over.
            if(contract.getDataState() != 2){
                continue;
            }
            //买家留言规则启用时,主单或首个包裹有留言则跳过
            if(rulemjly != null && rulemjly.getSendgoodsRulevaleOr() == 1
                && (StringUtils.isNotBlank(contract.getContractRemark())
                || (ListUtil.isNotEmpty(contract.getPackageList()) && contract.getPackageList().get(0) != null && StringUtils.isNotBlank(contract.getPackageList().get(0).getPackageRemark())))
                ){
                // Only the main contract remark and the first package's remark are looked at. A
                // remark on a later package does not skip the order.
                continue;
            }
            //非货到付款规则启用时,支付方式不为0则跳过
            if(rulefhdfk != null && rulefhdfk.getSendgoodsRulevaleOr() == 1
                    && !"0".equals(contract.getContractPmode())){
                // Only payment mode "0" passes while this rule is on. A null payment mode counts
                // as different, so that order is skipped.
                continue;
            }
            //非黑名单规则启用时,按会员状态判断
            if(rulehmd != null && rulehmd.getSendgoodsRulevaleOr() == 1){
                // The member is looked up by the contract's memberBcode as userinfoCode, within
                // the same tenant.
                String memberBcode = contract.getMemberBcode();
                api = "um.user.queryUserinfoPage";
                Map<String, Object> paramMap1 = new HashMap<String, Object>();
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("userinfoCode",memberBcode);
                map1.put("tenantCode", tenantCode);
                paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(map1));
                // One user lookup is made per contract, and only while the blacklist rule is on.
                // An order whose member is not found is skipped, not treated as allowed.
                QueryResult<UmUserinfoReDomainBean> userinfoPage = this.sendReSupObject(api, paramMap1, UmUserinfoReDomainBean.class);
                this.logger.error(SYS_CODE+".syncOrderState.userinfoPage",userinfoPage);
                //未查到会员或会员状态为1则跳过
                if(userinfoPage == null || ListUtil.isEmpty(userinfoPage.getList())
                        || 1 == userinfoPage.getList().get(0).getUserinfoBtate()){
                    // Only the first user row returned is tested.
                    continue;
                }
            }
            //获取订单创建时间与当前时间的时间差,单位为分钟
            Date gmtCreate = contract.getGmtCreate();
            // The age runs from the contract's creation time to the moment this contract is
            // reached in the loop.
            Date dateNow = new Date();
            // Whole minutes since the order was created; integer division drops the remainder.
            // Example: created 10:00:00, now 10:45:59 gives 2,759,000 ms / 60,000 = 45.
            long timeMin = (dateNow.getTime() - gmtCreate.getTime())/(1000*60);
            //未达到规则设定的时长则跳过
            if(timeMin < Long.parseLong(rule.getSendgoodsRuleDate())){
                // sendgoodsRuleDate is read as whole minutes for each contract. Example: with
                // "30", an order 45 minutes old goes on and one 29 minutes old is skipped.
                continue;
            }
            //进行订单流转
            api = "oc.contractEngine.sendContractNext";
            // Orders that pass every filter are handed on one at a time, each with its own
            // request.
            Map<String, Object> paramMap0 = new HashMap<String, Object>();
            Map<String, Object> map0 = new HashMap<String, Object>();
            // The bill code and tenant go as plain parameters, while map0 stays empty and is sent
            // serialized.
            paramMap0.put("contractBillcode", contract.getContractBillcode());
            paramMap0.put("tenantCode", tenantCode);
            paramMap0.put("map", JsonUtil.buildNormalBinder().toJson(map0));
            // The hand-off call is made for each order that passed, and its returned text is
            // logged.
            String result = internalInvoke(api,paramMap0);
            this.logger.error(SYS_CODE+".syncOrderState.result",result);
        }
        // Reached only when the contract page had rows; each early return above skips this end
        // marker.
        this.logger.error(SYS_CODE+".syncOrderState","SYNCORDERSTATE IS END");
    }

    /**
     * Calls the mapper directly rather than through a logging wrapper, so a query exception
     * propagates out of syncOrderState. When several rows match, only the first is returned.
     */
    private SgSendgoodsRulevale queryFirstRulevale(Map<String, Object> param) {
        List<SgSendgoodsRulevale> list = sgSendgoodsRulevaleMapper.query(param);
        return ListUtil.isEmpty(list) ? null : list.get(0);
    }
}
