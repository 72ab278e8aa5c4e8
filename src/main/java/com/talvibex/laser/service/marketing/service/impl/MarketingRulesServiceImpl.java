/*
 * Implements create, update, state change, lookup, delete and paged query of marketing rules, with
 * every data access going through one injected mapper. Public methods validate input, copy a
 * domain bean onto a persistence model with BeanUtils, fill defaults or timestamps, then call a
 * private wrapper around the mapper. Write wrappers turn mapper exceptions into ApiException codes
 * built from SYS_CODE, while read wrappers log and return null or 0 instead. Saving chains an
 * insert with a state change from 0 to 1, and rule numbers join a timestamp with the mapper's max
 * code.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingRulesMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingRulesDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingRules;
import com.talvibex.laser.service.marketing.service.MarketingRulesService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注解：营销规则服务实现
 */
public class MarketingRulesServiceImpl extends BaseServiceImpl implements MarketingRulesService {

    /**
     * Prefix for every error code and log key raised here; a suffix names the method and the
     * failure, such as .ex for a mapper exception or .num for a wrong row count.
     */
    public static final String SYS_CODE = "mk.MARKETING.MarketingRulesServiceImpl";

    /**
     * Sole data access object, set through the setter before use; if it is never set, mapper calls
     * throw NullPointerException, which the wrappers catch like any other failure.
     */
    private MkMarketingRulesMapper mkMarketingRulesMapper;

    public void setMkMarketingRulesMapper(MkMarketingRulesMapper mkMarketingRulesMapper) {
        this.mkMarketingRulesMapper = mkMarketingRulesMapper;
    }

