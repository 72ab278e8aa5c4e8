/*
 * Issues user coupons from promotion templates and serves CDP template and coupon queries.
 * savePromotionUser is the main path: it resolves the promotion from the distributed cache or the
 * promotion table and requires a matching CDP template row. It then builds one coupon domain in
 * makeUserCoupon (amount, validity window, member and channel fields), enforces the per-member
 * limit, bumps the send count, and saves the requested number of copies through
 * saveUserCouponBatch and saveUserCoupon. The per-member received count lives in a DisUtil map
 * keyed by promotionCode-tenantCode, with the member bcode as the field; savePromotionUser reads
 * it and saveUserCoupon increments it after each insert. The other public methods pass straight
 * through to the mappers, pairing each list query with a separate count query.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.cdp.dao.CdpPmPromotionMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionConditionMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionDisMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionDiscountMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionDiscountlistMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionInMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionMemMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionRangelistMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionSavgMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionSupMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionTargetlistMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmPromotionTerminalMapper;
import com.talvibex.laser.service.cdp.dao.pm.PmUserCouponMapper;
import com.talvibex.laser.service.cdp.domain.PmCdpPromotion;
import com.talvibex.laser.service.cdp.domain.pm.NewUsercouponPageDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmCheckBean;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionBaseDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionInDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmUserBean;
import com.talvibex.laser.service.cdp.domain.pm.PmUserCouponDomain;
import com.talvibex.laser.service.cdp.model.pm.PmPromotion;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionCondition;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDis;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDiscount;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionDiscountlist;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionMem;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionRangelist;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionSavg;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionSup;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionTargetlist;
import com.talvibex.laser.service.cdp.model.pm.PmPromotionTerminal;
import com.talvibex.laser.service.cdp.model.pm.PmUserCoupon;
import com.talvibex.laser.service.cdp.service.CdpPmPromotionService;
import com.talvibex.laser.service.cdp.util.MathUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Relies on the inherited logger, getNo and getQueryParamMap from BaseServiceImpl.
 */
public class CdpPmPromotionServiceImpl extends BaseServiceImpl implements CdpPmPromotionService {

    /**
     * CDP template table, used by the template methods and by the template check in
     * savePromotionUser.
     */
    @Autowired
    private CdpPmPromotionMapper cdpPmPromotionMapper;

    @Autowired
    private PmPromotionMapper pmPromotionMapper;

    @Autowired
    private PmPromotionInMapper pmPromotionInMapper;

    /**
     * Backs both coupon inserts and the two paged coupon queries.
     */
    @Autowired
    private PmUserCouponMapper pmUserCouponMapper;

    /**
     * This mapper and the ones below it up to pmPromotionSupMapper are read only by
     * getPromotionReRelatedData, to attach child rows to a promotion.
     */
    @Autowired
    private PmPromotionTargetlistMapper pmPromotionTargetlistMapper;

    @Autowired
    private PmPromotionRangelistMapper pmPromotionRangelistMapper;

    @Autowired
    private PmPromotionSavgMapper pmPromotionSavgMapper;

    @Autowired
    private PmPromotionTerminalMapper pmPromotionTerminalMapper;

    @Autowired
    private PmPromotionConditionMapper pmPromotionConditionMapper;

    @Autowired
    private PmPromotionDiscountMapper pmPromotionDiscountMapper;

    @Autowired
    private PmPromotionDiscountlistMapper pmPromotionDiscountlistMapper;

    @Autowired
    private PmPromotionMemMapper pmPromotionMemMapper;

    @Autowired
    private PmPromotionDisMapper pmPromotionDisMapper;

    @Autowired
    private PmPromotionSupMapper pmPromotionSupMapper;

    @Override
    public void saveCdpPromotionTemplate(PmCdpPromotion param) {
        // 设置模板状态
        param.setDataState(1);
        // Creation and modification share the current time, so a newly saved template starts with
        // both timestamps equal.
        param.setGmtModified(new Date());
        param.setGmtCreate(new Date());
        cdpPmPromotionMapper.saveCdpPromotionTemplate(param);
    }

