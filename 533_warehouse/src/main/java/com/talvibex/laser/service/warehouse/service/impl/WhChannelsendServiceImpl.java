/*
 * Creates, reads, updates and deletes channel-send records and their backup copies through two
 * mappers, and turns pending sends into send-list entries. saveSendChannelsend finds the API
 * definitions for a record's type and tenant. It keeps those whose rule configuration matches
 * values taken from the record's JSON text, then deletes the record, writes a backup copy and
 * builds send-list entries in loopCallApi. SKU-number APIs parse the text as a stock SKU, apply
 * the first matching quantity rule (member rules first, then the tenant's "all" rules) and may fan
 * out one entry per user-warehouse binding. autoSend pages through pending records oldest first
 * and hands each page to one static SendService, created lazily under a lock with 50 poll threads.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.ches.SendPollThread;
import com.talvibex.laser.service.warehouse.ches.SendPutThread;
import com.talvibex.laser.service.warehouse.ches.SendService;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendBakMapper;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendMapper;
import com.talvibex.laser.service.warehouse.domain.DisChannel;
import com.talvibex.laser.service.warehouse.domain.OrgDepart;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendBakDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendBakReDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendReDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApi;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApiconf;
import com.talvibex.laser.service.warehouse.model.WhChannelsendBak;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhChannelsendApiService;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;
import com.talvibex.laser.service.warehouse.service.WhWarehouseService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道接口（WhChannelsend）服务实现类
 */
