/*
 * Implements create, read, update, state-change and delete operations for UmUserinfoSignseal
 * records on top of UmUserinfoSignsealMapper, converting incoming domain objects into the stored
 * model. Public write methods validate with checkUserinfoSignseal, build a model with
 * makeUserinfoSignseal, and fill defaults or the modification time. Each then calls a private
 * wrapper that invokes one mapper method and turns failures or unexpected row counts into
 * ApiException, while read wrappers log errors and return null or zero. The send-prefixed methods
 * first perform the matching write, then ask UmUsersendBaseService for a UmUsersend notice and,
 * when one comes back, queue it on the engine service reached through UmUsersendServiceImpl. Both
 * collaborators are injected through setters and must be set before any method that uses them.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoSignsealMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoSignsealDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoSignsealReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmUserinfoSignseal;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoSignsealService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UmUserinfoSignseal-服务实现类
 * 
 */
public class UmUserinfoSignsealServiceImpl extends BaseServiceImpl implements UmUserinfoSignsealService{

	private static final String SYS_CODE ="um.USER.UmUserinfoSignsealServiceImpl";

    /**
     * Injected through its setter; every persistence call, including the database clock read in
     * getSysDate, goes through it.
     */
    private UmUserinfoSignsealMapper umUserinfoSignsealMapper;
    /**
     * Used only by the send-prefixed methods, which create their notice record through it.
     */
    private UmUsersendBaseService umUsersendBaseService;
    public void setUmUserinfoSignsealMapper(UmUserinfoSignsealMapper umUserinfoSignsealMapper) {
        this.umUserinfoSignsealMapper = umUserinfoSignsealMapper;
    }
    
    
    
    public UmUsersendBaseService getUmUsersendBaseService() {
		return umUsersendBaseService;
	}

	public void setUmUsersendBaseService(UmUsersendBaseService umUsersendBaseService) {
		this.umUsersendBaseService = umUsersendBaseService;
	}

	/**
	 * Reads the current time from the database rather than the JVM, so gmtCreate and gmtModified
	 * follow the database clock. On any failure it logs and returns null, and callers then store
	 * null timestamps.
	 */
	private Date getSysDate(){
        try{
            return this.umUserinfoSignsealMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.getSysDate", e);
        }
        return null;
    }

