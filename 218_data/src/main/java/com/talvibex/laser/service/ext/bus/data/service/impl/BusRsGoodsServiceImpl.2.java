package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.service.BusStoreService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Imports goods rows (one spu with its skus) from a spreadsheet or an external sync and reconciles
 * them with the skus already stored under the same skuNo, including their channel scope lists.
 */
public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {

    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
    @Autowired
    private BusStoreService busStoreService;


    /**
     * Returns the local-channel sku only when it was already listed and gets re-listed. Every
     * other path returns null. ApiException and other exceptions raised inside the try are logged
     * and swallowed, so they also end in null rather than reaching the caller.
     */
    @Override
    public RsSkuReDomain sendSaveExcelBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        logger.info(SYS_CODE + ".sendSaveExcelBusGoods.map", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // This check comes after the log call above, which serializes the argument first. A null
        // argument is therefore logged before it is rejected here.
        if (rsResourceGoodsDomain == null) {
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.rsResourceGoodsDomain");
            throw new RuntimeException("数据为空");
        }
        // A blank category name falls back to the code, so the category check below can still
        // match or create the category by name.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
            rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeCode());
        }
        // Channel, member and class are overwritten on every call, so values sent by the caller
        // for these fields are ignored.
        rsResourceGoodsDomain.setChannelCode("728296217517314110");//货品所属渠道
        rsResourceGoodsDomain.setMemberCode("20000210463648");
        rsResourceGoodsDomain.setMemberCcode("20000210463648");
        rsResourceGoodsDomain.setGoodsClass("plat");//端标识
        rsResourceGoodsDomain.setGoodsOrigin("0");//数据来源表示
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
            rsResourceGoodsDomain.setGoodsPro("0");//默认实物商品
        }
        rsResourceGoodsDomain.setGoodsType("00");//商品默认类型
        if (null == rsResourceGoodsDomain.getDataOpbillstate()) {
            rsResourceGoodsDomain.setDataOpbillstate(0);//上下架状态 默认下架
        }

        // Parameter errors are thrown before the try block, so they reach the caller instead of
        // being swallowed into a null return.
        String msg = checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.msg" + msg);
            throw new RuntimeException( rsResourceGoodsDomain.getSkuNo() + "参数异常" +msg);
        }
        try {
            // The category is checked or created before makeSpec runs, and spec building only
            // happens when a category code or name was given.
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
                msg = checkPntree(rsResourceGoodsDomain,rsResourceGoodsDomain.getRsSkuDomainList());
                if (msg.contains("新增类型失败")) {
                    logger.error(SYS_CODE + ".sendSaveExcelBusGoods.checkPntree.msg" + msg);
                    throw new RuntimeException( rsResourceGoodsDomain.getSkuNo() + "新增类型失败");
                }else {
                    try {
                        makeSpec(rsResourceGoodsDomain);
                    }catch (Exception e){
                        logger.error(SYS_CODE + ".sendSaveExcelBusGoods.makeSpec.Exception",e);
                        throw new RuntimeException( rsResourceGoodsDomain.getSkuNo() + e.getMessage());
                    }
                }
            }
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())|| StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
                msg = checkBrandU9(rsResourceGoodsDomain,rsResourceGoodsDomain.getRsSkuDomainList());
                // Any message containing the brand word counts as a failure, so a success message
                // must not contain it.
                if (msg.contains("品牌")) {
                    logger.error(SYS_CODE + ".sendSaveExcelBusGoods.checkBrandU9.Exception", msg);
                    throw new RuntimeException( rsResourceGoodsDomain.getBrandCode() + "品牌新增失败");
                }
            }
            // Every sku gets the fixed member code whether the goods are new or already synced.
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                rsSkuDomain.setMemberCcode("20000210463648");
                if (!StringUtils.isBlank(rsSkuDomain.getSkuRemark()) && !StringUtils.isBlank(rsSkuDomain.getGoodsWeightstr())) {
                }
            }

            // Only the first sku drives the lookup and the save decisions. An empty sku list
            // throws here and is swallowed, giving a null return.
            RsSkuDomain rsSkuDomain1 = rsResourceGoodsDomain.getRsSkuDomainList().get(0);

            Map<String, Object> skuMapStr = new HashMap<>();
            skuMapStr.put("skuNo", rsSkuDomain1.getSkuNo());
            skuMapStr.put("tenantCode", ComConstants.tenantCode);
            // All stored skus with this skuNo across every channel. The branches below treat a
            // non-empty result as already synced.
            List<RsSkuReDomain> list = querySkuPages(skuMapStr);
            // Defaults apply only to fields left null. A quantity of 1 and a price of 999 are
            // placeholders so the save does not fail on missing values.
            if (rsResourceGoodsDomain.getGoodsNum() == null){
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("1"));
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null){
                rsResourceGoodsDomain.setPricesetNprice(new BigDecimal("999"));
            }
            // For a new sku, the whole goods record is saved if no matching spu exists. Otherwise
            // only the sku is attached to the existing goods. Stock is then pulled, and the method
            // returns before the sale-state handling below.
            if (CollectionUtils.isEmpty(list)) {
                RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
                if (goodsDomain == null) {
                    saveEsResourceGoodsDomains(rsResourceGoodsDomain);
                } else {
                    saveSku(rsResourceGoodsDomain, goodsDomain, rsSkuDomain1);
                }
                busStoreService.pullSkuStoreBySkuNoFromU9(rsSkuDomain1.getSkuNo());
                return null;
            } else {
                //同步过
                RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
                RsSkuReDomain rsSkuReDomain = list.get(0);
                rsSkuDomain1.setGoodsType(rsSkuReDomain.getGoodsType());
                RsSkuDomain rsSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
                rsSkuDomain.setGoodsType(rsSkuReDomain.getGoodsType());
                // Same goodsNo means the same style, so the stored goods are updated in place. A
                // different goodsNo means the sku moved to another style, and its old skus are
                // deleted and saved again.
                if (rsSkuReDomain.getGoodsNo().equals(rsSkuDomain1.getGoodsNo())) {
                    // 已经存在且不是同款不同色
                    try {
                        BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".sendSaveExGoods", e);
                        throw new RuntimeException("复制商品对象异常");
                    }
                    //调用商品同步逻辑，需要判断是否同过了
                    Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {
                        {
                            put("dgoodsScopelistValue", rsSkuDomain.getSkuNo());
                            put("tenantCode", ComConstants.tenantCode);
                        }
                    };
                    Map<String, Object> batchSaveUpMap1 = new HashMap<>();
                    batchSaveUpMap1.put("map", JsonUtil.buildNormalBinder().toJson(batchSaveUpMap));
                    SupQueryResult<DisDgoodsScopelistDomain> supQueryResult = sendReSupObject("dis.dgoods.queryDgoodsScopelistPage", batchSaveUpMap1, DisDgoodsScopelistDomain.class);
                    // With no stored scope rows, every incoming scope is added. Otherwise the two
                    // sets of channel codes are diffed: channels that are only old are deleted,
                    // and channels that are only new are added.
                    if (supQueryResult != null && CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain", batchSaveUpMap.toString());
                        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuDomain.getDisDgoodsScopelistDomains()) {
                            saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                        }
                    } else if (supQueryResult != null && !CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain1", batchSaveUpMap.toString());
                        // Scope rows are matched by channel code. If two incoming rows share a
                        // channel, only the first one found is saved.
                        Set<String> oldCollect = supQueryResult.getList().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> newCollect = rsSkuDomain.getDisDgoodsScopelistDomains().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> oldCollect1 = new HashSet<>(oldCollect);
                        Set<String> newCollect1 = new HashSet<>(newCollect);
                        oldCollect1.removeAll(newCollect1);
                        logger.info(SYS_CODE + ".sendSaveExGoods.oldCollect1", oldCollect1.toString());
                        if (oldCollect1 != null && oldCollect1.size() > 0) {
                            for (String s1 : oldCollect1) {
                                Map<String, Object> map = new HashMap<String, Object>() {{
                                    // This get(0) is safe because s1 came from the old list, so at
                                    // least one row has that channel.
                                    put("dgoodsScopelistId", supQueryResult.getList().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0).getDgoodsScopelistId());
                                }};
                                internalInvoke("dis.dgoods.deleteDgoodsScopelist", map);
                                // Skus of a dropped channel are taken off sale first, then
                                // deleted. A failed take-off-sale is only logged, so the sku is
                                // deleted anyway.
                                List<RsSkuReDomain> collect = list.stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList());
                                if (!CollectionUtils.isEmpty(collect)) {
                                    logger.info(SYS_CODE + ".sendSaveExGoods.s", s1);
                                    List<Integer> integers = new ArrayList<>();
                                    for (RsSkuReDomain rsSkuReDomaindel : collect) {
                                        try {
                                            sendUpdateSoldOutBatchSku(rsSkuReDomaindel);
                                            logger.info(SYS_CODE + ".sendSaveExGoods.out", s1 + "=" + rsSkuReDomaindel.getSkuNo() + "=" + rsSkuReDomaindel.getSkuId());
                                        } catch (Exception e) {
                                            logger.info(SYS_CODE + ".sendSaveExGoods.e", s1 + "=" + rsSkuReDomaindel.getSkuNo() + "=" + rsSkuReDomaindel.getSkuId(), e);
                                        }
                                        integers.add(rsSkuReDomaindel.getSkuId());
                                        logger.info(SYS_CODE + ".sendSaveExGoods.del", s1 + "=" + rsSkuReDomaindel.getSkuNo() + "=" + rsSkuReDomaindel.getSkuId());
                                    }
                                    deleteskuList(integers);
                                }
                            }
                        }
                        Set<String> oldCollect2 = new HashSet<>(oldCollect);
                        Set<String> newCollect2 = new HashSet<>(newCollect);
                        newCollect2.removeAll(oldCollect2);
                        logger.info(SYS_CODE + ".sendSaveExGoods.newCollect2", newCollect2.toString());
                        if (newCollect2 != null && newCollect2.size() > 0) {
                            for (String s1 : newCollect2) {
                                DisDgoodsScopelistDomain disDgoodsScopelistDomain1 = rsSkuDomain.getDisDgoodsScopelistDomains().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0);
                                saveDgoodsScopelistBatch(disDgoodsScopelistDomain1);
                            }
                        }
                    } else {
                        logger.error(SYS_CODE + ".sendSaveExGoods.queryDgoodsScopelistPage.map", batchSaveUpMap);
                    }
                    //sku全检索用，渠道渠道编号和id不变
                    RsSkuReDomain rsSkuDomainNew = new RsSkuReDomain();
                    // The sku for the local channel must be among the stored skus, or get(0)
                    // throws and the call is swallowed into a null return.
                    RsSkuReDomain rsSkuDomainOld = list.stream().filter(u ->  u.getChannelCode().equals(ComConstants.channelCode)).collect(Collectors.toList()).get(0);
                    try {
                        // The incoming sku is copied over the old one. Code, id and channel are
                        // then restored from the stored row, so the same record is updated rather
                        // than a new one created.
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuDomainOld);
                        //更新商品相关
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuDomain1);
                        rsSkuDomainNew.setSkuCode(rsSkuDomainOld.getSkuCode());
                        rsSkuDomainNew.setSkuId(rsSkuDomainOld.getSkuId());
                        rsSkuDomainNew.setChannelCode(rsSkuDomainOld.getChannelCode());
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".saveOrUpdateSkuList3", e);
                        throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3", e);
                    }
                    updateRsSkuDomainNew(rsSkuDomainNew);
                    logger.info(SYS_CODE + ".sendSaveExGoods.rsSkuDomainNew", rsSkuDomainNew.getSkuCode());
                } else {
                    //相同商品款重新保存
                    skuMapStr = new HashMap<>();
                    skuMapStr.put("goodsNo", rsSkuReDomain.getGoodsNo());
                    skuMapStr.put("tenantCode", ComConstants.tenantCode);
                    // This query is only an existence check by the old goodsNo, and its result is
                    // not used further. If it returns nothing, the method aborts.
                    List<RsSkuReDomain> lists = querySkuPages(skuMapStr);
                    if (CollectionUtils.isEmpty(lists)) {
                        logger.error(SYS_CODE + ".sendSaveExcelBusGoods.querySkuPages.Exception", "通过goodsno查询失败" + rsSkuReDomain.getGoodsNo());
                        throw new RuntimeException( rsResourceGoodsDomain.getBrandCode() + "通过goodsno查询失败" + rsSkuReDomain.getGoodsNo());
                    }
                    logger.info(SYS_CODE + ".sendSaveExGoods.goodsNo", rsSkuReDomain.getGoodsNo());
                    // All skus with this skuNo in every channel are taken off sale and deleted
                    // before the sku is saved under its new style. Errors from taking them off
                    // sale are ignored.
                    if (!CollectionUtils.isEmpty(list)) {
                        List<Integer> skuIds = new ArrayList<>();
                        for (RsSkuReDomain rsSkuReDomaindel : list) {
                            try {
                                sendUpdateSoldOutBatchSku(rsSkuReDomaindel);
                                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSkugoodsNo", rsSkuReDomaindel.getSkuNo());
                            } catch (Exception e) {}
                            skuIds.add(rsSkuReDomaindel.getSkuId());
                        }
                        deleteskuList(skuIds);
                        logger.info(SYS_CODE + ".sendSaveExGoods.skuIds", skuIds);
                    }

                    Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {
                        {
                            // The scope lookup uses the stored skuNo, but the new scopes come from
                            // rsSkuDomain1, while the empty-result path iterates the stored row's
                            // scope list instead.
                            put("dgoodsScopelistValue", rsSkuReDomain.getSkuNo());
                            put("tenantCode", ComConstants.tenantCode);
                        }
                    };
                    Map<String, Object> batchSaveUpMap1 = new HashMap<>();
                    batchSaveUpMap1.put("map", JsonUtil.buildNormalBinder().toJson(batchSaveUpMap));
                    SupQueryResult<DisDgoodsScopelistDomain> supQueryResult = sendReSupObject("dis.dgoods.queryDgoodsScopelistPage", batchSaveUpMap1, DisDgoodsScopelistDomain.class);
                    if (supQueryResult != null && CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain", batchSaveUpMap.toString());
                        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuReDomain.getDisDgoodsScopelistDomains()) {
                            saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                        }
                    } else if (supQueryResult != null && !CollectionUtils.isEmpty(supQueryResult.getList())) {
                        logger.info(SYS_CODE + ".sendSaveExGoods.DisDgoodsScopelistDomain2", batchSaveUpMap.toString());
                        Set<String> oldCollect = supQueryResult.getList().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> newCollect = rsSkuDomain1.getDisDgoodsScopelistDomains().stream().map(u -> u.getChannelCode()).collect(Collectors.toSet());
                        Set<String> oldCollect1 = new HashSet<>(oldCollect);
                        Set<String> newCollect1 = new HashSet<>(newCollect);
                        oldCollect1.removeAll(newCollect1);
                        logger.info(SYS_CODE + ".sendSaveExGoods.oldCollect1", oldCollect1.toString());
                        if (oldCollect1 != null && oldCollect1.size() > 0) {
                            for (String s1 : oldCollect1) {
                                Map<String, Object> map = new HashMap<String, Object>() {{
                                    put("dgoodsScopelistId", supQueryResult.getList().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0).getDgoodsScopelistId());
                                }};
                                internalInvoke("dis.dgoods.deleteDgoodsScopelist", map);
                            }
                        }
                        Set<String> oldCollect2 = new HashSet<>(oldCollect);
                        Set<String> newCollect2 = new HashSet<>(newCollect);
                        newCollect2.removeAll(oldCollect2);
                        logger.info(SYS_CODE + ".sendSaveExGoods.newCollect2", newCollect2.toString());
                        if (newCollect2 != null && newCollect2.size() > 0) {
                            for (String s1 : newCollect2) {
                                DisDgoodsScopelistDomain disDgoodsScopelistDomain1 = rsSkuDomain1.getDisDgoodsScopelistDomains().stream().filter(u -> u.getChannelCode().equals(s1)).collect(Collectors.toList()).get(0);
                                saveDgoodsScopelistBatch(disDgoodsScopelistDomain1);
                            }
                        }
                    } else {
                        logger.error(SYS_CODE + ".sendSaveExGoods.queryDgoodsScopelistPage12.map", batchSaveUpMap);
                    }
                    skuMapStr = new HashMap<>();
                    skuMapStr.put("goodsNo", rsSkuDomain1.getGoodsNo());
                    skuMapStr.put("tenantCode", ComConstants.tenantCode);
                    skuMapStr.put("channelCode", ComConstants.channelCode);
                    // If the new goodsNo already has goods in the local channel, only the sku is
                    // saved. Otherwise the full goods record is created.
                    QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult = queryRsResourceGoodsPage(skuMapStr);
                    if (rsResourceGoodsReDomainQueryResult != null && !CollectionUtils.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
                        //商品已经存记录不保存商品
                        saveSku(rsResourceGoodsDomain, goodsDomain, rsSkuDomain1);
                    } else {
                        saveEsResourceGoodsDomains(rsResourceGoodsDomain);
                    }
                }
            }
            //如果已经下架了，下架本地的所有关联商品
            if ("1".equals(rsSkuDomain1.getGoodsSale().toString())) {
                List<Integer> skuIds = new ArrayList<>();
                for (RsSkuReDomain rsSkuReDomaindel : list) {
                    try {
                        sendUpdateSoldOutBatchSku(rsSkuReDomaindel);
                    } catch (Exception e) {}
                    if (!rsSkuReDomaindel.getChannelCode().equals(ComConstants.channelCode)){
                        skuIds.add(rsSkuReDomaindel.getSkuId());
                    }
                }
                try {
                    deleteskuList(skuIds);
                } catch (Exception e) {
                    return null;
                }
                return null;
            }
            // list is never null on this path, because the empty case has already returned above.
            if (null == list) {
                return null;
            }
            //下面为商品上架
            //本地是否有商品
            List<RsSkuReDomain> collect = list.stream().filter(u -> u.getChannelCode().equals(ComConstants.channelCode)).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku3.null1",rsSkuDomain1.getSkuNo());
                return null;
            }
            RsSkuReDomain rsSkuReDomain2 = collect.get(0);
            if (rsSkuReDomain2.getDataOpbillstate() == null || rsSkuReDomain2.getDataOpbillstate().intValue() != 1) {
                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku2.null1",rsSkuDomain1.getSkuNo());
                return null;
            }
             skuMapStr = new HashMap<>();
            skuMapStr.put("skuNo", rsSkuDomain1.getSkuNo());
            skuMapStr.put("tenantCode", ComConstants.tenantCode);
            skuMapStr.put("channelCode", ComConstants.channelCode);
            // The local sku is queried again so the method acts on and returns the record in its
            // saved state.
            List<RsSkuReDomain> lists = querySkuPages(skuMapStr);
            if (CollectionUtils.isEmpty(lists)){
                logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku1.null",rsSkuDomain1.getSkuNo());
                return null;
            }
            try {
                // The call is made on the just-queried local sku. A failure here is silent, and
                // the sku is still returned.
                sendUpdateSoldOutBatchSku(lists.get(0));
            } catch (Exception e) {}
            logger.info(SYS_CODE + ".sendSaveExGoods.sendUpdateSoldOutBatchSku",lists.get(0).getSkuNo());
            return lists.get(0);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExGoods.e",rsResourceGoodsDomain.getSkuNo(), e);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExGoods.e1",rsResourceGoodsDomain.getSkuNo(), e);
        }
        return null;
    }

}
