package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadService;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PromotionReport;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionProService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmPromotionTypeService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistence and state-change logic for promotion records. Collaborators arrive through setters;
 * a few getters fall back to an application-context lookup when the bean was never injected.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private static final String SYS_CODE = "pm.PmPromotionServiceImpl";

    public void setPmPromotionMapper(PmPromotionMapper pmPromotionMapper) {
	this.pmPromotionMapper = pmPromotionMapper;
    }

    private PmPromotionMapper pmPromotionMapper;
  private PmPromotionTargetlistService pmPromotionTargetlistService;
    public void setPmPromotionTargetlistService(PmPromotionTargetlistService pmPromotionTargetlistService) {
	this.pmPromotionTargetlistService = pmPromotionTargetlistService;
    }
  private PmPromotionTerminalService pmPromotionTerminalService;
    public void setPmPromotionTerminalService(PmPromotionTerminalService pmPromotionTerminalService) {
	this.pmPromotionTerminalService = pmPromotionTerminalService;
    }
  private PmPromotionRangelistService pmPromotionRangelistService;
    public void setPmPromotionRangelistService(PmPromotionRangelistService pmPromotionRangelistService) {
	this.pmPromotionRangelistService = pmPromotionRangelistService;
    }
  private PmPromotionConditionService pmPromotionConditionService;
    public void setPmPromotionConditionService(PmPromotionConditionService pmPromotionConditionService) {
	this.pmPromotionConditionService = pmPromotionConditionService;
    }
  private PmPromotionDiscountService pmPromotionDiscountService;
    public void setPmPromotionDiscountService(PmPromotionDiscountService pmPromotionDiscountService) {
	this.pmPromotionDiscountService = pmPromotionDiscountService;
    }
  private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    public void setPmPromotionDiscountlistService(PmPromotionDiscountlistService pmPromotionDiscountlistService) {
	this.pmPromotionDiscountlistService = pmPromotionDiscountlistService;
    }
    private PmUserCouponService pmUserCouponService;
    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
	this.pmUserCouponService = pmUserCouponService;
    }
    private PmPromotionInService pmPromotionInService;
    public void setPmPromotionInService(PmPromotionInService pmPromotionInService) {
	this.pmPromotionInService = pmPromotionInService;
    }
    private PmPromotionDisService pmPromotionDisService;
    public void setPmPromotionDisService(PmPromotionDisService pmPromotionDisService) {
	this.pmPromotionDisService = pmPromotionDisService;
    }
	private PmPromotionMemService pmPromotionMemService;
	public void setPmPromotionMemService(PmPromotionMemService pmPromotionMemService) {
		this.pmPromotionMemService = pmPromotionMemService;
	}
	
	private PmChannelsendService pmChannelsendService;
	
	public void setPmChannelsendService(PmChannelsendService pmChannelsendService) {
		this.pmChannelsendService = pmChannelsendService;
	}
	private PmPromotionSupService pmPromotionSupService;
	public void setPmPromotionSupService(PmPromotionSupService pmPromotionSupService) {
		this.pmPromotionSupService = pmPromotionSupService;
	}
	/**
	 * Lazy fallback: the first call with no injected bean fetches "pmUserCouponService" from the
	 * context and caches it in the field.
	 */
	public PmUserCouponService getPmUserCouponService() {
		// look the bean up from the application context when it was not injected
		if (null==pmUserCouponService){
			pmUserCouponService = (PmUserCouponService) ApplicationContextUtil.getService("pmUserCouponService");
		}
		return pmUserCouponService;
	}
	 private PmUserUsecouponService pmUserUsecouponService;
	public PmUserUsecouponService getPmUserUsecouponService() {
		return pmUserUsecouponService;
	}

	public void setPmUserUsecouponService(PmUserUsecouponService pmUserUsecouponService) {
		this.pmUserUsecouponService = pmUserUsecouponService;
	}
	private PmPromotionSavgService pmPromotionSavgService;
	public PmPromotionSavgService getPmPromotionSavgService() {
		return pmPromotionSavgService;
	}

	public void setPmPromotionSavgService(PmPromotionSavgService pmPromotionSavgService) {
		this.pmPromotionSavgService = pmPromotionSavgService;
	}

	private PmPromotionProService pmPromotionProService;

	public PmPromotionProService getPmPromotionProService() {
		return pmPromotionProService;
	}

	public void setPmPromotionProService(PmPromotionProService pmPromotionProService) {
		this.pmPromotionProService = pmPromotionProService;
	}

	private PmPromotionRangelistMapper pmPromotionRangelistMapper;

	public void setPmPromotionRangelistMapper(PmPromotionRangelistMapper pmPromotionRangelistMapper) {
		this.pmPromotionRangelistMapper = pmPromotionRangelistMapper;
	}

	private PmPromotionTypeService pmPromotionTypeService;

	public PmPromotionTypeService getPmPromotionTypeService() {
		return pmPromotionTypeService;
	}

	public void setPmPromotionTypeService(PmPromotionTypeService pmPromotionTypeService) {
		this.pmPromotionTypeService = pmPromotionTypeService;
	}
	PmRsgiftService pmRsgiftService;
	public void setPmRsgiftService(PmRsgiftService pmRsgiftService) {
		this.pmRsgiftService = pmRsgiftService;
	}
	PmUserCouponsendService pmUserCouponsendService;
	/**
	 * Same lazy context lookup, for "pmUserCouponsendService".
	 */
	public PmUserCouponsendService getPmUserCouponsendService() {
		// look the bean up from the application context when it was not injected
		if (null==pmUserCouponsendService){
			pmUserCouponsendService = (PmUserCouponsendService) ApplicationContextUtil.getService("pmUserCouponsendService");
		}
		return pmUserCouponsendService;
	}

	/**
	 * Returns null only if Date creation throws. setPromotionDefault would then store null
	 * timestamps.
	 */
	private Date getSysDate() {
		try {
			return new Date();
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * An empty string means the input is valid. Otherwise the result is the joined list of
	 * problems, each ending in ";".
	 */
	private String checkPromotion(PmPromotionDomain pmPromotionDomain) {
		if (null == pmPromotionDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(pmPromotionDomain.getTenantCode())) {
			errorMsg = errorMsg + "TenantCode" + "为空;";
		}
		return errorMsg;
	}

	/**
	 * Fills in defaults before an insert. dataState, both coupon counters and promotionOrgin
	 * become 0, the parent code becomes "-1" and the type becomes "0". gmtCreate keeps any value
	 * already set, while gmtModified is always overwritten with the current time.
	 */
	private void setPromotionDefault(PmPromotion pmPromotion) {
		if (null == pmPromotion) {
			return;
		}
		Date sysDate = this.getSysDate();
		if (null == pmPromotion.getDataState()) {
			pmPromotion.setDataState(Integer.valueOf(0));
		}
		if (null == pmPromotion.getGmtCreate()) {
			pmPromotion.setGmtCreate(sysDate);
		}
		pmPromotion.setGmtModified(sysDate);
		if (null == pmPromotion.getCouponOnceNumd()) {
			pmPromotion.setCouponOnceNumd(0);
		}
		if (null == pmPromotion.getCouponOnceNums()) {
			pmPromotion.setCouponOnceNums(0);
		}
		if (null == pmPromotion.getPromotionOrgin()) {
			pmPromotion.setPromotionOrgin(0);
		}
		if (StringUtils.isBlank(pmPromotion.getPromotionPcode())){
			pmPromotion.setPromotionPcode("-1");
		}
		if (StringUtils.isBlank(pmPromotion.getPromotionType())){
			pmPromotion.setPromotionType("0");
		}
       // Promotion code and coupon batch are each drawn from the numbering service only when
       // blank, keyed by the tenant. A caller-supplied code is kept as is.
       if (StringUtils.isBlank(pmPromotion.getPromotionCode())){
		   pmPromotion.setPromotionCode(this.getNo("0","PmPromotion","promotionCode",pmPromotion.getTenantCode()));
	   }
		if (StringUtils.isBlank(pmPromotion.getCouponBatch())){
			pmPromotion.setCouponBatch(this.getNo("0","PmPromotion","couponBatch",pmPromotion.getTenantCode()));
		}
	}

	/**
	 * A lookup failure is logged and returns 0, so callers cannot tell an error apart from an
	 * empty table.
	 */
	private int getPromotionMaxCode() {
		int maxId = 0;
		try {
			maxId = this.pmPromotionMapper.getMaxCode();
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPromotionMaxCode", e);
		}
		return maxId;
	}

	private void setPromotionUpdataDefault(PmPromotion pmPromotion) {
		if (null == pmPromotion) {
			return;
		}
		pmPromotion.setGmtModified(this.getSysDate());
	}

	/**
	 * Full insert, which writes every column including nulls. A null model is ignored, and mapper
	 * errors are wrapped as ApiException.
	 */
	private void savePromotionModel(PmPromotion pmPromotion) throws ApiException {
		if (null == pmPromotion) {
			return;
		}
		try {
			this.pmPromotionMapper.insert(pmPromotion);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePromotionModel.ex", e);
		}
	}
	/**
	 * Selective insert, which writes only non-null fields. It reports its errors under the same
	 * ".savePromotionModel.ex" code as the full insert.
	 */
	private void savePromotionModelSelective(PmPromotion pmPromotion) throws ApiException {
		if (null == pmPromotion) {
			return;
		}
		try {
			this.pmPromotionMapper.insertSelective(pmPromotion);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePromotionModel.ex", e);
		}
	}
	/**
	 * A null or empty list is skipped before the batch insert, so the mapper never sees an empty
	 * batch.
	 */
	public void savePromotionBatchModel(List<PmPromotion> PmPromotionList) throws ApiException {
		if (null == PmPromotionList || PmPromotionList.isEmpty()) {
			return;
		}
		try {
			this.pmPromotionMapper.insertBatch(PmPromotionList);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePromotionBatchModel.ex", e);
		}
	}

	private PmPromotion getPromotionModelById(Integer promotionId) {
		if (null == promotionId) {
			return null;
		}
		try {
			return this.pmPromotionMapper.selectByPrimaryKey(promotionId);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPromotionModelById", e);
			return null;
		}
	}

	/**
	 * A null or empty key map returns null without a query, and lookup errors also yield null.
	 */
	private PmPromotion getPromotionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.pmPromotionMapper.getByCode(map);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPromotionModelByCode", e);
			return null;
		}
	}

	/**
	 * Delete by code must hit exactly one row. Zero or several rows throws ".num", so a duplicate
	 * or missing code aborts the operation instead of passing silently.
	 */
	private void delPromotionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.pmPromotionMapper.delByCode(map);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPromotionModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delPromotionModelByCode.num");
		}
	}

	/**
	 * Delete by primary key must also affect exactly one row. Anything else raises ".num".
	 */
	private void deletePromotionModel(Integer promotionId) throws ApiException {
		if (null == promotionId) {
			return;
		}
		int num = 0;
		try {
			num = this.pmPromotionMapper.deleteByPrimaryKey(promotionId);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePromotionModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletePromotionModel.num");
		}
	}

	/**
	 * The selective update writes only non-null fields. It must match exactly one row, otherwise
	 * ".num" is thrown.
	 */
	private void updatePromotionModel(PmPromotion pmPromotion) throws ApiException {
		if (null == pmPromotion) {
			return;
		}
		int num = 0;
		try {
			num = this.pmPromotionMapper.updateByPrimaryKeySelective(pmPromotion);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePromotionModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updatePromotionModel.num");
		}
	}

	/**
	 * Moves a promotion to dataState, passing oldDataState along with the audit remark, code and
	 * name. A null id or null target state makes this a silent no-op. Zero affected rows raises
	 * ".null", so a record missing or not in the expected old state fails loudly.
	 */
	private void updateStatePromotionModel(Integer promotionId, Integer dataState, Integer oldDataState, String promotionAuremark, String promotionAucode, String promotionAuname) throws ApiException {
		if (null == promotionId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("promotionId", promotionId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("promotionAuremark", promotionAuremark);
		paramMap.put("promotionAucode", promotionAucode);
		paramMap.put("promotionAuname", promotionAuname);
		int num = 0;
		try {
			num = this.pmPromotionMapper.updateStateByPrimaryKey(paramMap);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePromotionModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePromotionModel.null");
		}
	}
	/**
	 * Records couponOnceNumd against the promotion found by tenant and code. If either key is
	 * blank the call does nothing. Zero affected rows is read as the batch being used up and
	 * raises "已发放完" to the caller.
	 */
	public void updateSendNumPromotionModel(String tenantCode, String promotionCode, int couponOnceNumd) {
		if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("promotionCode", promotionCode);
		paramMap.put("couponOnceNumd", couponOnceNumd);
		int num = 0;
		try {
			num = this.pmPromotionMapper.updateSendNum(paramMap);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.null","已发放完");
		}
	}
	/**
	 * Same contract as updateSendNumPromotionModel, but for couponOnceNump through updateSendNump.
	 * The failure message appends the parameter map so the tenant, code and count show up in the
	 * error.
	 */
	public void updateSendNumPromotionpModel(String tenantCode, String promotionCode, int couponOnceNump) {
		if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("promotionCode", promotionCode);
		paramMap.put("couponOnceNump", couponOnceNump);
		int num = 0;
		try {
			num = this.pmPromotionMapper.updateSendNump(paramMap);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.null","已发放完"+paramMap.toString());
		}
	}
	/**
	 * Sets promotionState by tenant and code, guarded by oldDataState. Blank keys return without
	 * touching anything. Zero rows throws, and the message carries the full parameter map.
	 */
	public void updateStatePromotionpModel(String tenantCode, String promotionCode, Integer promotionState, Integer oldDataState) {
		if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("promotionState", promotionState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.pmPromotionMapper.updatePromotionState(map);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePromotionState.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updatePromotionState.null",map.toString());
		}
	}
	/**
	 * Unlike the other by-code updates, a blank tenantCode does not stop this one; only a blank
	 * promotionCode or a null dataState does. Callers must supply the tenant themselves if the
	 * mapper needs it.
	 */
	private void updateStatePromotionModelByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(promotionCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("promotionCode", promotionCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.pmPromotionMapper.updateStateByCode(paramMap);
		}
		catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.null");
		}
	}

	/**
	 * Copies every property from the domain into the target, creating a new model when none is
	 * passed. A copy failure is logged and returns null instead of throwing.
	 */
	private PmPromotion makePromotion(PmPromotionDomain pmPromotionDomain, PmPromotion pmPromotion) {
		if (null == pmPromotionDomain) {
			return null;
		}
		if (null == pmPromotion) {
			pmPromotion = new PmPromotion();
		}
		try {
			BeanUtils.copyAllPropertys(pmPromotion, pmPromotionDomain);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePromotion", e);
			return null;
		}
		return pmPromotion;
	}

	private PmPromotionReDomain makePmPromotionReDomain(PmPromotion pmPromotion) {
		if (null == pmPromotion) {
			return null;
		}
		PmPromotionReDomain pmPromotionReDomain = new PmPromotionReDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionReDomain, pmPromotion);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePmPromotionReDomain", e);
			return null;
		}
		return pmPromotionReDomain;
	}

	/**
	 * Returns null rather than an empty list when the query fails.
	 */
	private List<PmPromotion> queryPromotionModelPage(Map<String, Object> map) {
		try {
			return this.pmPromotionMapper.query(map);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPromotionModel", e);
			return null;
		}
	}

	private List<PmPromotion> queryPromotionModelPageToDataState(Map<String, Object> map) {
		try {
			return this.pmPromotionMapper.queryToDataStates(map);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPromotionModel", e);
			return null;
		}
	}
	/**
	 * Errors are logged and counted as 0, which callers treat as "no rows".
	 */
	private int countPromotion(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.pmPromotionMapper.count(map);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPromotion", e);
		}
		return count;
	}

	/**
	 * Validates, copies the domain into a new model and applies defaults. The generated
	 * promotionCode is written back onto the domain so the caller can read it after saving.
	 */
	private PmPromotion createPmPromotion(PmPromotionDomain pmPromotionDomain) {
		String errMsg = this.checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".savePromotion.checkPromotion", errMsg);
		}
		PmPromotion pmPromotion = this.makePromotion(pmPromotionDomain, null);
		this.setPromotionDefault(pmPromotion);
		// If the copy failed, makePromotion returns null and setPromotionDefault skips it, so this
		// line throws a NullPointerException rather than an ApiException.
		pmPromotionDomain.setPromotionCode(pmPromotion.getPromotionCode());
		return pmPromotion;
	}

	/**
	 * Runs the page query only when the count is positive, so an empty result never touches the
	 * list query. If that query fails, the list becomes null even though the count is positive.
	 */
	@Override
	public QueryResult<PromotionReport> quertPromotionReport(Map<String, Object> map) throws ApiException {
		int count = this.countPromotionReportSon(map);
		List<PromotionReport> ocContractList = new ArrayList<PromotionReport>();
		if (count > 0) {
			ocContractList = this.queryPromotionReportModelPage(map);
		}
		QueryResult<PromotionReport> querResult = new QueryResult<PromotionReport>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		querResult.setPageTools(pageTools);
		querResult.setList(ocContractList);
		return querResult;
	}

	/**
	 * A counting error is logged and becomes 0, which yields an empty report.
	 */
	private int countPromotionReportSon(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.pmPromotionMapper.countPromotionReport(map);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPromotionReport", e);
		}
		return count;
	}

	private List<PromotionReport> queryPromotionReportModelPage(Map<String, Object> map) {
		try {
			return this.pmPromotionMapper.quertPromotionReport(map);
		}
		catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOcChannelReportModelPage", e);
			return null;
		}
	}
	private static BatchLoadService batchLoadService;



}
