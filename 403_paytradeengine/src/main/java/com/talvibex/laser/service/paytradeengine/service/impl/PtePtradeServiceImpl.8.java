package com.talvibex.laser.service.paytradeengine.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.cache.PteQueryCall;
import com.talvibex.laser.service.paytradeengine.domain.CallBackContext;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.enumc.FchannelCodeEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeTypeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {
    public PtePtradeParticipantService ptePtradeParticipantService;

    private static PtradeService ptradeService = null;

    @Override
    public String getFormCachStr(String tenantCode, String ptradeSeqno) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ptradeSeqno)) {
            throw new ApiException("pte.PtePtradeServiceImpl.getFormCachStr", "参数信息为空");
        }
        // Form data is cached under tenant-seqno-state 2 and waited for up to 30 seconds. The bank
        // variant below uses state 1.
        return this.getCachStrByThread(tenantCode + "-" + ptradeSeqno + "-" + PteConstants.DATA_STATE_2, 30000);
    }

    @Override
    public String getFormBankCachStr(String tenantCode, String ptradeSeqno) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ptradeSeqno)) {
            throw new ApiException("pte.PtePtradeServiceImpl.getFormCachStr", "参数信息为空");
        }
        return this.getCachStrByThread(tenantCode + "-" + ptradeSeqno + "-" + PteConstants.DATA_STATE_1, 30000);
    }

    @Override
    public String getCachStr(String token) {
        if (StringUtils.isBlank(token)) {
            throw new ApiException("pte.PtePtradeServiceImpl.getCachStr", "参数信息为空");
        }
        // Uses the same key form that addCharStr writes, token plus state 2, with a 10 second
        // wait.
        return this.getCachStrByThread(token + "-" + PteConstants.DATA_STATE_2, 10000);
    }

    @Override
    public void addCharStr(String token, String obj) {
        PteQueryCall.call(token + "-" + PteConstants.DATA_STATE_2, obj);
    }

    @Override
    public void savePtradeCallback(final PtePtrade ptePtrade) {
        if (ptePtrade == null) {
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradeCallback.ptePtrade", "参数为空！");
        }
        if (StringUtils.isBlank(ptePtrade.getPaymentNotifyurl())) {
            logger.error("pte.PtePtradeServiceImpl.savePtradeCallback.callurl", "paymentNotifyurl 回调地址为空！");
            return;
        }
        // Payment trades are only notified in data state 2. Other trade types are notified in any
        // state.
        if (PtradpdeTypeEnum.PAYMENT.getName().equals(ptePtrade.getPtradeType()) && 2 != ptePtrade.getDataState()) {
            logger.error("pte.PtePtradeServiceImpl.savePtradeCallback.ptePtrade.dataState", ptePtrade.getDataState() + "交易状态错误.PtradeSeqno=" + ptePtrade.getPtradeSeqno() + ",businessCode=" + ptePtrade.getBusinessOrderno());
            return;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeSeqno", ptePtrade.getPtradeSeqno() + "");
        map.put("tenantCode", ptePtrade.getTenantCode() + "");
        map.put("acquireSeqno", ptePtrade.getAcquireSeqno() + "");
        map.put("dataState", ptePtrade.getDataState());
        map.put("ptradpdeCode", ptePtrade.getPtradpdeCode() + "");
        // The business order number is sent under several key names, so receivers reading any one
        // of them get the same value.
        map.put("contractBbillcode", ptePtrade.getBusinessOrderno() + "");
        map.put("contractBillcode", ptePtrade.getBusinessOrderno() + "");
        map.put("refundCode", ptePtrade.getBusinessOrderno() + "");
        map.put("businessOrderno", ptePtrade.getBusinessOrderno() + "");
        map.put("businessOrder", ptePtrade.getBusinessOrder() + "");
        // Values joined with "" turn a null field into the text "null". to_app_id is put without
        // conversion and may stay null.
        map.put("trade_amount",ptePtrade.getOrderAmount()+"");
        map.put("gmt_create",ptePtrade.getGmtCreate()+"");
        map.put("to_app_id",ptePtrade.getAppId());
        // The nested JSON keeps the trade's original dataState as a number. The flat copy below
        // holds it as a string, except that state 2 is replaced by 3.
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        pmap.put("refundCode", ptePtrade.getBusinessOrderno() + "");
        pmap.put("ptradeSeqno", ptePtrade.getPtradeSeqno() + "");
        pmap.put("acquireSeqno", ptePtrade.getAcquireSeqno() + "");
        pmap.put("ptradpdeCode", ptePtrade.getPtradpdeCode() + "");
        pmap.put("contractBbillcode", ptePtrade.getBusinessOrderno() + "");
        pmap.put("contractBillcode", ptePtrade.getBusinessOrderno() + "");
        pmap.put("businessOrderno", ptePtrade.getBusinessOrderno() + "");
        pmap.put("businessOrder", ptePtrade.getBusinessOrder() + "");
        pmap.put("dataState", ptePtrade.getDataState() + "");
        pmap.put("tenantCode", ptePtrade.getTenantCode() + "");
        pmap.put("trade_amount",ptePtrade.getOrderAmount()+"");
        pmap.put("gmt_create",ptePtrade.getGmtCreate()+"");
        pmap.put("to_app_id",ptePtrade.getAppId());
        if (2 == ptePtrade.getDataState()) {
            pmap.put("dataState", 3);
        }
        // payment_type and cash_amount are added only when the trade has participants.
        CallBackContext context = loadContext(ptePtrade);
        if (context != null) {
            pmap.put("payment_type", context.getPaymentType());
            if (context.getCashAmount() != null) {
                pmap.put("cash_amount", context.getCashAmount() + "");
            }
        }
        logger.info("pte.PtePtradeServiceImpl.savePtradeCallback.send", ptePtrade.getPaymentNotifyurl()+":"+pmap.toString());
        String flag = this.internalInvokeCallBack(ptePtrade.getPaymentNotifyurl(), pmap, ptePtrade.getRouterDir());
        logger.info("pte.PtePtradeServiceImpl.savePtradeCallback.send.ok", ptePtrade.getPaymentNotifyurl()+":"+pmap.toString() + ":" + flag);
        // Only a reply of exactly "success" or "true" marks the trade as notified (status "2").
        // Any other reply throws, and the notify status is left unchanged.
        if ("success".equals(flag) || "true".equals(flag)) {
            //更新通知状态;
            Map<String, Object> setMap = new HashMap<String, Object>();
            setMap.put("ptradeNotstatus", "2");
            this.updatePtradeModelByCode(ptePtrade.getPtradeSeqno(), ptePtrade.getTenantCode(), ptePtrade.getDataState(), setMap, false);
        }else {
            throw new ApiException("pte.PtePtradeServiceImpl.sendPtradeCallback.result", "回调异常:" + pmap.toString() + ptePtrade.getRouterDir());
        }
    }
    
    /**
     * 查询支付类型
     *
     * @param ptePtrade
     * @return
     */
    private String loadPayType(PtePtrade ptePtrade) {
        // Same seqno choice and comma joining as loadContext, but only BANK and BUY_B participants
        // count, and no cash amount is read.
        String ptradeExtSeqno = "";//收款单号
        String payType = "";
        if (StringUtils.isNotBlank(ptePtrade.getPtradeOldseqno())) {
            ptradeExtSeqno = ptePtrade.getPtradeOldseqno();
        } else {
            ptradeExtSeqno = ptePtrade.getPtradeSeqno();
        }

        QueryResult<PtePtradeParticipant> result = ptePtradeParticipantService.queryPtradeParticipantPage(
                getQueryParamMap("tenantCode,ptradeSeqno", new Object[]{ptePtrade.getTenantCode(), ptradeExtSeqno}));
        if (result != null && ListUtil.isNotEmpty(result.getList())) {
            for (PtePtradeParticipant part : result.getList()) {
                if (DicactorEnum.BANK.getCode().equals(part.getDicActorCode())) {
                    payType += part.getFchannelClassifyCode() + ",";
                } else if (DicactorEnum.BUY_B.getCode().equals(part.getDicActorCode())) {
                    payType += part.getFchannelClassifyCode() + ",";
                }
            }
        }
        if (!StringUtils.isBlank(payType)) {
            payType = payType.substring(0, payType.length() - 1);
        }
        return payType;
    }

    /**
     * Reads participants under the old seqno when there is one, otherwise under the trade's own
     * seqno. Returns null when there are none.
     */
    private CallBackContext loadContext(PtePtrade ptePtrade) {
        String ptradeExtSeqno = "";//收款单号
        String payType = "";
        CallBackContext context = null;
        if (StringUtils.isNotBlank(ptePtrade.getPtradeOldseqno())) {
            ptradeExtSeqno = ptePtrade.getPtradeOldseqno();
        } else {
            ptradeExtSeqno = ptePtrade.getPtradeSeqno();
        }
        QueryResult<PtePtradeParticipant> result = ptePtradeParticipantService.queryPtradeParticipantPage(
                getQueryParamMap("tenantCode,ptradeSeqno", new Object[]{ptePtrade.getTenantCode(), ptradeExtSeqno}));
        if (result != null && ListUtil.isNotEmpty(result.getList())) {
            context = new CallBackContext();
            // cash_amount stays 0 unless a BANK participant uses the CASH channel. If several do,
            // the last one read wins.
            context.setCashAmount(BigDecimal.ZERO);
            for (PtePtradeParticipant part : result.getList()) {
                if (DicactorEnum.BANK.getCode().equals(part.getDicActorCode())) {
                    payType += part.getFchannelClassifyCode() + ",";
                    if (FchannelCodeEnum.CASH.getCode().equals(part.getFchannelCode())) {
                        context.setCashAmount(part.getOrderAmount());
                    }
                } else {
                    // Any actor code starting with "BUY_" counts here, while loadPayType accepts
                    // only BANK and BUY_B.
                    if (StringUtils.isNotBlank(part.getDicActorCode()) && part.getDicActorCode().startsWith("BUY_")) {
                        payType += part.getFchannelClassifyCode() + ",";
                    }
                }
            }
        }
        // Removes the trailing comma, for example "A,B," becomes "A,B". An empty result is left as
        // "".
        if (!StringUtils.isBlank(payType)) {
            payType = payType.substring(0, payType.length() - 1);
        }
        if (context != null) {
            context.setPaymentType(payType);
        }
        return context;
    }

    @Override
    public void loadPtradeProcess() {
        // 加载pool池数据
        loadDb();
    }

    /**
     * Queues every trade whose notify status is still "1" into the put pool, one page per
     * PtradePutThread.
     */
    private void loadDb() {
        try {
            logger.info("pte.PtePtradeServiceImpl.loadDb.start", "============start================");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ptradeNotstatus", "1");
            QueryResult<PtePtrade> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // The start row comes from the shared service on every pass, not from the local
                // value set below, so paging depends on how that service advances it.
                startRow = getPtradeService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getPtradeService().getPage());
                result = this.queryPtradePage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    getPtradeService().addPutPool(new PtradePutThread(getPtradeService(), result.getRows()));
                    // A page shorter than the configured size is taken as the last page. An empty
                    // or missing result also ends the loop.
                    if (result.getRows().size() != getPtradeService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } while (flag);
            // Resets the shared start row so the next load starts again from the first page.
            getPtradeService().initStartRow();
            logger.info("pte.PtePtradeServiceImpl.loadDb.end", "============end================");
        } catch (Exception e) {
            logger.info("pte.PtePtradeServiceImpl.loadDb.end.e", "============end================",e);
            throw new ApiException("pte.PtePtradeServiceImpl.loadDb.an.e", e);
        }
    }

    private static Object lock = new Object();

    /**
     * Lazily builds one shared PtradeService and starts 60 poll threads the first time it is
     * called. Later calls return the same instance, so the poll threads are started only once.
     */
    public static PtradeService getPtradeService() {
        // The same lock guards both lazy services, so creating one blocks creating the other.
        synchronized (lock) {
            if (null == ptradeService) {
                ptradeService = new PtradeService((PtePtradeService) SpringApplicationContextUtil.getBean("ptePtradeService"));
                for (int i = 0; i < 60; i++) {
                    ptradeService.addPollPool(new PtradePollThread(ptradeService));
                }
            }
        }
        return ptradeService;
    }

    private static PtradeInfoService ptradeInfoService = null;

    public static PtradeInfoService getPtradeInfoService() {
        synchronized (lock) {
            if (null == ptradeInfoService) {
                ptradeInfoService = new PtradeInfoService((PtePtradeService) SpringApplicationContextUtil.getBean("ptePtradeService"));
                // This pool gets 100 poll threads, against 60 for the PtradeService pool.
                for (int i = 0; i < 100; i++) {
                    ptradeInfoService.addPollPool(new PtradeInfoPollThread(ptradeInfoService));
                }
            }
        }
        return ptradeInfoService;
    }

    @Override
    public boolean returnPtradeSuccess(String tenantCode, String ptradeSeqno, String dataState) {
        for (int j = 0; j < dataState.split(",").length; j++) {
            String dataStateNew = dataState.split(",")[j];
            String correlationId = tenantCode + "-" + ptradeSeqno + "-" + dataStateNew;
            String str = SupDisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
            if (!StringUtils.isBlank(str)) {
               return true;
            }
        }
        return false;
    }

    @Override
    public String saveCommitGoods(Map<String, Object> map) throws ApiException {
        // A null or empty map returns null rather than "error", so callers can tell a missing
        // input from a failed save.
        if (MapUtil.isEmpty(map)) {
            logger.info("pte.PtePtradeServiceImpl.saveCommitGoods.map");
            return null;
        }
        if (savePtradeNext(map)) {
            return "success";
        }
        return "error";
    }

    @Override
    public boolean checkPtradeSuccess(String tenantCode, String ptradeSeqno, String dataState) {
        int time = 10;
        // 获取设置定时器时间
        String checkTime = DisUtil.getMap("DdFalgSetting-key", "00000000-pte-checkPtetime");
        if(StringUtils.isNotBlank(checkTime)){
            time = Integer.parseInt(checkTime);
        }
        int sleepTime= 200;
        int num = time*5;
        try {
            if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(ptradeSeqno) || StringUtils.isBlank(dataState)) {
                return false;
            }
            // Also watches the failure state so a failed trade ends the wait at once instead of
            // running out the clock. A fail key returns false even when a requested state is also
            // listed.
            dataState +=","+PteConstants.DATA_STATE_FAIL;
            // Polls about every 200 ms for up to time*5 rounds, so the default of 10 gives 50
            // rounds, roughly 10 seconds. The setting is read as whole seconds, and a value that
            // is not an integer throws, is caught below and yields false.
            while (num > 0) {
                for (int j = 0; j < dataState.split(",").length; j++) {
                    String dataStateNew = dataState.split(",")[j];
                    String correlationId = tenantCode + "-" + ptradeSeqno + "-" + dataStateNew;
                    String str = SupDisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
                    if (!StringUtils.isBlank(str)) {
                        // The failure state was appended last, so any key found for the requested
                        // states is checked before it in each round.
                        if(dataStateNew.equals(PteConstants.DATA_STATE_FAIL+"")){
                            return false;
                        }
                        return true;
                    }
                }
                // 200 毫秒；
                num--;
                Thread.sleep(sleepTime);
            }
            return false;
        } catch (Exception e) {
            logger.error(e.getMessage());
            return false;
        }
    }

    public  String get(final String correlationId, long timeout){
        String reobj = null;
        if (timeout <= 0) {
            try {
                // With no positive timeout this spins until a non-blank value appears, and never
                // returns before that unless the lookup throws.
                do {
                    reobj = DisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
                }while (StringUtils.isBlank(reobj));
            } catch (Exception e) {
                logger.error("invoke thread interrupted", e);
            }
            return reobj;
        }else {
            try {
                long tt=System.currentTimeMillis()+timeout;
                try {
                    // Polls in a tight loop with no sleep until the deadline passes or a non-blank
                    // value shows up.
                    do {
                        reobj = DisUtil.getRemot("PTEQUERY_CALL-"+correlationId);
                    }while (System.currentTimeMillis()<=tt&&StringUtils.isBlank(reobj));
                } catch (  Exception e) {
                    logger.error("invoke thread interrupted", e);
                }
               // A value read before the deadline, even a blank one, is returned as is. Only a
               // null read at or after the deadline gives "".
               if(System.currentTimeMillis()<tt||reobj!=null){
                   return reobj;
               }else {
                   logger.error("invoke thread interrupted", "invoke.timeout");
                   return "";
               }
            } catch (Exception e) {
                logger.error("wait interrupted", "invoke.interrupted", e);
                return "";
            }
        }
    }
}
