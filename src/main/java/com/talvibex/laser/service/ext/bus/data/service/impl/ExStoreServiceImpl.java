/*
 * Bridges outside stock sources and the internal warehouse services: it validates and saves
 * incoming warehouses and transfer orders, and it pulls stock quantities from a SQL Server view
 * into the platform. An inbound transfer order first goes through checkOpstore, which validates it
 * and stamps tenant codes on its lines. It then goes through makeWhOpstoreDomain, which resolves
 * warehouses, SKUs and goods and copies their properties onto each line before the inherited save
 * call. Stock pulls read rows from the view, filter them against known SKUs or recently changed
 * item and warehouse pairs, and hand each row to a shared static thread pool, pausing 200
 * milliseconds between submissions. A second chain, queryWhStoreSkuAndUpate and its helpers,
 * builds a stock record from one view row and either saves it or updates its quantity through an
 * InternalRouter.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExStoreService;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.log.domain.LogErrorLogDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.U9SkuStore;
import com.talvibex.laser.service.ext.bus.data.domain.u9.WhQoh;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.StoreBaseService;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * Implements the ExStoreService operations on top of StoreBaseService, whose inherited helpers
 * (queryWarehousePage, queryOpstorePage, queryRsSkuPage, sendSaveOpstore, makeSuccessReturn and
 * others) carry out the service queries and saves; this class adds validation, field defaulting
 * and the scheduling of view-driven stock pulls.
 */
public class ExStoreServiceImpl extends StoreBaseService implements ExStoreService {

    /**
     * Prefix joined onto logger keys and ApiException codes, so a null warehouse is logged as
     * busdata.ExStoreServiceImpl.sendSaveExWarehouse.whWarehouseDomain.
     */
    private String  SYS_CODE = "busdata.ExStoreServiceImpl";

    /**
     * Static logger shared by all instances and by the pool's worker tasks; progress messages such
     * as the start and end of router calls are also written through error().
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExStoreServiceImpl.class);

    @Override
    public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.whWarehouseDomain");
            throw new ApiException(SYS_CODE + ".sendSaveExWarehouse.whWarehouseDomain", "参数为空");
        }
        String msg = checkWarehouse(whWarehouseDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.msg");
            throw new ApiException(SYS_CODE + ".sendSaveExWarehouse.msg", msg);
        }
        // 获取租户编号
        String tenantCode = whWarehouseDomain.getTenantCode();
        // The member code is derived from the tenant code by the inherited getTeananMemberCode and
        // the member name is fixed, so any member fields sent by the caller are replaced.
        whWarehouseDomain.setMemberCode(getTeananMemberCode(tenantCode));
        whWarehouseDomain.setMemberName("平台");
        try {
            String warehouseCode = saveWarehouse(whWarehouseDomain);
            if (StringUtils.isBlank(warehouseCode)) {
                logger.error(SYS_CODE + ".sendSaveExWarehouse.warehouseCode");
                throw new ApiException(SYS_CODE + ".sendSaveExWarehouse.warehouseCode", "保存异常");
            }
            return makeSuccessReturn(warehouseCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.e", e);
            throw new ApiException(SYS_CODE + ".sendSaveExWarehouse.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.e1", e);
            throw new ApiException(SYS_CODE + ".sendSaveExWarehouse.e1", e.getMessage());
        }
    }

    @Override
    public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain) {
        // 设置日志记录
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(whOpstoreDomain), "busdata.exStore.sendSaveExOpstore", null, "调拨单接口");
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
            logRouterlogDomain.setRouterlogReturn("whOpstoreDomain参数为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException("whOpstoreDomain参数为空");
        }

        // The external order number becomes the log's key. The four setters that follow overwrite
        // whatever the caller sent, so checkOpstore validates against ComConstants.tenantCode
        // rather than a caller value.
        logRouterlogDomain.setAppmanageOicode(whOpstoreDomain.getOpstoreNcode());
        whOpstoreDomain.setTenantCode(ComConstants.tenantCode);
        whOpstoreDomain.setChannelCode(ComConstants.channelCode);
        whOpstoreDomain.setStoreGoodsBtype(ComConstants.storeGoodsBtype_d);
        whOpstoreDomain.setStoreType(ComConstants.storeType_1);
        // Runs before makeWhOpstoreDomain so that missing fields, an unknown type or a duplicate
        // opstoreOcode are rejected before any warehouse or SKU lookup; it also stamps the order's
        // tenant code onto the goods and SKU lines it visits.
        String msg = checkOpstore(whOpstoreDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.checkOpstore");
            logRouterlogDomain.setRouterlogReturn(msg);
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException(msg);
        }
        try {
            // makeWhOpstoreDomain returns null on success and a message otherwise; an ApiException
            // it lets through from getWarehouse, such as an unknown warehouse, lands in the first
            // catch below and is returned as an error string instead of being thrown.
            msg = makeWhOpstoreDomain(whOpstoreDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExOpstore.makeWhOpstoreDomain", msg);
                logRouterlogDomain.setRouterlogReturn(msg);
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                return makeErrorReturn("erorr", msg);
            }
            // 调用方法，进行保存调拨单
            String opstoreCode = sendSaveOpstore(whOpstoreDomain);
            // sendSaveOpstore is inherited; a blank returned code is treated as a failed save.
            if (StringUtils.isBlank(opstoreCode)) {
                logger.error(SYS_CODE + ".sendSaveExOpstore.opstoreCode");
                logRouterlogDomain.setRouterlogReturn("opstoreCode.isnull");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                return makeErrorReturn("erorr", "保存异常");
            }
            // The success response is built once for the log and again for the caller; both carry
            // the literal success rather than the saved order code.
            logRouterlogDomain.setRouterlogReturn(makeSuccessReturn("success"));
            logRouterlogDomain.setRouterlogReturnstate("200");
            logRouterlogDomain.setRouterlogReturnstates("OK");
            sendLog(logRouterlogDomain);
            return makeSuccessReturn("success");
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.e", e);
            logRouterlogDomain.setRouterlogReturn(e.getErrMsg());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            return makeErrorReturn("erorr", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.e1", e);
            logRouterlogDomain.setRouterlogReturn(e.getMessage());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException(e.getMessage());
        }
    }

    @Override
    public WhWarehouseReDomain queryExOpstore(String warehouseCode, String warehouseOcode, String tenantCode){
        return getWarehouse(warehouseCode, warehouseOcode, tenantCode, null);
    }

    /**
     * Parses text in the fixed yyyy-MM-dd HH:mm:ss layout; any other layout makes
     * LocalDateTime.parse throw DateTimeParseException, and null input fails as well.
     */
    private LocalDateTime getLocalDateTime(String datetimeStr) {
        // 定义日期时间字符串的格式
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // 解析字符串为LocalDateTime对象
        LocalDateTime parsedDateTime = LocalDateTime.parse(datetimeStr, df);
        return parsedDateTime;
    }

