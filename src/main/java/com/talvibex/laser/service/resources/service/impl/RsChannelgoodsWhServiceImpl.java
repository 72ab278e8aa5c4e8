/*
 * Stores, reads, updates and deletes RsChannelgoodsWh records through an injected mapper, on
 * behalf of callers that pass domain objects or tenant-plus-code keys. Writes follow one path:
 * validate the domain, copy its properties into a model, fill defaults from the database clock,
 * then call the mapper. Read helpers log mapper errors and return null or 0. Write helpers wrap
 * them in ApiException and also check the affected row count. The mapper field is shared by every
 * method and is set only through the setter, so the setter must run before any service call.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsWhMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhReDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;
import com.talvibex.laser.service.resources.service.RsChannelgoodsWhService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsChannelgoodsWhServiceImpl extends BaseServiceImpl implements RsChannelgoodsWhService {
    /**
     * Prefix for every log key and ApiException code; each method appends its own name and a
     * suffix, ".ex" for a mapper exception and ".num" or ".null" for an unexpected affected-row
     * count.
     */
    private static final String SYS_CODE = "rs.RsChannelgoodsWhServiceImpl";

    private RsChannelgoodsWhMapper rsChannelgoodsWhMapper;

    public void setRsChannelgoodsWhMapper(RsChannelgoodsWhMapper rsChannelgoodsWhMapper) {
        this.rsChannelgoodsWhMapper = rsChannelgoodsWhMapper;
    }

    /**
     * Timestamps come from the database clock through the mapper; on failure the error is logged
     * and null is returned, so the stamped dates can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rsChannelgoodsWhMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise messages each ending in ";", for
     * example "TenantCode为空;" for a blank tenant code; callers treat any non-blank result as a
     * rejection.
     */
    private String checkChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) {
        if (null == rsChannelgoodsWhDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsChannelgoodsWhDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: a null dataState becomes 0, a supplied gmtCreate is kept, and gmtModified
     * is always overwritten. A blank code is generated through the inherited getNo, scoped by the
     * record's tenant code. The clock is read once, so create and modified times match when both
     * are set here.
     */
    private void setChannelgoodsWhDefault(RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWh) {
            return;
        }
        if (null == rsChannelgoodsWh.getDataState()) {
            rsChannelgoodsWh.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == rsChannelgoodsWh.getGmtCreate()) {
            rsChannelgoodsWh.setGmtCreate(sysDate);
        }
        rsChannelgoodsWh.setGmtModified(sysDate);
        if (StringUtils.isBlank(rsChannelgoodsWh.getChannelgoodsWhCode())) {
            rsChannelgoodsWh.setChannelgoodsWhCode(this.getNo(null, "RsChannelgoodsWh", "rsChannelgoodsWh", rsChannelgoodsWh.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it fails, because failures are only
     * logged.
     */
    private int getChannelgoodsWhMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rsChannelgoodsWhMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsWhMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the merged
     * model already holds.
     */
    private void setChannelgoodsWhUpdataDefault(RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWh) {
            return;
        }
        rsChannelgoodsWh.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a no-op; any mapper failure becomes an ApiException carrying the cause.
     */
    private void saveChannelgoodsWhModel(RsChannelgoodsWh rsChannelgoodsWh) throws ApiException {
        if (null == rsChannelgoodsWh) {
            return;
        }
        try {
            this.rsChannelgoodsWhMapper.insert(rsChannelgoodsWh);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsWhModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list writes
     * nothing.
     */
    private void saveChannelgoodsWhBatchModel(List<RsChannelgoodsWh> rsChannelgoodsWhList) throws ApiException {
        if (null == rsChannelgoodsWhList || rsChannelgoodsWhList.isEmpty()) {
            return;
        }
        try {
            this.rsChannelgoodsWhMapper.insertBatch(rsChannelgoodsWhList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsWhBatchModel.ex", e);
        }
    }

    /**
     * A null result means the id was null, no row matched, or the mapper failed; the failure is
     * only visible in the log.
     */
    private RsChannelgoodsWh getChannelgoodsWhModelById(Integer channelgoodsWhId) {
        if (null == channelgoodsWhId) {
            return null;
        }
        RsChannelgoodsWh rsChannelgoodsWh = null;
        try {
            rsChannelgoodsWh = this.rsChannelgoodsWhMapper.selectByPrimaryKey(channelgoodsWhId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsWhModelById", e);
            return null;
        }
        return rsChannelgoodsWh;
    }

    /**
     * The map carries the "tenantCode" and "channelgoodsWhCode" keys built by
     * getChannelgoodsWhByCode; errors are logged and yield null.
     */
    private RsChannelgoodsWh getChannelgoodsWhModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        RsChannelgoodsWh rsChannelgoodsWh = null;
        try {
            rsChannelgoodsWh = this.rsChannelgoodsWhMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsWhModelByCode", e);
            return null;
        }
        return rsChannelgoodsWh;
    }

    /**
     * Exactly one row must be deleted; 0 rows, or 2 when the key matches duplicates, throws
     * ".num".
     */
    private void delChannelgoodsWhModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.rsChannelgoodsWhMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsWhModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsWhModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, applied to the primary key.
     */
    private void deleteChannelgoodsWhModel(Integer channelgoodsWhId) throws ApiException {
        if (null == channelgoodsWhId) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsWhMapper.deleteByPrimaryKey(channelgoodsWhId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsWhModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsWhModel.num");
        }
    }

    /**
     * The model must already carry its primary key, because the update is keyed on it; anything
     * other than one affected row throws.
     */
    private void updateChannelgoodsWhModel(RsChannelgoodsWh rsChannelgoodsWh) throws ApiException {
        if (null == rsChannelgoodsWh) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsWhMapper.updateByPrimaryKey(rsChannelgoodsWh);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsWhModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsWhModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so a key it shares with them replaces that value, for
     * example an expmap "dataState" of 2 overrides the dataState argument. oldDataState is passed
     * even when null. Unlike delete, any positive count is accepted, and 0 rows throws ".null".
     */
    private void updateStateChannelgoodsWhModel(Integer channelgoodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelgoodsWhId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("channelgoodsWhId", channelgoodsWhId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsWhMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsWhModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsWhModel.null");
        }
    }

    /**
     * Only the code and dataState are checked here; a blank tenantCode is rejected earlier by the
     * public caller.
     */
    private void updateStateChannelgoodsWhModelByCode(String tenantCode, String channelgoodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsWhCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("channelgoodsWhCode", channelgoodsWhCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsWhMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsWhModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsWhModelByCode.null");
        }
    }

    /**
     * copyAllPropertys takes the destination first, so the domain's properties are written onto
     * the given model, or onto a new one when null. Passing the loaded row is how updates merge
     * the input into the stored record. A copy failure is logged and returns null.
     */
    private RsChannelgoodsWh makeChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain, RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWhDomain) {
            return null;
        }
        if (null == rsChannelgoodsWh) {
            rsChannelgoodsWh = new RsChannelgoodsWh();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsWh, rsChannelgoodsWhDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelgoodsWh", e);
            return null;
        }
        return rsChannelgoodsWh;
    }

    /**
     * Copies in the opposite direction, from the stored model to a new return domain, with the
     * same log-and-null failure handling.
     */
    private RsChannelgoodsWhReDomain makeRsChannelgoodsWhReDomain(RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWh) {
            return null;
        }
        RsChannelgoodsWhReDomain rsChannelgoodsWhReDomain = new RsChannelgoodsWhReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsWhReDomain, rsChannelgoodsWh);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsChannelgoodsWhReDomain", e);
            return null;
        }
        return rsChannelgoodsWhReDomain;
    }

    /**
     * A failed query returns a null list instead of throwing; queryChannelgoodsWhPage passes that
     * null through.
     */
    private List<RsChannelgoodsWh> queryChannelgoodsWhModelPage(Map<String, Object> map) {
        try {
            return rsChannelgoodsWhMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelgoodsWhModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a broken count reads as an empty result.
     */
    private int countChannelgoodsWh(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelgoodsWhMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelgoodsWh", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save, so both reject input the same way and get the same defaults
     * and generated codes.
     */
    private RsChannelgoodsWh createRsChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) {
        String errorMsg = this.checkChannelgoodsWh(rsChannelgoodsWhDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsWh.checkChannelgoodsWh", errorMsg);
        }
        RsChannelgoodsWh rsChannelgoodsWh = this.makeChannelgoodsWh(rsChannelgoodsWhDomain, null);
        this.setChannelgoodsWhDefault(rsChannelgoodsWh);
        return rsChannelgoodsWh;
    }

    /**
     * Returns the record's code, either the one supplied or the one generated in
     * setChannelgoodsWhDefault.
     */
    @Override
    public String saveChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) throws ApiException {
        RsChannelgoodsWh rsChannelgoodsWh = this.createRsChannelgoodsWh(rsChannelgoodsWhDomain);
        this.saveChannelgoodsWhModel(rsChannelgoodsWh);
        return rsChannelgoodsWh.getChannelgoodsWhCode();
    }

    /**
     * Every element is validated and built before anything is inserted, so one invalid element
     * throws before any row is written. The method returns only the last element's code; for three
     * inputs that is the third record's code. A null or empty list returns null.
     */
    @Override
    public String saveChannelgoodsWhBatch(List<RsChannelgoodsWhDomain> rsChannelgoodsWhDomainList) throws ApiException {
        if (null == rsChannelgoodsWhDomainList || rsChannelgoodsWhDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelgoodsWh> rsChannelgoodsWhList = new ArrayList<RsChannelgoodsWh>();
        String lastCode = "";
        for (RsChannelgoodsWhDomain rsChannelgoodsWhDomain : rsChannelgoodsWhDomainList) {
            RsChannelgoodsWh rsChannelgoodsWh = this.createRsChannelgoodsWh(rsChannelgoodsWhDomain);
            lastCode = rsChannelgoodsWh.getChannelgoodsWhCode();
            rsChannelgoodsWhList.add(rsChannelgoodsWh);
        }
        this.saveChannelgoodsWhBatchModel(rsChannelgoodsWhList);
        return lastCode;
    }

    /**
     * A null dataState makes the helper return silently, with no update and no exception.
     */
    @Override
    public void updateChannelgoodsWhState(Integer channelgoodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelgoodsWhId) {
            return;
        }
        this.updateStateChannelgoodsWhModel(channelgoodsWhId, dataState, oldDataState, map);
    }

    /**
     * Both codes are required here; when either is blank, the call returns without touching any
     * row.
     */
    @Override
    public void updateChannelgoodsWhStateByCode(String tenantCode, String channelgoodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelgoodsWhModelByCode(tenantCode, channelgoodsWhCode, dataState, oldDataState, map);
    }

    /**
     * A null or unknown id makes the lookup return null, which throws "数据为空". The domain is then
     * merged onto the loaded row, stamped with a new modified time, and written, and exactly one
     * row must change.
     */
    @Override
    public void updateChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) throws ApiException {
        String errorMsg = this.checkChannelgoodsWh(rsChannelgoodsWhDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsWh.checkChannelgoodsWh", errorMsg);
        }
        RsChannelgoodsWh oldRsChannelgoodsWh = this.getChannelgoodsWhModelById(rsChannelgoodsWhDomain.getChannelgoodsWhId());
        if (null == oldRsChannelgoodsWh) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsWh.null", "数据为空");
        }
        RsChannelgoodsWh rsChannelgoodsWh = this.makeChannelgoodsWh(rsChannelgoodsWhDomain, oldRsChannelgoodsWh);
        this.setChannelgoodsWhUpdataDefault(rsChannelgoodsWh);
        this.updateChannelgoodsWhModel(rsChannelgoodsWh);
    }

    /**
     * A null result can also mean the lookup failed, since the helper logs errors instead of
     * throwing.
     */
    @Override
    public RsChannelgoodsWh getChannelgoodsWh(Integer channelgoodsWhId) {
        if (null == channelgoodsWhId) {
            return null;
        }
        return this.getChannelgoodsWhModelById(channelgoodsWhId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be removed or an ApiException is
     * thrown.
     */
    @Override
    public void deleteChannelgoodsWh(Integer channelgoodsWhId) throws ApiException {
        if (null == channelgoodsWhId) {
            return;
        }
        this.deleteChannelgoodsWhModel(channelgoodsWhId);
    }

    /**
     * The list and the count run with the same map, so its filters apply to both. Only the record
     * count is set on the PageTools, and a failed count reports 0.
     */
    @Override
    public QueryResult<RsChannelgoodsWh> queryChannelgoodsWhPage(Map<String, Object> map) {
        List<RsChannelgoodsWh> list = this.queryChannelgoodsWhModelPage(map);
        QueryResult<RsChannelgoodsWh> result = new QueryResult<RsChannelgoodsWh>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelgoodsWh(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code returns null without querying, the same as a missing row.
     */
    @Override
    public RsChannelgoodsWh getChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException {
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        return this.getChannelgoodsWhModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise exactly one row matching tenant and code must be
     * deleted.
     */
    @Override
    public void deleteChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException {
        if (StringUtils.isBlank(channelgoodsWhCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        this.delChannelgoodsWhModelByCode(map);
    }

}
