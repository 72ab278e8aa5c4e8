/*
 * Stores pending channel-send records and their backup copies through two mappers, and turns each
 * pending record into per-API send-list entries. Each record set has the same private layer:
 * validation that only requires a tenant code, default filling with database time and a generated
 * code, and insert, update, state-change and delete calls that wrap mapper errors in ApiException
 * and check affected-row counts. saveSendResChannelsend reads the API definitions for a record's
 * type and tenant and keeps those whose configured conditions match the JSON in the record's text.
 * It then moves the record to the backup table and saves one list entry per kept API. autoSend
 * pages pending records oldest first into a SendService that is created once, under a static lock,
 * and shared by every instance.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResChannelsendBakMapper;
import com.talvibex.laser.service.evaluate.dao.ResChannelsendMapper;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendBakDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendBakReDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendReDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistDomain;
import com.talvibex.laser.service.evaluate.engine.SendPollThread;
import com.talvibex.laser.service.evaluate.engine.SendPutThread;
import com.talvibex.laser.service.evaluate.engine.SendService;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResChannelsendApi;
import com.talvibex.laser.service.evaluate.model.ResChannelsendApiconf;
import com.talvibex.laser.service.evaluate.model.ResChannelsendBak;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlist;
import com.talvibex.laser.service.evaluate.service.ResChannelsendApiService;
import com.talvibex.laser.service.evaluate.service.ResChannelsendService;
import com.talvibex.laser.service.evaluate.service.ResChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collaborators arrive through setters rather than a constructor, so each mapper and service field
 * stays null until the matching setter is called, and the methods below use them without checking.
 * Logging and the getNo code generator come from BaseServiceImpl.
 */
public class ResChannelsendServiceImpl extends BaseServiceImpl implements ResChannelsendService {
    private static final String SYS_CODE = "res.ResChannelsendServiceImpl";

    /**
     * Mapper for the pending records; reads, writes, counts and the database clock lookup all go
     * through it.
     */
    private ResChannelsendMapper resChannelsendMapper;

    /**
     * Mapper for the backup table that saveChannelsendBak fills when a pending record is moved
     * out.
     */
    private ResChannelsendBakMapper resChannelsendBakMapper;

    /**
     * Receives the send-list entries built by loopCallComApi and loopCallApi, one batch call each.
     */
    private ResChannelsendlistService resChannelsendlistService;

    public void setResChannelsendMapper(ResChannelsendMapper resChannelsendMapper) {
        this.resChannelsendMapper = resChannelsendMapper;
    }
    public void setResChannelsendBakMapper(ResChannelsendBakMapper resChannelsendBakMapper) {
        this.resChannelsendBakMapper = resChannelsendBakMapper;
    }

    /**
     * Supplies the API definitions for a send type and the condition rows for each API, both read
     * as QueryResult pages.
     */
    private ResChannelsendApiService resChannelsendApiService;

    public void setResChannelsendApiService(ResChannelsendApiService resChannelsendApiService) {
        this.resChannelsendApiService = resChannelsendApiService;
    }

    public void setResChannelsendlistService(ResChannelsendlistService resChannelsendlistService) {
        this.resChannelsendlistService = resChannelsendlistService;
    }

