/*
 * Stores and looks up channel records and the config records tied to them, each through its own
 * mapper, and builds two kinds of cache entries from them. Channel and config writes share one
 * path: validate the domain object, copy it onto a model, fill default fields, then call the
 * mapper and turn mapper exceptions or unexpected row counts into ApiException. Only channel
 * inserts, updates and deletes are followed by a message built in sendMsg and sent through the
 * inherited internalInvoke; config writes send nothing. Read helpers log failures and return null
 * or 0 instead of throwing, so callers see a failed query the same way as an empty result. Both
 * mapper fields must be set through their setters before any other method runs, since every method
 * uses them directly.
 */
package com.talvibex.laser.service.mallshowchannel.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mallshowchannel.dao.MscMschannelConfigMapper;
import com.talvibex.laser.service.mallshowchannel.dao.MscMschannelMapper;
import com.talvibex.laser.service.mallshowchannel.domain.MscMschannelConfigDomain;
import com.talvibex.laser.service.mallshowchannel.domain.MscMschannelConfigReDomain;
import com.talvibex.laser.service.mallshowchannel.domain.MscMschannelDomain;
import com.talvibex.laser.service.mallshowchannel.domain.MscMschannelReDomain;
import com.talvibex.laser.service.mallshowchannel.model.MscMschannel;
import com.talvibex.laser.service.mallshowchannel.model.MscMschannelConfig;
import com.talvibex.laser.service.mallshowchannel.service.MscMschannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timestamps come from the database through the channel mapper. Codes come from the inherited
 * getNo or createUUIDString. Logging and internal service calls also come from the base class, so
 * this class keeps no state of its own beyond the two mappers.
 */
public class MscMschannelServiceImpl extends BaseServiceImpl implements MscMschannelService {
    private static final String SYS_CODE = "msc.MscMschannelServiceImpl";

    /**
     * Channel table mapper; it is also the only source of the database time that getSysDate reads,
     * so config records depend on it too.
     */
    private MscMschannelMapper mscMschannelMapper;
    /**
     * Config table mapper; every config helper below goes through it.
     */
    private MscMschannelConfigMapper mscMschannelConfigMapper;

    public void setMscMschannelMapper(MscMschannelMapper mscMschannelMapper) {
        this.mscMschannelMapper = mscMschannelMapper;
    }

