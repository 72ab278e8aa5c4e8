package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.MpMpriceDomain;
import com.talvibex.laser.service.yankon.oa.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.GoodsInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResProductPriceDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.OrgCompany;
import com.talvibex.laser.service.yankon.oa.model.OrgDepart;
import com.talvibex.laser.service.yankon.oa.model.UmUserinfo;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    /**
     * 封装mpMprice实例
     *
     * @param goodsInfo
     * @param mpMpriceDomain
     * @param channelCode
     * @param weight
     */
    private void makeMpMprice(GoodsInfoDomain goodsInfo, MpMpriceDomain mpMpriceDomain, String channelCode, int weight) {
        // When goodsCode is blank, partCode is used as the price opcode instead.
        String goodsCode = goodsInfo.getGoodsCode();
        if (StringUtils.isBlank(goodsCode)) {
            goodsCode = goodsInfo.getPartCode();
        }
        mpMpriceDomain.setMpriceOpcode(goodsCode);//商品编码
        mpMpriceDomain.setChannelCode(channelCode);
        // The channel name is built from the raw inputs, for example orgCode "A1" and channelCode
        // "C2" give "A1-C2". The channelCode parameter is the resolved code and can differ from
        // these inputs.
        mpMpriceDomain.setChannelName(goodsInfo.getOrgCode() + "-" + goodsInfo.getChannelCode());
        mpMpriceDomain.setMpriceType(goodsInfo.getPriceType());
        // custType goes through String.valueOf, so a null custType is stored as the text "null"
        // here and in the member value below.
        mpMpriceDomain.setMemberMcode(String.valueOf(goodsInfo.getCustType()));
        // Each price field takes its first source and falls back to a second one, for example
        // basePrice and then dealerPrice. When both are null, the field is left as it already is
        // on mpMpriceDomain and is not cleared.
        if (goodsInfo.getBasePrice() != null) {
            mpMpriceDomain.setMpricePrice(goodsInfo.getBasePrice());//底价
        } else if (goodsInfo.getDealerPrice() != null) {
            mpMpriceDomain.setMpricePrice(goodsInfo.getDealerPrice());
        }

        if (goodsInfo.getRetailPrice() != null) {
            mpMpriceDomain.setMpriceMprice(goodsInfo.getRetailPrice());//零售价
        } else if (goodsInfo.getEndPrice() != null) {
            mpMpriceDomain.setMpriceMprice(goodsInfo.getEndPrice());
        }
        if (goodsInfo.getDistPrice() != null) {
            mpMpriceDomain.setMpricePricedef(goodsInfo.getDistPrice());
        } else if (goodsInfo.getFloorPrice() != null) {
            mpMpriceDomain.setMpricePricedef(goodsInfo.getFloorPrice());
        }
        if (goodsInfo.getTransPrice() != null) {
            mpMpriceDomain.setMpriceMpricedef(goodsInfo.getTransPrice());
        } else if (goodsInfo.getConPrice() != null) {
            mpMpriceDomain.setMpriceMpricedef(goodsInfo.getConPrice());
        }
        // A null ifRebate is stored as "0" and a null ifEstimated as "2", both as strings.
        mpMpriceDomain.setMpriceOpcode1(String.valueOf(Optional.ofNullable(goodsInfo.getIfRebate()).orElse(0)));//是否返利，默认0
        mpMpriceDomain.setMemberMname(String.valueOf(Optional.ofNullable(goodsInfo.getIfEstimated()).orElse(2)));//默认2
        mpMpriceDomain.setMpriceOpcode2(goodsInfo.getCurrency());//币种
        mpMpriceDomain.setMpriceSydate(DateUtils.getDateToString(goodsInfo.getStartTime(), "yyyy-MM-dd"));
        mpMpriceDomain.setMpriceEydate(DateUtils.getDateToString(goodsInfo.getEndTime(), "yyyy-MM-dd"));
        // weight is passed in by the caller and is stored unchanged as the priority.
        mpMpriceDomain.setMpriceWeight(weight);//优先级
        mpMpriceDomain.setTenantCode("568457092274532359");
        mpMpriceDomain.setDataState(2);
        // A single member rule is attached that limits the price to customers whose userinfoScope
        // equals custType. The Arrays.asList list is fixed-size.
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setMpriceMemType("userinfoScope");//客户统计范围
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(String.valueOf(goodsInfo.getCustType()));
        mpMpriceMemDomain.setTenantCode("568457092274532359");
        mpMpriceDomain.setMpMpriceMemDomainList(Arrays.asList(mpMpriceMemDomain));

    }

    /**
     * 调用内部服务查询商品
     *
     * @param goodsNo
     * @param org
     * @param channel
     * @return
     */
    private List<RsResourceGoodsDomain> getGoodsList(String goodsNo, String org, String channel) {
        HtmlJsonReBean rsResourceGoodsStr = checkResourceGoods(goodsNo, org, channel);
        String resourceGoodsStr = ConvertUtil.valueOf(rsResourceGoodsStr.getDataObj());
        // If the service returns no data, queryResult may be null, and the getList call below
        // would then throw.
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, QueryResult.class);
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        // When the page has no rows, an empty list is returned rather than null. The rows are
        // serialized and parsed back to turn the generic map entries into typed domain objects.
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            goodsList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), RsResourceGoodsDomain.class);
        }
        return goodsList;
    }

    /**
     * 调用内部服务查询商品
     *
     * @param goodsNo
     * @param channel
     * @return
     */
    private List<RsResourceGoodsDomain> getGoodsList(String goodsNo, String channel) {
        HtmlJsonReBean rsResourceGoodsStr = checkResourceGoods(goodsNo, channel);
        String resourceGoodsStr = ConvertUtil.valueOf(rsResourceGoodsStr.getDataObj());
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, QueryResult.class);
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            goodsList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), RsResourceGoodsDomain.class);
        }
        return goodsList;
    }

    /**
     * 调用内部服务查询资源商品
     *
     * @param goodsNo
     * @param org
     * @param channel
     * @return
     */
    private HtmlJsonReBean checkResourceGoods(String goodsNo, String org, String channel) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // A null org selects the "plat" goods class and any non-null org selects "B2B". An empty
        // string still counts as non-null here and so gives B2B.
        if (org == null) {
            paramsMap.put("goodsClass", "plat");
        }
        if (org != null) {
            paramsMap.put("goodsClass", "B2B");
        }
        paramsMap.put("goodsNo", goodsNo);
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children", "true");
        paramsMap.put("blobFlg", true);
        logger.error("paramsMap=====", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // The non-null binder drops null entries, so a null channel or goodsNo is left out of the
        // query instead of being sent as null.
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        String resourceGoodsStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        logger.error("resourceGoodsStr=====", null);
        return new HtmlJsonReBean("success", null, resourceGoodsStr);
    }

    /**
     * 调用内部服务按渠道查询资源商品
     *
     * @param goodsNo
     * @param channel
     * @return
     */
    private HtmlJsonReBean checkResourceGoods(String goodsNo, String channel) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // Unlike the org overload, this one filters by channelCode and sends no goodsClass.
        paramsMap.put("channelCode", channel);
        paramsMap.put("goodsNo", goodsNo);
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children", "true");
        paramsMap.put("blobFlg", true);
        logger.error("paramsMap=====", JsonUtil.buildNormalBinder().toJson(paramsMap));
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        String resourceGoodsStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        logger.error("resourceGoodsStr=====", null);
        return new HtmlJsonReBean("success", null, resourceGoodsStr);
    }

    /**
     * 根据事业部和渠道查询渠道信息
     *
     * @param org
     * @param channel
     * @return
     */
    private DisChannelReDomain queryChannelInfoByOrgDepart(String org, String channel) {
        // This is a chain of lookups: company by ocode, then depart by shortcode when a channel is
        // given, then the user, then the channel by memberCode. Each step keeps only the first
        // result. Any empty step returns null, and the caller treats null as a missing channel.
        if (StringUtils.isBlank(org)) {
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.param.null:", "参数为空");
            return null;
        }
        //根据事业部获取公司的信息，公司Ocode
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("companyOcode", org);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgCompany> OrgCompanyQueryResult = getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
        if (EmptyUtil.isEmpty(OrgCompanyQueryResult) || ListUtil.isEmpty(OrgCompanyQueryResult.getList())) {
            logger.error(SYS_CODE + ".checkResourceGoods.company.null:", org);
            return null;
        }
        String companyCode = OrgCompanyQueryResult.getList().get(0).getCompanyCode();
        String userinfoCode = null;
        // With a channel, the user is resolved at depart level, with userinfoQuality "depart".
        // Without one, the company-level user is used instead, with "company".
        if (StringUtils.isNotBlank(channel)) {
            // paramsMap and map are reused from one query to the next, so they are cleared first.
            // Otherwise keys from the earlier query, such as companyOcode, would go into this
            // request.
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departShortcode", channel);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoSort", "1");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
            if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.depart.null:", org + "====" + channel);
                return null;
            }

            String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        } else {
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "company");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        }
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("memberCode", userinfoCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<DisChannelReDomain> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannelReDomain.class);
        if (EmptyUtil.isEmpty(disChannelReDomainQueryResult) || ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel + "===" + userinfoCode);
            return null;
        }

        return disChannelReDomainQueryResult.getList().get(0);
    }

    /**
     * This works like queryChannelInfoByOrgDepart, but it matches company, depart and channel
     * against lists the caller has already loaded, and only the user lookup goes to the service.
     * In the company and depart loops the last match wins, while the channel loop returns the
     * first match. If the lists hold duplicates, the result can differ from the paged-query
     * version, which always takes element 0. None of the three lists may be null.
     */
    private DisChannelReDomain newQueryChannelInfoByOrgDepart(String org, String channel, List<OrgCompany> orgCompanyList, List<OrgDepart> orgDepartList, List<DisChannelReDomain> disChannelList) {
        if (StringUtils.isBlank(org)) {
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.param.null:", "参数为空");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        String companyCode = null;
        for (OrgCompany orgCompany : orgCompanyList) {
            if (org.equals(orgCompany.getCompanyOcode())) {
                companyCode = orgCompany.getCompanyCode();
            }
        }
        if (StringUtils.isBlank(companyCode)) {
            logger.error(SYS_CODE + ".checkResourceGoods.company.null:", org);
            return null;
        }
        String userinfoCode = null;
        if (StringUtils.isNotBlank(channel)) {
            String departCode = null;
            for (OrgDepart orgDepart : orgDepartList) {
                if (channel.equals(orgDepart.getDepartShortcode()) && companyCode.equals(orgDepart.getCompanyCode())) {
                    departCode = orgDepart.getDepartCode();
                }
            }
            if (StringUtils.isBlank(departCode)) {
                logger.error(SYS_CODE + ".checkResourceGoods.depart.null:", org + "====" + channel);
                return null;
            }

            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        } else {
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "company");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        }

        for (DisChannelReDomain disChannelReDomain : disChannelList) {
            // userinfoCode is non-null here, because both branches above return early on an empty
            // user result.
            if (userinfoCode.equals(disChannelReDomain.getMemberCode())) {
                return disChannelReDomain;
            }
        }

        logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel + "===" + userinfoCode);
        return null;
    }

    /**
     * This loads the full company page for the tenant in one call, for use with
     * newQueryChannelInfoByOrgDepart. A null query result would throw on getList.
     */
    public List<OrgCompany> getOrgCompanyList() {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        return getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class).getList();
    }

    /**
     * The userinfoSort "1" filter matches the depart query in queryChannelInfoByOrgDepart, so
     * preloaded and per-item lookups see the same departs.
     */
    public List<OrgDepart> getOrgDepartList() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("userinfoSort", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        return getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class).getList();
    }

    public List<DisChannelReDomain> getDisChannelList() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        return getQueryResutl("dis.channel.queryChannelPage", map, DisChannelReDomain.class).getList();
    }

    @Override
    public HtmlJsonReBean resProductPrice(String data) throws Exception {
        logger.info(SYS_CODE + ".resProductPrice.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resProductPrice.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空",null);
        }
        ResProductPriceDomain resProductPriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResProductPriceDomain.class);
        if (null == resProductPriceDomain) {
            logger.error(SYS_CODE + ".resProductPrice.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null",null);
        }
        if (ListUtil.isNotEmpty(resProductPriceDomain.getGoodsInfo())&&resProductPriceDomain.getGoodsInfo().size()>200) {
            logger.error(SYS_CODE + ".resProductPrice.param.getGoodsInfo:",resProductPriceDomain.getGoodsInfo().size());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "单次提交不能超过200条",null);
        }
        List<String> errorList = new ArrayList<>();
        // Only a list larger than 200 is rejected before this loop; a null goods list is not
        // checked, so the for-each would throw on a request with no goodsInfo field. Each item is
        // handled on its own: a failure adds one entry to errorList and the loop moves on, so
        // earlier items stay saved even when the call as a whole returns an error.
        for (GoodsInfoDomain goodsInfo : resProductPriceDomain.getGoodsInfo()) {
            goodsInfo.setTenantCode("568457092274532359");
            //1.根据事业部和渠道查询渠道信息；渠道不存在则记录错误“渠道不存在”
            DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
            if (null == disChannelReDomain) {
                logger.error(SYS_CODE + ".resProductPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道不存在");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道不存在");
                continue;
            }
            //2.根据商品编号和渠道查询渠道商品；查询为空则记录错误“渠道商品查询为空”
            List<RsResourceGoodsDomain> channelgoodsList = getGoodsList(goodsInfo.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(channelgoodsList)) {
                logger.error(SYS_CODE + "resProductPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                continue;
            }
            // The price type is forced to "2" before saving, so whatever priceType the caller sent
            // is overwritten. makeMpMprice then copies it into mpriceType.
            goodsInfo.setPriceType("2");
            String returnStr = saveOrUpdateMpPrice(goodsInfo);
            // Any non-blank return value counts as a failure, so the equals check only repeats
            // what isNotBlank already covers. A blank or null returnStr is the success case.
            if (StringUtils.isNotBlank(returnStr) || StringUtils.equals(returnStr, "error")) {
                logger.error(SYS_CODE + ".resProductPrice.saveOrUpdateMpPrice.error:",  goodsInfo.getGoodsCode() + ":修改mpMprice失败_"+returnStr);
                errorList.add(goodsInfo.getGoodsCode() + ":修改失败");
                continue;
            }

        }
        // The result is all-or-nothing: one failed item makes the whole response an error. The
        // per-goods messages are returned as the JSON data.
        if(ListUtil.isNotEmpty(errorList)){
            logger.error(SYS_CODE + ".resProductPrice.errorList.notNull:", "部分商品更新保存价格组失败"+JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品更新保存价格组失败",JsonUtil.buildNormalBinder().toJson(errorList));
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }


}