    /**
     * Timestamps come from the database clock via the mapper, so they follow the database server
     * rather than this JVM. A failure is only logged and yields null, so callers may then write
     * null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.resChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise, so
     * callers test with isNotBlank. A null domain short-circuits with its own message, which also
     * keeps callers from reaching getters on a null domain. Tenant code is the only required
     * field.
     */
    private String checkChannelsend(ResChannelsendDomain resChannelsendDomain) {
        String msg = "";
        if (null == resChannelsendDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(resChannelsendDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";

        return msg;
    }

    /**
     * Fills only what is missing after the domain copy: dataState defaults to 0 and gmtCreate to
     * database time, while gmtModified is always overwritten. The clock is read once, so a new
     * record gets identical create and modified times. A blank code is generated by getNo from the
     * tenant code, which checkChannelsend has already required to be non-blank on the create path.
     */
    private void setChannelsendDefault(ResChannelsend resChannelsend) {
        if (null == resChannelsend)
            return;

        if (null == resChannelsend.getDataState()) {
            resChannelsend.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == resChannelsend.getGmtCreate()) {
            resChannelsend.setGmtCreate(sysDate);
        }
        resChannelsend.setGmtModified(sysDate);

        if (StringUtils.isBlank(resChannelsend.getChannelsendCode()))
            resChannelsend.setChannelsendCode(getNo(null, "ResChannelsend", "resChannelsend", resChannelsend.getTenantCode()));
    }

    /**
     * Returns the mapper's maximum code; a query failure is logged and reported as 0.
     */
    private int getChannelsendMaxCode() {
        try {
            return this.resChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.getChannelsendMaxCode", e);
        } return 0;
    }

    /**
     * Only the modified time is refreshed on update; create time, state and code keep whatever the
     * overlay left.
     */
    private void setChannelsendUpdataDefault(ResChannelsend resChannelsend) {
        if (null == resChannelsend)
            return;

        resChannelsend.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently; a mapper failure is rethrown as ApiException with the
     * cause attached, so callers see one exception type.
     */
    private void saveChannelsendModel(ResChannelsend resChannelsend) throws ApiException {
        if (null == resChannelsend) {
            return;
        }
        try {
            this.resChannelsendMapper.insert(resChannelsend);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.saveChannelsendModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op and no insert statement runs; otherwise all models go to the
     * database in a single insertBatch call.
     */
    private void saveChannelsendBatchModel(List<ResChannelsend> resChannelsendList) throws ApiException {
        if (null == resChannelsendList || resChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.resChannelsendMapper.insertBatch(resChannelsendList);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, the same result as a missing row, so
     * callers cannot tell the two apart.
     */
    private ResChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.resChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {

            this.logger.error("res.ResChannelsendServiceImpl.getChannelsendModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelsendCode as built by getChannelsendByCode; an empty
     * map returns null without querying.
     */
    private ResChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.resChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.getChannelsendModelByCode", e);
        }return null;
    }

    /**
     * Requires exactly one deleted row: zero matches or more than one both throw, after the delete
     * statement has run. A mapper error uses a separate key, so the two failure keys distinguish a
     * failed statement from a wrong row count.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.resChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.delChannelsendModelByCode.ex", e);
        }
        if (1 != num)
            throw new ApiException("res.ResChannelsendServiceImpl.delChannelsendModelByCode.num");
    }

    /**
     * Same exact-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int num = 0;
        try {
            num = this.resChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.deleteChannelsendModel.ex", e);
        }
        if (1 != num)
            throw new ApiException("res.ResChannelsendServiceImpl.deleteChannelsendModel.num");
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row changed, so a row
     * that vanished between load and update surfaces as an error.
     */
    private void updateChannelsendModel(ResChannelsend resChannelsend) throws ApiException {
        if (null == resChannelsend) {
            return;
        }
        int num = 0;
        try {
            num = this.resChannelsendMapper.updateByPrimaryKey(resChannelsend);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsendModel.ex", e);
        }
        if (1 != num)
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsendModel.num");
    }

    /**
     * Builds the parameter map for a state change: id, new state and old state, with oldDataState
     * included even when null. Entries from expmap are merged last, so an expmap key such as
     * dataState overrides the argument. Unlike the full update, any positive row count is
     * accepted; only zero raises the ".null" error.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.resChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and code instead of id. A blank code or null state returns
     * without touching the database, while a null tenant is still passed through to the mapper.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.resChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendModelByCode.null");
    }

    /**
     * Copies the domain's properties onto the target model, target first and source second. A null
     * target creates a new model for inserts; a loaded record as target lets the domain's values
     * overlay it for updates. A copy failure is logged and returns null instead of throwing.
     */
    private ResChannelsend makeChannelsend(ResChannelsendDomain resChannelsendDomain, ResChannelsend resChannelsend) {
        if (null == resChannelsendDomain) {
            return null;
        }
        if (null == resChannelsend) {
            resChannelsend = new ResChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(resChannelsend, resChannelsendDomain);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.makeChannelsend", e);
            return null;
        }
        return resChannelsend;
    }

    /**
     * Builds a response domain from a stored model; a copy failure yields null rather than a
     * partial object.
     */
    private ResChannelsendReDomain makeResChannelsendReDomain(ResChannelsend resChannelsend) {
        if (null == resChannelsend) {
            return null;
        }
        ResChannelsendReDomain reChannelsendDomain = new ResChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(reChannelsendDomain, resChannelsend);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.makeResChannelsendReDomain", e);
            return null;
        }
        return reChannelsendDomain;
    }

    /**
     * The same map drives this query and countChannelsend, so paging and filter keys (startRow,
     * rows, order, orderStr as loadDb sets them) must be in it. A query failure returns null, not
     * an empty list.
     */
    private List<ResChannelsend> queryChannelsendModelPage(Map<String, Object> parammap) {
        try {
            return this.resChannelsendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.queryChannelsendModel", e);
        }return null;
    }

    /**
     * A count failure is logged and reported as 0.
     */
    private int countChannelsend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.resChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.countChannelsend", e);
        }
        return count;
    }

    /**
     * Validation runs first, then the copy, then defaults, so defaults only fill gaps the caller
     * left and the generated code uses a tenant already checked. The result is not yet stored;
     * callers insert it singly or in a batch.
     */
    private ResChannelsend createResChannelsend(ResChannelsendDomain resChannelsendDomain) {
        String errMsg = checkChannelsend(resChannelsendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("res.ResChannelsendServiceImpl.saveChannelsend.checkChannelsend", errMsg);
        }
        ResChannelsend resChannelsend = makeChannelsend(resChannelsendDomain, null);

        setChannelsendDefault(resChannelsend);

        return resChannelsend;
    }

    /**
     * Mirrors checkChannelsend for backup domains: empty string when valid, tenant code the only
     * required field.
     */
    private String checkChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain) {
        String msg = "";
        if (null == resChannelsendBakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(resChannelsendBakDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";

        return msg;
    }

    /**
     * Same default rules as setChannelsendDefault applied to backup records: state 0, one database
     * time for create and modified, and a generated backup code when none is given.
     */
    private void setChannelsendBakDefault(ResChannelsendBak resChannelsendBak) {
        if (null == resChannelsendBak)
            return;

        if (null == resChannelsendBak.getDataState()) {
            resChannelsendBak.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == resChannelsendBak.getGmtCreate()) {
            resChannelsendBak.setGmtCreate(sysDate);
        }
        resChannelsendBak.setGmtModified(sysDate);

        if (StringUtils.isBlank(resChannelsendBak.getChannelsendBakCode()))
            resChannelsendBak.setChannelsendBakCode(getNo(null, "ResChannelsendBak", "resChannelsendBak", resChannelsendBak.getTenantCode()));
    }

    /**
     * Backup counterpart of getChannelsendMaxCode; query failures become 0.
     */
    private int getChannelsendBakMaxCode() {
        try {
            return this.resChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.getChannelsendBakMaxCode", e);
        } return 0;
    }

    private void setChannelsendBakUpdataDefault(ResChannelsendBak resChannelsendBak) {
        if (null == resChannelsendBak)
            return;

        resChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * Null is ignored; mapper failures become ApiException carrying the cause.
     */
    private void saveChannelsendBakModel(ResChannelsendBak resChannelsendBak) throws ApiException {
        if (null == resChannelsendBak) {
            return;
        }
        try {
            this.resChannelsendBakMapper.insert(resChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.saveChannelsendBakModel.ex", e);
        }
    }

    private void saveChannelsendBakBatchModel(List<ResChannelsendBak> resChannelsendBakList) throws ApiException {
        if (null == resChannelsendBakList || resChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.resChannelsendBakMapper.insertBatch(resChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.saveChannelsendBakBatchModel.ex", e);
        }
    }

    private ResChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return this.resChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {

            this.logger.error("res.ResChannelsendServiceImpl.getChannelsendBakModelById", e);
            return null;
        }
    }

    private ResChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.resChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.getChannelsendBakModelByCode", e);
        }return null;
    }

    /**
     * Exact-one-row rule for backup deletes by tenant and backup code.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.resChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.delChannelsendBakModelByCode.ex", e);
        }
        if (1 != num)
            throw new ApiException("res.ResChannelsendServiceImpl.delChannelsendBakModelByCode.num");
    }

    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int num = 0;
        try {
            num = this.resChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.deleteChannelsendBakModel.ex", e);
        }
        if (1 != num)
            throw new ApiException("res.ResChannelsendServiceImpl.deleteChannelsendBakModel.num");
    }

    private void updateChannelsendBakModel(ResChannelsendBak resChannelsendBak) throws ApiException {
        if (null == resChannelsendBak) {
            return;
        }
        int num = 0;
        try {
            num = this.resChannelsendBakMapper.updateByPrimaryKey(resChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsendBakModel.ex", e);
        }
        if (1 != num)
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsendBakModel.num");
    }

    /**
     * Backup state change by id; expmap entries override the arguments as in
     * updateStateChannelsendModel, and only zero affected rows throws.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.resChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendBakModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendBakModel.null");
        }
    }

    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.resChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendBakModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException("res.ResChannelsendServiceImpl.updateStateChannelsendBakModelByCode.null");
    }

    private ResChannelsendBak makeChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain, ResChannelsendBak resChannelsendBak) {
        if (null == resChannelsendBakDomain) {
            return null;
        }
        if (null == resChannelsendBak) {
            resChannelsendBak = new ResChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(resChannelsendBak, resChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.makeChannelsendBak", e);
            return null;
        }
        return resChannelsendBak;
    }

    private ResChannelsendBakReDomain makeResChannelsendBakReDomain(ResChannelsendBak resChannelsendBak) {
        if (null == resChannelsendBak) {
            return null;
        }
        ResChannelsendBakReDomain reChannelsendBakDomain = new ResChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reChannelsendBakDomain, resChannelsendBak);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.makeResChannelsendBakReDomain", e);
            return null;
        }
        return reChannelsendBakDomain;
    }

    private List<ResChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
        try {
            return this.resChannelsendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.queryChannelsendBakModel", e);
        }return null;
    }

    private int countChannelsendBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.resChannelsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResChannelsendServiceImpl.countChannelsendBak", e);
        }
        return count;
    }

    /**
     * Validate, copy, then default, as in createResChannelsend; an invalid or null domain throws
     * before any database call.
     */
    private ResChannelsendBak createResChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain) {
        String errMsg = checkChannelsendBak(resChannelsendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("res.ResChannelsendServiceImpl.saveChannelsendBak.checkChannelsendBak", errMsg);
        }
        ResChannelsendBak resChannelsendBak = makeChannelsendBak(resChannelsendBakDomain, null);

        setChannelsendBakDefault(resChannelsendBak);

        return resChannelsendBak;
    }

    /**
     * Returns the code of the inserted record, either the one supplied in the domain or the one
     * generated by setChannelsendDefault. A validation failure throws before anything is written.
     */
    @Override
    public String saveChannelsend(ResChannelsendDomain resChannelsendDomain) throws ApiException {
        ResChannelsend resChannelsend = createResChannelsend(resChannelsendDomain);
        saveChannelsendModel(resChannelsend);
        return resChannelsend.getChannelsendCode();
    }

    /**
     * Every element is built and validated before the single batch insert, so one invalid element
     * throws and nothing is inserted. Only the last element's code is returned: for domains
     * yielding codes A, B and C the result is C. A null or empty list returns null.
     */
    @Override
    public String saveChannelsendBatch(List<ResChannelsendDomain> resChannelsendDomainList) throws ApiException {
        if (null == resChannelsendDomainList || resChannelsendDomainList.isEmpty())
            return null;
        List<ResChannelsend> resChannelsendList = new ArrayList<>();
        String code = "";
        for (ResChannelsendDomain resChannelsendDomain : resChannelsendDomainList) {
            ResChannelsend resChannelsend = createResChannelsend(resChannelsendDomain);
            code = resChannelsend.getChannelsendCode();
            resChannelsendList.add(resChannelsend);
        }
        saveChannelsendBatchModel(resChannelsendList);

        return code;
    }

    /**
     * Same build-then-insert flow, but returns all built models with their defaults and codes so
     * callers can read each one; null for empty input.
     */
    @Override
    public List<ResChannelsend> saveChannelsendsBatch(List<ResChannelsendDomain> resChannelsendDomainList) throws ApiException {
        if (null == resChannelsendDomainList || resChannelsendDomainList.isEmpty())
            return null;
        List<ResChannelsend> resChannelsendList = new ArrayList<>();
        for (ResChannelsendDomain resChannelsendDomain : resChannelsendDomainList) {
            ResChannelsend resChannelsend = createResChannelsend(resChannelsendDomain);
            resChannelsendList.add(resChannelsend);
        }
        saveChannelsendBatchModel(resChannelsendList);
        return resChannelsendList;
    }

    /**
     * A null id returns quietly, and a null dataState is also a no-op further down; zero affected
     * rows throws.
     */
    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank, otherwise the call returns without touching the
     * database.
     */
    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode))
            return;
        updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
    }

    /**
     * checkChannelsend copes with a null domain, so getChannelsendId below never runs on null. The
     * stored row is loaded, overlaid with the domain's properties, given a new modified time and
     * written back; a missing row throws before any write.
     */
    @Override
    public void updateChannelsend(ResChannelsendDomain resChannelsendDomain) throws ApiException {
        String errMsg = checkChannelsend(resChannelsendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsend.checkChannelsend", errMsg);
        }
        ResChannelsend oldResChannelsend = getChannelsendModelById(resChannelsendDomain.getChannelsendId());
        if (null == oldResChannelsend) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsend.null", "数据为空");
        }
        ResChannelsend resChannelsend = makeChannelsend(resChannelsendDomain, oldResChannelsend);
        setChannelsendUpdataDefault(resChannelsend);
        updateChannelsendModel(resChannelsend);
    }

