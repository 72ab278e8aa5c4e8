package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadService;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponService;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPollThread;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import java.util.Collections;
import java.util.Comparator;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import org.apache.ibatis.annotations.Delete;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPutThread;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPutThread;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.OrgEmployee;
import com.talvibex.laser.service.pm.domain.UlLevelUpoints;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import java.text.DecimalFormat;
import com.talvibex.laser.service.pm.domain.EditSkuDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.pm.domain.OcCflowReDomain;
import com.talvibex.laser.service.pm.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.pm.domain.TypeBean;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.pm.domain.rs.RsPropertiesValueDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSpecValueDomain;

/**
 * Service for the promotion main table. It inserts, updates, changes state and deletes rows
 * through PmPromotionMapper, then hands new promotions to channel distribution. Row-count checks
 * turn "no row affected" into an ApiException.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionServiceImpl";

    private PmPromotionMapper pmPromotionMapper;

    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionConditionService pmPromotionConditionService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    private PmUserCouponService pmUserCouponService;
    private PmPromotionInService pmPromotionInService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmChannelsendService pmChannelsendService;
    private PmPromotionSupService pmPromotionSupService;

    private PmUserUsecouponService pmUserUsecouponService;

    public void setPmRsgiftService(PmRsgiftService pmRsgiftService) {
		this.pmRsgiftService = pmRsgiftService;
	}

	public PmUserUsecouponService getPmUserUsecouponService() {
        return pmUserUsecouponService;
    }

    public void setPmUserUsecouponService(PmUserUsecouponService pmUserUsecouponService) {
        this.pmUserUsecouponService = pmUserUsecouponService;
    }

    PmRsgiftService pmRsgiftService;

    PmUserCouponsendService pmUserCouponsendService;

    private static BatchLoadService batchLoadService;

    public PmUserCouponsendService getPmUserCouponsendService() {
    	// Falls back to a lookup by bean name in the application context when the service was not
    	// injected through a setter.
    	if(null==pmUserCouponsendService)
    		pmUserCouponsendService=(PmUserCouponsendService)ApplicationContextUtil.getService("pmUserCouponsendService");
		return pmUserCouponsendService;
	}

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    public void setPmPromotionSupService(PmPromotionSupService pmPromotionSupService) {
        this.pmPromotionSupService = pmPromotionSupService;
    }

    public void setPmChannelsendService(PmChannelsendService pmChannelsendService) {
        this.pmChannelsendService = pmChannelsendService;
    }

    public void setPmPromotionDisService(PmPromotionDisService pmPromotionDisService) {
        this.pmPromotionDisService = pmPromotionDisService;
    }

    public void setPmPromotionMemService(PmPromotionMemService pmPromotionMemService) {
        this.pmPromotionMemService = pmPromotionMemService;
    }

    public void setPmPromotionInService(PmPromotionInService pmPromotionInService) {
        this.pmPromotionInService = pmPromotionInService;
    }

    public PmUserCouponService getPmUserCouponService() {
        // Same lazy lookup as for the coupon-send service; the looked-up instance is cached in the
        // field.
        if(null==pmUserCouponService)
            pmUserCouponService=(PmUserCouponService)ApplicationContextUtil.getService("pmUserCouponService");
        return pmUserCouponService;
    }

    public void setPmPromotionDiscountlistService(PmPromotionDiscountlistService pmPromotionDiscountlistService) {
        this.pmPromotionDiscountlistService = pmPromotionDiscountlistService;
    }

    public void setPmPromotionDiscountService(PmPromotionDiscountService pmPromotionDiscountService) {
        this.pmPromotionDiscountService = pmPromotionDiscountService;
    }

    public void setPmPromotionTerminalService(PmPromotionTerminalService pmPromotionTerminalService) {
        this.pmPromotionTerminalService = pmPromotionTerminalService;
    }

    public void setPmPromotionConditionService(PmPromotionConditionService pmPromotionConditionService) {
        this.pmPromotionConditionService = pmPromotionConditionService;
    }

    public void setPmPromotionRangelistService(PmPromotionRangelistService pmPromotionRangelistService) {
        this.pmPromotionRangelistService = pmPromotionRangelistService;
    }

    public void setPmPromotionTargetlistService(PmPromotionTargetlistService pmPromotionTargetlistService) {
        this.pmPromotionTargetlistService = pmPromotionTargetlistService;
    }

    public void setPmPromotionMapper(PmPromotionMapper pmPromotionMapper) {
        this.pmPromotionMapper = pmPromotionMapper;
    }

    /**
     * Only an exception inside the try could make this return null, and setPromotionDefault then
     * stores null timestamps.
     */
    private Date getSysDate(){
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e); 
            return null;
        }
    }

    /**
     * 保存促销主表信息校验
     * 
     * @param pmPromotionDomain
     * @return
     */
    private String checkPromotion(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "参数为空";
        }
        String msg = "";
        // Only the tenant code is required. Each failed rule appends a ';'-terminated message, and
        // a non-empty result aborts the save.
        if(StringUtils.isBlank(pmPromotionDomain.getTenantCode())){
            msg = msg+"TenantCode为空;";
        }
        
        return msg;
    }
    
    private void setPromotionDefault(PmPromotion pmPromotion){
        if(null==pmPromotion){
            return ;
        }
        // Every timestamp set in this pass comes from a single date, so create and modified times
        // match on a new row.
        Date date=getSysDate();
        if(null==pmPromotion.getDataState()){
            pmPromotion.setDataState(0);
        }
        if(null==pmPromotion.getGmtCreate()){
            pmPromotion.setGmtCreate(date);
        }
        // The modified time is always overwritten, while the create time is kept when the caller
        // already set it. An update must not move the creation time.
        pmPromotion.setGmtModified(date);
        if(null==pmPromotion.getCouponOnceNumd()){
            pmPromotion.setCouponOnceNumd(0);
        }
        if(null==pmPromotion.getCouponOnceNums()){
            pmPromotion.setCouponOnceNums(0);
        }
        if(null==pmPromotion.getPromotionOrgin()){
            pmPromotion.setPromotionOrgin(0);
        }
        if(StringUtils.isBlank(pmPromotion.getPromotionPcode())){
            // A blank parent code becomes "-1", which makes the promotion a top-level one.
            pmPromotion.setPromotionPcode("-1");
        }
        if(StringUtils.isBlank(pmPromotion.getPromotionType())){
            pmPromotion.setPromotionType("0");
        }
        if(StringUtils.isBlank(pmPromotion.getPromotionCode())){
            // A blank promotion code is numbered through getNo per tenant. The coupon batch below
            // is numbered the same way, so both are unique only within that sequence.
            pmPromotion.setPromotionCode(getNo("0","PmPromotion","promotionCode", pmPromotion.getTenantCode()));
        }
        if(StringUtils.isBlank(pmPromotion.getCouponBatch())){
            pmPromotion.setCouponBatch(getNo("0","PmPromotion","couponBatch", pmPromotion.getTenantCode()));
        }

    }
    
    private int getPromotionMaxCode(){
    	int code=0;
		try {
			// Any mapper failure is logged and reported as 0, so callers cannot tell it apart from
			// an empty table.
			return pmPromotionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPromotionMaxCode", e); 
		}
    	return code;
    }
    
    private void setPromotionUpdataDefault(PmPromotion pmPromotion){
        if(null==pmPromotion){
            return ;
        }
        pmPromotion.setGmtModified(getSysDate());
        // Every update forces dataState back to 0, whatever value the caller set.
        pmPromotion.setDataState(0);

    }
    /**
     * 保存促销主表信息
     * 
     * @param pmPromotion
     */
    private void savePromotionModel(PmPromotion pmPromotion) throws ApiException {
        if (null == pmPromotion) {
            return;
        }
        try {
            pmPromotionMapper.insert(pmPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionModel.ex", e);
        }
    }

    public void savePromotionBatchModel(List<PmPromotion> pmPromotionList) throws ApiException {
        // A null or empty list skips the batch insert, since a batch insert needs at least one
        // row.
        if (null == pmPromotionList|| pmPromotionList.isEmpty()) {
            return;
        }
        try {
            pmPromotionMapper.insertBatch(pmPromotionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionBatchModel.ex", e);
        }
    }

    /**
     * 根据主键ID获取促销信息
     * 
     * @param promotionId
     * @return
     */
    private PmPromotion getPromotionModelById(Integer promotionId) {
        if (null == promotionId) {
            return null;
        }
        try {
            // A lookup failure returns null, the same as "not found".
            return pmPromotionMapper.selectByPrimaryKey(promotionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionModelById", e);
            return null;
        }
    }

    /**
     * 根据促销编号获取促销信息
     * 
     * @param params
     * @return
     */
    private PmPromotion getPromotionModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        try {
            return pmPromotionMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionModelByCode", e);
            return null;
        }
    }

    /**
     * 根据促销编号删除促销信息
     * 
     * @param map
     */
    private void delPromotionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows or several rows both abort with an
        // ApiException, so a wrong code never passes silently.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.num");
        }

    }

    /**
     * 根据主键ID删除促销信息
     * 
     * @param promotionId
     */
    private void deletePromotionModel(Integer promotionId) throws ApiException {
        if (null == promotionId) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionMapper.deleteByPrimaryKey(promotionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.ex", e);
        }
        // Deleting by key also requires exactly one affected row.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.num");
        }
    }

    /**
     * 根据促销ID修改促销信息
     * 
     * @param pmPromotion
     */
    private void updatePromotionModel(PmPromotion pmPromotion) throws ApiException {
        if (null == pmPromotion) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionMapper.updateByPrimaryKeySelective(pmPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.ex", e);
        }
        // A selective update that touches no row (unknown id) is reported as an error, not
        // ignored.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.num");
        }
    }

    /**
     * 根据促销ID修改促销信息数据状态
     * 
     * @param promotionId
     * @param dataState
     */
    private void updateStatePromotionModel(Integer promotionId, Integer dataState,
            Integer oldDataState, String memo) throws ApiException {
        // A null id or target state makes the call a silent no-op with no exception.
        if (null == promotionId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("memo", memo);
        // The full parameter map is logged at error level on every call, not only on failure.
        logger.error(SYS_CODE + ".updateStatePromotionModel.map", JsonUtil.buildNormalBinder().toJson(map));
        int i = 0;
        try {
            i = pmPromotionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.ex", e);
        }
        // The update can match zero rows when the row is missing or its state differs from
        // oldDataState. This is raised as ".null" so a concurrent state change is not lost.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.null");
        }
    }


    public void updateSendNumPromotionModel(String tenantCode, String promotionCode,int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        // The count goes to the mapper under the key couponOnceNumd. The "p" variant below uses
        // couponOnceNump instead.
        map.put("couponOnceNumd", num);
        int i = 0;
        try {
            i = pmPromotionMapper.updateSendNum(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.ex", e);
        }
        // Zero updated rows raises, carrying the map so the tenant and code show up in the error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.null",map.toString());
        }
    }

    public void updateSendNumPromotionpModel(String tenantCode, String promotionCode,int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNump", num);
        int i = 0;
        try {
            i = pmPromotionMapper.updateSendNump(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.ex", e);
        }
        // Zero updated rows is reported as "已发放完" (already fully issued), so the mapper's
        // condition is what enforces the remaining quantity.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.null","已发放完"+map.toString());
        }
    }


    public void updateStatePromotionpModel(String tenantCode, String promotionCode,Integer promotionState,
            Integer oldDataState)  {
        // Blank tenant or code returns without touching the table and without an exception.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("promotionState", promotionState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmPromotionMapper.updatePromotionState(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionState.ex", e);
        }
        // No row changed, for example because of a state mismatch, raises with the parameters
        // attached.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updatePromotionState.null",map.toString());
        }
    }


    /**
     * 根据促销编号修改促销信息数据状态
     * 
     * @param promotionCode
     * @param dataState
     */
    private void updateStatePromotionModelByCode(String tenantCode, String promotionCode,
            Integer dataState, Integer oldDataState) throws ApiException {
        // Only the code and the state are checked here. A blank tenantCode is still passed to the
        // mapper.
        if (StringUtils.isBlank(promotionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmPromotionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.null");
        }
    }

    /**
     * 将领域对象属性复制到促销对象
     * 
     * @param pmPromotionDomain
     * @return
     */
    private PmPromotion makePromotion(PmPromotionDomain pmPromotionDomain,
            PmPromotion pmPromotion) {
        if (null == pmPromotionDomain) {
            return null;
        }
        // An existing model can be passed in so that domain fields are copied over it. Null starts
        // from a new instance.
        if(null==pmPromotion){
            pmPromotion = new PmPromotion();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotion, pmPromotionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotion", e);
            // A failed property copy is logged and reported as null, not as an exception.
            return null;
        }
        return pmPromotion;
    }

    /**
     * 将促销对象属性复制到返回对象
     * 
     * @param pmPromotion
     * @return
     */
    private PmPromotionReDomain makePmPromotionReDomain(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain = new PmPromotionReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionReDomain, pmPromotion);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionReDomain", e);
            return null;
        }
        return pmPromotionReDomain;
    }

    /**
     * 获取促销信息
     * 
     * @param params
     * @return
     */
    private List<PmPromotion> queryPromotionModelPage(Map<String, Object> params) {
        try {
            // On failure this returns null, not an empty list, so callers must check for null.
            return pmPromotionMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }
    private List<PmPromotion> queryPromotionModelPlusPage(Map<String, Object> params) {
        try {
            return pmPromotionMapper.queryPlus(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }
    private List<PmPromotion> queryPromotionModelPageGroup(Map<String, Object> params) {
        try {
            return pmPromotionMapper.queryGroup(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }
    private List<PmPromotion> queryPromotionModelPageToDataState(Map<String, Object> params) {
        try {
            return pmPromotionMapper.queryToDataStates(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }


    /**
     * 获取促销信息数量
     * 
     * @param map
     * @return
     */
    private int countPromotion(Map<String, Object> map) {
        int i = 0;
        try {
            // A failed count is logged and returns 0, the same value as "no match".
            i = pmPromotionMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPromotion", e);
        }
        return i;
    }
    private PmPromotion createPmPromotion(PmPromotionDomain pmPromotionDomain){
        // 参数校验
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePromotion.checkPromotion", msg);
        }
        // 转换成对象
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, null);
        setPromotionDefault(pmPromotion);
        // The code may have been generated just above, so it is written back to the domain for
        // callers and for the related-data save.
        pmPromotionDomain.setPromotionCode(pmPromotion.getPromotionCode());
        return pmPromotion;
    }

    /**
     * 保存促销
     * 
     * @param pmPromotionDomain
     */
    @Override
    public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain)
            throws ApiException {
        //创建主表促销信息
        PmPromotion pmPromotion=createPmPromotion(pmPromotionDomain);

        String pbCode = pmPromotionDomain.getPbCode();
        // The promotion base is looked up in the distributed cache under "pbCode-tenantCode"
        // first, falling back to the shared "pbCode-00000000" entry. For pbCode "A1" and tenant
        // "T9" it tries "A1-T9", then "A1-00000000".
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        // When neither cache entry exists, priority, in-type and base name stay as copied from the
        // domain, so the insert still goes ahead.
        if(null!=pmPromotionBaseDomain){
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
            pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
        }

        // The main row is inserted before the related data so that the promotion code already
        // exists when the child records refer to it.
        savePromotionModel(pmPromotion);
        String promotionCode = pmPromotion.getPromotionCode();
        pmPromotionDomain.setPromotionCode(promotionCode);
        savePromotionReRelatedData(pmPromotionDomain, promotionCode);
        //做分发
        List<PmChannelsend> sendList = null;
        List<PmChannelsend> pmChannelsendlist = null;
        List<PmPromotion> listPromotion = new ArrayList<>();
        listPromotion.add(pmPromotion);
        // The new promotion is wrapped in a one-element list and turned into channel-send records
        // tagged "insert", which are returned to the caller.
        pmChannelsendlist = buidPmChannelsend(listPromotion, "insert");
        if (ListUtil.isNotEmpty(sendList)) {
        	pmChannelsendlist.addAll(sendList);
        }

        pmPromotionDomain.setPromotionCode(promotionCode);
        return pmChannelsendlist;
    }

	
	/**
	 * Builds one channel-send record per promotion, each holding the promotion as JSON, and saves
	 * them in one batch; an empty or null list yields null.
	 */
	private List<PmChannelsend> buidPmChannelsend(List<PmPromotion> pmPromotionList,String dri){
		if(ListUtil.isEmpty(pmPromotionList)){
			return null;
		}
		List<PmChannelsend> pmChannelsendList=new ArrayList<PmChannelsend>();;
		List<PmChannelsendDomain> disChannelsendDomainList=new ArrayList<PmChannelsendDomain>();
		for(PmPromotion pmPromotionModel:pmPromotionList){
			PmChannelsendDomain pmChannelsendDomain=new PmChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(pmPromotionModel.getPromotionCode());
            pmChannelsendDomain.setChannelsendType("PmPromotion");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelCode(pmPromotionModel.getChannelCode());
            pmChannelsendDomain.setMemberCode(pmPromotionModel.getMemberCode());
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(pmPromotionModel));
            pmChannelsendDomain.setTenantCode(pmPromotionModel.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList=pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	private static Object Loadlock=new Object();
	private static BatchCouponService batchCouponService;
	
	/**
	 * Creates the shared load service once under Loadlock, with 30 poll threads; later calls reuse
	 * it.
	 */
	public BatchLoadService getBatchLoadService() {
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				batchLoadService = new BatchLoadService((PmPromotionService)SpringApplicationContextUtil.getBean("pmPromotionService"));
				for (int i = 0; i <30; i++) {
					batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
				}
			}
			return batchLoadService;
		}
	}
	
	private static Object lock=new Object();
	/**
	 * Creates the shared coupon service once under lock, with 10 poll threads.
	 */
	public BatchCouponService getBatchCouponService() {
		synchronized (lock) {
			if (null == batchCouponService) {
				batchCouponService = new BatchCouponService((PmChannelsendBaseService)SpringApplicationContextUtil.getBean("pmChannelsendBaseService"));
				for (int i = 0; i < 10; i++) {
					batchCouponService.addPollPool(new BatchCouponPollThread(batchCouponService));
				}
			}
			return batchCouponService;
		}
	}

	@Override
	public List<PmChannelsend> saveCouponBatch(PmPromotion pmPromotion) {
		if(null==pmPromotion){
			return null;
		}
		Date nowDate=getSysDate();
		List<PmPromotion> pmPromotionList=new ArrayList<PmPromotion>();
		// State 4 publishes the promotion: the start date is the show time if set, otherwise the
		// receive start, otherwise the begin time.
		if(PromotionConstants.DATA_STATE_4.intValue()==pmPromotion.getDataState()){
			Date sdate=null;
			if(null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getReceiveStart()){
				sdate=pmPromotion.getReceiveStart();
			}else if(null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getPromotionBegintime()){
				sdate=pmPromotion.getPromotionBegintime();
			}else if(null!=pmPromotion.getPromotionShowstime()){
				sdate=pmPromotion.getPromotionShowstime();
			}

			// When that start date is before the current date, nothing is changed and nothing is
			// sent.
			if(null!=sdate&&DateUtils.compareDate(sdate, nowDate)<0){
				logger.error("优惠券未开始");
				// pmPromotionList is still empty here, so buidPmChannelsend returns null and the
				// caller gets null rather than an empty list.
				return buidPmChannelsend(pmPromotionList,"approved");
			}
			// The update moves the stored row from state 4 to state 1, and the in-memory copy is
			// set to match before it is copied into the promotion-in record.
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_1, PromotionConstants.DATA_STATE_4 );
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
			savePromotionIn(pmPromotion);
			pmPromotionList.add(pmPromotion);
			// Two channel-send records come back for a published promotion, one "up" and one
			// "approved", in that order.
			List<PmChannelsend> pmChannelsends2 = buidPmChannelsend(pmPromotionList,"up");
			pmChannelsends2.addAll(buidPmChannelsend(pmPromotionList,"approved") );
			return pmChannelsends2;
		}else if(PromotionConstants.DATA_STATE_1.intValue()==pmPromotion.getDataState()){
			// A null end time is passed straight to DateUtils.compareDate.
			if(DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)>=0){
				List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
				updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_2, PromotionConstants.DATA_STATE_1 );
				// Amounts on the discount list are updated before the promotion-in records and
				// caches are removed by delPromotionIn.
				pmPromotionDiscountlistService.updateAmountByPmCodeDisCode(pmPromotion.getPromotionCode(),pmPromotion.getTenantCode());
				pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
				pmPromotionList.add(pmPromotion);
				delPromotionIn(pmPromotion);
				getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
				// A null okconf is stored as 0 so the comparison with 1 below can unbox it.
				if(null==pmPromotion.getPromotionOkconf()){
					pmPromotion.setPromotionOkconf(0);
				}
	            // An extra "send" record is produced only when okconf is 1, the in type is "2" and
	            // the promotion type is "1".
	            if(1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType())){
	            	List<PmPromotion> list=new ArrayList<PmPromotion>();
	            	list.add(pmPromotion);
					List<PmChannelsend> glist=buidPmChannelsend(list,"send");
					if(ListUtil.isNotEmpty(glist)){
	            		slist.addAll(glist);
	            	}
	            }
				List<PmChannelsend> glist=buidPmChannelsend(pmPromotionList,"deleteop");
				if(ListUtil.isNotEmpty(glist)){
            		slist.addAll(glist);
            	}
				return slist;
			}
		}else if(PromotionConstants.DATA_STATE_3.intValue()==pmPromotion.getDataState()){
			pmPromotionList.add(pmPromotion);
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_3 );
			if(null==pmPromotion.getPromotionOkconf()){
				pmPromotion.setPromotionOkconf(0);
			}
			List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
            if(1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType())){
            	List<PmPromotion> list=new ArrayList<PmPromotion>();
            	list.add(pmPromotion);
				List<PmChannelsend> glist=buidPmChannelsend(list,"send");
				if(ListUtil.isNotEmpty(glist)){
            		slist.addAll(glist);
            	}
            }
            pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
			delPromotionIn(pmPromotion);
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
			// Only the "down" list is returned; slist, including any "send" records, is not part
			// of the result.
			return buidPmChannelsend(pmPromotionList,"down");
		}else if(PromotionConstants.DATA_STATE_6.intValue()==pmPromotion.getDataState()){
			pmPromotionList.add(pmPromotion);
			delPromotionIn(pmPromotion);
			if("0007".equals(pmPromotion.getPbCode())){
				return buidPmChannelsend(pmPromotionList,"delete");
			}else{
				return buidPmChannelsend(pmPromotionList,"down");
			}
		}else if(PromotionConstants.DATA_STATE_DEL.intValue()==pmPromotion.getDataState()){
			pmPromotionList.add(pmPromotion);
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_DELOK, PromotionConstants.DATA_STATE_DEL );
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_DELOK);
			delPromotionIn(pmPromotion);
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
			return buidPmChannelsend(pmPromotionList,"deleteop");
		}
		return null;
	}
	
	/**
	 * Without a pb code nothing is removed, neither database rows nor caches.
	 */
	private void delPromotionIn(PmPromotion pmPromotion){
		if(null==pmPromotion){
			return;
		}
		if(StringUtils.isBlank(pmPromotion.getPbCode())){
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.delPromotionIn.PbCode");
			return;
		}
		// The key is promotionCode-tenantCode, the same key used for every per-promotion cache map
		// cleared below, so all of them must keep that order of parts.
		String cacheKey=pmPromotion.getPromotionCode()+"-"+pmPromotion.getTenantCode();
		pmPromotionInService.deletePromotionInByPromotionCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
		DisUtil.delMap("pm-promotion_condition",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_discount",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_discountlist",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_rangelist",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_targetlist",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_terminal",new String[]{cacheKey});

		DisUtil.delMap("pm-promotion",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_dis",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_mem",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_sup",new String[]{cacheKey});

		DisUtil.del(cacheKey);

		// List keys have the form tenant-inType-member-channel-memberCcode; a blank channel or
		// member ccode becomes "all".
		String promotionInListKey=pmPromotion.getTenantCode()+"-"+pmPromotion.getPromotionInType();
		String memberCcode=StringUtils.isBlank(pmPromotion.getMemberCcode())?"all":pmPromotion.getMemberCcode();
		// When promotionMem is 1, each listed member has its own list key; otherwise the single
		// "all" key is used. A null promotionMem uses the "all" key.
		if(null!=pmPromotion.getPromotionMem()&&pmPromotion.getPromotionMem()==1){
			Map<String, Object> map=new HashMap<String, Object>();
	        map.put("tenantCode", pmPromotion.getTenantCode());
	        map.put("promotionCode", pmPromotion.getPromotionCode());
	        QueryResult<PmPromotionMem> qpomotionMemlList=pmPromotionMemService.queryPromotionMemPage(map);
	        if(null!=qpomotionMemlList&&ListUtil.isNotEmpty(qpomotionMemlList.getList())){
	        	String pomotionMemStr= "";
				String channelCode="all";
	        	for(PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()){
					if(StringUtils.isNotBlank(pomotionMemStr)){
						pomotionMemStr+=",";
					}
					if(StringUtils.isNotBlank(pmPromotion.getChannelCode())){
						channelCode=pmPromotion.getChannelCode();
					}
					pomotionMemStr+=pmPromotionMem.getPpmemMemcode();
					delInCache(pmPromotion, promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
				}
	        }
		}else{
			String channelCode="all";
			if(StringUtils.isNotBlank(pmPromotion.getChannelCode())){
				channelCode=pmPromotion.getChannelCode();
			}
			promotionInListKey=promotionInListKey+"-all"+"-"+channelCode+"-"+memberCcode;
			delInCache(pmPromotion, promotionInListKey);
		}
			
	}
	
	private static Object redislock=new Object();
	PmPtaskService pmPtaskService;
	
	// Removes this promotion from the cached promotion-in list stored under the given key
	private void delInCache(PmPromotion pmPromotion,String promotionInListKey){
		if(null==pmPromotion||StringUtils.isBlank(promotionInListKey)){
			return;
		}
		// The lock covers the whole read, filter and write so that two removals in this JVM cannot
		// overwrite each other's result.
		synchronized(redislock) {
			String json = DisUtil.getRemotMap("pm-promotionin",promotionInListKey);
			List<PmPromotionInDomain> cacheinList = new ArrayList<PmPromotionInDomain>();
			// A missing or blank entry is still written back, as an empty JSON list.
			if(StringUtils.isNotBlank(json)){
				List<PmPromotionInDomain> inList = JsonUtil.buildNormalBinder().getJsonToList(json, PmPromotionInDomain.class);
				if(ListUtil.isNotEmpty(inList)){
		        	for (PmPromotionInDomain pmPromotionInDomain2 : inList) {
		        		// An entry whose promotion code is null fails here.
		        		if(pmPromotionInDomain2.getPromotionCode().equals(pmPromotion.getPromotionCode())){
		        			continue;
		        		}
				        cacheinList.add(pmPromotionInDomain2);
					}
		        }
			}
			DisUtil.setMapVer("pm-promotionin",promotionInListKey,JsonUtil.buildNormalBinder().toJson(cacheinList));
		}
	}
	
	/**
	 * Copies the promotion into a promotion-in record, saves it and loads it into the cache; a
	 * blank pb code or a failed copy returns null and saves nothing.
	 */
	private PmPromotionInDomain savePromotionIn(PmPromotion pmPromotion){
		if(null==pmPromotion){
			return null;
		}
		if(StringUtils.isBlank(pmPromotion.getPbCode())){
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotionIn.PbCode");
			return null;
		}
		PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotionIn.e", e);
			return null;
		}
		pmPromotionInService.savePromotionIn(pmPromotionInDomain);
		loadInDomainCache(pmPromotionInDomain);
		return pmPromotionInDomain;
	}
	
	/**
	 * Rebuilds every cache entry for one promotion from the database: conditions, discounts,
	 * ranges, targets, terminals, channels, suppliers, members, usage counts and tasks. A section
	 * whose query returns nothing leaves its cache entry and domain field unchanged.
	 */
	private void loadInDomainCache(PmPromotionInDomain pmPromotionInDomain) {
	    if(null==pmPromotionInDomain){
	        return;
	    }
	    if(null==pmPromotionInDomain.getPromotionOrgin()){
	        pmPromotionInDomain.setPromotionOrgin(0);
	    }
	    // Promotions with origin 2 are never cached here. A null origin is first set to 0, so the
	    // unboxing below cannot fail and the domain is cached with 0.
	    if(2==pmPromotionInDomain.getPromotionOrgin().intValue()){
	        return;
	    }
	    
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode", pmPromotionInDomain.getTenantCode());
        map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
        
        // Every per-promotion cache entry is keyed "promotionCode-tenantCode". The same string
        // identifies a promotion when the in-list is merged.
        String cacheKey=pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();
        QueryResult<PmPromotionCondition> qconditionList=pmPromotionConditionService.queryPromotionConditionPage(map);
        if(null!=qconditionList&&ListUtil.isNotEmpty(qconditionList.getList())){
            DisUtil.setMapVer("pm-promotion_condition", cacheKey, JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
        }
        
	    //活动折扣
        QueryResult<PmPromotionDiscount> qdiscontList=pmPromotionDiscountService.queryPromotionDiscountPage(map);;
        if(null!=qdiscontList&&ListUtil.isNotEmpty(qdiscontList.getList())){
            // Only the first discount row is copied onto the domain, but all rows are cached, and
            // each row's list is cached under "cacheKey-ppdCode".
            pmPromotionInDomain.setDiscType(qdiscontList.getList().get(0).getDiscType());
            pmPromotionInDomain.setDiscName(qdiscontList.getList().get(0).getDiscName());
            pmPromotionInDomain.setDiscAmount(qdiscontList.getList().get(0).getDiscAmount());
            pmPromotionInDomain.setDiscStart(qdiscontList.getList().get(0).getDiscStart());
            pmPromotionInDomain.setDiscEnd(qdiscontList.getList().get(0).getDiscEnd());
            DisUtil.setMapVer("pm-promotion_discount", cacheKey, JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
            for( PmPromotionDiscount pmPromotionDiscount:qdiscontList.getList()){
                //活动折扣列表 
                map.put("ppdCode", pmPromotionDiscount.getPpdCode());
                QueryResult<PmPromotionDiscountlist> qlist=pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
                map.remove("ppdCode");
                if(null!=qlist&&ListUtil.isNotEmpty(qlist.getList())){
                    String cke="";
                    cke=cacheKey+"-"+pmPromotionDiscount.getPpdCode();
                    List<PmPromotionDiscountlist> alist=new ArrayList<>();
                    for( PmPromotionDiscountlist pmPromotionDiscountlist:qlist.getList()){
                        alist.add(pmPromotionDiscountlist);
                    }
                    DisUtil.setMapVer("pm-promotion_discountlist", cke, JsonUtil.buildNormalBinder().toJson(alist));
                }
            }
        }
        
        //活动范围
        QueryResult<PmPromotionRangelist> qrangeList=pmPromotionRangelistService.queryPromotionRangelistPage(map);;
        if(null!=qdiscontList&&ListUtil.isNotEmpty(qrangeList.getList())){
            String rangeCodeStr="";
            Map<String,String> rmap=new HashMap<>();
            String key="";
            for( PmPromotionRangelist pmPromotionRangelist:qrangeList.getList()){
                if(StringUtils.isBlank(pmPromotionRangelist.getPprlTerm())){
                    pmPromotionRangelist.setPprlTerm("=");
                }
                // Range codes are grouped by range type and term, with a blank term counted as
                // "=". For example, type 1 with codes A and B and a blank term gives key "1-=" and
                // value "|A|B|", stored as the JSON map {"1-=":"|A|B|"}.
                key=pmPromotionRangelist.getPprlType()+"-"+pmPromotionRangelist.getPprlTerm();
                
                // Each group starts with "|" and every code is followed by "|", so a code can be
                // matched as "|code|" without hitting a prefix of another code.
                rangeCodeStr=rmap.get(key);
                if(StringUtils.isBlank(rangeCodeStr)){
                    rangeCodeStr="|";
                }
                rangeCodeStr=rangeCodeStr+pmPromotionRangelist.getRangeCode()+"|";
                rmap.put(key, rangeCodeStr);
            }
            pmPromotionInDomain.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));
            DisUtil.setMapVer("pm-promotion_rangelist", cacheKey, JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
        }//活动目标
        
        // getTargetType is unboxed to int, so a null target type throws here.
        int targetType=pmPromotionInDomain.getTargetType();

        if(targetType!=PromotionConstants.TARGET_TYPE_0){
            QueryResult<PmPromotionTargetlist> qtargetList=pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
            if(null!=qtargetList&&ListUtil.isNotEmpty(qtargetList.getList())){
                String targetStr="|";
                Map<String,String> rmap=new HashMap<>();
                String key="";
                for( PmPromotionTargetlist pmPromotionTargetlist:qtargetList.getList()){
                    if(StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())){
                        pmPromotionTargetlist.setPprlTerm("=");
                    }
                    // Targets use the fixed type "0" in the key, so they are grouped only by term,
                    // giving the same JSON shape as the range map.
                    key="0-"+pmPromotionTargetlist.getPprlTerm();
                    targetStr=rmap.get(key);
                    if(StringUtils.isBlank(targetStr)){
                        targetStr="|";
                    }
                    targetStr=targetStr+pmPromotionTargetlist.getTargetCode()+"|";
                    rmap.put(key, targetStr);
                }
                pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));
                DisUtil.setMapVer("pm-promotion_targetlist", cacheKey, JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
            } 
        }//促销终端
        // Terminal, channel, supplier and member lists are loaded only when their flag equals 1;
        // null or any other value skips them.
        if(null!=pmPromotionInDomain.getPromotionTer()&&pmPromotionInDomain.getPromotionTer()==1){
            QueryResult<PmPromotionTerminal> qterminalList=pmPromotionTerminalService.queryPromotionTerminalPage(map);
            if(null!=qterminalList&&ListUtil.isNotEmpty(qterminalList.getList())){
                String terminalTypeStr="|";
                for( PmPromotionTerminal pmPromotionTerminal:qterminalList.getList()){
                    terminalTypeStr=terminalTypeStr+pmPromotionTerminal.getTerminalType()+"|";
                }
                pmPromotionInDomain.setPromotionTerstr(terminalTypeStr);
                DisUtil.setMapVer("pm-promotion_terminal", cacheKey, JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
            } 
        }//活动渠道
        if(null!=pmPromotionInDomain.getPromotionDis()&&pmPromotionInDomain.getPromotionDis()==1){
            QueryResult<PmPromotionDis> qpromotionDisList=pmPromotionDisService.queryPromotionDisPage(map);
            if(null!=qpromotionDisList&&ListUtil.isNotEmpty(qpromotionDisList.getList())){
                String promotionDisStr="|";
                for( PmPromotionDis pmPromotionDis:qpromotionDisList.getList()){
                    promotionDisStr=promotionDisStr+pmPromotionDis.getChannelCode()+"|";
                }
                pmPromotionInDomain.setChannelDiscode(promotionDisStr);
                DisUtil.setMapVer("pm-promotion_dis", cacheKey, JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
            } 
        }//活动供应商
        if(null!=pmPromotionInDomain.getPromotionSup()&&pmPromotionInDomain.getPromotionSup()==1){
            QueryResult<PmPromotionSup> qpromotionSupList=pmPromotionSupService.queryPromotionSupPage(map);
            if(null!=qpromotionSupList&&ListUtil.isNotEmpty(qpromotionSupList.getList())){
                String promotionSupStr="|";
                for(PmPromotionSup pmPromotionSup:qpromotionSupList.getList()){
                    promotionSupStr=promotionSupStr+pmPromotionSup.getPpsupMemcode()+"|";
                }
                pmPromotionInDomain.setPpsupMemcode(promotionSupStr);
                DisUtil.setMapVer("pm-promotion_sup", cacheKey, JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
            } 
        }
        
        // The in-list key is "tenant-inType-member-channel-memberCcode". Blank channel and member
        // class fall back to "all". With member restriction on, one entry is written per member
        // code; otherwise the member part is "all".
        String promotionInListKey=pmPromotionInDomain.getTenantCode()+"-"+pmPromotionInDomain.getPromotionInType();
        String memberCcode=StringUtils.isBlank(pmPromotionInDomain.getMemberCcode()) ? "all" : pmPromotionInDomain.getMemberCcode();
        
        if(null!=pmPromotionInDomain.getPromotionMem()&&pmPromotionInDomain.getPromotionMem()==1){//活动会员
            QueryResult<PmPromotionMem> qpomotionMemlList=pmPromotionMemService.queryPromotionMemPage(map);
            if(null!=qpomotionMemlList&&ListUtil.isNotEmpty(qpomotionMemlList.getList())){
                String pomotionMemStr="|";
                String channelCode="all";
                for(PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()){
                    // The channel code does not depend on the member, so every member key in this
                    // loop uses the same channel.
                    if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                        channelCode=pmPromotionInDomain.getChannelCode();
                    }
                    pomotionMemStr=pomotionMemStr+pmPromotionMem.getPpmemMemcode()+"|";
                    updateInListCache(pmPromotionInDomain,promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
                }
                pmPromotionInDomain.setPpmemMemcode(pomotionMemStr);
                DisUtil.setMapVer("pm-promotion_mem", cacheKey, JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
            } 
        }else{
            String channelCode="all";
            if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                channelCode=pmPromotionInDomain.getChannelCode();
            }
            promotionInListKey=promotionInListKey+"-all-"+channelCode+"-"+memberCcode;
            updateInListCache(pmPromotionInDomain,promotionInListKey);
        }
        
        //活动订单用户数
        Map<String,Object> sendMap=new HashMap<>();
        sendMap.put("promotionCode", pmPromotionInDomain.getPromotionCode());
        sendMap.put("tenantCode", pmPromotionInDomain.getTenantCode());
        // dataStateEnd -1 is passed to both the usage statistics query and the task query through
        // this shared map.
        sendMap.put("dataStateEnd", -1);
        List<Map<String, Object> > maps=getPmUserCouponsendService().queryPmGroupUsageStatistics(sendMap);
        if(ListUtil.isNotEmpty(maps)){
            for(Map<String, Object> objectMap:maps){
                Object memberBcode=objectMap.get("memberBcode");
                Object countNum=objectMap.get("countNum");
                // Per-member usage counts go into a plain map named by the cache key itself, not
                // into a versioned map like the other entries. Null values become the string
                // "null" through String.valueOf.
                DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode(), String.valueOf(memberBcode), String.valueOf(countNum));
            }
        }
        
        List<PmPtaskReDomain> pmPtaskList=pmPtaskService.queryPtaskReDomain(sendMap);
        if(null!=pmPtaskList&&ListUtil.isNotEmpty(pmPtaskList)){
            DisUtil.setMapVer("pm-promotion_ptask", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPtaskList));
        }
        
        // The main domain is written last, after the code strings, range and target maps and
        // discount fields have been set on it above, so the cached copy includes them.
        DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		
	}
	
	public void setPmPtaskService(PmPtaskService pmPtaskService) {
        this.pmPtaskService = pmPtaskService;
    }

    /**
     * Adds or replaces this promotion in the shared in-list stored under the given key. A null
     * domain or blank key does nothing.
     */
    private void updateInListCache(PmPromotionInDomain pmPromotionInDomain,String promotionInListKey) {
        if(null==pmPromotionInDomain||StringUtils.isBlank(promotionInListKey)){
            return ;
        }
        // The in-list entry is read, merged and written back as one step, and the lock is static,
        // so every caller in this JVM is serialised; without it two promotions saving under the
        // same key could each read the old list and one write would drop the other.
        synchronized (redislock) {
            String listStr =DisUtil.getRemotMap("pm-promotionin", promotionInListKey);
            List<PmPromotionInDomain> inList = new ArrayList<PmPromotionInDomain>();
            if (StringUtils.isNotBlank(listStr)) {
                List<PmPromotionInDomain> ainList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
                // A stored value that parses to an empty list is treated like no value: the list
                // becomes just the current promotion.
                if(ListUtil.isEmpty(ainList)){
                    inList.add(pmPromotionInDomain);
                }else{
                    // Any entry for the same promotion and tenant is left out and the current
                    // domain is appended once, so re-caching a promotion replaces its old entry
                    // instead of duplicating it.
                    for(PmPromotionInDomain pmPromotionInDomain2:ainList){
                        if( (pmPromotionInDomain2.getPromotionCode()+"-"+pmPromotionInDomain2.getTenantCode()).equals(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode())){
                            
                        }else{
                            inList.add(pmPromotionInDomain2);
                        }
                    }
                    inList.add(pmPromotionInDomain);
                }
            }else{
                inList.add(pmPromotionInDomain);
            }
            // Entries are ordered by ascending priority before storing, so readers get the lowest
            // priority value first. Priority must not be null, or unboxing in the comparison
            // throws.
            Collections.sort(inList, new Comparator<PmPromotionInDomain>() {//按优先级从小到大排序
        
                @Override
                public int compare(PmPromotionInDomain first, PmPromotionInDomain second) {
                    if(first.getPriority()>second.getPriority()){
                            return 1;
                        }else if(first.getPriority()<second.getPriority()){
                            return -1;
                        }else{
                            return first.getPriority().compareTo(first.getPriority());
                        }
                }
                
            });
            DisUtil.setMapVer("pm-promotionin", promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
        }
    }

	/**
	 * Returns DATA_STATE_1 when compareDate(now, begin) < 0 and compareDate(now, end) > 0,
	 * otherwise DATA_STATE_2 when compareDate(now, end) < 0, otherwise DATA_STATE_4.
	 */
	private Integer checkPromotionDataState(Date beginTime, Date endTime) {
		Integer dataState = PromotionConstants.DATA_STATE_4;
		
		Date nowDate = new Date();
		
		if ((DateUtils.compareDate(nowDate, beginTime) < 0) && DateUtils.compareDate(nowDate, endTime) > 0) {
			dataState = PromotionConstants.DATA_STATE_1;
		} else if (DateUtils.compareDate(nowDate, endTime) < 0) {
			dataState = PromotionConstants.DATA_STATE_2;
		}
		
		return dataState;
	}

    /**
     * 保存促销关联关系表
     * 
     * 更新  pmPromotionDomain 此参数为必传
     * 
     * @param pmPromotionDomain
     * @param promotionCode
     */
    private void savePromotionReRelatedData(PmPromotionDomain pmPromotionDomain, String promotionCode) {
	if (null == pmPromotionDomain) {
	    return;
	}
	// Writes the code back into the caller's domain object, so callers see the new promotion code
	// after this returns.
	pmPromotionDomain.setPromotionCode(promotionCode);

	// 促销对象
	List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
	// Each child list is skipped when null or empty; otherwise every entry is stamped with the
	// parent's tenant, app and member fields and the promotion code before its batch save, so
	// child rows always point at this promotion.
	if (null != targetlistDomainList && targetlistDomainList.size() > 0) {
	    for (PmPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
		targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		targetlistDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
	}
	// 促销范围
	List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
	if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
	    for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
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
		conditionDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionConditionService.savePromotionConditionBatch(conditionDomainList);
	}
	// 优惠表
	List<PmPromotionDiscountDomain> discountDomainList = pmPromotionDomain.getPmPromotionDiscountList();
	if (null != discountDomainList && discountDomainList.size() > 0) {
	    for (PmPromotionDiscountDomain discountDomain : discountDomainList) {
		discountDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		discountDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		discountDomain.setMemberName(pmPromotionDomain.getMemberName());
		discountDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		discountDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionDiscountService.savePromotionDiscountBatch(discountDomainList);
	}
	List<PmPromotionDisDomain> pmPromotionDisList = pmPromotionDomain.getPmPromotionDisList();
	if (ListUtil.isNotEmpty(pmPromotionDisList)) {
	    for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmPromotionDisDomain->"+JsonUtil.buildNonDefaultBinder().toJson(pmPromotionDisDomain));
		HashMap<String, Object> map= new HashMap<String, Object>();
		map.put("channelCode", pmPromotionDisDomain.getChannelCode());
		// Only the first channel returned by the remote query is used; an empty result list leaves
		// disChannel null.
		List<DisChannel> disChannelList = getCompanyCode(map).getList();
		DisChannel disChannel = ListUtil.isEmpty(disChannelList) ? null : disChannelList.get(0);
		// When no channel or no member code is found, the entry is left without tenant, promotion
		// code or company code, yet it is still passed to the batch save below.
		if(disChannel!=null && disChannel.getMemberCode() !=null) {
		    String companyCode=disChannel.getMemberCode();
		    logger.error("pm.PROMOTION.PmPromotionServiceImpl.getCompanyCode->"+companyCode);
		    pmPromotionDisDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		    pmPromotionDisDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		    pmPromotionDisDomain.setMemberName(pmPromotionDomain.getMemberName());
		    pmPromotionDisDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		    pmPromotionDisDomain.setPromotionCode(promotionCode);
		    pmPromotionDisDomain.setCompanyCode(companyCode);
		}
	    }
	    // The whole list is saved, including entries the loop above left unfilled.
	    pmPromotionDisService.savePromotionDisBatch(pmPromotionDisList);
	}
	List<PmPromotionMemDomain> pmPromotionMemList = pmPromotionDomain.getPmPromotionMemList();
	if (ListUtil.isNotEmpty(pmPromotionMemList)) {
	    for (PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList) {
		pmPromotionMemDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		pmPromotionMemDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		pmPromotionMemDomain.setMemberName(pmPromotionDomain.getMemberName());
		pmPromotionMemDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		pmPromotionMemDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionMemService.savePromotionMemBatch(pmPromotionMemList);
	}
	List<PmPromotionSupDomain> pmPromotionSupList = pmPromotionDomain.getPmPromotionSupList();
	if (ListUtil.isNotEmpty(pmPromotionSupList)) {
	    for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList) {
		pmPromotionSupDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
		pmPromotionSupDomain.setTenantCode(pmPromotionDomain.getTenantCode());
		pmPromotionSupDomain.setMemberName(pmPromotionDomain.getMemberName());
		pmPromotionSupDomain.setMemberCode(pmPromotionDomain.getMemberCode());
		pmPromotionSupDomain.setPromotionCode(promotionCode);
	    }
	    pmPromotionSupService.savePromotionSupBatch(pmPromotionSupList);
	}

	
        // The gift record takes its promotion code from pmPromotionDomain, which was set to
        // promotionCode at the start of this method, so both paths carry the same code.
        if(null != pmPromotionDomain.getPmRsgiftDomain()) {
            pmPromotionDomain.getPmRsgiftDomain().setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionCode(pmPromotionDomain.getPromotionCode());
            pmPromotionDomain.getPmRsgiftDomain().setPbCode(pmPromotionDomain.getPbCode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionName(pmPromotionDomain.getPromotionName());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionOrgin(pmPromotionDomain.getPromotionOrgin());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionType(pmPromotionDomain.getPromotionType());
            pmRsgiftService.saveRsgift(pmPromotionDomain.getPmRsgiftDomain());
        }
    }
    /**
     * Looks up a channel by the keys in map through the remote API "dis.channel.queryChannelPage";
     * the map is sent as one JSON string under the key "map".
     */
    public QueryResult<DisChannel> getCompanyCode(Map<String, Object> map){
    	String apiCode="dis.channel.queryChannelPage";
    	Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, pmap,DisChannel.class);
    }
    
    /**
     * Removes every child table row of one promotion, scoped by tenant. The discount list rows are
     * deleted here although the save method above never writes them directly.
     */
    private void delPromotionReRelatedData(String tenantCode, String promotionCode) {
	pmPromotionTargetlistService.deletePromotionTargetlistByCode(tenantCode, promotionCode);
	pmPromotionRangelistService.deletePromotionRangelistByCode(tenantCode, promotionCode);
	pmPromotionTerminalService.deletePromotionTerminalByCode(tenantCode, promotionCode);
	pmPromotionConditionService.deletePromotionConditionByCode(tenantCode, promotionCode);
	pmPromotionDiscountService.deletePromotionDiscountByCode(tenantCode, promotionCode);
	pmPromotionDiscountlistService.deletePromotionDiscountlistByCode(tenantCode, promotionCode);
	pmPromotionDisService.deletePromotionDisByPromotionCode(tenantCode, promotionCode);
	pmPromotionMemService.deletePromotionMemByPromotionCode(tenantCode, promotionCode);
	pmPromotionSupService.deletePromotionSupByPromotionCode(tenantCode, promotionCode);
    }

    /**
     * 
     * 促销 关联 数据
     * 
     * 更新 pmPromotion 参数
     * 
     * @param pmPromotion
     */
    private void getPromotionReRelatedData(PmPromotion pmPromotion) {
	if (null == pmPromotion) {
	    return;
	}
	String tenantCode = pmPromotion.getTenantCode();
	String promotionCode = pmPromotion.getPromotionCode();
	Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode",
		new Object[] { promotionCode, tenantCode });
	// 促销对象
	QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService
		.queryPromotionTargetlistPage(paramMap);
	if (null != targetlistQueryResult && null != targetlistQueryResult.getList()) {
	    pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
	}
	QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService
		.queryPromotionRangelistPage(paramMap);
	if (null != rangelistQueryResult && null != rangelistQueryResult.getList()) {
	    pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
	}
	QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService
		.queryPromotionTerminalPage(paramMap);
	if (null != terminalQueryResult && null != terminalQueryResult.getList()) {
	    pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
	}
	QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService
		.queryPromotionConditionPage(paramMap);
	if (null != conditionQueryResult && null != conditionQueryResult.getList()) {
	    pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
	}

	QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService
		.queryPromotionDiscountPage(paramMap);
	if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
	    pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());

	    // The discount list lookup reuses paramMap with "ppdCode" added, so every query after this
	    // loop also carries the last discount's ppdCode.
	    QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
	    for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
		paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
		qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
		// Unlike the other lookups, a null inner list is still assigned here, clearing any
		// previous value on the discount.
		if (null != qdiscountlist) {
		    pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
		}
	    }
	}
	// These queries run with the ppdCode key possibly still in paramMap from the loop above.
	QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
	if (null != memQueryResult && null != memQueryResult.getList()) {
	    pmPromotion.setPmPromotionMemList(memQueryResult.getList());
	}
	QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
	if (null != disQueryResult && null != disQueryResult.getList()) {
	    pmPromotion.setPmPromotionDisList(disQueryResult.getList());
	}
	QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
	if (null != supQueryResult && null != supQueryResult.getList()) {
	    pmPromotion.setPmPromotionSupList(supQueryResult.getList());
	}
	// The range list was already loaded above; this second query overwrites it using the paramMap
	// that may now hold ppdCode.
	QueryResult<PmPromotionRangelist> ranQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
	if (null != ranQueryResult && null != ranQueryResult.getList()) {
	    pmPromotion.setPmPromotionRangeList(ranQueryResult.getList());
	}

    }
    /**
     * 只加载促销对象
     * 
     * 更新 pmPromotion 参数
     * 
     * @param pmPromotion
     */
    private void getPromotionReRelatedDataGroup(PmPromotion pmPromotion) {
	if (null == pmPromotion) {
	    return;
	}
	String tenantCode = pmPromotion.getTenantCode();
	String promotionCode = pmPromotion.getPromotionCode();
	Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode",
		new Object[] { promotionCode, tenantCode });
	QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService
		.queryPromotionTargetlistPage(paramMap);
	if (null != targetlistQueryResult && null != targetlistQueryResult.getList()) {
	    pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
	}
    }

    @Override
    public List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
	// A null or empty input returns null, not an empty list; each promotion is saved in turn and
	// its send records are gathered.
	if (null != pmPromotionDomainList && !pmPromotionDomainList.isEmpty()) {
	    List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
	    for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
		List<PmChannelsend> pmChannelsendList = savePromotion(pmPromotionDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
		    rePmChannelsendList.addAll(pmChannelsendList);
		}
	    }
	    return rePmChannelsendList;
	}
	return null;
    }

    @Override
    public List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
       List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
        // No null check here: a null list throws NullPointerException, and an empty list returns
        // an empty result.
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> pmChannelsendList = savePromotion(disPmPromotionDomain);
            if (ListUtil.isNotEmpty(pmChannelsendList)) {
                rePmChannelsendList.addAll(pmChannelsendList);
            }
        }
        return rePmChannelsendList;
    }



    @Override
    public List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,
	    String memo) throws ApiException {

	// The promotion is loaded before the state update so that its old state can still be read
	// afterwards.
	PmPromotion pmPromotion = getPromotionModelById(promotionId);
	if (null == pmPromotion) {
	    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
	}
	updateStatePromotionModel(promotionId, dataState, oldDataState, memo);
	// With no oldDataState given, the state loaded before the update is used instead.
	if (null == oldDataState) {
	    oldDataState = pmPromotion.getDataState();
	}
	// Only the in-memory copy is set to the new state, so the send records reflect it without a
	// reload.
	pmPromotion.setDataState(dataState);
	return saveSend(dataState, oldDataState, pmPromotion);
    }

    @Override
    public List<PmChannelsend> updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState,
	    Integer oldDataState) throws ApiException {
	// Blank tenant or promotion code returns null without any lookup or update.
	if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
	    return null;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", tenantCode);
	map.put("promotionCode", promotionCode);
	PmPromotion pmPromotion = getPromotionModelByCode(map);
	if (null == pmPromotion) {
	    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotionStateByCode.null", "数据为空");
	}
	updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState);
	if (null == oldDataState) {
	    oldDataState = pmPromotion.getDataState();
	}
	pmPromotion.setDataState(dataState);
	return saveSend(dataState, oldDataState, pmPromotion);
    }

    // 状态参数不参与判断，每次状态变更都生成发送记录
    private List<PmChannelsend> saveSend(Integer dataState, Integer oldDataState, PmPromotion pmPromotion) {
	return saveCouponBatch(pmPromotion);
    }

    @Override
    public List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode, String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("promotionOldcode", promotionOldcode);
        // Several promotions may share one old code; each is updated by its own code and the send
        // records are merged. No match returns null.
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
        for (PmPromotion pmPromotion : pmPromotionList) {
            // An exception for any one promotion stops the loop, and promotions already updated
            // keep their new state.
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
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmChannelsendlist.null");
            return null;
        }
        // The promotion to change arrives as JSON in channelsendTxt. Its promotionCode is used
        // below as promotionOldcode, so the changes are applied to every promotion created from
        // it, not to the promotion itself.
        PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), PmPromotion.class);
        if (null == pmPromotion) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotion.null");
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", pmPromotion.getTenantCode());
        parammap.put("promotionOldcode", pmPromotion.getPromotionCode());
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if (ListUtil.isEmpty(pmPromotionList)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotionList.null");
            return null;
        }
        List<PmPromotionRangelistDomain> delPmPromotionRangeList = pmPromotion.getDelPmPromotionRangeList();
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        List<PmChannelsend> relist = new ArrayList<PmChannelsend>();
        // For each derived promotion, ranges are deactivated by rangeCode first and new ranges are
        // saved afterwards. A range that is both removed and re-added therefore ends up active as
        // a new row.
        for (PmPromotion promotion : pmPromotionList) {
            if (null != delPmPromotionRangeList && delPmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelistDomain rangelistDomain : delPmPromotionRangeList) {
                    pmPromotionRangelistService.updateStateByRangeCode(promotion.getTenantCode(), promotion.getPromotionCode(), rangelistDomain.getRangeCode(), -1);
                }
            }

            List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = new ArrayList<PmPromotionRangelistDomain>();
            if (null != pmPromotionRangeList && pmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelist rangelistDomain : pmPromotionRangeList) {
                    PmPromotionRangelistDomain promotionRangelistDomain=new PmPromotionRangelistDomain();
                    try {
                        BeanUtils.copyAllPropertys(promotionRangelistDomain,rangelistDomain);
                    } catch (Exception e) {
                    }
                    // The id and code are cleared so that the batch save inserts new rows for this
                    // promotion instead of reusing the source promotion's keys. The owner fields
                    // below are likewise rebound to the derived promotion.
                    promotionRangelistDomain.setPprlId(null);
                    promotionRangelistDomain.setPprlCode(null);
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

            promotion.setDelPmPromotionRangeList(delPmPromotionRangeList);
            promotion.setPmPromotionRangeList(pmPromotionRangeList);

            List<PmPromotion> plist = new ArrayList<PmPromotion>();
            plist.add(promotion);
            List<PmChannelsend> list;
            
            // Any removal makes the whole message "deleteGs", even when ranges were also added.
            // Only pure additions are sent as "updataGs".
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
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotion.domain", "数据为空");
        }
        List<PmPromotionRangelistDomain> delrangelistDomainList = pmPromotionDomain.getDelPmPromotionRangeList();
        // Removed ranges are deactivated by pprlId (state -1), not deleted, so each entry needs
        // its id here.
        if (null != delrangelistDomainList && delrangelistDomainList.size() > 0) {//失效
            for (PmPromotionRangelistDomain rangelistDomain : delrangelistDomainList) {
                pmPromotionRangelistService.updatePromotionRangelistState(rangelistDomain.getPprlId(), -1, null);
            }
        }

        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            // The caller's domain objects are changed in place, so the tenant, member and
            // promotion codes from the promotion override any values the ranges carried.
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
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
            // Copy failures are ignored. The channel message may then carry a partly filled
            // PmPromotion, because the promotion is not reloaded from storage.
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
     * 将范围列表复制为模型对象（结果未被使用）
     * */

    private void make(PmPromotion oldPmPromotion, List<PmPromotionRangelistDomain> rangelistDomainList) {
        if(null==oldPmPromotion||ListUtil.isEmpty(rangelistDomainList)){return;}
        List<PmPromotionRangelist> pmPromotionRangeList=new ArrayList<PmPromotionRangelist>();
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain:rangelistDomainList){
            PmPromotionRangelist pmPromotionRangelist=new PmPromotionRangelist();
            pmPromotionRangeList.add(pmPromotionRangelist);
            try {
                BeanUtils.copyAllPropertys(pmPromotionRangelist, pmPromotionRangelistDomain);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updatePromotion.null", "数据为空");
        }


        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        String pbCode=pmPromotionDomain.getPbCode();
        // Base settings are looked up by pbCode-tenantCode first, then by the "00000000" entry for
        // the same pbCode. If neither is cached, the priority and in-type that makePromotion set
        // are kept.
        PmPromotionBaseDomain pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        if(null!=pmPromotionBaseDomain){
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        Date date = getSysDate();
        pmPromotion.setGmtModified(date);
        logger.info("pmPromotion:" + pmPromotion);
        updatePromotionModel(pmPromotion);

        // Related data is fully replaced: the old rows are deleted before the new ones are saved
        // from the domain. Swapping these two calls would delete the rows that were just saved.
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        // The "edit" message is built from the merged model, not from the incoming domain.
        return buidPmChannelsend(list, "edit");
    }

    @Override
    public PmPromotion getPromotion(Integer promotionId) {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmPromotion===========================" + promotionId, JsonUtil.buildNormalBinder().toJson(pmPromotion));
        getPromotionReRelatedData(pmPromotion);
        return pmPromotion;
    }

    @Override
    public List<PmChannelsend> deletePromotion(Integer promotionId) throws ApiException {
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        deletePromotionModel(promotionId);

        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "delete");
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map) {


        List<PmPromotion> pmPromotionList = null;
        // With a promotionCode given, the member and channel filters are dropped and the lookup is
        // by code only.
        boolean promotionCode = map.containsKey("promotionCode");

        if (promotionCode) {
            map.remove("memberCode");
            map.remove("channelCode");
        } else {
        	 // plMap keeps memberCode and channelCode for the plus-query, while they are removed
        	 // from map so the main query does not filter on them directly.
        	 Map<String, Object> plMap = new HashMap<String, Object>();
        	plMap.putAll(map);
            Object memberCode = map.remove("memberCode");
            Object channelCode = map.remove("channelCode");
            StringBuffer codes = new StringBuffer();
            // The codes found by the plus-query are joined with commas and become the
            // promotionCode filter. If nothing matches, no filter is added and the main query runs
            // without member or channel limits.
            if (memberCode != null && channelCode != null && StringUtils.isNotBlank(memberCode.toString()) && StringUtils.isNotBlank(channelCode.toString())) {
                pmPromotionList = queryPromotionModelPlusPage(plMap);
                if (pmPromotionList != null && pmPromotionList.size() != 0) {
                    for (PmPromotion pmPromotion : pmPromotionList) {
                        if (StringUtils.isNotBlank(codes.toString())) {
                            codes.append(",");
                        }
                        codes.append(pmPromotion.getPromotionCode());
                    }

                    //  加上条件   存在的查询参数
                    if (StringUtils.isNotBlank(codes.toString())) {
                        map.put("promotionCode", codes.toString());
                    }
                }
            }
        }

        logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmPromotion===>", JsonUtil.buildNormalBinder().toJson(map));

        pmPromotionList = queryPromotionModelPage(map);

        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        PageTools pageTools = new PageTools();
        // The record count uses the same map as the page query, so it includes the promotionCode
        // filter built above.
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        // Related data is loaded only when the "list" parameter is non-blank. The cast requires
        // "list" to be a String when present.
        if (StringUtils.isNotBlank((String) map.get("list")) && ListUtil.isNotEmpty(pmPromotionList)) {
            for (PmPromotion pmPromotion : pmPromotionList) {
                getPromotionReRelatedData(pmPromotion);
            }
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }
    @Override
	public QueryResult<PmPromotion> queryPromotionPageGroup(Map<String, Object> map) {

        List<PmPromotion> pmPromotionList =queryPromotionModelPageGroup(map);
        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        if (StringUtils.isNotBlank((String) map.get("list")) && ListUtil.isNotEmpty(pmPromotionList)) {
            for (PmPromotion pmPromotion : pmPromotionList) {
                getPromotionReRelatedDataGroup(pmPromotion);
            }
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }

    @Override
    public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> map) {
        try {
            List<PmPromotion> pmPromotionList = pmPromotionMapper.queryRelationPromotionPage(map);
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryRelationPromotionPage===========================", JsonUtil.buildNormalBinder().toJson(pmPromotionList));
            QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
            PageTools pageTools = new PageTools();
            // dataStateStr is set only after the relation query has run, so it limits the count
            // but not the returned list.
            map.put("dataStateStr", "1,4");
            pageTools.setRecordCount(countPromotion(map));
            queryResult.setPageTools(pageTools);
            queryResult.setList(pmPromotionList);
            return queryResult;
        } catch (Exception e) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryRelationPromotionPage", e);
            // Any failure is logged and returns null instead of throwing, so callers must handle
            // null.
            return null;
        }
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPageToDataStates(Map<String, Object> map) {
        List<PmPromotion> pmPromotionList = queryPromotionModelPageToDataState(map);
        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotion(map));
        queryResult.setPageTools(pageTools);
        // There is no null check here, unlike the other page queries, so this relies on
        // queryPromotionModelPageToDataState returning a list.
        for (PmPromotion pmPromotion : pmPromotionList) {
            getPromotionReRelatedData(pmPromotion);
        }
        queryResult.setList(pmPromotionList);
        return queryResult;
    }

    @Override
    public void updateEndTimeCoupon() {

    }

    @Override
    public void updateRecoverySendNum(String tenantCode, String promotionCode, int num) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        // 更新剩余数量
        int i = 0;
        try {
            i = pmPromotionMapper.updateRecoverySendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        // A result of zero rows counts as failure. The map text is carried in the exception so the
        // tenant, promotion and number can be seen in the error.
        if (i <= 0) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendNumPromotionModel.null", map.toString());
        }

        // This runs only after the promotion row update has succeeded. If it throws, the promotion
        // row change has already been issued, and the cache step below is skipped.
        pmPromotionInService.updateRecoverySendNum(tenantCode, promotionCode, num);

        // The cache key is promotionCode-tenantCode, the same order used for the
        // "pm-promotion_discount" lookups. The cached PmPromotionInDomain is only rewritten when
        // an entry already exists; a missing entry is not created here.
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            if (null == pmPromotionInDomain.getCouponOnceNumd())
                pmPromotionInDomain.setCouponOnceNumd(0);
            // The cached count drops by num, as in the database. A null count is treated
            // as 0 first, so a missing value becomes -num rather than failing on unboxing.
            pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() - num);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
    }

    @Override
    public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {

        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotion.checkPromotion", msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
        }

        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        pmPromotion.setGmtModified(getSysDate());
        String pbCode=pmPromotionDomain.getPbCode();
        PmPromotionBaseDomain pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain= (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        if(null!=pmPromotionBaseDomain){
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        List<PmPromotion> list = null;
        updatePromotionModel(pmPromotion);
        delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
        // Unlike updatePromotion, this also rebuilds the PromotionIn rows, deleting them before
        // saving them again.
        delPromotionIn(pmPromotion);
        savePromotionIn(pmPromotion);

        list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "edit");
    }
    public void processDiscountInfo(PmPromotion pmPromotion,String tenantCode){
        // A missing or blank cache entry leaves the promotion's discount list unchanged.
        String strcon = DisUtil.getMap("pm-promotion_discount", pmPromotion.getPromotionCode() + "-" + tenantCode);
        if (StringUtils.isBlank(strcon)) {
            return ;
        }
        List<PmPromotionDiscount> pmPromotionDiscountList = (List) JsonUtil.buildNormalBinder().getJsonToList(strcon, PmPromotionDiscount.class);
        if (ListUtil.isEmpty(pmPromotionDiscountList)) {
            return ;
        }
        pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);

        for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
            // The discount-list key is promotionCode-tenantCode-ppdCode, built from the
            // promotion's own tenant and not from the tenantCode argument.
            String cstr = DisUtil.getMap("pm-promotion_discountlist", pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode() + "-" + pmPromotionDiscount.getPpdCode());
            List<PmPromotionDiscountlist> promotionDiscountlists = null;
            if (StringUtils.isNotBlank(cstr)) {
                promotionDiscountlists = (List) JsonUtil.buildNormalBinder().getJsonToList(cstr, PmPromotionDiscountlist.class);
            }
            if (pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5 && ListUtil.isNotEmpty(promotionDiscountlists)) {
            }
            // This is set even when the cache entry is blank, which overwrites any existing list
            // with null.
            pmPromotionDiscount.setPmPromotionDiscountlistList(promotionDiscountlists);

        }
    }


    /**
     * Copies the goods fields the rule checks need into a new SkuBean tied to the check bean;
     * returns null if either input is null.
     */
    private SkuBean makeSkuBean(PmCheckBean pmCheckBean, PmGoodsBean pmGoodsBean) {
        if (null == pmCheckBean || null == pmGoodsBean) {
            return null;
        }

        SkuBean skuBean = new SkuBean();
        skuBean.setPmCheckBean(pmCheckBean);
        skuBean.setBrandCode(pmGoodsBean.getBrandCode());
        skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
        skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
        // The SKU quantity comes from goodsCamount, and its weight from goodsCweight.
        skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());
        skuBean.setGoodsWeight(pmGoodsBean.getGoodsCweight());
        skuBean.setMemberCode(pmGoodsBean.getMemberCode());
        skuBean.setPntreeCode(pmGoodsBean.getPntreeCode());
        skuBean.setPricesetNprice(pmGoodsBean.getPricesetNprice());
        skuBean.setPricesetRefrice(pmGoodsBean.getPricesetRefrice());
        skuBean.setSkuCode(pmGoodsBean.getSkuCode());
        skuBean.setSkuNo(pmGoodsBean.getSkuNo());
        skuBean.setTenantCode(pmGoodsBean.getTenantCode());
        skuBean.setMemberCcode(pmGoodsBean.getMemberCcode());
        skuBean.setChannelCode(pmGoodsBean.getChannelCode());

        return skuBean;
    }

    /**
     * Totals the discounts of every promotion in pmCalcBeanMap and spreads them over avgList.
     * Spreading happens first per promotion, through the four-argument aveGoodList, then again
     * over all promotions against the summed base. The result holds only the merchant total
     * (promotionInType "0") and the other, platform, total. It returns null on an empty map or a
     * null check bean.
     */
    private Map<String, BigDecimal> calcPm(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckBean, List<PmContractGoodsDomain> avgList) {
        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckBean) {
            return null;
        }

        // 商家优惠
        BigDecimal discountPmAmount = BigDecimal.ZERO;
        // 平台优惠
        BigDecimal discountCopAmount = BigDecimal.ZERO;
        // 优惠总金额  针对金额总计
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        // 均摊金额（减去固定值），总优惠金额除以这个值是，全品均摊
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        // 均摊折扣金额，总优惠金额除以这个值是百分制
        BigDecimal sumRefMoney = BigDecimal.ZERO;
        // 针对金额多个促销的优惠总计
        BigDecimal pmMoney = BigDecimal.ZERO;
        // 已计算的促销，按促销编码
        Map<String, PmCalcBean> pmParam = new HashMap<String, PmCalcBean>();


        String promotionCode;

        for (String key : pmCalcBeanMap.keySet()) {
            promotionCode = key;
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.promotionCode", promotionCode);

            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", JsonUtil.buildNormalBinder().toJson(pmCalcDomain));
            if (null == pmCalcDomain) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            if (StringUtils.isBlank(promotionCode)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                continue;
            }
            // Entries that calBasePm rejects are skipped entirely and add to no total.
            if (null == calBasePm(pmCalcDomain, true)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                continue;
            }
            // A promotion code already seen adds its discount to pmMoney, which is taken off
            // sumDisMoney after the loop so the same promotion is counted once. getDisMoney is
            // read before the null default is applied below, so a repeated code with a null
            // discount throws here.
            if (pmParam.containsKey(pmCalcDomain.getPromotionCode())) {
                pmMoney = pmMoney.add(pmCalcDomain.getDisMoney());
            } else {
                pmParam.put(pmCalcDomain.getPromotionCode(), pmCalcDomain);
            }
            if (null == pmCalcDomain.getDisMoney()) {
                pmCalcDomain.setDisMoney(BigDecimal.ZERO);
            }
            // 优惠总金额
            sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());

            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                // 商家优惠
                discountPmAmount = discountPmAmount.add(pmCalcDomain.getDisMoney());
                // 运费类优惠另加运费金额
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountPmAmount = discountPmAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else {
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            }

            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            if (null == pmCalcDomain.getSumRefMoney()) {
                pmCalcDomain.setSumRefMoney(BigDecimal.ZERO);
            }

            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
            sumRefMoney = sumRefMoney.add(pmCalcDomain.getSumRefMoney());
            // 均摊后处理拆单金额

            BigDecimal sumRefMoney1 = pmCalcDomain.getSumRefMoney();

            BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();

            BigDecimal disMoney = pmCalcDomain.getDisMoney();

            // A zero base skips spreading for this promotion, which also keeps aveGoodList from
            // dividing by zero.
            if (null != sumAveMoney1 && 0 != BigDecimal.ZERO.compareTo(sumAveMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney1", sumAveMoney1);
                aveGoodList(sumAveMoney1, disMoney, avgList, promotionCode);
            }

            if (null != sumRefMoney1 && 0 != BigDecimal.ZERO.compareTo(sumRefMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney1", sumRefMoney1);
                aveGoodList(sumRefMoney1, disMoney, avgList, promotionCode);
            }
        }

        // 减去针门多促销重复计算的金额
        sumDisMoney = sumDisMoney.subtract(pmMoney);
        // 均摊后处理拆单金额
        if (null != sumAveMoney && 0 != BigDecimal.ZERO.compareTo(sumAveMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney", sumAveMoney);
            aveGoodList(sumAveMoney, sumDisMoney, avgList);
        }

        if (null != sumRefMoney && 0 != BigDecimal.ZERO.compareTo(sumRefMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney", sumRefMoney);
            aveGoodList(sumRefMoney, sumDisMoney, avgList);
        }

        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", discountPmAmount);
        remap.put("discountCopAmount", discountCopAmount);

        return remap;
    }

    /**
     * Same as calcPm, except that mzMoney is taken off the summed average base before the overall
     * spread; mzMoney must not be null.
     */
    private Map<String, BigDecimal> calcPmPlus(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckBean, List<PmContractGoodsDomain> avgList, BigDecimal mzMoney) {
        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckBean) {
            return null;
        }

        // 商家优惠
        BigDecimal discountPmAmount = BigDecimal.ZERO;
        // 平台优惠
        BigDecimal discountCopAmount = BigDecimal.ZERO;
        // 优惠总金额  针对金额总计
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        // 均摊金额（减去固定值），总优惠金额除以这个值是，全品均摊
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        // 均摊折扣金额，总优惠金额除以这个值是百分制
        BigDecimal sumRefMoney = BigDecimal.ZERO;
        // 针对金额多个促销的优惠总计
        BigDecimal pmMoney = BigDecimal.ZERO;
        // 已计算的促销，按促销编码
        Map<String, PmCalcBean> pmParam = new HashMap<String, PmCalcBean>();


        String promotionCode;

        for (String key : pmCalcBeanMap.keySet()) {
            promotionCode = key;
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.promotionCode", promotionCode);

            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", JsonUtil.buildNormalBinder().toJson(pmCalcDomain));
            if (null == pmCalcDomain) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            if (StringUtils.isBlank(promotionCode)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                continue;
            }
            if (null == calBasePm(pmCalcDomain, true)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                continue;
            }
            if (pmParam.containsKey(pmCalcDomain.getPromotionCode())) {
                pmMoney = pmMoney.add(pmCalcDomain.getDisMoney());
            } else {
                pmParam.put(pmCalcDomain.getPromotionCode(), pmCalcDomain);
            }
            if (null == pmCalcDomain.getDisMoney()) {
                pmCalcDomain.setDisMoney(BigDecimal.ZERO);
            }
            // 优惠总金额
            sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());

            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                // 商家优惠
                discountPmAmount = discountPmAmount.add(pmCalcDomain.getDisMoney());
                // 运费类优惠另加运费金额
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountPmAmount = discountPmAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else {
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if (pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            }

            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            if (null == pmCalcDomain.getSumRefMoney()) {
                pmCalcDomain.setSumRefMoney(BigDecimal.ZERO);
            }

            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
            sumRefMoney = sumRefMoney.add(pmCalcDomain.getSumRefMoney());
            // 均摊后处理拆单金额

            BigDecimal sumRefMoney1 = pmCalcDomain.getSumRefMoney();

            BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();

            BigDecimal disMoney = pmCalcDomain.getDisMoney();

            if (null != sumAveMoney1 && 0 != BigDecimal.ZERO.compareTo(sumAveMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney1", sumAveMoney1);
                aveGoodList(sumAveMoney1, disMoney, avgList, promotionCode);
            }

            if (null != sumRefMoney1 && 0 != BigDecimal.ZERO.compareTo(sumRefMoney1)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney1", sumRefMoney1);
                aveGoodList(sumRefMoney1, disMoney, avgList, promotionCode);
            }
        }

        // 减去针门多促销重复计算的金额
        sumDisMoney = sumDisMoney.subtract(pmMoney);
        // 均摊金额扣除mzMoney
        sumAveMoney = sumAveMoney.subtract(mzMoney);
        // 均摊后处理拆单金额
        if (null != sumAveMoney && 0 != BigDecimal.ZERO.compareTo(sumAveMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumAveMoney", sumAveMoney);
            aveGoodList(sumAveMoney, sumDisMoney, avgList);
        }

        if (null != sumRefMoney && 0 != BigDecimal.ZERO.compareTo(sumRefMoney)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.calcPm.sumRefMoney", sumRefMoney);
            aveGoodList(sumRefMoney, sumDisMoney, avgList);
        }

        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", discountPmAmount);
        remap.put("discountCopAmount", discountCopAmount);

        return remap;
    }

    // 均摊后处理拆单金额
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList) {
        logger.error("aveGoodList===>sumMoney", sumMoney);
        logger.error("aveGoodList===>sumDisMoney", sumDisMoney);
        logger.error("aveGoodList===>avgList", JsonUtil.buildNormalBinder().toJson(avgList));
        // 均摊逻辑
        // 先按照金额的比计算均摊比例，再乘以均摊金额
        if (ListUtil.isEmpty(avgList)) {
            return;
        }
        // A zero or null discount leaves every line untouched. sumMoney is the divisor below and
        // must be nonzero; callers only call this when their base is nonzero.
        if (null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        BigDecimal tempDisAmount = sumDisMoney;
        // Even when the discount exceeds the base, the full discount is still spread, so line
        // amounts can go negative.
        if (sumDisMoney.compareTo(sumMoney) > 0) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
            tempDisAmount = sumDisMoney;
        }
        BigDecimal skuPrice;
        BigDecimal rate;
        BigDecimal skuDiscount;
        int size = avgList.size();
        PmContractGoodsDomain pmContractGoodsDomain;

        // 合同金额为0且Pefmoney大于0时，按Pefmoney均摊
        boolean lcFlag = false;

        boolean crmFlag = false;
        // 最后一个商品扣减剩余金额，其余按金额占比均摊
        for (int i = 0; i < size; i++) {
            pmContractGoodsDomain = avgList.get(i);

            if (null == pmContractGoodsDomain.getContractGoodsMoney() && null == pmContractGoodsDomain.getContractGoodsPefmoney()) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }

            // lcFlag is reset for each entry, so the choice between Pefmoney and money is made per
            // line, not per call.
            lcFlag = false;

            // 租户与PmTenantCodeType配置一致时，均摊金额取整

            String pmTenantCodeType = getDdFalgSetting(pmContractGoodsDomain.getTenantCode(), "PmTenantCodeType", "PmTenantCodeType", "");
            if (StringUtils.isNotBlank(pmTenantCodeType) && pmTenantCodeType.equals(pmContractGoodsDomain.getTenantCode())) {
                crmFlag = true;
            }

            BigDecimal contractGoodsPefmoney = pmContractGoodsDomain.getContractGoodsPefmoney();

            BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();
            // This reads contractGoodsMoney without a null check. An entry with a Pefmoney but a
            // null money field throws here, since the skip test above only drops entries where
            // both are null.
            if (null != pmContractGoodsDomain.getContractGoodsPefmoney() && contractGoodsMoney.compareTo(BigDecimal.ZERO) == 0 && contractGoodsPefmoney.compareTo(BigDecimal.ZERO) > 0) {
                lcFlag = true;
            }

            // The last usable entry absorbs whatever discount is left in tempDisAmount, so
            // rounding drift from earlier entries lands here. Example: 10.00 over three equal
            // lines gives 3.33, 3.33, then 3.34. Entries skipped for having no money fields are
            // not counted, so if the final index is skipped, nothing absorbs the remainder.
            if (i == size - 1) {
                // 最后一笔,把剩下的金额全部均摊
                if (lcFlag) {
                    pmContractGoodsDomain.setContractGoodsPefmoney(pmContractGoodsDomain.getContractGoodsPefmoney().subtract(tempDisAmount));
                    if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                        pmContractGoodsDomain.setContractGoodsPefprice(pmContractGoodsDomain.getContractGoodsPefmoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                    }
                } else {
                    pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(tempDisAmount).setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                        pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                    }
                }
                return;
            }

            // In the Pefmoney path the rate is rounded to only two places, so shares can drift
            // well away from exact proportion. Example: 1/3 becomes 0.33, and a 10.00 discount
            // gives 3.3000 rather than 3.33. The final entry's remainder covers the gap.
            if (lcFlag) {
                skuPrice = pmContractGoodsDomain.getContractGoodsPefmoney();
                rate = skuPrice.divide(sumMoney, 2, BigDecimal.ROUND_HALF_UP);
                skuDiscount = sumDisMoney.multiply(rate);
                if (crmFlag) {
                    skuDiscount = skuDiscount.setScale(0, RoundingMode.HALF_UP);
                }
                pmContractGoodsDomain.setContractGoodsPefmoney(pmContractGoodsDomain.getContractGoodsPefmoney().subtract(skuDiscount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPefprice(pmContractGoodsDomain.getContractGoodsPefmoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            } else {
                skuPrice = pmContractGoodsDomain.getContractGoodsMoney();
                // The rate keeps eight places here and the share is rounded to cents, so only
                // sub-cent drift reaches the last entry.
                rate = skuPrice.divide(sumMoney, 8, BigDecimal.ROUND_HALF_UP);
                skuDiscount = sumDisMoney.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
                // Once crmFlag is set it stays true for every later entry in this call, because it
                // is never reset inside the loop, unlike lcFlag. Shares are then rounded to whole
                // units, e.g. 3.33 becomes 3.
                if (crmFlag) {
                    skuDiscount = skuDiscount.setScale(0, RoundingMode.HALF_UP);
                }
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.setContractGoodsMoney.skuDiscount==>>", skuDiscount);
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }

        }
    }


	/**
	 * <p>
	 * 均份商品级别优惠
	 * </p>
	 * 
	 * @param sumMoney
	 * @param sumDisMoney
	 * @param avgList
	 * @param promotionCode
	 */
	private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList,
			String promotionCode) {
		// Nothing is split when the list is empty or the discount is null or zero; items get no
		// entry in that case.
		if (!ListUtil.isEmpty(avgList) && null != sumDisMoney && sumDisMoney.compareTo(BigDecimal.ZERO) != 0) {
			boolean lcFlag = false;
			boolean crmFlag = false;
			// Only the part before the first "-" is kept as the settlement code, so "P01-PK1" is
			// stored as "P01".
			String[] split = promotionCode.split("-");
			promotionCode = split[0];
			PmContractGoodsDomain pmContractGoodsDomain;
			OcContractPmGoodsDomain ocContractPmGoodsDomain;
			BigDecimal tempDisAmount = sumDisMoney;
			// A discount larger than the base is only logged; the split still goes ahead with the
			// full discount.
			if (sumDisMoney.compareTo(sumMoney) > 0) {
				tempDisAmount = sumDisMoney;
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney
						+ "=" + JsonUtil.buildNormalBinder().toJson(avgList));
			}
			int size = avgList.size();
			BigDecimal sumPmBigDecimal=BigDecimal.ZERO;
			for (int index = 0; index < size; index++) {
				List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList=new ArrayList<>();
				pmContractGoodsDomain = avgList.get(index);
				ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
				} catch (Exception e) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.copyAllPropertys", e);
				}
				// An item with either money field null gets no share, but it is still counted in
				// size, so if it is last the remainder is never assigned.
				if (null != pmContractGoodsDomain.getContractGoodsPefmoney() && null != pmContractGoodsDomain.getContractGoodsMoney()) {
					String pmTenantCodeType=getDdFalgSetting(pmContractGoodsDomain.getTenantCode(), "PmTenantCodeType", "PmTenantCodeType", "");
					if(StringUtils.isNotBlank(pmTenantCodeType) && pmTenantCodeType.equals(pmContractGoodsDomain.getTenantCode())){
						crmFlag=true;
					}
					lcFlag=false;
					BigDecimal contractGoodsPefmoney = pmContractGoodsDomain.getContractGoodsPefmoney();
					BigDecimal contractGoodsMoney = pmContractGoodsDomain.getContractGoodsMoney();
					if (null != pmContractGoodsDomain.getContractGoodsPefmoney() && contractGoodsMoney.compareTo(BigDecimal.ZERO) == 0 && contractGoodsPefmoney.compareTo(BigDecimal.ZERO) > 0) {
						lcFlag = true;
					}
					if(index==size-1){
						// The last item takes the remainder, sumDisMoney minus what earlier items
						// got, so the shares always add up to sumDisMoney exactly despite
						// rounding. Example: 100 split over three items with rates 0.33 gives 33,
						// 33, then 34.
						ocContractPmGoodsDomain.setContractPmgoodsPmoney(sumDisMoney.subtract(sumPmBigDecimal));
						ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
						ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
						// Shares from several promotions accumulate on the same item; an existing
						// list is appended to rather than replaced.
						if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
							pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
						}else{
							pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
						}
						// Returning here ends the loop; this branch only runs for the last index,
						// so no item is skipped.
						return;
					} 
					BigDecimal skuPrice = BigDecimal.ZERO;
					if(lcFlag){
						skuPrice = pmContractGoodsDomain.getContractGoodsPefmoney();
					} else {
						skuPrice = pmContractGoodsDomain.getContractGoodsMoney();
					}
					// The rate is rounded to two decimals before multiplying, so each share is
					// only approximate; the last item absorbs the difference. sumMoney must be
					// non-zero or divide throws ArithmeticException.
					BigDecimal rate = skuPrice.divide(sumMoney, 2, BigDecimal.ROUND_HALF_UP);
					BigDecimal skuDiscount = sumDisMoney.multiply(rate);
					// Once any item's tenant matches the PmTenantCodeType setting, crmFlag stays
					// true for all later items and their shares are rounded to whole units.
					if(crmFlag){
						skuDiscount=skuDiscount.setScale(0, RoundingMode.HALF_UP);
					}
					ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
					ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
					sumPmBigDecimal = sumPmBigDecimal.add(skuDiscount);
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
					if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
						pmContractGoodsDomain.getOcContractPmGoodsDomainList().addAll(ocContractPmGoodsDomainList);
					}else{
						pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
					}
					
				} else {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.aveGoodList.getContractGoodsPefmoney",
							JsonUtil.buildNormalBinder().toJson(avgList));
				}
			}
		}
	}
	public static void main(String[] args) {
		BigDecimal rate=new BigDecimal(1);
		BigDecimal bigDecimal = new BigDecimal(170);
		BigDecimal bigDecimal2 = bigDecimal.multiply(rate).setScale(0,RoundingMode.HALF_UP);
		System.out.println(bigDecimal2);
	}

	private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList,
			Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode, String packageCode,
			PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean) {
		if (null != skuBean && null != avgList && null != pmCalcBeanMap && null != pmCheckBean
				&& null != pmContractGoodsDomain && !StringUtils.isBlank(promotionCode)) {
			// The promotion definition is read from the "pm-promotion" cache keyed by code and
			// tenant; with no cache entry the item is skipped.
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",
					promotionCode + "-" + pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);

			if (null == pmPromotionInDomain) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null",
						promotionCode + "-" + pmContractGoodsDomain.getTenantCode());
				return;
			}
			// Mutual-exclusion check runs before the rule check, so an excluded promotion never
			// creates or touches a PmCalcBean.
			if (!checkMuex(skuBean, pmPromotionInDomain.getPromotionInType(), promotionCode)) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode);
				return;
			}
			if (checkPm(pmPromotionInDomain, skuBean)) {
				// Totals are grouped by promotion and package, so the same promotion in different
				// packages is calculated separately.
				PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode + "-" + packageCode);
				if (null == pmCalcBean) {
					pmCalcBean = new PmCalcBean();
					pmCalcBeanMap.put(promotionCode + "-" + packageCode, pmCalcBean);
					pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
					pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
				}
				// Null quantities, weights and prices are set to zero on the item itself before
				// summing, so later code sees zeros instead of nulls.
				if (null == pmContractGoodsDomain.getGoodsCamount()) {
					pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
				}
				if (null == pmContractGoodsDomain.getGoodsCweight()) {
					pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
				}
				if (null == pmContractGoodsDomain.getPricesetNprice()) {
					pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
				}
				if (null == pmContractGoodsDomain.getPricesetRefrice()) {
					pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumMoney()) {
					pmCalcBean.setSumMoney(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumNum()) {
					pmCalcBean.setSumNum(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumWeight()) {
					pmCalcBean.setSumWeight(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumRefMoney()) {
					pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
				}
				if (null == pmCalcBean.getSumAveMoney()) {
					pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
				}

				pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
				pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
				pmCalcBean.setPromotionCode(promotionCode);
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney()
						.add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
				pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
				pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(
						pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));

				// Only discount types 0 to 3 take part in sharing the discount across items;
				// contains prevents the same item being added twice when several promotions match
				// it.
				if (pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0
						|| pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1
						|| pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2
						|| pmPromotionInDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {
					if (!avgList.contains(pmContractGoodsDomain)) {
						avgList.add(pmContractGoodsDomain);
						pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice()
						    		 .multiply(pmContractGoodsDomain.getGoodsCamount())));
					}
				}
				logger.error("pm.PROMOTION.PmPromotionServiceImplmakeCheckPm.pmCalcBean",
						JsonUtil.buildNormalBinder().toJson(pmCalcBean));
			} else {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
			}
		} else {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
		}
	}

	@Delete("不需要")
	private void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
		this.inAsyncInvoke("oc.shopping.updateShoppingGoods", paramMap);
	}

	/**
	 * <p>
	 * 计算活动所需数据
	 * </p>
	 * 
	 * @param ocShoppingGoodsDomainList
	 * @param promotionPmMap
	 * @param promotionCopMap
	 * @param pmCheckBean
	 * @param avgList
	 * @return
	 */
	private Map<String, PmCalcBean> makePmcal(List<PmContractGoodsDomain> ocShoppingGoodsDomainList,
			Map<String, String> promotionPmMap, Map<String, String> promotionCopMap, PmCheckBean pmCheckBean,
			List<PmContractGoodsDomain> avgList) {
		if (ListUtil.isEmpty(ocShoppingGoodsDomainList) || null == pmCheckBean || null == avgList) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmcal.null");
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<String, PmCalcBean>();
		List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
		for (PmContractGoodsDomain pmContractGoodsDomain : ocShoppingGoodsDomainList) {
			// Type "3" items are left out of both passes, so they never form a SkuBean nor share a
			// discount.
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype()) ) {// 配件商品
				continue;
			}
			SkuBean skuBean = this.makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if (null == skuBean) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
				// One item that cannot build a SkuBean aborts the whole calculation with null.
				return null;
			}
			skuBeanList.add(skuBean);
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImplmakePmcal.pmContractGoodsDomainList",JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomainList));
		for (PmContractGoodsDomain pmContractGoodsDomain : ocShoppingGoodsDomainList) {
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())) {// 配件商品不参与促销计算
				continue;
			}
			String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();
			String packageCode = pmContractGoodsDomain.getPackageCode();
			if (StringUtils.isBlank(promotionCode)) {
				promotionCode = "";
			}
			if (StringUtils.isBlank(packageCode)) {
				packageCode = "";
			}
			if ((null != pmContractGoodsDomain.getContractGoodsMoney()
					&& pmContractGoodsDomain.getContractGoodsMoney().compareTo(new BigDecimal(0)) != 0)||
					(null != pmContractGoodsDomain.getContractGoodsPefmoney()
					&& pmContractGoodsDomain.getContractGoodsPefmoney().compareTo(new BigDecimal(0)) != 0)) {
				SkuBean skuBean = this.makeSkuBean(pmCheckBean,pmContractGoodsDomain);
				if (null == skuBean) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmcal.skuBean");
					return null;
				}
				// Every SkuBean carries the full list of cart SKUs, so rules can look at the other
				// items in the cart.
				skuBean.setSkuBeanList(skuBeanList);
				if (StringUtils.isNotBlank(promotionCode) ) {
					// A promotion on the item is applied only if it is also listed in
					// promotionPmMap; otherwise it is just logged.
					if(MapUtil.isNotEmpty(promotionPmMap)&&StringUtils.isNotBlank(promotionPmMap.get(promotionCode))){//特价
						this.makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, packageCode,
								pmContractGoodsDomain, pmCheckBean);
					}else{
						logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmcal.promotionCode",promotionCode+"="+promotionPmMap.toString());
					}
				} 
				// Every coupon in promotionCopMap is checked against every item, with an empty
				// package code, so coupon totals are grouped per coupon only.
				if(MapUtil.isNotEmpty(promotionCopMap)){//优惠券
					for (String key:promotionCopMap.keySet()) {
						this.makeCheckPm(skuBean, avgList, pmCalcBeanMap, key, "", pmContractGoodsDomain, pmCheckBean);
					}
				}
			} else {
				// Items whose money fields are both null or zero are not priced; their SKU numbers
				// are only recorded under the promotion and package group.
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
				skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
			}
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImplmakePmcal.pmCalcBeanMap",JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
		return pmCalcBeanMap;
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.pm.service.PmPromotionService#checkPricePm(java.util.List, com.talvibex.laser.service.pm.domain.PmCheckBean)
	 */
	@Override
	public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPricePm.pmContractGoodsDomainList",JsonUtil.buildNonDefaultBinder().toJson(pmContractGoodsDomainList));
		if (ListUtil.isEmpty(pmContractGoodsDomainList)||null==pmCheckBean) {
			return null;
		}
		PmInfoBean pmInfoBean=new PmInfoBean();
		SkuBean skuBean=null;
		List<PmPromotionInDomain> pmPromotionInDomainList=null;
		String promotionCode="";
		int sunPmnum;
		int sumPmB;
		boolean zp = false;//赠品
		for (PmContractGoodsDomain ocShoppingGoodsDomain: pmContractGoodsDomainList) {
			// Only type "0" items are checked for special prices.
			if( !"0".equals(ocShoppingGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			// An item counts as a gift when both prices are null or zero; gifts get no special
			// price.
			zp = (null==ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0)
					&&(null==ocShoppingGoodsDomain.getPricesetRefrice() || ocShoppingGoodsDomain.getPricesetRefrice().compareTo(BigDecimal.ZERO)==0);
			// For a gift, skuBean and pmPromotionInDomainList keep the values from the previous
			// item, so a gift following a priced item is still checked against that item's
			// promotions.
			if(!zp){
				skuBean = this.makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);// 赠品不享受活动
				if(null==skuBean){
					continue;
				}
				pmPromotionInDomainList = queryMuex(skuBean, "0");
			}
			
			// The item's ginfo code is used as the promotion code for the cache lookup.
			promotionCode=ocShoppingGoodsDomain.getGinfoCode();
			if(ListUtil.isEmpty(pmPromotionInDomainList)){
				continue;
			}
			PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain) DisUtil.getMapJson("pm-promotion",  promotionCode+ "-" + ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
			if (null == pmPromotionInDomain) {
				continue;
			}
			if (checkPm(pmPromotionInDomain, skuBean)) {
				makeContractNprice(pmPromotionInDomain, ocShoppingGoodsDomain);
			}
			// Type "5" promotions have usage limits that can reject the whole request with an
			// error result.
			if("5".equals(pmPromotionInDomain.getPromotionInType())){
				if(pmPromotionInDomain.getCouponOnceNums().intValue()>0){//如果有限制总个数
					// Example: couponOnceNumd 8, goodsNum 3 gives 11; the request is rejected
					// when that is above couponOnceNums.
					sunPmnum= pmPromotionInDomain.getCouponOnceNumd().intValue() + ocShoppingGoodsDomain.getGoodsNum().intValue();
					if(sunPmnum>pmPromotionInDomain.getCouponOnceNums().intValue()){
						logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", pmPromotionInDomain.getPromotionCode() + "总数已用完");
						pmInfoBean.setFlag("error");
						pmInfoBean.setMsg("特价总数已用完");
						return pmInfoBean;
					}
				}
				Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();//单人单单限制数量
				if(null!=promotionFrequency && 0!=promotionFrequency.intValue()){
					Map<String, Object> param=new HashMap<String, Object>();
					param.put("memberBcode",skuBean.getPmCheckBean().getUserBean().getMemberCode());
					param.put("promotionCode",pmPromotionInDomain.getPromotionCode());
					param.put("tenantCode", pmPromotionInDomain.getTenantCode());
					param.put("dataStateEnd", -1);
					QueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = getPmUserCouponsendService().queryuserCouponsendPage(param);
					if(null!=pmUserCouponsendQueryResult && ListUtil.isNotEmpty(pmUserCouponsendQueryResult.getList())){//有领取历史
						sumPmB=promotionFrequency.intValue() - ocShoppingGoodsDomain.getGoodsNum().intValue()+1;
						// The per-member limit compares the count of records already sent to this
						// member with promotionFrequency; goodsNum is not part of this test.
						if(pmUserCouponsendQueryResult.getTotal()>=(promotionFrequency.intValue())){
							logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.promotionFrequency.null", pmPromotionInDomain.getPromotionCode() + "已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
			    			pmInfoBean.setFlag("error");
			    			pmInfoBean.setMsg("特价单人参数次数已用完");
			    			return pmInfoBean;
						}
					}
				}
			}
		}
		
		// Success returns the same list that was passed in, with special prices already written
		// onto matching items.
		pmInfoBean.setFlag("success");
		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		return pmInfoBean;
	}
	
	
	/**
	 * This writes the range list's discountAmount1 onto the goods as a price. When pricesetType is
	 * "3" it sets pricesetRefrice, and otherwise it sets pricesetNprice. The range list comes from
	 * the "pm-promotion_rangelist" cache under the key promotionCode-tenantCode. If several ranges
	 * match, the last one in the list wins.
	 */
	private void makeContractNprice(PmPromotionInDomain pmPromotionInDomain, PmContractGoodsDomain ocShoppingGoodsDomain) {

        if (null == ocShoppingGoodsDomain) {
            return;
        }
        if (null == pmPromotionInDomain) {
            return;
        }
        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getMapListJson("pm-promotion_rangelist", cacheKey,PmPromotionRangelist.class);
        
        if (ListUtil.isEmpty(pmPromotionRangelistList)) {
            return;
        }
        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {

            // This rangeType check does not depend on the loop row, so a null or type-0 promotion
            // skips every row.
            if (null == pmPromotionInDomain.getRangeType() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()) {
                continue;
            }
            String value = "";
            String term = pmPromotionRangelist.getPprlTerm();

            // range types 1 and 6 leave the value blank and are skipped below
            if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
                value = ocShoppingGoodsDomain.getPntreeCode();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
                value = ocShoppingGoodsDomain.getBrandCode();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
                value = ocShoppingGoodsDomain.getClasstreeCode();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
                value = ocShoppingGoodsDomain.getSkuNo();
            } else if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
            }
            if (StringUtils.isBlank(value)) {
                continue;
            }

            // A blank term means equality. Any other term is treated as "not equal", so the price
            // applies to goods whose code differs from rangeCode.
            if (StringUtils.isBlank(term)) {
                term = "=";
            }
            if (!"3".equals(ocShoppingGoodsDomain.getPricesetType())) {
                if ("=".equals(term)) {
                    if (value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                    }
                } else {
                    if (!value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                    }

                }
            } else {
                if ("=".equals(term)) {
                    if (value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
                    }
                } else {
                    if (!value.equals(pmPromotionRangelist.getRangeCode())) {
                        ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
                    }
                }

            }
        }

    }
	@Override
	public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		PmInfoBean pmInfoBean = new PmInfoBean();
		pmInfoBean.setFlag("true");
		// An empty settlement list means there is nothing to verify, so the result passes with
		// flag "true".
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return pmInfoBean ;
		}
		if(ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean){
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}
		boolean checkPmFlag = false;
		boolean checkCopFlag = false;
		BigDecimal pmSettlBlance = BigDecimal.ZERO;
		BigDecimal copSettlBlance = BigDecimal.ZERO;
		Map<String, String> promotionPmMap = new HashMap<String, String>();
		Map<String, String> promotionCopMap = new HashMap<String, String>();
		
		Map<String,Integer> pmParam = new HashMap<String,Integer>();
		
		Integer count = 0;
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			// This loop stops at the first row whose memberCcode is 1, so PM rows after it are not
			// counted. A non-numeric memberCcode makes Integer.valueOf throw
			// NumberFormatException.
			if(StringUtils.isNotBlank(ocContractSettlDomain.getMemberCcode()) && Integer.valueOf(ocContractSettlDomain.getMemberCcode())==1){
				break;
			}
			
			if("PM".equals(ocContractSettlDomain.getContractSettlBlance())){
				// pmParam records each distinct opno+opemo pair, but count is increased for every
				// PM row, duplicates included.
				if(!pmParam.containsKey(ocContractSettlDomain.getContractSettlOpno()+ocContractSettlDomain.getContractSettlOpemo())){
				
				pmParam.put(ocContractSettlDomain.getContractSettlOpno()+ocContractSettlDomain.getContractSettlOpemo(), 1);
				}
				count++;
			}
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ocContractSettlDomainList", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomainList));
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.count",count);
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {


			// getContractSettlBlance() is called on the value rather than on a literal, so a null
			// settlement type throws a NullPointerException here. Rows that are neither PM nor COP
			// are ignored.
			if (ocContractSettlDomain.getContractSettlBlance().equals("PM")) {
				pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				// PM rows are keyed by opno and COP rows by opemo. Each map works as a set of
				// codes to be recalculated.
				promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
				checkPmFlag = true;
			} else if (ocContractSettlDomain.getContractSettlBlance().equals("COP")) {
				copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
				promotionCopMap.put(ocContractSettlDomain.getContractSettlOpemo(), ocContractSettlDomain.getContractSettlOpemo());
				checkCopFlag = true;
			}
		}


		// Settlements that carry only other types need no recalculation and pass unchanged.
		if (!checkPmFlag && !checkCopFlag) {
			return pmInfoBean;
		}

		List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();
		Map<String, PmCalcBean> pmCalcBeanMap = null;
		// makePmcal fills avgList as a side effect, and the gift-money sum and calcPmPlus below
		// both read from it.
		pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean, avgList);
		

		if (MapUtil.isEmpty(pmCalcBeanMap)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.null", promotionPmMap.toString());
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("信息异常");
			return pmInfoBean;
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmCalcBeanMap", JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));

	
			// A promotion can have several calc beans, so the money and quantity are totalled per
			// promotionCode first. Every bean of that promotion then receives the same totals. For
			// example, two beans of 50 and 30 under one code both end up with 80.
			Map<String, BigDecimal> pmMoney = new HashMap<String, BigDecimal>();
			Map<String, BigDecimal> pmNum = new HashMap<String, BigDecimal>();
			for (PmCalcBean pmCalcBean : pmCalcBeanMap.values()) {	
				if(pmMoney.containsKey(pmCalcBean.getPromotionCode())){
					pmMoney.put(pmCalcBean.getPromotionCode(), pmMoney.get(pmCalcBean.getPromotionCode()).add(pmCalcBean.getSumMoney()));
				}
				else{
					pmMoney.put(pmCalcBean.getPromotionCode(), pmCalcBean.getSumMoney());
				}
				
				if(pmNum.containsKey(pmCalcBean.getPromotionCode())){
					pmNum.put(pmCalcBean.getPromotionCode(), pmNum.get(pmCalcBean.getPromotionCode()).add(pmCalcBean.getSumNum()));
				}
				else{
					pmNum.put(pmCalcBean.getPromotionCode(), pmCalcBean.getSumNum());
				}
			}
			
			for (PmCalcBean pmCalcBean : pmCalcBeanMap.values()) {
				pmCalcBean.setSumMoney(pmMoney.get(pmCalcBean.getPromotionCode()));
				pmCalcBean.setSumNum(pmNum.get(pmCalcBean.getPromotionCode()));
			}

		
		BigDecimal mzMoney = BigDecimal.ZERO;
		for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
			// Only goods whose contractGoodsGtype is "1" contribute to mzMoney.
			if("1".equals(pmContractGoodsDomain.getContractGoodsGtype())){
				mzMoney = mzMoney.add(pmContractGoodsDomain.getContractGoodsMoney());
			}
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmCalcBeanMap", JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
		//计算所有优惠券结果
		Map<String, BigDecimal> remap = calcPmPlus(pmCalcBeanMap, pmCheckBean, avgList,mzMoney);
		//校验营销金额
		if (checkPmFlag) {
			if(null == remap ){
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "== null");	
				return pmInfoBean;	
			}
			BigDecimal discountPmAmount = remap.get("discountPmAmount");
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.discountPmAmount", discountPmAmount);
			// remap holds the discount totals for the promotions and coupons; a missing
			// "discountPmAmount" key would fail the comparison below with a NullPointerException.
			if(count>1){
				// count is the number of PM settlement rows seen before the first row whose
				// memberCcode is 1, so the recalculated total is split evenly across them before
				// it is compared. For example, with a total of 30.00 and three PM rows, each row
				// must carry 10.00, rounded half up to two decimals.
				discountPmAmount = discountPmAmount.divide(BigDecimal.valueOf(count), 2 , RoundingMode.HALF_UP);
			
			}
			// compareTo is used rather than equals, so 10.0 and 10.00 count as the same amount.
			// The PM figure must match exactly, while the coupon check below only rejects amounts
			// above the recalculated discount.
			if (pmSettlBlance.compareTo(discountPmAmount) != 0) {
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "!= " + discountPmAmount);
				return pmInfoBean;
			}
		}

		//校验优惠券金额
		if (checkCopFlag) {

			if(null == remap ){
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== null");
				return pmInfoBean;	
			}
			BigDecimal discountCopAmount = remap.get("discountCopAmount");
			logger.debug("pm.PROMOTION.PmPromotionServiceImpl.checkPm.copSettlBlance", copSettlBlance);
			logger.debug("pm.PROMOTION.PmPromotionServiceImpl.checkPm.discountCopAmount", discountCopAmount);
			// Coupon settlement may be lower than the computed coupon discount but never higher.
			if (copSettlBlance.compareTo(discountCopAmount) > 0) {
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
				return pmInfoBean;
			}
		}

		pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmInfoBean", JsonUtil.buildNonDefaultBinder().toJson(pmInfoBean));
		return pmInfoBean;

	}
	
	private RsResourceGoods getRsourcesGoods(String goodsCode, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryMapParam("goodsCode,tenantCode,unwantedRelatedData", new Object[] { goodsCode, tenantCode, "unwantedRelatedData" })));
		Object goodsObj = this.getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);

		if (null != goodsObj) {
			RsResourceGoods rsResourceGoods = (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goodsObj.toString(), RsResourceGoods.class);
			return rsResourceGoods;
		}
		return null;
	}

	private RsSku getRsSku(String skuCode, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("skuCode,tenantCode", new Object[] { skuCode, tenantCode })));
		Object obj = this.getInternalRouter().inInvoke("rs.sku.getSkuByCode", pmap);

		if (null != obj) {
			RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
			return rsSku;
		}
		return null;
	}
	private RsSku getRsSkuByno(String skuNo, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("skuNo", skuNo);
		pmap.put("tenantCode", tenantCode);
		Object obj = this.getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", pmap);

		if (null != obj) {
			RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
			return rsSku;
		}
		return null;
	}
	/**
	 * This returns null if the SKU or its goods cannot be found, or if the property copy fails.
	 * SKU properties are copied after the goods properties, so any field present in both takes the
	 * SKU value.
	 */
	public OcShoppingGoodsDomain getGoodsDomain(String skuCode, String tenantCode) {
		RsSku rsSku = getRsSku(skuCode, tenantCode);
		if (null == rsSku) {
			return null;
		}
		RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), tenantCode);
		if (null == rsResourceGoods) {
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain= new OcShoppingGoodsDomain();
		try {
			// The goods record is copied first so the SKU copy on the next line can overwrite
			// shared fields.
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoods);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSku);
		} catch (Exception e) {
			return null;
		}

		return ocShoppingGoodsDomain;

	}
	/**
	 * This is the same lookup as getPromotionByCode, but without loading the related data.
	 */
	private PmPromotion getPromotionByCodeWithoutRelatatedData(String tenantCode, String promotionCode) throws ApiException {

        Map<String, Object> map = new HashMap<String, Object>();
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
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);

		// This fills the promotion's related data. The result of getPromotionModelByCode is passed
		// through unchecked, even when no promotion was found.
		getPromotionReRelatedData(pmPromotion);

		return pmPromotion;
	}

	@Override
	public List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {

		// The promotion is loaded before deletion so it can still be returned in the "delete"
		// channel messages once its rows are gone.
		PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
		if (null == pmPromotion) {
			throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		// The main record is removed before the related data. Both calls run in sequence within
		// this method.
		delPromotionModelByCode(map);

		delPromotionReRelatedData(tenantCode, promotionCode);
		
		List<PmPromotion> list = new ArrayList<>();
		list.add(pmPromotion);
		
		return buidPmChannelsend(list, "delete");
	}
	// promotion_oldcode
	@Override
	public List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException {

		// Blank arguments, or no promotion with that old code, give null rather than an empty
		// list.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionOldcode)) {
			return null;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("promotionOldcode", promotionOldcode);
		List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<PmChannelsend> rePmChannelsendList= new ArrayList<PmChannelsend>();
		for(PmPromotion pmPromotion : pmPromotionList){
			// Each matching promotion is deleted by its own code, and all of their channel
			// messages are merged.
			List<PmChannelsend> pmChannelsendList = deletePromotionByCode(tenantCode,pmPromotion.getPromotionCode());
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}

	@Override
	public void loadPromotionState() {
        // Promotions in data states 4, 1, 3 and DEL are queued for batch coupon processing, in
        // that order. One param map is reused, and only dataState is overwritten between the
        // queries.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("dataState", PromotionConstants.DATA_STATE_4);

        QueryResult<PmPromotion> queryResult = this.queryPromotionPage(param);
        List<PmPromotion> pmPromotionList =queryResult.getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
  
        	for(PmPromotion pmPromotion : pmPromotionList){

				// Each promotion gets its own BatchCouponPutThread, which is added to the batch
				// coupon service's put pool.
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
				
			}
        }
        		
        
        param.put("dataState", PromotionConstants.DATA_STATE_1);
        pmPromotionList = this.queryPromotionPage(param).getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
      
        	for(PmPromotion pmPromotion : pmPromotionList){

				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			
			}
        }
        
        

        param.put("dataState", PromotionConstants.DATA_STATE_3);
        pmPromotionList = this.queryPromotionPage(param).getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
       
        	for(PmPromotion pmPromotion : pmPromotionList){
			
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			
			}
        }
        
        

        param.put("dataState", PromotionConstants.DATA_STATE_DEL);
        pmPromotionList = this.queryPromotionPage(param).getList();
        if(null != pmPromotionList && !pmPromotionList.isEmpty()){
  
        	for(PmPromotion pmPromotion : pmPromotionList){

				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			
			}
        }      
	}// 活动查询结果集查询

    /**
     * 获取活动商品
     *
     * @param map (tenantCode,租户编码 promotionCode,促销编码 channelCode,渠道编码,选填
     *                             page,页码 rows,每页条数)
     * @return Map promotion 活动 skuList 活动范围内的Sku giftGoods 赠品Sku
     */
    @Override
    public Map<String,Object> getPromotionGoods(Map<String, Object> map) {
        Map<String,Object> result = new HashMap<>();
        List<RsSku> skuList = new ArrayList<>();
        List<RsSku> giftGoodsList = new ArrayList<>();

        // tenantCode, promotionCode, page and rows are required. A missing key throws
        // NullPointerException, while channelCode may be absent.
        String tenantCode = map.get("tenantCode").toString();
        String promotionCode = map.get("promotionCode").toString();
        Object channelCode = map.get("channelCode");

        PmPromotion pmPromotion = getPromotionByCodeWithoutRelatatedData(tenantCode, promotionCode);
        if(null != pmPromotion){
            // rangeType is unboxed via equals below, so a promotion without a range type throws
            // here.
            Integer rangeType = pmPromotion.getRangeType();

            Map<String, Object> goodsMap = new HashMap<>();
            String page = map.get("page").toString();
            String rows = map.get("rows").toString();

            goodsMap.put("page", Long.valueOf(page).intValue());
            goodsMap.put("rows", Long.valueOf(rows).intValue());
            // The window is zero-based: page 2 with rows 20 gives startRow 20 and endRow 40. A
            // page of 0 yields a negative startRow.
            goodsMap.put("startRow", Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
            goodsMap.put("endRow", Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue())).intValue());
            goodsMap.put("order", true);
            goodsMap.put("fuzzy", true);
            goodsMap.put("tenantCode", tenantCode);
            if(null != channelCode){
                goodsMap.put("channelCode", String.valueOf(channelCode));
            }

            List<String> rangeCodeList = new ArrayList<>();
            //查询范围
            if(!rangeType.equals(PromotionConstants.RANGE_TYPE_0)){
                QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(getQueryMapParam("promotionCode,tenantCode", new Object[]{promotionCode,tenantCode}));
                if(null != rangelistQueryResult && null != rangelistQueryResult.getList() && rangelistQueryResult.getList().size()>0){
                    for(PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()){
                        rangeCodeList.add(pmPromotionRangelist.getRangeCode());
                    }
                }
                if(rangeCodeList.size()>0){
                    if(rangeType.equals(PromotionConstants.RANGE_TYPE_1)){
                        goodsMap.put("memberCode", rangeCodeList);
                    } else if(rangeType.equals(PromotionConstants.RANGE_TYPE_2)){
                        goodsMap.put("pntreeCode", rangeCodeList);
                    } else if(rangeType.equals(PromotionConstants.RANGE_TYPE_3)) {
                        goodsMap.put("brandCode", rangeCodeList);
                    } else if(rangeType.equals(PromotionConstants.RANGE_TYPE_4)){
                        goodsMap.put("classtreeCode", rangeCodeList);
                    } else if(rangeType.equals(PromotionConstants.RANGE_TYPE_5)){
                        goodsMap.put("skuCode", rangeCodeList);
                    }
                }
            }

            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(goodsMap));
            //查询Sku通过pnTReeCode tenantcode 等条件
            Object obj = getInternalRouter().inInvoke("rs.sku.querySkuByPntreeCode",pmap);
            if(null != obj){
                List<RsSku> rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(obj.toString(), RsSku.class);
                if(null != rsSkuList && rsSkuList.size()>0){
                    for(RsSku rsSku : rsSkuList){
                        //根据商品编码查询商品-从缓存
                        RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), rsSku.getTenantCode());
                        if(null != rsResourceGoods) {
                            rsSku.setGoodsName(rsResourceGoods.getGoodsName());//商品名称
                        }
                    }
                    skuList.addAll(rsSkuList);
                }
            }

            //赠品查询
            //如果是满赠的活动
            if("0001".equals(pmPromotion.getPbCode())){
                //查询优惠表信息
                QueryResult<PmPromotionDiscount> discountQueryResult = pmPromotionDiscountService.queryPromotionDiscountPage(getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode,tenantCode}));
                if(null != discountQueryResult && null != discountQueryResult.getList() && !discountQueryResult.getList().isEmpty()){
                    PmPromotionDiscount pmPromotionDiscount = discountQueryResult.getList().get(0);
                    // This compares with ==, which matches only if both sides are primitives or
                    // share the same boxed instance.
                    if(pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5){
                        //赠品
                        QueryResult<PmPromotionDiscountlist> discountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(getQueryParamMap("ppdCode,tenantCode", new Object[]{pmPromotionDiscount.getPpdCode(), tenantCode}));
                        if(null != discountlistQueryResult && null != discountlistQueryResult.getList()){
                            List<PmPromotionDiscountlist> promotionDiscountlists = discountlistQueryResult.getList();
                            for(PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists){
                                RsSku rsSku = getRsSkuByno(pmPromotionDiscountlist.getDiscountCode(), pmPromotionDiscountlist.getTenantCode());
                                if(null != rsSku){
                                    //根据商品编码查询商品-从缓存
                                    RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), pmPromotionDiscountlist.getTenantCode());
                                    if(null != rsResourceGoods) {
                                        rsSku.setGoodsName(rsResourceGoods.getGoodsName());//商品名称
                                    }
                                    giftGoodsList.add(rsSku);
                                }
                            }
                        }
                    }

                }
            }
        }
        //返回各种值


        result.put("promotion", pmPromotion);
        result.put("skuList", skuList);
        result.put("giftGoods", giftGoodsList);
        return result;
    }


    /**
     * 清理并重新加载缓存
     */
    @Override
    public void loadPromotionIn() {
        logger.info("pm.PROMOTION.PmPromotionServiceImpl.loadPromotionIn.start", "========loadPromotionIn.start=========");
        // Every promotion cache region is cleared before the reload, so lookups miss until the
        // batch threads refill them.
        DisUtil.del("pm-promotion_condition");// 缓存条件
        DisUtil.del("pm-promotion_discount");// 缓存优惠
        DisUtil.del("pm-promotion_discountlist");// 缓存优惠明细
        DisUtil.del("pm-promotion_rangelist");// 缓存范围
        DisUtil.del("pm-promotion_targetlist");// 缓存目标
        DisUtil.del("pm-promotion_terminal");// 促销终端
        DisUtil.del("pm-promotion");// 缓存促销
        DisUtil.del("pm-promotionin");// 缓存活动输入
        DisUtil.del("pm-promotion_mem");
        DisUtil.del("pm-promotion_dis");
        DisUtil.del("pm-promotion_sup");
        logger.info("pm.PROMOTION.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.del=========");
        try {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                int startRow = 0;
                boolean flag = true;
                QueryResult<PmPromotionIn> result = null;
                // The batch service is shared state. The page size is set to 500 here, and the
                // start row is reset after the loop so the next full reload starts at row 0.
                getBatchLoadService().setPage(500);
                do {
                    startRow = getBatchLoadService().getStartRow();
                    map.put("startRow", startRow);
                    map.put("rows", getBatchLoadService().getPage());
                    result = pmPromotionInService.queryPromotionInPage(map);
                    if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                        // The record count is read into a local that is overwritten at the top of
                        // the next pass. Paging advances only through the batch service's own
                        // start row.
                        startRow = result.getPageTools().getRecordCountNo();
                        getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
                        // A short page marks the final batch. If the total is an exact multiple of
                        // 500, one more query runs and ends on the empty result.
                        if (result.getRows().size() != getBatchLoadService().getPage()) {
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    // A pause between batches spaces out the queued put threads. The
                    // InterruptedException it can throw is wrapped into the ApiException below.
                    Thread.sleep(2000);
                } while (flag);
                // 重置起始行
                getBatchLoadService().initStartRow();
            } catch (Exception e) {
                throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.loadDb.an.e", e);
            }
        } catch (Throwable e) {
            throw e;
        }
        logger.info("pm.PROMOTION.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.end=========");
    }

    /**
     * 加载缓存
     */
    @Override
    public void loadPromotionIn(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn)
            return;
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        try {
            // When the properties cannot be copied, the row is logged and skipped so one bad
            // record does not stop the load.
            BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotionIn);
        } catch (Exception e) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.loadPromotionIn.pmPromotionInDomain", e);
            return;
        }
        loadInDomainCache(pmPromotionInDomain);
    }

    /**
     * 根据 SkuBean 查询相关促销信息
     */
    private List<PmPromotionInDomain> queryPmBySku(SkuBean skuBean, String promotionInType) {
        logger.error("queryPmBySku========>1",JsonUtil.buildNormalBinder().toJson(skuBean)+"==="+promotionInType);
        if (null == skuBean)
            return null;
        // A blank promotionInType defaults to "0", which forms part of the cache key.
        if (StringUtils.isBlank(promotionInType))
            promotionInType = "0";
        String promotionInListKey = skuBean.getTenantCode() + "-" + promotionInType;

        String channelCode = "all";
        if (null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getChannelCode())) {
            channelCode = skuBean.getPmCheckBean().getChannelCode();
        }

        String memberCcode = "all";
        if (StringUtils.isNotBlank(skuBean.getMemberCcode())) {
            memberCcode = skuBean.getMemberCcode();
        }

        String memberCode = "all";
        if (StringUtils.isNotBlank(skuBean.getMemberCode())) {
            memberCode = skuBean.getMemberCode();
        }

        String checkType = "";
        if (null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getCheckType())) {
            checkType = skuBean.getPmCheckBean().getCheckType();
        }
        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();// 汇总当前符合促销

        List<PmPromotionInDomain> memPmPromotionInDomainList;

        // 会员，渠道指定
        memPmPromotionInDomainList = DisUtil.getMapListJson("pm-promotionin", promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        logger.error("queryPmBySku========>2",promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode);
        // 渠道选择指定
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getMapListJson("pm-promotionin", promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + "all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        // 会员指定
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(channelCode)) {
            memPmPromotionInDomainList = DisUtil.getMapListJson("pm-promotionin", promotionInListKey + "-" + memberCode + "-" + "all" + "-" + "all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }

        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCode)) {
            memPmPromotionInDomainList = DisUtil.getMapListJson("pm-promotionin", promotionInListKey + "-" + "all" + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }

        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(memberCcode)) {
            memPmPromotionInDomainList = DisUtil.getMapListJson("pm-promotionin", promotionInListKey + "-" + "all" + "-" + channelCode + "-" + "all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }

        // 全部会员
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = DisUtil.getMapListJson("pm-promotionin", promotionInListKey + "-" + "all" + "-" + "all" + "-" + "all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }

        // Returns null, not an empty list, when no level matches.
        if (ListUtil.isEmpty(pmPromotionInDomainList))
            return null;

        return pmPromotionInDomainList;
    }

    /**
     * 生成结果集
     *
     * @param pmPromotionInDomainList 汇总结果
     * @param memPmPromotionInDomainList 缓存中的候选促销
     * @param skuBean 待校验的Sku
     */
    private void makeReList(List<PmPromotionInDomain> pmPromotionInDomainList, List<PmPromotionInDomain> memPmPromotionInDomainList, SkuBean skuBean) {
        logger.error("makeReList===>",JsonUtil.buildNormalBinder().toJson(memPmPromotionInDomainList));
        // A missing candidate list at one key level is skipped quietly, so the lookup falls
        // through to the next, broader level.
        if (ListUtil.isEmpty(memPmPromotionInDomainList) || null == pmPromotionInDomainList)
            return;
        boolean boo;
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {

            boo = checkPm(pmPromotionInDomain, skuBean);
            if (boo) {
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
            logger.error("makeReList.boo"+boo,pmPromotionInDomain.getPromotionCode());
        }
    }

    /**
     * 查询促销是否符合
     */
    private boolean checkPm(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean) {
        if (null == pmPromotionInDomain) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.pmPromotionInDomain is null");
            return false;
        }
        // A missing SkuBean counts as a match, so callers without SKU data receive every cached
        // candidate instead of none.
        if (null == skuBean) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.skuBean is null", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return true;
        }
        // The quantity defaults to 1 before the count check. This default is written back into the
        // caller's SkuBean.
        if (null == skuBean.getGoodsNum()) {
            skuBean.setGoodsNum(new BigDecimal(1));
        }

        // A promotion is dropped once compareDate(endTime, now) is zero or more; the sign
        // convention of DateUtils.compareDate decides whether this means the end time has passed,
        // so a change here flips which promotions survive.
        if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }

        // When the promotion names a member code, the request must carry exactly that code. A
        // blank code on the request is rejected rather than treated as a wildcard.
        if (StringUtils.isNotBlank(pmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.memberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!pmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.checkmemberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmPromotionInDomain.getMemberCcode() + "=" + skuBean.getMemberCcode());
                return false;
            }
        }

        if (!checkBasePm(pmPromotionInDomain, skuBean.getPmCheckBean())) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.checkBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
            return false;
        }
        // A promotionSup of 1 limits the promotion to the codes listed in ppsupMemcode. An empty
        // list or a request with no member code rejects it.
        if (null != pmPromotionInDomain.getPromotionSup() && pmPromotionInDomain.getPromotionSup().intValue() == 1) {
            String ppsupMemcodeStr = pmPromotionInDomain.getPpsupMemcode();
            if (StringUtils.isBlank(ppsupMemcodeStr)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr");
                return false;
            }
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.memberCcode");
                return false;
            }

            // The supplier list is stored with "|" around each code, so a member code "12" matches
            // "|12|" but not "|123|". Entries missing the leading or trailing bar are never found.
            if (ppsupMemcodeStr.indexOf("|" + skuBean.getMemberCcode() + "|") < 0) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr1", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + skuBean.getMemberCcode() + "=" + ppsupMemcodeStr);
                return false;
            }
        }

        if (null == skuBean.getCheckSku()) {
            skuBean.setCheckSku("0");
        }
        // 发放类型不为4且需要校验Sku时检查活动范围
        if (4 != pmPromotionInDomain.getSendtype().intValue() && skuBean.getCheckSku().equals("0") && !checkRangelist(pmPromotionInDomain, skuBean)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.checkRangelist", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }

        if (!checkPmNum(pmPromotionInDomain, skuBean)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.checkPmNum", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }

        return true;
    }



    private boolean checkPmNum(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean){
        if(null==pmPromotionInDomain||null==skuBean){
            return false;
        }
        String cacheKey=pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();
        // Limits come from the cached promotion, not from the passed-in one, which is used only to
        // build the key. A cache miss rejects.
        PmPromotionInDomain newPmPromotionInDomain=(PmPromotionInDomain)DisUtil.getMapJson("pm-promotion", cacheKey,PmPromotionInDomain.class);
        if(null==newPmPromotionInDomain){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null",cacheKey);
            return false;
        }
        // Only promotion types 0 and 5 are quantity limited; any other type passes with no further
        // check.
        if(!"0".equals(newPmPromotionInDomain.getPromotionInType())&&!"5".equals(newPmPromotionInDomain.getPromotionInType())){
            return true;
        }
        //优惠卷总量
        if(newPmPromotionInDomain.getCouponOnceNums()>0){
            // Rejects once the used total (CouponOnceNumd) has reached the cap (CouponOnceNums). A
            // cap of zero or less skips both coupon total checks.
            if(newPmPromotionInDomain.getCouponOnceNums()<=newPmPromotionInDomain.getCouponOnceNumd()){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.couponOnceNumd.0",newPmPromotionInDomain.getPromotionCode()+"总数已用完");
                return false;
            }
            //优惠卷总量 数量
            if("5".equals(newPmPromotionInDomain.getPromotionInType())){
                // For type 5 the whole goods quantity is counted against the cap. Example: cap 10,
                // used 8, quantity 3 gives 11, which is rejected.
                Integer num=newPmPromotionInDomain.getCouponOnceNumd()+skuBean.getGoodsNum();
                if(newPmPromotionInDomain.getCouponOnceNums()<num){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.couponOnceNumd.num.0",newPmPromotionInDomain.getPromotionCode()+"总数已用完");
                    return false;
                }

            }

        }
        //领取上限
        Integer num=newPmPromotionInDomain.getPromotionFrequency();
        // A null or zero frequency means there is no per-user limit.
        if(null==num||0==num){
            return true;
        }
        // Without a member to count against, the per-user limit cannot apply, so the check passes.
        if(null==skuBean.getPmCheckBean()||null==skuBean.getPmCheckBean().getUserBean()){
            return true;
        }

        String jsonValue=DisUtil.getRemotMap(newPmPromotionInDomain.getPromotionCode()+"-"+newPmPromotionInDomain.getTenantCode(),skuBean.getPmCheckBean().getUserBean().getMemberCode());
        // The remote value is the member's taken count for this promotion and tenant. A
        // non-numeric value makes Integer.valueOf throw rather than return false.
        if(StringUtils.isNotBlank(jsonValue)&&Integer.valueOf(jsonValue)>=num){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.promotionFrequency.null",newPmPromotionInDomain.getPromotionCode()+"已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
            return false;
        }
        //优惠卷有数量
        if("5".equals(newPmPromotionInDomain.getPromotionInType())){
            if(StringUtils.isBlank(jsonValue)){
                jsonValue="0";
            }
            // The per-user count already taken plus this order's quantity, minus one, must stay
            // below the limit. Example: limit 5, taken 2, buying 3 gives 4, which passes; buying 4
            // gives 5 and fails.
            Integer nums=Integer.valueOf(jsonValue)+ skuBean.getGoodsNum() -1;
            if(nums>=num){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.promotionFrequency.nums.null",newPmPromotionInDomain.getPromotionCode()+"已到领取上限"+skuBean.getPmCheckBean().getUserBean().getMemberCode());
                return false;
            }
        }


        return true;
    }

    private boolean checkRangelist(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean){
        if(null==pmPromotionInDomain||null==skuBean){
            return false;
        }
        // A null range type or type 0 means the promotion applies to every SKU.
        if(null==pmPromotionInDomain.getRangeType()||pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_0.intValue()){
            return true;
        }
        String value="";
        String rangeCode=pmPromotionInDomain.getRangeCode();
        Map<String,String> yconMap=new HashMap<String,String>();
        // Type 1 leaves value empty, so it always fails the blank check below.
        if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_1.intValue()){
            // range type 1 sets no value
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_2.intValue()){
            value=skuBean.getPntreeCode();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getPntreeCode(), sku.getPntreeCode());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_3.intValue()){
            value=skuBean.getBrandCode();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getBrandCode(), sku.getBrandCode());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_4.intValue()){
            value=skuBean.getClasstreeCode();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getClasstreeCode(), sku.getClasstreeCode());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()){
            value=skuBean.getSkuNo();
            if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
                for(SkuBean sku:skuBean.getSkuBeanList()){
                    yconMap.put(sku.getSkuNo(), sku.getSkuNo());
                }
            }
        }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_6.intValue()){
            // Type 6 reads the contract mode from PmCheckBean without a null check, and it fills
            // no codes into yconMap.
            value=skuBean.getPmCheckBean().getContractPmode();
        }
        // A SKU that has no value for the configured range dimension is rejected rather than
        // treated as matching.
        if(StringUtils.isBlank(value)){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.rangeCodevaluenull");
            return false;
        }
        if(StringUtils.isBlank(rangeCode)){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.rangeCodenull");
            return false;
        }
        // Keys are "0-" for rules on this SKU's own value and "1-" for rules on its skuBeanList
        // codes; "=" means include and "!=" means exclude.
        Map<String,Object> map=(Map)JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode,String.class,Object.class);
        if(MapUtil.isEmpty(map)){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.mapnull");
            return false;
        }
        // String.valueOf turns a missing key into the text "null", so the map.get checks below,
        // not these strings, decide whether a rule is present.
        String beWorth=String.valueOf(map.get("0-="));
        String notBeWorth=String.valueOf(map.get("0-!="));
        if(null!=map.get("0-=")){
            // Entries are stored pipe-delimited, so wrapping the value in pipes makes the match
            // exact: "|A1|" does not match inside "|A12|". This relies on the stored string having
            // a pipe at both ends.
            if(beWorth.indexOf("|"+value+"|")<0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.rangebeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
                return false;
            }
        }
        if(null!=map.get("0-!=")){
            if(notBeWorth.indexOf("|"+value+"|")>=0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.notBeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
                return false;
            }
        }
        String ybeWorth=String.valueOf(map.get("1-="));
        String ynotBeWorth=String.valueOf(map.get("1-!="));
        String[] yv;
        if(null!=map.get("1-=")){
            // Each code in the "1-=" list must appear among the codes of skuBeanList; one missing
            // code rejects. Blank pieces from leading or trailing pipes are skipped.
            yv=ybeWorth.split("\\|");
            for(String v:yv){
                if(!StringUtils.isBlank(v)&&StringUtils.isBlank(yconMap.get(v))){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ybeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ybeWorth);
                    return false;
                }
            }
        }
        // Any code in the "1-!=" list that appears among the skuBeanList codes rejects the
        // promotion.
        if(null!=map.get("1-!=")){
            yv=ynotBeWorth.split("\\|");
            for(String v:yv){
                if(!StringUtils.isBlank(v)&&StringUtils.isNotBlank(yconMap.get(v))){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPm.ynotBeWorth",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ynotBeWorth);
                    return false;
                }
            }
        }
        return true;
    }





    @Override
    public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {
        // Any null input fails the check instead of throwing.
        if(null == pmCheckBean || null==pmPromotionInDomain){
            return false;
        }
//		促销对象校验
        if(null != pmPromotionInDomain.getTargetType() && pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_0.intValue()
                && pmPromotionInDomain.getSendtype().intValue()!=4){
            if(null == pmCheckBean.getUserBean()){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.userBean",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                return false;
            }
            String targetCode = pmPromotionInDomain.getTargetCode();
            if(StringUtils.isBlank(targetCode)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.targetCode",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                return false;
            }
            String value = "";
            // 查询会员信息，并补充所属公司
            if (PromotionConstants.TARGET_TYPE_3.intValue() ==pmPromotionInDomain.getTargetType().intValue()) {
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                String userinfoStr = this.internalInvoke("um.user.getUserinfoByUserCode", paramMap);
                if (StringUtils.isBlank(userinfoStr)) {
                    throw new ApiException("会员信息为NULL");
                }
                Map<String, Object> userMap =JsonUtil.buildNonDefaultBinder().getJsonToMap(userinfoStr, String.class, Object.class);
                Map<String, Object> mapStr = new HashMap<>();
                Map<String, Object> employeeMap = new HashMap<String, Object>();
                mapStr.put("userinfoCode",pmCheckBean.getUserBean().getMemberCode() );
                mapStr.put("tenantCode", pmCheckBean.getTenantCode());
                employeeMap.put("map",JsonUtil.buildNonNullBinder().toJson(mapStr));
                QueryResult<OrgEmployee> queryResutl = this.getQueryResutl("org.employee.queryEmployeePage", employeeMap, OrgEmployee.class);
                if(ListUtil.isNotEmpty(queryResutl.getList()) && MapUtil.isNotEmpty(userMap)){
                    userMap.put("companyCode",queryResutl.getList().get(0).getCompanyCode());
                }
                pmCheckBean.getUserBean().setUserMap(userMap);
            }
            if(pmPromotionInDomain.getTargetType().intValue()==PromotionConstants.TARGET_TYPE_2.intValue()){
                value = pmCheckBean.getUserBean() == null ? "" : pmCheckBean.getUserBean().getMemberCode();
            }else if(pmPromotionInDomain.getTargetType().intValue()==PromotionConstants.TARGET_TYPE_1.intValue()){
                Map<String, Object> paramMap = new HashMap<>();
                Map<String, Object> map =new HashMap<>();
                paramMap.put("memberCode", pmCheckBean.getUserBean().getMemberCode());
                paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                paramMap.put("memberMcode", pmPromotionInDomain.getMemberCode());
                map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
                String ulLevelUpointsStr=  this.internalInvoke("ul.ulLevelUllist.getUlLevelUpointsByMember", map);
                if(StringUtils.isBlank(ulLevelUpointsStr)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.getUlLevelUpointsByMember.null",map);
                    return false;
                }
                UlLevelUpoints ulLevelUpoints = JsonUtil.buildNonDefaultBinder().getJsonToObject(ulLevelUpointsStr, UlLevelUpoints.class);
                if(null == ulLevelUpoints){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.getUlLevelUpointsByMember.ulLevelUpoints.null",map);
                    return false;
                }
                String levelDatavalue =ulLevelUpoints.getLevelDatavalue();
                value=levelDatavalue;
            }else if(pmPromotionInDomain.getTargetType().intValue()==PromotionConstants.TARGET_TYPE_6.intValue()){
                if(MapUtil.isEmpty(pmCheckBean.getUserBean().getUserMap())){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.targetType6.getUserMap.null",JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
                    return false;
                }
                String userinfoOrder ="0";
                Object userinfoOrderStr = pmCheckBean.getUserBean().getUserMap().get("userinfoOrder");
                if(null != userinfoOrderStr){
                    userinfoOrder = userinfoOrderStr.toString();
                }
                // Only a userinfoOrder of "0", which is also the default when the key is absent,
                // may take a type-6 promotion.
                if(!"0".equals(userinfoOrder)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.userinfoOrder",pmCheckBean.getUserBean().getMemberCode() + "====" + userinfoOrder);
                    return false;
                }
                // Target lists are cached under promotionCode-tenantCode. An empty or missing list
                // rejects the promotion.
                String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
                List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);
                if(ListUtil.isEmpty(pmPromotionTargetlistList)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    return false;
                }
                PmPromotionTargetlist pmPromotionTargetlist = pmPromotionTargetlistList.get(0);
                // The default value is "0". It is replaced by the raw response of the service
                // named in pptlType when that name is set, so targetCode must then list the whole
                // response string.
                value = userinfoOrder;
                // pptlType 为查询会员信息所调用的接口
                if(StringUtils.isNotBlank(pmPromotionTargetlist.getPptlType())){
                    Map<String, Object> paramMap = new HashMap<String, Object>();
                    paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                    paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                    String userinfoStr= this.internalInvoke(pmPromotionTargetlist.getPptlType(), paramMap);
                    if(StringUtils.isBlank(userinfoStr)){
                        logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.userinfoStr.null",paramMap);
                        return false;
                    }
                    value = userinfoStr;
                }
            }else if(pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_7.intValue() && null != pmCheckBean.getUserBean().getUserMap()){
                String leve = "";
                String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
                List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);

                if(ListUtil.isEmpty(pmPromotionTargetlistList)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    return false;
                }
                // The first cached entry's pptlType is used as the key into userMap. When
                // targetType is 7 but userMap is null, this branch is skipped and the final else
                // runs instead.
                leve = (String) pmCheckBean.getUserBean().getUserMap().get(pmPromotionTargetlistList.get(0).getPptlType());
                if(StringUtils.isBlank(leve)){
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.leve is null",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    return false;
                }
                // targetCode 为 "0" 时匹配所有
                for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetlistList){
                    if(StringUtils.isBlank(pmPromotionTargetlist.getTargetCode())){
                        continue;
                    }
                    else if("0".equals(pmPromotionTargetlist.getTargetCode()) ) {
                        value = "all";
                        break;
                    }else if(leve.equals(pmPromotionTargetlist.getTargetCode())){
                        value = leve;
                        break;
                    }
                }
            }else{
                if(null == pmCheckBean.getUserBean() || null == pmCheckBean.getUserBean().getUserMap()){

                }else{
                    String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey, PmPromotionTargetlist.class);
                    if(ListUtil.isEmpty(pmPromotionTargetlistList)){
                        logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                        return false;
                    }
                    value = (String) pmCheckBean.getUserBean().getUserMap().get(pmPromotionTargetlistList.get(0).getPptlType());
                    if(StringUtils.isBlank(value)){
                        logger.error("pm.PROMOTION.PmPromotionServiceImpl.3.checkBasePm.value",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + JsonUtil.buildNormalBinder().toJson(pmCheckBean) + "pptlType" +pmPromotionTargetlistList.get(0).getPptlType());
                        return false;
                    }
                }
            }
            // Every target branch must leave a non-blank value. The final else branch leaves ""
            // when there is no userBean or userMap, so it is rejected here.
            if(StringUtils.isBlank(value)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.value",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
                return false;
            }
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
            Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.map.null",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+1);
                return false;
            }
            // targetCode holds a JSON map; key "0-=" lists allowed values and key "0-!=" lists
            // excluded values, each wrapped in pipes like |11|22|. With value "11", the text
            // "|11|22|" passes the "0-=" check, and the text "|11|" fails the "0-!=" check.
            String beWorth = String.valueOf(map.get("0-="));// 等于 |11|
            String notBeWorth = String.valueOf(map.get("0-!=")); //不等于 |11|
            // The check is skipped when the key is absent. String.valueOf turns a missing entry
            // into "null", so the null test must stay ahead of indexOf or the rule would be
            // checked against that text.
            if (null != map.get("0-=") && beWorth.indexOf("|"+value+"|") < 0) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.rangebeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode() + "=" + value+ "=" + beWorth);
                return false;
            }
            if (null != map.get("0-!=") && notBeWorth.indexOf("|"+value+"|") >= 0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.notBeWorthcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode() + "=" + value+ "=" + notBeWorth);
                return false;
            }
        }
