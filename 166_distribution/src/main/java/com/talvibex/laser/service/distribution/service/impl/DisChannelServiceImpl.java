/*
 * Stores distribution channels and channel configuration rows through two mappers, and keeps
 * SupDisUtil cache maps keyed by dash-joined codes in step with them. Save, update and delete
 * methods validate a domain, copy it onto a model, fill defaults and write the row, then rewrite
 * or evict that row's cache entries. Deletes read the row first so its cache keys are still known.
 * State updates and updateChannelByCode leave the cache alone, except that a channel moved to
 * state -1 is evicted. The channel cache is a set of indexes that makeChannelCache changes one
 * channel at a time, while queryChannelLoadCache rebuilds them all from the database in memory and
 * writes each in one call. queryJdVopJobInit registers job schedules for channels coded jdvop
 * through internal service calls.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.dao.DisChannelConfigMapper;
import com.talvibex.laser.service.distribution.dao.DisChannelMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelConfigDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelConfigReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelPlistDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.distribution.domain.TmProappEnvDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelConfig;
import com.talvibex.laser.service.distribution.model.DisChannelPlist;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.JobSchedule;
import com.talvibex.laser.service.distribution.service.DisChannelPlistService;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisDgoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jsoup.helper.StringUtil;

/**
 * Collaborators are injected through setter methods rather than a constructor, so each mapper and
 * service field stays null until its setter has run.
 */
public class DisChannelServiceImpl extends BaseServiceImpl implements DisChannelService {

	/**
	 * Prefix for each ApiException code and each error-log key built here; it is joined with the
	 * method name and a suffix such as .ex for a mapper exception, .num for an unexpected row
	 * count or .null for nothing changed.
	 */
	private static final String SYS_CODE = "dis.DisChannelServiceImpl";

	/**
	 * Channel table mapper; besides insert, update and delete it supplies the database clock
	 * (selectSysDate), the version counter and the code-based lookups used below.
	 */
	private DisChannelMapper disChannelMapper;

	/**
	 * Configuration table mapper, used only by the config helpers and the config section of
	 * queryChannelLoadCache.
	 */
	private DisChannelConfigMapper disChannelConfigMapper;
	/**
	 * makeChannelCache asks this service for the plist rows of a channel, and saveChannelPlist
	 * delegates the plist insert to it.
	 */
	DisChannelPlistService disChannelPlistService;

	public void setDisChannelPlistService(DisChannelPlistService disChannelPlistService) {
		this.disChannelPlistService = disChannelPlistService;
	}

	public void setDisChannelMapper(DisChannelMapper disChannelMapper) {
		this.disChannelMapper = disChannelMapper;
	}

	public void setDisChannelConfigMapper(DisChannelConfigMapper disChannelConfigMapper) {
		this.disChannelConfigMapper = disChannelConfigMapper;
	}

