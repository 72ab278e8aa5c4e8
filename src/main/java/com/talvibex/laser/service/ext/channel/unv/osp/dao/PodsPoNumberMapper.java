/*
 * Declares two inserts. Each takes a loosely typed map of column values, returns nothing, and is
 * called by PodsOrderServiceImpl.
 */
package com.talvibex.laser.service.ext.channel.unv.osp.dao;

import java.util.Map;

public interface PodsPoNumberMapper {

    /**
     * pods插入订单补充信息
     * @param param
     */
    public void insertPodsOrderInfo(Map<String, Object> param);

    /**
     * 保留原合同号优先级插入数据
     * @param param
     */
    public void insertPodsPoNumberInfo(Map<String, Object> param);
}