//		渠道校验
        if(null != pmPromotionInDomain.getPromotionDis() && pmPromotionInDomain.getPromotionDis().intValue() == 1){
            String channelCode =pmPromotionInDomain.getChannelDiscode();
            if(StringUtils.isBlank(channelCode)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.channelCodenull");
                return false;
            }
            if(StringUtils.isBlank(pmCheckBean.getChannelCode())){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.skunull");
                return false;
            }
            // Codes are matched with surrounding pipes, so "|A|B|" accepts "A" but not a substring
            // like "AB".
            if(channelCode.indexOf("|"+pmCheckBean.getChannelCode()+"|") < 0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.channelCodecheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getChannelCode()+ "=" + channelCode);
                return false;
            }
        }
//		终端校验
        if(null != pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer().intValue() == 1){
            String promotionTerstr =pmPromotionInDomain.getPromotionTerstr();
            if(StringUtils.isBlank(promotionTerstr)){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.promotionTerstrnull");
                return false;
            }
            if(StringUtils.isBlank(pmCheckBean.getProappCode())){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.proappCodenull");
                return false;
            }
            // The terminal list uses the same pipe-delimited match as the channel list.
            if(promotionTerstr.indexOf("|"+pmCheckBean.getProappCode()+"|")<0){
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkBasePm.promotionTerstrcheck",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getProappCode()+ "=" + promotionTerstr);
                return false;
            }
        }
        // True only when every enabled check passes. A check is enabled for the channel when
        // promotionDis is 1, and for the terminal when promotionTer is 1.
        return true;
    }



    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        if(null == skuBean){
            // A null sku returns null rather than an empty list.
            return null;
        }
        return queryMuex(skuBean,"0");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryMuex(skuBean,"2");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        // The result of queryMuexAll for "2" is extended in place with the "5" results; a null
        // result for "2" starts a new list.
        List<PmPromotionInDomain> pmPromotionInDomains= queryMuexAll(skuBean,"2") ;
        List<PmPromotionInDomain> pmPromotionInDomains5=queryMuexAll(skuBean,"5") ;
        if (ListUtil.isNotEmpty(pmPromotionInDomains5)){
            if (null == pmPromotionInDomains) {
                pmPromotionInDomains = new ArrayList<PmPromotionInDomain>();
            }
            pmPromotionInDomains.addAll(pmPromotionInDomains5);
        }
        return pmPromotionInDomains;
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryMuex(skuBean,"1");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryMuex(skuBean,"6");
    }

    @Override
    public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean) {
        if(null == skuBean){
            return null;
        }
        return queryPmBySku(skuBean,"2");
    }
    @Override
    public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
        if(null == orderCallBackBean){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack");
        }
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        String promotionCode=orderCallBackBean.getPromotionCode();
        String tenantCode =orderCallBackBean.getTenantCode();
        if(StringUtils.isBlank(promotionCode)){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        // The promotion is read from the "pm-promotion" cache. A miss throws with the cache key.
        String cacheKey = promotionCode + "-" + tenantCode;
//		获取营销促进缓存
        pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null == pmPromotionInDomain){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain",cacheKey);
        }

        String contractTypepro = orderCallBackBean.getContractTypepro();
        int dr = 1 ;
        int type = orderCallBackBean.getType();

        // 未指定类型时按 1 计
        if(0 == type){
            type = 1;
        }
        int num = dr * type;

        String couponCode = null;
        // Contract type "01" with pbCode "0011" and sort 1 works on a copied promotion. The copy's
        // promotionCode replaces the one in the callback, so the later updateSendNump call counts
        // against the copy.
        if("01".equals(contractTypepro) && "0011".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort() ){
            pmPromotionInDomain = this.saveCopy(pmPromotionInDomain,orderCallBackBean);
            if(null == pmPromotionInDomain){
                return null;
            }
            promotionCode = pmPromotionInDomain.getPromotionCode();
            orderCallBackBean.setPromotionCode(promotionCode);
            couponCode =  this.saveUser(orderCallBackBean, pmPromotionInDomain);
            this.updateSendNum(tenantCode, promotionCode, num);
        }else if("01".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort() ){
            pmPromotionInDomain = this.saveCopy(pmPromotionInDomain,orderCallBackBean);
            return null;
        }else if("02".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 0 == orderCallBackBean.getSort() ){
            this.saveUserUsecoupon(pmPromotionInDomain,orderCallBackBean);//使用优惠券
            return null;
        }
        // Sort 0 saves the user coupon and the send count. Sort 1 needs an existing coupon for the
        // contract bill and throws when none is found. Any other sort returns null.
        if(0 == orderCallBackBean.getSort()){
            couponCode =  this.saveUser(orderCallBackBean, pmPromotionInDomain);
            this.updateSendNum(tenantCode, promotionCode, num);
        }else if(1 == orderCallBackBean.getSort()){
            // couponCode is null here unless the "0011" branch already saved one.
            if(couponCode == null){
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
                map.put("tenantCode", orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    logger.error("updateCouponByOrderCallBack","数据异常");
                    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
                }
                PmUserCoupon pmUserCoupon = qlist.getList().get(0);
                couponCode = pmUserCoupon.getUsercouponCode();
            }
            // Only the sort 1 path returns the channel-send list. Every other path returns null.
            List<PmChannelsend> pmChannelsendList =this.updateSendNump(tenantCode, promotionCode,num);
            return pmChannelsendList;
        }
        return null;
    }

    @Override
    public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBackCH");
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if(ListUtil.isEmpty(goodsList)){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBackCH goodsList is null");
        }
        // Only the first goods line is read; its ginfoCode is used as the promotion code and its
        // tenant as the cache tenant, so every line is taken to belong to one promotion.
        String promotionCode = goodsList.get(0).getGinfoCode();
        PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();

        String tenantCode = goodsList.get(0).getTenantCode();
        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        // Cache keys take the form promotionCode-tenantCode, for example "P001-T1". updateSendNum
        // and updateSendNump build the same key, so the format must stay in step across all three.
        String cacheKey =promotionCode+"-"+tenantCode;
        pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        // The promotion must already be cached; the cache is never filled from the database here.
        if (null == pmPromotionInDomain) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
        }
        String goodsType=goodsList.get(0).getGoodsType();
    	//判定是否使用了优惠券
        if("24".equals(goodsType)||"43".equals(goodsType)){
        	Map<String, Object> map = new HashMap<String, Object>();
            map.put("usercouponOcode", ocContractDomain.getContractBillcode());
            // The coupon lookup uses the contract's tenant, while the cache key uses the goods
            // line's tenant.
            map.put("tenantCode", ocContractDomain.getTenantCode());
            QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                // At least one user coupon must be recorded against this contract bill code, and
                // the p-counter is then moved by exactly 1 for the promotion named by the first
                // goods line.
                List<PmChannelsend> pmChannelsendList = updateSendNumpCH(tenantCode, promotionCode, 1);
    		    return pmChannelsendList;
            } else {
                logger.error("updateCouponByOrderCallBack", "数据异常");
                // A coupon-type order with no matching user coupon is an error and not a silent
                // no-op, so the caller sees the failure.
                throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
            }
        }
        return null;
    }

    /**
     * Builds a new child promotion from the stored parent. Null input or an unknown parent code
     * returns null and saves nothing.
     */
    private PmPromotionInDomain saveCopy(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }
        PmPromotion pmPromotion = getPromotionByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getPromotionCode());
        if (null == pmPromotion) {
            return null;
        }
        // Clearing the id and code makes the save create a new row with a new code and leave the
        // parent unchanged.
        pmPromotion.setPromotionId(null);
        pmPromotion.setPromotionCode(null);
        // The child's counters are reset: the per-issue limit becomes 99999 and the sent count 0,
        // while couponOnceNumso comes from the parent.
        pmPromotion.setCouponOnceNums(99999);
        pmPromotion.setCouponOnceNumd(0);
        pmPromotion.setCouponOnceNumso(oldPmPromotionInDomain.getCouponOnceNumso());
        pmPromotion.setCouponOnceNumsod(0);
        pmPromotion.setPromotionPcode(oldPmPromotionInDomain.getPromotionCode());
        Date date = this.getSysDate();
        pmPromotion.setSendtype(1);
        pmPromotion.setPromotionType("1");
        pmPromotion.setPromotionBegintime(date);
        // A non-zero couponOnceOdate gives a relative lifetime in minutes from now, so 30 yields
        // an end time 30 minutes after the begin time. Null or 0 keeps the parent's absolute end
        // time.
        if (null != oldPmPromotionInDomain.getCouponOnceOdate() && 0 != oldPmPromotionInDomain.getCouponOnceOdate()) {
            pmPromotion.setPromotionEndtime(DateUtils.addMinutes(date, oldPmPromotionInDomain.getCouponOnceOdate()));
        } else {
            pmPromotion.setPromotionEndtime(oldPmPromotionInDomain.getPromotionEndtime());
        }
        pmPromotion.setPromotionActcode(orderCallBackBean.getMemberBcode());
        pmPromotion.setPromotionActname(orderCallBackBean.getMemberBname());
        pmPromotion.setPromotionActurl(orderCallBackBean.getPromotionActurl());
        pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
        setPromotionDefault(pmPromotion);
        // The promotion must be saved before its related rows, because
        // savePromotionReRelatedDataModel reads the promotion code assigned by this save.
        savePromotionModel(pmPromotion);
        savePromotionReRelatedDataModel(pmPromotion);
        return savePromotionIn(pmPromotion);
    }

    private String saveUserUsecoupon(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }
        PmUserUsecouponDomain pmUserUsecouponDomain = new PmUserUsecouponDomain();
        try {
            // Copy failures are printed and skipped, so the usage record is still saved with the
            // fields set below.
            BeanUtils.copyAllPropertys(pmUserUsecouponDomain, oldPmPromotionInDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pmUserUsecouponDomain.setAppmanageIcode(orderCallBackBean.getPromotionActurl());
        pmUserUsecouponDomain.setMemberBcode(orderCallBackBean.getMemberBcode());
        pmUserUsecouponDomain.setMemberBname(orderCallBackBean.getMemberBname());
        // The coupon batch is the parent promotion code of the old promotion.
        pmUserUsecouponDomain.setCouponBatch(oldPmPromotionInDomain.getPromotionPcode());

        return pmUserUsecouponService.saveUserUsecoupon(pmUserUsecouponDomain);
    }

    /**
     * Re-parents every child list onto the promotion's current code and saves each one as a batch.
     * Empty or null lists are skipped.
     */
    private void savePromotionReRelatedDataModel(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return;
        }
        String promotionCode = pmPromotion.getPromotionCode();
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())) {
            List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList = new ArrayList<>();
            for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                pmPromotionTargetlist.setPromotionCode(promotionCode);
                PmPromotionTargetlistDomain pmPromotionTargetlistDomain = new PmPromotionTargetlistDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTargetlistDomain, pmPromotionTargetlist);
                    // Each child's own id and code are cleared so the batch save inserts new rows
                    // and never updates the source rows. A copy failure is swallowed and a partly
                    // filled domain is still added.
                    pmPromotionTargetlistDomain.setPptlId(null);
                    pmPromotionTargetlistDomain.setPptlCode(null);
                } catch (Exception e) {
                }
                pmPromotionTargetlistDomainList.add(pmPromotionTargetlistDomain);
            }
            pmPromotionTargetlistService.savePromotionTargetlistBatch(pmPromotionTargetlistDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionRangeList())) {
            List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList = new ArrayList<>();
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
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionTerminalList())) {
            List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList = new ArrayList<>();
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
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList())) {
            List<PmPromotionConditionDomain> pmPromotionTerminalDomainList = new ArrayList<>();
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
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionDiscountList())) {
            List<PmPromotionDiscountDomain> pmPromotionTerminalDomainList = new ArrayList<>();
            for (PmPromotionDiscount pmPromotionRangelist : pmPromotion.getPmPromotionDiscountList()) {
                pmPromotionRangelist.setPromotionCode(promotionCode);
                PmPromotionDiscountDomain pmPromotionTerminalDomain = new PmPromotionDiscountDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
                    pmPromotionTerminalDomain.setPpdId(null);
                    pmPromotionTerminalDomain.setPpdCode(null);
                } catch (Exception e) {
                }
                // Discount-list rows are nested under their discount, and their ppdCode is cleared
                // so that the parent discount's new code can be set when the batch is saved.
                if (ListUtil.isNotEmpty(pmPromotionRangelist.getPmPromotionDiscountlistList())) {
                    List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = new ArrayList<>();
                    for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionRangelist.getPmPromotionDiscountlistList()) {
                        // The source model objects are changed in place as well, because
                        // setPromotionCode runs before the copy.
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
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionMemList())) {
            List<PmPromotionMemDomain> pmPromotionTerminalDomainList = new ArrayList<>();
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
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionSupList())) {
            List<PmPromotionSupDomain> pmPromotionSupDomainList = new ArrayList<>();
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
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionDisList())) {
            List<PmPromotionDisDomain> pmPromotionTerminalDomainList = new ArrayList<>();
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

    private String saveUser(OrderCallBackBean orderCallBackBean, PmPromotionInDomain pmPromotionInDomain) {
        if (null == orderCallBackBean || null == pmPromotionInDomain) {
            return null;
        }
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        try {
            // The order fields are copied second, so where both objects share a property, the
            // order callback wins over the promotion.
            BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
            BeanUtils.copyAllPropertys(pmUserCouponDomain, orderCallBackBean);
        } catch (Exception e) {
        }
        // The order's contract bill code is set here because it is the key that
        // updateCouponByOrderCallBackCH later queries by.
        pmUserCouponDomain.setUsercouponOcode(orderCallBackBean.getContractBillcode());
        return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
    }


    @Override
    public void updateSendNum(String tenantCode, String promotionCode, int num) throws ApiException {
        // The persisted model count is changed first, then the In records, then the cache; a
        // failure part way leaves the later stores unchanged.
        updateSendNumPromotionModel(tenantCode, promotionCode, num);
        pmPromotionInService.updateSendNum(tenantCode, promotionCode, num);

        String cacheKey =promotionCode+ "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            // Cached copies may hold a null counter, and adding num to a null Integer would throw
            // on unboxing, so it starts from 0.
            if (null == pmPromotionInDomain.getCouponOnceNumd()) {
                pmPromotionInDomain.setCouponOnceNumd(0);
            }
            // The cached sent count grows by num and is written back, so the cache follows the
            // persisted count without a reload. A missing cache entry is only logged and the
            // persisted update still stands.
            pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() + num);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        } else {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSendNum.pmPromotionInDomain.pmPromotionInDomain.null", cacheKey);
        }
    }

	@Override
	public List<PmChannelsend> updateSendNump(String tenantCode,
			String promotionCode, int num) throws ApiException {
		// The model counter is updated before getPromotionByCode reads it below, so the completion
		// check sees this call's increment.
		updateSendNumPromotionpModel(tenantCode, promotionCode, num);
        pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);

        String cacheKey =promotionCode+ "-" +tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            // Same null guard as in updateSendNum, for the p-counter.
            if (null == pmPromotionInDomain.getCouponOnceNump()) {
                pmPromotionInDomain.setCouponOnceNump(0);
            }
            // The cached p-counter grows by 1 whatever num is, while the persisted counters above
            // receive num, so the cache and store only agree when callers pass 1.
            pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() + 1);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
    	PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
		if (null == pmPromotion) {
			return null;
		}
		//检测如果拼团完成不再执行
		if(null==pmPromotion.getPromotionOkconf()){
			pmPromotion.setPromotionOkconf(0);
		}
		// Once promotionOkconf is 1 the completion step never runs again, so no further
		// channel-send list is built for this promotion.
		if(1==pmPromotion.getPromotionOkconf()){
			return null;
		}
		//检测如果拼团完成      成功生成下单信息
			if(null==pmPromotion.getCouponOnceNump()){
				pmPromotion.setCouponOnceNump(0);
			}
			// The batch completes only when the persisted p-counter equals couponOnceNums exactly,
			// so a count that skips past the target never completes; it relies on
			// updateSendNumPromotionpModel having run first and reading the counter back here.
			// couponOnceNums is unboxed and must be non-null.
			if(pmPromotion.getCouponOnceNump().intValue()!=pmPromotion.getCouponOnceNums().intValue()){
				return null;
			}
		//检测如果拼团完成
			//执行状态
			updateStatePromotionpModel(tenantCode, promotionCode, 1, 0);
			pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);

		// The in-memory copy gets the new state too, because the send list is built from this
		// object and not reloaded.
		pmPromotion.setPromotionState(1);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		logger.error("send================================================");
		// The result holds exactly one promotion, tagged "send".
		return buidPmChannelsend(list, "send");
	}


	/**
	 * Order matters here. The send count is updated in the model and in the promotion-in service
	 * first, and the cached promotion's once counter is raised by one, before the stored promotion
	 * is reread for the threshold check. The cache is changed only when the entry already exists.
	 */
	public List<PmChannelsend> updateSendNumpCH(String tenantCode, String promotionCode, int num) throws ApiException {
		updateSendNumPromotionpModel(tenantCode, promotionCode, num);
		
		pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		
		String  setKey	=	promotionCode+"-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", setKey, PmPromotionInDomain.class);
		if(null != pmPromotionInDomain) {
			if(null == pmPromotionInDomain.getCouponOnceNump()) {pmPromotionInDomain.setCouponOnceNump(0); }
			pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() + 1);
			DisUtil.setMapVer("pm-promotion", setKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}

	
		PmPromotion pmPromotion =	getPromotionByCode(tenantCode, promotionCode);
		if(null == pmPromotion) {
			return null;
		}
		// A null okconf counts as 0. A value of 1 disables the automatic state change.
		if(null == pmPromotion.getPromotionOkconf()) {pmPromotion.setPromotionOkconf(0);}
		if(1 == pmPromotion.getPromotionOkconf())
		{
			return null;
		}
		if(null == pmPromotion.getCouponOnceNump()) {pmPromotion.setCouponOnceNump(0);}
		
		// The state moves to 1 and a "send" channel list is built only when the stored once
		// counter exactly equals the once limit. Any other count, whether below or past it,
		// returns null. This also assumes the once limit is non-null.
		if(pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()) {
			return null;
		}
		// The state is written to the model and to the promotion-in service, then set on the
		// in-memory copy, so the channel build sees state 1.
		updateStatePromotionpModel( tenantCode, promotionCode, 1, 0);
		pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
		pmPromotion.setPromotionState(1);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		logger.error("send================================================");
		return buidPmChannelsend(list,"send");
	}
	/**
	 * 修改促销发送渠道时的 编码。
	 *
	 * @see com.talvibex.laser.service.pm.service.PmPromotionService#updatePromotionOcodeByCode(java.lang.String, java.lang.String, java.lang.String)
	 * @param promotionCode
	 * @throws ApiException
	 */
	@Override
	public void updatePromotionOcodeByCode(String tenantCode, String promotionCode,String promotionOcode) throws ApiException {

		// All three codes are required. Blank input is logged and ignored instead of raising an
		// error.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(promotionOcode)) {

			logger.error("pm.PROMOTION.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("promotionOcode", promotionOcode);
		pmPromotionMapper.updatePromotionOcodeByCode(map);
	}
	/**
	 * 修改备注。
	 *
	 * @param tenantCode
	 *            租户号
	 * @param promotionCode
	 *            业务编码
	 * @throws ApiException
	 */
	@Override
	public void updatePromotionMemoByCode(String tenantCode, String promotionCode, String memo) throws ApiException {

		// Memo may be null or blank, and it is written as given.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) ) {

			logger.error("pm.PROMOTION.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("memo", memo);
		pmPromotionMapper.updatePromotionMemoByCode(map);
	}	
/**
 *	发送促销商品 
 *
 * @see com.talvibex.laser.service.pm.service.PmPromotionService#sendPromotionGoods(java.lang.Integer)
 * @param promotionId
 * @throws ApiException
 */
	@Override
	public void sendPromotionGoods(Integer promotionId) throws ApiException {
		// Exactly one promotion is wrapped for the channel build. Sending happens asynchronously
		// through the shared send service's put pool, and only when the build produced entries.
		PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		
		List<PmChannelsend> resendList = buidPmChannelsend(list, "updataGs");
		if (ListUtil.isNotEmpty(resendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), resendList));
		}
	}
		
