/*
 * Manages engineering contracts: it checks incoming domain objects for a tenant code, copies them
 * onto model rows, fills defaults (data state 0, timestamps from the database clock, a generated
 * code) and persists them through the mapper. Public methods wrap private helpers that each make
 * one mapper call. Read helpers log failures and return null or 0, while write helpers throw
 * ApiException. The mapper, set through its setter before any call, is the only shared state. A
 * sweep moves state-20 contracts matched by an end-date filter to state 25.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.EngineeringContractMapper;
import com.talvibex.laser.service.contract.domain.EngineeringContractDomain;
import com.talvibex.laser.service.contract.domain.EngineeringContractReDomain;
import com.talvibex.laser.service.contract.model.EngineeringContract;
import com.talvibex.laser.service.contract.service.EngineeringContractService;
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

import org.springframework.util.CollectionUtils;

public class EngineeringContractServiceImpl extends BaseServiceImpl implements EngineeringContractService{
	/**
	 * Prefix for every log message and ApiException code raised here, extended with the method
	 * name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "oc.CONTRACT.EngineeringContractServiceImpl";

     /**
      * Null until the setter runs, and every data-access helper dereferences it, so it must be
      * injected before any public method is used.
      */
     private EngineeringContractMapper engineeringContractMapper;

	public void setEngineeringContractMapper(EngineeringContractMapper engineeringContractMapper) {
		     this.engineeringContractMapper = engineeringContractMapper;
	}

	/**
	 * Uses the database clock rather than the JVM clock. If the query throws, the error is logged
	 * and null is returned, so callers must cope with a null date: the default setters store it
	 * as-is, while the expiry sweep falls back to the local clock.
	 */
	private Date getSysDate() {
		try {
			Date sysDate = this.engineeringContractMapper.selectSysDate();
			return sysDate;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	private String checkEngineeringContract(
			EngineeringContractDomain engineeringContractDomain) {
		// Messages accumulate into one string. Empty means valid, and callers treat any non-blank
		// result as a validation failure.
		String info = "";
		if (null == engineeringContractDomain) {
			// A null domain yields a non-empty message, so callers throw instead of dereferencing
			// it.
			return "参数为空";
		}
		if (StringUtils.isBlank(engineeringContractDomain.getTenantCode())) {
			info += "TenantCode" + "为空;";
		}
		return info;
	}

	private void setEngineeringContractDefault(
			EngineeringContract engineeringContract) {
		if (null == engineeringContract) {
			return;
		}
		// Only a missing state is defaulted to 0, so a state supplied by the caller survives
		// creation.
		if(null == engineeringContract.getDataState()){
			engineeringContract.setDataState(0);
		}
		// One clock read feeds both timestamps, so a new row's create and modified times are
		// equal.
		Date sysDate = getSysDate();
		if(null == engineeringContract.getGmtCreate()){
			engineeringContract.setGmtCreate(sysDate);
		}
		engineeringContract.setGmtModified(sysDate);
		// A code is generated through the inherited getNo, scoped by tenant code, only when none
		// was supplied; otherwise the caller's code is kept.
		if (StringUtils.isBlank(engineeringContract.getEngineeringContractCode())) {
			engineeringContract
				.setEngineeringContractCode(getNo(null, "EngineeringContract", "engineeringContract", engineeringContract.getTenantCode()));
		}
	}
	
	/**
	 * Returns the mapper's max code, or 0 when the query throws (the error is logged).
	 */
	private int getEngineeringContractMaxCode(){
		int count = 0;
        try {
            count = this.engineeringContractMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getEngineeringContractMaxCode", e);
        }
        return count;
	}

	private void setEngineeringContractUpdataDefault(
			EngineeringContract engineeringContract) {
		if (null == engineeringContract) {
			return;
		}
		// Only the modified time is refreshed; the creation time loaded from the row is left
		// untouched.
		engineeringContract.setGmtModified(getSysDate());
	}

	private void saveEngineeringContractModel(
			EngineeringContract engineeringContract) throws ApiException {
		if (null == engineeringContract) {
			return;
		}
		try {
			this.engineeringContractMapper.insert(engineeringContract);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveEngineeringContractModel.ex", e);
		}
	}

	private void saveEngineeringContractBatchModel(
			List<EngineeringContract> engineeringContractList)
			throws ApiException {
		// A null or empty list returns before touching the mapper, so no empty insert is issued.
		if (null == engineeringContractList || engineeringContractList.isEmpty()) {
			return;
		}
		try {
			this.engineeringContractMapper.insertBatch(engineeringContractList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".saveEngineeringContractBatchModel.ex", e);
		}
	}

	private EngineeringContract getEngineeringContractModelById(
			Long engineeringContractId) {
		if (null == engineeringContractId) {
			return null;
		}
		try {
			EngineeringContract engineeringContract = this.engineeringContractMapper
					.selectByPrimaryKey(engineeringContractId);
			return engineeringContract;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getEngineeringContractModelById", e);
			return null;
		}
	}

	private EngineeringContract getEngineeringContractModelByCode(
			Map<String, Object> map) {
		// An empty map short-circuits to null without querying, as does any query failure.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			EngineeringContract engineeringContract = this.engineeringContractMapper
					.getByCode(map);
			return engineeringContract;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getEngineeringContractModelByCode", e);
			return null;
		}
	}

	private void delEngineeringContractModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.engineeringContractMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(
					SYS_CODE + ".delEngineeringContractModelByCode.ex", e);
		}
		// Any count other than exactly one deleted row, including zero when nothing matched, is an
		// error.
		if (1 != num) {
			throw new ApiException(
					SYS_CODE + ".delEngineeringContractModelByCode.num");
		}
		return;
	}

	private void deleteEngineeringContractModel(Long engineeringContractId)
			throws ApiException {
		if (null == engineeringContractId) {
			return;
		}
		int num = 0;
		try {
			num = this.engineeringContractMapper
					.deleteByPrimaryKey(engineeringContractId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteEngineeringContractModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteEngineeringContractModel.num");
		}
	}

	private void updateEngineeringContractModel(
			EngineeringContract engineeringContract) throws ApiException {
		if (null == engineeringContract) {
			return;
		}
		int num = 0;
		try {
			num = this.engineeringContractMapper
					.updateByPrimaryKey(engineeringContract);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateEngineeringContractModel.ex", e);
		}
		// Exactly one row must be updated. Zero, for example when the id no longer exists, raises
		// ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE
					+ ".updateEngineeringContractModel.num");
		}
	}
	

	// Moves contracts in state 20 whose end date has passed to state 25.
	@Override
	public void setExpireEngineeringContract(){
		// Prefer the database time so the cutoff matches stored dates; fall back to the JVM time
		// if that read failed.
		Date sysdate = this.getSysDate();
		if(null == sysdate){
			sysdate = new Date();
		}
		Map<String, Object> cdmap = new HashMap<>();
		cdmap.put("dataState",20);
		cdmap.put("contractEndQend",sysdate);
		// A failed query returns null, which the isEmpty check below treats the same as no
		// matches.
		List<EngineeringContract> engineeringContracts = this.queryEngineeringContractModelPage(cdmap);
		if(CollectionUtils.isEmpty(engineeringContracts)){
			return;
		}
		// Each contract is moved separately with old state 20, and a failure on one is logged so
		// the rest of the batch still proceeds.
		for(EngineeringContract engineeringContract : engineeringContracts){
			try {
				this.updateEngineeringContractState(engineeringContract.getEngineeringContractId(),25,20,null);
			} catch (ApiException e) {
				logger.error(SYS_CODE + ".setExpireEngineeringContract", e);
			}
		}
	}
	
	private void updateStateEngineeringContractModel(
			Long engineeringContractId, Integer dataState ,Integer oldDataState,Map<String, Object> expmap)
			throws ApiException {
		// A null id or target state is silently ignored rather than rejected.
		if (null == engineeringContractId || null == dataState ) {
			return;
		}
		Map<String, Object> paramap=new HashMap<String, Object>();
		paramap.put("engineeringContractId", engineeringContractId);
		paramap.put("dataState",dataState);
		paramap.put("oldDataState",oldDataState);	
		// Extra entries go in after the fixed keys, and HashMap.putAll replaces existing keys, so
		// an expmap entry named like a fixed key overrides the id or states.
		if(null!=expmap&&!expmap.isEmpty()){
			paramap.putAll(expmap);		
		}
		int num = 0;
		try {
			num = this.engineeringContractMapper
					.updateStateByPrimaryKey(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateStateEngineeringContractModel.ex", e);
		}
		// Unlike the other write helpers, this accepts more than one affected row and fails only
		// when none changed.
		if (num<=0) {
			throw new ApiException(SYS_CODE
					+ ".updateStateEngineeringContractModel.null");
		}

	}
	private void updateStateEngineeringContractModelByCode(String tenantCode,
			String engineeringContractCode, Integer dataState ,Integer oldDataState,Map<String, Object> expmap)
			throws ApiException {
		// Tenant code is not checked here; the public byCode wrapper rejects a blank one first.
		if (StringUtils.isBlank(engineeringContractCode) || null == dataState ) {
			return;
		}
		Map<String, Object> paramap=new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("engineeringContractCode", engineeringContractCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState",oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.engineeringContractMapper
					.updateStateByCode(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateStateEngineeringContractModelByCode.ex", e);
		}
		if (num<=0) {
			throw new ApiException(SYS_CODE
					+ ".updateStateEngineeringContractModelByCode.null");
		}
	}
	private EngineeringContract makeEngineeringContract(
			EngineeringContractDomain engineeringContractDomain,
			EngineeringContract engineeringContract) {
		if (null == engineeringContractDomain) {
			return null;
		}
		// Without a target a fresh model is built (create path); with one, the domain is copied
		// onto the loaded row (update path).
		if (null == engineeringContract) {
			engineeringContract = new EngineeringContract();
		}
		try {
			// The target comes first and the source second. A copy failure is logged and reported
			// as null, which the update path turns into an exception.
			BeanUtils.copyAllPropertys(engineeringContract, engineeringContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeEngineeringContract", e);
			return null;
		}
		return engineeringContract;
	}

	private EngineeringContractReDomain makeEngineeringContractReDomain(
			EngineeringContract engineeringContract) {
		if (null == engineeringContract) {
			return null;
		}
		// Always builds a new return object, so the returned view never shares identity with the
		// model.
		EngineeringContractReDomain engineeringContractReDomain = new EngineeringContractReDomain();
		try {
			BeanUtils.copyAllPropertys(engineeringContractReDomain, engineeringContract);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeEngineeringContractReDomain", e);
			return null;
		}
		return engineeringContractReDomain;
	}

	/**
	 * No paging is applied here: params go straight to the mapper, and a failure yields null
	 * rather than an empty list.
	 */
	private List<EngineeringContract> queryEngineeringContractModelPage(Map<String, Object> params) {
		try {
			return this.engineeringContractMapper.query(params);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryEngineeringContractModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and counted as 0, so a broken count looks like an empty result.
	 */
	private int countEngineeringContract(Map<String, Object> params) {
		int count = 0;
		try {
			count = this.engineeringContractMapper.count(params);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countEngineeringContract", e);
		}
		return count;
	}

	private EngineeringContract createEngineeringContract(
			EngineeringContractDomain engineeringContractDomain) {
		// Validation runs before conversion, so a missing tenant code never reaches the defaults
		// or the code generator.
		String errMsg = this.checkEngineeringContract(engineeringContractDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveEngineeringContract.checkEngineeringContract", errMsg);
		}
		EngineeringContract engineeringContract = this.makeEngineeringContract(engineeringContractDomain, null);
		this.setEngineeringContractDefault(engineeringContract);
		return engineeringContract;
	}


	@Override
	public String saveEngineeringContract(EngineeringContractDomain engineeringContractDomain) throws ApiException {
		// Build and default first so the code is settled before the insert, then return that code,
		// whether supplied or generated.
		EngineeringContract engineeringContract = this.createEngineeringContract(engineeringContractDomain);
		this.saveEngineeringContractModel(engineeringContract);
		return engineeringContract.getEngineeringContractCode();
	}

	@Override
	public String saveEngineeringContractBatch(List<EngineeringContractDomain> engineeringContractDomainList) throws ApiException {
		if (null == engineeringContractDomainList || engineeringContractDomainList.isEmpty()) {
			return null;
		}
		List<EngineeringContract> engineeringContractList = new ArrayList<EngineeringContract>();
         String engineeringContractCode ="";
		// Every item is validated and defaulted before any insert, so one invalid item throws and
		// nothing from the batch is written.
		for (EngineeringContractDomain engineeringContractDomain : engineeringContractDomainList) {
			EngineeringContract engineeringContract = this.createEngineeringContract(engineeringContractDomain);
			engineeringContractCode = engineeringContract.getEngineeringContractCode();
			engineeringContractList.add(engineeringContract);
		}
		saveEngineeringContractBatchModel(engineeringContractList);
		// Only the last item's code is returned; for items coded A, B, C the result is C.
		return engineeringContractCode;		
	}

	@Override
	public void updateEngineeringContractState(Long engineeringContractId,
			Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		// A null target state is left to the helper, which ignores it.
		if (null == engineeringContractId ) {
			return;
		}
		this.updateStateEngineeringContractModel(engineeringContractId, dataState,oldDataState ,expmap);
	
	}
	@Override
	public void updateEngineeringContractStateByCode(String tenantCode, String engineeringContractCode,
			Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		// Both tenant and code must be present here, unlike the private helper, which checks only
		// the code.
		if (StringUtils.isBlank(engineeringContractCode)||StringUtils.isBlank(tenantCode) ) {
			return;
		}
		this.updateStateEngineeringContractModelByCode(tenantCode, engineeringContractCode, dataState,oldDataState,expmap);	
		
	}

	

	@Override
	public void updateEngineeringContract(EngineeringContractDomain engineeringContractDomain)
	        throws ApiException {
		String errMsg = this.checkEngineeringContract(engineeringContractDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateEngineeringContract.checkEngineeringContract", errMsg);
		}
		// The id comes from the domain. A missing row, a null id or a failed lookup all end in
		// ".null".
		EngineeringContract oldEngineeringContract = this.getEngineeringContractModelById(engineeringContractDomain.getEngineeringContractId());
		if (null == oldEngineeringContract) {
			throw new ApiException(SYS_CODE + ".updateEngineeringContract.null", "数据为空");
		}
		EngineeringContract engineeringContract = this.makeEngineeringContract(engineeringContractDomain, oldEngineeringContract);
		if (null == engineeringContract) {
			throw new ApiException(SYS_CODE + ".updateEngineeringContract.makeEngineeringContract");
		}
		// The modified time is set after the copy, so a value carried in the domain cannot
		// override it.
		this.setEngineeringContractUpdataDefault(engineeringContract);
		this.updateEngineeringContractModel(engineeringContract);
	}

	@Override
	public EngineeringContract getEngineeringContract(Long engineeringContractId) {
		if (null == engineeringContractId) {
			return null;
		}
		return this.getEngineeringContractModelById(engineeringContractId);
	}

	@Override
	public void deleteEngineeringContract(Long engineeringContractId) throws ApiException {
		if (null == engineeringContractId) {
			return;
		}
		this.deleteEngineeringContractModel(engineeringContractId);
	}

	@Override
	public QueryResult<EngineeringContract> queryEngineeringContractPage(Map<String, Object> params) {
		// The list and the count are two separate mapper calls with the same params, so a failure
		// in one gives a null list or a zero count independently. PageTools receives only the
		// record count.
		List<EngineeringContract> list = this.queryEngineeringContractModelPage(params);
		QueryResult<EngineeringContract> result = new QueryResult<EngineeringContract>();
		PageTools pageTools = new PageTools();
		int count = this.countEngineeringContract(params);
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public EngineeringContract getEngineeringContractByCode(String tenantCode, String engineeringContractCode) throws ApiException {
		// Blank input returns null instead of throwing, the same as a missing row.
		if (StringUtils.isBlank(engineeringContractCode)||StringUtils.isBlank(tenantCode) ) {
			return null;
		}
		Map<String, Object> paramap=new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("engineeringContractCode", engineeringContractCode);
		return getEngineeringContractModelByCode(paramap);		
	}

	@Override
	public void deleteEngineeringContractByCode(String tenantCode, String engineeringContractCode) throws ApiException {
		if (StringUtils.isBlank(engineeringContractCode)||StringUtils.isBlank(tenantCode) ) {
			return;
		}
		Map<String, Object> paramap=new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("engineeringContractCode", engineeringContractCode);		
		// The helper requires exactly one deleted row, so deleting an absent code throws.
		this.delEngineeringContractModelByCode(paramap);
	}
}
