/*
 * Implements the channel send list backup service on top of a mapper set through its setter.
 * Incoming domain objects become models, get default values filled in, and every read and write
 * goes to that mapper. Create and update follow the same order: check, copy, fill defaults, then
 * persist. Lookups, deletes and state changes by code are scoped by tenant code and row code.
 * Write helpers wrap mapper failures in ApiException with a key prefixed by SYS_CODE, while read
 * helpers log and return null or zero.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsChannelSendListBakMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListBakDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendListBakReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendListBak;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendListBakService;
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
 * 渠道发送列表bak 服务实现
 */
public class CrmsChannelSendListBakServiceImpl extends BaseServiceImpl implements CrmsChannelSendListBakService {
    /**
     * Prefix for every log entry and ApiException key raised here, followed by the method name and
     * a reason suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "service.crmServer.CrmsChannelSendListBakServiceImpl";

    /**
     * Sole data access for the table. It stays null until setCrmsChannelSendListBakMapper is
     * called, and every public path reaches it.
     */
    private CrmsChannelSendListBakMapper crmsChannelSendListBakMapper;

    public void setCrmsChannelSendListBakMapper(CrmsChannelSendListBakMapper crmsChannelSendListBakMapper) {
        this.crmsChannelSendListBakMapper = crmsChannelSendListBakMapper;
    }

