/*
 * Manages channel send-list records and their backup copies through two mappers, and feeds the
 * live records to a shared send engine. Each public write validates the domain, copies it onto a
 * model by property copy and fills defaults (data state, database-clock timestamps, a generated
 * code) before calling the mapper. Mapper exceptions and unexpected row counts become
 * ApiException, while the read helpers log and return null or zero. loadSendChannelsendlistProcess
 * pages through live records oldest first and hands each page to the engine.
 * saveApiSendChannelsendlist sends one record through the internal router and, on a success reply,
 * saves a backup copy before deleting the live row.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsChannelsendlistMapper;
import com.talvibex.laser.service.ats.dao.AtsChannelsendlistbakMapper;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistReDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistbakDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistbakReDomain;
import com.talvibex.laser.service.ats.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ats.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ats.es.EsSendEngineService;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlistbak;
import com.talvibex.laser.service.ats.service.AtsChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsChannelsendlistServiceImpl extends BaseServiceImpl implements AtsChannelsendlistService {

	/**
	 * Prefix for every log key and ApiException code in this class, followed by the method name
	 * and a suffix: ".ex" when the mapper threw, ".num" when the row count was not exactly one,
	 * ".null" when a state change touched no rows.
	 */
	private static final String SYS_CODE = "ats.AtChannelsendlistImpl";
    /**
     * Both mapper fields are set only through these setters. Until they are set, a mapper call
     * throws inside the try blocks below, and the helpers turn that into null, zero or an
     * ApiException.
     */
    public void setAtsChannelsendlistMapper(AtsChannelsendlistMapper atsChannelsendlistMapper) {
        this.atsChannelsendlistMapper = atsChannelsendlistMapper;
    }
    private AtsChannelsendlistMapper atsChannelsendlistMapper;
    public void setAtsChannelsendlistbakMapper(AtsChannelsendlistbakMapper atsChannelsendlistbakMapper) {
        this.atsChannelsendlistbakMapper = atsChannelsendlistbakMapper;
    }
    private AtsChannelsendlistbakMapper atsChannelsendlistbakMapper;
    
    /**
     * Takes the current time from the database rather than the JVM clock, so all rows are stamped
     * by one clock. On failure it logs and returns null, and callers then store null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return atsChannelsendlistMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the domain is valid, and callers treat any non-blank result as
     * a rejection. A null domain returns a fixed message at once. Other errors are appended, each
     * ending in ";", so several problems can be reported in one string.
     */
    private String checkChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain){
        String err="";
        if(null==atChannelsendlistDomain){
            return"参数为空";
        }
		if(StringUtils.isBlank(atChannelsendlistDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
        return err;
    }
    /**
     * Fills insert defaults on a model already copied from its domain. A missing data state
     * becomes 0, a missing create time is set, and the modified time is always overwritten.
     */
    private void setChannelsendlistDefault(AtSingleChannelsendlist atSingleChannelsendlist){
        if(null == atSingleChannelsendlist){
            return;
        }
        if(null==atSingleChannelsendlist.getDataState()){
        	atSingleChannelsendlist.setDataState(0);
        }
        // One database read serves both timestamps, so on a new record gmtCreate and gmtModified
        // are equal.
        Date sysDate=this.getSysDate();
        if(null==atSingleChannelsendlist.getGmtCreate()){
        	atSingleChannelsendlist.setGmtCreate(sysDate);
        }
        atSingleChannelsendlist.setGmtModified(sysDate);
        // A code is generated only when the copied one is blank, so a caller-supplied code is kept
        // as the record's code.
        if(StringUtils.isBlank(atSingleChannelsendlist.getChannelsendlistCode())){
            atSingleChannelsendlist.setChannelsendlistCode(getNo(null, "AtChannelsendlist", "atChannelsendlist", atSingleChannelsendlist.getTenantCode()));
        }
    }
    
    /**
     * A failed lookup logs and returns 0, which looks the same as a real maximum of 0.
     */
    private int getChannelsendlistMaxCode(){
        try {
            return atsChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistMaxCode", e);
            return 0;
        }
    }

    /**
     * Update defaults touch only the modified time; the create time keeps the value from the
     * stored row.
     */
    private void setChannelsendlistUpdataDefault(AtSingleChannelsendlist atSingleChannelsendlist){
        if(null == atSingleChannelsendlist){
            return;
        }
        atSingleChannelsendlist.setGmtModified(this.getSysDate());
    }

    /**
     * Unlike update and delete, the insert's row count is not checked; only a thrown exception
     * counts as failure.
     */
    private void saveChannelsendlistModel(AtSingleChannelsendlist atSingleChannelsendlist)  throws ApiException {
        if(null == atSingleChannelsendlist){
            return;
        }
        try{
            atsChannelsendlistMapper.insert(atSingleChannelsendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistModel.ex",e);
        }
    }

    /**
     * Sends the whole list to the mapper in one call. A null or empty list is a silent no-op.
     */
    private void saveChannelsendlistBatchModel(List<AtSingleChannelsendlist> atSingleChannelsendlistList) throws ApiException {
        if(null == atSingleChannelsendlistList || atSingleChannelsendlistList.isEmpty()){
        	return;
        }
        try{
            atsChannelsendlistMapper.insertBatch(atSingleChannelsendlistList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistBatchModel.ex",e);
        }
    }

    /**
     * A null id returns null without a query, and a failed query also returns null, so callers
     * cannot tell a missing row from an error.
     */
    private AtSingleChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if(null == channelsendlistId){
            return null;
        }
        try{
            return atsChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and channelsendlistCode keys built by getChannelsendlistByCode. A
     * null or empty map returns null.
     */
    private AtSingleChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
        	return null;
        }
        try{
            return atsChannelsendlistMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. For example, a code that does not exist deletes 0 rows and
     * raises the ".num" error, and so does a match on two rows.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map)  throws ApiException {
        if(null == map || map.isEmpty()){
        	return;
        }
        int rows = 0;
        try{
            rows = atsChannelsendlistMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, keyed by primary key; a null id does nothing.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId)  throws ApiException {
        if(null == channelsendlistId){
            return;
        }
        int rows=0;
        try{
            rows = atsChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateChannelsendlistModel(AtSingleChannelsendlist atSingleChannelsendlist)  throws ApiException {
        if(null == atSingleChannelsendlist){
            return;
        }
        int rows = 0;
        try{
            rows = atsChannelsendlistMapper.updateByPrimaryKey(atSingleChannelsendlist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. oldDataState is put even when null and is
     * passed to the mapper as given. A null id or a null new state makes the call a silent no-op.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(null == channelsendlistId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named dataState or
        // channelsendlistId replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0 ;
        try{
            rows = atsChannelsendlistMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.ex",e);
        }    
        // Unlike the other writes, any positive row count is accepted here, and only zero rows is
        // an error.
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.null");
        }
    }

    /**
     * Only the code and the state are checked here. The public wrapper also rejects a blank tenant
     * code before this is reached.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0 ;
        try{
            rows = atsChannelsendlistMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.ex",e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. A copy failure
     * is logged and thrown as an ApiException.
     */
    private AtSingleChannelsendlist makeChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain, AtSingleChannelsendlist atSingleChannelsendlist) {
        // A null domain gives null. createAtChannelsendlist never passes null here, because the
        // check rejects a null domain first.
        if(null == atChannelsendlistDomain){
            return null;
        }
        if(null == atSingleChannelsendlist){
        	atSingleChannelsendlist = new AtSingleChannelsendlist();
        }
        try{
            BeanUtils.copyAllPropertys(atSingleChannelsendlist,atChannelsendlistDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendlist", e);
            throw new ApiException(SYS_CODE+".makeChannelsendlist.ex", e);
        }
        return atSingleChannelsendlist;
    }

    /**
     * Converts a stored model to the returned domain type. Unlike makeChannelsendlist, a copy
     * failure here is logged and gives null instead of throwing.
     */
    private AtChannelsendlistReDomain makeAtChannelsendlistReDomain (AtSingleChannelsendlist atSingleChannelsendlist){
        if(null == atSingleChannelsendlist){
            return null;
        }
        AtChannelsendlistReDomain atChannelsendlistReDomain = new AtChannelsendlistReDomain();
        try{
            BeanUtils.copyAllPropertys(atChannelsendlistReDomain,atSingleChannelsendlist);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAtChannelsendlistReDomain", e);
            return null;
        }
        return atChannelsendlistReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, including any paging and ordering keys such
     * as the startRow, rows, order and orderStr keys set in loadDb. A failure logs and gives a
     * null list.
     */
    private List<AtSingleChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> parammap) {
        try {
            return atsChannelsendlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistModel", e);
            return null;
        }
    }

    /**
     * A failure logs and leaves the count at 0.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = atsChannelsendlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendlist", e);
        }
        return count;
    }

    /**
     * Runs validate, copy, then defaults, in that order. Defaults come last so they fill only what
     * the copy left empty, except the modified time, which is always replaced.
     */
    private AtSingleChannelsendlist createAtChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) {
        String checkStr = this.checkChannelsendlist(atChannelsendlistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", checkStr);
        }
        AtSingleChannelsendlist atSingleChannelsendlist=this.makeChannelsendlist(atChannelsendlistDomain, null);
        this.setChannelsendlistDefault(atSingleChannelsendlist);
        return atSingleChannelsendlist;
    }

    
    /**
     * Same validation as checkChannelsendlist, applied to backup domains: a null domain or a blank
     * tenant code is rejected.
     */
    private String checkChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain){
        String err="";
        if(null==atChannelsendlistbakDomain){
            return"参数为空";
        }
		if(StringUtils.isBlank(atChannelsendlistbakDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
        return err;
    }
    /**
     * Same default rules as for live records. Because a code is generated only when blank, a
     * backup copied from a live record keeps that record's code.
     */
    private void setChannelsendlistbakDefault(AtSingleChannelsendlistbak atSingleChannelsendlistbak){
        if(null == atSingleChannelsendlistbak){
            return;
        }
        if(null==atSingleChannelsendlistbak.getDataState()){
        	atSingleChannelsendlistbak.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null==atSingleChannelsendlistbak.getGmtCreate()){
        	atSingleChannelsendlistbak.setGmtCreate(sysDate);
        }
        atSingleChannelsendlistbak.setGmtModified(sysDate);
        if(StringUtils.isBlank(atSingleChannelsendlistbak.getChannelsendlistCode())){
            atSingleChannelsendlistbak.setChannelsendlistCode(getNo(null, "AtChannelsendlistbak", "atChannelsendlistbak", atSingleChannelsendlistbak.getTenantCode()));
        }
    }
    
    /**
     * As with the live table, a failure returns 0.
     */
    private int getChannelsendlistbakMaxCode(){
        try {
            return atsChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistbakMaxCode", e);
            return 0;
        }
    }

    private void setChannelsendlistbakUpdataDefault(AtSingleChannelsendlistbak atSingleChannelsendlistbak){
        if(null == atSingleChannelsendlistbak){
            return;
        }
        atSingleChannelsendlistbak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one backup row; only an exception counts as failure.
     */
    private void saveChannelsendlistbakModel(AtSingleChannelsendlistbak atSingleChannelsendlistbak)  throws ApiException {
        if(null == atSingleChannelsendlistbak){
            return;
        }
        try{
            atsChannelsendlistbakMapper.insert(atSingleChannelsendlistbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakModel.ex",e);
        }
    }

    /**
     * Batch insert of backup rows in one mapper call; a null or empty list does nothing.
     */
    private void saveChannelsendlistbakBatchModel(List<AtSingleChannelsendlistbak> atSingleChannelsendlistbakList) throws ApiException {
        if(null == atSingleChannelsendlistbakList || atSingleChannelsendlistbakList.isEmpty()){
        	return;
        }
        try{
            atsChannelsendlistbakMapper.insertBatch(atSingleChannelsendlistbakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakBatchModel.ex",e);
        }
    }

    /**
     * A null id or a failed query both give null.
     */
    private AtSingleChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if(null == channelsendlistbakId){
            return null;
        }
        try{
            return atsChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistbakModelById", e);
            return null;
        }
    }

    private AtSingleChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
        	return null;
        }
        try{
            return atsChannelsendlistbakMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a backup row by code and requires exactly one deleted row.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map)  throws ApiException {
        if(null == map || map.isEmpty()){
        	return;
        }
        int rows = 0;
        try{
            rows = atsChannelsendlistbakMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.num");
        }
    }

    /**
     * Deletes a backup row by id and requires exactly one deleted row.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId)  throws ApiException {
        if(null == channelsendlistbakId){
            return;
        }
        int rows=0;
        try{
            rows = atsChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.num");
        }
    }

    /**
     * Writes a whole backup row and requires exactly one affected row.
     */
    private void updateChannelsendlistbakModel(AtSingleChannelsendlistbak atSingleChannelsendlistbak)  throws ApiException {
        if(null == atSingleChannelsendlistbak){
            return;
        }
        int rows = 0;
        try{
            rows = atsChannelsendlistbakMapper.updateByPrimaryKey(atSingleChannelsendlistbak);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.ex",e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.num");
        }
    }

    /**
     * Same map building and row rule as updateStateChannelsendlistModel, keyed by
     * channelsendlistbakId; expmap entries can replace the fixed keys.
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(null == channelsendlistbakId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0 ;
        try{
            rows = atsChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.ex",e);
        }    
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.null");
        }
    }

    /**
     * Backup rows are addressed by the same channelsendlistCode key as live rows.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)  throws ApiException {
        if(StringUtils.isBlank(channelsendlistCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0 ;
        try{
            rows = atsChannelsendlistbakMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.ex",e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.null");
        }
    }

    /**
     * Copies a backup domain onto the given or a new model; a copy failure throws ApiException.
     */
    private AtSingleChannelsendlistbak makeChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain, AtSingleChannelsendlistbak atSingleChannelsendlistbak) {
        if(null == atChannelsendlistbakDomain){
            return null;
        }
        if(null == atSingleChannelsendlistbak){
        	atSingleChannelsendlistbak = new AtSingleChannelsendlistbak();
        }
        try{
            BeanUtils.copyAllPropertys(atSingleChannelsendlistbak,atChannelsendlistbakDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendlistbak", e);
            throw new ApiException(SYS_CODE+".makeChannelsendlistbak.ex", e);
        }
        return atSingleChannelsendlistbak;
    }

    /**
     * A copy failure is logged and gives null.
     */
    private AtChannelsendlistbakReDomain makeAtChannelsendlistbakReDomain (AtSingleChannelsendlistbak atSingleChannelsendlistbak){
        if(null == atSingleChannelsendlistbak){
            return null;
        }
        AtChannelsendlistbakReDomain atChannelsendlistbakReDomain = new AtChannelsendlistbakReDomain();
        try{
            BeanUtils.copyAllPropertys(atChannelsendlistbakReDomain,atSingleChannelsendlistbak);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAtChannelsendlistbakReDomain", e);
            return null;
        }
        return atChannelsendlistbakReDomain;
    }

    /**
     * A query failure is logged and gives a null list.
     */
    private List<AtSingleChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> parammap) {
        try {
            return atsChannelsendlistbakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistbakModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and gives 0.
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = atsChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendlistbak", e);
        }
        return count;
    }

    /**
     * Validate, copy, then fill defaults, as for live records.
     */
    private AtSingleChannelsendlistbak createAtChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) {
        String checkStr = this.checkChannelsendlistbak(atChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", checkStr);
        }
        AtSingleChannelsendlistbak atSingleChannelsendlistbak=this.makeChannelsendlistbak(atChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(atSingleChannelsendlistbak);
        return atSingleChannelsendlistbak;
    }

	/**
	 * Returns the stored code, which is generated when the domain carried none.
	 */
	@Override
	public String saveChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException {
		AtSingleChannelsendlist atSingleChannelsendlist= createAtChannelsendlist(atChannelsendlistDomain);
        this.saveChannelsendlistModel(atSingleChannelsendlist);
        return atSingleChannelsendlist.getChannelsendlistCode();
	}

	/**
	 * Every domain is validated and defaulted before the single batch insert, so an invalid entry
	 * throws before any row is written. A null or empty list returns null, not an empty list.
	 */
	@Override
	public List<AtSingleChannelsendlist> saveChannelsendlistBatch(
			List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException {
		if(null == atChannelsendlistDomainList || atChannelsendlistDomainList.isEmpty()){
        	return null;
        }
        List<AtSingleChannelsendlist> atSingleChannelsendlistList=new ArrayList<AtSingleChannelsendlist>();
        for(AtChannelsendlistDomain atChannelsendlistDomain:atChannelsendlistDomainList){
        	AtSingleChannelsendlist atSingleChannelsendlist= this.createAtChannelsendlist(atChannelsendlistDomain);
        	atSingleChannelsendlistList.add(atSingleChannelsendlist);
        }
        this.saveChannelsendlistBatchModel(atSingleChannelsendlistList);
        return atSingleChannelsendlistList;
	}

	/**
	 * A null id returns at once; a null dataState is also a no-op inside the helper.
	 */
	@Override
	public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		 if (null == channelsendlistId) {
	            return;
	        } 
	 	this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, paramMap);
	}

	/**
	 * Both the tenant code and the record code must be non-blank, or the call silently does
	 * nothing.
	 */
	@Override
	public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	 	this.updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Rejects invalid input, loads the stored row by id, copies the domain over it, stamps the
	 * modified time, then writes the full row back.
	 */
	@Override
	public void updateChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException {
		String checkStr = this.checkChannelsendlist(atChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", checkStr);
        }
        // A null channelsendlistId makes the lookup return null, which is reported as the ".null"
        // error below.
        AtSingleChannelsendlist oldAtSingleChannelsendlist=this.getChannelsendlistModelById(atChannelsendlistDomain.getChannelsendlistId());
        if (null == oldAtSingleChannelsendlist) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "数据为空");
        }
        AtSingleChannelsendlist atSingleChannelsendlist = this.makeChannelsendlist(atChannelsendlistDomain, oldAtSingleChannelsendlist);
        this.setChannelsendlistUpdataDefault(atSingleChannelsendlist);
        this.updateChannelsendlistModel(atSingleChannelsendlist);
	}

	@Override
	public AtSingleChannelsendlist getChannelsendlist(Integer channelsendlistId) {
		if(null == channelsendlistId){
            return null;
        }
        return this.getChannelsendlistModelById(channelsendlistId);
	}

	@Override
	public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
	 	if(null == channelsendlistId){
            return;
        }
 	 	this.deleteChannelsendlistModel(channelsendlistId);
	}

	/**
	 * Uses one map for both the page query and the count. A failed query leaves the list null, and
	 * a failed count records 0.
	 */
	@Override
	public QueryResult<AtSingleChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
		List<AtSingleChannelsendlist> list=this.queryChannelsendlistModelPage(map);
        QueryResult<AtSingleChannelsendlist> result = new QueryResult<AtSingleChannelsendlist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countChannelsendlist(map));
        result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Both codes are required; a blank one returns null without a query.
	 */
	@Override
	public AtSingleChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)
			throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("channelsendlistCode", channelsendlistCode);
	 	return this.getChannelsendlistModelByCode(params);
	}

	/**
	 * A blank code does nothing; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("channelsendlistCode", channelsendlistCode);
 	 	this.delChannelsendlistModelByCode(params);
	}

	
	@Override
	public String saveChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException {
		AtSingleChannelsendlistbak atSingleChannelsendlistbak=this.createAtChannelsendlistbak(atChannelsendlistbakDomain);
        this.saveChannelsendlistbakModel(atSingleChannelsendlistbak);
        return atSingleChannelsendlistbak.getChannelsendlistCode();
	}

	/**
	 * Returns only the code of the last domain in the list, not all codes. All rows are built
	 * before the single insert, so an invalid entry stops the batch before anything is written.
	 */
	@Override
	public String saveChannelsendlistbakBatch(List<AtChannelsendlistbakDomain> atChannelsendlistbakDomainList)
			throws ApiException {
		if(null == atChannelsendlistbakDomainList || atChannelsendlistbakDomainList.isEmpty()){
        	return null;
        }
        List<AtSingleChannelsendlistbak> atSingleChannelsendlistbakList=new ArrayList<AtSingleChannelsendlistbak>();
        String usersendBakCode="";
        for(AtChannelsendlistbakDomain atChannelsendlistbakDomain:atChannelsendlistbakDomainList){
        	AtSingleChannelsendlistbak atSingleChannelsendlistbak= this.createAtChannelsendlistbak(atChannelsendlistbakDomain);
        	usersendBakCode=atSingleChannelsendlistbak.getChannelsendlistCode();
        	atSingleChannelsendlistbakList.add(atSingleChannelsendlistbak);
        }
        this.saveChannelsendlistbakBatchModel(atSingleChannelsendlistbakList);
        return usersendBakCode;
	}

	/**
	 * A null id returns at once.
	 */
	@Override
	public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		 if (null == channelsendlistbakId) {
	            return;
	        } 
	 	this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, paramMap);
	}

	/**
	 * Both the tenant code and the record code must be non-blank, or nothing happens.
	 */
	@Override
	public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	 	this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Same load, copy, stamp and write flow as updateChannelsendlist, keyed by
	 * channelsendlistbakId.
	 */
	@Override
	public void updateChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException {
		String checkStr = this.checkChannelsendlistbak(atChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", checkStr);
        }
        AtSingleChannelsendlistbak oldAtSingleChannelsendlistbak=this.getChannelsendlistbakModelById(atChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldAtSingleChannelsendlistbak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "数据为空");
        }
        AtSingleChannelsendlistbak atSingleChannelsendlistbak = this.makeChannelsendlistbak(atChannelsendlistbakDomain, oldAtSingleChannelsendlistbak);
        this.setChannelsendlistbakUpdataDefault(atSingleChannelsendlistbak);
        this.updateChannelsendlistbakModel(atSingleChannelsendlistbak);
	}

	@Override
	public AtSingleChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
		if(null == channelsendlistbakId){
            return null;
        }
        return this.getChannelsendlistbakModelById(channelsendlistbakId);
	}

	@Override
	public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
	 	if(null == channelsendlistbakId){
            return;
        }
 	 	this.deleteChannelsendlistbakModel(channelsendlistbakId);
	}

	/**
	 * The list and the record count come from the same map, as in queryChannelsendlistPage.
	 */
	@Override
	public QueryResult<AtSingleChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
		List<AtSingleChannelsendlistbak> list=this.queryChannelsendlistbakModelPage(map);
        QueryResult<AtSingleChannelsendlistbak> result = new QueryResult<AtSingleChannelsendlistbak>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countChannelsendlistbak(map));
        result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public AtSingleChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
			throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("channelsendlistCode", channelsendlistCode);
	 	return this.getChannelsendlistbakModelByCode(params);
	}

	@Override
	public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenantCode);
		params.put("channelsendlistCode", channelsendlistCode);
 	 	this.delChannelsendlistbakModelByCode(params);
	}

	/**
	 * A single engine shared by every instance of this class, created on first use.
	 */
	private static EsSendEngineService esSendEngineService;

	private static Object lock = new Object();
	/**
	 * Lazy creation under a lock, so concurrent first callers build only one engine. The engine
	 * gets this service as the Spring bean named atsChannelsendlistService. Every call takes the
	 * lock, even after creation.
	 */
	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((AtsChannelsendlistService) SpringApplicationContextUtil
						.getBean("atsChannelsendlistService"));
				// Five poll threads are attached, and only when the engine is first created.
				for (int i = 0; i < 5; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}

	/**
	 * Sends one live record, then moves it to the backup table. Returns false, without changing
	 * the tables, when the record lacks a code or tenant code, the call throws, or the reply is
	 * not a success.
	 */
	@Override
	public boolean saveApiSendChannelsendlist(AtSingleChannelsendlist atSingleChannelsendlist) throws ApiException {
		if (null == atSingleChannelsendlist || StringUtils.isBlank(atSingleChannelsendlist.getChannelsendlistCode())
				|| StringUtils.isBlank(atSingleChannelsendlist.getTenantCode())) {
			return false;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The router payload is a single entry: the record's send type as key and its send text as
		// value.
		paramMap.put(atSingleChannelsendlist.getChannelsendType(), atSingleChannelsendlist.getChannelsendTxt());
		try {
			String msg = (String) this.getInternalRouter().inInvoke(
					atSingleChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
			if (StringUtils.isBlank(msg)) {
				return false;
			}else if(msg.indexOf("{")>=0){
				@SuppressWarnings("unchecked")
				Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap((String) msg, String.class,
						String.class);
				if (!"success".equals(m.get("state"))) {
					this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
					return false;
				}
			}else if(!"success".equals(msg.toLowerCase())){
			
				this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
				return false;
			
			}

		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
			return false;
		}
		// A copy failure is only logged, and the save continues with whatever was copied.
		AtChannelsendlistbakDomain atChannelsendlistbakDomain = new AtChannelsendlistbakDomain();
		try {
			BeanUtils.copyAllPropertys(atChannelsendlistbakDomain, atSingleChannelsendlist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
		}
		// The record's code is non-blank, so the backup keeps the same code instead of getting a
		// generated one. A failed insert throws here, before the delete, so the live row stays.
		String usersendBakCode = this.saveChannelsendlistbak(atChannelsendlistbakDomain);
		if (StringUtils.isBlank(usersendBakCode)) {
			this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
			return false;
		}
		// The live row is deleted only after the backup is saved. This delete throws if it does
		// not remove exactly one row.
		this.deleteChannelsendlistByCode(atSingleChannelsendlist.getTenantCode(),
				atSingleChannelsendlist.getChannelsendlistCode());
		return true;
	}

	
	
	@Override
	public void loadSendChannelsendlistProcess() {
		loadDb();
	}

	/**
	 * Reads live records page by page, oldest first. Each page goes to the engine's put pool.
	 */
	private void loadDb() {
		try {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				// Ordering by GMT_CREATE ascending hands out records in creation order.
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				int startRow = 0;// 循环起始值
				boolean rb = true;
				QueryResult<AtSingleChannelsendlist> result = null;
				do {
					// The start row and page size are read from the engine on every pass rather
					// than kept here.
					startRow = getEsSendEngineService().getStartRow();
					map.put("startRow", startRow);
					map.put("rows", getEsSendEngineService().getPage());
					result = this.queryChannelsendlistPage(map);
					// An empty or missing page ends the loop.
					if (null == result || null == result.getPageTools() || null == result.getRows()
							|| result.getRows().isEmpty()) {
						rb = false;
					} else {
						startRow = result.getPageTools().getRecordCountNo();
						getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
						// A short page ends the loop. For example, with a page size of 100, a page
						// of 40 rows is queued and then the loop stops, while a full page of 100
						// keeps it going.
						if (result.getRows().size() != getEsSendEngineService().getPage()) {
							rb = false;
						}
					}
					// The five-second pause follows every pass, including the last, so a load of
					// three pages takes at least fifteen seconds.
					Thread.sleep(5000L);
				} while (rb);
			} catch (Exception e) {
				// Any failure, including an interrupted sleep, is rethrown as an ApiException.
				throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
			} finally {
				// Resets the engine's start row however the loop ends, so the next load starts
				// from the beginning again.
				getEsSendEngineService().initStartRow();
			}
		} catch (Throwable e) {
			// Errors from the finally block and other Throwables pass through unchanged.
			throw e;
		}
	}

}
