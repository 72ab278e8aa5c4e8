/*
 * Stores and updates dgoods rows, their scope list rows and dgoodsup rows through three mappers,
 * and keeps remote cache maps in step through SupDisUtil. Each save builds a model from its domain
 * in the same order: validate required fields, copy properties, fill defaults, write, then refresh
 * the cache. A change to scope rows rebuilds the owning goods' scope cache through setCache, which
 * reads back only rows with dataState 0. The two batch scope methods also move each goods'
 * dgoodsSync flag between "1" and "0", depending on whether active scope rows remain, and can
 * record a channel send message. The channel, price and channelsend services are fetched from the
 * Spring context on first use; the others come in through setters.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsMapper;
import com.talvibex.laser.service.distribution.dao.DisDgoodsScopelistMapper;
import com.talvibex.laser.service.distribution.dao.DisDgoodsupMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.esdis.SenddisPutThread;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsupDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsupReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsup;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.model.SendSku;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistbakService;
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
import com.talvibex.laser.service.resources.domain.ChannelScopeDomain;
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

/**
 * 分销商品信息表
 * 
 *
 */
public class DisDgoodsServiceImpl extends BaseServiceImpl  implements DisDgoodsService {
	/**
	 * Prefix for the error codes and log keys built in the batch scope, delete-all and send-goods
	 * methods.
	 */
	private static final String SYS_CODE = "dis.DisDgoodsServiceImpl";
	
	/**
	 * The three mappers are set through setters only, so each must be injected before any method
	 * that reaches the database is called.
	 */
	private DisDgoodsMapper disDgoodsMapper;
	private DisDgoodsScopelistMapper disDgoodsScopelistMapper;
	private DisDgoodsupMapper disDgoodsupMapper;
	
	/**
	 * Stays null until getDisChannelService looks it up, so code in this class reads it only
	 * through that getter.
	 */
	private DisChannelService disChannelService;
	
	/**
	 * Only saveDgoodsScopelist and saveDgoodsScopelistBatch use it, to record each inserted scope
	 * row with the type "insert". There is no lazy lookup, so it must be injected.
	 */
	private DisDgoodsScopelistbakService disDgoodsScopelistbakService;
	
	


	/**
	 * Used by saveDgoods to batch-save the up-list and up-list file domains. It has a setter but
	 * no lazy lookup.
	 */
	DisDgoodsuplistService disDgoodsuplistService ;
	
	/**
	 * Filled on first call to getDisDpriceService. savePrice, deletePrice and yuShiHandle reach it
	 * only through that getter.
	 */
	DisDpriceService disDpriceService;
	
	/**
	 * Filled on first call to getDisChannelsendService, which the two batch scope methods and
	 * saveChannelsendBatch use to store send records.
	 */
	DisChannelsendService disChannelsendService;
	
	
	public DisDgoodsScopelistbakService getDisDgoodsScopelistbakService() {
		return disDgoodsScopelistbakService;
	}

	public void setDisDgoodsScopelistbakService(DisDgoodsScopelistbakService disDgoodsScopelistbakService) {
		this.disDgoodsScopelistbakService = disDgoodsScopelistbakService;
	}

	public void setDisDgoodsuplistService(DisDgoodsuplistService disDgoodsuplistService) {
		this.disDgoodsuplistService = disDgoodsuplistService;
	}



