/*
 * Provides create, read, update, state-change, delete and paged-query operations for two record
 * kinds: send-API rows and their configuration rows. Each kind is backed by its own mapper,
 * injected through a setter. Public methods validate the input, copy domain objects onto model
 * objects with BeanUtils and stamp defaults. They then hand the model to private helpers that call
 * the mapper and turn failures into ApiException or a logged null. Both halves take their
 * timestamps from getSysDate, which queries the send-API mapper, so that mapper must be set even
 * when only configuration rows are handled. Single-row updates and deletes require exactly one
 * affected row, while state changes accept any positive count.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service.impl;

import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeSendApiConfMapper;
import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeSendApiMapper;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendApiConfDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendApiConfReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendApiDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendApiReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApi;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApiConf;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and the getNo code generator used below are inherited from BaseServiceImpl rather
 * than declared here.
 */
public class CpRechargeSendApiServiceImpl extends BaseServiceImpl implements CpRechargeSendApiService {
    private static final String SYS_CODE = "cp.CpRechargeSendApiServiceImpl";

    /**
     * Mapper for send-API rows. Every send-API helper reads it, and so does getSysDate for both
     * halves, so it has to be set before any public method runs.
     */
    private CpRechargeSendApiMapper cpRechargeSendApiMapper;


    public void setCpRechargeSendApiMapper(CpRechargeSendApiMapper cpRechargeSendApiMapper) {
        this.cpRechargeSendApiMapper = cpRechargeSendApiMapper;
    }

