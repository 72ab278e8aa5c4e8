/*
 * Manages distribution channels and their configuration rows. Each write validates a domain
 * object, copies it onto an entity, fills defaults, persists it through the injected mappers, and
 * then mirrors the stored row into a shared key-value cache through DisUtil. Channel cache upkeep
 * runs through makeChannelCache, which maintains a set of named caches keyed by member, parent,
 * proapp, tginfo and channel codes. Single changes merge into those entries, while
 * queryChannelLoadCache rebuilds them from rows with dataState 0. Config rows are cached as JSON
 * maps whose values have their placeholders resolved by getValue. The mappers and the plist, send
 * and goods services are set through setters and must be in place before the methods that use them
 * run.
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
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jsoup.helper.StringUtil;

/** 渠道信息服务 接口实现
 */
public class DisChannelServiceImpl extends BaseServiceImpl  implements  DisChannelService {
   	/**
   	 * Prefix for the codes of the validation and not-found errors raised in createDisChannel,
   	 * createDisChannelConfig, updateChannel and updateChannelConfig. The other error codes in this
   	 * class write the same text out literally, so changing this constant does not change them.
   	 */
   	private static final String SYS_CODE = "dis.DisChannelServiceImpl";
    /**
     * Channel table access. All channel reads and writes use it, and getSysDate also reads the
     * database date through it for channel and config timestamps alike.
     */
    private DisChannelMapper disChannelMapper;
    /**
     * Config table access, used by the config methods and by the config half of
     * queryChannelLoadCache.
     */
    private DisChannelConfigMapper disChannelConfigMapper;

    /**
     * Both makeChannelCache versions query the plist service for each channel they cache, and
     * saveChannelPlist saves through it. It must therefore be set before any channel save, update,
     * delete or cache reload.
     */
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
     * Returns null when the query fails, and callers then store null timestamps.
     */
    private Date getSysDate() {
        // Timestamps come from the database through selectSysDate rather than from the local clock
        // of this process.
        try {
            return this.disChannelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns "" when valid. Otherwise it returns all failures joined, e.g.
	 * "ChannelSort为空;MemberCode为空;".
	 */
	private String checkChannel(DisChannelDomain disChannelDomain) {
        // A null domain yields one fixed non-blank message. That is enough here because callers
        // only test the result with isNotBlank before throwing.
        if (null == disChannelDomain) {
            return "参数为空";
        }
        String errorinfo = "";
		if (StringUtils.isBlank(disChannelDomain.getChannelSort())) {
	        errorinfo = errorinfo + "ChannelSort为空;";
        }
        if (StringUtils.isBlank(disChannelDomain.getChannelType())) {
	        errorinfo = errorinfo + "ChannelType为空;";
        }
        if (StringUtils.isBlank(disChannelDomain.getMemberCode())) {
	        errorinfo = errorinfo + "MemberCode为空;";
        }
        if (StringUtils.isBlank(disChannelDomain.getMemberMcode())) {
	        errorinfo = errorinfo + "MemberMcode为空;";
        }
        if (StringUtils.isBlank(disChannelDomain.getTenantCode())) {
	        errorinfo = errorinfo + "TenantCode为空;";
        }
		return errorinfo;
	}

	/**
	 * One system date is used for both timestamps, so a new row gets equal create and modified
	 * times. If the date query fails, both are null.
	 */
	private void setChannelDefault(DisChannel disChannel) {
        if (null == disChannel) {
            return;
        }
        // A missing state becomes 0, the value queryChannelLoadCache filters on, so a channel
        // saved without a state is included in the next full cache rebuild.
        if (null == disChannel.getDataState()) {
            disChannel.setDataState(0);
        }
        Date sysdate = this.getSysDate();
        // A create time already present on the domain is kept. Only the modified time is
        // overwritten unconditionally.
        if (null == disChannel.getGmtCreate()) {
            disChannel.setGmtCreate(sysdate);
        }
        disChannel.setGmtModified(sysdate);
        if (StringUtils.isBlank(disChannel.getChannelCode())) {
            // A missing channel code is generated per tenant through the numbering service.
            disChannel.setChannelCode(this.getNo(null, "DisChannel", "channelCode", disChannel.getTenantCode()));
        }
        //版本号
        if (null == disChannel.getChannelVer()) {
            // A new channel starts at version 0 unless the domain brings one. Later version
            // changes go through updateChannelVer and its mapper update.
            disChannel.setChannelVer(0);
        }
    }

	/**
	 * The update must match exactly one row. Zero or several rows raise ApiException carrying the
	 * parameters.
	 */
	private void updateChannelVerModel(Map<String, Object> paramMap) throws ApiException {
        if (MapUtil.isEmpty(paramMap)) {
            return;
        }
        int upNum = 0;
        try {
            // The map carries only channelCode and tenantCode, as built in updateChannelVer, so
            // the row is chosen by that pair.
            upNum = this.disChannelMapper.updateChannelVer(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelVerModel.ex", e);
        }
        if (1 != upNum) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelVerModel.num", paramMap.toString());
        }
    }
	
	/**
	 * Same contract as updateChannelVerModel. An empty map is skipped silently, mapper errors are
	 * wrapped, and any count other than one updated row raises ApiException with the map text. The
	 * map holds channelOpcode, channelCode and tenantCode.
	 */
	private void updateChannelOpcodeModel(Map<String, Object> paramMap) throws ApiException {
        if (MapUtil.isEmpty(paramMap)) {
            return;
        }
        int upNum = 0;
        try {
            upNum = this.disChannelMapper.updateChannelOpcode(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelOpcodeModel.ex", e);
        }
        if (1 != upNum) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelOpcodeModel.num", paramMap.toString());
        }
    }

	/**
	 * An empty map logs and gives 0 without querying.
	 */
	private Integer getChannelVerModel(Map<String, Object> paramMap) throws ApiException {
        if (MapUtil.isEmpty(paramMap)) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelVerModel", paramMap);
            return 0;
        }
        // Mapper exceptions are not caught here, unlike the other readers in this class, so they
        // reach the caller of getChannelVer directly.
        return this.disChannelMapper.getChannelVer(paramMap);
    }
	
    /**
     * Reads the highest channel code from the mapper. A failure is logged and reported as 0, which
     * a caller cannot tell apart from a stored maximum of 0.
     */
    private int getChannelMaxCode() {
        int iReturn = 0;
        try {
            return this.disChannelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelMaxCode", e);
            return iReturn;
        }
    }


    /**
     * Only gmtModified is refreshed on update. Create time, state, version and code stay as they
     * came from the loaded row merged with the domain.
     */
    private void setChannelUpdataDefault(DisChannel disChannel) {
        if (null == disChannel) {
            return;
        }
        disChannel.setGmtModified(this.getSysDate());
    }


    /**
     * Single insert. A null entity returns without touching the table. Any mapper exception is
     * rethrown as ApiException, so callers never reach the cache update that follows the insert.
     */
    private void saveChannelModel(DisChannel disChannel) throws ApiException {
        if (null == disChannel) {
            return;
        }
        try {
            this.disChannelMapper.insert(disChannel);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.saveChannelModel.ex", e);
        }
    }
    /**
     * Returns before the mapper for a null or empty list, so insertBatch only receives lists with
     * at least one row. Failures are wrapped like the single insert.
     */
    private void saveChannelBatchModel(List<DisChannel> disChannelList) throws ApiException {
        if (null == disChannelList || disChannelList.isEmpty()) {
            return;
        }
        try {
            this.disChannelMapper.insertBatch(disChannelList);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.saveChannelBatchModel.ex", e);
        }
    }




    /**
     * A null id gives null without a query. A failed query is logged and also gives null, so
     * callers such as updateChannel treat both cases as a missing row.
     */
    private DisChannel getChannelModelById(Integer channelId) {
        if (null == channelId) {
            return null;
        }
        DisChannel disChannel = null;
        try {
            disChannel = this.disChannelMapper.selectByPrimaryKey(channelId);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelModelById", e);
            return null;
        }
        return disChannel;
    }

    /**
     * Expects the tenantCode and channelCode map built by getChannelByCode. A null or empty map
     * gives null, and failures are logged with the map text and also give null.
     */
    private DisChannel getChannelModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        DisChannel disChannel = null;
        try {
            disChannel = this.disChannelMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelModelByCode", paramMap.toString(), e);
            return null;
        }
        return disChannel;
    }

