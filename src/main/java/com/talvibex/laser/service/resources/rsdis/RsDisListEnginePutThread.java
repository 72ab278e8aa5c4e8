/*
 * Producer side of the engine, given a service and a list of domains at construction. Its run
 * method pushes each domain onto the service's queue in list order, for takeQueue consumers to
 * pick up. Any exception is logged rather than allowed to escape the thread.
 */
package com.talvibex.laser.service.resources.rsdis;

import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * @ClassName: RsDisListEnginePutThread
 * @Description: 分销名单添加到处理队列的线程
 */
public class RsDisListEnginePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "RsDisListEnginePutThread.ContractPutThread";

    private RsDisListEngineService rsDisListEngineService;

    private List<RsDisListDomain> rsDisListDomains;

    public RsDisListEnginePutThread(RsDisListEngineService rsDisListEngineService, List<RsDisListDomain> rsDisListDomains) {
        this.rsDisListEngineService = rsDisListEngineService;
        this.rsDisListDomains = rsDisListDomains;
    }

    public void run() {
        try {
            off(rsDisListDomains);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }

    }
    
    /**
     * @Description: 将分销名单逐个放入处理队列
     */
    public void off(List<RsDisListDomain> rsDisListDomains) {
        // A null or empty list returns at once, so nothing is queued and nothing is logged.
        if (null == rsDisListDomains || rsDisListDomains.isEmpty()) {
            return;
        }
        for (RsDisListDomain rsDisListDomain : rsDisListDomains) {
            // If putQueue throws for one item, the exception leaves the loop, so the remaining
            // items are not queued.
            rsDisListEngineService.putQueue(rsDisListDomain);
        }
    }

}
