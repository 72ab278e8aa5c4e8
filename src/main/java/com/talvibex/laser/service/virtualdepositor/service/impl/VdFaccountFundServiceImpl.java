/*
 * Implements VdFaccountFundService as a thin layer over VdFaccountFundMapper. Writes check the
 * input, copy the domain object onto a VdFaccountFund model, stamp defaults and timestamps taken
 * from the database date, then call the mapper. Reads and counts log mapper failures and fall back
 * to null or zero. Writes wrap failures in ApiException, and deletes and state changes also check
 * the number of affected rows. Paging runs a query and a separate count on the same parameter map
 * and combines them in a QueryResult.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountFundMapper;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountFundDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountFund;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountFundService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * VdFaccountFund服务
 */
public class VdFaccountFundServiceImpl extends BaseServiceImpl implements VdFaccountFundService {
	public static final String SYS_CODE="vd.VdFaccountFundServiceImpl";
	
	/**
	 * Set through the setter; every method except the null-guarded ones calls it.
	 */
	private VdFaccountFundMapper vdFaccountFundMapper;

	public void setVdFaccountFundMapper(VdFaccountFundMapper vdFaccountFundMapper) {
		this.vdFaccountFundMapper = vdFaccountFundMapper;
	}

	/**
	 * Takes the current date from the database through the mapper rather than the JVM clock, and
	 * returns null if that call fails, so timestamps set from it can be null.
	 */
	private Date getSysDate() {
		try {
			return vdFaccountFundMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null argument fails. Any non-blank message blocks save and update, while the empty
	 * string lets them go on.
	 */
	private String checkFaccountFund(VdFaccountFundDomain vdFaccountFundDomain) {
		if (null == vdFaccountFundDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * dataState defaults to 0 and gmtCreate to the database date only when unset. gmtModified is
	 * always overwritten, using a second database call.
	 */
	private void setFaccountFundDefault(VdFaccountFund vdFaccountFund) {
		if (null == vdFaccountFund) {
			return;
		}
		if (null == vdFaccountFund.getDataState()) {
			vdFaccountFund.setDataState(0);
		}
		if (null == vdFaccountFund.getGmtCreate()) {
			vdFaccountFund.setGmtCreate(getSysDate());
		}
		vdFaccountFund.setGmtModified(getSysDate());
	}

	/**
	 * Returns 0 when the mapper call throws.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			code = vdFaccountFundMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}

	/**
	 * Touches only gmtModified, so an update keeps the stored creation time.
	 */
	private void setFaccountFundUpdataDefault(VdFaccountFund vdFaccountFund) {
		if (null == vdFaccountFund) {
			return;
		}
		vdFaccountFund.setGmtModified(getSysDate());
	}

	/**
	 * A null model is silently skipped. An insert failure becomes an ApiException carrying the
	 * cause.
	 */
	private void saveFaccountFundModel(VdFaccountFund vdFaccountFund) throws ApiException{
		if (null == vdFaccountFund) {
			return;
		}
		try {
			vdFaccountFundMapper.insert(vdFaccountFund);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveFaccountFundModel.ex", e);
		}
	}

	/**
	 * A null id returns null without a query. A failed query is logged and also returns null, so
	 * callers cannot tell a missing row from an error.
	 */
	private VdFaccountFund getFaccountFundModelById(Integer faccountFundId) {
		if (null == faccountFundId) {
			return null;
		}
		VdFaccountFund vdFaccountFund = null;
		try {
			vdFaccountFund = vdFaccountFundMapper.selectByPrimaryKey(faccountFundId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getFaccountFundModelById", e);
		}
		return vdFaccountFund;
	}

	/**
	 * A null or empty map returns null without calling the mapper.
	 */
	public VdFaccountFund getFaccountFundModelByCode(Map<String, Object> map) {
		if (null==map) {
			return null;
		}
		if (map.isEmpty()) {
			return null;
		}
		VdFaccountFund vdFaccountFund = null;
		try {
			vdFaccountFund = vdFaccountFundMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getFaccountFundModelByCode", e);
		}
		return vdFaccountFund;
	}

	/**
	 * Throws unless exactly one row was deleted; for example, both 0 and 2 deleted rows raise the
	 * ".num" exception.
	 */
	public void delFaccountFundModelByCode(Map<String, Object> map) {
		if (null==map) {
			return;
		}
		if (map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = vdFaccountFundMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delFaccountFundModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delFaccountFundModelByCode.num");
		}
	}

	/**
	 * Same exactly-one-row rule as delete by code, but by primary key.
	 */
	private void deleteFaccountFundModel(Integer faccountFundId) throws ApiException {
		if (null == faccountFundId) {
			return;
		}
		int num = 0;
		try {
			num = vdFaccountFundMapper.deleteByPrimaryKey(faccountFundId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteFaccountFundModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteFaccountFundModel.num");
		}
	}

	/**
	 * Selective update by primary key; the number of affected rows is not checked.
	 */
	private void updateFaccountFundModel(VdFaccountFund vdFaccountFund) throws ApiException {
		if (null == vdFaccountFund) {
			return;
		}
		try {
			vdFaccountFundMapper.updateByPrimaryKeySelective(vdFaccountFund);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateFaccountFundModel.ex", e);
		}
	}

	/**
	 * oldDataState may be null and is still put in the map. Zero affected rows throws the ".null"
	 * exception.
	 */
	private void updateStateFaccountFundModel(Integer faccountFundId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == faccountFundId || null == dataState) {
			return;
		}
		Map<String, Object> updateMap = new HashMap<String, Object>();
		updateMap.put("faccountFundId", faccountFundId);
		updateMap.put("dataState", dataState);
		updateMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = vdFaccountFundMapper.updateStateByPrimaryKey(updateMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateFaccountFundModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateFaccountFundModel.null");
		}
	}

	/**
	 * Starts from the given model or a new one when it is null. A failed property copy is only
	 * logged, and the model is returned as far as it was filled.
	 */
	private VdFaccountFund makeFaccountFund(VdFaccountFundDomain vdFaccountFundDomain, VdFaccountFund vdFaccountFund) {
		if (null == vdFaccountFundDomain) {
			return null;
		}
		if (null == vdFaccountFund) {
			vdFaccountFund = new VdFaccountFund();
		}
		try {
			BeanUtils.copyAllPropertys(vdFaccountFund, vdFaccountFundDomain);
		} catch (Exception e) {			
			this.logger.error(SYS_CODE+".makeFaccountFund", e);
		}
		return vdFaccountFund;
	}



	/**
	 * Returns null when the query throws.
	 */
	private List<VdFaccountFund> queryFaccountFundModelPage(Map<String, Object> parammap) {
		try {
			return vdFaccountFundMapper.query(parammap);
		} catch (Exception e) {			
			this.logger.error(SYS_CODE+".queryFaccountFundModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when the count throws.
	 */
	private int countFaccountFund(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = vdFaccountFundMapper.count(parammap);
		} catch (Exception e) {			
			this.logger.error(SYS_CODE+".countFaccountFund", e);
		}
		return count;
	}

	@Override
	public void saveFaccountFund(VdFaccountFundDomain vdFaccountFundDomain) throws ApiException {
		String checkFaccountFund = checkFaccountFund(vdFaccountFundDomain);
		if (StringUtils.isNotBlank(checkFaccountFund)) {
			throw new ApiException(SYS_CODE+".saveFaccountFund.checkFaccountFund", checkFaccountFund);
		}
		VdFaccountFund vdFaccountFund = makeFaccountFund(vdFaccountFundDomain, null);
		setFaccountFundDefault(vdFaccountFund);
		saveFaccountFundModel(vdFaccountFund);
	}

	@Override
	public void updateFaccountFundState(Integer faccountFundId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateFaccountFundModel(faccountFundId, dataState, oldDataState);
	}

	@Override
	public void updateFaccountFund(VdFaccountFundDomain vdFaccountFundDomain) throws ApiException {
		String checkFaccountFund = checkFaccountFund(vdFaccountFundDomain);
		if (StringUtils.isNotBlank(checkFaccountFund)) {
			throw new ApiException(SYS_CODE+".updateFaccountFund.checkFaccountFund", checkFaccountFund);
		}
		VdFaccountFund oldVdFaccountFund = getFaccountFundModelById(vdFaccountFundDomain.getFaccountFundId());
		if (null == oldVdFaccountFund) {
			throw new ApiException(SYS_CODE+".updateFaccountFund.null", "数据为空");
		}
		VdFaccountFund vdFaccountFund = makeFaccountFund(vdFaccountFundDomain, oldVdFaccountFund);
		setFaccountFundUpdataDefault(vdFaccountFund);
		updateFaccountFundModel(vdFaccountFund);
	}

	@Override
	public VdFaccountFund getFaccountFund(Integer faccountFundId) {
		return getFaccountFundModelById(faccountFundId);
	}

	@Override
	public void deleteFaccountFund(Integer faccountFundId) throws ApiException {
		deleteFaccountFundModel(faccountFundId);
	}

	@Override
	public QueryResult<VdFaccountFund> queryFaccountFundPage(Map<String, Object> parammap) {
		List<VdFaccountFund> list = queryFaccountFundModelPage(parammap);
		QueryResult<VdFaccountFund> result = new QueryResult<VdFaccountFund>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countFaccountFund(parammap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
}