    /**
     * Exactly one row must be deleted. Otherwise ApiException is thrown even though the method
     * declares none.
     */
    private void delChannelModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.disChannelMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.delChannelModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("dis.DisChannelServiceImpl.delChannelModelByCode.num");
        }
    }


    /**
     * Delete by primary key with the same exactly-one-row rule. A null id returns without deleting
     * or raising an error, and deleteChannel then passes a null row to deleteCache, which does
     * nothing.
     */
    private void deleteChannelModel(Integer channelId) throws ApiException {
        if (null == channelId) {
            return;
        }
        int iReturn = 0;
        try{
            iReturn = this.disChannelMapper.deleteByPrimaryKey(channelId);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.deleteChannelModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("dis.DisChannelServiceImpl.deleteChannelModel.num");
        }
    }


    /**
     * The selective update targets the primary key held by the entity, which updateChannel takes
     * from the loaded row. Any count other than one raises ApiException.
     */
    private void updateChannelModel(DisChannel disChannel) throws ApiException {
        if (null == disChannel) {
            return;
        }
        int iReturn = 0;
        try{
            iReturn =  this.disChannelMapper.updateByPrimaryKeySelective(disChannel);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelModel.num");
        }
    }

    /**
     * Any positive row count is accepted, unlike the exactly-one checks used for updates and
     * deletes.
     */
    private void updateStateChannelModel(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelId || null == dataState) {
            return;
        }
        // oldDataState goes into the map even when it is null, so the mapper always receives that
        // key. channelId and dataState are required, and a missing one skips the update silently.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelId", channelId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = this.disChannelMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelModel.null");
        }
    }

    /**
     * A blank channelCode or a null dataState skips the update without an error. tenantCode is not
     * checked and is sent as given, even when blank or null.
     */
    private void updateStateChannelModelByCode(String tenantCode, String channelCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(channelCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = this.disChannelMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelModelByCode.null");
        }


    }




    /**
     * Copies the domain onto the given entity, or onto a new one when null. A copy failure yields
     * null, not an exception.
     */
    private DisChannel makeChannel(DisChannelDomain disChannelDomain, DisChannel disChannel) {
        if (null == disChannelDomain) {
            return null;
        }
        // A given entity is written in place, which updateChannel uses to merge the domain over
        // the loaded row. The caller's reference and the return value are then the same object.
        if (null == disChannel) {
            disChannel = new DisChannel();
        }
        try {
            // The entity is the first argument and the domain the second. makeDisChannelReDomain
            // uses the same argument order to copy in the other direction.
            BeanUtils.copyAllPropertys(disChannel, disChannelDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.makeChannel", e);
            return null;
        }
        return disChannel;
    }

    /**
     * Copies an entity into a fresh return domain. A null entity gives null, and a copy failure is
     * logged and also gives null.
     */
    private DisChannelReDomain makeDisChannelReDomain(DisChannel disChannel) {
        if (null == disChannel) {
            return null;
        }
        DisChannelReDomain disChannelReDomain = new DisChannelReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelReDomain, disChannel);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.makeDisChannelReDomain", e);
            return null;
        }
        return disChannelReDomain;
    }


    /**
     * A failed query gives null, not an empty list, so callers must check for null.
     */
    private List<DisChannel> queryChannelModelPage(Map<String, Object> paramMap) {
        try {
            return this.disChannelMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.queryChannelModel", e);
            return null;
        }
    }

    /**
     * A failed count is reported as 0.
     */
    private int countChannel(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.disChannelMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.countChannel", e);
            return count;
        }
        return count;
    }


    /**
     * Validation runs before any copy or default, so an invalid domain throws ApiException before
     * setChannelDefault can call the numbering service for a code.
     */
    private DisChannel createDisChannel(DisChannelDomain disChannelDomain) {
        String errMsg = this.checkChannel(disChannelDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannel.checkChannel", errMsg);
        }
        DisChannel disChannel = makeChannel(disChannelDomain, null);
        // Defaults are applied after the copy, so values from the domain win and only gaps are
        // filled. gmtModified is the one field set regardless of the domain.
        this.setChannelDefault(disChannel);
        //渠道URL扩展保存到MEMO字段
        if (StringUtils.isNotBlank(disChannelDomain.getWebSiteUrl())) {
        	disChannel.setMemo(disChannelDomain.getWebSiteUrl());
		}
        return disChannel;
    }


    /**
     * Configs need only channelCode and tenantCode. Failures are collected in the same joined
     * format as checkChannel, and a null domain gives the single fixed message.
     */
    private String checkChannelConfig(DisChannelConfigDomain disChannelConfigDomain) {
        if (null == disChannelConfigDomain) {
            return "参数为空";
        }
        String errorinfo = "";
        if (StringUtils.isBlank(disChannelConfigDomain.getChannelCode())) {
	        errorinfo = errorinfo + "ChannelCode为空;";
        }
        if (StringUtils.isBlank(disChannelConfigDomain.getTenantCode())) {
	        errorinfo = errorinfo + "TenantCode为空;";
        }
		return errorinfo;
	}

	/**
	 * getSysDate is called twice here, so create and modified can differ slightly. The config code
	 * falls back to a UUID.
	 */
	private void setChannelConfigDefault(DisChannelConfig disChannelConfig) {
        if (null == disChannelConfig) {
            return;
        }
        if (null == disChannelConfig.getDataState()) {
            disChannelConfig.setDataState(0);
        }
        if (null == disChannelConfig.getGmtCreate()) {
            disChannelConfig.setGmtCreate(this.getSysDate());
        }
        disChannelConfig.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(disChannelConfig.getChannelConfigCode())) {
            disChannelConfig.setChannelConfigCode(this.createUUIDString());
        }
    }

    /**
     * Same pattern as getChannelMaxCode, applied to the config table: any failure is logged and
     * gives 0.
     */
    private int getChannelConfigMaxCode() {
        int iReturn = 0;
        try {
            return this.disChannelConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelConfigMaxCode", e);
            return iReturn;
        }
    }


    /**
     * Updates set only gmtModified. The create time and the config code already on the loaded row
     * are kept.
     */
    private void setChannelConfigUpdataDefault(DisChannelConfig disChannelConfig) {
        if (null == disChannelConfig) {
            return;
        }
        disChannelConfig.setGmtModified(this.getSysDate());
    }


    /**
     * A null config skips the insert. Mapper failures become ApiException, so saveChannelConfig
     * never reaches its cache write after a failed insert.
     */
    private void saveChannelConfigModel(DisChannelConfig disChannelConfig) throws ApiException {
        if (null == disChannelConfig) {
            return;
        }
        try {
            this.disChannelConfigMapper.insert(disChannelConfig);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.saveChannelConfigModel.ex", e);
        }
    }
    /**
     * Inserts the whole prepared list in one mapper call. saveChannelConfigBatch only reaches this
     * point after every domain has passed validation.
     */
    private void saveChannelConfigBatchModel(List<DisChannelConfig> disChannelConfigList) throws ApiException {
        if (null == disChannelConfigList || disChannelConfigList.isEmpty()) {
            return;
        }
        try {
            this.disChannelConfigMapper.insertBatch(disChannelConfigList);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.saveChannelConfigBatchModel.ex", e);
        }
    }




    /**
     * A null id or a failed query gives null. updateChannelConfig turns that null into a not-found
     * ApiException.
     */
    private DisChannelConfig getChannelConfigModelById(Integer channelConfigId) {
        if (null == channelConfigId) {
            return null;
        }
        DisChannelConfig disChannelConfig = null;
        try {
            disChannelConfig = this.disChannelConfigMapper.selectByPrimaryKey(channelConfigId);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelConfigModelById", e);
            return null;
        }
        return disChannelConfig;
    }

    /**
     * Expects the tenantCode and channelConfigCode map from getChannelConfigByCode. Errors are
     * logged and give null.
     */
    private DisChannelConfig getChannelConfigModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        DisChannelConfig disChannelConfig = null;
        try {
            disChannelConfig = this.disChannelConfigMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.getChannelConfigModelByCode", e);
            return null;
        }
        return disChannelConfig;
    }

    /**
     * Deletes the row matched by the tenantCode and channelConfigCode map. Any count other than
     * one deleted row raises ApiException, which must be unchecked because the method declares
     * nothing.
     */
    private void delChannelConfigModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.disChannelConfigMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.delChannelConfigModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("dis.DisChannelServiceImpl.delChannelConfigModelByCode.num");
        }
    }


    /**
     * Delete by config id. A null id is skipped silently; otherwise exactly one row must be
     * deleted.
     */
    private void deleteChannelConfigModel(Integer channelConfigId) throws ApiException {
        if (null == channelConfigId) {
            return;
        }
        int iReturn = 0;
        try{
            iReturn = this.disChannelConfigMapper.deleteByPrimaryKey(channelConfigId);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.deleteChannelConfigModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("dis.DisChannelServiceImpl.deleteChannelConfigModel.num");
        }
    }


    /**
     * Selective update by the id on the merged config. Exactly one row must change.
     */
    private void updateChannelConfigModel(DisChannelConfig disChannelConfig) throws ApiException {
        if (null == disChannelConfig) {
            return;
        }
        int iReturn = 0;
        try{
            iReturn =  this.disChannelConfigMapper.updateByPrimaryKeySelective(disChannelConfig);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelConfigModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("dis.DisChannelServiceImpl.updateChannelConfigModel.num");
        }
    }

    /**
     * Changes a config's state by id. As for channels, any positive row count passes, and a null
     * id or state skips the call.
     */
    private void updateStateChannelConfigModel(Integer channelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelConfigId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelConfigId", channelConfigId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = this.disChannelConfigMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelConfigModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelConfigModel.null");
        }
    }

    /**
     * By-code variant of the config state change. Only a blank config code or a null state skip
     * it, and tenantCode is passed on unchecked.
     */
    private void updateStateChannelConfigModelByCode(String tenantCode, String channelConfigCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(channelConfigCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelConfigCode", channelConfigCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = this.disChannelConfigMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelConfigModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("dis.DisChannelServiceImpl.updateStateChannelConfigModelByCode.null");
        }


    }




    /**
     * Merges the config domain onto the given entity, or onto a new one when none is given. A copy
     * failure is logged and gives null.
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
            this.logger.error("dis.DisChannelServiceImpl.makeChannelConfig", e);
            return null;
        }
        return disChannelConfig;
    }

    /**
     * Copies a config into a fresh return domain. A null input or a copy failure gives null.
     */
    private DisChannelConfigReDomain makeDisChannelConfigReDomain(DisChannelConfig disChannelConfig) {
        if (null == disChannelConfig) {
            return null;
        }
        DisChannelConfigReDomain disChannelConfigReDomain = new DisChannelConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelConfigReDomain, disChannelConfig);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.makeDisChannelConfigReDomain", e);
            return null;
        }
        return disChannelConfigReDomain;
    }


    /**
     * A failed query gives null. queryChannelLoadCache passes null as the map to load every config
     * and treats a null result like an empty one.
     */
    private List<DisChannelConfig> queryChannelConfigModelPage(Map<String, Object> paramMap) {
        try {
            return this.disChannelConfigMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.queryChannelConfigModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannelConfig(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.disChannelConfigMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("dis.DisChannelServiceImpl.countChannelConfig", e);
            return count;
        }
        return count;
    }


    /**
     * Validation precedes the copy, so an invalid config throws before setChannelConfigDefault
     * generates a UUID for its code.
     */
    private DisChannelConfig createDisChannelConfig(DisChannelConfigDomain disChannelConfigDomain) {
        String errMsg = this.checkChannelConfig(disChannelConfigDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelConfig.checkChannelConfig", errMsg);
        }
        DisChannelConfig disChannelConfig = makeChannelConfig(disChannelConfigDomain, null);
        this.setChannelConfigDefault(disChannelConfig);
        return disChannelConfig;
    }


	/**
	 * The version update must hit exactly one row, or ApiException is thrown. The row is then read
	 * back so the returned version and the cache reflect the stored value.
	 */
	@Override
	public Integer updateChannelVer(String channelCode, String tenantCode) throws ApiException {
		// Blank arguments return null here without touching the table, whereas getChannelVer
		// returns 0 for the same input.
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			this.logger.error("dis.DisChannelServiceImpl.updateChannelVer", channelCode+"=:="+tenantCode);
			return null;
		}
		Map<String, Object> paramMap =new HashMap<String, Object>();
		paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
       
        // The cache is refreshed from the reloaded row, not from the map sent to the update.
        this.updateChannelVerModel(paramMap);
        DisChannel disChannel = this.getChannelByCode(tenantCode, channelCode);
        this.updateCache(disChannel);
        return disChannel.getChannelVer();
	}

	@Override
	public void updateChannelOpcode(String channelOpcode, String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			this.logger.error("dis.DisChannelServiceImpl.updateChannelOpcode", channelCode+"=:="+tenantCode);
			return;
		}
		Map<String, Object> paramMap =new HashMap<String, Object>();
		paramMap.put("channelOpcode", channelOpcode);
		paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        
        // A blank channelOpcode is still written. Only channelCode and tenantCode are required.
        this.updateChannelOpcodeModel(paramMap);
        // The row is read again after the update so the cached JSON carries the stored opcode. A
        // missing row leaves the cache unchanged, because updateCache ignores null.
        DisChannel disChannel = this.getChannelByCode(tenantCode, channelCode);
        this.updateCache(disChannel);
		
	}

	/**
	 * Blank arguments give 0 rather than null. The stored version may itself be null if the mapper
	 * returns none.
	 */
	@Override
	public Integer getChannelVer(String channelCode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			this.logger.error("dis.DisChannelServiceImpl.getChannelVer", channelCode+"=:="+tenantCode);
			return 0;
		}
		Map<String, Object> paramMap =new HashMap<String, Object>();
		paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        Integer channelVer = 0;
        channelVer = this.getChannelVerModel(paramMap);
        return channelVer;
	}

	@Override
	public void updateChannelByCode(Map<String, Object> paramMap) {
		if (MapUtil.isEmpty(paramMap)) {
			this.logger.error("dis.DisChannelServiceImpl.updateChannelByCode.null");
            return;
        }
		// The map goes straight to the mapper. The row count is not checked and no cache entry is
		// refreshed, so cached JSON keeps the old values until the channel is written again or the
		// caches are reloaded.
		this.disChannelMapper.updateChannelByCode(paramMap);
	}

	/**
	 * The code returned is the generated one when the domain had none.
	 */
	@Override
	public String saveChannel(DisChannelDomain disChannelDomain) throws ApiException {

        // Validation failures from createDisChannel propagate as ApiException before anything is
        // inserted or cached.
        DisChannel disChannel = this.createDisChannel(disChannelDomain);
        this.saveChannelModel(disChannel);
        //缓存更新
        this.updateCache(disChannel);
        return disChannel.getChannelCode();
	}
	/**
	 * Same steps as saveChannel, but the whole saved entity is returned. saveChannelBatch needs
	 * that entity for the goods copy and for the send record.
	 */
	public DisChannel saveChannelRe(DisChannelDomain disChannelDomain) throws ApiException {

        DisChannel disChannel = this.createDisChannel(disChannelDomain);
        this.saveChannelModel(disChannel);
        //缓存更新
        this.updateCache(disChannel);
        return disChannel;
	}

	    /**
	     * Only saveChannelBatch uses this service, to persist the send records built from the
	     * saved channels.
	     */
	    DisChannelsendService disChannelsendService;
