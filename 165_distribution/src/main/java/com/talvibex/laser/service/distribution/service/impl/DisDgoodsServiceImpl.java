/*
 * Implements the distribution goods service over three tables: goods, goods scope rules and goods
 * supply rows, each reached through its own mapper and a set of private helpers that validate
 * input, copy domain objects onto models, stamp defaults and wrap mapper failures in ApiException.
 * Public operations write the database first and then bring the DisUtil cache in step: goods JSON
 * keyed by channel and tenant, per-goods scope hashes keyed by goods code and tenant, and supply
 * lists keyed by channel and tenant. Scope changes also maintain price configuration through the
 * price service, and the batch and delete paths queue channel send records. The channel, price and
 * channel send services are fetched lazily from the Spring context, while the mappers and the
 * other services arrive through setters.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsMapper;
import com.talvibex.laser.service.distribution.dao.DisDgoodsScopelistMapper;
import com.talvibex.laser.service.distribution.dao.DisDgoodsupMapper;
import com.talvibex.laser.service.distribution.domain.ChannelScopeDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistnewReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsupDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsupReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.distribution.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.distribution.esdis.SenddisPutThread;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsup;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistnewService;
import com.talvibex.laser.service.distribution.service.DisDgoodsService;
import com.talvibex.laser.service.distribution.service.DisDgoodsuplistService;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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

public class DisDgoodsServiceImpl extends BaseServiceImpl implements DisDgoodsService {
	/**
	 * Prefix for every ApiException code and log key raised here, e.g. SYS_CODE +
	 * ".updateDgoodsModel.num" when an update touches other than one row.
	 */
	private static final String SYS_CODE = "dis.DisDgoodsServiceImpl";

	/**
	 * The mappers are injected by setters and used by the helpers without null checks, so they
	 * must be set before any public method runs.
	 */
	private DisDgoodsMapper disDgoodsMapper;
	private DisDgoodsScopelistMapper disDgoodsScopelistMapper;
	private DisDgoodsupMapper disDgoodsupMapper;
	/**
	 * Filled on first use by getDisChannelService instead of by a setter.
	 */
	private DisChannelService disChannelService;
    /**
     * Saves the supply list and attachment rows that saveDgoods creates for a new goods record.
     */
    DisDgoodsuplistService disDgoodsuplistService;
    
	
    public void setDisDgoodsuplistService(DisDgoodsuplistService disDgoodsuplistService) {
		this.disDgoodsuplistService = disDgoodsuplistService;
	}

	/**
	 * Looks the bean up by name in the Spring context on the first call and keeps it, so later
	 * calls reuse the same reference.
	 */
	private DisChannelService getDisChannelService() {
        if (null == disChannelService) {
            this.disChannelService = (DisChannelService) SpringApplicationContextUtil.getBean("disChannelService");
        }
        return disChannelService;
    }
	public void setDisDgoodsMapper(DisDgoodsMapper disDgoodsMapper) {
		this.disDgoodsMapper = disDgoodsMapper;
	}

	public void setDisDgoodsScopelistMapper(DisDgoodsScopelistMapper disDgoodsScopelistMapper) {
		this.disDgoodsScopelistMapper = disDgoodsScopelistMapper;
	}

	public void setDisDgoodsupMapper(DisDgoodsupMapper disDgoodsupMapper) {
		this.disDgoodsupMapper = disDgoodsupMapper;
	}

	/**
	 * Supplies the gmtCreate and gmtModified stamps; returns null only if creating the date
	 * throws, after logging it.
	 */
	private Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the goods domain is valid; otherwise each blank required field
	 * appends its own message ending in ";", so the caller reports all problems in one string. For
	 * example, blank member code and tenant code give two messages back to back. A null domain
	 * gives one fixed message.
	 */
	private String checkDgoods(DisDgoodsDomain disDgoodsDomain) {
		if (null == disDgoodsDomain) {
			return "参数为空";
		}
		String msg = "";
        if (StringUtils.isBlank(disDgoodsDomain.getMemberCode())) {
            msg += "MemberCode为空;";
        }
        if (StringUtils.isBlank(disDgoodsDomain.getMemberMcode())) {
            msg += "MemberMcode为空;";
        }
        if (StringUtils.isBlank(disDgoodsDomain.getChannelCode())) {
            msg += "channelCode为空;";
        }
        if (StringUtils.isBlank(disDgoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
		return msg;
	}

	/**
	 * Sets insert defaults: data state 0 and creation time only when absent, modification time
	 * always, and a generated code from createUUIDString when the goods code is blank, so callers
	 * can rely on a non-blank code afterwards.
	 */
	private void setDgoodsDefault(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return;
		}
		if (null == disDgoods.getDataState()) {
			disDgoods.setDataState(0);
		}
		Date date = getSysDate();
		if (null == disDgoods.getGmtCreate()) {
			disDgoods.setGmtCreate(date);
		}
		disDgoods.setGmtModified(date);
		if (StringUtils.isBlank(disDgoods.getDgoodsCode())) {
			disDgoods.setDgoodsCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 after logging when the query fails.
	 */
	private int getDgoodsMaxCode() {
		int code = 0;
		try {
			return this.disDgoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsMaxCode", e);
			return code;
		}
	}

	private void setDgoodsUpdataDefault(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return;
		}
		disDgoods.setGmtModified(getSysDate());
	}

	/**
	 * A null model is a no-op; any mapper failure is rethrown as ApiException with the
	 * ".saveDgoodsModel.ex" suffix.
	 */
	private void saveDgoodsModel(DisDgoods disDgoods) throws ApiException {
		if (null == disDgoods) {
			return;
		}
		try {
			disDgoodsMapper.insert(disDgoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDgoodsModel.ex", e);
		}
		return;
	}

	/**
	 * A null or empty list returns without touching the database; otherwise all rows go to the
	 * mapper in one batch insert.
	 */
	public void saveDgoodsBatchModel(List<DisDgoods> disDgoodsList) throws ApiException {
		if (null == disDgoodsList || disDgoodsList.isEmpty()) {
			return;
		}
		try {
			this.disDgoodsMapper.insertBatch(disDgoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDgoodsBatchModel.ex", e);
		}
		return;
	}

	/**
	 * Returns null both for a null id and when the mapper throws, so callers cannot tell a query
	 * failure from a missing row.
	 */
	private DisDgoods getDgoodsModelById(Integer dgoodsId) {
		if (null == dgoodsId) {
			return null;
		}
		try {
			return disDgoodsMapper.selectByPrimaryKey(dgoodsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsModelById", e);
			return null;
		}
	}

	/**
	 * The map must carry tenantCode and dgoodsCode; an empty map returns null without a query.
	 */
	private DisDgoods getDgoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return disDgoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by tenant and goods code and requires exactly one deleted row: zero matches or
	 * several matches both raise ApiException.
	 */
	private void delDgoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.disDgoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDgoodsModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delDgoodsModelByCode.num");
		}
	}

	/**
	 * Same one-row rule as the by-code delete, keyed by primary key.
	 */
	private void deleteDgoodsModel(Integer dgoodsId) throws ApiException {
		if (null == dgoodsId) {
			return;
		}
		int i = 0;
		try {
			i = disDgoodsMapper.deleteByPrimaryKey(dgoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsModel.num");
		}
	}

	/**
	 * The selective update writes the model's non-null fields; the update must affect exactly one
	 * row or ApiException is raised.
	 */
	private void updateDgoodsModel(DisDgoods disDgoods) throws ApiException {
		if (null == disDgoods) {
			return;
		}
		int i = 0;
		try {
			i = disDgoodsMapper.updateByPrimaryKeySelective(disDgoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDgoodsModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateDgoodsModel.num");
		}
	}

	/**
	 * Passes the new and the expected old state to the mapper together with the id. Unlike the
	 * delete helpers, any positive count is accepted and only zero affected rows fails; a null id
	 * or null new state skips the update silently.
	 */
	private void updateStateDgoodsModel(Integer dgoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == dgoodsId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("dgoodsId", dgoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = disDgoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsModel.null");
		}
	}

	/**
	 * Same rules as updateStateDgoodsModel, but the row is picked by tenant and goods code.
	 */
	private void updateStateDgoodsModelByCode(String tenantCode, String dgoodsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(dgoodsCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsCode", dgoodsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.disDgoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsModelByCode.ex", e);
		}
		if (i <= 0)
			throw new ApiException(SYS_CODE + ".updateStateDgoodsModelByCode.null");
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when null; update paths pass the
	 * row loaded from the database so the copy lands on top of it. Returns null when the copy
	 * throws.
	 */
	private DisDgoods makeDgoods(DisDgoodsDomain disDgoodsDomain,
			DisDgoods disDgoods) {
		if (null == disDgoodsDomain) {
			return null;
		}
		if (null == disDgoods) {
			disDgoods = new DisDgoods();
		}
		try {
			BeanUtils.copyAllPropertys(disDgoods, disDgoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDgoods", e);
			return null;
		}
		return disDgoods;
	}

	/**
	 * Builds a return domain from a model by property copy; null input or a failed copy yields
	 * null.
	 */
	private DisDgoodsReDomain makeDisDgoodsReDomain(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return null;
		}
		DisDgoodsReDomain reDomain = new DisDgoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, disDgoods);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisDgoodsReDomain", e);
			return null;
		}

		return reDomain;
	}

	/**
	 * Returns null instead of an empty list when the query throws, so callers check for both.
	 */
	private List<DisDgoods> queryDgoodsModelPage(Map<String, Object> parammap) {
		try {
			return disDgoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDgoodsModel", e);
		}
		return null;
	}

	/**
	 * Yields 0 when the count query throws, so a page can report zero records after an error.
	 */
	private int countDgoods(Map<String, Object> map) {
		int i = 0;
		try {
			i = disDgoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDgoods", e);
		}
		return i;
	}

	/**
	 * Produces an insertable goods model: validation messages are thrown as ApiException, then the
	 * domain is copied and defaults applied, and finally the channel version is bumped through the
	 * channel service for the goods' channel and tenant and stored on the new row.
	 */
	private DisDgoods createDisDgoods(DisDgoodsDomain disDgoodsDomain) {
		String msg = checkDgoods(disDgoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveDgoods.checkDgoods", msg);
		}
		DisDgoods disDgoods = makeDgoods(disDgoodsDomain, null);
		setDgoodsDefault(disDgoods);
        Integer ver = getDisChannelService().updateChannelVer(disDgoods.getChannelCode(), disDgoods.getTenantCode());
        disDgoods.setChannelVer(ver);
        
		return disDgoods;
	}

	/**
	 * A scope rule needs a goods code and a tenant code; blank fields add messages just like
	 * checkDgoods.
	 */
	private String checkDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
		if (null == disDgoodsScopelistDomain) {
			return "参数为空";
		}
		String msg = "";
        if (StringUtils.isBlank(disDgoodsScopelistDomain.getDgoodsCode())) {
            msg += "DgoodsCode为空;";
        }
        if (StringUtils.isBlank(disDgoodsScopelistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
		return msg;
	}

	/**
	 * Scope defaults mirror the goods defaults: state 0, creation time if absent, modification
	 * time, and a generated scope code when blank.
	 */
	private void setDgoodsScopelistDefault(DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return;
		}
		if (null == disDgoodsScopelist.getDataState()) {
			disDgoodsScopelist.setDataState(Integer.valueOf(0));
		}
		Date date = getSysDate();
		if (null == disDgoodsScopelist.getGmtCreate()) {
			disDgoodsScopelist.setGmtCreate(date);
		}
		disDgoodsScopelist.setGmtModified(date);
		if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistCode())) {
			disDgoodsScopelist.setDgoodsScopelistCode(createUUIDString());
		}
	}

	/**
	 * Returns the scope mapper's maximum code, or 0 after logging a failure.
	 */
	private int getDgoodsScopelistMaxCode() {
		int code = 0;
		try {
			return this.disDgoodsScopelistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsScopelistMaxCode", e);
			return code;
		}
	}

	private void setDgoodsScopelistUpdataDefault(
			DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return;
		}
		disDgoodsScopelist.setGmtModified(getSysDate());
	}

	/**
	 * Null input is a no-op; mapper failures become ApiException.
	 */
	private void saveDgoodsScopelistModel(DisDgoodsScopelist disDgoodsScopelist) throws ApiException {
		if (null == disDgoodsScopelist) {
			return;
		}
		try {
			this.disDgoodsScopelistMapper.insert(disDgoodsScopelist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDgoodsScopelistModel.ex", e);
		}
		return;
	}

	/**
	 * Null or empty lists skip the batch insert.
	 */
	private void saveDgoodsScopelistBatchModel(List<DisDgoodsScopelist> disDgoodsScopelistList) throws ApiException {
		if (null == disDgoodsScopelistList || disDgoodsScopelistList.isEmpty()) {
			return;
		}
		try {
			this.disDgoodsScopelistMapper.insertBatch(disDgoodsScopelistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDgoodsScopelistBatchModel.ex", e);
		}
		return;
	}

	/**
	 * Returns null both when the id is null and when the lookup throws.
	 */
	private DisDgoodsScopelist getDgoodsScopelistModelById(Integer dgoodsScopelistId) {
		if (null == dgoodsScopelistId) {
			return null;
		}
		try {
			return this.disDgoodsScopelistMapper.selectByPrimaryKey(dgoodsScopelistId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsScopelistModelById", e);
		}
		return null;
	}

	/**
	 * Lookup by tenantCode and dgoodsScopelistCode from the map; an empty map returns null.
	 */
	private DisDgoodsScopelist getDgoodsScopelistModelByCode(
			Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.disDgoodsScopelistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsScopelistModelByCode", e);
		}
		return null;
	}

	/**
	 * Requires exactly one scope row to be deleted, so an unknown code raises ApiException.
	 */
	private void delDgoodsScopelistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.disDgoodsScopelistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDgoodsScopelistModelByCode.ex", e);
		}
		if (1 != num)
			throw new ApiException(SYS_CODE + ".delDgoodsScopelistModelByCode.num");
	}

	/**
	 * Deletes every scope row for a goods code and tenant with no count check, so zero matches are
	 * accepted; callers use it to clear a goods' rules before rewriting them.
	 */
	private void delDgoodsScopelistModelByDgoodsCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		try {
			this.disDgoodsScopelistMapper.delByDgoodsCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDgoodsScopelistModelByDgoodsCode.ex", e);
		}
	}

	/**
	 * Deletion by primary key must remove exactly one row.
	 */
	private void deleteDgoodsScopelistModel(Integer dgoodsScopelistId) throws ApiException {
		if (null == dgoodsScopelistId) {
			return;
		}
		int i = 0;
		try {
			i = this.disDgoodsScopelistMapper.deleteByPrimaryKey(dgoodsScopelistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsScopelistModel.num");
		}
	}

	/**
	 * Selective update of a scope row; anything but one affected row throws.
	 */
	private void updateDgoodsScopelistModel(DisDgoodsScopelist disDgoodsScopelist) throws ApiException {
		if (null == disDgoodsScopelist) {
			return;
		}
		int i = 0;
		try {
			i = this.disDgoodsScopelistMapper.updateByPrimaryKeySelective(disDgoodsScopelist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDgoodsScopelistModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateDgoodsScopelistModel.num");
		}
	}

	/**
	 * State change by id; the old state travels to the mapper with the new one and only zero
	 * affected rows fails.
	 */
	private void updateStateDgoodsScopelistModel(Integer dgoodsScopelistId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == dgoodsScopelistId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("dgoodsScopelistId", dgoodsScopelistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.disDgoodsScopelistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistModel.null");
		}
	}

	/**
	 * State change by tenant and scope code, with the same zero-row rule.
	 */
	private void updateStateDgoodsScopelistModelByCode(String tenantCode, String dgoodsScopelistCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(dgoodsScopelistCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsScopelistCode", dgoodsScopelistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.disDgoodsScopelistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsScopelistModelByCode.null");
		}
	}

	/**
	 * Overlays the domain onto the given scope model, or a new one when null; a failed copy
	 * returns null.
	 */
	private DisDgoodsScopelist makeDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain, DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelistDomain) {
			return null;
		}
		if (null == disDgoodsScopelist) {
			disDgoodsScopelist = new DisDgoodsScopelist();
		}
		try {
			BeanUtils.copyAllPropertys(disDgoodsScopelist, disDgoodsScopelistDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDgoodsScopelist", e);
			return null;
		}
		return disDgoodsScopelist;
	}

	/**
	 * Builds the scope return domain; null on null input or copy failure.
	 */
	private DisDgoodsScopelistReDomain makeDisDgoodsScopelistReDomain(
			DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return null;
		}
		DisDgoodsScopelistReDomain reDomain = new DisDgoodsScopelistReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, disDgoodsScopelist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisDgoodsScopelistReDomain", e);
			return null;
		}

		return reDomain;
	}

	/**
	 * Returns null when the query throws; setCache and updateGoodsCache treat null like an empty
	 * list.
	 */
	private List<DisDgoodsScopelist> queryDgoodsScopelistModelPage(Map<String, Object> parammap) {
		try {
			return this.disDgoodsScopelistMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDgoodsScopelistModel", e);
		}
		return null;
	}

    /**
     * Runs the mapper's error query with the same parameters; failures are logged under the normal
     * query's key and give null.
     */
    private List<DisDgoodsScopelist> queryDgoodsScopelistModelErrorPage(Map<String, Object> parammap) {
        try {
            return this.disDgoodsScopelistMapper.queryError(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgoodsScopelistModel", e);
        }
        return null;
    }

	/**
	 * Scope count, 0 when the query throws.
	 */
	private int countDgoodsScopelist(Map<String, Object> map) {
		int i = 0;
		try {
			i = disDgoodsScopelistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDgoodsScopelist", e);
		}
		return i;
	}

	/**
	 * Validates, copies and applies defaults, so the returned model has a scope code and a data
	 * state of 0 unless the domain supplied one.
	 */
	private DisDgoodsScopelist createDisDgoodsScopelist(
			DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
		String msg = checkDgoodsScopelist(disDgoodsScopelistDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveDgoodsScopelist.checkDgoodsScopelist", msg);
		}
		DisDgoodsScopelist disDgoodsScopelist = makeDgoodsScopelist(disDgoodsScopelistDomain, null);
		setDgoodsScopelistDefault(disDgoodsScopelist);
		return disDgoodsScopelist;
	}

	/**
	 * A supply row needs a non-blank DgoodsupPeotype and tenant code.
	 */
	private String checkDgoodsup(DisDgoodsupDomain disDgoodsupDomain) {
		if (null == disDgoodsupDomain) {
			return "参数为空";
		}
		String msg = "";
        if (StringUtils.isBlank(disDgoodsupDomain.getDgoodsupPeotype())) {
            msg += "DgoodsupPeotype为空;";
        }
        if (StringUtils.isBlank(disDgoodsupDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
		return msg;
	}

	/**
	 * Supply defaults; the creation and modification stamps come from two separate getSysDate
	 * calls and can differ by a few milliseconds.
	 */
	private void setDgoodsupDefault(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return;
		}
		if (null == disDgoodsup.getDataState()) {
			disDgoodsup.setDataState(Integer.valueOf(0));
		}
		if (null == disDgoodsup.getGmtCreate()) {
			disDgoodsup.setGmtCreate(getSysDate());
		}
		disDgoodsup.setGmtModified(getSysDate());
		if (StringUtils.isBlank(disDgoodsup.getDgoodsupCode())) {
			disDgoodsup.setDgoodsupCode(createUUIDString());
		}
	}

	/**
	 * Returns the supply mapper's maximum code, or 0 after logging.
	 */
	private int getDgoodsupMaxCode() {
		int code = 0;
		try {
			return this.disDgoodsupMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsupMaxCode", e);
			return code;
		}
	}

	/**
	 * Only refreshes gmtModified before a supply update.
	 */
	private void setDgoodsupUpdataDefault(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return;
		}
		disDgoodsup.setGmtModified(getSysDate());
	}

	/**
	 * Null is a no-op; a mapper failure becomes ApiException.
	 */
	private void saveDgoodsupModel(DisDgoodsup disDgoodsup) throws ApiException {
		if (null == disDgoodsup) {
			return;
		}
		try {
			this.disDgoodsupMapper.insert(disDgoodsup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDgoodsupModel.ex", e);
		}
		return;
	}

	/**
	 * Empty lists skip the batch insert.
	 */
	private void saveDgoodsupBatchModel(List<DisDgoodsup> disDgoodsupList) throws ApiException {
		if (null == disDgoodsupList || disDgoodsupList.isEmpty()) {
			return;
		}
		try {
			this.disDgoodsupMapper.insertBatch(disDgoodsupList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDgoodsupBatchModel.ex", e);
		}
		return;
	}

	/**
	 * Returns null on null id or on query failure.
	 */
	private DisDgoodsup getDgoodsupModelById(Integer dgoodsupId) {
		if (null == dgoodsupId) {
			return null;
		}
		try {
			return this.disDgoodsupMapper.selectByPrimaryKey(dgoodsupId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsupModelById", e);
		}
		return null;
	}

	/**
	 * Lookup by tenantCode and dgoodsupCode; an empty map returns null.
	 */
	private DisDgoodsup getDgoodsupModelByCode(
			Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.disDgoodsupMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDgoodsupModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one supply row must be deleted, otherwise ApiException.
	 */
	private void delDgoodsupModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.disDgoodsupMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDgoodsupModelByCode.ex", e);
		}
		if (1 != num)
			throw new ApiException(SYS_CODE + ".delDgoodsupModelByCode.num");
	}

	/**
	 * Primary-key delete with the same one-row rule.
	 */
	private void deleteDgoodsupModel(Integer dgoodsupId) throws ApiException {
		if (null == dgoodsupId) {
			return;
		}
		int i = 0;
		try {
			i = this.disDgoodsupMapper.deleteByPrimaryKey(dgoodsupId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsupModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteDgoodsupModel.num");
		}
	}

	/**
	 * Selective supply update that must touch exactly one row.
	 */
	private void updateDgoodsupModel(DisDgoodsup disDgoodsup)
			throws ApiException {
		if (null == disDgoodsup) {
			return;
		}
		int i = 0;
		try {
			i = this.disDgoodsupMapper.updateByPrimaryKeySelective(disDgoodsup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateDgoodsupModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateDgoodsupModel.num");
		}
	}

	/**
	 * Supply state change by id; zero affected rows fails.
	 */
	private void updateStateDgoodsupModel(Integer dgoodsupId, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == dgoodsupId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("dgoodsupId", dgoodsupId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.disDgoodsupMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsupModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsupModel.null");
		}
	}

	/**
	 * Supply state change by tenant and code; zero affected rows fails.
	 */
	private void updateStateDgoodsupModelByCode(String tenantCode, String dgoodsupCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(dgoodsupCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsupCode", dgoodsupCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.disDgoodsupMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsupModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateDgoodsupModelByCode.null");
		}
	}

	/**
	 * Overlays the supply domain onto the given or a new model; a copy failure returns null.
	 */
	private DisDgoodsup makeDgoodsup(DisDgoodsupDomain disDgoodsupDomain,
			DisDgoodsup disDgoodsup) {
		if (null == disDgoodsupDomain) {
			return null;
		}
		if (null == disDgoodsup) {
			disDgoodsup = new DisDgoodsup();
		}
		try {
			BeanUtils.copyAllPropertys(disDgoodsup, disDgoodsupDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDgoodsup", e);
			return null;
		}
		return disDgoodsup;
	}

	/**
	 * Builds the supply return domain by property copy.
	 */
	private DisDgoodsupReDomain makeDisDgoodsupReDomain(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return null;
		}
		DisDgoodsupReDomain reDomain = new DisDgoodsupReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, disDgoodsup);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDisDgoodsupReDomain", e);
			return null;
		}

		return reDomain;
	}

	/**
	 * Null on query failure.
	 */
	private List<DisDgoodsup> queryDgoodsupModelPage(Map<String, Object> parammap) {
		try {
			return this.disDgoodsupMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDgoodsupModel", e);
		}
		return null;
	}

	/**
	 * 0 on count failure.
	 */
	private int countDgoodsup(Map<String, Object> map) {
		int i = 0;
		try {
			i = disDgoodsupMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDgoodsup", e);
		}
		return i;
	}

	/**
	 * Throws the collected messages on invalid input, then copies and applies supply defaults.
	 */
	private DisDgoodsup createDisDgoodsup(DisDgoodsupDomain disDgoodsupDomain) {
		String msg = checkDgoodsup(disDgoodsupDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveDgoodsup.checkDgoodsup", msg);
		}
		DisDgoodsup disDgoodsup = makeDgoodsup(disDgoodsupDomain, null);
		setDgoodsupDefault(disDgoodsup);
		return disDgoodsup;
	}
	/**
	 * 
	 * 新增公共概念 /货品
	 */
	public String saveDgoods(DisDgoodsDomain disDgoodsDomain)
			throws ApiException {
		// The goods row is inserted before its children so the generated goods code exists when
		// the scope, supply and attachment entries are stamped with the goods' properties.
		DisDgoods disDgoods = createDisDgoods(disDgoodsDomain);
		saveDgoodsModel(disDgoods);
		// 设置货品范围
		saveDgoodsListDomain(disDgoodsDomain.getDisDgoodsScopelistDomainList(), disDgoods);
		// 设置供应商品
		saveDgoodsuplistDomain(disDgoodsDomain.getDisDgoodsuplistDomainList(), disDgoods);
		// 设置附件
		saveDgoodsuplistFileDomain(disDgoodsDomain.getDisDgoodsuplistFileDomainList(), disDgoods);
		// The cache write comes last because it also rebuilds the goods' scope hashes from the
		// database, which now holds the scope rows saved above.
		updateDgoodsCache(disDgoods);
		return disDgoods.getDgoodsCode();
	}

	/**
	 * @param disDgoodsuplistFileDomainList
	 * @param disDgoods
	 */
	private void saveDgoodsuplistFileDomain(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList, DisDgoods disDgoods) {
		// Copies the goods onto every attachment entry so each carries the goods' codes, then
		// hands the whole list to the supply list service in one batch; an empty list or null
		// goods does nothing.
		if(ListUtil.isEmpty(disDgoodsuplistFileDomainList)||null==disDgoods)
			return;
		for (DisDgoodsuplistFileDomain disDgoodsuplistFileDomain : disDgoodsuplistFileDomainList) {
			try {
				BeanUtils.copyAllPropertys(disDgoodsuplistFileDomain, disDgoods);
			} catch (Exception e) {
			}
		}
		disDgoodsuplistService.saveDgoodsuplistFileBatch(disDgoodsuplistFileDomainList);
	}

	/**
	 * @param disDgoodsuplistDomainList
	 * @param disDgoods
	 */
	private void saveDgoodsuplistDomain(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList, DisDgoods disDgoods) {
		// Same stamping as the attachment list, then one batch save of the supply list entries.
		if(ListUtil.isEmpty(disDgoodsuplistDomainList)||null==disDgoods)
			return;
		for (DisDgoodsuplistDomain disDgoodsuplistDomain : disDgoodsuplistDomainList) {
			try {
				BeanUtils.copyAllPropertys(disDgoodsuplistDomain, disDgoods);
			} catch (Exception e) {
			}
		}
		disDgoodsuplistService.saveDgoodsuplistBatch(disDgoodsuplistDomainList);
	}

	/**
	 * @param disDgoodsScopelistDomainList
	 * @param disDgoods
	 */
	private void saveDgoodsListDomain(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, DisDgoods disDgoods) {
		// Replaces a goods' scope rules: rows for the goods code and tenant are deleted first,
		// each entry is stamped with the goods' properties, and the public batch save inserts them
		// and updates the scope cache and price settings. If the first entry's valuen is
		// "removeAll", the batch save inserts nothing, so the goods ends with no scope rows.
		if(ListUtil.isEmpty(disDgoodsScopelistDomainList)||null==disDgoods)
			return;
		Map<String,Object> map=new HashMap<String ,Object>();
		map.put("dgoodsCode", disDgoods.getDgoodsCode());
		map.put("tenantCode", disDgoods.getTenantCode());
		delDgoodsScopelistModelByDgoodsCode(map);
		for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : disDgoodsScopelistDomainList) {
			try {
				BeanUtils.copyAllPropertys(disDgoodsScopelistDomain, disDgoods);
			} catch (Exception e) {
			}
		}
		saveDgoodsScopelistBatch(disDgoodsScopelistDomainList);
	}

	/**
	 * @param disDgoodsScopelistDomainList
	 * @param disDgoods
	 */
	private void updateDgoodsListDomain(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, DisDgoods disDgoods) {
		// An empty list returns before any delete, so an update that sends no scope entries keeps
		// the existing rules.
		if(ListUtil.isEmpty(disDgoodsScopelistDomainList)||null==disDgoods)
			return;
		delDgoodsScopelistModelByDgoodsCode(getQueryMapParam("dgoodsCode,tenantCode", new Object[]{disDgoods.getDgoodsCode(),disDgoods.getTenantCode()}));
		saveDgoodsListDomain(disDgoodsScopelistDomainList, disDgoods);
	}
	/**
	 * Saves items one at a time through saveDgoods; returns "" after all succeed and null for
	 * empty input. When one item throws, the items before it have already gone through saveDgoods.
	 */
	public String saveDgoodsBatch(List<DisDgoodsDomain> disDgoodsDomainList)
			throws ApiException {
		if (null == disDgoodsDomainList || disDgoodsDomainList.isEmpty()) {
			return null;
		}
		
		for (DisDgoodsDomain disDgoodsDomain : disDgoodsDomainList) {
			saveDgoods(disDgoodsDomain);
		}
		return "";
	}

	/**
	 * After the state write, a new state of -1 reloads the row and removes its goods and scope
	 * cache entries; any other new state leaves the cache as it was.
	 */
	public void updateDgoodsState(Integer dgoodsId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateDgoodsModel(dgoodsId, dataState, oldDataState);
		if(-1==dataState){
			DisDgoods disDgoods=getDgoods(dgoodsId);
			deleteDgoodsCache(disDgoods);
		}
		
	}

	/**
	 * The by-code variant of updateDgoodsState, with the same -1 cache rule.
	 */
	public void updateDgoodsStateByCode(String tenantCode, String dgoodsCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateDgoodsModelByCode(tenantCode, dgoodsCode, dataState,
				oldDataState);
		if(-1==dataState){
			DisDgoods disDgoods=getDgoodsByCode(tenantCode, dgoodsCode);
			deleteDgoodsCache(disDgoods);
		}
	}

	/**
	 * Validates the domain, loads the row by id and overlays the domain onto it, stamps the
	 * modification time, bumps the channel version, then writes only the non-null fields.
	 */
	public void updateDgoods(DisDgoodsDomain disDgoodsDomain)
			throws ApiException {
		String msg = checkDgoods(disDgoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateDgoods.checkDgoods", msg);
		}
		DisDgoods oldDisDgoods = getDgoodsModelById(disDgoodsDomain.getDgoodsId());
		if (null == oldDisDgoods) {
			throw new ApiException(SYS_CODE + ".updateDgoods.null", "数据为空");
		}
		DisDgoods disDgoods = makeDgoods(disDgoodsDomain, oldDisDgoods);
		setDgoodsUpdataDefault(disDgoods);
		
        Integer ver = getDisChannelService().updateChannelVer(disDgoods.getChannelCode(), disDgoods.getTenantCode());
        disDgoods.setChannelVer(ver);
        
		updateDgoodsModel(disDgoods);
		//重新从数据库查询更新后的数据
		oldDisDgoods = getDgoodsModelById(disDgoodsDomain.getDgoodsId());
		if (null == oldDisDgoods) {
			throw new ApiException(SYS_CODE + ".updateDgoods.null", "数据为空");
		}
		updateDgoodsCache(oldDisDgoods);
		
		// 设置货品范围
        updateDgoodsListDomain(disDgoodsDomain.getDisDgoodsScopelistDomainList(), oldDisDgoods);
        
	}

	/**
	 * Returns null when the id is null or the lookup fails.
	 */
	public DisDgoods getDgoods(Integer dgoodsId) {
		return getDgoodsModelById(dgoodsId);
	}

	/**
	 * The row is read before the delete so its codes are still there to clear the cache; the cache
	 * is cleared first, so it stays cleared even if the one-row delete then throws.
	 */
	public void deleteDgoods(Integer dgoodsId) throws ApiException {
		DisDgoods disDgoods=getDgoods(dgoodsId);
		deleteDgoodsCache(disDgoods);
		deleteDgoodsModel(dgoodsId);
	}

	/**
	 * List and record count come from the same parameter map; a failed list query leaves the list
	 * null while the count can still be positive.
	 */
	@Override
	public QueryResult<DisDgoods> queryDgoodsPage(Map<String, Object> map) {
		List<DisDgoods> disDgoodsList = queryDgoodsModelPage(map);
		QueryResult<DisDgoods> queryResult = new QueryResult<DisDgoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDgoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disDgoodsList);
		return queryResult;
	}

	/**
	 * Returns null when no row matches or the lookup fails.
	 */
	public DisDgoods getDgoodsByCode(String tenantCode, String dgoodsCode)
			throws ApiException {
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsCode", dgoodsCode);
		return getDgoodsModelByCode(map);
	}

	/**
	 * Reads the row first so its cache keys survive the delete; the one-row delete runs before the
	 * cache removal, so a failed delete leaves the cache untouched.
	 */
	public void deleteDgoodsByCode(String tenantCode, String dgoodsCode) throws ApiException {
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsCode", dgoodsCode);
		DisDgoods disDgoods=getDgoodsByCode(tenantCode, dgoodsCode);
		delDgoodsModelByCode(map);
		deleteDgoodsCache(disDgoods);
	}

	/**
	 * Inserts one scope rule, writes it to the scope cache and, when the domain has a goods code,
	 * updates the goods' price settings through savePrice; returns the scope code.
	 */
	public String saveDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain)
			throws ApiException {
		DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
		saveDgoodsScopelistModel(disDgoodsScopelist);
		updateDgoodsScopeCache(disDgoodsScopelist); //产品关联维度处理
		if(StringUtils.isNotBlank(disDgoodsScopelistDomain.getDgoodsCode())){
			savePrice(disDgoodsScopelist);//有货品代码的，就需要修改face分销价格，也就是商品分销
		}
		
		return disDgoodsScopelist.getDgoodsScopelistCode();
	}

	/**
	 * Lazily fetched from the Spring context by name and type on first use.
	 */
	DisDpriceService disDpriceService;
	public DisDpriceService getDisDpriceService() {
		if(disDpriceService==null){
			disDpriceService=SpringApplicationContextUtil.getBean("disDpriceService", DisDpriceService.class);
		}
		return disDpriceService;
	}


	/**
	 * 规则修改，商品分销，把数据删除
	 * 
	 * @param disDgoodsScopelist
	 */
	private void deletePrice(DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return;
		}
		// Only scope rules tied to a goods code touch price settings. The first price record found
		// for the goods and tenant supplies the price code, and a conf built from the rule's type,
		// term, values and description, with pro "2", is passed to the price service's delete;
		// with no price record nothing happens.
		if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode())){

			DisDpriceConfDomain disDpriceConf = new DisDpriceConfDomain();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dgoodsCode", disDgoodsScopelist.getDgoodsCode());
			map.put("tenantCode", disDgoodsScopelist.getTenantCode());
			QueryResult<DisDprice> disDprceListR = getDisDpriceService().queryDpricePage(map); 
			if(null==disDprceListR||ListUtil.isEmpty(disDprceListR.getList())){
				return ;
			}

			// Only the first record of the returned page is used, even when several exist.
			String dpriceCode = disDprceListR.getList().get(0).getDpriceCode();
			try {
				BeanUtils.copyAllPropertys(disDpriceConf, disDgoodsScopelist);
			} catch (Exception e) {
			}
			disDpriceConf.setDpriceCode(dpriceCode);
			disDpriceConf.setDpriceConfType(disDgoodsScopelist.getDgoodsScopelistType());
			disDpriceConf.setDpriceConfTerm(disDgoodsScopelist.getDgoodsScopelistTerm());
			disDpriceConf.setDpriceConfValue(disDgoodsScopelist.getDgoodsScopelistValue());
			disDpriceConf.setDpriceConfValuen(disDgoodsScopelist.getDgoodsScopelistValuen());
			disDpriceConf.setDpriceConfValuename(disDgoodsScopelist.getDgoodsScopelistValuename());
			disDpriceConf.setDpriceConfValueno(disDgoodsScopelist.getDgoodsScopelistValueno());
			disDpriceConf.setDpriceConfDes(disDgoodsScopelist.getDgoodsScopelistDes());
			disDpriceConf.setDpriceConfPro("2");
			getDisDpriceService().delDpriceConfByGoods(disDpriceConf);
		}
	}

	/**
	 * 规则新增，商品分销上新处理
	 * 
	 * @param disDgoodsScopelist
	 * @return
	 */
	private String savePrice(DisDgoodsScopelist disDgoodsScopelist) {
		// Returns null for null input, "" when the rule has no goods code, the new price's result
		// when none existed, and otherwise the existing price code.
		if (null == disDgoodsScopelist) {
			return null;
		}
		if(StringUtils.isBlank(disDgoodsScopelist.getDgoodsCode())){
			return "";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dgoodsCode", disDgoodsScopelist.getDgoodsCode());
		map.put("tenantCode", disDgoodsScopelist.getTenantCode());
		QueryResult<DisDprice> disDprceListR = getDisDpriceService().queryDpricePage(map);
		
		// No price for this goods yet: a price named after the rule's channel name, with pro "2"
		// and sync "1", is created with a single conf mirroring the rule.
		if(null==disDprceListR||ListUtil.isEmpty(disDprceListR.getList())){
			
			DisDpriceDomain disDpriceDomain =new DisDpriceDomain();
			List<DisDpriceConf> disDpriceConfList=new ArrayList<DisDpriceConf>();
			
			DisDpriceConf disDpriceConf = new DisDpriceConf();
			try {
				BeanUtils.copyAllPropertys(disDpriceDomain, disDgoodsScopelist);
				BeanUtils.copyAllPropertys(disDpriceConf, disDgoodsScopelist);
				disDpriceDomain.setDpriceName(disDgoodsScopelist.getChannelName());
				disDpriceDomain.setDpricePro("2");
				disDpriceDomain.setDpriceSync("1");
				
				disDpriceConf.setDpriceConfType(disDgoodsScopelist.getDgoodsScopelistType());
				disDpriceConf.setDpriceConfTerm(disDgoodsScopelist.getDgoodsScopelistTerm());
				disDpriceConf.setDpriceConfValue(disDgoodsScopelist.getDgoodsScopelistValue());
				disDpriceConf.setDpriceConfValuen(disDgoodsScopelist.getDgoodsScopelistValuen());
				disDpriceConf.setDpriceConfValuename(disDgoodsScopelist.getDgoodsScopelistValuename());
				disDpriceConf.setDpriceConfValueno(disDgoodsScopelist.getDgoodsScopelistValueno());
				disDpriceConf.setDpriceConfDes(disDgoodsScopelist.getDgoodsScopelistDes());
				disDpriceConf.setDpriceConfPro("2");
				disDpriceConfList.add(disDpriceConf);
				disDpriceDomain.setDisDpriceConfList(disDpriceConfList);
			} catch (Exception e) {
			}
			return getDisDpriceService().saveDprice(disDpriceDomain);
		}
		  
		// A price exists: one conf mirroring the rule is added to the first price found, through
		// the batch save by goods.
		String dpriceCode = disDprceListR.getList().get(0).getDpriceCode();
		List<DisDpriceConfDomain> list = new ArrayList<DisDpriceConfDomain>();
		DisDpriceConfDomain disDpriceConf = new DisDpriceConfDomain();
		list.add(disDpriceConf);
		try {
			BeanUtils.copyAllPropertys(disDpriceConf, disDgoodsScopelist);
			disDpriceConf.setDpriceCode(dpriceCode);
			disDpriceConf.setDpriceConfType(disDgoodsScopelist.getDgoodsScopelistType());
			disDpriceConf.setDpriceConfTerm(disDgoodsScopelist.getDgoodsScopelistTerm());
			disDpriceConf.setDpriceConfValue(disDgoodsScopelist.getDgoodsScopelistValue());
			disDpriceConf.setDpriceConfValuen(disDgoodsScopelist.getDgoodsScopelistValuen());
			disDpriceConf.setDpriceConfValuename(disDgoodsScopelist.getDgoodsScopelistValuename());
			disDpriceConf.setDpriceConfValueno(disDgoodsScopelist.getDgoodsScopelistValueno());
			disDpriceConf.setDpriceConfDes(disDgoodsScopelist.getDgoodsScopelistDes());
			disDpriceConf.setDpriceConfPro("2");
		} catch (Exception e) {
		}
		getDisDpriceService().saveDpriceConfBatchByGoods(list);
		return dpriceCode;
	}

	/**
	 * 规则新增，商品分销上新处理,货品同步标志
	 * 
	 * @param disDgoodsScopelist
	 */
	private void updateDgoodsSyn(DisDgoodsScopelist disDgoodsScopelist) {
		// Marks the goods as synced ("1") through updateDgoods, so validation, channel version
		// bump, cache refresh and scope handling all run; nothing happens when the goods is
		// missing or already "1".
		if (null == disDgoodsScopelist) {
			return;
		}
		DisDgoods disDgoods=getDgoodsByCode(disDgoodsScopelist.getTenantCode(),disDgoodsScopelist.getDgoodsCode());
		if(null==disDgoods||"1".equals(disDgoods.getDgoodsSync())){
			return;
		}
		disDgoods.setDgoodsSync("1");
		DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
		try {
			BeanUtils.copyAllPropertys(disDgoodsDomain, disDgoods);
		} catch (Exception e) {
		}
		updateDgoods(disDgoodsDomain);
	}
	DisChannelsendService disChannelsendService;
	/**
	 * Lazily fetched by bean name on first use.
	 */
	public DisChannelsendService getDisChannelsendService() {
		if(null==disChannelsendService){
			this.disChannelsendService = (DisChannelsendService) SpringApplicationContextUtil.getBean("disChannelsendService");
		}
		return disChannelsendService;
	}
	/**
	 * 保存或更新产品关联维度
	 */
	public DisChannelsend saveOrUpdateDgoodsScopelistBatch(
	        List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList ,boolean sendflag)
			throws ApiException {
		// Checks the list and the first entry's goods code, then delegates with the send direction
		// "ex", which makes the queued message carry the whole channel.
		if (ListUtil.isEmpty(disDgoodsScopelistDomainList)) {
		    logger.error("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch","disDgoodsScopelistDomainList is null");
			return null;
		}
        if (StringUtils.isBlank(disDgoodsScopelistDomainList.get(0).getDgoodsCode())) {
            logger.error("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch","getDgoodsCode is null");
            return null;
        }
        return saveOrUpdateDgoodsScopelistBatchType(disDgoodsScopelistDomainList, sendflag, "ex");
	  }
	    
    /**
     * 保存或更新产品关联维度
     */
    public DisChannelsend saveOrUpdateDgoodsScopelistBatchType(
            List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList ,boolean sendflag,String type)
            throws ApiException {
        if (ListUtil.isEmpty(disDgoodsScopelistDomainList)) {
            logger.error("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatchType","disDgoodsScopelistDomainList is null");
            return null;
        }
        if (StringUtils.isBlank(disDgoodsScopelistDomainList.get(0).getDgoodsCode())) {
            logger.error("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatchType","getDgoodsCode is null");
            return null;
        }
        // A blank type falls back to "ex".
        if (StringUtils.isBlank(type)) {
            type="ex";
        }
        DisDgoods disDgoods=null;
        String dgoodsCode="";
        // disDgoodsMap caches each goods by code so it is loaded once; updatedisDgoodsMap records
        // goods that gained an active (state 0) rule; delmap groups rule values by type and term
        // for the outgoing message.
        Map<String, DisDgoods> disDgoodsMap = new HashMap<String, DisDgoods>();
        Map<String, Boolean> updatedisDgoodsMap = new HashMap<String, Boolean>();
        Map<String, Map<String, String>> delmap = new HashMap<String, Map<String,String>>();
        ChannelScopeDomain channelScopeDomain=new ChannelScopeDomain();
        // The ChannelScopeDomain holds the same delmap instance, so values added in the loop
        // appear in its JSON later.
        channelScopeDomain.setUpdatemap(delmap);
        channelScopeDomain.setUpdateType("disDprice");
        Map<String,String> delchilmap=new HashMap<String,String>();
        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : disDgoodsScopelistDomainList) {
            dgoodsCode=disDgoodsScopelistDomain.getDgoodsCode();
            disDgoods = disDgoodsMap.get(dgoodsCode);
            if (null == disDgoods) {
                // Every goods is loaded with the first entry's tenant code; a missing goods aborts
                // with the tenant and goods code in the message.
                disDgoods = getDgoodsByCode(disDgoodsScopelistDomainList.get(0).getTenantCode(), dgoodsCode);
                if (null == disDgoods) {
                    throw new ApiException("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch.disDgoods",
                            disDgoodsScopelistDomainList.get(0).getTenantCode()+"="+ dgoodsCode);
                }
                disDgoodsMap.put(dgoodsCode, disDgoods);
            }
            // The message's tenant and channel end up as those of the last entry's goods.
            channelScopeDomain.setTenantCode(disDgoods.getTenantCode());
            channelScopeDomain.setChannelCode(disDgoods.getChannelCode());
            // A blank term defaults to "=" on the domain, so both the grouping and the saved row
            // use it.
            if (StringUtils.isBlank(disDgoodsScopelistDomain.getDgoodsScopelistTerm())) {
                disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
            }
            delchilmap = delmap.get(disDgoodsScopelistDomain.getDgoodsScopelistType());
            if (null == delchilmap) {
                delchilmap=new HashMap<String,String>();
                delmap.put(disDgoodsScopelistDomain.getDgoodsScopelistType(), delchilmap);
            }
           // Values with the same type and term are comma-joined; for example (brand,=,A),
           // (brand,=,B), (cat,>,C) give {brand:{"=":"A,B"}, cat:{">":"C"}}.
           String t =delchilmap.get(disDgoodsScopelistDomain.getDgoodsScopelistTerm());
           if(StringUtils.isNotBlank(t))
               t+=",";
           else
               t="";
            t += disDgoodsScopelistDomain.getDgoodsScopelistValue();
            delchilmap.put(disDgoodsScopelistDomain.getDgoodsScopelistTerm(), t);
            // Entries without an id are inserted as new rules; entries with an id update the
            // existing row.
            if (null == disDgoodsScopelistDomain.getDgoodsScopelistId()) {
                DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
                if (null != disDgoodsScopelistDomain.getDgoodsScopelistState()) {
                    disDgoodsScopelist.setDataState(disDgoodsScopelistDomain.getDgoodsScopelistState());
                }
                // A rule saved in state 0 flags its goods for the sync-flag update after the loop.
                if (0 == disDgoodsScopelist.getDataState()) {
                    updatedisDgoodsMap .put(dgoodsCode, true);
                }
                saveDgoodsScopelistModel(disDgoodsScopelist);
                // Price settings are touched only when the entry asks for it through isPriceSave.
                if (disDgoodsScopelistDomain.isPriceSave()) 
                    savePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
                updateDgoodsScopeCache(disDgoodsScopelist);
            } else {
                // The update branch also goes through createDisDgoodsScopelist, so validation and
                // defaults run before the selective update by the domain's id.
                DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
                // On update an explicit scope state overrides the default 0.
                if (null != disDgoodsScopelistDomain.getDgoodsScopelistState()) {
                    disDgoodsScopelist.setDataState(disDgoodsScopelistDomain.getDgoodsScopelistState());
                }
                updateDgoodsScopelistModel(disDgoodsScopelist);
                if (disDgoodsScopelistDomain.isPriceSave()) 
                    savePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
                updateDgoodsScopeCache(disDgoodsScopelist);
                if (0 == disDgoodsScopelist.getDataState()) {
                    updatedisDgoodsMap .put(dgoodsCode, true);
                }
            }
        }
        // Flagged goods leave disDgoodsMap, get sync "1" persisted when not already set, and have
        // their cache rewritten directly.
        for (String key : updatedisDgoodsMap.keySet()) {
            disDgoods = disDgoodsMap.remove(key);
            if(null!=disDgoods&&!"1".equals(disDgoods.getDgoodsSync())){
                disDgoods.setDgoodsSync("1");
                updateDgoodsModel(disDgoods);
            }
            updateDgoodsCache(disDgoods);
        }
        // Goods that gained no active rule go through updateGoodsCache, which may reset their sync
        // flag to "0" when they have no active rules left.
        if (MapUtil.isNotEmpty(disDgoodsMap )) 
            for (String key : disDgoodsMap.keySet()) {
                updateGoodsCache(disDgoodsMap.get(key));
            }
        if(sendflag){
            // The channel comes from whatever goods the variable last held, so a batch spanning
            // several channels sends only one of them.
            DisChannel disChannel =getDisChannelService().getChannelByCode(disDgoods.getTenantCode(), disDgoods.getChannelCode());
            if (null == disChannel ) {
                throw new ApiException("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch.disChannel");
            }
            DisChannelsendDomain disChannelsendDomain =new DisChannelsendDomain();
           
            // Type "ex" sends the full channel JSON; any other type sends the grouped rule values
            // from channelScopeDomain.
            if(!type.equals("ex"))
                disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(channelScopeDomain));  //新增消息
            else
                disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
            
            disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
            disChannelsendDomain.setChannelsendDir(type);  // 发到分销的数据
            disChannelsendDomain.setChannelsendType("DisChannel");
            disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
            return getDisChannelsendService().saveChannelsend(disChannelsendDomain);
        }
       return null;
      }
    
   

    /**
     * 货品为空，处理资源范围规则
     */
    public void sendDgoodsScopelist(String tenantCode,String channelCode)
            throws ApiException {
        // The tenant code is logged at error level on every call.
        logger.error("dis.DisDgoodsServiceImpl.sendDgoodsScopelist.tenantCode",tenantCode);
        if(StringUtils.isBlank(tenantCode)) {
            logger.error("dis.DisDgoodsServiceImpl.sendDgoodsScopelist.tenantCode is null");
            return ;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(channelCode))
            parammap.put("channelCode",channelCode);
        // Selects up to 100 rules of type goodsNo with goodsType "0", optionally limited to one
        // channel.
        parammap.put("dgoodsScopelistType", "goodsNo"); //只处理，资源规格
        parammap.put("goodsType", "0"); //只处理未处理的
        parammap.put("startRow", 0);
        parammap.put("rows",100);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        List<DisDgoodsScopelist> disDgoodsScopelists = queryDgoodsScopelistModelPage(parammap);
        if (ListUtil.isEmpty(disDgoodsScopelists)) {
            logger.error("dis.DisDgoodsServiceImpl.sendDgoodsScopelist.disDgoodsScopelists is null");
            return;
        }
        Date sysDate = getSysDate();
        // The cutoff is 10 minutes (600,000 ms) before now; with now at 1,000,000 ms the cutoff is
        // 400,000 ms, so a rule created at 300,000 ms counts as timed out and one created at
        // 500,000 ms does not.
        long time=sysDate.getTime()-10*60*1000; //10分钟前的时间点
        SupQueryResult<RsResourceGoodsReDomain> queryResult;
        String list =null;
        for (DisDgoodsScopelist disDgoodsScopelist : disDgoodsScopelists) {
            map.put("channelCode", disDgoodsScopelist.getChannelCode());
            map.put("goodsNo", disDgoodsScopelist.getDgoodsScopelistValue());
            queryResult = queryResourceGoods(map);
            // When the resource service already knows the goods number for the channel, the rule
            // is marked goodsType "1" with the current time in DpriceEydate and skipped.
            if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
                disDgoodsScopelist.setDpriceEydate(sysDate);
                disDgoodsScopelist.setGoodsType("1"); //这个产品，他们系统已存在，资源范围已经处理
                updateDgoodsScopelistModel(disDgoodsScopelist);
                continue;
            }
            // Rules still at "0" and older than the cutoff are marked "2" and not sent again.
            if("0".equals(disDgoodsScopelist.getGoodsType())&&null!=disDgoodsScopelist.getGmtCreate()&&time>disDgoodsScopelist.getGmtCreate().getTime()){  //产品规则创建10分钟以上还没查询到的
                disDgoodsScopelist.setGoodsType("2"); //超时仍未查询到
                updateDgoodsScopelistModel(disDgoodsScopelist);
                continue;
            }
            // Remaining goods numbers are joined with commas, e.g. "N1,N2", for one combined
            // request.
            if(StringUtils.isBlank(list))
                list=disDgoodsScopelist.getDgoodsScopelistValue();
            else
                list+=","+disDgoodsScopelist.getDgoodsScopelistValue();
        }
        // Sends the joined goods numbers for the tenant to the resource service; nothing is sent
        // when every rule was resolved or timed out.
        if(StringUtils.isNotBlank(list)){
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("goodsNo", list);
            param.put("tenantCode", tenantCode);
            sendResourceGoods(param);
        }else{
            logger.error("dis.DisDgoodsServiceImpl.sendDgoodsScopelist.list is null");
        }
    }
    /**
     * Internal API codes used for the resource goods query and for the channel update request.
     */
    private static  String apiCode="rs.resourceGoods.queryResourceGoodsPage";
    private static  String sendUpdateChannelQuwey="rs.resource.sendUpdateChannelQuwey";
    /**
     * Serialises the parameters to JSON under the "map" key and queries the resource goods page
     * through getQueryResutl.
     */
    protected SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return getQueryResutl(apiCode, paramMap,RsResourceGoodsReDomain.class);
    }

    /**
     * Sends the JSON-wrapped parameters through internalInvoke; no result is read.
     */
    protected void sendResourceGoods(Map<String, Object> param){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
         internalInvoke(sendUpdateChannelQuwey, paramMap);
    }

    /**
     * Saves one "ex" channel send record per entry, so entries for the same channel produce
     * several records; a missing channel throws after the earlier records were saved.
     */
    @Override
    public String saveChannelsendBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistList)
            throws ApiException {
        List<DisChannelsend> disChannelsendList = new ArrayList<DisChannelsend>();
        for (DisDgoodsScopelistDomain disDgoodsScopelist : disDgoodsScopelistList) {
            DisChannel disChannel = getDisChannelService().getChannelByCode(disDgoodsScopelist.getTenantCode(),
                    disDgoodsScopelist.getChannelCode());
            if (null == disChannel) {
                throw new ApiException("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch.disChannel");
            }
            DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
            disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
            disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
            disChannelsendDomain.setChannelsendDir("ex");  // 发到分销的数据,全量替换
            disChannelsendDomain.setChannelsendType("DisChannel");
            disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
            DisChannelsend disChannelsend=getDisChannelsendService().saveChannelsend(disChannelsendDomain);
            disChannelsendList.add(disChannelsend);
        }
        // The saved records are submitted together as one SenddisPutThread to the sender service's
        // put pool.
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
        return "success";
    
    }
	/**
	 * Returns null for an empty list or when the first entry has no goods code, "" when the first
	 * entry's valuen is "removeAll", and otherwise the code of the last rule created.
	 */
	public String saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList)
			throws ApiException {
		if (null == disDgoodsScopelistDomainList || disDgoodsScopelistDomainList.isEmpty()) {
			return null;
		}
		
		if (StringUtils.isBlank(disDgoodsScopelistDomainList.get(0).getDgoodsCode())) {
            return null;
        }
		List<DisDgoodsScopelist> disDgoodsScopelistList = new ArrayList<DisDgoodsScopelist>();
		String code = "";
		if(!"removeAll".equals(disDgoodsScopelistDomainList.get(0).getDgoodsScopelistValuen())){
			for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : disDgoodsScopelistDomainList) {
				// Every entry is validated and built before the batch insert, so one invalid entry
				// aborts the batch before any row is written.
				DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
				code = disDgoodsScopelist.getDgoodsScopelistCode();
				disDgoodsScopelistList.add(disDgoodsScopelist);
			}
	        saveDgoodsScopelistBatchModel(disDgoodsScopelistList);
	        // After the insert each rule is written to the scope cache and its price settings are
	        // updated.
	        for (DisDgoodsScopelist disDgoodsScopelist : disDgoodsScopelistList) {
	            updateDgoodsScopeCache(disDgoodsScopelist);
	            savePrice(disDgoodsScopelist);//有货品代码的，就需要修改face分销价格，也就是商品分销
	        }
		}
		return code;
	}

	/**
	 * After the state write, -1 drops the rule from the scope cache; moving from -1 to any other
	 * state removes its entries and writes them again, e.g. restoring a rule from -1 to 0 puts it
	 * back into the cache.
	 */
	public void updateDgoodsScopelistState(Integer dgoodsScopelistId,
			Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDgoodsScopelistModel(dgoodsScopelistId, dataState,
				oldDataState);
		if(-1==dataState){
			DisDgoodsScopelist disDgoodsScopelist=getDgoodsScopelist(dgoodsScopelistId);
			deleteDgoodsScopeCache(disDgoodsScopelist);
		}
		else if(null!=oldDataState&&-1==oldDataState){
			// The restore path reloads the row so the cache gets the stored values.
			DisDgoodsScopelist disDgoodsScopelist=getDgoodsScopelist(dgoodsScopelistId);
            deleteDgoodsScopeDelCache(disDgoodsScopelist);
            updateDgoodsScopeCache(disDgoodsScopelist);
		}
	}

	/**
	 * By-code variant with the same rules for -1 and for leaving -1.
	 */
	public void updateDgoodsScopelistStateByCode(String tenantCode, String dgoodsScopelistCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDgoodsScopelistModelByCode(tenantCode, dgoodsScopelistCode,
				dataState, oldDataState);
		if(-1==dataState){
			DisDgoodsScopelist disDgoodsScopelist=getDgoodsScopelistByCode(tenantCode, dgoodsScopelistCode);
			deleteDgoodsScopeCache(disDgoodsScopelist);
		}
		else if(null!=oldDataState&&-1==oldDataState){
			DisDgoodsScopelist disDgoodsScopelist=getDgoodsScopelistByCode(tenantCode, dgoodsScopelistCode);
            deleteDgoodsScopeDelCache(disDgoodsScopelist);
            updateDgoodsScopeCache(disDgoodsScopelist);
		}
	}

	/**
	 * Validates, loads the rule by id, overlays the domain, stamps the modification time and
	 * writes only non-null fields.
	 */
	public void updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain)
			throws ApiException {
		String msg = checkDgoodsScopelist(disDgoodsScopelistDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(	SYS_CODE + ".updateDgoodsScopelist.checkDgoodsScopelist", msg);
		}
		DisDgoodsScopelist oldDisDgoodsScopelist = getDgoodsScopelistModelById(disDgoodsScopelistDomain.getDgoodsScopelistId());
		if (null == oldDisDgoodsScopelist) {
			throw new ApiException(SYS_CODE + ".updateDgoodsScopelist.null", "数据为空");
		}
		DisDgoodsScopelist disDgoodsScopelist = makeDgoodsScopelist(disDgoodsScopelistDomain, oldDisDgoodsScopelist);
		setDgoodsScopelistUpdataDefault(disDgoodsScopelist);
		updateDgoodsScopelistModel(disDgoodsScopelist);
		// Every successful update passes the rule to savePrice again, which adds a price conf when
		// a price already exists.
		savePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
		updateDgoodsScopeCache(disDgoodsScopelist);
	}

	public DisDgoodsScopelist getDgoodsScopelist(Integer dgoodsScopelistId) {
		return getDgoodsScopelistModelById(dgoodsScopelistId);
	}

	/**
	 * Deletes one rule, removes its price conf when it has a goods code, refreshes the goods cache
	 * and queues a "delScope" message listing the removed value for the rule's channel.
	 */
	public DisChannelsend deleteDgoodsScopelist(Integer dgoodsScopelistId) throws ApiException {
		DisDgoodsScopelist disDgoodsScopelist=getDgoodsScopelist(dgoodsScopelistId);
		deleteDgoodsScopelistModel(dgoodsScopelistId);
		if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode())){
			deletePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
		}
		
        // channelCode starts empty and is set from the rule before the channel lookup.
        String channelCode = "";
        String tenantCode = disDgoodsScopelist.getTenantCode();
        ChannelScopeDomain channelScopeDomain=new ChannelScopeDomain();
        Map<String, Map<String, String>> delmap = new HashMap<String, Map<String,String>>();
        channelScopeDomain.setDelmap(delmap);
        channelScopeDomain.setTenantCode(tenantCode);
        channelScopeDomain.setUpdateType("disDprice");
        channelScopeDomain.setChannelCode(channelCode);
        Map<String,String> delchilmap=new HashMap<String,String>();
        DisDgoods disDgoods=getDgoodsByCode(disDgoodsScopelist.getTenantCode(), disDgoodsScopelist.getDgoodsCode());
        if (null == disDgoods) {
            throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsScopelist.disDgoods",
                    disDgoodsScopelist.getTenantCode()+"="+ disDgoodsScopelist.getDgoodsCode());
        }
        // Runs after the row delete, so the scope hashes rebuilt by updateGoodsCache no longer
        // contain this rule.
        updateGoodsCache(disDgoods);
        channelCode=disDgoodsScopelist.getChannelCode();
        if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
            disDgoodsScopelist.setDgoodsScopelistTerm("=");
        }
        delchilmap = delmap.get(disDgoodsScopelist.getDgoodsScopelistType());
        if (null == delchilmap) {
            delchilmap=new HashMap<String,String>();
            delmap.put(disDgoodsScopelist.getDgoodsScopelistType(), delchilmap);
        }
       // Same comma-join as the batch path; with a single rule the map holds one type, one term
       // and one value.
       String t =delchilmap.get(disDgoodsScopelist.getDgoodsScopelistTerm());
       if(StringUtils.isNotBlank(t))
           t+=",";
       else
           t="";
        t += disDgoodsScopelist.getDgoodsScopelistValue();
        delchilmap.put(disDgoodsScopelist.getDgoodsScopelistTerm(), t);

		// A missing channel throws after the rule and its price conf are already deleted.
		DisChannel disChannel =getDisChannelService().getChannelByCode(tenantCode, channelCode);
        if (null == disChannel ) {
            throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsScopelistByCode.disChannel");
        }
        channelScopeDomain.setChannelCode(channelCode);
        DisChannelsendDomain disChannelsendDomain =new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(channelScopeDomain));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("delScope");  // 下发渠道的删除范围数据
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
        return getDisChannelsendService().saveChannelsend(disChannelsendDomain);
	}

    /**
     * 范围更新后，刷新货品缓存并保存渠道下发数据
     * @param disDgoodsScopelist
     */
    @SuppressWarnings("unused")
    private DisChannelsend deleteCacheAll(DisDgoodsScopelist disDgoodsScopelist) {
        // Refreshes the goods' cache under the lock and saves an "ex" channel send carrying the
        // full channel; a missing channel or goods throws before anything is saved.
        if (null == disDgoodsScopelist) {
            return null;
        }
        DisChannel disChannel =getDisChannelService().getChannelByCode(disDgoodsScopelist.getTenantCode(), disDgoodsScopelist.getChannelCode());
        if (null == disChannel ) {
            throw new ApiException("dis.DisDgoodsServiceImpl.deleteCacheAll.disChannel");
        }
        DisDgoods disDgoods=getDgoodsByCode(disDgoodsScopelist.getTenantCode(), disDgoodsScopelist.getDgoodsCode());
        if (null == disDgoods) {
            throw new ApiException("dis.DisDgoodsServiceImpl.deleteCacheAll.disDgoods",
                    disDgoodsScopelist.getTenantCode()+"="+ disDgoodsScopelist.getDgoodsCode());
        }
        updateGoodsCache(disDgoods);
        DisChannelsendDomain disChannelsendDomain =new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("ex");  // 发到分销的数据
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
        return getDisChannelsendService().saveChannelsend(disChannelsendDomain);
    }


    /*
     * 加锁刷新货品缓存，无有效范围时重置同步标志
     * @param disDgoods
     * @return 是否重置了同步标志
     */
    private boolean updateGoodsCache(DisDgoods disDgoods) {
        // Serialises cache refreshes of one goods through a setnx lock on a key built from goods
        // code and tenant. Under the lock, a goods with sync "1" and no rules in state 0 is reset
        // to sync "0" and persisted, then the goods and scope caches are rewritten; returns true
        // only when the flag was reset.
        if (null == disDgoods) {
            return false;
        }
        // For goods G1 of tenant T1 the lock key is "nx-G1-T1".
        String key = "nx-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode();
        boolean flag = DisUtil.setnx(key, key, 2);
        int i = 0;
        try {
            // Retries setnx with a 100 ms sleep after each attempt; the counter allows 1000
            // retries, so waiting can last about 100 seconds before ApiException is thrown.
            while (!flag) {
                if (i >= 1000) {
                    // On timeout the lock is still held by another caller, so the key is left to
                    // its holder and the finally block does not delete it.
                    throw new ApiException("dis.DisDgoodsServiceImpl.updateGoodsCache.i", key);
                }
                i++;
                flag = DisUtil.setnx(key, key, 2);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            boolean re=false;
            // Only goods already marked synced are checked for remaining active rules.
            if(null!=disDgoods&&"1".equals(disDgoods.getDgoodsSync())){
                Map<String, Object> parammap = new HashMap<>();
                parammap.put("dataState", 0);
                parammap.put("dgoodsCode", disDgoods.getDgoodsCode());
                parammap.put("tenantCode", disDgoods.getTenantCode());
                List<DisDgoodsScopelist> scopelist = queryDgoodsScopelistModelPage(parammap);
                if(ListUtil.isEmpty(scopelist)){
                    disDgoods.setDgoodsSync("0");
                    updateDgoodsModel(disDgoods);
                    re=true;
                }
            }
            // The cache write happens in every case, whether or not the flag changed.
            updateDgoodsCache(disDgoods);
            return re;
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            // The lock is released whenever it was taken, including when the flag update or cache write throws.
            if (flag) {
                DisUtil.del(key);
            }
        }
    }

	/**
	 * List and count share the same parameter map; a failed list query yields a null list.
	 */
	@Override
	public QueryResult<DisDgoodsScopelist> queryDgoodsScopelistPage(Map<String, Object> map) {
		List<DisDgoodsScopelist> disDgoodsScopelistList = queryDgoodsScopelistModelPage(map);
		QueryResult<DisDgoodsScopelist> queryResult = new QueryResult<DisDgoodsScopelist>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDgoodsScopelist(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disDgoodsScopelistList);
		return queryResult;
	}

	/**
	 * Returns null when no rule matches or the lookup fails.
	 */
	public DisDgoodsScopelist getDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode)
			throws ApiException {
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsScopelistCode", dgoodsScopelistCode);
		return getDgoodsScopelistModelByCode(map);
	}

	/**
	 * Accepts several scope codes joined by commas and handles them one by one, then queues a
	 * single "delScope" message for them all; blank tenant or codes return null.
	 */
	public DisChannelsend deleteDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(dgoodsScopelistCode)){
			return null;
		}
	        
		// "S1,S2" becomes two codes, each deleted with the one-row rule, so an unknown code stops
		// the loop with earlier codes already deleted.
		String[] array = dgoodsScopelistCode.split(",");
		Map<String, Object> map = new HashMap();
        String channelCode = "";
        map.put("tenantCode", tenantCode);
        ChannelScopeDomain channelScopeDomain=new ChannelScopeDomain();
        Map<String, Map<String, String>> delmap = new HashMap<String, Map<String,String>>();
        channelScopeDomain.setDelmap(delmap);
        channelScopeDomain.setTenantCode(tenantCode);
        channelScopeDomain.setUpdateType("disDprice");
        channelScopeDomain.setChannelCode(channelCode);
        Map<String,String> delchilmap=new HashMap<String,String>();
		for(String s:array){
			// The same map is reused; only the scope code changes between iterations.
			map.put("dgoodsScopelistCode", s);
			DisDgoodsScopelist disDgoodsScopelist=getDgoodsScopelistByCode(tenantCode, s);
			delDgoodsScopelistModelByCode(map);
			if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode()))
				deletePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
	        DisDgoods disDgoods=getDgoodsByCode(disDgoodsScopelist.getTenantCode(), disDgoodsScopelist.getDgoodsCode());
	        if (null == disDgoods) {
	            throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsScopelist.disDgoods",
	                    disDgoodsScopelist.getTenantCode()+"="+ disDgoodsScopelist.getDgoodsCode());
	        }
	        updateGoodsCache(disDgoods);
	        // The channel of the last processed rule decides which channel receives the message.
	        channelCode=disDgoodsScopelist.getChannelCode();
	        if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
	            disDgoodsScopelist.setDgoodsScopelistTerm("=");
	        }
	        delchilmap = delmap.get(disDgoodsScopelist.getDgoodsScopelistType());
	        if (null == delchilmap) {
	            delchilmap=new HashMap<String,String>();
	            delmap.put(disDgoodsScopelist.getDgoodsScopelistType(), delchilmap);
	        }
	       String t =delchilmap.get(disDgoodsScopelist.getDgoodsScopelistTerm());
	       if(StringUtils.isNotBlank(t))
	           t+=",";
	       else
	           t="";
	        t += disDgoodsScopelist.getDgoodsScopelistValue();
	        delchilmap.put(disDgoodsScopelist.getDgoodsScopelistTerm(), t);
		}

		// A missing channel throws after all rows and price confs are already gone.
		DisChannel disChannel =getDisChannelService().getChannelByCode(tenantCode, channelCode);
        if (null == disChannel ) {
            throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsScopelistByCode.disChannel");
        }
        channelScopeDomain.setChannelCode(channelCode);
        DisChannelsendDomain disChannelsendDomain =new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(channelScopeDomain));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("delScope");  // 下发渠道的删除范围数据
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
        return getDisChannelsendService().saveChannelsend(disChannelsendDomain);
	}

	/**
	 * Inserts one supply row and merges it into the supply cache list for its channel and tenant;
	 * returns its code.
	 */
	public String saveDgoodsup(DisDgoodsupDomain disDgoodsupDomain)
			throws ApiException {
		DisDgoodsup disDgoodsup = createDisDgoodsup(disDgoodsupDomain);
		saveDgoodsupModel(disDgoodsup);
		updateDgoodsupCache(disDgoodsup); 
		return disDgoodsup.getDgoodsupCode();
	}

	/**
	 * Builds and validates all rows before the batch insert, then updates the cache for each;
	 * returns the last row's code.
	 */
	public String saveDgoodsupBatch(List<DisDgoodsupDomain> disDgoodsupDomainList)
			throws ApiException {
		if (null == disDgoodsupDomainList || disDgoodsupDomainList.isEmpty()) {
			return null;
		}
		List<DisDgoodsup> disDgoodsupList = new ArrayList<DisDgoodsup>();
		String code = "";
		for (DisDgoodsupDomain disDgoodsupDomain : disDgoodsupDomainList) {
			DisDgoodsup disDgoodsup = createDisDgoodsup(disDgoodsupDomain);
			code = disDgoodsup.getDgoodsupCode();
			disDgoodsupList.add(disDgoodsup);
		}
		saveDgoodsupBatchModel(disDgoodsupList);
		for (DisDgoodsup  disDgoodsup: disDgoodsupList) {
			updateDgoodsupCache(disDgoodsup);
		}
		return code;
	}

	/**
	 * A new state of -1 reloads the supply row and removes its goods entries from the supply
	 * cache.
	 */
	public void updateDgoodsupState(Integer dgoodsupId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateDgoodsupModel(dgoodsupId, dataState, oldDataState);
		if(-1==dataState){
			DisDgoodsup disDgoodsup=getDgoodsup(dgoodsupId);
			deleteDgoodsupCache( disDgoodsup);
		}
	}

	/**
	 * By-code variant of updateDgoodsupState.
	 */
	public void updateDgoodsupStateByCode(String tenantCode, String dgoodsupCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDgoodsupModelByCode(tenantCode, dgoodsupCode, dataState, oldDataState);
		if(-1==dataState){
			DisDgoodsup disDgoodsup=getDgoodsupByCode(tenantCode, dgoodsupCode);
			deleteDgoodsupCache( disDgoodsup);
		}
	}

	/**
	 * Validates, loads by id, overlays the domain, stamps the modification time, writes non-null
	 * fields and refreshes the supply cache.
	 */
	public void updateDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException {
		String msg = checkDgoodsup(disDgoodsupDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateDgoodsup.checkDgoodsup",msg);
		}
		DisDgoodsup oldDisDgoodsup = getDgoodsupModelById(disDgoodsupDomain
				.getDgoodsupId());
		if (null == oldDisDgoodsup) {
			throw new ApiException(SYS_CODE + ".updateDgoodsup.null", "数据为空");
		}
		DisDgoodsup disDgoodsup = makeDgoodsup(disDgoodsupDomain,
				oldDisDgoodsup);
		setDgoodsupUpdataDefault(disDgoodsup);
		updateDgoodsupModel(disDgoodsup);
		updateDgoodsupCache(disDgoodsup); 
	}

	public DisDgoodsup getDgoodsup(Integer dgoodsupId) {
		return getDgoodsupModelById(dgoodsupId);
	}

	/**
	 * Reads the row before deleting so the cache still gets its channel, tenant and goods codes;
	 * the cache is touched only after the one-row delete succeeds.
	 */
	public void deleteDgoodsup(Integer dgoodsupId) throws ApiException {
		DisDgoodsup disDgoodsup=getDgoodsup(dgoodsupId);
		deleteDgoodsupModel(dgoodsupId);
		deleteDgoodsupCache( disDgoodsup);
	}

	/**
	 * List and count use the same map.
	 */
	@Override
	public QueryResult<DisDgoodsup> queryDgoodsupPage(Map<String, Object> map) {
		List<DisDgoodsup> disDgoodsupList = queryDgoodsupModelPage(map);
		QueryResult<DisDgoodsup> queryResult = new QueryResult<DisDgoodsup>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countDgoodsup(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disDgoodsupList);
		return queryResult;
	}

	public DisDgoodsup getDgoodsupByCode(String tenantCode, String dgoodsupCode)
			throws ApiException {
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsupCode", dgoodsupCode);
		return getDgoodsupModelByCode(map);
	}

	/**
	 * By-code delete; the one-row rule applies and the cache is cleared afterwards.
	 */
	public void deleteDgoodsupByCode(String tenantCode, String dgoodsupCode) throws ApiException {
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsupCode", dgoodsupCode);
		DisDgoodsup disDgoodsup=getDgoodsupByCode(tenantCode, dgoodsupCode);
		delDgoodsupModelByCode(map);
		deleteDgoodsupCache( disDgoodsup);
	}
    /**
     * 供应商删除缓存
     * 
     * @param disDgoodsup
     */
    private void deleteDgoodsupCache(DisDgoodsup disDgoodsup) {
        // The supply cache holds, per channel-tenant entry, a JSON list of supply rows; this
        // removes every row with the same goods code and drops the entry when the list becomes
        // empty.
        if (null == disDgoodsup) {
            return;
        }
        String json = DisUtil.getRemotMap(cacheDgoodsup, disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode());
        List<DisDgoodsup> scopeList;
        if (StringUtils.isBlank(json)) {
      	  scopeList = new ArrayList<DisDgoodsup>();	
        } 
        else{
        	scopeList = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsup.class);
        }
        if (null== scopeList) {
      	  scopeList = new ArrayList<DisDgoodsup>();
      	  
        }
        else{
        	if(!scopeList.isEmpty()){
                List<DisDgoodsup> configcacheList=new ArrayList<DisDgoodsup>();
                for (DisDgoodsup  disDgoodsup2: scopeList) {
                	// With entries for goods G1, G2 and G1, removing G1 leaves only G2 to be
                	// written back.
                	if(disDgoodsup2.getDgoodsCode().equals(disDgoodsup.getDgoodsCode())){
                		 continue;
                	}
                	 configcacheList.add(disDgoodsup2);
                }
                scopeList=configcacheList;
        	}
        }
        // An empty remaining list removes the cache entry instead of storing an empty JSON array.
        if(null==scopeList||scopeList.isEmpty()){
      	  DisUtil.delMap(cacheDgoodsup, disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode());
        }
        else{
        	DisUtil.setMapVer(cacheDgoodsup, disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode(), JsonUtil.buildNormalBinder().toJson(scopeList));
        }
    }
    /**
     * 供应商更新缓存
     * 
     * @param disDgoodsup
     */
    private void updateDgoodsupCache(DisDgoodsup disDgoodsup) {
        // Reads the JSON list for the row's channel and tenant, replaces entries with the same
        // goods code by the new row and writes the list back.
        if (null == disDgoodsup) {
            return;
        }
        String json = DisUtil.getRemotMap(cacheDgoodsup, disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode());
        List<DisDgoodsup> scopeList;
        if (StringUtils.isBlank(json)) {
      	  scopeList = new ArrayList<DisDgoodsup>();	
        } 
        else{
        	scopeList = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsup.class);
        }
        if (null== scopeList) {
      	  scopeList = new ArrayList<DisDgoodsup>();
        }
        else{
        	if(!scopeList.isEmpty()){
                List<DisDgoodsup> configcacheList=new ArrayList<DisDgoodsup>();
                for (DisDgoodsup  disDgoodsup2: scopeList) {
                	// Existing entries for the same goods are replaced in place; the new entry is
                	// appended below only when no entry was replaced.
                	if(disDgoodsup2.getDgoodsCode().equals(disDgoodsup.getDgoodsCode())){
                		configcacheList.add(disDgoodsup);
                		continue;
                	}
                	configcacheList.add(disDgoodsup2);
                }
                scopeList=configcacheList;
        	}
        }
        // contains relies on the model's equals; after a replacement the list already holds this
        // instance, so it is not added twice.
        if (!scopeList.contains(disDgoodsup)) {
            scopeList.add(disDgoodsup);
        }
        DisUtil.setMapVer(cacheDgoodsup, disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode(), JsonUtil.buildNormalBinder().toJson(scopeList));
    }
	
	/**
	 * Guards against null and then removes the rule from the scope cache.
	 */
	private void deleteDgoodsScopeDelCache(DisDgoodsScopelist disDgoodsScopelist) {
        if (null == disDgoodsScopelist) {
            return;
        }
		deleteDgoodsScopeCache(disDgoodsScopelist); 
	}
	/**
     * 货品范围删除
     * 
     * @param disDgoodsScopelist
     */
    private void deleteDgoodsScopeCache(DisDgoodsScopelist disDgoodsScopelist) {
        // Removes one rule from the goods' value hash and, when needed, from its key index; a
        // blank term counts as "=".
        if (null == disDgoodsScopelist) {
            return;
        }
        if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
      	  disDgoodsScopelist.setDgoodsScopelistTerm("=");
        }
        // Range terms are stored under "type-term", while "=" and "!=" include the value, e.g.
        // "brand-=-A" versus "price->" for a greater-than rule.
        if(!(disDgoodsScopelist.getDgoodsScopelistTerm().equals("=")||disDgoodsScopelist.getDgoodsScopelistTerm().equals("!="))){
            DisUtil.delMapVer(cacheScopelist + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode(), 
              		  new String[] {disDgoodsScopelist.getDgoodsScopelistType() + "-" + disDgoodsScopelist.getDgoodsScopelistTerm()});
        }else
      	DisUtil.delMapVer(cacheScopelist + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode(), 
      			new String[] {disDgoodsScopelist.getDgoodsScopelistType() + "-" +  disDgoodsScopelist.getDgoodsScopelistTerm() + "-" + disDgoodsScopelist.getDgoodsScopelistValue()});
        
      	// The key-index entry type-term is removed only when no other value with the same type and
      	// term remains cached.
      	String scopeKey = disDgoodsScopelist.getDgoodsScopelistType() + "-" +  disDgoodsScopelist.getDgoodsScopelistTerm();
      	// Reads the remaining value hash entries after the removal to decide whether the index
      	// entry is still needed.
      	Map<String,String> remainMap = DisUtil.getRemotMapAll(cacheScopelist + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode());
      	if (MapUtil.isNotEmpty(remainMap)) {
      		for (String field : remainMap.keySet()) {
      			if (field.startsWith(scopeKey + "-")) {
      				return;
      			}
      		}
      	}
      	DisUtil.delMapVer(cacheScopelistkey + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode(), 
	  			new String[] {scopeKey});
    }
    /*
     * 货品范围 ，规则缓存
     * @param disDgoodsScopelist
     */
    private void updateDgoodsScopeCache(DisDgoodsScopelist disDgoodsScopelist) {
        // Writes a rule into the goods' value hash and its type-term key index, using the same
        // field names as deleteDgoodsScopeCache; a rule in state -1 is removed instead.
        if (null == disDgoodsScopelist) {
            return;
        }
        if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
      	  disDgoodsScopelist.setDgoodsScopelistTerm("=");
        }
        if(-1==disDgoodsScopelist.getDataState()){
			deleteDgoodsScopeCache(disDgoodsScopelist);
			return;
		}
        if(!(disDgoodsScopelist.getDgoodsScopelistTerm().equals("=")||disDgoodsScopelist.getDgoodsScopelistTerm().equals("!="))){
        	DisUtil.setMapVer(cacheScopelist + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode(), 
    	  		  disDgoodsScopelist.getDgoodsScopelistType() + "-" + disDgoodsScopelist.getDgoodsScopelistTerm(),JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
        }else
        	DisUtil.setMapVer(cacheScopelist + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode(), 
    	  			disDgoodsScopelist.getDgoodsScopelistType() + "-" + disDgoodsScopelist.getDgoodsScopelistTerm() + "-" + disDgoodsScopelist.getDgoodsScopelistValue(),JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
    	// The key index maps each type-term to itself, so readers can list which type and term
    	// combinations a goods has.
    	DisUtil.setMapVer(cacheScopelistkey + "-all-" + disDgoodsScopelist.getDgoodsCode() + "-" + disDgoodsScopelist.getTenantCode(), 
	  			disDgoodsScopelist.getDgoodsScopelistType() + "-" + disDgoodsScopelist.getDgoodsScopelistTerm(),  
	  			disDgoodsScopelist.getDgoodsScopelistType() + "-" +  disDgoodsScopelist.getDgoodsScopelistTerm());
    }
    /*
     * 货品删除缓存
     * @param disDgoods
     */
    private void deleteDgoodsCache(DisDgoods disDgoods) {
        // Removes the goods entry from the goods cache and both whole-goods scope hashes, using
        // del as well as delMap with an empty field list on each.
        if (null == disDgoods) {
            return;
        }
        // The goods cache is keyed by channel and tenant, so goods sharing a channel and tenant
        // share one entry.
        DisUtil.delMap(cacheDgoods, disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode());
        DisUtil.del(cacheScopelist + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
        DisUtil.delMap(cacheScopelist + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode(),new String[] {});
        DisUtil.del(cacheScopelistkey + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
        DisUtil.delMap(cacheScopelistkey + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode(),new String[] {});
    }
    /*
     * 货品
     * @param disDgoods
     */
    private void updateDgoodsCache(DisDgoods disDgoods) {
        // Stores the goods JSON under its channel-tenant entry, then rebuilds its scope hashes
        // from the database through setCache.
        if (null == disDgoods) {
            return;
        }
        DisUtil.setMapVer(cacheDgoods, disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDgoods));
        setCache( disDgoods);
    }

	/**
	 * 配置缓存key
	 */
	private String cacheDgoods = "DisDgoods-channelCode";
	/**
	 * 配置缓存key
	 */
	private String cacheDgoodsup = "DisDgoodsup-channelCode";
	/**
	 * 配置缓存key
	 */
	
	private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	
	/**
	 * Prefix of the per-goods key index hash, paired with the value hash under cacheScopelist.
	 */
	private String cacheScopelistkey = "DisDgoodsScopelist-DgoodsCode-key";
	
	/**
	 * Deleted by queryDgoodLoadCache when no active goods remain.
	 */
	private String cacheScopelistdel = "DisDgoodsScopelist-DgoodsCodeDel";
	
	/**
	 * Source of the goods' child rules that setCache writes to the "-child-" hashes.
	 */
	DisDgoodsScopelistnewService disDgoodsScopelistnewService;
	
	public void setDisDgoodsScopelistnewService(
			DisDgoodsScopelistnewService disDgoodsScopelistnewService) {
		this.disDgoodsScopelistnewService = disDgoodsScopelistnewService;
	}
	/*
	 * 按货品加载范围缓存
	 * @param disDgoods
	 */
	private void setCache(DisDgoods disDgoods) {
        // Rebuilds a goods' scope caches from the database: active rules fill the "-all-" key and
        // value hashes, and the child rules from the scope list service fill the "-child-" hashes;
        // when a source has no rows its two hashes are deleted.
        if (null == disDgoods) {
            return;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", 0);
        parammap.put("dgoodsCode", disDgoods.getDgoodsCode());
        parammap.put("tenantCode", disDgoods.getTenantCode());
        // Only rules in data state 0 are cached.
        List<DisDgoodsScopelist> scopelist = queryDgoodsScopelistModelPage(parammap);
        Map<String ,String> key=new HashMap<>();
        Map<String ,String> value=new HashMap<>();
        if (null != scopelist && !scopelist.isEmpty()) {
            for (DisDgoodsScopelist disDgoodsScopelist : scopelist) {
                if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                    disDgoodsScopelist.setDgoodsScopelistTerm("=");
                }
                // The key map gets one entry per type-term; the value map follows the field naming
                // of updateDgoodsScopeCache, so several "=" values of one type produce several
                // value entries but one key entry.
                key.put(disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm(), disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm());
                if(!(disDgoodsScopelist.getDgoodsScopelistTerm().equals("=")||disDgoodsScopelist.getDgoodsScopelistTerm().equals("!="))){
                    value.put(disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm(), JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));     
                }else
                    value.put(disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm()+"-"+disDgoodsScopelist.getDgoodsScopelistValue(), JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
                
            }
            // The built key map is logged at error level.
            this.logger.error("dis.DisDgoodsServiceImpl.setCache.cacheScopelistkey",JsonUtil.buildNormalBinder().toJson(key));
            DisUtil.setMapVer(cacheScopelistkey + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode(), key);
            DisUtil.setMapVer(cacheScopelist + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode(), value);
        }else{
            DisUtil.del(cacheScopelistkey + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
            DisUtil.del(cacheScopelist + "-all-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
        }
        // Child rules come from the scope list service rather than the mapper and are keyed the
        // same way under "-child-".
        List<DisDgoodsScopelistnewReDomain> newRelist = disDgoodsScopelistnewService.queryScopelistnew(disDgoods.getDgoodsCode(), disDgoods.getTenantCode());
        key=new HashMap<>();
        value=new HashMap<>();
        if (null != newRelist && !newRelist.isEmpty()) {
            for (DisDgoodsScopelistnewReDomain disDgoodsScopelist : newRelist) {
                if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
                    disDgoodsScopelist.setDgoodsScopelistTerm("=");
                }
                key.put(disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm(), disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm());
                if(!(disDgoodsScopelist.getDgoodsScopelistTerm().equals("=")||disDgoodsScopelist.getDgoodsScopelistTerm().equals("!="))){
                    value.put(disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm(), JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));     
                }else
                    value.put(disDgoodsScopelist.getDgoodsScopelistType()+"-"+disDgoodsScopelist.getDgoodsScopelistTerm()+"-"+disDgoodsScopelist.getDgoodsScopelistValue(), JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
                // Field names for each rule's own children are collected in these local maps.
                Map<String ,String> childkey=new HashMap<>();
                Map<String ,String> childvalue=new HashMap<>();
                if(ListUtil.isNotEmpty(disDgoodsScopelist.getChildList())){
                    for(DisDgoodsScopelistnewReDomain disDgoodsScopelistnewReDomain:disDgoodsScopelist.getChildList()){
                        childkey.put(disDgoodsScopelistnewReDomain.getDgoodsScopelistType()+"-"+disDgoodsScopelistnewReDomain.getDgoodsScopelistTerm(), disDgoodsScopelistnewReDomain.getDgoodsScopelistType()+"-"+disDgoodsScopelistnewReDomain.getDgoodsScopelistTerm());
                        if(!(disDgoodsScopelistnewReDomain.getDgoodsScopelistTerm().equals("=")||disDgoodsScopelistnewReDomain.getDgoodsScopelistTerm().equals("!="))){
                            childvalue.put(disDgoodsScopelistnewReDomain.getDgoodsScopelistType()+"-"+disDgoodsScopelistnewReDomain.getDgoodsScopelistTerm(), JsonUtil.buildNormalBinder().toJson(disDgoodsScopelistnewReDomain));     
                        }else
                            childvalue.put(disDgoodsScopelistnewReDomain.getDgoodsScopelistType()+"-"+disDgoodsScopelistnewReDomain.getDgoodsScopelistTerm()+"-"+disDgoodsScopelistnewReDomain.getDgoodsScopelistValue(), JsonUtil.buildNormalBinder().toJson(disDgoodsScopelistnewReDomain));
                
                    }
                }
            }
            DisUtil.setMapVer(cacheScopelistkey + "-child-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode(), key);
            DisUtil.setMapVer(cacheScopelist + "-child-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode(), value);
        }else{
            DisUtil.del(cacheScopelistkey + "-child-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
            DisUtil.del(cacheScopelist + "-child-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
        }
        

    }

	
	/**
	 * 加载货品缓存
	 */
	public void queryDgoodLoadCache() {
		// Reloads the whole cache: active goods and supply rows are written fresh; with no active
		// goods, existing cache entries are removed instead.
		this.logger.info("DisDgoodsService.queryDgoodLoadCache", "===========start==========");
		Map<String,Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", 0);
		List<DisDgoods> disDgoodsList = queryDgoodsModelPage(parammap);
		if (null != disDgoodsList && !disDgoodsList.isEmpty()) {
			
			Map<String ,String>  dgoodsMap= new ConcurrentHashMap<String, String>();
			for (DisDgoods disDgoods : disDgoodsList) {
				// Each goods JSON goes under its channel-tenant entry, so a later goods with the
				// same channel and tenant replaces an earlier one in this map; setCache also
				// rebuilds each goods' scope hashes.
				dgoodsMap.put(disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDgoods));
				setCache(disDgoods);
			}
			DisUtil.setMapVer(cacheDgoods, dgoodsMap);
			// Supply rows are selected with the same state filter and grouped into one JSON list
			// per channel-tenant entry.
			List<DisDgoodsup> uplist = queryDgoodsupModelPage(parammap);
			Map<String ,String>  dgoodsupMap= new ConcurrentHashMap<String, String>();
			if (null != uplist && !uplist.isEmpty()) {
				Map<String ,List<DisDgoodsup>>  dgoodsupListMap= new ConcurrentHashMap<String, List<DisDgoodsup>>();
				for (DisDgoodsup disDgoodsup : uplist) {
					List<DisDgoodsup> upcachelist=dgoodsupListMap.get(disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode());
					if(null==upcachelist){
						upcachelist=new ArrayList<DisDgoodsup>();
						dgoodsupListMap.put(disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode(),upcachelist);
					}
					upcachelist.add(disDgoodsup);
				}
				for(String key:dgoodsupListMap.keySet()){
					dgoodsupMap.put(key, JsonUtil.buildNormalBinder().toJson(dgoodsupListMap.get(key)));
				}
				DisUtil.setMapVer(cacheDgoodsup, dgoodsupMap);
			}
		}else{
			// The existing goods cache entries are read before the deletes so their keys can be
			// used to remove the related scope hashes.
			Map<String,String> dgoodsMap=DisUtil.getRemotMapAll(cacheDgoods);
			
			DisUtil.delVer(cacheDgoods);
			DisUtil.delVer(cacheDgoodsup);
			
			if(MapUtil.isNotEmpty(dgoodsMap)){
				for(String key:dgoodsMap.keySet()){
					DisUtil.delVer(cacheScopelist+"-"+key);
					DisUtil.delVer(cacheScopelistkey+"-"+key);
					DisUtil.delVer(cacheScopelist+"-all-"+key);
					DisUtil.delVer(cacheScopelistkey+"-all-"+key);
					DisUtil.delVer(cacheScopelistdel);
				}
			}
			this.logger.info("DisDgoodsService.queryDgoodLoadCache", "===========del-end==========");
		}
	}

	/**
	 * The scope code is matched against the rules' goods code, so all rules of that goods and
	 * tenant are deleted; the cache is not touched.
	 */
	@Override
	public void deleteDgoodsScopelistByScopeCode(String tenantCode,
			String dgoodsScopeCode) throws ApiException {
		if(StringUtils.isBlank(dgoodsScopeCode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dgoodsCode", dgoodsScopeCode);
		map.put("tenantCode", tenantCode);
		delDgoodsScopelistModelByDgoodsCode(map);
	}

	@Override
	public String querySendGoods(Map<String,Object> map ,String memberCode,String tenantCode) {
		// Returns null only when map, member code and tenant code are all empty; any one of them
		// is enough to proceed.
		if(MapUtil.isEmpty(map) && StringUtils.isBlank(memberCode) && StringUtils.isBlank(tenantCode)){
			this.logger.error("dis.DisDgoodsServiceImpl.querySendGoods.param", map+"=:="+memberCode+"=:="+tenantCode);
			return null;
		}
		Map<String,Object> pmap = new HashMap<>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		pmap.put("memberCode", memberCode);
		pmap.put("tenantCode", tenantCode);
		String result = "";
		try {
			// Forwards the JSON-wrapped map and codes to the internal router and returns its
			// string result, logging it at error level; any exception is logged with the
			// parameters and null is returned.
			result = (String) getInternalRouter().inInvoke("cmc.disGoods.querySendGoods", pmap);
			this.logger.error("dis.DisDgoodsServiceImpl.querySendGoods.param", result);
            return result;
        } catch (Exception e) {
             logger.error("dis.DisDgoodsServiceImpl.querySendGoods.", pmap );
        }
		return null;
	}

    /**
     * The list comes from the mapper's error query, while the record count comes from the regular
     * count query with the same map.
     */
    @Override
    public QueryResult<DisDgoodsScopelist> queryDgoodsScopelistErrorPage(Map<String, Object> map) {
        List<DisDgoodsScopelist> disDgoodsScopelistList = queryDgoodsScopelistModelErrorPage(map);
        QueryResult<DisDgoodsScopelist> queryResult = new QueryResult<DisDgoodsScopelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgoodsScopelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgoodsScopelistList);
        return queryResult;
    }

}
