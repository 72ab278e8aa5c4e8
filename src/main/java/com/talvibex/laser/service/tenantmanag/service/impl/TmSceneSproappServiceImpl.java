/*
 * Stores and reads tenant scene-sproapp records through TmSceneSproappMapper, converting between
 * the TmSceneSproappDomain input, the TmSceneSproapp model and, for output,
 * TmSceneSproappReDomain. Public methods null-check or validate their arguments, then delegate to
 * private helpers that each wrap one mapper call. A save runs check, copy, fill defaults, insert;
 * an update runs check, load by id, copy onto the loaded row, restamp, write back. Write helpers
 * turn mapper exceptions and unexpected affected-row counts into ApiException, while read helpers
 * log and return null or zero instead. The mapper must be set through its setter before any method
 * that reaches the database.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmSceneSproappMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneSproappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneSproappReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmSceneSproapp;
import com.talvibex.laser.service.tenantmanag.service.TmSceneSproappService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租户场景服务
 *
 */
public class TmSceneSproappServiceImpl extends BaseServiceImpl implements TmSceneSproappService {
    /**
     * Prefix for every log message and ApiException code raised here, so each code names this
     * class and the failing method.
     */
    private static final String SYS_CODE = "tm.TmSceneSproappServiceImpl";

    private TmSceneSproappMapper tmSceneSproappMapper;

