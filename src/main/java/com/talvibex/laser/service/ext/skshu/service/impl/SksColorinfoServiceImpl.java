/*
 * Stores and reads color-info records through a mapper that must be injected by setter before any
 * call. Public methods validate an SksColorinfoDomain, copy it onto an SksColorinfo model, fill
 * defaults, and then insert, update, change state, delete or query by numeric id or by the pair
 * tenantCode plus requestid. Private helpers wrap each mapper call: writes, deletes, id lookups,
 * counts and page queries turn mapper exceptions into ApiException codes prefixed by SYS_CODE. The
 * clock lookup, the max-code lookup, the by-code lookup and the bean conversions log the error and
 * return null or 0 instead. Timestamps come from the database through getSysDate.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksColorinfoMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksColorinfo;
import com.talvibex.laser.service.ext.skshu.service.SksColorinfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksColorinfoServiceImpl extends BaseServiceImpl implements SksColorinfoService {

    /**
     * Prefix for every error code and log key here, e.g. "SKS.SksColorinfoServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "SKS.SksColorinfoServiceImpl";
    private SksColorinfoMapper sksColorinfoMapper;

    public void setSksColorinfoMapper(SksColorinfoMapper sksColorinfoMapper) {
        this.sksColorinfoMapper = sksColorinfoMapper;
    }

    /**
     * Takes the current time from the database, not the JVM clock, so stamps follow the database
     * clock. On failure it logs and returns null, which callers then store as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.sksColorinfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }


    /**
     * 参数校验
     *
     */
    private String checkcolorinfo(SksColorinfoDomain sksColorinfoDomain) {
        // Returns an empty string when the input is valid; each problem appends a message ending
        // in ";", and callers treat any non-blank result as a rejection. Only tenantCode is
        // checked.
        if (null == sksColorinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksColorinfoDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new row: dataState becomes 0 only when null, a supplied gmtCreate is kept,
     * and gmtModified is always overwritten. A requestid is generated through getNo, scoped by the
     * row's tenantCode, only when the supplied one is blank, so a caller-supplied requestid
     * survives insertion.
     */
    private void setcolorinfoDefault(SksColorinfo sksColorinfo) {
        if (null == sksColorinfo) {
            return;
        }
        if (null == sksColorinfo.getDataState()) {
            sksColorinfo.setDataState(0);
        }
        // One clock read serves both stamps, so a new row's gmtCreate and gmtModified are equal
        // unless gmtCreate was supplied.
        Date date = getSysDate();
        if (null == sksColorinfo.getGmtCreate()) {
            sksColorinfo.setGmtCreate(date);
        }
        sksColorinfo.setGmtModified(date);
        if (StringUtils.isBlank(sksColorinfo.getRequestid())) {
            sksColorinfo.setRequestid(getNo(null, "SksColorinfo", "sksColorinfo", sksColorinfo.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, so a 0 result cannot be told apart from a failure.
     */
    private int getcolorinfoMaxCode() {
        int code = 0;
        try {
            return this.sksColorinfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcolorinfoMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; creation fields keep whatever the merged model
     * holds.
     */
    private void setcolorinfoUpdataDefault(SksColorinfo sksColorinfo) {
        if (null == sksColorinfo) {
            return;
        }
        sksColorinfo.setGmtModified(this.getSysDate());

    }

    /**
     * A null model is skipped silently; mapper errors surface as ApiException with the ".ex"
     * suffix.
     */
    private void savecolorinfoModel(SksColorinfo sksColorinfo) throws ApiException {
        if (null == sksColorinfo) {
            return;
        }
        try {
            sksColorinfoMapper.insert(sksColorinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecolorinfoModel.ex", e);
        }
    }

    private void savecolorinfoBatchModel(List<SksColorinfo> sksColorinfoList) throws ApiException {
        // An empty or null list returns before reaching insertBatch.
        if (null == sksColorinfoList || sksColorinfoList.isEmpty()) {
            return;
        }
        try {
            sksColorinfoMapper.insertBatch(sksColorinfoList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecolorinfoBatchModel.ex", e);
        }
    }

    /**
     * Unlike the by-code lookup, a mapper error here throws instead of returning null.
     */
    private SksColorinfo getcolorinfoModelById(String Id) {
        if (null == Id) {
            return null;
        }
        try {
            return sksColorinfoMapper.selectByPrimaryKey(Id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getcolorinfoModelById.ex", e);
        }
    }

    private SksColorinfo getcolorinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        // Errors are logged and mapped to null, so a failed lookup looks the same as "not found"
        // to callers.
        try {
            return sksColorinfoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcolorinfoModelByCode", e);
            return null;
        }
    }

    private void delcolorinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = sksColorinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcolorinfoModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches and multiple matches both throw ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delcolorinfoModelByCode.num");
        }
    }

    private void deletecolorinfoModel(Integer Id) throws ApiException {
        if (null == Id) {
            return;
        }
        int i = 0;
        try {
            // The Integer key is passed as its decimal string, e.g. 42 becomes "42".
            i = sksColorinfoMapper.deleteByPrimaryKey(String.valueOf(Id));
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecolorinfoModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletecolorinfoModel.num");
        }
    }

    private void updatecolorinfoModel(SksColorinfo sksColorinfo) throws ApiException {
        if (null == sksColorinfo) {
            return;
        }
        int i = 0;
        try {
            i = sksColorinfoMapper.updateByPrimaryKey(sksColorinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecolorinfoModel.ex", e);
        }
        // As with delete, the update must touch exactly one row.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatecolorinfoModel.num");
        }
    }

    /**
     * A null Id or null dataState makes this a silent no-op.
     */
    private void updateStatecolorinfoModel(Integer Id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == Id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Id", Id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap entry named "Id", "dataState"
        // or "oldDataState" replaces the value put above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksColorinfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecolorinfoModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted; only zero rows throws
        // ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecolorinfoModel.null");
        }
    }

    private void updateStatecolorinfoModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank one first.
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksColorinfoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecolorinfoModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecolorinfoModelByCode.null");
        }
    }


    private SksColorinfo makecolorinfo(SksColorinfoDomain sksColorinfoDomain, SksColorinfo sksColorinfo) {
        if (null == sksColorinfoDomain) {
            return null;
        }
        // When an existing model is passed it is filled in place, which lets updates merge domain
        // fields into the loaded row.
        if (null == sksColorinfo) {
            sksColorinfo = new SksColorinfo();
        }
        try {
            BeanUtils.copyAllPropertys(sksColorinfo, sksColorinfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makecolorinfo", e);
            return null;
        }
        return sksColorinfo;
    }

    private SksColorinfoReDomain makeSksColorinfoReDomain(SksColorinfo sksColorinfo) {
        if (null == sksColorinfo) {
            return null;
        }
        SksColorinfoReDomain sksColorinfoReDomain = new SksColorinfoReDomain();
        try {
            // Copies model fields onto a fresh return domain; conversion errors give null.
            BeanUtils.copyAllPropertys(sksColorinfoReDomain, sksColorinfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksColorinfoReDomain", e);
            return null;
        }
        return sksColorinfoReDomain;
    }

    /**
     * Throws an ApiException on a database error, so a failure is not reported as an empty page.
     */
    private List<SksColorinfo> querycolorinfoModelPage(Map<String, Object> parammap) {
        try {
            // The filter map is handed to the mapper unchanged; querycolorinfoPage passes the same
            // map to count.
            List<SksColorinfo> list = sksColorinfoMapper.query(parammap);
            return list;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".querycolorinfoModel.ex", e);
        }
    }

    private int countcolorinfo(Map<String, Object> map) {
        int i = 0;
        try {
            // A count failure throws, so querycolorinfoPage never reports a page with a wrong
            // total of 0 from an error.
            i = sksColorinfoMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countcolorinfo.ex", e);
        }
        return i;
    }

    private SksColorinfo createSksColorinfo(SksColorinfoDomain sksColorinfoDomain) {
        // Order matters: validation runs before conversion and defaults, so a blank tenantCode
        // never reaches requestid generation.
        String msg = checkcolorinfo(sksColorinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savecolorinfo.checkcolorinfo", msg);
        }
        SksColorinfo sksColorinfo = makecolorinfo(sksColorinfoDomain, null);
        setcolorinfoDefault(sksColorinfo);
        return sksColorinfo;
    }

    @Override
    public String savecolorinfo(SksColorinfoDomain sksColorinfoDomain) throws ApiException {
        // Returns the stored requestid, either the caller's or the generated one.
        SksColorinfo sksColorinfo = createSksColorinfo(sksColorinfoDomain);
        savecolorinfoModel(sksColorinfo);
        return sksColorinfo.getRequestid();
    }

    @Override
    public String savecolorinfoBatch(List<SksColorinfoDomain> sksColorinfoDomainList) throws ApiException {
        // Empty or null input returns null and writes nothing.
        if (null == sksColorinfoDomainList || sksColorinfoDomainList.isEmpty()) {
            return null;
        }
        List<SksColorinfo> sksColorinfoList = new ArrayList<SksColorinfo>();
        String code = "";
        // Every element is validated and defaulted before the single batch insert, so one invalid
        // element throws before any row is written.
        for (SksColorinfoDomain sksColorinfoDomain : sksColorinfoDomainList) {
            SksColorinfo sksColorinfo = createSksColorinfo(sksColorinfoDomain);
            // Overwritten each pass, so only the last element's requestid is returned; with three
            // elements the caller gets the third one's.
            code = sksColorinfo.getRequestid();
            sksColorinfoList.add(sksColorinfo);
        }
        savecolorinfoBatchModel(sksColorinfoList);
        return code;
    }

    @Override
    public void updatecolorinfoState(Integer Id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is also ignored, by the helper, without error.
        if (null == Id) {
            return;
        }
        updateStatecolorinfoModel(Id, dataState, oldDataState, map);
    }

    @Override
    public void updatecolorinfoStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both keys must be non-blank; otherwise nothing happens and no error is raised.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatecolorinfoModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    @Override
    public void updatecolorinfo(SksColorinfoDomain sksColorinfoDomain) throws ApiException {
        // A null domain fails here with the "参数为空" message before any lookup.
        String msg = checkcolorinfo(sksColorinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatecolorinfo.checkcolorinfo", msg);
        }
        // The row is loaded by id first so the update merges into stored values; a missing row
        // throws ".null".
        SksColorinfo oldSksColorinfo = getcolorinfoModelById(sksColorinfoDomain.getId());
        if (null == oldSksColorinfo) {
            throw new ApiException(SYS_CODE + ".updatecolorinfo.null", "数据为空");
        }
        SksColorinfo sksColorinfo = makecolorinfo(sksColorinfoDomain, oldSksColorinfo);
        setcolorinfoUpdataDefault(sksColorinfo);
        updatecolorinfoModel(sksColorinfo);
    }

    @Override
    public SksColorinfo getcolorinfo(String Id) {
        // Returns the raw model, not a return domain.
        if (null == Id) {
            return null;
        }
        return getcolorinfoModelById(Id);
    }

    @Override
    public void deletecolorinfo(Integer Id) throws ApiException {
        // A null id is a silent no-op; a non-null id must match exactly one row.
        if (null == Id) {
            return;
        }
        deletecolorinfoModel(Id);
    }

    @Override
    public QueryResult<SksColorinfo> querycolorinfoPage(Map<String, Object> map) {
        // List and count are two separate mapper calls with the same filter map, so the total
        // reflects the same filter as the list.
        List<SksColorinfo> sksColorinfoList = querycolorinfoModelPage(map);
        QueryResult<SksColorinfo> queryResult = new QueryResult<SksColorinfo>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here.
        pageTools.setRecordCount(countcolorinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksColorinfoList);
        return queryResult;
    }


    @Override
    public SksColorinfo getcolorinfoByCode(String tenantCode, String requestid) throws ApiException {
        // Both keys are required here.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Lookup errors are logged downstream and give null, like a missing row.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getcolorinfoModelByCode(map);
    }

    @Override
    public void deletecolorinfoByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The pair must match exactly one row or ".num" is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delcolorinfoModelByCode(map);
    }


    /**
     * Upsert keyed on tenantCode and requestid: inserts when no row matches, otherwise updates the matched row. A
     * null domain throws a NullPointerException before any check runs.
     */
    public void saveOrUpdateColorinfoOne(SksColorinfoDomain sksColorinfoDomain){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", sksColorinfoDomain.getTenantCode());
        map.put("requestid", sksColorinfoDomain.getRequestid());
        // Looks up by tenantCode and requestid, so only a row of the same tenant counts as an
        // existing row.
        SksColorinfo sksColorinfo = this.sksColorinfoMapper.getByCode(map);
        if(sksColorinfo==null){
            // The supplied requestid is kept on insert because defaults only generate one when it
            // is blank.
            savecolorinfo(sksColorinfoDomain);
        }else{
            // Copying the matched row's id lets updatecolorinfo load that row by id and merge into
            // it.
            sksColorinfoDomain.setId(sksColorinfo.getId());
            updatecolorinfo(sksColorinfoDomain);
        }

    }



}