public class WhChannelsendServiceImpl extends BaseServiceImpl implements WhChannelsendService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the method that built the code.
     */
    private static final String SYS_CODE = "wh.WhChannelsendServiceImpl";

    private WhChannelsendMapper whChannelsendMapper;
    private WhChannelsendBakMapper whChannelsendBakMapper;
    
    /**
     * Has no setter. getWhStoreGoodsService fills it from the application context on first use and
     * reuses it afterwards.
     */
    WhStoreGoodsService whStoreGoodsService;
    
    public void setWhChannelsendMapper(WhChannelsendMapper whChannelsendMapper) {
        this.whChannelsendMapper = whChannelsendMapper;
    }
    public void setWhChannelsendBakMapper(WhChannelsendBakMapper whChannelsendBakMapper) {
        this.whChannelsendBakMapper = whChannelsendBakMapper;
    }
    
    public WhStoreGoodsService getWhStoreGoodsService() {
    	// The lookup happens only while the field is null, so later calls return the cached
    	// instance without asking the context again.
    	if (null==whStoreGoodsService){
    		whStoreGoodsService=(WhStoreGoodsService)ApplicationContextUtil.getService("whStoreGoodsService");
    	}
		return whStoreGoodsService;
	}

	private Date getSysDate() {
        // Reads the current time from the database rather than the JVM. A failure is logged and
        // yields null, so the callers that stamp timestamps then write null dates.
        try {
            return this.whChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    private String checkChannelsend(WhChannelsendDomain whChannelsendDomain) {
        // An empty string means the domain is valid. Each failed check appends its own message
        // ending in ';', so a caller can report several problems at once. Only the tenant code is
        // checked.
        if (null == whChannelsendDomain) {
            return "参数为空";
        }
        String sMsg = "";
        if (StringUtils.isBlank(whChannelsendDomain.getTenantCode())) {
            sMsg += "TenantCode为空;";
        }
        return sMsg;
    }

    private void setChannelsendDefault(WhChannelsend whChannelsend) {
        if (null == whChannelsend) {
            return;
        }
        // Fills only what the caller left empty. A missing data state becomes 0, and a creation
        // time already set is kept.
        if (null == whChannelsend.getDataState()) {
            whChannelsend.setDataState(0);
        }
        // One database time is used for both stamps, so a new record gets equal create and modify
        // times.
        Date sysDate = this.getSysDate();
        if (null == whChannelsend.getGmtCreate()) {
            whChannelsend.setGmtCreate(sysDate);
        }
        whChannelsend.setGmtModified(sysDate);
        // The code is generated only when blank, through the inherited getNo keyed by the model
        // name and tenant, so a caller-supplied code is kept as given.
        if (StringUtils.isBlank(whChannelsend.getChannelsendCode())) {
            whChannelsend.setChannelsendCode(getNo(null, "WhChannelsend", "whChannelsend", whChannelsend.getTenantCode()));
        }
    }

    private int getChannelsendMaxCode() {
        // Returns 0 when the mapper call fails, so callers cannot tell a failure apart from an
        // empty table.
        int iReturn = 0;
        try {
            return this.whChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
            return iReturn;
        }
    }

    private void setChannelsendUpdataDefault(WhChannelsend whChannelsend) {
        if (null == whChannelsend) {
            return;
        }
        // Only the modify time is refreshed on update; the create time and data state keep
        // whatever the merged model holds.
        whChannelsend.setGmtModified(this.getSysDate());
    }

    private void saveChannelsendModel(WhChannelsend whChannelsend) throws ApiException {
        if (null == whChannelsend) {
            return;
        }
        // Unlike update and delete, the number of inserted rows is not checked; only a mapper
        // exception turns into an ApiException.
        try {
            this.whChannelsendMapper.insert(whChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
        }
    }

    private void saveChannelsendBatchModel(List<WhChannelsend> whChannelsendList) throws ApiException {
        // A null or empty list is a no-op, so the mapper is never handed an empty batch.
        if (null == whChannelsendList || whChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.whChannelsendMapper.insertBatch(whChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
        }
    }

    private WhChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        // Returns null both when no row has that id and when the query fails, so callers treat the
        // two cases alike.
        try {
            return this.whChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
            return null;
        }
    }

    private WhChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        // The map must carry the lookup keys (tenantCode and channelsendCode in this class); an
        // empty map returns null without querying.
        try {
            return this.whChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
            return null;
        }
    }

    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        // ApiException is thrown here without a throws clause, which the compiler allows only
        // because ApiException is unchecked.
        int iResult = 0;
        try {
            iResult = this.whChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
        }
        // Exactly one row must be removed: zero rows (no match) or several rows both raise the
        // ".num" error, so deleteChannelsendByCode fails on a missing record.
        if (1 != iResult) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
        }
        return;
    }

    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }

        int iResult = 0;
        try {
            iResult = this.whChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
        }
        // The same exactly-one rule as the delete by code: a missing id raises the ".num" error
        // instead of passing silently.
        if (1 != iResult) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
        }
        return;
    }

    private void updateChannelsendModel(WhChannelsend whChannelsend) throws ApiException {
        if (null == whChannelsend) {
            return;
        }
        int iResult = 0;
        try {
            iResult = this.whChannelsendMapper.updateByPrimaryKey(whChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
        }
        // An update that touches no row (for example, the id no longer exists) raises the ".num"
        // error.
        if (1 != iResult) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
        }
        return;
    }

    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        // oldDataState is put even when null. The mapper statement receives it and decides how a
        // null old state is used.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so an entry with the same key as channelsendId, dataState or
        // oldDataState replaces the value put above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iResult = 0;
        try {
            iResult = this.whChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
        }
        // Unlike the other writes, more than one changed row is accepted; only zero rows raises
        // the ".null" error.
        if (iResult <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
        }
        return;
    }

    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // tenantCode is not checked here; the public wrapper updateChannelsendStateByCode rejects
        // a blank tenant before calling in.
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Entries from paramMap override tenantCode, channelsendCode, dataState and oldDataState
        // when they share a key.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iResult = 0;
        try {
            iResult = this.whChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
        }
        if (iResult <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
        return;
    }

    private WhChannelsend makeChannelsend(WhChannelsendDomain whChannelsendDomain, WhChannelsend whChannelsend) {
        if (null == whChannelsendDomain) {
            return null;
        }
        // On create a new model is made. On update, the model loaded from the database is passed
        // in and the domain's properties are copied onto it.
        if (null == whChannelsend) {
            whChannelsend = new WhChannelsend();
        }
        try {
            // The copy failing is logged and turns into a null result, which the later default and
            // save steps pass over because they ignore null.
            BeanUtils.copyAllPropertys(whChannelsend, whChannelsendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsend", e);
            return null;
        }
        return whChannelsend;
    }

    private WhChannelsendReDomain makeWhChannelsendReDomain(WhChannelsend whChannelsend) {
        if (null == whChannelsend) {
            return null;
        }
        // Copies the stored model into the response type; a copy failure gives null instead of an
        // exception.
        WhChannelsendReDomain reDomain = new WhChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whChannelsend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhChannelsendReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<WhChannelsend> queryChannelsendModelPage(Map<String, Object> map) {
        try {
            // The same map feeds countChannelsend, so paging and filter keys must suit both mapper
            // statements.
            return this.whChannelsendMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
            return null;
        }
    }

    private int countChannelsend(Map<String, Object> map) {
        int iResult = 0;
        try {
            // A failing count is logged and reported as 0 records instead of an exception.
            iResult = this.whChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsend", e);
        }
        return iResult;
    }

    private WhChannelsend createWhChannelsend(WhChannelsendDomain whChannelsendDomain) {
        // Validation comes first, so a domain without a tenant code raises an ApiException
        // carrying the joined messages before any model is built.
        String sMsg = this.checkChannelsend(whChannelsendDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", sMsg);
        }
        // Builds and fills the model only; nothing is written until the caller inserts it.
        WhChannelsend whChannelsend = this.makeChannelsend(whChannelsendDomain, null);
        this.setChannelsendDefault(whChannelsend);
        return whChannelsend;
    }

    // wh_channelsend_bak
    private String checkChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) {
        // Same rules as checkChannelsend: an empty string means valid, and only the tenant code is
        // required.
        if (null == whChannelsendBakDomain) {
            return "参数为空";
        }
        String sMsg = "";
        if (StringUtils.isBlank(whChannelsendBakDomain.getTenantCode())) {
            sMsg += "TenantCode为空;";
        }
        return sMsg;
    }

    private void setChannelsendBakDefault(WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBak) {
            return;
        }
        // Backup records get the same defaults as live ones: state 0, shared database time and a
        // generated code when none is given.
        if (null == whChannelsendBak.getDataState()) {
            whChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == whChannelsendBak.getGmtCreate()) {
            whChannelsendBak.setGmtCreate(sysDate);
        }
        whChannelsendBak.setGmtModified(sysDate);
        // Codes for backups come from their own getNo sequence name, separate from the live
        // records' sequence.
        if (StringUtils.isBlank(whChannelsendBak.getChannelsendBakCode())) {
            whChannelsendBak.setChannelsendBakCode(getNo(null, "WhChannelsendBak", "whChannelsendBak", whChannelsendBak.getTenantCode()));
        }
    }

    private int getChannelsendBakMaxCode() {
        int iReturn = 0;
        // Returns 0 when the query fails.
        try {
            return this.whChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
            return iReturn;
        }
    }

    private void setChannelsendBakUpdataDefault(WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBak) {
            return;
        }
        whChannelsendBak.setGmtModified(this.getSysDate());
    }

    private void saveChannelsendBakModel(WhChannelsendBak whChannelsendBak) throws ApiException {
        if (null == whChannelsendBak) {
            return;
        }
        try {
            // As for live records, the insert count is not checked.
            this.whChannelsendBakMapper.insert(whChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
        }
    }

    private void saveChannelsendBakBatchModel(List<WhChannelsendBak> whChannelsendBakList) throws ApiException {
        // A null or empty list is a no-op.
        if (null == whChannelsendBakList || whChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.whChannelsendBakMapper.insertBatch(whChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
        }
    }

    private WhChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            // Null covers both a missing row and a failed query.
            return this.whChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
    }

    private WhChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.whChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
    }

    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int iResult = 0;
        try {
            // The backup delete must also remove exactly one row or it raises the ".num" error.
            iResult = this.whChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if (1 != iResult) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
        return;
    }

    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }

        int iResult = 0;
        try {
            // A missing backup id raises the ".num" error because the delete must hit exactly one
            // row.
            iResult = this.whChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
        }
        if (1 != iResult) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
        return;
    }

    private void updateChannelsendBakModel(WhChannelsendBak whChannelsendBak) throws ApiException {
        if (null == whChannelsendBak) {
            return;
        }
        int iResult = 0;
        try {
            // Raises the ".num" error unless exactly one backup row changes.
            iResult = this.whChannelsendBakMapper.updateByPrimaryKey(whChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
        }
        if (1 != iResult) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
        return;
    }

    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap entries override the id, state and old-state keys set above when the keys
        // collide.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iResult = 0;
        try {
            iResult = this.whChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
        }
        // Any positive count passes; zero rows raises the ".null" error.
        if (iResult <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
        return;
    }

    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller-supplied entries override tenantCode, channelsendBakCode and the state keys with
        // the same name.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iResult = 0;
        try {
            iResult = this.whChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
        }
        if (iResult <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
        return;
    }

    private WhChannelsendBak makeChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain, WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBakDomain) {
            return null;
        }
        // The target is either a fresh backup model or the stored one being updated.
        if (null == whChannelsendBak) {
            whChannelsendBak = new WhChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(whChannelsendBak, whChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendBak", e);
            return null;
        }
        return whChannelsendBak;
    }

    private WhChannelsendBakReDomain makeWhChannelsendBakReDomain(WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBak) {
            return null;
        }
        WhChannelsendBakReDomain reDomain = new WhChannelsendBakReDomain();
        // Returns null when copying into the response type fails.
        try {
            BeanUtils.copyAllPropertys(reDomain, whChannelsendBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhChannelsendBakReDomain", e);
            return null;
        }
        return reDomain;
    }

    private List<WhChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> map) {
        try {
            // Null when the mapper fails; countChannelsendBak may still report a total.
            return this.whChannelsendBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }

    private int countChannelsendBak(Map<String, Object> map) {
        int iResult = 0;
        try {
            // 0 on failure.
            iResult = this.whChannelsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendBak", e);
        }
        return iResult;
    }

    private WhChannelsendBak createWhChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) {
        // Validation throws before any model is built, so an invalid backup domain never reaches
        // makeChannelsendBak.
        String sMsg = this.checkChannelsendBak(whChannelsendBakDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", sMsg);
        }
        WhChannelsendBak whChannelsendBak = this.makeChannelsendBak(whChannelsendBakDomain, null);
        this.setChannelsendBakDefault(whChannelsendBak);
        return whChannelsendBak;
    }

    @Override
    public String saveChannelsend(WhChannelsendDomain whChannelsendDomain) throws ApiException {
        // Returns the code the record was stored under, which is the generated one when the domain
        // gave none.
        WhChannelsend whChannelsend = createWhChannelsend(whChannelsendDomain);
        this.saveChannelsendModel(whChannelsend);
        return whChannelsend.getChannelsendCode();
    }

    @Override
    public List<WhChannelsend> saveChannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException {
        // An empty input returns null rather than an empty list.
        if (null == whChannelsendDomainList || whChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<WhChannelsend> whChannelsendList = new ArrayList<WhChannelsend>();
        // Every domain is validated and defaulted before anything is written, so one invalid entry
        // raises an exception and no row of the batch is inserted.
        for (WhChannelsendDomain whChannelsendDomain : whChannelsendDomainList) {
            WhChannelsend whChannelsend = createWhChannelsend(whChannelsendDomain);
            whChannelsendList.add(whChannelsend);
        }
        // Returns the prepared models, including generated codes and timestamps, so callers can
        // read what was stored.
        this.saveChannelsendBatchModel(whChannelsendList);
        return whChannelsendList;
    }

    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState reaches the inner method and makes it return without updating or
        // throwing.
        if (null == channelsendId) {
            return;
        }
        updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both the tenant and the code must be non-blank; otherwise the call silently does
        // nothing.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsend(WhChannelsendDomain whChannelsendDomain) throws ApiException {
        // Validation only checks the tenant code; the id is checked through the lookup below.
        String sMsg = this.checkChannelsend(whChannelsendDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", sMsg);
        }
        // A null id makes the lookup return null, so it fails with the same "no data" ApiException
        // as an id that does not exist.
        WhChannelsend oldWhChannelsend = this.getChannelsendModelById(whChannelsendDomain.getChannelsendId());
        if (null == oldWhChannelsend) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
        }
        // The domain's properties are copied onto the stored row, and the whole merged row is
        // written back by primary key.
        WhChannelsend whChannelsend = this.makeChannelsend(whChannelsendDomain, oldWhChannelsend);
        this.setChannelsendUpdataDefault(whChannelsend);
        this.updateChannelsendModel(whChannelsend);
    }

    @Override
    public WhChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return getChannelsendModelById(channelsendId);
    }

    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        deleteChannelsendModel(channelsendId);
    }

    @Override
    public QueryResult<WhChannelsend> queryChannelsendPage(Map<String, Object> map) {
        // List and total are fetched by two separate queries on the same map. A failed list query
        // gives a null list while the count may still be positive.
        List<WhChannelsend> list = queryChannelsendModelPage(map);
        QueryResult<WhChannelsend> queryResult = new QueryResult<WhChannelsend>();
        // Only the record count is set on the PageTools; the page position stays with the caller's
        // map.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public WhChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getChannelsendModelByCode(map);
    }

    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // A blank argument is ignored silently. A code that matches no row raises an ApiException
        // from delChannelsendModelByCode, because exactly one row must be deleted.
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
    }

    @Override
    public String saveChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) throws ApiException {
        // Same flow as saveChannelsend: validate, fill defaults, insert, return the stored code.
        WhChannelsendBak whChannelsendBak = createWhChannelsendBak(whChannelsendBakDomain);
        this.saveChannelsendBakModel(whChannelsendBak);
        return whChannelsendBak.getChannelsendBakCode();
    }

    @Override
    public String saveChannelsendBakBatch(List<WhChannelsendBakDomain> whChannelsendBakDomainList) throws ApiException {
        if (null == whChannelsendBakDomainList || whChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<WhChannelsendBak> whChannelsendBakList = new ArrayList<WhChannelsendBak>();
        String returnCode = "";
        // All backups are validated before the single batch insert, so an invalid entry stops the
        // whole batch.
        for (WhChannelsendBakDomain whChannelsendBakDomain : whChannelsendBakDomainList) {
            WhChannelsendBak whChannelsendBak = createWhChannelsendBak(whChannelsendBakDomain);
            // Overwritten on each pass, so the returned code belongs to the last domain. With
            // three domains, the third one's code comes back.
            returnCode = whChannelsendBak.getChannelsendBakCode();
            whChannelsendBakList.add(whChannelsendBak);
        }
        this.saveChannelsendBakBatchModel(whChannelsendBakList);
        return returnCode;
    }

    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState makes the inner method return without an update.
        if (null == channelsendBakId) {
            return;
        }
        updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Blank tenant or code means no update and no error.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) throws ApiException {
        String sMsg = this.checkChannelsendBak(whChannelsendBakDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", sMsg);
        }
        // A null id gives the same "no data" ApiException as a missing row.
        WhChannelsendBak oldWhChannelsendBak = this.getChannelsendBakModelById(whChannelsendBakDomain.getChannelsendBakId());
        if (null == oldWhChannelsendBak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
        }
        // Merges the domain onto the stored backup before the update that must change exactly one
        // row.
        WhChannelsendBak whChannelsendBak = this.makeChannelsendBak(whChannelsendBakDomain, oldWhChannelsendBak);
        this.setChannelsendBakUpdataDefault(whChannelsendBak);
        this.updateChannelsendBakModel(whChannelsendBak);
    }

    @Override
    public WhChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        // Null id or missing row both yield null.
        if (null == channelsendBakId) {
            return null;
        }
        return getChannelsendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        // A null id is ignored; an id that matches no row throws.
        if (null == channelsendBakId) {
            return;
        }
        deleteChannelsendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<WhChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        // Same two-query pattern as queryChannelsendPage, with the same map used for list and
        // count.
        List<WhChannelsendBak> list = queryChannelsendBakModelPage(map);
        QueryResult<WhChannelsendBak> queryResult = new QueryResult<WhChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public WhChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // Blank arguments return null without querying.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getChannelsendBakModelByCode(map);
    }

    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // A missing backup raises an ApiException because exactly one row must be deleted.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
    }
