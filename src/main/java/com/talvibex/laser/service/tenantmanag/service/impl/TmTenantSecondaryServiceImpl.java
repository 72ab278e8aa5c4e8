/*
 * Keeps records that link a tenant code to a secondary tenant's code, company name and merchant
 * type, using one mapper for those records and another for tenant lookups. Both mappers must be
 * set through their setters before any method runs. Writes follow one path: check the input, copy
 * the domain object onto a model, fill defaults, then call the mapper. Read helpers log failures
 * and return null or 0. Write helpers wrap failures in ApiException, and deletes also fail unless
 * exactly one row is removed.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmTenantMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTenantSecondaryMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantSecondaryDomain;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import com.talvibex.laser.service.tenantmanag.model.TmTenantSecondary;
import com.talvibex.laser.service.tenantmanag.service.TmTenantSecondaryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>TmTenantSecondary service impl
 *
 */
public class TmTenantSecondaryServiceImpl extends BaseServiceImpl implements TmTenantSecondaryService {

	/**
	 * Prefix for every log key and ApiException code raised by this class, for example
	 * "tm.TmTenantSecondaryServiceImpl.saveTenantSecondaryModel.ex".
	 */
	private static final String SYS_CODE = "tm.TmTenantSecondaryServiceImpl";

	private TmTenantSecondaryMapper tmTenantSecondaryMapper;
	public void setTmTenantSecondaryMapper(TmTenantSecondaryMapper tmTenantSecondaryMapper) {
		this.tmTenantSecondaryMapper = tmTenantSecondaryMapper;
	}

    private TmTenantMapper tmTenantMapper;

    public void setTmTenantMapper(TmTenantMapper tmTenantMapper) {
        this.tmTenantMapper = tmTenantMapper;
    }

    /**
     * Takes the time from the database, so timestamps follow the database clock rather than the
     * JVM's; on failure it logs and returns null, which leaves that gmt field null.
     */
    private Date getSysDate() {
		try {
			return this.tmTenantSecondaryMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate",e);
			return null;
		}
	}

	/**
	 * Only a null domain produces a message; callers treat any non-blank result as a validation
	 * failure, so further checks can add messages here.
	 */
	private String checkTenantSecondary(TmTenantSecondaryDomain tmTenantSecondaryDomain) {
		String err = "";
		if (null == tmTenantSecondaryDomain) {
			return "参数为空";
		}
		return err;
	}

