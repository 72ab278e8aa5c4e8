/*
 * Stores and maintains header records (RsSkuOne) and their line records (RsSkuOnelist) through two
 * mappers, and keeps a distributed cache map of header domains grouped by channel, goods, sku and
 * tenant, with each header's lines embedded. Each write starts from a domain object: it is
 * validated, copied onto a model, given defaults (state 0, timestamps from the database clock, a
 * generated code), then passed to a mapper. The header save, batch save, update and delete methods
 * also refresh or prune the cached list, while line writes leave the cache alone unless called
 * through saveOrUpdateSkuOneAndSkuOneList. Read helpers log mapper failures and return null or 0,
 * while write helpers wrap failures in ApiException and treat unexpected row counts as errors.
 * querySkuOneLoadCache rebuilds the cache from all stored headers.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSkuOneMapper;
import com.talvibex.laser.service.resources.dao.RsSkuOnelistMapper;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOnelistDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOnelistReDomain;
import com.talvibex.laser.service.resources.model.RsSkuOne;
import com.talvibex.laser.service.resources.model.RsSkuOnelist;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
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

public class RsSkuOneServiceImpl extends BaseServiceImpl implements RsSkuOneService  {
	/**
	 * Prefixes the error codes of thrown ApiExceptions and the tags of error log entries, so a
	 * failure can be traced to the helper that raised it.
	 */
	private static final String SYS_CODE = "rs.RsSkuOneServiceImpl";

    /**
     * Set through the setter below; every header helper dereferences it without a null check, so
     * it must be wired before any call.
     */
    private RsSkuOneMapper rsSkuOneMapper;
    public void setRsSkuOneMapper(RsSkuOneMapper rsSkuOneMapper) {
        this.rsSkuOneMapper = rsSkuOneMapper;
    }
    private RsSkuOnelistMapper rsSkuOnelistMapper;
    public void setRsSkuOnelistMapper(RsSkuOnelistMapper rsSkuOnelistMapper) {
        this.rsSkuOnelistMapper = rsSkuOnelistMapper;
    }
    /**
     * Reads the current time from the database, so created and modified stamps follow the database
     * clock rather than this JVM's. On failure it logs and returns null, and callers then store
     * null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return this.rsSkuOneMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * An empty string means valid; messages build up separated by ';'. Only the tenant code is
	 * required. A null domain yields a non-blank message, which makes createRsSkuOne and
	 * updateSkuOne throw.
	 */
	private String checkSkuOne(RsSkuOneDomain rsSkuOneDomain){
		if(null == rsSkuOneDomain){
			return "参数为空";
		}
		String sError="";
	    if(StringUtils.isBlank(rsSkuOneDomain.getTenantCode())){
	        sError +="TenantCode为空;";
	    }
		return sError;
	}

	/**
	 * Fills only what the caller left unset: state 0 when null, and create time when null. The
	 * modified time is always overwritten with the same sysDate, so a new record gets equal create
	 * and modified stamps. A code comes from the inherited getNo, scoped by tenant, only when the
	 * code is blank.
	 */
	private void setSkuOneDefault(RsSkuOne rsSkuOne){
		if(null == rsSkuOne){
			return;
		}
		 if(null ==rsSkuOne.getDataState() ){
		 	rsSkuOne.setDataState(0);
		 }
	    Date sysDate=getSysDate();
	    if(null ==rsSkuOne.getGmtCreate()){
	        rsSkuOne.setGmtCreate(sysDate);
	    }
	    rsSkuOne.setGmtModified(sysDate);
	    if(StringUtils.isBlank(rsSkuOne.getSkuOneCode())){
	        rsSkuOne.setSkuOneCode(getNo(null, "RsSkuOne", "rsSkuOne", rsSkuOne.getTenantCode()));
	    }
	}
	/**
	 * Falls back to 0 when the mapper throws, so a failed read looks the same as an empty table.
	 */
	private int getSkuOneMaxCode(){
        int maxCode = 0;
        try {
            maxCode = this.rsSkuOneMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSkuOneMaxCode", e);
        }
        return maxCode;
	}
	/**
	 * On update only the modified time changes; the create time loaded from the database is kept.
	 */
	private void setSkuOneUpdataDefault(RsSkuOne rsSkuOne){
        if(null == rsSkuOne){
            return;
        } 
        rsSkuOne.setGmtModified(getSysDate());
	}

	/**
	 * A null model is a silent no-op; mapper errors become ApiException with the cause attached.
	 */
	private void saveSkuOneModel(RsSkuOne rsSkuOne) throws ApiException {
		if (null == rsSkuOne) {
			return;
		}
		try{
			this.rsSkuOneMapper.insert(rsSkuOne);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSkuOneModel.ex", e);
		}
    }
    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveSkuOneBatchModel(List<RsSkuOne> rsSkuOneList) throws ApiException {
		if (null == rsSkuOneList || rsSkuOneList.isEmpty()) {
			return;
		}
		try{
			this.rsSkuOneMapper.insertBatch(rsSkuOneList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSkuOneBatchModel.ex", e);
		}
    }
	/**
	 * Returns null for a null id, for no match and for a mapper error alike, so callers can't tell
	 * these apart.
	 */
	private RsSkuOne getSkuOneModelById(Integer skuOneId) {
        if(null == skuOneId){
            return null;
        }
        RsSkuOne rsSkuOne = null;
        try {
            rsSkuOne = this.rsSkuOneMapper.selectByPrimaryKey(skuOneId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSkuOneModelById", e);
        }
        return rsSkuOne;
    }
    /**
     * Expects the tenantCode and skuOneCode keys that getSkuOneByCode builds.
     */
    private RsSkuOne getSkuOneModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		RsSkuOne rsSkuOne=null;
		try {
			rsSkuOne = this.rsSkuOneMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSkuOneModelByCode", e);
		}
		return rsSkuOne;
	}
	/**
	 * Exactly one row must be deleted; zero or several raise the ".num" ApiException.
	 */
	private void delSkuOneModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try{
			num=this.rsSkuOneMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delSkuOneModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delSkuOneModelByCode.num");
		}
	}
	/**
	 * Same one-row rule as delete by code: a missing id deletes 0 rows and throws.
	 */
	private void deleteSkuOneModel(Integer skuOneId) throws ApiException {
        if(null == skuOneId){
            return;
        }
        int num=0;
        try{
            num=this.rsSkuOneMapper.deleteByPrimaryKey(skuOneId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSkuOneModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteSkuOneModel.num");
        }
    }
    
	/**
	 * The model must carry the primary key; an update that matches no row throws ".num".
	 */
	private void updateSkuOneModel(RsSkuOne rsSkuOne) throws ApiException {
		if (null == rsSkuOne) {
			return;
		}
		int num=0;
		try{
			num=this.rsSkuOneMapper.updateByPrimaryKey(rsSkuOne);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateSkuOneModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateSkuOneModel.num");
		}
	}
	/**
	 * paramIn is merged after the fixed keys, so an entry named skuOneId, dataState or
	 * oldDataState in it overrides the argument. Unlike update and delete, any row count of one or
	 * more passes; only 0 throws. oldDataState may be null and is passed on as is.
	 */
	private void updateStateSkuOneModel(Integer skuOneId, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
	    if(null ==skuOneId || null ==dataState){
	        return;
	    }
	    Map<String, Object> map = new HashMap<>();
        map.put("skuOneId", skuOneId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramIn && !paramIn.isEmpty()){
            map.putAll(paramIn);
        }
		int num=0;
		try{
			num=this.rsSkuOneMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateSkuOneModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateSkuOneModel.null");
		}
	}
	/**
	 * tenantCode isn't checked here; the public updateSkuOneStateByCode rejects a blank tenant
	 * before calling this.
	 */
	private void updateStateSkuOneModelByCode(String tenantCode,String skuOneCode, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
	    if(StringUtils.isBlank(skuOneCode)  || null ==dataState){
	        return;
	    }
	    Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("skuOneCode", skuOneCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramIn&& !paramIn.isEmpty()){
            map.putAll(paramIn);
        }
		int num=0;
		try{
			//修改状态：skuOneCode
			num=this.rsSkuOneMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateSkuOneModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateSkuOneModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is given.
	 * Updates pass the loaded record, so fields the copy sets replace the stored values. A copy
	 * failure is logged and null is returned.
	 */
	private RsSkuOne makeSkuOne(RsSkuOneDomain rsSkuOneDomain,RsSkuOne rsSkuOne) {
		if (null == rsSkuOneDomain) {
			return null;
		}
		if(null == rsSkuOne){
		    rsSkuOne = new RsSkuOne();
		}
        try {
            BeanUtils.copyAllPropertys(rsSkuOne, rsSkuOneDomain);
            return rsSkuOne;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSkuOne", e);
            return null;
        }
	}
	/**
	 * The reverse copy, used to build the header entries stored in the cache.
	 */
	private RsSkuOneDomain makeSkuOneDomain(RsSkuOne rsSkuOne,RsSkuOneDomain rsSkuOneDomain) {
		if (null == rsSkuOne) {
			return null;
		}
		if(null == rsSkuOneDomain){
		    rsSkuOneDomain = new RsSkuOneDomain();
		}
        try {
            BeanUtils.copyAllPropertys(rsSkuOneDomain, rsSkuOne);
            return rsSkuOneDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSkuOne", e);
            return null;
        }
	}
    
	
    /**
     * Always copies into a fresh object; returns null on a null model or a copy failure.
     */
    private RsSkuOneReDomain makeRsSkuOneReDomain(RsSkuOne rsSkuOne) {
        if (null == rsSkuOne) {
			return null;
		}
		RsSkuOneReDomain rsSkuOneReDomain = new RsSkuOneReDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuOneReDomain, rsSkuOne);
            return rsSkuOneReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsSkuOneReDomain", e);
        	return null;
        }
	}
	/**
	 * The filter and paging keys in map go to the mapper unchanged; an error gives null, not an
	 * empty list.
	 */
	private List<RsSkuOne> querySkuOneModelPage(Map<String, Object> map) {
		try {
            return this.rsSkuOneMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySkuOneModel", e);
            return null;
        }
	}
	/**
	 * Returns 0 on mapper error, so a page can report zero records next to a null list.
	 */
	private int countSkuOne(Map<String, Object> map) {
	    int count=0;
        try {
            count = this.rsSkuOneMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSkuOne", e);
        }
        return count;
	}
    /**
     * Validate, copy, then default, in that order: defaults only fill gaps left after the copy, so
     * a caller-supplied code, state or create time is kept.
     */
    private RsSkuOne createRsSkuOne(RsSkuOneDomain rsSkuOneDomain) {
		String errMsg = this.checkSkuOne(rsSkuOneDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveSkuOne.checkSkuOne", errMsg);
		}
		RsSkuOne rsSkuOne = this.makeSkuOne(rsSkuOneDomain, null);
		this.setSkuOneDefault(rsSkuOne);
		return rsSkuOne;
	}
	/**
	 * Same rule as the header check: only the tenant code is required, and a null domain gives a
	 * non-blank message.
	 */
	private String checkSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain){
		if(null == rsSkuOnelistDomain){
			return "参数为空";
		}
		String sError="";
	    if(StringUtils.isBlank(rsSkuOnelistDomain.getTenantCode())){
	        sError +="TenantCode为空;";
	    }
		return sError;
	}

	/**
	 * Mirrors the header defaults: state 0 and create time only when unset, modified time always
	 * set, and a code from getNo only when blank.
	 */
	private void setSkuOnelistDefault(RsSkuOnelist rsSkuOnelist){
		if(null == rsSkuOnelist){
			return;
		}
		 if(null ==rsSkuOnelist.getDataState() ){
		 	rsSkuOnelist.setDataState(0);
		 }
	    Date sysDate=getSysDate();
	    if(null ==rsSkuOnelist.getGmtCreate()){
	        rsSkuOnelist.setGmtCreate(sysDate);
	    }
	    rsSkuOnelist.setGmtModified(sysDate);
	    if(StringUtils.isBlank(rsSkuOnelist.getSkuOnelistCode())){
	        rsSkuOnelist.setSkuOnelistCode(getNo(null, "RsSkuOnelist", "rsSkuOnelist", rsSkuOnelist.getTenantCode()));
	    }
	}
	/**
	 * Returns 0 when the line mapper throws.
	 */
	private int getSkuOnelistMaxCode(){
        int maxCode = 0;
        try {
            maxCode = this.rsSkuOnelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSkuOnelistMaxCode", e);
        }
        return maxCode;
	}
	/**
	 * Only the modified stamp changes on a line update.
	 */
	private void setSkuOnelistUpdataDefault(RsSkuOnelist rsSkuOnelist){
        if(null == rsSkuOnelist){
            return;
        } 
        rsSkuOnelist.setGmtModified(getSysDate());
	}

	/**
	 * Null is a no-op; insert errors are wrapped in ApiException.
	 */
	private void saveSkuOnelistModel(RsSkuOnelist rsSkuOnelist) throws ApiException {
		if (null == rsSkuOnelist) {
			return;
		}
		try{
			this.rsSkuOnelistMapper.insert(rsSkuOnelist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSkuOnelistModel.ex", e);
		}
    }
    /**
     * One insertBatch call for the whole list; null or empty does nothing.
     */
    private void saveSkuOnelistBatchModel(List<RsSkuOnelist> rsSkuOnelistList) throws ApiException {
		if (null == rsSkuOnelistList || rsSkuOnelistList.isEmpty()) {
			return;
		}
		try{
			this.rsSkuOnelistMapper.insertBatch(rsSkuOnelistList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveSkuOnelistBatchModel.ex", e);
		}
    }
	/**
	 * Null for a null id, no match, or a logged mapper error.
	 */
	private RsSkuOnelist getSkuOnelistModelById(Integer skuOnelistId) {
        if(null == skuOnelistId){
            return null;
        }
        RsSkuOnelist rsSkuOnelist = null;
        try {
            rsSkuOnelist = this.rsSkuOnelistMapper.selectByPrimaryKey(skuOnelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSkuOnelistModelById", e);
        }
        return rsSkuOnelist;
    }
    /**
     * The map holds tenantCode and skuOnelistCode, built by getSkuOnelistByCode.
     */
    private RsSkuOnelist getSkuOnelistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		RsSkuOnelist rsSkuOnelist=null;
		try {
			rsSkuOnelist = this.rsSkuOnelistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSkuOnelistModelByCode", e);
		}
		return rsSkuOnelist;
	}
	/**
	 * Exactly one line row must be deleted, otherwise ".num" is thrown.
	 */
	private void delSkuOnelistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try{
			num=this.rsSkuOnelistMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delSkuOnelistModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delSkuOnelistModelByCode.num");
		}
	}
	/**
	 * Same one-row rule, keyed by primary key.
	 */
	private void deleteSkuOnelistModel(Integer skuOnelistId) throws ApiException {
        if(null == skuOnelistId){
            return;
        }
        int num=0;
        try{
            num=this.rsSkuOnelistMapper.deleteByPrimaryKey(skuOnelistId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteSkuOnelistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteSkuOnelistModel.num");
        }
    }
    
	/**
	 * Exactly one row must be updated by primary key.
	 */
	private void updateSkuOnelistModel(RsSkuOnelist rsSkuOnelist) throws ApiException {
		if (null == rsSkuOnelist) {
			return;
		}
		int num=0;
		try{
			num=this.rsSkuOnelistMapper.updateByPrimaryKey(rsSkuOnelist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateSkuOnelistModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateSkuOnelistModel.num");
		}
	}
	/**
	 * paramIn entries override the fixed keys on a name clash; only a zero row count throws.
	 */
	private void updateStateSkuOnelistModel(Integer skuOnelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
	    if(null ==skuOnelistId || null ==dataState){
	        return;
	    }
	    Map<String, Object> map = new HashMap<>();
        map.put("skuOnelistId", skuOnelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramIn && !paramIn.isEmpty()){
            map.putAll(paramIn);
        }
		int num=0;
		try{
			num=this.rsSkuOnelistMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateSkuOnelistModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateSkuOnelistModel.null");
		}
	}
	/**
	 * Tenant presence is checked by the public wrapper, not here.
	 */
	private void updateStateSkuOnelistModelByCode(String tenantCode,String skuOnelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
	    if(StringUtils.isBlank(skuOnelistCode)  || null ==dataState){
	        return;
	    }
	    Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("skuOnelistCode", skuOnelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramIn&& !paramIn.isEmpty()){
            map.putAll(paramIn);
        }
		int num=0;
		try{
			//修改状态：skuOnelistCode
			num=this.rsSkuOnelistMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateSkuOnelistModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateSkuOnelistModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given or new line model; returns null when the copy fails.
	 */
	private RsSkuOnelist makeSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain,RsSkuOnelist rsSkuOnelist) {
		if (null == rsSkuOnelistDomain) {
			return null;
		}
		if(null == rsSkuOnelist){
		    rsSkuOnelist = new RsSkuOnelist();
		}
        try {
            BeanUtils.copyAllPropertys(rsSkuOnelist, rsSkuOnelistDomain);
            return rsSkuOnelist;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSkuOnelist", e);
            return null;
        }
	}
    
	
    /**
     * Always returns a new object, or null on a null input or a copy failure.
     */
    private RsSkuOnelistReDomain makeRsSkuOnelistReDomain(RsSkuOnelist rsSkuOnelist) {
        if (null == rsSkuOnelist) {
			return null;
		}
		RsSkuOnelistReDomain rsSkuOnelistReDomain = new RsSkuOnelistReDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuOnelistReDomain, rsSkuOnelist);
            return rsSkuOnelistReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsSkuOnelistReDomain", e);
        	return null;
        }
	}
    
    /**
     * A null or empty input gives null, not an empty list, so a cached header with no lines
     * carries a null line list. Lines whose copy fails are dropped. Each result of
     * makeRsSkuOnelistReDomain is stored as an RsSkuOnelistDomain, so the ReDomain type must be
     * assignable to it.
     */
    private List<RsSkuOnelistDomain> makeSkuOnelistDomain(List<RsSkuOnelist> rsSkuOnelistList) {
        if (ListUtil.isEmpty(rsSkuOnelistList)) {
			return null;
		}
        List<RsSkuOnelistDomain> rsSkuOnelistDomainList = new ArrayList<>();
        for (RsSkuOnelist rsSkuOnelist : rsSkuOnelistList) {
        	RsSkuOnelistDomain rsSkuOnelistDomain = makeRsSkuOnelistReDomain(rsSkuOnelist);
        	if(null != rsSkuOnelistDomain){
        		rsSkuOnelistDomainList.add(rsSkuOnelistDomain);
        	}
        }
        return rsSkuOnelistDomainList;
    }
	/**
	 * Passes map through unchanged; returns null on mapper error.
	 */
	private List<RsSkuOnelist> querySkuOnelistModelPage(Map<String, Object> map) {
		try {
            return this.rsSkuOnelistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySkuOnelistModel", e);
            return null;
        }
	}
	/**
	 * Returns 0 on mapper error.
	 */
	private int countSkuOnelist(Map<String, Object> map) {
	    int count=0;
        try {
            count = this.rsSkuOnelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSkuOnelist", e);
        }
        return count;
	}
    /**
     * Validate, copy, then default, so caller-set values win over the defaults.
     */
    private RsSkuOnelist createRsSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) {
		String errMsg = this.checkSkuOnelist(rsSkuOnelistDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveSkuOnelist.checkSkuOnelist", errMsg);
		}
		RsSkuOnelist rsSkuOnelist = this.makeSkuOnelist(rsSkuOnelistDomain, null);
		this.setSkuOnelistDefault(rsSkuOnelist);
		return rsSkuOnelist;
	}


    /**
     * Inserts first, then writes the cache. The cache step also loads this header's lines by
     * tenant and code, and none exist yet for a new code.
     */
    @Override
    public String saveSkuOne(RsSkuOneDomain rsSkuOneDomain) throws ApiException {
        RsSkuOne rsSkuOne = this.createRsSkuOne(rsSkuOneDomain);
        this.saveSkuOneModel(rsSkuOne);
        updateSkuOneCache(rsSkuOne);
        return rsSkuOne.getSkuOneCode();
    }

    /**
     * The domain must be non-null. Only a null code means insert; any other code, even a blank
     * one, goes to updateSkuOne. For example, code "" fails getSkuOneByCode's blank check, finds
     * nothing, and throws ".updateSkuOne.null". When lines are present, the code (possibly just
     * generated) is written back so each line links to it. After the lines are saved the header is
     * reloaded and re-cached, so the cached entry includes them.
     */
    @Override
    public String saveOrUpdateSkuOneAndSkuOneList(RsSkuOneDomain rsSkuOneDomain) throws ApiException {
        String skuOneCode = "";
        if(null == rsSkuOneDomain.getSkuOneCode()){
            skuOneCode = this.saveSkuOne(rsSkuOneDomain);
        }else{
            skuOneCode = rsSkuOneDomain.getSkuOneCode();
            this.updateSkuOne(rsSkuOneDomain);
        }
        if(ListUtil.isNotEmpty(rsSkuOneDomain.getRsSkuOnelistDomainList())){
            rsSkuOneDomain.setSkuOneCode(skuOneCode);
            this.saveOrUpdateSkuOneList(rsSkuOneDomain,rsSkuOneDomain.getRsSkuOnelistDomainList());
            updateSkuOneCache(getSkuOneByCode(rsSkuOneDomain.getTenantCode(), skuOneCode));
        }
        return skuOneCode;
    }
    
    /**
     * Each line's tenant and header code are overwritten with the header's values. A null line
     * code means insert; otherwise updateSkuOnelist finds the line by id, or by code when the id
     * is null.
     */
    private void saveOrUpdateSkuOneList(RsSkuOneDomain rsSkuOneDomain, List<RsSkuOnelistDomain> rsSkuOnelistDomainList){
        for(RsSkuOnelistDomain rsSkuOnelistDomain : rsSkuOnelistDomainList){
            rsSkuOnelistDomain.setTenantCode(rsSkuOneDomain.getTenantCode());
            rsSkuOnelistDomain.setSkuOneCode(rsSkuOneDomain.getSkuOneCode());
            if(null == rsSkuOnelistDomain.getSkuOnelistCode()){
                this.saveSkuOnelist(rsSkuOnelistDomain);
            }else{
                this.updateSkuOnelist(rsSkuOnelistDomain);
            }
        }
        
    }

    /**
     * Every element is validated, defaulted and given its code before the single batch insert, so
     * a validation failure throws before anything is written. Each record is cached only after the
     * insert succeeds. An empty input returns null.
     */
    @Override
    public String saveSkuOneBatch(List<RsSkuOneDomain> rsSkuOneDomainList) throws ApiException {
        if(null == rsSkuOneDomainList || rsSkuOneDomainList.isEmpty()){
            return null;
        }
        List<RsSkuOne> rsSkuOneList = new ArrayList<>();
        String code = "";
        for(RsSkuOneDomain rsSkuOneDomain : rsSkuOneDomainList){
            RsSkuOne rsSkuOne = this.createRsSkuOne(rsSkuOneDomain);
            code  = rsSkuOne.getSkuOneCode();
            rsSkuOneList.add(rsSkuOne);
            // The returned code is that of the last element.
        }
        this.saveSkuOneBatchModel(rsSkuOneList);
        for(RsSkuOne rsSkuOne : rsSkuOneList){
            updateSkuOneCache(rsSkuOne);
        }
        return code;
    }

    /**
     * Only the stored state changes; the cached entry isn't refreshed here.
     */
    @Override
    public void updateSkuOneState(Integer skuOneId, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
		if(null == skuOneId){
			return;
		}
		this.updateStateSkuOneModel(skuOneId, dataState, oldDataState, paramIn);
	}

    /**
     * A blank tenant or code returns silently instead of throwing.
     */
    @Override
    public void updateSkuOneStateByCode(String tenantCode, String skuOneCode, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
		if(StringUtils.isBlank(skuOneCode)   || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateSkuOneModelByCode(tenantCode,skuOneCode, dataState, oldDataState, paramIn);
	}

	/**
	 * The lookup goes by code only when the id is null and a code is present; otherwise it goes by
	 * id, where a null id finds nothing and throws ".updateSkuOne.null". The found id is written
	 * back so updateByPrimaryKey targets that row.
	 */
	@Override
	public void updateSkuOne(RsSkuOneDomain rsSkuOneDomain) throws ApiException {
		String errMsg = this.checkSkuOne(rsSkuOneDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateSkuOne.checkSkuOne", errMsg);
		}
        RsSkuOne oldRsSkuOne = null;
        if(null == rsSkuOneDomain.getSkuOneId() && null != rsSkuOneDomain.getSkuOneCode()){
            oldRsSkuOne = getSkuOneByCode(rsSkuOneDomain.getTenantCode(),rsSkuOneDomain.getSkuOneCode());
        }else{
            oldRsSkuOne = this.getSkuOneModelById(rsSkuOneDomain.getSkuOneId());
        }
		if(null == oldRsSkuOne){
			throw new ApiException(SYS_CODE+".updateSkuOne.null", "数据为空");
		}
        rsSkuOneDomain.setSkuOneId(oldRsSkuOne.getSkuOneId());
        // Fetched before makeSkuOne overwrites oldRsSkuOne, so the cache entry can be removed
        // under the channel, goods and sku key the record had before the update, and then written
        // under the new key.
        RsSkuOne cachedRsSkuOne = this.getSkuOneModelById(oldRsSkuOne.getSkuOneId());
        RsSkuOne rsSkuOne = this.makeSkuOne(rsSkuOneDomain, oldRsSkuOne);
        this.setSkuOneUpdataDefault(rsSkuOne);
        this.updateSkuOneModel(rsSkuOne);
        deleteSkuOneCache(cachedRsSkuOne);
        updateSkuOneCache(rsSkuOne);
	}

	/**
	 * Reads straight from the database, not from the cache.
	 */
	@Override
	public RsSkuOne getSkuOne(Integer skuOneId) {
	    if(null == skuOneId){
            return null;
        }
        return this.getSkuOneModelById(skuOneId);
	}

	/**
	 * The cache entry is removed before the row is deleted, so if the delete throws, the cache no
	 * longer holds the record. Its lines aren't deleted here.
	 */
	@Override
	public void deleteSkuOne(Integer skuOneId) throws ApiException {
	    if(null == skuOneId){
            return;
        }
        RsSkuOne skuOne = getSkuOne(skuOneId);
        deleteSkuOneCache(skuOne);
        this.deleteSkuOneModel(skuOneId);
	}

	/**
	 * The list and the count use the same map. Only the record count is set on PageTools, and the
	 * list is null when the query fails.
	 */
	@Override
	public QueryResult<RsSkuOne> querySkuOnePage(Map<String, Object> map) {
		List<RsSkuOne> list = querySkuOneModelPage(map);
        QueryResult<RsSkuOne> result = new QueryResult<>();
        PageTools pages =new PageTools();
        pages.setRecordCount(countSkuOne(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
	}

	/**
	 * A blank tenant or code returns null without querying.
	 */
	@Override
	public RsSkuOne getSkuOneByCode(String tenantCode, String skuOneCode) throws ApiException {
	    if(StringUtils.isBlank(skuOneCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map= new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("skuOneCode", skuOneCode);
        return this.getSkuOneModelByCode(map);
	}

	/**
	 * The record is loaded first to learn its cache key. If it doesn't exist, the cache step is
	 * skipped and delByCode throws ".num" because 0 rows are deleted.
	 */
	@Override
	public void deleteSkuOneByCode(String tenantCode, String skuOneCode) throws ApiException {
		if(StringUtils.isBlank(skuOneCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		RsSkuOne skuOneByCode = getSkuOneByCode(tenantCode, skuOneCode);
		deleteSkuOneCache(skuOneByCode);
		Map<String, Object> map= new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("skuOneCode", skuOneCode);
		this.delSkuOneModelByCode(map);
	}
	
	/**
	 * The header's cache entry isn't refreshed here; saveOrUpdateSkuOneAndSkuOneList re-caches the
	 * header after saving its lines.
	 */
	@Override
    public String saveSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) throws ApiException {
        RsSkuOnelist rsSkuOnelist = this.createRsSkuOnelist(rsSkuOnelistDomain);
        this.saveSkuOnelistModel(rsSkuOnelist);
        return rsSkuOnelist.getSkuOnelistCode();
    }

    /**
     * All lines are validated and given codes before one batch insert; the code of the last
     * element is returned, and null when the input is empty.
     */
    @Override
    public String saveSkuOnelistBatch(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) throws ApiException {
        if(null == rsSkuOnelistDomainList || rsSkuOnelistDomainList.isEmpty()){
            return null;
        }
        List<RsSkuOnelist> rsSkuOnelistList = new ArrayList<>();
        String code = "";
        for(RsSkuOnelistDomain rsSkuOnelistDomain : rsSkuOnelistDomainList){
            RsSkuOnelist rsSkuOnelist = this.createRsSkuOnelist(rsSkuOnelistDomain);
            code  = rsSkuOnelist.getSkuOnelistCode();
            rsSkuOnelistList.add(rsSkuOnelist);
        }
        this.saveSkuOnelistBatchModel(rsSkuOnelistList);
        return code;
    }

    /**
     * A null id returns silently; dataState is checked in the helper.
     */
    @Override
    public void updateSkuOnelistState(Integer skuOnelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
		if(null == skuOnelistId){
			return;
		}
		this.updateStateSkuOnelistModel(skuOnelistId, dataState, oldDataState, paramIn);
	}

    /**
     * A blank tenant or code is ignored without error.
     */
    @Override
    public void updateSkuOnelistStateByCode(String tenantCode, String skuOnelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramIn) throws ApiException {
		if(StringUtils.isBlank(skuOnelistCode)   || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateSkuOnelistModelByCode(tenantCode,skuOnelistCode, dataState, oldDataState, paramIn);
	}

	/**
	 * The id takes precedence, and the code is used only when the id is null. When both are null,
	 * nothing is found and ".updateSkuOnelist.null" is thrown.
	 */
	@Override
	public void updateSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) throws ApiException {
		String errMsg = this.checkSkuOnelist(rsSkuOnelistDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateSkuOnelist.checkSkuOnelist", errMsg);
		}
        RsSkuOnelist oldRsSkuOnelist = null;
        if(null != rsSkuOnelistDomain.getSkuOnelistId()){
            oldRsSkuOnelist = this.getSkuOnelistModelById(rsSkuOnelistDomain.getSkuOnelistId());
        }else if(null ==rsSkuOnelistDomain.getSkuOnelistId() && null != rsSkuOnelistDomain.getSkuOnelistCode()){
            oldRsSkuOnelist = getSkuOnelistByCode(rsSkuOnelistDomain.getTenantCode(),rsSkuOnelistDomain.getSkuOnelistCode());
        }
		if(null == oldRsSkuOnelist){
			throw new ApiException(SYS_CODE+".updateSkuOnelist.null", "数据为空");
		}
        RsSkuOnelist rsSkuOnelist = this.makeSkuOnelist(rsSkuOnelistDomain, oldRsSkuOnelist);
        this.setSkuOnelistUpdataDefault(rsSkuOnelist);
        this.updateSkuOnelistModel(rsSkuOnelist);
	}

	/**
	 * Null id gives null without a query.
	 */
	@Override
	public RsSkuOnelist getSkuOnelist(Integer skuOnelistId) {
	    if(null == skuOnelistId){
            return null;
        }
        return this.getSkuOnelistModelById(skuOnelistId);
	}

	/**
	 * Throws ".num" when no row has this id.
	 */
	@Override
	public void deleteSkuOnelist(Integer skuOnelistId) throws ApiException {
	    if(null == skuOnelistId){
            return;
        }
        this.deleteSkuOnelistModel(skuOnelistId);
	}

	/**
	 * Same shape as the header page: only the record count is set on PageTools.
	 */
	@Override
	public QueryResult<RsSkuOnelist> querySkuOnelistPage(Map<String, Object> map) {
		List<RsSkuOnelist> list = querySkuOnelistModelPage(map);
        QueryResult<RsSkuOnelist> result = new QueryResult<>();
        PageTools pages =new PageTools();
        pages.setRecordCount(countSkuOnelist(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
	}

	/**
	 * A blank tenant or code returns null without querying.
	 */
	@Override
	public RsSkuOnelist getSkuOnelistByCode(String tenantCode, String skuOnelistCode) throws ApiException {
	    if(StringUtils.isBlank(skuOnelistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map= new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("skuOnelistCode", skuOnelistCode);
        return this.getSkuOnelistModelByCode(map);
	}

	/**
	 * Exactly one row must match tenant and code, otherwise ".num" is thrown.
	 */
	@Override
	public void deleteSkuOnelistByCode(String tenantCode, String skuOnelistCode) throws ApiException {
		if(StringUtils.isBlank(skuOnelistCode)  || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map= new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("skuOnelistCode", skuOnelistCode);
		this.delSkuOnelistModelByCode(map);
	}

	/**
	 * Name of the distributed map. Each field is "channel-goods-sku-tenant", with blank parts
	 * replaced by "all", and each value is a JSON array of header domains. For example, blank
	 * channel, goods "G1", blank sku and tenant "T1" give "all-G1-all-T1".
	 */
	private String cachekey="SkuOne-ChannelCode-TenantCode";
	/**
	 * The "all" substitution is applied to the passed record itself. If a JSON value exists, every
	 * entry whose code differs is kept and the rest is written back, so removing the only entry
	 * stores an empty array rather than deleting the field. Nothing is written when the field is
	 * absent.
	 */
	private void deleteSkuOneCache(RsSkuOne skuOne){
		if(null==skuOne) {
			return;
		}
		if(StringUtils.isBlank(skuOne.getChannelCode())) {
			skuOne.setChannelCode("all");
		}
		if(StringUtils.isBlank(skuOne.getGoodsNo())) {
			skuOne.setGoodsNo("all");
		}
		if(StringUtils.isBlank(skuOne.getSkuNo())) {
			skuOne.setSkuNo("all");
		}
		String key=skuOne.getChannelCode()+"-"+skuOne.getGoodsNo()+"-"+skuOne.getSkuNo()+"-"+skuOne.getTenantCode();
		String json=DisUtil.getRemotMap(cachekey, key);
		if(StringUtils.isBlank(json)){
			return;
		}
		List<RsSkuOneDomain> mlist =JsonUtil.buildNormalBinder().getJsonToList(json, RsSkuOneDomain.class);
		List<RsSkuOneDomain> mlist2 = new ArrayList<RsSkuOneDomain>();
		if(ListUtil.isNotEmpty(mlist)) {
			for(RsSkuOneDomain rsSkuOneDomain: mlist) {
				if(rsSkuOneDomain.getSkuOneCode().equals(skuOne.getSkuOneCode())) {
					continue;
				}else {
					mlist2.add(rsSkuOneDomain);
				}
			}
		}
		DisUtil.setMapVer(cachekey,key,JsonUtil.buildNormalBinder().toJson(mlist2));
	}
	/**
	 * Rebuilds this header's domain with its current lines loaded from the database, then merges
	 * it into the cached list. The "all" substitution changes the passed record, and each caller
	 * here calls this after its insert or update, so the substitution doesn't reach the stored
	 * row.
	 */
	private void updateSkuOneCache(RsSkuOne skuOne){
		if(null==skuOne) {
			return;
		}
		if(StringUtils.isBlank(skuOne.getChannelCode())) {
			skuOne.setChannelCode("all");
		}
		if(StringUtils.isBlank(skuOne.getGoodsNo())) {
			skuOne.setGoodsNo("all");
		}
		if(StringUtils.isBlank(skuOne.getSkuNo())) {
			skuOne.setSkuNo("all");
		}
		RsSkuOneDomain skuOneDomain = this.makeSkuOneDomain(skuOne, null);
		List<RsSkuOnelist> rsSkuOnelists = querySkuOnelistModelPage(getQueryParamMap("tenantCode,skuOneCode", new Object[]{skuOneDomain.getTenantCode(),skuOneDomain.getSkuOneCode()}));
		skuOneDomain.setRsSkuOnelistDomainList(this.makeSkuOnelistDomain(rsSkuOnelists));
		String key=skuOne.getChannelCode()+"-"+skuOne.getGoodsNo()+"-"+skuOne.getSkuNo()+"-"+skuOne.getTenantCode();
		String json=DisUtil.getRemotMap(cachekey, key);
		// A missing field starts a one-element list.
		if(StringUtils.isBlank(json)){
			List<RsSkuOneDomain> mlist =new ArrayList<RsSkuOneDomain>();
			mlist.add(skuOneDomain);
			DisUtil.setMapVer(cachekey,key,JsonUtil.buildNormalBinder().toJson(mlist));
		}else{
			// An entry with the same code is replaced in place and list order is kept; otherwise
			// the domain is appended. For example, cached [A,B] with B updated becomes [A,B'], and
			// a new C gives [A,B,C].
			List<RsSkuOneDomain> mlist =JsonUtil.buildNormalBinder().getJsonToList(json, RsSkuOneDomain.class);
			List<RsSkuOneDomain> mprlist = new ArrayList<RsSkuOneDomain>();
			if(ListUtil.isNotEmpty(mlist)) {
				boolean flag=false;
				for(RsSkuOneDomain rsSkuOneDomain: mlist) {
					if(rsSkuOneDomain.getSkuOneCode().equals(skuOne.getSkuOneCode())) {
						flag=true;
						mprlist.add(skuOneDomain);
					}else {
						mprlist.add(rsSkuOneDomain);
					}
				}
				if(!flag) {
					mprlist.add(skuOneDomain);
				}

			}else {
				mprlist.add(skuOneDomain);
			}
			DisUtil.setMapVer(cachekey,key,JsonUtil.buildNormalBinder().toJson(mprlist));
		}
	}
	
	/**
	 * Loads every header with an empty filter. If none come back, or the query fails and returns
	 * null, the whole cache map is deleted.
	 */
	@Override
	public void querySkuOneLoadCache(){
		List<RsSkuOne> rsSkuOneList = querySkuOneModelPage(new HashMap<String, Object>());
		if(null==rsSkuOneList || rsSkuOneList.isEmpty()){
			DisUtil.delVer(cachekey);
			return  ;
		}
		// Lists are grouped per key first and serialized at the end, so each field is written once
		// with all its headers.
		Map<String,String> ddMap = new ConcurrentHashMap<>();
		Map<String,List<RsSkuOneDomain>> ddListMap = new ConcurrentHashMap<>();
		for (RsSkuOne skuOne : rsSkuOneList) {
			
			if(StringUtils.isBlank(skuOne.getChannelCode())) {
				skuOne.setChannelCode("all");
			}
			if(StringUtils.isBlank(skuOne.getGoodsNo())) {
				skuOne.setGoodsNo("all");
			}
			if(StringUtils.isBlank(skuOne.getSkuNo())) {
				skuOne.setSkuNo("all");
			}
			
			
			String key=skuOne.getChannelCode()+"-"+skuOne.getGoodsNo()+"-"+skuOne.getSkuNo()+"-"+skuOne.getTenantCode();
			RsSkuOneDomain rsSkuOneDomain = this.makeSkuOneDomain(skuOne, null);
			// One line query per header, so a rebuild issues as many line queries as there are
			// headers.
			List<RsSkuOnelist> rsSkuOnelists = querySkuOnelistModelPage(getQueryParamMap("tenantCode,skuOneCode", new Object[]{rsSkuOneDomain.getTenantCode(),rsSkuOneDomain.getSkuOneCode()}));
			rsSkuOneDomain.setRsSkuOnelistDomainList(this.makeSkuOnelistDomain(rsSkuOnelists));
			// Headers sharing channel, goods, sku and tenant end up in the same list, matching the
			// layout updateSkuOneCache maintains.
			List<RsSkuOneDomain> slist = ddListMap.get(key);
			if(null==slist) {
				slist=new ArrayList<RsSkuOneDomain>();
				ddListMap.put(key, slist);
			}
			slist.add(rsSkuOneDomain);
		}
		for (String key : ddListMap.keySet()) {		
			ddMap.put(key, JsonUtil.buildNormalBinder().toJson(ddListMap.get(key)));
		}
		// All grouped fields are written in a single call.
		DisUtil.setMapVer(cachekey,ddMap);
		logger.debug("SkuOneServiceImpl.querySalequotaLoadCache","===========add-end==========");
	}
	
	
	
}
