/*
 * Serves member-facing API calls for points, coupons, orders and footprints. Each public entry
 * point binds its JSON request string through strToDto, validates it, finds the member with
 * getUmUserinfos by mobile or member code, and then reads through the injected mappers or writes
 * through them and the internal router. Points changes are posted as a clearing record by
 * cdpModifyMemberPoints, which cdpPointsExchangeCoupon also calls to deduct points after it has
 * granted a coupon. Coupon grants from cdpGrantMemberCoupon and pointsExchangeCoupon both flow
 * into savePromotionUser, which builds the coupon with makeUserCoupon, updates the batch's sent
 * count, inserts the rows and raises a per-member claim counter kept in the DisUtil remote map.
 * Any rule violation surfaces as an ApiException that carries the message for the caller.
 */
package com.talvibex.laser.service.openapi.service.impl;

import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.openapi.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.openapi.core.convert.MemberConvert;
import com.talvibex.laser.service.openapi.core.enums.BrandEnum;
import com.talvibex.laser.service.openapi.core.enums.ChannelEnum;
import com.talvibex.laser.service.openapi.core.enums.PlatCodeEnum;
import com.talvibex.laser.service.openapi.dao.oc.OcContractGoodsMapper;
import com.talvibex.laser.service.openapi.dao.oc.OcContractMapper;
import com.talvibex.laser.service.openapi.dao.oc.OcRefundGoodsMapper;
import com.talvibex.laser.service.openapi.dao.oc.OcRefundMapper;
import com.talvibex.laser.service.openapi.dao.org.OrgDepartMapper;
import com.talvibex.laser.service.openapi.dao.pm.CdpPmPromotionMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionConditionMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionDisMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionDiscountMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionDiscountlistMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionInMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionMemMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionRangelistMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionSavgMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmPromotionSupMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionTargetlistMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionTerminalMapper;
import com.talvibex.laser.service.openapi.dao.pm.PmUserCouponMapper;
import com.talvibex.laser.service.pm.dao.PmUserUsecouponMapper;
import com.talvibex.laser.service.openapi.dao.point.UpmUpointsMapper;
import com.talvibex.laser.service.openapi.dao.um.UmUserinfoMapper;
import com.talvibex.laser.service.openapi.domain.CdpGrantMemberCouponDomain;
import com.talvibex.laser.service.openapi.domain.member.CustomerFootPrints;
import com.talvibex.laser.service.openapi.domain.member.QueryCustomerFootPrints;
import com.talvibex.laser.service.cdp.domain.PmCdpPromotion;
import com.talvibex.laser.service.cdp.domain.pm.PmCheckBean;
import com.talvibex.laser.service.cdp.domain.pm.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.cdp.domain.pm.PmUserBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.cdp.domain.pm.UserBean;
import com.talvibex.laser.service.openapi.domain.points.UpmUpointsOpDomain;
import com.talvibex.laser.service.openapi.dto.coupon.ConsumeMemberCouponDto;
import com.talvibex.laser.service.openapi.dto.coupon.GetMemberCouponsDto;
import com.talvibex.laser.service.openapi.dto.coupon.GrantMemberCouponDto;
import com.talvibex.laser.service.openapi.dto.coupon.MemberCouponDto;
import com.talvibex.laser.service.openapi.dto.coupon.PointsExchangeCouponDto;
import com.talvibex.laser.service.openapi.dto.order.CdpQueryMemberOrdersDto;
import com.talvibex.laser.service.openapi.dto.order.MemberOrdersDto;
import com.talvibex.laser.service.openapi.dto.points.MemberPointsDto;
import com.talvibex.laser.service.openapi.dto.points.ModifyMemberPointsDto;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.openapi.model.OcRefundGoods;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.openapi.model.PmCdpPromotionDisTemp;
import com.talvibex.laser.service.openapi.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.openapi.model.PmUserUsecoupon;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.openapi.service.MemberService;
import com.talvibex.laser.service.cdp.util.MathUtil;
import com.talvibex.laser.service.openapi.vo.CdpQueryMemberOrdersVo;
import com.talvibex.laser.service.openapi.vo.CouponInfoVo;
import com.talvibex.laser.service.openapi.vo.GoodsVo;
import com.talvibex.laser.service.openapi.vo.MemberCouponsVo;
import com.talvibex.laser.service.openapi.vo.MemberPointsVo;
import com.talvibex.laser.service.openapi.vo.MembrOcContractVo;
import com.talvibex.laser.service.openapi.vo.PointsExchangeCouponVo;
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
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class MemberServiceImpl extends BaseServiceImpl implements MemberService {

    /**
     * Points mapper: reads available and used balances by the internal userinfoCode, and counts or
     * creates the per-type points account row that cdpModifyMemberPoints needs before it posts a
     * change.
     */
    @Autowired
    private UpmUpointsMapper upmUpointsMapper;

    /**
     * Member mapper: besides member lookup, it resolves external shop codes to store and company
     * codes and serves the footprint count and page queries.
     */
    @Autowired
    private UmUserinfoMapper umUserinfoMapper;

    @Autowired
    private PmPromotionMapper pmPromotionMapper;

    @Autowired
    private PmUserCouponMapper pmUserCouponMapper;

    @Autowired
    private PmPromotionDiscountMapper pmPromotionDiscountMapper;

    @Autowired
    private PmPromotionInMapper pmPromotionInMapper;

    @Autowired
    private PmUserUsecouponMapper pmUserUsecouponMapper;

    @Autowired
    private PmPromotionDisMapper pmPromotionDisMapper;

    @Autowired
    private OcContractMapper ocContractMapper;

    @Autowired
    private OcContractGoodsMapper ocContractGoodsMapper;

    @Autowired
    private OcRefundGoodsMapper ocRefundGoodsMapper;

    @Autowired
    private OcRefundMapper ocRefundMapper;

    @Autowired
    private OrgDepartMapper orgDepartMapper;


    /**
     * Looked up by promotionId with the promotion's promotionOcode. The first template returned
     * decides, in savePromotionUser and makeUserCoupon, whether validity follows the promotion's
     * dates or a relative day offset.
     */
    @Autowired
    private CdpPmPromotionMapper cdpPmPromotionMapper;

    /**
     * From here through pmPromotionSupMapper, each mapper is read only by
     * getPromotionReRelatedData, which attaches their rows as child lists onto a PmPromotion.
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
    private PmPromotionDiscountlistMapper pmPromotionDiscountlistMapper;

    @Autowired
    private PmPromotionMemMapper pmPromotionMemMapper;

    @Autowired
    private PmPromotionSupMapper pmPromotionSupMapper;

    /**
     * 查询会员积分信息
     * @param resStream
     * @return
     */
    @Override
    public MemberPointsVo getMemberPoints(String resStream) {
        MemberPointsDto memberPointsDto = new MemberPointsDto();
        // strToDto returns a newly parsed instance. The empty DTO created above only supplies the
        // runtime class to bind to, so it must be non-null.
        memberPointsDto =strToDto(memberPointsDto,resStream);
        logger.info("打印参数日志："+"{}", JsonUtil.buildNonDefaultBinder().toJson(memberPointsDto));
        //参数校验
        if (Objects.isNull(memberPointsDto) || (StringUtils.isBlank(memberPointsDto.getMobile()) && StringUtils.isBlank(memberPointsDto.getMember_code()))) {
            throw new ApiException("必要参数为空");
        }
        //根据手机号或会员卡号查询用户
        List<UmUserinfo> query = getUmUserinfos(memberPointsDto.getMobile(), memberPointsDto.getMember_code());
        if (CollectionUtils.isEmpty(query)) {
            throw new ApiException("没有该会员");
        }
        // When several members match, the first row returned by the mapper is used.
        UmUserinfo umUserinfo = query.get(0);
        // The level and both points queries are keyed by the internal userinfoCode, not by the
        // member_code the caller sent.
        String userLevel = umUserinfoMapper.queryUserLevel(umUserinfo.getUserinfoCode());
        //可用积分
        MemberPointsVo vo = upmUpointsMapper.getMemberPoints(umUserinfo.getUserinfoCode());
        // A member with no points row is rejected instead of being reported with a zero balance.
        if (Objects.isNull(vo)) {
            throw new ApiException("该用户还未拥有积分!");
        }
        //已用积分
        MemberPointsVo vo1 = upmUpointsMapper.getMemberUsedPoints(umUserinfo.getUserinfoCode());
        vo.setUserLevel(userLevel);
        vo.setName(umUserinfo.getUserinfoCompname());
        vo.setConsume_used_points(vo1.getConsume_used_points());
        // The response's member_code is the external userinfoOcode, so callers get back the same
        // kind of code they may have sent.
        vo.setMember_code(umUserinfo.getUserinfoOcode());
        return vo;
    }

    /**
     * CDP积分操作接口
     * @param resStream
     * @return
     */
    @Override
    public String cdpModifyMemberPoints(String resStream) {
        ModifyMemberPointsDto dto = new ModifyMemberPointsDto();
        dto=strToDto(dto,resStream);
        logger.info("打印参数："+"{}", JsonUtil.buildNonDefaultBinder().toJson(dto));
        //参数校验
        if (Objects.isNull(dto) || (StringUtils.isBlank(dto.getMobile()) && StringUtils.isBlank(dto.getMember_code()))) {
            throw new ApiException("必要参数为空");
        }
        // DTO-level consistency rule defined on ModifyMemberPointsDto; on failure the whole
        // request is logged before the call is rejected.
        boolean checkData = dto.checkData();
        if (!checkData) {
            logger.info("checkData："+"{}", JsonUtil.buildNonDefaultBinder().toJson(dto));
            throw new ApiException("校验数据不合法");
        }
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("没有该会员");
        }
        //获取品牌
        BrandEnum brandEnum=null;
        // Only point sources 5 and 6 require a brand, and for them bunit must map through
        // BrandEnum.getByValue or the call fails. For every other source brandEnum stays null, and
        // the record falls back to the fixed code when the member mcode is set below.
        if (dto.getPoint_source() == 5 || dto.getPoint_source()==6) {
            String bunit = dto.getBunit();
             brandEnum = BrandEnum.getByValue(bunit);
            if(brandEnum==null){
                throw new ApiException("品牌不存在");
            }
        }
        //变动积分不能为0
        if (dto.getPoint_value().compareTo(new BigDecimal(0))==0) {
            throw new ApiException("积分不能为0");
        }
        //如果变动积分是减，那么可用积分不能小于0
        UmUserinfo umUserinfo = umUserinfos.get(0);
        MemberPointsVo memberPoints = upmUpointsMapper.getMemberPoints(umUserinfo.getUserinfoCode());
        // A member without a points row is treated as having a balance of "0", so only additions
        // can succeed for them.
        String consume_availd_points = Objects.nonNull(memberPoints) ? memberPoints.getConsume_availd_points() : "0";
        // Deductions must not drive the balance below zero. With a balance of 30, a change of -30
        // leaves 0 and passes, while -50 gives -20 and is rejected. Positive changes skip this
        // check.
        if (dto.getPoint_value().compareTo(new BigDecimal(0)) < 0) {
            if (new BigDecimal(consume_availd_points).add(dto.getPoint_value()).compareTo(new BigDecimal(0))<0) {
                throw new ApiException("积分不足");
            }
        }
        logger.info(umUserinfo.getUserinfoCode()+"="+dto.getPoint_type()+"=");
        //插入积分表,每种类型的积分一条
        Integer record = upmUpointsMapper.queryMemberPoints(umUserinfo.getUserinfoCode(),dto.getPoint_type()+"","20000210397487");
        if (record==null||record==0) {
            //插入积分表
            this.saveUpmUpoints(umUserinfo.getUserinfoCode(),dto.getPoint_type()+"","20000210397487");
        }
        // The clearing record describes one signed change as a direction plus an absolute amount,
        // together with the balance read before the change.
        UpmUpointsClear upmUpointsClear=new UpmUpointsClear();
        upmUpointsClear.setUpointsType(dto.getPoint_type()+"");//积分类型
        upmUpointsClear.setPointsRuleApi("upm.upointsClearBase.saveUpointsClear");
        upmUpointsClear.setUpointsOpType(dto.getPoint_source()+"");//积分来源
        upmUpointsClear.setUpointsOpType(dto.getPoint_source()+"");
        upmUpointsClear.setMemberCode(umUserinfo.getUserinfoCode());
        upmUpointsClear.setMemberName(umUserinfo.getUserinfoCompname());
        upmUpointsClear.setLevelUserqua("buy");
        upmUpointsClear.setNegative("1");
        upmUpointsClear.setUpointsClearRemark(dto.getRemark());
        //这里写死，所有会员共用的固定积分券ocode
        upmUpointsClear.setUpointsListExcode("20000210397487");
        upmUpointsClear.setUpointsClearOpcode(dto.getOrder_code());
        // Without an order code, the operation code falls back to the current epoch milliseconds
        // followed by "###".
        if (StringUtils.isBlank(dto.getOrder_code())) {
            upmUpointsClear.setUpointsClearOpcode(System.currentTimeMillis()+"###");
        }
        // Direction "0" marks an increase and "10" a decrease; zero never reaches this point
        // because it was rejected above.
        upmUpointsClear.setUpointsClearDirection(dto.getPoint_value().compareTo(new BigDecimal(0)) > 0 ? "0" : "10");
        // The balance string read before the change is stored as the operation mark.
        upmUpointsClear.setUpointsClearOpmark(consume_availd_points);
        // The stored amount is always positive: a change of -50 is stored as 50 with direction
        // "10", and a change of 50 as 50 with direction "0".
        upmUpointsClear.setUpointsClearNum(dto.getPoint_value().compareTo(new BigDecimal(0))>0?dto.getPoint_value():dto.getPoint_value().abs());
        upmUpointsClear.setGmtCreate(new Date());
        upmUpointsClear.setGmtModified(new Date());
        upmUpointsClear.setDataState(1);
        upmUpointsClear.setTenantCode("2022012800000001");
        // Uses the brand code when a brand was resolved for point sources 5 or 6, and otherwise
        // the same fixed code used for the account row.
        upmUpointsClear.setMemberMcode(brandEnum!=null? brandEnum.getCode():"20000210397487");//品牌
        logger.info("打印返回参数");
        // Posting goes through the internal router. A null result is taken as failure, and any
        // non-null result must be a String because it is cast and returned as the clearing code.
        Object clearCode = insertUpmUpointsClear(upmUpointsClear);
        logger.info("打印返回参数");
        if (clearCode == null) {
            throw new ApiException("操作失败");
        }
        return (String)clearCode;
    }

    /**
     * The current time in milliseconds, as a string, is passed as the first argument for the new
     * account row, followed by the member, the type and the fixed code.
     */
    private void saveUpmUpoints(String userinfoCode, String type, String memberMcode){
        upmUpointsMapper.saveUpmUpoints(System.currentTimeMillis()+"", userinfoCode,type,memberMcode);
    }

    /**
     * Serializes the clearing record with the normal binder under the key upmUpointsClearDomain
     * and invokes the points service by name. Whatever the router returns is passed back without
     * inspection.
     */
    public Object insertUpmUpointsClear(UpmUpointsClear clear) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(clear));
        Object departCode = getInternalRouter().inInvoke("upm.upointsClearBase.sendUpointsClear",pmap);
        return departCode;
    }

    /**
     * 获取会员优惠券信息
     * @param resStream
     * @return
     */
    @Override
    public CouponInfoVo cdpGetCouponInfo(String resStream) {
        MemberCouponDto dto = new MemberCouponDto();
        dto=strToDto(dto,resStream);
        logger.info("打印参数："+"{}", JsonUtil.buildNonDefaultBinder().toJson(dto));
        // At least one of coupon_code or coupon_batch_code is required.
        if (StringUtils.isBlank(dto.getCoupon_code()) && StringUtils.isBlank(dto.getCoupon_batch_code())) {
            throw new ApiException("必要参数为空");
        }
        // A coupon code takes priority. The batch code is used only when no coupon code is given,
        // and then only batch-level information is returned.
        if (StringUtils.isBlank(dto.getCoupon_code())) {
            return this.getPmPromotion(dto.getCoupon_batch_code());
        }
        return this.getUserCoupon(dto.getCoupon_code());
    }

    /**
     * Starts from the batch view built by getPmPromotion and overlays the data of one issued
     * coupon: its validity dates, its dataState as status, and, when it is bound to a member, that
     * member's external code and phone.
     */
    private CouponInfoVo getUserCoupon(String coupon_code) {
        List<PmUserCoupon> couponNo = pmUserCouponMapper.query(ImmutableMap.of("couponNo", coupon_code));
        if (CollectionUtils.isEmpty(couponNo)) {
            throw new ApiException("无用户优惠券");
        }
        PmUserCoupon pmUserCoupon = couponNo.get(0);
        logger.info("打印优惠券状态："+"{}", JsonUtil.buildNonDefaultBinder().toJson(pmUserCoupon));
        String memberBcode = pmUserCoupon.getMemberBcode();
        // The batch lookup runs before the member lookup, so a coupon whose batch is missing fails
        // with the batch error even if its member is also unknown.
        CouponInfoVo pmPromotion = getPmPromotion(pmUserCoupon.getCouponBatch());
        // Unbound coupons leave member_code and mobile unset in the result.
        if (StringUtils.isNotBlank(memberBcode)) {
            List<UmUserinfo> userinfoCode = umUserinfoMapper.query(ImmutableMap.of("userinfoCode", memberBcode));
            if (CollectionUtils.isEmpty(userinfoCode)) {
                throw new ApiException("用户不存在");
            }
            UmUserinfo umUserinfo = userinfoCode.get(0);
            pmPromotion.setMember_code(umUserinfo.getUserinfoOcode());
            pmPromotion.setMobile(umUserinfo.getUserinfoPhone());
        }
        pmPromotion.setStart_time(DateUtils.parseDate(pmUserCoupon.getCouponStart()));
        pmPromotion.setEnd_time(DateUtils.parseDate(pmUserCoupon.getCouponEnd()));
        pmPromotion.setCoupon_status(pmUserCoupon.getDataState());
        return pmPromotion;
    }


    /**
     * Shared binder for every entry point. A blank body and a body that binds to null both fail
     * with the same required-parameter message, so callers can rely on a non-null result. The
     * passed instance is used only for its runtime class and is replaced by the parsed one.
     */
    public <T> T  strToDto(T  t,String resStream){
        if (StringUtils.isBlank(resStream)) {
            throw new ApiException("必要参数为空");
        }
        t = (T ) JsonUtil.buildNonDefaultBinder().getJsonToObject(resStream, t.getClass());
        if (Objects.isNull(t)) {
            throw new ApiException("必要参数为空");
        }
        return t;
    }

    /**
     * 获取会员优惠券信息列表
     * @param resStream
     * @return
     */
    @Override
    public List<MemberCouponsVo> cdpGetMemberCoupons(String resStream) {
        GetMemberCouponsDto dto = new GetMemberCouponsDto();
        dto=strToDto(dto,resStream);
        logger.info("打印参数："+"{}", JsonUtil.buildNonDefaultBinder().toJson(dto));
        if (Objects.isNull(dto) || (StringUtils.isBlank(dto.getMobile()) && StringUtils.isBlank(dto.getMember_code()))) {
            throw new ApiException("必要参数为空");
        }
        if (StringUtils.isBlank(dto.getMember_code()) && StringUtils.isBlank(dto.getMobile())) {
            throw new ApiException("必要参数为空");
        }
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("该会员不存在");
        }
        UmUserinfo umUserinfo = umUserinfos.get(0);
        HashMap<String, Object> pmUserCouponMap = new HashMap<>();
        pmUserCouponMap.put("memberBcode",umUserinfo.getUserinfoCode());
        // coupon_status is passed straight through as the dataState filter, for example 0 for
        // unused coupons; how a null status is handled is left to the mapper query.
        pmUserCouponMap.put("dataState",dto.getCoupon_status());
        List<PmUserCoupon> userCouponList = pmUserCouponMapper.query(pmUserCouponMap);
        logger.info("打印查询的参数："+"{}", JsonUtil.buildNonDefaultBinder().toJson(userCouponList));
        if (CollectionUtils.isEmpty(userCouponList)) {
            return new ArrayList<>();
        }
        // Each converted coupon takes its remark from the discount name of its promotion, which
        // costs one getByCode query per coupon.
        List<MemberCouponsVo> list = MemberConvert.memberCouponsConvert(userCouponList);
        for (MemberCouponsVo vo:list){
            PmPromotionDiscount promotionCode = pmPromotionDiscountMapper.getByCode(ImmutableMap.of("promotionCode", vo.getPromotion_code()));
            vo.setRemark(promotionCode.getDiscName());
        }
        return list;
    }

    /**
     * CDP发放会员优惠券
     *
     * @param resStream
     * @return
     */
    @Override
    public CdpGrantMemberCouponDomain cdpGrantMemberCoupon(String resStream) {
        logger.info("打印请求参数日志：",JsonUtil.buildNonDefaultBinder().toJson(resStream));
        // Grants one coupon of an interface-issued batch to a member and returns the new coupon's
        // usercouponCode.
        GrantMemberCouponDto dto=new GrantMemberCouponDto();
        dto=strToDto(dto,resStream);
        if (StringUtils.isBlank(dto.getMember_code()) && StringUtils.isBlank(dto.getMobile())) {
            throw new ApiException("必要参数为空!");
        }
        if (StringUtils.isBlank(dto.getPlat_code()) || StringUtils.isBlank(dto.getCoupon_batch_code())) {
            throw new ApiException("必要参数为空!");
        }
        //枚举校验
        PlatCodeEnum platCodeEnum = PlatCodeEnum.getByName(dto.getPlat_code());
        if (Objects.isNull(platCodeEnum)) {
            throw new ApiException("不支持该平台，请输入支持的平台!");
        }
        //会员是否存在
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("该会员不存在!");
        }
        UmUserinfo umUserinfo = umUserinfos.get(0);
        HashMap<String, Object> pmPromotionMap = new HashMap<>();
        pmPromotionMap.put("couponBatch",dto.getCoupon_batch_code());
        // The batch is resolved by couponBatch, and only its first PmPromotionIn row is used for
        // every later check.
        List<PmPromotionIn> pmPromotionIns = pmPromotionInMapper.query(pmPromotionMap);
        logger.info(".cdpGrantMemberCoupon.pmPromotionIns:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmPromotionIns));
        if (CollectionUtils.isEmpty(pmPromotionIns)) {
            throw new ApiException("优惠券不存在!");
        }

        PmPromotionIn pmPromotionInDomain = pmPromotionIns.get(0);
        String promotionActurl = pmPromotionInDomain.getPromotionActurl();
        logger.info("PromotionActurl："+"{}",JsonUtil.buildNonDefaultBinder().toJson(promotionActurl));
        // Only batches whose promotionActurl is "2" may be granted through this interface.
        if (!promotionActurl.equals("2")) {//2接口发券
            throw new ApiException("该优惠券不是接口发券");
        }
        // 条件判断
        if (Objects.nonNull(pmPromotionInDomain) && pmPromotionInDomain.getCouponOnceNums() <= pmPromotionInDomain.getCouponOnceNumd()) {
            logger.error(".saveUsercoupon.couponOnceNumd", "已领完");
            throw new ApiException("优惠券已领完!");
        }

        // The request bean asks for one coupon with no explicit amount; makeUserCoupon then picks
        // the amount according to the batch's sendtype.
        PmUserBean pmUserBean=new PmUserBean();
        pmUserBean.setAmonut(null);
        pmUserBean.setNum(1);
        pmUserBean.setGoodsClass(pmPromotionInDomain.getGoodsClass());
        pmUserBean.setUsercouponOrgin(dto.getPlat_code());
        pmUserBean.setPromotionCode(pmPromotionInDomain.getPromotionCode());
        pmUserBean.setTenantCode(pmPromotionInDomain.getTenantCode());
        // The check bean carries the fixed proapp code and member code plus the tenant.
        // makeUserCoupon copies its memberCode onto the coupon after the promotion's own, so this
        // value wins.
        PmCheckBean pmCheckBean=new PmCheckBean();
        pmCheckBean.setProappCode("001");
        pmCheckBean.setTenantCode(pmPromotionInDomain.getTenantCode());
        pmCheckBean.setMemberCode("20000210397487");//品牌code
        UserBean userBean=new UserBean();
        // The UserBean is attached before its fields are set. Because the same object is
        // referenced, the values set afterwards are still seen by savePromotionUser.
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(umUserinfo.getUserinfoCode());
        userBean.setMemberName(umUserinfo.getUserinfoCompname());
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        pmUserBean.setPmCheckBean(pmCheckBean);

        logger.info("发送参数："+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
        CdpGrantMemberCouponDomain cdpGrantMemberCouponDomain=new CdpGrantMemberCouponDomain();
        // The returned code is the usercouponCode of the saved coupon, not its couponNo.
        cdpGrantMemberCouponDomain.setCoupon_code(this.savePromotionUser(pmUserBean));
        return cdpGrantMemberCouponDomain;
    }

    /**
     * 主动核销优惠券
     *
     * @param resStream
     * @return
     */
    @Override
    public String cdpConsumeMemberCoupon(String resStream) {
        // Consumes a coupon at a shop. It checks the member, the coupon code and optional
        // verification key, ownership, channel class, state and shop range, then marks the coupon
        // used and records the usage.
        ConsumeMemberCouponDto dto = new ConsumeMemberCouponDto();
        dto=strToDto(dto,resStream);
        //会员参数必须传其中一个
        if (StringUtils.isBlank(dto.getMember_code()) && StringUtils.isBlank(dto.getMobile())) {
            throw new ApiException("必要参数为空!");
        }
        //会员是否存在
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("该会员不存在!");
        }
        UmUserinfo umUserinfo = umUserinfos.get(0);
        if (StringUtils.isBlank(dto.getPlat_code()) ) {
            throw new ApiException("平台为空!");
        }
        String coupon_code = dto.getCoupon_code();
        if (StringUtils.isBlank(coupon_code)) {
            throw new ApiException("优惠券编码为空!");
        }
        // temp keeps the full input for the verification-key lookup, while coupon_code is cut at
        // the first '#' to get the coupon number. For example, "ABC#42" looks up coupon "ABC" and
        // checks key "ABC#42".
        String temp = coupon_code;
        if (coupon_code.contains("#")){
            coupon_code=coupon_code.substring(0,coupon_code.indexOf("#"));
        }
        logger.info("打印日志：{}"+coupon_code+" {}"+temp);
        //是否有该优惠券
        List<PmUserCoupon> couponNo = pmUserCouponMapper.query(ImmutableMap.of("couponNo", coupon_code));
        if (CollectionUtils.isEmpty(couponNo)) {
            throw new ApiException("券码错误!");
        }
        //验证验证码
        if (temp.contains("#")) {
            String isSuccess = DisUtil.get(temp);
            if (StringUtils.isBlank(isSuccess)) {
                throw new ApiException("优惠券验证码已过期");
            }
        }

        if (StringUtils.isBlank(dto.getShop_code()) ) {
            throw new ApiException("门店编码为空!");
        }
        //枚举校验
        PlatCodeEnum platCodeEnum = PlatCodeEnum.getByName(dto.getPlat_code());
        if (Objects.isNull(platCodeEnum)) {
            throw new ApiException("不支持该平台，请输入支持的平台!");
        }
        PmUserCoupon usercoupon = couponNo.get(0);
        HashMap<String, Object> pmPromotionMap2 = new HashMap<>();
        pmPromotionMap2.put("couponBatch",usercoupon.getCouponBatch());
        //优惠券是否属于该用户
        List<PmPromotionIn> pmPromotionIns = pmPromotionInMapper.query(pmPromotionMap2);
        if (CollectionUtils.isEmpty(pmPromotionIns)) {
            throw new ApiException("该用户无该优惠券!");
        }
        // Ownership rules depend on the batch's targetType. For type 2, the verification key is
        // mandatory and the coupon must already be bound to this member.
        PmPromotionIn pmPromotionIn = pmPromotionIns.get(0);
        Integer targetType = pmPromotionIn.getTargetType();
        if (targetType==2) {
            if (!temp.contains("#")) {
                throw new ApiException("该优惠券验证码不存在!");
            }
            String memberBcode = usercoupon.getMemberBcode();
            if (!StringUtils.isNotBlank(memberBcode)) {
                throw new ApiException("该优惠券暂无绑定用户，无法使用!");
            }
            if (!umUserinfo.getUserinfoCode().equals(memberBcode)) {
                throw new ApiException("该优惠券不属于该用户，无法使用!");
            }
        }else{
            // For other target types, a bound coupon still needs the '#' form and must belong to
            // the caller. An unbound coupon is bound to the caller here in memory, and
            // updateUserCouponDataState later passes that binding to the update together with the
            // used state.
            String memberBcode = usercoupon.getMemberBcode();
            if (StringUtils.isNotBlank(memberBcode)) {
                if (!temp.contains("#")) {
                    throw new ApiException("该优惠券不合法!");
                }
                if (!umUserinfo.getUserinfoCode().equals(memberBcode)) {
                    throw new ApiException("该优惠券不属于该用户，无法使用!");
                }
            }else{
                usercoupon.setMemberBcode(umUserinfo.getUserinfoCode());
            }
        }


        // Repeats the ownership test on the value after any binding, so the rule holds whichever
        // branch ran.
        String memberBcode = usercoupon.getMemberBcode();
        logger.info("打印当前拥有改券用户："+"{}",JsonUtil.buildNonDefaultBinder().toJson(memberBcode));
        //用户是否持有优惠券
        if (StringUtils.isNotBlank(memberBcode) && !umUserinfo.getUserinfoCode().equals(memberBcode)) {
            throw new ApiException("该优惠券不属于该用户，无法使用!");
        }

        // Coupons with no goods class, or with goods class "2", cannot be consumed here.
        if (StringUtils.isBlank(usercoupon.getGoodsClass())) {
            throw new ApiException("该优惠券不能在线下使用!");
        }
        if (usercoupon.getGoodsClass().equals("2")) {
            throw new ApiException("该优惠券不能在线下使用!");
        }
        // Only dataState 0 can be consumed: 1 is reported as used, 2 as expired, and any other
        // value as unusable.
        if (usercoupon.getDataState()==1) {
            throw new ApiException("优惠券已使用!");
        }
        if (usercoupon.getDataState()==2) {
            throw new ApiException("优惠券已过期!");
        }
        if (usercoupon.getDataState()!=0) {
            throw new ApiException("优惠券无法使用!");
        }

        //判断门店是否在范围
        String shop_code = dto.getShop_code();
        // shop_code is the external shop code. It must resolve to an internal store code, which is
        // later stored on the usage record, and to a company code, which is only checked for
        // presence.
        String storeCode = this.getStoreCode(dto.getShop_code());
        if (StringUtils.isBlank(storeCode)) {
            throw new ApiException("门店不存在!");
        }
        String companyCode = this.getCompanyCode(dto.getShop_code());
        if (StringUtils.isBlank(companyCode)) {
            throw new ApiException("门店所属品牌不存在!");
        }
        //获取该优惠券介质
        Integer promotionDis = usercoupon.getPromotionDis();
        if (promotionDis==0) {
            //更新优惠券状态
            this.updateUserCouponDataState(usercoupon);
            //添加优惠券使用记录
            this.addUserUseCoupon(usercoupon,dto,storeCode);
        }
        //门店只能部分使用
        else if(promotionDis==1){
            //promotionCode 优惠券主题Id 获取优惠券券可以在哪些门店使用
            ArrayList<String> issueRanges = this.getPromotionDisStore(usercoupon.getPromotionCode());
            if(!CollectionUtils.isEmpty(issueRanges)){
                // The match is exact string equality against the external shop code, not the
                // resolved store code, and blank entries are ignored.
                List<String> collect = issueRanges.stream().filter(l -> !StringUtils.isBlank(l) && l.equals(shop_code)).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(collect)){
                    logger.info("PmPromotionDis:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(issueRanges));
                    throw new ApiException("该门店不能使用该优惠券!");
                }
            }
            //更新优惠券状态
            this.updateUserCouponDataState(usercoupon);
            //添加优惠券使用记录
            this.addUserUseCoupon(usercoupon,dto,storeCode);
        }
        return "success";
    }

    /**
     * 用户积分兑换优惠券接口
     *
     * @param resStream
     * @return
     */
    @Override
    public PointsExchangeCouponVo cdpPointsExchangeCoupon(String resStream) {
        // Exchanges points for a coupon. It validates the member, points and batch, checks the
        // balance, grants the coupon through pointsExchangeCoupon, then deducts the points through
        // cdpModifyMemberPoints and reports the coupon number and the new balance.
        PointsExchangeCouponDto dto = new PointsExchangeCouponDto();
        dto=strToDto(dto,resStream);
        //会员参数必须传其中一个
        if (StringUtils.isBlank(dto.getMember_code()) && StringUtils.isBlank(dto.getMobile())) {
            throw new ApiException("必要参数为空!");
        }
        //会员是否存在
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("该会员不存在!");
        }
        UmUserinfo umUserinfo = umUserinfos.get(0);
        logger.info("umUserinfo:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfo));
        //平台
        if (StringUtils.isBlank(dto.getPlat_code()) ) {
            throw new ApiException("平台为空!");
        }
        //积分
        if (StringUtils.isBlank(dto.getPoints_value())) {
            throw new ApiException("积分为空!");
        }
        // Any minus sign makes the value invalid. The remaining text is parsed as a BigDecimal
        // when compared with the balance and again when negated for the deduction.
        if (dto.getPoints_value().contains("-")) {
            throw new ApiException("积分不合法!");
        }
        //优惠券批次Id
        List<PmPromotionIn> couponBatch = pmPromotionInMapper.query(ImmutableMap.of("couponBatch", dto.getCoupon_batch_code()));
        logger.info("PmPromotionIn:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(couponBatch));
        if (CollectionUtils.isEmpty(couponBatch)) {
            throw new ApiException("无该优惠券!");
        }
        PmPromotionIn pmPromotionIn = couponBatch.get(0);
        // The batch must be in dataState 1 and, as in cdpGrantMemberCoupon, be interface-issued
        // with promotionActurl "2".
        if (pmPromotionIn.getDataState()!=1) {
            throw new ApiException("优惠券不在进行中，无法兑换!");
        }
        String promotionActurl = pmPromotionIn.getPromotionActurl();
        if (!promotionActurl.equals("2")) {
            throw new ApiException("该优惠券不是接口发券");
        }
        // Exchange refuses goods class "2", the same value that cdpConsumeMemberCoupon refuses at
        // consumption.
        if (pmPromotionIn.getGoodsClass().equals("2")) {
            throw new ApiException("该优惠券不能在线下使用!");
        }
        //获取用户可用积分
        MemberPointsVo memberPoints = upmUpointsMapper.getMemberPoints(umUserinfo.getUserinfoCode());
        logger.info("memberPoints:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(memberPoints));
        if (Objects.isNull(memberPoints)) {
            throw new ApiException("该用户还未拥有积分!");
        }
        String point = memberPoints.getConsume_availd_points();
        // The balance string is compared numerically: a balance of 80 against a request of 100 is
        // refused, while 100 against 100 passes.
        if (new BigDecimal(point).compareTo(new BigDecimal(dto.getPoints_value()))<0 ){
            throw new ApiException("用户积分不足!");
        }
        //发放优惠券
        GrantMemberCouponDto couponDto = new GrantMemberCouponDto();
        couponDto.setCoupon_batch_code(dto.getCoupon_batch_code());
        couponDto.setMember_code(dto.getMember_code());
        couponDto.setMobile(dto.getMobile());
        couponDto.setPlat_code(dto.getPlat_code());
        // The coupon is granted before the points are deducted. pointsExchangeCoupon repeats the
        // member, platform and batch validation on its own.
        HtmlJsonReBean htmlJsonReBean = this.pointsExchangeCoupon(couponDto);
        if (!htmlJsonReBean.isSuccess()) {
            throw new ApiException("兑换优惠券失败!");
        }
        // The data object is the usercouponCode returned by savePromotionUser; it is resolved to
        // the public couponNo further down.
        String couponCode = (String) htmlJsonReBean.getDataObj();
        //减积分
        ModifyMemberPointsDto memberPointsDto = new ModifyMemberPointsDto();
        // Prefixing "-" turns the validated value into a deduction, so "100" becomes -100. The
        // minus-sign check above keeps this from forming "--100".
        memberPointsDto.setPoint_value(new BigDecimal("-"+dto.getPoints_value()));
        memberPointsDto.setMobile(dto.getMobile());
        memberPointsDto.setMember_code(dto.getMember_code());
        // The deduction is posted as point source 3 and type 1. Because source 3 is neither 5 nor
        // 6, no brand is needed.
        memberPointsDto.setPoint_source(3);
        memberPointsDto.setPoint_type(1);
        memberPointsDto.setRemark(dto.getRemark());
        // The DTO is serialized and sent through the full cdpModifyMemberPoints path, so its
        // validation, account-row creation and posting all apply again. The returned clearing code
        // is not used.
        cdpModifyMemberPoints(JsonUtil.buildNonDefaultBinder().toJson(memberPointsDto));
        PointsExchangeCouponVo vo=new PointsExchangeCouponVo();
        // The granted coupon is read back by usercouponCode so the response can carry the couponNo
        // the member will present.
        PmUserCoupon usercoupon_code = pmUserCouponMapper.getByCode(ImmutableMap.of("usercouponCode", couponCode));
        if (Objects.isNull(usercoupon_code)) {
            throw new ApiException("根据券码未查询到优惠券!");
        }
        vo.setCoupon_code(usercoupon_code.getCouponNo());
        //可用积分
        MemberPointsVo memberPoints1 = upmUpointsMapper.getMemberPoints(umUserinfo.getUserinfoCode());
        logger.info("可用积分memberPoints1："+"{}",JsonUtil.buildNonDefaultBinder().toJson(memberPoints1));
        vo.setConsume_availd_points(memberPoints1.getConsume_availd_points());
        return vo;
    }

    /**
     * 获取会员订单信息
     *
     * @param resStream
     * @return
     */
    @Override
    public List<MembrOcContractVo> cdpGetMemberOrders(String resStream) {
        // Collects orders of one kind for a member between start_date and end_date, then attaches
        // goods lines to each row.
        MemberOrdersDto dto = new MemberOrdersDto();
        dto=strToDto(dto,resStream);
        logger.info("cdpGetMemberOrders请求参数：", JsonUtil.buildNonDefaultBinder().toJson(dto));
        //会员参数必须传其中一个
        if (StringUtils.isBlank(dto.getMember_code()) && StringUtils.isBlank(dto.getMobile())) {
            throw new ApiException("必要参数为空!");
        }
        if (StringUtils.isBlank(dto.getEnd_date()) || StringUtils.isBlank(dto.getStart_date())) {
            throw new ApiException("时间不能为空!");
        }
        //会员是否存在
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("该会员不存在!");
        }
        UmUserinfo umUserinfo = umUserinfos.get(0);
        List<MembrOcContractVo> list = new ArrayList<MembrOcContractVo>();
        // order_type selects one query: null or 1 for sales orders, and 2, 3 and 4 for three
        // refund queries. Any other value leaves the list empty.
        if (dto.getOrder_type() == null || dto.getOrder_type() == 1) {
            //查询销售单
            List<MembrOcContractVo> ocContract = ocContractMapper.cdpGetMemberOrders(dto, umUserinfo.getUserinfoCode());
            logger.info("ocContract:"+"{}", JsonUtil.buildNonDefaultBinder().toJson(ocContract));
            list.addAll(ocContract);
        } else if (dto.getOrder_type() == 2) {
            //首次售后单
            List<MembrOcContractVo> ocRefund2 = ocContractMapper.cdpGetMemberRefundOrders(dto, umUserinfo.getUserinfoCode());
            logger.info("ocRefund2:"+"{}", JsonUtil.buildNonDefaultBinder().toJson(ocRefund2));
            list.addAll(ocRefund2);
        } else if (dto.getOrder_type() == 3) {
            //退货售后单
            List<MembrOcContractVo> ocRefund3 = ocContractMapper.cdpGetMemberRefundOrders2(dto, umUserinfo.getUserinfoCode());
            logger.info("ocRefund3:"+"{}", JsonUtil.buildNonDefaultBinder().toJson(ocRefund3));
            list.addAll(ocRefund3);
        } else if (dto.getOrder_type() == 4) {
            //服务售后单
            List<MembrOcContractVo> ocRefund4 = ocContractMapper.cdpGetMemberRefundOrders3(dto, umUserinfo.getUserinfoCode());
            logger.info("ocRefund4:"+"{}", JsonUtil.buildNonDefaultBinder().toJson(ocRefund4));
            list.addAll(ocRefund4);

        }

        if (!CollectionUtils.isEmpty(list)) {
            for (MembrOcContractVo membrOcContractVo:list) {
                // Rows whose order_type is the string "1" get goods from the contract goods table
                // via getRefundGoods; every other row gets refund goods and refund totals via
                // getOrderGoods.
                if (membrOcContractVo.getOrder_type().equals("1")) {
                    this.getRefundGoods(membrOcContractVo);
                }else{
                    this.getOrderGoods(membrOcContractVo);
                }

            }

        }
        logger.info("查询到的数据："+"{}",JsonUtil.buildNonDefaultBinder().toJson(list));
        return list;
    }

    /**
     * 获取会员足迹
     * @param resStream
     * @return
     */
    @Override
    public SupQueryResult<CustomerFootPrints> cdpQueryCustomerFootPrints(String resStream) {
        // Pages through a member's footprints; page_index is 1-based on input.
        if (resStream == null) {
            throw new ApiException("必要参数不能为空");
        }

        QueryCustomerFootPrints dto = new QueryCustomerFootPrints();
        dto=strToDto(dto,resStream);
        if (dto == null) {
            throw new ApiException("必要参数不能为空");
        }

        if (dto.getMember_code() == null || StringUtils.isBlank(dto.getMember_code().trim())) {
            throw new ApiException("会员卡号不能为空");
        }

        if (dto.getPage_index() == null) {
            throw new ApiException("当前页不能为空");
        }

        if (dto.getPage_size() == null) {
            throw new ApiException("每页数量不能为空");
        }

        // A bunit that names a ChannelEnum entry is replaced by its code. An unknown name is
        // passed through unchanged rather than rejected.
        if (StringUtils.isNotBlank(dto.getBunit())){
            //获取品牌
            ChannelEnum channelEnum = ChannelEnum.getByName(dto.getBunit());
            if (channelEnum != null){
                dto.setBunit(channelEnum.getCode());
            }
        }

        /*数据结果对象*/
        SupQueryResult<CustomerFootPrints> result = new SupQueryResult<>();
        // The count runs first, and the page query runs only when the count is non-zero, so an
        // empty result carries the total but no list.
        Integer count = umUserinfoMapper.queryFootprintCount(dto);
        if (count != null && count != 0) {
            // page_index is overwritten with the row offset: page 3 with page_size 20 becomes 40,
            // and page 1 becomes 0.
            dto.setPage_index(((dto.getPage_index() - 1) * dto.getPage_size()));
            List<CustomerFootPrints> list = umUserinfoMapper.queryFootprint(dto);
            result.setList(list);
        }
        result.setTotal(count);
        return result;
    }

    /**
     * CDP应用查询会员的订单
     * @param resStream
     * @return
     */
    @Override
    public List<CdpQueryMemberOrdersVo> cdpQueryMemberOrders(String resStream) {
        // Lists a member's orders by the member's external code, optionally limited to one brand.
        if (StringUtils.isBlank(resStream)) {
            throw new ApiException("请求参数为空");
        }
        //参数校验
        CdpQueryMemberOrdersDto cdpQueryMemberOrdersDto = new CdpQueryMemberOrdersDto();
        cdpQueryMemberOrdersDto=strToDto(cdpQueryMemberOrdersDto,resStream);
        if (Objects.isNull(cdpQueryMemberOrdersDto)) {
            throw new ApiException("请求参数为空");
        }
        // Unlike the footprint query, an unknown bunit here is rejected; a known one is replaced
        // by its brand code.
        if (StringUtils.isNotBlank(cdpQueryMemberOrdersDto.getBunit())) {
            BrandEnum brandEnum = BrandEnum.getByValue(cdpQueryMemberOrdersDto.getBunit());
            if (Objects.isNull(brandEnum)) {
                throw new ApiException("品牌不存在");
            }
            cdpQueryMemberOrdersDto.setBunit(brandEnum.getCode());
        }
        if (StringUtils.isBlank(cdpQueryMemberOrdersDto.getMember_code())) {
            throw new ApiException("必要参数为空");
        }
        // Only member_code is used to find the member. It is then replaced by the internal
        // userinfoCode, which is the value the order query receives.
        List<UmUserinfo> umUserinfos = getUmUserinfos(null, cdpQueryMemberOrdersDto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("用户不存在");
        }
        cdpQueryMemberOrdersDto.setMember_code(umUserinfos.get(0).getUserinfoCode());
        return ocContractMapper.getCdpQueryMemberOrders(cdpQueryMemberOrdersDto);
    }

    /**
     * Fills a row's goods list from the contract goods stored under its contact_bill; it is called
     * for rows with order_type "1".
     */
    private void getRefundGoods(MembrOcContractVo membrOcContractVo) {
        logger.info("获取订单商品开始:" + "{}", JsonUtil.buildNonDefaultBinder().toJson(membrOcContractVo));
        HashMap<String, Object> goodsMap = new HashMap<>();
        goodsMap.put("contractBillcode", membrOcContractVo.getContact_bill());
        List<OcContractGoods> query = ocContractGoodsMapper.query(goodsMap);
        List<GoodsVo> vos = new ArrayList<GoodsVo>();
        for (OcContractGoods ocContractGoods : query) {
            GoodsVo goodsVo = new GoodsVo();
            goodsVo.setGoods_name(ocContractGoods.getGoodsName());
            goodsVo.setGoods_sku(ocContractGoods.getSkuNo());
            goodsVo.setGoods_sku_name(ocContractGoods.getSkuName());
            goodsVo.setGoods_spu(ocContractGoods.getGoodsNo());
            goodsVo.setGoods_number(ocContractGoods.getGoodsNum());
            // Missing prices become "0". setScale(2) has no rounding mode, so stored prices must
            // need at most two decimals: 12.5 renders as "12.50", while 1.005 would throw
            // ArithmeticException.
            goodsVo.setGoods_pay_price(ocContractGoods.getContractGoodsPrice() != null ? ocContractGoods.getContractGoodsPrice().setScale(2).toString() : "0");
            goodsVo.setGoods_market_price(ocContractGoods.getPricesetNprice() != null ? ocContractGoods.getPricesetNprice().setScale(2).toString() : "0");
            goodsVo.setGoods_price(ocContractGoods.getPricesetMakeprice() != null ? ocContractGoods.getPricesetMakeprice().setScale(2).toString() : "0");
            goodsVo.setGoods_type(ocContractGoods.getGoodsType());
            vos.add(goodsVo);
        }
        membrOcContractVo.setGoodsList(vos);
        logger.info("获取订单商品结束:" + "{}", JsonUtil.buildNonDefaultBinder().toJson(membrOcContractVo));
    }

    /**
     * Fills a refund row's goods list from the refund goods under its aftermarket code. The same
     * map also loads the refund header, and only the first header is read.
     */
    private void getOrderGoods(MembrOcContractVo membrOcContractVo) {
        logger.info("获取退款商品开始:" + "{}", JsonUtil.buildNonDefaultBinder().toJson(membrOcContractVo));
        HashMap<String, Object> goodsMap = new HashMap<>();
        goodsMap.put("refundCode", membrOcContractVo.getContact_aftermarket_code());
        List<OcRefundGoods> query = ocRefundGoodsMapper.query(goodsMap);
        List<OcRefund> ocrefund = ocRefundMapper.query(goodsMap);
        OcRefund ocRefund = ocrefund.get(0);
        List<GoodsVo> vos = new ArrayList<GoodsVo>();
        for (OcRefundGoods ocRefundGoods : query) {
            GoodsVo goodsVo = new GoodsVo();
            goodsVo.setGoods_name(ocRefundGoods.getGoodsName());
            goodsVo.setGoods_sku(ocRefundGoods.getSkuNo());
            goodsVo.setGoods_sku_name(ocRefundGoods.getSkuName());
            goodsVo.setGoods_spu(ocRefundGoods.getGoodsNo());
            goodsVo.setGoods_number(ocRefundGoods.getGoodsNum());
            goodsVo.setGoods_pay_price(ocRefundGoods.getContractGoodsPrice() != null ? ocRefundGoods.getContractGoodsPrice().setScale(2).toString() : "0");
            goodsVo.setGoods_market_price(ocRefundGoods.getPricesetNprice() != null ? ocRefundGoods.getPricesetNprice().setScale(2).toString() : "0");
            goodsVo.setGoods_price(ocRefundGoods.getPricesetMakeprice() != null ? ocRefundGoods.getPricesetMakeprice().setScale(2).toString() : "0");
            goodsVo.setGoods_type(ocRefundGoods.getGoodsType());
            // The returned quantity and refund amount come from the header, so every goods line of
            // one refund carries the same two values.
            goodsVo.setGoods_return_number(ocRefund.getGoodsNum()+"");
            goodsVo.setAmt_refund(ocRefund.getRefundMoney() + "");
            vos.add(goodsVo);
        }
        membrOcContractVo.setGoodsList(vos);
        logger.info("获取退款商品结果:" + "{}", JsonUtil.buildNonDefaultBinder().toJson(membrOcContractVo));
    }

    private Object subMemberPoint(UmUserinfo umUserinfo, PmPromotionIn pmPromotionIn,String points_value,String couponCode){
        UpmUpointsOpDomain upmUpointsOpDomain = new UpmUpointsOpDomain();
        upmUpointsOpDomain.setMemberName(umUserinfo.getUserinfoCompname());
        upmUpointsOpDomain.setMemberCode(umUserinfo.getUserinfoCode());
        upmUpointsOpDomain.setLevelUserqua("buy");
        upmUpointsOpDomain.setMemberMcode(pmPromotionIn.getMemberCode());
        upmUpointsOpDomain.setUserCode(pmPromotionIn.getMemberCode());
        upmUpointsOpDomain.setTenantCode(umUserinfo.getTenantCode());
        upmUpointsOpDomain.setUpointsType("0");
        upmUpointsOpDomain.setUpointsOpType("0");
        upmUpointsOpDomain.setUpointsOpNum(new BigDecimal(points_value));
        upmUpointsOpDomain.setUpointsOpRemark(couponCode);
        if (StringUtils.isBlank(upmUpointsOpDomain.getGoodsClass())) {
            upmUpointsOpDomain.setGoodsClass("4");
        }
        Object result = this.saveUpointsOp(upmUpointsOpDomain);
        return result;
    }


    /**
     * Builds the usage record for one consumed coupon: amount 1, state 1, the coupon's identity
     * and validity, and the internal store code kept in userCode.
     */
    private void addUserUseCoupon(PmUserCoupon usercoupon,ConsumeMemberCouponDto dto,String storeCode) {
        PmUserUsecoupon pmUserUsecoupon = new PmUserUsecoupon();
        pmUserUsecoupon.setPbCode(usercoupon.getPbCode());
        pmUserUsecoupon.setPbName(usercoupon.getPbName());
        pmUserUsecoupon.setPromotionCode(usercoupon.getPromotionCode());
        pmUserUsecoupon.setPromotionName(usercoupon.getPromotionName());
        pmUserUsecoupon.setCouponBatch(usercoupon.getCouponBatch());
        pmUserUsecoupon.setCouponNo(usercoupon.getCouponNo());
        pmUserUsecoupon.setCouponUseamount(1);
        pmUserUsecoupon.setCouponStart(usercoupon.getCouponStart());
        pmUserUsecoupon.setCouponEnd(usercoupon.getCouponEnd());
        pmUserUsecoupon.setDataState(1);
        pmUserUsecoupon.setMemberCode(usercoupon.getMemberCode());
        pmUserUsecoupon.setMemberBcode(usercoupon.getMemberBcode());
        pmUserUsecoupon.setUserCode(storeCode);//存门店Id
        pmUserUsecoupon.setTenantCode(usercoupon.getTenantCode());//暂未设置storeName
        this.saveUserUseCoupon(pmUserUsecoupon);
    }

    /**
     * Serializes the usage record under pmUserUsecouponDomain and saves it through the internal
     * router; the router's result is returned unchecked.
     */
    public Object saveUserUseCoupon(PmUserUsecoupon pmUserUsecoupon) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("pmUserUsecouponDomain", JsonUtil.buildNormalBinder().toJson(pmUserUsecoupon));
        Object result = getInternalRouter().inInvoke("pm.PmUserUsecoupon.saveUserUsecoupon",pmap);
        return result;
    }

    /**
     * Returns the internal store code for an external shop code; callers treat a blank or null
     * result as an unknown shop.
     */
    public String getStoreCode(String storeOcode) {
        String userinfoCode = umUserinfoMapper.getStoreCodeByOcode(storeOcode);
        return userinfoCode;
    }


    /**
     * Returns the company code for an external shop code; cdpConsumeMemberCoupon only checks that
     * one exists.
     */
    public String getCompanyCode(String departOcode) {
        String companyCode = umUserinfoMapper.getCompanyCodeByOcode(departOcode);
        return companyCode;
    }

    /**
     * Sends state 1 together with memberBcode, so a binding made in memory by
     * cdpConsumeMemberCoupon goes to the update as well. ImmutableMap.of rejects null values, so
     * usercouponCode and memberBcode must both be set. On the consume path, memberBcode has been
     * checked non-blank or set to the caller's code.
     */
    private void updateUserCouponDataState(PmUserCoupon usercoupon) {
        pmUserCouponMapper.updateStateByCode(ImmutableMap.of(
                "usercouponCode",usercoupon.getUsercouponCode(),
                "dataState",1,
                "memberBcode",usercoupon.getMemberBcode()));
    }

    private Object saveUpointsOp(UpmUpointsOpDomain upmUpointsOpDomain){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("upmUpointsOpDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsOpDomain));
        Object result = getInternalRouter().inInvoke("upm.upointsOp.saveUpointsOp",pmap);
        return result;
    }

    public Object insertUserCoupon(PmUserBean bean) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("pmUserBean", JsonUtil.buildNormalBinder().toJson(bean));
        Object result = getInternalRouter().inInvoke("zyCdp.pmPromotion.savePromotionUser",pmap);
        return result;
    }

    /**
     * Builds the batch-level coupon view from the first promotion with this couponBatch, enriched
     * by getPromotionReRelatedData and the derived shop list.
     */
    private CouponInfoVo getPmPromotion(String coupon_batch_code) {
        HashMap<String, Object> pm = new HashMap<>();
        pm.put("couponBatch",coupon_batch_code);
        List<PmPromotion> query = pmPromotionMapper.query(pm);
        if (CollectionUtils.isEmpty(query)) {
            throw new ApiException("优惠券不存在");
        }
        PmPromotion pmPromotion = query.get(0);
        CouponInfoVo couponInfoVo = new CouponInfoVo();
        couponInfoVo.setCoupon_batch_name(pmPromotion.getPromotionName());
        couponInfoVo.setCoupon_batch_code(pmPromotion.getCouponBatch());
        // Batch status is 1 only when dataState is 1, and 0 otherwise; allow_give is 1 only for
        // sendtype 5.
        couponInfoVo.setCoupon_bnatch_status(pmPromotion.getDataState()==1?1:0);
        couponInfoVo.setBatch_end_time(DateUtils.parseDate(pmPromotion.getPromotionEndtime()));
        couponInfoVo.setBatch_start_time(DateUtils.parseDate(pmPromotion.getPromotionBegintime()));
        couponInfoVo.setAllow_give(pmPromotion.getSendtype() == 5 ? 1 : 0);
        couponInfoVo.setAllow_overlying(pmPromotion.getSharetype());
        // The overlay limit is read from employeeName only when sharetype is non-zero. A blank
        // value or the literal text "null" becomes an empty string.
        if (pmPromotion.getSharetype() != 0) {
            couponInfoVo.setAllow_overlying_limit(StringUtils.isNotBlank(pmPromotion.getEmployeeName()) && !pmPromotion.getEmployeeName().equals("null") ? pmPromotion.getEmployeeName() : "");
        }
        couponInfoVo.setIssue_number(pmPromotion.getCouponOnceNums());
        couponInfoVo.setDraw_number(pmPromotion.getPromotionFrequency());
        couponInfoVo.setUse_number(1);
        // pbCode maps to coupon_type as "0005" to 3, "0003" to 1 and "0004" to 2; any other code
        // leaves it null.
        couponInfoVo.setCoupon_type(pmPromotion.getPbCode().equals("0005") ? 3 : (pmPromotion.getPbCode().equals("0003") ? 1 : (pmPromotion.getPbCode().equals("0004") ? 2 : null)));
        couponInfoVo.setCondition_type(pmPromotion.getPromotionFsort() + "");
        // Must run before the range, target and discount lists are read below, because this call
        // is what fills them on pmPromotion.
        this.getPromotionReRelatedData(pmPromotion);
        couponInfoVo.setIssue_channel(pmPromotion.getGoodsClass());
        List<PmPromotionRangelist> pmPromotionRangeList = pmPromotion.getPmPromotionRangeList();
        if (!CollectionUtils.isEmpty(pmPromotionRangeList)) {
            // Range codes are joined with commas; for example, codes A and B give "A,B".
            List<String> collect = pmPromotionRangeList.stream().map(pm1 -> pm1.getRangeCode()).collect(Collectors.toList());
            couponInfoVo.setIssue_goods(String.join(",", collect));
        }
        List<PmPromotionTargetlist>  pmPromotionTargetList=pmPromotion.getPmPromotionTargetList();
        if (!CollectionUtils.isEmpty(pmPromotionTargetList)) {
            List<String> collect = pmPromotionTargetList.stream().map(pm1 -> pm1.getTargetCode()).collect(Collectors.toList());
        }
        // Only the first discount row is used. The condition value is discStart when discEnd is -1
        // and discEnd otherwise: discEnd -1 with discStart 100 gives "100.00", and discEnd 200
        // gives "200.00".
        if (!CollectionUtils.isEmpty(pmPromotion.getPmPromotionDiscountList())) {
            PmPromotionDiscount pmPromotionDiscount = pmPromotion.getPmPromotionDiscountList().get(0);
            couponInfoVo.setCoupon_value(pmPromotionDiscount.getDiscAmount().setScale(2).doubleValue());
            couponInfoVo.setCondition_value(pmPromotionDiscount.getDiscEnd().compareTo(new BigDecimal("-1")) == 0 ? pmPromotionDiscount.getDiscStart().setScale(2).toString() : pmPromotionDiscount.getDiscEnd().setScale(2).toString());
        }
        couponInfoVo.setIssue_rule(pmPromotion.getGoodsClass());
        // Issue ranges are the shop codes derived from the distribution rows, joined with commas,
        // and are left unset when none are found.
        ArrayList<String> issueRanges = this.getPromotionDisStore(pmPromotion.getPromotionCode());
        if (!CollectionUtils.isEmpty(issueRanges)) {
            couponInfoVo.setIssue_ranges(String.join(",", issueRanges));
        }
        return couponInfoVo;
    }

    /**
     * Expands the promotion's distribution rows into shop codes. Channel types 1, 2 and 3 are
     * treated alike and expanded to the stores found through getFictitiousBrand, type 4 adds its
     * channel code directly, and other types are skipped. Duplicates are kept.
     */
    private ArrayList<String> getPromotionDisStore(String promotionCode) {
        ArrayList<String> issueRanges = new ArrayList<>();
        List<PmCdpPromotionDisTemp> list = pmPromotionMapper.qeuryCdpPromotionTemp(promotionCode);
        if (!CollectionUtils.isEmpty(list)) {
            for (PmCdpPromotionDisTemp pmCdpPromotionDisTemp : list) {
                if (pmCdpPromotionDisTemp.getChannelType() == 1) {
                    List<String> topDepart = this.getFictitiousBrand(pmCdpPromotionDisTemp.getChannelCode(),"门店");
                    issueRanges.addAll(topDepart);
                }

                if (pmCdpPromotionDisTemp.getChannelType() == 2) {
                    List<String> midDepart = this.getFictitiousBrand(pmCdpPromotionDisTemp.getChannelCode(),"门店");
                    issueRanges.addAll(midDepart);
                }

                if (pmCdpPromotionDisTemp.getChannelType() == 3) {
                    List<String> midDepart = this.getFictitiousBrand(pmCdpPromotionDisTemp.getChannelCode(),"门店");
                    issueRanges.addAll(midDepart);
                }
                if (pmCdpPromotionDisTemp.getChannelType() == 4) {
                    issueRanges.add(pmCdpPromotionDisTemp.getChannelCode());
                }
            }
        }
        return issueRanges;
    }

    /**
     * Resolves a channel code to a brand and returns the stores listed under the brand's storeName
     * for the given type. A missing brand or a blank storeName yields an empty list.
     */
    private List<String> getFictitiousBrand(String channelCode,String brandType) {
        UmBrand umBrand = orgDepartMapper.getFictitiousBrand(channelCode);
        if (Objects.isNull(umBrand) || StringUtils.isBlank(umBrand.getStoreName())) {
            return new ArrayList<>();
        }
        List<String> storeList = orgDepartMapper.getFictitiousStore(umBrand.getStoreName(),brandType);
        return storeList;
    }


    private List<String> getMidDepart(String channelCode) {
        List<OrgDepart> query = orgDepartMapper.query(ImmutableMap.of("departOcode", channelCode));
        if (!CollectionUtils.isEmpty(query)) {
            List<OrgDepart> collect = query.stream().parallel().filter(q -> !q.getDepartPcode().equals("-1")).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(collect)) {
                return collect.stream().map(c -> c.getDepartOcode()).collect(Collectors.toList());
            }
        }
        return new ArrayList<>();
    }

    private List<String> getTopDepart(String channelCode) {
        List<OrgDepart> query = orgDepartMapper.query(ImmutableMap.of("companyCode", channelCode));
        if (!CollectionUtils.isEmpty(query)) {
            List<OrgDepart> collect = query.stream().parallel().filter(q -> !q.getDepartPcode().equals("-1")).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(collect)) {
                return collect.stream().map(c -> c.getDepartOcode()).collect(Collectors.toList());
            }
        }
        return new ArrayList<>();
    }



    /**
     * Looks up members by exact match (fuzzy false) on whichever of phone and external code are
     * non-blank. With both blank, only the fuzzy flag is sent; every caller here first requires at
     * least one of them.
     */
    private List<UmUserinfo> getUmUserinfos(String memberPhone, String userinfoOcode) {
        HashMap<String, Object> umUserinfoMap = new HashMap<>();
        umUserinfoMap.put("fuzzy", false);
        if(!StringUtils.isBlank(memberPhone)){
            umUserinfoMap.put("userinfoPhone",memberPhone);
        }
        if(!StringUtils.isBlank(userinfoOcode)){
            umUserinfoMap.put("userinfoOcode", userinfoOcode);
        }
        logger.info("打印入参："+"{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoMap));
        List<UmUserinfo> query = umUserinfoMapper.query(umUserinfoMap);
        return query;
    }



    /**
     * Coupon grant used by cdpPointsExchangeCoupon. It shares the checks and request bean of
     * cdpGrantMemberCoupon but leaves the promotionActurl test to its caller, sets no member code
     * on the check bean, and wraps the new usercouponCode in an HtmlJsonReBean.
     */
    public HtmlJsonReBean pointsExchangeCoupon(GrantMemberCouponDto dto) {
        if (StringUtils.isBlank(dto.getMember_code()) && StringUtils.isBlank(dto.getMobile())) {
            throw new ApiException("必要参数为空!");
        }
        if (StringUtils.isBlank(dto.getPlat_code()) || StringUtils.isBlank(dto.getCoupon_batch_code())) {
            throw new ApiException("必要参数为空!");
        }

        //枚举校验
        PlatCodeEnum platCodeEnum = PlatCodeEnum.getByName(dto.getPlat_code());
        if (Objects.isNull(platCodeEnum)) {
            throw new ApiException("不支持该平台，请输入支持的平台!");
        }
        //会员是否存在
        List<UmUserinfo> umUserinfos = getUmUserinfos(dto.getMobile(), dto.getMember_code());
        if (CollectionUtils.isEmpty(umUserinfos)) {
            throw new ApiException("该会员不存在!");
        }
        UmUserinfo umUserinfo = umUserinfos.get(0);

        HashMap<String, Object> pmPromotionMap = new HashMap<>();
        pmPromotionMap.put("couponBatch",dto.getCoupon_batch_code());
        List<PmPromotionIn> pmPromotionIns = pmPromotionInMapper.query(pmPromotionMap);
        logger.info(".cdpGrantMemberCoupon.pmPromotionIns:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmPromotionIns));
        if (CollectionUtils.isEmpty(pmPromotionIns)) {
            throw new ApiException("优惠券审核未通过!");
        }
        PmPromotionIn pmPromotionInDomain = pmPromotionIns.get(0);
        String promotionActurl = pmPromotionInDomain.getPromotionActurl();
        logger.info("PromotionActurl："+"{}",JsonUtil.buildNonDefaultBinder().toJson(promotionActurl));
        // 条件判断
        if (Objects.nonNull(pmPromotionInDomain) && pmPromotionInDomain.getCouponOnceNums() < pmPromotionInDomain.getCouponOnceNumd()) {
            logger.error(".saveUsercoupon.couponOnceNumd", "已领完");
            throw new ApiException("优惠券已领完!");
        }

        PmUserBean pmUserBean=new PmUserBean();
        pmUserBean.setAmonut(null);
        pmUserBean.setNum(1);
        pmUserBean.setGoodsClass(pmPromotionInDomain.getGoodsClass());
        pmUserBean.setUsercouponOrgin(dto.getPlat_code());
        pmUserBean.setPromotionCode(pmPromotionInDomain.getPromotionCode());
        pmUserBean.setTenantCode(pmPromotionInDomain.getTenantCode());
        PmCheckBean pmCheckBean=new PmCheckBean();
        pmCheckBean.setProappCode("001");
        pmCheckBean.setTenantCode(pmPromotionInDomain.getTenantCode());
        UserBean userBean=new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(umUserinfo.getUserinfoCode());
        userBean.setMemberName(umUserinfo.getUserinfoCompname());
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        pmUserBean.setPmCheckBean(pmCheckBean);

        logger.info("发送参数："+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
        return new HtmlJsonReBean(this.savePromotionUser(pmUserBean));
    }

    /**
     * Issues num coupons for one member. It loads the promotion, enforces its template's receive
     * window and the per-member claim limit, updates the sent count and saves the coupons. It
     * returns null rather than throwing when the bean, its check bean or its user bean is missing.
     */
    public String savePromotionUser(PmUserBean pmUserBean) {
        logger.info("打印参数："+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
        if (null == pmUserBean || null == pmUserBean.getPmCheckBean() || null == pmUserBean.getPmCheckBean().getUserBean()) {
            return null;
        }
        // 使用缓存里数据
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", pmUserBean.getPromotionCode() + "-" + pmUserBean.getTenantCode(), PmPromotionInDomain.class);
        if (null == pmPromotionInDomain) {
            PmPromotionIn promotionInByCode = pmPromotionInMapper.getByCode(ImmutableMap.of("tenantCode", pmUserBean.getTenantCode(), "promotionInCode", pmUserBean.getPromotionInCode()));

            if (null == promotionInByCode || 1 != promotionInByCode.getDataState()) {
                logger.error(".savePromotionUser.param", JsonUtil.buildNonDefaultBinder().toJson(pmUserBean));
                throw new ApiException(".savePromotionUser.pmPromotion", "已结束");
            }
            pmPromotionInDomain = new PmPromotionInDomain();
            // A failed copy is only logged, so processing continues with whatever properties were
            // copied.
            try {
                BeanUtils.copyAllPropertys(pmPromotionInDomain, promotionInByCode);
            } catch (Exception e) {
                logger.error(".savePromotionUser.copy", e);
            }
        }
        //优惠主题Id
        String promotionOcode = pmPromotionInDomain.getPromotionOcode();
        //优惠券模板ID查询优惠券模板
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("promotionId",promotionOcode);
        // The template is found by the promotion's promotionOcode, and the first one decides
        // validity handling here and in makeUserCoupon.
        List<PmCdpPromotion> pmCdpPromotions = cdpPmPromotionMapper.queryCdpPromotionTemplate(hashMap);
        if (CollectionUtils.isEmpty(pmCdpPromotions)) {
            logger.info("模板不存在："+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmCdpPromotions));
            throw new ApiException(".savePromotionUser.pmCdpPromotion", "模板不存在");
        }
        PmCdpPromotion pmCdpPromotion = pmCdpPromotions.get(0);
        Integer promotionValidType = pmCdpPromotion.getPromotionValidType();
        // For validity type 0, the current time must lie in the receive window. A null bound is
        // open, so a missing start or end is not enforced. Other types skip this check.
        if (promotionValidType==0) {
            //时间判断
            long nowTime = System.currentTimeMillis();
            // 领取开始时间
            if (null != pmPromotionInDomain.getReceiveStart()
                    && nowTime < pmPromotionInDomain.getReceiveStart().getTime()) {
                throw new ApiException(".savePromotionUser.ReceiveStart", "领取优惠券未开始");
            }
            // 领取结束时间
            if (null != pmPromotionInDomain.getReceiveEnd()
                    && nowTime > pmPromotionInDomain.getReceiveEnd().getTime()) {
                throw new ApiException(".savePromotionUser.ReceiveEnd", "领取优惠券已经结束");
            }
        }

        PmCheckBean pmCheckBean = pmUserBean.getPmCheckBean();
        // 优惠券
        PmUserCouponDomain pmUserCouponDomain = makeUserCoupon(pmUserBean, pmPromotionInDomain, pmCheckBean,pmCdpPromotion);

        if (null == pmUserCouponDomain) {
            throw new ApiException(".savePromotionUser.pmUserCouponDomain");
        }
        logger.info("pmUserCouponDomain:"+"{}",JsonUtil.buildNonDefaultBinder().toJson(pmUserCouponDomain));
        Integer promotionFrequency = pmPromotionInDomain.getPromotionFrequency();
        // A non-zero promotionFrequency caps coupons per member. The counter lives in the remote
        // map keyed promotionCode-tenantCode, with the member as field. With a limit of 2, a
        // counter of "2" is refused, and a blank counter counts as none.
        if (null != promotionFrequency && 0 != promotionFrequency) {
            String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
            if (StringUtils.isNotBlank(num) && Integer.valueOf(num) >= promotionFrequency) {
                throw new ApiException(".savePromotionUser.pmPromotionCoupon", "已到领取上限");
            }
        }
        int num = pmUserBean.getNum();
        // updateSendNum is called with num as couponOnceNumd before any coupon row is inserted;
        // both callers here pass num 1.
        pmPromotionMapper.updateSendNum(ImmutableMap.of("tenantCode", pmUserBean.getTenantCode(), "promotionCode", pmUserBean.getPromotionCode(), "couponOnceNumd", num));
        List<PmUserCouponDomain> pmUserCouponDomainList = new ArrayList<>();
        // Each coupon is a property copy of the same domain built once above, so all copies share
        // the couponNo set in makeUserCoupon.
        for (int i = 0; i < num; i++) {
            PmUserCouponDomain batchPmUserCouponDomain = new PmUserCouponDomain();
            try {
                BeanUtils.copyAllPropertys(batchPmUserCouponDomain, pmUserCouponDomain);
            } catch (Exception e) {
                logger.error(".savePromotionUser.e", e);
            }
            pmUserCouponDomainList.add(batchPmUserCouponDomain);
        }
        return this.saveUserCouponBatch(pmUserCouponDomainList);
    }

    /**
     * Saves each coupon in order and returns the usercouponCode of the last one, or null for a
     * null or empty list.
     */
    public String saveUserCouponBatch(List<PmUserCouponDomain> pmUserCouponDomainList) throws ApiException {
        if (null == pmUserCouponDomainList || pmUserCouponDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (PmUserCouponDomain pmUserCouponDomain : pmUserCouponDomainList) {
            code = this.saveUserCoupon(pmUserCouponDomain);
        }
        return code;
    }

    /**
     * Creates, inserts and counts one coupon; the per-member claim counter is raised only after
     * the insert succeeds.
     */
    public String saveUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException {
        if (null == pmUserCouponDomain) {
            return null;
        }
        // 创建对象
        PmUserCoupon pmUserCoupon = createPmUserCoupon(pmUserCouponDomain);
        if (null == pmUserCoupon) {
            throw new ApiException(".saveUserCoupon.pmUserCoupon");
        }
        // 保存数据
        this.saveUserCouponModel(pmUserCoupon);
        // Uses the same key and field as the limit check in savePromotionUser: a blank counter
        // becomes "0" and then "1", and "2" becomes "3".
        String num = DisUtil.getRemotMap(pmUserCouponDomain.getPromotionCode() + "-" + pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode());
        if (StringUtils.isBlank(num)) {
            num = "0";
        }
        num = String.valueOf(Integer.valueOf(num) + 1);
        DisUtil.setMap(pmUserCouponDomain.getPromotionCode() + "-" + pmUserCouponDomain.getTenantCode(), pmUserCouponDomain.getMemberBcode(), num);
        return pmUserCoupon.getUsercouponCode();
    }





    /**
     * Wraps any insert failure in ApiException, so callers see a single exception type.
     */
    private void saveUserCouponModel(PmUserCoupon pmUserCoupon) throws ApiException {
        if (null == pmUserCoupon) {
            return;
        }
        try {
            pmUserCouponMapper.insert(pmUserCoupon);
        } catch (Exception e) {
            throw new ApiException(".saveUserCouponModel.ex", e);
        }
    }

    /**
     * Returns an empty message when the domain is valid; the only rule checked is a non-blank
     * tenant code.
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
     * Validates the domain, copies it onto a new PmUserCoupon and fills defaults. A failed copy
     * gives null, which setUserCouponDefault skips and saveUserCoupon then rejects.
     */
    private PmUserCoupon createPmUserCoupon(PmUserCouponDomain pmUserCouponDomain) {
        String msg = checkUserCoupon(pmUserCouponDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(".saveUserCoupon.checkUserCoupon", msg);
        }
        PmUserCoupon pmUserCoupon = makeUserCoupon(pmUserCouponDomain, null);
        setUserCouponDefault(pmUserCoupon);
        return pmUserCoupon;
    }




    /**
     * Copies all properties of the domain onto the given model, creating one when null. Any copy
     * exception is logged and turned into null.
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
            return pmUserCoupon;
        } catch (Exception e) {
            logger.error(".makeUserCoupon", e);
            return null;
        }
    }

    /**
     * Sets an unset state to 0, the only state cdpConsumeMemberCoupon accepts, keeps an existing
     * creation time and always refreshes the modified time. Codes are generated through getNo only
     * when blank, so the couponNo from makeUserCoupon is kept.
     */
    private void setUserCouponDefault(PmUserCoupon pmUserCoupon) {
        if (null == pmUserCoupon) {
            return;
        }
        if (null == pmUserCoupon.getDataState()) {
            pmUserCoupon.setDataState(0);
        }
        Date date = this.getSysDate();

        if (null == pmUserCoupon.getGmtCreate()) {
            pmUserCoupon.setGmtCreate(date);
        }
        pmUserCoupon.setGmtModified(date);
        if (StringUtils.isBlank(pmUserCoupon.getUsercouponCode())) {
            pmUserCoupon.setUsercouponCode(this.getNo(null, "PmUserCoupon", "usercouponCode", pmUserCoupon.getTenantCode()));
        }
        if (StringUtils.isBlank(pmUserCoupon.getCouponNo())) {
            pmUserCoupon.setCouponNo(this.getNo(null, "PmUserCoupon", "couponNo", pmUserCoupon.getTenantCode()));
        }
    }

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            logger.error(".getSysDate", e);
        }
        return null;
    }

    /**
     * Builds the coupon domain from the promotion, the promotion base, the template and the
     * request beans. Later setters win over earlier ones, so the order of the assignments below
     * decides which source each field comes from.
     */
    private PmUserCouponDomain makeUserCoupon(PmUserBean pmUserBean, PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean,PmCdpPromotion pmCdpPromotion) {
        if (null == pmUserBean || null == pmPromotionInDomain || null == pmCheckBean) {
            return null;
        }
        // PmPromotionBaseDomain
        PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + pmUserBean.getTenantCode(),
                PmPromotionBaseDomain.class);

        // The promotion base comes from the "pm-promotion-base" cache under pbCode plus tenant,
        // falling back to the same pbCode under a fixed tenant key. With neither present, no
        // coupon can be built.
        if (null == pmPromotionBaseDomain) {
            pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pmPromotionInDomain.getPbCode() + "-" + "00000000", PmPromotionBaseDomain.class);
        }
        if (null == pmPromotionBaseDomain) {
            return null;
        }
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
        // A non-zero sendtype takes the amount from the request bean, which the callers here leave
        // null; otherwise the promotion's discount amount is used.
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

        /*优惠券的一些属性的设置*/
        pmUserCouponDomain.setMemberName(pmPromotionInDomain.getMemberName());
        // The coupon number is "V" followed by a generated short code; setUserCouponDefault keeps
        // it because it is non-blank.
        pmUserCouponDomain.setCouponNo("V" + MathUtil.generateShortCode(null, null));
        //优惠券失效时间
        Integer promotionValidType = pmCdpPromotion.getPromotionValidType();
        String receiveTakeStart = pmCdpPromotion.getReceiveTakeStart();
        String receiveTakeEnd = pmCdpPromotion.getReceiveTakeEnd();
        Date date = new Date();
        // Validity type 0 starts at the promotion's begin time. A positive couponOnceOdate gives
        // an end that many minutes from now and sets coupon type 1; for example, 1440 ends one day
        // after issue. Otherwise the promotion end time is used with type 0.
        if (promotionValidType==0) {
            pmUserCouponDomain.setCouponStart(pmPromotionInDomain.getPromotionBegintime());
            pmUserCouponDomain.setCouponType(0);
            pmUserCouponDomain.setCouponStart(pmPromotionInDomain.getPromotionBegintime());
            if (0 < pmPromotionInDomain.getCouponOnceOdate()) {
                pmUserCouponDomain.setCouponEnd(DateUtils.addMinutes(date, pmPromotionInDomain.getCouponOnceOdate()));
                pmUserCouponDomain.setCouponType(1);
            } else {
                pmUserCouponDomain.setCouponEnd(pmPromotionInDomain.getPromotionEndtime());
            }
        }else{
            pmUserCouponDomain.setCouponType(1);
            Date date1 = DateUtils.addDays(date, Integer.valueOf(receiveTakeStart));
            pmUserCouponDomain.setCouponStart(date1);
            pmUserCouponDomain.setCouponEnd(DateUtils.addDays(date1,Integer.valueOf(receiveTakeEnd)));
        }
        pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount());
        pmUserCouponDomain.setGoodsClass(pmPromotionInDomain.getGoodsClass());
        // 优惠券设置
        PmPromotion promotionByCode1 = pmPromotionMapper.getByCode(ImmutableMap.of("tenantCode", pmPromotionInDomain.getTenantCode(),
                "promotionCode", pmPromotionInDomain.getPromotionCode()));
        // The promotion row is needed for its remark; without it, no coupon is built.
        if (null == promotionByCode1) {
            logger.error(".makeUserCoupon.promotionByCode1", pmPromotionInDomain.getPromotionCode());
            return null;
        }

        pmUserCouponDomain.setPromotionRemark(promotionByCode1.getPromotionRemark()); // 优惠券介绍
        // Only pbCode "0003" reloads the promotion with related data to pick the amount from its
        // first discount row, which must therefore exist.
        if ("0003".equals(pmPromotionInDomain.getPbCode())) {
            PmPromotion promotionByCode = pmPromotionMapper.getByCode(ImmutableMap.of("tenantCode", pmPromotionInDomain.getTenantCode(),
                    "promotionCode", pmPromotionInDomain.getPromotionCode()));
            if (null == promotionByCode) {
                return null;
            }
            this.getPromotionReRelatedData(promotionByCode);
            PmPromotionDiscount pmPromotionDiscount = promotionByCode.getPmPromotionDiscountList().get(0);
            Integer discSort = pmPromotionDiscount.getDiscSort(); // 是否折扣类型‘1直接折扣 2.百分比折扣
            // discSort null or 0 keeps the promotion's discount amount as discAmount.
            if (null == discSort || 0 == discSort) {
                pmUserCouponDomain.setDiscAmount(pmPromotionInDomain.getDiscAmount()); // 折扣金额
            } else {
                if (1 == discSort) {// 直接折扣
                    // For discSort 1, the amount is a random whole number from discSnium to
                    // discEnum, both truncated to int, with Math.round keeping it in range; with
                    // min 5 and max 10 it lies between 5 and 10.
                    int min = pmPromotionDiscount.getDiscSnium().intValue();
                    int max = pmPromotionDiscount.getDiscEnum().intValue();
                    int a = 0;
                    for (int i = 0; i < 10; i++) {
                        a = (int) Math.round(Math.random() * (max - min) + min);
                    }
                    pmUserCouponDomain.setCouponAmount(new BigDecimal(a));
                } else if (2 == discSort) { // 百分比折扣
                    // For discSort 2, discSnium is a percentage of the check bean's contract
                    // money: 15 gives 0.15, and 0.15 times 200 gives 30.
                    BigDecimal discAmount = pmPromotionDiscount.getDiscSnium().divide(new BigDecimal(100));
                    pmUserCouponDomain.setCouponAmount(discAmount.multiply(pmCheckBean.getContractMoney()));
                }
            }
        }
        // 范围类型
        pmUserCouponDomain.setRangeType(pmPromotionInDomain.getRangeType());
        pmUserCouponDomain.setPromotionOrgin(pmPromotionInDomain.getPromotionOrgin());
        pmUserCouponDomain.setDiscName(pmPromotionInDomain.getDiscName());
        pmUserCouponDomain.setDiscStart(pmPromotionInDomain.getDiscStart());
        pmUserCouponDomain.setChannelCode(pmPromotionInDomain.getChannelCode());
        pmUserCouponDomain.setChannelName(pmPromotionInDomain.getChannelName());
        pmUserCouponDomain.setDiscEnd(pmPromotionInDomain.getDiscEnd());
        // The channel fields set from the promotion just above are overwritten here by the check
        // bean's values.
        pmUserCouponDomain.setChannelCode(pmCheckBean.getChannelCode());
        pmUserCouponDomain.setChannelName(pmCheckBean.getChannelName());
        // Goods class and origin come from the request bean, replacing the promotion's goods class
        // set earlier.
        pmUserCouponDomain.setGoodsClass(pmUserBean.getGoodsClass());
        pmUserCouponDomain.setUsercouponOrgin(pmUserBean.getUsercouponOrgin());
        // The owning member comes from the user bean, while memberCode and memberName are
        // overwritten by the check bean. As a result, the fixed member code set in
        // cdpGrantMemberCoupon replaces the promotion's.
        pmUserCouponDomain.setMemberBcode(pmCheckBean.getUserBean().getMemberCode());
        pmUserCouponDomain.setMemberBname(pmCheckBean.getUserBean().getMemberName());
        pmUserCouponDomain.setMemberName(pmCheckBean.getMemberName());
        pmUserCouponDomain.setMemberCode(pmCheckBean.getMemberCode());
        pmUserCouponDomain.setUserCode(pmCheckBean.getUserBean().getUserCode());
        pmUserCouponDomain.setUserName(pmCheckBean.getUserBean().getUserName());
        pmUserCouponDomain.setProappCode(pmCheckBean.getProappCode());
        pmUserCouponDomain.setTenantCode(pmCheckBean.getTenantCode());
        return pmUserCouponDomain;
    }

    /**
     * Loads the promotion's related rows by promotionCode and tenantCode and attaches each
     * non-null result to pmPromotion. A null result leaves the existing list untouched, while an
     * empty one replaces it.
     */
    private void getPromotionReRelatedData(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return;
        }
        // 优惠券获取主题关联信息
        String tenantCode = pmPromotion.getTenantCode();
        String promotionCode = pmPromotion.getPromotionCode();

        // One parameter map is shared by every query below and is extended along the way, so each
        // later query also receives the keys added by earlier loops.
        Map<String, Object> paramMap = this.getQueryParamMap("promotionCode,tenantCode", new Object[]{promotionCode, tenantCode});
        List<PmPromotionTargetlist> query = pmPromotionTargetlistMapper.query(paramMap);
        if (null != query) {
            pmPromotion.setPmPromotionTargetList(query);
        }

        // 优惠主题范围
        List<PmPromotionRangelist> pmPromotionRangelists = pmPromotionRangelistMapper.query(paramMap);
        if (null != pmPromotionRangelists) {
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelists) {
                // Adds this range's pprlCode to find its savg rows. The key stays in the map after
                // the loop, so the terminal, condition and later queries see the last range's
                // pprlCode too.
                paramMap.put("pprlCode", pmPromotionRangelist.getPprlCode());
                List<PmPromotionSavg> pmpromotionSavgList = pmPromotionSavgMapper.query(paramMap);
                // Savg rows are attached only when the list is non-empty.
                if (ListUtil.isNotEmpty(pmpromotionSavgList)) {
                    pmPromotionRangelist.setPmPromotionSavgList(pmpromotionSavgList);
                }
            }
            pmPromotion.setPmPromotionRangeList(pmPromotionRangelists);
        }
        // 渠道
        List<PmPromotionTerminal> promotionTerminalList = pmPromotionTerminalMapper.query(paramMap);
        if (null != promotionTerminalList) {
            pmPromotion.setPmPromotionTerminalList(promotionTerminalList);
        }
        // 条件
        List<PmPromotionCondition> promotionConditionList = pmPromotionConditionMapper.query(paramMap);
        if (null != promotionConditionList) {
            pmPromotion.setPmPromotionConditionList(promotionConditionList);
        }

        // 折扣信息
        List<PmPromotionDiscount> pmPromotionDiscountList = pmPromotionDiscountMapper.query(paramMap);
        logger.error(".promotionDiscountResult" + pmPromotionDiscountList);
        if (null != pmPromotionDiscountList) {
            pmPromotion.setPmPromotionDiscountList(pmPromotionDiscountList);
            List<PmPromotionDiscountlist> qdiscountlist = null;
            for (PmPromotionDiscount pmPromotionDiscount : pmPromotionDiscountList) {
                // Each discount's ppdCode is added in the same way to load its discount lines, and
                // it remains in the map for the member group, distribution and supplier queries.
                paramMap.put("ppdCode", pmPromotionDiscount.getPpdCode());
                qdiscountlist = pmPromotionDiscountlistMapper.query(paramMap);
                logger.error(".qdiscountlist== " + qdiscountlist);
                if (null != qdiscountlist) {
                    pmPromotionDiscount.setPmPromotionDiscountlistList(qdiscountlist);
                }
            }
        }

        // 用户组
        List<PmPromotionMem> pmPromotionMemList = pmPromotionMemMapper.query(paramMap);
        if (null != pmPromotionMemList) {
            pmPromotion.setPmPromotionMemList(pmPromotionMemList);
        }

        // 渠道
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
