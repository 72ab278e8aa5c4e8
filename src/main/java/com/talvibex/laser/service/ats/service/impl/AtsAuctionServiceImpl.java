/*
 * Manages single-item auctions and everything attached to them: the auction header, its files, its
 * member lists, its Ginfo records and the goods inside each Ginfo. Most public methods follow one
 * path. A domain object is checked, copied into a model, given defaults taken from the database
 * clock and from generated codes, and written through thin private wrappers around the mappers.
 * Auction-level changes then write a channel-send record that serializes the auction. The
 * timer-driven methods start and end an auction, move its enrollments, Ginfo records and
 * collections to new states, and settle each bidder's Auctiondt rows as refunds or deductions. A
 * second group builds orders, packages and priced contract lines for a won Ginfo, adds freight per
 * template, and sends the contracts to the order service through the internal router.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionEnrollMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionFileMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGinfoMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionGoodsMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMemMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionEnroll;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
import com.talvibex.laser.service.ats.service.AtsAuctionPriceService;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsAuctionUserginfoService;
import com.talvibex.laser.service.ats.service.AtsAuctionWinService;
import com.talvibex.laser.service.ats.service.AtsAuctiondtService;
import com.talvibex.laser.service.ats.service.AtsChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ats.domain.AtAuctionFileReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemReDomain;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import java.util.Map;


import com.talvibex.laser.service.ats.domain.AtChannelsendDomain;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionUserginfoDomain;
import com.talvibex.laser.service.ats.model.TmProappEnv;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import cn.hutool.core.thread.ThreadUtil;
import com.talvibex.laser.service.ats.es.AtSendService;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import cn.hutool.core.date.DateUtil;

import com.talvibex.laser.service.ats.domain.AuctionGinfoBean;
import com.talvibex.laser.service.ats.es.AtSendPollThread;
import com.talvibex.laser.service.ats.es.AtSignSendPollThread;
import com.talvibex.laser.service.ats.es.AtSignSendService;
import com.talvibex.laser.service.ats.model.AtSingleAuctionUserginfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;
import com.talvibex.laser.service.tool.util.ListUtil;

import org.apache.commons.collections.CollectionUtils;


import com.talvibex.laser.service.ats.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.ats.domain.OcCflowReDomain;
import com.talvibex.laser.service.ats.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ats.domain.OrderDomain;
import com.talvibex.laser.service.ats.domain.PackageDomain;
import com.talvibex.laser.service.ats.domain.TypeBean;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.ats.domain.OcContractDomain;
import com.talvibex.laser.service.ats.domain.OcContractSettlDomain;
import com.talvibex.laser.service.ats.domain.OcPackageDomain;
import com.talvibex.laser.service.ats.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.ats.domain.RsSkuDomain;
import com.talvibex.laser.service.ats.domain.SkuDomain;
import com.talvibex.laser.service.ats.domain.UrOrderUserDomain;
import com.talvibex.laser.service.ats.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ats.domain.RsSkuReDomain;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.talvibex.laser.service.ats.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.ats.domain.UmUserinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionPrice;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;


/**
 * Extends BaseServiceImpl, which supplies the logger, getNo, getInternalRouter, internalInvoke and
 * createUUIDString helpers used throughout. The public save, update, updateatAuctionState,
 * updateatAuctionStateByCode and delete operations on auctions each finish by writing a
 * channel-send record of type AtAuction.
 */