    @Override
    public SupQueryResult<PmCdpPromotion> queryCdpPromotionTemplate(Map<String, Object> param) {
        // The list and the total come from two separate mapper calls with the same param map, so
        // paging keys in param affect the list query.
        SupQueryResult<PmCdpPromotion> pmCdpPromotionSupQueryResult = new SupQueryResult<>();
        logger.info("打印请求参数：{}", JsonUtil.buildNonDefaultBinder().toJson(param));
        List<PmCdpPromotion> pmCdpPromotions = cdpPmPromotionMapper.queryCdpPromotionTemplate(param);
        logger.info("打印输出参数：{}", JsonUtil.buildNonDefaultBinder().toJson(pmCdpPromotions));
        pmCdpPromotionSupQueryResult.setList(pmCdpPromotions);
        // The total is counted independently of the page, so it can exceed the list size.
        pmCdpPromotionSupQueryResult.setTotal(cdpPmPromotionMapper.getCdpPromotionTemplateTotal(param));
        return pmCdpPromotionSupQueryResult;
    }

    @Override
    public void updatePmPromotionTemplate(PmCdpPromotion param) {
        cdpPmPromotionMapper.updatePmPromotionTemplate(param);
    }

    @Override
    public void updateCdpPromotionTemplateDataState(Integer promotionId, Integer dataState, Integer oldDataState){
        // Sends the expected current state together with the new state; the mapper's SQL decides
        // how oldDataState is used.
        cdpPmPromotionMapper.updateCdpPromotionTemplateDataState(promotionId, dataState, oldDataState);
    }

