/*
 * Implements the warehouse goods-number service over two tables, each through its own mapper:
 * goods-number records and number-configuration records. Each public method checks its keys and
 * then delegates to a private helper. The helpers wrap each mapper call: write failures become
 * ApiException with a SYS_CODE-prefixed code, and read failures become a logged null or zero.
 * Creation runs a check, copies the domain object into a model, then applies defaults (state,
 * timestamps from the database clock, a generated code) before the insert. Updates load the stored
 * row, copy the domain onto it and refresh the modified time; both halves read the clock through
 * getSysDate on the goods-number mapper.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhGoodsnoConfMapper;
import com.talvibex.laser.service.warehouse.dao.WhGoodsnoMapper;
import com.talvibex.laser.service.warehouse.domain.WhGoodsnoConfDomain;
import com.talvibex.laser.service.warehouse.domain.WhGoodsnoConfReDomain;
import com.talvibex.laser.service.warehouse.domain.WhGoodsnoDomain;
import com.talvibex.laser.service.warehouse.domain.WhGoodsnoReDomain;
import com.talvibex.laser.service.warehouse.model.WhGoodsno;
import com.talvibex.laser.service.warehouse.model.WhGoodsnoConf;
import com.talvibex.laser.service.warehouse.service.WhGoodsnoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * warehouse 商品编号表服务实现
 * 
 *
 * wh.WhGoodsnoServiceImpl
 * WhGoodsnoServiceImpl
 * 商品编号表
 */
public class WhGoodsnoServiceImpl extends BaseServiceImpl implements WhGoodsnoService {

	/**
	 * Prefix for every log entry and ApiException code raised here. A code such as the one ending
	 * in ".deleteGoodsnoModel.num" names the helper and the failure kind: "ex" for a mapper
	 * exception, "num" or "null" for an unexpected row count.
	 */
	private static final String SYS_CODE = "wh.WhGoodsnoServiceImpl";
	
	/**
	 * Mapper for goods-number rows, set through its setter. It is also the only source of the
	 * database time used for both tables' timestamps.
	 */
	private WhGoodsnoMapper whGoodsnoMapper;
	
	/**
	 * Mapper for number-configuration rows, set through its setter. Every configuration helper
	 * uses it except the clock read.
	 */
	private WhGoodsnoConfMapper whGoodsnoConfMapper;

	public void setWhGoodsnoMapper(WhGoodsnoMapper whGoodsnoMapper) {
        this.whGoodsnoMapper = whGoodsnoMapper;
    }

	public void setWhGoodsnoConfMapper(WhGoodsnoConfMapper whGoodsnoConfMapper) {
        this.whGoodsnoConfMapper = whGoodsnoConfMapper;
    }
	