    /**
     * Formats the current time of the JVM's default zone in the same layout that getLocalDateTime
     * reads, so the two round-trip to whole seconds.
     */
    private String getStringlocalDateTime() {
        // 定义日期时间字符串的格式
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // 当前时间
        LocalDateTime time = LocalDateTime.now();
        // 格式化LocalDateTime对象为字符串
        return df.format(time);
    }

    /**
     * Returns the local time the given number of minutes before now. sendSaveBusOpstoreU9 passes
     * 4, so its incremental queries see only rows created or modified within about the last four
     * minutes; older rows are not picked up by that call. A null argument throws on unboxing.
     */
    private static LocalDateTime getInstantTime(Integer instantMins) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime sevenMinutesAgo = now.minusMinutes(instantMins);
        return sevenMinutesAgo;
    }


    /**
     * 初始化线程池
     */
    public static ThreadPoolExecutor itemThreadPoolExecutor = new ThreadPoolExecutor(16, 32, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Pulls stock rows from the view and queues one makeWhOpstoreDomain1 task per row on the
     * shared pool. businessType 1 is a full pull: rows created since a fixed early cutoff, kept
     * only when their item code matches one of the SKUs fetched for the configured tenant and
     * channel. Any other value is an incremental pull over the last four minutes that combines
     * created and modified item/warehouse pairs. The method returns after submitting the tasks,
     * not after they finish, so the success message does not mean the stock has already changed.
     */
    @Override
    public String sendSaveBusOpstoreU9(String businessType) {
        if(StringUtils.isBlank(businessType)){
            logger.error(SYS_CODE + ".sendSaveBusOpstoreU9.businessType", "businessType is null");
            throw new ApiException("businessType is null");
        }
        int pageIndex = 1;
        int pageSize = 100000;
        LocalDateTime args = null;
        List<WhQoh> whsFromU9 = new ArrayList<>();
        if("1".equals(businessType)) {
            try {
                // The cutoff string becomes a Date and then a LocalDateTime in the JVM default
                // zone, the type SqlServerUtils receives alongside skuSql.
                Date date = DateUtils.getDateToString("2000-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
                ZoneId defaultZoneId = ZoneId.systemDefault();
                Instant instant = date.toInstant();
                args = instant.atZone(defaultZoneId).toLocalDateTime();
                // 查询视图，看是否有sku关系
                List<WhQoh> whsFromU91 = SqlServerUtils.getForU9SaveStoreList(skuSql, args);
                Map<String, Object> paramMap = new HashMap<>();
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", ComConstants.tenantCode);
                map.put("channelCode", ComConstants.channelCode);
                // Only one page is requested (startRow 0, 30000 rows); view rows whose item code
                // is not in that page fail the filter below.
                map.put("startRow",0);
                map.put("rows",30000);

                paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
                QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage", paramMap, RsSkuReDomain.class);
                // With no SKUs returned the method returns null instead of a success response, and
                // nothing is queued.
                if (queryResult == null || ListUtil.isEmpty(queryResult.getList())){
                    return null;
                }
                // A view row is kept when any fetched SKU has a skuNo equal to its item code. The
                // stream scans the whole SKU list for each row, so the cost grows with rows times
                // SKUs: 10000 rows against 30000 SKUs is 300 million comparisons. A SKU with a
                // null skuNo makes equals throw, and the catch below turns that into sql is error.
                for(WhQoh whQoh : whsFromU91){
                    if((queryResult.getList().stream().filter(u -> u.getSkuNo().equals(whQoh.getItemInfo_ItemCode())).collect(Collectors.toList())).size() > 0) {
                        whsFromU9.add(whQoh);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(SYS_CODE + ".sendSaveBusOpstoreU9.whsFromU9", "视图有问题+e: " + e);
                throw new ApiException("sql is error");
            }
        }else{
            //  获取增量数据
            args = getInstantTime(4);
            try {
                // skuAddSql yields only item-code and warehouse pairs created since the cutoff.
                // The full rows with summed quantity are then fetched by item code alone, so they
                // can include warehouses that did not change; the pair filter below removes those.
                List<U9SkuStore> list = SqlServerUtils.getForU9SaveStoreSkuList(skuAddSql, args);
                if(CollectionUtils.isNotEmpty(list)) {
                    List<String> skuNoList = list.stream().map(u -> u.getSkuNo()).collect(Collectors.toList());
                    String sql = pullSkuSaveBySql(skuNoList);
                    // 查询视图，看是否有sku关系
                    List<WhQoh> whsFromU91 = SqlServerUtils.getForU9SaveStoreListNew(sql);
                    for(WhQoh whQoh : whsFromU91) {
                        // A row survives only if both its item code and its WhCode match a changed
                        // pair; for example, the changed pair (A, W1) keeps view row A/W1 but
                        // drops A/W2.
                        List<U9SkuStore> collect = list.stream().filter(u -> u.getSkuNo().equals(whQoh.getItemInfo_ItemCode()) && u.getWhCode().equals(whQoh.getWhCode())).collect(Collectors.toList());
                        if(CollectionUtils.isNotEmpty(collect)) {
                            whsFromU9.add(whQoh);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(SYS_CODE + ".sendSaveBusOpstoreU9.whsFromU9", "视图有问题add +e: " + e);
                throw new ApiException("sql is error");
            }
            List<WhQoh> whsFromU9Update = new ArrayList<>();
            try {
                // Same pattern for pairs whose ModifiedOn falls in the window. Matches go into the
                // same whsFromU9 list, so a pair that was both created and modified in the window
                // appears twice and is processed twice.
                List<U9SkuStore> list = SqlServerUtils.getForU9UpdateSkuList(skuUpdateSql, args);
                if(CollectionUtils.isNotEmpty(list)) {
                    List<String> skuNoList = list.stream().map(u -> u.getSkuNo()).collect(Collectors.toList());
                    String sql = pullSkuUpdateBySql(skuNoList);
                    // 查询视图，看是否有sku关系
                    List<WhQoh> whsFromU9Update1 = SqlServerUtils.getForStoreList(sql);
                    for(WhQoh whQoh : whsFromU9Update1) {
                        List<U9SkuStore> collect = list.stream().filter(u -> u.getSkuNo().equals(whQoh.getItemInfo_ItemCode()) && u.getWhCode().equals(whQoh.getWhCode())).collect(Collectors.toList());
                        if(CollectionUtils.isNotEmpty(collect)) {
                            whsFromU9.add(whQoh);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(SYS_CODE + ".sendSaveBusOpstoreU9.whsFromU9", "视图有问题update +e: " + e);
                throw new ApiException("sql is error");
            }
        }
        if (ListUtil.isNotEmpty(whsFromU9)) {
            for (WhQoh whQoh : whsFromU9) {
                // Tasks go to the static pool shared with pullStoreSkuBySkuNo, which has 16 core
                // threads and an unbounded LinkedBlockingQueue. ThreadPoolExecutor adds threads
                // beyond the core only when the queue refuses a task, so this pool never grows
                // past 16 threads and extra tasks wait in the queue. Every row is passed with 0
                // and storeGoodsBtype_t.
                itemThreadPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        makeWhOpstoreDomain1(whQoh, "0", ComConstants.storeGoodsBtype_t);
                    }
                });
                // 等待一段时间后再提交下一个任务
                try {
                    // The 200 ms pause spaces out submissions, so the caller blocks for about rows
                    // × 200 ms; 300 rows hold the request for about a minute. If the thread is
                    // interrupted, the flag is restored and the remaining rows are skipped, yet
                    // the method still returns the success message.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return makeSuccessReturn("库存改变成功!");
    }

    /**
     * Standalone check that prints the four-minute cutoff used by incremental pulls in yyyy-MM-dd
     * HH:mm:ss form; it touches neither the view nor any service.
     */
    public static void main(String[] args) {
        LocalDateTime now = getInstantTime(4);
        // 定义格式化器
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // 将LocalDateTime格式化为字符串
        String formatted = now.format(formatter);
        System.out.println(formatted);
    }

    /**
     * Builds an IN-list query over the item codes, doubling each single quote inside a code. For
     * example, [A, B'C] yields ... in ( 'A','B''C') GROUP BY
     * iteminfo_itemcode,WhCode,WhName,OrgCode; with the last element closing the list. Callers
     * pass only non-empty lists; with an empty one the loop adds nothing and the text ends at the
     * open parenthesis. The += in the loop copies the growing string each time, so long lists cost
     * quadratic time.
     */
    private String pullSkuUpdateBySql(List<String> skuList) {
        String sql = "SELECT\n" +
                "\titeminfo_itemcode,\n" +
                "\tWhCode,\n" +
                "\tWhName,\n" +
                "\tOrgCode,\n" +
                "\tSUM ( StoreQty ) StoreQty\n" +
                "FROM\n" +
                "\tCJ_V_WhQoh \n" +
                "WHERE\n" +
                "\titeminfo_itemcode in ( ";
        for (int i = 0; i < skuList.size(); i++) {
            // 转义单引号
            String skuNo = String.valueOf(skuList.get(i)).replace("'", "''");
            if (i == (skuList.size() - 1)) {
                sql += "'" + skuNo + "') GROUP BY iteminfo_itemcode,WhCode,WhName,OrgCode;";
            } else {
                sql += ("'" + skuNo + "',");
            }
        }
        return sql;
    }

    /**
     * Gives the same output as pullSkuUpdateBySql apart from a newline after the opening
     * parenthesis. Because the grouping also covers WhName and OrgCode, one item and warehouse
     * code can produce several rows when those values differ.
     */
    private String pullSkuSaveBySql(List<String> skuList) {
        String sql = "SELECT\n" +
                "\titeminfo_itemcode,\n" +
                "\tWhCode,\n" +
                "\tWhName,\n" +
                "\tOrgCode,\n" +
                "\tSUM ( StoreQty ) StoreQty\n" +
                "FROM\n" +
                "\tCJ_V_WhQoh \n" +
                "WHERE\n" +
                "\titeminfo_itemcode in ( \n";
        for (int i = 0; i < skuList.size(); i++) {
            // 转义单引号
            String skuNo = String.valueOf(skuList.get(i)).replace("'", "''");
            if (i == (skuList.size() - 1)) {
                sql += "'" + skuNo + "') GROUP BY iteminfo_itemcode,WhCode,WhName,OrgCode;";
            } else {
                sql += ("'" + skuNo + "',");
            }
        }
        return sql;
    }

    /**
     * Full-pull query: summed StoreQty per item, warehouse code, warehouse name and org code, for
     * rows created on or after the single placeholder value.
     */
    private static final String skuSql = "SELECT\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode,\n" +
            "\tSUM ( StoreQty ) StoreQty\n" +
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\tCreatedOn >= ? \n" +
            "GROUP BY\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,WhName,OrgCode;";

    /**
     * Returns only distinct item and warehouse-code pairs created on or after the placeholder
     * value; their quantities are fetched afterwards through pullSkuSaveBySql.
     */
    private static final String skuAddSql = "SELECT\n" +
            "\titeminfo_itemcode,WhCode\n" +
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\tCreatedOn >= ? \n" +
            "GROUP BY\n" +
            "\titeminfo_itemcode,WhCode;\n";

    /**
     * Works like skuAddSql but is keyed on ModifiedOn, so it finds pairs changed, rather than
     * created, within the window.
     */
    private static final String skuUpdateSql = "SELECT\n" +
            "\titeminfo_itemcode,WhCode\n" +
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\tModifiedOn >= ? \n" +
            "GROUP BY\n" +
            "\titeminfo_itemcode,WhCode;\n";

    /**
     * Writes an error record through the router's log.log.saveErrorLog service. The item code goes
     * into the user code field, the method name and the exception text are joined into
     * clientExecuteMethod, and the view row, serialized with the non-default binder, becomes the
     * message.
     */
    private void saveLogError(InternalRouter internalRouter, WhQoh whQoh, String clientType, String tenantCode, String clientExecuteMethod, Exception e) {
        LogErrorLogDomain logErrorLogDomain = new LogErrorLogDomain();
        logErrorLogDomain.setTenantCode(tenantCode);
        logErrorLogDomain.setUserCode(whQoh.getItemInfo_ItemCode());
        logErrorLogDomain.setClientType(clientType);
        logErrorLogDomain.setClientExecuteMethod("clientExecuteMethod: " + clientExecuteMethod + "errorMsg: " + e);
        logErrorLogDomain.setErrorLogMessage(JsonUtil.buildNonDefaultBinder().toJson(whQoh));
        Map<String, Object> logMap = new HashMap<String, Object>() {
            {
                put("logErrorLogDomain", JsonUtil.buildNormalBinder().toJson(logErrorLogDomain));
            }
        };
        internalRouter.inInvoke("log.log.saveErrorLog", logMap);
    }

    /**
     * Syncs one view row into a stock record. It looks up the existing record by item code and
     * warehouse code and builds the replacement from the row plus SKU and goods data. It then
     * saves the replacement when no record exists and updates the quantity otherwise.
     * buildWhStoreSku throws when the SKU or goods is unknown, so nothing is saved for such rows.
     */
    private void queryWhStoreSkuAndUpate(InternalRouter internalRouter, WhQoh whQoh) throws Exception {
        WhStoreSkuDomain whStoreSkuDomainOld = queryWhStoreSkuDomain(internalRouter, whQoh);
        WhStoreSkuDomain whStoreSkuDomainNew = buildWhStoreSku(whQoh);
        // 查询是否数量新修改
        boolean isUpdate = false;
        if (null == whStoreSkuDomainOld) {
            // 直接保存
            saveWhStoreSkuDomain(internalRouter, whStoreSkuDomainNew);
        } else {
            // 修改原数据，对比数量，新增日志
            updateWhStoreSkuDomain(internalRouter, whStoreSkuDomainOld, whStoreSkuDomainNew, isUpdate);
            if (isUpdate) {
                // 数量有修改，新增修改日志
                saveLogRouterLog(internalRouter, whStoreSkuDomainOld, whStoreSkuDomainNew);
            }
        }
    }

    /**
     * Acts only when the quantities differ by compareTo, so 5 and 5.00 count as equal; both
     * quantities must be non-null. The old record carries the new quantity just long enough to be
     * serialized for wh.whStoreGoods.updateStoreSku, so the stored record's other fields go out
     * unchanged. It then gets its previous quantity back, so the caller still holds the earlier
     * value; this restore runs only if the router call returns normally.
     */
    private void updateWhStoreSkuDomain(InternalRouter internalRouter, WhStoreSkuDomain whStoreSkuDomainOld, WhStoreSkuDomain whStoreSkuDomainNew, boolean isUpdate) throws Exception {
        if (whStoreSkuDomainOld.getGoodsSupplynum().compareTo(whStoreSkuDomainNew.getGoodsSupplynum()) != 0) {
            isUpdate = true;
            BigDecimal oldGoodsSupplynum = whStoreSkuDomainOld.getGoodsSupplynum();
            whStoreSkuDomainOld.setGoodsSupplynum(whStoreSkuDomainNew.getGoodsSupplynum());
            Map<String, Object> map = new HashMap<String, Object>() {
                {
                    put("rsStoreSkuDomain", JsonUtil.buildNormalBinder().toJson(whStoreSkuDomainOld));
                }
            };
            logger.error(SYS_CODE + ".updateWhStoreSkuDomain。修改库存开始", JsonUtil.buildNormalBinder().toJson(whStoreSkuDomainOld));
            internalRouter.inInvoke("wh.whStoreGoods.updateStoreSku", map);
            logger.error(SYS_CODE + ".updateWhStoreSkuDomain.修改库存结束");
            whStoreSkuDomainOld.setGoodsSupplynum(oldGoodsSupplynum);
        }
    }

    /**
     * Queries wh.whStoreGoods.queryStoreSkuPage with skuNo and warehouseCode2 and leaves out any
     * key whose value is null, so a row with no warehouse code searches by item code alone. The
     * JSON reply is parsed into SupQueryResult, and its list is re-serialized and parsed as
     * WhStoreSkuDomain. The first element is returned, so when several records match, the
     * service's order decides; null means no reply or no match.
     */
    private WhStoreSkuDomain queryWhStoreSkuDomain(InternalRouter internalRouter, WhQoh whQoh) {
        // 按sku和仓库查询库存是否存在
        Map<String, Object> whStoreMap = new HashMap<>();
        if (null != whQoh.getItemInfo_ItemCode()) {
            whStoreMap.put("skuNo", whQoh.getItemInfo_ItemCode());
        }
        if (null != whQoh.getWhCode()) {
            whStoreMap.put("warehouseCode2", whQoh.getWhCode());
        }
        Map<String, Object> whStoreParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(whStoreMap));
            }
        };
        logger.error(SYS_CODE + ".queryWhStoreSkuDomain", "查询storeSku开始");
        logger.error(SYS_CODE + ".queryWhStoreSkuDomain.whStoreParamMap", JsonUtil.buildNormalBinder().toJson(whStoreParamMap));
        // The router returns the page as a JSON string, hence the cast.
        String storeSkuListStr = (String) internalRouter.inInvoke("wh.whStoreGoods.queryStoreSkuPage", whStoreParamMap);
        logger.error(SYS_CODE + ".queryWhStoreSkuDomain", "查询storeSku结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(storeSkuListStr, SupQueryResult.class);
        if (null == supQueryResult) {
            logger.error(SYS_CODE + ".supQueryResult", "supQueryResult is null");
            return null;
        }
        List<WhStoreSkuDomain> storeSkuList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhStoreSkuDomain.class);
        if (null != storeSkuList && !ListUtil.isEmpty(storeSkuList)) {
            logger.error(SYS_CODE + ".queryWhStoreSkuDomain.storeSkuList", JsonUtil.buildNormalBinder().toJson(storeSkuList));
            logger.error(SYS_CODE + ".queryWhStoreSkuDomain...", "查询storeSku结束");
            return storeSkuList.get(0);
        }
        logger.error(SYS_CODE + ".storeSkuList", "storeSkuList is null");
        return null;
    }

    /**
     * Records a quantity change as a router log of type 5 under the old record's tenant, with both
     * records serialized side by side in the message, and sends it to
     * log.logRouterlog.saveRouterlog.
     */
    private void saveLogRouterLog(InternalRouter internalRouter, WhStoreSkuDomain oldWhStoreDomain, WhStoreSkuDomain newWhStoreDomain) throws Exception {
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setTenantCode(oldWhStoreDomain.getTenantCode());
        logRouterlogDomain.setRouterType("5");
        logRouterlogDomain.setRouterlogMessage("oldWhStoreDomain " + JsonUtil.buildNormalBinder().toJson(oldWhStoreDomain) + " | newWhStoreDomain：" + JsonUtil.buildNormalBinder().toJson(newWhStoreDomain));
        Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {
            {
                put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
            }
        };
        logger.error(SYS_CODE + ".saveLogRouterLog", "saveLogRouterLog logRouterlogDomain: " + JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        internalRouter.inInvoke("log.logRouterlog.saveRouterlog", batchSaveUpMap);
        logger.error(SYS_CODE + ".saveLogRouterLog", "saveLogRouterLog结束");

    }

    /**
     * Sends a new stock record to wh.whStoreGoods.saveStoreSku under the rsStoreSkuDomain key, the
     * same key the update call uses.
     */
    private void saveWhStoreSkuDomain(InternalRouter internalRouter, WhStoreSkuDomain whStoreSkuDomain) throws Exception {
        Map<String, Object> whSkuMap = new HashMap<String, Object>() {
            {
                put("rsStoreSkuDomain", JsonUtil.buildNormalBinder().toJson(whStoreSkuDomain));
            }
        };
        logger.error(SYS_CODE + ".saveWhStoreSkuDomain", "保存saveRsStoreSkuDomain开始 rsStoreSkuDomain: " + JsonUtil.buildNormalBinder().toJson(whStoreSkuDomain));
        internalRouter.inInvoke("wh.whStoreGoods.saveStoreSku", whSkuMap);
        logger.error(SYS_CODE + ".saveWhStoreSkuDomain", "保存saveRsStoreSkuDomain结束");
    }

    /**
     * Builds a stock record for one view row under a fixed tenant literal rather than
     * ComConstants.tenantCode. The SKU is found by skuEocode equal to the item code, and its goods
     * by the SKU's goodsEocode; the first match of each is taken, and a RuntimeException is thrown
     * when either is missing. Non-null properties are copied from the SKU and then from the goods.
     * Tenant, SKU number and name, warehouse name and code, and quantity are then set from the
     * row, so those fields reflect the view rather than the copied sources.
     */
    private WhStoreSkuDomain buildWhStoreSku(WhQoh whQoh) throws Exception {
        String tenantCode = "728243877368496147";
        Map<String, Object> skuMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("skuEocode", whQoh.getItemInfo_ItemCode());
            }
        };
        QueryResult<RsSkuDomain> rsSkuDomainQueryResult = queryRsSkuPage(skuMap);
        logger.error(SYS_CODE + ".buildWhStoreSku.rsSkuDomainQueryResult", JsonUtil.buildNormalBinder().toJson(rsSkuDomainQueryResult));
        if (null == rsSkuDomainQueryResult || ListUtil.isEmpty(rsSkuDomainQueryResult.getList())) {
            throw new RuntimeException("sku is null skuEocde: " + whQoh.getItemInfo_ItemCode());
        }
        RsSkuDomain rsSkuDomain = rsSkuDomainQueryResult.getList().get(0);
        Map<String, Object> goodsMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("goodsEocode", rsSkuDomain.getGoodsEocode());
            }
        };
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult = queryRsResourceGoodsPage(goodsMap);
        logger.error(SYS_CODE + ".buildWhStoreSku.rsResourceGoodsReDomainQueryResult", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomainQueryResult));
        if (null == rsResourceGoodsReDomainQueryResult || ListUtil.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
            throw new RuntimeException("goods is null goodsEocode: " + rsSkuDomain.getGoodsEocode());
        } else {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsReDomainQueryResult.getList().get(0);
            WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();
            BeanUtils.copyAllPropertysNotNull(whStoreSkuDomain, rsSkuDomain);
            BeanUtils.copyAllPropertysNotNull(whStoreSkuDomain, rsResourceGoodsReDomain);
            whStoreSkuDomain.setTenantCode(tenantCode);
            whStoreSkuDomain.setSkuNo(whQoh.getItemInfo_ItemCode());
            whStoreSkuDomain.setSkuName(whQoh.getItemInfo_ItemName());
            whStoreSkuDomain.setWarehouseName(whQoh.getWhName());
            whStoreSkuDomain.setWarehouseCode2(whQoh.getWhCode());
            // The quantity is the view's summed StoreQty; a null value makes the BigDecimal
            // constructor throw, and the exception goes to the caller.
            whStoreSkuDomain.setGoodsSupplynum(new BigDecimal(whQoh.getStoreQty()));
            return whStoreSkuDomain;
        }
    }

    @Override
    public String sendSaveExOpstoreByEsb(Map<String, Object> resStream, String tenantCode) {
        logger.error(SYS_CODE + ".sendSaveExOpstoreByEsb.map", JsonUtil.buildNormalBinder().toJson(resStream));
        logger.error(SYS_CODE + ".sendSaveExOpstoreByEsb.tenantCode", tenantCode);
        if (MapUtil.isEmpty(resStream)) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
            throw new ApiException(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数为空");
        }
        WhOpstoreDomain whOpstoreDomain = (WhOpstoreDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), WhOpstoreDomain.class);
        // A null conversion result or a blank opstoreOcode falls through to the parameter error at
        // the end.
        if (null != whOpstoreDomain && !StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())) {
            // A value sent in opstoreCode is moved to opstoreNcode and the field is cleared, so
            // the caller's number is kept as opstoreNcode and opstoreCode reaches the save empty.
            if (StringUtils.isNotBlank(whOpstoreDomain.getOpstoreCode())) {
                whOpstoreDomain.setOpstoreNcode(whOpstoreDomain.getOpstoreCode());
                whOpstoreDomain.setOpstoreCode(null);
            }
            // 设置租户编码
            whOpstoreDomain.setTenantCode(tenantCode);
            if (StringUtils.isBlank(whOpstoreDomain.getStoreGoodsType())) {
                throw new ApiException(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.storeGoodsType", "类型为空");
            }
            if (ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())) {
                throw new ApiException(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "whOpstoreSkuDomainList参数为空");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                map.put("opstoreOcode", whOpstoreDomain.getOpstoreOcode());
                // The duplicate check by external order code within the tenant runs before the
                // line checks, so a repeated order is rejected even when its lines are also
                // invalid.
                QueryResult<WhOpstoreReDomain> queryResult = queryOpstorePage(map);
                if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
                    throw new ApiException(SYS_CODE + ".sendSaveExOpstore.opstoreOcode", "数据已经存在");
                }
                // The first blank skuNo or null goodsNum stops the request; a zero goodsNum passes
                // here, unlike in makeWhOpstoreDomain.
                for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreDomain.getWhOpstoreSkuDomainList()) {
                    if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                        throw new ApiException(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.whOpstoreSkuDomainList.skuNo", "skuNo参数为空");
                    }
                    if (null == whOpstoreSkuDomain.getGoodsNum()) {
                        throw new ApiException(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.whOpstoreSkuDomainList.goodsNum", "goodsNum参数为空");
                    }
                    whOpstoreSkuDomain.setTenantCode(tenantCode);
                    whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
                }
            }
            String code = sendSaveOpstoreTwo(whOpstoreDomain);
            return makeSuccessReturn(code);
        } else {
            logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
            throw new ApiException(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数错误");
        }
    }



    /**
     * Enriches the order in place and reports problems as its return value: null means the order
     * is ready to save, and any text is the first error met. For each goods line it resolves the
     * warehouse, copies the warehouse's own code and name onto the line and sets the direction
     * from the order type. It then resolves each SKU line's SKU and goods, copies their properties
     * and restores the requested fields. Lines handled before an error keep their changes.
     */
    private String makeWhOpstoreDomain(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain");
            return "参数为空";
        }
        if (StringUtils.isEmpty(whOpstoreDomain.getOpstoreOcode())) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain");
            return "opstoreOcode不能为空";
        }
        // Caches warehouse lookups by code and name joined without a separator (W01 plus Main
        // gives the key W01Main), so a warehouse repeated on later goods lines needs no second
        // query.
        Map<String, WhWarehouseReDomain> waMap = new HashMap<>();
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList", whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode());
            return "whOpstoreGoodsDomainList为空! ";
        }
        // One parameter map is reused for every SKU lookup; each iteration overwrites all three
        // keys before the query.
        HashMap<String, Object> paramMap = new HashMap<>();
        RsSkuDomain rsSkuDomain = null;
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            if (StringUtils.isEmpty(whOpstoreGoodsDomain.getWarehouseCode())) {
                return "仓库代码不能为空!";
            }
            if (StringUtils.isEmpty(whOpstoreGoodsDomain.getWarehouseName())) {
                return "仓库名称不能为空!";
            }
            WhWarehouseReDomain whWarehouseReDomain = null;
            String s = whOpstoreGoodsDomain.getWarehouseCode() + whOpstoreGoodsDomain.getWarehouseName();
            if (waMap.containsKey(s)) {
                whWarehouseReDomain = waMap.get(s);
            } else {
                // getWarehouse throws ApiException when its query finds nothing, so an unknown
                // warehouse leaves this method as an exception, which sendSaveExOpstore catches,
                // rather than as the message below.
                whWarehouseReDomain = getWarehouse(whOpstoreGoodsDomain.getWarehouseCode(), null, whOpstoreDomain.getTenantCode(), whOpstoreGoodsDomain.getWarehouseName());
            }
            if (whWarehouseReDomain == null) {
                return "仓库编码" + whOpstoreGoodsDomain.getWarehouseCode() + "未查询到数据! ";
            }
            waMap.put(s, whWarehouseReDomain);
            whOpstoreGoodsDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
            whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
            // The resolved code and name are kept in locals so they can be set again after the
            // goods copy below, which may overwrite fields of the same name.
            String warehouseCode = whWarehouseReDomain.getWarehouseCode();
            String warehouseName = whWarehouseReDomain.getWarehouseName();
            whOpstoreGoodsDomain.setWarehouseCode(warehouseCode);
            whOpstoreGoodsDomain.setWarehouseName(warehouseName);
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList", whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode());
                return "whOpstoreSkuDomainList为空! ";
            }
            // The direction follows the order type through the ComConstants type values; for any
            // other value the goods line's direction is left as sent.
            if (whOpstoreDomain.getStoreGoodsType().equals(ComConstants.storeGoodsType_3)) {
                whOpstoreGoodsDomain.setOpstoreDir("0");
            } else if (whOpstoreDomain.getStoreGoodsType().equals(ComConstants.storeGoodsType_4) || whOpstoreDomain.getStoreGoodsType().equals(ComConstants.storeGoodsType_20)) {
                whOpstoreGoodsDomain.setOpstoreDir("1");
            }
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                // The weight text is saved before the property copies, which can replace it, and
                // is written back afterwards, with a blank value turned into null.
                String goodsWeightstr=whOpstoreSkuDomain.getGoodsWeightstr();
                if (StringUtils.isEmpty(whOpstoreSkuDomain.getSkuNo())) {
                    return "料号不能为空! ";
                }
                // Zero is rejected as well as null; compareTo ignores scale, so 0.00 also fails
                // this check.
                if (whOpstoreSkuDomain.getGoodsNum() == null || BigDecimal.ZERO.compareTo(whOpstoreSkuDomain.getGoodsNum()) == 0) {
                    return "占用库存不能为空或者为0! ";
                }
                //处理商品属性
                BigDecimal goodsNum = whOpstoreSkuDomain.getGoodsNum();
                //根据skuNo查询商品
                paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                paramMap.put("channelCode", ComConstants.channelCode);
                paramMap.put("tenantCode", whOpstoreDomain.getTenantCode());
                // The first SKU matching skuNo, channel and tenant is used; if several match, the
                // service's order decides which one.
                QueryResult<RsSkuDomain> queryResutl = queryRsSkuPage(paramMap);
                if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.queryResutl", whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return "sku为空! " + paramMap.toString();
                }
                rsSkuDomain = queryResutl.getList().get(0);
                // The goods is looked up by the SKU's goodsCode and kept in a variable declared
                // outside the loop, so after the loop it holds the goods of the last SKU line, and
                // that goods is what gets copied onto the goods line.
                rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), whOpstoreDomain.getTenantCode());
                if (null == rsResourceGoodsReDomain) {
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.rsResourceGoodsReDomain", rsSkuDomain.getGoodsCode() + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return  "goods为空! " + paramMap.toString();
                }
                try {
                    // Goods properties are copied before SKU properties; the fields set after the
                    // copies replace whatever either copy wrote.
                    BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.copysku", rsSkuDomain.getGoodsCode() + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return "系统异常! ";
                }
                whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
                whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                // Same direction rule as the goods line, written with literals: 3 gives 0, and 4
                // or 20 gives 1.
                if(whOpstoreDomain.getStoreGoodsType().equals("3")){
                    whOpstoreSkuDomain.setOpstoreDir("0");
                }else if(whOpstoreDomain.getStoreGoodsType().equals("4")||whOpstoreDomain.getStoreGoodsType().equals("20")){
                    whOpstoreSkuDomain.setOpstoreDir("1");
                }
                if(StringUtils.isBlank(goodsWeightstr)){
                    whOpstoreSkuDomain.setGoodsWeightstr(null);
                }else{
                    whOpstoreSkuDomain.setGoodsWeightstr(goodsWeightstr);
                }
                // Restores the requested quantity after the copies and takes the order's external
                // number as opstoreGoodsEocode; weight is zeroed on each SKU line.
                whOpstoreSkuDomain.setGoodsNum(goodsNum);
                whOpstoreSkuDomain.setOpstoreGoodsEocode(whOpstoreDomain.getOpstoreNcode());
                whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            // Copies the last SKU line's goods onto the goods line, then re-applies the resolved
            // warehouse and zeroes the line's quantity and weight, so amounts are carried only on
            // the SKU lines.
            try {
                BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsResourceGoodsReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeWhOpstoreDomain.copyspu", rsSkuDomain.getGoodsCode() + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                return "系统异常! ";
            }
            whOpstoreGoodsDomain.setWarehouseCode(warehouseCode);
            whOpstoreGoodsDomain.setWarehouseName(warehouseName);
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        return null;
    }

    /**
     * Two lookup modes. With a blank warehouseCode it matches warehouseOcode and tenant exactly
     * and requires a single result, throwing when there are none or several. Otherwise it queries
     * by name, code and tenant with fuzzy set to true and takes the first result, throwing only
     * when nothing matches. A missing warehouse ends in ApiException rather than a null return.
     */
    private WhWarehouseReDomain getWarehouse(String warehouseCode, String warehouseOcode, String tenantCode, String warehouseName) {

        WhWarehouseReDomain whWarehouseReDomain;
        if (StringUtils.isBlank(warehouseCode)) {
            Map<String, Object> map = getQueryMapParam("warehouseOcode,tenantCode", new Object[]{warehouseOcode, tenantCode});
            QueryResult<WhWarehouseReDomain> qwh = queryWarehousePage(map);
            if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                logger.error(SYS_CODE + ".getWarehouse.getWarehouseCode", map);
                throw new ApiException("转换仓库为空");
            }
            if (qwh.getList().size() > 1) {
                logger.error(SYS_CODE + ".getWarehouse.qwh", map);
                throw new ApiException("转换仓库异常");
            }
            whWarehouseReDomain = qwh.getList().get(0);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("warehouseName", warehouseName);
            map.put("warehouseCode", warehouseCode);
            map.put("tenantCode", tenantCode);
            // fuzzy is passed on to the query service; when several warehouses come back, the
            // first in the service's order is taken.
            map.put("fuzzy", true);
            QueryResult<WhWarehouseReDomain> qwh = queryWarehousePage(map);
            if (null == qwh || CollectionUtils.isEmpty(qwh.getList())) {
                logger.error(SYS_CODE + ".getWarehouse.whWarehouseReDomain", warehouseCode + "=" + tenantCode);
                throw new ApiException("转换仓库为空");
            }
            whWarehouseReDomain = qwh.getList().get(0);
        }
        return whWarehouseReDomain;
    }

    /**
     * Collects problems into one message that is empty when the order is valid, so the caller
     * tests for blank. It stops early after a duplicate opstoreOcode, an empty goods list or a
     * goods line with no SKU lines; otherwise it keeps appending. Goods lines are counted by i and
     * SKU lines by j, which is not reset per goods line, so two goods lines with two SKUs each are
     * reported as 1-1, 1-2, 2-3 and 2-4. It also writes the order's tenant code onto each goods
     * and SKU line it visits.
     */
    private String checkOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(whOpstoreDomain.getStoreWhlocal())) {
            msg = msg + "storeWhlocal为空! ";
        }
        if (StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())) {
            msg = msg + "opstoreOcode为空! ";
        }
        if (StringUtils.isBlank(whOpstoreDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        if (StringUtils.isBlank(whOpstoreDomain.getStoreGoodsType())) {
            msg = msg + "storeGoodsType为空! ";
        } else {
            // This tests whether the type is exactly 3, 4 or 20.
            if (!"3".equals(whOpstoreDomain.getStoreGoodsType()) && !"4".equals(whOpstoreDomain.getStoreGoodsType()) && !"20".equals(whOpstoreDomain.getStoreGoodsType())) {
                msg = msg + "storeGoodsType异常[" + whOpstoreDomain.getStoreGoodsType() + "]! ";
            }
        }
        // The duplicate check uses the tenant code already forced by the caller, and on a hit it
        // returns at once with everything collected so far.
        if (StringUtils.isNotBlank(whOpstoreDomain.getOpstoreOcode())) {
            QueryResult<WhOpstoreReDomain> qwh = queryOpstorePage(getQueryMapParam("opstoreOcode,tenantCode", new Object[]{whOpstoreDomain.getOpstoreOcode(), whOpstoreDomain.getTenantCode()}));
            if (null != qwh && ListUtil.isNotEmpty(qwh.getList())) {
                msg = msg + "opstoreOcode[" + whOpstoreDomain.getOpstoreOcode() + "]重复! ";
                return msg;
            }

        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            msg = msg + "whOpstoreGoodsDomainList为空! ";
            return msg;
        }
        int i = 0;
        int j = 0;
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            i++;
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseName())) {
                msg = msg + "第" + i + "行warehouseName为空! ";
            }
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode())) {
                msg = msg + "第" + i + "行warehouseCode为空! ";
            }
            whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                msg = msg + "第" + i + "行whOpstoreSkuDomainList为空! ";
                return msg;
            }
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                j++;
                whOpstoreSkuDomain.setTenantCode(whOpstoreGoodsDomain.getTenantCode());
                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                    msg = msg + "第" + i + "-" + j + "行skuNo为空! ";
                }
                if (null == whOpstoreSkuDomain.getGoodsNum()) {
                    msg = msg + "第" + i + "-" + j + "行goodsNum为空! ";
                }
            }
        }
        return msg;
    }

    /**
     * Uses the same accumulate-and-return style as checkOpstore: all three required-field messages
     * can appear together, and the duplicate check on warehouseOcode within the tenant runs
     * whenever the code is present, even if the tenant is blank.
     */
    private String checkWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(whWarehouseDomain.getWarehouseOcode())) {
            msg = msg + "warehouseOcode为空! ";
        }
        if (StringUtils.isBlank(whWarehouseDomain.getWarehouseName())) {
            msg = msg + "warehouseName为空! ";
        }
        if (StringUtils.isBlank(whWarehouseDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        if (StringUtils.isNotBlank(whWarehouseDomain.getWarehouseOcode())) {
            QueryResult<WhWarehouseReDomain> qlist = queryWarehousePage(getQueryMapParam("warehouseOcode,tenantCode", new Object[]{whWarehouseDomain.getWarehouseOcode(), whWarehouseDomain.getTenantCode()}));
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg = msg + "warehouseOcode[" + whWarehouseDomain.getWarehouseOcode() + "]重复! ";
            }
        }
        return msg;
    }

    @Override
    public String querySkuStoreFromU9(String skuNo) {
        if(StringUtils.isBlank(skuNo)){
            logger.error(SYS_CODE + ".querySkuStoreFromU9.skuNo", "skuNo is null");
            throw new ApiException("skuNo is null");
        }

        // 批量sku
        if(skuNo.contains(",")){
            String[] skuNos = skuNo.split(",");
            for(String s : skuNos) {
                pullStoreSkuBySkuNo(s);
            }
        }else{
            pullStoreSkuBySkuNo(skuNo);
        }
        return makeSuccessReturn("库存改变成功!");
    }

    /**
     * Reads the summed stock per warehouse for exactly one item code through skuStoreSql and
     * queues one task per row on the shared pool, with the same 200 ms pacing and interrupt
     * handling as sendSaveBusOpstoreU9. Any exception while reading or submitting becomes
     * ApiException sql is error and is logged under the sendSaveBusOpstoreU9 key.
     */
    private void pullStoreSkuBySkuNo(String skuNo) {
        List<WhQoh> whsFromU9 = new ArrayList<>();
        try {
            whsFromU9 = SqlServerUtils.getForU9SkuStoreList(skuStoreSql, skuNo);
            if (ListUtil.isNotEmpty(whsFromU9)) {
                for (WhQoh whQoh : whsFromU9) {
                    itemThreadPoolExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            makeWhOpstoreDomain1(whQoh, "0", ComConstants.storeGoodsBtype_t);
                        }
                    });
                    // 等待一段时间后再提交下一个任务
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(SYS_CODE + ".sendSaveBusOpstoreU9.whsFromU9", "视图有问题+e: " + e);
            throw new ApiException("sql is error");
        }
    }

    /**
     * Single-item query: one row per warehouse code, warehouse name and org for the given item
     * code, with StoreQty summed; unlike the other statements, it has no trailing semicolon.
     */
    private static final String skuStoreSql = "SELECT\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode,\n" +
            "\tSUM ( StoreQty ) StoreQty\n" +
            "FROM\n" +
            "\tCJ_V_WhQoh \n" +
            "WHERE\n" +
            "\titeminfo_itemcode = ? \n" +
            "GROUP BY\n" +
            "\titeminfo_itemcode,\n" +
            "\tWhCode,\n" +
            "\tWhName,\n" +
            "\tOrgCode\n";
}
