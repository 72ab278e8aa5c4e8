/*
 * Stores, reads, updates and deletes regular records for a tenant. Each public method validates
 * its input, converts between the domain object and the persisted model by copying properties, and
 * passes the work to the injected mapper through a private helper. Writes that fail become an
 * ApiException whose code starts with SYS_CODE, while reads log the failure and return null or
 * zero. The mapper must be set through its setter before any call, since every helper uses it.
 */
package com.talvibex.laser.service.regular.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.regular.dao.OcRegularMapper;
import com.talvibex.laser.service.regular.domain.OcRegularDomain;
import com.talvibex.laser.service.regular.domain.OcRegularReDomain;
import com.talvibex.laser.service.regular.model.OcRegular;
import com.talvibex.laser.service.regular.service.OcRegularService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRegularServiceImpl extends BaseServiceImpl implements OcRegularService {

    
	/**
	 * Prefix for every logged error and ApiException code here, with the helper's name and a
	 * suffix such as .ex or .num added.
	 */
	private static final String SYS_CODE = "oc.REGULAR.OcRegularServiceImpl";
	
    private OcRegularMapper ocRegularMapper;
    public void setOcRegularMapper(OcRegularMapper ocRegularMapper) {
        this.ocRegularMapper = ocRegularMapper;
    }

    /**
     * Timestamps come from the mapper, not the local clock. A failed query is logged and yields
     * null, so callers may store null create or modified times.
     */
    private Date getSysDate(){
        try{
            return ocRegularMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain passes and one message per failed rule otherwise. A
	 * null domain returns a message, which keeps later getRegularId calls on a checked domain from
	 * failing. Example: a blank tenant code yields "TenantCode为空;", which is non-blank, so the
	 * caller throws.
	 */
	private String checkregular(OcRegularDomain ocRegularDomain) {
		if (null == ocRegularDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(ocRegularDomain.getTenantCode()))
			str = str+"TenantCode为空;";
		return str;
	}

	/**
	 * Fills defaults before insert: data state 0, create time only if unset, and a modified time
	 * that is always overwritten. One database date serves both so they match. A blank regular
	 * code is replaced by the inherited getNo result for the record's tenant.
	 */
	private void setregularDefault(OcRegular ocRegular) {
		if (null == ocRegular) {
			return;
		}
		if (null == ocRegular.getDataState()) {
			ocRegular.setDataState(0);
		}
		Date sysdate=getSysDate();
		if (null == ocRegular.getGmtCreate()) {
			ocRegular.setGmtCreate(sysdate);
		}
		ocRegular.setGmtModified(sysdate);
		if (StringUtils.isBlank(ocRegular.getRegularCode())) {
			ocRegular.setRegularCode(getNo(null, "OcRegular", "ocRegular", ocRegular.getTenantCode()));
		}
    }
 	
 	/**
 	 * Yields the mapper's maximum code, or 0 when the query throws.
 	 */
 	private int getregularMaxCode() {
        int maxCode = 0;
        try {
            return this.ocRegularMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getregularMaxCode", e);
        }
        return maxCode;
    }

 	private void setregularUpdataDefault(OcRegular ocRegular) {
		if (null == ocRegular) {
			return;
		}
		ocRegular.setGmtModified(getSysDate());
    }

	/**
	 * A null model is skipped without error. A mapper failure is wrapped in an ApiException with
	 * the .ex suffix.
	 */
	private void saveregularModel(OcRegular ocRegular) throws ApiException {
		if (null == ocRegular) {
			return;
		}
		try {
			ocRegularMapper.insert(ocRegular);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveregularModel.ex", e);
			}
	}

	/**
	 * Writes the whole list with one mapper call. A null or empty list does nothing.
	 */
	private void saveregularBatchModel(List<OcRegular> ocRegularList) throws ApiException {
		if (null == ocRegularList || ocRegularList.isEmpty()) {
			return;
		}
		try {
			ocRegularMapper.insertBatch(ocRegularList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveregularBatchModel.ex", e);
			}
	}

	/**
	 * Lookup errors are logged and read as not found, so callers cannot tell a failed query from a
	 * missing row.
	 */
	private OcRegular getregularModelById(Integer regularId) {
		if (null == regularId) {
			return null;
		}
		OcRegular ocRegular = null;
		try {
			ocRegular = this.ocRegularMapper.selectByPrimaryKey(regularId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getregularModelById", e);
		}
		return ocRegular;
	}

    /**
     * The map carries tenantCode and regularcode keys, as built by getregularByCode.
     */
    private OcRegular getregularModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		OcRegular ocRegular = null;
		try {
			ocRegular = this.ocRegularMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getregularModelByCode", e);
		}
		return ocRegular;
	}

	/**
	 * Exactly one row must be removed. Zero or several rows throw with the .num suffix, as do
	 * deleteregularModel and updateregularModel.
	 */
	private void delregularModelByCode(Map<String, Object> map) {
		if (null == map||map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRegularMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delregularModelByCode.ex", e);
		}
 		if (1 != num) {
			throw new ApiException(SYS_CODE+".delregularModelByCode.num");
		}
	}

	private void deleteregularModel(Integer regularId) throws ApiException {
		if (null == regularId) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRegularMapper.deleteByPrimaryKey(regularId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteregularModel.ex", e);
		}
 		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteregularModel.num");
		}
	}

	private void updateregularModel(OcRegular ocRegular) throws ApiException {
		if (null == ocRegular) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRegularMapper.updateByPrimaryKey(ocRegular);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateregularModel.ex", e);
		}
 		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateregularModel.num");
		}
	}

	/**
	 * The caller's extra entries are added after the fixed keys, so an entry named regularId,
	 * dataState or oldDataState replaces the given value. Unlike the delete and update helpers,
	 * any positive row count is accepted and only zero or less throws.
	 */
	private void updateStateregularModel(Integer regularId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap)
			throws ApiException {
		if (null == regularId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("regularId", regularId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != paramsMap && !paramsMap.isEmpty()) {
			paramMap.putAll(paramsMap);
		}
		int num = 0;
		try {
			num = this.ocRegularMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateregularModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateregularModel.null");
		}
	}

	/**
	 * Same as updateStateregularModel, keyed by tenant and code. Only the code and data state are
	 * checked here; the public wrapper also requires a tenant code.
	 */
	private  void updateStateregularModelByCode(String tenantCode, String regularCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
		if (StringUtils.isBlank(regularCode) || null == dataState) {
			return;
		}
	    Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
	    paramMap.put("regularcode", regularCode);
	    paramMap.put("dataState", dataState);
	    paramMap.put("oldDataState", oldDataState);
		if (null != paramsMap && !paramsMap.isEmpty()) {
			paramMap.putAll(paramsMap);
		}
		int num = 0;
		try {
			num = this.ocRegularMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateregularModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateregularModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is passed.
	 * updateregular uses this to overlay changes on the stored row. A copy failure is logged and
	 * returns null.
	 */
	private OcRegular makeregular(OcRegularDomain ocRegularDomain, OcRegular ocRegular) {
		if (null == ocRegularDomain) {
			return null;
		}
		if (null == ocRegular) {
			ocRegular = new OcRegular();
		}
		try {
			BeanUtils.copyAllPropertys(ocRegular, ocRegularDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeregular", e);
			return null;
		}
		return ocRegular;
	}

	private OcRegularReDomain makeOcRegularReDomain(OcRegular ocRegular) {
		if (null == ocRegular) {
			return null;
		}
		OcRegularReDomain reDomain = new OcRegularReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, ocRegular);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeOcRegularReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Returns null, not an empty list, when the mapper throws.
	 */
	private List<OcRegular> queryregularModelPage(Map<String,Object> map) {
        try {
            return this.ocRegularMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryregularModel", e);
            return null;
        }
    }

	private int countregular(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.ocRegularMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countregular", e);
		}
		return count;
	}

	/**
	 * Order matters: validate, copy, then apply defaults, so that defaults only fill what the
	 * domain left unset. A failed check throws before anything is built.
	 */
	private OcRegular createOcRegular(OcRegularDomain ocRegularDomain) {
		String errMsg = checkregular(ocRegularDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".saveregular.checkregular", errMsg);
		}
		OcRegular ocRegular = makeregular(ocRegularDomain, null);
		setregularDefault(ocRegular);
		return ocRegular;
	}
	
	/**
	 * Returns the stored code, which setregularDefault generated if the domain gave none.
	 */
	public String saveregular(OcRegularDomain ocRegularDomain) throws ApiException {
		OcRegular ocRegular = createOcRegular(ocRegularDomain);
		saveregularModel(ocRegular);
		return ocRegular.getRegularCode();
	}

	/**
	 * Every domain is checked and built before the single batch insert, so one invalid entry stops
	 * the insert of all. Only the last record's code is returned: for inputs with codes A, B and C
	 * the result is C.
	 */
	public String saveregularBatch(List<OcRegularDomain> ocRegularDomainList) throws ApiException {
		if (null == ocRegularDomainList || ocRegularDomainList.isEmpty()) {
			return null;
		}
		String regularcode = "";
		List<OcRegular> ocRegularList = new ArrayList<OcRegular>();
		for (OcRegularDomain ocRegularDomain : ocRegularDomainList) {
			OcRegular ocRegular = createOcRegular(ocRegularDomain);
			regularcode = ocRegular.getRegularCode();
			ocRegularList.add(ocRegular);
		}
		saveregularBatchModel(ocRegularList);
		return regularcode;
	}

	/**
	 * The null id check is repeated here; the helper also returns early on a null data state.
	 */
	public void updateregularState(Integer regularId, Integer dataState,Integer oldDataState, Map<String, Object> paramsMap) throws ApiException {
		if (null == regularId) {
			return;
		}
		updateStateregularModel(regularId, dataState, oldDataState, paramsMap);
	}

	public void updateregularStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramsMap) throws ApiException {
		if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateregularModelByCode(tenantCode, regularCode, dataState, oldDataState, paramsMap);
	}

	/**
	 * Loads the stored row by id, overlays the domain's fields, refreshes the modified time and
	 * writes the whole row back. A missing row throws with the .null suffix.
	 */
	public void updateregular(OcRegularDomain ocRegularDomain) throws ApiException {
		String errMsg = checkregular(ocRegularDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".updateregular.checkregular", errMsg);
		}
		OcRegular ocRegularTmp = getregularModelById(ocRegularDomain.getRegularId());
		if (null == ocRegularTmp) {
			throw new ApiException(SYS_CODE+".updateregular.null", "数据为空");
		}
		OcRegular ocRegular = makeregular(ocRegularDomain, ocRegularTmp);
		setregularUpdataDefault(ocRegular);
		updateregularModel(ocRegular);
	}

	public OcRegular getregular(Integer regularId) {
		if (null == regularId) {
			return null;
		}
		return getregularModelById(regularId);
	}

	public void deleteregular(Integer regularId) throws ApiException {
		if (null == regularId) {
			return;
		}
		deleteregularModel(regularId);
	}

	/**
	 * The list and the count come from separate queries on the same parameters, and either may
	 * fail on its own: the list becomes null and the count becomes 0. Only the record count is set
	 * on the page info.
	 */
	public QueryResult<OcRegular> queryregularPage(Map<String, Object> paramMap) {
		List<OcRegular> list = queryregularModelPage(paramMap);
		QueryResult<OcRegular> result = new QueryResult<OcRegular>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countregular(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

    /**
     * Blank tenant or code returns null without querying.
     */
    public OcRegular getregularByCode(String tenantCode, String regularCode) throws ApiException {
		if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("regularcode", regularCode);
		return getregularModelByCode(paramMap);
	}

	/**
	 * Blank arguments are ignored silently. Otherwise the helper throws unless exactly one row is
	 * deleted.
	 */
	public void deleteregularByCode(String tenantCode, String regularCode) throws ApiException {
		if (StringUtils.isBlank(regularCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("regularcode", regularCode);
		delregularModelByCode(paramMap);
	}
}
