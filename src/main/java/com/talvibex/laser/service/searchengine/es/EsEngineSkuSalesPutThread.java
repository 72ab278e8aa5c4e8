/*
 * Runs on a worker thread and turns a batch of SKU sales rows into queue entries. run calls off,
 * which wraps each row map in a new EsBean carrying the shared SKU sales domain, delete flag and
 * business type. Each bean is then passed to EsEngineService.putQueue in list order. An exception
 * from off is caught and logged in run, so the rows after the failing one are never queued.
 */
package com.talvibex.laser.service.searchengine.es;

import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.searchengine.domain.SksSkuSalesDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;
import java.util.Map;

/**
 * 将 SKU 销量数据逐条放入搜索引擎队列的线程
 */
public class EsEngineSkuSalesPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsEngineService esEngineService;
    private List<Map<String, Object>> rsDataList;
    private SksSkuSalesDomain sksSkuSalesDomain;
    private boolean delflag = false;
    String bizType;

    public EsEngineSkuSalesPutThread(EsEngineService pprocessService, List<Map<String, Object>> rsDataList, SksSkuSalesDomain sksSkuSalesDomain ,boolean delflag,String bizType) {
        this.esEngineService = pprocessService;
        this.rsDataList = rsDataList;
        this.sksSkuSalesDomain = sksSkuSalesDomain;
        this.delflag=delflag;
        this.bizType=bizType;
    }

    @Override
    public void run() {
        try {
            off(rsDataList);
        } catch (Exception e) {
            logger.error(EsEngineSkuSalesPutThread.SYS_CODE + ".run.e", e);
        }
    }

    /**
     * A null or empty list returns immediately with nothing queued. The parameter shadows the
     * field of the same name, which is what run supplies.
     */
    public void off(List<Map<String, Object>> rsDataList) {
        if (null == rsDataList || rsDataList.isEmpty()) {
            return;
        }

        for(Map<String, Object> rsData:rsDataList) {
            EsBean esBean=new EsBean();
            esBean.setDelflag(delflag);
            esBean.setSksSkuSalesDomain(sksSkuSalesDomain);
            esBean.setRsData(rsData);
            esBean.setBizType(bizType);
            // The id is added only when bizType is "sku". It is the tenant code followed directly
            // by skuCode, e.g. tenant "T1" and skuCode "S7" give "T1S7". The caller's row map is
            // modified in place. An absent skuCode yields the suffix "null", and a null SKU sales
            // domain throws here, which run catches.
            if ("sku".equals(bizType)) {
                rsData.put("id",esBean.getSksSkuSalesDomain().getTenantCode()+(String)esBean.getRsData().get("skuCode"));
            }
            esEngineService.putQueue(esBean);
        }



    }



}