	/**
	 * Insert defaults: dataState becomes 0 and gmtCreate is set only when unset, but gmtModified
	 * is always overwritten; a blank secondaryCode is replaced with a generated UUID string, which
	 * saveTenantSecondary returns to its caller.
	 */
	private void setTenantSecondaryDefault(TmTenantSecondary tmTenantSecondary) {
		if (null == tmTenantSecondary) {
			return;
		}
		if (null == tmTenantSecondary.getDataState()) {
			tmTenantSecondary.setDataState(0);
		}
		if (null == tmTenantSecondary.getGmtCreate()) {
			tmTenantSecondary.setGmtCreate(getSysDate());
		}
		tmTenantSecondary.setGmtModified(getSysDate());
		if(StringUtils.isBlank(tmTenantSecondary.getSecondaryCode())){
			tmTenantSecondary.setSecondaryCode(this.createUUIDString());
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws.
	 */
	private int getTenantSecondaryMaxCode() {
		int maxCode = 0;
		try {
			return tmTenantSecondaryMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getTenantSecondaryMaxCode", e);
			return maxCode;
		}
	}

	/**
	 * Update defaults: gmtModified is always refreshed from the database clock, while a missing
	 * gmtCreate falls back to the JVM clock; code and dataState are filled the same way as on
	 * insert.
	 */
	private void setTenantSecondaryUpdataDefault(TmTenantSecondary tmTenantSecondary) {
		if (null == tmTenantSecondary) {
			return;
		}
		tmTenantSecondary.setGmtModified(getSysDate());
		if (tmTenantSecondary.getGmtCreate() == null) {
			tmTenantSecondary.setGmtCreate(Calendar.getInstance().getTime());
		}
		if(StringUtils.isBlank(tmTenantSecondary.getSecondaryCode())){
			tmTenantSecondary.setSecondaryCode(this.createUUIDString());
		}
		if (tmTenantSecondary.getDataState() == null) {
			tmTenantSecondary.setDataState(0);
		}
	}

	private void saveTenantSecondaryModel(TmTenantSecondary tmTenantSecondary) throws ApiException {
		if (null == tmTenantSecondary) {
			return;
		}
		try {
			tmTenantSecondaryMapper.insert(tmTenantSecondary);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveTenantSecondaryModel.ex",e);
		}
	}

	/**
	 * A null id and a failed query both return null, the same as a row that does not exist, so
	 * callers cannot tell the three cases apart.
	 */
	private TmTenantSecondary getTenantSecondaryModelById(Integer secondaryId) {
		if(null == secondaryId) {
			return null;
		}
		try {
			return tmTenantSecondaryMapper.selectByPrimaryKey(secondaryId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getTenantSecondaryModelById", e);
			return null;
		}
	}

	/**
	 * A null or empty map returns null before any query runs, so an empty filter never reaches the
	 * mapper.
	 */
	public TmTenantSecondary getTenantSecondaryModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return tmTenantSecondaryMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getTenantSecondaryModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by the code fields in the map; zero matches or more than one match raise the ".num"
	 * ApiException, while a null or empty map does nothing.
	 */
	public void delTenantSecondaryModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int rows = 0;
		try {
			rows = tmTenantSecondaryMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delTenantSecondaryModelByCode.ex",e);
		}
		if(rows!=1){
			throw new ApiException(SYS_CODE+".delTenantSecondaryModelByCode.num");
		}
	}

	/**
	 * Same one-row rule as the delete by code: any count other than 1 throws, so deleting a
	 * missing id fails instead of passing silently.
	 */
	private void deleteTenantSecondaryModel(Integer secondaryId) throws ApiException {
		if(null == secondaryId) {
			return;
		}
		int rows = 0;
		try {
			rows = tmTenantSecondaryMapper.deleteByPrimaryKey(secondaryId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteTenantSecondaryModel.ex",e);
		}
		if(rows!=1){
			throw new ApiException(SYS_CODE+".deleteTenantSecondaryModel.num");
		}
	}

	private void updateTenantSecondaryModel(TmTenantSecondary tmTenantSecondary) throws ApiException {
		if (null == tmTenantSecondary) {
			return;
		}
		try {
			tmTenantSecondaryMapper.updateByPrimaryKeySelective(tmTenantSecondary);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateTenantSecondaryModel.ex",e);
		}
	}

	/**
	 * A null id or null new state returns without a query; oldDataState is passed on even when
	 * null; a result of zero rows raises the ".null" ApiException.
	 */
	private void updateStateTenantSecondaryModel(Integer secondaryId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == secondaryId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("secondaryId", secondaryId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int rows = 0;
		try {
			rows = tmTenantSecondaryMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateTenantSecondaryModel.ex",e);
		}
		if(rows<=0){
			throw new ApiException(SYS_CODE+".updateStateTenantSecondaryModel.null");
		}
	}

	/**
	 * Copies the domain fields onto the given model, or onto a new one when none is given; if the
	 * copy throws, it logs and returns null instead of a partly filled model.
	 */
	private TmTenantSecondary makeTenantSecondary(TmTenantSecondaryDomain tmTenantSecondaryDomain, TmTenantSecondary tmTenantSecondary) {
		if (null == tmTenantSecondaryDomain) {
			return null;
		}
		if(null == tmTenantSecondary){
			tmTenantSecondary = new TmTenantSecondary();
		}
		try {
			BeanUtils.copyAllPropertys(tmTenantSecondary, tmTenantSecondaryDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeTenantSecondary", e);
			return null;
		}
		return tmTenantSecondary;
	}

	/**
	 * Returns null, not an empty list, when the query fails, so a page result can carry a null
	 * list.
	 */
	private List<TmTenantSecondary> queryTenantSecondaryModelPage(Map<String, Object> parammap) {
		try {
			List<TmTenantSecondary> list = tmTenantSecondaryMapper.query(parammap);
			return list;
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryTenantSecondaryModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countTenantSecondary(Map<String, Object> map) {
		int count =0;
		try {
			count = tmTenantSecondaryMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countTenantSecondary", e);
		}
		return count;
	}

	/**
	 * Check, build, fill defaults, insert; the defaults must come before the insert so the row is
	 * stored with a code and timestamps.
	 */
	@Override
	public String saveTenantSecondary(TmTenantSecondaryDomain tmTenantSecondaryDomain) throws ApiException {
		String err = checkTenantSecondary(tmTenantSecondaryDomain);
		if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".saveTenantSecondary.checkTenantSecondary", err);
		}
		TmTenantSecondary tmTenantSecondary = makeTenantSecondary(tmTenantSecondaryDomain,null);
		setTenantSecondaryDefault(tmTenantSecondary);
		saveTenantSecondaryModel(tmTenantSecondary);
		return tmTenantSecondary.getSecondaryCode();
	}

	@Override
	public void updateTenantSecondaryState(Integer secondaryId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateTenantSecondaryModel(secondaryId, dataState, oldDataState);
	}

	/**
	 * The domain must carry the secondaryId of an existing row; its fields are copied onto the
	 * loaded row before the update defaults and the write.
	 */
	@Override
	public void updateTenantSecondary(TmTenantSecondaryDomain tmTenantSecondaryDomain) throws ApiException {
		String err = checkTenantSecondary(tmTenantSecondaryDomain);
		if(StringUtils.isNotBlank(err)){
			throw new ApiException(SYS_CODE+".updateTenantSecondary.checkTenantSecondary", err);
		}
		TmTenantSecondary oldTmTenantSecondary = getTenantSecondaryModelById(tmTenantSecondaryDomain.getSecondaryId());
		if(null == oldTmTenantSecondary) {
			throw new ApiException(SYS_CODE+".updateTenantSecondary.null", "数据为空");
		}
		TmTenantSecondary tmTenantSecondary = makeTenantSecondary(tmTenantSecondaryDomain, oldTmTenantSecondary);
		setTenantSecondaryUpdataDefault(tmTenantSecondary);
		updateTenantSecondaryModel(tmTenantSecondary);
	}

	@Override
	public TmTenantSecondary getTenantSecondary(Integer secondaryId) {
		return getTenantSecondaryModelById(secondaryId);
	}

	@Override
    public void deleteTenantSecondary(Integer secondaryId) throws ApiException {
		deleteTenantSecondaryModel(secondaryId);
	}

	/**
	 * The same map feeds both the list and the count; only the record count is set on PageTools,
	 * for example 42 matches gives recordCount 42 whatever the page size in the map.
	 */
	@Override
	public QueryResult<TmTenantSecondary> queryTenantSecondaryPage(Map<String, Object> map) {
		List<TmTenantSecondary> list = queryTenantSecondaryModelPage(map);
		QueryResult<TmTenantSecondary> result = new QueryResult<TmTenantSecondary>();
		PageTools pageTools = new PageTools();
		int count = countTenantSecondary(map);
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public TmTenantSecondary getTenantSecondaryByCode(Map<String, Object> map){
		return getTenantSecondaryModelByCode(map);
	}

	@Override
	public void delTenantSecondaryByCode(Map<String, Object> map) throws ApiException {
		delTenantSecondaryModelByCode(map);
	}

    /**
     * A blank tenantCode or null search only logs a warning and returns; otherwise the secondary
     * tenant must match a tenant row, or an ApiException is thrown. The link then goes through
     * saveTenantSecondary, so insert defaults apply.
     */
    @Override
    public void addTenantSecondary(String tenantCode, TmTenant tmTenantSearch) {
        if (StringUtils.isBlank(tenantCode) || tmTenantSearch == null) {
            logger.warn("IllegalArgument", "params is null");
            return;
        }
        TmTenant tmTenant = tmTenantMapper.getTenantByUnique(tmTenantSearch);
        if (tmTenant == null) {
            throw new ApiException("IllegalArgument", "tmTenantSearch can`t seach suitable record");
        }
        TmTenantSecondaryDomain tmTenantSecondary = new TmTenantSecondaryDomain();
        tmTenantSecondary.setTenantCode(tenantCode);
        tmTenantSecondary.setSecondaryTenantCode(tmTenant.getTenantCode());
        tmTenantSecondary.setSecondaryTenantCompname(tmTenant.getTenantCompname());
        tmTenantSecondary.setSecondaryMerchantType(tmTenant.getMerchantType());
        saveTenantSecondary(tmTenantSecondary);
    }

    /**
     * A null search throws; a mapper failure is logged and turned into null.
     */
    @Override
    public TmTenantSecondary getTenantSecondaryByUnique(TmTenantSecondary tmTenantSecondarySearch) {
        if (tmTenantSecondarySearch == null) {
            throw new ApiException("ERROR", "query params can`t be null");
        }
        try {
            return tmTenantSecondaryMapper.selectByUnique(tmTenantSecondarySearch);
        } catch (Exception e) {
            logger.error("ERROR", "selectByUnique Fail", e);
        }
        return null;
    }

    /**
     * No catch here, so mapper exceptions reach the caller unchanged.
     */
    @Override
    public List<String> getTenantCodeListByPage(Map<String, Object> paramMap) {
        return tmTenantSecondaryMapper.getTenantCodeList(paramMap);
    }

    @Override
    public Map<String, Object> countTmTenantSecondaryByCode(Map<String, Object> queryMap) {
        try {
            // A null map throws NullPointerException inside the try, so it is logged and the
            // method returns null instead of propagating.
            Objects.requireNonNull(queryMap);
            return tmTenantSecondaryMapper.countTmTenantSecondaryByCode(queryMap);
        } catch (Exception e) {
            logger.error("ERROR", "count fail", e);
        }
        return null;
    }
}
