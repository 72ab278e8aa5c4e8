package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsBuy;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsGoodsShop;
import com.talvibex.laser.service.resources.model.RsGoodsWh;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSkuOne;
import com.talvibex.laser.service.resources.model.RsSpecValue;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsGoodsBuyService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsPriceService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsGoodsWhService;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuOneService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpecValueService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源商品详细接口
 *
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsSkuService rsSkuService;
    private RsPropertiesService rsPropertiesService;
    private RsSpecValueService rsSpecValueService;
    private RsPropertiesValueService rsPropertiesValueService;
    private RsGoodsOtherService rsGoodsOtherService;
    private RsGoodsShopService rsGoodsShopService;
    private RsGoodsBuyService rsGoodsBuyService;
    private RsGoodsPriceService rsGoodsPriceService;
    private RsSkuOneService rsSkuOneService;
    private RsGoodsWhService rsGoodsWhService;
    private RsClasstreeService rsClasstreeService;
    private RsGoodsClassService rsGoodsClassService;

    /**
     * 获取商品分类的全路径
     *
     * @param rsResourceGoodsReDomain
     */
    private void setClasstreeFullName(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null == rsResourceGoodsReDomain) {
            return;
        }
        // A null shop class code means the goods use the platform class tree. Otherwise the path
        // is built from the shop's own goods classes.
        if (null == rsResourceGoodsReDomain.getClasstreeShopcode()) {
            String classtreeCode = rsResourceGoodsReDomain.getClasstreeCode();
            Map<String, Object> classMap = new HashMap<String, Object>();
            classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
            }
            // For platform classes, the member code comes from the cached tenant-to-user mapping.
            // The shop branch below takes it from the goods itself.
            classMap.put("memberCode", SupDisUtil.getMap("tmtenant-user-code", rsResourceGoodsReDomain.getTenantCode()));
            StringBuilder classtreeFullName = new StringBuilder();
            RsClasstree classtree;
            QueryResult<RsClasstree> queryResult;
            // The walk climbs from the given code to the root by parent code and stops when the
            // code becomes "-1". A blank parent code is turned into "-1", so a missing parent ends
            // the walk the same way the root marker does.
            while (!"-1".equals(classtreeCode)) {
                classMap.put("classtreeCode", classtreeCode);
                classtree = rsClasstreeService.getClasstreeByCode(classMap);
                if (null == classtree) {
                    // If the lookup with the channel finds nothing, the channel code is dropped
                    // for the page query and for every later level, because the map is shared
                    // across loop passes. Once removed, it is not added back.
                    classMap.remove("channelCode");
                    queryResult = rsClasstreeService.queryClasstreePage(classMap);
                    // An empty or null page result ends the method without setting a full name, so
                    // a partly built path is never written.
                    if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                        return;
                    }
                    // Only the first row of the page is used. If several classes match without the
                    // channel, which one wins depends on the query's order.
                    classtree = queryResult.getList().get(0);
                    if (null == classtree) {
                        return;
                    }
                }
                // Each name is put at the front, so the result reads root first. For a leaf
                // "Phones" under "Digital", the builder holds "/Digital/Phones", and the leading
                // slash is removed afterwards.
                classtreeFullName.insert(0, "/" + classtree.getClasstreeName());
                classtreeCode = classtree.getClasstreeParentcode();
                if (StringUtils.isBlank(classtreeCode)) {
                    classtreeCode = "-1";
                }
            }
            // At least one name is always added before the loop can end, so the string is never
            // empty here and the substring cannot fail. The one exception is a start code of "-1",
            // which skips the loop and leaves the builder empty.
            String fullName = classtreeFullName.toString();
            rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
        } else {
            String goodsClassCode = rsResourceGoodsReDomain.getClasstreeShopcode();
            Map<String, Object> classMap = new HashMap<String, Object>();
            classMap.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getChannelCode())) {
                classMap.put("channelCode", rsResourceGoodsReDomain.getChannelCode());
            }
            classMap.put("memberCode", rsResourceGoodsReDomain.getMemberCode());
            StringBuilder classtreeFullName = new StringBuilder();
            RsGoodsClassReDomain goodsClassByCode;
            QueryResult<RsGoodsClass> queryResult;
            // Unlike the platform walk, this loop turns no blank parent code into "-1". The walk
            // relies on the stored parent code reaching "-1".
            while (!"-1".equals(goodsClassCode)) {
                classMap.put("goodsClassCode", goodsClassCode);
                goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(classMap);
                if (null == goodsClassByCode) {
                    // As in the platform branch, the channel code is removed from the shared map
                    // and stays removed for later lookups.
                    classMap.remove("channelCode");
                    queryResult = rsGoodsClassService.queryGoodsClassPage(classMap);
                    if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                        return;
                    }
                    RsGoodsClass rsGoodsClass = queryResult.getList().get(0);
                    if (null == rsGoodsClass) {
                        return;
                    }
                    classtreeFullName.insert(0, "/" + rsGoodsClass.getGoodsClassName());
                    goodsClassCode = rsGoodsClass.getGoodsClassParentcode();
                    return;
                }
                classtreeFullName.insert(0, "/" + goodsClassByCode.getGoodsClassName());
                goodsClassCode = goodsClassByCode.getGoodsClassParentcode();
            }
            String fullName = classtreeFullName.toString();
            rsResourceGoodsReDomain.setClasstreeFullName(fullName.substring(1));
        }
    }

    /**
     * 将rsGoodsPricelist转换为List<RsGoodsPriceDomain>, 并设置属性值
     *
     * @param rsGoodsPricelist
     * @return
     */
    private List<RsGoodsPriceDomain> makePriceDomainList(List<RsGoodsPrice> rsGoodsPricelist) {
        // Like the other list converters, this returns null rather than an empty list for empty
        // input.
        if (ListUtil.isEmpty(rsGoodsPricelist)) {
            return null;
        }
        List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
        for (RsGoodsPrice rsGoodsPrice : rsGoodsPricelist) {
            // A null element in the input becomes a null element in the result, because the single
            // converter returns null for it.
            rsGoodsPriceDomainList.add(makeRsGoodsPriceDomain(rsGoodsPrice));
        }
        return rsGoodsPriceDomainList;
    }

    /**
     * 将rsGoodsBuylist 转换为List<RsGoodsBuyDomain>, 并赋值
     *
     * @param rsGoodsBuylist
     * @return
     */
    private List<RsGoodsBuyDomain> makeBuyDomainList(List<RsGoodsBuy> rsGoodsBuylist) {
        if (ListUtil.isEmpty(rsGoodsBuylist)) {
            return null;
        }
        List<RsGoodsBuyDomain> rsGoodsBuyDomainList = new ArrayList<RsGoodsBuyDomain>();
        for (RsGoodsBuy rsGoodsBuy : rsGoodsBuylist) {
            rsGoodsBuyDomainList.add(makeRsGoodsBuyDomain(rsGoodsBuy));
        }
        return rsGoodsBuyDomainList;
    }

    /**
     * 将rsGoodsShoplist转换为List<RsGoodsShopDomain>, 并设置值
     *
     * @param rsGoodsShoplist
     * @return
     */
    private List<RsGoodsShopDomain> makeShopDomainList(List<RsGoodsShop> rsGoodsShoplist) {
        if (ListUtil.isEmpty(rsGoodsShoplist)) {
            return null;
        }
        List<RsGoodsShopDomain> rsGoodsShopDomainList = new ArrayList<RsGoodsShopDomain>();
        for (RsGoodsShop rsGoodsShop : rsGoodsShoplist) {
            rsGoodsShopDomainList.add(makeRsGoodsShopDomain(rsGoodsShop));
        }
        return rsGoodsShopDomainList;
    }

    /**
     * 将rsGoodsWhdlist转换为List<RsGoodsWhDomain>, 并设置值
     *
     * @param rsGoodsWhlist
     * @return
     */
    private List<RsGoodsWhDomain> makeWhDomainList(List<RsGoodsWh> rsGoodsWhlist) {
        if (ListUtil.isEmpty(rsGoodsWhlist)) {
            return null;
        }
        List<RsGoodsWhDomain> rsGoodsWhDomainList = new ArrayList<RsGoodsWhDomain>();
        for (RsGoodsWh rsGoodsWh : rsGoodsWhlist) {
            rsGoodsWhDomainList.add(makeRsGoodsWhDomain(rsGoodsWh));
        }
        return rsGoodsWhDomainList;
    }

    /**
     * 将rsGoodsFileList转换为List<RsGoodsFileDomain>, 并赋值
     *
     * @param rsGoodsFileList
     * @return
     */
    private List<RsGoodsFileDomain> makeFileDomainList(List<RsGoodsFile> rsGoodsFileList) {
        if (ListUtil.isEmpty(rsGoodsFileList)) {
            return null;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
        for (RsGoodsFile rsGoodsFile : rsGoodsFileList) {
            rsGoodsFileDomainList.add(makeRsGoodsFileDomain(rsGoodsFile));
        }
        return rsGoodsFileDomainList;
    }

    /**
     * 将rsGoodsWh转换为RsGoodsWhDomain
     *
     * @param rsGoodsWh
     * @return
     */
    private RsGoodsWhDomain makeRsGoodsWhDomain(RsGoodsWh rsGoodsWh) {
        if (null == rsGoodsWh) {
            return null;
        }
        RsGoodsWhDomain rsGoodsWhDomain = new RsGoodsWhDomain();
        try {
            // If the copy throws, the new domain is still returned with whatever fields were
            // copied before the failure.
            BeanUtils.copyAllPropertys(rsGoodsWhDomain, rsGoodsWh);
        } catch (Exception e) {
        }
        return rsGoodsWhDomain;
    }

    /**
     * RsGoodsPrice 转化为 域模型（domain）
     *
     * @param rsGoodsPrice
     * @return
     */
    private RsGoodsPriceDomain makeRsGoodsPriceDomain(RsGoodsPrice rsGoodsPrice) {
        if (null == rsGoodsPrice) {
            return null;
        }
        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, rsGoodsPrice);
        } catch (Exception e) {
        }
        return rsGoodsPriceDomain;
    }

    /**
     * RsGoodsBuy 转换为 RsGoodsBuyDomain
     *
     * @param rsGoodsBuy
     * @return
     */
    private RsGoodsBuyDomain makeRsGoodsBuyDomain(RsGoodsBuy rsGoodsBuy) {
        if (null == rsGoodsBuy) {
            return null;
        }
        RsGoodsBuyDomain rsGoodsBuyDomain = new RsGoodsBuyDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsBuyDomain, rsGoodsBuy);
        } catch (Exception e) {
        }
        return rsGoodsBuyDomain;
    }

    /**
     * RsGoodsShop 转换为 RsGoodsShopDomain
     *
     * @param rsGoodsShop
     * @return
     */
    private RsGoodsShopDomain makeRsGoodsShopDomain(RsGoodsShop rsGoodsShop) {
        if (null == rsGoodsShop) {
            return null;
        }
        RsGoodsShopDomain rsGoodsShopDomain = new RsGoodsShopDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsShopDomain, rsGoodsShop);
        } catch (Exception e) {
        }
        return rsGoodsShopDomain;
    }

    /**
     * RsGoodsFile 转换为 RsGoodsFileDomain
     *
     * @param rsGoodsFile
     * @return
     */
    private RsGoodsFileDomain makeRsGoodsFileDomain(RsGoodsFile rsGoodsFile) {
        if (null == rsGoodsFile) {
            return null;
        }
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
        } catch (Exception e) {
        }
        return rsGoodsFileDomain;
    }

    /**
     * List<RsGoodsRel> 转换为 List<RsGoodsRelDomain>
     *
     * @param rsGoodsRelList
     * @return
     */
    private List<RsGoodsRelDomain> makeRsGoodsRelDomainList(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return null;
        }
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            rsGoodsRelDomainList.add(makeRsGoodsRelDomain(rsGoodsRel));
        }
        return rsGoodsRelDomainList;
    }

    /**
     * RsGoodsRel 转换为 RsGoodsRelDomain
     *
     * @param rsGoodsRel
     * @return
     */
    private RsGoodsRelDomain makeRsGoodsRelDomain(RsGoodsRel rsGoodsRel) {
        if (null == rsGoodsRel) {
            return null;
        }
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRel);
        } catch (Exception e) {
        }
        return rsGoodsRelDomain;
    }

    /**
     * List<RsSpecValue> 转换 List<RsSpecValueDomain>
     *
     * @param rsSpecValueList
     * @return
     */
    private List<RsSpecValueDomain> makeRsSpecValueDomainList(List<RsSpecValue> rsSpecValueList) {
        if (ListUtil.isEmpty(rsSpecValueList)) {
            return null;
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
        for (RsSpecValue rsSpecValue : rsSpecValueList) {
            rsSpecValueDomainList.add(makeRsSpecValueDomain(rsSpecValue));
        }
        return rsSpecValueDomainList;
    }

    /**
     * RsSpecValue 转换 RsSpecValueDomain
     *
     * @param rsSpecValue
     * @return
     */
    private RsSpecValueDomain makeRsSpecValueDomain(RsSpecValue rsSpecValue) {
        if (null == rsSpecValue) {
            return null;
        }
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        try {
            BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValue);
        } catch (Exception e) {
        }
        return rsSpecValueDomain;
    }

    /**
     * 将 RsSku转 为RsSkuDomain
     *
     * @param rsSku
     * @return
     */
    private RsSkuDomain makeRsSkuDomain(RsSku rsSku) {
        if (null == rsSku) {
            return null;
        }
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
        } catch (Exception e) {
        }
        return rsSkuDomain;
    }

    /**
     * 将RsPropertiesValue 转换为 RsPropertiesValueDomain
     *
     * @param rsPropertiesValue
     * @return
     */
    private RsPropertiesValueDomain makeRsPropertiesValueDomain(RsPropertiesValue rsPropertiesValue) {
        if (null == rsPropertiesValue) {
            return null;
        }
        RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
        try {
            BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValue);
        } catch (Exception e) {
        }
        return rsPropertiesValueDomain;
    }

    /**
     * 将List<RsSku> 转化为 List<RsSkuDomain>
     *
     * @param rsSkuList
     * @return
     */
    public List<RsSkuDomain> makeRsSkuDomainList(List<RsSku> rsSkuList) {
        // An empty or null input gives null, not an empty list. Callers must check for null.
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSku rsSku : rsSkuList) {
            // For each SKU, its files and bindings are fetched with two extra queries keyed by SKU
            // code and tenant. The cost therefore grows with the number of SKUs.
            RsSkuDomain rsSkuDomain = makeRsSkuDomain(rsSku);
            rsSkuDomainList.add(rsSkuDomain);
            // 商品文件信息
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("skuCode", rsSku.getSkuCode());
            map1.put("tenantCode", rsSku.getTenantCode());
            QueryResult<RsGoodsFile> rsSkuFileList = rsGoodsOtherService.queryGoodsFilePage(map1);
            // A null page leaves the field unset. A page with no rows sets it to null through the
            // list converter.
            if (null != rsSkuFileList) {
                rsSkuDomain.setRsGoodsFileDomainList(makeFileDomainList(rsSkuFileList.getList()));
            }
            // 商品绑定信息
            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("goodsSkuCode", rsSku.getSkuCode());
            map2.put("tenantCode", rsSku.getTenantCode());
            QueryResult<RsGoodsRel> rsSkuRelList = rsGoodsOtherService.queryGoodsRelPage(map2);
            if (null != rsSkuRelList) {
                rsSkuDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsSkuRelList.getList()));
            }
        }
        return rsSkuDomainList;
    }

    /**
     * 将 RsSkuOne 转换为 RsSkuOneDomain
     *
     * @param rsSkuOne
     * @return
     */
    private RsSkuOneDomain makeRsSKuOneDomain(RsSkuOne rsSkuOne) {
        if (null == rsSkuOne) {
            return null;
        }
        RsSkuOneDomain rsSkuOneDomain = new RsSkuOneDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuOneDomain, rsSkuOne);
        } catch (Exception e) {
        }
        return rsSkuOneDomain;
    }

    /**
     * 通过条件查询商品关联信息
     *
     * @param rsResourceGoodsReDomain 需要赋值的商品再封装domain
     * @param map                     查询RsSku 的条件（需要自己定义）
     */
    private void getGoodsRelationInfo(RsResourceGoodsReDomain rsResourceGoodsReDomain, Map<String, Object> map) {
        // Nothing is loaded without a target or a non-empty query map. The map is changed in place
        // by the steps below.
        if (null == rsResourceGoodsReDomain || MapUtil.isEmpty(map)) {
            return;
        }
        // Only when this tenant setting is blank are the single-spec, cost price, price, shop
        // class and warehouse data loaded. File, binding, SKU, property and spec data are loaded
        // either way.
        String goodsSkuNo = checkGoodsSku(rsResourceGoodsReDomain.getTenantCode(), "goodsSkuNo", "goodsSkuNo");
        if (StringUtils.isBlank(goodsSkuNo)) {
            // 商品规格
            Map<String, Object> map3 = new HashMap<String, Object>();
            // The single-spec record is looked up by the goods code as its value number, and only
            // the first match is kept.
            map3.put("skuOneValueno", rsResourceGoodsReDomain.getGoodsCode());
            map3.put("tenantCode",rsResourceGoodsReDomain.getTenantCode());
            QueryResult<RsSkuOne> rone = rsSkuOneService.querySkuOnePage(map3);
            if (null != rone && ListUtil.isNotEmpty(rone.getList())) {
                rsResourceGoodsReDomain.setRsSkuOneDomain(makeRsSKuOneDomain(rone.getList().get(0)));
            }
            // 商品成本价
            map.put("goodsBuyType", "0");
            QueryResult<RsGoodsBuy> qRsGoodsBuyList = rsGoodsBuyService.queryGoodsBuyPage(map);
            if (null != qRsGoodsBuyList && ListUtil.isNotEmpty(qRsGoodsBuyList.getList())) {
                rsResourceGoodsReDomain.setRsGoodsBuyDomainList(makeBuyDomainList(qRsGoodsBuyList.getList()));
            }
            map.remove("goodsBuyType");
            // 商品价格
            map.put("goodsPriceType", "0");
            QueryResult<RsGoodsPrice> qRsGoodsPriceList = rsGoodsPriceService.queryRsGoodsPricePage(map);
            if (null != qRsGoodsPriceList && ListUtil.isNotEmpty(qRsGoodsPriceList.getList())) {
                rsResourceGoodsReDomain.setRsGoodsPriceDomainList(makePriceDomainList(qRsGoodsPriceList.getList()));
            }
            map.remove("goodsPriceType");
            // 商品店铺分类
            QueryResult<RsGoodsShop> rsGoodsShoplist = rsGoodsShopService.queryGoodsShopPage(map);
            if (null != rsGoodsShoplist && ListUtil.isNotEmpty(rsGoodsShoplist.getList())) {
                rsResourceGoodsReDomain.setRsGoodsShopDomainList(makeShopDomainList(rsGoodsShoplist.getList()));
            }
            // 仓库信息
            QueryResult<RsGoodsWh> rsGoodsWhlist = rsGoodsWhService.queryGoodsWhPage(map);
            if (null != rsGoodsWhlist && ListUtil.isNotEmpty(rsGoodsWhlist.getList())) {
                rsResourceGoodsReDomain.setRsGoodsWhDomainList(makeWhDomainList(rsGoodsWhlist.getList()));
            }
        }
        // 商品文件信息
        map.put("order", true);
        map.put("orderStr", "GOODS_FILE_ID asc");
        QueryResult<RsGoodsFile> rsGoodsFileList = rsGoodsOtherService.queryGoodsFilePage(map);
        // The setter runs whenever the page is non-null. An empty result therefore overwrites any
        // earlier list with null.
        if (null != rsGoodsFileList) {
            rsResourceGoodsReDomain.setRsGoodsFileDomainList(makeFileDomainList(rsGoodsFileList.getList()));
        }
        map.remove("order");
        map.remove("orderStr");
        // 商品绑定信息
        QueryResult<RsGoodsRel> rsGoodsRelList = rsGoodsOtherService.queryGoodsRelPage(map);
        if (null != rsGoodsRelList) {
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(makeRsGoodsRelDomainList(rsGoodsRelList.getList()));
        }
        // 查询规格
        map.put("validFlag", "true");
        QueryResult<RsSkuDomain> rsSkuList = rsSkuService.querySkuPage(map);
        if (null != rsSkuList.getList() && rsSkuList.getList().size() > 0) {
            // The SKU page already returns domain objects, so no conversion step is used here.
            rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuList.getList());
        }
        map.remove("validFlag");
        // 增加商品属性值
        QueryResult<RsPropertiesValue> rsPropertiesValueList = rsPropertiesValueService.queryPropertiesValuePage(map);
        if (null != rsPropertiesValueList && ListUtil.isNotEmpty(rsPropertiesValueList.getList())) {
            // One map is reused for each property lookup. Both keys are overwritten on every pass,
            // so no value leaks from the previous property.
            Map<String, Object> pmap = new HashMap<String, Object>();
            List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<RsPropertiesValueDomain>();
            for (RsPropertiesValue rsPropertiesValue : rsPropertiesValueList.getList()) {
                pmap.put("propertiesCode", rsPropertiesValue.getPropertiesCode());
                pmap.put("tenantCode", rsPropertiesValue.getTenantCode());
                RsProperties rsProperties = rsPropertiesService.getPropertiesByCode(pmap);
                RsPropertiesValueDomain rsPropertiesValueDomain = makeRsPropertiesValueDomain(rsPropertiesValue);
                if (null != rsProperties) {
                    // The price-change flag always comes from the property definition when that
                    // definition exists.
                    rsPropertiesValueDomain.setPriceCanBeChange(rsProperties.getPriceCanBeChange());
                }
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                // A name stored on the value is kept. The definition's name is used only to fill a
                // blank one.
                if (StringUtils.isBlank(rsPropertiesValueDomain.getPropertiesName()) && null != rsProperties) {
                    rsPropertiesValueDomain.setPropertiesName(rsProperties.getPropertiesName());
                }
            }
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        }
        // 增加商品配置展示属性
        map.put("specValueBillno", rsResourceGoodsReDomain.getGoodsCode());
        QueryResult<RsSpecValue> rsSpecValueList = rsSpecValueService.querySpecValuePage(map);
        if (null != rsSpecValueList) {
            rsResourceGoodsReDomain.setRsSpecValueDomainList(makeRsSpecValueDomainList(rsSpecValueList.getList()));
        }
    }

}
