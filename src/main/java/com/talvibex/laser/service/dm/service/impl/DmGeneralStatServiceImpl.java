/*
 * Wraps a DmGeneralStatMapper to read, page, update state and delete DmGeneralStat records, by
 * numeric id or by a tenant code plus generalstatcode pair. Each public method hands off to a
 * private helper, which builds a parameter map if needed and calls the mapper. Read helpers log
 * mapper failures and return null or 0. Write helpers wrap failures in ApiException and check the
 * affected row count. The mapper must be set through its setter before any call, since every
 * helper uses it directly.
 */
package com.talvibex.laser.service.dm.service.impl;

import com.talvibex.laser.service.dm.dao.DmGeneralStatMapper;
import com.talvibex.laser.service.dm.domain.DmGeneralStatDomain;
import com.talvibex.laser.service.dm.domain.DmGeneralStatReDomain;
import com.talvibex.laser.service.dm.model.DmGeneralStat;
import com.talvibex.laser.service.dm.service.DmGeneralStatService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmGeneralStatServiceImpl extends BaseServiceImpl implements DmGeneralStatService{
	/**
	 * Prefix for log messages and ApiException keys; the suffix after it says where the failure
	 * happened, for example ".ex" for a wrapped mapper exception and ".num" or ".null" for an
	 * unexpected row count.
	 */
	private static final String SYS_CODE = "dm.bigdata.DmGeneralStatServiceImpl";
	
	private DmGeneralStatMapper dmGeneralStatMapper;
	
	public void setDmGeneralStatMapper(DmGeneralStatMapper dmGeneralStatMapper) {
		this.dmGeneralStatMapper = dmGeneralStatMapper;
	}
	
	/**
	 * Returns null when the mapper call fails, after logging the exception.
	 */
	private Date getSysDate() {
		try{
			return dmGeneralStatMapper.selectSysDate();
			}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the input is valid. A null domain returns a fixed message at
	 * once, and a blank tenant code adds one ";"-terminated message, so callers test the result
	 * for emptiness.
	 */
	private String checkGeneralStat(DmGeneralStatDomain dmGeneralStatDomain) {
		String err = "";
		if (null == dmGeneralStatDomain) {
			err = "参数为空";
			return err;
		}
		if(StringUtils.isBlank(dmGeneralStatDomain.getTenantcode())){
			err = err + "TenantCode为空;";
		}
		return err;
	}

	/**
	 * A mapper failure is logged and 0 is returned, the same value as the initial default.
	 */
	private int getGeneralStatMaxCode() {
		int maxcode = 0;
		try {
			maxcode = dmGeneralStatMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGeneralStatMaxCode", e);
		}

		return maxcode;
	}

	/**
	 * A null model is silently ignored; only mapper failures raise ApiException.
	 */
	private void saveGeneralStatModel(DmGeneralStat dmGeneralStat) throws ApiException {
		if (null == dmGeneralStat) {
			return;
		}
		try {
			dmGeneralStatMapper.insert(dmGeneralStat);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGeneralStatModel.ex", e);
		}
	}

	/**
	 * A null or empty list returns before touching the mapper, so the batch insert never gets an
	 * empty list.
	 */
	private void saveGeneralStatBatchModel(List<DmGeneralStat> dmGeneralStatList) throws ApiException {
		if (null == dmGeneralStatList || dmGeneralStatList.isEmpty()) {
			return;
		}
        try{
        	this.dmGeneralStatMapper.insertBatch(dmGeneralStatList);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGeneralStatBatchModel.ex", e);
		}
}

	/**
	 * Returns null both for a null id and for a logged mapper failure, so a null result does not
	 * show which case occurred.
	 */
	private DmGeneralStat getGeneralStatModelById(Integer generalstatid) {
		if (null == generalstatid) {
			return null;
		}
		try {
			return dmGeneralStatMapper.selectByPrimaryKey(generalstatid);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getGeneralStatModelById", e);
			return null;
		}
	}

	private DmGeneralStat getGeneralStatModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}

		try {
			return dmGeneralStatMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGeneralStatModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one deleted row is required: zero matches or several matches both throw the ".num"
	 * ApiException.
	 */
	private void delGeneralStatModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = dmGeneralStatMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGeneralStatModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delGeneralStatModelByCode.num");
		}
	}

	/**
	 * The same exactly-one-row rule as the delete by code applies here; a null id returns without
	 * error.
	 */
	private void deleteGeneralStatModel(Integer generalstatid) throws ApiException {
		if (null == generalstatid) {
			return;
		}
		int num = 0;
		try {
			num = dmGeneralStatMapper.deleteByPrimaryKey(generalstatid);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGeneralStatModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteGeneralStatModel.num");
		}
	}

	/**
	 * Only exactly one updated row counts as success; a null model is skipped without error.
	 */
	private void updateGeneralStatModel(DmGeneralStat dmGeneralStat) throws ApiException {
		if (null == dmGeneralStat) {
			return;
		}
		int num = 0;
		try {
			num = dmGeneralStatMapper.updateByPrimaryKeySelective(dmGeneralStat);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGeneralStatModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateGeneralStatModel.num");
		}
	}

	/**
	 * The map keys must match the names used by the mapper statement. oldDataState may be null and
	 * is passed through unchecked. Unlike the id-based update, any positive row count succeeds and
	 * only zero rows throws.
	 */
	private void updateStateGeneralStatModel(Integer generalstatid, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == generalstatid || null == dataState) {
			return;
		}
	    Map<String,Object> map = new HashMap<String, Object>();
	    map.put("generalstatid",generalstatid);
	    map.put("dataState",dataState);
	    map.put("oldDataState",oldDataState);
	    int rows = 0;
		try {
			rows = dmGeneralStatMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGeneralStatModel.ex", e);
		}
		if(rows<=0){
			throw new ApiException(SYS_CODE + ".updateStateGeneralStatModel.null");
		}
	}

	/**
	 * Only generalstatcode and dataState are checked: a blank code or null state returns quietly,
	 * while a null tenantCode is still put in the map and sent to the mapper.
	 */
	private void updateStateGeneralStatModelByCode(String tenantCode, String generalstatcode, Integer dataState,Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(generalstatcode) || null == dataState) {
			return;
		}
	    Map<String,Object> map = new HashMap<String, Object>();
	    map.put("tenantCode",tenantCode);
	    map.put("generalstatcode",generalstatcode);
	    map.put("dataState",dataState);
	    map.put("oldDataState",oldDataState);
	    int rows = 0;
		try {
			rows = dmGeneralStatMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGeneralStatModelByCode.ex", e);
		}
		if(rows<=0){
			throw new ApiException(SYS_CODE + ".updateStateGeneralStatModelByCode.null");
		}
	}

	/**
	 * Reuses the given model when one is passed, or creates a new one, and copies the domain's
	 * properties onto it. A copy failure is logged and yields null instead of a partly filled
	 * model.
	 */
	private DmGeneralStat makeGeneralStat(DmGeneralStatDomain dmGeneralStatDomain, DmGeneralStat dmGeneralStat) {
		if (null == dmGeneralStatDomain) {
			return null;
		}
		if(null == dmGeneralStat){
			dmGeneralStat = new DmGeneralStat();
		}
		try {
			BeanUtils.copyAllPropertys(dmGeneralStat, dmGeneralStatDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeGeneralStat", e);
			return null;
		}
		return dmGeneralStat;
	}
	
	/**
	 * Always builds a new return domain, so the source model is not changed; returns null if the
	 * copy fails.
	 */
	private DmGeneralStatReDomain makeDmGeneralStatReDomain(DmGeneralStat dmGeneralStat) {
		if (null == dmGeneralStat) {
			return null;
		}
		DmGeneralStatReDomain reDomain = new DmGeneralStatReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, dmGeneralStat);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeDmGeneralStatReDomain", e);
			return null;
		}
		return reDomain;
	}
	
	
	/**
	 * The same map is later passed to the count, so paging keys and filter keys share one map. A
	 * mapper failure yields null, not an empty list.
	 */
	private List<DmGeneralStat> queryGeneralStatModelPage(Map<String, Object> parammap) {
		try {
			return dmGeneralStatMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryGeneralStatModel", e);
			return null;
		}
	}
		
	/**
	 * 查询数目
	 */
	private int countGeneralStat(Map<String, Object> map) {
		// Stays 0 when the mapper throws, so a failed count looks like an empty result.
		int count = 0;
		try {
			count = dmGeneralStatMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countGeneralStat", e);
		}
		return count;
	}
	



	@Override
	public void updateGeneralStatState(Integer generalstatid, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateGeneralStatModel(generalstatid, dataState,oldDataState);		
	}



	@Override
	public void updateGeneralStatStateByCode(String tenantCode, String generalstatcode, Integer dataState,Integer oldDataState)
			throws ApiException {
		updateStateGeneralStatModelByCode(tenantCode, generalstatcode, dataState,oldDataState);
	}



	@Override
	public DmGeneralStat getGeneralStat(Integer generalstatid) {
		return getGeneralStatModelById(generalstatid);
	}



	@Override
	public void deleteGeneralStat(Integer generalstatid) throws ApiException {
		deleteGeneralStatModel(generalstatid);
	}



	@Override
	public QueryResult<DmGeneralStat> queryGeneralStatPage(Map<String, Object> map) {
		// The list may be null after a mapper error while the count is still set, and only the
		// record count is set on PageTools. With one matching row, for example, the result holds
		// that row and a record count of 1.
		List<DmGeneralStat> list = queryGeneralStatModelPage(map);
        QueryResult<DmGeneralStat> result = new QueryResult<DmGeneralStat>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countGeneralStat(map));
        result.setPageTools(pt);
        result.setList(list);
		return result;
	}



	@Override
	public DmGeneralStat getGeneralStatByCode(String tenantCode, String generalstatcode) throws ApiException {
		// Both keys are always put, even with null values, so the map is never empty and the
		// empty-map guard in the helper does not apply here.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("generalstatcode", generalstatcode);
		return getGeneralStatModelByCode(map);
	}



	@Override
	public void deleteGeneralStatByCode(String tenantCode, String generalstatcode) throws ApiException {
		// The helper throws unless exactly one row matches this tenant and code pair.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("generalstatcode", generalstatcode);
		delGeneralStatModelByCode(map);
	}
	
}
