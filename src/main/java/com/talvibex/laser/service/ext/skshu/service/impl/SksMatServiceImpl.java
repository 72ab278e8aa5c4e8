/*
 * Persists and reads material records through a mapper, turning incoming domain objects into
 * models and back. Saves validate the tenant code, copy the domain onto a model, then fill
 * defaults (state, timestamps, generated requestid) before inserting one or many rows. Updates
 * load the stored row by id, overlay the domain on it, refresh the modified time and write it
 * back. Rows are also found, deleted or moved between states by primary key or by tenantCode plus
 * requestid. Paging runs a list query and a count query with the same parameter map.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksMatMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksMatDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksMatReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksMat;
import com.talvibex.laser.service.ext.skshu.service.SksMatService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksMatServiceImpl extends BaseServiceImpl  implements SksMatService {
	/**
	 * Prefix for every log message and ApiException code raised here, so the failing step shows as
	 * SYS_CODE plus a method suffix.
	 */
	private static final String SYS_CODE = "SKS.SksMatServiceImpl";
	private SksMatMapper sksMatMapper;
	/**
	 * The mapper is set through this setter and has to be in place before any other method is
	 * called, since none of them checks it for null.
	 */
	public void setSksMatMapper(SksMatMapper sksMatMapper) {
		this.sksMatMapper = sksMatMapper;
	}

	/**
	 * Timestamps come from the database clock rather than the JVM; on failure the error is logged
	 * and null is returned, so create and modified times can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.sksMatMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Collects each problem into one message; an empty string means the domain passed, and a null
	 * domain returns a fixed message at once.
	 */
	private String checkmat(SksMatDomain sksMatDomain) {
		String err = "";	
	if(null == sksMatDomain){
			return "参数为空";
		}
		if(StringUtils.isBlank(sksMatDomain.getTenantCode())){
			err += "TenantCode为空;";
		}	
		return err;
	}

	/**
	 * A dataState of null becomes 0 and a preset gmtCreate is kept, but gmtModified is always
	 * overwritten; a blank requestid is replaced by one from the inherited getNo, keyed by tenant
	 * code.
	 */
	private void setmatDefault(SksMat sksMat) {
		if(null == sksMat){
			return;
		}
		if(null == sksMat.getDataState()){
			sksMat.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == sksMat.getGmtCreate()){
			sksMat.setGmtCreate(sysDate);
		}
		sksMat.setGmtModified(sysDate);
		if(StringUtils.isBlank(sksMat.getRequestid())){
			sksMat.setRequestid(getNo(null, "SksMat", "sksMat", sksMat.getTenantCode()));
		}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query fails.
	 */
	private int getmatMaxCode() {
		int maxCode = 0;
		try {
			return this.sksMatMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getmatMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update, so gmtCreate and requestid keep their stored
	 * values.
	 */
	private void setmatUpdataDefault(SksMat sksMat) {
		if(null == sksMat){
			return;
		}
		sksMat.setGmtModified(this.getSysDate());
	}

	private void savematModel(SksMat sksMat) throws ApiException {
		if(null == sksMat){
			return;
		}
		try {
			sksMatMapper.insert(sksMat);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savematModel.ex", e);
		}
	}

	/**
	 * The whole list goes to the mapper in one insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void savematBatchModel(List<SksMat> sksMatList) throws ApiException {
		if(null == sksMatList || sksMatList.isEmpty()){
			return;
		}
	    try {
	    	sksMatMapper.insertBatch(sksMatList);
	    } catch (Exception e) {
	    	throw new ApiException(SYS_CODE + ".savematBatchModel.ex", e);
	    }
	}

	/**
	 * Query failures are logged and turned into null, so callers cannot tell a missing row from a
	 * failed lookup.
	 */
	private SksMat getmatModelById(Integer id) {
		if(null == id){
			return null;
		}
		try {
			return sksMatMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getmatModelById", e);
			return null;
		}
	}

	private SksMat getmatModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return sksMatMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getmatModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted; zero rows, or several rows sharing the key, raise the .num
	 * error.
	 */
	private void delmatModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int num = 0;
		try{
			num = sksMatMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delmatModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".delmatModelByCode.num");
		}
	}

	private void deletematModel(Integer id) throws ApiException {
		if(null == id){
			return;
		}
		int num=0;
		try{
			num = sksMatMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletematModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deletematModel.num");
		}
	}

	/**
	 * Writes the full model by primary key and, like delete, demands exactly one affected row.
	 */
	private void updatematModel(SksMat sksMat) throws ApiException {
		if(null == sksMat){
			return;
		}
		int num=0;
		try{
			num = sksMatMapper.updateByPrimaryKey(sksMat);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatematModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updatematModel.num");
		}
	}

	/**
	 * Entries in expmap are added last, so a key such as dataState in expmap overrides the
	 * argument; unlike the other writes, any positive row count is accepted.
	 */
	private void updateStatematModel(Integer id, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if(null == id || null == dataState){
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("id", id);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
		int num=0;
		try{
			num = sksMatMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatematModel.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStatematModel.null");
		}
	}

	/**
	 * Same as the id-based state change but keyed on tenantCode and requestid; a null dataState
	 * skips the update silently.
	 */
	private void updateStatematModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if(StringUtils.isBlank(requestid) || null == dataState){
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("requestid", requestid);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
		int num=0;
		try{
			num = sksMatMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatematModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStatematModelByCode.null");
		}
	}

	/**
	 * When an existing model is passed its fields are overwritten in place from the domain; a copy
	 * failure is logged and yields null.
	 */
	private SksMat makemat(SksMatDomain sksMatDomain, SksMat sksMat) {
		if(null == sksMatDomain){
			return null;
		}
		if(null == sksMat){
			sksMat = new SksMat();
		}
		try{
			BeanUtils.copyAllPropertys(sksMat, sksMatDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makemat", e);
			return null;
		}
		return sksMat;
	}

	/**
	 * Copies a stored model into a new return domain; a copy failure is logged and yields null.
	 */
	private SksMatReDomain makeSksMatReDomain(SksMat sksMat) {
		if(null == sksMat){
			return null;
		}
		SksMatReDomain reDomain = new SksMatReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, sksMat);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeSksMatReDomain", e);
			return null;
		}
		return reDomain;
	}


	/**
	 * A failed query is logged and raises an ApiException.
	 */
	private List<SksMat> querymatModelPage(Map<String, Object> parammap){
		try {
			return sksMatMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querymatModel", e);
			throw new ApiException(SYS_CODE + ".querymatModel.ex", e);
		}
	}

	/**
	 * A failed count is logged and raises an ApiException.
	 */
	private int countmat(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = sksMatMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countmat", e);
			throw new ApiException(SYS_CODE + ".countmat.ex", e);
		}
		return count;
	}
	
	/**
	 * Validation runs first, so an invalid domain throws the .savemat.checkmat error carrying the
	 * collected message before any copy or defaults.
	 */
	private SksMat createSksMat(SksMatDomain sksMatDomain) {
		String errMsg = this.checkmat(sksMatDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".savemat.checkmat", errMsg);
		}
		SksMat sksMat = this.makemat(sksMatDomain, null);
		this.setmatDefault(sksMat);
		return sksMat;
	}
	
	@Override
	public String savemat(SksMatDomain sksMatDomain) throws ApiException {
		SksMat sksMat = this.createSksMat(sksMatDomain);
		this.savematModel(sksMat);
		return sksMat.getRequestid();
	}

	@Override
	public String savematBatch(List<SksMatDomain> sksMatDomainList) throws ApiException {	
		if(null == sksMatDomainList || sksMatDomainList.isEmpty()){
			return null;
		}
		List<SksMat> sksMatList = new ArrayList<SksMat>();
		String requestid = "";	
		for(SksMatDomain sksMatDomain:sksMatDomainList){
			SksMat sksMat = this.createSksMat(sksMatDomain);
			requestid = sksMat.getRequestid();
			sksMatList.add(sksMat);
		}
		this.savematBatchModel(sksMatList);
		return requestid;
	}

	@Override
	public void updatematState(Integer id, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
		if(null == id){
			return;
		}
		this.updateStatematModel(id, dataState, oldDataState , map);
	}

	@Override
	public void updatematStateByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStatematModelByCode(tenantCode,requestid, dataState, oldDataState , map);
	}

	@Override
	public void updatemat(SksMatDomain sksMatDomain) throws ApiException {	
		String errMsg = this.checkmat(sksMatDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".updatemat.checkmat", errMsg);
		}
		
		SksMat olddb_sksMat = this.getmatModelById(sksMatDomain.getId());  
	    if(null == olddb_sksMat){
	    	throw new ApiException(SYS_CODE + ".updatemat.null", "数据为空");
	    }
		// If the property copy fails, makemat returns null and the update is rejected with an error.
		SksMat sksMat = this.makemat(sksMatDomain, olddb_sksMat);
		if(null == sksMat){
			throw new ApiException(SYS_CODE + ".updatemat.makemat");
		}
		this.setmatUpdataDefault(sksMat);
		this.updatematModel(sksMat);
	}

	@Override
	public SksMat getmat(Integer id) {
		if(null == id){
			return null;
		}
		return this.getmatModelById(id);
	}

	@Override
	public void deletemat(Integer id) throws ApiException {
		if(null == id){
			return;
		}
        this.deletematModel(id);
	}


	@Override
	public QueryResult<SksMat> querymatPage(Map<String, Object> parammap) {
		List<SksMat> list=this.querymatModelPage(parammap);
		QueryResult<SksMat> qr=new QueryResult<SksMat>();
		PageTools pt=new PageTools();
		pt.setRecordCount(this.countmat(parammap));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	@Override
	public SksMat getmatByCode(String tenantCode,String requestid)throws ApiException {
		if(StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("requestid", requestid);
		return this.getmatModelByCode(map);
	}

	@Override
	public void deletematByCode(String tenantCode,String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("requestid", requestid);
		this.delmatModelByCode(map);		
	}
	/**
	 * Stricter than checkmat: requestid is required too, and messages accumulate, so both missing
	 * gives two messages.
	 */
	protected String checkMap(SksMatDomain sksMatDomain) {
		String err = "";		
		if(null == sksMatDomain){
			return "参数为空";
		}	
		if(StringUtils.isBlank(sksMatDomain.getTenantCode())){
			err += "tenantCode为空! ";
		}		
		if(StringUtils.isBlank(sksMatDomain.getRequestid())){
			err += "requestid为空! ";
		}
		return err;
	}



	/**
	 * Upsert keyed on tenantCode and requestid, so a row with the same requestid under another
	 * tenant is not treated as existing. A null domain
	 * throws NullPointerException here, before any check runs.
	 */
	public void saveOrUpdateMatOne(SksMatDomain sksMatDomain) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sksMatDomain.getTenantCode());
		map.put("requestid", sksMatDomain.getRequestid());
		// The mapper is called directly, so a query failure propagates instead of being logged and
		// treated as not found.
		SksMat selectitem = this.sksMatMapper.getByCode(map);
		if(selectitem == null){
			this.savemat(sksMatDomain);
		}else{
			// The stored id is copied onto the domain because updatemat loads the existing row by
			// primary key.
			sksMatDomain.setId(selectitem.getId());
			this.updatemat(sksMatDomain);
		}
		
		
	}
}
