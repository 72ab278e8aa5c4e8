/*
 * Stores and serves pg_setting rows for PgSettingService: most public methods check their inputs,
 * call the PgSettingMapper and turn mapper failures into ApiExceptions whose codes start with
 * SYS_CODE. New rows go through createPgSetting, which checks tenantCode, copies the domain,
 * defaults dataState, stamps dates from selectSysDate and generates a missing settingCode; updates
 * load the stored row and copy the domain onto it. Rows are addressed by settingId or by
 * tenantCode plus settingCode through codeMap. Single-row lookups log failures and return null,
 * while writes that change an unexpected number of rows throw.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.UmUserDomainBean;
import com.talvibex.laser.service.pg.dao.PgSettingMapper;
import com.talvibex.laser.service.pg.domain.PgSettingDomain;
import com.talvibex.laser.service.pg.model.PgSetting;
import com.talvibex.laser.service.pg.service.PgSettingService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pick settings (pg_setting): the order rule, profit rate and Pspnf switch a condition is evaluated
 * under (PgConditionServiceImpl reads them through getSettingDomainByCode). Written like the other
 * pg services; the distributor accounts come from the user service through the router.
 */
public class PgSettingServiceImpl extends BaseServiceImpl implements PgSettingService {

	/**
	 * Prefix of every error code and log key here, for example
	 * pg.PICK.PgSettingServiceImpl.updateSetting.num.
	 */
	private static final String SYS_CODE = "pg.PICK.PgSettingServiceImpl";

	/**
	 * Set through setPgSettingMapper, which must run before any method that reaches the database.
	 */
	private PgSettingMapper pgSettingMapper;

	public void setPgSettingMapper(PgSettingMapper pgSettingMapper) {
		this.pgSettingMapper = pgSettingMapper;
	}