    /**
     * Reads the current time from the database rather than the JVM, so created and modified stamps
     * follow the database clock. A failing query is logged and yields null, and callers then store
     * that null as the timestamp.
     */
    private Date getSysDate() {
        try{
    		return whGoodsnoMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Returns an empty string when the domain passes and a non-empty message otherwise; callers
	 * treat any non-blank result as a rejection. A null domain short-circuits with its own
	 * message. A blank tenant code appends a semicolon-terminated message, so further checks could
	 * be concatenated onto it.
	 */
	private String checkGoodsno(WhGoodsnoDomain whGoodsnoDomain) {
		if (null == whGoodsnoDomain) {
	        return "参数为空";
        }
		String msg = "";
		if(StringUtils.isBlank(whGoodsnoDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
		return msg;
	}
	
    /**
     * Runs after the domain values have been copied in, so caller values win for state, creation
     * time and code, while the modified time is always overwritten. Example: a domain with
     * dataState 3 and no code keeps state 3. It gets both timestamps from one clock read and
     * receives a code from getNo keyed by the tenant code.
     */
    private void setGoodsnoDefault(WhGoodsno whGoodsno) {
        if (null == whGoodsno) {
            return;
        }
        if (null == whGoodsno.getDataState()) {
            whGoodsno.setDataState(0);
        }
        // One clock read serves both timestamps, so a new record's create and modified times are
        // equal unless the caller supplied a create time.
        Date sysDate = this.getSysDate();
        if (null == whGoodsno.getGmtCreate()) {
            whGoodsno.setGmtCreate(sysDate);
        }
        whGoodsno.setGmtModified(sysDate);
        // Only a blank code is replaced; a caller-supplied code is inserted as given.
        if (StringUtils.isBlank(whGoodsno.getGoodsnoCode())) {
            whGoodsno.setGoodsnoCode(getNo(null, "WhGoodsno", "whGoodsno", whGoodsno.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code. If the query throws, the exception is logged and 0 is
     * returned instead of being rethrown.
     */
    private int getGoodsnoMaxCode() {
        int ret =0;
        try{
    		return whGoodsnoMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGoodsnoMaxCode", e);
    		return ret;
    	}
    }

    /**
     * The update path only touches the modified time, so the creation time loaded from the stored
     * row is kept.
     */
    private void setGoodsnoUpdataDefault(WhGoodsno whGoodsno) {
        if (null == whGoodsno) {
            return;
        }
        whGoodsno.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures become ApiException carrying the original cause. A null model is ignored and
     * nothing is written.
     */
    private void saveGoodsnoModel(WhGoodsno whGoodsno) throws ApiException {
        if (null == whGoodsno) {
            return;
        }
        try{
    		whGoodsnoMapper.insert(whGoodsno);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveGoodsnoModel.ex", e);
    	}
    }

	/**
	 * Sends the whole list to one batch insert call. A null or empty list returns without touching
	 * the database.
	 */
	private void saveGoodsnoBatchModel(List<WhGoodsno> whGoodsnoList) throws ApiException {
		if (null == whGoodsnoList || whGoodsnoList.isEmpty()) {
	        return;
        }
		try{
    		whGoodsnoMapper.insertBatch(whGoodsnoList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveGoodsnoBatchModel.ex", e);
    	}
    }
	
	/**
	 * Read helpers log and return null on failure, so callers cannot tell a missing row from a
	 * failed query.
	 */
	private WhGoodsno getGoodsnoModelById(Integer goodsnoId) {
        if (null == goodsnoId) {
            return null;
        }
        try{
    		return whGoodsnoMapper.selectByPrimaryKey(goodsnoId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGoodsnoModelById", e);
    		return null;
    	}
    }

    /**
     * The map carries tenantCode and goodsnoCode as built by getGoodsnoByCode. A null or empty map
     * returns null without querying.
     */
    private WhGoodsno getGoodsnoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return whGoodsnoMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGoodsnoModelByCode", e);
    		return null;
    	}
    }

    /**
     * Requires exactly one deleted row. Zero rows (no match) and more than one both raise the
     * ".num" ApiException, after the statement has already run.
     */
    private void delGoodsnoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try{
    		rows = whGoodsnoMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delGoodsnoModelByCode.ex", e);
    	}
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delGoodsnoModelByCode.num");
        }
    }
	
	/**
	 * Same exactly-one rule as the code-based delete, keyed by the primary key. A null id returns
	 * silently.
	 */
	private void deleteGoodsnoModel(Integer goodsnoId) throws ApiException {
        if (null == goodsnoId) {
            return;
        }
        int rows = 0;
        try{
    		rows = whGoodsnoMapper.deleteByPrimaryKey(goodsnoId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteGoodsnoModel.ex", e);
    	}
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteGoodsnoModel.num");
        }
    }

    /**
     * Writes the model by primary key and demands exactly one affected row, so an id that no
     * longer exists raises ".num".
     */
    private void updateGoodsnoModel(WhGoodsno whGoodsno) throws ApiException {
        if (null == whGoodsno) {
            return;
        }
        int rows = 0;
        try{
    		rows = whGoodsnoMapper.updateByPrimaryKey(whGoodsno);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateGoodsnoModel.ex", e);
    	}
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateGoodsnoModel.num");
        }
    }
	
	/**
	 * Builds the parameter map for a state transition. Entries from paramMap are put after the
	 * fixed keys, so a paramMap key replaces the argument value. Example: dataState 1 with
	 * paramMap {dataState: 2} sends 2. A null id or null state returns silently without updating.
	 */
	private void updateStateGoodsnoModel(Integer goodsnoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == goodsnoId || null == dataState) {
            return;
        }
        Map<String,Object> para = new HashMap<String,Object>();
        para.put("goodsnoId", goodsnoId);
        para.put("dataState", dataState);
        para.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
            para.putAll(paramMap);
        }
		int rows = 0;
		try{
    		rows = whGoodsnoMapper.updateStateByPrimaryKey(para);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateGoodsnoModel.ex", e);
    	}
        // Unlike delete and full update, any positive count passes. Only zero updated rows is an
        // error here.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsnoModel.null");
        }
    }

	/**
	 * Same transition keyed by tenant and code. Only the code and state are checked at this level;
	 * the tenant code goes into the map as passed, although the public entry rejects a blank
	 * tenant first.
	 */
	private void updateStateGoodsnoModelByCode(String tenantCode, String goodsnoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(goodsnoCode) || null == dataState) {
            return;
        }
        Map<String,Object> para = new HashMap<String,Object>();
        para.put("tenantCode", tenantCode);
        para.put("goodsnoCode", goodsnoCode);
        para.put("dataState", dataState);
        para.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
            para.putAll(paramMap);
        }
		int rows = 0;
		try{
    		rows = whGoodsnoMapper.updateStateByCode(para);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateGoodsnoModelByCode.ex", e);
    	}
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsnoModelByCode.null");
        }
    }
	
