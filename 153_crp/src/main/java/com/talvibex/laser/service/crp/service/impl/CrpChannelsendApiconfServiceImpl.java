/*
 * Implements the create, read, update, state-change, delete and paged-query service for
 * channel-send API configuration records, with all persistence going through the injected mapper.
 * Writes validate the incoming domain, copy it onto a model, stamp defaults or modification time,
 * then call the mapper. Reads look a row up by numeric id or by tenant code plus record code. The
 * mapper has to be set through its setter before any call. Storage failures on writes become
 * ApiException, while reads log them and return null or zero.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendApiconfMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiconfDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiconfReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendApiconf;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiconfService;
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
 * crp_channelsend_apiconf Service接口实现
 *
 */
public class CrpChannelsendApiconfServiceImpl extends BaseServiceImpl implements CrpChannelsendApiconfService {
    /**
     * Prefix for every log entry and ApiException code raised here, so each error code names its
     * method, for example the prefix plus ".deleteCrpModel.num".
     */
    private static final String SYS_CODE = "service.crp.CrpChannelsendApiconfServiceImpl";

    /**
     * Shared by every data-access helper; stays null until the setter is called, so every helper
     * depends on that injection.
     */
    private CrpChannelsendApiconfMapper crpChannelsendApiconfMapper;