	/**
	 * Dates come from pgSettingMapper.selectSysDate rather than new Date(); on failure it logs and
	 * returns null, so gmtCreate and gmtModified can end up null instead of the write being
	 * aborted.
	 */
	private Date getSysDate() {
		try {
			return pgSettingMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Yields a fixed message for a null domain, an empty string when valid, or messages each
	 * ending in ';'; callers treat any non-blank result as failure. Only tenantCode is required,
	 * since createPgSetting fills in a blank settingCode.
	 */
	private String checkSetting(PgSettingDomain pgSettingDomain) {
		if (null == pgSettingDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(pgSettingDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Copies the domain onto the given row, or onto a new PgSetting when the row is null; a copy
	 * failure is logged and yields null. In both call sites of copyAllPropertys, the object that
	 * is returned is passed first.
	 */
	private PgSetting makeSetting(PgSettingDomain pgSettingDomain, PgSetting pgSetting) {
		if (null == pgSettingDomain) {
			return null;
		}
		if (null == pgSetting) {
			pgSetting = new PgSetting();
		}
		try {
			BeanUtils.copyAllPropertys(pgSetting, pgSettingDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeSetting", e);
			return null;
		}
		return pgSetting;
	}

	private PgSetting createPgSetting(PgSettingDomain pgSettingDomain) {
		String checkStr = this.checkSetting(pgSettingDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveSetting.checkSetting", checkStr);
		}
		PgSetting pgSetting = this.makeSetting(pgSettingDomain, null);
		// A new row defaults dataState to 0 only when the caller left it unset; an explicit value
		// is kept.
		if (null == pgSetting.getDataState()) {
			pgSetting.setDataState(0);
		}
		Date sysDate = getSysDate();
		// A caller-supplied gmtCreate is kept, but gmtModified is always overwritten with the
		// fresh date.
		if (null == pgSetting.getGmtCreate()) {
			pgSetting.setGmtCreate(sysDate);
		}
		pgSetting.setGmtModified(sysDate);
		// A blank settingCode is replaced by the result of getNo for the row's tenant; an explicit
		// code is kept as given.
		if (StringUtils.isBlank(pgSetting.getSettingCode())) {
			pgSetting.setSettingCode(getNo(null, "PgSetting", "pgSetting", pgSetting.getTenantCode()));
		}
		return pgSetting;
	}

	/**
	 * Two-key filter shared by updateSettingStateByCode, getSettingByCode and deleteSettingByCode.
	 */
	private Map<String, Object> codeMap(String tenantCode, String settingCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("settingCode", settingCode);
		return map;
	}

	@Override
	public String saveSetting(PgSettingDomain pgSettingDomain) throws ApiException {
		// Checks and defaults run before the insert, so a failed check throws the
		// .saveSetting.checkSetting code and nothing is written; insert failures are wrapped as
		// .saveSetting.ex.
		PgSetting pgSetting = this.createPgSetting(pgSettingDomain);
		try {
			pgSettingMapper.insert(pgSetting);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSetting.ex", e);
		}
		return pgSetting.getSettingCode();
	}

	@Override
	public String saveSettingBatch(List<PgSettingDomain> pgSettingDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (null == pgSettingDomainList || pgSettingDomainList.isEmpty()) {
			return null;
		}
		List<PgSetting> pgSettingList = new ArrayList<PgSetting>();
		String settingCode = "";
		// Every element is checked and prepared before the single insertBatch, so one invalid
		// element aborts the whole batch with nothing inserted. Only the last element's code is
		// returned, e.g. codes A, B, C return C.
		for (PgSettingDomain pgSettingDomain : pgSettingDomainList) {
			PgSetting pgSetting = this.createPgSetting(pgSettingDomain);
			settingCode = pgSetting.getSettingCode();
			pgSettingList.add(pgSetting);
		}
		try {
			pgSettingMapper.insertBatch(pgSettingList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSettingBatch.ex", e);
		}
		return settingCode;
	}

	@Override
	public void updateSettingState(Integer settingId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		// A null id or null state is ignored rather than rejected.
		if (null == settingId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("settingId", settingId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// paramMap is merged last, so a dataState key inside it overrides the dataState argument,
		// e.g. argument 1 with map {dataState: 2} sends 2.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = pgSettingMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSettingState.ex", e);
		}
		// Zero affected rows is reported as an error, so callers learn that nothing changed.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateSettingState.null");
		}
	}

	@Override
	public void updateSettingStateByCode(String tenantCode, String settingCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		// A blank code, a blank tenant or a null state returns without any update.
		if (StringUtils.isBlank(settingCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = codeMap(tenantCode, settingCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Merged after the explicit keys, so an entry such as tenantCode in paramMap replaces the
		// argument value.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = pgSettingMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSettingStateByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateSettingStateByCode.null");
		}
	}

	@Override
	public void updateSetting(PgSettingDomain pgSettingDomain) throws ApiException {
		String checkStr = this.checkSetting(pgSettingDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateSetting.checkSetting", checkStr);
		}
		// getSetting returns null for a null id, an unknown id or a failed query, so all three
		// fail here with .updateSetting.null.
		PgSetting oldPgSetting = getSetting(pgSettingDomain.getSettingId());
		if (null == oldPgSetting) {
			throw new ApiException(SYS_CODE + ".updateSetting.null", "数据为空");
		}
		// The domain is copied onto the loaded row, so the row sent to updateByPrimaryKey starts
		// from the stored values.
		PgSetting pgSetting = this.makeSetting(pgSettingDomain, oldPgSetting);
		// Only gmtModified is refreshed; gmtCreate is left as the copy produced it.
		pgSetting.setGmtModified(getSysDate());
		int num = 0;
		try {
			num = pgSettingMapper.updateByPrimaryKey(pgSetting);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSetting.ex", e);
		}
		// Exactly one row must change; 0 or more than 1 both throw .updateSetting.num.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateSetting.num");
		}
	}

	@Override
	public PgSetting getSetting(Integer settingId) {
		if (null == settingId) {
			return null;
		}
		// Errors are logged and turned into null, so callers cannot tell a failed query from a
		// missing row.
		try {
			return pgSettingMapper.selectByPrimaryKey(settingId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSetting", e);
			return null;
		}
	}

	@Override
	public void deleteSetting(Integer settingId) throws ApiException {
		// A null id is a no-op; otherwise exactly one deleted row is required.
		if (null == settingId) {
			return;
		}
		int num = 0;
		try {
			num = pgSettingMapper.deleteByPrimaryKey(settingId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSetting.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteSetting.num");
		}
	}

	@Override
	public QueryResult<PgSetting> querySettingPage(Map<String, Object> paramMap) {
		// The list and the count both come from the same paramMap; only the record count is put
		// into the new PageTools, and any mapper failure is thrown rather than logged.
		List<PgSetting> list = null;
		int count = 0;
		try {
			list = pgSettingMapper.query(paramMap);
			count = pgSettingMapper.count(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".querySettingPage.ex", e);
		}
		QueryResult<PgSetting> queryResult = new QueryResult<PgSetting>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	@Override
	public PgSetting getSettingByCode(String tenantCode, String settingCode) throws ApiException {
		// A blank tenant or code returns null; mapper errors are logged and also yield null.
		if (StringUtils.isBlank(settingCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		try {
			return pgSettingMapper.getByCode(codeMap(tenantCode, settingCode));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSettingByCode", e);
			return null;
		}
	}

	@Override
	public void deleteSettingByCode(String tenantCode, String settingCode) throws ApiException {
		if (StringUtils.isBlank(settingCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		int num = 0;
		try {
			// Unlike the silent return for blank input, a code that matches no row throws
			// .deleteSettingByCode.num.
			num = pgSettingMapper.delByCode(codeMap(tenantCode, settingCode));
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSettingByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteSettingByCode.num");
		}
	}

	/**
	 * The setting of the code as its domain; null when there is none.
	 */
	@Override
	public PgSettingDomain getSettingDomainByCode(String tenantCode, String type) throws ApiException {
		// The type argument is used as the settingCode within the tenant; a missing row, blank
		// input or failed copy each return null.
		PgSetting pgSetting = getSettingByCode(tenantCode, type);
		if (null == pgSetting) {
			return null;
		}
		PgSettingDomain pgSettingDomain = new PgSettingDomain();
		try {
			BeanUtils.copyAllPropertys(pgSettingDomain, pgSetting);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSettingDomainByCode", e);
			return null;
		}
		return pgSettingDomain;
	}

	/**
	 * The distributor accounts: the user service's page of users (um.user.queryUserPage) for the
	 * same filter.
	 */
	@Override
	public QueryResult<UmUserDomainBean> queryUserAndUserInfoPage(Map<String, Object> paramMap) {
		// Delegates to the inherited getQueryResutl with the api code um.user.queryUserPage,
		// passing paramMap unchanged and typing the rows as UmUserDomainBean; no pg_setting data
		// is read.
		return getQueryResutl("um.user.queryUserPage", paramMap, UmUserDomainBean.class);
	}
}
