/*
 * Stores, loads, updates, deletes and pages DisDpriceParams records for a tenant by handing each
 * operation to a DisDpriceParamsMapper, keyed either by numeric id or by a tenantCode plus
 * dpriceParamsCode pair. Incoming DisDpriceParamsDomain objects are validated by
 * checkDpriceParams, copied onto a model by makeDpriceParams and stamped with defaults and
 * timestamps before private helpers write them. Those helpers wrap mapper errors in ApiException.
 * Timestamps come from the database clock through selectSysDate rather than the JVM clock. Writes
 * check the affected row count: updates and deletes by key require exactly one row, while state
 * changes require at least one.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDpriceParamsMapper;
import com.talvibex.laser.service.distribution.domain.DisDpriceParamsDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceParamsReDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceParams;
import com.talvibex.laser.service.distribution.service.DisDpriceParamsService;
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

/**
 * The only mutable field is the mapper, which must be injected through setdisDpriceParamsMapper
 * before the data methods run, since they dereference it without a null check.
 */
public class DisDpriceParamsServiceImpl extends BaseServiceImpl implements DisDpriceParamsService {
	/**
	 * Prefix for each log entry and ApiException code raised here, so a code such as
	 * dis.disDpriceParamsServiceImpl.saveDpriceParamsModel.ex identifies the helper that failed.
	 */
	private static final String SYS_CODE = "dis.disDpriceParamsServiceImpl";
	
    private DisDpriceParamsMapper disDpriceParamsMapper;
    public void setdisDpriceParamsMapper(DisDpriceParamsMapper disDpriceParamsMapper) {
        this.disDpriceParamsMapper = disDpriceParamsMapper;
    }

