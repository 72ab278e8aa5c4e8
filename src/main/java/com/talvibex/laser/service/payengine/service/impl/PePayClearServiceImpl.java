/*
 * Saves batches of protocol clearing info and queues them for asynchronous clearing through one
 * ClearInfoService shared by all instances. Saving goes through PeProtClearagService and rejects
 * empty input or empty results. Sending and the startup load hand lists to a ClearInfoPutThread on
 * the shared service, which has 80 ClearInfoPollThread workers and passes items to
 * PeClearOrderService. loadProcess pages through stored records with data state 0, oldest first,
 * and queues each page. sendClearOrderNext saves the next clearing step and then sends its
 * responses.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;
import com.talvibex.laser.service.payengine.service.PePayClearService;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.payengine.service.PeProtClearagService;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PePayClearServiceImpl extends BaseServiceImpl implements PePayClearService {
    /**
     * Prefix for ApiException codes; for example, an empty batch gives
     * "pe.PePayClearServiceImpl.saveProtClearinfoBatch.null".
     */
    public static final String SYS_CODE = "pe.PePayClearServiceImpl";
    private PeProtClearagService peProtClearagService;
    private PeClearOrderService peClearOrderService;
    private PePaymentService pePaymentService;

    public void setPePaymentService(PePaymentService pePaymentService) {
        this.pePaymentService = pePaymentService;
    }

    public void setPeProtClearagService(PeProtClearagService peProtClearagService) {
        this.peProtClearagService = peProtClearagService;
    }

    public void setPeClearOrderService(PeClearOrderService peClearOrderService) {
        this.peClearOrderService = peClearOrderService;
    }



    /**
     * Static, so the first instance to call getClearInfoServiceNew builds the service with its own
     * injected services, and every later instance reuses that one.
     */
    private static ClearInfoService clearInfoService = null;

    private static Object lock = new Object();


    /**
     * Creating the service lazily under the lock means only one service and one set of 80 poll
     * threads exist, even with concurrent callers. The setters must run before the first call,
     * because their values are captured here.
     */
    public ClearInfoService getClearInfoServiceNew() {
        synchronized (lock) {
            if (null == clearInfoService) {
                clearInfoService = new ClearInfoService(peClearOrderService, peProtClearagService, pePaymentService);
                for (int i = 0; i < 80; i++) {
                    clearInfoService.addPollPool(new ClearInfoPollThread(clearInfoService));
                }
            }
            return clearInfoService;
        }
    }


    @Override
    public List<PeProtClearinfo> saveProtClearinfoBatch(List<PeProtClearinfoDomain> peProtClearinfoDomainList) throws ApiException {
        // Rejects null or empty input before any storage call is made.
        if (null == peProtClearinfoDomainList || peProtClearinfoDomainList.isEmpty()) {
            throw new ApiException(SYS_CODE+".saveProtClearinfoBatch.null", "null");
        }

        List<PeProtClearinfo> peProtClearinfoList = peProtClearagService.saveProtClearinfoBatch(peProtClearinfoDomainList);
        // Treats an empty save result as a failure as well, so callers never receive an empty list
        // back.
        if (null == peProtClearinfoList || peProtClearinfoList.isEmpty()) {
            throw new ApiException(SYS_CODE+".saveProtClearinfoBatch.peProtClearinfoList", "null");
        }

        return peProtClearinfoList;
    }

    @Override
    public void sendProtClearinfoBatch(List<PeProtClearinfo> peProtClearinfoList){
        // Both calls return the same shared service, which is created on first use.
        getClearInfoServiceNew().addPutPool(new ClearInfoPutThread(getClearInfoServiceNew(), peProtClearinfoList));
    }

    @Override
    public void loadEtc() {

    }

    /**
     * 加载处理
     */
    @Override
    public void loadProcess() {
        loadDb();
    }

    /**
     * Pages by asking the shared service for the start row and page size each round. The loop
     * stops on a missing or empty page, or on a short page: with a page size of 100, a page of 100
     * rows continues and a page of 37 rows ends it.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("dataState", "0");
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            QueryResult<PeProtClearinfo> result = null;
            boolean flag = true;
            int startRow = 0;
            do {
                startRow = getClearInfoServiceNew().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getClearInfoServiceNew().getPage());
                result = getClearInfoServiceNew().getPeProtClearagService().queryProtClearinfoPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    getClearInfoServiceNew().addPutPool(new ClearInfoPutThread(getClearInfoServiceNew(), result.getRows()));
                    if (result.getRows().size() != getClearInfoServiceNew().getPage()) {
                        flag = false;
                    }
                }
            } while (flag);
            // Runs only after the loop exits normally and resets the shared start row; it is
            // skipped if a query throws.
            getClearInfoServiceNew().initStartRow();
        } catch (Exception e) {
            // Any failure is rethrown as an ApiException that carries the original exception.
            throw new ApiException(SYS_CODE + ".loadDb.e", e);
        }
    }

    @Override
    public void sendClearOrderNext(SupperRuestDomain ruestDomain) {
        // Measures the milliseconds spent saving and sending, for the log line below.
        long start = System.currentTimeMillis();

        // Saving runs first because the send step takes the list of responses it returns.
        List<PeClearResp> list = peClearOrderService.saveClearOrderNext(ruestDomain);
        peClearOrderService.sendClearOrderNext(list);

        logger.info("======sendClearOrderNext=====time=============", (System.currentTimeMillis() - start));
    }
}