    public void setCrpChannelsendApiconfMapper(CrpChannelsendApiconfMapper crpChannelsendApiconfMapper) {
        this.crpChannelsendApiconfMapper = crpChannelsendApiconfMapper;
    }
    /**
     * Reads the current time from the database through the mapper; on failure it logs and returns
     * null, so callers then stamp null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.crpChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message; callers treat any
     * non-blank result as a rejection and throw it inside an ApiException.
     */
    private String checkCrp(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) {
        if (null == crpChannelsendApiconfDomain) {
            return "参数为空";
        }
        // Each failed check appends its own message ending in a semicolon, so further checks would
        // add to the same string; at present only the tenant code is required.
        String errorMsg = "";
        if(StringUtils.isBlank(crpChannelsendApiconfDomain.getTenantCode())){
            errorMsg=errorMsg+"TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills insert-time defaults: data state 0 when unset, creation time only when absent,
     * modification time always, and a generated record code when the code is blank.
     */
    private void setCrpDefault(CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconf) {
            return;
        }
        if (null == crpChannelsendApiconf.getDataState()) {
            crpChannelsendApiconf.setDataState(0);
        }
        // One database time is read and reused, so a new row gets identical creation and
        // modification times.
        Date sysDate=this.getSysDate();
        if (null == crpChannelsendApiconf.getGmtCreate()) {
            crpChannelsendApiconf.setGmtCreate(sysDate);
        }
        crpChannelsendApiconf.setGmtModified(sysDate);
        // The code comes from the inherited getNo, keyed by the tenant, and is what the save
        // methods return to the caller.
        if(StringUtils.isBlank(crpChannelsendApiconf.getChannelsendApiconfCode())){
            crpChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "CrpChannelsendApiconf", "crpChannelsendApiconf", crpChannelsendApiconf.getTenantCode())); 
        }
    }

    private int getCrpMaxCode() {
        try {
            return this.crpChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCrpMaxCode", e);
            return 0;
        }
    }

    /**
     * Updates only refresh the modification time; the creation time and code kept from the loaded
     * row are left as they are.
     */
    private void setCrpUpdataDefault(CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconf) {
            return;
        }
        crpChannelsendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is silently skipped; any mapper failure is wrapped in an ApiException carrying
     * the original cause.
     */
    private void saveCrpModel(CrpChannelsendApiconf crpChannelsendApiconf) throws ApiException {
        if (null == crpChannelsendApiconf) {
            return;
        }
        try {
            crpChannelsendApiconfMapper.insert(crpChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing, so no empty batch insert reaches the mapper.
     */
    private void saveCrpBatchModel(List<CrpChannelsendApiconf> crpChannelsendApiconfList) throws ApiException {
        if (null == crpChannelsendApiconfList || crpChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
             crpChannelsendApiconfMapper.insertBatch(crpChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so callers cannot tell a missing row from a
     * database error.
     */
    private CrpChannelsendApiconf getCrpModelById(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        try {
            return crpChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCrpModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenant code and record code keys built by getCrpsendApiconfByCode; an empty map
     * returns null without querying.
     */
    private CrpChannelsendApiconf getCrpModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return crpChannelsendApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCrpModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookups, deletion failures throw rather than return quietly.
     */
    private void delCrpModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int delNum;
        try {
            delNum=crpChannelsendApiconfMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex",e);
        }
        // Exactly one row must be removed: zero rows, or two matching rows, both raise the ".num"
        // error.
        if(1!=delNum){
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the by-code delete, applied to the primary key.
     */
    private void deleteCrpModel(Integer channelsendApiconfId) throws ApiException {
        if(null == channelsendApiconfId){
            return;
        }
        int delNum;
        try {
            delNum=crpChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.ex",e);
        }
        if(1!=delNum){
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise an ApiException is raised.
     */
    private void updateCrpModel(CrpChannelsendApiconf crpChannelsendApiconf) throws ApiException {
        if (null == crpChannelsendApiconf) {
            return;
        }
        int updateNum;
        try {
            updateNum=crpChannelsendApiconfMapper.updateByPrimaryKey(crpChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex",e);
        }
        if(1!=updateNum){
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");
        }         
    }

    /**
     * A null id or null new state skips the update; oldDataState is passed as given, even when
     * null, for the mapper's statement to use.
     */
    private void updateStateCrpModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> upStateMap = new HashMap<String, Object>();
        upStateMap.put("channelsendApiconfId", channelsendApiconfId);
        upStateMap.put("dataState", dataState);
        upStateMap.put("oldDataState", oldDataState);
        // Caller entries are merged last, so any key that matches the ones above, such as
        // dataState, replaces the value set here.
        if (null != paramMap && !paramMap.isEmpty()) {
            upStateMap.putAll(paramMap);
        }
        int updateNum=0;
        try {
            updateNum=crpChannelsendApiconfMapper.updateStateByPrimaryKey(upStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
        }
        // Unlike update and delete, one or more affected rows count as success; only zero rows
        // fails.
        if(updateNum<=0){
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
    }

    /**
     * Builds the same state map but keyed by tenant code and record code; this private check does
     * not test the tenant code, the public wrapper does.
     */
    private void updateStateCrpModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> upStateMap = new HashMap<String, Object>();
        upStateMap.put("tenantCode", tenantCode);
        upStateMap.put("channelsendApiconfCode", channelsendApiconfCode);
        upStateMap.put("dataState", dataState);
        upStateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upStateMap.putAll(paramMap);
        }
        int updateNum=0;
        try {
            updateNum=crpChannelsendApiconfMapper.updateStateByCode(upStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
        }
        if(updateNum<=0){
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }             
    }

    /**
     * Fills the model passed first, which is the object returned, from the domain; when no model
     * is given a new one is created, and a copy failure is logged and yields null.
     */
    private CrpChannelsendApiconf makeCrp(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain, CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconfDomain) {
            return null;
        }
        if(null == crpChannelsendApiconf){
            crpChannelsendApiconf = new CrpChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(crpChannelsendApiconf, crpChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCrp", e);
            return null;
        }
        return crpChannelsendApiconf;
    }

    /**
     * Converts a stored model to the return domain type in the same way; it is not called by any
     * method shown here.
     */
    private CrpChannelsendApiconfReDomain makeCrpChannelsendApiconfReDomain(CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconf) {
            return null;
        }
        CrpChannelsendApiconfReDomain reDomain = new CrpChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crpChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCrpChannelsendApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The whole parameter map goes to the mapper unchanged; an error is logged and gives a null
     * list.
     */
    private List<CrpChannelsendApiconf> queryCrpModelPage(Map<String, Object> paramMap) {
        try {
            return crpChannelsendApiconfMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCrpModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks the same as an empty result.
     */
    private int countCrp(Map<String, Object> paramMap) {
        int count=0;
        try {
            count=crpChannelsendApiconfMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCrp", e);
        }
        return count;
    }




    /**
     * Shared by single and batch save: validates, copies and applies defaults, but does not write
     * anything.
     */
    private CrpChannelsendApiconf createCrpChannelsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) {
      String errorMsg=this.checkCrp(crpChannelsendApiconfDomain);
      if(StringUtils.isNotBlank(errorMsg)){
          throw new ApiException(SYS_CODE + ".saveCrp.checkCrp",errorMsg);
      }
      CrpChannelsendApiconf crpChannelsendApiconf=this.makeCrp(crpChannelsendApiconfDomain, null);
      this.setCrpDefault(crpChannelsendApiconf);
      return crpChannelsendApiconf;
    }


    /**
     * Returns the record code, either the one supplied or the one generated in setCrpDefault.
     */
    @Override
    public String saveCrpsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) throws ApiException {
      CrpChannelsendApiconf crpChannelsendApiconf=this.createCrpChannelsendApiconf(crpChannelsendApiconfDomain);
      this.saveCrpModel(crpChannelsendApiconf);
      return crpChannelsendApiconf.getChannelsendApiconfCode();
    }

    /**
     * Every domain is validated before the single batch insert, so one invalid entry throws and
     * nothing is saved.
     */
    @Override
    public String saveCrpsendApiconfBatch(List<CrpChannelsendApiconfDomain> crpChannelsendApiconfDomainList) throws ApiException {
      if(null == crpChannelsendApiconfDomainList || crpChannelsendApiconfDomainList.isEmpty()){
          return null;
      }
      List<CrpChannelsendApiconf> list=new ArrayList<CrpChannelsendApiconf>();
      CrpChannelsendApiconf crpChannelsendApiconf;
      String returnCodes="";
      for(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain:crpChannelsendApiconfDomainList){
          crpChannelsendApiconf=this.createCrpChannelsendApiconf(crpChannelsendApiconfDomain);
          // Overwritten on each pass, so with three domains the result is the code of the third
          // one only.
          returnCodes=crpChannelsendApiconf.getChannelsendApiconfCode();
          list.add(crpChannelsendApiconf);
      }
      this.saveCrpBatchModel(list);
      return returnCodes;
    }

    /**
     * The id check here repeats the helper's; a null dataState still returns quietly inside the
     * helper.
     */
    @Override
    public void updateCrpsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if(null ==channelsendApiconfId){
            return;
        }
        this.updateStateCrpModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant code and record code must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updateCrpsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateCrpModelByCode(tenantCode,channelsendApiconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * Rejects invalid input first, then needs an existing row with the domain's id, so a null or
     * unknown id fails with the ".updateCrp.null" error.
     */
    @Override
    public void updateCrpsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) throws ApiException {
     String errorMsg=this.checkCrp(crpChannelsendApiconfDomain);
     if(StringUtils.isNotBlank(errorMsg)){
         throw new ApiException(SYS_CODE + ".updateCrp.checkCrp",errorMsg);
     }
     // The stored row is the base of the update, so its values stay wherever the copy does not
     // write.
     CrpChannelsendApiconf oldCrpChannelsendApiconf=this.getCrpModelById(crpChannelsendApiconfDomain.getChannelsendApiconfId());
     if(null == oldCrpChannelsendApiconf){
         throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
     }
     // The loaded row is filled in place and then written back by primary key.
     CrpChannelsendApiconf crpChannelsendApiconf=this.makeCrp(crpChannelsendApiconfDomain,oldCrpChannelsendApiconf);
     this.setCrpUpdataDefault(crpChannelsendApiconf);
     this.updateCrpModel(crpChannelsendApiconf);
    }

    /**
     * Returns null both for a null id and for a missing or unreadable row.
     */
    @Override
    public CrpChannelsendApiconf getCrpsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        return this.getCrpModelById(channelsendApiconfId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * raised.
     */
    @Override
    public void deleteCrpsendApiconf(Integer channelsendApiconfId) throws ApiException {
    if(null == channelsendApiconfId){
            return;
        }
     this.deleteCrpModel(channelsendApiconfId);   
    }

    /**
     * Runs the list query and the count query with the same map; the page object carries only the
     * total count taken from the count query.
     */
    @Override
    public QueryResult<CrpChannelsendApiconf> queryCrpsendApiconfPage(Map<String, Object> paramMap) {
       List<CrpChannelsendApiconf> list=this.queryCrpModelPage(paramMap);
       QueryResult<CrpChannelsendApiconf> result=new QueryResult<CrpChannelsendApiconf>();
       PageTools page = new PageTools();
       // The count comes from a separate query, so if the list query fails the list is null while
       // the count may still be positive.
       page.setRecordCount(this.countCrp(paramMap));
       result.setPageTools(page);
       result.setList(list); 
       return result;
    }

    /**
     * Both parts of the key are required; a blank one returns null without querying.
     */
    @Override
    public CrpChannelsendApiconf getCrpsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
    if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        return this.getCrpModelByCode(paramMap);
    }

    /**
     * Blank keys make this a no-op, while a delete that matches no row throws from
     * delCrpModelByCode.
     */
    @Override
    public void deleteCrpsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
    if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        this.delCrpModelByCode(paramMap);
    }
    
}
