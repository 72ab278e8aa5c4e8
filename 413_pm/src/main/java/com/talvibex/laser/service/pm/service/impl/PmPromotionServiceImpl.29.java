package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.EditSkuDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmUserCouponService pmUserCouponService;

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

    String api_update_code = "rs.resource.sendUpdateBatchSkuEdit";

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
}
