/*
 * Keeps pending send records and their backup copies in two tables through RsSenddataMapper and
 * RsSenddatabakMapper, and dispatches pending records to channel send APIs. Create paths check the
 * tenant code, copy domain fields into a model, fill in state, timestamps and a generated code,
 * then insert. Update paths load the row by id, copy the domain over it and require exactly one
 * changed row. saveSendRsSenddata finds the APIs for a record's business type, keeps those whose
 * configured conditions match the record and its business object, optionally writes a backup,
 * deletes the record while moving its child records from state 1 to 0, and sends one flow record
 * per kept API in a batch. Four static queue services are built lazily and shared by every
 * instance, and loadDb feeds pages of state-0 records into the first one.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ches.ChSendPollThread;
import com.talvibex.laser.service.resources.ches.ChSendService;
import com.talvibex.laser.service.resources.dao.RsSenddataMapper;
import com.talvibex.laser.service.resources.dao.RsSenddatabakMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddatabakDomain;
import com.talvibex.laser.service.resources.domain.RsSenddatabakReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.SendBean;
import com.talvibex.laser.service.resources.es.SendPollThread;
import com.talvibex.laser.service.resources.es.SendPutThread;
import com.talvibex.laser.service.resources.es.SendService;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.resources.model.RsChannelsendApiconf;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSenddatabak;
import com.talvibex.laser.service.resources.numes.NumSendPollThread;
import com.talvibex.laser.service.resources.numes.NumSendService;
import com.talvibex.laser.service.resources.opes.OpSendPollThread;
import com.talvibex.laser.service.resources.opes.OpSendService;
import com.talvibex.laser.service.resources.service.RsChannelsendApiService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSenddataService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSenddataServiceImpl extends  BaseServiceImpl  implements RsSenddataService{   
	/**
	 * Prefix for every error code and log key raised here, so each ApiException code reads as this
	 * prefix plus a method name and a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "rs.RsSenddataServiceImpl";
    /**
     * Set through setRsSenddataMapper; every send-record helper below calls it without a null
     * check, so it must be set before any public method runs.
     */
    private RsSenddataMapper rsSenddataMapper;

    /**
     * Set through setRsSenddatabakMapper; used only by the backup helpers and the public backup
     * methods.
     */
    private RsSenddatabakMapper rsSenddatabakMapper;
    
	/**
	 * Stays null until its getter resolves it from the application context by bean name; this and
	 * the next two fields are only reached through their getters.
	 */
	RsResourceGoodsService rsResourceGoodsService;

	RsSkuService rsSkuService;

	RsGoodsClassService rsGoodsClassService;
    
    /**
     * The first call looks the bean up by name and caches it in the field; later calls return the
     * cached reference without another lookup.
     */
    public RsResourceGoodsService getRsResourceGoodsService() {
        if (null == rsResourceGoodsService) {
        	rsResourceGoodsService = (RsResourceGoodsService) ApplicationContextUtil.getService("rsResourceGoodsService");
        }
        return rsResourceGoodsService;
    }
    public RsSkuService getRsSkuService() {
        if (null == rsSkuService) {
        	rsSkuService = (RsSkuService) ApplicationContextUtil.getService("rsSkuService");
        }
        return rsSkuService;
    }
    public RsGoodsClassService getRsGoodsClassService() {
        if (null == rsGoodsClassService) {
        	rsGoodsClassService = (RsGoodsClassService) ApplicationContextUtil.getService("rsGoodsClassService");
        }
        return rsGoodsClassService;
    }
    public void setRsSenddataMapper(RsSenddataMapper rsSenddataMapper) {
        this.rsSenddataMapper = rsSenddataMapper;
    }
    public void setRsSenddatabakMapper(RsSenddatabakMapper rsSenddatabakMapper) {
        this.rsSenddatabakMapper = rsSenddatabakMapper;
    }
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when the input is valid, otherwise a message with one entry per
     * failed rule; callers treat any non-blank result as failure. Only the tenant code is checked
     * here.
     */
    private String checkSenddata(RsSenddataDomain rsSenddataDomain) {
        if (null == rsSenddataDomain) {
            return "参数为空";
        }
        String messString = "";
        if (StringUtils.isBlank(rsSenddataDomain.getTenantCode())) {
            messString += "TenantCode为空;";
        }
        return messString;
    }

    /**
     * Fills defaults on a new model before insert; a null model is left alone. Called from
     * createRsSenddata for both single and batch saves.
     */
    private void setSenddataDefault(RsSenddata rsSenddata) {
        if (null == rsSenddata) {
            return;
        }
        if(null == rsSenddata.getDataState()){
            rsSenddata.setDataState(0);
        }
        // A record with a parent code always starts at state 1, replacing any state the caller
        // set. saveSendRsSenddata refuses such state-1 children, and moveSend on the parent later
        // moves them from 1 to 0 so they can be sent.
        if(StringUtils.isNotBlank(rsSenddata.getSenddataParentcode()))
        {
            rsSenddata.setDataState(1);
        }
        // One timestamp is read once and reused, so a new record gets matching create and modified
        // times unless the caller already supplied a create time.
        Date sysDate = this.getSysDate();
        if(null == rsSenddata.getGmtCreate()) {
            rsSenddata.setGmtCreate(sysDate);
        }
        rsSenddata.setGmtModified(sysDate);
        // A caller-supplied code is kept; only a blank code is replaced by one from the inherited
        // getNo, keyed by the record's tenant code.
        if(StringUtils.isBlank(rsSenddata.getSenddataCode())) {
            rsSenddata.setSenddataCode(getNo(null,"RsSenddata","rsSenddata",rsSenddata.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so a failure cannot be told apart from an empty table.
     */
    private int getSenddataMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rsSenddataMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSenddataMaxCode", e);
        }
        return maxCode;
    }

    private void setSenddataUpdataDefault(RsSenddata rsSenddata) {
        if(null == rsSenddata) {
            return;
        }
        rsSenddata.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure is wrapped in an ApiException with
     * the .ex suffix.
     */
    private void saveSenddataModel(RsSenddata rsSenddata) throws ApiException {
        if (null == rsSenddata) {
            return;
        }
        try{
            rsSenddataMapper.insert(rsSenddata);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSenddataModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op.
     */
    private void saveSenddataBatchModel(List<RsSenddata> rsSenddataList) throws ApiException {
         if (null == rsSenddataList || rsSenddataList.isEmpty()) {
            return;
        }
        try {
            rsSenddataMapper.insertBatch(rsSenddataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSenddataBatchModel.ex", e);
        }
    }

    /**
     * A null id and a read failure both give null, so callers see a read error the same as a
     * missing row.
     */
    private RsSenddata getSenddataModelById(Integer senddataId) {
        if(null == senddataId) {
            return null;
        }
        try {
            return rsSenddataMapper.selectByPrimaryKey(senddataId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSenddataModelById", e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty key map and when the mapper throws.
     */
    private RsSenddata getSenddataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSenddataMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSenddataModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero or several rows raise .num with the key map in the
     * message. moveSend relies on this, so a missing record stops it before any child is touched.
     */
    private void delSenddataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = rsSenddataMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSenddataModelByCode.ex", map.toString(), e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delSenddataModelByCode.num", map.toString());
        }
    }

    /**
     * Returns true when at least one row changed and false when none did; a null or empty map
     * returns false without touching the database, while a mapper failure throws.
     */
    private boolean updateSenddataModelByParentCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return false;
        }
        int rows = 0;
        try {
            rows = rsSenddataMapper.updateByParentCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSenddataModelByParentCode.ex", e);
        }
        if (rows>0){
            return true;
        }
        return false;
    }
    /**
     * Requires exactly one deleted row, so an unknown id raises .num; a null id returns silently.
     */
    private void deleteSenddataModel(Integer senddataId) throws ApiException {
        if (null == senddataId) {
            return;
        }
        int rows = 0;
        try {
            rows = rsSenddataMapper.deleteByPrimaryKey(senddataId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSenddataModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteSenddataModel.num");
        }
    }

    /**
     * Requires exactly one updated row; a null model returns without writing.
     */
    private void updateSenddataModel(RsSenddata rsSenddata) throws ApiException {
        if (null == rsSenddata) {
            return;
        }
        int rows = 0;
        try {
            rows = rsSenddataMapper.updateByPrimaryKey(rsSenddata);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSenddataModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSenddataModel.num");
        }
    }
    
    /**
     * expmap is merged after the fixed keys, so an expmap entry named senddataId, dataState or
     * oldDataState replaces the argument value. Zero changed rows raise .null, so a state change
     * that matches no row surfaces as an exception rather than a silent no-op.
     */
    private void updateStateSenddataModel(Integer senddataId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == senddataId || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("senddataId", senddataId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upmap.putAll(expmap);
        }
        try {
            rows = rsSenddataMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSenddataModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateSenddataModel.null");
        }
    }
    
    /**
     * A blank code or null target state returns without updating; tenantCode is passed to the
     * mapper as given, even when null.
     */
    private void updateStateSenddataModelByCode(String tenantCode, String senddataCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(senddataCode) || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("senddataCode", senddataCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upmap.putAll(expmap);
        }
        try {
            rows = rsSenddataMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSenddataModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateSenddataModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given.
     * updateSenddata passes the loaded row so it is changed in place. A copy failure is logged and
     * gives null.
     */
    private RsSenddata makeSenddata(RsSenddataDomain rsSenddataDomain, RsSenddata rsSenddata) {
        if (null == rsSenddataDomain) {
            return null;
        }
        if(null == rsSenddata){
            rsSenddata = new RsSenddata();
        }
        try {
            BeanUtils.copyAllPropertys(rsSenddata, rsSenddataDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSenddata", e);
            return null;
        }
        return rsSenddata;
    }

    /**
     * Builds the outward-facing copy of a model; null in or a copy failure gives null.
     */
    private RsSenddataReDomain makeRsSenddataReDomain(RsSenddata rsSenddata) {
        if(null == rsSenddata){
            return null;
        }
        RsSenddataReDomain reRsSenddataDomain = new RsSenddataReDomain();
        try {
            BeanUtils.copyAllPropertys(reRsSenddataDomain, rsSenddata);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsSenddataReDomain", e);
            return null;
        }
        return reRsSenddataDomain;
    }

    /**
     * The map goes to the mapper unchanged, so paging keys such as startRow and rows and ordering
     * keys come from the caller. Returns null on failure.
     */
    private List<RsSenddata> querySenddataModelPage(Map<String, Object> map) {
        try {
            return rsSenddataMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySenddataModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countSenddata(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsSenddataMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSenddata", e);
        }
        return count;
    }

    /**
     * Validation runs first, so invalid input throws before any copy or code generation. A copy
     * failure inside makeSenddata makes this return null.
     */
    private RsSenddata createRsSenddata(RsSenddataDomain rsSenddataDomain) {
        String errMsg = this.checkSenddata(rsSenddataDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveSenddata.checkSenddata", errMsg);
        }
        RsSenddata rsSenddata = this.makeSenddata(rsSenddataDomain, null);
        this.setSenddataDefault(rsSenddata);
        return rsSenddata;
    }

    

    

    /**
     * Same rule as checkSenddata: empty string when valid, otherwise the accumulated messages.
     */
    private String checkSenddatabak(RsSenddatabakDomain rsSenddatabakDomain) {
        if (null == rsSenddatabakDomain) {
            return "参数为空";
        }
        String messString = "";
        if (StringUtils.isBlank(rsSenddatabakDomain.getTenantCode())) {
            messString += "TenantCode为空;";
        }
        return messString;
    }

    /**
     * Unlike setSenddataDefault, a parent code does not force state 1 here; a missing state
     * becomes 0.
     */
    private void setSenddatabakDefault(RsSenddatabak rsSenddatabak) {
        if (null == rsSenddatabak) {
            return;
        }
        if(null == rsSenddatabak.getDataState()){
            rsSenddatabak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == rsSenddatabak.getGmtCreate()) {
            rsSenddatabak.setGmtCreate(sysDate);
        }
        rsSenddatabak.setGmtModified(sysDate);
        // A backup built by makeDomain already carries the send record's code, so the backup keeps
        // that code and getNo runs only when it is blank.
        if(StringUtils.isBlank(rsSenddatabak.getSenddataCode())) {
            rsSenddatabak.setSenddataCode(getNo(null,"RsSenddatabak","rsSenddatabak",rsSenddatabak.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int getSenddatabakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rsSenddatabakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSenddatabakMaxCode", e);
        }
        return maxCode;
    }

    private void setSenddatabakUpdataDefault(RsSenddatabak rsSenddatabak) {
        if(null == rsSenddatabak) {
            return;
        }
        rsSenddatabak.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; mapper failures become ApiException with the .ex suffix.
     */
    private void saveSenddatabakModel(RsSenddatabak rsSenddatabak) throws ApiException {
        if (null == rsSenddatabak) {
            return;
        }
        try{
            rsSenddatabakMapper.insert(rsSenddatabak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSenddatabakModel.ex", e);
        }
    }

    private void saveSenddatabakBatchModel(List<RsSenddatabak> rsSenddatabakList) throws ApiException {
         if (null == rsSenddatabakList || rsSenddatabakList.isEmpty()) {
            return;
        }
        try {
            rsSenddatabakMapper.insertBatch(rsSenddatabakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSenddatabakBatchModel.ex", e);
        }
    }

    /**
     * A null id and a read failure both give null.
     */
    private RsSenddatabak getSenddatabakModelById(Integer senddatabakId) {
        if(null == senddatabakId) {
            return null;
        }
        try {
            return rsSenddatabakMapper.selectByPrimaryKey(senddatabakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSenddatabakModelById", e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty key map and on mapper failure.
     */
    private RsSenddatabak getSenddatabakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSenddatabakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSenddatabakModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; any other count raises .num with the key map text.
     */
    private void delSenddatabakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = rsSenddatabakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSenddatabakModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delSenddatabakModelByCode.num", map.toString());
        }
    }

    /**
     * Requires exactly one deleted row; a null id returns silently.
     */
    private void deleteSenddatabakModel(Integer senddatabakId) throws ApiException {
        if (null == senddatabakId) {
            return;
        }
        int rows = 0;
        try {
            rows = rsSenddatabakMapper.deleteByPrimaryKey(senddatabakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSenddatabakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteSenddatabakModel.num");
        }
    }

    /**
     * Requires exactly one updated row.
     */
    private void updateSenddatabakModel(RsSenddatabak rsSenddatabak) throws ApiException {
        if (null == rsSenddatabak) {
            return;
        }
        int rows = 0;
        try {
            rows = rsSenddatabakMapper.updateByPrimaryKey(rsSenddatabak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSenddatabakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSenddatabakModel.num");
        }
    }
    
    /**
     * The id goes under the key senddatabakId; as with the send-record version, expmap entries
     * override the fixed keys and zero changed rows raise .null.
     */
    private void updateStateSenddatabakModel(Integer senddatabakId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == senddatabakId || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("senddatabakId", senddatabakId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upmap.putAll(expmap);
        }
        try {
            rows = rsSenddatabakMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSenddatabakModel.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateSenddatabakModel.null");
        }
    }
    
    /**
     * Backups are matched on senddataCode, the same code the original send record had.
     */
    private void updateStateSenddatabakModelByCode(String tenantCode, String senddataCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(senddataCode) || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("senddataCode", senddataCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            upmap.putAll(expmap);
        }
        try {
            rows = rsSenddatabakMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSenddatabakModelByCode.ex", e);
        }
        if (rows<=0) {
            throw new ApiException(SYS_CODE + ".updateStateSenddatabakModelByCode.null");
        }
    }

    /**
     * Copies onto the given backup model or a new one; a copy failure is logged and gives null.
     */
    private RsSenddatabak makeSenddatabak(RsSenddatabakDomain rsSenddatabakDomain, RsSenddatabak rsSenddatabak) {
        if (null == rsSenddatabakDomain) {
            return null;
        }
        if(null == rsSenddatabak){
            rsSenddatabak = new RsSenddatabak();
        }
        try {
            BeanUtils.copyAllPropertys(rsSenddatabak, rsSenddatabakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSenddatabak", e);
            return null;
        }
        return rsSenddatabak;
    }

    /**
     * Null in or a copy failure gives null.
     */
    private RsSenddatabakReDomain makeRsSenddatabakReDomain(RsSenddatabak rsSenddatabak) {
        if(null == rsSenddatabak){
            return null;
        }
        RsSenddatabakReDomain reRsSenddatabakDomain = new RsSenddatabakReDomain();
        try {
            BeanUtils.copyAllPropertys(reRsSenddatabakDomain, rsSenddatabak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsSenddatabakReDomain", e);
            return null;
        }
        return reRsSenddatabakDomain;
    }

    /**
     * Returns null on failure; paging and ordering keys come from the caller's map.
     */
    private List<RsSenddatabak> querySenddatabakModelPage(Map<String, Object> map) {
        try {
            return rsSenddatabakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySenddatabakModel", e);
            return null;
        }
    }

    private int countSenddatabak(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsSenddatabakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSenddatabak", e);
        }
        return count;
    }

    /**
     * Validation runs before copying, so a blank tenant code throws before any code is generated.
     */
    private RsSenddatabak createRsSenddatabak(RsSenddatabakDomain rsSenddatabakDomain) {
        String errMsg = this.checkSenddatabak(rsSenddatabakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveSenddatabak.checkSenddatabak", errMsg);
        }
        RsSenddatabak rsSenddatabak = this.makeSenddatabak(rsSenddatabakDomain, null);
        this.setSenddatabakDefault(rsSenddatabak);
        return rsSenddatabak;
    }

    /**
     * Returns the stored code, either the one supplied or the one generated by setSenddataDefault.
     */
    @Override
    public String saveSenddata(RsSenddataDomain rsSenddataDomain) throws ApiException {
        RsSenddata rsSenddata = this.createRsSenddata(rsSenddataDomain);
         this.saveSenddataModel(rsSenddata);
        return rsSenddata.getSenddataCode();
    }

    /**
     * Builds every model first through createRsSenddata, so one invalid entry throws before the
     * later entries are built; chunks flushed earlier stay inserted.
     */
    @Override
    public List<RsSenddata> saveSenddataBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException {
         if (null == rsSenddataDomainList || rsSenddataDomainList.isEmpty()) {
            return null;
        }
        List<RsSenddata> reRsSenddataList = new ArrayList<RsSenddata>();
        List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
        int startNum = 0;
        for (RsSenddataDomain rsSenddataDomain : rsSenddataDomainList) {
            RsSenddata rsSenddata = this.createRsSenddata(rsSenddataDomain);
            rsSenddataList.add(rsSenddata);
            reRsSenddataList.add(rsSenddata);
            // The counter reaches 81 before a flush, so chunks hold 81 records: 200 domains give
            // inserts of 81, 81 and then the remaining 38.
            startNum++;
            if (startNum > 80) {
                this.saveSenddataBatchModel(rsSenddataList);
                rsSenddataList.clear();
                rsSenddataList = new ArrayList<RsSenddata>();
                startNum = 0;
            }
        }
        // Writes whatever is left after the last full chunk.
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            this.saveSenddataBatchModel(rsSenddataList);
        }
        // Holds every built model across all chunks, in input order.
        return reRsSenddataList;
    }

  

  
    /**
     * Delegates directly; see updateStateSenddataModel for the override and zero-row rules.
     */
    @Override
    public void updateSenddataState(Integer senddataId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        this.updateStateSenddataModel(senddataId, dataState, oldDataState,map);
    }

    @Override
    public void updateSenddataStateByCode(String tenantCode, String senddataCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        this.updateStateSenddataModelByCode(tenantCode,senddataCode, dataState, oldDataState,map);
    }

    /**
     * Validates, loads the current row by id, copies the domain onto it, refreshes the modified
     * time and writes it back by primary key.
     */
    @Override
    public void updateSenddata(RsSenddataDomain rsSenddataDomain) throws ApiException {
      String errMsg = this.checkSenddata(rsSenddataDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateSenddata.checkSenddata", errMsg);
        }
        // A null id gives a null lookup, which is reported as .null below, the same as a missing
        // row.
        RsSenddata oldRsSenddata = this.getSenddataModelById(rsSenddataDomain.getSenddataId());
        if(null == oldRsSenddata){
            throw new ApiException(SYS_CODE+".updateSenddata.null", "数据为空");
        }
        // Domain values are copied onto the loaded row rather than onto a new object.
        RsSenddata rsSenddata = this.makeSenddata(rsSenddataDomain, oldRsSenddata);
        this.setSenddataUpdataDefault(rsSenddata);
        this.updateSenddataModel(rsSenddata);
    }

    @Override
    public RsSenddata getSenddata(Integer senddataId) {
        return this.getSenddataModelById(senddataId);
    }

    @Override
    public void deleteSenddata(Integer senddataId) throws ApiException {
        this.deleteSenddataModel(senddataId);
    }

    /**
     * The list and the count run with the same map, so any paging keys in the map are also given
     * to the count query. Only the record count is set on PageTools; a failed query leaves a null
     * list and a count of 0.
     */
    @Override
    public QueryResult<RsSenddata> querySenddataPage(Map<String, Object> map) {
        List<RsSenddata> list = querySenddataModelPage(map);
        QueryResult<RsSenddata> result = new QueryResult<RsSenddata>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSenddata(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * Returns null when no row matches or the read fails.
     */
    @Override
	public RsSenddata getSenddataByCode(String tenantCode, String senddataCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataCode", senddataCode);
        return getSenddataModelByCode(map);
    }

    /**
     * Throws unless exactly one row was deleted.
     */
    @Override
    public void deleteSenddataByCode(String tenantCode, String senddataCode) throws ApiException {
            Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataCode", senddataCode);
        delSenddataModelByCode(map);
    }


    @Override
    public String saveSenddatabak(RsSenddatabakDomain rsSenddatabakDomain) throws ApiException {
        RsSenddatabak rsSenddatabak = this.createRsSenddatabak(rsSenddatabakDomain);
         this.saveSenddatabakModel(rsSenddatabak);
        return rsSenddatabak.getSenddataCode();
    }

    /**
     * Unlike saveSenddataBatch, all backups go in one insert with no chunking. The returned code
     * is that of the last element.
     */
    @Override
    public String saveSenddatabakBatch(List<RsSenddatabakDomain> rsSenddatabakDomainList) throws ApiException {
         if (null == rsSenddatabakDomainList || rsSenddatabakDomainList.isEmpty()) {
            return null;
        }
        List<RsSenddatabak> rsSenddatabakList = new ArrayList<RsSenddatabak>();
        String senddataCode = ""; 
        for (RsSenddatabakDomain rsSenddatabakDomain : rsSenddatabakDomainList) {
            RsSenddatabak rsSenddatabak = this.createRsSenddatabak(rsSenddatabakDomain);
            senddataCode = rsSenddatabak.getSenddataCode();
            rsSenddatabakList.add(rsSenddatabak);
        }
        this.saveSenddatabakBatchModel(rsSenddatabakList);
        return senddataCode;
    }

    @Override
    public void updateSenddatabakState(Integer senddatabakId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        this.updateStateSenddatabakModel(senddatabakId, dataState, oldDataState,map);
    }

    @Override
    public void updateSenddatabakStateByCode(String tenantCode, String senddataCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        this.updateStateSenddatabakModelByCode(tenantCode,senddataCode, dataState, oldDataState,map);
    }

    @Override
    public void updateSenddatabak(RsSenddatabakDomain rsSenddatabakDomain) throws ApiException {
      String errMsg = this.checkSenddatabak(rsSenddatabakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateSenddatabak.checkSenddatabak", errMsg);
        }
        RsSenddatabak oldRsSenddatabak = this.getSenddatabakModelById(rsSenddatabakDomain.getSenddatabakId());
        if(null == oldRsSenddatabak){
            throw new ApiException(SYS_CODE+".updateSenddatabak.null", "数据为空");
        }
        RsSenddatabak rsSenddatabak = this.makeSenddatabak(rsSenddatabakDomain, oldRsSenddatabak);
        this.setSenddatabakUpdataDefault(rsSenddatabak);
        this.updateSenddatabakModel(rsSenddatabak);
    }


    @Override
    public RsSenddatabak getSenddatabak(Integer senddatabakId) {
        return this.getSenddatabakModelById(senddatabakId);
    }

    @Override
    public void deleteSenddatabak(Integer senddatabakId) throws ApiException {
        this.deleteSenddatabakModel(senddatabakId);
    }

    @Override
    public QueryResult<RsSenddatabak> querySenddatabakPage(Map<String, Object> map) {
        List<RsSenddatabak> list = querySenddatabakModelPage(map);
        QueryResult<RsSenddatabak> result = new QueryResult<RsSenddatabak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSenddatabak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    @Override
	public RsSenddatabak getSenddatabakByCode(String tenantCode, String senddataCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataCode", senddataCode);
        return getSenddatabakModelByCode(map);
    }

    @Override
    public void deleteSenddatabakByCode(String tenantCode, String senddataCode) throws ApiException {
            Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataCode", senddataCode);
        delSenddatabakModelByCode(map);
    }

    /**
     * Each queue has its own lock, so building one queue does not block callers of another.
     */
    private static Object lock = new Object(); //同步锁
    private static SendService sendService; //声明发送队列
    //发送队列
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
            	sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 100; i++) {
                	sendService.addPollPool(new SendPollThread(sendService));
                }
            }
        }
        return sendService;
    }

    private static Object numlock = new Object(); //同步锁
    private static NumSendService numSendService; //声明发送队列
    //submit队列
    public static NumSendService getNumSendService() {
        synchronized (numlock) {
            if (null == numSendService) {
            	numSendService = new NumSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 80; i++) {
                	numSendService.addPollPool(new NumSendPollThread(numSendService));
                }
            }
        }
        return numSendService;
    }

    private static Object chlock = new Object(); //同步锁
    private static ChSendService chSendService; //声明发送队列
    //ch队列
    public static ChSendService getChSendService() {
        synchronized (chlock) {
            if (null == chSendService) {
            	chSendService = new ChSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 80; i++) {
                	chSendService.addPollPool(new ChSendPollThread(chSendService));
                }
            }
        }
        return chSendService;
    }
    
    private static Object oplock = new Object(); //同步锁
    private static OpSendService opSendService; //声明发送队列
    //op队列
    public static OpSendService getOpSendService() {
        synchronized (oplock) {
            if (null == opSendService) {
            	opSendService = new OpSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 60; i++) {
                	opSendService.addPollPool(new OpSendPollThread(opSendService));
                }
            }
        }
        return opSendService;
    }

	/**
	 * Entry point that loads pending state-0 records into the send queue.
	 */
	@Override
	public void autoSend() {
		this.loadDb();			
	}
	
    /**
     * Pages through state-0 records oldest first and hands each page to the send queue's put pool.
     */
    private void loadDb() {
    	try {
    	Map<String, Object> queryMap = new HashMap<String, Object>();
    	// Asks for ordering by creation time ascending and only state 0, the state that
    	// saveSendRsSenddata accepts for sending.
    	queryMap.put("order", true);
    	queryMap.put("orderStr", "GMT_CREATE asc");
    	queryMap.put("dataState", 0);
    	int startRow = 0;
    	boolean forss = true;
    	QueryResult<RsSenddata> rs = null;
    	int xh=0;
    	while (forss) {
    		// The start row and page size are read from the shared SendService on every pass.
    		startRow = getSendService().getStartRow();
    		queryMap.put("startRow",startRow);
    		queryMap.put("rows",getSendService().getPage());
    		
    		rs=querySenddataPage(queryMap);
    		// A non-empty page goes to a new SendPutThread added to the put pool; an empty or
    		// missing result ends the loop.
    		if(null != rs && null != rs.getPageTools() && null != rs.getRows() && !rs.getRows().isEmpty()){
        		startRow = rs.getPageTools().getRecordCountNo();
  		    	getSendService().addPutPool(new SendPutThread(getSendService(),rs.getRows()));
    		    // A page shorter than the page size is taken as the last one.
    		    if(rs.getRows().size() != getSendService().getPage()){
    		    	forss = false;
    		    }
    		}else{
    			forss = false;
    		}
            // Pauses three seconds after every pass, including the last.
            Thread.sleep(3*1000);
            xh++;
            // xh counts completed passes and the loop ends once it exceeds 10, so at most 11 pages
            // are queued per call.
            if(xh > 10){
            	forss = false;
            }
        }
        // Resets the queue's start row only when the loop ends normally; an exception skips this
        // reset.
        getSendService().initStartRow();
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
    	}
    }
    

    /**
     * Set through its setter; used to find the channel send APIs for a record and each API's
     * conditions.
     */
    RsChannelsendApiService rsChannelsendApiService;
    public void setRsChannelsendApiService(RsChannelsendApiService rsChannelsendApiService) {
		this.rsChannelsendApiService = rsChannelsendApiService;
	}
    
    /**
     * Deletes the sent record, then moves its children from state 1 to 0 so they become sendable,
     * and returns those children.
     */
    private List<RsSenddata> moveSend(RsSenddata rsSenddata){
    	if(null == rsSenddata) {
    		return null;
    	}
    	// Throws unless exactly one row is deleted, so a missing record stops here before any
    	// child is updated.
    	this.deleteSenddataByCode(rsSenddata.getTenantCode(), rsSenddata.getSenddataCode());
    	Map<String,Object> map=new HashMap<String,Object>();
        map.put("dataState", 0);
        map.put("oldDataState", 1);
        // Children are found by the deleted record's code as their parent code within the same
        // tenant.
        map.put("senddataParentcode", rsSenddata.getSenddataCode());
        map.put("tenantCode", rsSenddata.getTenantCode());
    	boolean b=updateSenddataModelByParentCode(map);
    	
    	// When no child changed state, returns null after a debug log.
    	if(!b) {
        	logger.debug(SYS_CODE+".moveSend.updateSenddataModelByParentCode",map.toString());
        	return null;
        }
    	// The same map is reused as the query filter, so the children are read back with the keys
    	// used for the update.
    	List<RsSenddata> relist=querySenddataModelPage(map);
    	if(ListUtil.isEmpty(relist)) {
        	logger.error(SYS_CODE+".moveSend.relist",map.toString());
        }

    	return relist;
    }

 
	// Tenant setting first, then the 00000000 default; unset counts as true
	private Boolean getddflagsetting(String tenantCode, String flagSettingType, String flagSettingCode) {
		// Returns null, not a default, when any argument is blank.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The key is tenant, type and code joined by hyphens, for example
		// T1-rs_senddatabak-rs_senddatabak for tenant T1.
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String getsetting = SupDisUtil.getMap("DdFalgSetting-key", key);
		if (StringUtils.isEmpty(getsetting)) {
			key = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			getsetting = SupDisUtil.getMap("DdFalgSetting-key", key);
		}
		if (StringUtils.isEmpty(getsetting)) {
			return true;
		}
		// Only the exact lowercase string true gives true; any other stored text, such as TRUE or
		// 1, gives false.
		if ("true".equals(getsetting)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Set through its setter; loads the goods or SKU object when a record carries no business
	 * JSON.
	 */
	private RsFlowDataAssistService rsFlowDataAssistService;
	public void setRsFlowDataAssistService(RsFlowDataAssistService rsFlowDataAssistService) {
		this.rsFlowDataAssistService = rsFlowDataAssistService;
	}
	/**
	 * Sends one record: checks it, finds and filters its channel send APIs, writes a backup when
	 * the tenant flag allows, deletes it while moving its children, and sends a flow record per
	 * matching API. The returned SendBean carries the released children and, when APIs matched,
	 * the send results.
	 */
	@Override
	public SendBean saveSendRsSenddata(RsSenddata rsSenddata) {
		logger.info("saveSendRsSenddata.queryChannelsendApiPage.rsSenddata",JsonUtil.buildNormalBinder().toJson(rsSenddata));
		if(null == rsSenddata) {
			logger.error(SYS_CODE+".saveSendRsSenddata.pteChannelsend");
			return null;
		}
		// A missing state is treated as 0, the sendable state.
		if(null == rsSenddata.getDataState() ) {
			rsSenddata.setDataState(0);
		}
		// A child still at state 1 is waiting for its parent; it is logged and skipped with a null
		// result.
		if(StringUtils.isNotBlank(rsSenddata.getSenddataParentcode()) && 1 == rsSenddata.getDataState()){
			logger.error(SYS_CODE+".saveSendRsSenddata.send",rsSenddata.getSenddataParentcode()+"="+rsSenddata.getSenddataCode());
			return null;
		}
		
		// APIs are looked up by the record's business type and tenant.
		Map<String,Object> apiMap=new HashMap<String,Object>();
		apiMap.put("channelsendApiType", rsSenddata.getFdBiztype());
		apiMap.put("tenantCode", rsSenddata.getTenantCode());
		logger.info("saveSendRsSenddata.queryChannelsendApiPage.apiMap",JsonUtil.buildNormalBinder().toJson(apiMap));
		QueryResult<RsChannelsendApi> QRsChannelApi=rsChannelsendApiService.queryChannelsendApiPage(apiMap);
		// When the tenant has no API for this type, the lookup is repeated with the fallback
		// tenant code 00000000.
		if(null == QRsChannelApi || ListUtil.isEmpty(QRsChannelApi.getList())) {
			apiMap.put("channelsendApiType", rsSenddata.getFdBiztype());
			apiMap.put("tenantCode", "00000000");
			QRsChannelApi=rsChannelsendApiService.queryChannelsendApiPage(apiMap);
		}

		SendBean sendBean= new SendBean();
		// The backup domain is copied before moveSend deletes the row, so the backup keeps the
		// record's values and code.
		RsSenddatabakDomain rsSenddatabakDomain=makeDomain(rsSenddata);
		// Whether to write a backup is read per tenant from the flag cache.
		Boolean getddflagsetting = getddflagsetting(rsSenddata.getTenantCode(), "rs_senddatabak", "rs_senddatabak");

		// With no API configured, the record is still backed up when the flag allows and removed,
		// and its children are released; no flow records are sent.
		if(null == QRsChannelApi || ListUtil.isEmpty(QRsChannelApi.getList())) {
			if(getddflagsetting) {
				saveSenddatabak(rsSenddatabakDomain);
			}
			sendBean.setRsSenddataList(this.moveSend(rsSenddata));
			return sendBean;
		}
		List<RsChannelsendApi> pteChannelApiList=QRsChannelApi.getList();
		
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;

		// Holds the record under rsSenddata plus the top-level fields of the business object;
		// structureApi reads its conditions from this map.
		Map<String, Object> paranMap= new HashMap<String, Object>();
		paranMap.put("rsSenddata", rsSenddata);//发送对象
		// Business JSON already on the record is used as is; the goods object is loaded only when
		// it is blank.
		String json=rsSenddata.getFdBizcodestr();
		if(StringUtils.isBlank(json)) {
			if("RsResourceGoods".equals(rsSenddata.getFdBiztype())){
				Map<String, Object> map= new HashMap<String, Object>();
				map.put("tenantCode", rsSenddata.getTenantCode());
				map.put("goodsCode",rsSenddata.getFdBizcode());
				rsResourceGoodsReDomain=rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);//发送对象
				json=JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
			}else if("RsSku".equals(rsSenddata.getFdBiztype())){
				Map<String, Object> map= new HashMap<String, Object>();
				map.put("tenantCode", rsSenddata.getTenantCode());
				map.put("skuCode",rsSenddata.getFdBizcode());
				RsSkuDomain rsSkuDomain=rsFlowDataAssistService.getSkuByCodeAssist(map);
				// When the SKU is not found, json stays blank and only rsSenddata is in the
				// parameter map.
				if(null!=rsSkuDomain){
					map.put("goodsCode", rsSkuDomain.getGoodsCode());
					rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
					json=JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
				}
			}
		}
		// Top-level JSON keys are merged after rsSenddata, so a JSON key named rsSenddata would
		// replace the record in the map.
		Map<String,Object> strMap=JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);
		if(MapUtil.isNotEmpty(strMap)) {
			paranMap.putAll(strMap);//发送对象
		}
		

		// Keeps only the APIs whose configured conditions all pass against the parameter map.
		List<RsChannelsendApi> uApiList=structureApi(pteChannelApiList,paranMap);

		// When no API passes, the record is still removed and backed up when the flag allows; here
		// removal runs before the backup.
		if(null == uApiList || uApiList.isEmpty()){

			sendBean.setRsSenddataList(this.moveSend(rsSenddata));
			if(getddflagsetting) {
				saveSenddatabak(rsSenddatabakDomain);
			}
			return sendBean;
		}
		// When APIs match, the backup is written before the record is removed.
		if(getddflagsetting) {
			saveSenddatabak(rsSenddatabakDomain);
		}
		sendBean.setRsSenddataList(this.moveSend(rsSenddata));

		// One flow record per matching API is built and sent as a batch.
		sendBean.setRsFlowDataList(loopCallApi(uApiList,rsSenddata));

		return sendBean;			
	}
	
	
	/**
	 * Copies a send record into a backup domain; a copy failure is logged and gives null.
	 */
	private RsSenddatabakDomain makeDomain(RsSenddata rsSenddata) {
		if(null == rsSenddata){
			return null;
		}
		RsSenddatabakDomain rsSenddatabakDomain = new RsSenddatabakDomain();
		try {
			BeanUtils.copyAllPropertys(rsSenddatabakDomain, rsSenddata);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeDomain", e);
			return null;
		}
		return rsSenddatabakDomain;
	}
	
	/**
	 * Builds one flow record per API with the send record's properties and that API's codes, then
	 * sends all of them in one batch and returns the batch result.
	 */
	private List<RsFlowdata> loopCallApi(List<RsChannelsendApi> uApiList, RsSenddata rsSenddata){
		if(ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<RsFlowdata> rsFlowdataList= new ArrayList<RsFlowdata>();
		for(RsChannelsendApi pteChannelsendApi:uApiList) {
			RsFlowdata rsFlowdata=new RsFlowdata();
			// The flow record is added before the copy, so a failed copy still leaves a partly
			// filled entry in the batch.
			rsFlowdataList.add(rsFlowdata);
			try {
				BeanUtils.copyAllPropertys(rsFlowdata, rsSenddata);
				rsFlowdata.setChannelsendApiCode(pteChannelsendApi.getChannelsendApiCode());
				rsFlowdata.setChannelsendApiApicode(pteChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				logger.error(SYS_CODE +".loopCallApi.ex",e);
			}
		}
		return getRsSenddataBaseService().sendFlowdataBatch(rsFlowdataList);
		
	}

	/**
	 * Resolved lazily from the Spring context by bean name on first use of the getter, then
	 * cached.
	 */
	RsSenddataBaseService rsSenddataBaseService;
	public RsSenddataBaseService getRsSenddataBaseService() {
		if (null == rsSenddataBaseService) {
			rsSenddataBaseService = (RsSenddataBaseService) SpringApplicationContextUtil
					.getBean("rsSenddataBaseService");
		}
		return rsSenddataBaseService;
	}
	

	/**
	 * Groups condition values by type and comparison, keyed as type|term. A blank term becomes =
	 * and a blank value becomes an empty string. For example, two conditions of type goodsType
	 * with term = and values A and B give goodsType|= mapped to [A, B].
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<RsChannelsendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (RsChannelsendApiconf pteChannelsendApiconf : apiconfList) {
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
	 * An API with no conditions is always kept; one with conditions is kept only when every
	 * type|term group passes. The list keeps input order.
	 */
	private List<RsChannelsendApi> structureApi(List<RsChannelsendApi> pteChannelApiList, Map<String,Object> obj){
		if(ListUtil.isEmpty(pteChannelApiList) || null == obj) {
			logger.error(SYS_CODE+".userApiList is null  || obj is null ");
			return null;
		}
		List<RsChannelsendApi> usersendApiList= new ArrayList<RsChannelsendApi>();
		Map<String,Object> apiconfMap= new HashMap<String, Object>();
		for(RsChannelsendApi pteChannelsendApi:pteChannelApiList) {
			apiconfMap.put("channelsendApiCode", pteChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", pteChannelsendApi.getTenantCode());
			QueryResult<RsChannelsendApiconf> apiconf=rsChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
			// No condition list means no restriction, so the API is accepted without checking the
			// map.
			if(null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(pteChannelsendApi);
				continue;
			}
			List<RsChannelsendApiconf> apiconfList=apiconf.getList();
			Map<String, List<String>> map=makeScopeApiconflist(apiconfList);
			// With conditions present the grouped map is never empty, so this skip does not drop
			// an API that has conditions.
			if(null == map || map.isEmpty()) {
				continue;
			}
			// Starts as a pass; the first failing group sets it to false and ends the check for
			// this API.
			boolean b = true;
			
			String term = "";
			String key = "";
			Object objValue=null;
			for (String keys : map.keySet()) {
				// Splits the group key back into the property name and the comparison term.
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				
				// Reads the value named by the condition type from the parameter map.
				objValue=BeanUtils.newForceGetProperty(obj,key);
				
				List<String> valueList=map.get(keys);
			
				// A string with a comma after its first character is treated as a list, and the
				// group passes when any part passes. For example A,B against = with [B] passes on
				// the second part.
				if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (Object o2 : otrs) {
						if(cond(valueList, term, o2)) {
							matched = true;
							break;
						}
					}
					if(!matched) {
						b=false;
						break;
					}
				}else {
					// Any other value is tested as a whole; one failure stops the remaining
					// groups.
					b=cond(valueList, term, objValue);
					if(b==false) {
						break;
					}
			}
			}
			
			// The contains check keeps an API that appears twice in the input from being added
			// twice.
			if(b && !usersendApiList.contains(pteChannelsendApi)) {
				usersendApiList.add(pteChannelsendApi);
			}
		}
		
		return usersendApiList;
	}
    /**
     * Tests one value against a condition group. Numeric terms compare only the first listed
     * value, while = and != check the whole list. An empty list always fails and a blank term
     * means =.
     */
    private boolean cond(List<String> valueList,String term,Object objValue) {
		if(ListUtil.isEmpty(valueList)) {
			return false;
		}
		if(StringUtils.isBlank(term)) {
			term="=";
		}
		boolean b=true;
		// For numeric terms a blank condition value or a null input is read as 0; non-numeric text
		// makes Integer.valueOf throw NumberFormatException, which is not caught here.
		String value=valueList.get(0);
		// With <, the test passes only when the condition value is below the input: value 5 and
		// input 7 pass, while value 7 and input 5 fail.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				b=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				b=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				b=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue) {
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				b=false;
			}
		}else if("!=".equals(term)) {
			if(null==objValue) {
				objValue="";
			}
			if(valueList.contains(objValue.toString())) {
				b=false;
			}
		}else {
			if(null==objValue) {
				objValue="";
			}
			if(!valueList.contains(objValue.toString())) {
				b=false;
			}
		}
		return b;
    }
}
