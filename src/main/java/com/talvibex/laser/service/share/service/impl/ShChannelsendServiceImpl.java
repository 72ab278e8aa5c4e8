/*
 * Stores channel send records and their history copies through two mappers, and routes each send
 * record to the APIs that accept it. The private helpers wrap single mapper calls. Reads and
 * counts log failures and return null or 0. Writes wrap failures in ApiException, and most of them
 * require exactly one affected row. saveSendShChannelsend is the routing path: it archives the
 * record (the history insert also deletes the live row), filters the tenant's APIs for the
 * record's direction with rules from apiconf rows tested against the JSON body, and saves one list
 * row per accepted API. autoSend pages through live records oldest first and hands each page to
 * one process-wide ChannelSendService, which is created once with 50 poll threads.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShChannelsendBakMapper;
import com.talvibex.laser.service.share.dao.ShChannelsendMapper;
import com.talvibex.laser.service.share.domain.ShChannelsendBakDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendBakReDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendListDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendReDomain;
import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.share.model.ShChannelsendApi;
import com.talvibex.laser.service.share.model.ShChannelsendApiconf;
import com.talvibex.laser.service.share.model.ShChannelsendBak;
import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.share.send.ChannelSendPollThread;
import com.talvibex.laser.service.share.send.ChannelSendPutThread;
import com.talvibex.laser.service.share.send.ChannelSendService;
import com.talvibex.laser.service.share.service.ShChannelsendApiService;
import com.talvibex.laser.service.share.service.ShChannelsendApiconfService;
import com.talvibex.laser.service.share.service.ShChannelsendListService;
import com.talvibex.laser.service.share.service.ShChannelsendService;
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
 *
 * @Description: 渠道发送表服务实现
 *
 */
public class ShChannelsendServiceImpl extends BaseServiceImpl implements ShChannelsendService {
    /**
     * Prefix for every log key and ApiException code raised here, so a code such as SYS_CODE +
     * ".updateChannelsendModel.num" names both the failing helper and the reason.
     */
    private static final String SYS_CODE = "sh.ShChannelsendServiceImpl";
    /**
     * Mapper for the live send table; it also supplies the database time used for every timestamp
     * here. This mapper and the services below are set through setters, and no method checks them
     * for null before use.
     */
    private ShChannelsendMapper shChannelsendMapper;
    /**
     * Mapper for the history table that saveChannelsendBak fills before it removes the live row.
     */
    private ShChannelsendBakMapper shChannelsendBakMapper;
    /**
     * Saves the per-API list rows built by loopCallApi and loopCallComApi.
     */
    private ShChannelsendListService shChannelsendListService;
    /**
     * Queried by API type and tenant to get the candidate APIs for a record in
     * saveSendShChannelsend.
     */
    private ShChannelsendApiService shChannelsendApiService;
    /**
     * Supplies, per candidate API, the rule rows that structureApi tests against the record's JSON
     * body.
     */
    private ShChannelsendApiconfService shChannelsendApiconfService;
    public void setShChannelsendMapper(ShChannelsendMapper shChannelsendMapper) {
        this.shChannelsendMapper = shChannelsendMapper;
    }
    public void setShChannelsendBakMapper(ShChannelsendBakMapper shChannelsendBakMapper) {
        this.shChannelsendBakMapper = shChannelsendBakMapper;
    }
    
