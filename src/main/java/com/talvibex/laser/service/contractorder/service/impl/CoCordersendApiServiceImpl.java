/*
 * Stores and manages two kinds of record for one service: send-API records and their configuration
 * records, each through its own mapper. Every public method hands off to a private helper for that
 * kind of record. A write runs the tenant-code check, copies the domain object onto a model with
 * BeanUtils, fills defaults (data state 0, database timestamps and a UUID code), and then calls
 * the mapper. Read helpers log failures and return null or 0. Write helpers wrap failures in
 * ApiException and check how many rows changed. Both mapper setters must be called before any
 * method runs, because no other state is shared.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCordersendApiMapper;
import com.talvibex.laser.service.contractorder.dao.CoCordersendApiconfMapper;
import com.talvibex.laser.service.contractorder.domain.CoCordersendApiDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendApiReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendApiconfDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendApiconfReDomain;
import com.talvibex.laser.service.contractorder.model.CoCordersendApi;
import com.talvibex.laser.service.contractorder.model.CoCordersendApiconf;
import com.talvibex.laser.service.contractorder.service.CoCordersendApiService;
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

public class CoCordersendApiServiceImpl extends BaseServiceImpl implements CoCordersendApiService {
    /**
     * Prefix for every logged message and every ApiException code raised here, so an error can be
     * traced to the exact helper, for example
     * "...CoCordersendApiServiceImpl.deleteCordersendApiModel.num".
     */
    private static final String SYS_CODE = "co.CONTRACTORDER.CoCordersendApiServiceImpl";

    /**
     * Handles database access for send-API records and also supplies the database time used by
     * every timestamp default, including those on conf records.
     */
    private CoCordersendApiMapper coCordersendApiMapper;

    /**
     * Handles database access for conf records only; set through its setter, and any conf call
     * before that fails.
     */
    private CoCordersendApiconfMapper coCordersendApiconfMapper;

    public void setCoCordersendApiMapper(CoCordersendApiMapper coCordersendApiMapper) {
        this.coCordersendApiMapper = coCordersendApiMapper;
    }

    public void setCoCordersendApiconfMapper(CoCordersendApiconfMapper coCordersendApiconfMapper) {
        this.coCordersendApiconfMapper = coCordersendApiconfMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock, so timestamps follow the
     * database server. On any failure it logs and returns null, which leaves gmtCreate or
     * gmtModified null and does not stop the save or update.
     */
    private Date getSysDate() {
        try {
            return coCordersendApiMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid and a non-blank message otherwise. Callers
     * throw whenever the result is non-blank, so a null domain is rejected here before any getter
     * is called on it.
     */
    private String checkCordersendApi(CoCordersendApiDomain coCordersendApiDomain) {
        if (null == coCordersendApiDomain) {
            return "参数为空";
        }
        // Each failed rule appends its own message, so several problems can be reported together;
        // only the tenant code is checked at present.
        String msg = "";
        if (StringUtils.isBlank(coCordersendApiDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a model that is about to be inserted. Values the caller already set for
     * data state, creation time and code are kept, so a supplied code becomes the record's
     * business key unchanged.
     */
    private void setCordersendApiDefault(CoCordersendApi coCordersendApi) {
        if (null == coCordersendApi) {
            return;
        }
        if (null == coCordersendApi.getDataState()) {
            coCordersendApi.setDataState(0);
        }
        if (null == coCordersendApi.getGmtCreate()) {
            // getSysDate is called twice, once here and once below, so gmtCreate and gmtModified
            // come from two separate database reads and can differ slightly.
            coCordersendApi.setGmtCreate(getSysDate());
        }
        // Always overwritten, even when the caller supplied a value.
        coCordersendApi.setGmtModified(getSysDate());
        if (StringUtils.isBlank(coCordersendApi.getCordersendApiCode())) {
            // Uses the inherited UUID generator; saveCordersendApi returns this code to the caller
            // as the new record's key.
            coCordersendApi.setCordersendApiCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws. The failure is logged, so
     * callers cannot tell it apart from an empty table.
     */
    private int getCordersendApiMaxCode() {
        int code = 0;
        try {
            return coCordersendApiMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCordersendApiMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modification time is refreshed; data state, creation time and code keep
     * whatever the copied model holds.
     */
    private void setCordersendApiUpdataDefault(CoCordersendApi coCordersendApi) {
        if (null == coCordersendApi) {
            return;
        }
        coCordersendApi.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper failure becomes ApiException with the ".ex"
     * suffix, and the cause is kept.
     */
    private void saveCordersendApiModel(CoCordersendApi coCordersendApi) throws ApiException {
        if (null == coCordersendApi) {
            return;
        }
        try {
            coCordersendApiMapper.insert(coCordersendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendApiModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one mapper call, so a failure reports the batch as a whole and not
     * the record that caused it.
     */
    private void saveCordersendApiBatchModel(List<CoCordersendApi> coCordersendApiList) throws ApiException {
        if (null == coCordersendApiList || coCordersendApiList.isEmpty()) {
            return;
        }
        try {
            coCordersendApiMapper.insertBatch(coCordersendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendApiBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper exception all return null. updateCordersendApi turns
     * that null into a "not found" ApiException.
     */
    private CoCordersendApi getCordersendApiModelById(Integer cordersendApiId) {
        if (null == cordersendApiId) {
            return null;
        }
        try {
            return coCordersendApiMapper.selectByPrimaryKey(cordersendApiId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCordersendApiModelById", e);
            return null;
        }
    }

    /**
     * The map holds tenantCode and cordersendApiCode. The public callers always put both keys,
     * even when the values are null, so the empty-map guard never triggers for them.
     */
    private CoCordersendApi getCordersendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return coCordersendApiMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCordersendApiModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or two or more (duplicate codes for
     * the tenant) both throw with the ".num" suffix. A mapper exception throws with ".ex".
     */
    private void delCordersendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int counts = 0;
        try {
            counts = coCordersendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCordersendApiModelByCode.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".delCordersendApiModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key. A null id
     * returns without touching the database.
     */
    private void deleteCordersendApiModel(Integer cordersendApiId) throws ApiException {
        if (null == cordersendApiId) {
            return;
        }
        int counts = 0;
        try {
            counts = coCordersendApiMapper.deleteByPrimaryKey(cordersendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCordersendApiModel.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".deleteCordersendApiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row. An id with no
     * row throws ".num".
     */
    private void updateCordersendApiModel(CoCordersendApi coCordersendApi) throws ApiException {
        if (null == coCordersendApi) {
            return;
        }
        int counts = 0;
        try {
            counts = coCordersendApiMapper.updateByPrimaryKey(coCordersendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCordersendApiModel.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".updateCordersendApiModel.num");
        }
    }

    /**
     * Changes only the data state, with oldDataState passed to the mapper as a condition. Unlike
     * the full update, any positive row count is accepted, and only 0 rows throws ".null". A null
     * id or a null new state returns silently.
     */
    private void updateStateCordersendApiModel(Integer cordersendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cordersendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cordersendApiId", cordersendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so its keys replace the ones set above. For example, id 5,
        // dataState 1 and expmap {"dataState": 2} send dataState 2 to the mapper.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int counts = 0;
        try {
            counts = coCordersendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiModel.ex", e);
        }
        if (counts<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiModel.null");
        }
    }

    /**
     * Same state change, but keyed by tenant and code. Only the code and the new state are
     * required; a blank tenantCode still goes to the mapper as it is.
     */
    private void updateStateCordersendApiModelByCode(String tenantCode, String cordersendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cordersendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cordersendApiCode", cordersendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id-based version, expmap entries override tenantCode, the code and the states
        // because they are added last.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int counts = 0;
        try {
            counts = coCordersendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiModelByCode.ex", e);
        }
        if (counts<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, its properties are filled from the domain in place. The
     * update path relies on this to keep the loaded row's fields. If copying fails, the error is
     * logged and null is returned instead of a partly copied model.
     */
    private CoCordersendApi makeCordersendApi(CoCordersendApiDomain coCordersendApiDomain, CoCordersendApi coCordersendApi) {
        if (null == coCordersendApiDomain) {
            return null;
        }
        if(null == coCordersendApi){
            coCordersendApi = new CoCordersendApi();
        }
        try {
            BeanUtils.copyAllPropertys(coCordersendApi, coCordersendApiDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCordersendApi", e);
            return null;
        }
        return coCordersendApi;
    }

    /**
     * Builds a new return object from a stored model; a null input or a copy failure gives null.
     */
    private CoCordersendApiReDomain makeCoCordersendApiReDomain(CoCordersendApi coCordersendApi) {
        if (null == coCordersendApi) {
            return null;
        }
        CoCordersendApiReDomain coCordersendApiReDomain = new CoCordersendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(coCordersendApiReDomain, coCordersendApi);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCoCordersendApiReDomain", e);
            return null;
        }
        return coCordersendApiReDomain;
    }

    /**
     * Passes the paging and filter map straight to the mapper; if the query fails, the result is
     * null, not an empty list.
     */
    private List<CoCordersendApi> queryCordersendApiModelPage(Map<String, Object> parammap) {
        try {
            return coCordersendApiMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCordersendApiModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the page query. If the count fails, it logs and gives 0, so a
     * page can show rows with a record count of 0.
     */
    private int countCordersendApi(Map<String, Object> map) {
        int counts = 0;
        try {
            counts = coCordersendApiMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCordersendApi", e);
        }
        return counts;
    }

    /**
     * Shared by the single and batch saves: validate, copy, then apply defaults. A failed check
     * throws before any model is built.
     */
    private CoCordersendApi createCoCordersendApi(CoCordersendApiDomain coCordersendApiDomain) {
        String ckeckResult = checkCordersendApi(coCordersendApiDomain);
        if (StringUtils.isNotBlank(ckeckResult)) {
            throw new ApiException(SYS_CODE + ".saveCordersendApi.checkCordersendApi", ckeckResult);
        }
        CoCordersendApi coCordersendApi = makeCordersendApi(coCordersendApiDomain, null);
        setCordersendApiDefault(coCordersendApi);
        return coCordersendApi;
    }

    /**
     * Conf counterpart of checkCordersendApi, with the same null handling and the same single
     * tenant-code rule.
     */
    private String checkCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain) {
        if (null == coCordersendApiconfDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(coCordersendApiconfDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Conf counterpart of the insert defaults. Timestamps still come from the send-API mapper's
     * database time.
     */
    private void setCordersendApiconfDefault(CoCordersendApiconf coCordersendApiconf) {
        if (null == coCordersendApiconf) {
            return;
        }
        if (null == coCordersendApiconf.getDataState()) {
            coCordersendApiconf.setDataState(0);
        }
        if (null == coCordersendApiconf.getGmtCreate()) {
            coCordersendApiconf.setGmtCreate(getSysDate());
        }
        coCordersendApiconf.setGmtModified(getSysDate());
        if (StringUtils.isBlank(coCordersendApiconf.getCordersendApiconfCode())) {
            coCordersendApiconf.setCordersendApiconfCode(createUUIDString());
        }
    }

    /**
     * Returns the conf mapper's maximum code, or 0 after logging a failure.
     */
    private int getCordersendApiconfMaxCode() {
        int code = 0;
        try {
            return coCordersendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCordersendApiconfMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes only gmtModified before a conf update.
     */
    private void setCordersendApiconfUpdataDefault(CoCordersendApiconf coCordersendApiconf) {
        if (null == coCordersendApiconf) {
            return;
        }
        coCordersendApiconf.setGmtModified(getSysDate());
    }

    /**
     * Inserts one conf model; mapper failures are wrapped with ".ex".
     */
    private void saveCordersendApiconfModel(CoCordersendApiconf coCordersendApiconf) throws ApiException {
        if (null == coCordersendApiconf) {
            return;
        }
        try {
            coCordersendApiconfMapper.insert(coCordersendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendApiconfModel.ex", e);
        }
    }

    /**
     * Inserts the conf list in a single mapper call; a null or empty list does nothing.
     */
    private void saveCordersendApiconfBatchModel(List<CoCordersendApiconf> coCordersendApiconfList) throws ApiException {
        if (null == coCordersendApiconfList || coCordersendApiconfList.isEmpty()) {
            return;
        }
        try {
            coCordersendApiconfMapper.insertBatch(coCordersendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCordersendApiconfBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing conf row and a query error all return null.
     */
    private CoCordersendApiconf getCordersendApiconfModelById(Integer cordersendApiconfId) {
        if (null == cordersendApiconfId) {
            return null;
        }
        try {
            return coCordersendApiconfMapper.selectByPrimaryKey(cordersendApiconfId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCordersendApiconfModelById", e);
            return null;
        }
    }

    /**
     * Looks up a conf row by tenant and conf code; errors are logged and return null.
     */
    private CoCordersendApiconf getCordersendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return coCordersendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCordersendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one conf row must be deleted by code, otherwise ApiException with ".num".
     */
    private void delCordersendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int counts = 0;
        try {
            counts = coCordersendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCordersendApiconfModelByCode.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".delCordersendApiconfModelByCode.num");
        }
    }
    
    /**
     * Deletes a conf row by primary key under the same exactly-one-row rule.
     */
    private void deleteCordersendApiconfModel(Integer cordersendApiconfId) throws ApiException {
        if (null == cordersendApiconfId) {
            return;
        }
        int counts = 0;
        try {
            counts = coCordersendApiconfMapper.deleteByPrimaryKey(cordersendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCordersendApiconfModel.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".deleteCordersendApiconfModel.num");
        }
    }

    /**
     * A full conf update must change exactly one row.
     */
    private void updateCordersendApiconfModel(CoCordersendApiconf coCordersendApiconf) throws ApiException {
        if (null == coCordersendApiconf) {
            return;
        }
        int counts = 0;
        try {
            counts = coCordersendApiconfMapper.updateByPrimaryKey(coCordersendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCordersendApiconfModel.ex", e);
        }
        if (1 != counts) {
            throw new ApiException(SYS_CODE + ".updateCordersendApiconfModel.num");
        }
    }

    /**
     * Conf state change by id; expmap overrides earlier keys, and any positive count is accepted.
     */
    private void updateStateCordersendApiconfModel(Integer cordersendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cordersendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cordersendApiconfId", cordersendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int counts = 0;
        try {
            counts = coCordersendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiconfModel.ex", e);
        }
        if (counts<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiconfModel.null");
        }
    }

    /**
     * Conf state change by tenant and code; only the conf code and the new state are required.
     */
    private void updateStateCordersendApiconfModelByCode(String tenantCode, String cordersendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cordersendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cordersendApiconfCode", cordersendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int counts = 0;
        try {
            counts = coCordersendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiconfModelByCode.ex", e);
        }
        if (counts<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCordersendApiconfModelByCode.null");
        }
    }

    /**
     * Copies the conf domain onto a new or loaded model, giving null on a copy failure.
     */
    private CoCordersendApiconf makeCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain, CoCordersendApiconf coCordersendApiconf) {
        if (null == coCordersendApiconfDomain) {
            return null;
        }
        if(null == coCordersendApiconf){
            coCordersendApiconf = new CoCordersendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(coCordersendApiconf, coCordersendApiconfDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCordersendApiconf", e);
            return null;
        }
        return coCordersendApiconf;
    }

    /**
     * Builds a conf return object from a stored conf model, or null.
     */
    private CoCordersendApiconfReDomain makeCoCordersendApiconfReDomain(CoCordersendApiconf coCordersendApiconf) {
        if (null == coCordersendApiconf) {
            return null;
        }
        CoCordersendApiconfReDomain coCordersendApiconfReDomain = new CoCordersendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(coCordersendApiconfReDomain, coCordersendApiconf);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeCoCordersendApiconfReDomain", e);
            return null;
        }
        return coCordersendApiconfReDomain;
    }

    /**
     * Conf page query; it gives null on failure.
     */
    private List<CoCordersendApiconf> queryCordersendApiconfModelPage(Map<String, Object> parammap) {
        try {
            return coCordersendApiconfMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCordersendApiconfModel", e);
            return null;
        }
    }

    /**
     * Conf count for the same filter map; it gives 0 on failure.
     */
    private int countCordersendApiconf(Map<String, Object> map) {
        int counts = 0;
        try {
            counts = coCordersendApiconfMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCordersendApiconf", e);
        }
        return counts;
    }

    /**
     * Validates, copies and defaults a conf domain before insert.
     */
    private CoCordersendApiconf createCoCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain) {
        String ckeckResult = checkCordersendApiconf(coCordersendApiconfDomain);
        if (StringUtils.isNotBlank(ckeckResult)) {
            throw new ApiException(SYS_CODE + ".saveCordersendApiconf.checkCordersendApiconf", ckeckResult);
        }
        CoCordersendApiconf coCordersendApiconf = makeCordersendApiconf(coCordersendApiconfDomain, null);
        setCordersendApiconfDefault(coCordersendApiconf);
        return coCordersendApiconf;
    }


	@Override
	public String saveCordersendApi(CoCordersendApiDomain coCordersendApiDomain) throws ApiException {
        // Validation and defaults happen before the insert, so a rejected domain never reaches the
        // database.
        CoCordersendApi coCordersendApi = createCoCordersendApi(coCordersendApiDomain);
        saveCordersendApiModel(coCordersendApi);
        // The code returned is either the one the caller supplied or the UUID generated in
        // setCordersendApiDefault.
        return coCordersendApi.getCordersendApiCode();
	}

    @Override
    public String saveCordersendApiBatch(List<CoCordersendApiDomain> coCordersendApiDomainList) throws ApiException {
        if (null == coCordersendApiDomainList || coCordersendApiDomainList.isEmpty()) {
            return null;
        }
        List<CoCordersendApi> coCordersendApiList = new ArrayList<>();
        CoCordersendApi coCordersendApi;
        String code = "";
        for (CoCordersendApiDomain coCordersendApiDomain : coCordersendApiDomainList) {
            coCordersendApi = createCoCordersendApi(coCordersendApiDomain);
            code = coCordersendApi.getCordersendApiCode();
            coCordersendApiList.add(coCordersendApi);
        }
        saveCordersendApiBatchModel(coCordersendApiList);
        // Only the last item's code is returned, so callers get no codes for the earlier rows.
        return code;
    }

	@Override
	public void updateCordersendApiState(Integer cordersendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateCordersendApiModel(cordersendApiId, dataState, oldDataState, map);
	}

    @Override
    public void updateCordersendApiStateByCode(String tenantCode, String cordersendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateCordersendApiModelByCode(tenantCode, cordersendApiCode, dataState, oldDataState, map);
    }

	@Override
	public void updateCordersendApi(CoCordersendApiDomain coCordersendApiDomain) throws ApiException {
        // Validation must come first: it rejects a null domain, which would otherwise fail when
        // the id is read on the next step.
        String ckeckResult = checkCordersendApi(coCordersendApiDomain);
        if (StringUtils.isNotBlank(ckeckResult)) {
            throw new ApiException(SYS_CODE + ".updateCordersendApi.checkCordersendApi", ckeckResult);
        }
        CoCordersendApi oldCoCordersendApi = getCordersendApiModelById(coCordersendApiDomain.getCordersendApiId());
        if (null == oldCoCordersendApi) {
            throw new ApiException(SYS_CODE + ".updateCordersendApi.null", "数据为空");
        }
        // The loaded row is the copy target, so fields already on the row are kept unless the copy
        // overwrites them.
        CoCordersendApi coCordersendApi = makeCordersendApi(coCordersendApiDomain, oldCoCordersendApi);
        setCordersendApiUpdataDefault(coCordersendApi);
        updateCordersendApiModel(coCordersendApi);
	}

    @Override
    public CoCordersendApi getCordersendApi(Integer cordersendApiId) {
        return getCordersendApiModelById(cordersendApiId);
    }

    @Override
    public void deleteCordersendApi(Integer cordersendApiId) throws ApiException {
        deleteCordersendApiModel(cordersendApiId);
    }

    /**
     * The list and the record count use the same map, but PageTools gets only the record count
     * here, with no page size or page number.
     */
    @Override
    public QueryResult<CoCordersendApi> queryCordersendApiPage(Map<String, Object> map) {
        List<CoCordersendApi> list = queryCordersendApiModelPage(map);
        QueryResult<CoCordersendApi> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCordersendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CoCordersendApi getCordersendApiByCode(String tenantCode, String cordersendApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cordersendApiCode", cordersendApiCode);
        return getCordersendApiModelByCode(map);
    }

    @Override
    public void deleteCordersendApiByCode(String tenantCode, String cordersendApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cordersendApiCode", cordersendApiCode);
        delCordersendApiModelByCode(map);
    }


	@Override
	public String saveCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain) throws ApiException {
        // Conf version of the single save; it returns the supplied or generated conf code.
        CoCordersendApiconf coCordersendApiconf = createCoCordersendApiconf(coCordersendApiconfDomain);
        saveCordersendApiconfModel(coCordersendApiconf);
        return coCordersendApiconf.getCordersendApiconfCode();
	}

    @Override
    public String saveCordersendApiconfBatch(List<CoCordersendApiconfDomain> coCordersendApiconfDomainList) throws ApiException {
        if (null == coCordersendApiconfDomainList || coCordersendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<CoCordersendApiconf> coCordersendApiconfList = new ArrayList<>();
        CoCordersendApiconf coCordersendApiconf;
        String code = "";
        for (CoCordersendApiconfDomain coCordersendApiconfDomain : coCordersendApiconfDomainList) {
            coCordersendApiconf = createCoCordersendApiconf(coCordersendApiconfDomain);
            code = coCordersendApiconf.getCordersendApiconfCode();
            coCordersendApiconfList.add(coCordersendApiconf);
        }
        saveCordersendApiconfBatchModel(coCordersendApiconfList);
        return code;
    }

	@Override
	public void updateCordersendApiconfState(Integer cordersendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateCordersendApiconfModel(cordersendApiconfId, dataState, oldDataState, map);
	}

    @Override
    public void updateCordersendApiconfStateByCode(String tenantCode, String cordersendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateCordersendApiconfModelByCode(tenantCode, cordersendApiconfCode, dataState, oldDataState, map);
    }

	@Override
	public void updateCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain) throws ApiException {
        // Rejects an invalid domain before loading the existing conf row by id; a missing row
        // throws "not found".
        String ckeckResult = checkCordersendApiconf(coCordersendApiconfDomain);
        if (StringUtils.isNotBlank(ckeckResult)) {
            throw new ApiException(SYS_CODE + ".updateCordersendApiconf.checkCordersendApiconf", ckeckResult);
        }
        CoCordersendApiconf oldCoCordersendApiconf = getCordersendApiconfModelById(coCordersendApiconfDomain.getCordersendApiconfId());
        if (null == oldCoCordersendApiconf) {
            throw new ApiException(SYS_CODE + ".updateCordersendApiconf.null", "数据为空");
        }
        // Copies onto the loaded conf row, refreshes gmtModified, and then requires exactly one
        // updated row.
        CoCordersendApiconf coCordersendApiconf = makeCordersendApiconf(coCordersendApiconfDomain, oldCoCordersendApiconf);
        setCordersendApiconfUpdataDefault(coCordersendApiconf);
        updateCordersendApiconfModel(coCordersendApiconf);
	}

    @Override
    public CoCordersendApiconf getCordersendApiconf(Integer cordersendApiconfId) {
        return getCordersendApiconfModelById(cordersendApiconfId);
    }

    @Override
    public void deleteCordersendApiconf(Integer cordersendApiconfId) throws ApiException {
        deleteCordersendApiconfModel(cordersendApiconfId);
    }

    @Override
    public QueryResult<CoCordersendApiconf> queryCordersendApiconfPage(Map<String, Object> map) {
        List<CoCordersendApiconf> list = queryCordersendApiconfModelPage(map);
        QueryResult<CoCordersendApiconf> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCordersendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CoCordersendApiconf getCordersendApiconfByCode(String tenantCode, String cordersendApiconfCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cordersendApiconfCode", cordersendApiconfCode);
        return getCordersendApiconfModelByCode(map);
    }

    @Override
    public void deleteCordersendApiconfByCode(String tenantCode, String cordersendApiconfCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cordersendApiconfCode", cordersendApiconfCode);
        delCordersendApiconfModelByCode(map);
    }

}