    /**
     * Reads the current time from the database through the mapper; on failure it logs and returns
     * null, so callers may store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.mkMarketingRulesMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an error message, or an empty string when the bean passes; only a null bean yields a
     * message, and callers treat any non-blank result as a rejection.
     */
    private String checkMarketingRules(MkMarketingRulesDomainBean mkMarketingRulesDomainBean) {
        if (null == mkMarketingRulesDomainBean) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    private void setMarketingRulesDefault(MkMarketingRules mkMarketingRules) {
        if (null == mkMarketingRules) {
            return;
        }
        // New rules start in data state 0; saveMarketingRules later moves them from 0 to 1 after
        // the insert.
        if(null == mkMarketingRules.getDataState()){
            mkMarketingRules.setDataState(0);
        }
        // A creation time already on the bean is kept, while the modified time below is always
        // overwritten.
        if(null == mkMarketingRules.getGmtCreate()){
            mkMarketingRules.setGmtCreate(this.getSysDate());
        }
        mkMarketingRules.setGmtModified(this.getSysDate());
        // A missing rule number is generated by getRuleNo, so each saved rule carries one even
        // when the caller supplies none.
        if (null == mkMarketingRules.getRuleNo()) {
            mkMarketingRules.setRuleNo(getRuleNo());
        }
    }

    /**
     * Returns the mapper's max code, or 0 if the query throws, so a failure still yields a rule
     * number ending in eleven zeros.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return this.mkMarketingRulesMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * Updates only refresh the modified time; creation time, state and rule number are not reset
     * here.
     */
    private void setMarketingRulesUpdataDefault(MkMarketingRules mkMarketingRules) {
        if (null == mkMarketingRules) {
            return;
        }
        mkMarketingRules.setGmtModified(this.getSysDate());
    }

    private void saveMarketingRulesModel(MkMarketingRules mkMarketingRules) throws ApiException {
        if (null == mkMarketingRules) {
            return;
        }
        try {
            this.mkMarketingRulesMapper.insert(mkMarketingRules);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMarketingRulesModel.ex", e);
        }
    }

    private MkMarketingRules getMarketingRulesModelById(Integer ruleId) {
        if (null == ruleId) {
            return null;
        }
        try {
            return this.mkMarketingRulesMapper.selectByPrimaryKey(ruleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMarketingRulesModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: zero rows, as for an unknown id, or more than one raise an
     * ApiException with the .num suffix. A null id returns without error.
     */
    private void deleteMarketingRulesModel(Integer ruleId) throws ApiException {
        if (null == ruleId) {
            return;
        }
        int i = 0;
        try {
            i = this.mkMarketingRulesMapper.deleteByPrimaryKey(ruleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMarketingRulesModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMarketingRulesModel.num");
        }
    }

    private void updateMarketingRulesModel(MkMarketingRules mkMarketingRules) throws ApiException {
        if (null == mkMarketingRules) {
            return;
        }
        try {
            this.mkMarketingRulesMapper.updateByPrimaryKeySelective(mkMarketingRules);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMarketingRulesModel.ex", e);
        }
    }

    /**
     * A null ruleId or dataState skips the update without error. oldDataState goes into the
     * parameter map beside the target state, and an update touching no rows is reported with the
     * .null suffix.
     */
    private void updateStateMarketingRulesModel(Integer ruleId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ruleId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ruleId", ruleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mkMarketingRulesMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMarketingRulesModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMarketingRulesModel.null");
        }
    }

    /**
     * When a target is passed, as in updateMarketingRules, the stored row is reused as the base
     * object; with null a fresh model is created first.
     */
    private MkMarketingRules makeMarketingRules(MkMarketingRulesDomainBean mkMarketingRulesDomainBean, MkMarketingRules mkMarketingRules) {
        if (null == mkMarketingRulesDomainBean) {
            return null;
        }
        if (null == mkMarketingRules) {
            mkMarketingRules = new MkMarketingRules();
        }
        try {
            // Properties from the domain bean overwrite those on the target; a copy failure is
            // logged and null is returned, so a partly filled object is never saved.
            BeanUtils.copyAllPropertys(mkMarketingRules, mkMarketingRulesDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingRules", e);
            return null;
        }
        return mkMarketingRules;
    }

    /**
     * Query failures return null rather than an empty list, and that null is placed into the page
     * result as it is.
     */
    private List<MkMarketingRules> queryMarketingRulesModelPage(Map<String, Object> parammap) {
        try {
            return this.mkMarketingRulesMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMarketingRulesModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map as the query; errors are logged and give 0.
     */
    private int countMarketingRules(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mkMarketingRulesMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMarketingRules", e);
        }
        return i;
    }

    @Override
    public MkMarketingRules saveMarketingRules(MkMarketingRulesDomainBean mkMarketingRulesDomainBean) throws ApiException {
        String msg = checkMarketingRules(mkMarketingRulesDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMarketingRules.checkMarketingRules", msg);
        }
        // Passing null builds a new model rather than merging into a stored one.
        MkMarketingRules mkMarketingRules = makeMarketingRules(mkMarketingRulesDomainBean, null);
        if (null == mkMarketingRules) {
            throw new ApiException(SYS_CODE + ".saveMarketingRules.makeMarketingRules");
        }
        setMarketingRulesDefault(mkMarketingRules);
        saveMarketingRulesModel(mkMarketingRules);
        // Moves the new row from state 0 to 1 using the ruleId read back from the model; if that
        // id is null this step does nothing, and if it fails it throws after the insert has
        // already run.
        updateMarketingRulesState(mkMarketingRules.getRuleId(), 1, 0);
        return mkMarketingRules;
    }

    @Override
    public void updateMarketingRulesState(Integer ruleId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMarketingRulesModel(ruleId, dataState, oldDataState);
    }

    @Override
    public void updateMarketingRules(MkMarketingRulesDomainBean mkMarketingRulesDomainBean) throws ApiException {
        String msg = checkMarketingRules(mkMarketingRulesDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMarketingRules.checkMarketingRules", msg);
        }
        // A null ruleId and a failed lookup both end in the .null exception, so a rule must
        // already exist before it can be updated.
        MkMarketingRules oldMkMarketingRules = getMarketingRulesModelById(mkMarketingRulesDomainBean.getRuleId());
        if (null == oldMkMarketingRules) {
            throw new ApiException(SYS_CODE + ".updateMarketingRules.null", "数据为空");
        }
        MkMarketingRules mkMarketingRules = makeMarketingRules(mkMarketingRulesDomainBean, oldMkMarketingRules);
        if (null == mkMarketingRules) {
            throw new ApiException(SYS_CODE + ".updateMarketingRules.makeMarketingRules");
        }
        setMarketingRulesUpdataDefault(mkMarketingRules);
        updateMarketingRulesModel(mkMarketingRules);
    }

    @Override
    public MkMarketingRules getMarketingRules(Integer ruleId) {
        return getMarketingRulesModelById(ruleId);
    }

    @Override
    public void deleteMarketingRules(Integer ruleId) throws ApiException {
        deleteMarketingRulesModel(ruleId);
    }

    @Override
    public QueryResult<MkMarketingRules> queryMarketingRulesPage(Map<String, Object> map) {
        List<MkMarketingRules> mkMarketingRulesList = queryMarketingRulesModelPage(map);
        QueryResult<MkMarketingRules> queryResult = new QueryResult<MkMarketingRules>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query with the same map, not from the size
        // of the returned list.
        pageTools.setRecordCount(countMarketingRules(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mkMarketingRulesList);
        return queryResult;
    }

    @Override
    public String getRuleNo() {
        // Builds the number from a 14-digit yyyyMMddHHmmss timestamp followed by the max code
        // padded to 11 digits, 25 characters in all.
        StringBuilder modelNo = new StringBuilder(DateUtils.getDateStr("yyyyMMddHHmmss"));
        modelNo.append(this.leftAppend(11, getMaxCode()));
        return modelNo.toString();
    }

    /**
     * Left-pads with zeros to the given width through a %0<length>d format; length 11 and number
     * 42 give 00000000042, and longer numbers are not cut.
     */
    private String leftAppend(int length, int number) {
        String f = "%0"+ length +"d" ;
        return String.format(f, number);
    }

}
