/*
 * Stores and reads channel send API records through EmChannelSendApiMapper, which must be set with
 * setEmChannelSendApiMapper before any call. Public methods check the input and convert between
 * EmChannelSendApiDomain, the EmChannelSendApi entity and EmChannelSendApiReDomain with
 * BeanUtils.copyAllPropertys. They then call private helpers, each wrapping one mapper call.
 * Writes follow a fixed order: check the tenant code, copy into an entity, fill defaults such as
 * timestamps and a generated code, then insert or update. Read helpers log mapper errors and
 * return null or 0. Write helpers wrap mapper errors in ApiException and also throw when the
 * affected row count is not what they expect.
 */
package com.talvibex.laser.service.em.service.impl;

import com.talvibex.laser.service.em.dao.EmChannelSendApiMapper;
import com.talvibex.laser.service.em.domain.EmChannelSendApiDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendApiReDomain;
import com.talvibex.laser.service.em.model.EmChannelSendApi;
import com.talvibex.laser.service.em.service.EmChannelSendApiService;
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

public class EmChannelSendApiServiceImpl extends BaseServiceImpl implements EmChannelSendApiService {
	/**
	 * Prefix for log entries and ApiException codes raised here, giving codes such as
	 * em.EmChannelSendApiServiceImpl.deleteChannelsendApiModel.num.
	 */
	private static final String SYS_CODE = "em.EmChannelSendApiServiceImpl";

	/**
	 * Injected through the setter; every mapper call in this class goes through this field.
	 */
	private EmChannelSendApiMapper emChannelSendApiMapper;

	public EmChannelSendApiMapper getEmChannelSendApiMapper() {
		return emChannelSendApiMapper;
	}

	public void setEmChannelSendApiMapper(EmChannelSendApiMapper emChannelSendApiMapper) {
		this.emChannelSendApiMapper = emChannelSendApiMapper;
	}

