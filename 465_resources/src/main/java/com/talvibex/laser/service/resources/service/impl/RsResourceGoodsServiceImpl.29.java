package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.UpmPoints;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;

    private List<RsSenddataDomain> saveAllResourceStockStr(List<ResourceStockDomain> resourceGoodsList, String type,
            boolean channelflag) {
        ResourceStockDomain resourceStockDomain;
        // Null or empty input returns null, not an empty list, so callers must null-check.
        if (resourceGoodsList == null || resourceGoodsList.isEmpty()) return null;

        // Sorting by goodsCode, channelCode and skuCode gives every batch the same update order.
        // The sort mutates the caller's list in place.
        sortSku(resourceGoodsList);
        List<RsResourceListDomain> rsResourceListDomainList = new ArrayList<RsResourceListDomain>();
        String bn = createUUIDString();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        // One map is reused across iterations. Every key is rewritten each pass, so no value from
        // the previous item carries over.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> salemap = null;
        Iterator<ResourceStockDomain> it = resourceGoodsList.iterator();
        while (it.hasNext()) {
            resourceStockDomain = it.next();
            // Items without a skuCode are skipped silently and produce no send-data entry, even
            // when editWay "1" could have resolved one from skuNo.
            if (StringUtils.isBlank(resourceStockDomain.getSkuCode())) continue;
            resourceStockDomain.setType(type);
            map.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());//工作流
            map.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
            map.put("contractBillcode", resourceStockDomain.getContractBillcode());
            map.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
            map.put("tenantCode", resourceStockDomain.getTenantCode());//商户
            map.put("goodsCode", resourceStockDomain.getGoodsCode());

            map.put("skuCode", resourceStockDomain.getSkuCode());//skucode
            map.put("spuCode", resourceStockDomain.getSpuCode());//spucode
            map.put("goodsNum", resourceStockDomain.getGoodsNum());
            map.put("goodsWeight", resourceStockDomain.getGoodsWeight());
            map.put("type", resourceStockDomain.getType());//变化类型
            map.put("editWay", resourceStockDomain.getEditWay());

            // salemap is snapshotted before getGoodsInfoByMcodeAndNo can overwrite goodsCode and
            // skuCode in map, so updateSalesvolume receives the caller's original codes while the
            // stock updates below use the resolved ones.
            salemap = MapUtil.clone(map);
            if (StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
                //根据商品管理号和sku-no查询商品信息
                getGoodsInfoByMcodeAndNo(map, resourceStockDomain);
            }
            // makeResourceStockDomain's result is collected but rsResourceListDomainList is never
            // read again in this method. bn is one UUID shared by every item in this batch.
            rsResourceListDomainList.add(makeResourceStockDomain(resourceStockDomain, bn));
            // The goods row is updated before the SKU stock, and both are driven by the same map
            // contents.
            updateStateResourceGoodsModel(map);
            rsSkuService.updateSkuStock(map);
            if (StringUtils.isNotBlank(resourceStockDomain.getEditWay()) && "1".equals(resourceStockDomain.getEditWay())) {
                updateSalesvolume(salemap);
            }

            RsSenddataDomain rsFlowData = new RsSenddataDomain();
            rsFlowData.setEsrequestType("edit");
            rsFlowData.setMemberCode(resourceStockDomain.getMemberCode());
            rsFlowData.setChannelCode(resourceStockDomain.getChannelCode());
            rsFlowData.setTenantCode(resourceStockDomain.getTenantCode());
            rsFlowData.setFdBizcode(resourceStockDomain.getSkuCode());
            rsFlowData.setFdBiztype("RsSku");
            rsSenddataList.add(rsFlowData);
        }
        // Each processed item adds exactly one "RsSku" edit entry. channelflag is not consulted
        // here.
        return rsSenddataList;
    }

    // 重新排序商品
    private void sortRsSku(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return;
        }
        Collections.sort(rsSkuList, new Comparator<RsSku>() {
            public int compare(RsSku arg0, RsSku arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                // Blank and null codes both compare as "", so they sort before any non-blank code.
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }

                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getSkuCode();
                x2 = arg1.getSkuCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    /**
     * 重新排序Sku
     *
     * @param resourceGoodsList
     */
    private void sortSku(List<ResourceStockDomain> resourceGoodsList) {

        if (ListUtil.isEmpty(resourceGoodsList)) {
            return;
        }
        Collections.sort(resourceGoodsList, new Comparator<ResourceStockDomain>() {
            // The ordering is goodsCode, then channelCode, then skuCode. Blank values are treated
            // as "" and sort first.
            public int compare(ResourceStockDomain arg0, ResourceStockDomain arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }

                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getSkuCode();
                x2 = arg1.getSkuCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    protected void makeMcGoods(List<RsSenddataDomain> rsSenddataList, ResourceStockDomain resourceStockDomain) {
        if (null == resourceStockDomain || null == rsSenddataList) {
            return;
        }
        // Only goodsPro "5" is expanded into its related component SKUs. Any other value is
        // ignored.
        if ("5".equals(resourceStockDomain.getGoodsPro())) {
            RsSenddataDomain rsFlowData = new RsSenddataDomain();
            rsFlowData.setEsrequestType("edit");
            rsFlowData.setMemberCode(resourceStockDomain.getMemberCode());
            rsFlowData.setChannelCode(resourceStockDomain.getChannelCode());
            rsFlowData.setTenantCode(resourceStockDomain.getTenantCode());
            rsFlowData.setFdBizcode(resourceStockDomain.getSkuCode());
            rsFlowData.setFdBiztype("MkRsSku");
            rsSenddataList.add(rsFlowData);


            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("tenantCode", resourceStockDomain.getTenantCode());
            map1.put("goodsSkuCode", resourceStockDomain.getSkuCode());
            QueryResult<RsGoodsRel> queryResult = rsGoodsOtherService.queryGoodsRelPage(map1);
            // No relations means only the "MkRsSku" entry is added and no component stock changes.
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error("rs.RsResourceGoodsServiceImplsaveAllResourceStockStr.map", map1.toString());
                return;
            }
            // goodsCode was never put into map1, so this removal has no effect. goodsCode is set
            // per relation inside the loop.
            map1.remove("goodsCode");
            // Each relation adds two entries, "RcRsSku" and "RsSku", for the component SKU, on top
            // of the single "MkRsSku" entry for the bundle.
            for (RsGoodsRel rsGoodsRel : queryResult.getList()) {

                RsSku sku = rsSkuService.getSkuByMcodeSkuNo(rsGoodsRel.getSkuNo(), rsGoodsRel.getMemberMcode(),
                        rsGoodsRel.getMemberCode(), rsGoodsRel.getMemberCcode(), rsGoodsRel.getChannelCode(), rsGoodsRel.getTenantCode());
                if (null == sku) {
                    // A missing component SKU aborts the whole bundle, including any stock updates
                    // already applied for earlier relations in this loop.
                    throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStockStr.sku", rsGoodsRel.getGoodsRelCode());
                }
                // The component quantity is the relation quantity times the ordered quantity. For
                // example, 2 per bundle times 3 ordered gives 6. A null goodsRelNum or goodsNum
                // throws NullPointerException.
                BigDecimal skuNum = rsGoodsRel.getGoodsRelNum().multiply(resourceStockDomain.getGoodsNum());
                map1.put("cflowPprocessCode", resourceStockDomain.getCflowPprocessCode());//工作流
                map1.put("contractCtrlSeqno", resourceStockDomain.getContractCtrlSeqno());
                map1.put("contractBillcode", resourceStockDomain.getContractBillcode());
                map1.put("contractBbillcode", resourceStockDomain.getContractBbillcode());
                map1.put("tenantCode", resourceStockDomain.getTenantCode());//商户
                map1.put("goodsCode", sku.getGoodsCode());
                map1.put("skuCode", sku.getSkuCode());//skucode
                map1.put("spuCode", sku.getSpuCode());//spucode
                map1.put("goodsNum", skuNum);
                map1.put("goodsWeight", sku.getGoodsWeight());
                map1.put("type", resourceStockDomain.getType());//变化类型
                updateStateResourceGoodsModel(map1);
                rsSkuService.updateSkuStock(map1);
                RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
                rsSenddata1Domain.setChannelCode(sku.getChannelCode());
                rsSenddata1Domain.setTenantCode(sku.getTenantCode());
                rsSenddata1Domain.setAppmanageIcode(sku.getAppmanageIcode());//应用标识
                rsSenddata1Domain.setFdBizcode(sku.getSkuCode());
                rsSenddata1Domain.setFdBiztype("RcRsSku");
                rsSenddata1Domain.setFdState(sku.getDataState());
                rsSenddata1Domain.setFdBizid(sku.getSkuId());
                rsSenddata1Domain.setEsrequestType("edit");
                rsSenddataList.add(rsSenddata1Domain);

                RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
                rsSenddataDomain.setEsrequestType("edit");
                rsSenddataDomain.setMemberCode(sku.getMemberCode());
                rsSenddataDomain.setChannelCode(sku.getChannelCode());
                rsSenddataDomain.setTenantCode(sku.getTenantCode());
                rsSenddataDomain.setAppmanageIcode(sku.getAppmanageIcode());//应用标识
                rsSenddataDomain.setFdBizcode(sku.getSkuCode());
                rsSenddataDomain.setFdBiztype("RsSku");
                rsSenddataDomain.setFdState(sku.getDataState());
                rsSenddataDomain.setFdBizid(sku.getSkuId());
                rsSenddataList.add(rsSenddataDomain);
            }
        }
    }

    /**
     * 再次获取商品信息和参数处理
     *
     * @param paramMap
     * @param resourceStockDomain
     */
    public void getGoodsInfoByMcodeAndNo(Map<String, Object> paramMap, ResourceStockDomain resourceStockDomain) {
        if (null == resourceStockDomain) {
            logger.error("rs.RsResourceGoodsServiceImpl.getGoodsInfoByMcodeAndNo.", "param is null ");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", resourceStockDomain.getTenantCode());
        map.put("memberMcode", resourceStockDomain.getMemberMcode());
        map.put("skuNo", resourceStockDomain.getSkuNo());

        List<RsSku> rsSkuList = queryRsSkuModels(map);
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error("rs.RsResourceGoodsServiceImpl.getGoodsInfoByMcodeAndNo.", "rsSkuList is null " + map);
            return;
        }

        // When several SKUs share the same memberMcode and skuNo, the first one without skuCodeOld
        // is used.
        RsSku sku = getSku(rsSkuList);
        if (null == sku) {
            logger.error("rs.RsResourceGoodsServiceImpl.getSku.rsSkuList is null ", JsonUtil.buildNormalBinder().toJson(map));
            return;
        }

        resourceStockDomain.setSkuCode(sku.getSkuCode());
        resourceStockDomain.setMemberCode(sku.getMemberCode());
        resourceStockDomain.setGoodsCode(sku.getGoodsCode());
        resourceStockDomain.setChannelCode(sku.getChannelCode());

        // Only goodsCode and skuCode are written back into the caller's map. The resolved
        // memberCode and channelCode reach the domain only.
        paramMap.put("goodsCode", resourceStockDomain.getGoodsCode());
        paramMap.put("skuCode", resourceStockDomain.getSkuCode());//skucode
    }

    /**
     * 获取sku信息
     *
     * @param rsSkuList
     * @return
     */
    private RsSku getSku(List<RsSku> rsSkuList) {
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        for (RsSku rsSku : rsSkuList) {
            // A non-blank skuCodeOld marks a row that is skipped. If every row has one, null is
            // returned.
            if (StringUtils.isBlank(rsSku.getSkuCodeOld())) {
                return rsSku;
            }
        }
        return null;
    }

    @Override
    public void updateGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        // An empty batch is rejected rather than treated as a no-op.
        if (ListUtil.isEmpty(goodsList)) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsBatch", "商品信息为空");
        }
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            RsResourceGoods rsResourceGoods = new RsResourceGoods();
            try {
                // A copy failure is only logged, and the partly filled entity is still defaulted
                // and updated.
                BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("rs.RsResourceGoodsServiceImpl.updateGoodsBatch", e);
            }
            setResourceGoodsUpdataDefault(rsResourceGoods);
            updateResourceGoodsModel(rsResourceGoods);
        }


    }

    @Override
    public void updateGoodsByUpm(UpmPoints upmPoints) {

    }

    @Override
    public void sendupdateSkuByUpm(RsSku rsSku) {

    }

    private void sortSkuRel1(List<RsGoodsRel> rsGoodsRelList) {
        if (ListUtil.isEmpty(rsGoodsRelList)) {
            return;
        }
        Collections.sort(rsGoodsRelList, new Comparator<RsGoodsRel>() {
            public int compare(RsGoodsRel arg0, RsGoodsRel arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();

                // Unlike sortRsSku, goodsCode and channelCode are not blank-guarded here, so a
                // null value in either throws NullPointerException during sorting. Only
                // goodsSkuCode is null-guarded.
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getGoodsSkuCode();
                x2 = arg1.getGoodsSkuCode();
                if (null == x1) {
                    x1 = "";
                }
                if (null == x2) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    private void sortEditSkuDomain(List<EditSkuDomain> editSkuDomainList) {
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return;
        }
        Collections.sort(editSkuDomainList, new Comparator<EditSkuDomain>() {
            public int compare(EditSkuDomain arg0, EditSkuDomain arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();

                // A null goodsCode or channelCode throws NullPointerException. Only skuCode is
                // null-guarded.
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                x1 = arg0.getChannelCode();
                x2 = arg1.getChannelCode();
                sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                x1 = arg0.getSkuCode();
                x2 = arg1.getSkuCode();
                if (null == x1) {
                    x1 = "";
                }
                if (null == x2) {
                    x2 = "";
                }
                return x1.compareTo(x2);
            }
        });
    }

    @Override
    public List<RsSenddata> updateResourceSkuAndRel(List<EditSkuDomain> editSkuDomainList, String type
            , List<RsGoodsRel> rsGoodsRelList, RsSkuDomain rsSkuDomain) throws ApiException {
        if (ListUtil.isEmpty(rsGoodsRelList) || null == rsSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSkuAndRel", "商品信息为空");
        }
        // A single domain object is reused for every relation. Because the copy skips nulls, a
        // field left null on a later relation keeps the value from the previous one.
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        sortSkuRel1(rsGoodsRelList);
        for (RsGoodsRel rsGoodsRel : rsGoodsRelList) {
            try {
                // Non-null fields of rsSkuDomain overwrite each relation's fields before it is
                // copied and saved, so every relation gets the same SKU-level values.
                BeanUtils.copyAllPropertysNotNull(rsGoodsRel, rsSkuDomain);
                BeanUtils.copyAllPropertysNotNull(rsGoodsRelDomain, rsGoodsRel);
            } catch (Exception e) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceSkuAndRel", "copyAllPropertysNotNull Exception");
            }
            rsGoodsOtherService.updateGoodsRel(rsGoodsRelDomain);
        }

        // Relations are still updated when there are no SKU edits. In that case null is returned
        // instead of an empty list.
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return null;
        }
        List<RsSenddata> relist = new ArrayList<RsSenddata>();
        sortEditSkuDomain(editSkuDomainList);
        for (EditSkuDomain editSkuDomain : editSkuDomainList) {
            List<RsSenddata> tlist = this.updateSkuEdit(editSkuDomain);
            if (ListUtil.isNotEmpty(tlist)) {
                relist.addAll(tlist);
            }
        }
        return relist;
    }


}
