/*
 * Manages ex-factory price records per tenant, using the tenant code and request id as the
 * business key and one mapper field injected through its setter. Public methods validate the
 * incoming domain object and copy its properties into the stored model. They fill defaults such as
 * state, timestamps and id, then call private helpers that wrap each mapper call. Write helpers
 * turn mapper failures and unexpected row counts into ApiException, while read helpers log and
 * return null or zero. The mapper must be set before any database path runs.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceExfactorypriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceExfactoryprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceExfactorypriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksRespriceExfactorypriceServiceImpl extends BaseServiceImpl implements SksRespriceExfactorypriceService {
    /**
     * Prefix for each error code and log message raised here, followed by the method name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "SKS.SksRespriceExfactorypriceServiceImpl";

    /**
     * Stays null until the setter is called, so any database call made before that fails with a
     * NullPointerException.
     */
    private SksRespriceExfactorypriceMapper sksRespriceExfactorypriceMapper;

    public void setSksRespriceExfactorypriceMapper(SksRespriceExfactorypriceMapper sksRespriceExfactorypriceMapper) {
        this.sksRespriceExfactorypriceMapper = sksRespriceExfactorypriceMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock. On failure it logs and returns null, and that null is then written as
     * the timestamp.
     */
    private Date getSysDate() {
        try {
            return sksRespriceExfactorypriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise, and
     * callers treat any non-blank result as a failure. Only a null domain and a blank tenant code
     * are rejected, so a null or blank id or request id passes. Messages end with a semicolon so
     * further checks can be appended to msg.
     */
    private String checkrespriceExfactoryprice(
            SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) {
        if (null == sksRespriceExfactorypriceDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place: data state becomes 0 only when unset, creation time is set
     * only when unset, and modification time is always set. One database date is fetched and
     * reused, so a new record gets equal creation and modification times.
     */
    private void setrespriceExfactorypriceDefault(
            SksRespriceExfactoryprice sksRespriceExfactoryprice) {
        if (null == sksRespriceExfactoryprice) {
            return;
        }
        if (null == sksRespriceExfactoryprice.getDataState()) {
            sksRespriceExfactoryprice.setDataState(0);
        }
        Date date = getSysDate();
        if (null == sksRespriceExfactoryprice.getGmtCreate()) {
            sksRespriceExfactoryprice.setGmtCreate(date);
        }
        sksRespriceExfactoryprice.setGmtModified(date);
        // the request id serves as primary key; a generated number is used when it is missing
        sksRespriceExfactoryprice.setId(sksRespriceExfactoryprice.getRequestid());
        // Reached for a blank request id even when the domain carried its own id, because that id
        // was already overwritten. For example, id X with request id R is stored as R, and with a
        // blank request id getNo issues a number for this tenant.
        if (StringUtils.isBlank(sksRespriceExfactoryprice.getId())) {
            sksRespriceExfactoryprice.setId(this.getNo(null, "SksRespriceExfactoryprice", "sksRespriceExfactoryprice",
                    sksRespriceExfactoryprice.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getrespriceExfactorypriceMaxCode() {
        int code = 0;
        try {
            return sksRespriceExfactorypriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrespriceExfactorypriceMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modification time is refreshed, so creation time and state keep whatever
     * the copied record holds.
     */
    private void setrespriceExfactorypriceUpdataDefault(
            SksRespriceExfactoryprice sksRespriceExfactoryprice) {
        if (null == sksRespriceExfactoryprice) {
            return;
        }
        sksRespriceExfactoryprice.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored silently, and any mapper failure is wrapped in ApiException with the
     * .ex suffix.
     */
    private void saverespriceExfactorypriceModel(
            SksRespriceExfactoryprice sksRespriceExfactoryprice) throws ApiException {
        if (null == sksRespriceExfactoryprice) {
            return;
        }
        try {
            sksRespriceExfactorypriceMapper.insert(sksRespriceExfactoryprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverespriceExfactorypriceModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so no empty batch reaches the mapper. Otherwise the whole
     * list goes to one insertBatch call.
     */
    private void saverespriceExfactorypriceBatchModel(
            List<SksRespriceExfactoryprice> sksRespriceExfactorypriceList) throws ApiException {
        if (null == sksRespriceExfactorypriceList || sksRespriceExfactorypriceList.isEmpty()) {
            return;
        }
        try {
            sksRespriceExfactorypriceMapper.insertBatch(sksRespriceExfactorypriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saverespriceExfactorypriceBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both yield null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksRespriceExfactoryprice getrespriceExfactorypriceModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return sksRespriceExfactorypriceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrespriceExfactorypriceModelById", e);
            return null;
        }
    }

    /**
     * An empty or null key map returns null without querying, and a failure is logged and also
     * gives null.
     */
    private SksRespriceExfactoryprice getrespriceExfactorypriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksRespriceExfactorypriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrespriceExfactorypriceModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero matches, as for an unknown key, or several matches
     * throw the .num ApiException, and a mapper failure throws .ex.
     */
    private void delrespriceExfactorypriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = sksRespriceExfactorypriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delrespriceExfactorypriceModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delrespriceExfactorypriceModelByCode.num");
        }
    }

    /**
     * Deleting an id that does not exist throws .num, because the affected row count must be
     * exactly 1.
     */
    private void deleterespriceExfactorypriceModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int i = 0;
        try {
            i = sksRespriceExfactorypriceMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleterespriceExfactorypriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleterespriceExfactorypriceModel.num");
        }

    }

    /**
     * Writes the model by primary key and requires exactly one affected row, otherwise it throws
     * .num.
     */
    private void updaterespriceExfactorypriceModel(
            SksRespriceExfactoryprice sksRespriceExfactoryprice) throws ApiException {
        if (null == sksRespriceExfactoryprice) {
            return;
        }
        int i = 0;
        try {
            i = sksRespriceExfactorypriceMapper.updateByPrimaryKey(sksRespriceExfactoryprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updaterespriceExfactorypriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updaterespriceExfactorypriceModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state, putting
     * oldDataState in even when it is null. Entries from expmap are added last, so a key such as
     * dataState in expmap replaces the argument value. Any positive row count is accepted, unlike
     * the exact-one rule of update and delete, and zero rows throws .null.
     */
    private void updateStaterespriceExfactorypriceModel(String id, Integer dataState, Integer oldDataState,
                                                        Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksRespriceExfactorypriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceExfactorypriceModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceExfactorypriceModel.null");
        }

    }

    /**
     * Works like the id variant but keys on tenant code and request id. This helper checks only
     * request id and state and leaves the tenant check to the public caller.
     */
    private void updateStaterespriceExfactorypriceModelByCode(String tenantCode, String requestid, Integer dataState,
                                                              Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
            i = sksRespriceExfactorypriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceExfactorypriceModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStaterespriceExfactorypriceModelByCode.null");
        }

    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed,
     * which is how an update writes request values over the loaded record. A copy failure is
     * logged and yields null rather than an exception.
     */
    private SksRespriceExfactoryprice makerespriceExfactoryprice(
            SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain,
            SksRespriceExfactoryprice sksRespriceExfactoryprice) {
        if (null == sksRespriceExfactorypriceDomain) {
            return null;
        }
        if (null == sksRespriceExfactoryprice) {
            sksRespriceExfactoryprice = new SksRespriceExfactoryprice();
        }
        try {
            BeanUtils.copyAllPropertys(sksRespriceExfactoryprice, sksRespriceExfactorypriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makerespriceExfactoryprice", e);
            return null;
        }
        return sksRespriceExfactoryprice;
    }

    /**
     * Converts a stored model into the response domain by property copy. A null input or a copy
     * failure gives null.
     */
    private SksRespriceExfactorypriceReDomain makeSksRespriceExfactorypriceReDomain(
            SksRespriceExfactoryprice sksRespriceExfactoryprice) {
        if (null == sksRespriceExfactoryprice) {
            return null;
        }
        SksRespriceExfactorypriceReDomain sksRespriceExfactorypriceReDomain = new SksRespriceExfactorypriceReDomain();
        try {
            BeanUtils.copyAllPropertys(sksRespriceExfactorypriceReDomain, sksRespriceExfactoryprice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksRespriceExfactorypriceReDomain", e);
            return null;
        }
        return sksRespriceExfactorypriceReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, and a failure is logged and gives a null
     * list.
     */
    private List<SksRespriceExfactoryprice> queryrespriceExfactorypriceModelPage(Map<String, Object> parammap) {
        try {
            return sksRespriceExfactorypriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrespriceExfactorypriceModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map, and a failure is logged and counts as 0.
     */
    private int countrespriceExfactoryprice(Map<String, Object> map) {
        int i = 0;
        try {
            i = sksRespriceExfactorypriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrespriceExfactoryprice", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validate, copy into a fresh model, then apply insert
     * defaults, so each batch element gets its own id and timestamps. A validation failure throws
     * before any database access.
     */
    private SksRespriceExfactoryprice createSksRespriceExfactoryprice(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) {
        String msg = checkrespriceExfactoryprice(sksRespriceExfactorypriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saverespriceExfactoryprice.checkrespriceExfactoryprice", msg);
        }
        SksRespriceExfactoryprice sksRespriceExfactoryprice = makerespriceExfactoryprice(sksRespriceExfactorypriceDomain, null);
        setrespriceExfactorypriceDefault(sksRespriceExfactoryprice);
        return sksRespriceExfactoryprice;
    }


    @Override
    public String saverespriceExfactoryprice(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) throws ApiException {
        SksRespriceExfactoryprice sksRespriceExfactoryprice = createSksRespriceExfactoryprice(sksRespriceExfactorypriceDomain);
        saverespriceExfactorypriceModel(sksRespriceExfactoryprice);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksRespriceExfactoryprice.getId();
    }

    /**
     * Every element is validated and prepared before the single insert call, so one bad element
     * aborts the whole batch before anything is written. The returned value is the request id of
     * the last element, not a generated id, so a blank last request id is returned as that blank
     * value. A null or empty list returns null.
     */
    @Override
    public String saverespriceExfactorypriceBatch(
            List<SksRespriceExfactorypriceDomain> sksRespriceExfactorypriceDomainList)
            throws ApiException {
        if (null == sksRespriceExfactorypriceDomainList || sksRespriceExfactorypriceDomainList.isEmpty()) {
            return null;
        }
        List<SksRespriceExfactoryprice> sksRespriceExfactorypriceList = new ArrayList<>();
        String code = "";
        for (SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain : sksRespriceExfactorypriceDomainList) {
            SksRespriceExfactoryprice sksRespriceExfactoryprice = createSksRespriceExfactoryprice(sksRespriceExfactorypriceDomain);
            code = sksRespriceExfactoryprice.getRequestid();
            sksRespriceExfactorypriceList.add(sksRespriceExfactoryprice);
        }
        saverespriceExfactorypriceBatchModel(sksRespriceExfactorypriceList);
        return code;
    }

    /**
     * A null id returns quietly, and a null dataState also returns quietly inside the helper.
     */
    @Override
    public void updaterespriceExfactorypriceState(String id,
                                                  Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == id) {
            return;
        }
        updateStaterespriceExfactorypriceModel(id, dataState, oldDataState, map);
    }

    /**
     * Tenant code and request id must both be non-blank, otherwise nothing happens and no
     * exception is raised.
     */
    @Override
    public void updaterespriceExfactorypriceStateByCode(String tenantCode, String requestid,
                                                        Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterespriceExfactorypriceModelByCode(tenantCode, requestid, dataState, oldDataState, map);

    }

    /**
     * A null domain never reaches getId because the check returns a message first and throws. The
     * domain's id then selects the stored record, and a null or unknown id finds no record and
     * throws .null.
     */
    @Override
    public void updaterespriceExfactoryprice(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) throws ApiException {
        String msg = checkrespriceExfactoryprice(sksRespriceExfactorypriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updaterespriceExfactoryprice.checkrespriceExfactoryprice", msg);
        }
        SksRespriceExfactoryprice oldSksRespriceExfactoryprice = getrespriceExfactorypriceModelById(sksRespriceExfactorypriceDomain.getId());
        if (null == oldSksRespriceExfactoryprice) {
            throw new ApiException(SYS_CODE + ".updaterespriceExfactoryprice.null", "数据为空");
        }
        SksRespriceExfactoryprice sksRespriceExfactoryprice = makerespriceExfactoryprice(sksRespriceExfactorypriceDomain, oldSksRespriceExfactoryprice);
        setrespriceExfactorypriceUpdataDefault(sksRespriceExfactoryprice);
        updaterespriceExfactorypriceModel(sksRespriceExfactoryprice);
    }

    /**
     * A null id returns null without querying, and lookup failures are also reported as null.
     */
    @Override
    public SksRespriceExfactoryprice getrespriceExfactoryprice(String id) {
        if (null == id) {
            return null;
        }
        return getrespriceExfactorypriceModelById(id);
    }

    /**
     * A null id returns quietly, while an unknown id throws from the helper because no row is
     * deleted.
     */
    @Override
    public void deleterespriceExfactoryprice(String id) throws ApiException {
        if (null == id) {
            return;
        }
        deleterespriceExfactorypriceModel(id);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map, so the
     * mapper decides how paging or filter keys in it are applied. A failed query gives a null list
     * next to whatever count was obtained, and a failed count gives 0.
     */
    @Override
    public QueryResult<SksRespriceExfactoryprice> queryrespriceExfactorypricePage(Map<String, Object> map) {
        List<SksRespriceExfactoryprice> sksRespriceExfactorypriceList = queryrespriceExfactorypriceModelPage(map);
        QueryResult<SksRespriceExfactoryprice> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrespriceExfactoryprice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksRespriceExfactorypriceList);
        return queryResult;
    }

    /**
     * A blank tenant code or request id returns null without querying.
     */
    @Override
    public SksRespriceExfactoryprice getrespriceExfactorypriceByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getrespriceExfactorypriceModelByCode(map);
    }

    /**
     * Blank keys return quietly, and otherwise exactly one matching row must be deleted or
     * ApiException is thrown.
     */
    @Override
    public void deleterespriceExfactorypriceByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delrespriceExfactorypriceModelByCode(map);
    }

    /**
     * The domain must not be null, since its fields are read before any check, and null key values
     * are passed to the mapper as they are.
     */
    @Override
    public void sendSaveOrUpdateExfactorypriceOne(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) throws ApiException {
        // looks the record up by tenant code and request id, then inserts or updates it
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", sksRespriceExfactorypriceDomain.getTenantCode());
        map.put("requestid", sksRespriceExfactorypriceDomain.getRequestid());
        // This goes straight to the mapper. Mapper exceptions here
        // propagate as they are and are not wrapped or logged.
        SksRespriceExfactoryprice exfactoryprice = sksRespriceExfactorypriceMapper.getByCode(map);
        // When no row exists, save validates the domain and takes the id from its request id.
        if (exfactoryprice == null) {
            this.saverespriceExfactoryprice(sksRespriceExfactorypriceDomain);
        } else {
            // Copying the stored id onto the caller's domain object lets the update load the row
            // by primary key. The caller's object is changed in place.
            sksRespriceExfactorypriceDomain.setId(exfactoryprice.getId());
            this.updaterespriceExfactoryprice(sksRespriceExfactorypriceDomain);
        }
    }


}