	private Date getSysDate() {
		// Takes the current time from the mapper's selectSysDate rather than the JVM clock; on
		// failure it logs and returns null, so timestamps set from it can end up null.
		try {
			return emChannelSendApiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	@param upmChannelsendApiDomain 业务对象
	@return 校验结果
	 */
	private String checkChannelsendApi(EmChannelSendApiDomain upmChannelsendApiDomain) {
		// Returns an empty string when the domain passes, otherwise the reasons joined by
		// semicolons; callers treat any non-blank result as a failure. Beyond the null check, only
		// the tenant code is checked.
		if (null == upmChannelsendApiDomain) {
			return "参数为空";
		}
		String msg = "";

		// 租户
		if (StringUtils.isBlank(upmChannelsendApiDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		
		return msg;
	}

	/**
	 * 设置新增默认值
	@param upmChannelsendApi
	 */
	private void setChannelsendApiDefault(EmChannelSendApi upmChannelsendApi) {
		if (null == upmChannelsendApi) {
			return;
		}
		// New records default to data state 0 unless the caller set one.
		if (null == upmChannelsendApi.getDataState()) {
			upmChannelsendApi.setDataState(0);
		}
		// One database time feeds both timestamps, so a new row gets equal create and modify times
		// unless the caller supplied gmtCreate, which is kept.
		Date date = getSysDate();
	
		if (null == upmChannelsendApi.getGmtCreate()) {
			upmChannelsendApi.setGmtCreate(date);
		}
		// gmtModified is always overwritten, even when the domain carried a value.
		upmChannelsendApi.setGmtModified(date);

		// A blank code is replaced by one from the inherited getNo, keyed by entity name, field
		// name and the record's tenant code.
		if (StringUtils.isBlank(upmChannelsendApi.getChannelsendApiCode())) {
			upmChannelsendApi.setChannelsendApiCode(
					getNo(null, "EmChannelSendApi", "channelsendApiCode", upmChannelsendApi.getTenantCode()));
		}
	}

	private int getChannelsendApiMaxCode() {
		int code = 0;
		// Falls back to 0 when the mapper throws, so a failure looks the same as a max code of 0.
		try {
			return emChannelSendApiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendApiMaxCode", e);
		}
		return code;
	}

	/**
	 * 设置更新默认值
	@param upmChannelsendApi
	 */
	private void setChannelsendApiUpdataDefault(EmChannelSendApi upmChannelsendApi) {
		if (null == upmChannelsendApi) {
			return;
		}

		// Only the modify time is refreshed on update; gmtCreate and dataState keep whatever the
		// copy left on the entity.
		upmChannelsendApi.setGmtModified(this.getSysDate());
	}

	/**
	 * 保存基础数据 EmChannelSendApi(基础数据)
	@param upmChannelsendApi
	@throws ApiException
	 */
	private void saveChannelsendApiModel(EmChannelSendApi upmChannelsendApi) throws ApiException {
		if (null == upmChannelsendApi) {
			return;
		}
		try {
			emChannelSendApiMapper.insert(upmChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
		}
	}

	/**
	批量保存基础数据 EmChannelSendApi(基础数据)
	@param upmChannelsendApiList
	@throws ApiException
	 */
	private void saveChannelsendApiBatchModel(List<EmChannelSendApi> upmChannelsendApiList) throws ApiException {
		// A null or empty list returns without touching the mapper.
		if (null == upmChannelsendApiList || upmChannelsendApiList.isEmpty()) {
			return;
		}
		try {
			emChannelSendApiMapper.insertBatch(upmChannelsendApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
		}
	}

	/**
	 * 根据主键获取EmChannelSendApi
	@param channelsendApiId
	@return
	 */
	private EmChannelSendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		try {
			return emChannelSendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
			return null;
		}
	}

	/**
	 * 根据编码获取EmChannelSendApi
	@param map
	@return
	 */
	private EmChannelSendApi getChannelsendApiModelByCode(Map<String, Object> map) {
		// The map is expected to carry tenantCode and channelsendApiCode, as built by
		// getChannelsendApiByCode; an empty map returns null without a query.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return emChannelSendApiMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
			return null;
		}
	}

	/**
	 * 根据编码删除基础数据EmChannelSendApi
	@param map
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = emChannelSendApiMapper.delByCode(map);
		} catch (Exception e) {
			// This method declares no throws clause yet throws ApiException, so ApiException is
			// unchecked and reaches callers that do not declare it either.
			throw new ApiException( SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
		}
		// Exactly one row must be deleted: 0 rows (no match) and 2 or more rows (duplicate codes)
		// both raise the .num error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
		}
	}

	/**
	 * 根据主键删除基础数据EmChannelSendApi
	@param channelsendApiId
	@throws ApiException
	 */
	private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		int i = 0;
		try {
			i = emChannelSendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
		}
		// As with the delete by code, any count other than one deleted row is an error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
		}
	}

	/**
	 * 根据主键更新数据 EmChannelSendApi
	@param upmChannelsendApi
	@throws ApiException
	 */
	private void updateChannelsendApiModel(EmChannelSendApi upmChannelsendApi)
			throws ApiException {
		if (null == upmChannelsendApi) {
			return;
		}
		int i = 0;
		try {
			i = emChannelSendApiMapper.updateByPrimaryKey(upmChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
		}
		// An update that touches no row, for example for an id that no longer exists, raises .num.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
		}
	}

	/**
	 * 根据主键，更新相应状态 EmChannelSendApi
	@param channelsendApiId
	@param dataState 要更新成的状态
	@param oldDataState 老状态
	@throws ApiException
	 */
	private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == channelsendApiId || null == dataState) {
			return;
		}

		// The fixed keys go in first, so putAll lets expmap override them: an expmap holding
		// dataState=2 replaces the dataState argument.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = emChannelSendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
		}
		// Unlike the primary-key update, any positive count passes here; only 0 rows raises the
		// .null error.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
		}
	}

	/**
	 * 根据编码，更新相应状态 EmChannelSendApi
	@param tenantCode
	@param channelsendApiCode
	@param dataState 要更新成的状态
	@param oldDataState 老状态
	@throws ApiException
	 */
	private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here; the public caller returns early on a blank tenant code
		// before reaching this point.
		if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		// Same override order as the id variant: expmap entries win over the tenant, code and
		// state keys.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = emChannelSendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
		}
	}

	/**
	 * 模型数据转换entity数据
	@param upmChannelsendApiDomain
	@return
	 */
	private EmChannelSendApi makeChannelsendApi(EmChannelSendApiDomain upmChannelsendApiDomain,
			EmChannelSendApi upmChannelsendApi) {
		if (null == upmChannelsendApiDomain) {
			return null;
		}
		// When an existing entity is passed, as updateChannelsendApi does, the domain is copied
		// onto it; otherwise a fresh entity is filled.
		if (null == upmChannelsendApi) {
			upmChannelsendApi = new EmChannelSendApi();
		}
		try {
			BeanUtils.copyAllPropertys(upmChannelsendApi, upmChannelsendApiDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannelsendApi", e);
			// A copy failure is logged and yields null instead of an exception.
			return null;
		}
		return upmChannelsendApi;
	}

	/**
	 * entity数据转换成domain
	@param upmChannelsendApi
	@return
	 */
	private EmChannelSendApiReDomain makeUpmChannelsendApiReDomain(EmChannelSendApi upmChannelsendApi) {
		// Builds the returned view of an entity; a null entity or a failed copy gives null.
		if (null == upmChannelsendApi) {
			return null;
		}
		EmChannelSendApiReDomain upmChannelsendApiReDomain = new EmChannelSendApiReDomain();
		try {
			BeanUtils.copyAllPropertys(upmChannelsendApiReDomain, upmChannelsendApi);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUpmChannelsendApiReDomain", e);
			return null;
		}
		return upmChannelsendApiReDomain;
	}

	/**
	 * 查询渠道接口设置数据
	@param parammap 查询条件
	@return List
	 */
	private List<EmChannelSendApi> queryChannelsendApiModelPage(Map<String, Object> parammap) {
		try {
			// A failing query returns null rather than an empty list, so the page result's list
			// can be null.
			return emChannelSendApiMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
			return null;
		}
	}

	/**
	 * 查询基础数据总数
	@param map 查询条件
	@return 总数
	 */
	private int countChannelsendApi(Map<String, Object> map) {
		int i = 0;
		try {
			// Gives 0 when the count fails, so the page total then reads 0.
			i = emChannelSendApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendApi", e);
		}
		return i;
	}

	/**
	 * 创建渠道接口设置实体
	@param upmChannelsendApiDomain
	@return
	 */
	private EmChannelSendApi createUpmChannelsendApi(EmChannelSendApiDomain upmChannelsendApiDomain) {
		// 数据校验
		String msg = checkChannelsendApi(upmChannelsendApiDomain);
		// Any check message stops creation, with the message attached, before conversion or
		// defaults run.
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi", msg);
		}
		// 模型数据转换entity数据
		EmChannelSendApi upmChannelsendApi = makeChannelsendApi(upmChannelsendApiDomain, null);

		// 设置默认值
		setChannelsendApiDefault(upmChannelsendApi);
		return upmChannelsendApi;
	}

	/**
	 * 保存渠道接口设置
	@param upmChannelsendApiDomain
	@return 编码
	@throws ApiException
	 */
	@Override
	public String saveChannelsendApi(EmChannelSendApiDomain upmChannelsendApiDomain) throws ApiException {
		
		// Conversion and defaults run before the insert, so the returned code is the one on the
		// entity, generated when the domain had none.
		EmChannelSendApi upmChannelsendApi =createUpmChannelsendApi(upmChannelsendApiDomain);
		// 保存数据
		saveChannelsendApiModel(upmChannelsendApi);
		return upmChannelsendApi.getChannelsendApiCode();
	}

	/**
	 * 批量保存渠道接口设置
	@param upmChannelsendApiDomainList
	@return 编码
	@throws ApiException
	 */
	@Override
	public String saveChannelsendApiBatch(List<EmChannelSendApiDomain> upmChannelsendApiDomainList) throws ApiException {
		// Null or empty input returns null and inserts nothing.
		if (null == upmChannelsendApiDomainList || upmChannelsendApiDomainList.isEmpty()) {
			return null;
		}
		
		List<EmChannelSendApi>  upmChannelsendApiList=new ArrayList<>();
		String code ="";
		
		// 数据校验
		for(EmChannelSendApiDomain upmChannelsendApiDomain : upmChannelsendApiDomainList ){
			EmChannelSendApi upmChannelsendApi =createUpmChannelsendApi(upmChannelsendApiDomain);
			// Only the last entity's code is kept: for codes A, B and C the method returns C.
			code = upmChannelsendApi.getChannelsendApiCode();
			upmChannelsendApiList.add(upmChannelsendApi);
		}
		// 保存数据
		saveChannelsendApiBatchModel(upmChannelsendApiList);
		return code ;
	}

	/**
	 * 更新渠道接口设置状态
	@param channelsendApiId
	@param dataState
	@param oldDataState
	@param map
	@throws ApiException
	 */
	@Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null dataState passes this check, but the model method then returns without updating
		// anything.
		if (null == channelsendApiId) {
			return;
		}
		updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
	}

	/**
	 * 更新状态通过编码
	@param tenantCode
	@param channelsendApiCode
	@param dataState
	@param oldDataState
	@param map
	@throws ApiException
	 */
	@Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both the tenant and the code must be non-blank; otherwise the call returns without
		// updating.
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
	}

	/**
	 * 更新渠道接口设置
	@param upmChannelsendApiDomain
	@throws ApiException
	 */
	@Override
	public void updateChannelsendApi(EmChannelSendApiDomain upmChannelsendApiDomain) throws ApiException {
		// The check also rejects a null domain, so the id lookup below never runs on null.
		String msg=checkChannelsendApi(upmChannelsendApiDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi",msg);
		}
		// The stored row becomes the copy target; a missing row, or a failed lookup that also
		// yields null, stops the update with .null.
		EmChannelSendApi oldUpmChannelsendApi=getChannelsendApiModelById(upmChannelsendApiDomain.getChannelsendApiId());
		if (null==oldUpmChannelsendApi) {
			throw new ApiException(SYS_CODE+".updateChannelsendApi.null","数据为空");
		}
		EmChannelSendApi upmChannelsendApi=makeChannelsendApi(upmChannelsendApiDomain, oldUpmChannelsendApi);
		setChannelsendApiUpdataDefault(upmChannelsendApi);
		// updateByPrimaryKey must report exactly one row, or .num is thrown.
		updateChannelsendApiModel(upmChannelsendApi);
	}

	/**
	 * 获取渠道接口设置
	@param channelsendApiId
	@return
	 */
	@Override
	public EmChannelSendApi getChannelsendApi(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		return getChannelsendApiModelById(channelsendApiId);
	}
	
	/**
	 * 删除渠道接口设置
	@param channelsendApiId
	@throws ApiException
	 */
	@Override
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {

		if (null == channelsendApiId) {
			return;
		}
		deleteChannelsendApiModel(channelsendApiId);
	}

	/**
	 * 分页查询渠道接口设置
	@param map
	@return
	 */
	@Override
	public QueryResult<EmChannelSendApi> queryChannelsendApiPage(Map<String, Object> map) {
		// The same map drives both the list query and the count, so both see the same filters;
		// PageTools receives only the record count.
		List<EmChannelSendApi> upmChannelsendApiList = queryChannelsendApiModelPage(map);
		QueryResult<EmChannelSendApi> queryResult = new QueryResult<EmChannelSendApi>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countChannelsendApi(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upmChannelsendApiList);
		return queryResult;
	}

	@Override
	public EmChannelSendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		// Both keys must be non-blank; otherwise null is returned without a query.
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return getChannelsendApiModelByCode(map);
	}

	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		// Throws unless exactly one row with this tenant and code is deleted.
		this.delChannelsendApiModelByCode(map);		
	}




}
