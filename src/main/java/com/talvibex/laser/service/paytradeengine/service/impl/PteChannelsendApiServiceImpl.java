/*
 * Stores and reads two kinds of records, channel-send API records and their configuration records,
 * through two injected mappers. Each save validates the incoming domain object (only the tenant
 * code is required), copies its properties into a new model and fills defaults: data state 0,
 * timestamps from the database clock and a generated code. It then inserts the model. Updates load
 * the stored row by id, copy the domain onto it, refresh the modified time and write it back. Read
 * helpers log and return null or 0 on mapper failure, while write helpers raise ApiException. Both
 * halves follow the same rules, and the configuration half also reads the clock through the API
 * mapper.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteChannelsendApiMapper;
import com.talvibex.laser.service.paytradeengine.dao.PteChannelsendApiconfMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendApiDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendApiReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendApiconfDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendApiconfReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApi;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApiconf;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteChannelsendApiServiceImpl extends BaseServiceImpl  implements PteChannelsendApiService {
    /**
     * Prefix for every log entry and ApiException code raised here. It is joined with the helper
     * name and a suffix: ".ex" for a mapper failure, ".num" for a wrong row count, ".null" for no
     * matched row.
     */
    private static final String SYS_CODE = "pte.PteChannelsendApiServiceImpl";
	/**
	 * Mapper for channel-send API rows; it also supplies the database clock for both record kinds,
	 * so configuration saves depend on it being set.
	 */
	private PteChannelsendApiMapper pteChannelsendApiMapper;
    private PteChannelsendApiconfMapper pteChannelsendApiconfMapper;
    /**
     * Setter injection: both mappers must be set before any service method runs, since no helper
     * checks them for null.
     */
    public void setPteChannelsendApiMapper(PteChannelsendApiMapper pteChannelsendApiMapper) {
        this.pteChannelsendApiMapper = pteChannelsendApiMapper;
    }
    public void setPteChannelsendApiconfMapper(PteChannelsendApiconfMapper pteChannelsendApiconfMapper) {
        this.pteChannelsendApiconfMapper = pteChannelsendApiconfMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM. On any failure it logs and
     * returns null, and callers then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.pteChannelsendApiMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message; callers treat any
     * non-blank result as a failure. A domain with a tenant code and no other fields passes.
     */
    private String checkChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain) {
        if (null == pteChannelsendApiDomain) {
            return "参数为空";    
        }
        String str="";
        if(StringUtils.isBlank(pteChannelsendApiDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
        return str;
    }
    /**
     * Fills insert defaults where the caller left fields empty. Caller-supplied data state, create
     * time and code are kept, but the modified time is always replaced.
     */
    private void setChannelsendApiDefault(PteChannelsendApi pteChannelsendApi) {
        if (null == pteChannelsendApi) {
            return;    
        }
        if(null == pteChannelsendApi.getDataState()){
        	pteChannelsendApi.setDataState(0);
        }
        // One clock read serves both timestamps, so a new record's create and modified times are
        // equal unless the caller gave a create time.
        Date sysDate=this.getSysDate();
        if(null == pteChannelsendApi.getGmtCreate()){
            pteChannelsendApi.setGmtCreate(sysDate);
        }
        pteChannelsendApi.setGmtModified(sysDate);
        // A blank code is replaced by one from the inherited getNo, keyed by the record type names
        // and the tenant code. A caller-supplied code is kept as is, and nothing here checks it
        // against stored codes.
        if(StringUtils.isBlank(pteChannelsendApi.getChannelsendApiCode())){
            pteChannelsendApi.setChannelsendApiCode(getNo(null, "PteChannelsendApi", "pteChannelsendApi", pteChannelsendApi.getTenantCode()));
        }
    }
    /**
     * Returns 0 both when the mapper reports 0 and when it throws; the two cases give the same
     * result.
     */
    private int getChannelsendApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode=this.pteChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
        }
        return maxCode;
    }
	
    /**
     * Update-path defaults: only the modified time changes, and it becomes null if the clock read
     * fails.
     */
    private void setChannelsendApiUpdataDefault(PteChannelsendApi pteChannelsendApi) {
        if (null == pteChannelsendApi) {
            return;    
        }
        pteChannelsendApi.setGmtModified(this.getSysDate());
    }	
	
    /**
     * A null model is skipped without error; a mapper failure becomes an ApiException carrying the
     * cause.
     */
    private void saveChannelsendApiModel(PteChannelsendApi pteChannelsendApi) throws ApiException {
        if (null == pteChannelsendApi) {
            return;
        }
        try{
            pteChannelsendApiMapper.insert(pteChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
        }
        return;
    }
    /**
     * Inserts the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveChannelsendApiBatchModel(List<PteChannelsendApi> pteChannelsendApiList) throws ApiException {
        if (null == pteChannelsendApiList || pteChannelsendApiList.isEmpty()) {
            return;
        }
        try{
            pteChannelsendApiMapper.insertBatch(pteChannelsendApiList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
        }
        return;
    }
    /**
     * Read helpers here log and return null on a mapper failure, so a null result means either no
     * row or an error.
     */
    private PteChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if(null == channelsendApiId){
            return null;
        }
        try{
            return pteChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
            return null;
        }
    }

    private PteChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return pteChannelsendApiMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 rows (no match) or more than one both raise ".num". A
     * null or empty map returns without a call.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;   
        }
        int rows = 0;
        try{
            rows = pteChannelsendApiMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
        }
        if(rows != 1 ){
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
        }
    }
    /**
     * Same single-row rule as the code-based delete. A null id returns without any call, so it is
     * not reported as missing.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return ;
        }
        int rows = 0;
        try{
            rows = pteChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the whole model by its primary key and fails with ".num" unless exactly one row
     * changed.
     */
    private void updateChannelsendApiModel(PteChannelsendApi pteChannelsendApi) throws ApiException {
        if (null == pteChannelsendApi) {
            return ;    
        }
        int rows = 0;
        try{
            rows = pteChannelsendApiMapper.updateByPrimaryKey(pteChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
        }
    }
    /**
     * Builds the mapper's parameter map from the id, the new state and the expected old state. The
     * old state may be null and is still put into the map.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException {
          if (null == channelsendApiId || null == dataState ) {
              return ;
          }
          Map<String, Object> map = new HashMap<String, Object>();
          map.put("channelsendApiId", channelsendApiId);
          map.put("dataState", dataState);
		  map.put("oldDataState", oldDataState);
          // Extra parameters are merged last, so a key such as "dataState" in paramet overrides
          // the value set above. For example, paramet {dataState=2} with dataState 1 sends 2.
          if (null != paramet && !paramet.isEmpty()) {
              map.putAll(paramet);
          }
          int rows=0;
          try{
              rows = pteChannelsendApiMapper.updateStateByPrimaryKey(map);
          }catch(Exception e){
              throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
          }
          // Unlike the delete and full-update helpers, any positive row count is accepted; only 0
          // rows raises ".null".
          if (rows <= 0) {
              throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
          }
      }
 /**
  * Code-based state change. The tenant code is not checked and goes into the map even when null or
  * blank, but a blank API code or a null state makes the call a no-op.
  */
 private void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException {
       if (StringUtils.isBlank(channelsendApiCode) || null == dataState ) {
           return ;
       }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("tenantCode", tenantCode);
       map.put("channelsendApiCode", channelsendApiCode);
       map.put("dataState", dataState);
	   map.put("oldDataState", oldDataState);
       if (null != paramet && !paramet.isEmpty()) {
           map.putAll(paramet);
       }
       int rows = 0;
       try{
           rows = pteChannelsendApiMapper.updateStateByCode(map);
       }catch(Exception e){
           throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
       }
       if (rows <= 0) {
           throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
       }
   }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * On update the loaded row is passed in, so its id and any fields the copy leaves alone
     * survive. A copy failure is logged and yields null.
     */
    private PteChannelsendApi makeChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain, PteChannelsendApi pteChannelsendApi) {
        if (null == pteChannelsendApiDomain) {
            return null;    
        }
        if(null == pteChannelsendApi){
            pteChannelsendApi = new PteChannelsendApi();
        }
        try{
            BeanUtils.copyAllPropertys(pteChannelsendApi, pteChannelsendApiDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            return null;
        }
        return pteChannelsendApi;
    }



    /**
     * Turns a stored model into the response domain by property copy; returns null for a null
     * model or a failed copy.
     */
    private PteChannelsendApiReDomain makePteChannelsendApiReDomain(PteChannelsendApi pteChannelsendApi) {
        if(null == pteChannelsendApi){
            return null;
        }    	
        PteChannelsendApiReDomain reDomain = new PteChannelsendApiReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, pteChannelsendApi);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePteChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Passes the caller's filter map to the mapper unchanged. Returns null, not an empty list, on
     * failure.
     */
    private List<PteChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try{
            return pteChannelsendApiMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
            return null;
        }
    }
    /**
     * Logs and returns 0 on failure, so a page may report 0 records even when rows exist.
     */
    private int countChannelsendApi(Map<String, Object> map) {
        int count = 0;
        try{
            count = pteChannelsendApiMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".countChannelsendApi", e);
        }        
        return count;
    }
    /**
     * Shared by the single and batch saves: validate, copy into a new model, then apply insert
     * defaults. A failed check raises an ApiException carrying the message from the check. A null
     * model from a failed copy passes through the defaults untouched.
     */
    private PteChannelsendApi createPteChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain) {
          String errMsg = this.checkChannelsendApi(pteChannelsendApiDomain);
          if(StringUtils.isNotBlank(errMsg)){
              throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errMsg);
          }        
          PteChannelsendApi pteChannelsendApi = this.makeChannelsendApi(pteChannelsendApiDomain, null);
          this.setChannelsendApiDefault(pteChannelsendApi);
          return pteChannelsendApi;
    }
