/*
 * Stores and queries outbound channel-send records through a mapper, and in saveSendCrpChannelsend
 * fans one record out into per-API send-list rows. Create, update and delete paths check the
 * tenant code, take timestamps from the database clock and wrap mapper failures in ApiException,
 * while read paths log errors and return null or zero. The fan-out backs up the record and finds
 * APIs whose type matches the record's type and direction. It filters those APIs by configured
 * conditions against the record's JSON text, removes any stored record with the same tenant and
 * code, and batch-saves one list row per surviving API. A shared SendService with a pool of poll
 * threads is built on first use and exposed through a static getter.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendBakDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendReDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistDomain;
import com.talvibex.laser.service.crp.engine.SendPollThread;
import com.talvibex.laser.service.crp.engine.SendService;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendApi;
import com.talvibex.laser.service.crp.model.CrpChannelsendApiconf;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiService;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiconfService;
import com.talvibex.laser.service.crp.service.CrpChannelsendBakService;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: CrpChannelsendServiceImpl</p>
 * <p>Description: 外部渠道主信息表服务实现</p>
 */

public class CrpChannelsendServiceImpl extends BaseServiceImpl implements CrpChannelsendService {
    /**
     * Prefix for every ApiException code and log key raised here, e.g. SYS_CODE +
     * ".updateCrp.null".
     */
    private static final String SYS_CODE = "service.crp.CrpChannelsendServiceImpl";
    /**
     * Monitor for getSendService; being static, every instance of this class shares it and the one
     * SendService it guards.
     */
    private static Object lock = new Object();
    /**
     * Shared across instances and stays null until getSendService first runs.
     */
    private static SendService sendService;
    
    private CrpChannelsendMapper crpChannelsendMapper;
    private CrpChannelsendBakService crpChannelsendBakService;
    private CrpChannelsendApiconfService crpChannelsendApiconfService;
    private CrpChannelsendlistService crpChannelsendlistService;
    private CrpChannelsendApiService crpChannelsendApiService;
    
    
    public CrpChannelsendBakService getCrpChannelsendBakService() {
		return crpChannelsendBakService;
	}
	public void setCrpChannelsendBakService(CrpChannelsendBakService crpChannelsendBakService) {
		this.crpChannelsendBakService = crpChannelsendBakService;
	}
	 
    
	public CrpChannelsendApiconfService getCrpChannelsendApiconfService() {
		return crpChannelsendApiconfService;
	}
	public void setCrpChannelsendApiconfService(CrpChannelsendApiconfService crpChannelsendApiconfService) {
		this.crpChannelsendApiconfService = crpChannelsendApiconfService;
	}
	
	
	public CrpChannelsendlistService getCrpChannelsendlistService() {
		return crpChannelsendlistService;
	}
	public void setCrpChannelsendlistService(CrpChannelsendlistService crpChannelsendlistService) {
		this.crpChannelsendlistService = crpChannelsendlistService;
	}
	public void setCrpChannelsendMapper(CrpChannelsendMapper crpChannelsendMapper) {
        this.crpChannelsendMapper = crpChannelsendMapper;
    }

