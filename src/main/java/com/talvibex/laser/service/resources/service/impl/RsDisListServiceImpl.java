/*
 * Stores distribution-list records through RsDisListMapper and applies one record to channel data
 * in sendRsDisList. That method moves the record from state ZERO to ONE and parses its redata
 * JSON. It then hands the record by list type to product, price or num, which look up the platform
 * SKU, goods and channel SKU, change channel links or the channel price or stock row, and return a
 * status message. The record then reaches state TWO, is copied with that message to the backup
 * service and is deleted; a failure after ZERO sets state THREE. Model helpers log and return null
 * or 0 on read errors and throw ApiException on write errors.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsDisListMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisDpriceConf;
import com.talvibex.laser.service.resources.domain.DisDpriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuDomain;
import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.resources.domain.RsDisListReDomain;
import com.talvibex.laser.service.resources.domain.RsDisListbakDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuNum;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;
import com.talvibex.laser.service.resources.model.RsChannlGoods;
import com.talvibex.laser.service.resources.model.RsChannlSku;
import com.talvibex.laser.service.resources.model.RsDisList;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.rsdis.RsDisListConstant;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.resources.service.RsDisListService;
import com.talvibex.laser.service.resources.service.RsDisListbakService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsDisListServiceImpl extends RsBaseV3ServiceImpl implements RsDisListService {
	/**
	 * Prefix for every log key and ApiException code raised here, so a failed insert reports
	 * "rs.RsDisListServiceImpl.saveRsDisListModel.ex".
	 */
	private static final String SYS_CODE = "rs.RsDisListServiceImpl";

	/**
	 * Injected through setRsDisListMapper; every read and write of RsDisList rows in this class
	 * goes through it.
	 */
	private RsDisListMapper rsDisListMapper;
	/**
	 * Used only by update(), which saves a backup copy of a processed record before deleting the
	 * live row.
	 */
	private RsDisListbakService rsDisListbakService;
	
	/**
	 * This and the following service fields start null and are filled on first use by the matching
	 * getter at the end of the class, so code here reads them through those getters rather than
	 * directly.
	 */
	RsResourceGoodsService rsResourceGoodsService;
	
	RsSkuService rsSkuService;
	
	RsChannelgoodsService rsChannelgoodsService;

	RsFlowDataService rsFlowDataService;
	
	RsFlowDataAssistService rsFlowDataAssistService;

    public void setRsDisListMapper(RsDisListMapper rsDisListMapper) {
        this.rsDisListMapper = rsDisListMapper;
    }

    public RsDisListbakService getRsDisListbakService() {
		return rsDisListbakService;
	}

	public void setRsDisListbakService(RsDisListbakService rsDisListbakService) {
		this.rsDisListbakService = rsDisListbakService;
	}

	/**
	 * Takes the timestamp from the database rather than the JVM clock; on any exception it logs
	 * and returns null, so callers then store null dates instead of failing.
	 */
	private Date getSysDate() {
    	try{
    		return rsDisListMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Returns an empty string when the input is valid and a non-empty message otherwise. Messages
	 * are appended with a trailing ";", so a domain with a blank tenant code yields
	 * "TenantCode为空;". A null domain returns at once, before the tenant code is read.
	 */
	private String checkRsDisList(RsDisListDomain rsDisListDomain) {
		String errorMsg = "";
        if (null == rsDisListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsDisListDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
        return errorMsg;
	}

    /**
     * 默认值设置
     *
     * @param rsDisList
     */
	private void setRsDisListDefault(RsDisList rsDisList) {
        if (null == rsDisList) {
            return;
        }
        // Only a missing state is defaulted; a state the caller supplied is kept.
        if (null == rsDisList.getDataState()) {
        	rsDisList.setDataState(0);
        }
		// One database time read is used for both dates, so a new row starts with gmtCreate equal
		// to gmtModified unless the caller set gmtCreate.
		Date sysDate = this.getSysDate();
    	if(null == rsDisList.getGmtCreate()){
    		rsDisList.setGmtCreate(sysDate);
    	}
        rsDisList.setGmtModified(sysDate);
        // A caller-supplied code is kept; only a blank code is replaced by one from the inherited
        // getNo, scoped to the record's tenant code.
        if (StringUtils.isBlank(rsDisList.getDisListCode())) {
        	rsDisList.setDisListCode(this.getNo(null, "RsDisList", "rsDisList", rsDisList.getTenantCode()));
		}
	}

	/**
	 * Returns 0 both when the mapper reports 0 and when it throws, since the exception is only
	 * logged.
	 */
	private int getRsDisListMaxCode() {
        int maxCode = 0;
        try {
        	maxCode = rsDisListMapper.getMaxCode();
		} catch (Exception e) {
	    	this.logger.error(SYS_CODE+".getRsDisListMaxCode", e);
		}
        return maxCode;
    }

    /**
     * 默认值设置
     *
     * @param rsDisList
     */
	private void setRsDisListUpdataDefault(RsDisList rsDisList) {
        // Updates stamp only gmtModified; gmtCreate, dataState and the code keep whatever the
        // merged row holds.
        if (null == rsDisList) {
            return;
        }
        rsDisList.setGmtModified(this.getSysDate());
	}

    /**
     * A null model is ignored; any mapper error is wrapped in an ApiException whose code ends in
     * ".ex".
     */
    private void saveRsDisListModel(RsDisList rsDisList) throws ApiException {
        if (null == rsDisList) {
            return;
        }
        try{
        	rsDisListMapper.insert(rsDisList);
        }catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRsDisListModel.ex", e);
        }
    }
    
    /**
     * A null or empty list inserts nothing; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveRsDisListBatchModel(List<RsDisList> rsDisListList) throws ApiException {
        if (null == rsDisListList || rsDisListList.isEmpty()) {
            return;
        }
        try{
        	rsDisListMapper.insertBatch(rsDisListList);
        }catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRsDisListBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row has this id and when the mapper throws, so callers cannot tell
     * the two apart.
     */
    private RsDisList getRsDisListModelById(Integer disListId) {
        if (null == disListId) {
            return null;
        }
        RsDisList rsDisList = null;
        try {
            rsDisList = rsDisListMapper.selectByPrimaryKey(disListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsDisListModelById", e);
        }
        return rsDisList;
    }

    /**
     * The map carries tenantCode and disListCode as built by getRsDisListByCode; a null or empty
     * map returns null without a query.
     */
    private RsDisList getRsDisListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        RsDisList rsDisList = null;
        try {
        	rsDisList = rsDisListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRsDisListModelByCode", e);
        }
        return rsDisList;
    }

    /**
     * Exactly one row must be removed: zero rows (no match) or several rows throw an ApiException
     * ending in ".num", and a mapper error throws one ending in ".ex".
     */
    private void delRsDisListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int row = 0;
        try {
        	row = rsDisListMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRsDisListModelByCode.ex", e);
		}
        if(1 != row){
			throw new ApiException(SYS_CODE + ".delRsDisListModelByCode.num");
        }
    }

	/**
	 * Same exactly-one-row rule as the code-based delete; a null id is a silent no-op.
	 */
	private void deleteRsDisListModel(Integer disListId) throws ApiException {
        if (null == disListId) {
            return;
        }
        int row = 0;
        try {
        	row = rsDisListMapper.deleteByPrimaryKey(disListId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRsDisListModel.ex", e);
		}
        if(1 != row){
			throw new ApiException(SYS_CODE + ".deleteRsDisListModel.num");
        }
    }

    /**
     * The update must touch exactly one row, so a stale or missing primary key throws ".num".
     */
    private void updateRsDisListModel(RsDisList rsDisList) throws ApiException {
        if (null == rsDisList) {
            return;
        }
        int row = 0;
        try {
            row = rsDisListMapper.updateByPrimaryKey(rsDisList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRsDisListModel.ex", e);
		}
        if(1 != row){
			throw new ApiException(SYS_CODE + ".updateRsDisListModel.num");
        }
    }

    /**
     * A null id or new state is a silent no-op. oldDataState is passed on even when null, and
     * expmap is merged last, so an expmap entry named dataState or disListId replaces the fixed
     * value. Any row count of one or more is accepted; zero throws ".null".
     */
    private void updateStateRsDisListModel(Integer disListId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == disListId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<>();
        upmap.put("disListId", disListId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	upmap.putAll(expmap);
        }
        int row = 0;
        try {
        	row = rsDisListMapper.updateStateByPrimaryKey(upmap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRsDisListModel.ex", e);
		}
        if(row <= 0){
			throw new ApiException(SYS_CODE + ".updateStateRsDisListModel.null");
        }
    }

    /**
     * Code-based twin of updateStateRsDisListModel. A blank code or null state is ignored, and
     * tenantCode is not checked here; the public wrapper rejects a blank tenant before calling.
     */
    private void updateStateRsDisListModelByCode(String tenantCode, String disListCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(disListCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("disListCode", disListCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	upmap.putAll(expmap);
        }
        int row = 0;
        try {
        	row = rsDisListMapper.updateStateByCode(upmap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRsDisListModelByCode.ex", e);
		}
        if(row <= 0){
			throw new ApiException(SYS_CODE + ".updateStateRsDisListModelByCode.null");
        }
    }

	/**
	 * Copies every property of the domain into the given model, or into a new one when null. For
	 * updates the loaded row is passed in, so the domain's values are applied over the stored
	 * ones. A copy failure is logged and yields null.
	 */
	private RsDisList makeRsDisList(RsDisListDomain rsDisListDomain, RsDisList rsDisList) {
        if (null == rsDisListDomain) {
            return null;
        }
        if(null == rsDisList){
        	rsDisList = new RsDisList();
        }
        try{
			BeanUtils.copyAllPropertys(rsDisList, rsDisListDomain);
        }catch(Exception e){
	    	this.logger.error(SYS_CODE+".makeRsDisList", e);
	    	return null;
        }
        return rsDisList;
	}

	/**
	 * Same copy as makeRsDisList but in the reverse direction, into a new return domain; null on a
	 * null input or a copy error.
	 */
	private RsDisListReDomain makeRsDisListReDomain(RsDisList rsDisList) {
        if (null == rsDisList) {
            return null;
        }
        RsDisListReDomain rsDisListReDomain = new RsDisListReDomain();
        try{
			BeanUtils.copyAllPropertys(rsDisListReDomain, rsDisList);
        }catch(Exception e){
	    	this.logger.error(SYS_CODE+".makeRsDisListReDomain", e);
	    	return null;
        }
        return rsDisListReDomain;
	}

    /**
     * Passes the caller's filter map straight to the mapper; a mapper error is logged and yields
     * null rather than an empty list.
     */
    private List<RsDisList> queryRsDisListModelPage(Map<String, Object> map) {
        List<RsDisList> list = null;
        try{
        	list = rsDisListMapper.query(map);
    	}catch(Exception e){
	    	this.logger.error(SYS_CODE+".queryRsDisListModel", e);
	    	return null;
    	}
        return list;
    }

	/**
	 * Uses the same filter map as the page query; a mapper error is logged and counts as 0.
	 */
	private int countRsDisList(Map<String, Object> map) {
        int count = 0;
        try{
        	count = rsDisListMapper.count(map);
    	}catch(Exception e){
	    	this.logger.error(SYS_CODE+".countRsDisList", e);
    	}
        return count;
	}

	/**
	 * Validation runs first, so an invalid domain throws before any copy or database call; the
	 * error text becomes the exception's message.
	 */
	private RsDisList createRsDisList(RsDisListDomain rsDisListDomain) {
        String errorMsg = this.checkRsDisList(rsDisListDomain);
        if(StringUtils.isNotBlank(errorMsg)){
        	throw new ApiException(SYS_CODE+".saveRsDisList.checkRsDisList", errorMsg);
        }
        RsDisList rsDisList = this.makeRsDisList(rsDisListDomain,null);
        this.setRsDisListDefault(rsDisList);
        return rsDisList;
	}

	@Override
	public String saveRsDisList(RsDisListDomain rsDisListDomain) throws ApiException {
		// Returns the stored code, either the caller's or the one generated in
		// setRsDisListDefault.
		RsDisList rsDisList = this.createRsDisList(rsDisListDomain);
        this.saveRsDisListModel(rsDisList);
		return rsDisList.getDisListCode();
	}
	
	@Override
	public String saveRsDisListBatch(List<RsDisListDomain> rsDisListDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if(null == rsDisListDomainList || rsDisListDomainList.isEmpty()){
			return null;
		}
		List<RsDisList> rsDisListList = new ArrayList<RsDisList>();
		String code = "";
		// Every item is validated and built before the single batch insert, so an invalid item
		// anywhere in the list throws and nothing is inserted.
		for(RsDisListDomain rsDisListDomain : rsDisListDomainList){
			RsDisList rsDisList = this.createRsDisList(rsDisListDomain);
			// Only the last item's code is returned: for items with codes A, B and blank, the
			// result is the code generated for the third.
			code = rsDisList.getDisListCode();
			rsDisListList.add(rsDisList);
		}
        this.saveRsDisListBatchModel(rsDisListList);
		return code;
	}

	@Override
	public void updateRsDisListState(Integer disListId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id is ignored; the map supplies extra mapper parameters for the state update.
		if(null == disListId){
			return;
		}
		this.updateStateRsDisListModel(disListId, dataState, oldDataState, map);
	}

	@Override
	public void updateRsDisListStateByCode(String tenantCode, String disListCode, Integer dataState,Integer oldDataState, Map<String, Object> map)throws ApiException {
		// Both tenant and code must be non-blank, otherwise the call does nothing.
		if(StringUtils.isBlank(disListCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateRsDisListModelByCode(tenantCode, disListCode, dataState,oldDataState, map);
	}

	@Override
	public void updateRsDisList(RsDisListDomain rsDisListDomain) throws ApiException {
		// The same tenant-code check as for saving runs before the row is loaded.
		String errorMsg = this.checkRsDisList(rsDisListDomain);
        if(StringUtils.isNotBlank(errorMsg)){
        	throw new ApiException(SYS_CODE+".updateRsDisList.checkRsDisList", errorMsg);
        }
        // A null disListId makes the lookup return null, which is reported as "数据为空" like a
        // missing row.
        RsDisList rsDisList = this.getRsDisListModelById(rsDisListDomain.getDisListId());
        if(null == rsDisList){
        	throw new ApiException(SYS_CODE+".updateRsDisList.null", "数据为空");
        }
        // Domain values are merged onto the loaded row, then gmtModified is restamped before the
        // exactly-one-row update.
        rsDisList = this.makeRsDisList(rsDisListDomain, rsDisList);
        this.setRsDisListUpdataDefault(rsDisList);
        this.updateRsDisListModel(rsDisList);
	}

	@Override
	public RsDisList getRsDisList(Integer disListId) {
		// Returns null for a null id without a query.
		if(null == disListId){
			return null;
		}
        return this.getRsDisListModelById(disListId);
	}

	@Override
	public void deleteRsDisList(Integer disListId) throws ApiException {
		// A null id is ignored; otherwise exactly one row must be deleted.
		if(null == disListId){
			return;
		}
        this.deleteRsDisListModel(disListId);
	}

	@Override
	public QueryResult<RsDisList> queryRsDisListPage(Map<String, Object> map) {
    	// The same map drives both the list and the count, so paging keys in it only affect the
    	// list query. Only the record count is set on PageTools; the list is null if the query
    	// failed, and the count is 0 if counting failed.
    	List<RsDisList> list = this.queryRsDisListModelPage(map);
        QueryResult<RsDisList> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRsDisList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
		return queryResult;
	}

	@Override
	public RsDisList getRsDisListByCode(String tenantCode, String disListCode) throws ApiException {
		// Returns null for a blank tenant or code without a query.
		if(StringUtils.isBlank(disListCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("disListCode", disListCode);
		return this.getRsDisListModelByCode(map);
	}

	@Override
	public void deleteRsDisListByCode(String tenantCode, String disListCode) throws ApiException {
		// Blank arguments are ignored; otherwise exactly one row matching tenant and code must be
		// deleted.
		if(StringUtils.isBlank(disListCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("disListCode", disListCode);
        this.delRsDisListModelByCode(map);
	}

	@Override
	public void sendRsDisList(RsDisListDomain rsDisListDomain) throws ApiException {
		// A null domain is only logged; no state changes and nothing is thrown.
		if (rsDisListDomain == null) {
			logger.error("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain is null");
			return;
		}

		String msg = "";

		// redata holds the JSON whose members disChannel, disDgoods, disDprice, disDpriceConf,
		// disDgnum and disDgnumList are read by the type handlers.
		String redata = rsDisListDomain.getRedata();

		// Parsing happens before the try block, so malformed JSON throws straight to the caller
		// and the record stays in state ZERO.
		JSONObject req = JSON.parseObject(redata);

		// Holds the last state this call has set. It stays null while the first transition has not
		// succeeded, which is how the catch block tells an early failure from a late one.
		Integer curState = null;

		// Order matters: the record is moved from state ZERO to ONE before any work starts, and
		// every later state change expects the state set before it as the old state. A record that is not in ZERO at
		// this point makes the state update match no row, which throws, and the failure path below
		// then runs.
		try {
			// 1，生产
			this.updateRsDisListStateByCode(rsDisListDomain.getTenantCode(), rsDisListDomain.getDisListCode(),
					RsDisListConstant.ONE, RsDisListConstant.ZERO, null);
			curState = RsDisListConstant.ONE;

			// An unknown list type is only logged; msg stays empty and the record still moves to
			// TWO and is archived like a handled one.
			if (RsDisListConstant.DGOODS.equals(rsDisListDomain.getDisListType())) {
				msg = product(rsDisListDomain, req);
			} else if (RsDisListConstant.DPRICE.equals(rsDisListDomain.getDisListType())) {
				msg = price(rsDisListDomain, req);
			} else if (RsDisListConstant.DGNUM.equals(rsDisListDomain.getDisListType())) {
				msg = num(rsDisListDomain, req);
			} else {
				logger.error("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain 未知类型："
						+ rsDisListDomain.getDisListType());
			}

			// Every handler return counts as success here, including the skip messages such as
			// "平台无此sku，跳过", so skipped records also reach TWO.
			this.updateRsDisListStateByCode(rsDisListDomain.getTenantCode(), rsDisListDomain.getDisListCode(),
					RsDisListConstant.TWO, RsDisListConstant.ONE, null);
			curState = RsDisListConstant.TWO;

			// 2， 移动 更新备份表
			rsDisListDomain.setDisListMsg(msg);
			// The three dates come from the JVM clock, unlike gmtCreate and gmtModified, which use
			// database time. They and the message are set on the domain, which update() copies
			// into the backup.
			rsDisListDomain.setDisListDate(new java.util.Date());
			rsDisListDomain.setDisListEditdate(new java.util.Date());
			rsDisListDomain.setDisListEsdate(new java.util.Date());
			// If archiving fails the record is already in TWO, so the catch block moves it from
			// TWO to THREE.
			update(rsDisListDomain);
		} catch (Exception e) {
			logger.error("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain.执行失败.rsDisListDomain："
					+ rsDisListDomain + "，error：" + e);
			logger.error("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain.执行失败.：error：", e);

			// After a successful first transition the error is absorbed: the record is set to
			// THREE from curState and the caller sees a normal return. For example, if price
			// throws, the record goes from ONE to THREE. A failure of that update is only logged.
			if (null != curState) {
				try {
					this.updateRsDisListStateByCode(rsDisListDomain.getTenantCode(), rsDisListDomain.getDisListCode(),
							RsDisListConstant.THREE, curState, null);
				} catch (Exception e1) {
					logger.error("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain.状态更新失败：error：", e1);
				}
			} else {
				throw e instanceof ApiException ? (ApiException) e : new ApiException(SYS_CODE + ".sendRsDisList.ex", e);
			}
		}
		return;

	}

	/**
	 * Reloads the live row by tenant and code; if it is already gone, nothing is archived or
	 * deleted.
	 */
	private void update(RsDisListDomain rsDisListDomain) throws Exception {
		// 先移动数据到备份

		RsDisList rsDisList = getRsDisListByCode(rsDisListDomain.getTenantCode(), rsDisListDomain.getDisListCode());

		if (rsDisList != null) {
			RsDisListbakDomain rsDisListbakDomain = new RsDisListbakDomain();

			// The backup is built from the in-memory domain, with its handler message, dates and
			// the goods and SKU codes set by the handlers, not from the reloaded row.
			BeanUtils.copyAllPropertys(rsDisListbakDomain, rsDisListDomain);

			// The backup is saved before the delete, and the delete must remove exactly one row or
			// it throws.
			rsDisListbakService.saveRsDisListbak(rsDisListbakDomain);

			deleteRsDisList(rsDisList.getDisListId());
		}
	}

	/**
	 * Assembles a goods object holding a one-element SKU list for a channel SKU, with that SKU
	 * filled from the channel's price and stock rows when they exist.
	 */
	private RsResourceGoodsReDomain initGoodsData(RsChannlSku rsChannlSku) throws Exception {
		Map<String, Object> map = new HashMap<>();

		// The first two lookups are keyed by tenant, SKU and goods code.
		map.put("tenantCode", rsChannlSku.getTenantCode());
		map.put("skuCode", rsChannlSku.getSkuCode());
		map.put("goodsCode", rsChannlSku.getGoodsCode());
		RsResourceGoodsReDomain goods = getRsFlowDataAssistService().getResourceGoodsByCodeAssist(map);
		RsSkuDomain rsSkuDomain = getRsFlowDataAssistService().getSkuByCodeAssist(map);

		// Channel SKU fields are copied over same-named fields on both the goods and the SKU,
		// before any price or stock values are set.
		BeanUtils.copyAllPropertys(goods, rsChannlSku);
		BeanUtils.copyAllPropertys(rsSkuDomain, rsChannlSku);
		// Price and stock rows are looked up by tenant, SKU and channel code, without the goods
		// code.
		map.remove("goodsCode");
		map.put("channelCode", rsChannlSku.getChannelCode());

		QueryResult<RsChannelskuPrice> price = getRsChannelgoodsService().queryChannelskuPricePage(map);
		// Only the first price row is used; without one, the SKU keeps the values from the lookup
		// and the channel SKU copy.
		if (price != null && !price.getList().isEmpty()) {
			RsChannelskuPrice rsChannelskuPrice = price.getList().get(0);
			// 手机价
			rsSkuDomain.setPricesetNprice(rsChannelskuPrice.getPricesetNprice());
			// 成本价
			rsSkuDomain.setPricesetMakeprice(rsChannelskuPrice.getPricesetMakeprice());
			// 基础价
			rsSkuDomain.setPricesetBaseprice(rsChannelskuPrice.getPricesetBaseprice());
			// 行业价
			rsSkuDomain.setPricesetAsprice(rsChannelskuPrice.getPricesetAsprice());
			// 零售价
			rsSkuDomain.setPricesetRefrice(rsChannelskuPrice.getPricesetRefrice());
			// 首选价
			rsSkuDomain.setPricesetPrefprice(rsChannelskuPrice.getPricesetPrefprice());
			// 内购价
			rsSkuDomain.setPricesetInsideprice(rsChannelskuPrice.getPricesetInsideprice());
			// 基础 币种code
			rsSkuDomain.setPricesetCurrency(rsChannelskuPrice.getPricesetCurrency());
			// 平台 币种code
			rsSkuDomain.setPricesetCurrency1(rsChannelskuPrice.getPricesetCurrency1());
			// 通用批发价 json
			rsSkuDomain.setPricesetAllprice(rsChannelskuPrice.getPricesetAllprice());
			rsSkuDomain.setPricesetNprice1(rsChannelskuPrice.getPricesetNprice1());
			rsSkuDomain.setPricesetChannenprice(rsChannelskuPrice.getPricesetChannenprice());
			rsSkuDomain.setPricesetPro(rsChannelskuPrice.getPricesetPro());
			rsSkuDomain.setPricesetType(rsChannelskuPrice.getPricesetType());
		}
		QueryResult<RsChannelskuNum> num = getRsChannelgoodsService().queryChannelskuNumPage(map);
		// As with price, only the first stock row is used, and a missing row leaves the SKU's
		// stock fields as they were.
		if (num != null && !num.getList().isEmpty()) {
			RsChannelskuNum rsChannelskuNum = num.getList().get(0);

			// 库存 单位数
			rsSkuDomain.setGoodsNum1(rsChannelskuNum.getGoodsNum1());
			// 库存 基础单位数
			rsSkuDomain.setGoodsNum(rsChannelskuNum.getGoodsNum());
			// 库存 基础单位重量
			rsSkuDomain.setGoodsWeight(rsChannelskuNum.getGoodsWeight());
			// 供给 基础单位数
			rsSkuDomain.setGoodsSupplynum(rsChannelskuNum.getGoodsSupplynum());
			// 供给 单位数
			rsSkuDomain.setGoodsSupplynum1(rsChannelskuNum.getGoodsSupplynum1());
			// 供给 基础 单位重量
			rsSkuDomain.setGoodsSupplyweight(rsChannelskuNum.getGoodsSupplyweight());
			// 订单数 基础单位数
			rsSkuDomain.setGoodsOrdnum(rsChannelskuNum.getGoodsOrdnum());
			// 订单数 单位数
			rsSkuDomain.setGoodsOrdnum1(rsChannelskuNum.getGoodsOrdnum1());
			// 订单 基础 单位重量
			rsSkuDomain.setGoodsOrdweight(rsChannelskuNum.getGoodsOrdweight());
			// 库存 预售
			rsSkuDomain.setGoodsSenum(rsChannelskuNum.getGoodsSenum());
			// 库存 预售单位数
			rsSkuDomain.setGoodsSenum1(rsChannelskuNum.getGoodsSenum1());
			// 库存 基础单位重量
			rsSkuDomain.setGoodsWeight(rsChannelskuNum.getGoodsWeight());
			// 基础单位 编号
			rsSkuDomain.setPartsnameNumunit(rsChannelskuNum.getPartsnameNumunit());
			// 数量单位
			rsSkuDomain.setPartsnameNumunit1(rsChannelskuNum.getPartsnameNumunit1());
			// 最小重量单位
			rsSkuDomain.setPartsnameWeightunit(rsChannelskuNum.getPartsnameWeightunit());

		}
		// The goods always ends up with a list holding just this SKU, replacing any list it
		// already had.
		List<RsSkuDomain> rsSkuDomains = new ArrayList<>();

		rsSkuDomains.add(rsSkuDomain);

		goods.setRsSkuDomainList(rsSkuDomains);
		return goods;
	}

	/**
	 * Applies one price rule to a channel SKU. It parses the channel, goods and price parts of the
	 * request, then finds the platform SKU, its goods and the channel SKU, returning a skip
	 * message at the first one missing.
	 */
	private String price(RsDisListDomain rsDisListDomain, JSONObject req) throws Exception {
		String msg = "";
		DisChannel disChannel = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disChannel"),
				DisChannel.class);

		DisDgoods disDgoods = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disDgoods"),
				DisDgoods.class);

		DisDpriceDomain disDprice = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disDprice"),
				DisDpriceDomain.class);

		// The rule's config list is optional and is attached only when that JSON member is
		// non-blank.
		if (StringUtils.isNotBlank(req.getString("disDpriceConf"))) {
			List<DisDpriceConf> disDpriceConfList = JsonUtil.buildNonNullBinder()
					.getJsonToList(req.getString("disDpriceConf"), DisDpriceConf.class);
			disDprice.setDisDpriceConfList(disDpriceConfList);
		}

		Map<String, Object> map = new HashMap<>();
		// One map is reused and changed between queries. The SKU query uses skuNo, skuOldcode and
		// tenantCode; the goods query adds goodsCode and skuCode; the channel queries drop
		// goodsCode and skuNo and add channelCode.
		map.put("skuNo", rsDisListDomain.getSkuNo());
		map.put("skuOldcode", "-1");
		map.put("tenantCode", rsDisListDomain.getTenantCode());
		QueryResult<RsSkuDomain> rsSkuResult = getRsSkuService().querySkuPage(map);

		if (rsSkuResult == null || rsSkuResult.getList().isEmpty()) {
			msg = "平台无此sku，跳过";
			return msg;
		}
		// Only the first matching SKU is used if several match.
		RsSkuDomain rsSkuDomain = rsSkuResult.getList().get(0);

		// The resolved codes are written back to the domain, so they also reach the backup copy
		// made in update().
		rsDisListDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
		rsDisListDomain.setSkuCode(rsSkuDomain.getSkuCode());

		map.put("goodsCode", rsSkuDomain.getGoodsCode());
		map.put("skuCode", rsSkuDomain.getSkuCode());
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsResult = getRsResourceGoodsService()
				.queryResourceGoodsPage(map);

		if (rsResourceGoodsResult == null || rsResourceGoodsResult.getList().isEmpty()) {
			msg = "平台无此spu，跳过";
			return msg;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsResult.getList().get(0);

		// 对应渠道 sku 信息

		map.remove("goodsCode");
		map.remove("skuNo");
		map.put("channelCode", rsDisListDomain.getChannelCode());

		QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);

		if (result == null || result.getList().isEmpty()) {
			msg = "无此商品，价格计算跳过";
			return msg;
		}
		RsChannlSku rsChannlSku = result.getList().get(0);

		// The price rows are looked up with the same map as the channel SKU: tenantCode,
		// skuOldcode, skuCode and channelCode.
		QueryResult<RsChannelskuPrice> result1 = getRsChannelgoodsService().queryChannelskuPricePage(map);
		// ADD and EDIT take the same path: update an existing channel price row or create one.
		if (RsDisListConstant.ADD.equals(rsDisListDomain.getDisListFlag())
				|| RsDisListConstant.EDIT.equals(rsDisListDomain.getDisListFlag())) {

			RsChannelskuPriceDomain rsChannelskuPriceDomain = new RsChannelskuPriceDomain();

			if (result1 != null && !result1.getList().isEmpty()) {
				// 渠道已维护 价格

				RsChannelskuPrice rsChannelskuPrice = result1.getList().get(0);

				// The stored price is replaced when it came from the same rule, or when the
				// incoming druleSort is lower or equal. With a stored sort of 5, an incoming 3 or
				// 5 overwrites, while 7 returns without writing.
				if (rsChannelskuPrice.getDruleCode().equals(rsDisListDomain.getDruleCode())) {
					msg = "当前价格规则修改，更新价格。";
				} else if (rsDisListDomain.getDruleSort() <= rsChannelskuPrice.getDruleSort()) {
					msg = "高优先级覆盖价格，更新价格。";
				} else if (rsDisListDomain.getDruleSort() > rsChannelskuPrice.getDruleSort()) {
					msg = "低优先级覆盖价格，放弃赋值。";
					return msg;
				}

				// The channel SKU view is built from platform data plus the channel's picture,
				// remark and member rules, then passed with a one-element price list to the
				// inherited makePric.
				DisRsSkuDomain disRsSkuDomain = makeDisRsSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods,
						null);

				List<DisDpriceDomain> disDpriceDomains = new ArrayList<>();

				disDpriceDomains.add(disDprice);

				makePric(disDpriceDomains, disRsSkuDomain, null);

				// The stored row is copied first and the built SKU second, so the SKU's values are
				// applied over the stored row's; the setters below then fix keys and rule fields.
				BeanUtils.copyAllPropertys(rsChannelskuPriceDomain, rsChannelskuPrice);

				BeanUtils.copyAllPropertys(rsChannelskuPriceDomain, disRsSkuDomain);

				rsChannelskuPriceDomain.setGoodsCode(rsChannlSku.getGoodsCode());
				rsChannelskuPriceDomain.setSkuCode(rsChannlSku.getSkuCode());
				rsChannelskuPriceDomain.setSkuNo(rsChannlSku.getSkuNo());
				rsChannelskuPriceDomain.setChannelCode(rsDisListDomain.getChannelCode());
				rsChannelskuPriceDomain.setTenantCode(rsDisListDomain.getTenantCode());
				rsChannelskuPriceDomain.setDruleCode(rsDisListDomain.getDruleCode());
				rsChannelskuPriceDomain.setDruleName(rsDisListDomain.getDruleName());
				rsChannelskuPriceDomain.setDruleSort(rsDisListDomain.getDruleSort());
				rsChannelskuPriceDomain.setDisListCode(rsDisListDomain.getDisListCode());
				rsChannelskuPriceDomain.setAppmanageIcode(rsDisListDomain.getAppmanageIcode());

				// The update carries the incoming rule's code, name and sort, so the next flow for
				// this SKU compares against this rule.
				getRsChannelgoodsService().updateChannelskuPrice(rsChannelskuPriceDomain);
			} else {
				// 商品价格初次赋值。
				msg = "商品价格初次赋值。";

				DisRsSkuDomain disRsSkuDomain = makeDisRsSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods,
						null);

				List<DisDpriceDomain> disDpriceDomains = new ArrayList<>();

				disDpriceDomains.add(disDprice);

				makePric(disDpriceDomains, disRsSkuDomain, null);

				BeanUtils.copyAllPropertys(rsChannelskuPriceDomain, disRsSkuDomain);

				// A first price row gets a new UUID code and price type "0", with goods, SKU and
				// SKU number taken from the channel SKU.
				rsChannelskuPriceDomain.setChannelskuPriceCode(createUUIDString());
				rsChannelskuPriceDomain.setChannelskuPriceType("0");
				rsChannelskuPriceDomain.setGoodsCode(rsChannlSku.getGoodsCode());
				rsChannelskuPriceDomain.setSkuCode(rsChannlSku.getSkuCode());
				rsChannelskuPriceDomain.setSkuNo(rsChannlSku.getSkuNo());
				rsChannelskuPriceDomain.setChannelCode(rsDisListDomain.getChannelCode());
				rsChannelskuPriceDomain.setTenantCode(rsDisListDomain.getTenantCode());
				rsChannelskuPriceDomain.setDruleCode(rsDisListDomain.getDruleCode());
				rsChannelskuPriceDomain.setDruleName(rsDisListDomain.getDruleName());
				rsChannelskuPriceDomain.setDruleSort(rsDisListDomain.getDruleSort());
				rsChannelskuPriceDomain.setDisListCode(rsDisListDomain.getDisListCode());
				rsChannelskuPriceDomain.setAppmanageIcode(rsDisListDomain.getAppmanageIcode());

				getRsChannelgoodsService().saveChannelskuPrice(rsChannelskuPriceDomain);
			}
		} else if (RsDisListConstant.DEL.equals(rsDisListDomain.getDisListFlag())) {
			if (result1 != null && !result1.getList().isEmpty()) {
				// 删除价格规则，填充商品价格
				RsChannelskuPrice rsChannelskuPrice = result1.getList().get(0);

				if (rsChannelskuPrice.getDruleCode().equals(rsDisListDomain.getDruleCode())) {
					msg = "删除价格规则，则采用平台价格的赋值。";

				} else {
					msg = "流水规则编码为：" + rsDisListDomain.getDruleCode() + "，价格采用的规则编码为："
							+ rsChannelskuPrice.getDruleCode() + "；不一致不操作。";
					return msg;
				}

				getRsChannelgoodsService().deleteChannelskuPrice(rsChannelskuPrice.getChannelskuPriceId());
			} else {
				// 没有维护价格，无需删除。
				msg = "未设置规则商品价格，无需删除";

				return msg;
			}
		} else {
			return msg;
		}

		// Reached only after a price row was written or deleted; every skip path has returned
		// above.
		initGoodsData(rsChannlSku);

		initRsResourceGoodsEs(rsChannlSku.getGoodsCode(), disChannel, "esupdate");
		initRsSkuEs(rsChannlSku.getSkuCode(), disChannel, "update");
		return msg;
	}

	/**
	 * Applies one stock rule to a channel SKU along the same lookup chain and rule-priority checks
	 * as price, using the stock parts disDgnum and the optional disDgnumList of the request.
	 */
	private String num(RsDisListDomain rsDisListDomain, JSONObject req) throws Exception {
		String msg = "";
		DisChannel disChannel = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disChannel"),
				DisChannel.class);
		DisDgoods disDgoods = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disDgoods"),
				DisDgoods.class);

		DisDgnumDomain disDgnum = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disDgnum"),
				DisDgnumDomain.class);

		if (StringUtils.isNotBlank(req.getString("disDgnumList"))) {
			List<DisDgnumList> disDgnumList = JsonUtil.buildNonNullBinder()
					.getJsonToList(req.getString("disDgnumList"), DisDgnumList.class);
			disDgnum.setDisDgnumListList(disDgnumList);
		}

		Map<String, Object> map = new HashMap<>();
		map.put("skuNo", rsDisListDomain.getSkuNo());
		map.put("skuOldcode", "-1");
		map.put("tenantCode", rsDisListDomain.getTenantCode());
		QueryResult<RsSkuDomain> rsSkuResult = getRsSkuService().querySkuPage(map);

		if (rsSkuResult == null || rsSkuResult.getList().isEmpty()) {
			msg = "平台无此sku，库存计算跳过";
			return msg;
		}
		RsSkuDomain rsSkuDomain = rsSkuResult.getList().get(0);

		rsDisListDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
		rsDisListDomain.setSkuCode(rsSkuDomain.getSkuCode());

		map.put("goodsCode", rsSkuDomain.getGoodsCode());
		map.put("skuCode", rsSkuDomain.getSkuCode());
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsResult = getRsResourceGoodsService()
				.queryResourceGoodsPage(map);

		if (rsResourceGoodsResult == null || rsResourceGoodsResult.getList().isEmpty()) {
			msg = "平台无此spu，库存计算跳过";
			return msg;
		}
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsResult.getList().get(0);

		// 对应渠道 sku 信息

		map.remove("goodsCode");
		map.remove("skuNo");
		map.put("channelCode", rsDisListDomain.getChannelCode());

		QueryResult<RsChannlSku> result = getRsChannelgoodsService().queryChannlSkuPage(map);

		if (result == null || result.getList().isEmpty()) {
			msg = "无此商品，库存计算跳过";
			return msg;
		}
		RsChannlSku rsChannlSku = result.getList().get(0);

		// Stock rows are looked up by tenantCode, skuOldcode, skuCode and channelCode, the same
		// keys as the channel SKU query.
		QueryResult<RsChannelskuNum> result1 = getRsChannelgoodsService().queryChannelskuNumPage(map);
		if (RsDisListConstant.ADD.equals(rsDisListDomain.getDisListFlag())
				|| RsDisListConstant.EDIT.equals(rsDisListDomain.getDisListFlag())) {
			// 库存 赋值

			RsChannelskuNumDomain rsChannelskuNumDomain = new RsChannelskuNumDomain();

			if (result1 != null && !result1.getList().isEmpty()) {
				// 渠道已维护 库存

				RsChannelskuNum rsChannelskuNum = result1.getList().get(0);

				// Same priority order as for prices: same rule, or an incoming druleSort lower
				// than or equal to the stored one, overwrites; a higher sort keeps the stored
				// stock.
				if (rsChannelskuNum.getDruleCode().equals(rsDisListDomain.getDruleCode())) {
					msg = "当前库存规则修改，更新库存。";
				} else if (rsDisListDomain.getDruleSort() <= rsChannelskuNum.getDruleSort()) {
					msg = "高优先级覆盖库存，更新库存。";
				} else if (rsDisListDomain.getDruleSort() > rsChannelskuNum.getDruleSort()) {
					msg = "低优先级覆盖库存，放弃赋值。";
					return msg;
				}

				DisRsSkuDomain disRsSkuDomain = makeDisRsSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods,
						null);

				List<DisDgnumDomain> disDgnumDomains = new ArrayList<>();

				disDgnumDomains.add(disDgnum);

				makeNum(disDgnumDomains, disRsSkuDomain, null);

				// The stored row is copied first and the built SKU second; goods and SKU codes are
				// not set again here, so they come from those copies.
				BeanUtils.copyAllPropertys(rsChannelskuNumDomain, rsChannelskuNum);

				BeanUtils.copyAllPropertys(rsChannelskuNumDomain, disRsSkuDomain);

				rsChannelskuNumDomain.setChannelCode(rsDisListDomain.getChannelCode());
				rsChannelskuNumDomain.setTenantCode(rsDisListDomain.getTenantCode());
				rsChannelskuNumDomain.setDruleCode(rsDisListDomain.getDruleCode());
				rsChannelskuNumDomain.setDruleName(rsDisListDomain.getDruleName());
				rsChannelskuNumDomain.setDruleSort(rsDisListDomain.getDruleSort());
				rsChannelskuNumDomain.setDisListCode(rsDisListDomain.getDisListCode());
				rsChannelskuNumDomain.setAppmanageIcode(rsDisListDomain.getAppmanageIcode());

				getRsChannelgoodsService().updateChannelskuNum(rsChannelskuNumDomain);

			} else {
				// 商品库存初次赋值。
				msg = "商品库存初次赋值。";

				DisRsSkuDomain disRsSkuDomain = makeDisRsSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods,
						null);

				List<DisDgnumDomain> disDgnumDomains = new ArrayList<>();

				disDgnumDomains.add(disDgnum);

				makeNum(disDgnumDomains, disRsSkuDomain, null);

				BeanUtils.copyAllPropertys(rsChannelskuNumDomain, disRsSkuDomain);

				// A first stock row gets a new UUID code and type "0".
				rsChannelskuNumDomain.setChannelskuNumCode(createUUIDString());
				rsChannelskuNumDomain.setChannelskuNumType("0");
				rsChannelskuNumDomain.setGoodsCode(rsChannlSku.getGoodsCode());
				rsChannelskuNumDomain.setSkuCode(rsChannlSku.getSkuCode());
				rsChannelskuNumDomain.setSkuNo(rsChannlSku.getSkuNo());
				rsChannelskuNumDomain.setChannelCode(rsDisListDomain.getChannelCode());
				rsChannelskuNumDomain.setTenantCode(rsDisListDomain.getTenantCode());
				rsChannelskuNumDomain.setDruleCode(rsDisListDomain.getDruleCode());
				rsChannelskuNumDomain.setDruleName(rsDisListDomain.getDruleName());
				rsChannelskuNumDomain.setDruleSort(rsDisListDomain.getDruleSort());
				rsChannelskuNumDomain.setDisListCode(rsDisListDomain.getDisListCode());
				rsChannelskuNumDomain.setAppmanageIcode(rsDisListDomain.getAppmanageIcode());

				getRsChannelgoodsService().saveChannelskuNum(rsChannelskuNumDomain);

				// Unlike price, a first stock assignment returns here, so initGoodsData and the
				// two flow-data builders below are not called for it.
				return msg;
			}
		} else if (RsDisListConstant.DEL.equals(rsDisListDomain.getDisListFlag())) {
			// A delete removes the stock row only when it was written by the same rule; otherwise
			// both rule codes are reported and nothing changes.
			if (result1 != null && !result1.getList().isEmpty()) {
				// 删除规则，填充商品库存
				RsChannelskuNum rsChannelskuNum = result1.getList().get(0);

				if (rsChannelskuNum.getDruleCode().equals(rsDisListDomain.getDruleCode())) {
					msg = "删除库存规则，则采用plat的库存的赋值。";

				} else {
					msg = "流水规则编码为：" + rsDisListDomain.getDruleCode() + "，库存采用的规则编码为："
							+ rsChannelskuNum.getDruleCode() + "；不一致不操作。";
					return msg;
				}

				getRsChannelgoodsService().deleteChannelskuNum(rsChannelskuNum.getChannelskuNumId());

			} else {
				// 没有维护库存，无需删除。
				msg = "未设置规则商品库存，无需删除";

				return msg;
			}
		} else {
			return msg;
		}

		// Reached only after an existing stock row was updated or any stock row was deleted.
		initGoodsData(rsChannlSku);

		initRsResourceGoodsEs(rsChannlSku.getGoodsCode(), disChannel, "esupdate");
		initRsSkuEs(rsChannlSku.getSkuCode(), disChannel, "update");
		return msg;
	}

	/**
	 * Adds or removes a platform SKU and its goods for a channel according to the list flag. EDIT
	 * and unknown flags change nothing here; an unknown flag is logged and the empty message is
	 * returned.
	 */
	private String product(RsDisListDomain rsDisListDomain, JSONObject req) throws Exception {
		String msg = "";

		DisChannel disChannel = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disChannel"),
				DisChannel.class);

		DisDgoods disDgoods = JsonUtil.buildNonNullBinder().getJsonToObject(req.getString("disDgoods"),
				DisDgoods.class);

		// Only ADD and DEL are handled below.
		if (RsDisListConstant.ADD.equals(rsDisListDomain.getDisListFlag())) {

			Map<String, Object> map = new HashMap<>();
			map.put("skuNo", rsDisListDomain.getSkuNo());
			map.put("skuOldcode", "-1");
			map.put("tenantCode", rsDisListDomain.getTenantCode());
			QueryResult<RsSkuDomain> result = getRsSkuService().querySkuPage(map);

			msg = "渠道添加此商品";

			// The channel SKU and goods inserts run only when no row exists yet, so repeating the
			// same ADD does not create duplicates. A save error is thrown, so sendRsDisList marks
			// the record as failed.
			if (result != null && !result.getList().isEmpty()) {

				RsSkuDomain rsSkuDomain = result.getList().get(0);

				rsDisListDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
				rsDisListDomain.setSkuCode(rsSkuDomain.getSkuCode());

				map.put("goodsCode", rsSkuDomain.getGoodsCode());

				map.put("skuCode", rsSkuDomain.getSkuCode());

				QueryResult<RsResourceGoodsReDomain> result1 = getRsResourceGoodsService().queryResourceGoodsPage(map);

				if (result1 == null || result1.getList().isEmpty()) {
					msg = "平台无此spu，跳过";
					return msg;
				}

				RsResourceGoodsReDomain goodsReDomain = result1.getList().get(0);

				// The channel SKU query uses tenantCode, skuOldcode, skuCode and channelCode;
				// goodsCode is then added back for the channel goods query.
				map.remove("skuNo");
				map.remove("goodsCode");

				map.put("channelCode", rsDisListDomain.getChannelCode());

				QueryResult<RsChannlSku> result2 = getRsChannelgoodsService().queryChannlSkuPage(map);

				map.put("goodsCode", rsSkuDomain.getGoodsCode());

				logger.info("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain.DGOODS.map:{}", map);

				QueryResult<RsChannlGoods> result3 = getRsChannelgoodsService().queryChannlGoodsPage(map);

				RsChannlSkuDomain rsChannlSku = new RsChannlSkuDomain();
				RsChannlGoodsDomain rsChannlGoodsDomain = new RsChannlGoodsDomain();

				if (result2 == null || result2.getList().isEmpty()) {
					BeanUtils.copyAllPropertys(rsChannlSku, rsSkuDomain);

					// A new channel SKU gets a fresh UUID code and links to the platform goods
					// code as its channel goods code.
					rsChannlSku.setChannlSkuCode(createUUIDString());

					rsChannlSku.setChannlGoodsCode(rsSkuDomain.getGoodsCode());
					rsChannlSku.setChannelCode(rsDisListDomain.getChannelCode());
					rsChannlSku.setTenantCode(rsDisListDomain.getTenantCode());

					rsChannlSku.setDruleCode(rsDisListDomain.getDruleCode());
					rsChannlSku.setDruleName(rsDisListDomain.getDruleName());
					rsChannlSku.setDruleSort(rsDisListDomain.getDruleSort());
					rsChannlSku.setDisListCode(rsDisListDomain.getDisListCode());

					// TODO 会员id 名称处理 mcode mname
					rsChannlSku.setMemberBcode(disChannel.getMemberCode());
					rsChannlSku.setMemberBname(disChannel.getMemberName());

					try {
						getRsChannelgoodsService().saveChannlSku(rsChannlSku);
					} catch (Exception e) {
						throw new ApiException(SYS_CODE + ".product.saveChannlSku", e);
					}
				}
				if (result3 == null || result3.getList().isEmpty()) {
					BeanUtils.copyAllPropertys(rsChannlGoodsDomain, goodsReDomain);

					// The channel goods code is the platform goods code itself, matching the
					// channlGoodsCode given to the channel SKU above.
					rsChannlGoodsDomain.setChannlGoodsCode(rsSkuDomain.getGoodsCode());

					rsChannlGoodsDomain.setChannelCode(rsDisListDomain.getChannelCode());
					rsChannlGoodsDomain.setTenantCode(rsDisListDomain.getTenantCode());

					rsChannlGoodsDomain.setDruleCode(rsDisListDomain.getDruleCode());
					rsChannlGoodsDomain.setDruleName(rsDisListDomain.getDruleName());
					rsChannlGoodsDomain.setDruleSort(rsDisListDomain.getDruleSort());
					rsChannlGoodsDomain.setDisListCode(rsDisListDomain.getDisListCode());

					// TODO 会员id 名称处理 mcode mname
					rsChannlGoodsDomain.setMemberBcode(disChannel.getMemberCode());
					rsChannlGoodsDomain.setMemberBname(disChannel.getMemberName());

					try {
						getRsChannelgoodsService().saveChannlGoods(rsChannlGoodsDomain);
					} catch (Exception e) {
						throw new ApiException(SYS_CODE + ".product.saveChannlGoods", e);
					}
				}

				// rsChannlSku is filled only when a new link was inserted. If the SKU was already
				// linked, the stored channel SKU is copied instead.
				RsChannlSku rsChannlSku1 = new RsChannlSku();

				if (result2 == null || result2.getList().isEmpty()) {
					BeanUtils.copyAllPropertys(rsChannlSku1, rsChannlSku);
				} else {
					BeanUtils.copyAllPropertys(rsChannlSku1, result2.getList().get(0));
				}

				// The goods data and both flow-data records are built even when both links already
				// existed, with the request types "insert" and "skuinsert".
				initGoodsData(rsChannlSku1);

				initRsResourceGoodsEs(rsChannlSku1.getGoodsCode(), disChannel, "insert");

				initRsSkuEs(rsChannlSku1.getSkuCode(), disChannel, "skuinsert");

				return msg;

			} else {
				// No platform SKU matches the SKU number for this tenant, so no link is created.
				msg = "平台无此sku，跳过";
				return msg;
			}
		} else if (RsDisListConstant.DEL.equals(rsDisListDomain.getDisListFlag())) {

			msg = "渠道删除此商品";

			// As in ADD, this lookup excludes skuOldcode "-1" and skips a missing SKU. A missing
			// goods throws here, and sendRsDisList then marks the record as failed.
			Map<String, Object> map = new HashMap<>();
			map.put("skuNo", rsDisListDomain.getSkuNo());
			map.put("skuOldcode", "-1");
			map.put("tenantCode", rsDisListDomain.getTenantCode());

			QueryResult<RsSkuDomain> result = getRsSkuService().querySkuPage(map);

			if (result == null || result.getList().isEmpty()) {
				msg = "平台无此sku，跳过";
				return msg;
			}

			RsSkuDomain rsSkuDomain = result.getList().get(0);

			map.put("goodsCode", rsSkuDomain.getGoodsCode());

			map.put("skuCode", rsSkuDomain.getSkuCode());

			QueryResult<RsResourceGoodsReDomain> result1 = getRsResourceGoodsService().queryResourceGoodsPage(map);

			RsResourceGoodsReDomain goodsReDomain = result1.getList().get(0);

			// channelCode is added and skuNo and goodsCode are removed, so the channel SKU query
			// uses tenant, SKU and channel; goodsCode is then added back for the goods link query.
			map.put("channelCode", rsDisListDomain.getChannelCode());
			map.remove("skuNo");
			map.remove("goodsCode");

			QueryResult<RsChannlSku> result2 = getRsChannelgoodsService().queryChannlSkuPage(map);

			RsChannlSku rsChannlSku = null;
			RsChannlGoods rsChannlGoods = null;

			map.put("goodsCode", rsSkuDomain.getGoodsCode());

			QueryResult<RsChannlGoods> result3 = getRsChannelgoodsService().queryChannlGoodsPage(map);

			// The SKU link and the goods link are each deleted if found, independently of each
			// other, each by its own id.
			if (result2 != null && !result2.getList().isEmpty()) {
				rsChannlSku = result2.getList().get(0);

				getRsChannelgoodsService().deleteChannlSku(rsChannlSku.getChannlSkuId());
			}
			if (result3 != null && !result3.getList().isEmpty()) {
				rsChannlGoods = result3.getList().get(0);

				getRsChannelgoodsService().deleteChannlGoods(rsChannlGoods.getChannlGoodsId());
			}

			// These calls run only if the channel SKU link existed.
			if (rsChannlSku != null) {
				initGoodsData(rsChannlSku);

				initRsResourceGoodsEs(rsChannlSku.getGoodsCode(), disChannel, "esupdate");
				initRsSkuEs(rsChannlSku.getSkuCode(), disChannel, "delete");
			}
			return msg;
		} else {
			// Unknown flags fall through to return the empty message, so sendRsDisList still moves
			// the record to TWO.
			logger.error("rs.RsDisListServiceImpl.sendRsDisList.rsDisListDomain.DGOODS.getDisListFlag 未知类型："
					+ rsDisListDomain.getDisListFlag());
		}
		return msg;
	}
	
	/**
	 * Fetches the bean by name from the Spring context on the first call and keeps it in the field
	 * for later calls.
	 */
	public RsResourceGoodsService getRsResourceGoodsService() {
		if (null == rsResourceGoodsService) {
			rsResourceGoodsService = (RsResourceGoodsService) SpringApplicationContextUtil.getBean("rsResourceGoodsService");
		}
		return rsResourceGoodsService;
	}
	
	/**
	 * Same lazy lookup, here for the SKU service used by all three handlers.
	 */
	public RsSkuService getRsSkuService() {
		if (null == rsSkuService) {
				rsSkuService = (RsSkuService) SpringApplicationContextUtil.getBean("rsSkuService");
		}
		return rsSkuService;
	}
	
	/**
	 * Same lazy lookup, for the service holding channel SKU, goods, price and stock rows.
	 */
	public RsChannelgoodsService getRsChannelgoodsService() {
		if (rsChannelgoodsService == null) {
			rsChannelgoodsService = (RsChannelgoodsService) SpringApplicationContextUtil.getBean("rsChannelgoodsService");
		}
		return rsChannelgoodsService;
	}

	/**
	 * Same lazy lookup, for the bean named "rsFlowDataService".
	 */
	public RsFlowDataService getRsFlowDataService() {
		if (null == rsFlowDataService) {
			rsFlowDataService = (RsFlowDataService) SpringApplicationContextUtil.getBean("rsFlowDataService");
		}
		return rsFlowDataService;
	}
	
	/**
	 * Same lazy lookup, for the service behind the two lookups in initGoodsData.
	 */
	public RsFlowDataAssistService getRsFlowDataAssistService() {
		if (rsFlowDataAssistService == null) {
			rsFlowDataAssistService = (RsFlowDataAssistService) SpringApplicationContextUtil.getBean("rsFlowDataAssistService");
		}
		return rsFlowDataAssistService;
	}
	
	/**
	 * Builds the channel view of one SKU. The goods fields are copied first and the SKU fields
	 * second, so fields present on both come from the SKU. Channel picture and remark always
	 * replace the platform ones, even when they are null. Any exception inside is logged and
	 * thrown again.
	 */
	private DisRsSkuDomain makeDisRsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain,
			DisChannel disChannel, DisDgoods disDgoods,
			DisRsResourceGoodsDomain disRsResourceGoodsDomain) throws Exception {
		DisRsSkuDomain disRsSkuDomain = new DisRsSkuDomain();
		// disDgoods is read before the try block, so a null one fails here without the error log
		// below.
		String dgoodsPut = disDgoods.getDgoodsPut();
		try {
			// resource再前，找规格的覆盖。
			BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
			BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);
			// A blank channel put value keeps whatever the goods and SKU copies set.
			if (StringUtils.isNotBlank(dgoodsPut)) {
				disRsSkuDomain.setDgoodsPut(dgoodsPut);
			}
			// 渠道图片，渠道介绍，大于原图片介绍。
			disRsSkuDomain.setDgoodsPic(disDgoods.getDgoodsPic());
			disRsSkuDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());
			// Every call in this class passes null here, so this block and the version block at
			// the end are skipped for them.
			if (null != disRsResourceGoodsDomain) {
				disRsResourceGoodsDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
				disRsResourceGoodsDomain.setDgoodsRemark(disRsSkuDomain.getDgoodsRemark());

				disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
				disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
			}

			// 价格老值。
			disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetMakeprice());
			disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetNprice());
			disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());
			// 库存新增
			disRsSkuDomain.setGoodsOldnum(rsSkuDomain.getGoodsNum());
			// 重量新增
			disRsSkuDomain.setGoodsOldweight(rsSkuDomain.getGoodsWeight());
			// 展示名称
			disRsSkuDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())
					? rsResourceGoodsReDomain.getGoodsShowname()
					: rsResourceGoodsReDomain.getGoodsName());

			// 展示编号
			disRsSkuDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())
					? rsResourceGoodsReDomain.getGoodsShowno()
					: rsResourceGoodsReDomain.getGoodsNo());
			disRsSkuDomain.setSkuShowno(StringUtils.isNotBlank(rsSkuDomain.getSkuShowno()) ? rsSkuDomain.getSkuShowno()
					: rsSkuDomain.getSkuNo());
			// 成品规格老sku

			disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
			disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
			// 老spu

			disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());

			disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
			disRsSkuDomain.setChannelName(disChannel.getChannelName());

			// channelRcode picks the member owner. "0" or an unknown code keeps the channel's
			// member. "1", "2" and "3" take the SKU's base, company or minifo member. The name
			// follows channelRcode together with the code.
			disRsSkuDomain.setMemberCode(disChannel.getMemberCode());
			disRsSkuDomain.setMemberName(disChannel.getMemberName());
			if (!"0".equals(disChannel.getChannelRcode())) {
				if ("1".equals(disChannel.getChannelRcode())) { // base
					disRsSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
					disRsSkuDomain.setMemberName(rsSkuDomain.getMemberName());

				} else if ("2".equals(disChannel.getChannelRcode())) { // company
					disRsSkuDomain.setMemberCode(rsSkuDomain.getMemberCcode());
					disRsSkuDomain.setMemberName(rsSkuDomain.getMemberCname());

				} else if ("3".equals(disChannel.getChannelRcode())) { // minifo
					disRsSkuDomain.setMemberCode(rsSkuDomain.getMemberMcode());
					disRsSkuDomain.setMemberName(rsSkuDomain.getMemberMname());

				}
			}
			// A channel goods class replaces the copied class only when it is non-blank.
			if (StringUtils.isNotBlank(disChannel.getGoodsClass())) {
				disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
			}
			// 最小单位
			disRsSkuDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
			disRsSkuDomain.setDgoodsUnum(disDgoods.getDgoodsUnum());
			// 赋值版本，对于渠道赋值的版本。
			if (null == disChannel.getChannelVer()) {
				disChannel.setChannelVer(0);
			}
			disRsSkuDomain.setChannelVer(disChannel.getChannelVer());

			if (null != disRsResourceGoodsDomain) {
				// 经过渠道赋值后。
				if (null == disRsResourceGoodsDomain.getChannelVer()) {
					disRsResourceGoodsDomain.setChannelVer(0);
				}

				// The goods version only moves up: channel 3 over goods 1 gives 3, while channel 1
				// over goods 3 leaves 3.
				if (disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer() > 0) {
					disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
				}
			}

		} catch (Exception e) {
			// The exception is logged and then thrown again unchanged, so the handler and
			// sendRsDisList still see it.
			logger.error("rs.RsDisListServiceImpl.makeDisSku.e", e);
			throw e;
		}
		return disRsSkuDomain;
	}

	/**
	 * Builds a flow-data record for a goods change: the request type comes from the caller
	 * ("insert" or "esupdate"), tenant, member and channel come from the channel, and the business
	 * code is the goods code. It only builds and returns the object.
	 */
	private RsFlowdata initRsResourceGoodsEs(String code, DisChannel disChannel, String esrequestType) {

		RsFlowdata rsFlowdata = new RsFlowdata();
		rsFlowdata.setEsrequestType(esrequestType);
		rsFlowdata.setTenantCode(disChannel.getTenantCode());
		rsFlowdata.setMemberCode(disChannel.getMemberCode());
		rsFlowdata.setChannelCode(disChannel.getChannelCode());
		// Fixed routing values for goods records; initRsSkuEs uses "AP002" and "RsSkuEs" for SKU
		// records.
		rsFlowdata.setChannelsendApiCode("AP001");
		rsFlowdata.setChannelsendApiApicode("RsResourceGoodsEs");
		rsFlowdata.setFdBiztype("RsResourceGoods");
		rsFlowdata.setFdBizcode(code);
		return rsFlowdata;
	}

	/**
	 * SKU version of initRsResourceGoodsEs: the business code is the SKU code and the caller
	 * passes "update", "skuinsert" or "delete".
	 */
	private RsFlowdata initRsSkuEs(String code, DisChannel disChannel, String esrequestType) {

		RsFlowdata rsFlowdata = new RsFlowdata();
		rsFlowdata.setEsrequestType(esrequestType);
		rsFlowdata.setTenantCode(disChannel.getTenantCode());
		rsFlowdata.setMemberCode(disChannel.getMemberCode());
		rsFlowdata.setChannelCode(disChannel.getChannelCode());
		rsFlowdata.setChannelsendApiCode("AP002");
		rsFlowdata.setChannelsendApiApicode("RsSkuEs");
		rsFlowdata.setFdBiztype("RsSku");
		rsFlowdata.setFdBizcode(code);
		return rsFlowdata;
	}
}
