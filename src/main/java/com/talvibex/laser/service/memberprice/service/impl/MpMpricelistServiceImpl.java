/*
 * Provides create, read, update, state-change, delete and paged query operations for three record
 * types: price lists, member lists and conf lists, each with its own mapper. A public method
 * checks or null-guards its input, converts between domain objects and models through BeanUtils,
 * applies defaults, and then calls a private wrapper around one mapper call. Write wrappers turn
 * mapper exceptions and unexpected row counts into ApiException. Read wrappers log and return null
 * or 0 instead. All three types take their timestamps from one database date read through the
 * price list mapper, so that mapper must be injected before any save or update.
 */
package com.talvibex.laser.service.memberprice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.memberprice.dao.MpMpriceConflistMapper;
import com.talvibex.laser.service.memberprice.dao.MpMpriceMemlistMapper;
import com.talvibex.laser.service.memberprice.dao.MpMpricelistMapper;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConflistDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConflistReDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemlistDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemlistReDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpricelistDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpricelistReDomain;
import com.talvibex.laser.service.memberprice.model.MpMpriceConflist;
import com.talvibex.laser.service.memberprice.model.MpMpriceMemlist;
import com.talvibex.laser.service.memberprice.model.MpMpricelist;
import com.talvibex.laser.service.memberprice.service.MpMpricelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseServiceImpl, which supplies the logger and getNo used below. The three mappers
 * arrive through setters rather than a constructor, so each one stays null until its setter has
 * run.
 */
public class MpMpricelistServiceImpl  extends BaseServiceImpl  implements MpMpricelistService {
	/**
	 * Prefix for every log tag and for most ApiException codes built in this class, for example
	 * SYS_CODE + ".deleteMpMpricelistModel.num". The create and public update methods spell out
	 * the same prefix as a literal.
	 */
	private static final String SYS_CODE = "mpr.MpMpricelistServiceImpl";
    
	/**
	 * Backs the price list section and is also the only source of the system date, which the
	 * member list and conf list sections use too.
	 */
	private MpMpricelistMapper mpMpricelistMapper;
 	/**
 	 * Used only by the member list wrappers.
 	 */
 	private MpMpriceMemlistMapper mpMpriceMemlistMapper;
 	/**
 	 * Used only by the conf list wrappers.
 	 */
 	private MpMpriceConflistMapper mpMpriceConflistMapper;
 	/**
 	 * Setter injection. If a section runs before its mapper is set, the null mapper fails inside
 	 * that wrapper's try block, so the failure is either logged or rethrown as ApiException like
 	 * any other mapper error.
 	 */
 	public void setMpMpricelistMapper(MpMpricelistMapper mpMpricelistMapper) {
		this.mpMpricelistMapper = mpMpricelistMapper;
	}
    public void setMpMpriceMemlistMapper(MpMpriceMemlistMapper mpMpriceMemlistMapper) {
		this.mpMpriceMemlistMapper = mpMpriceMemlistMapper;
	}
    public void setMpMpriceConflistMapper(MpMpriceConflistMapper mpMpriceConflistMapper) {
		this.mpMpriceConflistMapper = mpMpriceConflistMapper;
	}

