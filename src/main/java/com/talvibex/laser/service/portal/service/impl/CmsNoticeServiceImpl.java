/*
 * Stores notices and the condition configs attached to each notice. Incoming domain objects are
 * checked, given defaults and written through the two mappers; failures become an ApiException or
 * a logged null. Changing a notice's data state also rebuilds or removes its entries in the
 * DisUtil store. That store holds a list of notices per type and tenant, plus a condition-key map
 * and a condition-value map per notice. queryNoticePageList reads these structures and filters
 * notices through checkConf and cond. noticeStart and noticeEnd change notice states through
 * updateNoticeState, so the database row and its cached form change together.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsNoticeConfigMapper;
import com.talvibex.laser.service.portal.dao.CmsNoticeMapper;
import com.talvibex.laser.service.portal.domain.CmsNoticeConfigDomain;
import com.talvibex.laser.service.portal.domain.CmsNoticeConfigReDomain;
import com.talvibex.laser.service.portal.domain.CmsNoticeDomain;
import com.talvibex.laser.service.portal.domain.CmsNoticeReDomain;
import com.talvibex.laser.service.portal.model.CmsNotice;
import com.talvibex.laser.service.portal.model.CmsNoticeConfig;
import com.talvibex.laser.service.portal.service.CmsNoticeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 公告信息
 */
public class CmsNoticeServiceImpl extends BaseServiceImpl implements CmsNoticeService {

    private static final String SYS_CODE = "cms.CmsNoticeServiceImpl";

    private CmsNoticeMapper cmsNoticeMapper;
    private CmsNoticeConfigMapper cmsNoticeConfigMapper;


    /**
     * Injected mapper for notice rows; every notice read, write and the database clock in
     * getSysDate go through it, so it must be set before any other method runs.
     */
    public void setCmsNoticeMapper(CmsNoticeMapper cmsNoticeMapper) {
        this.cmsNoticeMapper = cmsNoticeMapper;
    }

    /**
     * Injected mapper for config rows; the config CRUD methods and the cache rebuilds that list a
     * notice's active configs depend on it.
     */
    public void setCmsNoticeConfigMapper(CmsNoticeConfigMapper cmsNoticeConfigMapper) {
        this.cmsNoticeConfigMapper = cmsNoticeConfigMapper;
    }

    /**
     * Takes the current time from the database, not the JVM, so timestamps and the start/end
     * comparisons in noticeStart share one clock; on any mapper failure it logs and returns null
     * instead of throwing.
     */
    private Date getSysDate() {
        try {
            return this.cmsNoticeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getSysDate", e);
            return null;
        }
    }


