/*
 * Manages user blacklist rows and keeps a shared distributed cache of active entries in step with
 * each write. Creates check that a tenant code is present, copy the domain object onto a model,
 * fill defaults and insert, then rebuild the whole cache from every row with dataState 0. Updates
 * and deletes instead write or remove the one cache entry built from the affected row. Each cache
 * key is range-userinfoCode-tenantCode, where range is "all" for type "0" and the member code
 * otherwise. A separate paging loop hands active rows in pages to a process-wide SendBlakService
 * whose poll threads start on first use.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoblakMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoblakDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoblakReDomain;
import com.talvibex.laser.service.user.es.SendBlakPollThread;
import com.talvibex.laser.service.user.es.SendBlakPutThread;
import com.talvibex.laser.service.user.es.SendBlakService;
import com.talvibex.laser.service.user.model.UmUserinfoblak;
import com.talvibex.laser.service.user.service.UmUserinfoblakService;
import com.talvibex.laser.service.user.service.UserBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类描述：接口实现:用户黑名单表
 */
public class UmUserinfoblakServiceImpl extends BaseServiceImpl implements UmUserinfoblakService {

    /**
     * Prefix for every error code thrown and every log tag written here, so a failure names this
     * class and the step that failed.
     */
    private static final String SYS_CODE = "um.USER.UmUserinfoblakServiceImpl";
    
    /**
     * Every read and write below dereferences this mapper, so it must be injected before any
     * service method runs.
     */
    private UmUserinfoblakMapper umUserinfoblakMapper;
    public void setUmUserinfoblakMapper(UmUserinfoblakMapper umUserinfoblakMapper) {
        this.umUserinfoblakMapper = umUserinfoblakMapper;
    }

    private UserBaseService userBaseService;

    /**
     * Looked up by bean name from the application context on the first call and kept in the field;
     * later calls reuse it.
     */
    public UserBaseService getUserBaseService() {
		if(null == userBaseService){
			userBaseService = (UserBaseService) ApplicationContextUtil.getService("userBaseService");
		}
        return userBaseService;
    }
    
