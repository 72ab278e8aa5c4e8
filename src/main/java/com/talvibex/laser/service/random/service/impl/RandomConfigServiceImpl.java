/*
 * Implements the configuration service on top of an RdRandomConfigMapper that is injected through
 * its setter. Public methods validate the domain object, copy it onto a model, fill in timestamps
 * and defaults, and then pass it to a private wrapper around the mapper. Write wrappers turn
 * mapper exceptions and unexpected row counts into ApiException codes built from SYS_CODE. Read
 * wrappers log errors and return null or 0 instead.
 */
package com.talvibex.laser.service.random.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.dao.RdRandomConfigMapper;
import com.talvibex.laser.service.random.domain.RdRandomConfigDomain;
import com.talvibex.laser.service.random.model.RdRandomConfig;
import com.talvibex.laser.service.random.service.RandomConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：随机码管理服务实现
 * 
 *
 */
public class RandomConfigServiceImpl extends BaseServiceImpl implements RandomConfigService {
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a reason such as .ex, .num or .null.
	 */
	public static final String SYS_CODE = "rd.RANDOM.RandomConfigServiceImpl";

	private RdRandomConfigMapper rdRandomConfigMapper;

	/**
	 * Every mapper call in this class uses the field set here and is wrapped in a catch block, so
	 * an unset mapper ends up in those error paths.
	 */
	public void setrdRandomConfigMapper(RdRandomConfigMapper rdRandomConfigMapper) {
		this.rdRandomConfigMapper = rdRandomConfigMapper;
	}

