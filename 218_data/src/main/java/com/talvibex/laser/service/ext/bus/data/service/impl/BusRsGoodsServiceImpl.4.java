package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisChannelReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoods;
import com.talvibex.laser.service.ext.bus.data.domain.log.LogErrorLog;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.springframework.util.CollectionUtils;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {

    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";


    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);


    private String checkGoodsClass(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> classTreeMap, List<RsSkuDomain> rsSkuDomainList) {
        String result = "";
        //1-校验并保存前台一级分类
        String oneGoodsClassCode = this.checkAndAddGoodsClass(rsResourceGoodsDomain, "-1", "1", "1", classTreeMap, null);
        // Failure is detected by the word "分类" in the returned text. The success value is "" and
        // the failure texts from checkAndAddGoodsClass contain that word, except the bare "error"
        // return.
        if (oneGoodsClassCode.contains("分类")) {
            logger.error(SYS_CODE + ".checkGoodsClass.oneGoodsClassCode", "新增一级前台分类失败,分类名称：" + rsResourceGoodsDomain.getOneClasstreeShopname());
            return "新增一级前台分类失败,分类名称：" + rsResourceGoodsDomain.getOneClasstreeShopname();
        }

        //2-校验并保存前台二级分类
        oneGoodsClassCode = rsResourceGoodsDomain.getClassificationCode1();
        // The parent passed here is the level-one external code from the domain, not the return
        // value above. That value is "" on success, so it cannot serve as the parent.
        String twoGoodsClassCode = this.checkAndAddGoodsClass(rsResourceGoodsDomain, oneGoodsClassCode, "1", "2", classTreeMap, null);
        if (twoGoodsClassCode.contains("分类")) {
            logger.error(SYS_CODE + ".checkGoodsClass.twoGoodsClassCode", "新增二级前台分类失败,分类名称：" + rsResourceGoodsDomain.getSecondClasstreeShopname());
            return "新增二级前台分类失败,分类名称：" + rsResourceGoodsDomain.getSecondClasstreeShopname();
        }
        //3-校验并保存前台三级分类
        twoGoodsClassCode = rsResourceGoodsDomain.getClassificationCode2();
        String classtreeShopcode = this.checkAndAddGoodsClass(rsResourceGoodsDomain, twoGoodsClassCode, "0", "3", classTreeMap, rsSkuDomainList);
        if (classtreeShopcode.contains("分类")) {
            logger.error(SYS_CODE + ".checkGoodsClass.classtreeShopcode", "新增三级前台分类失败,分类名称：" + rsResourceGoodsDomain.getClasstreeShopcode());
            return "新增三级前台分类失败,分类名称：" + rsResourceGoodsDomain.getClasstreeShopcode();
        }

        return result;
    }


    private String checkAndAddGoodsClass(RsResourceGoodsDomain rsResourceGoodsDomain, String goodsClassParentCode, String goodsClassLast, String level, Map<String, Object> classTreeMap, List<RsSkuDomain> rsSkuDomainList) {
        String result = "";

        List<DisDgoods> disDgoods = queryDisGoodsPage(rsResourceGoodsDomain.getTenantCode());
        if (null == disDgoods) {
            return "前台分类校验出错,disDgoods is null,请初始化disDgoods信息";
        }
        //循环处理多渠道分类
        for (DisDgoods disDgoods1 : disDgoods) {
            //1.拼装基础分类
            RsGoodsClassDomain rsGoodsClassDomain = this.buildGoodsClass(rsResourceGoodsDomain, goodsClassParentCode, goodsClassLast, "0", level, classTreeMap);
            rsGoodsClassDomain.setChannelCode(disDgoods1.getChannelCode());
            rsGoodsClassDomain.setChannelName(disDgoods1.getChannelName());

            //2.校验参数
            if (rsGoodsClassDomain == null) {
                logger.error(SYS_CODE + ".checkAndAddGoodsClass.rsGoodsClassDomain");
                return "error";
            }
            String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExClass.msg");
                return "前台分类校验出错";
            }
            // A level-one category has the parent "-1" and skips the parent lookup. Deeper levels
            // require the parent to exist already in the same channel, so levels must be saved
            // top-down.
            if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
                //获取上级分类
                RsGoodsClassDomain rsGoodsClassDomainByCode = getRsGoodsClassByCodeAndChannelCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode(), rsGoodsClassDomain.getChannelCode());
                if (rsGoodsClassDomainByCode == null) {
                    return "前台上级分类不存在！";
                }

            }
            //查询当前分类是否已存在，不存在才新增
            RsGoodsClassDomain rsGoodsClassDomainByCode = getRsGoodsClassByCodeAndChannelCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode(), rsGoodsClassDomain.getChannelCode());
            if (rsGoodsClassDomainByCode == null) {
                saveRsGoodsClassU9(rsGoodsClassDomain);
            }

        }


        return result;
    }


    private RsGoodsClassDomain buildGoodsClass(RsResourceGoodsDomain rsResourceGoodsDomain, String goodsClassParentCode, String goodsClassLast, String goodsClassType, String level, Map<String, Object> classTreeMap) {
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        rsGoodsClassDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsGoodsClassDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsGoodsClassDomain.setGoodsClassParentcode(goodsClassParentCode);
        rsGoodsClassDomain.setGoodsClassLast(goodsClassLast);
        rsGoodsClassDomain.setGoodsClassType(goodsClassType);

        // Only levels "1", "2" and "3" set the name and code. Any other level leaves them null,
        // and the codes below come out null.
        if ("1".equals(level)) {
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClassificationName1());
            rsGoodsClassDomain.setGoodsClassEocode(rsResourceGoodsDomain.getClassificationCode1());

        } else if ("2".equals(level)) {
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClassificationName2());
            rsGoodsClassDomain.setGoodsClassEocode(rsResourceGoodsDomain.getClassificationCode2());
        } else if ("3".equals(level)) {
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClasstreeName());
            rsGoodsClassDomain.setGoodsClassEocode(rsResourceGoodsDomain.getClasstreeCode());
        }

        // The code is copied from the external code, and the classtree code is set to that same
        // value, so all three identifiers are equal. The existence checks in checkAndAddGoodsClass
        // look categories up by this code.
        rsGoodsClassDomain.setGoodsClassCode(rsGoodsClassDomain.getGoodsClassEocode());

        rsGoodsClassDomain.setClasstreeCode(rsGoodsClassDomain.getGoodsClassCode());


        // These overwrite the goodsClassType argument, so every category built here is visible
        // with type "0" whatever the caller passed.
        rsGoodsClassDomain.setGoodsClassHide("0");
        rsGoodsClassDomain.setGoodsClassType("0");

        return rsGoodsClassDomain;
    }


    private static ThreadPoolExecutor itemThreadPoolExecutor;

    static {
        // The core size is 16 and the queue is unbounded, so the pool never grows past 16 threads
        // and the maximum of 32 is never reached.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(16, 32, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        itemThreadPoolExecutor = threadPoolExecutor;
    }

    private LocalDateTime getInstantTime(Integer instantMins) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime sevenMinutesAgo = now.minusMinutes(instantMins);

        return sevenMinutesAgo;
    }


    @Override
    public String sendInitialAndBusGoods(String tenantCode, String type, String date) {
        LocalDateTime args = null;
        String sql = null;
        //查询U9商品数据
        List<ResourceGoodsU9> resourceGoodsU9 = new ArrayList<>();
        //查询渠道信息
        List<DisDgoods> disDgoods = this.queryDisGoodsPage(ComConstants.tenantCode);
        if (null == disDgoods || ListUtil.isEmpty(disDgoods)) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryDisGoodsPage", "disDgoods is null");
            throw new RuntimeException("disDgoods为空");
        }
        //查询所有渠道
        List<DisChannelReDomain> disChannelReDomains = queryChannelPage(ComConstants.tenantCode);
        if (CollectionUtils.isEmpty(disChannelReDomains)) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.saveResourceGoods.queryChannelPage", "queryChannelPage is null");
            throw new RuntimeException("queryChannelPage为空");
        }

        try {
            if ("init".equals(type)) {
                args = getLocalDateTime(date);
                int pageIndex = 1;
                // Rows are paged by RowNum ordered by CreatedOn. Page 1 asks for rows 0 to 2000
                // and page 2 for rows 2000 to 4000. BETWEEN includes both ends, so a row on a page
                // boundary is fetched on both pages.
                int pageSize = 2000;
                while (true) {
                    sql = "WITH NumberedRows AS (\n" +
                            "            SELECT\n" +
                            "            *,\n" +
                            "            ROW_NUMBER ( ) OVER ( ORDER BY CreatedOn ASC ) AS RowNum \n" +
                            "            FROM\n" +
                            "            CJ_V_Itemmaster \n" +
                            "            WHERE\n" +
                            "            OrgCode = '001' \n" +
                            "            AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                            "            AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                            "            AND IsSalesEnable = 1\n" +
                            "            AND CreatedOn > ? \n" +
                            "            ) SELECT\n" +
                            "            * \n" +
                            "            FROM\n" +
                            "            NumberedRows \n" +
                            "            WHERE\n" +
                            "            RowNum BETWEEN ? \n" +
                            "            AND ?;";

                    logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.sql", sql);
                    resourceGoodsU9 = SqlServerUtils.getForList11(sql, args, (pageIndex - 1) * pageSize, pageIndex * pageSize);
                    // The loop ends only when a page comes back empty. A page shorter than
                    // pageSize does not stop it, so one extra query always runs.
                    if (CollectionUtils.isEmpty(resourceGoodsU9)) {
                        return "success";
                    }
                    pageIndex += 1;
                    // pageIndex is advanced before saving, so an exception in saveU9Resource
                    // leaves the loop through the outer catch, not with a repeated page.
                    this.saveU9Resource(resourceGoodsU9, disDgoods, disChannelReDomains);
                }

            } else {
                if (StringUtils.isBlank(date)) {
                    // With no date, the window is the last 1500 minutes, which is 25 hours before
                    // now.
                    args = getInstantTime(1500);
                } else {
                    args = getLocalDateTime(date);
                }

                sql = "SELECT\n" +
                        "                    *\n" +
                        "                        FROM\n" +
                        "                        CJ_V_Itemmaster \n" +
                        "                        WHERE\n" +
                        "                        OrgCode = '001' \n" +
                        "                        AND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                        "                        AND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                        "                        AND CreatedOn > ? ";

                List<ResourceGoodsU9> resourceGoodsU91 = SqlServerUtils.getForU9SkuList(sql, args);
                if (!CollectionUtils.isEmpty(resourceGoodsU91)) {
                    resourceGoodsU9.addAll(resourceGoodsU91);
                }

                // A second query picks up rows modified since the same time. An item both created
                // and modified in the window appears in both lists and is saved twice.
                sql = "SELECT\n" +
                        "\t*\n" +
                        "\t\n" +
                        "FROM\n" +
                        "\tCJ_V_Itemmaster \n" +
                        "WHERE\n" +
                        "\tOrgCode = '001' \n" +
                        "\tAND ( Prv18Code IS NOT NULL AND Prv18Name != '' ) \n" +
                        "\tAND ( Prv10Code IS NOT NULL AND Prv10Name != '' ) \n" +
                        "\tAND ModifiedOn > ?";

                List<ResourceGoodsU9> resourceGoodsU92 = SqlServerUtils.getForU9SkuList(sql, args);
                if (!CollectionUtils.isEmpty(resourceGoodsU92)) {
                    resourceGoodsU9.addAll(resourceGoodsU92);
                }

                //入库
                this.saveU9Resource(resourceGoodsU9, disDgoods, disChannelReDomains);

                return "success";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.view", "查询视图有问题" + e);
            throw new ApiException("查询视图有问题");
        }
    }

    /**
     * This is an inner non-static class, so each task calls the enclosing service's
     * saveResourceGoods and saveLogError.
     */
    class CountmakeReListTask implements Callable<RsSkuReDomain> {
        List<DisChannelReDomain> disChannels;
        ResourceGoodsU9 resourceGoodsU9;
        List<DisDgoods> disDgoods;

        @Override
        public RsSkuReDomain call() throws Exception {
            // A failed save is written to the error log as type "GOODS" and the task returns null
            // instead of throwing. Those log rows are what sendInitailBusGoodsCompensate later
            // reprocesses.
            try {
                RsSkuReDomain rsSkuReDomain =null;
                try {
                    rsSkuReDomain = saveResourceGoods(resourceGoodsU9, disDgoods, disChannels);
                }catch (Exception e){
                    saveLogError(getInternalRouter(), resourceGoodsU9, "GOODS", ComConstants.tenantCode, "busdata.busRsGoods.sendInitialAndAddBusGoods", e.getMessage());
                    e.printStackTrace();
                   return null;
                }
                return rsSkuReDomain;
            }catch (Exception e){
                logger.error(SYS_CODE+".CountmakeReListTask.Exception",e);
                return null;
            }

        }

        CountmakeReListTask(ResourceGoodsU9 resourceGoodsU9, List<DisDgoods> disDgoods, List<DisChannelReDomain> disChannels) {
            this.disChannels = disChannels;
            this.resourceGoodsU9 = resourceGoodsU9;
            this.disDgoods = disDgoods;
        }
    }

    private void saveU9Resource(List<ResourceGoodsU9> resourceGoodsU9, List<DisDgoods> disDgoods, List<DisChannelReDomain> disChannels) {
        if (ListUtil.isEmpty(resourceGoodsU9)) {
            logger.error(SYS_CODE + ".sendInitialAndAddBusGoods.queryU9", "查询U9商品数据为空");
            return;
        }
        //保存数据
        int num = resourceGoodsU9.size();
        // The per-call pool is capped at 100 threads. For example, 2000 rows give 100 threads and
        // 40 tasks queued per thread on average. It is separate from the static
        // itemThreadPoolExecutor.
        if (num > 100) {
            num = 100;
        }

        List<ListenableFuture<RsSkuReDomain>> futures = new ArrayList<ListenableFuture<RsSkuReDomain>>();
        ListenableFuture<RsSkuReDomain> future = null;
        ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(num));
        for (ResourceGoodsU9 goodsU9 : resourceGoodsU9) {
            try {
                future = pool.submit(new CountmakeReListTask(goodsU9, disDgoods, disChannels));
                futures.add(future);
            }catch (Exception e){
                logger.error(SYS_CODE+".makeReList.Exception",e);
            }

        }
        // shutdown lets the queued tasks finish but accepts no new ones. The futures below are
        // awaited one by one.
        pool.shutdown();
        List<RsSkuReDomain> rellist=new ArrayList<>();
        // get blocks until each task completes. Task exceptions are already turned into null
        // inside CountmakeReListTask, and nulls are skipped, so rellist holds only successful
        // saves.
        for (ListenableFuture<RsSkuReDomain> futu : futures) {
            try {
                RsSkuReDomain rsSkuReDomain = futu.get();
                if(null !=rsSkuReDomain){
                    rellist.add(rsSkuReDomain);
                }
                logger.error(SYS_CODE+".makeReList.rsSkuReDomain",rsSkuReDomain);
            }catch (Exception e){
            }
        }

        // The returned future is not used. Every future has already completed in the loop above.
        Futures.successfulAsList(futures);
        if (ListUtil.isNotEmpty(rellist)) {
            try {
                // A short pause runs before shelf-status updates start for the saved SKUs. An
                // interrupt is only printed and does not stop the updates.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // 更新上架状态
            for (RsSkuReDomain rsSkuReDomainout : rellist) {
                this.sendUpdateShelveBatchSku(rsSkuReDomainout);
            }
        }
    }


    @Override
    public String sendInitailBusGoodsCompensate(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendInitailCustomerCompensate.tenantCode", "tenantCode is null");
            return "tenantCode is null";
        }
        // 查询错误日志表中的商品记录
        Map<String, Object> logMap = new HashMap<String, Object>() {{
            put("fuzzy", true);
            put("tenantCode", tenantCode);
            put("clientType", "GOODS");//日志类型
            put("dataState", 0);//数据状态
        }};
        Map<String, Object> logParamMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(logMap));
        }};
        logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logParamMap", JsonUtil.buildNormalBinder().toJson(logParamMap));
        String logStr = internalInvoke("log.log.queryErrorLogPage", logParamMap);
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(logStr, SupQueryResult.class);
        // The page list is round-tripped through JSON to turn generic maps into LogErrorLog
        // objects.
        List<LogErrorLog> logList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), LogErrorLog.class);
        logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logList", JsonUtil.buildNormalBinder().toJson(logList));
        if (ListUtil.isEmpty(logList)) {
            logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logList", JsonUtil.buildNormalBinder().toJson(logList));
            return "logList is null，没有待补偿的新增记录";
        }
        // 处理错误日志表记录
        for (LogErrorLog logErrorLog : logList) {
            // The user code stored in the log is used as the SKU number to re-pull. Each record is
            // then moved from its current state to 4, whatever the pull did.
            this.pullSkuBySkuNo(logErrorLog.getUserCode());
            updateLogState(logErrorLog, logErrorLog.getDataState(), 4);
        }
        return makeSuccessReturn("SUCCESS");
    }
}
