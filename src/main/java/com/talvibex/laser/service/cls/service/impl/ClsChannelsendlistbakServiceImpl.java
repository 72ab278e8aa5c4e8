/*
 * Stores, reads, updates and deletes records of one tenant-scoped model through an injected
 * mapper. Public create and update methods check the incoming domain object, copy its properties
 * onto a model, stamp defaults such as data state, timestamps and a generated code, and then hand
 * the model to the mapper. Read helpers log failures and return null or zero. Write helpers wrap
 * failures in ApiException and check the affected-row count. The mapper must be set through its
 * setter before any other method runs, since every data access goes through it.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsChannelsendlistbakMapper;
import com.talvibex.laser.service.cls.domain.ClsChannelsendlistbakDomain;
import com.talvibex.laser.service.cls.domain.ClsChannelsendlistbakReDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendlistbak;
import com.talvibex.laser.service.cls.service.ClsChannelsendlistbakService;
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

public class ClsChannelsendlistbakServiceImpl extends BaseServiceImpl implements ClsChannelsendlistbakService {
    private static final String SYS_CODE = "cls.ClsChannelsendlistbakServiceImpl";

    /**
     * Single data-access dependency shared by every helper below; it stays null until the setter
     * runs.
     */
    private ClsChannelsendlistbakMapper clsChannelsendlistbakMapper;

    public void setClsChannelsendlistbakMapper(ClsChannelsendlistbakMapper clsChannelsendlistbakMapper) {
        this.clsChannelsendlistbakMapper = clsChannelsendlistbakMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. If the query fails, the
     * error is logged and null comes back, so callers may stamp null timestamps instead of
     * failing.
     */
    private Date getSysDate() {
        try {
            return this.clsChannelsendlistbakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Callers treat an empty result as valid and any non-blank text as a rejection. A null domain
     * short-circuits with its own message. Otherwise only the tenant code is checked, and each
     * failed check appends a semicolon-terminated message so several problems could accumulate in
     * one string.
     */
    private String checkchannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain) {
        if (null == clsChannelsendlistbakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(clsChannelsendlistbakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Applied only on creation. The data state defaults to 0 and the creation time is filled only
     * when missing, while the modified time is always overwritten.
     */
    private void setchannelsendlistbakDefault(ClsChannelsendlistbak clsChannelsendlistbak) {
        if (null == clsChannelsendlistbak) {
            return;
        }
        if (null == clsChannelsendlistbak.getDataState()) {
            clsChannelsendlistbak.setDataState(Integer.valueOf(0));
        }
        // A single database-time lookup feeds both timestamps, so a new record gets identical
        // creation and modified times.
        Date date = getSysDate();
        if (null == clsChannelsendlistbak.getGmtCreate()) {
            clsChannelsendlistbak.setGmtCreate(date);
        }
        clsChannelsendlistbak.setGmtModified(date);
        // A blank code is replaced by one from the inherited number generator, scoped by the
        // record's tenant code. A caller-supplied code is kept as is.
        if(StringUtils.isBlank(clsChannelsendlistbak.getChannelsendlistCode())){
            clsChannelsendlistbak.setChannelsendlistCode(getNo(null,"ClsChannelsendlistbak", "clsChannelsendlistbak", clsChannelsendlistbak.getTenantCode()));
        }
    }

    private int getchannelsendlistbakMaxCode() {
        int code = 0;
        try {
            return this.clsChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.getchannelsendlistbakMaxCode", e);
        }
        return code;
    }

    /**
     * Updates refresh only the modified time. The creation time and data state keep whatever the
     * merged model already holds.
     */
    private void setchannelsendlistbakUpdataDefault(ClsChannelsendlistbak clsChannelsendlistbak) {
        if (null == clsChannelsendlistbak) {
            return;
        }
        clsChannelsendlistbak.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper exception is rethrown as ApiException so the
     * caller sees the insert fail.
     */
    private void savechannelsendlistbakModel(ClsChannelsendlistbak clsChannelsendlistbak) throws ApiException {
        if (null == clsChannelsendlistbak) {
            return;
        }
        try {
            this.clsChannelsendlistbakMapper.insert(clsChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.savechannelsendlistbakModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one mapper call. A null or empty list is a no-op, and a failure
     * rejects the batch as a whole with one ApiException.
     */
    private void savechannelsendlistbakBatchModel(List<ClsChannelsendlistbak> clsChannelsendlistbakList) throws ApiException {
        if (null==clsChannelsendlistbakList || clsChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
            this.clsChannelsendlistbakMapper.insertBatch(clsChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.savechannelsendlistbakBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when the id is null and when the lookup throws. Callers therefore cannot
     * tell "not found" from "query failed".
     */
    private ClsChannelsendlistbak getchannelsendlistbakModelById(Integer ChannelsendlistbakId) {
        if (null == ChannelsendlistbakId) {
            return null;
        }
        try {
            return this.clsChannelsendlistbakMapper.selectByPrimaryKey(ChannelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.getchannelsendlistbakModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the lookup keys, here tenant code and code. An empty map returns null
     * without querying.
     */
    private ClsChannelsendlistbak getchannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.clsChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.getchannelsendlistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Demands exactly one deleted row. Zero rows (no match) and more than one row both raise the
     * ".num" ApiException after the mapper call has run.
     */
    private void delchannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.clsChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.delchannelsendlistbakModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.delchannelsendlistbakModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as deleting by code: a missing id row raises the ".num" error.
     */
    private void deletechannelsendlistbakModel(Integer ChannelsendlistbakId) throws ApiException {
        if (null == ChannelsendlistbakId) {
            return;
        }
        int num = 0;
        try {
            num = this.clsChannelsendlistbakMapper.deleteByPrimaryKey(ChannelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.deletechannelsendlistbakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.deletechannelsendlistbakModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires that exactly one row changed.
     */
    private void updatechannelsendlistbakModel(ClsChannelsendlistbak clsChannelsendlistbak) throws ApiException {
        if (null == clsChannelsendlistbak) {
            return;
        }
        int num = 0;
        try {
            num = this.clsChannelsendlistbakMapper.updateByPrimaryKey(clsChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updatechannelsendlistbakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updatechannelsendlistbakModel.num");
        }
    }

    /**
     * A null id or null target state returns silently. The old state is passed even when null, so
     * the mapper query decides how a null old state is matched.
     */
    private void updateStatechannelsendlistbakModel(Integer ChannelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ChannelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ChannelsendlistbakId", ChannelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an entry named like a fixed key (for
        // example "dataState") replaces that value.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.clsChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updateStatechannelsendlistbakModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here. Only zero rows raises
        // the ".null" error.
        if (num <= 0) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updateStatechannelsendlistbakModel.null");
        }
    }

    /**
     * Does not check the tenant code itself. The public by-code method rejects a blank tenant code
     * before calling this.
     */
    private void updateStatechannelsendlistbakModelByCode(String tenantCode,String ChannelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ChannelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ChannelsendlistCode", ChannelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.clsChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updateStatechannelsendlistbakModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updateStatechannelsendlistbakModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when none is
     * passed. Update passes the stored row so it acts as the base for the copy. A copy failure is
     * logged and yields null.
     */
    private ClsChannelsendlistbak makechannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain, ClsChannelsendlistbak clsChannelsendlistbak) {
        if (null == clsChannelsendlistbakDomain) {
            return null;
        }
        if (null == clsChannelsendlistbak) {
            clsChannelsendlistbak = new ClsChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(clsChannelsendlistbak, clsChannelsendlistbakDomain);
            return clsChannelsendlistbak;
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.makechannelsendlistbak", e);
        }
        return null;
    }

    private ClsChannelsendlistbakReDomain makeClsChannelsendlistbakReDomain(ClsChannelsendlistbak clsChannelsendlistbak) {
        if (null == clsChannelsendlistbak) {
            return null;
        }
        ClsChannelsendlistbakReDomain clsChannelsendlistbakReDomain = new ClsChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(clsChannelsendlistbakReDomain, clsChannelsendlistbak);
            return clsChannelsendlistbakReDomain;
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.makeClsChannelsendlistbakReDomain", e);
        }
        return null;
    }

    /**
     * Passes the caller's map unchanged to the mapper. On failure it logs and returns null, not an
     * empty list.
     */
    private List<ClsChannelsendlistbak> querychannelsendlistbakModelPage(Map<String, Object> parammap) {
        try {
            return this.clsChannelsendlistbakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.querychannelsendlistbakModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countchannelsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.clsChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendlistbakServiceImpl.countchannelsendlistbak", e);
        }
        return count;
    }

    /**
     * Runs validation before any mapping, so a rejected domain throws before defaults are applied
     * or a code is generated. The ApiException carries the accumulated check message.
     */
    private ClsChannelsendlistbak createClsChannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain) {
        String errorMsg = checkchannelsendlistbak(clsChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.savechannelsendlistbak.checkchannelsendlistbak", errorMsg);
        }
        ClsChannelsendlistbak clsChannelsendlistbak = makechannelsendlistbak(clsChannelsendlistbakDomain, null);
        setchannelsendlistbakDefault(clsChannelsendlistbak);
        return clsChannelsendlistbak;
    }

    /**
     * Returns the record's code, either the caller-supplied one or the one generated during
     * defaulting.
     */
    public String savechannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain) throws ApiException {
        ClsChannelsendlistbak clsChannelsendlistbak = createClsChannelsendlistbak(clsChannelsendlistbakDomain);
        savechannelsendlistbakModel(clsChannelsendlistbak);
        return clsChannelsendlistbak.getChannelsendlistCode();
    }

    /**
     * Every element is built and validated before anything is inserted, so one invalid element
     * throws and nothing from the list is saved. Only the last element's code is returned: for
     * domains coded A, B and C the result is "C".
     */
    public String savechannelsendlistbakBatch(List<ClsChannelsendlistbakDomain> clsChannelsendlistbakDomainList) throws ApiException {
        if (null == clsChannelsendlistbakDomainList || clsChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }
        List<ClsChannelsendlistbak> clsChannelsendlistbakList=new ArrayList<ClsChannelsendlistbak>();
        String code="";
        for (ClsChannelsendlistbakDomain clsChannelsendlistbakDomain : clsChannelsendlistbakDomainList) {
            ClsChannelsendlistbak clsChannelsendlistbak = createClsChannelsendlistbak(clsChannelsendlistbakDomain);
            code= clsChannelsendlistbak.getChannelsendlistCode();
            clsChannelsendlistbakList.add(clsChannelsendlistbak);
        }
        savechannelsendlistbakBatchModel(clsChannelsendlistbakList);
        return code;
    }

    /**
     * A null target state passes this guard but is then ignored silently by the helper.
     */
    public void updatechannelsendlistbakState(Integer ChannelsendlistbakId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ChannelsendlistbakId) {
            return;
        }
       updateStatechannelsendlistbakModel(ChannelsendlistbakId, dataState, oldDataState, map);

    }

    /**
     * Both tenant code and code must be non-blank. Otherwise the call returns without touching
     * data or reporting an error.
     */
    public void updatechannelsendlistbakStateByCode(String tenantCode,String ChannelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ChannelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatechannelsendlistbakModelByCode(tenantCode, ChannelsendlistCode, dataState, oldDataState, map);

    }

    /**
     * Validation runs first, so a null domain is rejected before its id is read. The stored row is
     * loaded, the domain is merged onto it, its modified time is refreshed and it is written back.
     * A missing row raises the ".null" ApiException, and a write touching any count other than one
     * raises ".num".
     */
    public void updatechannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain) throws ApiException {
        String checkchannelsendlistbak = checkchannelsendlistbak(clsChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkchannelsendlistbak)) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updatechannelsendlistbak.checkchannelsendlistbak", checkchannelsendlistbak);
        }
        ClsChannelsendlistbak oldClsChannelsendlistbak = getchannelsendlistbakModelById(clsChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldClsChannelsendlistbak) {
            throw new ApiException("cls.ClsChannelsendlistbakServiceImpl.updatechannelsendlistbak.null", "数据为空");
        }
        ClsChannelsendlistbak clsChannelsendlistbak = makechannelsendlistbak(clsChannelsendlistbakDomain, oldClsChannelsendlistbak);
        setchannelsendlistbakUpdataDefault(clsChannelsendlistbak);
        updatechannelsendlistbakModel(clsChannelsendlistbak);
    }

    /**
     * Same null-on-failure behaviour as the id lookup helper.
     */
    public ClsChannelsendlistbak getchannelsendlistbak(Integer ChannelsendlistbakId) {
        if (null == ChannelsendlistbakId) {
            return null;
        }
        return getchannelsendlistbakModelById(ChannelsendlistbakId);
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted.
     */
    public void deletechannelsendlistbak(Integer ChannelsendlistbakId) throws ApiException {
        if (null == ChannelsendlistbakId) {
            return;
        }
        deletechannelsendlistbakModel(ChannelsendlistbakId);
    }

    /**
     * The list query and the count use the same map. Only the record count is set on the page
     * tools, so any paging values the caller needs must come from the map. If the list query
     * fails, the result holds a null list beside a count that may still be non-zero.
     */
    public QueryResult<ClsChannelsendlistbak> querychannelsendlistbakPage(Map<String, Object> map) {
        List<ClsChannelsendlistbak> list = querychannelsendlistbakModelPage(map);
        QueryResult<ClsChannelsendlistbak> result = new QueryResult();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countchannelsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank inputs return null without an exception, just like a row that is not found.
     */
    public ClsChannelsendlistbak getchannelsendlistbakByCode(String tenantCode,String ChannelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(ChannelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ChannelsendlistCode", ChannelsendlistCode);
        return getchannelsendlistbakModelByCode(map);
    }

    /**
     * Blank inputs return silently. Otherwise exactly one matching row must be deleted, or an
     * ApiException is thrown.
     */
    public void deletechannelsendlistbakByCode(String tenantCode,String ChannelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(ChannelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ChannelsendlistCode", ChannelsendlistCode);
        delchannelsendlistbakModelByCode(map);
    }
}
