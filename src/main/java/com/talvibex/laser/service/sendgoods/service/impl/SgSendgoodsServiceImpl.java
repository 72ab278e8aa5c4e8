/*
 * Stores and reads send-goods bills and the rows that hang off them (goods lines, packages, send
 * data, send data backups and contractpro rows), and moves them through their states, each table
 * through its own mapper. Each entity takes the same path: BeanUtils copies a domain object onto a
 * model, create fills in defaults (state 0, time stamps read from the database, a generated code),
 * and the mapper writes it. Reads go the other way, and a bill is rebuilt with its goods and
 * packages attached. Write failures become unchecked ApiException codes built from SYS_CODE; read
 * failures are logged and come back as null or zero. Saving a bill writes its control row first
 * and the bill carries that row's sequence number; some flows then call other services through
 * internalInvoke or queue the bill on one static engine shared by every instance.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgContractproMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsDataMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsDatabakMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsGoodsMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsMapper;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsPackageMapper;
import com.talvibex.laser.service.sendgoods.domain.*;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineDomainPutThread;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEnginePollThread;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineService;
import com.talvibex.laser.service.sendgoods.model.*;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsCtrlService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsDatalistService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The send-goods bills (sg_sendgoods) with their goods, packages, send data and its backups,
 * written the way the contract service keeps its orders; it also holds the shared send-goods engine
 * queue (SendgoodsEngineService, fed by SendgoodsEngineDomainPutThread), built on first use with
 * its poll threads.
 */
public class SgSendgoodsServiceImpl extends BaseServiceImpl implements SgSendgoodsService {

	/**
	 * Prefix of the log messages and ApiException codes in this class. Each use appends the method
	 * name and a suffix: .ex wraps a mapper exception, .check marks a failed tenant check, and
	 * .null or .num mark an absent row or an affected count the method does not accept.
	 */
	private static final String SYS_CODE = "sg.SgSendgoodsServiceImpl";

	/**
	 * Mappers for five of the tables this class writes. Each is set through its setter and is null
	 * until then, so any method that reaches a table needs that mapper set first.
	 */
	private SgSendgoodsMapper sgSendgoodsMapper;
	private SgSendgoodsGoodsMapper sgSendgoodsGoodsMapper;
	private SgSendgoodsDataMapper sgSendgoodsDataMapper;
	private SgSendgoodsDatabakMapper sgSendgoodsDatabakMapper;
	private SgSendgoodsPackageMapper sgSendgoodsPackageMapper;
	/**
	 * Send-list service. saveSendgoodsData(SgSendgoodsData) hands it a one-row list, and
	 * saveSendSendgoodsData then posts each saved row through it.
	 */
	private SgSendgoodsDatalistService sgSendgoodsDatalistService;
	/**
	 * Mapper for contractpro rows, the sixth table, handled by the contractpro methods near the
	 * end of the class.
	 */
	private SgContractproMapper sgContractproMapper;

	public void setSgContractproMapper(SgContractproMapper sgContractproMapper) {
		this.sgContractproMapper = sgContractproMapper;
	}
	/**
	 * Control-row service. saveSendgoods asks it for a new row and keeps the returned sequence
	 * number; updateSendgoodsFlowState reads and rewrites the row by tenant and bill code.
	 */
	private SgSendgoodsCtrlService sgSendgoodsCtrlService;

	public void setSgSendgoodsCtrlService(SgSendgoodsCtrlService sgSendgoodsCtrlService) {
		this.sgSendgoodsCtrlService = sgSendgoodsCtrlService;
	}

	public void setSgSendgoodsMapper(SgSendgoodsMapper sgSendgoodsMapper) {
		this.sgSendgoodsMapper = sgSendgoodsMapper;
	}

	public void setSgSendgoodsGoodsMapper(SgSendgoodsGoodsMapper sgSendgoodsGoodsMapper) {
		this.sgSendgoodsGoodsMapper = sgSendgoodsGoodsMapper;
	}

	public void setSgSendgoodsDataMapper(SgSendgoodsDataMapper sgSendgoodsDataMapper) {
		this.sgSendgoodsDataMapper = sgSendgoodsDataMapper;
	}

	public void setSgSendgoodsDatabakMapper(SgSendgoodsDatabakMapper sgSendgoodsDatabakMapper) {
		this.sgSendgoodsDatabakMapper = sgSendgoodsDatabakMapper;
	}

	public void setSgSendgoodsPackageMapper(SgSendgoodsPackageMapper sgSendgoodsPackageMapper) {
		this.sgSendgoodsPackageMapper = sgSendgoodsPackageMapper;
	}

	public void setSgSendgoodsDatalistService(SgSendgoodsDatalistService sgSendgoodsDatalistService) {
		this.sgSendgoodsDatalistService = sgSendgoodsDatalistService;
	}

	/**
	 * Monitor that guards the lazy creation of sendgoodsEngineService. It is static, so all
	 * instances of this class share it and share one engine.
	 */
	private static Object lock = new Object();
	/**
	 * Engine queue shared by all instances. It is null until the first getSendgoodsEngineService
	 * call builds it, and it is never replaced after that.
	 */
	private static SendgoodsEngineService sendgoodsEngineService;

	/**
	 * Returns the shared engine and builds it on the first call. The null check and the creation
	 * both run under lock, so two threads calling at once cannot build two engines; every later
	 * call takes the lock and gets the same instance.
	 */
	public static SendgoodsEngineService getSendgoodsEngineService() {
		synchronized (lock) {
			if (null == sendgoodsEngineService) {
				// The engine is built around the bean looked up by the name
				// sgSendgoodsEngineService through SpringApplicationContextUtil, so the first call
				// needs that lookup to succeed.
				sendgoodsEngineService = new SendgoodsEngineService(
						(SgSendgoodsEngineService) SpringApplicationContextUtil.getBean("sgSendgoodsEngineService"));
				// Twenty poll threads are added to the engine's poll pool once, at creation.
				// Changing this number changes how many pollers the engine has for the rest of the
				// class's life.
				for (int i = 0; i < 20; i++) {
					sendgoodsEngineService.addPollPool(new SendgoodsEnginePollThread(sendgoodsEngineService));
				}
			}
			return sendgoodsEngineService;
		}
	}

