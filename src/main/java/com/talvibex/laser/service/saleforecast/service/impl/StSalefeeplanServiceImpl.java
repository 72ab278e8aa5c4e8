/*
 * Stores, reads, updates, deletes and pages fee plan rows through StSalefeeplanMapper, with most
 * public methods checking their keys and handing off to a private helper that wraps one mapper
 * call. Create paths run checkSalefeeplan, copy the domain onto a model with makeSalefeeplan, and
 * fill in defaults and a generated code before inserting. Update and delete helpers require
 * exactly one affected row, while state changes accept any positive count. salefeeplanInitJob
 * works in bulk: it fetches the company's departments from the org service, reads their fee
 * condition rows, and for each row creates a quota row and a plan row linked by the quota code,
 * both covering a month window from the static date helpers. Read failures become a logged null or
 * zero, while write failures become ApiException codes prefixed with SYS_CODE.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSalefeeconListMapper;
import com.talvibex.laser.service.saleforecast.dao.StSalefeeplanMapper;
import com.talvibex.laser.service.saleforecast.dao.StSalequotaMapper;
import com.talvibex.laser.service.saleforecast.domain.OrgDepartReDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeplanDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeplanReDomain;
import com.talvibex.laser.service.saleforecast.model.StSalefeeconList;
import com.talvibex.laser.service.saleforecast.model.StSalefeeplan;
import com.talvibex.laser.service.saleforecast.model.StSalequota;
import com.talvibex.laser.service.saleforecast.service.StSalefeeplanService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 扣款计划
 */
public class StSalefeeplanServiceImpl extends BaseServiceImpl implements StSalefeeplanService {

    /**
     * Prefix for most ApiException codes and log keys raised here, so a code such as SYS_CODE +
     * ".updateSalefeeplanModel.num" names both the class and the failing step.
     */
    private static final String SYS_CODE = "st.StSalefeeplanServiceImpl";

    /**
     * Mappers are supplied through the setters below rather than a constructor, so they must be
     * injected before any service method runs.
     */
    private StSalefeeplanMapper stSalefeeplanMapper;

    private StSalefeeconListMapper stSalefeeconListMapper;
    private StSalequotaMapper stSalequotaMapper;

    public void setStSalefeeplanMapper(StSalefeeplanMapper stSalefeeplanMapper) {
        this.stSalefeeplanMapper = stSalefeeplanMapper;
    }

    public void setStSalefeeconListMapper(StSalefeeconListMapper stSalefeeconListMapper) {
        this.stSalefeeconListMapper = stSalefeeconListMapper;
    }

    public void setStSalequotaMapper(StSalequotaMapper stSalequotaMapper) {
        this.stSalequotaMapper = stSalequotaMapper;
    }

