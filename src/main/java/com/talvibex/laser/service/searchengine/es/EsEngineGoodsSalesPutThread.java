/*
 * Runs on a worker thread and turns a batch of goods sales rows into queue entries. run calls off,
 * which wraps each row map in a new EsBean carrying the shared sales domain, delete flag and
 * business type. Each bean is then handed to EsEngineService.putQueue in list order. run catches
 * and logs any exception from off, so rows after a failing one are not queued and the thread ends
 * without rethrowing.
 */
package com.talvibex.laser.service.searchengine.es;

import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.searchengine.domain.SksGoodsSalesDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;
import java.util.Map;

/**
 * 将商品销量数据逐条放入搜索引擎队列的线程
 */
public class EsEngineGoodsSalesPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsEngineService esEngineService;
    private List<Map<String, Object>> rsDataList;
    private SksGoodsSalesDomain sksGoodsSalesDomain;
    private boolean delflag = false;
    String bizType;

    public EsEngineGoodsSalesPutThread(EsEngineService pprocessService, List<Map<String, Object>> rsDataList, SksGoodsSalesDomain sksGoodsSalesDomain ,boolean delflag,String bizType) {
        this.esEngineService = pprocessService;
        this.rsDataList = rsDataList;
        this.sksGoodsSalesDomain = sksGoodsSalesDomain;
        this.delflag=delflag;
        this.bizType=bizType;
    }

    @Override
    public void run() {
        try {
            off(rsDataList);
        } catch (Exception e) {
            logger.error(EsEngineGoodsSalesPutThread.SYS_CODE + ".run.e", e);
        }
    }

    /**
     * A null or empty list returns at once and queues nothing. The parameter shadows the field of
     * the same name, and run passes that field in.
     */
    public void off(List<Map<String, Object>> rsDataList) {
        if (null == rsDataList || rsDataList.isEmpty()) {
            return;
        }

        for(Map<String, Object> rsData:rsDataList) {
            EsBean esBean=new EsBean();
            esBean.setDelflag(delflag);
            esBean.setSksGoodsSalesDomain(sksGoodsSalesDomain);
            esBean.setRsData(rsData);
            esBean.setBizType(bizType);
            // The id is set only when bizType is "goods". It is the tenant code followed directly
            // by goodsCode, e.g. tenant "T1" and goodsCode "G100" give "T1G100". The put writes
            // into the caller's own row map. A missing goodsCode gives the suffix "null", and a
            // null sales domain throws here, which run catches.
            if ("goods".equals(bizType)) {
                rsData.put("id",esBean.getSksGoodsSalesDomain().getTenantCode()+(String)esBean.getRsData().get("goodsCode"));
            }
            esEngineService.putQueue(esBean);
        }



    }



}
