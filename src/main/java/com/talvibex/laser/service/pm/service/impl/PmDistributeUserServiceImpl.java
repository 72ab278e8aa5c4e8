/*
 * Implements the distribute-user service on top of PmDistributeUserMapper. Public methods check
 * their arguments, turn PmDistributeUserDomain objects into PmDistributeUser models and fill in
 * defaults, then hand off to private wrappers that each make a single mapper call. Failures are
 * handled two ways: reads log the error and return null or zero, while writes wrap any mapper
 * exception in ApiException and also raise one when the affected-row count is not what they
 * require. The mapper must be injected through the setter, and timestamps the service fills in
 * come from the database clock via selectSysDate.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmDistributeUserMapper;
import com.talvibex.laser.service.pm.domain.PmDistributeUserDomain;
import com.talvibex.laser.service.pm.domain.PmDistributeUserReDomain;
import com.talvibex.laser.service.pm.model.PmDistributeUser;
import com.talvibex.laser.service.pm.service.PmDistributeUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分销用户表 ServiceImpl
 */
public class PmDistributeUserServiceImpl extends BaseServiceImpl implements PmDistributeUserService {
	/**
	 * Prefix for log messages and ApiException codes; each call site appends its method name and a
	 * suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmDistributeUserServiceImpl";
	/**
	 * Stays null until the setter runs; the wrappers' catch blocks then handle the resulting
	 * exception like any other mapper failure.
	 */
	private PmDistributeUserMapper pmDistributeUserMapper;

