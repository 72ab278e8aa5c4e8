/*
 * Pushes warehouse and store records to an outside channel over REST, and pulls per-warehouse
 * stock for one item from a SQL Server view. Both send methods follow the same steps. They build a
 * request, initialise it from the tenant's cached settings for the "store"/"busdata" key via
 * getDdMap, copy the domain's properties onto it, execute it through restTempfacade and turn the
 * outcome into a status string. The pull method runs a grouped query, then hands each result row
 * to a shared thread pool, submitting at most one task every 200 ms.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.u9.WhQoh;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.wh.WhOpstoreRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.request.wh.WhWarehouseRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusStoreService;
import com.talvibex.laser.service.ext.bus.data.supbase.StoreBaseService;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class BusStoreServiceImpl extends StoreBaseService implements BusStoreService {

    private String SYS_CODE = "busdata.BusStoreServiceImpl";
    private static final SupperLogUtil  logger = new SupperLogUtil(BusStoreServiceImpl.class);
    /**
     * Setting type passed to getDdMap; together with the tenant code and "busdata" it forms the
     * cache field "<tenant>-store-busdata".
     */
    private String ddcode = "store";
    @Autowired
    RestTempfacade restTempfacade;
    /**
     * Returns "success" or the channel's own message when the response reports failure. Returns
     * "error" when the input is null, the property copy throws, or no response comes back.
     */
    @Override
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseReDomain){
        if(null==whWarehouseReDomain){
            logger.error(SYS_CODE+".sendSaveBusWarehouse.whWarehouseDomain");
            return "error";
        }
        String tenantCode = whWarehouseReDomain.getTenantCode();

        WhWarehouseRequest whWarehouseRequest = new WhWarehouseRequest();
        // The tenant code is not checked here; if it is blank, getDdMap returns null and that null
        // is what init receives.
        whWarehouseRequest.init(getDdMap(tenantCode,ddcode,"busdata"));

        try{
            BeanUtils.copyAllPropertys(whWarehouseRequest,whWarehouseReDomain);
        }catch (Exception  e){
            logger.error(SYS_CODE+".sendSaveBusWarehouse.e",e);
            return "error";
        }

        WhWarehouseResponse whWarehouseResponse = restTempfacade.execute(whWarehouseRequest);
        if(null==whWarehouseResponse){
            logger.error(SYS_CODE+".sendSaveBusWarehouse.whWarehouseResponse");
            return "error";
        }
        // A response that arrived but reports failure returns the channel's message instead of
        // "error", so the caller sees the remote reason.
        if(!whWarehouseResponse.getSuccess()){
            logger.error(SYS_CODE+".sendSaveBusWarehouse.whWarehouseResponse",whWarehouseResponse.getMsg());
            return whWarehouseResponse.getMsg();
        }
        return "success";
    }

    /**
     * Same flow as sendSaveBusWarehouse, applied to store records; its failure paths log at info
     * level.
     */
    @Override
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain) {
        if(null==whOpstoreReDomain){
            logger.error(SYS_CODE+".sendSaveBusOpstore.WhWarehouseDomain");
            return "error";
        }
        String tenantCode = whOpstoreReDomain.getTenantCode();
        WhOpstoreRequest whOpstoreRequest = new WhOpstoreRequest();
        whOpstoreRequest.init(getDdMap(tenantCode,ddcode,"busdata"));
        try{
            BeanUtils.copyAllPropertys(whOpstoreRequest,whOpstoreReDomain);
        }catch (Exception e){
            logger.info(SYS_CODE+".sendSaveBusOpstore.e",e);
            return "error";
        }
        WhOpstoreResponse whOpstoreResponse = restTempfacade.execute(whOpstoreRequest);
        if(null==whOpstoreResponse){
            logger.info(SYS_CODE+".sendSaveBusOpstore.whOpstoreResponse");
            return "error";
        }
        if(!whOpstoreResponse.getSuccess()){
            logger.info(SYS_CODE+".sendSaveBusOpstore.whOpstoreResponse",whOpstoreResponse.getMsg());
            return whOpstoreResponse.getMsg();
        }
        return "success";
    }

    /**
     * 按商品编码查询下属所有电商仓库库存
     */
    @Override
    public String pullSkuStoreBySkuNoFromU9(String skuNo) {
        // Validation sits before the try block, so a blank skuNo surfaces as "skuNo is null"
        // rather than being rewrapped as "sql is error".
        if (StringUtils.isBlank(skuNo)) {
            logger.error(SYS_CODE + ".pullSkuStoreBySkuNoFromU9.skuNo", "skuNo is null");
            throw new ApiException("skuNo is null");
        }
        try {
            // Sums StoreQty per item, warehouse and organisation, so each WhQoh row is one
            // warehouse's total for the item; skuNo is bound to the single ? placeholder.
            String sql = "SELECT\n" +
                    "            iteminfo_itemcode,\n" +
                    "            WhCode,\n" +
                    "            WhName,\n" +
                    "            OrgCode,\n" +
                    "            SUM ( StoreQty ) StoreQty\n" +
                    "            FROM\n" +
                    "            CJ_V_WhQoh \n" +
                    "            WHERE\n" +
                    "            iteminfo_itemcode = ? \n" +
                    "            GROUP BY\n" +
                    "            iteminfo_itemcode,\n" +
                    "            WhCode,WhName,OrgCode;";
            List<WhQoh> whsFromU9 = SqlServerUtils.<WhQoh>getForU9SaveStoreList(sql, skuNo);
            if (ListUtil.isNotEmpty(whsFromU9)) {
                for (final WhQoh whQoh : whsFromU9) {
                    // Each row is processed on the pool with data state "0" and the goods-type
                    // constant. The method returns once all tasks are queued, not when they
                    // finish, and an exception inside a task does not reach this caller.
                    ExStoreServiceImpl.itemThreadPoolExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            makeWhOpstoreDomain1(whQoh,"0",ComConstants.storeGoodsBtype_t);
                        }
                    });
                    try {
                        // The pause spaces out submissions; for 10 rows the call takes about 2
                        // seconds before it returns.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // On interrupt the flag is restored and the loop stops, so the remaining
                        // rows are not submitted, yet the method still returns "success".
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the query or from submitting a task, such as a rejected
            // execution, is logged and rethrown as ApiException "sql is error".
            e.printStackTrace();
            logger.error(SYS_CODE + ".sendSaveBusOpstoreU9.whsFromU9", "视图有问题+e: " + e);
            throw new ApiException("sql is error");
        }
        return "success";
    }

}