public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
	/**
	 * Prefix for error codes and log keys. Several methods declare a local SYS_CODE that shadows
	 * it and holds something else entirely, such as a zero count or the last generated code.
	 */
	private static final String SYS_CODE = "ats.AtAuctionServiceImpl";

	/**
	 * Mappers and sibling services. Each one is set through a setter in this class, except
	 * atsAuctionBaseService, which getAtsAuctionBaseService fetches from the Spring context on
	 * first use.
	 */
	private AtsAuctionMapper atsAuctionMapper;
	private AtsAuctionFileMapper atsAuctionFileMapper;
	private AtsAuctionEnrollMapper atsAuctionEnrollMapper;
	private AtsAuctionGinfoMapper atsAuctionGinfoMapper;
	private AtsAuctionGoodsMapper atsAuctionGoodsMapper;
	private AtsAuctionMemMapper atsAuctionMemMapper;
	private AtsAuctionUserginfoService atsAuctionUserginfoService;
	private AtsAuctionPriceService atsAuctionPriceService;
	private AtsAuctionWinService atsAuctionWinService;
	private AtsAuctiondtService atsAuctiondtService;
	private AtsAuctionEnrollService atsAuctionEnrollService;
	private AtsChannelsendService atsChannelsendService;
	private AtsAuctionBaseService atsAuctionBaseService;
	
	
	
	public void setAtsAuctionEnrollService(AtsAuctionEnrollService atsAuctionEnrollService) {
		this.atsAuctionEnrollService = atsAuctionEnrollService;
	}

	public void setAtsAuctiondtService(AtsAuctiondtService atsAuctiondtService) {
		this.atsAuctiondtService = atsAuctiondtService;
	}

	public void setAtsAuctionWinService(AtsAuctionWinService atsAuctionWinService) {
		this.atsAuctionWinService = atsAuctionWinService;
	}

	
	public void setAtsAuctionEnrollMapper(AtsAuctionEnrollMapper atsAuctionEnrollMapper) {
		this.atsAuctionEnrollMapper = atsAuctionEnrollMapper;
	}

	public void setAtsAuctionPriceService(AtsAuctionPriceService atsAuctionPriceService) {
		this.atsAuctionPriceService = atsAuctionPriceService;
	}

	public void setAtsAuctionUserginfoService(AtsAuctionUserginfoService atsAuctionUserginfoService) {
		this.atsAuctionUserginfoService = atsAuctionUserginfoService;
	}

	public void setAtsAuctionMapper(AtsAuctionMapper atsAuctionMapper) {
		this.atsAuctionMapper = atsAuctionMapper;
	}

	public void setAtsAuctionFileMapper(AtsAuctionFileMapper atsAuctionFileMapper) {
		this.atsAuctionFileMapper = atsAuctionFileMapper;
	}

	public void setAtsAuctionGinfoMapper(AtsAuctionGinfoMapper atsAuctionGinfoMapper) {
		this.atsAuctionGinfoMapper = atsAuctionGinfoMapper;
	}

	public void setAtsAuctionGoodsMapper(AtsAuctionGoodsMapper atsAuctionGoodsMapper) {
		this.atsAuctionGoodsMapper = atsAuctionGoodsMapper;
	}

	public void setAtsAuctionMemMapper(AtsAuctionMemMapper atsAuctionMemMapper) {
		this.atsAuctionMemMapper = atsAuctionMemMapper;
	}

	/**
	 * Reads the current time through the mapper's selectSysDate, so every default helper stamps
	 * records with the database clock. On any exception it logs the error and returns null, and
	 * the helpers then store that null as the timestamp.
	 */
	@Override
	public Date getSysDate() {
		try {
			return atsAuctionMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	@Override
	public void sendMns() {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("dataState", "0");
		map.put("auctionType", "01");
		List<AtSingleAuction> atSingleAuctions = queryatAuctionModelPage(map);
		if (ListUtil.isEmpty(atSingleAuctions)){
			return;
		}
		for (AtSingleAuction atSingleAuction:atSingleAuctions){
			Map<String,Object> enrollMap = null;
			Date date = this.getSysDate();
			Date auctionSdate = atSingleAuction.getAuctionSdate();
			// 30 minutes before the auction starts
			Date s = new Date(auctionSdate.getTime() - 30 * 60 * 1000);
			if(s.compareTo(date)==0){
				enrollMap = new HashMap<String,Object>();
				enrollMap.put("auctionCode", atSingleAuction.getAuctionCode());
				enrollMap.put("auctionEnrollQstate","1");
				enrollMap.put("auctionEnrollDstate","1");
				enrollMap.put("tenantCode",atSingleAuction.getTenantCode());
				List<AtSingleAuctionEnroll> atSingleAuctionEnrolls = atsAuctionEnrollMapper.query(enrollMap);
				if (ListUtil.isEmpty(atSingleAuctionEnrolls)){
					
				}
			}
		}
	}

	/**
	 * Returns an empty string when the domain passes and a message otherwise. Callers treat any
	 * non-blank result as a validation failure and put the message in the ApiException. Only the
	 * tenant code is checked, and a null domain gets a fixed message.
	 */
	private String checkatAuction(AtAuctionDomain atAuctionDomain) {
		if (null == atAuctionDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(atAuctionDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills the fields of a new auction. dataState defaults to 0. auctionPdate, gmtCreate and
	 * gmtModified all receive the same database time and overwrite any values the caller sent,
	 * whereas the file, Ginfo, goods and member helpers keep a gmtCreate the caller already
	 * supplied.
	 */
	private void setatAuctionDefault(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return;
		}
		if (null == atSingleAuction.getDataState()) {
			atSingleAuction.setDataState(Integer.valueOf(0));
		}

		Date date = getSysDate();
		atSingleAuction.setAuctionPdate(date);
		atSingleAuction.setGmtCreate(date);
		atSingleAuction.setGmtModified(date);

		// A blank auction code is replaced with a new one from the inherited getNo, keyed by the
		// AtAuction names and the tenant. A code the caller supplies is kept unchanged.
		if (StringUtils.isBlank(atSingleAuction.getAuctionCode()))
			atSingleAuction.setAuctionCode(getNo(null,"AtAuction","atAuction", atSingleAuction.getTenantCode()));
	}
 
	private int getatAuctionMaxCode() {
		int SYS_CODE = 0;
		try {
			return atsAuctionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionMaxCode", e);
		}
		return SYS_CODE;
	}

	/**
	 * Runs before every full auction update. It refreshes gmtModified and also forces dataState
	 * back to 0, so saving an edited auction through updateatAuction resets its state as a side
	 * effect.
	 */
	private void setatAuctionUpdataDefault(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return;
		}
		atSingleAuction.setGmtModified(getSysDate());
		atSingleAuction.setDataState(Integer.valueOf(0));
	}

	/**
	 * A null model is ignored without error. A mapper failure is rethrown as an ApiException that
	 * carries the cause, so saveatAuction stops before any child rows are written.
	 */
	private void saveatAuctionModel(AtSingleAuction atSingleAuction) throws ApiException {
		if (null == atSingleAuction) {
			return;
		}
		try {
			this.atsAuctionMapper.insert(atSingleAuction);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and when the lookup throws, so a caller cannot tell a
	 * missing row from a failed query. The failure appears only in the log.
	 */
	private AtSingleAuction getatAuctionModelById(Integer auctionId) {
		if (null == auctionId) {
			return null;
		}
		try {
			return atsAuctionMapper.selectByPrimaryKey(auctionId);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionModelById", e);
		}
		return null;
	}

	/**
	 * Expects tenantCode and auctionCode in the map. A null or empty map returns null without
	 * touching the mapper. This is the lookup used by bulid-based reads, by deletes and by the
	 * code-based state change.
	 */
	private AtSingleAuction getatAuctionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atsAuctionMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Same contract as getatAuctionModelByCode, but it runs the mapper's getAuctionByCode
	 * statement. The timer methods call that statement directly with only auctionCode in the map.
	 */
	private AtSingleAuction getatAuctionModelByCodeNew(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atsAuctionMapper.getAuctionByCode(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionModelByCodeNew", e);
		}
		return null;
	}
	

	/**
	 * Deletes by tenant and auction code and requires exactly one affected row. Zero rows or
	 * several rows both raise the .num ApiException, and in the several-rows case the delete has
	 * already run.
	 */
	private void delatAuctionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = atsAuctionMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionModelByCode.ex", e);
		}
		// The count check runs after the delete statement, so an unexpected count is reported but
		// the mapper call itself is not undone here.
		if (1 != i) {
			throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionModelByCode.num");
		}
	}

	/**
	 * Full update by primary key. As with the delete helper, any count other than exactly 1 raises
	 * an ApiException, so a stale or unknown id surfaces as an error.
	 */
	private void updateatAuctionModel(AtSingleAuction atSingleAuction) throws ApiException {
		if (null == atSingleAuction) {
			return;
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateByPrimaryKey(atSingleAuction);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionModel.ex", e);
		}

		if (1 != count)
			throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionModel.num");
	}

	/**
	 * Builds the parameter map from the id, the new state and the expected old state, then merges
	 * expmap into it. This lets extra columns such as auctionEdate travel with the state change.
	 * Unlike the sibling state helpers, it returns false instead of throwing when no row changes,
	 * and callers decide what that means.
	 */
	private boolean updateStateatAuctionModel(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((null == auctionId) || (null == dataState)) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionId", auctionId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the base keys, so an expmap entry named auctionId, dataState or
		// oldDataState replaces the value set above.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionModel.ex", e);
		}

		// A count of zero or less gives false. Only an exception from the mapper becomes an
		// ApiException.
		if (count <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Same shape as the state update, but it targets the audit flag through updateAuctionAudit. A
	 * null id or a null new value returns without doing anything, and zero updated rows raises the
	 * .null ApiException.
	 */
	private void updateAuctionAuditAuctionModel(Integer auctionId, Integer auctionAudit, Integer oldauctionAudit, Map<String, Object> expmap) throws ApiException {
		if ((null == auctionId) || (null == auctionAudit)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionId", auctionId);
		map.put("auctionAudit", auctionAudit);
		map.put("oldauctionAudit", oldauctionAudit);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateAuctionAudit(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateAuctionAuditAuctionModel.ex", e);
		}

		if (count <= 0)
			throw new ApiException("ats.AtAuctionServiceImpl.updateAuctionAuditAuctionModel.null");
	}

	/**
	 * Code-based state update. A blank code or a null state skips the update silently, while a
	 * call that matches no row throws. The id-based variant returns false in that case instead.
	 */
	private void updateStateatAuctionModelByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(auctionCode) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = atsAuctionMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionModelByCode.ex", e);
		}
		// updateatAuctionStateByCode depends on this exception to stop before writing a send
		// record for a change that did not happen.
		if (count <= 0) {
			throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when null is passed. Usage here
	 * shows that BeanUtils.copyAllPropertys takes the target first. A copy failure is logged and
	 * returns null.
	 */
	private AtSingleAuction makeatAuction(AtAuctionDomain atAuctionDomain, AtSingleAuction atSingleAuction) {
		if (null == atAuctionDomain) {
			return null;
		}
		if (null == atSingleAuction) {
			atSingleAuction = new AtSingleAuction();
		}

		// On the update path the stored row is passed in, so the copy writes domain values over
		// the existing fields before the update statement runs.
		try {
			BeanUtils.copyAllPropertys(atSingleAuction, atAuctionDomain);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeatAuction", e);
			return null;
		}
		return atSingleAuction;
	}
	
	private AtAuctionReDomain makeAtAuctionReDomain(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return null;
		}
		AtAuctionReDomain atAuctionReDomain = new AtAuctionReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionReDomain, atSingleAuction);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionReDomain", e);
			return null;
		}
		return atAuctionReDomain;
	}
	
	
	/**
	 * Converts stored file rows to domain objects in their original order. An empty input returns
	 * null rather than an empty list, and an element whose copy fails becomes a null entry without
	 * stopping the loop.
	 */
	private List<AtAuctionFileDomain> makeAtAuctionFileDomainList(List<AtSingleAuctionFile> atAuctionMemList) {
		if (ListUtil.isEmpty(atAuctionMemList)){
			return null;
		}
		List<AtAuctionFileDomain> domainList = new ArrayList<AtAuctionFileDomain>();
		for(AtSingleAuctionFile atSingleAuctionFile:atAuctionMemList){
			domainList.add(makeAtAuctionFileDomain(atSingleAuctionFile));
		}
		return domainList;
	}
	
	
	/**
	 * Single-file converter used by bulid for the first file. It returns null on null input and on
	 * copy failure.
	 */
	private AtAuctionFileDomain makeAtAuctionFileDomain(AtSingleAuctionFile AtSingleAuctionFile) {
		if (null == AtSingleAuctionFile) {
			return null;
		}
		AtAuctionFileDomain atAuctionFileDomain = new AtAuctionFileDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionFileDomain, AtSingleAuctionFile);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileDomain", e);
			return null;
		}
		return atAuctionFileDomain;
	}
	
	private List<AtAuctionGinfoReDomain> makeAtAuctionGinfoDomain(List<AtSingleAuctionGinfo> atSingleAuctionGinfoList) {
		if (ListUtil.isEmpty(atSingleAuctionGinfoList)){
			return null;
		}
		List<AtAuctionGinfoReDomain> domainList = new ArrayList<AtAuctionGinfoReDomain>();
		for(AtSingleAuctionGinfo atSingleAuctionGinfo:atSingleAuctionGinfoList){
			AtAuctionGinfoReDomain atAuctionGinfoDomain = new AtAuctionGinfoReDomain();
			try {
				BeanUtils.copyAllPropertys(atAuctionGinfoDomain, atSingleAuctionGinfo);
				domainList.add(atAuctionGinfoDomain);
			} catch (Exception e) {
				this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileDomain", e);
				return null;
			}
		}
		return domainList;
	}
	
	
	/**
	 * This overload shares the file converter's name but converts member rows. One failed copy
	 * makes the whole result null, and an empty input also returns null. bulid uses it for the
	 * member list.
	 */
	private List<AtAuctionMemDomain> makeAtAuctionFileDomain(List<AtSingleAuctionMem> atSingleAuctionMemList) {
		if (ListUtil.isEmpty(atSingleAuctionMemList)){
			return null;
		}
		List<AtAuctionMemDomain> domainList = new ArrayList<AtAuctionMemDomain>();
		for(AtSingleAuctionMem atSingleAuctionMem:atSingleAuctionMemList){
			AtAuctionMemDomain atAuctionMemDomain = new AtAuctionMemDomain();
			try {
				BeanUtils.copyAllPropertys(atAuctionMemDomain, atSingleAuctionMem);
				domainList.add(atAuctionMemDomain);
			} catch (Exception e) {
				this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileDomain", e);
				return null;
			}
		}
		return domainList;
	}
	
	
	/**
	 * Converts the stored auction header into the domain type that bulid enriches and
	 * getatAuctionByCodeNew returns. It returns null for null input and on copy failure.
	 */
	private AtAuctionDomain makeAtAuctionDomain(AtSingleAuction atSingleAuction) {
		if (null == atSingleAuction) {
			return null;
		}
		AtAuctionDomain atAuctionDomain = new AtAuctionDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionDomain, atSingleAuction);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctionDomain", e);
			return null;
		}
		return atAuctionDomain;
	}

	/**
	 * Paging and filtering come entirely from the keys in parammap. On an exception it logs the
	 * map and returns null, so callers must handle null as well as an empty list.
	 */
	private List<AtSingleAuction> queryatAuctionModelPage(Map<String, Object> parammap) {
		try {
			return atsAuctionMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.queryatAuctionModel", parammap.toString(), e);
		}
		return null;
	}

	private List<AtSingleAuction> queryatAuctionModelByPermisPage(Map<String, Object> parammap) {
		try {
			return atsAuctionMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.queryatAuctionModel", parammap.toString(), e);
		}
		return null;
	}

	/**
	 * Returns 0 when the count query throws, so a failed count shows up as a zero record count in
	 * the page result, not as an error.
	 */
	private int countatAuction(Map<String, Object> map) {
		int i = 0;
		try {
			i = atsAuctionMapper.count(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.countatAuction", map.toString(), e);
		}
		return i;
	}

	/**
	 * Validation runs first and throws an ApiException carrying the collected message. Then a
	 * fresh model is filled from the domain, and the defaults are applied on top of the copied
	 * values. The model comes back ready to insert but not yet stored.
	 */
	private AtSingleAuction createAtAuction(AtAuctionDomain atAuctionDomain) {
		String msg = checkatAuction(atAuctionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuction.checkatAuction", msg);
		}
		AtSingleAuction atSingleAuction = makeatAuction(atAuctionDomain, null);
		setatAuctionDefault(atSingleAuction);
		return atSingleAuction;
	}

	/**
	 * Same rule as the auction check: the only requirement is a non-blank tenant code, and an
	 * empty return means the file is valid.
	 */
	private String checkatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
		if (null == atAuctionFileDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(atAuctionFileDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Keeps a gmtCreate the caller supplies but always refreshes gmtModified with the database
	 * time. dataState defaults to 0.
	 */
	private void setatAuctionFileDefault(AtSingleAuctionFile atSingleAuctionFile) {
		if (null == atSingleAuctionFile) {
			return;
		}
		if (null == atSingleAuctionFile.getDataState()) {
			atSingleAuctionFile.setDataState(Integer.valueOf(0));
		}

		Date date = getSysDate();
		if (null == atSingleAuctionFile.getGmtCreate())
			atSingleAuctionFile.setGmtCreate(date);
		atSingleAuctionFile.setGmtModified(date);

		// A blank file code is generated through getNo with the AtAuctionFile keys.
		// saveatAuctionFile and saveatAuctionFileBatch return this code.
		if (StringUtils.isBlank(atSingleAuctionFile.getAuctionFileCode()))
			atSingleAuctionFile.setAuctionFileCode(getNo(null,"AtAuctionFile","atAuctionFile", atSingleAuctionFile.getTenantCode()));
	}
 
	private int getatAuctionFileMaxCode() {
		int SYS_CODE = 0;
		try {
			return atsAuctionFileMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getatAuctionFileMaxCode", e);
		}
		return SYS_CODE;
	}

	/**
	 * Only gmtModified changes on a file update. dataState keeps whatever value the copied domain
	 * provided.
	 */
	private void setatAuctionFileUpdataDefault(AtSingleAuctionFile atSingleAuctionFile) {
		if (null == atSingleAuctionFile) {
			return;
		}
		atSingleAuctionFile.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently. A mapper failure becomes an ApiException with the cause
	 * attached.
	 */
	private void saveatAuctionFileModel(AtSingleAuctionFile atSingleAuctionFile) throws ApiException {
		if (null == atSingleAuctionFile) {
			return;
		}
		try {
			this.atsAuctionFileMapper.insert(atSingleAuctionFile);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionFileModel.ex", e);
		}
	}

	/**
	 * A null or empty list never reaches insertBatch. All rows go to the mapper in one call, so
	 * they succeed or fail together at that statement.
	 */
	private void saveatAuctionFileBatchModel(List<AtSingleAuctionFile> atSingleAuctionFileList) throws ApiException {
		if (null == atSingleAuctionFileList || atSingleAuctionFileList.isEmpty()) {
			return;
		}
		try {
			this.atsAuctionFileMapper.insertBatch(atSingleAuctionFileList);
		} catch (Exception e) {
			throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionFileBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id and also when the query throws, with the failure logged.
	 */
	private AtSingleAuctionFile getatAuctionFileModelById(Integer auctionFileId) {
		if (null == auctionFileId) {
			return null;
		}
		try {
			return atsAuctionFileMapper.selectByPrimaryKey(auctionFileId);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionFileModelById", e);
		}
		return null;
	}

	/**
	 * Lookup by tenant and file code. A null or empty map returns null without querying.
	 */
	private AtSingleAuctionFile getatAuctionFileModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return atsAuctionFileMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("ats.AtAuctionServiceImpl.getatAuctionFileModelByCode", e);
		}
		return null;
	}

	
	

	// ---- from AtsAuctionServiceImpl.2.java

    

    private void delatAuctionFileModelByCode(Map<String, Object> map) {
        // Deletes one file by tenant and file code. A count other than 1 raises the .num
        // ApiException, including when the code does not exist.
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = atsAuctionFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionFileModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionFileModelByCode.num");	
        }
    }
    
    /**
     * Primary-key delete with the same exactly-one-row rule. A null id returns quietly.
     */
    private void deleteatAuctionFileModel(Integer auctionFileId) throws ApiException {
        if (null == auctionFileId) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionFileModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionFileModel.num");	
        }
    }
    /**
     * A null model returns quietly. Otherwise the update must touch exactly one row or an
     * ApiException is raised.
     */
    private void updateatAuctionFileModel(AtSingleAuctionFile atSingleAuctionFile) throws ApiException {
        if (null == atSingleAuctionFile) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionFileMapper.updateByPrimaryKey(atSingleAuctionFile);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionFileModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionFileModel.num");	
        }
    }
    
    /**
     * 更新状态被用到
     * @param auctionFileId
     * @param dataState
     * @param oldDataState
     */
    private void updateStateatAuctionFileModel(Integer auctionFileId,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // A null id or a null state returns silently, while a call that matches no row throws
        // .null. The expmap entries are merged after the base keys and can override them.
        if (null == auctionFileId || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("auctionFileId", auctionFileId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        
        int count = 0 ;
        try {
        	count = atsAuctionFileMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModel.ex",  e);
        }
        if (count <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModel.null");
        }
    }
    /**
     * 更新状态被用到
     * @param tenantCode
     * @param auctionFileCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateatAuctionFileModelByCode(String tenantCode,String auctionFileCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // Code-based variant of the file state change. A blank code skips it, and zero updated
        // rows raises .null rather than returning a flag.
        if (StringUtils.isBlank(auctionFileCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionFileCode", auctionFileCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int count = 0;
        try {
        	count = atsAuctionFileMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionFileModelByCode.null");
        }
    }
    /**
     * Copies the domain onto the given file model, or a new one, with the target first. A copy
     * failure is logged and returns null.
     */
    private AtSingleAuctionFile makeatAuctionFile(AtAuctionFileDomain atAuctionFileDomain, AtSingleAuctionFile atSingleAuctionFile) {
        if (null == atAuctionFileDomain) {
            return null;
        }
        if(null == atSingleAuctionFile){
            atSingleAuctionFile = new AtSingleAuctionFile();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionFile, atAuctionFileDomain);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeatAuctionFile", e);
            return null;
        }
        return atSingleAuctionFile;
    }

    private AtAuctionFileReDomain makeAtAuctionFileReDomain(AtSingleAuctionFile atSingleAuctionFile) {
        if (null == atSingleAuctionFile) {
            return null;
        }
        AtAuctionFileReDomain atAuctionFileReDomain = new AtAuctionFileReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionFileReDomain, atSingleAuctionFile);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeAtAuctionFileReDomain", e);
            return null;
        }
        return atAuctionFileReDomain;
    }
    /**
     * Query failures are logged and give null. bulid checks the result with ListUtil before using
     * it.
     */
    private List<AtSingleAuctionFile> queryatAuctionFileModelPage(Map<String, Object> parammap) {
    	try {
    		return atsAuctionFileMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionFileModel",  e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countatAuctionFile(Map<String, Object> map) {
        int count = 0;
        try {
            count = atsAuctionFileMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionFile",  e);
        }
        return count;
    }
	/**
	 * Validates, copies and applies the file defaults in that order. An invalid domain throws
	 * before any code is generated.
	 */
	private AtSingleAuctionFile createAtAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
        String checkatAuctionFile = checkatAuctionFile(atAuctionFileDomain);
        if (StringUtils.isNotBlank(checkatAuctionFile)) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionFile.checkatAuctionFile", checkatAuctionFile);
        }
        AtSingleAuctionFile atSingleAuctionFile = makeatAuctionFile(atAuctionFileDomain, null);
        setatAuctionFileDefault(atSingleAuctionFile);
        return atSingleAuctionFile;
    }
    /**
     * Builds the message with a StringBuilder, but the rule is the same as the other checks: only
     * a blank tenant code fails, and an empty result passes.
     */
    private String checkatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
    	if(null == atAuctionGinfoDomain){
    		 return "参数为空";
    	}
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isBlank(atAuctionGinfoDomain.getTenantCode())) {
            sb.append("TenantCode为空;");
        }
        return sb.toString();
    }
    /**
     * Defaults for a new Ginfo: state 0 when absent, a gmtCreate taken from the database only when
     * missing, gmtModified always refreshed, and a generated code when blank.
     */
    private void setatAuctionGinfoDefault(AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atSingleAuctionGinfo) {
            return;
        }
        if (null == atSingleAuctionGinfo.getDataState()) {
            atSingleAuctionGinfo.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == atSingleAuctionGinfo.getGmtCreate()) {
            atSingleAuctionGinfo.setGmtCreate(sysDate);
        }
        atSingleAuctionGinfo.setGmtModified(sysDate);
        if(StringUtils.isBlank(atSingleAuctionGinfo.getAuctionGinfoCode())){
        	// saveatAuctionGinfoBatch clears the code just before this runs, so on the batch path
        	// every Ginfo gets a newly generated code.
        	atSingleAuctionGinfo.setAuctionGinfoCode(getNo(null, "AtAuctionGinfo", "atAuctionGinfo", atSingleAuctionGinfo.getTenantCode()));
        }
    }
    
    private int getatAuctionGinfoMaxCode() {
        int count = 0;
        try {
            count = atsAuctionGinfoMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(count + ".getatAuctionGinfoMaxCode",  e);
        }
        return count;
    }
    
    
    /**
     * Refreshes only gmtModified. It runs after the domain has been copied over the stored row in
     * updateatAuctionGinfo.
     */
    private void setatAuctionGinfoUpdataDefault(AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atSingleAuctionGinfo) {
            return;
        }
        atSingleAuctionGinfo.setGmtModified(getSysDate());
    }
    
    /**
     * Single-row insert used by saveatAuctionGinfo. A null model is ignored.
     */
    private void saveatAuctionGinfoModel(AtSingleAuctionGinfo atSingleAuctionGinfo) throws ApiException {
        if (null == atSingleAuctionGinfo) {
            return;
        }
        try {
        	atsAuctionGinfoMapper.insert(atSingleAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGinfoModel.ex", e);
        }
    }
    
    /**
     * Inserts all Ginfo rows of a batch in one mapper call after their goods have been stored. An
     * empty list is skipped.
     */
    private void saveatAuctionGinfoBatchModel(List<AtSingleAuctionGinfo> atSingleAuctionGinfoList) throws ApiException {
        if (null == atSingleAuctionGinfoList || atSingleAuctionGinfoList.isEmpty()) {
            return;
        }
        try {
            atsAuctionGinfoMapper.insertBatch(atSingleAuctionGinfoList);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGinfoBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id or a failed query. getatAuctionGinfo and saveSignOrder both
     * depend on this lookup.
     */
    private AtSingleAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        AtSingleAuctionGinfo atSingleAuctionGinfo = null;
        try {
            atSingleAuctionGinfo = atsAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGinfoModelById", e);
            return null;
        }
        return atSingleAuctionGinfo;
    }
    
    /**
     * Lookup by tenant and Ginfo code. A null or empty map returns null.
     */
    private AtSingleAuctionGinfo getatAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        AtSingleAuctionGinfo atSingleAuctionGinfo = null;
        try {
        	atSingleAuctionGinfo = atsAuctionGinfoMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGinfoModelByCode", e);
            return null;
        }
        return atSingleAuctionGinfo;
    }

    /**
     * Deletes one Ginfo by code and requires exactly one affected row.
     */
    private void delatAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = atsAuctionGinfoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGinfoModelByCode.num");	
        }
    }
    
    /**
     * Deletes by primary key with the exactly-one-row rule. The goods under the Ginfo are not
     * touched here.
     */
    private void deleteatAuctionGinfoModel(Integer auctionGinfoId) throws ApiException {
        if (null == auctionGinfoId) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGinfoModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGinfoModel.num");	
        }
    }
    /**
     * Full Ginfo update by primary key. Any count other than 1 raises .num.
     */
    private void updateatAuctionGinfoModel(AtSingleAuctionGinfo atSingleAuctionGinfo) throws ApiException {
        if (null == atSingleAuctionGinfo) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGinfoMapper.updateByPrimaryKey(atSingleAuctionGinfo);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGinfoModel.num");	
        }
    }
    
    /**
     * 更新状态被用到
     * @param auctionGinfoId
     * @param dataState
     * @param oldDataState
     */
    private boolean updateStateatAuctionGinfoModel(Integer auctionGinfoId,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // The boolean variant of the Ginfo state change. signBidEvaluation uses its result as a
        // guard. Null arguments return false, zero updated rows return false, and only a mapper
        // exception becomes an ApiException.
        if (null == auctionGinfoId || null == dataState) {
            return false;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("auctionGinfoId", auctionGinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        
        int count = 0 ;
        try {
        	count = atsAuctionGinfoMapper.updateStateByPrimaryKey(paramMap);
        	// Every call logs the id, the updated count and the full parameter map at error level,
        	// whether or not a row changed.
        	logger.error("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.i", auctionGinfoId+"="+count+"="+paramMap.toString() );
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModel.ex",paramMap.toString(),  e);
        }
        if (count <= 0) {
            return false;
        }
        return true;
    }
    /**
     * 更新状态被用到
     * @param tenantCode
     * @param auctionGinfoCode
     * @param dataState
     * @param oldDataState
     */
    private void updateStateatAuctionGinfoModelByCode(String tenantCode,String auctionGinfoCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
        // Code-based Ginfo state change. It throws when no row matches, unlike the id-based
        // variant, which returns false.
        if (StringUtils.isBlank(auctionGinfoCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("auctionGinfoCode", auctionGinfoCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        
        int count = 0;
        try {
        	count = atsAuctionGinfoMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGinfoModelByCode.null");
        }
    }
    /**
     * Copies a Ginfo domain onto a given or new model, target first. A copy failure gives null.
     */
    private AtSingleAuctionGinfo makeatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain, AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atAuctionGinfoDomain) {
            return null;
        }
        if(null == atSingleAuctionGinfo){
            atSingleAuctionGinfo = new AtSingleAuctionGinfo();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionGinfo, atAuctionGinfoDomain);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeatAuctionGinfo", e);
            return null;
        }
        return atSingleAuctionGinfo;
    }

    private AtAuctionGinfoReDomain makeAtAuctionGinfoReDomain(AtSingleAuctionGinfo atSingleAuctionGinfo) {
        if (null == atSingleAuctionGinfo) {
            return null;
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionGinfoReDomain, atSingleAuctionGinfo);
        } catch (Exception e) {
        	logger.error("ats.AtAuctionServiceImpl.makeAtAuctionGinfoReDomain", e);
            return null;
        }
        return atAuctionGinfoReDomain;
    }
    /**
     * Failures are logged and return null. Several callers loop over the result directly, so a
     * failed query shows up in them as a NullPointerException.
     */
    private List<AtSingleAuctionGinfo> queryatAuctionGinfoModelPage(Map<String, Object> parammap) {
    	try {
    		return atsAuctionGinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionGinfoModel",  e);
            return null;
        }
    }

    /**
     * Ginfo count. A query failure yields 0.
     */
    private int countatAuctionGinfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = atsAuctionGinfoMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionGinfo",  e);
        }
        return count;
    }
	/**
	 * Validation, copy and defaults for one Ginfo. saveatAuctionGinfoBatch calls it per element,
	 * after clearing the element's code.
	 */
	private AtSingleAuctionGinfo createAtAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        String checkatAuctionGinfo = checkatAuctionGinfo(atAuctionGinfoDomain);
        if (StringUtils.isNotBlank(checkatAuctionGinfo)) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGinfo.checkatAuctionGinfo", checkatAuctionGinfo);
        }
        AtSingleAuctionGinfo atSingleAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain, null);
        setatAuctionGinfoDefault(atSingleAuctionGinfo);
        return atSingleAuctionGinfo;
    }
    /**
     * Goods validation with the same single rule: the tenant code must not be blank.
     */
    private String checkatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
    	if(null == atAuctionGoodsDomain){
    		 return "参数为空";
    	}
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isBlank(atAuctionGoodsDomain.getTenantCode())) {
            sb.append("TenantCode为空;");
        }
        return sb.toString();
    }
    /**
     * New goods rows default to state 0, keep a supplied gmtCreate, refresh gmtModified and get a
     * generated code when theirs is blank.
     */
    private void setatAuctionGoodsDefault(AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return;
        }
        if (null == atSingleAuctionGoods.getDataState()) {
            atSingleAuctionGoods.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == atSingleAuctionGoods.getGmtCreate()) {
            atSingleAuctionGoods.setGmtCreate(sysDate);
        }
        atSingleAuctionGoods.setGmtModified(sysDate);
        if(StringUtils.isBlank(atSingleAuctionGoods.getAuctionGoodsCode())){
        	atSingleAuctionGoods.setAuctionGoodsCode(getNo(null, "AtAuctionGoods", "atAuctionGoods", atSingleAuctionGoods.getTenantCode()));
        }
    }
    
    private int getatAuctionGoodsMaxCode() {
        int count = 0;
        try {
            count = atsAuctionGoodsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(count + ".getatAuctionGoodsMaxCode",  e);
        }
        return count;
    }
    
    
    /**
     * Refreshes gmtModified before a full goods update.
     */
    private void setatAuctionGoodsUpdataDefault(AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return;
        }
        atSingleAuctionGoods.setGmtModified(getSysDate());
    }
    
    /**
     * Single goods insert. A null model is skipped.
     */
    private void saveatAuctionGoodsModel(AtSingleAuctionGoods atSingleAuctionGoods) throws ApiException {
        if (null == atSingleAuctionGoods) {
            return;
        }
        try {
        	atsAuctionGoodsMapper.insert(atSingleAuctionGoods);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGoodsModel.ex", e);
        }
    }
    
    /**
     * One batch insert per Ginfo, called inside the Ginfo loop of saveatAuctionGinfoBatch. An
     * empty list is skipped.
     */
    private void saveatAuctionGoodsBatchModel(List<AtSingleAuctionGoods> atSingleAuctionGoodsList) throws ApiException {
        if (null == atSingleAuctionGoodsList || atSingleAuctionGoodsList.isEmpty()) {
            return;
        }
        try {
            atsAuctionGoodsMapper.insertBatch(atSingleAuctionGoodsList);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGoodsBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id or a failed query.
     */
    private AtSingleAuctionGoods getatAuctionGoodsModelById(Integer auctionGoodsId) {
        if (null == auctionGoodsId) {
            return null;
        }
        AtSingleAuctionGoods atSingleAuctionGoods = null;
        try {
        	atSingleAuctionGoods = atsAuctionGoodsMapper.selectByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGoodsModelById", e);
            return null;
        }
        return atSingleAuctionGoods;
    }
    
    /**
     * Lookup by tenant and goods code. An empty map returns null.
     */
    private AtSingleAuctionGoods getatAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        AtSingleAuctionGoods atSingleAuctionGoods = null;
        try {
        	atSingleAuctionGoods = atsAuctionGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGoodsModelByCode", e);
            return null;
        }
        return atSingleAuctionGoods;
    }

    /**
     * Deletes one goods row by code and requires exactly one affected row.
     */
    private void delatAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int count = 0;
        try {
            count = atsAuctionGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionGoodsModelByCode.num");	
        }
    }
    
    /**
     * Deletes one goods row by primary key. It does not release the goods in the resource service,
     * unlike deleteAuctionGoodsByAuctionCode.
     */
    private void deleteatAuctionGoodsModel(Integer auctionGoodsId) throws ApiException {
        if (null == auctionGoodsId) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGoodsModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionGoodsModel.num");	
        }
    }
    /**
     * Full goods update. Any count other than 1 raises .num.
     */
    private void updateatAuctionGoodsModel(AtSingleAuctionGoods atSingleAuctionGoods) throws ApiException {
        if (null == atSingleAuctionGoods) {
            return ;
        }
        int count = 0;
        try {
        	count = atsAuctionGoodsMapper.updateByPrimaryKey(atSingleAuctionGoods);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGoodsModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGoodsModel.num");	
        }
    }
    

	// ---- from AtsAuctionServiceImpl.3.java


    private void updateStateatAuctionGoodsModel(Integer auctionGoodsId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        // Id-based goods state change. Null arguments return silently, and zero updated rows
        // raises .null.
        if (null == auctionGoodsId || null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGoodsId", auctionGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.null");
        }
    }

    /**
     * Code-based goods state change with the same throw-on-zero rule. A blank code skips the call.
     */
    private void updateStateatAuctionGoodsModelByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGoodsCode)|| null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.null");
        }
    }

    /**
     * Copies a goods domain onto a given or new model, target first. A copy failure gives null.
     */
    private AtSingleAuctionGoods makeatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain,AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atAuctionGoodsDomain) {
            return null;
        }
        if(null == atSingleAuctionGoods){
            atSingleAuctionGoods = new AtSingleAuctionGoods();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionGoods, atAuctionGoodsDomain);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeatAuctionGoods", e);
            return null;
        }
        return atSingleAuctionGoods;
    }
    private AtAuctionGoodsReDomain makeAtAuctionGoodsReDomain(AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return null;
        }
        AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atSingleAuctionGoods);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
            return null;
        }
        return atAuctionGoodsReDomain;
    }
    /**
     * Only a null input returns null. An empty input gives an empty list, and a copy failure on
     * any element discards the whole result.
     */
    private List<AtAuctionGoodsReDomain> makeAtAuctionGoodsReDomainList(List<AtSingleAuctionGoods> atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return null;
        }
        List<AtAuctionGoodsReDomain> atAuctionGoodsReDomains = new ArrayList<>();
        try {
            for (AtSingleAuctionGoods atAuctionGood : atSingleAuctionGoods) {
                AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
                BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atAuctionGood);
                atAuctionGoodsReDomains.add(atAuctionGoodsReDomain);
            }
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
            return null;
        }
        return atAuctionGoodsReDomains;
    }


    /**
     * Goods list by the keys in the map: by Ginfo code in the Ginfo readers, or by auction code
     * when goods are deleted. A failure gives null.
     */
    private List<AtSingleAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
        try {
            return  atsAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionGoodsModel", e);
            return null;
        }
    }

    /**
     * Goods count. A failure yields 0.
     */
    private int countatAuctionGoods(Map<String, Object> map) {
        int i=0;
        try {
            i = atsAuctionGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionGoods", e);
        }
        return i;
    }
    /**
     * Validation, copy and defaults for one goods row. The batch save calls it for every element
     * before inserting any.
     */
    private AtSingleAuctionGoods createAtAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
        String msg=checkatAuctionGoods(atAuctionGoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGoods.checkatAuctionGoods", msg);
        }
        AtSingleAuctionGoods atSingleAuctionGoods=makeatAuctionGoods(atAuctionGoodsDomain,null);
        setatAuctionGoodsDefault(atSingleAuctionGoods);
        return atSingleAuctionGoods;
    }
    /**
     * Member validation. Only the tenant code is required.
     */
    private String checkatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {

        if (null == atAuctionMemDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(atAuctionMemDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a member row: state 0, gmtCreate only when absent, gmtModified always, and a
     * generated member code when blank.
     */
    private void setatAuctionMemDefault(AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atSingleAuctionMem) {
            return;
        }
        if (null == atSingleAuctionMem.getDataState()) {
            atSingleAuctionMem.setDataState(0);
        }
        Date date=getSysDate();
        if (null == atSingleAuctionMem.getGmtCreate()) {
            atSingleAuctionMem.setGmtCreate(date);
        }
        atSingleAuctionMem.setGmtModified(date);
        if (StringUtils.isBlank(atSingleAuctionMem.getAuctionMemCode())) {
            atSingleAuctionMem.setAuctionMemCode(this.getNo(null, "AtAuctionMem", "atAuctionMem", atSingleAuctionMem.getTenantCode()));
        }
    }

    private int getatAuctionMemMaxCode() {
        int SYS_CODE = 0;
        try {
            return atsAuctionMemMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getatAuctionMemMaxCode", e);
            return SYS_CODE;

        }
    }

    /**
     * Refreshes only gmtModified before a member update.
     */
    private void setatAuctionMemUpdataDefault(AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atSingleAuctionMem) {
            return;
        }
        atSingleAuctionMem.setGmtModified(this.getSysDate());
    }
    /**
     * Single member insert. A null model is skipped.
     */
    private void saveatAuctionMemModel(AtSingleAuctionMem atSingleAuctionMem) throws ApiException {
        if (null == atSingleAuctionMem) {
            return;
        }
        try{
            atsAuctionMemMapper.insert(atSingleAuctionMem);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionMemModel.ex", e);
        }
    }

    /**
     * Batch member insert. saveAuctionAll reaches it through saveatAuctionMemBatch.
     */
    private void saveatAuctionMemBatchModel(List<AtSingleAuctionMem> atSingleAuctionMemList) throws ApiException {
        if (null == atSingleAuctionMemList || atSingleAuctionMemList.isEmpty()) {
            return;
        }
        try{
            atsAuctionMemMapper.insertBatch(atSingleAuctionMemList);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionMemBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or a failed query.
     */
    private AtSingleAuctionMem getatAuctionMemModelById(Integer auctionMemId) {
        if (null == auctionMemId) {
            return null;
        }
        AtSingleAuctionMem reModel = null;
        try{
            reModel = atsAuctionMemMapper.selectByPrimaryKey(auctionMemId);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionMemModelById", e);
            return null;
        }
        return reModel;
    }

    /**
     * Lookup by tenant and member code. An empty map returns null.
     */
    private AtSingleAuctionMem getatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        AtSingleAuctionMem reModel = null;
        try{
            reModel = atsAuctionMemMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionMemModelByCode", e);
            return null;
        }
        return reModel;
    }

    /**
     * Deletes one member row by code and requires exactly one affected row.
     */
    private void delatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionMemModelByCode.ex", e);
        }
        if (1!=i) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionMemModelByCode.num");
        }
    }

    /**
     * Deletes one member row by primary key with the exactly-one-row rule.
     */
    private void deleteatAuctionMemModel(Integer auctionMemId) throws ApiException {
        if (null == auctionMemId) {
            return;
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.deleteByPrimaryKey(auctionMemId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionMemModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionMemModel.num");
        }
    }

    /**
     * Full member update. Any count other than 1 raises .num.
     */
    private void updateatAuctionMemModel(AtSingleAuctionMem atSingleAuctionMem) throws ApiException {
        if (null == atSingleAuctionMem) {
            return;
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.updateByPrimaryKey(atSingleAuctionMem);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionMemModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionMemModel.num");
        }
    }

    /**
     * Id-based member state change. Zero updated rows raises .null.
     */
    private void updateStateatAuctionMemModel(Integer auctionMemId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == auctionMemId || null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionMemId", auctionMemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModel.null");
        }
    }

    /**
     * Code-based member state change. A blank code skips it, and zero updated rows throws.
     */
    private void updateStateatAuctionMemModelByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionMemCode)|| null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.null");
        }
    }

    /**
     * Copies a member domain onto a given or new model, target first. A copy failure gives null.
     */
    private AtSingleAuctionMem makeatAuctionMem(AtAuctionMemDomain atAuctionMemDomain,AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atAuctionMemDomain) {
            return null;
        }
        if(null == atSingleAuctionMem){
            atSingleAuctionMem = new AtSingleAuctionMem();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionMem, atAuctionMemDomain);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeatAuctionMem", e);
            return null;
        }
        return atSingleAuctionMem;
    }
    private AtAuctionMemReDomain makeAtAuctionMemReDomain(AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atSingleAuctionMem) {
            return null;
        }
        AtAuctionMemReDomain atAuctionMemReDomain = new AtAuctionMemReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionMemReDomain, atSingleAuctionMem);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeAtAuctionMemReDomain", e);
            return null;
        }
        return atAuctionMemReDomain;
    }

    /**
     * Member list by the map's keys. bulid passes auction code and tenant, and a failure gives
     * null.
     */
    private List<AtSingleAuctionMem> queryatAuctionMemModelPage(Map<String, Object> parammap) {
        try {
            return  atsAuctionMemMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionMemModel", e);
            return null;
        }
    }

    /**
     * Member count. A failure yields 0.
     */
    private int countatAuctionMem(Map<String, Object> map) {
        int i=0;
        try {
            i = atsAuctionMemMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionMem", e);
        }
        return i;
    }
    /**
     * Validation, copy and defaults for one member row, used per element by the batch save.
     */
    private AtSingleAuctionMem createAtAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
        String msg=checkatAuctionMem(atAuctionMemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionMem.checkatAuctionMem", msg);
        }
        AtSingleAuctionMem atSingleAuctionMem=makeatAuctionMem(atAuctionMemDomain,null);
        setatAuctionMemDefault(atSingleAuctionMem);
        return atSingleAuctionMem;
    }

    public void setAtsChannelsendService(AtsChannelsendService atsChannelsendService) {
        this.atsChannelsendService = atsChannelsendService;
    }
    
    /**
     * Saves a new auction, marks it audited when the member's audit state query returns "true",
     * updates the parent auction's state and records the channel sends.
     *
     * @param atAuctionDomain the auction to save
     */
    @Override
    public List<AtSingleChannelsend> saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
        // Each step is timed and the elapsed milliseconds are logged. start is reset after each
        // log, so every figure covers one step only.
        long start = System.currentTimeMillis();
        AtSingleAuction atSingleAuction = createAtAuction(atAuctionDomain);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("memberCode",atSingleAuction.getMemberCode());
        maps.put("tenantCode",atSingleAuction.getTenantCode());
        String flag = (String) getInternalRouter().inInvoke("um.memau.queryAuditDateState",maps);
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.queryAuditDateState耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
        // Only the exact string "true" from the audit query sets auctionAudit to 1, on both the
        // model and the domain. The domain therefore carries the same flag when saveSend
        // serializes it.
        if ("true".equals(flag)){
        	atSingleAuction.setAuctionAudit(1);
        	atAuctionDomain.setAuctionAudit(1);
        }
        // The header is inserted first. If the insert throws, no files, members or Ginfo records
        // are written.
        saveatAuctionModel(atSingleAuction);
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
		// saveAuctionAll reads the generated code, tenant, name, dates and member fields from
		// atSingleAuction, so it has to run after createAtAuction has filled them.
		saveAuctionAll(atAuctionDomain,atSingleAuction);
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
        // When auctionPcode is set, the auction with that code is moved from state 0 to 1 through
        // updateatAuctionStateByCode. That call throws when no row is updated, after this auction
        // and its children are already written.
        if (StringUtils.isNotBlank(atAuctionDomain.getAuctionPcode())) {
        	this.updateatAuctionStateByCode(atAuctionDomain.getTenantCode(),atAuctionDomain.getAuctionPcode(), 1, 0,null);
		}
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.updateatAuctionStateByCode耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
		// The send record uses the saved dataState and the domain, whose child lists
		// saveAuctionAll has already stamped with the new auction code.
		List<AtSingleChannelsend> add = this.saveSend(atAuctionDomain,"add",atSingleAuction.getDataState());
		logger.error("ats.AtAuctionServiceImpl.saveAuction.json.saveSend耗时:",System.currentTimeMillis() - start);
		return add;
	}

	// ---- from AtsAuctionServiceImpl.4.java


    /**
     * 批量保存拍卖文件、会员、货品
     */
    private void saveAuctionAll(AtAuctionDomain atAuctionDomain, AtSingleAuction atSingleAuction)throws ApiException {
        /**
         * 保存拍卖活动文件信息
         */
        if (ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionFileDomainList())) {
            // The list takes precedence over the single file. Every file inherits the auction's
            // code, tenant and name before the batch insert, and the single getAtAuctionFileDomain
            // is saved only when the list is empty.
            for (AtAuctionFileDomain atAuctionFileDomain : atAuctionDomain.getAtAuctionFileDomainList()) {
                atAuctionFileDomain.setAuctionCode(atSingleAuction.getAuctionCode());
                atAuctionFileDomain.setTenantCode(atSingleAuction.getTenantCode());
                atAuctionFileDomain.setAuctionName(atSingleAuction.getAuctionName());
                atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCode());
                atAuctionFileDomain.setMemberName(atSingleAuction.getMemberName());
                atAuctionFileDomain.setMemberName(atSingleAuction.getMemberCname());
                atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCcode());
            }
            saveatAuctionFileBatch(atAuctionDomain.getAtAuctionFileDomainList());
        }else if(null!=atAuctionDomain.getAtAuctionFileDomain()){
            // Fallback for callers that send one file instead of a list. It goes through the
            // public saveatAuctionFile, which validates the file and generates its code.
            AtAuctionFileDomain atAuctionFileDomain= atAuctionDomain.getAtAuctionFileDomain();
            atAuctionFileDomain.setAuctionCode(atSingleAuction.getAuctionCode());
            atAuctionFileDomain.setTenantCode(atSingleAuction.getTenantCode());
            atAuctionFileDomain.setAuctionName(atSingleAuction.getAuctionName());
            atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCode());
            atAuctionFileDomain.setMemberName(atSingleAuction.getMemberName());
            atAuctionFileDomain.setMemberName(atSingleAuction.getMemberCname());
            atAuctionFileDomain.setMemberCode(atSingleAuction.getMemberCcode());
            saveatAuctionFile(atAuctionDomain.getAtAuctionFileDomain());
        }

        //保存会员
        if(ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionMemDomainList())){
            // Every member row receives the auction's code, tenant and name before one batch
            // insert. An empty or absent list saves nothing.
            List<AtAuctionMemDomain> atAuctionMemDomainList=atAuctionDomain.getAtAuctionMemDomainList();
            for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
                atAuctionMemDomain.setAuctionCode(atSingleAuction.getAuctionCode());
                atAuctionMemDomain.setTenantCode(atSingleAuction.getTenantCode());
                atAuctionMemDomain.setAuctionName(atSingleAuction.getAuctionName());
                atAuctionMemDomain.setMemberCode(atSingleAuction.getMemberCode());
                atAuctionMemDomain.setMemberName(atSingleAuction.getMemberName());
                atAuctionMemDomain.setMemberName(atSingleAuction.getMemberCname());
                atAuctionMemDomain.setMemberCode(atSingleAuction.getMemberCcode());
            }
            saveatAuctionMemBatch(atAuctionMemDomainList);
        }

        //保存货品
        if(ListUtil.isNotEmpty( atAuctionDomain.getAuctionGinfoReDomainList())){
            // Each AtAuctionGinfoReDomain is used directly as an AtAuctionGinfoDomain, since it is
            // assigned to that type without conversion. It is stamped with the auction code,
            // tenant, member fields and the auction's start and end dates, then added to the list.
            List<AtAuctionGinfoReDomain>  atAuctionGinfoReDomains=atAuctionDomain.getAuctionGinfoReDomainList();
            List<AtAuctionGinfoDomain> atAuctionGinfoDomainList =new ArrayList<AtAuctionGinfoDomain>();
            for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomains) {
               AtAuctionGinfoDomain atAuctionGinfoDomain= atAuctionGinfoReDomain;
               atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
               atAuctionGinfoDomain.setAuctionCode(atSingleAuction.getAuctionCode());
               atAuctionGinfoDomain.setTenantCode(atSingleAuction.getTenantCode());
               atAuctionGinfoDomain.setMemberCode(atSingleAuction.getMemberCode());
               atAuctionGinfoDomain.setAuctionSdate(atSingleAuction.getAuctionSdate());
               atAuctionGinfoDomain.setAuctionEdate(atSingleAuction.getAuctionEdate());
                atAuctionGinfoDomain.setMemberName(atSingleAuction.getMemberName());
                atAuctionGinfoDomain.setMemberCname(atSingleAuction.getMemberCname());
                atAuctionGinfoDomain.setMemberCcode(atSingleAuction.getMemberCcode());
            }
            // saveatAuctionGinfoBatch clears each entry's code and generates a new one. After a
            // re-save the Ginfo records can only be related to their earlier versions by name,
            // which updateAtAuctionTypeForGoods relies on.
            saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
        }
    }

    /**
     * Writes one channel-send record through atsChannelsendService. dir is the operation label,
     * such as "add" or "update", opcode is the auction code and state is the given dataState.
     * Returns null for a null domain.
     */
    private List<AtSingleChannelsend> saveSend(AtAuctionDomain atAuctionDomain ,String dir,Integer dataSate){
        if(null==atAuctionDomain )return null;
        List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<AtChannelsendDomain>();
        AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
        atChannelsendDomain.setChannelsendDir(dir);
        atChannelsendDomain.setChannelsendOpcode(atAuctionDomain.getAuctionCode());
        atChannelsendDomain.setChannelsendState(dataSate);
        // These three fields are set to null on the caller's own domain object before
        // serialization, so they are absent from the JSON payload and also cleared on the object
        // the caller still holds.
        atAuctionDomain.setAuctionAuremark(null);
        atAuctionDomain.setAuctionInfo(null);
        atAuctionDomain.setAuctionInfo1(null);
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(atAuctionDomain));
        atChannelsendDomain.setChannelsendType("AtAuction");
        atChannelsendDomain.setTenantCode(atAuctionDomain.getTenantCode());
        atChannelsendDomainList.add(atChannelsendDomain);
        return atsChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
    }



    /**
     * Looks the bean up by the name "atsAuctiondtBaseService" on the first call and keeps it in
     * the field for later calls.
     */
    public AtsAuctionBaseService getAtsAuctionBaseService() {
        if(null== atsAuctionBaseService){
            atsAuctionBaseService=(AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atsAuctiondtBaseService");
        }
        return atsAuctionBaseService;
    }

    /**
     * Variant used for state changes and deletes. The JSON is rebuilt from the stored row through
     * bulid, which adds its files and members, and the record is sent through the base service's
     * sendSavechannelsendBatch rather than atsChannelsendService. A null row sends nothing.
     */
    private void saveSendByOp(AtSingleAuction atSingleAuction,String dir){
        if(null==atSingleAuction )return;
        List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<AtChannelsendDomain>();
        AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
        atChannelsendDomain.setChannelsendDir(dir);
        atChannelsendDomain.setChannelsendOpcode(atSingleAuction.getAuctionCode());
        atChannelsendDomain.setChannelsendState(atSingleAuction.getDataState());
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(bulid(atSingleAuction)));
        atChannelsendDomain.setChannelsendType("AtAuction");
        atChannelsendDomain.setTenantCode(atSingleAuction.getTenantCode());
        atChannelsendDomainList.add(atChannelsendDomain);
        getAtsAuctionBaseService().sendSavechannelsendBatch(atChannelsendDomainList);
    }

    /**
     * Rebuilds a full domain from a stored header. It sets atAuctionFileDomain to the first file,
     * the file list to all files, and the member list to all members. Goods and Ginfo records are
     * not loaded.
     */
    private AtAuctionDomain bulid(AtSingleAuction atSingleAuction){
        if(null==atSingleAuction )return null;
        AtAuctionDomain atAuctionDomain = makeAtAuctionDomain(atSingleAuction);
        String auctionCode = atSingleAuction.getAuctionCode();
        String tenantCode = atSingleAuction.getTenantCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        //附件
        List<AtSingleAuctionFile> atSingleAuctionFiles = queryatAuctionFileModelPage(map);
        // Both the single-file field and the list are filled from the same query, so callers
        // reading either one see consistent data.
        if (ListUtil.isNotEmpty(atSingleAuctionFiles)) {
            atAuctionDomain.setAtAuctionFileDomain(makeAtAuctionFileDomain(atSingleAuctionFiles.get(0)));
            atAuctionDomain.setAtAuctionFileDomainList(makeAtAuctionFileDomainList(atSingleAuctionFiles));
        }
        //会员
        List<AtSingleAuctionMem> atSingleAuctionMems = queryatAuctionMemModelPage(map);
        if(ListUtil.isNotEmpty(atSingleAuctionMems)){
            atAuctionDomain.setAtAuctionMemDomainList(makeAtAuctionFileDomain(atSingleAuctionMems));
        }
        return  atAuctionDomain;
    }

    /**
     * 批量保存拍卖活动（业务）
     */
    @Override
    public List<AtSingleChannelsend> saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException {
        // Saves each auction in turn through saveatAuction and concatenates their send records. An
        // exception from one auction propagates, and the later ones are not attempted. A null or
        // empty input returns null.
        if(null== atAuctionDomainList ||atAuctionDomainList.isEmpty() )return null;
        List<AtSingleChannelsend> atSingleChannelsendList=new ArrayList<AtSingleChannelsend>();
        for (AtAuctionDomain atAuctionDomain : atAuctionDomainList) {
            List<AtSingleChannelsend> clAtSingleChannelsendList=saveatAuction(atAuctionDomain);
            if(ListUtil.isNotEmpty(clAtSingleChannelsendList)){
                atSingleChannelsendList.addAll(clAtSingleChannelsendList);
            }
        }
        return atSingleChannelsendList;
    }
    @Override
    public  void  updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException  {
        // A false result, meaning no row was updated, becomes an ApiException here. Nothing below
        // runs for an auction whose state did not change.
        if (!updateStateatAuctionModel(auctionId, dataState, oldDataState, map)) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionState.null");
        }
        // The row is reloaded after the update, so the follow-up queries and the send record use
        // the stored code, tenant and new state.
        AtSingleAuction atSingleAuction =getatAuctionModelById(auctionId);
        // 报名数据状态置为4
        Map<String,Object> enrollMap=new  HashMap<String,Object>();
        enrollMap.put("auctionCode",atSingleAuction.getAuctionCode());
        enrollMap.put("tenantCode",atSingleAuction.getTenantCode());
        // The bulk enrollment update runs only when the auction has at least one enrollment, which
        // saves a mapper call on empty auctions.
        List<AtSingleAuctionEnroll> atSingleAuctionEnrolls=atsAuctionEnrollMapper.query(enrollMap);
        if(ListUtil.isNotEmpty(atSingleAuctionEnrolls)){
            Map<String,Object> maps=new  HashMap<String,Object>();
            maps.put("auctionCode",atSingleAuction.getAuctionCode());
            maps.put("tenantCode",atSingleAuction.getTenantCode());
            maps.put("dataState","4");
            updateAllAuctionEnrollDstate(maps);
        }
        //把货品设置为下架
        List<AtSingleAuctionGinfo> atSingleAuctionGinfos=queryatAuctionGinfoModelPage(enrollMap);
        // The Ginfo records are read with the enrollment filter, auction code and tenant, and
        // kept. The release loop further down reuses this list after the bulk state change has
        // been applied.
        if(ListUtil.isNotEmpty(atSingleAuctionGinfos)){
            Map<String,Object> maps=new  HashMap<String,Object>();
            maps.put("auctionCode",atSingleAuction.getAuctionCode());
            //上架状态 -1 下架
            maps.put("dataState","-1");
            maps.put("tenantCode",atSingleAuction.getTenantCode());
            updateAuctionBeanState(maps);
        }
        //发送
        saveSendByOp(atSingleAuction,"state");
        // For target states 2 and 3, all held Auctiondt rows of the auction are released and the
        // goods of every Ginfo read above are unbound in the resource service. Other target states
        // only change the flags and send the record.
        if(dataState.intValue()==3 || dataState.intValue()==2 ){
            //状态为2或3时释放
            releaseDtAll(atSingleAuction.getAuctionCode(), atSingleAuction.getTenantCode());
            if(ListUtil.isNotEmpty(atSingleAuctionGinfos)){
                for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfos) {
                    releaseGoods(atSingleAuctionGinfo.getAuctionGinfoCode(), atSingleAuctionGinfo.getTenantCode());
                }
            }
        }
    }

    /**
     * Unlike the id-based method, this does not touch enrollments or Ginfo records. It changes the
     * state, throwing when no row matched, then reloads the row by code and writes the "state"
     * send record.
     */
    @Override
    public  void  updateatAuctionStateByCode(String tenantCode,String auctionCode,Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException  {
        updateStateatAuctionModelByCode(tenantCode,auctionCode, dataState, oldDataState, map);
        Map<String, Object> parmap=new HashMap<String, Object>();
        parmap.put("tenantCode", tenantCode);
        parmap.put("auctionCode", auctionCode);
        AtSingleAuction  atSingleAuction=getatAuctionModelByCode(parmap);
        saveSendByOp(atSingleAuction,"state");
    }

    /**
     * Bulk update of every enrollment matching the map. The affected count is not checked, so zero
     * matches is not an error. Exceptions are wrapped with the map in the message.
     */
    private void updateAllAuctionEnrollDstate(Map<String,Object> map) throws ApiException{
        try {
            atsAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);
        }catch (Exception e){
            throw new ApiException("ats.AtAuctionServiceImpl.updateAllAuctionEnrollDstate.ex" + map, e);
        }
    }

    /**
     * Bulk state update of the auction's Ginfo records through updateAuctionBeanState. Like the
     * enrollment update, it ignores the affected count.
     */
    private void updateAuctionBeanState(Map<String,Object> map) throws ApiException{
        try {
            atsAuctionGinfoMapper.updateAuctionBeanState(map);
        }catch (Exception e){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGingState.ex" + map, e);
        }
    }
    /**
     * 修改拍卖活动（业务）
     */
    @Override
    public List<AtSingleChannelsend> updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
        // The tenant check runs first. An unknown auctionId then raises the .null error before
        // anything is written.
        String msg= checkatAuction(atAuctionDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuction.checkatAuction", msg);
        }
        AtSingleAuction oldAtSingleAuction = getatAuctionModelById(atAuctionDomain.getAuctionId());
        if(null==oldAtSingleAuction){
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuction.null", "数据为空");
        }
        // The domain is copied onto the stored row. setatAuctionUpdataDefault then resets
        // dataState to 0 and refreshes gmtModified, and the update must touch exactly one row.
        AtSingleAuction atSingleAuction=makeatAuction(atAuctionDomain,oldAtSingleAuction);
        setatAuctionUpdataDefault(atSingleAuction);
        updateatAuctionModel(atSingleAuction);
        // Only auction type "01" rebuilds its files, members and Ginfo records. Other types change
        // the header only. getAuctionType must be non-null here because equals is called on it.
        if(atSingleAuction.getAuctionType().equals("01")){
            updateAtAuctionTypeForGoods(atAuctionDomain,atSingleAuction);
        }
        return saveSend(atAuctionDomain,"update",atSingleAuction.getDataState());
    }


	// ---- from AtsAuctionServiceImpl.5.java







	private void updateAtAuctionTypeForGoods(AtAuctionDomain atAuctionDomain, AtSingleAuction atSingleAuction) {
		// The stored Ginfo records are read and matched to the request by name before anything is
		// deleted. The re-save generates new Ginfo codes, and the name map is the only link
		// between old and new codes.
		String auctionCode = atSingleAuction.getAuctionCode();
		String tenantcode = atSingleAuction.getTenantCode();
		HashMap<String, Object> parMap = new HashMap<>();
		parMap.put("auctionCode", auctionCode);
		parMap.put("tenantCode", tenantcode);
		List<AtAuctionEnrollReDomain> enrolls = atsAuctionEnrollService.queryatAuctionEnrollPage(parMap).getList();
		// Existing enrollments receive the start and end dates from the request. The map that
		// carries them is used only for this mapper call.
		if (ListUtil.isNotEmpty(enrolls)) {
			parMap.put("auctionSdate", atAuctionDomain.getAuctionSdate());
			parMap.put("auctionEdate", atAuctionDomain.getAuctionEdate());
			logger.error(SYS_CODE + ".updateAuctionEnrollDate-更新竞价报名表时间", parMap);
			atsAuctionEnrollMapper.updateAuctionEnrollDate(parMap);
		}

		Map<String, String> dtGInfoTemp = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		param.put("auctionCode", atSingleAuction.getAuctionCode());
		param.put("tenantCode", atSingleAuction.getTenantCode());
		List<AtSingleAuctionGinfo> atSingleAuctionGinfos = queryatAuctionGinfoModelPage(param);
		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = atAuctionDomain.getAuctionGinfoReDomainList();
		// A null Ginfo list is rejected outright. An empty list passes this check, and if the rule
		// below allows it, every stored Ginfo is deleted and none is re-created.
		if(null == atAuctionGinfoReDomains) {
			throw new ApiException(SYS_CODE + ".updateatAuction.goods delete error", "没有竞价商品");
		}
		// When auctionruleDptype is 1, the request may not hold fewer Ginfo records than are
		// stored, as the error text says. Example: 3 stored records and 2 in the request raise the
		// delete error.
		if (atAuctionGinfoReDomains.size() < atSingleAuctionGinfos.size() && atSingleAuction.getAuctionruleDptype() == 1) {
			throw new ApiException(SYS_CODE + ".updateatAuction.goods delete error", "按商品收取保证金场次不可以删除商品");
		}

		List<AtAuctionGinfoReDomain> tempList = new ArrayList<>();
		// Each requested Ginfo is matched to a stored one by exact name, and if several stored
		// records share a name, the last one wins. Matched names keep their old code in
		// dtGInfoTemp. Unmatched names go to tempList as new items, which Dptype 1 forbids.
		for (AtAuctionGinfoReDomain infoDomain : atAuctionGinfoReDomains) {
			AtSingleAuctionGinfo temp = null;
			for (AtSingleAuctionGinfo info : atSingleAuctionGinfos) {
				if (info.getAuctionGinfoName().equals(infoDomain.getAuctionGinfoName())) {
					temp = info;
				}
			}
			if (null == temp && atSingleAuction.getAuctionruleDptype() == 1) {
				throw new ApiException(SYS_CODE + ".updateatAuction.goods change error", "按商品收取保证金场次不可以替换商品");
			}
			if (null != temp) {
				dtGInfoTemp.put(temp.getAuctionGinfoName(), temp.getAuctionGinfoCode());
			} else {
				tempList.add(infoDomain);
			}
		}

		// Goods go first because deleteAuctionGoodsByAuctionCode also unbinds each goods item in
		// the resource service. Files, members and Ginfo records are then removed, and
		// saveAuctionAll writes the request's versions with new codes.
		deleteAuctionGoodsByAuctionCode(auctionCode, tenantcode);
		deleteAuctionFileByAuctionCode(auctionCode, tenantcode);
		deleteAuctionMemByAuctionCode(auctionCode, tenantcode);
		deleteAuctionGinfoByAuctionCode(auctionCode, tenantcode);
		saveAuctionAll(atAuctionDomain, atSingleAuction);

		// The newly saved Ginfo records map each name to its new code. For names that existed
		// before, the Auctiondt rows are moved from the old code to the new one. For every name,
		// the user Ginfo records of this auction are updated to the new code.
		List<AtSingleAuctionGinfo> newInfos = queryatAuctionGinfoModelPage(param);
		Map<String, String> newGInfoCodes = new HashMap<>();
		for (AtSingleAuctionGinfo info : newInfos) {
			newGInfoCodes.put(info.getAuctionGinfoName(), info.getAuctionGinfoCode());
			String code = dtGInfoTemp.get(info.getAuctionGinfoName());
			if (null != code) {
				logger.error(SYS_CODE + "按商品冻结保证金", "更新 info code！！！！newCode=" + info.getAuctionGinfoCode() + " oldCode=" + code);
				int result = atsAuctiondtService.updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(atSingleAuction.getAuctionCode(), info.getAuctionGinfoCode(), code);
				logger.error(SYS_CODE + "按商品冻结保证金", "更新结果=" + result);
			}
			logger.error(SYS_CODE + "按商品冻结保证金", "更新 用户报名商品信息！！！！getAuctionGinfoName=" + info.getAuctionGinfoName() + " new code=" + info.getAuctionGinfoCode());
			int userInfoResult = atsAuctionUserginfoService.updateUserGInfoByNameAndAuctionCode(atSingleAuction.getAuctionCode(), info.getAuctionGinfoName(), info.getAuctionGinfoCode());
			logger.error(SYS_CODE + "按商品冻结保证金", "更新 用户报名商品信息 结果=" + userInfoResult);
		}
		// New items get one user Ginfo record per existing enrollment, but only when
		// auctionruleDptype is not 1. The code of each record comes from newGInfoCodes by name,
		// and appmanageIcode is a fixed value. Example: 2 new items and 5 enrollments create 10
		// records.
		if (tempList.size() > 0 && atSingleAuction.getAuctionruleDptype() != 1) {
			// 遍历新增商品，获取场次下报名信息，根据临时商品列表信息，生成用户报名商品信息
			for (AtAuctionGinfoReDomain infoDomain : tempList) {
				Map<String, Object> enrollMap = new HashMap<>();
				enrollMap.put("auctionCode", atSingleAuction.getAuctionCode());
				enrollMap.put("tenantCode", atSingleAuction.getTenantCode());
				List<AtSingleAuctionEnroll> atSingleAuctionEnrolls = atsAuctionEnrollMapper.query(enrollMap);
				for (AtSingleAuctionEnroll enroll : atSingleAuctionEnrolls) {
					AtAuctionUserginfoDomain domain = new AtAuctionUserginfoDomain();
					domain.setAuctionEnrollCode(enroll.getAuctionEnrollCode());
					domain.setAuctionCode(atSingleAuction.getAuctionCode());
					domain.setAuctionName(atSingleAuction.getAuctionName());
					domain.setAuctionType(atSingleAuction.getAuctionType());
					domain.setAuctionPtype(infoDomain.getAuctionPtype());
					// This uses the code saveAuctionAll generated for the goods with the same
					// name.
					domain.setAuctionGinfoCode(newGInfoCodes.get(infoDomain.getAuctionGinfoName()));
					domain.setAuctionGinfoName(infoDomain.getAuctionGinfoName());
					domain.setAuctionGinfoMoney(infoDomain.getAuctionGinfoMoney());
					domain.setGoodsWeight(infoDomain.getGoodsWeight());
					domain.setGoodsNum(infoDomain.getGoodsNum());
					domain.setPricesetNprice(infoDomain.getPricesetNprice());
					domain.setMemberCode(enroll.getMemberCode());
					domain.setMemberName(enroll.getMemberName());
					domain.setMemberBcode(enroll.getMemberBcode());
					domain.setMemberBname(enroll.getMemberBname());
					domain.setMemberCcode(enroll.getMemberCcode());
					domain.setMemberCname(enroll.getMemberCname());
					domain.setAuctionSdate(atSingleAuction.getAuctionSdate());
					domain.setAuctionEdate(atSingleAuction.getAuctionEdate());
					domain.setAuctionClass(atSingleAuction.getAuctionClass());
					domain.setTenantCode(atSingleAuction.getTenantCode());
					domain.setAppmanageIcode("022");
					atsAuctionUserginfoService.saveatAuctionUserginfo(domain);
				}
			}
		}
	}


	/**
	 * Returns null, after logging, when no row exists. Otherwise bulid attaches the auction's
	 * files and members.
	 */
	@Override
	public AtAuctionDomain getatAuction(Integer auctionId) {
		AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
		if(null == atSingleAuction) {
			logger.error(SYS_CODE + ".getatAuction.atAuction", auctionId);
			return null;
		}
		return bulid(atSingleAuction);
	}
	
	/**
	 * An unknown id deletes nothing, because delAution returns early on a null row.
	 */
	@Override
	public void deleteatAuction(Integer auctionId) throws ApiException {
		AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
		delAution(atSingleAuction);
	}

	/**
	 * The list and the record count are queried separately with the same map. The list is null if
	 * its query fails, and the count is 0 if its query fails.
	 */
	@Override
	public QueryResult<AtSingleAuction> queryatAuctionPage(Map<String, Object> map) {
		logger.error(SYS_CODE + ".queryatAuctionPage s=====单品竞拍.查询公告=====", map);
		long time1 = System.currentTimeMillis();
		List<AtSingleAuction> atSingleAuctionList = queryatAuctionModelPage(map);
		long time2 = System.currentTimeMillis();
		logger.error("AtAuctionService", "at.atAuction.queryatAuctionPage--当前程序耗时：" + (time2 - time1) + "ms---参数：" + JsonUtil.buildNonNullBinder().toJson(map));
		QueryResult<AtSingleAuction> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuction(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionList);
		return queryResult;
	}

	/**
	 * Goes through bulid, so the result includes files and members. Returns null when the code is
	 * unknown.
	 */
	@Override
	public AtAuctionDomain getatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCode(map);
			return bulid(atSingleAuction);
	}

	/**
	 * Uses the getAuctionByCode statement and returns the header only, without files or members.
	 */
	@Override
	public AtAuctionDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCodeNew(map);
			return makeAtAuctionDomain(atSingleAuction);
	}
	
	/**
	 * Returns the stored model without conversion or child data.
	 */
	@Override
	public AtSingleAuction getatAuctionMoByCode(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCode(map);
			return atSingleAuction;
	}
	
	/**
	 * Looks the auction up by code and hands it to delAution. An unknown code does nothing.
	 */
	@Override
	public void deleteatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("tenantCode", tenantCode);
			map.put("auctionCode", auctionCode);
			AtSingleAuction atSingleAuction = getatAuctionModelByCode(map);
			delAution(atSingleAuction);
	}

	/**
	 * The header is deleted first, and it must match exactly one row or an ApiException stops
	 * everything. Next the goods are deleted, each unbound in the resource service, then the
	 * Ginfo, member and file rows, whose delete errors are swallowed. Finally the "del" send
	 * record is written.
	 */
	private void delAution(AtSingleAuction atSingleAuction) {
		if(null == atSingleAuction) {
			return ;
		}
		
		String tenantCode = atSingleAuction.getTenantCode();
		String auctionCode = atSingleAuction.getAuctionCode();
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		delatAuctionModelByCode(map);
		
		deleteAuctionGoodsByAuctionCode(auctionCode, tenantCode);
		deleteAuctionGinfoByAuctionCode(auctionCode, tenantCode);
		deleteAuctionMemByAuctionCode(auctionCode, tenantCode);
		deleteAuctionFileByAuctionCode(auctionCode, tenantCode);
		saveSendByOp(atSingleAuction, "del");
	}


	/**
	 * Validates and inserts one file, then returns its code, which may have been generated by the
	 * defaults.
	 */
	@Override
	public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
		AtSingleAuctionFile atSingleAuctionFile = createAtAuctionFile(atAuctionFileDomain);
		saveatAuctionFileModel(atSingleAuctionFile);
		return atSingleAuctionFile.getAuctionFileCode();
	}

	/**
	 * Every model is built before anything is inserted, so a validation failure on any element
	 * saves nothing. All rows then go in one batch. The return value is the code of the last file
	 * only: for three files, it is the third one's code.
	 */
	@Override
	public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException {
		if (null == atAuctionFileDomainList || atAuctionFileDomainList.isEmpty()) {
			return null;
		}
		List<AtSingleAuctionFile> atSingleAuctionFileList = new ArrayList<>();
		String SYS_CODE = "";
		for (AtAuctionFileDomain atAuctionFileDomain : atAuctionFileDomainList) {
			AtSingleAuctionFile atSingleAuctionFile = createAtAuctionFile(atAuctionFileDomain);
			SYS_CODE = atSingleAuctionFile.getAuctionFileCode();
			atSingleAuctionFileList.add(atSingleAuctionFile);
		}
		saveatAuctionFileBatchModel(atSingleAuctionFileList);
		return SYS_CODE;
	}

	/**
	 * Delegates directly to the file state helper. Unlike updateatAuctionState, it writes no send
	 * record and cascades nothing.
	 */
	@Override
	public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionFileModel(auctionFileId,  dataState, oldDataState, map);
	}
	
	/**
	 * Code-based file state change. It throws when no row matches.
	 */
	@Override
	public void updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionFileModelByCode(tenantCode, auctionFileCode, dataState, oldDataState, map);
	}

	/**
	 * Loads the file by auctionFileId, copies the domain over it, refreshes gmtModified and
	 * requires a one-row update. An unknown id raises the .null error.
	 */
	@Override
	public void updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
			String msg = checkatAuctionFile(atAuctionFileDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE + ".updateatAuctionFile.checkatAuctionFile", msg);
			}
			AtSingleAuctionFile oldAtSingleAuctionFile = getatAuctionFileModelById(atAuctionFileDomain.getAuctionFileId());
			if(null == oldAtSingleAuctionFile){
				throw new ApiException(SYS_CODE + ".updateatAuctionFile.null", "数据为空");
			}
			AtSingleAuctionFile atSingleAuctionFile = makeatAuctionFile(atAuctionFileDomain, oldAtSingleAuctionFile);
			setatAuctionFileUpdataDefault(atSingleAuctionFile);
			updateatAuctionFileModel(atSingleAuctionFile);
	}


	/**
	 * Returns the stored model or null, including when the query fails.
	 */
	@Override
	public AtSingleAuctionFile getatAuctionFile(Integer auctionFileId) {
		return getatAuctionFileModelById(auctionFileId);
	}

	/**
	 * Primary-key delete. It requires exactly one removed row.
	 */
	@Override
	public void deleteatAuctionFile(Integer auctionFileId) throws ApiException {
		deleteatAuctionFileModel(auctionFileId);
	}

	/**
	 * Page of files plus a count taken with the same filter map.
	 */
	@Override
	public QueryResult<AtSingleAuctionFile> queryatAuctionFilePage(Map<String, Object> map) {
		List<AtSingleAuctionFile> atSingleAuctionFileList = queryatAuctionFileModelPage(map);
		QueryResult<AtSingleAuctionFile> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionFile(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionFileList);
		return queryResult;
	}

	/**
	 * Lookup by tenant and file code. Returns null when the code is not found.
	 */
	@Override
	public AtSingleAuctionFile getatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionFileCode", auctionFileCode);
		return getatAuctionFileModelByCode(map);
	}

	/**
	 * Deletes one file by code. It throws unless exactly one row is removed.
	 */
	@Override
	public void deleteatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionFileCode", auctionFileCode);
		delatAuctionFileModelByCode(map);
	}

	/**
	 * Single Ginfo insert without the goods pricing that saveatAuctionGinfoBatch performs. A code
	 * already present on the domain is kept.
	 */
	@Override
	public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
		AtSingleAuctionGinfo atSingleAuctionGinfo = createAtAuctionGinfo(atAuctionGinfoDomain);
		saveatAuctionGinfoModel(atSingleAuctionGinfo);
		return atSingleAuctionGinfo.getAuctionGinfoCode();
	}

	// 从缓存读取租户下应用的环境配置
	private String getEnv(String tenantCode, String proappCode) {
		// Reads the entry for "tenantCode-proappCode" from the TmProappEnv hash in the distributed
		// cache. Callers pass its open-configuration string to BigDecmalUtil.format. Returns null
		// when the entry is absent.
		String cacheKey = "TmProappEnv-tenant-ProappCode";
		TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson(cacheKey, tenantCode + "-" + proappCode, TmProappEnv.class);
		if (null == tmProappEnv) {
			return null;
		}
		return tmProappEnv.getProappEnvOpenconf();
	}


	// ---- from AtsAuctionServiceImpl.6.java

	@Override
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException {
        if (null != atAuctionGinfoDomainList && !atAuctionGinfoDomainList.isEmpty()) {
        	List<AtSingleAuctionGinfo> atSingleAuctionGinfoList =new ArrayList<AtSingleAuctionGinfo>();
        	String ginfoCode = "";
        	// The format configuration is looked up once, from the first element's tenant and
        	// appmanageIcode, and then applied to every Ginfo in the batch.
        	String conf = getEnv(atAuctionGinfoDomainList.get(0).getTenantCode(),atAuctionGinfoDomainList.get(0).getAppmanageIcode());
            BigDecimal goodsprice = BigDecimal.ZERO;
            BigDecimal format = BigDecimal.ZERO;
            BigDecimal goodsweight = BigDecimal.ZERO;
            for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList) {
            	// Clearing the code forces createAtAuctionGinfo to generate a new one for every
            	// element, even when the caller sends an existing code.
            	atAuctionGinfoDomain.setAuctionGinfoCode(null);
                AtSingleAuctionGinfo atSingleAuctionGinfo = createAtAuctionGinfo(atAuctionGinfoDomain);
                ginfoCode=atSingleAuctionGinfo.getAuctionGinfoCode();
                // The totals are reset for each Ginfo. format sums each goods line's weight times
                // price after formatting, and goodsweight sums the raw weights.
                goodsprice = BigDecimal.ZERO;
                format = BigDecimal.ZERO;
                goodsweight = BigDecimal.ZERO;
                // getAtAuctionGoodsDomain must be non-null. Each goods line is tied to the new
                // Ginfo code and to the Ginfo's auction code.
                for (AtAuctionGoodsDomain atAuctionGoods : atAuctionGinfoDomain.getAtAuctionGoodsDomain()) {
                	  atAuctionGoods.setAuctionGinfoCode(ginfoCode);
                	  atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
                	  // A missing supply weight is treated as zero, so the line adds nothing to
                	  // either total.
                	  if (null == atAuctionGoods.getGoodsSupplyweight()) {
                		  atAuctionGoods.setGoodsSupplyweight(BigDecimal.ZERO );
                	  }
                	  goodsweight = goodsweight.add(atAuctionGoods.getGoodsSupplyweight());
                	  // Example: lines of weight 2 at price 10 and weight 3 at price 20 give
                	  // format = 20 + 60 = 80, each product first passed through the format
                	  // configuration, and goodsweight = 5.
                	  goodsprice = atAuctionGoods.getGoodsSupplyweight().multiply(atAuctionGoods.getPricesetNprice());
                	  format =format.add(BigDecmalUtil.format(goodsprice,conf));
                	  if(atAuctionGoods.getAuctionGoodsId()!=null) {
                		  atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
                		  atAuctionGoods.setAuctionGinfoCode(ginfoCode);
                		  atAuctionGoods.setAuctionGoodsCode(null);
                	  }
                	  // The id is cleared on every line, so the batch insert creates new goods
                	  // rows. A line that arrived with an id also loses its goods code, which
                	  // createAtAuctionGoods then generates again.
                	  atAuctionGoods.setAuctionGoodsId(null);
                	  // When getGinfofalg is true, each goods item is marked occupied in the
                	  // resource service. Any failure aborts the batch with an ApiException, after
                	  // the goods of earlier Ginfo records in this loop have already been
                	  // inserted.
                	  if (atAuctionGinfoDomain.getGinfofalg()) {
                  		Map<String, Object> maps = new HashMap<String, Object>();
        	  			maps.put("goodsCode", atAuctionGoods.getGoodsCode());
                  		maps.put("tenantCode", atAuctionGoods.getTenantCode());
                  		try {
                  		getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeOccupy", maps);
                  		}catch (Exception e) {
        					logger.error("ats.AtAuctionServiceImpl.updateGinfoCodeOccupy|||", maps.toString());
        					throw new ApiException("该商品已被使用", "场次中有商品被占用操作失败!");
        				}
                  	}
                	  // The warehouse fields are overwritten for every line, so the last goods
                	  // line decides the warehouse on both the domain and the model.
                	  atAuctionGinfoDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                	  atAuctionGinfoDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
                	  atSingleAuctionGinfo.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                	  atSingleAuctionGinfo.setWarehouseName(atAuctionGoods.getWarehouseName());
                }
                // The Ginfo money and the preferred price both take the formatted total. The unit
                // price is that total divided by the summed weight to 3 decimals with rounding
                // mode 0 (ROUND_UP). Continuing the example, 80 / 5 gives 16.000. A zero summed
                // weight makes divide throw ArithmeticException.
                atSingleAuctionGinfo.setAuctionGinfoMoney(format);
                atSingleAuctionGinfo.setPricesetPrefprice(format);
                atAuctionGinfoDomain.setPricesetNprice(format.divide(goodsweight , 3, 0));
                atSingleAuctionGinfo.setPricesetNprice(format.divide(goodsweight , 3, 0));
                // Ginfo rows are collected and inserted in one batch after the loop, while each
                // Ginfo's goods are inserted inside the loop, so the goods rows are written before
                // their Ginfo row.
                atSingleAuctionGinfo.setAuctionGinfoId(null);
                atSingleAuctionGinfoList.add(atSingleAuctionGinfo);
                //保存场次下的拍卖商品
                this.saveatAuctionGoodsBatch(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
            }
            saveatAuctionGinfoBatchModel(atSingleAuctionGinfoList);
            // Returns the code generated for the last Ginfo of the list only.
            return ginfoCode;
        }
        return null;
    }
	/**
	 * Ignores the boolean result, so a call that updates no row completes without error.
	 */
	@Override
	public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGinfoModel( auctionGinfoId, dataState, oldDataState, map);
	}

	/**
	 * Code-based Ginfo state change. Unlike the id-based wrapper above, it throws when no row
	 * matches.
	 */
	@Override
	public void updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGinfoModelByCode(tenantCode, auctionGinfoCode, dataState, oldDataState, map);
	}

	/**
	 * Validates the domain, loads the Ginfo by id, copies the domain onto it, refreshes
	 * gmtModified and requires a one-row update. An unknown id raises .null.
	 */
	@Override
	public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
		String msg = checkatAuctionGinfo(atAuctionGinfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateatAuctionGinfo.checkatAuctionGinfo", msg);
		}
		AtSingleAuctionGinfo oldAtSingleAuctionGinfo  = getatAuctionGinfoModelById(atAuctionGinfoDomain.getAuctionGinfoId());
		if(null == oldAtSingleAuctionGinfo){
			throw new ApiException(SYS_CODE+".updateatAuctionGinfo.null", "数据为空");
		}
		AtSingleAuctionGinfo atSingleAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain,oldAtSingleAuctionGinfo);
		setatAuctionGinfoUpdataDefault(atSingleAuctionGinfo);
		updateatAuctionGinfoModel(atSingleAuctionGinfo);
	}

	/**
	 * Loads the Ginfo by id and attaches its goods, selected by Ginfo code and tenant, as
	 * atSingleAuctionGoodsDomain. saveSignOrder iterates over that list.
	 */
	@Override
	public AtSingleAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
		AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelById( auctionGinfoId);
		if (null == atSingleAuctionGinfo) {
			return null;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoCode", atSingleAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
        atSingleAuctionGinfo.setAtSingleAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        return atSingleAuctionGinfo;
	}

	/**
	 * Deletes the Ginfo row only. Its goods rows stay in place.
	 */
	@Override
	public void deleteatAuctionGinfo(Integer auctionGinfoId)throws ApiException {
		deleteatAuctionGinfoModel( auctionGinfoId);
	}

	@Override
	public QueryResult<AtSingleAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map) {
        // 传入flag时不查询AtAuctionGoods
        String flag = (String)map.get("flag");
        // A non-blank flag turns off goods loading. It is removed from the map first, so it is not
        // passed to the list and count queries.
        if (StringUtils.isNotBlank(flag)){
            map.remove("flag");
        }

        long time1=System.currentTimeMillis();
		List<AtSingleAuctionGinfo> atSingleAuctionGinfoList = queryatAuctionGinfoModelPage(map);
        long time2=System.currentTimeMillis();
        logger.error(SYS_CODE, "queryatAuctionGinfoModelPage--当前程序耗时："+(time2-time1)+"ms---参数："+ JsonUtil.buildNonNullBinder().toJson(map));

        // Goods for the whole page come from one query instead of one per Ginfo. The codes are
        // joined with commas, so codes A1 and A2 give "A1,A2".
        if (ListUtil.isNotEmpty(atSingleAuctionGinfoList) && StringUtils.isBlank(flag)) {
            //获取拍卖Code集合
            StringBuffer sb = new StringBuffer();
            for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfoList) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(atSingleAuctionGinfo.getAuctionGinfoCode());
            }

            // 批量查找AtAuctionGoods集合
            time1=System.currentTimeMillis();
            List<AtSingleAuctionGoods> atSingleAuctionGoods = selectAtAuctionGoodsWithAuctionGinfoCodes(sb.toString());
            time2=System.currentTimeMillis();
            logger.error(SYS_CODE, "selectAtAuctionGoodsWithAuctionGinfoCodes--当前程序耗时："+(time2-time1)+"ms---参数："+ sb.toString());

            // Groups the returned goods by Ginfo code, keeping the query order within each group.
            Map<String, List<AtSingleAuctionGoods>> atAuctionGoodMap = new HashMap<>();
            for (AtSingleAuctionGoods atAuctionGood : atSingleAuctionGoods) {
                if (atAuctionGoodMap.containsKey(atAuctionGood.getAuctionGinfoCode())) {
                    atAuctionGoodMap.get(atAuctionGood.getAuctionGinfoCode()).add(atAuctionGood);
                } else {
                    List<AtSingleAuctionGoods> auctionGoods = new ArrayList<>();
                    auctionGoods.add(atAuctionGood);
                    atAuctionGoodMap.put(atAuctionGood.getAuctionGinfoCode(),auctionGoods);
                }
            }

            // A Ginfo with no goods keeps both goods lists unset rather than receiving empty
            // lists.
            for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfoList) {
                List<AtSingleAuctionGoods> list = atAuctionGoodMap.get(atSingleAuctionGinfo.getAuctionGinfoCode());
                if (ListUtil.isNotEmpty(list)) {
                    atSingleAuctionGinfo.setAtSingleAuctionGoodsDomain(list);
                    atSingleAuctionGinfo.setAtAuctionGoodsReDomainList(makeAtAuctionGoodsReDomainList(list));
                }
            }
        }

		// The count uses the same map as the list, now without flag.
		QueryResult<AtSingleAuctionGinfo> queryResult = new QueryResult<AtSingleAuctionGinfo>();
		PageTools pageTools = new PageTools();
        time1=System.currentTimeMillis();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        time2=System.currentTimeMillis();
        logger.error(SYS_CODE, "countatAuctionGinfo--当前程序耗时："+(time2-time1)+"ms---参数："+ JsonUtil.buildNonNullBinder().toJson(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionGinfoList);
		return queryResult;
	}

    /**
     * 批量-根据拍卖场次code查找AtAuctionGoods集合
     * @param auctionGInfoCodes 逗号分隔的拍卖场次code
     */
    private List<AtSingleAuctionGoods> selectAtAuctionGoodsWithAuctionGinfoCodes(String auctionGInfoCodes) {
        // The comma-separated codes travel as a single string parameter named auctionGinfoCodes.
        // The mapper's list is returned as it comes, without a null or error check.
        Map<String, Object> param = new HashMap<>();
        param.put("auctionGinfoCodes",auctionGInfoCodes);
        List<AtSingleAuctionGoods> list = atsAuctionGoodsMapper.queryAtAuctionGoodsWithAuctionGinfoCodes(param);
        return list;
    }

	/**
	 * The same map of tenant and Ginfo code then filters the goods query. An unknown code is
	 * logged and returns null.
	 */
	@Override
	public AtSingleAuctionGinfo getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelByCode(map);
		if(atSingleAuctionGinfo==null) {
			logger.error(SYS_CODE+".getatAuctionGinfoByCode", map);
			return null;
		}
		atSingleAuctionGinfo.setAtSingleAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
		return atSingleAuctionGinfo;
	}
	/**
	 * Ginfo row only, without goods. The per-member queries use it to collect the Ginfo records a
	 * member may bid on.
	 */
	public AtSingleAuctionGinfo getatAuctionGinfoByCodeModel(String tenantCode, String auctionGinfoCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelByCode(map);
		return atSingleAuctionGinfo;
	}
	/**
	 * Deletes one Ginfo by code. It throws unless exactly one row is removed.
	 */
	@Override
	public void deleteatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		delatAuctionGinfoModelByCode(map);
	}

	/**
	 * Validates and inserts one goods row, then returns its possibly generated code.
	 */
	@Override
    public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
		AtSingleAuctionGoods atSingleAuctionGoods = createAtAuctionGoods(atAuctionGoodsDomain);
        saveatAuctionGoodsModel(atSingleAuctionGoods);
        return atSingleAuctionGoods.getAuctionGoodsCode();
    }
	
	/**
	 * Builds all models before the single batch insert, so a validation failure saves nothing.
	 * Returns the goods code of the last element.
	 */
	@Override
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException {
        if (null != atAuctionGoodsDomainList && !atAuctionGoodsDomainList.isEmpty()) {
        	List<AtSingleAuctionGoods> atSingleAuctionGoodsList =new ArrayList<AtSingleAuctionGoods>();
        	String SYS_CODE = "";
			for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsDomainList) {
				AtSingleAuctionGoods atSingleAuctionGoods = createAtAuctionGoods(atAuctionGoodsDomain);
				SYS_CODE=atSingleAuctionGoods.getAuctionGoodsCode();
				atSingleAuctionGoodsList.add(atSingleAuctionGoods);
            }
            saveatAuctionGoodsBatchModel(atSingleAuctionGoodsList);
            return SYS_CODE;
        }
        return null;
    }

	/**
	 * Delegates to the id-based goods state helper. Zero updated rows throws.
	 */
	@Override
	public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGoodsModel( auctionGoodsId, dataState, oldDataState, map);
	}

	/**
	 * Code-based goods state change. A blank code is skipped silently.
	 */
	@Override
	public void updateatAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGoodsModelByCode(tenantCode, auctionGoodsCode, dataState, oldDataState, map);
	}

	/**
	 * Loads the goods by id, copies the domain onto it, refreshes gmtModified and requires a
	 * one-row update.
	 */
	@Override
	public void updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
		String msg = checkatAuctionGoods(atAuctionGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateatAuctionGoods.checkatAuctionGoods", msg);
		}
		AtSingleAuctionGoods oldAtSingleAuctionGoods  = getatAuctionGoodsModelById(atAuctionGoodsDomain.getAuctionGoodsId());
		if(null == oldAtSingleAuctionGoods){
			throw new ApiException(SYS_CODE+".updateatAuctionGoods.null", "数据为空");
		}
		AtSingleAuctionGoods atSingleAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain,oldAtSingleAuctionGoods);
		setatAuctionGoodsUpdataDefault(atSingleAuctionGoods);
		updateatAuctionGoodsModel(atSingleAuctionGoods);
	}

	/**
	 * Returns the stored goods row, or null when it is absent or the query fails.
	 */
	@Override
	public AtSingleAuctionGoods getatAuctionGoods(Integer auctionGoodsId) {
		return getatAuctionGoodsModelById( auctionGoodsId);
	}

	/**
	 * Primary-key delete without releasing the goods in the resource service.
	 */
	@Override
	public void deleteatAuctionGoods(Integer auctionGoodsId)throws ApiException {
		deleteatAuctionGoodsModel( auctionGoodsId);
	}

	/**
	 * Page of goods plus a count taken with the same map.
	 */
	@Override
	public QueryResult<AtSingleAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> map) {
		List<AtSingleAuctionGoods> atSingleAuctionGoodsList = queryatAuctionGoodsModelPage(map);
		QueryResult<AtSingleAuctionGoods> queryResult = new QueryResult<AtSingleAuctionGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionGoodsList);
		return queryResult;
	}
	/**
	 * Lookup by tenant and goods code.
	 */
	@Override
	public AtSingleAuctionGoods getatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		return getatAuctionGoodsModelByCode(map);
	}
	/**
	 * Deletes one goods row by code and requires exactly one removed row.
	 */
	@Override
	public void deleteatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		delatAuctionGoodsModelByCode(map);
	}

	/**
	 * Validates and inserts one member row, then returns its code.
	 */
	@Override
    public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
		AtSingleAuctionMem atSingleAuctionMem = createAtAuctionMem(atAuctionMemDomain);
        saveatAuctionMemModel(atSingleAuctionMem);
        return atSingleAuctionMem.getAuctionMemCode();
    }
	
	/**
	 * Builds every member model first, then inserts them in one batch. Returns the last element's
	 * member code.
	 */
	@Override
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException {
        if (null != atAuctionMemDomainList && !atAuctionMemDomainList.isEmpty()) {
        	List<AtSingleAuctionMem> atSingleAuctionMemList =new ArrayList<AtSingleAuctionMem>();
        	String SYS_CODE = "";
			for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
				AtSingleAuctionMem atSingleAuctionMem = createAtAuctionMem(atAuctionMemDomain);
				SYS_CODE=atSingleAuctionMem.getAuctionMemCode();
				atSingleAuctionMemList.add(atSingleAuctionMem);
            }
            saveatAuctionMemBatchModel(atSingleAuctionMemList);
            return SYS_CODE;
        }
        return null;
    }

	/**
	 * Delegates to the id-based member state helper, which throws on zero updated rows.
	 */
	@Override
	public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionMemModel( auctionMemId, dataState, oldDataState, map);
	}

	/**
	 * Code-based member state change.
	 */
	@Override
	public void updateatAuctionMemStateByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionMemModelByCode(tenantCode, auctionMemCode, dataState, oldDataState, map);
	}

	/**
	 * Loads the member row by id, copies the domain over it, refreshes gmtModified and requires a
	 * one-row update.
	 */
	@Override
	public void updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
		String msg = checkatAuctionMem(atAuctionMemDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateatAuctionMem.checkatAuctionMem", msg);
		}
		AtSingleAuctionMem oldAtSingleAuctionMem  = getatAuctionMemModelById(atAuctionMemDomain.getAuctionMemId());
		if(null == oldAtSingleAuctionMem){
			throw new ApiException(SYS_CODE+".updateatAuctionMem.null", "数据为空");
		}
		AtSingleAuctionMem atSingleAuctionMem = makeatAuctionMem(atAuctionMemDomain,oldAtSingleAuctionMem);
		setatAuctionMemUpdataDefault(atSingleAuctionMem);
		updateatAuctionMemModel(atSingleAuctionMem);
	}

	/**
	 * Returns the stored member row, or null.
	 */
	@Override
	public AtSingleAuctionMem getatAuctionMem(Integer auctionMemId) {
		return getatAuctionMemModelById( auctionMemId);
	}

	/**
	 * Primary-key delete of one member row.
	 */
	@Override
	public void deleteatAuctionMem(Integer auctionMemId)throws ApiException {
		deleteatAuctionMemModel( auctionMemId);
	}

	/**
	 * Page of members plus a count taken with the same map.
	 */
	@Override
	public QueryResult<AtSingleAuctionMem> queryatAuctionMemPage(Map<String, Object> map) {
		List<AtSingleAuctionMem> atSingleAuctionMemList = queryatAuctionMemModelPage(map);
		QueryResult<AtSingleAuctionMem> queryResult = new QueryResult<AtSingleAuctionMem>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionMem(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionMemList);
		return queryResult;
	}

	/**
	 * Lookup by tenant and member code.
	 */
	@Override
	public AtSingleAuctionMem getatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionMemCode", auctionMemCode);
		return getatAuctionMemModelByCode(map);
	}

	/**
	 * Deletes one member row by code and requires exactly one removed row.
	 */
	@Override
	public void deleteatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionMemCode", auctionMemCode);
		delatAuctionMemModelByCode(map);
	}

	private static ExecutorService executor = ThreadUtil.newExecutor(5);
	/**
	 * Shared by every instance of this class because it is static. getAtSendService creates it
	 * once, under its lock.
	 */
	private static AtSendService atSendService;


	// ---- from AtsAuctionServiceImpl.7.java



    //修改场次审核状态
    @Override
    public void updateAuctionAuctionAudit(Integer auctionId, Integer auctionAudit,Integer oldauctionAudit, Map<String, Object> map) throws ApiException {
        // Throws when no row changes. The auction is then reloaded, and if its stored audit flag
        // is 1, the whole auction is serialized and submitted to
        // at.ttAuctionTimer.addAuctionTimer. The reply is only logged.
        updateAuctionAuditAuctionModel(auctionId,auctionAudit,oldauctionAudit,map);

        AtSingleAuction auction = getatAuctionById(auctionId);
        if (1 == auction.getAuctionAudit()) {
            //提交给定时
            String apiCode = "at.ttAuctionTimer.addAuctionTimer";
            Map<String, Object> queryMap = new HashMap<String, Object>();
            queryMap.put("atAuctionStr", JsonUtil.buildNonDefaultBinder().toJson(auction));
            String result = this.internalInvoke(apiCode, queryMap);
            logger.error("===========场次id：" + auction.getAuctionId() + "提交定时任务服务返回============" + result);
        }
    }

    //场次查询
    @Override
    public AtSingleAuction getatAuctionById(Integer auctionId) {
        AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
        return  atSingleAuction;
    }

    /**
     * Returns the Ginfo records a member may bid on in one auction. Returns null when the member
     * has no type-1 enrollment whose two enrollment states are both 1.
     */
    @Override
    //根据场次编号查询可以竞拍的拍品信息
    public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCode(String auctionCode,String tenantCode,String memberCode) {
        List<AtSingleAuctionGinfo>  atSingleAuctionGinfos=new ArrayList<>();
        Map<String, Object> map=new HashMap<>();
        map.put("memberBcode",memberCode);
        map.put("auctionEnrollType","1");
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        map.put("auctionEnrollQstate","1");
        map.put("auctionEnrollDstate","1");
        List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        // Only the first enrollment returned decides which branch runs.
        AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
        /**
         * “auctionruleDptype“字段是根据地区还是根据会员范围 0 是所有拍品地区 1是手动选择地区极致拍品范围
         * 根据不同的地区加载不同的展示的拍品数据
         */
            //所有拍品的地区
        if (atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            // With auctionruleDptype 0, every Ginfo of the auction is returned, regardless of the
            // member.
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atSingleAuctionGinfos = queryatAuctionGinfoModelPage(params);
        }  else {//手工选择的会员范围
            // Otherwise the enrollment filter plus the enrollment code selects the member's user
            // Ginfo records. Each one is kept only when the member has an Auctiondt row carrying
            // that Ginfo code as its remark and the first such row is not in state 0.
            map.put("auctionEnrollCode",atAuctionEnrollReDomain.getAuctionEnrollCode());
            List<AtSingleAuctionUserginfo> list=atsAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)){
                logger.error("ats.AtAuctionServiceImpl.queryAuctionGinfoByCode",map);
                return null;
            }else {
                logger.error("ats.AtAuctionServiceImplqueryAuctionGinfoByCode查询用户关注拼盘信息", JsonUtil.buildNormalBinder().toJson(list));
                for (AtSingleAuctionUserginfo atSingleAuctionUserginfo : list){
                    Map<String,Object> maps=new HashMap<>();
                    maps.put("auctionDtRemark",atSingleAuctionUserginfo.getAuctionGinfoCode());
                    maps.put("tenantCode",atSingleAuctionUserginfo.getTenantCode());
                    maps.put("memberBcode",memberCode);
                    maps.put("auctionCode",auctionCode);
                    List<AtSingleAuctiondt> auctionDtList = atsAuctiondtService.queryAuctiondtPage(maps).getList();
                    if (ListUtil.isEmpty(auctionDtList)){
                        continue;
                    }
                    AtSingleAuctiondt atSingleAuctiondt=auctionDtList.get(0);
                    if (atSingleAuctiondt.getDataState()==0){
                        continue;
                    }
                    AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoByCodeModel(atSingleAuctionUserginfo.getTenantCode(),atSingleAuctionUserginfo.getAuctionGinfoCode());
                    atSingleAuctionGinfos.add(atSingleAuctionGinfo);
                }
            }
        }
        //返回数据
        QueryResult queryResuls=new QueryResult();
        // The record count comes from counting Ginfo records with the enrollment filter map, while
        // total is the size of the returned list, so the two figures can differ.
        queryResuls.setList(atSingleAuctionGinfos);
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atSingleAuctionGinfos);
        queryResuls.setTotal(atSingleAuctionGinfos.size());
        return queryResuls;
    }

    /**
     * 根据场次编号查询可以竞拍/围观的拍品信息-新
     * */
    @Override
    public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCodePageNew(Map<String, Object> map) {

        // The caller's map is changed in place. startRow is taken out for the enrollment query and
        // put back before the Ginfo page query, and the enrollment filters added here stay in the
        // map for that query too.
        Object startRow=map.get("startRow");
        map.remove("startRow");
        map.put("auctionEnrollType","1");
        map.put("dataStateNot","2");
        logger.error("ats.AtAuctionServiceImplqueryAuctionGinfoByCodePageNew", map);
        long time1 = System.currentTimeMillis();
        List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        long time2 = System.currentTimeMillis();
        logger.error("ats.AtAuctionServiceImpl","queryatAuctionEnrollPage--当前程序耗时："+ (time2-time1) +  "ms---参数："+ JsonUtil.buildNonNullBinder().toJson(map));
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        // Only the first enrollment decides the branch. auctionCode and memberBcode are read from
        // the caller's map.
        AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
        String auctionCode = (String) map.get("auctionCode");
        String memberBcode = (String) map.get("memberBcode");
        /**
         * “auctionruleDptype“字段是根据地区还是根据会员范围 0 是所有拍品地区 1是手动选择地区极致拍品范围
         * 根据不同的地区加载不同的展示的拍品数据
         */
        //所有拍品的地区
        if (atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            // Dptype 0: returns the Ginfo page sorted by GOODS_SORT ascending, through
            // queryatAuctionGinfoPage, so goods are attached as well.
            map.put("startRow",startRow);
            map.put("order", true);
            map.put("orderStr", "GOODS_SORT ASC");
            return queryatAuctionGinfoPage(map);
        }  else {
            // Otherwise the Ginfo codes are the remarks of the member's Auctiondt rows in this
            // auction, joined with commas into auctionGinfoCodesStr. With no such rows, nothing is
            // appended to the string.
            Map<String, Object> maps = new HashMap<>();
            maps.put("memberBcode", memberBcode);
            maps.put("auctionCode", auctionCode);
            List<String> ginfoCodeCondition = new ArrayList<>();
            QueryResult<AtSingleAuctiondt> auctiondtQueryResult = atsAuctiondtService.queryAuctiondtPage(maps);
            List<AtSingleAuctiondt> auctionDtList = null;
            if (null != auctiondtQueryResult) {
                auctionDtList = auctiondtQueryResult.getList();
            }

            if (CollectionUtils.isNotEmpty(auctionDtList)) {
                for (AtSingleAuctiondt atSingleAuctiondt : auctionDtList) {
                    ginfoCodeCondition.add(atSingleAuctiondt.getAuctionDtRemark());
                }
            }
            logger.error("ginfoCodeCondition+++" + JsonUtil.buildNonDefaultBinder().toJson(ginfoCodeCondition));
            map.put("auctionGinfoCodesStr", listToString(ginfoCodeCondition,","));
            map.put("startRow",startRow);
            map.put("order", true);
            map.put("orderStr", "GOODS_SORT ASC");
            return queryatAuctionGinfoPage(map);
        }
    }

    //根据场次编号查询可以竞拍的拍品信息
    @Override
    public QueryResult<AtSingleAuctionGinfo> queryAuctionGinfoByCodeNew(String auctionCode, String tenantCode, String memberCode,String auctionEnrollType) {
        // Same flow as queryAuctionGinfoByCode, except that the enrollment type comes from the
        // caller and no enrollment-state filters apply. In the Dptype 1 branch, the user Ginfo
        // query runs with this same map and no enrollment code.
        List<AtSingleAuctionGinfo>  atSingleAuctionGinfos=new ArrayList<>();
        Map<String, Object> map=new HashMap<>();
        map.put("memberBcode",memberCode);
        map.put("auctionEnrollType",auctionEnrollType);
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",tenantCode);
        List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
        if (ListUtil.isEmpty(list1)){
            return null;
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
        /**
         * “auctionruleDptype“字段是根据地区还是根据会员范围 0 是所有拍品地区 1是手动选择地区极致拍品范围
         * 根据不同的地区加载不同的展示的拍品数据
         */
        //所有拍品的地区
        if (atAuctionEnrollReDomain.getAuctionruleDptype()==0){
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("auctionCode", auctionCode);
            params.put("tenantCode", tenantCode);
            atSingleAuctionGinfos = queryatAuctionGinfoModelPage(params);
        }  else {//手工选择的会员范围
            List<AtSingleAuctionUserginfo> list=atsAuctionUserginfoService.queryatAuctionUserginfoPage(map).getList();
            if (ListUtil.isEmpty(list)){
                logger.error("ats.AtAuctionServiceImpl.queryAuctionGinfoByCodeNew",map);
                return null;
            }else {
                for (AtSingleAuctionUserginfo atSingleAuctionUserginfo : list){
                    Map<String,Object> maps=new HashMap<>();
                    maps.put("auctionDtRemark",atSingleAuctionUserginfo.getAuctionGinfoCode());
                    maps.put("tenantCode",atSingleAuctionUserginfo.getTenantCode());
                    maps.put("memberBcode",memberCode);
                    maps.put("auctionCode",auctionCode);
                    List<AtSingleAuctiondt> auctionDtList = atsAuctiondtService.queryAuctiondtPage(maps).getList();
                    if (ListUtil.isEmpty(auctionDtList)){
                        continue;
                    }
                    AtSingleAuctiondt atSingleAuctiondt=auctionDtList.get(0);
                    if (atSingleAuctiondt.getDataState()==0){
                        continue;
                    }
                    AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoByCodeModel(atSingleAuctionUserginfo.getTenantCode(),atSingleAuctionUserginfo.getAuctionGinfoCode());
                    atSingleAuctionGinfos.add(atSingleAuctionGinfo);
                }
            }
        }
        //返回数据
        QueryResult queryResuls=new QueryResult();
        queryResuls.setList(atSingleAuctionGinfos);
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResuls.setPageTools(pageTools);
        queryResuls.setRows(atSingleAuctionGinfos);
        queryResuls.setTotal(atSingleAuctionGinfos.size());
        return queryResuls;
    }

    @Override
    public List<AuctionGinfoBean> queryAuctionGinfoBean(Map<String, Object> map,Map<String,Object> param) {
        // A null or empty result from the query returns null rather than an empty list.
        List<AuctionGinfoBean> auctionGinfoBeans=queryAuctionGinfoBeanModelPage(map);
        if (ListUtil.isEmpty(auctionGinfoBeans)){
            return null;
        }else {
            // All beans get one shared timestamp, read once from the JVM clock through hutool
            // DateUtil.date() before the loop.
            Date date= DateUtil.date();
            for (AuctionGinfoBean auctionGinfoBean:auctionGinfoBeans){
                // atauctionprice is the bid's distance from the start price: null without a bid, 0
                // for a bid of exactly 0, otherwise the bid minus pricesetNprice. Example: bid 120
                // and start 100 give 20.
                if (auctionGinfoBean.getAuctionGinfoPrice() == null){
                    auctionGinfoBean.setAtauctionprice(null);
                }else if ( auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0))==0){
                    auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
                } else {
                    auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getAuctionGinfoPrice().subtract(auctionGinfoBean.getPricesetNprice()));
                }
                auctionGinfoBean.setAtauctionDate(date);
                //规则类型为3时，差价反向计算
                if (null!=auctionGinfoBean.getAuctionruleType()&&auctionGinfoBean.getAuctionruleType().equals("3")){
                    if (auctionGinfoBean.getAuctionGinfoPrice() == null){
                        auctionGinfoBean.setAtauctionprice(null);
                    }else if ( auctionGinfoBean.getAuctionGinfoPrice().compareTo(new BigDecimal(0))==0){
                        auctionGinfoBean.setAtauctionprice(new BigDecimal(0));
                    } else {
                        auctionGinfoBean.setAtauctionprice(auctionGinfoBean.getPricesetNprice().subtract(auctionGinfoBean.getAuctionGinfoPrice()));
                    }
                }
            }

        }
        return auctionGinfoBeans;
    }

    /**
     * Bulk enrollment update through updateAllAuctionEnrollDQDstate. A null map is skipped, and
     * the updated count is not checked.
     */
    private void updateAllAuctionEnrollDQDstateModel(Map<String,Object> map) throws ApiException{
        if (null == map){
            return;
        }
        int i = 0;
        try{
            i= atsAuctionEnrollMapper.updateAllAuctionEnrollDQDstate(map);
        } catch (Exception e){
            throw new ApiException( "ats.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex",e);
        }

    }

    /**
     * Bulk enrollment update through updateAllAuctionEnrollDstate. A null map is skipped and the
     * count is ignored. The error key repeats the DQD name.
     */
    private void updateAllAuctionEnrollDstateModel(Map<String,Object> map) throws ApiException{
        if (null == map){
            return;
        }
        int i = 0;
        try{
            i= atsAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);
        } catch (Exception e){
            throw new ApiException( "ats.AtAuctionServiceImpl.updateAllAuctionEnrollDQDstateModel.ex",e);
        }

    }

    @Override
    public void loadAuctionState() {
    }

    /**
     * Guards the creation of atSendService. The check and the creation both happen while holding
     * it, so the service and its pollers are built once.
     */
    private static Object lock = new Object();
    public static AtSendService getAtSendService(){
        synchronized (lock) {
            if (null == atSendService) {

                atSendService = new AtSendService((AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atsAuctiondtBaseService"));

                // Registers 50 AtSendPollThread pollers with the service when it is first created.
                for (int i = 0; i < 50; i++){
                    atSendService.addPollPool(new AtSendPollThread(atSendService));
                }
            }
            return atSendService;
        }
    }


    /**
     * Same lazy singleton pattern as getAtSendService, with its own field and lock, so the two
     * services are created independently of each other.
     */
    private static AtSignSendService atSignSendService;
    private static Object signLock = new Object();
    public static AtSignSendService getAtSignSendService(){
        synchronized (signLock) {
            if (null == atSignSendService) {

                atSignSendService = new AtSignSendService((AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atsAuctiondtBaseService"));

                for (int i = 0; i < 50; i++){
                    // Registers 50 AtSignSendPollThread pollers with the sign service on creation.
                    atSignSendService.addPollPool(new AtSignSendPollThread(atSignSendService));
                }
            }
            return atSignSendService;
        }
    }


	// ---- from AtsAuctionServiceImpl.8.java



    
    /**
    * 比较标序出价与底价，保存出价结果并按中标情况退还或扣除保证金
    * @param auctionId
    */
    private void clearingMargin(Integer auctionId) {
        // Returns without doing anything when the auction, its Ginfo records or its type-1
        // enrollments are missing. maps also carries auctionEnrollType 1 into the Ginfo query.
        AtSingleAuction atSingleAuction = getatAuctionModelById(auctionId);
        if (null == atSingleAuction) return;

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionCode", atSingleAuction.getAuctionCode());
        maps.put("tenantCode", atSingleAuction.getTenantCode());
        maps.put("auctionEnrollType", "1");
    
        List<AtSingleAuctionGinfo> auctionGinfoReDomainList = queryatAuctionGinfoModelPage(maps);
        if (ListUtil.isEmpty(auctionGinfoReDomainList)) return;
        
        List<AtAuctionEnrollReDomain> atAuctionEnrollReDomains = atsAuctionEnrollService.queryatAuctionEnrollPage(maps).getList();
        if (ListUtil.isEmpty(atAuctionEnrollReDomains)) return;
        
        for(AtSingleAuctionGinfo atSingleAuctionGinfo : auctionGinfoReDomainList){
        	//修改标序出价
            if (null != atSingleAuctionGinfo.getAuctionGinfoPrice()) {
                // With a price present, the Ginfo's price is replaced in memory by its difference
                // from pricesetNprice before the Ginfo is sent to
                // da.daopsumlist.saveAtAuctionOffer. Example: price 150 and start 100 send 50.
                // With rule type 3, start 100 and price 80 send 20.
                BigDecimal ginfoPrice=new BigDecimal(0);
            	if("3".equals(atSingleAuctionGinfo.getAuctionruleType())){
            		//降价：底价减去出价
                	ginfoPrice = atSingleAuctionGinfo.getPricesetNprice().subtract(atSingleAuctionGinfo.getAuctionGinfoPrice());
                }else{
                	//非降价：出价减去底价
                	ginfoPrice = atSingleAuctionGinfo.getAuctionGinfoPrice().subtract(atSingleAuctionGinfo.getPricesetNprice());
                }
            	atSingleAuctionGinfo.setAuctionGinfoPrice(ginfoPrice);

                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("atAuctionGinfo",JsonUtil.buildNormalBinder().toJson(atSingleAuctionGinfo));
                // An empty reply from the offer service is only logged, and settlement continues.
                String transferaCode = internalInvoke("da.daopsumlist.saveAtAuctionOffer", queryMap);
                if(StringUtils.isEmpty(transferaCode))
                    logger.error("ats.AtAuctionServiceImpl.clearingMargin.transferaCode",queryMap.toString());
                
            }
            //保证金清理
            for(AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollReDomains){
            	//获取该标序的中标人
            	String auctionGinfoMem=atSingleAuctionGinfo.getAuctionGinfoMem();
            	//判断报名规则是否按组，1按组 0不按组
            	if(atAuctionEnrollReDomain.getAuctionruleDptype()==1){
            		// With auctionruleDptype 1, settlement is per Ginfo. Every bidder except this
            		// Ginfo's winner, or every bidder when there is no winner, has the held
            		// Auctiondt rows for this Ginfo set to state 4 and type 1 with an automatic
            		// return recorded. The winner's rows go to state 3 and type 1 without that
            		// call.
            		Boolean flag=false;
            		if(StringUtils.isBlank(auctionGinfoMem)){
            			//标序无中标人时保证金全部都要退还
            			flag=true;
            		}else{
            			//标序有中标人，只退还赢家之外的人保证金
            			if(!auctionGinfoMem.equals(atAuctionEnrollReDomain.getMemberBcode())){
                			//保证金退还
            				flag=true;
                		}
            		}
            		if(flag){
            			/**
                         * 保证金退还
                         */
            			Map<String, Object> map = new HashMap<>();
                        map.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
                        map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                        map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                        map.put("auctionDtType", "0");
                        map.put("dataState", "1");
                        List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                        for (AtSingleAuctiondt atSingleAuctiondt : list) {
                            //保证金存在，改状态
                            atSingleAuctiondt.setDataState(4);
                            atSingleAuctiondt.setAuctionDtType("1");
                            atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
                            atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
                        }
                        // continue skips the per-auction settlement below for this enrollment.
                        continue;
            		}else{
            			//保证金扣除处理
            			 Map<String, Object> map = new HashMap<>();
                         map.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
                         map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                         map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                         map.put("auctionDtType", "0");
                         map.put("dataState", "1");
                         List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                         for (AtSingleAuctiondt atSingleAuctiondt : list) {
                             //保证金存在，改状态
                             atSingleAuctiondt.setDataState(3);
                             atSingleAuctiondt.setAuctionDtType("1");
                             atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt)); 
                         }
                         continue;
            		}
            	}
            	
            	
                //非按组
                Boolean flag=true;
                // Other Dptype values settle per auction. The scan covers every Ginfo, so a member
                // who won any of them counts as a winner, and the member's held rows for the whole
                // auction are chosen by auction code.
                for(AtSingleAuctionGinfo atSingleAuctionGinfo1 : auctionGinfoReDomainList){
                	if(null != atSingleAuctionGinfo1.getAuctionGinfoMem()&&atSingleAuctionGinfo1.getAuctionGinfoMem().equals(atAuctionEnrollReDomain.getMemberBcode())){
                		//出现赢家,不退保证金
                		flag=false;
                	}
                }
                if(flag){
                	/**
                     * 保证金退还
                     */
                    Map<String, Object> map = new HashMap<>();
                    map.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
                    map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                    map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                    map.put("auctionDtType", "0");
                    map.put("dataState", "1");
                    List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                    // Refunded rows get state 5 on this path, unlike state 4 on the per-Ginfo
                    // path, and each gets an automatic return recorded in the enrollment service.
                    for (AtSingleAuctiondt atSingleAuctiondt : list) {
                        //保证金存在，改状态
                        atSingleAuctiondt.setDataState(5);
                        atSingleAuctiondt.setAuctionDtType("1");
                        atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
                        atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
                    }
                    continue;
                }else{
                	/**
                     * 保证金扣除
                     */
                    Map<String, Object> map = new HashMap<>();
                    map.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
                    map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                    map.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                    map.put("auctionDtType", "0");
                    map.put("dataState", "1");
                    List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
                    // The winner's held rows move to state 3 and type 1. No return is recorded for
                    // them.
                    for (AtSingleAuctiondt atSingleAuctiondt : list) {
                        //保证金存在，改状态
                        atSingleAuctiondt.setDataState(3);
                        atSingleAuctiondt.setAuctionDtType("1");
                        atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
                    }
                }
            }
        }
    }
    /**
     * 修改收藏数据状态
     * @param auctionCode
     */
    private void updateCollection(String auctionCode,String tenantCode, Integer dataState){
    	// Sends the new state to um.collect.updateCollectDataStateByOpCode, with the map
    	// serialized to JSON under the key "map". Failures are logged and never propagate, so the
    	// auction state changes that call this still complete.
    	Map<String, Object> maps = new HashMap<String, Object>();
    	maps.put("collectOpcode", auctionCode);
     	maps.put("tenantCode", tenantCode);
     	maps.put("dataState", dataState);
     	Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(maps));
 
		try {
			internalInvoke("um.collect.updateCollectDataStateByOpCode",param);
		} catch (Exception e) {
			logger.error("updateCollection:修改状态出错", e);
		}
    }
    /**
     * Converts a stored Auctiondt row to the domain that updateAuctiondt expects. Returns null on
     * null input or on copy failure.
     */
    private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtSingleAuctiondt atSingleAuctiondt) {
        if (null == atSingleAuctiondt) return null;
        AtAuctiondtReDomain atAuctiondtReDomain = new AtAuctiondtReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctiondtReDomain, atSingleAuctiondt);
            return atAuctiondtReDomain;
        } catch (Exception e) {
            this.logger.error("ats.AtAuctionServiceImpl.makeAtAuctiondtReDomain", e);
            return null;
        }
    }
    
    /**
     * 场次中所有人保证金退还
     * @param auctionCode
     * @param tenantCode
     */
    public void releaseDtAll(String auctionCode,String tenantCode){
    	
    	 // Releases the held Auctiondt rows of the whole auction, selected by type 0 and state 1
    	 // regardless of Ginfo. Each row goes to state 6 and type 1, and an automatic return is
    	 // recorded for it.
    	 Map<String, Object> map = new HashMap<>();
         map.put("auctionCode", auctionCode);
         map.put("tenantCode", tenantCode);
         map.put("auctionDtType", "0");
         map.put("dataState", "1");
         logger.debug("releaseDt","场次中所有包裹未达到开拍人数所有人保证金退还"+map);
         List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
    	 for (AtSingleAuctiondt atSingleAuctiondt : list) {
    		 if(atSingleAuctiondt.getAuctionDtType().equals("1")){
    			 continue;
    		 }
             //保证金退还
    		 atSingleAuctiondt.setDataState(6);	
             atSingleAuctiondt.setAuctionDtType("1");
             atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
             atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
         }
    	
    }
    
    /**
     * type only selects the log message: 0 when too few people took part, anything else when
     * nobody bid. The held Auctiondt rows of this Ginfo become state 4 and type 1, each with an
     * automatic return recorded, and then the Ginfo's goods are unbound.
     */
    public void releaseDt(AtSingleAuctionGinfo atSingleAuctionGinfo,int type){
    	 logger.error("releaseDt","进入流标操作");
    	 Map<String, Object> map = new HashMap<>();
         map.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
         map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
         map.put("auctionDtType", "0");
         map.put("dataState", "1");
         if(0==type){
        	 logger.error("releaseDt","未达到开拍人数所有人保证金退还"+map);
         }else{
        	 logger.error("releaseDt","無人出價保证金退还"+map);
         }
         List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(map).getList();
    	 for (AtSingleAuctiondt atSingleAuctiondt : list) {
             //保证金退还
    		 atSingleAuctiondt.setDataState(4);	
             atSingleAuctiondt.setAuctionDtType("1");
             atsAuctiondtService.updateAuctiondt(makeAtAuctiondtReDomain(atSingleAuctiondt));
             atsAuctionEnrollService.updateAuctionEnrollAuditByReturn(atSingleAuctiondt.getAuctionDtId().toString(), null, "系统自动",null, atSingleAuctiondt.getTenantCode());
         }
    	 releaseGoods(atSingleAuctionGinfo.getAuctionGinfoCode(), atSingleAuctionGinfo.getTenantCode());
    }
    /**
     * 商品解绑
     * @param auctionGinfoCode
     * @param tenantCode
     */
	public void releaseGoods(String auctionGinfoCode,String tenantCode){	
		// A blank code or tenant skips everything. Otherwise each goods row of the Ginfo is made
		// available again through rs.resourceGoods.updateGinfoCodeEnable.
		if(StringUtils.isBlank(auctionGinfoCode)||StringUtils.isBlank(tenantCode)) return;
		Map<String, Object> map = new HashMap<>();
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("tenantCode", tenantCode);
		List<AtSingleAuctionGoods> atSingleAuctionGoods= queryatAuctionGoodsModelPage(map);
		if(ListUtil.isNotEmpty(atSingleAuctionGoods)){
			for(AtSingleAuctionGoods auctionGoods : atSingleAuctionGoods){
				Map<String, Object> maps = new HashMap<>();
		        maps.put("goodsCode", auctionGoods.getGoodsCode());
		        maps.put("tenantCode", auctionGoods.getTenantCode());
		        //商品解绑
				getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
			}	
		}
		
	}
	
    @Override
    public Integer getauctionDataState(String auctionCode, String tenantCode) {
        return getauctionDateStataModel(auctionCode, tenantCode);
    }
    
    /**
     * Unlike the other lookups there is no try/catch here, so a mapper exception reaches the
     * caller.
     */
    private Integer getauctionDateStataModel(String auctionCode, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        return atsAuctionMapper.getauctionDataState(map);
    }
    
    /**
     * Name of the cached hash that holds contract-flow settings. Its fields are keyed as
     * "contractType-tenantCode".
     */
    String CACHE_KEY_CFLOW = "ocProtCflow";

    /**
     * Reads the tenant's flow setting and falls back to the shared entry when the tenant has none.
     * The JSON is parsed into OcCflowReDomain, and its memo into TypeBean, which supplies the
     * balance, payment mode and freight settings. Returns null when no entry exists or the memo is
     * blank.
     */
    public TypeBean getOcSetting(String shoppingType, String tenantCode) {
        TypeBean typeBean = null;
        //根据租户和配置编码获取配置
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            //租户如果没有配置，默认使用公共的配置
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                //备注对应 TypeBean
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }
        }
        return typeBean;
    }
    public static void main(String[] args) {
    	String id=	"2256";

    	System.out.println(Integer.parseInt(id));
    	
          
    }
    
    /**
     * 根据标序中标人用户编码查询其保证金编码
     */
	private String getdtCode(AtSingleAuctionGinfo atSingleAuctionGinfo){
		 Map<String, Object> map = new HashMap<>();
         map.put("memberBcode", atSingleAuctionGinfo.getAuctionGinfoMem());
         //报名类型为 出价 
         map.put("auctionEnrollType", "1");
         map.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
         map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
         List<AtAuctionEnrollReDomain> list1 = atsAuctionEnrollService.queryatAuctionEnrollPage(map).getList();
         if (ListUtil.isEmpty(list1)) { 
             return null;
         } 
         AtAuctionEnrollReDomain atAuctionEnrollReDomain=list1.get(0);
         //不按组
         if (atAuctionEnrollReDomain.getAuctionruleDptype().intValue() == 0) {
        	 	Map<String, Object> maps = new HashMap<>();
       		 	maps.put("auctionCode", atSingleAuctionGinfo.getAuctionCode());
                maps.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
                maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
                maps.put("auctionDtType", "0");
                maps.put("dataState", "1");
                List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(maps).getList();
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                AtSingleAuctiondt atSingleAuctiondt=list.get(0);
                return atSingleAuctiondt.getAuctionDtCode();
        }else{
           	 Map<String, Object> maps = new HashMap<>();
           	 maps.put("auctionDtRemark", atSingleAuctionGinfo.getAuctionGinfoCode());
             maps.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
             maps.put("memberBcode", atAuctionEnrollReDomain.getMemberBcode());
             maps.put("auctionDtType", "0");
             maps.put("dataState", "1");
             List<AtSingleAuctiondt> list = atsAuctiondtService.queryAuctiondtPage(maps).getList();
             if (ListUtil.isEmpty(list)) {
                 return null;
             }
             AtSingleAuctiondt atSingleAuctiondt=list.get(0);
             return atSingleAuctiondt.getAuctionDtCode();
        }
	}
    
	
	/**
     * @param contractGoodsdomain List<OcContractGoodsDomain>
     */
    public BigDecimal CalculationMoney(List<OcContractGoodsDomain> contractGoodsdomain , String appmanageIcode, String tenantCode, OrderDomain orderDomain, AtSingleAuction atSingleAuction) {
        // An empty list returns 0 and leaves orderDomain untouched.
        if (ListUtil.isEmpty(contractGoodsdomain)) {
            return new BigDecimal(0);
        }
        // auctionruleBuydpnum is a percentage turned into a fraction: 20 becomes 0.20, and null
        // becomes 0.
        BigDecimal auctionruleBuydpnum = atSingleAuction.getAuctionruleBuydpnum() == null ? new BigDecimal("0.00") : atSingleAuction.getAuctionruleBuydpnum().multiply(new BigDecimal("0.01"));
        //总金额
        BigDecimal Omoney = new BigDecimal(0);
        //按比例的部分金额
        BigDecimal amoney = new BigDecimal(0);
        // For each line, unit price = inmoney + pricesetNprice, and money = supplyweight times
        // unit price, rounded up to 2 decimals. Both are written back to the line. Example:
        // inmoney 5, start price 100 and weight 2 give price 105 and money 210.00, and at 20% the
        // proportional part adds 42.00.
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsdomain){
            BigDecimal cprices = new BigDecimal(0);
            BigDecimal cmoneys = new BigDecimal(0);
            BigDecimal cprice = ocContractGoodsDomain.getContractGoodsInmoney();
            BigDecimal Cnum =ocContractGoodsDomain.getPricesetNprice();
            // 斤重
            BigDecimal supplyweight = ocContractGoodsDomain.getGoodsSupplyweight();
            //总金额
            Omoney = Omoney.add(supplyweight.multiply(cprice.add(Cnum))).setScale(2, BigDecimal.ROUND_UP);
            cprices = cprice.add(Cnum);
            cmoneys = supplyweight.multiply(cprice.add(Cnum)).setScale(2, BigDecimal.ROUND_UP);
            ocContractGoodsDomain.setContractGoodsPrice(cprices);//单价
            ocContractGoodsDomain.setContractGoodsMoney(cmoneys);//总金额
            // 按比例的部分金额
            amoney = amoney.add(auctionruleBuydpnum.multiply(cmoneys).setScale(2, BigDecimal.ROUND_UP));
        }
        // 配置，竞价成功之后是否支付保证金的部分或者全部 (0:支付全部，1：部分支付)
        if (atSingleAuction.getAuctionruleBuydp().intValue() == 1) {
            // With auctionruleBuydp 1, the order records the proportional amount and the raw
            // percentage. Otherwise those order fields are left unchanged.
            orderDomain.setContractAmoney(amoney);
            orderDomain.setContractGmoney(atSingleAuction.getAuctionruleBuydpnum());
        }
        // The final total's formatting comes from the open configuration of the app environment
        // cached under "tenant-appCode"; without one the total is left unformatted.
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode +"-"+ appmanageIcode, TmProappEnv.class);
        BigDecimal format = BigDecmalUtil.format(Omoney, null == tmProappEnv ? null : tmProappEnv.getProappEnvOpenconf());
        return format;
    }
    
    
    
    /**
     * 修改场次，标序
     *
     * @param auction
     * @param auctionGinfo
     * @return
     * @throws ApiException
     */
    private boolean updateAtAuctionGInfoSelective(AtSingleAuction auction, AtSingleAuctionGinfo auctionGinfo) throws ApiException {
        int i = 0;
        int j = 0;
        try {
            i = atsAuctionMapper.updateByPrimaryKeySelective(auction);
            int k = atsAuctionGinfoMapper.updateByPrimaryKeySelective(auctionGinfo);
            j = i + k;
            return j >= 2;
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateAtAuctionGInfoSelective.ex", e);
        }
    }
	
    /**
     * Runs the mapper's updateAuctionBean with the given map. The updated count is ignored, and
     * only exceptions are wrapped.
     */
    private void updateatAuctionBeanModel(Map<String, Object> map) throws ApiException {
        try {
        	atsAuctionGinfoMapper.updateAuctionBean(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionGinfoModel.ex", e);
        }
    }
    /**
     * Public pass-through for the bulk Ginfo update above.
     */
    @Override
    public void updateatAuctionBean(Map<String, Object> map) throws ApiException {
    	updateatAuctionBeanModel(map);
    }
    
    /**
     * Calls the mapper directly without try/catch or a count check, so any exception propagates
     * unchanged.
     */
    @Override
	public void updateatAuctionGinglock(Integer auctionGinfoId)
			throws ApiException {
    	atsAuctionGinfoMapper.updateatAuctionGinglock(auctionGinfoId);
	}

    
    /**
     * 无包裹数据，先构建一个默认包裹集合
     * @param orderDomain
     * @return
     */
    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain){
        // When the order has no package list, one package is created and attached to the order.
        // Its mode comes from the order, or "0" when the order has none, and it receives the
        // order's shopping-goods id list and SKU list. An existing list, even an empty one, is
        // returned unchanged.
        List<PackageDomain> packageDomainList = orderDomain.getPackageList();
        if(packageDomainList == null){
            packageDomainList = new ArrayList<>();
            PackageDomain packageDomain = null;
            if(packageDomainList.isEmpty()){
                packageDomain = new PackageDomain();
                packageDomainList.add(packageDomain);
                orderDomain.setPackageList(packageDomainList);
            }else{
                packageDomain = packageDomainList.get(0);
            }

            //包裹模式
            if(StringUtils.isNotBlank(orderDomain.getPackageMode())){
                packageDomain.setPackageMode(orderDomain.getPackageMode());
            }else{
                packageDomain.setPackageMode("0");
            }

            //购物车id
            packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());


            //sku id
            packageDomain.setSkuIdList(orderDomain.getSkuIdList());

            return packageDomainList;
        }
        return packageDomainList;
    }



	// ---- from AtsAuctionServiceImpl.9.java


	public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList,List<SkuDomain> giftSkuIdList)throws Exception {
		// A null or empty package list is rejected with a plain Exception, not an ApiException.
		if(ListUtil.isEmpty(packageList)) {
			throw new Exception("包裹信息为空");
		}
		BigDecimal contractInMoney=ocContractDomain.getContractInmoney();
		BigDecimal goodsPmoney = BigDecimal.ZERO;
        // smap sums the settlement amounts per balance code, as getListToMap describes. It is null
        // when the contract has no settlement rows.
        Map<String, BigDecimal> smap =getListToMap(ocContractDomain.getOcContractSettlList());
        if(null != smap) {
			// When there is a points settlement, the points service is asked how much the contract
			// amount allows to be deducted, and the method throws when that differs from the
			// submitted points amount. compareTo ignores scale, so 5.00 matches 5, while 4.00
			// against 5 throws.
			if(null != smap.get(ContractSettlType.INT.getCode())) {
				//判断积分抵扣金额
				Map<String, Object> pmap = new HashMap<>();		
				pmap.put("goodsPmoney", contractInMoney);
				pmap.put("tenantCode", ocContractDomain.getTenantCode());
				pmap.put("userPcode", ocContractDomain.getMemberBcode());
				pmap.put("upointsType", "0");
				String upmMapStr = (String) getInternalRouter().inInvoke("upm.upointsClear.Deductible", pmap);
				if (null != upmMapStr) {
					Map<String, Object> upmMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToObject(upmMapStr, Map.class);
					BigDecimal disamount = (BigDecimal)upmMap.get("disamount");
					BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
					if(null != intmoney) {
						if(disamount.compareTo(intmoney)!=0) {
							throw new Exception("积分不一致["+disamount+"]["+intmoney+"];");
						}
						goodsPmoney = disamount;
					}
				}
			}
		}         
		List<OcPackageDomain> packageDomainList=new ArrayList<OcPackageDomain>();
		List<OcContractGoodsDomain> allGoodsList =new ArrayList<>();
		// Each package is expanded into contract lines by makePackageDomain, and allGoodsList
		// gathers the lines of all packages. A package's shopping-goods ids are appended to the
		// caller's list when both lists are non-null.
		for(PackageDomain packageDomain:packageList) {
			OcPackageDomain ocPackageDomain= makePackageDomain(packageDomain,ocContractDomain,giftSkuIdList,allGoodsList);
			packageDomainList.add(ocPackageDomain);
			if(null!=shoppingGoodsIdList && null!=packageDomain.getShoppingGoodsIdList()) {
				shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
			}		
		}
		// 拼装用户抵扣参数
		if(null != smap && null != smap.get(ContractSettlType.UR.getCode())) {//判断是否有用户抵扣
			BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
			goodsPmoney = goodsPmoney.add(urMoney);
			UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
			urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
			urOrderUserDomain.setUserCode(ocContractDomain.getMemberCode());
			urOrderUserDomain.setDiscountPrice(urMoney);
			List<RsSkuDomain> rsSkuList = new ArrayList<>();
			RsSkuDomain rsSkuDomain = null;
			for(int i=0;i<allGoodsList.size();i++) {
				OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
				rsSkuDomain = new RsSkuDomain();
				rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
				rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
				rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
				rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
				rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				rsSkuList.add(rsSkuDomain);
			}
		}
        //收集PM/COP类型的结算记录
        if(null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
        	List<OcContractSettlDomain> pmContractSettlList = new ArrayList<>();
        	for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
        		if(ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
        			pmContractSettlList.add(ocContractSettlDomain);
        		}else if(ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
        			pmContractSettlList.add(ocContractSettlDomain);
        		}
			}
        }
		// Totals and freight are computed per package only after every package has been built.
		// makePack may also fill the contract's member fields from the lines.
		for(OcPackageDomain ocPackageDomain:packageDomainList) {
			makePack(ocContractDomain, ocPackageDomain);
		}
		return packageDomainList;
	}
	
	
    /**
     * Prices one contract line from its unit price and quantity, treating a missing quantity,
     * price or reference price as zero. Example: pricesetNprice 12.5 and goodsNum 4 give inmoney
     * 50 and price 12.50, which is 50 / 4 to 2 decimals with rounding mode 4 (HALF_UP). A
     * reference price of 10 gives 40 for both reference money fields.
     */
    public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
        if (null == contractGoodsDomain) {
            return;
        }
        if (null == contractGoodsDomain.getGoodsNum()) {
            contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == contractGoodsDomain.getPricesetNprice()) {
        	contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}
        BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsInmoney(inmoney);
        
        if (null == contractGoodsDomain.getPricesetRefrice()) {
        	contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
        BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
        contractGoodsDomain.setContractGoodsPefmoney(refmoney);
        BigDecimal discountAmount = BigDecimal.ZERO;
        BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
        // With a zero quantity the division is skipped, and contractGoodsPrice keeps whatever
        // value it already had.
        if(null!=contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum())!=0) {
        	contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2,4));//得出实际的商品价格
        }
        contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);// 实际金额要减去抵扣金额
        contractGoodsDomain.setContractGoodsAppraise(0);
        contractGoodsDomain.setRefundFlag(0);
    }
    
    private OcPackageDomain makePackageDomain( PackageDomain packageDomain, OcContractDomain ocContractDomain,List<SkuDomain> giftSkuIdList,List<OcContractGoodsDomain> allGoodsList)throws Exception{
		// Returns null when any argument is null or when the property copy fails.
		// makePackageDomainList then adds that null to its result.
		if(null==allGoodsList ||null ==packageDomain ||null ==ocContractDomain) {
			return null;
		}
		OcPackageDomain ocPackageDomain=new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
		} catch (Exception e) {
			logger.error("ats.AtAuctionServiceImpl.makePackageDomain.ex", e);
			return null;
		}
		// Every package gets a new UUID code from createUUIDString, and its lines carry that code.
		ocPackageDomain.setPackageCode(createUUIDString());
		// Without pre-built lines, the lines are built from the package's shopping-goods or SKU
		// lists. With them, each line is tagged with the package code, takes the ordered amount
		// and weight as quantity and weight, and uses the reference price, or zero when absent, as
		// its actual price.
		if(ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
			List<OcContractGoodsDomain> goodsList=makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(), packageDomain.getSkuIdList(), ocContractDomain,giftSkuIdList);
			ocPackageDomain.setContractGoodsList(goodsList);
			allGoodsList.addAll(goodsList);
		}else {
			ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
			for(OcContractGoodsDomain ocContractGoodsDomain:ocPackageDomain.getContractGoodsList()){
				ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
				ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
				ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
				ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
				ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
				//无参考价时按0计算
	            if (null == ocContractGoodsDomain.getPricesetRefrice()) {
	            	ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
	            ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
			}
			allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
		}
		return ocPackageDomain;
	}
    
    
    /**
     * Fetches one shopping-cart line through oc.shopping.getShoppingGoods and parses the JSON
     * reply into OcShoppingGoodsReDomain.
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
    	Map<String, Object> pmap = new HashMap<>();
 	pmap.put("shoppingGoodsId", shoppingGoodsId);
 	String obj = (String) getInternalRouter().inInvoke("oc.shopping.getShoppingGoods", pmap);
 	OcShoppingGoodsReDomain jsonToObject = (OcShoppingGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(obj,OcShoppingGoodsReDomain.class);
 	return jsonToObject;
    }


	// ---- from AtsAuctionServiceImpl.10.java


    public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode, List<Integer> shoppingGoodsIdList,
                                                                   List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception{
        // skuIdList must be non-empty even on the cart path, which reads only shoppingGoodsIdList.
        if(ListUtil.isEmpty(skuIdList)){
            logger.info("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsIdList.empty","购物车参数为空");
            throw new Exception("购物车数据为空");
        }
        boolean shop = true;  //true 购物车完成，false 普通skuId完成
        // A non-empty shoppingGoodsIdList selects the cart path. Otherwise every SkuDomain is
        // priced directly.
        if(!ListUtil.isEmpty(shoppingGoodsIdList)){
            shop = true;
        }else{
            shop = false;
        }

        List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<>();
        if(shop){
            for(Integer id: shoppingGoodsIdList){
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();

                //查询购物车数据
                OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
                // A missing cart line aborts the whole build, and so does a line whose memberBcode
                // differs from the contract's buyer.
                if(ocShoppingGoodsReDomain == null){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsId","购物车商品不存在  "+id);
                    throw new Exception("购物车商品不存在");
                }

                //校验 购物车对应的所有者与登录账号（memberBcode）是否一致
                if(!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())){
                    logger.error("ats.AtAuctionServiceImpl", String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
                    throw new Exception("购物车数据有误，请重新选择");
                }

                // When the contract has no member yet, the cart line supplies the member code and
                // name, so the first qualifying line decides them.
                if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                    ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
                }

                Map<String, Object> skumap = new HashMap<>();
                skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
                skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode()); //租户编码
                String reSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skumap);
                RsSkuReDomain reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(reSkuReDomainStr, RsSkuReDomain.class);
                if(null == reSkuReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode","商品不存在  "+ocShoppingGoodsReDomain.getSkuCode());
                    throw new Exception("商品不存在");
                }
                // The SKU must have dataOpbillstate 1 and a supply count that is non-negative and
                // not below the cart amount, with both checks made on intValue results.
                if( 1 != reSkuReDomain.getDataOpbillstate()
                        || null == reSkuReDomain.getGoodsSupplynum() || reSkuReDomain.getGoodsSupplynum().intValue() < 0
                        || reSkuReDomain.getGoodsSupplynum().subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() < 0)
                        {
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain","GoodsSupplynum is null");
                    throw new Exception("商品不存在或库存不足");
                }

                //查询商品对应的资源数据
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
                map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode()); //租户编码

                String resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,RsResourceGoodsReDomain.class);
                if(null == rsResourceGoodsReDomain){
                    logger.error("ats.AtAuctionServiceImpl.rsResourceGoodsReDomain.goodsCode","购物车商品不存在  ");
                    throw new Exception("购物车商品不存在");
                }

                // Resource goods fields are copied first and cart fields second, so the cart
                // values are applied last.
                BeanUtils.copyAllPropertys(contractGoodsDomain,rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,ocShoppingGoodsReDomain);

                // The channel fields on the contract are overwritten for every line, so the last
                // line's resource goods decides them.
                ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

                //------------------------------商品数量-------------------------------------------//
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                // Quantity and weight come from the cart. goodsNum mirrors goodsCamount, and
                // goodsWeight mirrors goodsCweight.
                contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
                contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());

                contractGoodsDomain.setPackageCode(packageCode);

                if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
                    ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }

                //结算价格
                contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());

                //-----------------------------根据商品规则，制造本期合约商品购买信息-------------------------------------------------------------//
                makeGoods(contractGoodsDomain);

                contractGoodsDomainList.add(contractGoodsDomain);
            }


        }else{

            // On the direct SKU path, a SKU is found by id when one is present, otherwise by code
            // with the contract's tenant. It must have dataOpbillstate 1 and a supply count above
            // zero.
            for(SkuDomain skuDomain: skuIdList){
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                //操作包的商品信息
                contractGoodsDomain.setPackageCode(packageCode);

                //规格信息
                RsSkuReDomain reSkuReDomain = null;
                if(null != skuDomain.getSkuId()){
                    Map<String,Object> maps = new HashMap<>();
                    maps.put("skuId",skuDomain.getSkuId());
                    String  rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr,RsSkuReDomain.class);
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode()); //租户编码
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
                }

                if(null == reSkuReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode","商品不存在  "+skuDomain.getSkuCode());
                    throw new Exception("商品不存在");
                }
                if( 1 != reSkuReDomain.getDataOpbillstate()
                        || null == reSkuReDomain.getGoodsSupplynum() || reSkuReDomain.getGoodsSupplynum().longValue() <= 0L){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain","GoodsSupplynum is null");
                    throw new Exception("商品不存在或库存不足");
                }

                //资源商品信息
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", reSkuReDomain.getGoodsCode());
                map.put("tenantCode", reSkuReDomain.getTenantCode()); //租户编码
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("map", map);
                String resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
                RsResourceGoodsReDomain resourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,RsResourceGoodsReDomain.class);
                if(null == resourceGoodsReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId","商品不存在  "+skuDomain.getSkuId());
                    throw new Exception("商品不存在");
                }

                if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                    ocContractDomain.setMemberCode(resourceGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(resourceGoodsReDomain.getMemberName());
                }


                // Resource goods fields first, then the SKU fields on top.
                BeanUtils.copyAllPropertys(contractGoodsDomain,resourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,reSkuReDomain);


                ocContractDomain.setChannelCode(resourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(resourceGoodsReDomain.getChannelName());
                ocContractDomain.setMschannelCode(resourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(resourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

                //-----------------------------商品数量------------------------------------------------------------------------------------//
                contractGoodsDomain.setGoodsName(resourceGoodsReDomain.getGoodsName());
                // Quantity comes from the requested SkuDomain. A missing weight counts as zero for
                // goodsCweight but stays null in goodsWeight.
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght()?BigDecimal.ZERO:skuDomain.getGoodsWeght());
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

                contractGoodsDomain.setPackageCode(packageCode);

                // A contract label supplied on the request overrides whatever the copies put
                // there. A blank label leaves the copied value in place.
                if(StringUtils.isNotBlank(skuDomain.getGoodsContract())){
                    contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
                }

                //结算价格
                if (null == reSkuReDomain.getPricesetRefrice()) {
                    reSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                contractGoodsDomain.setContractGoodsPefprice(reSkuReDomain.getPricesetRefrice());

                //---------------------------根据商品规则，设置本期合约商品购买的商品价格等信息-----------------------------------------------------------//
                makeGoods(contractGoodsDomain);

                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }

        // Gift SKUs are looked up and checked the same way, but every money and price field is set
        // to zero and makeGoods is not applied to them.
        if(null != giftSkuIdList && giftSkuIdList.size()>0){
            //赠送合约商品
            for (SkuDomain skuDomain:giftSkuIdList){
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();

                RsSkuReDomain reSkuReDomain = null;
                if(null != skuDomain.getSkuId()){
                    Map<String,Object> maps = new HashMap<>();
                    maps.put("skuId",skuDomain.getSkuId());
                    String  rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr,RsSkuReDomain.class);
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
                }


                if(null == reSkuReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId","赠品商品不存在  "+skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }
                if( 1 != reSkuReDomain.getDataOpbillstate()
                        || null == reSkuReDomain.getGoodsSupplynum() || reSkuReDomain.getGoodsSupplynum().longValue() <= 0L){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain","GoodsSupplynum is null");
                    throw new Exception("赠品商品不存在或库存不足");
                }

                //资源商品信息
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", reSkuReDomain.getGoodsCode());
                map.put("tenantCode", reSkuReDomain.getTenantCode()); //租户编码

                String resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain resourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,RsResourceGoodsReDomain.class);
                if(null == resourceGoodsReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId","赠品商品不存在  "+skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }

                if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                    ocContractDomain.setMemberCode(resourceGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(resourceGoodsReDomain.getMemberName());
                }


                BeanUtils.copyAllPropertys(contractGoodsDomain,resourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,reSkuReDomain);

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

                contractGoodsDomain.setGoodsName(resourceGoodsReDomain.getGoodsName());
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght()?BigDecimal.ZERO:skuDomain.getGoodsWeght());
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

                //------------------------以下是赠送的商品--------------------------------------------------------------//
                contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO); //合约预计商品进货金额
                contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO); //合约预计商品售卖金额
                contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO); //合约商品售卖价格

                contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO); //合约实际进货金额
                contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO); //合约实际售卖金额
                contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO); //合约商品实际售卖价格

                contractGoodsDomain.setContractGoodsAppraise(0);  //合约商品评价
                contractGoodsDomain.setRefundFlag(0);             //合约期退赔付标志

                contractGoodsDomainList.add(contractGoodsDomain);
            }

        }

        // The build fails when no line was produced at all, counting gifts.
        if (ListUtil.isEmpty(contractGoodsDomainList)) {
            logger.info("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.contractGoodsDomainList.empty","购物车为空");
            throw new Exception("购物车为空");
        }



        return contractGoodsDomainList;
    }

    /**
     * Does nothing when either argument is null. The package's line list must be non-null, since
     * it is iterated directly.
     */
    public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception {

        if (null == ocPackageDomain || null == ocContractDomain)
            return;

        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;

        // Sums quantity, purchase money, payable money, reference money and weight over the lines,
        // writing zero into any null field on the line itself. Example: lines with money 30 and 20
        // and weights 1 and 2 give goodsPmoney 50 and weight 3.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {

            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());

            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());

            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());

            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());

            if (null == ocContractGoodsDomain.getGoodsWeight())
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());


            // The contract and the package each take member code and name from lines until theirs
            // are non-blank, so the first line carrying values decides them.
            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

            if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
                ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

        }
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());

        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());


        //校验合约类型是否需要邮费， (需要邮费金额调用计算)
        BigDecimal freightFare = BigDecimal.ZERO;
        // Freight is computed when no setting exists for the contract type or when checkFreight
        // returns true. A null fare from getFreightFare becomes 0.
        TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
        if (null == typeBean || checkFreight(typeBean)) {
            freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(), ocContractDomain.getAreaCode());
        }

        if (null == freightFare) {
            freightFare = BigDecimal.ZERO;
        }

        // The fare is stored as a string. goodsMoney takes the summed purchase money,
        // pricesetRefrice the summed reference money, and goodsPmoney the summed contract money.
        ocPackageDomain.setPackageFare(freightFare.toString());
        ocPackageDomain.setGoodsMoney(goodsInmoney);

        //结算价格
        ocPackageDomain.setPricesetRefrice(goodsPef);
        //支付价格
        ocPackageDomain.setGoodsPmoney(goodsMoney);

    }


	// ---- from AtsAuctionServiceImpl.11.java


    public boolean checkFreight(TypeBean typeBean) {
        // Returns false only when the freight value is set and is not "0". Null settings, a blank
        // value or "0" return true, and makePack then computes freight.
        if (null == typeBean) {
            return true;
        }
        if (!StringUtils.isBlank(typeBean.getFreight()) && !"0".equals(typeBean.getFreight())) {
            return false;
        }
        return true;
    }

    /**
     * map<结算编码,金额汇总>
     */
    private Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // Returns null when there are no settlements. Each row gets its type name from
        // ContractSettlType by balance code, a null amount is set to zero, and amounts are summed
        // per balance code. Example: two rows with the same code and amounts 3 and 4 give that
        // code 7.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return null;
        }
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        Map<String, String > settlTypeMap = new HashMap<String,String>();
        for (ContractSettlType contractSettlType : ContractSettlType.values()) {
            settlTypeMap.put(contractSettlType.getCode(),contractSettlType.getType());
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            //设置结算类型
            ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
            if (null == ocContractSettlDomain.getContractSettlPmoney()) {
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            BigDecimal sum = map.get(ocContractSettlDomain.getContractSettlBlance());
            if (null == sum) {
                map.put(ocContractSettlDomain.getContractSettlBlance()
                        , ocContractSettlDomain.getContractSettlPmoney());
            } else {
                map.put(ocContractSettlDomain.getContractSettlBlance()
                        , sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }
        }
        return map;
    }

    /**
     * 计算邮费
     *
     * @param ocContractGoodsDomainList 商品列表
     * @param areaCode 地区编码
     * @return 运费合计
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode) throws Exception {
        // An empty line list throws, and a blank area code means no freight at all.
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            throw new Exception("商品列表为空");
        }
        if (StringUtils.isBlank(areaCode)) {
            return BigDecimal.ZERO;
        }
        Map<String, Object> skuParamMap = new HashMap<String, Object>();
        Map<String, Object> expParamMap = new HashMap<String, Object>();
        Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
        Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();
        // Lines are grouped by their SKU's freight template code, and lines whose SKU has no
        // template add nothing. For each template, quantities and weights are summed.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            }
            String RsSkuReDomainStr=null;
            try {
                // A failed SKU lookup is only logged. When no SKU object results, the method
                // throws with the lookup parameters in the message.
                RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skuParamMap);
            }catch (Exception e){
                logger.error("ats.AtAuctionServiceImplgetFreightFare",skuParamMap);
            }

            RsSkuReDomain rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr, RsSkuReDomain.class);

            if (rsSkuReDomain == null) {
                throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            String freightExpCode = rsSkuReDomain.getFreightTemCode();
            if (StringUtils.isBlank(freightExpCode)) {
                continue;
            }

            BigDecimal cquantity = quantityMap.get(freightExpCode);
            if (cquantity == null) {
                cquantity = BigDecimal.ZERO;
            }
            // A null quantity is written back to the line as zero before it is added to the
            // template total.
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode, cquantity);
            //重量
            BigDecimal cweight = weightMap.get(freightExpCode);
            if (cweight == null) {
                cweight = BigDecimal.ZERO;
            }
            BigDecimal lineWeight = BigDecimal.ZERO;
            if ((ocContractGoodsDomain.getGoodsCweight() != null) && (ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0)) {
                // A positive total weight on the line wins; otherwise quantity times unit weight
                // is used. The line weight is added to the running sum for this template.
                lineWeight = ocContractGoodsDomain.getGoodsCweight();
            } else if (ocContractGoodsDomain.getGoodsOneweight() != null) {
                lineWeight = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
            }
            // Falls back to the plain goods weight only when the line's computed weight is still
            // zero; lineWeight is never null here because it starts at zero.
            if ((null == lineWeight || lineWeight.compareTo(BigDecimal.ZERO) == 0) && ocContractGoodsDomain.getGoodsWeight() != null) {
                lineWeight = lineWeight.add(ocContractGoodsDomain.getGoodsWeight());
            }
            weightMap.put(freightExpCode, cweight.add(lineWeight));
        }
        // One freight call is made per template, with the summed quantity and weight, and failed
        // calls or null fares add nothing. Example: template T with lines of 2 and 3 items is
        // priced once, with quantity 5.
        BigDecimal freightFare = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()) {
            String freightExpCode = entry.getKey();
            expParamMap.clear();
            expParamMap.put("freightExpCode", freightExpCode);
            expParamMap.put("areaCode", areaCode);
            expParamMap.put("quantity", entry.getValue());
            expParamMap.put("weight", weightMap.get(freightExpCode));
            BigDecimal fare = BigDecimal.ZERO;

            try {
                fare = (BigDecimal) getInternalRouter().inInvoke("wl.FreightTem.getFreightFare", expParamMap);
            }catch (Exception e){
                logger.error("ats.AtAuctionServiceImplgetFreightFare",e.getMessage());
            }
            if (fare != null) {
                freightFare = freightFare.add(fare);
            }
        }
        return freightFare;
    }

    /**
     * 标的列表
     *
     * @param parammap 参数
     * @return 标的列表，查询出错时为 null
     */
    private List<AuctionGinfoBean> queryAuctionGinfoBeanModelPage(Map<String, Object> parammap) {
        try {
            return atsAuctionGinfoMapper.queryAuctionGinfoBean(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryAuctionGinfoBeanModelPage", e);
            return null;
        }
    }

    /**
     * 删除竞拍附件
     *
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionFileByAuctionCode(String auction, String tenantCode) {
        // Any mapper exception is swallowed, so callers carry on even if nothing was deleted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atsAuctionFileMapper.deleteAuctionFileByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 删除竞拍会员
     */
    private void deleteAuctionMemByAuctionCode(String auction, String tenantCode) {
        // Deletes every member row of the auction. Exceptions are swallowed, as with the other
        // bulk child deletes.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            atsAuctionMemMapper.deleteAuctionMemByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 删除竞拍商品
     *
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionGoodsByAuctionCode(String auction, String tenantCode) {
        // Each goods row is first unbound in the resource service, then all goods of the auction
        // are deleted. Only exceptions from the delete statement are swallowed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        List<AtSingleAuctionGoods> atSingleAuctionGoods = queryatAuctionGoodsModelPage(map);
        if (ListUtil.isNotEmpty(atSingleAuctionGoods)) {
            for (AtSingleAuctionGoods auctionGoods : atSingleAuctionGoods) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("goodsCode", auctionGoods.getGoodsCode());
                maps.put("tenantCode", auctionGoods.getTenantCode());
                getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeEnable", maps);
            }
        }
        try {
            atsAuctionGoodsMapper.deleteAuctionGoodsByAuctionCode(map);
        } catch (Exception e) {
        }
    }

    /**
     * 删除标的
     *
     * @param auction
     * @param tenantCode
     */
    private void deleteAuctionGinfoByAuctionCode(String auction, String tenantCode) {
        // Deletes every Ginfo of the auction and logs how many rows went. Exceptions are
        // swallowed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auction);
        map.put("tenantCode", tenantCode);
        try {
            int result = atsAuctionGinfoMapper.deleteAuctionGinfoByAuctionCode(map);
            logger.error("ats.AtAuctionServiceImpl=========删除数据=========", "result=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * 非手撕标的详情信息 tenantCode 租户编码 auctionGinfoCode 标的编码
     *
     * @return 标的详情信息
     */
    @Override
    public AtSingleAuctionGinfo getAtPlainGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        // Like getatAuctionGinfoByCode, but the goods list is not loaded.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelByCode(map);
        if (atSingleAuctionGinfo == null) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionGinfoByCode", map);
            return null;
        }

        return atSingleAuctionGinfo;
    }

    /**
     * 竞拍开始 批量
     *
     * @param auctionId 竞拍主单编码
     */
    @Override
    public String auctionStartWithTimer(String auctionId) throws ApiException {
        // auctionId is used as the auction code, and the auction is looked up without a tenant
        // through getAuctionByCode.
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);
        AtSingleAuction auction = atsAuctionMapper.getAuctionByCode(auctionMap);
        Map<String, Object> enrollMap = new HashMap<>();
        enrollMap.put("auctionCode", auction.getAuctionCode());
        enrollMap.put("tenantCode", auction.getTenantCode());
        // Enrollments are counted by auction code and tenant, with no type or state filter.
        int enrollCount = atsAuctionEnrollMapper.count(enrollMap);
        // 判断是否满足参与人数要求
        if (auction.getAuctionruleJoin() != 0 && (enrollCount <= 0 || enrollCount < auction.getAuctionruleJoin())) {
            // Reached when a minimum participant count is set and not met. Example:
            // auctionruleJoin 3 with 2 enrollments ends the auction, while auctionruleJoin 0 never
            // does. Enrollments go to 4, deposits are settled, the auction and its collections go
            // to 2, and each Ginfo in state 0 or 1 goes to -1 with its deposits released and its
            // goods unbound.
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionCode", auction.getAuctionCode());
            maps.put("tenantCode", auction.getTenantCode());
            maps.put("dataState", "4");
            logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:"
                    + JsonUtil.buildNonNullBinder().toJson(maps));
            updateAllAuctionEnrollDQDstateModel(maps);
            //退款
            clearingMargin(auction.getAuctionId());
            updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
            updateCollection(auction.getAuctionId().toString(),auction.getTenantCode(),2);

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("auctionCode", auction.getAuctionCode());
            param.put("tenantCode", auction.getTenantCode());
            param.put("dataStateStr", "0,1");
            List<AtSingleAuctionGinfo> atSingleAuctionGinfos = queryatAuctionGinfoModelPage(param);
            for (AtSingleAuctionGinfo info : atSingleAuctionGinfos) {
                updateatAuctionGinfoState(info.getAuctionGinfoId(), -1, info.getDataState(), null);
                // 释放资源
                releaseDt(info, 0);
            }
            return "没人报名，或者报名人数少于最底参与人数，结束场次";
        } else {
            // Otherwise the Ginfo records in state 0 or 1 are loaded. If there are none, the
            // auction is set to 2 and "ERROR" is returned.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("auctionCode", auction.getAuctionCode());
            param.put("tenantCode", auction.getTenantCode());
            param.put("dataStateStr", "0,1");
            List<AtSingleAuctionGinfo> atSingleAuctionGinfos = queryatAuctionGinfoModelPage(param);
            if (ListUtil.isEmpty(atSingleAuctionGinfos)) {
                updateStateatAuctionModel(auction.getAuctionId(), 2, auction.getDataState(), null);
                logger.error("ats.AtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfos", param.toString());
                return "ERROR";
            }
            // The auction moves to state 1. auctionAdate must be set, because it is compared just
            // below.
            updateStateatAuctionModel(auction.getAuctionId(), 1, auction.getDataState(), null);
            Date date = DateUtil.date();
            Date auctionSdate = auction.getAuctionSdate();
            Date auctionAdate = auction.getAuctionAdate();
            // Enrollments move from 1 to 3 and collections to 1 when auctionAdate is now or later,
            // or when auctionAdate is before the start and the start is less than five minutes
            // away. Example: start 10:00, auctionAdate 09:00 and now 09:57 is 3 minutes, so the
            // update runs; at 09:50 it does not.
            if (auctionAdate.compareTo(date) >= 0
                    || auctionAdate.compareTo(auctionSdate) < 0 && (auctionSdate.getTime() - date.getTime()) < 5 * 60 * 1000) {
                //自己更改状态
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("auctionCode", auction.getAuctionCode());
                maps.put("tenantCode", auction.getTenantCode());
                maps.put("dataState", "3");
                maps.put("oldDataState", "1");
                logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.更新竞标开始状态:"
                        + JsonUtil.buildNonNullBinder().toJson(maps));
                updateAllAuctionEnrollDQDstateModel(maps);
                updateCollection(auction.getAuctionId().toString(),auction.getTenantCode(),1);
            }
            List<String> goodsIds = new ArrayList<String>();
            // Each listed Ginfo not yet in state 1 is moved from 0 to 1, without checking the
            // result, and every listed Ginfo's id is collected.
            for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfos) {
                logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveStartOrEnd.atAuctionGinfo.getAuctionGinfoId():"
                        + atSingleAuctionGinfo.getAuctionGinfoId());
                if (atSingleAuctionGinfo.getDataState() != 1) {
                    updateatAuctionGinfoState(atSingleAuctionGinfo.getAuctionGinfoId(), 1, 0, null);
                }
                goodsIds.add(atSingleAuctionGinfo.getAuctionGinfoId().toString());
            }
            // Returns JSON with the auction under atAuctionStr and the Ginfo ids, as a JSON array
            // string, under goodsInfoIdListStr.
            Map<String, String> resp = new HashMap<String, String>();
            resp.put("atAuctionStr", JsonUtil.buildNonDefaultBinder().toJson(auction));
            resp.put("goodsInfoIdListStr", JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
            return JsonUtil.buildNonDefaultBinder().toJson(resp);
        }
    }

    /**
     * 竞拍结束 批量
     *
     * @param auctionId
     */
    @Override
    public String auctionEndWithTimer(String auctionId, String endTime) throws ApiException {
        logger.error("======================修改数据为结束==========auctionId=" + auctionId + " endTime" + endTime);
        // As in the start method, auctionId is the auction code. The auction goes to state 2 with
        // endTime stored as auctionEdate, with a null oldDataState and an unchecked result. Then
        // enrollments go to 4, collections to 2, and clearingMargin settles the deposits.
        Map<String, Object> auctionMap = new HashMap<String, Object>();
        auctionMap.put("auctionCode", auctionId);
        AtSingleAuction auction = atsAuctionMapper.getAuctionByCode(auctionMap);
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("auctionEdate", DateUtil.parseDateTime(endTime));
        updateStateatAuctionModel(auction.getAuctionId(), 2, null, map1);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("auctionCode", auction.getAuctionCode());
        maps.put("tenantCode", auction.getTenantCode());
        maps.put("dataState", "4");
        updateAllAuctionEnrollDstateModel(maps);
        updateCollection(auction.getAuctionId().toString(),auction.getTenantCode(),2);
        clearingMargin(auction.getAuctionId());
        logger.error("======================修改数据完成===========");
        return "SUCCESS";
    }

    @Override
    public String auctionTestApi(String param1, String param2) throws ApiException {

        return "success";
    }

    /**
     * 判断手撕竞拍竞拍开始结束
     *
     * @param atSingleAuction
     * @param oldAtDataState
     * @param oldGInfoState
     * @param date
     * @param dateStr
     */
    private void disposeSignAuction(AtSingleAuction atSingleAuction, Integer oldAtDataState, Integer oldGInfoState,
                                    Date date, String dateStr, AtSingleAuctionGinfo atSingleAuctionGinfo) {
        // 更改状态 防止已经变为下一步骤不变了
        if (!updateStateatAuctionModel(atSingleAuction.getAuctionId(), oldAtDataState, oldAtDataState, null)) {
            return;
        }
        Date auctionSdate = atSingleAuction.getAuctionSdate();
        Date auctionEdate = atSingleAuction.getAuctionEdate();
        // 精确到时分秒
        SimpleDateFormat dateToTime = new SimpleDateFormat("HH:mm:ss");
        String sdateStr = dateToTime.format(auctionSdate);
        String edateStr = dateToTime.format(auctionEdate);
        String dateTimeStr = dateToTime.format(date);
        // 相差几秒
        float twoHourDiff = Float.parseFloat(getTwoHourDiff(sdateStr, dateTimeStr));
        if (twoHourDiff <= 0) {
            boolean auctionflag = false;
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("auctionCode", atSingleAuction.getAuctionCode());
            maps.put("tenantCode", atSingleAuction.getTenantCode());
            // 更改主单状态 标的状态 报名状态
            updateStateatAuctionModel(atSingleAuction.getAuctionId(), 1, oldAtDataState, null);
            updateatAuctionGinfoState(atSingleAuctionGinfo.getAuctionGinfoId(), 1, oldGInfoState, null);
            maps.put("dataState", "3");
            maps.put("oldDataState", "1");
            updateAllAuctionEnrollDstate(maps);
            updateCollection(atSingleAuction.getAuctionId().toString(),atSingleAuction.getTenantCode(),1);
            Date eDateEnd = new Date();
            boolean flag = false;
            // 比较如果结束 更改标的状态
            String edateNewStr = dateStr + " " + edateStr;
            SimpleDateFormat time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date parse = time2.parse(edateNewStr);
                if (atSingleAuctionGinfo.getAuctionruleDelayflag() == 0) {
                    eDateEnd = parse;
                    twoHourDiff = Float.parseFloat(getTwoHourDiff(edateStr, dateTimeStr));
                    if (twoHourDiff <= 0) {
                        flag = true;
                    }
                } else if (atSingleAuctionGinfo.getAuctionruleDelayflag() == 1) {
                    // 如果延时则加上延长时间
                    eDateEnd = new Date(parse.getTime() + (atSingleAuction.getAuctionruleDelaysum() * 60 * 1000));
                    // 判断是否 小于现在时间 如果小于则本期结束应该开始评标
                    if (eDateEnd.before(date)) {
                        flag = true;
                    }
                }
            } catch (ParseException e) {
                logger.error(
                        "ats.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.disposeSignAuction,时间转换出错",
                        e.getMessage());
                e.printStackTrace();
            }
            if (flag) {
                if (atSingleAuctionGinfo.getDataState() == 1) {
                    logger.error("ats.AtAuctionServiceImplAtAuctionServiceImpl.saveSignStartOrEnd.开始评标"
                            + atSingleAuctionGinfo.getAuctionGinfoId());
                    signBidEvaluation(atSingleAuctionGinfo, atSingleAuction);
                }
            }
            if (atSingleAuctionGinfo.getDataState() == 0 || atSingleAuctionGinfo.getDataState() == 1) {
                auctionflag = true;
            }
            // 流拍
            if (!auctionflag) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("auctionEdate", eDateEnd);
                updateStateatAuctionModel(atSingleAuction.getAuctionId(), 2, oldAtDataState, map1);
                // 未结束 结束所有报名
                maps.put("dataState", "4");
                maps.remove("oldDataState");
                updateAllAuctionEnrollDstateModel(maps);
                updateCollection(atSingleAuction.getAuctionId().toString(),atSingleAuction.getTenantCode(),2);
            }
        }
    }


	// ---- from AtsAuctionServiceImpl.12.java

    /**
     * 评标
     */
    private void signBidEvaluation(AtSingleAuctionGinfo atSingleAuctionGinfo,AtSingleAuction atAuction) {
        logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.start", "开始评标 "+atSingleAuctionGinfo.getAuctionGinfoId());
        // The update from 1 to 1 acts as a guard: when no row is updated, the evaluation stops
        // here.
        if(!updateStateatAuctionGinfoModel(atSingleAuctionGinfo.getAuctionGinfoId(), 1 ,1, null)){
            logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.error", atSingleAuctionGinfo.getAuctionGinfoId());
            return;
        }
        Map<String, Object>maps  =  new HashMap<String, Object>();
        maps.put("auctionGinfoCode", atSingleAuctionGinfo.getAuctionGinfoCode());
        maps.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
        // The bids for this Ginfo are loaded. With none, the Ginfo moves from 1 to -1 and no win
        // is recorded.
        List<AtSingleAuctionPrice> list=atsAuctionPriceService.queryatAuctionPricePage(maps).getList();
//        处理无人出价的情况
        if(ListUtil.isEmpty(list) || list.size()==0){
        	updateatAuctionGinfoState(atSingleAuctionGinfo.getAuctionGinfoId(), -1, 1, null);
        	logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.no", "凭标结束(流标):无人出价 "+atSingleAuctionGinfo.getAuctionGinfoId());
            return;
		}
        // A Ginfo whose in-memory copy is already in state 2 is not evaluated twice.
        if(atSingleAuctionGinfo.getDataState()==2){
        	logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.state", "凭标结束(已凭标) "+atSingleAuctionGinfo.getAuctionGinfoId());
            return;
		}
        // The win record takes the Ginfo's money as the amount, its current price as the winning
        // price and its recorded winner as the buyer. The Ginfo is then set from 1 to 2 and the
        // order is built.
        AtAuctionWinDomain atAuctionWin = new AtAuctionWinDomain();
        atAuctionWin.setAuctionName(atAuction.getAuctionName());
        atAuctionWin.setAuctionCode(atAuction.getAuctionCode());
        atAuctionWin.setAuctionType(atAuction.getAuctionType());
        atAuctionWin.setAuctionGinfoCode(atSingleAuctionGinfo.getAuctionGinfoCode());
        atAuctionWin.setAuctionGinfoName(atSingleAuctionGinfo.getAuctionGinfoName());
        atAuctionWin.setAuctionWinAmount(atSingleAuctionGinfo.getAuctionGinfoMoney());
        atAuctionWin.setMemberCode(atSingleAuctionGinfo.getMemberCode());
        atAuctionWin.setMemberName(atSingleAuctionGinfo.getMemberName());
        atAuctionWin.setMemberBcode(atSingleAuctionGinfo.getAuctionGinfoMem());
        atAuctionWin.setMemberBname( atSingleAuctionGinfo.getAuctionGinfoMemname());
        atAuctionWin.setMemberCcode(atSingleAuctionGinfo.getMemberCcode());
        atAuctionWin.setMemberCname(atSingleAuctionGinfo.getMemberCname());
//        成功竞拍的最高价格
        atAuctionWin.setAuctionWinNow(atSingleAuctionGinfo.getAuctionGinfoPrice());
        atAuctionWin.setTenantCode(atSingleAuctionGinfo.getTenantCode());
//        生成竞拍成功记录
        atsAuctionWinService.saveatAuctionWin(atAuctionWin);
        updateStateatAuctionGinfoModel(atSingleAuctionGinfo.getAuctionGinfoId(), 2 ,1, null);
        saveSignOrder(atSingleAuctionGinfo.getAuctionGinfoId(),atAuction);
        logger.error("ats.AtAuctionServiceImpl.signBidEvaluation.end", "评标结束 "+atSingleAuctionGinfo.getAuctionGinfoId());
    }
    /**
     *
     * 描述 平台生成单品订单
     */
    private void saveSignOrder(Integer atAuctionGinfoId, AtSingleAuction atSingleAuction){
        // Reloads the Ginfo together with its goods and builds one order for each top-level
        // category among those goods.
        if(null==atAuctionGinfoId){
            return;
        }
        logger.error("开始生成单品订单：", atAuctionGinfoId);
         AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfo(atAuctionGinfoId);
         if(null==atSingleAuctionGinfo){
             logger.error("ats.AtAuctionServiceImpl.saveSignOrder", "生成单品订单查询包裹信息出错，atAuctionGinfo："+atSingleAuctionGinfo);
             return;
         }
         List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
         Set<String> classtreeSet = new HashSet<String>();
         for(AtSingleAuctionGoods  itemList :atSingleAuctionGinfo.getAtSingleAuctionGoodsDomain()){
             Map<String, Object> map = new HashMap<String, Object>();
             map.put("classtreeCode", itemList.getClasstreeCode());
             map.put("tenantCode", itemList.getTenantCode());
             // Goods are grouped by the text before the first slash of the category full name; for
             // example, "A/B/C" gives "A". A name without a slash is already top-level and is kept
             // whole.
             String full_name = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeFullName", map);
             int index = full_name.indexOf("/");
             String first = index < 0 ? full_name : full_name.substring(0, index);
             classtreeSet.add(first);
             itemList.setClasstree(first);
             //更新商品库中状态为已处理
             Map<String, Object> mapss = new HashMap<String, Object>();
             mapss.put("goodsCode", itemList.getGoodsCode());
             mapss.put("tenantCode", itemList.getTenantCode());
             try{
                 // Marks each goods item as dealt with in the resource service. Failures are only
                 // logged.
                 getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeDeal", mapss);
             }catch (Exception e){
                 logger.error("ats.AtAuctionServiceImpl.saveatAuctionGinfoBatch|||", e);
             }
         }
         logger.error("saveSignOrder:001",classtreeSet.size());
         // This contract type is used to read the order settings. cateSignOrder later replaces the
         // type on every order.
         String shoppingType= "19";
         Map<String, Object> map = null;
         OrderDomain orderDomain = null;
         Iterator<String> it = classtreeSet.iterator();
         HashMap params = new HashMap();
         params.put("userinfoCode", atSingleAuctionGinfo.getAuctionGinfoMem());
         params.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
         // The winner's user record supplies the receipt phone when it is found.
         String result = internalInvoke("um.user.getUserinfoByCode", params);
         UmUserinfo uminfo=(UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(result, UmUserinfo.class);
         // One order with a single package is built per category. Goods whose category matches
         // become lines with quantity 1, an inmoney equal to the Ginfo's price minus its start
         // price, and the goods' own start price. Example: Ginfo price 1200 and start 1000 give
         // inmoney 200 on every matching line.
         while (it.hasNext()) {
             orderDomain = new OrderDomain();
             map = new HashMap<String, Object>();
             //获取信用类型
             TypeBean typeBean = getOcSetting(shoppingType, atSingleAuctionGinfo.getTenantCode());
             if(null != typeBean){
                 orderDomain.setContractBlance(typeBean.getBlance());
                 orderDomain.setContractPmode(typeBean.getPmode());
                 map.put("contractBlance", typeBean.getBlance());
                 map.put("contractPmode", typeBean.getPmode());
             }
             orderDomain.setContractType(shoppingType);
             orderDomain.setGoodsReceiptMem(atSingleAuctionGinfo.getAuctionGinfoMemname());//收货人联系人
             orderDomain.setGoodsSupplierName(atSingleAuction.getAuctionName());//商品供应商
             if(null != uminfo){
                 orderDomain.setGoodsReceiptPhone(uminfo.getUserinfoPhone());//收货人联系电话
             }
            orderDomain.setContractNbillcode(atSingleAuctionGinfo.getAuctionCode());//外部单据号
            orderDomain.setContractNbbillcode(atSingleAuctionGinfo.getAuctionGinfoCode());//二级外部单号
             List<PackageDomain> packageList = new ArrayList<PackageDomain>();
             orderDomain.setMemberBcode(atSingleAuctionGinfo.getAuctionGinfoMem());
             orderDomain.setMemberBname(atSingleAuctionGinfo.getAuctionGinfoMemname());
             orderDomain.setTenantCode(atSingleAuctionGinfo.getTenantCode());
             orderDomain.setMemberCcode(atSingleAuctionGinfo.getMemberCcode());
             orderDomain.setMemberCname(atSingleAuctionGinfo.getMemberCname());
             orderDomain.setMemberCode(atSingleAuctionGinfo.getMemberCode());// 企业id
             orderDomain.setMemberName(atSingleAuctionGinfo.getMemberName());
             String memberCode = atSingleAuctionGinfo.getAuctionGinfoMem();
             List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
             String classtree =it.next();
             PackageDomain packageDomain = new PackageDomain();// 包裹
             BigDecimal goodsWeight = BigDecimal.ZERO;
                 for (AtSingleAuctionGoods atAuctionGoods : atSingleAuctionGinfo.getAtSingleAuctionGoodsDomain()) {
                     if (classtree.equals(atAuctionGoods.getClasstree())) {
                         OcContractGoodsDomain ocContractGoodsType = new OcContractGoodsDomain();
                         BigDecimal auto_price = atSingleAuctionGinfo.getAuctionGinfoPrice();
                         BigDecimal frame_price = atSingleAuctionGinfo.getPricesetNprice();
                         BigDecimal resultPrice =auto_price.subtract(frame_price);
                         ocContractGoodsType.setContractGoodsInmoney(resultPrice);// 成交价减起始价
                         ocContractGoodsType.setPricesetNprice(atAuctionGoods.getPricesetNprice()); //标的起始价
                         ocContractGoodsType.setGoodsCamount(BigDecimal.ONE);// 数量
                         ocContractGoodsType.setGoodsNum(BigDecimal.ONE);// 数量,默认为一件
                         ocContractGoodsType.setGoodsSupplyweight(atAuctionGoods.getGoodsSupplyweight());//重量(有时是重量有时是面积)
                         // The supply weights of the matching goods are summed into the order
                         // weight.
                         goodsWeight = goodsWeight.add(ocContractGoodsType.getGoodsSupplyweight());
                         ocContractGoodsType.setGoodsName(atAuctionGoods.getGoodsName());//商品名称
                         ocContractGoodsType.setPartsnameWeightunit(atAuctionGoods.getPartsnameWeightunit());//计量单位
                         ocContractGoodsType.setWarehouseCode(atAuctionGoods.getWarehouseCode());//仓库信息
                         ocContractGoodsType.setWarehouseName(atAuctionGoods.getWarehouseName());
                         ocContractGoodsType.setGoodsNo(atAuctionGoods.getGoodsNo());//商品货号
                         ocContractGoodsType.setGoodsCode(atAuctionGoods.getGoodsCode()); // 商品id
                         ocContractGoodsType.setSkuCode(atAuctionGoods.getSkuCode()); // sku id
                         ocContractGoodsType.setSkuNo(atAuctionGoods.getSkuNo());// SKU货号
                         ocContractGoodsType.setGoodsProperty5(atAuctionGoods.getGoodsProperty5());
                         ocContractGoodsType.setSkuName(atAuctionGoods.getGoodsName());//sku名称（前台显示）
                         ocContractGoodsType.setGoodsRemark(atAuctionGoods.getGoodsRemark());// 备注
                         ocContractGoodsType.setGoodsOrigin("19");
                         ocContractGoodsType.setDataPic(atAuctionGoods.getDataPic());//商品图片
                         ocContractGoodsType.setClasstreeName(atAuctionGoods.getClasstreeName());// 商品类型
                         ocContractGoodsType.setClasstreeCode(atAuctionGoods.getClasstreeCode());// 分类编码
                         ocContractGoodsType.setMemberBcode(atSingleAuctionGinfo.getMemberCcode());// 卖方企业id
                         ocContractGoodsType.setMemberBname(atSingleAuctionGinfo.getMemberCname());// 卖方企业名称
                         ocContractGoodsType.setMemberCode(memberCode);
                         ocContractGoodsType.setMemberName(memberCode);
                         ocContractGoodsType.setTenantCode(atSingleAuctionGinfo.getTenantCode());
                         contractGoodsList.add(ocContractGoodsType);
                     }
                 }
                 logger.error("加入包裹之前的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
                 packageDomain.setMemberCode(memberCode);// 包裹所属商家
                 packageDomain.setMemberName(memberCode);
                 // CalculationMoney prices the lines and returns the order total, which becomes
                 // both the contract inmoney and the contract money.
                 BigDecimal goodsMoney=CalculationMoney(contractGoodsList, atSingleAuctionGinfo.getAppmanageIcode(), atSingleAuctionGinfo.getTenantCode(),orderDomain,atSingleAuction);//计算合同、订单的总金额
                 packageDomain.setContractGoodsList(contractGoodsList);
                 logger.error("加入包裹之后的contractGoodsList",JsonUtil.buildNormalBinder().toJson(contractGoodsList));
                 packageList.add(packageDomain);
             orderDomain.setPackageList(packageList);
             orderDomain.setContractInmoney(goodsMoney);// 合同的计算入账金额
             orderDomain.setContractMoney(goodsMoney);//合同的实际付款金额
             orderDomain.setGoodsWeight(goodsWeight);
             orderDomainList.add(orderDomain);
        }
        cateSignOrder(orderDomainList, shoppingType, atSingleAuction,atSingleAuctionGinfo.getAuctionGinfoCode());
    }

    /**
     *凭标后生成订单
     */
    public void cateSignOrder(List<OrderDomain> orderDomainList, String contractType,AtSingleAuction atSingleAuction,String auctionGinfoCode) {
        // contractType is always overwritten with "02", whatever the argument holds.
        contractType = "02";
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        // Collects the shopping-goods ids of all packages across every order. It is not used after
        // the loop.
        List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain = null;
            orderDomain.setContractType(contractType);
            // An order that fails to convert or to package is logged and skipped, and the
            // remaining orders are still sent.
            try {
                contractDomain = makeSignContractDomain(orderDomain, contractType, atSingleAuction,auctionGinfoCode);
                if(null == contractDomain){
                    logger.error("ats.AtAuctionServiceImpl.cateSignOrder.contractDomain");
                    continue;
                }
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList,
                        orderDomain.getGiftSkuIdList()));
            } catch (Exception e) {
                logger.error("ats.AtAuctionServiceImpl.cateSignOrder.ex", e);
                continue;
            }
            ocContractDomainList.add(contractDomain);
        }

        // All contracts are sent in one call to oc.contractEngine.sendBatchSaveContract. Failures
        // are logged, not thrown.
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("ocContractDomainList", JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        try{
            String code =(String) getInternalRouter().inInvoke("oc.contractEngine.sendBatchSaveContract",pmap);
            logger.error("ats.AtAuctionServiceImpl凭标后生成单品订单结束code=", code);
        }catch (Exception e){

            logger.error("ats.AtAuctionServiceImpl凭标后生成单品订单结束出错", e);
        }
    }
    public OcContractDomain makeSignContractDomain( OrderDomain orderDomain,String contractType,AtSingleAuction atSingleAuction,String auctionGinfoCode) throws Exception{
        // Returns null for a null order, a null auction or an empty Ginfo code, and also when the
        // copy fails.
        if (null == orderDomain) {
            logger.error("OcServiceRepository.makeSignContractDomain", "UserSession is null");
            return null;
        }
        if (null == atSingleAuction) {
            logger.error("OcServiceRepository.makeSignContractDomain", "======++=====atAuction is null======++=====");
            return null;
        }
        if (StringUtils.isEmpty(auctionGinfoCode)) {
            logger.error("OcServiceRepository.makeSignContractDomain", "auctionGinfoCode is null");
            return null;
        }
        OcContractDomain contractDomain = new OcContractDomain();
        try {
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
        } catch (Exception e) {
            logger.error("OcServiceRepository.makeSignContractDomain.ex", e);
            return null;
        }

        // The contract type falls back to the argument, or to a fixed label, only when the copied
        // order has none.
        if (StringUtils.isBlank(contractDomain.getContractType())) {
            if (StringUtils.isBlank(contractType)) {
                contractType = "竞拍订单";
            }
            contractDomain.setContractType(contractType);
        }
        // Balance and payment mode come from the flow setting only when the contract's own values
        // are blank.
        TypeBean typeBean = getOcSetting(contractDomain.getContractType(), contractDomain.getTenantCode());
        if (null != typeBean) {
            if (StringUtils.isBlank(contractDomain.getContractBlance())) {
                contractDomain.setContractBlance(typeBean.getBlance());
            }
            if (StringUtils.isBlank(contractDomain.getContractPmode())) {
                contractDomain.setContractPmode(typeBean.getPmode());
            }
        }
        // Gives the order a default package when it has none. cateSignOrder then builds the
        // contract's packages from the order's list.
        createPackageDomainListOnOrder_temp(orderDomain);
        contractDomain.setMemberBcode(orderDomain.getMemberBcode());
        contractDomain.setMemberBname(orderDomain.getMemberBname());
        contractDomain.setTenantCode(orderDomain.getTenantCode());
        contractDomain.setContractNbbillcode(auctionGinfoCode);
        contractDomain.setDataBmoney(orderDomain.getContractMoney());
        contractDomain.setMemberCcode(orderDomain.getMemberCcode());
        contractDomain.setMemberCname(orderDomain.getMemberCname());
        return contractDomain;
    }

    /**
     * 计算两个时间差，返回的是小时数
     */
    private String getTwoHourDiff(String st1, String st2) {

        // Both arguments are HH:mm:ss. When st1's hour is earlier than st2's, the result is "0".
        // Otherwise it is the number of hours between them as a decimal string, or "0" when st1 is
        // not later. Example: "10:30:00" and "09:00:00" give "1.5", while "09:10:00" and
        // "09:20:00" give "0".
        String[] kk = null;
        String[] jj = null;
        kk = st1.split(":");
        jj = st2.split(":");
        if (Integer.parseInt(kk[0]) < Integer.parseInt(jj[0])) {

            return "0";
        } else {

            double y =Double.parseDouble(kk[0])+Double.parseDouble(kk[1])/60+Double.parseDouble(kk[2])/60/60;
            double u =Double.parseDouble(jj[0])+Double.parseDouble(jj[1])/60+Double.parseDouble(jj[2])/60/60;
            if((y-u)>0){
                return y-u+"";
            }else{
                return "0";
            }
        }
    }

    /**
     *
     * 描述 根据日期判断是周几
     */
    private int getWeek(String dates) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat( "yyyy-MM-dd");
        Date d=null;
        try {
            d = f.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w == 0) {
            w = 7;
        }
        return w;

    }

    /**
     * @return  List按分隔符拼接为String
     */
    private String listToString(List<String> list, String separator) {
        // Joins the elements with no trailing separator: ["a","b","c"] with "," gives "a,b,c". An
        // empty list appends nothing.
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuffer.append(list.get(i));
            } else {
                stringBuffer.append(list.get(i)).append(separator);
            }
        }
        return stringBuffer.toString();
    }

}