	/**
	 * Reads the current time from the database, not the JVM, so time stamps follow the database
	 * clock. On a mapper failure it logs and returns null, and the caller then stores a null
	 * gmtCreate or gmtModified.
	 */
	private Date getSysDate() {
		try {
			return this.sgSendgoodsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/** A bill with its goods and packages. */
	private SgSendgoodsReDomain makeSgSendgoodsReDomain(SgSendgoods sgSendgoods) {
		// Null in gives null out. getSendgoods and the by-code lookups rely on this to pass a
		// missing row through as null.
		if (null == sgSendgoods) {
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
		try {
			// If the bill's own fields cannot be copied, the whole result is null, so a caller
			// cannot tell a copy failure from a missing bill.
			BeanUtils.copyAllPropertys(sgSendgoodsReDomain, sgSendgoods);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSgSendgoodsReDomain", e);
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sgSendgoods.getTenantCode());
		map.put("sendgoodsCode", sgSendgoods.getSendgoodsCode());
		// Goods and packages are both queried with the tenant and bill code. A failed goods query
		// returns null, which leaves the goods list empty but does not stop the package query.
		List<SgSendgoodsGoods> goodsList = this.querySendgoodsGoodsModelPage(map);
		List<SgSendgoodsGoodsDomain> goodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
		List<SgSendgoodsPackageReDomain> packageDomainList = new ArrayList<SgSendgoodsPackageReDomain>();
		try {
			if (null != goodsList) {
				for (SgSendgoodsGoods sgSendgoodsGoods : goodsList) {
					SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
					BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgSendgoodsGoods);
					goodsDomainList.add(sgSendgoodsGoodsDomain);
				}
			}
			// The package query runs inside the same try as the goods copy, so it is reached only
			// if every goods line copied.
			List<SgSendgoodsPackage> packageList = this.querySendgoodsPackageModelPage(map);
			if (null != packageList) {
				for (SgSendgoodsPackage sgSendgoodsPackage : packageList) {
					SgSendgoodsPackageReDomain sgSendgoodsPackageReDomain = new SgSendgoodsPackageReDomain();
					BeanUtils.copyAllPropertys(sgSendgoodsPackageReDomain, sgSendgoodsPackage);
					packageDomainList.add(sgSendgoodsPackageReDomain);
				}
			}
		} catch (Exception e) {
			// A copy failure in either loop is logged, and the lists keep what was built up to
			// that point. A failure among the goods also skips the package query, so the package
			// list stays empty.
			this.logger.error(SYS_CODE + ".makeSgSendgoodsReDomain.list", e);
		}
		// Both lists are set even when empty, so callers get empty lists rather than null for a
		// bill with no goods or no packages.
		sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(goodsDomainList);
		sgSendgoodsReDomain.setSgSendgoodsPackageReDomainList(packageDomainList);
		return sgSendgoodsReDomain;
	}

	/** The bill's control row (its flow state), as the contract keeps one per order. */
	private String saveSgSendgoodsCtrl(SgSendgoods sgSendgoods) {
		// Only the tenant, the bill code and the two contract codes go onto the control row. The
		// bill code must already be set here, and createSendgoods sets it before saveSendgoods
		// calls this.
		SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain = new SgSendgoodsCtrlDomain();
		sgSendgoodsCtrlDomain.setTenantCode(sgSendgoods.getTenantCode());
		sgSendgoodsCtrlDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
		sgSendgoodsCtrlDomain.setContractBillcode(sgSendgoods.getContractBillcode());
		sgSendgoodsCtrlDomain.setContractBbillcode(sgSendgoods.getContractBbillcode());
		// The string the control service returns is what saveSendgoods stores as the bill's
		// sendgoodsCtrlSeqno.
		return this.sgSendgoodsCtrlService.saveSendgoodsCtrl(sgSendgoodsCtrlDomain);
	}

	/** Saves the bill, its goods (which take the bill's code, tenant and order) and its control row. */
	@Override
	public String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// Throws ApiException for a null domain or a blank tenant before anything is written.
		// Otherwise the model gets state 0 unless one was given, database time stamps, and a code
		// from createUUIDString when the code is blank.
		SgSendgoods sgSendgoods = this.createSendgoods(sgSendgoodsDomain);
		// A caller that already holds a control row passes its sequence number, and no new row is
		// made. Otherwise the control row is written before the bill, so a failing bill insert
		// below throws after that row was saved.
		if (StringUtils.isBlank(sgSendgoods.getSendgoodsCtrlSeqno())) {
			sgSendgoods.setSendgoodsCtrlSeqno(this.saveSgSendgoodsCtrl(sgSendgoods));
		}
		this.saveSendgoodsModel(sgSendgoods);
		// The code and sequence number are written back into the caller's own domain object.
		// saveSgSendgoods depends on this, because it queues that same object on the engine
		// afterwards.
		sgSendgoodsDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
		sgSendgoodsDomain.setSendgoodsCtrlSeqno(sgSendgoods.getSendgoodsCtrlSeqno());
		List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
		if (null != goodsList && !goodsList.isEmpty()) {
			for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : goodsList) {
				// Each goods line is forced onto this bill's code and tenant, whatever it carried
				// before. Its contract bill code is taken from the bill only when blank. Copying
				// the tenant also keeps createSendgoodsGoods from rejecting lines that had none.
				sgSendgoodsGoodsDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
				sgSendgoodsGoodsDomain.setTenantCode(sgSendgoods.getTenantCode());
				if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getContractBillcode())) {
					sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoods.getContractBillcode());
				}
			}
			// Goods are written in one batch after the bill. Packages in the domain are not
			// written by this method.
			this.saveSendgoodsGoodsBatch(goodsList);
		}
		return sgSendgoods.getSendgoodsCode();
	}

	@Override
	public String saveSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList) throws ApiException {
		// A null or empty list returns null and writes nothing.
		if (null == sgSendgoodsDomainList || sgSendgoodsDomainList.isEmpty()) {
			return null;
		}
		String sendgoodsCode = "";
		for (SgSendgoodsDomain sgSendgoodsDomain : sgSendgoodsDomainList) {
			// Bills are saved one at a time. If one throws, the bills before it are already
			// written and the rest are not tried. On success the method returns the code of the
			// last bill in the list.
			sendgoodsCode = this.saveSendgoods(sgSendgoodsDomain);
		}
		return sendgoodsCode;
	}

	@Override
	public String saveSgSendGoodsAsync(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// Runs saveSendgoods in the calling thread and returns the bill's code.
		return this.saveSendgoods(sgSendgoodsDomain);
	}

	@Override
	public String sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		return this.saveSendgoods(sgSendgoodsDomain);
	}

	@Override
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException {
		return this.saveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	@Override
	public SgSendgoodsReDomain getSendgoods(Integer sgSendgoodsId) {
		// A null id or a failed read gives null here, through getSendgoodsModelById and then
		// makeSgSendgoodsReDomain.
		return this.makeSgSendgoodsReDomain(this.getSendgoodsModelById(sgSendgoodsId));
	}

	@Override
	public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sgSendgoodsCode) throws ApiException {
		return this.makeSgSendgoodsReDomain(this.getSendgoodsModelByCode(tenantCode, sgSendgoodsCode));
	}

	@Override
	public SgSendgoodsReDomain getSendgoodsReDomainByCode(String tenantCode, String sgSendgoodsCode) throws ApiException {
		return this.getSendgoodsByCode(tenantCode, sgSendgoodsCode);
	}

	@Override
	public SgSendgoodsReDomain getSendgoodsReDomainByNbbillcode(String tenantCode, String contractNbbillcode) throws ApiException {
		// A blank contract Nbbillcode returns null without running a query.
		if (StringUtils.isBlank(contractNbbillcode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractNbbillcode", contractNbbillcode);
		// If several bills share the Nbbillcode, the one the query lists first is returned.
		return this.getSgSendGoods(map);
	}

	@Override
	public SgSendgoodsReDomain getSgSendGoods(Map<String, Object> map) throws ApiException {
		List<SgSendgoods> list = this.querySendgoodsModelPage(map);
		if (null == list || list.isEmpty()) {
			return null;
		}
		// Only the first row is built into a full bill with goods and packages. A failed query,
		// which querySendgoodsModelPage logs, also gives null.
		return this.makeSgSendgoodsReDomain(list.get(0));
	}

	@Override
	public QueryResult<SgSendgoodsReDomain> querySgSendgoodsPageReDomain(Map<String, Object> map) {
		QueryResult<SgSendgoods> queryResult = this.querySendgoodsPage(map);
		QueryResult<SgSendgoodsReDomain> result = new QueryResult<SgSendgoodsReDomain>();
		List<SgSendgoodsReDomain> list = new ArrayList<SgSendgoodsReDomain>();
		// A failed list query leaves a null list here. The result then holds an empty list but
		// still carries the count that querySendgoodsPage read.
		if (null != queryResult.getList()) {
			for (SgSendgoods sgSendgoods : queryResult.getList()) {
				// Each bill costs one goods query and one package query. A bill whose fields
				// cannot be copied is added as a null entry, so the list can hold nulls.
				list.add(this.makeSgSendgoodsReDomain(sgSendgoods));
			}
		}
		// The page tools come from querySendgoodsPage, which sets only the record count on them.
		result.setPageTools(queryResult.getPageTools());
		result.setList(list);
		return result;
	}

	@Override
	public List<SgSendgoods> queryCompensate(Map<String, Object> map) throws ApiException {
		// Returns the raw bill models the map selects, with no goods or packages, or null if the
		// query fails.
		return this.querySendgoodsModelPage(map);
	}

	@Override
	public void updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// Like updateSendgoodsInvate, this is a full updateSendgoods, so the domain must carry a
		// sendgoodsId and a tenant code.
		this.updateSendgoods(sgSendgoodsDomain);
	}

	@Override
	public void updateSendgoodsInvate(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		this.updateSendgoods(sgSendgoodsDomain);
	}

	/** The bill and each of its goods that carry an id are updated. */
	@Override
	public void updateSendgoodsAndDetail(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// The bill is updated first. A goods line that fails afterwards, for example one with a
		// blank tenant code, throws while the bill's update already stands.
		this.updateSendgoods(sgSendgoodsDomain);
		if (null == sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
			return;
		}
		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
			// Lines without a sendgoodsGoodsId are skipped, not inserted, so new lines in the list
			// are ignored.
			if (null != sgSendgoodsGoodsDomain.getSendgoodsGoodsId()) {
				this.updateSendgoodsGoods(sgSendgoodsGoodsDomain);
			}
		}
	}

	/**
	 * A flow step's outcome: the bill goes from the step's old state to its new one; the extra
	 * values the step gave (remap) are written with it. The step's flow, node and process go on the
	 * bill's control row, where the engine's next step reads the node (as the order's flow keeps it).
	 */
	@Override
	public void updateSendgoodsFlowState(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain, Map<String, Object> map) throws ApiException {
		if (null == sgSendgoodsCtrlDomain) {
			return;
		}
		// If no bill row changes, this throws and the control row is left as it was. A null
		// dataState or a blank code skips the state change without error, and the control row
		// below is still rewritten.
		this.updateSendgoodsStateByCode(sgSendgoodsCtrlDomain.getTenantCode(), sgSendgoodsCtrlDomain.getSendgoodsCode(),
				sgSendgoodsCtrlDomain.getDataState(), sgSendgoodsCtrlDomain.getOldDataState(), map);
		SgSendgoodsCtrl sgSendgoodsCtrl = this.sgSendgoodsCtrlService.getSendgoodsCtrlBySenggoodsCode(sgSendgoodsCtrlDomain.getTenantCode(),
				sgSendgoodsCtrlDomain.getSendgoodsCode());
		// With no control row for the bill, the state change above stays and the method returns
		// without error.
		if (null == sgSendgoodsCtrl) {
			return;
		}
		SgSendgoodsCtrlDomain ctrl = new SgSendgoodsCtrlDomain();
		// The stored control row is copied in full, and only the three recflow fields come from
		// the step, so the incoming domain's other fields are not written.
		BeanUtils.copyAllPropertys(ctrl, sgSendgoodsCtrl);
		ctrl.setRecflowCode(sgSendgoodsCtrlDomain.getRecflowCode());
		ctrl.setRecflowNodeCode(sgSendgoodsCtrlDomain.getRecflowNodeCode());
		ctrl.setRecflowPprocessCode(sgSendgoodsCtrlDomain.getRecflowPprocessCode());
		this.sgSendgoodsCtrlService.updateSendgoodsCtrl(ctrl);
	}

	@Override
	public void sendSendgoodsAuByCode(String tenantCode, String sgSendgoodsCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		this.updateSendgoodsStateByCode(tenantCode, sgSendgoodsCode, dataState, oldDataState, map);
	}

	@Override
	public List<SgSendgoodsData> saveSgSendGoodsState(String sendgoodsCode, String tenantCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Takes the bill code before the tenant code, the reverse order of
		// updateSendgoodsStateByCode, and returns a new empty list every time.
		this.updateSendgoodsStateByCode(tenantCode, sendgoodsCode, dataState, oldDataState, expmap);
		return new ArrayList<SgSendgoodsData>();
	}

	@Override
	public void updateSendgoodsPrintNumByCode(Map<String, Object> map) throws ApiException {
		// A null map is ignored. The affected count is not checked, so a code that matches no bill
		// goes through without error.
		if (null == map) {
			return;
		}
		try {
			this.sgSendgoodsMapper.updatePrintNum(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPrintNumByCode.ex", e);
		}
	}

	/** The count of bills the map selects, under "count". */
	@Override
	public Map<String, Object> querySgSendgoodsCount(Map<String, Object> map) throws ApiException {
		Map<String, Object> rmap = new HashMap<String, Object>();
		// A count failure reaches the caller as the mapper's exception. querySendgoodsPage, by
		// contrast, logs that failure and reports 0.
		rmap.put("count", this.sgSendgoodsMapper.count(map));
		return rmap;
	}

	/** Goods of the bills the map selects (the map's keys are the bill's). */
	@Override
	public QueryResult<SgSendgoodsGoods> querySendgoodsByGoodsPage(Map<String, Object> map) {
		return this.querySendgoodsGoodsPage(map);
	}

	@Override
	public SgSendgoodsGoods getSendgoodsGoodsByUser(Map<String, Object> map) {
		// Returns the first goods line the query lists, or null when there is none or the query
		// fails.
		List<SgSendgoodsGoods> list = this.querySendgoodsGoodsModelPage(map);
		if (null == list || list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public QueryResult<SgSendgoods> querySendgoodsReportFrom(Map<String, Object> map) {
		// A plain bill page without goods or packages; the map goes unchanged to both the list
		// query and the count.
		return this.querySendgoodsPage(map);
	}

	@Override
	public QueryResult<SgSendgoodsGoods> querySgSendGoodsGoodsByWhareHouse(Map<String, Object> map) {
		// Same goods page as querySendgoodsGoodsPage; the map goes unchanged to the goods query
		// and its count.
		return this.querySendgoodsGoodsPage(map);
	}

	/** Send data rows, saved and answered with their models. */
	@Override
	public List<SgSendgoodsData> saveSgSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) throws ApiException {
		List<SgSendgoodsData> list = new ArrayList<SgSendgoodsData>();
		// Null or empty input returns an empty list, not null.
		if (null == sgSendgoodsDataDomainList || sgSendgoodsDataDomainList.isEmpty()) {
			return list;
		}
		// All models are built, with each tenant checked, before the single batch insert, so a bad
		// row throws before any row is written.
		for (SgSendgoodsDataDomain sgSendgoodsDataDomain : sgSendgoodsDataDomainList) {
			list.add(this.createSendgoodsData(sgSendgoodsDataDomain));
		}
		try {
			// The returned list holds the same model objects that were passed to insertBatch.
			this.sgSendgoodsDataMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSgSendgoodsDataBatch.ex", e);
		}
		return list;
	}

	@Override
	public SgSendgoodsData saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) throws ApiException {
		// Single-row version: builds the model with its defaults, inserts it, and returns that
		// model.
		SgSendgoodsData sgSendgoodsData = this.createSendgoodsData(sgSendgoodsDataDomain);
		this.saveSendgoodsDataModel(sgSendgoodsData);
		return sgSendgoodsData;
	}

	/**
	 * A send data row becomes its send list: one list row that carries the data's code and
	 * content, saved through the send-list service (which the send queue then posts).
	 */
	@Override
	public List<SgSendgoodsDatalist> saveSendgoodsData(SgSendgoodsData sgSendgoodsData) {
		if (null == sgSendgoodsData) {
			return null;
		}
		SgSendgoodsDatalistDomain sgSendgoodsDatalistDomain = new SgSendgoodsDatalistDomain();
		try {
			// The data row's fields are copied onto the list domain. If the copy fails the result
			// is null, and saveSendSendgoodsData treats null as nothing to send.
			BeanUtils.copyAllPropertys(sgSendgoodsDatalistDomain, sgSendgoodsData);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".saveSendgoodsData", e);
			return null;
		}
		// The list row starts in state 0 whatever state the data row had.
		sgSendgoodsDatalistDomain.setDataState(0);
		List<SgSendgoodsDatalistDomain> list = new ArrayList<SgSendgoodsDatalistDomain>();
		list.add(sgSendgoodsDatalistDomain);
		// Returns what the send-list service saved for this one-row list.
		return this.sgSendgoodsDatalistService.saveSendgoodsDatalistBatch(list);
	}

	/** A send data row is written to its send list and pushed at once. */
	@Override
	public void saveSendSendgoodsData(SgSendgoodsData sgSendgoodsData) {
		List<SgSendgoodsDatalist> list = this.saveSendgoodsData(sgSendgoodsData);
		if (null == list) {
			return;
		}
		for (SgSendgoodsDatalist sgSendgoodsDatalist : list) {
			// Each saved list row is posted in turn through saveApiSendgoodssendList.
			this.sgSendgoodsDatalistService.saveApiSendgoodssendList(sgSendgoodsDatalist);
		}
	}


	private int updateSendgoodsByMap(String statement, Map<String, Object> map) throws ApiException {
		try {
			// Picks the mapper statement by name. lock, remark and extrinsic each have their own
			// statement, and any other name, invstate included, runs updateInvstateByCode. The
			// affected row count is returned, and a mapper failure becomes an ApiException whose
			// code ends in the statement name.
			if ("lock".equals(statement)) {
				return this.sgSendgoodsMapper.updateLockByCode(map);
			} else if ("remark".equals(statement)) {
				return this.sgSendgoodsMapper.updateSgRemark(map);
			} else if ("extrinsic".equals(statement)) {
				return this.sgSendgoodsMapper.updateExtrinsicStateByCode(map);
			}
			return this.sgSendgoodsMapper.updateInvstateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsByMap." + statement, e);
		}
	}

	/** Locks the bill's row (within the caller's transaction). */
	@Override
	public void updateSendgoodsLockByCode(String sendgoodsCode, String tenantCode) throws ApiException {
		// A blank code skips the lock. The row count is ignored, so a code that matches nothing
		// goes through without error.
		if (StringUtils.isBlank(sendgoodsCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("tenantCode", tenantCode);
		this.updateSendgoodsByMap("lock", map);
	}

	@Override
	public String updateSendgoodsRemark(String sendgoodsCode, String sendgoodsRemark, String tenantCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("sendgoodsRemark", sendgoodsRemark);
		map.put("tenantCode", tenantCode);
		// Throws when zero rows change, so a wrong code or tenant is reported. On success it
		// returns the fixed string success.
		if (this.updateSendgoodsByMap("remark", map) <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsRemark.null", "数据为空");
		}
		return "success";
	}

	@Override
	public void updateExtrinsicStateBySendgoodsCode(String sendgoodsCode, String dataOpnextbillstate, String tenantCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("dataOpnextbillstate", dataOpnextbillstate);
		map.put("tenantCode", tenantCode);
		// Writes dataOpnextbillstate, keyed by the same code and tenant as the remark update, and
		// throws when no bill row changes.
		if (this.updateSendgoodsByMap("extrinsic", map) <= 0) {
			throw new ApiException(SYS_CODE + ".updateExtrinsicStateBySendgoodsCode.null", "数据为空");
		}
	}

	/** The bill's invoice state (sendgoodsInvstate) from oldDataState to dataState. */
	@Override
	public void updateContractInvstate(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// invstate has no branch of its own and falls to updateInvstateByCode in
		// updateSendgoodsByMap. The method throws when no row changes.
		if (this.updateSendgoodsByMap("invstate", map) <= 0) {
			throw new ApiException(SYS_CODE + ".updateContractInvstate.null", "数据为空");
		}
	}

	/** The bill goes to cancelled (-1) from the state it has. */
	@Override
	public String updateSendgoodsCancel(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		// The bill is read first so its current state can be passed as the old state of the
		// update. A missing bill throws before any update runs.
		SgSendgoods sgSendgoods = this.getSendgoodsModelByCode(sgSendgoodsDomain.getTenantCode(), sgSendgoodsDomain.getSendgoodsCode());
		if (null == sgSendgoods) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsCancel.null", "数据为空");
		}
		// No extra values are merged into the update, because the map argument is null.
		this.updateSendgoodsStateByCode(sgSendgoods.getTenantCode(), sgSendgoods.getSendgoodsCode(), -1, sgSendgoods.getDataState(), null);
		return "success";
	}

	/** The bills of the pool order go to the given state. */
	private List<SgSendgoodsData> updateSendgoodsStateByContract(SgOccontractReDomain sgOccontractReDomain, Integer dataState) throws ApiException {
		// A null order or blank contract bill code does nothing and still returns an empty list. A
		// failed query also leaves every bill untouched.
		if (null != sgOccontractReDomain && StringUtils.isNotBlank(sgOccontractReDomain.getContractBillcode())) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", sgOccontractReDomain.getTenantCode());
			map.put("contractBillcode", sgOccontractReDomain.getContractBillcode());
			List<SgSendgoods> list = this.querySendgoodsModelPage(map);
			if (null != list) {
				for (SgSendgoods sgSendgoods : list) {
					// Each bill moves from its own current state. The first bill that fails
					// throws; bills before it have already moved and bills after it are left
					// unchanged.
					this.updateSendgoodsStateByCode(sgSendgoods.getTenantCode(), sgSendgoods.getSendgoodsCode(), dataState, sgSendgoods.getDataState(), null);
				}
			}
		}
		return new ArrayList<SgSendgoodsData>();
	}

	@Override
	public List<SgSendgoodsData> updateStateCancelSgSendGoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException {
		// Moves every bill of the order to state -1.
		return this.updateSendgoodsStateByContract(sgOccontractReDomain, -1);
	}

	@Override
	public List<SgSendgoodsData> updateStateSuccessSgSendGoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException {
		// Moves every bill of the order to state 4, through the same per-bill loop as the cancel.
		return this.updateSendgoodsStateByContract(sgOccontractReDomain, 4);
	}

	/** The bill is saved and queued on the send-goods engine, which starts its flow. */
	@Override
	public List<SgSendgoodsData> saveSgSendgoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException {
		// The save writes the new code and control sequence number into this same object, so the
		// engine's put thread receives the saved bill.
		this.saveSendgoods(sgSendgoodsReDomain);
		List<SgSendgoodsDomain> list = new ArrayList<SgSendgoodsDomain>();
		list.add(sgSendgoodsReDomain);
		// Both calls to getSendgoodsEngineService return the same shared instance, which is built
		// on first use. Once the put thread is handed to the put pool, the method returns an empty
		// list.
		getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(getSendgoodsEngineService(), list));
		return new ArrayList<SgSendgoodsData>();
	}

	/** The bill's waybill number (packageBillno) by its code. */
	@Override
	public void updatePackageBillNoBycode(Map<String, Object> map) throws ApiException {
		// A null map or a missing sendgoodsCode key throws before the mapper runs. Any other keys
		// in the map go to the mapper as given.
		if (null == map || null == map.get("sendgoodsCode")) {
			throw new ApiException(SYS_CODE + ".updatePackageBillNoBycode.null", "参数为空");
		}
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.updatePackageBillNoByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePackageBillNoBycode.ex", e);
		}
		// Zero rows changed throws with a .num code, where the state updates use .null for the
		// same case.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updatePackageBillNoBycode.num", "数据为空");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when model is null. Updates pass
	 * the stored row, so the stored values are the starting point of the copy. A copy failure is
	 * logged and returns null.
	 */
	private SgSendgoods makeSendgoods(SgSendgoodsDomain domain, SgSendgoods model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoods();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoods", e);
			return null;
		}
		return model;
	}

	/**
	 * These private helpers throw ApiException without declaring it, which shows ApiException is
	 * unchecked; callers are not made to catch it.
	 */
	private SgSendgoods createSendgoods(SgSendgoodsDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoods.check", "TenantCode为空;");
		}
		SgSendgoods model = this.makeSendgoods(domain, null);
		// A missing state starts at 0. A state set by the caller is kept.
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			// gmtCreate is kept when the caller set one. gmtModified is set on every create. Each
			// value comes from its own database time read, so the two can differ slightly.
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getSendgoodsCode())) {
			// A code supplied by the caller is kept, so callers can choose a bill's code.
			// Otherwise createUUIDString provides one.
			model.setSendgoodsCode(createUUIDString());
		}
		return model;
	}

	private void saveSendgoodsModel(SgSendgoods model) throws ApiException {
		try {
			// Insert failures are wrapped with the .ex code. The insert's return value is not
			// checked.
			this.sgSendgoodsMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsModel.ex", e);
		}
	}

	private SgSendgoods getSendgoodsModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			// A read failure is logged and gives null, the same result as a missing row.
			return this.sgSendgoodsMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsModelById", e);
			return null;
		}
	}

	private SgSendgoods getSendgoodsModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsCode", code);
		try {
			// Both tenant and code go into the map for getByCode. A blank code has already
			// returned null without running a query.
			return this.sgSendgoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsModelByCode", e);
			return null;
		}
	}

	private List<SgSendgoods> querySendgoodsModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsModelPage", e);
			return null;
		}
	}

	@Override
	public void updateSendgoodsState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// A null id or a null target state returns silently; it is not an error.
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged after the fixed keys, so an expmap key with the same name replaces the
		// fixed one. For example, expmap with dataState 2 turns a requested state 3 into 2.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsState.ex", e);
		}
		// Zero affected rows throws with a .null code and no message. More than one affected row
		// is accepted.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsState.null");
		}
	}

	/**
	 * State move by bill code, shared by the flow, cancel, contract and pick paths. A blank code
	 * or null state returns without writing anything.
	 */
	@Override
	public void updateSendgoodsStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// As in updateSendgoodsState, expmap keys override tenantCode, sendgoodsCode and the two
		// states when names clash.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsStateByCode.ex", e);
		}
		// Zero rows throws. Callers such as updateSendgoodsFlowState and updateContractgoodsInfo
		// then stop before their next step.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsStateByCode.null");
		}
	}

	@Override
	public void updateSendgoods(SgSendgoodsDomain domain) throws ApiException {
		// The tenant is checked first. The id comes from the domain and must match a stored row,
		// or .null is thrown.
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoods.check", "TenantCode为空;");
		}
		SgSendgoods old = this.getSendgoodsModelById(domain.getSendgoodsId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoods.null", "数据为空");
		}
		// The domain is copied over the stored row, and gmtModified is then set from the database
		// clock, so any gmtModified in the domain is replaced.
		SgSendgoods model = this.makeSendgoods(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoods.ex", e);
		}
		// Exactly one row must change; zero or several throw .num.
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoods.num");
		}
	}

	@Override
	public void deleteSendgoods(Integer id) throws ApiException {
		// A null id does nothing, and a missing row throws .num because zero rows were deleted.
		// Only the bill row is deleted; its goods, packages and control row are not touched here.
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoods.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoods.num");
		}
	}

	@Override
	public void deleteSendgoodsByCode(String tenantCode, String code) throws ApiException {
		// A blank code does nothing. Otherwise exactly one row must be deleted, or .num is thrown.
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoods> querySendgoodsPage(Map<String, Object> map) {
		// The list and the count are two separate queries with the same map. A failed list query
		// gives a null list; a failed count is logged and reported as 0.
		List<SgSendgoods> list = this.querySendgoodsModelPage(map);
		QueryResult<SgSendgoods> result = new QueryResult<SgSendgoods>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsPage.count", e);
		}
		// Only the record count is set on the page tools, so any other paging values are left at
		// their defaults.
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * The goods-line helpers follow the bill helpers: a copy step, defaults at create, an insert
	 * that wraps failures, and reads that log and return null.
	 */
	private SgSendgoodsGoods makeSendgoodsGoods(SgSendgoodsGoodsDomain domain, SgSendgoodsGoods model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoodsGoods();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsGoods", e);
			return null;
		}
		return model;
	}

	private SgSendgoodsGoods createSendgoodsGoods(SgSendgoodsGoodsDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsGoods.check", "TenantCode为空;");
		}
		SgSendgoodsGoods model = this.makeSendgoodsGoods(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		// A goods line keeps a sendgoodsGoodsCode set by the caller. saveExSendgoodsGoods and
		// updateContractgoodsStateInfo later find lines by this code.
		if (StringUtils.isBlank(model.getSendgoodsGoodsCode())) {
			model.setSendgoodsGoodsCode(createUUIDString());
		}
		return model;
	}

	private void saveSendgoodsGoodsModel(SgSendgoodsGoods model) throws ApiException {
		try {
			this.sgSendgoodsGoodsMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsGoodsModel.ex", e);
		}
	}

	private SgSendgoodsGoods getSendgoodsGoodsModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgSendgoodsGoodsMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsGoodsModelById", e);
			return null;
		}
	}

	private SgSendgoodsGoods getSendgoodsGoodsModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsGoodsCode", code);
		try {
			return this.sgSendgoodsGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsGoodsModelByCode", e);
			return null;
		}
	}

	private List<SgSendgoodsGoods> querySendgoodsGoodsModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsGoodsMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsGoodsModelPage", e);
			return null;
		}
	}

	@Override
	public String saveSendgoodsGoods(SgSendgoodsGoodsDomain domain) throws ApiException {
		SgSendgoodsGoods model = this.createSendgoodsGoods(domain);
		this.saveSendgoodsGoodsModel(model);
		return model.getSendgoodsGoodsCode();
	}

	@Override
	public String saveSendgoodsGoodsBatch(List<SgSendgoodsGoodsDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgSendgoodsGoods> list = new ArrayList<SgSendgoodsGoods>();
		String code = "";
		// Every line is built and its tenant checked before the one insertBatch. The returned code
		// is the last line's; three lines, for example, return the third line's code.
		for (SgSendgoodsGoodsDomain domain : domainList) {
			SgSendgoodsGoods model = this.createSendgoodsGoods(domain);
			code = model.getSendgoodsGoodsCode();
			list.add(model);
		}
		try {
			this.sgSendgoodsGoodsMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsGoodsBatch.ex", e);
		}
		return code;
	}

	@Override
	public void updateSendgoodsGoodsState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsGoodsId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsState.null");
		}
	}

	@Override
	public void updateSendgoodsGoodsStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsGoodsCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsStateByCode.null");
		}
	}

	@Override
	public void updateSendgoodsGoods(SgSendgoodsGoodsDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoods.check", "TenantCode为空;");
		}
		// The domain's id is passed through Integer.valueOf. A null id reaches the lookup as null,
		// which returns null, so the method throws .null.
		SgSendgoodsGoods old = this.getSendgoodsGoodsModelById(null == domain.getSendgoodsGoodsId() ? null : Integer.valueOf(domain.getSendgoodsGoodsId()));
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoods.null", "数据为空");
		}
		SgSendgoodsGoods model = this.makeSendgoodsGoods(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsGoodsMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoods.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsGoods.num");
		}
	}

	@Override
	public void deleteSendgoodsGoods(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsGoodsMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsGoods.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsGoods.num");
		}
	}

	@Override
	public void deleteSendgoodsGoodsByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsGoodsCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsGoodsByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsGoodsByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoodsGoods> querySendgoodsGoodsPage(Map<String, Object> map) {
		List<SgSendgoodsGoods> list = this.querySendgoodsGoodsModelPage(map);
		QueryResult<SgSendgoodsGoods> result = new QueryResult<SgSendgoodsGoods>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsGoodsPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgSendgoodsGoods getSendgoodsGoods(Integer id) {
		return this.getSendgoodsGoodsModelById(id);
	}

	@Override
	public SgSendgoodsGoods getSendgoodsGoodsByCode(String tenantCode, String code) throws ApiException {
		return this.getSendgoodsGoodsModelByCode(tenantCode, code);
	}

	private SgSendgoodsData makeSendgoodsData(SgSendgoodsDataDomain domain, SgSendgoodsData model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoodsData();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsData", e);
			return null;
		}
		return model;
	}

	/**
	 * Send data rows get the same defaults as bills: state 0, database time stamps, and a
	 * sendgoodsDataCode from createUUIDString when blank.
	 */
	private SgSendgoodsData createSendgoodsData(SgSendgoodsDataDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsData.check", "TenantCode为空;");
		}
		SgSendgoodsData model = this.makeSendgoodsData(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getSendgoodsDataCode())) {
			model.setSendgoodsDataCode(createUUIDString());
		}
		return model;
	}

	private void saveSendgoodsDataModel(SgSendgoodsData model) throws ApiException {
		try {
			this.sgSendgoodsDataMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDataModel.ex", e);
		}
	}

	private SgSendgoodsData getSendgoodsDataModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgSendgoodsDataMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDataModelById", e);
			return null;
		}
	}

	private SgSendgoodsData getSendgoodsDataModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataCode", code);
		try {
			return this.sgSendgoodsDataMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDataModelByCode", e);
			return null;
		}
	}

	private List<SgSendgoodsData> querySendgoodsDataModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsDataMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDataModelPage", e);
			return null;
		}
	}

	@Override
	public String saveSendgoodsDataBatch(List<SgSendgoodsDataDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgSendgoodsData> list = new ArrayList<SgSendgoodsData>();
		String code = "";
		// Unlike saveSgSendgoodsDataBatch, this returns only the last row's code, or null for
		// empty input; every row is still checked before the batch insert.
		for (SgSendgoodsDataDomain domain : domainList) {
			SgSendgoodsData model = this.createSendgoodsData(domain);
			code = model.getSendgoodsDataCode();
			list.add(model);
		}
		try {
			this.sgSendgoodsDataMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDataBatch.ex", e);
		}
		return code;
	}

	@Override
	public void updateSendgoodsDataState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsDataId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDataMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDataState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDataState.null");
		}
	}

	@Override
	public void updateSendgoodsDataStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDataMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDataStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDataStateByCode.null");
		}
	}

	@Override
	public void updateSendgoodsData(SgSendgoodsDataDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsData.check", "TenantCode为空;");
		}
		// The stored row is found by sendgoodsDataId. The copy, the new gmtModified and the rule
		// that exactly one row must change work as in updateSendgoods.
		SgSendgoodsData old = this.getSendgoodsDataModelById(domain.getSendgoodsDataId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsData.null", "数据为空");
		}
		SgSendgoodsData model = this.makeSendgoodsData(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsDataMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsData.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsData.num");
		}
	}

	@Override
	public void deleteSendgoodsData(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDataMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsData.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsData.num");
		}
	}

	@Override
	public void deleteSendgoodsDataByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsDataMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDataByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDataByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoodsData> querySendgoodsDataPage(Map<String, Object> map) {
		List<SgSendgoodsData> list = this.querySendgoodsDataModelPage(map);
		QueryResult<SgSendgoodsData> result = new QueryResult<SgSendgoodsData>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsDataMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDataPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgSendgoodsData getSendgoodsData(Integer id) {
		return this.getSendgoodsDataModelById(id);
	}

	@Override
	public SgSendgoodsData getSendgoodsDataByCode(String tenantCode, String code) throws ApiException {
		return this.getSendgoodsDataModelByCode(tenantCode, code);
	}

	/**
	 * Backup rows go through the same copy and default steps, keyed by sendgoodsDatabakCode.
	 */
	private SgSendgoodsDatabak makeSendgoodsDatabak(SgSendgoodsDatabakDomain domain, SgSendgoodsDatabak model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoodsDatabak();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsDatabak", e);
			return null;
		}
		return model;
	}

	private SgSendgoodsDatabak createSendgoodsDatabak(SgSendgoodsDatabakDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatabak.check", "TenantCode为空;");
		}
		SgSendgoodsDatabak model = this.makeSendgoodsDatabak(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getSendgoodsDatabakCode())) {
			model.setSendgoodsDatabakCode(createUUIDString());
		}
		return model;
	}

	private void saveSendgoodsDatabakModel(SgSendgoodsDatabak model) throws ApiException {
		try {
			this.sgSendgoodsDatabakMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatabakModel.ex", e);
		}
	}

	private SgSendgoodsDatabak getSendgoodsDatabakModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgSendgoodsDatabakMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatabakModelById", e);
			return null;
		}
	}

	private SgSendgoodsDatabak getSendgoodsDatabakModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatabakCode", code);
		try {
			return this.sgSendgoodsDatabakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatabakModelByCode", e);
			return null;
		}
	}

	private List<SgSendgoodsDatabak> querySendgoodsDatabakModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsDatabakMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDatabakModelPage", e);
			return null;
		}
	}

	@Override
	public String saveSendgoodsDatabak(SgSendgoodsDatabakDomain domain) throws ApiException {
		SgSendgoodsDatabak model = this.createSendgoodsDatabak(domain);
		this.saveSendgoodsDatabakModel(model);
		return model.getSendgoodsDatabakCode();
	}

	@Override
	public String saveSendgoodsDatabakBatch(List<SgSendgoodsDatabakDomain> domainList) throws ApiException {
		// Null or empty input returns null without writing. Otherwise every backup row is built
		// before the single batch insert.
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgSendgoodsDatabak> list = new ArrayList<SgSendgoodsDatabak>();
		String code = "";
		for (SgSendgoodsDatabakDomain domain : domainList) {
			SgSendgoodsDatabak model = this.createSendgoodsDatabak(domain);
			code = model.getSendgoodsDatabakCode();
			list.add(model);
		}
		try {
			this.sgSendgoodsDatabakMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatabakBatch.ex", e);
		}
		return code;
	}

	@Override
	public void updateSendgoodsDatabakState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsDatabakId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatabakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabakState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabakState.null");
		}
	}

	@Override
	public void updateSendgoodsDatabakStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatabakCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatabakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabakStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabakStateByCode.null");
		}
	}

	@Override
	public void updateSendgoodsDatabak(SgSendgoodsDatabakDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabak.check", "TenantCode为空;");
		}
		SgSendgoodsDatabak old = this.getSendgoodsDatabakModelById(domain.getSendgoodsDatabakId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabak.null", "数据为空");
		}
		SgSendgoodsDatabak model = this.makeSendgoodsDatabak(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsDatabakMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabak.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabak.num");
		}
	}

	@Override
	public void deleteSendgoodsDatabak(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsDatabakMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatabak.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatabak.num");
		}
	}

	@Override
	public void deleteSendgoodsDatabakByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatabakCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsDatabakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatabakByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatabakByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> map) {
		List<SgSendgoodsDatabak> list = this.querySendgoodsDatabakModelPage(map);
		QueryResult<SgSendgoodsDatabak> result = new QueryResult<SgSendgoodsDatabak>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsDatabakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsDatabakPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgSendgoodsDatabak getSendgoodsDatabak(Integer id) {
		return this.getSendgoodsDatabakModelById(id);
	}

	@Override
	public SgSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode, String code) throws ApiException {
		return this.getSendgoodsDatabakModelByCode(tenantCode, code);
	}

	/**
	 * Contractpro rows use contractproBillcode as their code, filled by createUUIDString when
	 * blank, and are otherwise handled like the other tables.
	 */
	private SgContractpro makeContractpro(SgContractproDomain domain, SgContractpro model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgContractpro();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeContractpro", e);
			return null;
		}
		return model;
	}

	private SgContractpro createContractpro(SgContractproDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveContractpro.check", "TenantCode为空;");
		}
		SgContractpro model = this.makeContractpro(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getContractproBillcode())) {
			model.setContractproBillcode(createUUIDString());
		}
		return model;
	}

	private void saveContractproModel(SgContractpro model) throws ApiException {
		try {
			this.sgContractproMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractproModel.ex", e);
		}
	}

	private SgContractpro getContractproModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgContractproMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContractproModelById", e);
			return null;
		}
	}

	private SgContractpro getContractproModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractproBillcode", code);
		try {
			return this.sgContractproMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContractproModelByCode", e);
			return null;
		}
	}

	private List<SgContractpro> queryContractproModelPage(Map<String, Object> map) {
		try {
			return this.sgContractproMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryContractproModelPage", e);
			return null;
		}
	}

	@Override
	public String saveContractpro(SgContractproDomain domain) throws ApiException {
		SgContractpro model = this.createContractpro(domain);
		this.saveContractproModel(model);
		return model.getContractproBillcode();
	}

	@Override
	public String saveContractproBatch(List<SgContractproDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgContractpro> list = new ArrayList<SgContractpro>();
		String code = "";
		for (SgContractproDomain domain : domainList) {
			SgContractpro model = this.createContractpro(domain);
			code = model.getContractproBillcode();
			list.add(model);
		}
		try {
			this.sgContractproMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContractproBatch.ex", e);
		}
		return code;
	}

	@Override
	public void updateContractproState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractproId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgContractproMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractproState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateContractproState.null");
		}
	}

	@Override
	public void updateContractproStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractproBillcode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgContractproMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractproStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateContractproStateByCode.null");
		}
	}

	@Override
	public void updateContractpro(SgContractproDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateContractpro.check", "TenantCode为空;");
		}
		// The stored row is found by contractproId. A missing row throws .null before anything is
		// written.
		SgContractpro old = this.getContractproModelById(domain.getContractproId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateContractpro.null", "数据为空");
		}
		SgContractpro model = this.makeContractpro(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgContractproMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateContractpro.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateContractpro.num");
		}
	}

	@Override
	public void deleteContractpro(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgContractproMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteContractpro.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteContractpro.num");
		}
	}

	@Override
	public void deleteContractproByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractproBillcode", code);
		int count = 0;
		try {
			count = this.sgContractproMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteContractproByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteContractproByCode.num");
		}
	}

	@Override
	public QueryResult<SgContractpro> queryContractproPage(Map<String, Object> map) {
		List<SgContractpro> list = this.queryContractproModelPage(map);
		QueryResult<SgContractpro> result = new QueryResult<SgContractpro>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgContractproMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryContractproPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgContractpro getContractpro(Integer id) {
		return this.getContractproModelById(id);
	}

	@Override
	public SgContractpro getContractproByCode(String tenantCode, String code) throws ApiException {
		return this.getContractproModelByCode(tenantCode, code);
	}

	/**
	 * Package rows are keyed by sendgoodsPackageCode and written by saveSendgoodsPackage, which
	 * sendSaveSendgoodsPackage also calls. saveSendgoods does not write them.
	 */
	private SgSendgoodsPackage makeSendgoodsPackage(SgSendgoodsPackageDomain domain, SgSendgoodsPackage model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgSendgoodsPackage();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsPackage", e);
			return null;
		}
		return model;
	}

	private SgSendgoodsPackage createSendgoodsPackage(SgSendgoodsPackageDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsPackage.check", "TenantCode为空;");
		}
		SgSendgoodsPackage model = this.makeSendgoodsPackage(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getSendgoodsPackageCode())) {
			model.setSendgoodsPackageCode(createUUIDString());
		}
		return model;
	}

	private void saveSendgoodsPackageModel(SgSendgoodsPackage model) throws ApiException {
		try {
			this.sgSendgoodsPackageMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsPackageModel.ex", e);
		}
	}

	private SgSendgoodsPackage getSendgoodsPackageModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgSendgoodsPackageMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsPackageModelById", e);
			return null;
		}
	}

	private SgSendgoodsPackage getSendgoodsPackageModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsPackageCode", code);
		try {
			return this.sgSendgoodsPackageMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsPackageModelByCode", e);
			return null;
		}
	}

	private List<SgSendgoodsPackage> querySendgoodsPackageModelPage(Map<String, Object> map) {
		try {
			return this.sgSendgoodsPackageMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsPackageModelPage", e);
			return null;
		}
	}

	@Override
	public String saveSendgoodsPackage(SgSendgoodsPackageDomain domain) throws ApiException {
		SgSendgoodsPackage model = this.createSendgoodsPackage(domain);
		this.saveSendgoodsPackageModel(model);
		return model.getSendgoodsPackageCode();
	}

	@Override
	public String saveSendgoodsPackageBatch(List<SgSendgoodsPackageDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgSendgoodsPackage> list = new ArrayList<SgSendgoodsPackage>();
		String code = "";
		// Every package is built and its tenant checked before the one insertBatch. The last
		// package's code is returned.
		for (SgSendgoodsPackageDomain domain : domainList) {
			SgSendgoodsPackage model = this.createSendgoodsPackage(domain);
			code = model.getSendgoodsPackageCode();
			list.add(model);
		}
		try {
			this.sgSendgoodsPackageMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsPackageBatch.ex", e);
		}
		return code;
	}

	@Override
	public void updateSendgoodsPackageState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsPackageId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsPackageMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackageState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackageState.null");
		}
	}

	@Override
	public void updateSendgoodsPackageStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsPackageCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgSendgoodsPackageMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackageStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackageStateByCode.null");
		}
	}

	@Override
	public void updateSendgoodsPackage(SgSendgoodsPackageDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackage.check", "TenantCode为空;");
		}
		SgSendgoodsPackage old = this.getSendgoodsPackageModelById(domain.getSendgoodsPackageId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackage.null", "数据为空");
		}
		SgSendgoodsPackage model = this.makeSendgoodsPackage(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgSendgoodsPackageMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackage.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsPackage.num");
		}
	}

	@Override
	public void deleteSendgoodsPackage(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgSendgoodsPackageMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsPackage.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsPackage.num");
		}
	}

	@Override
	public void deleteSendgoodsPackageByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsPackageCode", code);
		int count = 0;
		try {
			count = this.sgSendgoodsPackageMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsPackageByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsPackageByCode.num");
		}
	}

	@Override
	public QueryResult<SgSendgoodsPackage> querySendgoodsPackagePage(Map<String, Object> map) {
		// makeSgSendgoodsReDomain reads a bill's packages through this same
		// querySendgoodsPackageModelPage query.
		List<SgSendgoodsPackage> list = this.querySendgoodsPackageModelPage(map);
		QueryResult<SgSendgoodsPackage> result = new QueryResult<SgSendgoodsPackage>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgSendgoodsPackageMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsPackagePage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgSendgoodsPackage getSendgoodsPackage(Integer id) {
		return this.getSendgoodsPackageModelById(id);
	}

	@Override
	public SgSendgoodsPackage getSendgoodsPackageByCode(String tenantCode, String code) throws ApiException {
		return this.getSendgoodsPackageModelByCode(tenantCode, code);
	}

	@Override
	public String saveSendgoodsJst(SgSendgoodsDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".saveSendgoodsJst", "saveSendgoodsJst: not written (see README, send goods)");
	}

	@Override
	public String simpleOrderReJst(Map<String, String> p0, String p1) throws ApiException {
		throw new ApiException(SYS_CODE + ".simpleOrderReJst", "simpleOrderReJst: not written (see README, send goods)");
	}

	@Override
	public String sendResolveSendgoods(OcContractDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".sendResolveSendgoods", "sendResolveSendgoods: not written (see README, send goods)");
	}

	@Override
	public void auditSendGoods(Integer p0, Integer p1) throws ApiException {
		throw new ApiException(SYS_CODE + ".auditSendGoods", "auditSendGoods: not written (see README, send goods)");
	}

	@Override
	public void updateAuditCall(Map<String, Object> p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateAuditCall", "updateAuditCall: not written (see README, send goods)");
	}

	@Override
	public SgSendgoodsUserMonthDomain getSendgoodsGoodsUserMonth(Map<String, Object> p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".getSendgoodsGoodsUserMonth", "getSendgoodsGoodsUserMonth: not written (see README, send goods)");
	}

	@Override
	public void autoSend() {
		throw new ApiException(SYS_CODE + ".autoSend", "autoSend: not written (see README, send goods)");
	}

	/** A bill's goods written back as sent to the pool lines and the order's lines (its state stays). */
	@Override
	public void saveContractGoods(SgSendgoods sgSendgoods) {
		// A null bill or blank bill code throws before any query. The bill's own state is neither
		// read nor changed.
		if (null == sgSendgoods || StringUtils.isBlank(sgSendgoods.getSendgoodsCode())) {
			throw new ApiException(SYS_CODE + ".saveContractGoods.null", "发货单为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sgSendgoods.getTenantCode());
		map.put("sendgoodsCode", sgSendgoods.getSendgoodsCode());
		// All goods lines of the bill, found by tenant and code, are sent on. A failed goods query
		// gives null, and nothing is sent.
		this.sendGoodsSendNum(this.querySendgoodsGoodsModelPage(map));
	}

	/** The order told its bill is sent: the order's flow goes on (oc.contractEngine.sendContractNext). */
	@Override
	public void sendContract(SgSendgoods sgSendgoods) {
		// The order code is required. The tenant is passed as given, even when null.
		if (null == sgSendgoods || StringUtils.isBlank(sgSendgoods.getContractBillcode())) {
			throw new ApiException(SYS_CODE + ".sendContract.null", "订单号为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", sgSendgoods.getContractBillcode());
		map.put("tenantCode", sgSendgoods.getTenantCode());
		// The string for an empty JSON object goes under the key map.
		map.put("map", "{}");
		// The reply string from internalInvoke is only logged together with the order code and is
		// not compared with anything, so this method itself does not throw on an unexpected reply.
		String str = this.internalInvoke("oc.contractEngine.sendContractNext", map);
		this.logger.error(SYS_CODE + ".sendContract", sgSendgoods.getContractBillcode() + ":" + str);
	}

	@Override
	public void sendSendgoodsMsg(String p0, String p1) {
		throw new ApiException(SYS_CODE + ".sendSendgoodsMsg", "sendSendgoodsMsg: not written (see README, send goods)");
	}

	@Override
	public String saveSAPSendgoodsPackage(SgSendgoodsPackageDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".saveSAPSendgoodsPackage", "saveSAPSendgoodsPackage: not written (see README, send goods)");
	}

	/** Goods lines exchanged: each line (by its code) takes the given goods/SKU values. */
	@Override
	public void saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) throws ApiException {
		if (null == sgSendgoodsGoodsDomainList || sgSendgoodsGoodsDomainList.isEmpty()) {
			return;
		}
		for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
			// Lines are matched by tenant and sendgoodsGoodsCode. The first missing code throws
			// with that code in the message, and lines handled before it stay updated.
			SgSendgoodsGoods old = this.getSendgoodsGoodsModelByCode(sgSendgoodsGoodsDomain.getTenantCode(), sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
			if (null == old) {
				throw new ApiException(SYS_CODE + ".saveExSendgoodsGoods.null", "发货单商品不存在:" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
			}
			// The stored id is set aside and put back after copyAllPropertysNotNull, so an id in
			// the domain cannot redirect the update to another row.
			Integer id = old.getSendgoodsGoodsId();
			BeanUtils.copyAllPropertysNotNull(old, sgSendgoodsGoodsDomain);
			old.setSendgoodsGoodsId(id);
			old.setGmtModified(getSysDate());
			try {
				// The affected count is not checked for these lines.
				this.sgSendgoodsGoodsMapper.updateByPrimaryKey(old);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".saveExSendgoodsGoods.ex", e);
			}
		}
	}

	@Override
	public void callContractgoodsInfo(SgSendgoodsDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".callContractgoodsInfo", "callContractgoodsInfo: not written (see README, send goods)");
	}

	/**
	 * A whole bill picked: its state moves (from oldDataState) and its goods are written back as
	 * sent to the pool lines and the order's lines.
	 */
	@Override
	public List<SgSendgoodsData> updateContractgoodsInfo(String sendgoodsCode, Integer dataState, Integer oldDataState, String tenantCode) throws ApiException {
		// The bill must exist before its state moves, and the by-code update then throws if no row
		// changed. The goods are sent only after both succeed.
		if (null == this.getSendgoodsModelByCode(tenantCode, sendgoodsCode)) {
			throw new ApiException(SYS_CODE + ".updateContractgoodsInfo.null", "发货单不存在:" + sendgoodsCode);
		}
		this.updateSendgoodsStateByCode(tenantCode, sendgoodsCode, dataState, oldDataState, null);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsCode", sendgoodsCode);
		// All goods lines of the bill are passed on, whatever their own states.
		this.sendGoodsSendNum(this.querySendgoodsGoodsModelPage(map));
		return new ArrayList<SgSendgoodsData>();
	}

	/** Goods lines written back as sent: their numbers and weights added to the pool lines and the order's lines. */
	private void sendGoodsSendNum(List<SgSendgoodsGoods> goodsList) {
		List<GoodsSendNumBean> goodsSendNumBeanList = new ArrayList<GoodsSendNumBean>();
		if (null != goodsList) {
			for (SgSendgoodsGoods sgSendgoodsGoods : goodsList) {
				// Lines without a contract goods code have no order line to match and are skipped.
				// For example, of three lines where one has a blank code, two beans are sent.
				if (StringUtils.isBlank(sgSendgoodsGoods.getContractGoodsCode())) {
					continue;
				}
				GoodsSendNumBean goodsSendNumBean = new GoodsSendNumBean();
				goodsSendNumBean.setTenantCode(sgSendgoodsGoods.getTenantCode());
				goodsSendNumBean.setContractBillcode(sgSendgoodsGoods.getContractBillcode());
				goodsSendNumBean.setContractGoodsCode(sgSendgoodsGoods.getContractGoodsCode());
				// The line's goodsNum and goodsWeight go into the bean as the sent number and sent
				// weight for its order line.
				goodsSendNumBean.setContractGoodsSendnum(sgSendgoodsGoods.getGoodsNum());
				goodsSendNumBean.setContractGoodsSendweight(sgSendgoodsGoods.getGoodsWeight());
				goodsSendNumBeanList.add(goodsSendNumBean);
			}
		}
		// With no beans, neither service is called.
		if (goodsSendNumBeanList.isEmpty()) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The beans go as one JSON string under goodsSendNumBeanList, and both calls receive the
		// same map.
		map.put("goodsSendNumBeanList", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
		// The pool service's reply is not checked. The order service's reply is logged when it is
		// not exactly success. This method throws in neither case.
		this.internalInvoke("sg.sgOccontract.updateSendNum", map);
		String str = this.internalInvoke("oc.contract.updateSendNum", map);
		if (!"success".equals(str)) {
			this.logger.error(SYS_CODE + ".sendGoodsSendNum.oc", str);
		}
	}

	/** One goods line's state moves (from oldDataState) and it is written back as sent, as a whole bill's. */
	@Override
	public List<SgSendgoodsData> updateContractgoodsStateInfo(String sendgoodgoodCode, Integer dataState, Integer oldDataState, String tenantCode) throws ApiException {
		// The line is read before its state changes, so the number and weight sent below are the
		// values read here.
		SgSendgoodsGoods sgSendgoodsGoods = this.getSendgoodsGoodsModelByCode(tenantCode, sendgoodgoodCode);
		if (null == sgSendgoodsGoods) {
			throw new ApiException(SYS_CODE + ".updateContractgoodsStateInfo.null", "发货单商品不存在:" + sendgoodgoodCode);
		}
		// Throws if no line row changed; in that case nothing is sent.
		this.updateSendgoodsGoodsStateByCode(tenantCode, sendgoodgoodCode, dataState, oldDataState, null);
		List<SgSendgoodsGoods> goodsList = new ArrayList<SgSendgoodsGoods>();
		goodsList.add(sgSendgoodsGoods);
		this.sendGoodsSendNum(goodsList);
		return new ArrayList<SgSendgoodsData>();
	}

	@Override
	public List<SgSendgoodsGoodsDomain> updateSengGoodsState(SgSendgoodsReDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateSengGoodsState", "updateSengGoodsState: not written (see README, send goods)");
	}

	@Override
	public void saveSgContractGoodsList(List<SgSendgoods> p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".saveSgContractGoodsList", "saveSgContractGoodsList: not written (see README, send goods)");
	}

	@Override
	public List<SgSendgoodsData> saveContractGoodsSendNum(SgSendgoods p0) {
		throw new ApiException(SYS_CODE + ".saveContractGoodsSendNum", "saveContractGoodsSendNum: not written (see README, send goods)");
	}

	@Override
	public void updateSgContractGoodsSendNum(SgSendgoods p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateSgContractGoodsSendNum", "updateSgContractGoodsSendNum: not written (see README, send goods)");
	}

	@Override
	public List<SgOccontractGoodsDomain> getSgContractGoodsgoodsSend(SgSendgoodsDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".getSgContractGoodsgoodsSend", "getSgContractGoodsgoodsSend: not written (see README, send goods)");
	}

	@Override
	public List<SgSendgoodsData> updateSgContractState(SgSendgoodsReDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateSgContractState", "updateSgContractState: not written (see README, send goods)");
	}

	@Override
	public List<SgSendgoodsData> sendSgOctracDataStateByGoods(SgSendgoodsReDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".sendSgOctracDataStateByGoods", "sendSgOctracDataStateByGoods: not written (see README, send goods)");
	}

	@Override
	public void updateRefundStateSgsendgoodsgoods(OcRefundGoodsDomain p0) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateRefundStateSgsendgoodsgoods", "updateRefundStateSgsendgoodsgoods: not written (see README, send goods)");
	}

	@Override
	public List<SgSendgoodsData> updateStateSgSengGoods(String p0, String p1) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateStateSgSengGoods", "updateStateSgSengGoods: not written (see README, send goods)");
	}

	@Override
	public QueryResult<SgSendgoodsGoods> querySgSendgoodsGoodsRefundPageReDomain(Map<String, Object> p0) {
		throw new ApiException(SYS_CODE + ".querySgSendgoodsGoodsRefundPageReDomain", "querySgSendgoodsGoodsRefundPageReDomain: not written (see README, send goods)");
	}

	@Override
	public void updateDelCodeById(Integer p0, String p1) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateDelCodeById", "updateDelCodeById: not written (see README, send goods)");
	}

	@Override
	public String sendSgSendgoods(SgSendgoodsDomain p0) {
		throw new ApiException(SYS_CODE + ".sendSgSendgoods", "sendSgSendgoods: not written (see README, send goods)");
	}

	@Override
	public String sendDisSgDSendgoods(SgSendgoodsDomain p0) {
		throw new ApiException(SYS_CODE + ".sendDisSgDSendgoods", "sendDisSgDSendgoods: not written (see README, send goods)");
	}

	@Override
	public String sendDisOccRefund(OcRefundDomain p0) {
		throw new ApiException(SYS_CODE + ".sendDisOccRefund", "sendDisOccRefund: not written (see README, send goods)");
	}

	@Override
	public String sendDisSgDSendgoodsStr(SgSendgoodsReDomain p0) {
		throw new ApiException(SYS_CODE + ".sendDisSgDSendgoodsStr", "sendDisSgDSendgoodsStr: not written (see README, send goods)");
	}

	@Override
	public Map<String, Object> querySendgoodsAudiSum(Map<String, Object> p0) {
		throw new ApiException(SYS_CODE + ".querySendgoodsAudiSum", "querySendgoodsAudiSum: not written (see README, send goods)");
	}

	@Override
	public String updateSendNum(List<GoodsSendNumBean> p0) {
		throw new ApiException(SYS_CODE + ".updateSendNum", "updateSendNum: not written (see README, send goods)");
	}

	@Override
	public Map<String, Object> querySendgoodsNoTakeSum(Map<String, Object> p0) {
		throw new ApiException(SYS_CODE + ".querySendgoodsNoTakeSum", "querySendgoodsNoTakeSum: not written (see README, send goods)");
	}

	/**
	 * A member's bills of the month of gmtCreate (yyyy-MM...), their goods money summed per state:
	 * one row per state with DataState and SumTotals, as the member task statistics read them.
	 */
	@Override
	public List<Map<String, Object>> queryStatistical(String tenantCode, String memberCode, String gmtCreate) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode)) {
			throw new ApiException(SYS_CODE + ".queryStatistical.null", "tenantCode,memberCode为空");
		}
		// Only the first seven characters of gmtCreate are used, and they are compared with each
		// bill's date formatted as yyyy-MM. A null or shorter value turns the month filter off, so
		// every bill of the member counts.
		String month = null == gmtCreate || gmtCreate.length() < 7 ? null : gmtCreate.substring(0, 7);
		// The query filters by tenant and member only; the month filter runs in memory over all of
		// the member's bills.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("memberCode", memberCode);
		// A TreeMap keeps the states in ascending order, so the rows come out sorted by state.
		Map<Integer, java.math.BigDecimal> sumMap = new java.util.TreeMap<Integer, java.math.BigDecimal>();
		List<SgSendgoods> list = this.querySendgoodsModelPage(map);
		// A failed query gives null, and the result is then an empty list.
		if (null != list) {
			// A new SimpleDateFormat is made on each call and uses the JVM's default time zone to
			// find each bill's month.
			java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM");
			for (SgSendgoods sgSendgoods : list) {
				// Bills with no state are skipped. When a month is set, bills with no gmtCreate or
				// from another month are skipped too.
				if (null == sgSendgoods.getDataState() || (null != month
						&& (null == sgSendgoods.getGmtCreate() || !month.equals(format.format(sgSendgoods.getGmtCreate()))))) {
					continue;
				}
				java.math.BigDecimal sum = sumMap.get(sgSendgoods.getDataState());
				// A null goodsMoney counts as zero, so such a bill still creates a row for its
				// state. For example, states 0 with money 10, 0 with money 5, and 2 with no money
				// give row 0 with 15.0 and row 2 with 0.0.
				java.math.BigDecimal money = null == sgSendgoods.getGoodsMoney() ? java.math.BigDecimal.ZERO : sgSendgoods.getGoodsMoney();
				sumMap.put(sgSendgoods.getDataState(), null == sum ? money : sum.add(money));
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map.Entry<Integer, java.math.BigDecimal> entry : sumMap.entrySet()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("DataState", entry.getKey());
			// Sums stay BigDecimal while they are added and become double only in the row.
			row.put("SumTotals", entry.getValue().doubleValue());
			rows.add(row);
		}
		return rows;
	}

	@Override
	public String updateRefundFlag(OcRefundDomain p0) {
		throw new ApiException(SYS_CODE + ".updateRefundFlag", "updateRefundFlag: not written (see README, send goods)");
	}

	@Override
	public String updateRefundNum(OcRefundDomain p0) {
		throw new ApiException(SYS_CODE + ".updateRefundNum", "updateRefundNum: not written (see README, send goods)");
	}

	@Override
	public String updateRefundComplete(OcRefundDomain p0) {
		throw new ApiException(SYS_CODE + ".updateRefundComplete", "updateRefundComplete: not written (see README, send goods)");
	}

	/** Bills' bill money (dataBmoney) summed per buyer (memberBcode), for a tenant and state. */
	@Override
	public List<Map<String, Object>> querySendgoodsSumMemberBcode(Map<String, Object> map) {
		// A failed query is logged and returns an empty list, so callers cannot tell a failure
		// from a result with no rows.
		try {
			return this.sgSendgoodsMapper.querySendgoodsSumMemberBcode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySendgoodsSumMemberBcode", e);
			return new ArrayList<Map<String, Object>>();
		}
	}

	@Override
	public String updateSendgoodsGoodsStateApplyOcRefund(OcRefundReDomain p0) {
		throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsStateApplyOcRefund", "updateSendgoodsGoodsStateApplyOcRefund: not written (see README, send goods)");
	}

	@Override
	public String updateSendgoodsGoodsStateAgreeOcRefund(OcRefundReDomain p0) {
		throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsStateAgreeOcRefund", "updateSendgoodsGoodsStateAgreeOcRefund: not written (see README, send goods)");
	}

	@Override
	public String updateSendgoodsGoodsStateRejectOcRefund(OcRefundReDomain p0) {
		throw new ApiException(SYS_CODE + ".updateSendgoodsGoodsStateRejectOcRefund", "updateSendgoodsGoodsStateRejectOcRefund: not written (see README, send goods)");
	}

	@Override
	public String updateBatchSendgoodsGoodsAndRefund(OcRefundReDomain p0) {
		throw new ApiException(SYS_CODE + ".updateBatchSendgoodsGoodsAndRefund", "updateBatchSendgoodsGoodsAndRefund: not written (see README, send goods)");
	}

	@Override
	public String sendSgSendgoodsCheckGoods(SgSendgoodsDomain p0) {
		throw new ApiException(SYS_CODE + ".sendSgSendgoodsCheckGoods", "sendSgSendgoodsCheckGoods: not written (see README, send goods)");
	}

	@Override
	public String saveContractShipmentList(OcContractReDomain p0) {
		throw new ApiException(SYS_CODE + ".saveContractShipmentList", "saveContractShipmentList: not written (see README, send goods)");
	}

	@Override
	public String sendGoodsToPte(String p0, String p1, String p2) {
		throw new ApiException(SYS_CODE + ".sendGoodsToPte", "sendGoodsToPte: not written (see README, send goods)");
	}
}
