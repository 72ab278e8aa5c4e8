/*
 * Manages per-tenant channel sendApi configuration records through an injected mapper. Public
 * methods validate the incoming domain object, copy it onto the persisted model, fill default
 * fields and then call the mapper. Read helpers log failures and return null or 0. Write helpers
 * wrap failures in ApiException and check the affected-row count. Records are addressed either by
 * numeric id or by the pair of tenant code and channelsendApi code, and the mapper must be set
 * through its setter before any call.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendApiMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendApi;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiService;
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
 * 渠道配置：sendApi
 *  服务实现
 *
 */
public class CrpChannelsendApiServiceImpl extends BaseServiceImpl implements CrpChannelsendApiService {
    /**
     * Prefix for every log entry and ApiException code raised here; each use appends the method
     * name and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "service.crp.CrpChannelsendApiServiceImpl";
    
    /**
     * Set only through the setter below; every helper calls it without a null check, so it must be
     * wired before the service is used.
     */
    private  CrpChannelsendApiMapper crpChannelsendApiMapper;
    public void setCrpChannelsendApiMapper(CrpChannelsendApiMapper crpChannelsendApiMapper) {
        this.crpChannelsendApiMapper = crpChannelsendApiMapper;
    }

    /**
     * Takes the current time from the mapper rather than the JVM clock; on failure it logs and
     * returns null, and callers store that null as-is in the timestamp fields.
     */
    private Date getSysDate(){
        try{
            return crpChannelsendApiMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid; otherwise each problem adds a message ending in a
     * semicolon, and callers reject any non-blank result. A null domain returns its own message at
     * once, so updateCrpsendApi never dereferences a null domain.
     */
    private String checkCrp(CrpChannelsendApiDomain crpChannelsendApiDomain) {
        String rsString = "";
        if (null == crpChannelsendApiDomain) {
            return "参数为空";
        }

		if(StringUtils.isBlank(crpChannelsendApiDomain.getTenantCode())){
			rsString += "TenantCode为空;";
		}

        return rsString;
    }

    /**
     * Used only on create: dataState defaults to 0, a supplied gmtCreate is kept, gmtModified is
     * always overwritten, and a blank code is replaced by one from getNo, keyed by this entity
     * name and the tenant code.
     */
    private void setCrpDefault(CrpChannelsendApi crpChannelsendApi) {
        if (null == crpChannelsendApi) {
            return;
        }
        if(null == crpChannelsendApi.getDataState()){
            crpChannelsendApi.setDataState(0);
        }
        // Fetched once, so gmtCreate and gmtModified get the same value when both are filled here.
        Date sysDate=getSysDate();
        if(null == crpChannelsendApi.getGmtCreate()){
            crpChannelsendApi.setGmtCreate(sysDate);
        }
        crpChannelsendApi.setGmtModified(sysDate);

        if(StringUtils.isBlank(crpChannelsendApi.getChannelsendApiCode())){
            crpChannelsendApi.setChannelsendApiCode(getNo(null, "CrpChannelsendApi", "crpChannelsendApi", crpChannelsendApi.getTenantCode()));
        }
    }

    /**
     * On a mapper exception it logs and returns 0.
     */
    private int getCrpMaxCode() {
        int rsInt=0;
        try{
            rsInt = crpChannelsendApiMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getCrpMaxCode", e);
        }
        return rsInt;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged
     * model holds.
     */
    private void setCrpUpdataDefault(CrpChannelsendApi crpChannelsendApi) {
        if (null == crpChannelsendApi) {
            return;
        }
        crpChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * Null is skipped without error; a mapper exception becomes an ApiException with the ".ex"
     * suffix that keeps the cause.
     */
    private void saveCrpModel(CrpChannelsendApi crpChannelsendApi) throws ApiException {
        if (null == crpChannelsendApi) {
            return;
        }
        try {
            crpChannelsendApiMapper.insert(crpChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without issuing an insert.
     */
    private void saveCrpBatchModel(List<CrpChannelsendApi> crpChannelsendApiList) throws ApiException {
        if (null == crpChannelsendApiList || crpChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            crpChannelsendApiMapper.insertBatch(crpChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper exception both yield null, so callers cannot tell "not found" from
     * "failed".
     */
    private CrpChannelsendApi getCrpModelById(Integer channelsendApiId) {
        if(null == channelsendApiId){
            return null;
        }
        try {
            return crpChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelById", e);
            return null;
        }
    }

    /**
     * Callers put tenantCode and channelsendApiCode in the map; an empty map returns null without
     * querying.
     */
    private CrpChannelsendApi getCrpModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return crpChannelsendApiMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed; a count of 0 (no match) or above 1 raises the ".num"
     * ApiException.
     */
    private void delCrpModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int count=0;
        try {
            count=crpChannelsendApiMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
    }

    /**
     * Follows the same single-row rule as the by-code delete: any count other than 1 is an error.
     */
    private void deleteCrpModel(Integer channelsendApiId) throws ApiException {
        if(null == channelsendApiId){
            return ;
        }
        int count=0;
        try {
            count=crpChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
    }

    /**
     * The update must touch exactly one row, so an id with no stored row gives count 0 and the
     * ".num" exception.
     */
    private void updateCrpModel(CrpChannelsendApi crpChannelsendApi) throws ApiException {
        if (null == crpChannelsendApi) {
            return;
        }
        int count = 0;
        try {
            count = crpChannelsendApiMapper.updateByPrimaryKey(crpChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");
        }
    }

    /**
     * Unlike the other writes, any positive count passes here; only 0 affected rows raises the
     * ".null" ApiException.
     */
    private void updateStateCrpModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
    	if(null == channelsendApiId || null == dataState){
            return ;
        }
        Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("channelsendApiId", channelsendApiId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // paramExpand is merged after the fixed keys, so a same-named key in it replaces
        // channelsendApiId, dataState or oldDataState.
        if(null!=paramExpand&&!paramExpand.isEmpty()){
        	paramMap.putAll(paramExpand);
        }  
        int count = 0;
        try {
            count = crpChannelsendApiMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
        }
        if (count<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
    }
    
    /**
     * Variant keyed by code. Only the code and dataState are checked here; tenantCode is checked
     * by the public wrapper.
     */
    private void updateStateCrpModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
    	if(StringUtils.isBlank(channelsendApiCode) || null == dataState){
            return ;
        }
        Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=paramExpand&&!paramExpand.isEmpty()){
        	paramMap.putAll(paramExpand);
        }  
        int count = 0;
        try {
            count = crpChannelsendApiMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
        }
        if (count<=0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }
    }
    
    /**
     * On the update path an existing model is passed in and the domain's properties are copied
     * onto it, merging over the loaded row; with null a new model is built. A copy failure is
     * logged and returns null.
     */
    private CrpChannelsendApi makeCrp(CrpChannelsendApiDomain crpChannelsendApiDomain, CrpChannelsendApi crpChannelsendApi) {
        if (null == crpChannelsendApiDomain) {
            return null;
        }
        if(null == crpChannelsendApi){
            crpChannelsendApi = new CrpChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(crpChannelsendApi, crpChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrp", e);
            return null;
        }
        return crpChannelsendApi;
    }

    /**
     * Builds the returned-domain view of a model; a copy failure is logged and gives null instead
     * of an exception.
     */
    private CrpChannelsendApiReDomain makeCrpChannelsendApiReDomain(CrpChannelsendApi crpChannelsendApi) {
        if (null == crpChannelsendApi){
            return null;
    	}
    	CrpChannelsendApiReDomain reDomain = new CrpChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crpChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrpChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * paramMap is passed through unchanged, null included; a mapper error logs and returns a null
     * list.
     */
    private List<CrpChannelsendApi> queryCrpModelPage(Map<String, Object> paramMap) {
        try {
            return crpChannelsendApiMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCrpModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and reported as 0.
     */
    private int countCrp(Map<String, Object> paramMap) {
        int count=0;
        try {
            count = crpChannelsendApiMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCrp", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save. Validation runs first and throws with the joined messages
     * before any defaults or code generation.
     */
    private CrpChannelsendApi createCrpChannelsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain){
        String checkCrp = checkCrp(crpChannelsendApiDomain);
        if (StringUtils.isNotBlank(checkCrp)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", checkCrp);
        }
        CrpChannelsendApi crpChannelsendApi = makeCrp(crpChannelsendApiDomain, null);
        setCrpDefault(crpChannelsendApi);
        return crpChannelsendApi;
    }
    
    /**
     * Returns the stored code, which is the generated one when the caller left it blank.
     */
    @Override
    public String saveCrpsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain) throws ApiException {
        CrpChannelsendApi crpChannelsendApi=createCrpChannelsendApi(crpChannelsendApiDomain);
        saveCrpModel(crpChannelsendApi);
        return crpChannelsendApi.getChannelsendApiCode();
    }
    
    /**
     * Each element is validated and defaulted before one insertBatch call, so an invalid element
     * throws before anything is written. A null or empty list returns null.
     */
    @Override
    public String saveCrpsendApiBatch(List<CrpChannelsendApiDomain> crpChannelsendApiDomainList) throws ApiException {
        String batchCodes = "";
    	if (null == crpChannelsendApiDomainList || crpChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsendApi> crpChannelsendApiList = new ArrayList<CrpChannelsendApi>();
        for (CrpChannelsendApiDomain crpChannelsendApiDomain : crpChannelsendApiDomainList) {
            CrpChannelsendApi crpChannelsendApi = createCrpChannelsendApi(crpChannelsendApiDomain);
            // Overwritten on each pass, so only the last element's code is returned: domains coded
            // A, B and C return "C".
            batchCodes = crpChannelsendApi.getChannelsendApiCode(); 
            crpChannelsendApiList.add(crpChannelsendApi);
        }
        saveCrpBatchModel(crpChannelsendApiList);
        return batchCodes;
    }
    
    /**
     * A null dataState passes this check, but the helper then returns without writing.
     */
    @Override
    public void updateCrpsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
        if(null == channelsendApiId){
            return ;
        }
        updateStateCrpModel(channelsendApiId, dataState, oldDataState, paramExpand);        
    }
    
    /**
     * Both codes must be non-blank, or the call returns without doing anything.
     */
    @Override
    public void updateCrpsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException {
    	if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStateCrpModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramExpand);
    }
    
    /**
     * After validation it loads the current row by id, copies the domain over it, refreshes
     * gmtModified and writes the whole row back. A missing row throws ".updateCrp.null".
     */
    @Override
    public void updateCrpsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain) throws ApiException {
        String checkCrp = checkCrp(crpChannelsendApiDomain);
        if (StringUtils.isNotBlank(checkCrp)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", checkCrp);
        }
        CrpChannelsendApi oldCrpChannelsendApi =getCrpModelById(crpChannelsendApiDomain.getChannelsendApiId());
        if(null == oldCrpChannelsendApi){
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        CrpChannelsendApi crpChannelsendApi=makeCrp(crpChannelsendApiDomain, oldCrpChannelsendApi);
        setCrpUpdataDefault(crpChannelsendApi);
        updateCrpModel(crpChannelsendApi);
    }

    /**
     * A null id returns null without a query.
     */
    @Override
    public CrpChannelsendApi getCrpsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId){
            return null;
        }
        return getCrpModelById(channelsendApiId);
    }
    
    /**
     * A null id returns without deleting; otherwise exactly one row must be removed.
     */
    @Override
    public void deleteCrpsendApi(Integer channelsendApiId) throws ApiException {
        if(null == channelsendApiId){
            return ;
        }
        deleteCrpModel(channelsendApiId);
    }

    /**
     * The list query and the count use the same paramMap. If the query fails, the list is null
     * while the count can still be set.
     */
    @Override
    public QueryResult<CrpChannelsendApi> queryCrpsendApiPage(Map<String, Object> paramMap) {
        List<CrpChannelsendApi> list=queryCrpModelPage(paramMap);
        
        QueryResult<CrpChannelsendApi> qr=new QueryResult<CrpChannelsendApi>();
        // Only the record count is set on PageTools here.
        PageTools pt=new PageTools();
	    pt.setRecordCount(countCrp(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * A blank tenant code or channelsendApi code returns null without a query.
     */
    @Override
    public CrpChannelsendApi getCrpsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        return getCrpModelByCode(paramMap);
    }

    /**
     * Blank codes return without deleting; otherwise exactly one matching row must be removed.
     */
    @Override
    public void deleteCrpsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
    	if(StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)){
            return ;
        }
    	Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        delCrpModelByCode(paramMap);
    }
}
