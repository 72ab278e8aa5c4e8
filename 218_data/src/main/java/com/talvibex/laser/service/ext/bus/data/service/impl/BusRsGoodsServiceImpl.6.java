package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoods;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoodsScopelist;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsFile;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {

    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);


    /**
     * 查询sku的商品文件集合并设置到sku中
     * @param oldRsSkuReDomain
     * @param internalRouter
     */
    private void queryRsGoodsFileForSkuAndSet(RsSkuReDomain oldRsSkuReDomain, InternalRouter internalRouter) {
        // Looks up the SKU's goods files by tenant and SKU code and stores them on the SKU. When
        // the result or its list is empty, the SKU's existing file list is left unchanged.
        Map<String, Object> goodsFileParamMap = null;

        Map<String, Object> goodsFileMap = new HashMap<String, Object>() {
            {
                put("tenantCode", oldRsSkuReDomain.getTenantCode());
                put("skuCode", oldRsSkuReDomain.getSkuCode());
            }
        };
        goodsFileParamMap = new HashMap<String, Object>() {
            {
                // The remote query takes its filter as a JSON string under the key "map", not as
                // separate parameters.
                put("map", JsonUtil.buildNormalBinder().toJson(goodsFileMap));
            }
        };
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.goodsFileParamMap", "查询rsGoodsFile开始");
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.goodsFileParamMap", JsonUtil.buildNormalBinder().toJson(goodsFileParamMap));
        String goodsFileStr = (String) internalRouter.inInvoke("dis.dgoods.queryDgoodsPage", goodsFileParamMap);
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.disGoodsListStr", "查询rsGoodsFile结束");
        // A null or unparseable response yields null here and ends the method without changes.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(goodsFileStr, SupQueryResult.class);
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.supQueryResult", JsonUtil.buildNormalBinder().toJson(supQueryResult));
        if (null == supQueryResult) {
            return;
        }
        // The generic list is serialized and parsed again to turn its untyped entries into
        // RsGoodsFile objects.
        List<RsGoodsFile> goodsFileList = JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsGoodsFile.class);
        logger.error(SYS_CODE + ".queryRsGoodsFileForSkuAndSet.goodsFileList", JsonUtil.buildNormalBinder().toJson(goodsFileList));
        if (null == goodsFileList || ListUtil.isEmpty(goodsFileList)) {
            return;
        }
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<RsGoodsFileDomain>();
        for (RsGoodsFile rsGoodsFile : goodsFileList) {
            RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
            try {
                // A failed copy is only printed; the partly filled domain is still added, so the
                // list size always equals the number of files returned.
                BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rsGoodsFileDomainList.add(rsGoodsFileDomain);
        }
        oldRsSkuReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
    }


    /**
     * 比较 和 修改 商品渠道和 分销渠道的关联关系
     * @param rsResourceGoodsDomain 新商品
     * @param internalRouter
     * @param tenantCode
     */
    private void compareChannelSkuAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, InternalRouter internalRouter, String tenantCode) throws Exception {
        // Only the first SKU in the list is used as the new SKU; an empty or null SKU list fails
        // here before any channel relation is touched.
        RsSkuDomain newSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
        //查询渠道关联的店铺 集合
        List<DisDgoods> disDgoods = queryDisGoodsPage(tenantCode);
        DisDgoods minYongDisGoods = null;
        DisDgoods gongChnegDisGoods = null;
        DisDgoods nuanTongDisGoods = null;
        if (ListUtil.isNotEmpty(disDgoods)) {
            // Channels are matched by display name, taking the first match; a channel whose name
            // is absent leaves its variable null, so its old flag below stays false.
            minYongDisGoods = disDgoods.stream().filter(item -> item.getChannelName().equals("民用")).findFirst().orElse(null);
            gongChnegDisGoods = disDgoods.stream().filter(item -> item.getChannelName().equals("工程")).findFirst().orElse(null);
            nuanTongDisGoods = disDgoods.stream().filter(item -> item.getChannelName().equals("暖通")).findFirst().orElse(null);
        }
        //获取分销渠道关联的规则 集合
        String skuEoCode = newSkuDomain.getSkuEocode();
        //todo 此处写死对应的 渠道编码 需要通过业务模式 关联起来

        String minYongDgoodsCode = "61a0e128512b43e8959f28079c34ab73";
        String gongChengDgoodsCode = "86881c98ea8d42c0927bac1b93f201da";
        String nuanTongDgoodsCode = "86881c98ea8d42c0927bac1b91f201da";
        // Existing scope-list rows for this SKU's external code; these are compared against the
        // incoming relations for the three fixed dgoods codes.
        List<DisDgoodsScopelist> oldDisDgoodsScopelists = queryDgoodsScopelistPageBySkuEocode(tenantCode, internalRouter, skuEoCode);

        boolean oldMinYongFlag = false;
        boolean oldGongChengFlag = false;
        boolean oldNuanTongFlag = false;
        // An old relation counts only if its channel was also found by name above. When the
        // channel is missing, the old flag is false even if a row exists, so a new relation for
        // that code is saved rather than updated.
        if (null != minYongDisGoods) {
            oldMinYongFlag = oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).size() > 0;
        }
        if (null != gongChnegDisGoods) {
            oldGongChengFlag = oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).size() > 0;
        }
        if (null != nuanTongDisGoods) {
            oldNuanTongFlag = oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).size() > 0;
        }


        //渠道关联关系
        List<DisDgoodsScopelistDomain> newDisDgoodsScopelistDomains = rsResourceGoodsDomain.getDisDgoodsScopelistDomains();


        // New flags are not gated on the channel lookup; they depend only on whether the incoming
        // relations contain the fixed code.
        boolean newMinYongFlag = newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).size() > 0;
        boolean newGongChengFlag = newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).size() > 0;
        boolean newNuanTongFlag = newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).size() > 0;

        // Picks the first old row for the code, or null when there is none. Only the first row per
        // code takes part in the comparison.
        DisDgoodsScopelist oldMinYongDisDgoodsScopelist = ListUtil.isEmpty(oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList())) ? null : oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).get(0);
        DisDgoodsScopelistDomain newMinYongDisDgoodsScopelist = ListUtil.isEmpty(newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList())) ? null : newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(minYongDgoodsCode)).collect(Collectors.toList()).get(0);

        DisDgoodsScopelist oldGongChneDisDgoodsScopelist = ListUtil.isEmpty(oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList())) ? null : oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).get(0);
        DisDgoodsScopelistDomain newGongChneDisDgoodsScopelist = ListUtil.isEmpty(newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList())) ? null : newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(gongChengDgoodsCode)).collect(Collectors.toList()).get(0);

        DisDgoodsScopelist oldNuanTongDisDgoodsScopelist = ListUtil.isEmpty(oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList())) ? null : oldDisDgoodsScopelists.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).get(0);
        DisDgoodsScopelistDomain newNuanTongDisDgoodsScopelist = ListUtil.isEmpty(newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList())) ? null : newDisDgoodsScopelistDomains.stream().filter(item -> item.getDgoodsCode().equals(nuanTongDgoodsCode)).collect(Collectors.toList()).get(0);


        // Each channel is compared on its own, so a change in one never affects the other two.
        compareDisDgoodsScopelist(oldMinYongFlag, newMinYongFlag, oldMinYongDisDgoodsScopelist, newMinYongDisDgoodsScopelist);
        compareDisDgoodsScopelist(oldGongChengFlag, newGongChengFlag, oldGongChneDisDgoodsScopelist, newGongChneDisDgoodsScopelist);
        compareDisDgoodsScopelist(oldNuanTongFlag, newNuanTongFlag, oldNuanTongDisDgoodsScopelist, newNuanTongDisDgoodsScopelist);


    }

    /**
     * Flags differ: an old-only relation is deleted by its id and a new-only relation is saved.
     * Flags equal: non-null fields of the new relation are copied onto the old row, which is
     * written back only when an old row exists.
     */
    private void compareDisDgoodsScopelist(boolean oldFlag, boolean newFlag, DisDgoodsScopelist oldDisDgoodsScopelist, DisDgoodsScopelistDomain newDisDgoodsScopelist) throws Exception {
        //比较新老 商品 和 渠道的关联关系
        if (Boolean.compare(oldFlag, newFlag) != 0) {
            // Here the flags differ, so oldFlag true means the old row exists and the new one does
            // not; oldFlag false means the reverse.
            if (oldFlag) {
                //删除旧的渠道关联关系
                deletDgoodsScopeListByScoplistId(oldDisDgoodsScopelist.getDgoodsScopelistId());
            } else {
                //新增新的渠道关联关系
                saveDgoodsScopeList(newDisDgoodsScopelist);
            }
        } else {
            //update 渠道关联关系
            BeanUtils.copyAllPropertysNotNull(oldDisDgoodsScopelist, newDisDgoodsScopelist);
            // When neither side has the relation the old row is null, and no update call is made.
            if (null != oldDisDgoodsScopelist) {
                updateDgoodsScopeList(oldDisDgoodsScopelist);
            }
        }
    }

    private void updateDgoodsScopeList(DisDgoodsScopelist oldDisDgoodsScopelist) throws Exception {
        // The relation travels as a JSON string under the key the dis service reads. The
        // double-brace map is an anonymous HashMap subclass that also holds a reference to this
        // service instance.
        Map<String, Object> saveDdFlagParamMap = new HashMap<String, Object>() {
            {
                put("disDgoodsScopelistDomain", JsonUtil.buildNormalBinder().toJson(oldDisDgoodsScopelist));
            }
        };
        logger.error(SYS_CODE + ".updateDgoodsScopeList", JsonUtil.buildNormalBinder().toJson(saveDdFlagParamMap));
        logger.error(SYS_CODE + ".updateDgoodsScopeList", "修改disDgoodsScopelistDomain开始");
        getInternalRouter().inInvoke("dis.dgoods.updateDgoodsScopelist", saveDdFlagParamMap);
        logger.error(SYS_CODE + ".updateDgoodsScopeList", "修改disDgoodsScopelistDomain结束");
    }

    /**
     * Sends the incoming relation as-is, so any id or tenant fields it carries are the ones saved.
     */
    private void saveDgoodsScopeList(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws Exception {
        Map<String, Object> saveDdFlagParamMap = new HashMap<String, Object>() {
            {
                put("disDgoodsScopelistDomain", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelistDomain));
            }
        };
        logger.error(SYS_CODE + ".saveDgoodsScopeList", JsonUtil.buildNormalBinder().toJson(saveDdFlagParamMap));
        logger.error(SYS_CODE + ".saveDgoodsScopeList", "保存disDgoodsScopelistDomain开始");
        getInternalRouter().inInvoke("dis.dgoods.saveDgoodsScopelist", saveDdFlagParamMap);
        logger.error(SYS_CODE + ".saveDgoodsScopeList", "保存disDgoodsScopelistDomain结束");
    }

    /**
     * Deletes by row id only; the SKU and channel are not checked by this call.
     */
    private void deletDgoodsScopeListByScoplistId(Integer dgoodsScopelistId) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("dgoodsScopelistId", dgoodsScopelistId);
        }};
        getInternalRouter().inInvoke("dis.dgoods.deleteDgoodsScopelist", map);
    }


    /**
     * 获取商品信息，已存在则修改
     *
     * @param newRsResourceGoodsDomain
     * @param tenantCode
     * @param internalRouter
     * @throws Exception
     */
    private void compareRsResourceGoodsInformationAndModify(RsResourceGoodsDomain newRsResourceGoodsDomain, String tenantCode, InternalRouter internalRouter) throws Exception {

        // Goods are matched by tenant and external goods code; when nothing matches, nothing is
        // modified.
        Map<String, Object> goodsMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("goodsEocode", newRsResourceGoodsDomain.getGoodsEocode());
            }
        };
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult = queryRsResourceGoodsPage(goodsMap);
        logger.error(SYS_CODE + ".compareRsResourceGoodsInformationAndModify.rsResourceGoodsReDomainQueryResult", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomainQueryResult));
        if (null == rsResourceGoodsReDomainQueryResult || null == rsResourceGoodsReDomainQueryResult.getList() || ListUtil.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".compareRsResourceGoodsInformationAndModify.rsResourceGoodsReDomainQueryResult.null", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomainQueryResult));
            return;
        }
        // Only the first match is updated, even if several goods share the external code.
        RsResourceGoodsReDomain oldRsResourceGoodsReDomain = rsResourceGoodsReDomainQueryResult.getList().get(0);
        try {
            // Copies only the non-null fields of the new goods, so fields missing from the
            // incoming data keep their stored values. A copy failure is printed and the unchanged
            // old goods still go on to the steps below.
            BeanUtils.copyAllPropertysNotNull(oldRsResourceGoodsReDomain, newRsResourceGoodsDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The SKU list is cleared before the tree check and the search-index update, so those
        // steps work on goods-level data only.
        oldRsResourceGoodsReDomain.setRsSkuDomainList(null);
        oldRsResourceGoodsReDomain.setIsDel(true);
        logger.error(SYS_CODE + ".compareRsResourceGoodsInformationAndModify.LastOldRsResourceGoodsReDomain", JsonUtil.buildNormalBinder().toJson(oldRsResourceGoodsReDomain));

        // The class tree is checked before the index update so that the index is built from the
        // final class data.
        checkClassTreeAndGoodsClassChanngeAndModify(oldRsResourceGoodsReDomain, tenantCode, internalRouter);
        //修改es
        buildSpecValueListForSkuModify(oldRsResourceGoodsReDomain);
        updateEsResourceGoodsDomainU9(oldRsResourceGoodsReDomain);
    }


    /***
     * 检查目录树 和 商品目录是否是否发生变化
     * 发生变化 则重新组装目录树
     * @param rsResourceGoodsDomain
     * @param tenantCode
     * @param internalRouter
     */
    private void checkClassTreeAndGoodsClassChanngeAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, String tenantCode, InternalRouter internalRouter) throws Exception {
        checkClassTreeChangeAndModify(rsResourceGoodsDomain, tenantCode, internalRouter);
    }

}
