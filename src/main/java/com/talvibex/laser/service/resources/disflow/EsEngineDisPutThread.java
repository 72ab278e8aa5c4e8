/*
 * Puts a list of process data records onto the engine service's queue from its own thread. The
 * constructor keeps the service and the list, and run passes that list to off. run catches and
 * logs any exception, so the thread ends without throwing. off logs an error and returns on a null
 * or empty list; otherwise it hands each record to putQueue in list order.
 */
package com.talvibex.laser.service.resources.disflow;

import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 描述：资源中心流程数据入队线程类
 */
public class EsEngineDisPutThread extends AbstractEtcInfoThread {

    /** 系统编码 */
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    /** 引擎服务 */
    private EsEngineService esEngineService;

    /** 待入队的流程数据列表 */
    private List<RsDisflowdata> rsFlowDataList = null;

    public EsEngineDisPutThread(EsEngineService esEngineService, List<RsDisflowdata> rsFlowDataList) {
        this.esEngineService = esEngineService;
        this.rsFlowDataList = rsFlowDataList;

    }

    @Override
    public void run() {
        logger.debug(SYS_CODE + ".run.start");
        try {
            off(rsFlowDataList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
        logger.debug(SYS_CODE + ".run.end");
    }

    /**
     * off is public and takes its own list argument, so it can be called directly with a list
     * other than the one given to the constructor.
     */
    public void off(List<RsDisflowdata> rsFlowDataList) {
        if (null == rsFlowDataList || rsFlowDataList.isEmpty()) {
            logger.error(SYS_CODE + ".off.null");
            return;
        }
        for (RsDisflowdata rsFlowData : rsFlowDataList) {
            // putQueue's result is only logged with the record's code; a false result does not
            // stop the loop or skip later records.
            boolean flag = this.esEngineService.putQueue(rsFlowData);
            logger.debug(SYS_CODE + ".off.flag", flag+"="+rsFlowData.getDisflowdataCode());
        }
    }
}