    /**
     * Takes the current time from the database through the mapper, so stored timestamps follow the
     * database clock; on any failure it logs and returns null, and setSalefeeplanDefault then
     * writes that null into the timestamps.
     */
    private Date getSysDate() {
        try {
            return stSalefeeplanMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("st.StSalefeeplanServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise messages each ending in a
     * semicolon; callers treat any non-blank result as failure. Only tenantCode is required, so a
     * domain with a blank tenantCode yields "TenantCode为空;".
     */
    private String checkSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain) {
        if (null == stSalefeeplanDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(stSalefeeplanDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills the fields a new row needs: dataState becomes 0 when unset, gmtCreate is set only when
     * the caller gave none, gmtModified is always overwritten with the database time, and a code
     * comes from getNo keyed on the tenant when salefeeplanCode is blank, so a code the caller
     * supplies is kept.
     */
    private void setSalefeeplanDefault(StSalefeeplan stSalefeeplan) {
        if (null == stSalefeeplan) {
            return;
        }
        if (null == stSalefeeplan.getDataState()) {
            stSalefeeplan.setDataState(0);
        }

        Date date = getSysDate();
        if (null == stSalefeeplan.getGmtCreate()) {
            stSalefeeplan.setGmtCreate(date);
        }
        stSalefeeplan.setGmtModified(date);

        if (StringUtils.isBlank(stSalefeeplan.getSalefeeplanCode())) {
            stSalefeeplan.setSalefeeplanCode(getNo(null, "StSalefeeplan", "stSalefeeplan", stSalefeeplan.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging any failure.
     */
    private int getSalefeeplanMaxCode() {
        int code = 0;
        try {
            return stSalefeeplanMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("st.StSalefeeplanServiceImpl.getSalefeeplanMaxCode", e);
            return code;
        }
    }

    /**
     * The update path touches only gmtModified, leaving gmtCreate and dataState as they were
     * copied from the stored row.
     */
    private void setSalefeeplanUpdataDefault(StSalefeeplan stSalefeeplan) {
        if (null == stSalefeeplan) {
            return;
        }
        stSalefeeplan.setGmtModified(getSysDate());
    }

    /**
     * Inserts a single row; a null model is ignored silently, and any mapper exception becomes
     * ApiException code SYS_CODE.saveSalefeeplanModel.ex with the cause attached.
     */
    private void saveSalefeeplanModel(StSalefeeplan stSalefeeplan) throws ApiException {
        if (null == stSalefeeplan) {
            return;
        }
        try {
            stSalefeeplanMapper.insert(stSalefeeplan);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalefeeplanModel.ex", e);
        }
    }

    /**
     * Makes one insertBatch call for the whole list; a null or empty list returns without touching
     * the mapper.
     */
    private void saveSalefeeplanBatchModel(List<StSalefeeplan> stSalefeeplanList) throws ApiException {
        if (null == stSalefeeplanList || stSalefeeplanList.isEmpty()) {
            return;
        }
        try {
            stSalefeeplanMapper.insertBatch(stSalefeeplanList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalefeeplanBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and returned as null, so callers cannot tell a missing row from a
     * database error.
     */
    private StSalefeeplan getSalefeeplanModelById(Integer salefeeplanId) {
        if (null == salefeeplanId) {
            return null;
        }
        try {
            return stSalefeeplanMapper.selectByPrimaryKey(salefeeplanId);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeplanServiceImpl.getSalefeeplanModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and salefeeplanCode, as getSalefeeplanByCode builds it; an
     * empty map short-circuits to null.
     */
    private StSalefeeplan getSalefeeplanModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return stSalefeeplanMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("st.StSalefeeplanServiceImpl.getSalefeeplanModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must remove exactly one row: no match, or more than one, raises the ".num"
     * ApiException after the mapper call.
     */
    private void delSalefeeplanModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = stSalefeeplanMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSalefeeplanModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delSalefeeplanModelByCode.num");
        }
    }

    /**
     * Follows the same one-row rule as deleting by code, but keyed on the primary key.
     */
    private void deleteSalefeeplanModel(Integer salefeeplanId) throws ApiException {
        if (null == salefeeplanId) {
            return;
        }
        int i = 0;
        try {
            i = stSalefeeplanMapper.deleteByPrimaryKey(salefeeplanId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSalefeeplanModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteSalefeeplanModel.num");
        }
    }

    /**
     * Runs a selective update by primary key; the affected count must be exactly 1, so an id that
     * no longer exists produces the ".num" error.
     */
    private void updateSalefeeplanModel(StSalefeeplan stSalefeeplan) throws ApiException {
        if (null == stSalefeeplan) {
            return;
        }
        int i = 0;
        try {
            i = stSalefeeplanMapper.updateByPrimaryKeySelective(stSalefeeplan);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSalefeeplanModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateSalefeeplanModel.num");
        }
    }

    /**
     * Builds the mapper map from salefeeplanId, dataState and oldDataState, and passes
     * oldDataState even when it is null. expmap is merged last, so an entry using one of those
     * keys replaces the value set here. Unlike the other writes, any positive count passes; only
     * zero rows fails, with ".null".
     */
    private void updateStateSalefeeplanModel(Integer salefeeplanId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == salefeeplanId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("salefeeplanId", salefeeplanId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = stSalefeeplanMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalefeeplanModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSalefeeplanModel.null");
        }
    }

    /**
     * Works like updateStateSalefeeplanModel but keys on tenantCode plus salefeeplanCode;
     * tenantCode is not checked here because its public caller already rejects a blank one.
     */
    private void updateStateSalefeeplanModelByCode(String tenantCode, String salefeeplanCode, Integer dataState, Integer oldDataState,
                                                   Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(salefeeplanCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salefeeplanCode", salefeeplanCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = stSalefeeplanMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalefeeplanModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSalefeeplanModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * the update path passes the stored row, so the domain's values are copied over it. A copy
     * failure is logged and returns null.
     */
    private StSalefeeplan makeSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain, StSalefeeplan stSalefeeplan) {
        if (null == stSalefeeplanDomain) {
            return null;
        }
        if (null == stSalefeeplan) {
            stSalefeeplan = new StSalefeeplan();
        }
        try {
            BeanUtils.copyAllPropertys(stSalefeeplan, stSalefeeplanDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSalefeeplan", e);
            return null;
        }
        return stSalefeeplan;
    }

    /**
     * Converts a model to its return domain by property copy; returns null on null input or when
     * the copy fails.
     */
    private StSalefeeplanReDomain makeStSalefeeplanReDomain(StSalefeeplan stSalefeeplan) {
        if (null == stSalefeeplan) {
            return null;
        }
        StSalefeeplanReDomain stSalefeeplanReDomain = new StSalefeeplanReDomain();
        try {
            BeanUtils.copyAllPropertys(stSalefeeplanReDomain, stSalefeeplan);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStSalefeeplanReDomain", e);
            return null;
        }
        return stSalefeeplanReDomain;
    }

    /**
     * Passes the caller's map straight to mapper.query; errors are logged and yield null rather
     * than an empty list.
     */
    private List<StSalefeeplan> querySalefeeplanModelPage(Map<String, Object> parammap) {
        try {
            return stSalefeeplanMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySalefeeplanModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map; an error leaves the count at 0.
     */
    private int countSalefeeplan(Map<String, Object> map) {
        int i = 0;
        try {
            i = stSalefeeplanMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSalefeeplan", e);
        }
        return i;
    }

    /**
     * Shared by single and batch saves: validation throws before any copying, so an invalid domain
     * never reaches the mapper. The result has its defaults and a code but is not yet stored.
     */
    private StSalefeeplan createStSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain) {
        String msg = checkSalefeeplan(stSalefeeplanDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveSalefeeplan.checkSalefeeplan", msg);
        }
        StSalefeeplan stSalefeeplan = makeSalefeeplan(stSalefeeplanDomain, null);
        setSalefeeplanDefault(stSalefeeplan);
        return stSalefeeplan;
    }

    /**
     * Returns the code that setSalefeeplanDefault generated, or the caller's own code if one was
     * supplied.
     */
    @Override
    public String saveSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain) throws ApiException {
        StSalefeeplan stSalefeeplan = createStSalefeeplan(stSalefeeplanDomain);
        saveSalefeeplanModel(stSalefeeplan);
        return stSalefeeplan.getSalefeeplanCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * aborts the batch with nothing written. Only the last entry's code is returned; for three
     * domains, that is the third one's code.
     */
    @Override
    public String saveSalefeeplanBatch(List<StSalefeeplanDomain> stSalefeeplanDomainList) throws ApiException {
        if (null == stSalefeeplanDomainList || stSalefeeplanDomainList.isEmpty()) {
            return null;
        }
        List<StSalefeeplan> stSalefeeplanList = new ArrayList<StSalefeeplan>();
        StSalefeeplan stSalefeeplan;
        String code = "";
        for (StSalefeeplanDomain stSalefeeplanDomain : stSalefeeplanDomainList) {
            stSalefeeplan = createStSalefeeplan(stSalefeeplanDomain);
            code = stSalefeeplan.getSalefeeplanCode();
            stSalefeeplanList.add(stSalefeeplan);
        }
        saveSalefeeplanBatchModel(stSalefeeplanList);
        return code;
    }

    /**
     * A null id is a silent no-op; a null dataState also returns without writing, inside the
     * helper.
     */
    @Override
    public void updateSalefeeplanState(Integer salefeeplanId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == salefeeplanId) {
            return;
        }
        updateStateSalefeeplanModel(salefeeplanId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and the code must be non-blank; otherwise nothing happens and no error is
     * raised.
     */
    @Override
    public void updateSalefeeplanStateByCode(String tenantCode, String salefeeplanCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(salefeeplanCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSalefeeplanModelByCode(tenantCode, salefeeplanCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by salefeeplanId and copies the domain onto it, so the update sends the
     * merged object. A missing row raises ".updateSalefeeplan.null", and so does a null
     * salefeeplanId, because its lookup returns null.
     */
    @Override
    public void updateSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain) throws ApiException {
        String msg = checkSalefeeplan(stSalefeeplanDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateSalefeeplan.checkSalefeeplan", msg);
        }
        StSalefeeplan oldStSalefeeplan = getSalefeeplanModelById(stSalefeeplanDomain.getSalefeeplanId());
        if (null == oldStSalefeeplan) {
            throw new ApiException(SYS_CODE + ".updateSalefeeplan.null", "数据为空");
        }
        StSalefeeplan stSalefeeplan = makeSalefeeplan(stSalefeeplanDomain, oldStSalefeeplan);
        setSalefeeplanUpdataDefault(stSalefeeplan);
        updateSalefeeplanModel(stSalefeeplan);
    }

    /**
     * A null id returns null, and so does a failed lookup.
     */
    @Override
    public StSalefeeplan getSalefeeplan(Integer salefeeplanId) {
        if (null == salefeeplanId) {
            return null;
        }
        return getSalefeeplanModelById(salefeeplanId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted, or ApiException is thrown.
     */
    @Override
    public void deleteSalefeeplan(Integer salefeeplanId) throws ApiException {
        if (null == salefeeplanId) {
            return;
        }
        deleteSalefeeplanModel(salefeeplanId);
    }

    /**
     * Runs the list query and the count with the same map, so the record count reflects the filter
     * and not the page size; only the record count is set on PageTools. A failed query leaves the
     * list null while the count may still be filled.
     */
    @Override
    public QueryResult<StSalefeeplan> querySalefeeplanPage(Map<String, Object> map) {
        List<StSalefeeplan> stSalefeeplanList = querySalefeeplanModelPage(map);
        QueryResult<StSalefeeplan> queryResult = new QueryResult<StSalefeeplan>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countSalefeeplan(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(stSalefeeplanList);
        return queryResult;
    }

    /**
     * Returns null for blank keys instead of throwing, and also when the row is absent or the
     * lookup fails.
     */
    @Override
    public StSalefeeplan getSalefeeplanByCode(String tenantCode, String salefeeplanCode) throws ApiException {
        if (StringUtils.isBlank(salefeeplanCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salefeeplanCode", salefeeplanCode);
        return getSalefeeplanModelByCode(map);
    }

    /**
     * Blank keys are ignored silently; otherwise exactly one row must match.
     */
    @Override
    public void deleteSalefeeplanByCode(String tenantCode, String salefeeplanCode) throws ApiException {
        if (StringUtils.isBlank(salefeeplanCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salefeeplanCode", salefeeplanCode);
        delSalefeeplanModelByCode(map);
    }

    @Override
    public void updateSalefeeplanNum(String salequotaCode, String type, BigDecimal saleNum) throws ApiException {
        //根据配额code获取扣款计划
        Map<String, Object> parameters = new HashMap<>();
        // Plans are found by the quota code they were linked to when salefeeplanInitJob created
        // them.
        parameters.put("salequotaCode", salequotaCode);
        //获取扣款计划
        List<StSalefeeplan> query = stSalefeeplanMapper.query(parameters);
        if (CollectionUtils.isEmpty(query)) {
            logger.error(SYS_CODE + ".updateSalefeeplan.暂未查询到扣款计划.parameters", parameters);
            throw new ApiException("暂未查询到扣款计划");
        }
        // When several plans share the quota code, only the first one returned is updated.
        StSalefeeplan stSalefeeplan = query.get(0);
        Map<String, Object> map = new HashMap<>();
        map.put("salefeeplanId", stSalefeeplan.getSalefeeplanId());
        map.put("saleNum", saleNum);
        map.put("type", type);
        int i = 0;
        try {
            // type and saleNum go to updateNumById unchanged, and the mapper statement decides how
            // they change the stored numbers; the update must affect exactly one row.
            i = stSalefeeplanMapper.updateNumById(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNumById.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateNumById.num");
        }
    }

    @Override
    public void salefeeplanInitJob(String month, String tenantCode, String companyCode) throws ParseException {
        // Creates one quota row and one plan row for each fee condition row of the company's
        // departments, covering a month window.
        logger.info(SYS_CODE + ".salefeeplanInitJob.", "month==" + month + ";tenantCode==" + tenantCode + ";companyCode==" + companyCode);
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("departOrgin", "1");
        map.put("companyCode", companyCode);
        // The org service takes its filter as a JSON string under the key map.
        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // Calls org.depart.queryDepartPage version 1.0 through the internal router and expects a
        // JSON string back; an empty reply logs the filter and ends the job with nothing created.
        String departs = (String) getInternalRouter().inInvoke("org.depart.queryDepartPage", "1.0", "0", paramMap);
        if (StringUtils.isEmpty(departs)) {
            logger.error(SYS_CODE + ".salefeeplanInitJob.queryDepartPage", map);
            return;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(departs, QueryResult.class);
        if (queryResult == null || CollectionUtils.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".salefeeplanInitJob.queryDepartPage.queryResult", map);
            return;
        }
        // QueryResult is parsed without an element type, so its list is serialized back to JSON
        // and parsed again as OrgDepartReDomain to get typed department objects.
        List<OrgDepartReDomain> departList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()),
                OrgDepartReDomain.class);
        // Department codes are joined with commas into one filter value, so codes A and B become
        // "A,B"; the mapper statement decides how that string is matched.
        String departCode = departList.stream().map(u -> u.getDepartCode()).collect(Collectors.joining(","));
        Map<String, Object> objectObjectHashMap = new HashMap<>();//筛选条件
        objectObjectHashMap.put("departCode", departCode);
        List<StSalefeeconList> salefeeconLists = stSalefeeconListMapper.query(objectObjectHashMap);
        // An empty result is only logged at info level; the job carries on, and with an empty list
        // the loop adds nothing and no insert runs.
        if (CollectionUtils.isEmpty(salefeeconLists)) {
            logger.info(SYS_CODE + ".salefeeplanInitJob.stSalefeeconListMapper.query");
        }
        Date startDate = null;
        Date endDate = null;
        Date date = new Date();
        // With month given in yyyyMMdd form, the window runs from that month's first day at
        // 00:00:00 to its last day at 23:59:59; without it, the window runs from the first day of
        // the current month to the last day of the next month, covering two months.
        if (StringUtils.isNotBlank(month)) {//传了month参数,就用指定月份  格式要求: yyyyMMdd
            date = DateUtils.parseDate(month, "yyyyMMdd");
            startDate = getFirstDayOfMonth(date);
            endDate = getLastDayOfMonth(date);
        } else {
            startDate = getFirstDayOfMonth(date);
            endDate = getLastDayOfNextMonth(date);
        }
        //生成计划额度,生成额度表
        List<StSalefeeplan> stSalefeeplanList = new ArrayList<>();
        List<StSalequota> stSalequotaList = new ArrayList<>();
        // Each quota is created first so that its generated code can be stored on the matching
        // plan, linking plan and quota one to one.
        for (StSalefeeconList salefeeconList : salefeeconLists) {
            //创建额度
            StSalequota stSalequota = createSalequota(salefeeconList, startDate, endDate);
            stSalequotaList.add(stSalequota);
            //创建计划
            StSalefeeplan stSalefeeplan = createSalefeeplan(salefeeconList, startDate, endDate, stSalequota.getSalequotaCode());
            stSalefeeplanList.add(stSalefeeplan);
        }
        // Plans are inserted before quotas, in two separate mapper calls.
        if (CollectionUtils.isNotEmpty(stSalefeeplanList)) {
            saveSalefeeplanBatchModel(stSalefeeplanList);
        }
        if (CollectionUtils.isNotEmpty(stSalequotaList)) {
            stSalequotaMapper.insertBatch(stSalequotaList);
        }
    }

    /**
     * Builds the quota row for one fee condition row: the window dates, salefeeconNumf copied into
     * both numa and nums with numu set to zero, the channel, company, depart and tenant fields,
     * and a code from getNo. Its timestamps come from the JVM clock, not from getSysDate.
     */
    private StSalequota createSalequota(StSalefeeconList salefeeconList, Date startDate, Date endDate) {
        StSalequota stSalequota = new StSalequota();
        stSalequota.setSalequotaStart(startDate);
        stSalequota.setSalequotaEnd(endDate);
        stSalequota.setSalequotaNuma(salefeeconList.getSalefeeconNumf());
        stSalequota.setSalequotaNumu(BigDecimal.ZERO);
        stSalequota.setSalequotaNums(salefeeconList.getSalefeeconNumf());
        //计划需要的参数
        stSalequota.setChannelCode(salefeeconList.getChannelCode());
        stSalequota.setChannelName(salefeeconList.getChannelName());
        stSalequota.setCompanyCode(salefeeconList.getCompanyCode());
        stSalequota.setCompanyShortname(salefeeconList.getCompanyShortname());
        stSalequota.setDepartCode(salefeeconList.getDepartCode());
        stSalequota.setDepartName(salefeeconList.getDepartName());
        stSalequota.setTenantCode(salefeeconList.getTenantCode());
        // Code generation needs tenantCode, so it runs after the tenant has been copied.
        stSalequota.setSalequotaCode(getNo(null, "StSalequota", "stSalequota", stSalequota.getTenantCode()));
        Date date = new Date();
        stSalequota.setGmtCreate(date);
        stSalequota.setGmtModified(date);
        return stSalequota;
    }

    /**
     * 创建扣款计划
     *
     * @param salefeeconList
     * @param startDate
     * @param endDate
     * @return
     */
    private StSalefeeplan createSalefeeplan(StSalefeeconList salefeeconList, Date startDate, Date endDate, String salequotaCode) {
        // The plan mirrors its quota: the same window, Numf in numa and nums, numu zero, the fee
        // condition codes, upro, type and renum, and salequotaCode linking it to the quota.
        // dataState is left unset here, unlike createStSalefeeplan, whose defaults set it to 0,
        // and timestamps use the JVM clock.
        StSalefeeplan stSalefeeplan = new StSalefeeplan();
        stSalefeeplan.setSalefeeconStart(startDate);
        stSalefeeplan.setSalefeeconEnd(endDate);
        stSalefeeplan.setSalefeeplanCode(getNo(null, "StSalefeeplan", "stSalefeeplan", salefeeconList.getTenantCode()));
        stSalefeeplan.setSalefeeconCode(salefeeconList.getSalefeeconCode());
        stSalefeeplan.setSalefeeconListCode(salefeeconList.getSalefeeconListCode());
        stSalefeeplan.setSalefeeconListPcode(salefeeconList.getSalefeeconListPcode());
        stSalefeeplan.setSalefeeconUpro(salefeeconList.getSalefeeconUpro());
        stSalefeeplan.setSalefeeconType(salefeeconList.getSalefeeconType());
        stSalefeeplan.setSalefeeconNuma(salefeeconList.getSalefeeconNumf());
        stSalefeeplan.setSalefeeconNumu(BigDecimal.ZERO);
        stSalefeeplan.setSalefeeconNums(salefeeconList.getSalefeeconNumf());
        stSalefeeplan.setSalefeeconRenum(salefeeconList.getSalefeeconRenum());
        stSalefeeplan.setChannelCode(salefeeconList.getChannelCode());
        stSalefeeplan.setChannelName(salefeeconList.getChannelName());
        stSalefeeplan.setCompanyCode(salefeeconList.getCompanyCode());
        stSalefeeplan.setCompanyShortname(salefeeconList.getCompanyShortname());
        stSalefeeplan.setDepartCode(salefeeconList.getDepartCode());
        stSalefeeplan.setDepartName(salefeeconList.getDepartName());
        stSalefeeplan.setTenantCode(salefeeconList.getTenantCode());
        stSalefeeplan.setSalequotaCode(salequotaCode);
        Date date = new Date();
        stSalefeeplan.setGmtCreate(date);
        stSalefeeplan.setGmtModified(date);
        return stSalefeeplan;
    }

    /**
     * Converts through the system default zone, keeps the year and month, and sets day 1 at
     * 00:00:00; a null date uses the current time.
     */
    public static Date getFirstDayOfMonth(Date date) {//生成所给日期(为空时取当前)所在月的1日0点0分0秒
        LocalDateTime now = null == date ? LocalDateTime.now() : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        LocalDateTime localDateTime = now.withDayOfMonth(1);
        LocalDateTime localDateTime1 = localDateTime.withHour(0).withMinute(0).withSecond(0);
        Date firstDayOfMonth = Date.from(localDateTime1.atZone(ZoneId.systemDefault()).toInstant());
        return firstDayOfMonth;
    }

    /**
     * Builds day 1 of the following month at 23:59:59, then steps back one day. For month 3 that
     * is day 1 of month 4, giving the last day of month 3; in December the year is incremented and
     * monthValue reset to 0, so the +1 gives January of the next year and one day back lands on
     * the last day of December.
     */
    public static Date getLastDayOfMonth(Date date) {//生成所给日期(为空时取当前)所在月的最后一天的23:59:59
        LocalDateTime localDate = null == date ? LocalDateTime.now() : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        int year = localDate.getYear();
        int monthValue = localDate.getMonthValue();
        if (monthValue == 12) {//12月
            year += 1;
            monthValue = 0;
        }
        LocalDateTime firstDayOfNextMonth = LocalDateTime.of(year, monthValue + 1, 1, 23, 59, 59);
        LocalDateTime lastDayOfMonth = firstDayOfNextMonth.minusDays(1);
        Date nowFirstMonthDay = Date.from(lastDayOfMonth.atZone(ZoneId.systemDefault()).toInstant());
        return nowFirstMonthDay;
    }

    /**
     * Ignores its argument and reads the current clock; in December, year+1 and monthValue 0 make
     * the +1 produce January of the following year at 00:00:00.
     */
    public static Date getFirstDayOfNextMonth(Date date) {//生成下一个月的1日0点0分0秒
        LocalDateTime localDate = LocalDateTime.now();
        int year = localDate.getYear();
        int monthValue = localDate.getMonthValue();
        if (monthValue == 12) {//12月
            year += 1;
            monthValue = 0;
        }
        LocalDateTime firstDayOfNextMonth = LocalDateTime.of(year, monthValue + 1, 1, 0, 0, 0);
        Date firstDayOfMonth = Date.from(firstDayOfNextMonth.atZone(ZoneId.systemDefault()).toInstant());
        return firstDayOfMonth;
    }

    /**
     * Also reads the current clock instead of its argument, moves two months ahead, then steps
     * back a day. In month 5 it builds day 1 of month 7 and returns the last day of month 6. Month
     * 11 resets to -1, so +2 gives January of the next year and the result is the last day of
     * December. Month 12 resets to 0, so +2 gives February of the next year and the result is the
     * last day of January.
     */
    public static Date getLastDayOfNextMonth(Date date) {//生成下一个月的最后一天的23:59:59
        LocalDateTime localDate = LocalDateTime.now();
        int year = localDate.getYear();
        int monthValue = localDate.getMonthValue();
        if (monthValue == 11) {//11月
            year += 1;
            monthValue = -1;
        }
        if (monthValue == 12) {//12月
            year += 1;
            monthValue = 0;
        }
        LocalDateTime firstDayOfNextMonth = LocalDateTime.of(year, monthValue + 2, 1, 23, 59, 59);
        LocalDateTime lastDayOfMonth = firstDayOfNextMonth.minusDays(1);
        Date nowFirstMonthDay = Date.from(lastDayOfMonth.atZone(ZoneId.systemDefault()).toInstant());
        return nowFirstMonthDay;
    }

    /**
     * Prints a month parsed from a fixed string, then the four boundaries computed from the
     * current time, formatted as yyyy-MM-dd HH:mm:ss.
     */
    public static void main(String[] args) {
        Date date = new Date();
        try {
            Date date1 = DateUtils.parseDate("2024811", "yyyyMMdd");
            String month = DateUtils.parseDateToString(date1, "MM");
            System.out.println(month);
            System.out.println(DateUtils.parseDateToString(getFirstDayOfMonth(date), "yyyy-MM-dd HH:mm:ss"));
            System.out.println(DateUtils.parseDateToString(getLastDayOfMonth(date), "yyyy-MM-dd HH:mm:ss"));
            System.out.println(DateUtils.parseDateToString(getFirstDayOfNextMonth(date), "yyyy-MM-dd HH:mm:ss"));
            System.out.println(DateUtils.parseDateToString(getLastDayOfNextMonth(date), "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
