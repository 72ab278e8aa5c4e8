package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;
import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCategoryService;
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
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksDisAllprodService sksDisAllprodService;
    @Autowired
    private SksSourceCategoryService sksSourceCategoryService;
    @Autowired
    private SksSourceProdsmallServiceImpl sksSourceProdsmallService;

    @Override
    public String querysourceProdsmallEsPage(String dataState, String tenantCode, String requestid) {
        long startTime = System.currentTimeMillis();
        logger.info("{}.querysourceProdsmallEsPage.startTime: {}", startTime);

        // A blank dataState falls back to "0", and that same value is used for the count and for
        // every page, so they always filter alike.
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";

        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        // requestid narrows the count only when it is given; each page still receives the raw
        // value, blank or not.
        if (StringUtils.isNotBlank(requestid)) {
            parammap.put("requestid", requestid);
        }


        int pageSize = 500;

        // 先获取总记录数
        int totalRecords;
        try {
            totalRecords = sksSourceProdsmallService.countsourceProdsmall(parammap);
        } catch (Exception e) {
            logger.error("{}.querysourceProdsmallEsPage.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }

        // An empty source counts as success, so no pool is created and no tasks run.
        if (totalRecords == 0) {
            logger.warn("{}.querysourceProdsmallEsPage.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        // Rounds up so a partial last page is still read: 1201 records at 500 per page gives 3
        // pages, starting at rows 0, 500 and 1000.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.querysourceProdsmallEsPage.totalPages: {}", totalPages);

        //  创建线程池（根据CPU核心数调整）
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2; // 根据CPU核心数调整
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        // A new pool is built on every call and shut down in finally, so no threads outlive the
        // call. Core size is twice the CPU count, and threads above core only start once the
        // 2000-slot queue is full.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000), // 任务队列
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略：由调用线程执行
        );

        List<CompletableFuture<Void>> futures = new ArrayList<>();

        // 分页处理每一页
        for (int i = 0; i < totalPages; i++) {
            final int currentPage = i;
            // A zero-based page index times pageSize gives the row offset, e.g. page 2 starts at
            // row 1000. Both int values stay well below overflow for any count that fits in an
            // int.
            int startRow = currentPage * pageSize;
            // The lambda needs an effectively final copy, because dataState is reassigned above.
            final String finalDataState = dataState;

            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                try {
                    sourceProdsmallPage(startRow, pageSize, tenantCode, requestid, finalDataState);
                } catch (Exception e) {
                    // With one placeholder, currentPage fills "{}" and the exception is logged as
                    // the throwable, so a failed page appears only by its index, never by
                    // startRow.
                    logger.error("{}.querysourceProdsmallEsPage.task.exception at page: {}", currentPage, e);
                }
            }, executor);

            futures.add(future);
        }

        //  等待所有任务完成，并添加超时保护
        try {
            // allOf completes only when every page task has finished; a task that throws is logged
            // inside its lambda and still completes normally, so one failed page never turns the
            // batch into "failure". Only the count failing, the 10-minute timeout or an interrupt
            // returns "failure".
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES); //  10分钟超时

            logger.info("{}.querysourceProdsmallEsPage.endTime: {}ms",
                    System.currentTimeMillis() - startTime);
            return "success";

        } catch (Exception e) {
            logger.error("{}.querysourceProdsmallEsPage.execution.exception: {}",e.getMessage(), e);
            return "failure";
        } finally {
            //  确保线程池正确关闭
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


    @Override
    public String querysourceCategoryEsPage(String dataState, String tenantCode, String requestid) {
        long startTime = System.currentTimeMillis();
        logger.info("{}.querysourceCategoryEsPage.startTime: {}", startTime);

        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";

        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(requestid)) {
            parammap.put("requestid", requestid);
        }

        int pageSize = 500;

        // 先获取总记录数
        int totalRecords;
        try {
            totalRecords = sksSourceCategoryService.sourceCategoryCount(parammap);
        } catch (Exception e) {
            logger.error("{}.querysourceCategoryEsPage.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }

        if (totalRecords == 0) {
            logger.warn("{}.querysourceCategoryEsPage.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.querysourceCategoryEsPage.totalPages: {}", totalPages);

        //  创建线程池（根据CPU核心数调整）
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2; // 根据CPU核心数调整
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000), // 任务队列
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略：由调用线程执行
        );

        List<CompletableFuture<Void>> futures = new ArrayList<>();

        // 分页处理每一页
        for (int i = 0; i < totalPages; i++) {
            final int currentPage = i;
            int startRow = currentPage * pageSize;
            final String finalDataState = dataState;

            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                try {
                    sourceCategoryPage(startRow, pageSize, tenantCode, requestid, finalDataState);
                } catch (Exception e) {
                    logger.error("{}.querysourceCategoryEsPage.task.exception at page: {}", currentPage, e);
                }
            }, executor);

            futures.add(future);
        }

        //  等待所有任务完成，并添加超时保护
        try {
            // As above, a page that throws is only logged, so "success" here means every page task
            // ended before the timeout, not that every page was stored.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES); //  10分钟超时

            logger.info("{}.querysourceCategoryEsPage.endTime: {}ms",
                    System.currentTimeMillis() - startTime);
            return "success";

        } catch (Exception e) {
            logger.error("{}.querysourceCategoryEsPage.execution.exception: {}",e.getMessage(), e);
            return "failure";
        } finally {
            //  确保线程池正确关闭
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

    @Override
    public String sendSaveSourceNewtype(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        // The map goes through JSON so its keys bind to the domain fields; checkMap then decides
        // which fields are required.
        SksSourceNewtypeDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceNewtypeDomain.class);
        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }
        // This lookup is outside the try, so an exception from it reaches the caller instead of
        // becoming an error return.
        SksSourceNewtype sksSourceNewtypeSelet = saveSendSelectSourceNewtype(sksSourceNewtype.getRequestid(), sksSourceNewtype.getTenantCode());
        try {
            if ( sksSourceNewtypeSelet == null ){
                String code = saveSendSaveSourceNewtype(sksSourceNewtype);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksSourceNewtype.getRequestid()); }
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype", JsonUtil.buildNormalBinder().toJson(sksSourceNewtype));
                return makeErrorReturn(sksSourceNewtype.getRequestid(),"数据"+sksSourceNewtype.getRequestid()+"异常");
            }
            // Copying the stored id makes the update hit the existing row instead of the id
            // carried in the payload.
            sksSourceNewtype.setId(sksSourceNewtypeSelet.getId());
            saveSendUpdateSourceNewtype(sksSourceNewtype);
            return makeSuccessReturn(sksSourceNewtypeSelet.getRequestid());
        } catch (ApiException e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e1", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendUpdateSourceNewtype(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        SksSourceNewtypeDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceNewtypeDomain.class);
        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }

        try {
            SksSourceNewtype sksSourceNewtypeSelet = saveSendSelectSourceNewtype(sksSourceNewtype.getId(), tenantCode);
            if (null == sksSourceNewtypeSelet) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype");
                return makeErrorReturn(null,"数据不存在");
            }

            saveSendUpdateSourceNewtype(sksSourceNewtype);

            return makeSuccessReturn(sksSourceNewtypeSelet.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.e", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.e1", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getMessage());
        }
    }

    @Override
    public String sendDeleteSourceNewtype(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSourceNewtype.map", JsonUtil.buildNormalBinder().toJson(requestid));
        // requestid is rejected only when empty, while tenantCode is rejected when blank.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        try {
            SksSourceNewtype sksSourceNewtypeSelet = saveSendSelectSourceNewtype(requestid, tenantCode);
            if (null == sksSourceNewtypeSelet) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSourceNewtype");
                return makeErrorReturn(null,"数据不存在");
            }
            saveSendDeleteSourceNewtype(requestid, tenantCode);
            return makeSuccessReturn(sksSourceNewtypeSelet.getRequestid());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSourceNewtype.e1", e1);
            return makeErrorReturn(null, e1.getMessage());
        }
    }

    @Override
    public String sendSaveSourceOrgunit(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        SksSourceOrgunitDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceOrgunitDomain.class);

        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }
        // As in the newtype save, this lookup sits outside the try block.
        SksSourceOrgunit sksSourceOrgunit = saveSendSelectSourceOrgunit(sksSourceNewtype.getRequestid(), sksSourceNewtype.getTenantCode());
        try {
            if (  sksSourceOrgunit == null ){
                String code = savesendSaveSourceOrgunit(sksSourceNewtype);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksSourceNewtype.getRequestid());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit", JsonUtil.buildNormalBinder().toJson(sksSourceOrgunit));
                return makeErrorReturn(sksSourceNewtype.getRequestid(),"数据"+sksSourceNewtype.getRequestid()+"异常");
            }
            sksSourceNewtype.setId( sksSourceOrgunit.getId());
            saveSendUpdateSourceOrgunit(sksSourceNewtype);
            return makeSuccessReturn(sksSourceOrgunit.getRequestid());
        } catch (ApiException e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.e", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.e1", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getMessage());
        }
    }

    @Override
    public String sendDeleteSourceOrgunit(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteSourceOrgunit.map", JsonUtil.buildNormalBinder().toJson(requestid));

        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        try {
            SksSourceOrgunit sksSourceOrgunit = saveSendSelectSourceOrgunit(requestid, tenantCode);
            if (null == sksSourceOrgunit) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSourceOrgunit");
                return makeErrorReturn(null,"数据不存在");
            }

            saveSendDeleteSourceOrgunit(requestid, tenantCode);

            return makeSuccessReturn(sksSourceOrgunit.getRequestid());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSourceOrgunit.e1", e1);
            return makeErrorReturn(null, e1.getMessage());
        }
    }

    @Override
    public String sendUpdateSourceOrgunit(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendUpdateSourceOrgunit.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        SksSourceOrgunitDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceOrgunitDomain.class);

        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceOrgunit.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }
        SksSourceOrgunit sksSourceOrgunit = saveSendSelectSourceOrgunit(sksSourceNewtype.getRequestid(), sksSourceNewtype.getTenantCode());
        try {
            if (  sksSourceOrgunit == null ){
                String code = savesendSaveSourceOrgunit(sksSourceNewtype);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksSourceNewtype.getRequestid());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype", JsonUtil.buildNormalBinder().toJson(sksSourceOrgunit));
                return makeErrorReturn(sksSourceNewtype.getRequestid(),"数据"+sksSourceNewtype.getRequestid()+"异常");
            }

            sksSourceNewtype.setId(sksSourceOrgunit.getId());
            saveSendUpdateSourceOrgunit(sksSourceNewtype);
            return makeSuccessReturn(sksSourceOrgunit.getRequestid());
        } catch (ApiException e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e1", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getMessage());
        }
    }


    @Override
    public String sendSaveOrUpdateSksDisAllprodOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksDisAllprodOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        SksDisAllprodReDomain sksDisAllprodReDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksDisAllprodReDomain.class);

        String msg = checkMap(sksDisAllprodReDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.checkMap.msg");
            // The validation failure is reported with tenantCode in the requestid position of the
            // error return.
            return makeErrorReturn(tenantCode, msg);
        }
        // This lookup uses the tenantCode parameter, while the org unit and newtype saves use the
        // tenant from the payload.
        SksDisAllprod sksDisAllprod = sksDisAllprodService.getdisAllprodByCode(tenantCode,sksDisAllprodReDomain.getRequestid());

        if (null!=sksDisAllprod) {
            try {
                sksDisAllprodReDomain.setId(sksDisAllprod.getId());
                sksDisAllprodService.updatedisAllprod(sksDisAllprodReDomain);
                return makeSuccessReturn(sksDisAllprodReDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e", e);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e1) {
                logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e1", e1);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e1.getMessage());
            }
        } else {
            try {
                sksDisAllprodService.savedisAllprod(sksDisAllprodReDomain);
                return makeSuccessReturn(sksDisAllprodReDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.savedisAllprod.e", e);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e1) {
                logger.error("SKS.RsGoodsBaseService.savedisAllprod.e1", e1);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e1.getMessage());
            }
        }

    }



}