    @Override
    public String savePromotionUser(PmUserBean pmUserBean) {
        logger.info("打印参数：{}", JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
        // Returns null instead of throwing when the bean, its check bean or the check bean's user
        // is missing; every later step reads the check bean's user.
        if (null == pmUserBean || null == pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()) {
            return null;
        }

        //校验优惠券模板
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", pmUserBean.getPromotionCode() + "-" + pmUserBean.getTenantCode(),
                PmPromotionInDomain.class);

        // On a cache miss, the promotion is looked up by promotionCode alone, without the tenant
        // code used in the cache key.
        if(null == pmPromotionInDomain){
            PmPromotion pmPromotion = pmPromotionMapper.getByCode(ImmutableMap.of("promotionCode", pmUserBean.getPromotionCode()));
            logger.info("打印pmPromotion参数：{}", JsonUtil.buildNonDefaultBinder().toJson(pmPromotion));
            if (null == pmPromotion) {
                logger.error(".savePromotionUser.param", JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
                // A promotion missing from both cache and table is reported to the caller as ended
                // ("已结束").
                throw new ApiException(".savePromotionUser.pmPromotion","已结束");
            }

            // A failed copy is only logged, so the flow continues with a partly filled domain.
            try {
                pmPromotionInDomain = new PmPromotionInDomain();
                BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
                logger.info("打印pmPromotionInDomain参数：{}", JsonUtil.buildNonDefaultBinder().toJson(pmPromotionInDomain));
            } catch (Exception e) {
                logger.error(".savePromotionUser.copy", e);
            }
        }

        // The promotion's promotionOcode is the link to the CDP template, passed as that query's
        // promotionId key.
        String promotionOcode = pmPromotionInDomain.getPromotionOcode();

        // 校验模板系统表信息
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("promotionId", promotionOcode);
        List<PmCdpPromotion> pmCdpPromotions = cdpPmPromotionMapper.queryCdpPromotionTemplate(hashMap);
        // No template row means no coupon; the request stops here before any counts are changed.
        if(CollectionUtils.isEmpty(pmCdpPromotions)){
            logger.info("模板不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(pmCdpPromotions));
            throw new ApiException(".savePromotionUser.pmCdpPromotions", "模板不存在");
        }

        // Only the first matching template row is used.
        PmCdpPromotion pmCdpPromotion = pmCdpPromotions.get(0);
        Integer promotionValidType = pmCdpPromotion.getPromotionValidType();
        if(promotionValidType == 0){
            // cdp针对这种情况不需要设置模板的有效期，直接用模板的有效期即可
        }




        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();
        // Returns null when the promotion base can't be found in the cache under either key, or
        // when the promotion row is missing from the table; both cases end here with an exception.
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean, pmPromotionInDomain, pmCheckBean, pmCdpPromotion);
        if (null == pmUserCouponDomain) {
            throw new ApiException(".savePromotionUser.pmUserCouponDomain");
        }

        logger.info("pmUserCouponDomain:{}",JsonUtil.buildNonDefaultBinder().toJson(pmUserCouponDomain));

        // num is the number of identical coupons to issue in this call.
        int num = pmUserBean.getNum();
        Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
        // The limit applies only when the promotion sets a non-zero frequency and the built coupon
        // has a member bcode; otherwise any number may be taken.
        if (null != promotionFrequency && 0 != promotionFrequency && StringUtils.isNotBlank(pmUserCouponDomain.getMemberBcode())) {
            String receivedNum = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
            // A missing counter counts as zero received.
            long received = StringUtils.isNotBlank(receivedNum) ? Integer.valueOf(receivedNum) : 0;
            // At least one coupon is counted even when num is 0 or negative, e.g. received 2, num
            // 3, frequency 4 gives 5 > 4 and throws, while received 2 and num 0 checks 3 against 4
            // and passes.
            if (received + Math.max(num, 1) > promotionFrequency) {
                throw new ApiException(".savePromotionUser.pmPromotionCoupon", "已到领取上限");
            }
        }
        // The send count is raised by num before any coupon is inserted, so a failure during the
        // inserts below leaves this update in place unless an outer transaction covers it.
        pmPromotionMapper.updateSendNum(ImmutableMap.of("tenantCode", pmUserBean.getTenantCode(), "promotionCode", pmUserBean.getPromotionCode(), "couponOnceNumd", num));
        List<PmUserCouponDomain> pmUserCouponDomainList = new ArrayList<>();
        // Each copy is a separate domain object, so the defaults and codes later set on one coupon
        // don't leak into the others; with num 0 or less the list stays empty and the batch
        // returns null.
        for (int i = 0; i < num; i++) {
            PmUserCouponDomain batchPmUserCouponDomain = new PmUserCouponDomain();
            try {
                BeanUtils.copyAllPropertys(batchPmUserCouponDomain, pmUserCouponDomain);
            } catch (Exception e) {
                logger.error(".savePromotionUser.e", e);
            }
            pmUserCouponDomainList.add(batchPmUserCouponDomain);
        }
        // Returns the usercouponCode of the last coupon saved.
        return saveUserCouponBatch(pmUserCouponDomainList);
    }

    /**
     * 抵用卷列表查询
     *
     * @param param
     * @return
     */
    @Override
    public SupQueryResult<PmUserCoupon> queryUserCouponPage(Map<String, Object> param) {
        logger.info("打印请求参数日志：{}", JsonUtil.buildNonDefaultBinder().toJson(param));
        // The log records only the row count, not the rows.
        List<PmUserCoupon> query = pmUserCouponMapper.query(param);
        logger.info("打印PmUserCoupon日志：{}", JsonUtil.buildNonDefaultBinder().toJson(query.size()));
        SupQueryResult<PmUserCoupon> result = new SupQueryResult<>();
        result.setList(query);
        int count = pmUserCouponMapper.count(param);
        result.setTotal(count);
        return result;
    }

    @Override
    public SupQueryResult<NewUsercouponPageDomain> queryNewUsercouponPage(Map<String, Object> param) {
        logger.info("打印请求参数日志：{}", JsonUtil.buildNonDefaultBinder().toJson(param));
        // Same list-plus-count pattern as queryUserCouponPage, over the newer page query.
        List<NewUsercouponPageDomain> query = pmUserCouponMapper.queryNewUsercouponPage(param);
        logger.info("打印PmUserCoupon日志：{}", JsonUtil.buildNonDefaultBinder().toJson(query.size()));
        SupQueryResult<NewUsercouponPageDomain> result = new SupQueryResult<>();
        result.setList(query);
        int count = pmUserCouponMapper.countNewUsercouponPage(param);
        logger.info("打印PmUserCoupon的count日志：{}", JsonUtil.buildNonDefaultBinder().toJson(count));
        result.setTotal(count);
        return result;
    }

    @Override
    public SupQueryResult<NewUsercouponPageDomain> queryAgainNewUsercouponPage(Map<String, Object> param) {
        // Returns a result whose list and total are never set.
        SupQueryResult<NewUsercouponPageDomain> result = new SupQueryResult<>();

        return result;
    }

    public String saveUserCouponBatch(List<PmUserCouponDomain> pmUserCouponDomainList) throws ApiException {
        // Null or empty input yields null rather than an empty string.
        if (null == pmUserCouponDomainList || pmUserCouponDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        // Coupons are saved one at a time, and only the last code is kept; an exception on one
        // item stops the loop, and this method does not undo the earlier inserts.
        for (PmUserCouponDomain pmUserCouponDomain : pmUserCouponDomainList) {
            code = saveUserCoupon(pmUserCouponDomain);
        }
        return code;
    }

    public String saveUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException {
        if (null == pmUserCouponDomain) {
            return null;
        }
        // Validation and model building happen here, and createPmUserCoupon throws if the tenant
        // code is blank.
        PmUserCoupon pmUserCoupon = createPmUserCoupon(pmUserCouponDomain);
        if (null == pmUserCoupon) {
            // createPmUserCoupon returns null only when copying the domain into the model fails.
            throw new ApiException(".saveUserCoupon.pmUserCoupon");
        }
        // The row is inserted before the received counter is bumped, so the counter never counts a
        // coupon whose insert threw.
        saveUserCouponModel(pmUserCoupon);
        // Reads the same promotionCode-tenantCode map and memberBcode field that savePromotionUser
        // checks against the frequency limit.
        String num = DisUtil.getRemotMap(pmUserCouponDomain.getPromotionCode() + "-" + pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
        if (StringUtils.isBlank(num))
            num = "0";
        // Adds one per saved coupon, e.g. a stored "2" becomes "3"; a non-numeric stored value
        // would make Integer.valueOf throw after the insert has already happened.
        num = String.valueOf((Integer.valueOf(num) + 1));
        DisUtil.setMap(pmUserCouponDomain.getPromotionCode() + "-" + pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode(), num);
        return pmUserCoupon.getUsercouponCode();
    }

    private PmUserCoupon createPmUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        // An empty message means the domain passed.
        String msg = checkUserCoupon(pmUserCouponDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(".saveUserCoupon.checkUserCoupon", msg);
        }
        // Passing null as the target makes makeUserCoupon allocate a new model.
        PmUserCoupon pmUserCoupon = makeUserCoupon(pmUserCouponDomain, null);
        setUserCouponDefault(pmUserCoupon);
        return pmUserCoupon;
    }

    private void setUserCouponDefault(PmUserCoupon pmUserCoupon) {
        if (null == pmUserCoupon) {
            return;
        }
        // Only fills values that are missing, except gmtModified, which is always reset to now.
        if (null == pmUserCoupon.getDataState()) {
            pmUserCoupon.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pmUserCoupon.getGmtCreate()) {
            pmUserCoupon.setGmtCreate(date);
        }
        pmUserCoupon.setGmtModified(date);
        // usercouponCode and couponNo are taken from getNo only when blank, keyed by entity name,
        // field name and the coupon's tenant code.
        if (StringUtils.isBlank(pmUserCoupon.getUsercouponCode())) {
            pmUserCoupon.setUsercouponCode(getNo(null, "PmUserCoupon", "usercouponCode", pmUserCoupon.getTenantCode()));
        }
        if (StringUtils.isBlank(pmUserCoupon.getCouponNo())) {
            pmUserCoupon.setCouponNo(getNo(null, "PmUserCoupon", "couponNo", pmUserCoupon.getTenantCode()));
        }
    }

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            logger.error(".getSysDate", e);
            return null;
        }
    }

