/*
 * Stores channel-send records and their backup copies through two mappers, and dispatches a record
 * to the APIs set up for its type. Writes check a domain object (tenant code required), copy it
 * into a model, stamp defaults using database time, then call the mapper; mapper exceptions on
 * writes become ApiException, while reads log and return null or 0. saveSendCtChannelsend writes
 * list entries for a stored record: one fixed entry for a single type, then one per configured API
 * whose conditions match the record's JSON text, and in between it archives the record as a
 * backup, which deletes the original by code. autoSend pages through the main table oldest first
 * and hands each page to one SendService per class loader, built lazily with 50 poll threads under
 * a static lock.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtChannelsendBakMapper;
import com.talvibex.laser.service.customer.dao.CtChannelsendMapper;
import com.talvibex.laser.service.customer.domain.CtChannelsendBakDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendBakReDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendListDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendReDomain;
import com.talvibex.laser.service.customer.engine.SendPollThread;
import com.talvibex.laser.service.customer.engine.SendPutThread;
import com.talvibex.laser.service.customer.engine.SendService;
import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.customer.model.CtChannelsendApi;
import com.talvibex.laser.service.customer.model.CtChannelsendApiconf;
import com.talvibex.laser.service.customer.model.CtChannelsendBak;
import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.customer.service.CtChannelsendApiService;
import com.talvibex.laser.service.customer.service.CtChannelsendApiconfService;
import com.talvibex.laser.service.customer.service.CtChannelsendListService;
import com.talvibex.laser.service.customer.service.CtChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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
 * CtChannelsendService接口实现
 * 
 */
public class CtChannelsendServiceImpl extends BaseServiceImpl implements CtChannelsendService {
	/**
	 * Prefix for every log key and ApiException code raised here, so failures can be traced to
	 * this class and method.
	 */
	private static final String SYS_CODE = "ct.CtChannelsendServiceImpl";

    /**
     * Main-table mapper, set through its setter; getSysDate and every non-backup helper call it
     * without a null check, so it must be injected before any public method runs.
     */
    private CtChannelsendMapper ctChannelsendMapper;
    /**
     * Backup-table mapper, used only by the ChannelsendBak helpers.
     */
    private CtChannelsendBakMapper ctChannelsendBakMapper;
    /**
     * Writes the dispatch list entries; saveSendCtChannelsend returns whatever this service's
     * batch save returns.
     */
    private CtChannelsendListService ctChannelsendListService;
    /**
     * Looked up by channelsendType and tenantCode to find the candidate APIs for a record.
     */
    private CtChannelsendApiService ctChannelsendApiService;
    /**
     * Supplies the per-API condition rows that structureApi checks against the record's JSON text.
     */
    private CtChannelsendApiconfService ctChannelsendApiconfService;
    
	public void setCtChannelsendMapper(CtChannelsendMapper ctChannelsendMapper) {
		this.ctChannelsendMapper = ctChannelsendMapper;
	}
	
	public void setCtChannelsendBakMapper(CtChannelsendBakMapper ctChannelsendBakMapper) {
		this.ctChannelsendBakMapper = ctChannelsendBakMapper;
	}
	

	public CtChannelsendListService getCtChannelsendListService() {
		return ctChannelsendListService;
	}

	public void setCtChannelsendListService(CtChannelsendListService ctChannelsendListService) {
		this.ctChannelsendListService = ctChannelsendListService;
	}
	
	public CtChannelsendApiService getCtChannelsendApiService() {
		return ctChannelsendApiService;
	}

	public void setCtChannelsendApiService(CtChannelsendApiService ctChannelsendApiService) {
		this.ctChannelsendApiService = ctChannelsendApiService;
	}
	
	public CtChannelsendApiconfService getCtChannelsendApiconfService() {
		return ctChannelsendApiconfService;
	}

	public void setCtChannelsendApiconfService(CtChannelsendApiconfService ctChannelsendApiconfService) {
		this.ctChannelsendApiconfService = ctChannelsendApiconfService;
	}

	/**
	 * Takes the time from the database rather than the JVM, so created and modified stamps follow
	 * the database clock; on failure it logs and returns null, and the callers then write null
	 * timestamps.
	 */
	private Date getSysDate(){
        try {
        	return this.ctChannelsendMapper.selectSysDate();
        } catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    } 

