/*
 * Persists four related record kinds: channelsend, its bak copy, channelsendlist and its bak copy.
 * Each has its own mapper, with private helpers that validate, fill defaults, convert domains and
 * wrap mapper errors, and public methods that add tenant and code checks on top.
 * saveSendOrgChannelsend routes a channelsend: it tests the channelsend's JSON text against the
 * conditions of the APIs configured for its type and tenant, writes one list row per matching API
 * plus a fixed one for comment records, and moves the channelsend to its bak table. loadDb pages
 * pending list rows, oldest first, into a shared static send engine. saveApiSendChannelsendlist
 * sends one row through the internal router and archives and deletes it only after a successful
 * reply. The engine and a second send service are static, built once under their own locks and
 * shared by every instance.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StChannelsendBakMapper;
import com.talvibex.laser.service.saleforecast.dao.StChannelsendMapper;
import com.talvibex.laser.service.saleforecast.dao.StChannelsendlistMapper;
import com.talvibex.laser.service.saleforecast.dao.StChannelsendlistbakMapper;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendBakDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendBakReDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendReDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendlistDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendlistReDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendlistbakDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendlistbakReDomain;
import com.talvibex.laser.service.saleforecast.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.saleforecast.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.saleforecast.engine.EsSendEngineService;
import com.talvibex.laser.service.saleforecast.engine.SendPollThread;
import com.talvibex.laser.service.saleforecast.engine.SendService;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApi;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApiconf;
import com.talvibex.laser.service.saleforecast.model.StChannelsendBak;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlistbak;
import com.talvibex.laser.service.saleforecast.service.StChannelsendApiService;
import com.talvibex.laser.service.saleforecast.service.StChannelsendService;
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

/**
 * Mappers and the API service arrive through setters, and nothing checks them for null. The read
 * helpers catch Exception, so a missing mapper turns a read into a logged null or 0. The write
 * helpers rethrow the same failure as ApiException.
 */
public class StChannelsendServiceImpl extends BaseServiceImpl implements StChannelsendService {

	/**
	 * Every log key and ApiException code raised here starts with this prefix. For example, a
	 * failed delete by id reports "st.StChannelsendServiceImpl.deleteChannelsendModel.num".
	 */
	private static final String SYS_CODE = "st.StChannelsendServiceImpl";
    
    /**
     * There is one mapper per table, and each family of helpers below talks only to its own
     * mapper. The exception is getSysDate, which every family reads through stChannelsendMapper.
     */
    private StChannelsendMapper stChannelsendMapper;
    private StChannelsendBakMapper stChannelsendBakMapper;
    private StChannelsendlistMapper stChannelsendlistMapper;
    private StChannelsendlistbakMapper stChannelsendlistbakMapper;
    public void setStChannelsendMapper(StChannelsendMapper stChannelsendMapper) {
        this.stChannelsendMapper = stChannelsendMapper;
    }
    
    public void setStChannelsendBakMapper(StChannelsendBakMapper stChannelsendBakMapper) {
        this.stChannelsendBakMapper = stChannelsendBakMapper;
    }
    
    public void setStChannelsendlistMapper(StChannelsendlistMapper stChannelsendlistMapper) {
        this.stChannelsendlistMapper = stChannelsendlistMapper;
    }
    
    public void setStChannelsendlistbakMapper(StChannelsendlistbakMapper stChannelsendlistbakMapper) {
        this.stChannelsendlistbakMapper = stChannelsendlistbakMapper;
    }

    /**
     * The static engine, lock and send service can be replaced through these setters. The lazy
     * getters only build an instance when the field is null.
     */
    public static void setEsSendEngineService(EsSendEngineService esSendEngineService) {
        StChannelsendServiceImpl.esSendEngineService = esSendEngineService;
    }

    public static Object getLock() {
        return lock;
    }

    public static void setLock(Object lock) {
        StChannelsendServiceImpl.lock = lock;
    }

    public static void setSendService(SendService sendService) {
        StChannelsendServiceImpl.sendService = sendService;
    }

    public static Object getLock1() {
        return lock1;
    }

    public static void setLock1(Object lock1) {
        StChannelsendServiceImpl.lock1 = lock1;
    }

    /**
     * Reads API definitions and their conditions. Only saveSendOrgChannelsend and structureApi use
     * it, and both call it directly.
     */
    private StChannelsendApiService stChannelsendApiService;
    public StChannelsendMapper getStChannelsendMapper() {
		return stChannelsendMapper;
	}

    public StChannelsendBakMapper getStChannelsendBakMapper() {
		return stChannelsendBakMapper;
	}

    public StChannelsendlistMapper getStChannelsendlistMapper() {
		return stChannelsendlistMapper;
	}

    public StChannelsendlistbakMapper getStChannelsendlistbakMapper() {
		return stChannelsendlistbakMapper;
	}

	public StChannelsendApiService getStChannelsendApiService() {
		return stChannelsendApiService;
	}