    /**
     * Messages pile up with a trailing ";" each; the only field checked is the tenant code.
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

    private void saveUserCouponModel(PmUserCoupon pmUserCoupon) throws ApiException {
        if (null == pmUserCoupon) {
            return;
        }
        // Any insert failure is rewrapped as an ApiException, so callers see one exception type.
        try {
            pmUserCouponMapper.insert(pmUserCoupon);
        } catch (Exception e) {
            throw new ApiException(".saveUserCouponModel.ex", e);
        }
    }

    /**
     * Copies every property from the domain into the target model; on a copy failure it returns
     * null instead of a partial model.
     */
    private PmUserCoupon makeUserCoupon(PmUserCouponDomain pmUserCouponDomain, PmUserCoupon pmUserCoupon) {
        if (null == pmUserCouponDomain) {
            return null;
        }
        if (null == pmUserCoupon) {
            pmUserCoupon = new PmUserCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmUserCoupon, pmUserCouponDomain);
        } catch (Exception e) {
            logger.error(".makeUserCoupon", e);
            return null;
        }
        return pmUserCoupon;
    }

    /**
     * Builds one coupon domain from the promotion, its cached base record, the CDP template and
     * the caller's check bean, where later assignments override earlier ones. The promotion's
     * copied properties come first, then validity dates and amounts, then channel, goods class and
     * member fields from the request, so the request values win for channelCode, channelName,
     * goodsClass, memberCode and memberName.
     */
    private PmUserCouponDomain makeUserCoupon(PmUserBean pmUserBean, PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean, PmCdpPromotion pmCdpPromotion) {
        if (null == pmUserBean || null == pmPromotionInDomain || null == pmCheckBean) {
            return null;
        }
        // The base record is looked up in the cache under the tenant-specific key first.
        PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + pmUserBean.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain) {
            // Falls back to the same pbCode with the fixed tenant suffix shown; if both lookups
            // miss, no coupon is built.
            pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null == pmPromotionBaseDomain) {
            return null;
        }
        // A null sendtype is treated as 0.
        Integer sendtype = pmPromotionInDomain.getSendtype();
        if (null == sendtype) {
            sendtype = 0;
        }
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        try {
            BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
        } catch (Exception e) {
            logger.error(".makeUserCoupon.copy", e);
        }
        pmUserCouponDomain.setDiscType(pmPromotionInDomain.getDiscType());
        pmUserCouponDomain.setPbLogo(pmPromotionBaseDomain.getPbLogo());
        pmUserCouponDomain.setPbName(pmPromotionBaseDomain.getPbName());
        // A non-zero sendtype takes the amount supplied by the caller; sendtype 0 uses the
        // promotion's discount amount.
        if (sendtype != 0) {
            pmUserCouponDomain.setCouponAmount(pmUserBean.getAmonut());
        } else {
            pmUserCouponDomain.setCouponAmount(pmPromotionInDomain.getDiscAmount());
        }
        if (null == pmUserBean.getPmCheckBean()) {
            pmUserCouponDomain.setChannelCode(pmUserBean.getPmCheckBean().getChannelCode());
            pmUserCouponDomain.setChannelName(pmUserBean.getPmCheckBean().getChannelName());
        }
        pmUserCouponDomain.setPromotionDis(pmPromotionInDomain.getPromotionDis());
        pmUserCouponDomain.setPromotionDisstr(pmPromotionInDomain.getChannelCode());
        pmUserCouponDomain.setPbCode(pmPromotionInDomain.getPbCode());
        pmUserCouponDomain.setPromotionCode(pmPromotionInDomain.getPromotionCode());
        pmUserCouponDomain.setPromotionName(pmPromotionInDomain.getPromotionName());
        pmUserCouponDomain.setCouponBatch(pmPromotionInDomain.getCouponBatch());
        pmUserCouponDomain.setMemberCode(pmPromotionInDomain.getMemberCode());
        pmUserCouponDomain.setMemberName(pmPromotionInDomain.getMemberName());
        // The coupon number is always prefixed with "V", so it is never blank at this point.
        pmUserCouponDomain.setCouponNo("V" + MathUtil.generateShortCode(null, null));