    /**
     * Reads the current time through the mapper's selectSysDate. If that call throws, the error is
     * logged and null is returned, so the defaulting methods then write null into gmtCreate and
     * gmtModified instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.cpRechargeSendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Collects validation failures into one string, where a blank result means valid. A null
     * domain returns a fixed message at once. Otherwise a blank tenant code appends a
     * semicolon-terminated message. Callers throw ApiException, with this text as detail, whenever
     * the result is not blank.
     */
    private String checkrechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain) {
        String mString = "";
        if (null == cpRechargeSendApiDomain) {
            return "参数为空";
        } else {
            if (StringUtils.isBlank(cpRechargeSendApiDomain.getTenantCode())) {
                mString += "TenantCode为空;";
            }
        }
        return mString;
    }

    /**
     * Fills the fields a new row needs before insert. dataState becomes 0 only when absent, and
     * gmtCreate keeps any value the caller supplied. gmtModified is always overwritten. Both
     * timestamps come from one getSysDate call, so a fresh row gets identical create and modify
     * times.
     */
    private void setrechargeSendApiDefault(CpRechargeSendApi cpRechargeSendApi) {
        if (null == cpRechargeSendApi) {
            return;
        }
        if (null == cpRechargeSendApi.getDataState()) {
            cpRechargeSendApi.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == cpRechargeSendApi.getGmtCreate()) {
            cpRechargeSendApi.setGmtCreate(sysDate);
        }
        cpRechargeSendApi.setGmtModified(sysDate);

        // A blank code is replaced by one from the inherited getNo, keyed by the entity names and
        // the tenant code, which createCpRechargeSendApi has already checked is non-blank.
        if (StringUtils.isBlank(cpRechargeSendApi.getChannelsendApiCode())) {
            cpRechargeSendApi.setChannelsendApiCode(getNo(null, "CpRechargeSendApi", "cpRechargeSendApi", cpRechargeSendApi.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or the local fallback 0 after logging when the query
     * throws.
     */
    private int getrechargeSendApiMaxCode() {
        int maxCode = 0;
        try {
            return this.cpRechargeSendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getrechargeSendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed, while gmtCreate and dataState keep whatever the
     * merged model already carries.
     */
    private void setrechargeSendApiUpdataDefault(CpRechargeSendApi cpRechargeSendApi) {
        if (null == cpRechargeSendApi) {
            return;
        }
        cpRechargeSendApi.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row. A null model is skipped without error, and any mapper exception is wrapped
     * in ApiException under the .ex key, with the cause attached.
     */
    private void saverechargeSendApiModel(CpRechargeSendApi cpRechargeSendApi) throws ApiException {
        if (null == cpRechargeSendApi) {
            return;
        }
        try {
            cpRechargeSendApiMapper.insert(cpRechargeSendApi);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.saverechargeSendApiModel.ex", e);
        }
    }

    /**
     * Sends the whole list to insertBatch in a single mapper call, and a null or empty list does
     * nothing. A failure is wrapped as one ApiException, so the caller learns that the batch
     * failed but not which element caused it.
     */
    private void saverechargeSendApiBatchModel(List<CpRechargeSendApi> cpRechargeSendApiList) throws ApiException {
        if (null == cpRechargeSendApiList || cpRechargeSendApiList.isEmpty()) {
            return;
        }
        try {
            cpRechargeSendApiMapper.insertBatch(cpRechargeSendApiList);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.saverechargeSendApiBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the lookup throws (the error is logged), so callers
     * cannot tell a missing row from a failed query.
     */
    private CpRechargeSendApi getrechargeSendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return cpRechargeSendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getrechargeSendApiModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelsendApiCode. An empty map returns null rather than
     * reaching the mapper with no filter at all.
     */
    private CpRechargeSendApi getrechargeSendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cpRechargeSendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getrechargeSendApiModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked.
     */
    private void delrechargeSendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = cpRechargeSendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.delrechargeSendApiModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success. Zero (nothing matched) and more than one both
        // raise the .num error.
        if (1 != count) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.delrechargeSendApiModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, keyed by primary key. A null id returns
     * without touching the database.
     */
    private void deleterechargeSendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int count = 0;
        try {
            count = cpRechargeSendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.deleterechargeSendApiModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.deleterechargeSendApiModel.num");
        }
    }

    /**
     * Writes the full model by primary key. Any count other than 1 is a failure, so an id that
     * matched no row surfaces as the .num error rather than passing silently.
     */
    private void updaterechargeSendApiModel(CpRechargeSendApi cpRechargeSendApi) throws ApiException {
        if (null == cpRechargeSendApi) {
            return;
        }
        int count = 0;
        try {
            count = cpRechargeSendApiMapper.updateByPrimaryKey(cpRechargeSendApi);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApiModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApiModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change: the row id, the new dataState and oldDataState,
     * which goes in even when null. A null id or null dataState returns before any update.
     */
    private void updateStaterechargeSendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> cMap = new HashMap<String, Object>();
        cMap.put("channelsendApiId", channelsendApiId);
        cMap.put("dataState", dataState);
        cMap.put("oldDataState", oldDataState);
        // paramMap is copied in last, so an entry under an existing key, for example dataState,
        // replaces the value put above.
        if (null != paramMap && !paramMap.isEmpty()) {
            cMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = cpRechargeSendApiMapper.updateStateByPrimaryKey(cMap);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiModel.ex", e);
        }
        // Unlike the full update, any positive count passes; only 0 affected rows raises the .null
        // error.
        if (count <= 0) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiModel.null");
        }
    }

    /**
     * Code-based twin of the state change above. Only the code and dataState are checked here, and
     * tenantCode goes into the map as given; the public wrapper is what rejects a blank tenant
     * code.
     */
    private void updateStaterechargeSendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> cMap = new HashMap<String, Object>();
        cMap.put("tenantCode", tenantCode);
        cMap.put("channelsendApiCode", channelsendApiCode);
        cMap.put("dataState", dataState);
        cMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            cMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = cpRechargeSendApiMapper.updateStateByCode(cMap);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target with BeanUtils.copyAllPropertys. Passing null
     * creates a fresh model for inserts, while passing a loaded row merges onto that row for
     * updates. A copy failure is logged and yields null rather than an exception.
     */
    private CpRechargeSendApi makerechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain, CpRechargeSendApi cpRechargeSendApi) {
        if (null == cpRechargeSendApiDomain) {
            return null;
        }
        if (null == cpRechargeSendApi) {
            cpRechargeSendApi = new CpRechargeSendApi();
        }
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendApi, cpRechargeSendApiDomain);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.makerechargeSendApi", e);
            return null;
        }
        return cpRechargeSendApi;
    }

    /**
     * Builds the outbound domain from a model by the same property copy. It returns null for a
     * null model or a failed copy.
     */
    private CpRechargeSendApiReDomain makeCpRechargeSendApiReDomain(CpRechargeSendApi cpRechargeSendApi) {
        if (null == cpRechargeSendApi) {
            return null;
        }
        CpRechargeSendApiReDomain reDomain = new CpRechargeSendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cpRechargeSendApi);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.makeCpRechargeSendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws, so the page result can carry a null
     * list alongside a count of 0.
     */
    private List<CpRechargeSendApi> queryrechargeSendApiModelPage(Map<String, Object> map) {
        try {
            return cpRechargeSendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.queryrechargeSendApiModel", e);
            return null;
        }
    }

    /**
     * Counts rows matching the same filter map, and returns 0 after logging if the mapper throws.
     */
    private int countrechargeSendApi(Map<String, Object> map) {
        int count = 0;
        try {
            count = cpRechargeSendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.countrechargeSendApi", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. It validates, copies onto a new model, then stamps
     * defaults, in that order, because the defaults read the copied dataState, gmtCreate, code and
     * tenant code. A failed check throws before any database work.
     */
    private CpRechargeSendApi createCpRechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain) {
        String errMsg = this.checkrechargeSendApi(cpRechargeSendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.saverechargeSendApi.checkrechargeSendApi", errMsg);
        }
        CpRechargeSendApi cpRechargeSendApi = makerechargeSendApi(cpRechargeSendApiDomain, null);
        this.setrechargeSendApiDefault(cpRechargeSendApi);
        return cpRechargeSendApi;
    }

    /**
     * Returns the stored row's code: the caller's own code when one was given, otherwise the one
     * getNo produced during defaulting.
     */
    @Override
    public String saverechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain) throws ApiException {
        CpRechargeSendApi cpRechargeSendApi = createCpRechargeSendApi(cpRechargeSendApiDomain);
        saverechargeSendApiModel(cpRechargeSendApi);
        return cpRechargeSendApi.getChannelsendApiCode();
    }

    /**
     * Builds and validates every element before any insert, so one invalid element aborts the
     * batch with nothing written. The return value is the last element's code; for a list of three
     * domains it is the third one's. A null or empty list returns null.
     */
    @Override
    public String saverechargeSendApiBatch(List<CpRechargeSendApiDomain> cpRechargeSendApiDomainList) throws ApiException {
        if (null == cpRechargeSendApiDomainList || cpRechargeSendApiDomainList.isEmpty()) {
            return null;
        }
        List<CpRechargeSendApi> cpRechargeSendApiList = new ArrayList<CpRechargeSendApi>();
        String code = "";
        for (CpRechargeSendApiDomain cpRechargeSendApiDomain : cpRechargeSendApiDomainList) {
            CpRechargeSendApi cpRechargeSendApi = this.createCpRechargeSendApi(cpRechargeSendApiDomain);
            code = cpRechargeSendApi.getChannelsendApiCode();
            cpRechargeSendApiList.add(cpRechargeSendApi);
        }
        saverechargeSendApiBatchModel(cpRechargeSendApiList);
        return code;
    }

    /**
     * A null dataState passes this check but is dropped by the helper, so neither an update nor an
     * error happens.
     */
    @Override
    public void updaterechargeSendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        updateStaterechargeSendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
    }

    /**
     * Both codes must be non-blank. A blank one returns silently instead of raising an error,
     * unlike the helper's failed-update case.
     */
    @Override
    public void updaterechargeSendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterechargeSendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validates, loads the stored row by channelsendApiId, merges the domain onto it and writes it
     * back. The check covers only the tenant code, so a null id reaches the lookup, which returns
     * null and ends in the same .null ApiException as an id with no row.
     */
    @Override
    public void updaterechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain) throws ApiException {
        String errMsg = this.checkrechargeSendApi(cpRechargeSendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApi.checkrechargeSendApi", errMsg);
        }
        CpRechargeSendApi oldcpRechargeSendApi = this.getrechargeSendApiModelById(cpRechargeSendApiDomain.getChannelsendApiId());
        if (null == oldcpRechargeSendApi) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApi.null", "数据为空");
        }
        CpRechargeSendApi CpRechargeSendApi = this.makerechargeSendApi(cpRechargeSendApiDomain, oldcpRechargeSendApi);
        // gmtModified is set after the merge, so whatever value the domain carried for it is
        // replaced by the current time.
        this.setrechargeSendApiUpdataDefault(CpRechargeSendApi);
        updaterechargeSendApiModel(CpRechargeSendApi);
    }

    /**
     * A null id yields null without a query; lookup failures also yield null.
     */
    @Override
    public CpRechargeSendApi getrechargeSendApi(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        return getrechargeSendApiModelById(channelsendApiId);
    }

    /**
     * Ignores a null id. Otherwise it may throw the .ex or .num ApiException from the helper.
     */
    @Override
    public void deleterechargeSendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        deleterechargeSendApiModel(channelsendApiId);
    }

    /**
     * Runs the list query and the count query with the same map, so its filter keys must suit
     * both. The count is the only value set on PageTools, and the map is passed to the mapper
     * unchanged.
     */
    @Override
    public QueryResult<CpRechargeSendApi> queryrechargeSendApiPage(Map<String, Object> map) {
        List<CpRechargeSendApi> list = queryrechargeSendApiModelPage(map);
        QueryResult<CpRechargeSendApi> result = new QueryResult<CpRechargeSendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrechargeSendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null when either code is blank, when no row matches, or when the lookup fails.
     */
    @Override
    public CpRechargeSendApi getrechargeSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return getrechargeSendApiModelByCode(map);
    }

    /**
     * Blank codes return silently; otherwise exactly one row must be deleted, or an ApiException
     * follows.
     */
    @Override
    public void deleterechargeSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        delrechargeSendApiModelByCode(map);
    }

    /**
     * Mapper for configuration rows. The conf helpers read it, but their timestamps still come
     * from getSysDate on the send-API mapper.
     */
    private CpRechargeSendApiConfMapper cpRechargeSendApiConfMapper;

    /**
     * Must be set before any configuration method runs, because every conf helper uses the field
     * without a null check.
     */
    public void setCpRechargeSendApiConfMapper(CpRechargeSendApiConfMapper cpRechargeSendApiConfMapper) {
        this.cpRechargeSendApiConfMapper = cpRechargeSendApiConfMapper;
    }
    /**
     * Same rule as the send-API check: only a null domain or a blank tenant code is rejected, and
     * a blank result means valid.
     */
    private String checkrechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain) {
        String mString = "";
        if (null == cpRechargeSendApiConfDomain) {
            return "参数为空";
        } else {
            if (StringUtils.isBlank(cpRechargeSendApiConfDomain.getTenantCode())) {
                mString += "TenantCode为空;";
            }
        }
        return mString;
    }

    /**
     * Mirrors the send-API defaulting. dataState defaults to 0, gmtCreate is kept if present, and
     * gmtModified is always overwritten from one getSysDate call. A blank configuration code comes
     * from getNo keyed by the conf names and the tenant code.
     */
    private void setrechargeSendApiConfDefault(CpRechargeSendApiConf cpRechargeSendApiConf) {
        if (null == cpRechargeSendApiConf) {
            return;
        }
        if (null == cpRechargeSendApiConf.getDataState()) {
            cpRechargeSendApiConf.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == cpRechargeSendApiConf.getGmtCreate()) {
            cpRechargeSendApiConf.setGmtCreate(sysDate);
        }
        cpRechargeSendApiConf.setGmtModified(sysDate);

        if (StringUtils.isBlank(cpRechargeSendApiConf.getChannelsendApiconfCode())) {
            cpRechargeSendApiConf.setChannelsendApiconfCode(getNo(null, "CpRechargeSendApiConf", "cpRechargeSendApiConf", cpRechargeSendApiConf.getTenantCode()));
        }
    }

    /**
     * Returns the configuration mapper's maximum code, or 0 after logging on failure.
     */
    private int getrechargeSendApiConfMaxCode() {
        int maxCode = 0;
        try {
            return this.cpRechargeSendApiConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getrechargeSendApiConfMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified changes on update; a null getSysDate result leaves it null.
     */
    private void setrechargeSendApiConfUpdataDefault(CpRechargeSendApiConf cpRechargeSendApiConf) {
        if (null == cpRechargeSendApiConf) {
            return;
        }
        cpRechargeSendApiConf.setGmtModified(getSysDate());
    }

    /**
     * Single insert; a null model is skipped, and a mapper exception is wrapped under the .ex key.
     */
    private void saverechargeSendApiConfModel(CpRechargeSendApiConf cpRechargeSendApiConf) throws ApiException {
        if (null == cpRechargeSendApiConf) {
            return;
        }
        try {
            cpRechargeSendApiConfMapper.insert(cpRechargeSendApiConf);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.saverechargeSendApiConfModel.ex", e);
        }
    }

    /**
     * One insertBatch call for the whole list. Null or empty lists do nothing, and a failure
     * aborts it as a single ApiException.
     */
    private void saverechargeSendApiConfBatchModel(List<CpRechargeSendApiConf> cpRechargeSendApiConfList) throws ApiException {
        if (null == cpRechargeSendApiConfList || cpRechargeSendApiConfList.isEmpty()) {
            return;
        }
        try {
            cpRechargeSendApiConfMapper.insertBatch(cpRechargeSendApiConfList);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.saverechargeSendApiConfBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, for no matching row, and for a logged lookup failure alike.
     */
    private CpRechargeSendApiConf getrechargeSendApiConfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return cpRechargeSendApiConfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getrechargeSendApiConfModelById", e);
            return null;
        }
    }

    /**
     * Returns null for an empty map instead of querying without filters.
     */
    private CpRechargeSendApiConf getrechargeSendApiConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cpRechargeSendApiConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.getrechargeSendApiConfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; zero or several raise the .num error.
     */
    private void delrechargeSendApiConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = cpRechargeSendApiConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.delrechargeSendApiConfModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.delrechargeSendApiConfModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the same exactly-one rule. A null id returns without a database
     * call.
     */
    private void deleterechargeSendApiConfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int count = 0;
        try {
            count = cpRechargeSendApiConfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.deleterechargeSendApiConfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.deleterechargeSendApiConfModel.num");
        }
    }

    /**
     * Full update by primary key. A count other than 1, including 0 for an unknown id, raises
     * .num.
     */
    private void updaterechargeSendApiConfModel(CpRechargeSendApiConf cpRechargeSendApiConf) throws ApiException {
        if (null == cpRechargeSendApiConf) {
            return;
        }
        int count = 0;
        try {
            count = cpRechargeSendApiConfMapper.updateByPrimaryKey(cpRechargeSendApiConf);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApiConfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApiConfModel.num");
        }
    }

    /**
     * Same map-building and any-positive-count rule as the send-API state change, keyed by
     * channelsendApiconfId. paramMap entries override the fixed keys because they are copied in
     * last.
     */
    private void updateStaterechargeSendApiConfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> cMap = new HashMap<String, Object>();
        cMap.put("channelsendApiconfId", channelsendApiconfId);
        cMap.put("dataState", dataState);
        cMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            cMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = cpRechargeSendApiConfMapper.updateStateByPrimaryKey(cMap);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiConfModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiConfModel.null");
        }
    }

    /**
     * Code-based configuration state change. Only the code and dataState are checked, so
     * tenantCode is placed in the map as passed in.
     */
    private void updateStaterechargeSendApiConfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> cMap = new HashMap<String, Object>();
        cMap.put("tenantCode", tenantCode);
        cMap.put("channelsendApiconfCode", channelsendApiconfCode);
        cMap.put("dataState", dataState);
        cMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            cMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = cpRechargeSendApiConfMapper.updateStateByCode(cMap);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiConfModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updateStaterechargeSendApiConfModelByCode.null");
        }
    }

    /**
     * Copies the configuration domain onto a new model for inserts or onto the loaded row for
     * updates. A copy failure is logged and returns null.
     */
    private CpRechargeSendApiConf makerechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain, CpRechargeSendApiConf cpRechargeSendApiConf) {
        if (null == cpRechargeSendApiConfDomain) {
            return null;
        }
        if (null == cpRechargeSendApiConf) {
            cpRechargeSendApiConf = new CpRechargeSendApiConf();
        }
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendApiConf, cpRechargeSendApiConfDomain);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.makerechargeSendApiConf", e);
            return null;
        }
        return cpRechargeSendApiConf;
    }

    /**
     * Copies a configuration model into its outbound domain, returning null on null input or a
     * failed copy.
     */
    private CpRechargeSendApiConfReDomain makeCpRechargeSendApiConfReDomain(CpRechargeSendApiConf cpRechargeSendApiConf) {
        if (null == cpRechargeSendApiConf) {
            return null;
        }
        CpRechargeSendApiConfReDomain reDomain = new CpRechargeSendApiConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cpRechargeSendApiConf);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.makeCpRechargeSendApiConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Null rather than an empty list when the query throws.
     */
    private List<CpRechargeSendApiConf> queryrechargeSendApiConfModelPage(Map<String, Object> map) {
        try {
            return cpRechargeSendApiConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.queryrechargeSendApiConfModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after logging when the count query throws, matching the null list from the query
     * above.
     */
    private int countrechargeSendApiConf(Map<String, Object> map) {
        int count = 0;
        try {
            count = cpRechargeSendApiConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendApiServiceImpl.countrechargeSendApiConf", e);
        }
        return count;
    }

    /**
     * Validation, property copy and defaulting run in this order, so getNo sees the copied tenant
     * code. Invalid input throws before any database call.
     */
    private CpRechargeSendApiConf createCpRechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain) {
        String errMsg = this.checkrechargeSendApiConf(cpRechargeSendApiConfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.saverechargeSendApiConf.checkrechargeSendApiConf", errMsg);
        }
        CpRechargeSendApiConf cpRechargeSendApiConf = makerechargeSendApiConf(cpRechargeSendApiConfDomain, null);
        this.setrechargeSendApiConfDefault(cpRechargeSendApiConf);
        return cpRechargeSendApiConf;
    }

    /**
     * Returns the configuration code, either supplied by the caller or generated by getNo.
     */
    @Override
    public String saverechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain) throws ApiException {
        CpRechargeSendApiConf cpRechargeSendApiConf = createCpRechargeSendApiConf(cpRechargeSendApiConfDomain);
        saverechargeSendApiConfModel(cpRechargeSendApiConf);
        return cpRechargeSendApiConf.getChannelsendApiconfCode();
    }

    /**
     * As in the send-API batch, every element is validated and defaulted before the single insert,
     * and the last element's code is returned. For an empty or null list the result is null.
     */
    @Override
    public String saverechargeSendApiConfBatch(List<CpRechargeSendApiConfDomain> cpRechargeSendApiConfDomainList) throws ApiException {
        if (null == cpRechargeSendApiConfDomainList || cpRechargeSendApiConfDomainList.isEmpty()) {
            return null;
        }
        List<CpRechargeSendApiConf> cpRechargeSendApiConfList = new ArrayList<CpRechargeSendApiConf>();
        String code = "";
        for (CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain : cpRechargeSendApiConfDomainList) {
            CpRechargeSendApiConf cpRechargeSendApiConf = this.createCpRechargeSendApiConf(cpRechargeSendApiConfDomain);
            code = cpRechargeSendApiConf.getChannelsendApiconfCode();
            cpRechargeSendApiConfList.add(cpRechargeSendApiConf);
        }
        saverechargeSendApiConfBatchModel(cpRechargeSendApiConfList);
        return code;
    }

    /**
     * A null dataState is ignored inside the helper, so the call then changes nothing and reports
     * nothing.
     */
    @Override
    public void updaterechargeSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        updateStaterechargeSendApiConfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }

    /**
     * Blank tenant or configuration code returns silently without an update.
     */
    @Override
    public void updaterechargeSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterechargeSendApiConfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * The lookup key is channelsendApiconfId. A null or unknown id ends in the .null ApiException,
     * because the id lookup returns null in both cases.
     */
    @Override
    public void updaterechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain) throws ApiException {
        String errMsg = this.checkrechargeSendApiConf(cpRechargeSendApiConfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApiConf.checkrechargeSendApiConf", errMsg);
        }
        CpRechargeSendApiConf oldcpRechargeSendApiConf = this.getrechargeSendApiConfModelById(cpRechargeSendApiConfDomain.getChannelsendApiconfId());
        if (null == oldcpRechargeSendApiConf) {
            throw new ApiException("cp.CpRechargeSendApiServiceImpl.updaterechargeSendApiConf.null", "数据为空");
        }
        CpRechargeSendApiConf CpRechargeSendApiConf = this.makerechargeSendApiConf(cpRechargeSendApiConfDomain, oldcpRechargeSendApiConf);
        // Set after the merge, so the domain's own gmtModified never reaches the database.
        this.setrechargeSendApiConfUpdataDefault(CpRechargeSendApiConf);
        updaterechargeSendApiConfModel(CpRechargeSendApiConf);
    }

    /**
     * Null id gives null without a query.
     */
    @Override
    public CpRechargeSendApiConf getrechargeSendApiConf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return getrechargeSendApiConfModelById(channelsendApiconfId);
    }

    /**
     * Ignores a null id; otherwise delegates to the exactly-one delete.
     */
    @Override
    public void deleterechargeSendApiConf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        deleterechargeSendApiConfModel(channelsendApiconfId);
    }

    /**
     * List and count use the same map, and a query failure gives a null list with a count of 0.
     */
    @Override
    public QueryResult<CpRechargeSendApiConf> queryrechargeSendApiConfPage(Map<String, Object> map) {
        List<CpRechargeSendApiConf> list = queryrechargeSendApiConfModelPage(map);
        QueryResult<CpRechargeSendApiConf> result = new QueryResult<CpRechargeSendApiConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrechargeSendApiConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Null when either code is blank, no row matches, or the lookup fails.
     */
    @Override
    public CpRechargeSendApiConf getrechargeSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getrechargeSendApiConfModelByCode(map);
    }

    /**
     * Blank codes return silently. Otherwise the code-based delete must remove exactly one row.
     */
    @Override
    public void deleterechargeSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delrechargeSendApiConfModelByCode(map);
    }

}