/****************************************begin-接口队列****************************************************************/
    private static Object lock = new Object();
    /**
     * Static, so every instance of this service shares one SendService and its thread pools.
     */
    private static SendService sendService = null;
    public static SendService getSendService() {
        // Creation happens under the static lock, so concurrent first callers build only one
        // SendService and register its poll threads once.
        synchronized (lock) {
            if (null == sendService) {
                sendService = new SendService((WhStoreGoodsBaseService) SpringApplicationContextUtil.getBean("whStoreGoodsBaseService"));
                // Registers 50 SendPollThread workers on the new service.
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
        }
        return sendService;
    }
    
    /**
     * Injected through the setter; supplies the API definitions by type and the rule configuration
     * of each API.
     */
    WhChannelsendApiService whChannelsendApiService;
    public void setWhChannelsendApiService(WhChannelsendApiService whChannelsendApiService) {
		this.whChannelsendApiService = whChannelsendApiService;
	}
	
    @Override
    public List<WhChannelsendlist> saveSendChannelsend(WhChannelsend atChannelsend) {
        // A null record is logged and answered with null without touching the database.
        if (null == atChannelsend) {
            logger.error(SYS_CODE + ".saveSendChannelsend.atChannelsend");
            return null;
        }

        Map<String, Object> apiMap = new HashMap<>();
        // The lookup key is the record's own type and tenant, so only APIs registered for that
        // send type are considered.
        apiMap.put("channelsendApiType",atChannelsend.getChannelsendType());
        apiMap.put("tenantCode",atChannelsend.getTenantCode());
        QueryResult<WhChannelsendApi> qPteChannelApi=whChannelsendApiService.queryChannelsendApiPage(apiMap);
        // With no API registered for this type, the pending record is deleted without a backup and
        // nothing is sent.
        if (null==qPteChannelApi || ListUtil.isEmpty(qPteChannelApi.getList())){
			logger.error(SYS_CODE + ".apiMap",apiMap.toString());
			deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
			return null;
		}

        List<WhChannelsendApi> pteChannelApiList = qPteChannelApi.getList();
        // The record's JSON text becomes the value map that the API rules are checked against.
        Map<String,Object> obj= (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(atChannelsend.getChannelsendTxt(),String.class, Object.class);

        if (null==obj){
			obj=new HashMap<>();
		}
        // Merged after parsing, so channelsendApiType and tenantCode are always present for rule
        // checks and replace same-named keys from the JSON text.
        obj.putAll(apiMap);

        logger.error("pteChannelApiList-------"+JsonUtil.buildNonEmptyBinder().toJson(pteChannelApiList));
		logger.error("obj======="+JsonUtil.buildNonEmptyBinder().toJson(obj));
        // Keeps only the APIs whose rule configuration matches the merged values.
        List<WhChannelsendApi> uApiList = structureApi(pteChannelApiList, obj);

        // When no API matches, the pending record is removed without a backup, as with the no-API
        // case above.
        if (null==uApiList || uApiList.isEmpty()){
			logger.error(SYS_CODE+".uApiList");
			deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
			return null;
		}
        // The record is deleted before the backup is built. If copying then fails, the method
        // returns null with the record gone and no backup written.
        deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
        WhChannelsendBakDomain atChannelsendBakDomain = new WhChannelsendBakDomain();
        try {
			BeanUtils.copyAllPropertys(atChannelsendBakDomain, atChannelsend);
		} catch (Exception e) {
			logger.error(SYS_CODE+".copyAllPropertys", e);
			return null;
		}
        // The backup goes through the normal save path, so it gets defaults and a generated backup
        // code when none is set.
        saveChannelsendBak(atChannelsendBakDomain);
		return loopCallApi(uApiList, atChannelsend);
    }

    private List<WhChannelsendlist> loopCallApi(List<WhChannelsendApi> uApiList, WhChannelsend whChannelsend) {
        // Null or empty input returns null, so no send-list rows are saved.
        if (ListUtil.isEmpty(uApiList)) {
            logger.error(SYS_CODE + ".loopCallApi.ex", uApiList + "==" + whChannelsend);
            return null;
        }
		List<WhChannelsendlistDomain> atChannelsendlistDomainList = new ArrayList<>();
		List<WhChannelsendlist> sendList=null;
		for (WhChannelsendApi whChannelsendApi:uApiList){
			logger.error(SYS_CODE+"loopCallApi.getChannelsendApiApicode",whChannelsendApi.getChannelsendApiApicode());

			// Matches when the API code contains this text anywhere. Such APIs build
			// stock-quantity entries, and each one replaces sendList, so it holds the result of
			// the latest such API.
			if (whChannelsendApi.getChannelsendApiApicode().indexOf("rs.resource.sendUpdateSkuNumByBarcode")>=0){
                sendList = createSkuNum(whChannelsendApi,whChannelsend);
            }else if (whChannelsendApi.getChannelsendApiType().equals("whOpstoreDomain")){
			    //发送指令
                if (null==whChannelsendApi || null==whChannelsend) {
                    logger.error(SYS_CODE + "createWhOpstore", whChannelsendApi+"==:=="+whChannelsend);
                    return null;
                }

                // Entries for "whOpstoreDomain" APIs carry the record's own text and type, so the
                // receiver gets the original payload.
                WhChannelsendlistDomain atChannelsendlistDomain = new WhChannelsendlistDomain();
                atChannelsendlistDomainList.add(atChannelsendlistDomain);
                // The entry is already in the list, so a copy failure leaves a partly filled entry
                // that is still saved.
                try {
                    BeanUtils.copyAllPropertys(atChannelsendlistDomain, whChannelsendApi);
                    atChannelsendlistDomain.setChannelsendApiApicode(whChannelsendApi.getChannelsendApiApicode());
                    atChannelsendlistDomain.setChannelsendTxt(whChannelsend.getChannelsendTxt());
                    atChannelsendlistDomain.setChannelsendType(whChannelsend.getChannelsendType());
                } catch (Exception e) {
                    logger.error(SYS_CODE+".loopCallApi.ex", e);
                }
            }else {
				// Other APIs get an entry with only the API's properties and code and no payload
				// from the record.
				WhChannelsendlistDomain atChannelsendlistDomain = new WhChannelsendlistDomain();
				atChannelsendlistDomainList.add(atChannelsendlistDomain);
				try {
					BeanUtils.copyAllPropertys(atChannelsendlistDomain, whChannelsendApi);
					atChannelsendlistDomain.setChannelsendApiApicode(whChannelsendApi.getChannelsendApiApicode());
				} catch (Exception e) {
					logger.error(SYS_CODE+".loopCallApi.ex", e);
				}
			}
        }
        logger.error(SYS_CODE+"loopCallApi.sendList",JsonUtil.buildNonNullBinder().toJson(sendList));
		// The collected non-SKU entries are saved together. When SKU-number entries were also
		// produced, the saved entries are appended to them.
		if (ListUtil.isEmpty(sendList)) {
            sendList = getWhChannelsendlistService().saveChannelsendlistBatch(atChannelsendlistDomainList);
        } else if (ListUtil.isNotEmpty(atChannelsendlistDomainList)) {
            List<WhChannelsendlist> otherList = getWhChannelsendlistService().saveChannelsendlistBatch(atChannelsendlistDomainList);
            if (ListUtil.isNotEmpty(otherList)) {
                // Copied into a new ArrayList before appending, so the list returned by the batch
                // save is not changed.
                sendList = new ArrayList<>(sendList);
                sendList.addAll(otherList);
            }
        }
        return sendList;
    }
    
    /**
     * Injected by setter; lists the user-warehouse bindings used to spread stock numbers across
     * members.
     */
    WhUserwhService whUserwhService;
    public void setWhUserwhService(WhUserwhService whUserwhService) {
		this.whUserwhService = whUserwhService;
	}
    
    /**
     * Injected by setter; used to find a warehouse's owning member when it has no bindings.
     */
    WhWarehouseService whWarehouseService;
    public void setWhWarehouseService(WhWarehouseService whWarehouseService) {
		this.whWarehouseService = whWarehouseService;
	}
    
    protected DisChannel getChannel(String memberCode ,String channelSort,String tenantCode){
		// Any blank part returns null, so callers keep whatever channel the SKU already has.
		if (StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelSort)){
			return null;
		}
		// Reads a cached channel from the "DisChannel-memberCode" map, keyed as
		// member-sort-tenant. Member "M1", sort "2", tenant "T1" give "M1-2-T1".
		DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-"+channelSort+"-"+tenantCode, DisChannel.class);
		return disChannel;
	}

	private void makeWhSum(WhUserwh whUserwh, WhStoreSku whStoreSku, WhDgnumDomain whDgnumDomain) {
		if (null==whStoreSku || null==whUserwh || null==whDgnumDomain){
			return;
		}
		// Finds every binding that shares this binding's userwhRpro property and value within the
		// SKU's tenant.
		Map<String,Object> param = getQueryMapParam("userwhRpro,userwhUprovalue,tenantCode", new Object[]{whUserwh.getUserwhRpro(),whUserwh.getUserwhUprovalue(),whStoreSku.getTenantCode()});
		QueryResult<WhUserwh> qwh=whUserwhService.queryUserwhPage(param );
		// Nothing is added when there is no binding or exactly one; sums are gathered only when
		// several bindings share the value.
		if (null==qwh || ListUtil.isEmpty(qwh.getList()) || qwh.getList().size()==1){
			return;
		}
    	for (WhUserwh whUserwh1:qwh.getList()){
    		// Each matching binding's warehouse is summed for the same SKU number.
    		Map<String, Object> sum = getWhStoreGoodsService().querySumStoreSku(getQueryMapParam("warehouseCode,tenantCode,skuNo", new Object[]{whUserwh1.getWarehouseCode(),whStoreSku.getTenantCode(),whStoreSku.getSkuNo()}));
    		if (null==sum){
    			logger.error(SYS_CODE+".makeWhSum.sum",whUserwh1.getWarehouseCode()+"==="+whStoreSku.getSkuNo());
        		continue;
        	}
    		// Adds onto the SKU's current totals, which buileNum has already set to non-null
    		// values on the createSkuNum path. A missing sum field counts as zero.
    		whStoreSku.setGoodsNum(whStoreSku.getGoodsNum().add(sum.get("goodsNum")==null?new BigDecimal(0):new BigDecimal(sum.get("goodsNum").toString())));
    		whStoreSku.setGoodsWeight(whStoreSku.getGoodsWeight().add(sum.get("goodsWeight")==null?new BigDecimal(0):new BigDecimal(sum.get("goodsWeight").toString())));
    	}
	}
	
	//避免重复计算
	private void makeWhSumByEdit(WhUserwh whUserwh, WhStoreSku whStoreSku, WhDgnumDomain whDgnumDomain) {
		if (null==whStoreSku || null==whUserwh || null==whDgnumDomain){
			return;
		}
		// Unlike makeWhSum, the bindings are matched on userwhUpro and the warehouses are summed
		// by barcode, not SKU number.
		Map<String,Object> param = getQueryMapParam("userwhUpro,userwhUprovalue,tenantCode", new Object[]{whUserwh.getUserwhUpro(),whUserwh.getUserwhUprovalue(),whStoreSku.getTenantCode()});
		QueryResult<WhUserwh> qwh=whUserwhService.queryUserwhPage(param );
		if (null==qwh || ListUtil.isEmpty(qwh.getList()) || qwh.getList().size()==1){
			return;
		}
		// Starts from zero and then replaces the SKU's totals, so the quantity set by buileNum is
		// overwritten with the summed stock.
		BigDecimal goodsNum=new BigDecimal(0),goodsWeight= new BigDecimal(0);
		for (WhUserwh whUserwh1:qwh.getList()){
			// Sums stock by warehouse, tenant and barcode for each related binding's warehouse.
			Map<String, Object> sum = getWhStoreGoodsService().querySumStoreSku(getQueryMapParam("warehouseCode,tenantCode,skuBarcode", new Object[]{whUserwh1.getWarehouseCode(),whStoreSku.getTenantCode(),whStoreSku.getSkuBarcode()}));
			logger.error(SYS_CODE+".makeWhSumByEdit.param",getQueryMapParam("warehouseCode,tenantCode,skuBarcode", new Object[]{whUserwh1.getWarehouseCode(),whStoreSku.getTenantCode(),whStoreSku.getSkuBarcode()}));
			if (null==sum){
				logger.error(SYS_CODE+".makeWhSum.sum",whUserwh1.getWarehouseCode()+"==="+whStoreSku.getSkuNo());
				continue;
			}
			logger.error(SYS_CODE+".makeWhSumByEdit.sum",sum.toString()+"===");
			// Null sum fields add zero; other values are parsed from their string form.
			goodsNum = goodsNum.add(sum.get("goodsNum")==null?new BigDecimal(0):new BigDecimal(sum.get("goodsNum").toString()));
			goodsWeight = goodsWeight.add(sum.get("goodsWeight")==null?new BigDecimal(0):new BigDecimal(sum.get("goodsWeight").toString()));
		}
		whStoreSku.setGoodsNum(goodsNum);
		whStoreSku.setGoodsWeight(goodsWeight);
	}
	
	private List<WhChannelsendlist> queryByWh(WhChannelsendApi whChannelsendApi, WhStoreSku whStoreSku, WhDgnumDomain whDgnumDomain,String channelsendDir) {
		if (null==whStoreSku || null==whChannelsendApi || null==whDgnumDomain){
			logger.error(SYS_CODE+"queryByWh.param",whStoreSku+"==:=="+whChannelsendApi+"==:=="+whDgnumDomain);
			return null;
		}
		// Bindings are looked up by the SKU's own warehouse and tenant.
		Map<String,Object> param = getQueryMapParam("warehouseCode,tenantCode", new Object[]{whStoreSku.getWarehouseCode(),whStoreSku.getTenantCode()});
		QueryResult<WhUserwh> qwh=whUserwhService.queryUserwhPage(param );
		String dgnumType = whDgnumDomain.getDgnumType();
		// A blank rule type defaults to "12". The channel sort is the type without its first
		// character, so "12" gives "2" and "13" gives "3". A one-character type keeps the default
		// sort "5".
		if (StringUtils.isBlank(dgnumType)){
			dgnumType="12";
		}
		String channelSort="5";
		if (dgnumType.length()>1){
			channelSort=dgnumType.substring(1);
		}
		
		// With no binding, the warehouse owner becomes the member and a single entry is built and
		// saved.
		if (null==qwh || ListUtil.isEmpty(qwh.getList())){
			logger.error(SYS_CODE+"queryByWh.qwh.null");
			WhWarehouse whWarehouse=whWarehouseService.getWarehouseByCode(param);
			if (null==whWarehouse){
				logger.error(SYS_CODE+"queryByWh.whWarehouse",param.toString());
				return null;
			}
			// whStoreSku 赋值
			whStoreSku.setMemberCcode(whWarehouse.getMemberCode());
			whStoreSku.setMemberCname(whWarehouse.getMemberName());
			// 获取仓库客户下的渠道
			DisChannel disChannel=getChannel(whWarehouse.getMemberCode(), channelSort ,whWarehouse.getTenantCode());
			// The SKU's channel is set only when one is found for the owner.
			if (null!=disChannel){
				whStoreSku.setChannelCode(disChannel.getChannelCode());
				whStoreSku.setChannelName(disChannel.getChannelName());
			}
			return makeSendlist(whChannelsendApi,whStoreSku);
		}
		
		List<WhChannelsendlistDomain> whChannelsendlistDomainList=new ArrayList<>();
		// Records the B-member codes already handled in edit mode.
		List checkDepartList = new ArrayList<>();
		for (WhUserwh whUserwh:qwh.getList()){
			List<UmUserinfo> ulist;
			logger.error(SYS_CODE+".queryByWh.whUserwh",JsonUtil.buildNonNullBinder().toJson(whUserwh)+"======="+channelsendDir);
			if ("edit".equals(channelsendDir)){
				logger.error(SYS_CODE+".queryByWh.edit",whUserwh.getUserwhUprovalue()+"====="+whStoreSku.getMemberBcode());
				// In edit mode only a binding whose value equals the SKU's B-member is handled,
				// and only once. After the first match the code is in checkDepartList, so every
				// later binding is skipped.
				if (!checkDepartList.contains(whStoreSku.getMemberBcode()) && whUserwh.getUserwhUprovalue().equals(whStoreSku.getMemberBcode())) {
					if (whUserwh.getUserwhUprovalue().equals(whStoreSku.getMemberBcode())) {
						logger.error(SYS_CODE + ".queryByWh.edit1", whUserwh.getUserwhUprovalue() + "=====" + whStoreSku.getMemberBcode());
						makeWhSumByEdit(whUserwh, whStoreSku, whDgnumDomain);
						checkDepartList.add(whStoreSku.getMemberBcode());
					}
				}else{
					logger.error(SYS_CODE+".queryByWh.checkDepartList",checkDepartList+"===="+whStoreSku.getMemberBcode()+"==="+whUserwh.getUserwhUprovalue()  );
					continue;
				}
			}else{
				// Outside edit mode each binding adds related warehouse sums onto the SKU's
				// running totals.
				makeWhSum(whUserwh,whStoreSku,whDgnumDomain);
			}
			// 如果是客户
			if ("memberCode".equals(whUserwh.getUserwhUpro())) {
				whStoreSku.setMemberCode(whUserwh.getUserwhUprovalue());
				whStoreSku.setMemberName(whUserwh.getUserwhUproname());
				DisChannel disChannel = getChannel(whUserwh.getUserwhUprovalue(), channelSort, whStoreSku.getTenantCode());
				logger.error(SYS_CODE + "disChannel.param",whUserwh.getUserwhUprovalue() + "==" + channelSort + "==" + whStoreSku.getTenantCode());
				if (null != disChannel) {
					whStoreSku.setChannelCode(disChannel.getChannelCode());
					whStoreSku.setChannelName(disChannel.getChannelName());
				}
				// makeSendlistDomain serializes the shared SKU as it is now, so each entry
				// captures that moment's member and channel even though the same object is changed
				// afterwards.
				List<WhChannelsendlistDomain> reList = makeSendlistDomain(whChannelsendApi, whStoreSku);
				logger.error(SYS_CODE+"queryByWh.reList",JsonUtil.buildNonNullBinder().toJson(reList));
				if (ListUtil.isNotEmpty(reList)){
					whChannelsendlistDomainList.addAll(reList);
				}
			}else{
				// 如果是组织或部门
	 			ulist=queryUserinfo(whUserwh.getUserwhRpro(),whUserwh.getUserwhUprovalue());
				if (ListUtil.isNotEmpty(ulist)){
					for (UmUserinfo umUserinfo:ulist){
						whStoreSku.setMemberCode(umUserinfo.getUserinfoCode());
						whStoreSku.setMemberName(umUserinfo.getUserinfoCompname());
						DisChannel disChannel=getChannel(whStoreSku.getMemberCode(), channelSort ,whStoreSku.getTenantCode());
						if (null!=disChannel){
							whStoreSku.setChannelCode(disChannel.getChannelCode());
							whStoreSku.setChannelName(disChannel.getChannelName());
						}else{
							// The channel is cleared when a user has none, so the previous user's
							// channel does not carry over into this entry.
							whStoreSku.setChannelCode(null);
							whStoreSku.setChannelName(null);
						}
						List<WhChannelsendlistDomain> reList=makeSendlistDomain(whChannelsendApi, whStoreSku);
						if (ListUtil.isNotEmpty(reList)){
							whChannelsendlistDomainList.addAll(reList);
						}
					}
				}
			}
		}
 		// Every collected entry is saved in one batch call, which returns the saved rows.
 		return  getWhChannelsendlistService().saveChannelsendlistBatch(whChannelsendlistDomainList);
	}
	
	private OrgDepart getOrgDepart(String departCode,String tenantCode) {
		// The department filter is sent as one JSON string under "map" in the call parameters.
		Map<String,Object> map=new HashMap<>();
		map.put("departCode",departCode);
		map.put("tenantCode",tenantCode);
    	Map<String,Object> invokeMap=new HashMap<>();
    	invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
        QueryResult<OrgDepart> queryResutl = getQueryResutl("", invokeMap, OrgDepart.class);
        // Only the first match is returned; no match is logged and gives null.
        if (null!=queryResutl &&!ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl.getList().get(0);
        }
        logger.error(SYS_CODE+"getOrgDepart.map",invokeMap.toString());
        return null;
	}
    
    /**
     * API code for the user lookup used by queryUserinfo.
     */
    String userinfoApicode="um.userbase.queryUserinfoList";
    private List<UmUserinfo> queryUserinfo(String key,String value) {
    	// A blank key or value returns null, and queryByWh then adds no entries for that binding.
    	if (StringUtils.isBlank(key) || StringUtils.isBlank(value)){
    		return null;
    	}
     	Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put(key,value);
	    Map<String, Object> callparamMap = new HashMap<String, Object>();
	    callparamMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // The filter travels as JSON under "map"; the inherited readObj reads the "list" field as
        // UmUserinfo objects.
        return (List<UmUserinfo>)	readObj(userinfoApicode,callparamMap,"list",new Object[]{UmUserinfo.class});
	}

	private List<WhChannelsendlist> createSkuNum(WhChannelsendApi whChannelsendApi, WhChannelsend whChannelsend) {
		if (null == whChannelsendApi || null == whChannelsend) {
            logger.error(SYS_CODE + "createSkuNum", whChannelsendApi+"==:=="+whChannelsend);
            return null;
        }
		// The record's text is read as a stock SKU, which carries the member, tenant and
		// quantities used below.
		WhStoreSku whStoreSku= (WhStoreSku) JsonUtil.buildNormalBinder().getJsonToObject(whChannelsend.getChannelsendTxt(),WhStoreSku.class);
		// Picks the quantity rule and applies it to the SKU's num and weight in place before any
		// entry is built.
		WhDgnumDomain whDgnumDomain= makeNum(whStoreSku);
		if (null==whDgnumDomain){
			logger.error(SYS_CODE+"createSkuNum.whDgnumDomain",JsonUtil.buildNonNullBinder().toJson(whStoreSku));
			return null;
		}
		String dgnumSync = whDgnumDomain.getDgnumSync();
		logger.error(SYS_CODE+"createSkuNum.dgnumSync",dgnumSync );
		// A sync flag of "2" spreads the entry across the warehouse's bindings. Any other value
		// saves one entry for the SKU as is.
		if ("2".equals(dgnumSync)) {
            return queryByWh(whChannelsendApi, whStoreSku, whDgnumDomain, whChannelsend.getChannelsendDir());
        } else {
			return makeSendlist(whChannelsendApi, whStoreSku);
		}
	}

	private List<WhChannelsendlist> makeSendlist(WhChannelsendApi whChannelsendApi,WhStoreSku whStoreSku) {
		if (null==whChannelsendApi || null==whStoreSku){
			return null;
		}
		// Saves the single entry built from the SKU and returns the stored rows.
		return  getWhChannelsendlistService().saveChannelsendlistBatch(makeSendlistDomain(whChannelsendApi, whStoreSku));
	}

	private List<WhChannelsendlistDomain> makeSendlistDomain(WhChannelsendApi whChannelsendApi, WhStoreSku whStoreSku) {
		if (null==whChannelsendApi || null==whStoreSku){
			logger.error(SYS_CODE+"makeSendlistDomain",whChannelsendApi+"===:==="+whStoreSku);
			return null;
		}
		List<WhChannelsendlistDomain> whChannelsendlistDomainList=new ArrayList<>();
		WhChannelsendlistDomain whChannelsendlistDomain=new WhChannelsendlistDomain();
		// Added before copying, so a copy failure still returns the entry with only part of its
		// fields set.
		whChannelsendlistDomainList.add(whChannelsendlistDomain);
		try {
			BeanUtils.copyAllPropertys(whChannelsendlistDomain, whChannelsendApi);
			whChannelsendlistDomain.setChannelsendApiApicode(whChannelsendApi.getChannelsendApiApicode());
			// The payload is the SKU as JSON, including the rule-adjusted quantities and any
			// member or channel set so far.
			whChannelsendlistDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whStoreSku));
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeSendlistDomain.ex", e);
		}
		return  whChannelsendlistDomainList;
	}

	private Map<String, List<String>> makeDgnumlist(List<WhDgnumList> whDgnumListList) {
		if (ListUtil.isEmpty(whDgnumListList)){
			return  null;
		}
		Map<String, List<String>> map = new HashMap<>();
		for (WhDgnumList dhDgnumList:whDgnumListList){
			// A blank term defaults to "=".
			if (StringUtils.isBlank(dhDgnumList.getDgnumListTerm())){
				dhDgnumList.setDgnumListTerm("=");
			}
			// Values are grouped by "type|term". Two rows of type skuNo with blank terms and
			// values "A" and "B" give key "skuNo|=" with ["A","B"].
			List<String> list = map.get(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm());
			if (null==list){
				list = new ArrayList<>();
				map.put(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm(),list);
			}
			list.add(dhDgnumList.getDgnumListValue());
		}
		return map;
	}
 
    private WhDgnumDomain makeNum(List<WhDgnumDomain> whDgnumDomainList, WhStoreSku whStoreSku) {
		if (ListUtil.isEmpty(whDgnumDomainList)){
			return  null;
		}
		// Rules are tried in list order and the first whose conditions all hold is applied and
		// returned. A rule with no condition rows matches any SKU.
		for (WhDgnumDomain whDgnumDomain:whDgnumDomainList){
			Map<String, List<String>> map = makeDgnumlist(whDgnumDomain.getWhDgnumListList());
			if (!checkConf(map,whStoreSku)){
				continue;
			}
			// Changes the SKU's goods number and weight in place.
			buileNum(whDgnumDomain,whStoreSku);
			return whDgnumDomain;
		}
		return null;
	}
    
    private WhDgnumDomain makeNum(WhStoreSku whStoreSku) {
    	if (null==whStoreSku){
    		return null;
		}
		// Rule lists come from the DisUtil cache keyed by member and tenant, for example "M1-T1",
		// and the fallback key is "all-T1".
		List<WhDgnumDomain> whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", whStoreSku.getMemberCode()+"-"+whStoreSku.getTenantCode(), WhDgnumDomain.class);
		// 客户没有配置时，取通用（all）配置
		boolean flag = false;
		// flag records that the "all" rules were already loaded, so they are not fetched and tried
		// a second time.
		if (ListUtil.isEmpty(whDgnumDomainList)){
			flag = true;
			whDgnumDomainList=DisUtil.getMapListJson("WhDgnumList-memberCode", "all"+"-"+whStoreSku.getTenantCode(), WhDgnumDomain.class);
		}
		WhDgnumDomain whDgnumDomain = makeNum(whDgnumDomainList, whStoreSku);
		if (null!=whDgnumDomain){
			return whDgnumDomain;
		}
		// A member with rules of its own, none of which match, still falls back to the tenant's
		// "all" rules.
		if (!flag){
			whDgnumDomainList=DisUtil.getMapListJson("WhDgnumList-memberCode", "all"+"-"+whStoreSku.getTenantCode(), WhDgnumDomain.class);
			whDgnumDomain = makeNum(whDgnumDomainList, whStoreSku);
			if (null!=whDgnumDomain){
				return whDgnumDomain;
			}
		}
		return null;
	}

	private Map<String, Object> buileNum(WhDgnumDomain whDgnumDomain, WhStoreSku whStoreSku) {
    	if (null==whDgnumDomain || null==whStoreSku){
    		return null;
		}
		String pro = whDgnumDomain.getDgnumPro();
		// Both results start at zero, so an unknown rule kind leaves num and weight at zero.
		BigDecimal rnum = BigDecimal.ZERO,rweight=BigDecimal.ZERO;
		// Missing quantities are treated as zero, which also leaves the SKU with non-null totals
		// for makeWhSum.
		if (null==whStoreSku.getGoodsNum()){
			whStoreSku.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==whStoreSku.getGoodsWeight()){
			whStoreSku.setGoodsWeight(BigDecimal.ZERO);
		}
		BigDecimal goodsNum = whStoreSku.getGoodsNum(),goodsWeight = whStoreSku.getGoodsWeight();
	 	// Kind "0" adds the rule price to both values: num 20 and price 5 give 25.
	 	if ("0".equals(pro)) {
			rnum= goodsNum.add(whDgnumDomain.getDgnumPrice());
			rweight= goodsWeight.add(whDgnumDomain.getDgnumPrice());
		}else if ("1".equals(pro)){
			// Kind "1" takes the price as a percentage: price 50 and num 20 give 0.50 × 20 =
			// 10.00.
			rnum = whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100")).multiply(goodsNum);
			rweight= whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100")).multiply(goodsWeight);
		}else if ("2".equals(pro)){
			// Kind "2" sets both values to the price, whatever the stock holds.
			rnum= whDgnumDomain.getDgnumPrice();
			rweight= whDgnumDomain.getDgnumPrice();
		}
		Map<String, Object> numMap = new HashMap<>();
		numMap.put("goodsNum",rnum);
		numMap.put("goodsWeight",rweight);
		// 调整 （库存库表的）数量 赋值 ，sku库的不动
		whStoreSku.setGoodsNum(rnum);
		whStoreSku.setGoodsWeight(rweight);
		return numMap;
	}

	private boolean checkConf(Map<String, List<String>> map, Object obj) {
		// No conditions means the rule matches.
		if (null==map || map.isEmpty()){
			return true;
		}
		boolean flag=true;
		String term="",key="";
		// Every key must pass, so separate keys are combined with AND. The first failing key stops
		// the loop.
		for (String keys:map.keySet()){
			// Each key is "type|term". The type names the property to read and the term picks the
			// comparison in cond.
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			if (keyStr.length > 1) {
				term = keyStr[1];
			}
			// Reads the property named by the key's type from the SKU object.
			Object objValue= BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A String holding a comma after its first character is split into parts, and the loop
			// stops at the first part that matches. When no part matches, flag is set to false
			// and the rule set is rejected.
			if (objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0){
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for (String o:otrs){
					if (cond(valueList, term, o)){
						matched = true;
						break;
					}
				}
				if (!matched){
					flag=false;
					break;
				}
			}else{
				// A value without a comma after its first character is compared as a whole.
				if (!cond(valueList, term, objValue)){
					flag=false;
					break;
				}
			}
		}
		return flag;
	}


    
    WhChannelsendlistService whChannelsendlistService;
    /**
     * Looked up from the Spring context on first use and cached in the field afterwards.
     */
    public WhChannelsendlistService getWhChannelsendlistService() {
        if (null==whChannelsendlistService){
            whChannelsendlistService=(WhChannelsendlistService)SpringApplicationContextUtil.getBean("whChannelsendlistService");
        }
        return whChannelsendlistService;
    }

	private Map<String, List<String>> makeScopeApiconflist(List<WhChannelsendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)){
			return  null;
		}
		Map<String, List<String>> map = new HashMap<>();
		for (WhChannelsendApiconf atChannelsendApiconf:apiconfList){
			// A blank term defaults to "=" and is written back onto the config object.
			if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfTerm())){
				atChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(atChannelsendApiconf.getChannelsendApiconfType()+"|"+atChannelsendApiconf.getChannelsendApiconfTerm());
			if (null==list){
				list = new ArrayList<>();
				map.put(atChannelsendApiconf.getChannelsendApiconfType()+"|"+atChannelsendApiconf.getChannelsendApiconfTerm(),list);
			}
			// A blank operand is stored as "", so the value lists hold no nulls.
			if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfOp())){
				atChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(atChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;

	}

	private List<WhChannelsendApi> structureApi(List<WhChannelsendApi> pmChannelsendApiList, Map<String,Object> obj) {
		if (ListUtil.isEmpty(pmChannelsendApiList) || null==obj){
			logger.error(SYS_CODE+".structureApi.param");
			return null;
		}
		List<WhChannelsendApi> usersendApiList=new ArrayList<>();
		for (WhChannelsendApi disChannelsendApi:pmChannelsendApiList){
			// Rule configuration is fetched per API by the API's code and tenant.
			Map<String,Object> apiconfMap = new HashMap<>();
			apiconfMap.put("channelsendApiCode",disChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode",disChannelsendApi.getTenantCode());
			QueryResult<WhChannelsendApiconf> apiconf=whChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
			// An API with no configuration is always kept, so unconfigured APIs apply to every
			// record of their type.
			if (null==apiconf || ListUtil.isEmpty(apiconf.getList())){
				logger.error(SYS_CODE+".apiconf.null",apiconfMap);
				usersendApiList.add(disChannelsendApi);
			}else{
				List<WhChannelsendApiconf> apiconfList=apiconf.getList();
				Map<String,List<String>> map=makeScopeApiconflist(apiconfList);
				if (null==map || map.isEmpty()){
					continue;
				}
				// flag stays true only if every condition key passes against the merged value map.
				boolean flag=true;
				String term="",key="";
				for (String keys:map.keySet()){
					String[] keyStr=keys.split("\\|");
					if (null==keyStr || keyStr.length==0){
						continue;
					}
					key=keyStr[0];
					if (keyStr.length>1){
						term=keyStr[1];
					}
					// The property is read from the merged map built from the record's JSON text
					// and the API lookup keys.
					Object objValue=BeanUtils.newForceGetProperty(obj, key);
					List<String> valueList = map.get(keys);
					// A comma-separated value passes its key when any one part matches; when none
					// does, the API is dropped.
					if (objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0){
						String[] otrs=objValue.toString().split("\\,");
						flag = false;
						for (String o:otrs){
							if (cond(valueList, term, o)){
								flag = true;
								break;
							}
						}
						if (!flag) {
							break;
						}
					} else {
						if (!cond(valueList, term, objValue)) {
							flag = false;
							break;
						}
					}
				}
				// The contains check keeps an API from being added twice to the result.
				if (flag && !usersendApiList.contains(disChannelsendApi)){
					usersendApiList.add(disChannelsendApi);
				}
			}
		}
		return usersendApiList;
	}

	private boolean cond(List<String> valueList, String term, Object objValue) {
		// An empty value list fails every condition.
		if (ListUtil.isEmpty(valueList)){
			return false;
		}
		if (StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag=true;
		// Numeric comparisons use only the first configured value; "=" and "!=" test against the
		// whole list.
		String value = valueList.get(0);
		// Passes only when the configured value is strictly less than the object value. With value
		// "5": object 7 passes, object 5 fails. Both sides are compared as decimal numbers, so
		// non-numeric text throws NumberFormatException.
		if ("<".equals(term)){
			if (StringUtils.isBlank(value)){
				value = "0";
			}
			if (null==objValue){
				objValue="0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString()))>=0){
				flag=false;
			}
		}else if (">".equals(term)){
			// Passes only when the configured value is greater than the object value. With value
			// "5", object 3 passes and object 5 fails.
			if (StringUtils.isBlank(value)){
				value = "0";
			}
			if (null==objValue){
				objValue="0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString()))<=0){
				flag=false;
			}
		}else if (">=".equals(term)){
			// Passes when the configured value is at least the object value. With "5", objects 5
			// and 4 pass and 6 fails.
			if (StringUtils.isBlank(value)){
				value = "0";
			}
			if (null==objValue){
				objValue="0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString()))<0){
				flag=false;
			}
		}else if ("=<".equals(term)){
			// Passes when the configured value is at most the object value. With "5", objects 5
			// and 9 pass and 4 fails.
			if (StringUtils.isBlank(value)){
				value = "0";
			}
			if (null==objValue){
				objValue="0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString()))>0){
				flag=false;
			}
		}else if ("!=".equals(term)){
			// Passes when the object's string form is in none of the configured values; a null
			// object is compared as "".
			if (null==objValue){
				objValue="";
			}
			if (valueList.contains(objValue.toString())){
				flag=false;
			}
		}else{
			// "=" and any unrecognised term test list membership. With values ["A","B"], "B"
			// passes, "C" fails, and a null object is compared as "".
			if (null==objValue){
				objValue="";
			}
			if (!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		return flag;
	}


	/****************************************end-接口队列****************************************************************/
 // 队列方式发送
    @Override
    public void autoSend(){
        // Runs on the caller's thread and returns once every page has been handed to the shared
        // SendService; this takes at least five seconds per page.
        loadDb();
    }
    
    private void loadDb() {
        try {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                // Sorting by creation time ascending hands out the oldest pending records first.
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                int startRow = 0;
                boolean bool = true;
                QueryResult<WhChannelsend> qr = null;
                do {
                    // The start row comes from the shared SendService on each pass, not from the
                    // local counter.
                    startRow = getSendService().getStartRow();
                    map.put("startRow", startRow);
                    map.put("rows", getSendService().getPage());
                    qr = queryChannelsendPage(map);
                    // queryChannelsendPage always sets a PageTools, so in practice the loop ends
                    // here when the page has no rows.
                    if (null == qr || null == qr.getPageTools() || null == qr.getRows()|| qr.getRows().isEmpty()) {
                        bool = false;
                    } else {
                        startRow = qr.getPageTools().getRecordCountNo();
                        // Each page goes to a new SendPutThread in the put pool, which takes the
                        // records from here on.
                        getSendService().addPutPool(new SendPutThread(getSendService(), qr.getRows()));
                        // A page shorter than the configured page size is taken as the last page.
                        if (qr.getRows().size() != getSendService().getPage()) {
                            bool = false;
                        }
                    }
                    // Runs after every page, the last included. An interruption during the wait is
                    // wrapped into the ApiException below.
                    Thread.sleep(5000);
                } while (bool);
                // Resets the shared start row so the next autoSend begins again from the first
                // page.
                getSendService().initStartRow();
                return;
            } catch (Exception e) {
                // Any checked or runtime failure, including the sleep being interrupted, is
                // wrapped as an ApiException with this method's code.
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        } catch (Throwable e) {
            // Rethrows unchanged, so errors and the wrapped ApiException both reach the caller.
            throw e;
        }
    }
    
    
}
