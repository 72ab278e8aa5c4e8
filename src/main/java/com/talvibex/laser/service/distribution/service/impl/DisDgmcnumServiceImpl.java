/*
 * Stores header rows of the Dgmcnum kind and their child Dgmcnumlist rows through two mappers, and
 * mirrors active headers, each with its rows, into one shared cache. Public methods validate a
 * domain, copy it onto a model, fill defaults and call a mapper, then refresh or prune the cache.
 * Most private helpers come in pairs, one for each table. Each cache field is keyed
 * channel-goods-sku-tenant under the cachekey name and holds a JSON list of header domains, each
 * with a nested row list. Cache refreshes read headers and rows back from the database, so every
 * public write changes the database before it touches the cache.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgmcnumMapper;
import com.talvibex.laser.service.distribution.dao.DisDgmcnumlistMapper;
import com.talvibex.laser.service.distribution.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.distribution.domain.DisDgmcnumReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgmcnumlistReDomain;
import com.talvibex.laser.service.distribution.model.DisDgmcnum;
import com.talvibex.laser.service.distribution.model.DisDgmcnumlist;
import com.talvibex.laser.service.distribution.service.DisDgmcnumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ApiException is thrown from methods that have no throws clause, such as createDisDgmcnum and
 * delDgmcnumModelByCode, which Java allows only for unchecked exceptions. A failure in any helper
 * therefore leaves the public method at once, after any mapper calls that have already run.
 */
public class DisDgmcnumServiceImpl extends BaseServiceImpl implements DisDgmcnumService {
    /**
     * Prefix for every log tag and ApiException code here, e.g.
     * "dis.DisDgmcnumServiceImpl.deleteDgmcnumModel.num".
     */
    private static final String SYS_CODE = "dis.DisDgmcnumServiceImpl";

    private DisDgmcnumMapper disDgmcnumMapper;
    
    private DisDgmcnumlistMapper disDgmcnumlistMapper;
    
    /**
     * Setter injection. No method checks either mapper for null, so both must be set before any
     * service call.
     */
    public void setDisDgmcnumMapper(DisDgmcnumMapper disDgmcnumMapper) {
        this.disDgmcnumMapper = disDgmcnumMapper;
    }
    
	public void setDisDgmcnumlistMapper(DisDgmcnumlistMapper disDgmcnumlistMapper) {
		this.disDgmcnumlistMapper = disDgmcnumlistMapper;
	}