public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
		this.disChannelsendService = disChannelsendService;
	}

	@Override
	public List<DisChannelsend> saveChannelBatch(List<DisChannelDomain> disChannelDomainList) throws ApiException {
		// A null or empty list returns null rather than an empty list, and no send batch is saved.
		if (null == disChannelDomainList || disChannelDomainList.isEmpty()) {
			return null;
		}
		List<DisChannelsendDomain> disChannelsendDomainList =new ArrayList<DisChannelsendDomain>();
		 for(DisChannelDomain disChannelDomain : disChannelDomainList){
			 
			 // Each channel is validated, inserted and cached in list order before its goods are
			 // saved. The send records are saved together only after the loop finishes.
			 DisChannel disChannel= saveChannelRe(disChannelDomain);
			  saveDgoods(disChannelDomain.getDisDgoodsDomainList(),disChannel);
			 
			 DisChannelsendDomain disChannelsendDomain =new DisChannelsendDomain();
			 // The send record holds the whole channel as JSON. Its directory is sort followed by
			 // type, e.g. sort "1" and type "0" give "10".
			 disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
			 disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
			 disChannelsendDomain.setChannelsendDir(disChannel.getChannelSort()+disChannel.getChannelType());
			 disChannelsendDomain.setChannelsendType("DisChannel");
			 disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
			 disChannelsendDomainList.add(disChannelsendDomain);
		 }
		// The saved send records returned by the send service are the result of the whole batch.
		return disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);

	}
	    /**
	     * Used only by saveDgoods, to persist the goods of each channel in saveChannelBatch.
	     */
	    DisDgoodsService disDgoodsService;

	 public void setDisDgoodsService(DisDgoodsService disDgoodsService) {
		this.disDgoodsService = disDgoodsService;
	}

	/**
	 * Copies the saved channel's properties onto each goods domain before the batch save, so those
	 * goods share its channel and tenant fields. Copy failures are ignored per item.
	 */
	private void saveDgoods(List<DisDgoodsDomain> disDgoodsDomainList,DisChannel disChannel ){
		//渠道货品分类
		if(!ListUtil.isEmpty(disDgoodsDomainList ) && null!=disChannel){

			for (DisDgoodsDomain disDgoodsDomain :disDgoodsDomainList){
				try {
					BeanUtils.copyAllPropertys(disDgoodsDomain, disChannel);
				} catch (Exception e) {
				}
			}
			// One batch save per channel. Empty goods lists, and goods lists for a null channel,
			// are skipped before reaching the service.
			disDgoodsService.saveDgoodsBatch(disDgoodsDomainList);
		}
	}

	/**
	 * Only dataState -1 removes the channel from the caches. Other state changes leave the cached
	 * JSON as it was.
	 */
	@Override
	public void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateChannelModel(channelId, dataState, oldDataState);
		if (dataState == -1) {
			// The row is read after the state change, so the cache keys to remove are built from
			// the stored values.
			DisChannel disChannel = this.getChannel(channelId);
			this.deleteCache(disChannel);
		}
	}

	@Override
	public void updateChannelStateByCode(String tenantCode, String channelCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		this.updateStateChannelModelByCode(tenantCode, channelCode, dataState, oldDataState);
		if (dataState == -1) {
			// As in updateChannelState, the row is read after the change, and its stored fields
			// give the cache keys to remove.
			DisChannel disChannel = this.getChannelByCode(tenantCode, channelCode);
			this.deleteCache(disChannel);
		}
	}

	/**
	 * Validation requires the same fields as a create, even when only some of them change.
	 */
	@Override
	public void updateChannel(DisChannelDomain disChannelDomain) throws ApiException {
		// Validation runs before the row is loaded, so an incomplete domain fails without a
		// database read.
		String errMsg = this.checkChannel(disChannelDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannel.checkChannel", errMsg);
        }
        DisChannel oldDisChannel = this.getChannelModelById(disChannelDomain.getChannelId());
        if(null == oldDisChannel){
            throw new ApiException(SYS_CODE+".updateChannel.null", "数据为空");
        }
        // The domain is copied over the loaded row, so the update writes the merged object.
        DisChannel cacheDisChannel = this.getChannelModelById(disChannelDomain.getChannelId());
        DisChannel disChannel = makeChannel(disChannelDomain, oldDisChannel);
        this.setChannelUpdataDefault(disChannel);
        this.updateChannelModel(disChannel);
        // The cache is cleared with cacheDisChannel, a second read taken before the merge, because
        // makeChannel has already overwritten oldDisChannel with the domain. This removes entries
        // under the old keys, such as a changed memberCode or parent code, before the fresh row is
        // cached.
        this.deleteCache(cacheDisChannel);
        
        //查询最新数据
        oldDisChannel = this.getChannelModelById(disChannelDomain.getChannelId());
        if(null == oldDisChannel){
            throw new ApiException(SYS_CODE+".updateChannel.null", "数据为空");
        }
        // Because the row was read again, the cache holds database values, including fields the
        // selective update left unchanged.
        this.updateCache(oldDisChannel);
	}

	@Override
	public DisChannel getChannel(Integer channelId) {
		// Returns null for a null id, a missing row or a failed query.
		return getChannelModelById(channelId);
	}

	/**
	 * The row is read before deletion because the cache keys are built from its fields. A missing
	 * row still lets the delete run, with no cache change.
	 */
	@Override
	public void deleteChannel(Integer channelId) throws ApiException {
		DisChannel disChannel = this.getChannel(channelId);
		// The delete must remove exactly one row. If it throws, the cache clear below is skipped
		// and the cached entries remain.
		this.deleteChannelModel(channelId);
		this.deleteCache(disChannel);
	}
	

	/**
	 * Both cache wrappers share makeChannelCache. A null channel, as after a failed read, makes no
	 * cache change.
	 */
	private void deleteCache(DisChannel disChannel) {
        if (null == disChannel) {
            return;
        }
        logger.info("DisChannelService.deleteCache", "===========start==========");
        this.makeChannelCache(disChannel, true);
        logger.info("DisChannelService.deleteCache", "===========end==========");
    }

    /**
     * Upserts every cache entry derived from the channel's current fields. Entries under keys the
     * channel no longer has are not removed here, which is why updateChannel clears the caches
     * with the old row first.
     */
    private void updateCache(DisChannel disChannel) {
        if (null == disChannel) {
            return;
        }
        logger.info("DisChannelService.updateCache", "===========start==========");
        this.makeChannelCache(disChannel, false);
        logger.info("DisChannelService.updateCache", "===========end==========");
    }

	/**
	 * The list and the count run as separate queries with the same map, so they can disagree under
	 * concurrent writes.
	 */
	@Override
	public QueryResult<DisChannel> queryChannelPage(Map<String, Object> paramMap) {
		 // A failed list query leaves a null list in the result, while the count is still filled
		 // from its own query.
		 List<DisChannel> list = queryChannelModelPage(paramMap);
	        QueryResult<DisChannel> queryResult = new QueryResult<>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(this.countChannel(paramMap));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(list);
	        return queryResult;
	}

	@Override
	public DisChannel getChannelByCode(String tenantCode, String channelCode) throws ApiException {
		// The codes are not checked for blankness. The map always holds two keys, so it is never
		// empty, and the mapper is queried even when both values are null.
		Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        return getChannelModelByCode(paramMap);
	}

	@Override
	public void deleteChannelByCode(String tenantCode, String channelCode) throws ApiException {
		Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelCode", channelCode);
        // The row is read before deletion to supply its cache keys. The delete itself requires
        // exactly one matching row.
        DisChannel disChannel = this.getChannelByCode(tenantCode, channelCode);
        this.delChannelModelByCode(paramMap);
        this.deleteCache(disChannel);
	}

	

	//渠道接口设置
	@Override
	public String saveChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException {
        // Validation, the UUID code and the timestamps come from createDisChannelConfig. The cache
        // entry is written only after the insert succeeds.
        DisChannelConfig disChannelConfig = this.createDisChannelConfig(disChannelConfigDomain);
        this.saveChannelConfigModel(disChannelConfig);
        this.updateConfigCache(disChannelConfig);
        return disChannelConfig.getChannelConfigCode();
	}

	@Override
	public String saveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) throws ApiException {
		if (null == disChannelConfigDomainList || disChannelConfigDomainList.isEmpty()) {
            return null;
        }
		List<DisChannelConfig> disChannelConfigList = new ArrayList<DisChannelConfig>();
		// Only the code of the last config in the batch is returned.
		String code = "";
        for(DisChannelConfigDomain disChannelConfigDomain : disChannelConfigDomainList){
            DisChannelConfig disChannelConfig = this.createDisChannelConfig(disChannelConfigDomain);
            code=disChannelConfig.getChannelConfigCode();
            disChannelConfigList.add(disChannelConfig);
        }
        // All configs are validated and built first, so one invalid domain aborts the batch before
        // anything is inserted.
        this.saveChannelConfigBatchModel(disChannelConfigList);
        // Cache entries are written one config at a time after the batch insert, each merging into
        // its channel-api-scope-tenant map.
        for (DisChannelConfig disChannelConfig : disChannelConfigList) {
			this.updateConfigCache(disChannelConfig);
		}
        
        return code;
	}

	/**
	 * Config state changes touch no cache, unlike channel state changes.
	 */
	@Override
	public void updateChannelConfigState(Integer channelConfigId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateChannelConfigModel(channelConfigId, dataState, oldDataState);
	}

	@Override
	public void updateChannelConfigStateByCode(String tenantCode, String channelConfigCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Like the id-based variant, this only changes the row. Cached config values are not
		// touched.
		this.updateStateChannelConfigModelByCode(tenantCode, channelConfigCode, dataState, oldDataState);
	}

	/**
	 * Unlike the channel update, the config cache is refreshed from the merged object without a
	 * re-read.
	 */
	@Override
	public void updateChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException {
		String errMsg = this.checkChannelConfig(disChannelConfigDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelConfig.checkChannelConfig", errMsg);
        }
        // The id comes from the domain. A null id or a missing row gives the not-found
        // ApiException.
        DisChannelConfig oldDisChannelConfig = this.getChannelConfigModelById(disChannelConfigDomain.getChannelConfigId());
        if(null == oldDisChannelConfig){
            throw new ApiException(SYS_CODE+".updateChannelConfig.null", "数据为空");
        }
        DisChannelConfig disChannelConfig = makeChannelConfig(disChannelConfigDomain, oldDisChannelConfig);
        this.setChannelConfigUpdataDefault(disChannelConfig);
        this.updateChannelConfigModel(disChannelConfig);
        
        // The merged config writes its key into the entry for its current channel, api, scope and
        // tenant. An entry for a previous combination of those fields keeps the old key.
        this.updateConfigCache(disChannelConfig);
	}

	@Override
	public DisChannelConfig getChannelConfig(Integer channelConfigId) {
		return this.getChannelConfigModelById(channelConfigId);
	}

	@Override
	public void deleteChannelConfig(Integer channelConfigId) throws ApiException {
		// The config is read before deletion so its cache key can be built from the stored row.
		DisChannelConfig disChannelConfig = getChannelConfig(channelConfigId);
        this.deleteChannelConfigModel(channelConfigId);
        this.deleteConfigCache(disChannelConfig);
	}

	

	@Override
	public QueryResult<DisChannelConfig> queryChannelConfigPage(Map<String, Object> paramMap) {
		// List and count run as separate queries with the same map, as in queryChannelPage.
		List<DisChannelConfig> list = queryChannelConfigModelPage(paramMap);
        QueryResult<DisChannelConfig> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelConfig(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
	}

	@Override
	public DisChannelConfig getChannelConfigByCode(String tenantCode, String channelConfigCode) throws ApiException {
		// Like getChannelByCode, the map always holds two keys, so the mapper is queried even when
		// the codes are null.
		Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelConfigCode", channelConfigCode);
        return this.getChannelConfigModelByCode(paramMap);
	}

	/**
	 * The config is read first so its cache key can be built after the row is gone.
	 */
	@Override
	public void deleteChannelConfigByCode(String tenantCode, String channelConfigCode) throws ApiException {
		Map<String, Object> paramMap =new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelConfigCode", channelConfigCode);
        DisChannelConfig disChannelConfig = getChannelConfigByCode(tenantCode, channelConfigCode);
        this.delChannelConfigModelByCode(paramMap);
        this.deleteConfigCache(disChannelConfig);
	}

	private void deleteConfigCache(DisChannelConfig disChannelConfig) {
		if (null == disChannelConfig) {
            return;
        }
		// Removes this config's key from its four-part entry (as updateConfigCache writes it), and
		// the entry itself once it is empty.
		String key = disChannelConfig.getChannelCode()+"-"+(StringUtils.isBlank(disChannelConfig.getChannelApiCode()) ? "all" : disChannelConfig.getChannelApiCode())+"-"+
                disChannelConfig.getChannelConfigScope()+"-"+disChannelConfig.getTenantCode();
		// Reads the existing entry as a map from config key to value. An absent entry means there
		// is nothing to remove.
		Map<String, String> kmap = DisUtil.getMapMapJson(cacheChannelConfig, key, String.class, String.class);
		if (null == kmap) {
			return;
		}
		kmap.remove(disChannelConfig.getChannelConfigKey());
		// An emptied map deletes the whole entry instead of storing an empty JSON object.
		// Otherwise the reduced map is written back.
		if (kmap.isEmpty()) {
			DisUtil.delMap(cacheChannelConfig, new String[] {key});
		} else {
			DisUtil.setMapVer(cacheChannelConfig, key, JsonUtil.buildNormalBinder().toJson(kmap));
		}
	}

	/**
	 * Saves and updates of a single config put its value into the entry getChannelConfig reads (as
	 * the full reload writes it): key channel-api-scope-tenant, a JSON map from config key to value.
	 */
	@SuppressWarnings("unchecked")
	private void updateConfigCache(DisChannelConfig disChannelConfig) {
		if (null == disChannelConfig) {
            return;
        }
        // A blank api code counts as "all" in the key without changing the entity, unlike the
        // reload, which sets the field. For example, channel C1, a blank api code, scope S1 and
        // tenant T1 give "C1-all-S1-T1".
        String key = disChannelConfig.getChannelCode()+"-"+(StringUtils.isBlank(disChannelConfig.getChannelApiCode()) ? "all" : disChannelConfig.getChannelApiCode())+"-"+
                disChannelConfig.getChannelConfigScope()+"-"+disChannelConfig.getTenantCode();
        Map<String, String> kmap = DisUtil.getMapMapJson(cacheChannelConfig, key, String.class, String.class);
        if (null == kmap) {
            kmap = new HashMap<String, String>();
        }
        // Placeholders are resolved once, when the value is written. A later change to the
        // TmProappEnv cache only shows once this config is written again or the caches are
        // reloaded.
        kmap.put(disChannelConfig.getChannelConfigKey(), getValue(disChannelConfig.getChannelConfigValue(),
                disChannelConfig.getChannelConfigScope(), disChannelConfig.getChannelCode(), disChannelConfig.getTenantCode()));
        DisUtil.setMapVer(cacheChannelConfig, key, JsonUtil.buildNormalBinder().toJson(kmap));
	}
	//缓存名称
	private String cacheMember = "DisChannel-memberCode";
	
	/**
	 * Key channelPcode-tenantCode. Holds a JSON list of child channels, filled from each channel's
	 * own parent code and from its plist parents.
	 */
	private String cachePcode = "DisChannel-pCode";
	/**
	 * Key memberMcode-channelSort-tenantCode. Holds a JSON list of channels of every type.
	 */
	private String cacheMmberList = "DisChannel-memberMcode";
	
	/**
	 * Key memberCcode-channelSort-tenantCode. Holds one channel's JSON, written only when
	 * memberCcode is set.
	 */
	private String cacheCmember = "DisChannel-memberCcode";
	
	/**
	 * Key proappCode-tenantCode. Holds a JSON list of channels.
	 */
	private String cacheProapp = "DisChannel-proappCode";
	
	/**
	 * Key tginfoCode-tenantCode. Holds one channel's JSON.
	 */
	private String cacheTginfo = "DisChannel-tginfoCode";
	
	/**
	 * Key channelCode-tenantCode. Holds one channel's JSON for every cached channel.
	 */
	private String cacheChannel = "DisChannel-channelCode";
	/**
	 * Key channel-api-scope-tenant. Holds a JSON map from config key to resolved value.
	 */
	private String cacheChannelConfig = "DisChannelConfig-channelCode";
	
	/**
	 * Key channelMemcode-channelSort-tenantCode. Holds a JSON list, filled only for channels with
	 * channelGoodstype "1" and a channelMemcode.
	 */
	private String cacheOutMember = "DisChannel-channelMemcode";
	/**
	 * Key memberCode-channelType-tenantCode. Holds a JSON list of type "2" channels only.
	 */
	private String cacheThirdMember = "DisChannel-thirdmemberCode";
	
	/**
	 * Key built from memberCode or memberCcode, goodsClass, sort and tenant joined by "-". Holds
	 * one channel's JSON, for channels other than type "2".
	 */
	private static final String GOODSCLASSCODE= "GoodsClasscode-tenantCode";
	
	/**
	 * Same key and list shape as cachePcode, but filled only from a channel's own channelPcode,
	 * never from plist parents.
	 */
	private String cacheonePcode = "DisChannel-onepCode";
	/**
	 * Key is the plist channelCode-tenantCode. Holds a comma-separated string of parent codes, not
	 * JSON.
	 */
	private String cachePpcode = "disChannelPlistP";
	
	/**
	 * Rebuilds every channel cache from rows with dataState 0, then rebuilds the config cache.
	 */
	@Override
	public void queryChannelLoadCache() {
		logger.info("DisChannelService.queryChannelLoadCache", "===========start==========");
		try {
			Map<String, Object> paramap = new HashMap<String, Object>();
			paramap.put("dataState", 0);
			// Only rows with dataState 0 are loaded, so channels in other states are not written
			// by this reload.
			List<DisChannel> channelList = queryChannelModelPage(paramap);
			// With no active channels, all channel caches are dropped, and the config section
			// below still runs.
			if(null==channelList || channelList.isEmpty()) {
				DisUtil.delVer(cacheMember);
				DisUtil.delVer(cachePcode);
				DisUtil.delVer(cachePpcode);
				DisUtil.delVer(cacheonePcode);
				DisUtil.delVer(cacheMmberList);
				DisUtil.delVer(cacheCmember);
				DisUtil.delVer(cacheProapp);
				DisUtil.delVer(cacheTginfo);
				DisUtil.delVer(cacheChannel);
				DisUtil.delVer(cacheOutMember);
				DisUtil.delVer(cacheThirdMember);
				DisUtil.delVer(GOODSCLASSCODE);
				logger.info("DisChannelService.queryChannelLoadCache", "===========del-end==========");
			}else {
			// The maps are filled locally and written once per cache name, so the loop itself
			// makes no per-entry cache writes apart from the plist parent strings.
			Map<String, String> goodsClassMap= new ConcurrentHashMap<String, String>();
			Map<String, String> memberMap = new ConcurrentHashMap<String, String>();
			Map<String, List<DisChannel>> mmemberMap = new ConcurrentHashMap<>();
			Map<String, List<DisChannel>> pcodeListMap =  new ConcurrentHashMap<>();
			Map<String, List<DisChannel>> onepcodeListMap =  new ConcurrentHashMap<>();
			Map<String, String> cmemberMap = new ConcurrentHashMap<String, String>();
			Map<String, List<DisChannel>> proappMap =  new ConcurrentHashMap<>();;
			Map<String, String> tginfoMap = new ConcurrentHashMap<String, String>();
			Map<String, String> channelMap = new ConcurrentHashMap<String, String>();
			Map<String, List<DisChannel>> outmemberMap =  new ConcurrentHashMap<>();;
			Map<String, List<DisChannel>> thirdmemberMap =  new ConcurrentHashMap<>();;
			for (DisChannel disChannel : channelList) {
				// del is false for every channel in the reload. The maps passed in collect entries
				// across the whole loop, so list-valued keys accumulate channels from many rows.
				makeChannelCache(memberMap, mmemberMap, pcodeListMap, cmemberMap, proappMap, tginfoMap, channelMap, outmemberMap, thirdmemberMap, disChannel, false , goodsClassMap , onepcodeListMap );
			}
			// List-valued maps are serialized to a JSON string per key before writing. The
			// single-value maps already hold JSON and are written as they are.
			Map<String, String> outmembercacheMap = new ConcurrentHashMap<>();
			for (String mkey : outmemberMap.keySet()) {
				outmembercacheMap.put(mkey, JsonUtil.buildNormalBinder().toJson(outmemberMap.get(mkey)));
			}
			Map<String, String> thirdmembercacheMap = new ConcurrentHashMap<>();
			for (String mkey : thirdmemberMap.keySet()) {
				thirdmembercacheMap.put(mkey, JsonUtil.buildNormalBinder().toJson(thirdmemberMap.get(mkey)));
			}
			
			Map<String, String> mmembercacheMap = new ConcurrentHashMap<>();
			for (String mkey : mmemberMap.keySet()) {
				mmembercacheMap.put(mkey, JsonUtil.buildNormalBinder().toJson(mmemberMap.get(mkey)));
			}
			
			Map<String, String> pcodecacheMap = new ConcurrentHashMap<>();
			for (String mkey : pcodeListMap.keySet()) {
				pcodecacheMap.put(mkey, JsonUtil.buildNormalBinder().toJson(pcodeListMap.get(mkey)));
			}
			Map<String, String> onepcodecacheMap = new ConcurrentHashMap<>();
			for (String mkey : onepcodeListMap.keySet()) {
				onepcodecacheMap.put(mkey, JsonUtil.buildNormalBinder().toJson(onepcodeListMap.get(mkey)));
			}
			
			Map<String, String> proappcacheMap = new ConcurrentHashMap<>();
			for (String mkey : proappMap.keySet()) {
				proappcacheMap.put(mkey, JsonUtil.buildNormalBinder().toJson(proappMap.get(mkey)));
			}
			// The caches are written one after another. An exception part-way leaves the earlier
			// names on the new data and the later ones on the old.
			DisUtil.setMapVer(cacheThirdMember, thirdmembercacheMap);
			DisUtil.setMapVer(cacheOutMember, outmembercacheMap);
			DisUtil.setMapVer(cacheMember, memberMap);
			DisUtil.setMapVer(cacheMmberList, mmembercacheMap);
			DisUtil.setMapVer(cachePcode, pcodecacheMap);
			DisUtil.setMapVer(cacheonePcode, onepcodecacheMap);
			DisUtil.setMapVer(cacheCmember, cmemberMap);
			DisUtil.setMapVer(cacheProapp, proappcacheMap);
			DisUtil.setMapVer(cacheTginfo, tginfoMap);
			DisUtil.setMapVer(cacheChannel, channelMap);
			// cachePpcode is not among these writes, because the loop already merged its entries
			// into the existing cache strings.
			DisUtil.setMapVer(GOODSCLASSCODE, goodsClassMap);
			
			logger.info("DisChannelService.queryChannelLoadCache", "===========add-end==========");
			}
			// The config query passes no filter map, so configs are loaded regardless of
			// dataState.
			List<DisChannelConfig> configList= queryChannelConfigModelPage(null);
			if(null==configList || configList.isEmpty()) {
				logger.info("DisChannelService.queryChannelLoadCache", "===========config-dele-end==========");
				// With no configs, the whole config cache name is dropped and the method returns.
				// The channel caches above have already been written at this point.
				DisUtil.delVer(cacheChannelConfig);
				return;
			}
			
			
			Map<String, Map<String, String>> map = new HashMap<String, Map<String,String>>();
			String key = "";
			Map<String, String> kmap = null;
			for (DisChannelConfig disChannelConfig : configList) {
				// A blank api code is stored as "all" before the key is built. The entity in the
				// list is changed too.
				if(StringUtils.isBlank(disChannelConfig.getChannelApiCode())) {
					disChannelConfig.setChannelApiCode("all");
				}
				// Full-reload config keys have four parts, channel-api-scope-tenant, and hold a
				// JSON map from config key to resolved value. For example "C1-all-S1-T1" maps to
				// {"k":"v"}.
				key = disChannelConfig.getChannelCode()+"-"+disChannelConfig.getChannelApiCode()+"-"+disChannelConfig.getChannelConfigScope()+"-"+disChannelConfig.getTenantCode();
				kmap = map.get(key);
				if(null==kmap) {
					kmap= new HashMap<String, String>();
					map.put(key, kmap);
				}
				// Duplicate config keys under the same four-part key keep the last row read.
				kmap.put(disChannelConfig.getChannelConfigKey(), getValue(disChannelConfig.getChannelConfigValue(), disChannelConfig.getChannelConfigScope(), disChannelConfig.getChannelCode(), disChannelConfig.getTenantCode()));
			}
			Map<String, String> cmap = new HashMap<>();
			String value ;
			for (String mkey : map.keySet()) {
				value = JsonUtil.buildNormalBinder().toJson(map.get(mkey));
				// Blank serialized maps are skipped. The same map is then serialized a second time
				// for the put.
				if(StringUtil.isBlank(value)) {
					continue;
				}
				cmap.put(mkey,  JsonUtil.buildNormalBinder().toJson(map.get(mkey)));
			}
			// The config cache is written once, with every entry built above.
			DisUtil.setMapVer(cacheChannelConfig, cmap);
			
			logger.info("DisChannelService.queryChannelLoadCache", "===========config-add-end==========");
		} catch (Exception e) {
			// Any exception is logged at info level and swallowed, so the caller gets no sign of a
			// failed rebuild.
			logger.info("DisChannelService.queryChannelLoadCache.e", e);
		}
		

	}
	
	/**
	 * Updates the shared cache for one channel in place: del=false upserts, del=true removes.
	 * List-valued caches are read, merged by channelCode and written back whole. Two concurrent
	 * calls on the same key can therefore overwrite each other's merge.
	 */
	private void makeChannelCache(DisChannel disChannel, boolean del) {
		if (null == disChannel) {
            return;
        }
		String memberKey;
		List<DisChannel> mmemberList;
		List<DisChannel> pcodeList;
		List<DisChannel> onepcodeList;
		List<DisChannel> ppcodeList;
		List<DisChannel> proappList;
		List<DisChannel> outmemberList;
		List<DisChannel> thirdmemberList;
		// Channels of type "2" are cached only as entries in a list keyed
		// memberCode-channelType-tenantCode. Every other type is cached as a single JSON value
		// under the member key and the goods-class key. The lists built further down are filled
		// for both kinds.
		if (!"2".equals(disChannel.getChannelType())) {
			//渠道缓存
			memberKey = disChannel.getMemberCode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			// For sort "1" and "2" the member key uses memberCcode instead of memberCode. For
			// example, memberCode M1, memberCcode C1, sort "1", tenant T1 gives the key "C1-1-T1",
			// not "M1-1-T1".
			if("1".equals(disChannel.getChannelSort())||"2".equals(disChannel.getChannelSort())) {
				memberKey = disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
			if(!del) {
				DisUtil.setMap(cacheMember, memberKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				// Deletion uses the key built from the channel's current fields, so it only
				// removes the entry if those fields match the ones used when it was written.
				DisUtil.delMap(cacheMember, new String[] {memberKey});
			}
			// A blank goods class is set to "" so the key has an empty segment rather than "null",
			// e.g. "M1--0-T1". This writes into the passed entity, so the JSON cached afterwards
			// also carries "".
			if(StringUtils.isBlank(disChannel.getGoodsClass())) {
				disChannel.setGoodsClass("");
			}
			String goodsKey = disChannel.getMemberCode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			// Only sort "2" switches the goods-class key to memberCcode, while the member key
			// above switches for both "1" and "2". A sort "1" channel therefore has a member key
			// built from memberCcode but a goods key built from memberCode.
			if("2".equals(disChannel.getChannelSort())) {
				goodsKey = disChannel.getMemberCcode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
			
			if(!del) {
				DisUtil.setMap(GOODSCLASSCODE, goodsKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				DisUtil.delMap(GOODSCLASSCODE, new String[] {goodsKey});
			}
		}else {
			// Type "2" channels are grouped per member and type. For example, memberCode M1 and
			// tenant T1 give the key "M1-2-T1".
			String thirdkey = disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode();
			// The list is read from the remote cache, changed, and written back whole.
			String json = DisUtil.getRemotMap(cacheThirdMember, thirdkey);
			if (StringUtils.isNotBlank(json)) {
				thirdmemberList = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
			}else {
				thirdmemberList =null;
			}
			// With no stored list, a save starts a one-element list and a delete writes an empty
			// list back.
			if(null==thirdmemberList) {
				thirdmemberList=new ArrayList<>();
				if(!del) {
					thirdmemberList.add(disChannel);
				}
			}else {
				List<DisChannel>  newthirdmemberList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : thirdmemberList) {
					// Entries are matched by channelCode. A match is replaced on save or dropped
					// on delete, other entries keep their order, and an unmatched save is
					// appended.
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(del) {
							continue;
						}
						newthirdmemberList.add(disChannel);
						continue;
					}
					newthirdmemberList.add(disChannel2);
				}
				if(!edit && !del) {
					newthirdmemberList.add(disChannel);
				}
				thirdmemberList=newthirdmemberList;
			}
			DisUtil.setMap(cacheThirdMember, thirdkey, JsonUtil.buildNormalBinder().toJson(thirdmemberList));
		}
		
		
		//渠道通过码缓存 如果也 getChannelGoodstype字段为1 则可以在这里能获取到
		if (StringUtils.isNotBlank(disChannel.getChannelGoodstype()) && "1".equals(disChannel.getChannelGoodstype()) && StringUtils.isNotBlank(disChannel.getChannelMemcode())) {
			//渠道缓存
			String outkey= disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			
			// For example, channelMemcode X, sort "1" and tenant T1 give the key "X-1-T1".
			String json = DisUtil.getRemotMap(cacheOutMember, outkey);
			if (StringUtils.isNotBlank(json)) {
				outmemberList = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
			}else {
				outmemberList =null;
			}
			// Same merge rules as the third-member list above.
			if(null==outmemberList) {
				outmemberList=new ArrayList<>();
				if(!del) {
					outmemberList.add(disChannel);
				}
			}else {
				List<DisChannel> newoutmemberList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : outmemberList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(del) {
							continue;
						}
						newoutmemberList.add(disChannel);
						continue;
					}
					newoutmemberList.add(disChannel2);
				}
				if(!edit && !del) {
					newoutmemberList.add(disChannel);
				}
				outmemberList=newoutmemberList;
			}
			
			// The list is written back even after a delete has left it empty, storing the
			// serialized empty list rather than removing the key.
			DisUtil.setMap(cacheOutMember, outkey, JsonUtil.buildNormalBinder().toJson(outmemberList));
		}
		
		// The memberMcode list is written for every channel type, so type "2" channels appear here
		// as well as in the third-member list.
		String mmemKey = disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
		
		// For example, memberMcode M0, sort "1" and tenant T1 give "M0-1-T1", and each channel in
		// that group becomes one element.
		String json = DisUtil.getRemotMap(cacheMmberList, mmemKey);
		if (StringUtils.isNotBlank(json)) {
			mmemberList = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
		}else {
			mmemberList =null;
		}
		if(null==mmemberList) {
			mmemberList=new ArrayList<>();
			if(!del) {
				mmemberList.add(disChannel);
			}
		}else {
			List<DisChannel> newmmemberList = new ArrayList<>();
			boolean edit=false;
			// The merge is keyed by channelCode. A matching entry is replaced by the new object on
			// save or dropped on delete, and other entries keep their order. When no entry
			// matches on save, the channel is appended at the end.
			for (DisChannel disChannel2 : mmemberList) {
				if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
					edit=true;
					if(!del) {
						newmmemberList.add(disChannel);
					}
					continue;
				}
				newmmemberList.add(disChannel2);
			}
			if(!edit && !del) {
				newmmemberList.add(disChannel);
			}
			mmemberList=newmmemberList;
		}
		DisUtil.setMap(cacheMmberList, mmemKey, JsonUtil.buildNormalBinder().toJson(mmemberList));
		//渠道缓存
		if(StringUtils.isNotBlank(disChannel.getMemberCcode())) {
			// For sort "1" and "2" outside type "2", this key has the same text as the member key
			// but lives under cacheCmember, so both cache names receive the same JSON.
			if(!del) {
				DisUtil.setMap(cacheCmember, disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				DisUtil.delMap(cacheCmember, new String[] {disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode()});
			}
		}
		
		// The plist rows are read from the service once per cached channel, before the parent-code
		// branch. A full reload therefore runs one plist query per channel.
		QueryResult<DisChannelPlist> qplist = disChannelPlistService.queryChannelPlistPage(getQueryMapParam("channelCode,tenantCode", new Object[] {disChannel.getChannelCode(),disChannel.getTenantCode()}));
		// A blank parent code or "-1" means the channel has no parent, so it goes into neither
		// parent list.
		if(StringUtils.isNotBlank(disChannel.getChannelPcode()) && !"-1".equals(disChannel.getChannelPcode())) {
			//渠道缓存
			String pjson = DisUtil.getMap(cachePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			// For example, parent P1 and tenant T1 give the key "P1-T1", used for both cachePcode
			// and cacheonePcode.
			if (StringUtils.isNotBlank(pjson)) {
				pcodeList = JsonUtil.buildNormalBinder().getJsonToList(pjson, DisChannel.class);
			}else {
				pcodeList =null;
			}
			if(null==pcodeList) {
				pcodeList=new ArrayList<>();
				if(!del) {
					pcodeList.add(disChannel);
				}
			}else {
				List<DisChannel> newpcodeList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : pcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(!del) {
							newpcodeList.add(disChannel);
						}
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit && !del) {
					newpcodeList.add(disChannel);
				}
				pcodeList=newpcodeList;
			}
			DisUtil.setMap(cachePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(pcodeList));
			
			// cacheonePcode gets the same merge under the same key. The plist loop below never
			// adds to it, so it lists only channels whose own parent is that code.
			String onejson = DisUtil.getRemotMap(cacheonePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if (StringUtils.isNotBlank(onejson)) {
				onepcodeList = JsonUtil.buildNormalBinder().getJsonToList(onejson, DisChannel.class);
			}else {
				onepcodeList =null;
			}
			if(null==onepcodeList) {
				onepcodeList=new ArrayList<>();
				if(!del) {
					onepcodeList.add(disChannel);
				}
			}else {
				List<DisChannel> newpcodeList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : onepcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(!del) {
							newpcodeList.add(disChannel);
						}
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit && !del) {
					newpcodeList.add(disChannel);
				}
				onepcodeList=newpcodeList;
			}
			DisUtil.setMap(cacheonePcode, disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(onepcodeList));
		}
		// Runs on save and delete alike. Each plist row names this channel's code and one
		// additional parent code.
		if(null!=qplist && ListUtil.isNotEmpty(qplist.getList())) {
			for (DisChannelPlist disChannelPlist : qplist.getList()) {
				//渠道集合缓存
				String pstr = DisUtil.getRemotMap(cachePpcode, disChannelPlist.getChannelCode()+"-"+disChannel.getTenantCode());
				if(!del) {
					// A parent code is appended only if it is not already listed. "P1,P2" plus P3
					// becomes "P1,P2,P3", "P1,P2" plus P2 stays "P1,P2", and an absent or blank
					// entry plus P3 becomes "P3".
					if(StringUtils.isBlank(pstr) || !Arrays.asList(pstr.split(",")).contains(disChannelPlist.getChannelPcode())) {
						if(StringUtils.isNotBlank(pstr)) {
							pstr=pstr+",";
						}else {
							pstr="";
						}
						pstr=pstr+disChannelPlist.getChannelPcode();
					}
				}else {
					// A missing entry is treated as an empty list, so deleting from an absent
					// entry writes "".
					String []pstrs = null == pstr ? new String[0] : pstr.split(",");
					// The string is rebuilt without every occurrence of the parent code. For
					// example, "P1,P2,P3" without P2 becomes "P1,P3".
					pstr="";
					for (String string : pstrs) {
						if(string.equals(disChannelPlist.getChannelPcode())) {
							continue;
						}else {
							if(StringUtils.isNotBlank(pstr)) {
								pstr=pstr+",";
							}
							pstr=pstr+string;
						}
					}
				}
				// The string is written back on every pass, even when it is unchanged.
				DisUtil.setMap(cachePpcode, disChannelPlist.getChannelCode()+"-"+disChannel.getTenantCode(), pstr);
				
				// Each plist parent also gets this channel merged into its pcode list. A channel
				// can thus sit in the list of its own channelPcode and in the list of every plist
				// parent.
				String pcodejson = DisUtil.getRemotMap(cachePcode, disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode());
				if (StringUtils.isNotBlank(pcodejson)) {
					ppcodeList = JsonUtil.buildNormalBinder().getJsonToList(pcodejson, DisChannel.class);
				}else {
					ppcodeList =null;
				}
				// Same merge rules as the own-parent list, applied under the plist parent's key.
				if(null==ppcodeList) {
					ppcodeList=new ArrayList<>();
					if(!del) {
						ppcodeList.add(disChannel);
					}
				}else {
					List<DisChannel> newpcodeList = new ArrayList<>();
					boolean edit=false;
					for (DisChannel disChannel2 : ppcodeList) {
						if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
							edit=true;
							if(!del) {
								newpcodeList.add(disChannel);
							}
							continue;
						}
						newpcodeList.add(disChannel2);
					}
					if(!edit && !del) {
						newpcodeList.add(disChannel);
					}
					ppcodeList=newpcodeList;
				}
				DisUtil.setMap(cachePcode, disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(ppcodeList));
			}
		}
		
		
		// The proapp list is only touched when proappCode is set. The key is
		// proappCode-tenantCode.
		if(StringUtils.isNotBlank(disChannel.getProappCode())) {
			//渠道缓存
			String projson = DisUtil.getRemotMap(cacheProapp, disChannel.getProappCode()+"-"+disChannel.getTenantCode());
			if (StringUtils.isNotBlank(projson)) {
				proappList = JsonUtil.buildNormalBinder().getJsonToList(projson, DisChannel.class);
			}else {
				proappList =null;
			}
			if(null==proappList) {
				proappList=new ArrayList<>();
				if(!del) {
					proappList.add(disChannel);
				}
			}else {
				List<DisChannel> newproappList = new ArrayList<>();
				boolean edit=false;
				
				for (DisChannel disChannel2 : proappList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(del){
							continue;
						}
						newproappList.add(disChannel);
						continue;
					}
					newproappList.add(disChannel2);
				}
				if(!edit && !del) {
					newproappList.add(disChannel);
				}
				proappList=newproappList;
			}
			// Deleting the last channel of a proapp leaves a serialized empty list under the key
			// rather than removing it.
			DisUtil.setMap(cacheProapp, disChannel.getProappCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(proappList));
		}
		
		// Each tginfo entry holds one channel, so a second channel with the same tginfoCode and
		// tenant replaces the first.
		if(StringUtils.isNotBlank(disChannel.getTginfoCode())) {
			if(!del) {
				DisUtil.setMap(cacheTginfo, disChannel.getTginfoCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				DisUtil.delMap(cacheTginfo, new String[] {disChannel.getTginfoCode()+"-"+disChannel.getTenantCode()});
			}
		}
		// The per-channel entry is keyed channelCode-tenantCode and is written or removed on every
		// call, whatever the type or sort.
		if(!del) {
			DisUtil.setMap(cacheChannel, disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
		}else {
			DisUtil.delMap(cacheChannel, new String[] {disChannel.getChannelCode()+"-"+disChannel.getTenantCode()});
		}
		
	}
	
	
	/**
	 * Same rules as the single-channel version, but it fills the caller's local maps for a full
	 * reload instead of reading and writing the cache per key. The plist parent-code string is the
	 * exception: it is still read from and written to the cache directly for each plist row.
	 */
	private void makeChannelCache(Map<String, String> memberMap, Map<String, List<DisChannel>> mmemberMap, Map<String, List<DisChannel>> pcodeListMap, Map<String, String> cmemberMap, Map<String, List<DisChannel>> proappMap, 
			Map<String, String> tginfoMap, Map<String, String> channelMap, Map<String, List<DisChannel>> outmemberMap, Map<String, List<DisChannel>> thirdmemberMap
			, DisChannel disChannel, boolean del, Map<String, String> goodsClassMap, Map<String, List<DisChannel>> onepcodeListMap) {
		if (null == disChannel) {
            return;
        }
		List<DisChannel> mmemberList;
		List<DisChannel> pcodeList;
		List<DisChannel> onepcodeList;
		List<DisChannel> ppcodeList;
		List<DisChannel> proappList;
		List<DisChannel> outmemberList;
		List<DisChannel> thirdmemberList;
		// Same type "2" split and member-key rules as the single-channel version, but entries go
		// into the caller's maps. A later channel with the same single-value key replaces an
		// earlier one.
		if (!"2".equals(disChannel.getChannelType())) {
			//渠道缓存
			String memberKey = disChannel.getMemberCode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			if("1".equals(disChannel.getChannelSort())||"2".equals(disChannel.getChannelSort())) {
				memberKey = disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
			if(!del) {
				memberMap.put(memberKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				memberMap.remove(memberKey);
			}
			if(StringUtils.isBlank(disChannel.getGoodsClass())) {
				disChannel.setGoodsClass("");
			}
			String goodsKey= disChannel.getMemberCode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			if("2".equals(disChannel.getChannelSort())) {
				goodsKey= disChannel.getMemberCcode()+"-"+disChannel.getGoodsClass()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode();
			}
			if(!del) {
				goodsClassMap.put(goodsKey, JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				goodsClassMap.remove(goodsKey);
			}
		}else {
			 // The first channel for a key creates its list and registers it in the map. Later
			 // channels build a new list that replaces the stored one.
			 thirdmemberList = thirdmemberMap.get(disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode());
			if(null==thirdmemberList) {
				thirdmemberList=new ArrayList<>();
				thirdmemberMap.put(disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode(),  thirdmemberList);
				thirdmemberList.add(disChannel);
			}else {
				List<DisChannel>  newthirdmemberList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : thirdmemberList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(del) {
							continue;
						}
						newthirdmemberList.add(disChannel);
					}
					newthirdmemberList.add(disChannel2);
				}
				if(!edit) {
					newthirdmemberList.add(disChannel);
				}
				thirdmemberList=newthirdmemberList;
				thirdmemberMap.put(disChannel.getMemberCode()+"-"+disChannel.getChannelType()+"-"+disChannel.getTenantCode(), thirdmemberList);
			}
		}
		
		// The out-member list is built only for channelGoodstype "1" with a channelMemcode, as in
		// the single version.
		if (StringUtils.isNotBlank(disChannel.getChannelGoodstype()) && "1".equals(disChannel.getChannelGoodstype()) && StringUtils.isNotBlank(disChannel.getChannelMemcode())) {
			//渠道缓存
			 outmemberList = outmemberMap.get(disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode());
			if(null==outmemberList) {
				outmemberList=new ArrayList<>();
				outmemberMap.put(disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(),  outmemberList);
				outmemberList.add(disChannel);
			}else {
				List<DisChannel> newoutmemberList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : outmemberList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(del) {
							continue;
						}
						newoutmemberList.add(disChannel);
					}
					newoutmemberList.add(disChannel2);
				}
				if(!edit) {
					newoutmemberList.add(disChannel);
				}
				outmemberList=newoutmemberList;
				outmemberMap.put(disChannel.getChannelMemcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), outmemberList);
			}
		}
		// Every channel, type "2" included, is grouped under memberMcode-sort-tenant. Because Java
		// concatenation turns null into "null", channels with no memberMcode share a key that
		// begins with "null".
		mmemberList = mmemberMap.get(disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode());
		if(null==mmemberList) {
			mmemberList=new ArrayList<>();
			mmemberMap.put(disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(),  mmemberList);
			mmemberList.add(disChannel);
		}else {
			List<DisChannel> newmmemberList = new ArrayList<>();
			boolean edit=false;
			for (DisChannel disChannel2 : mmemberList) {
				if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
					edit=true;
					if(!del) {
						newmmemberList.add(disChannel);
					}
					continue;
				}
				newmmemberList.add(disChannel2);
			}
			if(!edit) {
				newmmemberList.add(disChannel);
			}
			mmemberList=newmmemberList;
			mmemberMap.put(disChannel.getMemberMcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), mmemberList);
		}
		//渠道缓存
		if(StringUtils.isNotBlank(disChannel.getMemberCcode())) {
			// Reached only when memberCcode is set, so channels without it get no cmember entry.
			if(!del) {
				cmemberMap.put(disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				cmemberMap.remove(disChannel.getMemberCcode()+"-"+disChannel.getChannelSort()+"-"+disChannel.getTenantCode());
			}
		}
		// A blank or "-1" parent skips both parent maps. Otherwise the channel goes into
		// pcodeListMap and onepcodeListMap under "P-T", for parent P and tenant T.
		if(StringUtils.isNotBlank(disChannel.getChannelPcode()) && !"-1".equals(disChannel.getChannelPcode())) {
			//渠道缓存
			 pcodeList = pcodeListMap.get(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if(null==pcodeList) {
				pcodeList=new ArrayList<>();
				pcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), pcodeList);
				pcodeList.add(disChannel);
			}else {
				List<DisChannel> newpcodeList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : pcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(!del) {
							newpcodeList.add(disChannel);
						}
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit) {
					newpcodeList.add(disChannel);
				}
				pcodeList=newpcodeList;
				pcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), pcodeList);
			}
			//渠道缓存
			 onepcodeList = onepcodeListMap.get(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode());
			if(null==onepcodeList) {
				onepcodeList=new ArrayList<>();
				onepcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), onepcodeList);
				onepcodeList.add(disChannel);
			}else {
				List<DisChannel> newpcodeList = new ArrayList<>();
				boolean edit=false;
				for (DisChannel disChannel2 : onepcodeList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(!del) {
							newpcodeList.add(disChannel);
						}
						continue;
					}
					newpcodeList.add(disChannel2);
				}
				if(!edit) {
					newpcodeList.add(disChannel);
				}
				onepcodeList=newpcodeList;
				onepcodeListMap.put(disChannel.getChannelPcode()+"-"+disChannel.getTenantCode(), onepcodeList);
			}
		}
		// The plist lookup also runs during a full reload, so every channel in the reload costs
		// one service call here.
		QueryResult<DisChannelPlist> qplist = disChannelPlistService.queryChannelPlistPage(getQueryMapParam("channelCode,tenantCode", new Object[] {disChannel.getChannelCode(),disChannel.getTenantCode()}));
		if(null!=qplist && ListUtil.isNotEmpty(qplist.getList())) {
			// The parent-code string is read from the live cache rather than a local map, so a
			// reload merges into whatever strings are already stored.
			for (DisChannelPlist disChannelPlist : qplist.getList()) {
				//渠道集合缓存
				String pstr = DisUtil.getRemotMap(cachePpcode, disChannelPlist.getChannelCode()+"-"+disChannel.getTenantCode());
				if(!del) {
					if(StringUtils.isBlank(pstr) || !Arrays.asList(pstr.split(",")).contains(disChannelPlist.getChannelPcode())) {
						if(StringUtils.isNotBlank(pstr)) {
							pstr=pstr+",";
						}else {
							pstr="";
						}
						pstr=pstr+disChannelPlist.getChannelPcode();
					}
				}else {
					String []pstrs = null == pstr ? new String[0] : pstr.split(",");
					pstr="";
					for (String string : pstrs) {
						if(string.equals(disChannelPlist.getChannelPcode())) {
							continue;
						}else {
							if(StringUtils.isNotBlank(pstr)) {
								pstr=pstr+",";
							}
							pstr=pstr+string;
						}
					}
				}
				DisUtil.setMap(cachePpcode, disChannelPlist.getChannelCode()+"-"+disChannel.getTenantCode(), pstr);
				//渠道缓存
				ppcodeList = pcodeListMap.get(disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode());
				// Plist parents share pcodeListMap with own parents, so a parent's final list
				// holds both its direct children and its plist children under one key.
				if(null==ppcodeList) {
					ppcodeList=new ArrayList<>();
					pcodeListMap.put(disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(), ppcodeList);
					ppcodeList.add(disChannel);
				}else {
					List<DisChannel> newpcodeList = new ArrayList<>();
					boolean edit=false;
					
					for (DisChannel disChannel2 : ppcodeList) {
						if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
							edit=true;
							if(!del) {
								newpcodeList.add(disChannel);
							}
							continue;
						}
						newpcodeList.add(disChannel2);
					}
					if(!edit) {
						newpcodeList.add(disChannel);
					}
					ppcodeList=newpcodeList;
					pcodeListMap.put(disChannelPlist.getChannelPcode()+"-"+disChannel.getTenantCode(), ppcodeList);
				}
			}
		}
		
		
		// proapp lists are grouped by proappCode-tenantCode, and channels without a proappCode are
		// left out.
		if(StringUtils.isNotBlank(disChannel.getProappCode())) {
			proappList = proappMap.get(disChannel.getProappCode()+"-"+disChannel.getTenantCode());
			if(null==proappList) {
				proappList=new ArrayList<>();
				proappMap.put(disChannel.getProappCode()+"-"+disChannel.getTenantCode(), proappList);
				proappList.add(disChannel);
			}else {
				List<DisChannel> newproappList = new ArrayList<>();
				boolean edit=false;
				
				for (DisChannel disChannel2 : proappList) {
					if(disChannel2.getChannelCode().equals(disChannel.getChannelCode())) {
						edit=true;
						if(del){
							continue;
						}
						newproappList.add(disChannel);
					}
					newproappList.add(disChannel2);
				}
				if(!edit) {
					newproappList.add(disChannel);
				}
				proappList=newproappList;
				proappMap.put(disChannel.getProappCode()+"-"+disChannel.getTenantCode(), proappList);
			}
		}
		
		// Within a reload, the last channel read for a tginfo key wins.
		if(StringUtils.isNotBlank(disChannel.getTginfoCode())) {
			if(!del) {
				tginfoMap.put(disChannel.getTginfoCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
			}else {
				tginfoMap.remove(disChannel.getTginfoCode()+"-"+disChannel.getTenantCode());
			}
		}
		// Every channel gets a channelMap entry keyed channelCode-tenantCode; this map is later
		// written to cacheChannel.
		if(!del) {
			channelMap.put(disChannel.getChannelCode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disChannel));
		}else {
			channelMap.remove(disChannel.getChannelCode()+"-"+disChannel.getTenantCode());
		}
	}

	/**
	 * Resolves placeholders in a config value. Blank gives "", and a value without "{" is returned
	 * unchanged. Otherwise {channelConfigScope}, {tenantCode} and {channelCode} are substituted
	 * first. Then the first remaining {code} is looked up in the TmProappEnv-tenant-ProappCode
	 * cache and replaced by that entry's domain.
	 */
	private String getValue(String fchannelConfigValue, String fchannelConfigScope, String channelCode, String tenantCode) {
		//多数该为配置值
		if(StringUtils.isBlank(fchannelConfigValue)) {
			return "";
		}
		// Values without "{" skip every substitution, so plain values are cached verbatim.
		if(fchannelConfigValue.indexOf("{")<0) {
			return fchannelConfigValue;
		}
		
		// replaceAll treats the replacement as a regex replacement string. Any "$" or "\" in the
		// scope, tenant or channel code is interpreted rather than copied literally.
		if(fchannelConfigValue.indexOf("{channelConfigScope}")>=0 && null != fchannelConfigScope) {
			fchannelConfigValue=fchannelConfigValue.replaceAll("\\{channelConfigScope\\}", fchannelConfigScope);
		}
		if(fchannelConfigValue.indexOf("{tenantCode}")>=0) {
			// Unlike the scope, tenantCode and channelCode are not checked for null before
			// replacement.
			fchannelConfigValue=fchannelConfigValue.replaceAll("\\{tenantCode\\}", tenantCode);
		}
		if(fchannelConfigValue.indexOf("{channelCode}")>=0) {
			fchannelConfigValue=fchannelConfigValue.replaceAll("\\{channelCode\\}", channelCode);
		}
		// After the fixed substitutions the value must still contain both "{" and "}" before a
		// cache lookup is attempted. Otherwise the partly substituted value is returned.
		if(fchannelConfigValue.indexOf("{")<0 || fchannelConfigValue.indexOf("}")<0) {
			logger.error("dis.DisChannelServiceImpl.getValue.start",fchannelConfigValue+"=="+tenantCode);
			return fchannelConfigValue;
		}
		String code = fchannelConfigValue.substring(fchannelConfigValue.indexOf("{"));
		if(StringUtils.isBlank(code)) {
			logger.error("dis.DisChannelServiceImpl.getValue.code",fchannelConfigValue+"=="+tenantCode);
			return fchannelConfigValue;
		}
		// The first "{" may have no "}" after it even when the value holds both characters. For
		// "a}b{c" the earlier check passes, code becomes "{c", and the value is returned
		// unchanged.
		if(code.indexOf("}")<0) {
			logger.error("dis.DisChannelServiceImpl.getValue.start1",fchannelConfigValue+"=="+tenantCode);
			return fchannelConfigValue;
		}
		// Only the first brace pair is resolved. For "x{A}y{B}" the code is "A", and "{B}" stays
		// in the result.
		code = code.substring(1, code.indexOf("}"));
		// Empty braces, as in "x{}y", give a blank code, and the value comes back unchanged.
		if(StringUtils.isBlank(code)) {
			logger.error("dis.DisChannelServiceImpl.getValue.code1",fchannelConfigValue+"=="+tenantCode+"=="+code);
			return fchannelConfigValue;
		}
		// A missing cache entry returns the value with "{code}" still in it. No error is logged
		// for this case.
		String json = DisUtil.getMap("TmProappEnv-tenant-ProappCode", code);
		
		if(StringUtils.isBlank(json)) {
			return fchannelConfigValue;
		}
		
		// The cache entry is parsed as a TmProappEnvDomain. A null parse result is logged and the
		// value is returned unchanged.
		TmProappEnvDomain tmProappEnvDomain = (TmProappEnvDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvDomain.class);
		if(null==tmProappEnvDomain) {
			logger.error("dis.DisChannelServiceImpl.getValue.start3",fchannelConfigValue+"=="+tenantCode+"=="+code);
			return fchannelConfigValue;
		}
		// Domain fallback order is proappEnvDomain, then proappEnvDomain1, then proappEnvDomain2.
		// If all are blank, the placeholder is replaced by "", so "x{A}y" becomes "xy".
		String domain = tmProappEnvDomain.getProappEnvDomain();
		if(StringUtils.isBlank(domain)) {
			domain = tmProappEnvDomain.getProappEnvDomain1();
		}
		if(StringUtils.isBlank(domain)) {
			domain = tmProappEnvDomain.getProappEnvDomain2();
		}
		if(StringUtils.isBlank(domain)) {
			logger.error("dis.DisChannelServiceImpl.getValue.start4",fchannelConfigValue+"=="+tenantCode+"=="+code);
			domain = "";
		}
		// The code is put into a regex unescaped, so regex metacharacters in it change what gets
		// matched. For a domain D, "x{A}y" becomes "xDy".
		fchannelConfigValue=fchannelConfigValue.replaceAll("\\{"+code+"\\}", domain);
		return fchannelConfigValue;
	}

	/**
	 * Set through setDisChannelPlistService near the top of the class.
	 */
	DisChannelPlistService disChannelPlistService;
	/**
	 * Saves the plist and appends the child channel, read by the plist's channelCode, to the
	 * parent's pcode list. No existing element of that list is replaced here, and cachePpcode is
	 * not touched.
	 */
	@Override
	public void saveChannelPlist(DisChannel disChannel, DisChannelPlistDomain disChannelPlistDomain) {
		if(null==disChannel || null==disChannelPlistDomain) {
			return ;
		}
		// The plist row is saved first. The cache is touched only when the plist names a parent
		// code.
		disChannelPlistService.saveChannelPlist(disChannelPlistDomain);
		if(StringUtils.isNotBlank(disChannelPlistDomain.getChannelPcode())) {
			//渠道缓存
			String json = DisUtil.getRemotMap(cachePcode, disChannelPlistDomain.getChannelPcode()+"-"+disChannel.getTenantCode());
			List<DisChannel> list=null;
			// A missing or blank entry starts an empty list; otherwise the stored list is
			// extended.
			if (StringUtils.isBlank(json)) {
				list = new ArrayList<DisChannel>() ;
			} else {
				list = JsonUtil.buildNormalBinder().getJsonToList(json, DisChannel.class);
			}
			// The child is looked up by the plist's channelCode within the passed channel's
			// tenant. If no row is found, the cache entry is left as it was.
			DisChannel disChannel1 = getChannelByCode(disChannel.getTenantCode(),disChannelPlistDomain.getChannelCode());
			if(null!=disChannel1) {
				list.add(disChannel1);
				DisUtil.setMap(cachePcode, disChannelPlistDomain.getChannelPcode()+"-"+disChannel.getTenantCode(), JsonUtil.buildNormalBinder().toJson(list));
			}
		}
		
	}
	
	/**
	 * synchronized only serialises calls on this instance. Schedules that already exist by name
	 * are skipped, and the others are saved through the job service.
	 */
	@Override
	public synchronized void queryJdVopJobInit() {
		Map disChannelMap = new HashMap<>();
		// The filter map holds only channelCode "jdvop".
		disChannelMap.put("channelCode", "jdvop");
		List<DisChannel> disChannelList = queryChannelModelPage(disChannelMap);
		if (ListUtil.isEmpty(disChannelList)) {
			logger.error("dis.DisChannelServiceImplsynbrand", "disChannelList is null");
			return;
		}
		for (DisChannel disChannel : disChannelList) {
			//判断京东Job初始化控制开关是否打开
			String getddflagsetting = getddflagsetting("JdVopJobInit", "JdVopJobInit");
			// The setting is fetched anew for each channel, and a blank one ends the whole method
			// at that point.
			if (StringUtils.isEmpty(getddflagsetting)) {
				logger.error("dis.DisChannelServiceImplqueryJdVopJobInit.getddflagsetting", getddflagsetting);
				return;
			}
			// The setting is a JSON template. {tenantCode} and {memberCcode} are replaced by the
			// channel's values before parsing, as regex replacements.
			getddflagsetting = getddflagsetting.replaceAll("\\{tenantCode\\}", disChannel.getTenantCode());
			getddflagsetting = getddflagsetting.replaceAll("\\{memberCcode\\}", disChannel.getMemberCcode());
			// The filled template must parse to a non-empty JobSchedule list. Otherwise the method
			// returns, skipping any later channels.
			List<JobSchedule> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(getddflagsetting, JobSchedule.class);
			if (ListUtil.isEmpty(jsonToList)) {
				logger.error("dis.DisChannelServiceImplqueryJdVopJobInit.jsonToList", getddflagsetting);
				return;
			}
			for (JobSchedule jobSchedule : jsonToList) {
				Map<String, Object> map = new HashMap<>();
				// Existence is checked by scheduleName alone, through the job service's page
				// query.
				map.put("scheduleName", jobSchedule.getScheduleName());

				Map sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
				String disChannelStr = internalInvoke("job.job.querySchedulePage", sendMap);
				if (StringUtils.isEmpty(disChannelStr)) {
					logger.error("dis.DisChannelServiceImplqueryJdVopJobInit.disChannelStr", disChannelStr);
					// An empty response from the job service ends the whole method, including the
					// remaining schedules and channels. An existing schedule only skips to the
					// next one.
					return;
				}
				QueryResult disChannelQueryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disChannelStr, QueryResult.class);
				if (null == disChannelQueryResult ) {
					logger.error("dis.DisChannelServiceImplqueryJdVopJobInit.disChannelQueryResult", disChannelStr);
					return;
				}
				// A non-empty page means a schedule with this name exists, so it is not saved
				// again.
				if (ListUtil.isNotEmpty(disChannelQueryResult.getList())) {
					logger.error("dis.DisChannelServiceImplqueryJdVopJobInit.ScheduleName", jobSchedule.getScheduleName());
					continue;
				}
				//存job
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("jobSchedule", JsonUtil.buildNormalBinder().toJson(jobSchedule));
				// The response from the save is not checked, and the next schedule is processed
				// regardless.
				internalInvoke("job.job.saveSchedule", paramMap);
			}
		}
	}

	private String getddflagsetting(String flagSettingType,String flagSettingCode ){
        // A blank type or code gives null, which queryJdVopJobInit treats as a missing setting.
        if(StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        // The key is the distribution tenant code, flag type and flag code joined by "-". For
        // example, tenant T gives "T-JdVopJobInit-JdVopJobInit".
        String cache = DistributionConstants.tenantCode .concat("-") .concat(flagSettingType) .concat("-") .concat(flagSettingCode) ;
        // Read from the DdFalgSetting-key map through SupDisUtil rather than DisUtil.
        return SupDisUtil.getMap("DdFalgSetting-key", cache);
    }
}