    /**
     * Copies domain properties onto the given model, or onto a fresh one when none is passed.
     * Creation passes null, while update passes the stored row. A copy failure is logged and
     * returns null.
     */
    private WhGoodsno makeGoodsno(WhGoodsnoDomain whGoodsnoDomain, WhGoodsno whGoodsno) {
        if (null == whGoodsnoDomain) {
            return null;
        }
        if(null == whGoodsno){
            whGoodsno = new WhGoodsno();
        }
        try{
            BeanUtils.copyAllPropertys(whGoodsno, whGoodsnoDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeGoodsno", e);
    		return null;
    	}
        return whGoodsno;
    }

	/**
	 * Converts a stored model into the return-domain type by the same property copy. Null in gives
	 * null out, and a copy failure is logged and also gives null.
	 */
	private WhGoodsnoReDomain makeWhGoodsnoReDomain(WhGoodsno whGoodsno) {
        if (null == whGoodsno) {
            return null;
        }
        WhGoodsnoReDomain reDomain = new WhGoodsnoReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, whGoodsno);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeWhGoodsnoReDomain", e);
    		return null;
    	}
        return reDomain;
        
    }
    
	/**
	 * Mapper exceptions are logged and produce a null list, which queryGoodsnoPage passes through
	 * unchanged.
	 */
	private List<WhGoodsno> queryGoodsnoModelPage(Map<String, Object> map) {
        try{
    		return whGoodsnoMapper.query(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".queryGoodsnoModel", e);
    		return null;
    	}
    }

	/**
	 * A failing count is logged and reported as 0, so a page can show zero records next to a
	 * non-null list.
	 */
	private int countGoodsno(Map<String, Object> map) {
	    int count = 0;
        try{
    		count = whGoodsnoMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countGoodsno", e);
    	}
        return count;
    }

	/**
	 * Shared by single and batch save. It validates, copies the domain into a new model, then
	 * applies defaults. A validation failure throws before any model is built.
	 */
	private WhGoodsno createWhGoodsno(WhGoodsnoDomain whGoodsnoDomain) {
        String errMsg = this.checkGoodsno(whGoodsnoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveGoodsno.checkGoodsno", errMsg);
        }
        WhGoodsno whGoodsno = this.makeGoodsno(whGoodsnoDomain, null);
        this.setGoodsnoDefault(whGoodsno);
        return whGoodsno;
    }

	/**
	 * Same rule as the goods-number check, applied to configuration domains: an empty string
	 * passes and anything else rejects.
	 */
	private String checkGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) {
		if (null == whGoodsnoConfDomain) {
	        return "参数为空";
        }
		String msg = "";
		if(StringUtils.isBlank(whGoodsnoConfDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
		return msg;
	}
	
    /**
     * Configuration counterpart of setGoodsnoDefault. State defaults to 0, and an existing create
     * time is kept. The modified time is always reset, and a blank code is replaced by getNo keyed
     * by "WhGoodsnoConf" and the tenant code.
     */
    private void setGoodsnoConfDefault(WhGoodsnoConf whGoodsnoConf) {
        if (null == whGoodsnoConf) {
            return;
        }
        if (null == whGoodsnoConf.getDataState()) {
            whGoodsnoConf.setDataState(0);
        }
        // The timestamps come from the goods-number mapper's clock query, the same read used for
        // goods-number rows.
        Date sysDate = this.getSysDate();
        if (null == whGoodsnoConf.getGmtCreate()) {
            whGoodsnoConf.setGmtCreate(sysDate);
        }
        whGoodsnoConf.setGmtModified(sysDate);
        if (StringUtils.isBlank(whGoodsnoConf.getGoodsnoConfCode())) {
            whGoodsnoConf.setGoodsnoConfCode(getNo(null, "WhGoodsnoConf", "whGoodsnoConf", whGoodsnoConf.getTenantCode()));
        }
    }

    /**
     * Maximum configuration code, or 0 with a logged error if the query throws.
     */
    private int getGoodsnoConfMaxCode() {
        int ret =0;
        try{
    		return whGoodsnoConfMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGoodsnoConfMaxCode", e);
    		return ret;
    	}
    }

    /**
     * Refreshes only the modified time on an update, so the stored creation time is kept.
     */
    private void setGoodsnoConfUpdataDefault(WhGoodsnoConf whGoodsnoConf) {
        if (null == whGoodsnoConf) {
            return;
        }
        whGoodsnoConf.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures become ApiException with the cause attached; a null model writes nothing.
     */
    private void saveGoodsnoConfModel(WhGoodsnoConf whGoodsnoConf) throws ApiException {
        if (null == whGoodsnoConf) {
            return;
        }
        try{
    		whGoodsnoConfMapper.insert(whGoodsnoConf);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveGoodsnoConfModel.ex", e);
    	}
    }

	/**
	 * One batch insert for the whole list; a null or empty list makes no database call.
	 */
	private void saveGoodsnoConfBatchModel(List<WhGoodsnoConf> whGoodsnoConfList) throws ApiException {
		if (null == whGoodsnoConfList || whGoodsnoConfList.isEmpty()) {
	        return;
        }
		try{
    		whGoodsnoConfMapper.insertBatch(whGoodsnoConfList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveGoodsnoConfBatchModel.ex", e);
    	}
    }
	
	/**
	 * Logs and returns null on failure, the same as a missing row.
	 */
	private WhGoodsnoConf getGoodsnoConfModelById(Integer goodsnoConfId) {
        if (null == goodsnoConfId) {
            return null;
        }
        try{
    		return whGoodsnoConfMapper.selectByPrimaryKey(goodsnoConfId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGoodsnoConfModelById", e);
    		return null;
    	}
    }

    /**
     * Expects tenantCode and goodsnoConfCode keys as built by getGoodsnoConfByCode; an empty map
     * returns null.
     */
    private WhGoodsnoConf getGoodsnoConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
  		    return whGoodsnoConfMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getGoodsnoConfModelByCode", e);
    		return null;
    	}
    }

    /**
     * Requires exactly one deleted row and throws ".num" otherwise, including when the code
     * matches nothing.
     */
    private void delGoodsnoConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try{
            rows =  whGoodsnoConfMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delGoodsnoConfModelByCode.ex", e);
    	}
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delGoodsnoConfModelByCode.num");
        }
    }
	
	/**
	 * Primary-key delete with the same exactly-one rule.
	 */
	private void deleteGoodsnoConfModel(Integer goodsnoConfId) throws ApiException {
        if (null == goodsnoConfId) {
            return;
        }
        int rows = 0;
        try{
    		rows = whGoodsnoConfMapper.deleteByPrimaryKey(goodsnoConfId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteGoodsnoConfModel.ex", e);
    	}
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteGoodsnoConfModel.num");
        }
    }

    /**
     * Full update by primary key that must affect exactly one row.
     */
    private void updateGoodsnoConfModel(WhGoodsnoConf whGoodsnoConf) throws ApiException {
        if (null == whGoodsnoConf) {
            return;
        }
        int rows = 0;
        try{
    		rows = whGoodsnoConfMapper.updateByPrimaryKey(whGoodsnoConf);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateGoodsnoConfModel.ex", e);
    	}
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateGoodsnoConfModel.num");
        }
    }
	
	/**
	 * Fixed keys go in first, so paramMap entries with the same names override them. A null id or
	 * state makes no update.
	 */
	private void updateStateGoodsnoConfModel(Integer goodsnoConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == goodsnoConfId || null == dataState) {
            return;
        }
        Map<String,Object> para = new HashMap<String,Object>();
        para.put("goodsnoConfId", goodsnoConfId);
        para.put("dataState", dataState);
        para.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
            para.putAll(paramMap);
        }
		int rows = 0;
		try{
    		rows = whGoodsnoConfMapper.updateStateByPrimaryKey(para);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateGoodsnoConfModel.ex", e);
    	}
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsnoConfModel.null");
        }
    }

	/**
	 * Code-based transition; only zero affected rows raises the ".null" error, and any positive
	 * count passes.
	 */
	private void updateStateGoodsnoConfModelByCode(String tenantCode, String goodsnoConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(goodsnoConfCode) || null == dataState) {
            return;
        }
        Map<String,Object> para = new HashMap<String,Object>();
        para.put("tenantCode", tenantCode);
        para.put("goodsnoConfCode", goodsnoConfCode);
        para.put("dataState", dataState);
        para.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
            para.putAll(paramMap);
        }
		int rows = 0;
		try{
    		rows = whGoodsnoConfMapper.updateStateByCode(para);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateGoodsnoConfModelByCode.ex", e);
    	}
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGoodsnoConfModelByCode.null");
        }
    }
	
    /**
     * Copies onto the stored row on update or onto a new model on creation. It returns null if the
     * copy throws.
     */
    private WhGoodsnoConf makeGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain, WhGoodsnoConf whGoodsnoConf) {
        if (null == whGoodsnoConfDomain) {
            return null;
        }
        if(null == whGoodsnoConf){
            whGoodsnoConf = new WhGoodsnoConf();
        }
        try{
            BeanUtils.copyAllPropertys(whGoodsnoConf, whGoodsnoConfDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeGoodsnoConf", e);
    		return null;
    	}
        return whGoodsnoConf;
    }

	/**
	 * Property copy into the return-domain type; null input or a copy failure yields null.
	 */
	private WhGoodsnoConfReDomain makeWhGoodsnoConfReDomain(WhGoodsnoConf whGoodsnoConf) {
        if (null == whGoodsnoConf) {
            return null;
        }
        WhGoodsnoConfReDomain reDomain = new WhGoodsnoConfReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, whGoodsnoConf);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeWhGoodsnoConfReDomain", e);
    		return null;
    	}
        return reDomain;
        
    }
    
	/**
	 * A failed query is logged and returns a null list.
	 */
	private List<WhGoodsnoConf> queryGoodsnoConfModelPage(Map<String, Object> map) {
        try{
    		return whGoodsnoConfMapper.query(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".queryGoodsnoConfModel", e);
    		return null;
    	}
    }

	/**
	 * A failed count is logged and returns 0.
	 */
	private int countGoodsnoConf(Map<String, Object> map) {
	    int count = 0;
        try{
    		count = whGoodsnoConfMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countGoodsnoConf", e);
    	}
        return count;
    }

	/**
	 * Validate, copy, then default, in that order, so defaults only fill what the domain left
	 * empty, apart from the modified time.
	 */
	private WhGoodsnoConf createWhGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) {
        String errMsg = this.checkGoodsnoConf(whGoodsnoConfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveGoodsnoConf.checkGoodsnoConf", errMsg);
        }
        WhGoodsnoConf whGoodsnoConf = this.makeGoodsnoConf(whGoodsnoConfDomain, null);
        this.setGoodsnoConfDefault(whGoodsnoConf);
        return whGoodsnoConf;
    }
    
	/**
	 * 
	 * 
	 * <p>
	 * 商品编号表新增 ；
	 * </p>
	 *
	 * @param whGoodsnoDomain
	 * 商品编号表
	 * @return 商品编号表代码
	 * @throws ApiException
	 *
	 */
    @Override
    public String saveGoodsno(WhGoodsnoDomain whGoodsnoDomain) throws ApiException {
        // The returned code is whatever defaulting left on the model: the caller's code or the
        // generated one.
        WhGoodsno whGoodsno = this.createWhGoodsno(whGoodsnoDomain);
        this.saveGoodsnoModel(whGoodsno);
        return whGoodsno.getGoodsnoCode();
    }

	/**
	 * 
	 * 
	 * <p>
	 * 商品编号表新增（多个）；
	 * </p>
	 *
	 * @param whGoodsnoDomainList
	 * 商品编号表列表
	 * @return 商品编号表代码
	 * @throws ApiException
	 *
	 */
    @Override
    public String saveGoodsnoBatch(List<WhGoodsnoDomain> whGoodsnoDomainList) throws ApiException {
        // A null or empty list returns null rather than an empty string.
        if(null == whGoodsnoDomainList || whGoodsnoDomainList.isEmpty()){
            return null;
        }
        List<WhGoodsno> whGoodsnoList = new ArrayList<WhGoodsno>();
        String code = "";
        // Every element is validated and built before the single batch insert, so one invalid
        // element throws and nothing is written. The returned code is the last element's: for a
        // list of three it is the third record's code.
        for (WhGoodsnoDomain whGoodsnoDomain: whGoodsnoDomainList) {
            WhGoodsno whGoodsno = this.createWhGoodsno(whGoodsnoDomain);
            code = whGoodsno.getGoodsnoCode();
            whGoodsnoList.add(whGoodsno);
        }
        this.saveGoodsnoBatchModel(whGoodsnoList);
        return code;
    }

	/**
	 * 
	 * 
	 * <p>
	 * 商品编号表状态更新 ；
	 * </p>
	 *
	 * @param goodsnoId
	 * 商品编号表ID
	 * @param dataState
	 * 商品编号表状态
	 * @param oldDataState
	 * 更新前商品编号表状态
	 * @param paramMap
	 * 扩展参数
	 * @throws ApiException
	 *
	 */
    @Override
    public void updateGoodsnoState(Integer goodsnoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	// A null dataState passes this check, but the helper then returns without updating.
    	if (null == goodsnoId) {
            return;
        }
        this.updateStateGoodsnoModel(goodsnoId, dataState, oldDataState, paramMap);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 商品编号表状态更新 ；
	 * </p>
	 *
	 * @param goodsnoCode
	 * 商品编号表代码
	 * @param tenantCode
	 * 租户
	 * @param dataState
	 * 商品编号表状态
	 * @param oldDataState
	 * 更新前商品编号表状态
	 * @param paramMap
	 * 扩展参数
	 * @throws ApiException
	 *
	 */
    @Override
    public void updateGoodsnoStateByCode(String tenantCode, String goodsnoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	// Both tenant and code must be non-blank; otherwise the call returns with no error and no
    	// update.
    	if (StringUtils.isBlank(goodsnoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGoodsnoModelByCode(tenantCode, goodsnoCode, dataState, oldDataState, paramMap);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 商品编号表修改 ；
	 * </p>
	 *
	 * @param whGoodsnoDomain
	 * 商品编号表
	 * @throws ApiException
	 *
	 */
    @Override
    public void updateGoodsno(WhGoodsnoDomain whGoodsnoDomain) throws ApiException {
        // Validation checks only the tenant code. A null goodsnoId in the domain makes the lookup
        // return null, which raises the ".null" error below.
        String errMsg = this.checkGoodsno(whGoodsnoDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateGoodsno.checkGoodsno", errMsg);
        }
        WhGoodsno oldWhGoodsno = this.getGoodsnoModelById(whGoodsnoDomain.getGoodsnoId());
        if (null == oldWhGoodsno) {
            throw new ApiException(SYS_CODE+".updateGoodsno.null", "数据为空");
        }
        // Copies the domain onto the loaded row before the update. Only after that is the modified
        // time refreshed and the row written, and the write must affect exactly one row.
        WhGoodsno whGoodsno = this.makeGoodsno(whGoodsnoDomain, oldWhGoodsno);
        this.setGoodsnoUpdataDefault(whGoodsno);
        this.updateGoodsnoModel(whGoodsno);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 商品编号表获取 ；
	 * </p>
	 *
	 * @param goodsnoId
	 * 商品编号表ID
	 * @return 商品编号表
	 *
	 */
    @Override
    public WhGoodsno getGoodsno(Integer goodsnoId) {
        if (null == goodsnoId) {
            return null;
        }
        return this.getGoodsnoModelById(goodsnoId);
    }

    /**
	 * 
	 * 
	 * <p>
	 * 商品编号表删除 ；
	 * </p>
	 *
	 * @param goodsnoId
	 * 商品编号表ID
	 * @throws ApiException
	 *
	 */
	@Override
	public void deleteGoodsno(Integer goodsnoId) throws ApiException {
        if (null == goodsnoId) {
            return;
        }
        // Throws the ".num" ApiException when the id matches no row.
        this.deleteGoodsnoModel(goodsnoId);
    }
	
    /**
	 * 
	 * 
	 * <p>
	 * 商品编号表分页查询 ；
	 * </p>
	 *
	 * @param map
	 * 查询条件
	 * @return 商品编号表分页列表
	 *
	 */
    @Override
    public QueryResult<WhGoodsno> queryGoodsnoPage(Map<String, Object> map) {
        // The list and the count run the same map as two separate queries. Only the record count
        // is set on PageTools. A failed query gives a null list and a failed count gives 0.
        List<WhGoodsno> list = this.queryGoodsnoModelPage(map);
        QueryResult<WhGoodsno> result = new QueryResult<WhGoodsno>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsno(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
	 * 
	 * 
	 * <p>
	 * 商品编号表查询 ；
	 * </p>
	 *
	 * @param goodsnoCode
	 * 商品编号表代码
	 * @param tenantCode
	 * 租户
	 * @return 商品编号表
	 * @throws ApiException
	 *
	 */
    @Override
    public WhGoodsno getGoodsnoByCode(String tenantCode, String goodsnoCode) throws ApiException {
        if (StringUtils.isBlank(goodsnoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Uses the same two keys that deleteGoodsnoByCode builds for its map.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsnoCode", goodsnoCode);
        return this.getGoodsnoModelByCode(map);
    }

    /**
	 * 
	 * 
	 * <p>
	 * 商品编号表删除 ；
	 * </p>
	 *
	 * @param goodsnoCode
	 * 商品编号表代码
	 * @param tenantCode
	 * 租户
	 * @throws ApiException
	 *
	 */
	@Override
	public void deleteGoodsnoByCode(String tenantCode, String goodsnoCode) throws ApiException {
	    // Blank keys return silently. A valid pair with no matching row throws from
	    // delGoodsnoModelByCode.
	    if (StringUtils.isBlank(goodsnoCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    Map<String,Object> map = new HashMap<String,Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("goodsnoCode", goodsnoCode);
	    this.delGoodsnoModelByCode(map);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表新增 ；
	 * </p>
	 *
	 * @param whGoodsnoConfDomain
	 * 编号配置表
	 * @return 编号配置表代码
	 * @throws ApiException
	 *
	 */
    @Override
    public String saveGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) throws ApiException {
        // Returns the caller's or the generated configuration code after the insert.
        WhGoodsnoConf whGoodsnoConf = this.createWhGoodsnoConf(whGoodsnoConfDomain);
        this.saveGoodsnoConfModel(whGoodsnoConf);
        return whGoodsnoConf.getGoodsnoConfCode();
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表新增（多个）；
	 * </p>
	 *
	 * @param whGoodsnoConfDomainList
	 * 编号配置表列表
	 * @return 编号配置表代码
	 * @throws ApiException
	 *
	 */
    @Override
    public String saveGoodsnoConfBatch(List<WhGoodsnoConfDomain> whGoodsnoConfDomainList) throws ApiException {
        // A null or empty list returns null with no insert.
        if(null == whGoodsnoConfDomainList || whGoodsnoConfDomainList.isEmpty()){
            return null;
        }
        List<WhGoodsnoConf> whGoodsnoConfList = new ArrayList<WhGoodsnoConf>();
        String code = "";
        // Builds all models first, so an invalid element aborts before the batch insert. The code
        // returned is the last element's.
        for (WhGoodsnoConfDomain whGoodsnoConfDomain: whGoodsnoConfDomainList) {
            WhGoodsnoConf whGoodsnoConf = this.createWhGoodsnoConf(whGoodsnoConfDomain);
            code = whGoodsnoConf.getGoodsnoConfCode();
            whGoodsnoConfList.add(whGoodsnoConf);
        }
        this.saveGoodsnoConfBatchModel(whGoodsnoConfList);
        return code;
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表状态更新 ；
	 * </p>
	 *
	 * @param goodsnoConfId
	 * 编号配置表ID
	 * @param dataState
	 * 编号配置表状态
	 * @param oldDataState
	 * 更新前编号配置表状态
	 * @param paramMap
	 * 扩展参数
	 * @throws ApiException
	 *
	 */
    @Override
    public void updateGoodsnoConfState(Integer goodsnoConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	// A null state passes here; the helper then skips the update silently.
    	if (null == goodsnoConfId) {
            return;
        }
        this.updateStateGoodsnoConfModel(goodsnoConfId, dataState, oldDataState, paramMap);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表状态更新 ；
	 * </p>
	 *
	 * @param goodsnoConfCode
	 * 编号配置表代码
	 * @param tenantCode
	 * 租户
	 * @param dataState
	 * 编号配置表状态
	 * @param oldDataState
	 * 更新前编号配置表状态
	 * @param paramMap
	 * 扩展参数
	 * @throws ApiException
	 *
	 */
    @Override
    public void updateGoodsnoConfStateByCode(String tenantCode, String goodsnoConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	// Blank tenant or code returns without updating and without an error.
    	if (StringUtils.isBlank(goodsnoConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateGoodsnoConfModelByCode(tenantCode, goodsnoConfCode, dataState, oldDataState, paramMap);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表修改 ；
	 * </p>
	 *
	 * @param whGoodsnoConfDomain
	 * 编号配置表
	 * @throws ApiException
	 *
	 */
    @Override
    public void updateGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) throws ApiException {
        // Checks only the tenant code before loading the stored configuration by id.
        String errMsg = this.checkGoodsnoConf(whGoodsnoConfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateGoodsnoConf.checkGoodsnoConf", errMsg);
        }
        WhGoodsnoConf oldWhGoodsnoConf = this.getGoodsnoConfModelById(whGoodsnoConfDomain.getGoodsnoConfId());
        if (null == oldWhGoodsnoConf) {
            throw new ApiException(SYS_CODE+".updateGoodsnoConf.null", "数据为空");
        }
        // Applies domain values onto the stored row, then refreshes the modified time before the
        // one-row update.
        WhGoodsnoConf whGoodsnoConf = this.makeGoodsnoConf(whGoodsnoConfDomain, oldWhGoodsnoConf);
        this.setGoodsnoConfUpdataDefault(whGoodsnoConf);
        this.updateGoodsnoConfModel(whGoodsnoConf);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表获取 ；
	 * </p>
	 *
	 * @param goodsnoConfId
	 * 编号配置表ID
	 * @return 编号配置表
	 *
	 */
    @Override
    public WhGoodsnoConf getGoodsnoConf(Integer goodsnoConfId) {
        if (null == goodsnoConfId) {
            return null;
        }
        return this.getGoodsnoConfModelById(goodsnoConfId);
    }

	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表删除 ；
	 * </p>
	 *
	 * @param goodsnoConfId
	 * 编号配置表ID
	 * @throws ApiException
	 *
	 */
	@Override
	public void deleteGoodsnoConf(Integer goodsnoConfId) throws ApiException {
        if (null == goodsnoConfId) {
            return;
        }
        // A missing id raises the ".num" ApiException from the helper.
        this.deleteGoodsnoConfModel(goodsnoConfId);
    }
	
	/**
	 * 
	 * 
	 * <p>
	 * 编号配置表分页查询 ；
	 * </p>
	 *
	 * @param map
	 * 查询条件
	 * @return 编号配置表分页列表
	 *
	 */
    @Override
    public QueryResult<WhGoodsnoConf> queryGoodsnoConfPage(Map<String, Object> map) {
        // Separate list and count queries on the same map. A failure yields a null list or a count
        // of 0 respectively.
        List<WhGoodsnoConf> list = this.queryGoodsnoConfModelPage(map);
        QueryResult<WhGoodsnoConf> result = new QueryResult<WhGoodsnoConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsnoConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
	 * 
	 * 
	 * <p>
	 * 编号配置表查询 ；
	 * </p>
	 *
	 * @param goodsnoConfCode
	 * 编号配置表代码
	 * @param tenantCode
	 * 租户
	 * @return 编号配置表
	 * @throws ApiException
	 *
	 */
    @Override
    public WhGoodsnoConf getGoodsnoConfByCode(String tenantCode, String goodsnoConfCode) throws ApiException {
        // Blank keys return null without querying.
        if (StringUtils.isBlank(goodsnoConfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsnoConfCode", goodsnoConfCode);
        return this.getGoodsnoConfModelByCode(map);
    }

    /**
	 * 
	 * 
	 * <p>
	 * 编号配置表删除 ；
	 * </p>
	 *
	 * @param goodsnoConfCode
	 * 编号配置表代码
	 * @param tenantCode
	 * 租户
	 * @throws ApiException
	 *
	 */
	@Override
	public void deleteGoodsnoConfByCode(String tenantCode, String goodsnoConfCode) throws ApiException {
	    // Blank keys return silently. Otherwise exactly one configuration row must be deleted, or
	    // the helper throws.
	    if (StringUtils.isBlank(goodsnoConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
	    Map<String,Object> map = new HashMap<String,Object>();
	    map.put("tenantCode", tenantCode);
	    map.put("goodsnoConfCode", goodsnoConfCode);
	    this.delGoodsnoConfModelByCode(map);
    }
}
