package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPutThread;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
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

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmPromotionRangelistService pmPromotionRangelistService;// 活动范围查询
    private PmPromotionDiscountService pmPromotionDiscountService;// 活动优惠查询
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;// 活动优惠赠品详情列表查询
    private PmPromotionInService pmPromotionInService;// 活动查询结果集查询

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
                                RsSku rsSku = getRsSku(pmPromotionDiscountlist.getDiscountCode(), pmPromotionDiscountlist.getTenantCode());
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
}