	/**
	 * Takes the current time from the database rather than the JVM, so timestamps follow the
	 * database clock; on any mapper failure it logs and returns null, and that null is then stored
	 * in gmtCreate or gmtModified as is.
	 */
	private Date getSysDate() {
		try {
			return disChannelMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise one message per blank required
	 * field, each ending in ';'. Example: a domain with only channelSort and tenantCode set yields
	 * three messages, for ChannelType, MemberCode and MemberMcode. Callers test the result with
	 * isNotBlank, so the empty string means pass.
	 */
	private String checkChannel(DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(disChannelDomain.getChannelSort())) {
			msg += "ChannelSort为空;";
		}
		if (StringUtils.isBlank(disChannelDomain.getChannelType())) {
			msg += "ChannelType为空;";
		}
		if (StringUtils.isBlank(disChannelDomain.getMemberCode())) {
			msg += "MemberCode为空;";
		}
		if (StringUtils.isBlank(disChannelDomain.getMemberMcode())) {
			msg += "MemberMcode为空;";
		}
		if (StringUtils.isBlank(disChannelDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills defaults on a freshly copied channel: dataState 0 and channelVer 0 when unset,
	 * gmtCreate only when absent, gmtModified every time, and a generated channelCode only when
	 * the caller gave none. A caller-supplied channelCode is kept unchanged.
	 */
	private void setChannelDefault(DisChannel disChannel) {
		if (null == disChannel) {
			return;
		}
		if (null == disChannel.getDataState()) {
			disChannel.setDataState(0);
		}
		// One database time is fetched and reused, so gmtCreate and gmtModified are equal on a new
		// row.
		Date date =  getSysDate();
		if (null == disChannel.getGmtCreate()) {
			disChannel.setGmtCreate(date);
		}
		disChannel.setGmtModified(date);
		if(StringUtils.isBlank(disChannel.getChannelCode())) {
			// The new code comes from the inherited getNo with the table name, the field name and
			// the channel's tenantCode, so this step has to run after the domain has been copied
			// in.
			disChannel.setChannelCode(getNo(null, "DisChannel", "channelCode", disChannel.getTenantCode()));
		}
		if (null == disChannel.getChannelVer()) {
			disChannel.setChannelVer(0);
		}
	}

	/**
	 * Bumps the stored version for the channelCode and tenantCode in the map. Exactly one affected
	 * row is required: zero rows (no such channel) or several rows raise ApiException .num, and a
	 * mapper exception raises .ex. An empty map returns silently.
	 */
	private void updateChannelVerModel(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			return;
		}
		int i = 0;
		try {
			i = disChannelMapper.updateChannelVer(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelVerModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateChannelVerModel.num");
		}
	}

	/**
	 * An empty map is logged and answered with 0 without a query; otherwise the mapper result is
	 * returned unchanged, and mapper exceptions are not caught here.
	 */
	private Integer getChannelVerModel(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".getChannelVerModel", map);
			return 0;
		}
		return disChannelMapper.getChannelVer(map);
	}

	/**
	 * Returns the mapper's maximum code, or the fallback 0 when the query throws.
	 */
	private int getChannelMaxCode() {
		int code = 0;
		try {
			return disChannelMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelMaxCode", e);
			return code;
		}
	}

	/**
	 * On update only gmtModified is refreshed; gmtCreate, dataState and the version keep whatever
	 * the loaded row and the copied domain carry.
	 */
	private void setChannelUpdataDefault(DisChannel disChannel) {
		if (null == disChannel) {
			return;
		}
			disChannel.setGmtModified(getSysDate());
	}

	/**
	 * Insert wrapper: null is a no-op, and any mapper exception is rethrown as ApiException .ex
	 * with the cause attached. The inserted count is not checked here, unlike the update and
	 * delete wrappers below.
	 */
	private void saveChannelModel(DisChannel disChannel) throws ApiException {
		if (null == disChannel) {
			return;
		}
		try {
			disChannelMapper.insert(disChannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelModel.ex", e);
		}
	}

	/**
	 * Batch insert wrapper; a null or empty list returns without touching the database, and a
	 * mapper exception becomes ApiException .ex.
	 */
	private void saveChannelBatchModel(List<DisChannel> disChannelList) throws ApiException {
		if (null == disChannelList || disChannelList.isEmpty()) {
			return;
		}
		try {
			disChannelMapper.insertBatch(disChannelList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and when the query throws (after logging), so a null result
	 * covers a missing row as well as a failed query.
	 */
	private DisChannel getChannelModelById(Integer channelId) {
		if (null == channelId) {
			return null;
		}
		try {
			return disChannelMapper.selectByPrimaryKey(channelId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelModelById", e);
			return null;
		}
	}

	/**
	 * Expects tenantCode and channelCode entries; a null or empty map returns null without a
	 * query, and a failed query is logged together with the map contents and also gives null.
	 */
	private DisChannel getChannelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return disChannelMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelModelByCode", map.toString(), e);
			return null;
		}
	}

	/**
	 * Deletes by tenantCode and channelCode and requires exactly one deleted row, so a missing row
	 * raises ApiException .num and the cache eviction that follows in deleteChannelByCode is not
	 * reached.
	 */
	private void delChannelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = disChannelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelModelByCode.ex", e);
		}
		if(1!=i) {
			throw new ApiException(SYS_CODE + ".delChannelModelByCode.num");
		}
	}

	/**
	 * Physical delete by id with the same exactly-one-row rule; a null id returns without deleting
	 * anything.
	 */
	private void deleteChannelModel(Integer channelId) throws ApiException {
		if (null == channelId) {
			return;
		}
		int i = 0;
		try {
			i = disChannelMapper.deleteByPrimaryKey(channelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelModel.ex", e);
		}
		if(1!=i) {
			throw new ApiException(SYS_CODE + ".deleteChannelModel.num");
		}
	}

	/**
	 * Writes the merged model by primary key and raises .num unless exactly one row changed; a
	 * mapper exception raises .ex.
	 */
	private void updateChannelModel(DisChannel disChannel) throws ApiException {
		if (null == disChannel) {
			return;
		}
		int i = 0;
		try {
			i = disChannelMapper.updateByPrimaryKeySelective(disChannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelModel.ex", e);
		}
		if(1!=i) {
			throw new ApiException(SYS_CODE + ".updateChannelModel.num");
		}
	}

	/**
	 * Builds the parameter map for a state change by id. oldDataState is put in even when null.
	 * The call fails only when no row changed (i<=0), so several updated rows are accepted, unlike
	 * the exactly-one checks above. A null id or target state skips the update without error.
	 */
	private void updateStateChannelModel(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelId", channelId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = disChannelMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelModel.ex", e);
		}
		if(i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelModel.null");
		}
	}

	/**
	 * Same state change keyed by tenantCode and channelCode: a blank channelCode or null dataState
	 * returns without touching the table, while a null tenantCode is still passed through in the
	 * map.
	 */
	private void updateStateChannelModelByCode(String tenantCode,String channelCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(channelCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = disChannelMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelModelByCode.ex", e);
		}
		if(i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when null; updates
	 * pass the loaded row here so it is filled in place. If the copy throws, null is returned,
	 * which setChannelDefault and saveChannelModel both treat as a no-op.
	 */
	private DisChannel makeChannel(DisChannelDomain disChannelDomain, DisChannel disChannel) {
		if (null == disChannelDomain) {
			return null;
		}
		if (null == disChannel) {
			disChannel = new DisChannel();
		}
		try {
			BeanUtils.copyAllPropertys(disChannel, disChannelDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannel", e);
			return null;
		}
		return disChannel;
	}

	// 2.构造disChannelReDomain
	private DisChannelReDomain makeDisChannelReDomain(DisChannel disChannel) {
		// Builds the outward-facing copy of a channel by property copy; a null channel or a failed
		// copy gives null.
		if (null == disChannel) {
			return null;
		}
		DisChannelReDomain disChannelReDomain = new DisChannelReDomain();
		try {
			BeanUtils.copyAllPropertys(disChannelReDomain, disChannel);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisChannelReDomain", e);
			return null;
		}
		return disChannelReDomain;
	}

	/**
	 * Runs the list query with the caller's filter map unchanged; on failure it logs and returns
	 * null rather than an empty list, so callers test for null as well as for empty.
	 */
	private List<DisChannel> queryChannelModelPage(Map<String, Object> parammap) {
		try {
			return disChannelMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelModel", e);
			return null;
		}
	}

	/**
	 * Count companion for paging: a failed count is logged and reported as 0.
	 */
	private int countChannel(Map<String, Object> map) {
		int i = 0;
		try {
			i = disChannelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannel", e);
		}
		return i;
	}

	/**
	 * Validation, copy and defaults run in that order: a failed check throws ApiException with the
	 * collected messages before anything is copied, and defaults come after the copy so values
	 * from the caller are kept.
	 */
	private DisChannel createDisChannel(DisChannelDomain disChannelDomain) {
		String msg = this.checkChannel(disChannelDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveChannel.checkChannel", msg);
		}
		DisChannel disChannel = this.makeChannel(disChannelDomain, null);
		this.setChannelDefault(disChannel);
		return disChannel;
	}

	/**
	 * Configuration rows need only channelCode and tenantCode; the same convention as checkChannel
	 * applies, where an empty string means valid.
	 */
	private String checkChannelConfig(DisChannelConfigDomain disChannelConfigDomain) {
		if (null == disChannelConfigDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(disChannelConfigDomain.getChannelCode())) {
			msg += "ChannelCode为空;";
		}
		if (StringUtils.isBlank(disChannelConfigDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Unlike channels, a missing config code is filled with the inherited createUUIDString rather
	 * than getNo. gmtCreate and gmtModified come from two separate database time queries, so they
	 * can differ slightly.
	 */
	private void setChannelConfigDefault(DisChannelConfig disChannelConfig) {
		if (null == disChannelConfig) {
			return;
		}
		if (null == disChannelConfig.getDataState()) {
			disChannelConfig.setDataState(0);
		}
		if (null == disChannelConfig.getGmtCreate()) {
			disChannelConfig.setGmtCreate(getSysDate());
		}
		disChannelConfig.setGmtModified(getSysDate());
		if(StringUtils.isBlank(disChannelConfig.getChannelConfigCode())) {
			disChannelConfig.setChannelConfigCode(createUUIDString());
		}
	}

	/**
	 * Returns the config mapper's maximum code, or 0 when the query throws.
	 */
	private int getChannelConfigMaxCode() {
		int code = 0;
		try {
			return disChannelConfigMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelConfigMaxCode", e);
			return code;
		}
	}

	/**
	 * On a config update only gmtModified changes; a null config is ignored.
	 */
	private void setChannelConfigUpdataDefault(DisChannelConfig disChannelConfig) {
		if (null == disChannelConfig) {
			return;
		}
		disChannelConfig.setGmtModified(getSysDate());
	}

	/**
	 * Config insert wrapper; as with channels the inserted count is not checked, and a mapper
	 * exception becomes ApiException .ex.
	 */
	private void saveChannelConfigModel(DisChannelConfig disChannelConfig) throws ApiException {
		if (null == disChannelConfig) {
			return;
		}
		try {
			disChannelConfigMapper.insert(disChannelConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelConfigModel.ex", e);
		}
	}

	/**
	 * Batch insert of configs in one mapper call; null or empty input returns without a query.
	 */
	private void saveChannelConfigBatchModel(List<DisChannelConfig> disChannelConfigList) throws ApiException {
		if (null == disChannelConfigList || disChannelConfigList.isEmpty()) {
			return;
		}
		try {
			disChannelConfigMapper.insertBatch(disChannelConfigList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelConfigBatchModel.ex", e);
		}
	}

	/**
	 * Config lookup by id; null for a null id or a failed query.
	 */
	private DisChannelConfig getChannelConfigModelById(Integer channelConfigId) {
		if (null == channelConfigId) {
			return null;
		}
		try {
			return disChannelConfigMapper.selectByPrimaryKey(channelConfigId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelConfigModelById", e);
			return null;
		}
	}

	/**
	 * Expects tenantCode and channelConfigCode in the map; an empty map or a failed query gives
	 * null.
	 */
	private DisChannelConfig getChannelConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return disChannelConfigMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelConfigModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted config row, so a missing row raises .num and the caller's cache
	 * cleanup is not reached.
	 */
	private void delChannelConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = disChannelConfigMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelConfigModelByCode.ex", e);
		}
		if(1!=i) {
			throw new ApiException(SYS_CODE + ".delChannelConfigModelByCode.num");
		}

	}

	/**
	 * Physical config delete by id; null id is a no-op, and anything other than one deleted row
	 * raises .num.
	 */
	private void deleteChannelConfigModel(Integer channelConfigId) throws ApiException {
		if (null == channelConfigId) {
			return;
		}
		int i = 0;
		try {
			i = disChannelConfigMapper.deleteByPrimaryKey(channelConfigId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelConfigModel.ex", e);
		}
		if(1!=i) {
			throw new ApiException(SYS_CODE + ".deleteChannelConfigModel.num");
		}
	}

	/**
	 * Writes the merged config by id and requires exactly one changed row.
	 */
	private void updateChannelConfigModel(DisChannelConfig disChannelConfig) throws ApiException {
		if (null == disChannelConfig) {
			return;
		}
		int i = 0;
		try {
			i = disChannelConfigMapper.updateByPrimaryKeySelective(disChannelConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelConfigModel.ex", e);
		}
		if(1!=i) {
			throw new ApiException(SYS_CODE + ".updateChannelConfigModel.num");
		}
	}

	/**
	 * State change for a config by id; as for channels, any positive row count passes and only
	 * zero rows raise .null.
	 */
	private void updateStateChannelConfigModel(Integer channelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelConfigId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelConfigId", channelConfigId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = disChannelConfigMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelConfigModel.ex", e);
		}
		if(i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelConfigModel.null");
		}
	}

	/**
	 * Config state change keyed by tenantCode and channelConfigCode; a blank code or null state
	 * returns without an update.
	 */
	private void updateStateChannelConfigModelByCode(String tenantCode,String channelConfigCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(channelConfigCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelConfigCode", channelConfigCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = disChannelConfigMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelConfigModelByCode.ex", e);
		}
		if(i<=0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelConfigModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given config, or a new one when null; returns null when the copy
	 * throws.
	 */
	private DisChannelConfig makeChannelConfig(DisChannelConfigDomain disChannelConfigDomain, DisChannelConfig disChannelConfig) {
		if (null == disChannelConfigDomain) {
			return null;
		}
		if (null == disChannelConfig) {
			disChannelConfig = new DisChannelConfig();
		}
		try {
			BeanUtils.copyAllPropertys(disChannelConfig, disChannelConfigDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannelConfig", e);
			return null;
		}
		return disChannelConfig;
	}

	// 2.构造disChannelConfigReDomain
	private DisChannelConfigReDomain makeDisChannelConfigReDomain(DisChannelConfig disChannelConfig) {
		// Builds the outward-facing config copy; null for null input or a failed copy.
		if (null == disChannelConfig) {
			return null;
		}
		DisChannelConfigReDomain disChannelConfigReDomain = new DisChannelConfigReDomain();
		try {
			BeanUtils.copyAllPropertys(disChannelConfigReDomain, disChannelConfig);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisChannelConfigReDomain", e);
			return null;
		}
		return disChannelConfigReDomain;
	}

	/**
	 * Config list query; queryChannelLoadCache passes a null filter map here. Failures are logged
	 * and give null.
	 */
	private List<DisChannelConfig> queryChannelConfigModelPage(Map<String, Object> parammap) {
		try {
			return disChannelConfigMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelConfigModel", e);
			return null;
		}
	}

	/**
	 * Config count for paging; a failure is logged and reported as 0.
	 */
	private int countChannelConfig(Map<String, Object> map) {
		int i = 0;
		try {
			i = disChannelConfigMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelConfig", e);
		}
		return i;
	}

	/**
	 * Validate, copy, then fill defaults; a failed check throws before the model is built, and a
	 * new UUID code is assigned only when the domain had none.
	 */
	private DisChannelConfig createDisChannelConfig(DisChannelConfigDomain disChannelConfigDomain) {
		String msg = this.checkChannelConfig(disChannelConfigDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveChannelConfig.checkChannelConfig", msg);
		}
		DisChannelConfig disChannelConfig = this.makeChannelConfig(disChannelConfigDomain, null);
		this.setChannelConfigDefault(disChannelConfig);
		return disChannelConfig;
	}

	/**
	 * 渠道版本更新
	 * channelCode,tenantCode
	 */
	@Override
	public Integer updateChannelVer(String channelCode, String tenantCode) throws ApiException {
		// A blank channelCode or tenantCode is logged and answered with null without touching the
		// table. Otherwise the version is bumped (exactly one row or ApiException), the row is
		// read again so the returned number is the stored one, and the cache entries are rewritten
		// with the new version.
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".updateChannelVer",channelCode+"=:="+tenantCode);
			return null;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		this.updateChannelVerModel(map);
		DisChannel disChannel=this.getChannelByCode(tenantCode, channelCode);
		updateCache(disChannel);
		return disChannel.getChannelVer();
	}

	/**
	 * 获取渠道版本
	 * channelCode,tenantCode
	 */
	@Override
	public Integer getChannelVer(String channelCode, String tenantCode) throws ApiException {
		// Blank inputs give 0 here rather than null as in updateChannelVer, and no cache is
		// consulted; the value comes straight from the table.
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getChannelVer",channelCode+"=:="+tenantCode);
			return 0;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		return this.getChannelVerModel(map);
	}

	/**
	 * 渠道更新
	 * 
	 * @param map
	 */
	@Override
	public void updateChannelByCode(Map<String, Object> map) {
		// The caller's map goes straight to the mapper with no row-count check, and no cache
		// refresh follows, so cached copies keep the old field values until the next full rebuild.
		if(MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".updateChannelByCode.null");
			return ;
		}
		disChannelMapper.updateChannelByCode(map);
	}
	
	/**
	 * 渠道保存
	 * 
	 * @param disChannelDomain
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveChannel(DisChannelDomain disChannelDomain) throws ApiException {
		// Insert, then cache: the channel is written with its defaults, every cache index it
		// belongs to is updated, and the channelCode is returned, which may have been generated by
		// setChannelDefault.
		DisChannel disChannel = createDisChannel(disChannelDomain);
		this.saveChannelModel(disChannel);
		updateCache(disChannel);
		return disChannel.getChannelCode();
	}

	/**
	 * Same flow as saveChannel but returns the model, so batch callers can read generated fields
	 * such as channelCode and the defaulted state.
	 */
	public DisChannel saveChannelRe(DisChannelDomain disChannelDomain) throws ApiException {
		DisChannel disChannel = createDisChannel(disChannelDomain);
		this.saveChannelModel(disChannel);
		updateCache(disChannel);
		return disChannel;
	}

	/**
	 * Receives the channel-send records that saveChannelBatch builds for each saved channel.
	 */
	DisChannelsendService disChannelsendService;

	public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
		this.disChannelsendService = disChannelsendService;
	}

	@Override
	public List<DisChannelsend> saveChannelBatch(List<DisChannelDomain> disChannelDomainList) throws ApiException {
		// Null or empty input returns null instead of an empty list.
		if (null == disChannelDomainList || disChannelDomainList.isEmpty()) {
			return null;
		}
		List<DisChannelsendDomain> disChannelsendDomainList=new ArrayList<>();
		for (DisChannelDomain disChannelDomain : disChannelDomainList) {
			// Each channel is inserted and cached before its goods are saved. An exception from
			// any step stops the loop, so the send records collected so far are not passed to the
			// send service by this method.
			DisChannel disChannel = saveChannelRe(disChannelDomain);

			saveDgoods(disChannelDomain.getDisDgoodsDomainList(),disChannel);

			DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
			// The send record carries the full saved channel as JSON, including the generated code
			// and defaults.
			disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
			disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
			// The direction is the plain concatenation of sort and type, e.g. sort "1" and type
			// "0" give "10"; a null part becomes the text null.
			disChannelsendDomain.setChannelsendDir(disChannel.getChannelSort()+disChannel.getChannelType());
			disChannelsendDomain.setChannelsendType("DisChannel");
			disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
			disChannelsendDomainList.add(disChannelsendDomain);
		}
		// All send records are saved in a single batch after the loop, and that call's result is
		// returned.
		return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
	}


	/**
	 * Saves the goods rows attached to each channel domain in saveChannelBatch.
	 */
	DisDgoodsService disDgoodsService;

	public void setDisDgoodsService(DisDgoodsService disDgoodsService) {
		this.disDgoodsService = disDgoodsService;
	}

	/**
	 * Returns without saving when there are no goods or no channel.
	 */
	private void saveDgoods(List<DisDgoodsDomain> disDgoodsDomainList, DisChannel disChannel) {
		if(ListUtil.isEmpty(disDgoodsDomainList) || null == disChannel) {
			return ;
		}
		for (DisDgoodsDomain disDgoodsDomain : disDgoodsDomainList) {
			try {
				// The first argument is the copy target, as in makeChannel, so the saved channel's
				// properties are copied onto each goods domain and override same-named fields
				// there. A copy exception is ignored, and that item is saved as it stood.
				BeanUtils.copyAllPropertys(disDgoodsDomain,disChannel);
			} catch (Exception e) {
			}
		}
		// All goods of one channel are saved in a single batch call after the copy loop.
		disDgoodsService.saveDgoodsBatch(disDgoodsDomainList);
	}

	/**
	 * 渠道状态更新(伪删除)
	 * 
	 * @param channelId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@Override
	public void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
		// The state row is changed first; only a move to -1 evicts the channel, using the row read
		// back after the update to compute its keys. Other target states leave the cached entries
		// as they were.
		this.updateStateChannelModel(channelId, dataState, oldDataState);
		if(dataState.intValue()==-1) {
			DisChannel disChannel= getChannel(channelId);
			deleteCache(disChannel);
		}
	}

	/**
	 * 渠道状态更新(伪删除)
	 * 
	 * @param channelCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@Override
	public void updateChannelStateByCode(String tenantCode,String channelCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Same as updateChannelState but keyed by tenant and code; for -1 the row is looked up by
		// code after the update to find the keys to evict.
		this.updateStateChannelModelByCode(tenantCode,channelCode, dataState, oldDataState);
		if(dataState.intValue()==-1) {
			DisChannel disChannel= getChannelByCode(tenantCode,channelCode);
			deleteCache(disChannel);
		}
	}

	/**
	 * 渠道更新
	 * 
	 * @param disChannelDomain
	 * @throws ApiException
	 */
	@Override
	public void updateChannel(DisChannelDomain disChannelDomain) throws ApiException {
		// Validation uses the same required fields as creation, so an update domain has to carry
		// sort, type, member codes and tenant.
		String msg = this.checkChannel(disChannelDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateChannel.checkChannel", msg);
		}
		// The channel must exist by channelId; a missing id or row raises ApiException .null
		// before anything is written.
		DisChannel oldDisChannel = this.getChannelModelById(disChannelDomain.getChannelId());
		if (null == oldDisChannel) {
			throw new ApiException(SYS_CODE + ".updateChannel.null", "数据为空");
		}
		// The domain is copied onto the loaded row, so fields set in the domain overwrite stored
		// values. The entries under the stored keys are evicted after the update, so changing a
		// key field (member, sort, pcode) leaves nothing under the old keys.
		DisChannel cacheDisChannel = this.getChannelModelById(disChannelDomain.getChannelId());
		DisChannel disChannel = this.makeChannel(disChannelDomain, oldDisChannel);
		this.setChannelUpdataDefault(disChannel);
		this.updateChannelModel(disChannel);
		deleteCache(cacheDisChannel);
		// The row is read again after the write, so the cache receives the stored state, including
		// fields the domain left unset. If the row is gone by then, ApiException .null is raised
		// after the old entries were already evicted.
		oldDisChannel = this.getChannelModelById(disChannelDomain.getChannelId());
		if (null == oldDisChannel) {
			throw new ApiException(SYS_CODE + ".updateChannel.null", "数据为空");
		}
		updateCache(oldDisChannel);
	}

	/**
	 * 通过渠道ID获取渠道
	 */
	@Override
	public DisChannel getChannel(Integer channelId) {
		return getChannelModelById(channelId);
	}

	/**
	 * 通过渠道ID删除渠道
	 */
	@Override
	public void deleteChannel(Integer channelId) throws ApiException {
		// The row is read before the physical delete because the cache keys are built from its
		// fields; if the delete affects no row, ApiException .num is raised and the cache is left
		// unchanged.
		DisChannel disChannel=getChannel(channelId);
		deleteChannelModel(channelId);
		deleteCache(disChannel);
	}

	/**
	 * Removes this channel from each cache index its fields point to, through makeChannelCache
	 * with del=true; null is ignored.
	 */
	private void deleteCache(DisChannel disChannel) {
		if (null == disChannel) {
			return ;
		}
		logger.info("DisChannelService.deleteCache","===========start==========");
		makeChannelCache(disChannel, true);
		logger.info("DisChannelService.deleteCache","===========end==========");
	}
	
	/**
	 * Adds or replaces this channel in each cache index through makeChannelCache with del=false;
	 * null is ignored.
	 */
	private void updateCache(DisChannel disChannel) {
		if (null == disChannel) {
			return ;
		}
		logger.info("DisChannelService.updateCache","===========start==========");
		makeChannelCache(disChannel, false);
		logger.info("DisChannelService.updateCache","===========end==========");

	}

	/**
	 * 查询渠道
	 */
	@Override
	public QueryResult<DisChannel> queryChannelPage(Map<String, Object> map) {
		// The same filter map drives both the list query and the count query. Only recordCount is
		// set on PageTools, and the list is null when the query failed.
		List<DisChannel> disChannelList = queryChannelModelPage(map);
		QueryResult<DisChannel> queryResult = new QueryResult<DisChannel>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disChannelList);
		return queryResult;
	}

	/**
	 * 根据渠道编码，商户编码获取渠道
	 *  getByCode
	 */
	@Override
	public DisChannel getChannelByCode(String tenantCode,String channelCode) throws ApiException {
		// Neither value is checked here; a missing row or a failed query both come back as null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		return getChannelModelByCode(map);
	}

	/**
	 * 根据渠道编码，商户编码删除渠道
	 *  getByCode
	 */
	@Override
	public void deleteChannelByCode(String tenantCode,String channelCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		// Read before the delete so the cache keys are still known once the row is gone; a failed
		// delete throws before the eviction.
		DisChannel disChannel = getChannelByCode(tenantCode, channelCode);
		delChannelModelByCode(map);
		deleteCache(disChannel);
	}

	/**
	 * 保存渠道配置信息
	 * @param disChannelConfigDomain 渠道配置信息
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException {
		// Validates, fills defaults (including a UUID config code), inserts, then merges the
		// config into its cached list; returns the config code.
		DisChannelConfig disChannelConfig = createDisChannelConfig(disChannelConfigDomain);
		this.saveChannelConfigModel(disChannelConfig);
		updateConfigCache(disChannelConfig);
		return disChannelConfig.getChannelConfigCode();
	}

	/**
	 * 批量保存渠道配置信息
	 * @param disChannelConfigDomainList 渠道配置信息列表
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) throws ApiException {
		// Null or empty input returns null.
		if (null == disChannelConfigDomainList || disChannelConfigDomainList.isEmpty()) {
			return null;
		}
		List<DisChannelConfig> disChannelConfigList = new ArrayList<DisChannelConfig>();
		String code="";
		for (DisChannelConfigDomain disChannelConfigDomain : disChannelConfigDomainList) {
			DisChannelConfig disChannelConfig = this.createDisChannelConfig(disChannelConfigDomain);
			// Only the last config's code survives the loop and is returned; earlier codes are not
			// reported.
			code=disChannelConfig.getChannelConfigCode();
			disChannelConfigList.add(disChannelConfig);
		}
		// All rows are inserted in one batch before any cache write, so a failed insert leaves the
		// config cache untouched.
		this.saveChannelConfigBatchModel(disChannelConfigList);
		for(DisChannelConfig disChannelConfig:disChannelConfigList) {
			updateConfigCache(disChannelConfig);
		}
		return code;
	}

	/**
	 * 更新渠道配置信息状态(伪删除)
	 * @param channelConfigId 渠道配置信息ID
	 * @param dataState 数据状态
	 * @param oldDataState 老数据状态
	 * @throws ApiException
	 */
	@Override
	public void updateChannelConfigState(Integer channelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
		// State change only: the config cache is not updated here, so a config marked deleted
		// stays in its cached list until it is removed or the cache is rebuilt.
		this.updateStateChannelConfigModel(channelConfigId, dataState, oldDataState);
	}

	/**
	 * 更新渠道配置信息状态(伪删除)
	 * @param channelConfigCode 渠道配置信息
	 * @param dataState 数据状态
	 * @param oldDataState 老数据状态
	 * @throws ApiException
	 */
	@Override
	public void updateChannelConfigStateByCode(String tenantCode,String channelConfigCode, Integer dataState, Integer oldDataState) throws ApiException {
		// State change by tenant and code, also without any cache update.
		this.updateStateChannelConfigModelByCode(tenantCode,channelConfigCode, dataState, oldDataState);
	}

	/**
	 * 更新渠道配置信息
	 * @param disChannelConfigDomain 更改渠道配置信息
	 * @throws ApiException
	 */
	@Override
	public void updateChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException {
		// Same required fields as on creation; the config must then exist by channelConfigId or
		// ApiException .null is raised.
		String msg = this.checkChannelConfig(disChannelConfigDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateChannelConfig.checkChannelConfig", msg);
		}
		DisChannelConfig oldDisChannelConfig = this.getChannelConfigModelById(disChannelConfigDomain.getChannelConfigId());
		if (null == oldDisChannelConfig) {
			throw new ApiException(SYS_CODE + ".updateChannelConfig.null", "数据为空");
		}
		// The domain is merged onto the loaded row and written; the cache is then refreshed from
		// this in-memory merge, not from a fresh read as in updateChannel. If channelCode,
		// channelApiCode or tenantCode changed, the entry under the old key is not removed.
		DisChannelConfig disChannelConfig = this.makeChannelConfig(disChannelConfigDomain, oldDisChannelConfig);
		this.setChannelConfigUpdataDefault(disChannelConfig);
		this.updateChannelConfigModel(disChannelConfig);
		updateConfigCache(disChannelConfig);
	}

	/**
	 * 获取渠道配置信息
	 * @param channelConfigId 渠道配置信息表id
	 * @return
	 */
	@Override
	public DisChannelConfig getChannelConfig(Integer channelConfigId) {
		return getChannelConfigModelById(channelConfigId);
	}

	/**
	 * 删除渠道配置信息
	 * @param channelConfigId 渠道配置信息表id
	 * @throws ApiException
	 */
	@Override
	public void deleteChannelConfig(Integer channelConfigId) throws ApiException {
		// Read before the delete so the cache key can be built; a delete that hits no row throws
		// before the cache is touched.
		DisChannelConfig disChannelConfig=getChannelConfig(channelConfigId);
		deleteChannelConfigModel(channelConfigId);
		deleteConfigCache(disChannelConfig);
	}

	/**
	 * 分页查询渠道配置信息
	 * @param map
	 * @return
	 */
	@Override
	public QueryResult<DisChannelConfig> queryChannelConfigPage(Map<String, Object> map) {
		// Config paging with one filter map for both list and count; the list is null when its
		// query failed.
		List<DisChannelConfig> disChannelConfigList = queryChannelConfigModelPage(map);
		QueryResult<DisChannelConfig> queryResult = new QueryResult<DisChannelConfig>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelConfig(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disChannelConfigList);
		return queryResult;
	}

	/**
	 * 根据渠道配置信息编码，商户编码获取渠道配置信息
	 *  getByCode
	 */
	@Override
	public DisChannelConfig getChannelConfigByCode(String tenantCode,String channelConfigCode) throws ApiException {
		// Builds the tenantCode and channelConfigCode map; neither value is checked here.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelConfigCode", channelConfigCode);
		return getChannelConfigModelByCode(map);
	}

	/**
	 * 根据渠道配置信息编码，商户编码删除渠道配置信息
	 *  getByCode
	 */
	@Override
	public void deleteChannelConfigByCode(String tenantCode,String channelConfigCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelConfigCode", channelConfigCode);
		// Read before the delete so the cached list can be found after the row is gone.
		DisChannelConfig disChannelConfig = getChannelConfigByCode(tenantCode, channelConfigCode);
		delChannelConfigModelByCode(map);
		deleteConfigCache(disChannelConfig);
	}


	private void deleteConfigCache(DisChannelConfig disChannelConfig) {
		if(null==disChannelConfig) {
			return;
		}
		// Only this config is removed from the list under the channelCode-apiCode-tenant key; the
		// key is dropped when no other config remains.
		String key=disChannelConfig.getChannelCode()+"-"+disChannelConfig.getChannelApiCode()+"-"+disChannelConfig.getTenantCode();
		// The key leaves out channelConfigScope, matching updateConfigCache; a blank or unparsable
		// entry leaves the filtered list empty, so the key is deleted.
		String json=SupDisUtil.getMap(cacheChannelConfig, key);
		List<DisChannelConfig> configList=new ArrayList<>();
		if(StringUtils.isNotBlank(json)) {
			List<DisChannelConfig> cacheList=JsonUtil.buildNormalBinder().getJsonToList(json, DisChannelConfig.class);
			if(null!=cacheList) {
				for(DisChannelConfig disChannelConfig2:cacheList) {
					// Configs whose code is null are always kept; only an exact code match is
					// dropped. Example: cached codes A and B with B removed leaves [A], which is
					// written back, while removing A from [A] leaves nothing and the key is
					// deleted.
					if(null==disChannelConfig2.getChannelConfigCode() || !disChannelConfig2.getChannelConfigCode().equals(disChannelConfig.getChannelConfigCode())) {
						configList.add(disChannelConfig2);
					}
				}
			}
		}
		if(configList.isEmpty()) {
			SupDisUtil.delMap(cacheChannelConfig, new String[]{key});
		}else {
			SupDisUtil.setMapVer(cacheChannelConfig, key, JsonUtil.buildNormalBinder().toJson(configList));
		}
	}

	/**
	 * Merges one config into the JSON list cached under channelCode-channelApiCode-tenantCode. A
	 * blank or unparsable entry starts a new list, an element with the same channelConfigCode is
	 * replaced in place, and otherwise the config is appended. Example: cached [A,B] with an
	 * updated B gives [A,B'], and a new C then gives [A,B',C].
	 */
	private void updateConfigCache(DisChannelConfig disChannelConfig) {
		if(null==disChannelConfig) {
			return;
		}
		String json=SupDisUtil.getMap(cacheChannelConfig, disChannelConfig.getChannelCode()+"-"+disChannelConfig.getChannelApiCode()+"-"+disChannelConfig.getTenantCode());
		List<DisChannelConfig> configList=null;
		if(StringUtils.isBlank(json)) {//没有缓存，直接增加
			configList=new ArrayList<>();
		}else {
			configList=JsonUtil.buildNormalBinder().getJsonToList(json, DisChannelConfig.class);
		}
		if(null==configList) {
			configList=new ArrayList<>();
		}else {
			if(!configList.isEmpty()) {//已有的渠道，则替换
				List<DisChannelConfig> configcacheList=new ArrayList<>();
				boolean flag=false;
				// The config replaces a matching element, or is appended after the loop when no
				// element matched.
				for(DisChannelConfig disChannelConfig2:configList) {
					// equals is called on the cached element's code, so each cached element needs
					// a non-null channelConfigCode for this loop.
					if(disChannelConfig2.getChannelConfigCode().equals(disChannelConfig.getChannelConfigCode())) {//已有的，替换
						configcacheList.add(disChannelConfig);
						flag=true;
					}else {
						configcacheList.add(disChannelConfig2);
					}
				}
				if(!flag) {//没有渠道，则增加
					configcacheList.add(disChannelConfig);
				}
				configList=configcacheList;
			}
		}
		// Reached with an empty list when the entry was blank, unparsable or an empty JSON array;
		// the config becomes its only element.
		if(configList.isEmpty())
			configList.add(disChannelConfig);
		// The key is built again from the same three fields, and the whole list is written back as
		// JSON with setMapVer.
		SupDisUtil.setMapVer(cacheChannelConfig, disChannelConfig.getChannelCode()+"-"+disChannelConfig.getChannelApiCode()+"-"+disChannelConfig.getTenantCode(), JsonUtil.buildNormalBinder().toJson(configList));
	}

	/**
	 * Names of the SupDisUtil cache maps. Each holds JSON under dash-joined keys: single-channel
	 * indexes (member, supplier, tginfo, channel code) and list indexes (main member, parent code,
	 * app). Both makeChannelCache overloads and queryChannelLoadCache have to use the same names
	 * and key shapes.
	 */
	private String cacheMember="DisChannel-memberCode";
	private String cachePcode="DisChannel-pCode";
	private String cacheMmberList="DisChannel-memberMcode";
	private String cacheCmember="DisChannel-memberCcode";
	private String cacheProapp="DisChannel-proappCode";
	private String cacheTginfo="DisChannel-tginfoCode";
	private String cacheChannel="DisChannel-channelCode";
	/**
	 * Configuration cache: queryChannelLoadCache stores a key-to-value map per channel, api, scope
	 * and tenant here, while updateConfigCache and deleteConfigCache keep lists of config objects
	 * under three-part keys.
	 */
	private String cacheChannelConfig="DisChannelConfig-channelCode";

	/**
	 * List cache keyed by channelMemcode-channelSort-tenantCode for channels whose
	 * channelGoodstype is "1".
	 */
	private String cacheOutMember="DisChannel-channelMemcode";

	/**
	 * List cache for channels of type "2", keyed by memberCode-channelType-tenantCode.
	 */
	private String cacheThirdMember="DisChannel-thirdmemberCode";

	/**
	 * One channel per memberCode (or memberCcode for sort "2")-goodsClass-channelSort-tenantCode
	 * key.
	 */
	private static final String GOODSCLASSCODE="GoodsClasscode-tenantCode";

	/**
	 * Same key shape as cachePcode, but holds channels only under their own channelPcode, never
	 * under plist parent codes.
	 */
	private String cacheonePcode="DisChannel-onepCode";


	/**
	 * Rebuilds every channel index and the config cache from the database. All indexes are built
	 * in local maps by the map-based makeChannelCache, list values are turned into JSON, and each
	 * cache is then written with one setMapVer call. Any exception ends the rebuild and is logged
	 * at info level, so caches written before it keep their new content.
	 */
	@Override
	public void queryChannelLoadCache() {
		logger.info("DisChannelService.queryChannelLoadCache","===========start==========");
		try {
			Map<String,Object> parammap = new HashMap<String,Object>();
			parammap.put("dataState", 0);
			// Only rows with dataState 0 feed the indexes, so channels in any other state are not
			// added to the rebuilt maps.
			List<DisChannel> channelList =this.queryChannelModelPage(parammap);
			// With no active channels, every channel index is dropped, and the config section
			// below still runs.
			if(null==channelList || channelList.isEmpty()) {
				SupDisUtil.delVer(cacheMember);
				SupDisUtil.delVer(cachePcode);
				SupDisUtil.delVer(cacheonePcode);
				SupDisUtil.delVer(cacheMmberList);
				SupDisUtil.delVer(cacheCmember);
				SupDisUtil.delVer(cacheProapp);
				SupDisUtil.delVer(cacheTginfo);
				SupDisUtil.delVer(cacheChannel);
				SupDisUtil.delVer(cacheOutMember);
				SupDisUtil.delVer(cacheThirdMember);
				SupDisUtil.delVer(GOODSCLASSCODE);
				logger.info("DisChannelService.queryChannelLoadCache","===========del-end==========");
			}else {

			// The local maps use the same key shapes as the remote indexes; single-value maps hold
			// channel JSON, list maps hold channels until they are serialized after the loop.
			Map<String,String> goodsClassMap = new ConcurrentHashMap<String,String>();

			Map<String,String> memberMap= new ConcurrentHashMap<String, String>();
			Map<String,List<DisChannel>> mmemberMap= new ConcurrentHashMap<String, List<DisChannel>>();
			Map<String,List<DisChannel>> pcodeListMap= new ConcurrentHashMap<String, List<DisChannel>>();
			Map<String,List<DisChannel>> onepcodeListMap= new ConcurrentHashMap<String, List<DisChannel>>();
			Map<String,String> cmemberMap= new ConcurrentHashMap<String, String>();
			Map<String,List<DisChannel>> proappMap= new ConcurrentHashMap<String, List<DisChannel>>();
			Map<String,String> tginfoMap= new ConcurrentHashMap<String, String>();
			Map<String,String> channelMap= new ConcurrentHashMap<String, String>();

			Map<String,List<DisChannel>> outmemberMap= new ConcurrentHashMap<String, List<DisChannel>>();//外面供货商存储

			Map<String,List<DisChannel>> thirdmemberMap= new ConcurrentHashMap<String, List<DisChannel>>();//三方供应商存储

			// del is false on every call here, so each active channel is added under each of its
			// keys; for single-value indexes a later channel with the same key replaces an earlier
			// one.
			for(DisChannel disChannel:channelList) {
				this.makeChannelCache(memberMap,mmemberMap,pcodeListMap,cmemberMap,proappMap,tginfoMap,channelMap,outmemberMap,thirdmemberMap,disChannel,false,goodsClassMap,onepcodeListMap);
			}
			// List indexes become JSON only after all channels are processed, so each key is
			// written with its complete list.
			Map<String,String> outmembercacheMap = new ConcurrentHashMap<String, String>();
			for(String key:outmemberMap.keySet()) {
				outmembercacheMap.put(key, JsonUtil.buildNormalBinder().toJson(outmemberMap.get(key)));
			}

			Map<String,String> thirdmembercacheMap = new ConcurrentHashMap<String, String>();
			for(String key:thirdmemberMap.keySet()) {
				thirdmembercacheMap.put(key, JsonUtil.buildNormalBinder().toJson(thirdmemberMap.get(key)));
			}

			Map<String,String> mmembercacheMap = new ConcurrentHashMap<String, String>();
			for(String key:mmemberMap.keySet()) {
				mmembercacheMap.put(key, JsonUtil.buildNormalBinder().toJson(mmemberMap.get(key)));
			}
			Map<String,String> pcodecacheMap = new ConcurrentHashMap<String, String>();
			for(String key:pcodeListMap.keySet()) {
				pcodecacheMap.put(key, JsonUtil.buildNormalBinder().toJson(pcodeListMap.get(key)));
			}
			Map<String,String> onepcodecacheMap = new ConcurrentHashMap<String, String>();
			for(String key:onepcodeListMap.keySet()) {
				onepcodecacheMap.put(key, JsonUtil.buildNormalBinder().toJson(onepcodeListMap.get(key)));
			}
			Map<String,String> proappcacheMap = new ConcurrentHashMap<String, String>();
			for(String key:proappMap.keySet()) {
				proappcacheMap.put(key, JsonUtil.buildNormalBinder().toJson(proappMap.get(key)));
			}
			// Each index is written with a single setMapVer call carrying the complete map built
			// above.
			SupDisUtil.setMapVer(cacheThirdMember, thirdmembercacheMap);
			SupDisUtil.setMapVer(cacheOutMember, outmembercacheMap);
			SupDisUtil.setMapVer(cacheMember, memberMap);
			SupDisUtil.setMapVer(cacheMmberList, mmembercacheMap);
			SupDisUtil.setMapVer(cachePcode, pcodecacheMap);
			SupDisUtil.setMapVer(cacheonePcode, onepcodecacheMap);
			SupDisUtil.setMapVer(cacheCmember, cmemberMap);
			SupDisUtil.setMapVer(cacheProapp, proappcacheMap);
			SupDisUtil.setMapVer(cacheTginfo, tginfoMap);
			SupDisUtil.setMapVer(cacheChannel, channelMap);
			SupDisUtil.setMapVer(GOODSCLASSCODE,goodsClassMap);
			logger.info("DisChannelService.queryChannelLoadCache","===========add-end==========");
			}
			// The config section runs after both channel branches, passing a null filter map to
			// the config query; no configs means the config cache is dropped and the method
			// returns.
			List<DisChannelConfig>  configList=this.queryChannelConfigModelPage(null);
			if(null==configList || configList.isEmpty()) {
				logger.info("DisChannelService.queryChannelLoadCache","===========config-dele-end==========");
				SupDisUtil.delVer(cacheChannelConfig);
				return;
			}
			Map<String,Map<String,String>> map = new HashMap<String, Map<String,String>>();
			String key="";
			Map<String,String> kmap =null;
			for(DisChannelConfig disChannelConfig:configList) {
				// A blank api code is stored as "all", so such configs share one key per channel,
				// scope and tenant.
				if(StringUtils.isBlank(disChannelConfig.getChannelApiCode()))
					disChannelConfig.setChannelApiCode("all");
				// Full-load keys include channelConfigScope; e.g. channel C1, api all, scope S and
				// tenant T give C1-all-S-T, and the value is a JSON object mapping each configKey
				// to its resolved value.
				key=disChannelConfig.getChannelCode()+"-"+disChannelConfig.getChannelApiCode()+"-"+disChannelConfig.getChannelConfigScope()+"-"+disChannelConfig.getTenantCode();
				kmap=map.get(key);
				if(null==kmap) {
					kmap=new HashMap<>();
					map.put(key, kmap);
				}
				// A second config with the same configKey in the same group overwrites the earlier
				// value; values pass through getValue, so placeholders are resolved at load time
				// rather than when read.
				kmap.put(disChannelConfig.getChannelConfigKey(),getValue(disChannelConfig.getChannelConfigValue(),disChannelConfig.getChannelConfigScope(),disChannelConfig.getChannelCode(),disChannelConfig.getTenantCode()));
			}
			String value="";
			Map<String,String> cmap =new HashMap<>();
			// Each group map is serialized, a blank serialization is skipped, and the rest are
			// collected for one write.
			for(String mkey:map.keySet()) {
				value=JsonUtil.buildNormalBinder().toJson(map.get(mkey));
				if(StringUtil.isBlank(value))
					continue;
				cmap.put(mkey,JsonUtil.buildNormalBinder().toJson(map.get(mkey)));
			}
			SupDisUtil.setMapVer(cacheChannelConfig, cmap);
			logger.info("DisChannelService.queryChannelLoadCache","===========config-add-end==========");
		}catch (Exception e) {
			logger.info("DisChannelService.queryChannelLoadCache.e",e);
		}

	}


	/**
	 * 缓存
	 * @param disChannel
	 * @param del
	 */
	private void makeChannelCache(DisChannel disChannel,boolean del) {

		// Updates the remote indexes for one channel by reading each cached value, changing it and
		// writing it back; del=true removes the channel instead. Single-value indexes are set or
		// deleted directly. List indexes are rebuilt so the channel replaces the element with the
		// same channelCode, is appended when absent, or is dropped when del is true, and an
		// emptied list is still written back.
		if(null==disChannel)
			return;
		List<DisChannel> mmemberList =null;
		List<DisChannel> pcodeList =null;
		List<DisChannel> onepcodeList =null;
		List<DisChannel> ppcodeList =null;
		List<DisChannel> proappList=null;

		List<DisChannel> outmemberList =null;//外面的进货商家列表缓存

		List<DisChannel> thirdmemberList = null;//三方接口的供货商列表缓存
		// Channels whose type is not "2" go to the member and goods-class indexes; type "2"
		// channels go only to the third-party supplier list.
		if(!"2".equals(disChannel.getChannelType())) {

			// Example: memberCode M1, memberCcode C9, sort "1" and tenant T give key C9-1-T, while
			// sort "3" gives M1-3-T. A null code becomes the text null in the key.
			String memberKey=disChannel.getMemberCode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			//上游为1、2的通过供应商Code进行缓存
			if("1".equals(disChannel.getChannelSort())||"2".equals(disChannel.getChannelSort())){
				memberKey=disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}

			if(!del){
				SupDisUtil.setMap(cacheMember, memberKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				SupDisUtil.delMap(cacheMember, new String[]{memberKey});
			}
            //商户-商品类型-上游-租户
            if(StringUtils.isBlank(disChannel.getGoodsClass())){
                // A blank goodsClass is set to "" on the channel object itself, so both the stored
                // JSON and the key carry the empty value, e.g. M1--0-T.
                disChannel.setGoodsClass("");
            }
            String goodsKey=disChannel.getMemberCode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			//上游为2的通过供应商Code进行缓存
			if("2".equals(disChannel.getChannelSort())){
				// Only sort "2" switches the goods key to memberCcode, whereas the member key
				// switches for sorts "1" and "2".
				goodsKey=disChannel.getMemberCcode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
            if(!del){
                SupDisUtil.setMap(GOODSCLASSCODE, goodsKey, JsonUtil.buildNormalBinder().toJson(disChannel));
            }else{
                SupDisUtil.delMap(GOODSCLASSCODE, new String[]{goodsKey});
            }
		}else {
			// The key includes the channel type, so in this branch it always has the form
			// memberCode-2-tenantCode, e.g. M1-2-T.
			String thirdkey=disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode();
			String json = SupDisUtil.getRemotMap(cacheThirdMember, thirdkey);
			if(StringUtils.isNotBlank(json)) {
				thirdmemberList = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
			}
			// When no list is cached yet, a new list holding this channel is written, unless del
			// is true.
			if(null==thirdmemberList) {
				thirdmemberList = new ArrayList<DisChannel>();
				thirdmemberList.add(disChannel);
				if(!del)
					SupDisUtil.setMap(cacheThirdMember,thirdkey, JsonUtil.buildNormalBinder().toJson(thirdmemberList));
			}else {
				List<DisChannel> newthirdmemberList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:thirdmemberList) {
					// Cached elements are matched by calling equals on their own channelCode, so
					// each cached entry needs a channelCode.
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newthirdmemberList.add(disChannel);
						continue;
					}
					newthirdmemberList.add(disChannel2);
				}
				// The channel is appended only when it is not in the list and del is false.
				if(!edit && !del)
					newthirdmemberList.add(disChannel);
				thirdmemberList=newthirdmemberList;

				SupDisUtil.setMap(cacheThirdMember,thirdkey, JsonUtil.buildNormalBinder().toJson(thirdmemberList));
			}

		}

		// Only channels with channelGoodstype "1" and a non-blank channelMemcode are indexed here,
		// with the same replace, append or drop rule as the list above.
		if(StringUtils.isNotBlank(disChannel.getChannelGoodstype()) && "1".equals(disChannel.getChannelGoodstype()) && StringUtils.isNotBlank(disChannel.getChannelMemcode()) ) {
			//外面供货商，根据供应商配置缓存
			String outkey=disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			String json = SupDisUtil.getRemotMap(cacheOutMember, outkey);
			if(StringUtils.isNotBlank(json)) {
				outmemberList = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
			}
			if(null==outmemberList) {
				outmemberList = new ArrayList<DisChannel>();
				outmemberList.add(disChannel);
				if(!del)
					SupDisUtil.setMap(cacheOutMember,outkey, JsonUtil.buildNormalBinder().toJson(outmemberList));
			}else {
				List<DisChannel> newoutmemberList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:outmemberList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newoutmemberList.add(disChannel);
						continue;
					}
					newoutmemberList.add(disChannel2);
				}
				if(!edit && !del)
					newoutmemberList.add(disChannel);
				outmemberList=newoutmemberList;

				SupDisUtil.setMap(cacheOutMember,outkey, JsonUtil.buildNormalBinder().toJson(outmemberList));

			}
		}

		// Every channel, whatever its type, is listed under memberMcode-channelSort-tenantCode
		// with the same merge rule.
		String mmemKey=disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
		String json = SupDisUtil.getRemotMap(cacheMmberList, mmemKey);
		if(StringUtils.isNotBlank(json)) {
			mmemberList = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
		}
		if(null==mmemberList) {
			mmemberList = new ArrayList<DisChannel>();
			mmemberList.add(disChannel);
			if(!del)
				SupDisUtil.setMap(cacheMmberList,mmemKey, JsonUtil.buildNormalBinder().toJson(mmemberList));
		}else {
			List<DisChannel> newmmemberList = new ArrayList<DisChannel>();
			boolean edit =false;
			for(DisChannel disChannel2:mmemberList) {
				if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
					edit =true;
					if(!del)
						newmmemberList.add(disChannel);
					continue;
				}
				newmmemberList.add(disChannel2);
			}
			if(!edit && !del)
				newmmemberList.add(disChannel);
			mmemberList=newmmemberList;
			SupDisUtil.setMap(cacheMmberList,mmemKey, JsonUtil.buildNormalBinder().toJson(mmemberList));
		}
		// The supplier index holds one channel per memberCcode-sort-tenant key and is skipped when
		// memberCcode is blank.
		if(StringUtils.isNotBlank(disChannel.getMemberCcode())){
			if(!del){
				SupDisUtil.setMap(cacheCmember, disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				SupDisUtil.delMap(cacheCmember, new String[]{disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode()});
			}
		}
		// The channel's plist rows are fetched here; they are applied after the parent-code block
		// below.
		QueryResult<DisChannelPlist> qplist = disChannelPlistService.queryChannelPlistPage(getQueryMapParam("channelCode,tenantCode",new Object[] {disChannel.getChannelCode(),disChannel.getTenantCode()}));

		// A blank parent code or "-1" means no parent, so neither parent index is touched for the
		// channel's own pcode.
		if(StringUtils.isNotBlank(disChannel.getChannelPcode()) && !"-1".equals(disChannel.getChannelPcode())) {
			// Key is channelPcode-tenantCode, e.g. P1-T; cachePcode also receives this channel
			// under each plist parent code below, while cacheonePcode only gets this key.
			String pjson=SupDisUtil.getMap(cachePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if(StringUtils.isNotBlank(pjson)) {

				pcodeList = JsonUtil.buildNormalBinder().getJsonToList(pjson, DisChannel.class);
			}
			if(null==pcodeList) {
				pcodeList = new ArrayList<DisChannel>();
				pcodeList.add(disChannel);
				if(!del)
					SupDisUtil.setMap(cachePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(),JsonUtil.buildNormalBinder().toJson(pcodeList));
			}else {
				List<DisChannel> newpcodeList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:pcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newpcodeList.add(disChannel);
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit && !del)
					newpcodeList.add(disChannel);
				pcodeList=newpcodeList;
				SupDisUtil.setMap(cachePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(),JsonUtil.buildNormalBinder().toJson(pcodeList));
			}
			String onejson=SupDisUtil.getRemotMap(cacheonePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if(StringUtils.isNotBlank(onejson)) {

				onepcodeList = JsonUtil.buildNormalBinder().getJsonToList(onejson, DisChannel.class);
			}
			if(null==onepcodeList) {
				onepcodeList = new ArrayList<DisChannel>();
				onepcodeList.add(disChannel);
				if(!del)
					SupDisUtil.setMap(cacheonePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(),JsonUtil.buildNormalBinder().toJson(onepcodeList));
			}else {
				List<DisChannel> newpcodeList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:onepcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newpcodeList.add(disChannel);
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit && !del)
					newpcodeList.add(disChannel);
				onepcodeList=newpcodeList;
				SupDisUtil.setMap(cacheonePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(),JsonUtil.buildNormalBinder().toJson(onepcodeList));
			}

		}
		// For each plist row the channel is added to, or removed from, the cachePcode list under
		// that row's parent code and the channel's tenantCode, using the same merge rule.
		if(null!=qplist && ListUtil.isNotEmpty(qplist.getList())){
			for(DisChannelPlist disChannelPlist:qplist.getList()) {
				// ppcodeList is declared outside the loop, so it is reset for each plist row before
				// this row's cached list is read.
				ppcodeList = null;
				String pcodejson=SupDisUtil.getRemotMap(cachePcode, disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode());
				if(StringUtils.isNotBlank(pcodejson)) {

					ppcodeList = JsonUtil.buildNormalBinder().getJsonToList(pcodejson, DisChannel.class);
				}
				if(null==ppcodeList) {
					ppcodeList = new ArrayList<DisChannel>();
					ppcodeList.add(disChannel);
					if(!del)
						SupDisUtil.setMap(cachePcode, disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(),JsonUtil.buildNormalBinder().toJson(ppcodeList));
				}else {
					List<DisChannel> newpcodeList = new ArrayList<DisChannel>();
					boolean edit =false;
					for(DisChannel disChannel2:ppcodeList) {
						if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
							edit =true;
							if(!del)
								newpcodeList.add(disChannel);
							continue;
						}
						newpcodeList.add(disChannel2);
					}
					if(!edit && !del)
						newpcodeList.add(disChannel);
					ppcodeList=newpcodeList;
					SupDisUtil.setMap(cachePcode, disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(),JsonUtil.buildNormalBinder().toJson(ppcodeList));
				}
			}
		}

		// App index: one list per proappCode-tenantCode, skipped when proappCode is blank.
		if(StringUtils.isNotBlank(disChannel.getProappCode())) {
			String projson=SupDisUtil.getRemotMap(cacheProapp, disChannel.getProappCode()+"-"+disChannel.getTenantCode());
			if(StringUtils.isNotBlank(projson)) {
				proappList = JsonUtil.buildNormalBinder().getJsonToList(projson, DisChannel.class);
			}
			if(null==proappList) {
				proappList = new ArrayList<DisChannel>();
				proappList.add(disChannel);
				if(!del)
					SupDisUtil.setMap(cacheProapp, disChannel.getProappCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(proappList));
			}else {
				List<DisChannel> newproappList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:proappList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newproappList.add(disChannel);
						continue;
					}
					newproappList.add(disChannel2);
				}
				if(!edit && !del)
					newproappList.add(disChannel);
				proappList=newproappList;
				SupDisUtil.setMap(cacheProapp, disChannel.getProappCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(proappList));
			}
		}

		// Single-value tginfo index keyed by tginfoCode-tenantCode, skipped when tginfoCode is
		// blank.
		if(StringUtils.isNotBlank(disChannel.getTginfoCode())) {
			if(!del){
				SupDisUtil.setMap(cacheTginfo, disChannel.getTginfoCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				SupDisUtil.delMap(cacheTginfo, new String[]{disChannel.getTginfoCode()+"-"+disChannel.getTenantCode()});
			}
		}

		// The channel-code index is updated for every channel, e.g. key C1-T for channel C1 in
		// tenant T.
		if(!del){
			SupDisUtil.setMap(cacheChannel, disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
		}else{
			SupDisUtil.delMap(cacheChannel, new String[]{disChannel.getChannelCode()+"-"+disChannel.getTenantCode()});
		}
	}

	/**
	 * 缓存
	 * @param memberMap
	 * @param mmemberMap
	 * @param pcodeListMap
	 * @param cmemberMap
	 * @param proappMap
	 * @param tginfoMap
	 * @param channelMap
	 * @param outmemberMap
	 * @param thirdmemberMap
	 * @param disChannel
	 * @param del
	 * @param goodsClassMap
	 * @param onepcodeListMap
	 */
	private void makeChannelCache(Map<String,String> memberMap, Map<String,List<DisChannel>> mmemberMap, Map<String,List<DisChannel>> pcodeListMap, Map<String,String> cmemberMap, Map<String,List<DisChannel>> proappMap, Map<String,String> tginfoMap, Map<String,String> channelMap,
								  Map<String,List<DisChannel>> outmemberMap,//外面的进货商家列表缓存
								  Map<String,List<DisChannel>> thirdmemberMap,//三方接口 供货商缓存
								  DisChannel disChannel, boolean del, Map<String, String> goodsClassMap,
								  Map<String,List<DisChannel>> onepcodeListMap) {

		// In-memory counterpart of the remote overload, called by queryChannelLoadCache: it
		// applies the same key rules to the caller's maps instead of the cache, and list values
		// stay Java lists until the caller serializes them. The first channel for a key creates
		// its list; later channels replace the matching element or are appended.
		if(null==disChannel)
			return;
		List<DisChannel> mmemberList =null;
		List<DisChannel> pcodeList =null;
		List<DisChannel> onepcodeList =null;
		List<DisChannel> ppcodeList =null;
		List<DisChannel> proappList=null;

		List<DisChannel> outmemberList =null;//外面的进货商家列表缓存

		List<DisChannel> thirdmemberList = null;//三方接口的供货商列表缓存
		if(!"2".equals(disChannel.getChannelType())) {

			String memberKey=disChannel.getMemberCode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			//上游为1、2的通过供应商Code进行缓存
			if("1".equals(disChannel.getChannelSort())||"2".equals(disChannel.getChannelSort())){
				memberKey=disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
			if(!del){
				memberMap.put(memberKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				memberMap.remove(memberKey);
			}
			//商户-商品类型-上游-租户
			if(StringUtils.isBlank(disChannel.getGoodsClass())){
				disChannel.setGoodsClass("");
			}
			String goodsKey=disChannel.getMemberCode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			//上游为2的通过供应商Code进行缓存
			if("2".equals(disChannel.getChannelSort())){
				goodsKey=disChannel.getMemberCcode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
			if(!del){
				goodsClassMap.put(goodsKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				goodsClassMap.remove(goodsKey);
			}
		}else {
			// Third-party list keyed by memberCode-channelType-tenantCode, as in the remote
			// overload.
			thirdmemberList = thirdmemberMap.get(disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode());
			if(null==thirdmemberList) {
				thirdmemberList = new ArrayList<DisChannel>();
				thirdmemberMap.put(disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode(), thirdmemberList);
				thirdmemberList.add(disChannel);
			}else {
				List<DisChannel> newthirdmemberList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:thirdmemberList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newthirdmemberList.add(disChannel);
						continue;
					}
					newthirdmemberList.add(disChannel2);
				}
				// Here the append depends only on whether an element matched;
				// queryChannelLoadCache, the caller, always passes del=false.
				if(!edit)
					newthirdmemberList.add(disChannel);
				thirdmemberList=newthirdmemberList;

				thirdmemberMap.put(disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode(), thirdmemberList);
			}

		}
		// Goods-type "1" channels with a channelMemcode are listed under
		// channelMemcode-channelSort-tenantCode.
		if(StringUtils.isNotBlank(disChannel.getChannelGoodstype()) && "1".equals(disChannel.getChannelGoodstype()) && StringUtils.isNotBlank(disChannel.getChannelMemcode()) ) {
			//外面供货商，根据供应商配置缓存
			outmemberList = outmemberMap.get(disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode());
			if(null==outmemberList) {
				outmemberList = new ArrayList<DisChannel>();
				outmemberMap.put(disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), outmemberList);
				outmemberList.add(disChannel);
			}else {
				List<DisChannel> newoutmemberList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:outmemberList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newoutmemberList.add(disChannel);
						continue;
					}
					newoutmemberList.add(disChannel2);
				}
				if(!edit)
					newoutmemberList.add(disChannel);
				outmemberList=newoutmemberList;

				outmemberMap.put(disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), outmemberList);
			}
		}


		// Every channel is listed under memberMcode-channelSort-tenantCode.
		mmemberList = mmemberMap.get(disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode());
		if(null==mmemberList) {
			mmemberList = new ArrayList<DisChannel>();
			mmemberMap.put(disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), mmemberList);
			mmemberList.add(disChannel);
		}else {
			List<DisChannel> newmmemberList = new ArrayList<DisChannel>();
			boolean edit =false;
			for(DisChannel disChannel2:mmemberList) {
				if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
					edit =true;
					if(!del)
						newmmemberList.add(disChannel);
					continue;
				}
				newmmemberList.add(disChannel2);
			}
			if(!edit)
				newmmemberList.add(disChannel);
			mmemberList=newmmemberList;
			mmemberMap.put(disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), mmemberList);
		}
		if(StringUtils.isNotBlank(disChannel.getMemberCcode())){
			if(!del){
				cmemberMap.put(disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				cmemberMap.remove(disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode());
			}
		}
		// The plist query runs once per channel, so a full rebuild issues one plist query for each
		// active channel.
		QueryResult<DisChannelPlist> qplist = disChannelPlistService.queryChannelPlistPage(getQueryMapParam("channelCode,tenantCode",new Object[] {disChannel.getChannelCode(),disChannel.getTenantCode()}));

		// "-1" or blank means no own parent; otherwise the channel joins both the pcode and the
		// own-pcode lists under channelPcode-tenantCode.
		if(StringUtils.isNotBlank(disChannel.getChannelPcode()) && !"-1".equals(disChannel.getChannelPcode())) {
			pcodeList = pcodeListMap.get(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if(null==pcodeList) {
				pcodeList = new ArrayList<DisChannel>();
				pcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), pcodeList);
				pcodeList.add(disChannel);
			}else {
				List<DisChannel> newpcodeList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:pcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newpcodeList.add(disChannel);
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit)
					newpcodeList.add(disChannel);
				pcodeList=newpcodeList;
				pcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(),pcodeList);
			}
			onepcodeList = onepcodeListMap.get(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if(null==onepcodeList) {
				onepcodeList = new ArrayList<DisChannel>();
				onepcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), onepcodeList);
				onepcodeList.add(disChannel);
			}else {
				List<DisChannel> newpcodeList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:onepcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newpcodeList.add(disChannel);
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit)
					newpcodeList.add(disChannel);
				onepcodeList=newpcodeList;
				onepcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(),onepcodeList);
			}
		}
		if(null!=qplist && ListUtil.isNotEmpty(qplist.getList())){
			for(DisChannelPlist disChannelPlist:qplist.getList()) {
				// Plist parent codes share pcodeListMap with the channel's own parent code, so
				// when a plist row repeats the own pcode the channel is matched by channelCode and
				// replaced rather than listed twice.
				ppcodeList = pcodeListMap.get(disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode());
				if(null==ppcodeList) {
					ppcodeList = new ArrayList<DisChannel>();
					pcodeListMap.put(disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(), ppcodeList);
					ppcodeList.add(disChannel);
				}else {
					List<DisChannel> newpcodeList = new ArrayList<DisChannel>();
					boolean edit =false;
					for(DisChannel disChannel2:ppcodeList) {
						if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
							edit =true;
							if(!del)
								newpcodeList.add(disChannel);
							continue;
						}
						newpcodeList.add(disChannel2);
					}
					if(!edit)
						newpcodeList.add(disChannel);
					ppcodeList=newpcodeList;
					pcodeListMap.put(disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(),ppcodeList);
				}
			}
		}

		if(StringUtils.isNotBlank(disChannel.getProappCode())) {
			proappList = proappMap.get(disChannel.getProappCode()+"-"+disChannel.getTenantCode());
			if(null==proappList) {
				proappList = new ArrayList<DisChannel>();
				proappMap.put(disChannel.getProappCode()+"-"+disChannel.getTenantCode(), proappList);
				proappList.add(disChannel);
			}else {
				List<DisChannel> newproappList = new ArrayList<DisChannel>();
				boolean edit =false;
				for(DisChannel disChannel2:proappList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit =true;
						if(!del)
							newproappList.add(disChannel);
						continue;
					}
					newproappList.add(disChannel2);
				}
				if(!edit)
					newproappList.add(disChannel);
				proappList=newproappList;
				proappMap.put(disChannel.getProappCode()+"-"+disChannel.getTenantCode(), proappList);
			}
		}

		if(StringUtils.isNotBlank(disChannel.getTginfoCode())) {
			if(!del){
				tginfoMap.put(disChannel.getTginfoCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else{
				tginfoMap.remove(disChannel.getTginfoCode()+"-"+disChannel.getTenantCode());
			}
		}

		// The channel-code map gets every channel, keyed channelCode-tenantCode.
		if(!del){
			channelMap.put(disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
		}else{
			channelMap.remove(disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
		}
	}


	/**
	 * Resolves placeholders in a config value. {channelConfigScope}, {tenantCode} and
	 * {channelCode} are replaced first; then the first remaining {name} is looked up as a key in
	 * the TmProappEnv-tenant-ProappCode cache and replaced by the first non-blank of three domain
	 * fields, or by "" when all are blank. Any failed step logs and returns the value as
	 * substituted so far, and a blank value returns "".
	 */
	private String getValue(String fchannelConfigValue, String fchannelConfigScope, String channelCode, String tenantCode) {
		if (StringUtils.isBlank(fchannelConfigValue)) {
			return "";
		}
		// 不存在标准变量
		if (fchannelConfigValue.indexOf('{') < 0) {
			// Without any '{' there is nothing to substitute, so the value is returned untouched.
			return fchannelConfigValue;
		}
		if (fchannelConfigValue.indexOf("{channelConfigScope}") >= 0) {
			// replaceAll takes a regex, hence the escaped braces; the replacement follows Matcher
			// rules, so a '$' or '\' in the scope, tenant or channel code is interpreted, and a
			// null replacement throws NullPointerException.
			fchannelConfigValue = fchannelConfigValue.replaceAll("\\{" + "channelConfigScope"+ "\\}", fchannelConfigScope);
		}
		if (fchannelConfigValue.indexOf("{tenantCode}") >= 0) {
			fchannelConfigValue = fchannelConfigValue.replaceAll("\\{" + "tenantCode" + "\\}", tenantCode);
		}
		if (fchannelConfigValue.indexOf("{channelCode}") >= 0) {
			fchannelConfigValue = fchannelConfigValue.replaceAll("\\{" + "channelCode" + "\\}", channelCode);
		}
		// 再次验证是否存在标准变量
		if (fchannelConfigValue.indexOf('{') < 0 || fchannelConfigValue.indexOf('}') < 0) {
			// Example: {tenantCode}-{channelCode} with tenant T1 and channel C1 becomes T1-C1;
			// with no brace left it is returned here, after an error-level log entry.
			this.logger.error(SYS_CODE + ".getValue.start", fchannelConfigValue + "==" + tenantCode);
			return fchannelConfigValue;
		}
		// From here only the first '{' and the first '}' after it count, so in {A}/{B} only A is
		// resolved; a '}' that appears only before the first '{' ends the method at the next
		// check.
		String code = fchannelConfigValue.substring(fchannelConfigValue.indexOf('{'));
		if (StringUtils.isBlank(code)) {
			this.logger.error(SYS_CODE + ".getValue.code", fchannelConfigValue + "==" + tenantCode);
			return fchannelConfigValue;
		}
		if (code.indexOf('}') < 0) {
			this.logger.error(SYS_CODE + ".getValue.start1", fchannelConfigValue + "==" + tenantCode);
			return fchannelConfigValue;
		}
		// The text between the braces is the lookup key, e.g. {P1}/api gives P1; an empty pair {}
		// returns the value unchanged.
		code = code.substring(1, code.indexOf('}'));
		if (StringUtils.isBlank(code)) {
			this.logger.error(SYS_CODE + ".getValue.code1", fchannelConfigValue + "==" + tenantCode + "==" + code);
			return fchannelConfigValue;
		}


		// The name alone is the field looked up in the app-environment cache; a missing entry or
		// unparsable JSON returns the value with the placeholder still in it.
		String json=SupDisUtil.getMap("TmProappEnv-tenant-ProappCode", code);
		if(StringUtils.isBlank(json)) {
			this.logger.error(SYS_CODE + ".getValue.start2", fchannelConfigValue + "==" + tenantCode + "==" + code);
			return fchannelConfigValue;
		}

		TmProappEnvDomain tmProappEnvDomain= JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvDomain.class);
		if(null==tmProappEnvDomain) {
			this.logger.error(SYS_CODE + ".getValue.start3", fchannelConfigValue + "==" + tenantCode + "==" + code);
			return fchannelConfigValue;
		}
		// Falls back through the three domain fields in order; when all are blank the placeholder
		// is replaced by an empty string.
		String domain=tmProappEnvDomain.getProappEnvDomain();
		if(StringUtils.isBlank(domain)) {
			domain=tmProappEnvDomain.getProappEnvDomain1();
		}
		if(StringUtils.isBlank(domain)) {
			domain=tmProappEnvDomain.getProappEnvDomain2();
		}
		if(StringUtils.isBlank(domain)) {
			this.logger.error(SYS_CODE + ".getValue.start4", fchannelConfigValue + "==" + tenantCode + "==" + code);
			domain="";
		}
		// The name is put into the pattern as is, between escaped braces, and every occurrence of
		// that placeholder is replaced.
		fchannelConfigValue = fchannelConfigValue.replaceAll("\\{" + code+ "\\}", domain);
		return fchannelConfigValue;
	}



	/**
	 * Saves the plist row through the plist service, then adds the given channel to the cachePcode
	 * list under the plist parent code and the channel's tenantCode. A null channel or domain
	 * returns before anything is saved.
	 */
	@Override
	public void saveChannelPlist(DisChannel disChannel, DisChannelPlistDomain disChannelPlistDomain) {
		if(null==disChannel || null==disChannelPlistDomain)
			return;
		this.disChannelPlistService.saveChannelPlist(disChannelPlistDomain);
		// This appends under cachePcode keyed by the plist parent code.
		// There is no duplicate check, so saving twice lists the channel twice.
		String json=SupDisUtil.getRemotMap(cachePcode, disChannelPlistDomain.getChannelPcode()+"-"+disChannel.getTenantCode());
		// A blank cache entry starts a new list; otherwise the cached JSON is parsed, and the
		// channel is added at its end.
		List<DisChannel> list = null;
		if(StringUtils.isBlank(json)) {//没有缓存，直接增加
			list=new ArrayList<>();
		}else {
			list=JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
		}
		list.add(disChannel);
		SupDisUtil.setMap(cachePcode, disChannelPlistDomain.getChannelPcode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(list));
	}

	/**
	 * synchronized, so calls on one service instance run this loop one at a time. For each channel
	 * whose channelCode is jdvop, a schedule template is read, its {tenantCode} and {memberCcode}
	 * placeholders are filled from the channel, the result is parsed into JobSchedule rows, and
	 * each schedule the job service does not already list by name is saved through an internal
	 * call.
	 */
	@Override
	public synchronized void queryJdVopJobInit() {

		Map disChannelMap=new HashMap();
		disChannelMap.put("channelCode","jdvop");
		List<DisChannel> disChannelList = queryChannelModelPage(disChannelMap);

		if(ListUtil.isEmpty(disChannelList)){
			logger.error(SYS_CODE + "synbrand", "disChannelList is null");
			return;
		}
		for (DisChannel disChannel:disChannelList){
			// Reading the template inside the loop gives each channel an unsubstituted copy, since
			// the variable is overwritten by the replacements below; a blank template returns from
			// the whole method, not just this channel.
			String getddflagsetting = getddflagsetting("JdVopJobInit", "JdVopJobInit");
			if(StringUtils.isEmpty(getddflagsetting)){
				logger.error(SYS_CODE + "queryJdVopJobInit" + ".getddflagsetting", getddflagsetting);
				return;
			}
			// Placeholders are replaced by regex, e.g. tenant T and memberCcode C9 turn
			// {tenantCode}-{memberCcode} into T-C9 before the JSON is parsed.
			getddflagsetting=getddflagsetting.replaceAll("\\{tenantCode\\}",disChannel.getTenantCode());
			getddflagsetting=getddflagsetting.replaceAll("\\{memberCcode\\}",disChannel.getMemberCcode());
			List<JobSchedule> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(getddflagsetting,JobSchedule.class);
			if(ListUtil.isEmpty(jsonToList)){
				logger.error(SYS_CODE + "queryJdVopJobInit" + ".jsonToList", getddflagsetting);
				return;
			}
			for (JobSchedule jobSchedule : jsonToList) {
				Map<String,Object> map=new HashMap<>();
				map.put("scheduleName",jobSchedule.getScheduleName());
				Map sendMap=new HashMap();
				sendMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
				// Existence check: the schedule name is sent as a JSON map under "map" to
				// job.job.querySchedulePage. An empty response or an unparsable result returns
				// from the whole method, so the remaining schedules and channels are skipped.
				String disChannelStr = internalInvoke("job.job.querySchedulePage", sendMap);
				if(StringUtils.isEmpty(disChannelStr)) {
					logger.error(SYS_CODE + "queryJdVopJobInit" + ".disChannelStr", disChannelStr);
					return;
				}
				QueryResult disChannelQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(disChannelStr, QueryResult.class);
				if(null==disChannelQueryResult) {
					logger.error(SYS_CODE + "queryJdVopJobInit" + ".disChannelQueryResult", disChannelStr);
					return;
				}
				// A non-empty page means the schedule already exists, so it is logged at error
				// level and skipped, and the next schedule is checked.
				if(ListUtil.isNotEmpty(disChannelQueryResult.getList())) {
					logger.error(SYS_CODE + "queryJdVopJobInit" + ".ScheduleName", jobSchedule.getScheduleName());
					continue;
				}
				Map<String ,Object> paramMap=new HashMap<String ,Object>();
				paramMap.put("jobSchedule", JsonUtil.buildNormalBinder().toJson(jobSchedule));
				// The schedule is saved as JSON under the jobSchedule parameter; the response is
				// not inspected.
				internalInvoke("job.job.saveSchedule",paramMap);

			}
		}
	}
	/**
	 * Reads a flag setting from the DdFalgSetting-key cache; a blank type or code gives null
	 * without a lookup.
	 */
	private String getddflagsetting(String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The field is the DistributionConstants tenantCode value, type and code joined with
		// dashes, e.g. ending in -JdVopJobInit-JdVopJobInit for queryJdVopJobInit.
		String field = DistributionConstants.tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
}