    /**
     * Reads the current time through the mapper rather than the JVM clock. On any failure it logs
     * and returns null, and callers then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.crmsChannelSendListBakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise concatenated messages. A domain with a blank
     * tenant code yields "TenantCode为空;", and a null domain returns "参数为空" at once. Callers treat
     * any non-blank result as a rejection.
     */
    private String checkChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) {
        if (null == crmsChannelSendListBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsChannelSendListBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setChannelSendListBakDefault(CrmsChannelSendListBak crmsChannelSendListBak) {
        if (null == crmsChannelSendListBak) {
            return;
        }
        // A missing data state defaults to 0; an explicit value, including a non-zero one, is
        // kept.
        if (null == crmsChannelSendListBak.getDataState()) {
            crmsChannelSendListBak.setDataState(0);
        }
        // One time read feeds both timestamps, so a new record gets equal create and modified
        // times unless a create time was already supplied.
        Date date = getSysDate();
        if (null == crmsChannelSendListBak.getGmtCreate()) {
            crmsChannelSendListBak.setGmtCreate(date);
        }
        // The modified time is always overwritten, even when the caller set one.
        crmsChannelSendListBak.setGmtModified(date);

        // Only a blank code triggers generation through the inherited getNo, using this record's
        // tenant code; a code the caller supplied is kept as it is.
        if (StringUtils.isBlank(crmsChannelSendListBak.getChannelsendlistCode())) {
            crmsChannelSendListBak.setChannelsendlistCode(getNo(null,"CrmsChannelSendListBak","crmsChannelSendListBak",crmsChannelSendListBak.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query fails, since the failure is only
     * logged.
     */
    private int getChannelSendListBakMaxCode() {
        int code = 0;
        try {
            code = this.crmsChannelSendListBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListBakMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modified time is refreshed; create time, state and code keep the values
     * copied onto the model.
     */
    private void setChannelSendListBakUpdataDefault(CrmsChannelSendListBak crmsChannelSendListBak) {
        if (null == crmsChannelSendListBak) {
            return;
        }
        crmsChannelSendListBak.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper exception becomes an ApiException carrying the
     * cause, so callers see one exception type.
     */
    private void saveChannelSendListBakModel(CrmsChannelSendListBak crmsChannelSendListBak) throws ApiException {
        if (null == crmsChannelSendListBak) {
            return;
        }
        try {
            this.crmsChannelSendListBakMapper.insert(crmsChannelSendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBakModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the mapper; otherwise all rows go in one
     * insertBatch call, and a failure is reported once for the whole list.
     */
    private void saveChannelSendListBakBatchModel(List<CrmsChannelSendListBak> crmsChannelSendListBakList) throws ApiException {
        if (null == crmsChannelSendListBakList || crmsChannelSendListBakList.isEmpty()) {
            return;
        }
        try {
            this.crmsChannelSendListBakMapper.insertBatch(crmsChannelSendListBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBakBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both yield null, so callers cannot tell a missing row from a
     * failed query.
     */
    private CrmsChannelSendListBak getChannelSendListBakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        CrmsChannelSendListBak reChannelSendListBak = null;
        try {
            reChannelSendListBak = this.crmsChannelSendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListBakModelById", e);
            return null;
        }
        return reChannelSendListBak;
    }

    /**
     * Expects the tenantCode and channelsendlistCode keys built by the public lookup. An empty map
     * returns null without querying.
     */
    private CrmsChannelSendListBak getChannelSendListBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.crmsChannelSendListBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendListBakModelByCode", e);
            return null;
        }
    }

    private void delChannelSendListBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.crmsChannelSendListBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelSendListBakModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; zero rows or more than one raises the .num
        // error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delChannelSendListBakModelByCode.num");
        }
    }

    private void deleteChannelSendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int count = 0;
        try {
            count = this.crmsChannelSendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendListBakModel.ex", e);
        }
        // Same one-row rule as the delete by code: any count other than 1 raises .num.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendListBakModel.num");
        }
    }

    private void updateChannelSendListBakModel(CrmsChannelSendListBak crmsChannelSendListBak) throws ApiException {
        if (null == crmsChannelSendListBak) {
            return;
        }
        int count = 0;
        try {
            count = this.crmsChannelSendListBakMapper.updateByPrimaryKey(crmsChannelSendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListBakModel.ex", e);
        }
        // The update by key must affect exactly one row, or the .num error is raised.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListBakModel.num");
        }
    }

    /**
     * Builds the parameter map from the fixed keys first, then copies expmap over it, so an expmap
     * entry named dataState or oldDataState replaces the argument. For example, dataState 1 with
     * an expmap of dataState 2 sends 2 to the mapper.
     */
    private void updateStateChannelSendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.crmsChannelSendListBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModel.ex", e);
        }
        // Unlike the row updates, any positive count passes here; only zero affected rows raises
        // the .null error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModel.null");
        }
    }

    /**
     * Uses the same map-and-overlay scheme as the id variant, keyed by tenant and code. A blank
     * code or a null state returns without updating.
     */
    private void updateStateChannelSendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.crmsChannelSendListBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a fresh one when none is passed. The
     * update path passes the stored row, so properties the copy leaves alone keep their stored
     * values. A copy failure is logged and yields null.
     */
    private CrmsChannelSendListBak makeChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain, CrmsChannelSendListBak crmsChannelSendListBak) {
        if (null == crmsChannelSendListBakDomain) {
            return null;
        }
        if (null == crmsChannelSendListBak) {
            crmsChannelSendListBak = new CrmsChannelSendListBak();
        }
        try {
            BeanUtils.copyAllPropertys(crmsChannelSendListBak, crmsChannelSendListBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelSendListBak", e);
            return null;
        }
        return crmsChannelSendListBak;
    }

    /**
     * Copies in the reverse direction, from model to return domain. A null input gives null out,
     * and so does a failed copy.
     */
    private CrmsChannelSendListBakReDomain makeCrmsChannelSendListBakReDomain(CrmsChannelSendListBak crmsChannelSendListBak) {
        if (null == crmsChannelSendListBak) {
            return null;
        }
        CrmsChannelSendListBakReDomain crmsChannelSendListBakReDomain = new CrmsChannelSendListBakReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsChannelSendListBakReDomain, crmsChannelSendListBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsChannelSendListBakReDomain", e);
            return null;
        }
        return crmsChannelSendListBakReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper. A failure yields null rather than an empty
     * list.
     */
    private List<CrmsChannelSendListBak> queryChannelSendListBakModelPage(Map<String, Object> map) {
        try {
            return this.crmsChannelSendListBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelSendListBakModel", e);
            return null;
        }
    }

    /**
     * Takes the same filter map as the page query and returns 0 if counting fails.
     */
    private int countChannelSendListBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.crmsChannelSendListBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelSendListBak", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so a null or tenant-less domain throws here with the
     * check message as the error text.
     */
    private CrmsChannelSendListBak createCrmsChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) {
        String errMsg = checkChannelSendListBak(crmsChannelSendListBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelSendListBak.checkChannelSendListBak", errMsg);
        }
        CrmsChannelSendListBak crmsChannelSendListBak = makeChannelSendListBak(crmsChannelSendListBakDomain, null);
        setChannelSendListBakDefault(crmsChannelSendListBak);
        return crmsChannelSendListBak;
    }

    /**
     * Returns the code set while filling defaults, whether supplied or generated, once the insert
     * has succeeded.
     */
    @Override
    public String saveChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException {
        CrmsChannelSendListBak crmsChannelSendListBak = createCrmsChannelSendListBak(crmsChannelSendListBakDomain);
        saveChannelSendListBakModel(crmsChannelSendListBak);
        return crmsChannelSendListBak.getChannelsendlistCode();
    }

    @Override
    public String saveChannelSendListBakBatch(List<CrmsChannelSendListBakDomain> crmsChannelSendListBakDomainList) throws ApiException {
        if (null == crmsChannelSendListBakDomainList || crmsChannelSendListBakDomainList.isEmpty()) {
            return null;
        }
        List<CrmsChannelSendListBak> crmsChannelSendListBakList = new ArrayList<CrmsChannelSendListBak>();
        String code = "";
        // Every domain is validated and given defaults before the single batch insert, so one
        // invalid element aborts the call with nothing written.
        for (CrmsChannelSendListBakDomain crmsChannelSendListBakDomain : crmsChannelSendListBakDomainList) {
            CrmsChannelSendListBak crmsChannelSendListBak = createCrmsChannelSendListBak(crmsChannelSendListBakDomain);
            code = crmsChannelSendListBak.getChannelsendlistCode();
            crmsChannelSendListBakList.add(crmsChannelSendListBak);
        }
        saveChannelSendListBakBatchModel(crmsChannelSendListBakList);
        // Only the last element's code is returned: with three domains, the third one's code comes
        // back. A null or empty list returns null instead.
        return code;
    }

    @Override
    public void updateChannelSendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is ignored one level down, in the helper.
        if (null == channelsendlistbakId) {
            return;
        }
        updateStateChannelSendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelSendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Requires both tenant and code to be non-blank, a stricter gate than the helper, which
        // checks only the code.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelSendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException {
        String errMsg = checkChannelSendListBak(crmsChannelSendListBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelSendListBak.checkChannelSendListBak", errMsg);
        }
        // The check above must run first, because it rejects a null domain before
        // getChannelsendlistbakId is called on it.
        CrmsChannelSendListBak oldCrmsChannelSendListBak = getChannelSendListBakModelById(crmsChannelSendListBakDomain.getChannelsendlistbakId());
        if (null == oldCrmsChannelSendListBak) {
            // An unknown id and a failed lookup both end here as the .null error with "数据为空".
            throw new ApiException(SYS_CODE + ".updateChannelSendListBak.null", "数据为空");
        }
        // The stored row is the copy target. Only the modified time is then refreshed before the
        // update by key, which must touch exactly one row.
        CrmsChannelSendListBak crmsChannelSendListBak = makeChannelSendListBak(crmsChannelSendListBakDomain, oldCrmsChannelSendListBak);
        setChannelSendListBakUpdataDefault(crmsChannelSendListBak);
        updateChannelSendListBakModel(crmsChannelSendListBak);
    }

    @Override
    public CrmsChannelSendListBak getChannelSendListBak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelSendListBakModelById(channelsendlistbakId);
    }

    @Override
    public void deleteChannelSendListBak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelSendListBakModel(channelsendlistbakId);
    }

    @Override
    public QueryResult<CrmsChannelSendListBak> queryChannelSendListBakPage(Map<String, Object> map) {
        List<CrmsChannelSendListBak> list = queryChannelSendListBakModelPage(map);
        QueryResult<CrmsChannelSendListBak> result = new QueryResult<CrmsChannelSendListBak>();
        PageTools pageTool = new PageTools();
        // The record count is the full count for the filter, independent of how many rows the page
        // returned. A failed query leaves the list null while the count can still be set.
        pageTool.setRecordCount(countChannelSendListBak(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    @Override
    public CrmsChannelSendListBak getChannelSendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // A blank tenant or code returns null without querying; the map keys match the ones the
        // delete by code uses.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelSendListBakModelByCode(map);
    }

    @Override
    public void deleteChannelSendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        // A blank tenant or code returns without deleting. Otherwise the delete must hit exactly
        // one row for that tenant and code, or the helper throws.
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelSendListBakModelByCode(map);
    }
}