	public void setPmDistributeUserMapper(PmDistributeUserMapper pmDistributeUserMapper) {
		this.pmDistributeUserMapper = pmDistributeUserMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM. On failure it logs and returns
	 * null, so the default-setting methods then write null timestamps.
	 */
	private Date getSysDate() {
		try {
			return pmDistributeUserMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain yields a message; any non-null domain gets the empty string, which
	 * callers' isNotBlank check treats as passing.
	 */
	private String checkDistributeUser(PmDistributeUserDomain pmDistributeUserDomain) {
		if (null == pmDistributeUserDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Runs after the properties are copied, so values the caller set for dataState, gmtCreate,
	 * code and tenant are kept. gmtModified is always overwritten. A blank code is replaced by
	 * createUUIDString, and a blank tenant code by the fixed constant below.
	 */
	private void setDistributeUserDefault(PmDistributeUser pmDistributeUser) {
		if (null == pmDistributeUser) {
			return;
		}
		if (null == pmDistributeUser.getDataState()) {
			pmDistributeUser.setDataState(0);
		}
		// One clock read is shared, so a new row gets identical gmtCreate and gmtModified unless
		// the caller supplied gmtCreate.
		Date date = getSysDate();
		if (null == pmDistributeUser.getGmtCreate()) {
			pmDistributeUser.setGmtCreate(date);
		}
		pmDistributeUser.setGmtModified(date);

		if (StringUtils.isBlank(pmDistributeUser.getDistributeUserCode())) {
			pmDistributeUser.setDistributeUserCode(createUUIDString());
		}
		if(StringUtils.isBlank(pmDistributeUser.getTenantCode())){
			pmDistributeUser.setTenantCode("2020021100000063");
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws.
	 */
	private int getDistributeUserMaxCode() {
		int code = 0;
		try {
			return pmDistributeUserMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDistributeUserMaxCode", e);
			return code;
		}
	}

	/**
	 * Only the modification time changes; creation time and code on the loaded row are left as
	 * they are.
	 */
	private void setDistributeUserUpdataDefault(PmDistributeUser pmDistributeUser) {
		if (null == pmDistributeUser) {
			return;
		}
		pmDistributeUser.setGmtModified(getSysDate());
	}

	private void saveDistributeUserModel(PmDistributeUser pmDistributeUser) throws ApiException {
		if (null == pmDistributeUser) {
			return;
		}
		try {
			pmDistributeUserMapper.insert(pmDistributeUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDistributeUserModel.ex", e);
		}
	}

	/**
	 * The whole list goes to a single insertBatch call, so a failure is reported once for the
	 * entire batch.
	 */
	private void saveDistributeUserBatchModel(List<PmDistributeUser> pmDistributeUserList) throws ApiException {
		if (null == pmDistributeUserList || pmDistributeUserList.isEmpty()) {
			return;
		}
		try {
			pmDistributeUserMapper.insertBatch(pmDistributeUserList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDistributeUserBatchModel.ex", e);
		}
	}

	/**
	 * A null id, a missing row and a mapper error all produce null.
	 */
	private PmDistributeUser getDistributeUserModelById(Integer distributeUserId) {
		if (null == distributeUserId) {
			return null;
		}
		try {
			return pmDistributeUserMapper.selectByPrimaryKey(distributeUserId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDistributeUserModelById", e);
			return null;
		}
	}

	/**
	 * Expects the tenantCode and distributeUserCode keys built by getDistributeUserByCode.
	 */
	private PmDistributeUser getDistributeUserModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return pmDistributeUserMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDistributeUserModelByCode", e);
			return null;
		}
	}

	private void delDistributeUserModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = pmDistributeUserMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDistributeUserModelByCode.ex", e);
		}
		// Exactly one row must be deleted: 0 (no match) and 2 or more both raise the ".num" error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delDistributeUserModelByCode.num");
		}
	}

	private void deleteDistributeUserModel(Integer distributeUserId) throws ApiException {
		if (null == distributeUserId) {
			return;
		}
		int i = 0;
		try {
			i = pmDistributeUserMapper.deleteByPrimaryKey(distributeUserId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDistributeUserModel.ex", e);
		}
		// Same exactly-one-row rule as the delete by code.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDistributeUserModel.num");
		}
	}

	private void updateDistributeUserModel(PmDistributeUser pmDistributeUser) throws ApiException {
		if (null == pmDistributeUser) {
			return;
		}
		int i = 0;
		try {
			i = pmDistributeUserMapper.updateByPrimaryKey(pmDistributeUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDistributeUserModel.ex", e);
		}
		// The update must hit exactly one row by the model's primary key, or ".num" is raised.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateDistributeUserModel.num");
		}
	}

	private void updateStateDistributeUserModel(Integer distributeUserId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == distributeUserId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("distributeUserId", distributeUserId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys, so an expmap entry named dataState or distributeUserId
		// overrides the argument.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}

		int i = 0;
		try {
			i = pmDistributeUserMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDistributeUserModel.ex", e);
		}
		// At least one row must change, otherwise ".null" is raised; a null oldDataState is passed
		// to the mapper unchanged.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDistributeUserModel.null");
		}
	}

	private void updateStateDistributeUserModelByCode(String tenantCode,String distributeUserCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here; the public caller checks it before calling.
		if (StringUtils.isBlank(distributeUserCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("distributeUserCode", distributeUserCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = pmDistributeUserMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDistributeUserModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDistributeUserModelByCode.null");
		}
	}

	private PmDistributeUser makeDistributeUser(PmDistributeUserDomain pmDistributeUserDomain,
			PmDistributeUser pmDistributeUser) {
		// Updating passes the loaded row as the target and creating passes null. A copy failure
		// raises here, whereas makePmDistributeUserReDomain returns null instead.
		if (null == pmDistributeUserDomain) {
			return null;
		}
		if (null == pmDistributeUser) {
			// When no target row is given, a fresh model is created. A copy failure is logged and
			// raised as an error.
			pmDistributeUser = new PmDistributeUser();
		}
		try {
			BeanUtils.copyAllPropertys(pmDistributeUser, pmDistributeUserDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDistributeUser", e);
			throw new ApiException(SYS_CODE + ".makeDistributeUser.ex", e);
		}
		return pmDistributeUser;
	}

	private PmDistributeUserReDomain makePmDistributeUserReDomain(PmDistributeUser pmDistributeUser) {
		if (null == pmDistributeUser) {
			return null;
		}
		// Copy failures are logged and turned into a null result rather than an exception.
		PmDistributeUserReDomain pmDistributeUserReDomain = new PmDistributeUserReDomain();
		try {
			BeanUtils.copyAllPropertys(pmDistributeUserReDomain, pmDistributeUser);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePmDistributeUserReDomain", e);
			return null;
		}
		return pmDistributeUserReDomain;
	}

	private List<PmDistributeUser> queryDistributeUserModelPage(Map<String, Object> parammap) {
		try {
			// Returns null on error, which queryDistributeUserPage passes on as the page list.
			return pmDistributeUserMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDistributeUserModel", e);
			return null;
		}

	}

	/**
	 * Returns 0 when the count query throws.
	 */
	private int countDistributeUser(Map<String, Object> map) {
		int i = 0;
		try {
			i = pmDistributeUserMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDistributeUser", e);
		}
		return i;
	}

	private PmDistributeUser createPmDistributeUser(PmDistributeUserDomain pmDistributeUserDomain) {
		// The order is check, copy, then defaults, so defaults only fill gaps the copy left.
		String msg = checkDistributeUser(pmDistributeUserDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveDistributeUser.checkDistributeUser", msg);
		}
		PmDistributeUser pmDistributeUser = makeDistributeUser(pmDistributeUserDomain, null);
		setDistributeUserDefault(pmDistributeUser);
		return pmDistributeUser;
	}

	@Override
	public String saveDistributeUser(PmDistributeUserDomain pmDistributeUserDomain) throws ApiException {
		PmDistributeUser pmDistributeUser = createPmDistributeUser(pmDistributeUserDomain);
		saveDistributeUserModel(pmDistributeUser);
		// Returns the stored code, which may be the generated one when the caller left it blank.
		return pmDistributeUser.getDistributeUserCode();
	}

	@Override
	public String saveDistributeUserBatch(List<PmDistributeUserDomain> pmDistributeUserDomainList) throws ApiException {
		if (null == pmDistributeUserDomainList || pmDistributeUserDomainList.isEmpty()) {
			return null;
		}
		List<PmDistributeUser> pmDistributeUserList = new ArrayList<PmDistributeUser>();
		String code = "";
		// Every element is converted before the single insert, so a null element aborts the batch
		// before anything is written.
		for (PmDistributeUserDomain pmDistributeUserDomain : pmDistributeUserDomainList) {
			PmDistributeUser pmDistributeUser = createPmDistributeUser(pmDistributeUserDomain);
			code = pmDistributeUser.getDistributeUserCode();
			pmDistributeUserList.add(pmDistributeUser);
		}
		saveDistributeUserBatchModel(pmDistributeUserList);
		// Only the last element's code is returned: for domains coded A, B, C the result is "C".
		return code;
	}

	@Override
	public void updateDistributeUserState(Integer distributeUserId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null dataState is also skipped silently, inside the wrapper.
		if (null == distributeUserId) {
			return;
		}
		updateStateDistributeUserModel(distributeUserId, dataState, oldDataState, map);
	}

	@Override
	public void updateDistributeUserStateByCode(String tenantCode,String distributeUserCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Both codes are required here; blank values return without any update.
		if (StringUtils.isBlank(distributeUserCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateDistributeUserModelByCode(tenantCode,distributeUserCode, dataState, oldDataState, map);
	}

	@Override
	public void updateDistributeUser(PmDistributeUserDomain pmDistributeUserDomain) throws ApiException {
		String msg = checkDistributeUser(pmDistributeUserDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateDistributeUser.checkDistributeUser", msg);
		}
		// A null id returns null from the lookup, so it ends up as the
		// ".updateDistributeUser.null" error.
		PmDistributeUser oldPmDistributeUser = getDistributeUserModelById(pmDistributeUserDomain.getDistributeUserId());
		if (null == oldPmDistributeUser) {
			throw new ApiException(SYS_CODE + ".updateDistributeUser.null", "数据为空");
		}
		PmDistributeUser pmDistributeUser = makeDistributeUser(pmDistributeUserDomain, oldPmDistributeUser);
		// Set after the copy, so a gmtModified value from the domain is not persisted.
		setDistributeUserUpdataDefault(pmDistributeUser);
		updateDistributeUserModel(pmDistributeUser);
	}

	@Override
	public PmDistributeUser getDistributeUser(Integer distributeUserId) {
		if (null == distributeUserId) {
			return null;
		}
		return getDistributeUserModelById(distributeUserId);
	}

	@Override
	public void deleteDistributeUser(Integer distributeUserId) throws ApiException {
		if (null == distributeUserId) {
			return;
		}
		deleteDistributeUserModel(distributeUserId);
	}

	@Override
	public QueryResult<PmDistributeUser> queryDistributeUserPage(Map<String, Object> map) {
		// The same map drives both the list and the count. Only the record count is set on
		// PageTools, and a failed list query leaves the list null while the count may still
		// succeed.
		List<PmDistributeUser> pmDistributeUserList = queryDistributeUserModelPage(map);
		QueryResult<PmDistributeUser> queryResult = new QueryResult<PmDistributeUser>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDistributeUser(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(pmDistributeUserList);
		return queryResult;
	}

	@Override
	public PmDistributeUser getDistributeUserByCode(String tenantCode,String distributeUserCode) throws ApiException {
		// Blank arguments return null without querying, just like a missing row.
		if (StringUtils.isBlank(distributeUserCode)  || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("distributeUserCode", distributeUserCode);
		return getDistributeUserModelByCode(map);
	}

	@Override
	public void deleteDistributeUserByCode(String tenantCode,String distributeUserCode) throws ApiException {
		// Blank arguments return silently; otherwise exactly one row must be deleted or an
		// ApiException is raised.
		if (StringUtils.isBlank(distributeUserCode)  || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("distributeUserCode", distributeUserCode);
		delDistributeUserModelByCode(map);
	}
}