    /**
     * Takes the time from the database rather than the JVM; if the query throws it returns null,
     * which leaves the created and modified times null.
     */
    private Date getSysDate(){
        try {
            return this.umUserinfoblakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes, otherwise a message that makes callers throw;
     * a null domain returns its own message without checking the tenant code.
     */
    private String checkUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain) {
        String err = "";
        if(null == umUserinfoblakDomain){
            return "参数为空";
        }
		    if(StringUtils.isBlank(umUserinfoblakDomain.getTenantCode()))
			    err += "TenantCode为空;";
        return err;
    }

    /**
     * Fills only what is missing. dataState defaults to 0, the state the cache reload selects, so
     * a new row counts as active unless the caller gives another state; gmtCreate keeps a caller
     * value while gmtModified is always set, both from one database time.
     */
    private void setUserinfoblakDefault(UmUserinfoblak umUserinfoblak) {
        if(null == umUserinfoblak){
            return;
        }
		if(null == umUserinfoblak.getDataState()){
			umUserinfoblak.setDataState(0);
		}
        Date sysDate = this.getSysDate();
		if(null == umUserinfoblak.getGmtCreate()){
        	umUserinfoblak.setGmtCreate(sysDate);
		}
        umUserinfoblak.setGmtModified(sysDate);
        // A blank code is replaced by one from getNo using the entity names and tenant code, so
        // save can return the code without reading the row back.
        if(StringUtils.isBlank(umUserinfoblak.getUserinfoblakCode())){
            umUserinfoblak.setUserinfoblakCode(getNo(null,"UmUserinfoblak", "umUserinfoblak", umUserinfoblak.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the query yields 0 and when it throws, so a caller cannot tell the two
     * apart.
     */
    private int getUserinfoblakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.umUserinfoblakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUserinfoblakMaxCode", e);
        }
        return maxCode;
    }

    /**
     * An update only refreshes the modified time; gmtCreate and dataState keep whatever the merged
     * model holds.
     */
    private void setUserinfoblakUpdataDefault(UmUserinfoblak umUserinfoblak) {
        if(null == umUserinfoblak){
            return;
        }
        umUserinfoblak.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is skipped without error; a mapper failure becomes an ApiException so the
     * caller's save stops before the cache reload.
     */
    private void saveUserinfoblakModel(UmUserinfoblak umUserinfoblak) throws ApiException {
        if(null == umUserinfoblak){
            return;
        }
        try {
            this.umUserinfoblakMapper.insert(umUserinfoblak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUserinfoblakModel.ex", e);
        }  
    }

    /**
     * All rows go to the mapper in one insert call; a null or empty list does nothing.
     */
    private void saveUserinfoblakBatchModel(List<UmUserinfoblak> umUserinfoblakList) throws ApiException {
        if(null == umUserinfoblakList || umUserinfoblakList.isEmpty()){
            return ;
        }
        try {
            this.umUserinfoblakMapper.insertBatch(umUserinfoblakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUserinfoblakBatchModel.ex", e);
        }  
    }

    /**
     * A failed lookup is logged and returned as null, the same as a missing row, so callers treat
     * both as not found.
     */
    private UmUserinfoblak getUserinfoblakModelById(Integer userinfoblakId) {
        if(null == userinfoblakId){
            return null;
        }
        UmUserinfoblak umUserinfoblak = null;
        try {
            umUserinfoblak = this.umUserinfoblakMapper.selectByPrimaryKey(userinfoblakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUserinfoblakModelById", e);
            return null;
        }
        return umUserinfoblak;
    }

    /**
     * The map carries tenantCode and userinfoblakCode; a null or empty map returns null without a
     * query.
     */
    private UmUserinfoblak getUserinfoblakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        UmUserinfoblak umUserinfoblak = null;
        try {
            umUserinfoblak = this.umUserinfoblakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUserinfoblakModelByCode", e);
            return null;
        }
        return umUserinfoblak;
    }

    /**
     * Exactly one row must be deleted: no match or more than one match throws the ".num" error,
     * and a mapper failure throws ".ex".
     */
    private void delUserinfoblakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = this.umUserinfoblakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUserinfoblakModelByCode.ex", e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".delUserinfoblakModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code delete, keyed by primary key; a null id returns without
     * touching the database.
     */
    private void deleteUserinfoblakModel(Integer userinfoblakId) throws ApiException {
        if(null == userinfoblakId){
            return ;
        }
        int rows = 0;
        try {
            rows = this.umUserinfoblakMapper.deleteByPrimaryKey(userinfoblakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUserinfoblakModel.ex", e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteUserinfoblakModel.num");
        }
    }

    /**
     * The update must change exactly one row, otherwise ".num" is thrown; a mapper failure throws
     * ".ex".
     */
    private void updateUserinfoblakModel(UmUserinfoblak umUserinfoblak) throws ApiException {
        if(null == umUserinfoblak){
            return ;
        }
        int rows = 0;
        try {
            rows = this.umUserinfoblakMapper.updateByPrimaryKey(umUserinfoblak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUserinfoblakModel.ex", e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updateUserinfoblakModel.num");
        }
    }

    /**
     * Builds the mapper parameters from id, new state and old state; a null id or null new state
     * returns without an update.
     */
    private void updateStateUserinfoblakModel(Integer userinfoblakId,Integer state, Integer oldState, Map<String, Object> map) throws ApiException {
        if(null==userinfoblakId){
            return ;
        }
		if(null==state){
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("userinfoblakId",userinfoblakId);
        paramap.put("dataState",state);
        paramap.put("oldDataState",oldState);
        // Caller entries are added last, so a caller key named userinfoblakId, dataState or
        // oldDataState replaces the value set above.
        if(null != map && !map.isEmpty()){
            paramap.putAll(map);
        }

        int countNum = 0;
        try {
            countNum = this.umUserinfoblakMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserinfoblakModel.ex", e);
        }
        // Zero changed rows is an error here, for example when no row has that id.
        if (countNum <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserinfoblakModel.null");
        }
    }

    /**
     * Same flow as the id form, keyed by tenant and code; a blank code or null state returns
     * without an update, and caller map keys likewise override the ones set here.
     */
    private void updateStateUserinfoblakModelByCode(String tenantCode, String userinfoblakCode,Integer state, Integer oldState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(userinfoblakCode)){
            return ;
        }
		if(null==state){
            return ;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("userinfoblakCode",userinfoblakCode);
        paramap.put("dataState",state);
        paramap.put("oldDataState",oldState);
        if(null != map && !map.isEmpty()){
            paramap.putAll(map);
        }

        int countNum = 0;
        try {
            countNum = this.umUserinfoblakMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUserinfoblakModelByCode.ex", e);
        }
        if (countNum <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUserinfoblakModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null; with a
     * loaded row this merges the request into the stored values. A copy failure is logged and
     * yields null.
     */
    private UmUserinfoblak makeUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain, UmUserinfoblak umUserinfoblak) {
        if(null == umUserinfoblakDomain){
            return null;
        }
        if(null == umUserinfoblak){
            umUserinfoblak = new UmUserinfoblak();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoblak, umUserinfoblakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUserinfoblak", e);
            return null;
        }
        return umUserinfoblak;
    }

    /**
     * Builds the return object by the same property copy; null input or a copy failure yields
     * null.
     */
    private UmUserinfoblakReDomain makeUmUserinfoblakReDomain(UmUserinfoblak umUserinfoblak) {
        if(null == umUserinfoblak){
            return null;
        }
        UmUserinfoblakReDomain umUserinfoblakReDomain = new UmUserinfoblakReDomain();
        try {
            BeanUtils.copyAllPropertys(umUserinfoblakReDomain, umUserinfoblak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmUserinfoblakReDomain", e);
            return null;
        }
        return umUserinfoblakReDomain;
    }

    /**
     * Hands the map to the mapper unchanged; on failure it logs and returns null, which callers
     * treat as no rows.
     */
    private List<UmUserinfoblak> queryUserinfoblakModelPage(Map<String, Object> paramMap) {
        try {
            return this.umUserinfoblakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUserinfoblakModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a page result then reports no records even if rows
     * came back.
     */
    private int countUserinfoblak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = umUserinfoblakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUserinfoblak", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save; a failed check throws before anything is built or written.
     */
    private UmUserinfoblak createUmUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain) {
        String checkStr = this.checkUserinfoblak(umUserinfoblakDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveUserinfoblak.checkUserinfoblak", checkStr);
        }
        UmUserinfoblak umUserinfoblak = makeUserinfoblak(umUserinfoblakDomain, null);
        this.setUserinfoblakDefault(umUserinfoblak);
        return umUserinfoblak;
    }
    
    @Override
    public String saveUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain) throws ApiException {
        // The full cache reload runs after the insert so the new row appears in the cache when its
        // dataState is 0.
        UmUserinfoblak umUserinfoblak = createUmUserinfoblak(umUserinfoblakDomain);
        this.saveUserinfoblakModel(umUserinfoblak);
        queryBlakLoadCache();
        return umUserinfoblak.getUserinfoblakCode();
    }

    /**
     * Every item is checked and built before the single batch insert, so one invalid item throws
     * and none are inserted. Only the last item's code is returned: items coded A, B, C return C.
     */
    @Override
    public String saveUserinfoblakBatch(List<UmUserinfoblakDomain> umUserinfoblakDomainList) throws ApiException {
        if (null == umUserinfoblakDomainList || umUserinfoblakDomainList.isEmpty()) {
            return null;
        }
        String userinfoblakCode = "";
        List<UmUserinfoblak> umUserinfoblakList = new ArrayList<UmUserinfoblak>();
        for (UmUserinfoblakDomain umUserinfoblakDomain : umUserinfoblakDomainList) {
            UmUserinfoblak umUserinfoblak = createUmUserinfoblak(umUserinfoblakDomain);
            userinfoblakCode = umUserinfoblak.getUserinfoblakCode();
            umUserinfoblakList.add(umUserinfoblak);
        }
        this.saveUserinfoblakBatchModel(umUserinfoblakList);
        queryBlakLoadCache();
        return userinfoblakCode;
    }

    /**
     * A state change can move rows in or out of dataState 0, so the cache is rebuilt afterwards.
     * The by-code variant below rebuilds it as well.
     */
    @Override
    public void updateUserinfoblakState(Integer userinfoblakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateUserinfoblakModel(userinfoblakId, dataState, oldDataState, paramMap);
        queryBlakLoadCache();
    }
	
    @Override
    public void updateUserinfoblakStateByCode(String tenantCode, String userinfoblakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateUserinfoblakModelByCode(tenantCode, userinfoblakCode, dataState, oldDataState, paramMap);
        queryBlakLoadCache();
    }
    
    /**
     * The tenant-code check runs before the id lookup, so a request without a tenant code is
     * rejected even when the id exists.
     */
    @Override
    public void updateUserinfoblak(UmUserinfoblakDomain umUserinfoblakDomain) throws ApiException {
        String checkStr = this.checkUserinfoblak(umUserinfoblakDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateUserinfoblak.checkUserinfoblak", checkStr);
        }
        // userinfoblakId must name an existing row; a missing row or failed lookup throws ".null".
        UmUserinfoblak oldUmUserinfoblak = getUserinfoblakModelById(umUserinfoblakDomain.getUserinfoblakId());
        if(null == oldUmUserinfoblak){
            throw new ApiException(SYS_CODE+".updateUserinfoblak.null", "数据为空");
        }
        // The request is copied onto the loaded row, so the update writes the merged row back.
        UmUserinfoblak umUserinfoblak = makeUserinfoblak(umUserinfoblakDomain, oldUmUserinfoblak);
        this.setUserinfoblakUpdataDefault(umUserinfoblak);
        updateUserinfoblakModel(umUserinfoblak);
        // Only this row's cache entry is written or removed, using the merged row's type, member
        // code, user, tenant and state, rather than a full reload.
        updateBlakCache(umUserinfoblak);
       
    }

    @Override
    public UmUserinfoblak getUserinfoblak(Integer userinfoblakId) {
        return getUserinfoblakModelById(userinfoblakId);
    }

    @Override
    public void deleteUserinfoblak(Integer userinfoblakId) throws ApiException {
    	// The row is read before it is deleted because the cache key comes from its fields; if the
    	// read returns null the delete still runs and the cache is left as it is.
    	UmUserinfoblak umUserinfoblak =getUserinfoblak(userinfoblakId);
        deleteUserinfoblakModel(userinfoblakId);
        deleteBlakCache(umUserinfoblak);
    }

    @Override
    public QueryResult<UmUserinfoblak> queryUserinfoblakPage(Map<String, Object> paramMap) {
        // The row list and the record count come from two separate queries driven by the same map.
        List<UmUserinfoblak> list = queryUserinfoblakModelPage(paramMap);
        QueryResult<UmUserinfoblak> result = new QueryResult<UmUserinfoblak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUserinfoblak(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Null tenant or code values are still put into the map, so the lookup always reaches the
     * mapper.
     */
    @Override
    public UmUserinfoblak getUserinfoblakByCode(String tenantCode, String userinfoblakCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
		paramMap.put("userinfoblakCode",userinfoblakCode);
        return getUserinfoblakModelByCode(paramMap);
    }

    @Override
    public void deleteUserinfoblakByCode(String tenantCode, String userinfoblakCode) throws ApiException {
        Map<String,Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
		paramMap.put("userinfoblakCode",userinfoblakCode);
		// Loaded before deletion so the cache key can still be built; the delete then requires
		// exactly one removed row.
		UmUserinfoblak umUserinfoblak =getUserinfoblakByCode(tenantCode,userinfoblakCode);
        delUserinfoblakModelByCode(paramMap);
        deleteBlakCache(umUserinfoblak);
    }

	@Override
	public void saveblakuserByCode() throws ApiException {
		saveblak();
	}
	/**
	 * Pages through rows with dataState 0 and queues each non-empty page on the shared
	 * SendBlakService as a put task. Any exception, including an interrupted sleep, is rethrown as
	 * an ApiException.
	 */
	private void saveblak() {
		logger.error("=============================");
		try {
			Map<String, Object> parambBlakMap = new HashMap<String, Object>();
			int startRow = 0;
			boolean bseveraddflag=true;
			QueryResult<UmUserinfoblak> blakresult= null;
			do {
				// The start row is read from the service on every pass, so paging progress is held
				// by SendBlakService, not by this loop.
				startRow =getsendBlakService().getStartRow();
				parambBlakMap.put("startRow", startRow);
				parambBlakMap.put("rows", getsendBlakService().getPage());
				parambBlakMap.put("dataState", 0);
				blakresult=queryUserinfoblakPage(parambBlakMap);
				// A null, unpaged or empty result ends the loop without queuing a task.
				if (blakresult == null||  blakresult.getPageTools()==null||blakresult.getRows()==null ||blakresult.getRows().isEmpty()){
					bseveraddflag=false;
				}else{
					startRow = blakresult.getPageTools().getRecordCountNo();
					getsendBlakService().addPutPool(new SendBlakPutThread(getsendBlakService(), blakresult.getRows()));
					// A page shorter than the page size is the last one: with page size 100 and 37
					// rows returned, those 37 are queued and the loop stops.
					if (blakresult.getRows().size() != getsendBlakService().getPage()) {// 小于 需要的记录数 跳出循环；
						bseveraddflag=false;
					}
				}
				// Waits five seconds after every pass, including the last, spacing out the queued
				// pages.
				Thread.sleep(5000);
			} while (bseveraddflag);
			// Resets the service's start row so the next run begins again from the first row.
			getsendBlakService().initStartRow();
		} catch (Exception ex) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", ex);
		}
	}
	
	/**
	 * Both fields are static, so one SendBlakService and its poll threads are shared by every
	 * instance of this class.
	 */
	private static Object lock=new Object();
	private  static SendBlakService sendBlakService;
	/**
	 * The null check and the creation run inside the lock, so concurrent first calls create one
	 * service and add its three poll threads once.
	 */
	public SendBlakService getsendBlakService(){
		synchronized (lock) {
			if (null == sendBlakService) {
				sendBlakService = new SendBlakService((UserBaseService) SpringApplicationContextUtil.getBean("userBaseService"));
				for (int i = 0; i < 3; i++) {
					sendBlakService.addPollPool(new SendBlakPollThread(sendBlakService));
				}
			}
		} 
		return sendBlakService;
	}
	/**
	 * Name of the distributed cache map that holds one field per active blacklist entry.
	 */
	private String cacheMember = "Blakrange-memberCode";
	/**
	 * Called after the single and batch saves and after both state changes. Each key is
	 * range-userinfoCode-tenantCode and its value repeats the key: type "0" with user U1 and
	 * tenant T1 gives "all-U1-T1"; any other type with member code M9 gives "M9-U1-T1".
	 */
	@Override
	public void queryBlakLoadCache() {
			logger.info("UmUserinfoblakService.queryBlakLoadCache", "===========start==========");
			Map<String, Object> parammap = new HashMap<String, Object>();
			parammap.put("dataState", "0");
			List<UmUserinfoblak> userinfoblakList = queryUserinfoblakModelPage(parammap);
			if (null != userinfoblakList && !userinfoblakList.isEmpty()) {
				Map<String, String> memberMap = new ConcurrentHashMap<String, String>();
				String memberKey=null;
				for (UmUserinfoblak umUserinfoblak : userinfoblakList) {
					String blakRange ="";
					if("0".equals(umUserinfoblak.getUserinfoblakType())){
						blakRange ="all";
					}else {
						blakRange =umUserinfoblak.getMemberScode();
					}
					memberKey=blakRange+ "-" + umUserinfoblak.getUserinfoCode() +"-"+ umUserinfoblak.getTenantCode();
					memberMap.put(memberKey, memberKey);
				}
				// The whole map built from the active rows is written under cacheMember in one
				// call.
				DisUtil.setMapVer(cacheMember, memberMap);
			} else {
				// With no active rows, or when the query fails and returns null, the cache map is
				// deleted.
				DisUtil.delVer(cacheMember);
				logger.info("UmUserinfoblakService.queryBlakLoadCache", "===========del-end==========");
			}
	}


	/**
	 * Removes the single field built from the row; a null row does nothing.
	 */
	private void deleteBlakCache(UmUserinfoblak umUserinfoblak) {
		 if(null==umUserinfoblak) {
			 return;
		 }
	    	// The range is chosen from userinfoblakType, as in the full reload, so a key removed
	    	// here matches the reloaded key.
	    	String blakRange ="";
			if("0".equals(umUserinfoblak.getUserinfoblakType())){
				blakRange ="all";
	    	}else{
	    		blakRange =umUserinfoblak.getMemberScode();
	    	}
	    	DisUtil.delMap(cacheMember,new String[]{blakRange+ "-" + umUserinfoblak.getUserinfoCode()+"-"+umUserinfoblak.getTenantCode()});
	    	
	}
	private void updateBlakCache(UmUserinfoblak umUserinfoblak) {
		if(null==umUserinfoblak) {
			 return;
		 }
	    	// The range rule matches deleteBlakCache and the full reload, so an update overwrites
	    	// the entry that a delete by the same rule would remove. As in the full reload, only
	    	// rows with dataState 0 are kept; otherwise the entry is removed.
	    	String blakRange ="";
			if("0".equals(umUserinfoblak.getUserinfoblakType())){
				blakRange ="all";
	    	}else{
	    		blakRange =umUserinfoblak.getMemberScode();
	    	}
	    	// Integer.valueOf(0).equals counts a null dataState as inactive too, so such a row's
	    	// entry is removed.
	    	if(!Integer.valueOf(0).equals(umUserinfoblak.getDataState())){
	    		DisUtil.delMap(cacheMember,new String[]{blakRange + "-" + umUserinfoblak.getUserinfoCode()+"-"+umUserinfoblak.getTenantCode()});
	    		return;
	    	}
	    	// Field and value are the same key string, matching the entries the full reload
	    	// writes.
	    	DisUtil.setMapVer(cacheMember, blakRange + "-" + umUserinfoblak.getUserinfoCode()+"-"+umUserinfoblak.getTenantCode(), blakRange + "-" + umUserinfoblak.getUserinfoCode()+"-"+umUserinfoblak.getTenantCode());

	}
}
