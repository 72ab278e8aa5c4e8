/*
 * Keeps orders in a send-goods pool and turns them into send-goods bills. An incoming order is
 * copied with its goods lines into the pool once per tenant and bill code. One bill holding the
 * order head and all its lines is then saved through SgSendgoodsService and handed, as a put
 * thread, to the engine that SgSendgoodsServiceImpl exposes. Later refund and shipment calls
 * adjust the pool lines' applied, refunded and sent numbers, and order state changes cascade to
 * the order's bills. The rest is CRUD over the order, goods, settlement and pro tables through
 * four mappers, each keyed by id or by tenant code plus a code.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgOccontractGoodsMapper;
import com.talvibex.laser.service.sendgoods.dao.SgOccontractMapper;
import com.talvibex.laser.service.sendgoods.dao.SgOccontractSettlMapper;
import com.talvibex.laser.service.sendgoods.dao.SgOccontractproMapper;
import com.talvibex.laser.service.sendgoods.domain.*;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineDomainPutThread;
import com.talvibex.laser.service.sendgoods.model.*;
import com.talvibex.laser.service.sendgoods.service.SgOccontractService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order pool (sg_occontract, sg_occontract_goods): an order (contract) pushed to send goods is
 * kept here with its goods, and the send-goods bills are made from it (one bill for the order's
 * goods), saved through the send-goods service and queued on the send-goods engine.
 */
public class SgOccontractServiceImpl extends BaseServiceImpl implements SgOccontractService {

	/**
	 * Prefix of every ApiException code and log key in this class; each key is SYS_CODE plus the
	 * method name and a suffix such as .ex, .null, .num or .check.
	 */
	private static final String SYS_CODE = "sg.SgOccontractServiceImpl";

	/**
	 * The mappers are injected through the setters below and used without a null check, so all of
	 * them must be set before any method that reaches their table runs.
	 */
	private SgOccontractMapper sgOccontractMapper;
	private SgOccontractGoodsMapper sgOccontractGoodsMapper;
	private SgOccontractSettlMapper sgOccontractSettlMapper;
	private SgOccontractproMapper sgOccontractproMapper;
	/**
	 * Saves, pages and state-changes send-goods bills; savePoolSendgoods, saveSendgoods,
	 * sendSgSendgoods and the state cascade all go through it.
	 */
	private SgSendgoodsService sgSendgoodsService;

	public void setSgOccontractSettlMapper(SgOccontractSettlMapper sgOccontractSettlMapper) {
		this.sgOccontractSettlMapper = sgOccontractSettlMapper;
	}

	public void setSgOccontractproMapper(SgOccontractproMapper sgOccontractproMapper) {
		this.sgOccontractproMapper = sgOccontractproMapper;
	}

	public void setSgOccontractMapper(SgOccontractMapper sgOccontractMapper) {
		this.sgOccontractMapper = sgOccontractMapper;
	}

	public void setSgOccontractGoodsMapper(SgOccontractGoodsMapper sgOccontractGoodsMapper) {
		this.sgOccontractGoodsMapper = sgOccontractGoodsMapper;
	}

	public void setSgSendgoodsService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