    public void setMscMschannelConfigMapper(MscMschannelConfigMapper mscMschannelConfigMapper) {
        this.mscMschannelConfigMapper = mscMschannelConfigMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so all timestamps written here
     * follow one clock. On any exception it logs and returns null, and the default setters then
     * write that null into gmtCreate or gmtModified without further checks.
     */
    private Date getSysDate() {
        try {
            return this.mscMschannelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Collects every problem instead of stopping at the first, so callers get one message listing
     * all blank fields. An empty string means valid, and callers test it with isNotBlank. For
     * example, a blank name and tenant give "MschannelName为空;TenantCode为空;". A null domain returns
     * a separate fixed message right away.
     */
    private String checkMschannel(MscMschannelDomain mscMschannelDomain) {
        if (null == mscMschannelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(mscMschannelDomain.getMschannelName())) {
            msg = msg + "MschannelName为空;";
        }
        if (StringUtils.isBlank(mscMschannelDomain.getMschannelShowcode())) {
            msg = msg + "MschannelShowcode为空;";
        }
          if (StringUtils.isBlank(mscMschannelDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only the fields a new row needs. dataState becomes 0 and gmtCreate is set only when
     * absent, so caller-supplied values survive. A blank code is replaced with one from the base
     * class getNo, keyed on "mscMschannel", "mschannelCode" and the record's tenant.
     */
    private void setMschannelDefault(MscMschannel mscMschannel) {
        if (null == mscMschannel) {
            return;
        }
            if (null == mscMschannel.getDataState()) {
            mscMschannel.setDataState(0);
        }
        if (null == mscMschannel.getGmtCreate()) {
            mscMschannel.setGmtCreate(this.getSysDate());
        }
        // Set on every call, unlike gmtCreate, so the row always carries the time it was last
        // prepared.
        mscMschannel.setGmtModified(this.getSysDate());
        // The tenant code must already be on the model here because getNo receives it;
        // checkMschannel has ensured it is not blank by the time createMscMschannel gets here.
        if(StringUtils.isBlank(mscMschannel.getMschannelCode())) {
            mscMschannel.setMschannelCode(getNo(null, "mscMschannel", "mschannelCode", mscMschannel.getTenantCode()));
        }

    }


    /**
     * Returns the mapper's max code, or 0 when the mapper throws. An empty table and a failed
     * query therefore look the same to a caller.
     */
    private int getMschannelMaxCode() {
        int code = 0;
        try {
            return this.mscMschannelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getMschannelMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate, dataState and code keep whatever the
     * merged model already holds.
     */
    private void setMschannelUpdataDefault(MscMschannel mscMschannel) {
        if (null == mscMschannel) {
            return;
        }
          mscMschannel.setGmtModified(this.getSysDate());
    }

    /**
     * Mapper exceptions are wrapped in an ApiException with a fixed code so callers see one
     * exception type. A null model is skipped with no error.
     */
    private void saveMschannelModel(MscMschannel mscMschannel) throws ApiException {
        if (null == mscMschannel) {
            return;
        }
        try {
            this.mscMschannelMapper.insert(mscMschannel);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.saveMschannelModel.ex", e);
        }
    }

    /**
     * Writes the whole list in a single insertBatch call. A null or empty list returns without
     * touching the database.
     */
    private void saveMschannelBatchModel(List<MscMschannel> mscMschannelList) throws ApiException {
        if (null == mscMschannelList || mscMschannelList.isEmpty()) {
            return;
        }
        try {
            this.mscMschannelMapper.insertBatch(mscMschannelList);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.saveMschannelBatchModel.ex", e);
        }
    }

    /**
     * Both a missing row and a mapper exception come back as null. Callers such as updateMschannel
     * and deleteMschannel therefore report "not found" in either case.
     */
    private MscMschannel getMschannelModelById(Integer mschannelId) {
        if (null == mschannelId) {
            return null;
        }
        try {
            return this.mscMschannelMapper.selectByPrimaryKey(mschannelId);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getMschannelModelById", e);
            return null;
        }
    }


    /**
     * The map carries tenantCode and mschannelCode from the public by-code methods. Only a null or
     * empty map short-circuits, so a map whose values are null still reaches the mapper.
     */
    private MscMschannel getMschannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mscMschannelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getMschannelModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row. Zero rows or more than one row both raise the ".num"
     * exception after the mapper call has already run.
     */
    private void delMschannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
         int i = 0;
        try {
            i = this.mscMschannelMapper.delByCode(map);
        } catch (Exception e) {
            // ApiException is thrown here without a throws clause, unlike the sibling helpers, and
            // the callers compile either way.
            throw new ApiException("msc.MscMschannelServiceImpl.delMschannelModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("msc.MscMschannelServiceImpl.delMschannelModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the by-code delete. A null id returns silently, so nothing is
     * deleted and no error is raised.
     */
    private void deleteMschannelModel(Integer mschannelId) throws ApiException {
        if (null == mschannelId) {
            return;
        }
        int i = 0;
        try {
            i = this.mscMschannelMapper.deleteByPrimaryKey(mschannelId);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.deleteMschannelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("msc.MscMschannelServiceImpl.deleteMschannelModel.num");
        }
    }

    /**
     * Goes through the selective update and demands exactly one changed row, so an id that matches
     * nothing raises ".updateMschannelModel.num".
     */
    private void updateMschannelModel(MscMschannel mscMschannel) throws ApiException {
        if (null == mscMschannel) {
            return;
        }
        int i = 0;
        try {
            i = this.mscMschannelMapper.updateByPrimaryKeySelective(mscMschannel);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannelModel.num");
        }
    }

    /**
     * Packs the new and old states into one parameter map for the mapper's state statement;
     * oldDataState is put in even when it is null. Unlike the exactly-one checks elsewhere, any
     * positive row count is accepted and only zero raises the ".null" exception.
     */
    private void updateStateMschannelModel(Integer mschannelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == mschannelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mschannelId", mschannelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mscMschannelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelModel.null");
        }
    }

    /**
     * Only a blank code or a null new state is rejected early. tenantCode is passed through
     * unchecked, so a null tenant still reaches the mapper as a map entry.
     */
    private void updateStateMschannelModelByCode(String tenantCode,String mschannelCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(mschannelCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mschannelCode", mschannelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mscMschannelMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelModelByCode.null");
        }
    }

    /**
     * When called with null it creates a new model (the create path). When handed a loaded row it
     * copies the domain's properties onto that row (the update path), so the same object is both
     * merged and returned. A copy failure is logged and yields null.
     */
    private MscMschannel makeMschannel(MscMschannelDomain mscMschannelDomain, MscMschannel mscMschannel) {
        if (null == mscMschannelDomain) {
            return null;
        }
        if (null == mscMschannel) {
            mscMschannel = new MscMschannel();
        }
        try {
            BeanUtils.copyAllPropertys(mscMschannel, mscMschannelDomain);
            return mscMschannel;
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.makeMschannel", e);
            return null;
        }
    }

    /**
     * Builds a fresh return-domain object from the model; a copy failure is logged and gives null.
     */
    private MscMschannelReDomain makeMscMschannelReDomain(MscMschannel mscMschannel) {
        if (null == mscMschannel) {
            return null;
        }
        MscMschannelReDomain mscMschannelReDomain = new MscMschannelReDomain();
        try {
            BeanUtils.copyAllPropertys(mscMschannelReDomain, mscMschannel);
            return mscMschannelReDomain;
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.makeMscMschannelReDomain", e);
            return null;
        }
    }

    /**
     * Used both for paging and for the plain lookups below. On an exception it logs and returns
     * null, which the paging method passes through unchanged.
     */
    private List<MscMschannel> queryMschannelModelPage(Map<String, Object> parammap) {
        try {
            return this.mscMschannelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.queryMschannelModel", e);
            return null;
        }
    }


    /**
     * Runs as a query separate from the list fetch and falls back to 0 when it throws.
     */
    private int countMschannel(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mscMschannelMapper.count(map);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.countMschannel", e);
        }
        return i;
    }

    /**
     * Validation runs first, so an invalid domain throws before any code is generated or any
     * database call is made. The returned model has its defaults and code but has not been
     * inserted yet.
     */
    private MscMschannel createMscMschannel(MscMschannelDomain mscMschannelDomain) {
        String msg = this.checkMschannel(mscMschannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("msc.MscMschannelServiceImpl.saveMschannel.checkMschannel", msg);
        }
        MscMschannel mscMschannel = this.makeMschannel(mscMschannelDomain, null);
        
        this.setMschannelDefault(mscMschannel);
        return mscMschannel;
    }

    /**
     * Same collect-all pattern as checkMschannel, over the config's type, pro, value and tenant
     * fields.
     */
    private String checkMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain) {
        if (null == mscMschannelConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(mscMschannelConfigDomain.getMschannelConfigType())) {
            msg = msg + "MschannelConfigType为空;";
        }
        if (StringUtils.isBlank(mscMschannelConfigDomain.getMschannelConfigPro())) {
            msg = msg + "MschannelConfigPro为空;";
        }
        if (StringUtils.isBlank(mscMschannelConfigDomain.getMschannelConfigValue())) {
            msg = msg + "MschannelConfigValue为空;";
        }
          if (StringUtils.isBlank(mscMschannelConfigDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same defaults as for channels, except that a blank config code is filled with
     * createUUIDString instead of getNo, so config codes do not take the tenant into account.
     */
    private void setMschannelConfigDefault(MscMschannelConfig mscMschannelConfig) {
        if (null == mscMschannelConfig) {
            return;
        }
            if (null == mscMschannelConfig.getDataState()) {
            mscMschannelConfig.setDataState(0);
        }
        if (null == mscMschannelConfig.getGmtCreate()) {
            mscMschannelConfig.setGmtCreate(this.getSysDate());
        }
        mscMschannelConfig.setGmtModified(this.getSysDate());
    if(StringUtils.isBlank(mscMschannelConfig.getMschannelConfigCode())) {
            mscMschannelConfig.setMschannelConfigCode(createUUIDString());
        }

    }


    /**
     * Returns the config mapper's max code, or 0 when the mapper throws.
     */
    private int getMschannelConfigMaxCode() {
        int code = 0;
        try {
            return this.mscMschannelConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getMschannelConfigMaxCode", e);
        }
        return code;
    }

    /**
     * Update path for configs: only gmtModified changes.
     */
    private void setMschannelConfigUpdataDefault(MscMschannelConfig mscMschannelConfig) {
        if (null == mscMschannelConfig) {
            return;
        }
          mscMschannelConfig.setGmtModified(this.getSysDate());
    }

    /**
     * Single config insert; mapper exceptions become ApiException and a null model is skipped.
     */
    private void saveMschannelConfigModel(MscMschannelConfig mscMschannelConfig) throws ApiException {
        if (null == mscMschannelConfig) {
            return;
        }
        try {
            this.mscMschannelConfigMapper.insert(mscMschannelConfig);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.saveMschannelConfigModel.ex", e);
        }
    }

    /**
     * One insertBatch call for all configs; a null or empty list does nothing.
     */
    private void saveMschannelConfigBatchModel(List<MscMschannelConfig> mscMschannelConfigList) throws ApiException {
        if (null == mscMschannelConfigList || mscMschannelConfigList.isEmpty()) {
            return;
        }
        try {
            this.mscMschannelConfigMapper.insertBatch(mscMschannelConfigList);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.saveMschannelConfigBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper failure all give null.
     */
    private MscMschannelConfig getMschannelConfigModelById(Integer mschannelConfigId) {
        if (null == mschannelConfigId) {
            return null;
        }
        try {
            return this.mscMschannelConfigMapper.selectByPrimaryKey(mschannelConfigId);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getMschannelConfigModelById", e);
            return null;
        }
    }


    /**
     * Looked up by tenantCode and mschannelConfigCode from getMschannelConfigByCode.
     */
    private MscMschannelConfig getMschannelConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mscMschannelConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.getMschannelConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row, otherwise ".delMschannelConfigModelByCode.num" is raised.
     */
    private void delMschannelConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
         int i = 0;
        try {
            i = this.mscMschannelConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.delMschannelConfigModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("msc.MscMschannelServiceImpl.delMschannelConfigModelByCode.num");
        }
    }

    /**
     * A null id returns silently; otherwise exactly one row must go.
     */
    private void deleteMschannelConfigModel(Integer mschannelConfigId) throws ApiException {
        if (null == mschannelConfigId) {
            return;
        }
        int i = 0;
        try {
            i = this.mscMschannelConfigMapper.deleteByPrimaryKey(mschannelConfigId);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.deleteMschannelConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("msc.MscMschannelServiceImpl.deleteMschannelConfigModel.num");
        }
    }

    /**
     * A selective update that must touch exactly one row.
     */
    private void updateMschannelConfigModel(MscMschannelConfig mscMschannelConfig) throws ApiException {
        if (null == mscMschannelConfig) {
            return;
        }
        int i = 0;
        try {
            i = this.mscMschannelConfigMapper.updateByPrimaryKeySelective(mscMschannelConfig);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannelConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannelConfigModel.num");
        }
    }

    /**
     * The map uses the key "mschannelConfigId", not "mschannelId", for the config mapper's
     * statement. As with channels, any positive count passes.
     */
    private void updateStateMschannelConfigModel(Integer mschannelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == mschannelConfigId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mschannelConfigId", mschannelConfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mscMschannelConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelConfigModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelConfigModel.null");
        }
    }

    /**
     * Blank config code or null new state returns without a database call; tenantCode is not
     * checked.
     */
    private void updateStateMschannelConfigModelByCode(String tenantCode,String mschannelConfigCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(mschannelConfigCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mschannelConfigCode", mschannelConfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.mscMschannelConfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelConfigModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateStateMschannelConfigModelByCode.null");
        }
    }

    /**
     * Mirrors makeMschannel: a new model for create, the loaded row for update. A copy failure
     * yields null.
     */
    private MscMschannelConfig makeMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain, MscMschannelConfig mscMschannelConfig) {
        if (null == mscMschannelConfigDomain) {
            return null;
        }
        if (null == mscMschannelConfig) {
            mscMschannelConfig = new MscMschannelConfig();
        }
        try {
            BeanUtils.copyAllPropertys(mscMschannelConfig, mscMschannelConfigDomain);
            return mscMschannelConfig;
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.makeMschannelConfig", e);
            return null;
        }
    }

    /**
     * Converts a config model to its return domain, or null if copying fails.
     */
    private MscMschannelConfigReDomain makeMscMschannelConfigReDomain(MscMschannelConfig mscMschannelConfig) {
        if (null == mscMschannelConfig) {
            return null;
        }
        MscMschannelConfigReDomain mscMschannelConfigReDomain = new MscMschannelConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(mscMschannelConfigReDomain, mscMschannelConfig);
            return mscMschannelConfigReDomain;
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.makeMscMschannelConfigReDomain", e);
            return null;
        }
    }

    /**
     * Returns null on a mapper exception, the same as the channel query.
     */
    private List<MscMschannelConfig> queryMschannelConfigModelPage(Map<String, Object> parammap) {
        try {
            return this.mscMschannelConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.queryMschannelConfigModel", e);
            return null;
        }
    }


    /**
     * Config count, 0 on failure.
     */
    private int countMschannelConfig(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mscMschannelConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.countMschannelConfig", e);
        }
        return i;
    }

    /**
     * Validates, copies and fills defaults, including a UUID code when none was given, but does
     * not insert.
     */
    private MscMschannelConfig createMscMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain) {
        String msg = this.checkMschannelConfig(mscMschannelConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("msc.MscMschannelServiceImpl.saveMschannelConfig.checkMschannelConfig", msg);
        }
        MscMschannelConfig mscMschannelConfig = this.makeMschannelConfig(mscMschannelConfigDomain, null);
        
        this.setMschannelConfigDefault(mscMschannelConfig);
        return mscMschannelConfig;
    }
    

    /**
     * 保存 渠道表
     * 
     * @param mscMschannelDomain 渠道表 域对象
     * @return mschannelCode 渠道表编码
     * @throws ApiException
     */
    @Override
    public String saveMschannel(MscMschannelDomain mscMschannelDomain) throws ApiException {
        // The insert must succeed before the message is attempted. Building the model throws on
        // invalid input before anything is written.
        MscMschannel mscMschannel = this.createMscMschannel(mscMschannelDomain);
        this.saveMschannelModel(mscMschannel);
        try {
            // A failed message is only logged, so the inserted row stays and the caller still gets
            // the code.
            sendMsg("insert",mscMschannel);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.saveMschannel.e");
        }
        // Returns the code that setMschannelDefault generated, or the one the caller supplied.
        return mscMschannel.getMschannelCode();
    }

    /**
     * Sends the full model as JSON together with the direction and the channel code. The inner map
     * is serialized to a JSON string and that string is placed under "emChannelSendDomain", so the
     * receiver gets JSON nested inside a parameter. For example, an update of code C1 in tenant T
     * carries channelsendDir "update" and channelsendOpcode "C1". A null model sends nothing.
     */
    private void sendMsg(String dir,MscMschannel mscMschannel) {
        if(null==mscMschannel) {
            return;
        }
        Map<String, Object> paramsMap=new HashMap<>();
        

        Map<String, Object> p=new HashMap<>();
        p.put("channelsendType", "mscMschannel");
        p.put("channelsendDir", dir);  
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(mscMschannel));  
        p.put("channelsendOpcode", mscMschannel.getMschannelCode());
        p.put("tenantCode", mscMschannel.getTenantCode());
        // The inner map is passed as a JSON string rather than as a map, so the payload reaches
        // internalInvoke as text.
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        this.internalInvoke("evm.emEngineService.send", paramsMap);
        
    }


    /**
     * 批量添加渠道表，可以是多个或一个、
     * 
     * @param mscMschannelDomainList 渠道表对象集合
     * @throws ApiException
     */
    @Override
    public String saveMschannelBatch(List<MscMschannelDomain> mscMschannelDomainList) throws ApiException {
        // Every element is validated and built before the single batch insert, so one invalid
        // element throws before any row is written. Messages are sent per row only after the
        // insert, and each send failure is logged without stopping the rest.
        if (null == mscMschannelDomainList || mscMschannelDomainList.isEmpty()) {
            return null;
        }
        List<MscMschannel> mscMschannelList = new ArrayList<>();
        String code="";
        for (MscMschannelDomain mscMschannelDomain : mscMschannelDomainList) {
            MscMschannel mscMschannel = this.createMscMschannel(mscMschannelDomain);
            // Overwritten on each pass, so the method returns the code of the last element only;
            // for a list of three it is the third element's code.
            code=mscMschannel.getMschannelCode();
            mscMschannelList.add(mscMschannel);
        }
        this.saveMschannelBatchModel(mscMschannelList);
        for (MscMschannel mscMschannel : mscMschannelList) {
            try {
                sendMsg("insert",mscMschannel);
            } catch (Exception e) {
                this.logger.error("msc.MscMschannelServiceImpl.saveMschannelBatch.e");
            }
        }
        return code;
    }


    /**
     * 更新指定渠道表状态
     * 
     * @param mschannelId 渠道表ID
     * @param dataState 待更新状态
     * @param oldDataState 更新前状态
     * @throws ApiException
     */
    @Override
    public void updateMschannelState(Integer mschannelId, Integer dataState, Integer oldDataState) throws ApiException {
        // Changes state only; unlike save, update and delete, no message is sent.
        this.updateStateMschannelModel(mschannelId, dataState, oldDataState);
    }

    @Override
    public void updateMschannelStateByCode(String tenantCode,String mschannelCode, Integer dataState, Integer oldDataState) throws ApiException {
        // By-code form of the state change, scoped by tenant; it also sends no message.
        this.updateStateMschannelModelByCode(tenantCode,mschannelCode, dataState, oldDataState);
    }


    /**
     * 更新指定渠道表
     * 
     * @param mscMschannelDomain 渠道表对象
     * @throws ApiException
     */
    @Override
    public void updateMschannel(MscMschannelDomain mscMschannelDomain) throws ApiException {
        // Update runs the same required-field check as create, so name, showcode and tenant must
        // be present even when only other fields change.
        String msg = this.checkMschannel(mscMschannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannel.checkMschannel", msg);
        }
        // A null mschannelId makes the lookup return null, which surfaces here as the "数据为空"
        // exception rather than a null-pointer error.
        MscMschannel oldMscMschannel = this.getMschannelModelById(mscMschannelDomain.getMschannelId());
        if (null == oldMscMschannel) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannel.null", "数据为空");
        }
        // The domain is copied over the stored row, and that merged object is both written and
        // sent in the "update" message.
        MscMschannel mscMschannel = this.makeMschannel(mscMschannelDomain, oldMscMschannel);
        this.setMschannelUpdataDefault(mscMschannel);
        this.updateMschannelModel(mscMschannel);
        try {
            sendMsg("update",mscMschannel);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.updateMschannel.e");
        }
    }