/********************************************************ChannelsendApi*************************************************************************/
    private String checkChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain) {
        // Configuration counterpart of the API check: only a blank tenant code fails, and a null
        // domain yields a fixed message instead of a null pointer error.
        if (null == pteChannelsendApiconfDomain) {
            return "参数为空";    
        }
        String str="";
        if(StringUtils.isBlank(pteChannelsendApiconfDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
        return str;
    }
    /**
     * Same defaults as for API records, and the clock is read through the API mapper here as well.
     */
    private void setChannelsendApiconfDefault(PteChannelsendApiconf pteChannelsendApiconf) {
        if (null == pteChannelsendApiconf) {
            return;    
        }
        if(null == pteChannelsendApiconf.getDataState()){
        	pteChannelsendApiconf.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null == pteChannelsendApiconf.getGmtCreate()){
            pteChannelsendApiconf.setGmtCreate(sysDate);
        }
        pteChannelsendApiconf.setGmtModified(sysDate);
        if(StringUtils.isBlank(pteChannelsendApiconf.getChannelsendApiconfCode())){
            // The generated configuration code uses the configuration type names for getNo,
            // together with the record's tenant code.
            pteChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "PteChannelsendApiconf", "pteChannelsendApiconf", pteChannelsendApiconf.getTenantCode()));
        }
    }
    /**
     * Returns 0 on mapper failure as well as when the mapper reports 0.
     */
    private int getChannelsendApiconfMaxCode() {
        int maxCode = 0;
        try {
            maxCode=this.pteChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
        }
        return maxCode;
    }
	
    private void setChannelsendApiconfUpdataDefault(PteChannelsendApiconf pteChannelsendApiconf) {
        if (null == pteChannelsendApiconf) {
            return;    
        }
        pteChannelsendApiconf.setGmtModified(this.getSysDate());
    }	
	
    /**
     * Single insert of a configuration model; a null model is skipped and a mapper failure becomes
     * ".saveChannelsendApiconfModel.ex".
     */
    private void saveChannelsendApiconfModel(PteChannelsendApiconf pteChannelsendApiconf) throws ApiException {
        if (null == pteChannelsendApiconf) {
            return;
        }
        try{
            pteChannelsendApiconfMapper.insert(pteChannelsendApiconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
        return;
    }
    private void saveChannelsendApiconfBatchModel(List<PteChannelsendApiconf> pteChannelsendApiconfList) throws ApiException {
        if (null == pteChannelsendApiconfList || pteChannelsendApiconfList.isEmpty()) {
            return;
        }
        try{
            pteChannelsendApiconfMapper.insertBatch(pteChannelsendApiconfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
        return;
    }
    /**
     * Returns null for a null id, a missing row or a failed read; update and get callers rely on
     * this single null signal.
     */
    private PteChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        try{
            return pteChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    /**
     * Receives the tenant code and configuration code as map keys; an empty map returns null
     * without a query.
     */
    private PteChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return pteChannelsendApiconfMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code under the exactly-one-row rule; a null or empty map is ignored rather than
     * reported.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;   
        }
        int rows = 0;
        try{
            rows = pteChannelsendApiconfMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if(rows != 1 ){
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return ;
        }
        int rows = 0;
        try{
            rows = pteChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Full write of a configuration row by primary key; a row count other than 1 raises ".num".
     */
    private void updateChannelsendApiconfModel(PteChannelsendApiconf pteChannelsendApiconf) throws ApiException {
        if (null == pteChannelsendApiconf) {
            return ;    
        }
        int rows = 0;
        try{
            rows = pteChannelsendApiconfMapper.updateByPrimaryKey(pteChannelsendApiconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }
    /**
     * Configuration state change; as with the API version, paramet is merged last and any positive
     * row count is accepted.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException {
          if (null == channelsendApiconfId || null == dataState ) {
              return ;
          }
          Map<String, Object> map = new HashMap<String, Object>();
          map.put("channelsendApiconfId", channelsendApiconfId);
          map.put("dataState", dataState);
		  map.put("oldDataState", oldDataState);
          if (null != paramet && !paramet.isEmpty()) {
              map.putAll(paramet);
          }
          int rows=0;
          try{
              rows = pteChannelsendApiconfMapper.updateStateByPrimaryKey(map);
          }catch(Exception e){
              throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
          }
          if (rows <= 0) {
              throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
          }
      }
 /**
  * A blank configuration code or null state returns without a call; the tenant code goes into the
  * map unchecked.
  */
 private void updateStateChannelsendApiconfModelByCode(String tenantCode,String channelsendApiconfCode, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException {
       if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState ) {
           return ;
       }
       Map<String, Object> map = new HashMap<String, Object>();
       map.put("tenantCode", tenantCode);
       map.put("channelsendApiconfCode", channelsendApiconfCode);
       map.put("dataState", dataState);
	   map.put("oldDataState", oldDataState);
       if (null != paramet && !paramet.isEmpty()) {
           map.putAll(paramet);
       }
       int rows = 0;
       try{
           rows = pteChannelsendApiconfMapper.updateStateByCode(map);
       }catch(Exception e){
           throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
       }
       if (rows <= 0) {
           throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
       }
   }
    /**
     * Same copy rules as for API records: a new model is created when none is passed, and a copy
     * failure is logged and yields null.
     */
    private PteChannelsendApiconf makeChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain, PteChannelsendApiconf pteChannelsendApiconf) {
        if (null == pteChannelsendApiconfDomain) {
            return null;    
        }
        if(null == pteChannelsendApiconf){
            pteChannelsendApiconf = new PteChannelsendApiconf();
        }
        try{
            BeanUtils.copyAllPropertys(pteChannelsendApiconf, pteChannelsendApiconfDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
            return null;
        }
        return pteChannelsendApiconf;
    }



    private PteChannelsendApiconfReDomain makePteChannelsendApiconfReDomain(PteChannelsendApiconf pteChannelsendApiconf) {
        if(null == pteChannelsendApiconf){
            return null;
        }    	
        PteChannelsendApiconfReDomain reDomain = new PteChannelsendApiconfReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, pteChannelsendApiconf);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makePteChannelsendApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Returns null on failure, which the page method passes on as the list.
     */
    private List<PteChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try{
            return pteChannelsendApiconfMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
            return null;
        }
    }
    /**
     * Logs and returns 0 on failure.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
        try{
            count = pteChannelsendApiconfMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }        
        return count;
    }
    /**
     * Validates, converts and applies defaults for one configuration domain; a failed check raises
     * before any model is built.
     */
    private PteChannelsendApiconf createPteChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain) {
          String errMsg = this.checkChannelsendApiconf(pteChannelsendApiconfDomain);
          if(StringUtils.isNotBlank(errMsg)){
              throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
          }        
          PteChannelsendApiconf pteChannelsendApiconf = this.makeChannelsendApiconf(pteChannelsendApiconfDomain, null);
          this.setChannelsendApiconfDefault(pteChannelsendApiconf);
          return pteChannelsendApiconf;
    }
/********************************************************Channelsendapiconf*************************************************************************/
	public String saveChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain) throws ApiException{
		// The returned code is read after the defaults, so a blank input code comes back as the
		// generated one.
		PteChannelsendApi pteChannelsendApi = this.createPteChannelsendApi(pteChannelsendApiDomain);
		this.saveChannelsendApiModel(pteChannelsendApi);
		return pteChannelsendApi.getChannelsendApiCode();
	}	

	/**
	 * Every domain is validated and converted before the single batch insert, so one invalid item
	 * raises before anything is stored.
	 */
	public String saveChannelsendApiBatch(List<PteChannelsendApiDomain> pteChannelsendApiDomainList) throws ApiException{
        List<PteChannelsendApi> pteChannelsendApiList = new ArrayList<PteChannelsendApi>();
        // Null or empty input returns null rather than an empty string.
        if(null == pteChannelsendApiDomainList || pteChannelsendApiDomainList.isEmpty()){
            return null;    
        }
        // ids holds only the latest element's code. With three items the method returns the third
        // item's code, not a joined list.
        String ids="";
        for(PteChannelsendApiDomain pteChannelsendApiDomain : pteChannelsendApiDomainList){
            PteChannelsendApi pteChannelsendApi = this.createPteChannelsendApi(pteChannelsendApiDomain);
            ids=pteChannelsendApi.getChannelsendApiCode();
            pteChannelsendApiList.add(pteChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(pteChannelsendApiList);
        return ids;
	}	

	/**
	 * Passes straight through; the row-count rule and paramet override come from
	 * updateStateChannelsendApiModel.
	 */
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException{
   		 this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramet);
    }
	public void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException{
   		 this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramet);
    }
	/**
	 * This check runs first so that a null domain raises an ApiException before
	 * getChannelsendApiId is called on it.
	 */
	public void updateChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain) throws ApiException{
        String errMsg = this.checkChannelsendApi(pteChannelsendApiDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", errMsg);
        }
         // A null id, a missing row and a read error all make the lookup return null, and each
         // leads to the "数据为空" exception.
         PteChannelsendApi oldPteChannelsendApi=this.getChannelsendApiModelById(pteChannelsendApiDomain.getChannelsendApiId());
        if(null == oldPteChannelsendApi){
             throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // Overlays the domain onto the loaded row, then stamps the modified time before the
        // single-row update.
        PteChannelsendApi pteChannelsendApi=this.makeChannelsendApi(pteChannelsendApiDomain,oldPteChannelsendApi);
        this.setChannelsendApiUpdataDefault(pteChannelsendApi);
        this.updateChannelsendApiModel(pteChannelsendApi);
    }	

	/**
	 * Returns null when the id is null, not found, or the read fails.
	 */
	public PteChannelsendApi getChannelsendApi(Integer channelsendApiId){
		return this.getChannelsendApiModelById(channelsendApiId);
	}

	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException{
		this.deleteChannelsendApiModel(channelsendApiId);
	}

	/**
	 * Runs the list query and the count with the same map, and only the record count is set on
	 * PageTools. If the query fails the list is null while the count may still be positive.
	 */
	public QueryResult<PteChannelsendApi> queryChannelsendApiPage(Map<String, Object> map){
		List<PteChannelsendApi> list=this.queryChannelsendApiModelPage(map);
		QueryResult<PteChannelsendApi> qr = new QueryResult<PteChannelsendApi>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countChannelsendApi(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}	
	
    /**
     * The map always has both keys, even with null values, so the helper's empty-map guard never
     * stops this lookup.
     */
    public PteChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException{
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelsendApiModelByCode(map);
    }	
	
    /**
     * Deletes by tenant and code; exactly one row must match, otherwise ".num" is raised.
     */
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException{
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        this.delChannelsendApiModelByCode(map);
    }	

/********************************************************ChannelsendApiconf*************************************************************************/
	public String saveChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain) throws ApiException{
		// Same flow as the API save; the configuration code is read after defaults, so a generated
		// code is returned.
		PteChannelsendApiconf pteChannelsendApiconf = this.createPteChannelsendApiconf(pteChannelsendApiconfDomain);
		this.saveChannelsendApiconfModel(pteChannelsendApiconf);
		return pteChannelsendApiconf.getChannelsendApiconfCode();
	}	

	/**
	 * Converts every configuration domain before one batch insert and returns only the last
	 * element's code.
	 */
	public String saveChannelsendApiconfBatch(List<PteChannelsendApiconfDomain> pteChannelsendApiconfDomainList) throws ApiException{
        List<PteChannelsendApiconf> pteChannelsendApiconfList = new ArrayList<PteChannelsendApiconf>();
        if(null == pteChannelsendApiconfDomainList || pteChannelsendApiconfDomainList.isEmpty()){
            return null;    
        }
        String ids="";
        for(PteChannelsendApiconfDomain pteChannelsendApiconfDomain : pteChannelsendApiconfDomainList){
            PteChannelsendApiconf pteChannelsendApiconf = this.createPteChannelsendApiconf(pteChannelsendApiconfDomain);
            ids=pteChannelsendApiconf.getChannelsendApiconfCode();
            pteChannelsendApiconfList.add(pteChannelsendApiconf);
        }
        this.saveChannelsendApiconfBatchModel(pteChannelsendApiconfList);
        return ids;
	}	

	/**
	 * Delegates to the id-based configuration state change.
	 */
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException{
   		 this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramet);
    }
	/**
	 * Delegates to the code-based configuration state change.
	 */
	public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode, Integer dataState,Integer oldDataState, Map<String, Object> paramet) throws ApiException{
   		 this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramet);
    }
	/**
	 * The check precedes the id read, so a null domain fails with an ApiException instead of a
	 * null pointer error.
	 */
	public void updateChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain) throws ApiException{
        String errMsg = this.checkChannelsendApiconf(pteChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
        }
         // A null id, a missing row or a read error all become the "数据为空" exception.
         PteChannelsendApiconf oldPteChannelsendApiconf=this.getChannelsendApiconfModelById(pteChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldPteChannelsendApiconf){
             throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        // Copies onto the stored row, refreshes its modified time and requires exactly one updated
        // row.
        PteChannelsendApiconf pteChannelsendApiconf=this.makeChannelsendApiconf(pteChannelsendApiconfDomain,oldPteChannelsendApiconf);
        this.setChannelsendApiconfUpdataDefault(pteChannelsendApiconf);
        this.updateChannelsendApiconfModel(pteChannelsendApiconf);
    }	

	/**
	 * Returns null for a null id, a missing row or a failed read.
	 */
	public PteChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId){
		return this.getChannelsendApiconfModelById(channelsendApiconfId);
	}

	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException{
		this.deleteChannelsendApiconfModel(channelsendApiconfId);
	}

	/**
	 * Same paging as for API records: one map serves query and count, and the list is null on
	 * query failure.
	 */
	public QueryResult<PteChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map){
		List<PteChannelsendApiconf> list=this.queryChannelsendApiconfModelPage(map);
		QueryResult<PteChannelsendApiconf> qr = new QueryResult<PteChannelsendApiconf>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countChannelsendApiconf(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}	
	
    /**
     * Both keys are always present, so the lookup runs even when the values are null.
     */
    public PteChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException{
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return this.getChannelsendApiconfModelByCode(map);
    }	
	
    /**
     * Deletes by tenant and configuration code, requiring exactly one matched row.
     */
    public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException{
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        this.delChannelsendApiconfModelByCode(map);
    }	

/********************************************************ChannelsendApiconf*************************************************************************/

    
}
