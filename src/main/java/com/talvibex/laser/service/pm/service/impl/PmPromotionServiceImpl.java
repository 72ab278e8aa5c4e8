package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadService;
import com.talvibex.laser.service.pm.dao.PmPromotionDiscountlistMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionRangelistMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionSavgMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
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
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponService;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPollThread;
import com.talvibex.laser.service.pm.batchcoupon.PromotionInPollThread;
import com.talvibex.laser.service.pm.batchcoupon.PromotionInThreadService;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import java.util.concurrent.ThreadLocalRandom;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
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
import com.talvibex.laser.service.pm.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.google.common.collect.Lists;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmPromotionPro;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import java.math.RoundingMode;
import java.util.stream.Collectors;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.Set;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import org.apache.ibatis.annotations.Delete;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmBpmBean;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmInfoBpmBean;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPutThread;
import com.talvibex.laser.service.pm.batchcoupon.PromotionInPutThread;
import com.talvibex.laser.service.pm.enums.PbCodeEnum;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPutThread;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import java.util.Optional;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UmUserinfoQua;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.es.SendPutThread;
import java.text.DecimalFormat;
import com.talvibex.laser.service.pm.domain.OcCflowReDomain;
import com.talvibex.laser.service.pm.domain.TypeBean;
import java.util.UUID;
import com.talvibex.laser.service.pm.domain.UserPmInfoBpmBean;
import com.talvibex.laser.service.pm.domain.EditSkuDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceMemDomain;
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
 * Service for promotion rows and their state, issue counts and codes. Reads return null on
 * failure, while writes throw ApiException. Most helpers quietly do nothing when the key argument
 * is null or blank.
 */
public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
    private static final String SYS_CODE = "pm.PmPromotionServiceImpl";

    private static final Logger log = LoggerFactory.getLogger(PmPromotionServiceImpl.class);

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
    private PmPromotionSavgService pmPromotionSavgService;
    private PmPromotionProService pmPromotionProService;
    PmRsgiftService pmRsgiftService;
    PmUserCouponsendService pmUserCouponsendService;

    private PmPromotionDiscountlistMapper pmPromotionDiscountlistMapper;

    private PmPromotionRangelistMapper pmPromotionRangelistMapper;

    private PmPromotionSavgMapper pmPromotionSavgMapper;
    private static BatchLoadService batchLoadService;


    public PmPromotionProService getPmPromotionProService() {
        return pmPromotionProService;
    }

    public void setPmPromotionProService(PmPromotionProService pmPromotionProService) {
        this.pmPromotionProService = pmPromotionProService;
    }

    public PmPromotionSavgService getPmPromotionSavgService() {
        return pmPromotionSavgService;
    }

    public void setPmPromotionSavgService(PmPromotionSavgService pmPromotionSavgService) {
        this.pmPromotionSavgService = pmPromotionSavgService;
    }

    public void setPmRsgiftService(PmRsgiftService pmRsgiftService) {
        this.pmRsgiftService = pmRsgiftService;
    }

    public PmUserUsecouponService getPmUserUsecouponService() {
        return pmUserUsecouponService;
    }

    public void setPmUserUsecouponService(PmUserUsecouponService pmUserUsecouponService) {
        this.pmUserUsecouponService = pmUserUsecouponService;
    }

    /**
     * Looked up lazily from the application context when no setter has injected it. Later calls
     * reuse the cached instance.
     */
    public PmUserCouponsendService getPmUserCouponsendService() {
        if (null == pmUserCouponsendService) {
            pmUserCouponsendService = (PmUserCouponsendService) ApplicationContextUtil.getService("pmUserCouponsendService");
        }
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

    /**
     * Same lazy lookup as the coupon-send service: the context is only consulted while the field
     * is still null.
     */
    public PmUserCouponService getPmUserCouponService() {
        if (null == pmUserCouponService) {
            pmUserCouponService = (PmUserCouponService) ApplicationContextUtil.getService("pmUserCouponService");
        }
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

    public void setPmPromotionDiscountlistMapper(PmPromotionDiscountlistMapper pmPromotionDiscountlistMapper) {
        this.pmPromotionDiscountlistMapper = pmPromotionDiscountlistMapper;
    }

    public void setPmPromotionRangelistMapper(PmPromotionRangelistMapper pmPromotionRangelistMapper) {
        this.pmPromotionRangelistMapper = pmPromotionRangelistMapper;
    }

    public void setPmPromotionSavgMapper(PmPromotionSavgMapper pmPromotionSavgMapper) {
        this.pmPromotionSavgMapper = pmPromotionSavgMapper;
    }

    /**
     * Gives a new row's create time and modified time the same instant, because
     * setPromotionDefault reads it once and uses it for both.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise it returns the reasons joined
     * with ';', and callers treat any non-blank result as a rejection.
     */
    private String checkPromotion(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "参数为空";
        }
        String paramVerifyStr="";
        if (StringUtils.isBlank(pmPromotionDomain.getTenantCode())) {
            paramVerifyStr=paramVerifyStr+"TenantCode为空;";
        }


        return paramVerifyStr;
    }

    /**
     * Fills defaults on a new promotion before insert. Fields the caller has already set are kept,
     * except gmtModified, which is always overwritten.
     */
    private void setPromotionDefault(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return;
        }
        Date sysDate = this.getSysDate();

        if (null == pmPromotion.getDataState()) {
            // A new row with no explicit state starts in state -3.
            pmPromotion.setDataState(-3);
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
        if (StringUtils.isBlank(pmPromotion.getPromotionPcode())) {
            // "-1" is the parent code used when the promotion has no parent.
            pmPromotion.setPromotionPcode("-1");
        }
        if (StringUtils.isBlank(pmPromotion.getPromotionType())) {
            pmPromotion.setPromotionType("0");
        }
        // The channel code and the "ZC" suffix become part of the sequence key, so each channel,
        // and the ZC0001 variant of it, draws codes from its own counter. For example, channel
        // "C1" with pbCode ZC0001 uses key "promotionCodeC1ZC". A null channel code adds the text
        // "null" to the key.
        String zc="";
        if("ZC0001".equals(pmPromotion.getPbCode())){
            zc="ZC";
        }

        // The code is generated only when blank, so a caller-supplied promotion code is kept as
        // is.
        if (StringUtils.isBlank(pmPromotion.getPromotionCode())) {
            pmPromotion.setPromotionCode(this.getNo("0", "PmPromotion", "promotionCode"+pmPromotion.getChannelCode()+zc, pmPromotion.getTenantCode()));
        }

        if (StringUtils.isBlank(pmPromotion.getCouponBatch())) {
            pmPromotion.setCouponBatch(this.getNo("0", "PmPromotion", "couponBatch", pmPromotion.getTenantCode()));
        }

    }

    /**
     * Returns 0 when the mapper call fails, so 0 cannot be told apart from an empty table.
     */
    private int getPromotionMaxCode() {
        int maxCode = 0;
        try {
            maxCode = pmPromotionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionMaxCode", e);
        }
        return maxCode;
    }

    private void setPromotionUpdataDefault(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return;
        }
        pmPromotion.setGmtModified(this.getSysDate());
    }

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

    private void savePromotionModelSelective(PmPromotion pmPromotion) throws ApiException {
        if (null == pmPromotion) {
            return;
        }
        try {
            pmPromotionMapper.insertSelective(pmPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionModel.ex", e);
        }
    }
    /**
     * Empty or null lists are ignored and no insert is issued. One failure rolls up into a single
     * ApiException for the whole batch.
     */
    public void savePromotionBatchModel(List<PmPromotion> pmPromotionList) throws ApiException {
        if (null == pmPromotionList||pmPromotionList.isEmpty()) {
            return;
        }
        try {
            pmPromotionMapper.insertBatch(pmPromotionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a missing row and for a failed query.
     */
    private PmPromotion getPromotionModelById(Integer promotionId) {
        if (null == promotionId) {
            return null;
        }
        try {
            return pmPromotionMapper.selectByPrimaryKey(promotionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionModelById", e);
            return null;
        }
    }

    private PmPromotion getPromotionModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return pmPromotionMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows, or several rows for the same code, raise the
     * ".num" error.
     */
    private void delPromotionModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = pmPromotionMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.num");
        }
    }

    /**
     * Like the delete by code, this treats any count other than 1 as an error.
     */
    private void deletePromotionModel(Integer promotionId) throws ApiException {
        if (null == promotionId) {
            return;
        }
        int rows = 0;
        try {
            rows = pmPromotionMapper.deleteByPrimaryKey(promotionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.num");
        }
    }

    /**
     * This is a selective update, so null fields in the model leave their columns unchanged.
     * Exactly one row must change.
     */
    private void updatePromotionModel(PmPromotion pmPromotion) throws ApiException {
        if (null == pmPromotion) {
            return;
        }
        int rows = 0;
        try {
            rows = pmPromotionMapper.updateByPrimaryKeySelective(pmPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.num");
        }
    }

    /**
     * oldDataState goes to the mapper alongside the new state, so the state change is conditioned
     * on it. A row not in that state produces zero rows and the ".null" error. A null id or a null
     * new state is ignored without error.
     */
    private void updateStatePromotionModel(Integer promotionId, Integer dataState, Integer oldDataState, String upremark, String userCode, String userName, String userEname) throws ApiException {
        if (null == promotionId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("promotionId", promotionId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("promotionAuremark", upremark);
        paramMap.put("promotionAucode", userCode);
        paramMap.put("promotionAuname", userName);
        paramMap.put("userEname", userEname);
        this.logger.info("=========>", paramMap.toString());
        int rows = 0;
        try {
            rows = pmPromotionMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.null");
        }
    }
    /**
     * couponsend is passed as an increment to the issued count. Zero matched rows is reported as
     * "已发放完", so the mapper's condition is what decides when issuing is exhausted. A blank tenant
     * or promotion code returns without updating.
     */
    @Override
    public void updateSendNumPromotionModel(String tenantCode, String promotionCode,int couponsend) {
        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("promotionCode", promotionCode);
        paramMap.put("couponOnceNumd", couponsend);//已发放数量+
        int rows = 0;
        try {
            rows = pmPromotionMapper.updateSendNum(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.null", "已发放完");
        }
    }
    /**
     * Same contract as updateSendNumPromotionModel, but it goes through updateSendNump and the
     * couponOnceNump key. The error text includes the parameters.
     */
    public void updateSendNumPromotionpModel(String tenantCode, String promotionCode, int couponsend) {
        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("promotionCode", promotionCode);
        paramMap.put("couponOnceNump", couponsend);//已发放数量+
        int rows = 0;
        try {
            rows = pmPromotionMapper.updateSendNump(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.null", "已发放完" + paramMap.toString());
        }
    }
    /**
     * This state change is conditioned on the old state. It writes the "promotionState" key, not
     * "dataState". Zero matched rows throws, with the parameters in the message.
     */
    public void updateStatePromotionpModel(String tenantCode,String promotionCode,Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(promotionCode)) {
            return ;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return ;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("promotionCode", promotionCode);
        paramMap.put("promotionState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = pmPromotionMapper.updatePromotionState(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionState.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updatePromotionState.null", paramMap.toString());
        }
    }
    /**
     * A blank tenant code is still passed through to the mapper; only the promotion code and the
     * new state are required.
     */
    private void updateStatePromotionModelByCode(String tenantCode, String promotionCode, Integer dataState,Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(promotionCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("promotionCode", promotionCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            this.logger.error("updateStatePromotionModelByCode->dataState:"+dataState);
            this.logger.error("updateStatePromotionModelByCode->oldDataState:"+oldDataState);
            rows = pmPromotionMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.null");
        }
    }

    /**
     * Builds or refreshes a model from the domain. The caller's domain object is modified. Before
     * copying, null dataState, userCode and userName on the domain are filled from the existing
     * model, so the copy cannot blank those fields. Returns null if the copy fails.
     */
    private PmPromotion makePromotion(PmPromotionDomain pmPromotionDomain, PmPromotion pmPromotion) {
        if (null == pmPromotionDomain) {
            return null;
        }
        if (null == pmPromotion) {
            pmPromotion = new PmPromotion();
        }

        try {
            if(Objects.isNull(pmPromotionDomain.getDataState())) {
                pmPromotionDomain.setDataState(pmPromotion.getDataState());
            }
            if(Objects.isNull(pmPromotionDomain.getUserCode())) {
                pmPromotionDomain.setUserCode(pmPromotion.getUserCode());
            }
            if(Objects.isNull(pmPromotionDomain.getUserName())) {
                pmPromotionDomain.setUserName(pmPromotion.getUserName());
            }
            BeanUtils.copyAllPropertys(pmPromotion, pmPromotionDomain);
            // Applied again after the copy, so the model's state is always the value that was
            // resolved on the domain.
            pmPromotion.setDataState(pmPromotionDomain.getDataState());

            return pmPromotion;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotion", e);
            return null;
        }
    }

    /**
     * Returns null both for null input and for a failed property copy.
     */
    private PmPromotionReDomain makePmPromotionReDomain(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain = new PmPromotionReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionReDomain, pmPromotion);
            return pmPromotionReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionReDomain", e);
            return null;
        }
    }


    /**
     * Returns null on failure, which callers must tell apart from an empty result list.
     */
    private List<PmPromotion> queryPromotionModelPage(Map<String, Object> paramMap) {
        try {
            return pmPromotionMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionModel", e);
            return null;
        }
    }

    /**
     * Same failure contract as queryPromotionModelPage, but it uses the mapper's queryToDataStates
     * query. The log key is shared with that method.
     */
    private List<PmPromotion> queryPromotionModelPageToDataState(Map<String, Object> paramMap) {
        try {
            return pmPromotionMapper.queryToDataStates(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionModel", e);
            return null;
        }
    }



    /**
     * Returns 0 when the count query fails.
     */
    private int countPromotion(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = pmPromotionMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotion", e);
        }
        return count;
    }

    /**
     * Validates the domain, builds the model, and fills defaults without inserting it. The order
     * matters: defaults must run before the code is read. The generated promotion code is written
     * back to the domain so the caller can see it.
     */
    private PmPromotion createPmPromotion(PmPromotionDomain pmPromotionDomain) {
        String checkStr = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savePromotion.checkPromotion", checkStr);
        }
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, null);
        this.setPromotionDefault(pmPromotion);
        pmPromotionDomain.setPromotionCode(pmPromotion.getPromotionCode());
        return pmPromotion;
    }
//活动跟渠道同步服务


	@Override
	public List<PmChannelsend> savePromotionState(PmPromotionDomain pmPromotionDomain, Integer dataState)
			throws ApiException   {
		PmPromotion pmPromotion = createPmPromotion(pmPromotionDomain);
		pmPromotion.setDataState(dataState);
		String pbCode = pmPromotionDomain.getPbCode();
		
		// The base definition is looked up in the "pm-promotion-base" cache under
		// "pbCode-tenantCode"; for example, pbCode "ZC0001" with tenant "T1" gives the key
		// "ZC0001-T1".
		PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
		
		if(null == pmPromotionBaseDomain){
			// If there is no tenant-specific entry, the lookup retries under the same pbCode with
			// the "00000000" suffix. If that also misses, the promotion is saved without
			// promotionInType or pbName.
			pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
		}
		
		if(null != pmPromotionBaseDomain){
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
			pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
		}
		
		this.logger.info("pm.PmPromotionServiceImplsavePromotion-cach:", JsonUtil.buildNormalBinder().toJson(pmPromotionBaseDomain));
		
		// The model must be saved before the code is read back, because savePromotionModel is what
		// leaves promotionCode on the model. The related data and channel records below are keyed
		// by that code.
		this.savePromotionModel(pmPromotion);
		String promotionCode = pmPromotion.getPromotionCode();
		pmPromotionDomain.setPromotionCode(promotionCode);
		this.savePromotionReRelatedData(pmPromotionDomain, promotionCode);
		
		List<PmChannelsend> sendList = null;
		List<PmChannelsend> resendList = null;
		List<PmPromotion> list=new ArrayList<PmPromotion>();
		list.add(pmPromotion);

		// One "insert" channel-send record is built per saved promotion. sendList is still null
		// here, so the addAll below does not run.
		resendList = buidPmChannelsend(list, "insert");
		if(ListUtil.isNotEmpty(sendList)){
			resendList.addAll(sendList);
		}

		pmPromotionDomain.setPromotionCode(promotionCode);
		
		return resendList;
	}


	@Override
	public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException   {
		PmPromotion pmPromotion = createPmPromotion(pmPromotionDomain);
		
		String pbCode = pmPromotionDomain.getPbCode();
		
		PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
		
		if(null == pmPromotionBaseDomain){
			pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
		}
		
		// Same cache fallback as in savePromotionState, but the data state comes from
		// createPmPromotion instead of the caller.
		if(null != pmPromotionBaseDomain){
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
			pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
		}
		this.logger.info("pm.PmPromotionServiceImplsavePromotion-db:", JsonUtil.buildNormalBinder().toJson(pmPromotion));
		this.logger.info("pm.PmPromotionServiceImplsavePromotion-cach:", JsonUtil.buildNormalBinder().toJson(pmPromotionBaseDomain));
		
		this.savePromotionModel(pmPromotion);
		String promotionCode = pmPromotion.getPromotionCode();
		pmPromotionDomain.setPromotionCode(promotionCode);
		this.savePromotionReRelatedData(pmPromotionDomain, promotionCode);
		
		List<PmChannelsend> sendList = null;
		List<PmChannelsend> resendList = null;
		List<PmPromotion> list=new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		
		resendList = buidPmChannelsend(list, "insert");
		if(ListUtil.isNotEmpty(sendList)){
			resendList.addAll(sendList);
		}

		pmPromotionDomain.setPromotionCode(promotionCode);
		
		return resendList;
	}
	
	/**
	 * 批量填写渠道接口资源
	 * @param pmPromotionList
	 * @param dri
	 * @return
	 */
	private List<PmChannelsend> buidPmChannelsend(List<PmPromotion> pmPromotionList, String dri){
		// An empty or null input returns null, not an empty list. Callers that chain addAll on the
		// result must not pass an empty list.
		if(ListUtil.isEmpty(pmPromotionList)) return null;
		List<PmChannelsend> pmChannelsendList = new ArrayList<PmChannelsend>();
		List<PmChannelsendDomain> disChannelsendDomainList = new ArrayList<PmChannelsendDomain>();
		for (PmPromotion promotion:pmPromotionList) {
			PmChannelsendDomain pmChannelsendDomain = new PmChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getPromotionCode());
			pmChannelsendDomain.setChannelsendType("PmPromotion");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelCode(promotion.getChannelCode());
			pmChannelsendDomain.setMemberCode(promotion.getMemberCode());
			// The related data is loaded onto the promotion before it is serialised, so the JSON
			// sent to the channel includes it.
			getPromotionReRelatedData(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}

		// All records are saved in one batch call, and the saved list is what the caller receives.
		pmChannelsendList = pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	private static Object Loadlock = new Object();

	/**
	 * Lazily creates one process-wide BatchLoadService with 30 poll threads. The check and the
	 * creation share Loadlock, so concurrent callers cannot start two pools.
	 */
	public BatchLoadService getBatchLoadService() {
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				batchLoadService = new BatchLoadService((PmPromotionService) SpringApplicationContextUtil.getBean("pmPromotionService"));
				for(int i=0;i<30;i++){
					batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
				}
			}
			return batchLoadService;
		}

	}

	// 批量发券等等
	private static Object lock = new Object();

	private static BatchCouponService batchCouponService;

	/**
	 * Lazily creates one shared BatchCouponService with 10 poll threads, guarded by its own lock
	 * object.
	 */
	public BatchCouponService getBatchCouponService() {
		synchronized (lock) {
			if (null == batchCouponService) {
				batchCouponService = new BatchCouponService((PmPromotionService) SpringApplicationContextUtil.getBean("pmPromotionService"));
				for(int i=0;i<10;i++){
					batchCouponService.addPollPool(new BatchCouponPollThread(batchCouponService));
				}
			}
			return batchCouponService;
		}

	}

	private static Object PromotionInThreadServicelock = new Object();

	private static PromotionInThreadService promotionInThreadService;

	/**
	 * Lazily creates one shared PromotionInThreadService with 10 poll threads, guarded by its own
	 * lock object.
	 */
	public PromotionInThreadService getPromotionInThreadService() {
		synchronized (PromotionInThreadServicelock) {
			if (null == promotionInThreadService) {
				promotionInThreadService = new PromotionInThreadService((PmChannelsendBaseService) SpringApplicationContextUtil.getBean("pmChannelsendBaseService"));
				for(int i=0;i<10;i++){
					promotionInThreadService.addPollPool(new PromotionInPollThread(promotionInThreadService));
				}
			}
			return promotionInThreadService;
		}

	}

	/**
	 * 按活动状态推进活动并生成对应的渠道同步数据
	 *
	 * @param pmPromotion
	 * @return
	 */
	@Override
	public List<PmChannelsend> saveCouponBatch(PmPromotion pmPromotion) {
		if (null == pmPromotion) {
			return null;
		}
		Date nowDate = getSysDate();
		List<PmPromotion> pmPromotionList = new ArrayList<PmPromotion>();
		
		logger.info("pm.PmPromotionServiceImpl.saveCouponBatch.pmPromotion", JsonUtil.buildNormalBinder().toJson(pmPromotion));

		// State transitions handled here: 4 to 1 (start), 1 to 2 (end time), 1 to 6 (amount used
		// up), 3 to 6 (stop), and DEL to DELOK. Any other state, or a state-1 promotion that meets
		// neither end condition, returns null.
		if (PromotionConstants.DATA_STATE_4.intValue() == pmPromotion.getDataState().intValue()) {
			Date sdate = null;
			// For this one tenant, the start time is receiveStart, falling back to
			// promotionBegintime, and the show time is ignored.
			if (null != pmPromotion.getTenantCode() && "637597325632139282".equals(pmPromotion.getTenantCode())) {
				if (null != pmPromotion.getReceiveStart()) {
					sdate = pmPromotion.getReceiveStart();
				} else if (null != pmPromotion.getPromotionBegintime()) {
					sdate = pmPromotion.getPromotionBegintime();
				}
			} else if (null == pmPromotion.getPromotionShowstime() && null != pmPromotion.getReceiveStart()) {
				sdate = pmPromotion.getReceiveStart();
				if (null != pmPromotion.getPromotionBegintime()
						&& DateUtils.compareDate(pmPromotion.getReceiveStart(), pmPromotion.getPromotionBegintime()) <= 0) {
					sdate = pmPromotion.getPromotionBegintime();
				}
			} else if (null == pmPromotion.getPromotionShowstime() && null != pmPromotion.getPromotionBegintime()) {
				sdate = pmPromotion.getPromotionBegintime();
			} else if (null != pmPromotion.getPromotionShowstime()) {
				sdate = pmPromotion.getPromotionShowstime();
			}

			// 开始时间未到不进行自动发券
			if(null != sdate && DateUtils.compareDate(sdate, nowDate) < 0){
				// pmPromotionList is still empty here, so buidPmChannelsend returns null and the
				// promotion stays in state 4.
				return buidPmChannelsend(pmPromotionList, "approved");
			}
			
			// The state is updated by code from 4 to 1. The in-memory object is then set to match,
			// so the records built below carry state 1.
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
					PromotionConstants.DATA_STATE_1, PromotionConstants.DATA_STATE_4);
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
			// Promotions with pbCode "ZC0001" never get promotion-in rows, neither here nor on
			// removal below.
			if (!"ZC0001".equals(pmPromotion.getPbCode())) {
				savePromotionIn(pmPromotion);
			}

			pmPromotionList.add(pmPromotion);


			List<PmChannelsend> pmChannelsends = buidPmChannelsend(pmPromotionList, "up");
			// Both the "up" and "approved" records come from the same single-element list, so
			// neither call returns null.
			pmChannelsends.addAll(buidPmChannelsend(pmPromotionList, "approved"));
			return pmChannelsends;
		} else if (PromotionConstants.DATA_STATE_1.intValue() == pmPromotion.getDataState().intValue()) {
			// 按照活动结束时间判断
			if (Objects.nonNull(pmPromotion.getPromotionEndtime())
					&& DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate) >= 0) {
				List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
				updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_2,
						PromotionConstants.DATA_STATE_1);
				pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);

				pmPromotionList.add(pmPromotion);
				if (!"ZC0001".equals(pmPromotion.getPbCode())) {
					delPromotionIn(pmPromotion);
				}
				// After the promotion ends, the user coupons tied to this promotion are updated
				// through the coupon service.
				getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),
						pmPromotion.getPromotionCode());
				
				// A null promotionOkconf is treated as 0, so the "send" record is built only when
				// it is 1, promotionInType is "2" and promotionType is "1".
				if(null == pmPromotion.getPromotionOkconf()){
					pmPromotion.setPromotionOkconf(0);
				}
				if(1==pmPromotion.getPromotionOkconf() && "2".equals(pmPromotion.getPromotionInType()) && "1".equals(pmPromotion.getPromotionType())){
					List<PmPromotion> list=new ArrayList<PmPromotion>();
					list.add(pmPromotion);
					List<PmChannelsend> glist = buidPmChannelsend(list, "send");
					if(ListUtil.isNotEmpty(glist)){
						slist.addAll(glist);
					}
				}

				List<PmChannelsend> glist = buidPmChannelsend(pmPromotionList, "deleteop");
				if(ListUtil.isNotEmpty(glist)){
					slist.addAll(glist);
				}
				
				return slist;
			} else if (null != pmPromotion.getPromotionStop() && 0 == pmPromotion.getPromotionStop()
					&& null != pmPromotion.getPromotionPamt()
					&& pmPromotion.getPromotionPamt().compareTo(BigDecimal.ZERO) > 0) {
				// A missing used amount counts as zero, so the subtraction below has no null
				// operand.
				if(null == pmPromotion.getPromotionPuamt()){
					pmPromotion.setPromotionPuamt(BigDecimal.ZERO);
				}
				if (pmPromotion.getPromotionPamt().subtract(pmPromotion.getPromotionPuamt()).compareTo(BigDecimal.ZERO) <= 0) {
					pmPromotionList.add(pmPromotion);
					updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
							PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_1);
					
					if(null == pmPromotion.getPromotionOkconf()){
						pmPromotion.setPromotionOkconf(0);
					}
					List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
					if(1==pmPromotion.getPromotionOkconf() && "2".equals(pmPromotion.getPromotionInType()) && "1".equals(pmPromotion.getPromotionType())){
						List<PmPromotion> list=new ArrayList<PmPromotion>();
						list.add(pmPromotion);
						List<PmChannelsend> glist = buidPmChannelsend(list, "send");
						if(ListUtil.isNotEmpty(glist)){
							slist.addAll(glist);
						}
					}
					pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
					if (!"ZC0001".equals(pmPromotion.getPbCode())){
						delPromotionIn(pmPromotion);
					}
					getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),
							pmPromotion.getPromotionCode());

					// The "send" records built into slist are not part of the returned list; only
					// the "down" records are returned.
					return buidPmChannelsend(pmPromotionList, "down");
				}

			}
		} else if (PromotionConstants.DATA_STATE_3.intValue() == pmPromotion.getDataState().intValue()) {
			pmPromotionList.add(pmPromotion);

			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
					PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_3);
			
			if(null == pmPromotion.getPromotionOkconf()){
				pmPromotion.setPromotionOkconf(0);
			}
			List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
			if(1==pmPromotion.getPromotionOkconf() && "2".equals(pmPromotion.getPromotionInType()) && "1".equals(pmPromotion.getPromotionType())){
				List<PmPromotion> list=new ArrayList<PmPromotion>();
				list.add(pmPromotion);
				List<PmChannelsend> glist = buidPmChannelsend(list, "send");
				if(ListUtil.isNotEmpty(glist)){
					slist.addAll(glist);
				}
			}
			
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
			if (!"ZC0001".equals(pmPromotion.getPbCode())) {
				delPromotionIn(pmPromotion);
			}

			// A stopped promotion does not update user coupons, unlike the end-time and delete
			// paths.
			this.logger.info("pm.PmPromotionServiceImpl.saveCouponBatch", "终止活动不处理券");

			return buidPmChannelsend(pmPromotionList, "down");

		} else if (PromotionConstants.DATA_STATE_DEL.intValue() == pmPromotion.getDataState().intValue()) {
			pmPromotionList.add(pmPromotion);
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
					PromotionConstants.DATA_STATE_DELOK, PromotionConstants.DATA_STATE_DEL);

			pmPromotion.setDataState(PromotionConstants.DATA_STATE_DELOK);
			if (!"ZC0001".equals(pmPromotion.getPbCode())) {
				delPromotionIn(pmPromotion);
			}
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),
					pmPromotion.getPromotionCode());
			

			// A deleted promotion ends in DELOK and sends "deleteop", the same direction as an
			// ended one.
			return buidPmChannelsend(pmPromotionList, "deleteop");

		}
		return null;
	}


	/**
	 * 活动时间结束后处理后续数据
	 */
	@Override
	public List<PmChannelsend> saveCouponBatchTimeEnd(PmPromotionIn promotionIn) {
		if (null == promotionIn) {
			return null;
		}
		// For pbCode "0003" or "B0003" in state 6, the end-time handling is skipped.
		if (checkCoupDataStateFlag(promotionIn.getDataState(), promotionIn.getPbCode())) {
			return null;
		}
		Date nowDate = getSysDate();

		if(DateUtils.compareDate(promotionIn.getPromotionEndtime(), nowDate) >= 0){
			List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
			// The promotion is reloaded by tenant and code, and only the loaded copy is set to
			// state 2 before the promotion-in row is removed. No state update is written to the
			// store here.
			PmPromotion pmPromotion = getPromotionByCode(promotionIn.getTenantCode(), promotionIn.getPromotionCode());

			pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
			List<PmPromotion> pmPromotionList = new ArrayList<PmPromotion>();
			pmPromotionList.add(pmPromotion);
			delPromotionIn(pmPromotion);

			List<PmChannelsend> glist = buidPmChannelsend(pmPromotionList, "deleteop");
			if(ListUtil.isNotEmpty(glist)){
				slist.addAll(glist);
			}

			return slist;
		}
		return null;
	}

	private boolean checkCoupDataStateFlag(Integer dateState, String pbCode) {
		// This compares Integer references with ==, so the result depends on the boxed values
		// rather than a numeric comparison.
		if (PromotionConstants.DATA_STATE_6 == dateState && ("0003".equals(pbCode) || "B0003".equals(pbCode))) {
			return true;
		}
		return false;
	}
	/**
	 *  删除缓存
	 * @param pmPromotion
	 * @throws ApiException
	 */
	private void delPromotionIn(PmPromotion pmPromotion){
		if(null==pmPromotion){ return ;}
		if(StringUtils.isBlank(pmPromotion.getPbCode())){logger.error("pm.PmPromotionServiceImpl.delPromotionIn.PbCode" ); return ;}

		String cacheKey = pmPromotion.getPromotionCode()+"-" +pmPromotion.getTenantCode()	;					
		
		// The flag decides between deleting the promotion outright and keeping its row but marking
		// it state 6 in both cache and database.
		if(!checkCoupDataStateFlag(pmPromotion.getDataState(),pmPromotion.getPbCode())){
			pmPromotionInService.deletePromotionInByPromotionCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());//删除活动

			DisUtil.delMap("pm-promotion_condition", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_discount", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_discountlist", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_rangelist", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_targetlist", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_terminal", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_dis", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_mem", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_sup", new String[]{cacheKey});
			
			// Both entries are read after the map entries are gone but before their plain keys are
			// deleted below, since delGoodsCache needs them to find the goods caches to clear.
			List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-"+cacheKey, PmPromotionRangelist.class);
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);

			delGoodsCache(pmPromotionInDomain, pmPromotionRangelistList);
			
			DisUtil.del("pm-promotion_condition-"+cacheKey);
			DisUtil.del("pm-promotion_discount-"+cacheKey);
			DisUtil.del("pm-promotion_discountlist-"+cacheKey);
			DisUtil.del("pm-promotion_rangelist-"+cacheKey);
			DisUtil.del("pm-promotion_targetlist-"+cacheKey);
			DisUtil.del("pm-promotion_terminal-"+cacheKey);
			DisUtil.del("pm-promotion-"+cacheKey);
			DisUtil.del("pm-promotion_dis-"+cacheKey);
			DisUtil.del("pm-promotion_mem-"+cacheKey);
			DisUtil.del("pm-promotion_sup-"+cacheKey);
			
			DisUtil.delMap("cache_pm_key", new String[]{cacheKey});
			DisUtil.del(cacheKey);//删除分布式
		}else{
			PmPromotionInDomain promotionInDomain=getremotCacheObject("pm-promotion-"+cacheKey,PmPromotionInDomain.class);
			logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode.promotionInDomain" ,JsonUtil.buildNormalBinder().toJson(promotionInDomain));

			//活动缓存存在，修改缓存信息为无效状态
			if(null != promotionInDomain && null !=promotionInDomain.getPromotionInId()){
				// A cached copy is rewritten in place as state 6 instead of deleted, so readers
				// keep seeing the promotion but treat it as invalid.
				promotionInDomain.setDataState(PromotionConstants.DATA_STATE_6);
				DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(promotionInDomain));
				DisUtil.setVer("pm-promotion-"+cacheKey, JsonUtil.buildNormalBinder().toJson(promotionInDomain));
			}else {
				//活动缓存不存在，查询是否有数据库数据，如果有修改数据为失效状态，如果没有返回错误
				promotionInDomain = new PmPromotionInDomain();
				// Without a cached copy the database row is the only source; a missing row or
				// missing id aborts with ApiException instead of being skipped.
				PmPromotionIn promotionIn = pmPromotionInService.getPromotionInByPromotionCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
				logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode.promotionIn" ,JsonUtil.buildNormalBinder().toJson(promotionIn));
				//活动不存在,返回错误
				if (null == promotionIn) {
					logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode null","活动已结束");
					throw new ApiException("活动已结束");
				}
				//活动ID为空,返回错误
				if (null == promotionIn.getPromotionInId()) {
					logger.error("pm.PmPromotionServiceImpl.delPromotionIn.promotionIn.promotionInId","is null");
					throw new ApiException("活动信息有误");
				}
				promotionInDomain.setPromotionInId(promotionIn.getPromotionInId());
				promotionIn.setDataState(PromotionConstants.DATA_STATE_6);
				//把数据库数据设置为失效状态 ，并刷新缓存
				loadPromotionInDomain(promotionIn);
			}
			logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode.promotionInId" ,promotionInDomain.getPromotionInId());

			// Moves the row from state 1 to state 6 in the database; both branches above have set
			// promotionInId by this point.
			pmPromotionInService.updatePromotionInState(promotionInDomain.getPromotionInId(),PromotionConstants.DATA_STATE_6,PromotionConstants.DATA_STATE_1,null);

		}

		// List keys have the form tenant-type-member-channel-memberCcode, e.g. "T1-2-all-all-all"
		// when there are no member, channel or memberCcode values.
		String promotionInListKey =  pmPromotion.getTenantCode()+"-"+pmPromotion.getPromotionInType();
		String memberCcode = StringUtils.isBlank(pmPromotion.getMemberCcode()) ? "all" : pmPromotion.getMemberCcode();
		// Member-bound promotions (promotionMem 1) are listed once per member code, so each
		// member's list is cleaned. Any other value, or none, cleans only the shared "all" list.
		if(null!=pmPromotion.getPromotionMem()&&pmPromotion.getPromotionMem()==1){
			Map<String, Object>  map=new HashMap<String, Object>();
			map.put("tenantCode", pmPromotion.getTenantCode());
			map.put("promotionCode", pmPromotion.getPromotionCode());
			QueryResult<PmPromotionMem> qpomotionMemlList  = pmPromotionMemService.queryPromotionMemPage(map);
			if (null != qpomotionMemlList && ListUtil.isNotEmpty(qpomotionMemlList.getList())) {
				String pomotionMemStr = "";
				String channelCode="all";
				for(PmPromotionMem pmPromotionMem : qpomotionMemlList.getList()) {
					if(StringUtils.isNotBlank(pomotionMemStr)){
						pomotionMemStr += ",";
					}
					if (StringUtils.isNotBlank(pmPromotion.getChannelCode())) {
						channelCode = pmPromotion.getChannelCode();
					}
					pomotionMemStr += pmPromotionMem.getPpmemMemcode();
					// Channel code is the same for every member; it is filled in inside the loop
					// but does not change from one member to the next.
					delInCache(pmPromotion, promotionInListKey + "-"  + pmPromotionMem.getPpmemMemcode() + "-" + channelCode + "-" + memberCcode);
				}
			}
		}else{
			String channelCode = "all";
			if (StringUtils.isNotBlank(pmPromotion.getChannelCode())) {
				channelCode = pmPromotion.getChannelCode();
			}
			promotionInListKey += "-"  + "all" + "-" + channelCode + "-" + memberCcode;
			delInCache(pmPromotion, promotionInListKey);
		}
		
	}
	
	private static Object redislock = new Object();
		private void delInCache(PmPromotion pmPromotion,String promotionInListKey){
		
			if (null == pmPromotion || StringUtils.isBlank(promotionInListKey)) {
				return;
			}
			
			
			// One JVM-wide monitor serialises every cache-list rewrite in this process; the setnx
			// lock below covers other processes. Holding it across the retry sleeps means one
			// contended key stalls all callers here.
			synchronized (redislock) {
				delInCache(pmPromotion, promotionInListKey, 0);
			}
		
		}
		// 以 promotionInListKey 加分布式锁，取锁失败时随机等待后重试，最多重试 100 次
		private void delInCache(PmPromotion pmPromotion,String promotionInListKey,int c){
			
			if (null == pmPromotion || StringUtils.isBlank(promotionInListKey)) {
				return;
			}
			// The key itself is the lock, with a 2-second expiry so a crashed holder cannot block
			// the key for good. A rewrite slower than 2 seconds can lose the lock to another
			// writer.
			boolean flag=DisUtil.setnx(promotionInListKey, promotionInListKey,2);
			if(!flag){
				// The attempt count starts at 0, so this gives up after 101 failed attempts, each
				// followed by a random 100–499 ms wait, roughly 10 to 50 seconds in total.
				if(c==100){
					throw new ApiException("获取锁失败，数据回滚");
				}
				
				try {
					Thread.sleep(ThreadLocalRandom.current().nextLong(100, 500));
				} catch (InterruptedException e) {
					throw new ApiException("线程错误，数据回滚");
				}
				// The retry recurses instead of looping; at most 100 frames deep, which stays well
				// within the stack.
				delInCache(pmPromotion, promotionInListKey,c+1);
				
				return;
			}
			
			String json = DisUtil.getRemot("pm-promotionin-" + promotionInListKey);
			String listCodeStr = DisUtil.getRemot("pm-promotionin-code-" + promotionInListKey);
			List<PmPromotionInDomain> cacheinList = new ArrayList<>();
			if(StringUtils.isNotBlank(json)){
				List<PmPromotionInDomain> inList = JsonUtil.buildNormalBinder().getJsonToList(json, PmPromotionInDomain.class);
				if (ListUtil.isNotEmpty(inList)) {
				
					for (PmPromotionInDomain pmPromotionInDomain: inList) {
						// Every entry with this promotion code is dropped, duplicates included; an
						// entry with a null promotion code would throw here while the lock is
						// held.
						if(pmPromotionInDomain.getPromotionCode().equals(pmPromotion.getPromotionCode())){	
							continue;
						}
						cacheinList.add(pmPromotionInDomain);
					}
				}
			}
			
			List<String> inListCode = new ArrayList<>();
			if(StringUtils.isNotBlank(listCodeStr)){
				List<String> ainList = JsonUtil.buildNormalBinder().getJsonToList(listCodeStr, String.class);
				if (ListUtil.isNotEmpty(ainList)) {
				
					for (String s: ainList) {
						if(s.equals(pmPromotion.getPromotionCode())){	
							continue;
						}
						inListCode.add(s);
					}
				}
			}
			
			// The code list and the domain list are each written to both the versioned map and a
			// plain key, so readers of either form stop seeing this promotion.
			DisUtil.setMapVer("pm-promotionin-code", promotionInListKey, JsonUtil.buildNormalBinder().toJson(inListCode));
			DisUtil.setVer("pm-promotionin-code-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(inListCode));
			
			DisUtil.setMapVer("pm-promotionin", promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));
			DisUtil.set("pm-promotionin-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));	

		
			// The key is only removed from the cache_pmin_key index once no promotion is left
			// under it; the empty list is still written above.
			if (ListUtil.isEmpty(cacheinList)) {
				DisUtil.delMap("cache_pmin_key", new String[]{promotionInListKey});
			}
			//解锁
			DisUtil.del(promotionInListKey);
		}
		
	/**
	 * 保存
	 * 
	 * @param pmPromotion
	 * @return 返回缓存对象
	 */
	private PmPromotionInDomain savePromotionIn(PmPromotion pmPromotion)  {
		if(null==pmPromotion){ return null;}
		// Without a pbCode nothing is saved or cached, and callers get null just as when
		// pmPromotion is null or the copy fails.
		if(StringUtils.isBlank(pmPromotion.getPbCode())){ logger.error("pm.PmPromotionServiceImpl.savePromotionIn.PbCode" ); return null;}
		PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();
	
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			logger.error("pm.PmPromotionServiceImpl.savePromotionIn.e" ,e);
			return null;
		}
		pmPromotionInService.savePromotionIn(pmPromotionInDomain);
		// Refreshes the cache only after the row is saved, so the cached domain carries whatever
		// savePromotionIn set on it.
		loadInDomainCache(pmPromotionInDomain);
		
		return pmPromotionInDomain;
	}
	
	public static String NUMS_KEY = "PmPromotion-NUMS-";

    private void loadInDomainCache(PmPromotionInDomain pmPromotionInDomain){
        if(null==pmPromotionInDomain){
            return;
        }
        if(null == pmPromotionInDomain.getPromotionOrgin()){
            pmPromotionInDomain.setPromotionOrgin(0);
        }
        // Origin 2 promotions are never cached here; a missing origin is treated as 0 before this
        // check so the unboxing cannot fail.
        if(2 == pmPromotionInDomain.getPromotionOrgin().intValue()){
            return;
        }

        // Every cache entry for one promotion is keyed by promotion code plus tenant, e.g.
        // "P001-T01", so the same code under two tenants never collides.
        String cacheKey= pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();

        // A positive once-count marks the promotion as count-limited with flag "1" under the
        // "-key" entry; a zero or negative count writes "0". An unboxed null count would throw
        // here.
        if(pmPromotionInDomain.getCouponOnceNums()>0){
            DisUtil.set(NUMS_KEY+cacheKey+"-key","1");
            // The remaining count is seeded only when no value exists yet, so reloading an already
            // cached promotion keeps the running count instead of resetting it to the configured
            // total.
            Object obj = DisUtil.getObject(NUMS_KEY+cacheKey);
            if(null==obj){
                DisUtil.setObject(NUMS_KEY+cacheKey,pmPromotionInDomain.getCouponOnceNums().toString());
            }
        }else{
            DisUtil.set(NUMS_KEY+cacheKey+"-key","0");
        }

        // Same pattern for the amount budget, with a "pam-" prefix. The amount must be non-null
        // and above zero to count as limited; a value such as 500.00 is seeded as the string
        // "500.00".
        if(null!=pmPromotionInDomain.getPromotionPamt()&&pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO)>0){
            DisUtil.set(NUMS_KEY+"pam-"+cacheKey+"-pamtkey","1");
            Object obj = DisUtil.getObject(NUMS_KEY+"pam-"+cacheKey);
            if(null==obj){
                DisUtil.setObject(NUMS_KEY+"pam-"+cacheKey,pmPromotionInDomain.getPromotionPamt().toString());
            }
        }else{
            DisUtil.set(NUMS_KEY+"pam-"+cacheKey+"-pamtkey","0");
        }

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", pmPromotionInDomain.getTenantCode());
        map.put("promotionCode", pmPromotionInDomain.getPromotionCode());

        //参加条件
        QueryResult<PmPromotionCondition> qconditionList = pmPromotionConditionService.queryPromotionConditionPage(map);
        pmPromotionInDomain.setPmPromotionConditionList(qconditionList.getList());
        if( null != qconditionList && ListUtil.isNotEmpty(qconditionList.getList())){
            DisUtil.setMapVer("pm-promotion_condition",cacheKey,JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
            DisUtil.setVer("pm-promotion_condition-" + cacheKey,JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
        }

        // Discounts are fetched in ascending start order so that element 0, copied onto the domain
        // below, is the tier with the lowest start threshold.
        map.put("order", true);
        map.put("orderStr", "DISC_START asc");//返回排序
        QueryResult<PmPromotionDiscount> qdiscontList = pmPromotionDiscountService.queryPromotionDiscountPage(map);
        pmPromotionInDomain.setPmPromotionDiscountList(qdiscontList.getList());
        if( null != qdiscontList && ListUtil.isNotEmpty(qdiscontList.getList())){
            pmPromotionInDomain.setDiscType(qdiscontList.getList().get(0).getDiscType());
            pmPromotionInDomain.setDiscName(qdiscontList.getList().get(0).getDiscName());
            pmPromotionInDomain.setDiscAmount(qdiscontList.getList().get(0).getDiscAmount());
            pmPromotionInDomain.setDiscStart(qdiscontList.getList().get(0).getDiscStart());
            pmPromotionInDomain.setDiscEnd(qdiscontList.getList().get(0).getDiscEnd());

            DisUtil.setMapVer("pm-promotion_discount",cacheKey,JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
            DisUtil.setVer("pm-promotion_discount-" + cacheKey,JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));

            //逐个优惠查询优惠明细
            for(PmPromotionDiscount pmPromotionDiscount : qdiscontList.getList()){
                // The detail query reuses the shared map; ppdCode must be removed after each call
                // so it does not narrow the range, target, terminal, channel and member queries
                // that follow.
                map.put("ppdCode", pmPromotionDiscount.getPpdCode());
                QueryResult<PmPromotionDiscountlist> qlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
                map.remove("ppdCode");
                if( null != qlist && ListUtil.isNotEmpty(qlist.getList())){
                    String cke="";
                    // Discount details are cached per discount under
                    // "<promotion>-<tenant>-<ppdCode>", so each tier can be read without loading
                    // the others.
                    cke=cacheKey + "-"+pmPromotionDiscount.getPpdCode() ;
                    List<PmPromotionDiscountlist> alist = new ArrayList<>();
                    for(PmPromotionDiscountlist pmPromotionDiscountlist : qlist.getList()){
                        alist.add(pmPromotionDiscountlist);
                    }
                    pmPromotionDiscount.setPmPromotionDiscountlistList(alist);
                    DisUtil.setMapVer("pm-promotion_discountlist",cke,JsonUtil.buildNormalBinder().toJson(alist));
                    DisUtil.setVer("pm-promotion_discountlist-" + cke,JsonUtil.buildNormalBinder().toJson(alist));
                }
            }
        }

        // Ordering keys are dropped so the later queries use their default ordering.
        map.remove("order");
        map.remove("orderStr");

        //商品范围
        QueryResult<PmPromotionRangelist> qrangeList = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        pmPromotionInDomain.setPmPromotionRangelistList(qrangeList.getList());
        if( null != qdiscontList && ListUtil.isNotEmpty(qrangeList.getList())){
            String rangeCodeStr="";
            Map<String, String> rmap=new HashMap<String, String>();
            String key = "";
            for(PmPromotionRangelist pmPromotionRangelist : qrangeList.getList()){
                // A blank term defaults to "=", so rows without an explicit operator fall into the
                // equality group.
                if(StringUtils.isBlank(pmPromotionRangelist.getPprlTerm())){
                    pmPromotionRangelist.setPprlTerm("=");
                }

                // Range codes are grouped by "type-term" into pipe-delimited strings. Two rows of
                // type 1 with a blank term and codes A and B give {"1-=":"|A|B|"}, and a lookup
                // can then match "|A|" without hitting a longer code that contains A.
                key = pmPromotionRangelist.getPprlType()+"-"+ pmPromotionRangelist.getPprlTerm();
                rangeCodeStr=rmap.get(key);
                if(StringUtils.isBlank(rangeCodeStr)){
                    rangeCodeStr="|";
                }
                rangeCodeStr=rangeCodeStr+pmPromotionRangelist.getRangeCode()+"|";
                rmap.put(key, rangeCodeStr);
            }
            pmPromotionInDomain.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));

            DisUtil.setMapVer("pm-promotion_rangelist",cacheKey,JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
            DisUtil.setVer("pm-promotion_rangelist-" + cacheKey,JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
            //商品缓存
            uodateGoodsCache(pmPromotionInDomain,qrangeList.getList());
        }

        int targetType=pmPromotionInDomain.getTargetType();
        // Target type 0 skips the target lookup entirely, leaving targetCode unset.
        if(targetType !=PromotionConstants.TARGET_TYPE_0){
            //对象列表
            QueryResult<PmPromotionTargetlist> qtargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
            pmPromotionInDomain.setPmPromotionTargetlistList(qtargetList.getList());
            if( null != qtargetList && ListUtil.isNotEmpty(qtargetList.getList())){
                String targetStr="|";
                Map<String, String> rmap=new HashMap<String, String>();
                String key = "";
                for(PmPromotionTargetlist pmPromotionTargetlist : qtargetList.getList()){
                    if(StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())){
                        pmPromotionTargetlist.setPprlTerm("=");
                    }
                    // Targets use a fixed "0-" type prefix and group only by term, producing the
                    // same pipe-delimited JSON shape as the range codes.
                    key = "0-"+ pmPromotionTargetlist.getPprlTerm();
                    targetStr=rmap.get(key);
                    if(StringUtils.isBlank(targetStr)){
                        targetStr="|";
                    }
                    targetStr=targetStr+pmPromotionTargetlist.getTargetCode()+"|";
                    rmap.put(key, targetStr);
                }
                pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));

                pmPromotionInDomain.setPmPromotionTargetlistList(qtargetList.getList());


                DisUtil.setMapVer("pm-promotion_targetlist",cacheKey,JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
                DisUtil.setVer("pm-promotion_targetlist-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
                for(PmPromotionTargetlist pmPromotionTargetlist : qtargetList.getList()){
                    if(targetType==PromotionConstants.TARGET_TYPE_8 ){
                    }
                }
            }
        }

        //终端列表
        if(null!=pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer() ==1){
            QueryResult<PmPromotionTerminal> qterminalList = pmPromotionTerminalService.queryPromotionTerminalPage(map);
            pmPromotionInDomain.setPmPromotionTerminalList(qterminalList.getList());
            if( null != qterminalList && ListUtil.isNotEmpty(qterminalList.getList())){
                String terminalTypeStr="|";
                for(PmPromotionTerminal pmPromotionTerminal : qterminalList.getList()){
                    terminalTypeStr=terminalTypeStr+pmPromotionTerminal.getTerminalType()+"|";
                }
                pmPromotionInDomain.setPromotionTerstr(terminalTypeStr);
                DisUtil.setMapVer("pm-promotion_terminal",cacheKey,JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
                DisUtil.setVer("pm-promotion_terminal-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
            }
        }

        //渠道列表
        if(null!=pmPromotionInDomain.getPromotionDis() && pmPromotionInDomain.getPromotionDis() ==1){
            QueryResult<PmPromotionDis> qpromotionDisList = pmPromotionDisService.queryPromotionDisPage(map);
            pmPromotionInDomain.setPmPromotionDisList(qpromotionDisList.getList());
            if( null != qpromotionDisList && ListUtil.isNotEmpty(qpromotionDisList.getList())){
                String promotionDisStr="|";
                for(PmPromotionDis pmPromotionDis : qpromotionDisList.getList()){
                    promotionDisStr=promotionDisStr+pmPromotionDis.getChannelCode()+"|";
                }
                pmPromotionInDomain.setChannelDiscode(promotionDisStr);
                DisUtil.setMapVer("pm-promotion_dis",cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
                DisUtil.setVer("pm-promotion_dis-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
            }
        }

        //商家列表
        if(null!=pmPromotionInDomain.getPromotionSup() && pmPromotionInDomain.getPromotionSup() ==1){
            QueryResult<PmPromotionSup> qpromotionSupList = pmPromotionSupService.queryPromotionSupPage(map);
            if( null != qpromotionSupList && ListUtil.isNotEmpty(qpromotionSupList.getList())){
                String promotionSupStr="|";
                List<PmPromotionSupDomain> pmPromotionSupDomainList = new ArrayList<PmPromotionSupDomain>();
                for(PmPromotionSup pmPromotionSup : qpromotionSupList.getList()){
                    promotionSupStr=promotionSupStr+pmPromotionSup.getPpsupMemcode()+"|";

                    PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
                    try{
                        // A failed property copy is swallowed, so the supplier domain may be added
                        // with fields left unset rather than aborting the whole cache load.
                        BeanUtils.copyAllPropertys(pmPromotionSupDomain,pmPromotionSup);
                    }catch(Exception e){
                        //ignore
                    }

                    pmPromotionSupDomainList.add(pmPromotionSupDomain);
                }

                pmPromotionInDomain.setPpsupMemcode(promotionSupStr);
                pmPromotionInDomain.setPmPromotionSupList(pmPromotionSupDomainList);
                DisUtil.setMapVer("pm-promotion_sup",cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
                DisUtil.setVer("pm-promotion_sup-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
            }
        }

        //参加会员列表
        String promotionInListKey = pmPromotionInDomain.getTenantCode() + "-"+ pmPromotionInDomain.getPromotionInType();
        String memberCcode = StringUtils.isBlank(pmPromotionInDomain.getMemberCcode())?"all":pmPromotionInDomain.getMemberCcode();
        // With member restriction on, one list entry is written per member; otherwise a single
        // "all" entry is written. A restricted promotion with no members gets no list entry at
        // all.
        if (null != pmPromotionInDomain.getPromotionMem() && pmPromotionInDomain.getPromotionMem() == 1) {
            QueryResult<PmPromotionMem> qpomotionMemlList = pmPromotionMemService.queryPromotionMemPage(map);
            if (null != qpomotionMemlList && ListUtil.isNotEmpty(qpomotionMemlList.getList())) {
                String pomotionMemStr = "|";
                String channelCode="all";
                for (PmPromotionMem pmPromotionMem : qpomotionMemlList.getList()) {

                    // The channel does not depend on the member, so every member entry uses the
                    // same channel segment.
                    if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                        channelCode=pmPromotionInDomain.getChannelCode();
                    }
                    pomotionMemStr = pomotionMemStr + pmPromotionMem.getPpmemMemcode() + "|";
                    updateInListCache(pmPromotionInDomain, promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
                }
                pmPromotionInDomain.setPpmemMemcode(pomotionMemStr);
                DisUtil.setMapVer("pm-promotion_mem",cacheKey,JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
                DisUtil.setVer("pm-promotion_mem-"+cacheKey,JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
            }
        } else {
            String channelCode="all";
            if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                channelCode=pmPromotionInDomain.getChannelCode();
            }

            promotionInListKey = promotionInListKey+"-all-" + channelCode + "-"+ memberCcode;
            updateInListCache(pmPromotionInDomain, promotionInListKey);
        }
        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("promotionCode",pmPromotionInDomain.getPromotionCode());
        sendMap.put("tenantCode",pmPromotionInDomain.getTenantCode());
        sendMap.put("dataState",0);
        // Per-member usage counts for active send records (dataState 0) are written into a hash
        // keyed by the promotion's cache key, with the member code as the field and the count as a
        // string.
        List<Map<String, Object>> maps = getPmUserCouponsendService().queryPmGroupUsageStatistics(sendMap);
        if(ListUtil.isNotEmpty(maps)){
            for(Map<String, Object> objectMap :maps){
                Object memberBcode = objectMap.get("memberBcode");
                Object countNum = objectMap.get("countNum");
                DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode(),String.valueOf(memberBcode),String.valueOf(countNum));
            }
        }
        List<PmPtaskReDomain> pmPtaskList = pmPtaskService.queryPtaskReDomain(sendMap);
        if(null!=pmPtaskList&&ListUtil.isNotEmpty(pmPtaskList)){
            DisUtil.setMapVer("pm-promotion_ptask",cacheKey, JsonUtil.buildNormalBinder().toJson(pmPtaskList));
        }

        //优惠活动
        DisUtil.setMapVer("pm-promotion",cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        DisUtil.setVer("pm-promotion-"+cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        // This registry maps each cache key to its promotion entry name, so loaded promotions can
        // be listed from one hash.
        DisUtil.setMap("cache_pm_key",cacheKey,"pm-promotion-"+cacheKey);

        // These reads return values that are not used and change no state here.
        DisUtil.getMap("pm-promotion", cacheKey);
        DisUtil.get("pm-promotion-" + cacheKey);
        DisUtil.getMap("cache_pm_key", cacheKey);
    }

    /**
     * Range rows are sorted by range code in place, so goods cache updates always run in the same
     * order. A null range code throws during the sort.
     */
    private void sortPmPromotionRangelist(List<PmPromotionRangelist> pmPromotionRangelistList){
        if(ListUtil.isEmpty(pmPromotionRangelistList)){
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
     * One lock shared by all instances serialises goods cache writes and deletes, so an add and a
     * removal for overlapping goods cannot interleave.
     */
    private static Object glock = new Object();
    PmPtaskService pmPtaskService;
    /**
     * 更改商品缓存
     * @param pmPromotionRangelistList
     */
    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain ,List<PmPromotionRangelist> pmPromotionRangelistList){

        sortPmPromotionRangelist(pmPromotionRangelistList);

        synchronized (glock) {
            //全部商品
            if (PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())) {
                // The false/true argument on these calls selects removal or addition; the 0
                // argument is passed the same way on both paths.
                uodateGoodsCache(pmPromotionInDomain,null, 0,true);
            } else {
                if(ListUtil.isEmpty(pmPromotionRangelistList)){
                    return ;
                }
                for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
                    uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0,true);
                }
            }
        }
    }

    /**
     * This is the removal counterpart of the goods cache update. It returns early on a null
     * promotion or an empty range list, even for the all-goods range type.
     */
    private void delGoodsCache(PmPromotionInDomain pmPromotionInDomain,List<PmPromotionRangelist> pmPromotionRangelistList){
        if (null == pmPromotionInDomain || ListUtil.isEmpty(pmPromotionRangelistList)){
            return ;
        }

        sortPmPromotionRangelist(pmPromotionRangelistList);

        synchronized (glock) {
            //全部商品
            if (PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())) {
                uodateGoodsCache(pmPromotionInDomain,null, 0,false);
            } else {
                if(ListUtil.isEmpty(pmPromotionRangelistList)){
                    return ;
                }
                for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
                    uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0,false);
                }
            }
        }
    }
    /**
     * 更新商品在某个活动中的参与状态
     * @param pmPromotionInDomain 活动参与信息
     * @param pmPromotionRangelist 商品适用范围
     * @param c 重试次数
     * @param del 是否是删除标志
     */
    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain,PmPromotionRangelist pmPromotionRangelist,int c,boolean del){

        // A null participation record is a no-op and no lock is taken.
        if (null==pmPromotionInDomain){
            return;
        }
        //1、更新缓存无非是增加或者删除项目，所以没必要全部缓存
        String promotionInListKey="";
        //如果活动适用全部范围,缓存的key为RANGE_TYPE_0-all
        if (PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
            promotionInListKey=PromotionConstants.RANGE_TYPE_0+"-all";
        }else {
            promotionInListKey=PromotionConstants.RANGE_TYPE_0+"-"+pmPromotionRangelist.getRangeCode();
        }
        //加锁,更改缓存是同步的
        boolean flag= DisUtil.setnx("cache_goods-xh-"+promotionInListKey,promotionInListKey, 2);
        // The lock key lives for 2 seconds under setnx, so a holder that dies before the final del
        // only blocks other writers of this range until it expires.
        if (!flag){
            //加锁失败
            //当重试超过一定次数，就抛出异常
            if (c==100){
                throw new ApiException("获取锁失败，数据回滚");
            }
            //重新调起来
            try {
                // The random pause spreads competing retries apart, so callers that failed
                // together do not all retry at the same moment.
                Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
            } catch (InterruptedException e) {
                // Interruption is turned into an ApiException so the surrounding work is rolled
                // back rather than continuing without the lock.
                throw new ApiException("线程错误，数据回滚");
            }
            uodateGoodsCache(pmPromotionInDomain,pmPromotionRangelist,c+1,del);
            // This return keeps the failed attempt from falling through into the cache write after
            // the retry has already done it.
            return;

        }
        //如果不是删除商品，就更新key
        if(!del) {
            // The key is registered in the index map before the list is written, so the index also
            // covers keys whose list is still being built.
            DisUtil.setMap("cache_goods_key", promotionInListKey, "cache_goods-" + promotionInListKey);
        }
        //获取当前缓存中的
        String listStr=DisUtil.getRemot("cache_goods-"+promotionInListKey);
        List<PmPromotionInDomain> inList=null;
        // A cached value equal to the key itself is treated as holding no list, the same as a
        // blank value, and parsing is skipped.
        if (StringUtils.isNotBlank(listStr)&&!StringUtils.equals(listStr,promotionInListKey)) {
            inList =JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
        }
        if (null==inList){
            inList =new ArrayList<>();
        }
        if (del){
            if (ListUtil.isNotEmpty(inList)){
                List<PmPromotionInDomain> newinList =new ArrayList<>();
                for (PmPromotionInDomain pmPromotionInDomain2: inList){
                    // Deletion drops every entry with this promotion code, so duplicates of one
                    // promotion all go in one call.
                    if (!pmPromotionInDomain2.getPromotionCode().equals(pmPromotionInDomain.getPromotionCode())){
                        newinList.add(pmPromotionInDomain2);
                    }
                }
                inList=newinList;
            }
        }else{
            // Adding does not check for an existing entry, so calling it twice for the same
            // promotion leaves two copies in the list.
            inList.add(pmPromotionInDomain);
        }
        //更新排序
        sortPm(inList);

        // The list is written before the lock is deleted, so the next writer always reads this
        // write.
        DisUtil.set("cache_goods-"+promotionInListKey,JsonUtil.buildNormalBinder().toJson(inList));
        DisUtil.del("cache_goods-xh-"+promotionInListKey);
        //如果是删除key更新时候，就删除上面的
        if (del){
            // On delete the index entry is removed even when other promotions still remain in the
            // list.
            DisUtil.delMap("cache_goods_key",new String[]{promotionInListKey});
        }
    }


    public void setPmPtaskService(PmPtaskService pmPtaskService) {
        this.pmPtaskService = pmPtaskService;
    }

    /**
     * 更新promotionIn缓存
     * @param pmPromotionInDomain 某个活动自己本身信息，单体活动参与人信息里面的
     * @param promotionInListKey 活动选人范围
     */
    private void updateInListCache(PmPromotionInDomain pmPromotionInDomain,String promotionInListKey) {
        //进程内加锁
        synchronized (clock){
            updateInListCache(pmPromotionInDomain,promotionInListKey,1);
        }

    }
    /**
     * Shared by every instance of this class, which is why it must stay static.
     */
    private static Object clock = new Object();
    /**
     * 更新promotionIn缓存
     * @param pmPromotionInDomain 某个活动自己本身信息，单体活动参与人信息里面的
     * @param promotionInListKey 活动选人范围
     * @param c 递归次数
     */
    private void updateInListCache(PmPromotionInDomain pmPromotionInDomain,String promotionInListKey,Integer c) {
        if (null==pmPromotionInDomain||StringUtils.isBlank(promotionInListKey)){
            return;
        }

        //按数据状态判断是否跳过缓存更新
        if(checkCoupDataStateFlag(pmPromotionInDomain.getDataState(),pmPromotionInDomain.getPbCode())){
            return;
        }
        //加锁
        boolean flag= DisUtil.setnx(promotionInListKey,promotionInListKey, 2);
        if (!flag){
            //加锁失败
            //当重试超过一定次数，就抛出异常
            if (c==100){
                throw new ApiException("获取锁失败，数据回滚");
            }
            //重新调起来
            try {
                Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
            } catch (InterruptedException e) {
                throw new ApiException("线程错误，数据回滚");
            }
            // The synchronized block is still held during these retries, so other threads in this
            // JVM wait for the whole retry chain.
            updateInListCache(pmPromotionInDomain,promotionInListKey,c+1);
            return;

        }

        DisUtil.setMap("cache_pmin_key",promotionInListKey,"pm-promotionin-"+promotionInListKey);
        DisUtil.setMap("cache_pmin_key",promotionInListKey,"pm-promotionin-code-"+promotionInListKey);

        //获取当前缓存中的
        String listStr   = DisUtil.getRemot("pm-promotionin-"+promotionInListKey);
        String listCodeStr   = DisUtil.getRemot("pm-promotionin-code-"+promotionInListKey);
        List<PmPromotionInDomain> inList =new ArrayList<>();
        List<String> inListCode =new ArrayList<>();
        if (StringUtils.isNotBlank(listStr)) {
            List<PmPromotionInDomain>ainList =JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
            //缓存中的列表为空时直接加入该活动
            if (ListUtil.isEmpty(ainList)){

                inList.add(pmPromotionInDomain);

            }else{
                //遍历缓存中的列表,去掉同一活动同一租户的旧记录,确保只有一个该活动
                for (PmPromotionInDomain pmPromotionInDomain2: ainList){
                    // Entries are matched on promotion code plus tenant code, so the same
                    // promotion under another tenant stays in the list.
                    if (!(pmPromotionInDomain2.getPromotionCode()+"-"+pmPromotionInDomain2.getTenantCode()).equals(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode())){
                        inList.add(pmPromotionInDomain2);
                    }
                }
                //所有遍历完后,补充上该活动
                inList.add(pmPromotionInDomain);
            }
        }else{
            inList.add(pmPromotionInDomain);
        }
        if (StringUtils.isNotBlank(listCodeStr)) {
            List<String> ainList =JsonUtil.buildNormalBinder().getJsonToList(listCodeStr, String.class);
            if (ListUtil.isEmpty(ainList)){
                inListCode.add(pmPromotionInDomain.getPromotionCode());
            }else{
                for (String promotionCode: ainList){
                    // The code list matches on promotion code alone, unlike the object list, so
                    // one code appears at most once across tenants.
                    if (!promotionCode.equals(pmPromotionInDomain.getPromotionCode())){
                        inListCode.add(promotionCode);
                    }
                }
                inListCode.add(pmPromotionInDomain.getPromotionCode());
            }
        }else{
            inListCode.add(pmPromotionInDomain.getPromotionCode());
        }
        //更新排序
        sortPm(inList);

        // Each list is written both into a shared map under the range key and as its own key, so
        // readers of either form see the same content.
        DisUtil.setMapVer("pm-promotionin-code", promotionInListKey,JsonUtil.buildNormalBinder().toJson(inListCode));
        DisUtil.setVer("pm-promotionin-code-"+promotionInListKey,JsonUtil.buildNormalBinder().toJson(inListCode));

        DisUtil.setMapVer("pm-promotionin", promotionInListKey,JsonUtil.buildNormalBinder().toJson(inList));
        DisUtil.setVer("pm-promotionin-"+promotionInListKey,JsonUtil.buildNormalBinder().toJson(inList));
        // Released only after all four writes; an exception before this leaves the lock until its
        // 2 second expiry.
        DisUtil.del(promotionInListKey);


    }

    /**
     * 按活动的优先等级排序，数字小的靠前
     * @param inList 活动参与列表
     */
    private void sortPm(List<PmPromotionInDomain> inList) {
        // Empty or null lists are left as they are.
        if (ListUtil.isEmpty(inList)){
            return;
        }
        // Lower priority values sort first, for example priorities 3, 1, 2 become 1, 2, 3; the
        // sort is stable, so equal priorities keep their insertion order.
        Collections.sort(inList, new Comparator<PmPromotionInDomain>() {
            @Override
            public int compare(PmPromotionInDomain arg0, PmPromotionInDomain arg1) {
                // Priority is unboxed here, so an entry with null priority throws during the sort.
                if (arg0.getPriority()>arg1.getPriority()){
                    return 1;
                }else if(arg0.getPriority()<arg1.getPriority()){
                    return -1;
                }else {
                    return  arg0.getPriority().compareTo(arg0.getPriority());
                }

            }
        });
    }
    /**
     * 保存活动相关子表
     * @param promotionCode 活动编码
     */
    private void savePromotionReRelatedData(PmPromotionDomain pmPromotionDomain,String promotionCode){
        // A null promotion saves no child rows.
        if (null==pmPromotionDomain){
            return;
        }
        // The code is set on the parent first because the gift block below reads it from the
        // parent, not from the parameter.
        pmPromotionDomain.setPromotionCode(promotionCode);
        // 目标list 重整
        List<PmPromotionTargetlistDomain> targetlistDomainList =pmPromotionDomain.getPmPromotionTargetList();
        if (null!=targetlistDomainList && targetlistDomainList.size()>0){
            List<PmPromotionTargetlistDomain> targetlistDomainListinsert = new ArrayList<>();
            int i=0;
            for (PmPromotionTargetlistDomain targetlistDomain:targetlistDomainList){
                targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
                targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                // Id and code are cleared so each row is stored as a new record rather than
                // reusing values from the request.
                targetlistDomain.setPptlId(null);
                targetlistDomain.setPptlCode(null);
                targetlistDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                targetlistDomain.setPromotionCode(promotionCode);
                targetlistDomainListinsert.add(targetlistDomain);
                i++;
                //批量插入
                if (i%200!=0 && i !=targetlistDomainList.size()){
                    continue;
                }
                pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainListinsert);
                // The buffer is reused, so the batch call must be done with the list before clear
                // runs.
                targetlistDomainListinsert.clear();
            }
        }
        // 指定范围参与活动list 重整
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null!=rangelistDomainList && rangelistDomainList.size()>0){
            List<PmPromotionRangelistDomain> rangelistDomainListInsert = new ArrayList<>();
            int i=0;
            for (PmPromotionRangelistDomain rangelistDomain:rangelistDomainList){
                rangelistDomain.setPprlId(null);
                rangelistDomain.setPprlCode(null);
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(promotionCode);
                rangelistDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                rangelistDomainListInsert.add(rangelistDomain);
                i++;
                // Same 200-row batching as the target list; 200 exact rows give one batch because
                // the size check and the modulo both hit at 200.
                if (i%200!=0 && i !=rangelistDomainList.size()){
                    continue;
                }
                pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainListInsert);
                rangelistDomainListInsert.clear();
            }
        }
        // 终端参与信息 重整
        List<PmPromotionTerminalDomain> terminalDomainList = pmPromotionDomain.getPmPromotionTerminalList();
        if (null!=terminalDomainList && terminalDomainList.size()>0){
            for (PmPromotionTerminalDomain terminalDomain:terminalDomainList){
                terminalDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                terminalDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                terminalDomain.setMemberName(pmPromotionDomain.getMemberName());
                terminalDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                terminalDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                terminalDomain.setPptId(null);
                terminalDomain.setPptCode(null);
                terminalDomain.setPromotionCode(promotionCode);
            }
            // Terminals, conditions and the other child lists below are saved in a single batch
            // each, with no 200-row split.
            pmPromotionTerminalService.savePromotionTerminalBatch(terminalDomainList);
        }
        //活动适用条件 重整
        List<PmPromotionConditionDomain> conditionDomainList = pmPromotionDomain.getPmPromotionConditionList();
        if (null!=conditionDomainList && conditionDomainList.size()>0){
            for (PmPromotionConditionDomain conditionDomain:conditionDomainList){
                conditionDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                conditionDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                conditionDomain.setMemberName(pmPromotionDomain.getMemberName());
                conditionDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                conditionDomain.setChannelCode(pmPromotionDomain.getChannelCode());
                conditionDomain.setPpcId(null);
                conditionDomain.setPpcCode(null);
                conditionDomain.setPromotionCode(promotionCode);
            }
            pmPromotionConditionService.savePromotionConditionBatch(conditionDomainList);
        }
        //活动优惠 重整
        List<PmPromotionDiscountDomain> discountDomainList = pmPromotionDomain.getPmPromotionDiscountList();
        if (null!=discountDomainList && discountDomainList.size()>0){
            // Unlike most other child lists, discount rows do not take the channel code from the
            // parent.
            for (PmPromotionDiscountDomain discountDomain:discountDomainList){
                discountDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                discountDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                discountDomain.setMemberName(pmPromotionDomain.getMemberName());
                discountDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                discountDomain.setPpdId(null);
                discountDomain.setPpdCode(null);
                discountDomain.setPromotionCode(promotionCode);
            }
            pmPromotionDiscountService.savePromotionDiscountBatch(discountDomainList);
        }

        //处理活动分销方案
        List<PmPromotionDisDomain> pmPromotionDisList = pmPromotionDomain.getPmPromotionDisList();
        if(ListUtil.isNotEmpty(pmPromotionDisList)){
            for(PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisList){
                pmPromotionDisDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionDisDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionDisDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionDisDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionDisDomain.setPpdisId(null);
                pmPromotionDisDomain.setPpdisCode(null);
                pmPromotionDisDomain.setPromotionCode(promotionCode);
                pmPromotionDisDomain.setChannelCode(pmPromotionDomain.getChannelCode());
            }
            pmPromotionDisService.savePromotionDisBatch(pmPromotionDisList);
        }
        //处理活动会员约束
        List<PmPromotionMemDomain> pmPromotionMemList = pmPromotionDomain.getPmPromotionMemList();
        if(ListUtil.isNotEmpty(pmPromotionMemList)){
            for(PmPromotionMemDomain pmPromotionMemDomain : pmPromotionMemList){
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
        //处理活动供货单独结算
        List<PmPromotionSupDomain> pmPromotionSupList = pmPromotionDomain.getPmPromotionSupList();
        if(ListUtil.isNotEmpty(pmPromotionSupList)){
            for(PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupList){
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

        //业务专项活动 重整
        List<PmPromotionProDomain> pmPromotionProDomainList = pmPromotionDomain.getPmPromotionProDomainList();
        if (null!=pmPromotionProDomainList && pmPromotionProDomainList.size()>0){
            for (PmPromotionProDomain pmPromotionProDomain:pmPromotionProDomainList){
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

        //处理奖品
        if (null != pmPromotionDomain.getPmRsgiftDomain()){
            pmPromotionDomain.getPmRsgiftDomain().setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionCode(pmPromotionDomain.getPromotionCode());
            pmPromotionDomain.getPmRsgiftDomain().setPbCode(pmPromotionDomain.getPbCode());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionName(pmPromotionDomain.getPromotionName());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionOrgin(pmPromotionDomain.getPromotionOrgin());
            pmPromotionDomain.getPmRsgiftDomain().setPromotionType(pmPromotionDomain.getPromotionType());
            // Gift code and id are cleared so the gift is saved as a new record for this
            // promotion.
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftCode(null);
            pmPromotionDomain.getPmRsgiftDomain().setRsgiftId(null);
            pmRsgiftService.saveRsgift(pmPromotionDomain.getPmRsgiftDomain());
        }

        //活动Savg 重整
        List<PmPromotionSavgDomain> pmPromotionSavgDomainList = pmPromotionDomain.getPmPromotionSavgDomainList();
        // Savg rows are filled last and take the channel code like the range and target lists.
        if (ListUtil.isNotEmpty(pmPromotionSavgDomainList)){
            for (PmPromotionSavgDomain pmPromotionSavgDomain:pmPromotionSavgDomainList){
                pmPromotionSavgDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                pmPromotionSavgDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                pmPromotionSavgDomain.setMemberName(pmPromotionDomain.getMemberName());
                pmPromotionSavgDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                pmPromotionSavgDomain.setPromotionSavgId(null);
                pmPromotionSavgDomain.setPromotionSavgCode(null);
                pmPromotionSavgDomain.setPromotionCode(promotionCode);
                pmPromotionSavgDomain.setChannelCode(pmPromotionDomain.getChannelCode());
            }
            pmPromotionSavgService.savePromotionSavgBatch(pmPromotionSavgDomainList);
        }

    }
	
	/**
	 * Removes every child record keyed by tenant and promotion code across all eleven related
	 * services. A new child table must be added here too, or its rows outlive the promotion.
	 */
	private void delPromotionReRelatedData(String tenantCode, String promotionCode) {
		pmPromotionTargetlistService.deletePromotionTargetlistByCode(tenantCode, promotionCode);
		pmPromotionRangelistService.deletePromotionRangelistByCode(tenantCode, promotionCode);
		pmPromotionTerminalService.deletePromotionTerminalByCode(tenantCode, promotionCode);
		pmPromotionConditionService.deletePromotionConditionByCode(tenantCode, promotionCode);
		pmPromotionDiscountService.deletePromotionDiscountByCode(tenantCode, promotionCode);
		pmPromotionSavgService.deletePromotionSavglistByCode(tenantCode, promotionCode);
		pmPromotionDiscountlistService.deletePromotionDiscountlistByCode(tenantCode, promotionCode);
		pmPromotionDisService.deletePromotionDisByPromotionCode(tenantCode, promotionCode);
		pmPromotionMemService.deletePromotionMemByPromotionCode(tenantCode, promotionCode);
		pmPromotionSupService.deletePromotionSupByPromotionCode(tenantCode, promotionCode);
		pmPromotionProService.deletePromotionProByPromotionCode(tenantCode, promotionCode);
	}
	
	/**
	 * Loads every child collection onto the promotion in place. A null promotion is ignored. A
	 * query that returns null, or a null list, leaves that field as it was rather than clearing
	 * it.
	 */
	private void getPromotionReRelatedData(PmPromotion pmPromotion){
		if(null == pmPromotion) return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		Map<String,Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});		
		QueryResult<PmPromotionTargetlist> targetlistQueryResult =  pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
		if(null != targetlistQueryResult && null != targetlistQueryResult.getList()){
			pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
		}
		QueryResult<PmPromotionPro> pmPromotionProQueryResult =  pmPromotionProService.queryPromotionProPage(paramMap);
		if(null != pmPromotionProQueryResult && null != pmPromotionProQueryResult.getList()){
			pmPromotion.setPmPromotionProDomainList(pmPromotionProQueryResult.getList());
		}
		QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
		if(null != rangelistQueryResult && null != rangelistQueryResult.getList()){
			// The shared paramMap gains pprlCode for each range row. The key stays in the map
			// after the loop, so the queries below it also carry the last range's pprlCode.
			for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
				paramMap.put("pprlCode", pmPromotionRangelist.getPprlCode());
				QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
				if(ListUtil.isNotEmpty(pmPromotionSavgQueryResult.getList())){
					pmPromotionRangelist.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
				}
			}
			pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
		}
		QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService.queryPromotionTerminalPage(paramMap);
		if(null != terminalQueryResult && null != terminalQueryResult.getList()){
			pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
		}
		QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
		if(null != conditionQueryResult && null != conditionQueryResult.getList()){
			pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
		if(null != promotionDiscountResult && null != promotionDiscountResult.getList()){
			pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
			QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
			for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
				// ppdCode is added to the same shared map and is not removed here. It is therefore
				// still present in the member, dis and sup queries that follow.
				paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
				qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
				if(null !=qdiscountlist){
					pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
				}
			}			
		}
		QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
		if(null != memQueryResult && null != memQueryResult.getList()){
			pmPromotion.setPmPromotionMemList(memQueryResult.getList());
		}
		QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
		if(null != disQueryResult && null != disQueryResult.getList()){
			pmPromotion.setPmPromotionDisList(disQueryResult.getList());
		}
		QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
		if(null != supQueryResult && null != supQueryResult.getList()){
			pmPromotion.setPmPromotionSupList(supQueryResult.getList());
		}

		// The map is rebuilt from only promotionCode and tenantCode. This drops the pprlCode and
		// ppdCode keys added above, so this savg query is filtered by promotion alone. Reusing the
		// old map would narrow it to the last range and discount row.
		paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});
		logger.error("pm.PmPromotionServiceImpl.queryPromotionSavgPage param is ",JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
		if(null != pmPromotionSavgQueryResult && null != pmPromotionSavgQueryResult.getList()){
			pmPromotion.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
		}
	}
	
	/**
	 * A lighter loader than getPromotionReRelatedData. Each child list is fetched only when the
	 * promotion's own flags say it applies, which saves queries. Pro, terminal, dis and sup lists
	 * are never loaded here.
	 */
	private void getPromotionReRelatedDataCutDown(PmPromotion pmPromotion){
		if(null == pmPromotion) return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		Map<String,Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});		
		// With targetType 0 no target list is queried, and the field keeps whatever it held
		// before.
		if(0 != pmPromotion.getTargetType()){ //目标规格
			QueryResult<PmPromotionTargetlist> targetlistQueryResult =  pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
			if(null != targetlistQueryResult && null != targetlistQueryResult.getList()){
				pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
			}
		}
		// With rangeType 0 the range list is skipped. Range rows loaded here do not get their savg
		// sublists.
		if(0 != pmPromotion.getRangeType()){//范围规格
			QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
			if(null != rangelistQueryResult && null != rangelistQueryResult.getList()){
				pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
			}
		}
		QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
		if(null != conditionQueryResult && null != conditionQueryResult.getList()){
			pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
		if(null != promotionDiscountResult && null != promotionDiscountResult.getList()){
			pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
			QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
			// Per-discount lists are only fetched when pbCode is exactly "0001". For any other
			// code the discounts are attached without their discountlist children.
			if("0001".equals(pmPromotion.getPbCode()) ){
				for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
					paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
					qdiscountlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(paramMap);
					if(null !=qdiscountlist){
						pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
					}
				}
				// ppdCode is removed so that the member query below is not filtered by the last
				// discount's code.
				paramMap.remove("ppdCode");
			}					
		}
		// Member prices are loaded only when promotionMem is exactly 1.
		if(1 == pmPromotion.getPromotionMem()){//会员价格
			QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
			if(null != memQueryResult && null != memQueryResult.getList()){
				pmPromotion.setPmPromotionMemList(memQueryResult.getList());
			}
		}		
		// A fresh map again, so the savg query matches on promotion and tenant only.
		paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});
		QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
		if(null != pmPromotionSavgQueryResult && null != pmPromotionSavgQueryResult.getList()){
			pmPromotion.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
		}
	}
	
	/**
	 * Loads only the promotion-level savg list and leaves every other child field untouched.
	 */
	private void getPromotionReRelatedDataAvg(PmPromotion pmPromotion){
		if(null == pmPromotion) return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode = pmPromotion.getPromotionCode();
		Map<String,Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[] {promotionCode,tenantCode});		
		logger.error("pm.PmPromotionServiceImpl.queryPromotionSavgPage param is ",JsonUtil.buildNormalBinder().toJson(paramMap));
		QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult =  pmPromotionSavgService.queryPromotionSavgPage(paramMap);
		logger.error("pm.PmPromotionServiceImpl.queryPromotionSavgPage pmPromotionSavgQueryResult： "+JsonUtil.buildNormalBinder().toJson(pmPromotionSavgQueryResult));
		if(null != pmPromotionSavgQueryResult && null != pmPromotionSavgQueryResult.getList()){
			pmPromotion.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
		}
	}
	
	@Override
	public List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException {
		// A null or empty input returns null, not an empty list. Each domain is saved in order,
		// and the channel-send rows they produce are concatenated.
		if(null == pmPromotionDomainList || pmPromotionDomainList.isEmpty()) return null;
		List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
		for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
			List<PmChannelsend> pmChannelsendList = savePromotion(pmPromotionDomain);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}
	
	
	@Override
	public List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException {
		// Collects the channel-send rows from each distributor promotion saved, in input order.
		// Saves that return nothing are skipped.
		List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
		for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
			
			List<PmChannelsend> pmChannelsendList =savePromotion(disPmPromotionDomain);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}
	
    @Override
    public List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,
            String promotionAuremark, String promotionAucode, String promotionAuname) throws ApiException {
    	logger.info("=========>",promotionAuremark+"="+promotionId);
        // The promotion is read before the state update. Its getDataState therefore still holds
        // the previous state, which serves as the fallback for a null oldDataState below.
        PmPromotion pmPromotion = getPromotionModelById(promotionId);

        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
        String userEname = pmPromotion.getUserName();
        // The stored state changes before the send rows are built. If the update throws, nothing
        // is sent.
        updateStatePromotionModel( promotionId, dataState, oldDataState,promotionAuremark,promotionAucode,promotionAuname,userEname);
        if(null ==oldDataState){
        	oldDataState = pmPromotion.getDataState();
        }
        // The in-memory copy is moved to the new state so that saveCouponBatch works from the
        // updated promotion rather than the state read above.
        pmPromotion.setDataState(dataState);

		return saveSend(dataState, oldDataState, pmPromotion);
    }
    
    @Override
    public List<PmChannelsend> updatePromotionStateByCode(String tenantCode,String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
        // A blank tenant or promotion code returns null without touching storage. A code that
        // matches nothing throws instead.
        if(StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode) ) return null;
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);

        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionStateByCode.null", "数据为空");
        }
       
        // As in updatePromotionStateById, the record was read first, so a null oldDataState falls
        // back to the pre-update stored state.
        updateStatePromotionModelByCode( tenantCode, promotionCode,dataState,oldDataState);
        if(null ==oldDataState){
        	oldDataState = pmPromotion.getDataState();
        }
        pmPromotion.setDataState(dataState);
       
		return saveSend(dataState, oldDataState, pmPromotion);
    }


	@Override
	public List<PmChannelsend> updatePromotionStateNewByCode(String tenantCode,String promotionCode, Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(promotionCode)|| StringUtils.isBlank(tenantCode) ) return null;
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		PmPromotion pmPromotion = getPromotionModelByCode(map);

		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionStateNewByCode.null", "数据为空");
		}

		logger.error("updatePromotionStateNewByCode, tenantCode:" + tenantCode);
		logger.error("updatePromotionStateNewByCode, promotionCode:" + promotionCode);
		logger.error("updatePromotionStateNewByCode, dataState:" + dataState);
		logger.error("updatePromotionStateNewByCode, oldDataState:" + oldDataState);
		updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState);
		// An empty, non-null list signals that this path produced nothing to send.
		return Lists.newArrayList();
	}


	/**
	 * Only the promotion is passed on to saveCouponBatch, which builds the rows. The promotion
	 * already carries the new dataState.
	 */
	private List<PmChannelsend> saveSend(Integer dataState, Integer oldDataState, PmPromotion pmPromotion) {
        return saveCouponBatch(pmPromotion);
	}
    
    @Override
    public List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode,String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException {
        // Blank input, or no promotion with this old code, returns null. Otherwise every matching
        // promotion is updated in turn.
        if(StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(promotionOldcode) ) return null;
    	Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("tenantCode", tenantCode);
        parammap.put("promotionOldcode", promotionOldcode);
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(parammap);
        if(ListUtil.isEmpty(pmPromotionList)) return null;
        List<PmChannelsend> rePmChannelsendList = new ArrayList<>();
        for (PmPromotion pmPromotion : pmPromotionList) {
        	// Each promotion goes through the full by-code update. When oldDataState is null, each
        	// one falls back to its own stored state, not a shared value.
        	List<PmChannelsend> pmChannelsendList = updatePromotionStateByCode( tenantCode, pmPromotion.getPromotionCode(), dataState, oldDataState);
			if(ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
    }
    /**
     * Copies the range changes of a source promotion onto every promotion whose old code points to
     * it, and returns the channel-send records for each one.
     */
    @Override
    public List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmChannelsendlist.null");
            return null;
        }
        // The source promotion arrives as JSON in the send text; a null or unparsable result ends
        // the batch with null rather than an empty list.
        PmPromotion pmPromotion = (PmPromotion) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(), PmPromotion.class);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotion.null");
            return null;
        }
        Map<String,Object> parammap = new HashMap<>();
        parammap.put("tenantCode",pmPromotion.getTenantCode());
        // Selects the promotions derived from the source, matched by their old code, within the
        // same tenant.
        parammap.put("promotionOldcode",pmPromotion.getPromotionCode());
        List<PmPromotion> pmPromotionList =  queryPromotionModelPage(parammap);
        if(ListUtil.isEmpty(pmPromotionList)){
            logger.error("pm.PmPromotionServiceImpl.updateDisPromotionRangelistBatch.pmPromotionList.null");
            return null;
        }
        List<PmPromotionRangelistDomain> delPmPromotionRangeList = pmPromotion.getDelPmPromotionRangeList();
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        List<PmChannelsend> relist = new ArrayList<>();

        for(PmPromotion promotion : pmPromotionList){
            if (null != delPmPromotionRangeList && delPmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelistDomain rangelistDomain : delPmPromotionRangeList) {
                    // Deleted ranges are marked with state -1 by range code, because ids and codes
                    // on the derived promotion differ from the source.
                    pmPromotionRangelistService.updateStateByRangeCode(promotion.getTenantCode(),promotion.getPromotionCode(), rangelistDomain.getRangeCode(), -1);
                }
            }
            List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = new ArrayList<>();
            if (null != pmPromotionRangeList && pmPromotionRangeList.size() > 0) {
                for (PmPromotionRangelist rangelistDomain : pmPromotionRangeList) {
                    PmPromotionRangelistDomain promotionRangelistDomain = new PmPromotionRangelistDomain();
                    try {
                        // Copy failures are ignored; the fields set below are still written to the
                        // copy.
                        BeanUtils.copyAllPropertys(promotionRangelistDomain,rangelistDomain);
                    } catch (Exception e) {
                    }
                    // The id and code are cleared so the batch save creates new rows for the
                    // derived promotion instead of reusing the source keys.
                    promotionRangelistDomain.setPprlId(null);promotionRangelistDomain.setPprlCode(null);promotionRangelistDomain.setDataOpnextbillstate(0);
                    promotionRangelistDomain.setAppmanageIcode(promotion.getAppmanageIcode());
                    promotionRangelistDomain.setTenantCode(promotion.getTenantCode());
                    promotionRangelistDomain.setMemberName(promotion.getMemberName());
                    promotionRangelistDomain.setMemberCode(promotion.getMemberCode());
                    promotionRangelistDomain.setPromotionCode(promotion.getPromotionCode());
                    pmPromotionRangelistDomains.add(promotionRangelistDomain);
                }
                pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomains);
            }
            promotion.setDelPmPromotionRangeList(delPmPromotionRangeList);promotion.setPmPromotionRangeList(pmPromotionRangeList);
            List<PmPromotion> plist = new ArrayList<>();plist.add(promotion);
            List<PmChannelsend> list;
            // Any deletion selects the "deleteGs" send type, even when ranges were also added;
            // otherwise "updataGs".
            if (ListUtil.isNotEmpty(delPmPromotionRangeList)) {
                list = buidPmChannelsend(plist, "deleteGs");
            }else {
                list = buidPmChannelsend(plist, "updataGs");
            }
            if(ListUtil.isNotEmpty(list)) {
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
        List<PmChannelsend> relist = new ArrayList<>();
        for (DisPmPromotionDomain disPmPromotionDomain : disPmPromotionDomainList) {
            List<PmChannelsend> list = updatePromotion(disPmPromotionDomain);
            if(ListUtil.isNotEmpty(list)) {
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
        List<PmPromotionRangelistDomain> delrangelistDomainList = pmPromotionDomain.getDelPmPromotionRangeList();
        // Removed ranges are marked -1 by their own id; here the ids belong to this promotion,
        // unlike the derived-copy path above.
        if (null != delrangelistDomainList && delrangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : delrangelistDomainList) {
                pmPromotionRangelistService.updatePromotionRangelistState(rangelistDomain.getPprlId(),-1,null);
            }
        }
        List<PmPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getPmPromotionRangeList();
        if (null != rangelistDomainList && rangelistDomainList.size() > 0) {
            for (PmPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                rangelistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(pmPromotionDomain.getPromotionCode());
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(rangelistDomainList);
        }
        // The send record is built from a copy of the request domain, not from the stored row, so
        // it carries only the fields the caller sent.
        PmPromotion oldPmPromotion = new PmPromotion();
        try {
            BeanUtils.copyAllPropertys(oldPmPromotion,pmPromotionDomain);
        } catch (Exception e) {
        }
        List<PmPromotion> list = new ArrayList<>();
        list.add(oldPmPromotion);
        if (ListUtil.isNotEmpty(delrangelistDomainList)) {
            return buidPmChannelsend(list, "deleteGs");
        }else {
            return buidPmChannelsend(list, "updataGs");
        }
    }

    private void make(PmPromotion oldPmPromotion, List<PmPromotionRangelistDomain> rangelistDomainList) {
        if(null == oldPmPromotion || ListUtil.isEmpty(rangelistDomainList)){
            return;
        }
        List<PmPromotionRangelist> pmPromotionRangeList = new ArrayList<>();
        for(PmPromotionRangelistDomain pmPromotionRangelistDomain : rangelistDomainList){
            PmPromotionRangelist pmPromotionRangelist = new PmPromotionRangelist();
            pmPromotionRangeList.add(pmPromotionRangelist);
            try {
                BeanUtils.copyAllPropertys(pmPromotionRangelist,pmPromotionRangelistDomain);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {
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
        // The base definition is looked up per tenant first, then under the shared "00000000"
        // tenant key; if both are missing, the in-type is left unchanged.
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode+"-"+pmPromotionDomain.getTenantCode(),PmPromotionBaseDomain.class);
        if(null == pmPromotionBaseDomain){
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode+"-"+"00000000",PmPromotionBaseDomain.class);
        }
        if(null != pmPromotionBaseDomain){
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }
        // The model update runs first, then related data is deleted and saved again, so the
        // related rows always match the request rather than being merged with old ones.
        updatePromotionModel(pmPromotion);
        delPromotionReRelatedData(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());
        savePromotionReRelatedData(pmPromotionDomain,pmPromotion.getPromotionCode());
        List<PmPromotion> list = new ArrayList<>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "edit");
    }

    @Override
    public PmPromotion getPromotion(Integer promotionId) {

        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        // The related data is loaded into the same object; this assumes the id exists, since the
        // result is not checked for null here.
        getPromotionReRelatedData(pmPromotion);
        return pmPromotion;
    }

    @Override
    public PmPromotion getPromotionCutDown(Integer promotionId) {

        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        getPromotionReRelatedDataCutDown(pmPromotion);
        return pmPromotion;
    }

    @Override
    public List<PmChannelsend> deletePromotion(Integer promotionId) throws ApiException {
        // The row is read before deletion so the send record can still describe the deleted
        // promotion.
        PmPromotion pmPromotion = getPromotionModelById(promotionId);
        if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }

        deletePromotionModel(promotionId);
        List<PmPromotion> list = new ArrayList<>();
        list.add(pmPromotion);
        return buidPmChannelsend(list, "delete");
    }

    @Override
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map) {
        logger.info("pm.PmPromotionServiceImpl.queryPromotionPage.map:", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
        int count = countPromotion(map);
        // A zero count returns an empty result with no page tools set.
        if (count == 0) { return queryResult; }
        List<PmPromotion> pmPromotionList = queryPromotionModelPage(map);
        if(ListUtil.isEmpty(pmPromotionList)){
            return queryResult;
        }

        List<PmPromotion> newPmPromotionList = new ArrayList<>();

        // Each filter is on only when its key is present and non-blank; a key present with a null
        // value throws here, since toString is called on it.
        boolean regionCodeFlag = map.containsKey("regionCode") && StringUtils.isNotBlank(map.get("regionCode").toString());
        boolean provincialRegionCodeFlag = map.containsKey("provincialRegionCode") && StringUtils.isNotBlank(map.get("provincialRegionCode").toString());
        boolean userinfoCodeFlag = map.containsKey("userinfoCode") && StringUtils.isNotBlank(map.get("userinfoCode").toString());

        if(regionCodeFlag || provincialRegionCodeFlag || userinfoCodeFlag){
            // Keyed by promotion code; if two rows share a code the first one wins, so later
            // duplicates are dropped from the filtered result.
            Map<String, PmPromotion> promotionMap = pmPromotionList.stream().collect(Collectors.toMap(PmPromotion::getPromotionCode, s -> s, (k1, k2) -> k1));
            Map<String,Object> paramMap = new HashMap<>();
            // Codes still in this list after the loop below have no target rows at all and are
            // added back unfiltered.
            List<String> codeList = pmPromotionList.stream().map(PmPromotion::getPromotionCode).collect(Collectors.toList());
            // Target rows for every promotion on this page are fetched in one call, with the codes
            // joined by commas, e.g. "P1,P2,P3".
            paramMap.put("promotionCode",pmPromotionList.stream().map(PmPromotion::getPromotionCode).collect(Collectors.joining(",")));
            QueryResult<PmPromotionTargetlist> result = pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
            // If no promotion on the page has any target rows, nothing is added and the filtered
            // result is empty, even though the codes had no restrictions.
            if(result != null && ListUtil.isNotEmpty(result.getList())){
                Map<String, List<PmPromotionTargetlist>> targetMap = result.getList().stream().collect(Collectors.groupingBy(PmPromotionTargetlist::getPromotionCode));
                targetMap.keySet().forEach(key -> {
                    // Target rows are grouped by type so that each filter only applies when the
                    // promotion restricts that type; a promotion with no rows of a type passes
                    // that filter.
                    Map<String, List<PmPromotionTargetlist>> targetMap1 = targetMap.get(key).stream().collect(Collectors.groupingBy(PmPromotionTargetlist::getPptlType));
                    boolean addFlag = true;
                    // Excluded only when the promotion lists region targets and the requested
                    // region is not among them.
                    if(regionCodeFlag && targetMap1.containsKey("regionCode") && !targetMap1.get("regionCode").stream().map(PmPromotionTargetlist::getTargetCode).collect(Collectors.toList()).contains(map.get("regionCode").toString())){
                        addFlag = false;
                    }
                    if(provincialRegionCodeFlag && targetMap1.containsKey("provincialRegionCode") && !targetMap1.get("provincialRegionCode").stream().map(PmPromotionTargetlist::getTargetCode).collect(Collectors.toList()).contains(map.get("provincialRegionCode").toString())){
                        addFlag = false;
                    }
                    if(userinfoCodeFlag && targetMap1.containsKey("userinfoCode") && !targetMap1.get("userinfoCode").stream().map(PmPromotionTargetlist::getTargetCode).collect(Collectors.toList()).contains(map.get("userinfoCode").toString())){
                        addFlag = false;
                    }
                    if(addFlag){
                        newPmPromotionList.add(promotionMap.get(key));
                    }
                    // Removing the code marks the promotion as handled, so the add-back step below
                    // does not add it a second time.
                    codeList.remove(key);
                });
                if(ListUtil.isNotEmpty(codeList)){
                    codeList.forEach(c -> newPmPromotionList.add(promotionMap.get(c)));
                }
            }
        }else{
            newPmPromotionList.addAll(pmPromotionList);
        }
        PageTools pageTools = new PageTools();

        // The record count is the size of this filtered page, not the total from countPromotion,
        // so paging totals shrink when target filters drop rows.
        pageTools.setRecordCount(newPmPromotionList.size());
        queryResult.setPageTools(pageTools);

        if(ListUtil.isNotEmpty(newPmPromotionList)){
            // Only one enrichment runs, checked in this order: "list", then "child", then
            // "avgFlag"; the discount data is loaded only when no "list" key is present at all.
            if(StringUtils.isNotBlank((String) map.get("list"))){
                newPmPromotionList.forEach(this::getPromotionReRelatedData);
            }else if(StringUtils.isNotBlank((String) map.get("child"))){
                newPmPromotionList.forEach(promotion -> PmPromotionServiceImpl.this.getPromotionReRelatedClild(promotion, map));
            }else if(StringUtils.isNotBlank((String) map.get("avgFlag"))){
                newPmPromotionList.forEach(this::getPromotionReRelatedDataAvg);
            }else if(map.get("list") == null){
                newPmPromotionList.forEach(this::setFullDecrementData);
            }
        }
        queryResult.setList(newPmPromotionList);
        return queryResult;
    }

    /**
     * Attaches this promotion's discount tiers, scoped by tenant and promotion code, with the
     * start, end and amount values rounded to two places.
     */
    private void setFullDecrementData(PmPromotion pmPromotion) {
        String tenantCode = pmPromotion.getTenantCode();
        String promotionCode = pmPromotion.getPromotionCode();
        Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
        QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
        if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
            List<PmPromotionDiscount> pmPromotionDiscountList = promotionDiscountResult.getList();
            pmPromotionDiscountList.forEach(e ->{
                if(null != e.getDiscStart()){
                    // Amounts are rounded half-up to two decimals for display, e.g. 9.995 becomes
                    // 10.00 and 9.994 becomes 9.99.
                    e.setDiscStart(e.getDiscStart().setScale(2,RoundingMode.HALF_UP));
                }
                if(null != e.getDiscEnd()){
                    e.setDiscEnd(e.getDiscEnd().setScale(2,RoundingMode.HALF_UP));
                }
                if(null != e.getDiscAmount()){
                    e.setDiscAmount(e.getDiscAmount().setScale(2,RoundingMode.HALF_UP));
                }
            });
            pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
        }

    }
	/**
	 *
	 * 方法描述: 获取促销相关子表数据
	 * @param pmPromotion
	 * @param map
	 *
	 */
	private void getPromotionReRelatedClild(PmPromotion pmPromotion,Map<String, Object> map){
		// With no promotion or no flag map nothing is loaded and the promotion is left unchanged.
		if(null == pmPromotion || null == map)
			return;
		String tenantCode = pmPromotion.getTenantCode();
		String promotionCode =  pmPromotion.getPromotionCode();
		Map<String, Object> paramMap = this.getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode,tenantCode});
		//指定对象
		if(StringUtils.isNotBlank((String)map.get("rargetChild"))){
			QueryResult<PmPromotionTargetlist> targetlistQueryResult = pmPromotionTargetlistService.queryPromotionTargetlistPage(paramMap);
			if(null != targetlistQueryResult && null != targetlistQueryResult.getList())
				pmPromotion.setPmPromotionTargetList(targetlistQueryResult.getList());
		}
		//参与货品
		if(StringUtils.isNotBlank((String)map.get("proChild"))){
			QueryResult<PmPromotionPro> pmPromotionProQueryResult = pmPromotionProService.queryPromotionProPage(paramMap);
			if(null != pmPromotionProQueryResult && null != pmPromotionProQueryResult.getList())
				pmPromotion.setPmPromotionProDomainList(pmPromotionProQueryResult.getList());
		}
		//促销规则
		if (StringUtils.isNotBlank((String)map.get("rangeChild"))) {
			QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(paramMap);
			if (null != rangelistQueryResult && null != rangelistQueryResult.getList()) {
				for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()){
					// paramMap is shared across the child queries, so pprlCode stays in it after
					// this loop and is also sent to the later terminal, condition, discount,
					// member, dis and sup queries.
					paramMap.put("pprlCode", pmPromotionRangelist.getPprlCode());
					QueryResult<PmPromotionSavg> pmPromotionSavgQueryResult = pmPromotionSavgService.queryPromotionSavgPage(paramMap);
					// No null check on this result, unlike the other queries here; an empty savg
					// list leaves the range's list as it was.
					if (ListUtil.isNotEmpty(pmPromotionSavgQueryResult.getList())) {
						pmPromotionRangelist.setPmPromotionSavgList(pmPromotionSavgQueryResult.getList());
					}
				}
				pmPromotion.setPmPromotionRangeList(rangelistQueryResult.getList());
			}
		}
		//终端
		if (StringUtils.isNotBlank((String)map.get("terminalChild"))) {
			QueryResult<PmPromotionTerminal> terminalQueryResult = pmPromotionTerminalService.queryPromotionTerminalPage(paramMap);
			if (null != terminalQueryResult && null != terminalQueryResult.getList())
				pmPromotion.setPmPromotionTerminalList(terminalQueryResult.getList());
		}
		//公式条件
		if (StringUtils.isNotBlank((String)map.get("conditionChild"))) {
			QueryResult<PmPromotionCondition> conditionQueryResult = pmPromotionConditionService.queryPromotionConditionPage(paramMap);
			if (null != conditionQueryResult && null != conditionQueryResult.getList())
				pmPromotion.setPmPromotionConditionList(conditionQueryResult.getList());
		}
		//优惠列表查询
		if (StringUtils.isNotBlank((String)map.get("discountChild"))) {
			QueryResult<PmPromotionDiscount> promotionDiscountResult = pmPromotionDiscountService.queryPromotionDiscountPage(paramMap);
			if (null != promotionDiscountResult && null != promotionDiscountResult.getList()) {
				pmPromotion.setPmPromotionDiscountList(promotionDiscountResult.getList());
				//如果存在优惠列表,遍历
				QueryResult<PmPromotionDiscountlist> qdiscountlist = null;
				for (PmPromotionDiscount pmPromotionDiscount : promotionDiscountResult.getList()) {
					// ppdCode is written into the same shared paramMap each pass, so each
					// discountlist query sees the current discount's code and the later queries
					// see the last one.
					paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
					qdiscountlist = pmPromotionDiscountlistService
							.queryPromotionDiscountlistPage(paramMap);
					if (null != qdiscountlist)
						pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist.getList());
				}
			}
		}
		//会员
		if (StringUtils.isNotBlank((String)map.get("memChild"))) {
			QueryResult<PmPromotionMem> memQueryResult = pmPromotionMemService.queryPromotionMemPage(paramMap);
			if (null != memQueryResult && null != memQueryResult.getList())
				pmPromotion.setPmPromotionMemList(memQueryResult.getList());
		}
		//配送范围查询
		if (StringUtils.isNotBlank((String)map.get("disChild"))) {
			QueryResult<PmPromotionDis> disQueryResult = pmPromotionDisService.queryPromotionDisPage(paramMap);
			if (null != disQueryResult && null != disQueryResult.getList())
				pmPromotion.setPmPromotionDisList(disQueryResult.getList());
		}
		if (StringUtils.isNotBlank((String)map.get("supChild"))) {
			QueryResult<PmPromotionSup> supQueryResult = pmPromotionSupService.queryPromotionSupPage(paramMap);
			if (null != supQueryResult && null != supQueryResult.getList())
				pmPromotion.setPmPromotionSupList(supQueryResult.getList());
		}
	}
	/**
	 * 条件查询关联促销对象信息
	 * @param pmapPromotiontMap
	 * @return
	 */
	public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> pmapPromotiontMap)  {
		try {
			List<PmPromotion> pmPromotionList = pmPromotionMapper.queryRelationPromotionPage(pmapPromotiontMap);
			QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
			PageTools pageTools = new PageTools();
			// dataStateStr is added only after the list query has run, so it limits the count but
			// not the rows returned; the record count can differ from the list size.
			pmapPromotiontMap.put("dataStateStr", "1,4");
			pageTools.setRecordCount(countPromotion(pmapPromotiontMap));
			queryResult.setPageTools(pageTools);
			queryResult.setList(pmPromotionList);
			return queryResult;
		}catch (Exception e){
			this.logger.error("pm.PmPromotionServiceImpl.queryRelationPromotionPage", e);
		}
		return null;
	}

	/**
	 * 查询全部状态列表数据
	 * @param map
	 * @return
	 */
	public QueryResult<PmPromotion> queryPromotionPageToDataStates(Map<String, Object> map) {
		List<PmPromotion> pmPromotionList  = queryPromotionModelPageToDataState(map);
		QueryResult<PmPromotion> queryResult = new QueryResult<PmPromotion>();
		PageTools pageTools = new PageTools();
		// The count uses the same map as the page query, so it covers all matching rows, not just
		// this page.
		pageTools.setRecordCount(countPromotion(map));
		queryResult.setPageTools(pageTools);
		// Related data is loaded one promotion at a time, so each row costs its own child lookups.
		for(PmPromotion pmPromotion: pmPromotionList)
			getPromotionReRelatedData(pmPromotion);
		queryResult.setList(pmPromotionList);
		return queryResult;
	}

	public void updateEndTimeCoupon()  {
	}

	/**
	 *
	 * 方法描述: 退还已领取的数量
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 *
	 */
	@Override
	public void updateRecoverySendNum(String tenantCode, String promotionCode, int num) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("couponOnceNumd",num);
		int i = 0;
		try{
			i = pmPromotionMapper.updateRecoverySendNum(map);
		} catch (Exception e) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
		}
		// Zero affected rows is reported as "已发放完", so the In table and the caches stay untouched.
		if(i<=0){
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.null", "已发放完");
		}
		pmPromotionInService.updateRecoverySendNum(tenantCode,promotionCode,num);
		// Runs only after the database decrement affected at least one row, so the In record and
		// the caches are adjusted only when the main table accepted the return.
		String cacheKey = promotionCode+"-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
		if(null!=pmPromotionInDomain){
			// A cached entry with a null couponOnceNumd counts as zero, so the subtraction below
			// cannot unbox a null; it can then go negative, e.g. 0 - 3 = -3.
			if(null==pmPromotionInDomain.getCouponOnceNumd()){
				pmPromotionInDomain.setCouponOnceNumd(0);
			}
			pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd()-num);
			// Both cache forms, the "pm-promotion" map entry and the
			// "pm-promotion-<code>-<tenant>" key, are rewritten with the same JSON so readers of
			// either see the same count.
			DisUtil.setMapVer("pm-promotion",cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
			DisUtil.setVer("pm-promotion-" + cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}
	}
	/**
	 * 更新促销及其关联数据
	 * @param pmPromotionDomain
	 * @return
	 * @throws ApiException
	 */
	public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException  {
		//参数校验
		String pmes = this.checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(pmes)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.checkPromotion", pmes);
		}
		//查询是否存在
		PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
		if (null == oldPmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");
		}
		PmPromotion pmPromotion = this.makePromotion(pmPromotionDomain,oldPmPromotion);
		pmPromotion.setGmtModified(this.getSysDate());
		String pbCode = pmPromotionDomain.getPbCode();
		// Base data is looked up in the cache under "<pbCode>-<tenantCode>" first and then under
		// the shared tenant "00000000"; if neither is found, promotionInType is not set from base
		// data.
		PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain)DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(),PmPromotionBaseDomain.class);
		//为空时查公共租户的促销基础数据
		if(null==pmPromotionBaseDomain){
			pmPromotionBaseDomain  = (PmPromotionBaseDomain)DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000",PmPromotionBaseDomain.class);
		}
		if(null!=pmPromotionBaseDomain) {
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
		}

		// The main row is updated before the children are replaced, and children are deleted
		// before new ones are saved so no old rows stay mixed with new ones.
		this.updatePromotionModel(pmPromotion);
		//先删除促销的所有关联子表数据，然后保存
		this.delPromotionReRelatedData(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
		this.savePromotionReRelatedData(pmPromotionDomain, pmPromotion.getPromotionCode());
		//先删除促销In数据,再保存
		this.delPromotionIn(pmPromotion);
		this.savePromotionIn(pmPromotion);
		List<PmPromotion> list = new ArrayList<>();
		list.add(pmPromotion);
		// A single-element list is passed so the shared channel-send builder produces the "edit"
		// notices for this promotion.
		return buidPmChannelsend(list,"edit");
	}



	public void processDiscountInfo(PmPromotion pmPromotion, String tenantCode) {
		String strcon = DisUtil.get("pm-promotion_discount-" + pmPromotion.getPromotionCode() + "-" + tenantCode);
		// Discount data comes only from the cache; with no cached entry or an empty list, the
		// promotion's discount list is not changed.
		if (StringUtils.isBlank(strcon)) {
			return;
		}
		List<PmPromotionDiscount> pmPromotionDiscountList = JsonUtil.buildNormalBinder().getJsonToList(strcon, PmPromotionDiscount.class);
		if (ListUtil.isEmpty(pmPromotionDiscountList)) {
			return;
		}
		pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
		for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
			// The discountlist key uses the promotion's own tenantCode, while the discount key
			// above uses the tenantCode argument; both must match for the lists to attach.
			String cstr = DisUtil.get("pm-promotion_discountlist-" + pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode() + "-" + pmPromotionDiscount.getPpdCode());
			List<PmPromotionDiscountlist> promotionDiscountlists = null;
			if (StringUtils.isNotBlank(cstr))
				promotionDiscountlists = JsonUtil.buildNormalBinder()
						.getJsonToList(cstr, PmPromotionDiscountlist.class);
			// This branch has no body, so type-5 discounts are handled like the rest.
			if (pmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5 && ListUtil.isNotEmpty(promotionDiscountlists)) {
			}
			// A missing or blank cache entry sets the discount's list to null, replacing anything
			// it held before.
			pmPromotionDiscount
					.setPmPromotionDiscountlistList(promotionDiscountlists);
		}
	}

	//对优惠规则进行升序排列
	private void sortDiscountlists(List<PmPromotionDiscount> pmPromotionDiscountList) {
		if (ListUtil.isEmpty(pmPromotionDiscountList)) {
			return;
		}
		// The list is sorted in place by discStart, with null treated as zero; for example starts
		// 100, null and 50 sort to null, 50, 100.
		Collections.sort(pmPromotionDiscountList, new Comparator<PmPromotionDiscount>() {
			public int compare(PmPromotionDiscount arg0, PmPromotionDiscount arg1) {
				BigDecimal x1 = arg0.getDiscStart();
				BigDecimal x2 = arg1.getDiscStart();
				if (null == x1) x1 = BigDecimal.ZERO;
				if (null == x2) x2 = BigDecimal.ZERO;
				return x1.compareTo(x2);
			}
		});

	}

	/**
	 * Returns null when either input is missing; otherwise the price, quantity and weight fields
	 * are copied from the goods bean and the check fields from the check bean.
	 */
	private SkuBean makeSkuBean(PmCheckBean pmCheckBean, PmGoodsBean pmGoodsBean) {
		if (null == pmCheckBean || null == pmGoodsBean) {
			return null;
		}
		SkuBean skuBean = new SkuBean();
		skuBean.setContractGoodsGtype(pmGoodsBean.getContractGoodsGtype());
		skuBean.setPmCheckBean(pmCheckBean);
		skuBean.setBrandCode(pmGoodsBean.getBrandCode());
		skuBean.setClasstreeCode(pmGoodsBean.getClasstreeCode());
		skuBean.setClasstreeShopcode(pmGoodsBean.getClasstreeShopcode());
		// goodsNum takes the goods bean's goodsCamount, and goodsWeight below takes goodsCweight.
		skuBean.setGoodsNum(pmGoodsBean.getGoodsCamount());;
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
		skuBean.setCheckMemberCode(pmCheckBean.getCheckMemberCode());
		skuBean.setBuyType(pmCheckBean.getBuyType());
		skuBean.setContractGoodsInmoney(pmGoodsBean.getContractGoodsInmoney());
		skuBean.setContractGoodsMoney(pmGoodsBean.getContractGoodsMoney());
		skuBean.setContractGoodsPrice(pmGoodsBean.getContractGoodsPrice());
		return skuBean;
	}

    private Map<String, BigDecimal> calcPm(Map<String, PmCalcBean> pmCalcBeanMap, PmCheckBean pmCheckBean, List<PmContractGoodsDomain> avgList, Map<String, BigDecimal> alldtlpmMap) {
        // 结果
        BigDecimal disAmount = BigDecimal.ZERO;
        BigDecimal disAmountcop = BigDecimal.ZERO;

        // 异常情况
        if (MapUtil.isEmpty(pmCalcBeanMap) || null == pmCheckBean) {
            return null;
        }

        Map<String, PmCalcBean> copPmMap = new HashMap<String, PmCalcBean>();
        BigDecimal sumDisMoney = BigDecimal.ZERO;
        BigDecimal sumAveMoney = BigDecimal.ZERO;
        // BigDecimal is immutable, so the sums that aveGoodListMap adds into sumDisMoney and
        // sumAveMoney stay local to it. Here both stay zero, which means the check below always
        // logs when avgList is present.
        Map<String, BigDecimal> pmMap = aveGoodListMap(pmCalcBeanMap, copPmMap, sumDisMoney, sumAveMoney, pmCheckBean, false);

        if (null != pmMap.get("discountPmAmount")) {
            disAmount = disAmount.add(pmMap.get("discountPmAmount"));
        }
        if (null != pmMap.get("discountCopAmount")) {
            disAmountcop = disAmountcop.add(pmMap.get("discountCopAmount"));
        }

        if (MapUtil.isNotEmpty(copPmMap)) {
            for (String promotionCode : copPmMap.keySet()) {
                if (null != alldtlpmMap.get("COP-" + promotionCode)) {
                    copPmMap.get(promotionCode).setDisMoney(alldtlpmMap.get("COP-" + promotionCode));
                }
            }
            // The second pass runs with coupflag true, so coupon-type entries are computed instead
            // of collected again. Their disMoney is first replaced by any "COP-"+code amount from
            // alldtlpmMap. Passing copPmMap as both source and sink is harmless because nothing is
            // put in that pass.
            pmMap = aveGoodListMap(copPmMap, copPmMap, sumDisMoney, sumAveMoney, pmCheckBean, true);
            if (null != pmMap.get("discountPmAmount")) {
                disAmount = disAmount.add(pmMap.get("discountPmAmount"));
            }
            if (null != pmMap.get("discountCopAmount")) {
                disAmountcop = disAmountcop.add(pmMap.get("discountCopAmount"));
            }
        }

        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.calcPm.null", sumDisMoney + "=" + sumAveMoney);
        }
        
        if (ListUtil.isNotEmpty(avgList)) {
            for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
                String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();//活动编号
                String packageCode = pmContractGoodsDomain.getPackageCode();//组合编号
                if (StringUtils.isBlank(promotionCode)) {
                    promotionCode = "";
                }
                if (StringUtils.isBlank(packageCode)) {
                    packageCode = "";
                }
                // Beans are looked up by "promotionCode-packageCode", with blanks replaced by
                // empty text. A line with neither code looks up "-".
                PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode+"-"+packageCode);
                if (null == pmCalcBean) {
                    continue;
                }
                // Gift goods are copied onto every original SKU of the promotion. The lists are
                // appended to, not replaced, so calling this twice on the same beans duplicates
                // the gifts.
                if (ListUtil.isNotEmpty(pmCalcBean.getGiftList()) && ListUtil.isNotEmpty(pmCalcBean.getOldskuList())){
                    for (PmContractGoodsDomain pmContractGoodsDomain1 : pmCalcBean.getOldskuList()) {
                        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain1.getOcContractPmGoodsDomainList();
                        if (null == ocContractPmGoodsDomainList) {
                            ocContractPmGoodsDomainList = new ArrayList<>();
                            pmContractGoodsDomain1.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
                        }
                        OcContractPmGoodsDomain ocContractPmGoodsDomain = null;
                        for (PmGoodsBean pmGoodsBean : pmCalcBean.getGiftList()) {
                            ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
                            try {
                                // A copy failure is swallowed, and the possibly empty gift record
                                // is still added.
                                BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoodsBean);
                            } catch (Exception ex) {
                            }
                            ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                        }
                    }
                }

            }
        }

        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", disAmount);
        remap.put("discountCopAmount", disAmountcop);
        return remap;
    }

    private Map<String, BigDecimal> aveGoodListMap(Map<String, PmCalcBean> pmCalcBeanMap, Map<String, PmCalcBean> copPmMap, BigDecimal sumDisMoney, BigDecimal sumAveMoney, PmCheckBean pmCheckBean, boolean coupflag) {
        BigDecimal disAmount = BigDecimal.ZERO;
        BigDecimal discountCopAmount = BigDecimal.ZERO;
        Set<String> keySets = pmCalcBeanMap.keySet();
        for (String promotionCode : keySets) {
            PmCalcBean pmCalcDomain = pmCalcBeanMap.get(promotionCode);

            if (null == pmCalcDomain) {
                logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain", promotionCode);
                continue;
            }
            // 优惠券类活动先收集，之后单独计算
            if (!coupflag && ("0003".equals(pmCalcDomain.getPbCode()) ||"B0003".equals(pmCalcDomain.getPbCode()))) {
                copPmMap.put(promotionCode, pmCalcDomain);
                continue;
            } else {
                if (StringUtils.isBlank(promotionCode)) {
                    logger.error("pm.PmPromotionServiceImpl.calcPm.pmCalcDomain.null", promotionCode);
                    continue;
                }
                // An entry whose base calculation returns null is skipped entirely. It adds to
                // neither total nor to sumAveMoney.
                if (null == calBasePm(pmCalcDomain, true)) {
                    logger.error("pm.PmPromotionServiceImpl.calcPm.calBasePm", promotionCode);
                    continue;
                }
                // A null discount is normalized to zero before summing, so the totals below never
                // add null disMoney. logisMoney is not normalized.
                if (null == pmCalcDomain.getDisMoney()) {
                    pmCalcDomain.setDisMoney(BigDecimal.ZERO);
                }
                sumDisMoney = sumDisMoney.add(pmCalcDomain.getDisMoney());
                BigDecimal sumAveMoney1 = pmCalcDomain.getSumAveMoney();
                BigDecimal disMoney = pmCalcDomain.getDisMoney();
                if (null != sumAveMoney1 && 0 != BigDecimal.ZERO.compareTo(sumAveMoney1)) {
                    aveGoodList(sumAveMoney1, disMoney, pmCalcDomain.getPmContractGoodsDomainList(), promotionCode, pmCalcDomain, pmCheckBean);
                }
            }

            // In-type "0" and "8" count toward the promotion discount. "9" and every other value,
            // including null, count toward the coupon discount. Discount type 4 also adds the
            // logistics money to whichever total applies.
            if ("0".equals(pmCalcDomain.getPromotionInType())) {
                disAmount = disAmount.add(pmCalcDomain.getDisMoney());
                // This uses == on the disc type, so it matches only if both sides are primitives
                // or the same boxed instance.
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    disAmount = disAmount.add(pmCalcDomain.getLogisMoney());
                }

            } else if ("8".equals(pmCalcDomain.getPromotionInType())) {
                disAmount = disAmount.add(pmCalcDomain.getDisMoney());
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    disAmount = disAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else if("9".equals(pmCalcDomain.getPromotionInType())){
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            } else {
                discountCopAmount = discountCopAmount.add(pmCalcDomain.getDisMoney());
                if(pmCalcDomain.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4){
                    discountCopAmount = discountCopAmount.add(pmCalcDomain.getLogisMoney());
                }
            }
            if (null == pmCalcDomain.getSumAveMoney()) {
                pmCalcDomain.setSumAveMoney(BigDecimal.ZERO);
            }
            sumAveMoney = sumAveMoney.add(pmCalcDomain.getSumAveMoney());
        }
        Map<String, BigDecimal> remap = new HashMap<>();
        remap.put("discountPmAmount", disAmount);
        remap.put("discountCopAmount", discountCopAmount);
        return remap;
    }

    /**
     * 把金额分配到每个商品上
     *
     * @param sumMoney   总金额
     * @param sumDisMoney    优惠金额
     * @param avgList    优惠商品
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList) {
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
            return;
        }


        BigDecimal tempDisAmount = sumDisMoney;
        // When the discount exceeds the total, this is only logged and the full discount is still
        // spread. The last line's money can then go negative.
        if (sumDisMoney.compareTo(sumMoney) > 0) {
            tempDisAmount = sumDisMoney;
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList));
        }

        int size = avgList.size();
        for (int index = 0; index < size; index++) {
            PmContractGoodsDomain pmContractGoodsDomain = avgList.get(index);
            if (null == pmContractGoodsDomain.getContractGoodsMoney()) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }
            // The last line takes whatever discount is left, so the shares always add up to the
            // whole discount however the earlier lines rounded. In the example above it takes the
            // remaining 4.00. A null-money line is skipped before this check, so if the last line
            // is null, the remainder is applied to no line.
            if (index == (size - 1)) {			//最后一个直接扣减剩余优惠
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(tempDisAmount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
            } else {
                BigDecimal skuPrice = pmContractGoodsDomain.getContractGoodsMoney();
                // Each line except the last gets a share of the discount proportional to its
                // money: skuPrice * sumDisMoney / sumMoney, rounded to two places. Example: lines
                // 60 and 40, sumMoney 100, discount 10 gives the first line 6.00 off. The division
                // keeps the scale of the product, so the result is rounded before setScale.
                BigDecimal skuDiscount = skuPrice.multiply(sumDisMoney).divide(sumMoney, BigDecimal.ROUND_CEILING).setScale(2, BigDecimal.ROUND_HALF_UP);
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
                if (null != pmContractGoodsDomain.getGoodsCamount() && pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                // The remainder shrinks only on non-last lines. The last line then subtracts
                // exactly what is left.
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }
        }

    }

    /**
     * 根据单价占比比例优惠分摊
     *
     * @param sumMoney       总金额
     * @param sumDisMoney        优惠金额
     * @param avgList        优惠商品
     * @param pmCalcBeanList 优惠信息
     */

    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney, List<PmContractGoodsDomain> avgList, List<PmCalcBean> pmCalcBeanList) {
        if (ListUtil.isEmpty(avgList) || null == sumDisMoney || sumDisMoney.compareTo(BigDecimal.ZERO) == 0 || ListUtil.isEmpty(pmCalcBeanList)) {
            logger.error("pm.PmPromotionServiceImpl.aveGoodList.null", sumMoney + "=" + sumDisMoney + "=" + JsonUtil.buildNormalBinder().toJson(avgList) + "=pmCalcBeanList:" + JsonUtil.buildNormalBinder().toJson(pmCalcBeanList));
            return;
        }
        // Lines are grouped by promotion code. Lines with a blank code take no share.
        HashMap<String, List<PmContractGoodsDomain>> newpromotionCode = new HashMap<>();
        //保存以活动code为KEY的优惠商品信息
        for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
            if (StringUtils.isNotBlank(pmContractGoodsDomain.getShoppingGoodsPm())) {
                List<PmContractGoodsDomain> ocContractGoodsDomains = newpromotionCode.get(pmContractGoodsDomain.getShoppingGoodsPm());
                if (null == ocContractGoodsDomains) {
                    ocContractGoodsDomains = new ArrayList<>();
                    ocContractGoodsDomains.add(pmContractGoodsDomain);
                    newpromotionCode.put(pmContractGoodsDomain.getShoppingGoodsPm(), ocContractGoodsDomains);
                } else {
                    ocContractGoodsDomains.add(pmContractGoodsDomain);
                }
            }
        }
        if (MapUtil.isEmpty(newpromotionCode)) {
            return;
        }
        HashMap<String, List<HashMap<String, BigDecimal>>> goodsPromotionPrice = new HashMap<>();
        //循环活动 pmCalcBeanList;
        for (PmCalcBean pmCalcBean : pmCalcBeanList) {
            //根据活动promotioncode获取指定的优惠商品信息
            List<PmContractGoodsDomain> pmContractGoodsDomainList = newpromotionCode.get(pmCalcBean.getPromotionCode());
            if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
                continue;
            }
            BigDecimal goodsNewPrice = BigDecimal.ZERO;
            BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
            BigDecimal goodsMoney = BigDecimal.ZERO;
            BigDecimal goodsPmoney = BigDecimal.ZERO;
            BigDecimal sumMoney1 = pmCalcBean.getSumMoney();
            BigDecimal disMoney = pmCalcBean.getDisMoney();
            // A null disMoney throws here. A zero discount leaves the promotion's lines untouched.
            if (disMoney.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            for (int i = 0; i < pmContractGoodsDomainList.size(); i++) {
                PmContractGoodsDomain pmContractGoodsDomain = pmContractGoodsDomainList.get(i);
                goodsMoney = pmContractGoodsDomain.getContractGoodsMoney();//商品金额
                // This line's share of the discount is its money / sumMoney1 at 8 places, times
                // disMoney, rounded to 2. Example: money 30, total 100, discount 20 gives 6.00, so
                // the new money is 24.00.
                goodsNewPrice = goodsMoney.divide(sumMoney1, 8, BigDecimal.ROUND_HALF_UP).multiply(disMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                goodsPmoney = goodsMoney.subtract(goodsNewPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

                HashMap<String, BigDecimal> hashMap = new HashMap<>();
                ArrayList<HashMap<String, BigDecimal>> hashMaps = new ArrayList<>();
                if (i + 1 == pmContractGoodsDomainList.size()) {
                    //最后一个商品，优惠金额-该活动除最后一个商品的其他优惠金额
                    goodsPmoney = (sumMoney1.subtract(disMoney).subtract(sumgoodsPmoney));
                    if (goodsPmoney.compareTo(BigDecimal.ZERO) <= 0) {
                        goodsPmoney = BigDecimal.ZERO;
                    }
                } else {
                    sumgoodsPmoney = sumgoodsPmoney.add(goodsPmoney);
                }

                // A null or zero goodsCamount throws here; nothing guards against it.
                hashMap.put("goodsPrice", goodsPmoney.divide(pmContractGoodsDomain.getGoodsCamount(), 8, BigDecimal.ROUND_HALF_UP));
                hashMap.put("goodsPmoney", goodsPmoney);
                hashMaps.add(hashMap);
                //单个商品价格 商品金额（优惠后）
                goodsPromotionPrice.put(pmContractGoodsDomain.getSkuNo() + "-" + pmContractGoodsDomain.getShoppingGoodsPm(), hashMaps);
            }
        }
        if (!MapUtil.isEmpty(goodsPromotionPrice)) {
            for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
                List<HashMap<String, BigDecimal>> list = goodsPromotionPrice.get(pmContractGoodsDomain.getSkuNo() + "-" + pmContractGoodsDomain.getShoppingGoodsPm());
                // New price and money are applied only when both are positive. A line clamped to
                // zero keeps its old figures.
                if (ListUtil.isNotEmpty(list) && null != list.get(0).get("goodsPrice") && list.get(0).get("goodsPrice").compareTo(BigDecimal.ZERO) > 0
                        && null != list.get(0).get("goodsPmoney") && list.get(0).get("goodsPmoney").compareTo(BigDecimal.ZERO) > 0) {
                    //单个商品价格
                    pmContractGoodsDomain.setContractGoodsPrice(list.get(0).get("goodsPrice"));
                    //商品金额（优惠后）
                    pmContractGoodsDomain.setContractGoodsMoney(list.get(0).get("goodsPmoney"));
                }
            }
        }

    }

    /**
     * This adds up the current money of the lines. An empty or null list gives zero.
     */
    private BigDecimal sumPmMoney(List<PmContractGoodsDomain> avgList) {
        if (ListUtil.isEmpty(avgList)) {
            return BigDecimal.ZERO;
        }
        BigDecimal pm = BigDecimal.ZERO;
        for (PmContractGoodsDomain pmContractGoodsDomain : avgList) {
            pm = pm.add(pmContractGoodsDomain.getContractGoodsMoney());
        }
        return pm;
    }

    
    
    
    /**
     * 根据均摊货品列表计算订单折扣比例
     * 
     * @param sumMoney
     *            打折之前的订单总金额
     * @param sumDisMoney
     *            降价的总金额
     * @param avgList
     *            均摊金额的货品
     */
    private void aveGoodList(BigDecimal sumMoney, BigDecimal sumDisMoney,
    		List<PmContractGoodsDomain> avgList, String promotionCode,PmCalcBean pmCalcDomain,PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(avgList) || null == pmCheckBean||null==sumDisMoney|| sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        // Sorting by skuNo fixes which item is last and so receives the rounding remainder, giving
        // the same split for the same goods regardless of input order. The list passed in is
        // reordered in place.
        this.sortAvgList(avgList);
        BigDecimal sumNewDisMoney=BigDecimal.ZERO;
        BigDecimal pm =this.sumPmMoney(avgList);
        // When stacking on an earlier promotion, the basis becomes the current sum over the list
        // (from sumPmMoney), matching the per-item weight of ContractGoodsMoney used below, so the
        // shares still add up to the whole discount.
        if(pmCheckBean.isSuperposition()){
        	sumMoney=pm;
        	pmCalcDomain.setSumMoney(sumMoney);
        }
        // Only the part before the first "-" is kept, dropping the package suffix that makeCheckPm
        // adds to map keys; promotionCode must not be null.
        String[] split = promotionCode.split("-");
			promotionCode=split[0];
        //降价金额不超过总金额
        if(sumDisMoney.compareTo(sumMoney)>0){
        	sumDisMoney=sumMoney;
        	pmCalcDomain.setDisMoney(sumDisMoney);
        	logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney+"="+sumDisMoney+"="+JsonUtil.buildNormalBinder().toJson(pmCalcDomain));
        }
        
        int size = avgList.size();
        BigDecimal sumPmBigDecimal = BigDecimal.ZERO;
        for (int i = 0; i < size; i++) {
            PmContractGoodsDomain pmContractGoodsDomain = avgList.get(i);
            // 均摊到订单货品层的金额
            //重新copy对象，避免传入时有硬链接
            OcContractPmGoodsDomain ocContractPmGoodsDomain =new OcContractPmGoodsDomain();
            try {
				BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmContractGoodsDomain);
            } catch (Exception e) {
				logger.error("pm.PmPromotionServiceImpl.aveGoodList.copyAllPropertys", e);
			}
            ocContractPmGoodsDomain.setContractSettlPmoney(sumDisMoney);
            ocContractPmGoodsDomain.setContractSettlType(pmCalcDomain.getPromotionInType());
            ocContractPmGoodsDomain.setContractSettlBlance(pmCalcDomain.getPbCode());
            ocContractPmGoodsDomain.setContractPmode(pmCalcDomain.getPbName());
            ocContractPmGoodsDomain.setContractSettlOpno(promotionCode);
            ocContractPmGoodsDomain.setContractSettlOpemo(pmCalcDomain.getPromotionName());
            // Items with no PmGoodsInmoney are skipped, but if such an item is last, the remainder
            // is never assigned.
            if (null == pmContractGoodsDomain.getPmGoodsInmoney() ) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", JsonUtil.buildNormalBinder().toJson(avgList));
                continue;
            }
            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = pmContractGoodsDomain.getOcContractPmGoodsDomainList();
            if(null==ocContractPmGoodsDomainList){
            	ocContractPmGoodsDomainList= new ArrayList<>();
            	pmContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }
            ocContractPmGoodsDomainList .add(ocContractPmGoodsDomain);
            if(null==pmContractGoodsDomain.getPmPmoney()){
            	pmContractGoodsDomain.setPmPmoney(BigDecimal.ZERO);
            }
            //最后一个货品,减去还有的
            if(i==size-1){
            	// The remainder is capped at this item's money so its ContractGoodsMoney never
            	// drops below zero.
            	BigDecimal dis = sumDisMoney.subtract(sumPmBigDecimal);
            	if(dis.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            		dis=pmContractGoodsDomain.getContractGoodsMoney();
            	}
            	ocContractPmGoodsDomain.setContractPmgoodsPmoney(dis);
            	sumNewDisMoney = sumNewDisMoney.add(dis);
            	pmContractGoodsDomain.setPmPmoney(pmContractGoodsDomain.getPmPmoney().add(dis));
            	pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(dis));
            	  //更新货品单价
                if (null != pmContractGoodsDomain.getGoodsCamount()&&pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)!=0) {
                	// The unit price is recomputed from the reduced money, rounded half-up to two
                	// decimals; zero or null quantity leaves the old price.
                	pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(),2,4));
                }
            	break;
            }
            
            BigDecimal skuPrice = pmContractGoodsDomain.getPmGoodsInmoney();
            //叠加
            if(pmCheckBean.isSuperposition()){
            	skuPrice=pmContractGoodsDomain.getContractGoodsMoney();
            }
            // Each share is sumDisMoney times this item's weight over sumMoney, rounded half-up to
            // two decimals. Example: 20.00 off on a 200.00 basis for a 50.00 item gives 5.00.
            // sumMoney must be non-zero here or divide throws.
            BigDecimal skuDiscount = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);
            
            BigDecimal skuDisCount1 = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);//算未减去活动
              //均摊金额不超过货品金额
            if(skuDiscount.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            	skuDiscount= pmContractGoodsDomain.getContractGoodsMoney();
            }
            sumNewDisMoney = sumNewDisMoney.add(skuDiscount);
            
            ocContractPmGoodsDomain.setContractPmgoodsPmoney(skuDiscount);
            pmContractGoodsDomain.setPmPmoney(pmContractGoodsDomain.getPmPmoney().add(skuDiscount));
            // The running total adds the uncapped share, not the capped one, so when an earlier
            // item is capped at its own money the difference is not moved onto the last item; the
            // last item is itself capped, so the spread can fall short of sumDisMoney.
            sumPmBigDecimal=sumPmBigDecimal.add(skuDisCount1);
            pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney().subtract(skuDiscount));
           
            //更新货品单价
            if (null != pmContractGoodsDomain.getGoodsCamount()&&pmContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)!=0) {
            	pmContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsMoney().divide(pmContractGoodsDomain.getGoodsCamount(),2,4));
            }
        }
        // DisMoney is overwritten with the amount actually spread, which can be below the
        // requested discount after capping or after items skipped for a null PmGoodsInmoney.
        pmCalcDomain.setDisMoney(sumNewDisMoney);
    }

    /**
     * 货品列表排序
     */
    private void sortAvgList(List<PmContractGoodsDomain> avgList) {
        // Null skuNo values are replaced with "" on the items themselves so the comparison cannot
        // throw.
        Collections.sort(avgList, new Comparator<PmContractGoodsDomain>() {
            @Override
            public int compare(PmContractGoodsDomain s1, PmContractGoodsDomain s2) {
                if(null==s1.getSkuNo()){
                	s1.setSkuNo("");
                }
                if(null==s2.getSkuNo()){
                	s2.setSkuNo("");
                }
                return s1.getSkuNo().compareTo(s2.getSkuNo());
            }
        });
    }
    
    
    
    
    /**
     * 根据均摊货品列表计算订单折扣比例 不设置货品
     * 
     * @param sumMoney
     *            打折之前的订单总金额
     * @param sumDisMoney
     *            降价的总金额
     * @param avgList
     *            均摊金额的货品
     */
    private void aveGoodListNotSet(BigDecimal sumMoney, BigDecimal sumDisMoney,
    		List<PmContractGoodsDomain> avgList, String promotionCode,PmCalcBean pmCalcDomain,PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(avgList) || null == pmCheckBean||null==sumDisMoney|| sumDisMoney.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        this.sortAvgList(avgList);
        BigDecimal sumNewDisMoney=BigDecimal.ZERO;
        BigDecimal pm =this.sumPmMoney(avgList);
        if(pmCheckBean.isSuperposition()){
        	sumMoney=pm;
        	pmCalcDomain.setSumMoney(sumMoney);
        }
        String[] split = promotionCode.split("-");
			promotionCode=split[0];
        //降价金额不超过总金额
        if(sumDisMoney.compareTo(sumMoney)>0){
        	sumDisMoney=sumMoney;
        	pmCalcDomain.setDisMoney(sumDisMoney);
  logger.error("pm.PmPromotionServiceImpl.aveGoodList.compareTo", sumMoney+"="+sumDisMoney+"-=-"+promotionCode);
        }
        
        int size = avgList.size();
        BigDecimal sumPmBigDecimal = BigDecimal.ZERO;
        for (int i = 0; i < size; i++) {
            PmContractGoodsDomain pmContractGoodsDomain = avgList.get(i);
            // 均摊到订单货品层的金额
            if (null == pmContractGoodsDomain.getPmGoodsInmoney() ) {
                logger.error("pm.PmPromotionServiceImpl.aveGoodList.ContractGoodsMoney", promotionCode);
                continue;
            }
            //最后一个货品,减去还有的
            if(i==size-1){
            	BigDecimal dis = sumDisMoney.subtract(sumPmBigDecimal);
            	if(dis.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            		dis=pmContractGoodsDomain.getContractGoodsMoney();
            	}
            	sumNewDisMoney = sumNewDisMoney.add(dis);
            	break;
            }
            
            BigDecimal skuPrice = pmContractGoodsDomain.getPmGoodsInmoney();
            //叠加
            if(pmCheckBean.isSuperposition()){
            	skuPrice=pmContractGoodsDomain.getContractGoodsMoney();
            }
            BigDecimal skuDiscount = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);
            
            BigDecimal skuDisCount1 = sumDisMoney.multiply(skuPrice).divide(sumMoney, 2, 4);//算未减去活动
              //均摊金额不超过货品金额
            if(skuDiscount.compareTo(pmContractGoodsDomain.getContractGoodsMoney())>0){
            	skuDiscount= pmContractGoodsDomain.getContractGoodsMoney();
            }
            sumNewDisMoney = sumNewDisMoney.add(skuDiscount);
            sumPmBigDecimal=sumPmBigDecimal.add(skuDisCount1);
        }
        pmCalcDomain.setDisMoney(sumNewDisMoney);
        
    }
    
	/**
	 * 验证组装 活动 indata 数据 
	 */
	private void makeCheckPm(SkuBean skuBean, List<PmContractGoodsDomain> avgList,
			Map<String, PmCalcBean> pmCalcBeanMap, String promotionCode,String packageCode,
			PmContractGoodsDomain pmContractGoodsDomain, PmCheckBean pmCheckBean,PmUserCoupon pmUserCoupon) {
		if (null == skuBean||null==avgList||null==pmCalcBeanMap||null==pmCheckBean||null==pmContractGoodsDomain||StringUtils.isBlank(promotionCode)) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null", promotionCode);
			return;
		}
		
		long star = System.currentTimeMillis();
		
		// The promotion is read from the remote cache per tenant; a miss or a mutual-exclusion
		// conflict is reported to the caller as an ended promotion.
		PmPromotionInDomain pmPromotionInDomain = getremotCacheObject("pm-promotion-"+promotionCode+"-"+pmContractGoodsDomain.getTenantCode(),PmPromotionInDomain.class);
		logger.debug("queryUserCon===makeCheckPm 1===>",System.currentTimeMillis()-star);
		star = System.currentTimeMillis();
		if(null==pmPromotionInDomain){
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null", promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
			throw new ApiException("活动已结束");
		}
		//互斥校验
		if(!checkMuex(skuBean,pmPromotionInDomain.getPromotionInType(),promotionCode)){
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.checkMuex", promotionCode);
			throw new ApiException("活动已结束");
		}
		logger.debug("queryUserCon===makeCheckPm 2===>",System.currentTimeMillis()-star);
		star = System.currentTimeMillis();
		if(null==pmCheckBean.getLogisMoney()){
			pmCheckBean.setLogisMoney(BigDecimal.ZERO);
		}
		List<SkuBean> skuBeanList = new ArrayList<>();
		skuBeanList.add(skuBean);
		if(checkPm(pmPromotionInDomain,skuBeanList)){
			logger.debug("queryUserCon===makeCheckPm 3===>",System.currentTimeMillis()-star);
			star = System.currentTimeMillis();
			PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode+"-"+packageCode);
			//如果已经存在，就直接写入货品列表
			if(null==pmCalcBean){
				pmCalcBean=new PmCalcBean();
				pmCalcBeanMap.put(promotionCode+"-"+packageCode, pmCalcBean);
				pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
				pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
				pmCalcBean.setPmUserCoupon(pmUserCoupon);
			}
			//直接这里议赠品改为否
			pmCalcBean.setGiftFlag(false);
			
			// Nulls are set to zero on the item and the bean so the sums below can use add and
			// multiply without null checks.
			if(null==pmContractGoodsDomain.getGoodsCamount()){
				pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==pmContractGoodsDomain.getGoodsCweight()){
				pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			
			if(null==pmContractGoodsDomain.getPricesetNprice()){
				pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if(null==pmContractGoodsDomain.getPricesetRefrice()){
				pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumPmMoney()){
				pmCalcBean.setSumPmMoney(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumMoney()){
				pmCalcBean.setSumMoney(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumNum()){
				pmCalcBean.setSumNum(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumWeight()){
				pmCalcBean.setSumWeight(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumRefMoney()){
				pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
			}
			if(null==pmCalcBean.getSumAveMoney()){
				pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
			}
			
			// When the bean already has a skuNo map, the item is also kept in the old sku list.
			if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())){
				List<PmContractGoodsDomain> skuList = pmCalcBean.getOldskuList();
				if(null==skuList){
					skuList=new ArrayList<>();
					pmCalcBean.setOldskuList(skuList);
				}
				skuList.add(pmContractGoodsDomain);
			}
			
			List<PmContractGoodsDomain> pmContractGoodsDomainList= pmCalcBean.getPmContractGoodsDomainList();
			if(null==pmContractGoodsDomainList){
				pmContractGoodsDomainList= new ArrayList<>();
				pmCalcBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
			}
			pmContractGoodsDomainList.add(pmContractGoodsDomain);
			
			pmCalcBean.setPbCode(pmPromotionInDomain.getPbCode());
			pmCalcBean.setPbName(pmPromotionInDomain.getPbName());
			pmCalcBean.setPromotionName(pmPromotionInDomain.getPromotionName());
			pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
			pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
			pmCalcBean.setPromotionCode(promotionCode);
			//这里先设置成共同拥有的属性
			pmCalcBean.setSumPmMoney(pmCalcBean.getSumPmMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			// Stacked promotions weigh items by current money after earlier promotions; otherwise
			// by list price times quantity, matching the basis chosen in aveGoodList.
			if(pmCheckBean.isSuperposition()){
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			}else{
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			}
			
			pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));
			pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));
			pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			// Only discount types 0 to 3 spread their discount over items, so only they join
			// avgList and grow SumAveMoney; contains keeps an item from being added twice.
			if (!(pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_0.intValue()
					&& pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_1.intValue()
					&& pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_2.intValue()
					&& pmPromotionInDomain.getDiscType().intValue() != PromotionConstants.DISCOUNT_TYPE_3.intValue()
					)) {
				if(!avgList.contains(pmContractGoodsDomain)){
                	avgList.add(pmContractGoodsDomain);
                }
				if(pmCheckBean.isSuperposition()){
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
				}else{
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
				
			 
			}else if (pmPromotionInDomain.getDiscType()==PromotionConstants.DISCOUNT_TYPE_10) {
				this.makeSkuPmGoods(pmContractGoodsDomain, pmPromotionInDomain);
			} 
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19", JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
		}else{
			logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1", promotionCode);
		}
		
	}
	
    
    private void makeCheckPm(SkuBean skuBean,List<PmContractGoodsDomain> avgList
    		 ,Map<String, PmCalcBean> pmCalcBeanMap,String promotionCode,String packageCode,PmContractGoodsDomain pmContractGoodsDomain
    		 ,PmCheckBean pmCheckBean,PmUserCoupon userCoupon,Map<String, String> userCoupMap) {
    	if(skuBean==null
        		||avgList==null
        		||pmCalcBeanMap==null
        		||pmCheckBean==null
        		|| pmContractGoodsDomain==null
        		||StringUtils.isBlank(promotionCode)
        		){
        	// The promotion code is passed as an extra logger argument with no placeholder in the
        	// message, so it does not appear in the output.
        	logger.error("pm.PmPromotionServiceImpl.makeCheckPm.null",promotionCode);
        	return;
        }
    	
    	long star=System.currentTimeMillis();
    	// The cache key is "pm-promotion-" + promotion code + "-" + tenant code; a missing entry
    	// means no promotion data for this tenant and the item is skipped without error.
    	PmPromotionInDomain pmPromotionInDomain = this.getremotCacheObject("pm-promotion-" + promotionCode+"-"+pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
    	
		logger.debug("queryUserCon===makeCheckPm 1===>",System.currentTimeMillis() - star);
		star=System.currentTimeMillis();
		if(pmPromotionInDomain==null ) {
			logger.error("pm.PmPromotionServiceImpl.makeCheckPm.pmPromotionInDomain.null",promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
			return;
		}
		logger.debug("queryUserCon===makeCheckPm 2===>",System.currentTimeMillis() - star);
		star=System.currentTimeMillis();
    	// A null shipping amount is normalised to zero before it is copied into a newly created
    	// calc bean, so later arithmetic on the bean never sees null.
    	if(null ==pmCheckBean.getLogisMoney()){
    		pmCheckBean.setLogisMoney(BigDecimal.ZERO);
    	}
    	List<SkuBean> skuBeanList=new ArrayList<>();
    	skuBeanList.add( skuBean);
    	// The rule check sees only this one SKU in its list; the full basket is reachable through
    	// the SKU's own list set by the caller.
    	if(checkPm(pmPromotionInDomain,skuBeanList)){
    		logger.debug("queryUserCon===makeCheckPm 3===>",System.currentTimeMillis() - star);
    		star=System.currentTimeMillis();
    		// Calc beans are grouped by promotion code plus package code, e.g. "P1-bpm", so every
    		// item of the same promotion and package adds into one bean.
    		PmCalcBean pmCalcBean =pmCalcBeanMap.get(promotionCode+"-"+packageCode);
    		if(null ==pmCalcBean){
    			pmCalcBean=new PmCalcBean();
    			pmCalcBeanMap.put(promotionCode+"-"+packageCode,pmCalcBean);
    			// Shipping amount, tenant and coupon are set only when the bean is first created;
    			// later items in the same group do not overwrite them.
    			pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
    			pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
    			//所有合同复用一个券
    			pmCalcBean.setPmUserCoupon(userCoupon);
    		}
    		
    		// Records each contract that matched a promotion; key and value are both the contract
    		// bill code, so duplicates collapse.
    		userCoupMap.put(pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain.getContractBillcode());
   
    		// Nulls are replaced with zero on the item and the bean so the sums below cannot throw
    		// on add or multiply.
    		if(null ==pmContractGoodsDomain.getGoodsCamount()) {
    			pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmContractGoodsDomain.getGoodsCweight()) {
    			pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
    		}
    		
    		 
    		if(null ==pmContractGoodsDomain.getPricesetNprice()) {
    			pmContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmContractGoodsDomain.getPricesetRefrice()) {
    			pmContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumPmMoney()) {
    			pmCalcBean.setSumPmMoney(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumMoney()) {
    			pmCalcBean.setSumMoney(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumNum()) {
    			pmCalcBean.setSumNum(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumWeight()) {
    			pmCalcBean.setSumWeight(BigDecimal.ZERO);
    		}
    		 
    		if(null ==pmCalcBean.getSumRefMoney()) {
    			pmCalcBean.setSumRefMoney(BigDecimal.ZERO);
    		}
   
    		if(null ==pmCalcBean.getSumAveMoney()) {
    			pmCalcBean.setSumAveMoney(BigDecimal.ZERO);
    		}
  
    		// A non-empty SKU map means this bean was first created for gift items, so the item is
    		// also kept in the old SKU list.
    		if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())) {
    			List<PmContractGoodsDomain> skuList=pmCalcBean.getOldskuList();
    			if(null==skuList) {
    				skuList=new ArrayList<PmContractGoodsDomain> ();
    				pmCalcBean.setOldskuList(skuList);
    			}
    			skuList.add(pmContractGoodsDomain);
    		}
    		
    		List<PmContractGoodsDomain> pmContractGoodsDomainList = pmCalcBean.getPmContractGoodsDomainList();
			
    		if(null==pmContractGoodsDomainList) {
				pmContractGoodsDomainList=new ArrayList<>();
				pmCalcBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
			}
   			pmContractGoodsDomainList.add(pmContractGoodsDomain);
			pmCalcBean.setPbCode(pmPromotionInDomain.getPbCode());
    		pmCalcBean.setPbName(pmPromotionInDomain.getPbName());

			pmCalcBean.setPromotionName(pmPromotionInDomain.getPromotionName());
    		pmCalcBean.setDiscType(pmPromotionInDomain.getDiscType());
			pmCalcBean.setPromotionInType(pmPromotionInDomain.getPromotionInType());
    		pmCalcBean.setPromotionCode(promotionCode);
			// The promotion money always adds the contract goods money, whatever the superposition
			// flag.
			pmCalcBean.setSumPmMoney(pmCalcBean.getSumPmMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			// With superposition the running total uses the contract goods money, which may
			// already carry earlier discounts; otherwise it uses list price times quantity, e.g.
			// 12.50 x 4 = 50.00.
			if (pmCheckBean.isSuperposition()) {
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getContractGoodsMoney()));
			}else{
				pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
			}

			pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(pmContractGoodsDomain.getGoodsCamount()));


    		pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(pmContractGoodsDomain.getGoodsCweight()));


    		pmCalcBean.setSumRefMoney(pmCalcBean.getSumRefMoney().add(pmContractGoodsDomain.getPricesetRefrice().multiply(pmContractGoodsDomain.getGoodsCamount())));
    		// Discount types 0 to 3 are spread over items afterwards, so the item joins the
    		// averaging list once and its base is added to the averaging total.
    		if(pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_0.intValue()
    				 ||pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_1.intValue()
    				 ||pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_2.intValue()
    				 ||pmPromotionInDomain.getDiscType().intValue()==PromotionConstants.DISCOUNT_TYPE_3.intValue()
    				) {
				if(!avgList.contains(pmContractGoodsDomain)){
					avgList.add(pmContractGoodsDomain);
				}
				if(pmCheckBean.isSuperposition()) {
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add( pmContractGoodsDomain.getContractGoodsMoney()));
				}else{
					pmCalcBean.setSumAveMoney(pmCalcBean.getSumAveMoney().add( pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount())));
				}
			}else if(pmPromotionInDomain.getDiscType()==PromotionConstants.DISCOUNT_TYPE_10) {
    				// For type 10 a per-SKU promotion line is built for the item instead of adding
    				// it to the averaging list.
    				makeSkuPmGoods(pmContractGoodsDomain,pmPromotionInDomain);
    		}
    		 
    		logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.pmCalcBean.19",JsonUtil.buildNonDefaultBinder().toJson(pmCalcBean));
    	}else{
    		logger.debug("pm.PmPromotionServiceImpl.makeCheckPm.checkPm.1",promotionCode);
    	}
 
    }
    
    /**
     * Builds a promotion goods line from the contract item: its inbound money is the total price
     * times weight or quantity, and its promotion money is that inbound money less the copied
     * goods money.
     */
    private void makeSkuPmGoods(PmContractGoodsDomain pmContractGoodsDomain,PmPromotionInDomain pmPromotionInDomain) {
		if(null==pmContractGoodsDomain|| null==pmPromotionInDomain) {
    		return ;
    	}
    	
    	List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList =pmContractGoodsDomain.getOcContractPmGoodsDomainList();

    	 
    	// A new list created here is not stored back on the item, so the line added below is kept
    	// only when the item already had a list.
    	if(null == ocContractPmGoodsDomainList ) {
    		ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
    	}
    	  
    	OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
    	ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
    	try {
    		// Copy failures are swallowed, leaving the line with whatever fields were set before
    		// the exception.
    		BeanUtils.copyAllPropertys(ocContractPmGoodsDomain,pmContractGoodsDomain);
		} catch (Exception e) {
			
		}
    	
    	
    	if(null ==pmContractGoodsDomain.getGoodsCamount()) {
    		pmContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
    	}
    	
    	if(null ==pmContractGoodsDomain.getGoodsCweight()) {
    		pmContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
    	}
    	if(null ==pmContractGoodsDomain.getContractGoodsMoney()) {
    		pmContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
    	}
    	ocContractPmGoodsDomain.setPricesetNprice(pmContractGoodsDomain.getPricesetAllprice());
    	// Price type "1" prices by weight, any other value by quantity; e.g. weight 2.5 at 8.00
    	// gives 20.00.
    	if("1".equals(pmContractGoodsDomain.getPricesetType())) {
    		ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCweight().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
    	}else {
    		ocContractPmGoodsDomain.setContractGoodsInmoney(pmContractGoodsDomain.getGoodsCamount().multiply(ocContractPmGoodsDomain.getPricesetNprice()));
    	}
    	ocContractPmGoodsDomain.setContractSettlOpemo(pmPromotionInDomain.getPromotionName());

    	ocContractPmGoodsDomain.setContractSettlOpno(pmPromotionInDomain.getPromotionCode());
    	
    	// Promotion money = inbound money minus goods money; e.g. 20.00 - 18.00 = 2.00.
    	ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
 
    	
	}
     
    /**
     * Not called anywhere in this class.
     */
    @Delete("不需要")
    private void updateShoppingGoods(OcShoppingGoodsDomain inDomain) {
       	 Map<String, Object> paramMap=new HashMap<>();
    	 // The domain is sent as a JSON string through an asynchronous call, so the caller does
    	 // not wait for the update.
    	 paramMap.put("ocShoppingGoodsDomain",  JsonUtil.buildNormalBinder().toJson(inDomain));
  		 inAsyncInvoke("oc.shopping.updateShoppingGoods",paramMap);
    }
    
    //拼装算价，存在优惠券则校验优惠券是否满足条件
    private Map<String, PmCalcBean> makePmcal ( List<PmContractGoodsDomain> pmContractGoodsDomainList
    	,Map<String, String> promotionPmMap,Map<String, String> promotionCopMap,PmCheckBean pmCheckBean,List<PmContractGoodsDomain> avgList){
		// Returns null both for bad input and when any SKU bean cannot be built; callers must
		// treat null as failure.
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean || null == avgList){
			logger.error("pm.PmPromotionServiceImpl.makePmcal.null");
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<>();
		List<SkuBean> skuBeanList = new ArrayList<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods types "3" and "6" are skipped in both passes and never take part in promotion
			// calculation.
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype()) || "6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			if (null == pmContractGoodsDomain.getContractGoodsMoney()){
				// A missing goods money defaults to list price times quantity; this requires price
				// and quantity to be non-null.
				pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
			}
			pmContractGoodsDomain.setPmGoodsInmoney(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain.getGoodsCamount()));
			
			// The first pass builds the full basket of SKU beans so each item checked in the
			// second pass can see all the others.
			SkuBean  skuBean= makeSkuBean(pmCheckBean, pmContractGoodsDomain);
			if(null == skuBean) {
				logger.error("pm.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
				return null;
			}
			skuBeanList.add(skuBean);
		}
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			if("3".equals(pmContractGoodsDomain.getContractGoodsGtype()) || "6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			String packageCode;
			// When the check flag is set every item shares package code "bpm", so one promotion
			// forms one group across all packages.
			if(pmCheckBean.isCheckPm()){
				packageCode = "bpm";
			}else{
				packageCode = pmContractGoodsDomain.getPackageCode();
			}
			String promotionCode = pmContractGoodsDomain.getShoppingGoodsPm();
			// A promotion code of "-" or blank is treated as no promotion.
			if("-".equals(promotionCode)){
				promotionCode="";
			}
			if(StringUtils.isBlank(promotionCode)){
				promotionCode="";
			}
			if(StringUtils.isBlank(packageCode)){
				packageCode="";
			}
			// 满减
			if ( !"1".equals(pmContractGoodsDomain.getContractGoodsGtype())
					&& null != pmContractGoodsDomain.getContractGoodsMoney() && pmContractGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO) !=0 ){
				SkuBean  skuBean= makeSkuBean(pmCheckBean, pmContractGoodsDomain);
				if(null == skuBean) {
					logger.error("pm.PmPromotionServiceImpl.makePmcal.skuBean");
					return null;
				}

				skuBean.setSkuBeanList(skuBeanList);
				if (StringUtils.isNotBlank(promotionCode)) {
					if (MapUtil.isNotEmpty(promotionPmMap) && StringUtils.isNotBlank(promotionPmMap.get(promotionCode))) {// 商品满减
						// A null coupon map is passed, so makeCheckPm would throw if this item
						// matched; only a promotion code listed in the promotion map is checked.
						this.makeCheckPm(skuBean,avgList,pmCalcBeanMap, promotionCode, packageCode, pmContractGoodsDomain, pmCheckBean,null);
					}else{
						logger.error("pm.PmPromotionServiceImpl.makePmcal.promotionCode",promotionCode+"="+promotionPmMap);
					}
				}
				// Each coupon is checked against the item with the coupon flag set, and the flag
				// is reset after each check so it does not leak into the next call.
				if (MapUtil.isNotEmpty(promotionCopMap)) {
					for (String key : promotionCopMap.keySet()) {
						skuBean.setUserCoupFlag(true);
						this.makeCheckPm(skuBean,avgList,pmCalcBeanMap, promotionCopMap.get(key), packageCode, pmContractGoodsDomain, pmCheckBean,getUserCoupcon(key,pmCheckBean.getTenantCode()));
						skuBean.setUserCoupFlag(false);
					}
				}

			}else{
				// 满赠
				PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode+"-"+packageCode);
				if (null == pmCalcBean){
					pmCalcBean = new PmCalcBean();
					pmCalcBean.setPromotionCode(promotionCode);
					pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
					Map<String, String> skuNoMap = new HashMap<>();
					pmCalcBean.setSkuNoMap(skuNoMap);
					pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
					pmCalcBeanMap.put(promotionCode+"-"+packageCode, pmCalcBean);
				}
				Map<String, String> skuNoMap = pmCalcBean.getSkuNoMap();
				if(null== skuNoMap) {
					skuNoMap = new HashMap<>();
					pmCalcBean.setSkuNoMap(skuNoMap);
				}

				List<PmGoodsBean> giftList = pmCalcBean.getGiftList();
				if(null==giftList) {
					giftList = new ArrayList<>();
					pmCalcBean.setGiftList(giftList);
				}
				giftList.add(pmContractGoodsDomain);
				// Maps each gift SKU number to its promotion code; a repeated SKU keeps the last
				// code.
				skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
			}


		}
		return pmCalcBeanMap;
	}
    
    //计算直降活动的优惠金额，活动不满足条件则抛出异常
    private Map<String, BigDecimal> makeApmcal ( List<PmContractGoodsDomain> pmContractGoodsDomainList
    	,PmCheckBean pmCheckBean,Map<String, String> promotionApmMap){
		// The promotion map is not null-checked and is read for every item.
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean){
			logger.error("pm.PmPromotionServiceImpl.makePmcal.null");
			return null;
		}

		Map<String, BigDecimal> aPmmap= new HashMap<>();

		BigDecimal discountApmAmount = BigDecimal.ZERO;
		List<SkuBean> skuBeanList = new ArrayList<>();
		PmPromotionInDomain pmPromotionInDomain=null;
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			String promotionCode = promotionApmMap.get(pmContractGoodsDomain.getSkuNo());

			// Items with no promotion code in the map are skipped.
			if(StringUtils.isEmpty(promotionApmMap.get(pmContractGoodsDomain.getSkuNo()))){
				continue;
			}
			pmPromotionInDomain = this.getremotCacheObject("pm-promotion-" + promotionCode+"-"+pmContractGoodsDomain.getTenantCode(), PmPromotionInDomain.class);

			if(pmPromotionInDomain==null ) {
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.pmPromotionInDomain.null",promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
				throw new ApiException("活动已结束");
			}

			if (!"99".equals(pmPromotionInDomain.getPromotionInType())){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.pmPromotionInDomain.promotionInType.不是直降",promotionCode+"-"+pmContractGoodsDomain.getTenantCode());
				throw new ApiException("活动不是直降");
			}

			// The exception is thrown when the end time compares at or after now, as
			// DateUtils.compareDate defines that order.
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(),new Date())>=0){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.date",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
				throw new ApiException("活动已过期");
			}

			boolean had = this.checkBasePm(pmPromotionInDomain, pmCheckBean);
			if(!had){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.checkBasePm",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode());
				throw new ApiException("用户不符合此活动");
			}

			if (CollectionUtils.isEmpty(pmPromotionInDomain.getPmPromotionRangelistList())){
				logger.error("pm.PmPromotionServiceImpl.makeCheckApm.pmPromotionRangelistList.isnull",pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode());
				throw new ApiException("活动信息不明确");
			}

			// Only the first range entry whose code equals the SKU number is used; a null range
			// code would throw here.
			List<PmPromotionRangelist> pmPromotionRangelistStream = pmPromotionInDomain.getPmPromotionRangelistList().stream().filter(u -> u.getRangeCode().equals(pmContractGoodsDomain.getSkuNo())).collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(pmPromotionRangelistStream)){
				// Discount = quantity x per-unit amount, e.g. 3 x 5.00 = 15.00; a null amount adds
				// zero.
				discountApmAmount = discountApmAmount.add(pmPromotionRangelistStream.get(0).getDiscountAmount1() == null ? BigDecimal.ZERO : pmContractGoodsDomain.getGoodsCamount().multiply(pmPromotionRangelistStream.get(0).getDiscountAmount1()));
			}
		}

		// The map always holds one key, "discountApmAmount", which stays zero when no item has a
		// promotion.
		aPmmap.put("discountApmAmount",discountApmAmount);
		return aPmmap;
	}

    private Map<String, PmCalcBean> makePmcal(List<PmContractGoodsDomain> pmContractGoodsDomainList,Map<String, String> promotionPmMap,Map<String, String> CouponPmMap,
                                              PmCheckBean pmCheckBean,List<PmContractGoodsDomain> avgList,boolean coupflag,boolean pmflag){
        // A null result means bad input or a failed SKU build, and no partial map is ever
        // returned.
        if (ListUtil.isEmpty(pmContractGoodsDomainList) || null==pmCheckBean||null==avgList){
            logger.error("pm.PmPromotionServiceImpl.makePmcal.null");
            return null;

        }
        Map<String,PmCalcBean> pmCalcBeanMap=new HashMap<String,PmCalcBean>();
        List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
        ///组装sku
        for (PmContractGoodsDomain pmContractGoodsDomain:pmContractGoodsDomainList){
            // Goods types 3 and 6 are left out of both the SKU list and the calculation.
            if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())||"6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            ///没有金额时按单价乘数量计算
            if (null==pmContractGoodsDomain.getContractGoodsMoney()){
                // This writes into the caller's objects. A null unit price or quantity would throw
                // here.
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain .getGoodsCamount()));
            }
            // The incoming amount is recorded before any promotion changes it.
            pmContractGoodsDomain.setPmGoodsInmoney(pmContractGoodsDomain.getContractGoodsMoney());
            SkuBean skuBean =makeSkuBean(pmCheckBean,pmContractGoodsDomain);
            if (null==skuBean) {
                logger.error("pm.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
                return null;
            }
            skuBeanList.add(skuBean);

        }

        ///按商品组装促销计算数据

        for (PmContractGoodsDomain pmContractGoodsDomain:pmContractGoodsDomainList){
            if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())||"6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            String promotionCode=pmContractGoodsDomain.getShoppingGoodsPm();
            // "-" and blank are both treated as no promotion, and a blank package code becomes "",
            // so map keys take the form "code-package" without nulls.
            if ("-".equals(promotionCode)) promotionCode="";
            String packageCode=pmContractGoodsDomain.getPackageCode();
            if(StringUtils.isBlank(promotionCode)) promotionCode="";
            if(StringUtils.isBlank(packageCode)) packageCode="";
            ///赠品或零金额商品 组装赠品数据
            if ("1".equals(pmContractGoodsDomain.getContractGoodsGtype()) || (null==pmContractGoodsDomain.getContractGoodsMoney()||pmContractGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO)==0)) {
                PmCalcBean pmCalcBean=pmCalcBeanMap.get(promotionCode+"-"+packageCode);
                if (null==pmCalcBean){
                    pmCalcBean=new PmCalcBean();
                    pmCalcBean.setPromotionCode(promotionCode);
                    pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
                    Map<String, String> skuNoMap=new HashMap<String, String>();
                    pmCalcBean.setSkuNoMap(skuNoMap);
                    pmCalcBean.setGiftFlag(true);
                    pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
                    pmCalcBeanMap.put(promotionCode+"-"+packageCode,pmCalcBean);
                }
                Map<String, String> skuNoMap=pmCalcBean.getSkuNoMap();
                if (null==skuNoMap){
                    skuNoMap = new HashMap<String, String>();
                    pmCalcBean.setSkuNoMap(skuNoMap);
                }
                ///添加赠品
                List<PmGoodsBean> giftList=pmCalcBean.getGiftList();
                if (null==giftList){
                    giftList=new ArrayList<PmGoodsBean>();
                    pmCalcBean.setGiftList(giftList);
                }
                giftList.add(pmContractGoodsDomain);
                skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
                continue;
            }
                SkuBean skuBean =makeSkuBean(pmCheckBean,pmContractGoodsDomain);
                if (null==skuBean) {
                    logger.error("pm.PmPromotionServiceImpl.makePmcal.skuBean");
                    return null;
                }
                // The SKU list handed to each bean holds every priced item of the order, so rule
                // checks see the whole basket and not only this line.
                skuBean.setSkuBeanList(skuBeanList);
                if (StringUtils.isNotBlank(promotionCode) && pmflag) { ///促销
                    // A promotion code that is missing from promotionPmMap is logged and skipped,
                    // not treated as an error, so the line still goes on to the coupon step.
                    if (!MapUtil.isNotEmpty(promotionPmMap)|| StringUtils.isBlank(promotionPmMap.get(promotionCode))){
                        logger.error("pm.PmPromotionServiceImpl.makePmcal.promotionCode",promotionCode+"="+promotionPmMap);
                    }else {
                        makeCheckPm( skuBean,  avgList, pmCalcBeanMap,  promotionCode,
                                packageCode, pmContractGoodsDomain, pmCheckBean,null) ;

                    }
                }
                 ///优惠券
               if (MapUtil.isNotEmpty(CouponPmMap)&&coupflag) {
                       // Coupon entries are keyed by the contract bill code instead of the package
                       // code, so coupon results stay apart from promotion results that share a
                       // promotion code.
                       packageCode = pmContractGoodsDomain.getContractBillcode();
                    //循环优惠券 每张优惠券对应一个promotionCode
                       for (String key:CouponPmMap.keySet()){
                           // The flag is set only around each makeCheckPm call and cleared after
                           // it, so the promotion branch above and later lines never run with the
                           // coupon flag still on.
                           skuBean.setUserCoupFlag(true);
                           makeCheckPm( skuBean,  avgList, pmCalcBeanMap,  CouponPmMap.get(key),
                                   packageCode, pmContractGoodsDomain, pmCheckBean,getUserCoupcon(key,pmCheckBean.getTenantCode())) ;
                           skuBean.setUserCoupFlag(false);

                       }
                }

        }


        return pmCalcBeanMap;

    }

    private PmUserCoupon getUserCoupcon(String userCoupconCode,String tenantCode){
        if (StringUtils.isBlank(userCoupconCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Reads the local cache first and the remote one only when that is blank. It returns null
        // when neither has an entry.
        String obj = DisUtil.get("PmUserCoupon-"+userCoupconCode+"-"+tenantCode);
        if (StringUtils.isBlank(obj)){
            obj = DisUtil.getRemot("PmUserCoupon-"+userCoupconCode+"-"+tenantCode);
        }
        if (StringUtils.isBlank(obj)){
            return null;
        }
        return (PmUserCoupon) JsonUtil.buildNormalBinder().getJsonToObject(obj, PmUserCoupon.class);
    }


    private boolean checkNumd(Integer num,String promotionCode,String tenantCode){
        if (null==num || 0==num) {
            return true;
        }
        Object obj = DisUtil.getObject(NUMS_KEY+promotionCode+"-"+tenantCode);
        if (null==obj){
            return true;
        }
        // The cached value is taken as the remaining count; asking for more than remains fails. A
        // missing cache entry or a zero or null request always passes.
        if (num>Integer.valueOf(obj.toString())){
            return false;
        }
        return true;
    }
    private boolean checkPamt(BigDecimal num,String promotionCode,String tenantCode){
        if (null==num || 0==num.compareTo(BigDecimal.ZERO)) {
            return true;
        }
        Object obj = DisUtil.getObject(NUMS_KEY+"pam-"+promotionCode+"-"+tenantCode);
        if (null==obj){
            return true;
        }
        // Same rule as checkNumd for amounts, under a key with the extra "pam-" part, so count and
        // amount limits never share a cache entry.
        if (num.compareTo(new BigDecimal(obj.toString()))>0){
            return false;
        }
        return true;
    }
    @Override
    public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(pmContractGoodsDomainList) || null==pmCheckBean){
            return null;
        }

        PmInfoBean pmInfoBean =new PmInfoBean();

        SkuBean skuBean=null;
        List<PmPromotionInDomain> pmPromotionInDomainList=null;
        String promotionCode="";
        boolean zp=false;

        for (PmContractGoodsDomain ocShoppingGoodsDomain:pmContractGoodsDomainList) {
            if (!"0".equals(ocShoppingGoodsDomain.getContractGoodsGtype())){
                continue;
            }
            // Only type-0 lines are checked. A zero or null price marks a gift, and a gift line
            // reuses the skuBean and promotion list left over from the previous line.
            zp=(null==ocShoppingGoodsDomain.getPricesetNprice()||ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0)?true:false;
            if (!zp) {
                skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                if (null == skuBean) {
                    continue;
                }

                pmPromotionInDomainList = queryMuex(skuBean, "0");
            }
            if (!ListUtil.isEmpty(pmPromotionInDomainList)) {
                promotionCode =ocShoppingGoodsDomain.getShoppingGoodsPm();
                PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + promotionCode + "-" + ocShoppingGoodsDomain.getTenantCode(),
                        PmPromotionInDomain.class);
                if (null == pmPromotionInDomain){
                    continue;
                }
                List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
                skuBeanList.add(skuBean);
               // The unit price is changed only when the promotion's rules accept this single SKU.
               // The special-price limits for type 5 are checked whether or not that test passed.
               if ( checkPm(pmPromotionInDomain, skuBeanList)){
                   makeContractNprice(pmPromotionInDomain,ocShoppingGoodsDomain);
               }
               ///特价活动
                if ("5".equals(pmPromotionInDomain.getPromotionInType())){
                    // Both limits end the whole check with an error result on the first line that
                    // breaks them; lines already repriced stay changed.
                    if (pmPromotionInDomain.getCouponOnceNums() > 0
                            && !checkNumd(ocShoppingGoodsDomain.getGoodsNum().intValue(), promotionCode, pmPromotionInDomain.getTenantCode())) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", pmPromotionInDomain.getPromotionCode() + "总数已用完");
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("特价总数已用完");
                        return pmInfoBean;
                    }

                    Integer promotionFrequency=pmPromotionInDomain.getPromotionFrequency();
                    if (!checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode(),pmPromotionInDomain.getTenantCode())){
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("特价单人参数次数已用完");
                        return pmInfoBean;
                    }
                }

            }
        }

        pmInfoBean.setFlag("success");
        pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
        return pmInfoBean;
    }

    private boolean checkFrequency(Integer promotionFrequency,String promotionCode,String memberBcode,String tenantCode){
        if (null!=promotionFrequency && 0 !=promotionFrequency){
            return checkFrequency(null,promotionFrequency, promotionCode, memberBcode,tenantCode);
        }
        return true;
    }
    private boolean checkFrequency(Integer nums,Integer promotionFrequency,String promotionCode,String memberBcode,String tenantCode){
        if (null==promotionFrequency || 0 ==promotionFrequency){

            return true;
        }
        //查询会员已参加次数
        if(StringUtils.isBlank(memberBcode)){
            return true;
        }
        // A null or zero request counts as one use.
        if (null==nums || 0 ==nums){
            nums=1;
        }
        Object obj = DisUtil.getObject("PmSod-B"+ promotionCode+"-"+tenantCode+"-" +  memberBcode);
        Long num=0L;
        if (null!=obj) {
            num= Long.valueOf(obj.toString());
        }
        if (null!=num){
            // The stored count is taken as the member's uses so far. Example: 3 stored uses and
            // nums 1 gives 3+1-1 = 3; with a frequency of 3 the check fails, so a fourth use is
            // refused.
            num=num+Long.valueOf(nums)-1;
            if (num.intValue()>=promotionFrequency){
                logger.error("pm.PmPromotionServiceImpl.checkFrequency.num",promotionCode + "已到领取上限" +memberBcode);
                return false;
            }
        }
        return true;
    }
    private void makeContractNprice(PmPromotionInDomain pmPromotionInDomain,PmContractGoodsDomain ocShoppingGoodsDomain){
        if (null == ocShoppingGoodsDomain) return;

        if (null == pmPromotionInDomain) return;

        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-" + cacheKey, PmPromotionRangelist.class);
        if (ListUtil.isEmpty(pmPromotionRangelistList)) return;

        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
            // A null range type or type 0 skips every row, so no price changes.
            if (null == pmPromotionInDomain.getRangeType()
                    || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0){
                continue;
            }
            String value="";
            String term=pmPromotionRangelist.getPprlTerm();
            if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1) {
                //范围类型1不取比较值
            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_2){
                value=ocShoppingGoodsDomain.getPntreeCode();
            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_3){
                value=ocShoppingGoodsDomain.getBrandCode();

            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_4){
                value=ocShoppingGoodsDomain.getClasstreeCode();

            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_5){
                value=ocShoppingGoodsDomain.getSkuNo();

            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_6){

            }
            // Range types 1 and 6 leave value blank, so their rows never change the price.
            if (StringUtils.isBlank(value)) continue;
            // A blank term means equality. Any other term applies the discount price when the
            // value does not match.
            if (StringUtils.isBlank(term)) term="=";
            if ("=".equals(term)){
                ///匹配则修改价格
                if(value.equals(pmPromotionRangelist. getRangeCode())){
                    // Every matching row overwrites the price, so the last matching row in the
                    // list wins.
                    ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                }
            }else{
                if(!value.equals(pmPromotionRangelist. getRangeCode())){
                    ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                }
            }

        }


    }

    private String pmPromotionBaseOpblanceCachekey="promotionBase-opblance";

    @Override
    public PmInfoBpmBean checkBpm(List<PmBpmBean> pmBpmBeanList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(pmBpmBeanList) || null==pmCheckBean){
            return null;
        }
        List<PmContractGoodsDomain> avgList=new ArrayList<PmContractGoodsDomain>();
        Map<String,PmCalcBean> allPmCalcBeanMap=new HashMap<String, PmCalcBean>();
        Map<String, BigDecimal> allPmBlanceMap=new HashMap<String, BigDecimal>();

        int i=0;
        List<PmContractGoodsDomain> allPmContractGoodsDomainList=new ArrayList<PmContractGoodsDomain>();
        List<OcContractSettlDomain> allOcContractSettlDomainList=new ArrayList<OcContractSettlDomain>();
        Map<String, List<OcContractSettlDomain>> promotionPmMap=new HashMap<String, List<OcContractSettlDomain>>();

        for (PmBpmBean pmBpmBean:pmBpmBeanList){
            // A blank bill code is replaced by the item's position in the list, so every unit has
            // a distinct code for the passes below.
            if(StringUtils.isBlank(pmBpmBean.getContractBillcode())) pmBpmBean.setContractBillcode(String.valueOf(i));
            i++;

            logger.error("pm.PmPromotionServiceImpl.checkPm.0000000000-1："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
            // First pass, run per unit with only the last flag set. All passes share
            // allPmBlanceMap, allPmCalcBeanMap and avgList, so each pass sees what the earlier
            // ones wrote.
            PmInfoBpmBean pmInfoBpmBean = makeBpmcal(pmBpmBean,allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean,false,false,true);
            logger.error("pm.PmPromotionServiceImpl.checkPm.0000000000-2："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
            if (null==pmInfoBpmBean || !"true".equals(pmInfoBpmBean.getFlag())){
                return pmInfoBpmBean;
            }
            allPmContractGoodsDomainList .addAll(pmBpmBean.getPmContractGoodsDomainList());
            if (ListUtil.isNotEmpty(pmBpmBean.getOcContractSettlDomainList())){
                for (OcContractSettlDomain ocContractSettlDomain:pmBpmBean.getOcContractSettlDomainList()){
                    // Only BCOP and BPM settlement lines are merged. A null settlement balance
                    // would throw here.
                    if (!ocContractSettlDomain.getContractSettlBlance().equals("BCOP")
                            && !ocContractSettlDomain.getContractSettlBlance().equals("BPM")) {
                        continue;
                    }
                List<OcContractSettlDomain> bpmOcContractSettlDomainList=promotionPmMap.get(ocContractSettlDomain.getContractSettlOpno());

                if (null==bpmOcContractSettlDomainList){
                    // Only the first settlement line for each opno goes into the merged list,
                    // marked with pmode "8". Later lines with the same opno are only grouped under
                    // it in promotionPmMap.
                    ocContractSettlDomain.setContractPmode("8");
                    allOcContractSettlDomainList.add(ocContractSettlDomain);
                    bpmOcContractSettlDomainList=new ArrayList<OcContractSettlDomain>();
                    promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),bpmOcContractSettlDomainList);
                }
                bpmOcContractSettlDomainList.add(ocContractSettlDomain);
            }
            }


        }
        ////合并所有单位一起计算
        PmBpmBean pmBpmBean= new PmBpmBean();
        pmBpmBean.setContractBillcode("bpm");
        pmBpmBean.setOcContractSettlDomainList(allOcContractSettlDomainList);
        pmBpmBean.setPmContractGoodsDomainList(allPmContractGoodsDomainList);
        logger.error("pm.PmPromotionServiceImpl.checkPm.1111111111-1："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
        // Merged pass over all units together under the bill code "bpm", with only the first flag
        // set.
        PmInfoBpmBean pmInfoBpmBean = makeBpmcal(pmBpmBean,allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean,true,false,false);
        logger.error("pm.PmPromotionServiceImpl.checkPm.1111111111-2："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));


       if (null!=pmInfoBpmBean && "true".equals(pmInfoBpmBean.getFlag())){

           for (PmBpmBean pmBpmBean1:pmBpmBeanList){
               logger.error("pm.PmPromotionServiceImpl.checkPm.222222222-1："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));

               // Third pass, run again per unit with only the middle flag set. It runs only when
               // the merged pass returned "true", and it stops at the first unit that does not.
               pmInfoBpmBean=makeBpmcal(pmBpmBean1, allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean,false,true,false);
               logger.error("pm.PmPromotionServiceImpl.checkPm.222222222-2："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));

               if (null==pmInfoBpmBean || !"true".equals(pmInfoBpmBean.getFlag())){
                  return pmInfoBpmBean;
               }


           }

       }else {
            return pmInfoBpmBean;
       }

        // The final check and averaging use the merged bean. On success the caller gets back its
        // own list of beans.
        pmInfoBpmBean = checkPmAndAvg(pmBpmBean,allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean);
        if (null==pmInfoBpmBean || !"true".equals(pmInfoBpmBean.getFlag())){
            return pmInfoBpmBean;
        }
        PmInfoBpmBean pmInfoBpmBean1=new PmInfoBpmBean();
        pmInfoBpmBean1.setPmBpmBeanList(pmBpmBeanList);
        pmInfoBpmBean1.setFlag("true");
        return pmInfoBpmBean1;

    }



    /**
     * Recomputes the discounts with calcPm and checks them against the settled promotion and
     * coupon totals; returns flag "error" with a message on the first mismatch, else flag "true".
     */
    private PmInfoBpmBean checkPmAndAvg(PmBpmBean pmBpmBean,Map<String,BigDecimal> allPmBlanceMap,Map<String,PmCalcBean> allPmCalcBeanMap,List<PmContractGoodsDomain> avgList,PmCheckBean pmCheckBean) {
        PmInfoBpmBean pmInfoBean = new PmInfoBpmBean();
        pmInfoBean.setFlag("true");
        logger.error("pm.PmPromotionServiceImpl.checkPm.allPmCalcBeanMap：" + JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
        logger.error("pm.PmPromotionServiceImpl.checkPm.pmCheckBean：" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
        logger.error("pm.PmPromotionServiceImpl.checkPm.avgList：" + JsonUtil.buildNormalBinder().toJson(avgList));
        logger.error("pm.PmPromotionServiceImpl.checkPm.allPmBlanceMap：" + JsonUtil.buildNormalBinder().toJson(allPmBlanceMap));
        Map<String, BigDecimal> remap = calcPm(allPmCalcBeanMap, pmCheckBean, avgList, allPmBlanceMap);
        logger.error("pm.PmPromotionServiceImpl.checkPm.remap：" + JsonUtil.buildNormalBinder().toJson(remap));
        logger.error("pm.PmPromotionServiceImpl.checkPm.allPmBlanceMap：" + allPmBlanceMap);
        // Only totals present in the map are checked; a missing pmSettlBlance or copSettlBlance
        // skips its check entirely.
        BigDecimal pmSettlBlance = allPmBlanceMap.get("pmSettlBlance");
        if (null != pmSettlBlance) {
            if (null == remap) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "== " + "null");
                return pmInfoBean;
            }
            BigDecimal discountPmAmount = remap.get("discountPmAmount");
            // compareTo ignores scale, so 5.0 and 5.00 count as equal; a null discountPmAmount
            // from calcPm would throw here rather than report an error.
            if (pmSettlBlance.compareTo(discountPmAmount) != 0) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "!= " + discountPmAmount);
                return pmInfoBean;
            }
        }

        BigDecimal copSettlBlance = allPmBlanceMap.get("copSettlBlance");
        if (null != copSettlBlance) {
            if (null == remap) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + "null");
                return pmInfoBean;
            }
            // With the band check off the coupon total must equal the recalculated amount exactly;
            // with it on, a rounding gap of up to about one cent either way is accepted.
            if(!pmCheckBean.getCheckAllowedBand()){
                BigDecimal discountCopAmount = remap.get("discountCopAmount");
                if (copSettlBlance.compareTo(discountCopAmount) != 0) {
                    pmInfoBean.setFlag("error");
                    pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                    return pmInfoBean;
                }
            }else {
                BigDecimal discountCopAmount = remap.get("discountCopAmount");
                BigDecimal temp= copSettlBlance.subtract( discountCopAmount);

                logger.error("pm.PmPromotionServiceImpl.checkPmAndAvg.getCheckAllowedBand" ,temp);
                // The band compares against new BigDecimal(0.01), built from a binary double, so
                // the bounds are a hair off 0.01; a difference of exactly 0.01 passes, anything
                // beyond either side fails.
                if(temp.compareTo(new BigDecimal(0.01) )>0 ||temp.compareTo(new BigDecimal(-0.01) )<0 ){
                    pmInfoBean.setFlag("error");
                    pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                    return pmInfoBean;
                }

            }

        }




        return pmInfoBean;
    }




    /**
     * Gathers the promotion and coupon settlement lines into running totals and opno maps, retags
     * each goods line's package code, then runs makePmcal and merges its result into
     * allPmCalcBeanMap. Returns flag "true" when there is nothing to do.
     */
    private PmInfoBpmBean makeBpmcal(PmBpmBean pmBpmBean, Map<String, BigDecimal> allPmBlanceMap,
                               Map<String, PmCalcBean> allPmCalcBeanMap, List<PmContractGoodsDomain> avgList,
                               PmCheckBean pmCheckBean, boolean checkBpm,boolean coupflag,boolean pmflag) {

        PmInfoBpmBean pmInfoBean = new PmInfoBpmBean();
        pmInfoBean.setFlag("true");
        if (null == pmBpmBean || null == allPmCalcBeanMap) {
            return pmInfoBean;
        }


        List<PmContractGoodsDomain> pmContractGoodsDomainList = pmBpmBean.getPmContractGoodsDomainList();
        List<OcContractSettlDomain> ocContractSettlDomainList = pmBpmBean.getOcContractSettlDomainList();

        // No settlement lines means no discount to spread, which is not an error.
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            return pmInfoBean;
        }

        if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == pmCheckBean) {
            pmInfoBean.setFlag("error");
            pmInfoBean.setMsg("没有sku信息");
            return pmInfoBean;
        }

        for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
            if (StringUtils.isBlank(pmContractGoodsDomain.getPackageCode())) {
                pmContractGoodsDomain.setPackageCode("");
            }
            // Every goods line starts its promotion money from the full contract money before any
            // discount is applied.
            pmContractGoodsDomain.setPmGoodsInmoney(pmContractGoodsDomain.getContractGoodsMoney());
            if (checkBpm) {
                pmContractGoodsDomain.setPackageCode(pmContractGoodsDomain.getShoppingGoodsPm());
                if (StringUtils.isBlank(pmContractGoodsDomain.getPackageCode())) {
                    pmContractGoodsDomain.setPackageCode("");
                }
            } else {
                pmContractGoodsDomain.setContractBillcode(pmBpmBean.getContractBillcode());
                // Package codes are prefixed with the contract bill code, for example "C1" and
                // "P2" give "C1-P2", or "C1-" when the code was blank.
                pmContractGoodsDomain.setPackageCode(pmBpmBean.getContractBillcode() + "-" + pmContractGoodsDomain.getPackageCode());
            }

        }
        boolean checkPmFlag = false;
        boolean checkCopFlag = false;

        // Totals start from whatever the caller already placed in the map, so repeated calls keep
        // adding to them; for example 10 already present plus lines of 3 and 2 gives 15.
        BigDecimal pmSettlBlance = allPmBlanceMap.get("pmSettlBlance");
        if (null == pmSettlBlance) {
            pmSettlBlance = BigDecimal.ZERO;
        }
        BigDecimal copSettlBlance = allPmBlanceMap.get("copSettlBlance");
        if (null == copSettlBlance) {
            copSettlBlance = BigDecimal.ZERO;
        }

        Map<String, String> promotionPmMap = new HashMap<>();

        Map<String, String> promotionCopMap = new HashMap<>();

        String pbType="";

        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // getContractSettlBlance is dereferenced directly, so a settlement line with a null
            // type throws here.
            if (ocContractSettlDomain.getContractSettlBlance().equals("PM")) {
                // PM and COP lines count only on the non-BPM path and only when their own flag is
                // set; BPM and BCOP lines count only on the BPM path.
                if (!checkBpm) {
                   if(pmflag){
                       pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                       // Keyed by Opno, so duplicate Opno lines collapse to one map entry while
                       // their amounts still all add to the total.
                       promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
                       checkPmFlag = true;
                   }

                }
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("BPM")) {
                if (checkBpm) {
                   pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                    promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
                    checkPmFlag = true;
                }
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("COP")) {
                if (!checkBpm) {
                  if(coupflag){
                      copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                      promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),  ocContractSettlDomain.getContractSettlOpemo());
                      // The per-coupon "COP-" entry holds the line's Gmoney, not its Pmoney, and
                      // is written into the caller's map.
                      allPmBlanceMap.put("COP-"+ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlGmoney());
                      checkCopFlag = true;
                  }

                }
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("BCOP")) {
                if (checkBpm) {
                    copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                    allPmBlanceMap.put("COP-"+ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlGmoney());
                    promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),  ocContractSettlDomain.getContractSettlOpemo());
                    checkCopFlag = true;
                }
            }


            else {

                // other settlement types: the cached base config ("0" promotion, "1" coupon) decides, tenant first, then the default tenant
                pbType= DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+ocContractSettlDomain.getTenantCode());
                if(StringUtils.isBlank(pbType)){
                    pbType= DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+"00000000");
                }

                if (StringUtils.isNotBlank(pbType)) {

                    if ("0".equals(pbType)) {
                        pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());

                        promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpno());
                        checkPmFlag = true;
                    } else if ("1".equals(pbType)) {
                        copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());

                        promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpemo());
                        checkCopFlag = true;
                    }

                }
            }
        }
        // Written back so a later checkPmAndAvg compares the calculation against these accumulated
        // totals.
        allPmBlanceMap.put("copSettlBlance",copSettlBlance);
        allPmBlanceMap.put("pmSettlBlance",pmSettlBlance);

        // No line matched any promotion or coupon type, so there is nothing to calculate.
        if (!checkPmFlag && !checkCopFlag) {
            return pmInfoBean;
        }

        Map<String, PmCalcBean> pmCalcBeanMap = null;


        try {
            if (checkBpm) {
                // The check flag is raised only for this calculation; an ApiException thrown
                // inside skips the reset, leaving it true on the shared bean.
                pmCheckBean.setCheckPm(true);
                pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean,avgList);
                pmCheckBean.setCheckPm(false);
            } else {
                // With the coupon flag set but no coupon lines collected, the run stops as a
                // success without calculating; the promotion flag is handled the same way below.
                if (MapUtil.isEmpty(promotionCopMap) &&   coupflag) {

                    return pmInfoBean;
                }

                if (MapUtil.isEmpty(promotionPmMap) && pmflag) {
                    return pmInfoBean;
                }

                pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean,avgList,  coupflag,   pmflag);
            }
        } catch (ApiException e) {
            logger.error("pm.PmPromotionServiceImpl.makeBpmcal.null" ,promotionPmMap);
            pmInfoBean.setFlag("error");
            pmInfoBean.setMsg(e.getMessage());
            return pmInfoBean;
        }
        // Reached only after makePmcal returned; a null result would make putAll throw.
        allPmCalcBeanMap.putAll(pmCalcBeanMap);
        return pmInfoBean;
    }


    /**
     * 订单核价
     */
    @Override
    public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
        PmInfoBean pmInfoBean = new PmInfoBean();

        pmInfoBean.setFlag("true");
		// No settlement lines means there is nothing to verify, so the result is "true" even if
		// goods or pmCheckBean are missing.
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return pmInfoBean;
		}
		if (ListUtil.isEmpty(pmContractGoodsDomainList)) {
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}
		// A null pmCheckBean returns the same message as an empty goods list.
		if (null == pmCheckBean) {
			pmInfoBean.setFlag("error");
			pmInfoBean.setMsg("没有sku信息");
			return pmInfoBean;
		}

        boolean checkPmFlag = false;
        boolean checkCopFlag = false;
        boolean checkApmFlag = false;
        //支付金额资金
        BigDecimal pmSettlBlance = BigDecimal.ZERO;  //PM +BPM
        BigDecimal copSettlBlance = BigDecimal.ZERO; //COP +BCOP
        BigDecimal apmSettlBlance = BigDecimal.ZERO; //直降
        Map<String,String> promotionPmMap = new HashMap<>();
        Map<String,String> promotionCopMap = new HashMap<>();
        Map<String,String> promotionApmMap = new HashMap<>();
		String pbType = "";
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            if (ocContractSettlDomain.getContractSettlBlance().equals("PM")) {
                pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
                checkPmFlag = true;
            }else  if (ocContractSettlDomain.getContractSettlBlance().equals("BPM")) {
                pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
                checkPmFlag = true;
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("COP")) {
                copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
                checkCopFlag = true;
            } else  if (ocContractSettlDomain.getContractSettlBlance().equals("BCOP")){
                copSettlBlance =copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
                checkCopFlag = true;
            } else if (ocContractSettlDomain.getContractSettlBlance().equals("APM")) {
                apmSettlBlance = apmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
                // The APM map is keyed by Opno1 with Opno as its value, unlike the PM and COP
                // maps, which are keyed by Opno.
                promotionApmMap.put(ocContractSettlDomain.getContractSettlOpno1(),ocContractSettlDomain.getContractSettlOpno());
                checkApmFlag = true;
            } else {
            	// 合同基础活动标记取活动类型，租户未配置时取默认租户
                pbType = DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+ocContractSettlDomain.getTenantCode());
				if (StringUtils.isBlank(pbType)){
					pbType = DisUtil.getMap(pmPromotionBaseOpblanceCachekey,ocContractSettlDomain.getContractSettlBlance()+"-"+"00000000");
				}
				if (StringUtils.isNotBlank(pbType)){
					// 合同基础活动标记0优惠活动
					if ("0".equals(pbType)){
						pmSettlBlance = pmSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpno());
						checkPmFlag = true;
					} else if ("1".equals(pbType)){
						copSettlBlance = copSettlBlance.add(ocContractSettlDomain.getContractSettlPmoney());
						promotionCopMap.put(ocContractSettlDomain.getContractSettlOpno(),ocContractSettlDomain.getContractSettlOpemo());
						checkCopFlag = true;
					}
				}
            }
        }
        // If no line is a PM, COP or APM discount, the order passes without running any
        // calculation.
        if (!checkPmFlag && !checkCopFlag && !checkApmFlag){
            return pmInfoBean;
        }
        //分摊金额后的匹配商品（活动优惠的商品）
        List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();

        // makeApmcal runs even when no APM line exists; its result is only checked when
        // checkApmFlag is set.
        Map<String, BigDecimal> aPmmap = makeApmcal(pmContractGoodsDomainList,pmCheckBean,promotionApmMap);

        if (checkApmFlag){
			if (null == aPmmap) {
				pmInfoBean.setFlag("error");
				pmInfoBean.setMsg("直降优惠活动数据出错 " + apmSettlBlance + "== null");
				return pmInfoBean;
			}
            BigDecimal discountPmAmount = aPmmap.get("discountApmAmount");
            // compareTo is used instead of equals so that amounts with different scales still
            // match; for example, 5.0 and 5.00 compare as equal.
            if (apmSettlBlance.compareTo(discountPmAmount) != 0) {
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("直降优惠活动数据出错 " + apmSettlBlance + "!= " + discountPmAmount);
                return pmInfoBean;
            }
            // 扣减直降金额
            pmSettlBlance = pmSettlBlance.subtract(discountPmAmount);
        }
        if (checkPmFlag || checkCopFlag) {
            //组装PmCalcBean
            Map<String, PmCalcBean> pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap, pmCheckBean, avgList);
            // An empty calculation map is reported as the promotion having ended.
            if (MapUtil.isEmpty(pmCalcBeanMap)) {
                logger.error("pm.PmPromotionServiceImpl.checkPm.null", promotionPmMap);
                pmInfoBean.setFlag("error");
                pmInfoBean.setMsg("活动已结束");
                return pmInfoBean;
            }

            for (String promotionCode:pmCalcBeanMap.keySet()){
                PmCalcBean pmCalcBean = pmCalcBeanMap.get(promotionCode);
                // The cached promotion lookup uses the tenant of the first goods line, so all
                // lines are assumed to share one tenant.
                PmPromotionInDomain pmPromotionInDomain = getremotPmCacheObject("pm-promotion-" + pmCalcBean.getPromotionCode() + "-" + pmContractGoodsDomainList.get(0).getTenantCode());
                //整单活动：合计金额、数量、重量时加上未匹配活动的商品
                if (null!=pmPromotionInDomain&&PbCodeEnum._0006.getCode().equals(pmPromotionInDomain.getPbCode())&& "1".equals(pmPromotionInDomain.getPromotionWhole())){
                    // skuCodes is a comma-joined string and contains() is a substring test, so a
                    // SKU code that is a substring of a matched code counts as matched and is not
                    // added to the totals.
                    String skuCodes = pmCalcBean.getPmContractGoodsDomainList().stream().map(u -> u.getSkuCode()).collect(Collectors.joining(","));
                    for (PmContractGoodsDomain ocShoppingGoodsDomain : pmContractGoodsDomainList){
                        if (!skuCodes.contains(ocShoppingGoodsDomain.getSkuCode())){
                            // Unmatched goods add price times quantity to the sum, quantity to the
                            // count, and unit weight times quantity to the weight; for example,
                            // price 12.50 and quantity 2 add 25.00 to the sum.
                            pmCalcBean.setSumMoney(pmCalcBean.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
                            pmCalcBean.setSumNum(pmCalcBean.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                            pmCalcBean.setSumWeight(pmCalcBean.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
                        }
                        logger.debug("pm.PmPromotionServiceImpl.checkPm.SumMoney", pmCalcBean.getPromotionCode() + ":::::" + pmCalcBean.getSumMoney());
                    }
                }
            }

            //计算优惠
            logger.error("pm.PmPromotionServiceImpl.checkPm.pmCalcBeanMap："+JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));
            logger.error("pm.PmPromotionServiceImpl.checkPm.pmCheckBean："+JsonUtil.buildNormalBinder().toJson(pmCheckBean));
            logger.error("pm.PmPromotionServiceImpl.checkPm.avgList："+JsonUtil.buildNormalBinder().toJson(avgList));

            // Both the PM and COP checks use this one result, which holds the keys
            // discountPmAmount and discountCopAmount.
            Map<String, BigDecimal> remap = calcPm(pmCalcBeanMap, pmCheckBean, avgList, null);
            logger.error("pm.PmPromotionServiceImpl.checkPm.remap："+JsonUtil.buildNormalBinder().toJson(remap));
            logger.error("pm.PmPromotionServiceImpl.checkPm.checkPmFlag："+checkPmFlag);
            logger.error("pm.PmPromotionServiceImpl.checkPm.pmSettlBlance："+pmSettlBlance);
            if (checkPmFlag) {
				if (null == remap) {
					pmInfoBean.setFlag("error");
					pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "== null");
					return pmInfoBean;
				}
                BigDecimal discountPmAmount = remap.get("discountPmAmount");
                if (pmSettlBlance.compareTo(discountPmAmount) != 0) {
                    pmInfoBean.setFlag("error");
                    pmInfoBean.setMsg("优惠活动数据出错 " + pmSettlBlance + "!= " + discountPmAmount);
                    return pmInfoBean;
                }
            }
            if (checkCopFlag) {
				if (null == remap) {
					pmInfoBean.setFlag("error");
					pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== null");
					return pmInfoBean;
				}
                // Without the allowed band, the coupon total must equal the computed coupon
                // discount exactly.
                if (!pmCheckBean.getCheckAllowedBand()) {
                    BigDecimal discountCopAmount = remap.get("discountCopAmount");
                    if (copSettlBlance.compareTo(discountCopAmount) != 0) {
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                        return pmInfoBean;
                    }
                } else {
                    // 允许0.01的误差
                    BigDecimal discountCopAmount = remap.get("discountCopAmount");
                    BigDecimal temp = copSettlBlance.subtract(discountCopAmount);
                    logger.error("pm.PmPromotionServiceImpl.checkPm.getCheckAllowedBand",temp);
                    // With the allowed band on, a coupon difference within plus or minus 0.01
                    // passes; for example, 10.00 settled against 9.995 computed leaves 0.005 and
                    // passes. The bounds come from the double constructor, so they are the binary
                    // values nearest 0.01 rather than exactly 0.01.
                    if (temp.compareTo(new BigDecimal(0.01)) > 0 || temp.compareTo(new BigDecimal(-0.01)) < 0) {
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("优惠券数据出错 " + copSettlBlance + "== " + discountCopAmount);
                        return pmInfoBean;
                    }
                }

            }
        }
        // Goods are attached only on the success path; every error return leaves the list unset.
        pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
        return pmInfoBean;
    }



	private RsResourceGoods getRsourcesGoods(String goodsCode,String tenantCode){

		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryMapParam("goodsCode,tenantCode,unwantedRelatedData",new Object[]{goodsCode,tenantCode,"unwantedRelatedData"})));
		Object goodsObj = getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
		if (null != goodsObj) {
			return (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goodsObj.toString(), RsResourceGoods.class);
		}

		return null;
	}

	private RsSku getRsSku(String skuCode,String tenantCode){
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("skuCode,tenantCode",new Object[]{skuCode,tenantCode})));
		Object obj = getInternalRouter().inInvoke("rs.sku.getSkuByCode", pmap);
		if (null != obj) {
			return (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
		}
		return null;
	}

	private RsSku getRsSkuByno(String skuNo,String tenantCode){
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("skuNo", skuNo);
		pmap.put("tenantCode", tenantCode);
		Object obj = getInternalRouter().inInvoke("rs.sku.getSkuBySkuNo", pmap);
		if (null != obj) {
			return (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(obj.toString(), RsSku.class);
		}
		return null;
	}

	/**
	 * Returns null if the SKU or its goods record cannot be found, or if property copying fails.
	 * SKU properties are copied after goods properties, so same-named fields take the SKU values.
	 */
	public OcShoppingGoodsDomain getGoodsDomain(String skuCode,String tenantCode){
		RsSku rsSku = getRsSku(skuCode,tenantCode);
		if (null == rsSku){
			return null;
		}
		RsResourceGoods rsResourceGoods =getRsourcesGoods(rsSku.getGoodsCode(),tenantCode);
		if (null == rsResourceGoods){
			return null;
		}
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoods);
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSku);
			return ocShoppingGoodsDomain;
		}catch (Exception e){
		}
		return null;
	}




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
		getPromotionReRelatedData(pmPromotion);

		return pmPromotion;
	}

	@Override
	public PmPromotion getPromotionByCodeMain(String tenantCode, String promotionCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);

		return getPromotionModelByCode(map);
	}

	@Override
	public List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {
		PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		delPromotionModelByCode(map);
		delPromotionReRelatedData(tenantCode, promotionCode);

		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		return buidPmChannelsend(list, "delete");
	}

	@Override
	public List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException {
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
		List<PmChannelsend> rePmChannelsendList = new ArrayList<PmChannelsend>();
		for (PmPromotion pmPromotion : pmPromotionList) {
			List<PmChannelsend> pmChannelsendList = deletePromotionByCode(tenantCode, pmPromotion.getPromotionCode());
			if (ListUtil.isNotEmpty(pmChannelsendList)){
				rePmChannelsendList.addAll(pmChannelsendList);
			}
		}
		return rePmChannelsendList;
	}

	
	@Override
	public void loadPromotionState(){
		
		//按活动状态启动活动线程
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataState", PromotionConstants.DATA_STATE_4);

		QueryResult<PmPromotion> queryResult = queryPromotionPage(param);
		List<PmPromotion> pmPromotionList = queryResult.getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for(PmPromotion pmPromotion : pmPromotionList){
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}

		param.put("dataState", PromotionConstants.DATA_STATE_1);
		pmPromotionList = queryPromotionPage(param).getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for(PmPromotion pmPromotion : pmPromotionList){
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		
		param.put("dataState", PromotionConstants.DATA_STATE_3);
		pmPromotionList = queryPromotionPage(param).getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for(PmPromotion pmPromotion : pmPromotionList){
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(), pmPromotion));
			}
		}
		//启动 已删除的活动
		param.put("dataState", PromotionConstants.DATA_STATE_DEL);
		pmPromotionList = queryPromotionPage(param).getList();
		if(null != pmPromotionList && !pmPromotionList.isEmpty()){
			for (PmPromotion pmPromotion : pmPromotionList) {
				getBatchCouponService().addPutPool(new BatchCouponPutThread(getBatchCouponService(),pmPromotion));
			}
		}

		param.put("dataState", PromotionConstants.DATA_STATE_6);
		QueryResult<PmPromotionIn> pmPromotionInQueryResult =  pmPromotionInService.queryPromotionInPage(param);
		if (ListUtil.isNotEmpty(pmPromotionInQueryResult.getList())){
			for (PmPromotionIn pmPromotionIn : pmPromotionInQueryResult.getList()){
				getPromotionInThreadService().addPutPool(new PromotionInPutThread(getPromotionInThreadService(),pmPromotionIn));
			}
		}
	}

    @Override
    public Map<String, Object> getPromotionGoods(Map<String, Object> param) {
        Map<String, Object> res = new HashMap();

        List<RsSku> skuList = new ArrayList<>();
        List<RsSku> giftGoodsList = new ArrayList<>();
        String tenantCode = param.get("tenantCode").toString();
        String promotionCode = param.get("promotionCode").toString();
        Object channelCode = param.get("channelCode");

        // Loads the promotion header only. Its range and discount rows are queried separately
        // below.
        PmPromotion promotion = getPromotionByCodeWithoutRelatatedData(tenantCode, promotionCode);

        if (null != promotion) {
            Integer rangeType = promotion.getRangeType();

            Map<String, Object> query = new HashMap<>();
            String page = param.get("page").toString();
            String rows = param.get("rows").toString();
            query.put("page", Long.valueOf(page).intValue());
            query.put("rows", Long.valueOf(rows).intValue());
            // Zero-based slice for the requested page, e.g. page=3, rows=20 gives startRow 40 and
            // endRow 60. page and rows must be present and numeric, or this throws before any
            // query runs.
            query.put("startRow", Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
            query.put("endRow", Long.valueOf((Long.valueOf(rows).intValue()) * (Long.valueOf(page).intValue())).intValue());

            query.put("order", true);
            query.put("fuzzy", true);
            query.put("tenantCode", tenantCode);
            if (null != channelCode) {
                query.put("channelCode", String.valueOf(channelCode));
            }

            List<String> rangeCodeList = new ArrayList<>();
            // For range type 0 no range filter is added, so every SKU for the tenant and channel
            // qualifies.
            if (!rangeType.equals(PromotionConstants.RANGE_TYPE_0)) {
                Map<String, Object> rangeParam = getQueryMapParam("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
                QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(rangeParam);
                if (null != rangelistQueryResult && null != rangelistQueryResult.getList() && rangelistQueryResult.getList().size() > 0) {
                    List<PmPromotionRangelist> rangelists = rangelistQueryResult.getList();
                    for (PmPromotionRangelist one : rangelists) {
                        rangeCodeList.add(one.getRangeCode());
                    }
                }

                // If a non-zero range type has no range rows, the query goes out with no range
                // filter at all, the same as type 0.
                if (rangeCodeList.size() > 0) {
                    if (rangeType.equals(PromotionConstants.RANGE_TYPE_1)) {
                        // 处理会员
                        query.put("memberCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_2)) {
                        query.put("pntreeCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_3)) {
                        query.put("brandCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_4)) {
                        query.put("classtreeCode", rangeCodeList);
                    } else if (rangeType.equals(PromotionConstants.RANGE_TYPE_5)) {
                        query.put("skuCode", rangeCodeList);
                    }
                }
            }

            // 处理商品
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(query));
            Object obj = getInternalRouter().inInvoke("rs.sku.querySkuByPntreeCode", pmap);
            if (null != obj) {
                List<RsSku> rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(obj.toString(), RsSku.class);
                if (null != rsSkuList && rsSkuList.size() > 0) {
                    for (RsSku rsSku : rsSkuList) {
                        RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), rsSku.getTenantCode());
                        if (null != rsResourceGoods) {
                            rsSku.setGoodsName(rsResourceGoods.getGoodsName());
                        }
                    }
                    skuList.addAll(rsSkuList);
                }

            }

            // 处理赠品的情况
            if ("0001".equals(promotion.getPbCode())) {
                Map<String, Object> giftParam = getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
                QueryResult<PmPromotionDiscount> discountQueryResult = pmPromotionDiscountService.queryPromotionDiscountPage(giftParam);
                if (null != discountQueryResult && null != discountQueryResult.getList() && !discountQueryResult.getList().isEmpty()) {
                    PmPromotionDiscount discount = discountQueryResult.getList().get(0);
                    // Boxed values compared with == match on identity, not on value.
                    if (discount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {

                        Map<String, Object> subMap = getQueryParamMap("ppdCode,tenantCode", new Object[]{discount.getPpdCode(), tenantCode});

                        QueryResult<PmPromotionDiscountlist> discountlistQueryResult = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(subMap);
                        // An empty gift list is allowed here, and the result is simply no gift
                        // goods.
                        if (null != discountlistQueryResult && null != discountlistQueryResult.getList()) {
                            List<PmPromotionDiscountlist> promotionDiscountlists = discountlistQueryResult.getList();

                            for (PmPromotionDiscountlist discountlist : promotionDiscountlists) {
                                RsSku rsSku = getRsSkuByno(discountlist.getDiscountCode(), discountlist.getTenantCode());

                                if (null != rsSku) {
                                    RsResourceGoods rsResourceGoods = getRsourcesGoods(rsSku.getGoodsCode(), discountlist.getTenantCode());
                                    if (null != rsResourceGoods) {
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

        // When no promotion is found, "promotion" is null and both lists are empty rather than
        // missing.
        res.put("promotion", promotion);
        res.put("skuList", skuList);
        res.put("giftGoods", giftGoodsList);
        return res;
    }


    /**
     * Deletes per-key cache entries listed under the index hashes cache_pm_key, cache_pmin_key and
     * cache_goods_key. Each index key expands into the listed "pm-…-" prefixes. The index hashes
     * themselves are left in place.
     */
    private void delallcache(Map<String, String> dismap) {
        Map<String, String> pmmap = DisUtil.getRemotMapAll("cache_pm_key");
        Map<String, String> pminmap=DisUtil.getRemotMapAll("cache_pmin_key");
        Map<String, String> goodsmap=DisUtil.getRemotMapAll("cache_goods_key");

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
                DisUtil.del("pm-promotion_dis-"+cacheKey);
                DisUtil.del("pm-promotion_sup-"+cacheKey);
                DisUtil.del("pm-promotion_mem-"+cacheKey);
                DisUtil.del("pm-promotion-"+cacheKey);
                DisUtil.del("pm-promotionin-code-"+cacheKey);
            }
        }
        if (MapUtil.isNotEmpty(pminmap)){
            for (String key:pminmap.keySet()){
                DisUtil.del("pm-promotionin-" + key);
            }
        }
        if (MapUtil.isNotEmpty(goodsmap)){
            for (String key:goodsmap.keySet()){
                DisUtil.del("cache_goods-" + key);
            }
        }
    }

    @Override
    public void loadPromotionIn() {
        try {
            logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.start", "========loadPromotionIn.start=========");
            // This map must be read before the "pm-promotion_discountlist" hash is deleted below.
            // Its keys are the suffixes needed to drop the per-key discount list entries in
            // delallcache.
            Map<String, String> dismap = DisUtil.getRemotMapAll("pm-promotion_discountlist");

            DisUtil.del("pm-promotion_condition");
            DisUtil.del("pm-promotion_discount");
            DisUtil.del("pm-promotion_rangelist");
            DisUtil.del("pm-promotion_targetlist");
            DisUtil.del("pm-promotion_terminal");
            DisUtil.del("pm-promotion");
            DisUtil.del("pm-promotionin-code");
            DisUtil.del("pm-promotionin");
            DisUtil.del("pm-promotion_mem");
            DisUtil.del("pm-promotion_dis");
            DisUtil.del("pm-promotion_sup");
            // The whole cache is cleared before the batch reload, so lookups find nothing until
            // the put threads refill it.
            delallcache(dismap);
            DisUtil.del("pm-promotion_discountlist");
            logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.del=========");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<PmPromotionIn> result = null;
            /**
             * 设置批量加载的每页查询数500条
             */
            getBatchLoadService().setPage(500);
            do {
                startRow = getBatchLoadService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getBatchLoadService().getPage());
                result = pmPromotionInService.queryPromotionInPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    // The value assigned here is not used again. The next page's start is always
                    // taken from getBatchLoadService().getStartRow() at the top of the loop.
                    startRow = result.getPageTools().getRecordCountNo();
                    getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
                    // A short page is treated as the last one. If the total is an exact multiple
                    // of 500, one more query runs and ends the loop on its empty result.
                    if (result.getRows().size() != getBatchLoadService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                // Pauses between pages so the queued put threads can keep up. Each page therefore
                // adds two seconds to the reload.
                Thread.sleep(2000);
            } while (flag);
            // Resets the shared batch offset so the next full reload starts again from the first
            // row.
            getBatchLoadService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupt during the sleep, is wrapped here. The final end
            // log line is then skipped.
            throw new ApiException("pm.PmPromotionServiceImpl.loadDb.an.e", e);
        }
        logger.info("pm.PmPromotionServiceImpl.loadPromotionIn.end", "========loadPromotionIn.end=========");
    }

    @Override
    public void loadPromotionInDomain(PmPromotionIn pmPromotionIn) {
        if (null == pmPromotionIn) {
            return;
        }
        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
        try {
            // A copy failure skips only this record. It is logged, and the caller's batch goes on.
            BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotionIn);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.loadPromotionIn.pmPromotionInDomain", e);
            return;
        }
        loadInDomainCache(pmPromotionInDomain);
    }


    /**
     * 查询商品是否存在活动
     *
     * @param skuBean
     * @return 匹配到的活动列表，没有时返回null
     */
    private List<PmPromotionInDomain> queryPmBySku(SkuBean skuBean, String promotionInType) {
        if (null == skuBean) {
            return null;
        }
        if (StringUtils.isBlank(promotionInType)) {
            promotionInType = "0";
        }
        // This defaults the flag on the caller's own SkuBean, so the caller sees the change after
        // the method returns.
        if (StringUtils.isBlank(skuBean.getCheckBargain())) {
            skuBean.setCheckBargain("0");
        }
        String promotionInListKey = skuBean.getTenantCode() + "-" + promotionInType;

        List<PmPromotionInDomain> memPmPromotionInDomainList;

        String chktype = "all";
        if (null != (skuBean.getPmCheckBean()) && StringUtils.isNotBlank(skuBean.getPmCheckBean().getChannelCode())) {
            chktype = skuBean.getPmCheckBean().getChannelCode();
        }

        String membercc = "all";
        if (StringUtils.isNotBlank(skuBean.getMemberCcode())) {
            membercc = skuBean.getMemberCcode();
        }

        String memberC = "all";
        if (StringUtils.isNotBlank(skuBean.getMemberCode())) {
            memberC = skuBean.getMemberCode();
        }

        String checkType = "";
        if (null != skuBean.getPmCheckBean() && StringUtils.isNotBlank(skuBean.getPmCheckBean().getCheckType())) {
            checkType = skuBean.getPmCheckBean().getCheckType();
        }

        List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList();

        // Cache keys are built as tenant-type-member-channel-memberCcode, with "all" standing for
        // a missing value. The lookups below widen one part at a time, from the most specific key
        // to the least.
        memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberC + "-" + chktype + "-" + membercc, PmPromotionInDomain.class);
        makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        logger.error("pm.PmPromotionServiceImplqueryPmBySku.skuBean:" + JsonUtil.buildNormalBinder().toJson(skuBean));
        logger.error("pm.PmPromotionServiceImplqueryPmBySku.key:pm-promotionin-" + promotionInListKey + "-" + memberC + "-" + chktype + "-" + membercc);
        logger.error("pm.PmPromotionServiceImplqueryPmBySku.memPmPromotionInDomainList:" + JsonUtil.buildNormalBinder().toJson(memPmPromotionInDomainList));
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(membercc)) {

            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberC + "-" + chktype + "-" + "all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(chktype)) {

            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberC + "-all-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        // Unlike the other fallbacks, this lookup does not wait for an empty result. When a member
        // code is given, the member-independent promotions are always merged into the list as
        // well.
        if (!"all".equals(memberC)) {
            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + chktype + "-" + membercc, PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }

        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(membercc)) {
            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + chktype + "-all", PmPromotionInDomain.class);
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);
        }
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", skuBean.getTenantCode() + "-price_check-" + "price_check");
        // The fully generic key is consulted only when a channel was given, nothing matched yet,
        // and no check type is set. With no channel, the "-all-all-all" entries are never read by
        // this method.
        if (ListUtil.isEmpty(pmPromotionInDomainList) && !"all".equals(chktype) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            //开启价格校验设置时，先按渠道过滤
            if (StringUtils.isNotBlank(flagStr)) {
                List<PmPromotionInDomain> memPmPromotionModeDomainList = makeInlistChannel(memPmPromotionInDomainList, chktype);
                memPmPromotionInDomainList = memPmPromotionModeDomainList;
            }
            makeReList(pmPromotionInDomainList, memPmPromotionInDomainList, skuBean);

        }
        // Returns null rather than an empty list when nothing matched.
        if (ListUtil.isEmpty(pmPromotionInDomainList)) {
            return null;
        }
        //不显示砍价的时候，只显示砍价金额最少的一个
        if (StringUtils.equals(skuBean.getCheckBargain(), "0")) {
            List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionInDomainList.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
            if (pmPromotionInDomains.size() > 1) {
                // On equal discount amounts, reduce keeps the later element. The comparison
                // assumes every "0022" entry has a pmBean with a non-null discountAmount1.
                PmPromotionInDomain pmPromotionInDomain = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2 : p1).get();
                pmPromotionInDomainList = pmPromotionInDomainList.stream().filter(item -> !item.getPbCode().equals("0022")).collect(Collectors.toList());
                // The list is rebuilt rather than filtered in place, so the chosen entry ends up
                // at the tail, after all other promotions.
                pmPromotionInDomainList.add(pmPromotionInDomain);
            }
        }
        return pmPromotionInDomainList;
    }

    /**
     * 组合活动信息 返回list
     * @param promotionInType 活动入口，为空时按0处理
     */
    private List<SkuBean> queryPmBySkuListRe(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList, final String promotionInType) {

        // An empty or null sku list returns null, not an empty list, so callers must handle null.
        if (ListUtil.isEmpty(skuBeanList)) return null;

        String channelCode = pmSkuBean.getChannelCode();// 渠道编码
        String memberCode = pmSkuBean.getMemberCode();
        String memberCcode = pmSkuBean.getMemberCcode();// 会员等级
        final String tenantCode = pmSkuBean.getTenantCode();// 租户
        final String checkType = pmSkuBean.getCheckType();

        // This writes "0" back into the caller's pmSkuBean, so the default stays visible after
        // return and drives the 0022 dedup below.
        if (StringUtils.isBlank(pmSkuBean.getCheckPmPrice())) {
            pmSkuBean.setCheckPmPrice("0");
        }

        String promotionInlist = promotionInType;
        if (StringUtils.isBlank(promotionInlist)) {
            promotionInlist = "0";
        }
        String promotionInListKey = tenantCode + "-" + promotionInlist;

        if (StringUtils.isBlank(channelCode)) {
            channelCode = "all";
        }

        if (StringUtils.isBlank(memberCcode)) {
            memberCcode = "all";
        }

        if (StringUtils.isBlank(memberCode)) {
            memberCode = "all";
        }
        long t0 = System.currentTimeMillis();
        // The first lookup uses the most specific key: tenant, entry type, member, channel and
        // member level. Later lookups relax one or more parts to "all", and each result is added
        // onto the same skuBeanList. An activity found under several keys can therefore be
        // appended to a sku's pmlist more than once.
        List<PmPromotionInDomain> memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
        logger.info("pm.PmPromotionServiceImpl获取店铺下活动信息耗时为：{}", System.currentTimeMillis() - t0);
        long t01 = System.currentTimeMillis();
        makeReList(memPmPromotionInDomainList, skuBeanList);
        logger.info("pm.PmPromotionServiceImpl组装商品活动信息耗时为：{}", System.currentTimeMillis() - t01);

        if (!"all".equals(memberCcode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-all",
                    PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }
        if (!"all".equals(channelCode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-" + memberCode + "-all-all", PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        if (!"all".equals(memberCode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-" + memberCcode, PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        if (!"all".equals(memberCcode)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-" + channelCode + "-all", PmPromotionInDomain.class);
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        // The flag is only checked for blankness. Any non-blank value narrows platform activities
        // to those distributed to the current channel.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key",pmSkuBean.getTenantCode()+"-price_check-price_check");

        // 平台活动
        if (!"all".equals(channelCode) && StringUtils.isBlank(checkType)) {
            memPmPromotionInDomainList = super.getRemotCacheList("pm-promotionin-" + promotionInListKey + "-all-all-all", PmPromotionInDomain.class);
            if(StringUtils.isNotBlank(flagStr)){
                //商祥指定渠道有效
                memPmPromotionInDomainList=makeInlistChannel(memPmPromotionInDomainList,channelCode);
            }
            makeReList(memPmPromotionInDomainList, skuBeanList);
        }

        // 同一商品有多个0022活动时只保留一个
        if (ListUtil.isNotEmpty(skuBeanList) && StringUtils.equals(pmSkuBean.getCheckPmPrice(), "0")) {
            for (SkuBean skuBean : skuBeanList) {
                if (ListUtil.isNotEmpty(skuBean.getPmlist())) {
                    List<PmPromotionInDomain> pmlist = skuBean.getPmlist();
                    // A null pbCode on any activity in the list throws here, because equals is
                    // called on the activity's own code.
                    List<PmPromotionInDomain> pmPromotionInDomains = pmlist.stream().filter(item -> item.getPbCode().equals("0022")).collect(Collectors.toList());
                    // 存在多个再比较，保留discountAmount1较小的
                    if (pmPromotionInDomains.size() > 1) {
                        // Picks the entry with the smaller getDiscountAmount1(); on a tie
                        // (compareTo >= 0) the later one, p2, wins. A null PmBean or a null
                        // discountAmount1 on any 0022 entry throws here.
                        Optional<PmPromotionInDomain> maxActivity = pmPromotionInDomains.stream().reduce((p1, p2) -> p1.getPmBean().getDiscountAmount1().compareTo(p2.getPmBean().getDiscountAmount1()) >= 0 ? p2 : p1);
                        PmPromotionInDomain pmPromotionInDomain = maxActivity.get();
                        // The filtered stream result replaces pmlist, and the single kept 0022
                        // entry is appended after it. Other activity types keep their order, and
                        // the chosen 0022 always ends up last.
                        pmlist = pmlist.stream().filter(item -> !item.getPbCode().equals("0022")).collect(Collectors.toList());
                        pmlist.add(pmPromotionInDomain);
                    }
                    skuBean.setPmlist(pmlist);
                }
            }
        }


        return skuBeanList;
    }

    /**
     * This variant works from cached promotion-code lists instead of full activity lists. pmMap is
     * shared across calls and records codes already checked, so a code seen in an earlier call is
     * skipped here. type "plat" selects the platform lookup; any other value selects the store
     * lookup.
     */
    private List<SkuBean> queryPmBySkuListRe(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList, final String promotionInType,final String type, Map<String,String> pmMap) {

        if (ListUtil.isEmpty(skuBeanList)) return null;

        String channelCode = pmSkuBean.getChannelCode();// 渠道编码
        String memberCode = pmSkuBean.getMemberCode();
        String memberCcode = pmSkuBean.getMemberCcode();// 会员等级
        final String tenantCode = pmSkuBean.getTenantCode();// 租户

        if (StringUtils.isBlank(pmSkuBean.getCheckPmPrice())) {
            pmSkuBean.setCheckPmPrice("0");
        }

        String promotionInlist = promotionInType;
        if (StringUtils.isBlank(promotionInlist)) {
            promotionInlist = "0";
        }
        String promotionInListKey = tenantCode + "-" + promotionInlist;

        if (StringUtils.isBlank(channelCode)) {
            channelCode = "all";
        }

        if (StringUtils.isBlank(memberCcode)) {
            memberCcode = "all";
        }

        if (StringUtils.isBlank(memberCode)) {
            memberCode = "all";
        }
        List<String> promotionCodeList = null;
        int pmsize = 0;
        if("plat".equals(type)){
            long t0= System.currentTimeMillis();
            // The platform lookup tries the channel-specific key first and falls back to
            // "all-all-all" only when that key returns null. An empty but non-null list does not
            // trigger the fallback.
            promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-" + channelCode + "-all");
            if (promotionCodeList == null) {
                promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-all-all");
            }
            long t1= System.currentTimeMillis();
            logger.debug("pm.PmPromotionServiceImpl获取平台下活动信息耗时为：{}",t1-t0);
            makeReList(promotionCodeList, skuBeanList,pmMap,tenantCode);
            logger.debug("pm.PmPromotionServiceImpl平台营销总耗时：{}",System.currentTimeMillis()-t1);
            if(null!=promotionCodeList) {
                pmsize = promotionCodeList.size();
            }
            logger.debug("pm.PmPromotionServiceImpl平台sku总数-----",skuBeanList.size()+"--"+ pmsize);
        }else{
            long t0 = System.currentTimeMillis();
            // For stores the fully specific key is tried first, then it falls back straight to the
            // tenant-wide "all-all-all" list. Intermediate relaxations are not tried.
            promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-" + memberCode + "-" + channelCode + "-" + memberCcode);
            if (promotionCodeList == null) {
                promotionCodeList = super.getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-all-all");
            }
            long t01 = System.currentTimeMillis();
            logger.debug("pm.PmPromotionServiceImpl获取店铺下活动信息耗时为：{}", memberCode+"---"+(t01-t0));
            makeReList(promotionCodeList, skuBeanList,pmMap,tenantCode);
            logger.info("pm.PmPromotionServiceImpl店铺营销总耗时：{}",memberCode+"---"+(System.currentTimeMillis()-t01));
            if(null!=promotionCodeList) {
                pmsize = promotionCodeList.size();
            }
            logger.debug("pm.PmPromotionServiceImpl商家sku总数-----",skuBeanList.size()+"--"+ pmsize);
        }
        return skuBeanList;
    }

    /**
     * Keeps only activities with promotionDis == 1 whose channelDiscode contains the channel
     * wrapped in pipes. For example, channel "A1" matches "|A1|B2|" but not "|A12|", so the code
     * must carry leading and trailing pipes. When channelCode is "all" or the list is empty, the
     * input is returned unfiltered.
     */
    private List<PmPromotionInDomain> makeInlistChannel(List<PmPromotionInDomain> memPmPromotionInDomainList,String channelCode) {
        if (ListUtil.isEmpty(memPmPromotionInDomainList) || channelCode.equals("all")) return memPmPromotionInDomainList;
        List<PmPromotionInDomain> pmlist = memPmPromotionInDomainList.stream().filter(item -> null != item.getPromotionDis()
                && item.getPromotionDis() == 1
                && StringUtils.isNotBlank(item.getChannelDiscode())
                && item.getChannelDiscode().indexOf("|"+channelCode+"|") != -1).collect(Collectors.toList());


        return pmlist;
    }

    /**
     * Unlike the overloads below, this version checks each activity against the single given sku
     * and collects matches into pmPromotionInDomainList. A matched activity still gets a PmBean
     * from the sku's nummap before the type filter. Types 0007 and 0008 are never collected.
     */
    private void makeReList(List<PmPromotionInDomain> pmPromotionInDomainList, List<PmPromotionInDomain> memPmPromotionInDomainList, SkuBean skuBean) {
        if (null == memPmPromotionInDomainList || ListUtil.isEmpty(memPmPromotionInDomainList) || null == pmPromotionInDomainList)
            return;

        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            List<SkuBean> skuBeanList = new ArrayList<>();
            skuBeanList.add(skuBean);
            boolean flag = checkPm(pmPromotionInDomain, skuBeanList);
            if (flag) {
              if(MapUtil.isNotEmpty(skuBean.getPmCheckBean().getNummap())){
                // The PmBean is set on the shared activity object, so the value from the last sku
                // that matched is the one every holder of that object sees.
                pmPromotionInDomain.setPmBean((PmBean) skuBean.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
              }
              // 排除0007、0008类活动
              if(!"0007".equals(pmPromotionInDomain.getPbCode()) && !"0008".equals(pmPromotionInDomain.getPbCode())){
                pmPromotionInDomainList.add(pmPromotionInDomain);
              }
            }
        }

    }

    /**
     * 校验营销活动，按活动编码去重
     * @param memPmPromotionInDomainList
     * @param skuBeanList
     * @return 未匹配到活动的sku
     */
    private List<SkuBean> makeReList(List<PmPromotionInDomain> memPmPromotionInDomainList, List<SkuBean> skuBeanList, Map<String,String> pmMap) {

        if (ListUtil.isEmpty(memPmPromotionInDomainList)) return skuBeanList;
        if (ListUtil.isEmpty(skuBeanList))
            return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            // pmMap acts as a seen-set keyed by promotion code. The first occurrence is checked
            // and later duplicates are skipped, including duplicates from earlier calls that share
            // the map.
            if(null!=pmMap.get(pmPromotionInDomain.getPromotionCode())){
                continue;
            }else{
                pmMap.put(pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getPromotionCode());
            }
            checkPm(pmPromotionInDomain, skuBeanList);
        }
        for (SkuBean skuBean:skuBeanList){
            if(ListUtil.isEmpty(skuBean.getPmlist())){
                reskuBeanList.add(skuBean);
            }
        }
        return reskuBeanList;

    }

    /**
     * 按活动编码校验营销活动，按活动编码去重
     * @param memPmPromotionCodeList
     * @param skuBeanList
     * @param tenantCode
     * @return 未匹配到活动的sku
     */
    private List<SkuBean> makeReList(List<String> memPmPromotionCodeList, List<SkuBean> skuBeanList, Map<String,String> pmMap,final String tenantCode) {

        if (ListUtil.isEmpty(memPmPromotionCodeList)) return skuBeanList;
        if (ListUtil.isEmpty(skuBeanList))
            return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (String pmPromotionCode : memPmPromotionCodeList) {
            if(null!=pmMap.get(pmPromotionCode)){
                continue;
            }else{
                pmMap.put(pmPromotionCode,pmPromotionCode);
            }
            long startTime = System.currentTimeMillis();
            boolean flag=false;
            // A failure while checking one code is logged and swallowed so the remaining codes
            // still get checked. The flag result is not used afterwards.
            try {
                flag = checkPm(pmPromotionCode, skuBeanList, tenantCode);
            }catch (Exception e){
                logger.error("pm.PmPromotionServiceImpl单个品校验匹配活动异常Exception",e);
            }
        }
        for (SkuBean skuBean:skuBeanList){
            if(ListUtil.isEmpty(skuBean.getPmlist())){
                reskuBeanList.add(skuBean);
            }
        }
        return reskuBeanList;

    }

    /**
     * 营销活动
     * @param memPmPromotionInDomainList
     * @param skuBeanList
     * @return 未匹配到活动的sku
     */
    private List<SkuBean> makeReList(List<PmPromotionInDomain> memPmPromotionInDomainList, List<SkuBean> skuBeanList) {

        if (ListUtil.isEmpty(memPmPromotionInDomainList)) return skuBeanList;
        if (ListUtil.isEmpty(skuBeanList))
            return null;
        List<SkuBean> reskuBeanList = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : memPmPromotionInDomainList) {
            checkPm(pmPromotionInDomain, skuBeanList);
        }
        for (SkuBean skuBean:skuBeanList){
            if(ListUtil.isEmpty(skuBean.getPmlist())){
                reskuBeanList.add(skuBean);
            }
        }
        return reskuBeanList;

    }

    /**
     * 校验营销，活动，优惠活动
     * @param pmPromotionInDomain //活动content
     * @param skuBeanList//sku列表信息，
     * @return
     */
    private boolean checkPm(PmPromotionInDomain pmPromotionInDomain, List<SkuBean> skuBeanList) {
        if (null == pmPromotionInDomain || ListUtil.isEmpty(skuBeanList))
            return false;
        // Only the first sku drives the date, member-level and base checks. Its null check returns
        // true, meaning a null first sku counts as matched without any checks.
        SkuBean skuBean = skuBeanList.get(0);
        if(null == skuBean)
            return true;
        // A missing quantity defaults to 1, and this is done only on the first sku.
        if (null == skuBean.getGoodsNum()) skuBean.setGoodsNum(new BigDecimal(1));

        //时间
        if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
            return false;
        }
        //会员级别
        if (StringUtils.isNotBlank(pmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!pmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCcode", pmPromotionInDomain.getPromotionCode() + "-"
                        + pmPromotionInDomain.getTargetCode() +"="+ pmPromotionInDomain.getMemberCcode() +"="+ skuBean.getMemberCcode());
                return false;
            }

        }
        //获取 活动信息缓存
        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        // The full activity is fetched from the cache by code and tenant. A cache miss rejects the
        // activity.
        PmPromotionInDomain newPmPromotionInDomain = super.getremotCacheObject("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == newPmPromotionInDomain) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null", cacheKey);
            return false;
        }

        // A blank checkMemberCode is set to "0", meaning the user range is not checked. This
        // mutates the first sku.
        if (StringUtils.isBlank(skuBean.getCheckMemberCode())) skuBean.setCheckMemberCode("0");//不检验用户范围
        //校验活动基础信息
        boolean flag = checkBasePm(newPmPromotionInDomain, skuBean.getPmCheckBean());
        if (!flag) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.checkBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
            return false;
        }

        //验证sku范围信息
        boolean reflag=false;
        for (SkuBean skuBean2 : skuBeanList) {
            // pm 有效期带入
            skuBean2.setNewPmPromotionInDomain(newPmPromotionInDomain);
            // A null checkSku defaults to "0", meaning no sku check, before the range test.
            if (null == skuBean2.getCheckSku()) skuBean2.setCheckSku("0");//0不判断
            if(checkRangelist(pmPromotionInDomain, skuBean2) && checkOtherBySku(skuBean2)){
                List<PmPromotionInDomain> pmPromotionInDomainList = skuBean2.getPmlist();
                if (null == pmPromotionInDomainList) {
                    pmPromotionInDomainList = new ArrayList<>();
                    skuBean2.setPmlist(pmPromotionInDomainList);
                }
                if(MapUtil.isNotEmpty(skuBean2.getPmCheckBean().getNummap())){
                    // Each matching sku overwrites the PmBean on the same activity instance that
                    // is also added to every matching sku's list. All of them end up sharing the
                    // last value written.
                    pmPromotionInDomain.setPmBean((PmBean) skuBean2.getPmCheckBean().getNummap().get(pmPromotionInDomain.getPromotionCode()));
                }
                pmPromotionInDomainList.add(pmPromotionInDomain);

                reflag = true;
            }
        }
        return reflag;

    }

    /**
     * 按活动编码从缓存取活动并校验，跳过商品类型为3、6的sku
     */
    private boolean checkPm(String pmPromotionCode, List<SkuBean> skuBeanList,final String tenantCode) {

        if (StringUtils.isBlank(pmPromotionCode) || ListUtil.isEmpty(skuBeanList) || StringUtils.isBlank(tenantCode))
            return false;

        SkuBean skuBean = skuBeanList.get(0);
        if(null == skuBean)
            return true;

        if (null == skuBean.getGoodsNum()) skuBean.setGoodsNum(new BigDecimal(1));

        //获取 活动信息缓存
        String cacheKey = pmPromotionCode + "-" + tenantCode;
        // This overload loads the activity by code alone, so the date and member-level checks
        // below use cached data rather than a caller-supplied entry.
        PmPromotionInDomain newPmPromotionInDomain = super.getremotPmCacheObject("pm-promotion-" + cacheKey);
        if (null == newPmPromotionInDomain) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.newPmPromotionInDomain.null", cacheKey);
            return false;
        }

        //时间
        if (DateUtils.compareDate(newPmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.date", newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTargetCode());
            return false;
        }
        //会员级别
        if (StringUtils.isNotBlank(newPmPromotionInDomain.getMemberCcode())) {
            if (StringUtils.isBlank(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode", newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTargetCode());
                return false;
            }
            if (!newPmPromotionInDomain.getMemberCcode().equals(skuBean.getMemberCcode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkPm.checkmemberCcode", newPmPromotionInDomain.getPromotionCode() + "-"
                        + newPmPromotionInDomain.getTargetCode() +"="+ newPmPromotionInDomain.getMemberCcode() +"="+ skuBean.getMemberCcode());
                return false;
            }

        }


        if (StringUtils.isBlank(skuBean.getCheckMemberCode())) skuBean.setCheckMemberCode("0");//不检验用户范围
        //校验活动基础信息
        boolean flag = checkBasePm(newPmPromotionInDomain, skuBean.getPmCheckBean());
        if (!flag) {
            logger.debug("pm.PmPromotionServiceImpl.checkPm.checkBasePm", newPmPromotionInDomain.getPromotionCode() + "-" + newPmPromotionInDomain.getTenantCode());
            return false;
        }

        //验证sku范围信息
        boolean reflag=false;
        for (SkuBean skuBean2 : skuBeanList) {
            // Skus whose contract goods type is "3" or "6" never receive activities here and do
            // not count toward the returned flag.
            if("3".equals(skuBean2.getContractGoodsGtype()) || "6".equals(skuBean2.getContractGoodsGtype())){
                continue;
            }
            // pm 有效期带入
            skuBean2.setNewPmPromotionInDomain(newPmPromotionInDomain);
            if (null == skuBean2.getCheckSku()) skuBean2.setCheckSku("0");//0不判断
            if(checkRangelist(newPmPromotionInDomain, skuBean2) && checkOtherBySku(skuBean2)){
                List<PmPromotionInDomain> pmPromotionInDomainList = skuBean2.getPmlist();
                if (null == pmPromotionInDomainList) {
                    pmPromotionInDomainList = new ArrayList<>();
                    skuBean2.setPmlist(pmPromotionInDomainList);
                }
                if(MapUtil.isNotEmpty(skuBean2.getPmCheckBean().getNummap())){
                    // The same overwrite-on-shared-instance behaviour applies here: the cached
                    // activity object is shared by all matching skus.
                    newPmPromotionInDomain.setPmBean((PmBean) skuBean2.getPmCheckBean().getNummap().get(newPmPromotionInDomain.getPromotionCode()));
                }
                pmPromotionInDomainList.add(newPmPromotionInDomain);

                reflag = true;
            }
        }
        return reflag;

    }
   
	/**
	 * Runs the eligibility checks for the promotion held in the SKU bean: the supplier and member
	 * lists, the remaining budget, the use counts and the per-user frequency. The first check that
	 * fails returns false.
	 */
	private boolean checkOtherBySku(SkuBean skuBean) {
		if( null == skuBean || null == skuBean.getNewPmPromotionInDomain()) {
        	return false;
        }
		PmPromotionInDomain pmPromotionInDomain=skuBean.getNewPmPromotionInDomain();
		if(pmPromotionInDomain.getPromotionSup() !=null && pmPromotionInDomain.getPromotionSup()==1) {
	      	 String ppsupMemcodeStr=pmPromotionInDomain.getPpsupMemcode();
	      	 if(StringUtils.isBlank(ppsupMemcodeStr)) {
	      		logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr" );
	      		return false;
	      	 }
	      	 if(StringUtils.isBlank(skuBean.getMemberCcode())) {
		      		logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCcode" );
		      		return false;
	      	 }
	      	 // Both member lists are pipe-delimited, and the code is wrapped in pipes so that only
	      	 // whole entries match.
	      	 if(ppsupMemcodeStr.indexOf("|"+skuBean.getMemberCcode()+"|")<0){
	      		 logger.debug("pm.PmPromotionServiceImpl.checkPm.ppsupMemcodeStr1" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+skuBean.getMemberCcode()+"="+ppsupMemcodeStr);
	        	  return false;
	        	  }
	     }
		  // getPromotionMem is unboxed here, so it must not be null.
		  if(pmPromotionInDomain.getPromotionMem() ==1) {
      	 String ppmemMemcodeStr=pmPromotionInDomain.getPpmemMemcode();
      	 if(StringUtils.isBlank(ppmemMemcodeStr)) {
      		logger.debug("pm.PmPromotionServiceImpl.checkPm.ppmemMemcodeStr" );
      		return false;
      	 }
      	 if(StringUtils.isBlank(skuBean.getMemberCode())) {
	      		logger.debug("pm.PmPromotionServiceImpl.checkPm.memberCode" );
	      		return false;
      	 }
      	 if(!ppmemMemcodeStr.contains("|"+skuBean.getMemberCode()+"|")){
      		 logger.debug("pm.PmPromotionServiceImpl.checkPm.ppmemMemcodeStr" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+skuBean.getMemberCcode()+"="+ppmemMemcodeStr);
        	  return false;
        	  }
     	}
		 // The budget is checked only when a positive total is set; a missing used amount counts
		 // as zero.
		 if (null != pmPromotionInDomain.getPromotionPamt() && pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO) > 0) {
			 BigDecimal promotionPuamt = null == pmPromotionInDomain.getPromotionPuamt() ? BigDecimal.ZERO:pmPromotionInDomain.getPromotionPuamt();
	            BigDecimal subtract = pmPromotionInDomain.getPromotionPamt().subtract(promotionPuamt);
	            if (subtract.compareTo(BigDecimal.ZERO) <= 0) {
	            	logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算已使用完" );
	            	logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算已使用完",pmPromotionInDomain.getPromotionCode());
	                return false;
	            }
	            if( null != skuBean.getGoodsNum() && null != skuBean.getPricesetNprice()) {
	            	PmCalcBean  pmCalcBean =new PmCalcBean ();
		            // The line amount is quantity times price, for example 3 × 12.50 = 37.50. The
		            // goods weight must be non-null when a quantity is present.
		            pmCalcBean.setSumMoney(skuBean.getGoodsNum().multiply(skuBean.getPricesetNprice()));
		            pmCalcBean.setSumNum(skuBean.getGoodsNum());
		            pmCalcBean.setSumWeight(skuBean.getGoodsNum().multiply(skuBean.getGoodsWeight()));
		            pmCalcBean.setPromotionCode(pmPromotionInDomain.getPromotionCode());
		            pmCalcBean.setTenantCode(pmPromotionInDomain.getTenantCode());
		            pmCalcBean.setPmPromotionInDomain(pmPromotionInDomain);
		       	    // calBasePm computes the discount for this single line and sets the residual
		       	    // cost flag when the remaining budget cannot cover it.
		       	    calBasePm(pmCalcBean, false);
	            	if (pmCalcBean.isResidualCostFlag() ) {
	            		 logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算不足" ,pmCalcBean.getDisMoney()+":=:"+pmCalcBean.getResidualCost());
				    	 return false;
	            		}
	            } else {
	            	// Without a quantity and price, the check only asks whether one cent of budget
	            	// is still left.
	            	if(!checkPamt(new BigDecimal(0.01),pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode())) {
	            		logger.error("pm.PmPromotionServiceImpl.checkPm 活动预算已使用完",pmPromotionInDomain.getPromotionCode());
		    		     return false;
		    		}
	            }   
		  }
		Integer promotionFrequency=pmPromotionInDomain.getPromotionFrequency();
	     // Coupon-type promotions consume one use of the total count and then the per-user
	     // frequency, unless the bean is flagged as using a coupon.
	     if(!skuBean.isUserCoupFlag() &&( "B0003".equals(pmPromotionInDomain.getPbCode())||"0003".equals(pmPromotionInDomain.getPbCode())||"1".equals(pmPromotionInDomain.getPromotionInType()))) {
	    	   if(!checkNumd(1,pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())) {
		 			logger.debug("pm.PmPromotionServiceImpl.checkPm.CouponOnceNums" );
		 			return false;
		 		}
	            if(null != skuBean.getPmCheckBean().getUserBean() && !checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionInDomain.getTenantCode())) {
	            	logger.error("pm.PmPromotionServiceImpl.checkPm.券限购数量已用完2" ,pmPromotionInDomain.getPromotionCode());
		    		return false;
		    	}
	        }
	       if( "0".equals(pmPromotionInDomain.getPromotionInType()) || "5".equals(pmPromotionInDomain.getPromotionInType())|| "8".equals(pmPromotionInDomain.getPromotionInType())) {
	       	PmBean pmBean=new PmBean ();
	       	if(skuBean.getCheckSku().equals("0") &&  null != pmPromotionInDomain.getPmBean()) {
	       		PmBean pmRangBean =pmPromotionInDomain.getPmBean();
	         	if(PbCodeEnum._0022.getCode().equals(pmPromotionInDomain.getPbCode())) {
	         		pmBean.setDiscountAmount1(null == pmRangBean.getDiscountAmount1() ? BigDecimal.ZERO : pmRangBean.getDiscountAmount1());
	         	} else if(PbCodeEnum._0031.getCode().equals(pmPromotionInDomain.getPbCode())){
	         		// For code 0031 the discount is the price minus the configured amount, for
	         		// example 20 - 15 = 5; a null price gives zero.
	         		pmBean.setDiscountAmount1(null == skuBean.getPricesetNprice() ? BigDecimal.ZERO : skuBean.getPricesetNprice().subtract(pmRangBean.getDiscountAmount1()));
	         	}
	         	pmBean.setPartRebate(pmRangBean.getPartRebate());
	       	}
	       	// The nummap is replaced with a map holding only this promotion, and the counts below
	       	// are set on that same PmBean after it is put in the map.
	       	Map<String, PmBean> nummap=new HashMap<String, PmBean>();
	       	nummap.put(pmPromotionInDomain.getPromotionCode(), pmBean);
	    	skuBean.getPmCheckBean().setNummap(nummap);
	    	if(pmPromotionInDomain.getCouponOnceNums()>0) {
	    		pmBean.setCouponOnceNums(pmPromotionInDomain.getCouponOnceNums());
	    		pmBean.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumsod());
	    		if("5".equals(pmPromotionInDomain.getPromotionInType())) {
	    			// Type 5 consumes the whole line quantity from the total count, while the
	    			// other types consume one use.
	    			if(!checkNumd(skuBean.getGoodsNum().intValue(),pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())) {
		    			logger.debug("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0" ,pmPromotionInDomain.getPromotionCode()+"总数已用完");
		    			return false;
		    		}
	    		}else if(!checkNumd(1,pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())) {
	    			logger.debug("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0" ,pmPromotionInDomain.getPromotionCode()+"总数已用完");
	    			return false;
	    		}
	    	}
	    	if(null != skuBean.getPmCheckBean().getUserBean() && !checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode(), pmPromotionInDomain.getTenantCode())) {
	    		logger.error("pm.PmPromotionServiceImpl.checkPm.活动限购数量购买数量1--" ,pmPromotionInDomain.getPromotionCode()+"---" +skuBean.getGoodsNum());
	    		return false;
	    	}
	    	
		}
		return true;
		
	}
	private boolean checkRangelist(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean) {
		if(null == pmPromotionInDomain || null==skuBean) {
			logger.debug("pm.PmPromotionServiceImpl.checkPm.pmPromotionInDomain null" );
	      	return false;
	   	}
		String rangeCode;
		// A null range type, or range type 0, means no range restriction, and the method returns
		// true.
		if(null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()) {
			 rangeCode=pmPromotionInDomain.getRangeCode();
			 if(StringUtils.isBlank(rangeCode)){
				 logger.debug("pm.PmPromotionServiceImpl.checkPm.rangeCodenull" );
				 return false;
			 }
			 // The range code is parsed as JSON into the rule map; an empty map rejects the
			 // promotion instead of matching everything.
			 Map<String, Object> map=JsonUtil.buildNonDefaultBinder().getJsonToMap(rangeCode,String.class,Object.class);
			 if(MapUtil.isEmpty(map)){
				 logger.debug("pm.PmPromotionServiceImpl.checkPm.mapnull" );
				 return false;
			 }
			 boolean reflag=false;

			 String value = null;
			List<String> valueList = null;
			List<PmPromotionRangelist> pmPromotionRangelistList = null;
			 Map<String, String> yconMap=new HashMap<String, String>();
			 // Range type 1 does no matching, and reflag stays false, so this type always rejects.
			 if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_1.intValue()){
				 
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_2.intValue()){
				 value=skuBean.getPntreeCode();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getPntreeCode(), skuBean1.getPntreeCode());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList )){
					 // On a failed range match the candidate promotion is cleared from the bean,
					 // so a caller reading it afterwards sees null.
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_3.intValue()){
				 value=skuBean.getBrandCode();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getBrandCode(), skuBean1.getBrandCode());
					 }
				 }

				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_4.intValue()){
				 value=skuBean.getClasstreeCode();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getClasstreeCode(), skuBean1.getClasstreeCode());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()){
				 // value: 当前sku；valueList: 具体sku列表；yconMap: 已存在的值
				 value=skuBean.getSkuNo();
				 valueList=skuBean.getSkuNoList();
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getSkuNo(), skuBean1.getSkuNo());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_6.intValue()){
				 // Range type 6 matches on the contract mode, and no SKU list codes are collected,
				 // so any "1-=" rule fails for this type.
				 value=skuBean.getPmCheckBean().getContractPmode();
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }else if(pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
				 // 商品
				 value=skuBean.getGoodsNo();
				 // For goods ranges, the SKU number is used when the goods number is blank, while
				 // yconMap is still keyed by goods numbers.
				 if(StringUtils.isBlank(value)) {
					 value=skuBean.getSkuNo();
				 }
				 if(ListUtil.isNotEmpty(skuBean.getSkuBeanList())){
					 for(SkuBean skuBean1:skuBean.getSkuBeanList()){
						 yconMap.put(skuBean1.getGoodsNo(), skuBean1.getGoodsNo());
					 }
				 }
				 if(!checkRangelistType(pmPromotionInDomain, skuBean, value,map,valueList,yconMap,pmPromotionRangelistList)){
					 skuBean.setNewPmPromotionInDomain(null);
				 }else{
					 reflag=true;
				 }
			 }
			 return reflag;

			 
		 }
			 
			 return true;
	}
    /**
     * Matches one item value, or a list of values, against the range rules parsed from the
     * promotion's range code. The map keys "0-=" and "0-!=" hold pipe-delimited include and
     * exclude lists for the item itself. The keys "1-=" and "1-!=" apply to yconMap, which holds
     * the codes collected from the bean's SKU list. Returns false on a blank value or a null
     * promotion.
     */
    private boolean checkRangelistType(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean,String value,Map<String, Object> map,
    		List<String> valueList,Map<String, String> yconMap,List<PmPromotionRangelist> pmPromotionRangelistList){
    	   if(StringUtils.isBlank(value)|| null == pmPromotionInDomain){
  	     		logger.debug("pm.PmPromotionServiceImpl.checkRangelistType.value" );
  	     		return false;
  	     }
		    // String.valueOf turns an absent key into the text "null", so each list is only
		    // searched inside the null check on the raw map value below.
		    String beWorth=String.valueOf(map.get("0-="));
		    String notBeWorth=String.valueOf(map.get("0-!="));
		    if(null != map.get("0-=")){
		    	  if(ListUtil.isNotEmpty(valueList)){
		    		  boolean flag=false;
		    		 for(String string:valueList) {
			    		  // Entries are stored between pipe delimiters, so wrapping the value in
			    		  // pipes matches whole codes only, not a code that is a prefix or suffix
			    		  // of another.
			    		  if(beWorth.indexOf("|"+string+"|")>=0){
				    		  flag=true;
				    		  break;
				    	  }
			    		  if(!flag) {
			    			  logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck.valueList" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+beWorth);
						      return false;
					      }
			    	  }
		    	  }else{
		    		  if(beWorth.indexOf("|"+value+"|")<0){
			    		  logger.debug("pm.PmPromotionServiceImpl.checkPm.rangebeWorthcheck" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
					      return false;
				      }
		    	  }
			    	
			  }
		    if(null != map.get("0-!=")){
		    	if(ListUtil.isNotEmpty(valueList)){
		    		 boolean flag=false;
		    		 for(String string:valueList) {
			    		  if(beWorth.indexOf("|"+string+"|")>=0){
				    		  flag=true;
				    		  break;
				    	  }
			    		  if(flag) {
					    		  logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck.valueList" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+valueList+"="+beWorth);
							      return false;
						      }
			    	  }
		    	  }else{
		    		  if(notBeWorth.indexOf("|"+value+"|")>=0){
			    		  logger.debug("pm.PmPromotionServiceImpl.checkPm.notBeWorthcheck" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
					      return false;
				      }
		    	  }
			  }
		    String ybeWorth=String.valueOf(map.get("1-="));
		    String ynotBeWorth=String.valueOf(map.get("1-!="));
		    // Every non-blank code in the "1-=" list must appear among the codes gathered from the
		    // bean's SKU list; a single missing code rejects the promotion.
		    if(null != map.get("1-=")){
		    	// The split leaves empty strings from leading and trailing pipes, which the
		    	// isBlank check skips.
		    	String yv[]=ybeWorth.split("\\|");
		    	for(String v:yv){
		    		if(!StringUtils.isBlank(v) && StringUtils.isBlank(yconMap.get(v))){
		    			logger.debug("pm.PmPromotionServiceImpl.checkPm.ybeWorth" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ybeWorth);
		    			return false;
		    		}
		    	}
		    	
		    }
		    // Any non-blank code in the "1-!=" list that is found among the gathered codes rejects
		    // the promotion.
		    if(null != map.get("1-!=")){
		    	String yv[]=ynotBeWorth.split("\\|");
		    	for(String v:yv){
		    		if(!StringUtils.isBlank(v) && StringUtils.isNotBlank(yconMap.get(v))){
		    			logger.debug("pm.PmPromotionServiceImpl.checkPm.ynotBeWorth" ,pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+v+"="+ynotBeWorth);
		    			return false;
		    		}
		    	}
		    	
		    }
		    // Per-item quantity limits are checked only for range types 5 and 7, after every list
		    // test above has passed.
		    if (pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue() || pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue() ){
		    	pmPromotionRangelistList=pmPromotionInDomain.getPmPromotionRangelistList();
		    	if (ListUtil.isNotEmpty(pmPromotionRangelistList)){
		    		for (PmPromotionRangelist pm:pmPromotionRangelistList){
					   	 Integer totalNum = pm.getCouponOnceNums();
					   	 // A null or zero total means no per-item limit on this row.
					   	 if(totalNum !=null &&  totalNum!=0){
							   	 
					   		Integer countNum = pm.getCouponOnceAnums()==null ? 0 :  pm.getCouponOnceAnums();
					   		// the cached count, when present, replaces the stored one
							   	 String key = "PM_NUM_"+pm.getPromotionCode()+"-"+pm.getSkuCode();
					   		String cacheCountNum = DisUtil.getRemot(key);
							   	 if(StringUtils.isNotBlank(cacheCountNum)){
							   		countNum=Integer.parseInt(cacheCountNum);
							   	 }
							   	 // A missing quantity is written back into the bean as zero, so
							   	 // later readers of the same bean see zero rather than null.
							   	 if(null == skuBean.getGoodsNum()){
							   		 skuBean.setGoodsNum(BigDecimal.ZERO);
							   	 }
							   	 // intValue drops any fraction of the quantity before it is
							   	 // compared with the integer limit.
							   	 Integer goodsNum = skuBean.getGoodsNum().intValue();
							   	 // Only the rangelist row for this SKU (type 5) or this goods
							   	 // number (type 7) applies; rows for other items are skipped.
							   	 if (pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_5.intValue()){
							   		 if(! pm.getSkuNo().equals(skuBean.getSkuNo()) ){
							   			continue;
								   	 }
							   		 
							   	 }else if (pmPromotionInDomain.getRangeType().intValue()==PromotionConstants.RANGE_TYPE_7.intValue()){
							   		 if(! pm.getGoodsNo().equals(skuBean.getGoodsNo()) ){
							   			continue;
								   	 }
							   	 }
							   	 logger.debug("pm.PmPromotionServiceImpl.checkRangelist",totalNum+","+countNum+","+goodsNum);
							   	 // Rejects when the used count plus this line's quantity would
							   	 // pass the per-item total; for example, a total of 10 with 8 used
							   	 // allows 2 more but rejects 3.
							   	 if( (countNum+goodsNum) > totalNum){
							   		return false; 
							   	 }
					   	 }
					   	
			   	 }
		    		
		    	}
		    	
		    }
		    return true;
			 
    }

    @Override
    public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {
        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmCheckBean:" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionInDomain:" + JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        if (null == pmCheckBean || null == pmPromotionInDomain) {
            return false;
        }
        // 对象限制：
        if (null != pmPromotionInDomain.getTargetType() && pmPromotionInDomain.getTargetType().intValue() != PromotionConstants.TARGET_TYPE_0.intValue() && pmPromotionInDomain.getSendtype() != 4) {
            if (pmCheckBean.isCheckUser()) { // 是否检查用户
                if (null == pmCheckBean.getUserBean()) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userBean", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    return false;
                }
                String targetCode = pmPromotionInDomain.getTargetCode();
                if (StringUtils.isBlank(targetCode)) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetCode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    return false;
                }
                String value = "";
                if (PromotionConstants.TARGET_TYPE_3.intValue() == pmPromotionInDomain.getTargetType().intValue()) {
                }
                if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_2.intValue()) {
                    value = pmCheckBean.getUserBean() == null ? "" : pmCheckBean.getUserBean().getMemberCode();
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_1.intValue()) {
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_6.intValue()) {
                    if (null == pmCheckBean.getUserBean())
                        return false;
                    if(MapUtil.isEmpty(pmCheckBean.getUserBean().getUserMap())){
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetType6.getUserMap.null", JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
                        return false;
                    }
                    // A missing userinfoOrder counts as "0". Any other value rejects the promotion
                    // outright.
                    String userinfoOrder = "0";
                    Object userinfoOrderStr = pmCheckBean.getUserBean().getUserMap().get("userinfoOrder");
                    if(null != userinfoOrderStr){
                        userinfoOrder = userinfoOrderStr.toString();
                    }
                    if (!"0".equals(userinfoOrder)) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoOrder", pmCheckBean.getUserBean().getMemberCode() + "====" + userinfoOrder);
                        return false;
                    }
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
                    if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                        return false;
                    } else {
                        // Only the first target list entry is consulted. Its pptlType, when set,
                        // names an internal service whose non-blank answer replaces value.
                        PmPromotionTargetlist pmPromotionTargetlist = pmPromotionTargetlistList.get(0);
                        // Without a pptlType the value checked against targetCode is "0".
                        value = userinfoOrder;
                        if (StringUtils.isNotBlank(pmPromotionTargetlist.getPptlType())) {
                            Map<String, Object> paramMap = new HashMap<>();//参数
                            paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                            paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                            String userinfoStr = internalInvoke(pmPromotionTargetlist.getPptlType(), paramMap);
                            if (StringUtils.isBlank(userinfoStr)) {// 没返回值
                                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoStr.null", paramMap);
                                return false;
                            } else {
                                value = userinfoStr;
                            }
                        }
                    }
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_7.intValue()) {
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_8.intValue()) {
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_9.intValue()) { //发展渠道
                    String userinfoOrder = "0";
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
                    if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
                        // The log argument dereferences getUserBean, which is checked for null
                        // only after this point.
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.pmPromotionTargetlistList.null", pmCheckBean.getUserBean().getMemberCode());
                        return false;
                    }
                    if (null == pmCheckBean.getUserBean()) {
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.pmCheckBean.getUserBean.null", pmCheckBean.getUserBean().getMemberCode());
                        return false;
                    } else if (null == pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode")) {
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.null",pmCheckBean.getUserBean().getUserMap());
                        return false;
                    }
                    boolean userinfoDischannelFlag = false;
                    // The user's distribution channel must equal the targetCode of at least one
                    // target list entry.
                    String userinfoDischannelcode = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode").toString();
                    for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetlistList) {
                        if (pmPromotionTargetlist.getTargetCode().equals(userinfoDischannelcode)) {
                            userinfoDischannelFlag = true;
                        }
                    }
                    if (!userinfoDischannelFlag) {
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.pmPromotionTargetlistList.flag",pmCheckBean.getUserBean().getUserMap() + ";;;" + userinfoDischannelcode);
                        return false;
                    }
                    value = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode").toString();
                } else if (null != pmCheckBean.getUserBean() && null != pmCheckBean.getUserBean().getUserMap()) {//多条件
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
                    if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlist.map");
                        return false;
                    }
                    value = checkPmTargetNew(pmCheckBean.getUserBean(), pmPromotionTargetlistList);
                    if (StringUtils.isBlank(value)) {
                        logger.debug("pm.PmPromotionServiceImpl.3.checkBasePm.value", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                        return false;
                    }
                }
                // Types 1, 3, 7 and 8 leave value at "" and are rejected here whenever the user
                // check runs.
                if (StringUtils.isBlank(value)) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.value", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
                    return false;
                }
                // Parsing happens only after a value is found. An empty or unparsable map rejects
                // the promotion.
                Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class, Object.class);
                if (MapUtil.isEmpty(map)) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.map.null", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "1");
                    return false;
                }
                // targetCode is a JSON map. Key "0-=" holds a pipe-delimited allow list and "0-!="
                // a deny list. String.valueOf turns an absent key into "null", so the two checks
                // below test map.get for null before they use these strings.
                String beWorth = String.valueOf(map.get("0-="));
                String notBeWorth = String.valueOf(map.get("0-!="));
                // value may hold several comma-separated codes and every one must pass both lists.
                // Example: value "A,B" with "0-=" "|A|C|" fails on B.
                String[] values = value.split(",");
                for (String v : values) {
                    // Each code is wrapped in pipes before the search, so "1" does not match
                    // inside "|11|". The list string must begin and end with "|" for its first and
                    // last entries to match.
                    if (null != map.get("0-=") && beWorth.indexOf("|" + v + "|") < 0) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.rangebeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + beWorth);
                        return false;
                    }
                    if (null != map.get("0-!=") && notBeWorth.indexOf("|" + v + "|") >= 0) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.notBeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + notBeWorth);
                        return false;
                    }
                }
            }
        }

        // 渠道限制
        if (null != pmPromotionInDomain.getPromotionDis() && pmPromotionInDomain.getPromotionDis() == 1) {
            String channelCode = pmPromotionInDomain.getChannelDiscode();
            if (StringUtils.isBlank(channelCode)) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodenull");
                return false;
            }
            if (StringUtils.isBlank(pmCheckBean.getChannelCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.skunull");
                return false;
            }
            if (channelCode.indexOf("|" + pmCheckBean.getChannelCode() + "|") < 0) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodecheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getChannelCode() + "=" + channelCode);
                return false;
            }
        }
        //终端限制
        if (null != pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer() == 1) {
            String promotionTerstr = pmPromotionInDomain.getPromotionTerstr();
            if (StringUtils.isBlank(promotionTerstr)) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrnull");
                return false;
            }
            if (StringUtils.isBlank(pmCheckBean.getProappCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.proappCodenull");
                return false;
            }
            if (promotionTerstr.indexOf("|" + pmCheckBean.getProappCode() + "|") < 0) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getProappCode() + "=" + promotionTerstr);
                return false;
            }
        }
        // Reached when every enabled restriction has passed, or when none is enabled.
        return true;

    }

    private String checkPmTargetNew(UserBean userBean, List<PmPromotionTargetlist> pmPromotionTargetList) {
        if (null == userBean) {
            return null;
        }
        Map<String, Object> userMap = userBean.getUserMap();
        if (MapUtil.isEmpty(userMap)) {
            return null;
        }
        // Targets are grouped by pptlType, which is the user attribute name. Each group must match
        // at least once for the result to count.
        Map<String, List<PmPromotionTargetlist>> targetMap = pmPromotionTargetList.stream().collect(Collectors.groupingBy(PmPromotionTargetlist::getPptlType));
        StringBuilder sb = new StringBuilder();
        targetMap.keySet().forEach(v -> {
            targetMap.get(v).forEach(kv -> {
                // The attribute is missing from the request's userMap, so it is filled from the
                // cached UmUserinfo. Values written here stay in userMap for later groups and for
                // the caller.
                if (!userMap.containsKey(v)) {
                    UmUserinfo umUserinfo = (UmUserinfo) DisUtil.getObjectJson("UmUserinfo-" + userBean.getMemberCode() + "-" + userBean.getTenantCode(), UmUserinfo.class);
                    if (null != umUserinfo) {
                        // Even a null property value is put under the key, so containsKey is true
                        // afterwards and the qualification fallback below only runs if the put did
                        // not add the key.
                        userMap.put(v, BeanUtils.forceGetProperty(umUserinfo, v));
                        if (!userMap.containsKey(v)) {
                            if (ListUtil.isEmpty(umUserinfo.getUmUserinfoQuaList())) {
                                // Region and QQ values come from qualification records. They are
                                // fetched remotely only when the cached user carries none, and
                                // only when one of the three keys is still missing.
                                if (!userMap.containsKey("userQq") || !userMap.containsKey("regionCode") || !userMap.containsKey("provincialRegionCode")) {
                                    Map<String, Object> paramMap = new HashMap<>();
                                    paramMap.put("userinfoCode", userBean.getMemberCode());
                                    paramMap.put("tenantCode", userBean.getTenantCode());
                                    paramMap.put("userinfoQuaKey", userBean.getUserMap().get("channelCode"));

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                                    List<UmUserinfoQua> userinfoQuaList = (List<UmUserinfoQua>) readObj("um.userinfoQua.queryUserinfo", map, "list", new Object[]{UmUserinfoQua.class});
                                    if (ListUtil.isEmpty(userinfoQuaList)) {
                                        logger.debug("pm.PmPromotionServiceImpl.checkPmTargetNew.userinfoQuaStr.null", map);
                                    } else {
                                        setMapData(userinfoQuaList, userMap);
                                    }
                                }
                            } else {
                                // Only the qualification records whose key equals the request's
                                // channelCode are used. A record with a null key throws here.
                                List<UmUserinfoQua> quaReDomains = umUserinfo.getUmUserinfoQuaList().stream().filter(u -> u.getUserinfoQuaKey().equals(userBean.getUserMap().get("channelCode"))).collect(Collectors.toList());
                                setMapData(quaReDomains, userMap);
                            }
                        }
                    }
                }

                // The cast assumes the attribute value is a String. A non-String property read
                // from UmUserinfo throws ClassCastException.
                String targetCode = (String) userMap.get(v);
                if (kv.getTargetCode().equals(targetCode)) {
                    if (StringUtils.isNotBlank(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(targetCode);
                }
            });
        });
        // The result is accepted only when the number of matched codes equals the number of
        // attribute groups. Two matches from the same group also add to the count. Example: groups
        // {regionCode, userQq} need two appended codes. An empty sb splits to one empty element,
        // so with one group it returns "", and the caller then rejects it as blank.
        if (sb.toString().split(",").length == targetMap.keySet().size()) {
            return sb.toString();
        }
        return null;
    }

    private void setMapData(List<UmUserinfoQua> userinfoQuaList, Map<String, Object> userMap) {
        if (ListUtil.isNotEmpty(userinfoQuaList)) {
            userinfoQuaList.forEach(q -> {
                if (StringUtils.isBlank(q.getAppmanageIcode())) {
                    // Records with a blank appmanageIcode are marked "2". This edits the passed
                    // records, so they do not count as "1" in the filter below.
                    q.setAppmanageIcode("2");
                }
            });
            // A record marked "1" is preferred. Otherwise the first record supplies the three
            // values.
            List<UmUserinfoQua> quaReDomainList = userinfoQuaList.stream().filter(q -> "1".equals(q.getAppmanageIcode())).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(quaReDomainList)) {
                userMap.put("userQq", quaReDomainList.get(0).getUserinfoQuaVaule2());
                userMap.put("regionCode", quaReDomainList.get(0).getUserinfoQuaVaule());
                userMap.put("provincialRegionCode", quaReDomainList.get(0).getUserinfoQuaVaule1());
            } else {
                userMap.put("userQq", userinfoQuaList.get(0).getUserinfoQuaVaule2());
                userMap.put("regionCode", userinfoQuaList.get(0).getUserinfoQuaVaule());
                userMap.put("provincialRegionCode", userinfoQuaList.get(0).getUserinfoQuaVaule1());
            }
        }
    }

    static public String getDirect(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
            return null;
        // Cache field key in the form tenantCode-flagSettingType-flagSettingCode, looked up within
        // the "DdFalgSetting-key" map.
        String Msql = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", Msql);
    }

    /**
     * 所有促销
     *
     * @param skuBean
     * @return
     */
    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        // "0" is passed through unchanged to queryMuex.
        return queryMuex(skuBean, "0");
    }
    /**
     * 所有促销
     *
     * @param skuBean
     * @return
     */
    @Override
    public SkuBean queryPromotionPmBySkuReSku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> pmlist = queryMuex(skuBean, "0");
        // The passed SkuBean is changed in place and returned, so the caller's object carries the
        // promotion list.
        skuBean.setPmlist(pmlist);
        return skuBean;
    }


	/**
	 * 按渠道和会员分组，并行查询平台和会员的营销活动
	 * @param pmSkuBean
	 * @param skuBeanList
	 * @return
	 */
	@Override
	public List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList){
		if (null==pmSkuBean||ListUtil.isEmpty(skuBeanList)){
			return null;
		}
		// Groups SKUs by "channelCode-memberCode", keeping input order within each group. A null
		// code becomes the text "null", so all SKUs with null codes share one group.
		HashMap<String,List<SkuBean>> skuListMap = new HashMap<>();
		for (SkuBean skuBean : skuBeanList) {
			if(null==skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode())){
				List<SkuBean> skuBeans = new ArrayList<>();
				skuListMap.put(skuBean.getChannelCode()+"-"+skuBean.getMemberCode(),skuBeans);
				skuBeans.add(skuBean);
			}else{
				List<SkuBean> skuBeans = skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode());
				skuBeans.add(skuBean);
			}
		}

		long time1=System.currentTimeMillis();
		//优惠活动信息
		List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(),"0");
		logger.debug("pm.PmPromotionServiceImpl查询整单类营销基本信息耗时：{}",System.currentTimeMillis()-time1);
		if(null==pmPromotionBaseList){
			pmPromotionBaseList=new ArrayList<>();
		}
		//查询券活动信息
		long time2=System.currentTimeMillis();
		List<PmPromotionBase> pmPromotionBaseListCop = getBase(pmSkuBean.getTenantCode(),"1");
		logger.debug("pm.PmPromotionServiceImpl查询券活动耗时：{}",System.currentTimeMillis()-time2);
		if(ListUtil.isNotEmpty(pmPromotionBaseListCop))pmPromotionBaseList.addAll(pmPromotionBaseListCop);
		//查询营销活动信息
		long time3=System.currentTimeMillis();
		List<PmPromotionBase> pmPromotionBaseListApm = getBase(pmSkuBean.getTenantCode(),"99");
		logger.debug("pm.PmPromotionServiceImpl查询营销活动耗时：{}",System.currentTimeMillis()-time3);
		if(ListUtil.isNotEmpty(pmPromotionBaseListApm))pmPromotionBaseList.addAll(pmPromotionBaseListApm);

		//线程数
		int num=1;
		Map<String,String> pmMap=new HashMap<>();

		//平台的营销活动
		ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(num));
		List<ListenableFuture<List<SkuBean>>> futures = new ArrayList<>();
		// The platform-wide task gets the whole sku list with type "plat"; each per-group task
		// below gets only its group with type "memberCode". Every task shares the same
		// pmPromotionBaseList and pmMap, which are plain collections.
		ListenableFuture<List<SkuBean>> future = pool.submit(new CountTask(pmSkuBean,skuBeanList,pmPromotionBaseList,"plat",pmMap));
		futures.add(future);
		pool.shutdown();
		//每个渠道和会员分组的营销活动
		if (MapUtil.isNotEmpty(skuListMap)){
			// The pool is sized to one thread per channel-member group, so ten distinct pairs mean
			// ten threads. The platform pool has already been shut down after accepting its single
			// task, and shutdown still lets that task finish.
			num= skuListMap.size();
			pool = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(num));
			for (String s : skuListMap.keySet()){
				List<SkuBean> skuBeansList = skuListMap.get(s);
				// A fresh PmSkuBean is built for every group, because each task keeps its own
				// reference and runs concurrently. Setting member and channel on one shared bean
				// would let later iterations overwrite earlier tasks' values.
				pmSkuBean = getPmSkuBean(pmSkuBean);
				// Every SKU in a group shares channel and member by construction, so the first
				// element stands for the group. The list is never empty because a group is only
				// created when a SKU is added.
				pmSkuBean.setMemberCode(skuBeansList.get(0).getMemberCode());
				pmSkuBean.setChannelCode(skuBeansList.get(0).getChannelCode());
				ListenableFuture<List<SkuBean>> future1 = pool.submit(new CountTask(pmSkuBean,skuBeansList,pmPromotionBaseList,"memberCode",pmMap));
				futures.add(future1);
			}
		}
		ListenableFuture<List<List<SkuBean>>> ret = Futures.successfulAsList(futures);
		List result;
		try {
			result = ret.get();

		}catch (Exception e) {
		}
		pool.shutdown();
		// The tasks update the SkuBean objects in place, so the caller's list carries the results;
		// the futures' own return values are not read.
		return skuBeanList;
	}
     /**
      * Copies only the seven fields shown; any other PmSkuBean field is left at its default on the
      * copy.
      */
     private PmSkuBean getPmSkuBean(PmSkuBean pmSkuBean){
		 PmSkuBean pmSkuBean1 = new PmSkuBean();
		 pmSkuBean1.setCheckSku(pmSkuBean.getCheckSku());
		 pmSkuBean1.setMemberCcode(pmSkuBean.getMemberCcode());
		 pmSkuBean1.setMemberCode(pmSkuBean.getMemberCode());
		 pmSkuBean1.setChannelCode(pmSkuBean.getChannelCode());
		 pmSkuBean1.setCheckType(pmSkuBean.getCheckType());
		 pmSkuBean1.setCheckPmPrice(pmSkuBean.getCheckPmPrice());
		 pmSkuBean1.setTenantCode(pmSkuBean.getTenantCode());
		 return pmSkuBean1;
	 }

	 class CountTask implements Callable<List<SkuBean>> {
		 PmSkuBean pmSkuBean;
		 List<SkuBean> skuBeanList;
		 List<PmPromotionBase> pmPromotionBaseList;
		 String type;
		 Map<String,String> pmMap;

		 @Override
		 public List<SkuBean> call() throws Exception {
			 //线程执行的优惠请求
			 return  queryMuexListCopAndPm( pmSkuBean, skuBeanList, pmPromotionBaseList, type, pmMap);

		 }
		 CountTask(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList,List<PmPromotionBase> pmPromotionBaseList,String type,Map<String,String> pmMap) {
			 this.pmSkuBean = pmSkuBean;
			 this.skuBeanList=skuBeanList;
			 this.pmPromotionBaseList=pmPromotionBaseList;
			 this.type=type;
			 this.pmMap=pmMap;
		 }
	 }


	/**
	 * 按渠道和会员分组，依次查询平台和会员的整单类营销活动
	 * @param pmSkuBean
	 * @param skuBeanList
	 * @return
	 */
	public List<SkuBean> queryPromotionPmBySkuReSkuListNoCop(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList){
		if (null==pmSkuBean||ListUtil.isEmpty(skuBeanList)){
			return null;
		}
		HashMap<String,List<SkuBean>> skuListMap = new HashMap<>();
		for (SkuBean skuBean : skuBeanList) {
			if(null==skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode())){
				List<SkuBean> skuBeans = new ArrayList<>();
				skuListMap.put(skuBean.getChannelCode()+"-"+skuBean.getMemberCode(),skuBeans);
				skuBeans.add(skuBean);
			}else{
				List<SkuBean> skuBeans = skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode());
				skuBeans.add(skuBean);
			}
		}

		long time1=System.currentTimeMillis();
		List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(),"0");
		if(null==pmPromotionBaseList){
			pmPromotionBaseList=new ArrayList<>();
		}

		Map<String,String> pmMap=new HashMap<>();

		//平台的营销活动
		queryMuexListCopAndPm(pmSkuBean,skuBeanList,pmPromotionBaseList,"plat",pmMap);
		//每个渠道和会员分组的营销活动
		if (MapUtil.isNotEmpty(skuListMap)){
			for (String s : skuListMap.keySet()){
				List<SkuBean> skuBeansList = skuListMap.get(s);
				// Unlike the parallel version, this mutates the caller's pmSkuBean in place. After
				// the call it holds the member and channel of whichever group HashMap iteration
				// visited last.
				pmSkuBean.setMemberCode(skuBeansList.get(0).getMemberCode());
				pmSkuBean.setChannelCode(skuBeansList.get(0).getChannelCode());
				queryMuexListCopAndPm(pmSkuBean,skuBeansList,pmPromotionBaseList,"memberCode",pmMap);
			}
		}
		return skuBeanList;
	}

	/**
	 * 	修改活动的数据状态
	 *
	 */
	@Override
	public void updatePromotionShowState(Integer promotionId,Integer dataState,Integer oldDataState)throws ApiException {
		PmPromotion pmPromotion = this.getPromotionModelById(promotionId);
		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}
		this.updatePromotionShowStateModel(promotionId,dataState,oldDataState);
	}
	
    private void updatePromotionShowStateModel(Integer promotionId,Integer dataState,Integer oldDataState)throws ApiException{
        // A null id or state skips the update with no error, while a missing promotion in the
        // caller does throw.
        if (null == promotionId || null == dataState) {
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmPromotionMapper.updatePromotionShowStateById(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.ex", e);
        }
        // Zero affected rows is treated as failure. This also covers the case where the current
        // state doesn't match oldDataState, if the mapper filters on it.
        if (i <= 0) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.null");
        }
    }
    
    
    
    
    /**
	 * 查询秒杀优惠
	 */
	@Override
	public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryMuex(skuBean, "2");
	}
	
    /**
     * 查询类型2、5、99的全部优惠
     */
	@Override
	public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		// The result of type "2" is the list that types 5 and 99 are appended to, so it must be
		// non-null and mutable.
		List<PmPromotionInDomain> pmPromotionInDomains = queryMuexAll(skuBean, "2");
    	List<PmPromotionInDomain> pmPromotionInDomains5 = queryMuexAll(skuBean, "5");
		List<PmPromotionInDomain> pmPromotionInDomains99 = queryMuexAll(skuBean, "99");
		if (!CollectionUtils.isEmpty(pmPromotionInDomains5)){
			pmPromotionInDomains.addAll(pmPromotionInDomains5);
		}
		if (!CollectionUtils.isEmpty(pmPromotionInDomains99)){
			pmPromotionInDomains.addAll(pmPromotionInDomains99);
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
	
	/**
     * 查询任务优惠
     */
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
		return queryPmBySku(skuBean, "2");
	}
	
	@Override
	public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
		logger.error("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.orderCallBackBean", JsonUtil.buildNonDefaultBinder().toJson(orderCallBackBean));
		if (null == orderCallBackBean) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack");
		}
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		String promotionCode = orderCallBackBean.getPromotionCode();
		String tenantCode = orderCallBackBean.getTenantCode();
		if (StringUtils.isBlank(promotionCode)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
		}

		String cacheKey = promotionCode+"-"+tenantCode;
		pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
		}
		
		String contractTypepro = orderCallBackBean.getContractTypepro();
		// Type 0 is mapped to 1, meaning issue. Any other value passes through unchanged, so -1
		// means return and reaches the refund branch below.
		int dr =  orderCallBackBean.getType();
		if (0 == dr) {
			dr =1;
		}else {
			dr = 1*dr;
		}

		String couponCode = null;

		// Order type "01" with base "0011" and sort 1 copies the promotion and issues a coupon
		// against the copy. From here on promotionCode refers to the copy, so the send counts
		// below update the copy and not the source.
		if ("01".equals(contractTypepro) && "0011".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()) {
			//复制活动后生成用户券
			pmPromotionInDomain = saveCopy(pmPromotionInDomain,orderCallBackBean);
			if(null==pmPromotionInDomain){
				return null;
			}
			promotionCode = pmPromotionInDomain.getPromotionCode();
			orderCallBackBean.setPromotionCode(promotionCode);
			couponCode = saveUser(orderCallBackBean,pmPromotionInDomain);
			updateSendNum(tenantCode, promotionCode, dr);
		} else if ("01".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()) {
			// Base "0023" for order type "01" only copies the promotion; no coupon is issued and
			// no counters change.
			pmPromotionInDomain = saveCopy(pmPromotionInDomain,orderCallBackBean);
			return null;

		} else if ("02".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 0 == orderCallBackBean.getSort()) {
			saveUserUsecoupon(pmPromotionInDomain,orderCallBackBean);
			return null;
		}

		if (0 == orderCallBackBean.getSort()){
			if (1 == dr) {
				couponCode = saveUser(orderCallBackBean,pmPromotionInDomain);
			} else if (-1 == dr){
				//退货后修改用户券信息
				Map<String, Object> map = new HashMap<>();
				map.put("promotionCode", promotionCode);
				map.put("memberBcode", orderCallBackBean.getMemberBcode());
				map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
				map.put("tenantCode", orderCallBackBean.getTenantCode());
				QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
				if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
					logger.error("pm.PmPromotionServiceImpl.sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
					return null;
				}
				// Each matching coupon is moved from state 0 to deleted, and the member cache
				// counter is adjusted by one per coupon.
				for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
					//删除用户券信息
					pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0);
					updateMemCache(promotionCode,tenantCode,orderCallBackBean.getMemberBcode(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,1,0);
				}
			}
			//活动的进行数量
			updateSendNum(tenantCode, promotionCode, dr);
		}else if (1 == orderCallBackBean.getSort()){
			// When no coupon was issued in this call, the code from the first coupon recorded for
			// the contract bill is used. A missing coupon is an error here, not a silent return.
			if (couponCode == null) {
				Map<String, Object> map = new HashMap<>();
				map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
				map.put("tenantCode", orderCallBackBean.getTenantCode());
				QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
				if(null==qlist || ListUtil.isEmpty(qlist.getList())){
					logger.error("updateCouponByOrderCallBack", "数据异常");
					throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
				}
				PmUserCoupon pmUserCoupon = qlist.getList().get(0);
				couponCode = pmUserCoupon.getUsercouponCode();
			}
			List<PmChannelsend> pmChannelsendList = updateSendNump(tenantCode, promotionCode, dr);
			return pmChannelsendList;
		}
		return null;
	}
	
	private Long getMemcache(String promotionCode,String tenantCode,String memberBcode){
		Object obj=DisUtil.getObject("PmSod"+"-"+promotionCode + "-" + tenantCode + "-" + memberBcode);
		if (obj==null) {
			return 0L;
		}
		// A missing cache entry counts as 0. A value that doesn't parse as a number throws
		// NumberFormatException.
		return Long.valueOf(obj.toString());
	}
	
	/**
	 * 按数据状态增减会员在该活动下的缓存计数，删除状态时减少
	 * @param promotionCode
	 * @param tenantCode
	 * @param memberBcode
	 * @param dataState
	 * @param nums
	 * @param c
	 */
	private void updateMemCache(String promotionCode,String tenantCode,String memberBcode,Integer dataState,Integer nums,int c){
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
			return;
		}
		if (null == dataState) {
			dataState = 0;
		}
		int newnum = nums;
		// A data state of -1 flips the sign, so nums=1 becomes incr by -1. Other states, including
		// null (treated as 0), add nums.
		if (-1==dataState) {
			newnum = nums*-1;
		}
		// The write key uses the prefix "PmSod-B", while getMemcache reads "PmSod-". The two keys
		// don't overlap.
		DisUtil.incr("PmSod-B"+promotionCode + "-" + tenantCode + "-" + memberBcode, Long.valueOf(newnum));
	}

	@Override
	public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {

		if (null == ocContractDomain) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH");
		}
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		if (ListUtil.isEmpty(goodsList)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH goodsList is null");
		}
		// The promotion code and tenant come from the first goods line only. Any other lines are
		// assumed to belong to the same promotion.
		String promotionCode = goodsList.get(0).getGinfoCode();
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		String tenantCode = goodsList.get(0).getTenantCode();
		if (StringUtils.isBlank(promotionCode)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
		}

		String cacheKey = promotionCode+"-"+tenantCode;
		pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
		}
		String goodsType = goodsList.get(0).getGoodsType();

		// Only goods types "24" and "43" update the send count, by 1, and only after confirming
		// that a user coupon exists for the contract bill. Other types return null with no
		// changes.
		if ( "24".equals(goodsType) || "43".equals(goodsType)) {
			Map<String, Object> map = new HashMap<>();
			map.put("usercouponOcode", ocContractDomain.getContractBillcode());
			map.put("tenantCode", ocContractDomain.getTenantCode());
			QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
			if(null==qlist || ListUtil.isEmpty(qlist.getList())){
				logger.error("updateCouponByOrderCallBack", "数据异常");
				throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
			}
			List<PmChannelsend> pmChannelsendList = updateSendNumpCH(tenantCode, promotionCode, 1);
			return pmChannelsendList;
		}
		return null;
	}

	/**
	 *
	 * 更新优惠券发送数量，数量达到上限时更新状态并生成渠道发送数据
	 *
	 * @throws ApiException
	 */
	public List<PmChannelsend> updateSendNumpCH(String tenantCode, String promotionCode, int num) throws ApiException {
		// The model row and the In service are updated first, then the cached copy of the
		// promotion is adjusted; the status change further down only happens when the sent count
		// meets its target.
		updateSendNumPromotionpModel(tenantCode, promotionCode, num );
        pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		String cacheKey = promotionCode+"-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if(null!=pmPromotionInDomain){
			if(null==pmPromotionInDomain.getCouponOnceNump()){
				pmPromotionInDomain.setCouponOnceNump(0);
			}
			// The cached count always rises by exactly one regardless of num, and both the map
			// entry and the standalone "pm-promotion-" key are rewritten so readers of either see
			// the same value.
			pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump()+1);
			DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
			DisUtil.setVer("pm-promotion-" + cacheKey,
					JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}

		PmPromotion pmPromotion= getPromotionByCode(tenantCode, promotionCode);
		if(null==pmPromotion){
			return null;			
		}
		// A null PromotionOkconf counts as 0; when it is 1 no state change or channel send data is
		// produced.
		if(null==pmPromotion.getPromotionOkconf()){
			pmPromotion.setPromotionOkconf(0);
		}
		if(1==pmPromotion.getPromotionOkconf()){
			return null;	
		}
        if(null==pmPromotion.getCouponOnceNump()){
            pmPromotion.setCouponOnceNump(0);
        }
		// Only when CouponOnceNump equals CouponOnceNumso exactly does the promotion switch to
		// state 1 and produce channel send data; any count below or above that returns null.
		// CouponOnceNumso is unboxed without a null check.
		if(pmPromotion.getCouponOnceNump().intValue()!=pmPromotion.getCouponOnceNumso().intValue()){
			return null;
		}

		// State is written to both the model and the In service before the in-memory copy is
		// marked 1, so the channel send data is built from the new state.
		updateStatePromotionpModel(tenantCode,promotionCode,1,0);
		pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
		pmPromotion.setPromotionState(1);
		List<PmPromotion> list=new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		logger.error("send================================================");
		return  buidPmChannelsend(list, "send");

	}

	/**
	 * 平台用券后拷贝券
	 * @param oldPmPromotionInDomain
	 * @return
	 */
	private PmPromotionInDomain saveCopy(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean){
		if(null==oldPmPromotionInDomain||null==orderCallBackBean){
			return null;
		}
		PmPromotion pmPromotion=getPromotionByCode(orderCallBackBean.getTenantCode(),orderCallBackBean.getPromotionCode());
		if(null==pmPromotion){
			return null;
		}
		// Id and code are cleared so saving creates a new promotion instead of overwriting the
		// source; the copy keeps a link to its origin through PromotionPcode.
		pmPromotion.setPromotionId(null);
		pmPromotion.setPromotionCode(null);
		pmPromotion.setCouponOnceNums(99999);
		pmPromotion.setCouponOnceNumd(0);
		pmPromotion.setCouponOnceNumso(oldPmPromotionInDomain.getCouponOnceNumso());
		pmPromotion.setCouponOnceNumsod(0);
		pmPromotion.setPromotionPcode(oldPmPromotionInDomain.getPromotionCode());
		Date date= getSysDate();
		pmPromotion.setSendtype(1);
		pmPromotion.setPromotionType("1");
		pmPromotion.setPromotionBegintime(date);
		// A zero or missing CouponOnceOdate keeps the source's end time; otherwise the copy
		// expires that many minutes after now, e.g. 30 gives an end time 30 minutes from its
		// start.
		if(null==oldPmPromotionInDomain.getCouponOnceOdate()|| 0==oldPmPromotionInDomain.getCouponOnceOdate()){
			pmPromotion.setPromotionEndtime(oldPmPromotionInDomain.getPromotionEndtime());
		}else{
			pmPromotion.setPromotionEndtime(DateUtils.addMinutes(date,oldPmPromotionInDomain.getCouponOnceOdate()));
		}

		pmPromotion.setPromotionActcode(orderCallBackBean.getMemberBcode());
		pmPromotion.setPromotionActname(orderCallBackBean.getMemberBname());
		pmPromotion.setPromotionActurl(orderCallBackBean.getPromotionActurl());
		pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
		setPromotionDefault(pmPromotion);
		// The promotion must be saved before its related data so that getPromotionCode returns the
		// newly assigned code that each child row is stamped with.
		savePromotionModel(pmPromotion);
		savePromotionReRelatedDataModel(pmPromotion);
        return savePromotionIn(pmPromotion);
	}

	/**
	 * 保存用券记录
	 * @param oldPmPromotionInDomain
	 * @return
	 */
	private String saveUserUsecoupon(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean){
		if(null==oldPmPromotionInDomain||null==orderCallBackBean){
			return null;
		}
		PmUserUsecouponDomain pmUserUsecouponDomain=new PmUserUsecouponDomain();
		try {
			// A failed property copy is only printed; the record is still saved with the fields
			// set below.
			BeanUtils.copyAllPropertys(pmUserUsecouponDomain,oldPmPromotionInDomain );
		} catch (Exception e) {
			e.printStackTrace();
		}
		pmUserUsecouponDomain.setAppmanageIcode(orderCallBackBean.getPromotionActurl());
		pmUserUsecouponDomain.setMemberBcode(orderCallBackBean.getMemberBcode());
		pmUserUsecouponDomain.setMemberBname(orderCallBackBean.getMemberBname());
		// The coupon batch is taken from the parent promotion code, so usage records group under
		// the batch the coupon was copied from.
		pmUserUsecouponDomain.setCouponBatch(oldPmPromotionInDomain.getPromotionPcode());
		return  pmUserUsecouponService.saveUserUsecoupon(pmUserUsecouponDomain);

	}

	/**
	 * 拷贝券时保存促销的关联数据
	 * @param pmPromotion
	 */
	private void savePromotionReRelatedDataModel(final PmPromotion pmPromotion) {
		// Each related list is copied with its own ids and codes cleared so the batch saves insert
		// new rows tied to the new promotion code; copy failures are ignored and the partly filled
		// object is still saved.
		if(null==pmPromotion){
			return;
		}
		String promotionCode=pmPromotion.getPromotionCode();
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())){
			List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList=new ArrayList<PmPromotionTargetlistDomain>();
			for (PmPromotionTargetlist pmPromotionTargetlist:pmPromotion.getPmPromotionTargetList() ){
				pmPromotionTargetlist.setPromotionCode(promotionCode);
				PmPromotionTargetlistDomain pmPromotionTargetlistDomain=new PmPromotionTargetlistDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTargetlistDomain,pmPromotionTargetlist);
					pmPromotionTargetlistDomain.setPptlId(null);
                    pmPromotionTargetlistDomain.setPptlCode(null);
				}catch (Exception e){}

				pmPromotionTargetlistDomainList.add(pmPromotionTargetlistDomain);
			}
			pmPromotionTargetlistService.savePromotionTargetlistBatch(pmPromotionTargetlistDomainList);

		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionRangeList())){
			List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList=new ArrayList<PmPromotionRangelistDomain>();
			for (PmPromotionRangelist pmPromotionRangelist:pmPromotion.getPmPromotionRangeList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionRangelistDomain pmPromotionRangelistDomain=new PmPromotionRangelistDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionRangelistDomain,pmPromotionRangelist);
					pmPromotionRangelistDomain.setPprlId(null);
                    pmPromotionRangelistDomain.setPprlCode(null);
				}catch (Exception e){}
				pmPromotionRangelistDomainList.add(pmPromotionRangelistDomain);
			}
			pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTerminalList())){
			List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionTerminalDomain>();
			for (PmPromotionTerminal pmPromotionRangelist:pmPromotion.getPmPromotionTerminalList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionTerminalDomain pmPromotionTerminalDomain=new PmPromotionTerminalDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionRangelist);
					pmPromotionTerminalDomain.setPptId(null);
                    pmPromotionTerminalDomain.setPptCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionTerminalService.savePromotionTerminalBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList())){
			List<PmPromotionConditionDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionConditionDomain>();
			for (PmPromotionCondition pmPromotionCondition:pmPromotion.getPmPromotionConditionList() ){
				pmPromotionCondition.setPromotionCode(promotionCode);
				PmPromotionConditionDomain pmPromotionTerminalDomain=new PmPromotionConditionDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionCondition);
					pmPromotionTerminalDomain.setPpcId(null);
                    pmPromotionTerminalDomain.setPpcCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionConditionService.savePromotionConditionBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDiscountList())){
			List<PmPromotionDiscountDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionDiscountDomain>();
			for (PmPromotionDiscount pmPromotionRangelist:pmPromotion.getPmPromotionDiscountList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionDiscountDomain pmPromotionTerminalDomain=new PmPromotionDiscountDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpdId(null);
                    pmPromotionTerminalDomain.setPpdCode(null);
				}catch (Exception e){}
				if(ListUtil.isNotEmpty(pmPromotionRangelist.getPmPromotionDiscountlistList())){
					List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList=new ArrayList<PmPromotionDiscountlistDomain>();
					for (PmPromotionDiscountlist pmPromotionDiscountlist:pmPromotionRangelist.getPmPromotionDiscountlistList() ){
						pmPromotionDiscountlist.setPromotionCode(promotionCode);
                        PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain=new PmPromotionDiscountlistDomain();
						try {
							BeanUtils.copyAllPropertys(pmPromotionDiscountlistDomain,pmPromotionDiscountlist);
                            pmPromotionDiscountlistDomain.setPpdlId(null);
                            pmPromotionDiscountlistDomain.setPpdlCode(null);
                            // The parent discount code is cleared as well, since the nested list
                            // is saved together with its new discount row and must not point at
                            // the source discount.
                            pmPromotionDiscountlistDomain.setPpdCode(null);
						}catch (Exception e){}
						pmPromotionDiscountlistList.add(pmPromotionDiscountlistDomain);
					}
					pmPromotionTerminalDomain.setPmPromotionDiscountlistList(pmPromotionDiscountlistList);
				}

				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionDiscountService.savePromotionDiscountBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionMemList())){
			List<PmPromotionMemDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionMemDomain>();
			for (PmPromotionMem pmPromotionRangelist:pmPromotion.getPmPromotionMemList() ){
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionMemDomain pmPromotionTerminalDomain=new PmPromotionMemDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpmemId(null);
                    pmPromotionTerminalDomain.setPpmemCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionMemService.savePromotionMemBatch(pmPromotionTerminalDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionSupList())){
			List<PmPromotionSupDomain> pmPromotionSupDomainList=new ArrayList<PmPromotionSupDomain>();
			for (PmPromotionSup pmPromotionSup:pmPromotion.getPmPromotionSupList() ){
				pmPromotionSup.setPromotionCode(promotionCode);
				PmPromotionSupDomain pmPromotionSupDomain=new PmPromotionSupDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionSupDomain,pmPromotionSup);
					pmPromotionSupDomain.setPpsupId(null);
                    pmPromotionSupDomain.setPpsupCode(null);
				}catch (Exception e){}
				pmPromotionSupDomainList.add(pmPromotionSupDomain);
			}
			pmPromotionSupService.savePromotionSupBatch(pmPromotionSupDomainList);
		}

		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDisList())){
			List<PmPromotionDisDomain> pmPromotionTerminalDomainList=new ArrayList<PmPromotionDisDomain>();
			for (PmPromotionDis pmPromotionDis:pmPromotion.getPmPromotionDisList() ){
				pmPromotionDis.setPromotionCode(promotionCode);
				PmPromotionDisDomain pmPromotionTerminalDomain=new PmPromotionDisDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain,pmPromotionDis);
					pmPromotionTerminalDomain.setPpdisId(null);
                    pmPromotionTerminalDomain.setPpdisCode(null);
				}catch (Exception e){}
				pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
			}
			pmPromotionDisService.savePromotionDisBatch(pmPromotionTerminalDomainList);
		}

	}
	
	/**
	 * 保存用户优惠券
	 * @param orderCallBackBean
	 * @param pmPromotionInDomain
	 * @return
	 */
	private String saveUser(OrderCallBackBean orderCallBackBean, PmPromotionInDomain pmPromotionInDomain){
		if(null==orderCallBackBean||null==pmPromotionInDomain){
			return null;			
		}
		PmUserCouponDomain pmUserCouponDomain=new PmUserCouponDomain();
		try {
			// The order callback is copied second, so its non-copied-over values win over the
			// promotion's where both have the same property.
			BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
			BeanUtils.copyAllPropertys(pmUserCouponDomain, orderCallBackBean);
		} catch (Exception e) {}	
		// The contract bill code is set explicitly as the coupon's order code after the bulk
		// copies.
		pmUserCouponDomain.setUsercouponOcode(orderCallBackBean.getContractBillcode());
		return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
		
	}
   
   
	@Override
	public void updateSendNum(String tenantCode, String promotionCode, int num) throws ApiException {
		updateSendNumPromotionModel(tenantCode, promotionCode, num );
		pmPromotionInService.updateSendNum(tenantCode, promotionCode, num);
		// No amount is given here, so only the quantity of the sub-batch is adjusted.
		this.updateNumd(tenantCode, promotionCode, num,null);
		
	}

	public boolean updateSendPamtCache(String tenantCode, String promotionCode, BigDecimal num) throws ApiException {
		String cacheKey = promotionCode + "-" + tenantCode;
		boolean flag = true;
		//判断是不是需要走缓存策略控制发送金额
		String remot = DisUtil.getRemot(NUMS_KEY + "pam-" + cacheKey + "-pamtkey");
		if (StringUtils.isBlank(remot)) {
			//不期望的情况
			logger.error("pm.PmPromotionServiceImpl.updateSendPamtCache cache is miss","updateSendPamtCache cache is miss");
			return false;
		}
		//京东券，0的值是需要1处理
		if("JD".equals(promotionCode.substring(0,2)) && "0".equals(remot)){
			remot = "1";
		}
		if (!"1".equals(remot)) {
			return flag;
		}
		// The amount is negated and applied with incr, so the cached remaining budget is
		// decremented atomically; converting through toString keeps the BigDecimal's exact decimal
		// text before it becomes a double.
		double newnum = Double.valueOf(num.multiply(new BigDecimal("-1")).toString());
		double cachenum = DisUtil.incr(NUMS_KEY + "pam-" + cacheKey, newnum);
		// A negative result means the request asked for more than was left; the same amount is
		// added back so the counter returns to its prior value and the caller gets false, leaving
		// nothing reserved.
		if (cachenum < 0) {
			//重新加回去，并返回false
			DisUtil.incr(NUMS_KEY + "pam-" + cacheKey, Double.valueOf(num.toString()));
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public boolean updateSendNumCache(String tenantCode, String promotionCode, int num) throws ApiException {
		String cacheKey = promotionCode + "-" + tenantCode;
		boolean flag = true;
		//判断是不是需要走缓存策略控制发送数量
		String remot = DisUtil.getRemot(NUMS_KEY + cacheKey + "-key");
		if (StringUtils.isBlank(remot)) {
			//不期望的情况
			logger.error("pm.PmPromotionServiceImpl.updateSendNumCache cache is miss","updateSendNumCache cache is miss");
			return false;
		}
		if (!"1".equals(remot)) {
			return flag;
		}
		// Counting down by num with one incr keeps concurrent senders from overdrawing; with 3
		// left, a request for 5 yields -2, is rolled back to 3 and returns false.
		int newnum = num * -1;
        Long cachenum = DisUtil.incr(NUMS_KEY + cacheKey, Long.valueOf(newnum));
        if (cachenum < 0) {
            //重新加回去，并返回false
            DisUtil.incr(NUMS_KEY + cacheKey, Long.valueOf(num));
            flag = false;
        } else {
            flag = true;
        }
		return flag;
	}
	
	/**
	 * 更新子批
	 * @param tenantCode  租户
	 * @param promotionCode   子批编号
	 * @param num
	 */
	private void updateNumd(String tenantCode, String promotionCode, int num, BigDecimal usercouponAmt){
		// Delegates with a final argument of 0.
		this.updateNumd( tenantCode,  promotionCode,  num,  usercouponAmt,  0);
	}

	/**
	 * Adds num to the cached couponOnceNumd and usercouponAmt to promotionPuamt under a
	 * distributed lock whose key is separate from the data key. c counts attempts; callers start
	 * it at whatever value they pass, and the call fails once c reaches 100.
	 */
	private void updateNumd(String tenantCode, String promotionCode, int num,BigDecimal usercouponAmt, int c){
		String cacheKey = promotionCode + "-"+tenantCode;
		// setnx with a 2-second expiry, so a holder that dies without reaching the del below
		// blocks others for at most that long.
		boolean flag = DisUtil.setnx("PmPromotionInDomain-d-" + promotionCode + "-" + tenantCode, promotionCode
				+ "-" + tenantCode, 2);// 加锁
		if (!flag) {
			if(c==100){
				throw new ApiException("获取锁失败，数据回滚");
			}else {
				try {
					// A random 100–500 ms wait spreads out competing retries so they do not all
					// hit the lock again at the same moment.
					Thread.sleep(ThreadLocalRandom.current().nextLong(100L, 500L));
				} catch (InterruptedException e) {
					throw new ApiException("线程错误，数据回滚");
				}
			}
			// Retries by recursion with c + 1; up to about 100 frames deep, sleeping each time,
			// before the ApiException above rolls the caller back.
			updateNumd(tenantCode, promotionCode, num,usercouponAmt,c + 1);
			return ;
		}
		// Reads the per-promotion cache entry; the update is written both to the "pm-promotion"
		// map field and to this standalone key so the two copies stay equal.
		PmPromotionInDomain pmPromotionInDomain = getremotCacheObject("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
		if (null != pmPromotionInDomain) {
			// Null counters and amounts count as zero, so a first update on a fresh entry adds
			// onto 0 rather than failing.
			if (null == pmPromotionInDomain.getCouponOnceNumd()) {
				pmPromotionInDomain.setCouponOnceNumd(0);
			}
			pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() + num);
			if (null == pmPromotionInDomain.getPromotionPuamt()) {
				pmPromotionInDomain.setPromotionPuamt(BigDecimal.ZERO);
			}
			if (null == usercouponAmt) {
				usercouponAmt = BigDecimal.ZERO;
			}
			pmPromotionInDomain.setPromotionPuamt(pmPromotionInDomain.getPromotionPuamt().add(usercouponAmt));
			DisUtil.setMapVer("pm-promotion", cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
			// 刷新缓存
			DisUtil.setVer("pm-promotion-" + cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		} else {
			logger.error("pm.PmPromotionServiceImpl.updateSendNum.pmPromotionInDomain.pmPromotionInDomain.null", cacheKey);
		}
		// Releases the lock on both the updated and the missing-entry paths. An exception between
		// setnx and this line leaves the lock to expire after 2 seconds.
		DisUtil.del("PmPromotionInDomain-d-" + promotionCode + "-" + tenantCode);
	}

	@Override
	public List<PmChannelsend> updateSendNump(String tenantCode, String promotionCode, int num)throws ApiException {
		// Persists the count first, then updates the in-service copy, then bumps the cached map
		// entry. The cache always adds 1 regardless of num.
		updateSendNumPromotionpModel(tenantCode,promotionCode,num);
		pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		String cacheKey = promotionCode + "-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getMapJson("pm-promotion", cacheKey,PmPromotionInDomain.class);
		if (null != pmPromotionInDomain) {
			if (null == pmPromotionInDomain.getCouponOnceNump()) {
				pmPromotionInDomain.setCouponOnceNump(0);
			}
			pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() + 1);
			DisUtil.setMapVer("pm-promotion", cacheKey,JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}

		//判断活动是否完成
		PmPromotion pmPromotion = this.getPromotionByCode(tenantCode, promotionCode);
		if(null == pmPromotion){
			return null;
		}
		
		// A null completion setting is treated as 0, meaning the completion flow below may run.
		if(null == pmPromotion.getPromotionOkconf()){
			pmPromotion.setPromotionOkconf(0);
		}
		if(1 == pmPromotion.getPromotionOkconf()){//活动完成配置，不走活动完成流程
			return null;
		}
		
		if(null == pmPromotion.getCouponOnceNump()){
			pmPromotion.setCouponOnceNump(0);
		}
		// The promotion completes only when the recorded couponOnceNump exactly equals
		// couponOnceNumso. Overshooting the target never triggers completion. A null
		// couponOnceNumso throws on unboxing.
		if(pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()){
			return null;
		}
		//成功完成活动设置，设置数据完成 
		updateStatePromotionpModel(tenantCode,promotionCode,1,0);
		pmPromotionInService.updateState(tenantCode,promotionCode,1,0);

		pmPromotion.setPromotionState(1);
		List<PmPromotion> list = new ArrayList<>();
		list.add(pmPromotion);
		return this.buidPmChannelsend(list,"send");

	}
	@Override
	public void updatePromotionOcodeByCode(String tenantCode,String promotionCode, String promotionOcode)throws ApiException {
		// Blank arguments are only logged and the update is skipped, so callers get no error.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(promotionOcode)) {
			logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("promotionOcode",promotionOcode);
		pmPromotionMapper.updatePromotionOcodeByCode(map);
	}

	@Override
	public void updatePromotionMemoByCode(String tenantCode,String promotionCode, String memo)throws ApiException {
		// memo may be null or blank and is passed through as is; only the two codes are required.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) ) {
			logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("memo",memo);
		pmPromotionMapper.updatePromotionMemoByCode(map);
	}

	@Override
	public void sendPromotionGoods(Integer promotionId) throws ApiException {
		PmPromotion promotion = this.getPromotion(promotionId);
		List<PmPromotion> list = new ArrayList<>();
		list.add(promotion);
		// Builds the "updataGs" channel records and queues them on the send pool; nothing is
		// queued when the builder returns an empty list.
		List<PmChannelsend> resendList = buidPmChannelsend(list,"updataGs");
		if (ListUtil.isNotEmpty(resendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(PmChannelsendServiceImpl.getSendService(), resendList));
		}

	}
	@Override
	public void sendPromotionDeleteGoods(Integer promotionId)throws ApiException {
		PmPromotion promotion = this.getPromotion(promotionId);
		List<PmPromotion> promotionList = new ArrayList<>();
		promotionList.add(promotion);
		List<PmChannelsend> pmChannelsendList = buidPmChannelsend(promotionList,"deleteGs");
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,Integer dataOpnextbillstate)throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) ) {
			logger.error("pm.PmPromotionServiceImpl.updatePromotionDataOpnextbillstate.null");
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode",promotionCode);
		map.put("memo",memo);
		map.put("dataOpnextbillstate",dataOpnextbillstate);
		pmPromotionMapper.updatePromotionDataOpnextbillstate(map);
	}

	/**
	 * Returns null, not an empty list, for empty input. Each result keeps a reference to its
	 * source domain along with the copied fields.
	 */
	private List<PromotionForOcReDomain> makePromotionList(List<PmPromotionInDomain> pmPromotionInDomainList) {
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}
		List<PromotionForOcReDomain> pmPromotionList = new ArrayList<>();
		for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			PromotionForOcReDomain promotionForOcReDomain = new PromotionForOcReDomain();
			promotionForOcReDomain.setPmPromotionInDomain(pmPromotionInDomain);
			promotionForOcReDomain.setPbCode(pmPromotionInDomain.getPbCode());
			promotionForOcReDomain.setPbName(pmPromotionInDomain.getPbName());
			promotionForOcReDomain.setPromotionCode(pmPromotionInDomain.getPromotionCode());
			promotionForOcReDomain.setPromotionName(pmPromotionInDomain.getPromotionName());
			promotionForOcReDomain.setPromotionInType(pmPromotionInDomain.getPromotionInType());
			promotionForOcReDomain.setPmBean(pmPromotionInDomain.getPmBean());
			promotionForOcReDomain.setTenantCode(pmPromotionInDomain.getTenantCode());
			promotionForOcReDomain.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
			promotionForOcReDomain.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
			pmPromotionList.add(promotionForOcReDomain);
		}
		return pmPromotionList;
	}

	@Override
	public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {

		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}
		logger.debug("pm.PmPromotionServiceImpl.checkPromotionForShoppingList", JsonUtil.buildNonNullBinder().toJson(ocShoppingDomainList) + "pmCheckBean" + JsonUtil.buildNonNullBinder().toJson(pmCheckBean));
		// 生成商品活动信息
		ocShoppingDomainList = this.makePmGoods(ocShoppingDomainList, pmCheckBean);
		logger.debug("pm.PmPromotionServiceImpl.checkPromotionForShoppingList.makePmGoods", JsonUtil.buildNonNullBinder().toJson(ocShoppingDomainList));
		if (ListUtil.isEmpty(ocShoppingDomainList)) {
			logger.error("pm.PmPromotionServiceImpl.checkPromotionForShoppingList", "isnull");
			return null;
		}
		// Maps a promotion code to the packages with promotionInType "8". These are priced
		// together after every shopping domain has been scanned, so one promotion spread over
		// several shops is computed once.
		Map<String, List<OcShoppingpackgeDomain>> bpmMap = new HashMap<>();
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			this.checkShoppingGoods(pmCheckBean, ocShoppingDomain, bpmMap);
		}
		logger.debug("pm.PmPromotionServiceImpl.checkPromotionForShoppingList.checkShoppingGoods", JsonUtil.buildNonNullBinder().toJson(ocShoppingDomainList) + "::::::" + bpmMap + ":" + JsonUtil.buildNonNullBinder().toJson(bpmMap));
		if (MapUtil.isEmpty(bpmMap)) {
			return ocShoppingDomainList;
		}
		for (String key : bpmMap.keySet()) {
			List<OcShoppingpackgeDomain> bpmlist = bpmMap.get(key);
			if (ListUtil.isEmpty(bpmlist)) {
				continue;
			}
			// The first package of a group becomes the accumulator and is mutated in place.
			// Example: sums 100 and 50 give the first package a sumMoney of 150 before calcPm
			// runs.
			int i = 0;
			OcShoppingpackgeDomain sumocShoppingpackgeDomain = null;
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
				if (0 == i) {
					sumocShoppingpackgeDomain = ocShoppingpackgeDomain;
				} else {
					sumocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney().add(ocShoppingpackgeDomain.getSumMoney()));
					sumocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum().add(ocShoppingpackgeDomain.getSumNum()));
					sumocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney().add(ocShoppingpackgeDomain.getSumRefMoney()));
					sumocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight().add(ocShoppingpackgeDomain.getSumWeight()));
				}
				i++;
			}

			// 汇总后统一计算，结果写回同一活动的各个包裹
			if (null != this.calcPm(sumocShoppingpackgeDomain)) {
				sumocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getDisMoney());
				// Copies the combined result, including the combined sums, onto every package in
				// the group. Each then reports the group totals, not its own.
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

		return ocShoppingDomainList;
	}

	private void checkShoppingGoods(PmCheckBean pmCheckBean, OcShoppingDomain ocShoppingDomain, Map<String, List<OcShoppingpackgeDomain>> bpmMap) {
		if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			logger.error("pm.PmPromotionServiceImpl.checkShoppingGoods", "isnull");
			return;
		}
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
			//单品全场活动
			PmPromotionInDomain pmPromotionInDomain = getremotCacheObject("pm-promotion-"+ocShoppingpackgeDomain.getPromotionCode()+"-"+ocShoppingpackgeDomain.getTenantCode(),PmPromotionInDomain.class);
			// For a whole-store 0006 promotion, unchecked goods from every package of this shop
			// whose SKU is not already in this package are added into its sums. Goods with a blank
			// or matching goodsSpec5 are included.
			if(pmPromotionInDomain != null && PbCodeEnum._0006.getCode().equals(pmPromotionInDomain.getPbCode())){
				if("1".equals(pmPromotionInDomain.getPromotionWhole())){
					if(PbCodeEnum._0006.getCode().equals(ocShoppingpackgeDomain.getPbCode())){
						// The match is a substring test on the comma-joined SKU list, so a SKU
						// contained inside another SKU code counts as present.
						String skuCodes = ocShoppingpackgeDomain.getShoppingGoodsList().stream().map(u -> u.getSkuCode()).collect(Collectors.joining(","));
						// toMap throws on duplicate SKU codes within one package.
						Map<String,String> skuCodeMap =  ocShoppingpackgeDomain.getShoppingGoodsList().stream().collect(Collectors.toMap(PmGoodsBean::getSkuCode, PmGoodsBean::getGoodsSpec5));
						for (OcShoppingpackgeDomain shoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
							for (OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingpackgeDomain.getShoppingGoodsList()) {
								// getShoppingGoodsCheck() is unboxed for the comparison; a null
								// value throws.
								if(ocShoppingGoodsDomain.getShoppingGoodsCheck() == 0){
									if(!skuCodes.contains(ocShoppingGoodsDomain.getSkuCode())){
										if(StringUtils.isBlank(skuCodeMap.get(ocShoppingGoodsDomain.getSkuCode())) || skuCodeMap.get(ocShoppingGoodsDomain.getSkuCode()).equals(ocShoppingGoodsDomain.getGoodsSpec5())){
											logger.debug("pm.PmPromotionServiceImpl.checkShoppingGoods.SumMoney1",ocShoppingpackgeDomain.getPromotionCode()+":::::"+ocShoppingGoodsDomain.getShoppingGoodsId()+":::::"+ocShoppingpackgeDomain.getSumMoney());
											ocShoppingpackgeDomain.setSumMoney(ocShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
											ocShoppingpackgeDomain.setSumNum(ocShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
											ocShoppingpackgeDomain.setSumWeight(ocShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
											logger.debug("pm.PmPromotionServiceImpl.checkShoppingGoods.SumMoney2",ocShoppingpackgeDomain.getPromotionCode()+":::::"+ocShoppingGoodsDomain.getShoppingGoodsId()+":::::"+ocShoppingpackgeDomain.getSumMoney());
										}
									}
								}
							}
						}
						logger.debug("pm.PmPromotionServiceImpl.checkShoppingGoods.SumMoney3",ocShoppingpackgeDomain.getPromotionCode()+":::::"+ocShoppingpackgeDomain.getSumMoney());
					}
				}
			}

			// Grouped packages skip calcPm and makeNprice here; checkPromotionForShoppingList
			// computes them after grouping.
			if ("8".equals(ocShoppingpackgeDomain.getPromotionInType())) {// 按活动编码归组，稍后汇总计算
				List<OcShoppingpackgeDomain> bpmlist = bpmMap.get(ocShoppingpackgeDomain.getPromotionCode());
				if (null == bpmlist) {
					bpmlist = new ArrayList<>();
					bpmMap.put(ocShoppingpackgeDomain.getPromotionCode(), bpmlist);
				}
				bpmlist.add(ocShoppingpackgeDomain);
				continue;
			}
			if (null != this.calcPm(ocShoppingpackgeDomain)) {
				ocShoppingpackgeDomain.setGoodsPmoney(ocShoppingpackgeDomain.getDisMoney());
				this.makeNprice(ocShoppingpackgeDomain, pmCheckBean);
			}
		}
	}

	private void makeNprice(OcShoppingpackgeDomain ocShoppingpackgeDomain, PmCheckBean pmCheck) {
		if (null == ocShoppingpackgeDomain || null == ocShoppingpackgeDomain.getPromotionInType() || ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
			logger.error("pm.PmPromotionServiceImpl.makeNprice", "isnull");
			return;
		}
		// Goods of a 0024 package have all their promotions re-priced. This does not return, so
		// the type-5 pass below may also run.
		if ("0024".equals(ocShoppingpackgeDomain.getPbCode())) {
			for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
				if (ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())) {
					continue;
				}
				for (PromotionForOcReDomain promotionForOcReDomain : ocShoppingGoodsDomain.getPmPromotionList()) {
					if (null == promotionForOcReDomain) {
						continue;
					}
					this.makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheck);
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
				// The type-5 pass considers only 0022 and 0031 promotions, and only the one
				// matching the goods' selected promotion (shoppingGoodsPm).
				if (null == promotionForOcReDomain || !(StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0022.getCode()) || StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0031.getCode()))) {
					continue;
				}

				if (!StringUtils.equals(promotionForOcReDomain.getPromotionCode(), ocShoppingGoodsDomain.getShoppingGoodsPm())) { // 选中活动匹配商品活动
					continue;
				}

				if (StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0022.getCode())) {
					this.makeNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheck);
				} else if (StringUtils.equals(promotionForOcReDomain.getPbCode(), PbCodeEnum._0031.getCode())) {
					this.makeDdNprice(promotionForOcReDomain, ocShoppingGoodsDomain, pmCheck);
				}
			}
		}
	}
	
	private void makeNprice(PromotionForOcReDomain promotionForOcReDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain,PmCheckBean pmCheckBean){
		if(null==ocShoppingGoodsDomain){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain = null;
		if(null != promotionForOcReDomain.getPmPromotionInDomain()){
			pmPromotionInDomain = promotionForOcReDomain.getPmPromotionInDomain();
		}else{
			// Falls back to the cached promotion keyed by "pm-promotion-" plus the promotion code
			// plus the tenant code. When neither source has it, the coupon lookup below
			// dereferences null, and makeRandListPrice returns without a result.
			pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getObjectJson("pm-promotion-"+promotionForOcReDomain.getPromotionCode()+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		}
		
		//优惠券处理
		if(null != pmCheckBean && null != pmCheckBean.getUserBean() && StringUtils.isNotBlank(pmCheckBean.getUserBean().getMemberCode())){
			Long num = getMemcache(pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode(), pmCheckBean.getUserBean().getMemberCode());
			pmCheckBean.setNum(String.valueOf(num));
		}
		
		makeRandListPrice(pmPromotionInDomain, ocShoppingGoodsDomain, pmCheckBean);

		// This dereferences pmCheckBean, which the coupon block above allows to be null.
		if(MapUtil.isNotEmpty(pmCheckBean.getNummap()) && null != pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode())){
			// Replaces the price outright with discountAmount1, which is a fixed price, not an
			// amount taken off.
			ocShoppingGoodsDomain.setPricesetNprice(pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode()).getDiscountAmount1());
		}
	}
	
	private void makeDdNprice(PromotionForOcReDomain promotionForOcReDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain,PmCheckBean pmCheckBean){
		if(null==ocShoppingGoodsDomain){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain = null;
		if(null != promotionForOcReDomain.getPmPromotionInDomain()){
			pmPromotionInDomain = promotionForOcReDomain.getPmPromotionInDomain();
		}else{
			pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getObjectJson("pm-promotion-"+promotionForOcReDomain.getPromotionCode()+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		}
		
		//优惠券处理
		if(null != pmCheckBean && null != pmCheckBean.getUserBean() && StringUtils.isNotBlank(pmCheckBean.getUserBean().getMemberCode())){
			Long num = getMemcache(pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode(), pmCheckBean.getUserBean().getMemberCode());
			pmCheckBean.setNum(String.valueOf(num));
		}
		
		makeRandListPrice(pmPromotionInDomain, ocShoppingGoodsDomain, pmCheckBean);

		if(MapUtil.isNotEmpty(pmCheckBean.getNummap()) && null != pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode())){
			// Unlike makeNprice, this subtracts the discount from the current price, so 100.00
			// with discountAmount1 of 15.00 gives 85.00. It needs a non-null pricesetNprice
			// whenever a PmBean exists for the code.
			ocShoppingGoodsDomain.setPricesetNprice(ocShoppingGoodsDomain.getPricesetNprice().subtract(pmCheckBean.getNummap().get(promotionForOcReDomain.getPromotionCode()).getDiscountAmount1()));
		}
	}
	
	
	
	
	
	/**
	 * Looks up the range entry for this promotion's code in pmCheckBean's nummap and fills in its
	 * discount amounts. The map and the PmBean are created when absent, so callers can read nummap
	 * afterwards. Returns early with nothing recorded when the promotion, check bean or user bean
	 * is null, when checkPrice is "0", or when the range list is empty.
	 */
	private void makeRandListPrice(PmPromotionInDomain pmPromotionInDomain,Object obj,PmCheckBean pmCheckBean){
		if(null==pmPromotionInDomain || null == pmCheckBean){
			return;
		}
		//是否需要校验能否购买的标志
		String checkPrice	=	"1";	// 默认为校验状态，计算优惠时需要校验，避免优惠因未满足条件而计算结果。前台商品展示不需要校验。
		if(null==pmCheckBean.getUserBean()){
			return;
		}
		Map<String, Object> userMap=pmCheckBean.getUserBean().getUserMap();
		if(!MapUtil.isEmpty(userMap)&&userMap.get("checkPrice")!=null){
			checkPrice=(String)userMap.get("checkPrice");
		}
		if(null!=checkPrice && "0".equals(checkPrice)){
			return;
		}
		
		List<PmPromotionRangelist> pmPromotionRangelistList = pmPromotionInDomain.getPmPromotionRangelistList();
		if(ListUtil.isEmpty(pmPromotionRangelistList)){
			return;
		}
		Map<String, PmBean> nummap = pmCheckBean.getNummap();
		if(null == nummap){
			nummap = new HashMap<String, PmBean>();
			pmCheckBean.setNummap(nummap);
		}
		PmBean pmBean = nummap.get(pmPromotionInDomain.getPromotionCode());
		if(null == pmBean){
			pmBean = new PmBean();
			nummap.put(pmPromotionInDomain.getPromotionCode(), pmBean);
		}
		pmPromotionInDomain.setPmBean(pmBean);
		String num = pmCheckBean.getNum();
		PmPromotionInDomain newPmPromotionInDomain = pmPromotionInDomain;
		for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
		
			if(null != pmPromotionInDomain.getRangeType() && pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()){
				String value = "";
				String term = pmPromotionRangelist.getPprlTerm();
				if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()){
					continue;//不设范围都是满足的
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "pntreeCode");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "brandCode");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "classtreeCode");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "skuNo");
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()){
					continue;
				}else if(pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_7.intValue()){
					value = (String)BeanUtils.forceGetProperty(obj, "goodsNo");
				}
				// A goods object without the property for this range type, or with a blank value,
				// skips the row instead of failing the match.
				if(StringUtils.isBlank(value)){
					continue;
				}
				if(StringUtils.isBlank(term)){
					term = "=";
				}
				//用户优惠券处理
				if(null != pmCheckBean && null != pmCheckBean.getUserBean()){
					if(null != newPmPromotionInDomain && null != newPmPromotionInDomain.getCouponOnceNumd() && !"".equals(newPmPromotionInDomain.getCouponOnceNumd())){
						pmBean.setCouponOnceNumd(newPmPromotionInDomain.getCouponOnceNumd());
					}
					pmBean.setPromotionFrequency(pmPromotionRangelist.getCouponOnceUnum());
					if(null == num){
						num ="0";
					}
					// num holds a count read back from the cache by the caller and stored as a
					// String. Integer.valueOf throws on any non-numeric text, including the "null"
					// that String.valueOf gives for a null Long.
					pmBean.setUserNum(Integer.valueOf(num));
					pmBean.setCouponOnceNums(pmPromotionRangelist.getCouponOnceNums());
					// A user who has already used the promotion as many times as the row's
					// per-user limit skips that row, with num "3" against a limit of 3, for
					// example. A null or non-positive limit means no check.
					if(null!=pmPromotionRangelist.getCouponOnceUnum() && pmPromotionRangelist.getCouponOnceUnum() > 0){
						if(null != num && Integer.valueOf(num) >= pmPromotionRangelist.getCouponOnceUnum()){
							continue;
						}
					}
				}
				
				if("=".equals(term)){
					if(value.equals(pmPromotionRangelist.getRangeCode())){
						pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
						pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
						pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
						pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
						pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
						pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
					}else{
						// With an "=" term, one non-matching row returns at once, even if earlier
						// rows already wrote amounts into pmBean. Any later rows are then skipped.
						return;//只要一个条件不能满足就都不满足
					}
				}else{
					// Any term other than "=" acts as an exclusion. A match returns, and a
					// non-match copies the amounts, so the last non-matching row's amounts are the
					// ones kept.
					if(value.equals(pmPromotionRangelist.getRangeCode())){
						return;
					}else{
						pmBean.setDiscountAmount(pmPromotionRangelist.getDiscountAmount());
						pmBean.setDiscountAmount1(pmPromotionRangelist.getDiscountAmount1());
						pmBean.setDiscountAmount2(pmPromotionRangelist.getDiscountAmount2());
						pmBean.setDiscountAmount3(pmPromotionRangelist.getDiscountAmount3());
						pmBean.setDiscountAmount4(pmPromotionRangelist.getDiscountAmount4());
						pmBean.setPartRebate(pmPromotionRangelist.getPartRebate());
					}
				}
			}
		}
	}
	
	private String getNextMsg(BigDecimal condAmount,BigDecimal discAmount,Integer discType,BigDecimal amout,String op){
		DecimalFormat df2 = new DecimalFormat("#0.00");
		if(null == discAmount){
			discAmount = BigDecimal.ZERO;
		}
		// Returns an empty string once the condition is met, for example condAmount 100 and amout
		// 120. A zero or null condAmount skips the "still short" part and only states the benefit.
		if(null != condAmount && null != amout && condAmount.compareTo(BigDecimal.ZERO) > 0 && condAmount.subtract(amout).compareTo(BigDecimal.ZERO)<=0){
			return "";
		}
		String disNextMsg = "";
		if(null != condAmount && condAmount.compareTo(BigDecimal.ZERO) > 0){
			// Uses op as the unit label for the shortfall. A condAmount of 100 with an amout of
			// 62.5 gives "还差37.50" followed by op.
			disNextMsg="还差"+df2.format(condAmount.subtract(amout))+op+"，";
		}
		disNextMsg=disNextMsg+"可享受";
		// Compares Integer values with ==, which depends on reference identity rather than the
		// numeric value. A null discType throws here.
		if(discType==PromotionConstants.DISCOUNT_TYPE_0){
			disNextMsg=disNextMsg+df2.format(discAmount)+"一口价";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_1){
			DecimalFormat df = new DecimalFormat("#0.#"); 
			// The discount is stored as a value out of 100, so 85 displays as "8.5折" and 80 as
			// "8折".
			disNextMsg=disNextMsg+df.format(discAmount.divide(new BigDecimal("10")))+"折";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_2){
			disNextMsg=disNextMsg+df2.format(discAmount)+"返现";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_3){
			disNextMsg=disNextMsg+df2.format(discAmount)+"优惠";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_4){
			disNextMsg=disNextMsg+"包邮";
		}else if(discType==PromotionConstants.DISCOUNT_TYPE_5 ||
				discType==PromotionConstants.DISCOUNT_TYPE_11 ||
				discType==PromotionConstants.DISCOUNT_TYPE_12 || 
				discType==PromotionConstants.DISCOUNT_TYPE_13){
			disNextMsg=disNextMsg+"赠品";
		}
		return disNextMsg;
	}


	
	private OcShoppingpackgeDomain calcPm(OcShoppingpackgeDomain ocShoppingpackgeDomain){
		if(null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())){
			return ocShoppingpackgeDomain;
		}
		// calBasePm1 is run with false only when the package carries a promotion code. Otherwise
		// the package is returned unchanged.
		calBasePm1(ocShoppingpackgeDomain, false);
		return ocShoppingpackgeDomain;
	}
	
	
	
	private void delOcShoppingGoodsPm(OcShoppingpackgeDomain ocShoppingpackgeDomain){
		if(StringUtils.isNotBlank(ocShoppingpackgeDomain.getDelPromotionCode())){
			List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
			if(ListUtil.isEmpty(shoppingGoodsList)){
				return;
			}
			for(OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingGoodsList){
				List<PromotionForOcReDomain> pmPromotionList = ocShoppingGoodsDomain.getPmPromotionList();
				if(ListUtil.isEmpty(pmPromotionList)){
					// Returns from the whole method on the first goods item with no promotions.
					// Later items keep the deleted code, and the package-level promotion and
					// package fields are not cleared.
					return;
				}
				List<PromotionForOcReDomain> newPmPromotionList = new ArrayList<PromotionForOcReDomain>();
				for(PromotionForOcReDomain promotionForOcReDomain : pmPromotionList){
					if(ocShoppingpackgeDomain.getDelPromotionCode().equals(promotionForOcReDomain.getPromotionCode())){
						
					}else{
						newPmPromotionList.add(promotionForOcReDomain);
					}
				}
				ocShoppingGoodsDomain.setPmPromotionList(newPmPromotionList);
			}
			
			//购物包
			ocShoppingpackgeDomain.setPbCode(null);
			ocShoppingpackgeDomain.setPbName(null);
			
			//促销
			ocShoppingpackgeDomain.setPromotionCode(null);
			ocShoppingpackgeDomain.setPromotionInType(null);
			ocShoppingpackgeDomain.setPromotionName(null);
		}
	}
	
	
	/**
	 * 基本金额的取值
	 */
	private PmCalcBean calBasePm(PmCalcBean pmCalcBean, boolean checkFlag) {
		if (null == pmCalcBean) {
			return null;
		}
		if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) {
			return pmCalcBean;
		}
		
		if ("-".equals(pmCalcBean.getPromotionCode()) ){
			logger.info("pm.PmPromotionServiceImpl.calBasePm is no select ");
			return pmCalcBean;
		}
		
		String cacheKey = pmCalcBean.getPromotionCode() + "-" + pmCalcBean.getTenantCode();
		BigDecimal sumMoney = pmCalcBean.getSumMoney();
		if (null == sumMoney) {
			sumMoney = BigDecimal.ZERO;
		}
		BigDecimal sumNum = pmCalcBean.getSumNum();
		if (null == sumNum) {
			sumNum = BigDecimal.ZERO;
		}
		BigDecimal sumWeight= pmCalcBean.getSumWeight();
		if (null == sumWeight) {
			sumWeight = BigDecimal.ZERO;
		}
		// sumPmMoney defaults to sumMoney and acts as the ceiling for the discount below.
		if (null == pmCalcBean.getSumPmMoney()) {
			pmCalcBean.setSumPmMoney(pmCalcBean.getSumMoney());
		}
		PmPromotionInDomain pmPromotionInDomain = pmCalcBean.getPmPromotionInDomain();
		if (null == pmPromotionInDomain) {
			pmPromotionInDomain = getremotPmCacheObject("pm-promotion-" + cacheKey);
		}		
		if (null == pmPromotionInDomain) {
			// The promotion code is cleared so the bean no longer points at a promotion that could
			// not be loaded.
			pmCalcBean.setPromotionCode("");
			logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain", cacheKey);
			return null;
		}
		
		// In-types 5 and 2 skip calculation and return the bean as given.
		if ("5".equals(pmPromotionInDomain.getPromotionInType())
				|| "2".equals(pmPromotionInDomain.getPromotionInType())) {
			
			return pmCalcBean;
		}
		
		PmPromotionCondition pmPromotionCondition = null;
		List<PmPromotionCondition> list = pmPromotionInDomain.getPmPromotionConditionList();
		if (ListUtil.isNotEmpty(list)) {
			// Only the first condition is used.
			pmPromotionCondition = list.get(0);
		}
		
		if (null == pmPromotionCondition) {
			logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey);
			return null;
		}
		
		BigDecimal amout = BigDecimal.ZERO;
		
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			amout = sumMoney;
		} else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			amout = sumNum;
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
			amout = sumWeight;
		}
		if (null == amout) {
			amout = BigDecimal.ZERO;
		}

		if (null == pmPromotionCondition.getCondAmount()) {
			pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
		}
		
		String op="元";
		String opmsg="已享受";
		PmPromotionDiscount nextPmPromotionDiscount=null;

		List<PmPromotionDiscount>dislists = pmPromotionInDomain.getPmPromotionDiscountList();
		if(ListUtil.isEmpty(dislists)){
			logger.error("pm.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
			return null;
		}
		// Only the first tier's type is checked here. A type 10 promotion returns the bean
		// unchanged, with no discount computed.
		if(dislists.get(0).getDiscType()==PromotionConstants.DISCOUNT_TYPE_10){
			return pmCalcBean;
		}
		// Tiers must be in order before the scan below, because the first tier that matches wins
		// and the next message uses the following entry.
		sortDiscountlists(dislists);

		boolean condLimit=false;
		int condnum=0;
		if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
			op="元";
			if (amout.compareTo(pmPromotionCondition.getCondAmount()) < 0) {
				nextPmPromotionDiscount=dislists.get(0);
				// Below the threshold, the first tier's terms are reported as the next goal. A
				// sort 3 tier needs the coupon's values to do that.
				if(Integer.valueOf(3).equals(nextPmPromotionDiscount.getDiscSort())){
					if (null == pmCalcBean.getPmUserCoupon()){
						logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon", cacheKey+":"+amout);
						return null;	
					}
					nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
					nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
					nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
				}
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
				logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
				return null;
			}
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
			op="件";
			// The count and weight branches compare the raw sums, not amout. The two agree because
			// amout was taken from the same field.
			if (sumNum.compareTo(pmPromotionCondition.getCondAmount()) < 0) {
				nextPmPromotionDiscount=dislists.get(0);
				if(Integer.valueOf(3).equals(nextPmPromotionDiscount.getDiscSort())){
					if (null == pmCalcBean.getPmUserCoupon()){
						logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon", cacheKey+":"+amout);
						return null;	
					}
					nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
					nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
					nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
				}
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
				logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
				return null;
			}
		}else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
			op="kg";
			if (sumWeight.compareTo(pmPromotionCondition.getCondAmount()) < 0) {
				nextPmPromotionDiscount=dislists.get(0);
				if(Integer.valueOf(3).equals(nextPmPromotionDiscount.getDiscSort())){
					if (null == pmCalcBean.getPmUserCoupon()){
						logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon", cacheKey+":"+amout);
						return null;	
					}
					nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
					nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
					nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
				}
				pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumWeight,op));
				logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1", cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
				return null;
			}
		}
		
		if(null==pmPromotionCondition.getCondLimit()){
			pmPromotionCondition.setCondLimit(0);
		}
		PmPromotionDiscount nowPmPromotionDiscount=null;
		DecimalFormat df = new DecimalFormat("#0.#"); 
		
		for(int i=0;i<dislists.size();i++){
			PmPromotionDiscount pmPromotionDiscount=dislists.get(i);
			
			if(null==pmPromotionDiscount.getDiscStart()){
				pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
			}
			if(null==pmPromotionDiscount.getDiscEnd()){
				pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
			}
			if(null==pmPromotionDiscount.getDiscSort()){
				pmPromotionDiscount.setDiscSort(0);
			}
			// Sort 3 tiers take their amount and bounds from the user coupon, overwriting the
			// shared discount object. A tier of this kind cannot be evaluated without a coupon.
			if (3==pmPromotionDiscount.getDiscSort()){
				if (null == pmCalcBean.getPmUserCoupon()){
					logger.error("pm.PmPromotionServiceImpl.calBasePm.pmUserCoupon", cacheKey+":"+amout);
					return null;	
				}
				pmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
				pmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
				pmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
			}
			// A tier applies when the amount is at least discStart and below discEnd. A bound of
			// -1 means that side is open, and bounds compare by value. Unset bounds were set to 0
			// above, so a tier with no end never matches.
			if ((pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal("-1")) != 0 && amout.compareTo(pmPromotionDiscount.getDiscStart()) < 0)
					|| (amout.compareTo(pmPromotionDiscount.getDiscEnd()) >= 0 && pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1")) != 0)) {
				continue;
			}
			nowPmPromotionDiscount = pmPromotionDiscount;
			
			if(i<dislists.size()-1){
				nextPmPromotionDiscount=dislists.get(i+1);
				pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			}
			// Stacking by multiples applies only with condLimit 1 and no next tier. Since
			// nextPmPromotionDiscount is set whenever a later tier exists, only the last tier in
			// the sorted list can stack.
			if(1==pmPromotionCondition.getCondLimit()&&null==nextPmPromotionDiscount){
				condLimit=true;
				// condnum is how many whole multiples of the tier start the amount covers, rounded
				// down. For example, 250 against a start of 100 gives 2. A start of 0 would throw
				// ArithmeticException here, because divide has no zero guard.
				condnum=amout.divide(nowPmPromotionDiscount.getDiscStart(), 0,BigDecimal.ROUND_DOWN).intValue();
			}
			break;
			
		}
		
		// No tier covered the amount, so the first tier becomes the goal message and the
		// calculation fails.
		if (null == nowPmPromotionDiscount) {
			nextPmPromotionDiscount=dislists.get(0);
			pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
			logger.error("pm.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount", cacheKey+":"+amout);
			return null;
		}
		DecimalFormat df2 = new DecimalFormat("#0.00"); 
		if (null == nowPmPromotionDiscount.getDiscAmount()) {
			nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
		}
		
		//取优惠金额
		pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType());
		pmCalcBean.setAve(true);
		if(null==pmCalcBean.getDisMoney()){
			pmCalcBean.setDisMoney(BigDecimal.ZERO);
		}
		BigDecimal disAmout=BigDecimal.ZERO;
		if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0) {
			// For the fixed-price type, the discount is the sum minus the set price. For example,
			// 120 with a price of 99 adds 21. A price above the sum gives a negative figure, which
			// the clamp below raises to 0.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			// The discount never exceeds sumPmMoney. When sumPmMoney was null on entry it was
			// copied from sumMoney, so a null sumMoney here would throw.
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +=df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			BigDecimal pricesetNprice=pmCalcBean.getSumMoney();
			if(null==pricesetNprice){
				pricesetNprice = BigDecimal.ZERO; 
			}
			// discAmount is read as a percentage of the price paid, so the discount is price minus
			// price times amount over 100. For example, 200 at 80 gives 200 - 160 = 40. With
			// stacking, the percentage is multiplied by condnum before this step.
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pricesetNprice.subtract(pricesetNprice.multiply(disAmout).divide(new BigDecimal("100")))));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			// The label shows the percentage in tenths with at most one decimal. For example, 85
			// is shown as 8.5 and 80 as 8.
			opmsg +=df.format(disAmout.divide(new BigDecimal("10")))+"折";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +=df2.format(disAmout)+"返现";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +=df2.format(disAmout)+"优惠";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
			pmCalcBean.setAve(false);
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1){
				pmCalcBean.setDisMoney(BigDecimal.ZERO);
			}
			if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0){
				pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
			}
			opmsg +="包邮";
		} else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {
			pmCalcBean.setAve(false);
			pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
			opmsg +="赠品";
			List<PmPromotionDiscountlist>promotionDiscountlists=nowPmPromotionDiscount.getPmPromotionDiscountlistList();
			if(ListUtil.isEmpty(promotionDiscountlists)){
				logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
				// A gift tier with no gift entries keeps the message and the zero discount, but
				// returns the bean as a success.
				return pmCalcBean;
			}
			
			disAmout=nowPmPromotionDiscount.getDiscAmount();
			if(condLimit){
				disAmout=nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));
			}
			
			//以下是赠品处理
			if (checkFlag) {
				if(MapUtil.isEmpty(pmCalcBean.getSkuNoMap())){
					return null;
				}
				for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
					// Each gift code must be present in skuNoMap with a non-blank value, and it is
					// removed as it is matched. Any key left over afterwards fails the check, so
					// the map must match the gift list exactly. This empties the caller's map.
					if(StringUtils.isBlank((String) pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))){
						return null;
					}
				}
				if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap())){
					return null;
				}
			}else{
				// Without checkFlag, the gift list is built from the stacked gift amount instead
				// of validated.
				pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout, promotionDiscountlists));
			}
			
		}else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {
			pmCalcBean.setAve(false);
			opmsg +=pmPromotionInDomain.getPbName();
		}
		// With MOLING_1, intValue truncates the discount toward zero. For example, 21.75 becomes
		// 21.00. Otherwise the value is rounded to two places by DecimalFormat's default HALF_EVEN
		// mode.
		if(pmPromotionInDomain.getPromotionMoling()==PromotionConstants.MOLING_1){
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())));
		}else{
			pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())));
		}
		pmCalcBean.setDisMsg(opmsg);
		if(null!=pmPromotionInDomain.getPromotionPamt()&&pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO)>0){
			if(null==pmPromotionInDomain.getPromotionPuamt()){
				pmPromotionInDomain.setPromotionPuamt(BigDecimal.ZERO);
			}
			// The remaining budget is the total minus the amount used. A discount larger than the
			// remainder, or rejected by checkPamt, marks the bean and returns null.
			BigDecimal  residualCost =pmPromotionInDomain.getPromotionPamt().subtract(pmPromotionInDomain.getPromotionPuamt());
			residualCost=new BigDecimal(df2.format(residualCost)); 
			pmCalcBean.setResidualCost(residualCost);
			if(residualCost.compareTo(pmCalcBean.getDisMoney())< 0){
				logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
				pmCalcBean.setResidualCostFlag(true);
				pmCalcBean.setAve(false);
				pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
				return null;
			}
			if(!this.checkPamt(pmCalcBean.getDisMoney(), pmPromotionInDomain.getPromotionCode(),pmPromotionInDomain.getTenantCode())){
				logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
				pmCalcBean.setResidualCostFlag(true);
				pmCalcBean.setAve(false);
				pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
				return null;
			}
		}
		return pmCalcBean;
	}

    /**
     * Returns the bean with discount fields filled, the bean untouched when no promotion applies
     * or the promotion type is 2 or 5, or null when the promotion cannot be applied, such as
     * missing configuration, an unmet threshold, a failed gift check or an exceeded budget.
     */
    private PmCalcBean calBasePm1(OcShoppingpackgeDomain pmCalcBean, boolean checkFlag) {
        if (null == pmCalcBean) return null;
        if (StringUtils.isBlank(pmCalcBean.getPromotionCode())) return pmCalcBean; //没有优惠活动时，直接返回pmCalcBean
        if("-".equals(pmCalcBean.getPromotionCode())) {
            logger.info("pm.PmPromotionServiceImpl.calBasePm is no select ");
            return pmCalcBean;//不使用
        }
        String cacheKey = pmCalcBean.getPromotionCode() + "-" + pmCalcBean.getTenantCode();

        BigDecimal sumMoney = pmCalcBean.getSumMoney(); //订单金额
        if(null==sumMoney)  sumMoney=BigDecimal.ZERO;

        BigDecimal sumNum = pmCalcBean.getSumNum(); //总数量
        if(null==sumNum)  sumNum=BigDecimal.ZERO;

        BigDecimal sumWeight = pmCalcBean.getSumWeight(); //总重量
        if(null==sumWeight)  sumWeight=BigDecimal.ZERO;

        // The payable amount defaults to the order total and serves as the upper bound for every
        // discount clamp below.
        if (null == pmCalcBean.getSumPmMoney()) {
            pmCalcBean.setSumPmMoney(pmCalcBean.getSumMoney());
        }
        PmPromotionInDomain pmPromotionInDomain=pmCalcBean.getPmPromotionInDomain();
        if(null==pmPromotionInDomain){
            // The cache key joins the promotion code and tenant code with "-", so the same code
            // under different tenants loads separate promotions.
            pmPromotionInDomain =getremotPmCacheObject("pm-promotion-"+cacheKey);
        }
        if(null==pmPromotionInDomain){
            // Clearing the code means later passes return the bean unchanged through the
            // blank-code check.
            pmCalcBean.setPromotionCode("");//如果是空，则清除该code
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionInDomain",cacheKey);
            return null;
        }

        //直接返回，不做计算
        if ("5".equals(pmPromotionInDomain.getPromotionInType())
                || "2".equals(pmPromotionInDomain.getPromotionInType())) {
            return pmCalcBean;
        }
        // 条件
        PmPromotionCondition pmPromotionCondition = null;
        List<PmPromotionCondition> list = pmPromotionInDomain.getPmPromotionConditionList();
        if (ListUtil.isNotEmpty(list)) {
            pmPromotionCondition = list.get(0);
        }
        if (null == pmPromotionCondition) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition", cacheKey);
            return null;
        }

        BigDecimal amout = BigDecimal.ZERO; //计价用的，金额、件数还是重量，需要看条件
        if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
            amout = sumMoney;
        }else 	if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
            amout =sumNum;
        }else 	if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
            amout =sumWeight;
        }
        if(null==amout)  amout=BigDecimal.ZERO;
        if(null==pmPromotionCondition.getCondAmount())  pmPromotionCondition.setCondAmount(BigDecimal.ZERO);
        String op="元";
        String opmsg="已享受";
        PmPromotionDiscount nextPmPromotionDiscount = null;
        List<PmPromotionDiscount> dislists = pmPromotionInDomain.getPmPromotionDiscountList();
        if (ListUtil.isEmpty(dislists)) {
            logger.error("pm.PmPromotionServiceImpl.calBasePm.dislists", cacheKey);
            return null;
        }
        // Only the first tier's type is checked, so exclusive promotions must be configured with
        // type 10 on the first tier.
        if(dislists.get(0).getDiscType() ==PromotionConstants.DISCOUNT_TYPE_10 ) return pmCalcBean; //专属活动不在此处计算

        // Sorting must come before the tier scan below, because the scan takes the first matching
        // tier and treats the following element as the next tier for the hint message. The
        // threshold checks above read element 0 before this sort.
        sortDiscountlists(dislists); //排序
        boolean condLimit=false;//是否限制
        int condnum=0;//条件次数

        if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_0) {
            op="元";

            // Below the promotion threshold, a hint toward the first tier is stored and null is
            // returned, meaning no discount applies.
            if(amout.compareTo(pmPromotionCondition.getCondAmount())<0){
                nextPmPromotionDiscount = dislists.get(0);
                // A discSort of 3 marks a coupon tier: its amount and bounds are overwritten with
                // the user coupon's values, so the tier objects held by the promotion domain are
                // mutated in place. Without a user coupon the calculation gives up with null.
                if(Integer.valueOf(3).equals(nextPmPromotionDiscount.getDiscSort())) {//优惠券
                    if(null==pmCalcBean.getPmUserCoupon()){
                        logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon",cacheKey+":"+amout);
                        return null;
                    }
                    nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                    nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                    nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
                }
                pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition",cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+amout);
                return null;
            }

        }else if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_1) {
            op="件";
            if(sumNum.compareTo(pmPromotionCondition.getCondAmount())<0){
                nextPmPromotionDiscount = dislists.get(0);
                if(Integer.valueOf(3).equals(nextPmPromotionDiscount.getDiscSort())) {//优惠券
                    if(null==pmCalcBean.getPmUserCoupon()){
                        logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon",cacheKey+":"+amout);
                        return null;
                    }
                    nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                    nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                    nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
                }
                pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumNum,op));
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1",cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
                return null;
            }

        } else 	if (pmPromotionCondition.getCondConstraint() == PromotionConstants.CONDITION_CONSTRAINT_TYPE_5) {
            op="kg";
            if(sumWeight.compareTo(pmPromotionCondition.getCondAmount())<0){
                nextPmPromotionDiscount = dislists.get(0);
                if(Integer.valueOf(3).equals(nextPmPromotionDiscount.getDiscSort())) {//优惠券
                    if(null==pmCalcBean.getPmUserCoupon()){
                        logger.error("pm.PmPromotionServiceImpl.calBasePm.nesxtpmUserCoupon",cacheKey+":"+amout);
                        return null;
                    }
                    nextPmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                    nextPmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                    nextPmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
                }
                pmCalcBean.setDisNextMsg(getNextMsg(pmPromotionCondition.getCondAmount(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),sumWeight,op));
                // The log records sumNum although this branch compares weight.
                logger.error("pm.PmPromotionServiceImpl.calBasePm.pmPromotionCondition1",cacheKey+":"+pmPromotionCondition.getCondAmount()+"-"+sumNum);
                return null;
            }

        }

        if(null==pmPromotionCondition.getCondLimit())  pmPromotionCondition.setCondLimit(0);
        PmPromotionDiscount nowPmPromotionDiscount = null;
        DecimalFormat df = new DecimalFormat("#0.#");
        for (int i = 0; i < dislists.size(); i++) {//获取当区间优惠
            PmPromotionDiscount pmPromotionDiscount = dislists.get(i);
            if(null==pmPromotionDiscount.getDiscStart())  pmPromotionDiscount.setDiscStart(BigDecimal.ZERO);
            if(null==pmPromotionDiscount.getDiscEnd())  pmPromotionDiscount.setDiscEnd(BigDecimal.ZERO);
            if(null==pmPromotionDiscount.getDiscSort())  pmPromotionDiscount.setDiscSort(0);
            if(3==pmPromotionDiscount.getDiscSort()) {//优惠券
                if(null==pmCalcBean.getPmUserCoupon()){
                    logger.error("pm.PmPromotionServiceImpl.calBasePm.pmUserCoupon",cacheKey+":"+amout);
                    return null;
                }
                pmPromotionDiscount.setDiscAmount(pmCalcBean.getPmUserCoupon().getDiscAmount());
                pmPromotionDiscount.setDiscStart(pmCalcBean.getPmUserCoupon().getDiscStart());
                pmPromotionDiscount.setDiscEnd(pmCalcBean.getPmUserCoupon().getDiscEnd());
            }
            // A bound of -1 means open on that side: a start of -1 accepts any amount, an end of
            // -1 has no upper limit; otherwise the tier covers start <= amount < end. With the
            // null defaults of zero, a tier with both bounds zero never matches a non-negative
            // amount.
            if(pmPromotionDiscount.getDiscStart().compareTo(new BigDecimal(-1))!=0 && amout.compareTo(pmPromotionDiscount.getDiscStart())<0 ||amout.compareTo(pmPromotionDiscount.getDiscEnd()) >= 0 && pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal(-1))!=0){
                continue;//当前区间和当前的优惠没找在
            }

            nowPmPromotionDiscount = pmPromotionDiscount;//获取当前第一个优惠
            if (i < dislists.size() -1) {
                nextPmPromotionDiscount =dislists.get(i + 1);
                pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
            }
            // nextPmPromotionDiscount is only null here when the matched tier is the last one in
            // the sorted list, so stacking applies only at the highest tier and only when
            // condLimit is 1.
            if (1== pmPromotionCondition.getCondLimit() && null == nextPmPromotionDiscount) {//当活动设置了叠加而当前又是最高区间
                condLimit = true;
                // Stacking count is the amount divided by the tier start, rounded down; for
                // example 250 with a start of 100 gives 2. A tier start of zero makes this
                // division throw, and a start of -1 yields a negative count.
                condnum= amout.divide(nowPmPromotionDiscount.getDiscStart(), 0, BigDecimal.ROUND_DOWN).intValue();
            }
            break;
        }
        // No tier matched the amount, so the hint points at the first tier and no discount is
        // applied.
        if (null == nowPmPromotionDiscount) {//当前金额在所有区间之外
            nextPmPromotionDiscount = dislists.get(0);
            pmCalcBean.setDisNextMsg(getNextMsg(nextPmPromotionDiscount.getDiscStart(),nextPmPromotionDiscount.getDiscAmount(),nextPmPromotionDiscount.getDiscType(),amout,op));
            logger.error("pm.PmPromotionServiceImpl.calBasePm.nowPmPromotionDiscount",cacheKey+":"+amout+":"+pmCalcBean.getDisNextMsg());
            return null;
        }

        DecimalFormat df2  = new DecimalFormat("#0.00");
        if(null==nowPmPromotionDiscount.getDiscAmount())  nowPmPromotionDiscount.setDiscAmount(BigDecimal.ZERO);
        //成功判断优惠类型
        pmCalcBean.setDiscType(nowPmPromotionDiscount.getDiscType()); //设置当前优惠类型
        pmCalcBean.setAve(true);
        if(null==pmCalcBean.getDisMoney()) pmCalcBean.setDisMoney(BigDecimal.ZERO);

        BigDecimal disAmout =BigDecimal.ZERO;
        if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_0) {//一口价
            // Fixed price: the discount is the gap between the order total and the tier amount,
            // e.g. 150 total with a fixed price of 99 adds 51. getSumMoney is read directly here
            // and can be null even though sumMoney was defaulted above.
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(nowPmPromotionDiscount.getDiscAmount())));
            // Each money branch clamps the accumulated discount into the range from zero to the
            // payable amount sumPmMoney.
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+=df2.format(nowPmPromotionDiscount.getDiscAmount())+"一口价";

        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_1) {//优惠的折扣商品
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            // When stacking, the tier amount is multiplied by the stacking count; for a percentage
            // this multiplies the percent itself.
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            // Discount percentage: disAmout is a percent of the full price, so 80 on 200 adds 200
            // - 200*80/100 = 40 to disMoney. The divide has no scale or rounding mode and throws
            // if the quotient does not terminate.
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getSumMoney().subtract(pmCalcBean.getSumMoney().multiply(disAmout).divide(new BigDecimal("100")))));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            // Display converts the percent to the local tenths style, so 80 is shown as 8 with the
            // "#0.#" pattern.
            opmsg+=df.format(disAmout.divide(new BigDecimal("10")))+"折";
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_2) {//优惠的折扣金额 返现
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+=df2.format(disAmout)+"返现";
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_3) {//优惠的折扣金额优惠
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(disAmout));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+=df2.format(disAmout)+"优惠";
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {//优惠的包邮
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            if(pmCalcBean.getDisMoney().compareTo(BigDecimal.ZERO)==-1 ) pmCalcBean.setDisMoney(BigDecimal.ZERO);
            if(pmCalcBean.getDisMoney().compareTo(pmCalcBean.getSumPmMoney())>0 ) pmCalcBean.setDisMoney(pmCalcBean.getSumPmMoney());
            opmsg+="包邮";

        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_5) {//优惠的商品
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            opmsg+="赠品";
            List<PmPromotionDiscountlist> promotionDiscountlists = nowPmPromotionDiscount.getPmPromotionDiscountlistList();
            if(ListUtil.isEmpty(promotionDiscountlists))  {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
                return pmCalcBean;
            }
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            // For gifts, stacking replaces the gift quantity with the count instead of multiplying
            // the tier amount.
            if(condLimit) disAmout= new BigDecimal(condnum);//条件叠加
            pmCalcBean.setPpdId(nowPmPromotionDiscount.getPpdId());
            if(1==nowPmPromotionDiscount.getDiscSort()){//可选
                pmCalcBean.setGiftList(makeShopOptionGiftGoodsList(disAmout,promotionDiscountlists));
            }else if(checkFlag){//验证赠品是否一致
                // With checkFlag set, the caller's selected gifts must match the tier's gift list
                // exactly: each expected code is removed from skuNoMap, and any missing code or
                // leftover entry rejects the calculation. This consumes skuNoMap.
                if(MapUtil.isEmpty(pmCalcBean.getSkuNoMap())) return null;
                for (PmPromotionDiscountlist pmPromotionDiscountlist:promotionDiscountlists) {
                    if(StringUtils.isBlank((String) pmCalcBean.getSkuNoMap().remove(pmPromotionDiscountlist.getDiscountCode()))) return null;//判断对应的赠品
                }
                if(MapUtil.isNotEmpty(pmCalcBean.getSkuNoMap()))  return null;//有未验证的赠品加购
            }else{
                pmCalcBean.setGiftList(makeShopGiftGoodsList(disAmout,promotionDiscountlists));
            }
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_10) {//优惠的专属活动
            pmCalcBean.setAve(false);
            opmsg+=pmPromotionInDomain.getPbName();
        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_11) {//以购物车商品为赠品
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            opmsg+="赠品";
            List<PmPromotionDiscountlist> promotionDiscountlists=new ArrayList<>();
            // Every cart line becomes a gift entry carrying the tier amount, with its index as the
            // id.
            for (int i = 0; i < pmCalcBean.getShoppingGoodsList().size(); i++) {
                OcShoppingGoodsDomain ocShoppingGoodsDomain= (OcShoppingGoodsDomain) pmCalcBean.getShoppingGoodsList().get(i);
                PmPromotionDiscountlist discountlist = new PmPromotionDiscountlist();
                discountlist.setPpdlId(i);
                discountlist.setPpdCode(nowPmPromotionDiscount.getPpdCode());
                discountlist.setPromotionCode(nowPmPromotionDiscount.getPromotionCode());
                discountlist.setDiscountCode(ocShoppingGoodsDomain.getSkuNo());//赠品编码
                discountlist.setDiscountAmount(nowPmPromotionDiscount.getDiscAmount().intValue());
                discountlist.setDiscountAmount1(nowPmPromotionDiscount.getDiscAmount());
                discountlist.setDiscSort(nowPmPromotionDiscount.getDiscSort());

                discountlist.setClasstreeShopname(ocShoppingGoodsDomain.getClasstreeShopname()); //商品所属分类
                discountlist.setGoodsCode(ocShoppingGoodsDomain.getGoodsCode());
                discountlist.setSkuNo(ocShoppingGoodsDomain.getSkuNo());
                discountlist.setPpdlOpurl(ocShoppingGoodsDomain.getDataPic());//商品图片
                discountlist.setPpdlOpurl2(ocShoppingGoodsDomain.getSkuName());
                discountlist.setPpdlOpurl3(ocShoppingGoodsDomain.getSkuBarcode());
                discountlist.setPpdlOpcode3(ocShoppingGoodsDomain.getSkuCode());
                discountlist.setPpdlOpname(ocShoppingGoodsDomain.getSkuName());

                discountlist.setTenantCode(ocShoppingGoodsDomain.getTenantCode());
                promotionDiscountlists.add(discountlist);
            }


            if(ListUtil.isEmpty(promotionDiscountlists))  {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
                return pmCalcBean;
            }
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setPpdId(nowPmPromotionDiscount.getPpdId());

            pmCalcBean.setGiftList(makeShopSaveGiftGoodsList(disAmout,promotionDiscountlists,pmCalcBean.getShoppingGoodsList()));

        }else if (nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_12
                || nowPmPromotionDiscount.getDiscType() == PromotionConstants.DISCOUNT_TYPE_13) {//可选赠品
            pmCalcBean.setAve(false);
            pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(BigDecimal.ZERO));
            opmsg+="赠品";
            // The gift list is taken from the first sorted tier, not from the matched one.
            List<PmPromotionDiscountlist> promotionDiscountlists = dislists.get(0).getPmPromotionDiscountlistList();
            if(ListUtil.isEmpty(promotionDiscountlists))  {
                logger.error("pm.PmPromotionServiceImpl.calBasePm.promotionDiscountlists",cacheKey+"-"+nowPmPromotionDiscount.getPpdCode());
                return pmCalcBean;
            }
            disAmout= nowPmPromotionDiscount.getDiscAmount();
            if(condLimit) disAmout= nowPmPromotionDiscount.getDiscAmount().multiply(new BigDecimal(condnum));//条件叠加
            pmCalcBean.setPpdId(nowPmPromotionDiscount.getPpdId());
            pmCalcBean.setDisOptionMoney(disAmout);
            pmCalcBean.setGiftList(makeShopOptionGiftGoodsList1(disAmout,promotionDiscountlists));

        }
        //判断当前优惠类型结束

        //验证费用
        if(pmPromotionInDomain.getPromotionMoling()==PromotionConstants.MOLING_1){//去掉元以下
            // When rounding off is set, the discount is truncated to whole units, e.g. 51.87
            // becomes 51.00.
            pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney().intValue())));
        }else {
            // Otherwise it is rounded to two decimals through the "#0.00" format.
            pmCalcBean.setDisMoney(new BigDecimal(df2.format(pmCalcBean.getDisMoney())));
        }
        pmCalcBean.setDisMsg(opmsg);
        // Budget checks run only for a positive budget; the remaining budget is the budget minus
        // the amount already used, and it must cover this discount both locally and through
        // checkPamt.
        if(null!=pmPromotionInDomain.getPromotionPamt()&&pmPromotionInDomain.getPromotionPamt().compareTo(BigDecimal.ZERO) >0){ //如果当前有预算
            if(null==pmPromotionInDomain.getPromotionPuamt()) pmPromotionInDomain.setPromotionPuamt(BigDecimal.ZERO);
            BigDecimal residualCost=  pmPromotionInDomain.getPromotionPamt().subtract(pmPromotionInDomain.getPromotionPuamt());//剩余预算
            residualCost=new BigDecimal(df2.format(residualCost));
            pmCalcBean.setResidualCost(residualCost); //可用剩余预算
            if(residualCost.compareTo(pmCalcBean.getDisMoney())<0){  //剩余预算不足
                logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
                pmCalcBean.setResidualCostFlag(true);
                pmCalcBean.setAve(false);
                pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
                return null;
            }
            // 核算
            if (!checkPamt(pmCalcBean.getDisMoney(), pmPromotionInDomain.getPromotionCode(), pmPromotionInDomain.getTenantCode())) {//剩余预算不足
                logger.error("pm.PmPromotionServiceImpl.calBasePm residualCost is error:",residualCost+"=:="+pmCalcBean.getDisMoney());
                pmCalcBean.setResidualCostFlag(true);
                pmCalcBean.setAve(false);
                pmCalcBean.setDisMsg("优惠金额:"+pmCalcBean.getDisMoney()+",剩余预算:"+residualCost+",剩余预算不足");
                return null;
            }
        }

        return pmCalcBean;

    }
	/**
	 * 方法用途: 组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists) {
		// A missing or empty discount list returns null rather than an empty list, so callers must
		// check for null.
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		// A missing or zero quantity counts as 1, so every gift line gets at least the per-unit
		// gift count.
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			// A missing gift count is written back as 1 on the caller's discount row itself. For
			// example, goodsNum 3 with a discount amount of 2 gives 6 gift units.
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			// Gifts are carried at zero price and zero weight.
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
			pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
			pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBean.setSkuBarcode(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBeanList.add(pmGoodsBean);
		}
        return pmGoodsBeanList;
	}
	
	/**
	 * 方法用途: 组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopOptionGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists) {
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			// Unlike makeShopGiftGoodsList, the optional gift's price comes from discountAmount4,
			// which may be null. No barcode is set on these gift lines.
			pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
			pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBeanList.add(pmGoodsBean);
		}
        return pmGoodsBeanList;
	}
	
	/**
	 * 方法用途: 组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopOptionGiftGoodsList1(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists) {
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			PmGoodsBean pmGoodsBean = new PmGoodsBean();
			pmGoodsBean.setSkuNo(pmPromotionDiscountlist.getDiscountCode());
			pmGoodsBean.setPricesetNprice(pmPromotionDiscountlist.getDiscountAmount4());
			pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
			pmGoodsBean.setGoodsNum(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCamount(goodsNum.multiply(pmPromotionDiscountlist.getDiscountAmount1()));
			pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
			pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
			pmGoodsBean.setContractGoodsGtype("1");
			pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
			pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
			pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode3());
			pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
			pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
			pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
			pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
			pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
			pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
			pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBean.setSkuBarcode(pmPromotionDiscountlist.getPpdlOpurl3());
			pmGoodsBeanList.add(pmGoodsBean);
		}
        return pmGoodsBeanList;
	}
	

	/**
	 * 方法用途: 保存预览组装赠品数据<br>
	 * @param goodsNum
	 * @param promotionDiscountlists
	 * @param list
	 * @return List<PmGoodsBean>
	 */
	private List<PmGoodsBean> makeShopSaveGiftGoodsList(BigDecimal goodsNum, List<PmPromotionDiscountlist> promotionDiscountlists,List<OcShoppingGoodsDomain> list) {
		if (ListUtil.isEmpty(promotionDiscountlists)) {
			logger.error("pm.PmPromotionServiceImpl.makeShopGiftGoodsList.promotionDiscountlists");
			return null;
		}
		if(null == goodsNum || goodsNum.compareTo(BigDecimal.ZERO) == 0){
			goodsNum = new BigDecimal("1");
		}
		List<PmGoodsBean> pmGoodsBeanList = new ArrayList<PmGoodsBean>();
		for (PmPromotionDiscountlist pmPromotionDiscountlist : promotionDiscountlists) {
			if(null == pmPromotionDiscountlist.getDiscountAmount1()){
				pmPromotionDiscountlist.setDiscountAmount1(new BigDecimal(1));
			}
			// One gift line is made for each cart item and each discount row, so there are rows
			// times items lines in total. Each line takes its skuNo from the cart item and its
			// quantity from goodsNum alone; discountAmount1 is defaulted but not used in the
			// quantity. A null list throws here, and an empty list gives an empty result.
			for(OcShoppingGoodsDomain ocShoppingGoodsDomain : list){
				PmGoodsBean pmGoodsBean = new PmGoodsBean();
				pmGoodsBean.setSkuNo(ocShoppingGoodsDomain.getSkuNo());
				pmGoodsBean.setPricesetNprice(BigDecimal.ZERO);
				pmGoodsBean.setPricesetPrefprice(BigDecimal.ZERO);
				pmGoodsBean.setGoodsNum(goodsNum);
				pmGoodsBean.setGoodsCamount(goodsNum);
				pmGoodsBean.setGoodsCweight(BigDecimal.ZERO);
				pmGoodsBean.setTenantCode(pmPromotionDiscountlist.getTenantCode());
				pmGoodsBean.setContractGoodsGtype("1");
				pmGoodsBean.setDataPic(pmPromotionDiscountlist.getPpdlOpurl());
				pmGoodsBean.setSkuName(pmPromotionDiscountlist.getPpdlOpname());
				pmGoodsBean.setGoodsName(pmPromotionDiscountlist.getPpdlOpname());
				pmGoodsBean.setSkuCode(pmPromotionDiscountlist.getPpdlOpcode3());
				pmGoodsBean.setGoodsCode(pmPromotionDiscountlist.getGoodsCode());
				pmGoodsBean.setChannelCode(pmPromotionDiscountlist.getChannelCode());
				pmGoodsBean.setChannelName(pmPromotionDiscountlist.getChannelName());
				pmGoodsBean.setMemberCode(pmPromotionDiscountlist.getMemberCode());
				pmGoodsBean.setMemberName(pmPromotionDiscountlist.getMemberName());
				pmGoodsBean.setWarehouseCode(pmPromotionDiscountlist.getPpdlOpurl2());
				pmGoodsBean.setWarehouseName(pmPromotionDiscountlist.getPpdlOpurl3());
				pmGoodsBean.setSkuBarcode(pmPromotionDiscountlist.getPpdlOpurl3());
				pmGoodsBeanList.add(pmGoodsBean);
			}
		}
        return pmGoodsBeanList;
	}

	/**
	 * 方法用途: 同一种促销判断<br>
	 * @param skuBeanList
	 * @return skuBeanList
	 */
	private List<SkuBean> queryMuexList(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList,String promotionInType){
		if(null==pmSkuBean||ListUtil.isEmpty(skuBeanList)||StringUtils.isBlank(promotionInType)){
			return null;
		}
		
		List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(), promotionInType);
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			return null;
		}
		Map<String, String> typemap = new HashMap<String, String>();
		List<SkuBean> reskuBeanList =null;
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			// Each promotion-in type is queried only once, even when several bases share it. The
			// first base in list order decides the promotionShar check below.
			if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
				continue;
			}
			typemap.put(pmPromotionBase.getPromotionInType(), pmPromotionBase.getPromotionInType());
			if(StringUtils.isNotBlank(pmSkuBean.getCheckSku()) && "1".equals(pmSkuBean.getCheckSku())){
				reskuBeanList =	queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
				continue;
			}
			reskuBeanList =	queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType());
			// The loop stops when this type yields no SKUs and its base has promotionShar 0. When
			// checkSku is "1" this stop never happens.
			if(ListUtil.isEmpty(reskuBeanList) && null!=pmPromotionBase.getPromotionShar() && 0== pmPromotionBase.getPromotionShar()){
				break;
			}
		}
		// The list that was passed in is returned, not reskuBeanList. Any results must therefore
		// come from queryPmBySkuListRe changing the SkuBean entries themselves.
		return skuBeanList;
	}
	
	
	/**
	 * 方法用途: 购物车基價同一种促销判断<br>
	 * @param skuBeanList
	 * @return skuBeanList
	 */
	private List<SkuBean> queryMuexListCopAndPm(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList,List<PmPromotionBase> pmPromotionBaseList, String type, Map<String, String> pmMap){
		if(null==pmSkuBean||ListUtil.isEmpty(skuBeanList)){
			return null;
		}
		long time1 = System.currentTimeMillis();
		
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			return null;
		}
		Map<String, String> typemap = new HashMap<String, String>();
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			if(typemap.containsKey(pmPromotionBase.getPromotionInType())){
				continue;
			}
			typemap.put(pmPromotionBase.getPromotionInType(), pmPromotionBase.getPromotionInType());
			long time3 = System.currentTimeMillis();
			// Both branches make the same call, so checkSku has no effect here. Every distinct
			// type is queried, and there is no early exit on promotionShar.
			if(StringUtils.isNotBlank(pmSkuBean.getCheckSku()) && "1".equals(pmSkuBean.getCheckSku())){
				queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType(), type, pmMap);
			} else {
				queryPmBySkuListRe(pmSkuBean,skuBeanList,pmPromotionBase.getPromotionInType(), type, pmMap);
			}
			long time4 = System.currentTimeMillis();
			logger.debug("pm.PmPromotionServiceImpl商品择优同一种活动耗时为：{}",(time4-time3+" "+pmPromotionBase.getPromotionInType()));
		}

		long time2de = System.currentTimeMillis();
		logger.debug("pm.PmPromotionServiceImpl同店铺下商品择优活动总耗时为：{}",(time2de-time1));			
		// The returned list is the input list. Results are carried by the entries that the calls
		// above change.
		return skuBeanList;
	}
	
	/**
	 * 排序
	 * @param pmPromotionBaseList
	 */
	private static void sortPromotionBase (List<PmPromotionBase> pmPromotionBaseList){
		if(ListUtil.isEmpty(pmPromotionBaseList)){
			return;
		}
		Collections.sort(pmPromotionBaseList, new Comparator<PmPromotionBase>() {
			public int compare(PmPromotionBase arg0, PmPromotionBase arg1) {
				Integer i = arg0.getPromotionPriority();
				if(null==i){
					i=0;
				}
				Integer a =arg1.getPromotionPriority();
				if(null==a){
					a=0;
				}
				// Subtracting the two priorities sorts them in ascending order, the opposite of
				// pmPromotionBasesort. Very large priorities of opposite sign can overflow int and
				// flip the result.
				return  i - a;
			}
		});
	}
	
	/**
	 * 排序
	 * @param mlist
	 */
	private static List<PmPromotionBase> pmPromotionBasesort (List<PmPromotionBase> mlist){
		if(ListUtil.isEmpty(mlist)){
			return null;
		}
		Collections.sort(mlist, new Comparator<PmPromotionBase>() {
			public int compare(PmPromotionBase arg0, PmPromotionBase arg1) {
				// Null priorities are written back as 0 on the list elements themselves. Callers
				// therefore see 0 rather than null after sorting.
				if(null==arg0.getPromotionPriority()){
					arg0.setPromotionPriority(0);
				}
				if(null==arg1.getPromotionPriority()){
					arg1.setPromotionPriority(0);
				}
				if(arg0.getPromotionPriority()< arg1.getPromotionPriority()){
					return 1;
				}
				if(arg0.getPromotionPriority()> arg1.getPromotionPriority()){
					return -1;
				}
		        // Every pair that reaches this line has equal priorities, so returning 0 keeps the
		        // sort stable for ties. Together with the two branches above, this sorts by
		        // priority in descending order: priorities 5, null, 9 end up as 9, 5, 0.
		        return arg0.getPromotionPriority().compareTo(arg0.getPromotionPriority());

			}
		});
		return mlist;
	}
	
	/**
	 * This is the cache map name. Entry keys inside it have the form promotionInType-tenantCode.
	 */
	private String pmPromotionBaseCachekey = "promotionBase-tenantCode";
	/**
	 * 方法用途: 促销互斥<br>
	 * @param skuBean
	 * @param promotionInType
	 * @return List<PmPromotionInDomain>
	 */
	private List<PmPromotionInDomain> queryMuex(SkuBean skuBean, String promotionInType) {
		if(null==skuBean||StringUtils.isBlank(promotionInType)){
			return null;
		}
		List<PmPromotionBase> pmPromotionBaseList = getBase(skuBean.getTenantCode(), promotionInType);
		// Bases stored under type "99" are appended after the requested type's bases. They are
		// therefore queried last, after the sorted bases of promotionInType.
		List<PmPromotionBase> pmPromotionBaseListApm = getBase(skuBean.getTenantCode(),"99");
		if(ListUtil.isNotEmpty(pmPromotionBaseListApm)){
			// getBase returns null when nothing is found, so the list is created here before the
			// "99" entries are added.
			if(pmPromotionBaseList==null){
				pmPromotionBaseList=new ArrayList<PmPromotionBase>();
			}
			pmPromotionBaseList.addAll(pmPromotionBaseListApm);
		}
		
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			logger.error("pm.PmPromotionServiceImpl.queryMuex.pmPromotionBaseList", "promotionInType"+promotionInType);
			return null;
		}
		List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<PmPromotionInDomain>();
		List<PmPromotionInDomain> pmPromotionInDomainListNew = new ArrayList<PmPromotionInDomain>();
		Map<String, String> typemap = new HashMap<String, String>();
		// Unlike queryMuexList, this loop does not skip repeated promotion types. A type that
		// appears under both promotionInType and "99" is queried twice, and its results can be
		// added twice.
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			typemap.put(pmPromotionBase.getPromotionInType(), pmPromotionBase.getPromotionInType());

			// With checkSku "1", every base is queried and the results are collected without the
			// early exit below.
			if(StringUtils.isNotBlank(skuBean.getCheckSku()) && "1".equals(skuBean.getCheckSku())){
				pmPromotionInDomainListNew = queryPmBySku(skuBean,pmPromotionBase.getPromotionInType());
				if(ListUtil.isNotEmpty(pmPromotionInDomainListNew) ){
					pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
				}
				continue;
			}
			pmPromotionInDomainListNew = queryPmBySku(skuBean,pmPromotionBase.getPromotionInType());
			if(ListUtil.isNotEmpty(pmPromotionInDomainListNew) ){
				pmPromotionInDomainList.addAll(pmPromotionInDomainListNew);
			}
			// Results are returned as soon as any have been collected and this base's
			// promotionShar is 0. Bases after it in the list are not queried.
			if(ListUtil.isNotEmpty(pmPromotionInDomainList) && null!=pmPromotionBase.getPromotionShar() && 0== pmPromotionBase.getPromotionShar().intValue()){
				return pmPromotionInDomainList;
			}
		}
		return pmPromotionInDomainList;
	}
	


	private List<PmPromotionBase> getBase(String tenantCode, String promotionInType) {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionInType)){
			return null;
		}
		// Lookup order is local cache for the tenant, local cache for the default tenant
		// "00000000", remote map for the tenant, then remote map for the default tenant. The first
		// non-empty result wins.
		List<PmPromotionBase> pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey, promotionInType+"-"+tenantCode, PmPromotionBase.class);
		if(ListUtil.isEmpty(pmPromotionBaseList)){	
			pmPromotionBaseList = DisUtil.getMapListJson(pmPromotionBaseCachekey, promotionInType+"-"+"00000000", PmPromotionBase.class);
		}
		if(ListUtil.isEmpty(pmPromotionBaseList)){
			logger.error("pm.PmPromotionServiceImpl.getBase 未命中本地缓存");
			String remotMap = DisUtil.getRemotMap(pmPromotionBaseCachekey, promotionInType+"-"+tenantCode);
			if(StringUtils.isBlank(remotMap)){
				remotMap = DisUtil.getRemotMap(pmPromotionBaseCachekey, promotionInType+"-"+"00000000");
			}
			if(StringUtils.isBlank(remotMap)){
				logger.error("pm.PmPromotionServiceImpl.getBase.remotMap", promotionInType+"-"+tenantCode);
				return null;
			}
			pmPromotionBaseList = JsonUtil.buildNormalBinder().getJsonToList(remotMap, PmPromotionBase.class);
		}
		if(ListUtil.isEmpty(pmPromotionBaseList)){
			logger.error("pm.PmPromotionServiceImpl.getBase.pmPromotionBaseList", promotionInType+"-"+tenantCode);
			return null;
		}
		// The entries are copied into a new list before sorting, so the cached list's order is
		// left as it was. The elements themselves are shared, so the priority defaults written by
		// the sort still reach them.
		List<PmPromotionBase> pmPromotionBaseListNew = new ArrayList<PmPromotionBase>();
		for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
			pmPromotionBaseListNew.add(pmPromotionBase);	
		}
		// The result is ordered from highest promotionPriority to lowest. Callers that stop early
		// on a non-shareable base depend on this order.
		pmPromotionBasesort(pmPromotionBaseListNew);
		return pmPromotionBaseListNew;
	}


/**
 * 查询SKU下指定类型、日期与校验均通过的促销信息
 */
private List<PmPromotionInDomain> queryMuexAll(SkuBean skuBean, String promotionInType) {
    // This returns null, not an empty list, for bad input. Callers must handle both cases.
    if ( null == skuBean || StringUtils.isBlank(promotionInType))    return null;
    List<PmPromotionInDomain> pmPromotionInDomainList =new ArrayList<PmPromotionInDomain>();
    List<PmPromotionInDomain> pmPromotionInDomainList0 = queryPmBySku(skuBean,promotionInType);
    if (ListUtil.isNotEmpty(pmPromotionInDomainList0)){
        for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList0){
            // Entries with no code or no end time are dropped before the date check, which keeps
            // compareDate from seeing a null end time.
            if ( null != pmPromotionInDomain && !StringUtils.isBlank(pmPromotionInDomain.getPromotionCode()) && null != pmPromotionInDomain.getPromotionEndtime() ){
                // A promotion is skipped when compareDate of its end time against the system date
                // is zero or more. All other promotions go on to checkPm.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                    logger.error("pm.PmPromotionServiceImpl.queryMuexAll.date",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    continue;
                }
                List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                skuBeanList.add(skuBean);
                if (checkPm(pmPromotionInDomain, skuBeanList)){
                    pmPromotionInDomainList.add(pmPromotionInDomain);
                } ;
            }
        }
    }
    return pmPromotionInDomainList;
}



private boolean checkMuex(SkuBean skuBean, String promotionInType,String promotionCode) {
    // Every input path returns true, so this check never rejects anything.
    if ( null == skuBean || StringUtils.isBlank(promotionInType) && StringUtils.isBlank(promotionCode))    return true;
    return true;
}


    //二判断营销活动是不是满五返一
    private PmPromotionInDomain checkFivePmReturn(SkuBean skuBean) {
        if ( null == skuBean)    return null;
        // Type "6" promotions are tried first, and the first one that passes wins. Type "5" is
        // only consulted when no type "6" promotion is usable.
        List<PmPromotionInDomain> pmPromotionInDomainList6 = queryPmBySku(skuBean,"6");
        if (ListUtil.isNotEmpty(pmPromotionInDomainList6)){
            for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList6){
                // Unlike queryMuexAll, this loop does not guard against null entries or a null end
                // time before comparing dates.
                if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                    logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.pmPromotionInDomainList6",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                    continue;
                }
                List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                skuBeanList.add(skuBean);
                if (checkPm(pmPromotionInDomain, skuBeanList)){
                    return pmPromotionInDomain;
                } ;
            }
        }

        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean,"5");
        if (ListUtil.isEmpty(pmPromotionInDomainList)){
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList){
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                continue;
            }
            List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
            skuBeanList.add(skuBean);
            if (checkPm(pmPromotionInDomain, skuBeanList)){
                return pmPromotionInDomain;
            } ;
        }
        return null;
    }

    private PmPromotionInDomain checkFivePm(SkuBean skuBean) {
        if ( null == skuBean)    return null;
        List<PmPromotionInDomain> pmPromotionInDomainList = queryPmBySku(skuBean,"5");
        if (ListUtil.isEmpty(pmPromotionInDomainList)){
            return null;
        }
        for (PmPromotionInDomain pmPromotionInDomain :pmPromotionInDomainList){
            if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), getSysDate())>= 0) {
                logger.error("pm.PmPromotionServiceImpl.checkFivePmReturn.date",  pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
                continue;
            }
            List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
            skuBeanList.add(skuBean);
            if (checkPm(pmPromotionInDomain, skuBeanList)){
                return pmPromotionInDomain;
            } ;
        }
        return null;
    }

    private void makePmGoods(OcShoppingpackgeDomain ocShoppingpackgeDomain, OcShoppingDomain ocShoppingDomain, Map<String, OcShoppingpackgeDomain> pmMap
            ,PmCheckBean pmCheckBean,List<OcShoppingpackgeDomain> pmshoppingpackageList
            ,Map<String, List<PmPromotionInDomain>> skupmlistMap) {
        if (null == ocShoppingpackgeDomain || null == pmCheckBean ||  null == pmMap || null == ocShoppingDomain || null == pmshoppingpackageList) {
            return;
        }
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
        if (ListUtil.isEmpty(ocShoppingGoodsDomainList)){
            return;
        }
        List<PmPromotionInDomain> allPmPromotionInDomainList =null;
        boolean zp = false;//价格为空或为零的商品
        // The package code is normalised to "<code>-" or "-". This local value is not passed on,
        // because makePmGoodsByPackge recomputes the same prefix itself.
        String shoppingpackgeCode = ocShoppingpackgeDomain.getShoppingpackgeCode();
        if (StringUtils.isBlank(shoppingpackgeCode))
            shoppingpackgeCode = "";
        shoppingpackgeCode = shoppingpackgeCode + "-";//购物车编码
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            // A null or zero price marks the item as a gift line. BigDecimal compareTo is used so
            // that scaled zeros such as 0.00 count as zero too.
            zp = null == ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0;

            // allPmPromotionInDomainList is always null here. makePmGoodsByPackge replaces it with
            // the SKU's entry from skupmlistMap.
            makePmGoodsByPackge(ocShoppingpackgeDomain, ocShoppingGoodsDomain, allPmPromotionInDomainList, zp
                    , ocShoppingDomain, pmshoppingpackageList, pmMap, pmCheckBean,false,false,skupmlistMap);
        }

    }

    private boolean makePmGoodsByPackge(OcShoppingpackgeDomain ocShoppingpackgeDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain, List<PmPromotionInDomain> pmPromotionInDomainList
            ,boolean zp,OcShoppingDomain ocShoppingDomain
            ,List<OcShoppingpackgeDomain> pmshoppingpackageList
            ,Map<String, OcShoppingpackgeDomain> pmMap
            ,PmCheckBean pmCheckBean
            ,boolean bpmflag
            ,boolean pmflag
            ,Map<String, List<PmPromotionInDomain>> skupmlistMap) {
        // The method returns true only when a non-blank promotion code is left on the line after
        // resolution.
        boolean flag = false;
        if (null == ocShoppingpackgeDomain || null == pmCheckBean ||  null == pmMap || null == ocShoppingDomain || null == pmshoppingpackageList) {
            return false;
        }
        SkuBean skuBean =null;
        String promotionCode = "";
        String key = "";
        String promotionName = "";
        String pbName = "";
        String pbCode = "";
        String promotionInType = "";
        BigDecimal proportion = BigDecimal.ZERO;
        PmPromotionInDomain pmPromotionInDomain =null;
        String shoppingpackgeCode = ocShoppingpackgeDomain.getShoppingpackgeCode();
        // A blank auto-hit setting is written back to the shared bean as "0", so later calls with
        // the same bean see the default as well.
        if (StringUtils.isBlank(pmCheckBean.getAutoHitPromotion()))
            pmCheckBean.setAutoHitPromotion("0");
        if (StringUtils.isBlank(shoppingpackgeCode))
            shoppingpackgeCode = "";
        shoppingpackgeCode = shoppingpackgeCode + "-";//购物车编码
        String message = "";//修改前端
        // The parameter value passed in is always overwritten. Candidates come only from
        // skupmlistMap, keyed by SKU code.
        if(MapUtil.isNotEmpty(skupmlistMap)){
            pmPromotionInDomainList = skupmlistMap.get(ocShoppingGoodsDomain.getSkuCode());
        }else {
            pmPromotionInDomainList = null;
        }
        promotionCode = ocShoppingGoodsDomain.getShoppingGoodsPm();//检索到的营销商品，优先取已有的
        // Each line is placed in exactly one branch. If the item has a price and no candidate
        // promotions, it is always cleared and keyed to the bare package prefix. A zero-priced
        // item skips this first branch, so it can still reach the promotion lookups below even
        // with an empty candidate list.
        if (!zp && ListUtil.isEmpty(pmPromotionInDomainList)) {
            promotionCode = "";
            key = shoppingpackgeCode + "";
        } else if ("-".equals(ocShoppingGoodsDomain.getShoppingGoodsPm())) {
            key = shoppingpackgeCode + "";
        } else if (StringUtils.isBlank(promotionCode) && "1".equals(pmCheckBean.getAutoHitPromotion())) {
            key = shoppingpackgeCode + "";
        } else {
            if (StringUtils.isBlank(promotionCode) && ListUtil.isNotEmpty(pmPromotionInDomainList)) {
                pmPromotionInDomain = pmPromotionInDomainList.get(0);
                promotionCode = pmPromotionInDomain.getPromotionCode();
                promotionName = pmPromotionInDomain.getPromotionName();
                pbCode = pmPromotionInDomain.getPbCode();
                pbName = pmPromotionInDomain.getPbName();
                // A missing promotion amount becomes zero, so later arithmetic on proportion never
                // sees null.
                proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                promotionInType = pmPromotionInDomain.getPromotionInType();
                ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
            } else if (StringUtils.isNotBlank(promotionCode) && ListUtil.isNotEmpty(pmPromotionInDomainList)) {
                String finalPromotionCode = promotionCode;
                // If the same code appears more than once in the candidate list, the first match
                // wins.
                List<PmPromotionInDomain> pbList = pmPromotionInDomainList.stream().filter(item-> StringUtils.equals(item.getPromotionCode(), finalPromotionCode)).collect(Collectors.toList());
                if(pbList.size() > 0){
                    pmPromotionInDomain = pbList.get(0);
                    promotionCode = pmPromotionInDomain.getPromotionCode();
                    promotionName = pmPromotionInDomain.getPromotionName();
                    pbCode = pmPromotionInDomain.getPbCode();
                    pbName = pmPromotionInDomain.getPbName();
                    proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                    promotionInType = pmPromotionInDomain.getPromotionInType();
                    ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
                } else {
                    // The stored code is not among this SKU's candidates, so it is looked up by
                    // code and tenant in the remote cache and re-validated against the current
                    // line before it is kept.
                    pmPromotionInDomain = getremotCacheObject("pm-promotion-"+ promotionCode+ "-" + ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
                    if (null == pmPromotionInDomain){
                        // With auto-hit "1" the stale code is dropped and the user gets a
                        // price-changed notice. Otherwise the line is silently moved to the first
                        // candidate.
                        if ("1".equals(pmCheckBean.getAutoHitPromotion())) {
                            promotionCode = "";
                            message = "活动信息发生变化，订单价格已自动调整，请确认后提交订单";
                        } else {
                            // A missing cache entry without auto-hit falls back to the first
                            // candidate. That promotion's code then replaces the one the line
                            // carried.
                            pmPromotionInDomain = pmPromotionInDomainList.get(0);
                        }
                        if ( null != pmPromotionInDomain){
                            promotionCode = pmPromotionInDomain.getPromotionCode();
                            promotionName = pmPromotionInDomain.getPromotionName();
                            pbCode = pmPromotionInDomain.getPbCode();
                            pbName = pmPromotionInDomain.getPbName();
                            proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                            promotionInType = pmPromotionInDomain.getPromotionInType();
                            ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
                        }
                    } else {
                        List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                        skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                        skuBeanList.add(skuBean);
                        boolean flag0 = checkPm(pmPromotionInDomain, skuBeanList);
                        if (!flag0){
                            if ("1".equals(pmCheckBean.getAutoHitPromotion())) {
                                promotionCode = "";
                                message = "活动信息发生变化，订单价格已自动调整，请确认后提交订单";
                            } else {
                                pmPromotionInDomain = pmPromotionInDomainList.get(0);
                            }
                        } else {
                            // This appends to the list taken from skupmlistMap, so the validated
                            // cached promotion becomes visible to later lines with the same SKU
                            // code in this map.
                            pmPromotionInDomainList.add(pmPromotionInDomain);
                        }
                        // promotionCode is blank here only when auto-hit cleared it. In every
                        // other case pmPromotionInDomain is non-null, either the validated cached
                        // entry or the first candidate.
                        if (StringUtils.isNotBlank(promotionCode)){
                            promotionCode = pmPromotionInDomain.getPromotionCode();
                            promotionName = pmPromotionInDomain.getPromotionName();
                            pbCode = pmPromotionInDomain.getPbCode();
                            pbName = pmPromotionInDomain.getPbName();
                            proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                            promotionInType = pmPromotionInDomain.getPromotionInType();
                            ocShoppingGoodsDomain.setShoppingGoodsPm(promotionCode);
                        }
                    }
                }
            } else if (StringUtils.isNotBlank(promotionCode) && ListUtil.isEmpty(pmPromotionInDomainList)) {
                // There are no candidates for this SKU, so the stored code can only survive if its
                // cache entry still exists and checkPm still accepts this line.
                pmPromotionInDomain = getremotCacheObject("pm-promotion-"+ promotionCode+ "-" + ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
                if (null == pmPromotionInDomain){
                    promotionCode = "";
                    message = "活动信息发生变化，订单价格已自动调整，请确认后提交订单";
                } else {
                    List<SkuBean> skuBeanList =new ArrayList<SkuBean>();
                    skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                    skuBeanList.add(skuBean);
                    boolean flag0 = checkPm(pmPromotionInDomain, skuBeanList);
                    // If validation fails here, the line is cleared without a message, unlike the
                    // missing-cache case above, which sets one.
                    if (!flag0){
                        key = shoppingpackgeCode + "";
                        promotionCode = "";
                        ocShoppingGoodsDomain.setShoppingGoodsPm("");
                    } else {
                        promotionName = pmPromotionInDomain.getPromotionName();
                        pbCode = pmPromotionInDomain.getPbCode();
                        pbName = pmPromotionInDomain.getPbName();
                        proportion = null != pmPromotionInDomain.getPromotionPamt() ? pmPromotionInDomain.getPromotionPamt() : BigDecimal.ZERO;
                        promotionInType = pmPromotionInDomain.getPromotionInType();
                    }
                }
            }
            // This runs for every path through the outer else, including a cleared code. In that
            // case the key becomes "<package>-", which matches the key used by the earlier
            // no-promotion branches.
            key = shoppingpackgeCode + promotionCode;
            if (StringUtils.isNotBlank(promotionCode)){
                flag = true;
            }
            if (StringUtils.isNotBlank(message)) {
                ocShoppingGoodsDomain.setPmMessage(message);
            }
        }
        // This is called for every line, including unpromoted ones. The key decides which package
        // group in pmMap the line is placed into.
        makePackgePm(ocShoppingpackgeDomain, ocShoppingGoodsDomain, pmPromotionInDomainList
                ,zp, ocShoppingDomain, pmshoppingpackageList, pmMap, promotionCode, key, promotionName, pbName, pbCode, promotionInType, proportion,pmPromotionInDomain);
        return flag;
    }

	/**
	 * Adds a goods line to the promotion package stored in pmMap under the given key, creating
	 * that package on first use. The key decides which lines share one package and one set of
	 * totals.
	 */
	private void makePackgePm(OcShoppingpackgeDomain ocShoppingpackgeDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain,List<PmPromotionInDomain> pmPromotionInDomainList,boolean zp,
							  OcShoppingDomain ocShoppingDomain,List<OcShoppingpackgeDomain> pmshoppingpackageList,Map<String, OcShoppingpackgeDomain> pmMap,String promotionCode,
							  String key,String promotionName,String pbName,String pbCode,String promotionInType,BigDecimal proportion,PmPromotionInDomain pmPromotionInDomain){
		OcShoppingpackgeDomain pmOcShoppingpackgeDomain = pmMap.get(key);
		List<OcShoppingGoodsDomain> pmList;
		if (null==pmOcShoppingpackgeDomain){
			pmOcShoppingpackgeDomain=new OcShoppingpackgeDomain();
			try {
				// The shop is copied first and the source package second, so package fields
				// override shop fields of the same name. Every total is then reset to zero,
				// because the new package must hold only the lines added through this method.
				BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingDomain);
				BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain, ocShoppingpackgeDomain);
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

				// Each new package gets a fresh random code, so it never shares a code with the
				// package it was copied from.
				pmOcShoppingpackgeDomain.setShoppingpackgeCode(UUID.randomUUID().toString());
			} catch (Exception e) {
			}
			pmshoppingpackageList.add(pmOcShoppingpackgeDomain);
			pmList = new ArrayList<>();
			pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
			pmMap.put(key, pmOcShoppingpackgeDomain);
		}else {
			pmList =pmOcShoppingpackgeDomain.getShoppingGoodsList();
			if (null==pmList){
				pmList = new ArrayList<>();
				pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
			}
		}
		// The promotion fields are set on every call, not just on creation. The last line added
		// under a key therefore decides the package's promotion data.
		pmOcShoppingpackgeDomain.setPmPromotionInDomain(pmPromotionInDomain);
		pmOcShoppingpackgeDomain.setPromotionCode(promotionCode);
		pmOcShoppingpackgeDomain.setPromotionName(promotionName);
		pmOcShoppingpackgeDomain.setPbCode(pbCode);
		pmOcShoppingpackgeDomain.setPbName(pbName);
		pmOcShoppingpackgeDomain.setPromotionPamt(proportion);
		pmOcShoppingpackgeDomain.setPromotionInType(promotionInType);
		if (null!=pmPromotionInDomain){
			pmOcShoppingpackgeDomain.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
			pmOcShoppingpackgeDomain.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
		}
		if (null==ocShoppingGoodsDomain.getGoodsCamount()) {
			ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
		}

		if (null==ocShoppingGoodsDomain.getGoodsCweight()) {
			ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
		}
		if (null==ocShoppingGoodsDomain.getPricesetNprice()) {
			ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}else{
			// The deposit price is the proportion taken as a percent of the net price. For
			// example, a proportion of 30 on a net price of 200 gives 60.
			BigDecimal multiply = proportion.multiply(ocShoppingGoodsDomain.getPricesetNprice());
			ocShoppingGoodsDomain.setDepositNprice(multiply.divide(new BigDecimal(100)));
		}
		if (null==ocShoppingGoodsDomain.getPricesetRefrice()) {
			ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}

		if (null==pmOcShoppingpackgeDomain.getSumMoney()) {
			pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getSumNum()) {
			pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getSumWeight()) {
			pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getSumRefMoney()) {
			pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsMoney()) {
			pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getPricesetRefrice()) {
			pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsNum()) {
			pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsWeight()) {
			pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null==pmOcShoppingpackgeDomain.getGoodsPmoney()) {
			pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
		}
		// Goods totals include every line added. A line's money is its net price times its count.
		pmOcShoppingpackgeDomain.setGoodsMoney(pmOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

		pmOcShoppingpackgeDomain.setPricesetRefrice(pmOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
		pmOcShoppingpackgeDomain.setGoodsNum(pmOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
		pmOcShoppingpackgeDomain.setGoodsWeight(pmOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
		// The sum totals count only lines whose check flag is null or 0.
		if (null==ocShoppingGoodsDomain.getShoppingGoodsCheck()||0==ocShoppingGoodsDomain.getShoppingGoodsCheck()){
			pmOcShoppingpackgeDomain.setSumMoney(pmOcShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
			pmOcShoppingpackgeDomain.setSumNum(pmOcShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));

			pmOcShoppingpackgeDomain.setSumWeight(pmOcShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
			pmOcShoppingpackgeDomain.setSumRefMoney(pmOcShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

		}
		pmList.add(ocShoppingGoodsDomain);
		// Gift lines skip this step and are given no promotion list.
		if (!zp){
			List<PromotionForOcReDomain> pmPromotionList = ocShoppingGoodsDomain.getPmPromotionList();
			if (null == pmPromotionList) {
				pmPromotionList = new ArrayList<>();
			}
			List<PromotionForOcReDomain> relist=makePromotionList(pmPromotionInDomainList);
			if(ListUtil.isNotEmpty(relist)){
				// New promotions are appended, so entries already on the line are kept.
				pmPromotionList.addAll(relist);
			}
			ocShoppingGoodsDomain.setPmPromotionList(pmPromotionList);
		}

	}

	String CACHE_KEY_CFLOW="ocProtCflow";
	public  TypeBean getOcSetting(String shoppingType,String tenantCode){
		TypeBean typeBean = null;

		// The setting is looked up first under "shoppingType-tenantCode". If nothing is found, the
		// lookup falls back to the same shopping type under the "00000000" tenant key.
		String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
		if(StringUtils.isBlank(json)){
			json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
		}
		if (StringUtils.isNotBlank(json)) {
			// The settings bean is not stored directly. It is parsed from the memo field of the
			// cached flow record, so a blank memo yields null.
			OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
			if (null != ocCflowReDomain) {
				String memo = ocCflowReDomain.getMemo();
				if (StringUtils.isNotBlank(memo)) {
					typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
				}
			}
		}
		return  typeBean;
	}

	public boolean checkPm(TypeBean typeBean){
		if (null==typeBean){
			return true;
		}
		if (StringUtils.isBlank(typeBean.getPmpay())||"0".equals(typeBean.getPmpay())){
			return true;
		}
		return false;
	}

	private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
		// An empty shop list or a missing check bean yields null rather than an empty list.
		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}
		Map<String, List<PmPromotionInDomain>> skupmlistMap = new HashMap<>();
		TypeBean typeBean;
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			List<SkuBean> skuBeanList = new ArrayList<>();
			typeBean=getOcSetting(ocShoppingDomain.getShoppingType(),ocShoppingDomain.getTenantCode());
			if (null!=typeBean){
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
			// Promotions are calculated only when the shopping type's setting is absent, or its
			// pmpay flag is blank or "0".
			if (checkPm(typeBean)){
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
					boolean zp = false;
					for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
						// A line with no net price, or a net price of zero, counts as a gift.
						// Gifts get no direct discount and no SKU bean, so they never take part in
						// the promotion lookup.
						zp = null == ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) == 0;
						if (!zp) {
							// The direct discount runs before the SKU bean is built. The bean
							// therefore carries the already reduced net price into the promotion
							// query.
							ocShoppingGoodsDomain = calDirectPm(ocShoppingGoodsDomain, pmCheckBean, ocShoppingpackgeDomain);
							SkuBean skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
							if (null != skuBean) {
								skuBeanList.add(skuBean);
							}
						}
					}
				}
				if (ListUtil.isNotEmpty(skuBeanList)) {
					PmSkuBean pmSkuBean = new PmSkuBean();
					try {
						// The query bean takes its shared fields from the first SKU bean in the
						// list. Any copy failure is ignored, leaving those fields unset.
						BeanUtils.copyAllPropertys(pmSkuBean, skuBeanList.get(0));
					} catch (Exception e) {
					}
					pmSkuBean.setCheckSku("0");
					// The member code is cleared and SKU checking is switched off before the query
					// is sent.
					pmSkuBean.setMemberCcode(null);
					if (StringUtils.isNotBlank(pmCheckBean.getChannelCode())) {
						pmSkuBean.setChannelCode(pmCheckBean.getChannelCode());
					}
					logger.debug("pm.PmPromotionServiceImpl.makePmGoods.getpmSkuBean-----", JsonUtil.buildNormalBinder().toJson(pmSkuBean));
					queryPromotionPmBySkuReSkuListNoCop(pmSkuBean, skuBeanList);
					logger.debug("pm.PmPromotionServiceImpl.makePmGoods.queryPromotionPmBySkuReSkuListNoCop-----", JsonUtil.buildNormalBinder().toJson(skuBeanList));
					for (SkuBean skuBean : skuBeanList) {
						// The map is keyed by SKU code alone. If the same SKU appears in several
						// shops, the last shop's promotion list wins.
						skupmlistMap.put(skuBean.getSkuCode(), skuBean.getPmlist());
					}
				}
			}
		}
		// This second pass runs only after every shop's SKU promotions are collected in the map.
		// Package rebuilding needs the complete SKU-to-promotion map, so the two loops cannot be
		// merged.
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			typeBean=getOcSetting(ocShoppingDomain.getShoppingType(),ocShoppingDomain.getTenantCode());
			if (null!=typeBean){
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
			if (checkPm(typeBean)){
				makePackgePmGoods(ocShoppingDomain.getShoppingpackageList(), ocShoppingDomain, pmCheckBean, skupmlistMap);
			}
		}
		return ocShoppingDomainList;
	}
	private OcShoppingGoodsDomain calDirectPm(OcShoppingGoodsDomain ocShoppingGoodsDomain,PmCheckBean pmCheckBean,OcShoppingpackgeDomain ocShoppingpackgeDomain){
		String tenantCode = ocShoppingGoodsDomain.getTenantCode();
		// The promotion bases of type "99" come from the tenant first. If the tenant has none,
		// they come from the "00000000" tenant.
		List<PmPromotionBase> pmPromotionBaseList = getBase(tenantCode, "99");
		if (CollectionUtils.isEmpty(pmPromotionBaseList)) {
			pmPromotionBaseList=getBase("00000000", "99");
		}
		if (CollectionUtils.isEmpty(pmPromotionBaseList)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.getBase.isnull", new StringBuilder().append(tenantCode).append("------").append("99").toString());
			return ocShoppingGoodsDomain;
		}
		List<PmPromotionInDomain> directPmList=new ArrayList<>();
		String promotionInListKey = new StringBuilder().append(tenantCode).append("-").append("99").toString();

		// Candidate promotion codes are read from a list keyed by tenant, type "99" and the line's
		// channel code.
		List<String> promotionCodeList = getCacheList("pm-promotionin-code-" + promotionInListKey + "-all-"+ocShoppingGoodsDomain.getChannelCode()+"-all");

		if (CollectionUtils.isEmpty(promotionCodeList)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.promotionCodeList.isnull", promotionInListKey);
			return ocShoppingGoodsDomain;
		}
		for (String pmPromotionCode : promotionCodeList) {
			String cacheKey = pmPromotionCode + "-" + tenantCode;
			PmPromotionInDomain pmPromotionInDomain = getremotPmCacheObject("pm-promotion-" + cacheKey);
			if (null == pmPromotionInDomain) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.pmPromotionInDomain.null", "pm-promotion-" + cacheKey);
				continue;
			}
			if (DateUtils.compareDate(pmPromotionInDomain.getPromotionEndtime(), new Date()) >= 0) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.date", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
				continue;
			}
			// A promotion is kept only if it passes both the base check and the range-list check
			// against this line.
			if (!checkDirectBasePm(pmPromotionInDomain,ocShoppingGoodsDomain,pmCheckBean)) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.checkDirectBasePm", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
				continue;
			}
			if (!checkDirectRangelist(pmPromotionInDomain,ocShoppingGoodsDomain,pmCheckBean)) {
				logger.debug("pm.PmPromotionServiceImpl.calDirectPm.checkDirectRangelist", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode());
				continue;
			}
			directPmList.add(pmPromotionInDomain);
		}
		if (CollectionUtils.isEmpty(directPmList)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.directPmList.isnull", ocShoppingGoodsDomain.getSkuNo()+"---"+tenantCode);
			return ocShoppingGoodsDomain;
		}
		PmPromotionInDomain pmPromotionInDomain = directPmList.get(0);
		// Only the first qualifying promotion from the cache order is applied. Its range list must
		// contain an entry whose range code equals this line's SKU number, otherwise the price
		// stays untouched.
		List<PmPromotionRangelist> collect = pmPromotionInDomain.getPmPromotionRangelistList().stream().filter(u -> u.getRangeCode().equals(ocShoppingGoodsDomain.getSkuNo())).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(collect)){
			logger.debug("pm.PmPromotionServiceImpl.calDirectPm.pmPromotionInDomain.isnull", ocShoppingGoodsDomain.getSkuNo()+"---"+tenantCode);
			return ocShoppingGoodsDomain;
		}
		// The pre-discount price is saved as the make price before the net price is lowered. Later
		// code can then still see what the line cost before the direct discount.
		ocShoppingGoodsDomain.setPricesetMakeprice(ocShoppingGoodsDomain.getPricesetNprice());
		// The first matching range entry's first discount amount is subtracted once per unit
		// price. For example, a net price of 50 with a discount of 8 gives 42.
		ocShoppingGoodsDomain.setPricesetNprice(ocShoppingGoodsDomain.getPricesetNprice().subtract(collect.get(0).getDiscountAmount1()));
		ocShoppingGoodsDomain.setGinfoCode(pmPromotionInDomain.getPromotionCode());
		ocShoppingGoodsDomain.setShoppingGoodsPmclass(pmPromotionInDomain.getPbName());
		ocShoppingGoodsDomain.setShoppingGoodsPmname(pmPromotionInDomain.getPromotionName());
		return  ocShoppingGoodsDomain;
	}

	/**
	 * 校验商品是否在促销的直接范围内（范围类型5按SKU编号匹配）
	 */
	private boolean checkDirectRangelist(PmPromotionInDomain pmPromotionInDomain,
			OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean) {
		// Returns false when either argument is null. When the range type is null or RANGE_TYPE_0,
		// every goods line is in range.
		if (null != pmPromotionInDomain && null != ocShoppingGoodsDomain) {
			if (null != pmPromotionInDomain.getRangeType()
					&& pmPromotionInDomain.getRangeType().intValue() != PromotionConstants.RANGE_TYPE_0.intValue()) {
				String rangeCode = pmPromotionInDomain.getRangeCode();
				if (StringUtils.isBlank(rangeCode)) {
					logger.debug("pm.PmPromotionServiceImpl.checkDirectRangelist.rangeCodenull");
					return false;
				}
				Map<String, Object> map = JsonUtil.buildNonDefaultBinder()
						.getJsonToMap(rangeCode, String.class, Object.class);
				if (MapUtil.isEmpty(map)) {
					logger.debug("pm.PmPromotionServiceImpl.checkDirectRangelist.mapnull");
					return false;
				}
				boolean reflag = false;
				List<String> valueList = null;
				new HashMap<>();
				// Only range type 5 can match: a line is in range when some range-list entry's
				// code equals its SKU number. Any other non-zero range type always returns false,
				// even with a valid rangeCode.
				if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
					String value = ocShoppingGoodsDomain.getSkuNo();
					List<PmPromotionRangelist> pmPromotionRangelistList = pmPromotionInDomain.getPmPromotionRangelistList();
					if (!CollectionUtils.isEmpty(pmPromotionRangelistList)) {
						List<PmPromotionRangelist> collect = pmPromotionRangelistList.stream()
								.filter(u -> u.getRangeCode().equals(value)).collect(Collectors.toList());
						if (!CollectionUtils.isEmpty(collect)) {
							reflag = true;
						}
					}
				}
				return reflag;
			}
			return true;
		}
		logger.debug("pm.PmPromotionServiceImpl.checkDirectRangelist.pmPromotionInDomain null");
		return false;
	}

	/**
	 * 校验促销对象（会员或分销渠道）是否满足条件
	 */
	private boolean checkDirectBasePm(PmPromotionInDomain pmPromotionInDomain,
			OcShoppingGoodsDomain ocShoppingGoodsDomain, PmCheckBean pmCheckBean) {
		String targetCode = pmPromotionInDomain.getTargetCode();
		if (StringUtils.isBlank(targetCode)) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.targetCode",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
			return false;
		}
		String value = "";
		// The value tested is the member code for target type 2, or the user's distribution
		// channel code for type 9. For any other type it stays empty, so the check fails.
		if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_2.intValue()) {
			value = ocShoppingGoodsDomain.getMemberBcode();
		} else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_9.intValue()) {
			String userinfoOrder = "0";
			List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
			if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.pmPromotionTargetlistList.null",
						ocShoppingGoodsDomain.getMemberBcode());
				return false;
			}
			if (null == pmCheckBean.getUserBean()) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.pmCheckBean.getUserBean.null",
						ocShoppingGoodsDomain.getMemberBcode());
				return false;
			}
			if (null == pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode")) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.null",
						pmCheckBean.getUserBean().getUserMap());
				return false;
			}
			boolean userinfoDischannelFlag = false;
			String userinfoDischannelcode = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode")
					.toString();
			// For type 9 the user's channel must also be in the promotion's target list before the
			// "0-=" / "0-!=" rules are applied.
			for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetlistList) {
				if (pmPromotionTargetlist.getTargetCode().equals(userinfoDischannelcode)) {
					userinfoDischannelFlag = true;
				}
			}
			if (!userinfoDischannelFlag) {
				logger.error("pm.PmPromotionServiceImpl.checkDirectBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.pmPromotionTargetlistList.flag",
						pmCheckBean.getUserBean().getUserMap() + ";;;" + userinfoDischannelcode);
				return false;
			}
			value = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode").toString();
		}
		if (StringUtils.isBlank(value)) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.value",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "="
					+ JsonUtil.buildNormalBinder().toJson(pmCheckBean));
			return false;
		}
		Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class, Object.class);
		if (MapUtil.isEmpty(map)) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.map.null",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "1");
			return false;
		}
		// "0-=" 为允许列表，"0-!=" 为排除列表，值以 | 分隔
		String beWorth = String.valueOf(map.get("0-="));
		String notBeWorth = String.valueOf(map.get("0-!="));
		// The pipes around the value give exact-token matching: "|A1|" does not match inside
		// "|A12|". Each list must therefore start and end with "|".
		if (null != map.get("0-=") && beWorth.indexOf("|" + value + "|") < 0) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.rangebeWorthcheck",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value
					+ "=" + beWorth);
			return false;
		}
		if (null != map.get("0-!=") && notBeWorth.indexOf("|" + value + "|") >= 0) {
			logger.debug("pm.PmPromotionServiceImpl.checkDirectBasePm.notBeWorthcheck",
					pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + value
					+ "=" + notBeWorth);
			return false;
		}
		return true;
	}

	private OcShoppingDomain makePackgePmGoods(List<OcShoppingpackgeDomain> ocShoppingpackgeDomainList,
			OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean,
			Map<String, List<PmPromotionInDomain>> skupmlistMap) {
		// Returns null when there are no packages, or the shopping domain or check bean is
		// missing. Packages without goods are skipped, and the domain's package list is replaced
		// with the rebuilt one.
		if (!ListUtil.isEmpty(ocShoppingpackgeDomainList) && null != ocShoppingDomain && null != pmCheckBean) {
			Map<String, OcShoppingpackgeDomain> pmMap = new HashMap<>();
			List<OcShoppingpackgeDomain> pmshoppingpackageList = new ArrayList<>();
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingpackgeDomainList) {
				List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList = ocShoppingpackgeDomain.getShoppingGoodsList();
				if (ListUtil.isEmpty(ocShoppingGoodsDomainList)) {
					continue;
				}
				makePmGoods(ocShoppingpackgeDomain, ocShoppingDomain, pmMap, pmCheckBean, pmshoppingpackageList,
						skupmlistMap);
			}
			ocShoppingDomain.setShoppingpackageList(pmshoppingpackageList);
			return ocShoppingDomain;
		}
		return null;
	}

	@Override
	public List<UserPmInfoBpmBean> checkUserBpm(List<PmBpmBean> pmBpmBeanList, List<PmUserCoupon> pmUserCouponList,
			PmCheckBean pmCheckBean) {
		// Returns null unless both lists are non-empty and pmCheckBean is given; isPbmPm is
		// switched on so the first checkUserPm call also prices the BPM-wide promotions.
		if (!ListUtil.isEmpty(pmBpmBeanList) && !ListUtil.isEmpty(pmUserCouponList)&&null != pmCheckBean) {
			pmCheckBean.setPbmPm(true);
			List<UserPmInfoBpmBean>relist=new ArrayList<UserPmInfoBpmBean>();
			List<PmUserCoupon> bPmUserCouponList=new ArrayList<PmUserCoupon>();
			List<PmUserCoupon> pmUserCouponListall = new ArrayList<PmUserCoupon>();
			HashMap<String, String> bPmUserCouponListMap = new HashMap<>();
			HashMap<String, String> pmUserCouponListallMap = new HashMap<>();
			HashMap<String, List<PmUserCoupon>> pmUserCouponMap = new HashMap<>();
			// Coupons are split by promotionInType: type "9" goes to the cross-contract list, all
			// others to the per-contract list. Each list keeps only the first coupon seen per
			// promotion code, but pmUserCouponMap keeps every coupon so results can be copied to
			// all of them.
			for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			    if ("9".equals(pmUserCoupon.getPromotionInType())) {
			    	if(null== bPmUserCouponListMap.get(pmUserCoupon.getPromotionCode())) {
			    		bPmUserCouponList.add(pmUserCoupon);
			    		bPmUserCouponListMap.put(pmUserCoupon.getPromotionCode(),pmUserCoupon.getPromotionCode());
			    	}
			    } else {
			    	if(null== pmUserCouponListallMap.get(pmUserCoupon.getPromotionCode())) {
			    		pmUserCouponListall.add(pmUserCoupon);
			    		pmUserCouponListallMap.put(pmUserCoupon.getPromotionCode(),pmUserCoupon.getPromotionCode());
			    	}
			    }
			    if(null == pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
			    	List<PmUserCoupon> pmUserCouponMapList=new ArrayList<PmUserCoupon>();
			    	pmUserCouponMapList.add(pmUserCoupon);
			    	pmUserCouponMap.put(pmUserCoupon.getPromotionCode(), pmUserCouponMapList);
			    }else {
			    	List<PmUserCoupon> pmUserCouponMapList=pmUserCouponMap.get(pmUserCoupon.getPromotionCode());
			    	pmUserCouponMapList.add(pmUserCoupon);
			    }
			}
			int i=0;
			List<PmContractGoodsDomain> allPmContractGoodsDomainList=new ArrayList<PmContractGoodsDomain>();
			// A contract without a bill code gets its list position as the code, e.g. the third
			// contract becomes "2", so its goods and results can still be told apart. i counts
			// every contract, including ones with no goods.
			for (PmBpmBean pmBpmBean:pmBpmBeanList) {
				if(StringUtils.isBlank(pmBpmBean.getContractBillcode())) {
					pmBpmBean.setContractBillcode(String.valueOf(i));
				}
				i++;
				if(ListUtil.isEmpty(pmBpmBean.getPmContractGoodsDomainList())) {
					continue;
				}
				for (PmContractGoodsDomain pmContractGoodsDomain:pmBpmBean.getPmContractGoodsDomainList()) {
					// Each goods line is stamped with its contract's bill code before being
					// pooled, so the cross-contract pass can trace a discount back to its
					// contract.
					pmContractGoodsDomain.setContractBillcode(pmBpmBean.getContractBillcode());
					allPmContractGoodsDomainList.add(pmContractGoodsDomain);
				}
			}
			for (PmBpmBean pmBpmBean:pmBpmBeanList) {
				// The promotion map and the pooled goods are set on the shared pmCheckBean before
				// each contract's check, so each pass overwrites what the previous contract left.
				pmCheckBean.setPromotionPmMap(pmBpmBean.getPromotionPmMap());
				pmCheckBean.setAllPmContractGoodsDomainList(allPmContractGoodsDomainList);
				List<PmUserCoupon>recoulist=checkUserPm(pmBpmBean.getPmContractGoodsDomainList(),pmUserCouponListall,pmCheckBean);
				List<PmUserCoupon>recouplist=new ArrayList<PmUserCoupon>();
				if(ListUtil.isNotEmpty(recoulist)) {
					// Only the first coupon per promotion code was evaluated, so its discount,
					// coupon amount and bill-code map are copied to every coupon sharing that
					// promotion code, and all of them are returned.
					for (PmUserCoupon pmUserCoupon:recoulist) {
						if(null!=pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
							for (PmUserCoupon userCoupon:pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
								userCoupon.setDiscAmount(pmUserCoupon.getDiscAmount());
								userCoupon.setCouponAmount(pmUserCoupon.getCouponAmount());
								userCoupon.setContractBillcodeMap(pmUserCoupon.getContractBillcodeMap());
							}
							recouplist.addAll(pmUserCouponMap.get(pmUserCoupon.getPromotionCode()));
						}
					}
					
				}
				UserPmInfoBpmBean userPmInfoBpmBean=new UserPmInfoBpmBean();
				userPmInfoBpmBean.setContractBillcode(pmBpmBean.getContractBillcode());
				userPmInfoBpmBean.setPmUserCouponList(recouplist);
				relist.add(userPmInfoBpmBean);
			}
			// Coupons of promotionInType "9" are checked once against the pooled goods of all
			// contracts, after the per-contract passes, and their result is returned under the
			// fixed bill code "BCOP".
			if(ListUtil.isNotEmpty(bPmUserCouponList)) {
				// This flag is never reset here, so any checkUserPm call made later with the same
				// pmCheckBean skips promotion pricing.
				pmCheckBean.setBpCouFlag("1");
				List<PmUserCoupon>recoulist=checkUserPm(allPmContractGoodsDomainList,bPmUserCouponList,pmCheckBean);
				List<PmUserCoupon>recouplist=new ArrayList<PmUserCoupon>();
				if(ListUtil.isNotEmpty(recoulist)) {
					for (PmUserCoupon pmUserCoupon:recoulist) {
						if(null!=pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
							for (PmUserCoupon userCoupon:pmUserCouponMap.get(pmUserCoupon.getPromotionCode())) {
								userCoupon.setDiscAmount(pmUserCoupon.getDiscAmount());
								userCoupon.setCouponAmount(pmUserCoupon.getCouponAmount());
								userCoupon.setContractBillcodeMap(pmUserCoupon.getContractBillcodeMap());
							}
							recouplist.addAll(pmUserCouponMap.get(pmUserCoupon.getPromotionCode()));
						}
					}
				}
				UserPmInfoBpmBean userPmInfoBpmBean=new UserPmInfoBpmBean();
				userPmInfoBpmBean.setContractBillcode("BCOP");
				userPmInfoBpmBean.setPmUserCouponList(recouplist);
				relist.add(userPmInfoBpmBean);
			}
			return relist;
		}
		return null;
	}



	
	@Override
	public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean) {

		if (null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		List<PmUserCoupon> reList = new ArrayList<PmUserCoupon>();
		Map<String, String> pmUserCouponMap = new HashMap<String, String>();
		List<PmUserCoupon> ypmUserCouponList = pmCheckBean.getPmUserCouponList();
		Map<String, String> promotionCopMap = new HashMap<String, String>();
		Map<String, String> promotionPmMap = pmCheckBean.getPromotionPmMap();
		if (ListUtil.isNotEmpty(ypmUserCouponList)) {
			for (PmUserCoupon pmUserCoupon : ypmUserCouponList) {
				pmUserCouponMap.put(pmUserCoupon.getUsercouponCode(), pmUserCoupon.getUsercouponCode());
				promotionCopMap.put(pmUserCoupon.getPromotionCode(), pmUserCoupon.getPromotionCode());
			}
		}
		// Promotions are priced on the goods before any coupon is tried; the return value is
		// ignored and only the changes made to the goods are used.
		makePmContractGoodsDomainList(pmContractGoodsDomainList, pmCheckBean, promotionPmMap, promotionCopMap);
		// The BPM-wide promotion map is applied to the goods of every contract only once per
		// checkUserBpm call; clearing isPbmPm after the first pass stops later per-contract calls
		// from applying it again.
		if(MapUtil.isNotEmpty(pmCheckBean.getBpmPromotionPmMap())&&pmCheckBean.isPbmPm()) {
			makePmContractGoodsDomainList(pmCheckBean.getAllPmContractGoodsDomainList(), pmCheckBean, pmCheckBean.getBpmPromotionPmMap(), promotionCopMap);
			pmCheckBean.setPbmPm(false);
		}
		
		

		// Returns null, not an empty list, when there are no coupons; promotion pricing above has
		// still run on the goods.
		if (ListUtil.isEmpty(pmUserCouponList)) {
			return null;
		}
		for (PmUserCoupon pmUserCoupon : pmUserCouponList) {
			// Coupons the user has already applied (listed in pmCheckBean) are skipped, so they
			// are not offered again.
			if (MapUtil.isNotEmpty(pmUserCouponMap) && pmUserCouponMap.containsKey(pmUserCoupon.getUsercouponCode())) {
				continue;
			}
			PmUserCoupon userCoupon = makePmUserCoup(pmContractGoodsDomainList, pmUserCoupon, pmCheckBean);
			if (null != userCoupon) {
				// The input coupon is added, not the return value; makePmUserCoup fills in the
				// amounts on that same object.
				reList.add(pmUserCoupon);
			}
		}
		if (ListUtil.isEmpty(reList)) {
			return null;
		}
		sortCouponAmount(reList);
		return reList;
	}

	private void sortCouponAmount(List<PmUserCoupon> reList) {
		if (ListUtil.isEmpty(reList)) {
			return;
		}
		Collections.sort(reList, new Comparator<PmUserCoupon>() {
			@Override
			public int compare(PmUserCoupon arg0, PmUserCoupon arg1) {
				// Descending by discAmount, so the largest discount comes first. makePmUserCoup
				// sets a null discAmount to zero, so every coupon in the list can be compared.
				return arg1.getDiscAmount().compareTo(arg0.getDiscAmount());
			}
		});
	}

	/**
	 * 操作规则可以试算的优惠券
	 * 
	 * @param pmContractGoodsDomainList
	 * @param pmUserCoupon
	 * @param pmCheckBean
	 * @return
	 */
	private PmUserCoupon makePmUserCoup(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			PmUserCoupon pmUserCoupon, PmCheckBean pmCheckBean) {
		if (null == pmUserCoupon || null == pmCheckBean || ListUtil.isEmpty(pmContractGoodsDomainList)) {
			return null;
		}
		String promotionCode = pmUserCoupon.getPromotionCode();

		if (StringUtils.isBlank(promotionCode)) {
			return null;
		}
		Map<String, PmCalcBean> pmCalcBeanMap = new HashMap<String, PmCalcBean>();
		List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();
		Map<String, String>  contractBillcodeMap=new HashMap<>();
		for (PmContractGoodsDomain pmContractGoodsDomain : pmContractGoodsDomainList) {
			// Goods of type "3" or "6" never count toward a coupon's base amount.
			if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())
					|| "6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
				continue;
			}
			SkuBean skuBean = makeSkuBean(pmCheckBean,pmContractGoodsDomain);
			if (null == skuBean) {
				continue;
			}
			// The user-coupon flag is set only while this line is checked against the coupon, then
			// cleared.
			skuBean.setUserCoupFlag(true);
			makeCheckPm(skuBean, avgList, pmCalcBeanMap, promotionCode, pmUserCoupon.getUsercouponCode(),
					pmContractGoodsDomain, pmCheckBean,pmUserCoupon,contractBillcodeMap);
			skuBean.setUserCoupFlag(false);
		}
		// makeCheckPm keys its results by promotion code plus "-" plus user coupon code; when no
		// line matched, the coupon is dropped.
		PmCalcBean pmCalcBean =pmCalcBeanMap.get(promotionCode+"-"+pmUserCoupon.getUsercouponCode());
		if (null == pmCalcBean) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.pmCalcBean.null", promotionCode);
			return null;
		}
		if (null == calBasePm(pmCalcBean, false)) {
			logger.error("pm.PmPromotionServiceImpl.makePmUserCoup.calBasePm.null", promotionCode);
			return null;
		}
		logger.debug("pm.PmPromotionServiceImpl..queryUserBpmCon1 aveGoodListNotSet ",JsonUtil.buildNormalBinder().toJson(pmCalcBeanMap));

		aveGoodListNotSet(pmCalcBean.getSumMoney(), pmUserCoupon.getDiscAmount(), avgList, promotionCode, pmCalcBean,
				pmCheckBean);
		
		// Both branches do the same thing: for discount type 4 the logistics amount is added to
		// the discount.
		if("0".equals(pmCalcBean.getPromotionInType())) {
			if(pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}else {
			if(pmCalcBean.getDiscType() == PromotionConstants.DISCOUNT_TYPE_4) {
				pmCalcBean.setDisMoney(pmCalcBean.getDisMoney().add(pmCalcBean.getLogisMoney()));
			}
		}
		// Bill codes collected for this coupon are merged into any map it already has, so results
		// from earlier contract passes are kept.
		if(null==pmUserCoupon.getContractBillcodeMap()) {
		pmUserCoupon.setContractBillcodeMap(contractBillcodeMap);
		}else {
			pmUserCoupon.getContractBillcodeMap().putAll(contractBillcodeMap);
		}
		pmUserCoupon.setCouponAmount(pmCalcBean.getDisMoney());
		if(null == pmUserCoupon.getCouponAmount()) {
			pmUserCoupon.setCouponAmount(BigDecimal.ZERO);
		}
		if(null == pmUserCoupon.getDiscAmount()) {
			pmUserCoupon.setDiscAmount(BigDecimal.ZERO);
		}
		return pmUserCoupon;
	}

	private List<PmContractGoodsDomain> makePmContractGoodsDomainList(
			List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean,
			Map<String, String> promotionPmMap, Map<String, String> promotionCopMap) {
		if (ListUtil.isEmpty(pmContractGoodsDomainList) || null == promotionCopMap || null == pmCheckBean) {
			return null;
		}
		// When bpCouFlag is "1" (the cross-contract coupon pass), no promotion pricing is redone,
		// so the coupon pass works on the goods as the earlier per-contract passes left them.
		if (StringUtils.isNotBlank(pmCheckBean.getBpCouFlag())&&"1".equals(pmCheckBean.getBpCouFlag())) {
			return null;
		}
		List<PmContractGoodsDomain> avgList = new ArrayList<PmContractGoodsDomain>();
		Map<String, PmCalcBean> pmCalcBeanMap = makePmcal(pmContractGoodsDomainList, promotionPmMap, promotionCopMap,
				pmCheckBean, avgList);
		if (MapUtil.isEmpty(pmCalcBeanMap)) {
			logger.error("pm.PmPromotionServiceImpl.makePmContractGoodsDomainList.null", promotionPmMap);
			return null;
		}
		calcPm(pmCalcBeanMap, pmCheckBean, avgList, null);
		return pmContractGoodsDomainList;

	}

    /**
     * Indexes promotion range rows by SKU code for lookup while building the goods domain.
     */
    private Map<String, PmPromotionRangelist> makeMap(List<PmPromotionRangelist> pmPromotionRangelistList){
        // Returns null rather than an empty map when there are no rows; callers must tolerate a
        // null map.
        if(ListUtil.isEmpty(pmPromotionRangelistList)){
            return null;
        }
        Map<String, PmPromotionRangelist> map=new HashMap<>();
        for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
            // A duplicate SKU code overwrites the earlier entry, and a null SKU code is stored
            // under the null key, which HashMap allows.
            map.put(pmPromotionRangelist.getSkuCode(), pmPromotionRangelist);
        }
        return map;
    }
    String api_code="rs.resourceGoods.getResourceGoodsByCode";
    String api_update_code="rs.resource.sendUpdateBatchSkuEdit";

    @Override
    public String deleteUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }

        // Reverts the goods to their non-promotional prices by running the shared update with sale
        // channel "0".
        return updateRsGoods(tenantCode,promotionCode,"0");
    }

    @Override
    public String saveSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.null");
            return null;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion=getPromotionModelByCode(map);
        if(null==pmPromotion){
            logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.pmPromotion", map.toString());
            return null;
        }
        // Range and target lists are loaded with the same tenant/promotion map used to fetch the
        // promotion, so both lists are scoped to this promotion.
        pmPromotion.setPmPromotionRangeList(pmPromotionRangelistService.queryPromotionRangelistPage(map).getList());
        pmPromotion.setPmPromotionTargetList(pmPromotionTargetlistService.queryPromotionTargetlistPage(map).getList());
        List<PmPromotionRangelist>pmPromotionRangeList= pmPromotion.getPmPromotionRangeList();
        Integer targetType=pmPromotion.getTargetType();
        List<PmPromotionTargetlist>pmPromotionTargetList=pmPromotion.getPmPromotionTargetList();
        MpMpriceDomain mpMpriceDomain=new MpMpriceDomain();
        List<MpMpriceConfDomain> mpriceConfDomainList=new ArrayList<>();
        if(ListUtil.isNotEmpty(pmPromotionRangeList)){
            for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList){
                MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
                // Each range row becomes one condition matching a SKU number exactly ("=") against
                // the range code, priced at discount amount 1.
                mpMpriceConfDomain.setMpriceConfType("skuNo");
                //价格
                BigDecimal decimal=pmPromotionRangelist.getDiscountAmount1();
                mpMpriceConfDomain.setMpriceConfValue(pmPromotionRangelist.getRangeCode());
                mpMpriceConfDomain.setMpriceConfPro("2");
                mpMpriceConfDomain.setMpriceConfPrice(decimal);
                mpMpriceConfDomain.setMpriceConfTerm("=");
                mpriceConfDomainList.add(mpMpriceConfDomain);
            }
        }
        mpMpriceDomain.setMpMpriceConfDomainList(mpriceConfDomainList);

        List<MpMpriceMemDomain> mpriceMemDomainList=new ArrayList<>();
        // Member conditions are only built when the target type is 2; any other target type sends
        // an empty member list, so the price applies without a member restriction.
        if(2==targetType&&ListUtil.isNotEmpty(pmPromotionTargetList)){
            for(PmPromotionTargetlist pmPromotionTarget : pmPromotionTargetList){
                MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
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

        // A fixed placeholder of 9999 is sent for both the list and member price; the per-SKU
        // special prices travel in the conf list built above.
        mpMpriceDomain.setMpricePrice(BigDecimal.valueOf(9999L));
        mpMpriceDomain.setMpriceMprice(BigDecimal.valueOf(9999L));
        // This later call overrides the version of 1 set above, so the price record is always sent
        // with version 0.
        mpMpriceDomain.setMpriceVer(0);
        mpMpriceDomain.setMpriceType("1");
        mpMpriceDomain.setMpriceWeight(3);
        mpMpriceDomain.setMpriceEydate(pmPromotion.getPromotionEndtime());
        mpMpriceDomain.setMpriceSydate(pmPromotion.getPromotionBegintime());
        //针对会员的配置
        mpMpriceDomain.setMpMpriceMemDomainList(mpriceMemDomainList);
        // The promotion code is stored as the price opcode, which ties the pushed price record
        // back to this promotion.
        mpMpriceDomain.setMpriceOpcode(promotionCode);
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("mpMpriceDomain",JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        // The result of the remote save is only logged; this method returns "success" whenever the
        // call does not throw.
        String s=internalInvoke("mpr.mpMprice.saveAndUpdateMpMprice",paramMap);
        logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.s",s);
        return "success";
    }

    @Override
    public String deleteSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
        // Apart from the argument check this performs no action and always returns null.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        return  null;
    }
    /**
     * Builds a check bean for the channel, app and tenant. The user part is attached only when a
     * session user is present.
     */
    public PmCheckBean getPmCheckBean(String channelCode,String proappCode,String tenantCode,UmUserinfo userSession){
        PmCheckBean pmCheckBean=new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        // With no session user, the bean is returned without a user bean, so consumers must handle
        // a missing user.
        if(null==userSession){
            return pmCheckBean;
        }
        UserBean userBean=new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(userSession.getUserinfoCode());
        userBean.setMemberName(userSession.getUserinfoCompname());
        // The user bean's app code is filled from the channel code, not the proapp code argument.
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;

    }
    /**
     * Shared by the apply and revert paths. It returns null on blank arguments, an unknown
     * promotion, the wrong in-type, or no range rows, and "success" once the batch edit is sent.
     */
    private  String updateRsGoods(String tenantCode, String promotionCode ,String saleChannel) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.pmPromotion", map.toString());
            return null;
        }
        // Only promotions whose in-type is "5" are pushed to goods by SKU edit; every other type
        // is logged and yields null.
        if(!"5".equals( pmPromotion.getPromotionInType())){
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.promotionInType", map.toString());
            return null;
        }
        //对应的规格商品集合
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult||ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.rangelistQueryResult", map.toString());
            return null;
        }
        List<EditSkuDomain> editSkuDomainList=new ArrayList<>();
        for(PmPromotionRangelist pmPromotionRangelist:rangelistQueryResult.getList()){
            EditSkuDomain editSkuDomain=new EditSkuDomain();
            editSkuDomain.setSkuNo(pmPromotionRangelist.getRangeCode());
            editSkuDomain.setChannelCode(pmPromotion.getChannelCode());
            editSkuDomain.setTenantCode(pmPromotion.getChannelCode());
            editSkuDomain.setMemberCode(pmPromotionRangelist.getMemberCode());
            editSkuDomain.setMemberCcode(pmPromotionRangelist.getPprlOpcode());
            // Sale channel "0" is the removal path. The goods info code is blanked, and the prices
            // are taken from discount amounts 3 and 4 instead of the promotional amount 1.
            if("0".equals(saleChannel)){
                editSkuDomain.setGinfoCode("");
                editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount3());
                editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount4());
            }else{
                // Sale channel "1" is the apply path. It copies the promotion window onto the
                // goods and sets the promotional price (amount 1) with amount 3 as the market
                // price.
                editSkuDomain.setGoodsEdate(pmPromotion.getPromotionEndtime());
                editSkuDomain.setGoodsSdate(pmPromotion.getPromotionBegintime());
                //最新特惠价
                editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                //市场价
                editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount3());
                // A shop category is attached only when the promotion carries a shop class-tree
                // code; otherwise the SKU keeps its current shop classification.
                if(StringUtils.isNotBlank(pmPromotion.getClasstreeShopcode())){
                    List<RsGoodsShopDomain> rsGoodsShopDomainList=new ArrayList<>();
                    RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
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
        savemap.put("editSkuDomainList",JsonUtil.buildNormalBinder().toJson(editSkuDomainList));
        internalInvoke(api_update_code,savemap);
        return "success";
    }
    @Override
    public String saveUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        // Applies the promotion prices and dates to the goods by running the shared update with
        // sale channel "1".
        return updateRsGoods(tenantCode,promotionCode,"1");
    }

    /**
     * Copies the promotion's goods as a new resource goods record built from the range rows. A
     * null domain from the builder aborts the save.
     */
    @Override
    public String savePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        // This path handles only promotion in-type "2"; other types are rejected with a null
        // result.
        if(!"2".equals( pmPromotion.getPromotionInType())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.promotionInType", map.toString());
            return null;
        }
         //对应的规格商品集合
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult||ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rangelistQueryResult", map.toString());
            return null;
        }
        // The map is keyed by SKU code, so if two range rows share a SKU code, the later row
        // replaces the earlier one.
        Map<String, PmPromotionRangelist>  rangelistmap=makeMap(rangelistQueryResult.getList());
        // All range rows are assumed to belong to one goods item, so the goods code is read from
        // the first row only.
        String goodsCode= rangelistQueryResult.getList().get(0).getGoodsCode();
        RsResourceGoodsDomain rsResourceGoodsDomain=makeGoodsDomain(map, pmPromotion,rangelistmap,goodsCode);
        if (null == rsResourceGoodsDomain) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
            return null;
        }
        Map<String, Object> savemap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList=new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        savemap.put("goodsList",JsonUtil.buildNormalBinder().toJson(goodsList));
        internalInvoke("rs.resource.sendSavePassResourceGoodsBatch",savemap);
        return "success";
    }

    @Override
    public String deletePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object>   map = new HashMap<>();
        Map<String, Object>   maps = new HashMap<>();
        Map<String, Object>   param = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmPromotionRangelist>list=pmPromotionRangelistService.queryPromotionRangelistPage(map).getList();
        if(ListUtil.isEmpty(list)){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.map:数据有误",map.toString());
            return null;
        }
        // The goods code comes from the first range row. The lookup then finds the goods copy
        // whose old goods code matches it and whose ginfo code is this promotion code.
        PmPromotionRangelist pmPromotionRange=list.get(0);
        String goodsCode=pmPromotionRange.getGoodsCode();
        maps.put("goodsCodeOld", goodsCode);
        maps.put("ginfoCode", promotionCode);
        maps.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(maps));
        QueryResult queryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", param, RsResourceGoods.class);
        List<RsResourceGoods> list1=queryResult.getList();
        logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据为:", param);
        if(ListUtil.isEmpty(list1)){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据有误",param);
            return null;
        }
        // Only the first matching goods record is deleted, even if the query returns several.
        RsResourceGoods rsResourceGoods=list1.get(0);
        Integer goodsId=rsResourceGoods.getGoodsId();
        // A failure in the remote delete is swallowed and reported as a null result instead of
        // propagating.
        try {
             maps = new HashMap<>();
            List<Integer>goodsIdList=new ArrayList<>();
            goodsIdList.add(goodsId);
            maps.put("goodsIds",goodsIdList);
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.maps:", maps);
            getInternalRouter().inInvoke("rs.resource.sendDeleteResourceGoodsList", maps);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:删除失败",maps.toString());
            return null;
        }
        return "success";
    }

    @Override
    public String updateOrder(String tenantCode,String promotionCode) throws ApiException {
        // The success path triggers agglomeration of the contracts tied to the promotion's user
        // coupons.
        return processingOrder(tenantCode,promotionCode,"success");
    }

    /**
     * The type "success" dispatches contract agglomeration; any other value runs the end/rollback
     * branch.
     */
    private String processingOrder(String tenantCode,String promotionCode,String type)  {
        if (StringUtils.isBlank(tenantCode)&&StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmUserCoupon> pmUserCouponList=pmUserCouponService.queryUserCouponPage(map).getList();
        // With no user coupons for the promotion there is nothing to dispatch, so null is returned
        // without any remote call.
        if(ListUtil.isEmpty(pmUserCouponList)){
            return null;
        }
        Map<String, Object> param=new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        if("success".equals(type)){
            getInternalRouter().inInvoke("oc.contractEngine.sendContractAgglomeration", param);
        }else{
            // The promotion type is read from the first coupon only. Type "1" skips the rollback
            // entirely and returns null.
            if("1".equals(pmUserCouponList.get(0).getPromotionType())){
                logger.error("pm.PmPromotionServiceImpl.sendAgglomerationEndCH","时间团不回退订单");
                return null;
            }
            getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEnd", param);
        }
        return "success";
    }

    @Override
    public String updateHandleOrder(String tenantCode, String promotionCode) throws ApiException {
        // The failure path ends the agglomeration and rolls back orders, except for promotion type
        // "1".
        return processingOrder(tenantCode,promotionCode,"error");
    }





    /**
     * Builds a promotion copy of a resource goods fetched by goodsCode. Returns null on blank
     * goodsCode, null promotion or map, or when the goods or its SKU list comes back empty. The
     * caller's map is changed, since goodsCode is written into it.
     */
    private RsResourceGoodsDomain makeGoodsDomain(Map<String, Object> map, PmPromotion pmPromotion, Map<String, PmPromotionRangelist> rangelistmap, String goodsCode){
        if (StringUtils.isBlank(goodsCode) || null == pmPromotion || null == map){
            return null;
        }
        String promotionCode=pmPromotion.getPromotionCode();
        //组装
        Map<String, Object> paramMap = new HashMap<String, Object>();
        //商品编号
        map.put("goodsCode", goodsCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) getForObject(api_code, RsResourceGoodsDomain.class, paramMap);

        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain",map.toString());
            return null;
        }
        BigDecimal pricesetNprice= rsResourceGoodsDomain.getPricesetNprice();
        String pbCode = pmPromotion.getPbCode();
        // pbCode picks the goods type: "0011" gives 25 with couponOnceNumso in property3, "0008"
        // gives 24 with couponOnceNums, "0007" gives 26 with origin 26; any other code keeps 24/21
        // and an empty property3.
        String goodsType = "24";
        String goodsProperty3="";
        String goodsOrigin = "21";
        if ("0011".equals(pbCode)){
            goodsType = "25";
            goodsProperty3=String.valueOf(pmPromotion.getCouponOnceNumso());
        }else if ("0008".equals(pbCode)){
            goodsType = "24";
            goodsProperty3=String.valueOf( pmPromotion.getCouponOnceNums());
        }else if ("0007".equals(pbCode)){
            goodsType = "26";
            goodsOrigin = "26";
            rsResourceGoodsDomain.setGoodsPro("26");

        }

        if (StringUtils.isNotBlank(pmPromotion.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(pmPromotion.getMemberCcode());
            rsResourceGoodsDomain.setMemberCname(pmPromotion.getMemberCname());
        }
        rsResourceGoodsDomain.setMemberCode(pmPromotion.getMemberCode());
        rsResourceGoodsDomain.setMemberName(pmPromotion.getMemberName());

        rsResourceGoodsDomain.setGoodsType(goodsType);
        rsResourceGoodsDomain.setGoodsOrigin(goodsOrigin);
        // The goods is saved as a new record: id and code are cleared, and the source code is kept
        // in goodsCodeOld.
        rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsDomain.getGoodsCode());
        rsResourceGoodsDomain.setGoodsCode(null);

        rsResourceGoodsDomain.setGinfoCode(promotionCode);

        rsResourceGoodsDomain.setGoodsThdate(pmPromotion.getPromotionBegintime());
        rsResourceGoodsDomain.setGoodsOdate(pmPromotion.getPromotionEndtime());
        rsResourceGoodsDomain.setDataState(0);
        rsResourceGoodsDomain.setDataOpbillstate(0);
        rsResourceGoodsDomain.setDataOpnextbillstate(0);
        rsResourceGoodsDomain.setGoodsClass(pmPromotion.getGoodsClass());
        // This "plat" default is overwritten below: a channel code replaces the class with the
        // channel's class when the channel is found, and no channel code sets "plat" again.
        if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())){
            rsResourceGoodsDomain.setGoodsClass("plat");
        }

        rsResourceGoodsDomain.setGoodsProperty4(null != pmPromotion.getPromotionPaytime() ? String.valueOf(pmPromotion.getPromotionPaytime()) : null);
        rsResourceGoodsDomain.setGoodsProperty3(goodsProperty3);
        rsResourceGoodsDomain.setGoodsProperty(pmPromotion.getPromotionName());
        rsResourceGoodsDomain.setChannelCode(pmPromotion.getChannelCode());
        rsResourceGoodsDomain.setChannelName(pmPromotion.getChannelName());
        if (StringUtils.isNotBlank(pmPromotion.getChannelCode())){
            DisChannel disChannel=getChannel(pmPromotion.getChannelCode(),pmPromotion.getTenantCode());
            if (null != disChannel){
                rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
            }
        }else {
            rsResourceGoodsDomain.setGoodsClass("plat");
        }
        rsResourceGoodsDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
        rsResourceGoodsDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());


        // The goods-level make price takes the fetched current price, read before any field is
        // changed.
        rsResourceGoodsDomain.setPricesetMakeprice(pricesetNprice);

        List<RsSkuDomain>  newrsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            // The removal consumes each range entry, so a SKU code listed twice in the goods gets
            // promotion values only the first time; what remains in rangelistmap afterwards is
            // range entries this goods did not match.
            PmPromotionRangelist pmPromotionRangelist = rangelistmap.remove(rsSkuDomain.getSkuCode());
            //null 为非活动商品，跳过
            if (null == pmPromotionRangelist){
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

            // A zero discountAmount marks both the goods and this SKU with sale channel "9" and
            // leaves stock quantities as fetched; any other value is truncated to an int and
            // copied into all five quantity fields, e.g. 12.7 becomes 12.
            if (pmPromotionRangelist.getDiscountAmount().intValue() == 0){
                rsResourceGoodsDomain.setSaleChannel("9");
                rsSkuDomain.setSaleChannel("9");
            }else {
                rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsSupplyweight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
            }



            // Order matters: the SKU's current price is saved as the make price before the
            // promotion price from discountAmount1 overwrites it.
            rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());

            // SKU id and code are cleared, with the old code kept in skuCodeOld above, so the SKU
            // is saved as a new record tied to the promotion by ginfoCode.
            rsSkuDomain.setSkuCode(null);
            rsSkuDomain.setSkuId(null);
            //特殊特性
            if (ListUtil.isNotEmpty(rsSkuDomain.getPropertiesList())){
                for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
                    rsPropertiesValueDomain.setPropertiesValueId(null);
                    rsPropertiesValueDomain.setPropertiesValueCode(null);
                }
            }
            //文件
            if (ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                    rsGoodsFileDomain.setGoodsFileId(null);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                }

            }
            if (ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())){
                for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsRelCode(null);
                }
            }
            if (ListUtil.isNotEmpty(rsSkuDomain.getSpecList())){
                for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
                    rsSpecValueDomain.setSpecValueId(null);
                    rsSpecValueDomain.setSpecValueCode(null);
                }
            }
            newrsSkuDomainList.add(rsSkuDomain);
        }
        // Only SKUs that matched a range entry remain; this list may be empty when none matched,
        // and the goods is still returned.
        rsResourceGoodsDomain.setRsSkuDomainList(newrsSkuDomainList);
        // Child ids and codes are cleared so the files, relations, properties and spec values are
        // stored as new rows for the copy.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())){
            for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsRelCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())){
            for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                rsPropertiesValueDomain.setPropertiesValueId(null);
                rsPropertiesValueDomain.setPropertiesValueCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                rsSpecValueDomain.setSpecValueId(null);
                rsSpecValueDomain.setSpecValueCode(null);
            }
        }

        return rsResourceGoodsDomain;
    }


    /**
     * Wraps a single SKU in a list so the list-based check is used.
     */
    @Override
    public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean){
        List<SkuBean> skuBeanList = new ArrayList<SkuBean>();
        skuBeanList.add(skuBean);
        return checkPm(pmPromotionInDomain ,skuBeanList);
    }

    @Override
    public String saveCouponByOrderCallBack(String tenantCode, String promotionCode) throws ApiException {
        logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode->", promotionCode);
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.null");
        }
        if (StringUtils.isBlank(promotionCode)){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode");
        }

        // The cache key is promotionCode-tenantCode, under the "pm-promotion-" prefix. Two reads
        // give two separate objects: one is overwritten per target in the loop, the other stays as
        // the template for saveCopy.
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        PmPromotionInDomain newPmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain){
            // On a cache miss the thread waits 30 seconds, but the domain is not read again, so
            // the following check still throws for that miss.
            logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.sleep", "等待30s");
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
            }
        }

        if (null == pmPromotionInDomain ){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.pmPromotionInDomain",cacheKey);
        }
        PmPromotion promotionByCode = getPromotionByCode(tenantCode,promotionCode);
        // Only send type 4 issues coupons here; every other type returns success without sending.
        if (4 != promotionByCode.getSendtype().intValue()){
            return "success";
        }
        if (null == promotionByCode || ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionByCode.TargetList",promotionCode);
        }
        // One coupon is issued per target; each target gets its own contract bill code, used below
        // to find the coupon when saveUser returns no code.
        for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {
            OrderCallBackBean orderCallBackBean = new OrderCallBackBean();
            try {
                BeanUtils.copyAllPropertys(orderCallBackBean, pmPromotionInDomain);
            } catch (Exception e) {
            }
            orderCallBackBean.setMemberBcode(pmPromotionTargetlist.getTargetCode());
            int dr = 1;
            // Each target counts as one send; both send counters move by num per target.
            int num = 1 * dr;
            String couponCode=null;
            //生产一个对应 每个人的 pmPromotionInDomain
            pmPromotionInDomain = saveCopy(newPmPromotionInDomain,orderCallBackBean);
            // A failed copy returns null at once, leaving the coupons and counters already updated
            // for earlier targets in place.
            if (null == pmPromotionInDomain){
                return null;
            }
            orderCallBackBean.setPromotionCode(pmPromotionTargetlist.getPromotionCode());
            orderCallBackBean.setContractBillcode(createUUIDString());
            couponCode=saveUser(orderCallBackBean,pmPromotionInDomain);
            updateSendNum(tenantCode,promotionCode,num);
            if (couponCode == null){
                Map<String,Object> map=new HashMap<String,Object>();
                map.put("usercouponOcode",orderCallBackBean.getContractBillcode());
                map.put("tenantCode",orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist= pmUserCouponService.queryUserCouponPage(map);
                if (null==qlist||ListUtil.isEmpty(qlist.getList())){
                    logger.error("pm.PmPromotionServiceImplsaveCouponByOrderCallBack", "数据异常");
                    throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.list",map.toString());
                }
                PmUserCoupon  pmUserCoupon = qlist.getList().get(0);
                couponCode = pmUserCoupon.getUsercouponCode();
            }

            updateSendNump(tenantCode,promotionCode,num);
        }
        return "success";
    }


    /**
     * True when an active "0022" promotion in the tenant and channel lists skuNo in its range and
     * either targets everyone (target type 0) or lists userInfoCode as a target. Blank sku, user
     * or tenant gives false.
     */
    @Override
    public Boolean checkPmSoByGoods(String skuNo, String userInfoCode, String tenantCode, String channelCode) throws ApiException {

        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(userInfoCode) || StringUtils.isBlank(tenantCode) ){
            return false;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("dataState",1);
        map.put("pbCode","0022");
        map.put("channelCode",channelCode);
        map.put("tenantCode",tenantCode);
        QueryResult<PmPromotion> pmPromotionQueryResult = queryPromotionPage(map);
        if (null == pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())){
            return false;
        }
        for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
                if (pmPromotionRangelist.getRangeCode().equals(skuNo)){
                    if ( 0 == pmPromotion.getTargetType()){
                        return true;
                    }
                    for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                        if (pmPromotionTargetlist.getTargetCode().equals(userInfoCode)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Validates the domain, merges it into the stored promotion, then replaces its in-records and
     * returns channel send entries tagged "edit". Throws when validation gives a message or the
     * promotion does not exist.
     */
    @Override
    public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain)throws ApiException  {
        String msg=checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotionStr.checkPromotion",msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion){
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null","数据为空");
        }
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        pmPromotion.setGmtModified(getSysDate());

        //先取租户的活动基础配置，没有则取默认配置
        String pbCode=pmPromotionDomain.getPbCode();
        // Base config is looked up first for the tenant, then under the default tenant "00000000";
        // if both miss, promotionInType stays as made.
        PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base",
                pbCode  + "-" +  pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain){
            pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pbCode + "-" +  "00000000", PmPromotionBaseDomain.class);
        }
        if (null != pmPromotionBaseDomain){
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }

        // Targets are saved before the in-records are deleted and rebuilt.
        savePromotionReTargetList(pmPromotionDomain, pmPromotion.getPromotionCode());

        //删除 原有的
        delPromotionIn(pmPromotion);

        savePromotionIn(pmPromotion);

        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);

        return buidPmChannelsend(list,"edit");
    }

    /**
     * Fills tenant, app, member and promotion code from the promotion into every target, then
     * saves them in one batch; a null or empty list saves nothing.
     */
    public void savePromotionReTargetList(PmPromotionDomain pmPromotionDomain, String promotionCode){
        List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
        if (null != targetlistDomainList && targetlistDomainList.size() > 0){
            for (PmPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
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
    public void updateCancelNumsod(String tenantCode , String promotionCode , int num) {

        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        // Cancelling is done by passing the negated count, e.g. cancelling 3 applies -3.
        numsod(tenantCode,promotionCode,num*-1);
        return ;


    }


    /**
     * Blank tenant or promotion code does nothing. Mapper errors become an ApiException; zero rows
     * updated is only logged.
     */
    public void updateCancelNumsodModel(String tenantCode , String promotionCode , int num) {

        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
            return ;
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
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
            return ;
        }
        return ;


    }

    /**
     * Adds num to the database use count. Blank codes are silently ignored; a zero-row update is
     * only logged, not raised, so a missing promotion does not stop the caller.
     */
    public void updateUseNumModel(String tenantCode, String promotionCode, int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);
        int i = 0;
        try {
            i = this.pmPromotionMapper.updateUseNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
        }
    }
    /**
     * Returns null both when the cache has no entry and when the JSON cannot be bound; callers
     * cannot tell the two apart and must treat null as missing.
     */
    private PmPromotionInDomain getPm(String cacheKey) {
        String json = DisUtil.getRemot("pm-promotion-" + cacheKey);
        if (StringUtils.isBlank(json)) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.json", cacheKey);
            return null;
        }
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.getPm.pmPromotionInDomain.null", cacheKey);
        }
        return pmPromotionInDomain;
    }
        /**
         * Entry for adding to the usable count; num may be negative to reduce it, since it is
         * simply added.
         */
        private void numsod(String tenantCode, String promotionCode, int num) {
        // 缓存增加可使用数量
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        numsod(tenantCode, promotionCode, num, 0);
    }

        /**
         * Order matters: the database row and the activity record are updated first, then the
         * cached copy is read, adjusted and written back. If the cache entry is missing, the
         * exception comes after both stores were already changed, so callers see a failure even
         * though the persistent counters moved.
         */
        private void numsod(String tenantCode, String promotionCode, int num, int c) {
        // 缓存增加可使用数量
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateUseNumModel(tenantCode, promotionCode, num);// 更新数据库
        pmPromotionInService.updateNumsop(tenantCode, promotionCode, num);// 更新活动表
        // The cache key is promotionCode, a dash, then tenantCode, for example "P001-T1"; getPm
        // prefixes it with "pm-promotion-".
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = getPm(cacheKey);
        if (null == pmPromotionInDomain) {
            logger.error("pm.PmPromotionServiceImpl.numsod.pmPromotionInDomain.null", cacheKey);
            throw new ApiException("pm.PmPromotionServiceImpl.numsod.ex");
        }
        // A cached entry with no usable count is treated as zero so the addition below cannot
        // unbox null; for example null plus 5 stores 5.
        if (null == pmPromotionInDomain.getCouponOnceNumsod()) {
            pmPromotionInDomain.setCouponOnceNumsod(0);
        }
        pmPromotionInDomain.setCouponOnceNumsod(pmPromotionInDomain.getCouponOnceNumsod() + num);
        // The same JSON is written to both the "pm-promotion" hash field and the flat
        // "pm-promotion-" key so readers of either layout see the same count; updating only one
        // leaves them out of step.
        DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        DisUtil.setVer("pm-promotion-" + cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
    }

    @Override
    public void updateUseNumsod(String tenantCode, String promotionCode, int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        numsod(tenantCode, promotionCode, num);
    }

    @Override
    public int countPromotionByRangeCode(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotion(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
        }
        return 0;
    }
    @Override
    public int countPromotionByRangeCodeNew(Map<String, Object> map) {
        try {
            return pmPromotionMapper.countPromotionNew(map);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
        }
        return 0;
    }

    @Override
    public List<PmPromotion> countPromotionByRangeList(Map<String, Object> map) throws ApiException {
        try {
            return pmPromotionMapper.countPromotionByChannelCode(map);
        }catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
        }
        return null;
    }

    @Override
    public String savePromotioneToLowerGoods(String tenantCode, String promotionCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        boolean falg=true;
        //活动查询
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.pmPromotion",map.toString());
            return null;
        }
        // Any state other than 1 switches the call below from sold-out to shelve, so the same
        // method both takes items off and puts them back depending on the promotion state.
        if(1!=pmPromotion.getDataState())
        {
            falg=false;
        }
        // Only promotions with pbCode "0024" are processed; every other kind returns null without
        // side effects.
        if(!"0024".equals(pmPromotion.getPbCode())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.promotionInType",map.toString());
            return null;
        }

        QueryResult<PmPromotionRangelist> rangelistQueryResult=pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if(null==rangelistQueryResult||ListUtil.isEmpty(rangelistQueryResult.getList())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.rangelistQueryResult",map.toString());
            return null;
        }
        Integer targetType= pmPromotion.getTargetType();
        Map<String, Object> skuMap = new HashMap<String, Object>();
        Map<String, Object> mapStr=new HashMap<>();
        List<Integer> sukIds=new ArrayList<>();
        // A null targetType throws NullPointerException here on unboxing. Non-zero types look up
        // one SKU per range entry and channel; zero looks up every matching SKU in the "B2B-AREA"
        // goods class.
        if(0!=targetType) {
            List<DisChannel> userChannelCode = getUserChannelCode(pmPromotion);
            if(ListUtil.isEmpty(userChannelCode)){
                logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.userChannelCode","is null");
                return "error";
            }

            // mapStr and skuMap are reused across iterations; each key is overwritten before the
            // JSON is built, so no value from a previous range entry leaks into the next query.
            for(PmPromotionRangelist pmPromotionRangelist:rangelistQueryResult.getList()){
                mapStr.put("skuNo",pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode",pmPromotionRangelist.getTenantCode());
                for (DisChannel disChannel:userChannelCode){
                    mapStr.put("channelCode",disChannel.getChannelCode());
                    //查询sku
                    skuMap.put("map",JsonUtil.buildNormalBinder().toJson(mapStr));
                    QueryResult<RsSku> queryResult =  getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                    // Only the first SKU per channel is taken here, whereas the zero-target branch
                    // collects all results.
                    if(ListUtil.isNotEmpty(queryResult.getList())){
                        sukIds.add(queryResult.getList().get(0).getSkuId());
                    }else{
                        logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap",skuMap.toString());
                    }
                }
            }
        }else{
            for(PmPromotionRangelist pmPromotionRangelist:rangelistQueryResult.getList()){
                mapStr.put("skuNo",pmPromotionRangelist.getSkuNo());
                mapStr.put("tenantCode",pmPromotionRangelist.getTenantCode());
                mapStr.put("goodsClass","B2B-AREA");
                //查询sku
                skuMap.put("map",JsonUtil.buildNormalBinder().toJson(mapStr));
                QueryResult<RsSku> queryResult =  getQueryResutl("rs.sku.querySkuOnePage", skuMap, RsSku.class);
                if(ListUtil.isNotEmpty(queryResult.getList())){
                    for(RsSku rsSku:queryResult.getList()){
                        sukIds.add(rsSku.getSkuId());
                    }
                }else{
                    logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.RsSku.skuMap1",skuMap.toString());
                }
            }
        }
        // Skips the remote call entirely when no SKU was found, so an empty list is never sent.
        if(ListUtil.isEmpty(sukIds)){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.sukIds","isnull");
            return null;
        }
        String api="rs.resource.sendUpdateSoldOutBatchSku";
        if(!falg){
            api="rs.resource.sendUpdateShelveBatchSku";
        }
        Map<String, Object> paramsMap=new HashMap<>();
        paramsMap.put("skuIdList",JsonUtil.buildNormalBinder().toJson(sukIds));
        try {
            internalInvoke(api, paramsMap);
           logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.internalInvoke"+api,paramsMap);
        }catch (Exception e){
           logger.error("pm.PmPromotionServiceImpl.savePromotioneToLowerGoods.Exception"+api,paramsMap,e);
            return "error";
        }
        return "success";
    }

    /**
     * Never returns null: every failure path returns the empty list, and each failing target or
     * user is skipped with a log entry, so the result may hold only some of the channels.
     */
    private List<DisChannel> getUserChannelCode(PmPromotion promotion) {
        List<DisChannel> list = new ArrayList<>();
        //获取渠道编码
        if (null==promotion) {
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", "isnull");
            return list;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",promotion.getTenantCode());
        map.put("promotionCode",promotion.getPromotionCode());
        QueryResult<PmPromotionTargetlist> pmPromotionTargetList=pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
        if(null==pmPromotionTargetList||ListUtil.isEmpty(pmPromotionTargetList.getList())){
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.pmPromotionTargetlist",map.toString());
            return list;
        }
        String channelSort="";
        channelSort = getChannelSort(promotion.getTenantCode(), "channelSort", "channelSort");
        if(StringUtils.isBlank(channelSort)){
            logger.error("pm.PmPromotionServiceImpl.getUserChannelCode", JsonUtil.buildNormalBinder().toJson(promotion));
            return list;
        }
        DisChannel disChannel =null;
        for(PmPromotionTargetlist pmPromotionTargetlist:pmPromotionTargetList.getList()){
            Map<String, Object> mapNew = new HashMap<String, Object>();
            mapNew.put("tenantCode",pmPromotionTargetlist.getTenantCode());
            // The target type itself is used as the query key, so the user lookup is filtered by
            // whatever field that type names.
            mapNew.put( pmPromotionTargetlist.getPptlType(),pmPromotionTargetlist.getTargetCode());
            String queryDgnumListJson = null;
            Map<String, Object> umInfoMap = new HashMap<String, Object>();
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapNew));
            try {
                queryDgnumListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
            } catch (Exception e) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.e", "查询异常！！！map:" + mapNew, e);
                continue;
            }
            SupQueryResult<UmUserinfo> querynulListQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
            if (null == querynulListQueryResultStr||ListUtil.isEmpty(querynulListQueryResultStr.getList())) {
                logger.error("pm.PmPromotionServiceImpl.getUserChannelCodeQueryResultStr.e", "转换异常！！！map:" + queryDgnumListJson);
                continue;
            }

            List<UmUserinfo> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()), UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("pm.PmPromotionServiceImplgetUserChannelCode.e", "没有匹配的人！！！map:" + mapNew);
                continue;
            }
            for (UmUserinfo umUserinfo : pList) {
                disChannel = getChannelMemberCode(umUserinfo.getUserinfoCode(), channelSort, umUserinfo.getTenantCode());
                if (null == disChannel) {
                    logger.error("pm.PmPromotionServiceImpl.getUserChannelCode.channelSort" + channelSort, JsonUtil.buildNormalBinder().toJson(umUserinfo));
                    continue;
                }
                list.add(disChannel);
            }
        }
        return list;
    }
    /**
     * Reads the setting from the "DdFalgSetting-key" hash under the field tenantCode-type-code,
     * for example "T1-channelSort-channelSort"; returns null when any part is blank.
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Cache lookup keyed by memberCode-channelSort-tenantCode; null means no channel for that
     * member.
     */
    protected DisChannel getChannelMemberCode(String memberCode, String channelSort, String tenantCode) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelSort)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
    protected DisChannel getChannel(String channelCode, String tenantCode) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",
                channelCode + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
    
    
    /***
     * 更新活动已发放数和已发放完金额
     */
    @Override
    public void updateSendNumAndAmt(String tenantCode, String promotionCode, int num,BigDecimal usercouponAmt) throws ApiException {
        logger.error("pm.PmPromotionServiceImpl.updateSendNumAndAmt.usercouponAmt:",usercouponAmt);
        //更新活动表记录
        updateSendNumPromotionModel(tenantCode, promotionCode, num, usercouponAmt);
        //活动发放总金额更新
        pmPromotionInService.updateSendNumAndAmt(tenantCode, promotionCode, num, usercouponAmt);
        //可使用数减少
        updateNumd(tenantCode, promotionCode, num, usercouponAmt);
    }
    
    @Override
    public boolean updateSendNumAndAmtCache(String tenantCode, String promotionCode, int num, BigDecimal usercouponAmt) throws ApiException {
        // JDFC 开头的活动不更新发放数
        if (!"JDFC".equals(promotionCode.substring(0, 4))) {
            if (!updateSendNumCache(tenantCode, promotionCode, num)) {
                return false;
            }
        }
        // Amount and count are updated as two separate cache steps, so a failed amount update must
        // undo the count step by applying the negated num; otherwise the cached send count stays
        // ahead of the cached amount.
        if (!updateSendPamtCache(tenantCode, promotionCode, usercouponAmt)) {
            // 回滚已加的发放数，JDFC 开头的活动除外
            if (!"JDFC".equals(promotionCode.substring(0, 4))) {
                // Compensation is skipped for JDFC codes because their count was never incremented
                // above; undoing it here would drive the count below its true value.
                updateSendNumCache(tenantCode, promotionCode, num * -1);
            }
            return false;
        }
        return true;
    }
    /*** 
     * 更新活动已发放数
     */
    public void updateSendNumPromotionModel(String tenantCode, String promotionCode, int num,BigDecimal promotionPuamt) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumd", num);
        map.put("promotionPuamt", promotionPuamt);
        int i = 0;
        try {
            i = this.pmPromotionMapper.updateSendNum(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        if (i <= 0) {        	
        	throw new ApiException("pm.PmPromotionServiceImpl.updateSendNumPromotionModel.null", "已发放完="+JsonUtil.buildNormalBinder().toJson(map));
        }
    }


    @Override
    public QueryResult<PmPromotionReDomain> queryDealerPromotionPage(Map<String, Object> map) throws ApiException {
        QueryResult<PmPromotionReDomain> queryResult = new QueryResult<>();
        // The page list and the total count use the same map, so the count reflects the full
        // filter rather than just the returned page.
        List<PmPromotionReDomain> pmPromotionReDomains = pmPromotionMapper.queryDealerPromotionPage(map);
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(pmPromotionMapper.count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionReDomains);
        return queryResult;
    }

    @Override
    public String updateDealerPmPromotionStart(String tenantCode, String pbCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(pbCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateDealerPmPromotionStart", "租户编码和活动基础编码不能为空");
        }
        Map<String, Object> map = new HashMap<>(6);
        /** 查询已满足时间范围的待启动状态活动 **/
        //匹配参数
        map.put("fuzzy", false);
        //设置租户编码
        map.put("tenantCode", tenantCode);
        //设置活动基础编码
        map.put("pbCode", pbCode);
        //设置活动状态：待启动
        map.put("dataState", PromotionConstants.DATA_STATE_0);
        // One timestamp feeds both bounds so a promotion is selected only when its start is at or
        // before now and its end is at or after now by the same clock.
        Date nowDate = getSysDate();
        map.put("promotionBegintimeQend", nowDate);
        map.put("promotionEndtimeQstart", nowDate);
        List<PmPromotion> pmPromotions = pmPromotionMapper.query(map);

        //循环处理活动
        if (ListUtil.isNotEmpty(pmPromotions)) {
            for (PmPromotion pmPromotion :
                    pmPromotions) {
                // The first failure aborts the whole run; promotions already started stay started
                // and the rest are left for the next call.
                try{
                    updateStatePromotionModel(pmPromotion.getPromotionId(),
                            PromotionConstants.DATA_STATE_1,
                            pmPromotion.getDataState(),
                            "系统自动启动",
                            "SYSTEM",
                            "系统自动启动", "system");
                    // Updates the in-memory object only to match the new stored state; the list is
                    // not used after the loop.
                    pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
                    logger.info("pm.PmPromotionServiceImpl.updateDealerPmPromotionStart", "活动" + pmPromotion.getPromotionCode() + "已启动");
                }catch (Exception e) {
                    logger.error("pm.PmPromotionServiceImpl.updateDealerPmPromotionStart.process.error, promotionCode:"+
                            pmPromotion.getPromotionCode(), e);
                    //熔断处理
                    throw new ApiException("处理活动["+pmPromotion.getPromotionCode()+"]失败", e);
                }
            }
        }
        return "success";
    }

    @Override
    public String updateDealerPmPromotionStop(String tenantCode, String pbCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(pbCode)) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateDealerPmPromotionStop", "租户编码和活动基础编码不能为空");
        }
        Map<String, Object> map = new HashMap<>(6);
        /** 查询已到结束时间的已启动状态活动 **/
        //匹配参数
        map.put("fuzzy", false);
        //设置租户编码
        map.put("tenantCode", tenantCode);
        //设置活动基础编码
        map.put("pbCode", pbCode);
        //设置活动状态：已启动
        map.put("dataState", PromotionConstants.DATA_STATE_1);
        Date nowDate = getSysDate();
        // Selects started promotions whose end time has passed; no start bound is needed since
        // they are already running.
        map.put("promotionEndtimeQend", nowDate);
        List<PmPromotion> pmPromotions = pmPromotionMapper.query(map);

        //循环处理活动
        if (ListUtil.isNotEmpty(pmPromotions)) {
            for (PmPromotion pmPromotion :
                    pmPromotions) {
                // As with starting, one failure stops the loop and earlier promotions remain
                // closed.
                try{
                    updateStatePromotionModel(pmPromotion.getPromotionId(),
                            PromotionConstants.DATA_STATE_2,
                            pmPromotion.getDataState(),
                            "系统自动启动",
                            "SYSTEM",
                            "系统自动启动", "system");
                    pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
                    logger.info("pm.PmPromotionServiceImpl.updateDealerPmPromotionStop", "活动" + pmPromotion.getPromotionCode() + "已关闭");
                }catch (Exception e) {
                    logger.error("pm.PmPromotionServiceImpl.updateDealerPmPromotionStop.process.error, promotionCode:"+
                            pmPromotion.getPromotionCode(), e);
                    //熔断处理
                    throw new ApiException("处理活动["+pmPromotion.getPromotionCode()+"]失败", e);
                }
            }
        }
        return "success";
    }
}