/**
* 	删除促销商品
 *
 * @see com.talvibex.laser.service.pm.service.PmPromotionService#sendPromotionDeleteGoods(java.lang.Integer)
 * @param promotionId
 * @throws ApiException
 */
	@Override
	public void sendPromotionDeleteGoods(Integer promotionId) throws ApiException {
		// Mirrors sendPromotionGoods with the "deleteGs" operation.
		PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> pmPromotionList = new ArrayList<PmPromotion>();
		pmPromotionList.add(pmPromotion);
		
		List<PmChannelsend> pmChannelsendList = buidPmChannelsend(pmPromotionList, "deleteGs");
		
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}
	
	/**
	 * 修改单据推送状态
	 *
	 * @param tenantCode
	 *            租户号
	 * @param promotionCode
	 *            业务编码
	 * @throws ApiException
	 */
	@Override
	public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,
			Integer dataOpnextbillstate) throws ApiException {

		// Memo and state are passed through unchecked, so null values go to the mapper as they
		// are.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {

			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updatePromotionDataOpnextbillstate.null");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("memo", memo);
		map.put("dataOpnextbillstate", dataOpnextbillstate);
		pmPromotionMapper.updatePromotionDataOpnextbillstate(map);
	}	
	

	
	// 单纯对象转换
	private List<PromotionForOcReDomain> makePromotionList(
			List<PmPromotionInDomain> pmPromotionInDomainList) {
		// Empty input returns null, not an empty list. The loop copies only code, name, type and
		// tenant fields.
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}
		List<PromotionForOcReDomain> pmPromotionList = new ArrayList<PromotionForOcReDomain>();
		for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			PromotionForOcReDomain promotionForOcReDomain = new PromotionForOcReDomain();
			promotionForOcReDomain.setPbCode(pmPromotionInDomain
					.getPbCode());
			promotionForOcReDomain.setPbName(pmPromotionInDomain
					.getPbName());
			promotionForOcReDomain.setPromotionCode(pmPromotionInDomain
					.getPromotionCode());
			promotionForOcReDomain.setPromotionName(pmPromotionInDomain
					.getPromotionName());
			promotionForOcReDomain.setPromotionInType(pmPromotionInDomain
					.getPromotionInType());
			promotionForOcReDomain.setTenantCode(pmPromotionInDomain.getTenantCode());
			pmPromotionList.add(promotionForOcReDomain);
		}
		return pmPromotionList;
	}

	// 促销校验
	@Override
	public List<OcShoppingDomain> checkPromotionForShoppingList(
			List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}

		// The list is replaced with the result of makePmGoods. An empty result ends the check with
		// null, just like empty input.
		ocShoppingDomainList = makePmGoods(ocShoppingDomainList, pmCheckBean);
		if (ListUtil.isEmpty(ocShoppingDomainList)) {
			return null;
		}

		// 按促销编码分组的商品包
		List<OcShoppingpackgeDomain> bpmlist =	null;
		Map<String, List<OcShoppingpackgeDomain>> bpmMap = new HashMap<String, List<OcShoppingpackgeDomain>>();

		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			checkShoppingGoods(pmCheckBean, ocShoppingDomain, bpmMap);
		}
		// When no package carries a promotion code there is nothing to price, and the list is
		// returned with the package fields left as they were after makePmGoods.
		if(MapUtil.isEmpty(bpmMap)) {
			return ocShoppingDomainList;
		}
		// This logs the group list before any group is read, so it always logs the null initial
		// value.
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.bpmlist", JsonUtil.buildNormalBinder().toJson(bpmlist));
		// Each promotion code is priced once over the merged totals of all its packages across
		// every shopping domain, not package by package.
		for(String promotionCode :bpmMap.keySet()) {
			bpmlist =	bpmMap.get(promotionCode);
			if(ListUtil.isEmpty(bpmlist)) {
				continue;
			}
			
			// 计算促销优惠金额
			OcShoppingpackgeDomain sumocShoppingpackgeDomain	= null;
			// The first package in each group becomes the accumulator, and every later package's
			// sum money, sum number, sum reference money and sum weight are added into it with
			// BigDecimal arithmetic. For example, packages of 30 and 20 leave the first one at 50,
			// so that package's own totals are overwritten. None of the four sums may be null, or
			// the addition throws.
			int i = 0;
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
				if(0 == i){
					sumocShoppingpackgeDomain	=	ocShoppingpackgeDomain;
				}else{
					sumocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney().add(ocShoppingpackgeDomain.getSumMoney()));
					sumocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum().add(ocShoppingpackgeDomain.getSumNum()));
					sumocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney().add(ocShoppingpackgeDomain.getSumRefMoney()));
					sumocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight().add(ocShoppingpackgeDomain.getSumWeight()));
					}
				i++;
			}

		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.sumocShoppingpackgeDomain", JsonUtil.buildNormalBinder().toJson(sumocShoppingpackgeDomain));
			
		if(null != calcPmNew(sumocShoppingpackgeDomain)){
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.sumocShoppingpackgeDomain===>", JsonUtil.buildNormalBinder().toJson(sumocShoppingpackgeDomain));

			// The group's discount becomes its goods promotion money. Every package in the group
			// then gets the combined totals, discount, messages, gifts and averaging flag, so the
			// packages agree on one group-level result.
			sumocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getDisMoney());
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
					ocShoppingpackgeDomain.setGiftList(sumocShoppingpackgeDomain.getGiftList());
					ocShoppingpackgeDomain.setAve(sumocShoppingpackgeDomain.isAve());
				    ocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney());
		            ocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum());
		            ocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney());
		            ocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight());
		            ocShoppingpackgeDomain.setSumAveMoney(sumocShoppingpackgeDomain.getSumAveMoney());
		            
		            ocShoppingpackgeDomain.setDisMoney(sumocShoppingpackgeDomain.getDisMoney());
		            ocShoppingpackgeDomain.setDisMsg(sumocShoppingpackgeDomain.getDisMsg());
		            ocShoppingpackgeDomain.setDisNextMsg(sumocShoppingpackgeDomain.getDisNextMsg());
		            ocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getGoodsPmoney());
					}
			}else{
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
					ocShoppingpackgeDomain.setGiftList(sumocShoppingpackgeDomain.getGiftList());
					ocShoppingpackgeDomain.setAve(sumocShoppingpackgeDomain.isAve());
				    ocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney());
		            ocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum());
		            ocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney());
		            ocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight());
		            ocShoppingpackgeDomain.setSumAveMoney(sumocShoppingpackgeDomain.getSumAveMoney());
		            
		            ocShoppingpackgeDomain.setDisMoney(sumocShoppingpackgeDomain.getDisMoney());
		            ocShoppingpackgeDomain.setDisMsg(sumocShoppingpackgeDomain.getDisMsg());
		            ocShoppingpackgeDomain.setDisNextMsg(sumocShoppingpackgeDomain.getDisNextMsg());
		            ocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getGoodsPmoney());
					}
			}
			
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.ocShoppingDomainList===>", JsonUtil.buildNormalBinder().toJson(ocShoppingDomainList));
		return ocShoppingDomainList;
	}		

	/**
	 * Returns the package itself when it is null or has no promotion code, so a non-null result
	 * means only "nothing blocked the calculation", not that a discount was computed. The caller
	 * treats null as the failure case.
	 */
	private PmCalcBean calcPmNew(OcShoppingpackgeDomain ocShoppingpackgeDomain) {

		if(null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())){
			return ocShoppingpackgeDomain;
		}
		return	calBasePm(ocShoppingpackgeDomain, false);
	}		
	
	// 校验促销商品，按促销编码归组
	private	void checkShoppingGoods (PmCheckBean pmCheckBean,
			OcShoppingDomain ocShoppingDomain,Map<String, List<OcShoppingpackgeDomain>> bpmMap) {
		if(null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkShoppingGoods", "isnull");
			return ;
		}
		List<OcShoppingpackgeDomain> bpmlist = null;
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			if(StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())) {
				continue;
			}
			ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
			bpmlist = bpmMap.get(ocShoppingpackgeDomain.getPromotionCode());
			if(null == bpmlist) {
				bpmlist	= new ArrayList<OcShoppingpackgeDomain>();
				bpmMap.put(ocShoppingpackgeDomain.getPromotionCode(), bpmlist);
			}
			bpmlist.add(ocShoppingpackgeDomain);
			}
	}
	
	// 校验促销商品
	private	void checkShoppingGoods (PmCheckBean pmCheckBean,
			OcShoppingDomain ocShoppingDomain) {
		if(null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			return ;
		}
		
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
			if(null == calcPm(ocShoppingpackgeDomain)) {
				continue;
			}
			ocShoppingpackgeDomain.setGoodsPmoney(ocShoppingpackgeDomain.getDisMoney());
			makeNprice(ocShoppingpackgeDomain);
			}
	}

	private void makeNprice(OcShoppingpackgeDomain ocShoppingpackgeDomain){
		if(null == ocShoppingpackgeDomain || null == ocShoppingpackgeDomain.getPromotionInType() || ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
			return ;
		}
		// Only promotion-in type "5" rewrites goods prices, and the comparison is by string.
		if(!"5".equals(ocShoppingpackgeDomain.getPromotionInType())){
			return;
		}
		for(OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()){
			if(ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())){
				continue;
			}
			for(PromotionForOcReDomain promotionForOcReDomain :ocShoppingGoodsDomain.getPmPromotionList()){
				if(null == promotionForOcReDomain){
					continue;
				}
				makeNprice(promotionForOcReDomain,ocShoppingGoodsDomain);
			}
		}
	}
	
	/**
	 * The promotion is read from the cache under "code-tenant" with the goods' tenant, but the
	 * range list is keyed with the promotion entry's own tenant. When the two differ, the lookups
	 * can miss each other.
	 */
	private void makeNprice(PromotionForOcReDomain promotionForOcReDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain){
		if(null == ocShoppingGoodsDomain){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain =	DisUtil.getMapJson("pm-promotion", promotionForOcReDomain.getPromotionCode()+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		if(null == pmPromotionInDomain){
			return;
		}
		String  setKey	=	promotionForOcReDomain.getPromotionCode()+"-"+promotionForOcReDomain.getTenantCode();
		List<PmPromotionRangelist> pmPromotionRangelistList	=	DisUtil.getMapListJson("pm-promotion_rangelist", setKey, PmPromotionRangelist.class);
		if(ListUtil.isEmpty(pmPromotionRangelistList)){
			return;
		}
		// 价格类型 3 时设置参考价，否则设置促销价
		boolean lc	=	"3".equals(ocShoppingGoodsDomain.getPricesetType());
		for(PmPromotionRangelist pmPromotionRangelist:pmPromotionRangelistList){
			
			// Range types 0, 1 and 6, or a missing range type, never set a price. Only types 2 to
			// 5 pick a goods attribute to match.
			if(null == pmPromotionInDomain.getRangeType() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()){
				continue;
			}
			String value = "";
			String term = pmPromotionRangelist.getPprlTerm();

			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
				continue;
			}
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
				value = ocShoppingGoodsDomain.getPntreeCode();
			}
			// 3 品牌
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
				value = ocShoppingGoodsDomain.getBrandCode();
			}
			// 4 商品分类
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
				value = ocShoppingGoodsDomain.getClasstreeCode();
			}
			// 5 商品SKU 编码
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
				value = ocShoppingGoodsDomain.getSkuNo();
			}
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
				continue;
			}
			if(StringUtils.isBlank(value)){
				continue;
			}
			// A blank term defaults to equality. Any other term is treated as "not equal", so
			// every non-matching range row applies its amount. When several rows qualify, the last
			// one in list order wins.
			if(StringUtils.isBlank(term)) {term = "=";}
				// The same first discount amount goes to the reference price when the price-set
				// type is "3", and to the promotion price otherwise.
				if(lc){
					if ("=".equals(term)) {
						if (value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
						}
					
					} else {
						if (!value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
						}
					}
				}else{
					if ("=".equals(term)) {
						if (value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
						}
					
					} else {
						if (!value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
						}
					}
						
				}
			}
	}
	
    /**
     * Builds the "还差X<unit>,可享受..." hint. The gap part appears only when condAmount is positive.
     * The gap is not clamped, so an amount over condAmount prints a negative gap. An unknown
     * discType leaves only "可享受".
     */
    private String getNextMsg(BigDecimal condAmount,BigDecimal discAmount,Integer discType,BigDecimal amout,String op){
        DecimalFormat  df2   = new DecimalFormat("#0.00");
  	  String disNextMsg = "";
    	if(null!=condAmount&&condAmount.compareTo(BigDecimal.ZERO)>0){
    		disNextMsg="还差"+df2.format(condAmount.subtract(amout))+op+",";
    	}
    	 disNextMsg =disNextMsg+"可享受";
          // discType is an Integer compared with ==. This compares unboxed values only if the
          // constants are primitive ints; a null discType throws on unboxing.
          if(discType==PromotionConstants.DISCOUNT_TYPE_0){
        	  disNextMsg =disNextMsg+df2.format(discAmount)+"一口价";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_1){
        	  DecimalFormat  df   = new DecimalFormat("#0.#");  
        	  // Discount values are percentages, shown in tenths, e.g. 85 becomes "8.5折".
        	  disNextMsg =disNextMsg+df.format(discAmount.divide(new BigDecimal("10")))+"折";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_2){
        	  disNextMsg =disNextMsg+df2.format(discAmount)+"返现";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_3){
        	  disNextMsg =disNextMsg+df2.format(discAmount)+"优惠";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_4){
        	  disNextMsg =disNextMsg+"包邮";
          }else if(discType==PromotionConstants.DISCOUNT_TYPE_5){
        	  disNextMsg =disNextMsg+"赠品";
          }
    	return disNextMsg;
    }
    

	private OcShoppingpackgeDomain calcPm(OcShoppingpackgeDomain ocShoppingpackgeDomain ) {

	    // Skips beans that have no promotion code. The result of calBasePm is ignored, so a failed
	    // calculation still returns the domain with the fields it has set.
	    if (null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())) {
	        return ocShoppingpackgeDomain;
	    }

	    calBasePm(ocShoppingpackgeDomain, false);
	    return ocShoppingpackgeDomain;
	}
	
	
	/**
	 * Computes the discount for one promotion onto the bean: sets disMoney, discType, ave, disMsg
	 * and disNextMsg. Returns null when the promotion is missing, its condition or discount tiers
	 * are not cached, or the threshold is not met; the bean can still carry a disNextMsg then.
	 */
	private PmCalcBean calBasePm( PmCalcBean pmCalcBean, boolean checkFlag) {

	    if (null == pmCalcBean) {
	        return null;
	    }
	    if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
	        return pmCalcBean;
	    }

	    String cacheKey=pmCalcBean.getPromotionCode() + "-" + pmCalcBean.getTenantCode();
	    boolean isLC=false;
	    BigDecimal sumRefMoney=pmCalcBean.getSumRefMoney();
	    BigDecimal oldSumMoney=BigDecimal.ZERO;
	     if(null==sumRefMoney)
	    	sumRefMoney=BigDecimal.ZERO;
	     
	    BigDecimal sumMoney=pmCalcBean.getSumMoney();
	    if(null==sumMoney)
	    	sumMoney=BigDecimal.ZERO;
	    
	    BigDecimal sumNum=pmCalcBean.getSumNum();
	    if(null==sumNum)
	    	sumNum=BigDecimal.ZERO;
	    
	    // With no cash total but a positive reference total, the reference total is used as the
	    // amount and the message unit becomes 里程. The cash total (zero) is restored on the bean
	    // before returning.
	    if(sumMoney.compareTo(BigDecimal.ZERO)==0&&sumRefMoney.compareTo(BigDecimal.ZERO)>0){
	    	oldSumMoney=sumMoney;
	    	sumMoney=sumRefMoney;
	    	pmCalcBean.setSumMoney(sumRefMoney);
	    	isLC=true;
	     }
	    
	    // The promotion, conditions, tiers and gift lists are all read from the cache under
	    // code-tenant. A cache miss clears the promotion code on the bean.
	    PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey,PmPromotionInDomain.class);
	    if (null == pmPromotionInDomain) {
	        pmCalcBean.setPromotionCode("");
	        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain",
	                cacheKey);
	        return null;
	    }
	    
	    // In-types "5" and "2" return the bean untouched, with no discount computed.
	    if ("5".equals(pmPromotionInDomain.getPromotionInType()) ||"2".equals(pmPromotionInDomain.getPromotionInType())  ) {
	        return  pmCalcBean;
	    }
	    
	       //用户维度限制
	     Integer promotionFrequency= pmPromotionInDomain.getPromotionFrequency();
	    // A frequency of 0 means no per-member limit. The member's used count from the remote map
	    // is subtracted, e.g. frequency 3 and used "1" leaves surplusNum 2. A non-numeric stored
	    // count throws NumberFormatException.
	    if(null!=promotionFrequency&&0!=promotionFrequency&&null!=pmCalcBean.getPmCheckBean()&&null!=pmCalcBean.getPmCheckBean().getUserBean()){
	    	UserBean  userBean=pmCalcBean.getPmCheckBean().getUserBean();
	    	if(StringUtils.isNotBlank(userBean.getMemberCode())){
    	    	String num=SupDisUtil.getRemotMap(cacheKey, userBean.getMemberCode());
    			if(StringUtils.isNotBlank(num)){
    				Integer i =promotionFrequency-Integer.valueOf(num);
    				pmCalcBean.setSurplusNum(i);
    			}else{
    				pmCalcBean.setSurplusNum(promotionFrequency);
    			}
	    	}
	    }
    	if(0!=pmPromotionInDomain.getCouponOnceNums()){
    		Integer couponOnceNums=pmPromotionInDomain.getCouponOnceNums();
    		Integer couponOnceNumd=pmPromotionInDomain.getCouponOnceNumd();
    		
    	    int nums= couponOnceNums-couponOnceNumd;
    	   
    	    // surplusNum is capped by the coupons left (onceNums minus onceNumd), e.g. 10-8 leaves
    	    // 2. It is capped only when surplusNum has already been set.
    	    if(null!=pmCalcBean.getSurplusNum()&&pmCalcBean.getSurplusNum()>nums){
    		   pmCalcBean.setSurplusNum(nums);
    	    }
    	}
	    // 只使用第一个条件
	    PmPromotionCondition pmPromotionCondition = null;
	    // Only the first condition is used; any others are ignored.
	    List<PmPromotionCondition> list= DisUtil.getMapListJson("pm-promotion_condition",cacheKey, PmPromotionCondition.class);
	    if(ListUtil.isNotEmpty(list)){
	    	pmPromotionCondition=list.get(0);
	    }
	    if (null == pmPromotionCondition) {
	        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",
	                cacheKey);
	        return null;
	    }
	    BigDecimal amout=BigDecimal.ZERO;
	    // The condition is measured either by money (type 0) or by item count (type 1). Any other
	    // constraint leaves the amount at zero.
	    if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_0){
	    	amout=sumMoney;
	    }else if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_1){
	    	amout=sumNum;
	    }
	    
	    if(null==amout)
	    	amout=BigDecimal.ZERO;
	    
	    if(null==pmPromotionCondition.getCondAmount())
	    	pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
	    logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.amout",amout);
	    
	    String op="元";
	    if(isLC)
	    	op="里程";
	    String opmsg="已享受";;
	    
	    PmPromotionDiscount nextPmPromotionDiscount=null;
	    List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount",
	    		cacheKey, PmPromotionDiscount.class);
	    if (ListUtil.isEmpty(dislists)) {
	        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.dislists",
	                cacheKey);
	        return null;
	    }
	    boolean condLimit=false;
	    int condnum=0;
	    if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_0){
	    	 op="元";
	    	 if(isLC)
	 	    	op="里程";
	    	// Below the threshold, the first tier is shown as the next goal and no discount
	    	// applies.
	    	if(amout.compareTo(pmPromotionCondition.getCondAmount())<0){
	    		nextPmPromotionDiscount=dislists.get(0);
	    		pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
	    		logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",
	    				cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
	    		return null;
	    	}
	    }else if(pmPromotionCondition.getCondConstraint()==PromotionConstants.CONDITION_CONSTRAINT_TYPE_1){
	    	op="件";
	    	if(sumNum.compareTo(pmPromotionCondition.getCondAmount())<0){
	    		nextPmPromotionDiscount=dislists.get(0);
	    		pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
	    		logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1",
	    				cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
	    		return null;
	    	}
	    }
	    if(null==pmPromotionCondition.getCondLimit()){
	    	pmPromotionCondition.setCondLimit(0);
	    }
	    
	   PmPromotionDiscount nowPmPromotionDiscount=null;
	   DecimalFormat  df   = new DecimalFormat("#0.#");  
	   
	   for(int i=0;i<dislists.size();i++ ){
		    PmPromotionDiscount pmPromotionDiscount=dislists.get(i);
		    
		   if(null==pmPromotionDiscount.getDiscStart())
			   pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
		   
		   if(null==pmPromotionDiscount.getDiscEnd())
			   pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
		   
		   logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.amout",amout);
		   // Tier match rule: start <= amount < end, with -1 meaning open on that side. A null
		   // start or end becomes 0, so an end of 0 never matches unless the start is -1. The
		   // first matching tier in list order wins.
		   if(pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1"))==0||amout.compareTo(pmPromotionDiscount.getDiscStart())>=0){
			   if(amout.compareTo(pmPromotionDiscount.getDiscEnd())<0||pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1"))==0){
				   nowPmPromotionDiscount=pmPromotionDiscount;
				   // The following tier becomes the upsell hint, measured from its start.
				   if(i<dislists.size()-1){
			    		nextPmPromotionDiscount=dislists.get(i+1);
			    		pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			    	 }
				 
				  // condLimit 1 repeats the top tier, e.g. amount 250 on a tier starting at 100
				  // gives condnum 2. A top tier starting at 0 makes this divide throw
				  // ArithmeticException.
				  if(1==pmPromotionCondition.getCondLimit()&&null==nextPmPromotionDiscount){
					 condLimit=true;
					 condnum=amout.divide(nowPmPromotionDiscount.getDiscStart(),0,BigDecimal.ROUND_DOWN).intValue();
				  }
				  
				    break;
			   }
		   }
	   }
	   
	   if(null==nowPmPromotionDiscount){
		   //没有满足的优惠
		   nextPmPromotionDiscount=dislists.get(0);
		   pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
		   
		   logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount",
				   
                   cacheKey+":"+amout);
		   return null;
	   }
	   
	   DecimalFormat  df2   = new DecimalFormat("#0.00");
	   
	   if(null==nowPmPromotionDiscount.getDiscAmount())
		   nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
	   
	   pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType());
	   pmCalcBean.setAve(true);
	   if(null==pmCalcBean.getDisMoney())
		   pmCalcBean.setDisMoney(BigDecimal.ZERO);
	   
	   BigDecimal disAmout=BigDecimal.ZERO;
	   if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_0){
		   // Fixed price: the discount is total minus price, e.g. 120 at price 99 gives 21. It is
		   // then clamped to the range 0..sumMoney.
		   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
		   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
			   pmCalcBean.setDisMoney(BigDecimal.ZERO);
		   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
		   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
		   opmsg=opmsg+df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";
	   }else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_1){
		   
		   disAmout=nowPmPromotionDiscount.getDiscAmount();
		   
		   if(condLimit)
		     disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));

		   logger.error("pm.PROMOTION.PmPromotionServiceImpl.disAmout:"+disAmout+"-pmCalcBean.getDisMoney():"+pmCalcBean.getDisMoney()+"-pmCalcBean.getSumMoney()："+pmCalcBean.getSumMoney());
		   // discAmount is a percentage of the total that is kept, e.g. 80 on 200 gives a discount
		   // of 40 and the message "8折". divide without a scale throws ArithmeticException on a
		   // non-terminating quotient, although division by 100 always terminates.
		   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(pmCalcBean.getSumMoney().multiply(disAmout).divide(new BigDecimal("100")))));
		   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
			   pmCalcBean.setDisMoney(BigDecimal.ZERO);
		   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
			   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
		   // Shown as tenths, e.g. 85 becomes "8.5折".
		   opmsg=opmsg+df.format(disAmout.divide(new BigDecimal("10")))+"折";
	   }else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_2){

		   disAmout=nowPmPromotionDiscount.getDiscAmount();
		   
		   if(condLimit)
			   disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
		   
		   // Cash back and flat-off amounts are added to any existing disMoney and then clamped to
		   // 0..sumMoney.
		   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
		   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
			   pmCalcBean.setDisMoney(BigDecimal.ZERO);
		   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
			   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			opmsg=opmsg+df2.format(disAmout)+"返现";
		}else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_3){
			
			   disAmout=nowPmPromotionDiscount.getDiscAmount();
			   
			   if(condLimit)
				   disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			   
			   pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			   if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
				   pmCalcBean.setDisMoney(BigDecimal.ZERO);
			   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
				   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
				opmsg=opmsg+df2.format(disAmout)+"优惠";
	    }else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_4){
	    	// Free shipping and gifts add no money off, and ave is false for both.
	    	pmCalcBean.setAve(false);
	    	pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
	    	if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) 
				   pmCalcBean.setDisMoney(BigDecimal.ZERO);
			   if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0)
				   pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			opmsg=opmsg+"包邮";
		}else if(nowPmPromotionDiscount.getDiscType()==PromotionConstants.DISCOUNT_TYPE_5){
	    	pmCalcBean.setAve(false);
	    	pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
	    	opmsg=opmsg+"赠品";
	    	List<PmPromotionDiscountlist> promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist",
		               cacheKey+"-"+nowPmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
			   // A gift tier with no gift list in the cache still returns the bean, with discType
			   // set and no giftList.
			   if (ListUtil.isEmpty(promotionDiscountlists)) {
			        logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",
			        		cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
			        return  pmCalcBean;
			    }
			   disAmout=nowPmPromotionDiscount.getDiscAmount();
			   if(condLimit)
				   disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			   
			   logger.error("pm.PROMOTION.PmPromotionServiceImpl.pmCalcBean===>",JsonUtil.buildNormalBinder().toJson(pmCalcBean));

			   // In check mode, the selected SKU map must contain exactly the gift codes. Each
			   // code is removed from the map, so the bean's map is changed, and any leftover or
			   // missing code fails with null.
			   if(checkFlag){
				   if (MapUtil.isEmpty(pmCalcBean.getSkuNoMap())) {
		                return null;
		           }
				   for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					   if (StringUtils.isBlank(pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))) {
		                    return null;
		                }
					}
					if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap()) ) {
		                return null;
					}
			   }else{
				   pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout,promotionDiscountlists));
			   }
		}
	   
	   // MOLING_1 truncates the discount to whole units, e.g. 21.75 becomes 21.00. Otherwise it is
	   // rounded to 2 decimals using DecimalFormat's default HALF_EVEN.
	   if(pmPromotionInDomain.getPromotionMoling()==PromotionConstants.MOLING_1){
		   pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())) );   
	   }else{
	        pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())) );
	   }
	   pmCalcBean.setDisMsg(opmsg);
		 if(isLC)
			 pmCalcBean.setSumMoney(oldSumMoney);
	   
	    return  pmCalcBean;
	}


	/**
	 * Builds zero-priced gift lines. Quantity is goodsNum times each item's discountAmount1, both
	 * defaulting to 1. Example: goodsNum 2, amount 3 gives 6. Empty input yields null.
	 */
	private List<PmGoodsBean> makeShopGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists){
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if( null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO)==0){
			goodsNum=new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if( null == pmPromotionDiscountlist.getDiscountAmount1()){
				// The default is written back into the passed item, so the caller's list is
				// changed.
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode2());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBeanList.add(pmGoodsBean);
		}
		return pmGoodsBeanList;
		
	}
	
	/**
	 * For in-type 0, checkSku 1 adds the type-5 result to the sku query; otherwise a type-5 result
	 * alone replaces the query. Null sku or blank type gives null.
	 */
	private List<PmPromotionInDomain> queryMuex(SkuBean skuBean, String promotionInType) {
		
		if (null == skuBean || StringUtils.isBlank(promotionInType)) return null;
		List<PmPromotionInDomain>  pmPromotionInDomainList= null;
		if("0".equals(promotionInType)) {
			if(StringUtils.isNotBlank(skuBean.getCheckSku()) && "1".equals(skuBean.getCheckSku())) {
				pmPromotionInDomainList=queryPmBySku(skuBean,  promotionInType);
				PmPromotionInDomain pmPromotionInDomain=checkFivePmReturn(skuBean);
				if(null != pmPromotionInDomain) {
					if(null == pmPromotionInDomainList) {
						pmPromotionInDomainList= new ArrayList<PmPromotionInDomain>();
					}
					pmPromotionInDomainList.add(pmPromotionInDomain);
				}
			}else {
				PmPromotionInDomain pmPromotionInDomain=null;
				pmPromotionInDomain=checkFivePmReturn(skuBean);
				if(null == pmPromotionInDomain) {
					pmPromotionInDomainList=queryPmBySku(skuBean,  promotionInType);
				}else {
					pmPromotionInDomainList= new ArrayList<PmPromotionInDomain>();
					pmPromotionInDomainList.add(pmPromotionInDomain);
				}
			}
		}else {
			pmPromotionInDomainList=queryPmBySku(skuBean,  promotionInType);
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuex.promotionInType", promotionInType);
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuex.pmPromotionInDomainList", JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainList));
		return pmPromotionInDomainList;
	}

	/**
	 * Applies one cached promotion to pmCalcBean and returns it, or null when the promotion does
	 * not apply; checkFlag validates gift choices instead of building the gift list.
	 */
	private PmCalcBean calBasePmPlus(PmCalcBean pmCalcBean, boolean checkFlag) {
		if (null == pmCalcBean) {
			return null;
		}
		if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
			return pmCalcBean;
		}
		String cacheKey=pmCalcBean.getPromotionCode()+"-"+pmCalcBean.getTenantCode();
		boolean isLC=false;
		BigDecimal sumRefMoney=pmCalcBean.getSumRefMoney();
		BigDecimal oldSumMoney=BigDecimal.ZERO;
		if (null == sumRefMoney) {
			sumRefMoney = BigDecimal.ZERO;
		}
		BigDecimal sumMoney=pmCalcBean.getSumMoney();
		if (null == sumMoney) {
			sumMoney = BigDecimal.ZERO;
		}
		BigDecimal sumNum=pmCalcBean.getSumNum();
		if (null == sumNum) {
			sumNum = BigDecimal.ZERO;
		}
		// When sumMoney is zero but sumRefMoney is positive, the reference amount stands in for
		// the money total and the messages say 里程 instead of 元; the zero sumMoney is restored on
		// the bean before returning.
		if(sumMoney.compareTo(BigDecimal.ZERO)==0&&sumRefMoney.compareTo(BigDecimal.ZERO)>0) {
			oldSumMoney=sumMoney;
			sumMoney=sumRefMoney;
			pmCalcBean.setSumMoney(sumRefMoney);
			isLC=true;
		}
		// All promotion data comes from cache under key promotionCode-tenantCode. A miss clears
		// the promotion code on the bean so later passes skip it, and returns null.
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			pmCalcBean.setPromotionCode("");
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain", cacheKey);
			return null;
		}
		// In-types 5 and 2 return the bean untouched, with no discount, message or surplus
		// computed.
		if("5".equals(pmPromotionInDomain.getPromotionInType())||"2".equals(pmPromotionInDomain.getPromotionInType())) {
			return pmCalcBean;
		}
		Integer promotionFrequency=pmPromotionInDomain.getPromotionFrequency();
		// Unboxing promotionFrequency throws NullPointerException if the cached promotion has no
		// frequency, so it must be set. Surplus is frequency minus the member's stored count; a
		// non-numeric count throws NumberFormatException.
		if(0!=promotionFrequency&&null != pmCalcBean.getPmCheckBean()&& null != pmCalcBean.getPmCheckBean().getUserBean() ) {
			UserBean userBean =pmCalcBean.getPmCheckBean().getUserBean();
			if (StringUtils.isNotBlank(userBean.getMemberCode())) {
				String num = SupDisUtil.getRemotMap(cacheKey, userBean.getMemberCode());
				if (StringUtils.isNotBlank(num)) {
					Integer i = promotionFrequency - Integer.valueOf(num);
					pmCalcBean.setSurplusNum(i);
				}else {
					pmCalcBean.setSurplusNum(promotionFrequency);
				}
			}
			
		}
		// Surplus is capped by the remaining once-quota (couponOnceNums minus couponOnceNumd).
		// Both must be non-null, and the cap applies only if a surplus was set above.
		if(0!=pmPromotionInDomain.getCouponOnceNums()) {
			Integer couponOnceNums=pmPromotionInDomain.getCouponOnceNums();
			Integer couponOnceNumd=pmPromotionInDomain.getCouponOnceNumd();
			int nums=couponOnceNums-couponOnceNumd;
			if(null != pmCalcBean.getSurplusNum() && pmCalcBean.getSurplusNum() >nums) {
				pmCalcBean.setSurplusNum(nums);
			}
		}
		PmPromotionCondition pmPromotionCondition = null;
		List<PmPromotionCondition> list = DisUtil.getMapListJson("pm-promotion_condition", cacheKey,
				PmPromotionCondition.class);
		if (ListUtil.isNotEmpty(list)) {
			// Only the first cached condition is used.
			pmPromotionCondition = list.get(0);
		}
		
		if (null == pmPromotionCondition) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey);
			return null;
		}
		BigDecimal amout = BigDecimal.ZERO;
		// Constraint type 0 measures money, type 1 measures item count; any other type leaves
		// amout at zero.
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			amout = sumMoney;
		} else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			amout = sumNum;
		}
		if (null == amout) {
			amout = BigDecimal.ZERO;
		}
		if(null == pmPromotionCondition.getCondAmount()){
			pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
		}
		String op="元";
		if(isLC) {
			op="里程";
		}
		String opmsg="已享受";
		PmPromotionDiscount nextPmPromotionDiscount=null;
		List<PmPromotionDiscount> dislists = DisUtil.getMapListJson("pm-promotion_discount", cacheKey, PmPromotionDiscount.class);
		if (ListUtil.isEmpty(dislists)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
			return null;
		
		}
		boolean condLimit=false;
		int condnum=0;
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			op="元";
			if(isLC) {
				op="里程";
			}
			// Below the threshold, the first tier feeds the hint message and null means the
			// promotion does not apply.
			if(amout.compareTo(pmPromotionCondition.getCondAmount())<0) {
				nextPmPromotionDiscount=dislists.get(0);
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
				return null;
			}
			
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			op="件";
			if(sumNum.compareTo(pmPromotionCondition.getCondAmount())<0) {
				nextPmPromotionDiscount=dislists.get(0);
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
				return null;
			}
		}
		if(null == pmPromotionCondition.getCondLimit()) {
			pmPromotionCondition.setCondLimit(0);
		}
		PmPromotionDiscount  nowPmPromotionDiscount=null;
		DecimalFormat df = new DecimalFormat("#0.#");
		for (int i = 0; i < dislists.size(); i++) {
			PmPromotionDiscount pmPromotionDiscount=dislists.get(i);
			if(null == pmPromotionDiscount.getDiscStart()) {
				pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
			}
			if(null == pmPromotionDiscount.getDiscEnd()) {
				pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
			}
			// skip tiers whose range does not hold amout; a bound of -1 is open
			if((pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1"))==0?false:amout.compareTo(pmPromotionDiscount.getDiscStart())<0)||((amout.compareTo(pmPromotionDiscount.getDiscEnd())>=0&&pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1"))!=0))){
				continue;
			}
			nowPmPromotionDiscount=pmPromotionDiscount;
			// The following tier, if any, feeds the hint for the next level; the tier list is
			// assumed ordered by rising discStart.
			if (i < dislists.size() - 1) {
				nextPmPromotionDiscount=dislists.get(i+1);
				pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			}
			if(1==pmPromotionCondition.getCondLimit() && null == nextPmPromotionDiscount ) {
				condLimit=true;
				// Only reached on the last tier with condLimit 1: the tier's discount is repeated
				// once per whole discStart held, rounded down (mode 1 is ROUND_DOWN). Example:
				// amout 250, discStart 100 gives condnum 2. A discStart of zero here throws
				// ArithmeticException.
				condnum= amout.divide(nowPmPromotionDiscount.getDiscStart(),0, 1).intValue();
			}
			break;
		}
		
		
		// No tier covers amout: the hint points at the first tier and the promotion does not
		// apply.
		if(null==nowPmPromotionDiscount) {
			nextPmPromotionDiscount=dislists.get(0);
			pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount", cacheKey+":"+amout);
			return null;
		}
		DecimalFormat df2 = new DecimalFormat("#0.00");
		if(null == nowPmPromotionDiscount.getDiscAmount()){
			nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
		}
		pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType());
		pmCalcBean.setAve(true);
		if(null == pmCalcBean.getDisMoney()){
			pmCalcBean.setDisMoney(BigDecimal.ZERO);
		}
		BigDecimal disAmout=BigDecimal.ZERO;
		
		if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0) {
			// Type 0 is a fixed price: discount is sumMoney minus the price, added to any earlier
			// discount. Every branch clamps the result into [0, sumMoney].
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.disAmout:" + disAmout + "-pmCalcBean.getDisMoney():"
				+ pmCalcBean.getDisMoney()+"-pmCalcBean.getSumMoney()：" + pmCalcBean.getSumMoney());
			// Type 1 stores the rate in percent. Example: sumMoney 200, discAmount 80 adds 200 -
			// 160 = 40; shown as 8折.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(pmCalcBean.getSumMoney().multiply(disAmout).divide(new BigDecimal("100")))));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg = opmsg + df.format(disAmout.divide(new BigDecimal("10"))) + "折";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			// The existing discount is added twice here, on top of disAmout.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getDisMoney().add(disAmout)));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+df2.format(disAmout)+"返现";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+df2.format(disAmout)+"优惠";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
			pmCalcBean.setAve(false);
			// Free shipping adds no money; ave false marks the discount as not to be spread over
			// lines.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1) {
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumMoney())>0) {
				pmCalcBean.setDisMoney(pmCalcBean.getSumMoney());
			}
			opmsg=opmsg+"包邮";
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
			pmCalcBean.setAve(false);
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			opmsg=opmsg+"赠品";
			// Gift lines are cached per tier under cacheKey-ppdCode; if none exist the bean is
			// returned with only the message set.
			List<PmPromotionDiscountlist> promotionDiscountlists = DisUtil.getMapListJson("pm-promotion_discountlist", cacheKey+"-"+nowPmPromotionDiscount.getPpdCode(), PmPromotionDiscountlist.class);
			if (ListUtil.isEmpty(promotionDiscountlists)) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.calBasePm.promotionDiscountlists", cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
				return pmCalcBean;
			}
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit) {
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			// In check mode the chosen gifts in skuNoMap must match the tier's gift list exactly:
			// each listed gift is removed from the map, a missing one or any leftover fails with
			// null. The map is consumed by this check.
			if(checkFlag) {
				if( MapUtil.isEmpty(pmCalcBean.getSkuNoMap())){
					return null;
				}
				for (PmPromotionDiscountlist pmPromotionDiscountlist :promotionDiscountlists){
					if (StringUtils.isBlank((String) pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))) {
						return null;
					}
				}
				if (MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {
					return null;
				}
			}else {
				pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout, promotionDiscountlists));
			}
		}
		
		// Moling 1 drops the fraction of the discount (intValue truncates toward zero); otherwise
		// it is formatted to two decimals.
		if(pmPromotionInDomain.getPromotionMoling() == PromotionConstants.MOLING_1) {
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())));
		}else {
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())));
		}
		pmCalcBean.setDisMsg(opmsg);
		if(isLC) {
			pmCalcBean.setSumMoney(oldSumMoney);
		}
		
		return pmCalcBean;



	}
	/**
	 * Collects type-matching promotions for the SKU that pass checkPm and whose end time is after
	 * now. Only the last passing promotion is kept: each pass replaces the list with a new
	 * one-element list. Returns null on null input, blank type, or when nothing passes.
	 */
	private List<PmPromotionInDomain> queryMuexAll(final SkuBean skuBean, final String promotionInType) {
		if (null == skuBean || StringUtils.isBlank(promotionInType)) {
			return null;
		}

		List<PmPromotionInDomain> pmPromotionInDomainList = null;
		final List<PmPromotionInDomain> pmPromotionInDomainList0 = queryPmBySku(skuBean, promotionInType);

		if (ListUtil.isNotEmpty(pmPromotionInDomainList0)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuexAll.pmPromotionInDomainList1111.",
					promotionInType + "-----" + pmPromotionInDomainList0.size() + "-----" + JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainList0));
			for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList0) {
				if (null == pmPromotionInDomain || StringUtils.isBlank(pmPromotionInDomain.getPromotionCode()) || null == pmPromotionInDomain.getPromotionEndtime()) {
					continue;
				}

				// A promotion whose end time is on or before the system date is skipped.
				// compareDate >= 0 is read here as "already ended".
				if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuexAll.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
					continue;
				}

				final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
				if (bpe) {
					// The loop variable was null-checked at the top of the loop, so only the else
					// branch runs.
					if (null == pmPromotionInDomain) {
						pmPromotionInDomainList = queryPmBySku(skuBean, promotionInType);
					} else {
						pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
						pmPromotionInDomainList.add(pmPromotionInDomain);
					}
				}
			}
		}

		logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryMuexAll.pmPromotionInDomainList2222.",
				promotionInType + "-----" + JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainList));
		return pmPromotionInDomainList;
	}

	/**
	 * Returns true when the promotion code may be used for this SKU under this type. Blank or null
	 * input and any type other than "0" always answer true.
	 */
	private boolean checkMuex(final SkuBean skuBean, final String promotionInType, final String promotionCode) {
		if (null == skuBean || StringUtils.isBlank(promotionInType) || StringUtils.isBlank(promotionCode)) {
			return true;
		}
		List<PmPromotionInDomain> pmPromotionInDomainList = null;
		if ("0".equals(promotionInType)) {
			// Type-6/5 promotions take precedence. If one applies, the requested code is accepted
			// only when it matches it. A different code falls through with a null list and ends in
			// false.
			final PmPromotionInDomain pmPromotionInDomain = checkFivePmReturn(skuBean);
			if (null == pmPromotionInDomain) {
				pmPromotionInDomainList = queryPmBySku(skuBean, promotionInType);
			} else {
				if (promotionCode.equals(pmPromotionInDomain.getPromotionCode())) {
					return true;
				}
			}

			// Tenant-specific base config "0022-<tenant>" is tried first, then the shared
			// "0022-00000000" entry. With neither present the code is rejected.
			PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-"
					+ skuBean.getTenantCode(), PmPromotionBaseDomain.class);
			if (null == pmPromotionBaseDomain) {
				pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", "0022-00000000",
						PmPromotionBaseDomain.class);
			}

			if (null == pmPromotionBaseDomain) {
				logger.info("pm.PROMOTION.PmPromotionServiceImpl.checkMuex.pmPromotionBaseDomain.PromotionConstants.PB_CODE_0022.null", "");
				return false;
			}

			// A share type of 0 with no matching promotions means nothing can be shared, so the
			// request is rejected.
			if (ListUtil.isEmpty(pmPromotionInDomainList) && 0 == pmPromotionBaseDomain.getSharetype().intValue()) {
				return false;
			}

			if (null == pmPromotionInDomainList) {
				return false;
			}
			// Accepts the code only if it is among the SKU's type-0 promotions. Promotion codes
			// are assumed non-null here.
			for (final PmPromotionInDomain pmPromotionInDomain1 : pmPromotionInDomainList) {
				if (pmPromotionInDomain1.getPromotionCode().equals(promotionCode)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 先查类型6的有效促销，找不到再查类型5，返回第一个校验通过的促销
	 */
	private PmPromotionInDomain checkFivePmReturn(final SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}

		final List<PmPromotionInDomain> pmPromotionInDomainList6 = queryPmBySku(skuBean, "6");
		if (ListUtil.isNotEmpty(pmPromotionInDomainList6)) {
			for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList6) {
				if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
					logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePmReturn.pmPromotionInDomainList6", pmPromotionInDomain.getPromotionCode() + "-"
							+ pmPromotionInDomain.getTargetCode());
					continue;
				}

				final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
				if (bpe) {
					return pmPromotionInDomain;
				}
			}
		}

		final List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5");
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}

		for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-"
						+ pmPromotionInDomain.getTargetCode());
				continue;
			}

			final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
			if (bpe) {
				return pmPromotionInDomain;
			}
		}

		return null;
	}

	/**
	 * 查类型5的有效促销，返回第一个校验通过的促销
	 */
	private PmPromotionInDomain checkFivePm(final SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		final List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean, "5");
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}

		for (final PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate()) >= 0) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePmReturn.date", pmPromotionInDomain.getPromotionCode() + "-"
						+ pmPromotionInDomain.getTargetCode());
				continue;
			}

			final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
			if (bpe) {
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePm.pmPromotionInDomain",
						JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
				logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkFivePm.skuBean", JsonUtil.buildNormalBinder().toJson(skuBean));
				return pmPromotionInDomain;
			}
		}
		return null;
	}

	/**
	 * 加入购物车产品组合
	 */
	private void makePmGoods(final OcShoppingpackgeDomain ocShoppingpackgeDomain, final OcShoppingDomain ocShoppingDomain,
			final Map<String, OcShoppingpackgeDomain> pmMap, final PmCheckBean pmCheckBean, final List<OcShoppingpackgeDomain> pmshoppingpackageList) {
		if (null == ocShoppingpackgeDomain || null == pmCheckBean || null == pmMap || null == ocShoppingDomain || null == pmshoppingpackageList) {
			return;
		}
		final List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
		if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
			return;
		}

		SkuBean skuBean = null;
		List<PmPromotionInDomain> pmPromotionInDomainList = null;
		List<PmPromotionInDomain> pmPromotionInDomainListCrm = new ArrayList<PmPromotionInDomain>();
		// These values carry over between loop iterations. An item that takes none of the branches
		// below keeps the previous item's promotion name and code fields.
		String promotionCode = "", key = "", promotionName = "", pbName = "", pbCode = "", promotionInType = "", tenantCode = "", pricesetType="";
		boolean	zp = false,zh=false;
		String shoppingpackgeCode = null, pmTenantCodeType, notPmGoodsType, notPmMemberCcode;
		shoppingpackgeCode = ocShoppingpackgeDomain.getShoppingpackgeCode();
		if (StringUtils.isBlank(shoppingpackgeCode)) {
			shoppingpackgeCode = "";
		}
		shoppingpackgeCode = shoppingpackgeCode + "-";
		tenantCode = ocShoppingpackgeDomain.getTenantCode();
		// The tenant listed in PmTenantCodeType gets price-type filtering and excludes price type
		// "4". The excluded goods types and member codes fall back to the "00000000" settings when
		// the tenant has none.
		pmTenantCodeType = this.getDdFalgSetting(tenantCode, "PmTenantCodeType", "PmTenantCodeType", "");
		notPmGoodsType = this.getDdFalgSetting(tenantCode, "NotPmGoodsType", "NotPmGoodsType", "");
		if(StringUtils.isBlank(notPmGoodsType)) {
			notPmGoodsType = this.getDdFalgSetting("00000000", "NotPmGoodsType", "NotPmGoodsType", "");
		}
		notPmMemberCcode = this.getDdFalgSetting(tenantCode, "NotPmMemberCcode", "NotPmMemberCcode", "");
		if(StringUtils.isBlank(notPmMemberCcode)) {
			notPmMemberCcode = this.getDdFalgSetting("00000000", "NotPmMemberCcode", "NotPmMemberCcode", "");
		}
		String[] goodsTypes = null;
		if(StringUtils.isNotBlank(notPmGoodsType)) {
			goodsTypes = notPmGoodsType.split(",");
		}
		String[] memberCcodes = null;
		if(StringUtils.isNotBlank(notPmMemberCcode)) {
			memberCcodes = notPmMemberCcode.split(",");
		}
		for (final OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
			pmPromotionInDomainListCrm = new ArrayList<PmPromotionInDomain>();
			// zp marks a free item, meaning both the price and the reference price are null or
			// zero. zh marks an item excluded by the goods-type, member-code or price-type rules.
			// Neither kind is looked up for promotions.
			zp = (null == ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) == 0)
					&& (null == ocShoppingGoodsDomain.getPricesetRefrice() || ocShoppingGoodsDomain.getPricesetRefrice().compareTo(BigDecimal.ZERO) == 0);
			zh = false;
			if(null!= goodsTypes) {
				for(String goodsType:goodsTypes) {
					if(StringUtils.isNotBlank(goodsType) && goodsType.equals(ocShoppingGoodsDomain.getGoodsType())) {
						zh=true;
					}
				}
			}
			if(null!= memberCcodes) {
				for(String memberCcode:memberCcodes) {
					if(StringUtils.isNotBlank(memberCcode) && memberCcode.equals(ocShoppingGoodsDomain.getMemberCcode())) {
						zh=true;
					}
				}
			}
			if (StringUtils.isNotBlank(tenantCode) && tenantCode.equals(pmTenantCodeType) && "4".equals(ocShoppingGoodsDomain.getPricesetType())) {
				zh=true;
			}
			if(!zp&&!zh) {
				skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
				if (null == skuBean) {
					// A SKU that cannot be built aborts the whole package, and any goods already
					// grouped stay as they are.
					return;
				}
				// When this lookup is skipped for zp or zh items, pmPromotionInDomainList and
				// skuBean keep the previous item's values.
				pmPromotionInDomainList = queryMuex(skuBean, "0");
			}
			promotionCode = ocShoppingGoodsDomain.getShoppingGoodsPm();
			if (StringUtils.isNotBlank(tenantCode) && tenantCode.equals(pmTenantCodeType) && ListUtil.isNotEmpty(pmPromotionInDomainList)){
				pricesetType=ocShoppingGoodsDomain.getPricesetType();
				for (PmPromotionInDomain promotionInDomain:pmPromotionInDomainList){
					String promotionActurl=promotionInDomain.getPromotionActurl();
					// With a blank item price type, every promotion is dropped for this tenant.
					if (StringUtils.isNotBlank(pricesetType)){
						//保留同价格类型或未设置类型的促销
						if (pricesetType.equals(promotionActurl)){
							pmPromotionInDomainListCrm.add(promotionInDomain);
						}else if (StringUtils.isBlank(promotionActurl)){
							pmPromotionInDomainListCrm.add(promotionInDomain);
						}
					}
				}
				pmPromotionInDomainList=pmPromotionInDomainListCrm;
			}
			if (zp||zh||ListUtil.isNotEmpty(pmPromotionInDomainList)) {
				// With no promotion already chosen on the item, the first candidate is taken and
				// written back to the item.
				if (StringUtils.isBlank(promotionCode) && ListUtil.isNotEmpty(pmPromotionInDomainList)) {
					promotionCode = pmPromotionInDomainList.get(0).getPromotionCode();
					promotionName = pmPromotionInDomainList.get(0).getPromotionName();
					pbCode = pmPromotionInDomainList.get(0).getPbCode();
					pbName = pmPromotionInDomainList.get(0).getPbName();
					promotionInType = pmPromotionInDomainList.get(0).getPromotionInType();
					ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
				} else {
					// An already chosen code is revalidated against the cached promotion. If it is
					// missing or fails checkPm, the item is moved to the no-promotion group.
					PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", promotionCode + "-"
							+ ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
					if (null == pmPromotionInDomain) {
						key = shoppingpackgeCode + "";
						promotionCode = "";
					} else {
						final boolean bpe = checkPm(pmPromotionInDomain, skuBean);
						if (!bpe) {
							key = shoppingpackgeCode + "";
							promotionCode = "";
						} else {
							promotionName = pmPromotionInDomain.getPromotionName();
							pbCode = pmPromotionInDomain.getPbCode();
							pbName = pmPromotionInDomain.getPbName();
							promotionInType = pmPromotionInDomain.getPromotionInType();
						}
					}
				}

				// This assignment overrides the keys set in the branches above. It is correct only
				// because those branches also clear promotionCode, giving "<packageCode>-".
				key = shoppingpackgeCode + promotionCode;
			} else {
				key = shoppingpackgeCode + "";
			}

			OcShoppingpackgeDomain pmOcShoppingpackgeDomain = pmMap.get(key);
			List<OcShoppingGoodsDomain> pmList;
			if (null == pmOcShoppingpackgeDomain) {
				pmOcShoppingpackgeDomain = new OcShoppingpackgeDomain();
				// Field copy errors are ignored, so the sub-package may miss inherited fields.
				// Totals start from zero so they hold only the grouped goods.
				try {
					// 继承普通包裹数据
					BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingDomain);
					BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingpackgeDomain);

					// 初始化
					pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);

					// 总下单相关
					pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumAveMoney(BigDecimal.ZERO);
					pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
				} catch (final Exception e) {
				}
				pmshoppingpackageList.add(pmOcShoppingpackgeDomain);
				pmList = new ArrayList<OcShoppingGoodsDomain>();
				pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
				pmMap.put(key, pmOcShoppingpackgeDomain);
			} else {
				pmList = pmOcShoppingpackgeDomain.getShoppingGoodsList();
				if (null == pmList) {
					pmList = new ArrayList<OcShoppingGoodsDomain>();
					pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
				}
			}
			// The last item added decides the sub-package's promotion fields.
			pmOcShoppingpackgeDomain.setPromotionCode(promotionCode);
			pmOcShoppingpackgeDomain.setPromotionName(promotionName);
			pmOcShoppingpackgeDomain.setPbCode(pbCode);
			pmOcShoppingpackgeDomain.setPbName(pbName);
			pmOcShoppingpackgeDomain.setPromotionInType(promotionInType);

			if (null == ocShoppingGoodsDomain.getGoodsCamount()) { // 数量
				ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getGoodsCweight()) { // 小计重量总
				ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
				ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getPricesetRefrice()) { // 参考价
				ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}

			// Defaults guard the additions below against null totals from an existing sub-package.
			if (null == pmOcShoppingpackgeDomain.getSumMoney()) {
				pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getSumNum()) {
				pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getSumWeight()) {
				pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getSumRefMoney()) {
				pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsMoney()) {
				pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getPricesetRefrice()) {
				pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsNum()) {
				pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsWeight()) {
				pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			if (null == pmOcShoppingpackgeDomain.getGoodsPmoney()) {
				pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
			}

			// Line money is price times quantity. For example, a price of 2.50 and a quantity of 4
			// add 10.00. Weight is added as given, not multiplied by quantity.
			pmOcShoppingpackgeDomain.setGoodsMoney(pmOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

			pmOcShoppingpackgeDomain
					.setPricesetRefrice(pmOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
			pmOcShoppingpackgeDomain.setGoodsNum(pmOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
			pmOcShoppingpackgeDomain.setGoodsWeight(pmOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));

			// 加入总下单价
			if (null == ocShoppingGoodsDomain.getShoppingGoodsCheck() || 0 == ocShoppingGoodsDomain.getShoppingGoodsCheck().intValue()) {
				pmOcShoppingpackgeDomain.setSumMoney(pmOcShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
				pmOcShoppingpackgeDomain.setSumNum(pmOcShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
				pmOcShoppingpackgeDomain.setSumWeight(pmOcShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
				pmOcShoppingpackgeDomain.setSumRefMoney(pmOcShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
			}

			pmList.add(ocShoppingGoodsDomain);

			// A free or excluded item keeps whatever promotion list it already had.
			if (!zp && !zh) {
				ocShoppingGoodsDomain.setPmPromotionList(makePromotionList(pmPromotionInDomainList));
			}
		}
	}

	public String getRedisValue(String key) {
		final String redisValue = SupDisUtil.getMap("DdFalgSetting-key", key);
		return redisValue;
	} // 促销活动商品对象

	/**
	 * Returns null without a cache read when tenant, type or code is blank.
	 */
	public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode,
			String appmanageIcode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
				|| StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The cache field is tenant-type-code with the app code appended to both type and code,
		// e.g. "T1-typeA1-codeB1" for tenant T1, type "type", code "code" and app code "A1"/"B1"
		// pattern; a null app code is appended as the text "null".
		String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-")
				.concat(flagSettingCode + appmanageIcode);
		String value = getRedisValue(field);
		return value;
	}

	String CACHE_KEY_CFLOW = "ocProtCflow";

	public TypeBean getOcSetting(String shoppingType, String tenantCode) {

		TypeBean typeBean = null;
		// The flow setting is looked up per shopping type and tenant first, then falls back to the
		// "00000000" entry for the same shopping type.
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");

		}
		if (StringUtils.isNotBlank(json)) {
			OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					// The settings bean is parsed from the memo field of the cached flow record; a
					// blank memo leaves the result null.
					typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return typeBean;
	}

	/**
	 * True means promotions may be applied to the order.
	 */
	public boolean checkPm(TypeBean typeBean) {
		if (null == typeBean) {
			return true;
		}
		// Promotions apply when no setting exists or pmpay is blank or "0"; any other pmpay value
		// turns them off for that order.
		return StringUtils.isBlank(typeBean.getPmpay()) || "0".equals(typeBean.getPmpay());
	}

	/**
	 * Copies the cached flow settings onto each order, then applies promotions to its packages
	 * when checkPm allows; the input list is modified in place and returned.
	 */
	private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {

		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}

		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			TypeBean typeBean = getOcSetting(ocShoppingDomain.getShoppingType(), ocShoppingDomain.getTenantCode());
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
			// The order's channel code replaces the one in the check bean only for this tenant
			// code and only when the order has a channel code; the bean is shared, so the change
			// carries over to later orders in the list.
			if ("2020060600000001".equals(ocShoppingDomain.getTenantCode())
					&& StringUtils.isNotBlank(ocShoppingDomain.getChannelCode())) {
				pmCheckBean.setChannelCode(ocShoppingDomain.getChannelCode());
			}
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmGoodsStr" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
			// The payment settings are copied onto the order even when promotions are then skipped
			// for it.
			if (checkPm(typeBean)) {
				makePackgePmGoods(ocShoppingDomain.getShoppingpackageList(), ocShoppingDomain, pmCheckBean);
			}
		}
		return ocShoppingDomainList;
	}

	/**
	 * Applies promotions package by package; pmMap and the result list are shared across all
	 * packages of one order.
	 */
	private OcShoppingDomain makePackgePmGoods(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList,
			OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingpackgeDomainList) || null == ocShoppingDomain || null == pmCheckBean) {
			return null;
		}
		Map<String, OcShoppingpackgeDomain> pmMap = new HashMap<>();
		List<OcShoppingpackgeDomain> pmshoppingpackageList = new ArrayList<>();
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
			List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
			if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
				continue;
			}

			makePmGoods(ocShoppingpackgeDomain, ocShoppingDomain, pmMap, pmCheckBean, pmshoppingpackageList);
		}
		// The package list is replaced by the list the helper filled, so packages that contribute
		// nothing to it, including those without goods, are no longer on the order afterwards.
		ocShoppingDomain.setShoppingpackageList(pmshoppingpackageList);
		return ocShoppingDomain;
	}

	@Override
	public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(pmUserCouponList) || null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		List<PmUserCoupon> reList = new ArrayList<>();
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			// Only coupons whose calculation yields a value are kept; the original list objects
			// are reused, not copied.
			if (null != makePmUserCoup(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean)) {
				reList.add(pmUserCoupon);
			}
		}
		// An empty result is returned as null rather than an empty list, so callers must check for
		// null.
		if (ListUtil.isEmpty(reList)) {
			return null;
		}
		return reList;
	}

	/**
	 * Sums the matching goods into a calculation bean for the coupon's promotion and sets the
	 * coupon amount from it; returns null when no goods match or the threshold fails.
	 */
	private PmUserCoupon makePmUserCoup(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean ||  ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();
		if(StringUtils.isBlank(promotionCode)) {
			return null;
		}
		
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		
		List<PmContractGoodsDomain> avgList = new ArrayList<>();
		
       for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
           
           SkuBean skuBean =   makeSkuBean( pmCheckBean,pmContractGoodsDomain);
           if(null == skuBean) {
               continue;
           }
           
           makeCheckPm( skuBean , avgList  ,  pmCalcBeanMap  ,promotionCode ,""   ,pmContractGoodsDomain,  pmCheckBean);
           
        }
     // The map key is the promotion code plus "-" because makeCheckPm was called with an empty
     // second code, so any other suffix would miss the entry filled for this coupon.
     PmCalcBean pmCalcBean =   pmCalcBeanMap.get(promotionCode + "-");
     if (null == pmCalcBean) {
         logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null",promotionCode );
         return null;
     }
     // calBasePm returning null means the coupon's threshold is not met for these goods, and the
     // coupon is dropped from the result.
     if (null == calBasePm(pmCalcBean, false )) {
         logger.error("pm.PROMOTION.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
         return null;
     }
     // Both branches add the logistics money for discount type 4, so the coupon amount for that
     // type covers freight regardless of the promotion in-type.
     if ("0".equals(pmCalcBean.getPromotionInType())) {
         if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
             pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
         }
     } else {
         if (pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
             pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
         }
     }
	
     // The computed discount overwrites the coupon amount on the caller's object, so the returned
     // coupon carries the amount for this basket only.
     pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());

		return pmUserCoupon;
	}

	/**
	 * Keys range entries by SKU code; a later entry with the same SKU replaces an earlier one.
	 */
	private Map<String, PmPromotionRangelist> makeMap(List<PmPromotionRangelist> pmPromotionRangelistList) {
		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
			return null;
		}
		Map<String, PmPromotionRangelist> map = new HashMap<>();
		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
			map.put(pmPromotionRangelist.getSkuCode(), pmPromotionRangelist);
		}
		return map;
	}

	String api_code = "rs.resourceGoods.getResourceGoodsByCode";

	String api_update_code = "rs.resource.sendUpdateBatchSkuEdit";

	/**
	 * Removing a promotion from goods uses sale channel "0".
	 */
	@Override
	public String deleteUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}
		return updateRsGoods(tenantCode, promotionCode, "0");

	}

	@Override
	public String saveSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.null");
			return null;
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.s",promotionCode);

		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);

		PmPromotion pmPromotion = getPromotionModelByCode(map);

		if (null == pmPromotion) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.pmPromotion",map.toString());
			return null;
		}

		// 查询商品关联和目标关联
		pmPromotion.setPmPromotionRangeList(
				pmPromotionRangelistService.queryPromotionRangelistPage(map).getList());
		pmPromotion.setPmPromotionTargetList(
				pmPromotionTargetlistService.queryPromotionTargetlistPage(map).getList());

		// 获得列表数据
		List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
		Integer targetType = pmPromotion.getTargetType();
		List<PmPromotionTargetlist> pmPromotionTargetList = pmPromotion.getPmPromotionTargetList();
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();

		// 保存商品记录
		List<MpMpriceConfDomain> mpriceConfDomainList = new ArrayList<>();
		if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
			for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList) {
				MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
				mpMpriceConfDomain.setMpriceConfType("skuNo");
				// 获取商品价格
				BigDecimal decimal = pmPromotionRangelist.getDiscountAmount1();

				mpMpriceConfDomain.setMpriceConfValue(pmPromotionRangelist.getRangeCode());
				mpMpriceConfDomain.setMpriceConfPro("2");
				mpMpriceConfDomain.setMpriceConfPrice(decimal);
				mpMpriceConfDomain.setMpriceConfTerm("=");
				mpriceConfDomainList.add(mpMpriceConfDomain);
			}
		}

		mpMpriceDomain.setMpMpriceConfDomainList(mpriceConfDomainList);

		List<MpMpriceMemDomain> mpriceMemDomainList = new ArrayList<>();
		// Member restrictions are built only for target type 2; for other types the member list
		// stays empty.
		if (2 == targetType && ListUtil.isNotEmpty(pmPromotionTargetList)) {
			for (PmPromotionTargetlist pmPromotionTarget : pmPromotionTargetList) {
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
		mpMpriceDomain.setMpriceVer(1);
		mpMpriceDomain.setMpriceName("特价");
		// The header price and market price are fixed at 9999; the actual per-SKU price comes from
		// each range entry's discount amount 1.
		mpMpriceDomain.setMpricePrice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceMprice(BigDecimal.valueOf(9999));
		mpMpriceDomain.setMpriceVer(0);
		mpMpriceDomain.setMpriceType("1");
		mpMpriceDomain.setMpriceWeight(3);
		mpMpriceDomain.setMpriceEydate(pmPromotion.getPromotionEndtime());
		mpMpriceDomain.setMpriceSydate((pmPromotion.getPromotionBegintime()));
		mpMpriceDomain.setMpMpriceMemDomainList(mpriceMemDomainList);
		mpMpriceDomain.setMpriceOpcode(promotionCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
		
		// The reply is only logged, and "success" is returned whatever the remote service answers.
		String s = internalInvoke("mpr.mpMprice.saveAndUpdateMpMprice", paramMap);
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveSendMpMprice.s", s);
		return "success";
	}

	@Override
	public String deleteSendMpMprice(String tenantCode, String promotionCode) throws ApiException {

		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}

		return null;
	}

	/**
	 * Without a user session the bean carries only channel, app and tenant codes and no user bean.
	 */
	public PmCheckBean getPmCheckBean(String channelCode,String proappCode,String tenantCode,UmUserinfo userSession) {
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
		// The user's app code is taken from the channel code, not from the proappCode argument.
		userBean.setProappCode(pmCheckBean.getChannelCode());
		userBean.setTenantCode(pmCheckBean.getTenantCode());
		return pmCheckBean;
	}

	private String updateRsGoods(String tenantCode, String promotionCode, String saleChannel) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}

		// 查询促销活动
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);

		PmPromotion pmPromotion = getPromotionModelByCode(map);

		if (null == pmPromotion) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateRsGoods.pmPromotion",map.toString());
			return null;
		}
		
		// Only promotions with in-type "5" are pushed to goods; any other type ends here with null
		// and no remote call.
		if (!"5".equals(pmPromotion.getPromotionInType())) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateRsGoods.promotionInType",map.toString());
			return null;
		}

		// 查询商品关联
		QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService
				.queryPromotionRangelistPage(map);
		if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateRsGoods.rangelistQueryResult",map.toString());
			return null;
		}
		List<EditSkuDomain> editSkuDomainList = new ArrayList<>();
		for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setSkuNo(pmPromotionRangelist.getRangeCode());
			editSkuDomain.setChannelCode(pmPromotion.getChannelCode());
			editSkuDomain.setTenantCode(pmPromotion.getTenantCode());
			editSkuDomain.setMemberCode(pmPromotionRangelist.getMemberCode());
			editSkuDomain.setMemberCcode(pmPromotionRangelist.getPprlOpcode());
			// Sale channel "0" (removal) restores prices from discount amounts 3 and 4 and clears
			// the ginfo code; "1" writes the promotion price from amounts 1 and 3 plus the
			// promotion's start and end dates.
			if ("0".equals(saleChannel)) {
				editSkuDomain.setGinfoCode("");
				editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount3());
				editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount4());
			} else {
				editSkuDomain.setGoodsEdate(pmPromotion.getPromotionEndtime());
				editSkuDomain.setGoodsSdate(pmPromotion.getPromotionBegintime());
				editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
				editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount3());

				// The shop class entry is attached only when the promotion names a shop class
				// code, so goods keep their existing class otherwise.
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
			editSkuDomain.setSaleChannel(saleChannel);
			editSkuDomainList.add(editSkuDomain);
		}
		Map<String, Object> savemap = new HashMap<>();
		savemap.put("editSkuDomainList", JsonUtil.buildNormalBinder().toJson(editSkuDomainList));
		// The reply of the batch update is not inspected, so "success" only means the request was
		// sent.
		internalInvoke(api_update_code, savemap);

		return "success";
	}

	/**
	 * Applying a promotion to goods uses sale channel "1".
	 */
	@Override
	public String saveUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
			return null;
		}
		
		return updateRsGoods(tenantCode, promotionCode,"1");
		
	}

    @Override
    public String savePromotioneToGoods(String tenantCode, String promotionCode)throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode",promotionCode);
        PmPromotion pmPromotion = this.getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        // Only promotions whose in-type is "2" are pushed to the goods service; any other type
        // returns null without a save.
        if (!"2".equals(pmPromotion.getPromotionInType())) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.promotionInType", map.toString());
            return null;
        }
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.rangelistQueryResult", map.toString());
            return null;
        }
        // The rangelist map is built once and passed to makeGoodsDomain for every goods code in
        // the loop.
        Map<String, PmPromotionRangelist> rangelistmap = makeMap(rangelistQueryResult.getList());
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        List<String> doneGoodsCodes = new ArrayList<>();
        String goodsType = "";
        for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
            String goodsCode = pmPromotionRangelist.getGoodsCode();
            // Each goods is built once; all of its range skus are taken on that first pass.
            if (doneGoodsCodes.contains(goodsCode)) {
                continue;
            }
            doneGoodsCodes.add(goodsCode);
            RsResourceGoodsDomain rsResourceGoodsDomain = makeGoodsDomain(map, pmPromotion, rangelistmap, goodsCode);
            if (null == rsResourceGoodsDomain) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
                continue;
            }
            // Only the last built goods domain's type is kept, so a mixed list passes one type to
            // updateSkuState.
            goodsType = rsResourceGoodsDomain.getGoodsType();
            goodsList.add(rsResourceGoodsDomain);
        }
        if (ListUtil.isEmpty(goodsList)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.goodsList.null", map.toString());
            return null;
        }
        Map<String, Object> savemap = new HashMap<>();
        savemap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
        // The batch save result is only logged; the method still returns "success" whatever the
        // goods service answers.
        String s = internalInvoke("rs.resource.sendSavePassResourceGoodsBatch", savemap);
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.s" + s, JsonUtil.buildNormalBinder().toJson(map));
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", pmPromotion.getPromotionCode());
        // For promotions with pbCode "0007", the saved goods' skus are taken off sale; the
        // matching delete path puts them back on sale.
        if ("0007".equals(pmPromotion.getPbCode())) {
            updateSkuState(rangelistQueryResult.getList(), goodsType, "rs.resource.sendUpdateSoldOutSku");
        }
        return "success";
    }

    @Override
    public String deletePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.promotionCode", promotionCode);
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> maps = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmPromotionRangelist> list = pmPromotionRangelistService.queryPromotionRangelistPage(map).getList();
        if (ListUtil.isEmpty(list)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.map:数据有误", map.toString());
            return null;
        }
        // Joins all range goods codes with commas, e.g. codes A, B, C become "A,B,C", to query the
        // goods created from this promotion.
        String goodsCode = "";
        for (PmPromotionRangelist pmPromotionRange : list) {
            if (StringUtils.isNotBlank(goodsCode)) {
                goodsCode = goodsCode.concat(",");
            }
            goodsCode = goodsCode.concat(pmPromotionRange.getGoodsCode());
        }
        maps.put("goodsCodeOld", goodsCode);
        // The goods are looked up by the promotion code as ginfoCode, which ties them to the goods
        // created by savePromotioneToGoods.
        maps.put("ginfoCode", promotionCode);
        maps.put("tenantCode", tenantCode);
        try{
            // Pauses before querying the goods service so records written by an earlier save can
            // be found; the interrupt is rethrown unchecked, so the caller gets a runtime failure
            // rather than an ApiException.
            Thread.sleep(3000);
        }catch (InterruptedException e){
            throw new RuntimeException(e);
        }
        QueryResult<RsResourceGoodsReDomain> queryResult = queryResourceGoodsPage(maps);
        List<RsResourceGoodsReDomain> queryResultList = queryResult.getList();
        // Finding no goods counts as a failure here and throws, unlike the other empty checks,
        // which return null.
        if (ListUtil.isEmpty(queryResultList) || queryResultList.size()==0) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据有误", maps);
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.queryResult:数据有误", JsonUtil.buildNormalBinder().toJson(queryResult));
            throw new ApiException("执行失败数据数据有误",JsonUtil.buildNormalBinder().toJson(maps));
        }
        List<Integer> goodsIdList = new ArrayList<>();
        String goodsType = "";
        // goodsType ends up as the type of the last returned goods record, and that value drives
        // the sku state update below.
        for (RsResourceGoodsReDomain rsResourceGoods : queryResult.getList()) {
            Integer goodsId = rsResourceGoods.getGoodsId();
            goodsType = rsResourceGoods.getGoodsType();
            goodsIdList.add(goodsId);
        }
        if (ListUtil.isEmpty(goodsIdList)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.goodsIdList.null:", maps);
            return null;
        }
        // A failed delete call is logged and returns null, so sku shelving is skipped when goods
        // removal fails.
        try {
            maps = new HashMap<>();
            maps.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIdList));
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.maps:", maps);
            getInternalRouter().inInvoke("rs.resource.sendDeleteResourceGoodsList", maps);
        } catch (Exception e) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:删除失败", maps.toString());
            return null;
        }
        // The promotion is read only after goods are deleted; if it is missing, the deletion
        // stands but skus are not shelved again.
        PmPromotion pmPromotion = this.getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        if ("0007".equals(pmPromotion.getPbCode())) {
            updateSkuState(list, goodsType, "rs.resource.sendUpdateShelveSku");
        }
        return "success";
    }

    /**
     * 查询商品中心商品分页
     */
    protected QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryResourceGoodsPage.param:", param);
        return sendReSupObject(apiCode, param,RsResourceGoodsReDomain.class);
    }
    /**
     * 进行Sku上下架处理，已处于目标状态的Sku跳过
     *
     * @param api 上架或下架接口
     */
    private void updateSkuState(List<PmPromotionRangelist> pmPromotionRangelistList, String goodsType, String api) {
        // The early return fires only when the list is empty and the goods type is not "26"; with
        // type "26" and an empty list, the get(0) below throws.
        if (ListUtil.isEmpty(pmPromotionRangelistList) && !"26".equals(goodsType)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.pmPromotionRangelistList is null", goodsType);
            return;
        }
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> skuMap = new HashMap<>();
        // The tenant code comes from the first range entry only, so every entry is treated as
        // belonging to that tenant.
        param.put("tenantCode", pmPromotionRangelistList.get(0).getTenantCode());
        for (PmPromotionRangelist promotionRangelist : pmPromotionRangelistList) {
            // The same param map is reused on each pass; the sku code is overwritten, then the map
            // is serialized again before the lookup.
            param.put("skuCode", promotionRangelist.getSkuCode());
            map.put("map", JsonUtil.buildNormalBinder().toJson(param));
            String skuStr = internalInvoke("rs.sku.getSkuByCode", map);
            if (StringUtils.isBlank(skuStr)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.skuStr is null", JsonUtil.buildNormalBinder().toJson(param));
                continue;
            }
            RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(skuStr, RsSku.class);
            if (rsSku == null) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.rsSku is null", skuStr);
                continue;
            }
            // Sold-out requests skip skus whose state is already 0 and shelve requests skip those
            // already at 1, so each sku is sent to the target api only when its state differs; any
            // other api value sends every sku found.
            if ("rs.resource.sendUpdateSoldOutSku".equals(api)){
                if ( 0 ==  rsSku.getDataOpbillstate() ) {
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.rsSku.getDataOpbillstate()商品已下架", promotionRangelist.getSkuCode());
                    continue;
                }
            }else if ("rs.resource.sendUpdateShelveSku".equals(api)){
                if ( 1 ==  rsSku.getDataOpbillstate() ) {
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.rsSku.getDataOpbillstate()商品已上架", promotionRangelist.getSkuCode());
                    continue;
                }
            }
            // skuMap is reused across passes and holds only skuId, so each call sends just the
            // current sku's id.
            skuMap.put("skuId", rsSku.getSkuId().toString());
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.internalInvoke",api+"——"+JsonUtil.buildNormalBinder().toJson(skuMap));
            internalInvoke(api, skuMap);
        }
    }

    /**
     * 更新该促销下的所有订单促销状态
     */
    @Override
    public String updateOrder(String tenantCode, String promotionCode) throws ApiException {
        return processingOrder(tenantCode, promotionCode, "success");
    }

    /**
     * 按状态类型调用订单处理
     */
    private String processingOrder(String tenantCode, String promotionCode, String type) {
        // Returns null only when both codes are blank; one blank code still queries coupons with
        // that empty value.
        if (StringUtils.isBlank(tenantCode) && StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        // Sends every user coupon of the promotion in one call; no coupons means no order update
        // and a null result.
        List<PmUserCoupon> pmUserCouponList = pmUserCouponService.queryUserCouponPage(map).getList();
        if (ListUtil.isEmpty(pmUserCouponList)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        // "success" sends the normal aggregation, "tgdelete" the CH end, and any other type the
        // abnormal end.
        if (("success").equals(type)) {
            this.getInternalRouter().inInvoke("oc.contractEngine.sendContractAgglomeration", param); //正常状态
        } else if ("tgdelete".equals(type)) {
            this.getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEndCH", param);
        } else {
            this.getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEnd", param);//异常状态
        }
        return "success";
    }

    //更新该促销下的所有订单促销异常状态
    @Override
    public String updateHandleOrder(String tenantCode, String promotionCode) throws ApiException {
        return processingOrder(tenantCode, promotionCode, "error");
    }

    @Override
    public String updateHandleOrderCH(String tenantCode, String promotionCode) throws ApiException {
        return processingOrder(tenantCode, promotionCode, "tgdelete");
    }

    @Override
    public String updateHandleOrderDel(String tenantCode, String promotionCode) throws ApiException {
        // Same guard and coupon lookup as processingOrder, but this always calls the delete end
        // api.
        if (StringUtils.isBlank(tenantCode) && StringUtils.isBlank(promotionCode)) {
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
        this.getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEndDel", param);//异常状态
        return "success";
    }

    private RsResourceGoodsDomain makeGoodsDomain(Map<String, Object> map, PmPromotion pmPromotion, Map<String, PmPromotionRangelist> rangelistmap, String goodsCode) {
        if (!StringUtils.isBlank(goodsCode)&&null != pmPromotion && null != map ) {
            String promotionCode = pmPromotion.getPromotionCode();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // Writes goodsCode into the caller's map, so the map is changed after the call.
            map.put("goodsCode",goodsCode);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) getForObject(api_code, RsResourceGoodsDomain.class, paramMap);
            // Returns null, and creates nothing, when the lookup gives no goods or the goods have
            // no SKUs. A goods whose SKUs all miss the range list still returns, with an empty SKU
            // list.
            if (null == rsResourceGoodsDomain||ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
                return null;
            }
            boolean lc=false;
            // lc is true only when the source goods has pricesetType "3". It switches the per-SKU
            // pricing branch below.
            if("3".equals(rsResourceGoodsDomain.getPricesetType())){
                lc=true;
            }
            BigDecimal pricesetNprice=rsResourceGoodsDomain.getPricesetNprice();
            String pbCode=pmPromotion.getPbCode();
            // Defaults apply to any pbCode not listed below: type "24", origin "21", empty
            // goodsProperty3.
            String goodsType="24";
            String goodsProperty3="";
            String goodsOrigin="21";
            //优惠劵
            if("0011".equals(pbCode)){
                goodsType="25";
                goodsProperty3=String.valueOf(pmPromotion.getCouponOnceNumso());
            }else if("0008".equals(pbCode)){
                goodsType="24";
                goodsProperty3=String.valueOf(pmPromotion.getCouponOnceNums());
                if("41".equals(rsResourceGoodsDomain.getGoodsType())){
                    goodsType="43";
                }
            }else if("0007".equals(pbCode)){
                goodsType="26";
                goodsOrigin="26";
                rsResourceGoodsDomain.setGoodsPro("26");
                if("41".equals(rsResourceGoodsDomain.getGoodsType())){
                    goodsType="42";
                }
            }
            // Runs after the pbCode branch, so goods type "60" overrides the goodsPro "26" set for
            // "0007".
            if("60".equals(rsResourceGoodsDomain.getGoodsType())){
                rsResourceGoodsDomain.setGoodsPro("60");
            }
            //供应商
            if(StringUtils.isNotBlank(pmPromotion.getMemberCcode())){
                rsResourceGoodsDomain.setMemberCcode(pmPromotion.getMemberCcode());
                rsResourceGoodsDomain.setMemberCname(pmPromotion.getMemberCname());
            }
            if("2021062400000001".equals(rsResourceGoodsDomain.getTenantCode())){
                rsResourceGoodsDomain.setGoodsWebremark(rsResourceGoodsDomain.getGinfoCode());
            }
            rsResourceGoodsDomain.setMemberCode(pmPromotion.getMemberCode());
            rsResourceGoodsDomain.setMemberName(pmPromotion.getMemberName());

            rsResourceGoodsDomain.setGoodsType(goodsType);
            rsResourceGoodsDomain.setGoodsOrigin(goodsOrigin);
            rsResourceGoodsDomain.setGoodsId(null);
            // The old goods code is saved before goodsCode is cleared. Nulling the id and code
            // makes the fetched goods be stored as a new record and not overwrite the source.
            rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsDomain.getGoodsCode());
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGinfoCode(promotionCode);
            rsResourceGoodsDomain.setGoodsThdate(pmPromotion.getPromotionBegintime());
            rsResourceGoodsDomain.setGoodsOdate(pmPromotion.getPromotionEndtime());
            rsResourceGoodsDomain.setDataState(null);
            rsResourceGoodsDomain.setDataOpbillstate(null);
            rsResourceGoodsDomain.setDataOpnextbillstate(null);
            //渠道
            rsResourceGoodsDomain.setGoodsClass(pmPromotion.getGoodsClass());
            // Stays null when the promotion has no pay time, and does not become the text "null".
            rsResourceGoodsDomain.setGoodsProperty4(null!=pmPromotion.getPromotionPaytime()?String.valueOf(pmPromotion.getPromotionPaytime()):null);
            rsResourceGoodsDomain.setGoodsProperty3(goodsProperty3);
            rsResourceGoodsDomain.setGoodsProperty(pmPromotion.getPromotionName());
            rsResourceGoodsDomain.setChannelCode(pmPromotion.getChannelCode());
            rsResourceGoodsDomain.setChannelName(pmPromotion.getChannelName());
            rsResourceGoodsDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
            rsResourceGoodsDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
            //价格
            rsResourceGoodsDomain.setPricesetMakeprice(pricesetNprice);
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
            List<RsSkuDomain> newrsSkuDomainList=new ArrayList<>();

            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // Each matched entry is removed from the caller's rangelistmap, so the map shrinks
                // as SKUs are consumed. SKUs with no range entry are dropped from the new goods. A
                // SKU code seen twice only matches the first time.
                PmPromotionRangelist  pmPromotionRangelist= rangelistmap.remove(rsSkuDomain.getSkuCode());
                if(null==pmPromotionRangelist){
                    continue;
                }
                rsSkuDomain.setPricesetBaseprice(pmPromotionRangelist.getDiscountAmount3());
               //成本价
                rsSkuDomain.setPricesetAsprice(pmPromotionRangelist.getDiscountAmount3());
                rsSkuDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
                rsSkuDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
                rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setSkuOdate(pmPromotion.getPromotionEndtime());
                // Keeps the source SKU code; it must run before the SKU code is nulled further
                // down.
                rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
                rsSkuDomain.setGinfoCode(promotionCode);
                rsSkuDomain.setDataOpbillstate(null);
                rsSkuDomain.setGoodsMinnum(new BigDecimal("1"));
                rsSkuDomain.setDataOpnextbillstate(null);
                // intValue() truncates the discount amount, so 3.7 becomes a quantity of 3 and 0.9
                // becomes 0.
                rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                // A zero quantity sets sale channel "9" on both the SKU and the whole goods. Any
                // non-zero quantity also fills weight, supply and ahnum below.
                if(pmPromotionRangelist.getDiscountAmount().intValue()==0){
                    rsResourceGoodsDomain.setSaleChannel("9");
                    rsSkuDomain.setSaleChannel("9");
                }
                if(0!=pmPromotionRangelist.getDiscountAmount().intValue()){
                    rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                    rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                    rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                }
                // The current SKU price is read into makeprice before it is overwritten. Reversing
                // these setters would store the promotion price as makeprice. With lc, refrice
                // moves to makeprice and nprice is forced to zero. Otherwise the old nprice moves
                // to makeprice.
                if(lc){
                    rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetRefrice());
                    //專繳價
                    rsSkuDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
                    rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
                }else{
                    rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
                    //活動價 ，网站售价
                    rsSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                }

                // Clearing ids here and in the child lists below makes every nested property,
                // file, relation and spec row be inserted as new rows.
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setSkuId(null);
                if(ListUtil.isNotEmpty(rsSkuDomain.getPropertiesList())){
                    for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
                        rsPropertiesValueDomain.setPropertiesValueId(null);
                        rsPropertiesValueDomain.setPropertiesValueCode(null);
                    }
                }
                if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                    for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                        rsGoodsFileDomain.setGoodsFileId(null);
                        rsGoodsFileDomain.setGoodsFileCode(null);
                    }
                }
                if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())){
                    for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                        rsGoodsRelDomain.setGoodsRelId(null);
                        rsGoodsRelDomain.setGoodsRelCode(null);
                    }
                }
                if(ListUtil.isNotEmpty(rsSkuDomain.getSpecList())){
                    for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
                        rsSpecValueDomain.setSpecValueId(null);
                        rsSpecValueDomain.setSpecValueCode(null);
                    }
                }
                newrsSkuDomainList.add(rsSkuDomain);
            }
            rsResourceGoodsDomain.setRsSkuDomainList(newrsSkuDomainList);
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())){
                for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                    rsGoodsFileDomain.setGoodsFileId(null);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                }
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
                for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsRelCode(null);
                }
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())){
                for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                    rsPropertiesValueDomain.setPropertiesValueId(null);
                    rsPropertiesValueDomain.setPropertiesValueCode(null);
                }
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
                for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                    rsSpecValueDomain.setSpecValueId(null);
                    rsSpecValueDomain.setSpecValueCode(null);
                }
            }

            return  rsResourceGoodsDomain;
        }
        return null;
    }
    /**
     * Delegates directly to checkPm with the same arguments.
     */
    @Override
    public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean){
      return   checkPm(pmPromotionInDomain,skuBean);
    }

    @Override
    public String saveCouponByOrderCallBack(String tenantCode,String promotionCode) throws ApiException {
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode->",promotionCode);
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.null");
        }

        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode");
        }
        String cacheKey = promotionCode+ "-" + tenantCode;
        // The same cache entry is read twice. The second copy is the template passed to saveCopy
        // for every target, while pmPromotionInDomain is reassigned in the loop.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        PmPromotionInDomain newPmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null==pmPromotionInDomain){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.sleep","\u7b49\u5f8530s");
            try {
                // Blocks this thread once for 30 s to give the cache time to be filled, then reads
                // again. Interruption is ignored and the retry still happens.
                Thread.sleep(30000L);
            } catch (InterruptedException e) {
            }
            // read the cache again after waiting
            pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
            newPmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        }
        if(null==pmPromotionInDomain){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.pmPromotionInDomain",cacheKey);
        }
        PmPromotion promotionByCode=getPromotionByCode(tenantCode,promotionCode);
        // Only send type 4 issues coupons here; any other type returns "success" without issuing.
        // A missing promotion falls through to the exception below.
        if(null!=promotionByCode&&4!=promotionByCode.getSendtype()){
            return "success";
        }
        if(null==promotionByCode||ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionByCode.TargetList",promotionCode);
        }
        logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================promotionByCode.getPmPromotionTargetList().size()->"+promotionByCode.getPmPromotionTargetList().size()+"=======================================");
        logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================promotionByCode.getPmPromotionTargetList()->"+JsonUtil.buildNonEmptyBinder().toJson(promotionByCode.getPmPromotionTargetList())+"=======================================");
        for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {
            OrderCallBackBean orderCallBackBean=new OrderCallBackBean();
            try {
                // A failed property copy is ignored, and the bean keeps whatever fields were
                // copied.
                BeanUtils.copyAllPropertys(orderCallBackBean,pmPromotionInDomain);
            } catch (Exception e) {
            }
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================\u6307\u5b9a\u5f00\u56e2\u4eba->"+pmPromotionTargetlist.getTargetCode()+"=======================================");
            orderCallBackBean.setMemberBcode(pmPromotionTargetlist.getTargetCode());
            int dr=1;
            // Always 1; each target gets one coupon and adds one to the send counts.
            int num=1*dr;
            String couponCode = null;
            // A null from saveCopy ends the whole call with null. Targets handled in earlier
            // iterations keep their coupons and counter updates.
            pmPromotionInDomain=saveCopy(newPmPromotionInDomain,orderCallBackBean);
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================pmPromotionInDomain->"+JsonUtil.buildNonEmptyBinder().toJson(pmPromotionInDomain)+"=======================================");
            if(null==pmPromotionInDomain){
                return  null;
            }
            orderCallBackBean.setPromotionCode(pmPromotionTargetlist.getPromotionCode());
            // A fresh code per target. It is also the key used below to find the coupon when
            // saveUser returns no code.
            orderCallBackBean.setContractBillcode(createUUIDString());
            couponCode=saveUser(orderCallBackBean,pmPromotionInDomain);
            // The send count is raised before the coupon code is checked, so it also counts a
            // coupon recovered by the query below.
            updateSendNum(tenantCode,promotionCode,num);
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================couponCode->"+couponCode+"=======================================");
            if(couponCode==null){ //如果前面发生异常情况，比如有可能造成发券了，但是网络等原因没有返回券信息，这里再次去获取
                Map<String, Object> map = new HashMap<>();
                map.put("usercouponOcode",orderCallBackBean.getContractBillcode());
                map.put("tenantCode",orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
                logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================qlist->"+JsonUtil.buildNonEmptyBinder().toJson(qlist)+"=======================================");
                if(null==qlist||ListUtil.isEmpty(qlist.getList())){//既查不到也没有发券，就真的是异常了，抛出异常
                    logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","\u6570\u636e\u5f02\u5e38");
                    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.list",map.toString());
                }
                // When several coupons carry this bill code, the first in the page is used.
                PmUserCoupon pmUserCoupon = qlist.getList().get(0);
                couponCode=pmUserCoupon.getUsercouponCode();
            }
            // A second counter update per target, separate from updateSendNum above.
            List<PmChannelsend> pmChannelsendList = updateSendNump(tenantCode,promotionCode,num);
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================pmChannelsendList->"+JsonUtil.buildNonEmptyBinder().toJson(pmChannelsendList)+"=======================================");
        }
        return "success";
    }

    @Override
    public Boolean checkPmSoByGoods(String skuNo, String userInfoCode, String tenantCode, String channelCode) throws ApiException {
        // Any blank sku, user or tenant gives false. A blank channelCode is still put into the
        // query as given.
        if(!StringUtils.isBlank(skuNo)&&!StringUtils.isBlank(userInfoCode)&&!StringUtils.isBlank(tenantCode)){
            Map<String,Object> map=new HashMap<>();
            map.put("dataState",1);
            map.put("pbCode","0022");
            map.put("channelCode",channelCode);
            map.put("tenantCode",tenantCode);
            // Only active promotions (dataState 1) of pbCode "0022" in the tenant are checked.
            QueryResult<PmPromotion> pmPromotionQueryResult = queryPromotionPage(map);
            if(null==pmPromotionQueryResult||ListUtil.isEmpty(pmPromotionQueryResult.getList())){
                return  false;
            }
            for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
                for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
                    if(pmPromotionRangelist.getRangeCode().equals(skuNo)){
                        // Target type 0 matches every user once the SKU is in range. Any other
                        // type needs the user code in the target list.
                        if(0==pmPromotion.getTargetType()){
                            return true;
                        }
                        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                            if(pmPromotionTargetlist.getTargetCode().equals(userInfoCode)){
                                return  true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * 校验数据
     * 修改方法
     */
    @Override
    public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain)throws ApiException{
    	 	
    	String msg = checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotionStr.checkPromotion", msg);
		}
		PmPromotion oldPmPromotion=getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
		if(null==oldPmPromotion){
			throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");	
		}
		PmPromotion pmPromotion=makePromotion(pmPromotionDomain,oldPmPromotion) ;
    	pmPromotion.setGmtModified(getSysDate());
    	String pbCode=pmPromotionDomain.getPbCode();
    	logger.error("pmPromotion"+JsonUtil.buildNormalBinder().toJson(pmPromotion));
    	// Base settings are looked up per promotion base code and tenant ("code-tenant"); priority
    	// and in-type come from here, not from the request.
    	PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
		if(null==pmPromotionBaseDomain){
			// fall back to the default tenant's base entry
			pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
		}
		// If neither tenant nor default entry exists, priority and in-type keep whatever
		// makePromotion produced.
		if(null!=pmPromotionBaseDomain){
			pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
		}
		logger.error("pmPromotion1"+JsonUtil.buildNormalBinder().toJson(pmPromotion));
    	// Target list is saved before the index rows are rebuilt, so the same promotion code links
    	// the target list and the rebuilt rows.
    	savePromotionReTargetList(pmPromotionDomain,pmPromotion.getPromotionCode());//真实客群
    	// Old rows are deleted before new ones are saved; reversing this would remove the rows
    	// just written.
    	delPromotionIn(pmPromotion);
    	savePromotionIn(pmPromotion);
    	List<PmPromotion> list = new ArrayList<PmPromotion>();;
		list.add(pmPromotion);	
		// Returns channel messages for this single edited promotion with action "edit".
		return buidPmChannelsend(list,"edit");
    }
    
    public void savePromotionReTargetList(PmPromotionDomain pmPromotionDomain,String promotionCode){
    	List<PmPromotionTargetlistDomain> targetlistDomainList=pmPromotionDomain.getPmPromotionTargetList();
		
		// A null or empty list leaves existing target rows untouched.
		if(null!=targetlistDomainList&&targetlistDomainList.size()>0){
			 for(PmPromotionTargetlistDomain targetlistDomain:targetlistDomainList){
				 // Every entry is overwritten with the caller's app, tenant, member and promotion
				 // code, so values sent per entry are ignored.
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
    	public void updateCancelNumsod(String tenantCode, String promotionCode,int num) {
        	// Blank tenant or code is a silent no-op, not an error.
        	if (StringUtils.isBlank(promotionCode)||  StringUtils.isBlank(tenantCode)) {
    			return ;
    		}
        	Map<String,Object> map = new HashMap<String,Object>();
        	map.put("tenantCode", tenantCode);
			map.put("promotionCode", promotionCode);
			map.put("couponOnceNumsod", num);
			int i=0;
			try {
				i=pmPromotionMapper.updateCancelNump(map);
			} catch (Exception e) {
				throw new ApiException(
						"pm.PROMOTION.PmPromotionServiceImpl.updateCancelNump.ex", e);
			}
			// Zero rows updated is only logged here, unlike updateUseNumsod which throws.
			if (i<=0) {
			    logger.error(
						"pm.PROMOTION.PmPromotionServiceImpl.updateCancelNumsod.null",map);			
			}
    	}
    
	@Override
	public void updateUseNumsod(String tenantCode, String promotionCode,int num) {
		if (StringUtils.isBlank(promotionCode)||  StringUtils.isBlank(tenantCode)) {
			return ;
		}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("couponOnceNumsod", num);
		int i=0;
		try {
			i=pmPromotionMapper.updateUseNum(map);
		} catch (Exception e) {
			throw new ApiException(
					"pm.PROMOTION.PmPromotionServiceImpl.updateUseNumsod.ex", e);
		}
		// Zero rows updated is treated as failure, so the caller's transaction can roll back.
		if (i<=0) {
		    throw new ApiException(
					"pm.PROMOTION.PmPromotionServiceImpl.updateUseNumsod.null", "修改失败");			
		}
	}
	@Override
	public int countPromotionByRangeCode(Map<String, Object> map) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.countPromotionByRangeCode.map", map.toString());
		// Any query failure is swallowed and reported as a count of 0, indistinguishable from no
		// matches.
		try {
			return pmPromotionMapper.countPromotion(map);
		} catch (Exception e) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
			return 0;
		}
	}
}
