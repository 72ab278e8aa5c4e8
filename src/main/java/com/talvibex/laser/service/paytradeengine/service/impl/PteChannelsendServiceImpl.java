/*
 * Stores and updates channel-send records and their backup copies through two mappers, and drives
 * their dispatch. Every save or update takes the same path: validate the domain object, copy it
 * onto a model, fill defaults such as database time and a generated code, then call a mapper
 * method; if the call fails, or deletes and updates do not touch the expected number of rows, an
 * ApiException is raised. autoSend pages stored records, oldest first, into a SendService shared
 * by every instance. saveSendChannelsend picks the APIs a record should go to by matching each
 * API's condition rows against the record's JSON content. It then moves the record into the backup
 * table and creates one send-list entry per chosen API.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteChannelsendBakMapper;
import com.talvibex.laser.service.paytradeengine.dao.PteChannelsendMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendBakDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendBakReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApi;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApiconf;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendBak;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.paytradeengine.send.SendPollThread;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.send.SendService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendApiService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendlistService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteChannelsendServiceImpl extends BaseServiceImpl implements PteChannelsendService {
    /**
     * Prefix for every error key and log key built here, so a failure can be traced to the method
     * that raised it, e.g. pte.PteChannelsendServiceImpl.updateChannelsendModel.num.
     */
    private static final String SYS_CODE = "pte.PteChannelsendServiceImpl";

	//依赖关系
    private PteChannelsendMapper pteChannelsendMapper;
    /**
     * Mapper for the backup table; saveback and saveChannelsendBakBatch write here once the
     * matching live row has been deleted through pteChannelsendMapper.
     */
    private PteChannelsendBakMapper pteChannelsendBakMapper;
    PtePtradeService ptePtradeService;
    public void setPteChannelsendMapper(PteChannelsendMapper pteChannelsendMapper) {
        this.pteChannelsendMapper = pteChannelsendMapper;
    }
    
    
    public void setPteChannelsendBakMapper(PteChannelsendBakMapper pteChannelsendBakMapper) {
		this.pteChannelsendBakMapper = pteChannelsendBakMapper;
	}


	/**
	 * Takes the current time from the database rather than the JVM, so create and modify stamps
	 * follow the database clock. Returns null when the query throws, and the default setters then
	 * store null timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.pteChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects validation messages into one string, and an empty result means the domain is
     * accepted. Only tenantCode is checked. A null domain returns a fixed message instead, so
     * callers just test isNotBlank and pass the message on as the exception detail.
     */
    private String checkChannelsend(PteChannelsendDomain pteChannelsendDomain) {
        if (null == pteChannelsendDomain) {
            return "参数为空";
        }
        String sReturn = "";
        //TenantCode 
        if (StringUtils.isBlank(pteChannelsendDomain.getTenantCode())) {
            sReturn = sReturn + "TenantCode为空;";
        }
        return sReturn;
    }

    /**
     * Fills insert defaults in place. dataState becomes 0 when unset and gmtCreate is set only
     * when absent. gmtModified is always set from the same database time. A code comes from getNo
     * only when channelsendCode is blank, so a caller-supplied code is kept as given.
     */
    private void setChannelsendDefault(PteChannelsend pteChannelsend) {
        if (null == pteChannelsend) {
            return;
        }
        if (null == pteChannelsend.getDataState()) {
            pteChannelsend.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pteChannelsend.getGmtCreate()) {
            pteChannelsend.setGmtCreate(sysDate);
        }
        pteChannelsend.setGmtModified(sysDate);

        if (StringUtils.isBlank(pteChannelsend.getChannelsendCode())) {
            pteChannelsend.setChannelsendCode(getNo(null,"PteChannelsend", "pteChannelsend", pteChannelsend.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's maximum code, falling back to 0 when the query throws.
     */
    private int getChannelsendMaxCode() {
        int iReturn = 0;
        try {
            return this.pteChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
            return iReturn;
        }
    }

    /**
     * For updates only gmtModified is refreshed; create time, state and code stay as loaded from
     * the existing row.
     */
    private void setChannelsendUpdataDefault(PteChannelsend pteChannelsend) {
        if (null == pteChannelsend) {
            return;
        }
        pteChannelsend.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures are wrapped in ApiException with the .ex key; a null model returns without
     * touching the database.
     */
    private void saveChannelsendModel(PteChannelsend pteChannelsend) throws ApiException {
        if (null == pteChannelsend) {
            return;
        }
        try {
            this.pteChannelsendMapper.insert(pteChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
        }
    }

    /**
     * Writes the whole list in one mapper call; null or empty input returns without a database
     * call.
     */
    private void saveChannelsendBatchModel(List<PteChannelsend > pteChannelsendList)
            throws ApiException {
        if (null == pteChannelsendList || pteChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.pteChannelsendMapper.insertBatch(pteChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a query error (which is only logged), so callers
     * cannot tell the two apart.
     */
    private PteChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.pteChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenantCode/channelsendCode map; an empty map returns null without querying.
     */
    private PteChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return pteChannelsendMapper.getByCode(paramMap);
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one affected row: zero rows (already gone) or several
     * both raise ApiException with the .num key. saveback and saveChannelsendBakBatch therefore
     * stop with an exception when the live row is not there.
     */
    private void delChannelsendModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int iReturn = 0;
        try {
            iReturn = pteChannelsendMapper.delByCode(paramMap);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code delete, applied by primary key; a null id is a no-op.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
        }
    }

    /**
     * Requires exactly one updated row; zero rows, e.g. when the id no longer exists, raises the
     * .num key.
     */
    private void updateChannelsendModel(PteChannelsend pteChannelsend) throws ApiException {
        if (null == pteChannelsend) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteChannelsendMapper.updateByPrimaryKey(pteChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
        }
    }

    /**
     * Returns without effect when the id or dataState is null. Otherwise it builds the parameters
     * and merges paramMap over them. Because putAll runs last, a caller key such as dataState
     * replaces the argument value. Any positive row count is accepted, unlike the exactly-one rule
     * for deletes and updates. Zero rows raises the .null key.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("channelsendId", channelsendId); 
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            paraMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = pteChannelsendMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and channelsendCode. A blank code or null
     * dataState returns without a database call, while a null tenantCode is still passed to the
     * mapper.
     */
    private void updateStateChannelsendModelByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("channelsendCode", channelsendCode);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            paraMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = pteChannelsendMapper.updateStateByCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the target model and creates a new model when none is given.
     * updateChannelsend passes the loaded row, so the domain's values are copied onto the existing
     * record. A copy failure is logged and yields null.
     */
    private PteChannelsend makeChannelsend(PteChannelsendDomain pteChannelsendDomain, PteChannelsend pteChannelsend) {
        if (null == pteChannelsendDomain) {
            return null;
        }
        if (null == pteChannelsend) {
            pteChannelsend= new PteChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(pteChannelsend, pteChannelsendDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsend", e);
            return null;
        }
        return pteChannelsend;
    }

    /**
     * Builds the response domain from a model by property copy; returns null on null input or copy
     * failure.
     */
    private PteChannelsendReDomain makePteChannelsendReDomain(PteChannelsend pteChannelsend) {
        if (null == pteChannelsend) {
            return null;
        }
        PteChannelsendReDomain pteChannelsendReDomain = new PteChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(pteChannelsendReDomain, pteChannelsend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePteChannelsendReDomain", e);
            return null;
        }
        return pteChannelsendReDomain;
    }
    /**
     * Returns the mapper's rows for the given filter and paging map, or null when the query
     * throws.
     */
    private List<PteChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
        try {
            return pteChannelsendMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filters; a query error is logged and reads as a count of 0.
     */
    private int countChannelsend(Map<String, Object> paraMap) {
        int iReturn = 0;
        try {
            iReturn = pteChannelsendMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsend", e);
        }
        return iReturn;
    }

    /**
     * Shared create path for single and batch saves. Validation runs before copying and defaults,
     * so a blank tenantCode throws before getNo is ever called.
     */
    private PteChannelsend createPteChannelsend(PteChannelsendDomain pteChannelsendDomain) {
        String sReturn = this.checkChannelsend(pteChannelsendDomain);
        if (StringUtils.isNotBlank(sReturn)) {
            throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", sReturn);
        }
        PteChannelsend pteChannelsend = this.makeChannelsend(pteChannelsendDomain, null);
        this.setChannelsendDefault(pteChannelsend);
        return pteChannelsend;
    }
    
    /**
     * Backup-table counterpart of checkChannelsend, with the same tenantCode-only rule and message
     * format.
     */
    private String checkChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain) {
        if (null == pteChannelsendBakDomain) {
            return "参数为空";
        }
        String sReturn = "";
        //TenantCode 
        if (StringUtils.isBlank(pteChannelsendBakDomain.getTenantCode())) {
            sReturn = sReturn + "TenantCode为空;";
        }
        return sReturn;
    }

    /**
     * Mirrors setChannelsendDefault for backup rows. A channelsendCode carried over from the live
     * record is kept, and getNo runs only when it is blank.
     */
    private void setChannelsendBakDefault(PteChannelsendBak pteChannelsendBak) {
        if (null == pteChannelsendBak) {
            return;
        }
        if (null == pteChannelsendBak.getDataState()) {
            pteChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == pteChannelsendBak.getGmtCreate()) {
            pteChannelsendBak.setGmtCreate(sysDate);
        }
        pteChannelsendBak.setGmtModified(sysDate);

        if (StringUtils.isBlank(pteChannelsendBak.getChannelsendCode())) {
            pteChannelsendBak.setChannelsendCode(getNo(null,"PteChannelsendBak", "pteChannelsendBak", pteChannelsendBak.getTenantCode()));
        }
    }
    /**
     * Returns the backup mapper's maximum code, or 0 when the query throws.
     */
    private int getChannelsendBakMaxCode() {
        int iReturn = 0;
        try {
            return this.pteChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
            return iReturn;
        }
    }

    /**
     * Only gmtModified is refreshed when a backup row is updated.
     */
    private void setChannelsendBakUpdataDefault(PteChannelsendBak pteChannelsendBak) {
        if (null == pteChannelsendBak) {
            return;
        }
        pteChannelsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures become ApiException; a null backup model is ignored.
     */
    private void saveChannelsendBakModel(PteChannelsendBak pteChannelsendBak) throws ApiException {
        if (null == pteChannelsendBak) {
            return;
        }
        try {
            this.pteChannelsendBakMapper.insert(pteChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
        }
    }

    /**
     * One batch insert for all backup rows; null or empty input does nothing.
     */
    private void saveChannelsendBakBatchModel(List<PteChannelsendBak > pteChannelsendBakList)
            throws ApiException {
        if (null == pteChannelsendBakList || pteChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.pteChannelsendBakMapper.insertBatch(pteChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Null for both a missing backup row and a logged query error.
     */
    private PteChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return this.pteChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
    }

    /**
     * Backup lookup by tenant and code; an empty map returns null without querying.
     */
    private PteChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return pteChannelsendBakMapper.getByCode(paramMap);
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one backup row must be deleted, as for live rows, or the .num key is raised.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int iReturn = 0;
        try {
            iReturn = pteChannelsendBakMapper.delByCode(paramMap);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if(1 != iReturn){
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
    }

    /**
     * Primary-key delete of a backup row under the exactly-one-row rule.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
    }

    /**
     * Requires exactly one updated backup row.
     */
    private void updateChannelsendBakModel(PteChannelsendBak pteChannelsendBak) throws ApiException {
        if (null == pteChannelsendBak) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.pteChannelsendBakMapper.updateByPrimaryKey(pteChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
    }

    /**
     * Same parameter merge as the live-table state update, so paramMap keys override the
     * arguments. Any positive count passes and zero raises the .null key.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("channelsendBakId", channelsendBakId); 
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            paraMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = pteChannelsendBakMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
    }

    /**
     * Backup state change by code; a blank code or null dataState returns without a database call.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("channelsendCode", channelsendCode);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            paraMap.putAll(paramMap);
        }
        int iReturn = 0;
        try {
            iReturn = pteChannelsendBakMapper.updateStateByCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Copies a backup domain onto a new or existing backup model; logs and returns null when
     * copying fails.
     */
    private PteChannelsendBak makeChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain, PteChannelsendBak pteChannelsendBak) {
        if (null == pteChannelsendBakDomain) {
            return null;
        }
        if (null == pteChannelsendBak) {
            pteChannelsendBak= new PteChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(pteChannelsendBak, pteChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendBak", e);
            return null;
        }
        return pteChannelsendBak;
    }

    /**
     * Response domain for a backup row; null on null input or copy failure.
     */
    private PteChannelsendBakReDomain makePteChannelsendBakReDomain(PteChannelsendBak pteChannelsendBak) {
        if (null == pteChannelsendBak) {
            return null;
        }
        PteChannelsendBakReDomain pteChannelsendBakReDomain = new PteChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(pteChannelsendBakReDomain, pteChannelsendBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePteChannelsendBakReDomain", e);
            return null;
        }
        return pteChannelsendBakReDomain;
    }
    /**
     * Backup rows for the filter map, or null when the query throws.
     */
    private List<PteChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
        try {
            return pteChannelsendBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendBakModel", e);
            return null;
        }
    }

    /**
     * Backup row count, or 0 after a logged error.
     */
    private int countChannelsendBak(Map<String, Object> paraMap) {
        int iReturn = 0;
        try {
            iReturn = pteChannelsendBakMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendBak", e);
        }
        return iReturn;
    }

    /**
     * Validates, copies and fills defaults for a backup row. saveback reaches this through
     * saveChannelsendBak after it has already deleted the live row.
     */
    private PteChannelsendBak createPteChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain) {
        String sReturn = this.checkChannelsendBak(pteChannelsendBakDomain);
        if (StringUtils.isNotBlank(sReturn)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", sReturn);
        }
        PteChannelsendBak pteChannelsendBak = this.makeChannelsendBak(pteChannelsendBakDomain, null);
        this.setChannelsendBakDefault(pteChannelsendBak);
        return pteChannelsendBak;
    }
    /**
     * Returns the stored code, which is the generated one when the domain carried none.
     */
    @Override
    public String saveChannelsend(PteChannelsendDomain pteChannelsendDomain)
            throws ApiException {
        PteChannelsend pteChannelsend = this.createPteChannelsend(pteChannelsendDomain);
        this.saveChannelsendModel(pteChannelsend);
        return pteChannelsend.getChannelsendCode();
    }
    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * throws before anything is written. Null or empty input returns null rather than an empty
     * list.
     */
    @Override
    public List<PteChannelsend> saveChannelsendBatch(List<PteChannelsendDomain> pteChannelsendDomainList)
            throws ApiException {
        if (null == pteChannelsendDomainList || pteChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<PteChannelsend> pteChannelsendList = new ArrayList<PteChannelsend>();
        for (PteChannelsendDomain pteChannelsendDomain : pteChannelsendDomainList) {
            PteChannelsend pteChannelsend = this.createPteChannelsend(pteChannelsendDomain);
            pteChannelsendList.add(pteChannelsend);
        }
        this.saveChannelsendBatchModel(pteChannelsendList);
        return pteChannelsendList;
    }

    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
    	updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
    	updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validates, then loads the current row by channelsendId and throws the .null key when it is
     * absent. It then copies the domain onto that row and saves it with a new gmtModified. A null
     * domain is rejected by checkChannelsend before getChannelsendId is called.
     */
    @Override
    public void updateChannelsend(PteChannelsendDomain pteChannelsendDomain)
            throws ApiException {
        String sReturn = this.checkChannelsend(pteChannelsendDomain);
        if (StringUtils.isNotBlank(sReturn)) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", sReturn);
        }
        PteChannelsend oldPteChannelsend  = this.getChannelsendModelById(pteChannelsendDomain.getChannelsendId());
        if (null == oldPteChannelsend) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
        }
        PteChannelsend pteChannelsend = this.makeChannelsend(pteChannelsendDomain, oldPteChannelsend);
        this.setChannelsendUpdataDefault(pteChannelsend);
        this.updateChannelsendModel(pteChannelsend);
    }

    @Override
    public PteChannelsend getChannelsend(Integer channelsendId) {
        return this.getChannelsendModelById(channelsendId);
    }

   @Override
    public void deleteChannelsend(Integer channelsendId)
            throws ApiException {
        this.deleteChannelsendModel(channelsendId);
    }
    /**
     * The list and the count are two mapper calls with the same map, so startRow and rows are
     * present during counting too. On failure the list is null and the count 0. loadDb treats a
     * missing or empty page as the end of paging.
     */
    @Override
    public QueryResult<PteChannelsend> queryChannelsendPage(Map<String, Object> paraMap) {
        List<PteChannelsend> list = this.queryChannelsendModelPage(paraMap);
        QueryResult<PteChannelsend> qr = new QueryResult<PteChannelsend>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsend(paraMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
    /**
     * Both keys are always put, so the map is never empty and the lookup runs even when the values
     * are null.
     */
    @Override
    public PteChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        return this.getChannelsendModelByCode(paramMap);
    }

    /**
     * Both keys are always present, so the exactly-one-row check in delChannelsendModelByCode
     * always runs.
     */
    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        this.delChannelsendModelByCode(paramMap);
    }
    /**
     * Returns the backup row's code, which is carried over from the domain or generated when
     * blank.
     */
    @Override
    public String saveChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain)
            throws ApiException {
        PteChannelsendBak pteChannelsendBak = this.createPteChannelsendBak(pteChannelsendBakDomain);
        this.saveChannelsendBakModel(pteChannelsendBak);
        return pteChannelsendBak.getChannelsendCode();
    }
    /**
     * For each entry the backup row is built and the matching live row deleted at once, and all
     * backups are inserted together after the loop. The first live row that cannot be deleted as
     * exactly one row stops the loop with an exception. Returns the code of the last entry: codes
     * A, B, C return C.
     */
    @Override
    public String saveChannelsendBakBatch(List<PteChannelsendBakDomain> pteChannelsendBakDomainList)
            throws ApiException {
        if (null == pteChannelsendBakDomainList || pteChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<PteChannelsendBak> pteChannelsendBakList = new ArrayList<PteChannelsendBak>();
        String code = "";
        for (PteChannelsendBakDomain pteChannelsendBakDomain : pteChannelsendBakDomainList) {
            PteChannelsendBak pteChannelsendBak = this.createPteChannelsendBak(pteChannelsendBakDomain);
            code = pteChannelsendBak.getChannelsendCode();
            pteChannelsendBakList.add(pteChannelsendBak);
            this.deleteChannelsendByCode(pteChannelsendBak.getTenantCode() , pteChannelsendBak.getChannelsendCode() );
        }
        this.saveChannelsendBakBatchModel(pteChannelsendBakList);
        return code;
    }

    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
    	updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
    	updateStateChannelsendBakModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    /**
     * Backup counterpart of updateChannelsend: validate, load by channelsendBakId, throw .null
     * when absent, copy onto the loaded row and refresh gmtModified.
     */
    @Override
    public void updateChannelsendBak(PteChannelsendBakDomain pteChannelsendBakDomain)
            throws ApiException {
        String sReturn = this.checkChannelsendBak(pteChannelsendBakDomain);
        if (StringUtils.isNotBlank(sReturn)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", sReturn);
        }
        PteChannelsendBak oldPteChannelsendBak  = this.getChannelsendBakModelById(pteChannelsendBakDomain.getChannelsendBakId());
        if (null == oldPteChannelsendBak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
        }
        PteChannelsendBak pteChannelsendBak = this.makeChannelsendBak(pteChannelsendBakDomain, oldPteChannelsendBak);
        this.setChannelsendBakUpdataDefault(pteChannelsendBak);
        this.updateChannelsendBakModel(pteChannelsendBak);
    }

    @Override
    public PteChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        return this.getChannelsendBakModelById(channelsendBakId);
    }

   @Override
    public void deleteChannelsendBak(Integer channelsendBakId)
            throws ApiException {
        this.deleteChannelsendBakModel(channelsendBakId);
    }
    /**
     * Same paging shape as queryChannelsendPage, run against the backup mapper.
     */
    @Override
    public QueryResult<PteChannelsendBak> queryChannelsendBakPage(Map<String, Object> paraMap) {
        List<PteChannelsendBak> list = this.queryChannelsendBakModelPage(paraMap);
        QueryResult<PteChannelsendBak> qr = new QueryResult<PteChannelsendBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsendBak(paraMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
    @Override
    public PteChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendCode)
            throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        return this.getChannelsendBakModelByCode(paramMap);
    }

    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendCode)
            throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        this.delChannelsendBakModelByCode(paramMap);
    }
    /**
     * Entry point for one dispatch pass; all paging and hand-off happens in loadDb.
     */
    @Override
	public void autoSend() {
		loadDb();
	}

	/**
	 * Reads stored records page by page and hands each page to the shared SendService. Any
	 * exception, including an interrupted sleep, is rethrown as ApiException.
	 */
	private void loadDb() {
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("order",true);
			// Sorts by creation time, ascending, so records reach SendService in the order they
			// were created.
			map.put("orderStr", "GMT_CREATE asc");
			int recordCount = 0;
			boolean flag = true;
			QueryResult<PteChannelsend> result = null;
			while (flag) {
				// The start row is read from SendService on every pass and not advanced in this
				// loop, so moving to the next page depends on that shared object.
				recordCount = getSendService().getStartRow();
				map.put("startRow", recordCount);
				map.put("rows", getSendService().getPage());
				result = queryChannelsendPage(map);
				// A null result, missing page tools or an empty page ends the loop without queuing
				// anything.
				if (null == result || null == result.getPageTools()||null == result.getRows()||result.getRows().isEmpty()) {
					flag = false;
				} else {
					recordCount = result.getPageTools().getRecordCountNo();
					// Each non-empty page becomes a SendPutThread added to the shared put pool.
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					// A short page is taken as the last one. With a page size of 50, a pass
					// returning 50 rows loops again, while a pass returning 30 queues them and
					// then stops.
					if (result.getRows().size()!=getSendService().getPage()) {
						flag = false;
					}
				}
				// Pauses five seconds after every pass, the final one included, before the loop
				// condition is checked again.
				Thread.sleep(5000);
			}
			// Reached only when paging ends normally; an exception skips it.
			getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}

	/**
	 * Static lock guarding creation of the single SendService shared by every instance of this
	 * class.
	 */
	private static Object lock = new Object();
	private static SendService sendService;
	/**
	 * Source of API definitions and their condition rows for saveSendChannelsend and structureApi;
	 * assigned through setPteChannelsendApiService.
	 */
	PteChannelsendApiService pteChannelsendApiService;
	/**
	 * Filled lazily by getPteChannelsendlistService.
	 */
	PteChannelsendlistService pteChannelsendlistService;

	/**
	 * Creates the SendService on the first call, using the pteChannelsendBaseService bean, and
	 * adds five SendPollThreads to its poll pool. Later calls return the same object. Holding the
	 * lock keeps concurrent first callers from creating two services or extra poll threads.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((PteChannelsendBaseService) SpringApplicationContextUtil.getBean("pteChannelsendBaseService"));
				for (int i = 0; i < 5; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}
    public void setPteChannelsendApiService(PteChannelsendApiService pteChannelsendApiService) {
		this.pteChannelsendApiService = pteChannelsendApiService;
	}
	/**
	 * Resolves the APIs a live record should be sent to, moves the record to the backup table and
	 * returns the send-list entries created for those APIs. Tenant-specific APIs are looked up
	 * first, and the common set only when none exist. Returns null when the record is null, when
	 * no API is found or when none passes its conditions.
	 */
	@Override
	public List<PteChannelsendlist> saveSendChannelsend(PteChannelsend pteChannelsend) {
		if (null == pteChannelsend) {
			logger.error(SYS_CODE + ".saveSendChannelsend.pteChannelsend");
			return null;
		}
		// 按发送类型和方向查询对应的api

		Map<String, Object> apiMap = new HashMap<>();
		// The API type key joins send type and direction with a dash, e.g. type 2 and direction 1
		// give 2-1.
		apiMap.put("channelsendApiType", pteChannelsend.getChannelsendType() + "-" + pteChannelsend.getChannelsendDir());
		// 先按租户查询
		apiMap.put("tenantCode", pteChannelsend.getTenantCode());
		QueryResult<PteChannelsendApi> qPteChannelApi = this.pteChannelsendApiService.queryChannelsendApiPage(apiMap);
		// 没有定制的api，使用公共的api
		if (null == qPteChannelApi || ListUtil.isEmpty(qPteChannelApi.getList())) {
			apiMap.put("tenantCode", "00000000");
			qPteChannelApi = this.pteChannelsendApiService.queryChannelsendApiPage(apiMap);
		}
		// No API under the tenant or the common code: the record is still moved to the backup
		// table and null is returned.
		if (null == qPteChannelApi || ListUtil.isEmpty(qPteChannelApi.getList())) {
			logger.error(SYS_CODE + ".apiMap", apiMap.toString());
			saveback(pteChannelsend);
			return null;
		}
		if (StringUtils.isBlank(pteChannelsend.getChannelsendTxt())) {
			Map<String, Object> pqmap = new HashMap<>();
			pqmap.put("ptradeSeqno", pteChannelsend.getPtradeSeqno());
			pqmap.put("tenantCode", pteChannelsend.getTenantCode());
			
		}
		// The record's channelsendTxt is parsed from JSON into a map, and each API's condition
		// types are looked up as keys in that map.
		List<PteChannelsendApi> pteChannelApiList = qPteChannelApi.getList();
		// 按发送内容进行条件的判断
		List<PteChannelsendApi> uApiList = structureApi(pteChannelApiList,
				JsonUtil.buildNormalBinder().getJsonToMap(pteChannelsend.getChannelsendTxt(), String.class, Object.class));
		// When no API passes its conditions, the record is backed up without creating any
		// send-list entries.
		if (null == uApiList || uApiList.isEmpty()) {
			logger.error(SYS_CODE + ".uApiList");
			saveback(pteChannelsend);
			return null;
		}
		// On this path the record is moved to the backup table before loopCallApi creates the
		// send-list entries.
		saveback(pteChannelsend);
		return loopCallApi(uApiList, pteChannelsend);
	}
	/**
	 * Moves a record to the backup table. It first deletes the live row by tenant and code, which
	 * throws unless exactly one row goes. It then copies all properties into a backup domain and
	 * saves it. A copy exception is ignored and saving continues. When copying succeeds the
	 * channelsendCode is carried over, so setChannelsendBakDefault keeps it.
	 */
	private void saveback(PteChannelsend pteChannelsend) {
		if(null==pteChannelsend) {
			return;
		}
		deleteChannelsendByCode(pteChannelsend.getTenantCode(), pteChannelsend.getChannelsendCode());
		PteChannelsendBakDomain pteChannelsendBakDomain =new PteChannelsendBakDomain();
		try {
			BeanUtils.copyAllPropertys(pteChannelsendBakDomain, pteChannelsend);
		} catch (Exception e) {
		}
		saveChannelsendBak(pteChannelsendBakDomain);
	}



	/**
	 * Builds one send-list domain per chosen API, each a property copy of the record plus that
	 * API's apicode. All of them are saved in one batch through the send-list service, whose
	 * result is returned. Each domain is added to the list before copying, so after a logged copy
	 * failure it is still part of the batch.
	 */
	private List<PteChannelsendlist> loopCallApi(List<PteChannelsendApi> uApiList, PteChannelsend pteChannelsend) {
		if (ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<PteChannelsendlistDomain> pteChannelsendlistDomainList= new ArrayList<>();
		for (PteChannelsendApi pteChannelsendApi : uApiList) {
			PteChannelsendlistDomain pteChannelsendlistDomain = new PteChannelsendlistDomain();
			pteChannelsendlistDomainList.add(pteChannelsendlistDomain); 
			try {
				BeanUtils.copyAllPropertys(pteChannelsendlistDomain, pteChannelsend);
				pteChannelsendlistDomain.setChannelsendApiApicode(pteChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".loopCallApi.ex", e);
			}
		}
		return getPteChannelsendlistService().saveChannelsendlistBatch( pteChannelsendlistDomainList) ;
	}
	   /**
	    * Fetched from the Spring context on first use and cached in the field for later calls.
	    */
	   public PteChannelsendlistService getPteChannelsendlistService() {
			if (null == pteChannelsendlistService) {
				pteChannelsendlistService = (PteChannelsendlistService) SpringApplicationContextUtil.getBean("pteChannelsendlistService");
			}
			return pteChannelsendlistService;
		}

	/**
	 * Groups condition rows by type and operator into keys of the form type|term and collects each
	 * row's op value. A blank term becomes = and a blank op becomes an empty string, and both are
	 * written back onto the conf objects. Example: rows (amount, >, 100), (payType, blank, WX) and
	 * (payType, =, ALI) give amount|> -> [100] and payType|= -> [WX, ALI].
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<PteChannelsendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (PteChannelsendApiconf pteChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(pteChannelsendApiconf.getChannelsendApiconfTerm())) {
				pteChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(pteChannelsendApiconf.getChannelsendApiconfType() + "|"
					+ pteChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(pteChannelsendApiconf.getChannelsendApiconfType() + "|"
						+ pteChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if (StringUtils.isBlank(pteChannelsendApiconf.getChannelsendApiconfOp())) {
				pteChannelsendApiconf.setChannelsendApiconfOp("");
			}

			list.add(pteChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}

	/**
	 * Keeps the APIs whose conditions all hold for the content map. An API with no condition rows
	 * is always kept. Otherwise every type|term group must pass, and within an = group the content
	 * may equal any listed op. Returns null when the API list is empty or the map is null.
	 */
	private List<PteChannelsendApi> structureApi(List<PteChannelsendApi> pteChannelApiList, Map<String, Object> obj) {
		if (ListUtil.isEmpty(pteChannelApiList) || null == obj) {
			logger.error(SYS_CODE + ".userApiList is null  || obj is null ");
			return null;
		}
		
		List<PteChannelsendApi> usersendApiList = new ArrayList<PteChannelsendApi>();		
		for (PteChannelsendApi pteChannelsendApi : pteChannelApiList) {
			Map<String, Object> apiconfMap = new HashMap<>();
			apiconfMap.put("channelsendApiCode", pteChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", pteChannelsendApi.getTenantCode());
			QueryResult<PteChannelsendApiconf> apiconf = this.pteChannelsendApiService
					.queryChannelsendApiconfPage(apiconfMap);
			if (null==apiconf||ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(pteChannelsendApi);
				continue;
			}
			List<PteChannelsendApiconf> apiconfList=apiconf.getList();
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			boolean flag = true;
			String term = "";
			String key = "";
			for (String keys : map.keySet()) {
				// Splits the key on the pipe to recover type and operator. A key with no operator
				// part reuses term from the previous key.
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}

				// 获取参数值
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// A string containing a comma after its first character is treated as a list, and
				// the group passes if any piece matches. For example, WX,ALI against = [ALI]
				// passes on ALI. A comma at index 0 does not trigger the split.
				if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
					// 处理成同样的条件，循环方式
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o2 : otrs) {
						if(cond(valueList, term, o2)) {
							matched = true;
							break;
						}
					}
					if (!matched) {
						flag = false;
						break;
					}
				} else {
					if (!cond(valueList, term, objValue)) {
						flag = false;
						break;
					}
				}
			}
			// The contains check stops an API from being added twice when the same object appears
			// more than once in the input list.
			if (flag&&!usersendApiList.contains(pteChannelsendApi)) {
				usersendApiList.add(pteChannelsendApi);
			}

		}
		return usersendApiList;
	}

	/**
	 * Evaluates one condition group. The ordering operators use only the first op value and
	 * compare it as an integer, with the configured value on the left. < passes when value <
	 * content, > when value > content, >= when value >= content and =< when value <= content. A
	 * blank value or null content counts as 0. Example: op 100, term <, content 150 passes;
	 * content 80 fails.
	 */
	private boolean  cond(List<String> valueList, String term, Object objValue) {
		// An empty op list never matches, so such a group rejects the API.
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}

		boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// Integer.valueOf throws NumberFormatException for non-numeric text on either side,
			// and that exception propagates out of structureApi.
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else {
			// != 或 =
			if ("!=".equals(term)) {
				// For != the content fails when its string form is in the op list; null content is
				// compared as an empty string.
				if (null == objValue) {
					objValue = "";
				}
				if (valueList.contains(objValue.toString())) {
					flag = false;
				}
			} else {
				// = and any unrecognised term require membership. Null content becomes an empty
				// string, so it matches only a group holding an empty op, such as one produced
				// from a blank op in makeScopeApiconflist.
				if (null == objValue) {
					objValue = "";
				}
				if (!valueList.contains(objValue.toString())) {
					flag = false;
				}
			}
		}
		return flag;
	}
}
