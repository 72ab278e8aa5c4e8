/*
 * Stores and reads source BOM-type rows through an injected mapper, keyed either by id or by the
 * pair tenant code plus requestid. Creates and updates check the domain object (tenant code is
 * required), copy it onto a model with BeanUtils.copyAllPropertys, fill defaults, then pass it to
 * private wrappers around single mapper calls. Write wrappers turn mapper exceptions into
 * ApiException and insist on the expected affected-row count. Read wrappers log failures and
 * return null or 0 instead. The mapper setter must be called first, because all database work goes
 * through that field.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceBomtypeMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceBomtype;
import com.talvibex.laser.service.ext.skshu.service.SksSourceBomtypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物料表单类别中间表（源头）
 *
 */
public class SksSourceBomtypeServiceImpl extends BaseServiceImpl implements SksSourceBomtypeService{
	
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex" (mapper threw) or ".num"/".null" (wrong row count).
	 */
	private static final String SYS_CODE = "SKS.SksSourceBomtypeServiceImpl";

    /**
     * Set only through the setter below; if it is left null, each mapper call throws inside its
     * try, so reads log and return null or 0 and writes raise ApiException.
     */
    private SksSourceBomtypeMapper sksSourceBomtypeMapper;

    public void setSksSourceBomtypeMapper(SksSourceBomtypeMapper sksSourceBomtypeMapper) {
        this.sksSourceBomtypeMapper = sksSourceBomtypeMapper;
    }
    /**
     * Timestamps come from the database clock via selectSysDate, not the JVM. On failure this
     * returns null, so callers may then store null GmtCreate/GmtModified values.
     */
    private Date getSysDate() {
        try{
            return sksSourceBomtypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
        
    /**
     * Returns an empty string when the input is acceptable; otherwise messages are appended with
     * ";" separators, and callers throw whenever the result is non-blank.
     */
    private String checksourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain) {
        if (null == sksSourceBomtypeDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(sksSourceBomtypeDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
        return errorMsg;
    }

    /**
     * Prepares a new row before insert. DataState defaults to 0 and a caller-supplied GmtCreate is
     * kept. A single getSysDate result feeds both timestamps, so a fresh row gets equal create and
     * modify times.
     */
    private void setsourceBomtypeDefault(SksSourceBomtype sksSourceBomtypeReDomain) {
        if (null == sksSourceBomtypeReDomain) {
            return;
        }
        if(null==sksSourceBomtypeReDomain.getDataState()){
            sksSourceBomtypeReDomain.setDataState(0);
        }
        Date date = getSysDate();
        if(null == sksSourceBomtypeReDomain.getGmtCreate()){
            sksSourceBomtypeReDomain.setGmtCreate(date);
        }
        sksSourceBomtypeReDomain.setGmtModified(date);
        // Overwrites any id copied from the domain, so a new row's id is its requestid. Only when
        // requestid is blank is an id generated by getNo from the type name and tenant code.
        sksSourceBomtypeReDomain.setId(sksSourceBomtypeReDomain.getRequestid());
        if(StringUtils.isBlank(sksSourceBomtypeReDomain.getId()))
        {
            sksSourceBomtypeReDomain.setId(this.getNo(null, "SksSourceBomtype", "sksSourceBomtype", sksSourceBomtypeReDomain.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 if the query throws.
     */
    private  int getsourceBomtypeMaxCode() {
        try{
            return sksSourceBomtypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceBomtypeMaxCode", e);
            return 0;
        }
    }

    /**
     * Used on update, where GmtCreate and the other fields come from the loaded row; only the
     * modify time is refreshed.
     */
    private void setsourceBomtypeUpdataDefault(SksSourceBomtype sksSourceBomtype) {
        if (null == sksSourceBomtype) {
            return;
        }
        sksSourceBomtype.setGmtModified(getSysDate());
    }

    private void savesourceBomtypeModel(SksSourceBomtype sksSourceBomtype) throws ApiException {
        if (null == sksSourceBomtype) {
            return;
        }
        try{
            sksSourceBomtypeMapper.insert(sksSourceBomtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceBomtypeModel.ex", e);
        }
    }

    /**
     * The insert path used by savesourceBomtype; it calls insertSelective instead of insert.
     */
    private void savesourceBomtypeModelNotRequired(SksSourceBomtype sksSourceBomtype) throws ApiException {
        if (null == sksSourceBomtype) {
            return;
        }
        try{
        	sksSourceBomtypeMapper.insertSelective(sksSourceBomtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceBomtypeModel.ex", e);
        }
    }
    
    /**
     * A null or empty list is a no-op. The whole list goes in one insertBatch call, so a failure
     * surfaces as one ApiException for the batch.
     */
    private void savesourceBomtypeBatchModel(List<SksSourceBomtype> sksSourceBomtypeList) throws ApiException {
        if (null == sksSourceBomtypeList || sksSourceBomtypeList.isEmpty()) {
            return;
        }
        try{
            sksSourceBomtypeMapper.insertBatch(sksSourceBomtypeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceBomtypeBatchModel.ex", e);
        }
    }
    
    
    /**
     * A null id and a mapper failure both return null, so callers cannot tell a missing row from a
     * failed read.
     */
    private SksSourceBomtype getsourceBomtypeModelById(String id) {
        if (null == id) {
            return null;
        }
        try{
            return sksSourceBomtypeMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceBomtypeModelById", e);
            return null;
        }
    }

    private SksSourceBomtype getsourceBomtypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
        	return sksSourceBomtypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceBomtypeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero (no match) or more than one both throw the ".num"
     * ApiException after the delete has run.
     */
    private void delsourceBomtypeModelByCode(Map<String, Object> map) {
        if(null ==map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num=sksSourceBomtypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourceBomtypeModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delsourceBomtypeModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, but matched on primary key.
     */
    private void deletesourceBomtypeModel(String id) throws ApiException {
        if(null ==id){
            return;
        }
        int i = 0 ;
        try{
            i = sksSourceBomtypeMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceBomtypeModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deletesourceBomtypeModel.num");
        }
    }

    private void updatesourceBomtypeModel(SksSourceBomtype sksSourceBomtype) throws ApiException {
        if (null == sksSourceBomtype) {
            return;
        }
        int updateCount = 0;
        try{
        	updateCount = sksSourceBomtypeMapper.updateByPrimaryKey(sksSourceBomtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceBomtypeModel.ex", e);
        }
        if(1 != updateCount ){
            throw new ApiException(SYS_CODE + ".updatesourceBomtypeModel.num");
        }
    }

    /**
     * Used by updatesourceBomtype; the mapper must report exactly one updated row or ".num" is
     * thrown.
     */
    private void updatesourceBomtypeModelNotRequired(SksSourceBomtype sksSourceBomtype) throws ApiException {
        if (null == sksSourceBomtype) {
            return;
        }
        int updateCount = 0;
        try{
        	updateCount = sksSourceBomtypeMapper.updateByPrimaryKeySelective(sksSourceBomtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceBomtypeModelByCode.ex", e);
        }
        if(1 != updateCount ){
            throw new ApiException(SYS_CODE + ".updatesourceBomtypeModelByCode.num");
        }
    }

    /**
     * A null id or null dataState returns silently. paramExt is merged after the fixed keys, so an
     * entry such as "dataState" in paramExt replaces the argument. Unlike other writes, any
     * positive count is accepted and only zero raises ".null".
     */
    private void updateStatesourceBomtypeModel(Integer id, Integer dataState, Integer oldDatastate,Map<String, Object> paramExt) throws ApiException {
        if(null ==id || null==dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDatastate);
        if(null!=paramExt && !paramExt.isEmpty()){
            map.putAll(paramExt);
        }
        int i = 0;
        try{
            i = sksSourceBomtypeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceBomtypeModel.ex",e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStatesourceBomtypeModel.null");
        }
    }

    /**
     * Same as the id-based state change but matched on tenantCode and requestid. tenantCode is not
     * checked here; the public caller rejects a blank one.
     */
    private void updateStatesourceBomtypeModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDatastate, Map<String, Object> paramExt) throws ApiException {
        if(StringUtils.isBlank(requestid)|| null==dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDatastate);
        if(null!=paramExt && !paramExt.isEmpty()){
            map.putAll(paramExt);
        }
        int i = 0;
        try{
            i = sksSourceBomtypeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceBomtypeModelByCode.ex",e);
        }
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStatesourceBomtypeModelByCode.null");
        }
    }


    /**
     * With a null target a fresh model is created (create path); with a loaded row the domain's
     * properties are copied onto it (update path). A copy failure is logged and yields null.
     */
    private SksSourceBomtype makesourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain, SksSourceBomtype sksSourceBomtype){
        if (null == sksSourceBomtypeDomain) {
            return null;
        }
        if(null == sksSourceBomtype){
            sksSourceBomtype = new SksSourceBomtype();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceBomtype, sksSourceBomtypeDomain);
            return sksSourceBomtype;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makesourceBomtype", e);
        }
        return null;
    }

    /**
     * Copies a model into a return-domain object; null input or copy failure gives null.
     */
    private SksSourceBomtypeReDomain makeSksSourceBomtypeReDomain(SksSourceBomtype sksSourceBomtype) {
        if (null == sksSourceBomtype) {
            return null;
        }
        SksSourceBomtypeReDomain sksSourceBomtypeReDomain = new SksSourceBomtypeReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceBomtypeReDomain, sksSourceBomtype);
            return sksSourceBomtypeReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSksSourceBomtypeReDomain", e);
        }
        return null;
    }

    /**
     * The caller's map goes to the mapper unchanged; a failure is logged and gives null rather
     * than an empty list.
     */
    private List<SksSourceBomtype> querysourceBomtypeModelPage(Map<String, Object> map) {
        try {
            return sksSourceBomtypeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querysourceBomtypeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, the same value as a genuinely empty result.
     */
    private int countsourceBomtype(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksSourceBomtypeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsourceBomtype", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save. Because it throws on the first invalid item, a batch with
     * any bad element fails before insertBatch runs and nothing is inserted.
     */
    private SksSourceBomtype createSksSourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain) {
        String errMsg = this.checksourceBomtype(sksSourceBomtypeDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".savesourceBomtype.checksourceBomtype", errMsg);
        }
        SksSourceBomtype sksSourceBomtype = this.makesourceBomtype(sksSourceBomtypeDomain, null);
        this.setsourceBomtypeDefault(sksSourceBomtype);
        return sksSourceBomtype;
    }
    
    @Override
	public String savesourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain) throws ApiException {
    	 SksSourceBomtype sksSourceBomtype = this.createSksSourceBomtype(sksSourceBomtypeDomain);
    	 this.savesourceBomtypeModelNotRequired(sksSourceBomtype);
         // This returns the row id, which equals requestid unless requestid was blank and an id
         // was generated.
         return sksSourceBomtype.getId();
	}

	/**
	 * Returns the requestid of the last element, not the ids. For example, three domains with
	 * requestids "a", "b", "c" return "c". A null or empty list returns null without touching the
	 * database.
	 */
	@Override
	public String savesourceBomtypeBatch(List<SksSourceBomtypeDomain> sksSourceBomtypeDomainList) throws ApiException {
		if (null == sksSourceBomtypeDomainList || sksSourceBomtypeDomainList.isEmpty()) {
            return null;
        }
        List<SksSourceBomtype> sksSourceBomtypeList = new ArrayList<SksSourceBomtype>();
        String strCode="";
        for (SksSourceBomtypeDomain sksSourceBomtypeDomain : sksSourceBomtypeDomainList) {
        	SksSourceBomtype sksSourceBomtype = this.createSksSourceBomtype(sksSourceBomtypeDomain);
        	strCode=sksSourceBomtype.getRequestid();
            sksSourceBomtypeList.add(sksSourceBomtype);
        }
        this.savesourceBomtypeBatchModel(sksSourceBomtypeList);
		return strCode;
	}

	/**
	 * A null id returns silently here; a null dataState is dropped silently one level down.
	 */
	@Override
	public void updatesourceBomtypeState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> paramExt) throws ApiException {
		if(null == id){
            return;
        }
        updateStatesourceBomtypeModel(id, dataState, oldDataState, paramExt);
	}

	/**
	 * Both tenantCode and requestid must be non-blank, otherwise the call does nothing and reports
	 * no error.
	 */
	@Override
	public void updatesourceBomtypeStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState,Map<String, Object> paramExt) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        this.updateStatesourceBomtypeModelByCode(tenantCode, requestid, dataState, oldDataState,paramExt);
	}

	/**
	 * Checks the tenant code and loads the existing row by the domain's id; a null id or a missing
	 * row throws ".null". The domain is copied onto the loaded row and only GmtModified is
	 * refreshed. Unlike create, the id is not reset from requestid.
	 */
	@Override
	public void updatesourceBomtype(SksSourceBomtypeDomain sksSourceBomtypeDomain) throws ApiException {
		 String errMsg = this.checksourceBomtype(sksSourceBomtypeDomain);
	        if(StringUtils.isNotBlank(errMsg)){
	            throw new ApiException(SYS_CODE + ".updatesourceBomtype.checksourceBomtype", errMsg);
	        }
	        SksSourceBomtype sksSourceBomtypeReDomain_ = this.getsourceBomtypeModelById(sksSourceBomtypeDomain.getId());
	        if (null == sksSourceBomtypeReDomain_) {
	            throw new ApiException(SYS_CODE + ".updatesourceBomtype.null", "数据为空");
	        }
	        SksSourceBomtype sksSourceBomtypeReDomain = this.makesourceBomtype(sksSourceBomtypeDomain, sksSourceBomtypeReDomain_);
	        this.setsourceBomtypeUpdataDefault(sksSourceBomtypeReDomain);
	        this.updatesourceBomtypeModelNotRequired(sksSourceBomtypeReDomain);
	}

	/**
	 * A null id gives null without a database call; read failures also give null.
	 */
	@Override
	public SksSourceBomtype getsourceBomtype(String id) {
		if(null == id){
            return null;
        }
        return this.getsourceBomtypeModelById(id);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
	 */
	@Override
	public void deletesourceBomtype(String id) throws ApiException {
		if(null == id){
            return ;
        }
        this.deletesourceBomtypeModel(id);
	}
	
	/**
	 * The same map drives both the list query and the count, so RecordCount is the total match
	 * count, not the page size. The two calls run separately, and either failure degrades to a
	 * null list or a count of 0.
	 */
	@Override
	public QueryResult<SksSourceBomtype> querysourceBomtypePage(Map<String, Object> map) {
		 List<SksSourceBomtype> list = this.querysourceBomtypeModelPage(map);
		 QueryResult<SksSourceBomtype> queryResult = new QueryResult<>();
		 PageTools pageTools= new PageTools();
		 pageTools.setRecordCount(this.countsourceBomtype(map));
		 queryResult.setPageTools(pageTools);
		 queryResult.setList(list);
	     return queryResult;
	}

	/**
	 * A blank tenantCode or requestid returns null, as does a failed lookup.
	 */
	@Override
	public SksSourceBomtype getsourceBomtypeByCode(String tenantCode, String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
           return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return this.getsourceBomtypeModelByCode(map);
	}

	/**
	 * Blank keys are ignored silently; otherwise the delete must remove exactly one row.
	 */
	@Override
	public void deletesourceBomtypeByCode(String tenantCode, String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
        this.delsourceBomtypeModelByCode(map);
	}
}
