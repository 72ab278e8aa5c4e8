/*
 * Provides create, read, update, state-change, delete and paged-query operations for two record
 * kinds, MidUpoints and MidUpointsList, each backed by its own mapper. Public methods validate the
 * domain, copy it into a model, fill defaults (state 0, timestamps from the database clock, a code
 * from getNo), then call the mapper. Write errors are wrapped in ApiException keyed by SYS_CODE
 * plus the method name, and writes that do not report the expected row count also throw. Read
 * errors are logged and turn into null or 0. Both mappers must be set through their setters before
 * use.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidUpointsListMapper;
import com.talvibex.laser.service.mid.dao.MidUpointsMapper;
import com.talvibex.laser.service.mid.domain.MidUpointsDomain;
import com.talvibex.laser.service.mid.domain.MidUpointsListDomain;
import com.talvibex.laser.service.mid.domain.MidUpointsListReDomain;
import com.talvibex.laser.service.mid.domain.MidUpointsReDomain;
import com.talvibex.laser.service.mid.model.MidUpoints;
import com.talvibex.laser.service.mid.model.MidUpointsList;
import com.talvibex.laser.service.mid.service.MidUpointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidUpointsServiceImpl extends BaseServiceImpl   implements MidUpointsService {
	/**
	 * Prefix for every error key and log tag raised here, as in
	 * mid.MidUpointsServiceImpl.saveUpointsModel.ex, so a message points to the private method
	 * that produced it.
	 */
	private static final String SYS_CODE = "mid.MidUpointsServiceImpl";
	
    /**
     * Serves MidUpoints rows and also supplies the database clock through getSysDate, so list
     * records depend on this mapper for their timestamps too.
     */
    private MidUpointsMapper midUpointsMapper;

	/**
	 * Serves MidUpointsList rows for every list operation except reading the clock.
	 */
	private MidUpointsListMapper midUpointsListMapper;
	
	/**
	 * Has no null check. A missing mapper only shows up when a list method first uses it, where
	 * the wrapper either logs the error or rethrows it as ApiException.
	 */
	public void setMidUpointsListMapper(MidUpointsListMapper midUpointsListMapper) {
		this.midUpointsListMapper = midUpointsListMapper;
	}

	/**
	 * Must be set even when only list operations are used, because getSysDate reads the time
	 * through this mapper for both record kinds.
	 */
	public void setMidUpointsMapper(MidUpointsMapper midUpointsMapper) {
		this.midUpointsMapper = midUpointsMapper;
	}

    /**
     * Asks the mapper for the database's current time rather than the JVM clock. On failure it
     * logs and returns null, and callers store that null as the timestamp without checking.
     */
    private Date getSysDate() {
    	try{
    		return midUpointsMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}		
	}
    
    /**
     * Returns an empty string for a valid domain, or a non-blank message that callers raise as
     * ApiException. Null input also yields a message, which is why updateUpoints can call
     * getUpointsId right after this check without its own null test.
     */
    private String checkUpoints(MidUpointsDomain midUpointsDomain){
    	if(null == midUpointsDomain){
    		return "参数为空";
    	}
    	String str="";
        if(StringUtils.isBlank(midUpointsDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
    	return str;
    }

    /**
     * Fills gaps on a new record without overwriting caller values, except gmtModified. Example:
     * dataState null, gmtCreate set and upointsCode blank ends with dataState 0, the caller's
     * gmtCreate, gmtModified equal to the database time, and a code from getNo.
     */
    private void setUpointsDefault(MidUpoints midUpoints){	
    	if(null == midUpoints){
    		return ;
    	}
    	if(null == midUpoints.getDataState()){
    		midUpoints.setDataState(0);
    	}
        // One clock read serves both timestamps, so gmtCreate equals gmtModified unless the caller
        // supplied gmtCreate.
        Date sysDate = getSysDate();
        if(null == midUpoints.getGmtCreate()){
        	midUpoints.setGmtCreate(sysDate);
        }
        midUpoints.setGmtModified(sysDate);
        // On the create path, checkUpoints has already required this tenant code to be non-blank
        // before it reaches getNo.
        if(StringUtils.isBlank(midUpoints.getUpointsCode())){
        	midUpoints.setUpointsCode(getNo(null, "MidUpoints", "midUpoints", midUpoints.getTenantCode()));
        }
	}
    
    private int getUpointsMaxCode() {
    	try{
    		return midUpointsMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getUpointsMaxCode", e);
    		return 0;
    	}
	}
 
    
    /**
     * On update only gmtModified is refreshed. gmtCreate, dataState and the code keep whatever the
     * loaded row and the copied domain left.
     */
    private void setUpointsUpdataDefault(MidUpoints midUpoints){
    	if(null == midUpoints){
    		return ;
    	}
    	midUpoints.setGmtModified(getSysDate());
    }
    
    /**
     * Null is skipped silently. Any mapper error becomes ApiException with the cause attached, so
     * saveUpoints never returns a code for a row whose insert failed.
     */
    private void saveUpointsModel(MidUpoints midUpoints) throws ApiException {
    	if(null == midUpoints){
    		return ;
    	}
    	try{
    		midUpointsMapper.insert(midUpoints);
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".saveUpointsModel.ex",e);
		}
    }
    
    /**
     * Inserts all models in one mapper call. A null or empty list is skipped, and a failure is
     * reported for the batch as a whole, not per element.
     */
    private void saveUpointsBatchModel(List<MidUpoints> midUpointsList) throws ApiException {
    	if (null == midUpointsList || midUpointsList.isEmpty()){
            return;
        }
    	try{
    		midUpointsMapper.insertBatch(midUpointsList);
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".saveUpointsBatchModel.ex",e);
		}
    }
 
    /**
     * A null id and a lookup error both yield null, so callers cannot tell a missing row from a
     * failed query. updateUpoints treats both as missing data.
     */
    private MidUpoints getUpointsModelById(Integer upointsId) {
        if(null == upointsId){
            return null;
        }
    	try {
            return midUpointsMapper.selectByPrimaryKey(upointsId);
    	} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getUpointsModelById", e);
		    return null;
		}
    }
    
    /**
     * Expects the tenantCode and upointsCode entries built by getUpointsByCode. An empty map
     * returns null without touching the mapper.
     */
    private MidUpoints getUpointsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try {
            return midUpointsMapper.getByCode(map);
    	} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getUpointsModelByCode", e);
		    return null;
		}
    }
    
    /**
     * Throws with the .num key unless the mapper reports exactly one deleted row, so an unknown
     * code fails, and so does a code that matches several rows.
     */
    private void delUpointsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
    	try {
    		num=midUpointsMapper.delByCode(map);	
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".delUpointsModelByCode.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delUpointsModelByCode.num");
    	}
    }
    
    /**
     * A null id returns quietly, but an id whose delete count is anything other than one throws
     * the .num key.
     */
    private void deleteUpointsModel(Integer upointsId) throws ApiException {
    	if(null == upointsId){
    		return ;
    	}
    	int num=0;
    	try{
    		num =midUpointsMapper.deleteByPrimaryKey(upointsId);
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".deleteUpointsModel.ex",e);
		}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteUpointsModel.num");
    	}
    }

    /**
     * Sends the merged model built in updateUpoints to the mapper's selective update by primary
     * key. A count other than one throws the .num key.
     */
    private void updateUpointsModel(MidUpoints midUpoints) throws ApiException {
    	if(null == midUpoints){
    		return ;
    	}
    	int num = 0;
    	try {
    		num = midUpointsMapper.updateByPrimaryKeySelective(midUpoints);	
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateUpointsModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".updateUpointsModel.num");
    	}
    }
    
    /**
     * Builds the state-change parameters from the id, the new dataState and the expected
     * oldDataState, then adds expmap. putAll runs last, so an expmap key such as dataState
     * replaces the value set above. Any positive count is accepted; only zero or less throws.
     */
    private void updateStateUpointsModel(Integer upointsId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(null == upointsId || null == dataState){
    		return ;
    	}
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("upointsId", upointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
    	int num = 0;
    	try{
    		num =midUpointsMapper.updateStateByPrimaryKey(map);	
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".updateStateUpointsModel.ex",e);
		}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateUpointsModel.null");
    	}
    }
    /**
     * Same as the id variant but keyed by tenantCode and upointsCode. Only the code and dataState
     * are checked here; a null tenantCode is rejected earlier, by updateUpointsStateByCode.
     */
    private void updateStateUpointsModelByCode(String tenantCode,String upointsCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(upointsCode) || null == dataState){
    		return ;
    	}
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
    	int num = 0;
    	try{
    		num =midUpointsMapper.updateStateByCode(map);	
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".updateStateUpointsModelByCode.ex",e);
		}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateUpointsModelByCode.null");
    	}
    }
    /**
     * Copies the domain fields onto an existing model on update, or onto a new one on create. If
     * the copy fails it throws ApiException, so callers never save or update a partly copied model.
     */
    private MidUpoints makeUpoints(MidUpointsDomain midUpointsDomain ,MidUpoints midUpoints) {
    	if(null == midUpointsDomain){
    		return null;
    	}
    	if(null == midUpoints){
    		midUpoints=new MidUpoints();
    	}
        try{
        	BeanUtils.copyAllPropertys(midUpoints,midUpointsDomain);
	    }catch(Exception e){
	    	this.logger.error(SYS_CODE+".makeUpoints", e);
	    	throw new ApiException(SYS_CODE+".makeUpoints.ex",e);
	    }
        return midUpoints;
    }
    
    private MidUpointsReDomain makeMidUpointsReDomain(MidUpoints midUpoints) {
    	if(null == midUpoints){
    		return null;
    	}
    	MidUpointsReDomain reDomain = new MidUpointsReDomain();
        try {
			BeanUtils.copyAllPropertys(reDomain, midUpoints);
		} catch (Exception e) {
			  this.logger.error(SYS_CODE+".makeMidUpointsReDomain", e);
		      return null;
		}
        return reDomain;
    }
    
    /**
     * Passes the caller's map straight to the mapper, so the mapper defines which keys filter or
     * page the result. An error gives null, not an empty list.
     */
    private List<MidUpoints> queryUpointsModelPage(Map<String, Object> map) {
    	try {
            return midUpointsMapper.query(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".queryUpointsModel", e);
    		return null;
    	}
    }
    
    /**
     * Uses the same map as the query. On error the count stays 0, so a failed count looks like an
     * empty result to callers.
     */
    private int countUpoints(Map<String, Object> map) {
    	int count=0;
    	try {
            count=midUpointsMapper.count(map);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE+".countUpoints", e);
		}
		return count;
    }
    
    /**
     * Shared by single and batch saves. Validation, copy and defaults run in that order, so
     * defaults see the caller's values and fill only the gaps. The error key names saveUpoints
     * even when the call comes from saveUpointsBatch.
     */
    private MidUpoints createMidUpoints(MidUpointsDomain midUpointsDomain) {
        String str = checkUpoints(midUpointsDomain);
        if(StringUtils.isNotBlank(str)){
            throw new ApiException(SYS_CODE+".saveUpoints.checkUpoints", str);
        }
        // makeUpoints throws if the copy fails, so a filled model reaches setUpointsDefault.
        MidUpoints midUpoints=makeUpoints(midUpointsDomain,null);
        setUpointsDefault(midUpoints);      
        return midUpoints;
    }
    /**
     * Same rule as checkUpoints for list domains: null input or a blank tenant code gives a
     * non-blank message.
     */
    private String checkUpointsList(MidUpointsListDomain midUpointsListDomain){
    	if(null == midUpointsListDomain){
    		return "参数为空";
    	}
    	String str="";
        if(StringUtils.isBlank(midUpointsListDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
    	return str;
    }

    /**
     * Mirrors setUpointsDefault for list records. The clock still comes from the points mapper,
     * and a code is generated only when upointsListCode is blank.
     */
    private void setUpointsListDefault(MidUpointsList midUpointsList){	
    	if(null == midUpointsList){
    		return ;
    	}
    	if(null == midUpointsList.getDataState()){
            midUpointsList.setDataState(0);
        }
        Date sysDate = getSysDate();
        if(null == midUpointsList.getGmtCreate()){
        	midUpointsList.setGmtCreate(sysDate);
        }
        midUpointsList.setGmtModified(sysDate);
        if(StringUtils.isBlank(midUpointsList.getUpointsListCode())){
        	midUpointsList.setUpointsListCode(getNo(null, "MidUpointsList", "midUpointsList", midUpointsList.getTenantCode()));
        }
	}
    
    private int getUpointsListMaxCode() {
    	try{
    		return midUpointsListMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getUpointsListMaxCode", e);
    		return 0;
    	}
	}
 
    
    /**
     * Only gmtModified is refreshed when a list record is updated.
     */
    private void setUpointsListUpdataDefault(MidUpointsList midUpointsList){
    	if(null == midUpointsList){
    		return ;
    	}
    	midUpointsList.setGmtModified(getSysDate());
    }
    
    /**
     * Null is skipped. An insert error becomes ApiException with the cause, as in
     * saveUpointsModel.
     */
    private void saveUpointsListModel(MidUpointsList midUpointsList) throws ApiException {
    	if(null == midUpointsList){
    		return ;
    	}
    	try{
    		midUpointsListMapper.insert(midUpointsList);
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".saveUpointsListModel.ex",e);
		}
    }
    
    /**
     * Inserts the whole list in one call; null or empty input is skipped without error.
     */
    private void saveUpointsListBatchModel(List<MidUpointsList> midUpointsListList) throws ApiException {
    	if (null == midUpointsListList || midUpointsListList.isEmpty()){
            return;
        }
    	try{
    		midUpointsListMapper.insertBatch(midUpointsListList);
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".saveUpointsListBatchModel.ex",e);
		}
    }
 
    /**
     * A null id and a lookup error both return null.
     */
    private MidUpointsList getUpointsListModelById(Integer upointsListId) {
        if(null == upointsListId){
            return null;
        }
    	try {
            return midUpointsListMapper.selectByPrimaryKey(upointsListId);
    	} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getUpointsListModelById", e);
		    return null;
		}
    }
    
    /**
     * Needs tenantCode and upointsListCode entries. An empty map returns null.
     */
    private MidUpointsList getUpointsListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try {
            return midUpointsListMapper.getByCode(map);
    	} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getUpointsListModelByCode", e);
		    return null;
		}
    }
    
    /**
     * Anything other than exactly one deleted row throws the .num key.
     */
    private void delUpointsListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
    	try {
    		num=midUpointsListMapper.delByCode(map);	
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".delUpointsListModelByCode.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delUpointsListModelByCode.num");
    	}
    }
    
    /**
     * A null id is ignored; a delete count other than one throws.
     */
    private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
    	if(null == upointsListId){
    		return ;
    	}
    	int num=0;
    	try{
    		num =midUpointsListMapper.deleteByPrimaryKey(upointsListId);
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".deleteUpointsListModel.ex",e);
		}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteUpointsListModel.num");
    	}
    }
  
    /**
     * Unlike updateUpointsModel, this calls updateByPrimaryKey rather than the selective variant.
     * It still requires exactly one updated row.
     */
    private void updateUpointsListModel(MidUpointsList midUpointsList) throws ApiException {
    	if(null == midUpointsList){
    		return ;
    	}
    	int num = 0;
    	try {
    		num = midUpointsListMapper.updateByPrimaryKey(midUpointsList);	
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateUpointsListModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".updateUpointsListModel.num");
    	}
    }
    
    /**
     * Same map layout as the points variant, with upointsListId as the key. expmap entries are
     * added last and can replace the fixed ones, and zero or fewer changed rows throws.
     */
    private void updateStateUpointsListModel(Integer upointsListId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(null == upointsListId || null == dataState){
    		return ;
    	}
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("upointsListId", upointsListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
    	int num = 0;
    	try{
    		num =midUpointsListMapper.updateStateByPrimaryKey(map);	
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".updateStateUpointsListModel.ex",e);
		}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateUpointsListModel.null");
    	}
    }
    /**
     * Checks only the code and dataState. Tenant presence is enforced by
     * updateUpointsListStateByCode.
     */
    private void updateStateUpointsListModelByCode(String tenantCode,String upointsListCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(upointsListCode) || null == dataState){
    		return ;
    	}
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
    	int num = 0;
    	try{
    		num =midUpointsListMapper.updateStateByCode(map);	
    	}catch (Exception e) {
			  throw new ApiException(SYS_CODE+".updateStateUpointsListModelByCode.ex",e);
		}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateUpointsListModelByCode.null");
    	}
    }
    /**
     * Mirrors makeUpoints: it fills a fresh model on create or the loaded row on update, and
     * throws ApiException if the copy fails.
     */
    private MidUpointsList makeUpointsList(MidUpointsListDomain midUpointsListDomain ,MidUpointsList midUpointsList) {
    	if(null == midUpointsListDomain){
    		return null;
    	}
    	if(null == midUpointsList){
    		midUpointsList=new MidUpointsList();
    	}
        try{
        	BeanUtils.copyAllPropertys(midUpointsList,midUpointsListDomain);
	    }catch(Exception e){
	    	this.logger.error(SYS_CODE+".makeUpointsList", e);
	    	throw new ApiException(SYS_CODE+".makeUpointsList.ex",e);
	    }
        return midUpointsList;
    }
     
    private MidUpointsListReDomain makeMidUpointsListReDomain(MidUpointsList midUpointsList) {
    	if(null == midUpointsList){
    		return null;
    	}
    	MidUpointsListReDomain reDomain = new MidUpointsListReDomain();
        try {
			BeanUtils.copyAllPropertys(reDomain, midUpointsList);
		} catch (Exception e) {
			  this.logger.error(SYS_CODE+".makeMidUpointsListReDomain", e);
		      return null;
		}
        return reDomain;
    }
    
    /**
     * Mapper errors give null rather than an empty list.
     */
    private List<MidUpointsList> queryUpointsListModelPage(Map<String, Object> map) {
    	try {
            return midUpointsListMapper.query(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".queryUpointsListModel", e);
    		return null;
    	}
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countUpointsList(Map<String, Object> map) {
    	int count=0;
    	try {
            count=midUpointsListMapper.count(map);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE+".countUpointsList", e);
		}
		return count;
    }
    
    /**
     * Validates, copies and defaults one list domain. The error key names saveUpointsList for
     * batch calls too.
     */
    private MidUpointsList createMidUpointsList(MidUpointsListDomain midUpointsListDomain) {
        String str = checkUpointsList(midUpointsListDomain);
        if(StringUtils.isNotBlank(str)){
            throw new ApiException(SYS_CODE+".saveUpointsList.checkUpointsList", str);
        }
        MidUpointsList midUpointsList=makeUpointsList(midUpointsListDomain,null);
        setUpointsListDefault(midUpointsList);      
        return midUpointsList;
    }

	/**
	 * Returns the code after the insert, either the caller's or the generated one, because
	 * defaults run before saving.
	 */
	@Override
    public  String saveUpoints(MidUpointsDomain midUpointsDomain) throws ApiException {
    	MidUpoints midUpoints = createMidUpoints(midUpointsDomain);
        saveUpointsModel(midUpoints);
        return midUpoints.getUpointsCode();
    }

	/**
	 * Every domain is validated and converted before any insert, so one invalid element aborts the
	 * call before insertBatch. Only the last element's code is returned: for codes A, B and C it
	 * returns C. A null or empty list returns null.
	 */
	@Override
    public  String saveUpointsBatch(List<MidUpointsDomain> midUpointsDomainList) throws ApiException {
        if (null == midUpointsDomainList || midUpointsDomainList.isEmpty()){
            return null;
        }
		List<MidUpoints> midUpointsList = new ArrayList<MidUpoints>();
		String code = "";
        for (MidUpointsDomain midUpointsDomain : midUpointsDomainList) {
        	MidUpoints midUpoints = createMidUpoints(midUpointsDomain);
        	code = midUpoints.getUpointsCode();
        	midUpointsList.add(midUpoints);
        }
        saveUpointsBatchModel(midUpointsList);
        return code;
    }

	/**
	 * A null id returns quietly, and so does a null dataState inside the helper; neither counts as
	 * an error.
	 */
	@Override
	public void updateUpointsState(Integer upointsId,Integer dataState,Integer oldDataState,Map<String,Object> paramsNewMap) throws ApiException {
		if(null == upointsId){
    		return;
    	}
        updateStateUpointsModel(upointsId, dataState, oldDataState, paramsNewMap);
	}

	/**
	 * Both tenant and code must be non-blank here; a blank value silently does nothing.
	 */
	@Override
	public void updateUpointsStateByCode(String tenantCode,String upointsCode,Integer dataState,Integer oldDataState,Map<String,Object> paramsNewMap) throws ApiException {
		if(StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
		updateStateUpointsModelByCode(tenantCode, upointsCode, dataState, oldDataState, paramsNewMap);
	}

    
	/**
	 * Validates, loads the current row by id, copies the domain onto it, refreshes gmtModified and
	 * writes it back. A null id or a failed lookup both end in the .null error.
	 */
	@Override
    public  void updateUpoints(MidUpointsDomain midUpointsDomain) throws ApiException {
		String str = checkUpoints(midUpointsDomain);
        if(StringUtils.isNotBlank(str)){
            throw new ApiException(SYS_CODE+".updateUpoints.checkUpoints",str);
        }
        MidUpoints oldMidUpoints = getUpointsModelById(midUpointsDomain.getUpointsId());
        if(null == oldMidUpoints){
            throw new ApiException(SYS_CODE + ".updateUpoints.null", "数据为空");
        }
        MidUpoints midUpoints= makeUpoints( midUpointsDomain, oldMidUpoints);
        setUpointsUpdataDefault(midUpoints);
        updateUpointsModel(midUpoints);
    }

	/**
	 * Returns the stored model itself, not a return domain. A null id or a lookup error yields
	 * null.
	 */
	@Override
    public MidUpoints getUpoints(Integer upointsId) {
        if(null == upointsId){
            return null;
        }
        return getUpointsModelById(upointsId);
    }

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted.
	 */
	@Override
    public void deleteUpoints(Integer upointsId) throws ApiException {
    	if(null == upointsId){
    		return;
    	}
        deleteUpointsModel(upointsId);
    }

	/**
	 * Runs the query and the count with the same map and packs both into a QueryResult; only the
	 * record count is set on PageTools. If the query fails, the list is null while the count may
	 * still be positive.
	 */
	@Override
    public QueryResult<MidUpoints> queryUpointsPage(Map<String, Object> map) {

		List<MidUpoints> list=queryUpointsModelPage(map);
		
        QueryResult<MidUpoints> qr = new QueryResult<MidUpoints>();
        PageTools tool=new PageTools();
        tool.setRecordCount(countUpoints(map));
        qr.setPageTools(tool);
        qr.setList(list);
		return qr;
    }
	
    /**
     * Both tenant and code are required. The lookup map carries them under tenantCode and
     * upointsCode.
     */
    @Override
	public MidUpoints getUpointsByCode(String tenantCode,String upointsCode) throws ApiException {
    	if(StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
    	return getUpointsModelByCode(map);
	}

	/**
	 * Blank input is ignored. A code that does not delete exactly one row throws.
	 */
	@Override
	public void deleteUpointsByCode(String tenantCode,String upointsCode) throws ApiException {
		if(StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsCode", upointsCode);
		delUpointsModelByCode(map);	
	}
	
	/**
	 * Returns the caller's or the generated list code once the insert has succeeded.
	 */
	@Override
    public  String saveUpointsList(MidUpointsListDomain midUpointsListDomain) throws ApiException {
    	MidUpointsList midUpointsList = createMidUpointsList(midUpointsListDomain);
        saveUpointsListModel(midUpointsList);
        return midUpointsList.getUpointsListCode();
    }

	/**
	 * Converts every element before inserting any of them, and returns the last element's code. A
	 * null or empty list returns null.
	 */
	@Override
    public  String saveUpointsListBatch(List<MidUpointsListDomain> midUpointsListDomainList) throws ApiException {
        if (null == midUpointsListDomainList || midUpointsListDomainList.isEmpty()){
            return null;
        }
		List<MidUpointsList> midUpointsListList = new ArrayList<MidUpointsList>();
		String code = "";
        for (MidUpointsListDomain midUpointsListDomain : midUpointsListDomainList) {
        	MidUpointsList midUpointsList = createMidUpointsList(midUpointsListDomain);
        	code = midUpointsList.getUpointsListCode();
        	midUpointsListList.add(midUpointsList);
        }
        saveUpointsListBatchModel(midUpointsListList);
        return code;
    }

	/**
	 * A null id returns quietly; the helper enforces dataState and the row count.
	 */
	@Override
	public void updateUpointsListState(Integer upointsListId,Integer dataState,Integer oldDataState,Map<String,Object> paramsNewMap) throws ApiException {
		if(null == upointsListId){
    		return;
    	}
        updateStateUpointsListModel(upointsListId, dataState, oldDataState, paramsNewMap);
	}

	/**
	 * Blank tenant or code silently skips the state change.
	 */
	@Override
	public void updateUpointsListStateByCode(String tenantCode,String upointsListCode,Integer dataState,Integer oldDataState,Map<String,Object> paramsNewMap) throws ApiException {
		if(StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
		updateStateUpointsListModelByCode(tenantCode, upointsListCode, dataState, oldDataState, paramsNewMap);
	}

    
	/**
	 * Same sequence as updateUpoints: check, load by id, copy onto the loaded row, refresh
	 * gmtModified, then a full update that must touch exactly one row.
	 */
	@Override
    public  void updateUpointsList(MidUpointsListDomain midUpointsListDomain) throws ApiException {
		String str = checkUpointsList(midUpointsListDomain);
        if(StringUtils.isNotBlank(str)){
            throw new ApiException(SYS_CODE+".updateUpointsList.checkUpointsList",str);
        }
        MidUpointsList oldMidUpointsList = getUpointsListModelById(midUpointsListDomain.getUpointsListId());
        if(null == oldMidUpointsList){
            throw new ApiException(SYS_CODE + ".updateUpointsList.null", "数据为空");
        }
        MidUpointsList midUpointsList= makeUpointsList( midUpointsListDomain, oldMidUpointsList);
        setUpointsListUpdataDefault(midUpointsList);
        updateUpointsListModel(midUpointsList);
    }

	/**
	 * Returns the stored list model, or null for a null id or a lookup error.
	 */
	@Override
    public MidUpointsList getUpointsList(Integer upointsListId) {
        if(null == upointsListId){
            return null;
        }
        return getUpointsListModelById(upointsListId);
    }

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted.
	 */
	@Override
    public void deleteUpointsList(Integer upointsListId) throws ApiException {
    	if(null == upointsListId){
    		return;
    	}
        deleteUpointsListModel(upointsListId);
    }

	/**
	 * Same pairing of query and count as queryUpointsPage, on the list mapper.
	 */
	@Override
    public QueryResult<MidUpointsList> queryUpointsListPage(Map<String, Object> map) {

		List<MidUpointsList> list=queryUpointsListModelPage(map);
		
        QueryResult<MidUpointsList> qr = new QueryResult<MidUpointsList>();
        PageTools tool=new PageTools();
        tool.setRecordCount(countUpointsList(map));
        qr.setPageTools(tool);
        qr.setList(list);
		return qr;
    }
	
    /**
     * Requires both tenant and code, and passes them under tenantCode and upointsListCode.
     */
    @Override
	public MidUpointsList getUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
    	if(StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
    	return getUpointsListModelByCode(map);
	}

	/**
	 * Blank input is ignored; otherwise exactly one matching row must be deleted.
	 */
	@Override
	public void deleteUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException {
		if(StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("upointsListCode", upointsListCode);
		delUpointsListModelByCode(map);	
	}
       
}
