/*
 * Manages EqcConfig and EqcTask records through two mappers and starts queue workers for each
 * active config. Each public operation goes through a private helper. The domain object is copied
 * onto a model, defaults are filled in, and the mapper is called. Read helpers log failures and
 * return null or 0, while write helpers wrap failures in ApiException. loadEqcConfig reads the
 * configs queried with dataState 0 and gets or creates one EqcTaskServer per config code from a
 * map guarded by a lock. It then schedules one LoadInfoThread and consumerCount EqcTaskThreads on
 * that server.
 */
package com.talvibex.laser.service.eqc.service.impl;

import com.talvibex.laser.service.eqc.dao.EqcConfigMapper;
import com.talvibex.laser.service.eqc.dao.EqcTaskMapper;
import com.talvibex.laser.service.eqc.domain.EqcConfigDomain;
import com.talvibex.laser.service.eqc.domain.EqcTaskDomain;
import com.talvibex.laser.service.eqc.model.EqcConfig;
import com.talvibex.laser.service.eqc.model.EqcTask;
import com.talvibex.laser.service.eqc.service.ConfigService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;

public class ConfigServiceImpl extends BaseServiceImpl implements ConfigService {

	/**
	 * Prefix for log and ApiException codes, with the method name and a suffix appended: ".ex"
	 * wraps a caught exception, and ".num" or ".null" marks an unexpected affected-row count.
	 */
	public static final String SYS_CODE = "ConfigServiceImpl.ConfigServiceImpl";
	/**
	 * Set through the setter. Before that, read helpers catch the resulting NullPointerException
	 * and return null or 0, and write helpers turn it into ApiException.
	 */
	private EqcConfigMapper eqcConfigMapper;

	public void setEqcConfigMapper(EqcConfigMapper eqcConfigMapper) {
		this.eqcConfigMapper = eqcConfigMapper;
	}

	private EqcTaskMapper eqcTaskMapper;

	public void setEqcTaskMapper(EqcTaskMapper eqcTaskMapper) {
		this.eqcTaskMapper = eqcTaskMapper;
	}

