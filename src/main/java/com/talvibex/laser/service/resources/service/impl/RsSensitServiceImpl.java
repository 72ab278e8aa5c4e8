/*
 * Creates, reads, updates, changes the state of, deletes and pages through sensitive-word records
 * (RsSensit). Each public method guards its input and then delegates to a private helper that
 * wraps a single RsSensitMapper call. Incoming RsSensitDomain objects are property-copied into
 * RsSensit models, which get defaults (state 0, timestamps from the database clock, a generated
 * code) before they are inserted or updated. Mapper exceptions are rethrown as ApiException with
 * codes built from SYS_CODE, and so are writes that affect an unexpected number of rows. The
 * mapper is injected through its setter and must be set before any other method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSensitMapper;
import com.talvibex.laser.service.resources.domain.RsSensitDomain;
import com.talvibex.laser.service.resources.domain.RsSensitReDomain;
import com.talvibex.laser.service.resources.model.RsSensit;
import com.talvibex.laser.service.resources.service.RsSensitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RsSensitServiceImpl
 * 敏感词
 */
public class RsSensitServiceImpl extends BaseServiceImpl implements RsSensitService {

	/**
	 * Prefix for error codes and log keys; a failed insert, for example, reports
	 * "rs.RsSensitServiceImpl.saveSensitModel.ex".
	 */
	private static final String SYS_CODE = "rs.RsSensitServiceImpl";
	
