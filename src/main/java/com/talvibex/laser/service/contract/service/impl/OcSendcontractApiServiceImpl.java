/*
 * Stores, updates, deletes and pages two kinds of records: sendcontract API rows and their conf
 * rows, each through its own mapper injected by a setter. Both kinds follow the same path. A
 * public method validates the domain object (a tenant code is required), copies its properties
 * onto a model with BeanUtils, fills defaults (data state 0, timestamps from the database clock, a
 * UUID code) and then calls the mapper. Updates first load the stored row by id and copy the
 * domain onto it. Write failures become ApiExceptions keyed by SYS_CODE plus the method name,
 * while read failures are logged and turn into null or 0.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcSendcontractApiMapper;
import com.talvibex.laser.service.contract.dao.OcSendcontractApiconfMapper;
import com.talvibex.laser.service.contract.domain.OcSendcontractApiDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractApiReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractApiconfDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractApiconfReDomain;
import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.contract.model.OcSendcontractApiconf;
import com.talvibex.laser.service.contract.service.OcSendcontractApiService;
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

public class OcSendcontractApiServiceImpl extends BaseServiceImpl implements OcSendcontractApiService {
	/**
	 * Prefix for every log entry and ApiException key raised here, for example SYS_CODE +
	 * ".saveSendcontractApiModel.ex", so a failure can be traced to the helper that threw it.
	 */
	private static final String SYS_CODE = "oc.CONTRACT.OcSendcontractApiServiceImpl";
    /**
     * Both mappers must be set through their setters before any public method runs, since every
     * helper calls them directly.
     */
    private OcSendcontractApiMapper ocSendcontractApiMapper;
    private OcSendcontractApiconfMapper ocSendcontractApiconfMapper;
	public void setOcSendcontractApiMapper(OcSendcontractApiMapper ocSendcontractApiMapper) {
		this.ocSendcontractApiMapper = ocSendcontractApiMapper;
	}
	public void setOcSendcontractApiconfMapper(OcSendcontractApiconfMapper ocSendcontractApiconfMapper) {
		this.ocSendcontractApiconfMapper = ocSendcontractApiconfMapper;
	}
	/**
	 * Reads the current time from the database through the main mapper, so conf rows also take
	 * their timestamps from this mapper. On any failure it logs and returns null, which leaves
	 * gmtCreate or gmtModified null on the row being saved.
	 */
	private Date getSysDate(){
		try{
			return ocSendcontractApiMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 检查对象参数
	 * @param ocSendcontractApiDomain
	 * @return
	 */		
    private String checkSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain) {
        // Messages are appended with a trailing semicolon, so an empty string means the domain
        // passed; callers test the result with isNotBlank and throw it as the exception message.
        String err = "";
        if(null == ocSendcontractApiDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(ocSendcontractApiDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
		return err;
    }
    
    /**
     * 设置对象默认值
     * @param ocSendcontractApi
     */
	private void setSendcontractApiDefault(OcSendcontractApi ocSendcontractApi){
        if(null == ocSendcontractApi){
            return ;
        }
        // Only a missing state is defaulted, so a caller-supplied state such as 1 is kept.
        if(null == ocSendcontractApi.getDataState()){
        	ocSendcontractApi.setDataState(0);
        }
        // A supplied gmtCreate is kept, but gmtModified is always overwritten. Each call to
        // getSysDate is a separate database query, so the two values can differ slightly.
        if(null == ocSendcontractApi.getGmtCreate()){
            ocSendcontractApi.setGmtCreate(getSysDate());
        }
        ocSendcontractApi.setGmtModified(getSysDate());
        // A blank code is replaced with a UUID from createUUIDString in BaseServiceImpl. This code
        // is what saveSendcontractApi returns and what the ByCode methods look up.
        if(StringUtils.isBlank(ocSendcontractApi.getSendcontractApiCode())){
        	ocSendcontractApi.setSendcontractApiCode(createUUIDString());
        }
    }

    /**
	 * 获取最大编码
	 * @return
	 */		
	private int getSendcontractApiMaxCode() {
		// Returns the mapper's maximum directly; on failure it logs and falls back to 0, so a 0
		// result does not by itself show whether the query failed.
		int code=0;
	    try {
	    	return  ocSendcontractApiMapper.getMaxCode();
	    } catch (Exception e) {
	    	this.logger.error(SYS_CODE+".getSendcontractApiMaxCode", e);
	    }
	    return code;
	}
    /**
     * The update path refreshes only gmtModified. Data state, gmtCreate and code keep whatever the
     * loaded row and the copied domain give them.
     */
    private void setSendcontractApiUpdataDefault(OcSendcontractApi ocSendcontractApi){
        if(null == ocSendcontractApi){
            return ;
        }
        ocSendcontractApi.setGmtModified(getSysDate());
    }
    private void saveSendcontractApiModel(OcSendcontractApi ocSendcontractApi) throws ApiException {
        if(null == ocSendcontractApi){
            return ;
        }
        // A null model is skipped silently; an insert failure is wrapped with the ".ex" key and
        // the cause.
        try{
        	ocSendcontractApiMapper.insert(ocSendcontractApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSendcontractApiModel.ex", e);
        }
    }
    private void saveSendcontractApiBatchModel(List<OcSendcontractApi> ocSendcontractApiList) throws ApiException {
        // A null or empty list returns without touching the mapper. Otherwise the whole list goes
        // to one insertBatch call, so any failure surfaces as a single ApiException for the list.
        if(null == ocSendcontractApiList || ocSendcontractApiList.isEmpty()){
            return ;
        }
        try{
        	ocSendcontractApiMapper.insertBatch(ocSendcontractApiList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveSendcontractApiBatchModel.ex", e);
        }
    }
    
    

	/**
	 * 获取对象
	 * @param ocSendcontractApiId
	 * @return
	 */	
    private OcSendcontractApi getSendcontractApiModelById(Integer ocSendcontractApiId) {
        // A null id returns null without a query. Lookup errors are also turned into null, so
        // callers cannot tell a missing row from a failed query.
        if(null == ocSendcontractApiId){
            return null;
        }
        try {
            return ocSendcontractApiMapper.selectByPrimaryKey(ocSendcontractApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSendcontractApiModelById", e);
            return null;
        }
    }

    private OcSendcontractApi getSendcontractApiModelByCode(Map<String, Object> map) {
        // The map carries the keys tenantCode and sendcontractApiCode, as built by
        // getSendcontractApiByCode.
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return ocSendcontractApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSendcontractApiModelByCode", e);
            return null;
        }
    }
    
    private void delSendcontractApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = ocSendcontractApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSendcontractApiModelByCode.ex", e);
        }
        // Exactly one row must be removed. 0 rows (no match) and 2 or more rows (a duplicated
        // code) both raise the ".num" exception after the mapper call has returned.
        if(1 != rows){
            throw new ApiException(SYS_CODE+".delSendcontractApiModelByCode.num");
        }
    }
    /**
     * 删除对象
     * @param ocSendcontractApiId
     */	
    private void deleteSendcontractApiModel(Integer ocSendcontractApiId) throws ApiException {
        if(null == ocSendcontractApiId){
            return ;
        }
        
        int rows = 0 ;
        try {
            rows = ocSendcontractApiMapper.deleteByPrimaryKey(ocSendcontractApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSendcontractApiModel.ex", e);
        }
        // The same rule of exactly one affected row applies to deletion by primary key.
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteSendcontractApiModel.num");
        }
    }
    
    private void updateSendcontractApiModel(OcSendcontractApi ocSendcontractApi) throws ApiException {
        if(null == ocSendcontractApi){
            return ;
        }
        int rows = 0 ;
        try{
        	rows = ocSendcontractApiMapper.updateByPrimaryKey(ocSendcontractApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSendcontractApiModel.ex", e);
        }
        // An update must also touch exactly one row, otherwise the ".num" exception is raised.
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updateSendcontractApiModel.num");
        }
    }
    
    private void updateStateSendcontractApiModel(Integer ocSendcontractApiId
    		,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if(null == ocSendcontractApiId || null == dataState){
            return ;
        }
        // oldDataState is put even when null. paramMap is merged last, so a paramMap entry such as
        // "dataState"=2 overrides the dataState argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendcontractApiId", ocSendcontractApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null !=paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int rows = 0 ;
        try{
        	rows = ocSendcontractApiMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSendcontractApiModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted here; only 0 rows
        // raises the ".null" exception.
        if(rows <=0 ){
            throw new ApiException(SYS_CODE+".updateStateSendcontractApiModel.null");
        }
    }

    private void updateStateSendcontractApiModelByCode(String tenantCode,String sendcontractApiCode
    		,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Only the code and the new state are checked. tenantCode may be null and is passed to the
        // mapper unchanged.
        if(StringUtils.isBlank(sendcontractApiCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractApiCode", sendcontractApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null !=paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int rows = 0;
        try{
        	rows = ocSendcontractApiMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateSendcontractApiModelByCode.ex", e);
        }
        if( rows<=0 ){
            throw new ApiException(SYS_CODE+".updateStateSendcontractApiModelByCode.null");
        }
    }
    
    /**
     * When a target is given, the domain's properties are written onto it. When none is given, a
     * new model is created. If the copy fails, this logs and throws an ApiException.
     */
    private OcSendcontractApi makeSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain , OcSendcontractApi ocSendcontractApi) {
		// createOcSendcontractApi never reaches this null return, because checkSendcontractApi
		// rejects a null domain first.
		if(null == ocSendcontractApiDomain){
			return null;
		}
		if(null == ocSendcontractApi){
            ocSendcontractApi = new OcSendcontractApi();
        }
        try{
            BeanUtils.copyAllPropertys(ocSendcontractApi,ocSendcontractApiDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSendcontractApi", e);
            throw new ApiException(SYS_CODE+".makeSendcontractApi.ex", e);
        }
        return ocSendcontractApi;
    }

    private OcSendcontractApiReDomain makeOcSendcontractApiReDomain(OcSendcontractApi ocSendcontractApi) {
        if(null == ocSendcontractApi){
            return null;
        }
        // On a copy failure this method logs and returns null instead of throwing, unlike
        // makeSendcontractApi.
        OcSendcontractApiReDomain reDomain = new OcSendcontractApiReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain,ocSendcontractApi);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeOcSendcontractApiReDomain", e);
            return null;
        }
        return reDomain;
    }
    private List<OcSendcontractApi> querySendcontractApiModelPage(Map<String, Object> map) {
        try {
            // The caller's map goes to the mapper unchanged, so any paging or filter keys come
            // from the caller; on error the list is null.
            return ocSendcontractApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySendcontractApiModel", e);
            return null;
        }
    }
    
    private int countSendcontractApi(Map<String, Object> map) {
    	int count = 0;
        try {
        	// A failed count is logged and reported as 0.
        	count = ocSendcontractApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSendcontractApi", e);
        }
        return count;
    }
    private OcSendcontractApi createOcSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain) {
    	// The order matters: validate, copy onto a fresh model, then fill defaults. Because
    	// defaults run after the copy, values supplied in the domain for state, gmtCreate or code
    	// win, and only the gaps are filled.
    	String checkMsg = this.checkSendcontractApi(ocSendcontractApiDomain);
        if(StringUtils.isNotBlank(checkMsg)){
    		throw new ApiException(SYS_CODE+".saveSendcontractApi.checkSendcontractApi", checkMsg);
    	}
        OcSendcontractApi ocSendcontractApi = makeSendcontractApi(ocSendcontractApiDomain, null);
    	this.setSendcontractApiDefault(ocSendcontractApi);
		return ocSendcontractApi;
	}
	/**
	 * 检查对象参数
	 * @param ocSendcontractApiconfDomain
	 * @return
	 */		
    private String checksendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain) {
        // Same validation as for the main record: a null domain gets its own message, and a blank
        // tenant code adds "TenantCode为空;".
        String err = "";
        if(null == ocSendcontractApiconfDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(ocSendcontractApiconfDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
		return err;
    }
    
    /**
     * 设置对象默认值
     * @param ocSendcontractApiconf
     */
	private void setsendcontractApiconfDefault(OcSendcontractApiconf ocSendcontractApiconf){
        if(null == ocSendcontractApiconf){
            return ;
        }
        // Conf rows get the same defaults, but their timestamps come from getSysDate, which
        // queries through the main record's mapper.
        if(null == ocSendcontractApiconf.getDataState()){
        	ocSendcontractApiconf.setDataState(0);
        }
        if(null == ocSendcontractApiconf.getGmtCreate()){
            ocSendcontractApiconf.setGmtCreate(getSysDate());
        }
        ocSendcontractApiconf.setGmtModified(getSysDate());
        // The UUID code filled here is the value savesendcontractApiconf returns.
        if(StringUtils.isBlank(ocSendcontractApiconf.getSendcontractApiconfCode())){
        	ocSendcontractApiconf.setSendcontractApiconfCode(createUUIDString());
        }
    }

    /**
	 * 获取最大编码
	 * @return
	 */		
	private int getsendcontractApiconfMaxCode() {
		int code=0;
	    try {
	    	// Falls back to 0 when the conf mapper's getMaxCode throws.
	    	return  ocSendcontractApiconfMapper.getMaxCode();
	    } catch (Exception e) {
	    	this.logger.error(SYS_CODE+".getsendcontractApiconfMaxCode", e);
	    }
	    return code;
	}
    private void setsendcontractApiconfUpdataDefault(OcSendcontractApiconf ocSendcontractApiconf){
        if(null == ocSendcontractApiconf){
            return ;
        }
        // As with the main record, an update refreshes only gmtModified.
        ocSendcontractApiconf.setGmtModified(getSysDate());
    }
    private void savesendcontractApiconfModel(OcSendcontractApiconf ocSendcontractApiconf) throws ApiException {
        if(null == ocSendcontractApiconf){
            return ;
        }
        // Insert failures are wrapped with the ".ex" key; a null model is skipped.
        try{
        	ocSendcontractApiconfMapper.insert(ocSendcontractApiconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesendcontractApiconfModel.ex", e);
        }
    }
    private void savesendcontractApiconfBatchModel(List<OcSendcontractApiconf> ocSendcontractApiconfList) throws ApiException {
        // Skips null or empty lists; otherwise it performs one insertBatch call for the whole
        // list.
        if(null == ocSendcontractApiconfList || ocSendcontractApiconfList.isEmpty()){
            return ;
        }
        try{
        	ocSendcontractApiconfMapper.insertBatch(ocSendcontractApiconfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesendcontractApiconfBatchModel.ex", e);
        }
    }
    
    

	/**
	 * 获取对象
	 * @param ocSendcontractApiconfId
	 * @return
	 */	
    private OcSendcontractApiconf getsendcontractApiconfModelById(Integer ocSendcontractApiconfId) {
        // A null id or a failed lookup both yield null.
        if(null == ocSendcontractApiconfId){
            return null;
        }
        try {
            return ocSendcontractApiconfMapper.selectByPrimaryKey(ocSendcontractApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsendcontractApiconfModelById", e);
            return null;
        }
    }

    private OcSendcontractApiconf getsendcontractApiconfModelByCode(Map<String, Object> map) {
        // Expects the keys tenantCode and sendcontractApiconfCode from
        // getsendcontractApiconfByCode.
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return ocSendcontractApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsendcontractApiconfModelByCode", e);
            return null;
        }
    }
    
    private void delsendcontractApiconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = ocSendcontractApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delsendcontractApiconfModelByCode.ex", e);
        }
        // A delete by code must remove exactly one conf row, so both zero and duplicate matches
        // raise ".num".
        if(1 != rows){
            throw new ApiException(SYS_CODE+".delsendcontractApiconfModelByCode.num");
        }
    }
    /**
     * 删除对象
     * @param ocSendcontractApiconfId
     */	
    private void deletesendcontractApiconfModel(Integer ocSendcontractApiconfId) throws ApiException {
        if(null == ocSendcontractApiconfId){
            return ;
        }
        
        int rows = 0 ;
        try {
            rows = ocSendcontractApiconfMapper.deleteByPrimaryKey(ocSendcontractApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletesendcontractApiconfModel.ex", e);
        }
        // Deletion by primary key also requires exactly one row.
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deletesendcontractApiconfModel.num");
        }
    }
    
    private void updatesendcontractApiconfModel(OcSendcontractApiconf ocSendcontractApiconf) throws ApiException {
        if(null == ocSendcontractApiconf){
            return ;
        }
        int rows = 0 ;
        try{
        	rows = ocSendcontractApiconfMapper.updateByPrimaryKey(ocSendcontractApiconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesendcontractApiconfModel.ex", e);
        }
        // A full update must touch exactly one conf row.
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updatesendcontractApiconfModel.num");
        }
    }
    
    private void updateStatesendcontractApiconfModel(Integer ocSendcontractApiconfId
    		,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if(null == ocSendcontractApiconfId || null == dataState){
            return ;
        }
        // Here the id key is "sendcontractApiconfId". Entries in paramMap are merged last and can
        // override any of these keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendcontractApiconfId", ocSendcontractApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null !=paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int rows = 0 ;
        try{
        	rows = ocSendcontractApiconfMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesendcontractApiconfModel.ex", e);
        }
        // Zero updated rows raises the ".null" exception; any positive count passes.
        if(rows <=0 ){
            throw new ApiException(SYS_CODE+".updateStatesendcontractApiconfModel.null");
        }
    }

    private void updateStatesendcontractApiconfModelByCode(String tenantCode,String sendcontractApiconfCode
    		,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Only the conf code and the new state are required; tenantCode is forwarded even when
        // null.
        if(StringUtils.isBlank(sendcontractApiconfCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractApiconfCode", sendcontractApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null !=paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int rows = 0;
        try{
        	rows = ocSendcontractApiconfMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesendcontractApiconfModelByCode.ex", e);
        }
        if( rows<=0 ){
            throw new ApiException(SYS_CODE+".updateStatesendcontractApiconfModelByCode.null");
        }
    }
    
    /**
     * Copies onto the given row, or onto a new one if none is given. Throws an ApiException if the
     * copy fails.
     */
    private OcSendcontractApiconf makesendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain , OcSendcontractApiconf ocSendcontractApiconf) {
		// The checksendcontractApiconf step in createOcSendcontractApiconf keeps a null domain
		// from reaching this method.
		if(null == ocSendcontractApiconfDomain){
			return null;
		}
		if(null == ocSendcontractApiconf){
            ocSendcontractApiconf = new OcSendcontractApiconf();
        }
        try{
            BeanUtils.copyAllPropertys(ocSendcontractApiconf,ocSendcontractApiconfDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makesendcontractApiconf", e);
            throw new ApiException(SYS_CODE+".makesendcontractApiconf.ex", e);
        }
        return ocSendcontractApiconf;
    }

    private OcSendcontractApiconfReDomain makeOcSendcontractApiconfReDomain(OcSendcontractApiconf ocSendcontractApiconf) {
        if(null == ocSendcontractApiconf){
            return null;
        }
        // A copy failure here gives null rather than an exception.
        OcSendcontractApiconfReDomain reDomain = new OcSendcontractApiconfReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain,ocSendcontractApiconf);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeOcSendcontractApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }
    private List<OcSendcontractApiconf> querysendcontractApiconfModelPage(Map<String, Object> map) {
        try {
            // Errors are logged under the key ".querysendcontractApiconfModel" and give a null
            // list.
            return ocSendcontractApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querysendcontractApiconfModel", e);
            return null;
        }
    }
    
    private int countsendcontractApiconf(Map<String, Object> map) {
    	int count = 0;
        try {
        	// A count failure yields 0.
        	count = ocSendcontractApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countsendcontractApiconf", e);
        }
        return count;
    }
    private OcSendcontractApiconf createOcSendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain) {
    	// Validates first, then copies and fills defaults, so defaults never override values given
    	// in the domain.
    	String checkMsg = this.checksendcontractApiconf(ocSendcontractApiconfDomain);
        if(StringUtils.isNotBlank(checkMsg)){
    		throw new ApiException(SYS_CODE+".savesendcontractApiconf.checksendcontractApiconf", checkMsg);
    	}
        OcSendcontractApiconf ocSendcontractApiconf = makesendcontractApiconf(ocSendcontractApiconfDomain, null);
    	this.setsendcontractApiconfDefault(ocSendcontractApiconf);
		return ocSendcontractApiconf;
	}
	 
	public String saveSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain) throws ApiException {
        // Any validation or insert failure propagates as an ApiException; if validation fails, no
        // insert is attempted.
        OcSendcontractApi ocSendcontractApi = this.createOcSendcontractApi(ocSendcontractApiDomain);
        this.saveSendcontractApiModel(ocSendcontractApi);
        return ocSendcontractApi.getSendcontractApiCode();
	}

	public String saveSendcontractApiBatch(List<OcSendcontractApiDomain> ocSendcontractApiDomainList) throws ApiException {
        // A null or empty list returns null.
        if(null == ocSendcontractApiDomainList || ocSendcontractApiDomainList.isEmpty()){
            return null;
        }
        List<OcSendcontractApi> ocSendcontractApiList = new ArrayList<OcSendcontractApi>();
        String sendcontractApiCode = "";
        OcSendcontractApi ocSendcontractApi = null;
        // Every domain is validated and built before the single batch insert, so an invalid third
        // item of five raises before any row is saved.
        for(OcSendcontractApiDomain ocSendcontractApiDomain : ocSendcontractApiDomainList){
        	ocSendcontractApi = this.createOcSendcontractApi(ocSendcontractApiDomain);
        	sendcontractApiCode = ocSendcontractApi.getSendcontractApiCode();
        	ocSendcontractApiList.add(ocSendcontractApi);
        }
        this.saveSendcontractApiBatchModel(ocSendcontractApiList);
        // Only the last element's code is returned; for three domains, the third one's code.
        return sendcontractApiCode;
	}

	public void updateSendcontractApiState(Integer sendcontractApiId,Integer state,Integer oldState, Map<String, Object> paramMap) throws ApiException{
		// A null id or state makes this a silent no-op, with no exception.
		this.updateStateSendcontractApiModel(sendcontractApiId, state,oldState, paramMap);
	}

	public void updateSendcontractApiStateByCode(String tenantCode,String sendcontractApiCode,Integer state,Integer oldState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateSendcontractApiModelByCode(tenantCode, sendcontractApiCode,state,oldState, paramMap);
	}

	public void updateSendcontractApi(OcSendcontractApiDomain ocSendcontractApiDomain) throws ApiException {
		// Validation covers only the tenant code. The domain's id then selects the row, and a null
		// id makes the lookup return null, which raises ".null" with "数据为空".
		String checkMsg = this.checkSendcontractApi(ocSendcontractApiDomain);
        if(StringUtils.isNotBlank(checkMsg)){
    		throw new ApiException(SYS_CODE+".updateSendcontractApi.checkSendcontractApi",checkMsg);
    	}
        OcSendcontractApi oldOcSendcontractApi = this.getSendcontractApiModelById(ocSendcontractApiDomain.getSendcontractApiId());
		if(null == oldOcSendcontractApi){
			throw new ApiException(SYS_CODE+".updateSendcontractApi.null","数据为空");
		}
		// The domain is copied onto the loaded row, so the stored id is what updateByPrimaryKey
		// targets.
		OcSendcontractApi ocSendcontractApi = this.makeSendcontractApi(ocSendcontractApiDomain, oldOcSendcontractApi);
        this.setSendcontractApiUpdataDefault(ocSendcontractApi);
        this.updateSendcontractApiModel(ocSendcontractApi);
	}

	public OcSendcontractApi getSendcontractApi(Integer sendcontractApiId) {
		// Gives null when the id is null, the row is missing or the lookup fails.
		return this.getSendcontractApiModelById(sendcontractApiId);
	}
	
	public void deleteSendcontractApi(Integer sendcontractApiId) throws ApiException {
		// Throws unless exactly one row is deleted; a null id returns without error.
		this.deleteSendcontractApiModel(sendcontractApiId);
	}

	public QueryResult<OcSendcontractApi> querySendcontractApiPage(Map<String, Object> map) {
		// List and count run as two separate queries with the same map. On a query error the list
		// can be null while the count is still a number.
		List<OcSendcontractApi> list=this.querySendcontractApiModelPage(map);
        QueryResult<OcSendcontractApi> result = new QueryResult<OcSendcontractApi>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countSendcontractApi(map)); 
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public OcSendcontractApi getSendcontractApiByCode(String tenantCode, String sendcontractApiCode) throws ApiException {
		// Both keys are always put, even with null values, so the isEmpty guard in
		// getSendcontractApiModelByCode never short-circuits this path.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendcontractApiCode", sendcontractApiCode);
		return this.getSendcontractApiModelByCode(map);
	}

	@Override
	public void deleteSendcontractApiByCode(String tenantCode, String sendcontractApiCode) throws ApiException {
		// The same map shape drives the delete, which must affect exactly one row.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendcontractApiCode", sendcontractApiCode);
		this.delSendcontractApiModelByCode(map);
	}
	public String savesendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain) throws ApiException {
        // Returns the conf code that was supplied or generated as a UUID by the defaults.
        OcSendcontractApiconf ocSendcontractApiconf = this.createOcSendcontractApiconf(ocSendcontractApiconfDomain);
        this.savesendcontractApiconfModel(ocSendcontractApiconf);
        return ocSendcontractApiconf.getSendcontractApiconfCode();
	}

	@Override
	public String savesendcontractApiconfBatch(List<OcSendcontractApiconfDomain> ocSendcontractApiconfDomainList) throws ApiException {
		 // Returns null for a null or empty list.
		 if(null == ocSendcontractApiconfDomainList || ocSendcontractApiconfDomainList.isEmpty()){
	            return null;
	        }
	        List<OcSendcontractApiconf> ocSendcontractApiconfList = new ArrayList<OcSendcontractApiconf>();
	        String sendcontractApiconfCode = "";
	        OcSendcontractApiconf ocSendcontractApiconf = null;
	        // All conf domains are built before the one batch insert, and the last element's code
	        // is returned.
	        for(OcSendcontractApiconfDomain ocSendcontractApiconfDomain : ocSendcontractApiconfDomainList){
	        	ocSendcontractApiconf = this.createOcSendcontractApiconf(ocSendcontractApiconfDomain);
	        	sendcontractApiconfCode = ocSendcontractApiconf.getSendcontractApiconfCode();
	        	ocSendcontractApiconfList.add(ocSendcontractApiconf);
	        }
	        this.savesendcontractApiconfBatchModel(ocSendcontractApiconfList);
	        return sendcontractApiconfCode;
	}

	public void updatesendcontractApiconfState(Integer sendcontractApiconfId,Integer state,Integer oldState, Map<String, Object> paramMap) throws ApiException{
		// Does nothing when the id or state is null.
		this.updateStatesendcontractApiconfModel(sendcontractApiconfId, state,oldState, paramMap);
	}

	public void updatesendcontractApiconfStateByCode(String tenantCode,String sendcontractApiconfCode,Integer state,Integer oldState, Map<String, Object> paramMap) throws ApiException {
		this.updateStatesendcontractApiconfModelByCode(tenantCode, sendcontractApiconfCode,state,oldState, paramMap);
	}

	public void updatesendcontractApiconf(OcSendcontractApiconfDomain ocSendcontractApiconfDomain) throws ApiException {
		// Follows the main record's update path: validate, load by id (a null or unknown id raises
		// ".null"), copy the domain onto the row, refresh gmtModified, then require exactly one
		// updated row.
		String checkMsg = this.checksendcontractApiconf(ocSendcontractApiconfDomain);
        if(StringUtils.isNotBlank(checkMsg)){
    		throw new ApiException(SYS_CODE+".updatesendcontractApiconf.checksendcontractApiconf",checkMsg);
    	}
        OcSendcontractApiconf oldOcSendcontractApiconf = this.getsendcontractApiconfModelById(ocSendcontractApiconfDomain.getSendcontractApiconfId());
		if(null == oldOcSendcontractApiconf){
			throw new ApiException(SYS_CODE+".updatesendcontractApiconf.null","数据为空");
		}
		OcSendcontractApiconf ocSendcontractApiconf = this.makesendcontractApiconf(ocSendcontractApiconfDomain, oldOcSendcontractApiconf);
        this.setsendcontractApiconfUpdataDefault(ocSendcontractApiconf);
        this.updatesendcontractApiconfModel(ocSendcontractApiconf);
	}

	public OcSendcontractApiconf getsendcontractApiconf(Integer sendcontractApiconfId) {
		return this.getsendcontractApiconfModelById(sendcontractApiconfId);
	}
	
	public void deletesendcontractApiconf(Integer sendcontractApiconfId) throws ApiException {
		this.deletesendcontractApiconfModel(sendcontractApiconfId);
	}

	public QueryResult<OcSendcontractApiconf> querysendcontractApiconfPage(Map<String, Object> map) {
		// The list may be null after an error, while the record count falls back to 0
		// independently.
		List<OcSendcontractApiconf> list=this.querysendcontractApiconfModelPage(map);
        QueryResult<OcSendcontractApiconf> result = new QueryResult<OcSendcontractApiconf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countsendcontractApiconf(map)); 
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public OcSendcontractApiconf getsendcontractApiconfByCode(String tenantCode, String sendcontractApiconfCode) throws ApiException {
		// Always puts both keys, so the lookup's empty-map guard never applies on this path.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendcontractApiconfCode", sendcontractApiconfCode);
		return this.getsendcontractApiconfModelByCode(map);
	}
	@Override
	public void deletesendcontractApiconfByCode(String tenantCode, String sendcontractApiconfCode) throws ApiException {
		// Deletes by tenant and code; zero or several matches raise the ".num" exception.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendcontractApiconfCode", sendcontractApiconfCode);
		this.delsendcontractApiconfModelByCode(map);
	}

}
