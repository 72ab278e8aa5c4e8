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
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponService;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPollThread;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTypeDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.util.concurrent.ThreadLocalRandom;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import java.util.Collections;
import java.util.Comparator;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionProDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import java.math.BigDecimal;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.stream.Collectors;
import org.apache.commons.collections.MapUtils;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import org.apache.ibatis.annotations.Delete;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.model.RsGoodsRel;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPutThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPutThread;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmOrderDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import java.util.Iterator;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import java.text.DecimalFormat;
import com.talvibex.laser.service.pm.domain.PmSkuDomain;
import com.talvibex.laser.service.pm.model.PmPromotionType;
import com.talvibex.laser.service.pm.domain.NewPmCalcBean;
import java.math.MathContext;
import com.talvibex.laser.service.pm.domain.OcCflowReDomain;
import com.talvibex.laser.service.pm.domain.TypeBean;
import java.util.Arrays;
import com.talvibex.laser.service.pm.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceMemDomain;
import java.util.stream.Stream;
import com.talvibex.laser.service.pm.domain.EditSkuDomain;
import com.talvibex.laser.service.pm.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.pm.domain.rs.RsPropertiesValueDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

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


	@Override
	public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {

          	PmPromotion pmPromotion= createPmPromotion(pmPromotionDomain);
			String pbCode=pmPromotionDomain.getPbCode();
		
			// A tenant-specific base config is read first; if absent, the default tenant
			// "00000000" entry is used; if both are absent the promotion keeps its own priority,
			// in-type and name.
			PmPromotionBaseDomain pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode + "-" + pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
			if (null==pmPromotionBaseDomain){
				pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode + "-" + "00000000", PmPromotionBaseDomain.class);
			}

			if(null!=pmPromotionBaseDomain) {
				pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
				pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
				pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
			}
			this.logger.info("pm.PmPromotionServiceImplsavePromotion-cach:",JsonUtil.buildNormalBinder().toJson(pmPromotionBaseDomain));
			this.savePromotionModel(pmPromotion);
			String promotionCode=pmPromotion.getPromotionCode();
			pmPromotionDomain.setPromotionCode(promotionCode);

			PmPromotionTypeDomain pmPromotionType=pmPromotionDomain.getPmPromotionType();
			if(null!=pmPromotionType){
				pmPromotionTypeService.savePromotionType(pmPromotionType);
			}

			savePromotionReRelatedData(pmPromotionDomain,promotionCode) ;

			List<PmChannelsend> sendList=null;

			List<PmChannelsend> resendList=null;

			List<PmPromotion> list=new ArrayList<PmPromotion>();
			list.add(pmPromotion);

			resendList=buidPmChannelsend(list, "insert");
			// sendList is never assigned, so only the "insert" sends are returned.
			if (ListUtil.isNotEmpty(sendList)){
				resendList.addAll(sendList);
			}
		pmPromotionDomain.setPromotionCode(promotionCode);
			return  resendList;
	}

	private List<PmChannelsend> buidPmChannelsend(List<PmPromotion> pmPromotionList,String dri) {

		if (ListUtil.isEmpty(pmPromotionList)) return  null;
		List<PmChannelsend> pmChannelsendList=new ArrayList<PmChannelsend>();
		PmChannelsendDomain pmChannelsendDomain;
		List<PmChannelsendDomain> disChannelsendDomainList=new ArrayList<PmChannelsendDomain>();

		for (PmPromotion promotion : pmPromotionList) {
			pmChannelsendDomain = new PmChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getPromotionCode());
			pmChannelsendDomain.setChannelsendType("PmPromotion");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelCode(promotion.getChannelCode());
			pmChannelsendDomain.setMemberCode(promotion.getMemberCode());
			// Related data is loaded onto the promotion before it is serialized, so the sent JSON
			// includes it.
			getPromotionReRelatedData(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);

		}

		 pmChannelsendList=pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	private static Object Loadlock = new Object();
	/**
	 * The loader is created once per JVM under Loadlock with 30 polling threads; later calls
	 * return the same instance.
	 */
	public BatchLoadService getBatchLoadService(){
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				batchLoadService = new BatchLoadService(((PmPromotionService) SpringApplicationContextUtil.getBean("pmPromotionService")));
				int i = 0;
				while (i < 30) {
					batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
					i++;
				}
			}
			return batchLoadService;
		}
	}


	private static  BatchCouponService batchCouponService;
	private static Object lock = new Object();
	/**
	 * Same lazy single instance as the loader, but with 10 polling threads and built on the
	 * channelsend base service.
	 */
	public BatchCouponService getBatchCouponService(){
		synchronized (lock) {
			if (null == batchCouponService) {
				batchCouponService = new BatchCouponService(((PmChannelsendBaseService)SpringApplicationContextUtil.getBean("pmChannelsendBaseService")));
				int i = 0;
				while (i < 10) {
					batchCouponService.addPollPool(new BatchCouponPollThread(batchCouponService));
					i++;
				}
			}
			return batchCouponService;
		}
	}

	@Override
	public List<PmChannelsend> saveCouponBatch(PmPromotion pmPromotion) {
		if (null==pmPromotion){
			return null;
		}
		Date nowDate=getSysDate();
		List<PmPromotion> pmPromotionList=new ArrayList<PmPromotion>();
		//审核通过
		if (PromotionConstants.DATA_STATE_4.intValue()==pmPromotion.getDataState().intValue()){
			Date sdate=null;
			// For this one tenant the receive start wins over the begin time and the show time is
			// ignored; for all other tenants a show time, when set, takes precedence.
			if (null!=pmPromotion.getTenantCode()&&"637597325632139282".equals(pmPromotion.getTenantCode())){
				if (null!=pmPromotion.getReceiveStart()){
					sdate=pmPromotion.getReceiveStart();
				}else if (null!=pmPromotion.getPromotionBegintime()) {
					sdate = pmPromotion.getPromotionBegintime();
				}
			}else{
				if (null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getReceiveStart()){
					sdate=pmPromotion.getReceiveStart();
				}else if (null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getPromotionBegintime()) {
					sdate = pmPromotion.getPromotionBegintime();
				}else if (null!=pmPromotion.getPromotionShowstime()) {
					sdate = pmPromotion.getPromotionShowstime();
				}
			}
			// pmPromotionList is still empty here, so buidPmChannelsend returns null and nothing
			// is saved or sent on this path.
			if (null!=sdate&&DateUtils.compareDate(sdate, nowDate)<0){
				return buidPmChannelsend(pmPromotionList, "approved");
			}
			// The conditional update moves the row from state 4 to state 1; the in-memory object
			// is then set to match so the sends below carry the new state.
			this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_1,PromotionConstants.DATA_STATE_4);
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
			savePromotionIn(pmPromotion);
			pmPromotionList.add(pmPromotion);

			List<PmChannelsend> pmChannelsends=buidPmChannelsend(pmPromotionList, "up");
			pmChannelsends.addAll(buidPmChannelsend(pmPromotionList, "approved"));
			return pmChannelsends;
		}
		//活动结束
		if (PromotionConstants.DATA_STATE_1.intValue()==pmPromotion.getDataState().intValue()){
			// Only runs when the end time is on or after now; otherwise the state 1 branch falls
			// through and the method returns null with nothing changed.
			if (DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)>=0){

				List<PmChannelsend> slist= new ArrayList<PmChannelsend>();
				this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_2,PromotionConstants.DATA_STATE_1);
				pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
				pmPromotionList.add(pmPromotion);
				delPromotionIn(pmPromotion);

				getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());

				// A null okconf is set to 0 so the int comparison below cannot fail on unboxing.
				if (null==pmPromotion.getPromotionOkconf()){
					pmPromotion.setPromotionOkconf(0);
				}
				//发奖
				if (1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType()) ){
					List<PmPromotion> list=new ArrayList<PmPromotion>();
					list.add(pmPromotion);
					List<PmChannelsend>  glist=buidPmChannelsend(list, "send");
					if(ListUtil.isNotEmpty(glist)) {
						slist.addAll(glist);
					}
				}
				List<PmChannelsend>  glist=buidPmChannelsend(pmPromotionList, "deleteop");
				if(ListUtil.isNotEmpty(glist)) {
					slist.addAll(glist);
				}
				return slist;

			}
			//审核关闭或拒绝
		}else  if (PromotionConstants.DATA_STATE_3.intValue()==pmPromotion.getDataState().intValue()){
			pmPromotionList.add(pmPromotion);
			this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_6,PromotionConstants.DATA_STATE_3);

			if (null==pmPromotion.getPromotionOkconf()){
				pmPromotion.setPromotionOkconf(0);
			}
			List<PmChannelsend> slist= new ArrayList<PmChannelsend>();

			if (1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType()) ){
				List<PmPromotion> list=new ArrayList<PmPromotion>();
				list.add(pmPromotion);
				List<PmChannelsend>  glist=buidPmChannelsend(list, "send");
				if(ListUtil.isNotEmpty(glist)) {
					slist.addAll(glist);
				}
			}
			// The data state is changed only after the "send" notice is built, so that notice
			// still carries state 3 while the "down" notice carries state 6.
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
			delPromotionIn(pmPromotion);

			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());
			return buidPmChannelsend(pmPromotionList, "down");
			//删除活动
		}else if (PromotionConstants.DATA_STATE_DEL.intValue()==pmPromotion.getDataState().intValue()){
			pmPromotionList.add(pmPromotion);
			this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_DELOK,PromotionConstants.DATA_STATE_DEL);
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_DELOK);
			delPromotionIn(pmPromotion);
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());

			return buidPmChannelsend(pmPromotionList, "deleteop");
		}
		return null;
	}

	private void delPromotionIn(PmPromotion pmPromotion) {
		if (null==pmPromotion){
			return;
		}
		if (StringUtils.isBlank(pmPromotion.getPbCode())){
			this.logger.error("pm.PmPromotionServiceImpl.delPromotionIn.PbCode");
			return ;
		}
		String cacheKey=pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode();
		pmPromotionInService.deletePromotionInByPromotionCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());

		DisUtil.delMap("pm-promotion_condition",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_discount",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_discountlist",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_rangelist",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_targetlist",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_terminal",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_dis",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_mem",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_sup",new String[]{cacheKey });

		// These reads run after the delMap calls but before the del calls below, so the range list
		// and promotion objects must still be readable to clear the goods cache.
		List<PmPromotionRangelist> pmPromotionRangelistList=DisUtil.getListJson("pm-promotion_rangelist" + "-" + cacheKey, PmPromotionRangelist.class);

		PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion" + "-" + cacheKey, PmPromotionInDomain.class);
		delGoodsCache( pmPromotionInDomain,pmPromotionRangelistList);


		DisUtil.del("pm-promotion_condition" + "-" + cacheKey);
		DisUtil.del("pm-promotion_discount" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_discountlist" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_rangelist" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_targetlist" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_terminal" + "-" +  cacheKey);
		DisUtil.del("pm-promotion" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_dis" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_mem" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_sup" + "-" +  cacheKey);

		// The bare cacheKey is also deleted below, clearing any value stored directly under the
		// promotion code and tenant.
		DisUtil.delMap("cache_pm_key", new String[]{cacheKey });

		DisUtil.del(cacheKey);

		String promotionInListKey=pmPromotion.getTenantCode()+"-"+pmPromotion.getPromotionInType();
		String memberCcode=StringUtils.isBlank(pmPromotion.getMemberCcode())?"all":pmPromotion.getMemberCcode();
		// getPromotionMem() is unboxed here; a null value throws. With value 1 one member-scoped
		// cache key is cleared per stored member; otherwise a single "all" key is cleared.
		if (pmPromotion.getPromotionMem()==1){
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("tenantCode",pmPromotion.getTenantCode() );
			map.put("promotionCode",pmPromotion.getPromotionCode() );
			QueryResult<PmPromotionMem> qpomotionMemlList=pmPromotionMemService.queryPromotionMemPage(map);
			if (null!=qpomotionMemlList&& ListUtil.isNotEmpty(qpomotionMemlList.getList())){
				String pomotionMemStr="";
				String channelCode="all";
				for (PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()){
					if (StringUtils.isNotBlank(pomotionMemStr)){
						pomotionMemStr+=",";
					}
					// The channel code is the same for every member, so it only falls back to
					// "all" when the promotion has none.
					if (StringUtils.isNotBlank(pmPromotion.getChannelCode())){
						channelCode=pmPromotion.getChannelCode();
					}

					pomotionMemStr+=pmPromotionMem.getPpmemMemcode();
					delInCache(pmPromotion,promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
				}
			}
		}else{
			String channelCode="all";
			if (StringUtils.isNotBlank(pmPromotion.getChannelCode())){
				channelCode=pmPromotion.getChannelCode();
			}
			// Example key: tenant "T1", in-type "2", no channel, no member ccode gives
			// "T1-2-all-all-all".
			promotionInListKey+="-"+"all"+"-"+channelCode+"-"+memberCcode;
			delInCache( pmPromotion, promotionInListKey);
		}

	}

	private static Object redislock = new Object();
	/**
	 * All callers in this JVM go through one static lock, and the setnx inside guards against
	 * other processes; together they serialize edits to one shared list.
	 */
	private void delInCache(PmPromotion pmPromotion,String promotionInListKey) {
		if (null==pmPromotion||StringUtils.isBlank(promotionInListKey)){
			return ;
		}
		synchronized (redislock) {
			delInCache( pmPromotion,promotionInListKey,0);
		}
	}

	private void delInCache(PmPromotion pmPromotion,String promotionInListKey,int c) {
		if (null==pmPromotion||StringUtils.isBlank(promotionInListKey)){
			return ;
		}

		// setnx writes the key as its own value with a 2 second expiry, so a lock left by a
		// crashed holder clears itself.
		boolean flag=DisUtil.setnx(promotionInListKey,promotionInListKey,2);//增加原子锁
		if (!flag){
			// Retries up to 100 times with a random 100 to 500 ms wait, about 10 to 50 seconds in
			// all, before giving up with an exception.
			if (c==100){
				throw new ApiException("获取锁失败，数据回滚");
			}
			try {
				Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
			} catch (InterruptedException e) {
				throw new ApiException("线程错误，数据回滚");
			}
			// Retries by recursion, so each failed attempt adds one stack frame; 100 is the
			// deepest it goes.
			delInCache(pmPromotion,promotionInListKey,c+1);
			return ;
		}
		String  json=DisUtil.getRemot("pm-promotionin" + "-" + promotionInListKey);
		List<PmPromotionInDomain> inList;
		List<PmPromotionInDomain> cacheinList=new ArrayList<PmPromotionInDomain>();
		if (StringUtils.isNotBlank(json)){
			inList=JsonUtil.buildNormalBinder().getJsonToList(json, PmPromotionInDomain.class);

			if (ListUtil.isNotEmpty(inList)){

				for (PmPromotionInDomain pmPromotionInDomain2:inList){
					// Every stored entry except those with this promotion code is kept; a null
					// promotion code in a stored entry throws here.
					if (pmPromotionInDomain2.getPromotionCode().equals(pmPromotion.getPromotionCode()))continue;
					cacheinList.add(pmPromotionInDomain2);
				}
			}
		}
		// The filtered list is written both to the "pm-promotionin" map and to a plain key, so
		// readers of either form see the removal.
		DisUtil.setMapVer("pm-promotionin",promotionInListKey , JsonUtil.buildNormalBinder().toJson(cacheinList));
		DisUtil.set("pm-promotionin" + "-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));
		// When no promotions remain under this key, the key is also dropped from the
		// "cache_pmin_key" index.
		if (ListUtil.isEmpty(cacheinList)) {
			DisUtil.delMap("cache_pmin_key", new String[]{promotionInListKey});
		}
		// Releases the setnx lock; this is skipped if anything above throws, leaving the lock to
		// its 2 second expiry.
		DisUtil.del(promotionInListKey);
	}

	private PmPromotionInDomain savePromotionIn(PmPromotion pmPromotion) {
		if (null==pmPromotion){
			return null;
		}
		if (StringUtils.isBlank(pmPromotion.getPbCode())){
			this.logger.error("pm.PmPromotionServiceImpl.savePromotionIn.PbCode");
			return null;
		}
		// Properties are copied into a new domain object; a copy failure is logged and null
		// returned, so nothing is saved or cached.
		PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			this.logger.error("pm.PmPromotionServiceImpl.savePromotionIn.e",e);
			return null;
		}
		pmPromotionInService.savePromotionIn(pmPromotionInDomain);

		loadInDomainCache(pmPromotionInDomain);
		return pmPromotionInDomain;
	}
	 
	    /**
	     * 加载促销相关信息到缓存
	     * @param pmPromotionInDomain
	     */
	    private void loadInDomainCache(PmPromotionInDomain pmPromotionInDomain){
	    	if(null==pmPromotionInDomain)
	    		return;
	    	// A missing origin is stored back as 0, so the cached domain never carries null here.
	    	if(null==pmPromotionInDomain.getPromotionOrgin()){
	    		pmPromotionInDomain.setPromotionOrgin(0);
	    	}
	    	// A promotion with origin 2 is never cached. The return comes before any query or
	    	// cache write.
	    	if(2==pmPromotionInDomain.getPromotionOrgin()){
	    		return;
	    	}
	    	QueryResult<PmPromotionCondition> qconditionList;
	    	QueryResult<PmPromotionRangelist> qrangeList;
	    	QueryResult<PmPromotionTargetlist> qtargetList;
	    	QueryResult<PmPromotionTerminal> qterminalList;
	    	QueryResult<PmPromotionDiscount> qdiscontList;
	    	QueryResult<PmPromotionDiscountlist> qlist;
	    	QueryResult<PmPromotionDis> qpromotionDisList;
	    	QueryResult<PmPromotionSup> qpromotionSupList;
	    	QueryResult<PmPromotionMem> qpomotionMemlList;
	    	
	    	Map<String, Object> map=new HashMap<String, Object>();
	    	map.put("tenantCode", pmPromotionInDomain.getTenantCode());
	    	map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
	    	
	    	// cacheKey is promotionCode-tenantCode, for example P1-T1, and all the per-part caches
	    	// below are keyed by it.
	    	String cacheKey=pmPromotionInDomain.getPromotionCode()+ "-"
            + pmPromotionInDomain.getTenantCode();
	    	//条件
	    	qconditionList = pmPromotionConditionService.queryPromotionConditionPage(map);
	    	if (null != qconditionList && ListUtil.isNotEmpty(qconditionList.getList())) {
	    		DisUtil.setMapVer("pm-promotion_condition", cacheKey, 
	                    JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
	    		DisUtil.setVer("pm-promotion_condition-"+cacheKey,
	                    JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
	        	
	        }
	    	
	    	//优惠
	    	map.put("order", true);
	    	// The discounts are ordered by DISC_START ascending, so get(0) below is the
	    	// earliest-starting one. Its fields are copied onto the domain.
	    	map.put("orderStr", "DISC_START asc");
	    	qdiscontList = pmPromotionDiscountService.queryPromotionDiscountPage(map);
	    	if (null != qdiscontList && ListUtil.isNotEmpty(qdiscontList.getList())) {
	    		pmPromotionInDomain.setDiscType(qdiscontList.getList().get(0).getDiscType());
	    		pmPromotionInDomain.setDiscName(qdiscontList.getList().get(0).getDiscName());
	    		pmPromotionInDomain.setDiscAmount(qdiscontList.getList().get(0).getDiscAmount());
	    		pmPromotionInDomain.setDiscStart(qdiscontList.getList().get(0).getDiscStart());
	    		pmPromotionInDomain.setDiscEnd(qdiscontList.getList().get(0).getDiscEnd());
	    		DisUtil.setMapVer("pm-promotion_discount", cacheKey, 
	                    JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
	    		DisUtil.setVer("pm-promotion_discount-"+cacheKey, 
                        JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
	    		
	    		for (PmPromotionDiscount pmPromotionDiscount:qdiscontList.getList()) {
	    			
	    			// ppdCode is added for this one query and removed right after. Otherwise it
	    			// would filter the range, target, terminal and later queries that reuse the
	    			// same map.
	    			map.put("ppdCode", pmPromotionDiscount.getPpdCode());
	    			qlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
	    			map.remove("ppdCode");
	    	    	if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
	    	    		String cke="";
	                    cke=  cacheKey+ "-"
	                             + pmPromotionDiscount.getPpdCode();
	                    List<PmPromotionDiscountlist> alist = new ArrayList<PmPromotionDiscountlist>();
	                    for (PmPromotionDiscountlist pmPromotionDiscountlist : qlist.getList()) {
	                        alist.add(pmPromotionDiscountlist);	 
	                    }
	                    DisUtil.setMapVer("pm-promotion_discountlist", cke, JsonUtil.buildNormalBinder().toJson(alist));
	                    DisUtil.setVer("pm-promotion_discountlist-"+cke, JsonUtil.buildNormalBinder().toJson(alist));
	                	
	    	        }
	    		}
	    		
	    		    	
	        	
	        }
	    	// The ordering keys are removed so they do not carry into the queries that follow.
	    	map.remove("order");
	    	map.remove("orderStr");
	    	//范围
	    	qrangeList = pmPromotionRangelistService.queryPromotionRangelistPage(map);
	    	if (null != qrangeList && ListUtil.isNotEmpty(qrangeList.getList())) {
	    		String rangeCodeStr="";
	    		Map<String, String> rmap=new HashMap<String, String>();
	    		String key="";
	    		for (PmPromotionRangelist pmPromotionRangelist:qrangeList.getList()) {
	    			if(StringUtils.isBlank(pmPromotionRangelist.getPprlTerm())){
	    				pmPromotionRangelist.setPprlTerm("=");
	    			}
	    			// Range codes are grouped by opurl and term, with a blank term counted as "=".
	    			// For example, opurl A with codes R1 and R2 and no term gives
	    			// {"A-=":"|R1|R2|"}. The leading and trailing "|" let a "|code|" substring
	    			// test match whole codes only.
	    			key=pmPromotionRangelist.getPprlOpurl()+"-"+pmPromotionRangelist.getPprlTerm();
	    			rangeCodeStr=rmap.get(key);
	    			if(StringUtils.isBlank(rangeCodeStr)){
	    				rangeCodeStr="|";
	    			}
	    			rangeCodeStr+=pmPromotionRangelist.getRangeCode()+"|";
	    			
	    			rmap.put(key, rangeCodeStr);
	    		}
	    		pmPromotionInDomain.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));
	    		
	    		DisUtil.setMapVer("pm-promotion_rangelist", cacheKey, 
	                    JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
	    		DisUtil.setVer("pm-promotion_rangelist-"+cacheKey, 
                        JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
	    		
	    		// This runs only when the promotion has range rows, so a promotion with no ranges
	    		// never reaches the goods cache.
	    		uodateGoodsCache(pmPromotionInDomain,qrangeList.getList());
	    		
	        }
	    	
	    	//目标
	    	int targetType=pmPromotionInDomain.getTargetType();
	    	// Target type 0 skips the target lookup, and targetCode stays as it came in.
	    	if(targetType!=PromotionConstants.TARGET_TYPE_0 ){
	    		qtargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
		    	if (null != qtargetList && ListUtil.isNotEmpty(qtargetList.getList())) {
		    		
		    		String targetStr="|";
		    		Map<String, String> rmap=new HashMap<String, String>();
		    		String key="";
		    		for (PmPromotionTargetlist pmPromotionTargetlist:qtargetList.getList()) {
		    			if(StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())){
		    				pmPromotionTargetlist.setPprlTerm("=");
		    			}
		    			// Targets use the same grouping as ranges, keyed by pptlType and term,
		    			// with blank terms treated as "=".
		    			key=pmPromotionTargetlist.getPptlType()+"-"+pmPromotionTargetlist.getPprlTerm();
		    			targetStr=rmap.get(key);
		    			if(StringUtils.isBlank(targetStr)){
		    				targetStr="|";
		    			}
		    			targetStr+=pmPromotionTargetlist.getTargetCode()+"|";
		    			rmap.put(key, targetStr);
		    		}
		    		pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));
		    		pmPromotionInDomain.setPmPromotionTargetlistList(qtargetList.getList());
		    		
		    		
		    		DisUtil.setMapVer("pm-promotion_targetlist", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
		    		DisUtil.setVer("pm-promotion_targetlist-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
		    		
		    		
		        }
	    	}
	    	//终端
	    	if(null!= pmPromotionInDomain.getPromotionTer()&&pmPromotionInDomain.getPromotionTer().intValue()==1){
	    		qterminalList = pmPromotionTerminalService.queryPromotionTerminalPage(map);
		    	if (null != qterminalList && ListUtil.isNotEmpty(qterminalList.getList())) {
		    		// The string is "|"-delimited on both ends, for example "|T1|T2|", and the
		    		// same holds for channel, supplier and member strings.
		    		String terminalTypeStr="|";
		    		for (PmPromotionTerminal pmPromotionTerminal:qterminalList.getList()) {
		    			terminalTypeStr+=pmPromotionTerminal.getTerminalType() +"|";
		    		}
		    		pmPromotionInDomain.setPromotionTerstr(terminalTypeStr);
		    		
		    		DisUtil.setMapVer("pm-promotion_terminal", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
		    		DisUtil.setVer("pm-promotion_terminal-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
		    		
		        }
	    	}
	    	//促销门店渠道
	    	if(null!= pmPromotionInDomain.getPromotionDis()&&pmPromotionInDomain.getPromotionDis().intValue()==1){
	    		qpromotionDisList = pmPromotionDisService.queryPromotionDisPage(map);
		    	if (null != qpromotionDisList && ListUtil.isNotEmpty(qpromotionDisList.getList())) {
		    		String promotionDisStr="|";
		    		for (PmPromotionDis pmPromotionDis:qpromotionDisList.getList()) {
		    			promotionDisStr+=pmPromotionDis.getChannelCode() +"|";
		    		}
		    		pmPromotionInDomain.setChannelDiscode(promotionDisStr);
		    		
		    		DisUtil.setMapVer("pm-promotion_dis", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
		    		DisUtil.setVer("pm-promotion_dis-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
		    		
		        }
	    	}
	    	//供应商促销
	    	if(null!= pmPromotionInDomain.getPromotionSup()&&pmPromotionInDomain.getPromotionSup().intValue()==1){
	    		qpromotionSupList = pmPromotionSupService.queryPromotionSupPage(map);
		    	if (null != qpromotionSupList && ListUtil.isNotEmpty(qpromotionSupList.getList())) {
		    		String promotionSupStr="|";
		    		for (PmPromotionSup pmPromotionSup:qpromotionSupList.getList()) {
		    			promotionSupStr+=pmPromotionSup.getPpsupMemcode() +"|";
		    		}
		    		pmPromotionInDomain.setPpsupMemcode(promotionSupStr);
		    		
		    		DisUtil.setMapVer("pm-promotion_sup", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
		    		DisUtil.setVer("pm-promotion_sup-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
		    		
		        }
	    	}
	    	//会员促销
	    	String promotionInListKey=pmPromotionInDomain.getTenantCode()+"-"+pmPromotionInDomain.getPromotionInType();
	    	// A blank member class is keyed as "all".
	    	String memberCcode=(StringUtils.isBlank(pmPromotionInDomain.getMemberCcode())?"all":pmPromotionInDomain.getMemberCcode());
	    	if(null!= pmPromotionInDomain.getPromotionMem()&&pmPromotionInDomain.getPromotionMem().intValue()==1){
	    		qpomotionMemlList = pmPromotionMemService.queryPromotionMemPage(map);
		    	if (null != qpomotionMemlList && ListUtil.isNotEmpty(qpomotionMemlList.getList())) {
		    		String pomotionMemStr="|";
		    		String customerCode="all";
		    		for (PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()) {
		    			// customerCode depends only on the domain, so it is the same for every
		    			// member row.
		    			if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
		    				customerCode=pmPromotionInDomain.getChannelCode();
		    			}
		    			pomotionMemStr+=pmPromotionMem.getPpmemMemcode()+"|";
		    			// Each member gets its own in-list key of the form
		    			// tenant-inType-memcode-customer-memberCcode.
		    			updateInListCache(pmPromotionInDomain,promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+customerCode+"-"+memberCcode);
		    			
		        	}
		    		pmPromotionInDomain.setPpmemMemcode(pomotionMemStr);
		    		DisUtil.setMapVer("pm-promotion_mem", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
		    		DisUtil.setVer("pm-promotion_mem-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
		    		
		        }
	    	}else{
	    		String customerCode="all";
	    		if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
    				customerCode=pmPromotionInDomain.getChannelCode();
    			}
	    		// Without member restriction, one key with memcode "all" is written instead of one
	    		// per member.
	    		promotionInListKey=promotionInListKey+"-"+"all"+"-"+customerCode+"-"+memberCcode;
	    		updateInListCache(pmPromotionInDomain,promotionInListKey);
	    	}
	    	
	    	Map<String, Object> sendMap = new HashMap<String, Object>();
	    	sendMap.put("promotionCode", pmPromotionInDomain.getPromotionCode());
	    	sendMap.put("tenantCode", pmPromotionInDomain.getTenantCode());
	    	sendMap.put("dataState", 0);
	    	List<Map<String, Object>> maps = getPmUserCouponsendService().queryPmGroupUsageStatistics(sendMap);
	        if (ListUtil.isNotEmpty(maps)) {
	        	for (Map<String, Object> objectMap : maps) {
	        		Object memberBcode = objectMap.get("memberBcode");
	        		Object countNum = objectMap.get("countNum");
	        		// The hash is promotionCode-tenantCode, the field is memberBcode, and the
	        		// value is the count. A null field or count is stored as the text "null".
	        		DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode(), String.valueOf(memberBcode), String.valueOf(countNum));
	        	}
	        }
	        
	        List<Map<String,Object>> countRangeMaps = getPmUserCouponsendService().queryPmGroupUsageRangeStatistics(sendMap);
	        if(ListUtil.isNotEmpty(countRangeMaps)){
	        	for(Map<String, Object> objectMap : countRangeMaps){
	        		Object memberBcode = objectMap.get("memberBcode");
	        		Object countNum = objectMap.get("countNum");
	        		Object usercouponOcode2 = objectMap.get("usercouponOcode2");
	        		// The same counts are also grouped per usercouponOcode2, under
	        		// promotionCode-tenantCode-ocode2.
	        		DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode() + "-" +
	        		String.valueOf(usercouponOcode2), String.valueOf(memberBcode), String.valueOf(countNum));
	        	}
	        }
	    	
	    	//销售任务
	    	List<PmPtaskReDomain> pmPtaskList = pmPtaskService.queryPtaskReDomain(sendMap);
	    	if(null != pmPtaskList && ListUtil.isNotEmpty(pmPtaskList)){
	    		DisUtil.setMapVer("pm-promotion_ptask", cacheKey,
	                    JsonUtil.buildNormalBinder().toJson(pmPtaskList));
	    	}
	    	

	    	// The promotion itself is written last, so it carries every derived field set above
	    	// (disc*, rangeCode, targetCode, the terminal, channel, supplier and member strings).
	    	DisUtil.setMapVer("pm-promotion", cacheKey,
                    JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
    		DisUtil.setVer("pm-promotion-"+cacheKey,
                    JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
    		// cache_pm_key maps each cacheKey to the key of its promotion entry, so the cached
    		// promotions can be listed.
    		DisUtil.setMap("cache_pm_key", cacheKey, "pm-promotion-"
        		    + cacheKey);
        	
	    }
	    
	    /**
	     * 
	    * @param pmPromotionRangelistList
	    * @describe 排序
	     */
	    private void sortPmPromotionRangelist(List<PmPromotionRangelist> pmPromotionRangelistList) {
	    	// An empty or null list is left untouched.
	    	if (ListUtil.isEmpty(pmPromotionRangelistList)) {
	            return;
	        }
	    	 Collections.sort(pmPromotionRangelistList, new Comparator<PmPromotionRangelist>() {
	    		@Override
	            public int compare(PmPromotionRangelist arg0, PmPromotionRangelist arg1) {
	                return arg0.getRangeCode().compareTo(arg1.getRangeCode());
	            }
	    	 });
	    }
	    
	    /**
	     * glock is static, so it serialises goods cache updates only within this JVM. The setnx
	     * lock covers other processes.
	     */
	    private static Object glock = new Object();
	    
	    /**
	     * This is set through setPmPtaskService and used for the sales task cache in
	     * loadInDomainCache.
	     */
	    PmPtaskService pmPtaskService;
	    /**
	     * 
	    * @describe 巡查跟新有序的缓存
	     */
	    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain , List<PmPromotionRangelist> pmPromotionRangelistList) {
	    	// Sorting by range code makes every caller take the per-range setnx locks in the same
	    	// order.
	    	sortPmPromotionRangelist(pmPromotionRangelistList);
	    	synchronized (glock) {
		    	if(PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
		    		uodateGoodsCache(pmPromotionInDomain, null, 0,true);
		    	}else{
		    		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
		    			return ;
		    		}
		    		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
		    			uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0, true);
		    		}
		    	}

	    	}
	    }
	    
	    /**巡查拿有序的缓存
	     * @param pmPromotionInDomain
	     * @param pmPromotionRangelistList
	     */
	    private void delGoodsCache(PmPromotionInDomain pmPromotionInDomain , List<PmPromotionRangelist> pmPromotionRangelistList){
	    	// Nothing is removed for a null domain or an empty range list, even for range type 0.
	    	if ( null == pmPromotionInDomain || ListUtil.isEmpty(pmPromotionRangelistList)) {
	    		return ;
	    	}
	    	
	    	sortPmPromotionRangelist(pmPromotionRangelistList);
	    	synchronized (glock) {
		    	if(PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
		    		uodateGoodsCache(pmPromotionInDomain, null, 0, false);
		    	}else{
		    		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
		    			return ;
		    		}
		    		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
		    			uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0, false);
		    		}
		    	}

	    	}
	    }
	    
	    /**
	     * 
	    * @describe 更新商品缓存
	     * @param pmPromotionInDomain
	     * @param pmPromotionRangelist
	     * @param c
	     * @param del true 删除 ，false 添加
	     */
	    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain , PmPromotionRangelist pmPromotionRangelist, int c, boolean del) {
	    	
	    	// A null domain is ignored. A non-zero range type with a null range row is not guarded
	    	// here.
	    	if (null == pmPromotionInDomain ) {
	    		return ;
	    	}
	    	String promotionInListKey = "";
	    	if(PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
	    		promotionInListKey = PromotionConstants.RANGE_TYPE_0 +"-all";
	    	}else{
	    		// The key is always prefixed with RANGE_TYPE_0 whatever the range type. For
	    		// example, range code R1 gives RANGE_TYPE_0 + "-R1", and range type 0 gives
	    		// RANGE_TYPE_0 + "-all".
	    		promotionInListKey = PromotionConstants.RANGE_TYPE_0 + "-" + pmPromotionRangelist.getRangeCode();
	    	}
	    	// A per-key lock is taken with setnx and a short expiry of 2, so that other processes
	    	// writing the same goods list wait. If the expiry passes first, the lock is released
	    	// even when the holder never reaches the del below.
	    	boolean flag = DisUtil.setnx("cache_goods-xh-"+promotionInListKey, promotionInListKey, 2);
	    	if (!flag) {
	    		// This gives up after 100 failed tries and throws so the caller's work is rolled
	    		// back. Each retry sleeps a random 100–500 ms, so a caller can wait up to about 50
	    		// s in total before the exception.
	    		if (c == 100) {
	    			throw new ApiException("获取锁失败，数据回滚");
	    		}
	    		try {
					// The random delay staggers competing callers so they do not all retry at the
					// same moment.
					Thread.sleep(ThreadLocalRandom.current().nextLong(100, 500));
				} catch (InterruptedException e) {
					throw new ApiException("线程错误，数据回滚");
				}
	    		// The retry recurses with c+1 and returns at once, so only the call that gets the
	    		// lock goes on to touch the list.
	    		uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, c+1, del);
	    		return ;
	    	}
	    	// The goods index entry is registered before the list is written when adding. When
	    	// deleting, it is removed only afterwards (see below).
	    	if (!del) {
		    	DisUtil.setMap("cache_goods_key", promotionInListKey,
	                    "cache_goods-" + promotionInListKey);
	    	}
	    	
	    	
	    	String listStr = DisUtil.getRemot("cache_goods-" + promotionInListKey);
	    	List<PmPromotionInDomain> inList = null;
	    	// A stored value equal to the key itself is treated as "no list yet", the same as a
	    	// blank value.
	    	if (StringUtils.isNotBlank(listStr) && !StringUtils.equals(listStr, promotionInListKey)) {
	    		inList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
	    	} 
	    	if (null == inList) {
	    		inList = new ArrayList<PmPromotionInDomain>();
	    	}
	    	if (del) {
	    		if (ListUtil.isNotEmpty(inList)) {
	    			List<PmPromotionInDomain> newinList = new ArrayList<PmPromotionInDomain>();
		    		for (PmPromotionInDomain inpm : inList) {
		    			// Every entry with the same promotion code is dropped, not just the first.
		    			// Duplicates added earlier are removed in one pass.
		    			if (!inpm.getPromotionCode().equals(pmPromotionInDomain.getPromotionCode())) {
		    				newinList.add(inpm);
		    			}
		    		}
		    		inList = newinList;
	    		}
	    	} else {
		    	inList.add(pmPromotionInDomain);
	    	}
	    	// The list is re-sorted on both add and remove, so readers always get it in sortPm
	    	// order.
	    	sortPm(inList);
	    	DisUtil.set("cache_goods-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
	    	// The lock is released only after the new list is written. An exception during the
	    	// write leaves the key locked until its expiry.
	    	DisUtil.del("cache_goods-xh-" + promotionInListKey);
	    	
	    	if (del) {
		    	// The index entry is removed only after the list has been rewritten without this
		    	// promotion.
		    	DisUtil.delMap("cache_goods_key", new String[]{promotionInListKey});
	    	}
	    	return;
	    }
	   
	    public void setPmPtaskService(PmPtaskService pmPtaskService) {
			this.pmPtaskService = pmPtaskService;
		}
	
	private static Object clock = new Object();
	/**
	 * Serialises in-list cache updates across threads of this JVM through one static monitor,
	 * before the distributed lock is tried. Every caller in this process waits here, whatever key
	 * it updates.
	 */
	private void updateInListCache(PmPromotionInDomain pmPromotionInDomain, String promotionInListKey){
		synchronized (clock){
			updateInListCache(pmPromotionInDomain, promotionInListKey, 1);
		}
	}

	/**
	 * Rebuilds the cached promotion list for one key, replacing any entry for the same promotion
	 * and tenant with the given one. t counts attempts and starts at 1. Null input or a blank key
	 * leaves the cache untouched.
	 */
	private void updateInListCache(PmPromotionInDomain pmPromotionInDomain, String promotionInListKey,Integer t){
		if (null == pmPromotionInDomain || StringUtils.isBlank(promotionInListKey)){
			return;
		}
		// 分布式锁，获取失败则随机等待后重试，最多100次
		boolean flag =  DisUtil.setnx(promotionInListKey,promotionInListKey,2);
		if(!flag){
			// After the 100th failed attempt the call gives up with an ApiException, so the
			// surrounding work is rolled back rather than left waiting.
			if(t==100){
				throw new ApiException("获取锁失败，数据回滚");
			}
			// A random pause of 100 to 499 ms spreads out competing writers so they do not retry
			// in step. Interruption is turned into an ApiException, and the lock is not retried.
			try {
				Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
			} catch (InterruptedException e) {
				throw new ApiException("线程错误，数据回滚");
			}
			// Each retry is a recursive call, so the stack grows by at most 100 frames. The return
			// stops this frame from running the update a second time after the retry has done it.
			updateInListCache(pmPromotionInDomain, promotionInListKey,t+1);
			return;
		}
		// Records which cache entry belongs to this key under "cache_pmin_key", before the entry
		// itself is rewritten.
		DisUtil.setMap("cache_pmin_key", promotionInListKey, "pm-promotionin-" + promotionInListKey);
		String listStr = DisUtil.getRemot("pm-promotionin-" + promotionInListKey);
    	List<PmPromotionInDomain> inList = new ArrayList<>();
		if (StringUtils.isNotBlank(listStr)){
			// 解析redis中的活动
			List<PmPromotionInDomain> ainList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);

			// Stored JSON that parses to an empty list is treated the same as having no entry. The
			// new promotion alone becomes the list.
			if(ListUtil.isEmpty(ainList)){
				inList.add(pmPromotionInDomain);
			}else {
				// Identity is promotionCode and tenantCode joined by "-". For example, "P1-T1"
				// matches only the same pair, so saving an edited promotion replaces its old copy
				// instead of adding a duplicate.
				for (PmPromotionInDomain ad :
						ainList) {
					// 排除自己
					if((ad.getPromotionCode() + "-" + ad.getTenantCode()).equals(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode())){
						continue;
					}else {
						inList.add(ad);
					}
				}

				// The incoming promotion always goes in last, and the sort below then decides its
				// real position.
				inList.add(pmPromotionInDomain);
			}

    	} else {
			inList.add(pmPromotionInDomain);
		}

		// 排优先级
		sortPm(inList);
		// 先塞入商品集
		DisUtil.setMapVer( "pm-promotionin",promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
		// 最后塞入索引
		DisUtil.setVer("pm-promotionin-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
		// The lock is released only after both writes have finished, so readers never see one
		// write without the other made by a concurrent writer.
		DisUtil.del(promotionInListKey);
	}

	/**
	 * 按优先级升序排序
	 * @param inList
	 */
	private void sortPm(List<PmPromotionInDomain> inList) {
		if(ListUtil.isEmpty(inList)){
			return;
		}
		Collections.sort( inList,new Comparator<PmPromotionInDomain>() {
			@Override
			public int compare(PmPromotionInDomain o1, PmPromotionInDomain o2) {
				if (o1.getPriority() > o2.getPriority()) {
					return 1;
				} else if (o1.getPriority() < o2.getPriority()) {
					return -1;
				} else {
					return o1.getPriority().compareTo(o1.getPriority());
				}
			}
		});

	}

	/**
	 * 保存活动相关表数据
	 * 
	 * @param pmPromotionDomain
	 *            活动
	 * @param promotionCode
	 *            活动编码
	 */
	private void savePromotionReRelatedData(PmPromotionDomain pmPromotionDomain, String promotionCode) {
		// Stamps promotionCode, app, tenant and member fields from the parent onto every child
		// record, then saves each kind in a batch. Ids and codes on the children are cleared first
		// so that each save creates new rows instead of updating old ones. A null domain saves
		// nothing, and a null or empty child list skips that kind only.
		if (null == pmPromotionDomain) {
            return;
        }
        // The code is written onto the domain as well, because the gift record below reads it from
        // pmPromotionDomain rather than from the parameter.
        pmPromotionDomain.setPromotionCode(promotionCode);
        List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
        if (null != targetlistDomainList && targetlistDomainList.size() > 0) {
            for (PmPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
                targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
                targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                targetlistDomain.setPptlId(null);
                targetlistDomain.setPptlCode(null);
                targetlistDomain.setPromotionCode(promotionCode);
            }
            pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
        }
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                rangelistDomain.setPprlId(null);
                rangelistDomain.setPprlCode(null);
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(promotionCode);
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
        }
        List<PmPromotionTerminalDomain> terminalDomainList = pmPromotionDomain.getPmPromotionTerminalList();
        if (null != terminalDomainList && terminalDomainList.size() > 0) {
            for (PmPromotionTerminalDomain terminalDomain : terminalDomainList) {
                terminalDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                terminalDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                terminalDomain.setMemberName(pmPromotionDomain.getMemberName());
                terminalDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                terminalDomain.setPptId(null);
                terminalDomain.setPptCode(null);
                terminalDomain.setPromotionCode(promotionCode);
            }
            pmPromotionTerminalService.savePromotionTerminalBatch(terminalDomainList);
        }
        List<PmPromotionConditionDomain> conditionDomainList = pmPromotionDomain.getPmPromotionConditionList();
        if (null != conditionDomainList && conditionDomainList.size() > 0) {
            for (PmPromotionConditionDomain conditionDomain : conditionDomainList) {
                conditionDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                conditionDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                conditionDomain.setMemberName(pmPromotionDomain.getMemberName());
                conditionDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                conditionDomain.setPpcId(null);
                conditionDomain.setPpcCode(null);
                conditionDomain.setPromotionCode(promotionCode);
            }
            pmPromotionConditionService.savePromotionConditionBatch(conditionDomainList);
        }
        List<PmPromotionDiscountDomain> discountDomainList = pmPromotionDomain.getPmPromotionDiscountList();
        if (null != discountDomainList && discountDomainList.size() > 0) {
            for (PmPromotionDiscountDomain discountDomain : discountDomainList) {
                discountDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                discountDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                discountDomain.setMemberName(pmPromotionDomain.getMemberName());
                discountDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				// Only the id is cleared here. Any ppd code the caller sends is kept on the saved
				// discount.
				discountDomain.setPpdId(null);
                discountDomain.setPromotionCode(promotionCode);
            }
            pmPromotionDiscountService.savePromotionDiscountBatch(discountDomainList);
        }

		List<PmPromotionDisDomain> pmPromotionDisList = pmPromotionDomain.getPmPromotionDisList();
		if (ListUtil.isNotEmpty(pmPromotionDisList)){
			for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList){
				pmPromotionDisDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				pmPromotionDisDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				pmPromotionDisDomain.setMemberName(pmPromotionDomain.getMemberName());
				pmPromotionDisDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionDisDomain.setPpdisId(null);
				pmPromotionDisDomain.setPpdisCode(null);
				pmPromotionDisDomain.setPromotionCode(promotionCode);
			}
			pmPromotionDisService.savePromotionDisBatch(pmPromotionDisList);
		}

		List<PmPromotionMemDomain> pmPromotionMemList = pmPromotionDomain.getPmPromotionMemList();
		if (ListUtil.isNotEmpty(pmPromotionMemList)){
			for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList){
				pmPromotionMemDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				pmPromotionMemDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				pmPromotionMemDomain.setMemberName(pmPromotionDomain.getMemberName());
				pmPromotionMemDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionMemDomain.setPpmemId(null);
				pmPromotionMemDomain.setPpmemCode(null);
				pmPromotionMemDomain.setPromotionCode(promotionCode);
			}
			pmPromotionMemService.savePromotionMemBatch(pmPromotionMemList);
		}

		List<PmPromotionSupDomain> pmPromotionSupList = pmPromotionDomain.getPmPromotionSupList();
		if (ListUtil.isNotEmpty(pmPromotionSupList)){
			for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList){
				pmPromotionSupDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				pmPromotionSupDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				pmPromotionSupDomain.setMemberName(pmPromotionDomain.getMemberName());
				pmPromotionSupDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionSupDomain.setPpsupId(null);
				pmPromotionSupDomain.setPpsupCode(null);
				pmPromotionSupDomain.setPromotionCode(promotionCode);
			}
			pmPromotionSupService.savePromotionSupBatch(pmPromotionSupList);
		}
        List<PmPromotionProDomain> pmPromotionProDomainList = pmPromotionDomain.getPmPromotionProDomainList();
        if (null != pmPromotionProDomainList && pmPromotionProDomainList.size() > 0) {
            for (PmPromotionProDomain pmPromotionProDomain : pmPromotionProDomainList) {
                pmPromotionProDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionProDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionProDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionProDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				pmPromotionProDomain.setPromotionProId(null);
                pmPromotionProDomain.setPromotionProCode(null);
                pmPromotionProDomain.setPromotionCode(promotionCode);
            }
            pmPromotionProService.savePromotionProBatch(pmPromotionProDomainList);
        }
        // The gift takes its promotion descriptors from the parent, and its own code and id are
        // cleared so a new gift is saved.
        if(null!=pmPromotionDomain.getPmRsgiftDomain()){
            pmPromotionDomain.getPmRsgiftDomain().setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionCode(pmPromotionDomain.getPromotionCode());
            pmPromotionDomain.getPmRsgiftDomain().setPbCode(pmPromotionDomain.getPbCode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionName(pmPromotionDomain.getPromotionName());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionOrgin(pmPromotionDomain.getPromotionOrgin());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionType(pmPromotionDomain.getPromotionType());
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftCode(null);
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftId(null);
            pmRsgiftService.saveRsgift(pmPromotionDomain.getPmRsgiftDomain());
        }
    }
	
	/**
	 * Removes every child table of one promotion within a tenant. Delete these before saving
	 * through savePromotionReRelatedData when replacing data, otherwise the rows are doubled. Savg
	 * and discount-list rows are deleted here, although the save method above writes neither of
	 * them directly.
	 */
	private void delPromotionReRelatedData(String tenantCode, String promotionCode) {
		// 根据活动编码，删除 目标人群，渠道，范围，条件，结果，优惠
		// pmPromotionTargetlistService删除PmPromotionTargetlist根据promotionCode
		pmPromotionTargetlistService.deletePromotionTargetlistByCode(tenantCode, promotionCode);
		// pmPromotionRangelistService删除PmPromotionRangelist根据promotionCode
		pmPromotionRangelistService.deletePromotionRangelistByCode(tenantCode, promotionCode);
		// pmPromotionTerminalService删除PmPromotionTerminal根据promotionCode
		pmPromotionTerminalService.deletePromotionTerminalByCode(tenantCode, promotionCode);
		// pmPromotionConditionService删除PmPromotionCondition根据promotionCode
		pmPromotionConditionService.deletePromotionConditionByCode(tenantCode, promotionCode);
		// pmPromotionDiscountService删除PmPromotionDiscount根据promotionCode
		pmPromotionDiscountService.deletePromotionDiscountByCode(tenantCode, promotionCode);
		// 删除PmPromotionSavglist根据promotionCode
		pmPromotionSavgService.deletePromotionSavglistByCode(tenantCode, promotionCode);
		// 删除PmPromotionDiscountlist根据promotionCode
		pmPromotionDiscountlistService.deletePromotionDiscountlistByCode(tenantCode, promotionCode);
		// 删除PmPromotionDis
		pmPromotionDisService.deletePromotionDisByPromotionCode(tenantCode, promotionCode);
		// 删除会员促销mem
		pmPromotionMemService.deletePromotionMemByPromotionCode(tenantCode, promotionCode);
		// 删除供应商pmPromotionSup
		pmPromotionSupService.deletePromotionSupByPromotionCode(tenantCode, promotionCode);
		// 删除商品
		pmPromotionProService.deletePromotionProByPromotionCode(tenantCode, promotionCode);
	}
	
	/**
	 * 获取相关表数据
	 * 
	 * @param pmPromotion
	 *            对象
	 */
	private void getPromotionReRelatedData(PmPromotion pmPromotion) {
		// Loads every child list of the promotion onto it and changes the object passed in. A null
		// promotion is ignored. A query that returns null, or a null list, leaves that field as it
		// was.
		if (null == pmPromotion) {
			return;
		}
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		// 查询PmPromotionTargetlist的list集合,需要：活动编码,租户
		Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] { promotionCode, tenantCode });
		QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
		if (null != targetlistQueryResult && null != targetlistQueryResult.getList()) {
			pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
		}
		// 查询PmPromotionPro的list集合,需要：活动编码,租户
		QueryResult<PmPromotionPro> pmPromotionProQueryResult = pmPromotionProService.queryPromotionProPage(paramMap);
		if (null != pmPromotionProQueryResult && null != pmPromotionProQueryResult.getList()) {
			pmPromotion.setPmPromotionProDomainList(pmPromotionProQueryResult.getList());
		}
		// 查询PmPromotionRange的list集合,需要：活动编码,租户
		QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
		if (null != rangelistQueryResult && null != rangelistQueryResult.getList()) {
			for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
				// Savg rows belong to one range entry. pprlCode is put into the shared map before
				// each query, so each query uses the current range's code.
				paramMap.put("pprlCode",pmPromotionRangelist.getPprlCode());
				QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult = pmPromotionSavgService.queryPromotionSavgPage(paramMap);
				// The savg list is only set when it is not empty, so a range with no savg rows
				// keeps whatever list it already had.
				if (ListUtil.isNotEmpty(pmPromotionSavgQueryResult.getList())) {
					pmPromotionRangelist.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
				}
			}
			pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
		}
		// 查询PmPromotionTerminal的list集合,需要：活动编码,租户
		QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService.queryPromotionTerminalPage(paramMap);
		if (null != terminalQueryResult && null != terminalQueryResult.getList()) {
			pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
		}
		// 查询PmPromotionCondition的list集合,需要：活动编码,租户
		QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
		if (null != conditionQueryResult && null != conditionQueryResult.getList()) {
			pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		// 查询PmPromotionDiscount的list集合,需要：活动编码,租户
		QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
		if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
			pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
			// 查询PmPromotionDiscountlist的list集合,需要：活动编码,租户,ppdCode
			QueryResult<PmPromotionDiscountlist> qdiscountlist=null;
			for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
				// Discount-list rows are looked up per discount by ppdCode, in the same way as the
				// range loop above.
				paramMap.put("ppdCode",pmPromotionDiscount.getPpdCode());
				qdiscountlist=pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
				if(null!=qdiscountlist){
					// Unlike the savg case, a null list from this query is set as it is.
					pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
				}
			}
		}

		// 查询PmPromotionMem的list集合,需要：活动编码,租户
		QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
		if (null != memQueryResult && null != memQueryResult.getList()) {
			pmPromotion.setPmPromotionMemList(memQueryResult.getList());
		}

		// 查询PmPromotionDis的list集合,需要：活动编码,租户
		QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
		if (null != disQueryResult && null != disQueryResult.getList()) {
			pmPromotion.setPmPromotionDisList(disQueryResult.getList());
		}

		// 查询PmPromotionSup的list集合,需要：活动编码,租户
		QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
		if (null != supQueryResult && null != supQueryResult.getList()) {
			pmPromotion.setPmPromotionSupList(supQueryResult.getList());
		}
	}

    @Override
    public List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
        // A null or empty batch yields null, not an empty list; callers must handle both.
        if (null == pmPromotionDomainList || pmPromotionDomainList.isEmpty()) {
            return null;
        }
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
            List<PmChannelsend> pmChannelsendList = savePromotion(pmPromotionDomain);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

    @Override
    public List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
        // Unlike savePromotionBatch there is no null or empty guard, so a null list throws
        // NullPointerException.
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> pmChannelsendList = savePromotion(disPmPromotionDomain);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

    @Override
    public List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState, String promotionAuremark, String promotionAucode, String promotionAuname) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        // The stored state is changed before oldDataState is defaulted, but pmPromotion was read
        // first, so getDataState() still returns the pre-update state when oldDataState is null.
        updateStatePromotionModel(promotionId, dataState, oldDataState, promotionAuremark, promotionAucode, promotionAuname);
        if (null == oldDataState) {
            oldDataState = pmPromotion.getDataState();
        }
        // The in-memory copy is brought up to the new state so the records built in saveSend carry
        // it.
        pmPromotion.setDataState(dataState);
        return saveSend(dataState, oldDataState, pmPromotion);
    }

    @Override
    public List<PmChannelsend> updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Blank tenant or promotion code returns null without touching storage; a code that
        // matches no row throws instead.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionStateByCode.null", "数据为空");
        }
        // Same ordering as updatePromotionState: the loaded row keeps the old state used below
        // when oldDataState is null.
        updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState);
        if (null == oldDataState) {
            oldDataState = pmPromotion.getDataState();
        }
        pmPromotion.setDataState(dataState);
        return saveSend(dataState, oldDataState, pmPromotion);
    }

    // The states are not evaluated here; the promotion always goes to the coupon batch
    private List<PmChannelsend> saveSend(Integer dataState, Integer oldDataState, PmPromotion pmPromotion) {
        return saveCouponBatch(pmPromotion);
    }

    @Override
    public List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode, String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("promotionOldcode", promotionOldcode);
        // Every promotion whose promotionOldcode matches is updated, each through its own
        // promotionCode; one missing row aborts the loop with an ApiException after earlier rows
        // were already changed.
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (PmPromotion pmPromotion : pmPromotionList) {
            List<PmChannelsend> pmChannelsendList = updatePromotionStateByCode(tenantCode, pmPromotion.getPromotionCode(), dataState, oldDataState);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }

    @Override
    public List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmChannelsendlist.null");
            return null;
        }
        // The promotion arrives as JSON in channelsendTxt; its promotionCode is looked up as the
        // promotionOldcode of local promotions, so one incoming promotion may fan out to several
        // local ones.
        PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), PmPromotion.class);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotion.null");
            return null;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", pmPromotion.getTenantCode());
        parammap.put("promotionOldcode", pmPromotion.getPromotionCode());
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotionList.null");
            return null;
        }

        // The delete and add range lists come from the incoming promotion and are applied to every
        // matched local promotion.
        List<PmPromotionRangelistDomain> delPmPromotionRangeList = pmPromotion.getDelPmPromotionRangeList();
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        List<PmChannelsend> relist = new ArrayList<PmChannelsend>();
        for (PmPromotion promotion : pmPromotionList) {
            if (null != delPmPromotionRangeList && delPmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelistDomain rangelistDomain : delPmPromotionRangeList) {
                    // Ranges are retired by range code with state -1 for this promotion's tenant
                    // and code rather than removed.
                    pmPromotionRangelistService.updateStateByRangeCode(promotion.getTenantCode(), promotion.getPromotionCode(), rangelistDomain.getRangeCode(), -1);
                }
            }

            List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = new ArrayList<PmPromotionRangelistDomain>();
            //新增未删除适用范围
            if (null != pmPromotionRangeList && pmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelist rangelistDomain : pmPromotionRangeList) {
                    PmPromotionRangelistDomain promotionRangelistDomain = new PmPromotionRangelistDomain();
                    try {
                        // Copy failures are ignored; the fields set below are still applied, so a
                        // failed copy saves a range carrying only these values.
                        BeanUtils.copyAllPropertys(promotionRangelistDomain, rangelistDomain);
                    } catch (Exception e) {
                    }
                    // Id and code are cleared so each save creates new range rows instead of
                    // reusing the incoming keys.
                    promotionRangelistDomain.setPprlId(null);
                    promotionRangelistDomain.setPprlCode(null);
                    // Ownership fields are overwritten from the local promotion so the new ranges
                    // belong to it, not to the sender's promotion.
                    promotionRangelistDomain.setDataOpnextbillstate(0);
                    promotionRangelistDomain.setAppmanageIcode(promotion.getAppmanageIcode());
                    promotionRangelistDomain.setTenantCode(promotion.getTenantCode());
                    promotionRangelistDomain.setMemberName(promotion.getMemberName());
                    promotionRangelistDomain.setMemberCode(promotion.getMemberCode());
                    promotionRangelistDomain.setPromotionCode(promotion.getPromotionCode());
                    pmPromotionRangelistDomains.add(promotionRangelistDomain);
                }
                pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomains);
            }
            // The lists are attached so buidPmChannelsend sees which ranges were removed and
            // added.
            promotion.setDelPmPromotionRangeList(delPmPromotionRangeList);
            promotion.setPmPromotionRangeList(pmPromotionRangeList);
            List<PmPromotion> plist = new ArrayList<>();
            plist.add(promotion);
            List<PmChannelsend> list;
            // Any deletion in the request marks the message as deleteGs even if ranges were also
            // added; otherwise updataGs.
            if (ListUtil.isNotEmpty(delPmPromotionRangeList)) {
                list = buidPmChannelsend(plist, "deleteGs");
            } else {
                list = buidPmChannelsend(plist, "updataGs");
            }
            if (ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;
    }

    @Override
    public List<PmChannelsend> updateDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
        if (ListUtil.isEmpty(disPmPromotionDomainList)) {
            return null;
        }
        List<PmChannelsend> relist = new ArrayList<PmChannelsend>();
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> list = updatePromotion(disPmPromotionDomain);
            if (ListUtil.isNotEmpty(list)) {
                relist.addAll(list);
            }
        }
        return relist;
    }

    @Override
    public List<PmChannelsend> updatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException {
        if (null == pmPromotionDomain) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.domain", "数据为空");
        }
        //删除未删除适用范围
        List<PmPromotionRangelistDomain> delrangelistDomainList = pmPromotionDomain.getDelPmPromotionRangeList();
        // Deletion here goes by pprlId with state -1, unlike the code-based retirement used for
        // distributed promotions.
        if (null != delrangelistDomainList && delrangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : delrangelistDomainList) {
                pmPromotionRangelistService.updatePromotionRangelistState(rangelistDomain.getPprlId(), -1, null);
            }
        }
        //新增未删除适用范围
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                // The caller's range domains are modified in place to take tenant, member and
                // promotion ownership from the promotion domain.
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(pmPromotionDomain.getPromotionCode());
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
        }
        PmPromotion oldPmPromotion = new PmPromotion();
        try {
            // The outgoing message is built from a copy of the request domain, not from the stored
            // row; copy failures leave a partly filled promotion.
            BeanUtils.copyAllPropertys(oldPmPromotion, pmPromotionDomain);
        } catch (Exception e) {
        }
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(oldPmPromotion);
        if (ListUtil.isNotEmpty(delrangelistDomainList)) {
            return buidPmChannelsend(list, "deleteGs");
        } else {
            return buidPmChannelsend(list, "updataGs");
        }
    }

    /**
     * Builds range models from the domains, but the resulting list is neither stored nor returned.
     */
    private void make(PmPromotion oldPmPromotion, List<PmPromotionRangelistDomain> rangelistDomainList) {
        if (null == oldPmPromotion || ListUtil.isEmpty(rangelistDomainList)) {
            return;
        }
        List<PmPromotionRangelist> pmPromotionRangeList = new ArrayList<PmPromotionRangelist>();
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : rangelistDomainList) {
            PmPromotionRangelist pmPromotionRangelist = new PmPromotionRangelist();
            pmPromotionRangeList.add(pmPromotionRangelist);
            try {
                BeanUtils.copyAllPropertys(pmPromotionRangelist, pmPromotionRangelistDomain);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        // Validation runs before any lookup; a non-blank message rejects the update.
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotion.null", "数据为空");
        }
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        setPromotionUpdataDefault(pmPromotion);

        String pbCode = pmPromotionDomain.getPbCode();
        // Base settings are read from cache keyed by pbCode and tenant, then by pbCode with the
        // "00000000" tenant as fallback; if both miss, priority and in-type stay as makePromotion
        // produced them.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null != pmPromotionBaseDomain) {
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }

        // Related data is deleted and rewritten in full after the main row, so an update replaces
        // rather than merges it.
        updatePromotionModel(pmPromotion);
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "edit");
    }

    @Override
    public PmPromotion getPromotion(Integer promotionId) {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        // A missing id passes null on to getPromotionReRelatedData.
        getPromotionReRelatedData(pmPromotion);
        return pmPromotion;
    }

    @Override
    public List<PmChannelsend> deletePromotion(Integer promotionId) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        // The row is loaded before deletion so the delete message can still carry its fields.
        deletePromotionModel(promotionId);
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "delete");
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map) {
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(map);
        QueryResult<PmPromotion> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        // The count uses the same filter map as the page query, giving the total across pages.
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        // "list" loads all related data per row and takes precedence over "child", which loads
        // only child data; with neither, rows come back bare.
        if (StringUtils.isNotBlank((String) map.get("list"))) {
            if (ListUtil.isNotEmpty(pmPromotionList)) {
                for (PmPromotion pmPromotion : pmPromotionList) {
                    getPromotionReRelatedData(pmPromotion);
                }
            }
        } else if (StringUtils.isNotBlank((String) map.get("child"))) {
            if (ListUtil.isNotEmpty(pmPromotionList)) {
                for (PmPromotion pmPromotion : pmPromotionList) {
                    getPromotionReRelatedClild(pmPromotion, map);
                }
            }
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }
    
    /**.
     * 查询子表，按参数中的标记决定加载哪些子表
     * @param po
     * @param param
     */
    private void getPromotionReRelatedClild(PmPromotion po,Map<String,Object> param){
        // Either argument being null leaves the promotion untouched, so callers get no child lists
        // rather than an exception.
        if(null == po || null == param){
            return;
        }
        String tenantCode = po.getTenantCode();
        String promotionCode = po.getPromotionCode();
        // Every child query below shares this one map, keyed by promotion code and tenant, so
        // child rows never come from another promotion or tenant.
        Map<String, Object> map = getQueryParamMap("promotionCode,tenantCode",new Object[]{promotionCode,tenantCode});
        //货品列表
        if(StringUtils.isNotBlank((String)param.get("rargetChild"))){
            QueryResult<PmPromotionTargetlist> qtargetlist = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
            if(null != qtargetlist && null != qtargetlist.getList())
                po.setPmPromotionTargetList(qtargetlist.getList());
        }
        
        //货品扩展
        if(StringUtils.isNotBlank((String)param.get("proChild"))){
            QueryResult<PmPromotionPro> qpro = pmPromotionProService.queryPromotionProPage(map);
            if(null != qpro && null != qpro.getList())
                po.setPmPromotionProDomainList(qpro.getList());
        }
        
        //购买范围规则列表
        if(StringUtils.isNotBlank((String)param.get("rangeChild"))){
            QueryResult<PmPromotionRangelist> qrangelist = pmPromotionRangelistService.queryPromotionRangelistPage(map);
            if(null != qrangelist && null != qrangelist.getList()){
                QueryResult<PmPromotionSavg> qSavg = null;
                for (PmPromotionRangelist pprl : qrangelist.getList()) {
                    // The current range code is written into the shared map before each query, so
                    // each range is matched with its own Savg rows.
                    map.put("pprlCode", pprl.getPprlCode());
                    
                    qSavg = pmPromotionSavgService.queryPromotionSavgPage(map);
                    // The Savg list is set only when rows exist. A range with no Savg rows keeps
                    // whatever list it already had.
                    if(ListUtil.isNotEmpty(qSavg.getList()))
                    	pprl.setPmPromotionSavgList(qSavg.getList());
                }
            	
                po.setPmPromotionRangeList(qrangelist.getList());
            }
        }
        
        //投放渠道(终端)
        if(StringUtils.isNotBlank((String)param.get("terminalChild"))){
            QueryResult<PmPromotionTerminal> qterminal = pmPromotionTerminalService.queryPromotionTerminalPage(map);
            if(null != qterminal && null != qterminal.getList())
                po.setPmPromotionTerminalList(qterminal.getList());
        }
        
        //条件设置
        if(StringUtils.isNotBlank((String)param.get("conditionChild"))){
            QueryResult<PmPromotionCondition> qcondition = pmPromotionConditionService.queryPromotionConditionPage(map);
            if(null != qcondition && null != qcondition.getList())
                po.setPmPromotionConditionList(qcondition.getList());
        }
        
        //优惠设置
        if(StringUtils.isNotBlank((String)param.get("discountChild"))){
            QueryResult<PmPromotionDiscount> qdiscount = pmPromotionDiscountService.queryPromotionDiscountPage(map);
            if(null != qdiscount && null != qdiscount.getList()){
                po.setPmPromotionDiscountList(qdiscount.getList());
                
                QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
                for (PmPromotionDiscount pmPromotionDiscount : qdiscount.getList()) {
                    // The discount code is put into the shared map, so each discount's detail
                    // query returns only its own detail rows.
                    map.put("ppdCode", pmPromotionDiscount.getPpdCode());
                    qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
                    
                    // The detail list is assigned even when it is null or empty, so it replaces
                    // any list the discount already carried.
                    if(null != qdiscountlist)
                        pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
                }
            }
        }
        
        //会员数据
        if(StringUtils.isNotBlank((String)param.get("memChild"))){
            QueryResult<PmPromotionMem> qmem = pmPromotionMemService.queryPromotionMemPage(map);
            if(null != qmem && null != qmem.getList())
                po.setPmPromotionMemList(qmem.getList());
        }
        
        //规则信息
        if(StringUtils.isNotBlank((String)param.get("disChild"))){
            QueryResult<PmPromotionDis> qdis = pmPromotionDisService.queryPromotionDisPage(map);
            if(null != qdis && null != qdis.getList())
                po.setPmPromotionDisList(qdis.getList());
        }
        
        //供应商列表
        if(StringUtils.isNotBlank((String)param.get("supChild"))){
            QueryResult<PmPromotionSup> qsup = pmPromotionSupService.queryPromotionSupPage(map);
            if(null != qsup && null != qsup.getList())
                po.setPmPromotionSupList(qsup.getList());
        }
    }
    /**
     * 查询关联促销
     */
    @Override
    public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> map) {
        // Any failure is logged and turns into a null return, not an exception, so callers must
        // handle null.
        try {
            List<PmPromotion> lst=pmPromotionMapper.queryRelationPromotionPage(map);
            QueryResult<PmPromotion> qr = new QueryResult<PmPromotion>();
            PageTools pt = new PageTools();
            // The state filter "1,4" is added only after the list query has run, so it limits the
            // record count and not the returned list.
            map.put("dataStateStr", "1,4");
            pt.setRecordCount(countPromotion(map));
            qr.setPageTools(pt);
            qr.setList(lst);
            return qr;
        } catch (Exception e) {
            this.logger.error("pm.PmPromotionServiceImpl.queryRelationPromotionPage", e);
        }
        return null;
    }
    
    /**.
     * 查询促销根据自定义状态
     * @param map
     * @return
     */
    @Override
    public QueryResult<PmPromotion> queryPromotionPageToDataStates(
            Map<String, Object> map) {
        // Each returned promotion then gets its related data loaded one at a time, so the number
        // of child queries grows with the page size.
        List<PmPromotion> lst=queryPromotionModelPageToDataState(map);
        QueryResult<PmPromotion> qr = new QueryResult<PmPromotion>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPromotion(map));
        qr.setPageTools(pt);
        for(PmPromotion ppo : lst){
            getPromotionReRelatedData(ppo);
        }
        qr.setList(lst);
        return qr;
    }
    
    @Override
    public void updateEndTimeCoupon(){
    }
    /**
     * 恢复优惠券发放数量
     */
    @Override
    public void updateRecoverySendNum(String tenantCode ,String promotionCode ,int num ) throws ApiException{
        // The update goes to the database first, then to the In table, then to the cache. A
        // database failure or zero updated rows throws before the In table or the cache changes.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        int i = 0;
        try {
            i = pmPromotionMapper.updateRecoverySendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        // Zero updated rows is reported as "已发放完", meaning nothing was left to recover for this
        // promotion and tenant.
        if (i <= 0) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.null", "已发放完");
        }
        pmPromotionInService.updateRecoverySendNum(tenantCode, promotionCode, num);
        
        String cacheKey = promotionCode+"-"+tenantCode;
        
        // The cache key is promotionCode-tenantCode. If no cached entry exists, only the database
        // tables are changed.
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null!=pmPromotionInDomain){
            // A null cached count is treated as 0 before subtracting. For example, a cached 10
            // with num 3 becomes 7, and a null with num 3 becomes -3.
            if(null==pmPromotionInDomain.getCouponOnceNumd()){
                pmPromotionInDomain.setCouponOnceNumd(0);
            }
            pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd()-num);
            // The same JSON is written both as a map entry under "pm-promotion" and as a plain key
            // "pm-promotion-" plus the cache key, so both lookups see the same value.
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
            DisUtil.setVer("pm-promotion"+"-"+cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
        
    }
    
    @Override
    public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        // Validation runs before any lookup. A non-blank message aborts the update with that
        // message.
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(),pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
        }
        
        // The new record is built from the request merged onto the stored row, and it gets a fresh
        // modified time.
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        
        pmPromotion.setGmtModified(getSysDate());
        //促销类型影响，查询缓存中的配置信息 PromotionBase
        String pbCode = pmPromotionDomain.getPbCode();
        // Priority and in-type come from the cached promotion base config, looked up by pbCode and
        // tenant first and then by pbCode with the "00000000" suffix. If neither is cached, the
        // values from the merge are kept.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null != pmPromotionBaseDomain) {
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        
        //更新主表
        updatePromotionModel(pmPromotion);
        
        //删除相关表数据
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        
        //新增子表数据
        savePromotionReRelatedData(pmPromotionDomain,pmPromotion.getPromotionCode());
        
        // The In record is deleted before it is saved again, so at most one copy exists per
        // promotion after an edit.
        delPromotionIn(pmPromotion);
        savePromotionIn(pmPromotion);
        
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        // Channel send records are built for this single promotion with the "edit" operation.
        return buidPmChannelsend(list,"edit");
        
    }
    
    /**
     * Discounts and their detail lists are read from the cache only. A blank or empty cache entry
     * leaves the promotion unchanged.
     */
    public void processDiscountInfo(PmPromotion pmPromotion ,String tenantCode ){
        //处理优惠设置信息
        String strcon = DisUtil.get("pm-promotion" + "_discount" + "-" + pmPromotion.getPromotionCode() + "-" + tenantCode);
        if (StringUtils.isBlank(strcon))
            return ;
        List<PmPromotionDiscount> pmPromotionDiscountList= JsonUtil.buildNormalBinder().getJsonToList(strcon, PmPromotionDiscount.class);
        if (ListUtil.isEmpty(pmPromotionDiscountList))
            return ;
        pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
        for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
            // The detail key is promotion code, tenant and ppdCode joined by "-". A missing entry
            // sets the discount's detail list to null.
            String cstr = DisUtil.get("pm-promotion" + "_discountlist" + "-" + pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode() + "-" + pmPromotionDiscount.getPpdCode());
            List<PmPromotionDiscountlist> promotionDiscountlists = null;
            if(StringUtils.isNotBlank(cstr)) {
            	promotionDiscountlists = JsonUtil.buildNormalBinder().getJsonToList(cstr, PmPromotionDiscountlist.class);
            }
			if (pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
				if (ListUtil.isNotEmpty(promotionDiscountlists)) {
				}
			}
        	pmPromotionDiscount.setPmPromotionDiscountlistList(promotionDiscountlists);
        }
    }
    
    /**.
     * 排序
     * @param pmPromotionDiscountList
     */
    private void sortDiscountlists(List<PmPromotionDiscount> pmPromotionDiscountList){
        // A null or empty list is returned unsorted.
        if (ListUtil.isEmpty(pmPromotionDiscountList))
            return;
        // Discounts are sorted in ascending order of discStart, and a null start counts as zero.
        // For example, starts null, 50, 10 become null, 10, 50. Collections.sort is stable, so
        // ties keep their original order.
        Collections.sort(pmPromotionDiscountList, new Comparator<PmPromotionDiscount>() {

            @Override
            public int compare(PmPromotionDiscount pmDiscount1, PmPromotionDiscount pmDiscount2) {
                BigDecimal x1 = pmDiscount1.getDiscStart();
                BigDecimal x2 = pmDiscount2.getDiscStart();
                if (null == x1)
                    x1 = BigDecimal.ZERO;
                if (null == x2)
                    x2 = BigDecimal.ZERO;
                return x1.compareTo(x2);
            }

        });
    }
    
    /**.
     * 返回处理后的SkuBean
     * @param pmCheckBean
     * @param pmGoodsBean
     * @return
     */
    private SkuBean makeSkuBean(PmCheckBean pmCheckBean, PmGoodsBean pmGoodsBean) {
        // Either input being null yields null, not an empty bean.
        if (null == pmCheckBean || null == pmGoodsBean)
            return null;
        SkuBean skuBean = new SkuBean();
        
        skuBean.setPmCheckBean(pmCheckBean);
        skuBean.setBrandCode(pmGoodsBean.getBrandCode());
        skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
        skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
        skuBean.setGinfoCode(pmGoodsBean.getGinfoCode());
        skuBean.setMschannelName(pmGoodsBean.getMschannelName());
        skuBean.setClasstreeShopname(pmGoodsBean.getClasstreeShopname());
        // The SKU's goods count and weight are taken from the goods bean's goodsCamount and
        // goodsCweight.
        skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());
        skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
        skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
        skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
        skuBean.setSkuCode(pmGoodsBean.getSkuCode());
        skuBean.setSkuNo(pmGoodsBean.getSkuNo());
        skuBean.setGoodsNo(pmGoodsBean.getGoodsNo());
        skuBean.setTenantCode(pmGoodsBean.getTenantCode());
        skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
        skuBean.setChannelCode(pmGoodsBean.getChannelCode());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        // The bargain flag and the member code being checked come from the check bean. All other
        // fields come from the goods bean.
        skuBean.setCheckBargain(pmCheckBean.getCheckBargain());
        skuBean.setShoppingCode(pmGoodsBean.getShoppingCode());
        skuBean.setCheckMemberCode(pmCheckBean.getCheckMemberCode());
        
        return skuBean;
    }


    //根据优惠类型执行对应规则和套装 ，计算优惠金额
    private Map<String, BigDecimal> calcPm(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckDomain, List<PmContractGoodsDomain> avgList) {

        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckDomain) {
            return null;
        }
        BigDecimal discountPmAmount = BigDecimal.ZERO;//自定义优惠可优惠的总金额
        BigDecimal discountCopAmount = BigDecimal.ZERO;//结算计划可优惠的总金额


        List<PmCalcBean> pmCalcBeanList = new ArrayList<>();
        //优惠总金额
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        //可优惠后的分摊金额
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        for (String promotionCode : pmCalcBeanMap.keySet()) {
            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            if (null == pmCalcDomain) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            // Beans are added before the blank-code and calBasePm checks, so pmCalcBeanList can
            // hold beans that were skipped below.
            pmCalcBeanList.add(pmCalcDomain);
            if (StringUtils.isBlank(promotionCode)) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                continue;
            }
            // calBasePm's result is used only for the null check. A null skips this promotion's
            // totals and allocation.
            if (null == calBasePm(pmCalcDomain, true)) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                continue;
            }

            if (null == pmCalcDomain.getDisMoney()) {
                pmCalcDomain.setDisMoney(BigDecimal.ZERO);
            }
            sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());
            // Promotion-in type "0" counts toward discountPmAmount and every other type toward
            // discountCopAmount. For discount type 4 the logistics money is added as well.
            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                //自定义优惠
                discountPmAmount = discountPmAmount.add(pmCalcDomain.getDisMoney());
                // == compares references here, so it only holds when both sides are the same
                // object.
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountPmAmount = discountPmAmount.add(pmCalcDomain.getLogisMoney());
                }

            } else {//可优惠分摊结算计划金额
                logger.error("discountCopAmount.discountCopAmount1", discountCopAmount);
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                logger.error("discountCopAmount.discountCopAmount2", discountCopAmount);
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
                logger.error("discountCopAmount.discountCopAmount3", discountCopAmount);
            }

            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
            BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();//去除忽略参与优惠商品的金额(可以参与优惠的)
            //执行优惠分摊
            BigDecimal disMoney = pmCalcDomain.getDisMoney();//优惠总金额

            logger.info("pm.PmPromotionServiceImpl.calcPm.sumAveMoney1", sumAveMoney1 + ".disMoney" + disMoney);
            aveGoodList(sumAveMoney1, disMoney, avgList, promotionCode, pmCalcDomain);
        }


        // With no goods or no total discount, the totals are returned straight away. No re-pricing
        // is done and no gifts are attached.
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.calcPm.null", sumDisMoney + "=" + sumAveMoney + "=" + JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));

            Map<String, BigDecimal> remap = new HashMap<>();
            remap.put("discountPmAmount", discountPmAmount);
            remap.put("discountCopAmount", discountCopAmount);
            logger.error("discountCopAmount.discountCopAmount4", discountCopAmount);
            return remap;
        }
        logger.error("pm.PmPromotionServiceImpl.calcPm.pmCheckBean.tenantCode", pmCheckDomain.getTenantCode());
        // The tenant's price_check setting picks the mode. When it is set, the whole discount is
        // spread once more over all beans. When it is not, prices come from the per-line discounts
        // already recorded.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", pmCheckDomain.getTenantCode() + "-price_check" + "-" + "price_check");
        if (StringUtils.isNotBlank(flagStr)) {
            aveGoodList(sumAveMoney, sumDisMoney, avgList, pmCalcBeanList);
        } else {
            logger.info("pm.PmPromotionServiceImpl.calcPm.sumAveMoney=", sumAveMoney + ".disMoney=" + sumDisMoney + ".avgList." + JsonUtil.buildNormalBinder().toJson(avgList));
            String checkGift = PmPromotionServiceImpl.getddMap( avgList.get(0).getTenantCode(),
            		 "checkGift", "checkGift");
            if(StringUtils.isNotBlank(checkGift)) {
            	
	            // A positive settlement-plan total means goods money is reduced only by
	            // settlement-plan lines.
	            if(discountCopAmount.compareTo(BigDecimal.ZERO) > 0) {
	           	 
	           	 
	           	aveGoodsshareMoneyList(avgList, Boolean.TRUE);
	                
	           }else {
	           	 aveGoodsshareMoneyList(avgList, Boolean.FALSE);
	           }
            }else {
            	 aveGoodsList(avgList);
            }
        }
        if (ListUtil.isNotEmpty(avgList)) {
            for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
                String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();
                String packageCode = pmContractGoodsDomain.getPackageCode();
                if (StringUtils.isBlank(promotionCode)) {
                    promotionCode = "";
                }
                if (StringUtils.isBlank(packageCode)) {
                    packageCode = "";
                }

                // Beans are matched by "promotion-package", with blanks turned into "" first. An
                // item with promotion P and no package looks up "P-".
                PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);

                if (null == pmCalcBean) {
                    continue;
                }
                // Each gift is copied onto every original SKU of a matching bean. The same bean
                // can be matched by several items, and each match adds the gifts again.
                if (ListUtil.isNotEmpty(pmCalcBean.getGiftList())) {//处理赠品
                    if (ListUtil.isEmpty(pmCalcBean.getOldskuList())) {
                        continue;
                    }
                    for (PmContractGoodsDomain pmContractGoodsDomain1 : pmCalcBean.getOldskuList()) {
                        //赠品坎下的
                        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain1.getOcContractPmGoodsDomainList();
                        if (null == ocContractPmGoodsDomainList) {
                            ocContractPmGoodsDomainList = new ArrayList<>();
                            pmContractGoodsDomain1.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
                        }
                        //计算结束之后，将赠品增加到坎下
                        OcContractPmGoodsDomain ocContractPmGoodsDomain = null;
                        for (PmGoodsBean pmGoodsBean : pmCalcBean.getGiftList()) {
                            ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
                            try {
                                // A copy that fails still adds the empty domain to the list.
                                BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoodsBean);
                            } catch (Exception e) {

                            }
                            ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                        }
                    }
                }
            }
        }
        // 返回
        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", discountPmAmount);
        remap.put("discountCopAmount", discountCopAmount);
        logger.error("discountCopAmount.discountCopAmount4", discountCopAmount);
        return remap;
    }


    /**
     * 使用原始价取进行计算
     *
     * @param avgList
     */
    private void aveGoodsList(List<PmContractGoodsDomain> avgList) {

        // Reads the tenant from the first item, so avgList must not be empty.
        String checkGift = PmPromotionServiceImpl.getddMap( avgList.get(0).getTenantCode(),
        		 "checkGift", "checkGift");
        // 过滤出参与计算的商品金额数据   参与计算的商品金额为null,则不参与计算
        List<PmContractGoodsDomain> collect = avgList.stream().filter(
                item -> null != item.getContractGoodsMoney() && (StringUtils.isBlank(item.getContractGoodsGtype()) || StringUtils.equals(item.getContractGoodsGtype(), "0"))
        ).collect(Collectors.toList());
        if (ListUtil.isEmpty(collect)) {
            return;
        }
        // 减优惠金额
        // 总共优惠后的商品实付金额
        BigDecimal sumMoney = BigDecimal.ZERO;
        // 计算总共优惠后的商品金额
        PmContractGoodsDomain pmContractGoodsDomain = null;
        for (int i = 0; i < collect.size(); i++) {

            pmContractGoodsDomain = collect.get(i);

            BigDecimal discountTotal = BigDecimal.ZERO;

            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
            if (ListUtil.isNotEmpty(ocContractPmGoodsDomainList)) {

                for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractPmGoodsDomainList) {
                	//查询优惠政策缓存
	    	    	PmPromotionInDomain  pmPromotionInDomain= (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+ocContractPmGoodsDomain.getContractSettlOpno()+"-"+ocContractPmGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
	
                	  //开启赠品校验时跳过折扣类型5的优惠
	       	
	           	  if( StringUtils.isNotBlank(checkGift) && pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_5.intValue()) {
	        		  continue;
	        	  }
                    if (null == ocContractPmGoodsDomain.getContractPmgoodsPmoney()) {
                        ocContractPmGoodsDomain.setContractPmgoodsPmoney(BigDecimal.ZERO);
                    }
                    discountTotal = discountTotal.add(ocContractPmGoodsDomain.getContractPmgoodsPmoney());
                }
            }
            // The item's money is overwritten with the discounted value. The pass below reads this
            // value again, so the two loops must stay in this order.
            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(discountTotal));
            sumMoney = sumMoney.add(pmContractGoodsDomain.getContractGoodsMoney());
        }

        // 计算优惠后的单价
        BigDecimal price;
        // 计算优惠后的商品金额
        BigDecimal newMoney;
        for (int i = 0; i < collect.size(); i++) {
            pmContractGoodsDomain = collect.get(i);

            // A missing quantity is treated as 1, and that is written back to the item. A quantity
            // of zero still throws in the divide below.
            if (null == pmContractGoodsDomain.getGoodsCamount()) {
                pmContractGoodsDomain.setGoodsCamount(new BigDecimal(1));
            }
            // 下标为最后一个，不计算折扣
            if (i + 1 == collect.size()) {

                // Rounding down keeps each price times quantity at or below the money it came
                // from.
                price = sumMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);
            } else {
                BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();

                price = contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);

                sumMoney = sumMoney.subtract(newMoney);
            }
        }
    }
    
    
    
    /**
     * 使用优化后的取进行计算
     *
     * @param avgList 商品清单
     * @param calculate  true 计算结算计划    FALSE 不计算结算计划
     */
    private void aveGoodsshareMoneyList(List<PmContractGoodsDomain> avgList , Boolean calculate) {

        String checkGift = PmPromotionServiceImpl.getddMap( avgList.get(0).getTenantCode(),
       		 "checkGift", "checkGift");
        // 过滤出参与计算的商品金额数据   参与计算的商品金额为null,则不参与计算
        List<PmContractGoodsDomain> collect = avgList.stream().filter(
                item -> null != item.getContractGoodsMoney() && (StringUtils.isBlank(item.getContractGoodsGtype()) || StringUtils.equals(item.getContractGoodsGtype(), "0"))
        ).collect(Collectors.toList());
        if (ListUtil.isEmpty(collect)) {
            return;
        }
        // 减优惠金额
        // 总共优惠后的商品实付金额
        BigDecimal sumMoney = BigDecimal.ZERO;
        // 计算总共优惠后的商品金额
        PmContractGoodsDomain pmContractGoodsDomain = null;
        for (int i = 0; i < collect.size(); i++) {

            pmContractGoodsDomain = collect.get(i);

            BigDecimal discountTotal = BigDecimal.ZERO;

            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
            if (ListUtil.isNotEmpty(ocContractPmGoodsDomainList)) {

                for (OcContractPmGoodsDomain ocContractPmGoodsDomain : ocContractPmGoodsDomainList) {
    
                		  //查询优惠政策缓存
			    	    	PmPromotionInDomain  pmPromotionInDomain= (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+ocContractPmGoodsDomain.getContractSettlOpno()+"-"+ocContractPmGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
			    	    	
                		  //计算结算计划 不参与结算计划的不计算 
			            	 if( StringUtils.isNotBlank(checkGift) && pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_5.intValue()
			            			 || calculate && pmPromotionInDomain.getPromotionInType().equals("0")) {
			            		 continue;
			            	 }
                    if (null == ocContractPmGoodsDomain.getContractPmgoodsPmoney()) {
                        ocContractPmGoodsDomain.setContractPmgoodsPmoney(BigDecimal.ZERO);
                    }
                    discountTotal = discountTotal.add(ocContractPmGoodsDomain.getContractPmgoodsPmoney());
                }
            }
            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(discountTotal));
            sumMoney = sumMoney.add(pmContractGoodsDomain.getContractGoodsMoney());
        }

        // 计算优惠后的单价
        BigDecimal price;
        // 计算优惠后的商品金额
        BigDecimal newMoney;
        for (int i = 0; i < collect.size(); i++) {
            pmContractGoodsDomain = collect.get(i);

            if (null == pmContractGoodsDomain.getGoodsCamount()) {
                pmContractGoodsDomain.setGoodsCamount(new BigDecimal(1));
            }
            // 下标为最后一个，不计算折扣
            if (i + 1 == collect.size()) {

                price = sumMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);
            } else {
                BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();

                price = contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_DOWN);
                newMoney = price.multiply(pmContractGoodsDomain.getGoodsCamount());
                pmContractGoodsDomain.setContractGoodsPrice(price);
                pmContractGoodsDomain.setContractGoodsMoney(newMoney);

                sumMoney = sumMoney.subtract(newMoney);
            }
        }
    }



    /**
     * Spreads sumDisMoney across avgList in proportion to each item's contract goods money,
     * rewriting money and unit price (8 decimal places) in place. Empty input or a zero or null
     * discount leaves the list untouched.
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList) {
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
            return;
        }

        // 金额的精准，减到最后一个商品上
        BigDecimal tempDisAmount = sumDisMoney;
        // Both branches leave tempDisAmount equal to sumDisMoney. A discount larger than the sum
        // is only logged, and items can end up with negative money.
        if (sumDisMoney.compareTo(sumMoney) > 0) {
            tempDisAmount = sumDisMoney;
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
        }
        int size = avgList.size();
        BigDecimal skuPrice, skuDiscount;
        PmContractGoodsDomain pmContractGoodsDomain;
        BigDecimal rate;
        for (int i = 0; i < size; i++) {
            pmContractGoodsDomain = avgList.get(i);
            if (null == pmContractGoodsDomain.getContractGoodsMoney()) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }

            // The last item absorbs whatever discount is still left after the proportional shares
            // above, so rounding leftovers land here and the shares always add up to sumDisMoney.
            // If the null-money check above skips the last entry, the leftover is never applied.
            if (i == size - 1) { //最后一个，直接将优惠金额减去分摊总优惠金额去掉
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(tempDisAmount));
                //修改单价
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    //price精度不用修改
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
                }
                break;
            }
            skuPrice = pmContractGoodsDomain.getContractGoodsMoney();

            // Each item's share is its money over sumMoney, to 8 places. A sumMoney of zero throws
            // ArithmeticException here. Example: money 30 of sumMoney 100 gives rate 0.30000000,
            // so a discount of 10 takes 3 from this item.
            rate = skuPrice.divide(sumMoney, 8, BigDecimal.ROUND_HALF_UP);

            skuDiscount = sumDisMoney.multiply(rate);
            skuDiscount = skuDiscount.setScale(8, BigDecimal.ROUND_HALF_UP);

            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
            if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                //price精度不用修改
                pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
            }
            tempDisAmount = tempDisAmount.subtract(skuDiscount);
        }
    }

    /**
     * Groups the goods by promotion code. For each promotion, it spreads that promotion's disMoney
     * over its goods in proportion to their money, then writes the new money and unit price back
     * onto the goods. If any input is empty, or the total discount is null or zero, it only logs
     * and leaves the goods unchanged.
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList, List<PmCalcBean> pmCalcBeanList) {
		if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0
			||ListUtil.isEmpty(pmCalcBeanList)) {
			logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "="+sumDisMoney+"="+JsonUtil.buildNormalBinder().toJson(avgList)+"=pmCalcBeanList:"+JsonUtil.buildNormalBinder().toJson(pmCalcBeanList));
			return;
		}
		// 按促销编码对商品分组
		HashMap<String, List<PmContractGoodsDomain>> pmOcGoods = new HashMap<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
			if(StringUtils.isNotBlank(pmContractGoodsDomain.getShoppingGoodsPm())){
				List<PmContractGoodsDomain> ocContractGoodsDomains = pmOcGoods.get(pmContractGoodsDomain.getShoppingGoodsPm());
				if(null == ocContractGoodsDomains){
					ocContractGoodsDomains = new ArrayList<>();
					ocContractGoodsDomains.add(pmContractGoodsDomain);
					pmOcGoods.put(pmContractGoodsDomain.getShoppingGoodsPm(), ocContractGoodsDomains);
				}else{
					ocContractGoodsDomains.add(pmContractGoodsDomain);
				}
			}
		}
		// 第二步计算商品单价，以及商品明细，各商品平摊金额
		if(!MapUtil.isEmpty(pmOcGoods)){
			HashMap<String, List<HashMap<String, BigDecimal>> > goodsNpriceMap = new HashMap<>() ;
			for (PmCalcBean pmCalcBean : pmCalcBeanList) {
				List<PmContractGoodsDomain> pmContractGoodsDomainList = pmOcGoods.get(pmCalcBean.getPromotionCode());
				if(ListUtil.isEmpty(pmContractGoodsDomainList)){
					continue;
				}
				BigDecimal goodsNewPrice = BigDecimal.ZERO,sumgoodsPmoney = BigDecimal.ZERO,
					goodsMoney = BigDecimal.ZERO,goodsPmoney=BigDecimal.ZERO;
				BigDecimal sumMoney1=pmCalcBean.getSumMoney();
				BigDecimal disMoney=pmCalcBean.getDisMoney();
				// A promotion with zero discount leaves its goods untouched.
				if(disMoney.compareTo(BigDecimal.ZERO) == 0){
					continue;
				}
				for (int i = 0; i < pmContractGoodsDomainList.size(); i++) {
					PmContractGoodsDomain pmContractGoodsDomain = pmContractGoodsDomainList.get(i);
						goodsMoney = pmContractGoodsDomain.getContractGoodsMoney();
						// The share is taken to 8 decimals before it is multiplied by the discount
						// and rounded to cents. This keeps the proportion from being rounded too
						// early.
						goodsNewPrice = goodsMoney.divide(sumMoney1, 8, BigDecimal.ROUND_HALF_UP).multiply(disMoney)
							.setScale(2, BigDecimal.ROUND_HALF_UP);
						// 商品平摊金额
						goodsPmoney = goodsMoney.subtract(goodsNewPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
						HashMap<String, BigDecimal> hashMap = new HashMap<>();
						ArrayList<HashMap<String, BigDecimal>> hashMaps = new ArrayList<>();
						// The last item of a promotion takes whatever money is left so the shares
						// add up to sumMoney1 minus disMoney. For example, with sumMoney1=100,
						// disMoney=10 and goods of 60 and 40, the first keeps 60-6.00=54 and the
						// last gets 100-10-54=36. A result at or below zero is clamped to zero.
						if((i+1) == pmContractGoodsDomainList.size()){
							goodsPmoney = sumMoney1.subtract(disMoney).subtract(sumgoodsPmoney);
							if(goodsPmoney.compareTo(BigDecimal.ZERO) <= 0 ){
								goodsPmoney = BigDecimal.ZERO;
							}
						}else{
							sumgoodsPmoney = sumgoodsPmoney.add(goodsPmoney);
						}
						hashMap.put("goodsPmoney", goodsPmoney);
						// Unit price is the new money divided by the item's quantity, kept to 8
						// decimals. For example, 54 over 3 units gives 18.00000000.
						hashMap.put("goodsPrice", goodsPmoney.divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
						hashMaps.add(hashMap);
						// The key is skuNo plus promotion code. A later item with the same key
						// overwrites the earlier entry.
						goodsNpriceMap.put(pmContractGoodsDomain.getSkuNo()+"-"+pmContractGoodsDomain.getShoppingGoodsPm(), hashMaps);
				}
			}
			// 第三步更新商品新价格
			if(!MapUtil.isEmpty(goodsNpriceMap)){
				for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
					List<HashMap<String, BigDecimal>> list = goodsNpriceMap.get(pmContractGoodsDomain.getSkuNo()+"-"+pmContractGoodsDomain.getShoppingGoodsPm());
					// Only a positive price and a positive money replace the item's values. Goods
					// whose share came out zero keep their old amounts.
					if(ListUtil.isNotEmpty(list) 
							&& null!= list.get(0).get("goodsPrice") && list.get(0).get("goodsPrice").compareTo(BigDecimal.ZERO) > 0
							&& null!= list.get(0).get("goodsPmoney") && list.get(0).get("goodsPmoney").compareTo(BigDecimal.ZERO) > 0){
						pmContractGoodsDomain.setContractGoodsPrice(list.get(0).get("goodsPrice"));
						pmContractGoodsDomain.setContractGoodsMoney(list.get(0).get("goodsPmoney"));
					}
				}
			}			
		}
	}

    /**
     * Records this promotion's discount share on each matching item as an OcContractPmGoodsDomain.
     * The record is appended to the item's existing list, so items collect one entry per
     * promotion.
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList, String promotionCode, PmCalcBean pmCalcDomain) {
		// 商品平摊金额
		if (ListUtil.isEmpty(avgList)) {
			return;
		}
		List<PmGoodsBean> giftList = null ;
		if (ListUtil.isNotEmpty(pmCalcDomain.getGiftList())){
			giftList = pmCalcDomain.getGiftList();
		}
		// When the promotion carries gifts, the amount to spread becomes the first gift's
		// makeprice times its quantity. This replaces the passed sumDisMoney.
		if (ListUtil.isNotEmpty(giftList)){
			// 赠品分摊，只取第一个赠品
			PmGoodsBean pmGoodsBean = giftList.get(0);
			BigDecimal contractPmgoodsPmoney = BigDecimal.ZERO;
			// 加价金额
			contractPmgoodsPmoney=pmGoodsBean.getPricesetMakeprice().multiply(pmGoodsBean.getGoodsNum());
			sumDisMoney = contractPmgoodsPmoney;
		}
		HashMap<String, String> pmMap = new HashMap<>();

		// 处理多活动
		String[] split = promotionCode.split("-");
		promotionCode = split[0];

		logger.info("pm.PmPromotionServiceImpl.aveGoodList.cacheKey",promotionCode);
		if (StringUtils.isBlank(promotionCode) || null == promotionCode) {
			return;
		}

		List<PmPromotionRangelist> pmPromotionRangelistList = new ArrayList<>(); // 促销范围匹配
		PmPromotionInDomain pmPromotionInDomain = null ;
        if (StringUtils.isNotBlank(promotionCode)) {
			// The cache key pairs the promotion code with the tenant of the first item. All items
			// are assumed to belong to that tenant.
			String cacheKey = promotionCode + "-" +avgList.get(0).getTenantCode();
			logger.info("pm.PmPromotionServiceImpl.aveGoodList.cacheKey",cacheKey);
			pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-"+cacheKey, PmPromotionRangelist.class);
			pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        }
        logger.info("pm.PmPromotionServiceImpl.aveGoodList", JsonUtil.buildNormalBinder().toJson(pmPromotionRangelistList));
		int size = avgList.size(); // 商品数量
		BigDecimal contractMoney = BigDecimal.ZERO;
		BigDecimal contractMultipleMoney = BigDecimal.ZERO; // 多活动用得到
		Map<String, String> pmPromotionRangelistMap = new HashMap<>();
		String pprlTerm = null ;
		if(ListUtil.isNotEmpty(pmPromotionRangelistList)){
			pprlTerm = pmPromotionRangelistList.get(0).getPprlTerm();
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
				pmPromotionRangelistMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getRangeCode());
			}
		}
		// A range type of 0 puts every item's skuNo in the range map with "=", so all goods count
		// as matching. Without cached promotion data, pmPromotionInDomain stays null.
		if(pmPromotionInDomain.getRangeType().intValue() == 0){
			pprlTerm = "=";
			for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
				pmPromotionRangelistMap.put(pmContractGoodsDomain.getSkuNo(), pmContractGoodsDomain.getSkuNo());
			}
		}
		Map<String, String> skuNoMap = new HashMap<>(); // 保存需要满足满足类型的skuNo集合
		// 遍历商品计算分摊
		for (int a = 0; a < size; a++) {
			PmContractGoodsDomain pmContractGoodsDomain = avgList.get(a);
			if(MapUtil.isNotEmpty(pmPromotionRangelistMap)){
				// 多活动筛选商品
				if(pprlTerm.equals("!=")){
					if(pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getSkuNo()) || pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getClasstreeCode())
							|| pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getBrandCode())){
						continue;
					}
					skuNoMap.put(pmContractGoodsDomain.getSkuNo(), pmContractGoodsDomain.getSkuNo());
					if(null == pmContractGoodsDomain.getPricesetNprice()){
						pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
					}
					if(null == pmContractGoodsDomain.getGoodsCamount()){
						pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
					}
					// contractMultipleMoney totals only matched goods. It is the base for
					// splitting among several matched skus.
					contractMultipleMoney = contractMultipleMoney.add(
							pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
				}else{
					if(pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getSkuNo()) || pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getClasstreeCode())
							|| pmPromotionRangelistMap.containsKey(pmContractGoodsDomain.getBrandCode())){
						skuNoMap.put(pmContractGoodsDomain.getSkuNo(), pmContractGoodsDomain.getSkuNo());
						// 累加
						contractMultipleMoney = contractMultipleMoney.add(
								pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));

					}
				}
				// 累加
				contractMoney = contractMoney.add(
						pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
			}
		}
		logger.info("pm.PmPromotionServiceImpl.skuNoMap", JsonUtil.buildNormalBinder().toJson(skuNoMap));
		logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractMoney", JsonUtil.buildNormalBinder().toJson(contractMoney));
		logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractMultipleMoney", JsonUtil.buildNormalBinder().toJson(contractMultipleMoney));

		BigDecimal sumPmBigDecimal = BigDecimal.ZERO; // 匹配sku商品分摊保存
		int nums = 0; // 记录循环笔数
		for (int a = 0; a < size; a++) {
			// A fresh list per item holds this promotion's record before it is merged into the
			// item's list.
			List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<>();
			PmContractGoodsDomain pmContractGoodsDomain = avgList.get(a);
			OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
			} catch (Exception e) {
			}
			// 单个商品优惠金额
			if(null != pmContractGoodsDomain.getContractGoodsMoney()){
				// When exactly one sku matches, that item carries the whole sumDisMoney.
				if(MapUtils.isNotEmpty(skuNoMap) && skuNoMap.containsKey(pmContractGoodsDomain.getSkuNo()) && skuNoMap.size() == 1){
					logger.info("pm.PmPromotionServiceImpl.skuNoMap.sumDisMoney", JsonUtil.buildNormalBinder().toJson(sumDisMoney));
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else {
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
				}else if(MapUtils.isNotEmpty(skuNoMap) && skuNoMap.containsKey(pmContractGoodsDomain.getSkuNo()) && skuNoMap.size() > 1){
					int num = skuNoMap.size();
					// The last matched item gets sumDisMoney minus the shares already given, so
					// the rounded shares sum exactly to the discount. The method then returns. For
					// example, with a discount of 10 and matched goods of 30 and 70, they get 3.00
					// and 7.00.
					if(nums == num-1){
						ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney.subtract(sumPmBigDecimal));
						logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractPmgoodsPmoney2", JsonUtil.buildNormalBinder().toJson(sumDisMoney.subtract(sumPmBigDecimal)));
						ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
						ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
						if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
							pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
							return;
						}
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
						return;
					}
					// 单个商品金额
					BigDecimal skuPrice = pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount());
					// 占订单总金额
					BigDecimal rate = skuPrice.divide(contractMultipleMoney, 8, BigDecimal.ROUND_HALF_UP);
					// 获得商品分摊金额
					BigDecimal skuDiscount = sumDisMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
					logger.info("pm.PmPromotionServiceImpl.skuNoMap.skuDiscount", JsonUtil.buildNormalBinder().toJson(skuDiscount));
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					sumPmBigDecimal = sumPmBigDecimal.add(skuDiscount);	// 累加
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else {
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
					nums++;	// 累加
				}else if(MapUtils.isEmpty(skuNoMap)){
					if(a == size-1){
						logger.info("pm.PmPromotionServiceImpl.skuNoMap.contractPmgoodsPmoney", JsonUtil.buildNormalBinder().toJson(sumDisMoney.subtract(sumPmBigDecimal)));
						ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney.subtract(sumPmBigDecimal));
						ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
						ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
						if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
							pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
							return;
						}
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
						return;
					}
					// 单个商品金额
					BigDecimal skuPrice = pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount());
					// 占订单总金额
					BigDecimal rate = skuPrice.divide(contractMoney, 8, BigDecimal.ROUND_HALF_UP);
					// 获得商品分摊金额
					BigDecimal skuDiscount = sumDisMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
					logger.info("pm.PmPromotionServiceImpl.skuNoMap.skuDiscount", JsonUtil.buildNormalBinder().toJson(skuDiscount));
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					sumPmBigDecimal = sumPmBigDecimal.add(skuDiscount);	// 累加
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else {
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
				}
			}
		}
	}

    /**
     * Adds one contract goods line to the running totals of its promotion. The totals live in
     * pmCalcBeanMap under the key promotionCode-packageCode, so lines from the same promotion and
     * package share one PmCalcBean. Missing input, an uncached promotion, a mutual-exclusion
     * failure or an unmatched SKU ends the call and leaves the totals untouched.
     */
    private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList, Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode,
                             PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean, PmUserCoupon pmUserCoupon) {
        
        // packageCode and pmUserCoupon are not checked. A null packageCode becomes the text "null"
        // in the map key.
        if (null == skuBean || null == avgList || null == pmCalcBeanMap || null==pmCheckBean||null==pmContractGoodsDomain|| StringUtils.isBlank(promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
            return;
        }
        // When checkGift is blank for the tenant, the DISCOUNT_TYPE_5 branch below is skipped, so
        // gift lines are not added to avgList.
        String checkGift=PmPromotionServiceImpl.getddMap(skuBean.getTenantCode(), "checkGift", "checkGift");
        long star=System.currentTimeMillis();
        //查询促销活动信息
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil
        .getObjectJson("pm-promotion-" + promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
        this.logger.debug("queryUserCon===makeCheckPm 1===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        // The promotion is read only from the distributed cache, keyed by the goods line's tenant,
        // not the SKU's. A cache miss makes the line count toward no promotion.
        if (null == pmPromotionInDomain ) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
            return;
        }
        // 规格不允许组合 
        if (!checkMuex(skuBean,pmPromotionInDomain.getPromotionInType(),promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode );
            return;
        }
        this.logger.debug("queryUserCon===makeCheckPm 2===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        // This writes zero back into the caller's pmCheckBean, so every PmCalcBean created later
        // gets a non-null logistics money.
        if(null==pmCheckBean.getLogisMoney())pmCheckBean.setLogisMoney(BigDecimal.ZERO);
        //匹配促销对象
        if (checkPm(pmPromotionInDomain, skuBean)) {
            this.logger.debug("queryUserCon===makeCheckPm 3===>", System.currentTimeMillis()-star);
            star=System.currentTimeMillis();
            PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
            // Only a newly created bean takes logisMoney, tenant and coupon. A bean that already
            // exists keeps the values from the first line that created it.
            if (null == pmCalcBean) {
                pmCalcBean = new PmCalcBean();
                pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
                pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
                pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
                pmCalcBean.setPmUserCoupon(pmUserCoupon);//优惠券
            }
            // Nulls are replaced by zero on the shared goods object itself, not on a copy. This
            // lets the sums below use add and multiply without null checks.
            if(null==pmContractGoodsDomain.getGoodsCamount())pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getGoodsCweight())pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetNprice())pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetRefrice())pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumMoney())pmCalcBean.setSumMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumNum())pmCalcBean.setSumNum(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumWeight())pmCalcBean.setSumWeight(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumRefMoney())pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumAveMoney())pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
            // The line is recorded in oldskuList only when the bean already has a non-empty
            // skuNoMap. On a brand-new bean that map is not set here, so the first line is not
            // recorded.
            if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {//排除商品
                List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
                if(null ==skuList){
                    skuList =new ArrayList<>();
                    pmCalcBean.setOldskuList(skuList);
                }
                skuList.add(pmContractGoodsDomain);
            } 
            // These three fields are overwritten on every call, so the last matched line decides
            // them. For one key they are the same promotion each time.
            pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
            pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
            pmCalcBean.setPromotionCode(promotionCode);
            // Money is unit price times quantity. For example, a price of 12.50 with 3 units adds
            // 37.50. Weight is added as is and not multiplied by quantity.
            pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
            pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
            pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            // Discount types 0 to 3 share the averaged amount. The line is added to avgList once,
            // and sumAveMoney only grows when the line is new. Because avgList.contains uses
            // equals, a line seen under another promotion is not counted again here, even though
            // sumMoney above still grows.
            if (pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_0.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_1.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_2.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_3.intValue()) {//均摊金额兼容类型
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(StringUtils.isNotBlank(checkGift)&& pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_5.intValue() ){//特殊赠品 
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(pmPromotionInDomain.getDiscType() ==PromotionConstants.DISCOUNT_TYPE_10) {//时间段一口价
                makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
            }
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
        } else {
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
        }
        return;
    }

    /**
     * Same as the eight-argument overload, plus flag. When flag is true, a newly created
     * PmCalcBean is not stored in pmCalcBeanMap. Its discount is calculated and averaged over
     * avgList right away. When false, it behaves exactly like the other overload. flag is unboxed,
     * so a null flag throws NullPointerException once a new bean is needed or the promotion
     * matches.
     */
    private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList, Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode,
                             PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean, PmUserCoupon pmUserCoupon, Boolean flag) {
        
        if (null == skuBean || null == avgList || null == pmCalcBeanMap || null==pmCheckBean||null==pmContractGoodsDomain|| StringUtils.isBlank(promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
            return;
        }
        String checkGift=PmPromotionServiceImpl.getddMap(skuBean.getTenantCode(), "checkGift", "checkGift");
        long star=System.currentTimeMillis();
        //查询促销活动信息
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil
        .getObjectJson("pm-promotion-" + promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
        this.logger.debug("queryUserCon===makeCheckPm 1===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        if (null == pmPromotionInDomain ) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
            return;
        }
        // 规格不允许组合 
        if (!checkMuex(skuBean,pmPromotionInDomain.getPromotionInType(),promotionCode)) {
            this.logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode );
            return;
        }
        this.logger.debug("queryUserCon===makeCheckPm 2===>", System.currentTimeMillis()-star);
        star=System.currentTimeMillis();
        if(null==pmCheckBean.getLogisMoney())pmCheckBean.setLogisMoney(BigDecimal.ZERO);
        //匹配促销对象
        if (checkPm(pmPromotionInDomain, skuBean)) {
            this.logger.debug("queryUserCon===makeCheckPm 3===>", System.currentTimeMillis()-star);
            star=System.currentTimeMillis();
            PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
            if (null == pmCalcBean) {
                pmCalcBean = new PmCalcBean();
                // 立即计算时不放入汇总
                if (!flag) {
                    pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
                }
                pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
                pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
                pmCalcBean.setPmUserCoupon(pmUserCoupon);//优惠券
            }
            if(null==pmContractGoodsDomain.getGoodsCamount())pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getGoodsCweight())pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetNprice())pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            if(null==pmContractGoodsDomain.getPricesetRefrice())pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumMoney())pmCalcBean.setSumMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumNum())pmCalcBean.setSumNum(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumWeight())pmCalcBean.setSumWeight(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumRefMoney())pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
            if(null==pmCalcBean.getSumAveMoney())pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
            if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {//排除商品
                List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
                if(null ==skuList){
                    skuList =new ArrayList<>();
                    pmCalcBean.setOldskuList(skuList);
                }
                skuList.add(pmContractGoodsDomain);
            } 
            pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
            pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
            pmCalcBean.setPromotionCode(promotionCode);
            pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
            pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
            pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
            if (pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_0.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_1.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_2.intValue()
                || pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_3.intValue()) {//均摊金额兼容类型
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(StringUtils.isNotBlank(checkGift)&& pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_5.intValue() ){//特殊赠品 
                if (!avgList.contains(pmContractGoodsDomain)){ 
                    avgList.add(pmContractGoodsDomain);//均摊金额对象
                    pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
                }
            }else if(pmPromotionInDomain.getDiscType() ==PromotionConstants.DISCOUNT_TYPE_10) {//时间段一口价
                makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
            }
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
            // 立即计算并均摊优惠金额
            if (flag) {
                // When calBasePm returns null, only an error is logged. aveGoodList still runs
                // with whatever disMoney the bean holds, which may be null.
                if (null == calBasePm(pmCalcBean, true)) {
                    this.logger.error("pm.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                }
                aveGoodList(pmCalcBean.getSumMoney(), pmCalcBean.getDisMoney(), avgList, promotionCode, pmCalcBean);
            }
        } else {
            this.logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
        }
        return;
    }

	private boolean makeCheckPmByIbaby(SkuBean skuBean, List<PmContractGoodsDomain> avgList, Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode, PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean, PmUserCoupon pmUserCoupon) {
		// Any missing input, or a blank promotion code, gives false before any cache lookup.
		// packageCode and the coupon may be null.
		if (null == skuBean || null == avgList || null == pmCalcBeanMap || null == pmCheckBean || null == pmContractGoodsDomain || StringUtils.isBlank(promotionCode)) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
			return false;
		}
		long star = System.currentTimeMillis();
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		logger.debug("queryUserCon===makeCheckPm 1===>", System.currentTimeMillis() - star);
		star = System.currentTimeMillis();
		// The promotion is read per tenant from the cache. If it is absent the goods simply do not
		// join the promotion.
		if (null == pmPromotionInDomain) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
			return false;
		}
		//是否互斥
		if (!checkMuex(skuBean, pmPromotionInDomain.getPromotionInType(), promotionCode)) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode);
			return false;
		}
		// This is read before the checks because the gift flag changes which discount types are
		// spread.
		String checkGift = getddMap(skuBean.getTenantCode(), "checkGift", "checkGift");
		//促销适用判断
		logger.debug("queryUserCon===makeCheckPm 2===>", System.currentTimeMillis() - star);
		star = System.currentTimeMillis();
		// Logistics money defaults to zero before any calc bean copies it, so new beans never get
		// a null value.
		if (null == pmCheckBean.getLogisMoney()) pmCheckBean.setLogisMoney(BigDecimal.ZERO);
		if (checkPm(pmPromotionInDomain, skuBean)) {//促销验证
			logger.debug("queryUserCon===makeCheckPm 3===>", System.currentTimeMillis() - star);
			star = System.currentTimeMillis();
			// Calc beans are keyed by promotion code plus package code. A coupon pass uses the
			// coupon key as package code, so each coupon gets its own bucket even under the same
			// promotion.
			PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
			if (null == pmCalcBean) {
				pmCalcBean = new PmCalcBean();
				pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
				pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
				pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
				pmCalcBean.setPmUserCoupon(pmUserCoupon);
			}
			if (null == pmContractGoodsDomain.getGoodsCamount()) pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			if (null == pmContractGoodsDomain.getGoodsCweight()) pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			if (null == pmContractGoodsDomain.getPricesetNprice()) pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			if (null == pmContractGoodsDomain.getPricesetRefrice()) pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumMoney()) pmCalcBean.setSumMoney(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumNum()) pmCalcBean.setSumNum(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumWeight()) pmCalcBean.setSumWeight(BigDecimal.ZERO);
			if (null == pmCalcBean.getSumRefMoney()) pmCalcBean.setSumRefMoney(BigDecimal.ZERO);

			if (null == pmCalcBean.getSumAveMoney()) pmCalcBean.setSumAveMoney(BigDecimal.ZERO);

			// A bean that already has a skuNoMap was first created for gifts, so paying goods
			// added to it are also kept in the old sku list.
			if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {
				List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
				if (null == skuList) {
					skuList = new ArrayList<PmContractGoodsDomain>();
					pmCalcBean.setOldskuList(skuList);
				}
				skuList.add(pmContractGoodsDomain);
			}

			pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
			pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
			pmCalcBean.setPromotionCode(promotionCode);
			// Amounts are summed at the unit price times quantity, so null prices or quantities
			// must already be zero. Example: price 12.5 and quantity 4 add 50.
			pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
			pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
			pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));

			// Discount types 0 to 3 always spread the discount over the goods. Type 5 does so only
			// when the tenant's checkGift flag is set. Each goods line joins the spread list once,
			// so a second promotion on the same line does not add its money twice.
			if (pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_0.intValue()
					|| pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_1.intValue()
					|| pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_2.intValue()
					|| pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_3.intValue()) {
				// contains uses the domain's equals, so duplicates are judged by that and not by
				// identity alone.
				if (!avgList.contains(pmContractGoodsDomain)) {
					avgList.add(pmContractGoodsDomain);
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
			} else if (StringUtils.isNotBlank(checkGift) && pmPromotionInDomain.getDiscType().intValue() == PromotionConstants.DISCOUNT_TYPE_5.intValue()) {
				if (!avgList.contains(pmContractGoodsDomain)) {
					avgList.add(pmContractGoodsDomain);
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
			} else if (pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {
				//单商品打折
				makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
			}
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
		} else {
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
			return false;
		}
		return true;
	}

	public static String getddMap(String tenantCode, String flagSettingType, String flagSettingCode){
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
		// The key is tenant-type-code, for example "T1-checkGift-checkGift". A blank part returns
		// null, so the flag reads as unset.
		String dd_code = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", dd_code);
	}
	/**
	 * 单商品支付促销金额
	 */
	private void makeSkuPmGoods(PmContractGoodsDomain pmContractGoodsDomain, PmPromotionInDomain pmPromotionInDomain){
		if(null == pmContractGoodsDomain || null == pmPromotionInDomain) return;
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
		// When the goods carry no list, the fresh list is never attached back to them, so the new
		// entry is reachable only through the local variable.
		if(null == ocContractPmGoodsDomainList) ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
		try {
			// Copying happens after the entry is added, and any copy failure is swallowed, so the
			// entry stays in the list with whatever fields it already has.
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
		}catch (Exception e) {
		}
		// Defaults are applied only after the copy, so the copied entry keeps the original nulls;
		// only the source goods get zeros.
		if (null == pmContractGoodsDomain.getGoodsCamount()) pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		if (null == pmContractGoodsDomain.getGoodsCweight()) pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
		if (null == pmContractGoodsDomain.getContractGoodsMoney()) pmContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
		//优惠商品参与促销金额，即需从原价中扣减的费用
		ocContractPmGoodsDomain.setPricesetNprice(pmContractGoodsDomain.getPricesetAllprice());//总金额（重量即单价 + 金额）
		// PricesetType "1" prices by weight, so the participating amount is weight times the
		// all-in price; any other value, including null, prices by quantity.
		if ("1".equals(pmContractGoodsDomain.getPricesetType())) {//重量确认
			ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCweight().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
		} else {//数量确认
			ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCamount().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
		}
		ocContractPmGoodsDomain.setContractSettlOpemo(pmPromotionInDomain.getPromotionName());
		ocContractPmGoodsDomain.setContractSettlOpno(pmPromotionInDomain.getPromotionCode());
		// The promotion amount is the gap between what the goods would cost at the all-in price
		// and what the contract charges. It can be negative when the contract money is higher.
		// Example: quantity 2 at 50 gives 100; with contract money 80 the amount is 20.
		ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
	}

	@Delete("不需要")
	private void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
		inAsyncInvoke("oc.shopping.updateShoppingGoods", paramMap);
	}

	
	/**
	 * 订单促销计算
	 */
	private Map<String, PmCalcBean> makePmcal(List<PmContractGoodsDomain> pmContractGoodsDomainList,Map<String, String> promotionPmMap,
			Map<String, String> promotionCopMap, PmCheckBean pmCheckBean,List<PmContractGoodsDomain> avgList) {
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean || null == avgList) {
			logger.error("pm.PmPromotionServiceImpl.makePmcal.null");// 获取不到参数，不进行计算
			return null;
		}
		String checkGift = getddMap(pmCheckBean.getTenantCode(), "checkGift", "checkGift");
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<String, PmCalcBean>(); // 促销计算中心
		List<SkuBean> skuBeanList = new ArrayList<SkuBean>();
		// Every sku bean is built first, so that each later check sees the whole order through
		// setSkuBeanList. One failed build aborts the whole calculation with null.
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods of gtype "3" are skipped in both passes, so they neither feed the sibling SKU
			// list nor any promotion.
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) continue;
			SkuBean skuBean = makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				logger.error("pm.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
				return null;
			}
			skuBeanList.add(skuBean);
		}
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) continue;
			String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();//商品促销代码，每个商品就一种促销
			String packageCode = pmContractGoodsDomain.getPackageCode();
			// Blank codes are normalised to "" so the map key stays stable, for example "-" when
			// both codes are blank.
			if (StringUtils.isBlank(promotionCode))promotionCode="";
			if (StringUtils.isBlank(packageCode)) packageCode="";
			// Only goods that are not gtype "1" and have non-zero contract money are priced. Gifts
			// and zero-money lines go to the gift branch below.
			if (!"1".equals(pmContractGoodsDomain.getContractGoodsGtype()) && null != pmContractGoodsDomain.getContractGoodsMoney() && pmContractGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO) !=0){
				SkuBean skuBean = makeSkuBean(pmCheckBean, pmContractGoodsDomain);
				if (null == skuBean) {
					logger.error("pm.PmPromotionServiceImpl.makePmcal.skuBean");
					return null;
				}
				skuBean.setSkuBeanList(skuBeanList);
				// 主促销：受标品促销互斥校验
				if (StringUtils.isNotBlank(promotionCode)) {
					// The main promotion is applied only when the promotion map confirms this
					// code. Otherwise it is only logged and coupons are still processed.
					if(MapUtil.isNotEmpty(promotionPmMap) && StringUtils.isNotBlank(promotionPmMap.get(promotionCode))){
						if(StringUtils.isNotBlank(checkGift) ){
							if(MapUtils.isNotEmpty(promotionCopMap)){
								makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null,true);
							}else{
								makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null,false);
							}
						}else{
							makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null);
						}
					}else {
						logger.error("pm.PmPromotionServiceImpl.makePmcal.promotionCode", promotionCode+"="+String.valueOf(promotionPmMap));
					}
				}

				//计算优惠券
				if(MapUtil.isNotEmpty(promotionCopMap)){
					// Map keys are user coupon codes and values are promotion codes. Each coupon
					// is checked against this goods line separately.
					for (String key : promotionCopMap.keySet()) {

						//计算适用优惠券范围
						makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCopMap.get(key),key, pmContractGoodsDomain, pmCheckBean, getUserCoupcon(key, pmCheckBean.getTenantCode()));
					}
				}
			}else {
				//赠品无需计算，不会影响金额
				PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
				if (null == pmCalcBean) {
					pmCalcBean = new PmCalcBean();
					pmCalcBean.setPromotionCode(promotionCode);
					pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
					Map<String, String> skuNoMap = new HashMap<String, String>();
					pmCalcBean.setSkuNoMap(skuNoMap);
					pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
					pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
				}

				Map<String, String> skuNoMap = pmCalcBean.getSkuNoMap();

				if (null == skuNoMap) {
					skuNoMap = new HashMap<String, String>();
					pmCalcBean.setSkuNoMap(skuNoMap);
				}

				//处理赠品
				List<PmGoodsBean> giftList = pmCalcBean.getGiftList();
				if(null==giftList){
					giftList = new ArrayList<PmGoodsBean>();
					pmCalcBean.setGiftList(giftList);
				}
				giftList.add(pmContractGoodsDomain);
				// A gift is recorded against its SKU number. A later gift with the same SKU
				// overwrites the promotion code.
				skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
			}
		}

		// This runs only when the gift flag is set. Spreading comes first, then goods with a
		// positive contract price take it as the promotion price, and a missing quantity defaults
		// to 1.
		if(StringUtils.isNotBlank(checkGift) && ListUtil.isNotEmpty(avgList)){
			aveGoodsList(avgList);
			for (PmContractGoodsDomain pmContractGoods : avgList) {
					// 有合同单价时以其作为促销计算单价
					if(null==pmContractGoods.getContractGoodsPrice()) pmContractGoods.setContractGoodsPrice(BigDecimal.ZERO);
					if(null==pmContractGoods.getGoodsCamount()) pmContractGoods.setGoodsCamount(new BigDecimal("1"));
					// compareTo returns 1 only for prices above zero, so zero or missing contract
					// prices keep the existing price.
					if(pmContractGoods.getContractGoodsPrice().compareTo(BigDecimal.ZERO)==1){
						pmContractGoods.setPricesetNprice(pmContractGoods.getContractGoodsPrice());
					}
			}
		}
		return pmCalcBeanMap;
	}

	private PmUserCoupon getUserCoupcon(String userCoupconCode, String tenantCode) {
		String userCoupconjson;
		if (StringUtils.isBlank(userCoupconCode) || StringUtils.isBlank(tenantCode))return null;
		// The local cache is read first, with the remote cache as fallback. If both are empty the
		// result is null, meaning no coupon for the check.
		userCoupconjson = DisUtil.get("PmUserCoupon-" + userCoupconCode + "-" + tenantCode);//PmUserCoupon-${userCouponcode }-${tenantCode }
		if(StringUtils.isBlank(userCoupconjson))userCoupconjson = DisUtil.getRemot("PmUserCoupon-" + userCoupconCode + "-" + tenantCode);//PmUserCoupon-${userCouponcode }-${tenantCode }
		if(StringUtils.isBlank(userCoupconjson))return null;
		return (PmUserCoupon) JsonUtil.buildNormalBinder().getJsonToObject(userCoupconjson,PmUserCoupon.class);
	}
	
	
	@Override
	public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
		// Returns null, not an error bean, when there are no goods or no check bean.
		if(ListUtil.isEmpty(pmContractGoodsDomainList)||null==pmCheckBean){
			return null;	
		}
		PmInfoBean pmInfoBean=new PmInfoBean();
		SkuBean skuBean =null;
		List<PmPromotionInDomain> pmPromotionInDomainList=null;
		String promotionCode="";
		boolean zp=false;
		for (PmContractGoodsDomain ocShoppingGoodsDomain : pmContractGoodsDomainList) {
			// Only goods of type "0" are checked for a special price. All other lines are passed
			// through unchanged.
			if(!"0".equals(ocShoppingGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			// Lines with a null or zero price are treated as free. They skip the SKU build and
			// promotion query, and whatever promotion list was found for an earlier line is
			// reused.
			zp= null==ocShoppingGoodsDomain.getPricesetNprice()||ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0;
			
			if(!zp){
				 skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
				
					if(null==skuBean){
						continue;
					}
				
					pmPromotionInDomainList = queryMuex(skuBean, "0");
				
			}
			if(ListUtil.isEmpty(pmPromotionInDomainList)){
				continue;
			}
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+promotionCode+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
			if(null==pmPromotionInDomain){
				continue;
			}
				if(checkPm(pmPromotionInDomain,skuBean)){
					makeContractNprice(pmPromotionInDomain, ocShoppingGoodsDomain);
				}
				if("5".equals(pmPromotionInDomain.getPromotionInType())){
					if(pmPromotionInDomain.getCouponOnceNums().intValue()>0){
						// The remaining allowance is once-nums minus 1 plus the goods quantity.
						// Example: once-nums 3 and quantity 2 give 4, and when once-numd is at
						// least 4 the special price is reported as used up and the whole check
						// stops.
						int sunPmnum=pmPromotionInDomain.getCouponOnceNums().intValue()-1+ocShoppingGoodsDomain.getGoodsNum().intValue();
						if(sunPmnum<=pmPromotionInDomain.getCouponOnceNumd().intValue()){
							logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", pmPromotionInDomain.getPromotionCode()+"总数已用完");
							pmInfoBean.setFlag("error");
			    			pmInfoBean.setMsg("特价总数已用完");
			    			return pmInfoBean;
						}
					}
					
					Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
					if (null != promotionFrequency && 0 != promotionFrequency) {
						// 1、判断是否领用过
						Map<String, Object> param1 = new HashMap<>();
						param1.put("memberBcode", skuBean.getPmCheckBean().getUserBean().getMemberCode());
						param1.put("promotionCode", pmPromotionInDomain.getPromotionCode());
						param1.put("tenantCode", pmPromotionInDomain.getTenantCode());
						param1.put("dataStateEnd", -1);

						QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = getPmUserCouponsendService()
								.queryuserCouponsendPage(param1);

						if (null != pmUserCouponsendQueryResult
								&& ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())) {
							// The count is taken from the page total rather than from the size of
							// the returned list. Once it reaches the per-member frequency the
							// check fails for the whole order.
							if (pmUserCouponsendQueryResult.getTotal() >= promotionFrequency) {
								logger.error("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.null",
										pmPromotionInDomain.getPromotionCode() + "已到领取上限"
												+ skuBean.getPmCheckBean().getUserBean().getMemberCode());
								
								pmInfoBean.setFlag("error");
				    			pmInfoBean.setMsg("特价单人参数次数已用完");
				    			return pmInfoBean;
							}
						}
					}
				}
		}
		// The goods list is returned as modified in place, with any special prices written into
		// pricesetNprice.
		pmInfoBean.setFlag("success");
		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		return pmInfoBean;
	}
	private void makeContractNprice(PmPromotionInDomain pmPromotionInDomain,
			PmContractGoodsDomain ocShoppingGoodsDomain) {
		if(null==ocShoppingGoodsDomain){
			return;
		}
		if(null==pmPromotionInDomain){
			return;
		}
		String cacheKey=pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
		List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-"+cacheKey,PmPromotionRangelist.class);
		if(ListUtil.isEmpty(pmPromotionRangelistList)){
			return ;
		}
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
			// Range type 0 never changes the price. Types 1 and 6 leave the value blank, so they
			// are skipped as well.
			if(null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()){
				String value="";
				String term=pmPromotionRangelist.getPprlTerm();
				if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()){
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()){
					value= ocShoppingGoodsDomain.getPntreeCode();
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()){
					value= ocShoppingGoodsDomain.getBrandCode();
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()){
					value= ocShoppingGoodsDomain.getClasstreeCode();
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()){
					value= ocShoppingGoodsDomain.getSkuNo();				
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()){
				}
				if(StringUtils.isBlank(value)){
					continue;
				}
				if(StringUtils.isBlank(term)){
					term="=";
				}
				// A blank term defaults to "=". Under "=" the matching range entry sets the price,
				// and under any other term every non-matching entry sets it. With several entries
				// the last one that applies wins.
				if("=".equals(term)){
					if(value.equals(pmPromotionRangelist.getRangeCode())){
						ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
					}
				}else{
					if(!value.equals(pmPromotionRangelist.getRangeCode())){
						ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
					}
				
				}
			}
		}
	}
	private String pmPromotionBaseOpblanceCachekey="promotionBase-opblance";
	/**
	 * Checks the promotion and coupon amounts declared on the settlement lines against amounts
	 * recalculated from the goods. The flag is "true" on success and "error" with a message on a
	 * mismatch.
	 */
	@Override//校验优惠活动和优惠券
	public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		logger.error("pmCheckBean.pmCheckBean1",JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		PmInfoBean pmInfoBean=new PmInfoBean();
		pmInfoBean.setFlag("true");
		// Having no settlement lines counts as a pass with nothing to check.
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return pmInfoBean;
		}
		if(ListUtil.isEmpty(pmContractGoodsDomainList)||null==pmCheckBean){
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}

		boolean checkPmFlag=false,checkCopFlag=false;
		BigDecimal pmSettlBlance=BigDecimal.ZERO,copSettlBlance =BigDecimal.ZERO;
		Map<String ,String> promotionPmMap=new HashMap<String ,String>();
		Map<String ,String> promotionCopMap=new HashMap<String ,String>();
		String pbType="";
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			if(ocContractSettlDomain.getContractSettlBlance().equals("PM")){
				pmSettlBlance=pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
				checkPmFlag=true;
				continue;
			}else if(ocContractSettlDomain.getContractSettlBlance().equals("COP")){
				copSettlBlance=copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
				checkCopFlag=true;
				continue;
			}else{
				// Types other than PM and COP are mapped through the cache map: "0" counts as a
				// promotion and "1" counts as a coupon. The tenant-specific entry is tried first,
				// then the "00000000" entry. Types that stay unmapped are ignored.
				pbType=DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+ocContractSettlDomain.getTenantCode());
				if(StringUtils.isBlank(pbType)){
					pbType=DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+"00000000");
			     }
				if(StringUtils.isNotBlank(pbType)){
					if("0".equals(pbType)){
						pmSettlBlance=pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
						checkPmFlag=true;
						continue;
					}else if("1".equals(pbType)){
						copSettlBlance=copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
						checkCopFlag=true;
						continue;
					}
			     }
			}
		}
		// When no settlement line is a promotion or a coupon, the check passes without
		// recalculating.
		if(!checkPmFlag&&!checkCopFlag){
			return pmInfoBean;
		}
		List<PmContractGoodsDomain> avgList=new ArrayList<PmContractGoodsDomain>();
		logger.error("pmCheckBean.pmCheckBean2",JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		Map<String, PmCalcBean> pmCalcBeanMap=makePmcal(pmContractGoodsDomainList,promotionPmMap,promotionCopMap,pmCheckBean,avgList);
		logger.error("pm.PmPromotionServiceImpl.checkPm.pmCalcBeanMap",JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
		// An empty calculation map means nothing could be priced, and that is reported as an
		// error.
		if(MapUtil.isEmpty(pmCalcBeanMap)){
			logger.error("pm.PmPromotionServiceImpl.checkPm.null", promotionPmMap.toString());
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("信息异常");
			return pmInfoBean;
		}
		String checkGift=getddMap(pmCheckBean.getTenantCode(), "checkGift", "checkGift");
		Map<String, BigDecimal> remap=calcPm(pmCalcBeanMap,pmCheckBean,avgList);
		logger.error("pm.PmPromotionServiceImpl.checkPm.remap",JsonUtil.buildNormalBinder().toJson(remap));
		if(StringUtils.isNotBlank(checkGift)){
			// When checkGift is set, the promotion amount is compared only if no coupon settlement
			// is present.
			if(MapUtils.isEmpty(promotionCopMap)&&checkPmFlag){//没有优惠券时才校验优惠活动金额
				if(null==remap)	{
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"== null");
		            return pmInfoBean;
				}
				BigDecimal discountPmAmount=remap.get("discountPmAmount");
				if(pmSettlBlance.compareTo(discountPmAmount)!=0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"!= "+discountPmAmount);
		            return pmInfoBean;
				}
			}
		}else{
			if(checkPmFlag){//活动
				if(null==remap)	{
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"== null");
		            return pmInfoBean;
				}
				BigDecimal discountPmAmount=remap.get("discountPmAmount");
				if(pmSettlBlance.compareTo(discountPmAmount)!=0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠活动数据出错 "+pmSettlBlance+"!= "+discountPmAmount);
		            return pmInfoBean;
				}
			}
		}
		if(checkCopFlag){//优惠卷
			if(null==remap)	{
				pmInfoBean.setFlag("error");
	            pmInfoBean.setMsg("优惠券数据出错 "+copSettlBlance+"== null");
	            return pmInfoBean;
			}
			// Without the allowed-band flag the coupon total must equal the recalculated amount
			// exactly. compareTo is used so that scale differences such as 1.0 and 1.00 still
			// count as equal.
			if(!pmCheckBean.getCheckAllowedBand()){
				BigDecimal discountCopAmount=remap.get("discountCopAmount");
				if(copSettlBlance.compareTo(discountCopAmount)!=0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠券数据出错 "+copSettlBlance+"== "+discountCopAmount);
		            return pmInfoBean;
				}
			}else{
				BigDecimal discountCopAmount=remap.get("discountCopAmount");
				BigDecimal temp=copSettlBlance.subtract(discountCopAmount);
				logger.error("pm.PmPromotionServiceImpl.checkPm.getCheckAllowedBand",temp);
				// The band check accepts a coupon total within one cent either way of the
				// recalculated amount. new BigDecimal(0.01) carries the binary expansion of the
				// double, so the bound is a few digits off 0.01 rather than exactly 0.01.
				if(temp.compareTo(new BigDecimal(0.01))>0||temp.compareTo(new BigDecimal(-0.01))<0){
					pmInfoBean.setFlag("error");
		            pmInfoBean.setMsg("优惠券数据出错 "+copSettlBlance+"== "+discountCopAmount);
		            return pmInfoBean;
				}
			}
		}
		
		// When checkGift is set, the prices of gift-bundle goods are spread over their related
		// items. This runs only after all amount checks have passed.
		if(StringUtils.isNotBlank(checkGift)){//把价格摊到赠品上
			shareRsGoodsRelPrice(pmContractGoodsDomainList);
		}
		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		return pmInfoBean;
	}

	/**
	 * 把商品价格摊到赠品上
	 * @param pmContractGoodsDomainList
	 */
	public void shareRsGoodsRelPrice(List<PmContractGoodsDomain> pmContractGoodsDomainList){
		for (PmContractGoodsDomain pmContractGoodsDomain:pmContractGoodsDomainList){
			// Only goods with property "5" are redistributed, using relations of type "3".
			if(StringUtils.isNotBlank(pmContractGoodsDomain.getGoodsPro())&&pmContractGoodsDomain.getGoodsPro().equals("5")){
				Map<String, Object> rsGoodsRelMap = new HashMap<>();
				Map<String, Object> rsGoodsRelMapStr = new HashMap<>();
				rsGoodsRelMap.put("tenantCode", pmContractGoodsDomain.getTenantCode());
				rsGoodsRelMap.put("goodsCode", pmContractGoodsDomain.getGoodsCode());
				rsGoodsRelMap.put("goodsRelType", "3");
				rsGoodsRelMapStr.put("map", JsonUtil.buildNonNullBinder().toJson(rsGoodsRelMap));
				QueryResult<RsGoodsRel> queryResutl = this.getQueryResutl("rs.goodsOther.queryGoodsRelPage",
						rsGoodsRelMapStr, RsGoodsRel.class);
				BigDecimal contractGoodsMoney=BigDecimal.ZERO;
				if(ListUtil.isNotEmpty(queryResutl.getList())){
					List<RsGoodsRel> rsGoodsRelList = queryResutl.getList();
					// This is the denominator of the share ratio. When every weight comes out
					// zero, the divide on the next lines throws ArithmeticException.
					BigDecimal bigDecimal = contractGoodsMapSum(rsGoodsRelList, pmContractGoodsDomain);
					for(int i=0;i<rsGoodsRelList.size();i++){
						RsGoodsRel rsGoodsRel =rsGoodsRelList.get(i);
						BigDecimal rsGoodsRelMoney=rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(pmContractGoodsDomain.getGoodsCamount());
						// Each related item's share is its weight divided by the total weight,
						// rounded half-down to 2 decimals, then times the line money. Example:
						// weights 30 and 70 of 100 with line money 200 give 0.30*200=60 and
						// 0.70*200=140.
						BigDecimal rsGoodsRelPrice = rsGoodsRelMoney.divide(bigDecimal,2,BigDecimal.ROUND_HALF_DOWN).multiply(pmContractGoodsDomain.getContractGoodsMoney());
						contractGoodsMoney=contractGoodsMoney.add(rsGoodsRelPrice);
					}
				}
				// The unit price is the redistributed total divided by the quantity, rounded
				// half-down to 2 decimals. Line money is rebuilt as rounded unit price times
				// quantity, so it can differ from the summed shares by the rounding.
				pmContractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(),2,BigDecimal.ROUND_HALF_DOWN));
				pmContractGoodsDomain.setContractGoodsMoney(contractGoodsMoney.divide(pmContractGoodsDomain.getGoodsCamount(),2,BigDecimal.ROUND_HALF_DOWN).multiply(pmContractGoodsDomain.getGoodsCamount()));
			}		
		}
	}

	/**
	 * 商品约束赠品的价格总额
	 * @param rsGoodsRelList
	 * @param pmContractGoodsDomain
	 * @return
	 */
	public BigDecimal contractGoodsMapSum(List<RsGoodsRel> rsGoodsRelList,PmContractGoodsDomain pmContractGoodsDomain) {
		if(ListUtil.isEmpty(rsGoodsRelList)||null==pmContractGoodsDomain){
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;
			// A null quantity is set to zero on the domain object itself, and null relation fields
			// are zeroed on the relation objects, so callers see these defaults afterwards.
			if(null==pmContractGoodsDomain.getGoodsCamount()){
				pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if (ListUtil.isNotEmpty(rsGoodsRelList)) {				  
				for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
					if(null==rsGoodsRel.getGoodsNum()){
						rsGoodsRel.setGoodsNum(BigDecimal.ZERO);
					}
					if(null==rsGoodsRel.getGoodsRelNum()){
						rsGoodsRel.setGoodsRelNum(BigDecimal.ZERO);
					}
					if(null==rsGoodsRel.getGoodsRelNprice()){
						rsGoodsRel.setGoodsRelNprice(BigDecimal.ZERO);
					}
					// The weight is relation price times relation quantity times the goods
					// quantity.
					BigDecimal sumStr = rsGoodsRel.getGoodsRelNprice().multiply(rsGoodsRel.getGoodsRelNum()).multiply(pmContractGoodsDomain.getGoodsCamount());
					sum = sum.add(sumStr);
				}
			}
		return sum;
}
	private RsResourceGoods getRsourcesGoods(String goodsCode,String tenantCode) {
		Map<String, Object> pmap = new HashMap<>();
		// Goods data is fetched through the internal router. A null reply yields null.
		pmap.put("map",JsonUtil.buildNormalBinder().toJson(getQueryMapParam("goodsCode,tenantCode,unwantedRelatedData",new Object[] { goodsCode,tenantCode,"unwantedRelatedData" })));
		Object goodsObj=getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
		if (null!=goodsObj){
			return (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goodsObj.toString(), RsResourceGoods.class);
		}

		return null;
	}
	private RsSku getRsSku(String skuCode,String tenantCode){
		Map<String, Object> pmap = new HashMap<>();
		pmap.put("map",JsonUtil.buildNormalBinder().toJson(getQueryParamMap("skuCode,tenantCode",new Object[] { skuCode,tenantCode })));
		Object obj=getInternalRouter().inInvoke("rs.sku.getSkuByCode", pmap);
		if (null!=obj){
			return (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
		}

		return null;
	}

	/**
	 * Builds a shopping-goods view by copying the goods properties first and then the SKU
	 * properties, so SKU values win on any shared property. Returns null if the SKU or goods
	 * record is missing or if copying fails.
	 */
	public OcShoppingGoodsDomain getGoodsDomain(String skuCode, String tenantCode) {
		RsSku rsSku = getRsSku(skuCode,tenantCode);
		if(null == rsSku) {
			return null;
		}
		RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(),tenantCode);
		if(null == rsResourceGoods) {
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoods);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSku);
			return ocShoppingGoodsDomain;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Looks up the promotion row alone, without loading its related data.
	 */
	private PmPromotion getPromotionByCodeWithoutRelatatedData(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);
		return pmPromotion;
		
	}
	
	public PmPromotion getPromotionByIdWithoutRelatatedData(Integer promotionId) throws ApiException {
		PmPromotion pmPromotion = getPromotionModelById(promotionId);
		return pmPromotion;
		
	}
	
	@Override
	public PmPromotion getPromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);
		getPromotionReRelatedData(pmPromotion);
		return pmPromotion;
	}
	
	@Override
	public PmPromotion getPromotionByCodeMain(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		return getPromotionModelByCode(map);
	}

	/**
	 * Loads the full promotion before deleting it, so the returned channel-send list describes the
	 * removed data. Throws if the promotion does not exist.
	 */
	@Override
	public List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException{
		
		
		PmPromotion pmPromotion =  getPromotionByCode(tenantCode, promotionCode);
	
		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}
		Map<String, Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		
		// The main row is deleted before its related data.
		delPromotionModelByCode(map);
		
		delPromotionReRelatedData(tenantCode, promotionCode);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		return buidPmChannelsend(list, "delete");
	}

	@Override
	public List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException{
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)){
			return null;
		}
		
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("promotionOldcode", promotionOldcode);
		
		List<PmPromotion> pmPromotionList = this.queryPromotionModelPage(parammap);
		
		if(ListUtil.isEmpty(pmPromotionList)){
			return null;
		}
		List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
		for(PmPromotion pmPromotion: pmPromotionList){
			List<PmChannelsend> pmChannelsendList = deletePromotionByCode(tenantCode, pmPromotion.getPromotionCode());
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}

		}
		
		return rePmChannelsendList;
	}

	@Override
	public void loadPromotionState() {
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("dataState", PromotionConstants.DATA_STATE_4);
		QueryResult<PmPromotion> queryResult = queryPromotionPage(param);
		List<PmPromotion> pmPromotionList = queryResult.getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_1);
		pmPromotionList = queryPromotionPage(param).getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_3);
		pmPromotionList = queryPromotionPage(param).getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		param.put("dataState", PromotionConstants.DATA_STATE_DEL);
		pmPromotionList = queryPromotionPage(param).getList();
		if (null != pmPromotionList && !pmPromotionList.isEmpty()) {
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
	}

	@Override
	public Map<String, Object> getPromotionGoods(Map<String, Object> map) {
		Map<String, Object> result= new HashMap<>();
		List<RsSku> skuList=new ArrayList<RsSku>();//活动商品列表
		List<RsSku> giftGoodsList=new ArrayList<>();//赠送商品列表
		// tenantCode and promotionCode must be present in the map, because toString on a missing
		// value throws.
		String tenantCode = map.get("tenantCode").toString();
		String promotionCode=map.get("promotionCode").toString();
		Object channelCode= map.get("channelCode");
		PmPromotion pmPromotion=	getPromotionByCodeWithoutRelatatedData(tenantCode, promotionCode);
		if (null!=pmPromotion) {
			Integer rangeType = pmPromotion.getRangeType();
			Map<String,Object> goodsMap= new HashMap<>();
			String  page=map.get("page").toString();
			String  rows=map.get("rows").toString();
			goodsMap.put("page", Long.valueOf(page).intValue());
			goodsMap.put("rows", Long.valueOf(rows).intValue());
			// For page p with r rows the window is [r*(p-1), r*p). For example, page 3 with 20
			// rows gives startRow 40 and endRow 60. The "page" and "rows" values must be present
			// and numeric, otherwise toString or Long.valueOf throws.
			goodsMap.put("startRow",Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).intValue());
			goodsMap.put("endRow", Long.valueOf(Long.valueOf(rows).intValue()*Long.valueOf(page).intValue()).intValue());
			goodsMap.put("order", true);
			goodsMap.put("fuzzy", true);
			goodsMap.put("tenantCode", tenantCode);
			if (null!=channelCode) {
				goodsMap.put("channelCode", String.valueOf(channelCode));
			}
			List<String> rangeCodeList= new ArrayList<>();
			// Range type 0 applies no filter, so the SKU query covers the whole tenant. For the
			// other types the range codes become the filter field that matches the type. If a type
			// has no range rows, no filter is added.
			if (!rangeType.equals(PromotionConstants.RANGE_TYPE_0)) {
				QueryResult<PmPromotionRangelist> rangelistQueryResult=pmPromotionRangelistService.queryPromotionRangelistPage(getQueryMapParam("promotionCode,tenantCode", new Object[]{promotionCode,tenantCode})) ;
				if (null!=rangelistQueryResult && null!=rangelistQueryResult.getList() && rangelistQueryResult.getList().size()>0) {
					for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
						rangeCodeList.add(pmPromotionRangelist.getRangeCode());
					}
				}
				// With an empty range list no filter key is put, so the query returns SKUs without
				// restriction by range.
				if (rangeCodeList.size()>0) {
					if (rangeType.equals(PromotionConstants.RANGE_TYPE_1)) {
						goodsMap.put("memberCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_2)) {
						goodsMap.put("pntreeCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_3)) {
						goodsMap.put("brandCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_4)) {
						goodsMap.put("classtreeCode", rangeCodeList);
					}else if (rangeType.equals(PromotionConstants.RANGE_TYPE_5)) {
						goodsMap.put("skuCode", rangeCodeList);
					}
				}
			}
			Map<String, Object>  pmap= new HashMap<>();
			pmap.put("map", JsonUtil.buildNormalBinder().toJson(goodsMap));
			Object obj = getInternalRouter().inInvoke("rs.sku.querySkuByPntreeCode",pmap);
			if (null != obj) {
				List<RsSku> rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(obj.toString(), RsSku.class);
				if(null!=rsSkuList && rsSkuList.size()>0){
					for(RsSku rsSku:rsSkuList){
						RsResourceGoods rsResourceGoods=getRsourcesGoods(rsSku.getGoodsCode(),rsSku.getTenantCode());
						if (null!=rsResourceGoods) {
							rsSku.setGoodsName(rsResourceGoods.getGoodsName());
						}
					}
					skuList.addAll(rsSkuList);
				}
			}
			// Gift goods are gathered only for this promotion code, and only from the first
			// discount record when its type is DISCOUNT_TYPE_5.
			if ("0001".equals(pmPromotion.getPbCode())) {
				// 查询活动的优惠设置
				QueryResult<PmPromotionDiscount> discountQueryResult = pmPromotionDiscountService
						.queryPromotionDiscountPage(
								getQueryParamMap("promotionCode,tenantCode", new Object[] { promotionCode, tenantCode }));
				// 如果存在
				if (null != discountQueryResult && null != discountQueryResult.getList() && !discountQueryResult.getList().isEmpty()) {
					PmPromotionDiscount pmPromotionDiscount = discountQueryResult.getList().get(0);
					// This compares with == rather than equals, so the result depends on how
					// getDiscType and the constant are typed.
					if (pmPromotionDiscount.getDiscType() == (PromotionConstants.DISCOUNT_TYPE_5)) {
						QueryResult<PmPromotionDiscountlist> discountlistQueryResult=pmPromotionDiscountlistService.queryPromotionDiscountlistPage(getQueryParamMap("ppdCode,tenantCode", new Object[]{pmPromotionDiscount.getPpdCode(),tenantCode}));
						if (null!=discountlistQueryResult &&null!=discountlistQueryResult.getList()) { 
							List<PmPromotionDiscountlist> promotionDiscountlists = discountlistQueryResult.getList();
							for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
								// Here the discount code is used as a SKU code. Entries whose SKU
								// cannot be found are skipped. A missing goods record only leaves
								// the name unset.
								RsSku rsSku=getRsSku(pmPromotionDiscountlist.getDiscountCode(),pmPromotionDiscountlist.getTenantCode());
								if (null!=rsSku) {
									RsResourceGoods rsResourceGoods=getRsourcesGoods(rsSku.getGoodsCode(),pmPromotionDiscountlist.getTenantCode());
									if (null!=rsResourceGoods) {
										rsSku.setGoodsName(rsResourceGoods.getGoodsName());
									}
									giftGoodsList.add(rsSku);
								}
							}
						}
					}
				}
			} 
		}
		// The promotion is put into the result even when it is null, and both lists are always
		// present, possibly empty.
		result.put("promotion", pmPromotion);
		result.put("skuList", skuList);
		result.put("giftGoods", giftGoodsList);
		return result;
	}
	
	
	
	/**
	 * Removes every per-key cache entry whose suffix is listed in the remote index maps. Each
	 * index is read once at the start. Empty or missing maps skip their loop, so nothing is
	 * deleted for them.
	 */
	private void delallcache(Map<String, String> dismap) {
		Map<String,String>  pmmap= DisUtil.getRemotMapAll("cache_pm_key");
		Map<String,String>  pminmap= DisUtil.getRemotMapAll("cache_pmin_key");
		Map<String,String>  goodsmap= DisUtil.getRemotMapAll("cache_goods_key");
		if (MapUtil.isNotEmpty(dismap)) {
			for (String diskey : dismap.keySet()) {
				DisUtil.del("pm-promotion_discountlist-" + diskey);
			}
		}
		if (MapUtil.isNotEmpty(pmmap)) {
			for (String cacheKey : pmmap.keySet()) {
				DisUtil.del("pm-promotion_condition-" + cacheKey);
				DisUtil.del("pm-promotion_discount-" + cacheKey);
				DisUtil.del("pm-promotion_rangelist-" + cacheKey);
				DisUtil.del("pm-promotion_targetlist-" + cacheKey);
				DisUtil.del("pm-promotion_terminal-" + cacheKey);
				DisUtil.del("pm-promotion_dis-" + cacheKey);
				DisUtil.del("pm-promotion_sup-" + cacheKey);
				DisUtil.del("pm-promotion_mem-" + cacheKey);
				DisUtil.del("pm-promotion-" + cacheKey);
			}
		}
		
		if (MapUtil.isNotEmpty(pminmap)) {
			for (String key : pminmap.keySet()) {
				DisUtil.del("pm-promotionin-" + key);
			}
		}
		if (MapUtil.isNotEmpty(goodsmap)) {
			for (String key : goodsmap.keySet()) {
				DisUtil.del("cache_goods-" + key);
			}
		}
		
		
	}

	@Override
	public void loadPromotionIn(){
		try{
			logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.start", "========loadPromotionIn.start=========");
			// Reads the discountlist index before anything is cleared, because its keys are needed
			// to remove the per-key entries in delallcache.
			Map<String, String> dismap = DisUtil.getRemotMapAll("pm-promotion_discountlist");
			DisUtil.del("pm-promotion_condition");
			DisUtil.del("pm-promotion_discount");
			DisUtil.del("pm-promotion_rangelist");
			DisUtil.del("pm-promotion_targetlist");
			DisUtil.del("pm-promotion_terminal");
			DisUtil.del("pm-promotion");
			DisUtil.del("pm-promotionin");
			DisUtil.del("pm-promotion_mem");
			DisUtil.del("pm-promotion_dis");
			DisUtil.del("pm-promotion_sup");
			// The key maps used here are fetched before the index entries below are deleted. Only
			// this method deletes "pm-promotion_discountlist", and it does so after this call, so
			// the per-key discountlist entries can still be found.
			delallcache(dismap);
			DisUtil.del("pm-promotion_discountlist");
			
			logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.del=========");
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<PmPromotionIn> result = null;
			getBatchLoadService().setPage(500);
			// Pages through promotion-in rows in GMT_CREATE order and hands each page to the batch
			// load pool. A page shorter than the page size, or an empty or null result, ends the
			// loop.
			do {
				startRow = getBatchLoadService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getBatchLoadService().getPage());
				result = pmPromotionInService.queryPromotionInPage(map);
				if(null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()){
					// The next start row is read from the batch load service at the top of each
					// pass, so this assignment is overwritten before it is used.
					startRow = result.getPageTools().getRecordCountNo();
					getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
					if(result.getRows().size() != getBatchLoadService().getPage()){
						flag = false;
					}
				}else{
					flag = false;
				}
				// Pauses two seconds between pages, including after the last one. With 500 rows
				// per page, 5,000 rows take about ten passes and twenty seconds of sleep.
				Thread.sleep(2000);
			} while (flag);
			
			// Resets the shared start row so that the next full load begins from the first row
			// again.
			getBatchLoadService().initStartRow();
		}catch(Exception e){
			throw new ApiException("pm.PmPromotionServiceImpl.loadDb.an.e", e);
		}
		logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.end=========");
	}
	
	
	@Override
	public void loadPromotionIn(PmPromotionIn pmPromotionIn){
		if(null == pmPromotionIn){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotionIn);
		} catch (Exception e) {
			logger.error("pm.PmPromotionServiceImpl.loadPromotionIn.pmPromotionInDomain",e);
			return;
		}
		loadInDomainCache(pmPromotionInDomain);
	}

    /**
     * Looks up promotions for one SKU by trying cache keys from most to least specific and
     * stopping at the first key that yields any match. Key shape is
     * "pm-promotionin-{tenant}-{type}-{memberCode}-{channelCode}-{memberCcode}", with "all"
     * standing for an unset dimension. Returns null when the SKU is null or nothing matches.
     */
    private List<PmPromotionInDomain> queryPmBySku(SkuBean skuBean, String promotionInType, Map<String, PmPromotionBase> promotionBaseMap) {
        if (null == skuBean) {
            return null;
        }
        if (StringUtils.isBlank(promotionInType)) {
            // A blank promotion type is treated as "0", so the key becomes e.g. "T1-0" for tenant
            // T1.
            promotionInType = "0";
        }
        if (StringUtils.isBlank(skuBean.getCheckBargain())) {
            // Defaulting to "0" turns on the later step that keeps only one "0022" promotion.
            skuBean.setCheckBargain("0");
        }
        String promotionInListKey = skuBean.getTenantCode() + "-" + promotionInType;
        String channelCode = "all";
        // Channel and check type come from the attached PmCheckBean, not from the SKU's own
        // channel field.
        if(null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getChannelCode())) channelCode = skuBean.getPmCheckBean().getChannelCode();
        String memberCcode = "all";
        if(StringUtils.isNotBlank(skuBean.getMemberCcode())) memberCcode = skuBean.getMemberCcode();
        String memberCode = "all";
        if(StringUtils.isNotBlank(skuBean.getMemberCode())) memberCode = skuBean.getMemberCode();
        String checkType = "";
        if(null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getCheckType())) checkType = skuBean.getPmCheckBean().getCheckType();
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<>();
        //memberCode、channelCode、memberCcode 均精确匹配
        List<PmPromotionInDomain> memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        // makeReList appends matches into pmPromotionInDomainList, so every fallback below runs
        // only while that list is still empty.
        makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        //memberCcode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //channelCode、memberCcode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(channelCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-all-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //memberCode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //memberCode、memberCcode 不限
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        //都没匹配到 再按全部查下
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key", skuBean.getTenantCode() + "-" + "price_check" + "-" + "price_check");
        // The fully generic list is read only for a concrete channel with no check type; when the
        // channel is "all", the first lookup already used the "all-all-all" key.
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            if(StringUtils.isNotBlank(flagStr)){
                memPmPromotionInDomainList = makeInlistChannel(memPmPromotionInDomainList,channelCode);
            }
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean, promotionBaseMap);
        }
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        // Sorts by discount amount, largest first.
        pmPromotionInDomainList = pmPromotion(pmPromotionInDomainList);
        // With bargain checking on, when more than one "0022" promotion matched, only the one with
        // the smallest PmBean discountAmount1 is kept and moved to the end of the list. The reduce
        // keeps p2 on ties, so the last of equal entries wins. This step needs PmBean and
        // discountAmount1 to be set on those entries.
        if(StringUtils.equals(skuBean.getCheckBargain(), "0")){
            List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionInDomainList.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
            if(pmPromotionInDomains.size() > 1){
                PmPromotionInDomain pmPromotionInDomain = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2: p1).get();
                pmPromotionInDomainList = pmPromotionInDomainList.stream().filter(item->!item.getPbCode().equals("0022")).collect(Collectors.toList());
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
        }
        return pmPromotionInDomainList;
    }

    /**
     * 按优惠金额从大到小排序
     */
    private static List<PmPromotionInDomain> pmPromotion(List<PmPromotionInDomain> mlist) {
        if (ListUtil.isEmpty(mlist)) {
            return null;
        }
        Collections.sort(mlist, new Comparator<PmPromotionInDomain>() {
            @Override
            public int compare(PmPromotionInDomain arg0, PmPromotionInDomain arg1) {
                // If either side has no PmCalcBean the comparator returns -1 whatever the order of
                // its arguments, so the final order of such entries is not defined.
                if (null == arg0.getPmCalcBean() || null == arg1.getPmCalcBean()) {
                    return -1;
                } else {
                    if (null == arg0.getPmCalcBean().getDisAmt()) arg0.getPmCalcBean().setDisAmt(BigDecimal.ZERO);
                    if (null == arg1.getPmCalcBean().getDisAmt()) arg1.getPmCalcBean().setDisAmt(BigDecimal.ZERO);
                    return arg1.getPmCalcBean().getDisAmt().compareTo(arg0.getPmCalcBean().getDisAmt());
                }
            }
        });
        return mlist;
    }

    /**
     * Batch version of queryPmBySku. Each level assigns matching promotions into every SKU's
     * pmlist, and the next, broader key is tried only for SKUs that still have none. Returns the
     * input list, changed in place, not the list of SKUs left unmatched.
     */
    private List<SkuBean> queryPmBySkuListRe(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList, String promotionInType) {
        if(ListUtil.isEmpty(skuBeanList)) return null;
        String channelCode = pmSkuBean.getChannelCode();
        String memberCode = pmSkuBean.getMemberCode();
        String memberCcode = pmSkuBean.getMemberCcode();
        String tenantCode = pmSkuBean.getTenantCode();
        String checkType = pmSkuBean.getCheckType();
        // Defaulting checkPmPrice to "0" turns on the single-"0022" step further down.
        if(StringUtils.isBlank(pmSkuBean.getCheckPmPrice())){
            pmSkuBean.setCheckPmPrice("0");
        }
        if(StringUtils.isBlank(promotionInType)){
            promotionInType = "0";
        }
        String promotionInListKey = tenantCode + "-" + promotionInType;
        if(StringUtils.isBlank(channelCode)){
            channelCode = "all";
        }
        if(StringUtils.isBlank(memberCcode)){
            memberCcode = "all";
        }
        if(StringUtils.isBlank(memberCode)){
            memberCode = "all";
        }
        //memberCode、channelCode、memberCcode 均精确匹配
        List<PmPromotionInDomain> memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        List<SkuBean> reskuBeanList = makeReList(memPmPromotionInDomainList,skuBeanList);
        //memberCcode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-all", PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //channelCode、memberCcode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(channelCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + "all-all", PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //memberCode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(memberCode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all" + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //memberCode、memberCcode 不限
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-all", PmPromotionInDomain.class);
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        //都没匹配到 再按全部查下
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "price_check" + "-" + "price_check");
        if (ListUtil.isNotEmpty(reskuBeanList) && !"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = DisUtil.getListJson("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            if(StringUtils.isNotBlank(flagStr)){
                memPmPromotionInDomainList = makeInlistChannel(memPmPromotionInDomainList,channelCode);
            }
            reskuBeanList = makeReList(memPmPromotionInDomainList,reskuBeanList);
        }
        // Runs over every input SKU, not only those matched at the last level.
        if (ListUtil.isNotEmpty(skuBeanList) && StringUtils.equals(pmSkuBean.getCheckPmPrice(), "0")) {
            for (SkuBean skuBean : skuBeanList) {
                if(ListUtil.isNotEmpty(skuBean.getPmlist())){
                    List<PmPromotionInDomain> pmlist = skuBean.getPmlist();
                    List<PmPromotionInDomain> pmPromotionInDomains = pmlist.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
                    if(pmPromotionInDomains.size() > 1){
                        PmPromotionInDomain pmPromotionInDomain = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2: p1).get();
                        pmlist = pmlist.stream().filter(item->!item.getPbCode().equals("0022")).collect(Collectors.toList());
                        pmlist.add(pmPromotionInDomain);
                    }
                    // Written back even when nothing was removed; the filtered list is a new list
                    // that replaces the original pmlist.
                    skuBean.setPmlist(pmlist);
                }
            }
        }
        return skuBeanList;
    }

    /**
     * With a concrete channel, keeps only entries whose promotionDis is 1 and whose channelDiscode
     * contains the channel between pipes, e.g. "|C1|" inside "|C0|C1|". Returns the input
     * unchanged for an empty list or the channel "all", and fails on a null channelCode.
     */
    private List<PmPromotionInDomain>  makeInlistChannel(List<PmPromotionInDomain> memPmPromotionInDomainList,String channelCode) {
        if(ListUtil.isEmpty(memPmPromotionInDomainList) || channelCode.equals("all")){
            return memPmPromotionInDomainList;
        }
        // The surrounding pipes stop one channel code from matching as part of a longer code.
        return memPmPromotionInDomainList.stream().filter(item -> null != item.getPromotionDis() && item.getPromotionDis().intValue() == 1 && StringUtils.isNotBlank(item.getChannelDiscode())
                && item.getChannelDiscode().indexOf("|"+channelCode+"|") != -1).collect(Collectors.toList());
    }


    /**
     * Appends candidates that pass checkPm to the caller's list. The tenant's PmPromotionBase is
     * used first, then the "00000000" entry under the same pbCode. This changes the cached domain
     * objects it reads.
     */
    private void makeReList(List<PmPromotionInDomain> pmPromotionInDomainList, List<PmPromotionInDomain> memPmPromotionInDomainList, SkuBean skuBean, Map<String, PmPromotionBase> promotionBaseMap) {
        if (ListUtil.isEmpty(memPmPromotionInDomainList) || null == pmPromotionInDomainList) {
            return;
        }
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            if (MapUtil.isNotEmpty(promotionBaseMap)) {
                PmPromotionBase pmPromotionBase = promotionBaseMap.get(pmPromotionInDomain.getPbCode() + "-" + pmPromotionInDomain.getTenantCode());
                if (null == pmPromotionBase) {
                    pmPromotionBase = promotionBaseMap.get(pmPromotionInDomain.getPbCode()+ "-" + "00000000");
                }
                pmPromotionInDomain.setPmPromotionBase(pmPromotionBase);
            }
            if (checkPm(pmPromotionInDomain,skuBean)) {
                // Assumes getPmCheckBean() is non-null for any SKU that reaches this point; when
                // nummap has no entry for the promotion code, PmBean is set to null.
                if (MapUtil.isNotEmpty(skuBean.getPmCheckBean().getNummap())) {
                    pmPromotionInDomain.setPmBean((PmBean) skuBean.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
                }
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
        }
    }



    /**
     * Builds the calculation input for one SKU. A missing price counts as 0 and a missing quantity
     * as 1, so the sum is price × quantity, e.g. 12.50 × 3 = 37.50.
     */
    private PmCalcBean makePmCalcBean(SkuBean skuBean) {
        if(null == skuBean){
            logger.info("pm.PmPromotionServiceImpl.makePmCalcBean.skuBean " +" is null");
            return null;
        }
        PmCalcBean pmCalcBean = new PmCalcBean();
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCalcBean.setPmCheckBean(pmCheckBean);
        pmCheckBean.setChannelCode(skuBean.getChannelCode());
        pmCheckBean.setTenantCode(skuBean.getTenantCode());

        Map<String,PmOrderDomain> pmOrderDomainMap = skuBean.getPmOrderDomainMap();
        if(null == skuBean.getPricesetNprice()){
            skuBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if(null == skuBean.getGoodsNum()){
            skuBean.setGoodsNum(BigDecimal.ONE);
        }
        pmCalcBean.setSumMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
        pmCalcBean.setSumNum(skuBean.getGoodsNum());
        pmCalcBean.setSumWeight(skuBean.getGoodsWeight());
        pmCalcBean.setSumAveMoney(pmCalcBean.getSumMoney());
        if(MapUtil.isNotEmpty(pmOrderDomainMap)){
            PmOrderDomain pmOrderDomain = pmOrderDomainMap.get(skuBean.getShoppingCode());
            // When the shopping code has no order summary, a new one is built from this SKU alone,
            // and it is not put back into the map.
            if(null == pmOrderDomain){
                logger.info("pm.PmPromotionServiceImpl.makePmCalcBean.pmOrderDomain " +" is null");
                pmOrderDomain = new PmOrderDomain();
                pmOrderDomain.setSumOrderAmt(pmCalcBean.getSumMoney());
                pmOrderDomain.setSumOrderNum(skuBean.getGoodsNum());
            }else{
                // Sets each field to its own value, so the existing order summary is left as it
                // was.
                pmOrderDomain.setSumOrderAmt(pmOrderDomain.getSumOrderAmt());
                pmOrderDomain.setSumOrderNum(pmOrderDomain.getSumOrderNum());
            }
            pmCalcBean.setPmOrderDomain(pmOrderDomain);
        } else {
            PmOrderDomain pmOrderDomain = new PmOrderDomain();
            pmCalcBean.setPmOrderDomain(pmOrderDomain);
            pmOrderDomain.setSumOrderAmt(pmCalcBean.getSumMoney());
            pmOrderDomain.setSumOrderNum(skuBean.getGoodsNum());
        }
        pmCalcBean.setSkuBean(skuBean);
        return pmCalcBean;
    }

    /**
     * Assigns promotions to each SKU's pmlist and returns the SKUs that still have none. An empty
     * candidate list returns the input unchanged, so every SKU passes on to the next fallback
     * level.
     */
    private List<SkuBean> makeReList (List<PmPromotionInDomain> memPmPromotionInDomainList, List<SkuBean> skuBeanList) {
        if (ListUtil.isEmpty(memPmPromotionInDomainList)) return skuBeanList;
        if(ListUtil.isEmpty(skuBeanList)) return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (SkuBean skuBean : skuBeanList){

            for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
                if(checkPm(pmPromotionInDomain,skuBean)){
                    List<PmPromotionInDomain> pmPromotionInDomainList = skuBean.getPmlist();
                    if(null == pmPromotionInDomainList){
                        pmPromotionInDomainList = new ArrayList<>();
                        skuBean.setPmlist(pmPromotionInDomainList);
                    }
                    // Requires a non-null PmCheckBean on every SKU that passes checkPm.
                    if (MapUtil.isNotEmpty(skuBean.getPmCheckBean().getNummap())) {
                        pmPromotionInDomain.setPmBean((PmBean) skuBean.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
                    }
                    pmPromotionInDomainList.add(pmPromotionInDomain);
                }
            }
            if(ListUtil.isEmpty(skuBean.getPmlist()))  reskuBeanList.add(skuBean);
        }
        return reskuBeanList;
    }

    /**
     * 校验促销
     */
    private boolean checkPm(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
        if (null == pmPromotionInDomain) {
            return false;
        }
        // Without a SKU there is nothing to check against, so the promotion is treated as
        // applicable.
        if (null == skuBean) {
            return true;
        }
        // A missing quantity counts as one unit, and the default is written back into the bean, so
        // the caller sees it.
        if (null == skuBean.getGoodsNum()) {
            skuBean.setGoodsNum(new BigDecimal(1));
        }
        if (null == pmPromotionInDomain.getPmPromotionBase()) {
            // The base promotion is loaded lazily and stored on the domain so later calls reuse
            // it.
            pmPromotionInDomain.setPmPromotionBase(getPromotionBase(pmPromotionInDomain.getPbCode(), pmPromotionInDomain.getTenantCode()));
        }
        // 明知不可能,缺数据处理
        if (null == skuBean.getPricesetNprice()) {
            skuBean.setPricesetNprice(new BigDecimal(1));
        }

        //促销活动截至日期比较
        if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.info("pm.PmPromotionServiceImpl.checkPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }
        if (StringUtils.isNotBlank(pmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!pmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmPromotionInDomain.getMemberCcode() + "=" + skuBean.getMemberCcode());
                return false;
            }
        }
        // A blank flag means the login check is skipped; "1" alone turns it on.
        if (StringUtils.isBlank(skuBean.getCheckMemberCode())) {
            skuBean.setCheckMemberCode("0");
        }
        if ("1".equals(skuBean.getCheckMemberCode())) {
            //校验必须登录 并且和促销会员信息同一个
            if (StringUtils.isBlank(skuBean.getMemberCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            // The "plat" goods class skips the owner match, so any logged-in member passes.
            // getMemberCode on the promotion must be non-null for other classes.
            if (!"plat".equals(pmPromotionInDomain.getGoodsClass()) && !pmPromotionInDomain.getMemberCode().equals(skuBean.getMemberCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmPromotionInDomain.getMemberCode() + "=" + skuBean.getMemberCcode());
                return false;
            }

        }

        if (null == skuBean.getCheckSku()) {
            skuBean.setCheckSku("0");
        }
        // For pbCode "0004", any non-blank checkGift setting for the tenant switches to the class
        // and not-goods range check.
        String checkGift = getddMap(pmPromotionInDomain.getTenantCode(), "checkGift", "checkGift");
        if (skuBean.getCheckSku().equals("0")) {
            if (StringUtils.equals(pmPromotionInDomain.getPbCode(), "0004") && StringUtils.isNotBlank(checkGift)) {
                if (!checkclassNotGoodsRangelist(pmPromotionInDomain, skuBean))
                    return false;
            } else {
                if (!checkRangelist(pmPromotionInDomain, skuBean))
                    return false;
            }
        }

        if (!checkBasePm(pmPromotionInDomain, skuBean.getPmCheckBean())) {
            logger.info("pm.PmPromotionServiceImpl.checkPm.checkBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
            return false;
        }


        //限定会员渠道时，校验当前会员渠道是否在可用列表中
        if (null != pmPromotionInDomain.getPromotionSup() && pmPromotionInDomain.getPromotionSup().intValue() == 1) {
            String ppsupMemcodeStr = pmPromotionInDomain.getPpsupMemcode();
            if (StringUtils.isBlank(ppsupMemcodeStr)) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr");
                return false;
            }
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode");
                return false;
            }
            // The member channel list is a pipe-delimited string, so the code must be wrapped in
            // pipes to avoid partial matches; the stored list needs a leading and trailing pipe
            // for its first and last entries to match.
            if (ppsupMemcodeStr.indexOf("|" + skuBean.getMemberCcode() + "|") < 0) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr1", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + skuBean.getMemberCcode() + "=" + ppsupMemcodeStr);
                return false;
            }
        }

        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        // Counters and limits come from the cached copy, not the passed-in promotion, so a missing
        // or unreadable cache entry makes every check fail.
        String newjson = DisUtil.getRemot("pm-promotion-" + cacheKey);
        if (StringUtils.isBlank(newjson)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newjson.null", cacheKey);
            return false;
        }
        PmPromotionInDomain newPmPromotionInDomain = (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(newjson, PmPromotionInDomain.class);
        if (null == newPmPromotionInDomain) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null", cacheKey);
            return false;
        }
        //总数及用户领取次数校验
        if ("0".equals(newPmPromotionInDomain.getPromotionInType()) || "5".equals(newPmPromotionInDomain.getPromotionInType())) {
            PmBean pmBean = new PmBean();//用于促销匹配参数
            // Range discount data is carried only when the SKU range was checked, so later
            // matching sees a zero discount amount rather than null.
            if (skuBean.getCheckSku().equals("0") && null != pmPromotionInDomain.getPmBean()) {
                PmBean pmRangBean = pmPromotionInDomain.getPmBean();
                pmBean.setDiscountAmount1(null == pmRangBean.getDiscountAmount1() ? BigDecimal.ZERO : pmRangBean.getDiscountAmount1());
                pmBean.setPartRebate(pmRangBean.getPartRebate());
            }
            Integer fsort = null == newPmPromotionInDomain.getPromotionFsort() ? 0 : newPmPromotionInDomain.getPromotionFsort().intValue();//促销排次级别
            //总次数校验
            Integer couponOnceNums = null == newPmPromotionInDomain.getCouponOnceNums() ? 0 : newPmPromotionInDomain.getCouponOnceNums().intValue();
            Integer couponOnceNumsod = null == newPmPromotionInDomain.getCouponOnceNumsod() ? 0 : newPmPromotionInDomain.getCouponOnceNumsod().intValue();
            Map<String, PmBean> nummap = new HashMap<String, PmBean>();
            nummap.put(newPmPromotionInDomain.getPromotionCode(), pmBean);
            // The map is replaced on each call, so it only holds the promotion last checked.
            // getPmCheckBean must not be null here, although the frequency check below tests for
            // null.
            skuBean.getPmCheckBean().setNummap(nummap);
            if (couponOnceNums.intValue() > 0) {
                //数量设置
                pmBean.setCouponOnceNums(couponOnceNums);
                pmBean.setCouponOnceNumd(couponOnceNumsod);
                //总数校验
                if (couponOnceNums.intValue() <= couponOnceNumsod.intValue()) {
                    logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", newPmPromotionInDomain.getPromotionCode() + "总数已用完");
                    return false;
                }
                //满足自效果校验
                if ("5".equals(newPmPromotionInDomain.getPromotionInType())) {
                    // For self-effective promotions every unit counts against the total cap; e.g.
                    // 8 used plus 3 units makes 11, which exceeds a cap of 10.
                    Integer num = couponOnceNumsod.intValue() + skuBean.getGoodsNum().intValue();
                    if (couponOnceNums.intValue() < num.intValue()) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.0", newPmPromotionInDomain.getPromotionCode() + "总数已用完");
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {//满金额赠可赠nPrice
                    // For range type 8 the total cap is an amount: quantity times net price, cut
                    // to an int, is added to the amount used; e.g. 3 units at 9.9 add 29, so with
                    // 100 used a cap of 128 fails.
                    Integer num = couponOnceNumsod.intValue() + skuBean.getGoodsNum().multiply(skuBean.getPricesetNprice()).intValue();

                    if (couponOnceNums.intValue() < num.intValue()) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.1", newPmPromotionInDomain.getPromotionCode() + "总金额已用完");
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {
                    Integer num = couponOnceNumsod.intValue() + skuBean.getGoodsNum().intValue();
                    if (couponOnceNums.intValue() < num.intValue()) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.2", newPmPromotionInDomain.getPromotionCode() + "总数已用完");
                        return false;
                    }
                }
            }
            Integer promotionFrequency = null == newPmPromotionInDomain.getPromotionFrequency() ? 0 : newPmPromotionInDomain.getPromotionFrequency().intValue();
            if (0 != promotionFrequency && null != skuBean.getPmCheckBean() && null != skuBean.getPmCheckBean().getUserBean()) {
                // The per-user count is read from a remote map keyed by promotion and tenant, then
                // by member code; a missing entry means none claimed yet. A non-numeric value
                // throws.
                String num = DisUtil.getRemotMap(newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTenantCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode());
                pmBean.setUserNum(0);
                pmBean.setPromotionFrequency(promotionFrequency);
                if (StringUtils.isNotBlank(num)) {
                    //原本已领取次数
                    pmBean.setUserNum(Integer.valueOf(num));
                    // The count already claimed is checked first, so a member at the limit fails
                    // whatever the quantity.
                    if (Integer.valueOf(num).intValue() >= promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                }
                //处理自生效
                if (StringUtils.isBlank(num))
                    num = "0";
                if ("5".equals(newPmPromotionInDomain.getPromotionInType())) {
                    // Counts already claimed plus this line's quantity minus one, since a line of
                    // several units earns only one use here; e.g. 2 claimed plus 3 units gives 4,
                    // so with frequency 4 the check fails.
                    Integer nums = Integer.valueOf(num).intValue() + skuBean.getGoodsNum().intValue() - 1;//-1商品多如2只算本次一个优惠
                    if (nums.intValue() >= promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {//满金额赠可赠nPrice
                    // For range type 8 the per-user limit is an amount, not a count: quantity
                    // times net price, cut to an int, is added; e.g. 2 units at 15.5 adds 31.
                    // Reaching the limit exactly still passes, unlike the count branches.
                    Integer nums = Integer.valueOf(num).intValue() + skuBean.getGoodsNum().multiply(skuBean.getPricesetNprice()).intValue();
                    if (nums.intValue() > promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.8.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                } else if (fsort.intValue() == 1 && newPmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5 && "0".equals(newPmPromotionInDomain.getPromotionInType())) {
                    Integer nums = Integer.valueOf(num).intValue() + skuBean.getGoodsNum().intValue() - 1;//-1商品多如2只算本次一个优惠
                    if (nums.intValue() >= promotionFrequency.intValue()) {
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.5.null", newPmPromotionInDomain.getPromotionCode() + "已到领取上限" + skuBean.getPmCheckBean().getUserBean().getMemberCode());
                        return false;
                    }
                }
            }
        }
        //分割促销
        makeRandListPrice(pmPromotionInDomain, skuBean, skuBean.getPmCheckBean());
        return true;
    }

    /**
     * Checks whether a sku falls inside a promotion's range rules and quantity limits.
     */
    private boolean checkRangelist(PmPromotionInDomain pmPromotionInDomain,
								   SkuBean skuBean) {
		if(null==pmPromotionInDomain||null==skuBean){
			logger.info("pm.PmPromotionServiceImpl.checkPm.checkRangelist.skuBean.");
			return false;
		}
		PmPromotionBase pmPromotionBase=pmPromotionInDomain.getPmPromotionBase();
		if(null==pmPromotionBase){
			// Falls back to loading the base by pbCode and caches it on the domain so later calls
			// skip the lookup; a null result rejects the sku.
			pmPromotionBase=getPromotionBase(pmPromotionInDomain.getPbCode(),"00000000");
			pmPromotionInDomain.setPmPromotionBase(pmPromotionBase);
		}
		if(pmPromotionBase==null){
			logger.info("pm.PmPromotionServiceImpl.checkRangelist.pmPromotionBase");
			return false;
		}

		boolean contype=true;
		// goodsType "1" switches to the multi-field include/exclude rules; any other value uses
		// the rangeType rules further down.
		if("1".equals(pmPromotionBase.getGoodsType())){
			contype=false;//笔
		}

		if(!contype){
			//排除商品
			if(null!=pmPromotionInDomain&&null!=skuBean){
				String rangeCode=pmPromotionInDomain.getRangeCode();
				if(StringUtils.isBlank(rangeCode)){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.rangeCodenull");
					return false;
				}
				Map<String,Object> map=JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode, String.class, Object.class);
				if(MapUtil.isEmpty(map)){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.mapnull");
					return false;
				}
				// String.valueOf turns a missing key into the text "null", so an absent rule is a
				// non-empty string that only matches a sku field whose value is literally "null".
				String ginfoCode=String.valueOf(map.get("ginfoCode-="));
				boolean falg=false;
				String notginfoCode=String.valueOf(map.get("ginfoCode-!="));
				String classtreeShopcode=String.valueOf(map.get("classtreeShopcode-="));
				String notclasstreeShopcode=String.valueOf(map.get("classtreeShopcode-!="));
				String classtreeShopname=String.valueOf(map.get("classtreeShopname-="));
				String notclasstreeShopname=String.valueOf(map.get("classtreeShopname-!="));
				String classtreeCode=String.valueOf(map.get("classtreeCode-="));
				String notclasstreeCode=String.valueOf(map.get("classtreeCode-!="));
				String skuNo=String.valueOf(map.get("skuNo-="));
				String notskuNo=String.valueOf(map.get("skuNo-!="));
				String mschannelName=String.valueOf(map.get("mschannelName-="));
				String notmschannelName=String.valueOf(map.get("mschannelName-!="));
				// With no inclusion key at all the sku is rejected, so in this mode a range made
				// only of "!=" rules matches nothing.
				if(null==map.get("ginfoCode-=")&&null==map.get("classtreeShopcode-=")
						&&null==map.get("classtreeShopname-=")&&null==map.get("classtreeCode-=")
						&&null==map.get("skuNo-=")&&null==map.get("mschannelName-=")){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.chek.1",map);
					return falg;
				}
				// This exclusion check only logs; falg stays false here and the inclusion check
				// below can still set it true, so an excluded sku that also matches an inclusion
				// rule passes.
				if(notginfoCode.indexOf("|"+skuBean.getGinfoCode()+"|")>=0
						||notclasstreeShopcode.indexOf("|"+skuBean.getClasstreeShopcode()+"|")>=0
						||notclasstreeShopname.indexOf("|"+skuBean.getClasstreeShopname()+"|")>=0
						||notclasstreeCode.indexOf("|"+skuBean.getClasstreeCode()+"|")>=0
						||notskuNo.indexOf("|"+skuBean.getSkuNo()+"|")>=0
						||notmschannelName.indexOf("|"+skuBean.getMschannelName()+"|")>=0){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.chek.2",map);
					falg=false;
				}
				// Values are stored as "|a|b|" lists; wrapping the sku value in pipes keeps "12"
				// from matching inside "|123|".
				if(ginfoCode.indexOf("|"+skuBean.getGinfoCode()+"|")>=0
						||classtreeShopcode.indexOf("|"+skuBean.getClasstreeShopcode()+"|")>=0
						||classtreeShopname.indexOf("|"+skuBean.getClasstreeShopname()+"|")>=0
						||classtreeCode.indexOf("|"+skuBean.getClasstreeCode()+"|")>=0
						||skuNo.indexOf("|"+skuBean.getSkuNo()+"|")>=0
						||mschannelName.indexOf("|"+skuBean.getMschannelName()+"|")>=0){
					logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.chek.3",map);
					falg=true;
				}
				return falg;
			}
			logger.error("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.isnull");
			return false;
		}
		// A null rangeType or RANGE_TYPE_0 means no range restriction, so every sku passes.
		if(null==pmPromotionInDomain.getRangeType()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_0.intValue()){
			return true;
		}
		String value="";//对比值
		List<String> valueList=null;//对比值集合
		String rangeCode=pmPromotionInDomain.getRangeCode(); //范围json
		Map<String,String> yconMap=new HashMap<String,String>();

		// RANGE_TYPE_1 sets no value, so it always fails the blank-value check below.
		if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_1.intValue()){
			//商品
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_2.intValue()){
			value=skuBean.getPntreeCode();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getPntreeCode(), skuBean2.getPntreeCode());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_3.intValue()){
			//商品品牌
			value=skuBean.getBrandCode();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getBrandCode(), skuBean2.getBrandCode());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_4.intValue()){
			//分类
			value=skuBean.getClasstreeCode();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getClasstreeCode(), skuBean2.getClasstreeCode());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_8.intValue()){
			//数量
			value=skuBean.getSkuNo();
			valueList=skuBean.getSkuNoList();
			if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
				for(SkuBean skuBean2:skuBean.getSkuBeanList()){
					yconMap.put(skuBean2.getSkuNo(),skuBean2.getSkuNo());
				}
			}
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_6.intValue()){
			//订单合同
			value=skuBean.getPmCheckBean().getContractPmode();
		}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
			//商品数量
			value=skuBean.getGoodsNo();//商品编号
			if(StringUtils.isBlank(value)){
				value=skuBean.getSkuNo();//商品
			}
		}
		if(StringUtils.isBlank(value)){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodevaluenull");
			return false;
		}
		if(StringUtils.isBlank(rangeCode)){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodenull");
			return false;
		}

		Map<String,Object> map=JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode, String.class, Object.class);
		if(MapUtil.isEmpty(map)){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.mapnull");
			return false;
		}
		String beWorth=String.valueOf(map.get("0-=")); //存在
		String notBeWorth=String.valueOf(map.get("0-!=")); //不存在
		// When skuNoList is present it replaces the single value: one listed entry found in "0-="
		// is enough to pass.
		if(null!=map.get("0-=")){
			if(ListUtil.isNotEmpty(valueList)){
				boolean flag=false;
				for(String str:valueList){
					if(beWorth.indexOf("|"+str+"|")>=0){
						flag=true;
						break;
					}
				}
				if(flag){

				}else{
					logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck.valueList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+beWorth);
					return false;
				}
			}else if(beWorth.indexOf("|"+value+"|")<0){
				logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
				return false;
			}
		}
		// Exclusion mirrors inclusion: any listed entry found in "0-!=" rejects the sku.
		if(null!=map.get("0-!=")){
			if(ListUtil.isNotEmpty(valueList)){
				boolean flag=false;
				for(String str:valueList){
					if(notBeWorth.indexOf("|"+str+"|")>=0){
						flag=true;
						break;
					}
				}
				if(flag){
					logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck.valueList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+notBeWorth);
					return false;
				}
			}else if(notBeWorth.indexOf("|"+value+"|")>=0){
				logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
				return false;
			}
		}

		String ybeWorth=String.valueOf(map.get("1-=")); //存在
		String ynotBeWorth=String.valueOf(map.get("1-!=")); //不存在
		// "1-=" rules apply to the companion skus in skuBeanList: every code listed must appear
		// among them. Empty pieces from leading or trailing pipes are skipped.
		if(null!=map.get("1-=")){
			String[] yv= ybeWorth.split("\\|");
			for(String v:yv){
				if(StringUtils.isBlank(v)){
					continue;
				}
				if(StringUtils.isBlank(yconMap.get(v))){
					logger.debug("pm.PmPromotionServiceImpl.checkPm.ybeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ybeWorth);
				    return false;
				}
			}
		}
		// "1-!=" rejects the sku if any listed code appears among the companion skus.
		if(null!=map.get("1-!=")){
			String[] yv= ynotBeWorth.split("\\|");
			for(String v:yv){
				if(StringUtils.isBlank(v)){
					continue;
				}
				if(StringUtils.isNotBlank(yconMap.get(v))){
					logger.debug("pm.PmPromotionServiceImpl.checkPm.ynotBeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ynotBeWorth);
					 return false;
				}
			}
		}

		// Only quantity-limited types 5, 7 and 8 go on to the per-promotion limit check; every
		// other type passes here.
		if(pmPromotionInDomain.getRangeType().intValue()!=PromotionConstants.RANGE_TYPE_5.intValue()//数量限制
				&&pmPromotionInDomain.getRangeType().intValue()!=PromotionConstants.RANGE_TYPE_7.intValue()//数量限制
				&&pmPromotionInDomain.getRangeType().intValue()!=PromotionConstants.RANGE_TYPE_8.intValue()//数量限制
		){
			logger.debug("pm.PmPromotionServiceImpl.checkPm.getRangeType",pmPromotionInDomain.getRangeType());
			return true;
		}

		String cacheKey=pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();
		List<PmPromotionRangelist> pmPromotionRangelistList=null;
		// Limits come from the remote cache under the promotion and tenant codes; a missing or
		// empty entry means no limits apply.
		String remot=DisUtil.getRemot("pm-promotion_rangelist-"+cacheKey);
		if(StringUtils.isNotBlank(remot)){
			pmPromotionRangelistList=JsonUtil.buildNormalBinder().getJsonToList(remot,PmPromotionRangelist.class);
		}
		if(ListUtil.isNotEmpty(pmPromotionRangelistList)){
			for(PmPromotionRangelist pm:pmPromotionRangelistList){
				// A null count is treated as 0. With both the total and the per-user limit at 0
				// the row places no limit.
				Integer totalNum=pm.getCouponOnceNums()==null?0:pm.getCouponOnceNums().intValue();
				Integer countNum=pm.getCouponOnceAnums()==null?0:pm.getCouponOnceAnums().intValue();
				Integer countUnum=pm.getCouponOnceUnum()==null?0:pm.getCouponOnceUnum().intValue();
				// Assumes goodsNum is set; a null value throws on unboxing.
				Integer goodsNum=skuBean.getGoodsNum().intValue();//购买的数量
				if(totalNum==0&&countUnum==0){
					//没有限制
					continue;
				}
				String unum="0";
				String checkNo=pm.getSkuNo();
				if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
					checkNo=pm.getGoodsNo();
				}
				//每人限制购买数量
				if(null!=skuBean.getPmCheckBean()&&null!=skuBean.getPmCheckBean().getUserBean()){
					// The amount a member has already bought is kept in a remote map keyed by
					// promotion, tenant and sku or goods number. With no user bean it counts as 0.
					unum=DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"-"+checkNo,skuBean.getPmCheckBean().getUserBean().getMemberCode());
				}
				if(StringUtils.isBlank(unum)){
					unum="0";
				}
				if((pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_8.intValue())
						&&pm.getSkuNo().equals(skuBean.getSkuNo())){
					if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_8.intValue()){
						// For RANGE_TYPE_8 the limits are in money, not pieces: 3 pieces at price
						// 19.90 gives 59.7, truncated to 59.
						goodsNum=new BigDecimal(goodsNum).multiply(skuBean.getPricesetNprice()).intValue();
					}
					//单品
					logger.error("pm.PmPromotionServiceImpl.checkRangelist",totalNum+","+countNum+","+goodsNum+","+countUnum+"," + pm.getSkuNo());
					// Per-user limit: with 2 bought before, buying 3 against a limit of 4 gives 5
					// > 4 and is rejected. Assumes the cached amount is an integer string;
					// otherwise parsing throws.
					if(countUnum!=0&&(goodsNum+Integer.valueOf(unum)>countUnum)){
						return false;//是否限制每个用户抢购数量counteUnum单位是单品*数量
					}
					// Total limit: the amount already taken plus this purchase may not go over
					// totalNum. For example 98 + 3 > 100 is rejected.
					if(totalNum>0&&(countNum+goodsNum>totalNum)){
						return false;//库存等于0
					}
				}else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()
						&&pm.getGoodsNo().equals(skuBean.getGoodsNo())){
					if(countUnum!=0&&(goodsNum+Integer.valueOf(unum)>countUnum)){
						return false;//是否限制每个用户抢购数量counteUnum单位是单品*数量
					}
					if(totalNum>0&&(countNum+goodsNum>totalNum)){
						return false;//库存等于0
					}
				}
			}
		}

		// Reached only when no matching row is over a limit. Rows for other skus or goods are
		// ignored.
		return true;
	}

    /**
     * Decides whether a SKU falls inside a promotion's scope, including the
     * exclusion rules and the per-range purchase count limits.
     */
    private boolean checkclassNotGoodsRangelist(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
        if (null == pmPromotionInDomain || null == skuBean) {
            return false;
        }
        if (null == pmPromotionInDomain.getRangeType()
                || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()) {
            return true;
        }
        String value = "";
        List<String> valueList = null;
        String rangeCode = pmPromotionInDomain.getRangeCode();
        if (StringUtils.isBlank(rangeCode)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodenull");
            return false;
        }
        Map<String, Object> map = JsonUtil.buildNonDefaultBinder()
                .getJsonToMap(rangeCode, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.mapnull");
            return false;
        }
        // String.valueOf turns a missing key into the text "null", so these strings are only read
        // after the matching map.get check below shows the key is present.
        String beWorth = String.valueOf(map.get("0-="));
        String notBeWorth = String.valueOf(map.get("0-!="));
        Map<String, String> skuNoMap = new HashMap<>();
        String skuNo = "";
        List<String> skuNoList = null;
        // Exclusion data is gathered only when the "0-!=" key exists; otherwise skuNo stays empty
        // and the exclusion check below is skipped.
        if (null != map.get("0-!=")) {
            skuNo = skuBean.getSkuNo();
            skuNoList = skuBean.getSkuNoList();

            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    skuNoMap.put(skuBean1.getSkuNo(), skuBean1.getSkuNo());
                }
            }
        }
        Map<String, String> yconMap = new HashMap<>();
        // Range type 1 sets no value, so it always ends at the blank-value check and returns
        // false.
        if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
            value = skuBean.getPntreeCode();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getPntreeCode(), skuBean1.getPntreeCode());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
            value = skuBean.getBrandCode();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getBrandCode(), skuBean1.getBrandCode());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
            value = skuBean.getClasstreeCode();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getClasstreeCode(), skuBean1.getClasstreeCode());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) {
            value = skuBean.getSkuNo();
            valueList = skuBean.getSkuNoList();
            if (ListUtil.isNotEmpty(skuBean.getSkuBeanList())) {
                for (SkuBean skuBean1 : skuBean.getSkuBeanList()) {
                    yconMap.put(skuBean1.getSkuNo(), skuBean1.getSkuNo());
                }
            }
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
            // Range type 6 reads the contract mode from getPmCheckBean() without a null check, so
            // this type needs a check bean on the SKU.
            value = skuBean.getPmCheckBean().getContractPmode();
        } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {
            value = skuBean.getGoodsNo();
            // For range type 7 the SKU number stands in when there is no goods number.
            if (StringUtils.isBlank(value)) value = skuBean.getSkuNo();
        }
        // A SKU with no value for the range type is treated as out of scope and never as
        // unrestricted.
        if (StringUtils.isBlank(value)) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodevaluenull");
            return false;
        }
        if (null != map.get("0-=")) {
            if (ListUtil.isNotEmpty(valueList)) {
                boolean flag = false;
                for (String s : valueList) {
                    // A match needs the value wrapped in pipes, e.g. "|A1|" inside "|A1|B2|", so
                    // "A1" does not also match "A12"; with valueList, one listed value found is
                    // enough to pass.
                    if (beWorth.indexOf("|" + s + "|") >= 0) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck.valueList", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + valueList + "=" + beWorth);
                    return false;
                }
            } else {
                if (beWorth.indexOf("|" + value + "|") < 0) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value + "=" + beWorth);
                    return false;
                }
            }
        }
        if (null != map.get("0-!=")) {
            if (ListUtil.isNotEmpty(skuNoList)) {
                boolean flag = false;
                for (String s : skuNoList) {
                    if (notBeWorth.indexOf("|" + s + "|") >= 0) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    logger.debug("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.notBeWorthcheck.valueList", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + skuNoList + "=" + notBeWorth);
                    return false;
                }
            } else {
                // Exclusion always tests SKU numbers, whatever the range type; a request whose
                // skuNoList has any entry in the "0-!=" list is rejected.
                if (notBeWorth.indexOf("|" + skuNo + "|") >= 0) {
                    logger.debug("pm.PmPromotionServiceImpl.checkclassNotGoodsRangelist.notBeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value + "=" + notBeWorth);
                    return false;
                }
            }
        }//活动指定处理完毕

        //关联处理
        String ybeWorth = String.valueOf(map.get("1-="));
        String ynotBeWorth = String.valueOf(map.get("1-!="));

        // Every non-blank entry of "1-=" must appear among the codes of skuBeanList, so all listed
        // related items have to be present together.
        if (null != map.get("1-=")) {
            String[] yv = ybeWorth.split("\\|");
            for (String v : yv) {
                if (StringUtils.isBlank(v)) continue;
                if (StringUtils.isBlank(yconMap.get(v))) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.ybeWorth", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + ybeWorth);
                    return false;
                }
            }
        }
        // Any single entry of "1-!=" found among the codes of skuBeanList rejects the SKU.
        if (null != map.get("1-!=")) {//1-!=|skuno|
            String[] yv = ynotBeWorth.split("\\|");
            for (String v : yv) {
                if (StringUtils.isBlank(v)) continue;
                if (StringUtils.isNotBlank(yconMap.get(v))) {
                    logger.debug("pm.PmPromotionServiceImpl.checkPm.ynotBeWorth", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + ynotBeWorth);
                    return false;
                }
            }
        }
        //关联处理

        //   sku限购

        if (pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_5.intValue() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_7.intValue() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_8.intValue()) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.getRangeType", Integer.valueOf(pmPromotionInDomain.getRangeType().intValue()));
            return true;
        }

        // Cache keys for the range list and per-member counters both start with
        // promotionCode-tenantCode, so the two must be built the same way for the counters to line
        // up with their list.
        String cacheKey = pmPromotionInDomain.getPromotionCode() + '-' + pmPromotionInDomain.getTenantCode();
        String remot = DisUtil.getRemot("pm-promotion_rangelist-" + cacheKey);
        List<PmPromotionRangelist> pmPromotionRangelistList = null;
        if (StringUtils.isNotBlank(remot)) {
            pmPromotionRangelistList = JsonUtil.buildNormalBinder()
                    .getJsonToList(remot, PmPromotionRangelist.class);
        }
        // With no cached range list, or a blank or empty one, nothing is limited and the SKU is
        // accepted.
        if (ListUtil.isNotEmpty(pmPromotionRangelistList)) {
            for (PmPromotionRangelist pm : pmPromotionRangelistList) {
                Integer totalNum = pm.getCouponOnceNums() == null ? 0 : pm.getCouponOnceNums().intValue();
                Integer countNum = pm.getCouponOnceAnums() == null ? 0 : pm.getCouponOnceAnums().intValue();
                Integer countUnum = pm.getCouponOnceUnum() == null ? 0 : pm.getCouponOnceUnum().intValue();
                Integer goodsNum = skuBean.getGoodsNum().intValue();
                //总数不限且用户一人也不限制
                if (totalNum == 0 && countUnum == 0) continue;

                String unum = "0";
                String checkNo = pm.getSkuNo();
                if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) checkNo = pm.getGoodsNo();
                if (null != skuBean.getPmCheckBean() && null != skuBean.getPmCheckBean().getUserBean()) {
                    // The per-member count is looked up only when a user is present; without one
                    // the member is counted as having bought 0.
                    unum = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + '-' + pmPromotionInDomain.getTenantCode() + '-' + checkNo, skuBean.getPmCheckBean().getUserBean().getMemberCode());
                }
                if (StringUtils.isBlank(unum)) unum = "0";
                // Only the entry for this exact SKU, or for range type 7 this goods number, is
                // checked; the others are skipped.
                if ((pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) && pm.getSkuNo().equals(skuBean.getSkuNo())) {
                    //SKU
                    if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_8.intValue()) goodsNum = new BigDecimal(goodsNum).multiply(skuBean.getPricesetNprice()).intValue();
                    logger.error("pm.PmPromotionServiceImpl.checkRangelist", totalNum + "," + countNum + "," + goodsNum + "," + countUnum + "," + pm.getSkuNo());
                    if (countUnum != 0 ) {
                        // Per member: the earlier count plus this order must not pass the limit,
                        // e.g. 2 earlier + 3 now against a limit of 4 is rejected.
                        if (goodsNum + Integer.valueOf(unum) > countUnum) {
                            return false;
                        }
                    }
                    if (totalNum > 0) {
                        // Overall: the count already used plus this order must not pass the total,
                        // e.g. 9 + 2 against 10 is rejected.
                        if (countNum + goodsNum > totalNum) {
                            return false;
                        }
                    }

                    //SPU
                } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue() && pm.getGoodsNo().equals(skuBean.getGoodsNo())) {
                    if (countUnum != 0) {
                        if (goodsNum + Integer.valueOf(unum) > countUnum) {
                            return false;
                        }
                    }
                    if (totalNum > 0) {
                        if (countNum + goodsNum > totalNum) {
                            return false;
                        }
                    }
                }
            }
        }//限制处理完毕
        //   sku限购
        return true;
    } 
	
	@Override
	public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {

		if(null==pmCheckBean || null==pmPromotionInDomain){
            logger.info("pm.PmPromotionServiceImpl.checkBasePm.pmCheckBean.isnull");
            return false;
		}
		PmPromotionBase pmPromotionBase=pmPromotionInDomain.getPmPromotionBase();
		if(null==pmPromotionBase){
			pmPromotionBase=this.getPromotionBase(pmPromotionInDomain.getPbCode(),"00000000");
			pmPromotionInDomain.setPmPromotionBase(pmPromotionBase);
		}
		if(null==pmPromotionBase){
			logger.info("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionBase");
            return false;
		}
		boolean contype=true;
		if("1".equals(pmPromotionBase.getGoodsType())){
			contype=false;
		}
		if(!contype){
			boolean falg=false;
			if(null==pmCheckBean.getUserBean()){
				logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.str", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
				return false;
			}
			UserBean userBean=pmCheckBean.getUserBean();
			Map<String,Object> userMap=null;
			if(null!=userBean){
				userMap=userBean.getUserMap();
			}
			
			if(null!=pmPromotionInDomain.getTargetType()&&pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_0.intValue()){ //活动对象校验
				String targetCode= pmPromotionInDomain.getTargetCode();
				if(StringUtils.isBlank(targetCode)){
		            logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.1", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
		            return false;
				}
				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class,Object.class); 
				if(MapUtil.isEmpty(map)){
					logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.2", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
		            return false;
				}
				 // Keys combine a field name and an operator suffix ("-=" includes, "-!="
				 // excludes). String.valueOf turns an absent key into "null" rather than throwing.
				 String scontractCode =String.valueOf( map.get("scontractCode-=")); //三方企业
		          String notscontractCode =String.valueOf( map.get("notscontractCode-!=")); //三方企业
		          String userinfoCode =String.valueOf( map.get("userinfoCode-=")); //会员ID
		          String notuserinfoCode =String.valueOf( map.get("userinfoCode-!=")); //会员ID
			        String custrelCert2No = String.valueOf(map.get("custrelCert2No-="));
			        String notcustrelCert2No = String.valueOf(map.get("custrelCert2No-!="));//用户不参加的
			        String provinceCode = String.valueOf(map.get("provinceCode-="));
			        String notprovinceCode = String.valueOf(map.get("provinceCode-!="));//用户不参加的
			        String departCode = String.valueOf(map.get("departCode-=")); //服务商编码
			        String notdepartCode = String.valueOf(map.get("departCode-!=")); //服务商编码
			        // This test sets falg to false, which it already is; falg is never read
			        // afterwards, so the result of this whole goodsType "1" branch does not affect
			        // the return value.
			        if(null==map.get("scontractCode-=")&&null==map.get("userinfoCode-=")&&null==map.get("custrelCert2No-=")&&null==map.get("provinceCode-=")&&null==map.get("departCode-=")){
			        	falg=false;
			        }
			        // The match is on "|value|", so lists in targetCode must be pipe-delimited
			        // with a leading and trailing pipe. For example "|A1|B2|" matches A1. A
			        // missing key becomes the text "null" through String.valueOf and so matches
			        // nothing.
			        if(notdepartCode.indexOf("|"+userMap.get("departCode")+"|")>=0||
			        		notprovinceCode.indexOf("|"+userMap.get("provinceCode")+"|")>=0||
			        		notcustrelCert2No.indexOf("|"+userMap.get("custrelCert2No")+"|")>=0||
			        		notuserinfoCode.indexOf("|"+userMap.get("userinfoCode")+"|")>=0||
			        		notscontractCode.indexOf("|"+userMap.get("scontractCode")+"|")>=0){
			        	logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.2", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
			        	falg=false;
			        }
			        if(departCode.indexOf("|"+userMap.get("departCode")+"|")>=0||
			        		provinceCode.indexOf("|"+userMap.get("provinceCode")+"|")>=0||
			        		custrelCert2No.indexOf("|"+userMap.get("custrelCert2No")+"|")>=0||
			        		userinfoCode.indexOf("|"+userMap.get("userinfoCode")+"|")>=0||
			        		scontractCode.indexOf("|"+userMap.get("scontractCode")+"|")>=0){
			        	logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.3", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
			        	falg=true;
			        }
			}
			
		}else{
			
				
			if(null!=pmCheckBean.getUserBean()){ //如果为商户或者经销商  禁止参与
				
				// When a "direct" flag is configured for the tenant, users whose qualityQtypeCode
				// equals it cannot take part.
				String value=getDirect(pmPromotionInDomain.getTenantCode(),"direct","direct");
				if(StringUtils.isNotBlank(value)){
					Map<String,Object> map = pmCheckBean.getUserBean().getUserMap();
					if(MapUtil.isNotEmpty(map)){
						String userTypecode=(String) map.get("qualityQtypeCode");
						if(StringUtils.isNotBlank(userTypecode)&& value.equals(userTypecode)){
							 return false;
					    }
					}
				}
			}
			
			
			
			
		// Sendtype is unboxed here without a null check, so a promotion with a non-zero target
		// type and a null sendtype throws NullPointerException. Sendtype 4, or a check bean with
		// isCheckUser false, skips the whole target-object check.
		if(null!=pmPromotionInDomain.getTargetType()&&pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_0.intValue()&&pmPromotionInDomain.getSendtype().intValue()!=4&&pmCheckBean.isCheckUser()){
			if(null==pmCheckBean.getUserBean()){
				logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userBean", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
	             return false;
			}
			String targetCode= pmPromotionInDomain.getTargetCode();
			if(StringUtils.isBlank(targetCode)){
	                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetCode", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
	                return false;
			}else{
				String value = "";
						// This branch has an empty body, so target type 3 falls through to the
						// generic target-list lookup below.
						if(PromotionConstants.TARGET_TYPE_3.intValue()==pmPromotionInDomain.getTargetType()) {
							
						} 
						if(pmPromotionInDomain.getTargetType().intValue()== PromotionConstants.TARGET_TYPE_2.intValue()){
			                // For target type 1 no branch sets value, so it stays "" and the blank
			                // check below rejects it.
			                value = pmCheckBean.getUserBean() == null ? "" : pmCheckBean.getUserBean().getMemberCode();
			            }else if(pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_1.intValue()){
			            	if(pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_6.intValue()){
			            		if(null!=pmCheckBean.getUserBean()&&null!=pmCheckBean.getUserBean().getUserMap()){
				            		List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
				            		// The target list is resolved in this order: the list on the
				            		// domain, then the distributed cache, then a database query.
				            		// Empty at every level means the user is rejected.
				            		if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
										String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
										pmPromotionTargetlistList = DisUtil.getListJson("pm-promotion_targetlist-" + cacheKey,PmPromotionTargetlist.class);
									}
				            		// 缓存中没有时查库
				            		if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
				            			Map<String,Object> map = new HashMap<String,Object>();
				            			map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
				            			map.put("tenantCode", pmPromotionInDomain.getTenantCode());
				            			QueryResult<PmPromotionTargetlist> pmPromotionTargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
				            			if(null==pmPromotionTargetList||ListUtil.isEmpty(pmPromotionTargetList.getList())){
				            				logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlist.map", map.toString());
				            				return false;
				            			}
				            			pmPromotionTargetlistList = pmPromotionTargetList.getList();
				            		}
			            		
				            		// A blank result means the user matched no include rule, or
				            		// hit an exclude rule. Either way the promotion is refused.
				            		value = checkPmTargetNew(pmCheckBean.getUserBean(), pmPromotionTargetlistList);
					            	 if(StringUtils.isBlank(value)){
					            		 logger.debug("pm.PmPromotionServiceImpl.3.checkBasePm.value", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
							             return false;
							        }
					            	 
					            }
			            	}else{
			            		if(MapUtil.isEmpty(pmCheckBean.getUserBean().getUserMap())){
			            			logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetType6.getUserMap.null", JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
						             return false;
			            			
			            		}
								String userinfoOrder = "0";
								Object userinfoOrderStr=pmCheckBean.getUserBean().getUserMap().get("userinfoOrder");
								if(null!=userinfoOrderStr){
									userinfoOrder=userinfoOrderStr.toString();
								}
								
								// Target type 6 only accepts users whose userinfoOrder is "0". A
								// missing value defaults to "0".
								if(!"0".equals(userinfoOrder)){
									logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoOrder", ""+pmCheckBean.getUserBean().getMemberCode()+"===="+userinfoOrder);
						             return false;
								}
								List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
			            		if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
			            			 
			            			String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
			            			// This reads a hash field under "pm-promotion_targetlist",
			            			// unlike the plain key lookup used for the other target types.
			            			// Only the first list entry is used.
			            			pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey,PmPromotionTargetlist.class);
			            			if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
			            			 
										logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
							             return false;
			            			}
								}
								PmPromotionTargetlist pmPromotionTargetlist = pmPromotionTargetlistList.get(0);
								value = userinfoOrder;
								if(StringUtils.isNotBlank(pmPromotionTargetlist.getPptlType())){
									Map<String,Object> paramMap = new HashMap<String,Object>();
								   	paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
									paramMap.put("tenantCode", pmCheckBean.getTenantCode());
									// 以pptlType为接口编码调用内部服务
							        String userinfoStr = internalInvoke(pmPromotionTargetlist.getPptlType(), paramMap);
							        if(StringUtils.isBlank(userinfoStr)){
										logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoStr.null",paramMap);
										return false;
									}
									value = userinfoStr;
								}
			            	}
			            	}
			}
	         
	        if(StringUtils.isBlank(value)){
	        	 logger.debug("pm.PmPromotionServiceImpl.checkBasePm.value", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+JsonUtil.buildNormalBinder().toJson(pmCheckBean));
	             return false;
	        }
	     // 通过jason来进行转化
	        Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class,Object.class); 
	        if(MapUtil.isEmpty(map)){
	        	 logger.debug("pm.PmPromotionServiceImpl.checkBasePm.map.null", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
	             return false;
	        }
	        
	        String beWorth = String.valueOf(map.get("0-=")); //对象可参加企业代码
	        String notBeWorth = String.valueOf(map.get("0-!=")); //对象不可参加企业代码
	        // "0-=" is a whitelist: when it is present, value must appear between pipes. "0-!=" is
	        // a blacklist and is applied after it.
	        if(null!=map.get("0-=")&&beWorth.indexOf("|" + value + "|") < 0){
	            logger.debug("pm.PmPromotionServiceImpl.checkBasePm.rangebeWorthcheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
	             return false;
	        }
	        if(null!=map.get("0-!=")&&notBeWorth.indexOf("|" + value + "|") >= 0){
	        	logger.debug("pm.PmPromotionServiceImpl.checkBasePm.notBeWorthcheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
	             return false;
	        } 
	        
			}
			
	        // Channel and terminal checks run only in the non-"1" goods-type branch. Each requires
	        // both the promotion's pipe list and the caller's code to be non-blank.
	        if(null!=pmPromotionInDomain.getPromotionDis()&&pmPromotionInDomain.getPromotionDis().intValue()==1){//渠道校验
	        	String channelCode = pmPromotionInDomain.getChannelDiscode();
		        if(StringUtils.isBlank(channelCode)){
		            logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodenull");
		             return false;
		        }
		        if(StringUtils.isBlank(pmCheckBean.getChannelCode())){
		            logger.debug("pm.PmPromotionServiceImpl.checkBasePm.skunull");
		             return false;
		        }
	        	if(channelCode.indexOf("|" + pmCheckBean.getChannelCode() + "|") < 0){
	        		logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodecheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+pmCheckBean.getChannelCode()+"="+channelCode);
		             return false;
	        	}
	        }
	        
	        if(null!=pmPromotionInDomain.getPromotionTer()&&pmPromotionInDomain.getPromotionTer().intValue()==1){//终端校验
	        	String promotionTerstr = pmPromotionInDomain.getPromotionTerstr();
		        if(StringUtils.isBlank(promotionTerstr)){
		        	logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrnull");
		             return false;
		        }
		        if(StringUtils.isBlank(pmCheckBean.getProappCode())){
		        	logger.debug("pm.PmPromotionServiceImpl.checkBasePm.proappCodenull");
		             return false;
		        }
	        	if(promotionTerstr.indexOf("|" + pmCheckBean.getProappCode() + "|") < 0){
	        		logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrcheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+pmCheckBean.getProappCode()+"="+promotionTerstr);
		             return false;
	        	}
	        }
		}
		
		return true;
	
	}
	
	/**
	 * This returns the matched user attribute, or null when the user is refused. The mode comes
	 * from the first entry's pprlTerm. With "!=" every entry is an exclusion: any equal value
	 * refuses the user, otherwise the first entry's attribute is returned. With any other term,
	 * the first entry whose code equals the user attribute wins.
	 */
	private String checkPmTargetNew(UserBean userBean, List<PmPromotionTargetlist> pmPromotionTargetList) {
		if (null == userBean) {
			return null;
		}
		Map<String, Object> userMap = userBean.getUserMap();
		if (MapUtil.isEmpty(userMap)) {
			return null;
		}
		
		// This throws if pprlTerm on the first entry is null. The list must also be non-empty,
		// which the caller ensures.
		if(pmPromotionTargetList.get(0).getPprlTerm().equals("!=")) {
			for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
				// Missing attributes are filled from the cached UmUserinfo and written back into
				// the caller's userMap. Later checks in the same request therefore see them too.
				if (!userMap.containsKey(pmPromotionTargetlist.getPptlType())) {
					UmUserinfo umUserinfo = (UmUserinfo)DisUtil.getObjectJson( "UmUserinfo-"+userBean.getMemberCode()+"-"+userBean.getTenantCode(), UmUserinfo.class );
					if(null != umUserinfo) {
						userMap.put(pmPromotionTargetlist.getPptlType(), BeanUtils.forceGetProperty(umUserinfo, pmPromotionTargetlist.getPptlType()));
					}
				}
				// The cast assumes the attribute is a String. A non-String property read from
				// UmUserinfo would throw ClassCastException here.
				String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
				if (StringUtils.equals(pmPromotionTargetlist.getTargetCode(), targetCode)) {
					return null;
				}
			}
			return (String) userMap.get(pmPromotionTargetList.get(0).getPptlType());
		}
		
		
		for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
			if (!userMap.containsKey(pmPromotionTargetlist.getPptlType())) {
				UmUserinfo umUserinfo = (UmUserinfo)DisUtil.getObjectJson( "UmUserinfo-"+userBean.getMemberCode()+"-"+userBean.getTenantCode(), UmUserinfo.class );
				if(null != umUserinfo) {
					userMap.put(pmPromotionTargetlist.getPptlType(), BeanUtils.forceGetProperty(umUserinfo, pmPromotionTargetlist.getPptlType()));
				}
			}
			String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
			if (StringUtils.equals(pmPromotionTargetlist.getTargetCode(), targetCode)) {
				return targetCode;
			}
		}
		return null;
	}
	
	/**
	 * 按租户、类型和编码从缓存读取标识设置
	 */
	public static String getDirect( String tenantCode,String flagSettingType,String flagSettingCode){
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		// The field is "tenant-type-code". For example, tenant T1 gives "T1-direct-direct" under
		// the hash "DdFalgSetting-key".
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
 
	@Override
	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryMuex(skuBean, "0"); 
	}

	@Override
	public SkuBean queryPromotionPmBySkuReSku(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		List<PmPromotionInDomain> pmlist = queryMuex(skuBean, "0"); 
		skuBean.setPmlist(pmlist);
		return skuBean;
	}
	
	@Override
	public List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList) {
		if (null == pmSkuBean || ListUtil.isEmpty(skuBeanList)) {
			return null;
		}
		// Type "0" promotions are always queried. Type "5" ones are appended only when otherPmtype
		// is "5", and they are added to the same list, so one SKU can appear twice.
		List<SkuBean> skuBeans = queryMuexList(pmSkuBean, skuBeanList, "0");
		
		if(StringUtils.equals(pmSkuBean.getOtherPmtype(), "5")) {
			List<SkuBean> skuBeans5 = queryMuexList(pmSkuBean, skuBeanList, "5");
			if(ListUtil.isNotEmpty(skuBeans5)) {
				skuBeans.addAll(skuBeans5);
			}
		}
		
		return skuBeans; 
	}

	@Override
	public void updatePromotionShowState(Integer promotionId,Integer dataState, Integer oldDataState) throws ApiException {
		// The existence check runs before the update so that a missing id gives a distinct error.
		// Null ids or states are silently ignored by the model update.
		PmPromotion pmPromotion = this.getPromotionModelById(promotionId);
		if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
		this.updatePromotionShowStateModel(promotionId,dataState,oldDataState);
	}
	
	/**
     * 更新活动显示状态
     */
    private void updatePromotionShowStateModel(Integer promotionId,Integer dataState, Integer oldDataState) throws ApiException {
        if(null == promotionId || null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
        	i = this.pmPromotionMapper.updatePromotionShowStateById(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.ex", e);
        }
        // A zero row count is treated as a failure. This is likely when oldDataState does not
        // match the stored state, if the mapper uses it as a guard.
        if (i <= 0) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.null");
        }
        return;
    }

	@Override
	public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {
		if (null == skuBean) { 
			return null;
		}
		return queryMuex(skuBean, "2");
	}

    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        // Merges type "2" and type "5" results into the first list. That list must be non-null
        // when type 5 has results, or addAll throws.
        List<PmPromotionInDomain> pmPromotionInDomains = queryMuexAll(skuBean, "2");
        List<PmPromotionInDomain> pmPromotionInDomains5 = queryMuexAll(skuBean, "5");
        if (ListUtil.isNotEmpty(pmPromotionInDomains5)) {
            pmPromotionInDomains.addAll(pmPromotionInDomains5);
        }
        return pmPromotionInDomains;
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionBySkuAll(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        // Result order is type 2, then 3, then 5. The same non-null requirement on the first list
        // applies.
        List<PmPromotionInDomain> pmPromotionInDomains = queryMuexAll(skuBean, "2");
        List<PmPromotionInDomain> pmPromotionInDomains2 = queryMuexAll(skuBean, "3");
        List<PmPromotionInDomain> pmPromotionInDomains5 = queryMuexAll(skuBean, "5");
        if (ListUtil.isNotEmpty(pmPromotionInDomains2)) {
            pmPromotionInDomains.addAll(pmPromotionInDomains2);
        }
        if (ListUtil.isNotEmpty(pmPromotionInDomains5)) {
            pmPromotionInDomains.addAll(pmPromotionInDomains5);
        }
        return pmPromotionInDomains;
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        return queryMuex(skuBean, "1");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        return queryMuex(skuBean, "6");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        Map<String, PmPromotionBase> promotionBaseMap = getBaseMap("2", skuBean.getTenantCode());
        return queryPmBySku(skuBean, "2", promotionBaseMap);
    }


    /**
     * Order callback entry point. The promotion must already be cached under "pm-promotion-" +
     * code + "-" + tenant, or the call fails. type 0 is treated as 1, so num is +1 for pay, and a
     * type of -1 gives -1 for refund. sort 0 and sort 1 take different counting paths below.
     */
    @Override
    public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
        logger.error("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.orderCallBackBean", JsonUtil.buildNonDefaultBinder().toJson(orderCallBackBean));
        if (null == orderCallBackBean) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack");
        }
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        String promotionCode = orderCallBackBean.getPromotionCode(), tenantCode = orderCallBackBean.getTenantCode();;
        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        String cacheKey = promotionCode + "-" + tenantCode;
        pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain ) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
        }
        String contractTypepro = orderCallBackBean.getContractTypepro();
        int dr = orderCallBackBean.getType();
        if (0 == dr) {
            dr = 1;
        }
        int num = 1 * dr;
        String couponCode = null;
        // Contract type "01" with base "0011" and sort 1 first clones the promotion for this
        // member. The clone's code then replaces promotionCode on the bean, and every later step
        // (user coupon, send count, channel send) targets the clone, not the original.
        if ("01".equals(contractTypepro) && "0011".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()) {
            pmPromotionInDomain = saveCopy(pmPromotionInDomain, orderCallBackBean);
            if (null == pmPromotionInDomain) {
                return null;
            }
            promotionCode = pmPromotionInDomain.getPromotionCode();
            orderCallBackBean.setPromotionCode(promotionCode);
            couponCode = saveUser(orderCallBackBean, pmPromotionInDomain);
            updateSendNum(tenantCode, promotionCode, num);
        } else if("01".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()){
            pmPromotionInDomain = saveCopy(pmPromotionInDomain, orderCallBackBean);
            return null;
        } else if ("02".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 0 == orderCallBackBean.getSort()) {
            saveUserUsecoupon(pmPromotionInDomain, orderCallBackBean);
            return null;
        }

        // sort 0 issues a coupon to the member on pay. On refund it deletes the coupons tied to
        // the order. Either way the send count then moves by num.
        if (0 == orderCallBackBean.getSort()) {
            if (1 == dr) {
                //支付
                couponCode = saveUser(orderCallBackBean, pmPromotionInDomain);
            } else if (-1 == dr) {
                //退款
                //通过促销编码、会员和订单号查询
                Map<String, Object> map = new HashMap<>();
                map.put("promotionCode", promotionCode);
                map.put("memberBcode", orderCallBackBean.getMemberBcode());
                map.put("usercouponOcode", orderCallBackBean.getContractBillcode()); //使用的订单号
                map.put("tenantCode", orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
                if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
                    logger.error("pm.PmPromotionServiceImpl.sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
                    return null;
                }
                // Each deleted coupon moves the member cache by one; USERCOUPON_DATA_STATE_DEL
                // decides the direction inside updateMemCache.
                for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
                    pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,PromotionConstants.USERCOUPON_DATA_STATE_0);
                    updateMemCache(promotionCode, tenantCode, orderCallBackBean.getMemberBcode(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, 1, 0);
                }
            }
            updateSendNum(tenantCode, promotionCode, num);
        } else if (1 == orderCallBackBean.getSort()) {
            // couponCode is non-null here only when the "0011" clone branch already issued one.
            // Otherwise the order must already have a user coupon, or the call fails. The fetched
            // code is not used further below.
            if (couponCode == null){
                //通过订单号查询
                Map<String, Object> map = new HashMap<>();
                map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
                map.put("tenantCode", orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    logger.error("updateCouponByOrderCallBack","数据异常");
                    throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
                }
                PmUserCoupon pmUserCoupon = qlist.getList().get(0);
                couponCode = pmUserCoupon.getUsercouponCode();
            }
            //获取优惠券里信息，更改优惠券数量
            List<PmChannelsend> pmChannelsendList = updateSendNump(tenantCode, promotionCode, num);
            return pmChannelsendList;
        }
        return null;
    }

    /**
     * Adjusts one member's counter in the remote map keyed "promotionCode-tenantCode" under a
     * setnx lock with a 1-second expiry. On contention it sleeps 500 to 800 ms and recurses with
     * c+1, giving up with an ApiException once c reaches 100, so a caller waits at most about 100
     * retries. Blank codes make it a no-op.
     */
    private void updateMemCache(String promotionCode, String tenantCode, String memberBcode, Integer dataState, Integer nums, int c) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
            return;
        }
        if (null == dataState) {
            dataState = 0;
        }
        boolean flag = DisUtil.setnx("PmSod-num-"+promotionCode+"-"+tenantCode, promotionCode+"-"+tenantCode,1);
        if (!flag) {
            if (c == 100) {
                throw new ApiException("获取锁失败，数据回滚");
            }
            try {
                Thread.sleep(ThreadLocalRandom.current().nextLong(500,800));
            } catch (InterruptedException e) {
                throw new ApiException("线程错误，数据回滚");
            }
            updateMemCache(promotionCode, tenantCode, memberBcode, dataState, nums, c+1);
            return;
        }
        String num = DisUtil.getRemotMap(promotionCode+"-"+tenantCode, memberBcode);
        if (StringUtils.isBlank(num)) {
            num = "0";
        }
        // Only a dataState of -1 subtracts; every other value, including a null turned into 0,
        // adds. For example, a stored "3" with nums 1 becomes "2" for -1 and "4" otherwise. A
        // missing entry counts as "0", so a subtraction can go negative.
        if (-1 == dataState.intValue()) {
            num = String.valueOf(Integer.valueOf(num).intValue()-nums);
        } else {
            num = String.valueOf(Integer.valueOf(num).intValue()+nums);
        }
        DisUtil.setMap(promotionCode+"-"+tenantCode, memberBcode, num);
        // The lock is released only after the map write. If getRemotMap or the integer parse
        // throws first, the lock is held until its expiry.
        DisUtil.del("PmSod-num-"+promotionCode+"-"+tenantCode);
    }

    /**
     * Variant driven by a contract. The first goods line supplies the promotion code (its
     * ginfoCode) and the tenant. This path reads the cache from the "pm-promotion" map, unlike
     * updateCouponByOrderCallBack, which reads the plain "pm-promotion-" key. Only goods types
     * "24" and "43" are processed.
     */
    @Override
    public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH");
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH goodsList is null");
        }
        String promotionCode = goodsList.get(0).getGinfoCode();
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        String tenantCode = goodsList.get(0).getTenantCode();
        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        String cacheKey = promotionCode + "-" + tenantCode;
        pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain ) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
        }
        String goodsType = goodsList.get(0).getGoodsType();
        if (!"24".equals(goodsType) && !"43".equals(goodsType)) {
            return null;
        }

        //通过订单号查询
        Map<String, Object> map = new HashMap<>();
        map.put("usercouponOcode", ocContractDomain.getContractBillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error("updateCouponByOrderCallBack","数据异常");
            throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
        }
        //获取优惠券里信息，更改优惠券数量
        List<PmChannelsend> pmChannelsendList = updateSendNumpCH(tenantCode, promotionCode, 1);
        return pmChannelsendList;
    }

    /**
     * Bumps the send counts, then mirrors couponOnceNump+1 into both cache forms so readers of
     * either see the same value. The promotion is switched to state 1 and returned as a "send"
     * channel list only when promotionOkconf is not 1 and couponOnceNump equals couponOnceNumso.
     * If they differ, or the promotion is missing, the method returns null.
     */
    public List<PmChannelsend> updateSendNumpCH(String tenantCode, String promotionCode, int num) throws ApiException {
        //更改优惠券赠送数量
        updateSendNumPromotionpModel(tenantCode, promotionCode, num);
        pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            if (null == pmPromotionInDomain.getCouponOnceNump()) {
                pmPromotionInDomain.setCouponOnceNump(0);
            }
            pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump()+1);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
            DisUtil.setVer("pm-promotion-" + cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
        PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
        if (null == pmPromotion) {
            return  null;
        }
        if (null == pmPromotion.getPromotionOkconf()) {
            pmPromotion.setPromotionOkconf(0);
        }
        if (1 == pmPromotion.getPromotionOkconf()) {
            return  null;
        }
        if (null == pmPromotion.getCouponOnceNump()) {
            pmPromotion.setCouponOnceNump(0);
        }
        // Exact equality is required, so a count that skips past couponOnceNumso never triggers
        // the send. A null couponOnceNumso would throw on unboxing here.
        if (pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()) {
            return  null;
        }
        // The model table and the In-service are both moved to state 1. The in-memory object is
        // set to match so the channel list carries the new state.
        updateStatePromotionpModel(tenantCode, promotionCode, 1, 0);
        pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
        pmPromotion.setPromotionState(1);
        List<PmPromotion> list = new ArrayList<>();
        list.add(pmPromotion);
        logger.error("send================================================");
        return buidPmChannelsend(list, "send");
    }

    /**
     * Builds a per-member copy of the stored promotion. Id and code are cleared so saving creates
     * a new row. The copy links back to the original through promotionPcode, has a send limit of
     * 99999, and is tied to the member through promotionActcode.
     */
    private PmPromotionInDomain saveCopy(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }

        PmPromotion pmPromotion = getPromotionByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getPromotionCode());
        if (null == pmPromotion) {
            return null;
        }
        pmPromotion.setPromotionId(null);
        pmPromotion.setPromotionCode(null);
        pmPromotion.setCouponOnceNums(99999);
        pmPromotion.setCouponOnceNumd(0);
        pmPromotion.setCouponOnceNumso(oldPmPromotionInDomain.getCouponOnceNumso());
        pmPromotion.setCouponOnceNumsod(0);
        pmPromotion.setPromotionPcode(oldPmPromotionInDomain.getPromotionCode());
        Date date = getSysDate();
        pmPromotion.setSendtype(1);
        pmPromotion.setPromotionType("1");
        pmPromotion.setPromotionBegintime(date);
        // A non-zero couponOnceOdate makes the copy expire that many minutes after now. For
        // example, 30 gives now+30min. Otherwise the copy keeps the original's end time.
        if (null != oldPmPromotionInDomain.getCouponOnceOdate() && 0 != oldPmPromotionInDomain.getCouponOnceOdate()) {
            pmPromotion.setPromotionEndtime(DateUtils.addMinutes(date, oldPmPromotionInDomain.getCouponOnceOdate()));
        } else {
            pmPromotion.setPromotionEndtime(oldPmPromotionInDomain.getPromotionEndtime());
        }
        pmPromotion.setPromotionActcode(orderCallBackBean.getMemberBcode());
        pmPromotion.setPromotionActname(orderCallBackBean.getMemberBname());
        pmPromotion.setPromotionActurl(orderCallBackBean.getPromotionActurl());
        pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
        // Defaults are applied before the three saves; the model is written first, then the
        // related data, and then the In-domain record that is returned.
        setPromotionDefault(pmPromotion);
        savePromotionModel(pmPromotion);
        savePromotionReRelatedDataModel(pmPromotion);
        return savePromotionIn(pmPromotion);
    }

    /**
     * Records coupon usage for a member, with couponBatch taken from the source promotion's
     * promotionPcode. A failed property copy is only printed, so the save still runs with whatever
     * fields were set.
     */
    private String saveUserUsecoupon(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }
        PmUserUsecouponDomain pmUserUsecouponDomain = new PmUserUsecouponDomain();
        try {
            BeanUtils.copyAllPropertys(pmUserUsecouponDomain, oldPmPromotionInDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pmUserUsecouponDomain.setAppmanageIcode(orderCallBackBean.getPromotionActurl());
        pmUserUsecouponDomain.setMemberBcode(orderCallBackBean.getMemberBcode());
        pmUserUsecouponDomain.setMemberBname(orderCallBackBean.getMemberBname());
        pmUserUsecouponDomain.setCouponBatch(oldPmPromotionInDomain.getPromotionPcode());
        return pmUserUsecouponService.saveUserUsecoupon(pmUserUsecouponDomain);
    }
	 
	/**
	 * Copies each child list of the promotion into domain objects and saves them in batches. Every
	 * child is first stamped with the parent promotionCode, and its own id and code are cleared so
	 * the batch save creates new rows instead of reusing the source keys. Null or empty lists are
	 * skipped; a null promotion does nothing.
	 */
	private void savePromotionReRelatedDataModel(PmPromotion pmPromotion) {
		if(null == pmPromotion){
			return;
		}
		String promotionCode = pmPromotion.getPromotionCode();
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())){
			List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList = new ArrayList<PmPromotionTargetlistDomain>();
			for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
					pmPromotionTargetlist.setPromotionCode(promotionCode);
					PmPromotionTargetlistDomain pmPromotionTargetlistDomain = new PmPromotionTargetlistDomain();
					try {
						BeanUtils.copyAllPropertys(pmPromotionTargetlistDomain, pmPromotionTargetlist);
						pmPromotionTargetlistDomain.setPptlId(null);
						pmPromotionTargetlistDomain.setPptlCode(null);
					} catch (Exception e) {
						
					}
					pmPromotionTargetlistDomainList.add(pmPromotionTargetlistDomain);
			}
			pmPromotionTargetlistService.savePromotionTargetlistBatch(pmPromotionTargetlistDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionRangeList())){
			List<PmPromotionRangelistDomain>  pmPromotionRangelistDomainList = new ArrayList<PmPromotionRangelistDomain>();
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionRangelistDomain pmPromotionRangelistDomain = new PmPromotionRangelistDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionRangelistDomain, pmPromotionRangelist);
					pmPromotionRangelistDomain.setPprlId(null);
					pmPromotionRangelistDomain.setPprlCode(null);
				} catch (Exception e) {
					
				}
				
				pmPromotionRangelistDomainList.add(pmPromotionRangelistDomain);
			}
			pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTerminalList())){
			List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionTerminalDomain>();
			for (PmPromotionTerminal pmPromotionRangelist : pmPromotion.getPmPromotionTerminalList()) {
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionTerminalDomain pmPromotionTerminalDomain = new PmPromotionTerminalDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
					pmPromotionTerminalDomain.setPptId(null);
					pmPromotionTerminalDomain.setPptCode(null);
				} catch (Exception e) {
					
				}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionTerminalService.savePromotionTerminalBatch(pmPromotionTerminalDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList())){
			List<PmPromotionConditionDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionConditionDomain>();
			for (PmPromotionCondition pmPromotionCondition : pmPromotion.getPmPromotionConditionList()) {
				pmPromotionCondition.setPromotionCode(promotionCode);
				PmPromotionConditionDomain pmPromotionTerminalDomain = new PmPromotionConditionDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionCondition);
					pmPromotionTerminalDomain.setPpcId(null);
					pmPromotionTerminalDomain.setPpcCode(null);
				} catch (Exception e) {
					
				}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionConditionService.savePromotionConditionBatch(pmPromotionTerminalDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDiscountList())){
			List<PmPromotionDiscountDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionDiscountDomain>();
			for (PmPromotionDiscount pmPromotionRangelist : pmPromotion.getPmPromotionDiscountList()) {
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionDiscountDomain pmPromotionTerminalDomain = new PmPromotionDiscountDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpdId(null);
					pmPromotionTerminalDomain.setPpdCode(null);
				} catch (Exception e) {
					
				}
				// Discount sub-lists are attached to their discount and saved together with it.
				// Their ppdCode is cleared as well, so the link to the parent discount has to come
				// from that nesting, not from the copied code.
				if(ListUtil.isNotEmpty(pmPromotionRangelist.getPmPromotionDiscountlistList())) {
					List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = new ArrayList<PmPromotionDiscountlistDomain>();
					for(PmPromotionDiscountlist pmPromotionDiscountlist: pmPromotionRangelist.getPmPromotionDiscountlistList()) {
						pmPromotionDiscountlist.setPromotionCode(promotionCode);
						PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain = new PmPromotionDiscountlistDomain();
						try {
							BeanUtils.copyAllPropertys(pmPromotionDiscountlistDomain, pmPromotionDiscountlist);
							pmPromotionDiscountlistDomain.setPpdlId(null);
							pmPromotionDiscountlistDomain.setPpdlCode(null);
							pmPromotionDiscountlistDomain.setPpdCode(null);
						} catch (Exception e) {
							
						}
						pmPromotionDiscountlistList.add(pmPromotionDiscountlistDomain);
					}
					pmPromotionTerminalDomain.setPmPromotionDiscountlistList(pmPromotionDiscountlistList);
				}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionDiscountService.savePromotionDiscountBatch(pmPromotionTerminalDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionMemList())){
			List<PmPromotionMemDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionMemDomain>();
			for (PmPromotionMem pmPromotionRangelist : pmPromotion.getPmPromotionMemList()) {
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionMemDomain pmPromotionTerminalDomain = new PmPromotionMemDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpmemId(null);
					pmPromotionTerminalDomain.setPpmemCode(null);
				} catch (Exception e) {
					
				}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionMemService.savePromotionMemBatch(pmPromotionTerminalDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionSupList())){
			List<PmPromotionSupDomain>  pmPromotionSupDomainList = new ArrayList<PmPromotionSupDomain>();
			for (PmPromotionSup pmPromotionSup : pmPromotion.getPmPromotionSupList()) {
				pmPromotionSup.setPromotionCode(promotionCode);
				PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionSupDomain, pmPromotionSup);
					pmPromotionSupDomain.setPpsupId(null);
					pmPromotionSupDomain.setPpsupCode(null);
				} catch (Exception e) {
					
				}
				pmPromotionSupDomainList.add(pmPromotionSupDomain);
			}
			pmPromotionSupService.savePromotionSupBatch(pmPromotionSupDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDisList())){
			List<PmPromotionDisDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionDisDomain>();
			for (PmPromotionDis pmPromotionDis : pmPromotion.getPmPromotionDisList()) {
				pmPromotionDis.setPromotionCode(promotionCode);
				PmPromotionDisDomain pmPromotionTerminalDomain = new PmPromotionDisDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionDis);
					pmPromotionTerminalDomain.setPpdisId(null);
					pmPromotionTerminalDomain.setPpdisCode(null);
				} catch (Exception e) {
					
				}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionDisService.savePromotionDisBatch(pmPromotionTerminalDomainList);
		}
	}
	
	
	/**
	 * Builds a user coupon from the promotion-in data and then from the order callback, so fields
	 * present on both take the callback's values; the order code is then always set from the
	 * contract bill code. Returns null when either input is null.
	 */
	private String saveUser(OrderCallBackBean orderCallBackBean , PmPromotionInDomain pmPromotionInDomain) {
		if(null == orderCallBackBean || null == pmPromotionInDomain) {
			return null;
		}
		PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
		try {
			BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
			BeanUtils.copyAllPropertys(pmUserCouponDomain,orderCallBackBean);
		} catch (Exception e) {
			
		}
		pmUserCouponDomain.setUsercouponOcode(orderCallBackBean.getContractBillcode());
		return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
	}
 

	@Override
	public void updateSendNum(String tenantCode, String promotionCode, int num) throws ApiException {
			// Order is model table, then the promotion-in record, then the cached counter; the
			// cache step is the only one that takes the distributed lock and can throw after the
			// two stores are already updated.
			updateSendNumPromotionModel(tenantCode,promotionCode,num);
			pmPromotionInService.updateSendNum(tenantCode, promotionCode, num);
			updateNumd(tenantCode, promotionCode, num);
	}
 
	private void updateNumd(String tenantCode, String promotionCode, int num) {
		updateNumd(tenantCode, promotionCode, num,0);
	}
	
	private void updateNumd(String tenantCode, String promotionCode, int num,int c) {
		// distributed lock on the promotion; retries after a random pause, gives up after 100 attempts
	  String cacheKey = promotionCode + "-" + tenantCode;
	    // Lock key is per promotion and tenant with a 2-second expiry, so a holder that dies
	    // without reaching the delete at the end frees the lock within seconds. Attempt counter c
	    // starts at 0; on failure the method sleeps 100 to 499 ms and recurses, throwing after the
	    // 101st failed try, which takes roughly 10 to 50 seconds.
	    boolean flag = DisUtil.setnx("PmPromotionInDomain-d-"+ promotionCode + "-" + tenantCode, promotionCode + "-" + tenantCode, 2);
	    if (!flag) {
	        if (c == 100) {
	        	throw new ApiException("获取锁失败，数据回滚");
	        }
	        try {
				Thread.sleep(ThreadLocalRandom.current().nextLong(100, 500));
			} catch (InterruptedException e) {
				// An interrupt during the back-off ends the retry loop with an ApiException
				// instead of trying again.
				throw new ApiException("线程错误，数据回滚");
			}
	       // Retry is recursive, so each failed attempt adds a stack frame; the cap of 100 bounds
	       // the depth.
	       updateNumd( tenantCode,  promotionCode,  num, c+1);
	        return;
	    }
        // This reads the standalone "pm-promotion-" key, while the write below updates both that
        // key and the "pm-promotion" map entry, so the two cached copies end up holding the same
        // counter.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if(null!=pmPromotionInDomain){
        	// A null counter counts as 0 before adding num, so the first update yields num rather
        	// than failing on unboxing.
        	if(null == pmPromotionInDomain.getCouponOnceNumd()) {
        		pmPromotionInDomain.setCouponOnceNumd(0);
        	}
        	pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() +num);
        	DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        	DisUtil.setVer("pm-promotion-"+cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }else{
        	// When neither cached copy exists the counter is not rebuilt; only an error is logged
        	// and the lock is still released.
        	logger.error("pm.PmPromotionServiceImpl.updateSendNum.pmPromotionInDomain.pmPromotionInDomain.null",cacheKey);
        }
 		// Releases the lock on the success and missing-cache paths; an exception thrown between
 		// acquiring and here leaves the key until its 2-second expiry.
 		DisUtil.del("PmPromotionInDomain-d-"+ promotionCode + "-" + tenantCode);
	}
	
	
	@Override
	public List<PmChannelsend> updateSendNump(String tenantCode, String promotionCode, int num) throws ApiException {
		updateSendNumPromotionpModel(tenantCode,promotionCode,num);
		pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		
		String cacheKey = promotionCode + "-" + tenantCode;
        // Unlike updateNumd, this increment reads and writes only the "pm-promotion" map entry and
        // takes no lock, and it always adds 1 whatever num is.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null!=pmPromotionInDomain){
        	if(null == pmPromotionInDomain.getCouponOnceNump()) {
        		pmPromotionInDomain.setCouponOnceNump(0);
        	}
        	pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() +1);
        	DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
        
        PmPromotion pmPromotion  = getPromotionByCode(tenantCode,promotionCode);
        if(null == pmPromotion) {
        	return null;
        }
        // A null confirm flag counts as 0; a value of 1 means the promotion is not moved to state
        // 1 here and nothing is returned for sending.
        if(null == pmPromotion.getPromotionOkconf()) {
        	pmPromotion.setPromotionOkconf(0);
        }
        if(1 == pmPromotion.getPromotionOkconf()) {
        	return null;
        }
        
        if(null == pmPromotion.getCouponOnceNump()) {
        	pmPromotion.setCouponOnceNump(0);
        }
        // Compares the count from the promotion row with getCouponOnceNumso; the state change and
        // send list are produced only when they match exactly, so a count that passes the target
        // without hitting it never triggers it.
        if(pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()) {
        	return null;
        }
        
        
        // State goes to 1 (from 0, passed as the last argument) both in the promotion table and in
        // the promotion-in record before the send list is built, and the in-memory copy is set to
        // match.
        updateStatePromotionpModel(tenantCode,promotionCode,1,0);
      
        pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
        pmPromotion.setPromotionState(1);
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        // Returns a single-element send list with operation "send"; callers get null on every
        // earlier exit.
        return buidPmChannelsend(list , "send");
	}

	
	@Override
	public void updatePromotionOcodeByCode(String tenantCode, String promotionCode, String promotionOcode) throws ApiException {
		// All three values are required; a blank one is logged and the update is skipped without
		// an exception.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(promotionOcode)){
        	logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("promotionOcode", promotionOcode);
        pmPromotionMapper.updatePromotionOcodeByCode(map);
	}
	
 
	@Override
	public void updatePromotionMemoByCode(String tenantCode, String promotionCode, String memo) throws ApiException {
		// Memo may be blank or null and is written as given; only tenant and promotion code are
		// required.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)){
        	logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("memo", memo);
        pmPromotionMapper.updatePromotionMemoByCode(map);
	}
 
	  
	@Override
	public void sendPromotionGoods(Integer promotionId)throws ApiException{
		// The promotion is looked up by id and sent as an "updataGs" operation; the send is queued
		// on the shared send pool only when the built list is non-empty.
		PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		List<PmChannelsend> resendList = buidPmChannelsend(list , "updataGs");
		 if(ListUtil.isNotEmpty(resendList)){
			 PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),resendList));
		 }
	}
	
	 
	@Override
	public void sendPromotionDeleteGoods(Integer promotionId)throws ApiException{
		 PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> promotionList = new ArrayList<PmPromotion>();
		promotionList.add(pmPromotion);
		// Same as sendPromotionGoods but with the "deleteGs" operation.
		List<PmChannelsend> pmChannelsendList = buidPmChannelsend(promotionList , "deleteGs");
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			 PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),pmChannelsendList));
		}
	}
	
	 
	@Override
	public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,
			Integer dataOpnextbillstate) throws ApiException {
		// Memo and state are passed to the mapper as given, null included; only tenant and
		// promotion code are checked.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)){
        	logger.error("pm.PmPromotionServiceImpl.updatePromotionDataOpnextbillstate.null");
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("memo", memo);
        map.put("dataOpnextbillstate", dataOpnextbillstate);
        pmPromotionMapper.updatePromotionDataOpnextbillstate(map);
		
	}

    /**
     * Copies the identifying fields, time range and PmBean of each promotion into the shape used
     * by the shopping side; an empty input gives null, not an empty list.
     */
    private List<PromotionForOcReDomain> makePromotionList(List<PmPromotionInDomain> pmPromotionInDomainList) {
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        List<PromotionForOcReDomain> pmPromotionList = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            PromotionForOcReDomain pr = new PromotionForOcReDomain();
            pr.setPbCode(pmPromotionInDomain.getPbCode());
            pr.setPbName(pmPromotionInDomain.getPbName());
            pr.setPromotionCode(pmPromotionInDomain.getPromotionCode());
            pr.setPromotionName(pmPromotionInDomain.getPromotionName());
            pr.setPromotionInType(pmPromotionInDomain.getPromotionInType());
            pr.setPmBean(pmPromotionInDomain.getPmBean());
            pr.setTenantCode(pmPromotionInDomain.getTenantCode());
            pr.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
            pr.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
            pmPromotionList.add(pr);
        }
        return pmPromotionList;
    }

    @Override
    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
        // A null result means an empty shopping list, a missing check bean, or that goods pricing
        // returned nothing.
        if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
            return null;
        }
        //计算商品优惠
        ocShoppingDomainList = makePmGoods(ocShoppingDomainList, pmCheckBean);
        if(ListUtil.isEmpty(ocShoppingDomainList)){
            logger.error("pm.PmPromotionServiceImpl.checkPromotionForShoppingList", "isnull");
            return null;
        }
        return ocShoppingDomainList;
    }

    private void checkShoppingGoods(PmCheckBean pmCheckBean, OcShoppingDomain ocShoppingDomain) {
        if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
            logger.error("pm.PmPromotionServiceImpl.checkShoppingGoods", "isnull");
            return;
        }
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
            ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
            // calcPm returns its argument, so this is null only when the package itself is null.
            if(null!=calcPm(ocShoppingpackgeDomain)){
                // The package's discount money becomes the goods promotion money before the
                // per-goods prices are set.
                ocShoppingpackgeDomain.setGoodsPmoney(ocShoppingpackgeDomain.getDisMoney());
                makeNprice(ocShoppingpackgeDomain, pmCheckBean);
            }
        }
    }
    private void makeNprice(OcShoppingpackgeDomain ocShoppingpackgeDomain, PmCheckBean pmCheckBean) {
        if (null == ocShoppingpackgeDomain || null == ocShoppingpackgeDomain.getPromotionInType() || ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
            logger.error("pm.PmPromotionServiceImpl.makeNprice", "isnull");
            return;
        }
        // Package codes "0007" and "0024" are checked separately, and the type "5" pass below also
        // runs for either of them.
        if ("0007".equals(ocShoppingpackgeDomain.getPbCode())) {
            for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                if (!StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                    continue;
                }
                String appPkey = ocShoppingpackgeDomain.getPromotionCode() + "-" + ocShoppingGoodsDomain.getTenantCode();
                List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-" + appPkey, PmPromotionRangelist.class);
                if (ListUtil.isEmpty(pmPromotionRangelistList)) {
                    // An empty range list for one goods line stops the whole method, so later
                    // goods and the "0024" and type "5" passes below are not run.
                    return;
                }
                for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
                    // getSkuNo() must not be null here, or the comparison throws.
                    if (!ocShoppingGoodsDomain.getSkuNo().equals(pmPromotionRangelist.getRangeCode())) {
                        continue;
                    }
                    if (null != pmPromotionRangelist.getDiscountAmount1()) {
                        // A matching row without a first discount amount leaves the current price;
                        // when several rows match, the last one with an amount wins.
                        ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                    }
                }
            }
        }
        if ("0024".equals(ocShoppingpackgeDomain.getPbCode())) {
            for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
                    continue;
                }
                for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
                    if (null == promotionForOcReDomain) {
                        continue;
                    }
                    makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheckBean);
                }
            }
        }

        if (!"5".equals(ocShoppingpackgeDomain.getPromotionInType())) {
            return;
        }
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
            if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
                continue;
            }
            for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
                if (null == promotionForOcReDomain) {
                    continue;
                }
                // Only promotions with code "0022" that match the goods' own selected promotion
                // are repriced.
                if (!StringUtils.equals(promotionForOcReDomain.getPbCode(), "0022") || !StringUtils.equals(promotionForOcReDomain.getPromotionCode(), ocShoppingGoodsDomain.getShoppingGoodsPm())) {
                    continue;
                }
                makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheckBean);
            }
        }

    }

    private void makeNprice(PromotionForOcReDomain promotionForOcReDomain, OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean) {
        if (null == ocShoppingGoodsDomain) {
            return;
        }
            String appPkey = "pm-promotion-" + promotionForOcReDomain.getPromotionCode() + "-" + ocShoppingGoodsDomain.getTenantCode();
            // Reads the promotion from the cache by code and goods tenant; a cache miss gives
            // null, and makeRandListPrice then returns without changes.
            PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson(appPkey, PmPromotionInDomain.class);
            makeRandListPrice(pmPromotionInDomain, ocShoppingGoodsDomain, pmCheckBean);
            // No price change unless nummap holds an entry for this promotion code.
            if (!MapUtil.isNotEmpty(pmCheckBean.getNummap()) || null == pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode())) {
                return;
            }
            // Applies the first discount amount that makeRandListPrice stored under this promotion
            // code, if any, as the goods' new price.
            ocShoppingGoodsDomain.setPricesetNprice(pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode()).getDiscountAmount1());
    }

    private void makeRandListPrice(PmPromotionInDomain pmPromotionInDomain, Object obj, PmCheckBean pmCheckBean) {
        if (null == pmPromotionInDomain || null == pmCheckBean || null == pmCheckBean.getUserBean()) {
            return;
        }
        Map<String, Object> userMap=pmCheckBean.getUserBean().getUserMap();

        String checkPrice = "1";
        if(!MapUtil.isEmpty(userMap)&&userMap.get("checkPrice")!=null) {
            checkPrice=(String) userMap.get("checkPrice");
        }
        // A checkPrice of "0" in the user map turns off range pricing; a missing value counts as
        // "1".
        if (null != checkPrice&&"0".equals(checkPrice)) {
            return;
        }
        String appPkey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-" + appPkey, PmPromotionRangelist.class);
        if (ListUtil.isEmpty(pmPromotionRangelistList)) {
            return;
        }
        Map<String, PmBean> nummap = pmCheckBean.getNummap();
        if (null == nummap) {
            nummap = new HashMap<>();
            pmCheckBean.setNummap(nummap);
        }
        // One PmBean per promotion code is shared through nummap, so a later goods line with the
        // same promotion overwrites the amounts set by an earlier one.
        PmBean pmBean = nummap.get(pmPromotionInDomain.getPromotionCode());
        if (null == pmBean) {
            pmBean = new PmBean();
            nummap.put(pmPromotionInDomain.getPromotionCode(), pmBean);
        }
        // The bean is attached before any row is checked, so it is set even when no row matches
        // and its amounts stay as they were.
        pmPromotionInDomain.setPmBean(pmBean);
        String num = null;
        PmPromotionInDomain copyPmPromotionInDomain = null;
        if (null != pmCheckBean && null != pmCheckBean.getUserBean()) {//获取会员数量
            if (StringUtils.isNotBlank(pmCheckBean.getUserBean().getMemberCode())) {
                num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), pmCheckBean.getUserBean().getMemberCode());
            } else {
                logger.error("pm.PmPromotionServiceImpl.makeRandListPrice.memberCode", "isnull");
            }
            if (StringUtils.isBlank(num)) {
                num = "0";
            }
            copyPmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + appPkey, PmPromotionInDomain.class);
        }
        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
            // The range type does not change inside the loop, so a null or type-0 range skips
            // every row.
            if (null == pmPromotionInDomain.getRangeType() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()) {
                continue;
            }
            String rKey = "";
            String pprlTerm = pmPromotionRangelist.getPprlTerm();
            // Types 1 and 6 leave rKey empty, so every row is skipped for them.
            if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "pntreeCode");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "brandCode");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "classtreeCode");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "skuNo");
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {
                rKey = (String) BeanUtils.forceGetProperty(obj, "goodsNo");
            }
            if (StringUtils.isBlank(rKey)) {
                continue;
            }
            if (StringUtils.isBlank(pprlTerm)) {
                pprlTerm = "=";
            }
            if (null != pmCheckBean && null != pmCheckBean.getUserBean()) {//防止同一商品在此会员 参与优惠活动次数超限
                if (null != copyPmPromotionInDomain && null != copyPmPromotionInDomain.getCouponOnceNumd() && !"".equals(copyPmPromotionInDomain.getCouponOnceNumd())) {// 可用优惠券每多少金额

                    pmBean.setCouponOnceNumd(copyPmPromotionInDomain.getCouponOnceNumd());//每多少金额用多少张券
                }

                pmBean.setPromotionFrequency(pmPromotionRangelist.getCouponOnceUnum());//每人可优惠商品数
                // num is "0" when the member count is missing or blank, so this only fails on a
                // non-numeric stored value.
                pmBean.setUserNum(Integer.valueOf(num));     //会员优惠次数
                pmBean.setCouponOnceNums(pmPromotionRangelist.getCouponOnceNums());//优惠券 可用数量
                // Skips a row once the member's stored count has reached the per-person limit; a
                // limit of null or zero means no limit. For example, a limit of 2 with a stored
                // count of "2" skips the row.
                if (null != pmPromotionRangelist.getCouponOnceUnum() && pmPromotionRangelist.getCouponOnceUnum() > 0 && null != num && Integer.valueOf(num) >= pmPromotionRangelist.getCouponOnceUnum()) {

                    continue;
                }
            }
            //等于
            if ("=".equals(pprlTerm)) {
                if (!rKey.equals(pmPromotionRangelist.getRangeCode())) {
                    // In "=" mode the first range row whose code differs from rKey ends the whole
                    // method, so later rows are never checked; row order in the cached list
                    // decides whether a match is reached.
                    return;
                }
                pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
                pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
                pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
                pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
                pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
                pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
            //不等于
            } else {
                // In the not-equal mode a row whose code equals rKey ends the method, leaving
                // pmBean with whatever an earlier row wrote.
                if (rKey.equals(pmPromotionRangelist.getRangeCode())) {
                    return;
                }
                pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
                pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
                pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
                pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
                pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
                pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
            }
        }

    }


    private String getNextMsg(BigDecimal condAmount, BigDecimal discAmount, Integer discType, BigDecimal amout, String op) {
        DecimalFormat df2 = new DecimalFormat("#0.00");
        if (null == discAmount) {
            // A missing discount amount is shown as 0.00.
            discAmount = BigDecimal.ZERO;
        }
        String disNextMsg = "";
        if (null != condAmount && condAmount.compareTo(BigDecimal.ZERO) > 0) {
            // Shows how much is still missing to reach the condition; for example a condition of
            // 100 and an amount of 80 gives "还差20.00" followed by op.
            disNextMsg = "还差" + df2.format(condAmount.subtract(amout)) + op + "，";
        }
        disNextMsg += "可享受";
        // discType is an Integer compared with ==, so this relies on both sides being the same
        // boxed instance.
        if (discType == PromotionConstants.DISCOUNT_TYPE_0) {//一口价
            disNextMsg += df2.format(discAmount) + "一口价";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_1) {//折扣
            DecimalFormat df = new DecimalFormat("#0.#");
            // The stored discount is divided by 10 for display; for example 85 is shown as "8.5折".
            disNextMsg += df.format(discAmount.divide(new BigDecimal("10"))) + "折";

        } else if (discType == PromotionConstants.DISCOUNT_TYPE_2) {//返现
            disNextMsg += df2.format(discAmount) + "返现";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_3) {//优惠
            disNextMsg += df2.format(discAmount) + "优惠";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_4) {//包邮
            disNextMsg += "包邮";
        } else if (discType == PromotionConstants.DISCOUNT_TYPE_5) {//赠品
            disNextMsg += "赠品";
        }
        return disNextMsg;

    }

    public static void main111(String[] args){
        OcShoppingpackgeDomain ocShoppingpackgeDomain=new OcShoppingpackgeDomain();
        ocShoppingpackgeDomain.setPromotionInType("5");
        if(!"5".equals(ocShoppingpackgeDomain.getPromotionInType())|| !"0024".equals(ocShoppingpackgeDomain.getPbCode())){
            System.out.println("====");
        }

    }

    private OcShoppingpackgeDomain calcPm(OcShoppingpackgeDomain ocShoppingpackgeDomain) {
        if (null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())) {
            // A package without a promotion code is returned unchanged.
            return ocShoppingpackgeDomain;
        }
        calBasePm(ocShoppingpackgeDomain, false);
        return ocShoppingpackgeDomain;
    }

    /**
     * Looks up the base promotion settings by pbCode and tenant code in the cached map
     * "pm-promotion-base".
     */
    private PmPromotionBase getPromotionBase( String pbCode, String tenantCode) {
        String base="pm-promotion-base";
        PmPromotionBase pmPromotionBase = (PmPromotionBase) DisUtil.getMapJson(base, pbCode + "-" + tenantCode, PmPromotionBase.class);
        // 找不到租户自己的配置时回退到默认租户
        if (null == pmPromotionBase && !"00000000".equals(tenantCode)) {
            // A missing entry for the tenant falls back to the entry for tenant "00000000"; for
            // that tenant itself there is only one lookup.
            pmPromotionBase = (PmPromotionBase) DisUtil.getMapJson(base, pbCode + "-00000000", PmPromotionBase.class);
        }
        return pmPromotionBase;
    }


    /**
     * 计算公共部分
     */
    private PmCalcBean calBasePm(PmCalcBean pmCalcBean, boolean checkFlag) {
        // A null bean gives null, and callers must handle that. A bean with a blank promotion code
        // is returned unchanged instead, so these two inputs produce different results.
        if (null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmCalcBean isnull");
            return null;
        }
        if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmCalcBean.getPromotionCode isnull");

            return pmCalcBean;
        }
        // The cache key is "<promotionCode>-<tenantCode>". For example, promotion P001 and tenant
        // T01 give "P001-T01". Promotion data is then read from "pm-promotion-P001-T01", and the
        // condition and discount lists are read from hash fields keyed "P001-T01".
        String cacheKey = pmCalcBean.getPromotionCode()+"-"+pmCalcBean.getTenantCode();
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            // The promotion code is cleared on the caller's bean before null is returned. A caller
            // that still holds the bean sees the promotion as removed even though it gets no
            // result back.
            pmCalcBean.setPromotionCode("");
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain",cacheKey);
            return null;
        }
        // For in-types "5" and "2", the bean is returned untouched, with no fold, gift or sku maps
        // set, even though an error is logged.
        if ("5".equals(pmPromotionInDomain.getPromotionInType()) || "2".equals(pmPromotionInDomain.getPromotionInType()) ) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmCalcBean.getPromotionInType.1 isnull");
            return pmCalcBean;
        }
        PmPromotionCondition pmPromotionCondition = null;
        // Only the first cached condition is used. Any further entries in the list are ignored.
        List<PmPromotionCondition> list = DisUtil.getMapListJson("pm-promotion_condition", cacheKey, PmPromotionCondition.class);
        if (ListUtil.isNotEmpty(list)) {
            pmPromotionCondition = list.get(0);
        }
        if (null == pmPromotionCondition) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",cacheKey);
            return null;
        }
        String op = "元";
        String opmsg = "已享受";
        PmPromotionDiscount nextPmPromotionDiscount = null;
        List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount", cacheKey, PmPromotionDiscount.class);

        if (ListUtil.isEmpty(dislists)) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
            return null;
        }
        // Only the first discount tier's type is checked. When it equals DISCOUNT_TYPE_10, the
        // bean is returned before sorting, before the range lookup and before any fold or gift map
        // is written.
        if (dislists.get(0).getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {
            return pmCalcBean;
        }
        // The discount tiers are sorted in place before any threshold check. Both makeSkuBeanList
        // and checkskuPm receive this sorted list, so the order they see depends on this call.
        sortDiscountlists(dislists);
        BigDecimal sumMoney = BigDecimal.ZERO;
        BigDecimal sumNum = BigDecimal.ZERO;

        String multisingleprod = "0"; // 是否满足多件 0：不满足 1：满足
        String wholenode = "0";  // 是否包含整单 0：不包含 1：包含

        // The promotion type is looked up with the promotion code and target code from the cached
        // domain, not from the bean. If no type is found, the range and sku steps are all skipped
        // and the bean is returned as it came in.
        PmPromotionType promotionTypeByCode = pmPromotionTypeService.getPromotionTypeByCode(pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTargetCode());
        logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition.promotionTypeByCode", JsonUtil.buildNormalBinder().toJson(promotionTypeByCode));
        if (null != promotionTypeByCode) {
            Map<String, Object> map = new HashMap();
            map.put("tenantCode", pmCalcBean.getTenantCode());
            map.put("promotionCode", pmCalcBean.getPromotionCode());
            // Only range rows whose term is "=" are loaded. If no such row exists, the method
            // returns null, even though condition and discount data are present.
            map.put("pprlTerm", "=");
            QueryResult<PmPromotionRangelist> pmPromotionRangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
            if (ListUtil.isEmpty(pmPromotionRangelistQueryResult.getList())) {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionRangelistQueryResult", map);
                return null;
            }

            // The wholenode branches later test pmOrderDomain for null, but it is already
            // dereferenced here. A null order domain therefore fails at this point and never
            // reaches those checks.
            PmOrderDomain pmOrderDomain = pmCalcBean.getPmOrderDomain();
            List<SkuBean> skuBeanList = pmOrderDomain.getSkuBeanList();
            // Collectors.groupingBy throws a NullPointerException when a classifier returns null.
            // So every SkuBean in the order needs a non-null skuNo, classtreeCode,
            // classtreeShopname, classtreeShopcode and ginfoCode. A single missing value aborts
            // the whole calculation, even if the promotion never ranges on that field.
            Map<String, List<SkuBean>> mapBySkuNo = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getSkuNo));
            Map<String, List<SkuBean>> mapByClasstreeCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeCode));
            Map<String, List<SkuBean>> mapByClasstreeShopname = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopname));
            Map<String, List<SkuBean>> mapByClasstreeShopcode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopcode));
            Map<String, List<SkuBean>> mapByGinfoCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getGinfoCode));

            // Fold and gift results from earlier promotions (the ...MapAll maps) are copied into
            // fresh maps. Every later write goes to the copies, so the caller's accumulated maps
            // are never changed.
            Map<String, Object> FullFoldMap = new HashMap<String, Object>();
            Map<String, Object> FullGiftMap = new HashMap<String, Object>();
            if (MapUtil.isNotEmpty(pmCalcBean.getFullFoldMapAll())) {
                FullFoldMap.putAll(pmCalcBean.getFullFoldMapAll());
            }
            if (MapUtil.isNotEmpty(pmCalcBean.getFullGiftMapAll())) {
                FullGiftMap.putAll(pmCalcBean.getFullGiftMapAll());
            }

            // sku商品信息
            Map<String, PmSkuDomain> skuGoodsMap = new HashMap<String, PmSkuDomain>();
            Map<String, Object> skuNoMap = new HashMap();
            Map<String,Object> classtreeCodeMap = new HashMap<>();
            Map<String,Object> classtreeShopnameMap = new HashMap<>();
            Map<String,Object> classtreeShopcodeMap = new HashMap<>();
            Map<String,Object> ginfoCodeMap = new HashMap<>();

            // Range rows are bucketed by the order field named in pprlOpurl. A row with any other
            // opurl value is ignored. Because each map is keyed by rangeCode, two rows for the
            // same code keep only the last pprlCode.
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistQueryResult.getList()) {
                if ("skuNo".equals(pmPromotionRangelist.getPprlOpurl())) {
                    skuNoMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    classtreeCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl())) {
                    classtreeShopnameMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    classtreeShopcodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
                if ("ginfoCode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    ginfoCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
                }
            }
            // This copy exists so the lambdas below can capture the condition; they require an
            // effectively final variable.
            PmPromotionCondition pmPromotionConditionNew = pmPromotionCondition;
            List<SkuBean> skusbl = new ArrayList<>();
            // In the mode with neither multisingleprod nor wholenode set, each matched range group
            // is priced on its own through a separate makeSkuBeanList call. Unlike the other three
            // modes there is no skuNo de-duplication, so a sku that matches several range kinds
            // (for example its skuNo and its ginfoCode) is passed in once per match.
            if ("0".equals(promotionTypeByCode.getMultisingleprod()) && "0".equals(promotionTypeByCode.getWholenode())) {
                skuNoMap.forEach((key, value) -> {
                    if (mapBySkuNo.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapBySkuNo.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                classtreeCodeMap.forEach((key, value) -> {
                    if (mapByClasstreeCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                classtreeShopnameMap.forEach((key, value) -> {
                    if (mapByClasstreeShopname.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                classtreeShopcodeMap.forEach((key, value) -> {
                    if (mapByClasstreeShopcode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
                ginfoCodeMap.forEach((key, value) -> {
                    if (mapByGinfoCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                        List<SkuBean> skuBeanNew = new ArrayList<>();
                        makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeans11, skuBeanNew);
                    }
                });
            }
            // In wholenode mode, the threshold is tested against the whole order's amount and
            // quantity, not against the sum of the matching skus. If pmOrderDomain were null, both
            // sums would stay ZERO.
            if ("0".equals(promotionTypeByCode.getMultisingleprod()) && "1".equals(promotionTypeByCode.getWholenode())) {
                Map<String,Object> objectMap = new HashMap<>();
                if (null != pmOrderDomain) {
                    sumMoney = pmOrderDomain.getSumOrderAmt();
                    sumNum = pmOrderDomain.getSumOrderNum();
                }
                // When the order total does not meet the condition, no sku is evaluated. The fold
                // and gift maps then hold only what was carried over from the ...MapAll inputs.
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney, sumNum);
                if (b) {
                    List<SkuBean> skuBeanNew = new ArrayList<>();
                    // Matched skus are collected in range-kind order: skuNo first, then
                    // classtreeCode, classtreeShopname, classtreeShopcode and ginfoCode. objectMap
                    // keeps the first appearance of each skuNo, so a sku matched by several kinds
                    // enters the list only once. The skuNo pass does not check objectMap, so the
                    // duplicate lines of one skuNo that groupingBy keeps together are all added.
                    skuNoMap.forEach((key, value) -> {
                        if (mapBySkuNo.containsKey(key)) {
                            List<SkuBean> skuBeans = mapBySkuNo.get(key);
                            if (ListUtil.isNotEmpty(skuBeans)) {
                                for (SkuBean skuBean : skuBeans) {
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanNew.add(skuBean);
                                }
                            }

                        }
                    });
                    classtreeCodeMap.forEach((key, value) -> {
                        if (mapByClasstreeCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopnameMap.forEach((key, value) -> {
                        if (mapByClasstreeShopname.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopcodeMap.forEach((key, value) -> {
                        if (mapByClasstreeShopcode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    ginfoCodeMap.forEach((key, value) -> {
                        if (mapByGinfoCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });

                    List<SkuBean> skuBeans1 = new ArrayList<>();
                    // The de-duplicated matching skus are priced together against the order-level
                    // sumMoney and sumNum.
                    makeAllSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeanNew, skuBeans1,sumMoney,sumNum);
                }
            }
            // The multi-item mode without wholenode gathers every matched sku, de-duplicated by
            // skuNo in the same order as above, into one list. That list goes through a single
            // makeSkuBeanList call, so the condition applies to the matching items as a group and
            // not per range entry.
            if ("1".equals(promotionTypeByCode.getMultisingleprod()) && "0".equals(promotionTypeByCode.getWholenode())) {
                List<SkuBean> skuBeanAll = new ArrayList<>();
                Map<String,Object> objectMap = new HashMap<>();
                skuNoMap.forEach((key, value) -> {
                    if (mapBySkuNo.containsKey(key)) {
                        List<SkuBean> skuBeans = mapBySkuNo.get(key);
                        if (ListUtil.isNotEmpty(skuBeans)) {
                            for (SkuBean skuBean : skuBeans) {
                                objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                skuBeanAll.add(skuBean);
                            }
                        }
                    }
                });
                classtreeCodeMap.forEach((key, value) -> {
                    if (mapByClasstreeCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });

                classtreeShopnameMap.forEach((key, value) -> {
                    if (mapByClasstreeShopname.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });
                classtreeShopcodeMap.forEach((key, value) -> {
                    if (mapByClasstreeShopcode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });
                ginfoCodeMap.forEach((key, value) -> {
                    if (mapByGinfoCode.containsKey(key)) {
                        List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                        if (ListUtil.isNotEmpty(skuBeans11)) {
                            for (SkuBean skuBean : skuBeans11) {
                                if(!objectMap.containsKey(skuBean.getSkuNo())){
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanAll.add(skuBean);
                                }
                            }
                        }
                    }
                });
                List<SkuBean> skuBeans1 = new ArrayList<>();
                makeSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeanAll, skuBeans1);

            }
            // Same collection as the wholenode branch above. The order-level totals gate the
            // promotion, and the de-duplicated matching skus are priced together through
            // makeAllSkuBeanList.
            if ("1".equals(promotionTypeByCode.getMultisingleprod()) && "1".equals(promotionTypeByCode.getWholenode())) {
                if (null != pmOrderDomain) {
                    sumMoney = pmOrderDomain.getSumOrderAmt();
                    sumNum = pmOrderDomain.getSumOrderNum();
                }
                Map<String,Object> objectMap = new HashMap<>();
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney, sumNum);
                if (b) {
                    List<SkuBean> skuBeanNew = new ArrayList<>();
                    skuNoMap.forEach((key, value) -> {
                        if (mapBySkuNo.containsKey(key)) {
                            List<SkuBean> skuBeans = mapBySkuNo.get(key);
                            if (ListUtil.isNotEmpty(skuBeans)) {
                                for (SkuBean skuBean : skuBeans) {
                                    objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                    skuBeanNew.add(skuBean);
                                }
                            }
                        }
                    });
                    classtreeCodeMap.forEach((key, value) -> {
                        if (mapByClasstreeCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopnameMap.forEach((key, value) -> {
                        if (mapByClasstreeShopname.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopname.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    classtreeShopcodeMap.forEach((key, value) -> {
                        if (mapByClasstreeShopcode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByClasstreeShopcode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });
                    ginfoCodeMap.forEach((key, value) -> {
                        if (mapByGinfoCode.containsKey(key)) {
                            List<SkuBean> skuBeans11 = mapByGinfoCode.get(key);
                            if (ListUtil.isNotEmpty(skuBeans11)) {
                                for (SkuBean skuBean : skuBeans11) {
                                    if(!objectMap.containsKey(skuBean.getSkuNo())){
                                        objectMap.put(skuBean.getSkuNo(),skuBean.getSkuNo());
                                        skuBeanNew.add(skuBean);
                                    }
                                }
                            }
                        }
                    });

                    List<SkuBean> skuBeans1 = new ArrayList<>();
                    makeAllSkuBeanList(pmCalcBean, dislists, FullFoldMap, FullGiftMap, skuGoodsMap, pmPromotionConditionNew, skuBeanNew, skuBeans1,sumMoney,sumNum);

                }
            }


            // The fold, gift and sku maps are written back to the bean only when a promotion type
            // was found. In every earlier return path they are left as they were.
            pmCalcBean.setFullFoldMap(FullFoldMap);
            pmCalcBean.setFullGiftMap(FullGiftMap);
            pmCalcBean.setSkuGoodsMap(skuGoodsMap);


        }

        return pmCalcBean;

    }

    /**
     * 1：计算 阶梯折扣满赠，需要 循环计算sku 条件是否满足
     * 2：判断skuBeans1 是否合理
     * 3：循环生成明细 bean
     */
    private void makeSkuBeanList(PmCalcBean pmCalcBean, List<PmPromotionDiscount> dislists, Map<String, Object> fullFoldMap, Map<String, Object> fullGiftMap, Map<String, PmSkuDomain> skuGoodsMap, PmPromotionCondition pmPromotionConditionNew, List<SkuBean> skuBeans1, List<SkuBean> skuBeanNew) {
        // The 0006 branch runs only when there are input SKUs. It collects the SKUs not already
        // recorded in fullFoldMap, so a SKU already given a tiered discount by an earlier
        // promotion is not discounted twice.
        if ("0006".equals(pmCalcBean.getPbCode()) && ListUtil.isNotEmpty(skuBeans1)) {
            for (SkuBean skuBean : skuBeans1) {
                if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                    skuBeanNew.add(skuBean);
                }
            }
            // skuBeanNew is shared with the caller and is only appended to here, so anything
            // already in it is also summed and allocated below.
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    // The money total is the unit price times the quantity, summed over every
                    // collected SKU. For example, 2 x 15.00 plus 1 x 70.00 gives 100.00.
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                if (null == sumNum1) sumNum1 = BigDecimal.ZERO;
                //判断是否满足一次
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney1, sumNum1);
                // The constraint type picks which total the tier lookup compares against: money
                // for type 0, quantity for type 1. For any other type, amout stays zero.
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney1;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum1;
                }
                if (b) {
                    // A null result means no tier matched, so the getDisMoney() call that follows
                    // relies on a tier having been found.
                    NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney1, pmCalcBean, false);
                    if (null != newPmCalcBean.getDisMoney()) {
                        BigDecimal disMoney = newPmCalcBean.getDisMoney();
                        //按金额比例分摊折扣到各商品，最后一个商品取余数
                        BigDecimal sum2 = BigDecimal.ZERO;
                        int size = skuBeanNew.size();
                        for (int a = 0; a < size; a++) {
                            SkuBean skuBean = skuBeanNew.get(a);
                            PmSkuDomain pmSkuDomain = new PmSkuDomain();
                            pmSkuDomain.setPromotionCode(pmCalcBean.getPromotionCode());
                            pmSkuDomain.setPromotionName(pmCalcBean.getPromotionName());
                            if (a == size - 1) {
                                pmSkuDomain.setDisMoney(disMoney.subtract(sum2));//折扣金额
                                pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                                // This divides by the quantity, so a SKU with a quantity of zero
                                // would fail here.
                                pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                                skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                            } else {
                                BigDecimal multiply = skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum());
                                BigDecimal multiply1 = multiply.multiply(disMoney).divide(sumMoney1, 2, BigDecimal.ROUND_HALF_UP);
                                sum2 = sum2.add(multiply1);
                                pmSkuDomain.setDisMoney(multiply1);//折扣金额
                                pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                                pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                                skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                            }
                            // Recording the SKU here is what makes the filter at the top of the
                            // next call skip it.
                            fullFoldMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                        }
                    }
                }
            }
        }
        // The 0001 (gift) branch works like the discount branch, except it checks and fills
        // fullGiftMap. It also copies the gift list onto pmCalcBean instead of producing per-SKU
        // prices.
        if ("0001".equals(pmCalcBean.getPbCode())) {
            if (ListUtil.isNotEmpty(skuBeans1)) {
                for (SkuBean skuBean : skuBeans1) {
                    if (!fullGiftMap.containsKey(skuBean.getSkuNo())) {
                        skuBeanNew.add(skuBean);
                    }
                }
            }
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                if (null == sumNum1) sumNum1 = BigDecimal.ZERO;
                //判断是否满足一次
                boolean b = checkskuPm(pmPromotionConditionNew, dislists, sumMoney1, sumNum1);
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney1;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum1;
                }
                if (b) {
                    NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney1, pmCalcBean, false);
                    // A gift result is recognised by having no discount money and a non-empty gift
                    // list. A percentage-discount result never takes this path.
                    if (null == newPmCalcBean.getDisMoney() && ListUtil.isNotEmpty(newPmCalcBean.getGiftList())) {
                        //满赠商品：标记参与满赠的商品
                        int size = skuBeanNew.size();
                        for (int a = 0; a < size; a++) {
                            SkuBean skuBean = skuBeanNew.get(a);
                            // Every collected SKU is marked as having taken part in the gift. This
                            // holds even though the gift quantity was worked out from the combined
                            // total.
                            fullGiftMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                        }
                        pmCalcBean.setGiftList(newPmCalcBean.getGiftList());
                    }
                }
            }
        }
    }

    /**
     * 1：计算 阶梯折扣满赠，需要 循环计算sku 条件是否满足
     * 2：判断skuBeans1 是否合理
     * 3：循环生成明细 bean
     */
    private void makeAllSkuBeanList(PmCalcBean pmCalcBean, List<PmPromotionDiscount> dislists, Map<String, Object> fullFoldMap, Map<String, Object> fullGiftMap, Map<String, PmSkuDomain> skuGoodsMap, PmPromotionCondition pmPromotionConditionNew, List<SkuBean> skuBeans1, List<SkuBean> skuBeanNew, BigDecimal sumMoney, BigDecimal sumNum) {
        // Unlike makeSkuBeanList, this variant skips the threshold check. It also takes the tier
        // amount from the caller-supplied sumMoney and sumNum rather than from the totals summed
        // locally.
        if ("0006".equals(pmCalcBean.getPbCode())) {
            if (ListUtil.isNotEmpty(skuBeans1)) {
                for (SkuBean skuBean : skuBeans1) {
                    if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                        skuBeanNew.add(skuBean);
                    }
                }
            }
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                // amout comes from the caller's totals, so tier selection can cover more goods
                // than the SKUs collected in this call.
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum;
                }
                NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney, pmCalcBean, false);
                if (null != newPmCalcBean.getDisMoney()) {
                    BigDecimal disMoney = newPmCalcBean.getDisMoney();
                    //按金额比例分摊折扣到各商品，最后一个商品取余数
                    BigDecimal sum2 = BigDecimal.ZERO;
                    int size = skuBeanNew.size();
                    for (int a = 0; a < size; a++) {
                        SkuBean skuBean = skuBeanNew.get(a);
                        PmSkuDomain pmSkuDomain = new PmSkuDomain();
                        if (a == size - 1) {
                            pmSkuDomain.setDisMoney(disMoney.subtract(sum2));//折扣金额
                            pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                            pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                            skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                        } else {
                            BigDecimal multiply = skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum());
                            // Each share is scaled by the locally summed sumMoney1, while the
                            // discount itself was computed from the caller's sumMoney.
                            BigDecimal multiply1 = multiply.multiply(disMoney).divide(sumMoney1, 2, BigDecimal.ROUND_HALF_UP);
                            sum2 = sum2.add(multiply1);
                            pmSkuDomain.setDisMoney(multiply1);//折扣金额
                            pmSkuDomain.setContractGoodsMoney(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()).subtract(pmSkuDomain.getDisMoney()));//实际金额
                            pmSkuDomain.setContractGoodsPrice(pmSkuDomain.getContractGoodsMoney().divide(skuBean.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));//实际售价
                            skuGoodsMap.put(skuBean.getSkuNo(), pmSkuDomain);
                        }
                        fullFoldMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                    }
                }
            }
        }
        if ("0001".equals(pmCalcBean.getPbCode())) {
            if (ListUtil.isNotEmpty(skuBeans1)) {
                for (SkuBean skuBean : skuBeans1) {
                    // In this variant the gift branch filters on fullFoldMap, but it records
                    // participation in fullGiftMap.
                    if (!fullFoldMap.containsKey(skuBean.getSkuNo())) {
                        skuBeanNew.add(skuBean);
                    }
                }
            }
            if (ListUtil.isNotEmpty(skuBeanNew)) {
                BigDecimal sumMoney1 = BigDecimal.ZERO;//条件满足金额
                BigDecimal sumNum1 = BigDecimal.ZERO;//满足数量
                BigDecimal amout = BigDecimal.ZERO;//当时满足条件
                for (SkuBean skuBean : skuBeanNew) {
                    sumMoney1 = sumMoney1.add(skuBean.getPricesetNprice().multiply(skuBean.getGoodsNum()));
                    sumNum1 = sumNum1.add(skuBean.getGoodsNum());//计算条件满足的数量
                }
                if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
                    amout = sumMoney;
                } else if (pmPromotionConditionNew.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
                    amout = sumNum;
                }
                NewPmCalcBean newPmCalcBean = makeAvgGoodsList(pmPromotionConditionNew, dislists, skuBeans1, amout, sumMoney, pmCalcBean, false);
                if (null == newPmCalcBean.getDisMoney() && ListUtil.isNotEmpty(newPmCalcBean.getGiftList())) {
                    //满赠商品：标记参与满赠的商品
                    int size = skuBeanNew.size();
                    for (int a = 0; a < size; a++) {
                        SkuBean skuBean = skuBeanNew.get(a);
                        fullGiftMap.put(skuBean.getSkuNo(), skuBean.getSkuNo());
                    }
                    pmCalcBean.setGiftList(newPmCalcBean.getGiftList());
                }
            }
        }
    }

    /**
     * 同一个价格折扣去运算
     *
     * @return 折扣金额或赠品列表，没有满足的阶梯时返回 null
     */
    private NewPmCalcBean makeAvgGoodsList(PmPromotionCondition pmPromotionCondition, List<PmPromotionDiscount> dislists, List<SkuBean> skuBeanNew, BigDecimal amout, BigDecimal sumMoney, PmCalcBean pmCalcBean, boolean falg) {
        // The method finds the first tier whose range contains amout, following list order. From
        // that tier it returns either a percentage discount amount or a gift list. It returns null
        // when no tier matches.
        NewPmCalcBean newPmCalcBean = new NewPmCalcBean();
        boolean condLimit = false;//当次是否多次条件
        int condnum = 0;//参与金额次数
        PmPromotionDiscount nextPmPromotionDiscount = null;
        // A null condLimit or condType is treated as 0 and written back onto the condition object,
        // so the caller sees the default too.
        if (null == pmPromotionCondition.getCondLimit()) {
            pmPromotionCondition.setCondLimit(0);
        }
        if (null == pmPromotionCondition.getCondType()) {
            pmPromotionCondition.setCondType(0);
        }
        PmPromotionDiscount nowPmPromotionDiscount = null;
        //需要先循环计算 满足那一个阶梯折扣，然后折扣，再分摊到子订单上
        int disSort = 0;//阶梯顺序
        int currentIndex = 0;//当前阶梯
        boolean condTypeOne = false;//满足一个周期
        DecimalFormat colNumber = new DecimalFormat("#0.#");
        for (int i = 0; i < dislists.size(); i++) {
            PmPromotionDiscount pmPromotionDiscount = dislists.get(i);
            // A missing start or end is stored back as zero, which mutates the caller's tier
            // objects.
            if (null == pmPromotionDiscount.getDiscStart()) pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
            if (null == pmPromotionDiscount.getDiscEnd()) pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
            if (null == pmPromotionDiscount.getDiscSort()) pmPromotionDiscount.setDiscSort(0);
            // Each tier covers the half-open range [discStart, discEnd). A bound of -1 removes
            // that side's limit. For example, with start 100 and end 200, an amount of 199.99
            // matches, but 200 falls through to the next tier.
            if ((pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1")) != 0 && amout.compareTo(pmPromotionDiscount.getDiscStart()) < 0) || ((amout.compareTo(pmPromotionDiscount.getDiscEnd()) >= 0) && pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1")) != 0)) {
                continue;
            }
            nowPmPromotionDiscount = pmPromotionDiscount;//当前满足阶梯
            //是否存在下一个
            if (i < (dislists.size() - 1)) {
                nextPmPromotionDiscount = dislists.get(i + 1);
            }
            disSort = nowPmPromotionDiscount.getDiscSort();//返回阶梯顺序
            currentIndex = i;//当前阶梯
            // Repetition applies only when condLimit is 1 and the matched tier is the last one.
            // The tier is then applied once for every full multiple of its start. For example, an
            // amount of 250 with a start of 100 gives condnum 2.
            if (1 == pmPromotionCondition.getCondLimit() && null == nextPmPromotionDiscount) {
                //下一个为空，当前为最后一个
                //当前有多少次条件 amout/start
                condLimit = true;
                PmPromotionDiscount pmPromotionDiscount0 = dislists.get(0);
                // For condType 1, once the amount reaches this tier's start plus the first tier's
                // start, the count is based on the first tier instead. For example, 250 / 100
                // rounded down is 2, times the first tier's amount of 1 gives 2. A missing
                // first-tier amount defaults to 1.
                if (pmPromotionCondition.getCondType() == 1 && amout.compareTo(nowPmPromotionDiscount.getDiscStart().add(pmPromotionDiscount0.getDiscStart())) >= 0) {
                    if (null == pmPromotionDiscount0.getDiscAmount()) pmPromotionDiscount0.setDiscAmount(new BigDecimal(1));
                    condTypeOne = true;
                    // Both divisions round down and fail if the divisor start is zero.
                    condnum = amout.divide(pmPromotionDiscount0.getDiscStart(), 0, BigDecimal.ROUND_DOWN).multiply(pmPromotionDiscount0.getDiscAmount()).intValue();

                } else {
                    condnum = amout.divide(nowPmPromotionDiscount.getDiscStart(), 0, BigDecimal.ROUND_DOWN).intValue();
                }
            }
            break;
        }
        //没有满足的阶梯
        if (null == nowPmPromotionDiscount) {
            nextPmPromotionDiscount = dislists.get(0);
            return null;
        }
        DecimalFormat df4 = new DecimalFormat("#0.00");
        // A missing discount amount counts as zero, which yields a zero discount or gift count
        // rather than an error.
        if (null == nowPmPromotionDiscount.getDiscAmount()) {
            nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
        }
        BigDecimal disAmout = BigDecimal.ZERO;
        if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {
            disAmout = nowPmPromotionDiscount.getDiscAmount();
            if (condLimit) {
                disAmout = nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
            }
            // Discount type 1 treats discAmount as a percentage of sumMoney, multiplied by the
            // repetition count when it applies. For example, 500 x (5 x 2) / 100 = 50.
            newPmCalcBean.setDisMoney(sumMoney.multiply(disAmout).divide(new BigDecimal("100")));
        } else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
            disAmout = nowPmPromotionDiscount.getDiscAmount();
            // For gifts under condType 1 with the first-tier rule, condnum already includes the
            // first tier's amount, so it is used directly as the gift multiplier.
            if (condLimit && pmPromotionCondition.getCondType() == 1 && condTypeOne) {
                disAmout = new BigDecimal(condnum);//当次满足还是需要继续
            } else {
                if (condLimit) {
                    disAmout = nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
                }
            }
            // The flag chooses between the multi-shop and single-shop gift builders. The discount
            // path ignores it.
            if (falg) {
                newPmCalcBean.setGiftList(makeManyShopGiftGoodsListNew(disAmout, null, skuBeanNew, pmCalcBean));
            } else {
                newPmCalcBean.setGiftList(makeShopGiftGoodsListNew(disAmout, null, skuBeanNew, pmCalcBean));
            }
        }
        return newPmCalcBean;
    }

    /**
     * This returns true only for constraint type 0 or 1, and only when the relevant total is
     * strictly above the first tier's start. An empty dislists throws on get(0).
     */
    public boolean checkskuPm(PmPromotionCondition pmPromotionCondition, List<PmPromotionDiscount> dislists, BigDecimal amout, BigDecimal sumNum) {
        boolean falg = false;
        PmPromotionDiscount nextPmPromotionDiscount = null;
        if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
            //金额
            nextPmPromotionDiscount = dislists.get(0);
            if (amout.compareTo(nextPmPromotionDiscount.getDiscStart()) > 0) {
                falg = true;
            }
        } else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
            //数量
            nextPmPromotionDiscount = dislists.get(0);
            if (sumNum.compareTo(nextPmPromotionDiscount.getDiscStart()) > 0) {
                falg = true;
            }
        }
        return falg;
    }

    /**
     * 组装赠品商品列表
     */
    private List<PmGoodsBean> makeShopGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists, PmCalcBean pmCalcBean) {
        // With no gift definitions or no calc bean, it logs and returns null instead of an empty
        // list.
        if (ListUtil.isEmpty(promotionDiscountlists) || null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
            return null;
        }
        // A null or zero multiplier counts as one round of gifts.
        if (null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum = new BigDecimal("1");
        }
        List<PmGoodsBean> pmGoodsBeanList;
        // The gifts are appended to any list already on pmCalcBean, so the gifts from repeated
        // calls accumulate in that same list.
        if (ListUtil.isEmpty(pmCalcBean.getGiftList())) {
            pmGoodsBeanList = new ArrayList<PmGoodsBean>();
        } else {
            pmGoodsBeanList = pmCalcBean.getGiftList();
        }
        for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
            PmGoodsBean pmGoodsBean = new PmGoodsBean();
            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());//价格
            if (null == pmGoodsBean.getPricesetNprice()) pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
            // Gift quantity is the multiplier times the per-round quantity, which defaults to 1.
            // For example, 2 rounds x 3 gives 6.
            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
            if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
            // The value of the gift (price x quantity) is added to the running disAmt, which must
            // already be non-null. A missing price counts as zero.
            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
            pmGoodsBean.setContractGoodsGtype("1"); //gtype =0 则表示是商品 1促销品
            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
            pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode2());
            pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
            // goodsTopnum keeps the bare multiplier, without the per-round quantity.
            pmGoodsBean.setGoodsTopnum(goodsNum);
            pmGoodsBeanList.add(pmGoodsBean);
        }
        return pmGoodsBeanList;
    }


    /**
     * Builds the gift goods list from the promotion's range records, matching the SKUs by
     * SKU number, class tree code, shop class name, shop class code and goods info code.
     * Discount records of a matched range become gifts; without them the matched SKUs
     * themselves are added as gifts.
     *
     * @param goodsNum1 gift multiplier, 1 when null or zero
     * @param promotionDiscountlists discount records of the promotion
     * @param skuBeanList SKUs to match against the ranges
     * @param pmCalcBean calculation state
     * @return the gift list, or null when nothing can be calculated
     */
    private List<PmGoodsBean> makeShopGiftGoodsListNew(BigDecimal goodsNum1, List<PmPromotionDiscountlist> promotionDiscountlists, List<SkuBean> skuBeanList, PmCalcBean pmCalcBean) {
        if (ListUtil.isEmpty(promotionDiscountlists) || null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.makeShopGiftGoodsListNew");
            return null;
        }
        // A null or zero multiplier is treated as 1, so every gift quantity below is at least the
        // configured per-range amount. A negative multiplier is not caught here and flows into the
        // quantities unchanged.
        if (null == goodsNum1 || goodsNum1.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum1 = new BigDecimal("1");
        }
        // The lambdas below can only capture effectively final variables, so the normalised
        // multiplier is copied into a final local.
        final BigDecimal goodsNum = goodsNum1;

        // When the calculation state already holds gifts, new gifts are appended to that same list
        // object, so earlier gifts are kept and the returned list is the one inside pmCalcBean.
        // Only when it is empty is a fresh list created, and that fresh list is not stored back
        // into pmCalcBean here.
        List<PmGoodsBean> pmGoodsBeanList;
        if (ListUtil.isEmpty(pmCalcBean.getGiftList())) pmGoodsBeanList = new ArrayList<>();
        else pmGoodsBeanList = pmCalcBean.getGiftList();

        // Range records are read with the term "=", meaning exact-match ranges only. Under this
        // query, a promotion with no such ranges yields null instead of an empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", pmCalcBean.getTenantCode());
        map.put("promotionCode", pmCalcBean.getPromotionCode());
        map.put("pprlTerm", "=");
        QueryResult<PmPromotionRangelist> pmPromotionRangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (ListUtil.isEmpty(pmPromotionRangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.makeShopGiftGoodsListNew.pmPromotionRangelistQueryResult", map);
            return null;
        }
        // The order domain's SKU list is read and discarded. Matching uses the skuBeanList
        // parameter, not the order's list.
        PmOrderDomain pmOrderDomain = pmCalcBean.getPmOrderDomain();
        pmOrderDomain.getSkuBeanList();


        // Each grouping throws NullPointerException if any SKU has a null value for that key,
        // because Collectors.groupingBy rejects null keys. skuBeanList must also be non-null. A
        // key shared by several SKUs groups them together, which the category branches rely on for
        // their proportional split.
        Map<String, List<SkuBean>> mapBySkuNo = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getSkuNo));
        Map<String, List<SkuBean>> mapByClasstreeCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeCode));
        Map<String, List<SkuBean>> mapByClasstreeShopname = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopname));
        Map<String, List<SkuBean>> mapByClasstreeShopcode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopcode));
        Map<String, List<SkuBean>> mapByGinfoCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getGinfoCode));

        // These maps go from a range code to the range record's pprlCode, which is later used as
        // the ppdCode that selects gift records. If two ranges of the same kind share a range
        // code, the later one overwrites the earlier.
        Map<String, Object> skuNoMap = new HashMap<>();
        Map<String, Object> classtreeCodeMap = new HashMap<>();
        Map<String, Object> classtreeShopnameMap = new HashMap<>();
        Map<String, Object> classtreeShopcodeMap = new HashMap<>();
        Map<String, Object> ginfoCodeMap = new HashMap<>();

        // Each range record is routed by pprlOpurl into exactly one map. Records with any other
        // pprlOpurl value are ignored.
        pmPromotionRangelistQueryResult.getList().forEach(pmPromotionRangelist -> {
            if ("skuNo".equals(pmPromotionRangelist.getPprlOpurl()))
                skuNoMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl()))
                classtreeCodeMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl()))
                classtreeShopnameMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl()))
                classtreeShopcodeMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
            if ("ginfoCode".equals(pmPromotionRangelist.getPprlOpurl()))
                ginfoCodeMap.put(pmPromotionRangelist.getRangeCode(), pmPromotionRangelist.getPprlCode());
        });

        // Ranges are processed by kind in a fixed order: SKU number, class tree code, shop class
        // name, shop class code, goods info code. Gifts are appended in that order. A SKU matched
        // by ranges of several kinds produces gifts once per matching range. Within one kind,
        // HashMap iteration order decides the order of the gifts.
        skuNoMap.forEach((key, value) -> {
            if (mapBySkuNo.containsKey(key)) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("tenantCode", pmCalcBean.getTenantCode());
                map1.put("promotionCode", pmCalcBean.getPromotionCode());
                map1.put("ppdCode", skuNoMap.get(key));
                // The gift records for this range are fetched by its pprlCode. When there are any,
                // they define the gifts. When there are none, the matched SKU itself becomes the
                // gift.
                QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                    for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                        // A missing per-gift quantity defaults to 1. The default is written into
                        // the fetched record itself, not a copy.
                        if (null == pmPromotionDiscountlist.getDiscountAmount1())
                            pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                        PmGoodsBean pmGoodsBean = new PmGoodsBean();
                        pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                        // The gift's unit price comes from discountAmount4 and falls back to 0
                        // when absent. A zero price adds nothing to the discount total.
                        pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                        if (null == pmGoodsBean.getPricesetNprice()) {
                            pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                        }
                        pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                        // Quantity is the multiplier times the per-gift amount, e.g. a multiplier
                        // of 2 and an amount of 3 give 6. Both operands are non-null at this
                        // point, so the null check that follows never fires.
                        pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                        if (null == pmGoodsBean.getGoodsNum()) {
                            pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                        }

                        pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                        // The discount total grows by price times quantity for every gift.
                        // pmCalcBean.getDisAmt() must already be non-null, or this throws.
                        pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                        pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                        pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                        // Every gift built here, on any path, is tagged with goods type "1".
                        pmGoodsBean.setContractGoodsGtype("1");
                        pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                        pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                        pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                        pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                        pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                        pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                        pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                        pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                        pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                        pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                        // The normalised multiplier is kept on each gift as its top number.
                        pmGoodsBean.setGoodsTopnum(goodsNum);
                        pmGoodsBeanList.add(pmGoodsBean);
                    }
                } else {
                    // Fallback gift for an SKU-number range: only the first SKU with that number
                    // is copied, even if several share it. It keeps its own quantity, which is not
                    // scaled by the multiplier.
                    PmGoodsBean pmGoodsBean = new PmGoodsBean();
                    List<SkuBean> skuBeans = mapBySkuNo.get(key);
                    try {
                        BeanUtils.copyAllPropertys(pmGoodsBean, skuBeans.get(0));
                        // The copied price and quantity default to 0 when absent. This keeps the
                        // discount-total update from failing on null.
                        if (null == pmGoodsBean.getPricesetNprice()) pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                        pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                        if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                        pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                        pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                        pmGoodsBean.setContractGoodsGtype("1");
                        pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                        pmGoodsBean.setGoodsTopnum(goodsNum);
                        pmGoodsBeanList.add(pmGoodsBean);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Class-tree-code ranges follow the same flow as the SKU-number ranges. The difference is
        // the fallback path, which spreads the multiplier across all SKUs in the matched category.
        classtreeCodeMap.forEach((key, value) -> {
            if (mapByClasstreeCode.containsKey(key)) {
                List<SkuBean> skuBeans = mapByClasstreeCode.get(key);
                // The sum of goodsNum across the matched SKUs is the denominator for the
                // proportional split below. A null goodsNum on any matched SKU throws here, and
                // the exception is not caught.
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                // This group comes from groupingBy, so it always holds at least one SKU when the
                // key matched. The check therefore always passes.
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // Each SKU gets its share of the multiplier by quantity, e.g.
                            // quantities 1 and 3 with a multiplier of 2 give 0.5 and 1.5.
                            // DECIMAL128 is needed because shares like 1/3 do not terminate. If
                            // the summed quantity is zero, this division throws
                            // ArithmeticException outside the try block, and that exception
                            // propagates to the caller.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                // The computed share replaces the quantity copied from the SKU.
                                // Unlike the SKU-number fallback, here the multiplier does scale
                                // the gift.
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Shop-class-name ranges follow the same flow as the class-tree-code ranges, including the
        // proportional fallback split.
        classtreeShopnameMap.forEach((key, value) -> {
            if (mapByClasstreeShopname.containsKey(key)) {
                List<SkuBean> skuBeans = mapByClasstreeShopname.get(key);
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopnameMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // This division throws ArithmeticException if the matched SKUs'
                            // quantities sum to zero, and the exception is not caught.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Shop-class-code ranges follow the same flow as the class-tree-code ranges, including the
        // proportional fallback split.
        classtreeShopcodeMap.forEach((key, value) -> {
            if (mapByClasstreeShopcode.containsKey(key)) {
                List<SkuBean> skuBeans = mapByClasstreeShopcode.get(key);
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopcodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // This division throws ArithmeticException if the matched SKUs'
                            // quantities sum to zero, and the exception is not caught.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
        // Goods-info-code ranges follow the same flow as the class-tree-code ranges, including the
        // proportional fallback split.
        ginfoCodeMap.forEach((key, value) -> {
            if (mapByGinfoCode.containsKey(key)) {
                List<SkuBean> skuBeans = mapByGinfoCode.get(key);
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans)) {
                    for (SkuBean skuBean : skuBeans) {
                        skuBeanNew.add(skuBean);
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if (ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", ginfoCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            if (null == pmPromotionDiscountlist.getDiscountAmount1())
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            pmGoodsBean.setContractGoodsGtype("1");
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    } else {
                        for (SkuBean skuBean : skuBeanNew) {
                            // This division throws ArithmeticException if the matched SKUs'
                            // quantities sum to zero, and the exception is not caught.
                            BigDecimal multiply = skuBean.getGoodsNum().divide(sum, MathContext.DECIMAL128).multiply(goodsNum);

                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            try {
                                BeanUtils.copyAllPropertys(pmGoodsBean, skuBean);
                                if (null == pmGoodsBean.getPricesetNprice())
                                    pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                                pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
                                pmGoodsBean.setGoodsNum(multiply);
                                if (null == pmGoodsBean.getGoodsNum()) pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                                pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));
                                pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
                                pmGoodsBean.setContractGoodsGtype("1");
                                pmGoodsBean.setShoppingGoodsPm(pmCalcBean.getPromotionCode());
                                pmGoodsBean.setGoodsTopnum(goodsNum);
                                pmGoodsBeanList.add(pmGoodsBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });

        // The result may be empty if no range matched any SKU, while earlier gifts from pmCalcBean
        // are still included. pmCalcBean's discount total has already been updated by this point.
        return pmGoodsBeanList;
    }
    /************************订单活动相关结束*******************************************/
    /**
     * 按促销范围（sku、分类、店铺分类名称、店铺分类编码、商品）匹配购买的sku，生成赠品商品列表
     * @return 赠品商品列表，参数无效或无促销范围时返回null
     */
    private List<PmGoodsBean> makeManyShopGiftGoodsListNew(BigDecimal goodsNum1,List<PmPromotionDiscountlist> promotionDiscountlists, List<SkuBean> skuBeanList,PmCalcBean pmCalcBean) {
        // An empty discount list or a null calc bean returns null rather than an empty list, so
        // callers must handle null.
        if (ListUtil.isEmpty(promotionDiscountlists) || null == pmCalcBean) {
            logger.error("pm.PmPromotionServiceImpl.makeManyShopGiftGoodsListNew.makeShopGiftGoodsListNew");
            return null;
        }
        // A null or zero multiplier becomes 1, so every gift quantity below is at least the
        // configured per-unit amount. Negative values pass through unchanged.
        if (null == goodsNum1 || goodsNum1.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum1 = new BigDecimal("1");
        }
        // The multiplier is copied into a final local because the forEach lambdas below can only
        // capture effectively final variables.
        final BigDecimal  goodsNum  =  goodsNum1;

        List<PmGoodsBean> pmGoodsBeanList;
        // An existing gift list is appended to in place rather than replaced, so gifts from
        // earlier promotions on the same calc bean are kept. An empty or null list starts fresh.
        if (ListUtil.isEmpty(pmCalcBean.getGiftList())) {
            pmGoodsBeanList = new ArrayList<PmGoodsBean>();
        } else {
            pmGoodsBeanList = pmCalcBean.getGiftList();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", pmCalcBean.getTenantCode());
        map.put("promotionCode", pmCalcBean.getPromotionCode());
        // The query filters range rows on pprlTerm "=", so only rows stored with that term take
        // part in matching.
        map.put("pprlTerm", "=");
        QueryResult<PmPromotionRangelist> pmPromotionRangelistQueryResult = pmPromotionRangelistService
                .queryPromotionRangelistPage(map);
        // With no range rows the method returns null, even when the calc bean already carried
        // gifts.
        if (ListUtil.isEmpty(pmPromotionRangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.makeManyShopGiftGoodsListNew.makeShopGiftGoodsListNew.pmPromotionRangelistQueryResult",
                    map);
            return null;
        }
        PmOrderDomain pmOrderDomain=pmCalcBean.getPmOrderDomain();
        // The return value of this call is discarded; matching uses the skuBeanList parameter, not
        // the order domain's list.
        pmOrderDomain.getSkuBeanList();
        // groupingBy throws NullPointerException when a classifier returns null. Every SKU
        // therefore needs non-null skuNo, classtreeCode, classtreeShopname, classtreeShopcode and
        // ginfoCode, or the whole call fails here.
        Map<String, List<SkuBean>> mapBySkuNo = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getSkuNo));
        Map<String, List<SkuBean>> mapByClasstreeCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeCode));
        Map<String, List<SkuBean>> mapByClasstreeShopname = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopname));
        Map<String, List<SkuBean>> mapByClasstreeShopcode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getClasstreeShopcode));
        Map<String, List<SkuBean>> mapByGinfoCode = skuBeanList.stream().collect(Collectors.groupingBy(SkuBean::getGinfoCode));
        Map<String,Object> skuNoMap = new HashMap<>();
        Map<String,Object> classtreeCodeMap = new HashMap<>();
        Map<String,Object> classtreeShopnameMap = new HashMap<>();
        Map<String,Object> classtreeShopcodeMap = new HashMap<>();
        Map<String,Object> ginfoCodeMap = new HashMap<>();
        // Range rows are bucketed by their pprlOpurl kind, keyed by rangeCode with pprlCode as the
        // value. A duplicate rangeCode within one kind keeps only the last pprlCode. Rows with any
        // other kind are ignored.
        for (PmPromotionRangelist pmPromotionRangelist:pmPromotionRangelistQueryResult.getList()){
            if("skuNo".equals(pmPromotionRangelist.getPprlOpurl())){
                skuNoMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl())){
                classtreeCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl())){
                classtreeShopnameMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl())){
                classtreeShopcodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }
            if("ginfoCode".equals(pmPromotionRangelist.getPprlOpurl())){
                ginfoCodeMap.put(pmPromotionRangelist.getRangeCode(),pmPromotionRangelist.getPprlCode());
            }


        }
        // Kinds are processed independently. A SKU matching both by skuNo and by category yields
        // gifts from each matching range row, so gift lines can repeat across kinds.
        skuNoMap.forEach((key, value) -> {
            //先属性品
            if(mapBySkuNo.containsKey(key)){
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("tenantCode", pmCalcBean.getTenantCode());
                map1.put("promotionCode", pmCalcBean.getPromotionCode());
                // The range row's pprlCode is used as the ppdCode filter when fetching the gift
                // rows for this range.
                map1.put("ppdCode", skuNoMap.get(key));
                QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                        .queryPromotionDiscountlistPage(map1);
                if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                    for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                        // A missing per-unit gift amount defaults to 1. This writes back into the
                        // fetched discount row object as well.
                        if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                            pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                        }
                        PmGoodsBean pmGoodsBean = new PmGoodsBean();
                        pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                        /**
                         * 成本价	pricesetNprice	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                        // A missing cost price becomes 0, so the disAmt addition below never
                        // multiplies a null.
                        if (null == pmGoodsBean.getPricesetNprice()) {
                            pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                        }


                        /**
                         * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                        /**
                         * 商品数量	goodsNum	pmOrderGoodsEntity
                         */

                        pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                        // BigDecimal.multiply never returns null, so this fallback is never taken.
                        if (null == pmGoodsBean.getGoodsNum()) {
                            pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                        }

                        /**
                         * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                        // disAmt grows by cost price times gift quantity. For example, a cost of
                        // 2.5 with quantity 3 adds 7.5. getDisAmt must already be non-null on the
                        // calc bean or this throws.
                        pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                        /**
                         * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                         */
                        pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                        // Every gift line is priced at zero preference price, zero weight and
                        // goods type "1". Descriptive fields are copied from the discount row.
                        pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                        //商品类型
                        pmGoodsBean.setContractGoodsGtype("1");
                        //商品图片
                        pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                        //商品规格
                        pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                        //商品名称
                        pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                        //存储渠道
                        pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                        //存储渠道名称
                        pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                        //客户商家
                        pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                        //客户商家名称
                        pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                        //发货仓
                        pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                        pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                        pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                        // goodsTopnum records the order multiplier, not the gift quantity. For
                        // example, a multiplier of 2 with a per-unit amount of 3 gives goodsNum 6
                        // and goodsTopnum 2.
                        pmGoodsBean.setGoodsTopnum(goodsNum);
                        pmGoodsBeanList.add(pmGoodsBean);
                    }
                }

            }

        });
        // The classtreeCode pass works like the skuNo pass. It also copies the matched SKUs and
        // sums their goodsNum, but neither the copy nor the sum affects the gifts produced.
        classtreeCodeMap.forEach((key, value) -> {
            if(mapByClasstreeCode.containsKey(key)){
                List<SkuBean> skuBeans = mapByClasstreeCode.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                // A list from groupingBy is never empty, so this check and the one that follows
                // always pass for a present key.
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A SKU with a null goodsNum throws here, even though the sum is never
                        // used.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // The same defaulting and gift building as the skuNo pass; see the
                            // comments there for the quantity and disAmt arithmetic.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback cannot trigger, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into the same disAmt total as in the other
                            // passes.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // As in the other passes, goodsTopnum holds the multiplier rather than
                            // the gift quantity.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }




            }

        });
        // The classtreeShopname pass has the same structure as the classtreeCode pass. Matching is
        // by the shop classification name.
        classtreeShopnameMap.forEach((key, value) -> {
            if(mapByClasstreeShopname.containsKey(key)){
                List<SkuBean> skuBeans = mapByClasstreeShopname.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A null goodsNum on a matched SKU throws here.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopnameMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // A missing per-unit amount defaults to 1, and the fetched row is
                            // mutated.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            // A missing cost price becomes 0 so the disAmt product below is
                            // defined.
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback is unreachable, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into disAmt alongside the other passes.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // goodsTopnum is the multiplier, not the gift count.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }

            }

        });
        // The classtreeShopcode pass has the same structure. Matching is by the shop
        // classification code.
        classtreeShopcodeMap.forEach((key, value) -> {
            if(mapByClasstreeShopcode.containsKey(key)){
                List<SkuBean> skuBeans = mapByClasstreeShopcode.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A null goodsNum on a matched SKU throws here.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", classtreeShopcodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // A missing per-unit amount defaults to 1, and the fetched row is
                            // mutated.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            // A missing cost price becomes 0 before it is used in disAmt.
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback is unreachable, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into disAmt.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // goodsTopnum is the multiplier, not the gift count.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }

            }

        });
        // The ginfoCode pass is the last one, matching by goods info code. Its gift lines are
        // appended after those of all earlier kinds.
        ginfoCodeMap.forEach((key, value) -> {
            if(mapByGinfoCode.containsKey(key)){
                List<SkuBean> skuBeans = mapByGinfoCode.get(key);
                List<SkuBean> skuBeans1 = skuBeans;
                BigDecimal sum = BigDecimal.ZERO;
                List<SkuBean> skuBeanNew = new ArrayList<>();
                if (ListUtil.isNotEmpty(skuBeans1)) {
                    for (SkuBean skuBean : skuBeans1) {
                        skuBeanNew.add(skuBean);
                        // A null goodsNum on a matched SKU throws here.
                        sum = sum.add(skuBean.getGoodsNum());
                    }
                }
                if(ListUtil.isNotEmpty(skuBeanNew)) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("tenantCode", pmCalcBean.getTenantCode());
                    map1.put("promotionCode", pmCalcBean.getPromotionCode());
                    map1.put("ppdCode", ginfoCodeMap.get(key));
                    QueryResult<PmPromotionDiscountlist> pmPromotionDiscountlistQueryResult = pmPromotionDiscountlistService
                            .queryPromotionDiscountlistPage(map1);
                    if (ListUtil.isNotEmpty(pmPromotionDiscountlistQueryResult.getList())) {
                        for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionDiscountlistQueryResult.getList()) {
                            // A missing per-unit amount defaults to 1, and the fetched row is
                            // mutated.
                            if (null == pmPromotionDiscountlist.getDiscountAmount1()) {
                                pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
                            }
                            PmGoodsBean pmGoodsBean = new PmGoodsBean();
                            pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
                            /**
                             * 成本价	pricesetNprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());

                            // A missing cost price becomes 0 before it is used in disAmt.
                            if (null == pmGoodsBean.getPricesetNprice()) {
                                pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
                            }


                            /**
                             * 正常活动价	pricesetPrefprice	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);

                            /**
                             * 商品数量	goodsNum	pmOrderGoodsEntity
                             */

                            pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
                            // This fallback is unreachable, because multiply never returns null.
                            if (null == pmGoodsBean.getGoodsNum()) {
                                pmGoodsBean.setGoodsNum(BigDecimal.ZERO);
                            }

                            /**
                             * 配送价参考总金额	goodsCamount	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));

                            // The cost is accumulated into disAmt.
                            pmCalcBean.setDisAmt(pmCalcBean.getDisAmt().add(pmGoodsBean.getPricesetNprice().multiply(pmGoodsBean.getGoodsNum())));

                            /**
                             * 配送重（斤）	goodsCweight	pmOrderGoodsEntity
                             */
                            pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);

                            pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
                            //商品类型
                            pmGoodsBean.setContractGoodsGtype("1");
                            //商品图片
                            pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
                            //商品规格
                            pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
                            //商品名称
                            pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
                            //存储渠道
                            pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
                            //存储渠道名称
                            pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());

                            //客户商家
                            pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());

                            //客户商家名称
                            pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
                            //发货仓
                            pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
                            pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
                            pmGoodsBean.setShoppingGoodsPm(pmPromotionDiscountlist.getPromotionCode());
                            // goodsTopnum is the multiplier, not the gift count.
                            pmGoodsBean.setGoodsTopnum(goodsNum);
                            pmGoodsBeanList.add(pmGoodsBean);
                        }
                    }
                }

            }

        });


        // Returns the combined list, which is possibly the calc bean's own gift list with new
        // lines appended. It may be unchanged if no range matched.
        return pmGoodsBeanList;
    }

    /**
     * Runs queryPmBySkuListRe for each promotion type configured for the tenant, in priority
     * order. Returns null if any argument is missing or no bases are configured.
     */
    private List<SkuBean> queryMuexList(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList,String promotionInType) {
        if (null == pmSkuBean || ListUtil.isEmpty(skuBeanList) || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(),promotionInType);
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            return null;
        }
        Map<String,String> typemap=new HashMap<String, String>();

        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {

            // Keeps one base per promotionInType. Because the list is sorted by descending
            // priority, this is the base with the highest priority.
            if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
                continue;
            }
            typemap.put(pmPromotionBase.getPromotionInType(),pmPromotionBase.getPromotionInType());


            // With checkSku "1", every type is queried and nothing stops the loop early.
            if(StringUtils.isNotBlank(pmSkuBean.getCheckSku())&&"1".equals(pmSkuBean.getCheckSku())){
                queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
            }else{
                List<SkuBean> reskuBeanList= queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
                // Stops querying further types when this type found nothing and its base has
                // promotionShar 0.
                if(ListUtil.isEmpty(reskuBeanList )&& null != pmPromotionBase.getPromotionShar() && 0==pmPromotionBase.getPromotionShar()){
                    break;
                }
            }
        }
        // Returns the same list object that was passed in. The query results only decide whether
        // the loop stops.
        return skuBeanList;
    }
    /**
     * 促销优先级 从小到大排序
     *
     * @param pmPromotionBaseList
     */
    private static void sortPromotionBase(List<PmPromotionBase> pmPromotionBaseList) {
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            return;
        }
        Collections.sort(pmPromotionBaseList, new Comparator<PmPromotionBase>() {
            public int compare(PmPromotionBase s1, PmPromotionBase s2) {
                Integer s1i = s1.getPromotionPriority();
                if (null == s1i) s1i = 0;
                Integer s2i = s2.getPromotionPriority();
                if (null == s2i) s2i = 0;

                // A null priority counts as 0. For example, priorities 3 and null compare as 3 - 0
                // = 3, so the null sorts first.
                return s1i - s2i;
            }
        });
    }
    /**优先级从大到小排序**/
    private static  List<PmPromotionBase>  pmPromotionBasesort(List<PmPromotionBase> mlist){
        if(ListUtil.isEmpty(mlist)){
            return null;
        }
        Collections.sort(mlist, new Comparator<PmPromotionBase>() {
            public int compare(PmPromotionBase arg0, PmPromotionBase arg1) {
                if(null==arg0.getPromotionPriority()){arg0.setPromotionPriority(0);}
                if(null==arg1.getPromotionPriority()){arg1.setPromotionPriority(0);}
                if (arg0.getPromotionPriority() < arg1.getPromotionPriority()) {
                    return 1; //arg1比arg0大，返回一个正值 ；arg1和arg0相等时，返回0 ；其他情况下，返回一个负值
                }  else if (arg0.getPromotionPriority() > arg1.getPromotionPriority()) {
                    return -1;
                } else {
                    return arg0.getPromotionPriority().compareTo(arg0.getPromotionPriority());
                }
            }
        });
        return mlist;
    }

    private Map<String,PmPromotionBase> getBaseMap(String promotionInType,String tenantCode){
        List<PmPromotionBase> pmPromotionBaseList = getBase(tenantCode,promotionInType);

        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            logger.error("pm.PmPromotionServiceImpl.getBaseMap.pmPromotionBaseList", "promotionInType" + promotionInType);
            return null;
        }
        Map<String,PmPromotionBase> promotionBaseMap=new HashMap<String,PmPromotionBase>();
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            // Keyed by pbCode-tenantCode. When two bases share a key, the later one in the list
            // replaces the earlier one.
            promotionBaseMap.put(pmPromotionBase.getPbCode()+"-"+pmPromotionBase.getTenantCode(),pmPromotionBase);
        }
        return promotionBaseMap;
    }
    private String pmPromotionBaseCachekey="promotionBase-tenantCode";

    /**
     * Collects matching promotions for one SKU across the configured types, highest priority
     * first. Returns null when no bases exist, so callers must tell null apart from an empty list.
     */
    private List<PmPromotionInDomain> queryMuex(SkuBean skuBean, String promotionInType) {
        if (null == skuBean || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        List<PmPromotionBase> pmPromotionBaseList = getBase(skuBean.getTenantCode(),promotionInType);
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            logger.error("pm.PmPromotionServiceImpl.queryMuex.pmPromotionBaseList", "promotionInType" + promotionInType);
            return null;
        }
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
        List<PmPromotionInDomain> pmPromotionInDomainListNew = new ArrayList<PmPromotionInDomain>();

        Map<String,String> typemap=new HashMap<String, String>();

        Map<String,PmPromotionBase> promotionBaseMap=new HashMap<String,PmPromotionBase>();
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            // The map grows inside the loop. Each queryPmBySku call sees only the bases seen so
            // far, which are the current one and those with higher priority.
            promotionBaseMap.put(pmPromotionBase.getPbCode()+"-"+pmPromotionBase.getTenantCode(),pmPromotionBase);

            // Only the first base of each promotionInType is queried. The list is sorted by
            // descending priority, so that is the highest-priority base of the type.
            if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
                continue;
            }
            typemap.put(pmPromotionBase.getPromotionInType(),pmPromotionBase.getPromotionInType());


            if(StringUtils.isNotBlank(skuBean.getCheckSku())&&"1".equals(skuBean.getCheckSku())){
                pmPromotionInDomainListNew = queryPmBySku(skuBean, pmPromotionBase.getPromotionInType(),promotionBaseMap);
                if(ListUtil.isNotEmpty(pmPromotionInDomainListNew)){
                    pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
                }
            }else{


                pmPromotionInDomainListNew = queryPmBySku(skuBean, pmPromotionBase.getPromotionInType(),promotionBaseMap);
                if(ListUtil.isNotEmpty(pmPromotionInDomainListNew)){
                    pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
                }

                if (ListUtil.isNotEmpty(pmPromotionInDomainList)) {
                    // A base with promotionShar 0 ends the walk, but only once at least one
                    // promotion has been collected. Types with lower priority are then never
                    // queried. A null promotionShar never stops it.
                    if(null != pmPromotionBase.getPromotionShar() && 0==pmPromotionBase.getPromotionShar()){

                        return pmPromotionInDomainList;
                    }
                }
            }


        }

        return pmPromotionInDomainList;
    }


    private List<PmPromotionBase> getBase(String tenantCode,String promotionInType){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        // Looks up the base list cached under the key promotionInType-tenantCode. If that entry is
        // empty, it falls back to the entry for tenant code 00000000.
        List<PmPromotionBase> pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey,promotionInType+"-"+tenantCode,PmPromotionBase.class);
        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey,promotionInType+"-"+"00000000",PmPromotionBase.class);
        }

        if (ListUtil.isEmpty(pmPromotionBaseList)) {
            logger.error("pm.PmPromotionServiceImpl.getBase.pmPromotionBaseList", promotionInType+"-"+tenantCode);
            return null;
        }

        // Sorting is done on this new list, so the list returned by the cache call is not
        // reordered.
        List<PmPromotionBase>  pmPromotionBaseListNew
                =new ArrayList<PmPromotionBase>();
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            pmPromotionBaseListNew.add(pmPromotionBase);
        }
        // Sorts by priority from high to low. The comparator also writes 0 into any bean whose
        // priority is null, so callers see 0 instead of null afterwards.
        pmPromotionBasesort(pmPromotionBaseListNew);
        return  pmPromotionBaseListNew;

    }

    /**
     * Returns at most the promotions that pass checkPm. Entries with actcode "1" are stacked
     * together. Any other match resets the list to that single entry.
     */
    private List<PmPromotionInDomain> queryMuexAll(SkuBean skuBean, String promotionInType) {
        if (null == skuBean || StringUtils.isBlank(promotionInType)) {
            return null;
        }
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
        Map<String,PmPromotionBase> promotionBaseMap=getBaseMap(promotionInType,skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList0 = queryPmBySku(skuBean, promotionInType,promotionBaseMap);
        if (ListUtil.isNotEmpty(pmPromotionInDomainList0)) {
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList0) {
                // Entries without a code or an end time cannot be compared by date, so they are
                // skipped.
                if (null == pmPromotionInDomain || StringUtils.isBlank(pmPromotionInDomain.getPromotionCode()) || null == pmPromotionInDomain.getPromotionEndtime()) {
                    continue;
                }
                // Entries where compareDate of end time against now is 0 or more are logged and
                // skipped.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                    logger.error("pm.PmPromotionServiceImpl.queryMuexAll.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    continue;
                }
                if (checkPm(pmPromotionInDomain, skuBean)) {
                    if (StringUtils.equals(pmPromotionInDomain.getPromotionActcode(), "1")) {
                        pmPromotionInDomainList.add(pmPromotionInDomain);
                    } else {
                        // A later entry whose actcode is not "1" discards every entry collected
                        // before it.
                        pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
                        pmPromotionInDomainList.add(pmPromotionInDomain);
                    }
                }
            }
        }
        return pmPromotionInDomainList;
    }

    /**
     * Returns true whenever an argument is missing.
     */
    private boolean checkMuex(SkuBean skuBean, String promotionInType,String promotionCode) {
        if (null == skuBean || StringUtils.isBlank(promotionInType) || StringUtils.isBlank(promotionCode)) {
            return true;
        }
        // Reads the share setting stored under 0022-tenantCode and falls back to tenant 00000000.
        // A sharetype of 1 allows every promotion.
        PmPromotionBaseDomain pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-"+skuBean.getTenantCode(), PmPromotionBaseDomain.class);
        if(null == pmPromotionBaseDomain)
        {
            pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-00000000", PmPromotionBaseDomain.class);
        }
        if(1 == pmPromotionBaseDomain.getSharetype()){
            return true;
        }
        // Only type "0" is restricted. It is allowed when no type 6 or type 5 promotion applies,
        // or when that promotion has the same code as the one being checked.
        if("0".equals(promotionInType)){
            PmPromotionInDomain pmPromotionInDomain=checkFivePmReturn(skuBean);
            if(null == pmPromotionInDomain){
                return true;
            }
            if(promotionCode.equals(pmPromotionInDomain.getPromotionCode())){
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Tries type 6 first and then type 5. Returns the first promotion that passes the date filter
     * and checkPm, or null if none does.
     */
    private PmPromotionInDomain checkFivePmReturn(SkuBean skuBean){
        if(null == skuBean){
            return null;
        }
        Map<String,PmPromotionBase> promotionBaseMap=getBaseMap("6",skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList6 = queryPmBySku(skuBean, "6",promotionBaseMap);
        if (ListUtil.isNotEmpty(pmPromotionInDomainList6)) {
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList6) {
                // Type 6 entries are not null-checked on their end time, unlike in queryMuexAll.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                    logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.pmPromotionInDomainList6", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    continue;
                }
                if (checkPm(pmPromotionInDomain, skuBean)) {
                    return pmPromotionInDomain;
                }
            }
        }
        promotionBaseMap=getBaseMap("5",skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5",promotionBaseMap);
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                continue;
            }
            if (checkPm(pmPromotionInDomain, skuBean)) {
                return pmPromotionInDomain;
            }
        }
        return null;
    }
    /**
     * Same check as the type 5 half of checkFivePmReturn, without the type 6 pass.
     */
    private PmPromotionInDomain checkFivePm(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        Map<String,PmPromotionBase> promotionBaseMap=getBaseMap("5",skuBean.getTenantCode());
        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5",promotionBaseMap);
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                continue;
            }
            if (checkPm(pmPromotionInDomain, skuBean)) {
                // The match and the SKU are written at error level as JSON.
                logger.error("pm.PmPromotionServiceImpl.checkFivePm.pmPromotionInDomain",JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
                logger.error("pm.PmPromotionServiceImpl.checkFivePm.skuBean",JsonUtil.buildNormalBinder().toJson(skuBean));
                return pmPromotionInDomain;
            }
        }

        return null;
    }

    /**
     * Regroups one shopping package's goods into per-promotion packages. Results go into
     * pmshoppingpackageList, and pmMap is keyed by "packageCode-promotionCode" so callers can
     * reuse groups across calls. If any required argument is null or the package has no goods, it
     * returns without adding anything.
     */
    private  void makePmGoods(OcShoppingpackgeDomain ocShoppingpackgeDomain,OcShoppingDomain ocShoppingDomain,Map<String, OcShoppingpackgeDomain> pmMap ,PmCheckBean pmCheckBean,List<OcShoppingpackgeDomain> pmshoppingpackageList,String errorPmCode,Map<String, PmOrderDomain> pmOrderDomainMap) {
        if(null == ocShoppingpackgeDomain || null == pmCheckBean || null == pmMap || null ==ocShoppingDomain || null == pmshoppingpackageList){
            return ;
        }
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList=ocShoppingpackgeDomain.getShoppingGoodsList();
        if(ListUtil.isEmpty(ocShoppingGoodsDomainList)){
            return ;
        }
        List<PmPromotionInDomain> pmPromotionallInDomainList=new ArrayList<>();
        // Once set, zp stays true for the rest of the loop. Every later item then skips promotion
        // lookup and keeps its existing promotion list in the second pass.
        boolean zp=false;
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            // once an invalid or zero-priced item is met, the following items are no longer matched
            if(0!=ocShoppingGoodsDomain.getDataState() || "1".equals(ocShoppingGoodsDomain.getGoodsSpec3())||null==ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0){
                zp=true;
            }
            if(!zp){
                SkuBean skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                if(null==skuBean){
                    // If a SKU bean cannot be built, the whole package is dropped. Nothing is
                    // added to pmshoppingpackageList or pmMap.
                    return;
                }
                List<PmPromotionInDomain>  pmPromotionInDomains = queryMuex( skuBean, "0");
                if(ListUtil.isNotEmpty(pmPromotionInDomains)){
                    pmPromotionallInDomainList.addAll(pmPromotionInDomains);
                }
            }
        }
         // When no promotion matches any item, the original package is passed through unchanged
         // rather than regrouped.
         if(ListUtil.isEmpty(pmPromotionallInDomainList)){
             pmshoppingpackageList.add(ocShoppingpackgeDomain);
             return ;
         }
        Map<String, Object> fullFoldMapAll=new HashMap<>();
        Map<String, PmSkuDomain> skuGoodsMapAll=new HashMap<>();
        Map<String, Object> FullGiftMapAll=new HashMap<>();
        if(ListUtil.isNotEmpty(pmPromotionallInDomainList)){
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionallInDomainList) {
                SkuBean skuBean = new SkuBean();
                skuBean.setTenantCode(ocShoppingDomain.getTenantCode());
                skuBean.setShoppingCode(ocShoppingDomain.getShoppingCode());
                skuBean.setPmOrderDomainMap(pmOrderDomainMap);
                skuBean.setChannelCode(ocShoppingDomain.getChannelCode());
                PmCalcBean pmCalcBean = makePmCalcBean(skuBean);
                if(null==pmCalcBean){
                   continue;
                }
                pmCalcBean.setPromotionCode(pmPromotionInDomain.getPromotionCode());
                // All promotions in this package share the same full-fold and full-gift
                // accumulators. Each later calculation therefore sees what earlier promotions
                // already claimed.
                pmCalcBean.setFullFoldMapAll(fullFoldMapAll);
                pmCalcBean.setFullGiftMapAll(FullGiftMapAll);
                calBasePm(pmCalcBean,false);
                if(null!=pmCalcBean){
                    Map<String, Object> fullFoldMap = pmCalcBean.getFullFoldMap();
                    Map<String, PmSkuDomain> skuGoodsMap = pmCalcBean.getSkuGoodsMap();
                    if(MapUtil.isNotEmpty(fullFoldMap)){
                        fullFoldMapAll.putAll(fullFoldMap);
                    }
                    if(MapUtil.isNotEmpty(skuGoodsMap)){
                        // On a duplicate SKU number, the last promotion calculated wins, because
                        // putAll overwrites earlier entries.
                        skuGoodsMapAll.putAll(skuGoodsMap);
                    }

                }

            }

        }
        String promotionCode ="";
        String key ="";
        String promotionName ="";
        String pbName ="";
        String pbCode ="";
        String promotionInType ="";
        BigDecimal proportion =BigDecimal.ZERO;
        PmPromotionInDomain pmPromotionInDomain =null;
        String shoppingpackgeCode=ocShoppingpackgeDomain.getShoppingpackgeCode();
        if(StringUtils.isBlank(shoppingpackgeCode)){
            shoppingpackgeCode="";
        }
        List<String> errorPmCodeList=null;
        if(StringUtils.isNotBlank(errorPmCode)){
            // errorPmCode is a comma-separated list, for example "A,B" gives [A, B]. A blank value
            // leaves the list null.
            errorPmCodeList = Arrays.asList(errorPmCode.split(","));
        }
        // With package code "P1" and promotion "721", the group key becomes "P1-721". A blank
        // package code gives "-721".
        shoppingpackgeCode+="-";
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<>();
            PmSkuDomain pmSkuDomain = skuGoodsMapAll.get(ocShoppingGoodsDomain.getSkuNo());
            if (null != pmSkuDomain) {
                // promotionCode is declared outside the loop. An item with no calculated SKU entry
                // therefore falls into the group of the previous item.
                promotionCode = pmSkuDomain.getPromotionCode();
            }
            key = shoppingpackgeCode + promotionCode;
            OcShoppingpackgeDomain pmOcShoppingpackgeDomain = pmMap.get(key);
            List<OcShoppingGoodsDomain> pmList;
            if (null == pmOcShoppingpackgeDomain) {
                pmOcShoppingpackgeDomain=new OcShoppingpackgeDomain();
                try {
                    // Order matters here: package fields are copied after shopping fields, so they
                    // override them. The totals are then reset to zero so the new group starts its
                    // sums from nothing.
                    BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain,ocShoppingDomain);
                    BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain,ocShoppingpackgeDomain);
                    pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumAveMoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
                }catch (Exception ex){

                }
                pmshoppingpackageList.add(pmOcShoppingpackgeDomain);
                 pmList = new ArrayList<>();
                pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
                // Registering the group under its key lets later items, and later packages sharing
                // the map, add to the same group instead of creating a new one.
                pmMap.put(key, pmOcShoppingpackgeDomain);
            } else {
                pmList = pmOcShoppingpackgeDomain.getShoppingGoodsList();
                if (null == pmList) {
                    pmList = new ArrayList<>();
                    pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
                }
            }

            // These header fields are rewritten for every item that lands in the group, so the
            // group keeps the values set by its last item.
            pmOcShoppingpackgeDomain.setPromotionCode(promotionCode);
            pmOcShoppingpackgeDomain.setPromotionName(promotionName);
            pmOcShoppingpackgeDomain.setPbCode(pbCode);
            pmOcShoppingpackgeDomain.setPbName(pbName);
            pmOcShoppingpackgeDomain.setPromotionPamt(proportion);
            pmOcShoppingpackgeDomain.setPromotionInType(promotionInType);
            if(null!=pmPromotionInDomain){
                pmOcShoppingpackgeDomain.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
                pmOcShoppingpackgeDomain.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
                Map<String, Object> map=new HashMap<>();
                map.put("promotionCode",pmPromotionInDomain.getPromotionCode());
                map.put("tenantCode",pmPromotionInDomain.getTenantCode());
                PmPromotion pmPromotion = pmPromotionMapper.getByCode(map);
                if(StringUtils.isBlank(pmOcShoppingpackgeDomain.getTenantCode())){
                    pmOcShoppingpackgeDomain.setTenantCode(pmPromotion.getTenantCode());
                }
                if(null!=pmPromotion){
                    pmOcShoppingpackgeDomain.setSharetype(pmPromotion.getSharetype());
                    pmOcShoppingpackgeDomain.setPromotionNcode(pmPromotion.getPromotionNcode());
                }


            }

            // Missing quantity, weight and prices are defaulted to zero on the item itself before
            // any sums are taken, so the additions below never see null.
            if(null==ocShoppingGoodsDomain.getGoodsCamount()){
                ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if(null==ocShoppingGoodsDomain.getGoodsCweight()){
                ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
            }
            if(null==ocShoppingGoodsDomain.getPricesetNprice()){
                ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }else{
                BigDecimal multiply = proportion.multiply(ocShoppingGoodsDomain.getPricesetNprice());
                // The deposit price is a percentage of the unit price. For example, proportion 30
                // and price 50 give 30 × 50 / 100 = 15. Dividing by 100 always terminates, so no
                // rounding mode is needed.
                ocShoppingGoodsDomain.setDepositNprice(multiply.divide(new BigDecimal(100)));
            }

            if(null==ocShoppingGoodsDomain.getPricesetRefrice()){
                ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            // Group totals may be null when the group came from pmMap rather than being freshly
            // zeroed, so each one is defaulted before it is added to.
            if(null==pmOcShoppingpackgeDomain.getSumMoney()){
                pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getSumNum()){
                pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getSumWeight()){
                pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getSumRefMoney()){
                pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
            }

            if(null==pmOcShoppingpackgeDomain.getGoodsMoney()){
                pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
            }

            if(null==pmOcShoppingpackgeDomain.getPricesetRefrice()){
                pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getGoodsNum()){
                pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getGoodsWeight()){
                pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getGoodsPmoney()){
                pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            if(null==pmSkuDomain.getDisMoney()){
                pmSkuDomain.setDisMoney(BigDecimal.ZERO);
            }


            // The discount money from the SKU calculation is accumulated into the group's
            // promotion money.
            pmOcShoppingpackgeDomain.setGoodsPmoney(pmOcShoppingpackgeDomain.getGoodsPmoney().add(pmSkuDomain.getDisMoney()));
            // Goods money is unit price times quantity. For example, 12.5 × 2 adds 25 to the
            // group.
            pmOcShoppingpackgeDomain.setGoodsMoney(pmOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
            pmOcShoppingpackgeDomain.setPricesetRefrice(pmOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

            pmOcShoppingpackgeDomain.setGoodsNum(pmOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            pmOcShoppingpackgeDomain.setGoodsWeight(pmOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));

            // The goods totals above count every item. The sum totals count only items whose check
            // flag is null or 0, so two items of 25 and 10 with the second flagged give goods
            // money 35 and sum money 25.
            if (null == ocShoppingGoodsDomain.getShoppingGoodsCheck() || 0 == ocShoppingGoodsDomain.getShoppingGoodsCheck()) {
                      pmOcShoppingpackgeDomain.setSumMoney(pmOcShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
                            pmOcShoppingpackgeDomain.setSumNum(pmOcShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                            pmOcShoppingpackgeDomain.setSumWeight(pmOcShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
                pmOcShoppingpackgeDomain.setSumRefMoney(pmOcShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

            }
                pmList.add(ocShoppingGoodsDomain);
            // Items after the first invalid or zero-priced one keep whatever promotion list they
            // already carried.
            if(!zp) {
                ocShoppingGoodsDomain.setPmPromotionList(makePromotionList(pmPromotionInDomainList));
            }
        }



    }

    

    public static void main1(String[] args) {
        PmCheckBean pmCheckBean = new PmCheckBean();
        String m="[{\"activationMode\":1,\"appmanageIcode\":\"063\",\"channelCode\":null,\"channelDiscode\":null,\"channelName\":null,\"classtreeShopcode\":null,\"classtreeShopname\":null,\"couponBatch\":\"723564931369209902\",\"couponBatchCode\":\"715868529637789712\",\"couponOnceCnums\":1,\"couponOnceNumd\":0,\"couponOnceNump\":0,\"couponOnceNums\":0,\"couponOnceNumso\":0,\"couponOnceNumsod\":0,\"couponOnceOdate\":0,\"dataOpnextbillstate\":0,\"discAmount\":null,\"discEnd\":0E-8,\"discName\":\"预售\",\"discStart\":0E-8,\"discType\":3,\"goodsClass\":\"plat\",\"memberCcode\":null,\"memberCname\":null,\"memberCode\":\"20000210397467\",\"memberName\":\"示例商户\",\"partRebate\":0,\"pbCode\":\"0024\",\"pbName\":\"预售\",\"pmBean\":{\"couponOnceNumd\":0,\"couponOnceNums\":0,\"discountAmount\":0,\"discountAmount1\":10.00000000,\"discountAmount2\":null,\"discountAmount3\":0E-8,\"discountAmount4\":null,\"partRebate\":0,\"promotionFrequency\":0,\"userNum\":0},\"pmPromotionSupList\":null,\"pmPromotionTargetlistList\":null,\"ppmemMemcode\":null,\"ppsupMemcode\":null,\"priority\":0,\"promotionActcode\":\"日常订货会\",\"promotionActname\":null,\"promotionActurl\":null,\"promotionBegintime\":\"2023-06-21 15:23:50\",\"promotionCode\":\"721019867313016927\",\"promotionDis\":0,\"promotionEndtime\":\"2023-06-30 00:00:00\",\"promotionFrequency\":0,\"promotionFsort\":0,\"promotionInCode\":\"1d5432edbcc0468284007be550c7e88f\",\"promotionInId\":512798,\"promotionInType\":\"5\",\"promotionMem\":0,\"promotionMoling\":1,\"promotionName\":\"玩伴日记预售\",\"promotionNcode\":null,\"promotionOcode\":null,\"promotionOkconf\":1,\"promotionOldcode\":null,\"promotionOrgin\":0,\"promotionOstate\":null,\"promotionPamt\":null,\"promotionPaytime\":0,\"promotionPcode\":\"-1\",\"promotionShowetime\":null,\"promotionShowstime\":null,\"promotionState\":0,\"promotionSup\":0,\"promotionTer\":0,\"promotionTerstr\":null,\"promotionType\":\"0\",\"promotionUrl\":\"https://static.example/img/promotionPG.jpg\",\"rangeCode\":\"{\\\"0-=\\\":\\\"|10105862|\\\"}\",\"rangeType\":5,\"receiveEnd\":\"2023-06-30 00:00:00\",\"receiveStart\":\"2023-06-21 15:23:50\",\"refundtype\":1,\"returngoodstype\":1,\"sendtype\":3,\"sharetype\":0,\"targetCode\":null,\"targetType\":0,\"tenantCode\":\"2021122100000001\"}]";
        List<PmPromotionInDomain> pmPromotionInDomainList = JsonUtil.buildNormalBinder().getJsonToList(m, PmPromotionInDomain.class);
        if(ListUtil.isNotEmpty(pmPromotionInDomainList) && pmPromotionInDomainList.size()>0) {
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
                if(pmCheckBean.isCheckClearancePromotion() && StringUtils.equals("0022",pmPromotionInDomain.getPbCode()) && StringUtils.equals("1",pmPromotionInDomain.getPromotionActcode())  || (pmCheckBean.isCheckopenBooking() && StringUtils.equals("0024",pmPromotionInDomain.getPbCode()))
                ){
                    continue;
                }
                System.out.println(111);
            }
        }


    }

    /**
     * Reads a flag setting from the distributed cache map "DdFalgSetting-key" under the key
     * "tenant-type-code", for example "T1-pay-01". Returns null when any part is blank.
     */
    public static String getCheck(String tenantCode, String flagSettingType,String flagSettingCode) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String key =tenantCode.concat("-");
         key = key.concat(flagSettingType).concat("-").concat(flagSettingCode);
        String map = SupDisUtil.getMap("DdFalgSetting-key", key);
        return  map;
    }


    String CACHE_KEY_CFLOW = "ocProtCflow";
    /**
     * Loads the shopping-type settings from the cflow cache. The tenant's own entry is tried
     * first, then the shared "00000000" entry. The TypeBean is parsed from the JSON held in the
     * memo field, and null is returned when nothing is cached or the memo is blank.
     */
    public TypeBean getOcSetting(String shoppingType,String tenantCode){
        TypeBean typeBean=null;
        String json=SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+tenantCode);
        if(StringUtils.isBlank(json)){
            // Fallback so tenants without their own setting inherit the common one.
            json=SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+"00000000");
        }
        if(StringUtils.isNotBlank(json)){
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if(null !=ocCflowReDomain){
                String memo = ocCflowReDomain.getMemo();
                if(StringUtils.isNotBlank(memo)){
                    typeBean= (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);

                }

            }
        }
        return typeBean;

    }


    /**
     * Promotions are allowed when no setting exists or pmpay is blank or "0". Any other pmpay
     * value returns false.
     */
    public boolean checkPm(TypeBean typeBean){
        if(null ==typeBean ){
            return true;
        }
       return StringUtils.isBlank(typeBean.getPmpay()) || "0".equals(typeBean.getPmpay()) ;
    }


    /**
     * Totals the selected line quantities and amounts for each shopping group, then copies each
     * group's settlement settings and applies promotions where they are enabled. This changes the
     * given groups in place and defaults null amounts to zero.
     */
    private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
        //获取初始商品明细金额
        if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
            // A null result, not an empty list, tells the caller there is nothing to price.
            return null;
        }
        PmOrderDomain pmOrderDomain;
        List<SkuBean> skuBeanList;
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList;
        Map<String,PmOrderDomain> pmOrderDomainMap=new HashMap<>();
        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
            pmOrderDomain = new PmOrderDomain();
            skuBeanList = new ArrayList<>();
            pmOrderDomain.setSkuBeanList(skuBeanList);
            // The key is the shopping code, so a duplicate code replaces the earlier entry, and
            // only the later group's totals are kept.
            pmOrderDomainMap.put(ocShoppingDomain.getShoppingCode(),pmOrderDomain);
            if (ListUtil.isNotEmpty(ocShoppingDomain.getShoppingpackageList())) {
                for (OcShoppingpackgeDomain shoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
                    ocShoppingGoodsDomainList = shoppingpackgeDomain.getShoppingGoodsList();
                    if (ListUtil.isNotEmpty(ocShoppingGoodsDomainList)) {
                        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingpackgeDomain.getShoppingGoodsList()) {
                            // Lines that are not in data state 0, or that have GoodsSpec3 "1", are
                            // left out of the totals and the SKU list.
                            if (0!=ocShoppingGoodsDomain.getDataState()||"1".equals(ocShoppingGoodsDomain.getGoodsSpec3())){
                                continue;
                            }
                            if (null == pmOrderDomain.getSumOrderNum()) {
                                pmOrderDomain.setSumOrderNum(BigDecimal.ZERO);
                            }
                            if (null == pmOrderDomain.getSumOrderAmt()) {
                                pmOrderDomain.setSumOrderAmt(BigDecimal.ZERO);
                            }
                            if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
                                ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                            }
                            if (null == ocShoppingGoodsDomain.getContractGoodsInmoney()) {
                                ocShoppingGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                            }
                            // Only lines whose check flag is 0 add to the order totals and SKUs. A
                            // null flag throws here, because the other fields are defaulted above
                            // but this one is not.
                            if (ocShoppingGoodsDomain.getShoppingGoodsCheck() .intValue()==0){
                                pmOrderDomain.setSumOrderNum( pmOrderDomain.getSumOrderNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                                pmOrderDomain.setSumOrderAmt( pmOrderDomain.getSumOrderAmt().add( ocShoppingGoodsDomain.getContractGoodsInmoney()));
                                SkuBean skuBean = makepmOrderDomainSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                                if (null != skuBean) {
                                    skuBeanList.add(skuBean);
                                }
                            }

                        }

                    }
                }
            }
        }
        // The second pass runs only after every group's totals are built, because the promotion
        // step reads them through pmOrderDomainMap.
        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
            //查询结算规则
            TypeBean typeBean = this.getOcSetting(ocShoppingDomain.getShoppingType(), ocShoppingDomain.getTenantCode());
            if (null != typeBean) {
                ocShoppingDomain.setScontractBlance(typeBean.getBlance());
                ocShoppingDomain.setScontractPmode(typeBean.getPmode());
                ocShoppingDomain.setIntpay(typeBean.getIntpay());
                ocShoppingDomain.setPmpay(typeBean.getPmpay());
                ocShoppingDomain.setBlance(typeBean.getBlance());
                ocShoppingDomain.setPmode(typeBean.getPmode());
                ocShoppingDomain.setFreight(typeBean.getFreight());
                ocShoppingDomain.setCoppay(typeBean.getCoppay());
                ocShoppingDomain.setUrpay(typeBean.getUrpay());
                ocShoppingDomain.setInvp(typeBean.getInvp());
                ocShoppingDomain.setRef(typeBean.getRef());
                ocShoppingDomain.setReg(typeBean.getReg());
            }
            //判断是否启用营销
            if (checkPm(typeBean)) {
                // errorPmCode is null on this first pass. Groups with no setting, or with
                // promotion turned off, keep their original package list.
                makePackgePmGoods(ocShoppingDomain.getShoppingpackageList(), ocShoppingDomain, pmCheckBean,null,pmOrderDomainMap);
            }
        }
        return ocShoppingDomainList;

    }

    /**
     * Builds the SKU input for promotion matching from one cart line plus the check flags. The
     * goods number is the line's goodsCamount.
     */
    private SkuBean makepmOrderDomainSkuBean(PmCheckBean pmCheckBean, OcShoppingGoodsDomain pmGoodsBean) {
        if (null == pmCheckBean || null == pmGoodsBean) {
            return null;
        }
        SkuBean skuBean = new SkuBean();
        skuBean.setPmCheckBean(pmCheckBean);
        skuBean.setBrandCode(pmGoodsBean.getBrandCode());
        skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
        skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
        skuBean.setGinfoCode(pmGoodsBean.getGinfoCode());
        skuBean.setMschannelName(pmGoodsBean.getMschannelName());
        skuBean.setClasstreeShopname(pmGoodsBean.getClasstreeShopname());
        skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());
        skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
        skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
        skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
        skuBean.setSkuCode(pmGoodsBean.getSkuCode());
        skuBean.setSkuNo(pmGoodsBean.getSkuNo());
        skuBean.setGoodsNo(pmGoodsBean.getGoodsNo());
        skuBean.setTenantCode(pmGoodsBean.getTenantCode());
        skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
        skuBean.setChannelCode(pmGoodsBean.getChannelCode());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setCheckBargain(pmCheckBean.getCheckBargain());
        skuBean.setShoppingCode(pmGoodsBean.getShoppingCode());
        skuBean.setCheckMemberCode(pmCheckBean.getCheckMemberCode());
        return skuBean;
    }

    /**
     * Replaces productGroup's package list with the packages rebuilt by the per-package step.
     * Packages with no goods are dropped from the new list.
     */
    private OcShoppingDomain makePackgePmGoods(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList, OcShoppingDomain productGroup, PmCheckBean pmCheckBean, String errorPmCode,Map<String,PmOrderDomain> pmOrderDomainMap) {
        if (ListUtil.isEmpty(ocShoppingpackgeDomainList) || null == productGroup || null == pmCheckBean) {
            return null;
        }
        Map<String, OcShoppingpackgeDomain> pmMap = new HashMap<>();
        List<OcShoppingpackgeDomain> pmshoppingpackageList = new ArrayList<>();
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList;
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
            ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
            if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
                continue;
            }
            makePmGoods(ocShoppingpackgeDomain, productGroup, pmMap, pmCheckBean, pmshoppingpackageList, errorPmCode,pmOrderDomainMap);
        }

        // If every package was skipped, the group ends up with an empty package list.
        productGroup.setShoppingpackageList(pmshoppingpackageList);
        return productGroup;
    }

    private String checkPmshoppingpackageList(List<OcShoppingpackgeDomain> pmshoppingpackageList,OcShoppingDomain ocShoppingDomain ) {
        // Returns a comma-separated list of promotion codes that failed the usage-cap or
        // per-member-frequency limits.
        String errorPmCode="";

        for (OcShoppingpackgeDomain ocShoppingpackgeDomain: pmshoppingpackageList){
            // Only packages whose PbCode is exactly "0001" get the second check. Blank or other
            // PbCodes are left out of the returned error codes.
            if(StringUtils.isBlank(ocShoppingpackgeDomain.getPbCode())||!StringUtils.equals(ocShoppingpackgeDomain.getPbCode(),"0001")){
                continue;
            }
            String promotionCode=ocShoppingpackgeDomain.getPromotionCode();
            PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + promotionCode + "-" + ocShoppingDomain.getTenantCode(), PmPromotionInDomain.class);
            // The promotion is read from the cache by code and tenant. A missing entry, or a
            // PromotionFsort that is null or 0, skips every check for this package.
            if (null != pmPromotionInDomain && null != pmPromotionInDomain.getPromotionFsort() && 0 != pmPromotionInDomain.getPromotionFsort()) {
                logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPmshoppingpackageList.pmPromotionInDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
                //二次校验
                Integer couponOnceNums = null == pmPromotionInDomain.getCouponOnceNums() ? 0 : pmPromotionInDomain.getCouponOnceNums();
                Integer couponOnceNumsod = null == pmPromotionInDomain.getCouponOnceNumsod() ? 0 : pmPromotionInDomain.getCouponOnceNumsod();
                BigDecimal goodsNum = BigDecimal.ZERO;
                BigDecimal price = BigDecimal.ZERO;

                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    // Only lines with a non-zero price are counted. That makes the null check on
                    // the price inside this block always false. The goodsCamount used below is not
                    // null-guarded here, so a null amount throws.
                    if (null != ocShoppingGoodsDomain.getPricesetNprice() && ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) != 0) {
                        if (null == ocShoppingGoodsDomain.getGoodsNum()) {
                            ocShoppingGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                        }
                        if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                            ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                        }
                        goodsNum = goodsNum.add(ocShoppingGoodsDomain.getGoodsCamount());
                        price = price.add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
                    }

                }
                logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.goodsNum", goodsNum);
                logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.price", price);
                // Both checks are skipped when couponOnceNums is zero or unset; only range types 8
                // and 5 are checked here, and other range types pass this block unchecked.
                if (couponOnceNums > 0) {
                    if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8) {
                        // For range type 8 the used total couponOnceNumsod plus this package's
                        // price total must not exceed couponOnceNums. Example: cap 1000, used 900,
                        // price 150.7 gives 900 + 150 = 1050, so the promotion is rejected.
                        // intValue drops the fraction, so 100.9 counts as 100.
                        Integer num = couponOnceNumsod + price.intValue();
                        if (couponOnceNums < num) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.couponOnceNumd.num.1", pmPromotionInDomain.getPromotionCode() + "二次校验总金额已用完");
                            // Each rejected promotion is added to the result with a trailing
                            // comma, so the string reads like "A,B,". The same code can appear
                            // twice if two packages share it, and an empty string means nothing
                            // was rejected.
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                    } else if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5) {
                        // For range type 5 the same cap is checked against the item count: cap 10,
                        // used 8, goodsNum 3 gives 11, so it is rejected; goodsNum exactly 2 gives
                        // 10 and passes.
                        Integer num = couponOnceNumsod + goodsNum.intValue();
                        if (couponOnceNums < num) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.couponOnceNumd.num.2", pmPromotionInDomain.getPromotionCode() + "二次校验总数已用完");
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                    }
                }
                Integer promotionFrequency = null == pmPromotionInDomain.getPromotionFrequency() ? 0 : pmPromotionInDomain.getPromotionFrequency();
                //启用领取上限限制
                if (0 != promotionFrequency) {
                    String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), ocShoppingpackgeDomain.getMemberBcode());
                    // The per-member count is read from the remote map keyed by promotion code and
                    // tenant, with the member's Bcode as the field. A member already at or above
                    // the cap is rejected before the amount or count is added. A non-numeric value
                    // makes Integer.valueOf throw.
                    if (StringUtils.isNotBlank(num) && Integer.valueOf(num) >= promotionFrequency) {
                        logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.promotionFrequency.null", ocShoppingpackgeDomain.getPromotionCode() + "已到领取上限" + ocShoppingpackgeDomain.getMemberBcode());
                        errorPmCode += promotionCode + ",";
                        continue;
                    }
                    if (StringUtils.isBlank(num)) {
                        num = "0";
                    }
                    //金额类
                    if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_8 && "0".equals(pmPromotionInDomain.getPromotionInType())) {
                        // Only promotions with PromotionInType "0" add this package's amount to
                        // the member's count. For other in-types only the plain count check above
                        // applies.
                        Integer nums = Integer.valueOf(num) + price.intValue();
                        if (nums > promotionFrequency) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.promotionFrequency.nums.8.null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocShoppingpackgeDomain.getMemberBcode());
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                        //数量
                    } else if (pmPromotionInDomain.getRangeType() == PromotionConstants.RANGE_TYPE_5 && "0".equals(pmPromotionInDomain.getPromotionInType())) {
                        // The minus one makes this a strict check. Cap 5, count 3, goodsNum 2
                        // gives 4, which passes, so reaching exactly the cap is allowed. Cap 5,
                        // count 3, goodsNum 3 gives 5, which is rejected. The amount branch above
                        // reaches the same effect with ">".
                        Integer nums = Integer.valueOf(num) + goodsNum.intValue() - 1;
                        if (nums >= promotionFrequency) {
                            logger.error("pm.PmPromotionServiceImpl.makePackgePmGoods.checkPm.promotionFrequency.nums.5.null", pmPromotionInDomain.getPromotionCode() + "已到领取上限" + ocShoppingpackgeDomain.getMemberBcode());
                            errorPmCode += promotionCode + ",";
                            continue;
                        }
                    }


                }


            }
        }

        return errorPmCode;

    }

    @Override
    public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(pmUserCouponList) || null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
            return null;
        }

        List<PmUserCoupon> reList = new ArrayList<>();
        List<PmUserCoupon> ypmUserCouponList;
        Map<String, String> promotionPmMap;
        //优惠券检验是否存在
        Map<String, String> pmUserCouponMap = new HashMap<>();
        ypmUserCouponList = pmCheckBean.getPmUserCouponList();
        // Coupons already chosen count only when stacking is on. Their codes are excluded from the
        // candidates, and the goods list is adjusted first so candidates are checked against it.
        if (pmCheckBean.isSuperposition() && ListUtil.isNotEmpty(ypmUserCouponList)) {
            Map<String, String> promotionCopMap = new HashMap<>();
            promotionPmMap = pmCheckBean.getPromotionPmMap();
            for (PmUserCoupon usercoupon : ypmUserCouponList) {
                pmUserCouponMap.put(usercoupon.getUsercouponCode(), usercoupon.getUsercouponCode());
                promotionCopMap.put(usercoupon.getPromotionCode(), usercoupon.getPromotionCode());
            }
            makePmContractGoodsDomainList(pmContractGoodsDomainList, pmCheckBean, promotionPmMap, promotionCopMap);
        }

        for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
            if (MapUtil.isNotEmpty(pmUserCouponMap) && pmUserCouponMap.containsKey(pmUserCoupon.getUsercouponCode())) {
                continue;
            }
            // A coupon is kept only when the match returns non-null. An empty result becomes null
            // rather than an empty list.
            if (null == makePmUserCoup(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean)) {
                continue;
            }
            reList.add(pmUserCoupon);
        }
        if (ListUtil.isEmpty(reList)) {
            return null;
        }
        // The kept coupons are ordered by amount before they are returned.
        sortCouponAmount(reList);
        return reList;
    }
	
	
	
	@Override
	public List<PmUserCoupon> checkUserPmIbaby(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean){
		//获取优惠券详情
		if(ListUtil.isEmpty(pmUserCouponList)||null==pmCheckBean||ListUtil.isEmpty(pmContractGoodsDomainList)){
			return null;
		}
		List<PmUserCoupon> reList = new ArrayList<>();
		List<PmUserCoupon> selectCopList = new ArrayList<>();
		Map<String, String> pmUserCouponMap = new HashMap<>();
		Map<String, List<PmContractGoodsDomain>> checkCop = new HashMap<>();
		Map<String, List<PmContractGoodsDomain>> selectCop = new HashMap<>();
		List<PmUserCoupon> ypmUserCouponList = pmCheckBean.getPmUserCouponList();
		if(ListUtil.isNotEmpty(ypmUserCouponList)) {
			for(PmUserCoupon pmUserCoupon:ypmUserCouponList) {
				pmUserCouponMap.put(pmUserCoupon.getUsercouponCode(), pmUserCoupon.getUsercouponCode());
			}
		}
		for(PmUserCoupon pmUserCoupon:pmUserCouponList){
			Map<String,List<PmContractGoodsDomain>> coupMap=makePmUserCoupByIbaby(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean);
			// A null or empty map means the coupon hits no goods, and the coupon is skipped.
			if(null!=coupMap &&MapUtil.isNotEmpty(coupMap) && ListUtil.isEmpty(ypmUserCouponList)) {
				reList.add(pmUserCoupon); 
				
			}else if(null!=coupMap &&MapUtil.isNotEmpty(coupMap) &&ListUtil.isNotEmpty(ypmUserCouponList)&&!pmCheckBean.isSuperposition()) {
				return null;
			}else if(null!=coupMap &&MapUtil.isNotEmpty(coupMap) &&ListUtil.isNotEmpty(ypmUserCouponList)&&pmCheckBean.isSuperposition()) {
				// Coupons the buyer already selected are kept apart as the stacking base and are
				// never returned. Only the coupons not yet selected become candidates.
				if(pmUserCouponMap.containsKey(pmUserCoupon.getUsercouponCode())) {
					selectCop.putAll(coupMap);
					selectCopList.add(pmUserCoupon);
				}else {
					checkCop.putAll(coupMap);
					reList.add(pmUserCoupon); 
				}
			}
		} 
		// With no selected coupons there is nothing to overlap, so every applicable coupon is
		// returned, largest amount first.
		if(ListUtil.isNotEmpty(reList) && ListUtil.isEmpty(ypmUserCouponList)) {
			sortCouponAmount(reList);
			return reList;
		}
		// Coupons reach the overlap check only when the buyer already has coupons selected and
		// stacking is allowed. checkCop holds candidate coupons and selectCop holds coupons
		// already chosen, both keyed by user coupon code.
		if(ListUtil.isNotEmpty(reList) && MapUtil.isNotEmpty(checkCop) && MapUtil.isNotEmpty(selectCop)){
			List<PmUserCoupon> resultList = new ArrayList<>();
			for(Map.Entry<String,List<PmContractGoodsDomain>> checkMap : checkCop.entrySet()){
				String checkCopCode = checkMap.getKey();
				List<PmContractGoodsDomain> checkList = checkMap.getValue();
				String mateCopCode = "";
				for(Map.Entry<String,List<PmContractGoodsDomain>> selectMap : selectCop.entrySet()){
					List<PmContractGoodsDomain> selectList = selectMap.getValue();
					String selectCopCode = selectMap.getKey();
					// Two coupons count as overlapping when their hit goods share at least one
					// goods number. The codes of every overlapping selected coupon are joined with
					// commas.
					if(checkContains(checkList,selectList)){
						if(StringUtils.isNotBlank(mateCopCode)) {
							mateCopCode = mateCopCode + ",";
						}
						mateCopCode = mateCopCode + selectCopCode;
					}
				}
				// No selected coupon touches this candidate's goods, so the candidate is kept
				// without a money check.
				if(StringUtils.isBlank(mateCopCode)){
					//没有交集，符合商品明细的优惠卷
					resultList.addAll(
							 reList.stream().filter(item -> item.getUsercouponCode().equals(checkCopCode))
									.collect(Collectors.toList())
					);
					continue;
				}
				// The match uses contains, not equals, so a selected code that contains one of
				// these codes as a substring is also summed.
				String[] codes = mateCopCode.split(",");
				// The cap is summed over the overlapping selected coupons plus the candidate. For
				// example, caps of 30 and 20 give 50. Goods worth 50 or more keep the candidate,
				// and goods worth 49 drop it.
				BigDecimal sumSelectTop = selectCopList.stream().filter(item -> Arrays.stream(codes).anyMatch(code -> item.getUsercouponCode().contains(code))).map(PmUserCoupon::getDisTopMoney).reduce(BigDecimal.ZERO, BigDecimal::add);

				List<PmUserCoupon> collect = reList.stream().filter(item -> item.getUsercouponCode().equals(checkCopCode)).collect(Collectors.toList());
				// This always has an element, because every key in checkCop was added together
				// with its coupon in reList.
				PmUserCoupon pmUserCoupon = collect.get(0);
				sumSelectTop = pmUserCoupon.getDisTopMoney().add(sumSelectTop);
				BigDecimal goodsSmoney = checkList.stream().map(PmContractGoodsDomain::getContractGoodsMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
				if(goodsSmoney.compareTo(sumSelectTop) >= 0){
					resultList.add(pmUserCoupon);
				}
			}
			this.sortCouponAmount(resultList);
			return resultList;
		}
		this.sortCouponAmount(reList);
		return reList;
	}

	/**
	 * Returns true only if both lists are non-empty and share a goods number.
	 */
	private boolean checkContains(List<PmContractGoodsDomain> checkList , List<PmContractGoodsDomain> selectList){
		if(ListUtil.isEmpty(checkList) || ListUtil.isEmpty(selectList)){
			return false;
		}
		boolean matchFlag = checkList.stream().map(PmGoodsBean::getGoodsNo).anyMatch(
				selectList.stream().map(PmGoodsBean::getGoodsNo).collect(Collectors.toSet())::contains
		);
		return matchFlag;
	}
	/**
	 * Works out the coupon's amount, cap, total money and total count for the given goods, and
	 * writes them onto pmUserCoupon. Returns the goods the coupon hits, keyed by its user coupon
	 * code. Returns null when inputs are missing or no calculation bean is built.
	 */
	private Map<String, List<PmContractGoodsDomain>>  makePmUserCoupByIbaby(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean) {
			return null;
		}
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
        HashMap<String, List<PmContractGoodsDomain>> goodsCouponList = new HashMap<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods of type "3" are never counted toward a coupon.
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			SkuBean skuBean = this.makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				continue;
			}

			boolean hit = this.makeCheckPmByIbaby(skuBean, avgList, pmCalcBeanMap, promotionCode , pmUserCoupon.getUsercouponCode(), pmContractGoodsDomain , pmCheckBean, pmUserCoupon);
			if(hit){
                List<PmContractGoodsDomain> couponGoodsList =  goodsCouponList.get(pmUserCoupon.getUsercouponCode());
				// The first hit creates a mutable list for the code. Later hits append to that
				// list.
				if(null != couponGoodsList && !ListUtil.isEmpty(couponGoodsList)){
                    couponGoodsList.add(pmContractGoodsDomain);
				}else {
                    goodsCouponList.put(pmUserCoupon.getUsercouponCode(), Stream.of(pmContractGoodsDomain).collect(Collectors.toList()));
                }
			}
		}
		// The key joins the promotion code and the user coupon code with "-", for example "P1-U9".
		// This is the same key the check step is expected to fill.
		PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + pmUserCoupon.getUsercouponCode());
		if (null == pmCalcBean) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null", promotionCode);
			return null;
		}
		//计算该优惠券折扣金额
		PmCalcBean calBasePm = this.calBasePm(pmCalcBean, false);
		if (null == calBasePm) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
			return null;
		}
		// 判断优惠归属类型
		if ("0".equals(pmCalcBean.getPromotionInType())) {
			// 归属单品
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				// For discount type 4, the logistics money is added onto the discount. Both
				// branches do the same thing.
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		} else {
			// 归属全场
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}
		pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());
		pmUserCoupon.setDisTopMoney(pmCalcBean.getDisTopMoney());
		pmUserCoupon.setSumMoney(pmCalcBean.getSumMoney());
		pmUserCoupon.setSumNum(pmCalcBean.getSumNum());
		// A null amount becomes zero, so that sortCouponAmount can compare it.
		if (null == pmUserCoupon.getCouponAmount()) {
			pmUserCoupon.setCouponAmount(BigDecimal.ZERO);
		}
		// This can be empty even when a calculation bean exists. Callers treat an empty map as not
		// applicable.
		return goodsCouponList;
	}

	//按照CouponAmount降序排列
	private void sortCouponAmount(List<PmUserCoupon> reList){
		if(ListUtil.isEmpty(reList)){
			return ;
		}
		// Sorts in place, largest CouponAmount first. Every element needs a non-null amount.
		Collections.sort(reList, new Comparator<PmUserCoupon>(){
			@Override
			public int compare(PmUserCoupon o1, PmUserCoupon o2) {
				return o2.getCouponAmount().compareTo(o1.getCouponAmount());
			}
		});
	}
	
	/**
	 * Same calculation as makePmUserCoupByIbaby, but it returns the updated coupon instead of the
	 * goods it hits.
	 */
	private PmUserCoupon makePmUserCoup(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean) {
			return null;
		}
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();
		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			SkuBean skuBean = this.makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				continue;
			}
			this.makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode , pmUserCoupon.getUsercouponCode(), pmContractGoodsDomain , pmCheckBean, pmUserCoupon);
		}
		PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + pmUserCoupon.getUsercouponCode());
		if (null == pmCalcBean) { 
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null", promotionCode);
			return null;
		}
		//计算该优惠券折扣金额
		PmCalcBean calBasePm = this.calBasePm(pmCalcBean, false);
		if (null == calBasePm) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
			return null;
		}
		// 判断优惠归属类型
		if ("0".equals(pmCalcBean.getPromotionInType())) {
			// 归属单品
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		} else {
			// 归属全场
			if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}
		pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());
		pmUserCoupon.setDisTopMoney(pmCalcBean.getDisTopMoney());
		pmUserCoupon.setSumMoney(pmCalcBean.getSumMoney());
		pmUserCoupon.setSumNum(pmCalcBean.getSumNum());
		if (null == pmUserCoupon.getCouponAmount()) {
			pmUserCoupon.setCouponAmount(BigDecimal.ZERO);
		}
		return pmUserCoupon;
	}


	/**
	 * Runs the promotion calculation over all goods. It then copies each contract price into the
	 * priceset price, and the list passed in is changed in place.
	 */
	private List<PmContractGoodsDomain> makePmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList,
																	  PmCheckBean pmCheckBean, Map<String, String> promotionPmMap,
																	  Map<String, String> promotionCopMap) {
		// A null promotionPmMap is not checked here. It is only used in the error log if the
		// calculation map comes back empty.
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == promotionCopMap || null == pmCheckBean) {
			return null;
		}
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
		final Map<String, PmCalcBean> pmCalcBeanMap = this.makePmcal(pmContractGoodsDomainList, promotionPmMap,
				promotionCopMap, pmCheckBean, avgList);
		if (MapUtil.isEmpty(pmCalcBeanMap)) {
			logger.error("pm.PmPromotionServiceImpl.makePmContractGoodsDomainList.null", promotionPmMap.toString());
			return null;
		}
		this.calcPm(pmCalcBeanMap, pmCheckBean, avgList);
		if (ListUtil.isNotEmpty(pmContractGoodsDomainList)) {
			for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
				if (null != pmContractGoodsDomain.getContractGoodsPrice()) {
					pmContractGoodsDomain.setPricesetNprice(pmContractGoodsDomain.getContractGoodsPrice());
				}
			}
		}
		logger.error("pm.PmPromotionServiceImpl.makePmContractGoodsDomainList.makePmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		return pmContractGoodsDomainList;
	}
	/**
	 * Keys the entries by sku code. A duplicate sku keeps the last entry. An empty input gives
	 * null, not an empty map.
	 */
	private Map<String, PmPromotionRangelist> makeMap(List<PmPromotionRangelist> pmPromotionRangelistList) {
		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
			return null;
		}
		Map<String, PmPromotionRangelist> map = new HashMap<String, PmPromotionRangelist>();
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
			map.put(pmPromotionRangelist.getSkuCode(), pmPromotionRangelist);
		}
		return map;
	}

	
	String api_code="rs.resourceGoods.getResourceGoodsByCode";

	String api_update_code="rs.resource.sendUpdateBatchSkuEdit";
	@Override
	public String deleteUpdatePromotioneToGoods(String tenantCode,String promotionCode) throws ApiException{
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
			return null;
		}
		// Passes "0" as the update flag when the promotion is removed from goods.
		return updateRsGoods(tenantCode, promotionCode,"0");
	}

	@Override
	public String saveSendMpMprice(String tenantCode,String promotionCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
			logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.null");
			return null;
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode",tenantCode);
		map.put("promotionCode",promotionCode);
		// The same map is reused below as the query for the range list and the target list, so it
		// filters by tenant and promotion.
		PmPromotion pmPromotion = this.getPromotionModelByCode(map);
		if(null==pmPromotion){
			logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.pmPromotion",map.toString());
			return null;
		}
		//获取优惠范围
		pmPromotion.setPmPromotionRangeList(pmPromotionRangelistService.queryPromotionRangelistPage(map).getList());
		//获取优惠对象
		pmPromotion.setPmPromotionTargetList(pmPromotionTargetlistService.queryPromotionTargetlistPage(map).getList());
		List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
		Integer targetType = pmPromotion.getTargetType();
		List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
		List<MpMpriceConfDomain> mpriceConfDomainList = new ArrayList<>();
		if(ListUtil.isNotEmpty(pmPromotionRangeList)){
			// Each range entry becomes one price rule that matches skuNo equal to the range code,
			// priced with the first discount amount.
			for(PmPromotionRangelist pmPromotionRangelist:pmPromotionRangeList){
				MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
				mpMpriceConfDomain.setMpriceConfType("skuNo");
				BigDecimal discountAmount = pmPromotionRangelist.getDiscountAmount1();//折扣
				mpMpriceConfDomain.setMpriceConfValue(pmPromotionRangelist.getRangeCode());
				mpMpriceConfDomain.setMpriceConfPro("2");
				mpMpriceConfDomain.setMpriceConfPrice(discountAmount);
				mpMpriceConfDomain.setMpriceConfTerm("=");
				mpriceConfDomainList.add(mpMpriceConfDomain);
			}

		}
		mpMpriceDomain.setMpMpriceConfDomainList(mpriceConfDomainList);
		List<MpMpriceMemDomain> mpriceMemDomainList = new ArrayList<>();
		//优惠对象类型 2：用户
		if(2==targetType&&ListUtil.isNotEmpty(pmPromotionTargetList)){
			for(PmPromotionTargetlist pmPromotionTarget : pmPromotionTargetList){
				MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
				mpMpriceMemDomain.setMpriceMemType("userPcode");
				mpMpriceMemDomain.setMpriceMemValue(pmPromotionTarget.getTargetCode());
				mpMpriceMemDomain.setMpriceMemTerm("=");
				mpriceMemDomainList.add(mpMpriceMemDomain);
			}
		}
		mpMpriceDomain.setTenantCode(pmPromotion.getTenantCode());
		mpMpriceDomain.setChannelSort("0");
		mpMpriceDomain.setChannelType("0");
		mpMpriceDomain.setMemberMcode(pmPromotion.getMemberCode());
		mpMpriceDomain.setMpricePro("2");
		// This value is overwritten with 0 further down, so 0 is what gets sent.
		mpMpriceDomain.setMpriceVer(1);
		mpMpriceDomain.setMpriceName("特价");
		mpMpriceDomain.setMpricePrice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceMprice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceVer(0);
		mpMpriceDomain.setMpriceType("1");
		mpMpriceDomain.setMpriceWeight(3);
		mpMpriceDomain.setMpriceEydate(pmPromotion.getPromotionEndtime());
		mpMpriceDomain.setMpriceSydate(pmPromotion.getPromotionBegintime());
		mpMpriceDomain.setMpMpriceMemDomainList(mpriceMemDomainList);
		// The promotion code is stored as the price opcode, which ties the saved price record back
		// to this promotion.
		mpMpriceDomain.setMpriceOpcode(promotionCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
		String json = this.internalInvoke("mpr.mpMprice.saveAndUpdateMpMprice", paramMap);
		logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.s",json);
		// Returns "success" whatever the remote call answered. The reply is only logged.
		return "success";
	}

	@Override
	public String deleteSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
			return null;
		}
		return null;
	}

    /**
     * With no user session, the bean carries only channel, proapp and tenant codes, with no
     * UserBean. Note that the UserBean's proappCode is filled from the channel code, not from
     * proappCode.
     */
    public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, UmUserinfo userSession) {
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        if (null == userSession) {
            return pmCheckBean;
        }
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(userSession.getUserinfoCode());
        userBean.setMemberName(userSession.getUserinfoCompname());
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;
    }

    /**
     * 更新商品信息
     *
     * @param tenantCode
     * @return
     */
    private String updateRsGoods(String tenantCode, String promotionCode, String saleChannel) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = this.getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.pmPromotion", map.toString());
            return null;
        }
        //业务区分
        if (!"5".equals(pmPromotion.getPromotionInType())) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.promotionInType", map.toString());
            return null;
        }
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.rangelistQueryResult", map.toString());
            return null;
        }
        //组装修改商品信息数据
        List<EditSkuDomain> editSkuDomainList = new ArrayList<>();
        for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
            EditSkuDomain editSkuDomain = new EditSkuDomain();
            editSkuDomain.setSkuNo(pmPromotionRangelist.getRangeCode());
            editSkuDomain.setChannelCode(pmPromotion.getChannelCode());
            editSkuDomain.setTenantCode(tenantCode);
            editSkuDomain.setMemberCode(pmPromotionRangelist.getMemberCode());
            editSkuDomain.setMemberCcode(pmPromotionRangelist.getPprlOpcode());
            // 0取消营销活动，1营销活动设置
            if ("0".equals(saleChannel)) {
                editSkuDomain.setGinfoCode("");
                // On cancel, the prices are restored from discountAmount3 and discountAmount4,
                // with an empty ginfoCode. Setting them uses discountAmount1 and discountAmount3,
                // so discountAmount3 serves as the marked price on set and as the net price on
                // cancel.
                editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount3());
                editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount4());
            } else {
                editSkuDomain.setGoodsEdate(pmPromotion.getPromotionEndtime());
                editSkuDomain.setGoodsSdate(pmPromotion.getPromotionBegintime());
                editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount3());
                // A shop class entry is attached only when the promotion has a classtree shop
                // code, and only when setting, never when cancelling.
                if (StringUtils.isNotBlank(pmPromotion.getClasstreeShopcode())) {
                    List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<>();
                    RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
                    rsGoodsShopDomain.setSkuNo(editSkuDomain.getSkuNo());
                    rsGoodsShopDomain.setTenantCode(editSkuDomain.getTenantCode());
                    rsGoodsShopDomain.setGoodsClassCode(pmPromotion.getClasstreeShopcode());
                    rsGoodsShopDomain.setGoodsClassName(pmPromotion.getClasstreeShopname());
                    rsGoodsShopDomainList.add(rsGoodsShopDomain);
                    editSkuDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }
            }
            // 0商品按活动取消，1商品按活动设置
            editSkuDomain.setSaleChannel(saleChannel);
            editSkuDomainList.add(editSkuDomain);
        }

        Map<String, Object> savemap = new HashMap<>();
        savemap.put("editSkuDomainList", JsonUtil.buildNormalBinder().toJson(editSkuDomainList));
        // All SKUs go in one call as a JSON array under "editSkuDomainList".
        internalInvoke(api_update_code, savemap);
        return "success";
    }

    /**
     * 重新保存修改数据
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @Override
    public String saveUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        // This repeats the check in updateRsGoods; "1" means set the promotion onto the goods.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }
        return updateRsGoods(tenantCode, promotionCode, "1");

    }

    /**
     * 将活动数据更换到商品中
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @Override
    public String savePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = this.getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        //业务区分
        if (!"2".equals(pmPromotion.getPromotionInType())) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.promotionInType", map.toString());
            return null;
        }

        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rangelistQueryResult", map.toString());
            return null;
        }

        // Range list entries are indexed by makeMap for makeGoodsDomain. Entries that build no
        // goods domain are skipped, and null is returned only when none are left.
        Map<String, PmPromotionRangelist> rangelistmap = makeMap(rangelistQueryResult.getList());

        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
            String goodsCode = pmPromotionRangelist.getGoodsCode();
            RsResourceGoodsDomain rsResourceGoodsDomain = makeGoodsDomain(map, pmPromotion, rangelistmap, goodsCode);

            if (null == rsResourceGoodsDomain) {
                logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
                continue;
            }
            goodsList.add(rsResourceGoodsDomain);
        }

        if (ListUtil.isEmpty(goodsList)) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.goodsList.null", map.toString());
            return null;
        }
        Map<String, Object> savemap = new HashMap<>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            // One call per goods item, each carrying a single-element list; the same savemap is
            // reused, so only the "goodsList" entry changes between calls. A failure part way
            // leaves earlier items already saved.
            savemap.put("goodsList", JsonUtil.buildNormalBinder().toJson(Collections.singletonList(rsResourceGoodsDomain)));
            internalInvoke("rs.resource.sendSavePassResourceGoodsBatch", savemap);
        }

        return "success";
    }

    /**
     * 取消活动数据以商品中
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @Override
    public String deletePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map  = new HashMap<>();
        Map<String, Object> maps  = new HashMap<>();
        Map<String, Object> param  = new HashMap<>();
        map.put("promotionCode",promotionCode);
        map.put("tenantCode",tenantCode);
        //查出规则的商品
        List<PmPromotionRangelist> list = pmPromotionRangelistService.queryPromotionRangelistPage(map).getList();
        if (ListUtil.isEmpty(list)){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.map:数据有误", map.toString());
            return null;
        }
        // Builds a comma-joined list of the range goods codes, e.g. "G1,G2,G3", with no leading
        // comma. A null goods code is appended by concat and throws a NullPointerException.
        String goodsCode="";
        for (PmPromotionRangelist pmPromotionRange: list) {
            if (StringUtils.isNotBlank(goodsCode)){
                goodsCode=goodsCode.concat(",");
            }
            goodsCode=goodsCode.concat(pmPromotionRange.getGoodsCode());
        }
        //组装入参
        maps.put("goodsCodeOld",goodsCode);
        // Goods are matched by their old goods codes and by ginfoCode equal to the promotion code,
        // so only goods created for this promotion are found.
        maps.put("ginfoCode",promotionCode);
        maps.put("tenantCode",tenantCode);
        param.put("map",JsonUtil.buildNormalBinder().toJson(maps));
        //查出商品信息
        QueryResult queryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", param, RsResourceGoods.class);
        List list1 = queryResult.getList();
        logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据为:", param);

        if (ListUtil.isEmpty(list1)){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据有误", param);
            return null;
        }
        List<Integer>goodsIdList=new ArrayList<>();

        //组装删除数据
        for (Object rsGoods: queryResult.getList()) {
            RsResourceGoods rsResourceGoods = (RsResourceGoods) rsGoods;
            Integer goodsId = rsResourceGoods.getGoodsId();
            goodsIdList.add(goodsId);

        }
        if (ListUtil.isEmpty(goodsIdList)) {
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.goodsIdList.null:", maps);
            return null;
        }
        //删除商品
        try {
            // maps is replaced so the delete call carries only the goods id list. Any exception is
            // caught and turned into a null return, while ApiException from the query above still
            // propagates.
            maps  = new HashMap<>();
            maps.put("goodsIds",goodsIdList);
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.maps:", maps);
            getInternalRouter().inInvoke("rs.resource.sendDeleteResourceGoodsList", maps);
        }catch (Exception e){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:删除失败", maps.toString());
            return null;
        }
        return "success";
    }

    /**
     * 按活动处理订单
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @Override
    public String updateOrder(String tenantCode, String promotionCode) throws ApiException {

        // "success" makes processingOrder form the group; any other value rolls back.
        return processingOrder(tenantCode, promotionCode, "success");
    }

    /**
     * 按活动处理订单，type为success时成团，否则回退
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    private String processingOrder(String tenantCode, String promotionCode, String type) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmUserCoupon> pmUserCouponList = pmUserCouponService.queryUserCouponPage(map).getList();
        if (ListUtil.isEmpty(pmUserCouponList)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        if ("success".equals(type)) {
            getInternalRouter().inInvoke("oc.contractEngine.sendContractAgglomeration", param);
        } else {
            // Only the first coupon's promotion type is checked; it stands for the whole
            // promotion. Type "1" is a time group, whose orders are never rolled back, so the
            // method returns null without calling the rollback service.
            if ("1".equals(pmUserCouponList.get(0).getPromotionType())) {
                logger.error("pm.PmPromotionServiceImpl.sendAgglomerationEndCH", "时间团不回退订单");
                return null;
            }
            getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEnd", param);
        }
        return "success";
    }


    /**
     * 按活动处理订单（DG），type为success时成团，否则回退
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    private String processingOrderDG(String tenantCode, String promotionCode, String type) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmUserCoupon> pmUserCouponList = pmUserCouponService.queryUserCouponPage(map).getList();
        if (ListUtil.isEmpty(pmUserCouponList)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        if ("success".equals(type)) {
            getInternalRouter().inInvoke("oc.contractEngine.sendContractAgglomeration", param);
        } else {
            if ("1".equals(pmUserCouponList.get(0).getPromotionType())) {
                logger.error("pm.PmPromotionServiceImpl.sendAgglomerationEndCH", "时间团不回退订单");
                return null;
            }
            getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEndDG", param);
        }
        return "success";
    }


    /**
     * 按活动回退订单
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @Override
    public String updateHandleOrder(String tenantCode, String promotionCode) throws ApiException {

        return processingOrder(tenantCode, promotionCode, "error");
    }


    /**
     * 按活动回退订单（DG）
     *
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @Override
    public String updateHandleOrderDG(String tenantCode, String promotionCode) throws ApiException {
        return processingOrderDG(tenantCode, promotionCode, "error");
    }
	
	/**
	 * 活动转商品
	 * @param map 商品查询参数
	 * @param pmPromotion
	 * @param rangelistmap 按sku编码索引的活动范围
	 * @param goodsCode
	 */
	private RsResourceGoodsDomain makeGoodsDomain(Map<String, Object> map, PmPromotion pmPromotion, Map<String, PmPromotionRangelist> rangelistmap, String goodsCode) {
		// Returns null instead of throwing on a blank goods code or missing inputs; callers must
		// handle null.
		if(StringUtils.isBlank(goodsCode) || null== pmPromotion || null == map) {
			return null;
		}
		String promotionCode = pmPromotion.getPromotionCode();
		//调用商品详情接口
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// This changes the caller's map: the goods code stays in it after the call returns.
		map.put("goodsCode", goodsCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		//获取商品信息
		RsResourceGoodsDomain rsResourceGoodsDomain = getForObject(api_code,RsResourceGoodsDomain.class,paramMap);
		// A goods item with no SKUs cannot be turned into promotion goods, so it is logged and
		// skipped with null.
		if(null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
			logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain",map.toString());
			return null;
		}
		BigDecimal pricesetNprice = rsResourceGoodsDomain.getPricesetNprice();
		String pbCode = pmPromotion.getPbCode();
		// Goods type and origin default to 24 and 21; bases 0011, 0008 and 0007 override them, and
		// only 0011 and 0008 put a once-per-coupon count into property 3.
		String goodsType = "24";
		String goodsProperty3 = "";
		String goodsOrigin = "21";
		if("0011".equals(pbCode)) {//判断是不是抵用券ss商品
			goodsType = "25";
			goodsProperty3 = String.valueOf(pmPromotion.getCouponOnceNumso());
		}else if("0008".equals(pbCode)) {
			goodsType = "24";
			goodsProperty3 = String.valueOf(pmPromotion.getCouponOnceNums());
		}else if("0007".equals(pbCode)) {
			goodsType = "26";
			goodsOrigin = "26";
			rsResourceGoodsDomain.setGoodsPro(goodsType);
		}
		//会员（拥有者）信息
		if(StringUtils.isNotBlank(pmPromotion.getMemberCcode())) {
			rsResourceGoodsDomain.setMemberCcode(pmPromotion.getMemberCcode());
			rsResourceGoodsDomain.setMemberCname(pmPromotion.getMemberCname());
		}
		rsResourceGoodsDomain.setMemberCode(pmPromotion.getMemberCode());
		rsResourceGoodsDomain.setMemberName(pmPromotion.getMemberName());
		//商品类型
		rsResourceGoodsDomain.setGoodsType(goodsType);
		rsResourceGoodsDomain.setGoodsOrigin(goodsOrigin);
		// Id and code are cleared so the copy is saved as new goods; the source code is kept in
		// goodsCodeOld.
		rsResourceGoodsDomain.setGoodsId(null);
		//原来的商品编码
		rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsDomain.getGoodsCode());
		rsResourceGoodsDomain.setGoodsCode(null);
		//商品信息编码记为活动编码
		rsResourceGoodsDomain.setGinfoCode(promotionCode);
		//商品上架时间 下架时间
		rsResourceGoodsDomain.setGoodsThdate(pmPromotion.getPromotionBegintime());
		rsResourceGoodsDomain.setGoodsOdate(pmPromotion.getPromotionEndtime());
		//不可用
		rsResourceGoodsDomain.setDataState(0);
		rsResourceGoodsDomain.setDataOpbillstate(0);
		rsResourceGoodsDomain.setDataOpnextbillstate(0);
		rsResourceGoodsDomain.setGoodsClass(pmPromotion.getGoodsClass());
		if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())) {
			rsResourceGoodsDomain.setGoodsClass("plat");
		}
		//活动支付时间存入商品属性4
		rsResourceGoodsDomain.setGoodsProperty4(null == pmPromotion.getPromotionPaytime() ? null : String.valueOf(pmPromotion.getPromotionPaytime()));
		rsResourceGoodsDomain.setGoodsProperty3(goodsProperty3);
		rsResourceGoodsDomain.setGoodsProperty(pmPromotion.getPromotionName());
		
		rsResourceGoodsDomain.setChannelCode(pmPromotion.getChannelCode());
		rsResourceGoodsDomain.setChannelName(pmPromotion.getChannelName());
		
		// A channel's goods class replaces the one set above; without a channel the class is
		// always "plat", so the promotion's own goods class only survives when a channel is found
		// without that field mattering.
		if(StringUtils.isNotBlank(pmPromotion.getChannelCode())) {
			DisChannel disChannel = getChannel(pmPromotion.getChannelCode(),pmPromotion.getTenantCode());
			if(null != disChannel) {
				rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
			}
		}else {
			rsResourceGoodsDomain.setGoodsClass("plat");
		}
		
		rsResourceGoodsDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
		rsResourceGoodsDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
		rsResourceGoodsDomain.setPricesetMakeprice(pricesetNprice);
		List<RsSkuDomain> newrsSkuDomainList = new ArrayList<RsSkuDomain>();
		for(RsSkuDomain rsSkuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
			//只保留参与活动的sku
			PmPromotionRangelist pmPromotionRangelist = rangelistmap.remove(rsSkuDomain.getSkuCode());
			if(null == pmPromotionRangelist) {
				continue;
			}
			rsSkuDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
			rsSkuDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
			rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
			rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
			rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
			rsSkuDomain.setSkuOdate(pmPromotion.getPromotionEndtime());
			
			rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
			
			rsSkuDomain.setGinfoCode(promotionCode);
			
			rsSkuDomain.setDataOpbillstate(0);
			rsSkuDomain.setDataOpnextbillstate(0);
			rsSkuDomain.setOldDataState(0);
			// A zero discount amount marks the goods and SKU with sale channel 9 and leaves stock
			// as it is; otherwise the amount, truncated to an integer, becomes every stock and
			// weight figure, e.g. 12.7 gives 12.
			if(pmPromotionRangelist.getDiscountAmount().intValue() == 0) {
				rsResourceGoodsDomain.setSaleChannel("9");
				rsSkuDomain.setSaleChannel("9");
			}else {
				rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
				rsSkuDomain.setGoodsSupplyweight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
			}
			// The old sale price becomes the reference price, and the range entry's
			// discountAmount1 becomes the new sale price.
			rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
			rsSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
			rsSkuDomain.setSkuCode(null);
			rsSkuDomain.setSkuId(null);
			//清空属性等ID和编码
			if(ListUtil.isNotEmpty(rsSkuDomain.getPropertiesList())) {
				for(RsPropertiesValueDomain rsPropertiesValueDomain:rsSkuDomain.getPropertiesList()) {
					rsPropertiesValueDomain.setPropertiesValueId(null);
					rsPropertiesValueDomain.setPropertiesValueCode(null);
				}
			}
			if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())) {
				for(RsGoodsFileDomain rsGoodsFileDomain:rsSkuDomain.getRsGoodsFileDomainList()) {
					rsGoodsFileDomain.setGoodsFileId(null);
					rsGoodsFileDomain.setGoodsFileCode(null);
				}
				
			}
			if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())) {
				for(RsGoodsRelDomain rsGoodsRelDomain:rsSkuDomain.getRsGoodsRelDomainList()) {
					rsGoodsRelDomain.setGoodsRelId(null);
					rsGoodsRelDomain.setGoodsRelCode(null);
				}
			}
			if(ListUtil.isNotEmpty(rsSkuDomain.getSpecList())) {
				for(RsSpecValueDomain rsSpecValueDomain:rsSkuDomain.getSpecList()) {
					rsSpecValueDomain.setSpecValueId(null);
					rsSpecValueDomain.setSpecValueCode(null);
				}
			}
			newrsSkuDomainList.add(rsSkuDomain);
		}
		rsResourceGoodsDomain.setRsSkuDomainList(newrsSkuDomainList);
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
			for(RsGoodsFileDomain rsGoodsFileDomain:rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsFileCode(null);
			}
			
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
			for(RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
				rsGoodsRelDomain.setGoodsRelId(null);
				rsGoodsRelDomain.setGoodsRelCode(null);
			}
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
			for(RsPropertiesValueDomain rsPropertiesValueDomain:rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
				rsPropertiesValueDomain.setPropertiesValueId(null);
				rsPropertiesValueDomain.setPropertiesValueCode(null);
			}
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
			for(RsSpecValueDomain rsSpecValueDomain:rsResourceGoodsDomain.getRsSpecValueDomainList()) {
				rsSpecValueDomain.setSpecValueId(null);
				rsSpecValueDomain.setSpecValueCode(null);
			}
		}
		
		return rsResourceGoodsDomain;
	}

	@Override
	public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
		return checkPm(pmPromotionInDomain, skuBean);
	}

	@Override
	public String saveCouponByOrderCallBack(String tenantCode, String promotionCode) throws ApiException {
		logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode->", promotionCode);
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			throw new ApiException( "pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.null");
		}
		if (StringUtils.isBlank(promotionCode)) {
			throw new ApiException(
					"pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode");
		}
		//从缓存取优惠券活动信息
		String cacheKey = promotionCode +"-"+tenantCode;
		// Two separate reads of the same cache entry: the first becomes the working copy, the
		// second is kept untouched as the template that saveCopy clones once per target.
		PmPromotionInDomain pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
		//保存一个值用于做Clone模板
		PmPromotionInDomain newPmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);	
		// A missing entry gets exactly one retry after a 30 second blocking sleep; if the second
		// read is still empty the call fails with the cache key in the exception.
		if(null == pmPromotionInDomain) {
			//缓存中还没有数据时等待30s后再取
			logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.sleep","等待30s");
			try {
				// An interrupt during the wait is swallowed and the interrupt flag is not
				// restored, so the retry read happens early.
				Thread.sleep(30000L);
			} catch (InterruptedException e) {
			}
			pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
			newPmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
		}
		if(null == pmPromotionInDomain) {
			throw new ApiException( "pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
		}
		PmPromotion promotionByCode = getPromotionByCode(tenantCode, promotionCode);
		// Only promotions whose send type is 4 issue coupons here; any other send type, or a
		// promotion found with another type, returns "success" without doing anything.
		if(null != promotionByCode && 4 != promotionByCode.getSendtype()) {
			return "success";
		}
		// A coupon is issued once per target list entry, each with its own contract bill code, so
		// the target list decides how many coupons go out.
		if(null != promotionByCode && !ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())) {
			for(PmPromotionTargetlist pmPromotionTargetlist :promotionByCode.getPmPromotionTargetList()) {
				OrderCallBackBean orderCallBackBean = new OrderCallBackBean();
				try {
					// Copy failures are ignored; the target code and promotion code set below
					// still reach the callback bean even if the copy fails.
					BeanUtils.copyAllPropertys(orderCallBackBean, pmPromotionInDomain);
				} catch (Exception e) {
				}
				orderCallBackBean.setMemberBcode(pmPromotionTargetlist.getTargetCode());
				int num = 1 * 1;
				
				//深拷贝模板
				pmPromotionInDomain = saveCopy(newPmPromotionInDomain, orderCallBackBean);
				if (null == pmPromotionInDomain) {
					return null;
				}
				orderCallBackBean.setPromotionCode(pmPromotionTargetlist.getPromotionCode());
				orderCallBackBean.setContractBillcode(createUUIDString());
				String couponCode = saveUser(orderCallBackBean, pmPromotionInDomain);
				//更新已发送数
				updateSendNum(tenantCode, promotionCode, num);
				// A null code from saveUser is not taken as failure: the coupon is looked up again
				// by the contract bill code just issued, and only an empty result throws.
				if (couponCode == null ) {
					Map<String, Object> map = new HashMap<String,Object>();
					map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
					map.put("tenantCode", orderCallBackBean.getTenantCode());
					QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
					if(null == qlist || ListUtil.isEmpty(qlist.getList())) {
						logger.error("pm.PmPromotionServiceImplsaveCouponByOrderCallBack", "数据异常");
						throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.list", map.toString());
					}
					PmUserCoupon pmUserCoupon = qlist.getList().get(0);
					couponCode = pmUserCoupon.getUsercouponCode();
				}
				updateSendNump(tenantCode, promotionCode, num);
			}
		}else {
			// A promotion that is not found, or has no targets, ends here with an exception, while
			// a found promotion with another send type returned "success" above.
			throw new ApiException( "pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionByCode.TargetList", promotionCode);
		}
		return "success";
	}
	
	//判断sku对该用户是否命中0022活动 true:可以使用 false:不可使用
	@Override
	public Boolean checkPmSoByGoods(String skuNo, String userInfoCode, String tenantCode, String channelCode) throws ApiException {
		// Channel code may be blank and is passed through as a filter; the other three are
		// required, otherwise the answer is false.
		if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(userInfoCode) || StringUtils.isBlank(tenantCode)) {
			return false;
		}
		Map<String, Object> map = new HashMap<String ,Object>();
		map.put("dataState", 1);
		map.put("pbCode","0022");
		map.put("channelCode", channelCode);
		map.put("tenantCode",tenantCode);
		QueryResult<PmPromotion> pmPromotionQueryResult = queryPromotionPage(map);
		if(null != pmPromotionQueryResult && !ListUtil.isEmpty(pmPromotionQueryResult.getList())) {
			for(PmPromotion pmPromotion: pmPromotionQueryResult.getList()) {
				for(PmPromotionRangelist pmPromotionRangelist: pmPromotion.getPmPromotionRangeList()) {
					if(pmPromotionRangelist.getRangeCode().equals(skuNo)) {
						// Target type 0 means every user matches; otherwise the user must appear
						// in the target list.
						if(0 == pmPromotion.getTargetType()) {
							return true;
						}else {
							for(PmPromotionTargetlist pmPromotionTargetlist :pmPromotion.getPmPromotionTargetList()) {
								if(pmPromotionTargetlist.getTargetCode().equals(userInfoCode)) {
									return true;
								}
							}
						}
					}
				}
			}
			
			return false;
		}
		return false;
	}
	
	@Override

	public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException {
		
		String msg = checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotionStr.checkPromotion", msg);
		}
		PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
		if(null == oldPmPromotion){
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
		}
		
		PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
		pmPromotion.setGmtModified(getSysDate());
		
	
		String pbCode = pmPromotionDomain.getPbCode();
		// The tenant's base settings come first, with the 00000000 tenant entry as fallback; if
		// both are missing, priority and in type are left unchanged.
		PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(),  PmPromotionBaseDomain.class);
		if(null ==  pmPromotionBaseDomain) {
			pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000",  PmPromotionBaseDomain.class);
		}
		if(null !=  pmPromotionBaseDomain) {
			pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
		}
		
		savePromotionReTargetList(pmPromotionDomain, pmPromotion.getPromotionCode());
			
		// Existing promotion-in records are deleted before new ones are saved, so an edit replaces
		// them.
		delPromotionIn(pmPromotion);
		savePromotionIn(pmPromotion);

		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		return buidPmChannelsend(list,"edit");
	}
	public void savePromotionReTargetList(PmPromotionDomain pmPromotionDomain, String promotionCode) {
		List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
		// Every target gets the promotion's tenant, member and app codes before the batch save; an
		// empty list saves nothing.
		if(null != targetlistDomainList && targetlistDomainList.size()>0) {
			for(PmPromotionTargetlistDomain targetlistDomain :targetlistDomainList) {
				targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
				targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				targetlistDomain.setPromotionCode(promotionCode);
			}
			pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
		}
	}

	@Override
	public void updateCancelNumsod(String tenantCode, String promotionCode, int num, String usercouponOcode2) {
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		// The count is negated so the same numsod path reduces it on cancel, e.g. 2 becomes -2.
		int numso = num * -1;
		numsod(tenantCode, promotionCode, numso,usercouponOcode2);
		return;
	}

    /*
     * 数量更新已核销的活动数量
     */
    public void updateCancelNumsodModel(String tenantCode, String promotionCode, int num) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }

        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);

        int i = 0;
        try {
            i = pmPromotionMapper.updateCancelNump(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        // Zero rows updated is only logged, never thrown, so a missing promotion does not roll
        // back the caller.
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
        }

    }

    /**
     * Applies the usage delta num to the stored promotion row. The value travels under the same
     * couponOnceNumsod key that updateCancelNumsodModel uses, but goes through the mapper's
     * updateUseNum statement.
     */
    public void updateUseNumModel(String tenantCode, String promotionCode, int num) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);

        int i = 0;
        try {
            i = pmPromotionMapper.updateUseNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
        }

    }

    /*
     * dis获取优惠券
     */
    private PmPromotionInDomain getPm(String key) {
        String pmPromotionInDomainJson = DisUtil.getRemot("pm-promotion-" + key);
        if (StringUtils.isBlank(pmPromotionInDomainJson)) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.json", key);
            return null;
        }

        PmPromotionInDomain pmPromotionInDomain = JsonUtil.buildNormalBinder().getJsonToObject(pmPromotionInDomainJson,
                PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.null", key);
            return null;
        }
        return pmPromotionInDomain;
    }

    /*
     * 设置dis
     */

    private void numsod(String tenantCode, String promotionCode, int num, String usercouponOcode2) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        numsod(tenantCode, promotionCode, num, 0, usercouponOcode2);
    }

    /**
     * Records num uses of a promotion in this order: database row, in-service count, then the
     * cached copies. The cache step throws when the cached promotion is absent, but the two
     * database updates before it have already run by then. Key example: promotionCode "P1" and
     * tenantCode "T1" give key "P1-T1", so the cache entry is "pm-promotion-P1-T1".
     */
    private void numsod(String tenantCode, String promotionCode, int num, int rangeFlag, String usercouponOcode2) {

        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateUseNumModel(tenantCode, promotionCode, num);

        pmPromotionInService.updateNumsop(tenantCode, promotionCode, num);
        String key = promotionCode + "-" + tenantCode;

        PmPromotionInDomain pmPromotionInDomain = getPm(key);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.numsod.pmPromotionInDomain.null", key);
            throw new ApiException("pm.PmPromotionServiceImpl.numsod.ex");

        }
        // A cached count of null is treated as 0. For example, null plus num 2 stores 2, and 5
        // plus 2 stores 7.
        if (null == pmPromotionInDomain.getCouponOnceNumsod()) {
            pmPromotionInDomain.setCouponOnceNumsod(0);
        }

        pmPromotionInDomain.setCouponOnceNumsod(pmPromotionInDomain.getCouponOnceNumsod() + num);
        // The same JSON is written under both the "pm-promotion" map field and the flat
        // "pm-promotion-" key. Any reader of either copy expects them to stay equal, so update
        // both or neither.
        DisUtil.setMapVer("pm-promotion", key, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        DisUtil.setVer("pm-promotion-" + key, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));

        // Per-item range counts are adjusted only when an item code is given. A blank code leaves
        // the range list untouched.
        if (StringUtils.isNotBlank(usercouponOcode2)) {
            List<PmPromotionRangelist> pmPromotionRangelistList = null;
            String pmPromotionRangelistJson = DisUtil.getRemot("pm-promotion_rangelist-" + key);
            if (StringUtils.isNotBlank(pmPromotionRangelistJson)) {
                pmPromotionRangelistList = JsonUtil.buildNormalBinder()
                        .getJsonToList(pmPromotionRangelistJson, PmPromotionRangelist.class);
            }
            // A missing range list aborts the call after the promotion cache has already been
            // rewritten.
            if (null == pmPromotionRangelistList) {
                logger.error("pm.PmPromotionServiceImpl.numsod.pmPromotionRangelistList.null", key);
                throw new ApiException("pm.PmPromotionServiceImpl.numsod.pmPromotionRangelistList.ex");
            }
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {

                logger.info("pm.PmPromotionServiceImplnumsod-------pmPromotionRangelist="+pmPromotionRangelist);
                String skuNo = pmPromotionRangelist.getSkuNo();
                // For range type 7 the code is compared against the goods number instead of the
                // SKU number.
                if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()) {
                	skuNo = pmPromotionRangelist.getGoodsNo();
                }
                if (!StringUtils.equals(skuNo, usercouponOcode2)) {
                    continue;
                }
                if (null == pmPromotionRangelist.getCouponOnceAnums()) {
                    pmPromotionRangelist.setCouponOnceAnums(0);
                }
                // Updates the cached entry in place, so the list written back below carries the
                // new totals.
                pmPromotionRangelist.setCouponOnceAnums(pmPromotionRangelist.getCouponOnceAnums() + num);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("pprlId", pmPromotionRangelist.getPprlId());
                // The database receives the delta num, not the new total held in the cached entry.
                map.put("couponOnceAnums", num);

                pmPromotionRangelistMapper.updateRangeNum(map);

            }
            // The whole list is written back, including entries that did not match. If nothing
            // matched, the cache content is rewritten unchanged.
            DisUtil.setVer("pm-promotion_rangelist-" + key,
                    JsonUtil.buildNormalBinder().toJson(pmPromotionRangelistList));
        }

    }

    @Override
    public void updateUseNumsod(String tenantCode, String promotionCode, int num, String usercouponOcode2) {
        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        numsod(tenantCode, promotionCode, num, usercouponOcode2);

    }

    @Override
    public int countPromotionByRangeCode(Map<String, Object> map) {
        // Query failures are swallowed and reported as 0, which looks the same as having no
        // matches.
        try {
            return pmPromotionMapper.countPromotion(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            return 0;
        }
    }

    @Override
    public int countPromotionByRangeCodeNew(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotionNew(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            return 0;
        }
    }

    @Override
    public int countPromotionLinkedCouponByRangeCode(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotionLinkedCouponByRangeCode(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            return 0;
        }
    }

    @Override
    public List<PmPromotion> countPromotionByRangeList(Map<String, Object> map) throws ApiException {
        try {
            return pmPromotionMapper.countPromotionByChannelCode(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
            // On failure this returns null instead of an empty list.
            return null;
        }
    }

    @SuppressWarnings("unlikely-arg-type")
	@Override
    public String savePromotioneToLowerGoods(String tenantCode, String promotionCode) throws ApiException {

        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(promotionCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);

        boolean falg = true;

        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.pmPromotion", map.toString());
            return null;
        }

        // A dataState other than 1 switches the call below from the sold-out API to the shelve
        // API.
        if (1 != pmPromotion.getDataState()) {
            falg = false;
        }

        // Only promotions whose pbCode is exactly "0024" go on. Any other value ends the call with
        // null.
        if (!"0024".equals(pmPromotion.getPbCode())) {

            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.promotionInType", map.toString());
            return null;
        }

        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService
                .queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.rangelistQueryResult", map.toString());
            return null;
        }
        Integer targetType = pmPromotion.getTargetType();

        Map<String, Object> skuMap = new HashMap<String, Object>();
        // mapStr and skuMap are reused across iterations, and each put overwrites the previous
        // value. In the targetType 0 branch no channelCode is ever put, so none is sent.
        Map<String, Object> mapStr = new HashMap<String, Object>();
        List<Integer> sukIds = new ArrayList<Integer>();
        // A nonzero targetType resolves SKUs once per target channel. A targetType of 0 queries
        // the "B2B-AREA" goods class without a channel.
        if (0 != targetType) {

            // An empty channel list returns "error", unlike the other early exits, which return
            // null.
            List<DisChannel> userChannelCode = getUserChannelCode(pmPromotion);
            if (ListUtil.isEmpty(userChannelCode)) {
                logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.userChannelCode", "is null");
                return "error";
            }
            for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
                mapStr.put("skuNo", pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode", pmPromotionRangelist.getTenantCode());
                for (DisChannel disChannel : userChannelCode) {
                    mapStr.put("channelCode", disChannel.getChannelCode());
                    skuMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));

                    // Only the first SKU returned for each range item and channel pair is
                    // collected. The same SKU id may be added more than once across channels.
                    QueryResult<RsSku> queryResult = getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                    if (ListUtil.isNotEmpty(queryResult.getList())) {
                        sukIds.add(queryResult.getList().get(0).getSkuId());
                    } else {
                        logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap", skuMap.toString());
                    }
                }
            }
        } else {
            for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
                mapStr.put("skuNo", pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode", pmPromotionRangelist.getTenantCode());
                mapStr.put("goodsClass", "B2B-AREA");
                skuMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));

                QueryResult<RsSku> queryResult = getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                if (ListUtil.isNotEmpty(queryResult.getList())) {
                    // In this branch every SKU returned is collected, not just the first.
                    for (RsSku rsSku : queryResult.getList()) {
                        sukIds.add(rsSku.getSkuId());
                    }

                } else {
                    logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap1", skuMap.toString());
                }
            }
        }

        // Nothing is sent when no SKU was found.
        if (ListUtil.isEmpty(sukIds)) {

            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.sukIds", "isnull");
            return null;
        }

        String apiCode = "rs.resource.sendUpdateSoldOutBatchSku";
        if (!falg) {
            apiCode = "rs.resource.sendUpdateShelveBatchSku";
        }

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("skuIdList", JsonUtil.buildNormalBinder().toJson(sukIds));
        try {
            internalInvoke(apiCode, paramsMap);
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.internalInvoke" + apiCode, paramsMap.toString());
            return "success";
        } catch (Exception e) {

            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.Exception" + apiCode, paramsMap.toString(), e);
            return "error";
        }

    }


    public static void main(String[] args) {
    }

    @SuppressWarnings("rawtypes")
	private List<DisChannel> getUserChannelCode(PmPromotion pmPromotion) {

        List<DisChannel> list = new ArrayList<DisChannel>();
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", "isnull");
            return list;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", pmPromotion.getTenantCode());
        map.put("promotionCode", pmPromotion.getPromotionCode());

        QueryResult<PmPromotionTargetlist> pmPromotionTargetList = pmPromotionTargetlistService
                .queryPromotionTargetlistPage(map);
        if (null == pmPromotionTargetList || ListUtil.isEmpty(pmPromotionTargetList.getList())) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.pmPromotionTargetlist", map.toString());
            return list;
        }
        String channelSort = "";
        // The tenant's channel sort setting becomes part of every channel cache key below. Without
        // it, no channel can be resolved.
        channelSort = getChannelSort(pmPromotion.getTenantCode(), "channelSort", "channelSort");

        if (StringUtils.isBlank(channelSort)) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", JsonUtil.buildNormalBinder().toJson(pmPromotion));
            return list;
        }

        DisChannel disChannel = null;
        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList.getList()) {
            Map<String, Object> mapNew = new HashMap<String, Object>();
            mapNew.put("tenantCode", pmPromotionTargetlist.getTenantCode());
            // The target type value itself is used as the query field name, with the target code
            // as its value.
            mapNew.put(pmPromotionTargetlist.getPptlType(), pmPromotionTargetlist.getTargetCode());
            String queryDgnumListJson = null;
            Map<String, Object> umInfoMap = new HashMap<>();
            // The non-default binder is used here, so only the fields actually set go into the
            // user query.
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            try {
                queryDgnumListJson = (String) this.getInternalRouter().inInvoke("um.user.queryUserinfoPage",
                        umInfoMap);

            } catch (Exception e) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.e", "查询异常！！！map:" + mapNew, e);
                continue;
            }
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil
                    .buildNormalBinder()
                    .getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr || ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCodeQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                continue;
            }

            // The generic result list is serialized and parsed again to get typed UmUserinfo
            // objects.
            List<UmUserinfo> pList = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil
                            .buildNormalBinder().toJson(querynulListQueryResultStr.getList()),
                            UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("pm.PmPromotionServiceImplgetUserChannelCode.e", "没有匹配的人！！！map:" + mapNew);
                continue;
            }
            for (UmUserinfo umUserinfo : pList) {
                disChannel = getChannelMemberCode(umUserinfo.getUserinfoCode(), channelSort,
                        umUserinfo.getTenantCode());
                if (null == disChannel) {
                    logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.channelSort" + channelSort,
                            JsonUtil.buildNormalBinder().toJson(umUserinfo));
                    continue;
                }
                list.add(disChannel);
            }

        }
        return list;
    }

    /*
     * 
     * Desc:根据租户表示获取该租户设置的设置的标记字符串
     * 
     * @param tenantCode 租户
     * 
     * @param flagSettingType 标记类型
     * 
     * @param flagSettingCode 标记code
     * 
     * @return 标记字符串
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(flagSettingType)) {
            return null;
        }
        if (StringUtils.isBlank(flagSettingCode)) {
            return null;
        }

        // For tenant "T1" with type and code "channelSort", the field is
        // "T1-channelSort-channelSort".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }


    protected DisChannel getChannelMemberCode(String memberCode, String channelSort, String tenantCode) {
        if (StringUtils.isBlank(memberCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(channelSort)) {
            return null;
        }
        // The cache field is memberCode-channelSort-tenantCode. For example, "M1", "S1" and "T1"
        // give "M1-S1-T1".
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
        return disChannel;

    }

    protected DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The cache field is channelCode-tenantCode. For example, "C1" and "T1" give "C1-T1".
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",
                channelCode + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
}
