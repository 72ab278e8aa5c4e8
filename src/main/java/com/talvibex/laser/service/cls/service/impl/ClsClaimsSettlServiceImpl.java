/*
 * Handles claims settlement records: create, single and batch insert, read, full update, state
 * change, delete and paged query. Public methods check arguments, copy properties between the
 * domain object and the stored model, fill in defaults, and then call a private wrapper around one
 * mapper method. Write wrappers turn mapper failures into ApiException and reject unexpected row
 * counts. Read wrappers log the failure and return null or zero instead. The mapper must be
 * injected through its setter before any operation runs.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsClaimsSettlMapper;
import com.talvibex.laser.service.cls.domain.ClsClaimsSettlDomain;
import com.talvibex.laser.service.cls.domain.ClsClaimsSettlReDomain;
import com.talvibex.laser.service.cls.model.ClsClaimsSettl;
import com.talvibex.laser.service.cls.service.ClsClaimsSettlService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsClaimsSettlServiceImpl extends BaseServiceImpl implements ClsClaimsSettlService {
    /**
     * Prefix for every log message and ApiException code raised here, so each failure can be
     * traced to this class and method.
     */
    private static final String SYS_CODE = "cls.ClsClaimsSettlServiceImpl";

	/**
	 * Every wrapper reaches the database only through this field, so it stays null until the
	 * setter has run.
	 */
	private ClsClaimsSettlMapper clsClaimsSettlMapper;
	public void setClsClaimsSettlMapper(ClsClaimsSettlMapper clsClaimsSettlMapper) {
		this.clsClaimsSettlMapper = clsClaimsSettlMapper;
	}
	/**
	 * Returns null when the mapper throws, so callers can end up storing null gmtCreate and
	 * gmtModified values.
	 */
	private  Date getSysDate(){
	 	try{
	 		return clsClaimsSettlMapper.selectSysDate();
	 	}catch (Exception e) {
			logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	/**
	 * Returns an empty string when the input is valid, or semicolon-terminated messages otherwise.
	 * A null domain returns a fixed message at once, and callers treat any non-blank result as a
	 * rejection.
	 */
	private String checkclaimssettl(ClsClaimsSettlDomain clsClaimsSettlDomain){
		String err="";
		if(null==clsClaimsSettlDomain){
			return "参数为空";		
		}
		if(StringUtils.isBlank(clsClaimsSettlDomain.getTenantCode())){
			err+="TenantCode为空;";			
		}
		return err;
	}
	/**
	 * Called once per new record before insert. dataState defaults to 0 and a supplied gmtCreate
	 * is kept. gmtModified is always overwritten. One getSysDate call feeds both timestamps, so a
	 * new record gets equal create and modify times. A blank claims code is generated by the
	 * inherited getNo using the record's tenant code.
	 */
	private void setclaimssettlDefault(ClsClaimsSettl clsClaimsSettl){
		if(null==clsClaimsSettl){
			return;		
		}
		if(null==clsClaimsSettl.getDataState()){
			clsClaimsSettl.setDataState(0);			
		}
		Date sysdate=getSysDate();
		if (null == clsClaimsSettl.getGmtCreate()) {
			clsClaimsSettl.setGmtCreate(sysdate);			
		}
		clsClaimsSettl.setGmtModified(sysdate);
		if(StringUtils.isBlank(clsClaimsSettl.getClaimsCode())){
			clsClaimsSettl.setClaimsCode(getNo(null,"ClsClaimsSettl","clsClaimsSettl",clsClaimsSettl.getTenantCode()));		
		}
	}
	/**
	 * Falls back to 0 when the mapper throws, which a caller cannot tell apart from a real maximum
	 * of 0.
	 */
	private int getclaimssettlMaxCode(){
		int maxCode = 0;
	 	try{
	 		return clsClaimsSettlMapper.getMaxCode();
	 	}catch (Exception e) {
			logger.error(SYS_CODE+".getclaimssettlMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * Only the modification time is refreshed on update; creation time and state keep whatever was
	 * copied in.
	 */
	private void setclaimssettlUpdataDefault(ClsClaimsSettl clsClaimsSettl){
		if(null==clsClaimsSettl){
			return;		
		}	
		clsClaimsSettl.setGmtModified(getSysDate());
	}
	/**
	 * A null model is silently skipped, and insert failures are wrapped with the cause kept.
	 */
	private void saveclaimssettlModel(ClsClaimsSettl clsClaimsSettl) throws ApiException {
		if (null == clsClaimsSettl) {
			return;
		}
		try {
			clsClaimsSettlMapper.insert(clsClaimsSettl);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveclaimssettlModel.ex", e);
		}
	}
	/**
	 * An empty or null list does nothing, so the batch mapper is never called with no rows.
	 */
	private void saveclaimssettlBatchModel(List<ClsClaimsSettl> clsClaimsSettlList) throws ApiException {
		if (null == clsClaimsSettlList || clsClaimsSettlList.isEmpty()) {
			return ;
		}
		try {
			clsClaimsSettlMapper.insertBatch(clsClaimsSettlList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveclaimssettlBatchModel.ex", e);
		}

	}
	/**
	 * Returns null both when the id is null and when the lookup throws, so a caller cannot tell a
	 * missing row from a failed query.
	 */
	private ClsClaimsSettl getclaimssettlModelById(Integer claimsSettlId) {
		if(null == claimsSettlId){
			return null;
		}
		try {
			return clsClaimsSettlMapper.selectByPrimaryKey(claimsSettlId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getclaimssettlModelById", e);
			return null;
		}
	
	}
	private ClsClaimsSettl getclaimssettlModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return clsClaimsSettlMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getclaimssettlModelByCode", e);
			return null;
		}
	
	}
	/**
	 * Exactly one row must be removed. For example, 0 rows for an unknown code, or 2 rows for a
	 * duplicated code under one tenant, both raise the ".num" error.
	 */
	private void delclaimssettlModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return ;
		}
		int rows=0;
		try {
			rows=clsClaimsSettlMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delclaimssettlModelByCode.ex", e);
		}
		if(1!=rows){
			throw new ApiException(SYS_CODE+".delclaimssettlModelByCode.num");
		}
	}
	/**
	 * Same exactly-one-row rule as the delete by code, here keyed by primary key.
	 */
	private void deleteclaimssettlModel(Integer claimsSettlId) throws ApiException{
		if (null == claimsSettlId) {
			return ;
		}
		int rows=0;
		try {
			rows=clsClaimsSettlMapper.deleteByPrimaryKey(claimsSettlId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteclaimssettlModel.ex", e);
		}
		if(1!=rows){
			throw new ApiException(SYS_CODE+".deleteclaimssettlModel.num");
		}
	}
	/**
	 * The whole model is written by primary key, and any row count other than 1 is treated as
	 * failure.
	 */
	private void updateclaimssettlModel(ClsClaimsSettl clsClaimsSettl) throws ApiException{
		if (null == clsClaimsSettl) {
			return ;
		}
		int rows=0;
		try {
			rows=clsClaimsSettlMapper.updateByPrimaryKey(clsClaimsSettl);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateclaimssettlModel.ex", e);
		}
		if(1!=rows){
			throw new ApiException(SYS_CODE+".updateclaimssettlModel.num");
		}
	}
	/**
	 * The expmap entries are merged last, so an extra entry named "dataState" or "oldDataState"
	 * replaces the argument of that name. Unlike the other writes, any positive row count is
	 * accepted and only zero rows raises. A null id or a null new state returns without touching
	 * the database.
	 */
	private void updateStateclaimssettlModel(Integer claimsSettlId, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException{
		if(null == claimsSettlId || null==dataState){
			return ;
		}
		Map<String ,Object> map=new HashMap<String ,Object>();
		map.put("claimsSettlId", claimsSettlId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap && !expmap.isEmpty()){
			map.putAll(expmap);			
		}
		int rows=0;
		try {
			rows=clsClaimsSettlMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateclaimssettlModel.ex", e);
		}
		if(rows<=0){
			throw new ApiException(SYS_CODE+".updateStateclaimssettlModel.null");
		}
	}
	/**
	 * Uses the parameter key "ClaimsCode" with a capital C, and the mapper query must read that
	 * same name. The tenant code is not checked here; the public caller checks it.
	 */
	private void updateStateclaimssettlModelByCode(String tenantCode,String ClaimsCode, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException{
		if(StringUtils.isBlank(ClaimsCode) || null==dataState){
			return ;
		}
		Map<String ,Object> map=new HashMap<String ,Object>();
		map.put("tenantCode", tenantCode);
		map.put("ClaimsCode", ClaimsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap && !expmap.isEmpty()){
			map.putAll(expmap);		
		}
		int rows=0;
		try {
			rows=clsClaimsSettlMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateclaimssettlModelByCode.ex", e);
		}
		if(rows<=0){
			throw new ApiException(SYS_CODE+".updateStateclaimssettlModelByCode.null");
		}
	}
	
	/**
	 * If no target is given, a new model is created. If copying fails, the error is logged and
	 * an ApiException is thrown.
	 */
	private ClsClaimsSettl makeclaimssettl(ClsClaimsSettlDomain clsClaimsSettlDomain, ClsClaimsSettl clsClaimsSettl) {
		// A null domain yields null rather than an exception. When an existing record is passed
		// in, the copied values replace its current properties.
		if (null == clsClaimsSettlDomain) {
			return null;
		}
		if(null == clsClaimsSettl){
			clsClaimsSettl=new ClsClaimsSettl();
		}
		try {
			BeanUtils.copyAllPropertys(clsClaimsSettl, clsClaimsSettlDomain);
		} catch (Exception e) {
			 logger.error(SYS_CODE+".makeclaimssettl", e);
			throw new ApiException(SYS_CODE+".makeclaimssettl.ex", e);
		}
		return clsClaimsSettl;
	}
	/**
	 * Unlike makeclaimssettl, a copy failure here is logged and returns null instead of throwing.
	 */
	private ClsClaimsSettlReDomain makeClsClaimsSettlReDomain(ClsClaimsSettl clsClaimsSettl) {
		if (null == clsClaimsSettl) {
			return null;
		}
		ClsClaimsSettlReDomain clsClaimsSettlReDomain=new ClsClaimsSettlReDomain();
		try {
			BeanUtils.copyAllPropertys(clsClaimsSettlReDomain, clsClaimsSettl);
		} catch (Exception e) {
			 logger.error(SYS_CODE+".makeClsClaimsSettlReDomain", e);
			return null;
		}
		return clsClaimsSettlReDomain;
	}
	/**
	 * Returns null when the query throws, so the page built from it may carry a null list.
	 */
	private List<ClsClaimsSettl> queryclaimssettlModelPage(Map<String, Object> parammap){
		try {
			return clsClaimsSettlMapper.query(parammap);
		} catch (Exception e) {
			 logger.error(SYS_CODE+".queryclaimssettlModel", e);
			return null;
		}
	}
	
	/**
	 * A failed count is logged and reported as 0 records.
	 */
	private int countclaimssettl(Map<String, Object> map) {
		int count=0;
		try {
			count=clsClaimsSettlMapper.count(map);
		} catch (Exception e) {
			 logger.error(SYS_CODE+".countclaimssettl", e);
		}
		return count;
	}
	/**
	 * Validates the input, copies it into a fresh model and fills defaults. The error code carries
	 * the ".saveclaimssettl" prefix even when the batch save calls this method.
	 */
	private ClsClaimsSettl createClsClaimsSettl(ClsClaimsSettlDomain clsClaimsSettlDomain) {
		String err=this.checkclaimssettl(clsClaimsSettlDomain);
		if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".saveclaimssettl.checkclaimssettl",err);
		}
		ClsClaimsSettl clsClaimsSettl = this.makeclaimssettl(clsClaimsSettlDomain, null);
		this.setclaimssettlDefault(clsClaimsSettl);
		return clsClaimsSettl;
	}
	
	@Override
	public String saveclaimssettl(ClsClaimsSettlDomain clsClaimsSettlDomain) throws ApiException {
		// Returns the claims code that was supplied or generated for the stored record.
		ClsClaimsSettl clsClaimsSettl=this.createClsClaimsSettl(clsClaimsSettlDomain);
		this.saveclaimssettlModel(clsClaimsSettl);
		return clsClaimsSettl.getClaimsCode();
	}

	@Override
	public String saveclaimssettlBatch(List<ClsClaimsSettlDomain> clsClaimsSettlDomainList) throws ApiException {
		// Every element is validated and built before anything is inserted, so a bad element
		// throws before any row is written. Despite its name, err ends up holding the last
		// element's claims code. For example, items coded A, B and C return C.
		if(null==clsClaimsSettlDomainList || clsClaimsSettlDomainList.isEmpty()){
			return null;
		}
		String err="";
		List<ClsClaimsSettl> clsClaimsSettlList=new ArrayList<ClsClaimsSettl>();
		for(ClsClaimsSettlDomain clsClaimsSettlDomain:clsClaimsSettlDomainList){
			ClsClaimsSettl clsClaimsSettl=this.createClsClaimsSettl(clsClaimsSettlDomain);
			err=clsClaimsSettl.getClaimsCode();
			clsClaimsSettlList.add(clsClaimsSettl);
		}
		this.saveclaimssettlBatchModel(clsClaimsSettlList);
		return err;

	}

	@Override
	public void updateclaimssettlState(Integer claimsSettlId, Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
		// A null dataState passes this check, but the wrapper then returns without updating
		// anything.
		if(null == claimsSettlId){
			return ;
		}	
		this.updateStateclaimssettlModel(claimsSettlId, dataState,oldDataState,map);
	}
	@Override
	public void updateclaimssettlStateByCode(String tenantCode,String ClaimsCode, Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
		// Both codes are required here, so a blank tenant code returns without an update.
		if(StringUtils.isBlank(ClaimsCode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		this.updateStateclaimssettlModelByCode(tenantCode,ClaimsCode, dataState,oldDataState,map);
	}
	@Override
	public void updateclaimssettl(ClsClaimsSettlDomain clsClaimsSettlDomain) throws ApiException {
		// The existing row is loaded by id and the domain values are copied onto it, so the update
		// writes the merged record. A missing row raises ".updateclaimssettl.null" before anything
		// is written.
		String err=this.checkclaimssettl(clsClaimsSettlDomain);
		if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".updateclaimssettl.checkclaimssettl",err);
		}
		ClsClaimsSettl claimssettl2 = this.getclaimssettlModelById(clsClaimsSettlDomain.getClaimsSettlId());
		if (null == claimssettl2) {
			throw new ApiException(SYS_CODE+".updateclaimssettl.null", "数据为空");
		}
		ClsClaimsSettl clsClaimsSettl = this.makeclaimssettl(clsClaimsSettlDomain, claimssettl2);
		this.setclaimssettlUpdataDefault(clsClaimsSettl);
		this.updateclaimssettlModel(clsClaimsSettl);
	}

	
	@Override
	public ClsClaimsSettl getclaimssettl(Integer claimsSettlId) {
		// A missing row and a failed lookup both come back as null.
		if(null==claimsSettlId){
			return null;
		}		
		return this.getclaimssettlModelById(claimsSettlId);
	}

	@Override
	public void deleteclaimssettl(Integer claimsSettlId) throws ApiException {
		// Throws unless exactly one row was deleted.
		if(null==claimsSettlId){
			return;
		}
		this.deleteclaimssettlModel(claimsSettlId);
	}

	@Override
	public QueryResult<ClsClaimsSettl> queryclaimssettlPage(Map<String, Object> map) {
		// The list and the count run as two separate queries with the same map. Only the record
		// count is set on PageTools here.
		List<ClsClaimsSettl> list=this.queryclaimssettlModelPage(map);
        QueryResult<ClsClaimsSettl> qr = new QueryResult<ClsClaimsSettl>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countclaimssettl(map));
        qr.setPageTools(pt);
        qr.setList(list);
		return qr;
	}

	@Override
	public ClsClaimsSettl getclaimssettlByCode(String tenantCode,String ClaimsCode) throws ApiException {
		// Blank codes return null without a query; otherwise a failed lookup is logged and also
		// returns null.
		if(StringUtils.isBlank(ClaimsCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("tenantCode", tenantCode);
		params.put("ClaimsCode", ClaimsCode);
		return this.getclaimssettlModelByCode(params);
	}

	@Override
	public void deleteclaimssettlByCode(String tenantCode,String ClaimsCode) throws ApiException {
		// Blank codes are ignored. Otherwise the exactly-one-row rule applies, so an unknown code
		// raises an exception.
		if(StringUtils.isBlank(ClaimsCode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("tenantCode", tenantCode);
		params.put("ClaimsCode", ClaimsCode);
		this.delclaimssettlModelByCode(params);	
	}

}