    public CrpChannelsendApiService getCrpChannelsendApiService() {
		return crpChannelsendApiService;
	}
	public void setCrpChannelsendApiService(
			CrpChannelsendApiService crpChannelsendApiService) {
		this.crpChannelsendApiService = crpChannelsendApiService;
	}
	/**
	 * Reads the current time from the database rather than the JVM, so created and modified stamps
	 * follow the database clock; a failed query returns null, which leaves gmtCreate and
	 * gmtModified null.
	 */
	private Date getSysDate() {
        try {
            return this.crpChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns "参数为空" for a null domain, an empty string when valid, otherwise semicolon-terminated
     * messages; callers treat any non-blank result as a failure and pass it into the ApiException.
     */
    private String checkCrp(CrpChannelsendDomain crpChannelsendDomain) {
        if (null == crpChannelsendDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crpChannelsendDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 when unset, gmtCreate only when absent, gmtModified
     * always, and a channelsendCode from getNo when blank, scoped by the record's tenant code.
     */
    private void setCrpDefault(CrpChannelsend crpChannelsend) {
        if (null == crpChannelsend) {
            return;
        }
        if (null == crpChannelsend.getDataState()){
            crpChannelsend.setDataState(0);
        }
        // One database read serves both timestamps, so a new record gets equal gmtCreate and
        // gmtModified unless gmtCreate was preset.
        Date sysDate = this.getSysDate();
        if (null == crpChannelsend.getGmtCreate()) {
            crpChannelsend.setGmtCreate(sysDate);
        }
        crpChannelsend.setGmtModified(sysDate);
        if(StringUtils.isBlank(crpChannelsend.getChannelsendCode())){
            crpChannelsend.setChannelsendCode(getNo(null, "CrpChannelsend", "crpChannelsend", crpChannelsend.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getCrpMaxCode(){
        int maxCode = 0;
        try {
            return this.crpChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpMaxCode", e);
        }
        return maxCode;
    }
    
    private void setCrpUpdataDefault(CrpChannelsend crpChannelsend) {
        if (null == crpChannelsend) {
            return;
        }
        crpChannelsend.setGmtModified(this.getSysDate());
    }
    
    private void saveCrpModel(CrpChannelsend crpChannelsend) throws ApiException {
        if (null == crpChannelsend) {
            return;
        }
        try{
            this.crpChannelsendMapper.insert(crpChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
    }
    
    /**
     * A null or empty list is a no-op, so the mapper is never called with nothing to insert.
     */
    private void saveCrpBatchModel(List<CrpChannelsend> crpChannelsendList) throws ApiException {
        if (null == crpChannelsendList || crpChannelsendList.isEmpty()) {
            return;
        }
        try{
            this.crpChannelsendMapper.insertBatch(crpChannelsendList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
    }
    
	private CrpChannelsend getCrpModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.crpChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelById", e);
            return null;
        }
    }

    private CrpChannelsend getCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.crpChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCrpModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deleting by tenant and code must remove exactly one row; zero or several throws ApiException
     * with the ".num" code, and a mapper exception is wrapped with ".ex".
     */
    private void delCrpModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int num =0;
        try{
            num = this.crpChannelsendMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
    }
        
    /**
     * Same exactly-one-row rule as delCrpModelByCode, keyed by primary key.
     */
    private void deleteCrpModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int num = 0;
        try{
            num = this.crpChannelsendMapper.deleteByPrimaryKey(channelsendId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteCrpModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key; any affected count other than 1 throws.
     */
    private void updateCrpModel(CrpChannelsend crpChannelsend) throws ApiException {
        if (null == crpChannelsend) {
            return;
        }
        int num = 0;
        try{
            num = this.crpChannelsendMapper.updateByPrimaryKey(crpChannelsend);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");
        }
    }
       
    /**
     * Builds the state-change parameters: id, new state, prior state, then expmap entries, added
     * last so a key such as dataState in expmap replaces the value put here. Unlike the delete and
     * update paths, any positive count passes and only zero throws. A null id or null new state
     * returns silently.
     */
    private void updateStateCrpModel(Integer channelsendId,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.crpChannelsendMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
    }
    
    /**
     * Same as updateStateCrpModel but keyed by tenantCode and channelsendCode; a blank code or
     * null state returns without touching the database.
     */
    private void updateStateCrpModelByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.crpChannelsendMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex",e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }
    }
        
	/**
	 * Copies the domain's properties onto the given model, or onto a new one when null, so
	 * updateCrp merges the request into the stored row; a copy failure is logged and yields null.
	 */
	private CrpChannelsend makeCrp(CrpChannelsendDomain crpChannelsendDomain, CrpChannelsend crpChannelsend) {
        if (null == crpChannelsendDomain) {
            return null;
        }
        if(null == crpChannelsend){
            crpChannelsend = new CrpChannelsend();
        }
        try{
            BeanUtils.copyAllPropertys(crpChannelsend, crpChannelsendDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeCrp", e);
            return null;
        }
        return crpChannelsend;
    }
    
    /**
     * Copies a stored model into the response domain; a null model or a copy failure gives null.
     */
    private CrpChannelsendReDomain makeCrpChannelsendReDomain(CrpChannelsend crpChannelsend) {
        if (null == crpChannelsend) {
            return null;
        }
        CrpChannelsendReDomain reDomain = new CrpChannelsendReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, crpChannelsend);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeCrpChannelsendReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<CrpChannelsend> queryCrpModelPage(Map<String, Object> parammap) {
        try {
			return this.crpChannelsendMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryCrpModel", e);
			return null;
		}
    }

    /**
     * Falls back to 0 when counting throws, so a failed count reports a zero total.
     */
    private int countCrp(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.crpChannelsendMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCrp", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save: validates, copies into a fresh model, then applies insert
     * defaults; a failed check throws before anything is built.
     */
    private CrpChannelsend createCrpChannelsend(CrpChannelsendDomain crpChannelsendDomain) {
        String checkMsg = this.checkCrp(crpChannelsendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", checkMsg);
        }
        CrpChannelsend crpChannelsend = this.makeCrp(crpChannelsendDomain,null);
        this.setCrpDefault(crpChannelsend);
        return crpChannelsend;
    }
    /**
     * Inserts one record and returns its channel-send code, either the one supplied or the one
     * generated in setCrpDefault.
     */
    @Override
    public String saveCrpChannelsend(CrpChannelsendDomain crpChannelsendDomain) throws ApiException {
        CrpChannelsend crpChannelsend = this.createCrpChannelsend(crpChannelsendDomain);
        this.saveCrpModel(crpChannelsend);
        return crpChannelsend.getChannelsendCode();
    }
    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * throws before this method writes any row. Returns the models passed to the insert, with
     * generated codes, or null for null or empty input.
     */
    @Override
    public List<CrpChannelsend> saveCrpBatch(List<CrpChannelsendDomain> crpChannelsendDomainList) throws ApiException{
        if (null == crpChannelsendDomainList || crpChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsend> crpChannelsendList = new ArrayList<CrpChannelsend>();
        for (CrpChannelsendDomain crpChannelsendDomain : crpChannelsendDomainList) {
            CrpChannelsend crpChannelsend = this.createCrpChannelsend(crpChannelsendDomain);
            crpChannelsendList.add(crpChannelsend);
        }
        this.saveCrpBatchModel(crpChannelsendList);
        return crpChannelsendList;
    }
    /**
     * A null id returns silently; otherwise the state change must affect at least one row.
     */
    @Override
    public void updateCrpState(Integer channelsendId, Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException{
        if (null == channelsendId) {
            return;
        }
        this.updateStateCrpModel(channelsendId, dataState, oldDataState, expmap);
    }
    /**
     * Both tenantCode and channelsendCode must be non-blank, otherwise nothing happens.
     */
    @Override
    public void updateCrpStateByCode(String tenantCode,String channelsendCode, Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException{
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCrpModelByCode(tenantCode,channelsendCode, dataState,oldDataState,expmap);
    }
    /**
     * Validates first, then loads the stored row by channelsendId; a missing row throws
     * ".updateCrp.null". The request is merged onto that row, gmtModified is refreshed, and the
     * update must affect exactly one row.
     */
    @Override
    public void updateCrp(CrpChannelsendDomain crpChannelsendDomain) throws ApiException{
        String checkMsg = this.checkCrp(crpChannelsendDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", checkMsg);
        }
        CrpChannelsend oldCrpChannelsend = this.getCrpModelById(crpChannelsendDomain.getChannelsendId());
        if (null == oldCrpChannelsend) {
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        CrpChannelsend crpChannelsend = this.makeCrp(crpChannelsendDomain, oldCrpChannelsend);
        this.setCrpUpdataDefault(crpChannelsend);
        this.updateCrpModel(crpChannelsend);
    }
    @Override
    public CrpChannelsend getCrp(Integer channelsendId){
        if (null == channelsendId) {
            return null;
        }
        return this.getCrpModelById(channelsendId);
    }
    @Override
    public void deleteCrp(Integer channelsendId) throws ApiException{
        if (null == channelsendId) {
            return;
        }
        this.deleteCrpModel(channelsendId);
    }
    /**
     * Runs the list query and the count with the same parameter map; only the record count is set
     * on PageTools. A failure in either yields a null list or a count of 0 instead of an
     * exception.
     */
    @Override
    public QueryResult<CrpChannelsend> queryCrpPage(Map<String, Object> parammap) {
        List<CrpChannelsend> list = this.queryCrpModelPage(parammap);
        QueryResult<CrpChannelsend> result = new QueryResult<CrpChannelsend>();
        PageTools pageTools = new PageTools();
        int count = this.countCrp(parammap);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    /**
     * A blank tenant or code returns null, and so does a failed lookup.
     */
    @Override
    public CrpChannelsend getCrpByCode(String tenantCode, String channelsendCode) throws ApiException{
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return this.getCrpModelByCode(map);
    }
    /**
     * A blank tenant or code returns quietly; otherwise exactly one row must be deleted or
     * ApiException is thrown.
     */
    @Override
    public void deleteCrpByCode(String tenantCode, String channelsendCode) throws ApiException{
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        this.delCrpModelByCode(map);
    }
    
    /**
     * Fan-out entry point. Saves a backup copy, then finds the tenant's APIs whose
     * channelsendApiType equals type + "-" + direction, e.g. type "A" and direction "1" give
     * "A-1". On each of the three return paths after the lookups, a stored record with the same
     * tenant and code is deleted whether or not any API survives filtering. When APIs remain, one
     * list row per API is batch-saved and returned; otherwise an empty list comes back. A null
     * record returns null.
     */
    @Override
	public List<CrpChannelsendlist> saveSendCrpChannelsend(CrpChannelsend crpChannelsend) throws ApiException {
    	logger.error(SYS_CODE+"saveSendCrpChannelsend", "进入了saveSendCrpChannelsend方法");
    	logger.error(SYS_CODE+"saveSendCrpChannelsend", "参数为:"+JsonUtil.buildNormalBinder().toJson(crpChannelsend));
    	if(null == crpChannelsend){
    		logger.error(SYS_CODE+".saveSendCrpChannelsend.crpChannelsend");
    		return null;
    	}
    	// The backup is saved even if the property copy throws, since that exception is discarded.
    	CrpChannelsendBakDomain crpChannelsendBakDomain = new CrpChannelsendBakDomain();
    	try {
    		BeanUtils.copyAllPropertys(crpChannelsendBakDomain, crpChannelsend);
		} catch (Exception e) {
		}
    	crpChannelsendBakService.saveCrpsendBak(crpChannelsendBakDomain);
    	
        List<CrpChannelsendlist> resChannelsendlistList = new ArrayList<CrpChannelsendlist>();
        Map<String,Object> apiMap = new HashMap<String, Object>();
        apiMap.put("channelsendApiType", crpChannelsend.getChannelsendType()+"-"+crpChannelsend.getChannelsendDir());
        apiMap.put("tenantCode", crpChannelsend.getTenantCode());
        QueryResult<CrpChannelsendApi> channelApi = crpChannelsendApiService.queryCrpsendApiPage(apiMap);
        logger.error(SYS_CODE+"saveSendCrpChannelsend", "queryCrpsendApiPage查到的信息为 : "+JsonUtil.buildNormalBinder().toJson(channelApi));
        
        Map<String,Object> maps = new HashMap<String, Object>();
        // The same map is reused for the record lookup, so it still carries channelsendApiType
        // alongside channelsendCode and tenantCode when passed to queryCrpModelPage.
        apiMap.put("channelsendCode", crpChannelsend.getChannelsendCode());
        apiMap.put("tenantCode", crpChannelsend.getTenantCode());
        List<CrpChannelsend> crpChannelsendList = this.queryCrpModelPage(apiMap);
		
		// With no matching API, any stored record is removed and an empty list returned.
		if(null == channelApi || ListUtil.isEmpty(channelApi.getList())){
    		logger.error(SYS_CODE+".apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
    		if(ListUtil.isNotEmpty(crpChannelsendList)){
    			this.deleteCrpByCode(crpChannelsend.getTenantCode(), crpChannelsend.getChannelsendCode());
    		}
    		return resChannelsendlistList;
    	}
    	
    	List<CrpChannelsendApi> resChannelsendApiList = channelApi.getList();
    	logger.error(SYS_CODE+"saveSendOrgChannelsend", "resChannelsendApiList : "+JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));
    	// channelsendTxt is parsed as a JSON object into a map whose entries are tested against
    	// each API's configured conditions.
    	List<CrpChannelsendApi> uApiList = this.structureApi(resChannelsendApiList, JsonUtil.buildNormalBinder().getJsonToMap(crpChannelsend.getChannelsendTxt(), String.class, Object.class));
    	if(null == uApiList || uApiList.isEmpty()){
    		logger.error(SYS_CODE+".uApiList");
    		if(ListUtil.isNotEmpty(crpChannelsendList)){
    			this.deleteCrpByCode(crpChannelsend.getTenantCode(), crpChannelsend.getChannelsendCode());
    		}
    		return resChannelsendlistList;
    	}
    	// The stored copy is deleted before the list rows are written.
    	if(ListUtil.isNotEmpty(crpChannelsendList)){
			this.deleteCrpByCode(crpChannelsend.getTenantCode(), crpChannelsend.getChannelsendCode());
		}
    	List<CrpChannelsendlist> cdisChannelsendlistList = this.loopCallApi(uApiList, crpChannelsend);
    	logger.error(SYS_CODE+"saveSendCrpChannelsend", "循环调用结束,结果为 : "+cdisChannelsendlistList);
    	if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
    		resChannelsendlistList.addAll(cdisChannelsendlistList);
    	}
    	return resChannelsendlistList;
    	
    }
	
	/**
	 * Keeps the APIs the record qualifies for. An API with no configuration rows always qualifies.
	 * Otherwise its rows are grouped by "type|term"; every group must pass, and within an "="
	 * group any listed value is enough. Returns null when the API list is empty or the parsed map
	 * is null.
	 */
	private List<CrpChannelsendApi> structureApi(List<CrpChannelsendApi> resChannelsendApiList,Map<String,Object> obj){
		if(ListUtil.isEmpty(resChannelsendApiList) || null == obj){
			logger.error(SYS_CODE+".structureApi.param");
			return null;
		}
		List<CrpChannelsendApi> usersendApiList = new ArrayList<CrpChannelsendApi>();
		for(CrpChannelsendApi resChannelsendApi : resChannelsendApiList){
			Map<String,Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
			QueryResult<CrpChannelsendApiconf> apiconf = crpChannelsendApiconfService.queryCrpsendApiconfPage(apiconfMap);
			if(null == apiconf || ListUtil.isEmpty(apiconf.getList())){
				usersendApiList.add(resChannelsendApi);
			} else {
				List<CrpChannelsendApiconf> apiconfList = apiconf.getList();
				Map<String,List<String>> map = this.makeScopeApiconflist(apiconfList);
				// An empty condition map skips the API entirely, unlike the no-configuration case
				// above.
				if(null == map || map.isEmpty()){
					continue;
				}
				
				// flag stays true only while every group passes; the first failing group ends the
				// loop.
				boolean flag = true;
				String term = "";
				String name = "";
				for(String keys: map.keySet()){
					// Keys come from makeScopeApiconflist, so the part before "|" names the
					// property and the part after is the term, e.g. "amount|>" gives name "amount"
					// and term ">".
					String[] keyStr = keys.split("\\|");
					if(null == keyStr || keyStr.length == 0){
						continue;
					}
					name = keyStr[0];
					if(keyStr.length > 1){
						term = keyStr[1];
					}
					// Reads the property named by the group from the parsed text map.
					Object objValue = BeanUtils.newForceGetProperty(obj, name);
					List<String> valueList = map.get(keys);
					// A comma-separated string value is split and each part is tested. The group
					// passes when any part matches, and rejects the API when no part
					// matches. indexOf(",") > 0 means a comma in the first position
					// is not split.
					if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")> 0){
						String[] otrs = objValue.toString().split("\\,");
						boolean matched = false;
						for (String o2 : otrs) {
							if(cond(valueList, term, o2)){
								matched = true;
								break;
							}
						}
						if(!matched){
							flag = false;
							break;
						}
					} else {
						if(!cond(valueList, term, objValue)){
							flag = false;
							break;
						}
					}
				}
				// The contains check keeps an API from being added twice.
				if(flag && !usersendApiList.contains(resChannelsendApi)){
					usersendApiList.add(resChannelsendApi);
				}
			}
		}
		return usersendApiList;
	}
	
	/**
	 * Tests one value against one condition group, with the configured value on the left. "<"
	 * passes when configured < value, ">" when configured > value, ">=" when configured >= value,
	 * "=<" when configured <= value; these use only the first list entry. "!=" passes when the
	 * value is in none of the list, and the default "=" when it is in the list. E.g. term "<",
	 * list ["10"], value "15": 10 >= 15 is false, so it passes.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue){
		// An empty list fails every term.
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		// For numeric terms a blank configured value and a null record value both count as 0; text
		// that is not an integer makes Integer.valueOf throw NumberFormatException.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		} else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		} else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
				flag = false;
			}
		} else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
				flag = false;
			}
		} else if("!=".equals(term)){
			// A null record value is compared as the empty string, which matches an op stored as
			// "" for a blank configuration.
			if(null == objValue){
				objValue = "";
			}
			if(valueList.contains(objValue.toString())){
				flag = false;
			}
		} else {
			// Default "=": passes when any list element equals the value's string form.
			if(null == objValue){
				objValue = "";
			}
			if(!valueList.contains(objValue.toString())){
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * Builds one list domain per surviving API, each a copy of the record's properties plus that
	 * API's api code, and saves them in one batch through crpChannelsendlistService, returning
	 * what that service returns.
	 */
	private List<CrpChannelsendlist> loopCallApi(List<CrpChannelsendApi> uApiList, CrpChannelsend resChannelsend){
		if(ListUtil.isEmpty(uApiList)){
			return null;
		}
		List<CrpChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<CrpChannelsendlistDomain>();
		
		for(CrpChannelsendApi resChannelsendApi : uApiList){
			CrpChannelsendlistDomain resChannelsendlistDomain = new CrpChannelsendlistDomain();
			// The domain is added before copying, so a failed copy is logged but the partly filled
			// domain is still saved.
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			try{
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			}catch(Exception e){
				this.logger.error(SYS_CODE+".loopCallApi.ex", e);
			}
			
			
		}
		return crpChannelsendlistService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
		
	}
	
	/**
	 * Groups configuration rows by type and term into the lists cond reads, and rewrites the rows
	 * themselves: a blank term becomes "=" and a blank op becomes "". Example: rows (area, blank,
	 * "01"), (area, "=", "02"), (amount, ">", "100") give {"area|=": ["01","02"], "amount|>":
	 * ["100"]}.
	 */
	private Map<String,List<String>> makeScopeApiconflist(List<CrpChannelsendApiconf> apiconfList){
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		
		Map<String,List<String>> map = new HashMap<String,List<String>>();
		
		for(CrpChannelsendApiconf resChannelsendApiconf : apiconfList){
			if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
			
			if(null == list){
				list = new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
				resChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		
		return map;
	}
	
	/**
	 * Builds the shared SendService on first call, inside the lock so concurrent callers cannot
	 * create two, using the internalRouter bean from the Spring context. It then registers 50
	 * SendPollThread instances with it. Later calls return the same instance, still taking the
	 * lock each time.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService(
						(InternalRouter) SpringApplicationContextUtil
								.getBean("internalRouter"));
				for (int i = 0; i < 50; i++)
					sendService.addPollPool(new SendPollThread(sendService));
			}
			return sendService;
		}
	}
	 
}