    public ShChannelsendListService getShChannelsendListService() {
		return shChannelsendListService;
	}
	public void setShChannelsendListService(ShChannelsendListService shChannelsendListService) {
		this.shChannelsendListService = shChannelsendListService;
	}
	public ShChannelsendApiService getShChannelsendApiService() {
		return shChannelsendApiService;
	}
	public void setShChannelsendApiService(ShChannelsendApiService shChannelsendApiService) {
		this.shChannelsendApiService = shChannelsendApiService;
	}
	public ShChannelsendApiconfService getShChannelsendApiconfService() {
		return shChannelsendApiconfService;
	}
	public void setShChannelsendApiconfService(ShChannelsendApiconfService shChannelsendApiconfService) {
		this.shChannelsendApiconfService = shChannelsendApiconfService;
	}
	/**
	 * Reads the time through the mapper from the database, so timestamps come from the database
	 * clock rather than this JVM. On failure it logs and returns null, and the callers then store
	 * null gmtCreate and gmtModified.
	 */
	private Date getSysDate() {
        try {
            return shChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Collects problems into one message; a blank result means valid. A null domain gets its own
     * message before any getter runs, which is why the update methods call this before reading the
     * id. Only tenantCode is checked.
     */
    private String checkChannelsend(ShChannelsendDomain shChannelsendDomain) {
        if (null == shChannelsendDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(shChannelsendDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills defaults before an insert: dataState becomes 0 when null, a given gmtCreate is kept,
     * gmtModified is always reset to database time, and a code is generated only when blank, so a
     * caller can supply its own code.
     */
    private void setChannelsendDefault(ShChannelsend shChannelsend) {
        if (null == shChannelsend) {
            return;
        }
        if (null == shChannelsend.getDataState()) {
            shChannelsend.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == shChannelsend.getGmtCreate()) {
            shChannelsend.setGmtCreate(sysDate);
        }
        shChannelsend.setGmtModified(sysDate);

        // The code comes from the inherited getNo with this record's tenantCode; it must be set
        // here because saveChannelsend returns it and the by-code lookups and deletes depend on
        // it.
        if (StringUtils.isBlank(shChannelsend.getChannelsendCode())) {
            shChannelsend.setChannelsendCode(getNo(null, "ShChannelsend", "shChannelsend", shChannelsend.getTenantCode()));
        }
    }

    private int getChannelsendMaxCode() {
        int maxCode = 0;
        try {
            maxCode = shChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
        }

        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; dataState, gmtCreate and the code get no defaults
     * on this path.
     */
    private void setChannelsendUpdataDefault(ShChannelsend shChannelsend) {
        if (null == shChannelsend) {
            return;
        }
        shChannelsend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveChannelsendModel(ShChannelsend shChannelsend) throws ApiException {
        if (null == shChannelsend) {
            return;
        }
        try {
            shChannelsendMapper.insert(shChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
        }
    }

    /**
     * Writes the whole list in one insertBatch call; a null or empty list returns early, so no
     * empty batch statement is sent.
     */
    private void saveChannelsendBatchModel(List<ShChannelsend> shChannelsendList) throws ApiException {
        if (null == shChannelsendList || shChannelsendList.isEmpty()) {
            return;
        }
        try {
            shChannelsendMapper.insertBatch(shChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a missing row and for a failed query (the failure is logged), so
     * callers cannot tell the two apart.
     */
    private ShChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        ShChannelsend reShChannelsend = null;
        try {
            reShChannelsend = shChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
            return null;
        }
        return reShChannelsend;
    }

    private ShChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        ShChannelsend reShChannelsend = null;
        try {
            reShChannelsend = shChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
            return null;
        }
        return reShChannelsend;
    }

    /**
     * Delete by tenant and code must remove exactly one row: zero rows (not found) and more than
     * one row both throw the ".num" ApiException.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = shChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, keyed by primary key.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int rows = 0;
        try {
            rows = shChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
        }
    }
    /**
     * updateByPrimaryKey must also touch exactly one row, otherwise ".num" is thrown.
     */
    private void updateChannelsendModel(ShChannelsend shChannelsend) throws ApiException {
        if (null == shChannelsend) {
            return;
        }
        int rows = 0;
        try {
            rows = shChannelsendMapper.updateByPrimaryKey(shChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
        }
    }

    /**
     * Unlike update and delete, any positive row count passes here; only zero throws ".null". A
     * null id or dataState returns without touching the database.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendId", channelsendId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap is put after the fixed keys, so it can override them: with dataState 1 and expmap
        // {"dataState": 2}, the mapper receives 2.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = shChannelsendMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
        }
    }

    /**
     * Same as updateStateChannelsendModel but keyed by tenant and code; a blank tenantCode is not
     * rejected here, which the public wrapper does instead.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = shChannelsendMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * On update the loaded row is passed in, so the result is that row with the domain values
     * copied over. A copy failure logs and yields null.
     */
    private ShChannelsend makeChannelsend(ShChannelsendDomain shChannelsendDomain, ShChannelsend shChannelsend) {
        if (null == shChannelsendDomain) {
            return null;
        }
        if (null == shChannelsend) {
            shChannelsend = new ShChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(shChannelsend, shChannelsendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsend", e);
            return null;
        }
        return shChannelsend;
    }

    /**
     * Builds the return-side domain from a model by property copy; a null model or a failed copy
     * yields null.
     */
    private ShChannelsendReDomain makeShChannelsendReDomain(ShChannelsend shChannelsend) {
        if (null == shChannelsend) {
            return null;
        }
        ShChannelsendReDomain reShChannelsendDomain = new ShChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(reShChannelsendDomain, shChannelsend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShChannelsendReDomain", e);
            return null;
        }
        return reShChannelsendDomain;
    }

    /**
     * Query and count receive the same parameter map; a failed query yields a null list and a
     * failed count yields 0, and both failures are logged.
     */
    private List<ShChannelsend> queryChannelsendModelPage(Map<String, Object> parammap) {
        try {
            return shChannelsendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
            return null;
        }
    }

    private int countChannelsend(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = shChannelsendMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsend", e);
        }

        return count;
    }

    /**
     * Validates, copies into a fresh model and applies insert defaults, but does not write. An
     * invalid domain throws with the collected message, e.g. "TenantCode为空;" for a blank tenant.
     */
    private ShChannelsend createShChannelsend(ShChannelsendDomain shChannelsendDomain) {
        String errMsg = this.checkChannelsend(shChannelsendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", errMsg);
        }
        ShChannelsend shChannelsend = this.makeChannelsend(shChannelsendDomain, null);
        this.setChannelsendDefault(shChannelsend);

        return shChannelsend;
    }
    /**
     * Same validation rule as checkChannelsend, applied to the history domain.
     */
    private String checkChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain) {
        if (null == shChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(shChannelsendBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * History counterpart of setChannelsendDefault; the generated value goes into
     * channelsendBakCode, and the copied channelsendCode is left as it is.
     */
    private void setChannelsendBakDefault(ShChannelsendBak shChannelsendBak) {
        if (null == shChannelsendBak) {
            return;
        }
        if (null == shChannelsendBak.getDataState()) {
            shChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == shChannelsendBak.getGmtCreate()) {
            shChannelsendBak.setGmtCreate(sysDate);
        }
        shChannelsendBak.setGmtModified(sysDate);

        if (StringUtils.isBlank(shChannelsendBak.getChannelsendBakCode())) {
            shChannelsendBak.setChannelsendBakCode(getNo(null, "ShChannelsendBak", "shChannelsendBak", shChannelsendBak.getTenantCode()));
        }
    }

    private int getChannelsendBakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = shChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
        }

        return maxCode;
    }

    private void setChannelsendBakUpdataDefault(ShChannelsendBak shChannelsendBak) {
        if (null == shChannelsendBak) {
            return;
        }
        shChannelsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * History table insert; the same null-skip and exception wrapping as saveChannelsendModel.
     */
    private void saveChannelsendBakModel(ShChannelsendBak shChannelsendBak) throws ApiException {
        if (null == shChannelsendBak) {
            return;
        }
        try {
            shChannelsendBakMapper.insert(shChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
        }
    }

    private void saveChannelsendBakBatchModel(List<ShChannelsendBak> shChannelsendBakList) throws ApiException {
        if (null == shChannelsendBakList || shChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            shChannelsendBakMapper.insertBatch(shChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
        }
    }
    private ShChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        ShChannelsendBak reShChannelsendBak = null;
        try {
            reShChannelsendBak = shChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
        return reShChannelsendBak;
    }

    private ShChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        ShChannelsendBak reShChannelsendBak = null;
        try {
            reShChannelsendBak = shChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
        return reShChannelsendBak;
    }

    /**
     * The history table follows the same exactly-one-row rule for deletes by code, deletes by id
     * and updates by id.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = shChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
    }

    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int rows = 0;
        try {
            rows = shChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
    }
    private void updateChannelsendBakModel(ShChannelsendBak shChannelsendBak) throws ApiException {
        if (null == shChannelsendBak) {
            return;
        }
        int rows = 0;
        try {
            rows = shChannelsendBakMapper.updateByPrimaryKey(shChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
    }

    /**
     * History state change: any positive count passes, and expmap entries override the fixed keys
     * exactly as in the live-table version.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendBakId", channelsendBakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = shChannelsendBakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
    }

    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendBakCode", channelsendBakCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = shChannelsendBakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
    }
    /**
     * Copies the history domain onto the given or a new history model; a copy failure logs and
     * yields null.
     */
    private ShChannelsendBak makeChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain, ShChannelsendBak shChannelsendBak) {
        if (null == shChannelsendBakDomain) {
            return null;
        }
        if (null == shChannelsendBak) {
            shChannelsendBak = new ShChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(shChannelsendBak, shChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendBak", e);
            return null;
        }
        return shChannelsendBak;
    }

    private ShChannelsendBakReDomain makeShChannelsendBakReDomain(ShChannelsendBak shChannelsendBak) {
        if (null == shChannelsendBak) {
            return null;
        }
        ShChannelsendBakReDomain reShChannelsendBakDomain = new ShChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reShChannelsendBakDomain, shChannelsendBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShChannelsendBakReDomain", e);
            return null;
        }
        return reShChannelsendBakDomain;
    }

    private List<ShChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
        try {
            return shChannelsendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }

    private int countChannelsendBak(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = shChannelsendBakMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendBak", e);
        }

        return count;
    }

    /**
     * Validates and builds a history model with insert defaults, without writing it.
     */
    private ShChannelsendBak createShChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain) {
        String errMsg = this.checkChannelsendBak(shChannelsendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", errMsg);
        }
        ShChannelsendBak shChannelsendBak = this.makeChannelsendBak(shChannelsendBakDomain, null);
        this.setChannelsendBakDefault(shChannelsendBak);

        return shChannelsendBak;
    }
            
    /**
     * 保存渠道发送表
     * 
     */
    public String saveChannelsend(ShChannelsendDomain shChannelsendDomain) throws ApiException {
        // The returned code is the one passed in, or the one generated by setChannelsendDefault
        // before the insert.
        ShChannelsend shChannelsend = this.createShChannelsend(shChannelsendDomain);
        this.saveChannelsendModel(shChannelsend);

        return shChannelsend.getChannelsendCode();
    }

    /**
     * 保存渠道发送表
     * 
     */
    public String saveChannelsendBatch(List<ShChannelsendDomain> shChannelsendDomainList) throws ApiException {
        // Every element is validated and built before the single batch insert, so one invalid
        // element throws before anything is written. Only the last element's code is returned: for
        // three domains, the third one's code.
        if (null == shChannelsendDomainList || shChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<ShChannelsend> shChannelsendList = new ArrayList<ShChannelsend>();
        String code = "";
        for (ShChannelsendDomain shChannelsendDomain : shChannelsendDomainList) {
            ShChannelsend shChannelsend = this.createShChannelsend(shChannelsendDomain);
            code = shChannelsend.getChannelsendCode();
            shChannelsendList.add(shChannelsend);
        }
        this.saveChannelsendBatchModel(shChannelsendList);

        return code;
    }

    /**
     * 更新渠道发送表状态
     * 
     */
    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is also skipped, silently, inside the helper.
        if (null == channelsendId) {
            return;
        }
        this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
    }
    /**
     * 根据渠道发送表编码更新状态
     * 
     */
    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank; otherwise the call returns without error and without an
        // update.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
    }
    /**
     * 批量保存渠道发送表
     * 
     */
    public List<ShChannelsend> saveChannelsendsBatch(List<ShChannelsendDomain> shChannelsendDomainList) throws ApiException {
        // Same build-then-batch-insert as saveChannelsendBatch, but it returns the built models,
        // which carry their defaults and generated codes.
        if (null == shChannelsendDomainList || shChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<ShChannelsend> resChannelsendList = new ArrayList<ShChannelsend>();
        for (ShChannelsendDomain resChannelsendDomain : shChannelsendDomainList) {
            ShChannelsend resChannelsend = this.createShChannelsend(resChannelsendDomain);
            resChannelsendList.add(resChannelsend);
        }
        this.saveChannelsendBatchModel(resChannelsendList);

        return resChannelsendList;
    }    
    /**
     * 更新渠道发送表
     * 
     */
    @Override
    public void updateChannelsend(ShChannelsendDomain shChannelsendDomain) throws ApiException {
        // Validation runs first, so a null domain fails with the check message instead of a
        // NullPointerException at getChannelsendId. The row must already exist, and the final
        // update must hit exactly one row.
        String errMsg = this.checkChannelsend(shChannelsendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", errMsg);
        }

        ShChannelsend oldShChannelsend = this.getChannelsendModelById(shChannelsendDomain.getChannelsendId());
        if (null == oldShChannelsend) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
        }

        ShChannelsend shChannelsend = this.makeChannelsend(shChannelsendDomain, oldShChannelsend);
        this.setChannelsendUpdataDefault(shChannelsend);
        this.updateChannelsendModel(shChannelsend);
    }

    /**
     * 获取渠道发送表
     * 
     */
    @Override
    public ShChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return this.getChannelsendModelById(channelsendId);
    }

    /**
     * 删除渠道发送表
     * 
     */
    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        this.deleteChannelsendModel(channelsendId);
    }

    /**
     * 查询渠道发送表分页列表
     * 
     */
    @Override
    public QueryResult<ShChannelsend> queryChannelsendPage(Map<String, Object> map) {
        // The list and the count are fetched by two separate mapper calls with the same map; only
        // the record count is set on PageTools here.
        List<ShChannelsend> shChannelsendList = queryChannelsendModelPage(map);
        QueryResult<ShChannelsend> queryResult = new QueryResult<ShChannelsend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shChannelsendList);
        return queryResult;
    }

    /**
     * 根据渠道发送表编码获取渠道发送表信息
     * 
     */
    @Override
    public ShChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // A blank tenant or code gives null rather than an exception, as does a failed query.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return this.getChannelsendModelByCode(map);
    }

    /**
     * 根据渠道发送表编码删除渠道发送表
     * 
     */
    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        this.delChannelsendModelByCode(map);
    }
            
    /**
     * 保存渠道发送历史表
     * 
     */
    public String saveChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain) throws ApiException {
        // Archiving also removes the live record: after the history insert, the live row with the
        // same tenantCode and channelsendCode is deleted. That delete must remove exactly one row,
        // so a missing live row raises ApiException after the history insert has already run. A
        // blank code skips the delete.
        ShChannelsendBak shChannelsendBak = this.createShChannelsendBak(shChannelsendBakDomain);
        this.saveChannelsendBakModel(shChannelsendBak);
        deleteChannelsendByCode(shChannelsendBakDomain.getTenantCode(), shChannelsendBakDomain.getChannelsendCode());
        return shChannelsendBak.getChannelsendBakCode();
    }

    /**
     * 保存渠道发送历史表
     * 
     */
    public String saveChannelsendBakBatch(List<ShChannelsendBakDomain> shChannelsendBakDomainList) throws ApiException {
        // The batch form only inserts history rows; unlike saveChannelsendBak, it does not delete
        // any live rows.
        if (null == shChannelsendBakDomainList || shChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<ShChannelsendBak> shChannelsendBakList = new ArrayList<ShChannelsendBak>();
        String code = "";
        for (ShChannelsendBakDomain shChannelsendBakDomain : shChannelsendBakDomainList) {
            ShChannelsendBak shChannelsendBak = this.createShChannelsendBak(shChannelsendBakDomain);
            code = shChannelsendBak.getChannelsendBakCode();
            shChannelsendBakList.add(shChannelsendBak);
        }
        this.saveChannelsendBakBatchModel(shChannelsendBakList);

        return code;
    }

    /**
     * 更新渠道发送历史表状态
     * 
     */
    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
    }
    /**
     * 根据渠道发送历史表编码更新状态
     * 
     */
    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
    }
    /**
     * 更新渠道发送历史表
     * 
     */
    @Override
    public void updateChannelsendBak(ShChannelsendBakDomain shChannelsendBakDomain) throws ApiException {
        // Same order as updateChannelsend: validate, load the existing history row by id, copy the
        // domain onto it, then refresh gmtModified and update exactly one row.
        String errMsg = this.checkChannelsendBak(shChannelsendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", errMsg);
        }

        ShChannelsendBak oldShChannelsendBak = this.getChannelsendBakModelById(shChannelsendBakDomain.getChannelsendBakId());
        if (null == oldShChannelsendBak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
        }

        ShChannelsendBak shChannelsendBak = this.makeChannelsendBak(shChannelsendBakDomain, oldShChannelsendBak);
        this.setChannelsendBakUpdataDefault(shChannelsendBak);
        this.updateChannelsendBakModel(shChannelsendBak);
    }

    /**
     * 获取渠道发送历史表
     * 
     */
    @Override
    public ShChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
    }

    /**
     * 删除渠道发送历史表
     * 
     */
    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        this.deleteChannelsendBakModel(channelsendBakId);
    }

