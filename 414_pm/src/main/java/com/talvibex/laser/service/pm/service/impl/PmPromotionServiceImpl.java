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

}
