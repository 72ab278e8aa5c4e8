/*
 * Keeps two linked sets of records: each member's level balance (levelNum, levelLnum and levelOnum
 * on UlLevelUpoints) and a ledger of movements against it (UlLevelUllist, with before and after
 * amounts). saveUlLevelUpointsByUllist reads a member's balance and derives the new amounts from a
 * direction code. It then writes the balance and appends the ledger row. saveLevelGrant climbs
 * levels using cached UlLevel definitions and level-list thresholds, saves the promoted balance
 * and pushes the level to user info through the internal router. The init methods create or
 * refresh balances from user info. Private helpers wrap the two mappers: reads log and return null
 * or 0, while writes throw ApiException with SYS_CODE-prefixed codes.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.dao.UlLevelUllistMapper;
import com.talvibex.laser.service.ul.dao.UlLevelUpointsMapper;
import com.talvibex.laser.service.ul.domain.UlLevelUllistDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUllistReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUpointsDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUpointsReDomain;
import com.talvibex.laser.service.ul.domain.UmUserDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoQua;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelList;
import com.talvibex.laser.service.ul.model.UlLevelListconf;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;
import com.talvibex.laser.service.ul.service.UlLevelListconfService;
import com.talvibex.laser.service.ul.service.UlLevelService;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UlLevelUllistServiceImpl extends BaseServiceImpl implements UlLevelUllistService {
    /**
     * Prefix for every ApiException code and log key raised here, so a code such as
     * ".updateUlLevelUllistModel.num" traces back to the helper that threw it.
     */
    private static final String SYS_CODE = "ul.UlLevelUllistServiceImpl";

	/**
	 * Collaborators are set through the setters below and are not checked for null: the two
	 * mappers back the ledger and balance rows, ulLevelService supplies level lists for promotion
	 * and defaults, and ulLevelListconfService supplies the per-level conditions checked for "dis"
	 * members.
	 */
	private UlLevelUllistMapper ulLevelUllistMapper;
	private  UlLevelUpointsMapper ulLevelUpointsMapper;
	private UlLevelService ulLevelService;
	private UlLevelListconfService ulLevelListconfService;
    public void setUlLevelUllistMapper(UlLevelUllistMapper ulLevelUllistMapper) {
        this.ulLevelUllistMapper = ulLevelUllistMapper;
    }
    public void setUlLevelUpointsMapper(UlLevelUpointsMapper ulLevelUpointsMapper) {
        this.ulLevelUpointsMapper = ulLevelUpointsMapper;
    }

	public UlLevelService getUlLevelService() {
		return ulLevelService;
	}

	public void setUlLevelService(UlLevelService ulLevelService) {
		this.ulLevelService = ulLevelService;
	}

	public void setUlLevelListconfService(UlLevelListconfService ulLevelListconfService) {
		this.ulLevelListconfService = ulLevelListconfService;
	}

	/**
	 * Takes the current time from the database through the ledger mapper, so both record kinds use
	 * the database clock; on failure it logs and returns null, and callers then store null
	 * timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.ulLevelUllistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * An empty string means valid; a null domain short-circuits with its own message, and
     * otherwise each failed check appends a "…;" text. Only tenantCode is required.
     */
    private String checkUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) {
        String errorMsg = "";
        if (null == ulLevelUllistDomain) {
            return "参数为空";
        }
		if(StringUtils.isBlank(ulLevelUllistDomain.getTenantCode())){
			errorMsg = errorMsg + "TenantCode为空;";
		}
        return errorMsg;
    }
	
    /**
     * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when the caller left
     * it null, gmtModified always, both from one database time read. A blank levelListCode is
     * replaced by getNo for "UlLevelUllist" scoped to the tenant, so the code returned by the save
     * methods exists only after this runs.
     */
    private void setUlLevelUllistDefault(UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllist) {
            return;
        }
        if (null == ulLevelUllist.getDataState()) {
            ulLevelUllist.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ulLevelUllist.getGmtCreate()) {
            ulLevelUllist.setGmtCreate(sysDate);
        }
        ulLevelUllist.setGmtModified(sysDate);
        if (StringUtils.isBlank(ulLevelUllist.getLevelListCode())) {
            ulLevelUllist.setLevelListCode(getNo(null, "UlLevelUllist", "ulLevelUllist", ulLevelUllist.getTenantCode()));
        }
    }
    
	private int getUlLevelUllistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ulLevelUllistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlLevelUllistMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate and codes stay as they were on the
     * model.
     */
    private void setUlLevelUllistUpdataDefault(UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllist) {
            return;
        }
        ulLevelUllist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; mapper failures are rethrown as ApiException with the
     * cause kept.
     */
    private void saveUlLevelUllistModel(UlLevelUllist ulLevelUllist) throws ApiException {
        if (null == ulLevelUllist) {
            return;
        }
        try{
            ulLevelUllistMapper.insert(ulLevelUllist);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUlLevelUllistModel.ex", e);
        }
    }
    
    /**
     * Null or empty input does nothing; otherwise all rows go to insertBatch in one call, and a
     * failure surfaces as one ApiException for the whole list.
     */
    private void saveUlLevelUllistBatchModel(List<UlLevelUllist> ulLevelUllistList) throws ApiException {
        if (null == ulLevelUllistList || ulLevelUllistList.isEmpty()) {
            return;
        }
        try{
            ulLevelUllistMapper.insertBatch(ulLevelUllistList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUlLevelUllistBatchModel.ex", e);
        }
    }
    /**
     * Read helpers here catch mapper errors, log them and return null, so callers cannot tell "not
     * found" from "query failed".
     */
    private UlLevelUllist getUlLevelUllistModelById(Integer levelListId) {
        if (null == levelListId) {
            return null;
        }
        UlLevelUllist ulLevelUllist = null;
        try {
            ulLevelUllist = ulLevelUllistMapper.selectByPrimaryKey(levelListId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlLevelUllistModelById", e);
            return null;
        }
        return ulLevelUllist;
    }
    /**
     * Callers in this class fill the map with tenantCode and levelListCode; an empty map returns
     * null without a query.
     */
    private UlLevelUllist getUlLevelUllistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UlLevelUllist ulLevelUllist = null;
    	try {
    		ulLevelUllist = ulLevelUllistMapper.getByCode(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".getUlLevelUllistModelByCode", e);
            return null;
        }
    	return ulLevelUllist;
    }
    /**
     * Exactly one row must be deleted: zero matches or more than one both throw the ".num" code.
     */
    private void delUlLevelUllistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = ulLevelUllistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUlLevelUllistModelByCode.ex", e);
        }
        if(1!=delCount){
            throw new ApiException(SYS_CODE+".delUlLevelUllistModelByCode.num");
        }
    }
    /**
     * Same exactly-one-row rule by primary key; a null id returns without a call.
     */
    private void deleteUlLevelUllistModel(Integer levelListId) throws ApiException {
        if (null == levelListId) {
            return;
        }
        int rows = 0;
        try {
            rows = ulLevelUllistMapper.deleteByPrimaryKey(levelListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUlLevelUllistModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteUlLevelUllistModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key, and any row count other than 1 throws, so the model
     * must carry the id of an existing row.
     */
    private void updateUlLevelUllistModel(UlLevelUllist ulLevelUllist) throws ApiException {
        if (null == ulLevelUllist) {
            return;
        }
        int rows = 0;
        try {
            rows = ulLevelUllistMapper.updateByPrimaryKey(ulLevelUllist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUlLevelUllistModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateUlLevelUllistModel.num");
        }
    }
 
    /**
     * paramMap is merged after the fixed keys, so a caller entry such as "dataState" replaces the
     * argument of that name. Unlike the delete and update helpers, any positive row count passes
     * and only zero changed rows throws ".null". A null id or null target state returns without
     * touching the database.
     */
    private void updateStateUlLevelUllistModel(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == levelListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("levelListId", levelListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = ulLevelUllistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUlLevelUllistModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelUllistModel.null");
        }
    }
    
    /**
     * Code-keyed twin of the id variant: a blank code or null state skips the call, while a null
     * tenantCode is still passed to the mapper.
     */
    private void updateStateUlLevelUllistModelByCode(String tenantCode,String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(levelListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
       	map.put("levelListCode", levelListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
    		map.putAll(paramMap);
    	}
        int rows = 0;
        try {
            rows = ulLevelUllistMapper.updateStateByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateUlLevelUllistModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelUllistModelByCode.null");
        }
    }
    /**
     * Copies the domain onto the given model, or onto a new one when none is passed, so an update
     * overlays the request on the stored row; a copy failure is logged and yields null.
     */
    private UlLevelUllist makeUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain, UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllistDomain) {
            return null;
        }
        if (null == ulLevelUllist) {
            ulLevelUllist = new UlLevelUllist();
        }
        try {
            BeanUtils.copyAllPropertys(ulLevelUllist, ulLevelUllistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlLevelUllist", e);
            return null;
        } 
        return ulLevelUllist;
    }
    private UlLevelUllistReDomain makeUlLevelUllistReDomain(UlLevelUllist ulLevelUllist) {
        if (null == ulLevelUllist) {
            return null;
        }
        UlLevelUllistReDomain reDomain = new UlLevelUllistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelUllist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlLevelUllistReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Passes the map unchanged to the mapper query with no paging of its own; null means the query
     * failed, which differs from an empty list on no match.
     */
    private List<UlLevelUllist> queryUlLevelUllistModelPage(Map<String, Object> map) {
        List<UlLevelUllist> list = null;
        try {
            list = ulLevelUllistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUlLevelUllistModel", e);
            return null;
        }
        return list;
    }

    /**
     * A failed count returns 0, so a paged result can report zero records beside a non-empty list.
     */
    private int countUlLevelUllist(Map<String, Object> map) {
        int count = 0;
        try {
            count = ulLevelUllistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUlLevelUllist", e);
        }
        return count;
    }
    /**
     * Validation runs first and throws with the collected message; only then is the domain copied
     * and given defaults, so the returned model already holds its levelListCode.
     */
    private UlLevelUllist createUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) {
        String errMsg = this.checkUlLevelUllist(ulLevelUllistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveUlLevelUllist.checkUlLevelUllist", errMsg);
        }
        UlLevelUllist ulLevelUllist = this.makeUlLevelUllist(ulLevelUllistDomain, null);
        this.setUlLevelUllistDefault(ulLevelUllist);
        return ulLevelUllist;
    }
	/**
	 * Same check as checkUlLevelUllist, for the balance domain: an empty string means valid, and
	 * only tenantCode is required.
	 */
	private String checkUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        String errorMsg = "";
        if (null == ulLevelUpointsDomain) {
            return "参数为空";
        }
		if(StringUtils.isBlank(ulLevelUpointsDomain.getTenantCode())){
			errorMsg = errorMsg + "TenantCode为空;";
		}
        return errorMsg;
    }
	
    /**
     * Same insert defaults as the ledger variant, with getNo called for "UlLevelUpoints" and the
     * tenant when levelUpointsCode is blank.
     */
    private void setUlLevelUpointsDefault(UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return;
        }
        if (null == ulLevelUpoints.getDataState()) {
            ulLevelUpoints.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ulLevelUpoints.getGmtCreate()) {
            ulLevelUpoints.setGmtCreate(sysDate);
        }
        ulLevelUpoints.setGmtModified(sysDate);
        if (StringUtils.isBlank(ulLevelUpoints.getLevelUpointsCode())) {
            ulLevelUpoints.setLevelUpointsCode(getNo(null, "UlLevelUpoints", "ulLevelUpoints", ulLevelUpoints.getTenantCode()));
        }
    }
    
	private int getUlLevelUpointsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ulLevelUpointsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlLevelUpointsMaxCode", e);
        }
        return maxCode;
    }

    private void setUlLevelUpointsUpdataDefault(UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return;
        }
        ulLevelUpoints.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; insert errors are rethrown as ApiException.
     */
    private void saveUlLevelUpointsModel(UlLevelUpoints ulLevelUpoints) throws ApiException {
        if (null == ulLevelUpoints) {
            return;
        }
        try{
            ulLevelUpointsMapper.insert(ulLevelUpoints);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUlLevelUpointsModel.ex", e);
        }
    }
    
    /**
     * Null or empty input inserts nothing; the rest go to insertBatch in one call.
     */
    private void saveUlLevelUpointsBatchModel(List<UlLevelUpoints> ulLevelUpointsList) throws ApiException {
        if (null == ulLevelUpointsList || ulLevelUpointsList.isEmpty()) {
            return;
        }
        try{
            ulLevelUpointsMapper.insertBatch(ulLevelUpointsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUlLevelUpointsBatchModel.ex", e);
        }
    }
    /**
     * Logs and returns null on failure, like the other read helpers.
     */
    private UlLevelUpoints getUlLevelUpointsModelById(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        UlLevelUpoints ulLevelUpoints = null;
        try {
            ulLevelUpoints = ulLevelUpointsMapper.selectByPrimaryKey(upointsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUlLevelUpointsModelById", e);
            return null;
        }
        return ulLevelUpoints;
    }
    private UlLevelUpoints getUlLevelUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UlLevelUpoints ulLevelUpoints = null;
    	try {
    		ulLevelUpoints = ulLevelUpointsMapper.getByCode(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".getUlLevelUpointsModelByCode", e);
            return null;
        }
    	return ulLevelUpoints;
    }

	private UlLevelUpoints getUlLevelUpointsModelByMember(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		UlLevelUpoints ulLevelUpoints = null;
		try {
			ulLevelUpoints = ulLevelUpointsMapper.getByMember(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUlLevelUpointsModelByMember", e);
			return null;
		}
		return ulLevelUpoints;
	}

    /**
     * Exactly one row must be deleted; callers key the map by tenantCode and upointsCode.
     */
    private void delUlLevelUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = ulLevelUpointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUlLevelUpointsModelByCode.ex", e);
        }
        if(1!=delCount){
            throw new ApiException(SYS_CODE+".delUlLevelUpointsModelByCode.num");
        }
    }
    private void deleteUlLevelUpointsModel(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        int rows = 0;
        try {
            rows = ulLevelUpointsMapper.deleteByPrimaryKey(upointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUlLevelUpointsModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteUlLevelUpointsModel.num");
        }
    }
    
    /**
     * Updates the full row by primary key and demands exactly one affected row, so the model
     * passed in must carry its database id.
     */
    private void updateUlLevelUpointsModel(UlLevelUpoints ulLevelUpoints) throws ApiException {
        if (null == ulLevelUpoints) {
            return;
        }
        int rows = 0;
        try {
            rows = ulLevelUpointsMapper.updateByPrimaryKey(ulLevelUpoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUlLevelUpointsModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateUlLevelUpointsModel.num");
        }
    }
 
    /**
     * The id goes into the map as "levelUpointsId"; paramMap entries are merged last and can
     * replace it or either state. At least one row must change, or ".null" is thrown.
     */
    private void updateStateUlLevelUpointsModel(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == upointsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("levelUpointsId", upointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = ulLevelUpointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUlLevelUpointsModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelUpointsModel.null");
        }
    }
    
    /**
     * The code goes into the map as "upointsCode" beside tenantCode; a blank code or null state
     * returns without an update.
     */
    private void updateStateUlLevelUpointsModelByCode(String tenantCode,String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
       	map.put("upointsCode", upointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
    		map.putAll(paramMap);
    	}
        int rows = 0;
        try {
            rows = ulLevelUpointsMapper.updateStateByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".updateStateUlLevelUpointsModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelUpointsModelByCode.null");
        }
    }
    /**
     * Copies the balance domain onto an existing or new model; copy errors are logged and give
     * null.
     */
    private UlLevelUpoints makeUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain, UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpointsDomain) {
            return null;
        }
        if (null == ulLevelUpoints) {
            ulLevelUpoints = new UlLevelUpoints();
        }
        try {
            BeanUtils.copyAllPropertys(ulLevelUpoints, ulLevelUpointsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlLevelUpoints", e);
            return null;
        } 
        return ulLevelUpoints;
    }
	/**
	 * Copies a stored balance into a domain, creating the domain when none is given; a null record
	 * or a copy failure yields null.
	 */
	private UlLevelUpointsDomain makeUlLevelUpointsDomain(UlLevelUpointsDomain ulLevelUpointsDomain, UlLevelUpoints ulLevelUpoints) {
		if (null == ulLevelUpoints) {
			return null;
		}
		if (null == ulLevelUpointsDomain) {
			ulLevelUpointsDomain = new UlLevelUpointsDomain();
		}
		try {
			BeanUtils.copyAllPropertys(ulLevelUpointsDomain, ulLevelUpoints);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUlLevelUpointsDomain", e);
			return null;
		}
		return ulLevelUpointsDomain;
	}

    private UlLevelUpointsReDomain makeUlLevelUpointsReDomain(UlLevelUpoints ulLevelUpoints) {
        if (null == ulLevelUpoints) {
            return null;
        }
        UlLevelUpointsReDomain reDomain = new UlLevelUpointsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelUpoints);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUlLevelUpointsReDomain", e);
            return null;
        }
        return reDomain;
    }
    private List<UlLevelUpoints> queryUlLevelUpointsModelPage(Map<String, Object> map) {
        List<UlLevelUpoints> list = null;
        try {
            list = ulLevelUpointsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUlLevelUpointsModel", e);
            return null;
        }
        return list;
    }

    private int countUlLevelUpoints(Map<String, Object> map) {
        int count = 0;
        try {
            count = ulLevelUpointsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUlLevelUpoints", e);
        }
        return count;
    }
    /**
     * Validates, copies and applies defaults, so the returned model has a levelUpointsCode even
     * when the domain had none.
     */
    private UlLevelUpoints createUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) {
        String errMsg = this.checkUlLevelUpoints(ulLevelUpointsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveUlLevelUpoints.checkUlLevelUpoints", errMsg);
        }
        UlLevelUpoints ulLevelUpoints = this.makeUlLevelUpoints(ulLevelUpointsDomain, null);
        this.setUlLevelUpointsDefault(ulLevelUpoints);
        return ulLevelUpoints;
    }
	// 可用的用户等级明细表信息
	public String saveUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
        // Insert path for one ledger row; returns the supplied or generated levelListCode.
        UlLevelUllist ulLevelUllist = this.createUlLevelUllist(ulLevelUllistDomain);
        this.saveUlLevelUllistModel(ulLevelUllist);
        return ulLevelUllist.getLevelListCode();
    }

	/**
	 * Same insert as saveUlLevelUllist but returns the whole model, with its code and database
	 * timestamps, for saveUlLevelUpointsByUllist to hand back.
	 */
	public UlLevelUllist saveUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
		UlLevelUllist ulLevelUllist = this.createUlLevelUllist(ulLevelUllistDomain);
		this.saveUlLevelUllistModel(ulLevelUllist);
		return ulLevelUllist;
	}

    /**
     * Applies one movement to a member's balance and records it. synchronized makes calls through
     * this instance run one at a time, so two movements here cannot both read the same
     * before-values. The balance is matched on levelType, memberCode, tenantCode and levelUserqua.
     * The new amounts are written to the balance, or inserted for a first movement, before the
     * ledger row is inserted and returned.
     */
    public synchronized UlLevelUllist saveUlLevelUpointsByUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException{
    	String errMsg = this.checkUlLevelUllist(ulLevelUllistDomain);
    	if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveUlLevelUpointsByUllist.checkUlLevelUllist", errMsg);
        }
		// The same filter map serves the re-read below, so both reads select the same balance.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("levelType",ulLevelUllistDomain.getLevelType());
		param.put("memberCode",ulLevelUllistDomain.getMemberCode());
		param.put("tenantCode",ulLevelUllistDomain.getTenantCode());
		param.put("levelUserqua",ulLevelUllistDomain.getLevelUserqua());
		UlLevelUpoints ulLevelUpoints=getUlLevelUpointsByMember(param);
		UlLevelUpointsDomain ulLevelUpointsDomain = null;
		// Without a balance only direction "0" may start one, so a first movement that would
		// subtract throws "upmUpoints" before anything is written; a new member receiving 50 with
		// direction "0" ends with levelNum 50.
		if(null==ulLevelUpoints|| null==ulLevelUpoints.getLevelUpointsId()){
			if(!"0".equals(ulLevelUllistDomain.getLevelListDirection())){
			    throw new ApiException(SYS_CODE+".saveUlLevelUpointsByUllist.upmUpoints");
			}
			ulLevelUpointsDomain= makeSaveUlLevelUpoints(ulLevelUllistDomain, ulLevelUpoints);
			if(null == ulLevelUpointsDomain){
			    throw new ApiException(SYS_CODE+".saveUlLevelUpointsByUllist.ulLevelUpointsDomain");
			}
		}else{
			// Writes the record's current dataState as both new and old state, which fails unless
			// the mapper reports a changed row; the balance is then read again so the
			// before-values come from the row as it stands after that write.
			updateStateUlLevelUpointsModel(ulLevelUpoints.getLevelUpointsId(), ulLevelUpoints.getDataState(), ulLevelUpoints.getDataState(), null);
			ulLevelUpoints=getUlLevelUpointsByMember(param);
		}
		// Derives before and after amounts from the balance (null for a first movement, so all
		// before-values are zero) and the direction, throwing if any after-amount would be
		// negative.
		UlLevelUllistDomain ullistDomain = makeUmUlLevelListDomain(ulLevelUpoints,ulLevelUllistDomain);
		if(null == ullistDomain){
			throw new ApiException(SYS_CODE+".saveUlLevelUpointsByUllist.ullistDomain");
		}
		// ulLevelUpointsDomain is only non-null on the first-movement branch, so this decides
		// between insert and update. On the "dis" first-movement path, makeSaveUlLevelUpoints
		// returns null because ulLevelUpoints is null, and that has already thrown above.
		if(null != ulLevelUpointsDomain){//第一次保存信息，新增
			saveUlLevelUpoints(ulLevelUpointsDomain);
		}else{//更新数量
			// Only the three after-values are copied onto the loaded balance before the full
			// update by primary key, which must hit exactly one row.
			ulLevelUpoints.setLevelLnum(ullistDomain.getLevelAflnum());
			ulLevelUpoints.setLevelNum(ullistDomain.getLevelAfnum());
			ulLevelUpoints.setLevelOnum(ullistDomain.getLevelAfonum());
			updateUlLevelUpointsModel(ulLevelUpoints);
		}
		// The ledger row goes in last, from the derived domain, so it holds the same before and
		// after values just written to the balance.
		UlLevelUllist ulLevelUllist=saveUllist(ullistDomain);
		return ulLevelUllist;
	}

	/**
	 * Builds the balance domain for a member's first movement. For levelUserqua "dis" it only
	 * copies the given record into a domain carrying memberName. Other types start with levelLnum
	 * and levelOnum at zero, levelNum equal to the movement amount and levelDatatype
	 * "levelListCode"; no levelDatavalue is set.
	 */
	private UlLevelUpointsDomain makeSaveUlLevelUpoints(UlLevelUllistDomain ulLevelUllistDomain, UlLevelUpoints ulLevelUpoints) {
		if(null == ulLevelUllistDomain)return null;
		UlLevelUpointsDomain ulLevelUpointsDomain= new UlLevelUpointsDomain();
		ulLevelUpointsDomain.setMemberName(ulLevelUllistDomain.getMemberName());
		if("dis".equals(ulLevelUllistDomain.getLevelUserqua())){
			return makeUlLevelUpointsDomain(ulLevelUpointsDomain,ulLevelUpoints);
		}
		ulLevelUpointsDomain.setLevelLnum(BigDecimal.ZERO);
		ulLevelUpointsDomain.setLevelNum(ulLevelUllistDomain.getLevelListNum());
		ulLevelUpointsDomain.setLevelOnum(BigDecimal.ZERO);
		ulLevelUpointsDomain.setMemberCode(ulLevelUllistDomain.getMemberCode());
		ulLevelUpointsDomain.setTenantCode(ulLevelUllistDomain.getTenantCode());
		ulLevelUpointsDomain.setLevelType(ulLevelUllistDomain.getLevelType());
		ulLevelUpointsDomain.setLevelUserqua(ulLevelUllistDomain.getLevelUserqua());
		ulLevelUpointsDomain.setLevelDatatype("levelListCode");
		return ulLevelUpointsDomain;
	}

	/**
	 * For "dis" members the before-amount comes from the ledger rather than the balance. A type
	 * "0" "dis" level list matching the record's tenant and current levelDatavalue must exist, and
	 * so must a cached UlLevelListconf for the key built below; otherwise the result is null. When
	 * both exist, levelBfnum becomes the levelAfnum of the first ledger row returned for the same
	 * member, levelUserqua, tenant, rule API and type with order true. With no rows it keeps the
	 * zero seeded by the caller.
	 */
	private UlLevelUllistDomain makeDisUlLevelUllist(UlLevelUpoints ulLevelUpoints, UlLevelUllistDomain ulLevelUllistDomain) {
		List<UlLevelList> ulLevelLists=ulLevelService.queryLevelListByLevelNum(getQueryMapParam("levelType,levelUserqua,levelDatatype,tenantCode,levelDatavalue",
				new Object[]{"0", "dis", "levelListParentCode", ulLevelUpoints.getTenantCode(), ulLevelUpoints.getLevelDatavalue()}));
		if(ListUtil.isEmpty(ulLevelLists)){
			logger.error(SYS_CODE+".makeDisLevelClear.ulLevelLists",  ulLevelUpoints.getTenantCode()+"-"+ulLevelUpoints.getLevelDatavalue());
			return null;
		}
		// Key example: levelRuleApi "R", tenant "T1", levelUserqua "dis" and first list code "L2"
		// give "R-T1-dis-L2".
		String key = ulLevelUllistDomain.getLevelRuleApi() + "-" + ulLevelUllistDomain.getTenantCode() + "-" + ulLevelUllistDomain.getLevelUserqua() + "-" + ulLevelLists.get(0).getLevelListCode();
		UlLevelListconf ulLevelListconf = DisUtil.getMapJson("UlLevelListConft-type", key, UlLevelListconf.class);
		if (null == ulLevelListconf) {
			logger.error(SYS_CODE + ".makeDisLevelUllisByClear.ulLevelListconf", key);
			return null;
		}
		List<UlLevelUllist> ulLevelUllists=queryUlLevelUllistModelPage(getQueryParamMap("memberCode,levelUserqua,tenantCode,levelRuleApi,levelType,order",
				new Object[]{ulLevelUllistDomain.getMemberCode(),ulLevelUllistDomain.getLevelUserqua(),ulLevelUllistDomain.getTenantCode(),
						ulLevelUllistDomain.getLevelRuleApi(),ulLevelUllistDomain.getLevelType(),true}));
		if(ListUtil.isNotEmpty(ulLevelUllists)){
			ulLevelUllistDomain.setLevelBfnum(ulLevelUllists.get(0).getLevelAfnum());
		}

		return ulLevelUllistDomain;
	}

	/**
	 * Copies the request into a new domain, so the caller's object keeps its values, then zeroes
	 * all six before and after amounts. A non-"dis" balance seeds both before and after from its
	 * levelLnum, levelNum and levelOnum. A "dis" balance sets only levelBfnum, from the ledger.
	 * The direction below then rewrites some after-values.
	 */
	private UlLevelUllistDomain makeUmUlLevelListDomain( UlLevelUpoints ulLevelUpoints,UlLevelUllistDomain ulLevelUllistDomain) {
    	if(null == ulLevelUllistDomain)return null;
    	UlLevelUllistDomain levelUllistDomain=new UlLevelUllistDomain();
    	try {
			BeanUtils.copyAllPropertys(levelUllistDomain,ulLevelUllistDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeUmUlLevelListDomain.e", e);
			return null;
		}
		levelUllistDomain.setLevelAflnum(BigDecimal.ZERO);
		levelUllistDomain.setLevelAfnum(BigDecimal.ZERO);
		levelUllistDomain.setLevelAfonum(BigDecimal.ZERO);
		levelUllistDomain.setLevelBflnum(BigDecimal.ZERO);
		levelUllistDomain.setLevelBfnum(BigDecimal.ZERO);
		levelUllistDomain.setLevelBfonum(BigDecimal.ZERO);
		if(null != ulLevelUpoints){
			if("dis".equals(ulLevelUllistDomain.getLevelUserqua())){
				// A null result from a missing level list or a missing cached conf ends the build
				// with null, so no entry is written from the zero-seeded copy.
				if(null == makeDisUlLevelUllist(ulLevelUpoints,levelUllistDomain)){
					return null;
				}
			}else {
				levelUllistDomain.setLevelAflnum(ulLevelUpoints.getLevelLnum());
				levelUllistDomain.setLevelAfnum(ulLevelUpoints.getLevelNum());
				levelUllistDomain.setLevelAfonum(ulLevelUpoints.getLevelOnum());
				levelUllistDomain.setLevelBflnum(ulLevelUpoints.getLevelLnum());
				levelUllistDomain.setLevelBfnum(ulLevelUpoints.getLevelNum());
				levelUllistDomain.setLevelBfonum(ulLevelUpoints.getLevelOnum());
			}
		}
		// Direction table for amount n, which must be non-null for these codes. "0" and "7" add n
		// to levelAfnum; "1" subtracts it. "2" moves n from levelNum to levelOnum, "3" from
		// levelNum to levelLnum, "4" from levelLnum to levelNum, "5" from levelLnum to levelOnum
		// and "6" from levelOnum to levelNum. Any other code leaves the after-values at their
		// seeded values.
		if("0".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
		}else if("1".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().subtract(levelUllistDomain.getLevelListNum()));
		}else if("2".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().subtract(levelUllistDomain.getLevelListNum()));
			levelUllistDomain.setLevelAfonum(levelUllistDomain.getLevelBfonum().add(levelUllistDomain.getLevelListNum()));
		}else if("3".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().subtract(levelUllistDomain.getLevelListNum()));
			levelUllistDomain.setLevelAflnum(levelUllistDomain.getLevelBflnum().add(levelUllistDomain.getLevelListNum()));
		}else if("4".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
			levelUllistDomain.setLevelAflnum(levelUllistDomain.getLevelBflnum().subtract(levelUllistDomain.getLevelListNum()));
		}else if("5".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfonum(levelUllistDomain.getLevelBfonum().add(levelUllistDomain.getLevelListNum()));
			levelUllistDomain.setLevelAflnum(levelUllistDomain.getLevelBflnum().subtract(levelUllistDomain.getLevelListNum()));
		}else if("6".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfonum(levelUllistDomain.getLevelBfonum().subtract(levelUllistDomain.getLevelListNum()));
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
		}else if("7".equals(levelUllistDomain.getLevelListDirection())){
			levelUllistDomain.setLevelAfnum(levelUllistDomain.getLevelBfnum().add(levelUllistDomain.getLevelListNum()));
		}
		// Rejects any negative after-amount. Direction "3" with levelNum 100, levelLnum 20 and n
		// 30 gives 70 and 50 and passes; direction "4" with levelLnum 20 and n 30 gives -10 and
		// throws ".makeUmUpointsListDomain.num".
		if(levelUllistDomain.getLevelAfnum().compareTo(BigDecimal.ZERO)==-1||levelUllistDomain.getLevelAflnum().compareTo(BigDecimal.ZERO)==-1||levelUllistDomain.getLevelAfonum().compareTo(BigDecimal.ZERO)==-1){
			throw new ApiException(SYS_CODE+".makeUmUpointsListDomain.num");
		}

		return levelUllistDomain;
	}

	// 可用的用户等级明细表批量信息
	public String saveUlLevelUllistBatch(List<UlLevelUllistDomain> ulLevelUllistDomainList) throws ApiException {
        // Null or empty input returns null without touching the database.
        if(null == ulLevelUllistDomainList || ulLevelUllistDomainList.isEmpty()){
        	return null;
        }
        List<UlLevelUllist> ulLevelUllistList = new ArrayList<UlLevelUllist>();
        String levelListCode = "";
        // Each item is validated and given defaults before the single batch insert, so one invalid
        // item throws before this call writes any row; the code returned is the last item's.
        for (UlLevelUllistDomain ulLevelUllistDomain : ulLevelUllistDomainList) {
            UlLevelUllist ulLevelUllist = this.createUlLevelUllist(ulLevelUllistDomain);
            levelListCode = ulLevelUllist.getLevelListCode();
            ulLevelUllistList.add(ulLevelUllist);
        }
        this.saveUlLevelUllistBatchModel(ulLevelUllistList);
        return levelListCode;
    }

	 // 根据id更新可用的用户等级明细表状态信息
    public void updateUlLevelUllistState(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if(null == levelListId){
           return;
        }
        // A null id is ignored above, while a null dataState is ignored inside the helper.
        this.updateStateUlLevelUllistModel(levelListId, dataState, oldDataState, paramMap);
    }
    // 根据code更新可用的用户等级明细表状态信息
    public void updateUlLevelUllistStateByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	// Both tenantCode and code must be non-blank here, although the helper itself would pass a
    	// null tenant on.
    	if(StringUtils.isBlank(levelListCode) || StringUtils.isBlank(tenantCode)){
           return;
        }
        this.updateStateUlLevelUllistModelByCode(tenantCode,levelListCode, dataState, oldDataState, paramMap);
    }

    // 根据id更新可用的用户等级明细表信息
    public void updateUlLevelUllist(UlLevelUllistDomain ulLevelUllistDomain) throws ApiException {
        // Only tenantCode is validated; the row is then found by levelListId, and a missing row
        // throws before anything is copied.
        String errMsg = this.checkUlLevelUllist(ulLevelUllistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateUlLevelUllist.checkUlLevelUllist",errMsg);
        }
    	UlLevelUllist oldUlLevelUllist = this.getUlLevelUllistModelById(ulLevelUllistDomain.getLevelListId());
    	if (null == oldUlLevelUllist) {
            throw new ApiException(SYS_CODE+".updateUlLevelUllist.null", "数据为空");
        }
    	// The request is copied over the stored row, so the update writes the stored values merged
    	// with the request, with gmtModified refreshed.
    	UlLevelUllist ulLevelUllist = this.makeUlLevelUllist(ulLevelUllistDomain, oldUlLevelUllist);
        this.setUlLevelUllistUpdataDefault(ulLevelUllist);
        this.updateUlLevelUllistModel(ulLevelUllist);
    }

    // 根据id查询可用的用户等级明细表信息
    public UlLevelUllist getUlLevelUllist(Integer levelListId) {
        if (null == levelListId) {
            return null;
        }
        return this.getUlLevelUllistModelById(levelListId);
    }

    // 根据id删除可用的用户等级明细表
    public void deleteUlLevelUllist(Integer levelListId) throws ApiException {
        if (null == levelListId) {
            return;
        }
        this.deleteUlLevelUllistModel(levelListId);
    }
    // 可用的用户等级明细表分页查询
    public QueryResult<UlLevelUllist> queryUlLevelUllistPage(Map<String, Object> map) {
        // One map drives both the list and the count, and only the record count is set on
        // PageTools; a failed query gives a null list and a failed count gives 0.
        List<UlLevelUllist> list = queryUlLevelUllistModelPage(map);
        QueryResult<UlLevelUllist> result = new QueryResult<UlLevelUllist>();
        PageTools pageInfo = new PageTools();
		pageInfo.setRecordCount(this.countUlLevelUllist(map));
		result.setPageTools(pageInfo);
        result.setList(list);
        return result;
    }
    // 根据code查询可用的用户等级明细表信息
    public UlLevelUllist getUlLevelUllistByCode(String tenantCode, String levelListCode) throws ApiException {
    	// Blank tenant or code returns null without a query.
    	if(StringUtils.isBlank(levelListCode) || StringUtils.isBlank(tenantCode)){
           return null;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("levelListCode", levelListCode);
    	return this.getUlLevelUllistModelByCode(map);
    }
    // 根据code删除可用的用户等级明细表
    public void deleteUlLevelUllistByCode(String tenantCode, String levelListCode) throws ApiException {
    	// Blank arguments do nothing; otherwise exactly one matching row must be deleted, or
    	// ApiException is thrown.
    	if(StringUtils.isBlank(levelListCode) || StringUtils.isBlank(tenantCode)){
           return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("levelListCode", levelListCode);
    	this.delUlLevelUllistModelByCode(map);
    }

    // 用户等级表信息
    public String saveUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException {
    	// Chooses insert or update by whether a code is present. Any non-null levelUpointsCode,
    	// even an empty one, takes the update path, which finds the row by tenant and code and
    	// throws when none is found; an empty code always fails there because the lookup returns
    	// null for blank codes. Only a null code inserts a new row with a generated code.
    	if(null!=ulLevelUpointsDomain.getLevelUpointsCode()){
			updateUlLevelUpoints(ulLevelUpointsDomain);
			return ulLevelUpointsDomain.getLevelUpointsCode();
		}
        UlLevelUpoints ulLevelUpoints = this.createUlLevelUpoints(ulLevelUpointsDomain);
        this.saveUlLevelUpointsModel(ulLevelUpoints);
        return ulLevelUpoints.getLevelUpointsCode();
    }

    // 用户等级表批量信息
    public String saveUlLevelUpointsBatch(List<UlLevelUpointsDomain> ulLevelUpointsDomainList) throws ApiException {
        if(null == ulLevelUpointsDomainList || ulLevelUpointsDomainList.isEmpty()){
        	return null;
        }
        List<UlLevelUpoints> ulLevelUpointsList = new ArrayList<UlLevelUpoints>();
        String levelUpointsCode = "";
        // Always inserts: codes already on the domains are kept and blank ones generated, unlike
        // saveUlLevelUpoints, which updates when a code is present.
        for (UlLevelUpointsDomain ulLevelUpointsDomain : ulLevelUpointsDomainList) {
            UlLevelUpoints ulLevelUpoints = this.createUlLevelUpoints(ulLevelUpointsDomain);
            levelUpointsCode = ulLevelUpoints.getLevelUpointsCode();
            ulLevelUpointsList.add(ulLevelUpoints);
        }
        this.saveUlLevelUpointsBatchModel(ulLevelUpointsList);
        return levelUpointsCode;
    }

	 // 根据id更新用户等级表状态信息
    public void updateUlLevelUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if(null == upointsId){
           return;
        }
        // A null id is ignored above; a null dataState is ignored inside the helper.
        this.updateStateUlLevelUpointsModel(upointsId, dataState, oldDataState, paramMap);
    }
    // 根据code更新用户等级表状态信息
    public void updateUlLevelUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if(StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)){
           return;
        }
        this.updateStateUlLevelUpointsModelByCode(tenantCode,upointsCode, dataState, oldDataState, paramMap);
    }

    // 根据code更新用户等级表信息
    public void updateUlLevelUpoints(UlLevelUpointsDomain ulLevelUpointsDomain) throws ApiException {
        String errMsg = this.checkUlLevelUpoints(ulLevelUpointsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateUlLevelUpoints.checkUlLevelUpoints",errMsg);
        }
    	// The stored row is found by tenantCode and levelUpointsCode rather than by id, then
    	// overlaid with the request and updated by primary key.
    	UlLevelUpoints oldUlLevelUpoints = this.getUlLevelUpointsByCode(ulLevelUpointsDomain.getTenantCode(),ulLevelUpointsDomain.getLevelUpointsCode());
    	if (null == oldUlLevelUpoints) {
            throw new ApiException(SYS_CODE+".updateUlLevelUpoints.null", "数据为空");
        }
    	UlLevelUpoints ulLevelUpoints = this.makeUlLevelUpoints(ulLevelUpointsDomain, oldUlLevelUpoints);
        this.setUlLevelUpointsUpdataDefault(ulLevelUpoints);
        this.updateUlLevelUpointsModel(ulLevelUpoints);
    }

    // 根据id查询用户等级表信息
    public UlLevelUpoints getUlLevelUpoints(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        return this.getUlLevelUpointsModelById(upointsId);
    }

    // 根据id删除用户等级表
    public void deleteUlLevelUpoints(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        this.deleteUlLevelUpointsModel(upointsId);
    }

    // 用户等级表分页查询
    public QueryResult<UlLevelUpoints> queryUlLevelUpointsPage(Map<String, Object> map) {
        // Same pattern as the ledger page query: one map for list and count, null list or 0 count
        // on failure.
        List<UlLevelUpoints> list = queryUlLevelUpointsModelPage(map);
        QueryResult<UlLevelUpoints> result = new QueryResult<UlLevelUpoints>();
        PageTools pageInfo = new PageTools();
		pageInfo.setRecordCount(this.countUlLevelUpoints(map));
		result.setPageTools(pageInfo);
        result.setList(list);
        return result;
    }

    // 根据code查询用户等级表信息
    public UlLevelUpoints getUlLevelUpointsByCode(String tenantCode, String levelUpointsCode) throws ApiException {
    	// Blank tenant or code returns null without a query.
    	if(StringUtils.isBlank(levelUpointsCode) || StringUtils.isBlank(tenantCode)){
           return null;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("levelUpointsCode", levelUpointsCode);
        return this.getUlLevelUpointsModelByCode(map);
    }
    //会员查询会员等级信息
	public UlLevelUpoints getUlLevelUpointsByMember(Map<String, Object> map) throws ApiException {
		// Uses the general query mapper and keeps the first row, so the map may carry any filter
		// that query accepts and further matches are dropped; a failed query and no match both
		// give null.
		List<UlLevelUpoints> ulLevelUpointsList = queryUlLevelUpointsModelPage(map);
		UlLevelUpoints ulLevelUpoints = null;
		if (ListUtil.isNotEmpty(ulLevelUpointsList)) {
			ulLevelUpoints = ulLevelUpointsList.get(0);
		}
		return ulLevelUpoints;
	}

	/**
	 * Builds an unsaved zero-balance record for a member. levelUserqua and memberCode are
	 * required, and tenantCode must also be present because it is read with toString; levelType
	 * defaults to "0". Level lists of type "0" for the same tenant and levelUserqua, with
	 * levelDatatype "levelListParentCode" and levelDatavalue "0", are then queried. The first one
	 * becomes the starting level, and with none the method returns null.
	 */
	private UlLevelUpoints defaultDisUlLevelUpoints(Map<String, Object> map) {
		if(MapUtil.isEmpty(map) || null== map.get("levelUserqua") || null == map.get("memberCode")){
			logger.error(SYS_CODE + ".defaultDisUlLevelUpointsmap", map.toString());
			return null;
		}
		String tenantCode=map.get("tenantCode").toString();
		UlLevelUpoints ulLevelUpoints=new UlLevelUpoints();
		ulLevelUpoints.setLevelLnum(BigDecimal.ZERO);
		ulLevelUpoints.setLevelNum(BigDecimal.ZERO);
		ulLevelUpoints.setLevelOnum(BigDecimal.ZERO);
		ulLevelUpoints.setMemberCode((String)map.get("memberCode"));
		ulLevelUpoints.setMemberMcode((String)map.get("memberMcode"));
		ulLevelUpoints.setMemberMname((String)map.get("memberMname"));
		ulLevelUpoints.setTenantCode(tenantCode);
		ulLevelUpoints.setLevelType(null==map.get("levelType") ? "0" : map.get("levelType").toString());
		ulLevelUpoints.setLevelUserqua((String)map.get("levelUserqua"));
		Map<String, Object> ulLevelmap = new HashMap<String, Object>();
		ulLevelmap.put("levelType","0");
		ulLevelmap.put("tenantCode",tenantCode);
		ulLevelmap.put("levelUserqua",(String)map.get("levelUserqua"));
		ulLevelmap.put("levelDatatype","levelListParentCode");
		ulLevelmap.put("levelDatavalue","0");
		List<UlLevelList> ulLevelLists = ulLevelService.queryLevelListByLevelNum(ulLevelmap);//查询等级信息 0等级
		if (null == ulLevelLists || ListUtil.isEmpty(ulLevelLists)) {
			logger.error(SYS_CODE + ".defaultDisUlLevelUpoints!!!!", ulLevelmap.toString());
			return null;
		}
		UlLevelList ulLevelList = ulLevelLists.get(0);
		ulLevelUpoints.setLevelDatatype("levelListCode");
		ulLevelUpoints.setLevelDatavalue(ulLevelList.getLevelListCode());
		ulLevelUpoints.setLevelListName(ulLevelList.getLevelListName());
		ulLevelUpoints.setLevelListLevel(ulLevelList.getLevelListLevel());

		return ulLevelUpoints;
	}

	// 根据code删除用户等级表
    public void deleteUlLevelUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
    	// Blank arguments do nothing; the delete map uses the key "upointsCode".
    	if(StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)){
           return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("upointsCode", upointsCode);
    	this.delUlLevelUpointsModelByCode(map);
    }

    // 修改会员等级信息,并同步用户的会员等级
    public String saveLevelGrant(UlLevelUllist ulLevelUllist) throws ApiException {
    	// Recomputes a member's level from the balance and, only when it changed, saves the
    	// balance and pushes the level to user info. "success" means the level moved and the sync
    	// call succeeded; a missing balance, an unchanged level, a copy failure or a failed sync
    	// all give "error".
    	if(null==ulLevelUllist)return "error";
    	Map<String,Object>pmap=new HashMap<String,Object>();
    	pmap.put("levelType",ulLevelUllist.getLevelType());
    	pmap.put("memberCode",ulLevelUllist.getMemberCode());
    	pmap.put("tenantCode",ulLevelUllist.getTenantCode());
    	pmap.put("levelUserqua",ulLevelUllist.getLevelUserqua());
		// memberMcode narrows the lookup only when it names a specific value; blank or "all"
		// leaves it out, so the first balance of any memberMcode is used.
		if (StringUtils.isNotBlank(ulLevelUllist.getMemberMcode()) && !ulLevelUllist.getMemberMcode().equals("all")) {
			pmap.put("memberMcode", ulLevelUllist.getMemberMcode());
		}
    	UlLevelUpoints levelUpoints=getUlLevelUpointsByMember(pmap);
    	if(null == levelUpoints){
    		logger.error(SYS_CODE + ".saveLevelGrantStr", pmap.toString());
    		return "error";
		}
		// The old level code is kept before currentLevel changes levelUpoints in place, so the
		// comparison below detects a promotion.
		String oldlevelCode = levelUpoints.getLevelDatavalue();
		currentLevel(levelUpoints);
		logger.error(SYS_CODE + ".saveLevelGrant.updateLevelUpoints oldlevelCode", oldlevelCode + "-" +JsonUtil.buildNormalBinder().toJson(levelUpoints));
		if (!levelUpoints.getLevelDatavalue().equals(oldlevelCode)) {
			UlLevelUpointsDomain ulLevelUpointsDomain = new UlLevelUpointsDomain();
			try {
				BeanUtils.copyAllPropertys(ulLevelUpointsDomain, levelUpoints);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".ulLevelUpointsDomain.e", e);
				return "error";
			}
			// When the copied record carries a levelUpointsCode, saveUlLevelUpoints updates the
			// existing row instead of inserting one.
			saveUlLevelUpoints(ulLevelUpointsDomain);
			if (!updateUserInfoLevel(levelUpoints)) return "error";
			return "success";
		}else return "error";
    }

	/**
	 * Promotes levelUpoints in place as far as the thresholds allow. It first finds the cached
	 * UlLevel, widening the key by replacing memberMcode and then levelUserqua with "all". For
	 * type "0", tenant "T1", "dis" and memberMcode "M1" it tries 0-T1-dis-M1, 0-T1-dis-all, then
	 * 0-T1-all-all; with memberMcode already "all" it tries 0-T1-dis-all, then 0-T1-all-all.
	 */
	private UlLevelUpoints currentLevel(UlLevelUpoints levelUpoints) {
		boolean updateLevelUpoints = true;
		UlLevelList ulLevelList = null;
		String memberMcode = levelUpoints.getMemberMcode();
		if (StringUtils.isBlank(levelUpoints.getMemberMcode())) {
			memberMcode = "all";
		}
		String levelUserqua = levelUpoints.getLevelUserqua();
		if (StringUtils.isBlank(levelUpoints.getLevelUserqua())) {
			levelUserqua = "all";
		}
		String key = levelUpoints.getLevelType() + "-" + levelUpoints.getTenantCode() + "-" + levelUserqua + "-" + memberMcode;
		UlLevel ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
		if (null == ulLevel) {//延续父级code条件
			if (!"all".equals(memberMcode)) {
				key =levelUpoints.getLevelType() + "-" + levelUpoints.getTenantCode() + "-" + levelUserqua + "-" + "all";
				ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
				if (null == ulLevel) {
					if (!"all".equals(levelUserqua)) {//会员性质有父级
						key =levelUpoints.getLevelType() + "-" + levelUpoints.getTenantCode() + "-" + "all" + "-" + "all";
						ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
					}
				}
			} else if (!"all".equals(levelUserqua)) {
				key =levelUpoints.getLevelType() + "-" + levelUpoints.getTenantCode() + "-" + "all" + "-" + memberMcode;
				ulLevel = DisUtil.getMapJson("UlLevel-type", key, UlLevel.class);
			}
		}
		// Each pass queries the level list for the UlLevel code and the record's current
		// levelDatavalue. The loop ends when none is returned or the requirement fails; otherwise
		// the level fields move to that list and the next pass starts from the new levelDatavalue,
		// so one call can climb several levels.
		while (updateLevelUpoints) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("levelType", levelUpoints.getLevelType());
			map.put("levelCode", ulLevel.getLevelCode());
			map.put("tenantCode", levelUpoints.getTenantCode());
			map.put("levelUserqua", levelUpoints.getLevelUserqua());
			map.put("levelDatavalue", levelUpoints.getLevelDatavalue());
			map.put("memberMcode", levelUpoints.getMemberMcode());
			List<UlLevelList> ulLevelLists = ulLevelService.queryLevelListByLevelNum(map);//查询等级信息
			if (null == ulLevelLists || ListUtil.isEmpty(ulLevelLists)) break;//这个等级下没有高等级
			ulLevelList = ulLevelLists.get(0);
			if ("dis".equals(ulLevelList.getLevelUserqua())) {
				boolean boo = upDisLevelUpoints(ulLevelList, levelUpoints);//处理分销逻辑判断能否升级
				if (!boo) updateLevelUpoints = false;
			} else {
				// Non-"dis" lists compare whole parts only: levelNum 199.9 against levelListStart
				// 200 gives 199 < 200 and stops, while 250 against 200 promotes and the next pass
				// checks the following level's start.
				if (levelUpoints.getLevelNum().intValue() < ulLevelList.getLevelListStart().intValue()) {
					updateLevelUpoints = false;
				}
			}
			if(updateLevelUpoints){
				levelUpoints.setLevelListLevel(ulLevelList.getLevelListLevel());
				levelUpoints.setLevelListName(ulLevelList.getLevelListName());
				levelUpoints.setLevelDatavalue(ulLevelList.getLevelListCode());
			}
		}
		return levelUpoints;
	}

	public static void main(String[] args) {
		boolean updateLevelUpoints = true;
		int i=0;
		while (updateLevelUpoints) {
			if(i==10){
				updateLevelUpoints=false;
				return;
			}
			++i;
			System.out.println(i);
		}
	}

	//分销逻辑升级判断条件
	private boolean upDisLevelUpoints(UlLevelList ulLevelList, UlLevelUpoints levelUpoints) {
		// Grants a "dis" promotion only when every UlLevelListconf of the target level is met, and
		// a level with no conditions is denied. Each condition reads the member's ledger rows
		// whose levelRuleApi equals its levelDatatype and whose levelType matches, with order
		// true. The first row's levelAfnum, truncated to an int, must reach the condition's
		// levelListStart. Starts 10 and 5 against after-values 12 and 4 deny, because 4 < 5.
		QueryResult<UlLevelListconf> ulLevelListconfQueryResult = ulLevelListconfService.queryUlLevelListconfPage(getQueryParamMap("levelListCode,tenantCode,levelUserqua",
				new Object[]{ulLevelList.getLevelListCode(),ulLevelList.getTenantCode(),ulLevelList.getLevelUserqua()}));
		if(null==ulLevelListconfQueryResult || ListUtil.isEmpty(ulLevelListconfQueryResult.getList())){
			logger.error(SYS_CODE+"upDisLevelUpoints.ulLevelListconfQueryResult", ulLevelList.getLevelListCode()+"-"+ulLevelList.getTenantCode()+"-"+ulLevelList.getLevelUserqua());
			return false;
		}
		for(UlLevelListconf ulLevelListconf : ulLevelListconfQueryResult.getList()){
			List<UlLevelUllist> ulLevelUllists = queryUlLevelUllistModelPage(getQueryParamMap("memberCode,levelUserqua,tenantCode,levelRuleApi,levelType,order",
					new Object[]{levelUpoints.getMemberCode(),levelUpoints.getLevelUserqua(),levelUpoints.getTenantCode(),ulLevelListconf.getLevelDatatype()
							,ulLevelListconf.getLevelType(),true}));
			// A condition with no matching ledger rows denies the promotion rather than counting
			// as zero.
			if(null==ulLevelUllists || ListUtil.isEmpty(ulLevelUllists)){
				logger.error(SYS_CODE+"upDisLevelUpoints.ulLevelUllistQueryResult", levelUpoints.getMemberCode()+"-"+levelUpoints.getTenantCode()+"-"+ulLevelListconf.getLevelDatatype());
				return false;
			}
			UlLevelUllist ulLevelUllist=ulLevelUllists.get(0);
			logger.error(SYS_CODE + ".upDisLevelUpoints.ulLevelUllist", JsonUtil.buildNormalBinder().toJson(ulLevelUllist));
			logger.error(SYS_CODE + ".upDisLevelUpoints.ulLevelListconf", JsonUtil.buildNormalBinder().toJson(ulLevelListconf));
			if(ulLevelUllist.getLevelAfnum().intValue()<ulLevelListconf.getLevelListStart().intValue()){
				return false;
			}
		}

		return true;
	}

	//初始化分销商登用户等级
	public String saveDisUlLevelUpointsByUserInfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) {
		if(null == umUserinfo)return "error";
		// Cleared once a "levelListCode_dis" entry is seen; the "dis" fallback after the loop runs
		// only while it stays true and userinfoQuality contains "dis". That fallback passes no
		// qualification, so addUlLevelUpoints saves only a balance without a levelUpointsCode.
		boolean boo=true;
		if(ListUtil.isNotEmpty(umUserinfo.getUmUserinfoQuaList())){
			for(UmUserinfoQua umUserinfoQua:umUserinfo.getUmUserinfoQuaList()){
				if("levelListCode_dis".equals(umUserinfoQua.getUserinfoQuaKey())){
					addUlLevelUpoints(umUserinfo,umUserinfoQua,"dis");
					boo=false;
				}else if(umUserinfoQua.getUserinfoQuaKey().contains("levelListCode")){
					// The levelUserqua is the text after the first underscore: "levelListCode_x"
					// splits into "levelListCode" and "x", and the "x" balance is refreshed.
					String[] s=umUserinfoQua.getUserinfoQuaKey().split("_");
					addUlLevelUpoints(umUserinfo,umUserinfoQua,s[1]);
				}
			}
		}
		//默认通用系列添加
		if(boo && null != umUserinfo.getUserinfoQuality() && umUserinfo.getUserinfoQuality().contains("dis"))
			addUlLevelUpoints(umUserinfo,null,"dis");
		// Returns "success" whenever umUserinfo is non-null, whatever the individual refreshes
		// did.
		return "success";
	}

	//初始化用户等级定制信息
	public String saveUlLevelDefault(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) {
		if(null == umUserinfo || StringUtils.isBlank(umUserinfo.getUserinfoQuality()))return "error";
		// One default balance per comma-separated quality: "a,b" gives calls for "a" and "b";
		// parts are not trimmed, so "a, b" passes " b".
		String[] split = umUserinfo.getUserinfoQuality().split(",");
		for(String quality:split){
			addUlLevelUpointsDefault(umUserinfo,quality);
		}
		return "success";
	}
	//系列默认等级定制
	private void addUlLevelUpointsDefault(UmUserinfoDomain umUserinfo, String levelUserqua) {
		// Creates a balance only when none exists for this member, memberMcode, tenant, type "0"
		// and levelUserqua; an existing one returns at once, and a null default (no starting
		// level) adds nothing. The new record has no levelUpointsCode, so saveUlLevelUpoints
		// inserts it with a generated code before the level is synced to user info.
		Map<String ,Object>map=new HashMap<String ,Object>();
		map.put("levelType","0");
		map.put("levelUserqua",levelUserqua);
		map.put("tenantCode",umUserinfo.getTenantCode());
		map.put("memberMcode",umUserinfo.getUserinfoParentCode());
		map.put("memberCode",umUserinfo.getUserinfoCode());
		UlLevelUpoints levelUpoints = getUlLevelUpointsByMember(map);
		if (null != levelUpoints) return ;
		levelUpoints = defaultDisUlLevelUpoints(map);
		if(null == levelUpoints) return ;
		UlLevelUpointsDomain ulLevelUpointsDomain=new UlLevelUpointsDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelUpointsDomain,levelUpoints);
		} catch (Exception e) {
			e.printStackTrace();
		}
		saveUlLevelUpoints(ulLevelUpointsDomain);
		updateUserInfoLevel(levelUpoints);

	}
	//设置用户等级信息
	private void addUlLevelUpoints(UmUserinfoDomain umUserinfo, UmUserinfoQua userinfoQua, String levelUserqua) {
		// Only refreshes an existing balance; a member without one is left alone. With a
		// qualification it copies the level code (value), name (value1) and level (url2), plus the
		// parent code and name, onto the balance and saves it, unless code and name already match.
		// Without one it saves and syncs only when the stored balance has no levelUpointsCode.
		Map<String ,Object>map=new HashMap<String ,Object>();
		map.put("levelType","0");
		map.put("levelUserqua",levelUserqua);
		map.put("tenantCode",umUserinfo.getTenantCode());
		map.put("memberMcode",umUserinfo.getUserinfoParentCode());
		map.put("memberCode",umUserinfo.getUserinfoCode());
		UlLevelUpoints levelUpoints = getUlLevelUpointsByMember(map);
		if (null == levelUpoints) return ;
		UlLevelUpointsDomain ulLevelUpointsDomain=new UlLevelUpointsDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelUpointsDomain,levelUpoints);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(null!=userinfoQua){
			// Matching value and name means no write; the qualification branch saves but does not
			// call updateUserInfoLevel.
			if(userinfoQua.getUserinfoQuaVaule().equals(ulLevelUpointsDomain.getLevelDatavalue()) && userinfoQua.getUserinfoQuaVaule1().equals(ulLevelUpointsDomain.getLevelListName()))return ;
			ulLevelUpointsDomain.setLevelDatatype("levelListCode");
			ulLevelUpointsDomain.setLevelDatavalue(userinfoQua.getUserinfoQuaVaule());
			ulLevelUpointsDomain.setLevelListName(userinfoQua.getUserinfoQuaVaule1());
			String levelListLevel = userinfoQua.getUserinfoQuaUrl2();
			// url2 is trimmed before Integer.valueOf, so " 3 " becomes 3, blank becomes null, and
			// non-numeric text throws NumberFormatException.
			ulLevelUpointsDomain.setLevelListLevel(StringUtils.isBlank(levelListLevel) ? null : Integer.valueOf(levelListLevel.trim()));
			ulLevelUpointsDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
			ulLevelUpointsDomain.setMemberMname(umUserinfo.getUserinfoParentName());
			saveUlLevelUpoints(ulLevelUpointsDomain);
		}else if(null ==userinfoQua && null == ulLevelUpointsDomain.getLevelUpointsCode()){
			saveUlLevelUpoints(ulLevelUpointsDomain);
			updateUserInfoLevel(levelUpoints);
		}
		return ;
	}

	//同步用户等级信息
	private boolean updateUserInfoLevel(UlLevelUpoints levelUpoints) throws ApiException {
		logger.error(SYS_CODE + ".updateUserInfoLevel.levelUpoints", JsonUtil.buildNormalBinder().toJson(levelUpoints));
		Map<String, Object> umInfoMapStr = new HashMap<String, Object>();
		umInfoMapStr.put("userinfoCode", levelUpoints.getMemberCode());
		umInfoMapStr.put("tenantCode", levelUpoints.getTenantCode());
		umInfoMapStr.put("userinfoQuaKey", "levelListCode_" + levelUpoints.getLevelUserqua());
		umInfoMapStr.put("levelDatavalue", levelUpoints.getLevelDatavalue());
		umInfoMapStr.put("levelListName", levelUpoints.getLevelListName());
		umInfoMapStr.put("levelListLevel", levelUpoints.getLevelListLevel());
		Map<String, Object> umUserParamMap = new HashMap<String, Object>();
		umUserParamMap.put("map", JsonUtil.buildNormalBinder().toJson(umInfoMapStr));
		try {
			getInternalRouter().inInvoke("um.userinfoQua.updateLevel", umUserParamMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateUserInfoLevel.updateLevel.e", "修改用户会员异常！！！umUserParamMap:" + JsonUtil.buildNormalBinder().toJson(umUserParamMap));
			return false;
		}
		return true;
	}
}
