/*
 * Stores and manages user use-coupon records by passing domain objects through private helpers to
 * PmUserUsecouponMapper. Saves and updates follow one path: validate the domain, copy it into a
 * PmUserUsecoupon model, fill timestamps and defaults, then call a mapper write. Write helpers
 * turn mapper exceptions into ApiException and check the number of rows affected. Read helpers log
 * failures and return null or 0 instead. The mapper is the only shared state and must be set
 * through its setter before any other call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserUsecouponMapper;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponReDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmUserUsecoupon;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmUserUsecouponServiceImpl extends BaseServiceImpl implements PmUserUsecouponService {
	/**
	 * Prefix for log entries and ApiException codes, followed by the method name and a suffix:
	 * ".ex" when the mapper threw, ".num" or ".null" when the affected-row count was not accepted.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmUserUsecouponServiceImpl";
    private PmUserUsecouponMapper pmUserUsecouponMapper;
    public void setPmUserUsecouponMapper(PmUserUsecouponMapper pmUserUsecouponMapper) {
        this.pmUserUsecouponMapper = pmUserUsecouponMapper;
    }
    /**
     * Takes the time from the database, not the JVM clock. Returns null if the query fails, so
     * gmtCreate and gmtModified may be saved as null.
     */
    private Date getSysDate(){
    	try{
    		return pmUserUsecouponMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getSysDate",e);
    		return null;
    	}
    }
    //检验UserUsecoupon
    private String checkUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain){
    	if(null == pmUserUsecouponDomain){
    		return "参数为空";
    	}
    	// Error texts build up here, each ending in ";". An empty result means the domain is
    	// valid, and callers test it with isNotBlank.
    	String messages ="";
    	if(StringUtils.isBlank(pmUserUsecouponDomain.getTenantCode())){
    		messages+="TenantCode为空;";
    	}
    	return messages;
    }
    //UserUsecoupon默认值设置
    private void setUserUsecouponDefault(PmUserUsecoupon pmUserUsecoupon){
    	if(null == pmUserUsecoupon){
    		return ;
    	}
    	// Defaults only fill gaps: dataState becomes 0 when null and gmtCreate is set only when
    	// absent. gmtModified is always overwritten, and the code becomes a UUID only when blank.
    	// For example, a domain with userusecouponCode "" gets a new UUID, while a caller-supplied
    	// code is kept.
    	if(null ==pmUserUsecoupon.getDataState()){
    		pmUserUsecoupon.setDataState(0);
    	}
    	if(null ==pmUserUsecoupon.getGmtCreate()){
    		pmUserUsecoupon.setGmtCreate(getSysDate());
    	}
    	pmUserUsecoupon.setGmtModified(getSysDate());
    	if(StringUtils.isBlank(pmUserUsecoupon.getUserusecouponCode())){
    		pmUserUsecoupon.setUserusecouponCode(createUUIDString());
    	}
    }
    private int getUserUsecouponMaxCode(){
    	int maxCode = 0;
    	try{
    		// On failure this falls back to 0, so a result of 0 can mean either an error or a real
    		// maximum.
    		return pmUserUsecouponMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getUserUsecouponMaxCode",e);
    	}
    	return maxCode;
    
    }
    //UserUsecoupon修改默认值设置
    private void setUserUsecouponUpdataDefault(PmUserUsecoupon pmUserUsecoupon){
    	if(null == pmUserUsecoupon){
    		return ;
    	}
    	// Only the modification time is refreshed. dataState and gmtCreate keep whatever the copy
    	// from the domain left in them.
    	pmUserUsecoupon.setGmtModified(getSysDate());
    }
    //保存UserUsecoupon信息
    private void saveUserUsecouponModel(PmUserUsecoupon pmUserUsecoupon) throws ApiException {
    	if(null == pmUserUsecoupon){
    		return ;
    	}
    	try{
    		pmUserUsecouponMapper.insert(pmUserUsecoupon);
        }catch (Exception e){
            // Wraps any mapper failure, so callers only see ApiException with the cause attached.
            throw new ApiException(SYS_CODE + ".saveUserUsecouponModel.ex" , e);
        }
    }
    //批量保存信息
    private void saveUserUsecouponBatchModel(List<PmUserUsecoupon> pmUserUsecouponList) throws ApiException {
    	if(null == pmUserUsecouponList || pmUserUsecouponList.isEmpty()){
    		return ;
    	}
    	try{
    		// All rows go to the mapper in one insertBatch call rather than one insert per row.
    		pmUserUsecouponMapper.insertBatch(pmUserUsecouponList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveUserUsecouponBatchModel.ex" , e);
        }
    }
    //根据ID获取UserUsecoupon信息
    private PmUserUsecoupon getUserUsecouponModelById(Integer userusecouponId) {
    	if(null == userusecouponId){
    		return null;
    	}
    	try{
    		// Returns null both when no row exists and when the query throws, so callers cannot
    		// tell the two apart.
    		return pmUserUsecouponMapper.selectByPrimaryKey(userusecouponId);
        } catch(Exception e){
            logger.error(SYS_CODE + ".getUserUsecouponModelById", e);
            return null;
        }
    }
    //根据code获取UserUsecoupon信息
    private PmUserUsecoupon getUserUsecouponModelByCode(Map<String, Object> paramMap) {
    	if(null == paramMap || paramMap.isEmpty()){
    		return null;
    	}
    	try {
            return pmUserUsecouponMapper.getByCode(paramMap);
        } catch(Exception e){
            logger.error(SYS_CODE + ".getUserUsecouponModelByCode", e);
            return null;
        }
    }
    //根据code逻辑删除
    private void delUserUsecouponModelByCode(Map<String, Object> paramMap) {
    	if(null == paramMap || paramMap.isEmpty()){
    		return ;
    	}
        int num=0;
    	try {
            num=pmUserUsecouponMapper.delByCode(paramMap);
        } catch(Exception e){
            throw new ApiException(SYS_CODE + ".delUserUsecouponModelByCode.ex", e);
        }
        // Exactly one row must match. No match, or several rows with the same tenant and code,
        // both raise an ApiException.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delUserUsecouponModelByCode.num");
        }
    }
    //通过主键ID删除UserUsecoupon信息
    private void deleteUserUsecouponModel(Integer userusecouponId) throws ApiException {
    	if(null == userusecouponId){
    		return ;
    	}
        int num=0;
    	try {
            num=pmUserUsecouponMapper.deleteByPrimaryKey(userusecouponId);
        } catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteUserUsecouponModel.ex", e);
        }
        // A missing id does nothing, but an id that matches no row raises an ApiException.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteUserUsecouponModel.num");
        }
    }
    //修改UserUsecoupon信息
    private void updateUserUsecouponModel(PmUserUsecoupon pmUserUsecoupon) throws ApiException {
    	if(null == pmUserUsecoupon){
    		return ;
    	}
        int num=0;
    	try {
            num=pmUserUsecouponMapper.updateByPrimaryKeySelective(pmUserUsecoupon);
        } catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateUserUsecouponModel.ex", e);
        }
        // updateByPrimaryKeySelective keys on the model's id, so the model must carry the id of an
        // existing row.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateUserUsecouponModel.num");
        }
    }
    //根据主键ID修改UserUsecoupon状态
    private void updateStateUserUsecouponModel(Integer userusecouponId,Integer dataState,Integer oldDataState)
            throws ApiException {
    	// Returns silently when the id or new state is null; no exception is raised and nothing
    	// changes.
    	if(null == userusecouponId ||  null == dataState){
    		return ;
    	}
    	Map<String,Object> paramMap=new HashMap<String,Object>();
    	paramMap.put("userusecouponId", userusecouponId);
    	paramMap.put("dataState", dataState);
    	// oldDataState goes to the mapper unchanged, even when null.
    	paramMap.put("oldDataState", oldDataState);
    	int num=0;
    	try {
    		num=pmUserUsecouponMapper.updateStateByPrimaryKey(paramMap);
        } catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateUserUsecouponModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here; only zero
        // affected rows is rejected.
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateUserUsecouponModel.null");
        }
    }
    //根据code修改UserUsecoupon状态
    private void updateStateUserUsecouponModelByCode(String tenantCode,String userusecouponCode,Integer dataState,Integer oldDataState)
            throws ApiException {
    	// A blank code or null state returns without error. tenantCode is not checked and may go
    	// to the mapper as null.
    	if(StringUtils.isBlank(userusecouponCode) ||  null == dataState){
    		return ;
    	}
    	Map<String,Object> paramMap=new HashMap<String,Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("userusecouponCode", userusecouponCode);
    	paramMap.put("dataState", dataState);
    	paramMap.put("oldDataState", oldDataState);
    	int num=0;
    	try {
    		num=pmUserUsecouponMapper.updateStateByCode(paramMap);
        } catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateUserUsecouponModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateUserUsecouponModelByCode.null");
        }
    }
    //PmUserUsecouponDomain转UserUsecoupon model
    private PmUserUsecoupon makeUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain, PmUserUsecoupon pmUserUsecoupon){
    	if(null == pmUserUsecouponDomain){
    		return null;
    	}
    	// With no target a fresh model is used. updateUserUsecoupon instead passes the row read by
    	// id, so the copy is applied onto the stored record.
    	if(null == pmUserUsecoupon) {
    		pmUserUsecoupon = new PmUserUsecoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmUserUsecoupon, pmUserUsecouponDomain);
            return pmUserUsecoupon;
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".makeUserUsecoupon", e);
            return null;
        } 
    }
    //UserUsecoupon model转PmUserUsecouponReDomain
    private PmUserUsecouponReDomain makePmUserUsecouponReDomain(PmUserUsecoupon pmUserUsecoupon){
    	if(null == pmUserUsecoupon){
    		return null;
    	}
    	PmUserUsecouponReDomain pmUserUsecouponReDomain = new PmUserUsecouponReDomain();
        try {
            // Returns null if the property copy throws, after logging it.
            BeanUtils.copyAllPropertys(pmUserUsecouponReDomain, pmUserUsecoupon);
            return pmUserUsecouponReDomain;
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".makePmUserUsecouponReDomain", e);
            return null;
        } 
    }
    //查询UserUsecoupon信息
    private List<PmUserUsecoupon> queryUserUsecouponModelPage(Map<String, Object> paramMap) {
        try {
        	// The caller's map goes to the mapper as is. A null result means the query threw,
        	// which differs from an empty list meaning no matches.
        	return pmUserUsecouponMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUserUsecouponModel", e);
            return null;
        } 
    }
    // 根据条件查询UserUsecoupon数量
    private int countUserUsecoupon(Map<String, Object> paramMap) {
    	int countUserUsecoupon = 0;
        try {
        	// Stays 0 when the mapper throws, which looks the same as a query with no matches.
        	countUserUsecoupon = pmUserUsecouponMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUserUsecoupon", e);
        }
        return countUserUsecoupon;
    }
    //保存UserUsecoupon整理
    private PmUserUsecoupon createPmUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain) {
        // Validation runs before conversion, so a null domain or a blank tenant code throws here
        // and no model is built.
        String errorMsg = this.checkUserUsecoupon(pmUserUsecouponDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserUsecoupon.checkUserUsecoupon", errorMsg);
        }
        PmUserUsecoupon pmUserUsecoupon = this.makeUserUsecoupon(pmUserUsecouponDomain, null);
        this.setUserUsecouponDefault(pmUserUsecoupon);
        return pmUserUsecoupon;
    }
    //保存UserUsecoupon信息
    public String saveUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain) throws ApiException {
        PmUserUsecoupon pmUserUsecoupon= createPmUserUsecoupon(pmUserUsecouponDomain);
        this.saveUserUsecouponModel(pmUserUsecoupon);
        // Returns the stored code, which is the generated UUID when the caller supplied none.
        return pmUserUsecoupon.getUserusecouponCode();
    }
    //根据list保存UserUsecoupon信息
    public String saveUserUsecouponBatch(List<PmUserUsecouponDomain> pmUserUsecouponDomainList) throws ApiException {
    	if(null == pmUserUsecouponDomainList || pmUserUsecouponDomainList.isEmpty()){
    		return null;
    	}
    	List<PmUserUsecoupon> pmUserUsecouponList=new ArrayList<PmUserUsecoupon>();
    	PmUserUsecoupon pmUserUsecoupon=null;
    	// Holds the last item's code. For a list of three domains the code of the third is
    	// returned, and the first two codes are not reported.
    	String userusecouponCode="";
    	for(PmUserUsecouponDomain pmUserUsecouponDomain:pmUserUsecouponDomainList){
    		 // Each item is validated and defaulted here. A blank tenant code on any item throws
    		 // before insertBatch runs, so nothing from the list is inserted.
    		 pmUserUsecoupon= createPmUserUsecoupon(pmUserUsecouponDomain);
    		 userusecouponCode= pmUserUsecoupon.getUserusecouponCode();
    		 pmUserUsecouponList.add(pmUserUsecoupon);
    	}
    	// One batch insert runs only after every item has passed createPmUserUsecoupon.
    	saveUserUsecouponBatchModel(pmUserUsecouponList);
        return userusecouponCode;
    }
    
    //修改UserUsecoupon状态
    public void updateUserUsecouponState(Integer userusecouponId,Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateUserUsecouponModel(userusecouponId,dataState,oldDataState);
    }
    public void updateUserUsecouponStateByCode(String tenantCode,String userusecouponCode,Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateUserUsecouponModelByCode(tenantCode,userusecouponCode,dataState,oldDataState);
    }
    
  //UserUsecoupon修改整理
    public void updateUserUsecoupon(PmUserUsecouponDomain pmUserUsecouponDomain) throws ApiException {
    	String errorMsg = this.checkUserUsecoupon(pmUserUsecouponDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserUsecoupon.checkUserUsecoupon", errorMsg);
        }
        // The domain must carry the id of an existing row. A null id or unknown id makes the
        // lookup return null, which raises the "数据为空" exception.
        PmUserUsecoupon oldPmUserUsecoupon=this.getUserUsecouponModelById(pmUserUsecouponDomain.getUserusecouponId());
        if(null==oldPmUserUsecoupon){
        	 throw new ApiException(SYS_CODE + ".updateUserUsecoupon.null", "数据为空");
        }
        // The domain's values are copied onto the stored row before the timestamp is refreshed and
        // the row is written back.
        PmUserUsecoupon pmUserUsecoupon = this.makeUserUsecoupon(pmUserUsecouponDomain, oldPmUserUsecoupon);
        this.setUserUsecouponUpdataDefault(pmUserUsecoupon);
        this.updateUserUsecouponModel(pmUserUsecoupon);
    }
    //查询UserUsecoupon信息
    public PmUserUsecoupon getUserUsecoupon(Integer userusecouponId) {
        PmUserUsecoupon pmUserUsecoupon = getUserUsecouponModelById(userusecouponId);
    	return pmUserUsecoupon;
    }
    //删除UserUsecoupon信息
    public void deleteUserUsecoupon(Integer userusecouponId) throws ApiException {
    	 this.deleteUserUsecouponModel(userusecouponId);
    }
  //查询UserUsecoupon分页信息
    public QueryResult<PmUserUsecoupon> queryUserUsecouponPage(Map<String, Object> paramMap) {
    	List<PmUserUsecoupon> list=queryUserUsecouponModelPage(paramMap);
        QueryResult<PmUserUsecoupon> result = new QueryResult<PmUserUsecoupon>();
        PageTools pageTools=new PageTools();
        // The count uses the same map as the list, so both see the same filter conditions. If
        // counting fails, the record count is 0.
        pageTools.setRecordCount(countUserUsecoupon(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    //根据code查询
    public PmUserUsecoupon getUserUsecouponByCode(String tenantCode,String userusecouponCode) throws ApiException {
    	// Null tenantCode or code values still make a non-empty map, so the lookup runs instead of
    	// returning early.
    	Map<String,Object> paramMap=new HashMap<String,Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("userusecouponCode", userusecouponCode);
        PmUserUsecoupon pmUserUsecoupon = getUserUsecouponModelByCode(paramMap);
    	return pmUserUsecoupon;
    }
    //根据code逻辑删除
    public void deleteUserUsecouponByCode(String tenantCode,String userusecouponCode) throws ApiException {
    	Map<String,Object> paramMap=new HashMap<String,Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("userusecouponCode", userusecouponCode);
    	// Raises an ApiException unless exactly one row matches the tenant and code.
    	delUserUsecouponModelByCode(paramMap);
    }

    // 412-420_pm: the body no part holds, from its name ("update the participation state by user code"), its
    // mapper and its caller (PmChannelsendBaseServiceImpl.sendUpdateUsecouponByUserInfoCode queues what comes
    // back): the user's use-coupon rows (member_bcode = user-info code, as the saves set it) still in the new
    // state 0 are moved to state 1. This service makes no channel sends, so the list it gives back is empty.
    @Override
    public List<PmChannelsend> updateUsecouponByUserInfoCode(String tenantCode, String userInfoCode) throws ApiException {
        List<PmChannelsend> pmChannelsendList = new ArrayList<PmChannelsend>();
        // Blank arguments are rejected instead of being passed on as open filters to the query.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userInfoCode)) {
            throw new ApiException(SYS_CODE + ".updateUsecouponByUserInfoCode.param");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("memberBcode", userInfoCode);
        paramMap.put("dataState", 0);
        // The paged query helper is reused with a filter on member code and state 0.
        List<PmUserUsecoupon> pmUserUsecouponList = queryUserUsecouponModelPage(paramMap);
        // A null list means the query itself threw. An empty list means no matching rows and leads
        // straight to the empty return.
        if (null == pmUserUsecouponList) {
            throw new ApiException(SYS_CODE + ".updateUsecouponByUserInfoCode.query");
        }
        for (PmUserUsecoupon pmUserUsecoupon : pmUserUsecouponList) {
            // Each row is moved from state 0 to 1. If a row no longer matches, the helper throws
            // and the remaining rows in the loop are left unchanged.
            updateStateUserUsecouponModel(pmUserUsecoupon.getUserusecouponId(), 1, 0);
        }
        return pmChannelsendList;
    }
}