	/**
	 * The bean named "disChannelService" is looked up once and kept in the field, so later calls
	 * skip the context lookup.
	 */
	private DisChannelService getDisChannelService() {
		if(null == disChannelService){
			disChannelService = (DisChannelService) SpringApplicationContextUtil.getBean("disChannelService");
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

	
	private Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Collects every missing-field message into one string, each ending with a semicolon. An empty
	 * result means the domain passed. A domain missing both MemberCode and TenantCode gives two
	 * messages joined together. Callers throw ApiException carrying this text whenever it is not
	 * blank.
	 */
	private String checkDgoods(DisDgoodsDomain disDgoodsDomain) {
		String rs = "";
		if (null == disDgoodsDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(disDgoodsDomain.getMemberCode())) {
		    rs += "MemberCode为空;";
		}
		if (StringUtils.isBlank(disDgoodsDomain.getMemberMcode())) {
		    rs += "MemberMcode为空;";
		}
		if (StringUtils.isBlank(disDgoodsDomain.getTenantCode())) {
		    rs += "TenantCode为空;";
		}
		return rs;
	}

	/**
	 * Fills the fields an insert needs. dataState and gmtCreate are set only when absent,
	 * gmtModified is always overwritten, and a blank dgoodsCode is replaced by a generated UUID
	 * string. The child lists saved later inherit this code.
	 */
	private void setDgoodsDefault(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return;
		}
		if (null == disDgoods.getDataState()) {
		    disDgoods.setDataState(0);
		}
		// One timestamp serves both fields, so a new row gets equal gmtCreate and gmtModified.
		Date sysDate = getSysDate();
		if (null == disDgoods.getGmtCreate()) {
		    disDgoods.setGmtCreate(sysDate);
		}
		disDgoods.setGmtModified(sysDate);
		if (StringUtils.isBlank(disDgoods.getDgoodsCode())) {
		    disDgoods.setDgoodsCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the mapper throws (the error is logged).
	 */
	private int getDgoodsMaxCode() {
		int rs = 0;
		try {
			return this.disDgoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsMaxCode", e);
		}
		return rs;
	}

	/**
	 * On update only gmtModified changes, so the gmtCreate and dgoodsCode loaded from the database
	 * are kept.
	 */
	private void setDgoodsUpdataDefault(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return;
		}
		disDgoods.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped without error. Any mapper failure is rethrown as ApiException with
	 * the cause attached.
	 */
	private void saveDgoodsModel(DisDgoods disDgoods) throws ApiException {
		if (null == disDgoods) {
			return;
		}
		try {
			this.disDgoodsMapper.insert(disDgoods);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsModel.ex", e);
		}
	}

	/**
	 * Null or empty input is a no-op. Otherwise the whole list goes to a single insertBatch call.
	 */
	public void saveDgoodsBatchModel(List<DisDgoods> disDgoodsList) throws ApiException {
		if ((null == disDgoodsList) || (disDgoodsList.isEmpty())) {
			return;
		}
		try {
			this.disDgoodsMapper.insertBatch(disDgoodsList);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and for a mapper failure (logged), so callers cannot tell a
	 * missing row from a failed read.
	 */
	private DisDgoods getDgoodsModelById(Integer dgoodsId) {
		if (null == dgoodsId) {
			return null;
		}
		try {
			return this.disDgoodsMapper.selectByPrimaryKey(dgoodsId);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsModelById", e);
		}
		return null;
	}

	/**
	 * The map is expected to carry tenantCode and dgoodsCode, as getDgoodsByCode builds it. An
	 * empty map returns null without a query.
	 */
	private DisDgoods getDgoodsModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.disDgoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be deleted. A result of 0 or more than 1 throws the ".num"
	 * ApiException.
	 */
	private void delDgoodsModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int result = 0;
		try {
			result = this.disDgoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsModelByCode.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsModelByCode.num");
		}
	}

	/**
	 * Same single-row rule as the delete by code: any count other than 1 throws.
	 */
	private void deleteDgoodsModel(Integer dgoodsId) throws ApiException {
		if (null == dgoodsId) {
			return;
		}
		int result = 0;
		try {
			result = this.disDgoodsMapper.deleteByPrimaryKey(dgoodsId);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsModel.num");
		}
	}

	/**
	 * Selective update by primary key. It also requires exactly one affected row, so updating a
	 * row that no longer exists throws.
	 */
	private void updateDgoodsModel(DisDgoods disDgoods) throws ApiException {
		if (null == disDgoods) {
			return;
		}
		int result = 0;
		try {
			result = this.disDgoodsMapper.updateByPrimaryKeySelective(disDgoods);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsModel.num");
		}
	}

	/**
	 * The new state goes to the mapper together with the old one. A result of zero rows throws the
	 * ".null" ApiException. A null id or null new state returns without touching the database.
	 */
	private void updateStateDgoodsModel(Integer dgoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == dgoodsId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dgoodsId", dgoodsId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int result = 0;
		try {
			result = this.disDgoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsModel.ex", e);
		}
		if (result <= 0) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsModel.null");
		}
	}

	/**
	 * Works like the id-based state change, but matches on tenantCode and dgoodsCode. Only the
	 * dgoodsCode is checked for blank, and tenantCode is passed as given.
	 */
	private void updateStateDgoodsModelByCode(String tenantCode, String dgoodsCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((StringUtils.isBlank(dgoodsCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsCode", dgoodsCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int result = 0;
		try {
			result = this.disDgoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsModelByCode.ex", e);
		}
		if (result <= 0) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsModelByCode.null");
		}
	}

	/**
	 * When a loaded model is passed in, the domain's properties are copied onto it, so
	 * updateDgoods works on the stored row with the request's values applied. A copy failure is
	 * logged and returns null instead of throwing.
	 */
	private DisDgoods makeDgoods(DisDgoodsDomain disDgoodsDomain , DisDgoods disDgoods ) {
		if (null == disDgoodsDomain) {
			return null;
		}
		if ( null == disDgoods  ) {
			disDgoods = new DisDgoods();
		}
		try {
			BeanUtils.copyAllPropertys(disDgoods  , disDgoodsDomain);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.makeDgoods", e);
			return null;
		}
		return disDgoods ;
	}

	/**
	 * Copies a model into a new response domain, or returns null when the copy fails.
	 */
	private DisDgoodsReDomain makeDisDgoodsReDomain(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return null;
		}
		DisDgoodsReDomain disDgoodsReDomain = new DisDgoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(disDgoodsReDomain, disDgoods);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.makeDisDgoodsReDomain", e);
			return null;
		}
		return disDgoodsReDomain;
	}
	
	/**
	 * Returns null rather than an empty list when the query throws, and queryDgoodsPage passes
	 * that null on in its result.
	 */
	private List<DisDgoods> queryDgoodsModelPage(Map<String, Object> parammap) {
		try {
			return this.disDgoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.queryDgoodsModel", e);
		}
		return null;
	}

	/**
	 * Returns 0 when the count query throws, so a failed count looks like an empty table.
	 */
	private int countDgoods(Map<String,Object> map) {
		int count = 0;
		try {
			count = this.disDgoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.countDgoods", e);
		}
		return count;
	}

	/**
	 * Validation runs first, so an invalid domain throws before anything is built. Each new goods
	 * bumps its channel's version through updateChannelVer, and the returned version is stored on
	 * the row before insert.
	 */
	private DisDgoods createDisDgoods(DisDgoodsDomain disDgoodsDomain) {
		String
				checkStr = checkDgoods(disDgoodsDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoods.checkDgoods", checkStr);
		}
		DisDgoods disDgoods = makeDgoods(disDgoodsDomain, null);
				setDgoodsDefault(disDgoods);

		Integer ver = getDisChannelService().updateChannelVer(disDgoods.getChannelCode(),disDgoods.getTenantCode());
		disDgoods.setChannelVer(ver);
		return disDgoods;
	}


	/**
	 * Requires DgoodsCode and TenantCode. The messages are joined the same way as in checkDgoods.
	 */
	private String checkDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
		String rs = "";
		if (null == disDgoodsScopelistDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(disDgoodsScopelistDomain.getDgoodsCode())) {
		    rs += "DgoodsCode为空;";
		}
		if (StringUtils.isBlank(disDgoodsScopelistDomain.getTenantCode())) {
		    rs += "TenantCode为空;";
		}
		return rs;
	}

	/**
	 * Same defaults as for goods: state 0 and gmtCreate only when absent, gmtModified always, and
	 * a generated UUID when the scope list code is blank.
	 */
	private void setDgoodsScopelistDefault(DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return;
		}
		if (null == disDgoodsScopelist.getDataState()) {
		    disDgoodsScopelist.setDataState(0);
		}
		Date sysDate = getSysDate();
		if (null == disDgoodsScopelist.getGmtCreate()) {
		    disDgoodsScopelist.setGmtCreate(sysDate);
		}
		disDgoodsScopelist.setGmtModified(sysDate);
		if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistCode())) {
		    disDgoodsScopelist.setDgoodsScopelistCode(createUUIDString());
		}
	}

	/**
	 * Returns the scope mapper's maximum code, or 0 when the query fails.
	 */
	private int getDgoodsScopelistMaxCode() {
		int rs = 0;
		try {
			return this.disDgoodsScopelistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsScopelistMaxCode", e);
		}
		return rs;
	}

	private void setDgoodsScopelistUpdataDefault(DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return;
		}
		disDgoodsScopelist.setGmtModified(getSysDate());
	}

	/**
	 * A null model is ignored. A mapper failure becomes ApiException.
	 */
	private void saveDgoodsScopelistModel(DisDgoodsScopelist disDgoodsScopelist) throws ApiException {
		if (null == disDgoodsScopelist) {
			return;
		}
		try {
			this.disDgoodsScopelistMapper.insert(disDgoodsScopelist);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsScopelistModel.ex", e);
		}
	}

	/**
	 * Null or empty input does nothing. Otherwise one insertBatch call.
	 */
	private void saveDgoodsScopelistBatchModel(List<DisDgoodsScopelist> disDgoodsScopelistList) throws ApiException {
		if ((null == disDgoodsScopelistList) || (disDgoodsScopelistList.isEmpty())) {
			return;
		}
		try {
			this.disDgoodsScopelistMapper.insertBatch(disDgoodsScopelistList);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsScopelistBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id or a failed read.
	 */
	private DisDgoodsScopelist getDgoodsScopelistModelById(Integer dgoodsScopelistId) {
		if (null == dgoodsScopelistId) {
			return null;
		}
		try {
			return this.disDgoodsScopelistMapper.selectByPrimaryKey(dgoodsScopelistId);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsScopelistModelById", e);
		}
		return null;
	}

	private DisDgoodsScopelist getDgoodsScopelistModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.disDgoodsScopelistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsScopelistModelByCode", e);
		}
		return null;
	}

	/**
	 * Deletes one scope row by code. Any count other than 1 throws.
	 */
	private void delDgoodsScopelistModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int result = 0;
		try {
			result = this.disDgoodsScopelistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsScopelistModelByCode.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsScopelistModelByCode.num");
		}
	}

	/**
	 * Removes every scope row of one goods. No row count is checked, so a goods with no scope rows
	 * passes. saveDgoodsListDomain relies on this to clear the old rows before inserting new ones.
	 */
	private void delDgoodsScopelistModelByDgoodsCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}

		try {
			this.disDgoodsScopelistMapper.delByDgoodsCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsScopelistModelByDgoodsCode.ex", e);
		}

	}

	/**
	 * Deletes by primary key and requires exactly one affected row.
	 */
	private void deleteDgoodsScopelistModel(Integer dgoodsScopelistId) throws ApiException {
		if (null == dgoodsScopelistId) {
			return;
		}
		int result = 0;
		try {
			result = this.disDgoodsScopelistMapper.deleteByPrimaryKey(dgoodsScopelistId);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsScopelistModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsScopelistModel.num");
		}
	}


	/**
	 * Selective update by primary key. Zero or several affected rows throw. Both update paths of
	 * the batch scope methods depend on this.
	 */
	private void updateDgoodsScopelistModel(DisDgoodsScopelist disDgoodsScopelist) throws ApiException {
		if (null == disDgoodsScopelist) {
			return;
		}
		int result = 0;
		try {
			result = this.disDgoodsScopelistMapper.updateByPrimaryKeySelective(disDgoodsScopelist);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsScopelistModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsScopelistModel.num");
		}
	}

	/**
	 * Passes the new and old state to the mapper. Throws when no row is affected. Returns silently
	 * for a null id or null state.
	 */
	private void updateStateDgoodsScopelistModel(Integer dgoodsScopelistId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == dgoodsScopelistId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dgoodsScopelistId", dgoodsScopelistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int result = 0;
		try {
			result = this.disDgoodsScopelistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsScopelistModel.ex", e);
		}
		if (result <= 0) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsScopelistModel.null");
		}
	}

	/**
	 * State change by tenant and scope list code. A blank code or null state returns without a
	 * call.
	 */
	private void updateStateDgoodsScopelistModelByCode(String tenantCode, String dgoodsScopelistCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((StringUtils.isBlank(dgoodsScopelistCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsScopelistCode", dgoodsScopelistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int result = 0;
		try {
			result = this.disDgoodsScopelistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsScopelistModelByCode.ex", e);
		}
		if (result <= 0) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsScopelistModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one, and returns null when the copy
	 * throws.
	 */
	private DisDgoodsScopelist makeDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain , DisDgoodsScopelist disDgoodsScopelist ) {
		if (null == disDgoodsScopelistDomain) {
			return null;
		}
		if ( null == disDgoodsScopelist  ) {
			disDgoodsScopelist = new DisDgoodsScopelist();
		}
		try {
			BeanUtils.copyAllPropertys(disDgoodsScopelist  , disDgoodsScopelistDomain);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.makeDgoodsScopelist", e);
			return null;
		}
		return disDgoodsScopelist ;
	}

	/**
	 * Builds a response domain from a scope model, or returns null when the copy fails.
	 */
	private DisDgoodsScopelistReDomain makeDisDgoodsScopelistReDomain(DisDgoodsScopelist disDgoodsScopelist) {
		if (null == disDgoodsScopelist) {
			return null;
		}
		DisDgoodsScopelistReDomain disDgoodsScopelistReDomain = new DisDgoodsScopelistReDomain();
		try {
			BeanUtils.copyAllPropertys(disDgoodsScopelistReDomain, disDgoodsScopelist);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.makeDisDgoodsScopelistReDomain", e);
			return null;
		}
		return disDgoodsScopelistReDomain;
	}

		/**
		 * Returns null when the query throws. setCache treats null differently from an empty list:
		 * null leaves the cache alone, while an empty list clears it.
		 */
		private List<DisDgoodsScopelist> queryDgoodsScopelistModelPage(Map<String, Object> parammap) {
		try {
			return this.disDgoodsScopelistMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.queryDgoodsScopelistModel", e);
		}
		return null;
	}

	/**
	 * Fetches the SendSku rows for querySkuChannelPage. Returns null on failure.
	 */
	private List<SendSku> querySkuPageChannel(Map<String, Object> parammap) {
		try {
			return this.disDgoodsScopelistMapper.querySkuPageChannel(parammap);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.querySkuPageChannel", e);
		}
		return null;
	}

	/**
	 * Returns 0 on failure, so countDgoodsScopelistType then reports false.
	 */
	private int countDgoodsScopelistTypeTotal(Map<String,Object> map) {
		int countType = 0;
		try {
			countType = this.disDgoodsScopelistMapper.countDgoodsScopelistType(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.countDgoodsScopelist", e);
		}
		return countType;
	}

	/**
	 * Row count for queryDgoodsScopelistPage, or 0 when the query throws.
	 */
	private int countDgoodsScopelist(Map<String,Object> map) {
		int count = 0;
		try {
			count = this.disDgoodsScopelistMapper.count(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.countDgoodsScopelist", e);
		}
		return count;
	}
	/**
	 * Count used by querySkuChannelPage to decide whether the page query runs at all. A failure
	 * gives 0, so no list is loaded.
	 */
	private int querySkuPageChannelCount(Map<String,Object> map) {
		int count = 0;
		try {
			count = this.disDgoodsScopelistMapper.querySkuPageChannelCount(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.countDgoodsScopelist", e);
		}
		return count;
	}
	/**
	 * Validates, copies and applies defaults. Unlike createDisDgoods, it leaves the channel
	 * version as it is.
	 */
	private DisDgoodsScopelist createDisDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
		String
				checkStr = checkDgoodsScopelist(disDgoodsScopelistDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsScopelist.checkDgoodsScopelist", checkStr);
		}
		DisDgoodsScopelist disDgoodsScopelist = makeDgoodsScopelist(disDgoodsScopelistDomain, null);
				setDgoodsScopelistDefault(disDgoodsScopelist);
		return disDgoodsScopelist;
	}


	/**
	 * Requires DgoodsupPeotype and TenantCode.
	 */
	private String checkDgoodsup(DisDgoodsupDomain disDgoodsupDomain) {
		String rs = "";
		if (null == disDgoodsupDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(disDgoodsupDomain.getDgoodsupPeotype())) {
		    rs += "DgoodsupPeotype为空;";
		}
		if (StringUtils.isBlank(disDgoodsupDomain.getTenantCode())) {
		    rs += "TenantCode为空;";
		}
		return rs;
	}

	/**
	 * getSysDate is called separately for gmtCreate and gmtModified, so on a new row the two
	 * values can differ slightly.
	 */
	private void setDgoodsupDefault(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return;
		}
		if (null == disDgoodsup.getDataState()) {
		    disDgoodsup.setDataState(0);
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
	 * Returns the up mapper's maximum code, or 0 when the query throws.
	 */
	private int getDgoodsupMaxCode() {
		int rs = 0;
		try {
			return this.disDgoodsupMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsupMaxCode", e);
		}
		return rs;
	}

	private void setDgoodsupUpdataDefault(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return;
		}
		disDgoodsup.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one up row. Mapper errors are rethrown as ApiException.
	 */
	private void saveDgoodsupModel(DisDgoodsup disDgoodsup) throws ApiException {
		if (null == disDgoodsup) {
			return;
		}
		try {
			this.disDgoodsupMapper.insert(disDgoodsup);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsupModel.ex", e);
		}
	}

	/**
	 * One insertBatch call for the whole list. Null or empty input is skipped.
	 */
	private void saveDgoodsupBatchModel(List<DisDgoodsup> disDgoodsupList) throws ApiException {
		if ((null == disDgoodsupList) || (disDgoodsupList.isEmpty())) {
			return;
		}
		try {
			this.disDgoodsupMapper.insertBatch(disDgoodsupList);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsupBatchModel.ex", e);
		}
	}

	private DisDgoodsup getDgoodsupModelById(Integer dgoodsupId) {
		if (null == dgoodsupId) {
			return null;
		}
		try {
			return this.disDgoodsupMapper.selectByPrimaryKey(dgoodsupId);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsupModelById", e);
		}
		return null;
	}

	private DisDgoodsup getDgoodsupModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.disDgoodsupMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.getDgoodsupModelByCode", e);
		}
		return null;
	}

	/**
	 * Deletes one up row by code and requires exactly one affected row.
	 */
	private void delDgoodsupModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int result = 0;		
		try {
			result = this.disDgoodsupMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsupModelByCode.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.delDgoodsupModelByCode.num");
		}
	}

	private void deleteDgoodsupModel(Integer dgoodsupId) throws ApiException {
		if (null == dgoodsupId) {
			return;
		}
		int result = 0;		
		try {
			result = this.disDgoodsupMapper.deleteByPrimaryKey(dgoodsupId);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsupModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.deleteDgoodsupModel.num");
		}
	}

	/**
	 * Selective update requiring exactly one affected row.
	 */
	private void updateDgoodsupModel(DisDgoodsup disDgoodsup) throws ApiException {
		if (null == disDgoodsup) {
			return;
		}
		int result = 0;		
		try {
			result = this.disDgoodsupMapper.updateByPrimaryKeySelective(disDgoodsup);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsupModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsupModel.num");
		}
	}

	/**
	 * Passes new and old state to the mapper and throws when no row changes.
	 */
	private void updateStateDgoodsupModel(Integer dgoodsupId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == dgoodsupId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dgoodsupId", dgoodsupId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int result = 0;		
		try {
			result = this.disDgoodsupMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsupModel.ex", e);
		}
		if (result <= 0) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsupModel.null");
		}
	}

	/**
	 * State change by tenant and up code. A blank code or null state means no call.
	 */
	private void updateStateDgoodsupModelByCode(String tenantCode, String dgoodsupCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((StringUtils.isBlank(dgoodsupCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsupCode", dgoodsupCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int result = 0;		
		try {
			result = this.disDgoodsupMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsupModelByCode.ex", e);
		}
		if (result <= 0) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateStateDgoodsupModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model or a new one, and returns null on copy failure.
	 */
	private DisDgoodsup makeDgoodsup(DisDgoodsupDomain disDgoodsupDomain , DisDgoodsup disDgoodsup ) {
		if (null == disDgoodsupDomain) {
			return null;
		}
		if ( null == disDgoodsup  ) {
			disDgoodsup = new DisDgoodsup();
		}
		try {
			BeanUtils.copyAllPropertys(disDgoodsup  , disDgoodsupDomain);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.makeDgoodsup", e);
			return null;
		}
		return disDgoodsup ;
	}

	private DisDgoodsupReDomain makeDisDgoodsupReDomain(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return null;
		}
		DisDgoodsupReDomain disDgoodsupReDomain = new DisDgoodsupReDomain();
		try {
			BeanUtils.copyAllPropertys(disDgoodsupReDomain, disDgoodsup);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.makeDisDgoodsupReDomain", e);
			return null;
		}
		return disDgoodsupReDomain;
	}

	
	/**
	 * Returns null instead of throwing when the query fails. queryDgoodLoadCache then skips the up
	 * cache reload.
	 */
	private List<DisDgoodsup> queryDgoodsupModelPage(Map<String, Object> parammap) {
		try {
			return this.disDgoodsupMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.queryDgoodsupModel", e);
		}
		return null;
	}

	
	/**
	 * Count for queryDgoodsupPage, or 0 on failure.
	 */
	private int countDgoodsup(Map<String,Object> map) {
		int count = 0;
		try {
			count = this.disDgoodsupMapper.count(map);
		} catch (Exception e) {
			this.logger.error("dis.DisDgoodsServiceImpl.countDgoodsup", e);
		}
		return count;
	}

	

	/**
	 * Validates, builds and applies defaults. saveDgoodsupBatch calls it for every item before any
	 * insert.
	 */
	private DisDgoodsup createDisDgoodsup(DisDgoodsupDomain disDgoodsupDomain) {
		String
				checkStr = checkDgoodsup(disDgoodsupDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("dis.DisDgoodsServiceImpl.saveDgoodsup.checkDgoodsup", checkStr);
		}
		DisDgoodsup disDgoodsup = makeDgoodsup(disDgoodsupDomain, null);
				setDgoodsupDefault(disDgoodsup);
		return disDgoodsup;
	}

	
	
	/**
	 * The goods row is inserted first, so its generated dgoodsCode exists before the child lists
	 * copy the goods properties. The cache is written last, after all child saves have returned.
	 */
	@Override
	public String saveDgoods(DisDgoodsDomain disDgoodsDomain) throws ApiException {
		DisDgoods disDgoods = createDisDgoods(disDgoodsDomain);		
		saveDgoodsModel(disDgoods);
		
		//保存对应范围信息
		saveDgoodsListDomain(disDgoodsDomain.getDisDgoodsScopelistDomainList(), disDgoods);
		//保存对应商品上架信息
		saveDgoodsuplistDomain(disDgoodsDomain.getDisDgoodsuplistDomainList(),disDgoods);
		//保存上架附件信息
		saveDgoodsuplistFileDomain(disDgoodsDomain.getDisDgoodsuplistFileDomainList(),disDgoods);
		
		updateDgoodsCache(disDgoods);
		return disDgoods.getDgoodsCode();
	}
	
	/**
	 * Every goods property is copied onto each file domain, so each one carries the goods' codes.
	 * Copy errors are swallowed, and the item is saved with whatever fields it already had.
	 */
	private void saveDgoodsuplistFileDomain(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList,
			DisDgoods disDgoods) {
		if (ListUtil.isEmpty(disDgoodsuplistFileDomainList) || null == disDgoods) {
			return;
		}
		for(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain:disDgoodsuplistFileDomainList){
			try {
				BeanUtils.copyAllPropertys(disDgoodsuplistFileDomain, disDgoods);
			} catch (Exception e) {
			}
		}
	
		disDgoodsuplistService.saveDgoodsuplistFileBatch(disDgoodsuplistFileDomainList);
	}


	/**
	 * Like the file list: each up-list domain receives the goods properties, then the whole list
	 * goes to one batch save.
	 */
	private void saveDgoodsuplistDomain(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList, DisDgoods disDgoods) {
		if (ListUtil.isEmpty(disDgoodsuplistDomainList) || null == disDgoods) {
			return;
		}
		
		for(DisDgoodsuplistDomain disDgoodsuplistDomain:disDgoodsuplistDomainList){
			try {
				BeanUtils.copyAllPropertys(disDgoodsuplistDomain, disDgoods);
			} catch (Exception e) {
			}
		}
	
		disDgoodsuplistService.saveDgoodsuplistBatch(disDgoodsuplistDomainList);
		
	}

	/**
	 * Replaces the goods' scope rows: existing rows for the goods code and tenant are deleted, the
	 * new domains take the goods properties, and saveDgoodsScopelistBatch inserts them. An empty
	 * list returns before the delete, so the old rows stay.
	 */
	private void saveDgoodsListDomain(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, DisDgoods disDgoods) {
		if (ListUtil.isEmpty(disDgoodsScopelistDomainList) || null == disDgoods) {
			return;
		}
		
		Map<String,Object> map = new HashMap<>();
		map.put("dgoodsCode",disDgoods.getDgoodsCode());
		map.put("tenantCode",disDgoods.getTenantCode());
		this.delDgoodsScopelistModelByDgoodsCode(map);
		
		for(DisDgoodsScopelistDomain disDgoodsScopelistDomain:disDgoodsScopelistDomainList){
			try {
				BeanUtils.copyAllPropertys(disDgoodsScopelistDomain, disDgoods);
			} catch (Exception e) {
			}
		}
	
		saveDgoodsScopelistBatch(disDgoodsScopelistDomainList);
	}

	/**
	 * Same empty-list guard as saveDgoodsListDomain, then delegates, so a non-empty list replaces
	 * all scope rows of the goods.
	 */
	private void updateDgoodsListDomain(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, DisDgoods disDgoods) {
		if (ListUtil.isEmpty(disDgoodsScopelistDomainList) || null == disDgoods) {
			return;
		}

		this.saveDgoodsListDomain(disDgoodsScopelistDomainList,disDgoods);

	}

	@Override
	public String saveDgoodsBatch(List<DisDgoodsDomain> disDgoodsDomainList) throws ApiException {
		if ((null == disDgoodsDomainList) || (disDgoodsDomainList.isEmpty())) {
			return null;
		}
		for(DisDgoodsDomain disDgoodsDomain:disDgoodsDomainList){
			saveDgoods(disDgoodsDomain);
		}
		return "";
	}

	/**
	 * Only a move to state -1 touches the cache: the row is read again and its cache entries
	 * removed. Other states leave the cache as it is.
	 */
	@Override
	public void updateDgoodsState(Integer dgoodsId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateDgoodsModel(dgoodsId, dataState, oldDataState);
		if (-1 == dataState) {
			DisDgoods disDgoods = getDgoods(dgoodsId);
			deleteDgoodsCache(disDgoods);
		}
	}

	/**
	 * Same as the id-based state change, but the row for cache removal is looked up by tenant and
	 * code.
	 */
	@Override
	public void updateDgoodsStateByCode(String tenantCode, String dgoodsCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDgoodsModelByCode(tenantCode, dgoodsCode, dataState, oldDataState);
		if (-1 == dataState) {
			DisDgoods disDgoods = getDgoodsByCode(tenantCode, dgoodsCode);
			deleteDgoodsCache(disDgoods);
		}
	}

	/**
	 * Validation and the existence check run before any write. The request is merged over the
	 * loaded row, the channel version is bumped, and the row is updated. It must match exactly one
	 * row.
	 */
	@Override
	public void updateDgoods(DisDgoodsDomain disDgoodsDomain) throws ApiException {
		String
				checkStr = checkDgoods(disDgoodsDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoods.checkDgoods", checkStr);
		}
		DisDgoods oldDisDgoods = getDgoodsModelById(disDgoodsDomain.getDgoodsId());
		if (null == oldDisDgoods) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoods.null", "数据为空");
		}
		DisDgoods disDgoods = makeDgoods(disDgoodsDomain, oldDisDgoods);
				setDgoodsUpdataDefault(disDgoods);
		
		Integer ver = getDisChannelService().updateChannelVer(disDgoods.getChannelCode(),disDgoods.getTenantCode());
		disDgoods.setChannelVer(ver);
		
		updateDgoodsModel(disDgoods);

		// The row is read again after the update, so the dgoodsSync check and the scope refresh
		// use the stored values, not the merged request.
		oldDisDgoods = getDgoodsModelById(disDgoodsDomain.getDgoodsId());
		if (null == oldDisDgoods) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoods.null", "数据为空");
		}
		// When the goods is synced and the domain carries a scope list, its existing scope rows
		// are deleted first. That list then replaces them.
		if("1".equals(oldDisDgoods.getDgoodsSync()) && !ListUtil.isEmpty(disDgoodsDomain.getDisDgoodsScopelistDomainList())) {
			delDgoodsScopelistModelByDgoodsCode(this.getQueryMapParam("dgoodsCode,tenantCode", new Object[]{disDgoods.getDgoodsCode(), disDgoods.getTenantCode()}));
		}
		// The reloaded goods gives the scope domains their codes. An empty scope list leaves the
		// stored scope rows unchanged.
		updateDgoodsListDomain(disDgoodsDomain.getDisDgoodsScopelistDomainList(), oldDisDgoods);
		updateDgoodsCache(oldDisDgoods);
		// setCache rebuilds the scope cache maps from the rows that are now active.
		setCache(disDgoods);

	}

	@Override
	public DisDgoods getDgoods(Integer dgoodsId) {
			    return getDgoodsModelById(dgoodsId);
	}

	@Override
	public void deleteDgoods(Integer dgoodsId) throws ApiException {
		// The row is read and its cache entries cleared before the delete, because the cache keys
		// are built from the row's channel, tenant and goods codes.
		DisDgoods disDgoods = getDgoods(dgoodsId);
		deleteDgoodsCache(disDgoods);
		 deleteDgoodsModel(dgoodsId);
	}

	@Override
	public QueryResult<DisDgoods> queryDgoodsPage(Map<String, Object> map) {
	    // The list and the record count use the same map. Either one can come back as null or 0
	    // when its query fails.
	    List<DisDgoods> disDgoodsList = queryDgoodsModelPage(map);
        QueryResult<DisDgoods> queryResult = new QueryResult<DisDgoods>();
        queryResult.setList(disDgoodsList);
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countDgoods(map));
        queryResult.setPageTools(pageTools);
        return queryResult;
	}

	/**
	 * Builds the tenant and code map used by getDgoodsModelByCode. Returns null when nothing
	 * matches or the read fails.
	 */
	@Override
	public DisDgoods getDgoodsByCode(String tenantCode, String dgoodsCode) throws ApiException{
				Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsCode", dgoodsCode);
		return getDgoodsModelByCode(map);
	}

	@Override
	public void deleteDgoodsByCode(String tenantCode, String dgoodsCode) throws ApiException {
				Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsCode", dgoodsCode);
		// The row is loaded before the delete so deleteDgoodsCache still has its channel and codes
		// afterwards.
		DisDgoods disDgoods = getDgoodsByCode(tenantCode, dgoodsCode);
		delDgoodsModelByCode(map);
		deleteDgoodsCache(disDgoods);
	}

	
	
	@Override
	public String saveDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws ApiException {
		// createDisDgoodsScopelist throws on a missing DgoodsCode or TenantCode before the insert.
		DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);				
		saveDgoodsScopelistModel(disDgoodsScopelist);
		// A copy of the inserted row is stored by the bak service with the type "insert".
		disDgoodsScopelistbakService.saveDgoodsScopelistbakByType(disDgoodsScopelist,"insert");

		// Rebuilds the scope cache of the owning goods and returns the generated scope list code.
		updateDgoodsScopeCache(disDgoodsScopelist);
		return disDgoodsScopelist.getDgoodsScopelistCode();
	}

	/**
	 * Looks the bean up by name and type on first use, then keeps it in the field.
	 */
	public DisDpriceService getDisDpriceService() {
		if(disDpriceService == null){
			disDpriceService = (DisDpriceService)SpringApplicationContextUtil.getBean("disDpriceService", DisDpriceService.class);
		}
		return disDpriceService;
	}

	/**
	 * Looks up the first price row of the goods. If one exists, it builds a conf domain from the
	 * scope row's type, term, value, name and description, with pro "2", and asks the price
	 * service to delete the matching conf. When the goods has no price row, nothing is deleted.
	 */
	private void deletePrice(DisDgoodsScopelist disDgoodsScopelist) {
		if(null == disDgoodsScopelist){
			return;
		}
		// The price-conf delete runs only when dgoodsCode is not blank, which both callers also
		// check before calling this method.
		if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode())){
			DisDpriceConfDomain disDpriceConf = new DisDpriceConfDomain();
			Map<String,Object> map = new HashMap<>();
			map.put("dgoodsCode",disDgoodsScopelist.getDgoodsCode());
			map.put("tenantCode",disDgoodsScopelist.getTenantCode());
			QueryResult<DisDprice> disDprceListR= this.getDisDpriceService().queryDpricePage(map);
			if(null == disDprceListR || ListUtil.isEmpty(disDprceListR.getList())){
				return;
			}
			// Only the first price returned is used, even if the query finds several.
			String priceCode = disDprceListR.getList().get(0).getDpriceCode();
			try {
				BeanUtils.copyAllPropertys(disDpriceConf,disDgoodsScopelist);
			} catch (Exception e) {
			}
			disDpriceConf.setDpriceCode(priceCode);
			disDpriceConf.setDpriceConfType(disDgoodsScopelist.getDgoodsScopelistType());
			disDpriceConf.setDpriceConfTerm(disDgoodsScopelist.getDgoodsScopelistTerm());
			disDpriceConf.setDpriceConfValue(disDgoodsScopelist.getDgoodsScopelistValue());
			disDpriceConf.setDpriceConfValuen(disDgoodsScopelist.getDgoodsScopelistValuen());
			disDpriceConf.setDpriceConfValuename(disDgoodsScopelist.getDgoodsScopelistValuename());
			disDpriceConf.setDpriceConfValueno(disDgoodsScopelist.getDgoodsScopelistValueno());
			disDpriceConf.setDpriceConfDes(disDgoodsScopelist.getDgoodsScopelistDes());
			disDpriceConf.setDpriceConfPro("2");
			this.getDisDpriceService().delDpriceConfByGoods(disDpriceConf);
		}
		
	}

	/**
	 * Keeps price confs in step with a scope row. If the goods already has a price, one conf built
	 * from the scope fields is added to the first price and its code returned. Otherwise a new
	 * price named after the channel is created, with pro "2", sync "1" and that single conf. A
	 * blank goods code returns "" and a null row returns null.
	 */
	private String savePrice(DisDgoodsScopelist disDgoodsScopelist) {

		if(null == disDgoodsScopelist){
			return null;
		}
		
		if(StringUtils.isBlank(disDgoodsScopelist.getDgoodsCode())){
			return "";
		}

		Map<String,Object> map = new HashMap<>();
		map.put("dgoodsCode",disDgoodsScopelist.getDgoodsCode());
		map.put("tenantCode",disDgoodsScopelist.getTenantCode());
		QueryResult<DisDprice> disDprceListR= this.getDisDpriceService().queryDpricePage(map);
		if(null != disDprceListR && !ListUtil.isEmpty(disDprceListR.getList())){
			String pcode = disDprceListR.getList().get(0).getDpriceCode();
			List<DisDpriceConfDomain> list = new ArrayList<>();
			DisDpriceConfDomain disDpriceConf = new DisDpriceConfDomain();
			list.add(disDpriceConf);
			try {
				BeanUtils.copyAllPropertys(disDpriceConf,disDgoodsScopelist);
				disDpriceConf.setDpriceCode(pcode);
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
			this.getDisDpriceService().saveDpriceConfBatchByGoods(list);
			return pcode;
		}else{
			DisDpriceDomain disDpriceDomain = new DisDpriceDomain();
			List<DisDpriceConf> disDpriceConfList = new ArrayList<>();
			DisDpriceConf disDpriceConf = new DisDpriceConf();
			
			try {
				BeanUtils.copyAllPropertys(disDpriceDomain,disDgoodsScopelist);
				BeanUtils.copyAllPropertys(disDpriceConf,disDgoodsScopelist);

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
			return this.getDisDpriceService().saveDprice(disDpriceDomain);
		}
	}

	/**
	 * Sets the goods' sync flag to "1" through the full updateDgoods path, which also bumps the
	 * channel version and refreshes both caches. A goods that is already "1" is not touched.
	 */
	private void updateDgoodsSyn(DisDgoodsScopelist disDgoodsScopelist) {
		if(null == disDgoodsScopelist){
			return;
		}
		DisDgoods disDgoods = this.getDgoodsByCode(disDgoodsScopelist.getTenantCode(),disDgoodsScopelist.getDgoodsCode());
		if(null != disDgoods && !"1".equals(disDgoods.getDgoodsSync())){
			disDgoods.setDgoodsSync("1");
			DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
			try {
				BeanUtils.copyAllPropertys(disDgoodsDomain,disDgoods);
			} catch (Exception e) {
			}
			this.updateDgoods(disDgoodsDomain);
		}
	}
	/**
	 * Looks up the bean named "disChannelsendService" once and keeps it in the field.
	 */
	public DisChannelsendService getDisChannelsendService() {
		if(null == disChannelsendService){
			disChannelsendService = (DisChannelsendService) SpringApplicationContextUtil.getBean("disChannelsendService");
		}
		return this.disChannelsendService;
	}

	@Override
	public DisChannelsend saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean sendflag) throws ApiException {
		
		// Only the first item's goods code is checked. A blank code there ends the call with null
		// and nothing saved.
		if(ListUtil.isEmpty(disDgoodsScopelistDomainList)){
			return null;
		}
		if(StringUtils.isBlank(disDgoodsScopelistDomainList.get(0).getDgoodsCode())){
			return null;
		}
		DisDgoods disDgoods = null;
		String dgoodsCode = "";
		// disDgoodsMap holds each goods once, keyed by code, so repeated codes in the batch cost
		// one lookup. updatedisDgoodsMap records goods that received at least one row with state
		// 0.
		Map<String,DisDgoods> disDgoodsMap = new HashMap<>();
		Map<String,Boolean> updatedisDgoodsMap = new HashMap<>();
		for(DisDgoodsScopelistDomain disDgoodsScopelistDomain:disDgoodsScopelistDomainList){

			dgoodsCode = disDgoodsScopelistDomain.getDgoodsCode();
			disDgoods = disDgoodsMap.get(dgoodsCode);
			if(null == disDgoods){
				// Every lookup uses the first item's tenant code, so all items are treated as
				// belonging to that tenant. A missing goods throws with tenant=code in the
				// message.
				disDgoods = this.getDgoodsByCode(disDgoodsScopelistDomainList.get(0).getTenantCode(),dgoodsCode);
				if(null == disDgoods){
					throw new ApiException(SYS_CODE + ".saveOrUpdateDgoodsScopelistBatch.disDgoods",disDgoodsScopelistDomainList.get(0).getTenantCode()+"="+dgoodsCode);
				}
				disDgoodsMap.put(dgoodsCode,disDgoods);
			}
			// A null scope id means insert, any id means update. On insert, a state given in
			// dgoodsScopelistState overrides the default 0 set by createDisDgoodsScopelist.
			if(null == disDgoodsScopelistDomain.getDgoodsScopelistId()){
				DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
				if(null != disDgoodsScopelistDomain.getDgoodsScopelistState()){
					disDgoodsScopelist.setDataState(disDgoodsScopelistDomain.getDgoodsScopelistState());
				}
				// For example, a new row with no state given keeps state 0, so its goods is marked
				// for the sync flag.
				if(0 == disDgoodsScopelist.getDataState()){
					updatedisDgoodsMap.put(dgoodsCode,true);
				}
			
				saveDgoodsScopelistModel(disDgoodsScopelist);
				updateDgoodsScopeCache(disDgoodsScopelist);
			}else{
				// The update path also goes through createDisDgoodsScopelist, so it is validated
				// and gets a fresh gmtModified before the selective update by id.
				DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
				disDgoodsScopelist.setDataState(disDgoodsScopelistDomain.getDgoodsScopelistState());
				updateDgoodsScopelistModel(disDgoodsScopelist);
				updateDgoodsScopeCache(disDgoodsScopelist);
				// If the domain state was null, the goods is not marked for the sync flag.
				if(null != disDgoodsScopelist.getDataState() && 0 == disDgoodsScopelist.getDataState()){
					updatedisDgoodsMap.put(dgoodsCode,true);
				}
			}
		}
		// Marked goods get dgoodsSync "1" when not already set, then their row and goods cache are
		// written. Removing them from disDgoodsMap leaves only unmarked goods for the next pass.
		for(String key:updatedisDgoodsMap.keySet()){
			disDgoods = disDgoodsMap.remove(key);
			if(null != disDgoods && !"1".equals(disDgoods.getDgoodsSync())){
				disDgoods.setDgoodsSync("1");
				this.updateDgoodsModel(disDgoods);
				updateDgoodsCache(disDgoods);
			}
		}

		if(MapUtil.isNotEmpty(disDgoodsMap)){
			// The keys are copied into a new list first, because removing entries while iterating
			// the live key set would throw ConcurrentModificationException.
			for(String key:new ArrayList<>(disDgoodsMap.keySet())){
				disDgoods = disDgoodsMap.remove(key);
				// For example, a synced goods whose only scope row this batch set to state 1 was
				// not marked. The query finds no state-0 rows, so its flag goes back to "0".
				if(null != disDgoods  && "1".equals(disDgoods.getDgoodsSync())){
					Map<String,Object> parammap =new HashMap<>();
					parammap.put("dataState", 0);
					parammap.put("dgoodsCode", disDgoods.getDgoodsCode());
					parammap.put("tenantCode", disDgoods.getTenantCode());

					List<DisDgoodsScopelist> scopelist = this.queryDgoodsScopelistModelPage(parammap);
					if(ListUtil.isEmpty(scopelist)){
						disDgoods.setDgoodsSync("0");
						this.updateDgoodsModel(disDgoods);
						updateDgoodsCache(disDgoods);
					}
				}
			}
		}
		// With sendflag set, the channel comes from the last goods assigned in the loops above. A
		// send record carrying the channel as JSON, direction "ex" and type "DisChannel" is saved
		// and returned. Without sendflag the method returns null.
		if(sendflag){
			DisChannel disChannel = this.getDisChannelService().getChannelByCode(disDgoods.getTenantCode(),disDgoods.getChannelCode());
			if(null == disChannel){
				throw new ApiException(SYS_CODE + ".saveOrUpdateDgoodsScopelistBatch.disChannel");
			}
			DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
			disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
			disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
			disChannelsendDomain.setChannelsendDir("ex");
			disChannelsendDomain.setChannelsendType("DisChannel");
			disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
			
			return this.getDisChannelsendService().saveChannelsend(disChannelsendDomain);
		}
		return null;
	}
    /**
     * 保存或更新产品关联维度
     */
    public DisChannelsend saveOrUpdateDgoodsScopelistBatchType(
            List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList ,boolean sendflag,String type)
            throws ApiException {
        // Empty input and a blank first goods code are logged and return null without saving
        // anything.
        if (ListUtil.isEmpty(disDgoodsScopelistDomainList)) {
            logger.error("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatchType","disDgoodsScopelistDomainList is null");
            return null;
        }
        if (StringUtils.isBlank(disDgoodsScopelistDomainList.get(0).getDgoodsCode())) {
            logger.error("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatchType","getDgoodsCode is null");
            return null;
        }
        // A blank type becomes "ex". The type later picks both the message body and the send
        // direction.
        if (StringUtils.isBlank(type)) {
            type="ex";
        }
        DisDgoods disDgoods=null;
        String dgoodsCode="";
        Map<String, DisDgoods> disDgoodsMap = new HashMap<String, DisDgoods>();
        Map<String, Boolean> updatedisDgoodsMap = new HashMap<String, Boolean>();
        // delmap is keyed by scope type, then by term, holding comma-joined values. It is wrapped
        // in channelScopeDomain with update type "disDprice", and the non-"ex" send message
        // carries it.
        Map<String, Map<String, String>> delmap = new HashMap<String, Map<String,String>>();
        ChannelScopeDomain channelScopeDomain=new ChannelScopeDomain();
        channelScopeDomain.setUpdatemap(delmap);
        channelScopeDomain.setUpdateType("disDprice");
        Map<String,String> delchilmap=new HashMap<String,String>();
        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : disDgoodsScopelistDomainList) {
            dgoodsCode=disDgoodsScopelistDomain.getDgoodsCode();
            disDgoods = disDgoodsMap.get(dgoodsCode);
            if (null == disDgoods) {
                disDgoods = getDgoodsByCode(disDgoodsScopelistDomainList.get(0).getTenantCode(), dgoodsCode);
                if (null == disDgoods) {
                    throw new ApiException("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch.disDgoods",
                            disDgoodsScopelistDomainList.get(0).getTenantCode()+"="+ dgoodsCode);
                }
                disDgoodsMap.put(dgoodsCode, disDgoods);
            }
            // Tenant and channel are overwritten for each item, so the message carries the values
            // of the last item's goods.
            channelScopeDomain.setTenantCode(disDgoods.getTenantCode());
            channelScopeDomain.setChannelCode(disDgoods.getChannelCode());
            // A blank term becomes "=" on the domain. The message key and the saved row then match
            // the term setCache assumes.
            if (StringUtils.isBlank(disDgoodsScopelistDomain.getDgoodsScopelistTerm())) {
                disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
            }
            delchilmap = delmap.get(disDgoodsScopelistDomain.getDgoodsScopelistType());
            if (null == delchilmap) {
                delchilmap=new HashMap<String,String>();
                delmap.put(disDgoodsScopelistDomain.getDgoodsScopelistType(), delchilmap);
            }
           // For example, two items of type skuNo with term "=" and values A then B leave delmap
           // as skuNo, then "=", then "A,B".
           String t =delchilmap.get(disDgoodsScopelistDomain.getDgoodsScopelistTerm());
           if(StringUtils.isNotBlank(t))
               t+=",";
           else
               t="";
            t += disDgoodsScopelistDomain.getDgoodsScopelistValue();
            delchilmap.put(disDgoodsScopelistDomain.getDgoodsScopelistTerm(), t);
            if (null == disDgoodsScopelistDomain.getDgoodsScopelistId()) {
                DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
                if (null != disDgoodsScopelistDomain.getDgoodsScopelistState()) {
                    disDgoodsScopelist.setDataState(disDgoodsScopelistDomain.getDgoodsScopelistState());
                }
                if (0 == disDgoodsScopelist.getDataState()) {
                    updatedisDgoodsMap .put(dgoodsCode, true);
                }
                saveDgoodsScopelistModel(disDgoodsScopelist);
                // Price confs are written only when the domain asks for it through isPriceSave.
                // Otherwise only the scope row changes.
                if (disDgoodsScopelistDomain.isPriceSave()) 
                    savePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
                updateDgoodsScopeCache(disDgoodsScopelist);
            } else {
                DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);
                // On update the state is copied as given; a null state does not mark the goods
                // a few lines down.
                disDgoodsScopelist.setDataState(disDgoodsScopelistDomain.getDgoodsScopelistState());
                updateDgoodsScopelistModel(disDgoodsScopelist);
                if (disDgoodsScopelistDomain.isPriceSave()) 
                    savePrice(disDgoodsScopelist); //有货品代码的，就需要修改face分销价格，也就是商品分销
                updateDgoodsScopeCache(disDgoodsScopelist);
                if (null != disDgoodsScopelist.getDataState() && 0 == disDgoodsScopelist.getDataState()) {
                    updatedisDgoodsMap .put(dgoodsCode, true);
                }
            }
        }
        // Unlike saveOrUpdateDgoodsScopelistBatch, the goods cache is rewritten for every marked
        // goods, including those already synced.
        for (String key : updatedisDgoodsMap.keySet()) {
            disDgoods = disDgoodsMap.remove(key);
            if(null!=disDgoods&&!"1".equals(disDgoods.getDgoodsSync())){
                disDgoods.setDgoodsSync("1");
                updateDgoodsModel(disDgoods);
            }
            updateDgoodsCache(disDgoods);
        }
        // Goods left in the map got no active row in this batch. updateGoodsCache checks each
        // under a lock, clears the sync flag when no active rows remain, and refreshes the cache.
        if (MapUtil.isNotEmpty(disDgoodsMap )) 
            for (String key : disDgoodsMap.keySet()) {
                updateGoodsCache(disDgoodsMap.get(key));
            }
        if(sendflag){
            DisChannel disChannel =getDisChannelService().getChannelByCode(disDgoods.getTenantCode(), disDgoods.getChannelCode());
            if (null == disChannel ) {
                throw new ApiException("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch.disChannel");
            }
            DisChannelsendDomain disChannelsendDomain =new DisChannelsendDomain();
           
            // Any type other than "ex" sends the scope map. "ex" sends the channel itself. The
            // type is also stored as the send direction.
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

    /*
     * 加锁刷新货品缓存，无有效范围时重置同步标志
     * @param disDgoods
     * @return 是否重置了同步标志
     */
    private boolean updateGoodsCache(DisDgoods disDgoods) {
        // Returns false for a null goods. Otherwise it returns true only when the sync flag was
        // reset to "0" here.
        if (null == disDgoods) {
            return false;
        }
        // The lock key joins "nx", the goods code and the tenant, so concurrent calls for one
        // goods in one tenant wait for each other.
        String key = "nx-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode();
        boolean flag = DisUtil.setnx(key, key, 2);
        int i = 0;
        try {
            // Each retry sleeps 100 ms, and the thousandth failed retry throws, so a call waits
            // roughly 100 seconds at most. An interrupt restores the thread's interrupt flag and
            // throws.
            while (!flag) {
                if (i >= 1000) {
                    // On timeout the call gives up and leaves the key to its current holder.
                    throw new ApiException("dis.DisDgoodsServiceImpl.updateGoodsCache.i", key);
                }
                i++;
                flag = DisUtil.setnx(key, key, 2);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new ApiException("dis.DisDgoodsServiceImpl.updateGoodsCache.i", key);
                }
            }
            boolean re=false;
            // Only a synced goods is checked. If none of its scope rows has state 0, the flag is
            // reset and the goods row updated, which must match exactly one row.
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
            updateDgoodsCache(disDgoods);
            return re;
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            // The lock, once taken, is always released, including when the flag update or cache
            // write throws.
            if (flag) {
                DisUtil.del(key);
            }
        }
    }

	@Override
	public String saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList)
			throws ApiException {
		// Returns null for empty input or a blank first goods code, before any insert.
		if ((null == disDgoodsScopelistDomainList) || (disDgoodsScopelistDomainList.isEmpty())) {
			return null;
		}
		DisDgoodsScopelistDomain disDgoodsScopeDomain = disDgoodsScopelistDomainList.get(0);
		if (StringUtils.isBlank(disDgoodsScopeDomain.getDgoodsCode())) {
			return null;
		}
		
		String code = "";
		// Rows are inserted one at a time, each followed by its bak record. A failure partway
		// leaves the earlier rows and their bak records written.
		for(DisDgoodsScopelistDomain disDgoodsScopelistDomain:disDgoodsScopelistDomainList){
			DisDgoodsScopelist disDgoodsScopelist = createDisDgoodsScopelist(disDgoodsScopelistDomain);

			code = disDgoodsScopelist.getDgoodsScopelistCode();
		
			saveDgoodsScopelistModel(disDgoodsScopelist);
			//保存到范围历史表
			disDgoodsScopelistbakService.saveDgoodsScopelistbakByType(disDgoodsScopelist,"insert");
		}
		// Only the first item's goods has its scope cache rebuilt. The return value is the code of
		// the last row inserted: with three items, the third's code.
		DisDgoods disDgoods =getDgoodsByCode(disDgoodsScopeDomain.getTenantCode(),disDgoodsScopeDomain.getDgoodsCode());
		setCache(disDgoods );
		return code;
	}

	@Override
	public void updateDgoodsScopelistState(Integer dgoodsScopelistId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A move to -1 and a move back from -1 both rebuild the goods' scope cache from its active
		// rows, since deleteDgoodsScopeCache does the same rebuild. Other changes leave the cache
		// unchanged.
		updateStateDgoodsScopelistModel(dgoodsScopelistId, dataState, oldDataState);
		if (-1 == dataState) {
			DisDgoodsScopelist disDgoodsScopelist = getDgoodsScopelist(dgoodsScopelistId);
			deleteDgoodsScopeCache(disDgoodsScopelist);
		}else if (null != oldDataState && -1 == oldDataState) {
			DisDgoodsScopelist disDgoodsScopelist = getDgoodsScopelist(dgoodsScopelistId);
			updateDgoodsScopeCache(disDgoodsScopelist);
		}
	}

	@Override
	public void updateDgoodsScopelistStateByCode(String tenantCode, String dgoodsScopelistCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// The by-code version follows the same rule: only moves to or from state -1 refresh the
		// cache.
		updateStateDgoodsScopelistModelByCode(tenantCode, dgoodsScopelistCode, dataState, oldDataState);
		if (-1 == dataState) {
			DisDgoodsScopelist disDgoodsScopelist= getDgoodsScopelistByCode(tenantCode, dgoodsScopelistCode);
			deleteDgoodsScopeCache(disDgoodsScopelist);
		}else if (null != oldDataState && -1 == oldDataState) {
			DisDgoodsScopelist disDgoodsScopelist = getDgoodsScopelistByCode(tenantCode, dgoodsScopelistCode);
			updateDgoodsScopeCache(disDgoodsScopelist);
		}
	}

	@Override
	public void updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws ApiException {
			String
				checkStr = checkDgoodsScopelist(disDgoodsScopelistDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsScopelist.checkDgoodsScopelist", checkStr);
		}
		// The request is merged over the loaded row and written back. savePrice then adds a price
		// conf, or a new price, for the row's goods before the cache refresh.
		DisDgoodsScopelist oldDisDgoodsScopelist = getDgoodsScopelistModelById(disDgoodsScopelistDomain.getDgoodsScopelistId());
		if (null == oldDisDgoodsScopelist) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsScopelist.null", "数据为空");
		}
		DisDgoodsScopelist disDgoodsScopelist = makeDgoodsScopelist(disDgoodsScopelistDomain, oldDisDgoodsScopelist);
					setDgoodsScopelistUpdataDefault(disDgoodsScopelist);
		updateDgoodsScopelistModel(disDgoodsScopelist);
		
		savePrice(disDgoodsScopelist);
		updateDgoodsScopeCache(disDgoodsScopelist);
	}

	@Override
	public DisDgoodsScopelist getDgoodsScopelist(Integer dgoodsScopelistId) {
			    return getDgoodsScopelistModelById(dgoodsScopelistId);
	}
	
	@Override
	public String  deleteDgoodsScopelistAll(Map<String, Object> map) throws ApiException {
		// The map is logged at error level before the check. An empty map returns "0" with no
		// deletes.
		this.logger.error(SYS_CODE+".deleteDgoodsScopelist.map", JsonUtil.buildNormalBinder().toJson(map));
		if(MapUtil.isEmpty(map)){
			return "0";
		}
		// Both the scope rows and their bak rows matching the map are deleted. The count returned
		// covers only the scope rows. The cache is not touched here.
		int deleteCount = disDgoodsMapper.deleteDgoodsScopelist(map);
		disDgoodsMapper.deleteDgoodsScopelistBak(map);
		return String.valueOf(deleteCount);
	}
	@Override
	public void deleteDgoodsScopelist(Integer dgoodsScopelistId) throws ApiException {
		// The row is read before the delete so deletePrice and the cache refresh still have its
		// goods code and tenant.
		DisDgoodsScopelist disDgoodsScopelist = getDgoodsScopelist(dgoodsScopelistId);
		deleteDgoodsScopelistModel(dgoodsScopelistId);
		if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode())){
			deletePrice(disDgoodsScopelist);
		}
		deleteDgoodsScopeCache(disDgoodsScopelist);
	}

	/**
	 * If the scope's channel has child channels (channelPcode), every skuNo scope row with the
	 * same value in those channels is deleted through deleteDgoodsScopelist, price and cache
	 * included. Otherwise, for each goods of the channel and tenant, price confs whose dpriceCode
	 * equals the goods code and whose value name matches are deleted.
	 */
	private void yuShiHandle(DisDgoodsScopelist disDgoodsScopelist) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("channelPcode",disDgoodsScopelist.getChannelCode());
		List<DisChannel> disChannels = getDisChannelService().queryChannelPage(paramMap).getList();
		if (ListUtil.isNotEmpty(disChannels)){
			StringBuffer sb = new StringBuffer();
			for (DisChannel disChannel : disChannels) {
				// The check on the buffer puts a comma only between codes, so the channel codes A
				// and B give "A,B".
				if (StringUtils.isNotBlank(sb.toString())){
					sb.append(",");
				}
				sb.append(disChannel.getChannelCode());
			}
			paramMap.clear();
			paramMap.put("channelCode",sb.toString());
			paramMap.put("dgoodsScopelistType","skuNo");
			paramMap.put("dgoodsScopelistValue",disDgoodsScopelist.getDgoodsScopelistValue());
			List<DisDgoodsScopelist> disDgoodsScopelists = this.queryDgoodsScopelistPage(paramMap).getList();
			if (ListUtil.isNotEmpty(disDgoodsScopelists)){
				for (DisDgoodsScopelist dgoodsScopelist : disDgoodsScopelists) {
					this.deleteDgoodsScopelist(dgoodsScopelist.getDgoodsScopelistId());
				}
			}
		}else{
			paramMap.clear();
			paramMap.put("channelCode",disDgoodsScopelist.getChannelCode());
			paramMap.put("tenantCode",disDgoodsScopelist.getTenantCode());
			List<DisDgoods> disDgoods = this.queryDgoodsModelPage(paramMap);
			if (ListUtil.isNotEmpty(disDgoods)){
				for (DisDgoods disDgood : disDgoods) {
					paramMap.clear();
					paramMap.put("dpriceCode",disDgood.getDgoodsCode());
					paramMap.put("dpriceConfValuename",disDgoodsScopelist.getDgoodsScopelistValuename());
					List<DisDpriceConf> disDpriceConfs = this.getDisDpriceService().queryDpriceConfPage(paramMap).getList();
					if (ListUtil.isNotEmpty(disDpriceConfs)){
						for (DisDpriceConf disDpriceConf : disDpriceConfs) {
							this.getDisDpriceService().deleteDpriceConf(disDpriceConf.getDpriceConfId());
						}
					}
				}
			}
		}
	}

	@Override
	public QueryResult<DisDgoodsScopelist> queryDgoodsScopelistPage(Map<String, Object> map) {
	    // The list and its count come from the same map. A failed query gives a null list or a
	    // count of 0.
	    List<DisDgoodsScopelist> disDgoodsScopelistList = queryDgoodsScopelistModelPage(map);
        QueryResult<DisDgoodsScopelist> queryResult = new QueryResult<DisDgoodsScopelist>();
        queryResult.setList(disDgoodsScopelistList);
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countDgoodsScopelist(map));
        queryResult.setPageTools(pageTools);
        return queryResult;
	}

	@Override
	public Map<String, Object> queryDgoodsScopelistWhereCode(Map<String, Object> map) {
		// Goes straight to the mapper with no try block, so a query error reaches the caller,
		// unlike the other query helpers.
		return disDgoodsScopelistMapper.queryDgoodsScopelistWhereCode(map);
	}

	@Override
	public Boolean countDgoodsScopelistType(Map<String, Object> map){
		// True only when more than one row is counted: a count of 1 gives false and 2 gives true.
		// A failed count reads as 0 and gives false.
		int i = countDgoodsScopelistTypeTotal(map);
		return  i >1 ;
	}

	@Override
	public QueryResult<SendSku> querySkuChannelPage(Map<String, Object> map) {
		// The count runs first. When it is 0, the list query is skipped and the result's list is
		// left unset.
		int i = querySkuPageChannelCount(map);
		QueryResult<SendSku> queryResult = new QueryResult<SendSku>();
		PageTools pageTools =new PageTools();
		pageTools.setRecordCount(i);
		queryResult.setPageTools(pageTools);
		if (i > 0){
			List<SendSku> disDgoodsScopelistList = querySkuPageChannel(map);
			queryResult.setList(disDgoodsScopelistList);
		}
		return queryResult;
	}

	@Override
	public DisDgoodsScopelist getDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException{
				Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);		map.put("dgoodsScopelistCode", dgoodsScopelistCode);
		return getDgoodsScopelistModelByCode(map);
	}

	@Override
	public void deleteDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException {
				Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);		map.put("dgoodsScopelistCode", dgoodsScopelistCode);
		// The row is loaded before the delete so its goods code can drive the price conf delete
		// and the cache rebuild.
		DisDgoodsScopelist disDgoodsScopelist = getDgoodsScopelistByCode(tenantCode, dgoodsScopelistCode);
		delDgoodsScopelistModelByCode(map);
		if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode())){
			deletePrice(disDgoodsScopelist);
		}
		deleteDgoodsScopeCache(disDgoodsScopelist);
		deleteDgoodsScopeCache(disDgoodsScopelist);
	}
	

	@Override
	public String saveDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException {
					// Validation and defaults happen in createDisDgoodsup. After the insert, the
					// row is merged into its channel's up cache list.
					DisDgoodsup disDgoodsup = createDisDgoodsup(disDgoodsupDomain);				
		saveDgoodsupModel(disDgoodsup);
		updateDgoodsupCache(disDgoodsup);
		return disDgoodsup.getDgoodsupCode();
	}

	@Override
	public String saveDgoodsupBatch(List<DisDgoodsupDomain> disDgoodsupDomainList) throws ApiException {
		if ((null == disDgoodsupDomainList) || (disDgoodsupDomainList.isEmpty())) {
			return null;
		}
		// Every domain is validated and built before the single insertBatch, so one invalid item
		// stops the batch before any row is written. The code of the last item is returned.
		List<DisDgoodsup> disDgoodsupList = new ArrayList();
		String code = "";
		for(DisDgoodsupDomain disDgoodsupDomain:disDgoodsupDomainList){
			DisDgoodsup disDgoodsup = createDisDgoodsup(disDgoodsupDomain);

			code = disDgoodsup.getDgoodsupCode();
			disDgoodsupList.add(disDgoodsup);
		}
		saveDgoodsupBatchModel(disDgoodsupList);
		for(DisDgoodsup disDgoodsup:disDgoodsupList){
			updateDgoodsupCache(disDgoodsup);
		}
		return code;
	}

	@Override
	public void updateDgoodsupState(Integer dgoodsupId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Only a move to state -1 drops the row from its channel's cached list.
		updateStateDgoodsupModel(dgoodsupId, dataState, oldDataState);
		if (-1 == dataState) {
			DisDgoodsup disDgoodsup = getDgoodsup(dgoodsupId);
			deleteDgoodsupCache(disDgoodsup);
		}
	}

	@Override
	public void updateDgoodsupStateByCode(String tenantCode, String dgoodsupCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateDgoodsupModelByCode(tenantCode, dgoodsupCode, dataState, oldDataState);
		if (-1 == dataState) {
			DisDgoodsup disDgoodsup = getDgoodsupByCode(tenantCode, dgoodsupCode);
			deleteDgoodsupCache(disDgoodsup);
		}
	}

	@Override
	public void updateDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException {
		String
				checkStr = checkDgoodsup(disDgoodsupDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsup.checkDgoodsup", checkStr);
		}
		// The loaded row is merged with the request, stamped and updated (exactly one row must
		// match), then replaced in the channel cache list.
		DisDgoodsup oldDisDgoodsup = getDgoodsupModelById(disDgoodsupDomain.getDgoodsupId());
		if (null == oldDisDgoodsup) {
			throw new ApiException("dis.DisDgoodsServiceImpl.updateDgoodsup.null", "数据为空");
		}
		DisDgoodsup disDgoodsup = makeDgoodsup(disDgoodsupDomain, oldDisDgoodsup);
					setDgoodsupUpdataDefault(disDgoodsup);
		updateDgoodsupModel(disDgoodsup);
		updateDgoodsupCache(disDgoodsup);
	}

	@Override
	public DisDgoodsup getDgoodsup(Integer dgoodsupId) {
			    return getDgoodsupModelById(dgoodsupId);
	}

	@Override
	public void deleteDgoodsup(Integer dgoodsupId) throws ApiException {
		// Read first so the cache entry can be found after the row is gone. The database delete
		// runs before the cache removal.
		DisDgoodsup disDgoodsup = getDgoodsup(dgoodsupId);
		deleteDgoodsupModel(dgoodsupId);
		deleteDgoodsupCache(disDgoodsup);
	}

	@Override
	public QueryResult<DisDgoodsup> queryDgoodsupPage(Map<String, Object> map) {
	    // List and count share the map. A failed query gives null or 0.
	    List<DisDgoodsup> disDgoodsupList = queryDgoodsupModelPage(map);
        QueryResult<DisDgoodsup> queryResult = new QueryResult<DisDgoodsup>();
        queryResult.setList(disDgoodsupList);
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countDgoodsup(map));
        queryResult.setPageTools(pageTools);
        return queryResult;
	}
	
	@Override
	public DisDgoodsup getDgoodsupByCode(String tenantCode, String dgoodsupCode) throws ApiException{
				Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsupCode", dgoodsupCode);
		return getDgoodsupModelByCode(map);
	}

	@Override
	public void deleteDgoodsupByCode(String tenantCode, String dgoodsupCode) throws ApiException {
				Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dgoodsupCode", dgoodsupCode);
		// Loaded before the delete so deleteDgoodsupCache has the channel, tenant and goods codes.
		DisDgoodsup disDgoodsup = getDgoodsupByCode(tenantCode, dgoodsupCode);
		delDgoodsupModelByCode(map);
		deleteDgoodsupCache(disDgoodsup);
	}
	
	
	// 分销商品
	private String cacheDgoods = "DisDgoods-channelCode";
	// 分销商品渠道关系
	private String cacheDgoodsup = "DisDgoodsup-channelCode";
	// 分销范围
	private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";
	// 分销范围加key
	private String cacheScopelistkey = "DisDgoodsScopelist-DgoodsCode-key";
	// 分销范围删除
	private String cacheScopelistdel = "DisDgoodsScopelist-DgoodsCodeDel";
	
	/**
	 * The cacheDgoodsup entry for channel-tenant holds a JSON list of up rows. Entries with this
	 * row's goods code are removed, and the entry is rewritten, or deleted once empty. For
	 * example, a list of goods A and B, after removing A, is stored as just B. A list holding only
	 * A is deleted.
	 */
	private void deleteDgoodsupCache(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return;
		}     
		String json = SupDisUtil.getRemotMap(cacheDgoodsup, disDgoodsup.getChannelCode()+"-"+disDgoodsup.getTenantCode());
		List<DisDgoodsup> scopeList;
		if (StringUtils.isBlank(json)) {
			scopeList = new ArrayList<DisDgoodsup>();
		} else {
			scopeList = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsup.class);
		}
		if (null == scopeList) {
			scopeList = new ArrayList<DisDgoodsup>();
		} else if (!scopeList.isEmpty()) {
			List<DisDgoodsup> configcacheList = new ArrayList<DisDgoodsup>();
			for (DisDgoodsup disDgoodsup2 : scopeList) {
				// Cached entries with the same goods code are removed.
				if (disDgoodsup2.getDgoodsCode().equals(disDgoodsup.getDgoodsCode())) {
					continue;
				} else {
					configcacheList.add(disDgoodsup2);
				}
			}
			scopeList = configcacheList;
		}
		if (null != scopeList && !scopeList.isEmpty()) {
			SupDisUtil.setMapVer(cacheDgoodsup, disDgoodsup.getChannelCode()+"-"+disDgoodsup.getTenantCode(), JsonUtil.buildNormalBinder().toJson(scopeList));
		} else {
			SupDisUtil.delMap(cacheDgoodsup, disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode());
		}
	}

	/**
	 * Replace-or-append: an entry with the same goods code is dropped and the new row added at the
	 * end. A cached list of A then B, updated with a new A, is stored as B then A.
	 */
	private void updateDgoodsupCache(DisDgoodsup disDgoodsup) {
		if (null == disDgoodsup) {
			return;
		}

		String json = SupDisUtil.getRemotMap(cacheDgoodsup, disDgoodsup.getChannelCode()+"-"+disDgoodsup.getTenantCode());
		List<DisDgoodsup> scopeList;
		if (StringUtils.isBlank(json)) {
			scopeList = new ArrayList<DisDgoodsup>();
		} else {
			scopeList = JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsup.class);
		}
		if (null == scopeList) {
			scopeList = new ArrayList<DisDgoodsup>();
		} else if (!scopeList.isEmpty()) {
			List<DisDgoodsup> configcacheList = new ArrayList<DisDgoodsup>();
			for (DisDgoodsup disDgoodsup2 : scopeList) {
				// A matching entry is dropped here, and the record is appended once after the
				// loop.
				if (disDgoodsup2.getDgoodsCode().equals(disDgoodsup.getDgoodsCode())) {
					continue;
				} else {
					configcacheList.add(disDgoodsup2);
				}
			}
			scopeList = configcacheList;
		}
		scopeList.add(disDgoodsup);
		SupDisUtil.setMapVer(cacheDgoodsup, disDgoodsup.getChannelCode()+"-"+disDgoodsup.getTenantCode(), JsonUtil.buildNormalBinder().toJson(scopeList));
	}

	/**
	 * Removal rebuilds the cache instead of deleting a key. setCache reads only state-0 rows, so
	 * deleted or disabled rows drop out.
	 */
	private void deleteDgoodsScopeCache(DisDgoodsScopelist disDgoodsScopelist) {
		updateDgoodsScopeCache(disDgoodsScopelist);
	}

	/**
	 * Only rows with a goods code affect the cache. The goods is looked up by that code and its
	 * scope maps are rebuilt.
	 */
	private void updateDgoodsScopeCache(DisDgoodsScopelist disDgoodsScopelist){
		if(StringUtils.isNotBlank(disDgoodsScopelist.getDgoodsCode())){
			DisDgoods disDgoods = getDgoodsByCode(disDgoodsScopelist.getTenantCode(),disDgoodsScopelist.getDgoodsCode());
			setCache(disDgoods);
		}
	}

	DisDgoodsScopelistnewService disDgoodsScopelistnewService;

	public void setDisDgoodsScopelistnewService(DisDgoodsScopelistnewService disDgoodsScopelistnewService) {
		this.disDgoodsScopelistnewService = disDgoodsScopelistnewService;
	}


	/**
	 * Removes the goods' channel-tenant entry from the goods map, its two scope keys built from
	 * the goods code, and the "all" scope keys built from the channel code.
	 */
	private void deleteDgoodsCache(DisDgoods disDgoods){
		if (null == disDgoods) {
			return;
		}
		SupDisUtil.delMap(cacheDgoods,
				disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode());
		// The scope keys are built from the dgoods code, as setCache builds them.
		SupDisUtil.del(cacheScopelist + "-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
		SupDisUtil.delMap(cacheScopelist + "-" + "all" + "-" + disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode());
		SupDisUtil.del(cacheScopelistkey + "-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
		SupDisUtil.delMap(cacheScopelistkey + "-" + "all" + "-" + disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode());
	}
	/**
	 * The goods map holds one JSON goods per channel-tenant key, so a second goods on the same
	 * channel and tenant replaces the first.
	 */
	private void updateDgoodsCache(DisDgoods disDgoods) {
		if (null == disDgoods) {
			return;
		}
		SupDisUtil.setMapVer(cacheDgoods, disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDgoods));
	}
	/**
	 * Rebuilds two cache maps for one goods from its state-0 scope rows. The key map records which
	 * type-term pairs exist. The value map stores each row as JSON: rows with "=" or "!=" are
	 * keyed type-term-value, and other terms are keyed type-term, so a later row with the same
	 * pair overwrites an earlier one.
	 */
	private void setCache(DisDgoods disDgoods){
		if (null == disDgoods) {
			return;
		}

		Map<String,Object> parammap =new HashMap<>();
		parammap.put("dataState", 0);
		parammap.put("dgoodsCode", disDgoods.getDgoodsCode());
		parammap.put("tenantCode", disDgoods.getTenantCode());

		List<DisDgoodsScopelist> scopelist = this.queryDgoodsScopelistModelPage(parammap);
		if (null != scopelist && !scopelist.isEmpty()) {
			Map<String, String> key = new HashMap<String, String>();
			Map<String, String> value = new HashMap<String, String>();
			for (DisDgoodsScopelist disDgoodsScopelist : scopelist) {
				// For example, rows (skuNo, =, A), (skuNo, =, B) and (brand, >, X) give the keys
				// skuNo-= and brand->, and the values skuNo-=-A, skuNo-=-B and brand->.
				if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm())) {
					disDgoodsScopelist.setDgoodsScopelistTerm("=");
				}
				key.put(disDgoodsScopelist.getDgoodsScopelistType() + "-" + disDgoodsScopelist.getDgoodsScopelistTerm(),
						disDgoodsScopelist.getDgoodsScopelistType() + "-" + disDgoodsScopelist.getDgoodsScopelistTerm());
				if (disDgoodsScopelist.getDgoodsScopelistTerm().equals("=")
						|| disDgoodsScopelist.getDgoodsScopelistTerm().equals("!=")) {
					value.put(disDgoodsScopelist.getDgoodsScopelistType() + "-"
							+ disDgoodsScopelist.getDgoodsScopelistTerm() + "-"
							+ disDgoodsScopelist.getDgoodsScopelistValue(),
							JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
				} else {
					value.put(
							disDgoodsScopelist.getDgoodsScopelistType() + "-"
									+ disDgoodsScopelist.getDgoodsScopelistTerm(),
							JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
				}
			}
			// The map is written only when active rows exist. If no rows are left, the old entries
			// are removed below.
			SupDisUtil.setMapVer(cacheScopelistkey + "-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode()  ,
					key);
			SupDisUtil.setMapVer(cacheScopelist + "-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode()  ,
					value);
		} else if (null != scopelist) {
			// An empty but successful query removes both maps. A null result from a failed query
			// falls through, leaving the cache unchanged.
			SupDisUtil.delVer(cacheScopelistkey + "-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
			SupDisUtil.delVer(cacheScopelist + "-" + disDgoods.getDgoodsCode() + "-" + disDgoods.getTenantCode());
		}
	}
	
	@Override
	public void queryDgoodLoadCache(){
		// Reloads every cache from rows with state 0. When there are no active goods, the goods
		// and up maps are cleared instead and the method returns early.
		logger.info("DisDgoodsService.queryDgoodLoadCache",  "===========start==========");

		Map<String,Object> parammap =new HashMap<>();
		parammap.put("dataState", 0);

		// 商品缓存
		List<DisDgoods> disDgoodsList = this.queryDgoodsModelPage(parammap);
		if (null == disDgoodsList || disDgoodsList.isEmpty()) {
			// The goods map is read before it is deleted, because its channel-tenant keys name the
			// scope keys removed below.
			Map<String, String> dgoodslist = SupDisUtil.getMapAll(cacheDgoods);
			SupDisUtil.delVer(cacheDgoods);
			SupDisUtil.delVer(cacheDgoodsup);
			if(MapUtil.isNotEmpty(dgoodslist)){
				for(String key : dgoodslist.keySet()){
					SupDisUtil.delVer(cacheScopelist+"-"+key);
					SupDisUtil.delVer(cacheScopelistkey+"-"+key);
					
					SupDisUtil.delVer(cacheScopelist+"-all-"+key);
					SupDisUtil.delVer(cacheScopelistkey+"-all-"+key);
					SupDisUtil.delVer(cacheScopelistdel);
				}
			}		
			logger.info("DisDgoodsService.queryDgoodLoadCache",  "===========del-end==========");
			return;
		} else {
			// All goods go into one map that is written once. Two goods with the same channel and
			// tenant leave only the later one's JSON.
			Map<String, String> dgoodsMap = new ConcurrentHashMap<String, String>();
			for (DisDgoods disDgoods : disDgoodsList) {
				dgoodsMap.put(disDgoods.getChannelCode() + "-" + disDgoods.getTenantCode(),
						JsonUtil.buildNormalBinder().toJson(disDgoods));
				setCache(disDgoods);
			}

			SupDisUtil.setMapVer(cacheDgoods, dgoodsMap);
		}

		// 商品渠道关系缓存
		List<DisDgoodsup> uplist = this.queryDgoodsupModelPage(parammap);
		
		// Up rows are grouped into one JSON list per channel-tenant key. When none are active, the
		// up map is left as it was.
		Map<String, String> dgoodsupMap = new ConcurrentHashMap<String, String>();
		if (null != uplist && !uplist.isEmpty()) {
			// 缓存
			Map<String, List<DisDgoodsup>> dgoodsupListMap = new ConcurrentHashMap<String, List<DisDgoodsup>>();
			List<DisDgoodsup> upcachelist;
			for (DisDgoodsup disDgoodsup : uplist) {
				upcachelist = dgoodsupListMap.get(disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode());
				if (null == upcachelist) {
					upcachelist = new ArrayList<DisDgoodsup>();
					dgoodsupListMap.put(disDgoodsup.getChannelCode() + "-" + disDgoodsup.getTenantCode(), upcachelist);
				}
				upcachelist.add(disDgoodsup);
			}
			for (String key : dgoodsupListMap.keySet()) {
				dgoodsupMap.put(key, JsonUtil.buildNormalBinder().toJson(dgoodsupListMap.get(key)));
			}
			
			SupDisUtil.setMapVer(cacheDgoodsup, dgoodsupMap);
		}

	}

	@Override
	public void deleteDgoodsScopelistByScopeCode(String tenantCode, String dgoodsScopeCode) throws ApiException {
		// A blank code or tenant returns without deleting. The code is matched as the goods code,
		// so every scope row of that goods in the tenant is deleted, without a cache refresh.
		if(StringUtils.isBlank(dgoodsScopeCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("dgoodsCode",dgoodsScopeCode);
		map.put("tenantCode",tenantCode);
		
		delDgoodsScopelistModelByDgoodsCode(map );
	}


	@Override
	public String querySendGoods(Map<String, Object> map,String memberCode,String tenantCode) {
		// Returns null only when the map, the member code and the tenant are all empty. Any one of
		// them present lets the call go ahead.
		if(MapUtil.isEmpty(map) && StringUtils.isBlank(memberCode) && StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".querySendGoods.param", map+"=:="+memberCode+"=:="+tenantCode);

			return null;}
		Map<String,Object> pmap = new HashMap<>();
		// The map is sent as a JSON string along with the member and tenant codes to the internal
		// route "cmc.disGoods.querySendGoods". Its string result is returned. Any exception is
		// logged and gives null.
		pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		pmap.put("memberCode",memberCode);
		pmap.put("tenantCode",tenantCode);
		String result = "";
		try {
			 result = (String) this.getInternalRouter().inInvoke("cmc.disGoods.querySendGoods",pmap);
			logger.error(SYS_CODE+".querySendGoods.param", result);
			return result;
		} catch (Exception e) {
			logger.error(SYS_CODE+".querySendGoods." , pmap);
		}
		return null;
	}


    @Override
    public String saveChannelsendBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistList)
            throws ApiException {
        List<DisChannelsend> disChannelsendList = new ArrayList<DisChannelsend>();
        // One send record is saved per scope item, so two items on the same channel give two
        // records. A missing channel throws, and records saved for earlier items are kept.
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
        // All saved records go to the send service's pool in one SenddisPutThread. The method
        // returns "success" once they have been queued.
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
        return "success";
    
    }
}
