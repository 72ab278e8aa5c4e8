package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCusttypelaunchDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService  implements ExRsGoodsService {



    /**删除产品投放信息
     */
    @Override
    public String sendDeletesourceprod(String requestid, String tenantCode){
        // The product deletion flow removes the search-index entry first and deletes the database
        // row only after that succeeds. If the index call fails, the row stays, so the same
        // requestid can be sent again.
        logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.map", JsonUtil.buildNormalBinder().toJson(requestid));
        // The requestid check uses isEmpty while tenantCode uses isBlank, so a whitespace-only
        // requestid passes this check and goes on to the lookup.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Lookup arguments are tenant first, then requestid, which is the reverse of the order
        // used by deletesourceprodByCode below.
        SksSourceProd sksSourceProd=this.getsourceprodByCode(tenantCode,requestid);
        if (null ==sksSourceProd) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.msg" + requestid);
            return makeErrorReturn(requestid, "产品投放信息不存在");
        }
        try {
            List<StoreDomain> storeDomainList = new ArrayList<>();
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("skuprod");
            storeDomain.setTenantCode(tenantCode);
            storeDomain.setBizId(requestid);
            storeDomainList.add(storeDomain);
            boolean flag = sendEsList(storeDomainList);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSksDisAllprodOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                // The error reply carries the stored record's requestid rather than the incoming
                // one.
                return makeErrorReturn(sksSourceProd.getRequestid(), "删除es失败");
            }
            this.deletesourceprodByCode(requestid,tenantCode);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    /**删除城市等级经营品项
     */
    @Override
    public String sendDeletesourcecitylevel(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeletesourcecitylevel.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The existence lookup here takes only requestid, and tenantCode is first used for the
        // index request and the delete.
        SksSourceCitylevel sksSourceCitylevel=this.getsksSourceCitylevel(requestid);
        if (null ==sksSourceCitylevel) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecitylevel.msg" + requestid);
            return makeErrorReturn(requestid, "同步城市等级经营品项信息不存在");
        }
        try {
            List<StoreDomain> storeDomainList = new ArrayList<>();
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("citylevel");
            storeDomain.setTenantCode(tenantCode);
            storeDomain.setBizId(requestid);
            storeDomainList.add(storeDomain);
            // Unlike the other delete methods, a failed index delete here is only logged. The
            // database row is still deleted and success is returned.
            boolean flag = sendEsList(storeDomainList);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.sendDeletesourcecitylevel.", "tenantCode"+tenantCode+"requestid"+requestid);
            }
            this.deletesourceCitylevel(requestid,tenantCode);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    /**同步客户类型品项关系
     */
    @Override
    public String sendSavesourcecusttypelaunch(Map<String, Object> resStream, String tenantCode){
        logger.error("SKS.RsGoodsBaseService.sendSavesourcecusttypelaunch.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        List<StoreDomain> storeDomainList = new ArrayList<>();
        // The map is converted to the domain type by serialising it to JSON and reading it back,
        // so keys must match the domain's JSON property names.
        SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceCusttypelaunchDomain.class);
        // A non-blank message from checkMap means validation failed, and the method returns before
        // any lookup or write.
        String msg=this.checkMap(sksSourceCusttypelaunchDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.msg");
            return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(),msg);
        }
        // Category names are resolved to classtree codes in the order large, middle, minor. Any
        // name that does not resolve aborts the call before anything is stored. A blank name
        // leaves that level's code as it was sent.
        if (StringUtils.isNotBlank(sksSourceCusttypelaunchDomain.getCategoryname())) {
            //存储大类
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCusttypelaunchDomain.getCategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCusttypelaunchDomain.getId());
                return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "该商品大类不存在");
            }
            sksSourceCusttypelaunchDomain.setCategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCusttypelaunchDomain.getSubcategoryname())){
            //存储中类
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCusttypelaunchDomain.getSubcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCusttypelaunchDomain.getId());
                return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "该商品中类不存在");
            }
            sksSourceCusttypelaunchDomain.setSubcategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCusttypelaunchDomain.getMinorcategoryname())){
            //存储小类
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCusttypelaunchDomain.getMinorcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCusttypelaunchDomain.getId());
                return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "该商品小类不存在");
            }
            sksSourceCusttypelaunchDomain.setMinorcategory(rsClasstreeByCode.getClasstreeCode());
        }
        // Whether a record with this id already exists decides between the insert path and the
        // update path.
        SksSourceCusttypelaunch sksSourceCusttypelaunch=this.getsksSourceCusttypelaunch(sksSourceCusttypelaunchDomain.getId());
        try {
            // On insert, the database save runs first because the search-index document is keyed
            // by the code that save returns.
            if (sksSourceCusttypelaunch==null){
                //存储客户类型经营品项信息并获取返回的编码
                String code = savesourceCusttypelaunch(sksSourceCusttypelaunchDomain);
                // If the save returns a blank code, the list stays empty and sendEsList still runs
                // with an empty list. The method then returns the "数据…异常" error, unless the index
                // call already failed.
                if (StringUtils.isNotBlank(code)) {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("custpelaunch");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCusttypelaunchDomain));
                    storeDomainList.add(storeDomain);
                }
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourcecusttypelaunch.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    // A failure here happens after the database insert, so the row exists without
                    // its index document.
                    return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "存储es失败");
                }
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(code);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sksSourceCitylevel.sksSourceCitylevelDomain", JsonUtil.buildNormalBinder().toJson(sksSourceCusttypelaunchDomain));
                    return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "数据" + sksSourceCusttypelaunchDomain.getId() + "异常");
                }
            }else{
                // On update, the index document is keyed by the incoming id, not a generated code.
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setBizId(sksSourceCusttypelaunchDomain.getId());
                storeDomain.setTenantCode(tenantCode);
                storeDomain.setBizType("custpelaunch");
                storeDomain.setRequestType("update");
                storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCusttypelaunchDomain));
                storeDomainList.add(storeDomain);
                // The index is updated before the database. If the index call fails, the database
                // row keeps its old values.
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.update.sendSavesourcecusttypelaunch.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "更新es失败");
                }
                this.updatesourceCusttypelaunch(sksSourceCusttypelaunchDomain);
                return makeSuccessReturn(sksSourceCusttypelaunchDomain.getId());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e", e);
            // Both exception paths return the same generic message; the cause is only in the log.
            return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e1", e);
            return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "同步异常");
        }
    }



    /**删除客户类型品项关系
     */
    @Override
    public String sendDeletesourcecusttypelaunch(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksSourceCusttypelaunch sksSourceCusttypelaunch=this.getsksSourceCusttypelaunch(requestid);
        if (null ==sksSourceCusttypelaunch) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.msg" + requestid);
            return makeErrorReturn(requestid, "客户类型经营品项信息不存在");
        }
        try {
            List<StoreDomain> storeDomainList = new ArrayList<>();
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("custpelaunch");
            storeDomain.setTenantCode(tenantCode);
            storeDomain.setBizId(requestid);
            storeDomainList.add(storeDomain);
            // The index entry is removed first and the database row only after that succeeds, so a
            // failed index call leaves the row in place for a retry.
            boolean flag = sendEsList(storeDomainList);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                return makeErrorReturn(sksSourceCusttypelaunch.getId(), "删除es失败");
            }
            this.deletesourceCusttypelaunch(requestid,tenantCode);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }



    /**客户类型经营品项分页同步到es
     */
    @Override
    public String loadcusttypelaunchEsPage(String dataState, String tenantCode, String id) {
        long startTime = System.currentTimeMillis();
        logger.info("{}..loadcusttypelaunchEsPage.startTime: {}", startTime);
        // A blank dataState defaults to "0" and is used both for the count and for every page
        // load.
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(id)) {
            parammap.put("id", id);
        }
        int pageSize = 500;
        int totalRecords;
        try {
            // A count failure returns "failure" before any pool is created. A zero count returns
            // "success" without loading anything.
            totalRecords = sksSourceCusttypelaunchService.custtypelaunchCount(parammap);
        } catch (Exception e) {
            logger.error("{}.loadcusttypelaunchEsPage.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }
        if (totalRecords == 0) {
            logger.warn("{}.loadcusttypelaunchEsPage.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        // Pages are counted by rounding up. For example, 1201 records at 500 per page gives 3
        // pages, with start rows 0, 500 and 1000.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.loadcusttypelaunchEsPage.totalPages: {}", totalPages);

        // The core size scales with the machine, for example 8 processors give 16 threads. Because
        // the queue is bounded at 2000, threads beyond the core size, up to 100, are only created
        // once the queue is full.
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        // A new pool is built on every call and shut down in the finally block, so concurrent
        // calls do not share threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        List<CompletableFuture<Void>> futures = new ArrayList<>();


        for (int i = 0; i < totalPages; i++) {
            final int startRow = i * pageSize;
            final String finalDataState = dataState;
            final int finalI = i;
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                // Each page catches its own exceptions, so one failed page never fails the
                // combined future. The method can return "success" even when some pages did not
                // load.
                try {
                    sourcecusttypelaunchPage(startRow, pageSize, tenantCode, id, finalDataState);
                } catch (Exception e) {
                    logger.error("{}.loadcusttypelaunchEsPage.task.exception at page: {}", finalI, e);
                }
            }, executor);
            futures.add(future);
        }
        try {
            // The wait for all pages is capped at 10 minutes. A timeout returns "failure" while
            // unfinished pages may still be running.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES);
            logger.info("{}.loadcusttypelaunchEsPage.endTime: {}ms", System.currentTimeMillis() - startTime);
            return "success";
        } catch (Exception e) {
            logger.error("{}.loadcusttypelaunchEsPage.execution.exception: {}" + e.getMessage(),e);
            return "failure";
        } finally {
            // Shutdown stops new tasks and waits up to 30 seconds. Pages still running after that
            // are interrupted by shutdownNow.
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    // The interrupt flag is restored so callers can still see that this thread was
                    // interrupted.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**城市等级经营品项全量同步到es
     */
    @Override
    public String loadcitylevel(String dataState, String tenantCode, String id) {
        // This runs the same paged, pooled load as loadcusttypelaunchEsPage, but counts and loads
        // city-level records.
        long startTime = System.currentTimeMillis();
        logger.info("{}.loadcitylevel.startTime: {}", startTime);
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(id)) {
            parammap.put("id", id);
        }
        int pageSize = 500;
        int totalRecords;
        try {
            totalRecords = sksSourceCitylevelService.sourceCitylevelCount(parammap);
        } catch (Exception e) {
            logger.error("{}.loadcitylevel.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }
        if (totalRecords == 0) {
            logger.warn("{}.loadcitylevel.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        // As above, for example 1000 records give exactly 2 pages, with start rows 0 and 500.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.loadcitylevel.totalPages: {}", totalPages);

        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        List<CompletableFuture<Void>> futures = new ArrayList<>();


        for (int i = 0; i < totalPages; i++) {
            final int startRow = i * pageSize;
            final String finalDataState = dataState;
            final int finalI = i;
            // Page failures are only logged here as well, so the overall result reflects only the
            // timeout or an interruption.
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                try {
                    sourceCitylevelPage(startRow, pageSize, tenantCode, id, finalDataState);
                } catch (Exception e) {
                    logger.error("{}.loadcitylevel.task.exception at page: {}", finalI, e);
                }
            }, executor);
            futures.add(future);
        }
        try {
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES);
            logger.info("{}.loadcitylevel.endTime: {}ms", System.currentTimeMillis() - startTime);
            return "success";
        } catch (Exception e) {
            logger.error("{}.loadcitylevel.execution.exception: {}", e.getMessage(), e);
            return "failure";
        } finally {
            // As above, the pool is shut down on every exit path, with a 30-second grace period
            // before forced interruption.
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

}
