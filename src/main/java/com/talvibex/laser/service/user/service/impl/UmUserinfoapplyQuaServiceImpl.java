/*
 * Manages qualification records tied to user info applications: it validates incoming domain
 * objects, copies them onto persistence models, fills defaults and writes them through the
 * injected mapper. Creation runs check, copy, then defaults before insert, and updates load the
 * stored row, copy the domain onto it and refresh only the modified time. Lookups by id or by
 * tenant plus code, deletes by id, by code or by application code, guarded state changes and
 * paging all delegate to the same mapper. Read helpers log failures and return null or 0, while
 * write helpers wrap failures in ApiException. The mapper must be set through its setter before
 * any method is called.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoapplyQuaMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyQuaReDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;
import com.talvibex.laser.service.user.service.UmUserinfoapplyQuaService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserinfoapplyQuaServiceImpl extends BaseServiceImpl  implements UmUserinfoapplyQuaService {
	/**
	 * Prefix for every log message and ApiException code raised here, so a failed insert reports a
	 * key such as um.USER.UmUserinfoapplyQuaServiceImpl.saveUserinfoapplyQuaModel.ex.
	 */
	private static final String SYS_CODE = "um.USER.UmUserinfoapplyQuaServiceImpl";

    /**
     * The only route to the database for every method; it stays null until the setter is called.
     */
    private UmUserinfoapplyQuaMapper umUserinfoapplyQuaMapper;

    public void setUmUserinfoapplyQuaMapper(UmUserinfoapplyQuaMapper umUserinfoapplyQuaMapper) {
        this.umUserinfoapplyQuaMapper = umUserinfoapplyQuaMapper;
    }

    /**
     * Takes the time from the database clock, so timestamps follow database time rather than this
     * JVM; on failure it logs and returns null, and callers then store null timestamps instead of
     * failing.
     */
    private Date getSysDate(){
        try{
            return umUserinfoapplyQuaMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise the failure messages joined, each ending in a
     * semicolon; callers treat any non-blank result as a rejection. Only the tenant code is
     * checked, and a null domain yields its own fixed message.
     */
    private String checkUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain) {
    	if (null == umUserinfoapplyQuaDomain) {
    		return "参数为空";
		}
    	String msg ="";
    	if(StringUtils.isBlank(umUserinfoapplyQuaDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }
    	return msg;
    }

    /**
     * Fills only gaps: state 0 when unset and the creation time only when absent, but the modified
     * time is always overwritten. Both times come from one clock read, so a new row gets equal
     * create and modified times. A blank code is generated by getNo using the record's tenant
     * code.
     */
    private void setUserinfoapplyQuaDefault(UmUserinfoapplyQua umUserinfoapplyQua) {
		if (null == umUserinfoapplyQua) {
			return;
		}
		if (null == umUserinfoapplyQua.getDataState()) {
			umUserinfoapplyQua.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == umUserinfoapplyQua.getGmtCreate()) {
			umUserinfoapplyQua.setGmtCreate(sysDate);;
		}
		umUserinfoapplyQua.setGmtModified(sysDate);
		if (StringUtils.isBlank(umUserinfoapplyQua.getUserinfoapplyQuaCode())) {
			umUserinfoapplyQua.setUserinfoapplyQuaCode(getNo(null, "UmUserinfoapplyQua", "umUserinfoapplyQua", umUserinfoapplyQua.getTenantCode()));
		}
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getUserinfoapplyQuaMaxCode() {
        int maxCode = 0;
        try{
            return umUserinfoapplyQuaMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getUserinfoapplyQuaMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Touches only the modified time, so the creation time carried on the loaded row is preserved
     * on update.
     */
    private void setUserinfoapplyQuaUpdataDefault(UmUserinfoapplyQua umUserinfoapplyQua) {
		if (null == umUserinfoapplyQua) {
			return;
		}
		umUserinfoapplyQua.setGmtModified(this.getSysDate());
	}

    /**
     * A null model is skipped silently; any mapper failure is rethrown as ApiException with the
     * original cause.
     */
    private void saveUserinfoapplyQuaModel(UmUserinfoapplyQua umUserinfoapplyQua)  throws ApiException {
        if (null == umUserinfoapplyQua) {
            return;
        }
        try{
            umUserinfoapplyQuaMapper.insert(umUserinfoapplyQua);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveUserinfoapplyQuaModel.ex", e);
        }
    }

    /**
     * Null or empty lists return early, so the mapper is never asked to insert an empty batch.
     */
    private void saveUserinfoapplyQuaBatchModel(List<UmUserinfoapplyQua> umUserinfoapplyQuaList)  throws ApiException {
        if (null == umUserinfoapplyQuaList || umUserinfoapplyQuaList.isEmpty()) {
            return;
        }
        try{
            umUserinfoapplyQuaMapper.insertBatch(umUserinfoapplyQuaList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveUserinfoapplyQuaBatchModel.ex", e);
        }
    }

    /**
     * Failures are logged and turned into null, so a caller cannot tell a missing row from a
     * database error.
     */
    private UmUserinfoapplyQua getUserinfoapplyQuaModelById(Integer userinfoapplyQuaId) {
        if (null == userinfoapplyQuaId) {
            return null;
        }
        try{
            return umUserinfoapplyQuaMapper.selectByPrimaryKey(userinfoapplyQuaId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUserinfoapplyQuaModelById", e);
            return null;
        }
    }

    private UmUserinfoapplyQua getUserinfoapplyQuaModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try{
            return umUserinfoapplyQuaMapper.getByCode(paramMap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getUserinfoapplyQuaModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, failures are rethrown, with the parameter map's text included for
     * diagnosis.
     */
    private void delUserinfoapplyQuaModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        try{
            umUserinfoapplyQuaMapper.delByCode(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delUserinfoapplyQuaModelByCode.ex",paramMap.toString(), e);
        }
    }

    private void deleteUserinfoapplyQuaModel(Integer userinfoapplyQuaId) throws ApiException {
        if (null == userinfoapplyQuaId) {
            return ;
        }
        try{
            umUserinfoapplyQuaMapper.deleteByPrimaryKey(userinfoapplyQuaId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteUserinfoapplyQuaModel.ex", e);
        }

    }

    /**
     * The update must affect exactly one row; zero rows, for example when the id no longer exists,
     * or more than one row raise the .num error.
     */
    private void updateUserinfoapplyQuaModel(UmUserinfoapplyQua umUserinfoapplyQua)  throws ApiException {
        if (null == umUserinfoapplyQua) {
            return ;
        }

        int num = 0;
        try{
            num = umUserinfoapplyQuaMapper.updateByPrimaryKey(umUserinfoapplyQua);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateUserinfoapplyQuaModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateUserinfoapplyQuaModel.num");
        }

    }
    /**
     * Builds the mapper parameters from id, new state and old state, then merges paramExt last, so
     * an extra key with the same name replaces one of those three. A null id or null new state
     * returns without any update, and an update that touches no row throws the .null error.
     */
    private void updateStateUserinfoapplyQuaModel(Integer userinfoapplyQuaId,Integer dataState,Integer oldDataState,Map<String, Object> paramExt)  throws ApiException {
        if (null == userinfoapplyQuaId || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoapplyQuaId", userinfoapplyQuaId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != paramExt &&  !paramExt.isEmpty()){
            paramMap.putAll(paramExt);
        }
        int num = 0;
        try{
            num = umUserinfoapplyQuaMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateUserinfoapplyQuaModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateUserinfoapplyQuaModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; the tenant code is not
     * checked here, only the public caller checks it.
     */
    private void updateStateUserinfoapplyQuaModelByCode(String tenantCode, String userinfoapplyQuaCode,Integer dataState,Integer oldDataState,Map<String, Object> paramExt)  throws ApiException {
    	if (StringUtils.isBlank(userinfoapplyQuaCode) || null == dataState) {
    		return ;
    	}
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("userinfoapplyQuaCode", userinfoapplyQuaCode);
    	paramMap.put("dataState", dataState);
    	paramMap.put("oldDataState", oldDataState);
    	if(null != paramExt &&  !paramExt.isEmpty()){
    		paramMap.putAll(paramExt);
    	}
    	int num = 0;
    	try{
    		num = umUserinfoapplyQuaMapper.updateStateByCode(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateUserinfoapplyQuaModelByCode.ex", e);
    	}
    	if(num <= 0){
    		throw new ApiException(SYS_CODE+".updateStateUserinfoapplyQuaModelByCode.null");
    	}
    }


    /**
     * When the target is null, a new model is created. This returns null if the domain is null
     * and throws ApiException if the copy fails.
     */
    private UmUserinfoapplyQua makeUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain, UmUserinfoapplyQua umUserinfoapplyQua) {
    	if (null == umUserinfoapplyQuaDomain) {
    		return null;
    	}
        if(null == umUserinfoapplyQua){
            umUserinfoapplyQua = new UmUserinfoapplyQua();
        }
        try{
            BeanUtils.copyAllPropertys(umUserinfoapplyQua, umUserinfoapplyQuaDomain);
            return umUserinfoapplyQua;
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".makeUserinfoapplyQua.ex", e);
        }
    }

    /**
     * Copy failures are logged and give null here, unlike makeUserinfoapplyQua, which throws.
     */
    private UmUserinfoapplyQuaReDomain makeUmUserinfoapplyQuaReDomain(UmUserinfoapplyQua umUserinfoapplyQua) {
        if(null == umUserinfoapplyQua){
            return null;
        }
        UmUserinfoapplyQuaReDomain reDomain = new UmUserinfoapplyQuaReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, umUserinfoapplyQua);
            return reDomain;
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".makeUmUserinfoapplyQuaReDomain", e);
            return null;
        }
    }

    /**
     * The map is passed to the mapper unchanged, so paging and filter keys are whatever the caller
     * supplies; failures give null rather than an empty list.
     */
    private List<UmUserinfoapplyQua> queryUserinfoapplyQuaModelPage(Map<String, Object> paraMap) {
        try{
        	return umUserinfoapplyQuaMapper.query(paraMap);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".queryUserinfoapplyQuaModel", e);
            return null;
        }
    }

    /**
     * Stays 0 when the count query fails, after logging.
     */
    private int countUserinfoapplyQua(Map<String, Object> paraMap) {
        int count = 0;
        try{
        	count = umUserinfoapplyQuaMapper.count(paraMap);
        }catch(Exception e){
        	this.logger.error(SYS_CODE + ".countUserinfoapplyQua", e);
        }
        return count;
    }


    /**
     * Order matters: validation first, then a copy into a fresh model, then defaults, so the
     * defaults see copied values and only fill what the domain left empty, apart from the modified
     * time, which is always set.
     */
    private UmUserinfoapplyQua createUmUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain) {
    	String checkUserinfoapplyQua = this.checkUserinfoapplyQua(umUserinfoapplyQuaDomain);
        if(StringUtils.isNotBlank(checkUserinfoapplyQua)){
            throw new ApiException(SYS_CODE+".saveUserinfoapplyQua.checkUserinfoapplyQua", checkUserinfoapplyQua);
        }
        UmUserinfoapplyQua umUserinfoapplyQua = this.makeUserinfoapplyQua(umUserinfoapplyQuaDomain, null);
        this.setUserinfoapplyQuaDefault(umUserinfoapplyQua);
        return umUserinfoapplyQua;
    }

    @Override
    public String saveUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain) throws ApiException {
        // If the copy in makeUserinfoapplyQua fails, it throws and nothing is saved.
        UmUserinfoapplyQua umUserinfoapplyQua = this.createUmUserinfoapplyQua(umUserinfoapplyQuaDomain);
        // The code is generated before the insert, so the value returned matches the stored row.
        this.saveUserinfoapplyQuaModel(umUserinfoapplyQua);
        return umUserinfoapplyQua.getUserinfoapplyQuaCode();
    }

    @Override
    public String saveUserinfoapplyQuaBatch(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaDomainList) throws ApiException {
    	// A null or empty list returns null without touching the database.
    	if (null == umUserinfoapplyQuaDomainList || umUserinfoapplyQuaDomainList.isEmpty()) {
    		return null;
    	}
    	List<UmUserinfoapplyQua> umUserinfoapplyQuaList = new ArrayList<UmUserinfoapplyQua>();
    	String userinfoapplyQuaCode = "";
    	// Every item is validated and built before any insert, so one invalid item throws and none
    	// of the list is stored. Only the last item's code is kept: for items coded A, B and C,
    	// the method returns C.
    	for (UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain : umUserinfoapplyQuaDomainList) {
    		UmUserinfoapplyQua umUserinfoapplyQua = this.createUmUserinfoapplyQua(umUserinfoapplyQuaDomain);
    		userinfoapplyQuaCode = umUserinfoapplyQua.getUserinfoapplyQuaCode();
    		umUserinfoapplyQuaList.add(umUserinfoapplyQua);
		}
    	this.saveUserinfoapplyQuaBatchModel(umUserinfoapplyQuaList);
    	return userinfoapplyQuaCode;
    }

    @Override
    public void updateUserinfoapplyQuaState(Integer userinfoapplyQuaId,Integer dataState,Integer oldDataState,Map<String, Object> paramExt) throws ApiException {
        // A null id returns silently; a null new state is likewise ignored inside the helper.
        if (null == userinfoapplyQuaId) {
            return ;
        }
        this.updateStateUserinfoapplyQuaModel(userinfoapplyQuaId, dataState, oldDataState, paramExt);
    }

    @Override
    public void updateUserinfoapplyQuaStateByCode(String tenantCode, String userinfoapplyQuaCode,Integer dataState,Integer oldDataState,Map<String, Object> paramExt) throws ApiException {
        // A blank code or tenant does nothing and raises no error; only when both are present is
        // the update attempted.
        if (StringUtils.isBlank(userinfoapplyQuaCode) || StringUtils.isBlank(tenantCode)) {
        	
        }else{
        	this.updateStateUserinfoapplyQuaModelByCode(tenantCode, userinfoapplyQuaCode, dataState, oldDataState, paramExt);
        }
    }

    @Override
    public void updateUserinfoapplyQua(UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain) throws ApiException {
    	// Validation covers only the tenant code; the id comes from the domain, and a null or
    	// unknown id makes the lookup return null, which is raised as the .null error below.
    	String checkUserinfoapplyQua = this.checkUserinfoapplyQua(umUserinfoapplyQuaDomain);
        if(StringUtils.isNotBlank(checkUserinfoapplyQua)){
            throw new ApiException(SYS_CODE+".updateUserinfoapplyQua.checkUserinfoapplyQua", checkUserinfoapplyQua);
        }
        UmUserinfoapplyQua oldUmUserinfoapplyQua = this.getUserinfoapplyQuaModelById(umUserinfoapplyQuaDomain.getUserinfoapplyQuaId());
        if(null == oldUmUserinfoapplyQua){
            throw new ApiException(SYS_CODE+".updateUserinfoapplyQua.null", "数据为空");
        }
        // The domain values are copied onto the loaded row, not onto a new object. Fields the
        // domain does not carry keep their stored values. If the copy fails, an ApiException is
        // thrown and nothing is updated.
        UmUserinfoapplyQua umUserinfoapplyQua = this.makeUserinfoapplyQua(umUserinfoapplyQuaDomain, oldUmUserinfoapplyQua);
        this.setUserinfoapplyQuaUpdataDefault(umUserinfoapplyQua);
        // The stored row is updated by primary key and must hit exactly one row, otherwise the
        // .num error is thrown.
        this.updateUserinfoapplyQuaModel(umUserinfoapplyQua);
    }

    @Override
    public UmUserinfoapplyQua getUserinfoapplyQua(Integer userinfoapplyQuaId) {
        if(null == userinfoapplyQuaId){
            return null;
        }
        return this.getUserinfoapplyQuaModelById(userinfoapplyQuaId);
    }

    @Override
    public void deleteUserinfoapplyQua(Integer userinfoapplyQuaId) throws ApiException {
        if (null == userinfoapplyQuaId) {
            return ;
        }
        this.deleteUserinfoapplyQuaModel(userinfoapplyQuaId);
    }

    @Override
    public QueryResult<UmUserinfoapplyQua> queryUserinfoapplyQuaPage(Map<String, Object> paramMap) {
    	// List and count run as two separate queries with the same map, so a failed list query
    	// gives a null list while the count can still be set; PageTools receives only the record
    	// count.
    	List<UmUserinfoapplyQua> list = this.queryUserinfoapplyQuaModelPage(paramMap);
        QueryResult<UmUserinfoapplyQua> result = new QueryResult<UmUserinfoapplyQua>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserinfoapplyQua(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public UmUserinfoapplyQua getUserinfoapplyQuaByCode(String tenantCode, String userinfoapplyQuaCode)
			throws ApiException {
		// A blank code or tenant returns null without querying.
		if (StringUtils.isBlank(userinfoapplyQuaCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoapplyQuaCode", userinfoapplyQuaCode);
		return this.getUserinfoapplyQuaModelByCode(paramMap);
	}

	@Override
	public void deleteUserinfoapplyQuaByCode(String tenantCode, String userinfoapplyQuaCode)
			throws ApiException {
		// A blank code or tenant skips the delete silently.
		if (StringUtils.isBlank(userinfoapplyQuaCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoapplyQuaCode", userinfoapplyQuaCode);
		this.delUserinfoapplyQuaModelByCode(paramMap);
	}

	@Override
	public void deleteUserinfoapplyQuaByapplyCode(String tenantCode, String userinfoapplyCode) throws ApiException {
		// Deletes by the parent application code rather than the record's own code; blank inputs
		// skip the call.
		if (StringUtils.isBlank(userinfoapplyCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoapplyCode", userinfoapplyCode);
		this.delUserinfoapplyQuaModelByapplyCode(paramMap);
 	}
	
	
	/**
	 * Failures are wrapped in ApiException carrying the original cause, as in the other delete
	 * helpers.
	 */
	private void delUserinfoapplyQuaModelByapplyCode(Map<String, Object> paramMap) {
		if(null == paramMap || paramMap.isEmpty()){
			return ;
		}
		try{
			umUserinfoapplyQuaMapper.delByapplyCode(paramMap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delUserinfoapplyQuaModelByCode.ex", e);
		}
	}
}
