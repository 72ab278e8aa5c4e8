/*
 * Keeps send-channel interface configuration records per tenant in the database through a mapper
 * injected by setter. Domain objects are validated, copied into models and given defaults before
 * insert, and query rows are wrapped with a record count for paging. Updates load the stored row
 * by id and copy the domain onto it before writing it back. Deletes and full updates demand
 * exactly one affected row and state changes at least one, otherwise ApiException is thrown, while
 * read helpers log mapper failures and return null or zero.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsChannelsendApiconfMapper;
import com.talvibex.laser.service.cls.domain.ClsChannelsendApiconfDomain;
import com.talvibex.laser.service.cls.domain.ClsChannelsendApiconfReDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendApiconf;
import com.talvibex.laser.service.cls.service.ClsChannelsendApiconfService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  发送渠道接口
 */

public class ClsChannelsendApiconfServiceImpl extends BaseServiceImpl implements ClsChannelsendApiconfService {

	/**
	 * Prefix for log keys and ApiException codes; each use appends the method name and, where
	 * thrown, a suffix such as ".ex" for a mapper failure or ".num" for a wrong row count.
	 */
	private static final String SYS_CODE = "cls.ClsChannelsendApiconfServiceImpl";

	/**
	 * Every database call goes through this mapper, so it must be set through the setter before
	 * any public method runs.
	 */
	private ClsChannelsendApiconfMapper clsChannelsendApiconfMapper;

	public void setClsChannelsendApiconfMapper(ClsChannelsendApiconfMapper clsChannelsendApiconfMapper) {
		this.clsChannelsendApiconfMapper = clsChannelsendApiconfMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM clock; a mapper failure is
	 * logged and yields null, and timestamps set from that call are then null.
	 */
	private Date getSysDate() {
		try {
			return this.clsChannelsendApiconfMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * 保存 发送渠道接口
	 * 
	 * @param clsChannelsendApiconfDomain
	 */
	@Override
	public String savechannelsendapiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain) throws ApiException {
		// Validation, copying and defaulting all happen before the insert, so the returned code is
		// the one supplied by the caller or the one generated in setchannelsendapiconfDefault.
		ClsChannelsendApiconf clsChannelsendApiconf = createClsChannelsendApiconf(clsChannelsendApiconfDomain);
		savechannelsendapiconfModel(clsChannelsendApiconf);
		return clsChannelsendApiconf.getChannelsendApiconfCode();
	}

	@Override
	public String savechannelsendapiconfBatch(List<ClsChannelsendApiconfDomain> clsChannelsendApiconfDomainList)
			throws ApiException {
		// A null or empty list inserts nothing and returns null rather than an empty code.
		if (null == clsChannelsendApiconfDomainList || clsChannelsendApiconfDomainList.isEmpty()) {
			return null;
		}
		List<ClsChannelsendApiconf> clsChannelsendApiconfList = new ArrayList<ClsChannelsendApiconf>();
		ClsChannelsendApiconf clsChannelsendApiconf = null;
		String code = "";
		// Every element is validated and defaulted before any insert, so one element with a blank
		// tenant code throws and none of the list is written.
		for (ClsChannelsendApiconfDomain clsChannelsendApiconfDomain : clsChannelsendApiconfDomainList) {
			clsChannelsendApiconf = createClsChannelsendApiconf(clsChannelsendApiconfDomain);
			code = clsChannelsendApiconf.getChannelsendApiconfCode();
			clsChannelsendApiconfList.add(clsChannelsendApiconf);
		}
		savechannelsendapiconfBatchModel(clsChannelsendApiconfList);
		// Only the code of the last element is returned; for a list of three records it is the
		// third record's code.
		return code;
	}

	/**
	 * Shared by single and batch save: it throws on a validation message, then copies the domain
	 * into a new model and fills in defaults.
	 */
	private ClsChannelsendApiconf createClsChannelsendApiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain) {
		String errMsg = checkchannelsendapiconf(clsChannelsendApiconfDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".savechannelsendapiconf.checkchannelsendapiconf", errMsg);
		}
		ClsChannelsendApiconf clsChannelsendApiconf = makechannelsendapiconf(clsChannelsendApiconfDomain, null);
		setchannelsendapiconfDefault(clsChannelsendApiconf);
		return clsChannelsendApiconf;
	}