    /**
     * Reads the current time from the database through the mapper; a failure is logged and returns
     * null, which the default setters then write into the timestamp fields as is.
     */
    private Date getSysDate() {
        try{
            return disDpriceParamsMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string for a valid domain and otherwise a non-blank message; callers treat
	 * any non-blank result as a rejection. Each message ends with a semicolon so further checks
	 * can append, e.g. a blank tenantCode yields "TenantCode为空;".
	 */
	private String checkDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain) {
        if (null == disDpriceParamsDomain) {
            return "参数为空";
        }
        String msg = "";
        
        if(StringUtils.isBlank( disDpriceParamsDomain.getTenantCode() )){
           	msg +="TenantCode为空;";
        }
        return msg;
    }
    /**
     * Fills in what a new record needs without overwriting caller values: dataState becomes 0 and
     * gmtCreate is set only when null, while gmtModified is always set. Both timestamps come from
     * one database read, so gmtCreate equals gmtModified unless the caller supplied gmtCreate.
     */
    private void setDpriceParamsDefault(DisDpriceParams disDpriceParams) {
        if (null == disDpriceParams) {
            return;
        }
        if (null == disDpriceParams.getDataState()) {
            disDpriceParams.setDataState(0);
        }
        Date date = getSysDate();
        if (null == disDpriceParams.getGmtCreate()) {
            disDpriceParams.setGmtCreate(date);
        }
		disDpriceParams.setGmtModified(date);
		 // A blank code is replaced with one from the inherited getNo, keyed by tenantCode, so
		 // saveDpriceParams returns that generated code when the caller sent none.
		 if (StringUtils.isBlank(disDpriceParams.getDpriceParamsCode())) {
		 	disDpriceParams.setDpriceParamsCode(getNo(null,"disDpriceParams", "disDpriceParams" , disDpriceParams.getTenantCode()));
		 }
    }
    
    /**
     * Returns the mapper's max code, or 0 after logging when the query throws.
     */
    private int getDpriceParamsMaxCode() {
        int code = 0;
        try{
            return disDpriceParamsMapper.getMaxCode();
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceParamsMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only gmtModified is refreshed on update, so gmtCreate and dataState keep whatever the copy
     * onto the stored row left there.
     */
    private void setDpriceParamsUpdataDefault(DisDpriceParams disDpriceParams) {
        if (null == disDpriceParams) {
            return;
        }
		disDpriceParams.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored; a mapper failure becomes an ApiException carrying the cause, so the
     * caller knows the insert did not happen.
     */
    private void saveDpriceParamsModel(DisDpriceParams disDpriceParams)throws ApiException {
        if (null == disDpriceParams) {
            return;
        }
        try{
            disDpriceParamsMapper.insert(disDpriceParams);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDpriceParamsModel.ex", e);
        }
        return ;
    }

    /**
     * Inserts the whole list in a single mapper call; a null or empty list returns without
     * touching the database.
     */
    private void saveDpriceParamsBatchModel(List<DisDpriceParams> disDpriceParamsList) throws ApiException{
    	if (null == disDpriceParamsList || disDpriceParamsList.isEmpty()) {
            return;
        }
        try{
            disDpriceParamsMapper.insertBatch(disDpriceParamsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveDpriceParamsBatchModel.ex", e);
        }
        return ;
    }

    /**
     * A mapper failure here is logged and returns null, which is the same result a missing id
     * gives.
     */
    private DisDpriceParams getDpriceParamsModelById(Integer dpriceParamsId) {
        if (null == dpriceParamsId) {
            return null;
        }
        DisDpriceParams disDpriceParams = null;
        try{
            disDpriceParams = disDpriceParamsMapper.selectByPrimaryKey(dpriceParamsId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getDpriceParamsModelById", e);
            return null;
        }
        return disDpriceParams;
    }

    /**
     * Like the delete and update helpers, lookup errors are logged and raised as ApiException, so
     * only "not found" gives null to the caller.
     */
    private DisDpriceParams getDpriceParamsModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DisDpriceParams disDpriceParams = null;
        try{
        	disDpriceParams = disDpriceParamsMapper.getByCode(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getDpriceParamsModelByCode", e);
            throw new ApiException(SYS_CODE+".getDpriceParamsModelByCode.ex", e);
        }
        return disDpriceParams;
    }

    /**
     * Deletes by the tenantCode and dpriceParamsCode entries in the map; any count other than
     * exactly one deleted row, including zero for an unknown code, raises ApiException with the
     * .num suffix.
     */
    private void delDpriceParamsModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try{
            num = disDpriceParamsMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delDpriceParamsModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delDpriceParamsModelByCode.num");
        }
        return ;
    }

    /**
     * A missing id deletes 0 rows and therefore raises ApiException instead of passing silently.
     */
    private void deleteDpriceParamsModel(Integer dpriceParamsId) throws ApiException{
        if (null == dpriceParamsId) {
            return ;
        }
        int num=0;
        try{
            num = disDpriceParamsMapper.deleteByPrimaryKey(dpriceParamsId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteDpriceParamsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteDpriceParamsModel.num");
        }
        return ;
    }

    /**
     * Writes the whole model by primary key, so the model must carry dpriceParamsId, and exactly
     * one row must change.
     */
    private void updateDpriceParamsModel(DisDpriceParams disDpriceParams) throws ApiException{
        if (null == disDpriceParams) {
            return ;
        }
        int num=0;
        try{
            num = disDpriceParamsMapper.updateByPrimaryKey(disDpriceParams);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateDpriceParamsModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateDpriceParamsModel.num");
        }
        return ;
    }

    /**
     * Builds the parameter map for a state change, with dataState as the new value and
     * oldDataState passed alongside. Entries from expmap are added last, so an expmap key such as
     * dataState overrides the argument of the same name.
     */
    private void updateStateDpriceParamsModel(Integer dpriceParamsId, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if (null == dpriceParamsId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("dpriceParamsId", dpriceParamsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDpriceParamsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceParamsModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exact-one check in the update and delete
        // helpers; 0 rows raises the .null error.
        if (num <=0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceParamsModel.null");
        }
        return ;
    }
     /**
      * Same as the id form, but keyed by tenantCode and dpriceParamsCode; tenantCode is not
      * checked here because the public caller already rejects a blank one.
      */
     private void updateStateDpriceParamsModelByCode(String tenantCode,String dpriceParamsCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if (StringUtils.isBlank(dpriceParamsCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceParamsCode", dpriceParamsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDpriceParamsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceParamsModelByCode.ex", e);
        }
        if (num <=0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceParamsModelByCode.null");
        }
        return ;
    }
    
    /**
     * When an existing model is passed, the domain's properties are copied onto it in place and
     * that same object is returned; with null a fresh model is created. A copy failure is logged
     * and rethrown, so a partly filled model never reaches a write.
     */
    private DisDpriceParams makeDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain, DisDpriceParams disDpriceParams) {
        if (null == disDpriceParamsDomain) {
            return null;
        }
        if(null == disDpriceParams){
            disDpriceParams = new DisDpriceParams();
        }   
        try{
        	BeanUtils.copyAllPropertys(disDpriceParams,disDpriceParamsDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeDpriceParams", e);
            throw new ApiException(SYS_CODE+".makeDpriceParams.ex", e);
        }
        return disDpriceParams;
    }
    
    /**
     * Copies a model into a return domain; unlike makeDpriceParams, a copy failure here yields
     * null instead of an exception.
     */
    private DisDpriceParamsReDomain makedisDpriceParamsReDomain(DisDpriceParams disDpriceParams) {
        if (null == disDpriceParams) {
            return null;
        }
        DisDpriceParamsReDomain disDpriceParamsReDomain = new DisDpriceParamsReDomain();
        try{
            BeanUtils.copyAllPropertys(disDpriceParamsReDomain,disDpriceParams);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makedisDpriceParamsReDomain", e);
            return null;
        }
        return disDpriceParamsReDomain;
    }
    
    /**
     * Raises ApiException when the query fails, so no page result is built from a failed query.
     */
    private List<DisDpriceParams> queryDpriceParamsModelPage(Map<String,Object> parammap){
        try{
            return disDpriceParamsMapper.query(parammap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".queryDpriceParamsModel", e);
            throw new ApiException(SYS_CODE+".queryDpriceParamsModelPage.ex", e);
        }
    }
    
    /**
     * Returns 0 after logging when the count query throws, so queryDpriceParamsPage still builds a
     * result whose record count is 0.
     */
    private int countDpriceParams(Map<String,Object> paMap){
        int count = 0;
        try{
            count = disDpriceParamsMapper.count(paMap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".countDpriceParams", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save. It validates first, then copies onto a new model, then
     * fills defaults. The order matters because setDpriceParamsDefault only fills fields the copy
     * left null.
     */
    private DisDpriceParams createdisDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain) {
        String errMsg = this.checkDpriceParams(disDpriceParamsDomain);
        if (StringUtils.isNotBlank(errMsg) ) {
            throw new ApiException(SYS_CODE + ".saveDpriceParams.checkDpriceParams", errMsg);
        }
        // makeDpriceParams throws when the bean copy fails, so nothing is saved.
        DisDpriceParams disDpriceParams = makeDpriceParams(disDpriceParamsDomain,null);
        setDpriceParamsDefault(disDpriceParams);
        return disDpriceParams;
    }
    @Override
    public String saveDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain) throws ApiException{
    	// A null domain is rejected by checkDpriceParams inside createdisDpriceParams, and a failed
    	// bean copy throws there, so disDpriceParams here is never null.
    	DisDpriceParams disDpriceParams=createdisDpriceParams(disDpriceParamsDomain);
        saveDpriceParamsModel(disDpriceParams);
        return disDpriceParams.getDpriceParamsCode();
    }
     /**
      * Every domain is validated and converted before anything is written, so one invalid entry
      * throws and none are inserted. The returned code is the last element's: for three domains
      * with codes A, B and C, the result is C.
      */
     @Override
    public String saveDpriceParamsBatch(List<DisDpriceParamsDomain> disDpriceParamsDomainList) throws ApiException{
    	if (null == disDpriceParamsDomainList || disDpriceParamsDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceParams> disDpriceParamsList=new ArrayList<DisDpriceParams>();
        String code="";
    	for(DisDpriceParamsDomain disDpriceParamsDomain:disDpriceParamsDomainList){
    		 DisDpriceParams disDpriceParams=createdisDpriceParams(disDpriceParamsDomain);
    		 code=disDpriceParams.getDpriceParamsCode();
		     disDpriceParamsList.add(disDpriceParams);
    	}
    	// One batch insert covers the whole list; if it fails, ApiException is raised and no code
    	// is returned.
    	saveDpriceParamsBatchModel(disDpriceParamsList);
        return code;
    }
        
    /**
     * Only the id is checked here; a null dataState is passed on, and the helper then returns
     * without updating anything.
     */
    @Override
    public void updateDpriceParamsState(Integer dpriceParamsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
    	if (null == dpriceParamsId) {
            return ;
        }
        updateStateDpriceParamsModel(dpriceParamsId, dataState, oldDataState, map);
    }

    /**
     * A blank tenantCode or dpriceParamsCode returns quietly without any update.
     */
    @Override
    public void updateDpriceParamsStateByCode(String tenantCode, String dpriceParamsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
    	if (StringUtils.isBlank(dpriceParamsCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateDpriceParamsModelByCode(tenantCode, dpriceParamsCode, dataState, oldDataState, map);
    }
    
    @Override
    public void updateDpriceParams(DisDpriceParamsDomain disDpriceParamsDomain) throws ApiException{
        String errMsg = this.checkDpriceParams(disDpriceParamsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateDpriceParams.checkDpriceParams",errMsg);
        }    
        // The null domain has already been rejected by checkDpriceParams above. A null id and a
        // failed lookup both reach the null check below and raise the .updateDpriceParams.null
        // error.
        DisDpriceParams olddisDpriceParams=getDpriceParamsModelById(disDpriceParamsDomain.getDpriceParamsId());
        if(null==olddisDpriceParams){
            throw new ApiException(SYS_CODE+".updateDpriceParams.null","数据为空");
        }
        // Copying onto olddisDpriceParams keeps gmtCreate, dataState and the code from the stored
        // row where the domain leaves them unset, as far as copyAllPropertys skips nulls. If
        // copying fails this throws, and the update is rejected with an error.
        DisDpriceParams disDpriceParams=makeDpriceParams(disDpriceParamsDomain, olddisDpriceParams);
        // Runs after the copy, so a gmtModified sent in the domain is replaced by the database
        // time.
        setDpriceParamsUpdataDefault(disDpriceParams);
	    updateDpriceParamsModel(disDpriceParams);
    }
    
    @Override
    public DisDpriceParams getDpriceParams(Integer dpriceParamsId) {
        if(null == dpriceParamsId){
            return null;
        }
        return getDpriceParamsModelById(dpriceParamsId);
    }

    /**
     * A null id is ignored; an id with no matching row raises ApiException from the delete helper.
     */
    @Override
    public void deleteDpriceParams(Integer dpriceParamsId) throws ApiException{
        if(null == dpriceParamsId){
            return ;
        }
        deleteDpriceParamsModel(dpriceParamsId);
        return ;
    }

    @Override
    public QueryResult<DisDpriceParams> queryDpriceParamsPage(Map<String, Object> map) {
        // The same map is passed to the list query and to the count. The list is fetched first, so
        // a failing list query throws before the count runs.
        List<DisDpriceParams> list=queryDpriceParamsModelPage(map);
        QueryResult<DisDpriceParams> result=new QueryResult<DisDpriceParams>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDpriceParams(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
    public DisDpriceParams getDpriceParamsByCode(String tenantCode, String dpriceParamsCode) throws ApiException{
    	// A blank tenantCode or code returns null without a query, the same result as no match.
    	if(StringUtils.isBlank(dpriceParamsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("dpriceParamsCode", dpriceParamsCode);
        return getDpriceParamsModelByCode(map);
    }
    
    /**
     * Blank keys are ignored; otherwise exactly one row must be deleted, or ApiException is
     * raised.
     */
    @Override
    public void deleteDpriceParamsByCode(String tenantCode, String dpriceParamsCode) throws ApiException{
    	if(StringUtils.isBlank(dpriceParamsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("dpriceParamsCode", dpriceParamsCode);
        delDpriceParamsModelByCode(map);
        return ;
    }
    
}
