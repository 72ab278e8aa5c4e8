/*
 * Runs the producer side of the SPU queue. It is built with a service and a list, and when run it
 * pushes each SpuData from that list onto the service's queue for EsSendEnginePollThread to
 * consume. Exceptions from enqueuing are logged in run and not rethrown, so items after a failing
 * one are not enqueued.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.es;

import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
 public final static String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    /**
     * This is the list of items this one thread will enqueue. It is fixed at construction and read
     * once by run.
     */
    private List<SpuData>spuDataList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<SpuData> spuDataList) {
        this.esSendEngineService = esSendEngineService;
        this.spuDataList = spuDataList;
    }

    /**
     * Executes the business thread process.
     */
    public void run() {
        /*消息队列处理*/
        try {
            off(spuDataList);
        } catch (Exception e) {
            logger.error("EsEnginePutThread.ContractPutThread.run.e", e);
        }
    }
   /**
    * Returns without enqueuing when the list is null or empty. Otherwise it enqueues items in list
    * order and logs each goodsNo first.
    */
   public void off(List<SpuData> spuData){
        if (null == spuData|| spuData.isEmpty()) {
            return;
        }
       for (SpuData spuData1 : spuData) {
           logger.error("EsEnginePutThread.ContractPutThreadesSendEngineService.putQueue",spuData1.getGoodsNo());
           esSendEngineService.putQueue(spuData1);
       }


	}
}
