/*
 * Stores, reads, updates and deletes user-info channel records through a mapper, and for inserts
 * and state changes builds usersend messages and passes them to a usersend service looked up
 * lazily from the application context. Public methods validate input with checkUserinfoAchannel,
 * turn domain objects into models by property copy, fill defaults such as state, timestamps and a
 * generated code, then call the mapper. Writes and deletes wrap mapper failures in ApiException
 * and also raise one when the affected row count is wrong, while reads, counts and the date lookup
 * log failures and return null or zero. State changes run the update before re-reading the row,
 * because the notification takes its code and tenant from the stored record.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoAchannelMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoAchannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoAchannelReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.model.UmUserinfoAchannel;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoAchannelService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserinfoAchannelServiceImpl extends BaseServiceImpl implements UmUserinfoAchannelService {
    /**
     * Prefix for every log entry and ApiException code raised here; each site appends the method
     * name and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "um.USER.UmUserinfoAchannelServiceImpl";
    
    /**
     * Set through the setter below; every database call in this class goes through this mapper.
     */
    private UmUserinfoAchannelMapper umUserinfoAchannelMapper;
    public void setUmUserinfoAchannelMapper(UmUserinfoAchannelMapper umUserinfoAchannelMapper) {
        this.umUserinfoAchannelMapper = umUserinfoAchannelMapper;
    }
    /**
     * Filled on first use by getUmUsersendBaseService, so read it only through that getter.
     */
    private UmUsersendBaseService umUsersendBaseService;
    /**
     * Takes the current time from the database rather than the JVM, so create and modify stamps
     * follow the database clock. On failure it logs and returns null, and callers then write that
     * null into the timestamps.
     */
    private Date getSysDate(){
        try{
            return umUserinfoAchannelMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
    
    
    /**
     * Returns an empty string when the domain is valid and otherwise the accumulated messages,
     * each ending in a semicolon; callers treat any non-blank result as failure. A null domain
     * yields a fixed message, which also stops callers before they dereference it.
     */
    private String checkUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain){
        if(null == umUserinfoAchannelDomain){
            return "参数为空";
        }
        String sError="";
        //TenantCode
        if(StringUtils.isBlank(umUserinfoAchannelDomain.getTenantCode())){
            sError += "TenantCode为空;";
        }
       
        
        return sError;
    }
    
    /**
     * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when unset,
     * gmtModified always overwritten with the database time, and a code from getNo keyed by the
     * tenant when the code is blank. A code supplied by the caller is kept as is.
     */
    private void setUserinfoAchannelDefault(UmUserinfoAchannel umUserinfoAchannel){
        if(null == umUserinfoAchannel){
            return ;
        }
        if(null == umUserinfoAchannel.getDataState()){
            umUserinfoAchannel.setDataState(0);
        }
        // Read once so that gmtCreate and gmtModified get the same value on a new record.
        Date sysDate=this.getSysDate();
        if(null == umUserinfoAchannel.getGmtCreate()){
            umUserinfoAchannel.setGmtCreate(sysDate);
        }
        umUserinfoAchannel.setGmtModified(sysDate);
        if(StringUtils.isBlank(umUserinfoAchannel.getUserinfoAchannelCode())){
            umUserinfoAchannel.setUserinfoAchannelCode(getNo(null, "UmUserinfoAchannel", "umUserinfoAchannel", umUserinfoAchannel.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 after logging when the call fails.
     */
    private int getUserinfoAchannelMaxCode(){
        int iReturn=0;
        try{
            return umUserinfoAchannelMapper.getMaxCode() ;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUserinfoAchannelMaxCode", e);
        }
        return iReturn;
    }
    
    /**
     * Only the modified stamp is refreshed on update; gmtCreate and dataState keep whatever the
     * copy left in the model.
     */
    private void setUserinfoAchannelUpdataDefault(UmUserinfoAchannel umUserinfoAchannel){
        if(null == umUserinfoAchannel){
            return ;
        }
        umUserinfoAchannel.setGmtModified(this.getSysDate());
    }
    
    /**
     * Null input is a silent no-op; a mapper failure becomes an ApiException with the .ex suffix.
     */
    private void saveUserinfoAchannelModel(UmUserinfoAchannel umUserinfoAchannel)  throws ApiException {
        if(null == umUserinfoAchannel){
            return ;
        }
        try{      
            umUserinfoAchannelMapper.insert(umUserinfoAchannel);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUserinfoAchannelModel.ex", e);
        }
    }
    
    /**
     * One mapper call inserts the whole list; a null or empty list returns without touching the
     * database.
     */
    private void saveUserinfoAchannelBatchModel(List<UmUserinfoAchannel> umUserinfoAchannelList)  throws ApiException {
        if(null == umUserinfoAchannelList || umUserinfoAchannelList.isEmpty()){
            return ;
        }
        try{      
            umUserinfoAchannelMapper.insertBatch(umUserinfoAchannelList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUserinfoAchannelBatchModel.ex", e);
        }
    }
    
    /**
     * Lookup failures are logged and reported as null, so callers cannot tell a missing row from a
     * database error.
     */
    private UmUserinfoAchannel getUserinfoAchannelModelById(Integer userinfoAchannelId){
        if(null == userinfoAchannelId){
            return null;
        }
        try{
            return umUserinfoAchannelMapper.selectByPrimaryKey(userinfoAchannelId); 
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUserinfoAchannelModelById", e);
            return null;
        }
    }
    
    /**
     * The map carries tenantCode and userinfoAchannelCode as built by the public by-code methods.
     */
    private UmUserinfoAchannel getUserinfoAchannelModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return umUserinfoAchannelMapper.getByCode(map);   
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUserinfoAchannelModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one affected row: deleting a code that matches nothing gives 0 and throws
     * the .num error, and a match of two rows would throw the same way.
     */
    private void delUserinfoAchannelModelByCode(Map<String, Object> map)  throws ApiException {
        if(null == map || map.isEmpty()){
            return ;
        }
        int iUpdate = 0;
        try{
            iUpdate = umUserinfoAchannelMapper.delByCode(map);    
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delUserinfoAchannelModelByCode.ex", e);
        }
        if(1 != iUpdate){
            throw new ApiException(SYS_CODE+".delUserinfoAchannelModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the by-code delete, keyed by the primary key.
     */
    private void deleteUserinfoAchannelModel(Integer userinfoAchannelId)  throws ApiException {
        if(null == userinfoAchannelId){
            return ;
        }
        int iUpdate = 0;
        try{
            iUpdate = umUserinfoAchannelMapper.deleteByPrimaryKey(userinfoAchannelId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteUserinfoAchannelModel.ex", e);
        }
        if(1 != iUpdate){
            throw new ApiException(SYS_CODE+".deleteUserinfoAchannelModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key and throws .num unless exactly one row changed.
     */
    private void updateUserinfoAchannelModel(UmUserinfoAchannel umUserinfoAchannel)  throws ApiException {
        if(null == umUserinfoAchannel){
            return ;
        }
        int iUpdate = 0;
        try{
            iUpdate = umUserinfoAchannelMapper.updateByPrimaryKey(umUserinfoAchannel);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateUserinfoAchannelModel.ex", e);
        }
        if(1 != iUpdate){
            throw new ApiException(SYS_CODE+".updateUserinfoAchannelModel.num");
        }
    }
    
    /**
     * Builds the mapper parameter map; oldDataState is passed even when null. Entries in expmap
     * are added after the fixed keys, so a dataState key in expmap replaces the value set here.
     * Unlike the delete and full update, any positive row count is accepted and only zero throws.
     */
    private void updateStateUserinfoAchannelModel(Integer userinfoAchannelId,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
        if(null == userinfoAchannelId || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoAchannelId", userinfoAchannelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
        int iUpdate = 0;
        try{
            iUpdate = umUserinfoAchannelMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateUserinfoAchannelModel.ex", e);
        }
        if(iUpdate <= 0){
            throw new ApiException(SYS_CODE+".updateStateUserinfoAchannelModel.null");
        }
    }
    
    private void updateStateUserinfoAchannelModelByCode(String tenantCode,String userinfoAchannelCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)  throws ApiException {
        // A blank code or null state returns without touching the database and without raising an
        // error. The public caller checks these first and returns before calling it.
        if(StringUtils.isBlank(userinfoAchannelCode) || null == dataState){
            return ;
        }
        // As in the by-id variant, expmap entries override the fixed keys and only a zero row
        // count throws. The tenant is not checked here; the public caller rejects a blank one.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoAchannelCode", userinfoAchannelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
        int iUpdate = 0;
        try{
            iUpdate = umUserinfoAchannelMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateUserinfoAchannelModelByCode.ex", e);
        }
        if(iUpdate <= 0){
            throw new ApiException(SYS_CODE+".updateStateUserinfoAchannelModelByCode.null");
        }
    }
    
    /**
     * Copies domain properties onto the given model, or onto a new one when null is passed; update
     * passes the stored row so the copy starts from its current values. A copy failure is logged
     * and gives null.
     */
    private UmUserinfoAchannel makeUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain ,UmUserinfoAchannel umUserinfoAchannel){
        if(null == umUserinfoAchannelDomain ){
            return null;
        }
        if(null == umUserinfoAchannel){
            umUserinfoAchannel = new UmUserinfoAchannel();
        }

        try{
            BeanUtils.copyAllPropertys(umUserinfoAchannel, umUserinfoAchannelDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUserinfoAchannel", e);
            return null;
        }
        return umUserinfoAchannel;
    }
    
    /**
     * Converts a stored model into the return domain by the same property copy; returns null on
     * null input or on copy failure.
     */
    private UmUserinfoAchannelReDomain makeUmUserinfoAchannelReDomain(UmUserinfoAchannel umUserinfoAchannel){
        if(null == umUserinfoAchannel){
            return null;
        }
        UmUserinfoAchannelReDomain reUmUserinfoAchannel = null;
        try{
            reUmUserinfoAchannel = new UmUserinfoAchannelReDomain();
            BeanUtils.copyAllPropertys(reUmUserinfoAchannel, umUserinfoAchannel);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUmUserinfoAchannelReDomain", e);
            return null;
        }
        return reUmUserinfoAchannel;
    }
    
    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper reads; errors give null rather than an empty list.
     */
    private List<UmUserinfoAchannel> queryUserinfoAchannelModelPage(Map<String, Object> parammap){
        try{
            return umUserinfoAchannelMapper.query( parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryUserinfoAchannelModel", e);
            return null;
        }
    }
    
	/**
	 * Errors are logged and counted as 0.
	 */
	private int countUserinfoAchannel(Map<String, Object> map) {
		int count = 0;
		try {
			count = umUserinfoAchannelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserinfoAchannel", e);
		}
		return count;
	}
    
    /**
     * Shared by single and batch save: validates, copies into a fresh model, applies insert
     * defaults, then writes the resulting code back into the caller's domain so the caller sees a
     * generated code. Invalid input throws before anything is built.
     */
    private UmUserinfoAchannel createUmUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain){
        String checkUserinfoAchannel = checkUserinfoAchannel(umUserinfoAchannelDomain);
        if(StringUtils.isNotBlank(checkUserinfoAchannel)){
            throw new ApiException(SYS_CODE+".saveUserinfoAchannel.checkUserinfoAchannel", checkUserinfoAchannel);
        }
        UmUserinfoAchannel umUserinfoAchannel = makeUserinfoAchannel(umUserinfoAchannelDomain,null);
        this.setUserinfoAchannelDefault(umUserinfoAchannel);
        umUserinfoAchannelDomain.setUserinfoAchannelCode(umUserinfoAchannel.getUserinfoAchannelCode());
        return umUserinfoAchannel;
    }
    
    /**
     * Returns the code of the inserted row, which is the generated one when the domain had none.
     */
    public String saveUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain) throws ApiException {
        UmUserinfoAchannel umUserinfoAchannel = createUmUserinfoAchannel(umUserinfoAchannelDomain);
        this.saveUserinfoAchannelModel(umUserinfoAchannel);
        return umUserinfoAchannel.getUserinfoAchannelCode();
    }
    
    /**
     * Looks the bean up by name from the Spring application context the first time and caches it
     * in the field.
     */
    public UmUsersendBaseService getUmUsersendBaseService(){
        if (null == umUsersendBaseService) {
            umUsersendBaseService = (UmUsersendBaseService) ApplicationContextUtil
                    .getService("umUsersendBaseService");
        }
        return umUsersendBaseService;
    }
    
    /**
     * Every item is validated and built before any insert, so one invalid item throws and nothing
     * is written. After the batch insert, one ac-insert usersend per record, carrying its code and
     * tenant, is handed to the usersend service in a single call whose result is returned. Null or
     * empty input returns null.
     */
    public List<UmUsersend> saveUserinfoAchannelBatch(List<UmUserinfoAchannelDomain> umUserinfoAchannelDomainList) throws ApiException {
        if(null == umUserinfoAchannelDomainList|| umUserinfoAchannelDomainList.isEmpty()){
            return null;
        }
        List<UmUserinfoAchannel> umUserinfoAchannelList = new ArrayList<UmUserinfoAchannel>();
        List<UmUsersendDomain> umUsersendDomainList = new ArrayList<UmUsersendDomain>();
        
        for(UmUserinfoAchannelDomain umUserinfoAchannelDomain:umUserinfoAchannelDomainList){
            UmUserinfoAchannel umUserinfoAchannel = createUmUserinfoAchannel(umUserinfoAchannelDomain);
            umUserinfoAchannelList.add(umUserinfoAchannel);
            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomainList.add(umUsersendDomain);
            umUsersendDomain.setUsersendType("ac-insert");
            umUsersendDomain.setUserinfoCode(umUserinfoAchannel.getUserinfoAchannelCode());
            umUsersendDomain.setTenantCode(umUserinfoAchannel.getTenantCode());
        }

        saveUserinfoAchannelBatchModel(umUserinfoAchannelList);
        return getUmUsersendBaseService().sendUsersendBatch(umUsersendDomainList);
    }

    
    // 修改状态
    public List<UmUsersend> updateUserinfoAchannelState(Integer userinfoAchannelId,Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException {
        if(null == userinfoAchannelId || null == dataState){
            return null;
        }
        // The update runs first and the row is read afterwards, because the notification needs the
        // record's code and tenant, which the caller does not pass.
        updateStateUserinfoAchannelModel( userinfoAchannelId, dataState, oldDataState , map);
        UmUserinfoAchannel umUserinfoAchannel = getUserinfoAchannelModelById(userinfoAchannelId);
        // A row that cannot be read back after the update throws with the .null suffix.
        if(null == umUserinfoAchannel){
            throw new ApiException(SYS_CODE+".updateUserinfoAchannelState.null", "数据为空");
        }
        // A single ac-update message for the changed record, sent through the same batch call used
        // for inserts.
        List<UmUsersendDomain> umUsersendDomainList = new ArrayList<UmUsersendDomain>();
        {
            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomainList.add(umUsersendDomain);
            umUsersendDomain.setUsersendType("ac-update");
            umUsersendDomain.setUserinfoCode(umUserinfoAchannel.getUserinfoAchannelCode());
            umUsersendDomain.setTenantCode(umUserinfoAchannel.getTenantCode());
        }
        return getUmUsersendBaseService().sendUsersendBatch(umUsersendDomainList);
    }

    // 通过code修改状态
    public List<UmUsersend> updateUserinfoAchannelStateByCode(String tenantCode,String userinfoAchannelCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both code and tenant are required because the record is identified by the pair; a
        // missing value returns null with no update and no message.
        if (StringUtils.isBlank(userinfoAchannelCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return null;
        }
        updateStateUserinfoAchannelModelByCode(tenantCode, userinfoAchannelCode, dataState, oldDataState ,map);
        // Re-read through the public by-code lookup with the same tenant and code.
        UmUserinfoAchannel umUserinfoAchannel = getUserinfoAchannelByCode(tenantCode, userinfoAchannelCode);
        if(null == umUserinfoAchannel){
            throw new ApiException(SYS_CODE+".updateUserinfoAchannelStateByCode.null", "数据为空");
        }
        List<UmUsersendDomain> umUsersendDomainList = new ArrayList<UmUsersendDomain>();
        {
            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomainList.add(umUsersendDomain);
            umUsersendDomain.setUsersendType("ac-update");
            umUsersendDomain.setUserinfoCode(umUserinfoAchannel.getUserinfoAchannelCode());
            umUsersendDomain.setTenantCode(umUserinfoAchannel.getTenantCode());
            
        }
        return getUmUsersendBaseService().sendUsersendBatch(umUsersendDomainList);
    }

    
    /**
     * A null domain fails validation with its message before the id is read. The stored row is
     * loaded by id, overlaid with the domain's values, stamped and written back; a missing row
     * throws .null and any row count other than one throws .num. No usersend message is sent for
     * this kind of update.
     */
    public void updateUserinfoAchannel(UmUserinfoAchannelDomain umUserinfoAchannelDomain)  throws ApiException {
        String checkUserinfoAchannel = checkUserinfoAchannel(umUserinfoAchannelDomain);
        if(StringUtils.isNotBlank(checkUserinfoAchannel)){
            throw new ApiException(SYS_CODE+".updateUserinfoAchannel.checkUserinfoAchannel", checkUserinfoAchannel);
        }
        UmUserinfoAchannel oldUmUserinfoAchannel=getUserinfoAchannelModelById(umUserinfoAchannelDomain.getUserinfoAchannelId());
        if(null == oldUmUserinfoAchannel){
            throw new ApiException(SYS_CODE+".updateUserinfoAchannel.null", "数据为空");
        }
        UmUserinfoAchannel umUserinfoAchannel=makeUserinfoAchannel(umUserinfoAchannelDomain, oldUmUserinfoAchannel);
        this.setUserinfoAchannelUpdataDefault(umUserinfoAchannel);
        this.updateUserinfoAchannelModel(umUserinfoAchannel);
    }
    
    public UmUserinfoAchannel getUserinfoAchannel(Integer userinfoAchannelId) {
        if(null == userinfoAchannelId){
            return null;
        }
        return getUserinfoAchannelModelById( userinfoAchannelId);
    }

    /**
     * A null id is ignored; otherwise the delete must remove exactly one row or an ApiException is
     * thrown.
     */
    public void deleteUserinfoAchannel(Integer userinfoAchannelId) throws ApiException {
        if(null == userinfoAchannelId){
            return ;
        }
        deleteUserinfoAchannelModel(userinfoAchannelId);
    }

    /**
     * The same map drives both the list query and the count, so the record count reflects the
     * filter, not just the returned page. A failed query leaves the list null while the count may
     * still be set.
     */
    public QueryResult<UmUserinfoAchannel> queryUserinfoAchannelPage(Map<String, Object> map) {
    	List<UmUserinfoAchannel> list = queryUserinfoAchannelModelPage(map);
        QueryResult<UmUserinfoAchannel> result = new QueryResult<UmUserinfoAchannel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfoAchannel(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without a query; lookup errors also give null.
     */
    public UmUserinfoAchannel getUserinfoAchannelByCode(String tenantCode, String userinfoAchannelCode) throws ApiException {
        if(StringUtils.isBlank(userinfoAchannelCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoAchannelCode", userinfoAchannelCode);
        return getUserinfoAchannelModelByCode(map);
    }

    /**
     * Blank tenant or code is silently ignored; otherwise exactly one matching row must be deleted
     * or an ApiException is thrown.
     */
    public void deleteUserinfoAchannelByCode(String tenantCode, String userinfoAchannelCode) throws ApiException {
        if(StringUtils.isBlank(userinfoAchannelCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoAchannelCode", userinfoAchannelCode);
        delUserinfoAchannelModelByCode(map);
    }

}