	/**
	 * Returns an empty string when valid; callers treat any non-blank result as a rejection and
	 * use it as the exception message. A null argument gives a fixed message, and a blank tenant
	 * code appends one entry.
	 */
	private String checkChannelsend(CtChannelsendDomain ctChannelsendDomain){
        String err = "";
        if(null == ctChannelsendDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(ctChannelsendDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
        return err;
    }

    /**
     * Applies insert defaults in place: dataState 0 when unset, gmtCreate only when absent,
     * gmtModified always, and a UUID code when the code is blank. Both stamps come from one
     * getSysDate call, so a new record has equal create and modified times.
     */
    private void setChannelsendDefault(CtChannelsend ctChannelsend){
        if(null == ctChannelsend){
            return;
        }
        if(null == ctChannelsend.getDataState()){
            ctChannelsend.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == ctChannelsend.getGmtCreate()){
            ctChannelsend.setGmtCreate(sysDate);
        }
        ctChannelsend.setGmtModified(sysDate);
        if(StringUtils.isBlank(ctChannelsend.getChannelsendCode())){
            ctChannelsend.setChannelsendCode(createUUIDString());
        }
    }

   /**
    * Returns the mapper's max code, or 0 when the mapper throws.
    */
   private int getChannelsendMaxCode() {
        int maxCode = 0;
        try {
            return this.ctChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time is refreshed; gmtCreate and the code keep the values loaded
     * from the row.
     */
    private void setChannelsendUpdataDefault(CtChannelsend ctChannelsend){
        if(null == ctChannelsend){
            return;
        }
        ctChannelsend.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op; any mapper exception is wrapped with the cause.
     */
    private void saveChannelsendModel(CtChannelsend ctChannelsend)  throws ApiException {
        if (null == ctChannelsend) {
            return;
        }
        try{
            this.ctChannelsendMapper.insert(ctChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one mapper call, so the batch succeeds or fails as a unit from this
     * method's view; a null or empty list does nothing.
     */
    private void saveChannelsendBatchModel(List<CtChannelsend> ctChannelsendList)  throws ApiException {
        if (null == ctChannelsendList || ctChannelsendList.isEmpty()) {
            return;
        }
        try{
            this.ctChannelsendMapper.insertBatch(ctChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * A missing row and a failed query both give null, so callers cannot tell them apart.
     */
    private CtChannelsend getChannelsendModelById(Integer channelsendId) {
        if(null == channelsendId){
            return null;
        }
        try {
            return this.ctChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and channelsendCode keys, as built by getChannelsendByCode; an empty map
     * returns null without touching the database.
     */
    private CtChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ctChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row: a code that matches nothing, or matches several rows,
     * throws the ".num" error after the mapper has run.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendModelByCode.ex", e);
        }
        if(1!=resultInt) {
            throw new ApiException(SYS_CODE+".delChannelsendModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delete by code, here keyed by primary key; a null id is a
     * no-op.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException{
        if(null == channelsendId){
            return;
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendMapper.deleteByPrimaryKey(channelsendId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendModel.ex", e);
        }
        if(1!=resultInt) {
       		throw new ApiException(SYS_CODE+".deleteChannelsendModel.num");
        }
    }

    /**
     * Writes the full model by primary key and demands exactly one affected row.
     */
    private void updateChannelsendModel(CtChannelsend ctChannelsend) throws ApiException {
        if (null == ctChannelsend) {
            return;
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendMapper.updateByPrimaryKey(ctChannelsend);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateChannelsendModel.ex", e);
		}
		if(1!=resultInt) {
        	throw new ApiException(SYS_CODE+".updateChannelsendModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; oldDataState is added even when null, and
     * expmap entries are added last, so a key such as dataState in expmap replaces the standard
     * value. Unlike the other writes, any positive row count is accepted; only zero rows throws
     * ".null".
     */
    private void updateStateChannelsendModel(Integer channelsendId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendModel.ex", e);
		}
		if(resultInt<=0) {
        	throw new ApiException(SYS_CODE+".updateStateChannelsendModel.null");
        }
    }

    /**
     * Same as the id form but keyed by tenant and code; here only the code and dataState are
     * checked, and the public wrapper is what rejects a blank tenant code.
     */
    private void updateStateChannelsendModelByCode(String tenantCode,String channelsendCode,Integer dataState,  Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)|| null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.ex", e);
		}
		if(resultInt<=0) {
        	throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * Copies every property from the domain onto the target. With a loaded model (update path),
     * the domain's values overlay the stored ones; with null, a fresh model is filled. A copy
     * failure is logged and gives null.
     */
    private CtChannelsend makeChannelsend(CtChannelsendDomain ctChannelsendDomain, CtChannelsend ctChannelsend) {
        if(null == ctChannelsendDomain){
            return null;
        }
        if(null == ctChannelsend){
            ctChannelsend = new CtChannelsend();
        }
        try{
            BeanUtils.copyAllPropertys(ctChannelsend, ctChannelsendDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeChannelsend", e);
            return null;
        }
        return ctChannelsend;
    }

    /**
     * Builds the return-type view of a model by property copy; null in or a copy failure gives
     * null.
     */
    private CtChannelsendReDomain makeCtChannelsendReDomain(CtChannelsend ctChannelsend) {
        if(null == ctChannelsend){
            return null;
        }
        CtChannelsendReDomain reDomain = new CtChannelsendReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ctChannelsend);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeCtChannelsendReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map carries both filter and paging keys; loadDb, for example, passes startRow, rows,
     * order and orderStr. A mapper failure yields null, not an empty list.
     */
    private List<CtChannelsend> queryChannelsendModelPage(Map<String, Object> map) {
        try {
            return this.ctChannelsendMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryChannelsendModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the page query; a failure counts as 0.
     */
    private int countChannelsend(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ctChannelsendMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countChannelsend", e);
        }
        return count;
    }

    /**
     * Check, copy, then defaults: a failed check throws with the collected message, so nothing is
     * built or written for invalid input.
     */
    private CtChannelsend createCtChannelsend(CtChannelsendDomain ctChannelsendDomain) {
        String errMsg = this.checkChannelsend(ctChannelsendDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsend.checkChannelsend", errMsg);
        }
        CtChannelsend ctChannelsend = this.makeChannelsend(ctChannelsendDomain, null);
        this.setChannelsendDefault(ctChannelsend);
        return ctChannelsend;
    }

	/**
	 * Same check rule as for the main record: a non-blank result means rejection.
	 */
	private String checkChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain){
        String err = "";
        if(null == ctChannelsendBakDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(ctChannelsendBakDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
        return err;
    }

    /**
     * Unlike the main record, a blank backup code is filled from getNo with the entity names and
     * the record's own tenant code instead of a UUID.
     */
    private void setChannelsendBakDefault(CtChannelsendBak ctChannelsendBak){
        if(null == ctChannelsendBak){
            return;
        }
        if(null == ctChannelsendBak.getDataState()){
            ctChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == ctChannelsendBak.getGmtCreate()){
            ctChannelsendBak.setGmtCreate(sysDate);
        }
        ctChannelsendBak.setGmtModified(sysDate);
        if(StringUtils.isBlank(ctChannelsendBak.getChannelsendBakCode())){
            ctChannelsendBak.setChannelsendBakCode(getNo(null, "CtChannelsendBak", "ctChannelsendBak", ctChannelsendBak.getTenantCode()));
        }
    }

   /**
    * Returns the backup mapper's max code, or 0 on failure.
    */
   private int getChannelsendBakMaxCode() {
        int maxCode = 0;
        try {
            return this.ctChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendBakMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only gmtModified on a backup being updated.
     */
    private void setChannelsendBakUpdataDefault(CtChannelsendBak ctChannelsendBak){
        if(null == ctChannelsendBak){
            return;
        }
        ctChannelsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one backup; null is a no-op and mapper errors are wrapped.
     */
    private void saveChannelsendBakModel(CtChannelsendBak ctChannelsendBak)  throws ApiException {
        if (null == ctChannelsendBak) {
            return;
        }
        try{
            this.ctChannelsendBakMapper.insert(ctChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex", e);
        }
    }

    /**
     * One batch insert for all backups; null or empty input does nothing.
     */
    private void saveChannelsendBakBatchModel(List<CtChannelsendBak> ctChannelsendBakList)  throws ApiException {
        if (null == ctChannelsendBakList || ctChannelsendBakList.isEmpty()) {
            return;
        }
        try{
            this.ctChannelsendBakMapper.insertBatch(ctChannelsendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Null id, missing row and query failure all return null.
     */
    private CtChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        try {
            return this.ctChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendBakModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and channelsendBakCode keys.
     */
    private CtChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ctChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendBakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed, otherwise ".num" is thrown.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendBakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.ex", e);
        }
        if(1!=resultInt) {
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.num");
        }
    }

    /**
     * Exactly one row must be removed by primary key.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException{
        if(null == channelsendBakId){
            return;
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex", e);
        }
        if(1!=resultInt) {
       		throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
        }
    }

    /**
     * Exactly one row must be updated.
     */
    private void updateChannelsendBakModel(CtChannelsendBak ctChannelsendBak) throws ApiException {
        if (null == ctChannelsendBak) {
            return;
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendBakMapper.updateByPrimaryKey(ctChannelsendBak);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex", e);
		}
		if(1!=resultInt) {
        	throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
        }
    }

    /**
     * Same map layout and override order as the main state update; any positive count passes.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendBakMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.ex", e);
		}
		if(resultInt<=0) {
        	throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.null");
        }
    }

    /**
     * Code and dataState are required here; the tenant check lives in the public wrapper.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode,String channelsendBakCode,Integer dataState,  Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)|| null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int resultInt=0;
        try{
            resultInt=this.ctChannelsendBakMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.ex", e);
		}
		if(resultInt<=0) {
        	throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Overlays the domain onto a new or loaded backup; copy failure logs and returns null.
     */
    private CtChannelsendBak makeChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain, CtChannelsendBak ctChannelsendBak) {
        if(null == ctChannelsendBakDomain){
            return null;
        }
        if(null == ctChannelsendBak){
            ctChannelsendBak = new CtChannelsendBak();
        }
        try{
            BeanUtils.copyAllPropertys(ctChannelsendBak, ctChannelsendBakDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeChannelsendBak", e);
            return null;
        }
        return ctChannelsendBak;
    }

    /**
     * Copies a backup into its return view; null on failure.
     */
    private CtChannelsendBakReDomain makeCtChannelsendBakReDomain(CtChannelsendBak ctChannelsendBak) {
        if(null == ctChannelsendBak){
            return null;
        }
        CtChannelsendBakReDomain reDomain = new CtChannelsendBakReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ctChannelsendBak);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeCtChannelsendBakReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Paged backup query; null on mapper failure.
     */
    private List<CtChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> map) {
        try {
            return this.ctChannelsendBakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryChannelsendBakModel", e);
            return null;
        }
    }

    /**
     * Backup count for the same map; 0 on failure.
     */
    private int countChannelsendBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ctChannelsendBakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countChannelsendBak", e);
        }
        return count;
    }

    /**
     * Check, copy and default a backup in that order, throwing on a failed check.
     */
    private CtChannelsendBak createCtChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain) {
        String errMsg = this.checkChannelsendBak(ctChannelsendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendBak.checkChannelsendBak", errMsg);
        }
        CtChannelsendBak ctChannelsendBak = this.makeChannelsendBak(ctChannelsendBakDomain, null);
        this.setChannelsendBakDefault(ctChannelsendBak);
        return ctChannelsendBak;
    }



	/**
	 * Returns the record's code, either the one supplied or the UUID set by setChannelsendDefault.
	 */
	@Override
    public String saveChannelsend(CtChannelsendDomain ctChannelsendDomain) throws ApiException {
        CtChannelsend ctChannelsend = this.createCtChannelsend(ctChannelsendDomain);
        this.saveChannelsendModel(ctChannelsend);
        return ctChannelsend.getChannelsendCode();
    }

    /**
     * Every element is checked and built before the single insert, so one invalid element throws
     * before anything is written. The return is the code of the last element only; a null or empty
     * list returns null.
     */
    @Override
    public String saveChannelsendBatch(List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException {
        List<CtChannelsend> ctChannelsendList = new ArrayList<CtChannelsend>();
        String code = "";
        if(null == ctChannelsendDomainList || ctChannelsendDomainList.isEmpty()){
            return null;
        }
        for(CtChannelsendDomain ctChannelsendDomain:ctChannelsendDomainList){
            CtChannelsend ctChannelsend = this.createCtChannelsend(ctChannelsendDomain);
            code = ctChannelsend.getChannelsendCode();
            ctChannelsendList.add(ctChannelsend);
        }
        this.saveChannelsendBatchModel(ctChannelsendList);
        return code;
    }

    /**
     * A null id is ignored silently; a null dataState is ignored one level down.
     */
    @Override
    public void updateChannelsendState(Integer channelsendId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if(null == channelsendId){
            return;
        }
        this.updateStateChannelsendModel(channelsendId,dataState,oldDataState,map);
    }

    /**
     * A blank tenant or code makes the call a silent no-op rather than an error.
     */
    @Override
    public void updateChannelsendStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
        if(StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateChannelsendModelByCode(tenantCode,channelsendCode,dataState,oldDataState,map);
    }

    /**
     * Returns the built models with defaults applied, in input order, so callers get the generated
     * codes for every element.
     */
    @Override
	public List<CtChannelsend> saveChannelsendsBatch(List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException {
		if (null == ctChannelsendDomainList || ctChannelsendDomainList.isEmpty()) {
			return null;
        }
		List<CtChannelsend> resChannelsendList = new ArrayList<CtChannelsend>();
		for (CtChannelsendDomain resChannelsendDomain : ctChannelsendDomainList) {
			CtChannelsend resChannelsend = this.createCtChannelsend(resChannelsendDomain);
			resChannelsendList.add(resChannelsend);
		}
		this.saveChannelsendBatchModel(resChannelsendList);
		return resChannelsendList;
	}

	/**
	 * Loads the stored row by the domain's id, overlays the domain fields, refreshes gmtModified
	 * and writes the whole row; a null id or missing row throws ".updateChannelsend.null".
	 */
	@Override
    public void updateChannelsend(CtChannelsendDomain ctChannelsendDomain) throws ApiException {
        String errMsg = this.checkChannelsend(ctChannelsendDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsend.checkChannelsend",errMsg);
        }
        CtChannelsend oldCtChannelsend = this.getChannelsendModelById(ctChannelsendDomain.getChannelsendId());
        if(null == oldCtChannelsend){
			throw new ApiException(SYS_CODE+".updateChannelsend.null","数据为空");
        }
        CtChannelsend ctChannelsend = this.makeChannelsend(ctChannelsendDomain, oldCtChannelsend);
        this.setChannelsendUpdataDefault(ctChannelsend);
        this.updateChannelsendModel(ctChannelsend);
    }

	/**
	 * Null id returns null without a query.
	 */
	@Override
    public CtChannelsend getChannelsend(Integer channelsendId) {
        if(null == channelsendId){
            return null;
        }
        return this.getChannelsendModelById(channelsendId);
    }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if(null == channelsendId){
            return;
        }
        this.deleteChannelsendModel(channelsendId);
    }

    /**
     * The list and the record count come from two separate calls with the same map; on failure the
     * list is null and the count 0, and the result object is still returned.
     */
    @Override
    public QueryResult<CtChannelsend> queryChannelsendPage(Map<String, Object> map) {
        List<CtChannelsend> list = this.queryChannelsendModelPage(map);
        QueryResult<CtChannelsend> result = new QueryResult<CtChannelsend>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsend(map));
		result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are required; a blank one returns null without a query.
     */
    @Override
    public CtChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if(StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendCode",channelsendCode);
        return this.getChannelsendModelByCode(map);
    }

    /**
     * Silently skips blank keys; otherwise throws unless exactly one row is removed.
     */
    @Override
    public void deleteChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
        if(StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendCode",channelsendCode);
        this.delChannelsendModelByCode(map);
    }

    /**
     * Moves a record into the backup table: the backup is inserted first, then the original is
     * deleted by the domain's tenant and channelsendCode. The backup row is already inserted when
     * a delete that does not hit exactly one row throws; with a blank channelsendCode the delete
     * is skipped.
     */
    @Override
    public String saveChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain) throws ApiException {
        CtChannelsendBak ctChannelsendBak = this.createCtChannelsendBak(ctChannelsendBakDomain);
        this.saveChannelsendBakModel(ctChannelsendBak);
        deleteChannelsendByCode(ctChannelsendBakDomain.getTenantCode(), ctChannelsendBakDomain.getChannelsendCode());
        return ctChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Batch backups are inserted only; the originals are not deleted here, unlike the single save.
     * Returns the last element's backup code, or null for an empty list.
     */
    @Override
    public String saveChannelsendBakBatch(List<CtChannelsendBakDomain> ctChannelsendBakDomainList) throws ApiException {
        List<CtChannelsendBak> ctChannelsendBakList = new ArrayList<CtChannelsendBak>();
        String code = "";
        if(null == ctChannelsendBakDomainList || ctChannelsendBakDomainList.isEmpty()){
            return null;
        }
        for(CtChannelsendBakDomain ctChannelsendBakDomain:ctChannelsendBakDomainList){
            CtChannelsendBak ctChannelsendBak = this.createCtChannelsendBak(ctChannelsendBakDomain);
            code = ctChannelsendBak.getChannelsendBakCode();
            ctChannelsendBakList.add(ctChannelsendBak);
        }
        this.saveChannelsendBakBatchModel(ctChannelsendBakList);
        return code;
    }

    /**
     * Null id is ignored; other values go to the state helper.
     */
    @Override
    public void updateChannelsendBakState(Integer channelsendBakId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        this.updateStateChannelsendBakModel(channelsendBakId,dataState,oldDataState,map);
    }

    /**
     * Blank tenant or code is ignored without error.
     */
    @Override
    public void updateChannelsendBakStateByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
        if(StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateChannelsendBakModelByCode(tenantCode,channelsendBakCode,dataState,oldDataState,map);
    }

    /**
     * Loads the backup by id, overlays the domain, refreshes gmtModified and writes it; a missing
     * row throws.
     */
    @Override
    public void updateChannelsendBak(CtChannelsendBakDomain ctChannelsendBakDomain) throws ApiException {
        String errMsg = this.checkChannelsendBak(ctChannelsendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.checkChannelsendBak",errMsg);
        }
        CtChannelsendBak oldCtChannelsendBak = this.getChannelsendBakModelById(ctChannelsendBakDomain.getChannelsendBakId());
        if(null == oldCtChannelsendBak){
			throw new ApiException(SYS_CODE+".updateChannelsendBak.null","数据为空");
        }
        CtChannelsendBak ctChannelsendBak = this.makeChannelsendBak(ctChannelsendBakDomain, oldCtChannelsendBak);
        this.setChannelsendBakUpdataDefault(ctChannelsendBak);
        this.updateChannelsendBakModel(ctChannelsendBak);
    }

    /**
     * Null id returns null.
     */
    @Override
    public CtChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
    }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        this.deleteChannelsendBakModel(channelsendBakId);
    }

    /**
     * Page of backups with a separately counted total from the same map.
     */
    @Override
    public QueryResult<CtChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        List<CtChannelsendBak> list = this.queryChannelsendBakModelPage(map);
        QueryResult<CtChannelsendBak> result = new QueryResult<CtChannelsendBak>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendBak(map));
		result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are required; blank gives null.
     */
    @Override
    public CtChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if(StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendBakCode",channelsendBakCode);
        return this.getChannelsendBakModelByCode(map);
    }

    /**
     * Blank keys skip the delete silently.
     */
    @Override
    public void deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if(StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendBakCode",channelsendBakCode);
        this.delChannelsendBakModelByCode(map);
    }
    
    //触发发送
	@Override
	public List<CtChannelsendList> saveSendCtChannelsend(CtChannelsend ctChannelsend) throws ApiException {
		// A null record is logged and returns null, so no backup or list entry is written.
		if (null == ctChannelsend) {
			logger.error(SYS_CODE+".saveSendCtChannelsend.ctChannelsend");
			return null;
		}
		// The backup domain is copied from the record before anything else, so the archived copy
		// holds the record as passed in; an exception from the copy is caught with no action and
		// the flow continues.
		CtChannelsendBakDomain ctChannelsendBakDomain = new CtChannelsendBakDomain();
        try {
        	BeanUtils.copyAllPropertys(ctChannelsendBakDomain, ctChannelsend);
		} catch (Exception e) {
			
		}
		
        
		// 默认调用单元
		List<CtChannelsendList> resChannelsendlistList = loopCallComApi(ctChannelsend);
		
		// Makes sure the result list is non-null, so the fallback returns and the later addAll
		// always have a list.
		if (null == resChannelsendlistList)
			resChannelsendlistList = new ArrayList<CtChannelsendList>();

		
    	// APIs are chosen by the record's channelsendType and tenantCode.
    	Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("channelsendType", ctChannelsend.getChannelsendType());
		apiMap.put("tenantCode", ctChannelsend.getTenantCode());
		QueryResult<CtChannelsendApi> channelApi = ctChannelsendApiService
				.queryChannelsendApiPage(apiMap);

		// With no candidate APIs the record is still archived, and only the entries from
		// loopCallComApi are returned.
		if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
			logger.error(SYS_CODE+".apiMap", apiMap.toString() + "=" + resChannelsendlistList.size());
			saveChannelsendBak(ctChannelsendBakDomain);
			return resChannelsendlistList;
		}
		List<CtChannelsendApi> resChannelsendApiList = channelApi.getList();
		
		 // The record's channelsendTxt is parsed as a JSON object into a map; structureApi reads
		 // the condition values from that map.
		 List<CtChannelsendApi> uApiList = structureApi(resChannelsendApiList,JsonUtil.buildNormalBinder().getJsonToMap(ctChannelsend.getChannelsendTxt(),String.class, Object.class));
		 // If no API passes its conditions, the record is archived and only the fixed entries are
		 // returned.
		 if(null == uApiList || uApiList.isEmpty()){
			 logger.error(SYS_CODE+".uApiList");
			 saveChannelsendBak(ctChannelsendBakDomain);
			 return resChannelsendlistList;
		 }
		 // The record is archived, and its original deleted, before the per-API list entries are
		 // saved; each path past the null check archives it once.
		 saveChannelsendBak(ctChannelsendBakDomain);
		// One list entry per matching API is appended after the fixed entries.
		List<CtChannelsendList> cdisChannelsendlistList = loopCallApi(uApiList, ctChannelsend);
		if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
			resChannelsendlistList.addAll(cdisChannelsendlistList);
		}
		return resChannelsendlistList;
	}
	
	 //批量保存待发送数据
			@Override
			public List<CtChannelsend> saveSendCtChannelsendBatch(
					List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException {
				// Builds and batch-inserts the records with defaults, like saveChannelsendsBatch,
				// returning the built models.
				if (null == ctChannelsendDomainList || ctChannelsendDomainList.isEmpty()) {
					return null;
				}
				List<CtChannelsend> disChannelsendList = new ArrayList<>();
				for (CtChannelsendDomain pmChannelsendDomain : ctChannelsendDomainList) {

					CtChannelsend pmChannelsend = this.createCtChannelsend(pmChannelsendDomain);
					disChannelsendList.add(pmChannelsend);
				}
				 saveChannelsendBatchModel(disChannelsendList);
				return disChannelsendList;

			}

	//加载数据
			@Override
			public void autoSend() {
				// Only loads pending records; the sending itself is done by the SendService thread
				// pools.
				loadDb();
		
			}
			
		   /**
		    * Reads the main table oldest first (GMT_CREATE asc) page by page and queues each page
		    * as a SendPutThread. It stops on an empty or short page, sleeps 5 seconds after every
		    * query including the last, then resets the service's start row. Any exception,
		    * including an interrupt during the sleep, is rethrown as ApiException.
		    */
		   private void loadDb() {
			   try {
				   Map<String, Object> map=new HashMap<>();
					map.put("order", true);
					map.put("orderStr", "GMT_CREATE asc");
					int startRow=0;
					boolean flag=true;
					QueryResult<CtChannelsend> result=null;
					do {
						
						
						 // The offset and page size come from the shared SendService on every
						 // pass, so paging position is controlled by that service.
						 startRow=getSendService().getStartRow();
						 map.put("startRow", startRow);
					     map.put("rows", getSendService().getPage());
						 result = this.queryChannelsendPage(map);

						// Stops on a missing result, missing paging info or no rows; nothing is
						// queued for that pass.
						if (null == result || null == result.getPageTools() || null==result.getRows()||result.getRows().isEmpty()) {
							flag=false; 
						} else {
							startRow=result.getPageTools().getRecordCountNo();
							getSendService().addPutPool(new SendPutThread(getSendService(),result.getRows()));
							// A page shorter than the page size is taken as the last one: with a
							// page size of 100, a page of 37 rows is queued and the loop ends. A
							// full page always leads to another query, which ends the loop when it
							// comes back empty.
							if(result.getRows().size()!=getSendService().getPage()){
								flag=false; 
							}
						}
						 Thread.sleep(5000); 
					}while (flag);
					// Resets the service's start row after the loop, so the next autoSend starts
					// from its beginning again.
					getSendService().initStartRow();
					
				} catch (Exception e) {
					throw new ApiException(SYS_CODE+".loadDb.an.e", e);
				}
		   }
		   /**
		    * Static monitor guarding the lazy creation of sendService, shared by all instances of
		    * this class.
		    */
		   private static Object lock = new Object();
		   private static SendService sendService;
			/**
			 * The first call builds the SendService with the internalRouter bean from the Spring
			 * context and registers 50 SendPollThread pollers; every later call returns that same
			 * instance. Holding the lock for the whole method keeps two threads from building two
			 * services.
			 */
			public static SendService getSendService() {
				synchronized (lock) {
					if (null == sendService) {
						sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
						for (int i = 0; i < 50; i++) {
							sendService.addPollPool(new SendPollThread(sendService));
						}
					}

					return sendService;
				}
			}
			
 
				/**
				 * Builds one list domain per API by copying the record and setting that API's
				 * code, then saves them all in one call to the list service and returns its
				 * result. The domain is added before the copy, so when the copy fails the error is
				 * only logged and the entry is still saved with the fields set so far.
				 */
				private List<CtChannelsendList> loopCallApi(List<CtChannelsendApi> uApiList,
						CtChannelsend resChannelsend) {
					if (ListUtil.isEmpty(uApiList)) {
						return null;
					}

					List<CtChannelsendListDomain> resChannelsendlistDomainList = new ArrayList<>();
					
					for(CtChannelsendApi resChannelsendApi : uApiList){
						CtChannelsendListDomain resChannelsendlistDomain = new CtChannelsendListDomain();
						resChannelsendlistDomainList.add(resChannelsendlistDomain);
						try {
							BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
							resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
						} catch (Exception e) {
							logger.error(SYS_CODE+".loopCallApi.ex", e);
						}
					}
					
					return ctChannelsendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
				}
			
				

				/**
				 * Filters APIs by their condition rows: an API with no conditions is always kept.
				 * Conditions are grouped by "property|operator" and every group must pass (AND),
				 * with the group's values acting as alternatives inside cond. Values are read from
				 * the parsed JSON map, and contains keeps an API from being added twice.
				 */
				@SuppressWarnings("rawtypes")
				private List<CtChannelsendApi> structureApi(List<CtChannelsendApi> resChannelsendApiList,Map<String, Object> obj) {
					if (ListUtil.isEmpty(resChannelsendApiList)||null==obj) {
						logger.error(SYS_CODE+".structureApi.param");
						return null;
					}
					List<CtChannelsendApi> usersendApiList =  new ArrayList<>();
					
					//先循环取api
					for(CtChannelsendApi resChannelsendApi : resChannelsendApiList){
						Map<String, Object> apiconfMap = new HashMap<>();
						apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
						apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
						QueryResult<CtChannelsendApiconf> apiconf = ctChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
						if(null==apiconf ||ListUtil.isEmpty(apiconf.getList())){
							usersendApiList.add(resChannelsendApi);
							continue;
						}
						List<CtChannelsendApiconf> apiconfList= apiconf.getList();
						Map<String, List<String>> map=makeScopeApiconflist(apiconfList);
						if(null==map||map.isEmpty()){
							continue;
						}
						boolean flag = true;
						String term="";
						String key="";
						for (String keys : map.keySet()) {
							// The key splits into property name and operator, e.g. "goodsType|="
							// gives key goodsType and term "=". Term is declared outside the loop
							// and only reassigned when a part after the bar exists.
							String[] keyStr = keys.split("\\|");
							if(null==keyStr || keyStr.length==0){
								continue;
							}
							key= keyStr[0];
							if(keyStr.length>1)
								term=keyStr[1];
							// Reads the named property from the JSON map; a missing property
							// yields whatever newForceGetProperty returns, which cond handles as
							// null.
							Object objValue = (Object) BeanUtils.newForceGetProperty(obj, key);
							List<String> valueList =map.get(keys);
							// A string value with a comma after its first character is split, and
							// each piece is tested until one matches; when none matches, the API
							// is rejected.
							if(objValue instanceof String && null!=objValue &&objValue.toString().indexOf(",")>0 ){
								String[] otrs=objValue.toString().split("\\,");
								flag = false;
								for(String o2 : otrs){
									 if(cond(valueList, term, o2)){
										 flag = true;
										 break;
									 }
								}
								if(!flag){
									break;
								}
								continue;
							}
                            // Non-string values, and strings without a comma after the first
                            // character, are tested once; one failing group rejects the API and
                            // ends the loop.
                            if (!cond(valueList,term,objValue)) {
                                flag = false;
                                break;
                            }
                        }
						// Reached with flag true only when every group passed, or when no group
						// was evaluated.
						if(flag){
							if(!usersendApiList.contains(resChannelsendApi))
								usersendApiList.add(resChannelsendApi);
						}
						
					}
					return usersendApiList;
				}
				
				
				/**
				 * Groups condition rows by "type|term", defaulting a blank term to "=" and a blank
				 * op to "" on the passed objects themselves. Example: rows (goodsType, blank, A)
				 * and (goodsType, =, B) both land under "goodsType|=" as [A, B]. Each row adds one
				 * key or extends one, so a non-empty input always gives a non-empty map.
				 */
				private Map<String, List<String>> makeScopeApiconflist(List<CtChannelsendApiconf> apiconfList) {
					if (ListUtil.isEmpty(apiconfList)) {
						return null;
					}
					Map<String, List<String>> map = new HashMap<String, List<String>>();
					for(CtChannelsendApiconf resChannelsendApiconf : apiconfList){
						if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
							resChannelsendApiconf.setChannelsendApiconfTerm("=");
						}
						 List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
                        if (null == list) {
                            list = new ArrayList<>();
                            map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
                        }
                        if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
                        	resChannelsendApiconf.setChannelsendApiconfOp("");
						}
                        list.add(resChannelsendApiconf.getChannelsendApiconfOp());
					}
					return map;
				}
				
				
				
				/**
				 * Numeric operators compare only the first configured value, as integers, with
				 * blanks and null treated as 0; text that is not an integer throws
				 * NumberFormatException. "<" passes when configured is less than actual (10 vs 15
				 * passes, 10 vs 5 fails), ">" when greater, ">=" when greater or equal, "=<" when
				 * less or equal. "!=" passes when no configured value equals the actual string;
				 * any other term, including "=" and "<=", passes when one does.
				 */
				private boolean cond(List<String> valueList,String term,Object objValue){
					if (ListUtil.isEmpty(valueList)) {
						return false;
					}
					if(StringUtils.isBlank(term)){
						term="=";
					}
					
					boolean flag = true;
					String value=valueList.get(0);
					if("<".equals(term)){
						if(StringUtils.isBlank(value)){
							value="0";
                       }
						if(null==objValue)
							objValue="0";
                       
						if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
                           flag = false;
                       }
					}else if(">".equals(term)){
						if(StringUtils.isBlank(value))
							value="0";
						if(null==objValue)
							objValue="0";
						 if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
                           flag = false;
                       }
					}else if(">=".equals(term)){
						if(StringUtils.isBlank(value))
							value="0";
						if(null==objValue)
							objValue="0";
						 if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
                           flag = false;
                       }
					}else if("=<".equals(term)){
						if(StringUtils.isBlank(value))
							value="0";
						if(null==objValue)
							objValue="0";
						 if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
                           flag = false;
                       }
					}else if("!=".equals(term)){
						if(null==objValue)
							objValue="";
						if(valueList.contains(objValue.toString())){
							flag = false;
						}
					}else{
						if(null==objValue)
							objValue="";
                        if (!valueList.contains(objValue.toString())) {
                            flag = false;
                        }
					}
					return flag;
					
				}

				/**
				 * Only a record of type DisComment with non-blank text gets a list entry, carrying
				 * a fixed API code; unlike loopCallApi, a copy failure here throws. For every
				 * other record the list service is still called, with an empty list, and its
				 * return value is passed back.
				 */
				private List<CtChannelsendList> loopCallComApi(CtChannelsend ctChannelsend) {
					if (null == ctChannelsend) {
						return null;
					}
					List<CtChannelsendListDomain> ctChannelsendlistDomainList = new ArrayList<>();
					if ("DisComment".equals(ctChannelsend
							.getChannelsendType())&&StringUtils.isNotBlank(ctChannelsend
							.getChannelsendTxt())) {
						CtChannelsendListDomain ctChannelsendListDomain = new CtChannelsendListDomain();


						try {
							BeanUtils.copyAllPropertys(ctChannelsendListDomain, ctChannelsend);
							ctChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
						} catch (Exception e) {
							throw new ApiException(SYS_CODE+".disSgSendgoods.loopCallApi.ex", e);
						}

						ctChannelsendlistDomainList.add(ctChannelsendListDomain);
					}

					return ctChannelsendListService.saveChannelsendlistsBatch(ctChannelsendlistDomainList);
				}

}