    /**
     * Collects every validation problem instead of stopping at the first; with both codes blank
     * the result is "MemberCode为空;TenantCode为空;", and an empty string means the domain passed,
     * which is how createCmsNotice and updateNotice test it.
     */
    private String checkNotice(CmsNoticeDomain cmsNoticeDomain) {
        if (null == cmsNoticeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(cmsNoticeDomain.getMemberCode())) {
            msg += "MemberCode为空;";
        }
        if (StringUtils.isBlank(cmsNoticeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills only what the caller left empty: dataState defaults to 0 and gmtCreate to now, while
     * gmtModified is always overwritten; a blank noticeCode gets one from the inherited
     * createUUIDString, and saveNotice returns that code to the caller.
     */
    private void setNoticeDefault(CmsNotice cmsNotice) {
        if (null == cmsNotice) {
            return;
        }
        if (null == cmsNotice.getDataState()) {
            cmsNotice.setDataState(0);
        }
        if (null == cmsNotice.getGmtCreate()) {
            cmsNotice.setGmtCreate(this.getSysDate());
        }
        // getSysDate is called separately here and for gmtCreate, so the two timestamps come from
        // two database reads.
        cmsNotice.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(cmsNotice.getNoticeCode())) {
            cmsNotice.setNoticeCode(createUUIDString());
        }
    }

    private int getNoticeMaxCode() {
        int code = 0;
        try {
            code = this.cmsNoticeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getNoticeMaxCode", e);
        }
        return code;
    }

    /**
     * Update path only touches gmtModified, leaving gmtCreate, dataState and noticeCode as loaded
     * from the stored row.
     */
    private void setNoticeUpdataDefault(CmsNotice cmsNotice) {
        if (null == cmsNotice) {
            return;
        }
        cmsNotice.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper error is wrapped in an ApiException so the
     * caller's transaction sees a failure.
     */
    private void saveNoticeModel(CmsNotice cmsNotice) throws ApiException {
        if (null == cmsNotice) {
            return;
        }
        try {
            this.cmsNoticeMapper.insert(cmsNotice);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.saveNoticeModel.ex", e);
        }
    }

    /**
     * An empty or null list makes no database call; otherwise all rows go to the mapper in one
     * insertBatch, so one bad row fails the whole batch.
     */
    private void saveNoticeBatchModel(List<CmsNotice> cmsNoticeList) throws ApiException {
        if (null == cmsNoticeList || cmsNoticeList.isEmpty()) {
            return;
        }
        try {
            this.cmsNoticeMapper.insertBatch(cmsNoticeList);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.saveNoticeBatchModel.ex", e);
        }
    }

    private CmsNotice getNoticeModelById(Integer noticeId) {
        if (null == noticeId) {
            return null;
        }
        try {
            return this.cmsNoticeMapper.selectByPrimaryKey(noticeId);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getNoticeModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and noticeCode as built by getNoticeByCode; a lookup error is
     * logged and reported as null, the same as a missing row.
     */
    private CmsNotice getNoticeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmsNoticeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getNoticeModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must hit exactly one row; zero matches and more than one match both raise the
     * ".num" ApiException.
     */
    private void delNoticeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsNoticeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.delNoticeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsNoticeServiceImpl.delNoticeModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delNoticeModelByCode, keyed by the primary id; a null id does
     * nothing.
     */
    private void deleteNoticeModel(Integer noticeId) throws ApiException {
        if (null == noticeId) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsNoticeMapper.deleteByPrimaryKey(noticeId);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.deleteNoticeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsNoticeServiceImpl.deleteNoticeModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one row changed, so a row deleted since it was loaded
     * in updateNotice ends in the ".num" exception.
     */
    private void updateNoticeModel(CmsNotice cmsNotice) throws ApiException {
        if (null == cmsNotice) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsNoticeMapper.updateByPrimaryKey(cmsNotice);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNoticeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNoticeModel.num");
        }
    }

    /**
     * Builds the parameter map with noticeId, dataState and oldDataState, then merges expmap last,
     * so an expmap entry with one of those names replaces the built value; at least one affected
     * row is required, otherwise ".null" is thrown.
     */
    private void updateStateNoticeModel(Integer noticeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == noticeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("noticeId", noticeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.cmsNoticeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeModel.null");
        }
    }

    /**
     * Code-based twin of updateStateNoticeModel: the row is picked by tenantCode plus noticeCode,
     * with the same expmap merge and the same rule that zero affected rows raises an exception.
     */
    private void updateStateNoticeModelByCode(String tenantCode, String noticeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(noticeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeCode", noticeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.cmsNoticeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null;
     * updateNotice passes the stored row so the domain overlays it, and a copy failure is logged
     * and yields null.
     */
    private CmsNotice makeNotice(CmsNoticeDomain cmsNoticeDomain, CmsNotice cmsNotice) {
        if (null == cmsNoticeDomain) {
            return null;
        }
        if (null == cmsNotice) {
            cmsNotice = new CmsNotice();
        }
        try {
            BeanUtils.copyAllPropertys(cmsNotice, cmsNoticeDomain);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.makeNotice", e);
            return null;
        }
        return cmsNotice;
    }

    private CmsNoticeReDomain makeCmsNoticeReDomain(CmsNotice cmsNotice) {
        if (null == cmsNotice) {
            return null;
        }
        CmsNoticeReDomain cmsNoticeReDomain = new CmsNoticeReDomain();
        try {
            BeanUtils.copyAllPropertys(cmsNoticeReDomain, cmsNotice);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.makeCmsNoticeReDomain", e);
            return null;
        }
        return cmsNoticeReDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper fails, so callers check with ListUtil
     * or a null test before iterating.
     */
    private List<CmsNotice> queryNoticeModelPage(Map<String, Object> parammap) {
        try {
            return cmsNoticeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.queryNoticeModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0, which queryNoticePage then shows as the record
     * count.
     */
    private int countNotice(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cmsNoticeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.countNotice", e);
        }
        return i;
    }

    /**
     * Validation, copy and defaults in that order; setNoticeDefault needs the copied fields so it
     * only fills what the domain left empty.
     */
    private CmsNotice createCmsNotice(CmsNoticeDomain cmsNoticeDomain) {
        String msg = this.checkNotice(cmsNoticeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cms.CmsNoticeServiceImpl.saveNotice.checkNotice", msg);
        }
        CmsNotice cmsNotice = this.makeNotice(cmsNoticeDomain, null);
        this.setNoticeDefault(cmsNotice);
        return cmsNotice;
    }

    /**
     * Only tenantCode is required for a config; the result follows the same
     * empty-string-means-valid rule as checkNotice.
     */
    private String checkNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain) {
        if (null == cmsNoticeConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(cmsNoticeConfigDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Reads the database clock once so gmtCreate and gmtModified of a new config are identical; a
     * blank config code is produced by the inherited getNo using the tenant of the config.
     */
    private void setNoticeConfigDefault(CmsNoticeConfig cmsNoticeConfig) {
        if (null == cmsNoticeConfig) {
            return;
        }
        if (null == cmsNoticeConfig.getDataState()) {
            cmsNoticeConfig.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == cmsNoticeConfig.getGmtCreate()) {
            cmsNoticeConfig.setGmtCreate(date);
        }
        cmsNoticeConfig.setGmtModified(date);

        if (StringUtils.isBlank(cmsNoticeConfig.getNoticeConfigCode())) {
            cmsNoticeConfig.setNoticeConfigCode(this.getNo(null, "CmsNoticeConfig",  "cmsNoticeConfig", cmsNoticeConfig.getTenantCode()));
        }
    }

    private int getNoticeConfigMaxCode() {
        int code = 0;
        try {
            code = this.cmsNoticeConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getNoticeConfigMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified on the loaded config before updateNoticeConfig writes it back.
     */
    private void setNoticeConfigUpdataDefault(CmsNoticeConfig cmsNoticeConfig) {
        if (null == cmsNoticeConfig) {
            return;
        }
        cmsNoticeConfig.setGmtModified(this.getSysDate());
    }

    /**
     * Null configs are skipped; mapper errors become an ApiException.
     */
    private void saveNoticeConfigModel(CmsNoticeConfig cmsNoticeConfig) throws ApiException {
        if (null == cmsNoticeConfig) {
            return;
        }
        try {
            this.cmsNoticeConfigMapper.insert(cmsNoticeConfig);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.saveNoticeConfigModel.ex", e);
        }
    }

    /**
     * A single insertBatch call for all configs; saveNoticeConfigBatch calls it only after every
     * item has been validated and built.
     */
    private void saveNoticeConfigBatchModel(List<CmsNoticeConfig> cmsNoticeConfigList) throws ApiException {
        if (null == cmsNoticeConfigList || cmsNoticeConfigList.isEmpty()) {
            return;
        }
        try {
            this.cmsNoticeConfigMapper.insertBatch(cmsNoticeConfigList);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.saveNoticeConfigBatchModel.ex", e);
        }
    }

    /**
     * Lookup errors are logged and come back as null, which updateNoticeConfig reports as "数据为空".
     */
    private CmsNoticeConfig getNoticeConfigModelById(Integer noticeConfigId) {
        if (null == noticeConfigId) {
            return null;
        }
        try {
            return this.cmsNoticeConfigMapper.selectByPrimaryKey(noticeConfigId);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getNoticeConfigModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and noticeConfigCode in the map, as built by getNoticeConfigByCode; null
     * or empty maps return null without a query.
     */
    private CmsNoticeConfig getNoticeConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmsNoticeConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.getNoticeConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed; any other count throws.
     */
    private void delNoticeConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.delNoticeConfigModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsNoticeServiceImpl.delNoticeConfigModelByCode.num");
        }
    }

    private void delNoticeConfigModelByNoticeCode(String noticeCode, String tenantCode) {
        if (StringUtils.isBlank(noticeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("noticeCode", noticeCode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.delByNoticeCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.delNoticeConfigModelByCode.ex", e);
        }
    }

    /**
     * Deletes one config by id and insists on exactly one affected row.
     */
    private void deleteNoticeConfigModel(Integer noticeConfigId) throws ApiException {
        if (null == noticeConfigId) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.deleteByPrimaryKey(noticeConfigId);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.deleteNoticeConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsNoticeServiceImpl.deleteNoticeConfigModel.num");
        }
    }

    /**
     * Writes the full config row by id; any count other than one throws.
     */
    private void updateNoticeConfigModel(CmsNoticeConfig cmsNoticeConfig) throws ApiException {
        if (null == cmsNoticeConfig) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.updateByPrimaryKey(cmsNoticeConfig);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNoticeConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNoticeConfigModel.num");
        }
    }

    /**
     * Same map-building and expmap-override pattern as the notice version, keyed by
     * noticeConfigId; zero affected rows throws.
     */
    private void updateStateNoticeConfigModel(Integer noticeConfigId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == noticeConfigId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("noticeConfigId", noticeConfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeConfigModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeConfigModel.null");
        }
    }

    /**
     * Selects the config by tenantCode and noticeConfigCode; a blank code or null state returns
     * before any query.
     */
    private void updateStateNoticeConfigModelByCode(String tenantCode, String noticeConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(noticeConfigCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeConfigCode", noticeConfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeConfigModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeConfigModelByCode.null");
        }
    }

    /**
     * Changes the state of every config belonging to one notice; unlike the other state updates it
     * does not check the affected count, so a notice with no configs yet passes without error.
     */
    private void updateStateNoticeConfigModelByNoticeCode(String tenantCode, String noticeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(noticeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeCode", noticeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        try {
            this.cmsNoticeConfigMapper.updateStateByNoticeCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateStateNoticeConfigModelByCode.ex", e);
        }
    }

    /**
     * Copies domain properties onto the given or a fresh config; a copy failure is logged and
     * gives null.
     */
    private CmsNoticeConfig makeNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain, CmsNoticeConfig cmsNoticeConfig) {
        if (null == cmsNoticeConfigDomain) {
            return null;
        }
        if (null == cmsNoticeConfig) {
            cmsNoticeConfig = new CmsNoticeConfig();
        }
        try {
            BeanUtils.copyAllPropertys(cmsNoticeConfig, cmsNoticeConfigDomain);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.makeNoticeConfig", e);
            return null;
        }
        return cmsNoticeConfig;
    }

    private CmsNoticeConfigReDomain makeCmsNoticeConfigReDomain(CmsNoticeConfig cmsNoticeConfig) {
        if (null == cmsNoticeConfig) {
            return null;
        }
        CmsNoticeConfigReDomain cmsNoticeConfigReDomain = new CmsNoticeConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(cmsNoticeConfigReDomain, cmsNoticeConfig);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.makeCmsNoticeConfigReDomain", e);
            return null;
        }
        return cmsNoticeConfigReDomain;
    }

    /**
     * Used both for paging and by the cache rebuilds, which pass noticeCode, tenantCode and
     * dataState 0 to fetch a notice's active configs; a failure yields null.
     */
    private List<CmsNoticeConfig> queryNoticeConfigModelPage(Map<String, Object> parammap) {
        try {
            return cmsNoticeConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.queryNoticeConfigModel", e);
            return null;
        }
    }

    /**
     * Errors give a count of 0.
     */
    private int countNoticeConfig(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cmsNoticeConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsNoticeServiceImpl.countNoticeConfig", e);
        }
        return i;
    }

    /**
     * Validates, copies and applies defaults; a failed check throws with the collected messages.
     */
    private CmsNoticeConfig createCmsNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain) {
        String msg = this.checkNoticeConfig(cmsNoticeConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cms.CmsNoticeServiceImpl.saveNoticeConfig.checkNoticeConfig", msg);
        }
        CmsNoticeConfig cmsNoticeConfig = this.makeNoticeConfig(cmsNoticeConfigDomain, null);
        this.setNoticeConfigDefault(cmsNoticeConfig);
        return cmsNoticeConfig;
    }

    /**
     * Returns the code assigned or kept by setNoticeDefault so the caller can address the new
     * notice by code.
     */
    @Override
    public String saveNotice(CmsNoticeDomain cmsNoticeDomain) throws ApiException {
        CmsNotice cmsNotice = this.createCmsNotice(cmsNoticeDomain);

        this.saveNoticeModel(cmsNotice);

        return cmsNotice.getNoticeCode();
    }

    /**
     * Every item is validated and built before any insert, so one invalid domain throws before the
     * batch reaches the database; the returned code is that of the last item, and an empty list
     * returns null.
     */
    @Override
    public String saveNoticeBatch(List<CmsNoticeDomain> cmsNoticeDomainList) throws ApiException {
        if (null == cmsNoticeDomainList || cmsNoticeDomainList.isEmpty()) {
            return null;
        }
        List<CmsNotice> cmsNoticeList = new ArrayList<CmsNotice>();
        String code = "";
        for (CmsNoticeDomain cmsNoticeDomain : cmsNoticeDomainList) {
            CmsNotice cmsNotice = this.createCmsNotice(cmsNoticeDomain);
            code = cmsNotice.getNoticeCode();
            cmsNoticeList.add(cmsNotice);
        }
        this.saveNoticeBatchModel(cmsNoticeList);
        return code;
    }

    /**
     * The database update runs first and the notice is then re-read, so the cache is built from
     * the stored row; state 1 rebuilds the notice's cache entries and any other state removes
     * them. For example, noticeEnd passing 0 drops the notice from its type list.
     */
    @Override
    public void updateNoticeState(Integer noticeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == noticeId) {
            return;
        }
        this.updateStateNoticeModel(noticeId, dataState, oldDataState, map);
        if(1 != dataState){
            CmsNotice notice = this.getNotice(noticeId);
            this.deleteDpriceCache(notice);
        }
        else if(1 == dataState){
            CmsNotice notice = this.getNotice(noticeId);
            this.updateDpriceCache(notice);
        }
    }

    /**
     * Same flow as updateNoticeState but addressed by tenant and notice code; blank codes return
     * before anything changes.
     */
    @Override
    public void updateNoticeStateByCode(String tenantCode, String noticeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(noticeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateNoticeModelByCode(tenantCode, noticeCode, dataState, oldDataState, map);
        if(1 != dataState){
            CmsNotice notice = this.getNoticeByCode(tenantCode, noticeCode);
            this.deleteDpriceCache(notice);
        }
        else if(1 == dataState){
            CmsNotice notice = this.getNoticeByCode(tenantCode, noticeCode);
            this.updateDpriceCache(notice);
        }
    }

    /**
     * Loads the stored row by noticeId and overlays the domain on it, so the id decides which row
     * changes; a missing row raises "数据为空".
     */
    @Override
    public void updateNotice(CmsNoticeDomain cmsNoticeDomain) throws ApiException {
        String msg = this.checkNotice(cmsNoticeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNotice.checkNotice", msg);
        }
        CmsNotice oldCmsNotice = this.getNoticeModelById(cmsNoticeDomain.getNoticeId());
        if (null == oldCmsNotice) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNotice.null", "数据为空");
        }
        CmsNotice cmsNotice = this.makeNotice(cmsNoticeDomain, oldCmsNotice);
        this.setNoticeUpdataDefault(cmsNotice);
        this.updateNoticeModel(cmsNotice);
    }

    @Override
    public CmsNotice getNotice(Integer noticeId) {
        if (null == noticeId) {
            return null;
        }
        return this.getNoticeModelById(noticeId);
    }

    @Override
    public void deleteNotice(Integer noticeId) throws ApiException {
        if (null == noticeId) {
            return ;
        }
        this.deleteNoticeModel(noticeId);
    }

    /**
     * The same map drives both the list query and the count, so the record count matches the
     * filter; on query failure the list is null and the count may still be set.
     */
    @Override
    public QueryResult<CmsNotice> queryNoticePage(Map<String, Object> map) {
        List<CmsNotice> cmsNoticeList = this.queryNoticeModelPage(map);
        QueryResult<CmsNotice> queryResult = new QueryResult<CmsNotice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countNotice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsNoticeList);
        return queryResult;
    }

    /**
     * Both codes are required; blank input returns null without a query.
     */
    @Override
    public CmsNotice getNoticeByCode(String tenantCode, String noticeCode) throws ApiException {
        if (StringUtils.isBlank(noticeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeCode", noticeCode);
        return this.getNoticeModelByCode(map);
    }

    /**
     * Deletion by code requires both codes and exactly one matching row.
     */
    @Override
    public void deleteNoticeByCode(String tenantCode, String noticeCode) throws ApiException {
        if (StringUtils.isBlank(noticeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeCode", noticeCode);
        this.delNoticeModelByCode(map);
    }

    /**
     * Returns the config code so callers can address the new row.
     */
    @Override
    public String saveNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain) throws ApiException {
        CmsNoticeConfig cmsNoticeConfig = this.createCmsNoticeConfig(cmsNoticeConfigDomain);
        this.saveNoticeConfigModel(cmsNoticeConfig);
        return cmsNoticeConfig.getNoticeConfigCode();
    }

    /**
     * Each item first sets all existing configs of its notice to state -1, then is built; inserts
     * happen once at the end. For three items on one notice the state update runs three times and
     * one insertBatch adds three rows, so the new set replaces the old as the active configs read
     * with dataState 0.
     */
    @Override
    public String saveNoticeConfigBatch(List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList) throws ApiException {
        if (null == cmsNoticeConfigDomainList || cmsNoticeConfigDomainList.isEmpty()) {
            return null;
        }
        List<CmsNoticeConfig> cmsNoticeConfigList = new ArrayList<CmsNoticeConfig>();
        String code = "";
        for (CmsNoticeConfigDomain cmsNoticeConfigDomain : cmsNoticeConfigDomainList) {
            this.updateStateNoticeConfigModelByNoticeCode(cmsNoticeConfigDomain.getTenantCode(), cmsNoticeConfigDomain.getNoticeCode(), -1, null, null);
            CmsNoticeConfig cmsNoticeConfig = this.createCmsNoticeConfig(cmsNoticeConfigDomain);
            code = cmsNoticeConfig.getNoticeConfigCode();
            cmsNoticeConfigList.add(cmsNoticeConfig);
        }
        this.saveNoticeConfigBatchModel(cmsNoticeConfigList);
        return code;
    }

    /**
     * Changes one config's state by id; no cache entry is touched here.
     */
    @Override
    public void updateNoticeConfigState(Integer noticeConfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == noticeConfigId) {
            return;
        }
        this.updateStateNoticeConfigModel(noticeConfigId, dataState, oldDataState, map);
    }

    /**
     * Code-based state change for a single config; blank codes return silently.
     */
    @Override
    public void updateNoticeConfigStateByCode(String tenantCode, String noticeConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(noticeConfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateNoticeConfigModelByCode(tenantCode, noticeConfigCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored config by id, overlays the domain, refreshes gmtModified and writes it
     * back; a missing row throws.
     */
    @Override
    public void updateNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain) throws ApiException {
        String msg = this.checkNoticeConfig(cmsNoticeConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNoticeConfig.checkNoticeConfig", msg);
        }
        CmsNoticeConfig oldCmsNoticeConfig = this.getNoticeConfigModelById(cmsNoticeConfigDomain.getNoticeConfigId());
        if (null == oldCmsNoticeConfig) {
            throw new ApiException("cms.CmsNoticeServiceImpl.updateNoticeConfig.null", "数据为空");
        }
        CmsNoticeConfig cmsNoticeConfig = this.makeNoticeConfig(cmsNoticeConfigDomain, oldCmsNoticeConfig);
        this.setNoticeConfigUpdataDefault(cmsNoticeConfig);
        this.updateNoticeConfigModel(cmsNoticeConfig);
    }

    @Override
    public CmsNoticeConfig getNoticeConfig(Integer noticeConfigId) {
        if (null == noticeConfigId) {
            return null;
        }
        return this.getNoticeConfigModelById(noticeConfigId);
    }

    /**
     * Null ids are ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteNoticeConfig(Integer noticeConfigId) throws ApiException {
        if (null == noticeConfigId) {
            return ;
        }
        this.deleteNoticeConfigModel(noticeConfigId);
    }

    /**
     * Builds the page from one list query and one count over the same map.
     */
    @Override
    public QueryResult<CmsNoticeConfig> queryNoticeConfigPage(Map<String, Object> map) {
        List<CmsNoticeConfig> cmsNoticeConfigList = this.queryNoticeConfigModelPage(map);
        QueryResult<CmsNoticeConfig> queryResult = new QueryResult<CmsNoticeConfig>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countNoticeConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsNoticeConfigList);
        return queryResult;
    }

    /**
     * Requires both codes and returns null otherwise.
     */
    @Override
    public CmsNoticeConfig getNoticeConfigByCode(String tenantCode, String noticeConfigCode) throws ApiException {
        if (StringUtils.isBlank(noticeConfigCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeConfigCode", noticeConfigCode);
        return this.getNoticeConfigModelByCode(map);
    }

    /**
     * Deletes one config by tenant and code; a missing or duplicate match throws.
     */
    @Override
    public void deleteNoticeConfigByCode(String tenantCode, String noticeConfigCode) throws ApiException {
        if (StringUtils.isBlank(noticeConfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("noticeConfigCode", noticeConfigCode);
        this.delNoticeConfigModelByCode(map);
    }
//缓存
    private void deleteDpriceCache(CmsNotice cmsNotice) {
        if(null == cmsNotice){
            return;
        }
        if(StringUtils.isBlank(cmsNotice.getChannelCode())){
            cmsNotice.setChannelCode("all");
        }
        DisUtil.del(cachekey_key + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode());
        DisUtil.del(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode());
        String json = DisUtil.getRemotMap(cachekey, cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode());
        // Without a cached list for this type and tenant there is nothing further to remove.
        if(StringUtils.isBlank(json)){
            return;
        }
        List<CmsNoticeDomain> dlist = JsonUtil.buildNormalBinder().getJsonToList(json, CmsNoticeDomain.class);
        List<CmsNoticeDomain> dlist2 = new ArrayList<CmsNoticeDomain>();
        if(ListUtil.isNotEmpty(dlist)){
            for(CmsNoticeDomain cmsNoticeDomain : dlist){
                if(!cmsNoticeDomain.getNoticeCode().equals(cmsNotice.getNoticeCode())){
                    dlist2.add(cmsNoticeDomain);
                }
            }
        }
        DisUtil.setMapVer(cachekey, cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode(), JsonUtil.buildNormalBinder().toJson(this.disDomainsort(dlist2)));
    }

    private void deleteDpriceConfCache(CmsNoticeConfig cmsNoticeConfig, CmsNotice cmsNotice) {
        if(null == cmsNoticeConfig){
            return ;
        }
        if(StringUtils.isBlank(cmsNoticeConfig.getNoticeConfigType())){
            cmsNoticeConfig.setNoticeConfigType("=");
        }

        if(null == cmsNotice){
            cmsNotice = this.getNoticeByCode(cmsNoticeConfig.getTenantCode(), cmsNoticeConfig.getNoticeCode());
        }
        if(!cmsNoticeConfig.getNoticeConfigType().equals("=") && !cmsNoticeConfig.getNoticeConfigType().equals("!=")){
            DisUtil.delMapVer(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode(),
                    new String[]{cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType()});
        }
        else{
            DisUtil.delMapVer(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode(),
                    new String[]{cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType() + "-" + cmsNoticeConfig.getNoticeConfigValue()});
        }
    }


    /**
     * Rebuilds one notice's cache entries from its active configs (dataState 0) and then merges
     * the notice into its type-and-tenant list. A notice with a blank noticeType is never cached,
     * so it returns before any write.
     */
    private void updateDpriceCache(CmsNotice cmsNotice) {
        if(null == cmsNotice || StringUtils.isBlank(cmsNotice.getNoticeType())){
            return;
        }
        CmsNoticeDomain cmsNoticeDomain = this.makeCmsNoticeDomain(cmsNotice);
        Map<String, Object> confparammap = new HashMap<String, Object>();
        confparammap.put("noticeCode" , cmsNotice.getNoticeCode());
        confparammap.put("tenantCode" , cmsNotice.getTenantCode());
        confparammap.put("dataState" , 0);
        List<CmsNoticeConfig> upcachelist = this.queryNoticeConfigModelPage(confparammap);
        if(ListUtil.isNotEmpty(upcachelist)){
            Map<String, String> keymap = new HashMap<String, String>();
            Map<String, String> valuemap = new HashMap<String, String>();
            // Field names follow "key-type" in the key map; in the value map "=" and "!=" configs
            // add "-value" so several allowed or excluded values can coexist. For key channel,
            // type "=" and value web, the value field is "channel-=-web", while a "<" config on
            // amount is stored under "amount-<".
            for(CmsNoticeConfig cmsNoticeConfig : upcachelist){
                if(StringUtils.isBlank(cmsNoticeConfig.getNoticeConfigType())){
                    cmsNoticeConfig.setNoticeConfigType("=");
                }
                keymap.put(cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType(),
                        cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType());
                if(cmsNoticeConfig.getNoticeConfigType().equals("=") || cmsNoticeConfig.getNoticeConfigType().equals("!=")){
                    valuemap.put(cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType() + "-" + cmsNoticeConfig.getNoticeConfigValue(),
                            JsonUtil.buildNormalBinder().toJson(cmsNoticeConfig));
                }
                else{
                    valuemap.put(cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType(),
                            JsonUtil.buildNormalBinder().toJson(cmsNoticeConfig));
                }
            }
            DisUtil.setMapVer(cachekey_key + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode(), keymap);
            DisUtil.setMapVer(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode(), valuemap);
        }
        else{
            DisUtil.del(cachekey_key + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode());
            DisUtil.del(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode());
        }
        String json = DisUtil.getRemotMap(cachekey, cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode());
        List<CmsNoticeDomain> dlist;
        List<CmsNoticeDomain> redlist;
        if(StringUtils.isBlank(json)){
            dlist = new ArrayList<CmsNoticeDomain>();
            dlist.add(cmsNoticeDomain);
            DisUtil.setMapVer(cachekey, cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode(), JsonUtil.buildNormalBinder().toJson(this.disDomainsort(dlist)));
        }
        else{
            // Replaces the cached entry with the same noticeCode by the fresh domain, or appends
            // it when absent; a list of A and B updated with B keeps two entries, while C makes
            // three, and the result is re-sorted newest start first.
            dlist = JsonUtil.buildNormalBinder().getJsonToList(json, CmsNoticeDomain.class);
            redlist = new ArrayList<CmsNoticeDomain>();
            if(ListUtil.isNotEmpty(dlist)){
                boolean flag = false;
                for(CmsNoticeDomain cmsNoticeDomain2 : dlist){
                    if(cmsNoticeDomain2.getNoticeCode().equals(cmsNotice.getNoticeCode())){
                        flag = true;
                        redlist.add(cmsNoticeDomain);
                    }else{
                        redlist.add(cmsNoticeDomain2);
                    }
                }
                if(!flag){
                    redlist.add(cmsNoticeDomain);
                }
            }
            else{
                redlist.add(cmsNoticeDomain);
            }
            DisUtil.setMapVer(cachekey, cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode(), JsonUtil.buildNormalBinder().toJson(this.disDomainsort(redlist)));
        }
    }

    private void updateDpriceConfCache(CmsNoticeConfig cmsNoticeConfig) {
        if(null == cmsNoticeConfig){
            return ;
        }
        if(StringUtils.isBlank(cmsNoticeConfig.getNoticeConfigType())){
            cmsNoticeConfig.setNoticeConfigType("=");
        }
        DisUtil.setMapVer(cachekey_key + "-" + cmsNoticeConfig.getNoticeCode() + "-" + cmsNoticeConfig.getTenantCode(),
                cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType(), cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType());
        if(cmsNoticeConfig.getNoticeConfigType().equals("=") || cmsNoticeConfig.getNoticeConfigType().equals("!=")){
            DisUtil.setMapVer(cachekey_value + "-" + cmsNoticeConfig.getNoticeCode() + "-" + cmsNoticeConfig.getTenantCode(),
                    cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType() + "-" + cmsNoticeConfig.getNoticeConfigValue(), JsonUtil.buildNormalBinder().toJson(cmsNoticeConfig));
        }
        else{
            DisUtil.setMapVer(cachekey_value + "-" + cmsNoticeConfig.getNoticeCode() + "-" + cmsNoticeConfig.getTenantCode(),
                    cmsNoticeConfig.getNoticeConfigKey() + "-" + cmsNoticeConfig.getNoticeConfigType(), JsonUtil.buildNormalBinder().toJson(cmsNoticeConfig));
        }
    }

    /**
     * Field holding the lists of notices, keyed by "noticeType-tenantCode", each value a JSON list
     * of notice domains.
     */
    private String cachekey = "CmsNoticeConf-type";
    /**
     * Prefix for the per-notice map of condition keys, completed with "-noticeCode-tenantCode".
     */
    private String cachekey_key = "CmsNoticeConf-type-key";
    /**
     * Prefix for the per-notice map of condition values, keyed as described in updateDpriceCache.
     */
    private String cachekey_value= "CmsNoticeConf-type-value";

    /**
     * Full rebuild: notices matched by dataStateStr "1" are read, each with a non-blank type gets
     * its condition maps rebuilt, and the notices are grouped in memory by "type-tenant" before
     * all lists are written in one call.
     */
    @Override
    public void queryNoticeLoadCache() {
        Map<String, Object> parammap = new HashMap<String,Object>();
        parammap.put("dataStateStr", "1");
        List<CmsNotice> cmsNoticeList = this.queryNoticeModelPage(parammap);
        if(null != cmsNoticeList && !cmsNoticeList.isEmpty()){
            Map<String, String> ddMap =  new ConcurrentHashMap<String, String>();
            Map<String, Object> confparammap = new HashMap<String,Object>();
            Map<String,List<CmsNoticeDomain>> ddListMap = new ConcurrentHashMap<String,List<CmsNoticeDomain>>();
            for(CmsNotice cmsNotice : cmsNoticeList){
                if(StringUtils.isBlank(cmsNotice.getNoticeType())){
                    continue;
                }
                CmsNoticeDomain cmsNoticeDomain = this.makeCmsNoticeDomain(cmsNotice);
                // The parameter map is reused across notices; all three entries are overwritten on
                // every pass, so no filter from the previous notice is carried over.
                confparammap.put("noticeCode" , cmsNotice.getNoticeCode());
                confparammap.put("tenantCode" , cmsNotice.getTenantCode());
                confparammap.put("dataState" , 0);
                List<CmsNoticeConfig> upcachelist = this.queryNoticeConfigModelPage(confparammap);
                if(ListUtil.isNotEmpty(upcachelist)){
                    Map<String, String> keymap = new HashMap<String, String>();
                    Map<String, String> valuemap = new HashMap<String, String>();
                    for(CmsNoticeConfig cmsNoticeConf : upcachelist){
                        if(StringUtils.isBlank(cmsNoticeConf.getNoticeConfigType())){
                            cmsNoticeConf.setNoticeConfigType("=");
                        }
                        keymap.put(cmsNoticeConf.getNoticeConfigKey() + "-" + cmsNoticeConf.getNoticeConfigType(),
                                cmsNoticeConf.getNoticeConfigKey() + "-" + cmsNoticeConf.getNoticeConfigType());
                        if(cmsNoticeConf.getNoticeConfigType().equals("=") || cmsNoticeConf.getNoticeConfigType().equals("!=")){
                            valuemap.put(cmsNoticeConf.getNoticeConfigKey() + "-" + cmsNoticeConf.getNoticeConfigType() + "-" + cmsNoticeConf.getNoticeConfigValue(),
                                    JsonUtil.buildNormalBinder().toJson(cmsNoticeConf));
                        }
                        else{
                            valuemap.put(cmsNoticeConf.getNoticeConfigKey() + "-" + cmsNoticeConf.getNoticeConfigType(),
                                    JsonUtil.buildNormalBinder().toJson(cmsNoticeConf));
                        }
                    }
                    DisUtil.setMapVer(cachekey_key + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode(),keymap);
                    DisUtil.setMapVer(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode(),valuemap);
                }
                else{
                    DisUtil.del(cachekey_key + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode());
                    DisUtil.del(cachekey_value + "-" + cmsNotice.getNoticeCode() + "-" + cmsNotice.getTenantCode());
                }
                List<CmsNoticeDomain> dlist = ddListMap.get(cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode());
                if(null==dlist){
                    dlist = new ArrayList<CmsNoticeDomain>();
                    ddListMap.put(cmsNotice.getNoticeType() + "-" + cmsNotice.getTenantCode(), dlist);
                }
                dlist.add(cmsNoticeDomain);
            }
            // Each group is sorted before serializing so readers receive newest-start-first order
            // without sorting again.
            for(String key : ddListMap.keySet()){
                ddMap.put(key, JsonUtil.buildNormalBinder().toJson(this.disDomainsort(ddListMap.get(key))));
            }
            DisUtil.setMapVer(cachekey, ddMap);
            logger.info("CmsNoticeService.queryDpriceLoadCache", "===========add-end==========");
        }
        else{
            Map<String, String> ddMap = DisUtil.getMapAll(cachekey);
            DisUtil.delVer(cachekey);
            if(MapUtil.isNotEmpty(ddMap)){
                for(String key:ddMap.keySet()){
                    DisUtil.del(cachekey_key + "-" + key);
                    DisUtil.del(cachekey_value + "-" + key);
                }
            }
            logger.info("CmsNoticeService.queryDpriceLoadCache", "===========del-end==========");
        }
    }

    /**
     * Sorts the list in place by noticeStart, latest first, and returns the same list; an empty or
     * null list returns null. Starts of 10:00 and 12:00 give the 12:00 notice first.
     */
    private static List<CmsNoticeDomain> disDomainsort(List<CmsNoticeDomain> dlist){

        if(ListUtil.isEmpty(dlist)){
            return null;
        }
        // newest notice start first
        Collections.sort(dlist, new Comparator<CmsNoticeDomain>(){

            @Override
            public int compare(CmsNoticeDomain arg0, CmsNoticeDomain arg1) {
                if(Objects.isNull(arg0.getNoticeStart()) || Objects.isNull(arg1.getNoticeStart())){
                    return -1;
                }
                if(arg0.getNoticeStart().getTime() > arg1.getNoticeStart().getTime()){
                    return -1;
                }else if(arg0.getNoticeStart().getTime() < arg1.getNoticeStart().getTime()){
                    return 1;
                }
                return 0;
            }
        });
        return dlist;
    }

    /**
     * Used when caching, so a copy failure returns null without logging.
     */
    private CmsNoticeDomain makeCmsNoticeDomain(CmsNotice cmsNotice) {
        if (null == cmsNotice) {
            return null;
        }
        CmsNoticeDomain cmsNoticeDomain = new CmsNoticeDomain();
        try {
            BeanUtils.copyAllPropertys(cmsNoticeDomain, cmsNotice);
        } catch (Exception e) {
            return null;
        }
        return cmsNoticeDomain;
    }

    /**
     * Runs the promotion pass before the expiry pass; a null tenantCode is only logged, and both
     * passes then omit the tenant filter and cover every tenant.
     */
    @Override
    public void updateNoticeLoadCacheDataState(String tenantCode) {
        if(null == tenantCode)
            this.logger.error("cms.CmsNoticeServiceImpl.updateNoticeLoadCacheDataState", "is null");

        //开通的
        this.noticeStart(tenantCode);
        //失效的
        this.noticeEnd(tenantCode);
    }

    /**
     * Serves filtered notices from the cache only, never the database: the list for
     * "noticeType-tenantCode" is read and, when objMap is empty, returned whole in its cached
     * order.
     */
    @Override
    public List<CmsNoticeDomain> queryNoticePageList(Map<String, Object> objMap, String tenantCode, String noticeType) {

        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(noticeType)){
            this.logger.error( "cms.CmsNoticeServiceImpl.queryNoticePageList is null");
            return null;
        }
        List<CmsNoticeDomain> dlist = DisUtil.getMapListJson(cachekey, noticeType + "-" + tenantCode, CmsNoticeDomain.class);
        if(ListUtil.isEmpty(dlist)){
            this.logger.error("cms.CmsNoticeServiceImpl.dlist is null" );
            return null;
        }
        if(MapUtil.isEmpty(objMap)){
            return dlist;
        }
        List<CmsNoticeDomain> cmsNoticeDomainList = new ArrayList<CmsNoticeDomain>();
        // Each notice is kept when checkConf accepts objMap against that notice's condition keys
        // and value map; notices without conditions always pass, and the cached order is
        // preserved.
        for(CmsNoticeDomain cmsNoticeDomain : dlist){
            Map<String, String> keymap = DisUtil.getRemotMapAll(cachekey_key + "-" + cmsNoticeDomain.getNoticeCode() + "-" + cmsNoticeDomain.getTenantCode());
            String vaulemap = cachekey_value + "-" + cmsNoticeDomain.getNoticeCode() + "-" + cmsNoticeDomain.getTenantCode();
            if(this.checkConf(keymap,vaulemap,objMap,cmsNoticeDomain)){
                cmsNoticeDomainList.add(cmsNoticeDomain);
            }
        }
        return cmsNoticeDomainList;
    }

    @Override
    public void updateNoticeDataState(String tenantCode, String channelCode) {
    }

    /**
     * Returns true when the notice has no condition keys. Each key field such as "channel-=" is
     * split on "-" into property name and term, the property is read from obj and every condition
     * must pass; the first failure stops the loop.
     */
    protected boolean checkConf(Map<String,String> keymap , String valuemap , Object obj , Object mainObj){
        if(MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)){
            this.logger.info("cms.CmsNoticeServiceImplcheckConf", "keymap=" + keymap + "valuemap=" + valuemap);
            return true;
        }
        boolean flag = true;
        String term = "";
        Object objValue;
        String key = "";
        for(String keys:keymap.keySet()){

            // Key "amount-<" gives name "amount" and term "<", while "channel-!=" gives "channel"
            // and "!=".
            String[] keyStr = keys.split("\\-");
            if(null == keyStr || keyStr.length == 0){
                continue;
            }
            key=keyStr[0];
            if(keyStr.length > 1){
                term = keyStr[1];
            }

            objValue = BeanUtils.newForceGetProperty(obj, key);

            if(objValue instanceof String){
                // A comma after position 0 makes the value an OR group: "web,app" is tested as
                // "web" and then "app", and the first part that passes satisfies this key.
                if(null!=objValue&&objValue.toString().indexOf(",")>0){
                    String[] otrs= objValue.toString().split("\\,");
                    flag = false;
                    for(String o:otrs){
                        if(this.cond(keys,valuemap,term,o,mainObj)){
                            flag =true;
                            break;
                            //一个成功，就结束
                        }

                    }
                    // A failing OR group ends the loop, so later keys cannot overwrite its result.
                    if(!flag){
                        break;
                    }
                    continue;
                }
            }


            // Single values are checked once; a failure ends the loop with false.
            if(!this.cond(keys,valuemap,term,objValue,mainObj)){
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Evaluates one condition for a cached config key against the object's value. For "=" and "!="
     * the value is appended to the key, so a hit is simply whether a cached entry exists for that
     * key, type and value. For the numeric terms the config value is read from the cached JSON and
     * passed to Integer.valueOf, so it must parse as an integer or a NumberFormatException
     * escapes.
     */
    protected boolean cond(String keys,String valuemap,String term,Object objValue,Object mainObj){
        if(StringUtils.isBlank(valuemap)){
            return false;
        }
        if(StringUtils.isBlank(term)){
            term = "=";
        }
        boolean flag = true;
        String value ;

        // For "=" and "!=" the request value becomes part of the field name, so "channel-=" with
        // "web" looks up "channel-=-web"; numeric terms look up the field unchanged and read the
        // config's value from its JSON.
        if(term.equals("=") || term.equals("!=")){
            keys += "-" + objValue;
        }
        value = DisUtil.getRemotMap(valuemap, keys);
        if(!term.equals("=") && !term.equals("!=")){
            value = this.getConfValue(value);
        }

        // Passes when the config value is below the request value: config 100 with request 150
        // passes, config 200 fails. A missing config value or request value counts as 0.
        if("<".equals(term)){
            if(StringUtils.isBlank(value)){
                value = "0";
            }
            if(null == objValue){
                objValue = "0";
            }

            if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if(">".equals(term)){
            if(StringUtils.isBlank(value)){
                value = "0";
            }
            if(null == objValue){
                objValue = "0";
            }
            if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if(">=".equals(term)){
            if(StringUtils.isBlank(value)){
                value = "0";
            }
            if(null == objValue){
                objValue = "0";
            }
            if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if("=<".equals(term)){
            if(StringUtils.isBlank(value)){
                value = "0";
            }
            if(null == objValue){
                objValue = "0";
            }
            if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if("!=".equals(term)){
            if(null == objValue){
                objValue = "";
            }
            if(StringUtils.isNotBlank(value)){
                flag = false;
            }
        }
        else{
            if(null == objValue){
                objValue = "";
            }
            if(StringUtils.isBlank(value)){
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Cached entries hold one config object, so it is wrapped in brackets to reuse the list
     * parser; the config's noticeConfigValue comes back as a string, blank input is returned as
     * given, and a missing value gives null, which the numeric terms then treat as 0.
     */
    private String getConfValue(String json){
        if(StringUtils.isBlank(json)){
            return json;
        }
        List<CmsNoticeConfig> list = JsonUtil.buildNormalBinder().getJsonToList("[" + json + "]", CmsNoticeConfig.class);
        if(ListUtil.isEmpty(list) || null == list.get(0) || null == list.get(0).getNoticeConfigValue()){
            return null;
        }
        return list.get(0).getNoticeConfigValue().toString();
    }

    /**
     * Promotion pass: finds notices in state 0 with publishingType "1", using the formatted
     * database time for the start and end filters, optionally limited to one tenant.
     */
    private void noticeStart(String tenantCode){

        Map<String, Object> map = new HashMap<String, Object>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = df.format(this.getSysDate());
        map.put("noticeStartQend", format);
        map.put("noticeEndQstart", format);
        map.put("dataState", 0);
        map.put("publishingType", "1");
        if(StringUtils.isNotBlank(tenantCode)){
            map.put("tenantCode", tenantCode);
        }
        List<CmsNotice> cmsNoticeList = this.queryNoticeModelPage(map);
        if(ListUtil.isEmpty(cmsNoticeList)){
            this.logger.error( "cms.CmsNoticeServiceImpl.updateNoticeLoadCacheDataState", map);
            return;
        }
        // Each candidate is re-checked against a fresh database time and promoted to state 1 only
        // if it has no end or its end is still ahead; updateNoticeState then adds it to the cache
        // with its active configs.
        for(CmsNotice cmsNotice:cmsNoticeList){

                //开始日期不为空并且<= 当前时间 并且结束日期null 或者 结束日期 > 当前时间
                if(null == cmsNotice.getNoticeEnd()
                        || cmsNotice.getNoticeEnd().getTime() > this.getSysDate().getTime()){
                    //更改状态为1
                    this.updateNoticeState(cmsNotice.getNoticeId(), 1, cmsNotice.getDataState(), null);
                }
        }
    }

    /**
     * Expiry pass: finds notices in state 1 with publishingType "1", using the current database
     * time as the end filter.
     */
    private void noticeEnd(String tenantCode){

        Map<String, Object> map = new HashMap<String, Object>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = df.format(this.getSysDate());
        map.put("noticeEndQend", format);
        map.put("dataState", 1);
        map.put("publishingType", "1");
        if(StringUtils.isNotBlank(tenantCode)){
            map.put("tenantCode", tenantCode);
        }
        List<CmsNotice> cmsNoticeList = this.queryNoticeModelPage(map);
        if(ListUtil.isEmpty(cmsNoticeList)){
            this.logger.error( "cms.CmsNoticeServiceImpl.updateNoticeLoadCacheDataState", map);
            return;
        }

        // Each match is set back to 0 through updateNoticeState, which also drops it from the
        // cached list and removes its condition maps.
        for(CmsNotice cmsNotice:cmsNoticeList){

            this.updateNoticeState(cmsNotice.getNoticeId(), 0, cmsNotice.getDataState(), null);
        }
    }
}
