/*
 * Stores and maintains product file id records for a tenant through an injected mapper, converting
 * the incoming domain object into a persistence model before each write. Inserts pass through
 * createPgProductFileId, which validates the tenant code, copies the properties and fills default
 * state, timestamps and code. Updates load the existing row by id, overlay the domain onto it and
 * stamp the modification time. State changes, lookups and deletes go either by numeric id or by
 * the pair of tenant code and code. Write failures become ApiException, while most read failures
 * are logged and yield null or zero.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgProductFileIdMapper;
import com.talvibex.laser.service.pg.domain.PgProductFileIdDomain;
import com.talvibex.laser.service.pg.domain.PgProductFileIdReDomain;
import com.talvibex.laser.service.pg.model.PgProductFileId;
import com.talvibex.laser.service.pg.service.PgProductFileIdService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgProductFileIdServiceImpl extends BaseServiceImpl implements PgProductFileIdService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, so an error can be traced to
	 * the method by its suffix.
	 */
	private static final String SYS_CODE = "pg.PICK.PgProductFileIdServiceImpl";

    /**
     * Injected through the setter below; it must be set before any public method runs, because
     * every path ends in a call on it.
     */
    private PgProductFileIdMapper pgProductFileIdMapper;
    public void setPgProductFileIdMapper(PgProductFileIdMapper pgProductFileIdMapper) {
        this.pgProductFileIdMapper = pgProductFileIdMapper;
    }

    /**
     * The timestamp comes from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, so callers then write null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return pgProductFileIdMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
    	}
    }
    
    /**
     * Returns an empty string when the domain is valid, otherwise a message that the callers raise
     * as an ApiException; a null domain gets its own fixed message, which is why callers can check
     * before touching the domain's getters.
     */
    private String checkProductFileId(PgProductFileIdDomain pgProductFileIdDomain) {
		if (null == pgProductFileIdDomain) {
			return "参数为空";
		}
		String errorSb = "";
		if (StringUtils.isBlank( pgProductFileIdDomain.getTenantCode() )) {
			errorSb += "TenantCode为空;";
		}
		return errorSb;
	}
    
    /**
     * Fills only missing values: dataState becomes 0 and gmtCreate becomes the database time,
     * while gmtModified is always overwritten with that same time and a blank code is generated by
     * the inherited getNo from the tenant code.
     */
    private void setProductFileIdDefault(PgProductFileId pgProductFileId){
    	if (null == pgProductFileId) {
			return;
		}
		if (null == pgProductFileId.getDataState()) {
			pgProductFileId.setDataState(0);
		}
		Date sysdate = getSysDate();
		if (null == pgProductFileId.getGmtCreate()) {
			pgProductFileId.setGmtCreate(sysdate);
		}
		pgProductFileId.setGmtModified(sysdate);
		if (StringUtils.isBlank( pgProductFileId.getCode() )) {
			pgProductFileId.setCode(getNo(null, "PgProductFileId", "pgProductFileId", pgProductFileId.getTenantCode()));
		}
    }
    
    private int getProductFileIdMaxCode(){
    	int maxCode = 0;
    	try{
    		return pgProductFileIdMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getProductFileIdMaxCode", e);
    		return maxCode;
    	}
    }
    
    /**
     * Only the modification time is refreshed on update; gmtCreate and code keep whatever the
     * loaded row or the copied domain left.
     */
    private void setProductFileIdUpdataDefault(PgProductFileId pgProductFileId){
    	if (null == pgProductFileId) {
			return;
		}
		pgProductFileId.setGmtModified(getSysDate());
    }
    
    private void saveProductFileIdModel(PgProductFileId pgProductFileId)throws ApiException {
    	if (null == pgProductFileId) {
			return;
		}
    	try{
    		pgProductFileIdMapper.insert(pgProductFileId);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".saveProductFileIdModel.ex", e);
		}
    }
    
    private void saveProductFileIdBatchModel(List<PgProductFileId> pgProductFileIdList)throws ApiException {
    	if (null == pgProductFileIdList||pgProductFileIdList.isEmpty()) {
			return;
		}
    	try{
    		pgProductFileIdMapper.insertBatch(pgProductFileIdList);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".saveProductFileIdBatchModel.ex", e);
		}
    }

    private PgProductFileId getProductFileIdModelById(Integer id) {
    	if (null == id) {
			return null;
		}
    	try{
    		return pgProductFileIdMapper.selectByPrimaryKey(id);
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE+".getProductFileIdModelById", e);
			return null;
		}
    }
    
    private PgProductFileId getProductFileIdModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
			return null;
		}
    	try{
    		return pgProductFileIdMapper.getByCode(map);
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE+".getProductFileIdModelByCode", e);
    		return null;
		}
    }
    
    /**
     * The delete must affect exactly one row: zero rows (no match) or two rows (duplicate codes)
     * both raise an ApiException with the .num suffix.
     */
    private void delProductFileIdModelByCode(Map<String, Object> map){
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	int num = 0;
    	try{
    		num = pgProductFileIdMapper.delByCode(map);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".delProductFileIdModelByCode.ex", e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delProductFileIdModelByCode.num");
    	}
    }
    
    /**
     * Same exactly-one-row rule as the code-based delete, applied to the primary key.
     */
    private void deleteProductFileIdModel(Integer id) throws ApiException {
    	if (null == id) {
			return;
		}
    	int num = 0;
    	try{
    		num = pgProductFileIdMapper.deleteByPrimaryKey(id);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".deleteProductFileIdModel.ex", e);
		}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteProductFileIdModel.num");
    	}
    }

    private void updateProductFileIdModel(PgProductFileId pgProductFileId) throws ApiException {
    	if (null == pgProductFileId) {
    		return;
    	}
    	int num = 0;
    	try{
    		num = pgProductFileIdMapper.updateByPrimaryKey(pgProductFileId);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateProductFileIdModel.ex", e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".updateProductFileIdModel.num");
    	}
    }
    
    /**
     * Builds one parameter map for the mapper's conditional state change, with oldDataState
     * carried alongside the new state.
     */
    private void updateStateProductFileIdModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if (null == id || null == dataState) {
			return ;
		}
    	Map<String ,Object> upmap = new HashMap<String, Object>();
    	upmap.put("id", id);
    	upmap.put("dataState",dataState);
    	upmap.put("oldDataState",oldDataState);
    	// paramMap is merged last, so any key it shares with id, dataState or oldDataState
    	// replaces the value set above.
    	if(null != paramMap && !paramMap.isEmpty()){
    		upmap.putAll(paramMap);
    	}
    	int num = 0;
    	try{
    		num = pgProductFileIdMapper.updateStateByPrimaryKey(upmap);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateStateProductFileIdModel.ex", e);
		}
    	// Unlike the delete and full update, any positive row count is accepted here; only zero
    	// affected rows, such as when no row matched, is an error.
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateProductFileIdModel.null");
    	}
    }
    
    /**
     * A blank code or null dataState silently does nothing; tenantCode is not checked here, the
     * public wrapper does that.
     */
    private void updateStateProductFileIdModelByCode(String tenantCode,String code, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(code) || null == dataState) {
			return ;
		}
    	Map<String ,Object> upmap = new HashMap<String, Object>();
    	upmap.put("tenantCode", tenantCode);
    	upmap.put("code", code);
    	upmap.put("dataState",dataState);
    	upmap.put("oldDataState",oldDataState);
    	if(null != paramMap && !paramMap.isEmpty()){
    		upmap.putAll(paramMap);
    	}
    	int num = 0;
    	try{
    		num = pgProductFileIdMapper.updateStateByCode(upmap);
    	}catch (Exception e) {
    		throw new ApiException(SYS_CODE+".updateStateProductFileIdModelByCode.ex", e);
		}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateProductFileIdModelByCode.null");
    	}
    }

    /**
     * With an existing model the domain is copied onto that same instance and it is returned, so
     * the loaded row is changed in place; with null a fresh model is filled.
     */
    private PgProductFileId makeProductFileId(PgProductFileIdDomain pgProductFileIdDomain, PgProductFileId oldPgProductFileId) {
    	if (null == pgProductFileIdDomain) {
			return null;
		}
    	PgProductFileId pgProductFileId = null;
    	if(null == oldPgProductFileId){
    		pgProductFileId = new PgProductFileId();
    	}else{
    		pgProductFileId = oldPgProductFileId;
    	}
		try {
			// This copies domain properties onto the model. A copy failure is logged and raised
			// to the caller as an ApiException.
			BeanUtils.copyAllPropertys(pgProductFileId, pgProductFileIdDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeProductFileId", e);
			throw new ApiException(SYS_CODE+".makeProductFileId.ex", e);
		}
		return pgProductFileId;
    }
    
    private PgProductFileIdReDomain makePgProductFileIdReDomain(PgProductFileId pgProductFileId) {
    	if (null == pgProductFileId) {
			return null;
		}
    	PgProductFileIdReDomain reDomain = new PgProductFileIdReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, pgProductFileId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePgProductFileIdReDomain", e);
			return null;
		}
		return reDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper throws, and the page result passes
     * that null through.
     */
    private List<PgProductFileId> queryProductFileIdModelPage(Map<String, Object> map) {
    	try{
    		return pgProductFileIdMapper.query(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".queryProductFileIdModel", e);
			return null;
    	}
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countProductFileId(Map<String, Object> map) {
    	int cont = 0;
    	try{
    		cont = pgProductFileIdMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countProductFileId", e);
    	}
    	return cont;
    }
    
    /**
     * Validation runs before any copy, so an invalid domain raises an ApiException before a model
     * is built or a code is generated.
     */
    private PgProductFileId createPgProductFileId(PgProductFileIdDomain pgProductFileIdDomain){
    	String checkProductFileId = checkProductFileId(pgProductFileIdDomain);
		if (StringUtils.isNotBlank(checkProductFileId)) {
		    throw new ApiException(SYS_CODE+".saveProductFileId.checkProductFileId", checkProductFileId);
		}
		PgProductFileId pgProductFileId = makeProductFileId(pgProductFileIdDomain, null);
		setProductFileIdDefault(pgProductFileId);
		return pgProductFileId;
    }
	/**
	 * Returns the record's code, either the one supplied or the one generated while filling
	 * defaults.
	 */
	@Override
    public String saveProductFileId(PgProductFileIdDomain pgProductFileIdDomain) throws ApiException {
		PgProductFileId pgProductFileId =createPgProductFileId(pgProductFileIdDomain);
		saveProductFileIdModel(pgProductFileId);
	    return pgProductFileId.getCode();
    }
	
	/**
	 * Every domain is validated and defaulted before the single batch insert, so a failure on any
	 * element raises before anything is written. The returned value is the code of the last
	 * element: for three domains coded A, B and C it returns C. An empty or null list returns
	 * null.
	 */
	@Override
    public String saveProductFileIdBatch(List<PgProductFileIdDomain> pgProductFileIdDomainList) throws ApiException {
		if(null==pgProductFileIdDomainList||pgProductFileIdDomainList.isEmpty()){
			return null;
		}
		List<PgProductFileId> pgProductFileIdList=new ArrayList<PgProductFileId>();
		String batchCode="";
		for(PgProductFileIdDomain pgProductFileIdDomain:pgProductFileIdDomainList){
			PgProductFileId pgProductFileId=createPgProductFileId(pgProductFileIdDomain);
			batchCode=pgProductFileId.getCode();
			pgProductFileIdList.add(pgProductFileId);
		}
		saveProductFileIdBatchModel(pgProductFileIdList);
	    return batchCode;
    }	
	
	@Override
	public void updateProductFileIdState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == id) {
		    return;
		}
		updateStateProductFileIdModel(id, dataState, oldDataState, paramMap);
	}
	
    @Override
	public void updateProductFileIdStateByCode( String tenantCode,String code, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		updateStateProductFileIdModelByCode(tenantCode,code, dataState, oldDataState, paramMap);
	}

	/**
	 * The check runs first so that a null domain raises instead of failing on getId. The row is
	 * then reloaded by id, so a missing row is reported as not found instead of as a zero-row
	 * update.
	 */
	@Override
    public void updateProductFileId(PgProductFileIdDomain pgProductFileIdDomain) throws ApiException {
		String checkProductFileId = checkProductFileId(pgProductFileIdDomain);
		if (StringUtils.isNotBlank(checkProductFileId)) {
		    throw new ApiException(SYS_CODE+".updateProductFileId.checkProductFileId", checkProductFileId);
		}
		PgProductFileId oldPgProductFileId = getProductFileIdModelById(pgProductFileIdDomain.getId());
		if(null == oldPgProductFileId){
		    throw new ApiException(SYS_CODE+".updateProductFileId.null", "数据为空");
		}
		// The merged model keeps the loaded row's fields that the domain copy did not overwrite,
		// and the full-row update below must hit exactly one row.
		PgProductFileId pgProductFileId = makeProductFileId(pgProductFileIdDomain, oldPgProductFileId);
		setProductFileIdUpdataDefault(pgProductFileId);
		updateProductFileIdModel(pgProductFileId);
    }

    @Override
    public PgProductFileId getProductFileId(Integer id) {
		if (id == null) {
			return null;
		}
		return getProductFileIdModelById(id);
	}
    
    @Override
	public void deleteProductFileId(Integer id) throws ApiException {
    	if (null == id) {
			return ;
		}
    	deleteProductFileIdModel( id);
    }

	/**
	 * The same map drives both the page query and the count, so the record count matches the
	 * filter of the listed rows; only the record count is set on the page tools.
	 */
	@Override
	public QueryResult<PgProductFileId> queryProductFileIdPage(Map<String, Object> map) {
		List<PgProductFileId> list = queryProductFileIdModelPage(map);
		QueryResult<PgProductFileId> result = new QueryResult<PgProductFileId>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countProductFileId( map));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public PgProductFileId getProductFileIdByCode(String tenantCode,String code) throws ApiException {
		if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("code", code);
		
		return getProductFileIdModelByCode(map);
	}

	@Override
	public void deleteProductFileIdByCode( String tenantCode,String code) throws ApiException {
		if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("code", code);
		delProductFileIdModelByCode(map);
	}
}