    // 校验 UmUserinfoSignseal 信息
    private String checkUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain) {
        // Returns an empty string when valid, otherwise a message that callers pass into
        // ApiException; a null domain returns at once so no getter is called on null.
        String rsMsg = "";
        if (null == umUserinfoSignsealDomain) {
            rsMsg = "参数为空";
            return rsMsg;
        }
        //租户编号不允许为空
        if(StringUtils.isBlank(umUserinfoSignsealDomain.getTenantCode())){
        	// Messages build up with += and end in ';', so further checks added here join into one
        	// message string.
        	rsMsg += "TenantCode为空;";
        }
        return rsMsg;
    }

    // 设置 UmUserinfoSignseal 信息 默认值
    private void setUserinfoSignsealDefault(UmUserinfoSignseal umUserinfoSignseal) {
         if (null == umUserinfoSignseal){
            return;
         }
        // Only null is replaced; a state the caller supplied, including a non-zero one, is kept.
        if (null == umUserinfoSignseal.getDataState()) {
            umUserinfoSignseal.setDataState(0);
        }
        // One database time read serves both timestamps, so on a new record gmtCreate and
        // gmtModified are equal unless the caller already set gmtCreate.
        Date sysdate = getSysDate();
        if (null == umUserinfoSignseal.getGmtCreate()) {
            umUserinfoSignseal.setGmtCreate(sysdate);
        }
        umUserinfoSignseal.setGmtModified(sysdate);
        // A code is generated only when blank, through the inherited getNo with the record's
        // tenant code; a code the caller provided is stored as given and is what
        // saveUserinfoSignseal returns.
        if (StringUtils.isBlank(umUserinfoSignseal.getUserinfoSignsealCode())) {
        	umUserinfoSignseal.setUserinfoSignsealCode(getNo(null, "UmUserinfoSignseal", "umUserinfoSignseal", umUserinfoSignseal.getTenantCode()));
        }
    }

    // 查询 UmUserinfoSignseal 信息 最大code
    private int getUserinfoSignsealMaxCode() {
        // A mapper failure is logged and the method returns this starting value of 0.
        int userinfoSignsealMaxCode = 0;
        try {
            userinfoSignsealMaxCode = umUserinfoSignsealMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.getUserinfoSignsealMaxCode", e);
        }
        return userinfoSignsealMaxCode;
    }

    // 设置修改 UmUserinfoSignseal 默认值
    private void setUserinfoSignsealUpdataDefault( UmUserinfoSignseal umUserinfoSignseal) {
         if (null == umUserinfoSignseal){
            return;
         }
        // Only gmtModified is touched on update; gmtCreate and dataState keep whatever the merged
        // model holds.
        umUserinfoSignseal.setGmtModified(getSysDate());
    }

    // 保存 UmUserinfoSignseal 信息
    private void saveUserinfoSignsealModel( UmUserinfoSignseal umUserinfoSignseal) throws ApiException {
        // A null model is skipped without error; insert failures are wrapped in ApiException with
        // the cause kept.
        if (null == umUserinfoSignseal) {
            return;
        }
        try {
            umUserinfoSignsealMapper.insert(umUserinfoSignseal);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.saveUserinfoSignsealModel.ex", e);
        }
        return;
    }
    
    // 批量保存 UmUserinfoSignseal 信息
    private void saveUserinfoSignsealBatchModel( List<UmUserinfoSignseal> umUserinfoSignsealList) throws ApiException {
        // Null or empty lists skip the mapper call, so insertBatch is never issued with no rows.
        if (null == umUserinfoSignsealList || umUserinfoSignsealList.isEmpty()) {
            return;
        }
        try {
            umUserinfoSignsealMapper.insertBatch(umUserinfoSignsealList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.saveUserinfoSignsealBatchModel.ex", e);
        }
        return;
    }

    // 根据ID获取 UmUserinfoSignseal 有效信息
    private UmUserinfoSignseal getUserinfoSignsealModelById(Integer userinfoSignsealId) {
        // Unlike the write wrappers, lookups swallow mapper errors: they log and return null, so a
        // database failure looks the same as a missing row to callers such as
        // updateUserinfoSignseal.
        if (null == userinfoSignsealId) {
            return null;
        }
        UmUserinfoSignseal rsUmUserinfoSignseal = null;
        try {
            rsUmUserinfoSignseal = umUserinfoSignsealMapper.selectByPrimaryKey(userinfoSignsealId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.getUserinfoSignsealModelById", e);
            return null;
        }
        return rsUmUserinfoSignseal;
    }

    // 根据标识获取 UmUserinfoSignseal 信息
    private UmUserinfoSignseal getUserinfoSignsealModelByCode(Map<String, Object> map) {
        // Expects the tenantCode and userinfoSignsealCode keys built by getUserinfoSignsealByCode;
        // an empty map returns null without a query.
        if (null == map || map.isEmpty()) {
            return null;
        }
        UmUserinfoSignseal rsUmUserinfoSignseal = null;
        try {
            rsUmUserinfoSignseal = umUserinfoSignsealMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.getUserinfoSignsealModelByCode", e);
            return null;
        }
        return rsUmUserinfoSignseal;
    }

    // 删除 UmUserinfoSignseal 信息
    private void delUserinfoSignsealModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            // Deleting by code must affect exactly one row; zero rows or more than one both throw
            // the .num error.
            rows = umUserinfoSignsealMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.delUserinfoSignsealModelByCode.ex", e);
        }
        if (rows != 1) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.delUserinfoSignsealModelByCode.num");
        }
    }

    // 删除 UmUserinfoSignseal 信息
    private void deleteUserinfoSignsealModel(Integer userinfoSignsealId) throws ApiException {
        if (null == userinfoSignsealId) {
            return;
        }
        int rows = 0;
        try {
            // Same exactly-one-row rule as deleting by code.
            rows = umUserinfoSignsealMapper.deleteByPrimaryKey(userinfoSignsealId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.deleteUserinfoSignsealModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.deleteUserinfoSignsealModel.num");
        }
    }

    // 更新 UmUserinfoSignseal 信息
    private void updateUserinfoSignsealModel(UmUserinfoSignseal umUserinfoSignseal) throws ApiException {
        if (null == umUserinfoSignseal) {
            return;
        }
        int rows = 0;
        try {
            // Writes the whole model by primary key; any count other than one throws, so a row
            // that vanished after the lookup in updateUserinfoSignseal is reported.
            rows = umUserinfoSignsealMapper.updateByPrimaryKey(umUserinfoSignseal);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateUserinfoSignsealModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateUserinfoSignsealModel.num");
        }
    }

    // 更新状态 UmUserinfoSignseal 信息
    private void updateStateUserinfoSignsealModel(Integer userinfoSignsealId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or target state returns without touching the database or throwing, so callers
        // get no sign that nothing changed.
        if (null == userinfoSignsealId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        int rows = 0;
        map.put("userinfoSignsealId", userinfoSignsealId);
        map.put("dataState", dataState);
        // oldDataState is put even when null, so the mapper receives a null entry for it.
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys, for example a dataState entry, replaces the
        // value set above.
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            rows = umUserinfoSignsealMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateStateUserinfoSignsealModel.ex", e);
        }
        // Unlike the other writes this accepts any positive count, so a state change may touch
        // several rows; only zero throws.
        if (rows <= 0 ) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateStateUserinfoSignsealModel.null");
        }
    }

    // 更新状态 UmUserinfoSignseal 信息
    private void updateStateUserinfoSignsealModelByCode(String tenantCode, String userinfoSignsealCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only the code and state are checked here; tenantCode may be blank at this level and is
        // put into the map as given.
        if (StringUtils.isBlank(userinfoSignsealCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        int rows = 0;
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignsealCode", userinfoSignsealCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            rows = umUserinfoSignsealMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateStateUserinfoSignsealModelByCode.ex", e);
        }
        // Zero rows throw and any positive count passes, as in the id variant.
        if (rows <= 0 ) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateStateUserinfoSignsealModelByCode.null");
        }
    }

    // 组装 UmUserinfoSignseal 信息
    private UmUserinfoSignseal makeUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain,  UmUserinfoSignseal umUserinfoSignseal) {
        // With an existing model, as on the update path, its fields are overlaid in place and the
        // same instance is returned; with null a new model is made for the create path.
        if (null == umUserinfoSignsealDomain) {
            return null;
        }
        if (null == umUserinfoSignseal) {
            umUserinfoSignseal = new UmUserinfoSignseal();
        }
        try {
        	// The destination comes first in this copy. Failures both log and throw, so a partly
        	// copied model is not returned to the caller.
        	BeanUtils.copyAllPropertys(umUserinfoSignseal, umUserinfoSignsealDomain);
        } catch (Exception e) {
        	this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.makeUserinfoSignseal", e);
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.makeUserinfoSignseal.ex", e);
        }
        return umUserinfoSignseal;
    }

    // 组装 UmUserinfoSignsealReDomain 信息
    private UmUserinfoSignsealReDomain makeUmUserinfoSignsealReDomain( UmUserinfoSignseal umUserinfoSignseal) {
        if (null == umUserinfoSignseal) {
            return null;
        }
        // Unlike makeUserinfoSignseal, a copy failure here logs and returns null instead of
        // throwing.
        UmUserinfoSignsealReDomain rsUmUserinfoSignsealReDomain = new UmUserinfoSignsealReDomain();
        try {
        	BeanUtils.copyAllPropertys(rsUmUserinfoSignsealReDomain, umUserinfoSignseal);
        } catch (Exception e) {
        	this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.makeUmUserinfoSignsealReDomain", e);
            return null;
        }
        return rsUmUserinfoSignsealReDomain;
    }

    // 查询 UmUserinfoSignseal 信息
    private List<UmUserinfoSignseal> queryUserinfoSignsealModelPage(Map<String, Object> parammap) {
        try {
        	// The map goes to the mapper unchanged, so paging and filter keys are whatever the
        	// caller supplies; on failure the result is null, not an empty list.
        	List<UmUserinfoSignseal> umUserinfoSignsealList = umUserinfoSignsealMapper.query(parammap);
            return umUserinfoSignsealList;
        } catch (Exception e) {
            this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.queryUserinfoSignsealModel", e);
        }
        return null;
    }

    // 统计 UmUserinfoSignseal 信息
    private int countUserinfoSignseal(Map<String, Object> map) {
        // Returns 0 when counting fails.
        int countUserinfoSignseal = 0;
        try {
            countUserinfoSignseal = umUserinfoSignsealMapper.count(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.countUserinfoSignseal", e);
        }
        return countUserinfoSignseal;
    }

    // 生成 UmUserinfoSignseal
    private UmUserinfoSignseal createUmUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain) {
        // Validation runs before any copying, so a bad domain throws before a model is built or a
        // code is drawn.
        String checkStr = this.checkUserinfoSignseal(umUserinfoSignsealDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.saveUserinfoSignseal.checkUserinfoSignseal", checkStr);
        }
        // Defaults are applied after the copy so they only fill gaps the domain left.
        UmUserinfoSignseal umUserinfoSignseal = makeUserinfoSignseal(umUserinfoSignsealDomain, null);
        this.setUserinfoSignsealDefault(umUserinfoSignseal);
        return umUserinfoSignseal;
    }

    /**
     * Returns the record's code, either supplied by the caller or generated in
     * setUserinfoSignsealDefault.
     */
    public String saveUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException {
        UmUserinfoSignseal umUserinfoSignseal = createUmUserinfoSignseal(umUserinfoSignsealDomain);
        this.saveUserinfoSignsealModel(umUserinfoSignseal);
        return umUserinfoSignseal.getUserinfoSignsealCode();
    }

    /**
     * Every element is validated and given defaults first, and one invalid element throws before
     * insertBatch, so none of the list is inserted by this call. Only the last element's code is
     * returned: three domains yield the third one's code.
     */
    public String saveUserinfoSignsealBatch( List<UmUserinfoSignsealDomain> umUserinfoSignsealDomainList)throws ApiException{
        if (null == umUserinfoSignsealDomainList || umUserinfoSignsealDomainList.isEmpty()) {
            return null;
        }
        String rsCode ="";
        List<UmUserinfoSignseal> umUserinfoSignsealList = new ArrayList<UmUserinfoSignseal>();
        for (UmUserinfoSignsealDomain umUserinfoSignsealDomain : umUserinfoSignsealDomainList) {
            UmUserinfoSignseal umUserinfoSignseal = createUmUserinfoSignseal(umUserinfoSignsealDomain);
            rsCode =umUserinfoSignseal.getUserinfoSignsealCode();
            umUserinfoSignsealList.add(umUserinfoSignseal);
        }
        saveUserinfoSignsealBatchModel(umUserinfoSignsealList);
        return rsCode;
    }

    /**
     * A null dataState passes this check but is then dropped without error in
     * updateStateUserinfoSignsealModel.
     */
    public void updateUserinfoSignsealState(Integer userinfoSignsealId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == userinfoSignsealId) {
            return;
        }
        updateStateUserinfoSignsealModel(userinfoSignsealId, dataState, oldDataState, map);
    }

    /**
     * Adds the tenant check that the private method lacks; a blank tenant or code returns without
     * doing anything.
     */
    public void updateUserinfoSignsealStateByCode(String tenantCode, String userinfoSignsealCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(userinfoSignsealCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUserinfoSignsealModelByCode(tenantCode, userinfoSignsealCode, dataState, oldDataState, map);
    }

    /**
     * Loads the current row by id, overlays the domain onto it, refreshes gmtModified and writes
     * the full row back. A null domain fails the check first, so the getter below is never reached
     * on null.
     */
    public void updateUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException{

        String checkStr = checkUserinfoSignseal(umUserinfoSignsealDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateUserinfoSignseal.checkUserinfoSignseal", checkStr);
        }
        // The id comes from the domain; a null id makes the lookup return null and so also ends in
        // the .null error.
        UmUserinfoSignseal oldUmUserinfoSignseal = getUserinfoSignsealModelById(umUserinfoSignsealDomain.getUserinfoSignsealId());
        if (null == oldUmUserinfoSignseal) {
            throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateUserinfoSignseal.null", "数据为空");
        }
        UmUserinfoSignseal umUserinfoSignseal = makeUserinfoSignseal(umUserinfoSignsealDomain, oldUmUserinfoSignseal);
        setUserinfoSignsealUpdataDefault(umUserinfoSignseal);
        updateUserinfoSignsealModel(umUserinfoSignseal);

    }

    public UmUserinfoSignseal getUserinfoSignseal(Integer userinfoSignsealId) {
        if (null == userinfoSignsealId) {
            return null;
        }
        return getUserinfoSignsealModelById(userinfoSignsealId);
    }

    public void deleteUserinfoSignseal(Integer userinfoSignsealId) throws ApiException {
        if (null == userinfoSignsealId) {
            return;
        }
        deleteUserinfoSignsealModel(userinfoSignsealId);
    }

    /**
     * The same map drives both the list and the count, so their filters match; only recordCount is
     * set on PageTools here. If the query fails the list is null while the count may still be
     * filled.
     */
    public QueryResult<UmUserinfoSignseal> queryUserinfoSignsealPage(Map<String, Object> map) {
        List<UmUserinfoSignseal> umUserinfoSignsealList = queryUserinfoSignsealModelPage(map);
        QueryResult<UmUserinfoSignseal> result = new QueryResult<UmUserinfoSignseal>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfoSignseal(map));
        result.setPageTools(pageTools);
        result.setList(umUserinfoSignsealList);
        return result;
    }

    public UmUserinfoSignseal getUserinfoSignsealByCode(String tenantCode ,String userinfoSignsealCode) throws ApiException {
    	this.logger.error("um.USER.UmUserinfoSignsealServiceImpl.getUserinfoSignsealByCode", userinfoSignsealCode + "==" + tenantCode);
        // Both keys are required; a blank tenant or code returns null without a query.
        if (StringUtils.isBlank(userinfoSignsealCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignsealCode", userinfoSignsealCode);
        return getUserinfoSignsealModelByCode(map);
    }

    /**
     * Returns without doing anything on blank keys; otherwise exactly one row must be deleted or
     * ApiException is thrown.
     */
    public void deleteUserinfoSignsealByCode(String tenantCode ,String userinfoSignsealCode) throws ApiException {
        if (StringUtils.isBlank(userinfoSignsealCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoSignsealCode", userinfoSignsealCode);
        delUserinfoSignsealModelByCode(map);
    }

    /**
     * Saves first so the final code is known, then records a userinfoSignseal-insert notice keyed
     * by that code and tenant; if saving throws, no notice is made.
     */
    public String sendSaveUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException {
        String rsUserinfoSignsealCode = saveUserinfoSignseal(umUserinfoSignsealDomain);
        UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSignseal-insert");
		umUsersendDomain.setUserinfoCode(rsUserinfoSignsealCode);
		umUsersendDomain.setTenantCode(umUserinfoSignsealDomain.getTenantCode());
        // A null result means there is nothing to queue; otherwise the single notice is wrapped in
        // a list and handed to the engine's put pool through the static accessor on
        // UmUsersendServiceImpl.
        UmUsersend umUsersend= umUsersendBaseService.sendUsersend(umUsersendDomain);
        if(null!=umUsersend){
        	List<UmUsersend> umUsersendList=new ArrayList<UmUsersend>();
        	umUsersendList.add(umUsersend);
	        UmUsersendServiceImpl.getEsEngineService().addPutPool(
	                new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService() , umUsersendList));
        }
        return rsUserinfoSignsealCode;
    }


    /**
     * Follows the same update-then-notify order, with notice type userinfoSignseal-update.
     */
    public void sendUpdateUserinfoSignseal( UmUserinfoSignsealDomain umUserinfoSignsealDomain)throws ApiException {
        updateUserinfoSignseal(umUserinfoSignsealDomain);
        UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSignseal-update");
		// The notice code is read from the incoming domain, not from the stored row loaded by id,
		// so it holds only what the caller sent.
		umUsersendDomain.setUserinfoCode(umUserinfoSignsealDomain.getUserinfoSignsealCode());
		umUsersendDomain.setTenantCode(umUserinfoSignsealDomain.getTenantCode());
        UmUsersend umUsersend= umUsersendBaseService.sendUsersend(umUsersendDomain);
        if(null!=umUsersend){
        	List<UmUsersend> umUsersendList=new ArrayList<UmUsersend>();
        	umUsersendList.add(umUsersend);
	        UmUsersendServiceImpl.getEsEngineService().addPutPool(
	                new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService() , umUsersendList));
        }
    }

    /**
     * Changes the state by tenant and code, then sends a userinfoSignseal-down notice through the
     * same queueing path as the other send methods.
     */
    public void sendUpdateUserinfoSignsealStateByCode(String tenantCode, String userinfoSignsealCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// When the state update would be skipped (blank tenant or code, null state), no notice is sent.
    	if (StringUtils.isBlank(userinfoSignsealCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
    		return;
    	}
    	// A state update that matches zero rows throws here, so no notice is sent for a change
    	// that did not happen.
    	updateUserinfoSignsealStateByCode(tenantCode,userinfoSignsealCode, dataState, oldDataState, map);
    	UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
		umUsersendDomain.setUsersendType("userinfoSignseal-down");
		umUsersendDomain.setUserinfoCode(userinfoSignsealCode);
		umUsersendDomain.setTenantCode(tenantCode);
        UmUsersend umUsersend= umUsersendBaseService.sendUsersend(umUsersendDomain);
        if(null!=umUsersend){
        	List<UmUsersend> umUsersendList=new ArrayList<UmUsersend>();
        	umUsersendList.add(umUsersend);
	        UmUsersendServiceImpl.getEsEngineService().addPutPool(
	                new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService() , umUsersendList));
        }
    }  

    /**
     * Passes the caller's map straight to the mapper, so the keys it needs are set by that mapper
     * statement; the affected row count is not checked.
     */
    public void updateUserinfoSignsealByCode(Map<String, Object> map)
			throws ApiException {
    	this.logger.info("um.USER.UmUserinfoSignsealServiceImpl.updateUserinfoSignsealByCode", map);
		if (null == map) {
			return;
		}
		try {
			
			umUserinfoSignsealMapper.updateUserinfoSignsealByCode(map);
		} catch (Exception e) {
			// Failures are rethrown with the map's text appended to the error key.
			throw new ApiException("um.USER.UmUserinfoSignsealServiceImpl.updateUserinfoSignsealBuyOcode.ex" + map);
		}
		return;
	}
    
    
}