	/**
	 * 检查发送渠道接口
	 * 
	 * @param clsChannelsendApiconfDomain
	 */
	private String checkchannelsendapiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain) {
		// Returns an empty string when valid and a non-empty message otherwise; a null domain
		// returns early with its own message.
		if (null == clsChannelsendApiconfDomain) {
			return "\u53c2\u6570\u4e3a\u7a7a";
		}
		String errorMsg = "";
		// Messages are appended with a trailing semicolon so further checks can add to the same
		// string.
		if (StringUtils.isBlank(clsChannelsendApiconfDomain.getTenantCode())) {
			errorMsg += "TenantCode\u4e3a\u7a7a;";
		}
		return errorMsg;
	}

	/**
	 * 设置发送渠道接口默认值
	 * 
	 * @param clsChannelsendApiconf
	 */
	private void setchannelsendapiconfDefault(ClsChannelsendApiconf clsChannelsendApiconf) {
		if (null == clsChannelsendApiconf) {
			return;
		}
		// A null data state becomes 0 on save; a state already set by the caller is kept.
		if (null == clsChannelsendApiconf.getDataState()) {
			clsChannelsendApiconf.setDataState(0);
		}

		// One database date is fetched and used for both timestamps, so a new record gets matching
		// create and modified times.
		Date systemDate = getSysDate();
		// A caller-supplied create time is kept, but the modified time is always overwritten.
		if (null == clsChannelsendApiconf.getGmtCreate()) {
			clsChannelsendApiconf.setGmtCreate(systemDate);
		}
		clsChannelsendApiconf.setGmtModified(systemDate);

		// A blank code is replaced by a number from the inherited getNo, scoped by the record's
		// tenant code; a non-blank code from the caller is kept as is.
		if (StringUtils.isBlank(clsChannelsendApiconf.getChannelsendApiconfCode())) {
			clsChannelsendApiconf.setChannelsendApiconfCode(
					getNo(null, "ClsChannelsendApiconf", "clsChannelsendApiconf", clsChannelsendApiconf.getTenantCode()));
		}
	}

	/**
	 * 获取发送渠道接口最大编码
	 */
	private int getchannelsendapiconfMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.clsChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getchannelsendapiconfMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * 设置修改默认值
	 * 
	 * @param clsChannelsendApiconf
	 */
	private void setchannelsendapiconfUpdataDefault(ClsChannelsendApiconf clsChannelsendApiconf) {
		// Updates only refresh the modified time; the create time and data state come from the
		// stored row.
		if (null == clsChannelsendApiconf) {
			return;
		}
		Date systemDate = getSysDate();
		clsChannelsendApiconf.setGmtModified(systemDate);
	}

	/**
	 * 保存发送渠道接口
	 * 
	 * @param clsChannelsendApiconf
	 */
	private void savechannelsendapiconfModel(ClsChannelsendApiconf clsChannelsendApiconf) throws ApiException {
		if (null == clsChannelsendApiconf) {
			return;
		}
		// Any mapper failure is wrapped in ApiException; no row count is checked after an insert.
		try {
			this.clsChannelsendApiconfMapper.insert(clsChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savechannelsendapiconfModel.ex", e);
		}
	}

	/**
	 * 保存发送渠道接口（批量）
	 * 
	 * @param clsChannelsendApiconfList
	 */
	private void savechannelsendapiconfBatchModel(List<ClsChannelsendApiconf> clsChannelsendApiconfList)
			throws ApiException {
		if (null == clsChannelsendApiconfList || clsChannelsendApiconfList.isEmpty()) {
			return;
		}
		// The whole list goes to the mapper in one insertBatch call.
		try {
			this.clsChannelsendApiconfMapper.insertBatch(clsChannelsendApiconfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savechannelsendapiconfBatchModel.ex", e);
		}
	}

	/**
	 * 根据Id获取发送渠道接口
	 * 
	 * @param ChannelsendApiconfId
	 */
	private ClsChannelsendApiconf getchannelsendapiconfModelById(Integer ChannelsendApiconfId) {
		// A null id returns null without calling the mapper; a mapper failure is logged and also
		// returns null, so callers cannot tell failure from absence.
		if (null == ChannelsendApiconfId) {
			return null;
		}
		ClsChannelsendApiconf clsChannelsendApiconf = null;
		try {
			clsChannelsendApiconf = this.clsChannelsendApiconfMapper.selectByPrimaryKey(ChannelsendApiconfId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getchannelsendapiconfModelById", e);
		}
		return clsChannelsendApiconf;
	}

	/**
	 * 根据Code获取发送渠道接口
	 * 
	 * @param map
	 */
	private ClsChannelsendApiconf getchannelsendapiconfModelByCode(Map<String, Object> map) {
		// Expects the tenantCode and ChannelsendApiconfCode keys built by
		// getchannelsendapiconfByCode; a null or empty map returns null.
		if (null == map || map.isEmpty()) {
			return null;
		}
		ClsChannelsendApiconf clsChannelsendApiconf = null;
		try {
			clsChannelsendApiconf = this.clsChannelsendApiconfMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getchannelsendapiconfModelByCode", e);
		}
		return clsChannelsendApiconf;
	}

	/**
	 * 根据Code删除发送渠道接口
	 * 
	 * @param map
	 */
	private void delchannelsendapiconfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.clsChannelsendApiconfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delchannelsendapiconfModelByCode.ex", e);
		}
		// Exactly one deleted row is required: zero rows or more than one both throw.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delchannelsendapiconfModelByCode.num");
		}
	}

	/**
	 * 根据Id删除发送渠道接口
	 * 
	 * @param ChannelsendApiconfId
	 */
	private void deletechannelsendapiconfModel(Integer ChannelsendApiconfId) throws ApiException {
		if (null == ChannelsendApiconfId) {
			return;
		}
		int num = 0;
		try {
			num = this.clsChannelsendApiconfMapper.deleteByPrimaryKey(ChannelsendApiconfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletechannelsendapiconfModel.ex", e);
		}
		// Zero or several deleted rows throw, so deleting an id that is not stored raises
		// ApiException.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletechannelsendapiconfModel.num");
		}
	}

	/**
	 * 更新发送渠道接口
	 * 
	 * @param clsChannelsendApiconf
	 */
	private void updatechannelsendapiconfModel(ClsChannelsendApiconf clsChannelsendApiconf) throws ApiException {
		if (null == clsChannelsendApiconf) {
			return;
		}
		int num = 0;
		try {
			num = this.clsChannelsendApiconfMapper.updateByPrimaryKey(clsChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatechannelsendapiconfModel.ex", e);
		}
		// Requires exactly one updated row, matching the single row loaded by id in
		// updatechannelsendapiconf.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updatechannelsendapiconfModel.num");
		}
	}

	/**
	 * 根据Id更新发送渠道接口状态
	 * 
	 * @param ChannelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	private void updateStatechannelsendapiconfModel(Integer ChannelsendApiconfId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A null id or null target state returns silently without touching the database.
		if (null == ChannelsendApiconfId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ChannelsendApiconfId", ChannelsendApiconfId);
		paramMap.put("dataState", dataState);
		// oldDataState is put into the map even when null.
		paramMap.put("oldDataState", oldDataState);
		// Extra entries are added after the fixed keys, so an expmap holding dataState of 2
		// replaces the dataState argument with 2.
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int upNum = 0;
		try {
			upNum = this.clsChannelsendApiconfMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatechannelsendapiconfModel.ex", e);
		}
		// Zero updated rows throw, but several updated rows are accepted.
		if (upNum <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatechannelsendapiconfModel.null");
		}
	}

	/**
	 * 根据Code更新发送渠道接口状态
	 * 
	 * @param tenantCode
	 * @param ChannelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	private void updateStatechannelsendapiconfModelByCode(String tenantCode, String ChannelsendApiconfCode,
			Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Only the code and target state are checked here; the public wrapper also rejects a blank
		// tenant code.
		if (StringUtils.isBlank(ChannelsendApiconfCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("ChannelsendApiconfCode", ChannelsendApiconfCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// As in the id variant, expmap entries override the fixed keys they share.
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int upNum = 0;
		try {
			upNum = this.clsChannelsendApiconfMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatechannelsendapiconfModelByCode.ex", e);
		}
		if (upNum <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatechannelsendapiconfModelByCode.null");
		}
	}

	/**
	 * 模型转换
	 * 
	 * @param clsChannelsendApiconfDomain
	 * @param clsChannelsendApiconf
	 */
	private ClsChannelsendApiconf makechannelsendapiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain,
			ClsChannelsendApiconf clsChannelsendApiconf) {
		// With a null target a new model is created; with an existing one the domain's properties
		// are copied onto it, which is how updates merge into the stored row.
		if (null == clsChannelsendApiconfDomain) {
			return null;
		}
		if (null == clsChannelsendApiconf) {
			clsChannelsendApiconf = new ClsChannelsendApiconf();
		}

		try {
			// Called with the target first and the source second; a copy failure is logged and
			// null is returned instead of a partial model.
			BeanUtils.copyAllPropertys(clsChannelsendApiconf, clsChannelsendApiconfDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makechannelsendapiconf", e);
			return null;
		}
		return clsChannelsendApiconf;
	}

	private ClsChannelsendApiconfReDomain makeClsChannelsendApiconfReDomain(ClsChannelsendApiconf clsChannelsendApiconf) {
		if (null == clsChannelsendApiconf) {
			return null;
		}
		ClsChannelsendApiconfReDomain clsChannelsendApiconfReDomain = new ClsChannelsendApiconfReDomain();
		try {
			// Copies in the opposite direction, from model to the returned domain type; failures
			// are logged and give null.
			BeanUtils.copyAllPropertys(clsChannelsendApiconfReDomain, clsChannelsendApiconf);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeClsChannelsendApiconfReDomain", e);
			return null;
		}
		return clsChannelsendApiconfReDomain;
	}

	/**
	 * 查询发送渠道接口模型
	 * 
	 * @param parammap
	 */
	private List<ClsChannelsendApiconf> querychannelsendapiconfModelPage(Map<String, Object> parammap) {
		// A mapper failure is logged and null is returned, not an empty list.
		try {
			return this.clsChannelsendApiconfMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querychannelsendapiconfModel", e);
		}
		return null;
	}

	/**
	 * 查询发送渠道接口数量
	 * 
	 * @param map
	 */
	private int countchannelsendapiconf(Map<String, Object> map) {
		// Returns 0 when the count query fails.
		int count = 0;
		try {
			count = this.clsChannelsendApiconfMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countchannelsendapiconf", e);
		}
		return count;
	}

	@Override
	public void updatechannelsendapiconfState(Integer ChannelsendApiconfId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// The id is checked here; a null dataState is handled silently in the model method.
		if (null == ChannelsendApiconfId) {
			return;
		}
		updateStatechannelsendapiconfModel(ChannelsendApiconfId, dataState, oldDataState, map);
	}

	@Override
	public void updatechannelsendapiconfStateByCode(String tenantCode, String ChannelsendApiconfCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant code and code must be non-blank, otherwise nothing is updated and no error
		// is raised.
		if (StringUtils.isBlank(ChannelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStatechannelsendapiconfModelByCode(tenantCode, ChannelsendApiconfCode, dataState, oldDataState, map);
	}

	@Override
	public void updatechannelsendapiconf(ClsChannelsendApiconfDomain clsChannelsendApiconfDomain) throws ApiException {
		// The update path validates the tenant code just as saving does.
		String errMsg = checkchannelsendapiconf(clsChannelsendApiconfDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updatechannelsendapiconf.checkchannelsendapiconf", errMsg);
		}
		// A null id or a missing row both lead to the null check below and an ApiException.
		ClsChannelsendApiconf oldClsChannelsendApiconf = getchannelsendapiconfModelById(
				clsChannelsendApiconfDomain.getChannelsendApiconfId());
		if (null == oldClsChannelsendApiconf) {
			throw new ApiException(SYS_CODE + ".updatechannelsendapiconf.null", "\u6570\u636e\u4e3a\u7a7a");
		}
		// The stored row is the copy target, so the write uses the database row with the domain's
		// properties copied over it.
		ClsChannelsendApiconf clsChannelsendApiconf = makechannelsendapiconf(clsChannelsendApiconfDomain,
				oldClsChannelsendApiconf);
		setchannelsendapiconfUpdataDefault(clsChannelsendApiconf);
		updatechannelsendapiconfModel(clsChannelsendApiconf);
	}

	@Override
	public ClsChannelsendApiconf getchannelsendapiconf(Integer ChannelsendApiconfId) {
		if (null == ChannelsendApiconfId) {
			return null;
		}
		return getchannelsendapiconfModelById(ChannelsendApiconfId);
	}

	@Override
	public void deletechannelsendapiconf(Integer ChannelsendApiconfId) throws ApiException {
		if (null == ChannelsendApiconfId) {
			return;
		}
		deletechannelsendapiconfModel(ChannelsendApiconfId);
	}

	@Override
	public QueryResult<ClsChannelsendApiconf> querychannelsendapiconfPage(Map<String, Object> map) {
		// The same parameter map drives both the row query and the count, so the record count
		// matches the filter; the list may be null if the query failed.
		List<ClsChannelsendApiconf> list = querychannelsendapiconfModelPage(map);
		QueryResult<ClsChannelsendApiconf> result = new QueryResult<ClsChannelsendApiconf>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on PageTools; other paging values are left at whatever the
		// class defaults to.
		pageTools.setRecordCount(countchannelsendapiconf(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public ClsChannelsendApiconf getchannelsendapiconfByCode(String tenantCode, String ChannelsendApiconfCode)
			throws ApiException {
		// Blank inputs return null, the same result as a record that does not exist.
		if (StringUtils.isBlank(ChannelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("ChannelsendApiconfCode", ChannelsendApiconfCode);
		return getchannelsendapiconfModelByCode(paramMap);
	}

	@Override
	public void deletechannelsendapiconfByCode(String tenantCode, String ChannelsendApiconfCode) throws ApiException {
		// Blank inputs are ignored silently, while a valid code that deletes zero or several rows
		// throws in delchannelsendapiconfModelByCode.
		if (StringUtils.isBlank(ChannelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("ChannelsendApiconfCode", ChannelsendApiconfCode);
		delchannelsendapiconfModelByCode(paramMap);
	}

}