	/**
	 * Takes the current time from the database through the mapper instead of the local clock. On
	 * any failure it logs and returns null, and that null then goes into gmtCreate or gmtModified.
	 */
	private Date getSysDate() {
        try {
            return this.disDgmcnumMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes, otherwise the messages joined, each ending
     * in ';'. Callers treat any non-blank result as a rejection. Only tenantCode is required, and
     * a null domain short-circuits with its own message.
     */
    private String checkDgmcnum(DisDgmcnumDomain disDgmcnumDomain) {
        String err = "";
        if (null == disDgmcnumDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disDgmcnumDomain.getTenantCode())) {
        	err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Prepares a new header for insert. dataState becomes 0 when unset, and gmtCreate is set only
     * when unset, while gmtModified is always set. Both stamps come from one getSysDate call, so a
     * new row's two stamps are equal. A blank dgmcnumCode is filled from the base class's getNo,
     * which is given the row's tenant code.
     */
    private void setDgmcnumDefault(DisDgmcnum disDgmcnum) {
        if (null == disDgmcnum) {
            return;
        }
        if (null == disDgmcnum.getDataState()) {
            disDgmcnum.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disDgmcnum.getGmtCreate()) {
            disDgmcnum.setGmtCreate(sysDate);
        }
        disDgmcnum.setGmtModified(sysDate);
        if (StringUtils.isBlank(disDgmcnum.getDgmcnumCode())) {
            disDgmcnum.setDgmcnumCode(getNo(null, "DisDgmcnum", "disDgmcnum", disDgmcnum.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 when the query throws, so a result of 0 may also mean a
     * failure.
     */
    private int getDgmcnumMaxCode() {
        try {
            return this.disDgmcnumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgmcnumMaxCode", e);
            return 0;
        }
    }
    
    /**
     * The update path refreshes only gmtModified. gmtCreate and dataState keep whatever the merge
     * of stored row and domain produced.
     */
    private void setDgmcnumUpdataDefault(DisDgmcnum disDgmcnum) {
        if (null == disDgmcnum) {
            return;
        }
        disDgmcnum.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped without error. A mapper error is wrapped with the
     * '.saveDgmcnumModel.ex' code.
     */
    private void saveDgmcnumModel(DisDgmcnum disDgmcnum) throws ApiException {
        if (null == disDgmcnum) {
            return;
        }
        try {
            this.disDgmcnumMapper.insert(disDgmcnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgmcnumModel.ex", e);
        }
    }
    
    /**
     * The whole list goes to one insertBatch call, and a failure there surfaces as a single
     * ApiException for the batch. A null or empty list makes no call.
     */
    private void saveDgmcnumBatchModel(List<DisDgmcnum> disDgmcnumlist) throws ApiException {
        if (null == disDgmcnumlist || disDgmcnumlist.isEmpty()) {
            return;
        }
        try {
            this.disDgmcnumMapper.insertBatch(disDgmcnumlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgmcnumBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, which is logged, so callers cannot
     * tell a missing row from a database error.
     */
    private DisDgmcnum getDgmcnumModelById(Integer dgmcnumId) {
        if (null == dgmcnumId) {
            return null;
        }
        DisDgmcnum disDgmcnum = null;
        try {
            disDgmcnum = this.disDgmcnumMapper.selectByPrimaryKey(dgmcnumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgmcnumModelById", e);
            return null;
        }
        return disDgmcnum;
    }

    /**
     * Looks a header up by the keys in the map; here those are tenantCode and dgmcnumCode. An
     * empty map returns null without querying, and errors are logged and also give null.
     */
    private DisDgmcnum getDgmcnumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDgmcnumMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgmcnumModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one deleted row. If 0 or 2 or more rows are affected, ApiException is
     * thrown with the '.num' code.
     */
    private void delDgmcnumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.disDgmcnumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgmcnumModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDgmcnumModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as delDgmcnumModelByCode, keyed by primary key.
     */
    private void deleteDgmcnumModel(Integer dgmcnumId) throws ApiException {
        if (null == dgmcnumId) {
            return;
        }
        int num = 0;
        try {
            num = this.disDgmcnumMapper.deleteByPrimaryKey(dgmcnumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgmcnumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDgmcnumModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. The count check turns a row that has vanished (0
     * affected) into ApiException.
     */
    private void updateDgmcnumModel(DisDgmcnum disDgmcnum) throws ApiException {
        if (null == disDgmcnum) {
            return;
        }
        int num = 0;
        try {
            num = this.disDgmcnumMapper.updateByPrimaryKey(disDgmcnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgmcnumModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDgmcnumModel.num");
        }
    }

    /**
     * Changes the state by id. The caller's map is merged last, so a key it shares with the fixed
     * ones wins; e.g. dataState 0 with map {dataState: 2} sends 2. Unlike update and delete, any
     * count above 0 counts as success.
     */
    private void updateStateDgmcnumModel(Integer dgmcnumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dgmcnumId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("dgmcnumId", dgmcnumId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.disDgmcnumMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumModel.null");
        }
    }

    /**
     * Same as updateStateDgmcnumModel but keyed by tenantCode and dgmcnumCode. A blank code or a
     * null dataState returns without touching the database, while a blank tenantCode is still
     * sent.
     */
    private void updateStateDgmcnumModelByCode(String tenantCode, String dgmcnumCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgmcnumCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgmcnumCode", dgmcnumCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.disDgmcnumMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. A stored row
     * passed in is changed in place and the same instance is returned, so the caller's reference
     * sees the merged values. A copy failure is logged and yields null.
     */
    private DisDgmcnum makeDgmcnum(DisDgmcnumDomain disDgmcnumDomain, DisDgmcnum disDgmcnum) {
        if (null == disDgmcnumDomain) {
            return null;
        }
        if(null == disDgmcnum){
            disDgmcnum = new DisDgmcnum();
        }
        try {
            BeanUtils.copyAllPropertys(disDgmcnum, disDgmcnumDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDgmcnum", e);
            return null;
        }
        return disDgmcnum;
    }

    /**
     * Builds a DisDgmcnumReDomain copy of the model. It returns null for null input or a failed
     * copy.
     */
    private DisDgmcnumReDomain makeDisDgmcnumReDomain(DisDgmcnum disDgmcnum) {
        if (null == disDgmcnum) {
            return null;
        }
        DisDgmcnumReDomain disDgmcnumReDomain = new DisDgmcnumReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgmcnumReDomain, disDgmcnum);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDgmcnumReDomain", e);
            return null;
        }
        return disDgmcnumReDomain;
    }

    /**
     * Runs the mapper query with the map as its filter. On error it logs and returns null rather
     * than an empty list, so callers must handle null.
     */
    private List<DisDgmcnum> queryDgmcnumModelPage(Map<String, Object> map) {
        try {
            return disDgmcnumMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgmcnumModel", e);
            return null;
        }
    }

    /**
     * Counts with the same filter map the query uses, and returns 0 on error.
     */
    private int countDgmcnum(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDgmcnumMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDgmcnum", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: it rejects input that fails the check, then maps the domain
     * and fills defaults. The error code carries the '.saveDgmcnum' prefix for both callers.
     */
    private DisDgmcnum createDisDgmcnum(DisDgmcnumDomain disDgmcnumDomain) {
        String checkStr = this.checkDgmcnum(disDgmcnumDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveDgmcnum.checkDgmcnum", checkStr);
        }
        DisDgmcnum disDgmcnum = this.makeDgmcnum(disDgmcnumDomain, null);
        this.setDgmcnumDefault(disDgmcnum);
        return disDgmcnum;
    }
    
    
    /**
     * Mirror of checkDgmcnum for list rows. Only tenantCode is required.
     */
    private String checkDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain) {
        String err = "";
        if (null == disDgmcnumlistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disDgmcnumlistDomain.getTenantCode())) {
        	err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Defaults for a new list row, following the same rules as setDgmcnumDefault. A blank
     * dgmcnumlistCode comes from getNo with the list names.
     */
    private void setDgmcnumlistDefault(DisDgmcnumlist disDgmcnumlist) {
        if (null == disDgmcnumlist) {
            return;
        }
        if (null == disDgmcnumlist.getDataState()) {
            disDgmcnumlist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disDgmcnumlist.getGmtCreate()) {
            disDgmcnumlist.setGmtCreate(sysDate);
        }
        disDgmcnumlist.setGmtModified(sysDate);
        if (StringUtils.isBlank(disDgmcnumlist.getDgmcnumlistCode())) {
            disDgmcnumlist.setDgmcnumlistCode(getNo(null, "DisDgmcnumlist", "disDgmcnumlist", disDgmcnumlist.getTenantCode()));
        }
    }
    
    /**
     * Max code of the list table, with 0 on error.
     */
    private int getDgmcnumlistMaxCode() {
        try {
            return this.disDgmcnumlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgmcnumlistMaxCode", e);
            return 0;
        }
    }
    
    /**
     * Row updates refresh only gmtModified.
     */
    private void setDgmcnumlistUpdataDefault(DisDgmcnumlist disDgmcnumlist) {
        if (null == disDgmcnumlist) {
            return;
        }
        disDgmcnumlist.setGmtModified(this.getSysDate());
    }
    
    /**
     * Inserts one list row. Null is skipped, and mapper errors are wrapped.
     */
    private void saveDgmcnumlistModel(DisDgmcnumlist disDgmcnumlist) throws ApiException {
        if (null == disDgmcnumlist) {
            return;
        }
        try {
            this.disDgmcnumlistMapper.insert(disDgmcnumlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgmcnumlistModel.ex", e);
        }
    }
    
    /**
     * One insertBatch call for all rows. A null or empty list makes no call.
     */
    private void saveDgmcnumlistBatchModel(List<DisDgmcnumlist> disDgmcnumlistList) throws ApiException {
        if (null == disDgmcnumlistList || disDgmcnumlistList.isEmpty()) {
            return;
        }
        try {
            this.disDgmcnumlistMapper.insertBatch(disDgmcnumlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgmcnumlistBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or a failed lookup.
     */
    private DisDgmcnumlist getDgmcnumlistModelById(Integer dgmcnumlistId) {
        if (null == dgmcnumlistId) {
            return null;
        }
        DisDgmcnumlist disDgmcnumlist = null;
        try {
            disDgmcnumlist = this.disDgmcnumlistMapper.selectByPrimaryKey(dgmcnumlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgmcnumlistModelById", e);
            return null;
        }
        return disDgmcnumlist;
    }

    /**
     * Row lookup by the map keys; here those are tenantCode and dgmcnumlistCode. It returns null
     * for an empty map or on error.
     */
    private DisDgmcnumlist getDgmcnumlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDgmcnumlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgmcnumlistModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be deleted, otherwise '.num' is thrown.
     */
    private void delDgmcnumlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.disDgmcnumlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgmcnumlistModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDgmcnumlistModelByCode.num");
        }
    }

    /**
     * Deletes a row by id and requires exactly one affected row.
     */
    private void deleteDgmcnumlistModel(Integer dgmcnumlistId) throws ApiException {
        if (null == dgmcnumlistId) {
            return;
        }
        int num = 0;
        try {
            num = this.disDgmcnumlistMapper.deleteByPrimaryKey(dgmcnumlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgmcnumlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDgmcnumlistModel.num");
        }
    }

    /**
     * Writes the whole row by id and requires exactly one affected row.
     */
    private void updateDgmcnumlistModel(DisDgmcnumlist disDgmcnumlist) throws ApiException {
        if (null == disDgmcnumlist) {
            return;
        }
        int num = 0;
        try {
            num = this.disDgmcnumlistMapper.updateByPrimaryKey(disDgmcnumlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgmcnumlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDgmcnumlistModel.num");
        }
    }

    /**
     * Changes a row's state by id. The caller's map overrides the fixed keys, and at least one row
     * must change.
     */
    private void updateStateDgmcnumlistModel(Integer dgmcnumlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dgmcnumlistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("dgmcnumlistId", dgmcnumlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.disDgmcnumlistMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumlistModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumlistModel.null");
        }
    }

    /**
     * Keyed variant: a blank dgmcnumlistCode or a null dataState skips the database, and the
     * caller's map overrides the fixed keys.
     */
    private void updateStateDgmcnumlistModelByCode(String tenantCode, String dgmcnumlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgmcnumlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgmcnumlistCode", dgmcnumlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.disDgmcnumlistMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumlistModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgmcnumlistModelByCode.null");
        }
    }

    /**
     * Same in-place copy rules as makeDgmcnum, applied to list rows.
     */
    private DisDgmcnumlist makeDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain, DisDgmcnumlist disDgmcnumlist) {
        if (null == disDgmcnumlistDomain) {
            return null;
        }
        if(null == disDgmcnumlist){
            disDgmcnumlist = new DisDgmcnumlist();
        }
        try {
            BeanUtils.copyAllPropertys(disDgmcnumlist, disDgmcnumlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDgmcnumlist", e);
            return null;
        }
        return disDgmcnumlist;
    }

    /**
     * Builds a DisDgmcnumlistReDomain copy. It returns null on null input or a failed copy.
     */
    private DisDgmcnumlistReDomain makeDisDgmcnumlistReDomain(DisDgmcnumlist disDgmcnumlist) {
        if (null == disDgmcnumlist) {
            return null;
        }
        DisDgmcnumlistReDomain disDgmcnumlistReDomain = new DisDgmcnumlistReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgmcnumlistReDomain, disDgmcnumlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDgmcnumlistReDomain", e);
            return null;
        }
        return disDgmcnumlistReDomain;
    }

    /**
     * Also called with only dgmcnumCode and tenantCode to fetch every row of one header. It
     * returns null on error.
     */
    private List<DisDgmcnumlist> queryDgmcnumlistModelPage(Map<String, Object> map) {
        try {
            return disDgmcnumlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgmcnumlistModel", e);
            return null;
        }
    }

    /**
     * Row count for the same filter, with 0 on error.
     */
    private int countDgmcnumlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDgmcnumlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDgmcnumlist", e);
        }
        return count;
    }

    /**
     * Validates, maps and defaults one list row. Single and batch callers share the
     * '.saveDgmcnumlist' error prefix.
     */
    private DisDgmcnumlist createDisDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain) {
        String checkStr = this.checkDgmcnumlist(disDgmcnumlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveDgmcnumlist.checkDgmcnumlist", checkStr);
        }
        DisDgmcnumlist disDgmcnumlist = this.makeDgmcnumlist(disDgmcnumlistDomain, null);
        this.setDgmcnumlistDefault(disDgmcnumlist);
        return disDgmcnumlist;
    }

    /**
     * Removes every list row that matches the map; here that is one header's dgmcnumCode and
     * tenantCode. There is no count check, so deleting zero rows, as on a header's first save, is
     * not an error.
     */
    private void delModelByGnumCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            disDgmcnumlistMapper.delByGnumCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delModelByGnumCode.ex", e);
        }
    }

	/**
	 * A domain that has dgmcnumId goes to updateDgmcnum, and the returned code is whatever the
	 * caller put in the domain. Otherwise the header is created and inserted. If rows are given,
	 * rows already under the new code are cleared and the given rows saved. The header cache is
	 * refreshed last so that the row list it reads back includes them.
	 */
	@Override
	public String saveDgmcnum(DisDgmcnumDomain disDgmcnumDomain) throws ApiException {
		if(null!=disDgmcnumDomain.getDgmcnumId()){
			updateDgmcnum(disDgmcnumDomain);
			return disDgmcnumDomain.getDgmcnumCode();
		}
		 DisDgmcnum disDgmcnum=createDisDgmcnum(disDgmcnumDomain);
		 saveDgmcnumModel(disDgmcnum);
		 // Rows are written only for a non-empty list. A null or empty list leaves the row table
		 // and the row cache untouched.
		 if(ListUtil.isNotEmpty(disDgmcnumDomain.getDisDgmcnumlistDomainList())){
	            Map<String,Object> delMap = new HashMap<>();
	            delMap.put("dgmcnumCode", disDgmcnum.getDgmcnumCode());
	            delMap.put("tenantCode", disDgmcnum.getTenantCode());
	            // Clears any rows already stored under the generated code, so inserting the given
	            // rows cannot double them.
	            delModelByGnumCode(delMap);
	     		saveDgmcnumListDomain(disDgmcnumDomain.getDisDgmcnumlistDomainList(), disDgmcnum);
	        }
		 // Runs after the rows are stored, because updateDgmcnumCache reads them back from the
		 // database to embed them in the cached header.
		 updateDgmcnumCache(disDgmcnum);
		return disDgmcnum.getDgmcnumCode();
	}
	/**
	 * Turns each row domain into a child of the header by copying the header's properties over it.
	 * The five row-specific values are saved first and restored afterwards, so the copy cannot
	 * replace them. The domains are changed in place and then passed to saveDgmcnumlistBatch,
	 * which validates, inserts and caches them.
	 */
	private void saveDgmcnumListDomain(List<DisDgmcnumlistDomain> disDgmcnumlistDomainList,DisDgmcnum disDgmcnum){
		if(ListUtil.isEmpty(disDgmcnumlistDomainList) || null==disDgmcnum){
			return;
		}
		for(DisDgmcnumlistDomain disDgmcnumListDomain : disDgmcnumlistDomainList){
			String	dgmcnumPro=disDgmcnumListDomain.getDgmcnumPro();
			String	dgmcnumOrg=disDgmcnumListDomain.getDgmcnumOrg();
			BigDecimal	dgmcnumPrice=disDgmcnumListDomain.getDgmcnumPrice();
			BigDecimal	dgmcnumMin=disDgmcnumListDomain.getDgmcnumMin();
			BigDecimal	dgmcnumMax=disDgmcnumListDomain.getDgmcnumMax();
			// A failed copy is swallowed. The row keeps whatever was copied, gets its five values
			// restored and is still saved.
			try {
				BeanUtils.copyAllPropertys(disDgmcnumListDomain, disDgmcnum);
			}catch (Exception e){
			}
			disDgmcnumListDomain.setDgmcnumPro(dgmcnumPro);
			disDgmcnumListDomain.setDgmcnumOrg(dgmcnumOrg);
			disDgmcnumListDomain.setDgmcnumPrice(dgmcnumPrice);
			disDgmcnumListDomain.setDgmcnumMin(dgmcnumMin);
			disDgmcnumListDomain.setDgmcnumMax(dgmcnumMax);
		}
		saveDgmcnumlistBatch(disDgmcnumlistDomainList);
	}
	
    /**
     * Creates every header before inserting any, so one invalid domain throws before the database
     * is written. It returns the code of the last domain; e.g. for three domains only the third
     * code comes back. Null or empty input returns null. This path saves no nested rows and does
     * not touch the cache.
     */
    @Override
    public String saveDgmcnumBatch(List<DisDgmcnumDomain> disDgmcnumDomainList) throws ApiException {
        if (null != disDgmcnumDomainList && !disDgmcnumDomainList.isEmpty()) {
            List<DisDgmcnum> disDgmcnumlist = new ArrayList<DisDgmcnum>();
            DisDgmcnum disDgmcnum = null;
            String code = "";
            for (DisDgmcnumDomain disDgmcnumDomain : disDgmcnumDomainList) {
                disDgmcnum = this.createDisDgmcnum(disDgmcnumDomain);
                code = disDgmcnum.getDgmcnumCode();
                disDgmcnumlist.add(disDgmcnum);
            }
            this.saveDgmcnumBatchModel(disDgmcnumlist);
            return code;
        }
        return null;
    }

    /**
     * The database state changes first, and the change throws if no row was affected. Only then is
     * the cache synced, using the header read back by id.
     */
    @Override
    public void updateDgmcnumState(Integer dgmcnumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dgmcnumId) {
            return;
        }
        this.updateStateDgmcnumModel(dgmcnumId, dataState, oldDataState, map);
        // Entering 0 from any other state, including a null old state, adds the header (e.g. 1 to
        // 0). Leaving 0 (e.g. 0 to -1) removes it. A move from 0 to 0, or from 1 to 2, leaves the
        // cache alone.
        if(dataState == 0 && !Integer.valueOf(0).equals(oldDataState)){//收入后更新缓存
        	DisDgmcnum disDgmcnum = this.getDgmcnumModelById(dgmcnumId);
        	updateDgmcnumCache(disDgmcnum);
        }else if(Integer.valueOf(0).equals(oldDataState) && dataState != 0){//收回后删除缓存
        	DisDgmcnum disDgmcnum = this.getDgmcnumModelById(dgmcnumId);
        	deleteDgmcnumCache(disDgmcnum);
        }
    }

    /**
     * Same flow keyed by code. Both tenantCode and dgmcnumCode must be non-blank or nothing
     * happens. The header is read back by code after the change, so the cache gets the stored
     * values.
     */
    @Override
    public void updateDgmcnumStateByCode(String tenantCode, String dgmcnumCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(dgmcnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgmcnumModelByCode(tenantCode, dgmcnumCode, dataState, oldDataState, map);
        if(dataState == 0 && !Integer.valueOf(0).equals(oldDataState)){//收入后更新缓存
        	DisDgmcnum disDgmcnum = this.getDgmcnumModelByCode(getQueryMapParam("dgmcnumCode,tenantCode", new Object[]{dgmcnumCode,tenantCode}));
        	updateDgmcnumCache(disDgmcnum);
        }else if(Integer.valueOf(0).equals(oldDataState) && dataState != 0){//收回后删除缓存
        	DisDgmcnum disDgmcnum = this.getDgmcnumModelByCode(getQueryMapParam("dgmcnumCode,tenantCode", new Object[]{dgmcnumCode,tenantCode}));
        	deleteDgmcnumCache(disDgmcnum);
        }
    }

    /**
     * Validates the domain, then requires the stored row and throws '.null' when it is missing.
     */
    @Override
    public void updateDgmcnum(DisDgmcnumDomain disDgmcnumDomain) throws ApiException {
    	String checkStr = this.checkDgmcnum(disDgmcnumDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateDgmcnum.checkDgmcnum", checkStr);
        }
        DisDgmcnum oldDisDgmcnum = this.getDgmcnumModelById(disDgmcnumDomain.getDgmcnumId());
        if (null == oldDisDgmcnum) {
            throw new ApiException(SYS_CODE + ".updateDgmcnum.null", "数据为空");
        }
        // cacheDisDgmcnum is the object whose channel, goods and sku from before the update build
        // the key removed below. oldDisDgmcnum, by contrast, is overwritten in place by
        // makeDgmcnum.
        DisDgmcnum cacheDisDgmcnum = this.getDgmcnumModelById(disDgmcnumDomain.getDgmcnumId());
        DisDgmcnum disDgmcnum = this.makeDgmcnum(disDgmcnumDomain, oldDisDgmcnum);
        this.setDgmcnumUpdataDefault(disDgmcnum);
        this.updateDgmcnumModel(disDgmcnum);
        // Drops the header from the entry under its pre-update key, so that changing channel,
        // goods or sku does not leave a copy under the old key.
        deleteDgmcnumCache(cacheDisDgmcnum);
        // Reloads the stored row so that the rows and the cache are built from what the database
        // now holds, not from the merged domain.
        oldDisDgmcnum = this.getDgmcnumModelById(disDgmcnumDomain.getDgmcnumId());
        if (null == oldDisDgmcnum) {
            throw new ApiException(SYS_CODE + ".updateDgmcnum.null", "数据为空");
        }
        // Rows are replaced only when the domain carries a non-empty list.
        updateDgmcnumlistDomain(disDgmcnumDomain.getDisDgmcnumlistDomainList(), oldDisDgmcnum);
        updateDgmcnumCache(oldDisDgmcnum);
    }
    /**
     * Replaces rows wholesale: every stored row of the header is deleted and the given list is
     * reinserted. A null or empty list keeps the stored rows.
     */
    private void updateDgmcnumlistDomain(List<DisDgmcnumlistDomain> disDgmcnumlistDomainList,DisDgmcnum disDgmcnum){
		if(ListUtil.isEmpty(disDgmcnumlistDomainList) || null==disDgmcnum){
			return;
		}
		delModelByGnumCode(this.getQueryMapParam("dgmcnumCode,tenantCode", new Object[]{disDgmcnum.getDgmcnumCode(),disDgmcnum.getTenantCode()}));
		saveDgmcnumListDomain(disDgmcnumlistDomainList, disDgmcnum);
	}

    /**
     * Thin wrapper; a null id or a failed read gives null.
     */
    @Override
    public DisDgmcnum getDgmcnum(Integer dgmcnumId) {
        if (null == dgmcnumId) {
            return null;
        }
        return this.getDgmcnumModelById(dgmcnumId);
    }
    
    /**
     * Queries the rows before anything is deleted, because afterwards neither they nor the header
     * can be read back. The header delete must hit exactly one row. Then all its rows go, then its
     * cache entry, then each row's cache entry.
     */
    @Override
    public void deleteDgmcnum(Integer dgmcnumId) throws ApiException {
        if (null == dgmcnumId) {
            return;
        }
        DisDgmcnum disDgmcnum = this.getDgmcnumModelById(dgmcnumId);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("dgmcnumCode", disDgmcnum.getDgmcnumCode());
        paramMap.put("tenantCode", disDgmcnum.getTenantCode());
        List<DisDgmcnumlist> disDgmcnumlists = queryDgmcnumlistModelPage(paramMap);
        this.deleteDgmcnumModel(dgmcnumId);
        delModelByGnumCode(paramMap);
        deleteDgmcnumCache(disDgmcnum);
        if (ListUtil.isNotEmpty(disDgmcnumlists)) {
        	for(DisDgmcnumlist disDgmcnumlist : disDgmcnumlists ){
        		// The header is passed in so deleteDgmcnumlistCache does not try to load it from
        		// the database, where it no longer exists.
        		deleteDgmcnumlistCache(disDgmcnumlist,disDgmcnum);
        	}
        }
    }

    /**
     * The list and the total count use the same filter map, so any paging keys in it reach both
     * mapper calls. Only the record count is set on PageTools. A failed query gives a null list
     * while the count is still set.
     */
    @Override
    public QueryResult<DisDgmcnum> queryDgmcnumPage(Map<String, Object> map) {
        List<DisDgmcnum> disDgmcnumlist = this.queryDgmcnumModelPage(map);
        QueryResult<DisDgmcnum> queryResult = new QueryResult<DisDgmcnum>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgmcnum(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgmcnumlist);
        return queryResult;
    }

    /**
     * Both codes must be non-blank. Otherwise, or when no row matches, it returns null.
     */
    @Override
    public DisDgmcnum getDgmcnumByCode(String tenantCode, String dgmcnumCode) throws ApiException{
        if (StringUtils.isBlank(dgmcnumCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgmcnumCode", dgmcnumCode);
        return this.getDgmcnumModelByCode(paramMap);
    }

    /**
     * Reads the header before deleting so that its channel, goods and sku are still known for the
     * cache key. The delete must hit exactly one row.
     */
    @Override
    public void deleteDgmcnumByCode(String tenantCode, String dgmcnumCode) throws ApiException {
        if (StringUtils.isBlank(dgmcnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgmcnumCode", dgmcnumCode);
        DisDgmcnum disDgmcnum = this.getDgmcnumModelByCode(paramMap);
        this.delDgmcnumModelByCode(paramMap);
        deleteDgmcnumCache(disDgmcnum);
    }

    /**
     * Inserts first and caches second, because updateDgmcnumlistCache loads the header from the
     * database by the row's dgmcnumCode. If no such header exists, the cache is left as it is.
     */
    @Override
    public String saveDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain) throws ApiException {
        DisDgmcnumlist disDgmcnumlist = this.createDisDgmcnumlist(disDgmcnumlistDomain);
        this.saveDgmcnumlistModel(disDgmcnumlist);
        updateDgmcnumlistCache(disDgmcnumlist);
        return disDgmcnumlist.getDgmcnumlistCode();
    }

    /**
     * All rows are validated and mapped before the single batch insert, then each row is patched
     * into the cache in order. It returns the last row's code, or null for null or empty input.
     */
    @Override
    public String saveDgmcnumlistBatch(List<DisDgmcnumlistDomain> disDgmcnumlistDomainList) throws ApiException {
        if (null != disDgmcnumlistDomainList && !disDgmcnumlistDomainList.isEmpty()) {
            List<DisDgmcnumlist> disDgmcnumlistList = new ArrayList<DisDgmcnumlist>();
            DisDgmcnumlist disDgmcnumlist = null;
            String code = "";
            for (DisDgmcnumlistDomain disDgmcnumlistDomain : disDgmcnumlistDomainList) {
                disDgmcnumlist = this.createDisDgmcnumlist(disDgmcnumlistDomain);
                code = disDgmcnumlist.getDgmcnumlistCode();
                disDgmcnumlistList.add(disDgmcnumlist);
            }
            this.saveDgmcnumlistBatchModel(disDgmcnumlistList);
            for(DisDgmcnumlist disDgmcnumlist2 : disDgmcnumlistList){
                 updateDgmcnumlistCache(disDgmcnumlist2);
            }
            return code;
        }
        return null;
    }

    /**
     * State -1 removes the row from its header's cached row list. Any other state, including 0,
     * patches the re-read row in. The row is read after the update so the cache holds its stored
     * state.
     */
    @Override
    public void updateDgmcnumlistState(Integer dgmcnumlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dgmcnumlistId) {
            return;
        }
        this.updateStateDgmcnumlistModel(dgmcnumlistId, dataState, oldDataState, map);
        DisDgmcnumlist disDgmcnumlist = this.getDgmcnumlist(dgmcnumlistId);
        if(-1 == dataState){
            deleteDgmcnumlistCache(disDgmcnumlist,null);
        }else{
            updateDgmcnumlistCache(disDgmcnumlist);
        }
    }

    /**
     * Keyed variant: both codes must be non-blank. The row is re-read by code after the state
     * change, and -1 drops it from the cache while any other state patches it in.
     */
    @Override
    public void updateDgmcnumlistStateByCode(String tenantCode, String dgmcnumlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(dgmcnumlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDgmcnumlistModelByCode(tenantCode, dgmcnumlistCode, dataState, oldDataState, map);
        DisDgmcnumlist disDgmcnumlist = this.getDgmcnumlistByCode(tenantCode, dgmcnumlistCode);
        if(-1 == dataState){
            deleteDgmcnumlistCache(disDgmcnumlist,null);
        }else{
            updateDgmcnumlistCache(disDgmcnumlist);
        }
    }

    /**
     * Merges the domain into the stored row in place, stamps gmtModified, writes the row (exactly
     * one affected) and patches the cache. The cache entry is found through the row's header, so
     * the row lands under that header's current key.
     */
    @Override
    public void updateDgmcnumlist(DisDgmcnumlistDomain disDgmcnumlistDomain) throws ApiException {
    	String checkStr = this.checkDgmcnumlist(disDgmcnumlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateDgmcnumlist.checkDgmcnumlist", checkStr);
        }
        DisDgmcnumlist oldDisDgmcnumlist = this.getDgmcnumlistModelById(disDgmcnumlistDomain.getDgmcnumlistId());
        if (null == oldDisDgmcnumlist) {
            throw new ApiException(SYS_CODE + ".updateDgmcnumlist.null", "数据为空");
        }
        DisDgmcnumlist disDgmcnumlist = this.makeDgmcnumlist(disDgmcnumlistDomain, oldDisDgmcnumlist);
        this.setDgmcnumlistUpdataDefault(disDgmcnumlist);
        this.updateDgmcnumlistModel(disDgmcnumlist);
        updateDgmcnumlistCache(disDgmcnumlist);
    }

    /**
     * Thin wrapper; a null id or a failed read gives null.
     */
    @Override
    public DisDgmcnumlist getDgmcnumlist(Integer dgmcnumlistId) {
        if (null == dgmcnumlistId) {
            return null;
        }
        return this.getDgmcnumlistModelById(dgmcnumlistId);
    }
    
    /**
     * Reads the row first so its tenant and header code are known. Passing null lets
     * deleteDgmcnumlistCache load the header, which still exists here.
     */
    @Override
    public void deleteDgmcnumlist(Integer dgmcnumlistId) throws ApiException {
        if (null == dgmcnumlistId) {
            return;
        }
        DisDgmcnumlist disDgmcnumlist = this.getDgmcnumlistModelById(dgmcnumlistId);
        this.deleteDgmcnumlistModel(dgmcnumlistId);
        deleteDgmcnumlistCache(disDgmcnumlist,null);
    }

    /**
     * Same shape as queryDgmcnumPage: one filter map for list and count, and a null list on query
     * failure.
     */
    @Override
    public QueryResult<DisDgmcnumlist> queryDgmcnumlistPage(Map<String, Object> map) {
        List<DisDgmcnumlist> disDgmcnumlistList = this.queryDgmcnumlistModelPage(map);
        QueryResult<DisDgmcnumlist> queryResult = new QueryResult<DisDgmcnumlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgmcnumlist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgmcnumlistList);
        return queryResult;
    }

    /**
     * Both codes must be non-blank. Otherwise, or when no row matches, it returns null.
     */
    @Override
    public DisDgmcnumlist getDgmcnumlistByCode(String tenantCode, String dgmcnumlistCode) throws ApiException{
        if (StringUtils.isBlank(dgmcnumlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgmcnumlistCode", dgmcnumlistCode);
        return this.getDgmcnumlistModelByCode(paramMap);
    }

    /**
     * Reads the row before the exactly-one delete, so its header can still be found for the cache.
     */
    @Override
    public void deleteDgmcnumlistByCode(String tenantCode, String dgmcnumlistCode) throws ApiException {
        if (StringUtils.isBlank(dgmcnumlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dgmcnumlistCode", dgmcnumlistCode);
        DisDgmcnumlist disDgmcnumlist = this.getDgmcnumlistModelByCode(paramMap);
        this.delDgmcnumlistModelByCode(paramMap);
        deleteDgmcnumlistCache(disDgmcnumlist,null);
    }
    
    /**
     * Removes one header from its cache entry. A blank goods or sku becomes '' and a blank channel
     * becomes 'all' on the passed object, so the caller's object changes as well. For example, a
     * blank channel, goods G1, a blank sku and tenant T1 give the field 'all-G1--T1'.
     */
    private void deleteDgmcnumCache(DisDgmcnum disDgmcnum){
        if(null==disDgmcnum){
            return;
        }
        if(StringUtils.isBlank(disDgmcnum.getGoodsNo())){
            disDgmcnum.setGoodsNo("");
        }
        if(StringUtils.isBlank(disDgmcnum.getSkuNo())){
            disDgmcnum.setSkuNo("");
        }
        if(StringUtils.isBlank(disDgmcnum.getChannelCode())){
            disDgmcnum.setChannelCode("all");
        }
        //key值：渠道-商品-sku-租户
        String json = DisUtil.getRemotMap(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode());
        // With no stored JSON there is nothing to remove.
        if(StringUtils.isBlank(json)){
            return;
        }else{
            List<DisDgmcnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgmcnumDomain.class);
            List<DisDgmcnumDomain> dlist2 = new ArrayList<DisDgmcnumDomain>();
            if(ListUtil.isNotEmpty(dlist)){
                // Keeps every cached header except those with this dgmcnumCode. The filtered list
                // is written back even when it ends up empty.
                for(DisDgmcnumDomain disDgmcnumDomain2 : dlist){
                    if(disDgmcnumDomain2.getDgmcnumCode().equals(disDgmcnum.getDgmcnumCode())){
                        continue;
                    }
                    dlist2.add(disDgmcnumDomain2);
                }
            }
            DisUtil.setMapVer(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode(), JsonUtil.buildNormalBinder().toJson(dlist2));
        }
    }
    
    /**
     * Removes one row from its header's nested list in the cache. The header comes from the
     * argument when given; otherwise it is loaded by the row's tenantCode and dgmcnumCode. Without
     * a header no key can be built, so nothing happens. Blank key parts are defaulted as in
     * deleteDgmcnumCache.
     */
    private void deleteDgmcnumlistCache(DisDgmcnumlist disDgmcnumlist,DisDgmcnum disDgmcnum){
        if(null==disDgmcnumlist){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", disDgmcnumlist.getTenantCode());
        map.put("dgmcnumCode", disDgmcnumlist.getDgmcnumCode());
        if(null==disDgmcnum){
        	disDgmcnum = getDgmcnumModelByCode(map);
        }
        if(null==disDgmcnum){
            return;
        }
        if(StringUtils.isBlank(disDgmcnum.getGoodsNo())){
        	disDgmcnum.setGoodsNo("");
        }
        if(StringUtils.isBlank(disDgmcnum.getSkuNo())){
        	disDgmcnum.setSkuNo("");
        }
        if(StringUtils.isBlank(disDgmcnum.getChannelCode())){
        	disDgmcnum.setChannelCode("all");
        }
        //key值：渠道-商品-sku-租户
        String json = DisUtil.getRemotMap(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode());
        if(StringUtils.isBlank(json)){
            return;
        }else{
            List<DisDgmcnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgmcnumDomain.class);
            List<DisDgmcnumDomain> dlist1 = new ArrayList<DisDgmcnumDomain>();
            if(ListUtil.isNotEmpty(dlist)){
                for(DisDgmcnumDomain disDgmcnumDomain2 : dlist){
                    // Only the matching header's row list is rebuilt, without rows that share the
                    // dgmcnumlistCode. A header whose list is null gets an empty list. Every
                    // header, matched or not, stays in the entry.
                    if(disDgmcnumDomain2.getDgmcnumCode().equals(disDgmcnum.getDgmcnumCode())){
                        List<DisDgmcnumlist> oldcacheList = disDgmcnumDomain2.getDisDgmcnumlistList();
                        List<DisDgmcnumlist> configcacheList = new ArrayList<DisDgmcnumlist>();
                        disDgmcnumDomain2.setDisDgmcnumlistList(configcacheList);
                        if(null != oldcacheList){
                            for(DisDgmcnumlist disDgmcnumlist2 : oldcacheList){
                                if(disDgmcnumlist2.getDgmcnumlistCode().equals(disDgmcnumlist.getDgmcnumlistCode())){
                                    continue;
                                }
                                configcacheList.add(disDgmcnumlist2);
                            }
                        }
                    }
                    dlist1.add(disDgmcnumDomain2);
                }
            }
            DisUtil.setMapVer(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnumlist.getTenantCode(), JsonUtil.buildNormalBinder().toJson(dlist1));
        }
    }
    
    
	/**
	 * Puts one header, with its rows freshly read from the database, into its cache entry. The
	 * entry is created when the field is absent.
	 */
	private void updateDgmcnumCache(DisDgmcnum disDgmcnum){
        if(null==disDgmcnum){
            return;
        }
        if(StringUtils.isBlank(disDgmcnum.getChannelCode())){
            disDgmcnum.setChannelCode("all");
        }
        DisDgmcnumDomain disDgmcnumDomain = makeDisDgmcnumDomain(disDgmcnum);
        
        Map<String,Object> confparammap = new HashMap<>();
        confparammap.put("dgmcnumCode", disDgmcnum.getDgmcnumCode());
		confparammap.put("tenantCode", disDgmcnum.getTenantCode());
		if(StringUtils.isBlank(disDgmcnum.getGoodsNo())){
			disDgmcnum.setGoodsNo("");
        }
        if(StringUtils.isBlank(disDgmcnum.getSkuNo())){
        	disDgmcnum.setSkuNo("");
        }
		// Rows are fetched by dgmcnumCode and tenantCode, so the cached row list matches the table
		// at this moment, including rows stored just before the call.
		List<DisDgmcnumlist> upcachelist = queryDgmcnumlistModelPage(confparammap);
		disDgmcnumDomain.setDisDgmcnumlistList(upcachelist);
		String json =  DisUtil.getRemotMap(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode());
        if(StringUtils.isBlank(json)){
        	List<DisDgmcnumDomain> dlist = new ArrayList<DisDgmcnumDomain>();
        	dlist.add(disDgmcnumDomain);
        	DisUtil.setMapVer(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode(), JsonUtil.buildNormalBinder().toJson(dlist));
        }else{
	        List<DisDgmcnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgmcnumDomain.class);
            List<DisDgmcnumDomain> cachedlist = new ArrayList<DisDgmcnumDomain>();

            if(ListUtil.isNotEmpty(dlist)){
                boolean flag = false;
                for(DisDgmcnumDomain disDgmcnumDomain2 : dlist){
                    // Replaces a cached header that has the same code, or appends when none
                    // matches. For example, cached [A, B] with B updated gives [A, B'], and with C
                    // gives [A, B, C]. JSON that parses to an empty list ends up holding just this
                    // header.
                    if(disDgmcnumDomain2.getDgmcnumCode().equals(disDgmcnum.getDgmcnumCode())){
                        cachedlist.add(disDgmcnumDomain);
                        flag = true;
                    }else{
                        cachedlist.add(disDgmcnumDomain2);
                    }
                }
                if(!flag){
                    cachedlist.add(disDgmcnumDomain);
                }
            }else{
                cachedlist.add(disDgmcnumDomain);
            }
            
            DisUtil.setMapVer(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode(), JsonUtil.buildNormalBinder().toJson(cachedlist));
        }
    }
	
	/**
	 * Patches one row into its header's cache entry. The header must exist in the database; if it
	 * does not, the method returns without touching the cache.
	 */
	private void updateDgmcnumlistCache(DisDgmcnumlist disDgmcnumlist){
	      if(null==disDgmcnumlist){
	            return;
	        }
	        Map<String,Object> map = new HashMap<String,Object>();
	        map.put("tenantCode", disDgmcnumlist.getTenantCode());
	        map.put("dgmcnumCode", disDgmcnumlist.getDgmcnumCode());
	        //更新缓存时，主档渠道 商品 sku取主档中的
	        DisDgmcnum disDgmcnum = getDgmcnumModelByCode(map);
	        if(null==disDgmcnum){
	            return;
	        }
	        if(StringUtils.isBlank(disDgmcnum.getChannelCode())){
	            disDgmcnum.setChannelCode("all");
	        }
	        if(StringUtils.isBlank(disDgmcnum.getGoodsNo())){
	            disDgmcnum.setGoodsNo("");
	        }
	        if(StringUtils.isBlank(disDgmcnum.getSkuNo())){
	            disDgmcnum.setSkuNo("");
	        }
	        
	        // The domain carrying freshly queried rows is used only when the field is absent or
	        // parses to an empty list. Otherwise just the single row is patched into the cached
	        // header.
	        DisDgmcnumDomain disDgmcnumDomain = makeDisDgmcnumDomain(disDgmcnum);
	        Map<String,Object> confparammap = new HashMap<>();
	        confparammap.put("dgmcnumCode", disDgmcnum.getDgmcnumCode());
			confparammap.put("tenantCode", disDgmcnum.getTenantCode());
			List<DisDgmcnumlist> upcachelist = queryDgmcnumlistModelPage(confparammap);
			disDgmcnumDomain.setDisDgmcnumlistList(upcachelist);
			String json =  DisUtil.getRemotMap(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode());
	        if(StringUtils.isBlank(json)){
	            List<DisDgmcnumDomain> dlist = new ArrayList<DisDgmcnumDomain>();
	            dlist.add(disDgmcnumDomain);
	            DisUtil.setMapVer(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnumlist.getTenantCode(), JsonUtil.buildNormalBinder().toJson(dlist));
	        }else{
	            List<DisDgmcnumDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgmcnumDomain.class);
	            if(ListUtil.isNotEmpty(dlist)){
	                for(DisDgmcnumDomain disDgmcnumDomain2 : dlist){
	                    // Within the header that has the same code, the row with the same
	                    // dgmcnumlistCode is replaced, or appended if absent. For example, rows
	                    // [r1, r2] with r2 changed give [r1, r2'], and with r3 give [r1, r2, r3].
	                    if(disDgmcnumDomain2.getDgmcnumCode().equals(disDgmcnum.getDgmcnumCode())){
	                    	List<DisDgmcnumlist> cachedlist = new ArrayList<>();
	                    	boolean flag = false;
	                    	for(DisDgmcnumlist disDgmcnumlist2 : disDgmcnumDomain2.getDisDgmcnumlistList()){
	                    		if(disDgmcnumlist2.getDgmcnumlistCode().equals(disDgmcnumlist.getDgmcnumlistCode())){
	                    			cachedlist.add(disDgmcnumlist);
	                    			flag = true;
	                    		}else{
	                    			cachedlist.add(disDgmcnumlist2);
	                    		}
	                    	}
	                    	 if(!flag){
	                    		 cachedlist.add(disDgmcnumlist);
	                 	    }
	                    	 disDgmcnumDomain2.setDisDgmcnumlistList(cachedlist);
	                    }
	                }
	               
	            }else{
	            	dlist.add(disDgmcnumDomain);
	            }
	            DisUtil.setMapVer(this.cachekey, disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnumlist.getTenantCode(), JsonUtil.buildNormalBinder().toJson(dlist));
	        }
	    }
	
	/**
	 * Rebuilds the cache from every header whose dataState is 0, each carrying its rows from the
	 * database. The work ends in one bulk setMapVer call.
	 */
	@Override
	public void queryDgmcnumLoadCache()  {
		this.logger.info("DisDgmcnumService.queryDgmcnumLoadCache", "===========start==========");
		Map<String,Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 0);
		List<DisDgmcnum> disDgmcnumlist = this.queryDgmcnumModelPage(parammap);
		if(null == disDgmcnumlist || disDgmcnumlist.isEmpty()){
            DisUtil.delVer(this.cachekey);//当缓存为空时要删除缓存信息
			this.logger.info("DisDgmcnumService.queryDgmcnumLoadCache", "===========del-end==========");
			return;
		}
        // ddListMap groups headers by key. ddMap then holds each group serialized to JSON and is
        // written whole.
        Map<String,String> ddMap = new ConcurrentHashMap<>();
        Map<String,Object> confparammap = new HashMap<>();
		//按 渠道-商品-sku-租户 分组缓存
        Map<String,List<DisDgmcnumDomain>> ddListMap = new ConcurrentHashMap<>() ;
		// Blank goods and sku become '' and a blank channel becomes 'all' before the key is built.
		// This is the same defaulting the incremental cache methods use, so both paths address the
		// same fields.
		for(DisDgmcnum disDgmcnum : disDgmcnumlist){
            if(StringUtils.isBlank(disDgmcnum.getGoodsNo())){
            	disDgmcnum.setGoodsNo("");
            }
            if(StringUtils.isBlank(disDgmcnum.getSkuNo())){
            	disDgmcnum.setSkuNo("");
            }
            if(StringUtils.isBlank(disDgmcnum.getChannelCode())){
            	disDgmcnum.setChannelCode("all");
            }
			DisDgmcnumDomain disDgmcnumDomain = makeDisDgmcnumDomain(disDgmcnum);
			// confparammap is reused on each pass. Both of its keys are overwritten every time, so
			// no value from the previous header reaches the next row query.
			confparammap.put("dgmcnumCode", disDgmcnum.getDgmcnumCode());
			confparammap.put("tenantCode", disDgmcnum.getTenantCode());
			List<DisDgmcnumlist> disDgmcnumlistList = queryDgmcnumlistModelPage(confparammap);
			disDgmcnumDomain.setDisDgmcnumlistList(disDgmcnumlistList);
			// Headers that share a key end up in one list. For example, two headers with a blank
			// channel, goods G1, a blank sku and tenant T1 both go under 'all-G1--T1'.
			List<DisDgmcnumDomain> dlist = ddListMap.get(disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode());
			if(null == dlist){
				dlist = new ArrayList<DisDgmcnumDomain>();
				ddListMap.put(disDgmcnum.getChannelCode()+"-"+disDgmcnum.getGoodsNo()+"-"+disDgmcnum.getSkuNo()+"-"+disDgmcnum.getTenantCode(), dlist);
			}
			dlist.add(disDgmcnumDomain);
        }
        for(String key : ddListMap.keySet()){
        	ddMap.put(key, JsonUtil.buildNormalBinder().toJson(ddListMap.get(key)));
        }
        DisUtil.setMapVer(this.cachekey, ddMap);
        this.logger.info("DisDgmcnumService.queryDgmcnumLoadCache", "===========add-end==========");
    }
    /**
     * Name of the single cache map that every cache method reads and writes; each field in it is
     * one channel-goods-sku-tenant key. It is declared after its uses, which Java allows for
     * instance fields because the initializer runs at construction.
     */
    private String cachekey = "DisDgmcnumList-channelCode";
    /**
     * Copies a header model into a fresh domain for caching. Null input or a copy failure returns
     * null, and unlike the other converters the failure is not logged.
     */
    private DisDgmcnumDomain makeDisDgmcnumDomain(DisDgmcnum disDgmcnum) {
        if (null == disDgmcnum) {
            return null;
        }
        DisDgmcnumDomain disDgmcnumDomain = new DisDgmcnumDomain();
        try {
            BeanUtils.copyAllPropertys(disDgmcnumDomain, disDgmcnum);
        } catch (Exception e) {
            return null;
        }
        return disDgmcnumDomain;
    }

}
