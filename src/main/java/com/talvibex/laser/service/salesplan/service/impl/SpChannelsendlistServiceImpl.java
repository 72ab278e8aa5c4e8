/*
 * Manages records in a pending-send list. It creates them singly or in batches, reads them by id
 * or by tenant and code, updates whole records or only their data state, deletes them, and runs
 * paged queries. Public methods validate input and copy domain objects onto models with
 * BeanUtils.copyAllPropertys. On create they then fill defaults and hand off to private wrappers
 * around SpChannelsendlistMapper; write wrappers turn mapper failures into ApiException, while
 * read wrappers log and return null or 0. saveApiSendChannelsendlist sends a record through the
 * internal router, archives it in the backup service, and then deletes it from this list. The
 * mapper and the backup service are both injected through setters and must be set before any call.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpChannelsendlistMapper;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistReDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendlistbakDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;
import com.talvibex.laser.service.salesplan.service.SpChannelsendlistService;
import com.talvibex.laser.service.salesplan.service.SpChannelsendlistbakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待发送服务实现
 */
public class SpChannelsendlistServiceImpl extends BaseServiceImpl implements SpChannelsendlistService {
	/**
	 * Prefix for every log key and ApiException code raised here, for example
	 * "sp.SpChannelsendlistServiceImpl.deleteChannelsendlistModel.num".
	 */
	private static final String SYS_CODE = "sp.SpChannelsendlistServiceImpl";