//        cdp 项目由于有固定日期和浮动日期的两种处理方法， 因此需要对日期进行特殊处理

        Integer promotionValidType = pmCdpPromotion.getPromotionValidType();
        // Both values are whole-day counts kept as strings and parsed only on the floating-date
        // path.
        String receiveTakeStart = pmCdpPromotion.getReceiveTakeStart();
        String receiveTakeEnd = pmCdpPromotion.getReceiveTakeEnd();

        // One timestamp is shared by both date paths, so the computed start and end agree on
        // "now".
        Date date = new Date();
//            如果promotionValidType 等于 0： 固定日期 , 则需要取模板的开始日期， 截止日期
        if(promotionValidType == 0){
            pmUserCouponDomain.setCouponStart(pmPromotionInDomain.getPromotionBegintime());
            pmUserCouponDomain.setCouponType(0);
            pmUserCouponDomain.setCouponStart(pmPromotionInDomain.getPromotionBegintime());
            // getCouponOnceOdate is a number of minutes, e.g. 1440 makes the coupon expire 1440
            // minutes after it is issued, and couponType becomes 1 instead of 0.
            if(0 < pmPromotionInDomain.getCouponOnceOdate()){
//            如果优惠券模板设置了有效时长，则截止时间以领券时间个为准
                pmUserCouponDomain.setCouponEnd(DateUtils.addMinutes(date, pmPromotionInDomain.getCouponOnceOdate()));
                pmUserCouponDomain.setCouponType(1);
            }
            else {
                // Without a duration, the coupon ends when the promotion ends and keeps couponType
                // 0.
                pmUserCouponDomain.setCouponEnd(pmPromotionInDomain.getPromotionEndtime());
            }
        }else {

            // 如果promotionValidType 不等于 0： 宽泛日期，则需要根据当前日期和模板的整数天 相加，得到开始日期和截止日期
            pmUserCouponDomain.setCouponType(1);
            // The start offset is counted from issue time and the end offset from that start, e.g.
            // receiveTakeStart "1" and receiveTakeEnd "7" give start = now + 1 day and end = now +
            // 8 days; non-numeric strings make Integer.valueOf throw.
            Date date1 = DateUtils.addDays(date, Integer.valueOf(receiveTakeStart));
            pmUserCouponDomain.setCouponStart(date1);
            pmUserCouponDomain.setCouponEnd(DateUtils.addDays(date1, Integer.valueOf(receiveTakeEnd)));
        }

        pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
        pmUserCouponDomain.setGoodsClass(pmPromotionInDomain.getGoodsClass());

        // This lookup uses both tenant and promotion code, and a missing row makes the method
        // return null, which savePromotionUser turns into an exception.
        PmPromotion promotionByCode1 = pmPromotionMapper.getByCode(ImmutableMap.of("tenantCode", pmPromotionInDomain.getTenantCode(), "promotionCode", pmPromotionInDomain.getPromotionCode()));
        if (null == promotionByCode1) {
            logger.error(".makeUserCoupon.promotionByCode1", pmPromotionInDomain.getPromotionCode());
            return null;
        }

        pmUserCouponDomain.setPromotionRemark(promotionByCode1.getPromotionRemark());

        //判断优惠类型为区间系数优惠时给予金额
        if ("0003".equals(pmPromotionInDomain.getPbCode())) {
            // Loads the promotion again so that getPromotionReRelatedData can attach its discount
            // rows.
            PmPromotion promotionByCode = pmPromotionMapper.getByCode(ImmutableMap.of("tenantCode", pmPromotionInDomain.getTenantCode(), "promotionCode", pmPromotionInDomain.getPromotionCode()));
            if (null == promotionByCode) {
                return null;
            }
            getPromotionReRelatedData(promotionByCode);

            // Only the first discount row decides the amount, so this branch expects at least one
            // discount row.
            PmPromotionDiscount pmPromotionDiscount = promotionByCode.getPmPromotionDiscountList().get(0);
            Integer discSort = pmPromotionDiscount.getDiscSort();
            if (null == discSort || 0 == discSort) {
                pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
            } else if (1 == discSort) {
                // Both bounds are truncated to int before the draw.
                int min = pmPromotionDiscount.getDiscSnium().intValue();
                int max = pmPromotionDiscount.getDiscEnum().intValue();
                int randomAmount = 0;
                for (int i = 0; i < 10; i++) {
                    // Each draw is rounded to a whole number between min and max inclusive, e.g.
                    // min 5 and max 10 gives a value from 5 to 10.
                    randomAmount = (int) Math.round(Math.random() * (max - min) + min);
                }
                pmUserCouponDomain.setCouponAmount(new BigDecimal(randomAmount));
            } else if (2 == discSort) {
                // discSnium is read as a percentage of the contract money, e.g. 15 and a contract
                // of 200 give 0.15 × 200 = 30.
                BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                pmUserCouponDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
            }
        }
        pmUserCouponDomain.setRangeType(pmPromotionInDomain.getRangeType());
        pmUserCouponDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
        pmUserCouponDomain.setDiscName(pmPromotionInDomain.getDiscName());
        pmUserCouponDomain.setDiscStart(pmPromotionInDomain.getDiscStart());
        pmUserCouponDomain.setChannelCode(pmPromotionInDomain.getChannelCode());
        pmUserCouponDomain.setChannelName(pmPromotionInDomain.getChannelName());
        pmUserCouponDomain.setDiscEnd(pmPromotionInDomain.getDiscEnd());
        // Replaces the promotion's channel values set just above with the caller's.
        pmUserCouponDomain.setChannelCode(pmCheckBean.getChannelCode());
        pmUserCouponDomain.setChannelName(pmCheckBean.getChannelName());
        pmUserCouponDomain.setGoodsClass(pmUserBean.getGoodsClass());
        pmUserCouponDomain.setUsercouponOrgin(pmUserBean.getUsercouponOrgin());

        Integer targetType = pmPromotionInDomain.getTargetType();
        logger.info("打印targetType：{}", JsonUtil.buildNonDefaultBinder().toJson(targetType));
        // targetType is compared as an int, so it must be non-null; for type 2 without an origin,
        // the coupon is bound to the requesting user's member.
        if ((targetType == 2) && StringUtils.isBlank(pmUserBean.getUsercouponOrgin())) {
            pmUserCouponDomain.setMemberBcode(pmCheckBean.getUserBean().getMemberCode());
            pmUserCouponDomain.setMemberBname(pmCheckBean.getUserBean().getMemberName());
        }
        // With an origin set, the coupon is bound only when the user has a member code; if neither
        // branch applies, memberBcode keeps whatever the property copy gave it, and a blank value
        // skips the frequency limit.
        if (!StringUtils.isBlank(pmUserBean.getUsercouponOrgin()) && !StringUtils.isBlank(pmCheckBean.getUserBean().getMemberCode())) {
            pmUserCouponDomain.setMemberBcode(pmCheckBean.getUserBean().getMemberCode());
            pmUserCouponDomain.setMemberBname(pmCheckBean.getUserBean().getMemberName());
        }

        pmUserCouponDomain.setMemberName(pmCheckBean.getMemberName());
        pmUserCouponDomain.setMemberCode(pmCheckBean.getMemberCode());
        pmUserCouponDomain.setUserCode(pmCheckBean.getUserBean().getUserCode());
        pmUserCouponDomain.setUserName(pmCheckBean.getUserBean().getUserName());
        pmUserCouponDomain.setProappCode(pmCheckBean.getProappCode());
        // The tenant code comes from the check bean, and saveUserCoupon rejects a blank one.
        pmUserCouponDomain.setTenantCode(pmCheckBean.getTenantCode());
        return pmUserCouponDomain;
    }


    /**
     * Fills the promotion's child lists in place and leaves a list untouched when its mapper
     * returns null.
     */
    private void getPromotionReRelatedData(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return;
        }
        String tenantCode = pmPromotion.getTenantCode();
        String promotionCode = pmPromotion.getPromotionCode();
        // Every child query below is filtered by this promotion's promotionCode and tenantCode.
        Map<String, Object> paramMap = getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});

        List<PmPromotionTargetlist> query = pmPromotionTargetlistMapper.query(paramMap);
        if (null != query) {
            pmPromotion.setPmPromotionTargetList(query);
        }
        // Each range row also gets its own savg rows, which are queried by adding that row's
        // pprlCode to the shared map.
        List<PmPromotionRangelist> pmPromotionRangelists = pmPromotionRangelistMapper.query(paramMap);
        if (null != pmPromotionRangelists) {
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelists) {
                // paramMap is shared across all later queries, so the pprlCode and ppdCode keys
                // added in these loops stay in it for every query that follows; reordering these
                // blocks changes what each query receives.
                paramMap.put("pprlCode", pmPromotionRangelist.getPprlCode());
                List<PmPromotionSavg> pmpromotionSavgList = pmPromotionSavgMapper.query(paramMap);
                if (ListUtil.isNotEmpty(pmpromotionSavgList)) {
                    pmPromotionRangelist.setPmPromotionSavgList(pmpromotionSavgList);
                }
            }
            pmPromotion.setPmPromotionRangeList(pmPromotionRangelists);
        }
        List<PmPromotionTerminal> promotionTerminalList = pmPromotionTerminalMapper.query(paramMap);
        if (null != promotionTerminalList) {
            pmPromotion.setPmPromotionTerminalList(promotionTerminalList);
        }
        List<PmPromotionCondition> promotionConditionList = pmPromotionConditionMapper.query(paramMap);
        if (null != promotionConditionList) {
            pmPromotion.setPmPromotionConditionList(promotionConditionList);
        }

        // The discount rows are the ones makeUserCoupon reads for the range-coefficient amount.
        List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotionDiscountMapper.query(paramMap);
        logger.error("LzCdp.promotionDiscountResult" + pmPromotionDiscountList);
        if (null != pmPromotionDiscountList) {
            pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);

            List<PmPromotionDiscountlist> qdiscountlist = null;
            for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
                // Each discount row gets its own list, queried by adding that row's ppdCode to the
                // shared map.
                paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
                qdiscountlist = pmPromotionDiscountlistMapper.query(paramMap);
                logger.error("LzCdp.qdiscountlist== " + qdiscountlist);
                if (null != qdiscountlist)
                    pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist);
            }
        }

        // The member, dis and sup lists are attached the same way, each only when its query
        // returns a non-null list.
        List<PmPromotionMem> pmPromotionMemList = pmPromotionMemMapper.query(paramMap);
        if (null != pmPromotionMemList) {
            pmPromotion.setPmPromotionMemList(pmPromotionMemList);
        }
        List<PmPromotionDis> disQueryResult = pmPromotionDisMapper.query(paramMap);
        if (null != disQueryResult) {
            pmPromotion.setPmPromotionDisList(disQueryResult);
        }
        List<PmPromotionSup> supQueryResult = pmPromotionSupMapper.query(paramMap);
        if (null != supQueryResult) {
            pmPromotion.setPmPromotionSupList(supQueryResult);
        }
    }


}