    /**
     * 获取渠道表信息
     * 
     * @param mschannelId 渠道表ID
     * @return 渠道表对象
     */
    @Override
    public MscMschannel getMschannel(Integer mschannelId) {
        // Returns null for a null id, a missing row or a mapper failure.
        return this.getMschannelModelById(mschannelId);
    }

    @Override
    public void deleteMschannel(Integer mschannelId) throws ApiException {
        // The row is loaded before deleting so its full content can go into the "delete" message.
        // A missing row throws with the id as the message text.
        MscMschannel mscMschannel = this.getMschannelModelById(mschannelId);
        if (null == mscMschannel) {
            throw new ApiException("msc.MscMschannelServiceImpl.deleteMschannel.mschannelId", String.valueOf(mschannelId));
        }

        // Must remove exactly one row; a count other than 1 throws and the message is not sent.
        this.deleteMschannelModel(mschannelId);
        try {
            sendMsg("delete",mscMschannel);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.deleteMschannel.e");
        }
    }

    @Override
    public QueryResult<MscMschannel> queryMschannelPage(Map<String, Object> map) {
        // The list and the count run as two separate queries on the same map. Only the record
        // count is set on PageTools, and if the list query fails the list is null while the count
        // may still be nonzero.
        List<MscMschannel> mscMschannelList = this.queryMschannelModelPage(map);
        QueryResult<MscMschannel> queryResult = new QueryResult<>();

        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMschannel(map));
        queryResult.setPageTools(pt);
        