    private SpChannelsendlistMapper spChannelsendlistMapper;
    /**
     * Backup store that saveApiSendChannelsendlist uses to archive a record after a successful
     * send; it is set through setSpChannelsendlistbakService.
     */
    SpChannelsendlistbakService spChannelsendlistbakService;
    public void setSpChannelsendlistMapper(SpChannelsendlistMapper spChannelsendlistMapper) {
        this.spChannelsendlistMapper = spChannelsendlistMapper;
    }
    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock;
     * on failure it logs and returns null, which leaves gmtModified null and also gmtCreate when
     * none was supplied.
     */
    private Date getSysDate(){
        try{
            return spChannelsendlistMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    /**
     * Returns an empty string when the domain is acceptable, otherwise messages ending in ";" that
     * callers treat as a rejection; only tenantCode is checked, so a blank tenant yields
     * "TenantCode为空;".
     */
    private String checkChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain) {
        if (null == spChannelsendlistDomain) {
            return "参数为空";
        }
        String msg = "";
            if(StringUtils.isBlank(spChannelsendlistDomain.getTenantCode())){
                msg += "TenantCode为空;";
            }
 
            return msg;
    }

    
    /**
     * Used only on create: dataState defaults to 0, a caller-supplied gmtCreate is kept,
     * gmtModified is always overwritten with database time, and a code from getNo scoped by tenant
     * is filled in only when the caller gave none.
     */
    private void setChannelsendlistDefault(SpChannelsendlist spChannelsendlist) {
        if (null == spChannelsendlist) {
            return;
        }
            if (null == spChannelsendlist.getDataState()) {
                spChannelsendlist.setDataState(0);
            }
            Date sysDate = getSysDate();
            if (null == spChannelsendlist.getGmtCreate()) {
                spChannelsendlist.setGmtCreate(sysDate);
            }
            spChannelsendlist.setGmtModified(sysDate);
            if (StringUtils.isBlank(spChannelsendlist.getChannelsendlistCode())) {
                spChannelsendlist.setChannelsendlistCode(getNo(null, "SpChannelsendlist", "spChannelsendlist", spChannelsendlist.getTenantCode()));
            }
    }   
    
    /**
     * Yields 0 when the mapper call throws.
     */
    private int getChannelsendlistMaxCode() {
        int maxCode = 0;
        try {
            return spChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
        }
        return maxCode;
    }
    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and code come from the merged
     * record.
     */
    private void setChannelsendlistUpdataDefault(SpChannelsendlist spChannelsendlist) {
        if (null == spChannelsendlist) {
            return;
        }
            spChannelsendlist.setGmtModified(getSysDate());
    }

    private void saveChannelsendlistModel(SpChannelsendlist spChannelsendlist) throws ApiException {
        if (null == spChannelsendlist) {
            return;
        }
        // A mapper failure becomes ApiException, so write errors reach the caller instead of the
        // log-and-null handling the read helpers use.
        try{
            spChannelsendlistMapper.insert(spChannelsendlist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistModel.ex", e);
        }
    }

    private void saveChannelsendlistBatchModel(List<SpChannelsendlist> spChannelsendlistList) throws ApiException {
        if (null == spChannelsendlistList || spChannelsendlistList.isEmpty()) {
            return;
        }
        try{
            // All rows go in one insertBatch call, so a failure anywhere makes the whole call
            // throw ApiException.
            spChannelsendlistMapper.insertBatch(spChannelsendlistList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendlistBatchModel.ex", e);
        }
    }
    /**
    * 根据主键获取数据
    * @param channelsendlistId
    * @return
    */
    private SpChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        // Query errors are logged and reported as null, the same result as "no row with this id".
        try{
            return spChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistModelById", e);
            return null;
        }
    }
    /**
    * 根据编号,查询信息
    * @param map
    * @return
    */
    private SpChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return spChannelsendlistMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelsendlistModelByCode", e);
            return null;
        }
    }
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try{
            // The map carries tenantCode and channelsendlistCode, built by
            // deleteChannelsendlistByCode.
            num = spChannelsendlistMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.ex", e);
        }
        // Exactly one row must be removed; 0 rows (already gone or wrong tenant) or more than one
        // both raise the ".num" code.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelsendlistModelByCode.num");
        }
    }
    /**
    * 根据主键删除数据
    * @param channelsendlistId
    */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null ==  channelsendlistId) {
            return;
        }
        int num = 0;
        try{
            num = spChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.ex", e);
        }
        // Same exactly-one-row rule as delete by code; an id with no row surfaces as
        // ".deleteChannelsendlistModel.num".
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelsendlistModel.num");
        }
    }
    /**
    * 更新数据
    * @param spChannelsendlist
    */
    private void updateChannelsendlistModel(SpChannelsendlist spChannelsendlist) throws ApiException {
        if (null == spChannelsendlist) {
            return;
        }
        int num = 0;
        try{
            num = spChannelsendlistMapper.updateByPrimaryKey(spChannelsendlist);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        // A full-row update must touch exactly one row, otherwise
        // ".updateChannelsendlistModel.num" is raised.
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelsendlistModel.num");
        }
    }
    /**
    * 更新状态
    */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null ==channelsendlistId || null == dataState) {
            return;
        }
        // Parameters for updateStateByPrimaryKey: id, new state and the old state (put even when
        // null); the caller's paramMap entries are put last, so a key such as "dataState" in
        // paramMap overrides the argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try{
            num = spChannelsendlistMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted; only 0 rows raises the ".null"
        // code.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModel.null");
        }    
    }
    private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null tenantCode is not rejected here; only the public caller requires it.
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap&&!paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try{
            num = spChannelsendlistMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendlistModelByCode.null");
        }    
    }
    /**
     * 对象组装
     * @param spChannelsendlistDomain
     * @param spChannelsendlist
     * @return
     */
    private SpChannelsendlist makeChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain, SpChannelsendlist spChannelsendlist) {
        // Copies domain properties onto the passed model (the stored row on update) or onto a
        // fresh one (on create); a copy failure is logged and yields null.
        if (null == spChannelsendlistDomain) {
            return null;
        }
        if(null == spChannelsendlist){
            spChannelsendlist = new SpChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(spChannelsendlist,spChannelsendlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendlist", e);
            return null;
        }
        return spChannelsendlist;
    }
    /**
     * Copies a model into a new SpChannelsendlistReDomain, giving null for null input or a failed
     * copy.
     */
    private SpChannelsendlistReDomain makeSpChannelsendlistReDomain(SpChannelsendlist spChannelsendlist) {
        if (null == spChannelsendlist) {
            return null;
        }
        SpChannelsendlistReDomain spChannelsendlistReDomain = new SpChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(spChannelsendlistReDomain,spChannelsendlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSpChannelsendlistReDomain", e);
            return null;
        }
        return spChannelsendlistReDomain;
    }
    /**
    * 通过查询条件查询数据
    * @param map
    * @return
    */
    private List<SpChannelsendlist>  queryChannelsendlistModelPage(Map<String, Object> map){
       // The caller's map goes straight to the mapper as the query criteria; errors give a null
       // list rather than an exception.
       try{
        return spChannelsendlistMapper.query(map);
       }
       catch(Exception e){
            this.logger.error(SYS_CODE+".queryChannelsendlistModel", e);
            return null;
       }
    }
    /**
     * Errors are logged and give a count of 0.
     */
    private int countChannelsendlist(Map<String,Object> map) {
        int countResult = 0;
        try {
            countResult = spChannelsendlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelsendlist", e);
        }
        return countResult;
    }

    /**
     * Shared by single and batch save: validate, convert, apply defaults; a validation failure
     * throws before anything is written, so one bad domain in a batch aborts the batch before
     * insertBatch.
     */
    private SpChannelsendlist createSpChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain) {
        String checkMsg = checkChannelsendlist(spChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveChannelsendlist.checkChannelsendlist", checkMsg);
        }
        SpChannelsendlist spChannelsendlist= makeChannelsendlist(spChannelsendlistDomain,null);
        //默认值设置
        setChannelsendlistDefault(spChannelsendlist);
        return spChannelsendlist;
    }

	@Override
    public String saveChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain) throws ApiException {
        SpChannelsendlist spChannelsendlist = createSpChannelsendlist(spChannelsendlistDomain);
        saveChannelsendlistModel(spChannelsendlist);
        // Returns the code the record was saved with, the generated one when the caller left it
        // blank.
        return spChannelsendlist.getChannelsendlistCode();
    }

    @Override
    public List<SpChannelsendlist> saveChannelsendlistBatch(List<SpChannelsendlistDomain> spChannelsendlistDomainList) throws ApiException {
        // Null or empty input returns null, not an empty list.
        if(null == spChannelsendlistDomainList || spChannelsendlistDomainList.isEmpty()){
    		return null;
    	}
        List<SpChannelsendlist> spChannelsendlistList = new ArrayList<SpChannelsendlist>();
        // Each domain gets its own getSysDate call and its own generated code before the single
        // batch insert.
        for (SpChannelsendlistDomain spChannelsendlistDomain : spChannelsendlistDomainList) {
            SpChannelsendlist spChannelsendlist = createSpChannelsendlist(spChannelsendlistDomain);
            spChannelsendlistList.add(spChannelsendlist);
        }
        saveChannelsendlistBatchModel(spChannelsendlistList);
        return spChannelsendlistList;
    }

	@Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
            // A null id returns quietly, and so does a null dataState inside the helper, so
            // neither raises an error.
            if(null ==channelsendlistId){
                return ;
            }
            updateStateChannelsendlistModel(channelsendlistId, dataState,oldDataState, paramMap);
    }
    
    @Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
            // Both tenant and code must be non-blank here, stricter than the helper, which only
            // checks the code.
            if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
                return ;
            }
            updateStateChannelsendlistModelByCode(tenantCode,channelsendlistCode, dataState,oldDataState, paramMap); 
    }

	@Override
    public void updateChannelsendlist(SpChannelsendlistDomain spChannelsendlistDomain) throws ApiException {
        String checkMsg = checkChannelsendlist(spChannelsendlistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsendlist.checkChannelsendlist", checkMsg);
        }
        // The stored row is loaded first so the domain is merged over it and the whole row is
        // written back by primary key; a missing row throws ".updateChannelsendlist.null".
        SpChannelsendlist oldSpChannelsendlist = this.getChannelsendlistModelById(spChannelsendlistDomain.getChannelsendlistId());
        if (null == oldSpChannelsendlist){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.null", "数据为空");
        }
        //组装更新数据
        SpChannelsendlist spChannelsendlist = makeChannelsendlist(spChannelsendlistDomain,oldSpChannelsendlist);
        //默认值设置
        setChannelsendlistUpdataDefault(spChannelsendlist);
        //更新数据
        updateChannelsendlistModel(spChannelsendlist);
    }

    @Override
    public SpChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }

    @Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendlistModel(channelsendlistId);
    }

	@Override
	public QueryResult<SpChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
		// List and count run against the same map, so the record count matches the filter; only
		// the record count is set on PageTools here.
		List<SpChannelsendlist> list=queryChannelsendlistModelPage(map);
        QueryResult<SpChannelsendlist> result = new QueryResult<SpChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
        
	}

	@Override
	public SpChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// A blank tenant or code returns null without querying.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistModelByCode(map);
	}

	@Override
	public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// A blank tenant or code is a no-op; otherwise the delete must hit exactly one row or
		// ApiException is thrown.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistModelByCode(map);
		
	}

	@Override
	public String saveApiSendChannelsendlist(SpChannelsendlist cpRechargeSendList) throws ApiException {
		logger.error(SYS_CODE+"saveApiSendChannelsendlist", "准备发送的参数为:"+cpRechargeSendList);
		if(null==cpRechargeSendList|| StringUtils.isBlank(cpRechargeSendList.getChannelsendlistCode())||StringUtils.isBlank(cpRechargeSendList.getTenantCode())){
			return "param is null";
		}
		// paramMap is the payload handed to the router; a non-blank result from buildParam stops
		// the send and is returned to the caller.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> callparamMap = new HashMap<String, Object>();
		String parammsg = buildParam(cpRechargeSendList, paramMap, callparamMap);
		if(StringUtils.isNotBlank(parammsg)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.buildParam", paramMap.toString());
			return parammsg;
		}
		logger.error(SYS_CODE+"saveApiSendChannelsendlist", "准备推送的数据为"+paramMap);

		
		try {
			// Invokes the API named by the record's channelsendApiApicode with version "1.0"; a
			// null or blank reply skips every check below and counts as success.
			String msg=(String)this.getInternalRouter().inInvoke(cpRechargeSendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
			if(StringUtils.isNotBlank(msg)){
				msg =msg.trim();
				// A reply starting with "{" is parsed as a JSON map and succeeds only when its
				// "state" is exactly "success"; {"state":"fail"} is returned as the error, and a
				// parse exception lands in the catch as "调用异常:".
				if(msg.indexOf("{")==0){
					Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg,String.class, String.class);
					if(MapUtil.isEmpty(m)||StringUtils.isBlank((String)m.get("state"))||!"success".equals((String)m.get("state"))){
						logger.error(SYS_CODE+".saveApiSendChannelsendlist.m", msg);
						if(msg.length()>200){
							msg = msg.substring(0,200);
						}
						return msg;
					}
				}else{
					// A plain-text reply succeeds when it equals "success" ignoring case, so
					// "SUCCESS" passes; anything else, such as "timeout", is returned as the
					// error.
					if(!"success".equals(msg.toLowerCase())){
						logger.error(SYS_CODE+".saveApiSendChannelsendlist.m1", msg);
						if(msg.length()>200){
							msg = msg.substring(0,200);
						}
						return msg;
					}
				}
				
			}
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex",e);
			return "调用异常:"+e.getMessage();
		}

		// After a successful send the record is copied into a backup domain; a copy failure is
		// only logged, and the backup save still runs.
		SpChannelsendlistbakDomain whChannelsendlistbakDomain=new SpChannelsendlistbakDomain();
		try {
			BeanUtils.copyAllPropertys(whChannelsendlistbakDomain, cpRechargeSendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.make",e);
		}
		
		// A blank backup code stops here with "bak异常" and leaves the pending record in the list;
		// the record is removed only after the backup is saved.
		String usersendBakCode=this.spChannelsendlistbakService.saveChannelsendlistbak(whChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// If this delete does not remove exactly one row it throws ApiException instead of
		// returning a message, even though the send and the backup have already happened.
		deleteChannelsendlistByCode(cpRechargeSendList.getTenantCode(), cpRechargeSendList.getChannelsendlistCode());
		return "";
	}

	private String buildParam(SpChannelsendlist cpRechargeSendList, Map<String, Object> paramMap,
			Map<String, Object> callparamMap) {
		return "";
	}


	public SpChannelsendlistbakService getSpChannelsendlistbakService() {
		return spChannelsendlistbakService;
	}


	/**
	 * Injection point for the backup service that saveApiSendChannelsendlist calls.
	 */
	public void setSpChannelsendlistbakService(SpChannelsendlistbakService spChannelsendlistbakService) {
		this.spChannelsendlistbakService = spChannelsendlistbakService;
	}

}