	public void setStChannelsendApiService(StChannelsendApiService stChannelsendApiService) {
        this.stChannelsendApiService = stChannelsendApiService;
    }
	/**
	 * Uses the database clock so all timestamps share one source. On failure it returns null,
	 * leaving gmtCreate and gmtModified null.
	 */
	private Date getSysDate() {
        try{
            return this.stChannelsendMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    //检查StChannelsend信息
    private String checkChannelsend(StChannelsendDomain stChannelsendDomain) {
        if (null == stChannelsendDomain) {
            return "参数为空";
        }
        // An empty string means valid. Each failed check appends a message ending in ";", and
        // callers treat any non-blank result as a rejection. A null domain short-circuits with
        // "参数为空", so no getter is called on it.
        String sReturnInfo = "";
        if (StringUtils.isBlank(stChannelsendDomain.getTenantCode())){
        	sReturnInfo+="TenantCode为空;";
        }
        return sReturnInfo;
    }
    //设置StChannelsend默认信息
    private void setChannelsendDefault(StChannelsend stChannelsend) {
		if (null == stChannelsend) {
			return ;
		}
		// Only a null state is defaulted to 0, so a state the caller chose survives, including one
		// copied from another record.
		if(null == stChannelsend.getDataState()){
			stChannelsend.setDataState(0);
		}
		// One database read serves both timestamps, so a new row gets equal gmtCreate and
		// gmtModified unless the caller supplied gmtCreate. If getSysDate failed, gmtModified
		// becomes null while a supplied gmtCreate is kept.
		Date sysDate = this.getSysDate();
		if(null == stChannelsend.getGmtCreate()){
			stChannelsend.setGmtCreate(sysDate);
		}
		stChannelsend.setGmtModified(sysDate);
		// A code supplied by the caller is kept as is, so uniqueness is up to the caller.
		if(StringUtils.isBlank(stChannelsend.getChannelsendCode())){
			stChannelsend.setChannelsendCode(getNo(null, "StChannelsend", "stChannelsend", stChannelsend.getTenantCode()));
		}
		
    }
	/**
	 * A lookup failure returns 0, so callers cannot tell it from an empty table.
	 */
	private int getChannelsendMaxCode() {
        int iReturn = 0;
        try{
            return this.stChannelsendMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendMaxCode", e);
            return iReturn;
        }
    }
    //设置StChannelsend默认修改信息
	private void setChannelsendUpdataDefault(StChannelsend stChannelsend) {
        if (null == stChannelsend) {
            return ;
        }
		// Only gmtModified is refreshed on update. Every other field stays as makeChannelsend left
		// it on the loaded record.
		stChannelsend.setGmtModified(this.getSysDate());
    }
    //保存StChannelsend信息
    private void saveChannelsendModel(StChannelsend stChannelsend) throws ApiException {
        if (null == stChannelsend) {
            return ;
        }
        // A null model is skipped silently. Any mapper failure is rethrown as ApiException with
        // the ".ex" suffix and the original cause attached.
        try{
            this.stChannelsendMapper.insert(stChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendModel.ex",e);
        }
    }
    //批量保存StChannelsend信息
     private void saveChannelsendBatchModel(List<StChannelsend> stChannelsendList) throws ApiException {
        if (null == stChannelsendList || stChannelsendList.isEmpty()) {
            return ;
        }
        try{
            // The whole list goes to the mapper in one insertBatch call. Null or empty input never
            // reaches the database.
            this.stChannelsendMapper.insertBatch(stChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBatchModel.ex",e);
        }
    }
    //根据ID获取StChannelsend信息
    private StChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        StChannelsend stChannelsend =null;
        try {
            // A query failure is logged and swallowed, so callers get null both for a missing row
            // and for a failed query.
            stChannelsend = this.stChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendModelById",e);
        }
        return stChannelsend;
    }
    //根据CODE获取StChannelsend信息
    private StChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        StChannelsend stChannelsend = null;
        try {
            // Public callers fill tenantCode and channelsendCode. A null or empty map returns null
            // without a query.
            stChannelsend = this.stChannelsendMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendModelByCode",e);
        }
        return stChannelsend;
    }
    //根据CODE删除StChannelsend
	private void delChannelsendModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int res = 0;
        try{
            res = this.stChannelsendMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendModelByCode.ex",e);
        }
        // Exactly one row must go. Both 0 (nothing matched) and 2 or more throw the ".num" code
        // after the delete statement has run.
        if(1 != res){
            throw new ApiException(SYS_CODE+".delChannelsendModelByCode.num");
        }
    }

    //根据ID删除StChannelsend
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendMapper.deleteByPrimaryKey(channelsendId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendModel.ex",e);
        }
        // The same exactly-one rule as the delete by code applies. A missing id gives 0 and
        // throws, so deleting the same id twice fails the second time.
        if(1 != res){
            throw new ApiException(SYS_CODE+".deleteChannelsendModel.num");
        }
    }
    //修改StChannelsend信息
    private void updateChannelsendModel(StChannelsend stChannelsend) throws ApiException {
        if (null == stChannelsend) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendMapper.updateByPrimaryKey(stChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendModel.ex",e);
        }
        // updateByPrimaryKey must report exactly one row. A record whose id no longer exists
        // throws ".num".
        if(1 != res){
            throw new ApiException(SYS_CODE+".updateChannelsendModel.num");
        }
    }
    //修改StChannelsend状态
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        // The id and both states go in first, and paramMap is merged after them. A paramMap entry
        // named dataState or channelsendId therefore overrides the argument of the same name.
        // oldDataState is put even when null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendModel.ex", e);
        }
        // The other writes need exactly 1 row, but this one accepts any positive count. Only 0
        // rows throws the ".null" code.
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendModel.null");
        }
    }
	//修改StChannelsend状态
    private void updateStateChannelsendModelByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        // tenantCode is not checked here, because the public wrapper rejects a blank one before
        // calling. The same merge order as updateStateChannelsendModel lets paramMap override
        // these keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.ex", e);
        }
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.null");
        }
    }
    //转换StChannelsendDomain为StChannelsend
	private StChannelsend makeChannelsend(StChannelsendDomain stChannelsendDomain, StChannelsend channelsend){
        // A null domain gives null. When channelsend is a loaded record, the domain's properties
        // are copied onto it. When it is null, a fresh object is built. A copy failure is logged,
        // and the target is discarded by returning null.
        if(null == stChannelsendDomain){
            return null;
        }
        if(null == channelsend){
            channelsend = new StChannelsend();
        }
        try{
            BeanUtils.copyAllPropertys(channelsend, stChannelsendDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsend", e);
            return null;
        }
        return channelsend;
    }
	private StChannelsendReDomain makeStChannelsendReDomain(StChannelsend stChannelsend) {
        if(null == stChannelsend){
            return null;
        }
        StChannelsendReDomain stChannelsendReDomain = new StChannelsendReDomain();
        try{
            BeanUtils.copyAllPropertys(stChannelsendReDomain, stChannelsend);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeStChannelsendReDomain", e);
            return null;
        }
        return stChannelsendReDomain;
    }
	//查询StChannelsend
    private List<StChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
        // The params reach the mapper unchanged. A failure is logged and yields null rather than
        // an empty list, and queryChannelsendPage passes that on as the row list.
        try {
            return this.stChannelsendMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendModel", e);
            return null;
        }
    }
    //统计StChannelsend
    private int countChannelsend(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.stChannelsendMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsend", e);
        }
        return count;
    }
     /**
      * Validation throws before any conversion. Only TenantCode is checked, since the generated
      * code depends on it.
      */
     private StChannelsend createStChannelsend(StChannelsendDomain stChannelsendDomain) {
        String checkMsg = this.checkChannelsend(stChannelsendDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsend.checkChannelsend", checkMsg);
        }
		StChannelsend stChannelsend = this.makeChannelsend(stChannelsendDomain, null);
        this.setChannelsendDefault(stChannelsend);
		return stChannelsend;
    }
    //检查StChannelsendBak信息
    private String checkChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain) {
        if (null == stChannelsendBakDomain) {
            return "参数为空";
        }
        String sReturnInfo = "";
        // Only TenantCode is required. channelsendCode is not checked, although saveChannelsendBak
        // uses it to delete the live record.
        if (StringUtils.isBlank(stChannelsendBakDomain.getTenantCode())){
        	sReturnInfo+="TenantCode为空;";
        }
        return sReturnInfo;
    }
    //设置StChannelsendBak默认信息
    private void setChannelsendBakDefault(StChannelsendBak stChannelsendBak) {
		if (null == stChannelsendBak) {
			return ;
		}
		if(null == stChannelsendBak.getDataState()){
			stChannelsendBak.setDataState(0);
		}
		// Timestamps follow the same rule as for channelsend: one database read, and a supplied
		// gmtCreate is kept.
		Date sysDate = this.getSysDate();
		if(null == stChannelsendBak.getGmtCreate()){
			stChannelsendBak.setGmtCreate(sysDate);
		}
		stChannelsendBak.setGmtModified(sysDate);
		// Only channelsendBakCode is generated. channelsendCode stays as copied from the source,
		// and saveChannelsendBak deletes the live record by that code.
		if(StringUtils.isBlank(stChannelsendBak.getChannelsendBakCode())){
			stChannelsendBak.setChannelsendBakCode(getNo(null, "StChannelsendBak", "stChannelsendBak", stChannelsendBak.getTenantCode()));
		}
		
    }
	private int getChannelsendBakMaxCode() {
        int iReturn = 0;
        try{
            return this.stChannelsendBakMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendBakMaxCode", e);
            return iReturn;
        }
    }
    //设置StChannelsendBak默认修改信息
	private void setChannelsendBakUpdataDefault(StChannelsendBak stChannelsendBak) {
        if (null == stChannelsendBak) {
            return ;
        }
		stChannelsendBak.setGmtModified(this.getSysDate());
    }
    //保存StChannelsendBak信息
    private void saveChannelsendBakModel(StChannelsendBak stChannelsendBak) throws ApiException {
        if (null == stChannelsendBak) {
            return ;
        }
        try{
            this.stChannelsendBakMapper.insert(stChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex",e);
        }
    }
    //批量保存StChannelsendBak信息
     private void saveChannelsendBakBatchModel(List<StChannelsendBak> stChannelsendBakList) throws ApiException {
        if (null == stChannelsendBakList || stChannelsendBakList.isEmpty()) {
            return ;
        }
        try{
            this.stChannelsendBakMapper.insertBatch(stChannelsendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakBatchModel.ex",e);
        }
    }
    //根据ID获取StChannelsendBak信息
    private StChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        StChannelsendBak stChannelsendBak =null;
        try {
            // Errors are logged, not thrown. updateChannelsendBak turns the resulting null into
            // "数据为空".
            stChannelsendBak = this.stChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendBakModelById",e);
        }
        return stChannelsendBak;
    }
    //根据CODE获取StChannelsendBak信息
    private StChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        StChannelsendBak stChannelsendBak = null;
        try {
            // Callers put tenantCode and channelsendBakCode. Here the bak code, not the
            // channelsend code, identifies a bak row.
            stChannelsendBak = this.stChannelsendBakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendBakModelByCode",e);
        }
        return stChannelsendBak;
    }
    //根据CODE删除StChannelsendBak
	private void delChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int res = 0;
        try{
            res = this.stChannelsendBakMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.ex",e);
        }
        // The exactly-one rule of the live table applies. Zero or several matched rows throw after
        // the statement has run.
        if(1 != res){
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.num");
        }
    }

    //根据ID删除StChannelsendBak
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
        }
    }
    //修改StChannelsendBak信息
    private void updateChannelsendBakModel(StChannelsendBak stChannelsendBak) throws ApiException {
        if (null == stChannelsendBak) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendBakMapper.updateByPrimaryKey(stChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
        }
    }
    //修改StChannelsendBak状态
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The id key is channelsendBakId. As in the channelsend variant, the merge order lets
        // paramMap override it and both states.
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.ex", e);
        }
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.null");
        }
    }
	//修改StChannelsendBak状态
    private void updateStateChannelsendBakModelByCode(String tenantCode,String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.ex", e);
        }
        // Any positive count passes, and only 0 rows throws.
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.null");
        }
    }
    //转换StChannelsendBakDomain为StChannelsendBak
	private StChannelsendBak makeChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain, StChannelsendBak channelsendBak){
        if(null == stChannelsendBakDomain){
            return null;
        }
        if(null == channelsendBak){
            channelsendBak = new StChannelsendBak();
        }
        try{
            BeanUtils.copyAllPropertys(channelsendBak, stChannelsendBakDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendBak", e);
            return null;
        }
        return channelsendBak;
    }
	private StChannelsendBakReDomain makeStChannelsendBakReDomain(StChannelsendBak stChannelsendBak) {
        if(null == stChannelsendBak){
            return null;
        }
        StChannelsendBakReDomain stChannelsendBakReDomain = new StChannelsendBakReDomain();
        try{
            BeanUtils.copyAllPropertys(stChannelsendBakReDomain, stChannelsendBak);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeStChannelsendBakReDomain", e);
            return null;
        }
        return stChannelsendBakReDomain;
    }
	//查询StChannelsendBak
    private List<StChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
        try {
            return this.stChannelsendBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendBakModel", e);
            return null;
        }
    }
    //统计StChannelsendBak
    private int countChannelsendBak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.stChannelsendBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendBak", e);
        }
        return count;
    }
     private StChannelsendBak createStChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain) {
        // A blank TenantCode throws ".saveChannelsendBak.checkChannelsendBak" with the joined
        // messages. Otherwise the domain is converted and gets its defaults, including a generated
        // bak code.
        String checkMsg = this.checkChannelsendBak(stChannelsendBakDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendBak.checkChannelsendBak", checkMsg);
        }
		StChannelsendBak stChannelsendBak = this.makeChannelsendBak(stChannelsendBakDomain, null);
        this.setChannelsendBakDefault(stChannelsendBak);
		return stChannelsendBak;
    }
    //检查StChannelsendlist信息
    private String checkChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain) {
        if (null == stChannelsendlistDomain) {
            return "参数为空";
        }
        String sReturnInfo = "";
        // Only TenantCode is checked. loopCallApi and loopCallComApi copy it from the channelsend,
        // so a list row without a tenant makes their batch throw.
        if (StringUtils.isBlank(stChannelsendlistDomain.getTenantCode())){
        	sReturnInfo+="TenantCode为空;";
        }
        return sReturnInfo;
    }
    //设置StChannelsendlist默认信息
    private void setChannelsendlistDefault(StChannelsendlist stChannelsendlist) {
		if (null == stChannelsendlist) {
			return ;
		}
		if(null == stChannelsendlist.getDataState()){
			stChannelsendlist.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == stChannelsendlist.getGmtCreate()){
			stChannelsendlist.setGmtCreate(sysDate);
		}
		stChannelsendlist.setGmtModified(sysDate);
		// A list row gets its own generated channelsendlistCode. The channelsendCode copied from
		// the source channelsend stays as it was.
		if(StringUtils.isBlank(stChannelsendlist.getChannelsendlistCode())){
			stChannelsendlist.setChannelsendlistCode(getNo(null, "StChannelsendlist", "stChannelsendlist", stChannelsendlist.getTenantCode()));
		}
		
    }
	private int getChannelsendlistMaxCode() {
        int iReturn = 0;
        try{
            return this.stChannelsendlistMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistMaxCode", e);
            return iReturn;
        }
    }
    //设置StChannelsendlist默认修改信息
	private void setChannelsendlistUpdataDefault(StChannelsendlist stChannelsendlist) {
        if (null == stChannelsendlist) {
            return ;
        }
		stChannelsendlist.setGmtModified(this.getSysDate());
    }
    //保存StChannelsendlist信息
    private void saveChannelsendlistModel(StChannelsendlist stChannelsendlist) throws ApiException {
        if (null == stChannelsendlist) {
            return ;
        }
        try{
            this.stChannelsendlistMapper.insert(stChannelsendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistModel.ex",e);
        }
    }
    //批量保存StChannelsendlist信息
     private void saveChannelsendlistBatchModel(List<StChannelsendlist> stChannelsendlistList) throws ApiException {
        if (null == stChannelsendlistList || stChannelsendlistList.isEmpty()) {
            return ;
        }
        try{
            // All list rows built from one channelsend go in a single insertBatch call.
            this.stChannelsendlistMapper.insertBatch(stChannelsendlistList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistBatchModel.ex",e);
        }
    }
    //根据ID获取StChannelsendlist信息
    private StChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        StChannelsendlist stChannelsendlist =null;
        try {
            stChannelsendlist = this.stChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistModelById",e);
        }
        return stChannelsendlist;
    }
    //根据CODE获取StChannelsendlist信息
    private StChannelsendlist getChannelsendlistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        StChannelsendlist stChannelsendlist = null;
        try {
            // Public callers key this lookup by tenantCode and channelsendCode, not by
            // channelsendlistCode.
            stChannelsendlist = this.stChannelsendlistMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistModelByCode",e);
        }
        return stChannelsendlist;
    }
    //根据CODE删除StChannelsendlist
	private void delChannelsendlistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int res = 0;
        try{
            res = this.stChannelsendlistMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.ex",e);
        }
        // Exactly one deleted row is required. deleteChannelsendlistByCode and the archive flows
        // rely on this to raise when nothing matched.
        if(1 != res){
            throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.num");
        }
    }

    //根据ID删除StChannelsendlist
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.num");
        }
    }
    //修改StChannelsendlist信息
    private void updateChannelsendlistModel(StChannelsendlist stChannelsendlist) throws ApiException {
        if (null == stChannelsendlist) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendlistMapper.updateByPrimaryKey(stChannelsendlist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.num");
        }
    }
    //修改StChannelsendlist状态
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The row is keyed by channelsendlistId. paramMap merges last and can override it.
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.ex", e);
        }
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.null");
        }
    }
	//修改StChannelsendlist状态
    private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // The code goes in under channelsendCode. Since only 0 rows counts as failure, a state
        // change here may touch several list rows.
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.ex", e);
        }
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.null");
        }
    }
    //转换StChannelsendlistDomain为StChannelsendlist
	private StChannelsendlist makeChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain, StChannelsendlist channelsendlist){
        if(null == stChannelsendlistDomain){
            return null;
        }
        if(null == channelsendlist){
            channelsendlist = new StChannelsendlist();
        }
        try{
            BeanUtils.copyAllPropertys(channelsendlist, stChannelsendlistDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendlist", e);
            return null;
        }
        return channelsendlist;
    }
	private StChannelsendlistReDomain makeStChannelsendlistReDomain(StChannelsendlist stChannelsendlist) {
        if(null == stChannelsendlist){
            return null;
        }
        StChannelsendlistReDomain stChannelsendlistReDomain = new StChannelsendlistReDomain();
        try{
            BeanUtils.copyAllPropertys(stChannelsendlistReDomain, stChannelsendlist);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeStChannelsendlistReDomain", e);
            return null;
        }
        return stChannelsendlistReDomain;
    }
	//查询StChannelsendlist
    private List<StChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> paramMap) {
        // The map is passed as is, and loadDb supplies startRow, rows, order and orderStr through
        // it. A failure is logged and yields null.
        try {
            return this.stChannelsendlistMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistModel", e);
            return null;
        }
    }
    //统计StChannelsendlist
    private int countChannelsendlist(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.stChannelsendlistMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendlist", e);
        }
        return count;
    }
     private StChannelsendlist createStChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain) {
        // Validates the tenant, converts the domain and fills defaults. Both loop helpers reach
        // this through saveChannelsendlistBatch.
        String checkMsg = this.checkChannelsendlist(stChannelsendlistDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendlist.checkChannelsendlist", checkMsg);
        }
		StChannelsendlist stChannelsendlist = this.makeChannelsendlist(stChannelsendlistDomain, null);
        this.setChannelsendlistDefault(stChannelsendlist);
		return stChannelsendlist;
    }
    //检查StChannelsendlistbak信息
    private String checkChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain) {
        if (null == stChannelsendlistbakDomain) {
            return "参数为空";
        }
        String sReturnInfo = "";
        if (StringUtils.isBlank(stChannelsendlistbakDomain.getTenantCode())){
        	sReturnInfo+="TenantCode为空;";
        }
        return sReturnInfo;
    }
    //设置StChannelsendlistbak默认信息
    private void setChannelsendlistbakDefault(StChannelsendlistbak stChannelsendlistbak) {
		if (null == stChannelsendlistbak) {
			return ;
		}
		if(null == stChannelsendlistbak.getDataState()){
			stChannelsendlistbak.setDataState(0);
		}
		// Timestamps follow the same rule as for the other three tables.
		Date sysDate = this.getSysDate();
		if(null == stChannelsendlistbak.getGmtCreate()){
			stChannelsendlistbak.setGmtCreate(sysDate);
		}
		stChannelsendlistbak.setGmtModified(sysDate);
		// Here the generated number goes into channelsendlistCode. That is the code used for
		// lookup and delete by code.
		if(StringUtils.isBlank(stChannelsendlistbak.getChannelsendlistCode())){
			stChannelsendlistbak.setChannelsendlistCode(getNo(null, "StChannelsendlistbak", "stChannelsendlistbak", stChannelsendlistbak.getTenantCode()));
		}
		
    }
	private int getChannelsendlistbakMaxCode() {
        int iReturn = 0;
        try{
            return this.stChannelsendlistbakMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistbakMaxCode", e);
            return iReturn;
        }
    }
    //设置StChannelsendlistbak默认修改信息
	private void setChannelsendlistbakUpdataDefault(StChannelsendlistbak stChannelsendlistbak) {
        if (null == stChannelsendlistbak) {
            return ;
        }
		stChannelsendlistbak.setGmtModified(this.getSysDate());
    }
    //保存StChannelsendlistbak信息
    private void saveChannelsendlistbakModel(StChannelsendlistbak stChannelsendlistbak) throws ApiException {
        if (null == stChannelsendlistbak) {
            return ;
        }
        try{
            this.stChannelsendlistbakMapper.insert(stChannelsendlistbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakModel.ex",e);
        }
    }
    //批量保存StChannelsendlistbak信息
     private void saveChannelsendlistbakBatchModel(List<StChannelsendlistbak> stChannelsendlistbakList) throws ApiException {
        if (null == stChannelsendlistbakList || stChannelsendlistbakList.isEmpty()) {
            return ;
        }
        try{
            this.stChannelsendlistbakMapper.insertBatch(stChannelsendlistbakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbakBatchModel.ex",e);
        }
    }
    //根据ID获取StChannelsendlistbak信息
    private StChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        StChannelsendlistbak stChannelsendlistbak =null;
        try {
            stChannelsendlistbak = this.stChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistbakModelById",e);
        }
        return stChannelsendlistbak;
    }
    //根据CODE获取StChannelsendlistbak信息
    private StChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        StChannelsendlistbak stChannelsendlistbak = null;
        try {
            // Public callers key bak lookups by channelsendlistCode. An archived list row keeps
            // that code when the copy carried it.
            stChannelsendlistbak = this.stChannelsendlistbakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendlistbakModelByCode",e);
        }
        return stChannelsendlistbak;
    }
    //根据CODE删除StChannelsendlistbak
	private void delChannelsendlistbakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int res = 0;
        try{
            res = this.stChannelsendlistbakMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".delChannelsendlistbakModelByCode.num");
        }
    }

    //根据ID删除StChannelsendlistbak
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistbakModel.num");
        }
    }
    //修改StChannelsendlistbak信息
    private void updateChannelsendlistbakModel(StChannelsendlistbak stChannelsendlistbak) throws ApiException {
        if (null == stChannelsendlistbak) {
            return ;
        }
		int res = 0;
        try{
            res = this.stChannelsendlistbakMapper.updateByPrimaryKey(stChannelsendlistbak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.ex",e);
        }
        if(1 != res){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbakModel.num");
        }
    }
    //修改StChannelsendlistbak状态
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The id key is channelsendlistbakId. paramMap overrides it as in the other state helpers.
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.ex", e);
        }
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModel.null");
        }
    }
	//修改StChannelsendlistbak状态
    private void updateStateChannelsendlistbakModelByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // Bak rows are matched by channelsendlistCode, the same code that saveChannelsendlistbak
        // returns.
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int res = 0;
        try {
            res = this.stChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if(res <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistbakModelByCode.null");
        }
    }
    //转换StChannelsendlistbakDomain为StChannelsendlistbak
	private StChannelsendlistbak makeChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain, StChannelsendlistbak channelsendlistbak){
        if(null == stChannelsendlistbakDomain){
            return null;
        }
        if(null == channelsendlistbak){
            channelsendlistbak = new StChannelsendlistbak();
        }
        try{
            BeanUtils.copyAllPropertys(channelsendlistbak, stChannelsendlistbakDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendlistbak", e);
            return null;
        }
        return channelsendlistbak;
    }
	private StChannelsendlistbakReDomain makeStChannelsendlistbakReDomain(StChannelsendlistbak stChannelsendlistbak) {
        if(null == stChannelsendlistbak){
            return null;
        }
        StChannelsendlistbakReDomain stChannelsendlistbakReDomain = new StChannelsendlistbakReDomain();
        try{
            BeanUtils.copyAllPropertys(stChannelsendlistbakReDomain, stChannelsendlistbak);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeStChannelsendlistbakReDomain", e);
            return null;
        }
        return stChannelsendlistbakReDomain;
    }
	//查询StChannelsendlistbak
    private List<StChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> paramMap) {
        try {
            return this.stChannelsendlistbakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelsendlistbakModel", e);
            return null;
        }
    }
    //统计StChannelsendlistbak
    private int countChannelsendlistbak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.stChannelsendlistbakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendlistbak", e);
        }
        return count;
    }
     private StChannelsendlistbak createStChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain) {
        // A blank tenant is rejected before conversion. When the copy from a list row dropped the
        // tenant, the archive flows that call saveChannelsendlistbak throw here.
        String checkMsg = this.checkChannelsendlistbak(stChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbak.checkChannelsendlistbak", checkMsg);
        }
		StChannelsendlistbak stChannelsendlistbak = this.makeChannelsendlistbak(stChannelsendlistbakDomain, null);
        this.setChannelsendlistbakDefault(stChannelsendlistbak);
		return stChannelsendlistbak;
    }

    /**
     * Returns the stored code, which is the generated one when the domain had none.
     */
    public String saveChannelsend(StChannelsendDomain stChannelsendDomain) throws ApiException {
        // createStChannelsend throws on a blank tenant before any insert.
        StChannelsend stChannelsend = this.createStChannelsend(stChannelsendDomain);
        this.saveChannelsendModel(stChannelsend);
        return stChannelsend.getChannelsendCode();
    }
    
    /**
     * Returns the code of the last element only, not "成功", and returns null for an empty list. One
     * invalid element throws before anything is inserted.
     */
    public String saveChannelsendBatch(List<StChannelsendDomain> stChannelsendDomainList) throws ApiException {
        String retInfo = "成功", sChannelsendCode = "";
        if (null == stChannelsendDomainList || stChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<StChannelsend> stChannelsendList = new ArrayList<StChannelsend>();
        // Each element is validated and defaulted in turn, and codes are generated one by one
        // before the single batch insert. With three elements where the second has a blank tenant,
        // the first gets a code, the second throws, and nothing is inserted.
        for(StChannelsendDomain stChannelsendDomain:stChannelsendDomainList){
            StChannelsend stChannelsend = createStChannelsend(stChannelsendDomain);
            sChannelsendCode = stChannelsend.getChannelsendCode();
            stChannelsendList.add(stChannelsend);
        }
        if(ListUtil.isNotEmpty(stChannelsendList)){
            this.saveChannelsendBatchModel(stChannelsendList);
        }
        retInfo=sChannelsendCode;
        return retInfo;
    }

    /**
     * A null id is ignored. The state change itself requires at least one row to be updated.
     */
    public void updateChannelsendState(Integer channelsendId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendId) {
            return ;
        }
        // A null dataState makes the helper return without an update and without an error.
        this.updateStateChannelsendModel(channelsendId, dataState, oldDataState,paramMap);
    }

    /**
     * Both code and tenant are required. If either is blank the call returns without doing
     * anything.
     */
    public void updateChannelsendStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState,paramMap);
    }

    public void updateChannelsend(StChannelsendDomain stChannelsendDomain) throws ApiException {
		// A null domain yields "参数为空" from the check and throws here, before getChannelsendId is
		// called.
		String checkMsg = this.checkChannelsend(stChannelsendDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsend.checkChannelsend", checkMsg);
        }
        // The stored record is loaded by id, and the domain's properties are copied over it. The
        // domain must carry the id, and a missing record throws "数据为空".
        StChannelsend oldStChannelsend = this.getChannelsendModelById(stChannelsendDomain.getChannelsendId());
        if(null == oldStChannelsend){
            throw new ApiException(SYS_CODE+".updateChannelsend.null", "数据为空");
        }

        // If the copy fails, makeChannelsend returns null. The update then becomes a silent no-op.
        StChannelsend stChannelsend = this.makeChannelsend(stChannelsendDomain, oldStChannelsend);
        this.setChannelsendUpdataDefault(stChannelsend);
        // updateByPrimaryKey must touch exactly one row, so a record deleted between the load and
        // the update throws ".num".
        this.updateChannelsendModel(stChannelsend);
    }

    public StChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        // Returns null for a null id, for a missing row, and for a failed query.
        return getChannelsendModelById(channelsendId);
    }

    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return ;
        }
        // Throws ".num" when the id matched no row. getChannelsend returns null in that case
        // instead.
        this.deleteChannelsendModel(channelsendId);
    }

	/**
	 * Count and list are two separate queries on the same params. A failed list gives null rows,
	 * and a failed count gives 0.
	 */
	public QueryResult<StChannelsend> queryChannelsendPage(Map<String, Object> param) {
        List<StChannelsend> list = queryChannelsendModelPage(param);
        QueryResult<StChannelsend> qr = new QueryResult<StChannelsend>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools here. The row list is whatever the query
        // returned, which may be null.
        pt.setRecordCount(this.countChannelsend(param));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	/**
	 * Both tenant and code must be non-blank, otherwise null is returned without a query. Lookup
	 * failures are logged and also yield null.
	 */
	public StChannelsend getChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return this.getChannelsendModelByCode(map);
    }

    /**
     * Blank tenant or code returns quietly. Otherwise exactly one row must be deleted, or an
     * ApiException is thrown.
     */
    public void deleteChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
    }

    /**
     * Saving a bak also deletes the live channelsend with the same tenant and channelsend code.
     * The delete throws unless exactly one row is removed, which fails the bak save after the
     * insert.
     */
    public String saveChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain) throws ApiException {
        StChannelsendBak stChannelsendBak = this.createStChannelsendBak(stChannelsendBakDomain);
        this.saveChannelsendBakModel(stChannelsendBak);
        // The code comes from the bak record. A blank channelsendCode makes
        // deleteChannelsendByCode return quietly, so the bak is saved and nothing is deleted.
        deleteChannelsendByCode(stChannelsendBak.getTenantCode(), stChannelsendBak.getChannelsendCode());
        return stChannelsendBak.getChannelsendBakCode();
    }
    
    /**
     * Same as saveChannelsendBatch: returns the last bak code and writes all rows in one insert.
     * Unlike saveChannelsendBak, it does not delete the source records.
     */
    public String saveChannelsendBakBatch(List<StChannelsendBakDomain> stChannelsendBakDomainList) throws ApiException {
        String retInfo = "成功", sChannelsendBakCode = "";
        if (null == stChannelsendBakDomainList || stChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<StChannelsendBak> stChannelsendBakList = new ArrayList<StChannelsendBak>();
        for(StChannelsendBakDomain stChannelsendBakDomain:stChannelsendBakDomainList){
            // As in saveChannelsendBatch, one invalid element throws before the batch insert.
            StChannelsendBak stChannelsendBak = createStChannelsendBak(stChannelsendBakDomain);
            sChannelsendBakCode = stChannelsendBak.getChannelsendBakCode();
            stChannelsendBakList.add(stChannelsendBak);
        }
        if(ListUtil.isNotEmpty(stChannelsendBakList)){
            this.saveChannelsendBakBatchModel(stChannelsendBakList);
        }
        retInfo=sChannelsendBakCode;
        return retInfo;
    }

    /**
     * A null id returns silently. The helper also ignores a null dataState and otherwise needs at
     * least one updated row.
     */
    public void updateChannelsendBakState(Integer channelsendBakId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId) {
            return ;
        }
        this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState,paramMap);
    }

    /**
     * A blank code or tenant returns silently. Otherwise rows are matched by tenantCode and
     * channelsendBakCode.
     */
    public void updateChannelsendBakStateByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState,paramMap);
    }

    /**
     * Follows the flow of updateChannelsend. It checks the tenant, loads by channelsendBakId and
     * copies the domain onto the loaded row. It then refreshes gmtModified and requires exactly
     * one updated row.
     */
    public void updateChannelsendBak(StChannelsendBakDomain stChannelsendBakDomain) throws ApiException {
		String checkMsg = this.checkChannelsendBak(stChannelsendBakDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.checkChannelsendBak", checkMsg);
        }
        StChannelsendBak oldStChannelsendBak = this.getChannelsendBakModelById(stChannelsendBakDomain.getChannelsendBakId());
        if(null == oldStChannelsendBak){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.null", "数据为空");
        }

        StChannelsendBak stChannelsendBak = this.makeChannelsendBak(stChannelsendBakDomain, oldStChannelsendBak);
        this.setChannelsendBakUpdataDefault(stChannelsendBak);
        this.updateChannelsendBakModel(stChannelsendBak);
    }

    public StChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getChannelsendBakModelById(channelsendBakId);
    }

    /**
     * Exactly one row must be deleted by id, or ".num" is thrown.
     */
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return ;
        }
        this.deleteChannelsendBakModel(channelsendBakId);
    }

	/**
	 * List and count are two independent queries. A failure in either is logged and leaves null
	 * rows or a count of 0.
	 */
	public QueryResult<StChannelsendBak> queryChannelsendBakPage(Map<String, Object> param) {
        List<StChannelsendBak> list = queryChannelsendBakModelPage(param);
        QueryResult<StChannelsendBak> qr = new QueryResult<StChannelsendBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsendBak(param));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	/**
	 * Returns null unless both tenant and bak code are non-blank and the row exists.
	 */
	public StChannelsendBak getChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return this.getChannelsendBakModelByCode(map);
    }

    public void deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
    }

    /**
     * Returns channelsendlistCode, which setChannelsendlistDefault fills when blank.
     */
    public String saveChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain) throws ApiException {
        StChannelsendlist stChannelsendlist = this.createStChannelsendlist(stChannelsendlistDomain);
        this.saveChannelsendlistModel(stChannelsendlist);
        return stChannelsendlist.getChannelsendlistCode();
    }
    
    /**
     * Returns the saved entities, carrying their generated codes and defaults, or null for a null
     * or empty input.
     */
    public List<StChannelsendlist> saveChannelsendlistBatch(List<StChannelsendlistDomain> stChannelsendlistDomainList) throws ApiException {
        if (null == stChannelsendlistDomainList || stChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<StChannelsendlist> stChannelsendlistList = new ArrayList<StChannelsendlist>();
        for(StChannelsendlistDomain stChannelsendlistDomain:stChannelsendlistDomainList){
            StChannelsendlist stChannelsendlist = createStChannelsendlist(stChannelsendlistDomain);
            stChannelsendlistList.add(stChannelsendlist);
        }
        // The input is non-empty here, so the batch helper's own empty check never triggers.
        this.saveChannelsendlistBatchModel(stChannelsendlistList);
        return stChannelsendlistList;
    }

    /**
     * A null id returns at once. A state change needs at least one updated row.
     */
    public void updateChannelsendlistState(Integer channelsendlistId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistId) {
            return ;
        }
        this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState,paramMap);
    }

    /**
     * The parameter is named channelsendCode, and it reaches the helper under that key, not as
     * channelsendlistCode.
     */
    public void updateChannelsendlistStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateChannelsendlistModelByCode(tenantCode, channelsendCode, dataState, oldDataState,paramMap);
    }

    /**
     * The row is loaded by channelsendlistId. A null domain throws "参数为空" at the check, and a
     * missing row throws "数据为空".
     */
    public void updateChannelsendlist(StChannelsendlistDomain stChannelsendlistDomain) throws ApiException {
		String checkMsg = this.checkChannelsendlist(stChannelsendlistDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.checkChannelsendlist", checkMsg);
        }
        StChannelsendlist oldStChannelsendlist = this.getChannelsendlistModelById(stChannelsendlistDomain.getChannelsendlistId());
        if(null == oldStChannelsendlist){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.null", "数据为空");
        }

        StChannelsendlist stChannelsendlist = this.makeChannelsendlist(stChannelsendlistDomain, oldStChannelsendlist);
        this.setChannelsendlistUpdataDefault(stChannelsendlist);
        this.updateChannelsendlistModel(stChannelsendlist);
    }

    public StChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }

    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return ;
        }
        this.deleteChannelsendlistModel(channelsendlistId);
    }

	/**
	 * loadDb is the paging caller here, and its map adds startRow, rows and GMT_CREATE ordering.
	 * The count runs over the same map.
	 */
	public QueryResult<StChannelsendlist> queryChannelsendlistPage(Map<String, Object> param) {
        List<StChannelsendlist> list = queryChannelsendlistModelPage(param);
        QueryResult<StChannelsendlist> qr = new QueryResult<StChannelsendlist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsendlist(param));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	/**
	 * The lookup goes under the channelsendCode key. A blank tenant or code returns null without a
	 * query.
	 */
	public StChannelsendlist getChannelsendlistByCode(String tenantCode,String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return this.getChannelsendlistModelByCode(map);
    }

    /**
     * saveApiSendChannelsendlist and deleteChannelSendlist both call this with a list row's
     * channelsendlistCode, which lands under the channelsendCode key.
     */
    public void deleteChannelsendlistByCode(String tenantCode,String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendlistModelByCode(map);
    }

    /**
     * Returns channelsendlistCode, the code used for bak lookups.
     */
    public String saveChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain) throws ApiException {
        StChannelsendlistbak stChannelsendlistbak = this.createStChannelsendlistbak(stChannelsendlistbakDomain);
        this.saveChannelsendlistbakModel(stChannelsendlistbak);
        return stChannelsendlistbak.getChannelsendlistCode();
    }
    
    /**
     * Returns the last element's code, or null for an empty list.
     */
    public String saveChannelsendlistbakBatch(List<StChannelsendlistbakDomain> stChannelsendlistbakDomainList) throws ApiException {
        String retInfo = "成功", sChannelsendlistCode = "";
        if (null == stChannelsendlistbakDomainList || stChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }
        List<StChannelsendlistbak> stChannelsendlistbakList = new ArrayList<StChannelsendlistbak>();
        for(StChannelsendlistbakDomain stChannelsendlistbakDomain:stChannelsendlistbakDomainList){
            StChannelsendlistbak stChannelsendlistbak = createStChannelsendlistbak(stChannelsendlistbakDomain);
            sChannelsendlistCode = stChannelsendlistbak.getChannelsendlistCode();
            stChannelsendlistbakList.add(stChannelsendlistbak);
        }
        if(ListUtil.isNotEmpty(stChannelsendlistbakList)){
            this.saveChannelsendlistbakBatchModel(stChannelsendlistbakList);
        }
        retInfo=sChannelsendlistCode;
        return retInfo;
    }

    /**
     * A null id returns at once. A null dataState is ignored by the helper.
     */
    public void updateChannelsendlistbakState(Integer channelsendlistbakId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendlistbakId) {
            return ;
        }
        this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState,paramMap);
    }

    /**
     * A blank code or tenant returns silently. Otherwise bak rows are matched by tenantCode and
     * channelsendlistCode.
     */
    public void updateChannelsendlistbakStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState,paramMap);
    }

    /**
     * Follows the same load, copy and update flow, keyed by channelsendlistbakId.
     */
    public void updateChannelsendlistbak(StChannelsendlistbakDomain stChannelsendlistbakDomain) throws ApiException {
		String checkMsg = this.checkChannelsendlistbak(stChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.checkChannelsendlistbak", checkMsg);
        }
        StChannelsendlistbak oldStChannelsendlistbak = this.getChannelsendlistbakModelById(stChannelsendlistbakDomain.getChannelsendlistbakId());
        if(null == oldStChannelsendlistbak){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.null", "数据为空");
        }

        StChannelsendlistbak stChannelsendlistbak = this.makeChannelsendlistbak(stChannelsendlistbakDomain, oldStChannelsendlistbak);
        this.setChannelsendlistbakUpdataDefault(stChannelsendlistbak);
        this.updateChannelsendlistbakModel(stChannelsendlistbak);
    }

    public StChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }

    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return ;
        }
        this.deleteChannelsendlistbakModel(channelsendlistbakId);
    }

	/**
	 * Paging works as for the other tables: list and count are separate queries over one map.
	 */
	public QueryResult<StChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> param) {
        List<StChannelsendlistbak> list = queryChannelsendlistbakModelPage(param);
        QueryResult<StChannelsendlistbak> qr = new QueryResult<StChannelsendlistbak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelsendlistbak(param));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	public StChannelsendlistbak getChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return this.getChannelsendlistbakModelByCode(map);
    }

    /**
     * Matches on tenantCode and channelsendlistCode and requires exactly one deleted row.
     */
    public void deleteChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistbakModelByCode(map);
    }
    
    /**
     * Converts and stores every domain in one batch insert. Each domain gets its defaults first,
     * so generated codes and timestamps are already on the returned objects. An empty or null
     * input returns null and writes nothing.
     */
    public List<StChannelsend> saveSendOrgChannelsendBatch(List<StChannelsendDomain> orgChannelsendDomainList) throws ApiException {
        if(ListUtil.isEmpty(orgChannelsendDomainList))
            return null;
        List<StChannelsend> disChannelsendList=new ArrayList<StChannelsend>();
        
        for(StChannelsendDomain pmChannelsendDomain:orgChannelsendDomainList ){
            StChannelsend pmChannelsend=createStChannelsend(pmChannelsendDomain);
            disChannelsendList.add(pmChannelsend);
        }
        // Unlike saveChannelsendBatch, this returns the built entities themselves, not just the
        // last code.
        saveChannelsendBatchModel(disChannelsendList);
        return disChannelsendList;

    }
    /**
     * Moves one channelsend into the list table. It writes zero or more list rows, archives the
     * channelsend to the bak table, and returns every list row created. A null input is logged and
     * returns null without touching any table.
     */
    public List<StChannelsendlist> saveSendOrgChannelsend(StChannelsend stChannelsend) throws ApiException {
        if(null==stChannelsend) {
            logger.error(SYS_CODE + ".saveSendOrgChannelsend");
            return null;
        }
        // The bak domain is copied from the channelsend before anything else runs. A copy failure
        // is swallowed, so the bak may be saved with only the fields that were copied.
        StChannelsendBakDomain orgChannelsendBakDomain = new StChannelsendBakDomain();
        try {
            BeanUtils.copyAllPropertys(orgChannelsendBakDomain,stChannelsend);
        } catch (Exception e) {
        }
        // The comment-type rows are created before the API lookup, so they are kept and returned
        // even when no API matches.
        List<StChannelsendlist> stChannelsendlistListzong = loopCallComApi(stChannelsend);
        // loopCallComApi gives null for anything except a non-blank DisComment record. An empty
        // list is used instead, so size() below and addAll later can run.
        if(null==stChannelsendlistListzong)
            stChannelsendlistListzong=new ArrayList<StChannelsendlist>();
        Map<String, Object> apiMap=new HashMap<String, Object>();
        apiMap.put("channelsendType", stChannelsend.getChannelsendType());
        apiMap.put("tenantCode", stChannelsend.getTenantCode());
        // APIs are found by channelsend type and tenant. Their conditions are checked separately
        // in structureApi.
        QueryResult<StChannelsendApi> channelApi = stChannelsendApiService.queryChannelsendApiPage(apiMap);
        // With no API configured for this type and tenant, the record is still archived.
        // saveChannelsendBak also deletes the original by code, so this branch consumes the
        // channelsend.
        if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
            logger.error(SYS_CODE + ".apiMap", apiMap.toString()+"=" +stChannelsendlistListzong.size());
            saveChannelsendBak(orgChannelsendBakDomain);
            return stChannelsendlistListzong;
        }
        List<StChannelsendApi> resChannelsendApiList = channelApi.getList();
        
        // The channelsend text is parsed as a JSON object. Its fields are what the API conditions
        // in structureApi are tested against.
        List<StChannelsendApi> uApiList = structureApi(resChannelsendApiList,
                (Map) JsonUtil.buildNormalBinder().getJsonToMap(stChannelsend.getChannelsendTxt(), String.class, Object.class));
        // structureApi returns null when the text map is null, and an empty list when no API's
        // conditions pass. Both cases archive without API rows.
        if (null == uApiList || uApiList.isEmpty()) {
            logger.error(SYS_CODE + ".uApiList");
            saveChannelsendBak(orgChannelsendBakDomain);
            return stChannelsendlistListzong;
        }
        // Archiving happens before the list rows are written. A failure in loopCallApi therefore
        // leaves the channelsend already moved to bak and deleted.
        saveChannelsendBak(orgChannelsendBakDomain);
        // Writes one list row per matched API in a single batch. Each row carries its API's code
        // for the later send.
        List<StChannelsendlist> stChannelsendlistList = loopCallApi(uApiList, stChannelsend);
        // Comment rows come first in the returned list, and API rows follow.
        if(ListUtil.isNotEmpty(stChannelsendlistList))
        stChannelsendlistListzong.addAll(stChannelsendlistList);
        return stChannelsendlistListzong;
    }
    /**
     * Builds at most one list row, and only when the type is "DisComment" and the text is not
     * blank. That row is bound to a fixed API code. In every other case the batch save gets an
     * empty list and returns null.
     */
    private List<StChannelsendlist> loopCallComApi(StChannelsend stChannelsend) {
        if (null == stChannelsend) {
            return null;
        }
        List<StChannelsendlistDomain> orgChannelsendlistDomainList=new ArrayList<StChannelsendlistDomain>();
        // The type test is case sensitive, and the text must be non-blank. Any other record adds
        // nothing.
        if ("DisComment".equals(stChannelsend.getChannelsendType())&&StringUtils.isNotBlank(stChannelsend.getChannelsendTxt())) {
            StChannelsendlistDomain orgChannelsendListDomain = new StChannelsendlistDomain();
            try {
                BeanUtils.copyAllPropertys(orgChannelsendListDomain, stChannelsend);
                // For comment rows, saveApiSendChannelsendlist later passes this fixed code to the
                // router.
                orgChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
            } catch (Exception e) {
                // A copy failure here aborts the whole save with an exception. loopCallApi instead
                // logs such a failure and keeps the row.
                throw new ApiException(SYS_CODE + ".disSgSendgoods.loopCallApi.ex", e);
            }
            orgChannelsendlistDomainList.add(orgChannelsendListDomain);
        }
        return saveChannelsendlistBatch(orgChannelsendlistDomainList);
    }    
    /**
     * Creates one list row per matched API, each a copy of the channelsend with that API's code
     * set. The domain is added to the list before copying, so a failed copy still yields a row
     * with whatever fields were set.
     */
    private List<StChannelsendlist> loopCallApi(List<StChannelsendApi> uApiList, StChannelsend stChannelsend) {
        if (ListUtil.isEmpty(uApiList)) {
            return null;
        }
        List<StChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<StChannelsendlistDomain>();
        // Rows follow the order of uApiList. With three matched APIs, three rows are built, all
        // copies of the same channelsend that differ in channelsendApiApicode and in their
        // generated codes.
        for (StChannelsendApi resChannelsendApi : uApiList) {
            StChannelsendlistDomain resChannelsendlistDomain = new StChannelsendlistDomain();
            resChannelsendlistDomainList.add(resChannelsendlistDomain);
            try {
                BeanUtils.copyAllPropertys(resChannelsendlistDomain, stChannelsend);
                resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".loopCallApi.ex", e);

            }

        }
        // If a failed copy left tenantCode blank, createStChannelsendlist throws for that row, and
        // the batch inserts nothing.
        return saveChannelsendlistBatch(resChannelsendlistDomainList);
    }
    //按接口配置条件筛选出适用的接口
    private List<StChannelsendApi> structureApi(List<StChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
        // Both the API list and the text map are required. A null text map returns null, which
        // sends saveSendOrgChannelsend down its archive-only branch.
        if (ListUtil.isEmpty(resChannelsendApiList) || null == obj) {
            logger.error(SYS_CODE + ".structureApi.param");
            return null;
        }
        List<StChannelsendApi> usersendApiList = new ArrayList<StChannelsendApi>();
        for (StChannelsendApi resChannelsendApi : resChannelsendApiList) {
            Map<String, Object> apiconfMap = new HashMap<String, Object>();
            // Conditions are fetched per API by its code and tenant, with one query per API.
            apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
            QueryResult<StChannelsendApiconf> apiconf = stChannelsendApiService
                    .queryChannelsendApiconfPage(apiconfMap);
            if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                // An API with no conditions matches every record.
                usersendApiList.add(resChannelsendApi);
                continue;
            }
            List<StChannelsendApiconf> apiconfList = apiconf.getList();
            // Groups the conditions by "type|term". Several conditions with the same field and
            // operator become one list of allowed values.
            Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
            // An API whose conditions produce an empty map is skipped, not accepted.
            if (null == map || map.isEmpty())
                continue;
            // flag starts true, and only a failing group clears it, so all groups must pass, while
            // the values inside an "=" group are alternatives. With groups "shopCode|=" [A, B] and
            // "level|<" [3], text with shopCode B and level 5 passes both groups and keeps the
            // API. shopCode C would reject it.
            boolean flag = true;
            // term is not reset between keys. A key without a "|" part reuses the previous key's
            // term, or "" on the first key, which cond treats as "=".
            String term = "", key = "";
            // Keys come from a HashMap, so the condition groups are evaluated in no fixed order.
            for (String keys : map.keySet()) {
                // Each key is "type|term", and the pipe is escaped because split takes a regex.
                String[] keyStr = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0)
                    continue;
                // keyStr[0] is the condition type, and it is used as the field name looked up in
                // the text.
                key = keyStr[0];
                if (keyStr.length > 1)
                    term = keyStr[1];
                // The key names a field of the parsed text map, so the field value can be null
                // when the text lacks that key.
                Object objValue = BeanUtils.newForceGetProperty(obj, key);
                // Holds every op value configured for this type and term.
                List<String> valueList = map.get(keys);
                // indexOf(",") > 0 means a comma in the first position does not count as a list.
                // Such a value is tested whole, in the else branch.
                if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                    // Each comma-separated part is tested in turn, and the loop stops at the first
                    // part that passes. When no part passes, flag is set false and the API is
                    // rejected.
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o2 : otrs) {
                        // Take field "X,B". Against "=" [B], part X fails and part B passes, so
                        // the group passes. Against "!=" [B], part X already passes, so a comma
                        // list clears "!=" as soon as any part is not excluded.
                        if (cond(valueList, term, o2)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        flag = false;
                        break;
                    }
                } else {
                    // Non-string values, such as numbers from the JSON, are compared through
                    // toString(). A missing field arrives as null, and cond substitutes "0" or "".
                    if (!cond(valueList, term, objValue)) {
                        flag = false;
                        break;
                    }
                }
            }
            // contains() keeps an API from being added twice when it appears more than once in the
            // source list.
            if (flag) {
                if (!usersendApiList.contains(resChannelsendApi))
                    usersendApiList.add(resChannelsendApi);
            }

        }
        // The result keeps the order of resChannelsendApiList.
        return usersendApiList;
    }
    /**
     * Tests one field value against one condition group. A missing or empty value list always
     * fails. A blank term means equality.
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList))
            return false;
        if (StringUtils.isBlank(term))
            term = "=";
        // flag starts true, and each branch can only clear it.
        boolean flag = true;
        // The ordering operators use only the first configured value. "=" and "!=" test against
        // the whole list.
        String value = valueList.get(0);
        // "<" passes when the configured value is less than the field. For example, value "3" and
        // field "5" pass, while value "10" and field "5" fail. Blank or null sides count as 0. A
        // non-numeric side throws NumberFormatException out of the whole save.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            // ">" passes when the configured value is greater than the field. With value "10",
            // field "5" passes, while field "12" and field "10" both fail.
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            // ">=" passes when the configured value is at least the field. With value "5", field
            // "5" or "4" passes, and field "6" fails.
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue) {
                objValue = "0";
            }
            // "=<" passes when the configured value is at most the field. With value "5", field
            // "5" or "9" passes, and field "4" fails.
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if(null == objValue) {
                // A missing field becomes "", and makeScopeApiconflist stores blank ops as "". A
                // "!=" condition with a blank op therefore rejects records that lack the field.
                objValue ="";
            }
            if (valueList.contains(objValue.toString())) {
                // A match with any excluded value rejects the record.
                flag = false;
            }
        } else {
        	// Any term other than the five handled above, "<=" included, ends here and is tested
        	// as equality. A missing field becomes "" and so matches a condition whose op was
        	// blank.
        	if(null == objValue) {
                objValue ="";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }

        }
        return flag;
    }
    /**
     * Builds a map from "type|term" to the list of op values. Blank terms and blank ops are
     * written back onto the passed conf objects as "=" and "". Same-keyed conditions accumulate in
     * insertion order, and duplicates are kept.
     */
    private Map<String, List<String>> makeScopeApiconflist(List<StChannelsendApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList))
            return null;
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (StChannelsendApiconf resChannelsendApiconf : apiconfList) {
            if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm()))
                resChannelsendApiconf.setChannelsendApiconfTerm("=");
            // The same key string is built twice, once to read and once to store, and both must
            // stay identical.
            List<String> list = map.get(
                    resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm(), list);
            }
            if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp()))
            	resChannelsendApiconf.setChannelsendApiconfOp("");
            // For example, confs (level, ">", "3") and (level, ">", "5") end up as key "level|>"
            // with ["3", "5"], and cond uses only "3".
            list.add(resChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }
    /**
     * Shared by all instances and built on first use by getEsSendEngineService.
     * setEsSendEngineService can replace it, and setting null here makes the next getter call
     * build a new one.
     */
    private static EsSendEngineService esSendEngineService;

    /**
     * The monitor for building the engine, which setLock can replace.
     */
    private static Object lock = new Object();

    /**
     * Lazily builds the shared send engine under lock, so concurrent callers get a single instance
     * with 80 poll threads. The engine takes this service and the router from the Spring context,
     * so it cannot be created before the context holds "stChannelsendService" and
     * "internalRouter". setLock can replace the monitor, and threads already inside keep the old
     * one.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((StChannelsendServiceImpl) SpringApplicationContextUtil.getBean("stChannelsendService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // 80 poll threads are added once, at creation.
                for (int i = 0; i < 80; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            // The return is inside the synchronized block, so every call takes the lock, not only
            // the first. loadDb calls this several times per round.
            return esSendEngineService;
        }
    }

    /**
     * Built on first use by getSendService. Unlike the engine, it is constructed from the router
     * alone.
     */
    private static SendService sendService;
    private static Object lock1 = new Object();

    /**
     * Same lazy single-instance pattern as the engine above, but guarded by lock1 and started with
     * 50 poll threads.
     */
    public static SendService getSendService() {
        synchronized (lock1) {
            if (null == sendService) {
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // 50 poll threads are added once, at creation.
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    /**
     * Sends one list row through the internal router. On success it archives the row to the bak
     * table and deletes it from the list table. It returns "" on success and a message otherwise,
     * and any failure before archiving leaves the row in place.
     */
    @Override
    public String saveApiSendChannelsendlist(StChannelsendlist stChannelsendlist) throws ApiException {
        // A missing code or tenant returns a message instead of throwing. The caller decides
        // whether to retry.
        if(null==stChannelsendlist||StringUtils.isBlank(stChannelsendlist.getChannelsendlistCode())||StringUtils.isBlank(stChannelsendlist.getTenantCode())){
            return "param is null";
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        Map<String, Object> callparamMap=new HashMap<String, Object>();
        // buildParam returns "" for non-null arguments and never fills paramMap. The router is
        // therefore invoked with an empty map.
        String parammsg=buildParam(stChannelsendlist,paramMap,callparamMap);
        if(StringUtils.isNotBlank(parammsg)){
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.buildParam",paramMap.toString());
            return parammsg;
        }
        try {
            // The row's channelsendApiApicode, set by loopCallApi or loopCallComApi, is the first
            // argument to inInvoke. The result is cast to String, so a non-String reply is caught
            // below as a ClassCastException and returned as text.
            String msg=(String) getInternalRouter().inInvoke(stChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
            // A blank response is treated as success. A response starting with "{" succeeds only
            // if its "state" is exactly "success". Any other response succeeds only if it equals
            // "success", ignoring case.
            if(StringUtils.isNotBlank(msg)){
                msg=msg.trim();
                if(msg.indexOf("{")==0){
                    // For example, {"state":"success"} passes. {"state":"SUCCESS"} or a body
                    // without state fails, because this branch compares case-sensitively.
                    Map<String, String> m= (Map) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if(MapUtil.isEmpty(m)||StringUtils.isBlank(m.get("state"))||!"success".equals(m.get("state"))){
                        logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m",msg);
                        // Error texts are cut to 200 characters, so a 500-character body comes
                        // back as its first 200.
                        if(msg.length()>200) msg=msg.substring(0, 200);
                        return msg;
                    }
                }else{
                    // Plain replies are lower-cased first, so "Success" and "SUCCESS" pass while
                    // "ok" fails.
                    if(!"success".equals(msg.toLowerCase())){
                        logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1",msg);
                        if(msg.length()>200) msg=msg.substring(0, 200);
                        return msg;
                    }
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
            // Exceptions from the router are returned as text, so nothing is archived or deleted.
            return "调用异常:"+e.getMessage();
        }
        // Archiving runs only after a successful send. A failed send returns early and leaves the
        // row untouched for the next load.
        StChannelsendlistbakDomain pmChannelsendlistbakDomain=new StChannelsendlistbakDomain();
        try {
            // A failed copy is only logged. The bak check then throws if tenantCode was not
            // copied.
            BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, stChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
        }
        // If the copy carried the row's channelsendlistCode, that code is kept as the bak code, so
        // the bak row shares the list row's code.
        String usersendBakCode=saveChannelsendlistbak(pmChannelsendlistbakDomain);
        // A blank bak code stops the flow before the delete, so the row can be retried.
        if(StringUtils.isBlank(usersendBakCode)){
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak","添加失败");
            return "bak异常";
        }
        // The delete is on the list table, by the list code.
        // delByCode throws unless exactly one row matches, so a miss here throws after the bak row
        // was already written.
        deleteChannelsendlistByCode(stChannelsendlist.getTenantCode(),stChannelsendlist.getChannelsendlistCode());
        return "";
    }
    /**
     * Returns null when any argument is null, otherwise "". Both results are blank, so the
     * caller's check never stops the send.
     */
    private String buildParam(StChannelsendlist resChannelsendlist, Map<String, Object> paramMap,
            Map<String, Object> callparamMap) {
        if (null==resChannelsendlist||null==paramMap||null==callparamMap) {
            return null;
        }
        resChannelsendlist.getChannelsendApiApicode();
        return "";
    }

    /**
     * Archives a list row, then deletes it by code. The delete runs only if the bak save returned
     * a non-blank code. The delete throws unless exactly one row matches.
     */
    public void deleteChannelSendlist(StChannelsendlist resChannelsendlist) {
        StChannelsendlistbakDomain resChannelsendlistbak = new StChannelsendlistbakDomain();
        try {
            BeanUtils.copyAllPropertys(resChannelsendlistbak, resChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".deleteChannelSendlist.make", e);
        }
        // saveChannelsendlistbak returns channelsendlistCode, which is blank only if generation
        // failed.
        String code = saveChannelsendlistbak(resChannelsendlistbak);
        if (StringUtils.isBlank(code)) {
            logger.error(SYS_CODE + ".deleteChannelSendlist.bak", "添加失败");
            return;
        }
        // The tenant and list code come from the original row, not from the bak copy.
        deleteChannelsendlistByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode());
    }

    /**
     * Runs loadDb on the calling thread, which blocks for at least 5 s per round. With the cap of
     * 11 rounds, one call can take about 55 s plus query time.
     */
    @Override
    public void loadSendChannelsendlistProcess() {
        loadDb();
    }
    //分页读取待发送记录并交给发送引擎，最多循环11次
    private void loadDb() {
        try {
            // One map serves every round, and startRow and rows are overwritten each time.
            Map<String, Object> map = new HashMap<String, Object>();
            // Rows are read by ascending creation time, so the oldest pending sends are dispatched
            // first.
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<StChannelsendlist> result = null;
            int xh = 0;
            // Each round asks the engine for the offset and page size and reads one page. A
            // non-empty page goes to a new put thread, and the round ends with a pause.
            do {
                // The offset comes from the engine each round. The local startRow value set from
                // the result is not read again.
                startRow = getEsSendEngineService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getEsSendEngineService().getPage());
                // queryChannelsendlistPage runs both the page query and a full count on every
                // round.
                result = queryChannelsendlistPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    // A null or empty page ends the loop after this round's pause.
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each page gets its own EsSendEnginePutThread, queued on the engine through
                    // addPutPool.
                    getEsSendEngineService()
                            .addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
                    // A page smaller than the engine page size means no more rows, so the loop
                    // ends.
                    if (result.getRows().size() != getEsSendEngineService().getPage())
                        flag = false;
                }
                // The 5 s pause comes after every round, including the last.
                Thread.sleep(5000);
                // xh counts finished rounds. After the 11th round xh is 11, and the loop stops
                // even if full pages keep coming.
                xh++;
                // The round cap stops this call from running indefinitely while new rows keep
                // arriving.
                if (xh > 10)
                    flag = false;
            } while (flag);
            // The engine's offset is reset only after a normal finish. An exception skips the
            // reset and is rethrown as ApiException.
            getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            // Wraps any failure, including an interrupted sleep, as ApiException.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
}
