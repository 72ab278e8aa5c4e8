/*
 * Validates, fills defaults for, stores, reads, changes the state of, pages through and deletes
 * PgGpacksize rows through PgGpacksizeMapper, addressed either by numeric id or by tenant code
 * plus record code. Public methods guard their input and then delegate to private helpers, each of
 * which wraps one mapper call. Write helpers turn a mapper exception or an unexpected row count
 * into ApiException. Read helpers log the failure and return null or zero instead. The only state
 * is the injected mapper and the inherited logger, so the setter must run before any other call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgGpacksizeMapper;
import com.talvibex.laser.service.pg.domain.PgGpacksizeDomain;
import com.talvibex.laser.service.pg.domain.PgGpacksizeReDomain;
import com.talvibex.laser.service.pg.model.PgGpacksize;
import com.talvibex.laser.service.pg.service.PgGpacksizeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgGpacksizeServiceImpl extends BaseServiceImpl implements PgGpacksizeService {
    /**
     * Prefix for every log message and ApiException code, followed by the method name and a
     * suffix: .ex when the mapper threw, .num when the row count was not one, .null when nothing
     * was updated or found.
     */
    private static final String SYS_CODE = "pg.PICK.PgGpacksizeServiceImpl";

    private PgGpacksizeMapper pgGpacksizeMapper;

    public void setPgGpacksizeMapper(PgGpacksizeMapper pgGpacksizeMapper) {
        this.pgGpacksizeMapper = pgGpacksizeMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, and that null then ends up in the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return pgGpacksizeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, and callers treat any non-blank result as
     * failure; e.g. a domain with a blank tenant code yields "TenantCode为空;", and saving it throws
     * with code pg.PICK.PgGpacksizeServiceImpl.saveGpacksize.checkGpacksize.
     */
    private String checkGpacksize(PgGpacksizeDomain pgGpacksizeDomain) {
        if (null == pgGpacksizeDomain) {
            return "参数为空";
        }
        String err = "";
        if(StringUtils.isBlank(pgGpacksizeDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
        return err;
    }

    private void setGpacksizeDefault(PgGpacksize pgGpacksize) {
        if (null == pgGpacksize) {
            return;
        }
        if (null == pgGpacksize.getDataState()) {
            pgGpacksize.setDataState(0);
        }
        // One database time is read and used for both stamps, so a new row gets equal gmtCreate
        // and gmtModified unless the caller supplied gmtCreate.
        Date sysDate = getSysDate();
        if (null == pgGpacksize.getGmtCreate()) {
            pgGpacksize.setGmtCreate(sysDate);
        }
        pgGpacksize.setGmtModified(sysDate);
        // A code is generated only when none was given, via the inherited getNo with the entity
        // names and tenant code; a caller-supplied code is kept as is.
        if(StringUtils.isBlank(pgGpacksize.getGpacksizeCode())){
            pgGpacksize.setGpacksizeCode(getNo(null, "PgGpacksize", "pgGpacksize", pgGpacksize.getTenantCode()));
        }
    }

    private int getGpacksizeMaxCode() {
        try {
            return pgGpacksizeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGpacksizeMaxCode", e);
            return 0;
        }
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the loaded
     * row and domain carry.
     */
    private void setGpacksizeUpdataDefault(PgGpacksize pgGpacksize) {
        if (null == pgGpacksize) {
            return;
        }
        pgGpacksize.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently, and any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveGpacksizeModel(PgGpacksize pgGpacksize) throws ApiException {
        if (null == pgGpacksize) {
            return;
        }
        try {
            pgGpacksizeMapper.insert(pgGpacksize);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGpacksizeModel.ex", e);

        }
    }

    /**
     * A null or empty list makes no mapper call; otherwise all rows go to the mapper in a single
     * insertBatch call.
     */
    private void saveGpacksizeBatchModel(List<PgGpacksize> pgGpacksizeList) throws ApiException {
        if (null == pgGpacksizeList || pgGpacksizeList.isEmpty()) {
            return;
        }
        try {
            pgGpacksizeMapper.insertBatch(pgGpacksizeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGpacksizeBatchModel.ex", e);
        }
    }

    /**
     * A failed lookup is logged and returns null, so callers cannot tell a database error from a
     * missing row.
     */
    private PgGpacksize getGpacksizeModelById(Integer gpacksizeId) {
        if (null == gpacksizeId) {
            return null;
        }
        try {
            return pgGpacksizeMapper.selectByPrimaryKey(gpacksizeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGpacksizeModelById", e);
            return null;
        }
    }

    private PgGpacksize getGpacksizeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pgGpacksizeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGpacksizeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; no match, or more than one, raises .num after the delete
     * statement has already run.
     */
    private void delGpacksizeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pgGpacksizeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGpacksizeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delGpacksizeModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteGpacksizeModel(Integer gpacksizeId) throws ApiException {
        if (null == gpacksizeId) {
            return;
        }
        int i = 0;
        try {
            i = pgGpacksizeMapper.deleteByPrimaryKey(gpacksizeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGpacksizeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteGpacksizeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row.
     */
    private void updateGpacksizeModel(PgGpacksize pgGpacksize) throws ApiException {
        if (null == pgGpacksize) {
            return;
        }
        int i = 0;
        try {
            i = pgGpacksizeMapper.updateByPrimaryKey(pgGpacksize);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGpacksizeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateGpacksizeModel.num");
        }
    }

    private void updateStateGpacksizeModel(Integer gpacksizeId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        // A null id or null target state returns without touching the database and without any
        // error.
        if (null == gpacksizeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gpacksizeId", gpacksizeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramsMap && !paramsMap.isEmpty()) {
            // Caller entries are merged after the fixed keys, so they win on a clash; e.g.
            // paramsMap {"dataState": 2} replaces the dataState argument.
            map.putAll(paramsMap);
        }
        int i = 0;
        try {
            //使用oldDatastate作为乐观锁
            i = pgGpacksizeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGpacksizeModel.ex", e);
        }
        // Unlike update and delete, any count of one or more passes; only zero affected rows is an
        // error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGpacksizeModel.null");
        }
    }

    private void updateStateGpacksizeModelByCode(String tenantCode, String gpacksizeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
        // The tenant code is not checked here; the public caller rejects a blank one before
        // reaching this helper.
        if (StringUtils.isBlank(gpacksizeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("gpacksizeCode", gpacksizeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramsMap && !paramsMap.isEmpty()) {
            map.putAll(paramsMap);
        }
        int i = 0;
        try {
            //使用oldDatastate作为乐观锁
            i = pgGpacksizeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGpacksizeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGpacksizeModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new model when none is given. On update,
     * fields set in the domain overwrite the stored row that was loaded. A copy failure is thrown
     * as ApiException.
     */
    private PgGpacksize makeGpacksize(PgGpacksizeDomain pgGpacksizeDomain, PgGpacksize pgGpacksize) {
        if (null == pgGpacksizeDomain) {
            return null;
        }
        if (null == pgGpacksize) {
            pgGpacksize = new PgGpacksize();
        }
        try {
            BeanUtils.copyAllPropertys(pgGpacksize, pgGpacksizeDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeGpacksize.ex", e);
        }
        return pgGpacksize;
    }

    private PgGpacksizeReDomain makePgGpacksizeReDomain(PgGpacksize pgGpacksize) {
        if (null == pgGpacksize) {
            return null;
        }
        PgGpacksizeReDomain reDomain = new PgGpacksizeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pgGpacksize);
        } catch (Exception e) {
           this.logger.error(SYS_CODE + ".makePgGpacksizeReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null when the query fails, so the page list handed back to callers can be null.
     */
    private List<PgGpacksize> queryGpacksizeModelPage(Map<String, Object> map) {
        try {
            return pgGpacksizeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGpacksizeModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countGpacksize(Map<String, Object> map) {
        int count = 0;
        try {
            count = pgGpacksizeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGpacksize", e);
        }
        return count;
    }

    /**
     * Validation runs first, then the copy, then the defaults, so values from the domain win for
     * dataState, gmtCreate and the code, while gmtModified is always overwritten.
     */
    private PgGpacksize createPgGpacksize(PgGpacksizeDomain pgGpacksizeDomain) {
        String errorMsg = this.checkGpacksize(pgGpacksizeDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveGpacksize.checkGpacksize", errorMsg);
        }
        PgGpacksize pgGpacksize = this.makeGpacksize(pgGpacksizeDomain, null);
        this.setGpacksizeDefault(pgGpacksize);
        return pgGpacksize;
    }

    @Override
    public String saveGpacksize(PgGpacksizeDomain pgGpacksizeDomain) throws ApiException {
        PgGpacksize pgGpacksize = this.createPgGpacksize(pgGpacksizeDomain);
        this.saveGpacksizeModel(pgGpacksize);
        // The returned code is the one left by the defaults: the caller's own code or the
        // generated one.
        return pgGpacksize.getGpacksizeCode();
    }


    @Override
    public String saveGpacksizeBatch(List<PgGpacksizeDomain> pgGpacksizeDomainList) throws ApiException {
        // A null or empty list returns null without any database call.
        if (null == pgGpacksizeDomainList || pgGpacksizeDomainList.isEmpty()) {
            return null;
        }
        List<PgGpacksize> pgGpacksizeList = new ArrayList<PgGpacksize>();
        String code = "";
        // Every element is validated and built before the single insert, so one invalid element
        // throws and this method writes nothing; the returned code is the last element's, e.g. the
        // third code for three domains.
        for (PgGpacksizeDomain pgGpacksizeDomain : pgGpacksizeDomainList) {
            PgGpacksize pgGpacksize = this.createPgGpacksize(pgGpacksizeDomain);
            code=pgGpacksize.getGpacksizeCode();
            pgGpacksizeList.add(pgGpacksize);
        }
        this.saveGpacksizeBatchModel(pgGpacksizeList);
        return code;
    }

    @Override
    public void updateGpacksizeState(Integer gpacksizeId, Integer dataState, Integer oldDataState, Map<String,Object> paramsMap) throws ApiException {
        // A null dataState passes this check, but the helper then returns silently without
        // updating.
        if (null == gpacksizeId) {
            return;
        }
        this.updateStateGpacksizeModel(gpacksizeId, dataState, oldDataState, paramsMap);
    }

    @Override
    public void updateGpacksizeStateByCode(String tenantCode, String gpacksizeCode, Integer dataState, Integer oldDataState, Map<String,Object> paramsMap) throws ApiException {
        // A blank tenant code or record code makes this a silent no-op rather than an error.
        if (StringUtils.isBlank(gpacksizeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGpacksizeModelByCode(tenantCode, gpacksizeCode, dataState, oldDataState, paramsMap);
    }

    @Override
    public void updateGpacksize(PgGpacksizeDomain pgGpacksizeDomain) throws ApiException {
        String errorMsg = this.checkGpacksize(pgGpacksizeDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateGpacksize.checkGpacksize", errorMsg);
        }
        // A null id in the domain, a missing row and a lookup failure all end up here as null and
        // raise .null with "数据为空".
        PgGpacksize oldPgGpacksize = this.getGpacksizeModelById(pgGpacksizeDomain.getGpacksizeId());
        if (null == oldPgGpacksize) {
            throw new ApiException(SYS_CODE + ".updateGpacksize.null", "数据为空");
        }
        PgGpacksize pgGpacksize = this.makeGpacksize(pgGpacksizeDomain, oldPgGpacksize);
        // The loaded row, now carrying the domain's fields, gets a fresh gmtModified before the
        // full-row update.
        this.setGpacksizeUpdataDefault(pgGpacksize);
        this.updateGpacksizeModel(pgGpacksize);
    }

    @Override
    public PgGpacksize getGpacksize(Integer gpacksizeId) {
        if (null == gpacksizeId) {
            return null;
        }
        // Null when the row is missing or the lookup failed.
        return this.getGpacksizeModelById(gpacksizeId);
    }

    @Override
    public void deleteGpacksize(Integer gpacksizeId) throws ApiException {
        if (null==gpacksizeId) {
            return;
        }
        this.deleteGpacksizeModel(gpacksizeId);
    }

    @Override
    public QueryResult<PgGpacksize> queryGpacksizePage(Map<String, Object> map) {
        // The same map drives both the row query and the count, so paging keys in it reach both
        // mapper calls.
        List<PgGpacksize> list = this.queryGpacksizeModelPage(map);
        QueryResult<PgGpacksize> result = new QueryResult<PgGpacksize>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; a failed count shows as 0 even when rows were
        // returned.
        pageTools.setRecordCount(this.countGpacksize(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PgGpacksize getGpacksizeByCode(String tenantCode, String gpacksizeCode) throws ApiException {
        if (StringUtils.isBlank(gpacksizeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gpacksizeCode",gpacksizeCode);
        // Null when no row matches or the lookup failed.
        return this.getGpacksizeModelByCode(map);
    }

    @Override
    public void deleteGpacksizeByCode(String tenantCode, String gpacksizeCode) throws ApiException {
        if (StringUtils.isBlank(gpacksizeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("gpacksizeCode",gpacksizeCode);
        // The tenant code and record code must together match exactly one row, or ApiException is
        // raised.
        this.delGpacksizeModelByCode(map);
    }
}
