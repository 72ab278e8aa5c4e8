package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;

    /**
     * Sorts the list in place ascending and returns the same list. An empty or null list gives
     * null.
     */
    private List<Integer> disIdSort(List<Integer> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<Integer>() {
            @Override
            public int compare(Integer arg0, Integer arg1) {
                if (arg0 > arg1) {
                    return 1;
                } else if (arg0 < arg1) {
                    return -1;
                }
                return arg0.compareTo(arg0);
            }
        });
        return dlist;
    }

    //根据SKU状态更新商品状态
    private List<RsSenddataDomain> updateGoodsBySku(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoods, Map<String, Object> parammap) {
        if (null != dataState && null != rsResourceGoods) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", rsResourceGoods.getTenantCode());
            map.put("goodsCode", rsResourceGoods.getGoodsCode());
            QueryResult<RsSku> qlist = null;
            List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
            // A null oldDataState falls back to the goods' current state. Only the last branch
            // reads it.
            if (null == oldDataState)
                oldDataState = rsResourceGoods.getDataState();
            //目标状态不是GOODS_DATA_STATE_2，且商品单据状态为DATA_OPBILLSTATE_1
            if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() != dataState.intValue() && rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_1) {
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    // Entries in parammap are added after the fixed keys, so they override
                    // dataState, bill state and keys of the same name.
                    umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
                    umap.put("goodsHdate", getSysDate());
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    // The in-memory goods is changed before the update so the send data carries
                    // the new state. Send data is built only when the update succeeds.
                    rsResourceGoods.setDataState(dataState);
                    rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                } else {
                    // Some SKUs are still pending, so the goods state is left as is and only the
                    // caller's extra fields are written.
                    updateGoods(parammap);
                }
            } else if (ResourcesConstants.GOODS_DATA_STATE_2.intValue() == dataState.intValue() && rsResourceGoods.getDataOpbillstate() == ResourcesConstants.DATA_OPBILLSTATE_0) {
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                    umap.put("goodsHdate", getSysDate());
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_1);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                }
            } else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == dataState.intValue()) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                }
                // The dataState update below runs whether or not the check passed. A null parammap
                // is replaced by the query map, which still holds the goods keys.
                if (null == parammap)
                    parammap = map;
                parammap.put("dataState", dataState);
                updateGoods(parammap);
            } else if (ResourcesConstants.GOODS_DATA_STATE_NO.intValue() == oldDataState.intValue()) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_NO);
                qlist = rsSkuService.querySkuOnePage(map);
                if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                    String goodsCode = rsResourceGoods.getGoodsCode();
                    String tenantCode = rsResourceGoods.getTenantCode();
                    Map<String, Object> umap = new HashMap<String, Object>();
                    umap.put("dataState", dataState);
                    umap.put("tenantCode", tenantCode);
                    umap.put("goodsCode", goodsCode);
                    if (MapUtil.isNotEmpty(parammap)) {
                        umap.putAll(parammap);
                    }
                    rsResourceGoods.setDataState(dataState);
                    if (updateGoods(umap)) {
                        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
                        rsResourceGoodsList.add(rsResourceGoods);
                        rsSenddataList = saveSenddata(rsResourceGoodsList, "update", false);
                    } else {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.updateGoodsBySku.updateGoods", umap.toString());
                    }
                }
                if (null == parammap)
                    parammap = map;
                parammap.put("dataState", dataState);
                updateGoods(parammap);
            }
            return rsSenddataList;
        } else {
            return null;
        }
    }

    //修改商品状态（多个），逐个加锁处理
    protected List<RsSenddataDomain> updateResourceState(List<Integer> goodsIds, Integer dataState, Integer oldDataState) {
        if (ListUtil.isEmpty(goodsIds) || null == dataState)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceSate" + ".null", "数据为空");
        goodsIds = disIdSort(goodsIds);
        Map<String, Object> map = new HashMap<String, Object>();
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        // One map is reused for every goods, so it holds only the current goodsId.
        for (Integer goodsId : goodsIds) {
            map.put("goodsId", goodsId);
            // A goods whose lock cannot be taken is skipped without error.
            if (!lockGoodsData(map)) {
                continue;
            }
            RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
            if (null == rsResourceGoods)
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceSate", "rsResourceGoods is null");
            // Goods already in the target state make the whole call throw, even after earlier
            // goods in the list were processed.
            if (dataState.intValue() == rsResourceGoods.getDataState().intValue())
                throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateResourceSate" + ".", "该商品状态已处理");
            // The goods' current state is passed as the old state. The oldDataState argument is
            // not used here.
            List<RsSenddataDomain> goodsSenddataList = updateGoodsPass(rsResourceGoods, true, dataState, rsResourceGoods.getDataState());
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }
        }
        return rsSenddataList;
    }

    //更新SKU状态并同步商品状态
    protected List<RsSenddataDomain> updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) {
        if (null == rsSku || null == dataState)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuState", " param is null");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        // Locks the goods by tenant and goods code. If the lock fails, the call returns null
        // rather than an empty list.
        if (!lockGoodsData(map)) {
            return null;
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods)
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateSkuStateById" + ".rsResourceGoods is null");
        List<RsSenddataDomain> rsSenddataList = rsSkuService.updatetSkuPassBySkuCodeNew(dataState, oldDataState, rsSku.getSkuCode(), rsSku.getTenantCode(), rsResourceGoods);
        // A null result from the SKU update is turned into an empty list so the goods send data
        // can be appended.
        if (null == rsSenddataList)
            rsSenddataList = new ArrayList<RsSenddataDomain>();

        List<RsSenddataDomain> rsSenddataList1 = updateGoodsBySku(dataState, oldDataState, rsResourceGoods, null);
        if (ListUtil.isNotEmpty(rsSenddataList1)) {
            rsSenddataList.addAll(rsSenddataList1);
        }
        return rsSenddataList;
    }

    /**
     * Builds an edit request for an existing SKU from a distribution record. The stored SKU is
     * found by skuOldcode, tenant, channel and goodsPro. Returns null when the input is null or no
     * stored SKU matches; that miss is logged.
     */
    protected EditSkuDomain makeSkuEdit(DisRsSkuDomain disRsSkuDomain) {
        if (null == disRsSkuDomain)
            return null;
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("skuOldcode", disRsSkuDomain.getSkuOldcode());
        parammap.put("tenantCode", disRsSkuDomain.getTenantCode());
        parammap.put("channelCode", disRsSkuDomain.getChannelCode());
        parammap.put("goodsPro",disRsSkuDomain.getGoodsPro());
        RsSku oldsku = rsSkuService.getRsSkuModelByOldCode(parammap);
        if (null == oldsku) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeSkuEdit.oldsku", parammap.toString());
            return null;
        }
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        RsSkuDomain rsSkuDomain1 = new RsSkuDomain();
        try {
            // Stored SKU values are copied first and the incoming record second, so any property
            // the incoming record carries wins. rsSkuDomain1 keeps only the stored values, as the
            // base for setPrice and setNum.
            BeanUtils.copyAllPropertys(editSkuDomain, oldsku);
            BeanUtils.copyAllPropertys(rsSkuDomain1,oldsku);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeSkuEdit.e", e);
        }
        try {
            BeanUtils.copyAllPropertys(editSkuDomain, disRsSkuDomain);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsBaseServiceImpl.makeSkuEdit.e1", e);
        }
        DisRsResourceGoodsDomain disRsResourceGoodsDomain = disRsSkuDomain.getDisRsResourceGoodsDomain();
        if(null !=disRsResourceGoodsDomain){
            editSkuDomain.setRsGoodsFileDomainList(disRsResourceGoodsDomain.getRsGoodsFileDomainList());
            editSkuDomain.setRsGoodsShopDomainList(disRsResourceGoodsDomain.getRsGoodsShopDomainList());

        }
        // goodsCode always comes from the stored SKU, never from the incoming record.
        editSkuDomain.setGoodsCode(oldsku.getGoodsCode());
        // A flag of "0" clears every price field, so no price is carried in this edit.
        if ("0".equals(disRsSkuDomain.getDgoodsUprice())) {
            editSkuDomain.setPricesetNprice(null);
            editSkuDomain.setPricesetMakeprice(null);

            editSkuDomain.setPricesetAsprice(null);
            editSkuDomain.setPricesetInsideprice(null);
            editSkuDomain.setPricesetBaseprice(null);
        } else {
            // With price sync "0", only the normal and make prices are worked out by setPrice on
            // the stored values. The other three price fields are cleared.
            if ("0".equals(disRsSkuDomain.getDpriceSync())) {
                setPrice(rsSkuDomain1, disRsSkuDomain, null);
                editSkuDomain.setPricesetNprice(rsSkuDomain1.getPricesetNprice());
                editSkuDomain.setPricesetMakeprice(rsSkuDomain1.getPricesetMakeprice());

                editSkuDomain.setPricesetAsprice(null);
                editSkuDomain.setPricesetInsideprice(null);
                editSkuDomain.setPricesetBaseprice(null);
            } else {
                // Otherwise the incoming "old" prices go into the asprice, insideprice and
                // baseprice fields. The normal and make prices stay as the property copy left
                // them.
                editSkuDomain.setPricesetAsprice(disRsSkuDomain.getPricesetOldNprice());
                editSkuDomain.setPricesetInsideprice(disRsSkuDomain.getPricesetOldRefrice());
                editSkuDomain.setPricesetBaseprice(disRsSkuDomain.getPricesetOldMakeprice());
            }
        }
        // Quantity flags work like the price flags: "0" clears all six quantity and weight fields.
        if ("0".equals(disRsSkuDomain.getDgoodsUnum())) {
            editSkuDomain.setGoodsNum(null);
            editSkuDomain.setGoodsWeight(null);
            editSkuDomain.setGoodsSupplynum(null);
            editSkuDomain.setGoodsSupplyweight(null);
            editSkuDomain.setGoodsHangnum(null);
            editSkuDomain.setGoodsHangweight(null);
        } else {
            if ("0".equals(disRsSkuDomain.getDgnumSync())) {
                setNum(rsSkuDomain1,disRsSkuDomain, null);
                editSkuDomain.setGoodsNum(rsSkuDomain1.getGoodsNum());
                editSkuDomain.setGoodsWeight(rsSkuDomain1.getGoodsWeight());
                editSkuDomain.setGoodsSupplynum(rsSkuDomain1.getGoodsSupplynum());
                editSkuDomain.setGoodsSupplyweight(rsSkuDomain1.getGoodsSupplyweight());
                editSkuDomain.setGoodsHangnum(null);
                editSkuDomain.setGoodsHangweight(null);
            } else {
                // The incoming old quantity and weight go into the hang fields. Other quantities
                // keep their copied values.
                editSkuDomain.setGoodsHangnum(disRsSkuDomain.getGoodsOldnum());
                editSkuDomain.setGoodsHangweight(disRsSkuDomain.getGoodsOldweight());
            }
        }
        // With picture flag "0", stored SKU files are looked up only when the stored SKU has no
        // file list in memory. If it does have one, the SKU gets an empty file list.
        if ("0".equals(disRsSkuDomain.getDgoodsPic())) {
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            List<RsGoodsFileDomain> goodsFileDomains=oldsku.getRsGoodsFileDomainList();
            if (ListUtil.isEmpty(goodsFileDomains)) {
                QueryResult<RsGoodsFile> queryResult = rsGoodsOtherService.queryGoodsFilePage(getQueryParamMap("tenantCode,skuCode", new Object[]{oldsku.getTenantCode(), oldsku.getSkuCode()}));
                if(null != queryResult &&  !ListUtil.isEmpty(queryResult.getList())){
                   List<RsGoodsFile> rsGoodsFiles=queryResult.getList();
                   RsGoodsFileDomain rsGoodsFileDomain =null;
                    List<RsGoodsFileDomain> rsGoodsFileDomainsPic = new ArrayList<RsGoodsFileDomain>();
                    for(RsGoodsFile rsGoodsFile :rsGoodsFiles){
                        rsGoodsFileDomain=new RsGoodsFileDomain();
                        makeGoodsFileDomain(rsGoodsFile,rsGoodsFileDomain);
                        rsGoodsFileDomainsPic.add(rsGoodsFileDomain);
                    }
                    buildGoodsFile(rsGoodsFileDomains, rsGoodsFileDomainsPic);

                }else {
                    // When no stored files are found, the incoming record's files are used.
                    buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());
                }
            }
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
        } else {
            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<RsGoodsFileDomain>();
            buildGoodsFile(rsGoodsFileDomains, disRsSkuDomain.getRsGoodsFileDomainList());
            editSkuDomain.setRsSkuFileDomainList(rsGoodsFileDomains);
        }
        // With remark flag "0", the stored goods remark wins over the incoming one, but only when
        // it is not blank.
        if ("0".equals(disRsSkuDomain.getDgoodsRemark())) {
            if(null != disRsResourceGoodsDomain) {
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
            if(null !=oldsku){
                RsResourceGoods rsResourceGoods  = rsResourceGoodsMapper.getByCode(getQueryParamMap("tenantCode,GoodsCode", new Object[]{oldsku.getTenantCode(), oldsku.getGoodsCode()}));
                if(null !=rsResourceGoods&& StringUtils.isNotBlank(rsResourceGoods.getGoodsRemark())){
                    editSkuDomain.setGoodsRemark(rsResourceGoods.getGoodsRemark());
                }
            }
        } else {
            if(null != disRsResourceGoodsDomain) {
                editSkuDomain.setGoodsRemark(disRsResourceGoodsDomain.getGoodsRemark());
            }
        }
        // These goods-level fields are taken only when the incoming record has goods data.
        // Otherwise they keep whatever the property copy set.
        if(null != disRsResourceGoodsDomain) {
            editSkuDomain.setGoodsDayinfo(disRsResourceGoodsDomain.getGoodsDayinfo());
            editSkuDomain.setGoodsSort(disRsResourceGoodsDomain.getGoodsSort());
            editSkuDomain.setPricesetType(disRsResourceGoodsDomain.getPricesetType());
            editSkuDomain.setPricesetMakeshow(disRsResourceGoodsDomain.getPricesetMakeshow());
        }

        return editSkuDomain;
    }

    /**
     * Sorts in place by skuCode, then channelCode. Every element needs a non-null skuCode, and a
     * non-null channelCode when codes tie. An empty or null list gives null.
     */
    private List<RsSku> reSkuSort(List<RsSku> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<RsSku>() {
            @Override
            public int compare(RsSku arg0, RsSku arg1) {
                String x1 = arg0.getSkuCode();
                String x2 = arg1.getSkuCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * Sorts in place by goodsCode, then channelCode. The same non-null rules apply, and an empty
     * or null list gives null.
     */
    protected List<RsResourceGoods> resourceGoodsSort(List<RsResourceGoods> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<RsResourceGoods>() {
            @Override
            public int compare(RsResourceGoods arg0, RsResourceGoods arg1) {
                String x1 = arg0.getGoodsCode();
                String x2 = arg1.getGoodsCode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * Sorts in place by goodsOldcode, then channelCode. The same non-null rules apply, and an
     * empty or null list gives null.
     */
    private List<DisRsResourceGoodsDomain> disRsResourceGoodsSort(List<DisRsResourceGoodsDomain> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<DisRsResourceGoodsDomain>() {
            @Override
            public int compare(DisRsResourceGoodsDomain arg0, DisRsResourceGoodsDomain arg1) {
                String x1 = arg0.getGoodsOldcode();
                String x2 = arg1.getGoodsOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }

    /**
     * Sorts in place by skuOldcode, then channelCode. The same non-null rules apply, and an empty
     * or null list gives null.
     */
    protected List<DisRsSkuDomain> disRsSkuDomainSort(List<DisRsSkuDomain> dlist) {
        if (ListUtil.isEmpty(dlist))
            return null;
        Collections.sort(dlist, new Comparator<DisRsSkuDomain>() {
            @Override
            public int compare(DisRsSkuDomain arg0, DisRsSkuDomain arg1) {
                String x1 = arg0.getSkuOldcode();
                String x2 = arg1.getSkuOldcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getChannelCode().compareTo(arg1.getChannelCode());
            }
        });
        return dlist;
    }
}
