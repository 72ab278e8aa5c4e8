/*
 * Manages statement-set rows through DisStatementsetMapper. Public methods validate a
 * DisStatementsetDomain, copy it onto a DisStatementset model, fill defaults, and pass it to
 * private wrappers that call the mapper. Reads mostly log mapper errors and return null or zero,
 * while writes throw ApiException, and several also throw when the affected row count is not what
 * they expect. A static SendService, built lazily with five poll threads, is fed pages of rows by
 * loadDb, oldest GMT_CREATE first. saveStatementQuery works out the next query window for one row
 * from its stored window, saves that window back, and passes one log entry to the channel send
 * service.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisStatementsetMapper;
import com.talvibex.laser.service.distribution.domain.DisStatementlogDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementsetDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementsetReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisStatementset;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisStatementsetService;
import com.talvibex.laser.service.distribution.stateres.SendPollThread;
import com.talvibex.laser.service.distribution.stateres.SendPutThread;
import com.talvibex.laser.service.distribution.stateres.SendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询设置表的Service实现
 * 
 */
public class DisStatementsetServiceImpl extends BaseServiceImpl implements DisStatementsetService {
	/**
	 * Prefix for every log key and ApiException code raised here, followed by the method name and
	 * a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "dis.DisStatementsetServiceImpl";

	/**
	 * Injected through the setter below; every persistence call in this class goes through it, so
	 * it must be set before any public method runs.
	 */
	private DisStatementsetMapper disStatementsetMapper;

