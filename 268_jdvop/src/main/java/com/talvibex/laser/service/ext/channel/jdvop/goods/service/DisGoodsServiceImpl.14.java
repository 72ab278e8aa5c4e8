package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.request.vopxx.VopMessageQueryTransByVopNormalRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.jd.open.api.sdk.response.vopxx.VopMessageQueryTransByVopNormalResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.LogLogDomainBean;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendAddOrRemoveGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPollExThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendDataService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsDownPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsDownService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceDownPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceDownService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceExPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceExService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPricePollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsPriceService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendGoodsService;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendPollThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.SendService;
import com.talvibex.laser.service.ext.channel.jdvop.goods.EsGoodsService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Goods service implementation for the JD VOP channel.
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {
    /**
     * This prefix starts every log key written by this class, so changing it changes how these log
     * entries can be searched.
     */
    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

    /**
     * This is a static pool of two threads shared by every instance, so log writes from addPool
     * run in the background and at most two run at a time. Extra tasks wait in the executor's
     * queue.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    /**
     * 写信息
     * @param jdPrice 价格
     * @param salePrice 价格
     * @param type 操作目的
     * @param message 消息日志
     */
    public void addPool(final BigDecimal jdPrice,final BigDecimal salePrice, final String tenantCode,final String skuNo, final String type, final String value, final String message) {
        pool.execute(new Runnable() {
            public void run() {
                Map<String, Object> paramMap = new HashMap<String, Object>();
                LogLogDomainBean logLogDomainBean=new LogLogDomainBean();
                logLogDomainBean.setTenantCode(tenantCode);
                logLogDomainBean.setLogPermislistName("Vop价格消息日志");
                String logMessage="";
                logMessage="货品编号：["+skuNo+"]";
                logMessage+="类型：["+type+"]";
				// salePrice is written under the agreement-price label and jdPrice under the
				// market-price label. Swapping the arguments at a call site swaps the labels in
				// the log.
				logMessage+="京东协议价：["+salePrice+"]";
				logMessage+="京东市场价：["+jdPrice+"]";
                logMessage+="规则配置：["+value+"]";
                // The error part is appended only when message has text, so entries for successful
                // runs carry no error label.
                if (StringUtils.isNotBlank(message)){
                    logMessage+="错误信息：["+message+"]";
                }
                logLogDomainBean.setLogMessage(logMessage);
                logLogDomainBean.setLogType("3");
                paramMap.put("logLogDomainBean", JsonUtil.buildNormalBinder().toJson(logLogDomainBean));
                internalInvoke("log.log.saveLog",  paramMap);
            }
        });
    }

    /**
     * Returns the query result only when the response carries a result and that result reports
     * success. It returns null when the result is missing, when the result reports failure, or
     * when any exception is thrown. Callers therefore cannot tell an empty queue from a failed
     * call, and only the missing-result case is logged.
     */
    public com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult queryVopMsg(JdClient jdClient, String type) {
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult vopOrderRpcResult = null;
        try {
            VopMessageQueryTransByVopNormalRequest req = new VopMessageQueryTransByVopNormalRequest();
            req.setType(type);
            VopMessageQueryTransByVopNormalResponse response = jdClient.execute(req);

            if (null == response.getOpenRpcResult()) {
                logger.error(SYS_CODE + ".queryVopMsg.response.getOpenRpcResult()", response.getMsg());
                return null;
            }
             vopOrderRpcResult = response.getOpenRpcResult();
            if (vopOrderRpcResult.getSuccess()) {
                return vopOrderRpcResult;
                } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Deletes the given message ids on the VOP side. It returns true only when the remote result
     * reports success. A missing result, a reported failure and any exception all become false
     * after logging, so nothing is thrown to the caller.
     */
    public boolean deleteVopMsgById(JdClient jdClient, String ids) {
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult=null;
        try {
            VopMessageDeleteClientMsgByIdListRequest req=new VopMessageDeleteClientMsgByIdListRequest();
            req.setId(ids);
            VopMessageDeleteClientMsgByIdListResponse response = jdClient.execute(req);
            if(null==response.getVopOrderRpcResult()){
                logger.error(SYS_CODE+".deleteVopMsgById.response.getVopOrderRpcResult()",response.getMsg());
                return false;
            }
            vopOrderRpcResult=response.getVopOrderRpcResult();
            if(vopOrderRpcResult.getSuccess()){
                return true;
            }else{
                logger.error(SYS_CODE+".deleteVopMsgById.vopOrderRpcResult.getSuccess()", vopOrderRpcResult.getResultMessage());
                return false;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE+".deleteVopMsgById.Exception", e);
            return false;
        }
    }
    /**
     * A null or empty id list is logged and ignored. A failure of the remote sold-out update is
     * rethrown as ApiException, so the caller sees it.
     */
    private void delGoodsByGoodsIds(List<Integer> goodsIds) {
        if (ListUtil.isEmpty(goodsIds)) {
            logger.error(SYS_CODE + ".delGoodsByGoodsIds:参数为空", goodsIds);
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        try {
            maps.put("goodsIds", goodsIds);
            getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutGoods", maps);

        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsByGoodsIds.ex", e);
        }
    }
    /**
     * Resolves each channel SKU number to a local SKU id, then asks the resource service to shelve
     * or unshelve those ids.
     */
    private void soldOrShelveGoodsByGoodsIds(List<String> jdSkuId, String type,String tenantCode, DisChannel disChannel) {
        // A null or empty SKU list, or a blank type, makes this method return without doing
        // anything, so callers get no error for an empty batch.
        if (ListUtil.isEmpty(jdSkuId)|| StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.null", jdSkuId + "===" + type);
            return;
        }

        List<Integer> goodsIds = new ArrayList<>();
        // goodsIds is declared outside the loop and is never cleared, so each pass sends every SKU
        // id resolved so far. For example, three resolvable SKU numbers lead to three calls
        // carrying 1, 2 and then 3 ids. A failed call stops the loop with an ApiException, and the
        // SKUs after it are not sent.
        for (String skuNo : jdSkuId) {
            RsSkuDomain rsSkuDomain = getSkuBySkuNo(skuNo, disChannel);
            // A SKU number with no local SKU record under this channel is logged and skipped. It
            // does not stop the rest of the batch.
            if (rsSkuDomain == null) {
                logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.rsSkuDomain", JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
                continue;
            }
            goodsIds.add(rsSkuDomain.getSkuId());

            if (ListUtil.isNotEmpty(goodsIds)) {
                Map<String, Object> maps = new HashMap<>();
                try {
                    maps.put("skuIdList", goodsIds);
                    logger.error(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.maps", JsonUtil.buildNormalBinder().toJson(maps));
                    // The type codes follow the inline notes: "0" takes SKUs off the shelf and "1"
                    // puts them on. Any other value still logs the map but sends nothing.
                    if ("0".equals(type)) {
                        // 0：下架
                        getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutBatchSku", maps);
                    } else if ("1".equals(type)) {
                        // 1：上架
                        getInternalRouter().inInvoke("rs.resource.sendUpdateShelveBatchSku", maps);
                    }
                } catch (Exception e) {
                    throw new ApiException(SYS_CODE + ".soldOrShelveGoodsByGoodsIds.ex", e);
                }
            }
        }
    }

    private static EsSendEngineService esSendEngineService;
    private static Object eslock=new Object();
    /**
     * This getter creates the engine lazily, once per class loader, under its own lock. The first
     * caller also starts 200 poll threads bound to that engine, and later callers get the same
     * instance. The bean named "esGoodsService" must already be in the Spring context when this
     * first runs.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (eslock) {
            if(null==esSendEngineService) {
                esSendEngineService = new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for (int i = 0; i < 200; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }

    private static EsSendEngineExService esSendEngineExService;
    private static Object esexlock=new Object();
    /**
     * Each engine below has its own lock object. Creating one engine does not block callers of
     * another, but two callers of the same getter wait for each other while its poll threads are
     * registered.
     */
    public static EsSendEngineExService getEsSendEngineExService() {
        synchronized (esexlock) {
            if(null==esSendEngineExService) {
                esSendEngineExService = new EsSendEngineExService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for (int i = 0; i < 200; i++) {
                    esSendEngineExService.addPollPool(new EsSendEngineExPollThread(esSendEngineExService));
                }
            }
            return esSendEngineExService;
        }
    }
    private static SendService  sendService;
    private static Object lock=new Object();
    /**
     * This is built like the other lazy engines but registers 150 poll threads instead of 200.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if(null==sendService){
                sendService=new SendService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<150;i++)
                {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }
    private static SendDataService  sendDataService;
    private static Object eslockDate=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendDataService getSendDataService() {
        synchronized (eslockDate) {
            if(null==sendDataService){
                sendDataService=new SendDataService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendDataService.addPollPool(new SendDataPollThread( sendDataService));
                }
            }
            return sendDataService;
        }
    }

    private static SendDataExService  sendDataExService;
    private static Object eslockDateEx=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendDataExService getSendDataExService() {
        synchronized (eslockDateEx) {
            if(null==sendDataExService){
                sendDataExService=new SendDataExService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendDataExService.addPollPool(new SendDataPollExThread( sendDataExService));
                }
            }
            return sendDataExService;
        }
    }

    private static SendGoodsService  sendGoodsService;
    private static Object goodsLock=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendGoodsService getSendGoodsService() {
        synchronized (goodsLock) {
            if(null==sendGoodsService){
                sendGoodsService=new SendGoodsService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsService.addPollPool(new SendGoodsPollThread( sendGoodsService));
                }
            }
            return sendGoodsService;
        }
    }

    private static SendGoodsExService  sendGoodsExService;
    private static Object goodsLockEx=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendGoodsExService getSendGoodsExService() {
        synchronized (goodsLockEx) {
            if(null==sendGoodsExService){
                sendGoodsExService=new SendGoodsExService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsExService.addPollPool(new SendGoodsExPollThread( sendGoodsExService));
                }
            }
            return sendGoodsExService;
        }
    }

    private static SendGoodsDownService  sendGoodsDownService;
    private static Object goodsLockDown=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendGoodsDownService getSendGoodsDownService() {
        synchronized (goodsLockDown) {
            if(null==sendGoodsDownService){
                sendGoodsDownService=new SendGoodsDownService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsDownService.addPollPool(new SendGoodsDownPollThread( sendGoodsDownService));
                }
            }
            return sendGoodsDownService;
        }
    }

    private static SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;
    private static Object goodsAddOrRemoveLock=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendAddOrRemoveGoodsService getSendAddOrRemoveGoodsService() {
        synchronized (goodsAddOrRemoveLock) {
            if(null==sendAddOrRemoveGoodsService){
                sendAddOrRemoveGoodsService=new SendAddOrRemoveGoodsService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendAddOrRemoveGoodsService.addPollPool(new SendAddOrRemoveGoodsPollThread( sendAddOrRemoveGoodsService));
                }
            }
            return sendAddOrRemoveGoodsService;
        }
    }
    private static SendAddOrRemoveGoodsExService sendAddOrRemoveGoodsExService;
    private static Object goodsAddOrRemoveLockEx=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendAddOrRemoveGoodsExService getSendAddOrRemoveGoodsExService() {
        synchronized (goodsAddOrRemoveLockEx) {
            if(null==sendAddOrRemoveGoodsExService){
                sendAddOrRemoveGoodsExService=new SendAddOrRemoveGoodsExService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendAddOrRemoveGoodsExService.addPollPool(new SendAddOrRemoveGoodsExPollThread( sendAddOrRemoveGoodsExService));
                }
            }
            return sendAddOrRemoveGoodsExService;
        }
    }


    private static SendGoodsPriceService sendGoodsPriceService;
    private static Object updateGoodsPriceServiceLock=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendGoodsPriceService getSendGoodsPriceService() {
        synchronized (updateGoodsPriceServiceLock) {
            if(null==sendGoodsPriceService){
                sendGoodsPriceService=new SendGoodsPriceService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsPriceService.addPollPool(new SendGoodsPricePollThread( sendGoodsPriceService));
                }
            }
            return sendGoodsPriceService;
        }
    }

    private static SendGoodsPriceExService  sendGoodsPriceExService;
    private static Object updateGoodsPriceServiceExLock=new Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendGoodsPriceExService getSendGoodsPriceExService() {
        synchronized (updateGoodsPriceServiceExLock) {
            if(null==sendGoodsPriceExService){
                sendGoodsPriceExService=new SendGoodsPriceExService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsPriceExService.addPollPool(new SendGoodsPriceExPollThread( sendGoodsPriceExService));
                }
            }
            return sendGoodsPriceExService;
        }
    }
    private static SendGoodsPriceDownService  sendGoodsPriceDownService;
    private static  Object updateGoodsPriceServiceDownLock=new  Object();
    /**
     * Same lazy pattern: one shared engine and 200 poll threads, created on first use.
     */
    public static SendGoodsPriceDownService getSendGoodsPriceDownService() {
        synchronized (updateGoodsPriceServiceDownLock) {
            if(null==sendGoodsPriceDownService){
                sendGoodsPriceDownService=new SendGoodsPriceDownService((EsGoodsService) SpringApplicationContextUtil.getBean("esGoodsService"));
                for(int i=0;i<200;i++)
                {
                    sendGoodsPriceDownService.addPollPool(new SendGoodsPriceDownPollThread( sendGoodsPriceDownService));
                }
            }
            return sendGoodsPriceDownService;
        }
    }
}