	/**
	 * Reads the current time from the database through the price list mapper, not from the JVM
	 * clock. On any exception it logs and returns null, and callers then store that null in the
	 * timestamp fields.
	 */
	private Date getSysDate() {
        try {
            return mpMpricelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	//mpMpricelist
	private String checkMpMpricelist(MpMpricelistDomain mpMpricelistDomain){
		// Collects validation messages into one string; an empty string means the domain passed.
		// Only the tenant code is checked, so a domain with tenantCode "T1" passes whatever else
		// it holds. A blank tenant code yields a message that callers put into an ApiException.
		String str="";
		// A null domain returns a fixed message at once. This also keeps the update path from
		// calling getMpricelistId on null afterwards.
		if(null == mpMpricelistDomain){
			return "参数为空";
		}
		if (StringUtils.isBlank(mpMpricelistDomain.getTenantCode())) {
			str+="TenantCode为空;";
		}
		
		
		return str;
	}
	/**
	 * Prepares a newly built model for insert. dataState defaults to 0 only when unset, gmtCreate
	 * is kept if the caller supplied one, gmtModified is always overwritten, and a code is
	 * generated only when none was given.
	 */
	private void setMpMpricelistDefault(MpMpricelist mpMpricelist){
		if(null == mpMpricelist){
			return;
		}
		if(null == mpMpricelist.getDataState()){
			mpMpricelist.setDataState(0);
		}
		// One date read serves both stamps, so a new row whose gmtCreate was unset gets identical
		// create and modified times.
		Date sysDate=getSysDate();
		if(null == mpMpricelist.getGmtCreate()){
			mpMpricelist.setGmtCreate(sysDate);
		}
		mpMpricelist.setGmtModified(sysDate);
		// A caller-supplied code is kept as is. Otherwise the inherited getNo is asked for one
		// using the type names and the row's tenant code, so the tenant code must already have
		// been copied onto the model.
		if (StringUtils.isBlank(mpMpricelist.getMpricelistCode())) {
			mpMpricelist.setMpricelistCode(getNo(null, "MpMpricelist", "mpMpricelist", mpMpricelist.getTenantCode()));
		}
	}
   
    /**
     * Returns the mapper's max code, or 0 when the call throws, so a result of 0 may also mean the
     * query failed.
     */
    private int getMpMpricelistMaxCode() {
        try {
            return mpMpricelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpricelistMaxCode", e);
            return 0;
        }
    }

	/**
	 * Update-path counterpart of the insert defaults: only gmtModified changes, while gmtCreate,
	 * dataState and the code stay as loaded.
	 */
	private void setMpMpricelistUpdataDefault(MpMpricelist mpMpricelist){
		if(null == mpMpricelist){
			return;
		}
		mpMpricelist.setGmtModified(getSysDate());
	}
	/**
	 * Single insert. A null model is skipped without error, and any mapper exception becomes an
	 * ApiException ending in .saveMpMpricelistModel.ex that carries the cause.
	 */
	private void saveMpMpricelistModel(MpMpricelist mpMpricelist) throws ApiException {
		if (null == mpMpricelist) {
			return;
		}
		try{
			mpMpricelistMapper.insert(mpMpricelist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveMpMpricelistModel.ex", e);
		}
		return ;
	}

	/**
	 * One mapper call inserts the whole list. A null or empty list returns early, so insertBatch
	 * never receives an empty list.
	 */
	private void saveMpMpricelistBatchModel(List<MpMpricelist> mpMpricelistList) throws ApiException {
		if (null == mpMpricelistList || mpMpricelistList.isEmpty()) {
			return;
		}
		try{
			mpMpricelistMapper.insertBatch(mpMpricelistList);;
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveMpMpricelistBatchModel.ex", e);
		}
		return ;
	}
    
	/**
	 * Read wrappers differ from write wrappers: a failed select is logged and reported as null, so
	 * callers cannot tell a missing row from a database error.
	 */
	private MpMpricelist getMpMpricelistModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try{
			return mpMpricelistMapper.selectByPrimaryKey(id);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMpMpricelistModelById", e);
			return null;
		}
	}

    /**
     * Expects the tenantCode and mpricelistCode pair built by getMpMpricelistByCode. A null or
     * empty map returns null without calling the mapper.
     */
    private MpMpricelist getMpMpricelistModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
		try{
			return mpMpricelistMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMpMpricelistModelByCode", e);
			return null;
		}
	}
    /**
     * Requires exactly one deleted row, so 0 rows and 2 rows both throw an ApiException ending in
     * .num. The method declares no throws clause yet throws ApiException, which the compiler only
     * allows for an unchecked exception type.
     */
    private void delMpMpricelistModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
		int rows=0;
    	try{
			rows= mpMpricelistMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delMpMpricelistModelByCode.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".delMpMpricelistModelByCode.num");
        }
		return ;
	}

	/**
	 * Applies the same exactly-one-row rule as the code-based delete, here by primary key. A null
	 * id returns before the mapper is touched.
	 */
	private void deleteMpMpricelistModel(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int rows=0;
    	try{
			rows= mpMpricelistMapper.deleteByPrimaryKey(id);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteMpMpricelistModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".deleteMpMpricelistModel.num");
        }
		return ;
	}

	/**
	 * Writes the whole model by primary key, so the model must carry its id; the update path
	 * ensures this by loading the stored row first. Any count other than 1 throws .num.
	 */
	private void updateMpMpricelistModel(MpMpricelist mpMpricelist) throws ApiException{
		if (null == mpMpricelist) {
			return;
		}
		int rows=0;
    	try{
			rows= mpMpricelistMapper.updateByPrimaryKey(mpMpricelist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateMpMpricelistModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE  + ".updateMpMpricelistModel.num");
        }
		return ;

	}

	/**
	 * Builds the parameter map for a guarded state change. The id goes in under mpricelistId,
	 * together with the target dataState and the expected oldDataState. A null id or a null
	 * dataState returns silently.
	 */
	private void updateStateMpMpricelistModel(Integer id, Integer dataState,Integer oldDataState ,Map<String, Object> paramMap) throws ApiException{
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mpricelistId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys, so a paramMap entry with the same key wins. For
		// example, paramMap {dataState=2} replaces a dataState argument of 1.
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;;
    	try{
			rows=  mpMpricelistMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateMpMpricelistModel.ex", e);
		}
		// Unlike the delete and update wrappers, any positive count passes here: 1 row or 3 rows
		// succeed, and only 0 rows throws .null.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMpMpricelistModel.null");
        }
		return ;

	}
	/**
	 * Code-keyed counterpart of the state change. At this level only a non-blank code and a
	 * non-null dataState are required, and a blank tenantCode is still put into the map. The
	 * public wrapper additionally requires the tenant code.
	 */
	private void updateStateMpMpricelistModelByCode(String tenantCode,String mpricelistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap){
		if (StringUtils.isBlank(mpricelistCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpricelistCode", mpricelistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;;
    	try{
			rows=  mpMpricelistMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateMpMpricelistModelByCode.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateMpMpricelistModelByCode.null");
        }
		return ;

	}
	
	/**
	 * With oldMpMpricelist null, a new model is filled from the domain. Otherwise the loaded row
	 * itself is changed in place and returned, so the caller's old reference sees the same
	 * changes.
	 */
	private MpMpricelist makeMpMpricelist(MpMpricelistDomain mpMpricelistDomain ,MpMpricelist oldMpMpricelist){
		if(null == mpMpricelistDomain){
			return null;
		}
	    MpMpricelist mpMpricelist=oldMpMpricelist;
	   	if(null == mpMpricelist){
			mpMpricelist=new MpMpricelist();
		}
		try{
			// The model is passed as the first argument and the domain as the second. If the copy
			// throws, the error is logged and null is returned.
			BeanUtils.copyAllPropertys(mpMpricelist, mpMpricelistDomain);
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMpMpricelist", e);
			return null;
		}
		return mpMpricelist;
	}
	/**
	 * Converts a model into the response domain, creating a new MpMpricelistReDomain on each call;
	 * a copy failure logs and returns null.
	 */
	private MpMpricelistReDomain makeMpMpricelistReDomain(MpMpricelist mpMpricelist){
		if(null == mpMpricelist){
			return null;
		}
		MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
		try{
			BeanUtils.copyAllPropertys(mpMpricelistReDomain, mpMpricelist);
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMpMpricelistReDomain", e);
			return null;
		}
		return mpMpricelistReDomain;
	}
    
	/**
	 * Passes the caller's map unchanged to the mapper, so filter and paging keys are whatever the
	 * mapper reads. A failure returns null, not an empty list.
	 */
	private List<MpMpricelist> queryMpMpricelistModelPage(Map<String, Object> map){
		try {
			return mpMpricelistMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMpMpricelistModel", e);
			return null;
		}
	}

    /**
     * Counts with the same kind of map as the query. A failure is logged and reported as 0.
     */
    private int countMpMpricelist(Map<String, Object> map) {
    	int count=0;
		try {
			count=mpMpricelistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMpMpricelist", e);
		}
		return count;
    }
    
    /**
     * Shared by the single and batch saves: validate, convert into a new model, then apply the
     * insert defaults. An invalid domain throws before anything is built, so in a batch one bad
     * element stops the whole batch before any insert.
     */
    private  MpMpricelist createMpMpricelist(MpMpricelistDomain mpMpricelistDomain) {
		String checkMpMpricelist = checkMpMpricelist(mpMpricelistDomain);
        if (StringUtils.isNotBlank(checkMpMpricelist)) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.saveMpMpricelist.checkMpMpricelist", checkMpMpricelist);
        }
        MpMpricelist mpMpricelist = makeMpMpricelist(mpMpricelistDomain, null);
        setMpMpricelistDefault(mpMpricelist);
        return mpMpricelist;
    }
    //mpMpriceMemlist
	private String checkMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain){
		// The member list check follows the same rule: only tenantCode is required, and an empty
		// result means the domain passed.
		String str="";
		if(null == mpMpriceMemlistDomain){
			return "参数为空";
		}
		if (StringUtils.isBlank(mpMpriceMemlistDomain.getTenantCode())) {
			str+="TenantCode为空;";
		}
		
		
		return str;
	}
	private void setMpMpriceMemlistDefault(MpMpriceMemlist mpMpriceMemlist){
		// Member list insert defaults mirror the price list ones. The timestamps still come from
		// getSysDate, which goes through the price list mapper.
		if(null == mpMpriceMemlist){
			return;
		}
		if(null == mpMpriceMemlist.getDataState()){
			mpMpriceMemlist.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == mpMpriceMemlist.getGmtCreate()){
			mpMpriceMemlist.setGmtCreate(sysDate);
		}
		mpMpriceMemlist.setGmtModified(sysDate);
		// Code generation is keyed on the MpMpriceMemlist names and the tenant code, and a code
		// the caller set is kept.
		if (StringUtils.isBlank(mpMpriceMemlist.getMpriceMemlistCode())) {
			mpMpriceMemlist.setMpriceMemlistCode(getNo(null, "MpMpriceMemlist", "mpMpriceMemlist", mpMpriceMemlist.getTenantCode()));
		}
	}
   
    /**
     * As with price lists, 0 is returned when the mapper throws.
     */
    private int getMpMpriceMemlistMaxCode() {
        try {
            return mpMpriceMemlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceMemlistMaxCode", e);
            return 0;
        }
    }

	/**
	 * Only gmtModified is refreshed before a member list update.
	 */
	private void setMpMpriceMemlistUpdataDefault(MpMpriceMemlist mpMpriceMemlist){
		if(null == mpMpriceMemlist){
			return;
		}
		mpMpriceMemlist.setGmtModified(getSysDate());
	}
	/**
	 * A null model is skipped, and mapper errors are rethrown with the suffix
	 * .saveMpMpriceMemlistModel.ex.
	 */
	private void saveMpMpriceMemlistModel(MpMpriceMemlist mpMpriceMemlist) throws ApiException {
		if (null == mpMpriceMemlist) {
			return;
		}
		try{
			mpMpriceMemlistMapper.insert(mpMpriceMemlist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveMpMpriceMemlistModel.ex", e);
		}
		return ;
	}

	/**
	 * A null or empty batch returns without calling insertBatch.
	 */
	private void saveMpMpriceMemlistBatchModel(List<MpMpriceMemlist> mpMpriceMemlistList) throws ApiException {
		if (null == mpMpriceMemlistList || mpMpriceMemlistList.isEmpty()) {
			return;
		}
		try{
			mpMpriceMemlistMapper.insertBatch(mpMpriceMemlistList);;
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveMpMpriceMemlistBatchModel.ex", e);
		}
		return ;
	}
    
	/**
	 * Returns null both for a null id and for a failed select, after logging the latter.
	 */
	private MpMpriceMemlist getMpMpriceMemlistModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try{
			return mpMpriceMemlistMapper.selectByPrimaryKey(id);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMpMpriceMemlistModelById", e);
			return null;
		}
	}

    /**
     * Expects the tenantCode and mpriceMemlistCode keys that getMpMpriceMemlistByCode puts in.
     */
    private MpMpriceMemlist getMpMpriceMemlistModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
		try{
			return mpMpriceMemlistMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMpMpriceMemlistModelByCode", e);
			return null;
		}
	}
    /**
     * Exactly one deleted row is accepted. A code that matches no row gives rows 0 and throws
     * .num.
     */
    private void delMpMpriceMemlistModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
		int rows=0;
    	try{
			rows= mpMpriceMemlistMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delMpMpriceMemlistModelByCode.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".delMpMpriceMemlistModelByCode.num");
        }
		return ;
	}

	/**
	 * Primary-key delete with the same one-row check. A mapper error becomes .ex and a wrong count
	 * becomes .num.
	 */
	private void deleteMpMpriceMemlistModel(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int rows=0;
    	try{
			rows= mpMpriceMemlistMapper.deleteByPrimaryKey(id);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteMpMpriceMemlistModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".deleteMpMpriceMemlistModel.num");
        }
		return ;
	}

	/**
	 * A successful update must affect exactly one row; otherwise it throws .num.
	 */
	private void updateMpMpriceMemlistModel(MpMpriceMemlist mpMpriceMemlist) throws ApiException{
		if (null == mpMpriceMemlist) {
			return;
		}
		int rows=0;
    	try{
			rows= mpMpriceMemlistMapper.updateByPrimaryKey(mpMpriceMemlist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateMpMpriceMemlistModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE  + ".updateMpMpriceMemlistModel.num");
        }
		return ;

	}

	/**
	 * The id travels under the key mpriceMemlistId. paramMap is merged last and can override any
	 * of the three fixed entries.
	 */
	private void updateStateMpMpriceMemlistModel(Integer id, Integer dataState,Integer oldDataState ,Map<String, Object> paramMap) throws ApiException{
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mpriceMemlistId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;;
    	try{
			rows=  mpMpriceMemlistMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemlistModel.ex", e);
		}
		// Zero rows throws .null, and more than one row is accepted.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemlistModel.null");
        }
		return ;

	}
	private void updateStateMpMpriceMemlistModelByCode(String tenantCode,String mpriceMemlistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap){
		// The tenant code may be blank at this level; only the code and dataState are required.
		if (StringUtils.isBlank(mpriceMemlistCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpriceMemlistCode", mpriceMemlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;;
    	try{
			rows=  mpMpriceMemlistMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemlistModelByCode.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemlistModelByCode.null");
        }
		return ;

	}
	
	/**
	 * Given an old row, that same object is filled from the domain and returned. Without one, a
	 * new MpMpriceMemlist is created.
	 */
	private MpMpriceMemlist makeMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain ,MpMpriceMemlist oldMpMpriceMemlist){
		if(null == mpMpriceMemlistDomain){
			return null;
		}
	    MpMpriceMemlist mpMpriceMemlist=oldMpMpriceMemlist;
	   	if(null == mpMpriceMemlist){
			mpMpriceMemlist=new MpMpriceMemlist();
		}
		try{
			// A copy failure is logged and yields null instead of the model.
			BeanUtils.copyAllPropertys(mpMpriceMemlist, mpMpriceMemlistDomain);
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMpMpriceMemlist", e);
			return null;
		}
		return mpMpriceMemlist;
	}
	/**
	 * Creates a new MpMpriceMemlistReDomain per call; a null model returns null.
	 */
	private MpMpriceMemlistReDomain makeMpMpriceMemlistReDomain(MpMpriceMemlist mpMpriceMemlist){
		if(null == mpMpriceMemlist){
			return null;
		}
		MpMpriceMemlistReDomain mpMpriceMemlistReDomain = new MpMpriceMemlistReDomain();
		try{
			BeanUtils.copyAllPropertys(mpMpriceMemlistReDomain, mpMpriceMemlist);
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMpMpriceMemlistReDomain", e);
			return null;
		}
		return mpMpriceMemlistReDomain;
	}
    
	/**
	 * Returns null on error, so the paged result may carry a null list.
	 */
	private List<MpMpriceMemlist> queryMpMpriceMemlistModelPage(Map<String, Object> map){
		try {
			return mpMpriceMemlistMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMpMpriceMemlistModel", e);
			return null;
		}
	}

    /**
     * Falls back to 0 when the count throws.
     */
    private int countMpMpriceMemlist(Map<String, Object> map) {
    	int count=0;
		try {
			count=mpMpriceMemlistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMpMpriceMemlist", e);
		}
		return count;
    }
    
    /**
     * A validation failure throws with code ...saveMpMpriceMemlist.checkMpMpriceMemlist and the
     * collected message. A valid domain yields a model with its defaults set and ready for insert.
     */
    private  MpMpriceMemlist createMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		String checkMpMpriceMemlist = checkMpMpriceMemlist(mpMpriceMemlistDomain);
        if (StringUtils.isNotBlank(checkMpMpriceMemlist)) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.saveMpMpriceMemlist.checkMpMpriceMemlist", checkMpMpriceMemlist);
        }
        MpMpriceMemlist mpMpriceMemlist = makeMpMpriceMemlist(mpMpriceMemlistDomain, null);
        setMpMpriceMemlistDefault(mpMpriceMemlist);
        return mpMpriceMemlist;
    }
    //mpMpriceConflist
	private String checkMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain){
		// Conf lists are validated the same way, with only the tenant code checked.
		String str="";
		if(null == mpMpriceConflistDomain){
			return "参数为空";
		}
		if (StringUtils.isBlank(mpMpriceConflistDomain.getTenantCode())) {
			str+="TenantCode为空;";
		}
		
		
		return str;
	}
	private void setMpMpriceConflistDefault(MpMpriceConflist mpMpriceConflist){
		// Conf list insert defaults: dataState becomes 0 when unset, both stamps come from one
		// database date, and getNo supplies the code when it is blank.
		if(null == mpMpriceConflist){
			return;
		}
		if(null == mpMpriceConflist.getDataState()){
			mpMpriceConflist.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == mpMpriceConflist.getGmtCreate()){
			mpMpriceConflist.setGmtCreate(sysDate);
		}
		mpMpriceConflist.setGmtModified(sysDate);
		if (StringUtils.isBlank(mpMpriceConflist.getMpriceConflistCode())) {
			mpMpriceConflist.setMpriceConflistCode(getNo(null, "MpMpriceConflist", "mpMpriceConflist", mpMpriceConflist.getTenantCode()));
		}
	}
   
    /**
     * Returns 0 when the mapper throws.
     */
    private int getMpMpriceConflistMaxCode() {
        try {
            return mpMpriceConflistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceConflistMaxCode", e);
            return 0;
        }
    }

	/**
	 * Refreshes gmtModified only.
	 */
	private void setMpMpriceConflistUpdataDefault(MpMpriceConflist mpMpriceConflist){
		if(null == mpMpriceConflist){
			return;
		}
		mpMpriceConflist.setGmtModified(getSysDate());
	}
	/**
	 * Wraps any insert error as an ApiException ending in .saveMpMpriceConflistModel.ex.
	 */
	private void saveMpMpriceConflistModel(MpMpriceConflist mpMpriceConflist) throws ApiException {
		if (null == mpMpriceConflist) {
			return;
		}
		try{
			mpMpriceConflistMapper.insert(mpMpriceConflist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveMpMpriceConflistModel.ex", e);
		}
		return ;
	}

	/**
	 * A null or empty list returns early.
	 */
	private void saveMpMpriceConflistBatchModel(List<MpMpriceConflist> mpMpriceConflistList) throws ApiException {
		if (null == mpMpriceConflistList || mpMpriceConflistList.isEmpty()) {
			return;
		}
		try{
			mpMpriceConflistMapper.insertBatch(mpMpriceConflistList);;
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveMpMpriceConflistBatchModel.ex", e);
		}
		return ;
	}
    
	/**
	 * Logs and returns null when the select fails.
	 */
	private MpMpriceConflist getMpMpriceConflistModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try{
			return mpMpriceConflistMapper.selectByPrimaryKey(id);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMpMpriceConflistModelById", e);
			return null;
		}
	}

    /**
     * A null or empty map returns null without a query.
     */
    private MpMpriceConflist getMpMpriceConflistModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
		try{
			return mpMpriceConflistMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMpMpriceConflistModelByCode", e);
			return null;
		}
	}
    /**
     * Throws .num unless exactly one row is deleted; mapper errors become .ex.
     */
    private void delMpMpriceConflistModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
		int rows=0;
    	try{
			rows= mpMpriceConflistMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delMpMpriceConflistModelByCode.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".delMpMpriceConflistModelByCode.num");
        }
		return ;
	}

	/**
	 * .ex wraps a mapper error and .num flags a row count other than 1.
	 */
	private void deleteMpMpriceConflistModel(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int rows=0;
    	try{
			rows= mpMpriceConflistMapper.deleteByPrimaryKey(id);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".deleteMpMpriceConflistModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE + ".deleteMpMpriceConflistModel.num");
        }
		return ;
	}

	/**
	 * The update by primary key must touch exactly one row.
	 */
	private void updateMpMpriceConflistModel(MpMpriceConflist mpMpriceConflist) throws ApiException{
		if (null == mpMpriceConflist) {
			return;
		}
		int rows=0;
    	try{
			rows= mpMpriceConflistMapper.updateByPrimaryKey(mpMpriceConflist);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateMpMpriceConflistModel.ex", e);
		}
		if (1!=rows) {
			throw new ApiException(SYS_CODE  + ".updateMpMpriceConflistModel.num");
        }
		return ;

	}

	/**
	 * The key mpriceConflistId carries the id, and paramMap entries override the fixed keys.
	 */
	private void updateStateMpMpriceConflistModel(Integer id, Integer dataState,Integer oldDataState ,Map<String, Object> paramMap) throws ApiException{
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mpriceConflistId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;;
    	try{
			rows=  mpMpriceConflistMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceConflistModel.ex", e);
		}
		// Only a count of zero or less throws.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceConflistModel.null");
        }
		return ;

	}
	/**
	 * Puts tenantCode into the map even when it is blank, since only the code and dataState are
	 * checked here.
	 */
	private void updateStateMpMpriceConflistModelByCode(String tenantCode,String mpriceConflistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap){
		if (StringUtils.isBlank(mpriceConflistCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpriceConflistCode", mpriceConflistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;;
    	try{
			rows=  mpMpriceConflistMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceConflistModelByCode.ex", e);
		}
		if (rows<=0) {
			throw new ApiException(SYS_CODE + ".updateStateMpMpriceConflistModelByCode.null");
        }
		return ;

	}
	
	/**
	 * Reuses the loaded conf list when one is given, and otherwise creates a new one.
	 */
	private MpMpriceConflist makeMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain ,MpMpriceConflist oldMpMpriceConflist){
		if(null == mpMpriceConflistDomain){
			return null;
		}
	    MpMpriceConflist mpMpriceConflist=oldMpMpriceConflist;
	   	if(null == mpMpriceConflist){
			mpMpriceConflist=new MpMpriceConflist();
		}
		try{
			// Logs and returns null if the copy throws.
			BeanUtils.copyAllPropertys(mpMpriceConflist, mpMpriceConflistDomain);
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMpMpriceConflist", e);
			return null;
		}
		return mpMpriceConflist;
	}
	/**
	 * Creates a new response object on each call.
	 */
	private MpMpriceConflistReDomain makeMpMpriceConflistReDomain(MpMpriceConflist mpMpriceConflist){
		if(null == mpMpriceConflist){
			return null;
		}
		MpMpriceConflistReDomain mpMpriceConflistReDomain = new MpMpriceConflistReDomain();
		try{
			BeanUtils.copyAllPropertys(mpMpriceConflistReDomain, mpMpriceConflist);
		}catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMpMpriceConflistReDomain", e);
			return null;
		}
		return mpMpriceConflistReDomain;
	}
    
	/**
	 * Returns null when the query fails.
	 */
	private List<MpMpriceConflist> queryMpMpriceConflistModelPage(Map<String, Object> map){
		try {
			return mpMpriceConflistMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMpMpriceConflistModel", e);
			return null;
		}
	}

    /**
     * The count falls back to 0 on error.
     */
    private int countMpMpriceConflist(Map<String, Object> map) {
    	int count=0;
		try {
			count=mpMpriceConflistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMpMpriceConflist", e);
		}
		return count;
    }
    
    /**
     * Validates, converts and defaults a conf list domain for insert, throwing before conversion
     * if the tenant code is blank.
     */
    private  MpMpriceConflist createMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) {
		String checkMpMpriceConflist = checkMpMpriceConflist(mpMpriceConflistDomain);
        if (StringUtils.isNotBlank(checkMpMpriceConflist)) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.saveMpMpriceConflist.checkMpMpriceConflist", checkMpMpriceConflist);
        }
        MpMpriceConflist mpMpriceConflist = makeMpMpriceConflist(mpMpriceConflistDomain, null);
        setMpMpriceConflistDefault(mpMpriceConflist);
        return mpMpriceConflist;
    }
    
    
    /**
     * Returns the code of the saved row, which is the generated one when the domain had none.
     * Defaults run before the insert, so the code exists before the row is written.
     */
    @Override
	public String saveMpMpricelist(MpMpricelistDomain mpMpricelistDomain) throws ApiException {
    	MpMpricelist mpMpricelist = createMpMpricelist(mpMpricelistDomain);
    	saveMpMpricelistModel(mpMpricelist);
        return mpMpricelist.getMpricelistCode();
	}

	/**
	 * Every domain is validated and defaulted before the single batch insert. The code returned
	 * belongs to the last element: for domains with codes A, B and C the result is C. A null or
	 * empty list returns null, not an empty string.
	 */
	@Override
	public String saveMpMpricelistBatch(List<MpMpricelistDomain> mpMpricelistDomainList) throws ApiException {
		if(null == mpMpricelistDomainList || mpMpricelistDomainList.isEmpty()){
			return null;
		}
		List<MpMpricelist> mpMpricelistList =new ArrayList<MpMpricelist>();
		String mpricelistCode ="";
		for (MpMpricelistDomain mpMpricelistDomain : mpMpricelistDomainList) {
			MpMpricelist mpMpricelist = createMpMpricelist(mpMpricelistDomain);
			mpricelistCode =mpMpricelist.getMpricelistCode();
			mpMpricelistList.add(mpMpricelist);
		}
		saveMpMpricelistBatchModel(mpMpricelistList);
		return mpricelistCode;
	}

    /**
     * The null-id check repeats the wrapper's. A null dataState still returns silently inside the
     * wrapper.
     */
    @Override
	public void updateMpMpricelistState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
    	if (null == id) {
			return;
		}
    	updateStateMpMpricelistModel(id, dataState, oldDataState,paramMap);
	}
    /**
     * Both the tenant code and the code must be non-blank here, so a blank tenant code is ignored
     * without error instead of being passed to the mapper.
     */
    @Override
	public void updateMpMpricelistStateByCode(String tenantCode,String mpricelistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap){
    	if (StringUtils.isBlank(mpricelistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
    	updateStateMpMpricelistModelByCode(tenantCode, mpricelistCode, dataState, oldDataState, paramMap);
		return ;
	}
    /**
     * Order matters. Validation first protects the getMpricelistId call from a null domain. The
     * stored row is then loaded so the copy lands on it, gmtModified is set, and the full-row
     * update must affect exactly one row.
     */
    @Override
	public void updateMpMpricelist(MpMpricelistDomain mpMpricelistDomain) throws ApiException{
    	String checkMpMpricelist = checkMpMpricelist(mpMpricelistDomain);
        if (StringUtils.isNotBlank(checkMpMpricelist)) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.updateMpMpricelist.checkMpMpricelist", checkMpMpricelist);
        }
        MpMpricelist oldMpMpricelist = getMpMpricelistModelById(mpMpricelistDomain.getMpricelistId());
        // Also reached when the domain has no id, because the id lookup returns null for a null
        // id.
        if (null == oldMpMpricelist) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.updateMpMpricelist.null", "数据为空");
        }
        MpMpricelist mpMpricelist = makeMpMpricelist(mpMpricelistDomain, oldMpMpricelist);
        setMpMpricelistUpdataDefault(mpMpricelist);
        updateMpMpricelistModel(mpMpricelist);
	}
    /**
     * Returns the model itself, not a ReDomain. The result is null for a null id, a missing row or
     * a failed read.
     */
    @Override
	public  MpMpricelist getMpMpricelist(Integer id) {
		if (null == id) {
			return null;
		}
		return getMpMpricelistModelById(id);
	}

    /**
     * A null id does nothing; otherwise exactly one row must be removed.
     */
    @Override
	public void deleteMpMpricelist(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		deleteMpMpricelistModel(id);
	}
    
    /**
     * The list and the count are two separate mapper calls on the same map. Only the record count
     * is set on PageTools, and on errors the result holds a null list or a count of 0.
     */
    @Override
	public QueryResult<MpMpricelist> queryMpMpricelistPage(Map<String, Object> map) {
		List<MpMpricelist> list = queryMpMpricelistModelPage(map);
        QueryResult<MpMpricelist> result = new QueryResult<MpMpricelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpricelist(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	/**
	 * Both keys must be non-blank, and the tenant code is sent with the code so the lookup is
	 * scoped to one tenant.
	 */
	@Override
	public MpMpricelist getMpMpricelistByCode(String tenantCode,String mpricelistCode) throws ApiException{
		if (StringUtils.isBlank(mpricelistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpricelistCode", mpricelistCode);
		return getMpMpricelistModelByCode(map);
	}

	/**
	 * Blank keys return quietly. A valid pair that deletes anything other than one row throws
	 * .num.
	 */
	@Override
	public void deleteMpMpricelistByCode(String tenantCode,String mpricelistCode) throws ApiException{
		if (StringUtils.isBlank(mpricelistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpricelistCode", mpricelistCode);
		delMpMpricelistModelByCode(map);
		return ;
	}
    /**
     * Follows the same flow as saveMpMpricelist for member lists, and the returned code may have
     * come from getNo.
     */
    @Override
	public String saveMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) throws ApiException {
    	MpMpriceMemlist mpMpriceMemlist = createMpMpriceMemlist(mpMpriceMemlistDomain);
    	saveMpMpriceMemlistModel(mpMpriceMemlist);
        return mpMpriceMemlist.getMpriceMemlistCode();
	}

	/**
	 * Returns the last element's code. One invalid domain aborts the batch before the insert.
	 */
	@Override
	public String saveMpMpriceMemlistBatch(List<MpMpriceMemlistDomain> mpMpriceMemlistDomainList) throws ApiException {
		if(null == mpMpriceMemlistDomainList || mpMpriceMemlistDomainList.isEmpty()){
			return null;
		}
		List<MpMpriceMemlist> mpMpriceMemlistList =new ArrayList<MpMpriceMemlist>();
		String mpriceMemlistCode ="";
		for (MpMpriceMemlistDomain mpMpriceMemlistDomain : mpMpriceMemlistDomainList) {
			MpMpriceMemlist mpMpriceMemlist = createMpMpriceMemlist(mpMpriceMemlistDomain);
			mpriceMemlistCode =mpMpriceMemlist.getMpriceMemlistCode();
			mpMpriceMemlistList.add(mpMpriceMemlist);
		}
		saveMpMpriceMemlistBatchModel(mpMpriceMemlistList);
		return mpriceMemlistCode;
	}

    /**
     * A null id returns silently; otherwise the state rules of updateStateMpMpriceMemlistModel
     * apply.
     */
    @Override
	public void updateMpMpriceMemlistState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
    	if (null == id) {
			return;
		}
    	updateStateMpMpriceMemlistModel(id, dataState, oldDataState,paramMap);
	}
    /**
     * Requires a non-blank tenant code and code before delegating.
     */
    @Override
	public void updateMpMpriceMemlistStateByCode(String tenantCode,String mpriceMemlistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap){
    	if (StringUtils.isBlank(mpriceMemlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
    	updateStateMpMpriceMemlistModelByCode(tenantCode, mpriceMemlistCode, dataState, oldDataState, paramMap);
		return ;
	}
    /**
     * Validates, loads by mpriceMemlistId, copies onto the loaded row, stamps it and updates it. A
     * missing row throws .null with a message.
     */
    @Override
	public void updateMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) throws ApiException{
    	String checkMpMpriceMemlist = checkMpMpriceMemlist(mpMpriceMemlistDomain);
        if (StringUtils.isNotBlank(checkMpMpriceMemlist)) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.updateMpMpriceMemlist.checkMpMpriceMemlist", checkMpMpriceMemlist);
        }
        MpMpriceMemlist oldMpMpriceMemlist = getMpMpriceMemlistModelById(mpMpriceMemlistDomain.getMpriceMemlistId());
        if (null == oldMpMpriceMemlist) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.updateMpMpriceMemlist.null", "数据为空");
        }
        MpMpriceMemlist mpMpriceMemlist = makeMpMpriceMemlist(mpMpriceMemlistDomain, oldMpMpriceMemlist);
        setMpMpriceMemlistUpdataDefault(mpMpriceMemlist);
        updateMpMpriceMemlistModel(mpMpriceMemlist);
	}
    /**
     * Returns null for a null id or for any read failure.
     */
    @Override
	public  MpMpriceMemlist getMpMpriceMemlist(Integer id) {
		if (null == id) {
			return null;
		}
		return getMpMpriceMemlistModelById(id);
	}

    /**
     * Does nothing for a null id.
     */
    @Override
	public void deleteMpMpriceMemlist(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		deleteMpMpriceMemlistModel(id);
	}
    
    /**
     * Builds a page from the list and count calls; a failed query leaves a null list.
     */
    @Override
	public QueryResult<MpMpriceMemlist> queryMpMpriceMemlistPage(Map<String, Object> map) {
		List<MpMpriceMemlist> list = queryMpMpriceMemlistModelPage(map);
        QueryResult<MpMpriceMemlist> result = new QueryResult<MpMpriceMemlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceMemlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	/**
	 * Returns null for blank keys, for no match or for a failed read.
	 */
	@Override
	public MpMpriceMemlist getMpMpriceMemlistByCode(String tenantCode,String mpriceMemlistCode) throws ApiException{
		if (StringUtils.isBlank(mpriceMemlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpriceMemlistCode", mpriceMemlistCode);
		return getMpMpriceMemlistModelByCode(map);
	}

	/**
	 * Deletes by tenant and code and demands exactly one removed row.
	 */
	@Override
	public void deleteMpMpriceMemlistByCode(String tenantCode,String mpriceMemlistCode) throws ApiException{
		if (StringUtils.isBlank(mpriceMemlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpriceMemlistCode", mpriceMemlistCode);
		delMpMpriceMemlistModelByCode(map);
		return ;
	}
    /**
     * Saves one conf list and returns its stored or generated code.
     */
    @Override
	public String saveMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) throws ApiException {
    	MpMpriceConflist mpMpriceConflist = createMpMpriceConflist(mpMpriceConflistDomain);
    	saveMpMpriceConflistModel(mpMpriceConflist);
        return mpMpriceConflist.getMpriceConflistCode();
	}

	/**
	 * The last element's code wins; for example, a one-element list returns that element's code.
	 */
	@Override
	public String saveMpMpriceConflistBatch(List<MpMpriceConflistDomain> mpMpriceConflistDomainList) throws ApiException {
		if(null == mpMpriceConflistDomainList || mpMpriceConflistDomainList.isEmpty()){
			return null;
		}
		List<MpMpriceConflist> mpMpriceConflistList =new ArrayList<MpMpriceConflist>();
		String mpriceConflistCode ="";
		for (MpMpriceConflistDomain mpMpriceConflistDomain : mpMpriceConflistDomainList) {
			MpMpriceConflist mpMpriceConflist = createMpMpriceConflist(mpMpriceConflistDomain);
			mpriceConflistCode =mpMpriceConflist.getMpriceConflistCode();
			mpMpriceConflistList.add(mpMpriceConflist);
		}
		saveMpMpriceConflistBatchModel(mpMpriceConflistList);
		return mpriceConflistCode;
	}

    /**
     * A null id returns; a null dataState is ignored inside the wrapper.
     */
    @Override
	public void updateMpMpriceConflistState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
    	if (null == id) {
			return;
		}
    	updateStateMpMpriceConflistModel(id, dataState, oldDataState,paramMap);
	}
    /**
     * Skips silently when either key is blank.
     */
    @Override
	public void updateMpMpriceConflistStateByCode(String tenantCode,String mpriceConflistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap){
    	if (StringUtils.isBlank(mpriceConflistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
    	updateStateMpMpriceConflistModelByCode(tenantCode, mpriceConflistCode, dataState, oldDataState, paramMap);
		return ;
	}
    /**
     * Follows the same validate, load, copy, stamp and update order as the other update methods,
     * with the id read from getMpriceConflistId.
     */
    @Override
	public void updateMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) throws ApiException{
    	String checkMpMpriceConflist = checkMpMpriceConflist(mpMpriceConflistDomain);
        if (StringUtils.isNotBlank(checkMpMpriceConflist)) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.updateMpMpriceConflist.checkMpMpriceConflist", checkMpMpriceConflist);
        }
        MpMpriceConflist oldMpMpriceConflist = getMpMpriceConflistModelById(mpMpriceConflistDomain.getMpriceConflistId());
        if (null == oldMpMpriceConflist) {
            throw new ApiException("mpr.MpMpricelistServiceImpl.updateMpMpriceConflist.null", "数据为空");
        }
        MpMpriceConflist mpMpriceConflist = makeMpMpriceConflist(mpMpriceConflistDomain, oldMpMpriceConflist);
        setMpMpriceConflistUpdataDefault(mpMpriceConflist);
        updateMpMpriceConflistModel(mpMpriceConflist);
	}
    /**
     * Returns the stored model, or null for a null id or a failed read.
     */
    @Override
	public  MpMpriceConflist getMpMpriceConflist(Integer id) {
		if (null == id) {
			return null;
		}
		return getMpMpriceConflistModelById(id);
	}

    /**
     * A null id does nothing; otherwise exactly one row must be deleted.
     */
    @Override
	public void deleteMpMpriceConflist(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		deleteMpMpriceConflistModel(id);
	}
    
    /**
     * The record count and the list come from separate calls that share one map.
     */
    @Override
	public QueryResult<MpMpriceConflist> queryMpMpriceConflistPage(Map<String, Object> map) {
		List<MpMpriceConflist> list = queryMpMpriceConflistModelPage(map);
        QueryResult<MpMpriceConflist> result = new QueryResult<MpMpriceConflist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceConflist(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	/**
	 * Returns null unless both keys are non-blank and a row matches.
	 */
	@Override
	public MpMpriceConflist getMpMpriceConflistByCode(String tenantCode,String mpriceConflistCode) throws ApiException{
		if (StringUtils.isBlank(mpriceConflistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpriceConflistCode", mpriceConflistCode);
		return getMpMpriceConflistModelByCode(map);
	}

	/**
	 * Quietly ignores blank keys, and throws .num when the delete does not remove exactly one row.
	 */
	@Override
	public void deleteMpMpriceConflistByCode(String tenantCode,String mpriceConflistCode) throws ApiException{
		if (StringUtils.isBlank(mpriceConflistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("mpriceConflistCode", mpriceConflistCode);
		delMpMpriceConflistModelByCode(map);
		return ;
	}

}
