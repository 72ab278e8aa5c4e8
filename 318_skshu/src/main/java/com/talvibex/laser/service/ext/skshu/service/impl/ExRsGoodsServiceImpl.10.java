package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCategoryService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksSourceProdService sksSourceProdService;

    @Autowired
    private SksSourceProdsmallServiceImpl sksSourceProdsmallService;

    @Autowired
    private SksSourceCategoryService sksSourceCategoryService;

    @Override
    public String querysourceprodEsPage(String dataState, String tenantCode, String requestid) {
        long startTime = System.currentTimeMillis();
        logger.info("SKS.RsGoodsBaseService.querysourceprodEsPage.startTime: {}", startTime);

        // A blank dataState defaults to "0", and the same value is used both for the count and for
        // every page query.
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(requestid)){
            parammap.put("requestid", requestid);
        }

        int pageSize = 1000; // 每页1000条
        int totalRecords = sksSourceProdService.sourceprodCount(parammap); // 获取总记录数
        // With no matching rows no pool is created, and the method returns "success" straight
        // away.
        if(totalRecords== 0) {
            logger.warn("querysourceprodEsPage.msg: 数据为空");
            return "success";
        }
        // The count is turned into whole pages, rounding up. For example, 2,500 records at 1000
        // per page give 3 pages.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize); // 总页数
        logger.info("querysourceprodEsPage.totalPages: {}", totalPages);

        int batchSize = 200; // 每批次处理200页
        // Pages are grouped into batches of up to 200, rounding up. For example, 450 pages give 3
        // batches: pages 0–199, 200–399 and 400–449.
        int totalBatches = (int) Math.ceil((double) totalPages / batchSize); // 总批次数

        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2; // 核心线程数
        int maxPoolSize = 200; // 最大线程数
        long keepAliveTime = 60; // 空闲线程存活时间（秒）

        // The queue holds up to 4000 pages, and threads grow past the core size only when it is
        // full. With CallerRunsPolicy, overflow work runs on the calling thread, which slows
        // submission instead of dropping pages.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(4000), // 任务队列
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略
        );

        List<CompletableFuture<Void>> batchFutures = new ArrayList<>();

        for (int b = 0; b < totalBatches; b++) {
            int startBatch = b * batchSize;
            int endBatch = Math.min(startBatch + batchSize, totalPages);

            List<CompletableFuture<Void>> futures = new ArrayList<>();
            for (int i = startBatch; i < endBatch; i++) {
                // Each task reads one page of pageSize rows, so page i starts at row i * pageSize;
                // with 2,500 records the pages start at rows 0, 1000 and 2000.
                int startRow = i * pageSize + 0;
                String finalDataState = dataState;
                int finalI = i;
                // Each page runs as its own task on the local executor. Any exception is caught
                // and logged inside the task, so the future always completes normally and one
                // failed page never stops the other pages or the batch.
                CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                    try {
                        long pageStartTime = System.currentTimeMillis();
                        processPage(startRow, pageSize, tenantCode,requestid, finalDataState);
                        long pageEndTime = System.currentTimeMillis();
                        logger.info("第"+finalI+"页处理完成, 耗时: {}ms",  (pageEndTime - pageStartTime));
                    }catch (Exception ex) {
                        logger.error("任务执行失败: 第"+finalI + "页, 原因: {}", ex.getMessage(), ex);
                    }
                }, executor);
                futures.add(future);
            }

            int finalB = b;
            // Batches only group page futures for logging. Every task of every batch is submitted
            // before anything is awaited, so batches run at the same time rather than one after
            // another.
            CompletableFuture<Void> batchFuture = CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .exceptionally(ex -> {
                        logger.error("批次任务执行失败: 第"+finalB + "批, 原因: {}", ex.getMessage(), ex);
                        return null;
                    });
            batchFutures.add(batchFuture);
        }

        try {
            // The whole job waits at most 50 minutes. On timeout or interruption the method
            // returns "failure", but pages still running are not stopped here; the finally block
            // decides their fate.
            CompletableFuture.allOf(batchFutures.toArray(new CompletableFuture[0]))
                    .get(50, TimeUnit.MINUTES); // 等待所有任务完成，最多等待50分钟
            long endTime = System.currentTimeMillis();
            logger.info("SKS.RsGoodsBaseService.querysourceprodEsPage.endTime: {}ms", (endTime - startTime));
            return "success";
        } catch (Exception e) {
            logger.error("任务执行过程中出现异常: {}", e.getMessage(), e);
            return "failure";
        } finally {
            // The executor is created per call, so it is shut down on every exit path. Otherwise
            // its threads would stay alive after the method returns.
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    // Running tasks get 60 seconds to finish before shutdownNow interrupts them. A
                    // page cut off this way may have sent data without having its state updated.
                    if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so that callers up the stack can still see
                    // the interruption.
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }


    }

    /**
     * This sends one page of products to the store and then marks those ids with state 1 when the
     * send succeeds, or 2 when it fails. All exceptions are logged here and never rethrown, so
     * callers cannot tell that a page failed.
     */
    private void processPage(int startRow, int pageSize, String tenantCode, String requestid, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(requestid)){
                pageParamMap.put("requestid", requestid);
            }
            pageParamMap.put("dataState", dataState);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            // The count query does not carry mark=false but the page query does, so the pages may
            // not cover exactly the rows that were counted.
            pageParamMap.put("mark", false);

            QueryResult<SksSourceProd> pageResult = sksSourceProdService.querysourceprodPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceProd::getId).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertToStoreDomains(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    // The state is written only after sendEsList has returned, so an id is marked
                    // only after its send attempt is over.
                    sksSourceProdService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + idList);
                    sksSourceProdService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + requestid);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("产品投放----第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * This follows the same send-then-mark pattern for customer-type launch rows. It filters by id
     * instead of requestid, and it sets no mark flag.
     */
    private void sourcecusttypelaunchPage(int startRow, int pageSize, String tenantCode, String id, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            pageParamMap.put("dataState", dataState);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            if(StringUtils.isNotBlank(id)){
                pageParamMap.put("id", id);
            }

            QueryResult<SksSourceCusttypelaunch> pageResult = sksSourceCusttypelaunchService.querysourceCusttypelaunchPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceCusttypelaunch::getId).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertDomainsCusttypelaunch(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceCusttypelaunchService.updatesourceCusttypelaunchStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + id);
                    sksSourceCusttypelaunchService.updatesourceCusttypelaunchStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + id);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("客户类型-----------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Category rows are marked using the requestid values they hold, not their ids.
     */
    private void sourceCategoryPage(int startRow, int pageSize, String tenantCode,String requestid, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(requestid)){
                pageParamMap.put("requestid", requestid);
            }
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            pageParamMap.put("dataState", dataState);
            pageParamMap.put("mark",false);
            QueryResult<SksSourceCategory> pageResult = sksSourceCategoryService.querysourceCategoryPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceCategory::getRequestid).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertDomainsCategory(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceCategoryService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + requestid);
                    sksSourceCategoryService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + pageParamMap);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("品类投放--------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Product-small rows are also marked using their requestid values, in the same way as
     * categories.
     */
    private void sourceProdsmallPage(int startRow, int pageSize, String tenantCode,String requestid, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(requestid)){
                pageParamMap.put("requestid", requestid);
            }
            pageParamMap.put("dataState", dataState);
            pageParamMap.put("mark",false);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            QueryResult<SksSourceProdsmall> pageResult = sksSourceProdsmallService.querysourceProdsmallPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceProdsmall::getRequestid).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertDomainsProdsmall(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceProdsmallService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + requestid);
                    sksSourceProdsmallService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + pageParamMap);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("小类投放--------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * City-level rows are filtered by id and marked by id. Their createdate is not converted
     * before the JSON is built.
     */
    private void sourceCitylevelPage(int startRow, int pageSize, String tenantCode, String id, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            pageParamMap.put("dataState",dataState);
            if(StringUtils.isNotBlank(id)){
                pageParamMap.put("id", id);
            }
            QueryResult<SksSourceCitylevel> pageResult = sksSourceCitylevelService.querysourceCitylevelPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<StoreDomain> storeDomains = convertDomainsCitylevel(pageResult.getList());
                List<String> idList = pageResult.getList().stream().map(SksSourceCitylevel::getId).collect(Collectors.toList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceCitylevelService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + id);
                    sksSourceCitylevelService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            } else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + pageParamMap);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("城市等级--------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Each product becomes an "insert" StoreDomain of bizType "skuprod", keyed by requestid. Its
     * createdate is rewritten in place before the product is turned into JSON, so the caller's
     * objects are changed. An empty or null list gives an empty list.
     */
    public List<StoreDomain> convertToStoreDomains(List<SksSourceProd> sksSourceProdList) {
        if (ListUtil.isEmpty(sksSourceProdList)) {
            return Collections.emptyList();
        }
        return sksSourceProdList.stream().map(prod -> {
            StoreDomain domain = new StoreDomain();
            // The date has to be converted before toJson, because the JSON payload captures the
            // date in whatever form it has at that moment.
            prod.setCreatedate(convertToDateString(prod.getCreatedate()));
            domain.setBizId(prod.getRequestid());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("skuprod");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * This works like convertToStoreDomains but uses bizType "prodsmall". The createdate is
     * converted before the JSON is built.
     */
    public List<StoreDomain> convertDomainsProdsmall(List<SksSourceProdsmall> sksSourceProdsmallList) {
        if(ListUtil.isEmpty(sksSourceProdsmallList)){
            return Collections.emptyList();
        }
        return sksSourceProdsmallList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            domain.setBizId(prod.getRequestid());
            prod.setCreatedate(convertToDateString(prod.getCreatedate()));
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("prodsmall");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * Categories use bizType "categoryOne" and are keyed by requestid. Their createdate is
     * rewritten in place.
     */
    public List<StoreDomain> convertDomainsCategory(List<SksSourceCategory> sksSourceCategoryList) {
        if(ListUtil.isEmpty(sksSourceCategoryList)){
            return Collections.emptyList();
        }
        return sksSourceCategoryList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            prod.setCreatedate(convertToDateString(prod.getCreatedate()));
            domain.setBizId(prod.getRequestid());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("categoryOne");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * City levels are keyed by id, and their dates are left unchanged in the JSON.
     */
    public List<StoreDomain> convertDomainsCitylevel(List<SksSourceCitylevel> sksSourceCitylevelList) {
        if(ListUtil.isEmpty(sksSourceCitylevelList)){
            return Collections.emptyList();
        }
        return sksSourceCitylevelList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            domain.setBizId(prod.getId());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("citylevel");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * Customer-type launches are keyed by id and use bizType "custpelaunch". Their dates are left
     * unchanged.
     */
    public List<StoreDomain> convertDomainsCusttypelaunch(List<SksSourceCusttypelaunch> sksSourceCusttypelaunchList) {
        if(ListUtil.isEmpty(sksSourceCusttypelaunchList)){
            return Collections.emptyList();
        }
        return sksSourceCusttypelaunchList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            domain.setBizId(prod.getId());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("custpelaunch");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

}
