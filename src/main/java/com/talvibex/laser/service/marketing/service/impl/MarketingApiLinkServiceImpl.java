/*
 * Manages marketing API link rows in the database and keeps a shared cache of them under one key.
 * Saving inserts a row with defaults and then moves its state from 0 to 1; that state change also
 * adds the link to the cache. Deleting removes the link from the cache first and then deletes the
 * row. The cache holds a JSON map from appmanage key to a list of link entries, and each entry
 * carries the comma-joined app API codes fetched through the app API service. A full rebuild
 * replaces the cache with all rows in state 1, or drops the key when there are none.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.MarketApiLink;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingApiLinkMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiLinkDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiLink;
import com.talvibex.laser.service.marketing.model.MkMarketingAppApi;
import com.talvibex.laser.service.marketing.service.MarketingApiLinkService;
import com.talvibex.laser.service.marketing.service.MarketingAppApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingApiLinkServiceImpl extends BaseServiceImpl implements MarketingApiLinkService {

	public static final String SYS_CODE = "mk.MARKETING.MarketingApiLinkServiceImpl";

	/**
	 * The whole map is stored under this single key, so every cache change reads, modifies and
	 * rewrites the entire map.
	 */
	private static final String CACHE_KEY = "EcoreApilink-pro";

	private MarketingAppApiService marketingAppApiService;
	
	public void setMarketingAppApiService(MarketingAppApiService marketingAppApiService) {
		this.marketingAppApiService = marketingAppApiService;
	}

	private MkMarketingApiLinkMapper mkMarketingApiLinkMapper;

	public void setMkMarketingApiLinkMapper(MkMarketingApiLinkMapper mkMarketingApiLinkMapper) {
		this.mkMarketingApiLinkMapper = mkMarketingApiLinkMapper;
	}

	/**
	 * Returns null when the database call fails, so timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return mkMarketingApiLinkMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null bean yields a non-blank message, and callers treat a blank result as valid, so
	 * any non-null bean passes.
	 */
	private String checkMarketingApiLink(MkMarketingApiLinkDomainBean mkMarketingApilinkDomain) {
		if (null == mkMarketingApilinkDomain) {
			return "参数为空";
		}
		String msg = "";

		return msg;
	}

	/**
	 * A missing dataState becomes 0, which matches the old state of 0 that the save uses when it
	 * later switches the row to 1. gmtCreate is filled only if absent, while gmtModified is always
	 * overwritten, each through its own database call.
	 */
	private void setMarketingApiLinkDefault(MkMarketingApiLink mkMarketingApilink) {
		if (null == mkMarketingApilink) {
			return;
		}
		if (null == mkMarketingApilink.getDataState()) {
			mkMarketingApilink.setDataState(0);
		}
		if (null == mkMarketingApilink.getGmtCreate()) {
			mkMarketingApilink.setGmtCreate(this.getSysDate());
		}
		mkMarketingApilink.setGmtModified(this.getSysDate());
	}

	/**
	 * Falls back to 0 if the mapper throws. The value is returned as read, not incremented.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return mkMarketingApiLinkMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return code;
	}

	private void setMarketingApiLinkUpdataDefault(MkMarketingApiLink mkMarketingApilink) {
		if (null == mkMarketingApilink) {
			return;
		}
		mkMarketingApilink.setGmtModified(this.getSysDate());
	}

	private void saveMarketingApiLinkModel(MkMarketingApiLink mkMarketingApilink) throws ApiException {
		if (null == mkMarketingApilink) {
			return;
		}
		try {
			mkMarketingApiLinkMapper.insert(mkMarketingApilink);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveMarketingApiLinkModel.ex", e);
		}
	}

	private MkMarketingApiLink getMarketingApiLinkModelById(Integer apilinkId) {
		if (null == apilinkId) {
			return null;
		}
		try {
			return mkMarketingApiLinkMapper.selectByPrimaryKey(apilinkId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMarketingApiLinkModelById", e);
			return null;
		}
	}

	/**
	 * Exactly one deleted row counts as success; zero or several rows raise the ".num" error.
	 */
	private void deleteMarketingApiLinkModel(Integer apilinkId) throws ApiException {
		if (null == apilinkId) {
			return;
		}
		int i = 0;
		try {
			i = mkMarketingApiLinkMapper.deleteByPrimaryKey(apilinkId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMarketingApiLinkModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteMarketingApiLinkModel.num");
		}
	}

	private void updateMarketingApiLinkModel(MkMarketingApiLink mkMarketingApilink) throws ApiException {
		if (null == mkMarketingApilink) {
			return;
		}
		try {
			mkMarketingApiLinkMapper.updateByPrimaryKeySelective(mkMarketingApilink);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMarketingApiLinkModel.ex", e);
		}
	}

	/**
	 * Sends the expected old state along with the new one. An update count of zero or less is
	 * raised as the ".null" error, for example when no row has that id.
	 */
	private void updateStateMarketingApiLinkModel(Integer apilinkId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == apilinkId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("apilinkId", apilinkId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = mkMarketingApiLinkMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMarketingApiLinkModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMarketingApiLinkModel.null");
		}
	}

	/**
	 * Copies every property of the domain bean onto the target, which is the stored row for
	 * updates or a fresh object for saves. A copy failure is only logged, so the returned object
	 * may be partly filled.
	 */
	private MkMarketingApiLink makeMarketingApiLink(MkMarketingApiLinkDomainBean mkMarketingApilinkDomain, MkMarketingApiLink mkMarketingApilink) {
		if (null == mkMarketingApilinkDomain) {
			return null;
		}
		if (null == mkMarketingApilink) {
			mkMarketingApilink = new MkMarketingApiLink();
		}
		try {
			BeanUtils.copyAllPropertys(mkMarketingApilink, mkMarketingApilinkDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMarketingApiLink", e);
		}
		return mkMarketingApilink;
	}

	/**
	 * Returns null rather than an empty list when the query fails, so callers must test for null.
	 */
	private List<MkMarketingApiLink> queryMarketingApiLinkModelPage(Map<String, Object> map) {
		try {
			return mkMarketingApiLinkMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMarketingApiLinkModel", e);
			return null;
		}
	}

	/**
	 * A failed count yields 0, so a page can report zero records while its list is null.
	 */
	private int countMarketingApiLink(Map<String, Object> map) {
		int i = 0;
		try {
			i = mkMarketingApiLinkMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMarketingApiLink", e);
		}
		return i;
	}
	
	@Override
	public void saveMarketingApiLink(MkMarketingApiLinkDomainBean mkMarketingApilinkDomain) throws ApiException {
		String msg = this.checkMarketingApiLink(mkMarketingApilinkDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveMarketingApiLink.checkMarketingApiLink", msg);
		}
		MkMarketingApiLink mkMarketingApilink = this.makeMarketingApiLink(mkMarketingApilinkDomain, null);
		this.setMarketingApiLinkDefault(mkMarketingApilink);
		this.saveMarketingApiLinkModel(mkMarketingApilink);
		updateMarketingApiLinkState(mkMarketingApilink.getApilinkId(), 1, 0);
	}

	@Override
	public void updateMarketingApiLinkState(Integer apilinkId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateMarketingApiLinkModel(apilinkId, dataState, oldDataState);
		this.refreshCache(this.getMarketingApiLink(apilinkId), dataState);
	}

	@Override
	public void updateMarketingApiLink(MkMarketingApiLinkDomainBean mkMarketingApilinkDomain) throws ApiException {
		String msg = this.checkMarketingApiLink(mkMarketingApilinkDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateMarketingApiLink.checkMarketingApiLink", msg);
		}
		MkMarketingApiLink oldMkMarketingApiLink = this.getMarketingApiLinkModelById(mkMarketingApilinkDomain.getApilinkId());
		if (null == oldMkMarketingApiLink) {
			throw new ApiException(SYS_CODE + ".updateMarketingApiLink.null", "数据为空");
		}
		MkMarketingApiLink mkMarketingApilink = this.makeMarketingApiLink(mkMarketingApilinkDomain, oldMkMarketingApiLink);
		this.setMarketingApiLinkUpdataDefault(mkMarketingApilink);
		this.updateMarketingApiLinkModel(mkMarketingApilink);
	}

	@Override
	public MkMarketingApiLink getMarketingApiLink(Integer apilinkId) {
		return this.getMarketingApiLinkModelById(apilinkId);
	}

	@Override
	public void deleteMarketingApiLink(Integer apilinkId) throws ApiException {
		this.refreshCache(this.getMarketingApiLink(apilinkId), 0);
		this.deleteMarketingApiLinkModel(apilinkId);
	}

	@Override
	public QueryResult<MkMarketingApiLink> queryMarketingApiLinkPage(Map<String, Object> map) {
		List<MkMarketingApiLink> mkMarketingApilinkList = this.queryMarketingApiLinkModelPage(map);
		QueryResult<MkMarketingApiLink> queryResult = new QueryResult<MkMarketingApiLink>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countMarketingApiLink(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(mkMarketingApilinkList);
				
		return queryResult;
	}
	
	@Override
	public String getApilinkNo() {
		StringBuilder modelNo = new StringBuilder(DateUtils.getDateStr("yyyyMMddHHmmss"));
		modelNo.append(this.leftAppend(11, this.getMaxCode()));
		return modelNo.toString();
	}

	/**
	 * With length 11 this builds the pattern "%011d". Numbers wider than the width are not cut,
	 * and negative numbers keep their sign.
	 */
	private String leftAppend(int length, int number) {
		String f = "%0" + length + "d";
		return String.format(f, number);
	}
	
	@Override
	public void queryMarketingApiLinkCache() {
		this.info(SYS_CODE + ".queryMarketingApiLinkCache", "=======queryMarketingApiLinkCache调度start=======");
		List<MkMarketingApiLink> mkMarketingApilinkList = this.queryMarketingApiLinkModelPage(this.getQueryParamMap("dataState", 1));
		if (mkMarketingApilinkList == null || mkMarketingApilinkList.isEmpty()) {
			DisUtil.delVer(CACHE_KEY);
			this.info(SYS_CODE + ".queryMarketingApiLinkCache", "=======queryMarketingApiLinkCache调度end-del=======");
			return;
		}
		Map<String, List<MarketApiLink>> smap = new HashMap<String, List<MarketApiLink>>();
		for (MkMarketingApiLink mkMarketingApilink : mkMarketingApilinkList) {
			this.saveCache(mkMarketingApilink, smap);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
		this.info(SYS_CODE + ".queryMarketingApiLinkCache", "=======queryMarketingApiLinkCache调度end=======");
	}
	
	/**
	 * Copies the row's fields, then looks up the app APIs by apilistNo and appends each code
	 * followed by a comma. For example, codes A and B give "A,B,". If the copied appapiCode is not
	 * blank, the codes are appended after it.
	 */
	private MarketApiLink makeMarketApiLink(MkMarketingApiLink mkMarketingApilink) {
		if (null == mkMarketingApilink) {
			return null;
		}
		MarketApiLink marketApiLink = new MarketApiLink();
		try {
			BeanUtils.copyAllPropertys(marketApiLink, mkMarketingApilink);
			
			//获取appapi
			QueryResult<MkMarketingAppApi> qr = marketingAppApiService.queryMarketingAppApiPage(getQueryParamMap("apilistNo", mkMarketingApilink.getApilistNo()));
			if (qr != null && ListUtil.isNotEmpty(qr.getList())) {
				for (MkMarketingAppApi mkMarketingAppApi : qr.getList()) {
					String appapiCode = mkMarketingAppApi.getAppapiCode()+",";
					if (StringUtils.isBlank(marketApiLink.getAppapiCode())) {
						marketApiLink.setAppapiCode(appapiCode);
					} else {
						marketApiLink.setAppapiCode(marketApiLink.getAppapiCode()+appapiCode);
					}
				}
			}
		} catch (Exception e) {
			// A failure is only logged, and the partly built link is still returned and cached.
			this.logger.error(SYS_CODE + ".makeMarketApiLink", e);
		}
		return marketApiLink;
	}

	/**
	 * Treats a missing cached map as empty and writes the whole map back after a single add or
	 * remove. The decision rests only on whether dataState is 1.
	 */
	private void refreshCache(MkMarketingApiLink mkMarketingApilink, Integer dataState) {
		boolean addflag = dataState.intValue() == 1;
		Map<String, List<MarketApiLink>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, MarketApiLink.class);
		if (map == null) {
			map = new HashMap<String, List<MarketApiLink>>();
		}
		if (addflag) {
			this.saveCache(mkMarketingApilink, map);
		} else {
			this.deleteCache(mkMarketingApilink, map);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
	}

	/**
	 * Searches only the list under the link's appmanage key and removes the first entry with the
	 * same apilinkId. A list emptied this way stays in the map.
	 */
	private void deleteCache(MkMarketingApiLink marketApiLink, Map<String, List<MarketApiLink>> map) {
		if (map == null) {
			return;
		}
		String key = marketApiLink.getAppmanageKey();
		List<MarketApiLink> list = map.get(key);

		if (list == null || list.isEmpty()) {
			return;
		}
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getApilinkId().equals(marketApiLink.getApilinkId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			// intValue() makes this call remove by position; passing the Integer itself would call
			// remove(Object) and look for a matching element instead.
			list.remove(index.intValue());
		}
		return;
	}

	/**
	 * Replaces the entry with the same apilinkId under the link's appmanage key, or appends one if
	 * none exists, so repeated saves do not duplicate a link within one key.
	 */
	private void saveCache(MkMarketingApiLink mkMarketingApilink, Map<String, List<MarketApiLink>> map) {
		MarketApiLink marketApilink = this.makeMarketApiLink(mkMarketingApilink);
		String key = marketApilink.getAppmanageKey();
		List<MarketApiLink> list = map.get(key);
		if (list == null) {
			list = new ArrayList<MarketApiLink>();
			map.put(key, list);
		}
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getApilinkId().equals(mkMarketingApilink.getApilinkId())) {
				index = i;
				break;
			}
		}

		if (index != null) {
			list.set(index.intValue(), marketApilink);
		} else {
			list.add(marketApilink);
		}
	}
}
