/*
 * Stores two record types, prices (PteDprice) and their conditions (PteDpriceConf), through two
 * mappers, and mirrors priced data into a DisUtil store. Each public method checks the domain
 * object, copies it onto a model with BeanUtils, fills in defaults (state 0, database time stamps,
 * a generated code) and calls a private model method that turns mapper exceptions into
 * ApiException. Price state changes, price updates and price deletions then rebuild or prune the
 * DisUtil entries; condition updates and deletions rewrite single hash fields.
 * queryDpriceLoadCache rebuilds the "PteDprice" hash from rows selected by dataStateStr "1", and
 * disDomainsort orders each cached price list by dpriceWeight. Both mappers must be set through
 * their setters before any data method runs.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.dao.PteDpriceConfMapper;
import com.talvibex.laser.service.paytradeengine.dao.PteDpriceMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceConfDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceConfReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteDprice;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;
import com.talvibex.laser.service.paytradeengine.service.PteDpriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * logger and getNo are not declared here, so they come from BaseServiceImpl; every DisUtil key
 * built below joins codes with "-", so a price's conf hashes and list field depend on dpriceCode,
 * dpriceType and tenantCode staying stable.
 */
public class PteDpriceServiceImpl extends BaseServiceImpl implements PteDpriceService {


	/**
	 * Prefix for every ApiException code and log tag in this class; the method name and a suffix
	 * such as ".ex", ".num" or ".null" are appended to it.
	 */
	private static final String SYS_CODE = "pte.PteDpriceServiceImpl";

	/**
	 * Serves price rows and also the database clock that getSysDate uses for both record types.
	 */
	private PteDpriceMapper pteDpriceMapper;

    /**
     * Serves condition rows; updateDpriceCache and queryDpriceLoadCache query it by dpriceCode and
     * tenantCode to build the conf hashes.
     */
    private PteDpriceConfMapper pteDpriceConfMapper;

    public void setPteDpriceMapper(PteDpriceMapper pteDpriceMapper) {
        this.pteDpriceMapper = pteDpriceMapper;
    }

    public void setPteDpriceConfMapper(PteDpriceConfMapper pteDpriceConfMapper) {
        this.pteDpriceConfMapper = pteDpriceConfMapper;
    }

