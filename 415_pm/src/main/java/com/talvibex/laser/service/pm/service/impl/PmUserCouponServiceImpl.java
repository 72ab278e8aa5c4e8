/*
 * Manages tenant user coupons: it creates single and batch coupons with generated codes, reads,
 * updates and deletes them, and moves them between data states on order callbacks, refunds,
 * transfers, expiry jobs and near-expiry notices. Public methods validate input, map domain
 * objects onto the PmUserCoupon model, stamp times from the database clock, and hand off to
 * private wrappers around PmUserCouponMapper. Those wrappers turn mapper exceptions or unexpected
 * row counts into ApiException. Several state changes are paired with counter updates on the
 * promotion service, and order callbacks fetch contract data through internal API calls before
 * touching coupons.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmUserCouponMapper;
import com.talvibex.laser.service.pm.domain.OcContractReDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponReDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponlistService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmUserCouponServiceImpl extends BaseServiceImpl implements PmUserCouponService {
	/**
	 * Prefix for the error codes and log keys used in this class; methods append their own name
	 * and a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmUserCouponServiceImpl";

	private PmUserCouponMapper pmUserCouponMapper;
	private PmUserCouponsendService pmUserCouponsendService;
	


	public void setPmUserCouponsendService(
			PmUserCouponsendService pmUserCouponsendService) {
		this.pmUserCouponsendService = pmUserCouponsendService;
	}

	public void setPmUserCouponMapper(PmUserCouponMapper pmUserCouponMapper) {
		this.pmUserCouponMapper = pmUserCouponMapper;
	}

	PmUserCouponlistService pmUserCouponlistService;
	/**
	 * Filled lazily by getPmPromotionService, so callers should use that getter; the field itself
	 * may still be null.
	 */
	PmPromotionService pmPromotionService;

	public PmUserCouponlistService getPmUserCouponlistService() {
		return pmUserCouponlistService;
	}

	public void setPmUserCouponlistService(
			PmUserCouponlistService pmUserCouponlistService) {
		this.pmUserCouponlistService = pmUserCouponlistService;
	}

	public PmPromotionService getPmPromotionService() {
		// On first use, looks up the bean named pmPromotionService in the application context and
		// keeps it in the field, so later calls skip the lookup.
		if(null==pmPromotionService){
			pmPromotionService = (PmPromotionService) ApplicationContextUtil
					.getService("pmPromotionService");
		}
		return pmPromotionService;
	}


	/**
	 * 获取系统当前时间
	 * 
	 * @return
	 */
	private Date getSysDate() {
		// Reads the current time from the database through the mapper, so creation and
		// modification stamps follow the database clock. A failure is logged and yields null,
		// which then flows into timestamps and query parameters.
		try {
			return pmUserCouponMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain passes, otherwise a message built from one
	 * semicolon-terminated note per failed check. Callers treat any non-blank result as failure.
	 * Only the tenant code is checked, and a null domain gives its own message rather than an
	 * exception.
	 */
	private String checkUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
		if (null == pmUserCouponDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(pmUserCouponDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills defaults before insert: data state 0 when unset, creation time only when absent, and
	 * always a fresh modified time. Both stamps come from one getSysDate call, so a new record
	 * gets equal create and modify times. A blank usercouponCode or couponNo gets a number from
	 * the inherited getNo, scoped by the record's tenant code.
	 */
	private void setUserCouponDefault(PmUserCoupon pmUserCoupon) {
		if (null == pmUserCoupon) {
			return;
		}
		if (null == pmUserCoupon.getDataState()) {
			pmUserCoupon.setDataState(0);
		}
		Date time =this.getSysDate();
		if (null == pmUserCoupon.getGmtCreate()) {
			pmUserCoupon.setGmtCreate(time);
		}
		pmUserCoupon.setGmtModified(time);
		if (StringUtils.isBlank(pmUserCoupon.getUsercouponCode())) {
			pmUserCoupon.setUsercouponCode(this.getNo(null, "PmUserCoupon", "usercouponCode", pmUserCoupon.getTenantCode()));
		}
		if (StringUtils.isBlank(pmUserCoupon.getCouponNo())) {
			pmUserCoupon.setCouponNo(this.getNo(null, "PmUserCoupon", "couponNo", pmUserCoupon.getTenantCode()));
		}
	}

	/**
	 * 查询当前最大usercouponCode。
	 * 
	 * @return
	 */
	private int getUserCouponMaxCode() {
		int code = 0;
		try {
			return pmUserCouponMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserCouponMaxCode", e);
		}
		return code;
	}

	private void setUserCouponUpdataDefault(PmUserCoupon pmUserCoupon) {
		if (null == pmUserCoupon) {
			return;
		}
		// Only the modified stamp is refreshed on update; the creation time loaded with the stored
		// row is left as it was.
		pmUserCoupon.setGmtModified(getSysDate());
	}

	private void saveUserCouponModel(PmUserCoupon pmUserCoupon)
			throws ApiException {
		if (null == pmUserCoupon) {
			return;
		}
		try {
			pmUserCouponMapper.insert(pmUserCoupon);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserCouponModel.ex", e);
		}
	}

	private void saveUserCouponBatchModel(List<PmUserCoupon> pmUserCouponList)
			throws ApiException {
		// A null or empty list returns before any mapper call, so no empty batch insert is issued.
		if (null == pmUserCouponList || pmUserCouponList.isEmpty()) {
			return;
		}
		try {
			pmUserCouponMapper.insertBatch(pmUserCouponList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserCouponBatchModel.ex", e);
		}
	}

	private PmUserCoupon getUserCouponModelById(Integer usercouponId) {
		if (null == usercouponId) {
			return null;
		}
		try {
			return pmUserCouponMapper.selectByPrimaryKey(usercouponId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserCouponModelById", e);
			return null;
		}
	}

	private PmUserCoupon getUserCouponModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return pmUserCouponMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserCouponModelByCode", e);
			return null;
		}
	}

	private void delUserCouponModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i=0;
		try {
			i=pmUserCouponMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUserCouponModelByCode.ex", e);
		}
		// Exactly one row must be removed; zero or several rows both raise .num after the mapper
		// call.
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delUserCouponModelByCode.num");
		}
	}

	private void deleteUserCouponModel(Integer usercouponId)
			throws ApiException {
		if (null == usercouponId) {
			return;
		}
		int i = 0;
		try {
			i = pmUserCouponMapper.deleteByPrimaryKey(usercouponId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserCouponModel.ex", e);
		}
		// As with delete by code, any count other than one raises .num, so an id with no row is
		// reported instead of passing silently.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteUserCouponModel.num");
		}
	}

	private void updateUserCouponModel(PmUserCoupon pmUserCoupon)
			throws ApiException {
		if (null == pmUserCoupon) {
			return;
		}
		int i = 0;
		try {
			i = pmUserCouponMapper.updateByPrimaryKeySelective(pmUserCoupon);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserCouponModel.ex", e);
		}
		// A count other than one, including zero for an id that no longer exists, raises .num.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateUserCouponModel.num");
		}
	}

	private void updateStateUserCouponModel(Integer usercouponId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == usercouponId || null == dataState) {
			return;
		}
		// The mapper receives the new state and the expected old state together. A result of zero
		// rows, whatever conditions the mapper applies, raises .null, while several rows are
		// accepted.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("usercouponId", usercouponId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = pmUserCouponMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserCouponModel.ex",
					e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserCouponModel.null");
		}
	}

	private void updateStateUserCouponModelByCode(String tenantCode,
			String usercouponCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A blank code or a null target state skips the update silently, without an exception.
		// Tenant code and old state are passed on even if null.
		if (StringUtils.isBlank(usercouponCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usercouponCode", usercouponCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = pmUserCouponMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateStateUserCouponModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE
					+ ".updateStateUserCouponModelByCode.null");
		}
	}
	/**
	 * Same update as the four-argument overload, but it also records the contract bill code as
	 * usercouponOcode. When pmFlag is false, a zero-row result is accepted instead of raising
	 * .null.
	 */
	private void updateStateUserCouponModelByCode(String tenantCode,
			String usercouponCode,String contractBillcode, Integer dataState, Integer oldDataState,boolean pmFlag)
					throws ApiException {
		if (StringUtils.isBlank(usercouponCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usercouponCode", usercouponCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("usercouponOcode", contractBillcode);
		int i = 0;
		try {
			i = pmUserCouponMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateStateUserCouponModelByCode.ex", e);
		}
		if (i <= 0&&pmFlag) {
			throw new ApiException(SYS_CODE
					+ ".updateStateUserCouponModelByCode.null");
		}
	}

	private PmUserCoupon makeUserCoupon(PmUserCouponDomain pmUserCouponDomain,
			PmUserCoupon pmUserCoupon) {
		// Returns null for a null domain or when the property copy fails. When an existing model
		// is passed, the copy writes into it in place; otherwise a new model is built.
		if (null == pmUserCouponDomain) {
			return null;
		}
		if (null == pmUserCoupon) {
			pmUserCoupon = new PmUserCoupon();
		}
		try {
			BeanUtils.copyAllPropertys(pmUserCoupon, pmUserCouponDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserCoupon", e);
			return null;
		}
		return pmUserCoupon;
	}

	private PmUserCouponReDomain makePmUserCouponReDomain(PmUserCoupon pmUserCoupon) {
		if (null == pmUserCoupon) {
			return null;
		}
		PmUserCouponReDomain pmUserCouponReDomain = new PmUserCouponReDomain();
		try {
			// A copy failure is logged and gives null rather than a partly filled result.
			BeanUtils.copyAllPropertys(pmUserCouponReDomain, pmUserCoupon);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePmUserCouponReDomain", e);
			return null;
		}
		return pmUserCouponReDomain;
	}

	/**
	 * Errors give null here, and countUserCoupon gives 0, so a failed query yields a page whose
	 * list is null while a count may still be set.
	 */
	private List<PmUserCoupon> queryUserCouponModelPage(Map<String, Object> parammap) {
		try {
			return pmUserCouponMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUserCouponModel", e);
			return null;
		}
	}

	private int countUserCoupon(Map<String, Object> map) {
		int i = 0;
		try {
			i = pmUserCouponMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserCoupon", e);
		}
		return i;
	}

	private PmUserCoupon createPmUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
		// Validation runs before mapping, so a missing tenant code raises
		// .saveUserCoupon.checkUserCoupon with the message text. The returned model is null when
		// the property copy fails, because setUserCouponDefault ignores null.
		String msg = this.checkUserCoupon(pmUserCouponDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveUserCoupon.checkUserCoupon", msg);
		}
		PmUserCoupon pmUserCoupon = makeUserCoupon(pmUserCouponDomain, null);
		setUserCouponDefault(pmUserCoupon);
		return pmUserCoupon;
	}

	@Override
	public String saveUserCoupon(PmUserCouponDomain pmUserCouponDomain)
			throws ApiException {
		if (null == pmUserCouponDomain) {
			return null;
		}
		PmUserCoupon pmUserCoupon = createPmUserCoupon(pmUserCouponDomain);
		// A null model here means the property copy failed; invalid input has already thrown
		// inside createPmUserCoupon.
		if (null == pmUserCoupon) {
			throw new ApiException(SYS_CODE + ".saveUserCoupon.pmUserCoupon");
		}
		saveUserCouponModel(pmUserCoupon);
		//修改优惠券领取数量
		String num=DisUtil.getRemotMap(pmUserCouponDomain.getPromotionCode()+"-"+pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
		if(StringUtils.isBlank(num)){
			num="0";
		}
		num=String.valueOf(Integer.valueOf(num)+1);
		DisUtil.setMap(pmUserCouponDomain.getPromotionCode()+"-"+pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode(),num);
		return pmUserCoupon.getUsercouponCode();
	}

	@Override
	public String saveUserCouponBatch(
			List<PmUserCouponDomain> pmUserCouponDomainList) throws ApiException {
		if (null == pmUserCouponDomainList || pmUserCouponDomainList.isEmpty()) {
			return null;
		}
		List<PmUserCoupon> pmUserCouponList = new ArrayList<PmUserCoupon>();
		String code = "";
		// Every domain is validated and defaulted before anything is written, so a failed check on
		// any element leaves the whole batch unsaved. The returned code belongs to the last
		// element only.
		for (PmUserCouponDomain pmUserCouponDomain : pmUserCouponDomainList) {
			PmUserCoupon pmUserCoupon = createPmUserCoupon(pmUserCouponDomain);
			code = pmUserCoupon.getUsercouponCode();
			pmUserCouponList.add(pmUserCoupon);
		}
		// A single insertBatch call writes all rows; a mapper failure raises
		// .saveUserCouponBatchModel.ex.
		saveUserCouponBatchModel(pmUserCouponList);
		return code;
	}

	@Override
	public void updateUserCouponState(Integer usercouponId, Integer dataState,
			Integer oldDataState) throws ApiException {
		this.updateStateUserCouponModel(usercouponId, dataState, oldDataState);

	}

	@Override
	public void updateUserCouponStateByCode(String tenantCode,
			String usercouponCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateUserCouponModelByCode(tenantCode, usercouponCode,
				dataState, oldDataState);

	}

	@Override
	public void updateUserCoupon(PmUserCouponDomain pmUserCouponDomain)
			throws ApiException {
		// A null domain fails here with the null-parameter message, so the later getUsercouponId
		// call always has an object.
		String msg = this.checkUserCoupon(pmUserCouponDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateUserCoupon.checkUserCoupon", msg);
		}
		// The stored row is loaded first and the domain is copied onto it, rather than building a
		// model from scratch. A missing id and a lookup error both surface as
		// .updateUserCoupon.null.
		PmUserCoupon oldPmUserCoupon = getUserCouponModelById(pmUserCouponDomain.getUsercouponId());
		if (null == oldPmUserCoupon) {
			throw new ApiException(SYS_CODE + ".updateUserCoupon.null", "数据为空");
		}
		PmUserCoupon pmUserCoupon = makeUserCoupon(pmUserCouponDomain, oldPmUserCoupon);
		setUserCouponUpdataDefault(pmUserCoupon);
		updateUserCouponModel(pmUserCoupon);

	}

	@Override
	public PmUserCoupon getUserCoupon(Integer usercouponId) {
		return this.getUserCouponModelById(usercouponId);
	}

	@Override
	public void deleteUserCoupon(Integer usercouponId) throws ApiException {
		this.deleteUserCouponModel(usercouponId);

	}

	@Override
	public QueryResult<PmUserCoupon> queryUserCouponPage(Map<String, Object> map) {

		// The same parameter map drives both the list query and the count, so filters apply to
		// both. PageTools receives only the record count here.
		List<PmUserCoupon> pmUserCouponList = this.queryUserCouponModelPage(map);
		QueryResult<PmUserCoupon> queryResult = new QueryResult<PmUserCoupon>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countUserCoupon(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(pmUserCouponList);
		return queryResult;
	}

	@Override
	public PmUserCoupon getUserCouponByCode(String tenantCode,
			String usercouponCode) throws ApiException {
		// Null codes are still put into the map, so the map is never empty and the mapper lookup
		// always runs.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usercouponCode", usercouponCode);
		return getUserCouponModelByCode(map);
	}



	@Override
	public void deleteUserCouponByCode(String tenantCode, String usercouponCode)
			throws ApiException {
		// delByCode must report exactly one row, otherwise .delUserCouponModelByCode.num is
		// raised.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usercouponCode", usercouponCode);
		delUserCouponModelByCode(map);
	}
	
	@Override
	public BigDecimal checkUseCoupon(String tenantCode, String couponNo,
			String memberBcode) throws ApiException {
		BigDecimal result = BigDecimal.ZERO;
		return result;
	}
	/**
	 * 更新优惠券 使用状态
	 * @param orderCallBackBeanList
	 * @return
	 * @throws ApiException
	 */

	@Override
	public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList) throws ApiException {
		// The incoming list is logged as JSON, at error level, before any check.
		this.logger.error(SYS_CODE + ".updateUserCouponByOrderCallBack.orderCallBackBeanList",
				JsonUtil.buildNormalBinder().toJson(orderCallBackBeanList));
		if(ListUtil.isEmpty(orderCallBackBeanList)){
			return "ERROR";
		}
		boolean pmFlag=true;
		Map<String, Object> parMap = new HashMap<String, Object>();
		Map<String, Object> ocParam = new HashMap<String, Object>();
		// Beans are processed in order, and state changes are not undone here. An early ERROR
		// return for a missing contract therefore leaves earlier beans already marked and counted.
		for (OrderCallBackBean orderCallBackBean : orderCallBackBeanList) {
			pmFlag=true;
			OcContractReDomain contractByCode = this.getContractByCode(orderCallBackBean.getContractBillcode(), orderCallBackBean.getTenantCode());
			if(contractByCode==null){
				this.logger.error(SYS_CODE + ".updateUserCouponByOrderCallBack.contractByCode","is null");
				return "ERROR";
			}
			// ocParam is reused across iterations, but both keys are overwritten each time, so no
			// value carries over from the previous bean.
			ocParam.put("contractBbillcode", contractByCode.getContractBbillcode());
			ocParam.put("tenantCode", contractByCode.getTenantCode());
			QueryResult<OcContractReDomain> queryResult = queryContractPageReDomain(ocParam);
			// When more than one contract shares the same contractBbillcode, pmFlag turns false
			// and a coupon update that touches no row is tolerated. With zero or one contract, the
			// update must change a row.
			if(queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())&&queryResult.getList().size()>1){
				pmFlag=false;
			}
			// Moves the coupon from USERCOUPON_DATA_STATE_0 to USERCOUPON_DATA_STATE_1 and stamps
			// it with the contract bill code. The promotion's use count is then raised by 1 for
			// every bean that gets past this call.
			this.updateStateUserCouponModelByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getUsercouponCode(),orderCallBackBean.getContractBillcode(),
					PromotionConstants.USERCOUPON_DATA_STATE_1, PromotionConstants.USERCOUPON_DATA_STATE_0,pmFlag);
			this.getPmPromotionService().updateUseNumsod(orderCallBackBean.getTenantCode(),orderCallBackBean.getPromotionCode(),1);
		}
		return "SUCCESS";
	}
	/**
	 * Sends the query map as a JSON string under the key map to the
	 * oc.contract.queryContractPageReDomain API and returns the paged result typed as
	 * OcContractReDomain.
	 */
	public QueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
		String apiCode="oc.contract.queryContractPageReDomain";
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, pmap, OcContractReDomain.class);
	}
	protected OcContractReDomain getContractByCode(String contractBillcode,
			String tenantCode) {
		// Calls oc.contract.getContractByCode with the bill and tenant codes wrapped as JSON under
		// map, then parses the response string into OcContractReDomain.
		// updateUserCouponByOrderCallBack treats a null result as a missing contract.
		Map<String, Object> param = new HashMap<String, Object>(2);
		String apiCode = "oc.contract.getContractByCode";
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> params = new HashMap<String, Object>(1);
		params.put("map", JsonUtil.buildNormalBinder().toJson(param));
		String resString = internalInvoke(apiCode, params);
		return JsonUtil.buildNormalBinder().getJsonToObject(resString,OcContractReDomain.class);
	}
	/**
	 * Same request shape as queryContractPageReDomain, but against the settlement query API with
	 * results typed as OcContractSettlDomain.
	 */
	public QueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String, Object> map) {
		String apiCode="oc.contract.queryContractSettlPage";
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, pmap, OcContractSettlDomain.class);
	}

	@Override
	public void updateUsercouponDataStateJob() {
		// Selects coupons with couponType 1 and data state 0, with couponEndQend set to the
		// current database time.
		Map<String, Object> parMap=new HashMap<String, Object>();
		parMap.put("couponType", 1);
		parMap.put("couponEndQend", this.getSysDate());
		parMap.put("dataState", 0);
		QueryResult<PmUserCoupon> pmUserCouponQueryResult=this.queryUserCouponPage(parMap);
		if(null!=pmUserCouponQueryResult&&ListUtil.isNotEmpty(pmUserCouponQueryResult.getList())){
			for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
				// Each matched coupon moves from state 0 to the deleted state, which throws if no
				// row changes. The promotion's send number is then recovered by 1 per coupon.
				this.updateUserCouponStateByCode(pmUserCoupon.getTenantCode(), pmUserCoupon.getUsercouponCode(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0);
				getPmPromotionService().updateRecoverySendNum(pmUserCoupon.getTenantCode(),pmUserCoupon.getPromotionCode(),1);
			}
		}
		// A bulk mapper update runs last; its failures are only logged, so the job does not fail
		// because of it.
		this.updateUsercouponDataState();
	}
	@Override
	public int getCount(Map<String, Object> map) {
		// Adds dataStateEnd = -1 to the caller's own map before counting, so the map is modified
		// and any value already under that key is replaced. Errors count as 0.
		map.put("dataStateEnd", -1);
		int res = countUserCoupon(map);
		return res;
	}

	private void updateUsercouponDataState() {
		try {
			pmUserCouponMapper.updateUsercouponDataState();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateUsercouponDataState", e);
		}
	}

	private void updateUserCouponModelStateByPromotin(String tenantCode,String promotionCode, Integer dataState, Integer oldDataState) {
		// A blank tenant or promotion code skips the update silently. Mapper errors are both
		// logged and rethrown as .ex. No row count is checked, so an update that matches no
		// coupons is not an error.
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			pmUserCouponMapper.updateUserCouponStateByPromotin(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateUserCouponModelStateByPromotin", e);
			throw new ApiException(SYS_CODE + ".updateUserCouponModelStateByPromotin.ex", e);
		}
	}
	@Override
	public void updateUserCouponStateByPromotin(String tenantCode,String promotionCode) throws ApiException {
		// Passes the literal target state 2 and old state 0 to the mapper for the given promotion.
		this.updateUserCouponModelStateByPromotin(tenantCode, promotionCode,
				2, 0);
	}

	@Override
	public void updateUserCouponNump(String tenantCode, String usercouponCode,int num)
			throws ApiException {
		// Delegates to updateSendNumPromotionModel, which raises when no row changes.
		this.updateSendNumPromotionModel(tenantCode, usercouponCode, num);
	}

	@Override
	public void saveForwardUserCoupon(PmUserCouponDomain pmUserCouponDomain)
			throws ApiException {
		if(null == pmUserCouponDomain){
			throw new ApiException(SYS_CODE + ".saveForwardUserCoupon.null","pmUserCouponDomain is null");
		}
		// Transfers an unused coupon. The stored coupon must exist and be in
		// USERCOUPON_DATA_STATE_0, otherwise an ApiException with a user-facing message is raised.
		PmUserCoupon olduUserCouponByCode = this.getUserCouponByCode(pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getUsercouponCode());
		if(null == olduUserCouponByCode){
			throw new ApiException(SYS_CODE + ".saveForwardUserCoupon.userCouponByCode","优惠券不存在");
		}
		if(PromotionConstants.USERCOUPON_DATA_STATE_0 != olduUserCouponByCode.getDataState()){
			throw new ApiException(SYS_CODE + ".saveForwardUserCoupon.userCouponByCode","只有未使用的优惠券可以转增");
		}
		PmUserCouponDomain userCouponDomain = new PmUserCouponDomain();
		// A copy failure is only printed, and the transfer continues with whatever fields were
		// filled.
		try {
			BeanUtils.copyAllPropertys(userCouponDomain, olduUserCouponByCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clearing the id and code makes setUserCouponDefault generate a new usercouponCode, while
		// the copied couponNo is kept unless it is blank.
		userCouponDomain.setUsercouponId(null);
		userCouponDomain.setUsercouponCode(null);
		userCouponDomain.setUsercouponOrgin("2");
		// Recipient details come from the argument, while the M fields record the previous owner's
		// B code and name.
		userCouponDomain.setUserCode(pmUserCouponDomain.getUserCode());
		userCouponDomain.setUserName(pmUserCouponDomain.getUserName());
		userCouponDomain.setMemberBcode(pmUserCouponDomain.getMemberBcode());
		userCouponDomain.setMemberBname(pmUserCouponDomain.getMemberBname());
		userCouponDomain.setMemberMcode(olduUserCouponByCode.getMemberBcode());
		userCouponDomain.setMemberMname(olduUserCouponByCode.getMemberBname());
		// The old coupon is moved to the deleted state before the new one is saved. If
		// saveUserCoupon then fails, this method does not revert that change. A successful save
		// also raises the recipient's count through DisUtil.
		this.updateUserCouponStateByCode(olduUserCouponByCode.getTenantCode(), olduUserCouponByCode.getUsercouponCode(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0);
		this.saveUserCoupon(userCouponDomain);
	}

	@Override
	public String saveUserCouponByOrderCallBack(
			List<OrderCallBackBean> orderCallBackBeanList) {
		this.logger.error(SYS_CODE + ".saveUserCouponByOrderCallBack.orderCallBackBeanList");
		if(ListUtil.isEmpty(orderCallBackBeanList)){
			return "ERROR";
		}
		List<PmUserCouponsendDomain> pmUserCouponsendDomainList =new ArrayList<PmUserCouponsendDomain>();
		for(OrderCallBackBean orderCallBackBean:orderCallBackBeanList){
			// Key values are read before the property copy and set again after it. The send record
			// thus carries the bean's coupon code, member and contract bill code even when the
			// copy failed and was only logged.
			final String contractBillcode = orderCallBackBean.getContractBillcode();
			final String usercouponCode = orderCallBackBean.getUsercouponCode();
			final String memberBcode = orderCallBackBean.getMemberBcode();
			final String memberBname = orderCallBackBean.getMemberBname();
			PmUserCouponsendDomain pmUserCouponsendDomain = new PmUserCouponsendDomain();
			try {
				BeanUtils.copyAllPropertys(pmUserCouponsendDomain, orderCallBackBean);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".copyAllPropertys.e", e);
			}
			// Fixed values for every send record: disc type 6, send type 1, direction 0 and origin
			// "1".
			pmUserCouponsendDomain.setDiscType(6);
			pmUserCouponsendDomain.setUserCouponsendType(1);
			pmUserCouponsendDomain.setUserCouponsendDir(0);
			pmUserCouponsendDomain.setUsercouponOrgin("1");
			pmUserCouponsendDomain.setUsercouponCode(usercouponCode);
			pmUserCouponsendDomain.setMemberBcode(memberBcode);
			pmUserCouponsendDomain.setMemberBname(memberBname);
			pmUserCouponsendDomain.setUsercouponOcode(contractBillcode);
			pmUserCouponsendDomainList.add(pmUserCouponsendDomain);
		}
		// All records go to the send service in one batch call after the loop.
		this.pmUserCouponsendService.saveuserCouponsendBatch(pmUserCouponsendDomainList);
		return "SUCCESS";
	}

	@Override
	public String updateUserCouponByOrderRefundBack(
			List<OrderCallBackBean> orderCallBackBeanList) {
		if(ListUtil.isEmpty(orderCallBackBeanList)){
			return "ERROR";
		}
		for(OrderCallBackBean orderCallBackBean:orderCallBackBeanList){
			// Reverses the order callback: the coupon moves from state 1 back to 0, raising if no
			// row changes. The promotion's cancel count is then raised by 1.
			this.updateStateUserCouponModelByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getUsercouponCode(),
					PromotionConstants.USERCOUPON_DATA_STATE_0, PromotionConstants.USERCOUPON_DATA_STATE_1);
			this.getPmPromotionService().updateCancelNumsod(orderCallBackBean.getTenantCode(),orderCallBackBean.getPromotionCode(),1);
		}
		return "SUCCESS";
	}

	@Override
	public void updateUserCouponEndStateByCode(String tenantCode, String usercouponCode) throws ApiException {
		// Ends one coupon by moving it to the deleted state through
		// updateStateUserCouponModelByCode, which raises when no row changes.
		this.updateUserCouponStateByCode(tenantCode, usercouponCode, PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.DATA_STATE_0);
	}

	public void updateSendNumPromotionModel(String tenantCode, String usercouponCode, int num) {
		// Blank codes skip silently. The mapper receives num as couponOnceNump. Zero updated rows
		// raises .null with a message saying all have been issued, followed by the parameter map.
		if (StringUtils.isBlank(usercouponCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usercouponCode", usercouponCode);
		map.put("couponOnceNump", num);
		int i = 0;
		try {
			i = pmUserCouponMapper.updateSendNump(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE
					+ ".updateSendNumPromotionModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE
					+ ".updateSendNumPromotionModel.null", "已发放完"+map.toString());
		}
	}
	
	@Override
	public void queryCouponSoonBeOverdue(String tenantCode) throws ApiException{
		this.logger.error(SYS_CODE + "====================================优惠券即将过期查询====================================");
		// A blank tenant code is logged and ends the call without querying.
		if (StringUtils.isEmpty(tenantCode)) {
			this.logger.error(SYS_CODE + ".queryCouponSoonBeOverdue", "入参为空！tenantCode："+tenantCode);
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// getTimeMap adds a window from four to five hours ahead as couponEndQstart and
		// couponEndQend.
		map.putAll(getTimeMap());
		QueryResult<PmUserCoupon> pmUserCouponQueryResult = this.queryUserCouponPage(map);
		if (pmUserCouponQueryResult != null && pmUserCouponQueryResult.getList() != null) {
			List<PmUserCoupon> pmUserCouponList = pmUserCouponQueryResult.getList();
			// Sends one notice per coupon through mns.mns.sendDiscountVolumeNotice, carrying the
			// owner's member code, name and tenant. A failed send raises and stops the loop, so
			// later coupons get no notice.
			for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
				UmUserinfo umUserinfo = new UmUserinfo();
				umUserinfo.setUserinfoCode(pmUserCoupon.getMemberBcode());
				umUserinfo.setUserinfoCompname(pmUserCoupon.getMemberBname());
				umUserinfo.setTenantCode(pmUserCoupon.getTenantCode());
				try {
					final Map<String, Object> mnsMap = new HashMap<String, Object>();
					mnsMap.put("umUserinfo",JsonUtil.buildNonDefaultBinder().toJson(umUserinfo));
					getInternalRouter().inInvoke("mns.mns.sendDiscountVolumeNotice", mnsMap);
					this.logger.error(SYS_CODE + "====================================站内信发送====================================");
				} catch (ApiException e) {
					throw new ApiException(SYS_CODE + ".queryCouponSoonBeOverdue", "站内信发送异常！",e);
				}
			}
		}else{
			this.logger.error(SYS_CODE + ".queryCouponSoonBeOverdue", "pmUserCouponQueryResult为null！pmUserCouponQueryResult："+pmUserCouponQueryResult);
		}
	}

	public Map<String, String> getTimeMap(){
		// Uses the JVM clock, unlike getSysDate's database time. For example, at 10:00:00 the
		// window runs from 14:00:00 to 15:00:00 on the same day, both formatted yyyy-MM-dd
		// HH:mm:ss. A new SimpleDateFormat is made on each call.
		Date now = new Date();
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTime(now);
		tempStart.add(Calendar.HOUR, 4);
		String startTime = time.format(tempStart.getTime());
		tempStart.add(Calendar.HOUR, 1);
		String endTime = time.format(tempStart.getTime());
		Map<String, String> timeMap = new HashMap<String, String>();
		timeMap.put("couponEndQstart", startTime);
		timeMap.put("couponEndQend", endTime);
		return timeMap;
	}
}
