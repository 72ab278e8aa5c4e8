package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisChannelReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoods;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.util.CollectionUtils;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService  {


    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);

    @Override
    public String pullSkuBySkuNo(String skuNo){
        // Blank input is rejected before any lookup, so neither path ever sees an empty or null
        // code.
        if(StringUtils.isBlank(skuNo)){
            logger.error(SYS_CODE + ".pullSkuBySkuNo.skuNo", "skuNo为空");
            throw new ApiException("skuNo为空");
        }
        // A comma in skuNo selects the batch path, so "A,B" pulls two item codes in one view
        // query. Without a comma only that single code is pulled.
        if(skuNo.contains(",")){
            pullSkuBySkuNoBatchSave(Arrays.asList(skuNo.split(",")));
        }else{
            pullSkuBySkuNoSave(skuNo);
        }
        return "success";
    }

    /**
     * Pulls every item in skuNoList from the CJ_V_Itemmaster view and saves each one. Distribution
     * goods and channels must both exist first, otherwise it throws before querying. A failing
     * item is logged through saveLogError and skipped, so one bad row does not stop the rest.
     */
    private void pullSkuBySkuNoBatchSave(List<String> skuNoList) {
        List<DisDgoods> disDgoods = queryDisGoodsPage(ComConstants.tenantCode);
        if (null != disDgoods && !ListUtil.isEmpty(disDgoods)) {
            List<DisChannelReDomain> disChannelReDomains = queryChannelPage(ComConstants.tenantCode);
            if (CollectionUtils.isEmpty(disChannelReDomains)) {
                logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryChannelPage", "queryChannelPage is null");
                throw new RuntimeException("queryChannelPage为空");
            }

            String sql = "SELECT\n" +
                    "\t* \n" +
                    "FROM\n" +
                    "\tCJ_V_Itemmaster \n" +
                    "WHERE\n" +
                    "\tOrgCode = '001' \n" +
                    "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                    "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                    "\tAND itemCode IN (";


            for (int i = 0; i < skuNoList.size(); i++) {
                // The placeholder count must equal skuNoList.size(), because
                // getForListBySkuNoBatch binds one value per "?". For three codes the clause ends
                // "IN (?,?,? )".
                if(i==skuNoList.size()-1){
                    sql +=  "? )";
                }else{
                    sql +=  "?," ;
                }

            }

            List<ResourceGoodsU9> resourceGoodsU9 = new ArrayList<>();
            try {
                // Logs the built SQL together with the bound codes, so the statement can be
                // compared with the parameters.
                logger.error(SYS_CODE + ".pullSkuBySkuNoBatchSave.sql", sql+"skuNoList"+JsonUtil.buildNormalBinder().toJson(skuNoList));
                resourceGoodsU9 = SqlServerUtils.getForListBySkuNoBatch(sql, skuNoList);
                logger.error(SYS_CODE + ".pullSkuBySkuNoBatchSave.resourceGoodsU9", resourceGoodsU9.size());
            } catch (Exception e) {
                logger.error(SYS_CODE + ".pullSkuBySkuNo.view", "查询视图有问题" + e);
                throw new ApiException("查询视图有问题");
            }
            // An empty result is an error, not a no-op, and the message lists every requested
            // code.
            if (CollectionUtils.isEmpty(resourceGoodsU9)) {
                throw new ApiException("skuNo==" + JsonUtil.buildNormalBinder().toJson(skuNoList) + "u9视图暂未查到");
            }

            // Only items whose save returned a non-null RsSkuReDomain are collected for shelving
            // afterwards.
            List<RsSkuReDomain> rellist = new ArrayList<>();
            for (ResourceGoodsU9 goodsU9 : resourceGoodsU9) {
                try {
                    RsSkuReDomain rsSkuReDomain = saveResourceGoods(goodsU9, disDgoods, disChannelReDomains);
                    if(null!=rsSkuReDomain){
                        rellist.add(rsSkuReDomain);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saveLogError(getInternalRouter(), goodsU9, "GOODS", ComConstants.tenantCode, "busdata.busRsGoods.sendInitialAndAddBusGoods", e.getMessage());
                }
            }
            // Shelving runs only after every item has been saved, following a 500 ms pause. If the
            // sleep is interrupted, the trace is printed and shelving still goes ahead.
            if(ListUtil.isNotEmpty(rellist)){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for(RsSkuReDomain rsSkuReDomainout :rellist){
                    sendUpdateShelveBatchSku(rsSkuReDomainout);
                }
            }
        } else {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryDisGoodsPage", "disDgoods is null");
            throw new RuntimeException("disDgoods为空");
        }
    }

    /**
     * Single-code variant of the batch pull. The same preconditions apply, and the view filter
     * additionally requires IsSalesEnable = 1.
     */
    private void pullSkuBySkuNoSave(String skuNo) {
        String sql = "SELECT\n" +
                "\t* \n" +
                "FROM\n" +
                "\tCJ_V_Itemmaster \n" +
                "WHERE\n" +
                "\tOrgCode = '001' \n" +
                "\tAND IsSalesEnable = 1 \n" +
                "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                "\tAND IsSalesEnable = 1 \n" +
                "\tAND itemCode = ?;";

        List<DisDgoods> disDgoods = queryDisGoodsPage(ComConstants.tenantCode);
        if (null != disDgoods && !ListUtil.isEmpty(disDgoods)) {
            List<DisChannelReDomain> disChannelReDomains = queryChannelPage(ComConstants.tenantCode);
            if (CollectionUtils.isEmpty(disChannelReDomains)) {
                logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryChannelPage", "queryChannelPage is null");
                throw new RuntimeException("queryChannelPage为空");
            }
            List<ResourceGoodsU9> resourceGoodsU9 = new ArrayList<>();
            try {
                // A query failure is turned into an ApiException with a fixed message. The cause
                // is only logged.
                resourceGoodsU9 = SqlServerUtils.getForListBySkuNo(sql, skuNo);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".pullSkuBySkuNo.view", "查询视图有问题" + e);
                throw new ApiException("查询视图有问题");
            }
            if (CollectionUtils.isEmpty(resourceGoodsU9)) {
                throw new ApiException("skuNo==" + skuNo + "u9视图暂未查到");
            }

            List<RsSkuReDomain> rellist = new ArrayList<>();
            for (ResourceGoodsU9 goodsU9 : resourceGoodsU9) {
                try {
                    RsSkuReDomain rsSkuReDomain = saveResourceGoods(goodsU9, disDgoods, disChannelReDomains);
                    if(null!=rsSkuReDomain){
                        rellist.add(rsSkuReDomain);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    saveLogError(getInternalRouter(), goodsU9, "GOODS", ComConstants.tenantCode, "busdata.busRsGoods.sendInitialAndAddBusGoods", e.getMessage());
                }
            }
            if(ListUtil.isNotEmpty(rellist)){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for(RsSkuReDomain rsSkuReDomainout :rellist){
                    sendUpdateShelveBatchSku(rsSkuReDomainout);
                }
            }
        } else {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryDisGoodsPage", "disDgoods is null");
            throw new RuntimeException("disDgoods为空");
        }
    }


    /**
     * Synchronizes categories in two passes. The first reads CJ_V_Category_New into class trees
     * and goods classes for each distribution channel. The second reads price categories (OrgCode
     * '001', type '004') into class trees only. Records are inserted when missing and renamed when
     * their name differs, and they are never deleted.
     */
    @Override
    public String pullSkuClass() {
        String sql = "SELECT * FROM CJ_V_Category_New";
        try {
            List<RsClasstreeDomain> rsClasstreeDomains = SqlServerUtils.getForU9SkuClassList(sql);

            if(!CollectionUtils.isEmpty(rsClasstreeDomains)){
                for(RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains){
                    Map<String, Object> map = new HashMap<>();
                    String classtreeEocode = rsClasstreeDomain.getClasstreeCode();
                    String tenantCode = ComConstants.tenantCode;
                    String channelCode = rsClasstreeDomain.getChannelCode();
                    String classtreeType = rsClasstreeDomain.getClasstreeType();
                    // A class tree is matched by code, tenant, channel and type together. A row
                    // that differs in any of these is inserted as a new record.
                    RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(classtreeEocode,tenantCode,channelCode,classtreeType);
                    if(rsClasstreeByCode == null){
                        map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
                        internalInvoke("rs.rsClasstree.saveClasstree", map);
                    }else{
                        // Only the name is compared and updated. Any other changed field of an
                        // existing class tree is not written.
                        if(!rsClasstreeDomain.getClasstreeName().equals(rsClasstreeByCode.getClasstreeName())){
                            rsClasstreeByCode.setClasstreeName(rsClasstreeDomain.getClasstreeName());

                            map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeByCode));
                            internalInvoke("rs.rsClasstree.updateClasstree", map);
                        }
                    }

                    //同步改动商品分类
                    List<DisDgoods> disDgoods = queryDisGoodsPage(ComConstants.tenantCode);
                    // A null distribution-goods list ends the whole sync at the first category and
                    // returns this message instead of "success". Class trees saved in earlier
                    // iterations stay saved.
                    if (null == disDgoods) {
                        return "前台分类校验出错,disDgoods is null,请初始化disDgoods信息";
                    }
                    // One goods class is built per distribution channel, so each category yields
                    // as many goods classes as there are DisDgoods entries.
                    for (DisDgoods dis : disDgoods){
                        RsGoodsClassDomain rsGoodsClassDomain = buildGoodsClass(rsClasstreeDomain, dis);
                        RsGoodsClassDomain rsGoodsClassDomainByCode = getRsGoodsClassByCodeAndChannelCode(rsGoodsClassDomain.getClasstreeCode(),rsGoodsClassDomain.getTenantCode(),rsGoodsClassDomain.getChannelCode());
                        if(rsGoodsClassDomainByCode == null){
                            saveRsGoodsClassU9(rsGoodsClassDomain);
                        }else if(!rsGoodsClassDomain.getGoodsClassName().equals(rsGoodsClassDomainByCode.getGoodsClassName())){
                            rsGoodsClassDomainByCode.setGoodsClassName(rsGoodsClassDomain.getGoodsClassName());
                            //商品分类
                            map.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomainByCode));
                            internalInvoke("rs.goodsClass.updateGoodsClass", map);
                        }

                    }
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.view", "查询视图有问题" + e);
            throw new ApiException("查询视图有问题");
        }

        sql = "SELECT\n" +
                "\t* \n" +
                "FROM\n" +
                "\tCJ_V_Category  \n" +
                "WHERE\n" +
                "\tOrgCode = '001' \n" +
                "\tAND CategoryTypeCode = '004'";
        try {
            List<RsClasstreeDomain> rsClasstreeDomains = SqlServerUtils.getForU9SkuPriceClassList(sql);

            // With no price categories, the sync still returns "success" after the first pass.
            if(CollectionUtils.isEmpty(rsClasstreeDomains)){
                return "success";
            }

            for(RsClasstreeDomain rsClasstreeDomain : rsClasstreeDomains){
                Map<String, Object> map = new HashMap<>();
                String classtreeEocode = rsClasstreeDomain.getClasstreeCode();
                String tenantCode = ComConstants.tenantCode;
                String channelCode = rsClasstreeDomain.getChannelCode();
                String classtreeType = rsClasstreeDomain.getClasstreeType();
                RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(classtreeEocode,tenantCode,channelCode,classtreeType);
                if(rsClasstreeByCode == null){
                    map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
                    internalInvoke("rs.rsClasstree.saveClasstree", map);
                }else {
                    if(!rsClasstreeDomain.getClasstreeName().equals(rsClasstreeByCode.getClasstreeName())){
                        rsClasstreeByCode.setClasstreeName(rsClasstreeDomain.getClasstreeName());

                        map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeByCode));
                        internalInvoke("rs.rsClasstree.updateClasstree", map);
                    }
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.view", "查询视图有问题" + e);
            throw new ApiException("查询视图有问题");
        }
        return "success";
    }
    /**
     * 根据类目树和渠道构建商品分类
     */
    private RsGoodsClassDomain buildGoodsClass(RsClasstreeDomain rsClasstreeDomain, DisDgoods dis) {
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        rsGoodsClassDomain.setTenantCode(rsClasstreeDomain.getTenantCode());
        rsGoodsClassDomain.setClasstreeCode(rsClasstreeDomain.getClasstreeCode());
        rsGoodsClassDomain.setGoodsClassCode(rsClasstreeDomain.getClasstreeCode());
        rsGoodsClassDomain.setGoodsClassParentcode(rsClasstreeDomain.getClasstreeParentcode());
        rsGoodsClassDomain.setChannelCode(dis.getChannelCode());
        rsGoodsClassDomain.setChannelName(dis.getChannelName());
        rsGoodsClassDomain.setMemberCode(rsClasstreeDomain.getMemberCode());
        rsGoodsClassDomain.setGoodsClassParentcode(rsClasstreeDomain.getClasstreeParentcode());
        rsGoodsClassDomain.setGoodsClassHide("0");
        rsGoodsClassDomain.setGoodsClassName(rsClasstreeDomain.getClasstreeName());
        return rsGoodsClassDomain;
    }

    /**
     * Order matters: resource goods first, then channel SKUs, then the SKU state. Any exception
     * propagates to the caller.
     */
    private void compareSkuInformationAndModify(InternalRouter internalRouter, String tenantCode, RsResourceGoodsDomain rsResourceGoodsDomain, ResourceGoodsU9 resourceGoodsU9) throws Exception {
        compareRsResourceGoodsInformationAndModify(rsResourceGoodsDomain, tenantCode, internalRouter);

        compareChannelSkuAndModify(rsResourceGoodsDomain, internalRouter, tenantCode);

        compareSkuStateAndModify(internalRouter, rsResourceGoodsDomain, resourceGoodsU9);
    }

    /**
     * Uses only the first SKU of the goods. Its non-null fields are merged into the stored SKU,
     * which is then updated. If the price category is missing, nothing is written.
     */
    private void compareSkuStateAndModify(InternalRouter internalRouter, RsResourceGoodsDomain rsResourceGoodsDomain, ResourceGoodsU9 resourceGoodsU9) throws Exception {
        RsSkuDomain rsSkuDomainBuild = rsResourceGoodsDomain.getRsSkuDomainList().get(0);

        //若价格类别不存在，则不继续处理
        if(checkSkuPriceCateGoryAndModify(internalRouter, rsResourceGoodsDomain, rsSkuDomainBuild)){
            return;
        }

        Map<String, Object> skuMap1 = new HashMap<>();
        skuMap1.put("skuEocode",rsSkuDomainBuild.getSkuEocode());
        skuMap1.put("tenantCode",rsSkuDomainBuild.getTenantCode());
        RsSkuReDomain oldRsSkuReDomain = querySkuPage(skuMap1);//获取老的skuDomain

        //处理是否要预发布和上下架
        String effective_isEffective = resourceGoodsU9.getEffective_IsEffective();
        //记录旧的审核状态
        Integer oldDataOpbillstate = oldRsSkuReDomain.getDataOpbillstate();
        // The return value is discarded.
        oldRsSkuReDomain.getGoodsSp();
        //用新构建的sku非空属性覆盖旧domain
        BeanUtils.copyAllPropertysNotNull(oldRsSkuReDomain, rsSkuDomainBuild);
        //获取老的文件类并赋值给新的文件类
        queryRsGoodsFileForSkuAndSet(oldRsSkuReDomain,internalRouter);

        // In both branches the SKU is updated. Only the "0" branch may additionally take it off
        // shelf.
        if("0".equals(effective_isEffective)){
            updateRsSkuDomainNew(oldRsSkuReDomain);

            //若审核通过的sku是前台下架的，则需要调用下架接口
            if(null != oldDataOpbillstate && oldDataOpbillstate == 1 && null != oldRsSkuReDomain.getDataState() && oldRsSkuReDomain.getDataState() == 2){
                //下架
                sendUpdateSoldOutBatchSku(oldRsSkuReDomain);
            }
        }else{
            //修改
            updateRsSkuDomainNew(oldRsSkuReDomain);
        }
    }

    /**
     * Returns true when the price category is missing, meaning the SKU should not be processed.
     * The category code is carried in skuRemark. When the category exists, its name is synced to
     * goodsWeightstr, and only the first match is checked.
     */
    private boolean checkSkuPriceCateGoryAndModify(InternalRouter internalRouter, RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomainBuild) throws Exception {
        //sku价格类别编号保存在skuRemark，作为类别eocode查询是否存在此价格类别
        String skuRemark = rsSkuDomainBuild.getSkuRemark();
        // This double-brace map is an anonymous HashMap subclass that captures its enclosing
        // instance.
        Map<String,Object> classTreeMap = new HashMap<String, Object>(){{
            put("tenantCode",rsResourceGoodsDomain.getTenantCode());
            put("classtreeEocode",skuRemark);
        }};
        QueryResult<RsClasstreeDomain> rsClasstreeDomainQueryResult = queryRsClasstreePage(classTreeMap);
        //若价格类别不存在，则标记为验证失败
        if(null == rsClasstreeDomainQueryResult || ListUtil.isEmpty(rsClasstreeDomainQueryResult.getList())){
            return true;
        }else {
            //价格类别已存在，则判断是否需要修改类别名称
            RsClasstreeDomain rsClasstreeDomain = rsClasstreeDomainQueryResult.getList().get(0);
            // The existing category name must be non-null here, otherwise equals throws. A null
            // goodsWeightstr counts as a difference and is written as the new name.
            if(!rsClasstreeDomain.getClasstreeName().equals(rsSkuDomainBuild.getGoodsWeightstr())){
                //需要修改,则修改名称并保存
                rsClasstreeDomain.setClasstreeName(rsSkuDomainBuild.getGoodsWeightstr());
                //调用方法: 修改类别
                updateRsClassTree(rsClasstreeDomain,internalRouter);
            }
        }
        return false;
    }

}
