/*
 * Stores, reads, updates and deletes SksRespriceSpecialprice rows through an injected mapper,
 * converting the incoming domain object into the stored model by property copy. Public methods
 * check the input (only tenantCode is required), copy properties onto a new or loaded model, fill
 * timestamps and the id, and then call the mapper. Write failures become ApiException, while read
 * failures are logged and come back as null or zero. Rows are addressed either by id or by the
 * pair tenantCode plus requestid, and a new row's id is its requestid when one is given.
 * sendSaveOrUpdateSpecialpriceOne combines both paths into a save-or-update keyed by tenantCode
 * and requestid.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceSpecialpriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceSpecialprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceSpecialpriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksRespriceSpecialpriceServiceImpl extends BaseServiceImpl implements SksRespriceSpecialpriceService{
	/**
	 * Prefix for every log entry and ApiException code in this class, followed by the method name
	 * and a suffix such as ".ex", ".num" or ".null", so an error code names its source.
	 */
	private static final String SYS_CODE = "SKS.SksRespriceSpecialpriceServiceImpl";
   
    /**
     * Set only through the setter below, and every data access here goes through it, so it must be
     * injected before any public method is called.
     */
    private SksRespriceSpecialpriceMapper sksRespriceSpecialpriceMapper;
    public void setSksRespriceSpecialpriceMapper(SksRespriceSpecialpriceMapper sksRespriceSpecialpriceMapper) {
        this.sksRespriceSpecialpriceMapper = sksRespriceSpecialpriceMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM clock. On any failure it logs
     * and returns null, and callers then store that null as the timestamp.
     */
    private Date getSysDate(){
		try{
			return sksRespriceSpecialpriceMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

    /**
     * Gathers problems into one string, each ending in a semicolon, and an empty result means the
     * domain passed. A null domain returns a fixed message at once. Callers treat any non-blank
     * result as a rejection.
     */
    private String checkrespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain){
    	String rs="";
        if(null == sksRespriceSpecialpriceDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getTenantCode()) ){
         	rs=rs+"TenantCode为空;";
        }
        return rs;
    }
    /**
     * 赋空值处理
     * @param sksRespriceSpecialprice
     */
    private void setrespriceSpecialpriceDefault(SksRespriceSpecialprice sksRespriceSpecialprice){
        if(null == sksRespriceSpecialprice){
            return;
        }
        // Defaults to 0 only when absent, so a state set by the caller is kept.
        if(null == sksRespriceSpecialprice.getDataState()){
        	sksRespriceSpecialprice.setDataState(0);
        }
		// One database date serves both fields, so a new row's gmtCreate and gmtModified are equal
		// unless gmtCreate was already set.
		Date sysDate = getSysDate();
		if(null == sksRespriceSpecialprice.getGmtCreate()){
			sksRespriceSpecialprice.setGmtCreate(sysDate);
		}
		sksRespriceSpecialprice.setGmtModified(sysDate);
		// The id is always replaced by requestid, so any id copied from the domain is dropped on
		// create.
		sksRespriceSpecialprice.setId(sksRespriceSpecialprice.getRequestid());
		// Only when requestid is null, empty or whitespace does the inherited getNo supply an id,
		// passing the row's tenantCode.
		if (StringUtils.isBlank(sksRespriceSpecialprice.getId()) ){
			sksRespriceSpecialprice.setId(getNo(null, "SksRespriceSpecialprice", "sksRespriceSpecialprice",sksRespriceSpecialprice.getTenantCode()));
        }
    }


	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so a failed query looks the
	 * same as a result of 0.
	 */
	private int getrespriceSpecialpriceMaxCode(){
		int maxCode = 0;
		try {
			return sksRespriceSpecialpriceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getrespriceSpecialpriceMaxCode", e);
		}
		return maxCode;
		
	}

    /**
     * 赋默认值
     * @param sksRespriceSpecialprice
     */
    private void setrespriceSpecialpriceUpdataDefault(SksRespriceSpecialprice sksRespriceSpecialprice){
        if(null == sksRespriceSpecialprice){
            return;
        }
		// On update only gmtModified is refreshed; gmtCreate and dataState keep what the loaded
		// row and the copied domain left in them.
		sksRespriceSpecialprice.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is skipped without error; any mapper exception is wrapped with the ".ex" code.
     */
    private void saverespriceSpecialpriceModel(SksRespriceSpecialprice sksRespriceSpecialprice) throws ApiException {
        if (null == sksRespriceSpecialprice) {
            return;
        }
        try{
            sksRespriceSpecialpriceMapper.insert(sksRespriceSpecialprice);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saverespriceSpecialpriceModel.ex", e);
        }
    }
    private void saverespriceSpecialpriceBatchModel(List<SksRespriceSpecialprice> sksRespriceSpecialpriceList) throws ApiException {
        if (null == sksRespriceSpecialpriceList || sksRespriceSpecialpriceList.isEmpty()) {
            return;
        }
        try{
        	// The whole list goes in one mapper call, so a failure on any row surfaces as a single
        	// ApiException for the batch.
        	sksRespriceSpecialpriceMapper.insertBatch(sksRespriceSpecialpriceList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saverespriceSpecialpriceBatchModel.ex", e);
        }
    }
	
    /**
     * A null id and a mapper exception both give null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksRespriceSpecialprice getrespriceSpecialpriceModelById(String id) {
        if(null == id){
            return null;
        }
        try{
            return sksRespriceSpecialpriceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceSpecialpriceModelById", e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty key map as well as on lookup failure.
     */
    private SksRespriceSpecialprice getrespriceSpecialpriceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return sksRespriceSpecialpriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrespriceSpecialpriceModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be removed: zero rows, meaning nothing matched, or more than one both
     * throw the ".num" ApiException.
     */
    private void delrespriceSpecialpriceModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try {
            rows = sksRespriceSpecialpriceMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delrespriceSpecialpriceModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".delrespriceSpecialpriceModelByCode.num");
        }
        return ;
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleterespriceSpecialpriceModel(String id) throws ApiException {
        if(null == id){
            return;
        }
        int rows=0;
        try {
            rows = sksRespriceSpecialpriceMapper.deleteByPrimaryKey(id);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleterespriceSpecialpriceModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".deleterespriceSpecialpriceModel.num");
        }
    }

    /**
     * Writes the model by primary key and requires exactly one affected row, otherwise ".num" is
     * thrown.
     */
    private void updaterespriceSpecialpriceModel(SksRespriceSpecialprice sksRespriceSpecialprice) throws ApiException {
        if (null == sksRespriceSpecialprice) {
            return;
        }
        int rows = 0;
        try {
        	rows = sksRespriceSpecialpriceMapper.updateByPrimaryKey(sksRespriceSpecialprice);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updaterespriceSpecialpriceModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE+".updaterespriceSpecialpriceModel.num");
        }
    }
    /**
     * Builds the mapper parameters from id, dataState and oldDataState, then merges expmap over
     * them, so an expmap key such as "dataState" replaces the argument. Unlike the full update,
     * any positive row count is accepted, and only zero rows throw ".null".
     */
    private void updateStaterespriceSpecialpriceModel(String id,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null == id ||null==dataState ){
            return;
        }
        
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("id", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if( null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
        try {
        	rows = sksRespriceSpecialpriceMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStaterespriceSpecialpriceModel.ex", e);
        }
        if (rows <=0) {
            throw new ApiException(SYS_CODE+".updateStaterespriceSpecialpriceModel.null");
        }
    }
	
    /**
     * Same state change keyed by tenantCode and requestid; a blank tenantCode is not rejected
     * here, only in the public wrapper.
     */
    private void updateStaterespriceSpecialpriceModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(requestid) ||null==dataState ){
            return;
        }
        
        Map<String, Object> map =new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if( null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
        try {
        	rows = sksRespriceSpecialpriceMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStaterespriceSpecialpriceModelByCode.ex", e);
        }
        if (rows <=0) {
            throw new ApiException(SYS_CODE+".updateStaterespriceSpecialpriceModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target. When the target is a loaded row, copied
     * domain values replace the stored ones. A copy failure is logged and yields null.
     */
    private SksRespriceSpecialprice makerespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain, SksRespriceSpecialprice sksRespriceSpecialprice) {
        if(null == sksRespriceSpecialpriceDomain){
            return null;
        }
        if(null == sksRespriceSpecialprice){
            sksRespriceSpecialprice = new SksRespriceSpecialprice();
        }
        try{
            BeanUtils.copyAllPropertys(sksRespriceSpecialprice, sksRespriceSpecialpriceDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makerespriceSpecialprice", e);
            return null;
        }
        return sksRespriceSpecialprice;
    }
    
    /**
     * Reverse conversion from the stored model to the return domain; null input or a copy failure
     * gives null.
     */
    private SksRespriceSpecialpriceReDomain makeSksRespriceSpecialpriceReDomain(SksRespriceSpecialprice sksRespriceSpecialprice) {
        if(null == sksRespriceSpecialprice){
            return null;
        }
        SksRespriceSpecialpriceReDomain reDomain = new SksRespriceSpecialpriceReDomain();
        try{
        	BeanUtils.copyAllPropertys(reDomain, sksRespriceSpecialprice);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSksRespriceSpecialpriceReDomain", e);
            return null;
        }
        return reDomain;
    }
    

    /**
     * Passes the query map to the mapper as given, so any filter or paging keys are the caller's;
     * a failure gives a null list rather than an exception.
     */
    private List<SksRespriceSpecialprice> queryrespriceSpecialpriceModelPage(Map<String, Object> map) {
        try {
            return sksRespriceSpecialpriceMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryrespriceSpecialpriceModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countrespriceSpecialprice(Map<String, Object> map) {
    	int count=0;
        try {
        	count = sksRespriceSpecialpriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countrespriceSpecialprice", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. The order matters: validate, copy into a fresh model, then
     * apply defaults, because the defaults derive the id from the copied requestid and tenantCode.
     */
    private SksRespriceSpecialprice createSksRespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) {
		String checkrespriceSpecialprice = this.checkrespriceSpecialprice(sksRespriceSpecialpriceDomain);
        if(StringUtils.isNotBlank(checkrespriceSpecialprice)){
            // The validation text travels as the ApiException's second argument, for example
            // "TenantCode为空;" for a blank tenantCode.
            throw new ApiException(SYS_CODE+".saverespriceSpecialprice.checkrespriceSpecialprice",checkrespriceSpecialprice);
        }
        SksRespriceSpecialprice sksRespriceSpecialprice = this.makerespriceSpecialprice(sksRespriceSpecialpriceDomain, null);
        this.setrespriceSpecialpriceDefault(sksRespriceSpecialprice);
        return sksRespriceSpecialprice;
    }
    
    @Override
    public String saverespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) throws ApiException {
        SksRespriceSpecialprice sksRespriceSpecialprice=this.createSksRespriceSpecialprice(sksRespriceSpecialpriceDomain);
        this.saverespriceSpecialpriceModel(sksRespriceSpecialprice);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksRespriceSpecialprice.getId();
    }
    
    @Override
    public String saverespriceSpecialpriceBatch(List<SksRespriceSpecialpriceDomain> sksRespriceSpecialpriceDomainList) throws ApiException {
    	if(null == sksRespriceSpecialpriceDomainList || sksRespriceSpecialpriceDomainList.isEmpty())
    		return null;
    	List<SksRespriceSpecialprice> sksRespriceSpecialpriceList=new ArrayList<SksRespriceSpecialprice>();
    	SksRespriceSpecialprice sksRespriceSpecialprice=null;
    	String code="";
		for(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain : sksRespriceSpecialpriceDomainList){
			sksRespriceSpecialprice=this.createSksRespriceSpecialprice(sksRespriceSpecialpriceDomain);
			code=sksRespriceSpecialprice.getRequestid();
			sksRespriceSpecialpriceList.add(sksRespriceSpecialprice);
		}
        this.saverespriceSpecialpriceBatchModel(sksRespriceSpecialpriceList);
        return code;
    }

	@Override
	public void updaterespriceSpecialpriceState(String id,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		// A null id is ignored silently; a null dataState is also ignored, one level down.
		if(null == id ){
			return;
		}
		this.updateStaterespriceSpecialpriceModel(id, dataState,oldDataState,map);
	}
	
	@Override
	public void updaterespriceSpecialpriceStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		// Both keys must be non-blank, otherwise the call returns without touching any row.
		if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStaterespriceSpecialpriceModelByCode(tenantCode, requestid, dataState,oldDataState,map);
	}
    @Override
    public void updaterespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) throws ApiException {
        String checkrespriceSpecialprice = this.checkrespriceSpecialprice(sksRespriceSpecialpriceDomain);
        if(StringUtils.isNotBlank(checkrespriceSpecialprice)){
            throw new ApiException(SYS_CODE+".updaterespriceSpecialprice.checkrespriceSpecialprice",checkrespriceSpecialprice);
        }
        // The existing row is loaded by the domain's id and the domain is copied onto it, so the
        // write below goes by that id. A missing row or a failed lookup both end in the ".null"
        // ApiException.
        SksRespriceSpecialprice oldSksRespriceSpecialprice = this.getrespriceSpecialpriceModelById(sksRespriceSpecialpriceDomain.getId());
        if(null == oldSksRespriceSpecialprice){
            throw new ApiException(SYS_CODE+".updaterespriceSpecialprice.null", "数据为空");
        }
        SksRespriceSpecialprice sksRespriceSpecialprice = this.makerespriceSpecialprice(sksRespriceSpecialpriceDomain, oldSksRespriceSpecialprice);
        this.setrespriceSpecialpriceUpdataDefault(sksRespriceSpecialprice);
        this.updaterespriceSpecialpriceModel(sksRespriceSpecialprice);
    }
    @Override
    public SksRespriceSpecialprice getrespriceSpecialprice(String id) {
        if(null == id){
            return null;
        }
        return this.getrespriceSpecialpriceModelById(id);
    }

    @Override
    public void deleterespriceSpecialprice(String id) throws ApiException {
        if(null == id){
            return ;
        }
        this.deleterespriceSpecialpriceModel(id);
    }

    @Override
    public QueryResult<SksRespriceSpecialprice> queryrespriceSpecialpricePage(Map<String, Object> map) {
        List<SksRespriceSpecialprice> list=this.queryrespriceSpecialpriceModelPage(map);
        QueryResult<SksRespriceSpecialprice> queryResult = new QueryResult<SksRespriceSpecialprice>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countrespriceSpecialprice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

	@Override
	public SksRespriceSpecialprice getrespriceSpecialpriceByCode(String tenantCode,String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		return this.getrespriceSpecialpriceModelByCode(map);
	}
	@Override
	public void deleterespriceSpecialpriceByCode(String tenantCode,String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		this.delrespriceSpecialpriceModelByCode(map);
		return ;
	}
	@Override
	public void sendSaveOrUpdateSpecialpriceOne(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) throws ApiException{
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode",sksRespriceSpecialpriceDomain.getTenantCode());
		map.put("requestid",sksRespriceSpecialpriceDomain.getRequestid());
		// Lookup is by tenantCode and requestid, so only a row of the same tenant is updated.
		SksRespriceSpecialprice specialprice=sksRespriceSpecialpriceMapper.getByCode(map);
		if(specialprice==null){
			// No row matched, so a new one is inserted, with the requestid as its id, or a
			// generated id when requestid is blank.
			saverespriceSpecialprice(sksRespriceSpecialpriceDomain);

		}else{
			// The found row's id is set on the domain because updaterespriceSpecialprice loads the
			// row by id; without it, a domain with no id would fail the lookup and throw.
			sksRespriceSpecialpriceDomain.setId(specialprice.getId());
			updaterespriceSpecialprice(sksRespriceSpecialpriceDomain);

		}
	}
}
