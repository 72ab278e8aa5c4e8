/*
 * Service layer for channel-goods relation records. Public methods validate a domain object, copy
 * its properties onto the persisted model and fill defaults, then pass it to the injected mapper
 * for insert, update, state change, lookup, delete and paged query. Create paths run check, copy
 * and defaults (state 0, database time for the create and modified stamps, a getNo code when the
 * code is blank) before the insert. Read helpers log mapper failures and return null or 0. Write
 * helpers wrap failures in ApiException, and single-row update and delete also throw when the
 * affected count is not exactly one. The mapper must be set through its setter first, since every
 * database call goes through it.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsRelMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelReDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;
import com.talvibex.laser.service.resources.service.RsChannelgoodsRelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseServiceImpl for its logger and getNo; the only instance state is the mapper
 * reference.
 */
public class RsChannelgoodsRelServiceImpl extends BaseServiceImpl implements RsChannelgoodsRelService {
    private static final String SYS_CODE = "rs.RsChannelgoodsRelServiceImpl";

    /**
     * Data-access object for every query and write here. If it is never set, each call throws
     * inside the try blocks, where read helpers log the exception and write helpers rethrow it as
     * ApiException.
     */
    private RsChannelgoodsRelMapper rsChannelgoodsRelMapper;

    public void setRsChannelgoodsRelMapper(RsChannelgoodsRelMapper rsChannelgoodsRelMapper) {
        this.rsChannelgoodsRelMapper = rsChannelgoodsRelMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stamps follow the database
     * clock. On failure it logs and returns null, which then becomes a null timestamp in the
     * defaults below.
     */
    private Date getSysDate() {
        try {
            return this.rsChannelgoodsRelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise a semicolon-terminated list of
     * problems; callers treat any non-blank result as failure. Only the tenant code is required,
     * so a domain with tenantCode "t1" and nothing else passes.
     */
    private String checkChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) {
        if (null == rsChannelgoodsRelDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(rsChannelgoodsRelDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills the fields a new row needs without overwriting caller values: dataState becomes 0 and
     * gmtCreate is set only when they are null, but gmtModified is always overwritten. One
     * getSysDate call feeds both stamps, so they are equal on a fresh row.
     */
    private void setChannelgoodsRelDefault(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return;
        }
        if (null == rsChannelgoodsRel.getDataState()) {
            rsChannelgoodsRel.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rsChannelgoodsRel.getGmtCreate()) {
            rsChannelgoodsRel.setGmtCreate(date);
        }
        rsChannelgoodsRel.setGmtModified(date);

        // A blank code is replaced by one from getNo, keyed by the tenant, so saveChannelgoodsRel
        // can return a code even when the caller gave none.
        if (StringUtils.isBlank(rsChannelgoodsRel.getChannelgoodsRelCode())) {
            rsChannelgoodsRel.setChannelgoodsRelCode(getNo(null, "RsChannelgoodsRel", "rsChannelgoodsRel", rsChannelgoodsRel.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a result of 0 may also
     * mean a failed query.
     */
    private int getChannelgoodsRelMaxCode() {
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.getChannelgoodsRelMaxCode", e);
        }
        return i;
    }

    /**
     * The update path touches only gmtModified; gmtCreate and dataState keep whatever the loaded
     * row and the domain copy left in them.
     */
    private void setChannelgoodsRelUpdataDefault(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return;
        }
        rsChannelgoodsRel.setGmtModified(getSysDate());
    }

    /**
     * Wraps any mapper failure in ApiException so callers see one exception type; a null model is
     * skipped without error.
     */
    private void saveChannelgoodsRelModel(RsChannelgoodsRel rsChannelgoodsRel) throws ApiException {
        if (null == rsChannelgoodsRel) {
            return;
        }
        try {
            this.rsChannelgoodsRelMapper.insert(rsChannelgoodsRel);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.saveChannelgoodsRelModel.ex", e);
        }
    }


    /**
     * Inserts all models in one mapper call, so a failure aborts the whole batch call with a
     * single ApiException; a null or empty list does nothing.
     */
    private void saveChannelgoodsRelBatchModel(List<RsChannelgoodsRel> rsChannelgoodsRelList) throws ApiException {
        if (null == rsChannelgoodsRelList || rsChannelgoodsRelList.isEmpty()) {
            return;
        }
        try {
            this.rsChannelgoodsRelMapper.insertBatch(rsChannelgoodsRelList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.saveChannelgoodsRelBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. Mapper errors are logged and also reported as null,
     * so callers cannot tell a missing row from a failed query.
     */
    private RsChannelgoodsRel getChannelgoodsRelModelById(Integer channelgoodsRelId) {
        if (null == channelgoodsRelId) {
            return null;
        }
        try {
            return this.rsChannelgoodsRelMapper.selectByPrimaryKey(channelgoodsRelId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.getChannelgoodsRelModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelgoodsRelCode, as built by getChannelgoodsRelByCode; a
     * null or empty map returns null without a query.
     */
    private RsChannelgoodsRel getChannelgoodsRelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsChannelgoodsRelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.getChannelgoodsRelModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, failures here throw. A mapper exception becomes the .ex error, and
     * any count other than one (0 for an unknown code, 2 when two rows share the code) becomes the
     * .num error.
     */
    private void delChannelgoodsRelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.delChannelgoodsRelModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.delChannelgoodsRelModelByCode.num");
        }
    }

    /**
     * Requires exactly one deleted row, so deleting the same id twice fails the second time with
     * the .num error.
     */
    private void deleteChannelgoodsRelModel(Integer channelgoodsRelId) throws ApiException {
        if (null == channelgoodsRelId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.deleteByPrimaryKey(channelgoodsRelId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.deleteChannelgoodsRelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.deleteChannelgoodsRelModel.num");
        }
    }

    /**
     * Writes the model by its primary key; an affected count other than one throws the .num error.
     */
    private void updateChannelgoodsRelModel(RsChannelgoodsRel rsChannelgoodsRel) throws ApiException {
        if (null == rsChannelgoodsRel) {
            return;
        }
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.updateByPrimaryKey(rsChannelgoodsRel);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateChannelgoodsRelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateChannelgoodsRelModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change that passes the expected old state alongside the
     * new one: with id 7, dataState 1 and oldDataState 0 the mapper receives those three keys.
     * Entries from expmap are added last and override same-named keys. Unlike the update and
     * delete helpers, any positive count passes and only zero throws.
     */
    private void updateStateChannelgoodsRelModel(Integer channelgoodsRelId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelgoodsRelId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelgoodsRelId", channelgoodsRelId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateStateChannelgoodsRelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateStateChannelgoodsRelModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code. tenantCode is not checked here; the
     * public wrapper returns early on a blank one before calling.
     */
    private void updateStateChannelgoodsRelModelByCode(String tenantCode, String channelgoodsRelCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsRelCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelgoodsRelCode", channelgoodsRelCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateStateChannelgoodsRelModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateStateChannelgoodsRelModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed. This
     * lets update reuse the loaded row, so fields the copy does not set keep their stored values.
     * A copy failure is logged and yields null.
     */
    private RsChannelgoodsRel makeChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain, RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRelDomain) {
            return null;
        }
        if (null == rsChannelgoodsRel) {
            rsChannelgoodsRel = new RsChannelgoodsRel();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsRel, rsChannelgoodsRelDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.makeChannelgoodsRel", e);
            return null;
        }
        return rsChannelgoodsRel;
    }

    /**
     * Builds a response domain from a stored model by the same property copy; null input or a copy
     * failure gives null.
     */
    private RsChannelgoodsRelReDomain makeRsChannelgoodsRelReDomain(RsChannelgoodsRel rsChannelgoodsRel) {
        if (null == rsChannelgoodsRel) {
            return null;
        }
       RsChannelgoodsRelReDomain reDomain =new  RsChannelgoodsRelReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsChannelgoodsRel);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.makeRsChannelgoodsRelReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map is passed through unchanged, so paging and filter keys are whatever the caller
     * supplied; a failure yields null rather than an empty list.
     */
    private List<RsChannelgoodsRel> queryChannelgoodsRelModelPage(Map<String, Object> map) {
        try {
            return this.rsChannelgoodsRelMapper.query(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.queryChannelgoodsRelModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the list query so the total matches the filters; errors give 0.
     */
    private int countChannelgoodsRel(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsChannelgoodsRelMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelgoodsRelServiceImpl.countChannelgoodsRel", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save. Validation runs first and throws with the collected
     * message, then the copy and defaults run. In the batch path, one bad element aborts the loop
     * before anything is inserted.
     */
    private RsChannelgoodsRel createRsChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) {
        String errMsg = checkChannelgoodsRel(rsChannelgoodsRelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.saveChannelgoodsRel.checkChannelgoodsRel", errMsg);
        }
        RsChannelgoodsRel rsChannelgoodsRel = makeChannelgoodsRel(rsChannelgoodsRelDomain, null);
        setChannelgoodsRelDefault(rsChannelgoodsRel);
        return rsChannelgoodsRel;
    }

    /**
     * Returns the row's code, either supplied by the caller or filled in by the defaults.
     */
    public String saveChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) throws ApiException {
        RsChannelgoodsRel rsChannelgoodsRel = createRsChannelgoodsRel(rsChannelgoodsRelDomain);

        saveChannelgoodsRelModel(rsChannelgoodsRel);
        return rsChannelgoodsRel.getChannelgoodsRelCode();
    }

    /**
     * Every element is validated and defaulted before a single batch insert. Only the code of the
     * last element is returned, so for three domains the caller gets the third code. Null or empty
     * input returns null.
     */
    public String saveChannelgoodsRelBatch(List<RsChannelgoodsRelDomain> rsChannelgoodsRelDomainList) throws ApiException {
        if (null == rsChannelgoodsRelDomainList || rsChannelgoodsRelDomainList.isEmpty()) {
            return null;
        }

        List<RsChannelgoodsRel> rsChannelgoodsRelList = new ArrayList<RsChannelgoodsRel>();
        String str = "";
        for (RsChannelgoodsRelDomain rsChannelgoodsRelDomain : rsChannelgoodsRelDomainList) {
            RsChannelgoodsRel rsChannelgoodsRel = createRsChannelgoodsRel(rsChannelgoodsRelDomain);
            str = rsChannelgoodsRel.getChannelgoodsRelCode();
            rsChannelgoodsRelList.add(rsChannelgoodsRel);
        }

        saveChannelgoodsRelBatchModel(rsChannelgoodsRelList);
        return str;
    }

    /**
     * A null id returns quietly, and the helper also ignores a null dataState. When no row
     * matches, the helper throws an ApiException.
     */
    public void updateChannelgoodsRelState(Integer channelgoodsRelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelgoodsRelId) {
            return;
        }

        updateStateChannelgoodsRelModel(channelgoodsRelId, dataState, oldDataState, map);
    }

    /**
     * A blank code or tenant returns without any update, so the helper always receives a tenant.
     */
    public void updateChannelgoodsRelStateByCode(String tenantCode, String channelgoodsRelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelgoodsRelCode)) {
            return;
        }

        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateStateChannelgoodsRelModelByCode(tenantCode, channelgoodsRelCode, dataState, oldDataState, map);
    }

    /**
     * Validates, then loads the existing row by the domain's id and overlays the domain onto it,
     * so the update is a read-modify-write of that row. A missing row, including one looked up
     * with a null id, throws the .null error before any write.
     */
    public void updateChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain) throws ApiException {
        String errMsg = checkChannelgoodsRel(rsChannelgoodsRelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateChannelgoodsRel.checkChannelgoodsRel", errMsg);
        }
        RsChannelgoodsRel oldRsChannelgoodsRel = getChannelgoodsRelModelById(rsChannelgoodsRelDomain.getChannelgoodsRelId());
        if (null == oldRsChannelgoodsRel) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateChannelgoodsRel.null", "数据为空");
        }
        RsChannelgoodsRel rsChannelgoodsRel = makeChannelgoodsRel(rsChannelgoodsRelDomain, oldRsChannelgoodsRel);
        if (null == rsChannelgoodsRel) {
            throw new ApiException("rs.RsChannelgoodsRelServiceImpl.updateChannelgoodsRel.makeChannelgoodsRel");
        }
        // The modified time is set after the copy, so any gmtModified in the domain is replaced.
        setChannelgoodsRelUpdataDefault(rsChannelgoodsRel);
        updateChannelgoodsRelModel(rsChannelgoodsRel);
    }

    public RsChannelgoodsRel getChannelgoodsRel(Integer channelgoodsRelId) {
        if (null == channelgoodsRelId) {
            return null;
        }

        return getChannelgoodsRelModelById(channelgoodsRelId);
    }

    public void deleteChannelgoodsRel(Integer channelgoodsRelId) throws ApiException {
        if (null == channelgoodsRelId) {
            return;
        }

        deleteChannelgoodsRelModel(channelgoodsRelId);
    }

    /**
     * Runs the list and count queries with the same map. Only the record count is set on
     * PageTools, and the list may be null if the query failed.
     */
    public QueryResult<RsChannelgoodsRel> queryChannelgoodsRelPage(Map<String, Object> map) {
        List<RsChannelgoodsRel> list = queryChannelgoodsRelModelPage(map);
        QueryResult<RsChannelgoodsRel> result = new QueryResult<RsChannelgoodsRel>();
        PageTools pageTools = new PageTools();
        int tot = countChannelgoodsRel(map);
        pageTools.setRecordCount(tot);
        result.setPageTools(pageTools);

        result.setList(list);
        return result;
    }

    /**
     * Both parts of the key are required; a blank one returns null without a query.
     */
    public RsChannelgoodsRel getChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException {
        if (StringUtils.isBlank(channelgoodsRelCode)) {
            return null;
        }

        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelgoodsRelCode", channelgoodsRelCode);
        return getChannelgoodsRelModelByCode(paramMap);
    }

    /**
     * Blank inputs return quietly, but a code that matches no row throws from the helper because
     * exactly one deletion is required.
     */
    public void deleteChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException {
        if (StringUtils.isBlank(channelgoodsRelCode)) {
            return;
        }

        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelgoodsRelCode", channelgoodsRelCode);

        delChannelgoodsRelModelByCode(paramMap);
    }
}