	/**
	 * Creation and modification times for all four tables come from the order mapper's
	 * selectSysDate. On failure the error is logged and null is returned, so a model gets a null
	 * time rather than the save failing.
	 */
	private Date getSysDate() {
		try {
			return this.sgOccontractMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Builds the full view of a pool order: the head is copied onto an SgOccontractReDomain, and
	 * its goods lines are found by tenant and bill code. A copy failure is logged and gives null.
	 * A failed goods query gives a null list and so an empty goods list, not an error.
	 */
	private SgOccontractReDomain makeSgOccontractReDomain(SgOccontract sgOccontract) {
		if (null == sgOccontract) {
			return null;
		}
		SgOccontractReDomain sgOccontractReDomain = new SgOccontractReDomain();
		List<SgOccontractGoodsDomain> goodsDomainList = new ArrayList<SgOccontractGoodsDomain>();
		try {
			BeanUtils.copyAllPropertys(sgOccontractReDomain, sgOccontract);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", sgOccontract.getTenantCode());
			map.put("contractBillcode", sgOccontract.getContractBillcode());
			List<SgOccontractGoods> goodsList = this.queryOccontractGoodsModelPage(map);
			if (null != goodsList) {
				for (SgOccontractGoods sgOccontractGoods : goodsList) {
					SgOccontractGoodsDomain sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
					BeanUtils.copyAllPropertys(sgOccontractGoodsDomain, sgOccontractGoods);
					goodsDomainList.add(sgOccontractGoodsDomain);
				}
			}
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSgOccontractReDomain", e);
			return null;
		}
		// Set after the try, so the list is attached even when no goods rows match; an order with
		// no lines gets an empty list, never null.
		sgOccontractReDomain.setSgOccontractGoodsDomainList(goodsDomainList);
		return sgOccontractReDomain;
	}

	/**
	 * Answers null when the bill code is blank or no row matches, since getOccontractModelByCode
	 * answers null there and makeSgOccontractReDomain passes null through.
	 */
	@Override
	public SgOccontractReDomain getOccontractByBillCode(String tenantCode, String contractBillcode) throws ApiException {
		return this.makeSgOccontractReDomain(this.getOccontractModelByCode(tenantCode, contractBillcode));
	}

	@Override
	public SgOccontractReDomain getOccontractReDomainByBillCode(String tenantCode, String contractBillcode) throws ApiException {
		return this.getOccontractByBillCode(tenantCode, contractBillcode);
	}

	/**
	 * Looks an order up by tenant, channel and the internal bill code rather than the bill code
	 * the pool is keyed by.
	 */
	@Override
	public SgOccontractReDomain getOccontractByNbbillCode(String tenantCode, String channelCode, String contractNbbillcode) throws ApiException {
		// A blank internal code answers null without querying.
		if (StringUtils.isBlank(contractNbbillcode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		map.put("contractNbbillcode", contractNbbillcode);
		List<SgOccontract> list = this.queryOccontractModelPage(map);
		if (null == list || list.isEmpty()) {
			return null;
		}
		// Only the first matching row is used; which row that is depends on the mapper's ordering.
		return this.makeSgOccontractReDomain(list.get(0));
	}

	/**
	 * Each row goes through makeSgOccontractReDomain, so every order on the page costs one extra
	 * goods query. A row that cannot be built is added as null, which keeps positions aligned with
	 * the page. The PageTools, and so the count, are taken over unchanged from
	 * queryOccontractPage.
	 */
	@Override
	public QueryResult<SgOccontractReDomain> querySgOcontractPageReDomain(Map<String, Object> map) {
		QueryResult<SgOccontract> queryResult = this.queryOccontractPage(map);
		QueryResult<SgOccontractReDomain> result = new QueryResult<SgOccontractReDomain>();
		List<SgOccontractReDomain> list = new ArrayList<SgOccontractReDomain>();
		if (null != queryResult.getList()) {
			for (SgOccontract sgOccontract : queryResult.getList()) {
				list.add(this.makeSgOccontractReDomain(sgOccontract));
			}
		}
		result.setPageTools(queryResult.getPageTools());
		result.setList(list);
		return result;
	}

	/** The count of pool orders the map selects, under "count". */
	@Override
	public Map<String, Object> querySgContractCount(Map<String, Object> map) throws ApiException {
		Map<String, Object> rmap = new HashMap<String, Object>();
		// The mapper's count is not wrapped here: its exception leaves the method, whereas
		// queryOccontractPage logs it and reports 0.
		rmap.put("count", this.sgOccontractMapper.count(map));
		return rmap;
	}

	/**
	 * The state methods change only the pool row and answer an empty list. A null id or state
	 * returns quietly, and an update that changes zero rows throws.
	 */
	@Override
	public List<SgSendgoodsData> updateOccontractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateOccontractStateModel(contractId, dataState, oldDataState, map);
		return new ArrayList<SgSendgoodsData>();
	}

	@Override
	public List<SgSendgoodsData> updateOccontractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateOccontractStateModelByCode(tenantCode, contractBillcode, dataState, oldDataState, map);
		return new ArrayList<SgSendgoodsData>();
	}

	/**
	 * An order into the pool: the order with its goods (goodsList) is saved once; an order already
	 * in the pool (same tenant and bill code) is answered as it stands.
	 */
	@Override
	public SgOccontractReDomain saveSgOccontractPool(OcContractReDomain ocContractReDomain) throws ApiException {
		// A null order or a blank bill code is refused before any read, so the duplicate check
		// below never runs on a blank code.
		if (null == ocContractReDomain || StringUtils.isBlank(ocContractReDomain.getContractBillcode())) {
			throw new ApiException(SYS_CODE + ".saveSgOccontractPool.null", "订单为空");
		}
		// The bill code is the pool key. When a row already exists, the incoming order and its
		// goods are ignored and the stored view is answered, so a second push of the same order
		// writes nothing.
		SgOccontractReDomain old = this.getOccontractByBillCode(ocContractReDomain.getTenantCode(), ocContractReDomain.getContractBillcode());
		if (null != old) {
			return old;
		}
		SgOccontractDomain sgOccontractDomain = new SgOccontractDomain();
		List<SgOccontractGoodsDomain> goodsDomainList = new ArrayList<SgOccontractGoodsDomain>();
		try {
			BeanUtils.copyAllPropertys(sgOccontractDomain, ocContractReDomain);
			// The contract id copied from the incoming order is cleared so the insert does not
			// carry the source order's id.
			sgOccontractDomain.setContractId(null);
			if (null != ocContractReDomain.getGoodsList()) {
				for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
					SgOccontractGoodsDomain sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
					BeanUtils.copyAllPropertys(sgOccontractGoodsDomain, ocContractGoodsDomain);
					// Line ids are cleared, and each line takes the head's tenant and bill code.
					// makeSgOccontractReDomain queries by those two values, so lines without them
					// would not be found under this order.
					sgOccontractGoodsDomain.setContractGoodsId(null);
					sgOccontractGoodsDomain.setTenantCode(ocContractReDomain.getTenantCode());
					sgOccontractGoodsDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
					goodsDomainList.add(sgOccontractGoodsDomain);
				}
			}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSgOccontractPool.make", e);
		}
		// The head is written before the lines. saveOccontractGoodsBatch returns at once on an
		// empty list, so an order without goods is pooled as a head alone.
		this.saveOccontract(sgOccontractDomain);
		this.saveOccontractGoodsBatch(goodsDomainList);
		// The order is read back rather than built from the domains, so the answer carries what
		// createOccontract and createOccontractGoods filled in: state 0, times, and generated
		// codes where none were given.
		return this.getOccontractByBillCode(ocContractReDomain.getTenantCode(), ocContractReDomain.getContractBillcode());
	}

	@Override
	public void saveSgOccontractPoolByMemberCode(OcContractReDomain ocContractReDomain) throws ApiException {
		this.saveSgOccontractPool(ocContractReDomain);
	}

	/** The pool order's send-goods bill: the order's head and all its goods, saved. */
	@Override
	public List<SgSendgoodsDomain> savePoolSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException {
		// A null order answers an empty list and saves nothing.
		List<SgSendgoodsDomain> list = new ArrayList<SgSendgoodsDomain>();
		if (null == sgOccontractReDomain) {
			return list;
		}
		SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
		List<SgSendgoodsGoodsDomain> goodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
		try {
			// BeanUtils.copyAllPropertys turns the pool head's matching properties into the bill
			// head, and each pool line into a bill line.
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgOccontractReDomain);
			if (null != sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
				for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
					SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
					BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoodsDomain);
					// Every line gets state 0 and a null creation time, and so does the head
					// below, so the pool's own state and creation time are not carried onto the
					// bill.
					sgSendgoodsGoodsDomain.setDataState(0);
					sgSendgoodsGoodsDomain.setGmtCreate(null);
					goodsDomainList.add(sgSendgoodsGoodsDomain);
				}
			}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePoolSendgoods.make", e);
		}
		sgSendgoodsDomain.setDataState(0);
		sgSendgoodsDomain.setGmtCreate(null);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(goodsDomainList);
		// The domain object passed to saveSendgoods is the one answered, so sendEngine gets
		// exactly what was saved.
		this.sgSendgoodsService.saveSendgoods(sgSendgoodsDomain);
		list.add(sgSendgoodsDomain);
		return list;
	}

	/**
	 * An order already in the pool answers an empty list, so repeating a push neither makes nor
	 * queues a second bill. A null order skips the check and reaches saveSgOccontractPool, which
	 * throws.
	 */
	@Override
	public List<SgSendgoodsDomain> saveSgOccontractPoolSendgoods(OcContractReDomain ocContractReDomain) throws ApiException {
		if (null != ocContractReDomain && null != this.getOccontractByBillCode(ocContractReDomain.getTenantCode(), ocContractReDomain.getContractBillcode())) {
			return new ArrayList<SgSendgoodsDomain>();
		}
		return this.savePoolSendgoods(this.saveSgOccontractPool(ocContractReDomain));
	}

	/** Bills are queued on the send-goods engine, which starts their flows. */
	private void sendEngine(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
		// A null or empty list queues nothing. Otherwise the whole list goes to the engine as one
		// SendgoodsEngineDomainPutThread, built on the engine that SgSendgoodsServiceImpl exposes
		// statically.
		if (null == sgSendgoodsDomainList || sgSendgoodsDomainList.isEmpty()) {
			return;
		}
		SgSendgoodsServiceImpl.getSendgoodsEngineService().addPutPool(new SendgoodsEngineDomainPutThread(
				SgSendgoodsServiceImpl.getSendgoodsEngineService(), sgSendgoodsDomainList));
	}

	/** The order into the pool, its bill made and queued on the engine; no send data of its own. */
	@Override
	public List<SgSendgoodsData> saveSgOccontract(OcContractReDomain ocContractReDomain) throws ApiException {
		this.sendEngine(this.saveSgOccontractPoolSendgoods(ocContractReDomain));
		return new ArrayList<SgSendgoodsData>();
	}

	/**
	 * Takes the same path as saveSgOccontract and answers "success" even when the order was
	 * already pooled and nothing was queued.
	 */
	@Override
	public String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) throws ApiException {
		this.sendEngine(this.saveSgOccontractPoolSendgoods(ocContractDomain));
		return "success";
	}

	/**
	 * Saves the bill, queues it, then reads each bill back by tenant and send-goods code, so the
	 * caller gets the stored record rather than the domain that was passed in.
	 */
	@Override
	public List<SgSendgoodsReDomain> sendSgSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException {
		List<SgSendgoodsDomain> sgSendgoodsDomainList = this.savePoolSendgoods(sgOccontractReDomain);
		this.sendEngine(sgSendgoodsDomainList);
		List<SgSendgoodsReDomain> list = new ArrayList<SgSendgoodsReDomain>();
		for (SgSendgoodsDomain sgSendgoodsDomain : sgSendgoodsDomainList) {
			list.add(this.sgSendgoodsService.getSendgoodsByCode(sgSendgoodsDomain.getTenantCode(), sgSendgoodsDomain.getSendgoodsCode()));
		}
		return list;
	}

	/**
	 * The bill is saved before it is queued, so a save failure throws before anything reaches the
	 * engine; the answer is always an empty list.
	 */
	@Override
	public List<SgSendgoodsData> saveOccontractSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		this.sgSendgoodsService.saveSendgoods(sgSendgoodsDomain);
		List<SgSendgoodsDomain> list = new ArrayList<SgSendgoodsDomain>();
		list.add(sgSendgoodsDomain);
		this.sendEngine(list);
		return new ArrayList<SgSendgoodsData>();
	}

	/** A bridge's bill of an order saved and queued as saveOccontractSendgoods does; "success" once saved. */
	@Override
	public String sendSaveManyPoolSendgoodsJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
		this.saveOccontractSendgoods(sgSendgoodsDomain);
		return "success";
	}

	/** Bills split by hand: each saved and queued on the engine. */
	@Override
	public List<SgSendgoodsData> saveSendgoods(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		// A null list answers an empty list. Bills are saved in list order and queued together
		// only after every save has succeeded, so one failing save queues none of them.
		List<SgSendgoodsDomain> list = new ArrayList<SgSendgoodsDomain>();
		if (null == sgSendgoodsReDomainList) {
			return new ArrayList<SgSendgoodsData>();
		}
		for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
			this.sgSendgoodsService.saveSendgoods(sgSendgoodsReDomain);
			list.add(sgSendgoodsReDomain);
		}
		this.sendEngine(list);
		return new ArrayList<SgSendgoodsData>();
	}

	/** The pool order and its bills go to the given state. */
	private void updateContractAndSendgoodsState(OcContractReDomain ocContractDomain, Integer dataState) throws ApiException {
		// A null order, or one that is not in the pool, changes nothing.
		if (null == ocContractDomain) {
			return;
		}
		SgOccontract sgOccontract = this.getOccontractModelByCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode());
		if (null == sgOccontract) {
			return;
		}
		// The state just read is passed as the old state, and an update that changes zero rows
		// throws, so a failure here stops before any bill is touched.
		this.updateOccontractStateModelByCode(sgOccontract.getTenantCode(), sgOccontract.getContractBillcode(), dataState, sgOccontract.getDataState(), null);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sgOccontract.getTenantCode());
		map.put("contractBillcode", sgOccontract.getContractBillcode());
		// Bills are found by the pool order's tenant and bill code, and each one is moved using
		// its own current state as the old state.
		QueryResult<SgSendgoods> queryResult = this.sgSendgoodsService.querySendgoodsPage(map);
		if (null == queryResult.getList()) {
			return;
		}
		for (SgSendgoods sgSendgoods : queryResult.getList()) {
			this.sgSendgoodsService.updateSendgoodsStateByCode(sgSendgoods.getTenantCode(), sgSendgoods.getSendgoodsCode(), dataState, sgSendgoods.getDataState(), null);
		}
	}

	/**
	 * Cancel and success share updateContractAndSendgoodsState and differ only in the target
	 * state, -1 or 4; both answer an empty list.
	 */
	@Override
	public List<SgSendgoodsData> updateStateCancelContract(OcContractReDomain ocContractDomain) {
		this.updateContractAndSendgoodsState(ocContractDomain, -1);
		return new ArrayList<SgSendgoodsData>();
	}

	@Override
	public List<SgSendgoodsData> updateStateSuccessContract(OcContractReDomain ocContractDomain) {
		this.updateContractAndSendgoodsState(ocContractDomain, 4);
		return new ArrayList<SgSendgoodsData>();
	}

	/** A shipment's sent numbers and weights, added to the pool lines they name. */
	@Override
	public List<SgSendgoodsData> updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		// Each bean becomes one line update keyed by tenant, bill code and goods code, carrying
		// the bean's sent number and weight. A null list does nothing. A mapper error stops the
		// loop after the earlier beans' updates have already been issued.
		if (null != goodsSendNumBeanList) {
			for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("tenantCode", goodsSendNumBean.getTenantCode());
				map.put("contractBillcode", goodsSendNumBean.getContractBillcode());
				map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
				map.put("contractGoodsSendnum", goodsSendNumBean.getContractGoodsSendnum());
				map.put("contractGoodsSendweight", goodsSendNumBean.getContractGoodsSendweight());
				try {
					this.sgOccontractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE + ".updateSendNum.ex", e);
				}
			}
		}
		return new ArrayList<SgSendgoodsData>();
	}

	/** An order's state change into the pool: cancelled (-1) or succeeded (4); other states change nothing. */
	@Override
	public String sendUpdateSgOccontractDateState(OcContractReDomain ocContractReDomain) throws ApiException {
		// A null order or a null state answers "error". Any state other than -1 or 4 answers
		// "success" with no change.
		if (null == ocContractReDomain || null == ocContractReDomain.getDataState()) {
			return "error";
		}
		if (-1 == ocContractReDomain.getDataState()) {
			this.updateStateCancelContract(ocContractReDomain);
		} else if (4 == ocContractReDomain.getDataState()) {
			this.updateStateSuccessContract(ocContractReDomain);
		}
		return "success";
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when the model is null, which is
	 * how create and update share this method. A copy failure is logged and gives null.
	 */
	private SgOccontract makeOccontract(SgOccontractDomain domain, SgOccontract model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgOccontract();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOccontract", e);
			return null;
		}
		return model;
	}

	/**
	 * The tenant code is required. State defaults to 0 and the creation time to getSysDate only
	 * when the domain left them null. The modified time is always reset, and a blank bill code is
	 * replaced by createUUIDString().
	 */
	private SgOccontract createOccontract(SgOccontractDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveOccontract.check", "TenantCode为空;");
		}
		SgOccontract model = this.makeOccontract(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getContractBillcode())) {
			model.setContractBillcode(createUUIDString());
		}
		return model;
	}

	/**
	 * Insert failures are wrapped in ApiException under the .ex suffix; the goods, settlement and
	 * pro save helpers follow the same pattern.
	 */
	private void saveOccontractModel(SgOccontract model) throws ApiException {
		try {
			this.sgOccontractMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractModel.ex", e);
		}
	}

	/**
	 * A null id answers null without querying. A mapper error is logged and also answers null, so
	 * callers see the same result as for a missing row.
	 */
	private SgOccontract getOccontractModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgOccontractMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractModelById", e);
			return null;
		}
	}

	/**
	 * The tenant code goes into the condition as given, null included; only a blank bill code
	 * short-circuits to null. Mapper errors are logged and answered as null, so callers cannot
	 * tell a failure from an absent row.
	 */
	private SgOccontract getOccontractModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", code);
		try {
			return this.sgOccontractMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractModelByCode", e);
			return null;
		}
	}

	/**
	 * Shared by queryOccontractPage and getOccontractByNbbillCode. A mapper error becomes a null
	 * list, not an exception.
	 */
	private List<SgOccontract> queryOccontractModelPage(Map<String, Object> map) {
		try {
			return this.sgOccontractMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractModelPage", e);
			return null;
		}
	}

	/**
	 * Answers the stored bill code, which is the generated one when the domain gave none.
	 */
	@Override
	public String saveOccontract(SgOccontractDomain domain) throws ApiException {
		SgOccontract model = this.createOccontract(domain);
		this.saveOccontractModel(model);
		return model.getContractBillcode();
	}

	/**
	 * Every domain is checked and built before the single insertBatch, so a domain without a
	 * tenant code throws before any row is written. The answer is the last domain's bill code, or
	 * null for a null or empty list.
	 */
	@Override
	public String saveOccontractBatch(List<SgOccontractDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgOccontract> list = new ArrayList<SgOccontract>();
		String code = "";
		for (SgOccontractDomain domain : domainList) {
			SgOccontract model = this.createOccontract(domain);
			code = model.getContractBillcode();
			list.add(model);
		}
		try {
			this.sgOccontractMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractBatch.ex", e);
		}
		return code;
	}

	/**
	 * A null id or state returns without writing. The extra map is merged after the fixed keys, so
	 * its entries can replace contractId, dataState or oldDataState. Zero rows updated throws the
	 * .null code; any positive count passes.
	 */
	private void updateOccontractStateModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgOccontractMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractState.null");
		}
	}

	/**
	 * Follows the same rules as the id form, keyed by tenant and bill code; a blank code returns
	 * quietly.
	 */
	private void updateOccontractStateModelByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgOccontractMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractStateByCode.null");
		}
	}

	/**
	 * The row is looked up by the domain's contractId and the domain is copied over it, so the
	 * update writes the stored row with the domain's values applied. The modified time is reset,
	 * and exactly one row must change.
	 */
	@Override
	public void updateOccontract(SgOccontractDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateOccontract.check", "TenantCode为空;");
		}
		SgOccontract old = this.getOccontractModelById(domain.getContractId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateOccontract.null", "数据为空");
		}
		SgOccontract model = this.makeOccontract(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgOccontractMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontract.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateOccontract.num");
		}
	}

	/**
	 * A null id is a no-op. Any result other than exactly one deleted row, including a missing
	 * row, throws the .num code.
	 */
	@Override
	public void deleteOccontract(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgOccontractMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontract.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontract.num");
		}
	}

	/**
	 * A blank code is a no-op; the tenant code goes into the condition as given, and exactly one
	 * row must be deleted.
	 */
	@Override
	public void deleteOccontractByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", code);
		int count = 0;
		try {
			count = this.sgOccontractMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractByCode.num");
		}
	}

	/**
	 * The list and the count use the same map. A count failure is logged and reported as 0, and a
	 * list failure gives a null list, so a page can hold rows with count 0 or a count with no
	 * rows. Only the record count is set on PageTools.
	 */
	@Override
	public QueryResult<SgOccontract> queryOccontractPage(Map<String, Object> map) {
		List<SgOccontract> list = this.queryOccontractModelPage(map);
		QueryResult<SgOccontract> result = new QueryResult<SgOccontract>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgOccontractMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgOccontract getOccontract(Integer id) {
		return this.getOccontractModelById(id);
	}

	@Override
	public SgOccontract getOccontractByCode(String tenantCode, String code) throws ApiException {
		return this.getOccontractModelByCode(tenantCode, code);
	}

	/**
	 * Copies a goods domain onto a new or existing line model in the same way makeOccontract does
	 * for heads; a copy failure is logged and gives null.
	 */
	private SgOccontractGoods makeOccontractGoods(SgOccontractGoodsDomain domain, SgOccontractGoods model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgOccontractGoods();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOccontractGoods", e);
			return null;
		}
		return model;
	}

	/**
	 * Applies the same defaults as createOccontract, with contractGoodsCode as the generated code.
	 * It does not check that the line's bill code names a pool order.
	 */
	private SgOccontractGoods createOccontractGoods(SgOccontractGoodsDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveOccontractGoods.check", "TenantCode为空;");
		}
		SgOccontractGoods model = this.makeOccontractGoods(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getContractGoodsCode())) {
			model.setContractGoodsCode(createUUIDString());
		}
		return model;
	}

	private void saveOccontractGoodsModel(SgOccontractGoods model) throws ApiException {
		try {
			this.sgOccontractGoodsMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractGoodsModel.ex", e);
		}
	}

	private SgOccontractGoods getOccontractGoodsModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgOccontractGoodsMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractGoodsModelById", e);
			return null;
		}
	}

	/**
	 * Finds a line by tenant and contractGoodsCode alone, without the bill code; the refund
	 * methods rely on this to find a line from a refund's goods code.
	 */
	private SgOccontractGoods getOccontractGoodsModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", code);
		try {
			return this.sgOccontractGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractGoodsModelByCode", e);
			return null;
		}
	}

	/**
	 * Lists an order's lines when given a tenant and bill code, and serves
	 * queryOccontractGoodsPage with any map. An error becomes null.
	 */
	private List<SgOccontractGoods> queryOccontractGoodsModelPage(Map<String, Object> map) {
		try {
			return this.sgOccontractGoodsMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractGoodsModelPage", e);
			return null;
		}
	}

	@Override
	public String saveOccontractGoods(SgOccontractGoodsDomain domain) throws ApiException {
		SgOccontractGoods model = this.createOccontractGoods(domain);
		this.saveOccontractGoodsModel(model);
		return model.getContractGoodsCode();
	}

	/**
	 * A null or empty list returns null with no insert, which lets saveSgOccontractPool pool an
	 * order that has no goods. Otherwise the answer is the last line's code.
	 */
	@Override
	public String saveOccontractGoodsBatch(List<SgOccontractGoodsDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgOccontractGoods> list = new ArrayList<SgOccontractGoods>();
		String code = "";
		for (SgOccontractGoodsDomain domain : domainList) {
			SgOccontractGoods model = this.createOccontractGoods(domain);
			code = model.getContractGoodsCode();
			list.add(model);
		}
		try {
			this.sgOccontractGoodsMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractGoodsBatch.ex", e);
		}
		return code;
	}

	/**
	 * Follows the same contract as updateOccontractStateModel, keyed by contractGoodsId: the extra
	 * map may override the fixed keys, and zero rows updated throws.
	 */
	@Override
	public void updateOccontractGoodsState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractGoodsId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgOccontractGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoodsState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoodsState.null");
		}
	}

	/**
	 * The by-code form is keyed by tenant and contractGoodsCode; a blank code or null state
	 * returns quietly.
	 */
	@Override
	public void updateOccontractGoodsStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgOccontractGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoodsStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoodsStateByCode.null");
		}
	}

	/**
	 * The line is looked up by contractGoodsId and the domain copied over it. The modified time is
	 * reset, and exactly one row must change.
	 */
	@Override
	public void updateOccontractGoods(SgOccontractGoodsDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoods.check", "TenantCode为空;");
		}
		SgOccontractGoods old = this.getOccontractGoodsModelById(domain.getContractGoodsId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoods.null", "数据为空");
		}
		SgOccontractGoods model = this.makeOccontractGoods(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgOccontractGoodsMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoods.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateOccontractGoods.num");
		}
	}

	/**
	 * Exactly one goods row must be deleted, or the .num code is thrown; a null id does nothing.
	 */
	@Override
	public void deleteOccontractGoods(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgOccontractGoodsMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractGoods.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractGoods.num");
		}
	}

	/**
	 * Deletes by tenant and contractGoodsCode; a blank code does nothing, and exactly one row must
	 * go.
	 */
	@Override
	public void deleteOccontractGoodsByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", code);
		int count = 0;
		try {
			count = this.sgOccontractGoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractGoodsByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractGoodsByCode.num");
		}
	}

	/**
	 * Has the same shape as queryOccontractPage: a count failure is logged and reported as 0, and
	 * a list failure gives a null list.
	 */
	@Override
	public QueryResult<SgOccontractGoods> queryOccontractGoodsPage(Map<String, Object> map) {
		List<SgOccontractGoods> list = this.queryOccontractGoodsModelPage(map);
		QueryResult<SgOccontractGoods> result = new QueryResult<SgOccontractGoods>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgOccontractGoodsMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractGoodsPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgOccontractGoods getOccontractGoods(Integer id) {
		return this.getOccontractGoodsModelById(id);
	}

	@Override
	public SgOccontractGoods getOccontractGoodsByCode(String tenantCode, String code) throws ApiException {
		return this.getOccontractGoodsModelByCode(tenantCode, code);
	}

	/**
	 * Settlement rows follow the order's CRUD pattern, with contractSettlId as the id and
	 * contractSettlBillcode as the code.
	 */
	private SgOccontractSettl makeOccontractSettl(SgOccontractSettlDomain domain, SgOccontractSettl model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgOccontractSettl();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOccontractSettl", e);
			return null;
		}
		return model;
	}

	/**
	 * The tenant code is required. State defaults to 0 and the creation time to getSysDate when
	 * null, the modified time is always reset, and a blank contractSettlBillcode is generated.
	 */
	private SgOccontractSettl createOccontractSettl(SgOccontractSettlDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveOccontractSettl.check", "TenantCode为空;");
		}
		SgOccontractSettl model = this.makeOccontractSettl(domain, null);
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		model.setGmtModified(getSysDate());
		if (StringUtils.isBlank(model.getContractSettlBillcode())) {
			model.setContractSettlBillcode(createUUIDString());
		}
		return model;
	}

	private void saveOccontractSettlModel(SgOccontractSettl model) throws ApiException {
		try {
			this.sgOccontractSettlMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractSettlModel.ex", e);
		}
	}

	private SgOccontractSettl getOccontractSettlModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgOccontractSettlMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractSettlModelById", e);
			return null;
		}
	}

	/**
	 * Finds a settlement row by tenant and contractSettlBillcode; a blank code or a mapper error
	 * answers null.
	 */
	private SgOccontractSettl getOccontractSettlModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractSettlBillcode", code);
		try {
			return this.sgOccontractSettlMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractSettlModelByCode", e);
			return null;
		}
	}

	private List<SgOccontractSettl> queryOccontractSettlModelPage(Map<String, Object> map) {
		try {
			return this.sgOccontractSettlMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractSettlModelPage", e);
			return null;
		}
	}

	/**
	 * Answers the stored settlement code, generated when the domain gave none.
	 */
	@Override
	public String saveOccontractSettl(SgOccontractSettlDomain domain) throws ApiException {
		SgOccontractSettl model = this.createOccontractSettl(domain);
		this.saveOccontractSettlModel(model);
		return model.getContractSettlBillcode();
	}

	/**
	 * All models are built and checked first, then inserted in one call. The answer is the last
	 * settlement code, or null for an empty list.
	 */
	@Override
	public String saveOccontractSettlBatch(List<SgOccontractSettlDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgOccontractSettl> list = new ArrayList<SgOccontractSettl>();
		String code = "";
		for (SgOccontractSettlDomain domain : domainList) {
			SgOccontractSettl model = this.createOccontractSettl(domain);
			code = model.getContractSettlBillcode();
			list.add(model);
		}
		try {
			this.sgOccontractSettlMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractSettlBatch.ex", e);
		}
		return code;
	}

	/**
	 * Keyed by contractSettlId. The extra map is merged after the fixed keys and can override
	 * them, and zero rows updated throws.
	 */
	@Override
	public void updateOccontractSettlState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractSettlId", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgOccontractSettlMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettlState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettlState.null");
		}
	}

	/**
	 * Keyed by tenant and contractSettlBillcode; a blank code or null state returns without
	 * writing.
	 */
	@Override
	public void updateOccontractSettlStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractSettlBillcode", code);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.sgOccontractSettlMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettlStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettlStateByCode.null");
		}
	}

	/**
	 * The row is looked up by contractSettlId and overwritten with the domain's values; exactly
	 * one row must change.
	 */
	@Override
	public void updateOccontractSettl(SgOccontractSettlDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettl.check", "TenantCode为空;");
		}
		SgOccontractSettl old = this.getOccontractSettlModelById(domain.getContractSettlId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettl.null", "数据为空");
		}
		SgOccontractSettl model = this.makeOccontractSettl(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgOccontractSettlMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettl.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateOccontractSettl.num");
		}
	}

	/**
	 * A null id is a no-op; anything but one deleted settlement row throws.
	 */
	@Override
	public void deleteOccontractSettl(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgOccontractSettlMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractSettl.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractSettl.num");
		}
	}

	/**
	 * Deletes by tenant and settlement code; exactly one row must go.
	 */
	@Override
	public void deleteOccontractSettlByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractSettlBillcode", code);
		int count = 0;
		try {
			count = this.sgOccontractSettlMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractSettlByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractSettlByCode.num");
		}
	}

	/**
	 * The settlement page takes its list and count from one map; a count error is logged and
	 * reported as 0.
	 */
	@Override
	public QueryResult<SgOccontractSettl> queryOccontractSettlPage(Map<String, Object> map) {
		List<SgOccontractSettl> list = this.queryOccontractSettlModelPage(map);
		QueryResult<SgOccontractSettl> result = new QueryResult<SgOccontractSettl>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgOccontractSettlMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractSettlPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgOccontractSettl getOccontractSettl(Integer id) {
		return this.getOccontractSettlModelById(id);
	}

	@Override
	public SgOccontractSettl getOccontractSettlByCode(String tenantCode, String code) throws ApiException {
		return this.getOccontractSettlModelByCode(tenantCode, code);
	}

	/**
	 * Pro rows follow the same CRUD pattern, with contractproId as the id and contractproBillcode
	 * as the code.
	 */
	private SgOccontractpro makeOccontractpro(SgOccontractproDomain domain, SgOccontractpro model) {
		if (null == domain) {
			return null;
		}
		if (null == model) {
			model = new SgOccontractpro();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOccontractpro", e);
			return null;
		}
		return model;
	}

	/**
	 * The tenant code is required. State 0 and the creation time are filled in only when null, the
	 * modified time is always reset, and a blank contractproBillcode is generated.
	 */
	private SgOccontractpro createOccontractpro(SgOccontractproDomain domain) {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".saveOccontractpro.check", "TenantCode为空;");
		}
		SgOccontractpro model = this.makeOccontractpro(domain, null);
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

	private void saveOccontractproModel(SgOccontractpro model) throws ApiException {
		try {
			this.sgOccontractproMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractproModel.ex", e);
		}
	}

	private SgOccontractpro getOccontractproModelById(Integer id) {
		if (null == id) {
			return null;
		}
		try {
			return this.sgOccontractproMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractproModelById", e);
			return null;
		}
	}

	/**
	 * Finds a pro row by tenant and contractproBillcode; a blank code or a mapper error answers
	 * null.
	 */
	private SgOccontractpro getOccontractproModelByCode(String tenantCode, String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractproBillcode", code);
		try {
			return this.sgOccontractproMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getOccontractproModelByCode", e);
			return null;
		}
	}

	private List<SgOccontractpro> queryOccontractproModelPage(Map<String, Object> map) {
		try {
			return this.sgOccontractproMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractproModelPage", e);
			return null;
		}
	}

	/**
	 * Answers the stored pro code, generated when the domain gave none.
	 */
	@Override
	public String saveOccontractpro(SgOccontractproDomain domain) throws ApiException {
		SgOccontractpro model = this.createOccontractpro(domain);
		this.saveOccontractproModel(model);
		return model.getContractproBillcode();
	}

	/**
	 * Every pro domain is built before the one insertBatch. The answer is the last code, or null
	 * for an empty list.
	 */
	@Override
	public String saveOccontractproBatch(List<SgOccontractproDomain> domainList) throws ApiException {
		if (null == domainList || domainList.isEmpty()) {
			return null;
		}
		List<SgOccontractpro> list = new ArrayList<SgOccontractpro>();
		String code = "";
		for (SgOccontractproDomain domain : domainList) {
			SgOccontractpro model = this.createOccontractpro(domain);
			code = model.getContractproBillcode();
			list.add(model);
		}
		try {
			this.sgOccontractproMapper.insertBatch(list);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOccontractproBatch.ex", e);
		}
		return code;
	}

	/**
	 * Keyed by contractproId. The extra map can override the fixed keys, and zero rows updated
	 * throws.
	 */
	@Override
	public void updateOccontractproState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
			count = this.sgOccontractproMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractproState.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractproState.null");
		}
	}

	/**
	 * Keyed by tenant and contractproBillcode; a blank code or null state returns quietly.
	 */
	@Override
	public void updateOccontractproStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
			count = this.sgOccontractproMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractproStateByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateOccontractproStateByCode.null");
		}
	}

	/**
	 * The pro row is looked up by contractproId and overwritten with the domain's values; exactly
	 * one row must change.
	 */
	@Override
	public void updateOccontractpro(SgOccontractproDomain domain) throws ApiException {
		if (null == domain || StringUtils.isBlank(domain.getTenantCode())) {
			throw new ApiException(SYS_CODE + ".updateOccontractpro.check", "TenantCode为空;");
		}
		SgOccontractpro old = this.getOccontractproModelById(domain.getContractproId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateOccontractpro.null", "数据为空");
		}
		SgOccontractpro model = this.makeOccontractpro(domain, old);
		model.setGmtModified(getSysDate());
		int count = 0;
		try {
			count = this.sgOccontractproMapper.updateByPrimaryKey(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateOccontractpro.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateOccontractpro.num");
		}
	}

	/**
	 * A null id is a no-op; anything but one deleted pro row throws.
	 */
	@Override
	public void deleteOccontractpro(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		int count = 0;
		try {
			count = this.sgOccontractproMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractpro.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractpro.num");
		}
	}

	/**
	 * Deletes by tenant and pro code; exactly one row must go.
	 */
	@Override
	public void deleteOccontractproByCode(String tenantCode, String code) throws ApiException {
		if (StringUtils.isBlank(code)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractproBillcode", code);
		int count = 0;
		try {
			count = this.sgOccontractproMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteOccontractproByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteOccontractproByCode.num");
		}
	}

	/**
	 * The pro page takes its list and count from one map; a count error is logged and reported as
	 * 0.
	 */
	@Override
	public QueryResult<SgOccontractpro> queryOccontractproPage(Map<String, Object> map) {
		List<SgOccontractpro> list = this.queryOccontractproModelPage(map);
		QueryResult<SgOccontractpro> result = new QueryResult<SgOccontractpro>();
		PageTools pageTools = new PageTools();
		int count = 0;
		try {
			count = this.sgOccontractproMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOccontractproPage.count", e);
		}
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public SgOccontractpro getOccontractpro(Integer id) {
		return this.getOccontractproModelById(id);
	}

	@Override
	public SgOccontractpro getOccontractproByCode(String tenantCode, String code) throws ApiException {
		return this.getOccontractproModelByCode(tenantCode, code);
	}

	@Override
	public void updateYiShiSendNum(List<GoodsSendNumBean> p0) {
		throw new ApiException(SYS_CODE + ".updateYiShiSendNum", "updateYiShiSendNum: not written (see README, send goods)");
	}

	@Override
	public void updateBatchOmsContractGoodsAndRefund(List<GoodsRefundNumBean> p0) {
		throw new ApiException(SYS_CODE + ".updateBatchOmsContractGoodsAndRefund", "updateBatchOmsContractGoodsAndRefund: not written (see README, send goods)");
	}

	@Override
	public List<SgSendgoodsData> saveBatchOmsContractAndRefund(OcRefundDomain p0) {
		throw new ApiException(SYS_CODE + ".saveBatchOmsContractAndRefund", "saveBatchOmsContractAndRefund: not written (see README, send goods)");
	}

	@Override
	public String updateBatchContractAndRefund(OcRefundReDomain p0) {
		throw new ApiException(SYS_CODE + ".updateBatchContractAndRefund", "updateBatchContractAndRefund: not written (see README, send goods)");
	}

	/** A refund's change by its state: agreed (4), cancelled (-1), rejected (-2), else applied. */
	@Override
	public List<SgSendgoodsData> updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain) {
		// Integer.valueOf(...).equals keeps a null state from unboxing. A null refund has a null
		// state and so takes the apply path, where getRefundGoods refuses it as empty. For
		// example, state 4 goes to agree, -2 to reject, and 0 to apply.
		Integer dataState = null == ocRefundDomain ? null : ocRefundDomain.getDataState();
		if (Integer.valueOf(4).equals(dataState)) {
			return this.updateContractGoodsStateAgreeOcRefund(ocRefundDomain);
		}
		if (Integer.valueOf(-1).equals(dataState)) {
			return this.updateContractGoodsStateCancelOcRefund(ocRefundDomain);
		}
		if (Integer.valueOf(-2).equals(dataState)) {
			return this.updateContractGoodsStateRejectOcRefund(ocRefundDomain);
		}
		return this.updateContractGoodsStateApplyOcRefund(ocRefundDomain);
	}

	/** The refund's goods lines, each with its pool line; a line not in the pool is refused. */
	private Map<OcRefundGoodsDomain, SgOccontractGoods> getRefundGoods(OcRefundReDomain ocRefundDomain, String method) {
		// All lines are looked up before any write, so an unknown goods code refuses the whole
		// refund with nothing changed. The LinkedHashMap keeps the refund's line order for the
		// updates that follow.
		if (null == ocRefundDomain || null == ocRefundDomain.getOcRefundGoodsDomainList() || ocRefundDomain.getOcRefundGoodsDomainList().isEmpty()) {
			throw new ApiException(SYS_CODE + "." + method + ".null", "退单为空");
		}
		Map<OcRefundGoodsDomain, SgOccontractGoods> goodsMap = new java.util.LinkedHashMap<OcRefundGoodsDomain, SgOccontractGoods>();
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			// lines carrying an old refund goods code change nothing (as the order's refunds)
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			SgOccontractGoods sgOccontractGoods = this.getOccontractGoodsModelByCode(ocRefundDomain.getTenantCode(), ocRefundGoodsDomain.getContractGoodsCode());
			if (null == sgOccontractGoods) {
				throw new ApiException(SYS_CODE + "." + method + ".sgOccontractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundDomain.getTenantCode());
			}
			goodsMap.put(ocRefundGoodsDomain, sgOccontractGoods);
		}
		return goodsMap;
	}

	/**
	 * Missing numbers count as zero in all of the refund arithmetic.
	 */
	private static BigDecimal nvl(BigDecimal value) {
		return null == value ? BigDecimal.ZERO : value;
	}

	/** Applied refund numbers, weights and money added to the pool lines (dir -1 takes them back). */
	private List<SgSendgoodsData> updateRefundApply(OcRefundReDomain ocRefundDomain, String method, int dir) {
		Map<OcRefundGoodsDomain, SgOccontractGoods> goodsMap = this.getRefundGoods(ocRefundDomain, method);
		// dir is 1 to add and -1 to take back, applied as the same BigDecimal multiplier to
		// number, weight and money.
		BigDecimal sign = new BigDecimal(dir);
		for (Map.Entry<OcRefundGoodsDomain, SgOccontractGoods> entry : goodsMap.entrySet()) {
			OcRefundGoodsDomain ocRefundGoodsDomain = entry.getKey();
			// Worked example: a line with 3 applied and a rejected refund of 2 gives goodsNum -2
			// and 3 - 2 = 1, so refundFlag stays 1; rejecting all 3 gives 0 and flag 0. The base
			// is the stored value read in getRefundGoods, before any write in this call.
			BigDecimal goodsNum = nvl(ocRefundGoodsDomain.getRefundGoodsNum()).multiply(sign);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", entry.getValue().getTenantCode());
			map.put("contractGoodsCode", entry.getValue().getContractGoodsCode());
			map.put("contractGoodsArefnum", goodsNum);
			map.put("contractGoodsArefweight", nvl(ocRefundGoodsDomain.getRefundGoodsWeight()).multiply(sign));
			map.put("contractGoodsAremoney", nvl(ocRefundGoodsDomain.getRefundGoodsAmt()).multiply(sign));
			// the line is in refund while some applied number is left
			map.put("refundFlag", nvl(entry.getValue().getContractGoodsArefnum()).add(goodsNum).compareTo(BigDecimal.ZERO) > 0 ? 1 : 0);
			try {
				this.sgOccontractGoodsMapper.updateContractgoodsNumAndWeight(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + "." + method + ".ex", e);
			}
		}
		return new ArrayList<SgSendgoodsData>();
	}

	/** A refund asked: its numbers, weights and money are added to the pool lines' applied refund. */
	@Override
	public List<SgSendgoodsData> updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain) {
		// Applying adds with dir 1. For example, a line with no applied number and a refund of 2
		// gives 0 + 2 = 2, so refundFlag becomes 1.
		return this.updateRefundApply(ocRefundDomain, "updateContractGoodsStateApplyOcRefund", 1);
	}

	/**
	 * A refund agreed: its numbers, weights and money are added to the pool lines' refunded ones; a
	 * line refunded in full is closed (-1), and so is the pool order once all its goods are refunded.
	 */
	@Override
	public List<SgSendgoodsData> updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
		Map<OcRefundGoodsDomain, SgOccontractGoods> goodsMap = this.getRefundGoods(ocRefundDomain, "updateContractGoodsStateAgreeOcRefund");
		for (Map.Entry<OcRefundGoodsDomain, SgOccontractGoods> entry : goodsMap.entrySet()) {
			OcRefundGoodsDomain ocRefundGoodsDomain = entry.getKey();
			SgOccontractGoods sgOccontractGoods = entry.getValue();
			BigDecimal goodsNum = nvl(ocRefundGoodsDomain.getRefundGoodsNum());
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", sgOccontractGoods.getTenantCode());
			map.put("contractGoodsCode", sgOccontractGoods.getContractGoodsCode());
			map.put("contractGoodsRefnum", goodsNum);
			map.put("contractGoodsRefweight", nvl(ocRefundGoodsDomain.getRefundGoodsWeight()));
			map.put("contractGoodsRemoney", nvl(ocRefundGoodsDomain.getRefundGoodsAmt()));
			map.put("refundFlag", 1);
			// The line closes only when the stored refunded number plus this refund equals its
			// goods number exactly; compareTo ignores scale, so 10 and 10.00 match. For example,
			// goods 10, refunded 6 and a refund of 4 give 10 and state -1, while a refund of 3
			// gives 9 and leaves the line open.
			if (nvl(sgOccontractGoods.getContractGoodsRefnum()).add(goodsNum).compareTo(nvl(sgOccontractGoods.getGoodsNum())) == 0) {
				map.put("dataState", -1);
			}
			try {
				this.sgOccontractGoodsMapper.updateRefByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateContractGoodsStateAgreeOcRefund.ex", e);
			}
		}
		// The order is read by the refund's own bill code. Its lines are re-read after the
		// updates, so the sums include this refund. If there is no pool order, an empty list is
		// answered with the line updates already issued.
		SgOccontract sgOccontract = this.getOccontractModelByCode(ocRefundDomain.getTenantCode(), ocRefundDomain.getContractBillcode());
		if (null == sgOccontract) {
			return new ArrayList<SgSendgoodsData>();
		}
		BigDecimal refundNum = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sgOccontract.getTenantCode());
		map.put("contractBillcode", sgOccontract.getContractBillcode());
		List<SgOccontractGoods> goodsList = this.queryOccontractGoodsModelPage(map);
		if (null != goodsList) {
			for (SgOccontractGoods sgOccontractGoods : goodsList) {
				refundNum = refundNum.add(nvl(sgOccontractGoods.getContractGoodsRefnum()));
				goodsNum = goodsNum.add(nvl(sgOccontractGoods.getGoodsNum()));
			}
		}
		// The order closes only when it has some goods, the refunds cover them in sum, and it is
		// not already -1; its stored state is passed as the old state. For example, lines of 10
		// and 5 with refunded 10 and 5 sum to 15 against 15, which closes the order.
		if (goodsNum.compareTo(BigDecimal.ZERO) > 0 && refundNum.compareTo(goodsNum) >= 0 && !Integer.valueOf(-1).equals(sgOccontract.getDataState())) {
			this.updateOccontractStateModelByCode(sgOccontract.getTenantCode(), sgOccontract.getContractBillcode(), -1, sgOccontract.getDataState(), null);
		}
		return new ArrayList<SgSendgoodsData>();
	}

	/** A refund rejected: the applied numbers, weights and money it had added are taken back. */
	@Override
	public List<SgSendgoodsData> updateContractGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain) {
		return this.updateRefundApply(ocRefundDomain, "updateContractGoodsStateRejectOcRefund", -1);
	}

	/** A refund cancelled: the applied numbers, weights and money it had added are taken back. */
	@Override
	public List<SgSendgoodsData> updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain) {
		// Cancel and reject run the same undo with dir -1 and differ only in their error codes.
		return this.updateRefundApply(ocRefundDomain, "updateContractGoodsStateCancelOcRefund", -1);
	}

	@Override
	public void updateExtrinsicStateByBillcode(String p0, String p1, String p2) throws ApiException {
		throw new ApiException(SYS_CODE + ".updateExtrinsicStateByBillcode", "updateExtrinsicStateByBillcode: not written (see README, send goods)");
	}

	@Override
	public void automakeSendgoodsByRule(String p0, String p1) {
		throw new ApiException(SYS_CODE + ".automakeSendgoodsByRule", "automakeSendgoodsByRule: not written (see README, send goods)");
	}

	@Override
	public void makePreSaleSendgoodsByRule(String p0) {
		throw new ApiException(SYS_CODE + ".makePreSaleSendgoodsByRule", "makePreSaleSendgoodsByRule: not written (see README, send goods)");
	}

	@Override
	public void rePushERP(Integer p0, String p1) throws ApiException {
		throw new ApiException(SYS_CODE + ".rePushERP", "rePushERP: not written (see README, send goods)");
	}

	/** A refund into the pool: its lines are applied on the pool order's lines. */
	@Override
	public List<SgSendgoodsData> saveSgOccontractByRefund(OcRefundReDomain ocRefundReDomain) throws ApiException {
		// Has the same effect as updateContractGoodsStateApplyOcRefund, under its own error codes.
		return this.updateRefundApply(ocRefundReDomain, "saveSgOccontractByRefund", 1);
	}

	/**
	 * Refunded numbers added to the pool lines, then for each order named a new bill of what is left
	 * to send (goods number less refunded and sent); the bills are answered for the engine's queue.
	 */
	@Override
	public List<SgSendgoodsDomain> updateContractGoodsRefundAndSend(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
		List<SgSendgoodsDomain> list = new ArrayList<SgSendgoodsDomain>();
		// A null or empty list answers an empty list and writes nothing.
		if (null == goodsRefundNumBeanList || goodsRefundNumBeanList.isEmpty()) {
			return list;
		}
		Map<String, String> contractMap = new java.util.LinkedHashMap<String, String>();
		for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", goodsRefundNumBean.getTenantCode());
			map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
			map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
			map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
			map.put("contractGoodsRemoney", goodsRefundNumBean.getContractGoodsAremoney());
			map.put("refundFlag", 1);
			int count = 0;
			try {
				count = this.sgOccontractGoodsMapper.updateRefByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateContractGoodsRefundAndSend.ex", e);
			}
			// A bean whose line matches no row throws; updates for earlier beans in the list have
			// already gone to the mapper.
			if (count <= 0) {
				throw new ApiException(SYS_CODE + ".updateContractGoodsRefundAndSend.sgOccontractGoods", goodsRefundNumBean.getContractGoodsCode());
			}
			// Each order is collected once, in first-seen order, under the key tenant-billcode
			// with the tenant as its value, so an order named by several beans gets a single bill.
			contractMap.put(goodsRefundNumBean.getTenantCode() + "-" + goodsRefundNumBean.getContractBillcode(), goodsRefundNumBean.getTenantCode());
		}
		for (Map.Entry<String, String> entry : contractMap.entrySet()) {
			String tenantCode = entry.getValue();
			// The bill code is cut out of the key after the tenant and the dash: tenant T1 with
			// key T1-C9 gives substring(3) = C9.
			SgOccontractReDomain sgOccontractReDomain = this.getOccontractByBillCode(tenantCode, entry.getKey().substring(tenantCode.length() + 1));
			if (null == sgOccontractReDomain) {
				continue;
			}
			List<SgOccontractGoodsDomain> goodsList = new ArrayList<SgOccontractGoodsDomain>();
			// The order is re-read after the updates, so its refunded numbers include this batch.
			for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
				// Left to send is goods less refunded less sent, with missing values as zero. For
				// example, 10 - 3 - 4 = 3 keeps the line with goodsNum set to 3, while 10 - 6 - 4
				// = 0 drops it. The change is made on the read copy only, not on the pool row.
				BigDecimal left = nvl(sgOccontractGoodsDomain.getGoodsNum()).subtract(nvl(sgOccontractGoodsDomain.getContractGoodsRefnum()))
						.subtract(nvl(sgOccontractGoodsDomain.getContractGoodsSendnum()));
				if (left.compareTo(BigDecimal.ZERO) > 0) {
					sgOccontractGoodsDomain.setGoodsNum(left);
					goodsList.add(sgOccontractGoodsDomain);
				}
			}
			// An order with nothing left to send gets no bill.
			if (goodsList.isEmpty()) {
				continue;
			}
			sgOccontractReDomain.setSgOccontractGoodsDomainList(goodsList);
			// savePoolSendgoods saves each bill, but this method does not queue it on the engine.
			list.addAll(this.savePoolSendgoods(sgOccontractReDomain));
		}
		return list;
	}
}