	/**
	 * Reads the current time from the database through the config mapper, and is used for both
	 * config and task timestamps. Returns null if the query throws, so timestamps set from it can
	 * be null.
	 */
	private Date getSysDate() {
		try {
			return eqcConfigMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：检查参数是否有效<br/>
	 */
	private String checkEqcConfig(EqcConfigDomain eqcConfigDomain) {
		// Only a null argument yields a non-blank message. Any non-null domain passes with an
		// empty string, so field content is not validated here.
		if (null == eqcConfigDomain) {
			return "参数为空";
		}
		String msg = "";

		return msg;
	}

	/**
	 * 
	 * 描述：为对象某些属性设置默认值<br/>
	 */
	private void setEqcConfigDefault(EqcConfig eqcConfig) {
		if (null == eqcConfig) {
			return;
		}
		// New configs start in dataState 0, the state loadEqcConfig queries for, so a saved config
		// is picked up by the next load unless the caller set another state.
		if (null == eqcConfig.getDataState()) {
			eqcConfig.setDataState(0);

		}
		// A missing or blank code gets a fresh UUID string. The code later keys the EqcTaskServer
		// map in getServer.
		if (StringUtils.isBlank(eqcConfig.getConfigCode())) {
			eqcConfig.setConfigCode(createUUIDString());
		}
	}

	/**
	 * 
	 * 描述：获取当前最大顺序<br/>
	 */
	private int getEqcConfigMaxCode() {
		int code = 0;
		try {
			// If the mapper throws, including on unboxing a null result, the 0 in code is returned
			// instead.
			return eqcConfigMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getEqcConfigMaxCode", e);
		}
		return code;
	}

	/**
	 * 
	 * 描述：修改更新某些默认值<br/>
	 */
	private void setEqcConfigUpdataDefault(EqcConfig eqcConfig) {
		if (null == eqcConfig) {
			return;
		}

	}

	/**
	 * 
	 * 描述：保存<br/>
	 */
	private void saveEqcConfigModel(EqcConfig eqcConfig) throws ApiException {
		if (null == eqcConfig) {
			return;
		}
		try {
			// Unlike saveEqcTaskModel, every insert failure, a duplicate key included, becomes an
			// ApiException.
			eqcConfigMapper.insert(eqcConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveEqcConfigModel.ex", e);
		}
	}

	/**
	 * 
	 * 描述：根据ID获取<br/>
	 */
	private EqcConfig getEqcConfigModelById(Integer ConfigID) {
		if (null == ConfigID) {
			return null;
		}
		try {
			// A null result covers both a missing row and a failed query, and updateEqcConfig
			// reports both with its ".null" code.
			return eqcConfigMapper.selectByPrimaryKey(ConfigID);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getEqcConfigModelById", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：根据code获取<br/>
	 */
	public EqcConfig getEqcConfigModelByCode(Map<String, Object> map) {
		// A null or empty map returns null without querying the mapper.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return eqcConfigMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getEqcConfigModelByCode", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：根据code删除<br/>
	 */
	public void delEqcConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			// An empty map is a silent no-op. Otherwise exactly one affected row is required: 0
			// rows, or 2 or more, raise ".num".
			i = eqcConfigMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delEqcConfigModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delEqcConfigModelByCode.num");
		}
	}

	/**
	 * 
	 * 描述：根据ID删除<br/>
	 */
	private void deleteEqcConfigModel(Integer ConfigID) throws ApiException {
		if (null == ConfigID) {
			return;
		}
		int i = 0;
		try {
			// Same one-row rule as delete-by-code: deleting an ID that no longer exists raises
			// ".num".
			i = eqcConfigMapper.deleteByPrimaryKey(ConfigID);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteEqcConfigModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteEqcConfigModel.num");
		}
	}

	/**
	 * 
	 * 描述：根据ID更新<br/>
	 */
	private void updateEqcConfigModel(EqcConfig eqcConfig) throws ApiException {
		if (null == eqcConfig) {
			return;
		}
		try {
			// The affected-row count is not checked, so updating a row that no longer exists does
			// not raise.
			eqcConfigMapper.updateByPrimaryKeySelective(eqcConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateEqcConfigModel.ex", e);
		}
	}

	private void updateStateEqcConfigModel(Integer ConfigID, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == ConfigID || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// These key names, "ConfigID", "dataState" and "oldDataState", are what the mapper's
		// updateStateByPrimaryKey receives. oldDataState is put even when it is null.
		map.put("ConfigID", ConfigID);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = eqcConfigMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateEqcConfigModel.ex", e);
		}
		// Zero affected rows raises ".null", for example when no row has that ID.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateEqcConfigModel.null");
		}
	}

	/**
	 * 
	 * 描述：对象转换<br/>
	 */
	private EqcConfig makeEqcConfig(EqcConfigDomain eqcConfigDomain, EqcConfig eqcConfig) {
		if (null == eqcConfigDomain) {
			return null;
		}
		if (null == eqcConfig) {
			// Save passes null and gets a fresh model. Update passes the loaded row, so the
			// domain's properties are copied over the stored values before writing.
			eqcConfig = new EqcConfig();
		}
		try {
			// A copy failure throws, so the save and update paths never skip the write silently.
			BeanUtils.copyAllPropertys(eqcConfig, eqcConfigDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeEqcConfig", e);
			throw new ApiException(SYS_CODE + ".makeEqcConfig.ex", e);
		}
		return eqcConfig;
	}

	/**
	 * 
	 * 描述：分页<br/>
	 */
	private List<EqcConfig> queryEqcConfigModelPage(Map<String, Object> parammap) {
		try {
			// A failed query yields a null list, which queryEqcConfigPage places in the result
			// unchanged.
			return eqcConfigMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryEqcConfigModel", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：统计数量<br/>
	 */
	private int countEqcConfig(Map<String, Object> map) {
		int i = 0;
		try {
			// A failed count is logged and reported as 0 records.
			i = eqcConfigMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countEqcConfig", e);
		}
		return i;
	}

	/**
	 * 
	 * 描述：检查参数是否有效<br/>
	 */
	private String checkEqcTask(EqcTaskDomain eqcTaskDomain) {
		if (null == eqcTaskDomain) {
			// As with configs, only a null task domain is rejected.
			return "参数为空";
		}
		String msg = "";

		return msg;
	}

	/**
	 * 
	 * 描述：为对象某些属性设置默认值<br/>
	 */
	private void setEqcTaskDefault(EqcTask eqcTask) {
		if (null == eqcTask) {
			return;
		}
		if (null == eqcTask.getDataState()) {
			// New tasks start in dataState 0.
			eqcTask.setDataState(0);

		}
		// A caller-supplied creation time is kept. Otherwise the database time is used, which is
		// null if that lookup failed.
		if (null == eqcTask.getGmtCreate()) {
			eqcTask.setGmtCreate(this.getSysDate());
		}
		// gmtModified is always overwritten, by a second getSysDate call, so it can differ
		// slightly from a gmtCreate set just above.
		eqcTask.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(eqcTask.getTaskCode())) {
			eqcTask.setTaskCode(createUUIDString());
		}
	}

	/**
	 * 
	 * 描述：获取当前最大顺序<br/>
	 */
	private int getEqcTaskMaxCode() {
		int code = 0;
		try {
			// Falls back to 0 when the mapper call throws.
			return eqcTaskMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getEqcTaskMaxCode", e);
		}
		return code;
	}

	/**
	 * 
	 * 描述：修改更新某些默认值<br/>
	 */
	private void setEqcTaskUpdataDefault(EqcTask eqcTask) {
		if (null == eqcTask) {
			return;
		}
		// Only the modification time is refreshed on update. Other fields come from the loaded row
		// and the domain copy.
		eqcTask.setGmtModified(this.getSysDate());

	}

	/**
	 * 
	 * 描述：保存<br/>
	 */
	private void saveEqcTaskModel(EqcTask eqcTask) throws ApiException {
		if (null == eqcTask) {
			return;
		}
		try {
			eqcTaskMapper.insert(eqcTask);
		} catch (Exception e) {
			// 去重
			if (e instanceof DuplicateKeyException) {
				// A duplicate key ends the save quietly, so saving a task whose unique value
				// already exists is a no-op for the caller.
				return;
			}
			throw new ApiException(SYS_CODE + ".saveEqcTaskModel.ex", e);
		}
	}

	/**
	 * 
	 * 描述：根据ID获取<br/>
	 */
	private EqcTask getEqcTaskModelById(Integer TaskId) {
		if (null == TaskId) {
			return null;
		}
		try {
			// A null return means either no such row or a failed query; the error is only logged.
			return eqcTaskMapper.selectByPrimaryKey(TaskId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getEqcTaskModelById", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：根据code获取<br/>
	 */
	public EqcTask getEqcTaskModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			// A null or empty map returns null without querying.
			return eqcTaskMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getEqcTaskModelByCode", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：根据code删除<br/>
	 */
	public void delEqcTaskModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			// Requires exactly one deleted row, as for configs.
			i = eqcTaskMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delEqcTaskModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delEqcTaskModelByCode.num");
		}
	}

	/**
	 * 
	 * 描述：根据ID删除<br/>
	 */
	private void deleteEqcTaskModel(Integer TaskId) throws ApiException {
		if (null == TaskId) {
			return;
		}
		int i = 0;
		try {
			// Deleting an ID that does not exist raises ".num".
			i = eqcTaskMapper.deleteByPrimaryKey(TaskId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteEqcTaskModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteEqcTaskModel.num");
		}
	}

	/**
	 * 
	 * 描述：根据ID更新<br/>
	 */
	private void updateEqcTaskModel(EqcTask eqcTask) throws ApiException {
		if (null == eqcTask) {
			return;
		}
		try {
			// The row count is ignored, as in updateEqcConfigModel.
			eqcTaskMapper.updateByPrimaryKeySelective(eqcTask);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateEqcTaskModel.ex", e);
		}
	}

	private void updateStateEqcTaskModel(Integer TaskId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == TaskId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The task variant uses the key "TaskId", not "ConfigID", alongside "dataState" and
		// "oldDataState".
		map.put("TaskId", TaskId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = eqcTaskMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateEqcTaskModel.ex", e);
		}
		if (i <= 0) {
			// No matching row raises ".null".
			throw new ApiException(SYS_CODE + ".updateStateEqcTaskModel.null");
		}
	}

	/**
	 * 
	 * 描述：对象转换<br/>
	 */
	private EqcTask makeEqcTask(EqcTaskDomain eqcTaskDomain, EqcTask eqcTask) {
		if (null == eqcTaskDomain) {
			return null;
		}
		if (null == eqcTask) {
			// The update path copies the domain over the loaded task row, and the save path copies
			// it into a fresh object.
			eqcTask = new EqcTask();
		}
		try {
			BeanUtils.copyAllPropertys(eqcTask, eqcTaskDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeEqcTask", e);
			throw new ApiException(SYS_CODE + ".makeEqcTask.ex", e);
		}
		return eqcTask;
	}

	/**
	 * 
	 * 描述：分页<br/>
	 */
	private List<EqcTask> queryEqcTaskModelPage(Map<String, Object> parammap) {
		try {
			// A failed query returns null to queryEqcTaskPage.
			return eqcTaskMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryEqcTaskModel", e);
		}
		return null;
	}

	/**
	 * 
	 * 描述：统计数量<br/>
	 */
	private int countEqcTask(Map<String, Object> map) {
		int i = 0;
		try {
			// A failed count is reported as 0.
			i = eqcTaskMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countEqcTask", e);
		}
		return i;
	}

	public void saveEqcConfig(EqcConfigDomain eqcConfigDomain) throws ApiException {
		// Order matters: validate, copy, fill defaults, then insert. Defaults run after the copy,
		// so only values the domain left empty are filled.
		String msg = checkEqcConfig(eqcConfigDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveEqcConfig.checkEqcConfig", msg);
		}
		EqcConfig eqcConfig = makeEqcConfig(eqcConfigDomain, null);
		// 默认值设置
		setEqcConfigDefault(eqcConfig);
		saveEqcConfigModel(eqcConfig);
	}

	public void updateEqcConfigState(Integer ConfigID, Integer dataState, Integer oldDataState) throws ApiException {
		// Null ID or null target state makes this a no-op, while a zero-row update raises.
		updateStateEqcConfigModel(ConfigID, dataState, oldDataState);
	}

	public void updateEqcConfig(EqcConfigDomain eqcConfigDomain) throws ApiException {
		// The null check must come first, because the ID is read from the domain immediately
		// after.
		String msg = checkEqcConfig(eqcConfigDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateEqcConfig.checkEqcConfig", msg);
		}
		// The existing row is loaded first, so an unknown ID fails with ".null" rather than
		// updating nothing.
		EqcConfig oldEqcConfig = this.getEqcConfigModelById(eqcConfigDomain.getConfigId());
		if (null == oldEqcConfig) {
			throw new ApiException(SYS_CODE + ".updateEqcConfig.null", "数据为空");
		}
		EqcConfig eqcConfig = makeEqcConfig(eqcConfigDomain, oldEqcConfig);
		setEqcConfigUpdataDefault(eqcConfig);
		updateEqcConfigModel(eqcConfig);
	}

	public EqcConfig getEqcConfig(Integer ConfigID) {
		return getEqcConfigModelById(ConfigID);
	}

	public void deleteEqcConfig(Integer ConfigID) throws ApiException {
		deleteEqcConfigModel(ConfigID);
	}

	public QueryResult<EqcConfig> queryEqcConfigPage(Map<String, Object> map) {
		List<EqcConfig> eqcConfigList = queryEqcConfigModelPage(map);
		// The list and the count come from two separate queries with the same map, so they can
		// disagree if rows change in between.
		QueryResult<EqcConfig> queryResult = new QueryResult<EqcConfig>();
		PageTools pt = new PageTools();
		// Only the record count is set on PageTools, and the other paging fields keep their
		// defaults.
		pt.setRecordCount(countEqcConfig(map));
		queryResult.setPageTools(pt);
		queryResult.setList(eqcConfigList);
		return queryResult;
	}

	public EqcConfig getEqcConfigByCode(Map<String, Object> map) {
		return getEqcConfigModelByCode(map);
	}

	public void delEqcConfigByCode(Map<String, Object> map) throws ApiException {
		delEqcConfigModelByCode(map);
	}

	public void saveEqcTask(EqcTaskDomain eqcTaskDomain) throws ApiException {
		// Same flow as saveEqcConfig, except that a duplicate key in the insert is swallowed.
		String msg = checkEqcTask(eqcTaskDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveEqcTask.checkEqcTask", msg);
		}
		EqcTask eqcTask = makeEqcTask(eqcTaskDomain, null);
		// 默认值设置
		setEqcTaskDefault(eqcTask);
		saveEqcTaskModel(eqcTask);
	}

	public void updateEqcTaskState(Integer TaskId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateEqcTaskModel(TaskId, dataState, oldDataState);
	}

	public void updateEqcTask(EqcTaskDomain eqcTaskDomain) throws ApiException {
		// Validate, load the existing task, copy the domain over it, refresh gmtModified, then
		// update.
		String msg = checkEqcTask(eqcTaskDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateEqcTask.checkEqcTask", msg);
		}
		EqcTask oldEqcTask = this.getEqcTaskModelById(eqcTaskDomain.getTaskId());
		if (null == oldEqcTask) {
			throw new ApiException(SYS_CODE + ".updateEqcTask.null", "数据为空");
		}
		EqcTask eqcTask = makeEqcTask(eqcTaskDomain, oldEqcTask);
		setEqcTaskUpdataDefault(eqcTask);
		updateEqcTaskModel(eqcTask);
	}

	public EqcTask getEqcTask(Integer TaskId) {
		return getEqcTaskModelById(TaskId);
	}

	public void deleteEqcTask(Integer TaskId) throws ApiException {
		deleteEqcTaskModel(TaskId);
	}

	public QueryResult<EqcTask> queryEqcTaskPage(Map<String, Object> map) {
		List<EqcTask> eqcTaskList = queryEqcTaskModelPage(map);
		QueryResult<EqcTask> queryResult = new QueryResult<EqcTask>();
		// The count is queried separately from the list, as for configs.
		PageTools pt = new PageTools();
		pt.setRecordCount(countEqcTask(map));
		queryResult.setPageTools(pt);
		queryResult.setList(eqcTaskList);
		return queryResult;
	}

	public EqcTask getEqcTaskByCode(Map<String, Object> map) {
		return getEqcTaskModelByCode(map);
	}

	public void delEqcTaskByCode(Map<String, Object> map) throws ApiException {
		delEqcTaskModelByCode(map);
	}

	/**
	 * One EqcTaskServer per config code, kept across loadEqcConfig calls. It is a plain HashMap,
	 * so every access goes through obj in getServer.
	 */
	private Map<String, EqcTaskServer> map = new HashMap<String, EqcTaskServer>();
	private Object obj = new Object();

	private EqcTaskServer getServer(EqcConfig eqcConfig) {
		synchronized (obj) {
			// The check-and-create runs under obj, so concurrent loads for one code share one
			// server. An existing server keeps the config it was created with.
			if (null == map.get(eqcConfig.getConfigCode())) {
				EqcTaskServer server = new EqcTaskServer(eqcConfig);
				map.put(eqcConfig.getConfigCode(), server);
				return server;
			}
			return map.get(eqcConfig.getConfigCode());
		}
	}

	public void loadEqcConfig() {
		// If the query fails, list is null and no servers are started.
		List<EqcConfig> list = queryEqcConfigModelPage(getQueryParamMap("dataState", new Object[] { 0 }));
		// Worker threads receive the bean registered as "configService" rather than this instance.
		ConfigService configService = (ConfigService) SpringApplicationContextUtil.getBean("configService");
		if (null != list && list.size() > 0) {
			for (EqcConfig eqcConfig : list) {
				EqcTaskServer server = getServer(eqcConfig);
				// The loader first runs after one second, then 30 seconds after each run finishes.
				server.addservicePool(new LoadInfoThread(server, configService), 30);
				// One consumer per consumerCount. The server's pool maximum equals that count,
				// e.g. 3 consumers on a pool of up to 3 threads.
				for (int i = 0; i < eqcConfig.getConsumerCount(); i++) {
					server.addPollPool(new EqcTaskThread(server, configService,getInternalRouter()));
				}
			}
		}

	}

}