    /**
     * 查询渠道发送历史表分页列表
     * 
     */
    @Override
    public QueryResult<ShChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        // History paging works like queryChannelsendPage: separate list and count calls with the
        // same map.
        List<ShChannelsendBak> shChannelsendBakList = queryChannelsendBakModelPage(map);
        QueryResult<ShChannelsendBak> queryResult = new QueryResult<ShChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shChannelsendBakList);
        return queryResult;
    }

    /**
     * 根据渠道发送历史表编码获取渠道发送历史表信息
     * 
     */
    @Override
    public ShChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // Both tenant and history code are required; blank input returns null.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return this.getChannelsendBakModelByCode(map);
    }

    /**
     * 根据渠道发送历史表编码删除渠道发送历史表
     * 
     */
    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        this.delChannelsendBakModelByCode(map);
    }

	/**
	 * Routes one record. Every exit after the null check archives the record, including the exits
	 * where no API exists or none matches. The returned list holds the common list row (if any)
	 * followed by one list row per accepted API.
	 */
	@Override
	public List<ShChannelsendList> saveSendShChannelsend(ShChannelsend shChannelsend) throws ApiException {
		if (null == shChannelsend) {
			this.logger.error(SYS_CODE + ".saveSendShChannelsend.shChannelsend");
			return null;
		}
		
		// The history domain is built from the record up front because every later exit path
		// archives it; a copy failure here is ignored and routing continues.
		ShChannelsendBakDomain shChannelsendBakDomain = new ShChannelsendBakDomain();
		try {
			BeanUtils.copyAllPropertys(shChannelsendBakDomain, shChannelsend);
		} catch (Exception e1) {
		}

		// The common list row is saved before any API lookup, so it is written even when no API
		// later matches.
		List<ShChannelsendList> resChannelsendlistList = loopCallComApi(shChannelsend);
		
		if(null == resChannelsendlistList){
			resChannelsendlistList = new ArrayList<ShChannelsendList>();
		}
		// The record's channelsendDir is used as the API type, so the direction selects which APIs
		// are candidates.
		Map<String , Object> apiMap = new HashMap<String, Object>();
		apiMap.put("channelsendApiType", shChannelsend.getChannelsendDir());
		apiMap.put("tenantCode", shChannelsend.getTenantCode());
		QueryResult<ShChannelsendApi> channelApi = shChannelsendApiService.queryChannelsendApiPage(apiMap);
		if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
			this.logger.error(SYS_CODE + ".apiMap", apiMap.toString()+ "="+resChannelsendlistList.size());
			saveChannelsendBak(shChannelsendBakDomain);
			return resChannelsendlistList;
		}
		List<ShChannelsendApi> resChannelsendApiList = channelApi.getList();
		
		// channelsendTxt is parsed from JSON into a map whose keys are the field names that the
		// apiconf rules name; structureApi returns null when the map or the candidate list is null
		// or empty.
		List<ShChannelsendApi> uApiList =structureApi(resChannelsendApiList, (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(shChannelsend.getChannelsendTxt(), String.class, Object.class));
		if(null == uApiList || uApiList.isEmpty()){
			this.logger.error(SYS_CODE + ".uApiList");
			saveChannelsendBak(shChannelsendBakDomain);
			return resChannelsendlistList;
		}
		
		// For matched APIs, archiving runs before loopCallApi, so the live row is already deleted
		// by the time the list rows are saved.
		saveChannelsendBak(shChannelsendBakDomain);
		
		List<ShChannelsendList> cdisChannelsendlistList =loopCallApi(uApiList, shChannelsend);
		if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			resChannelsendlistList.addAll(cdisChannelsendlistList);
		}
		
		return resChannelsendlistList;
	}
	
	
	/**
	 * 批量保存渠道发送表
	 */
	@Override
	public List<ShChannelsend> saveSendShChannelsendBatch(List<ShChannelsendDomain> shChannelsendDomainList)
			throws ApiException {
		// Builds and batch-inserts like saveChannelsendsBatch; no routing or archiving happens
		// here.
		if (null == shChannelsendDomainList || shChannelsendDomainList.isEmpty()) {
            return null;
        }
        
        List<ShChannelsend> disChannelsendList = new ArrayList<ShChannelsend>();
        for(ShChannelsendDomain pmChannelsendDomain : shChannelsendDomainList){
            ShChannelsend pmChannelsend = this.createShChannelsend(pmChannelsendDomain);
            disChannelsendList.add(pmChannelsend);
        }
        saveChannelsendBatchModel(disChannelsendList);
        return disChannelsendList;
	}
	
	/**
	 * Runs one full pass over the live table on the caller's thread, which stays blocked for at
	 * least five seconds per page.
	 */
	@Override
	public void autoSend() {
		loadDb();
	}
	 /**
	  * Reads live records ordered by GMT_CREATE ascending, one page at a time, and queues each
	  * non-empty page for sending. Any exception, including an interrupt during the sleep, ends
	  * the pass as ApiException.
	  */
	 private void loadDb() {
	        try{
	        	Map<String, Object> map = new HashMap<String, Object>();
	    		map.put("order", true);
	    		map.put("orderStr", "GMT_CREATE asc");
	            int startRow = 0;
	            boolean hasNext = true;
	            QueryResult<ShChannelsend> result = null;
	            do{
	                // The offset is read from the send service at the start of every pass of the
	                // loop, so paging advances only as that service changes its start row.
	                startRow = getSendService().getStartRow();
	                map.put("startRow", startRow);
	            	map.put("rows", getSendService().getPage());
	            	result = queryChannelsendPage(map);
	                // A null result or an empty page ends the loop without queuing anything.
	                if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
	                    startRow = result.getPageTools().getRecordCountNo();
	                    getSendService().addPutPool(new ChannelSendPutThread(getSendService(), result.getRows()));
	                    // A short page is taken as the last one: with a page size of 100, 37 rows
	                    // stop the loop, while exactly 100 rows trigger another query.
	                    if(result.getRows().size() != getSendService().getPage()){
	                        hasNext = false;
	                    }
	                }else{
	                    hasNext = false;
	                }
	                // The pause runs after every page, including the last, so three pages take at
	                // least 15 seconds.
	                Thread.sleep(5000);	
	            }while (hasNext);
	            // Resets the shared start row so that the next autoSend begins again from its
	            // initial offset.
	            getSendService().initStartRow();
	        }catch (Exception e) {
	            throw new ApiException(SYS_CODE+".loadDb.an.e" ,e);
	        }
	    }
	 /**
	  * Guards lazy creation of the shared send service; both fields are static, so every instance
	  * of this class in the class loader shares one service.
	  */
	 private static Object lock = new Object();
	    private static ChannelSendService sendService = null;
	    /**
	     * The check and the creation both happen inside the lock, so concurrent first callers
	     * cannot create two services or register the 50 poll threads twice. The router is taken
	     * from the Spring context as the "internalRouter" bean.
	     */
	    public static ChannelSendService getSendService() {
	        synchronized(lock) {
	            if (null == sendService) {
	            	sendService = new ChannelSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
	                for(int i = 0; i < 50; i++){
	                	sendService.addPollPool(new ChannelSendPollThread(sendService));
	                }
	            }
	        }
	        return sendService;
	    }
	
	/**
	 * Builds one list domain per accepted API, each a property copy of the record stamped with
	 * that API's apicode, and saves them all in one batch; a copy failure is logged, not thrown.
	 */
	private List<ShChannelsendList> loopCallApi(List<ShChannelsendApi> uApiList, ShChannelsend resChannelsend){
		if(ListUtil.isEmpty(uApiList)){
			return null;
		}
		List<ShChannelsendListDomain> resChannelsendlistDomainList = new ArrayList<ShChannelsendListDomain>();
		for(ShChannelsendApi resChannelsendApi:uApiList){
			ShChannelsendListDomain resChannelsendlistDomain = new ShChannelsendListDomain();
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".loopCallApi.ex", e);
			}
		}
		return shChannelsendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
	}
	/**
	 * Keeps the APIs whose rules the parsed body satisfies. An API with no rule rows is accepted
	 * outright. An API with rules must pass every rule key (AND), while within one "=" key any
	 * listed value matches (OR). Example: rules goodsType=[A,B] and body {"goodsType":"B"} accept
	 * the API.
	 */
	private List<ShChannelsendApi> structureApi(List<ShChannelsendApi> resChannelsendApiList ,Map<String, Object> obj){
		if(ListUtil.isEmpty(resChannelsendApiList)||null==obj){
			this.logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<ShChannelsendApi> usersendApiList = new ArrayList<ShChannelsendApi>();
		for(ShChannelsendApi resChannelsendApi:resChannelsendApiList){
			// Reset for each API; a single failing rule key clears it and stops checking that
			// API's remaining keys.
			boolean flag =true;
			Map<String , Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
			QueryResult<ShChannelsendApiconf> apiconf = shChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(resChannelsendApi);
				continue;
			}
			List<ShChannelsendApiconf> apiconfList = apiconf.getList();
        	Map<String ,List<String> > map = makeScopeApiconflist(apiconfList);
        	if(null == map || map.isEmpty()){
        		continue;
        	}
        	// Keys come from makeScopeApiconflist as "field|term", e.g. "price|>" splits into the
        	// field key "price" and the term ">".
        	String keys, key, term = "";

        	for (String apconf : map.keySet()) {
                keys = apconf;
                String[] keyStr = keys.split("\\|");
                if(null == keyStr || keyStr.length == 0){
                	continue;
                }
                key = keyStr[0];
                if(keyStr.length > 1){
                	term = keyStr[1];
                }
                // The field's value is read from the parsed JSON map by name; a missing field
                // gives null, which cond turns into "0" or "".
                Object objValue = BeanUtils.newForceGetProperty(obj,key);
                List<String> valueList = map.get(keys);
                // Only a String with a comma after its first character takes this branch, so a
                // leading comma does not count. Its parts are tested one by one until one
                // satisfies cond; when none does, the API is rejected.
                if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0){
                	String[] otrs = objValue.toString().split("\\,");
                	boolean matched = false;
                	for(String o2:otrs){
                		if(cond(valueList,term, o2)){
                			matched = true;
                			break;
                		}
                	}
                	if(!matched){
                		flag = false;
                		break;
                	}
                }else if(!cond(valueList,term, objValue)){
                	flag = false;
            		break;
            	}
            }
            // The contains check keeps an API from being added twice when it appears more than
            // once in the candidate list.
            if (flag) {
            	if(!usersendApiList.contains(resChannelsendApi)){
            		usersendApiList.add(resChannelsendApi);
            	}
            }
			}
		return usersendApiList;
	}
	/**
	 * Groups rule rows by "type|term", collecting their op values. Rows (goodsType, blank, A),
	 * (goodsType, =, B) and (price, >, 100) give "goodsType|=":[A,B] and "price|>":["100"]. Blank
	 * terms become "=" and blank ops become "", and both are written back onto the passed-in rows.
	 */
	private  Map<String ,List<String> > makeScopeApiconflist(List<ShChannelsendApiconf> apiconfList){
		if(ListUtil.isEmpty(apiconfList)){
			return  null;
		}
		Map<String ,List<String> > map = new HashMap<String ,List<String> >();
		for(ShChannelsendApiconf resChannelsendApiconf:apiconfList){
			if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list =  map.get(resChannelsendApiconf.getChannelsendApiconfType() + "|"+resChannelsendApiconf.getChannelsendApiconfTerm());
			if(null == list){
				list =new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
				resChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
		
	}
	/**
	 * Tests one field value against one rule. An empty value list fails the rule, and a blank term
	 * is read as "=".
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false ;
		}
		if(StringUtils.isBlank(term))
			term = "=";
			boolean flag = true;
			// The numeric terms use only this first configured value; any further values in the
			// list are ignored by them.
			String value = valueList.get(0);
			// The numeric terms compare the configured value with the field: "<" passes when
			// configured < field (10 against 15 passes, 10 against 10 fails), ">" when configured
			// > field, ">=" when configured >= field, and "=<" when configured <= field. A blank
			// configured value and a null field both count as 0, and non-integer text makes
			// Integer.valueOf throw NumberFormatException.
			if("<".equals(term)){
				if(StringUtils.isBlank(value))
					value = "0";
				if(null == objValue)
					objValue="0";
				if(Integer.valueOf(value).intValue() >= Integer.valueOf(objValue.toString()).intValue()){
					flag = false;
				}
			}else if(">".equals(term)){
				if(StringUtils.isBlank(value))
					value = "0";
				if(null == objValue)
					objValue="0";
				if(Integer.valueOf(value).intValue() <= Integer.valueOf(objValue.toString()).intValue()){
					flag = false;
				}
			}else if(">=".equals(term)){
				if(StringUtils.isBlank(value))
					value = "0";
				if(null == objValue)
					objValue="0";
				if(Integer.valueOf(value).intValue() < Integer.valueOf(objValue.toString()).intValue()){
					flag = false;
				}
			}else if("=<".equals(term)){
				if(StringUtils.isBlank(value))
					value = "0";
				if(null == objValue)
					objValue="0";
				if(Integer.valueOf(value).intValue() > Integer.valueOf(objValue.toString()).intValue()){
					flag = false;
				}
			}else if("!=".equals(term)){
				// "!=" passes only when the field's string is not among the configured values; a
				// null field is compared as "".
				if(null == objValue)
					objValue="";
				if( valueList.contains(objValue.toString())){
					flag = false;
				}
			}else{
				// Any other term, "=" included, passes only when the field's string equals one of
				// the configured values; e.g. [A,B] with "C" fails.
				if(null == objValue)
					objValue="";
				if(! valueList.contains(objValue.toString())){
					flag = false;
				}
			}
			return flag;
	}
	/**
	 * 记录到公共
	 * 
	 * @param shChannelsend
	 */
	private List<ShChannelsendList> loopCallComApi(ShChannelsend shChannelsend) {
		// Only a record of type "DisComment" with a non-blank body gets a list row, stamped with
		// the fixed apicode "res.evaluateBase.sendSaveEvaluateGoods". A copy failure here throws,
		// unlike in loopCallApi.
		if (null == shChannelsend) {
			return  null;
		}

		List<ShChannelsendListDomain> shChannelsendlistDomainList = new ArrayList<ShChannelsendListDomain>();
		if (("DisComment".equals(shChannelsend.getChannelsendType())) && StringUtils.isNotBlank(shChannelsend.getChannelsendTxt())) {

			ShChannelsendListDomain shChannelsendListDomain = new ShChannelsendListDomain();

			try {
				BeanUtils.copyAllPropertys(shChannelsendListDomain, shChannelsend);

				shChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".disSgSendgoods.loopCallApi.ex", e);
			}
			shChannelsendlistDomainList.add(shChannelsendListDomain);
		}
		
		// The batch save runs even when the list is empty, and its result is returned as is;
		// saveSendShChannelsend replaces a null result with an empty list.
		return shChannelsendListService.saveChannelsendlistsBatch(shChannelsendlistDomainList);
	}
				


}
