/*
 * Copies EUR-site on-hand stock and replenishment data from ERP into CRMS. The scheduled method
 * alters the mapper session, reads every on-hand row and sends the list as JSON to a CRMS batch
 * save. It then reads every replenishment row through the second mapper and sends them to another
 * batch save. getAll exposes the same on-hand read on its own. Unlike the other services alongside
 * it, failures here are logged and rethrown instead of being turned into a status string.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpEURReplenishMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpEURWarehouseOnHandMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.model.CrmsEURReplenish;
import com.talvibex.laser.service.ext.channel.unv.erp.model.CrmsEURWarehouseOnHand;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpEURWarehouseOnHandService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * ErpEURWarehouseOnHandServiceImpl
 * 欧元站现货补货
 */
public class ErpEURWarehouseOnHandServiceImpl extends BaseServiceImpl implements ErpEURWarehouseOnHandService {
    private static final String SYS_CODE = "service.ext.channel.unv.erp.service.ErpEURWarehouseOnHandServiceImpl";
    private ErpEURWarehouseOnHandMapper erpEURWarehouseOnHandMapper;
    /**
     * Used only for the replenishment read in the scheduled sync.
     */
    private ErpEURReplenishMapper erpEURReplenishMapper;

    public void setErpEURWarehouseOnHandMapper(ErpEURWarehouseOnHandMapper erpEURWarehouseOnHandMapper) {
        this.erpEURWarehouseOnHandMapper = erpEURWarehouseOnHandMapper;
    }

    public void setErpEURReplenishMapper(ErpEURReplenishMapper erpEURReplenishMapper) {
        this.erpEURReplenishMapper = erpEURReplenishMapper;
    }

    @Override
    public List<CrmsEURWarehouseOnHand> getAll() {
         // alterSession is called before every on-hand getAll, here and in the scheduled sync, so
         // the query always runs after the session change.
         erpEURWarehouseOnHandMapper.alterSession();
         System.out.println("al");
        List<CrmsEURWarehouseOnHand> list= erpEURWarehouseOnHandMapper.getAll();
        return list;
    }

    @Override
    public void executeTimeSynchronizationErpEURWarehouseOnHand() {

        logger.error(SYS_CODE + " executeTimeSynchronizationErpEURWarehouseOnHand() 进入");
        try {

            erpEURWarehouseOnHandMapper.alterSession();
            List<CrmsEURWarehouseOnHand> inventoryList = erpEURWarehouseOnHandMapper.getAll();
            logger.error(SYS_CODE + " executeTimeSynchronizationErpEURWarehouseOnHand() 查询Oracle的结果inventoryList：",inventoryList.size());
            Map<String, Object> updateMap = new HashMap<String, Object>();
            // The whole list is serialized into one payload with no batching, and an empty list is
            // still sent.
            updateMap.put("inventoryList",JsonUtil.buildNormalBinder().toJson(inventoryList));
            String json = (String) this.getInternalRouter().inInvoke("crms.EURWarehouseOnHand.saveBatch", updateMap);
            logger.info(SYS_CODE + " executeTimeSynchronizationErpEURWarehouseOnHand()", "调用crms.EURWarehouseOnHand.saveBatch结果：" + json);

            Map<String, Object> updateMap2 = new HashMap<String, Object>();
            // The replenishment read happens only after the first batch save returns without
            // throwing. No session call is made on this mapper before it.
            List<CrmsEURReplenish> allReplenish = erpEURReplenishMapper.getAll();
            updateMap2.put("replenishList",JsonUtil.buildNormalBinder().toJson(allReplenish));
            String json2 = (String) this.getInternalRouter().inInvoke("crms.EURReplenish.saveBatch", updateMap2);
            logger.info(SYS_CODE + " executeTimeSynchronizationErpEURWarehouseOnHand()", "调用crms.EURReplenish.saveBatch结果：" + json2);

        } catch(Exception e){
            logger.error(SYS_CODE + ".timeSynchronizationErpEURWarehouseOnHand.e", "trycatch出错:", e);
            // Rethrowing lets the caller or scheduler see the failure; the second batch save is
            // skipped if the first step threw.
            throw e;
        }
    }
}