	/**
	 * Timestamps come from the database clock; on any error this logs and returns null, which
	 * callers then store as the timestamp.
	 */
	private Date getSysDate() {
		try {
			return rdRandomConfigMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Rejects only a null domain; any other input yields an empty message, which callers treat as
	 * valid through isNotBlank.
	 */
	private String checkRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) {
		if (null == rdRandomConfigDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Defaults for a new record: dataState 0 and a creation time only when unset, a modification
	 * time always, and a code only when blank.
	 */
	private void setRandomConfigDefault(RdRandomConfig rdRandomConfig) {
		if (null == rdRandomConfig) {
			return;
		}
		if (null == rdRandomConfig.getDataState()) {
			rdRandomConfig.setDataState(0);
		}
		if (null == rdRandomConfig.getGmtCreate()) {
			rdRandomConfig.setGmtCreate(getSysDate());
		}
		rdRandomConfig.setGmtModified(getSysDate());
		// The new code is the current maximum plus one, passed to makeMaxCode8; for example, a
		// maximum of 41 gives 42, and a failed lookup gives 0, so the code is built from 1.
		if (StringUtils.isBlank(rdRandomConfig.getRandomconfigCode())) {
			int code = getMaxCode();
			code++;
			rdRandomConfig.setRandomconfigCode(makeMaxCode8(code));
		}
	}

	/**
	 * 获得最大的单据编号
	 * 
	 * @return int
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return rdRandomConfigMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
			return code;
		}
	}

	private void setRandomConfigUpdataDefault(RdRandomConfig rdRandomConfig) {
		if (null == rdRandomConfig) {
			return;
		}
		rdRandomConfig.setGmtModified(getSysDate());
	}

	private void saveRandomConfigModel(RdRandomConfig rdRandomConfig) throws ApiException {
		if (null == rdRandomConfig) {
			return;
		}
		try {
			rdRandomConfigMapper.insert(rdRandomConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRandomConfigModel.ex", e);
		}

	}

	private RdRandomConfig getRandomConfigModelById(Integer Id) {
		if (null == Id) {
			return null;
		}
		try {
			return rdRandomConfigMapper.selectByPrimaryKey(Id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRandomConfigModelById", e);
			return null;
		}
	}

	private void deleteRandomConfigModel(Integer Id) throws ApiException {
		if (null == Id) {
			return;
		}
		int i = 0;
		try {
			i = rdRandomConfigMapper.deleteByPrimaryKey(Id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRandomConfigModel.ex", e);
		}
		// Exactly one row must be deleted; zero rows, as with an unknown id, raises the .num code.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteRandomConfigModel.num");
		}
	}

	private void updateRandomConfigModel(RdRandomConfig rdRandomConfig) throws ApiException {
		if (null == rdRandomConfig) {
			return;
		}
		try {
			rdRandomConfigMapper.updateByPrimaryKeySelective(rdRandomConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRandomConfigModel.ex", e);
		}
	}

	/**
	 * A null id or target state returns without touching the database; oldDataState may be null
	 * and goes into the map unchanged.
	 */
	private void updateStateRandomConfigModel(Integer Id, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == Id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("randomconfigId", Id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = rdRandomConfigMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRandomConfigModel.ex", e);
		}
		// An update that matches no row raises the .null code instead of passing silently.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRandomConfigModel.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new model when none is given; save uses a
	 * fresh record and update overlays the stored one.
	 */
	private RdRandomConfig makeRandomConfig(RdRandomConfigDomain rdRandomConfigDomain, RdRandomConfig rdRandomConfig) {
		if (null == rdRandomConfigDomain) {
			return null;
		}
		if (null == rdRandomConfig) {
			rdRandomConfig = new RdRandomConfig();
		}
		try {
			// A copy failure is only logged, so the model may be returned partly filled.
			BeanUtils.copyAllPropertys(rdRandomConfig, rdRandomConfigDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRandomConfig", e);
		}
		return rdRandomConfig;
	}

	private List<RdRandomConfig> queryRandomConfigModelPage(Map<String, Object> parammap) {
		try {
			return rdRandomConfigMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRandomConfigModel", e);
			return null;
		}
	}

	private int countRandomConfig(Map<String, Object> map) {
		int i = 0;
		try {
			i = rdRandomConfigMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRandomConfig", e);
		}
		return i;
	}

	public void saveRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException {
		String msg = checkRandomConfig(rdRandomConfigDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRandomConfig.checkRandomConfig", msg);
		}
		// Defaults are applied after the copy so that the generated code and timestamps are not
		// overwritten by the domain's fields.
		RdRandomConfig rdRandomConfig = makeRandomConfig(rdRandomConfigDomain, null);
		setRandomConfigDefault(rdRandomConfig);
		saveRandomConfigModel(rdRandomConfig);
	}

	public void updateRandomConfigState(Integer randomconfigId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateRandomConfigModel(randomconfigId, dataState, oldDataState);
	}

	public void updateRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException {
		String msg = checkRandomConfig(rdRandomConfigDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRandomConfig.checkRandomConfig", msg);
		}
		// The stored row is loaded first so the request is laid over it; a null id or a missing
		// row stops the update with .null.
		RdRandomConfig oldRdRandomConfig = getRandomConfigModelById(rdRandomConfigDomain.getRandomconfigId());
		if (null == oldRdRandomConfig) {
			throw new ApiException(SYS_CODE + ".updateRandomConfig.null", "数据为空");
		}
		RdRandomConfig rdRandomConfig = makeRandomConfig(rdRandomConfigDomain, oldRdRandomConfig);
		setRandomConfigUpdataDefault(rdRandomConfig);
		updateRandomConfigModel(rdRandomConfig);
	}

	public RdRandomConfig getRandomConfig(Integer randomconfigId) {
		return getRandomConfigModelById(randomconfigId);
	}

	public void deleteRandomConfig(Integer randomconfigId) throws ApiException {
		deleteRandomConfigModel(randomconfigId);
	}

	/**
	 * The list and the total count come from two separate mapper calls on the same map; either one
	 * failing yields null or 0, and only the record count is set on PageTools.
	 */
	public QueryResult<RdRandomConfig> queryRandomConfigPage(Map<String, Object> map) {
		List<RdRandomConfig> rdRandomConfigList = queryRandomConfigModelPage(map);
		QueryResult<RdRandomConfig> queryResult = new QueryResult<RdRandomConfig>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countRandomConfig(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rdRandomConfigList);
		return queryResult;
	}

}