    /**
     * Every database access in this class goes through this mapper, so a call made before the
     * setter runs fails inside the helper's try block.
     */
    private RsSensitMapper rsSensitMapper;
    public void setRsSensitMapper(RsSensitMapper rsSensitMapper) {
        this.rsSensitMapper = rsSensitMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers may then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return rsSensitMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    

	/**
	 * 检查参数是否正确
	 * 
	 * @param rsSensitDomain
	 * @return String
	 */
	private String checkSensit(RsSensitDomain rsSensitDomain) {
		if (null == rsSensitDomain) {
			return "参数为空";
		}
		// Messages are appended, so an empty string means the domain is valid; a blank tenant code
		// gives "TenantCode为空;". Only the tenant code is validated.
		String sError = "";


		if (StringUtils.isBlank(rsSensitDomain.getTenantCode())) {
			sError += "TenantCode为空;";
		}
		return sError;
	}

    private void setSensitDefault(RsSensit rsSensit) {
        if (null == rsSensit) {
            return;
        }
        // A caller-supplied state is kept; only a missing one defaults to 0.
        if (null == rsSensit.getDataState()) {
            rsSensit.setDataState(0);
        }
        // One database time is read and shared, so on a new row gmtCreate and gmtModified are
        // equal unless the caller set gmtCreate.
        Date sysDate = getSysDate();
        if (null == rsSensit.getGmtCreate()) {
            rsSensit.setGmtCreate(sysDate);
        }
        rsSensit.setGmtModified(sysDate);
        

        // A code is generated only when none was supplied, through the inherited getNo keyed by
        // the record's tenant code.
        if (StringUtils.isBlank(rsSensit.getSensitCode())) {
            rsSensit.setSensitCode(getNo(null, "RsSensit", "rsSensit", rsSensit.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getSensitMaxCode() {
        int maxCode = 0;
        try {
            return rsSensitMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSensitMaxCode", e);
        }
        return maxCode;
    }

    private void setSensitUpdataDefault(RsSensit rsSensit) {
        if (null == rsSensit) {
            return;
        }
        // Only the modification time is refreshed on update; the creation time copied from the
        // loaded row stays unchanged.
        rsSensit.setGmtModified(getSysDate());
    }

    private void saveSensitModel(RsSensit rsSensit) throws ApiException {
        if (null == rsSensit) {
            return;
        }
        try {
            rsSensitMapper.insert(rsSensit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSensitModel.ex", e);
        }
        return;
    }
    
    private void saveSensitBatchModel(List<RsSensit> rsSensitList) throws ApiException {
        // A null or empty list makes no database call.
        if (null == rsSensitList || rsSensitList.isEmpty()) {
            return;
        }
        try {
            // All rows go to the database in one batch call, so a failure surfaces as one
            // ApiException for the whole list.
            rsSensitMapper.insertBatch(rsSensitList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSensitBatchModel.ex", e);
        }
        return;
    }

    private RsSensit getSensitModelById(Integer sensitId) {
        if (null == sensitId) {
            return null;
        }
        try {
            // Mapper errors are rethrown, but a missing row comes back as null for the caller to
            // handle.
            return rsSensitMapper.selectByPrimaryKey(sensitId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSensitModelById.ex", e);
        }
    }

    private RsSensit getSensitModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSensitMapper.getByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSensitModelByCode.ex", e);
        }
    }

    private void delSensitModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }

        int result = 0;       
        try {
            result = rsSensitMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSensitModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches or several matches both throw the ".num"
        // error after the mapper has run.
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".delSensitModelByCode.num");
        }
        return;
    }

    private void deleteSensitModel(Integer sensitId) throws ApiException {
        if (null == sensitId) {
            return;
        }
        int result = 0;
        try {
            result = rsSensitMapper.deleteByPrimaryKey(sensitId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSensitModel.ex", e);
        }
        // The same one-row rule as the by-code delete: an id that matches nothing raises ".num".
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteSensitModel.num");
        }
        return;
    }

    private void updateSensitModel(RsSensit rsSensit) throws ApiException {
        if (null == rsSensit) {
            return;
        }
        int result = 0;
        try {
            result = rsSensitMapper.updateByPrimaryKey(rsSensit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSensitModel.ex", e);
        }
        // A zero count, for example when the id no longer exists, is reported as ".num".
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".updateSensitModel.num");
        }
        return;
    }

    private void updateStateSensitModel(Integer sensitId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sensitId || null == dataState ) {
            return;
        }
        
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("sensitId", sensitId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller parameters are merged last, so a key such as "dataState" in paramMap replaces the
        // value set above.
        if(null!=paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = rsSensitMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSensitModel.ex", e);
        }
        // Unlike delete and update, any positive count is accepted here, and only zero affected
        // rows is an error.
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSensitModel.null");
        }
        return;
    }
    private void updateStateSensitModelByCode(String tenantCode, String sensitCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only the code and state are checked here; the tenant code goes into the map as given,
        // and the public caller checks that it is not blank.
        if (StringUtils.isBlank(sensitCode) || null == dataState ) {
            return;
        }
        
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sensitCode", sensitCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int result = 0;
        try {
            result = rsSensitMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSensitModelByCode.ex", e);
        }
        if (result <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSensitModelByCode.null");
        }
        return;
    }

    private RsSensit makeSensit(RsSensitDomain rsSensitDomain, RsSensit rsSensit) {
        if (null == rsSensitDomain) {
            return null;
        }
        // With a loaded row passed in, the domain is copied onto that same object in place (the
        // update path); without one, a fresh model is filled.
        if (null == rsSensit) {
            rsSensit = new RsSensit();
        }
        try {
            // On copy failure this throws, so callers never receive a half-copied result.
            BeanUtils.copyAllPropertys(rsSensit, rsSensitDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeSensit.ex", e);
        }
        return rsSensit;
    }
    
    /**
     * Unlike makeSensit, a copy failure here is only logged and yields null.
     */
    private RsSensitReDomain makeRsSensitReDomain(RsSensit rsSensit) {
        if(null == rsSensit){
            return null;
        }
        RsSensitReDomain rsSensitReDomain = new RsSensitReDomain();
        try{
            BeanUtils.copyAllPropertys(rsSensitReDomain, rsSensit);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRsSensitReDomain", e);
            return null;
        }
        return rsSensitReDomain;
    }

    /**
     * The parameter map goes to the mapper unchanged, with no null or empty check.
     */
    private List<RsSensit> querySensitModelPage(Map<String, Object> queryParamMap) {
        try {
            return rsSensitMapper.query(queryParamMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".querySensitModel.ex", e);
        }
    }

    private int countSensit(Map<String, Object> queryParamMap) {
        int count = 0;
        try {
            count = rsSensitMapper.count(queryParamMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countSensit.ex", e);
        }
        return count;
    }

    /**
     * 新增资源敏感
     * 
     * @param rsSensitDomain
     * @return RsSensit
     * @throws ApiException
     */
    private RsSensit createRsSensit(RsSensitDomain rsSensitDomain) {
        // A null domain gives "参数为空", so it is rejected here before any property is read.
        String checkResult = checkSensit(rsSensitDomain);
        if (StringUtils.isNotBlank(checkResult)) {
            throw new ApiException(SYS_CODE + ".saveSensit.checkSensit", checkResult);
        }
       
        // The model is built and defaulted but not saved; the callers decide whether to insert it
        // singly or in a batch.
        RsSensit rsSensit = makeSensit(rsSensitDomain, null);
        setSensitDefault(rsSensit);
        
        return rsSensit;
    }
    
	@Override
	public String saveSensit(RsSensitDomain rsSensitDomain) throws ApiException {
		// Validation or copy errors throw before the insert, so nothing is written for invalid
		// input.
		RsSensit rsSensit = createRsSensit(rsSensitDomain);
        saveSensitModel(rsSensit);
		// createRsSensit throws when property copying fails, so a code is returned only after an insert.
		return rsSensit.getSensitCode();
	}

	@Override
	public String saveSensitBatch(List<RsSensitDomain> rsSensitDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if(null == rsSensitDomainList || rsSensitDomainList.isEmpty()){
			return null;
		}
		List<RsSensit> rsSensitList=new ArrayList<RsSensit>();
		String rsSensitCode = "";
		// Every element is validated and defaulted before the single batch insert, so one invalid
		// element aborts the call before any row is written.
		for(RsSensitDomain rsSensitDomain : rsSensitDomainList){
			RsSensit rsSensit = createRsSensit(rsSensitDomain);
			rsSensitCode = rsSensit.getSensitCode();
			rsSensitList.add(rsSensit);
		}
		saveSensitBatchModel(rsSensitList);
		// Only the code of the last element is returned; with three domains, that is the third
		// record's code.
		return rsSensitCode;
	}

	@Override
	public void updateSensitState(Integer sensitId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (null == sensitId) {
			return;
		}
		// A null dataState is dropped silently by the helper, so no update and no error occur.
		updateStateSensitModel(sensitId, dataState, oldDataState,paramMap);
		return;
	}
	@Override
	public void updateSensitStateByCode(String tenantCode, String sensitCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		// Both the tenant code and the sensit code must be non-blank; otherwise the call returns
		// without updating anything.
		if (StringUtils.isBlank(sensitCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateSensitModelByCode(tenantCode, sensitCode, dataState, oldDataState, paramMap);
		return;
	}
	
	@Override
	public void updateSensit(RsSensitDomain rsSensitDomain) throws ApiException {
		/** 输入参数验证 **/
        String checkResult = checkSensit(rsSensitDomain);
        if (StringUtils.isNotBlank(checkResult)) {
            throw new ApiException(SYS_CODE + ".updateSensit.checkSensit", checkResult);
        }
        // Reached only after checkSensit passed, so the domain is non-null here; a null id makes
        // the lookup return null and leads to the "数据为空" error.
        RsSensit oldRsSensit = getSensitModelById(rsSensitDomain.getSensitId());
        if (null == oldRsSensit) {
            throw new ApiException(SYS_CODE + ".updateSensit.null", "数据为空");
        }
		// Domain values are written over the loaded row, so fields the domain does not set keep
		// their stored values only as far as the copy utility leaves them alone.
		RsSensit rsSensit = makeSensit(rsSensitDomain, oldRsSensit);
        // The full row is then written back by primary key, and it must match exactly one record.
        setSensitUpdataDefault(rsSensit);
        updateSensitModel(rsSensit);
	}
	@Override
	public RsSensit getSensit(Integer sensitId) {
		if (null == sensitId) {
            return null;
        }
        // Returns null when no row has this id; mapper errors surface as ApiException.
        return getSensitModelById(sensitId);
	}
	@Override
	public void deleteSensit(Integer sensitId) throws ApiException {
		if (null == sensitId) {
            return;
        }
        deleteSensitModel(sensitId);
	}
	@Override
	public QueryResult<RsSensit> querySensitPage(Map<String, Object> paramMap) {
		// The list and count both use paramMap, so paging keys in it shape the list while the
		// count reflects the filter.
		List<RsSensit> list = querySensitModelPage(paramMap);
        QueryResult<RsSensit> result = new QueryResult<RsSensit>();
        PageTools pageTools = new PageTools();
        // The count uses the same parameter map as the list. If either query fails, an error is thrown.
        pageTools.setRecordCount(countSensit(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}


    @Override
    public RsSensit getSensitByCode(String tenantCode, String sensitCode) throws ApiException {
        // Lookups are scoped by tenant, and a blank tenant or code returns null without a query.
        if(StringUtils.isBlank(sensitCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sensitCode", sensitCode);
        return getSensitModelByCode(map);
    }

    @Override
    public void deleteSensitByCode(String tenantCode, String sensitCode) throws ApiException {
        if(StringUtils.isBlank(sensitCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sensitCode", sensitCode);
        // Throws unless exactly one row for this tenant and code was deleted.
        delSensitModelByCode(map);
    }

	@Override
	public void deleteSensitByIdBatch(List<Integer> idList) throws ApiException {
		// Ids are deleted one at a time in list order, and the first failing delete stops the loop
		// with its ApiException.
		for (int senitId : idList) {
			deleteSensit(senitId);
		}
	}
}
