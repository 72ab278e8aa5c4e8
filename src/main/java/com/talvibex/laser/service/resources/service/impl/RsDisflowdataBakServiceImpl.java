/*
 * Stores, reads, updates, changes the state of and deletes RsDisflowdataBak records through one
 * mapper, turning request domain objects into models. Public methods mostly screen null or blank
 * keys and then hand off to private helpers that each wrap one mapper call. Writes run check,
 * copy, fill defaults, then the mapper call, and throw ApiException on failure or an unexpected
 * row count. Reads log errors and return null or zero. The setter must inject the mapper before
 * any call reaches the database.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsDisflowdataBakMapper;
import com.talvibex.laser.service.resources.domain.RsDisflowdataBakDomain;
import com.talvibex.laser.service.resources.domain.RsDisflowdataBakReDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdataBak;
import com.talvibex.laser.service.resources.service.RsDisflowdataBakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsDisflowdataBakServiceImpl extends BaseServiceImpl implements RsDisflowdataBakService {
	/**
	 * Prefix joined with the method name to form every log key and ApiException code raised here,
	 * e.g. "rs.RsDisflowdataBakServiceImpl.saveDisflowdataBakModel.ex".
	 */
	private static final String SYS_CODE = "rs.RsDisflowdataBakServiceImpl";
	private RsDisflowdataBakMapper rsDisflowdataBakMapper;

	public void setRsDisflowdataBakMapper(RsDisflowdataBakMapper rsDisflowdataBakMapper) {
		this.rsDisflowdataBakMapper = rsDisflowdataBakMapper;
	}
    
    /**
     * Reads the current time from the database through the mapper; on any failure it logs and
     * returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return rsDisflowdataBakMapper.selectSysDate();
    	}catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
    	    return null;
    	}
    }

	/**
	 * Returns an empty string when valid, otherwise messages joined with semicolons. A null domain
	 * gives "参数为空" at once, and a blank tenant code appends "TenantCode为空;". Callers treat any
	 * non-blank result as a rejection.
	 */
	private String checkDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain) {
		if (null == rsDisflowdataBakDomain) {
			return "参数为空";
		}
		String sMsg = "";

		if (StringUtils.isBlank(rsDisflowdataBakDomain.getTenantCode())) {
			sMsg += "TenantCode为空;";
		}

		return sMsg;
	}

	/**
	 * Fills defaults before insert. A null data state becomes 0, and a missing create time and the
	 * modified time both take the database time. A blank code is replaced by one obtained from
	 * getNo with the tenant code. A create time or code supplied by the caller is kept.
	 */
	private void setDisflowdataBakDefault(RsDisflowdataBak rsDisflowdataBak) {
		if (null == rsDisflowdataBak) {
			return;
		}

		if (null == rsDisflowdataBak.getDataState()) {
			rsDisflowdataBak.setDataState(0);
		}
		// One read serves both stamps, so a new row gets equal create and modified times unless
		// the caller set the create time.
		Date sysdate = getSysDate();
		if(null == rsDisflowdataBak.getGmtCreate()){
		    rsDisflowdataBak.setGmtCreate(sysdate);
		}
		rsDisflowdataBak.setGmtModified(sysdate);
		
		if(StringUtils.isBlank(rsDisflowdataBak.getDisflowdataBakCode())){
			rsDisflowdataBak.setDisflowdataBakCode(getNo(null, "RsDisflowdataBak", "rsDisflowdataBak", rsDisflowdataBak.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's max code, or 0 after logging when the call fails, so 0 can mean either
	 * a zero result or an error.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private int getDisflowdataBakMaxCode() {
		int iResult = 0;

		try {
			iResult = this.rsDisflowdataBakMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getDisflowdataBakMaxCode", e);
		}

		return iResult;
	}
	

	/**
	 * On update only the modified time is refreshed; the create time and data state are left as
	 * copied.
	 */
	private void setDisflowdataBakUpdataDefault(RsDisflowdataBak rsDisflowdataBak) {
		if (null == rsDisflowdataBak) {
			return;
		}
		rsDisflowdataBak.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped without error; any mapper failure becomes an ApiException with the
	 * cause attached.
	 */
	private void saveDisflowdataBakModel(RsDisflowdataBak rsDisflowdataBak) throws ApiException {
		if (null == rsDisflowdataBak) {
			return;
		}
		try{
		this.rsDisflowdataBakMapper.insert(rsDisflowdataBak);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveDisflowdataBakModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list returns without touching the mapper; all rows go in one insertBatch
	 * call.
	 */
	private void saveDisflowdataBakBatchModel(List<RsDisflowdataBak> rsDisflowdataBakList) throws ApiException {
		if (null == rsDisflowdataBakList || rsDisflowdataBakList.isEmpty()) {
			return;
		}
		try{
		this.rsDisflowdataBakMapper.insertBatch(rsDisflowdataBakList);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveDisflowdataBakBatchModel.ex", e);
		}
	}

	/**
	 * A null id and a mapper failure both give null, the latter after logging, so callers cannot
	 * tell a missing row from an error.
	 */
	private RsDisflowdataBak getDisflowdataBakModelById(Integer disflowdataBakId) {
		if (null == disflowdataBakId) {
			return null;
		}
		RsDisflowdataBak rsDisflowdataBak = null;
		try {
			rsDisflowdataBak = this.rsDisflowdataBakMapper.selectByPrimaryKey(disflowdataBakId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getDisflowdataBakModelById", e);
			return null;
		}
		return rsDisflowdataBak;
	}

	/**
	 * Returns null for a null or empty key map and after logging a mapper failure.
	 */
	private RsDisflowdataBak getDisflowdataBakModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
	    	return null;
	    }
		RsDisflowdataBak rsDisflowdataBak = null;
		try {
			rsDisflowdataBak = rsDisflowdataBakMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getDisflowdataBakModelByCode", e);
			return null;
		}
		return rsDisflowdataBak;
	}

	/**
	 * Exactly one row must be removed: zero or more than one raises the ".num" ApiException, and a
	 * mapper failure raises ".ex".
	 */
	private void delDisflowdataBakModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
	    	return;
	    }
		int iResult = 0;
		try {
			iResult = rsDisflowdataBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delDisflowdataBakModelByCode.ex", e);
		}
		if (1 != iResult) {
			throw new ApiException(SYS_CODE+".delDisflowdataBakModelByCode.num");
		}
		return;
	}

	/**
	 * Same one-row rule as the code-based delete: a delete count other than 1 throws.
	 */
	private void deleteDisflowdataBakModel(Integer disflowdataBakId) throws ApiException {
		if (null == disflowdataBakId) {
			return;
		}
		int iResult = 0;
		try {
			iResult = this.rsDisflowdataBakMapper.deleteByPrimaryKey(disflowdataBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteDisflowdataBakModel.ex", e);
		}
		if (1 != iResult) {
			throw new ApiException(SYS_CODE+".deleteDisflowdataBakModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key and throws unless exactly one row changed.
	 */
	private void updateDisflowdataBakModel(RsDisflowdataBak rsDisflowdataBak) throws ApiException {
		if (null == rsDisflowdataBak) {
			return;
		}
		int iResult = 0;
		try {
			iResult = this.rsDisflowdataBakMapper.updateByPrimaryKey(rsDisflowdataBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateDisflowdataBakModel.ex", e);
		}
		if (1 != iResult) {
			throw new ApiException(SYS_CODE+".updateDisflowdataBakModel.num");
		}
	}

	/**
	 * Does nothing when the id or the new state is null. The extra map is merged after the fixed
	 * keys, so its entries override them: paramMap {"dataState": 2} with dataState 1 sends 2.
	 * Unlike the delete and update helpers, any positive count passes; only 0 rows throws ".null".
	 */
	private void updateStateDisflowdataBakModel(Integer disflowdataBakId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == disflowdataBakId || null == dataState) {
			return;
		}

		Map<String,Object> upParamMap = new HashMap<String,Object>();
		upParamMap.put("disflowdataBakId", disflowdataBakId);
		upParamMap.put("dataState", dataState);
		upParamMap.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			upParamMap.putAll(paramMap);
		}
		int iResult = 0;
		try {
			iResult = this.rsDisflowdataBakMapper.updateStateByPrimaryKey(upParamMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateDisflowdataBakModel.ex", e);
		}
		if (iResult <= 0) {
			throw new ApiException(SYS_CODE+".updateStateDisflowdataBakModel.null");
		}
	}
	
	/**
	 * Same as the id-based state change but keyed by tenant and code. A null tenant code is still
	 * put in the map here, because only the code and state are checked.
	 */
	private void updateStateDisflowdataBakModelByCode(String tenantCode,String disflowdataBakCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(disflowdataBakCode) || null == dataState) {
			return;
		}

		Map<String,Object> upParamMap = new HashMap<String,Object>();
		upParamMap.put("tenantCode", tenantCode);
		upParamMap.put("disflowdataBakCode", disflowdataBakCode);
		upParamMap.put("dataState", dataState);
		upParamMap.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			upParamMap.putAll(paramMap);
		}
		int iResult = 0;
		try {
			iResult = this.rsDisflowdataBakMapper.updateStateByCode(upParamMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateDisflowdataBakModelByCode.ex", e);
		}
		if (iResult <= 0) {
			throw new ApiException(SYS_CODE+".updateStateDisflowdataBakModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when it is null. A copy failure is
	 * logged and rethrown, so no half-built model is returned. A null domain gives null.
	 */
	private RsDisflowdataBak makeDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain,
			RsDisflowdataBak rsDisflowdataBak) {
		if (null == rsDisflowdataBakDomain) {
			return null;
		}
		if (null == rsDisflowdataBak) {
			rsDisflowdataBak = new RsDisflowdataBak();
		}
		try {
			BeanUtils.copyAllPropertys(rsDisflowdataBak, rsDisflowdataBakDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeDisflowdataBak", e);
			throw new ApiException(SYS_CODE+".makeDisflowdataBak.ex", e);
		}
		return rsDisflowdataBak;
	}

	/**
	 * Copies in the other direction, model to return domain; on copy failure it logs and returns
	 * null instead of throwing.
	 */
	private RsDisflowdataBakReDomain makeRsDisflowdataBakReDomain(RsDisflowdataBak rsDisflowdataBak) {
		if (null == rsDisflowdataBak) {
			return null;
		}
		RsDisflowdataBakReDomain reDomain = new RsDisflowdataBakReDomain();
		try {
			// copy fields
			BeanUtils.copyAllPropertys(reDomain, rsDisflowdataBak);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeRsDisflowdataBakReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Passes the caller's map straight to the mapper; a failure yields null, not an empty list.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<RsDisflowdataBak> queryDisflowdataBakModelPage(Map<String, Object> map) {
		List<RsDisflowdataBak> rsDisflowdataBakList = null;
		try {
			rsDisflowdataBakList = this.rsDisflowdataBakMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryDisflowdataBakModel", e);
			return null;
		}
		return rsDisflowdataBakList;
	}

	/**
	 * Returns 0 after logging a failure, the same as an empty result.
	 */
	private int countDisflowdataBak(Map<String, Object> map) {
		int iResult = 0;
		try {
			iResult = this.rsDisflowdataBakMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countDisflowdataBak", e);
		}
		return iResult;
	}

	/**
	 * Validation runs before the copy, so a null domain or blank tenant code is rejected with the
	 * joined message before any model is built.
	 */
	private RsDisflowdataBak createRsDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain) {
		// 检验参数合理性
		String checkStr = checkDisflowdataBak(rsDisflowdataBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveDisflowdataBak.checkDisflowdataBak", checkStr);
		}

		// If the bean copy fails an ApiException is raised with the copy error as its cause.
		RsDisflowdataBak rsDisflowdataBak = makeDisflowdataBak(rsDisflowdataBakDomain, null);

		// 设置rs信息
		setDisflowdataBakDefault(rsDisflowdataBak);
		return rsDisflowdataBak;
	}

	/**
	 * Returns the stored code, which is the generated one when the caller left it blank.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String saveDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain) throws ApiException {
		RsDisflowdataBak rsDisflowdataBak = createRsDisflowdataBak(rsDisflowdataBakDomain);

		// 保存rs信息
		saveDisflowdataBakModel(rsDisflowdataBak);
		return rsDisflowdataBak.getDisflowdataBakCode();
	}

	/**
	 * Every domain is validated and defaulted before the single batch insert, so one bad entry
	 * aborts the whole batch with nothing written. Only the last entry's code is returned: for
	 * entries coded A, B and C the result is C. A null or empty list returns null.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String saveDisflowdataBakBatch(List<RsDisflowdataBakDomain> rsDisflowdataBakDomainList) throws ApiException {
		if(null == rsDisflowdataBakDomainList || rsDisflowdataBakDomainList.isEmpty()){
			return null;
		}
		List<RsDisflowdataBak> rsDisflowdataBakList = new ArrayList<RsDisflowdataBak>();
		String disflowdataBakCode = "";
		for(RsDisflowdataBakDomain rsDisflowdataBakDomain:rsDisflowdataBakDomainList){
			RsDisflowdataBak rsDisflowdataBak = createRsDisflowdataBak(rsDisflowdataBakDomain);
			disflowdataBakCode = rsDisflowdataBak.getDisflowdataBakCode();
			rsDisflowdataBakList.add(rsDisflowdataBak);
		}

		// 保存rs信息
		saveDisflowdataBakBatchModel(rsDisflowdataBakList);
		
		return disflowdataBakCode;
	}

	/**
	 * A null id returns quietly; a null state is dropped quietly in the helper.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void updateDisflowdataBakState(Integer disflowdataBakId, Integer dataState,
			Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
		if (null == disflowdataBakId) {
			return;
		}
		updateStateDisflowdataBakModel(disflowdataBakId, dataState, oldDataState, paramMap);
	}
	
	/**
	 * Both tenant and code must be non-blank here, which is stricter than the helper, since it
	 * checks only the code.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void updateDisflowdataBakStateByCode(String tenantCode,String disflowdataBakCode, Integer dataState,
			Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(disflowdataBakCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateDisflowdataBakModelByCode(tenantCode, disflowdataBakCode, dataState, oldDataState, paramMap);
	}

	/**
	 * The tenant code must be present and the id must name an existing row. A null id reaches
	 * getDisflowdataBakModelById, gets null and throws "数据为空". The changed row count must be
	 * exactly 1.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void updateDisflowdataBak(RsDisflowdataBakDomain rsDisflowdataBakDomain) throws ApiException {
		String checkStr = checkDisflowdataBak(rsDisflowdataBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateDisflowdataBak.checkDisflowdataBak", checkStr);
		}
		RsDisflowdataBak oldRsDisflowdataBak = getDisflowdataBakModelById(rsDisflowdataBakDomain.getDisflowdataBakId());
		if (null == oldRsDisflowdataBak) {
			throw new ApiException(SYS_CODE + ".updateDisflowdataBak.null", "数据为空");
		}
		// The domain is copied onto the stored row, so fields the caller leaves out keep their
		// stored values only insofar as the bean copy skips them; if the copy fails, an
		// ApiException is raised and nothing is updated.
		RsDisflowdataBak rsDisflowdataBak = makeDisflowdataBak(rsDisflowdataBakDomain, oldRsDisflowdataBak);
		setDisflowdataBakUpdataDefault(rsDisflowdataBak);
		updateDisflowdataBakModel(rsDisflowdataBak);
	}

    /**
     * Returns null for a null id, for no row, or after a logged mapper failure.
     */
    @Override
    public RsDisflowdataBak getDisflowdataBak(Integer disflowdataBakId) {
        if (null == disflowdataBakId) {
            return null;
        }
        return getDisflowdataBakModelById(disflowdataBakId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleteDisflowdataBak(Integer disflowdataBakId) throws ApiException {
        if (null == disflowdataBakId) {
            return;
        }
        deleteDisflowdataBakModel(disflowdataBakId);
    }

    /**
     * List and count come from two separate mapper calls with the same map, so they can disagree
     * if rows change between them. A failed query leaves the list null and a failed count gives 0.
     * Only the record count is set on the page tools.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public QueryResult<RsDisflowdataBak> queryDisflowdataBakPage(Map<String, Object> map) {
        List<RsDisflowdataBak> list = queryDisflowdataBakModelPage(map);
        QueryResult<RsDisflowdataBak> result = new QueryResult<RsDisflowdataBak>();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDisflowdataBak(map));

        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code gives null without a query; the lookup keys are tenantCode and
     * disflowdataBakCode.
     */
    @Override
	public RsDisflowdataBak getDisflowdataBakByCode(String tenantCode, String disflowdataBakCode) throws ApiException {
		if (StringUtils.isBlank(disflowdataBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("disflowdataBakCode", disflowdataBakCode);
		return getDisflowdataBakModelByCode(map);
	}
	
	/**
	 * A blank tenant or code returns without deleting anything or raising an error.
	 */
	@Override
	public void deleteDisflowdataBakByCode(String tenantCode, String disflowdataBakCode) throws ApiException {
		if (StringUtils.isBlank(disflowdataBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("disflowdataBakCode", disflowdataBakCode);
		delDisflowdataBakModelByCode(map);
	}

}