    public void setTmSceneSproappMapper(TmSceneSproappMapper tmSceneSproappMapper) {
        this.tmSceneSproappMapper = tmSceneSproappMapper;
    }
    /**
     * Takes the timestamp from the mapper's selectSysDate instead of new Date(); on failure it
     * logs and returns null, and callers store that null date unchanged.
     */
    private Date getSysDate() {
        try {
            return this.tmSceneSproappMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the collected problems, each
     * ending in ';'. A null domain returns its own message at once. Callers treat any non-blank
     * result as failure, and tenant code is the only field required.
     */
    private String checkSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain) {
        String str = "";
        if (null == tmSceneSproappDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(tmSceneSproappDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills what the caller left unset before an insert: dataState 0, gmtCreate, gmtModified and a
     * generated code.
     */
    private void setSceneSproappDefault(TmSceneSproapp tmSceneSproapp) {
        if (null == tmSceneSproapp) {
            return;
        }
        if (null == tmSceneSproapp.getDataState()) {
            tmSceneSproapp.setDataState(0);
        }
        // One getSysDate call serves both fields, so a new row's create and modify times are
        // equal.
        Date sysDate = getSysDate();
        if (null == tmSceneSproapp.getGmtCreate()) {
            tmSceneSproapp.setGmtCreate(sysDate);
        }
        tmSceneSproapp.setGmtModified(sysDate);
        // A code supplied by the caller is kept; only a blank code gets one from getNo keyed by
        // the row's tenant code, so tenantCode must already be copied onto the model.
        if (StringUtils.isBlank(tmSceneSproapp.getSceneSproappCode())) {
            tmSceneSproapp.setSceneSproappCode(getNo(null, "TmSceneSproapp", "tmSceneSproapp", tmSceneSproapp.getTenantCode()));
        }
    }

    private int getSceneSproappMaxCode() {
        int iReturn = 0;
        try {
            return this.tmSceneSproappMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSceneSproappMaxCode", e);
            return iReturn;
        }
    }

    /**
     * Updates restamp only gmtModified; gmtCreate and dataState keep whatever the loaded row and
     * the copied domain left there.
     */
    private void setSceneSproappUpdataDefault(TmSceneSproapp tmSceneSproapp) {
        if (null == tmSceneSproapp) {
            return;
        }
        tmSceneSproapp.setGmtModified(getSysDate());
    }
    /**
     * A null model is skipped silently; any mapper exception becomes ApiException so the calling
     * save fails.
     */
    private void saveSceneSproappModel(TmSceneSproapp tmSceneSproapp) throws ApiException {
        if (null == tmSceneSproapp) {
            return;
        }
        try {
            this.tmSceneSproappMapper.insert(tmSceneSproapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSceneSproappModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise the whole list goes in
     * one insertBatch call.
     */
    private void saveSceneSproappBatchModel(List<TmSceneSproapp> tmSceneSproappList) throws ApiException {
        if (null == tmSceneSproappList || tmSceneSproappList.isEmpty()) {
            return;
        }
        try {
            this.tmSceneSproappMapper.insertBatch(tmSceneSproappList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSceneSproappBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id, a missing row or a logged mapper failure, so callers cannot tell
     * these cases apart.
     */
    private TmSceneSproapp getSceneSproappModelById(Integer sceneSproappId) {
        if (null == sceneSproappId) {
            return null;
        }
        try {
            return this.tmSceneSproappMapper.selectByPrimaryKey(sceneSproappId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSceneSproappModelById", e);
            return null;
        }
    }

    /**
     * Same null-on-anything behaviour as the lookup by id, keyed by the tenantCode and
     * sceneSproappCode entries of the map.
     */
    private TmSceneSproapp getSceneSproappModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tmSceneSproappMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSceneSproappModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row; zero rows (no match) or more than one both throw
     * ApiException with the ".num" code.
     */
    private void delSceneSproappModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.tmSceneSproappMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSceneSproappModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".delSceneSproappModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteSceneSproappModel(Integer sceneSproappId) throws ApiException {
        if (null == sceneSproappId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.tmSceneSproappMapper.deleteByPrimaryKey(sceneSproappId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSceneSproappModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteSceneSproappModel.num");
        }
    }

    /**
     * The update must change exactly one row, otherwise ".num" ApiException; a mapper exception is
     * wrapped with ".ex".
     */
    private void updateSceneSproappModel(TmSceneSproapp tmSceneSproapp) throws ApiException {
        if (null == tmSceneSproapp) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.tmSceneSproappMapper.updateByPrimaryKey(tmSceneSproapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSceneSproappModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateSceneSproappModel.num");
        }
    }

    /**
     * State change by id with fixed keys sceneSproappId, dataState and oldDataState plus any extra
     * entries from expmap.
     */
    private void updateStateSceneSproappModel(Integer sceneSproappId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sceneSproappId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sceneSproappId", sceneSproappId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named for example "dataState"
        // replaces the value passed as an argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.tmSceneSproappMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSceneSproappModel.ex", e);
        }
        // Unlike update and delete, any positive count passes; only a count of zero or less
        // throws.
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSceneSproappModel.null");
        }
    }

    /**
     * Same as the state change by id but keyed by tenantCode and sceneSproappCode; only the code
     * and dataState are checked here, the tenant code is checked by the public caller.
     */
    private void updateStateSceneSproappModelByCode(String tenantCode, String sceneSproappCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sceneSproappCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sceneSproappCode", sceneSproappCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.tmSceneSproappMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSceneSproappModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSceneSproappModelByCode.null");
        }
    }

    /**
     * Fields are copied from the domain onto the given model, or onto a new one when none is
     * given. A copy failure is logged and thrown as an ApiException.
     */
    private TmSceneSproapp makeSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain, TmSceneSproapp tmSceneSproapp) {
        if (null == tmSceneSproappDomain) {
            return null;
        }
        if (null == tmSceneSproapp) {
            tmSceneSproapp = new TmSceneSproapp();
        }
        try {
            BeanUtils.copyAllPropertys(tmSceneSproapp, tmSceneSproappDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSceneSproapp", e);
            throw new ApiException(SYS_CODE + ".makeSceneSproapp.ex", e);
        }
        return tmSceneSproapp;
    }
    /**
     * Copies a model into a new return domain; unlike makeSceneSproapp, a copy failure is logged
     * and yields null instead of throwing.
     */
    private TmSceneSproappReDomain makeTmSceneSproappReDomain(TmSceneSproapp tmSceneSproapp) {
        if (null == tmSceneSproapp) {
            return null;
        }
        TmSceneSproappReDomain reTmSceneSproappDomain = new TmSceneSproappReDomain();
        try {
            BeanUtils.copyAllPropertys(reTmSceneSproappDomain, tmSceneSproapp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTmSceneSproappReDomain", e);
            return null;
        }
        return reTmSceneSproappDomain;
    }
    /**
     * A mapper failure returns null, and that null goes into the page result unchanged.
     */
    private List<TmSceneSproapp> querySceneSproappModelPage(Map<String, Object> parammap) {
        try {
            return this.tmSceneSproappMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySceneSproappModel", e);
            return null;
        }
    }

    /**
     * A mapper failure leaves 0, so the page then reports a record count of zero.
     */
    private int countSceneSproapp(Map<String, Object> parammap) {
        int iReturn = 0;
        try {
            iReturn = this.tmSceneSproappMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSceneSproapp", e);
        }
        return iReturn;
    }

    /**
     * Shared by single and batch save: validation runs first so no code is generated for invalid
     * input, then the domain is copied onto a fresh model and defaults are filled.
     */
    private TmSceneSproapp createTmSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain) {
        String checkStr = checkSceneSproapp(tmSceneSproappDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveSceneSproapp.checkSceneSproapp", checkStr);
        }
        TmSceneSproapp  tmSceneSproapp = makeSceneSproapp(tmSceneSproappDomain, null);
        setSceneSproappDefault(tmSceneSproapp);
        return tmSceneSproapp;
    }

    @Override
    public String saveSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain) throws ApiException {
        TmSceneSproapp tmSceneSproapp = createTmSceneSproapp(tmSceneSproappDomain);
        // The insert follows setSceneSproappDefault, so the generated code is both stored and
        // returned.
        saveSceneSproappModel(tmSceneSproapp);
        // makeSceneSproapp throws on a copy failure, so a validated domain never yields a null model
        // here.
        return tmSceneSproapp.getSceneSproappCode();
    }

    @Override
    public String saveSceneSproappBatch(List<TmSceneSproappDomain> tmSceneSproappDomainList) throws ApiException {
        // Null or empty input returns null without any insert.
        if (null == tmSceneSproappDomainList || tmSceneSproappDomainList.isEmpty()) {
            return null;
        }
        List<TmSceneSproapp> tmSceneSproappList = new ArrayList<TmSceneSproapp>();
        String batchNo = "";
        // Every element is validated and built before anything is inserted, so one invalid element
        // aborts the batch with nothing written.
        for (TmSceneSproappDomain tmSceneSproappDomain : tmSceneSproappDomainList) {
            TmSceneSproapp tmSceneSproapp = createTmSceneSproapp(tmSceneSproappDomain);
            // Overwritten on each pass, so the result is the last element's code; three domains
            // return the third one's code.
            batchNo = tmSceneSproapp.getSceneSproappCode();
            tmSceneSproappList.add(tmSceneSproapp);
        }
        saveSceneSproappBatchModel(tmSceneSproappList);
        return batchNo;
    }

    @Override
    public void updateSceneSproappState(Integer sceneSproappId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == sceneSproappId) {
            return;
        }
        updateStateSceneSproappModel(sceneSproappId, dataState, oldDataState, map);
    }

    @Override
    public void updateSceneSproappStateByCode(String tenantCode, String sceneSproappCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank here; a blank one returns silently without any
        // update.
        if (StringUtils.isBlank(sceneSproappCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSceneSproappModelByCode(tenantCode, sceneSproappCode, dataState, oldDataState, map);
    }

    @Override
    public void updateSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain) throws ApiException {
        String checkStr = checkSceneSproapp(tmSceneSproappDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateSceneSproapp.checkSceneSproapp", checkStr);
        }
        // The domain's sceneSproappId picks the row; a null id makes the lookup return null, and
        // this method then throws.
        TmSceneSproapp tmSceneSproappp = getSceneSproappModelById(tmSceneSproappDomain.getSceneSproappId());
        if (null == tmSceneSproappp) {
            throw new ApiException(SYS_CODE + ".updateSceneSproapp.null", "数据为空");
        }
        // The loaded row is the copy target, so fields the copy leaves alone keep their stored
        // values.
        TmSceneSproapp tmSceneSproapp = makeSceneSproapp(tmSceneSproappDomain, tmSceneSproappp);
        setSceneSproappUpdataDefault(tmSceneSproapp);
        updateSceneSproappModel(tmSceneSproapp);
    }

    @Override
    public TmSceneSproapp getSceneSproapp(Integer sceneSproappId) {
        if (null == sceneSproappId) {
            return null;
        }
        return getSceneSproappModelById(sceneSproappId);
    }

    @Override
    public void deleteSceneSproapp(Integer sceneSproappId) throws ApiException {
        if (null == sceneSproappId) {
            return;
        }
        deleteSceneSproappModel(sceneSproappId);
    }

    @Override
    public QueryResult<TmSceneSproapp> querySceneSproappPage(Map<String, Object> map) {
        // The same parameter map drives both the row query and the count, and PageTools receives
        // only the record count.
        List<TmSceneSproapp> list = querySceneSproappModelPage(map);
        QueryResult<TmSceneSproapp> result = new QueryResult<TmSceneSproapp>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countSceneSproapp(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public TmSceneSproapp getSceneSproappByCode(String tenantCode,String sceneSproappCode) throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(sceneSproappCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sceneSproappCode", sceneSproappCode);
        return getSceneSproappModelByCode(paramMap);
    }

    @Override
    public void deleteSceneSproappByCode(String tenantCode,String sceneSproappCode) throws ApiException {
        // A blank tenant or code returns silently; otherwise exactly one matching row must be
        // deleted.
        if (StringUtils.isBlank(sceneSproappCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sceneSproappCode", sceneSproappCode);
        delSceneSproappModelByCode(paramMap);
    }
}
