/*
 * Manages factory price records through a mapper: create, batch create, update, state changes,
 * paged queries, and lookup or delete by tenant code and request id. Public write methods check
 * that the domain has a tenant code, copy its properties onto an SksFactoryPrice model, and stamp
 * timestamps taken from the database clock before passing the model to the mapper. Mapper failures
 * on writes become ApiException carrying a step-specific code. Reads and counts log failures and
 * return null or zero instead of throwing. The mapper is set only through its setter, and every
 * mapper-backed method dereferences it, so it must be injected before use.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksFactoryPriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksFactoryPriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksFactoryPriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksFactoryPrice;
import com.talvibex.laser.service.ext.skshu.service.SksFactoryPriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksFactoryPriceServiceImpl extends BaseServiceImpl implements SksFactoryPriceService {

    /**
     * Prefix for every log entry and ApiException code raised here, so a code such as SYS_CODE +
     * ".updatesourceFactoryPriceModel.num" names both the class and the failing step.
     */
    private static final String SYS_CODE = "SKS.SksFactoryPriceServiceImpl";

    /**
     * Shared by all helpers below; it is null until setSksFactoryPriceMapper is called.
     */
    private com.talvibex.laser.service.ext.skshu.dao.SksFactoryPriceMapper sksFactoryPriceMapper;

    public void setSksFactoryPriceMapper(SksFactoryPriceMapper sksFactoryPriceMapper) {
    	this.sksFactoryPriceMapper = sksFactoryPriceMapper;
    }

    /**
     * Reads the current time from the database through the mapper rather than the JVM clock. On
     * failure it logs and returns null, and that null is then stored as gmtCreate or gmtModified
     * by the default setters.
     */
    private Date getSysDate() {
        try {
            return sksFactoryPriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as a failure. Only the tenant code is checked. Each problem appends a text
     * ending in a semicolon, so further checks can be concatenated into msg.
     */
    private String checksourceFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) {
        if (null == sksFactoryPriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksFactoryPriceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * A missing data state becomes 0, and a missing creation time takes the database time. The
     * modified time is always overwritten with that same value, so a new row has gmtCreate equal
     * to gmtModified unless the caller supplied a creation time.
     */
    private void setsourceFactoryPriceDefault(SksFactoryPrice sksFactoryPrice) {
        if (null == sksFactoryPrice) {
            return;
        }
        if (null == sksFactoryPrice.getDataState()) {
            sksFactoryPrice.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == sksFactoryPrice.getGmtCreate()) {
            sksFactoryPrice.setGmtCreate(sysDate);
        }
        sksFactoryPrice.setGmtModified(sysDate);
    }

    /**
     * Returns 0 when the mapper call throws, after logging, so a caller cannot tell an empty table
     * from a failed read.
     */
    private int getsourceFactoryPriceMaxCode() {
        int maxCode = 0;
        try {
            return this.sksFactoryPriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceFactoryPriceMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only the modified time is stamped; data state and creation time keep whatever the
     * copied model holds.
     */
    private void setsourceFactoryPriceUpdataDefault(SksFactoryPrice sksFactoryPrice) {
        if (null == sksFactoryPrice) {
            return;
        }
        sksFactoryPrice.setGmtModified(this.getSysDate());
    }

    /**
     * Any mapper failure is rethrown as ApiException with the original cause attached, so callers
     * see a single exception type.
     */
    private void savesourceFactoryPriceModel(SksFactoryPrice sksFactoryPrice) throws ApiException {
        if (null == sksFactoryPrice) {
            return;
        }
        try {
            sksFactoryPriceMapper.insert(sksFactoryPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceFactoryPriceModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped without touching the mapper; otherwise all models go in one
     * insertBatch call, so a failure reports the batch as a whole.
     */
    private void savesourceFactoryPriceBatchModel(List<SksFactoryPrice> sksFactoryPriceList) throws ApiException {
        if (null == sksFactoryPriceList || sksFactoryPriceList.isEmpty()) {
            return;
        }
        try {
            sksFactoryPriceMapper.insertBatch(sksFactoryPriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceFactoryPriceBatchModel.ex", e);
        }
    }

    /**
     * Failures are logged and reported as null, so a missing row and a failed read look the same
     * to the caller.
     */
    private SksFactoryPrice getsourceFactoryPriceModelById(java.lang.String requestid) {
        if (null == requestid) {
            return null;
        }
        try {
            return sksFactoryPriceMapper.selectByPrimaryKey(requestid);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceFactoryPriceModelById", e);
            return null;
        }
    }

    private SksFactoryPrice getsourceFactoryPriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksFactoryPriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceFactoryPriceModelByCode", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and requestid. The delete must remove exactly one row: a count of
     * 0, for an already-missing record, or more than 1 throws the .num ApiException.
     */
    private void delsourceFactoryPriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = sksFactoryPriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourceFactoryPriceModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delsourceFactoryPriceModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code, keyed only by requestid.
     */
    private void deletesourceFactoryPriceModel(java.lang.String requestid) throws ApiException {
        if (null == requestid) {
            return;
        }
        int num = 0;
        try {
            num = sksFactoryPriceMapper.deleteByPrimaryKey(requestid);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceFactoryPriceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletesourceFactoryPriceModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one affected row; a count of 0 or more than 1 throws
     * the .num ApiException.
     */
    private void updatesourceFactoryPriceModel(SksFactoryPrice sksFactoryPrice) throws ApiException {
        if (null == sksFactoryPrice) {
            return;
        }
        int num = 0;
        try {
            num = sksFactoryPriceMapper.updateByPrimaryKey(sksFactoryPrice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceFactoryPriceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatesourceFactoryPriceModel.num");
        }
    }

    /**
     * A null id or a null new state returns without any update. The expected old state is passed
     * even when null. Unlike the other writes, any positive count is accepted, and only zero or
     * less throws the .null ApiException.
     */
    private void updateStatesourceFactoryPriceModel(Integer sourceFactoryPriceId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sourceFactoryPriceId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<>();
        paramap.put("sourceFactoryPriceId", sourceFactoryPriceId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // expmap is merged after the fixed entries, so a key such as "dataState" in expmap
        // replaces the argument value.
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = sksFactoryPriceMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceFactoryPriceModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceFactoryPriceModel.null");
        }
    }

    private void updateStatesourceFactoryPriceModelByCode(String tenantCode, String sourceFactoryPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public caller already returns early on a blank
        // tenant code.
        if (StringUtils.isBlank(sourceFactoryPriceCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("sourceFactoryPriceCode", sourceFactoryPriceCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = sksFactoryPriceMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceFactoryPriceModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceFactoryPriceModelByCode.null");
        }
    }

    /**
     * With a null model a fresh one is filled (create path); with a stored row, that row is filled
     * from the domain (update path). A copy failure is logged and yields null.
     */
    private SksFactoryPrice makesourceFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain, SksFactoryPrice sksFactoryPrice) {
        if (null == sksFactoryPriceDomain) {
            return null;
        }
        if (null == sksFactoryPrice) {
            sksFactoryPrice = new SksFactoryPrice();
        }
        try {
            BeanUtils.copyAllPropertys(sksFactoryPrice, sksFactoryPriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesourceFactoryPrice", e);
            return null;
        }
        return sksFactoryPrice;
    }

    /**
     * Builds a new response domain from the stored model; a copy failure is logged and gives null.
     */
    private SksFactoryPriceReDomain makeSksFactoryPriceReDomain(SksFactoryPrice sksFactoryPrice) {
        if (null == sksFactoryPrice) {
            return null;
        }
        SksFactoryPriceReDomain sksFactoryPriceReDomain = new SksFactoryPriceReDomain();
        try {
            BeanUtils.copyAllPropertys(sksFactoryPriceReDomain, sksFactoryPrice);
            return sksFactoryPriceReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksFactoryPriceReDomain", e);
            return null;
        }
    }

    /**
     * The caller's map goes to the mapper unchanged, so any paging or filter keys are whatever the
     * caller put in. A failure gives a null list.
     */
    private List<SksFactoryPrice> querysourceFactoryPriceModelPage(Map<String, Object> parammap) {
        try {
            return sksFactoryPriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysourceFactoryPriceModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countsourceFactoryPrice(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksFactoryPriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsourceFactoryPrice", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: validate, copy onto a new model, then stamp defaults.
     * An invalid domain throws before any model is built.
     */
    private SksFactoryPrice createSksFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) {
        String checkmsg = this.checksourceFactoryPrice(sksFactoryPriceDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE + ".savesourceFactoryPrice.checksourceFactoryPrice", checkmsg);
        }
        SksFactoryPrice sksFactoryPrice = this.makesourceFactoryPrice(sksFactoryPriceDomain, null);
        this.setsourceFactoryPriceDefault(sksFactoryPrice);
        return sksFactoryPrice;
    }

    @Override
    public String savesourceFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) throws ApiException {
        SksFactoryPrice sksFactoryPrice = this.createSksFactoryPrice(sksFactoryPriceDomain);
        this.savesourceFactoryPriceModel(sksFactoryPrice);
        // Returns the model's requestid as it stands after the insert call.
        return sksFactoryPrice.getRequestid();
    }

    @Override
    public String savesourceFactoryPriceBatch(List<SksFactoryPriceDomain> sksFactoryPriceDomainList) throws ApiException {
        if (null == sksFactoryPriceDomainList || sksFactoryPriceDomainList.isEmpty()) {
            return null;
        }
        // Every domain is validated and built before anything is inserted, so one invalid entry
        // throws and none of the list is saved.
        List<SksFactoryPrice> sksFactoryPriceList = new ArrayList<SksFactoryPrice>();
        String sourceFactoryPriceCode = "";
        for (SksFactoryPriceDomain sksFactoryPriceDomain : sksFactoryPriceDomainList) {
            SksFactoryPrice sksFactoryPrice = this.createSksFactoryPrice(sksFactoryPriceDomain);
            // Overwritten on each pass, so only the last entry's requestid is returned; for three
            // entries, that is the third one's.
            sourceFactoryPriceCode = sksFactoryPrice.getRequestid();
            sksFactoryPriceList.add(sksFactoryPrice);
        }
        this.savesourceFactoryPriceBatchModel(sksFactoryPriceList);
        return sourceFactoryPriceCode;
    }

    @Override
    public void updatesourceFactoryPriceState(Integer sourceFactoryPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored silently; a null dataState is likewise ignored in the helper.
        if (null == sourceFactoryPriceId) {
            return;
        }
        this.updateStatesourceFactoryPriceModel(sourceFactoryPriceId, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceFactoryPriceStateByCode(String tenantCode, String sourceFactoryPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank code or a blank tenant code returns without error and without touching the
        // mapper.
        if (StringUtils.isBlank(sourceFactoryPriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesourceFactoryPriceModelByCode(tenantCode, sourceFactoryPriceCode, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) throws ApiException {
        // A null domain yields a non-blank message here and throws, so getRequestid below is never
        // called on null.
        String checkmsg = this.checksourceFactoryPrice(sksFactoryPriceDomain);
        if (StringUtils.isNotBlank(checkmsg)) {
            throw new ApiException(SYS_CODE + ".updatesourceFactoryPrice.checksourceFactoryPrice", checkmsg);
        }
        // The stored row must exist before the update; a lookup failure and a missing row both end
        // in the .null ApiException.
        SksFactoryPrice sksFactoryPrice = this.getsourceFactoryPriceModelById(sksFactoryPriceDomain.getRequestid());
        if (null == sksFactoryPrice) {
            throw new ApiException(SYS_CODE + ".updatesourceFactoryPrice.null", "数据为空");
        }
        // The stored row is the copy target. After the copy, the modified time is stamped and the
        // whole row is written back by primary key.
        SksFactoryPrice sksFactoryPriceUp = this.makesourceFactoryPrice(sksFactoryPriceDomain, sksFactoryPrice);
        this.setsourceFactoryPriceUpdataDefault(sksFactoryPriceUp);
        this.updatesourceFactoryPriceModel(sksFactoryPriceUp);
    }

    @Override
    public QueryResult<SksFactoryPrice> querysourceFactoryPricePage(Map<String, Object> map) {
        // The list query and the count use the same map. If either one fails, the result carries a
        // null list or a record count of 0 instead of raising an error.
        List<SksFactoryPrice> list = this.querysourceFactoryPriceModelPage(map);
        QueryResult<SksFactoryPrice> result = new QueryResult<SksFactoryPrice>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countsourceFactoryPrice(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public SksFactoryPrice getsourceFactoryPriceByCode(String tenantCode, String requestid) throws ApiException {
        // A blank key returns null without querying, the same as a row that was not found.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return this.getsourceFactoryPriceModelByCode(map);
    }

    @Override
    public void deletesourceFactoryPriceByCode(String tenantCode, String requestid) throws ApiException {
        // A blank key returns silently; otherwise the delete must remove exactly one row or it
        // throws.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        this.delsourceFactoryPriceModelByCode(map);
    }

}