        queryResult.setList(mscMschannelList);
        return queryResult;
    }

    @Override
    public List<Map<String, Object>> queryCustClueMschannel(String tenantCode) {
        // Blank tenant or no matches both return null rather than an empty list.
        if(StringUtils.isBlank(tenantCode)) {
            this.logger.error("msc.MscMschannelServiceImpl.queryCustClueMschannel", "tenantCode isnull");
            return null;
        }
        
        Map<String, Object> map = new HashMap<>();
        // The parent code "-1" selects top-level channels only.
        map.put("mschannelPcode", "-1");
        map.put("tenantCode", tenantCode);

        List<MscMschannel> mscMschannelList = this.queryMschannelModelPage(map);
        if(ListUtil.isEmpty(mscMschannelList)){
            return null;
        }
        
        List<Map<String, Object>> resultList = new ArrayList<>();
        // Each channel becomes a map with its code under "userinfoGroup" and its name under
        // "userinfoOpcode2".
        for(MscMschannel mschannel : mscMschannelList) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("userinfoGroup", mschannel.getMschannelCode());
            resultMap.put("userinfoOpcode2", mschannel.getMschannelName());
            resultList.add(resultMap);
        }
        return resultList;
    }
    

    @Override
    public List<Map<String, Object>> queryCustClueMschannelConfig(String areaCode,String tenantCode) {
        if(StringUtils.isBlank(areaCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error("msc.MscMschannelServiceImpl.queryCustClueMschannelConfig", "areaCode isnull");
            return null;
        }
        
        Map<String, Object> map = new HashMap<>();
        map.put("mschannelConfigPro", areaCode);
        map.put("tenantCode", tenantCode);

        List<MscMschannelConfig> mschannelConfigs = this.queryMschannelConfigModelPage(map);
        if(ListUtil.isEmpty(mschannelConfigs)){
            return null;
        }
        
        List<Map<String, Object>> resultList = new ArrayList<>();
        for(MscMschannelConfig mschannelConfig : mschannelConfigs) {
            Map<String, Object> resultMap = new HashMap<>();
            
            // First adds the config's own channel code, before the channel lookup, so it is
            // present even when no channel row matches.
            resultMap.put("mschannelCode", mschannelConfig.getMschannelCode());
            
            resultList.add(resultMap);
            
          Map<String, Object> queryMscMap = new HashMap<>();
          queryMscMap.put("mschannelCode", mschannelConfig.getMschannelCode());
          queryMscMap.put("tenantCode", tenantCode);

          // Then looks up the channels with that code in the tenant and adds each one's parent
          // code. For example, a config on channel C2 whose row has parent C1 yields
          // {mschannelCode:C2} then {mschannelCode:C1}. Repeated codes are kept.
          List<MscMschannel> mscMschannelList = this.queryMschannelModelPage(queryMscMap);
          if(ListUtil.isEmpty(mscMschannelList)){
              continue;
          }
          
          for(MscMschannel mscMschannel : mscMschannelList) {
              resultMap = new HashMap<>();
              
              resultMap.put("mschannelCode", mscMschannel.getMschannelPcode());
              resultList.add(resultMap);
          }
        }
        return resultList;
    }
    
    @Override
    public List<Map<String, Object>> queryCustClueArea(String tenantCode, String userinfoGroup) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoGroup)) {
            this.logger.error("msc.MscMschannelServiceImpl.queryCustClueMschannel.tenantCode-userinfoGroup-isnull");
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mschannelPcode", userinfoGroup);
        map.put("tenantCode", tenantCode);

        List<MscMschannel> mscMschannelList = this.queryMschannelModelPage(map);
        if (ListUtil.isEmpty(mscMschannelList)) {
            return null;
        }

        List<Map<String, Object>> resultList = new ArrayList<>();
        for (MscMschannel mschannel : mscMschannelList) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("mschannelCode", mschannel.getMschannelCode());
            resultMap.put("mschannelName", mschannel.getMschannelName());
            resultList.add(resultMap);
        }
        return resultList;
    }

    

    @Override
    public MscMschannel getMschannelByCode(String tenantCode,String mschannelCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("mschannelCode", mschannelCode);
        return this.getMschannelModelByCode(map);
    }

    @Override
    public void deleteMschannelByCode(String tenantCode,String mschannelCode) throws ApiException {
        
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("mschannelCode", mschannelCode);
        MscMschannel mscMschannel = this.getMschannelModelByCode(map);
        
        if (null == mscMschannel) {
            // The whole parameter map's text is used as the error detail.
            throw new ApiException("msc.MscMschannelServiceImpl.deleteMschannelByCode.mschannelId", map.toString());
        }

        this.delMschannelModelByCode(map);
        try {
            sendMsg("delete",mscMschannel);
        } catch (Exception e) {
            this.logger.error("msc.MscMschannelServiceImpl.deleteMschannel.e");
        }
    
    }

    /**
     * 保存 渠道配置表
     * 
     * @param mscMschannelConfigDomain 渠道配置表 域对象
     * @return mschannelConfigCode 渠道配置表编码
     * @throws ApiException
     */
    @Override
    public String saveMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain) throws ApiException {
        // Returns the config code (a generated UUID or the caller's value). No message is sent for
        // configs.
        MscMschannelConfig mscMschannelConfig = this.createMscMschannelConfig(mscMschannelConfigDomain);
        this.saveMschannelConfigModel(mscMschannelConfig);
        return mscMschannelConfig.getMschannelConfigCode();
    }


    /**
     * 批量添加渠道配置表，可以是多个或一个、
     * 
     * @param mscMschannelConfigDomainList 渠道配置表对象集合
     * @throws ApiException
     */
    @Override
    public String saveMschannelConfigBatch(List<MscMschannelConfigDomain> mscMschannelConfigDomainList) throws ApiException {
        // All configs are built before the single batch insert, and the last element's code is
        // returned; a null or empty list returns null.
        if (null == mscMschannelConfigDomainList || mscMschannelConfigDomainList.isEmpty()) {
            return null;
        }
        List<MscMschannelConfig> mscMschannelConfigList = new ArrayList<>();
        String code="";
        for (MscMschannelConfigDomain mscMschannelConfigDomain : mscMschannelConfigDomainList) {
            MscMschannelConfig mscMschannelConfig = this.createMscMschannelConfig(mscMschannelConfigDomain);
            code=mscMschannelConfig.getMschannelConfigCode();
            mscMschannelConfigList.add(mscMschannelConfig);
        }

        
        this.saveMschannelConfigBatchModel(mscMschannelConfigList);
        
        return code;
    }


    /**
     * 更新指定渠道配置表状态
     * 
     * @param mschannelConfigId 渠道配置表ID
     * @param dataState 待更新状态
     * @param oldDataState 更新前状态
     * @throws ApiException
     */
    @Override
    public void updateMschannelConfigState(Integer mschannelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        // Config state change by id, with no message.
        this.updateStateMschannelConfigModel(mschannelConfigId, dataState, oldDataState);
    }

    @Override
    public void updateMschannelConfigStateByCode(String tenantCode,String mschannelConfigCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Config state change by tenant and code, with no message.
        this.updateStateMschannelConfigModelByCode(tenantCode,mschannelConfigCode, dataState, oldDataState);
    }


    /**
     * 更新指定渠道配置表
     * 
     * @param mscMschannelConfigDomain 渠道配置表对象
     * @throws ApiException
     */
    @Override
    public void updateMschannelConfig(MscMschannelConfigDomain mscMschannelConfigDomain) throws ApiException {
        // Same flow as updateMschannel: check required fields, load by id, merge, refresh
        // gmtModified, then update exactly one row, but with no message afterwards.
        String msg = this.checkMschannelConfig(mscMschannelConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannelConfig.checkMschannelConfig", msg);
        }
        MscMschannelConfig oldMscMschannelConfig = this.getMschannelConfigModelById(mscMschannelConfigDomain.getMschannelConfigId());
        if (null == oldMscMschannelConfig) {
            throw new ApiException("msc.MscMschannelServiceImpl.updateMschannelConfig.null", "数据为空");
        }
        MscMschannelConfig mscMschannelConfig = this.makeMschannelConfig(mscMschannelConfigDomain, oldMscMschannelConfig);
        this.setMschannelConfigUpdataDefault(mscMschannelConfig);
        this.updateMschannelConfigModel(mscMschannelConfig);
    }


    /**
     * 获取渠道配置表信息
     * 
     * @param mschannelConfigId 渠道配置表ID
     * @return 渠道配置表对象
     */
    @Override
    public MscMschannelConfig getMschannelConfig(Integer mschannelConfigId) {
        // Returns null for a null id, a missing row or a mapper failure.
        return this.getMschannelConfigModelById(mschannelConfigId);
    }

    @Override
    public void deleteMschannelConfig(Integer mschannelConfigId) throws ApiException {
        // There is no lookup first. A null id does nothing, and an id matching no row throws
        // ".deleteMschannelConfigModel.num".
        this.deleteMschannelConfigModel(mschannelConfigId);
    }

    /**
     * 查询满足条件的所有渠道配置表
     * 
     * @param map 查询参数
     * @return QueryResult<MscMschannelConfig> 查询结果
     */
    @Override
    public QueryResult<MscMschannelConfig> queryMschannelConfigPage(Map<String, Object> map) {
        // Same two-query pattern as queryMschannelPage, with only the record count set on
        // PageTools.
        List<MscMschannelConfig> mscMschannelConfigList = this.queryMschannelConfigModelPage(map);
        QueryResult<MscMschannelConfig> queryResult = new QueryResult<>();

        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMschannelConfig(map));
        queryResult.setPageTools(pt);
        
        queryResult.setList(mscMschannelConfigList);
        return queryResult;
    }

    @Override
    public MscMschannelConfig getMschannelConfigByCode(String tenantCode,String mschannelConfigCode) throws ApiException {
        // As with channels, null arguments are not rejected and reach the mapper inside the map.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("mschannelConfigCode", mschannelConfigCode);
        return this.getMschannelConfigModelByCode(map);
    }

    @Override
    public void deleteMschannelConfigByCode(String tenantCode,String mschannelConfigCode) throws ApiException {
        // There is no existence check here; the helper throws when the delete does not affect
        // exactly one row.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("mschannelConfigCode", mschannelConfigCode);
        this.delMschannelConfigModelByCode(map);
    }
    
    

     
   
    /**
     * Cache key for the map of every active channel to its config list.
     */
    private final String cachekeydomain="MscMschannel-mschannelCode";
    /**
     * Removed together with cachekeydomain when no active channels are found.
     */
    private final String cacheconfkeydomain="MscMschannelConfig-mschannelCode";

    @Override
    public void queryMschannelConfigLoadCache() {
        this.logger.info("MscMschannelService.queryMschannelConfigLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 0);
        List<MscMschannel> mscMschannelList = this.queryMschannelModelPage(parammap);
        
        if(null==mscMschannelList||mscMschannelList.isEmpty()){
            DisUtil.delVer(cachekeydomain);
            DisUtil.delVer(cacheconfkeydomain);
            this.logger.info("MscMschannelService.queryMschannelConfigLoadCache","===========del-end==========");
            return ;
        }
        
        // ConcurrentHashMap rejects null keys and values, so every put needs a non-null key and a
        // non-null JSON string.
        Map<String, String> mschannelMap =new ConcurrentHashMap< >();
        for(MscMschannel mscMschannel:mscMschannelList){
            // makeConfig runs one config query per channel, so this loop does one database call
            // per active channel.
            mschannelMap.put(mscMschannel.getMschannelCode()+"-"+mscMschannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson( makeConfig(mscMschannel)));
        }
        
        DisUtil.setMapVer(cachekeydomain, mschannelMap);
        this.logger.info("MscMschannelService.queryMschannelConfigLoadCache","===========add-end==========");
    }
    
    /**
     * Collects the configs of one channel by code and tenant, and copies the channel's name and
     * showcode onto each so a cache reader does not need the channel row. It returns null when
     * there are no configs, and skips configs that fail to copy.
     */
    private List<MscMschannelConfigDomain> makeConfig(MscMschannel mscMschannel) {
        if(null==mscMschannel){
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("mschannelCode", mscMschannel.getMschannelCode());
        parammap.put("tenantCode", mscMschannel.getTenantCode());
        List<MscMschannelConfig>  configList= this.queryMschannelConfigModelPage(parammap);
        if(null==configList||configList.isEmpty()){
            return null;
        }
        List<MscMschannelConfigDomain> configDomain=new ArrayList<>();
        for(MscMschannelConfig mscMschannelConfig:configList){
            MscMschannelConfigDomain mscMschannelConfigDomain=make(mscMschannelConfig);
            if(null==mscMschannelConfigDomain){
                continue;
            }
            mscMschannelConfigDomain.setMschannelName(mscMschannel.getMschannelName());
            mscMschannelConfigDomain.setMschannelShowcode(mscMschannel.getMschannelShowcode());
            configDomain.add(mscMschannelConfigDomain);
        }
        return configDomain;
    }
    
    /**
     * Copies a config model into a fresh domain object; on failure it logs and returns null, which
     * makeConfig then skips.
     */
    private MscMschannelConfigDomain make(MscMschannelConfig mscMschannelConfig) {
        if(null==mscMschannelConfig){
            return null;
        }
        MscMschannelConfigDomain mscMschannelConfigDomain=new MscMschannelConfigDomain();
        try{
            BeanUtils.copyAllPropertys(mscMschannelConfigDomain,mscMschannelConfig);
            return mscMschannelConfigDomain;
        }catch(Exception e){
            this.logger.error("msc.MscMschannelServiceImpl.make", e);
        }
        return null;
    }

    @Override
    public void queryMschannelConfigRegionLoadCache(String tenantCode) {
        this.logger.info("MscMschannelService.queryMschannelConfigRegionLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("mschannelPcode", "-1");
        parammap.put("tenantCode", tenantCode);
        List<MscMschannel> mscMschannelList = this.queryMschannelModelPage(parammap);
        if(null==mscMschannelList||mscMschannelList.isEmpty()){
            // Goes through getDisCache().delVer with a key that includes the tenant, so only that
            // tenant's region entry is removed.
            DisUtil.getDisCache().delVer("MscMschannelRegion-"+tenantCode);
            this.logger.info("MscMschannelService.queryMschannelConfigRegionLoadCache","===========del-end==========");
            return ;
        }


        Map<String, String> valueMap =new HashMap<String,String>();
        for (MscMschannel mscMschannel : mscMschannelList) {
            parammap = new HashMap<String, Object>();
            // The child lookup uses the top-level channel's own tenant code, which matches the
            // tenant the outer query filtered on.
            parammap.put("mschannelPcode", mscMschannel.getMschannelCode());
            parammap.put("tenantCode", mscMschannel.getTenantCode());
            List<MscMschannel> mscMschannels = this.queryMschannelModelPage(parammap);
            String str ="";
            // A comma goes in only once str is non-empty, so the result has no leading comma: A,
            // then "A,B".
            for (MscMschannel msc : mscMschannels) {
                if (StringUtils.isNotBlank(str)) {
                    str += ",";
                }
                str +=msc.getMschannelCode();
            }
            valueMap.put(mscMschannel.getMschannelCode(), str);
        }
        // Replaces the tenant's entry with the newly built map through getDisCache().setMap.
        DisUtil.getDisCache().setMap("MscMschannelRegion-"+tenantCode, valueMap);
        this.logger.info("MscMschannelService.queryMschannelConfigRegionLoadCache","===========add-end==========");
    }
}
