/*
 * Stores and reads commission records through one injected mapper, converting between the caller's
 * domain object and the stored model. Save and update validate the domain, copy it onto a model,
 * apply defaults or the modified time, then write. Save returns the commission code: the caller's
 * value, or a generated UUID when that was blank. Reads log mapper failures and return null or
 * zero. Writes, deletes, state changes and a failed domain copy surface as ApiException, and
 * deletes and state changes also check the reported row count.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstCommissionMapper;
import com.talvibex.laser.service.estate.domain.EstCommissionDomain;
import com.talvibex.laser.service.estate.model.EstCommission;
import com.talvibex.laser.service.estate.service.EstCommissionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstCommissionServiceImpl extends BaseServiceImpl implements EstCommissionService {
	/**
	 * Prefix for every log message and ApiException code here, followed by the method name and a
	 * suffix.
	 */
	private static final String SYS_CODE = "estate.EstCommissionServiceImpl";

	/**
	 * The helpers dereference this without a null check, so it must be injected through the setter
	 * before use.
	 */
	private EstCommissionMapper estCommissionMapper;

	public void setEstCommissionMapper(EstCommissionMapper estCommissionMapper) {
		this.estCommissionMapper = estCommissionMapper;
	}

	/**
	 * Reads the database's current time; a failure is logged and yields null, which then becomes
	 * the stored timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.estCommissionMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Rejects only a null domain; the empty string means valid to callers that test it with
	 * StringUtils.isNotBlank.
	 */
	private String checkCommission(EstCommissionDomain estCommissionDomain) {
		String sError = "";
		if (estCommissionDomain == null) {
			sError = "参数为空";
			return sError;
		}

		return sError;
	}

	/**
	 * dataState 0 and gmtCreate are filled only when unset, gmtModified always, and a UUID code
	 * when blank. gmtCreate and gmtModified come from two separate queries, so they can differ
	 * slightly.
	 */
	private void setCommissionDefault(EstCommission estCommission) {
		if (null == estCommission) {
			return;
		}
		if (null == estCommission.getDataState()) {
			estCommission.setDataState(0);
		}
		if (null == estCommission.getGmtCreate()) {
			estCommission.setGmtCreate(getSysDate());
		}
		estCommission.setGmtModified(getSysDate());

		if (StringUtils.isBlank(estCommission.getCommissionCode())) {
			estCommission.setCommissionCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's max code, or 0 when the query throws.
	 */
	private int getCommissionMaxCode() {
		int num = 0;
		try {
			return this.estCommissionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCommissionMaxCode", e);
		}
		return num;
	}

	/**
	 * Update refreshes only gmtModified; other fields keep whatever the model already holds.
	 */
	private void setCommissionUpdataDefault(EstCommission estCommission) {
		if (null == estCommission) {
			return;
		}

		estCommission.setGmtModified(getSysDate());
	}

	/**
	 * A null model returns without any call; a mapper failure becomes an ApiException with the .ex
	 * suffix.
	 */
	private void saveCommissionModel(EstCommission estCommission) throws ApiException {
		if (null == estCommission) {
			return;
		}
		try {
			this.estCommissionMapper.insert(estCommission);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCommissionModel.ex", e);
		}
	}

	/**
	 * Null id and a failed query both return null, so a missing row and a read error look the same
	 * to callers.
	 */
	private EstCommission getCommissionModelById(Integer commissionId) {
		if (null == commissionId) {
			return null;
		}
		try {
			return this.estCommissionMapper.selectByPrimaryKey(commissionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCommissionModelById", e);
		}
		return null;
	}

	/**
	 * A null or empty map returns null before querying; a mapper failure is logged and returns
	 * null.
	 */
	public EstCommission getCommissionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty())
			return null;
		try {
			return this.estCommissionMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCommissionModelByCode", e);
		}
		return null;
	}

	/**
	 * This throws ApiException without declaring it, which Java allows only for an unchecked
	 * exception. Exactly one row must be deleted, so 0 or 2 matches raise .num.
	 */
	public void delCommissionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.estCommissionMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCommissionModelByCode.ex", e);
		}
		if (1 != num)
			throw new ApiException(SYS_CODE + ".delCommissionModelByCode.num");
	}

	/**
	 * Exactly one row must be removed; a null id returns without calling the mapper.
	 */
	private void deleteCommissionModel(Integer commissionId) throws ApiException {
		if (null == commissionId) {
			return;
		}
		int num = 0;
		try {
			num = this.estCommissionMapper.deleteByPrimaryKey(commissionId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteCommissionModel.ex", e);
		}

		if (1 != num)
			throw new ApiException(SYS_CODE + ".deleteCommissionModel.num");
	}

	/**
	 * A null model returns quietly; mapper failures are rethrown with the .ex suffix.
	 */
	private void updateCommissionModel(EstCommission estCommission) throws ApiException {
		if (null == estCommission) {
			return;
		}
		try {
			this.estCommissionMapper.updateByPrimaryKeySelective(estCommission);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCommissionModel.ex", e);
		}
	}

	/**
	 * A null id or new state skips the update. oldDataState may be null and is still put in the
	 * map. A result of 0 or below raises .null.
	 */
	private void updateStateCommissionModel(Integer commissionId, Integer dataState, Integer oldDataState) throws ApiException {
		if ((null == commissionId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("commissionId", commissionId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.estCommissionMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCommissionModel.ex", e);
		}
		if (num <= 0)
			throw new ApiException(SYS_CODE + ".updateStateCommissionModel.null");
	}

	/**
	 * A copy failure is logged and an ApiException is thrown, so the later steps never run.
	 */
	private EstCommission makeCommission(EstCommissionDomain estCommissionDomain, EstCommission estCommission) {
		if (null == estCommissionDomain) {
			return null;
		}
		// Save passes null to get a fresh model; update passes the row it just read.
		if (null == estCommission) {
			estCommission = new EstCommission();
		}
		try {
			BeanUtils.copyAllPropertys(estCommission, estCommissionDomain);
			return estCommission;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCommission", e);
			throw new ApiException(SYS_CODE + ".makeCommission.ex", e);
		}
	}

	/**
	 * A failed list query is logged and returns null, which the page result still carries.
	 */
	private List<EstCommission> queryCommissionModelPage(Map<String, Object> parammap) {
		try {
			return this.estCommissionMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryCommissionModel", e);
		}
		return null;
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countCommission(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.estCommissionMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countCommission", e);
		}
		return count;
	}


	/**
	 * Validates, builds, applies defaults and inserts in that order. The code is read after
	 * setCommissionDefault, so a blank caller code comes back as the generated UUID.
	 */
	@Override
	public String saveCommission(EstCommissionDomain estCommissionDomain) throws ApiException {

		String checkinfo = checkCommission(estCommissionDomain);
		if (StringUtils.isNotBlank(checkinfo)) {
			throw new ApiException(SYS_CODE + ".saveCommission.checkCommission", checkinfo);
		}
		// If the copy in makeCommission fails, an ApiException is thrown and nothing is inserted.
		EstCommission estCommission = makeCommission(estCommissionDomain, null);

		setCommissionDefault(estCommission);
		saveCommissionModel(estCommission);
		return estCommission.getCommissionCode();
	}

    @Override
	public void updateCommissionState(Integer commissionId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateCommissionModel(commissionId, dataState, oldDataState);
	}

    /**
     * The check guarantees a non-null domain before its id is read; a missing row raises .null
     * with the message 数据为空.
     */
    @Override
	public void updateCommission(EstCommissionDomain estCommissionDomain) throws ApiException {
		String checkinfo = checkCommission(estCommissionDomain);
		if (StringUtils.isNotBlank(checkinfo)) {
			throw new ApiException(SYS_CODE + ".updateCommission.checkCommission", checkinfo);
		}
		EstCommission oldEstCommission = getCommissionModelById(estCommissionDomain.getCommissionId());
		if (null == oldEstCommission) {
			throw new ApiException(SYS_CODE + ".updateCommission.null", "数据为空");
		}
		EstCommission estCommission = makeCommission(estCommissionDomain, oldEstCommission);
		setCommissionUpdataDefault(estCommission);
		updateCommissionModel(estCommission);
	}

    @Override
	public EstCommission getCommission(Integer commissionId) {
		return getCommissionModelById(commissionId);
	}

	@Override
	public void deleteCommission(Integer commissionId) throws ApiException {
		deleteCommissionModel(commissionId);
	}

    /**
     * The list and the count use the same map. Only recordCount is set on PageTools; a failed list
     * leaves it null, and a failed count gives 0.
     */
    @Override
	public QueryResult<EstCommission> queryCommissionPage(Map<String, Object> map) {
		List<EstCommission> list = queryCommissionModelPage(map);
		QueryResult<EstCommission> result = new QueryResult<EstCommission>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCommission(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

    @Override
	public EstCommission getCommissionByCode(Map<String, Object> map) {
		return getCommissionModelByCode(map);
	}

    @Override
	public void delCommissionByCode(Map<String, Object> map) throws ApiException {
		delCommissionModelByCode(map);
	}
}