    /**
     * Returns a fixed message for a null argument; otherwise it appends one message per failed
     * check, so an empty string means valid and callers test the result with isNotBlank. Only
     * tenantCode is checked.
     */
    private String checkDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        if (null == pteDpriceConfDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pteDpriceConfDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Runs only on create: dataState defaults to 0, a caller-given gmtCreate is kept, and
     * gmtModified is always overwritten with database time, which is null when getSysDate fails.
     */
    private void setDpriceConfDefault(PteDpriceConf pteDpriceConf) {
        if (null == pteDpriceConf) {
            return;
        }
        if (null == pteDpriceConf.getDataState()) {
            pteDpriceConf.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pteDpriceConf.getGmtCreate()) {
            pteDpriceConf.setGmtCreate(date);
        }
        pteDpriceConf.setGmtModified(date);

        // A supplied code is kept; a blank one is generated by getNo for this record type and the
        // row's tenant, so saveDpriceConf can return it.
        if (StringUtils.isBlank(pteDpriceConf.getDpriceConfCode())) {
            pteDpriceConf.setDpriceConfCode(getNo(null, "PteDpriceConf", "pteDpriceConf", pteDpriceConf.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when that query throws, because the exception is
     * logged and swallowed.
     */
    private int getDpriceConfMaxCode() {
        int code = 0;
        try {
            return pteDpriceConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfMaxCode", e);
        }
        return code;
    }

    /**
     * Used on update, so only gmtModified changes and gmtCreate stays as it was loaded.
     */
    private void setDpriceConfUpdataDefault(PteDpriceConf pteDpriceConf) {
        if (null == pteDpriceConf) {
            return;
        }
        pteDpriceConf.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper exception is rethrown as ApiException with the
     * ".ex" suffix and the cause attached.
     */
    private void saveDpriceConfModel(PteDpriceConf pteDpriceConf) throws ApiException {
        if (null == pteDpriceConf) {
            return;
        }
        try {
            pteDpriceConfMapper.insert(pteDpriceConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void saveDpriceConfBatchModel(List<PteDpriceConf> pteDpriceConfList) throws ApiException {
        if (null == pteDpriceConfList || pteDpriceConfList.isEmpty()) {
            return;
        }
        try {
            pteDpriceConfMapper.insertBatch(pteDpriceConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and when the mapper throws, so callers such as
     * updateDpriceConf cannot tell a missing row from a failed query.
     */
    private PteDpriceConf getDpriceConfModelById(Integer dpriceConfId) {
        this.logger.error(SYS_CODE + ".getDpriceConfModelById.dpriceConfId", dpriceConfId);
        if (null == dpriceConfId) {
            return null;
        }
        try {
            return pteDpriceConfMapper.selectByPrimaryKey(dpriceConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfModelById", e);
            return null;
        }
    }

    /**
     * The map is passed straight to the mapper; getDpriceConfByCode fills it with tenantCode and
     * dpriceConfCode. An empty map returns null without a query.
     */
    private PteDpriceConf getDpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pteDpriceConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed; 0 or more than 1 throws ".num". That check sits outside the
     * try, so it is not wrapped again as ".ex".
     */
    private void delDpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pteDpriceConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceConfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDpriceConfModelByCode.num");
        }
    }

    /**
     * Same contract as the by-code delete: a null id is skipped, and any row count other than 1
     * throws.
     */
    private void deleteDpriceConfModel(Integer dpriceConfId) throws ApiException {
        if (null == dpriceConfId) {
            return;
        }
        int i = 0;
        try {
            i = pteDpriceConfMapper.deleteByPrimaryKey(dpriceConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one changed row, otherwise ".num" is thrown.
     */
    private void updateDpriceConfModel(PteDpriceConf pteDpriceConf) throws ApiException {
        if (null == pteDpriceConf) {
            return;
        }
        int i = 0;
        try {
            i = pteDpriceConfMapper.updateByPrimaryKey(pteDpriceConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfModel.num");
        }
    }

    /**
     * A null id or null dataState returns without error. expmap is merged last with putAll, so its
     * entries replace same-named keys; for example expmap {"dataState": 2} overrides the dataState
     * argument. Any positive count passes, unlike the delete methods, which demand exactly 1.
     */
    private void updateStateDpriceConfModel(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dpriceConfId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceConfId", dpriceConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteDpriceConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank tenant before it gets
     * here. A count of 0, for example when oldDataState does not match, throws ".null".
     */
    private void updateStateDpriceConfModelByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dpriceConfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfCode", dpriceConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteDpriceConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModelByCode.null");
        }
    }

    /**
     * Passing an existing model updates it in place (the update path); passing null creates a new
     * one. A copy failure is logged and yields null.
     */
    private PteDpriceConf makeDpriceConf(PteDpriceConfDomain pteDpriceConfDomain, PteDpriceConf pteDpriceConf) {
        if (null == pteDpriceConfDomain) {
            return null;
        }
        if(null == pteDpriceConf){
            pteDpriceConf = new PteDpriceConf();
        }
        try {
            BeanUtils.copyAllPropertys(pteDpriceConf, pteDpriceConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDpriceConf", e);
            return null;
        }
        return pteDpriceConf;
    }


    /**
     * Builds a fresh response object from the model; a copy failure is logged and returns null.
     */
    private PteDpriceConfReDomain makePteDpriceConfReDomain(PteDpriceConf pteDpriceConf) {
        if (null == pteDpriceConf) {
            return null;
        }
        PteDpriceConfReDomain pteDpriceConfReDomain = new PteDpriceConfReDomain();
        try {
            BeanUtils.copyAllPropertys(pteDpriceConfReDomain, pteDpriceConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteDpriceConfReDomain", e);
            return null;
        }
        return pteDpriceConfReDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged; a failure is logged and returns null, not an
     * empty list.
     */
    private List<PteDpriceConf> queryDpriceConfModelPage(Map<String, Object> parammap) {
        try {
            return pteDpriceConfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceConfModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countDpriceConf(Map<String, Object> map) {
        int i = 0;
        try {
            i = pteDpriceConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDpriceConf", e);
        }
        return i;
    }

    /**
     * Order is check, copy, then defaults; a failed check throws with the collected messages as
     * the error text, before anything is built.
     */
    private PteDpriceConf createPteDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        String msg = checkDpriceConf(pteDpriceConfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDpriceConf.checkDpriceConf", msg);
        }
        PteDpriceConf pteDpriceConf = makeDpriceConf(pteDpriceConfDomain, null);
        setDpriceConfDefault(pteDpriceConf);
        return pteDpriceConf;
    }

    /**
     * Both record types take their time stamps from the database through pteDpriceMapper, not from
     * the JVM clock; failure yields null.
     */
    private Date getSysDate() {
        try {
            return pteDpriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Same rule as checkDpriceConf: an empty result means valid, and only tenantCode is checked.
     */
    private String checkDprice(PteDpriceDomain pteDpriceDomain) {
        if (null == pteDpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pteDpriceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Same defaults as the condition version: state 0, gmtCreate only if missing, gmtModified
     * always set, and the code generated per tenant when blank.
     */
    private void setDpriceDefault(PteDprice pteDprice) {
        if (null == pteDprice) {
            return;
        }
        if (null == pteDprice.getDataState()) {
            pteDprice.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pteDprice.getGmtCreate()) {
            pteDprice.setGmtCreate(date);
        }
        pteDprice.setGmtModified(date);

        if (StringUtils.isBlank(pteDprice.getDpriceCode())) {
            pteDprice.setDpriceCode(getNo(null, "PteDprice", "pteDprice", pteDprice.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int getDpriceMaxCode() {
        int code = 0;
        try {
            return pteDpriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceMaxCode", e);
        }
        return code;
    }

    /**
     * Touches only gmtModified, so values loaded from the row are kept.
     */
    private void setDpriceUpdataDefault(PteDprice pteDprice) {
        if (null == pteDprice) {
            return;
        }
        pteDprice.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; mapper exceptions become ApiException ".ex".
     */
    private void saveDpriceModel(PteDprice pteDprice) throws ApiException {
        if (null == pteDprice) {
            return;
        }
        try {
            pteDpriceMapper.insert(pteDprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceModel.ex", e);
        }
    }

    /**
     * Null or empty input is ignored; the whole list is inserted in one call.
     */
    private void saveDpriceBatchModel(List<PteDprice> pteDpriceList) throws ApiException {
        if (null == pteDpriceList || pteDpriceList.isEmpty()) {
            return;
        }
        try {
            pteDpriceMapper.insertBatch(pteDpriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id and for a mapper failure alike.
     */
    private PteDprice getDpriceModelById(Integer dpriceId) {
        if (null == dpriceId) {
            return null;
        }
        try {
            return pteDpriceMapper.selectByPrimaryKey(dpriceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without a query; errors are logged and also give null.
     */
    private PteDprice getDpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pteDpriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted, otherwise ".num" is thrown.
     */
    private void delDpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pteDpriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDpriceModelByCode.num");
        }
    }

    /**
     * Deleting an id with no row gives 0 and throws ".num".
     */
    private void deleteDpriceModel(Integer dpriceId) throws ApiException {
        if (null == dpriceId) {
            return;
        }
        int i = 0;
        try {
            i = pteDpriceMapper.deleteByPrimaryKey(dpriceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDpriceModel.num");
        }
    }

    /**
     * Exactly one row must be updated, otherwise ".num" is thrown.
     */
    private void updateDpriceModel(PteDprice pteDprice) throws ApiException {
        if (null == pteDprice) {
            return;
        }
        int i = 0;
        try {
            i = pteDpriceMapper.updateByPrimaryKey(pteDprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDpriceModel.num");
        }
    }

    /**
     * expmap keys overwrite dpriceId, dataState or oldDataState if they share a name; any positive
     * count passes.
     */
    private void updateStateDpriceModel(Integer dpriceId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dpriceId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceId", dpriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteDpriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModel.null");
        }
    }

    /**
     * Blank dpriceCode or null dataState returns silently; zero affected rows throws ".null".
     */
    private void updateStateDpriceModelByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dpriceCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", dpriceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteDpriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModelByCode.null");
        }
    }

    /**
     * Fills a new model on create or overwrites the loaded one on update; a copy failure is logged
     * and returns null.
     */
    private PteDprice makeDprice(PteDpriceDomain pteDpriceDomain, PteDprice pteDprice) {
        if (null == pteDpriceDomain) {
            return null;
        }
        if(null == pteDprice){
            pteDprice = new PteDprice();
        }
        try {
            BeanUtils.copyAllPropertys(pteDprice, pteDpriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDprice", e);
            return null;
        }
        return pteDprice;
    }


    /**
     * Builds a new response object; returns null on copy failure.
     */
    private PteDpriceReDomain makePteDpriceReDomain(PteDprice pteDprice) {
        if (null == pteDprice) {
            return null;
        }
        PteDpriceReDomain pteDpriceReDomain = new PteDpriceReDomain();
        try {
            BeanUtils.copyAllPropertys(pteDpriceReDomain, pteDprice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteDpriceReDomain", e);
            return null;
        }
        return pteDpriceReDomain;
    }

    /**
     * Logged failure returns null, so queryDpricePage can hand back a null list.
     */
    private List<PteDprice> queryDpriceModelPage(Map<String, Object> parammap) {
        try {
            return pteDpriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceModel", e);
            return null;
        }
    }

    /**
     * 0 on a logged failure.
     */
    private int countDprice(Map<String, Object> map) {
        int i = 0;
        try {
            i = pteDpriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDprice", e);
        }
        return i;
    }

    /**
     * Throws on a failed check before the model is built; otherwise returns the model with
     * defaults and its code set.
     */
    private PteDprice createPteDprice(PteDpriceDomain pteDpriceDomain) {
        String msg = checkDprice(pteDpriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDprice.checkDprice", msg);
        }
        PteDprice pteDprice = makeDprice(pteDpriceDomain, null);
        setDpriceDefault(pteDprice);
        return pteDprice;
    }

    /**
     * Returns the stored code, either the caller's or the one generated by setDpriceDefault. The
     * DisUtil store is not touched here.
     */
    @Override
    public String saveDprice(PteDpriceDomain pteDpriceDomain) throws ApiException {
        PteDprice pteDprice = createPteDprice(pteDpriceDomain);
        saveDpriceModel(pteDprice);
        return pteDprice.getDpriceCode();
    }

    /**
     * Every element is checked and built before the single batch insert, so one invalid element
     * throws before any row is written. The code returned is the last element's; an empty list
     * returns null.
     */
    @Override
    public String saveDpriceBatch(List<PteDpriceDomain> pteDpriceDomainList) throws ApiException {
        if (null == pteDpriceDomainList || pteDpriceDomainList.isEmpty()) {
            return null;
        }
        List<PteDprice> pteDpriceList = new ArrayList<PteDprice>();
        String code = "";
        for (PteDpriceDomain pteDpriceDomain : pteDpriceDomainList) {
            PteDprice pteDprice = createPteDprice(pteDpriceDomain);
            code = pteDprice.getDpriceCode();
            pteDpriceList.add(pteDprice);
        }
        saveDpriceBatchModel(pteDpriceList);
        return code;
    }

    /**
     * The state change is written first and the row is then reloaded by id, so the cache reflects
     * the stored row. Reaching PteConstants.DpriceData_State rebuilds the price's cache entries;
     * any other state removes them.
     */
    @Override
    public void updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dpriceId) {
            return;
        }
        updateStateDpriceModel(dpriceId, dataState, oldDataState, map);
        if (PteConstants.DpriceData_State != dataState) {
            PteDprice disDprice = getDprice(dpriceId);
            deleteDpriceCache(disDprice);
        } else if (PteConstants.DpriceData_State == dataState) {
            PteDprice disDprice = getDprice(dpriceId);
            updateDpriceCache(disDprice);
        }
    }
    /**
     * Removes a price from the DisUtil store: both of its conf hashes are deleted, then it is
     * filtered out of its type-tenant list in the "PteDprice" hash.
     */
    private void deleteDpriceCache(PteDprice pteDprice){
        if(null==pteDprice){
        	return;
        }
        DisUtil.del("PteDpriceConf-key-" + pteDprice.getDpriceCode()+"-"+ pteDprice.getTenantCode());
		DisUtil.del("PteDpriceConf-value-" + pteDprice.getDpriceCode() +"-"+ pteDprice.getTenantCode());
		// The field is dpriceType and tenantCode joined by "-", so type "A" and tenant "T1" read
		// field "A-T1"; a blank field means there is nothing to prune.
		String json = DisUtil.getRemotMap("PteDprice",pteDprice.getDpriceType() +"-"+ pteDprice.getTenantCode());
		if(StringUtils.isBlank(json))
			return;
		List<PteDpriceDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, PteDpriceDomain.class);
		List<PteDpriceDomain> dlist2 = new ArrayList<PteDpriceDomain>();
		if(ListUtil.isNotEmpty(dlist)){
			for(PteDpriceDomain disDpriceDomain2 : dlist){
				// Entries match on dpriceCode only, so every cached copy with this code is dropped
				// and all others keep their order before the re-sort.
				if(disDpriceDomain2.getDpriceCode().equals(pteDprice.getDpriceCode())){
					 continue;
				}
				dlist2.add(disDpriceDomain2);
			}
		}
		DisUtil.setMapVer("PteDprice", pteDprice.getDpriceType() +"-"+ pteDprice.getTenantCode(),
				JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist2)));
    }

    /**
     * Removes one condition's field from the price's value hash. The key hash
     * ("PteDpriceConf-key-…") is not changed here.
     */
    private void deleteDpriceConfCache(PteDpriceConf pteDpriceConf,PteDprice pteDprice){
        if(null==pteDpriceConf){
        	return;
        }
        // A blank term is treated as "=", as when the fields were written, so the computed field
        // name matches; this changes the passed object.
        if(StringUtils.isBlank(pteDpriceConf.getDpriceConfTerm())){
        	pteDpriceConf.setDpriceConfTerm("=");
        }
        if(null == pteDprice)
        	pteDprice = getDpriceByCode(pteDpriceConf.getTenantCode(),pteDpriceConf.getDpriceCode());
        // For "=" and "!=" the field name includes the value, so type "X", term "=", value "5"
        // removes field "X-=-5"; for other terms only "X-<term>" is removed.
        if(pteDpriceConf.getDpriceConfTerm().equals("=")||pteDpriceConf.getDpriceConfTerm().equals("!=")){
			DisUtil.delMapVer("PteDpriceConf-value-" + pteDpriceConf.getDpriceCode()+"-"+ pteDpriceConf.getTenantCode(),
					new String[]{pteDpriceConf.getDpriceConfType() + "-" + pteDpriceConf.getDpriceConfTerm()+ "-"+ pteDpriceConf.getDpriceConfValue()});
		}else{
			DisUtil.delMapVer("PteDpriceConf-value-" + pteDpriceConf.getDpriceCode()+"-"+ pteDpriceConf.getTenantCode(),
					new String[]{pteDpriceConf.getDpriceConfType() + "-" + pteDpriceConf.getDpriceConfTerm()});
		}
    }
    /**
     * Rebuilds a price's DisUtil entries from the database: both conf hashes are rewritten from
     * all its condition rows, then the price is put into its type-tenant list.
     */
    private void updateDpriceCache(PteDprice pteDprice){
        if(null==pteDprice){
        	return;
        }
        PteDpriceDomain pteDpriceDomain = makePteDpriceDomain(pteDprice);
        Map<String, Object> confparammap = new HashMap<String, Object>();
        confparammap.put("dpriceCode", pteDprice.getDpriceCode());
        confparammap.put("tenantCode", pteDprice.getTenantCode());
        // Conditions are selected by dpriceCode and tenantCode only, so every stored condition of
        // this price goes into the hashes.
        List<PteDpriceConf> upcachelist = queryDpriceConfModelPage(confparammap);
		if(ListUtil.isNotEmpty(upcachelist)){
			Map<String, String> keymap = new HashMap<String, String>();
			Map<String, String> valuemap = new HashMap<String, String>();
			for(PteDpriceConf disDpriceConf : upcachelist){
				if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm()))
					disDpriceConf.setDpriceConfTerm("=");
				// The key hash maps "type-term" to itself, so two conditions with the same type
				// and term share one entry.
				keymap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
				// "=" and "!=" conditions are keyed with their value, so several values can sit
				// side by side; for other terms a later row with the same type and term replaces
				// the earlier one in valuemap.
				if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
					valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+ "-"+ disDpriceConf.getDpriceConfValue(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
				}else{
					valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
				}
			}
			DisUtil.setMapVer("PteDpriceConf-key-" + pteDprice.getDpriceCode()+"-"+ pteDprice.getTenantCode(), keymap);
			DisUtil.setMapVer("PteDpriceConf-value-" + pteDprice.getDpriceCode() +"-"+ pteDprice.getTenantCode(), valuemap);
		}else{
			DisUtil.del("PteDpriceConf-key-" + pteDprice.getDpriceCode() +"-"+ pteDprice.getTenantCode());
			DisUtil.del("PteDpriceConf-value-" + pteDprice.getDpriceCode() +"-"+ pteDprice.getTenantCode());
		}
		String json = DisUtil.getRemotMap("PteDprice",pteDprice.getDpriceType() +"-"+ pteDprice.getTenantCode());
		// No list yet for this type and tenant, so a one-element list is stored.
		if(StringUtils.isBlank(json)){
			List<PteDpriceDomain> dlist = new ArrayList<PteDpriceDomain>();
			dlist.add(pteDpriceDomain);
			DisUtil.setMapVer("PteDprice", pteDprice.getDpriceType() +"-"+ pteDprice.getTenantCode(),
					JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
		}else{
			List<PteDpriceDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, PteDpriceDomain.class);
			List<PteDpriceDomain> redlist = new ArrayList<PteDpriceDomain>();
			if(ListUtil.isNotEmpty(dlist)){
				boolean flag = false;
				for(PteDpriceDomain disDpriceDomain2 : dlist){
					// An entry with the same dpriceCode is replaced in place by the fresh domain;
					// flag records that a match was found.
					if(disDpriceDomain2.getDpriceCode().equals(pteDprice.getDpriceCode())){
						 flag = true;
						 redlist.add(pteDpriceDomain);
						 continue;
					}
					redlist.add(disDpriceDomain2);
				}
				// No match means the price is new to this list, so it is appended; disDomainsort
				// then places it by weight.
				if(!flag)
					redlist.add(pteDpriceDomain);
			}else{
				redlist.add(pteDpriceDomain);
			}
			DisUtil.setMapVer("PteDprice", pteDprice.getDpriceType() +"-"+ pteDprice.getTenantCode(),
					JsonUtil.buildNormalBinder().toJson(disDomainsort(redlist)));
		}
    }
    /**
     * Writes one condition into both hashes without reading other rows; a blank term becomes "="
     * first, so it matches the fields built by updateDpriceCache.
     */
    private void updateDpriceConfCache(PteDpriceConf disDpriceConf){
    	if(null==disDpriceConf){
        	return;
        }
        if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm()))
			disDpriceConf.setDpriceConfTerm("=");

		DisUtil.setMapVer("PteDpriceConf-key-" + disDpriceConf.getDpriceCode()+"-"+ disDpriceConf.getTenantCode(),
				disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm(),disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm());
		// Same field naming as updateDpriceCache: "type-term-value" for "=" and "!=", otherwise
		// "type-term", each holding the condition as JSON.
		if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
			DisUtil.setMapVer("PteDpriceConf-value-" + disDpriceConf.getDpriceCode() +"-"+ disDpriceConf.getTenantCode(),
					disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm()+ "-"+ disDpriceConf.getDpriceConfValue(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
		}else{
			DisUtil.setMapVer("PteDpriceConf-value-" + disDpriceConf.getDpriceCode() +"-"+ disDpriceConf.getTenantCode(),
					disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
		}
    }
    /**
     * Blank tenantCode or dpriceCode returns without touching the database or the cache.
     */
    @Override
    public void updateDpriceStateByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dpriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateDpriceStateByCodeMake(tenantCode, dpriceCode, dataState, oldDataState, map);
    }
    /**
     * Does the by-code state change without the blank-argument check: the row is updated first,
     * then reloaded by code, and the cache is rebuilt for PteConstants.DpriceData_State or pruned
     * otherwise.
     */
    public   void updateDpriceStateByCodeMake(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateDpriceModelByCode(tenantCode, dpriceCode, dataState, oldDataState, map);
        if (PteConstants.DpriceData_State != dataState) {
            PteDprice disDprice = getDpriceByCode(tenantCode, dpriceCode);
            deleteDpriceCache(disDprice);
        } else if (PteConstants.DpriceData_State == dataState) {
            PteDprice disDprice = getDpriceByCode(tenantCode, dpriceCode);
            updateDpriceCache(disDprice);
        }
    }
    /**
     * Throws if the check fails or no row has the given dpriceId; the domain is copied onto the
     * loaded row, so the stored id is used for the update.
     */
    @Override
    public void updateDprice(PteDpriceDomain pteDpriceDomain) throws ApiException {
        String msg = checkDprice(pteDpriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDprice.checkDprice", msg);
        }
        PteDprice oldPteDprice = getDpriceModelById(pteDpriceDomain.getDpriceId());
        if (null == oldPteDprice) {
            throw new ApiException(SYS_CODE + ".updateDprice.null", "数据为空");
        }
        PteDprice pteDprice = makeDprice(pteDpriceDomain, oldPteDprice);
        setDpriceUpdataDefault(pteDprice);
        updateDpriceModel(pteDprice);
        // Only a price in PteConstants.DpriceData_State has its cache rebuilt; in any other state
        // the cache is left as it is.
        if (PteConstants.DpriceData_State == pteDprice.getDataState()) {
            updateDpriceCache(pteDprice);
        }
    }

    /**
     * Null id returns null without a query.
     */
    @Override
    public PteDprice getDprice(Integer dpriceId) {
        if (null == dpriceId) {
            return null;
        }
        return getDpriceModelById(dpriceId);
    }

    /**
     * The row is loaded before deletion because its code, type and tenant are needed to build the
     * cache keys afterwards; a missing row makes deleteDpriceModel throw ".num".
     */
    @Override
    public void deleteDprice(Integer dpriceId) throws ApiException {
        if (null == dpriceId) {
            return;
        }
        PteDprice pteDprice = getDprice(dpriceId);
        deleteDpriceModel(dpriceId);
        deleteDpriceCache(pteDprice);
    }

    /**
     * List and count are two separate queries on the same map; on failure the list is null and the
     * count 0, and no page fields other than the record count are set.
     */
    @Override
    public QueryResult<PteDprice> queryDpricePage(Map<String, Object> map) {
        List<PteDprice> pteDpriceList = queryDpriceModelPage(map);
        QueryResult<PteDprice> queryResult = new QueryResult<PteDprice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDprice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pteDpriceList);
        return queryResult;
    }

    /**
     * Either argument blank returns null; the two keys are the ones the mapper's getByCode
     * receives.
     */
    @Override
    public PteDprice getDpriceByCode(String tenantCode, String dpriceCode) throws ApiException {
        if (StringUtils.isBlank(dpriceCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", dpriceCode);
        return getDpriceModelByCode(map);
    }

    /**
     * Loads the price first so deleteDpriceCache still has its type after the row is gone; the
     * delete must affect exactly one row.
     */
    @Override
    public void deleteDpriceByCode(String tenantCode, String dpriceCode) throws ApiException {
        if (StringUtils.isBlank(dpriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", dpriceCode);
        PteDprice pteDprice = getDpriceByCode(tenantCode, dpriceCode);
        delDpriceModelByCode(map);
        deleteDpriceCache(pteDprice);
    }
    /**
	 * 加载缓存
	 */
	@Override
	public void queryDpriceLoadCache() {
		this.logger.info("pteDpriceService.queryDpriceLoadCache", "===========start==========");
		// Only rows matching dataStateStr "1" are loaded; the filter's meaning is left to the
		// mapper.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataStateStr","1");
		List<PteDprice> disDpriceList = queryDpriceModelPage(parammap);
		if(ListUtil.isNotEmpty(disDpriceList)){
			// ddMap collects one JSON list per type-tenant field; confparammap is reused, and each
			// iteration overwrites both of its keys.
			Map<String,String> ddMap = new ConcurrentHashMap<String, String>();
			Map<String, Object> confparammap = new HashMap<String, Object>();
			Map<String, List<PteDpriceDomain>> ddListMap = new ConcurrentHashMap<String, List<PteDpriceDomain>>();
			for(PteDprice disDprice : disDpriceList){
				// A blank channel code is stored as "all" before the domain copy, so the cached
				// domain carries "all" too.
				if(StringUtils.isBlank(disDprice.getChannelCode()))
					disDprice.setChannelCode("all");
				PteDpriceDomain disDpriceDomain = makePteDpriceDomain(disDprice);
				confparammap.put("dpriceCode", disDprice.getDpriceCode());
				confparammap.put("tenantCode", disDprice.getTenantCode());
				List<PteDpriceConf> upcachelist = queryDpriceConfModelPage(confparammap);
				// Same hash layout as updateDpriceCache: the key hash holds "type-term", the value
				// hash holds "type-term-value" for "=" and "!=", otherwise "type-term".
				if(ListUtil.isNotEmpty(upcachelist)){
					Map<String, String> keymap = new HashMap<String, String>();
					Map<String, String> valuemap = new HashMap<String, String>();
					for(PteDpriceConf disDpriceConf : upcachelist){
						if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm()))
							disDpriceConf.setDpriceConfTerm("=");
						keymap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(),disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
						if(disDpriceConf.getDpriceConfTerm().equals("=")||disDpriceConf.getDpriceConfTerm().equals("!=")){
							valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+ "-"+ disDpriceConf.getDpriceConfValue(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
						}else{
							valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
						}
					}
					DisUtil.setMapVer("PteDpriceConf-key-" + disDprice.getDpriceCode() +"-"+ disDprice.getTenantCode(), keymap);
					DisUtil.setMapVer("PteDpriceConf-value-" + disDprice.getDpriceCode() +"-"+ disDprice.getTenantCode(), valuemap);
				}else{
					DisUtil.del("PteDpriceConf-key-" + disDprice.getDpriceCode() +"-"+ disDprice.getTenantCode());
					DisUtil.del("PteDpriceConf-value-" + disDprice.getDpriceCode() +"-"+ disDprice.getTenantCode());
				}
				
				// Prices are grouped by dpriceType and tenantCode; for example two prices of type
				// "A" for tenant "T1" end up in one list under "A-T1".
				List<PteDpriceDomain> dlist = ddListMap.get(disDprice.getDpriceType() +"-"+ disDprice.getTenantCode());
				if(null==dlist){
					dlist = new ArrayList<PteDpriceDomain>();
					ddListMap.put(disDprice.getDpriceType() +"-"+ disDprice.getTenantCode(), dlist);
				}
				dlist.add(disDpriceDomain);
			}
			// Each group is sorted by weight and serialized, then every field is written in one
			// setMapVer call.
			for(String key:ddListMap.keySet()){
				ddMap.put(key, JsonUtil.buildNormalBinder().toJson(disDomainsort(ddListMap.get(key))));
			}
			DisUtil.setMapVer("PteDprice",ddMap);
			this.logger.info("DisDpriceService.queryDpriceLoadCache", "===========add-end==========");
		}else{
			// With no qualifying prices, the "PteDprice" hash is removed, along with the conf
			// hashes of the prices listed in it.
			Map<String,String> ddMap = DisUtil.getMapAll("PteDprice");
			// All fields are read before the hash is deleted, so the listed price codes are still
			// available for deleting their conf hashes.
			DisUtil.delVer("PteDprice");
			if(MapUtil.isNotEmpty(ddMap)){
				for(String value:ddMap.values()){
					// Blank field values are skipped rather than parsed.
					List<PteDpriceDomain> dlist = StringUtils.isBlank(value) ? null : JsonUtil.buildNormalBinder().getJsonToList(value, PteDpriceDomain.class);
					if(ListUtil.isNotEmpty(dlist)){
						for(PteDpriceDomain disDpriceDomain : dlist){
							DisUtil.del("PteDpriceConf-key-" + disDpriceDomain.getDpriceCode() +"-"+ disDpriceDomain.getTenantCode());
							DisUtil.del("PteDpriceConf-value-" + disDpriceDomain.getDpriceCode() +"-"+ disDpriceDomain.getTenantCode());
						}
					}
				}
			}
			this.logger.info("DisDpriceService.queryDpriceLoadCache", "===========del-end==========");
		}
	}

	/**
	 * Sorts the list in place by ascending dpriceWeight and returns the same list; weights 3, 1, 2
	 * become 1, 2, 3. Null or empty input returns null. Weights are unboxed for comparison, so
	 * they must not be null.
	 */
	private List<PteDpriceDomain> disDomainsort(List<PteDpriceDomain> dlist) {
		if(ListUtil.isEmpty(dlist)){
			return null;
		}
		Collections.sort(dlist,new Comparator<PteDpriceDomain>() {  
			public int compare(PteDpriceDomain first,  
					PteDpriceDomain second) {  
				if(first.getDpriceWeight()>second.getDpriceWeight()){  
					return 1;
				}  
				if(first.getDpriceWeight()<second.getDpriceWeight()){  
					return -1;
				}  
				return first.getDpriceWeight().compareTo(first.getDpriceWeight());
			}  
		});

		return dlist;
	}

    /**
     * Copy failure returns null without logging; callers then cache a null element.
     */
    private PteDpriceDomain makePteDpriceDomain(PteDprice disDprice) {
        if(null == disDprice){
            return null;
        }
        PteDpriceDomain disDpriceDomain = new PteDpriceDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceDomain, disDprice);
        } catch (Exception e) {
            return null;
        }
        return disDpriceDomain;
    }

  
    /**
     * Stores the condition and returns its code; the DisUtil store changes only when the owning
     * price's cache is rebuilt or when the condition is updated.
     */
    @Override
    public String saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException {
        PteDpriceConf pteDpriceConf = createPteDpriceConf(pteDpriceConfDomain);
        saveDpriceConfModel(pteDpriceConf);
        return pteDpriceConf.getDpriceConfCode();
    }

    /**
     * All elements are checked and built before one batch insert; the last element's code is
     * returned, and an empty list returns null.
     */
    @Override
    public String saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) throws ApiException {
        if (null == pteDpriceConfDomainList || pteDpriceConfDomainList.isEmpty()) {
            return null;
        }
        List<PteDpriceConf> pteDpriceConfList = new ArrayList<PteDpriceConf>();
        String code = "";
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList) {

            PteDpriceConf pteDpriceConf = createPteDpriceConf(pteDpriceConfDomain);
            code = pteDpriceConf.getDpriceConfCode();
            pteDpriceConfList.add(pteDpriceConf);
        }
        saveDpriceConfBatchModel(pteDpriceConfList);
        return code;
    }

    /**
     * Changes only the row state; this method writes nothing to the DisUtil store.
     */
    @Override
    public void updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dpriceConfId) {
            return;
        }
        updateStateDpriceConfModel(dpriceConfId, dataState, oldDataState, map);
    }

    /**
     * Blank tenantCode or dpriceConfCode returns silently; the state change is written by code
     * only.
     */
    @Override
    public void updateDpriceConfStateByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dpriceConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDpriceConfModelByCode(tenantCode, dpriceConfCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads by id, then swaps the condition's cache field: the old field is removed and
     * the new one written.
     */
    @Override
    public void updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException {
    	this.logger.error(SYS_CODE + ".updateDpriceConf.pteDpriceConfDomain", pteDpriceConfDomain);
        String msg = checkDpriceConf(pteDpriceConfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDpriceConf.checkDpriceConf", msg);
        }
        PteDpriceConf oldPteDpriceConf = getDpriceConfModelById(pteDpriceConfDomain.getDpriceConfId());
        this.logger.error(SYS_CODE + ".updateDpriceConf.oldPteDpriceConf", oldPteDpriceConf);
        if (null == oldPteDpriceConf) {
            throw new ApiException(SYS_CODE + ".updateDpriceConf.null", "数据为空");
        }
        // A deep copy through a JSON round trip, taken before makeDpriceConf overwrites
        // oldPteDpriceConf in place, keeps the old type, term and value so the old cache field can
        // be found.
        PteDpriceConf cachedPteDpriceConf = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(oldPteDpriceConf), PteDpriceConf.class);
        PteDpriceConf pteDpriceConf = makeDpriceConf(pteDpriceConfDomain, oldPteDpriceConf);
        setDpriceConfUpdataDefault(pteDpriceConf);
        updateDpriceConfModel(pteDpriceConf);
        // Delete runs before write: in the reverse order, an unchanged field name would be removed
        // right after it was written.
        deleteDpriceConfCache(cachedPteDpriceConf, null);
        updateDpriceConfCache(pteDpriceConf);
    }

    /**
     * Null id returns null without a query.
     */
    @Override
    public PteDpriceConf getDpriceConf(Integer dpriceConfId) {
        if (null == dpriceConfId) {
            return null;
        }
        return getDpriceConfModelById(dpriceConfId);
    }

    /**
     * Loads the row before deleting it so its cache field can be computed; deleting a missing id
     * throws ".num" from deleteDpriceConfModel.
     */
    @Override
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException {
        if (null == dpriceConfId) {
            return;
        }
        PteDpriceConf dpriceConf = getDpriceConf(dpriceConfId);
        deleteDpriceConfModel(dpriceConfId);
        deleteDpriceConfCache(dpriceConf, null);
    }

    /**
     * Separate list and count queries on the same map; failures give a null list and a count of 0.
     */
    @Override
    public QueryResult<PteDpriceConf> queryDpriceConfPage(Map<String, Object> map) {
        List<PteDpriceConf> pteDpriceConfList = queryDpriceConfModelPage(map);
        QueryResult<PteDpriceConf> queryResult = new QueryResult<PteDpriceConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDpriceConf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pteDpriceConfList);
        return queryResult;
    }

    /**
     * Either argument blank returns null without a query.
     */
    @Override
    public PteDpriceConf getDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException {
        if (StringUtils.isBlank(dpriceConfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfCode", dpriceConfCode);
        return getDpriceConfModelByCode(map);
    }

    /**
     * Loads the condition first so its field can be removed from the cache after the row is
     * deleted; exactly one row must be deleted.
     */
    @Override
    public void deleteDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException {
        if (StringUtils.isBlank(dpriceConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfCode", dpriceConfCode);
        PteDpriceConf dpriceConfByCode = getDpriceConfByCode(tenantCode, dpriceConfCode);
        delDpriceConfModelByCode(map);
        deleteDpriceConfCache(dpriceConfByCode, null);
    }
}
