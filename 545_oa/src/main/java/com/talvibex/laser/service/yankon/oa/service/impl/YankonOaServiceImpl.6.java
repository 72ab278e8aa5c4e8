package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionReDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionTargetlist;
import com.talvibex.laser.service.yankon.oa.domain.UmAddressDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ReceAddressDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ReceInfoDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.PmPromotionCondition;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.api.AppPromotionRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.AppPromotionResponse;
import com.talvibex.laser.service.yankon.oa.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    @Override
    public HtmlJsonReBean appReceAddress(String param) throws Exception {
        logger.info(SYS_CODE + ".appReceAddress.param", param);
        if(StringUtils.isBlank(param)){
            logger.error("参数为空");
            return  ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        ReceAddressDomain toObj = JsonUtil.buildNonDefaultBinder().getJsonToObject(param, ReceAddressDomain.class);
        if(null == toObj){
            logger.error(SYS_CODE + ".appReceAddress.toObj.null", "toObj null");
            return  ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        //查询用户信息
        QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = getUserInfo(toObj.getOrgCode(),toObj.getChannelCode(),toObj.getCustCode());
        // getUserInfo returns null both for a blank custCode and for no match, so both cases end
        // here.
        if(null == userinfoDomainQueryResult || ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
            logger.error(SYS_CODE + ".appReceAddress.getUserInfo", "getUserInfo is null");
            return  ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", toObj.getCustCode());
        }
        // Only the first matching user is used, even when the query returns several.
        UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
        //调用服务保存收货地址
        List<ReceInfoDomain> receInfoDomainList = toObj.getReceInfo();
        // A null or empty receive-info list saves nothing, but still returns the user code and
        // company address.
        if (receInfoDomainList != null && receInfoDomainList.size() > 0) {
            for (ReceInfoDomain receInfoDomain : receInfoDomainList) {
                // Every address is saved as non-default. The save result is only logged, so a
                // failed save does not change the response.
                saveAddress(umUserinfoDomain.getUserinfoCode(), umUserinfoDomain.getUserinfoCompname(),receInfoDomain.getReceAddress(), receInfoDomain.getConPerson(),receInfoDomain.getRecePhone(), false);

            }
        }
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("user",umUserinfoDomain.getUserinfoOcode());
        returnMap.put("address",umUserinfoDomain.getCompanyAddress());
        return ChargeUtils.makeSuccessHtmlJson(ConvertUtil.valueOf(returnMap));
    }


    /**
     * 查询用户信息
     * @param userinfoOcode
     * @return
     */
    public QueryResult<UmUserinfoDomain> getUserInfo(String orgCode,String channelCode,String userinfoOcode){
        // A blank user code skips the query. Callers receive null, the same as when no user
        // matches.
        if (StringUtils.isBlank(userinfoOcode)) {
            logger.error(SYS_CODE + ".getUserInfo.param", userinfoOcode);
            return null;
        }
        Map<String,Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoOcode",userinfoOcode);
        userQueryMap.put("departCode",orgCode);
        userQueryMap.put("userinfoChannelcode", channelCode);
        userQueryMap.put("tenantCode","568457092274532359");
        Map<String, Object> userMap = new HashMap<>();
        // The criteria go in as one JSON string under "map". The non-null binder leaves out a null
        // orgCode or channelCode, so those fields are not used to filter.
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage",userMap,UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".getUserInfo.queryMap",JsonUtil.buildNormalBinder().toJson(userQueryMap));
        if(EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())){
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        return userReuslt;
    }


    public void saveAddress(String userCode, String userName, String addressDetail, String addressMember, String addressPhone, boolean dFlag) {
        UmAddressDomain addressDomain = new UmAddressDomain();
        addressDomain.setUserCode(userCode);
        addressDomain.setUserName(userName);
        addressDomain.setTenantCode("568457092274532359");
        addressDomain.setAddressDetail(addressDetail);
        addressDomain.setAddressMember(addressMember);
        addressDomain.setAddressPhone(addressPhone);
        // Address attribute "2" is used for every address built in this class. The default flag is
        // stored as "1" or "0".
        addressDomain.setAddressAttribute("2");
        addressDomain.setAddressDefault(dFlag ? "1" : "0");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("umAddressDomain", JsonUtil.buildNonNullBinder().toJson(addressDomain));
        logger.info(SYS_CODE + ".saveAddress.param:" + JsonUtil.buildNormalBinder().toJson(addressDomain));
        String resData = internalInvoke("um.address.saveAddress", userMap);
        logger.info(SYS_CODE + ".saveAddress.result:", JsonUtil.buildNormalBinder().toJson(resData));
    }

    /**
     * Builds the same address object as saveAddress but does not save it.
     */
    public UmAddressDomain encapsulateAddress(String userCode, String userinfoCompname, String addressDetail, String addressMember, String addressPhone, boolean dFlag) {
        UmAddressDomain addressDomain = new UmAddressDomain();
        addressDomain.setUserCode(userCode);
        addressDomain.setUserName(userinfoCompname);
        addressDomain.setTenantCode("568457092274532359");
        addressDomain.setAddressDetail(addressDetail);
        addressDomain.setAddressMember(addressMember);
        addressDomain.setAddressPhone(addressPhone);
        addressDomain.setAddressAttribute("2");
        addressDomain.setAddressDefault(dFlag ? "1" : "0");
        return addressDomain;
    }


    /**
     * 推送促销信息到三方
     *
     * @param promotionDomain
     * @return
     */
    @Override
    public HtmlJsonReBean appPromotion(PmPromotionDomain promotionDomain,Map<String, Object> map) throws Exception {
        logger.info(SYS_CODE + ".appPromotion.param", JsonUtil.buildNormalBinder().toJson(promotionDomain));
        if (null == promotionDomain || StringUtils.isBlank(promotionDomain.getPromotionCode())) {
            logger.error(SYS_CODE + ".appPromotion.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        AppPromotionRequest appPromotionRequest = new AppPromotionRequest();
        // The request is only sent after assembly returns a non-blank value.
        String assStr = assAppPromotionRequest(appPromotionRequest, promotionDomain,map);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".appPromotion.assAppPromotionRequest.null:", "请求参数组装失败");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "请求参数组装失败", null);
        }
        AppPromotionResponse execute = httpFormfacade.execute(appPromotionRequest);
        logger.info(SYS_CODE + ".appPromotion.execute:", "" + JsonUtil.buildNormalBinder().toJson(execute));
        // A null response and a response that is not successful both map to the same error result.
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".appPromotion.execute.", "三方返回失败" + JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "三方返回失败", null);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * 封装AppPromotionRequest
     *
     * @param appPromotionRequest
     * @param pmPromotionDomain
     */
    private String assAppPromotionRequest(AppPromotionRequest appPromotionRequest, PmPromotionDomain pmPromotionDomain,Map<String, Object> map) {
        logger.info(SYS_CODE + ".appPromotion.assAppPromotionRequest.param", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
        if (null == appPromotionRequest || null == pmPromotionDomain) {
            logger.error(SYS_CODE + ".appPromotion.assAppPromotionRequest.param.null", "param is null");
            return null;
        }
        // The stored promotion is loaded by code, because the condition and target lists are read
        // from it and not from the incoming domain. If it is not found, assembly stops with null.
        PmPromotionReDomain pmPromotion = getPmPromotionByCode(pmPromotionDomain.getPromotionCode());
        if (null == pmPromotion) {
            logger.error(SYS_CODE + ".appPromotion.assAppPromotionRequest.pmPromotion.null", "pmPromotion is null");
            return null;
        }
        appPromotionRequest.setRequestName(pmPromotionDomain.getPromotionName());
        appPromotionRequest.setOperationCode("appPromotion");
        appPromotionRequest.setWorkCode(pmPromotionDomain.getUserCode());
        // For pbCode "0022" the outgoing promotion code is the coupon batch code; every other
        // pbCode sends the promotion code itself.
        if (pmPromotionDomain.getPbCode().equals("0022")){
            appPromotionRequest.setPromotionCode(pmPromotionDomain.getCouponBatchCode());
        }else {
            appPromotionRequest.setPromotionCode(pmPromotionDomain.getPromotionCode());
        }

        appPromotionRequest.setPromotionName(pmPromotionDomain.getPromotionName());
        appPromotionRequest.setStartTime(DateUtil.getDateString(pmPromotionDomain.getPromotionBegintime(), "yyyy-MM-dd HH:mm:ss"));
        appPromotionRequest.setEndTime(DateUtil.getDateString(pmPromotionDomain.getPromotionEndtime(), "yyyy-MM-dd HH:mm:ss"));
        appPromotionRequest.setOrgCode(pmPromotionDomain.getUserName());
        appPromotionRequest.setChannelCode(pmPromotionDomain.getPromotionAucode());
        String discountStr = "";
        //---------------------------goodsInfo---------------------------
        List<AppPromotionRequest.GoodsInfo> goodsInfoList = new ArrayList<AppPromotionRequest.GoodsInfo>();
        // For pbCode "0022" the goods come from the promotions found by coupon batch code, not
        // from the incoming range list. getPbCode() must not be null, or equals() throws here and
        // at the earlier check.
        if(!pmPromotionDomain.getPbCode().equals("0022")){
            for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()) {
                getGoodsInfo(pmPromotionRangelistDomain, 11, goodsInfoList, pmPromotionRangelistDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                getGoodsInfo(pmPromotionRangelistDomain, 12, goodsInfoList, pmPromotionRangelistDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                getGoodsInfo(pmPromotionRangelistDomain, 13, goodsInfoList, pmPromotionRangelistDomain.getPartRebate(),pmPromotionDomain.getPbCode());
            }
        }else {
            try {
                // Waits five seconds before querying by coupon batch code. An interrupt during the
                // wait is swallowed, and the query still runs.
                Thread.sleep(5000);
            }catch (Exception e){
            }
            Map<String, Object> queryPmMap = new HashMap<>();
            queryPmMap.put("tenantCode","568457092274532359");
            queryPmMap.put("couponBatchCode",pmPromotionDomain.getCouponBatchCode());
            queryPmMap.put("list",pmPromotionDomain.getCouponBatchCode());
            Map<String, Object> sendPmMap = new HashMap<>();
            sendPmMap.put("map",JsonUtil.buildNormalBinder().toJson(queryPmMap));
            QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage",sendPmMap,PmPromotionReDomain.class);
            logger.info(SYS_CODE + ".appPromotion.assAppPromotionRequest.pmPromotionDomainQueryResult", JsonUtil.buildNormalBinder().toJson(pmPromotionDomainQueryResult));
            // An empty or missing query result leaves goodsInfoList empty, and the request is
            // still built and reported as "success".
            if(!EmptyUtil.isEmpty(pmPromotionDomainQueryResult) && ListUtil.isNotEmpty(pmPromotionDomainQueryResult.getList())){
                for (PmPromotionReDomain pmPromotionReDomain : pmPromotionDomainQueryResult.getList()) {
                    if(ListUtil.isNotEmpty(pmPromotionReDomain.getPmPromotionRangeList())){
                        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionReDomain.getPmPromotionRangeList()) {
                            getGoodsInfo(pmPromotionRangelistDomain, 11, goodsInfoList, pmPromotionReDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                            getGoodsInfo(pmPromotionRangelistDomain, 12, goodsInfoList, pmPromotionReDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                            getGoodsInfo(pmPromotionRangelistDomain, 13, goodsInfoList, pmPromotionReDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                        }
                    }
                }
            }
        }


        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionDiscountList())) {
            //--------------------------promotionRule--------------------------
            for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDomain.getPmPromotionDiscountList()) {
                // Each discount name is followed by ";", e.g. names A and B give "A;B;". The
                // trailing ";" is kept in the rule text.
                discountStr += pmPromotionDiscountDomain.getDiscName() + ";";
            }
            // Reads the first range entry without an emptiness check, so an empty or null range
            // list throws here when discounts are present.
            String pprlOpurl = pmPromotionDomain.getPmPromotionRangeList().get(0).getPprlOpurl();

            if (pmPromotionDomain.getPbCode().equals("0001")) {
                // Only the first discount entry's detail list is scanned for gift goods; entries
                // after the first add nothing here.
                if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList())) {
                    for (PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain : pmPromotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList()) {
                        getMzGoodsInfo(pmPromotionDiscountlistDomain, 11, goodsInfoList, 0,pprlOpurl);
                        getMzGoodsInfo(pmPromotionDiscountlistDomain, 12, goodsInfoList, 0,pprlOpurl);
                        getMzGoodsInfo(pmPromotionDiscountlistDomain, 13, goodsInfoList, 0,pprlOpurl);
                    }
                }
            }
        }
        // Only the first condition is checked. A condLimit of exactly 1 appends "  上不封顶" after the
        // discount names.
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList()) &&
                null != pmPromotion.getPmPromotionConditionList().get(0).getCondLimit() &&
                1 == pmPromotion.getPmPromotionConditionList().get(0).getCondLimit()
        ) {
            discountStr += "  上不封顶";
        }
        String partakeUser = "";
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())){
            for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                if(StringUtils.isNotBlank(pmPromotionTargetlist.getPptlName())){
                    partakeUser += pmPromotionTargetlist.getPptlName() + ",";
                }
            }
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B". With no named targets the value is
        // "全部用户".
        appPromotionRequest.setPartakeUser(StringUtils.isBlank(partakeUser)?"全部用户":partakeUser.substring(0,partakeUser.length() - 1));
        appPromotionRequest.setPromotionRule(discountStr);
        appPromotionRequest.setGoodsInfo(goodsInfoList);
        return "success";
    }

    /**
     * 满赠赠品
     * @param pmPromotionDiscountlistDomain
     * @param type
     * @param goodsInfoList
     * @param partRebate
     * @param pprlOpurl
     */
    private void getMzGoodsInfo(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain,
                                Integer type, List<AppPromotionRequest.GoodsInfo> goodsInfoList,
                                Integer partRebate,String pprlOpurl) {
        // The type number is matched as a substring of pprlOpurl, e.g. type 12 is kept when
        // pprlOpurl is "11,12" and skipped when it is "11,13". A blank pprlOpurl adds no gift for
        // any type.
        if(StringUtils.isBlank(pprlOpurl) || !pprlOpurl.contains(type +"")){
            return;
        }
        BigDecimal pricesetAllprice = ConvertUtil.getDecimal(pmPromotionDiscountlistDomain.getDiscountAmount2());
        BigDecimal pricesetAllprice2 = ConvertUtil.getDecimal(pmPromotionDiscountlistDomain.getDiscountAmount3());
        BigDecimal pricesetAllprice3 = ConvertUtil.getDecimal(pmPromotionDiscountlistDomain.getDiscountAmount4());
        // Each type reads its own amount: 11 uses discountAmount2, 12 uses discountAmount3, 13
        // uses discountAmount4. A zero or negative amount for that type adds no entry.
        if ((type == 11 && pricesetAllprice.compareTo(BigDecimal.ZERO) <= 0)
                || (type == 12 && pricesetAllprice2.compareTo(BigDecimal.ZERO) <= 0)
                || (type == 13 && pricesetAllprice3.compareTo(BigDecimal.ZERO) <= 0)) {
            //该类型无正价格时不添加
            return;
        }
        AppPromotionRequest.GoodsInfo goodsInfo = new AppPromotionRequest.GoodsInfo();
        goodsInfo.setIfGift("是");
        goodsInfo.setGoodsCode(pmPromotionDiscountlistDomain.getSkuNo());
        goodsInfo.setGoodsName(pmPromotionDiscountlistDomain.getPpdlOpname());
        goodsInfo.setCustType(type);
        if (type == 11) {
            goodsInfo.setOrgPrice(pricesetAllprice);
        } else if (type == 12) {
            goodsInfo.setOrgPrice(pricesetAllprice2);
        } else if (type == 13) {
            goodsInfo.setOrgPrice(pricesetAllprice3);
        }
        // Only a partRebate of exactly 1 is marked "参与"; null or any other value gives "不参与". The
        // call in this class always passes 0.
        goodsInfo.setIfRebate(EmptyUtil.isEmpty(partRebate) || 1 != partRebate ? "不参与" : "参与");
        goodsInfoList.add(goodsInfo);
    }
}
