/*
 * Stores and maintains user-info application records through a mapper, converting request domain
 * objects into stored models and stored models into response domain objects. Public methods
 * validate the input, copy the domain properties onto a model, and fill defaults from the database
 * clock and a generated code. They then pass the model to a private wrapper that calls the mapper.
 * Write wrappers turn mapper exceptions into ApiException, and delete and update also fail when
 * the affected row count is not exactly one; read wrappers log failures and return null or zero
 * instead. The application mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoapplyNewMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoapplyNew;
import com.talvibex.laser.service.user.service.UmUserinfoapplyNewService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserinfoapplyNewServiceImpl extends BaseServiceImpl implements UmUserinfoapplyNewService {
	/**
	 * Prefix for every log key and ApiException code raised here, so each error names the method
	 * that produced it.
	 */
	private static final String SYS_CODE = "um.USER.UmUserinfoapplyNewServiceImpl";

	/**
	 * Setter injection; every data access in this class goes through this mapper, so a call before
	 * it is set fails on null.
	 */
	public void setUmUserinfoapplyNewMapper(UmUserinfoapplyNewMapper umUserinfoapplyNewMapper) {
		this.umUserinfoapplyNewMapper = umUserinfoapplyNewMapper;
	}
	private UmUserinfoapplyNewMapper umUserinfoapplyNewMapper;
	/**
	 * Reads the current time from the database via the mapper rather than the JVM clock; on
	 * failure it logs and returns null, so callers may then store null timestamps.
	 */
	private Date getSysDate() {
		try{
			return umUserinfoapplyNewMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns the accumulated messages of failed checks, or an empty string when valid; callers
	 * reject any non-blank result. A null domain short-circuits with a fixed message, and a blank
	 * tenant code yields "TenantCode为空;".
	 */
	private String checkUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain) {
		String info = "";
		if(null == umUserinfoapplyNewDomain){
			return "参数为空";
		}
		if(StringUtils.isBlank(umUserinfoapplyNewDomain.getTenantCode() )){
			info += "TenantCode为空;";
		}
		return info;
	}

	/**
	 * Fills defaults before insert: dataState 0 when unset, creation time only when unset,
	 * modification time always, and a generated code only when the code is blank. getSysDate is
	 * called once, so a new record's creation and modification times share one value.
	 */
	private void setUmUserinfoapplyNewDefault(UmUserinfoapplyNew umUserinfoapplyNew) {
		if(null == umUserinfoapplyNew){
			return;
		} 
		if(null == umUserinfoapplyNew.getDataState()){
			umUserinfoapplyNew.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == umUserinfoapplyNew.getGmtCreate()){
			umUserinfoapplyNew.setGmtCreate(sysDate);
		}
		umUserinfoapplyNew.setGmtModified(sysDate);
		if(StringUtils.isBlank(umUserinfoapplyNew.getUserinfoapplyNewCode())){
			// The code comes from the inherited getNo with the record's tenant code; a
			// caller-supplied non-blank code is kept as is.
			umUserinfoapplyNew.setUserinfoapplyNewCode(getNo(null, "UmUserinfoapplyNew", "umUserinfoapplyNew", umUserinfoapplyNew.getTenantCode()));
		}
	}
	/**
	 * Returns the mapper's max code, or 0 when the query throws; the failure is only logged.
	 */
	private int getUmUserinfoapplyNewMaxCode() {
		int maxCode=0;
		try {
			maxCode=umUserinfoapplyNewMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUmUserinfoapplyNewMaxCode", e);
		}
		return maxCode;		
	}
	/**
	 * Updates only stamp the modification time; creation time and state stay as copied from the
	 * domain.
	 */
	private void setUmUserinfoapplyNewUpdataDefault(UmUserinfoapplyNew umUserinfoapplyNew) {
		if(null == umUserinfoapplyNew){
			return;
		}
		umUserinfoapplyNew.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one model; a null model is skipped silently, and any mapper exception becomes an
	 * ApiException carrying the cause.
	 */
	private void saveUmUserinfoapplyNewModel(UmUserinfoapplyNew umUserinfoapplyNew) throws ApiException {
		if (null == umUserinfoapplyNew) {
			return;
		}
		try {
			umUserinfoapplyNewMapper.insert(umUserinfoapplyNew);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveUmUserinfoapplyNewModel.ex", e);
		}
		return ;
	}
	/**
	 * Inserts the whole list in one mapper call; a null or empty list is a no-op.
	 */
	private void saveUmUserinfoapplyNewBatchModel(List<UmUserinfoapplyNew> umUserinfoapplyNewList) throws ApiException {
		if (null == umUserinfoapplyNewList || umUserinfoapplyNewList.isEmpty()) {
			return;
		}
		try {
			umUserinfoapplyNewMapper.insertBatch(umUserinfoapplyNewList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveUmUserinfoapplyNewBatchModel.ex", e);
		}
		return ;
	}

	/**
	 * Primary-key lookup that logs and returns null on error, so a null result means either not
	 * found or a failed query.
	 */
	private UmUserinfoapplyNew getUmUserinfoapplyNewModelById(Integer userinfoapplyNewId) {
		if (null == userinfoapplyNewId) {
			return null;
		}
	    UmUserinfoapplyNew umUserinfoapplyNew = null;
		try {
			umUserinfoapplyNew = umUserinfoapplyNewMapper.selectByPrimaryKey(userinfoapplyNewId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getUmUserinfoapplyNewModelById", e);
			return null;
		}
		return umUserinfoapplyNew;
	}

	/**
	 * Looks up by the tenant code and record code held in the map; a null or empty map returns
	 * null without querying.
	 */
	private UmUserinfoapplyNew getUmUserinfoapplyNewModelByCode(Map<String, Object> paramMap) {
		if(null==paramMap||paramMap.isEmpty()){
			return null;
		}
	    UmUserinfoapplyNew umUserinfoapplyNew = null;
		try {
			umUserinfoapplyNew =umUserinfoapplyNewMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getUmUserinfoapplyNewModelByCode", e);
			return null;
		}
		return umUserinfoapplyNew;
	}
	/**
	 * Deletion by code must affect exactly one row; zero rows or several rows both raise the
	 * ".num" ApiException.
	 */
	private void delUmUserinfoapplyNewModelByCode(Map<String, Object> paramMap)  {
		if(null==paramMap||paramMap.isEmpty()){
			return ;
		}
		int rows = 0;
		try {
			rows=umUserinfoapplyNewMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUmUserinfoapplyNewModelByCode.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delUmUserinfoapplyNewModelByCode.num");
		}
	}
	/**
	 * Same exactly-one-row rule as deletion by code, applied to a primary-key delete.
	 */
	private void deleteUmUserinfoapplyNewModel(Integer userinfoapplyNewId)
			throws ApiException {
		if (null == userinfoapplyNewId) {
			return;
		}		
		int rows = 0;
		try {
			rows=umUserinfoapplyNewMapper.deleteByPrimaryKey(userinfoapplyNewId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUmUserinfoapplyNewModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteUmUserinfoapplyNewModel.num");
		}
	}

	/**
	 * Selective update by primary key; the model must carry an id that matches exactly one row, or
	 * the ".num" ApiException is raised.
	 */
	private void updateUmUserinfoapplyNewModel(UmUserinfoapplyNew umUserinfoapplyNew) throws ApiException {
		if (null == umUserinfoapplyNew) {
			return;
		}
		int rows = 0;
		try {
			rows=umUserinfoapplyNewMapper.updateByPrimaryKeySelective(umUserinfoapplyNew);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUmUserinfoapplyNewModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".updateUmUserinfoapplyNewModel.num");
		}
	}
    /**
     * Builds the parameter map for a conditional state change from the new dataState, the
     * oldDataState and any extra entries. Unlike delete and update, any positive row count is
     * accepted; zero rows raise the ".null" ApiException.
     */
    private void updateStateUmUserinfoapplyNewModel(Integer userinfoapplyNewId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == userinfoapplyNewId || null == dataState) {
            return;
        }
		Map<String, Object> map=new HashMap<String, Object> ();
		map.put("userinfoapplyNewId", userinfoapplyNewId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
	    // putAll runs after the fixed keys, so a paramMap entry with the same key, such as
	    // "dataState", overrides the argument.
	    if(null!=paramMap&&!paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;
		try {
			rows= umUserinfoapplyNewMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewModel.ex", e);
		}
		if (rows <=0) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewModel.null");
		}
    }
	/**
	 * Code-based counterpart of the id state change. A blank code or a null dataState returns
	 * without touching the database, and tenantCode is put into the map even when it is null.
	 */
	private void updateStateUmUserinfoapplyNewModelByCode(String tenantCode, String userinfoapplyNewCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException  {
		if (StringUtils.isBlank(userinfoapplyNewCode) || null == dataState) {
            return;
        }
		Map<String, Object> map=new HashMap<String, Object> ();
		map.put("tenantCode", tenantCode);
		map.put("userinfoapplyNewCode", userinfoapplyNewCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
	    if(null!=paramMap&&!paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int rows=0;
		try {
			rows= umUserinfoapplyNewMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewModelByCode.ex", e);
		}
		if (rows <=0) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewModelByCode.null");
		}
	}
	/**
	 * Copies the domain properties onto the given model, or onto a new one when null; for updates
	 * this overlays request values on the stored row. A copy failure is logged and null is
	 * returned.
	 */
	private UmUserinfoapplyNew makeUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain, UmUserinfoapplyNew umUserinfoapplyNew) {
		if (null == umUserinfoapplyNewDomain) {
			return null;
		}
		if(null == umUserinfoapplyNew){
			umUserinfoapplyNew = new UmUserinfoapplyNew();
		}
		try {
			BeanUtils.copyAllPropertys(umUserinfoapplyNew, umUserinfoapplyNewDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeUmUserinfoapplyNew", e);
			return null;
		}
		return umUserinfoapplyNew;
	}
	/**
	 * Converts a stored model into the response domain by property copy; returns null on null
	 * input or on a copy failure.
	 */
	private UmUserinfoapplyNewReDomain makeUmUserinfoapplyNewReDomain(UmUserinfoapplyNew umUserinfoapplyNew) {
		if (null == umUserinfoapplyNew) {
			return null;
		}
		UmUserinfoapplyNewReDomain umUserinfoapplyNewReDomain = new UmUserinfoapplyNewReDomain();
		try {
			BeanUtils.copyAllPropertys(umUserinfoapplyNewReDomain, umUserinfoapplyNew);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeUmUserinfoapplyNewReDomain", e);
			return null;
		} 
		return umUserinfoapplyNewReDomain;
	}
	/**
	 * Runs the query with the caller's map unchanged; on error it logs and returns null, so the
	 * page list may be null.
	 */
	private List<UmUserinfoapplyNew> queryUmUserinfoapplyNewModelPage(Map<String, Object> paraMap) {
		try {
			return umUserinfoapplyNewMapper.query(paraMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryUmUserinfoapplyNewModel", e);
		}
		return null;
	}

	/**
	 * Counts with the same map as the query so the total matches the filter; a failure logs and
	 * yields 0.
	 */
	private int countUmUserinfoapplyNew(Map<String, Object> paraMap) {
		int count = 0;
		try {
			count = umUserinfoapplyNewMapper.count(paraMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countUmUserinfoapplyNew", e);
		}
		return count;
	}
    /**
     * Shared by single and batch save: it validates, copies and then applies defaults. A
     * validation failure throws an ApiException whose message is the accumulated check text.
     */
    private UmUserinfoapplyNew createUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain) {
		String info = checkUmUserinfoapplyNew( umUserinfoapplyNewDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE+".saveUmUserinfoapplyNew.checkUmUserinfoapplyNew", info);
		}
		UmUserinfoapplyNew umUserinfoapplyNew=makeUmUserinfoapplyNew(umUserinfoapplyNewDomain, null);
		setUmUserinfoapplyNewDefault(umUserinfoapplyNew);
		return umUserinfoapplyNew;
    }
	@Override
	public String saveUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain) throws ApiException {
		// Returns the record code, which is the generated one when the domain left it blank.
		UmUserinfoapplyNew umUserinfoapplyNew=createUmUserinfoapplyNew(umUserinfoapplyNewDomain);
		//保存
		saveUmUserinfoapplyNewModel(umUserinfoapplyNew);
		return umUserinfoapplyNew.getUserinfoapplyNewCode();
	}
	@Override
	public String saveUmUserinfoapplyNewBatch(List<UmUserinfoapplyNewDomain> umUserinfoapplyNewDomainList) throws ApiException {
		// Every domain is validated and defaulted before any insert, so one invalid entry aborts
		// the whole batch with nothing saved. The return value is the code of the last entry; for
		// three entries, the third one's code.
		if (null == umUserinfoapplyNewDomainList || umUserinfoapplyNewDomainList.isEmpty()) {
			return null;
		}		
		List<UmUserinfoapplyNew> umUserinfoapplyNewList=new ArrayList<UmUserinfoapplyNew>();
		String umUserinfoapplyNewCode="";
		for(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain:umUserinfoapplyNewDomainList){
			UmUserinfoapplyNew umUserinfoapplyNew=createUmUserinfoapplyNew(umUserinfoapplyNewDomain);
			umUserinfoapplyNewCode=umUserinfoapplyNew.getUserinfoapplyNewCode();
			umUserinfoapplyNewList.add(umUserinfoapplyNew);
		}
		//保存
		saveUmUserinfoapplyNewBatchModel(umUserinfoapplyNewList);
		return umUserinfoapplyNewCode;
	}
	@Override
	public void updateUmUserinfoapplyNewState(Integer userinfoapplyNewId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException {
		// Only the id is checked here; a null dataState is filtered by the private helper, which
		// then returns silently.
		if (null == userinfoapplyNewId) {
			return;
		}
		updateStateUmUserinfoapplyNewModel( userinfoapplyNewId,dataState,oldDataState,paramMap);
	}
	@Override
	public void updateUmUserinfoapplyNewStateByCode(String tenantCode,String userinfoapplyNewCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// The public by-code variant also requires a tenant code, which the private helper alone
		// does not check.
		if (StringUtils.isBlank(userinfoapplyNewCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
		updateStateUmUserinfoapplyNewModelByCode( tenantCode, userinfoapplyNewCode, dataState, oldDataState, paramMap);
	
	}
	@Override
	public void updateUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain) throws ApiException {
		// Validation is the same as for save, so a tenant code is required even for updates.
		String info = checkUmUserinfoapplyNew( umUserinfoapplyNewDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE+".updateUmUserinfoapplyNew.checkUmUserinfoapplyNew", info);
		}
		// The stored row is loaded first so the request can be copied onto it; a missing row and a
		// failed lookup both raise "数据为空".
		UmUserinfoapplyNew umUserinfoapplyNew = getUmUserinfoapplyNewModelById(umUserinfoapplyNewDomain.getUserinfoapplyNewId());
        if (null == umUserinfoapplyNew) {
			throw new ApiException(SYS_CODE+".updateUmUserinfoapplyNew.null", "数据为空");
        }
        UmUserinfoapplyNew reUmUserinfoapplyNew = makeUmUserinfoapplyNew(umUserinfoapplyNewDomain, umUserinfoapplyNew);
        setUmUserinfoapplyNewUpdataDefault(reUmUserinfoapplyNew);
        updateUmUserinfoapplyNewModel(reUmUserinfoapplyNew);
	}
	@Override
	public UmUserinfoapplyNew getUmUserinfoapplyNew(Integer userinfoapplyNewId) {
		if (null == userinfoapplyNewId) {
			return null;
		}
		return getUmUserinfoapplyNewModelById(userinfoapplyNewId);
	}
	@Override
	public void deleteUmUserinfoapplyNew(Integer userinfoapplyNewId) throws ApiException {
		if (null == userinfoapplyNewId) {
			return;
		}				
		deleteUmUserinfoapplyNewModel(userinfoapplyNewId);		
	}
	@Override
	public QueryResult<UmUserinfoapplyNew> queryUmUserinfoapplyNewPage(Map<String, Object> paraMap) {	
		// The list and the total come from two separate queries with the same map; PageTools here
		// carries only the record count.
		List<UmUserinfoapplyNew> list=queryUmUserinfoapplyNewModelPage(paraMap);
		QueryResult<UmUserinfoapplyNew> result = new QueryResult<UmUserinfoapplyNew>();
		PageTools pt=new PageTools();
		int count=countUmUserinfoapplyNew(paraMap);
		pt.setRecordCount(count);
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}
	@Override
	public UmUserinfoapplyNew getUmUserinfoapplyNewByCode(String tenantCode, String userinfoapplyNewCode) throws ApiException {
		if (StringUtils.isBlank(userinfoapplyNewCode) || StringUtils.isBlank(tenantCode) ) {
			return null;
		}
		// Both keys are the ones the by-code lookup uses; deletion below builds the same pair.
		Map<String, Object> paramMap= new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoapplyNewCode", userinfoapplyNewCode);
		return getUmUserinfoapplyNewModelByCode(paramMap);
	}
	@Override
	public void deleteUmUserinfoapplyNewByCode(String tenantCode, String userinfoapplyNewCode) throws ApiException {
		if (StringUtils.isBlank(userinfoapplyNewCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap= new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoapplyNewCode", userinfoapplyNewCode);
		// Throws unless exactly one row matched the tenant and code.
		delUmUserinfoapplyNewModelByCode(paramMap);
	}

	private UmUserinfoMapper umUserinfoMapper;

	public void setUmUserinfoMapper(UmUserinfoMapper umUserinfoMapper) {
		this.umUserinfoMapper = umUserinfoMapper;
	}

    @Override
    public void updateUserApplyState(Integer userinfoapplyNewId, Integer dataState) throws ApiException{

        // The record must exist before any state change; a null id and a failed query both return
        // null here and are reported as not found.
        UmUserinfoapplyNew umUserinfoapplyNew = getUmUserinfoapplyNew(userinfoapplyNewId);
        if(umUserinfoapplyNew == null){
            throw new ApiException("审核信息暂未找到");
        }

        // Only dataState 2 and 3 lead to an update, each with no expected old state and no extra
        // parameters; any other value returns after the existence check.
        if(dataState == 3) {
            updateUmUserinfoapplyNewState(userinfoapplyNewId, dataState, null, null);
        }

        if(dataState == 2){
            updateUmUserinfoapplyNewState(userinfoapplyNewId, dataState, null, null);
        }

    }

	/**
	 * 截取申请数据更新用户信息
	 */
	private  UmUserinfo createUpdateUserinfo(UmUserinfoapplyNew applyNew,UmUserinfo userinfo){
		// Copies these application fields onto the given user info unconditionally, including null
		// values.
		userinfo.setWebSiteUrl(applyNew.getWebSiteUrl());
		userinfo.setUserinfoCompname(applyNew.getUserinfoCompname());
		userinfo.setUserinfoCert1Url(applyNew.getUserinfoCert1Url());
		userinfo.setUserinfoCert2Url(applyNew.getUserinfoCert2Url());
		userinfo.setUserinfoCoid(applyNew.getUserinfoCoid());
		userinfo.setUserinfoCert2No(applyNew.getUserinfoCert2No());
		// For user info type 2 the remaining fields below are copied as well; for other types only
		// the fields above change.
		if(applyNew.getUserinfoType()==2){
			userinfo.setUserinfoTaun(applyNew.getUserinfoTaun());
			userinfo.setUserinfoOpcode1(applyNew.getUserinfoOpcode1());
			userinfo.setUserinfoOpcode1(applyNew.getUserinfoOpcode1());
			userinfo.setUserinfoCertUrl(applyNew.getUserinfoCertUrl());
			userinfo.setUserinfoCertNo(applyNew.getUserinfoCertNo());
			userinfo.setCompanyType(applyNew.getCompanyType());
			userinfo.setFax(applyNew.getFax());
			userinfo.setPartnerCode(applyNew.getPartnerCode());
			userinfo.setPartnerType(applyNew.getPartnerType());
			userinfo.setUserinfoUcode(applyNew.getUserinfoUcode());
			userinfo.setUserinfoCorp(applyNew.getUserinfoCorp());
			userinfo.setUserinfoCert1No(applyNew.getUserinfoCert1No());
		}

		// Returns the same instance it was given, so callers must pass a non-null userinfo.
		return userinfo;
	}
}