	public void setDisStatementsetMapper(DisStatementsetMapper disStatementsetMapper) {
		this.disStatementsetMapper = disStatementsetMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM clock. On a mapper error it
	 * logs and returns null, so callers that stamp dates can end up storing null timestamps.
	 */
	private Date getSysDate() {
		try {
			return disStatementsetMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the input is valid. Otherwise it returns the messages joined
	 * with semicolons, or a single message for a null domain. Callers treat any non-blank result
	 * as a failure.
	 */
	private String checkStatementset(DisStatementsetDomain disStatementsetDomain) {
		String str = "";
		if (null == disStatementsetDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(disStatementsetDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}

	/**
	 * Only dataState and gmtCreate keep caller values when present. gmtModified is always
	 * overwritten, and both stamps share one getSysDate call, so a new row gets equal create and
	 * modify times. A code is generated through getNo only when the caller left it blank, scoped
	 * by the row's tenant code.
	 */
	private void setStatementsetDefault(DisStatementset disStatementset) {
		if (null == disStatementset) {
			return;
		}
		if (null == disStatementset.getDataState()) {
			disStatementset.setDataState(0);
		}
		Date sysDate = getSysDate();
		if (null == disStatementset.getGmtCreate()) {
			disStatementset.setGmtCreate(sysDate);
		}
		disStatementset.setGmtModified(sysDate);
		if (StringUtils.isBlank(disStatementset.getStatementsetCode())) {
			disStatementset.setStatementsetCode(getNo(null, "DisStatementset", "disStatementset", disStatementset.getTenantCode()));
		}
	}

	/**
	 * Falls back to 0 when the mapper throws, so a failed lookup cannot be told apart from an
	 * empty table.
	 */
	private int getStatementsetMaxCode() {
		int maxCode = 0;
		try {
			maxCode = disStatementsetMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStatementsetMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * An update only refreshes gmtModified. gmtCreate and dataState come from whatever was copied
	 * onto the row.
	 */
	private void setStatementsetUpdataDefault(DisStatementset disStatementset) {
		if (null == disStatementset) {
			return;
		}
		disStatementset.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently, but any mapper failure is wrapped as ApiException and
	 * propagates to the public caller.
	 */
	private void saveStatementsetModel(DisStatementset disStatementset) throws ApiException {
		if (null == disStatementset) {
			return;
		}
		try {
			disStatementsetMapper.insert(disStatementset);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveStatementsetModel.ex", e);
		}
	}

	/**
	 * The whole list is written in one mapper call, so if it fails none of the rows in that call
	 * reach the mapper's result.
	 */
	private void saveStatementsetBatchModel(List<DisStatementset> disStatementsetList) throws ApiException {
		if (null == disStatementsetList || disStatementsetList.isEmpty()) {
			return;
		}
		try {
			disStatementsetMapper.insertBatch(disStatementsetList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveStatementsetBatchModel.ex", e);
		}
	}

	/**
	 * A lookup error is logged and reported as null, the same value as a missing row.
	 * updateStatementset then reports it as "数据为空".
	 */
	private DisStatementset getStatementsetModelById(Integer statementsetId) {
		if (null == statementsetId) {
			return null;
		}
		DisStatementset disStatementset = null;
		try {
			disStatementset = disStatementsetMapper.selectByPrimaryKey(statementsetId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStatementsetModelById", e);
			return null;
		}
		return disStatementset;
	}

	private DisStatementset getStatementsetModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		DisStatementset disStatementset = null;
		try {
			disStatementset = disStatementsetMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getStatementsetModelByCode", e);
		}
		return disStatementset;
	}

	/**
	 * Exactly one row must be deleted; zero or several rows raise the ".num" ApiException even
	 * though the mapper call itself succeeded.
	 */
	private void delStatementsetModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = disStatementsetMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delStatementsetModelByCode.ex", e);
		}
		if (rows != 1) {
			throw new ApiException(SYS_CODE + ".delStatementsetModelByCode.num");
		}
	}

	/**
	 * Same rule as the delete by code: the key must match exactly one row, otherwise ".num" is
	 * thrown.
	 */
	private void deleteStatementsetModel(Integer statementsetId) throws ApiException {
		if (null == statementsetId) {
			return;
		}
		int rows = 0;
		try {
			rows = disStatementsetMapper.deleteByPrimaryKey(statementsetId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteStatementsetModel.ex", e);
		}
		if (rows != 1) {
			throw new ApiException(SYS_CODE + ".deleteStatementsetModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key and requires exactly one affected row. Zero rows, for
	 * example when the id no longer exists, throws ".num".
	 */
	private void updateStatementsetModel(DisStatementset disStatementset) throws ApiException {
		if (null == disStatementset) {
			return;
		}
		int rows = 0;
		try {
			rows = disStatementsetMapper.updateByPrimaryKey(disStatementset);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatementsetModel.ex", e);
		}
		if (rows != 1) {
			throw new ApiException(SYS_CODE + ".updateStatementsetModel.num");
		}
	}

	/**
	 * A null id or null target state makes this a silent no-op. The extra map is merged last with
	 * putAll, so an expmap key named statementsetId, dataState or oldDataState replaces the value
	 * set here. Unlike the other writers, this one accepts any positive row count and throws only
	 * when none changed.
	 */
	private void updateStateStatementsetModel(Integer statementsetId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == statementsetId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		int rows = 0;
		map.put("statementsetId", statementsetId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		try {
			rows = disStatementsetMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateStatementsetModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateStatementsetModel.null");
		}
	}

	/**
	 * Only the code and target state are checked here; a blank tenantCode is still sent to the
	 * mapper. The public caller is the one that rejects a blank tenant.
	 */
	private void updateStateStatementsetModelByCode(String tenantCode, String statementsetCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(statementsetCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		int rows = 0;
		map.put("tenantCode", tenantCode);
		map.put("statementsetCode", statementsetCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		try {
			rows = disStatementsetMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateStatementsetModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateStatementsetModelByCode.null");
		}
	}

	/**
	 * Properties flow from the domain into the model, which is the first argument. When an
	 * existing model is passed, the copy overwrites its fields in place. A copy failure is both
	 * logged and rethrown.
	 */
	private DisStatementset makeStatementset(DisStatementsetDomain disStatementsetDomain, DisStatementset disStatementset) {
		if (null == disStatementsetDomain) {
			return null;
		}
		if (null == disStatementset) {
			disStatementset = new DisStatementset();
		}
		try {
			BeanUtils.copyAllPropertys(disStatementset, disStatementsetDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeStatementset", e);
			throw new ApiException(SYS_CODE + ".makeStatementset.ex", e);
		}
		return disStatementset;
	}

	/**
	 * Unlike makeStatementset, a copy failure here is only logged, and the caller receives null
	 * instead of an exception.
	 */
	private DisStatementsetReDomain makeDisStatementsetReDomain(DisStatementset disStatementset) {
		if (null == disStatementset) {
			return null;
		}
		DisStatementsetReDomain disStatementsetReDomain = new DisStatementsetReDomain();
		try {
			BeanUtils.copyAllPropertys(disStatementsetReDomain, disStatementset);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisStatementsetReDomain", e);
			return null;
		}
		return disStatementsetReDomain;
	}

	/**
	 * The parameter map is passed straight to the mapper, so paging and ordering keys such as
	 * startRow, rows and orderStr are whatever the caller put in it. Errors yield null, not an
	 * empty list.
	 */
	private List<DisStatementset> queryStatementsetModelPage(Map<String, Object> parammap) {
		try {
			return disStatementsetMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryStatementsetModel", e);
			return null;
		}
	}

	private int countStatementset(Map<String, Object> map) {
		int count = 0;
		try {
			count = disStatementsetMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countStatementset", e);
		}
		return count;
	}

	/**
	 * Shared by the single and batch saves: validate, copy onto a fresh model, then fill defaults.
	 * The first invalid domain aborts with its messages before anything is written.
	 */
	private DisStatementset createDisStatementset(DisStatementsetDomain disStatementsetDomain) {
		String checkStatementset = checkStatementset(disStatementsetDomain);
		if (StringUtils.isNotBlank(checkStatementset)) {
			throw new ApiException(SYS_CODE + ".saveStatementset.checkStatementset", checkStatementset);
		}
		DisStatementset disStatementset = makeStatementset(disStatementsetDomain, null);
		setStatementsetDefault(disStatementset);
		return disStatementset;
	}

	/**
	 * Returns the code, which may have been generated in setStatementsetDefault, so the caller
	 * learns the key of the new row.
	 */
	public String saveStatementset(DisStatementsetDomain disStatementsetDomain) throws ApiException {
		DisStatementset disStatementset = createDisStatementset(disStatementsetDomain);
		saveStatementsetModel(disStatementset);
		return disStatementset.getStatementsetCode();
	}

	/**
	 * Every domain is validated and defaulted before the single batch insert. The returned value
	 * is the code of the last element only; for a list of three it is the third row's code.
	 */
	public String saveStatementsetBatch(List<DisStatementsetDomain> disStatementsetDomainList) throws ApiException {
		if (null == disStatementsetDomainList || disStatementsetDomainList.isEmpty()) {
			return null;
		}
		List<DisStatementset> disStatementsetList = new ArrayList<DisStatementset>();
		String memberCode = "";
		for (DisStatementsetDomain disStatementsetDomain : disStatementsetDomainList) {
			DisStatementset disStatementset = createDisStatementset(disStatementsetDomain);
			memberCode = disStatementset.getStatementsetCode();
			disStatementsetList.add(disStatementset);
		}
		saveStatementsetBatchModel(disStatementsetList);
		return memberCode;
	}

	/**
	 * When dataState is null the call does nothing and raises no error, because the private method
	 * returns early.
	 */
	public void updateStatementsetState(Integer statementsetId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == statementsetId) {
			return;
		}
		updateStateStatementsetModel(statementsetId, dataState, oldDataState, map);
	}

	public void updateStatementsetStateByCode(String tenantCode, String statementsetCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(statementsetCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateStatementsetModelByCode(tenantCode, statementsetCode, dataState, oldDataState, map);
	}

	/**
	 * The domain must carry statementsetId. The row is loaded first so that fields missing from
	 * the domain keep their stored values, as far as the bean copy leaves them untouched.
	 */
	public void updateStatementset(DisStatementsetDomain disStatementsetDomain) throws ApiException {
		String checkStatementset = checkStatementset(disStatementsetDomain);
		if (StringUtils.isNotBlank(checkStatementset)) {
			throw new ApiException(SYS_CODE + ".updateStatementset.checkStatementset", checkStatementset);
		}
		DisStatementset oldDisStatementset = getStatementsetModelById(disStatementsetDomain.getStatementsetId());
		if (null == oldDisStatementset) {
			throw new ApiException(SYS_CODE + ".updateStatementset.null", "数据为空");
		}
		// The domain's properties are copied onto the loaded row. If the copy fails,
		// makeStatementset throws an ApiException and nothing is updated.
		DisStatementset disStatementset = makeStatementset(disStatementsetDomain, oldDisStatementset);
		setStatementsetUpdataDefault(disStatementset);
		updateStatementsetModel(disStatementset);
	}

	public DisStatementset getStatementset(Integer statementsetId) {
		if (null == statementsetId) {
			return null;
		}
		return getStatementsetModelById(statementsetId);
	}

	public void deleteStatementset(Integer statementsetId) throws ApiException {
		if (null == statementsetId) {
			return;
		}
		deleteStatementsetModel(statementsetId);
	}

	/**
	 * Runs two separate mapper calls with the same map, one for the page and one for the total.
	 * The count is stored in PageTools, and either call can fail on its own, giving a null list
	 * with a count or a list with zero.
	 */
	public QueryResult<DisStatementset> queryStatementsetPage(Map<String, Object> map) {
		List<DisStatementset> list = queryStatementsetModelPage(map);
		QueryResult<DisStatementset> result = new QueryResult<DisStatementset>();
		PageTools tools = new PageTools();
		tools.setRecordCount(countStatementset(map));
		result.setPageTools(tools);
		result.setList(list);
		return result;
	}

	/**
	 * Blank tenant or code returns null without touching the database; the pair is the lookup key.
	 */
	public DisStatementset getStatementsetByCode(String tenantCode, String statementsetCode) throws ApiException {
		if (StringUtils.isBlank(statementsetCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("statementsetCode", statementsetCode);
		return getStatementsetModelByCode(map);
	}

	public void deleteStatementsetByCode(String tenantCode, String statementsetCode) throws ApiException {
		if (StringUtils.isBlank(statementsetCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("statementsetCode", statementsetCode);
		delStatementsetModelByCode(map);
	}

	/**
	 * lock and sendService are static, so all instances and threads share one SendService, and its
	 * creation is guarded by this monitor.
	 */
	private static Object lock = new Object();
	private static SendService sendService;

	/**
	 * Builds the SendService once, on first use, from the Spring bean named
	 * "disStatementsetService" rather than from this instance. It then registers five
	 * SendPollThread workers. Later calls return the same object.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((DisStatementsetService) SpringApplicationContextUtil.getBean("disStatementsetService"));
				for (int i = 0; i < 5; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	public void saveSendStatementLoad() {
		loadDb();

	}

	/**
	 * Pages through rows flagged by dorderUp, oldest GMT_CREATE first, and hands each non-empty
	 * page to a new SendPutThread. It stops after an empty page or a page shorter than the
	 * SendService page size, then resets the start row. Any exception, including an interrupted
	 * sleep, is rethrown as ApiException.
	 */
	private void loadDb() {
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("dorderUp", "1");
			param.put("order", true);
			param.put("orderStr", "GMT_CREATE asc");
			QueryResult<DisStatementset> result = null;
			int startRow = 0;
			boolean sele = true;
			do {
				// The start row and page size are read from the shared SendService on each pass,
				// so they follow whatever state it holds at that moment.
				startRow = getSendService().getStartRow();
				param.put("startRow", startRow);
				param.put("rows", getSendService().getPage());
				result = queryStatementsetPage(param);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					logger.info(SYS_CODE + ".loadDb.result1", param.toString());
					startRow = (int) result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					// A page shorter than the configured size means the last rows have been read.
					// With a page size of 100, a page of 40 ends the loop after it is queued.
					if (result.getRows().size() != getSendService().getPage()) {
						sele = false;
					}
				} else {
					sele = false;
				}
				// Pauses five seconds after every page, including the last, before the loop
				// condition is checked.
				Thread.sleep(5000);
			} while (sele);
			getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	/**
	 * Package-visible collaborator set through its setter; saveStatementQuery uses it to hand over
	 * the built log entries.
	 */
	DisChannelsendBaseService disChannelsendBaseService;

	public void setDisChannelsendBaseService(DisChannelsendBaseService disChannelsendBaseService) {
		this.disChannelsendBaseService = disChannelsendBaseService;
	}

	DisChannelService disChannelService;

	public void setDisChannelService(DisChannelService disChannelService) {
		this.disChannelService = disChannelService;
	}

	/**
	 * Only proceeds when the row's channel exists for its tenant. It builds the next query window
	 * from the row's stored JSON window, saves the new window back onto the row, and then sends
	 * one statement-log entry. When the window is empty or already used, it logs and returns
	 * without writing.
	 */
	public void saveStatementQuery(DisStatementset disStatementset) {
		if (null == disStatementset) {
			return;
		}

		DisChannel disChannel = disChannelService.getChannelByCode(disStatementset.getTenantCode(), disStatementset.getChannelCode());
		if (null == disChannel) {
			logger.error(SYS_CODE + ".saveStatementsetQuery.disChannel", disStatementset.getChannelCode() + "=" + disStatementset.getTenantCode());
			return;
		}
		List<DisStatementlogDomain> disContractlogDomainList = new ArrayList<DisStatementlogDomain>();
		Map<String, Object> map = new HashMap<String, Object>();
		Integer timetype = disStatementset.getStatementsetTimetype();
		if (null == timetype)
			timetype = 0;
		Date sysDate = getSysDate();
		String timeStr = disStatementset.getStatementsetTime();
		Map<String, Object> oldmap = null;
		if (StringUtils.isNotBlank(timeStr)) {
			oldmap = JsonUtil.buildNormalBinder().getJsonToMap(timeStr, String.class, Object.class);

		}
		// timenum is the window length in minutes. Null or 0 becomes 1440, a full day, and 1 or 2
		// is raised to 3, so a first window is always at least three minutes long.
		int timenum = null == disStatementset.getStatementsetTimenum() ? 0 : disStatementset.getStatementsetTimenum();
		if (0 == timenum)
			timenum = 24 * 60;

		if (timenum <= 2)
			timenum = 3;
		// Type 0 runs at most once per calendar day. If the stored "param" already equals today's
		// yyyy-MM-dd, nothing is sent; otherwise today's date becomes the new param.
		if (0 == timetype) {
			//按天计算
			String param = "";
			if (MapUtil.isNotEmpty(oldmap)) {
				param = (String) oldmap.get("param");
			}
			String paramnow = DateUtil.getDateString(sysDate, "yyyy-MM-dd");
			if (paramnow.equals(param)) {
				logger.error(SYS_CODE + ".saveStatementsetQuery.param", disStatementset.getStatementsetCode() + "=" + disStatementset.getChannelCode() + "="
						+ disStatementset.getTenantCode());
				return;
			}
			map.put("param", DateUtil.getDateString(sysDate, "yyyy-MM-dd"));
		} else if (1 == timetype) {
			Long  start_time;
			if (MapUtil.isNotEmpty(oldmap)) {
				start_time = Long.valueOf(String.valueOf(oldmap.get("end_time")));
			} else {
				start_time = DateUtil.addMinutes(sysDate, -timenum).getTime();
			}
			Long end_time = DateUtil.addMinutes(sysDate, -1).getTime();
			// A window that is empty or reversed is skipped. This happens when the previous
			// end_time is one minute or less behind the new end.
			if (end_time <= start_time) {
				logger.error(SYS_CODE + ".saveStatementsetQuery.end_time", end_time + "=" + start_time + "=" + timenum + "=" + disStatementset.getStatementsetCode()
						+ "=" + disStatementset.getChannelCode() + "=" + disStatementset.getTenantCode());
				return;
			}
			map.put("start_time", start_time);
			map.put("end_time",end_time);
			
		} else if (2 == timetype) {
			Date start_time;
			if (MapUtil.isNotEmpty(oldmap)) {
				start_time = DateUtil.getDateToString((String) oldmap.get("end_time"), "yyyy-MM-dd HH:mm:ss");
			} else {
				start_time = DateUtil.addMinutes(sysDate, -timenum);
			}
			Date end_time = DateUtil.addMinutes(sysDate, -1);
			if (end_time.getTime() <= start_time.getTime()) {
				logger.error(SYS_CODE + ".saveStatementsetQuery.end_time1", end_time + "=" + start_time + "=" + timenum + "=" + disStatementset.getStatementsetCode()
						+ "=" + disStatementset.getChannelCode() + "=" + disStatementset.getTenantCode());
				return;
			}
			map.put("start_time", start_time);
			map.put("end_time",end_time);
		} else {
			String start_time;
			if (MapUtil.isNotEmpty(oldmap)) {
				start_time = String.valueOf(oldmap.get("end_time"));
			} else {
				start_time = DateUtil.getDateString(DateUtil.addMinutes(sysDate, -timenum), "yyyy-MM-dd HH:mm:ss");
			}
			String end_time = DateUtil.getDateString(DateUtil.addMinutes(sysDate, -1),  "yyyy-MM-dd HH:mm:ss");
			if (DateUtil.getDiffDay( start_time,end_time)<=0) {
				logger.error(SYS_CODE + ".saveStatementsetQuery.end_time1", end_time + "=" + start_time + "=" + timenum + "=" + disStatementset.getStatementsetCode()
						+ "=" + disStatementset.getChannelCode() + "=" + disStatementset.getTenantCode());
				return;
			}
			map.put("start_time", start_time);
			map.put("end_time",end_time);
		}
		// Storing the new window on the row is what lets the next call start from this end_time or
		// see today's param.
		disStatementset.setStatementsetTime(JsonUtil.buildNormalBinder().toJson(map));
		DisStatementlogDomain disStatementlogDomain = new DisStatementlogDomain();
		disStatementlogDomain.setTenantCode(disStatementset.getTenantCode());
		disStatementlogDomain.setChannelApiCode(disStatementset.getStatementsetApicode());
		disStatementlogDomain.setChannelCode(disChannel.getChannelCode());
		disStatementlogDomain.setChannelName(disChannel.getChannelName());
		disStatementlogDomain.setMemberCode(disChannel.getMemberCode());
		disStatementlogDomain.setMemberName(disChannel.getMemberName());
		disStatementlogDomain.setMemberCcode(disStatementset.getMemberCcode());
		disStatementlogDomain.setMemberCname(disStatementset.getMemberCname());

		disStatementlogDomain.setStatementlogPage(BigDecimal.valueOf(disStatementset.getStatementsetNum()));
		disStatementlogDomain.setStatementlogParam(JsonUtil.buildNormalBinder().toJson(map));
		disContractlogDomainList.add(disStatementlogDomain);
		// The row is updated before the log is sent. If the update throws, nothing is sent; if
		// sending fails, the window has already moved forward.
		updateStatementsetModel(disStatementset);
		disChannelsendBaseService.sendSaveStatementlogBatch(disContractlogDomainList);
	}

}
