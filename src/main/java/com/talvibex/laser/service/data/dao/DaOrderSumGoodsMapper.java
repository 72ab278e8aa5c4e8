/*
 * Declares reads, inserts, updates and deletes for DaOrderSumGoods rows, keyed by the Integer
 * primary key or by criteria carried in a String-to-Object parameter map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOrderSumGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOrderSumGoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dogsId);

    int insert(DaOrderSumGoods record);

    int insertSelective(DaOrderSumGoods record);

    List<DaOrderSumGoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaOrderSumGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so callers cannot read how many rows the batch wrote.
     */
    void insertBatch(List<DaOrderSumGoods> list);

    DaOrderSumGoods selectByPrimaryKey(Integer dogsId);

    int updateByPrimaryKeySelective(DaOrderSumGoods record);

    int updateByPrimaryKey(DaOrderSumGoods record);
}