    /**
     * A null id or a failed lookup both give null.
     */
    @Override
    public ResChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return getChannelsendModelById(channelsendId);
    }

    /**
     * A null id returns quietly; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        deleteChannelsendModel(channelsendId);
    }

    /**
     * Two separate mapper calls with the same map: query supplies the rows and count supplies the
     * PageTools record count, the only PageTools field set here. A failed query leaves a null
     * list, and a failed count reports 0.
     */
    @Override
    public QueryResult<ResChannelsend> queryChannelsendPage(Map<String, Object> map) {
        List<ResChannelsend> list = queryChannelsendModelPage(map);
        QueryResult<ResChannelsend> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying; a lookup failure is also null.
     */
    @Override
    public ResChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode))
            return null;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getChannelsendModelByCode(map);
    }

    /**
     * Blank inputs return quietly; otherwise exactly one row must be deleted or ApiException is
     * thrown.
     */
    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
    }

    /**
     * Inserts the backup, then deletes the pending record with the same tenant and channelsend
     * code, which is how a record leaves the pending table. The delete uses the domain's
     * channelsendCode, not the backup code; a blank code skips the delete, and anything other than
     * one matching row throws after the backup insert has already run. A null domain fails
     * validation first.
     */
    @Override
    public String saveChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain) throws ApiException {
        ResChannelsendBak resChannelsendBak = createResChannelsendBak(resChannelsendBakDomain);
        saveChannelsendBakModel(resChannelsendBak);
        deleteChannelsendByCode(resChannelsendBakDomain.getTenantCode(), resChannelsendBakDomain.getChannelsendCode());
        return resChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Unlike saveChannelsendBak, the batch form only inserts backups and never deletes pending
     * records; it returns the last element's backup code, or null for empty input.
     */
    @Override
    public String saveChannelsendBakBatch(List<ResChannelsendBakDomain> resChannelsendBakDomainList) throws ApiException {
        if (null == resChannelsendBakDomainList || resChannelsendBakDomainList.isEmpty())
            return null;
        List<ResChannelsendBak> resChannelsendBakList = new ArrayList<>();
        String code = "";
        for (ResChannelsendBakDomain resChannelsendBakDomain : resChannelsendBakDomainList) {
            ResChannelsendBak resChannelsendBak = createResChannelsendBak(resChannelsendBakDomain);
            code = resChannelsendBak.getChannelsendBakCode();
            resChannelsendBakList.add(resChannelsendBak);
        }
        saveChannelsendBakBatchModel(resChannelsendBakList);

        return code;
    }

    /**
     * A null id returns quietly; otherwise the state change must affect at least one row.
     */
    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and backup code must be non-blank or the call does nothing.
     */
    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode))
            return;
        updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
    }

    /**
     * Same load, overlay, refresh and write sequence as updateChannelsend, applied to the backup
     * table by channelsendBakId.
     */
    @Override
    public void updateChannelsendBak(ResChannelsendBakDomain resChannelsendBakDomain) throws ApiException {
        String errMsg = checkChannelsendBak(resChannelsendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsendBak.checkChannelsendBak", errMsg);
        }
        ResChannelsendBak oldResChannelsendBak = getChannelsendBakModelById(resChannelsendBakDomain.getChannelsendBakId());
        if (null == oldResChannelsendBak) {
            throw new ApiException("res.ResChannelsendServiceImpl.updateChannelsendBak.null", "数据为空");
        }
        ResChannelsendBak resChannelsendBak = makeChannelsendBak(resChannelsendBakDomain, oldResChannelsendBak);
        setChannelsendBakUpdataDefault(resChannelsendBak);
        updateChannelsendBakModel(resChannelsendBak);
    }

    @Override
    public ResChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getChannelsendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deleteChannelsendBakModel(channelsendBakId);
    }

    /**
     * Rows and count come from two mapper calls with the same map; failures give a null list or a
     * count of 0.
     */
    @Override
    public QueryResult<ResChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        List<ResChannelsendBak> list = queryChannelsendBakModelPage(map);
        QueryResult<ResChannelsendBak> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank inputs or a failed lookup return null.
     */
    @Override
    public ResChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode))
            return null;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getChannelsendBakModelByCode(map);
    }

    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
    }

    /**
     * Processing order matters. The backup domain is copied from the record and loopCallComApi may
     * store a fixed evaluate-goods entry. Then the APIs for the record's type and tenant are read;
     * if none exist, or none survive structureApi's conditions, the record is still moved to
     * backup and only the earlier entries are returned. Otherwise the move happens before one list
     * entry per kept API is saved, and all entries come back together. A null record is logged and
     * returns null.
     */
    @Override
    public List<ResChannelsendlist> saveSendResChannelsend(ResChannelsend resChannelsend) {
        if (null == resChannelsend) {
            this.logger.error("res.ResChannelsendServiceImpl.saveSendgoodsData.sgSendgoodsData");
            return null;
        }
        ResChannelsendBakDomain resChannelsendBakDomain = new ResChannelsendBakDomain();
        try {
            BeanUtils.copyAllPropertys(resChannelsendBakDomain, resChannelsend);
        } catch (Exception e) {}
        List<ResChannelsendlist> resChannelsendlistList = loopCallComApi(resChannelsend);
        // A null batch result is replaced with an empty list so the size logging and addAll below
        // work.
        if (null == resChannelsendlistList) {
            resChannelsendlistList = new ArrayList<>();
        }
        // API definitions are selected by channelsendApiType equal to the record's channelsendType
        // within the same tenant.
        Map<String, Object> apiMap = new HashMap<>();
        apiMap.put("channelsendApiType", resChannelsend.getChannelsendType());
        apiMap.put("tenantCode", resChannelsend.getTenantCode());
        QueryResult<ResChannelsendApi> channelApi = this.resChannelsendApiService.queryChannelsendApiPage(apiMap);
        if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
            this.logger.error("res.ResChannelsendServiceImpl.apiMap", apiMap.toString() + "=" + resChannelsendlistList.size());
            saveChannelsendBak(resChannelsendBakDomain);
            return resChannelsendlistList;
        }
        List<ResChannelsendApi> resChannelsendApiList = channelApi.getList();
        // The record's text is parsed as a JSON object into a String-to-Object map, and
        // structureApi tests each API's conditions against its properties. If parsing yields null,
        // structureApi returns null and the branch below applies.
        List<ResChannelsendApi> uApiList = structureApi(resChannelsendApiList, (Map)JsonUtil.buildNormalBinder().getJsonToMap(resChannelsend.getChannelsendTxt(),String.class,Object.class));
        if (null == uApiList || uApiList.isEmpty()) {
            this.logger.error("res.ResChannelsendServiceImpl.uApiList");
            saveChannelsendBak(resChannelsendBakDomain);
            return resChannelsendlistList;
        }
        // The move to backup, insert plus delete of the pending row, happens before the per-API
        // entries are written.
        saveChannelsendBak(resChannelsendBakDomain);
        List<ResChannelsendlist> cdisChannelsendlistList = loopCallApi(uApiList, resChannelsend);
        if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
            resChannelsendlistList.addAll(cdisChannelsendlistList);
        }
        return resChannelsendlistList;
    }

    @Override
    public void autoSend() {
        loadDb();
    }

    /**
     * Reads pending records page by page, oldest creation time first, and queues each non-empty
     * page on the shared SendService as a SendPutThread. It runs on the caller's thread and blocks
     * at least five seconds per page. Any failure, including an interrupted sleep, is rethrown as
     * ApiException, and then initStartRow is not reached.
     */
    private void loadDb() {
        try {
            try {
                Map<String, Object> map = new HashMap<>();
                // The order flag and orderStr go to the mapper query; ascending GMT_CREATE puts
                // older records first.
                map.put("order", Boolean.valueOf(true));
                map.put("orderStr", "GMT_CREATE asc");
                boolean flag = true;
                int startRow = 0;
                QueryResult<ResChannelsend> result = null;

                // page through pending records and hand each page to the send pool
                do {
                    // The offset is read from SendService on each pass rather than advanced here,
                    // so which slice is fetched depends on what that shared service reports; the
                    // page size also comes from it.
                    startRow = getSendService().getStartRow();
                    map.put("startRow", Integer.valueOf(startRow));
                    map.put("rows", Integer.valueOf(getSendService().getPage()));

                    result = queryChannelsendPage(map);
                    if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {

                        startRow = result.getPageTools().getRecordCountNo();
                        // The whole page is handed over in one SendPutThread that shares the
                        // SendService instance.
                        getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                        // A short page ends the loop: with a page size of 100, a result of 40 rows
                        // is queued and paging stops, while exactly 100 rows loops again after the
                        // pause. An empty or missing result stops at once.
                        if (result.getRows().size() != getSendService().getPage())
                            flag = false;
                    } else {

                        flag = false;
                    }
                    // The pause runs after every page, the last one included.
                    Thread.sleep(5000L);
                } while (flag);

                // Resets the shared offset only after a normal finish, so the next autoSend starts
                // from SendService's initial row.
                getSendService().initStartRow();
            } catch (Exception e) {
                throw new ApiException("res.ResChannelsendServiceImpl.loadDb.an.e", e);
            }
        } finally {

        }
    }

    /**
     * Creates at most one list entry, only for records of type DisComment with non-blank text,
     * copied from the record and pointed at the fixed evaluate-goods API code. Other records pass
     * an empty list to the batch save. A copy failure throws, which stops saveSendResChannelsend
     * before the API lookup.
     */
    private List<ResChannelsendlist> loopCallComApi(ResChannelsend resChannelsend) {
        if (null == resChannelsend) {
            return null;
        }
        List<ResChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<>();
        if ("DisComment".equals(resChannelsend.getChannelsendType()) && StringUtils.isNotBlank(resChannelsend.getChannelsendTxt())) {

            ResChannelsendlistDomain resChannelsendlistDomain = new ResChannelsendlistDomain();
            try {
                BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
                resChannelsendlistDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
            } catch (Exception e) {
                throw new ApiException("res.ResChannelsendServiceImpl.loopCallApi.sendSaveEvaluateGoods.ex", e);
            }
            resChannelsendlistDomainList.add(resChannelsendlistDomain);
        }
        return resChannelsendlistService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
    }
    


    /**
     * Builds one list entry per kept API, each a copy of the record carrying that API's code. Each
     * entry is added to the list before its copy, so a failed copy is logged and the entry still
     * goes into the batch with whatever was set. Returns null for no APIs.
     */
    private List<ResChannelsendlist> loopCallApi(List<ResChannelsendApi> uApiList, ResChannelsend resChannelsend) {
        if (ListUtil.isEmpty(uApiList))
            return null;
        List<ResChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<>();
        for (ResChannelsendApi resChannelsendApi : uApiList) {
            ResChannelsendlistDomain resChannelsendlistDomain = new ResChannelsendlistDomain();
            resChannelsendlistDomainList.add(resChannelsendlistDomain);
            try {
                BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
                resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
            } catch (Exception e) {
                this.logger.error("res.ResChannelsendServiceImpl.loopCallApi.ex", e);
            }
        }
        return this.resChannelsendlistService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
    }

    // keeps the APIs without conditions and those whose conditions all match the payload
    private List<ResChannelsendApi> structureApi(List<ResChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
        // No APIs or a null payload map yields null, which saveSendResChannelsend treats the same
        // as no API surviving.
        if (ListUtil.isEmpty(resChannelsendApiList) || null == obj) {
            this
                    .logger.error("res.ResChannelsendServiceImpl.structureApi.param");
            return null;
        }
        List<ResChannelsendApi> usersendApiList = new ArrayList<>();
        for (ResChannelsendApi resChannelsendApi : resChannelsendApiList) {
            Map<String, Object> apiconfMap = new HashMap<>();
            apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
            // Condition rows are fetched per API by API code and tenant, one query per API; an API
            // with no rows is kept unconditionally.
            QueryResult<ResChannelsendApiconf> apiconf = this.resChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
            if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                usersendApiList.add(resChannelsendApi);
            }
            else {

                List<ResChannelsendApiconf> apiconfList = apiconf.getList();
                // Each map key, built as type plus operator, is one condition whose configured
                // values are in its list.
                Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
                if (null != map && !map.isEmpty()) {

                    boolean flag = true;
                    String term = "";
                    String key = "";
                    // All conditions must hold: the first failing key sets flag false and stops
                    // the scan. term keeps its previous value if a key had no operator part, but
                    // makeScopeApiconflist always gives every key one.
                    for (String keys : map.keySet()) {
                        String[] keyStr = keys.split("\\|");
                        if (null != keyStr && keyStr.length != 0) {

                            key = keyStr[0];
                            if (keyStr.length > 1)
                                term = keyStr[1];
                            // The payload value is read by property name from the parsed JSON map.
                            Object objValue = BeanUtils.newForceGetProperty(obj, key);
                            List<String> valueList = (List<String>)map.get(keys);
                            // A string with a comma after its first character is treated as a
                            // list, and the condition passes if any part passes. Example:
                            // condition shopCode = [S1, S2] and payload shopCode "S2,S9" pass
                            // because "S2" matches, while "S9" alone fails and drops the API. A
                            // value starting with a comma is tested whole.
                            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                                String[] otrs = objValue.toString().split("\\,");
                                boolean matched = false;
                                for (String o2 : otrs) {
                                    if (cond(valueList, term, o2)) {
                                        matched = true;
                                        break;
                                    }
                                }
                                if (!matched) {
                                    flag = false;
                                    break;
                                }
                                continue;
                            }
                            if (!cond(valueList, term, objValue)) {

                                flag = false;
                                break;
                            }
                        }
                    }
                    // contains keeps the same API object from being added twice.
                    if (flag &&
                            !usersendApiList.contains(resChannelsendApi))
                        usersendApiList.add(resChannelsendApi);
                }
            }
        }
        return usersendApiList;
    }


    // compares objValue against the configured values using the given operator; numeric operators treat blanks as 0
    private boolean cond(List<String> valueList, String term, Object objValue) {
        // Numeric operators read only the first configured value; "=" and "!=" test membership in
        // the whole list. A blank operator means "=", and any operator not handled below also
        // falls through to the membership test.
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term))
            term = "=";
        boolean flag = true;
        String value = valueList.get(0);
        // Comparisons put the configured value on the left, so "<" passes when config < payload.
        // Example: value "10" and payload 15 give 10 >= 15 false, so the flag stays true.
        // Non-integer text makes Integer.valueOf throw NumberFormatException, which is not caught
        // here.
        if ("<".equals(term)) {

            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() >= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">".equals(term)) {

            // ">" passes when config > payload: value "10" with payload 15 fails, with payload 5
            // passes.
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() <= Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if (">=".equals(term)) {

            // ">=" passes when config >= payload: value "10" with payload 10 passes, with payload
            // 11 fails.
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() < Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("=<".equals(term)) {

            // "=<" passes when config <= payload: value "10" with payload 10 passes, with payload
            // 5 fails.
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value).intValue() > Integer.valueOf(objValue.toString()).intValue()) {
                flag = false;
            }
        } else if ("!=".equals(term)) {

            // "!=" passes only when the payload's text equals none of the configured values; a
            // missing value compares as an empty string.
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString()))
                flag = false;
        } else {

            // Membership test; a missing value matches only when an empty configured value exists,
            // such as one made from a blank op by makeScopeApiconflist.
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString()))
                flag = false;
        }
        return flag;
    }


    // groups configured values under the key "type|term"
    private Map<String, List<String>> makeScopeApiconflist(List<ResChannelsendApiconf> apiconfList) {
        // Returns null for no rows; otherwise the map always has at least one key.
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        List<String> list = null;
        for (ResChannelsendApiconf resChannelsendApiconf : apiconfList) {
            // Normalises the passed rows in place: a blank term becomes "=" and a blank op becomes
            // "". Example: rows (shopCode, =, S1), (shopCode, blank, S2), (amount, >, 100) give
            // {"shopCode|=": [S1, S2], "amount|>": [100]}.
            if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm()))
                resChannelsendApiconf.setChannelsendApiconfTerm("=");
            list = map.get(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm());

            if (null == list) {
                list = new ArrayList<>();
                map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm(), list);
            }
            if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp()))
                resChannelsendApiconf.setChannelsendApiconfOp("");
            list.add(resChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }

    /**
     * Monitor guarding the lazy creation below; static, so all instances share it.
     */
    private static Object lock = new Object();

    /**
     * One SendService for the class, shared by every instance and by the put threads loadDb
     * creates.
     */
    private static SendService sendService;

    /**
     * Creates the service on first call inside the lock, so concurrent callers get the same
     * instance. Creation looks up the "internalRouter" bean from the Spring context, so the
     * context must be able to supply it by then, and adds 50 SendPollThread workers to the poll
     * pool. Later calls only return the existing service.
     */
    public static SendService getSendService() {
        synchronized (lock) {

            if (null == sendService) {
                sendService = new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }
}
