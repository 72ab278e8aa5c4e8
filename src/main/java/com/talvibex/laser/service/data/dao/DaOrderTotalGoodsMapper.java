/*
 * Declares reads, inserts, updates and deletes for DaOrderTotalGoods rows, keyed by the Integer
 * primary key or by criteria carried in a String-to-Object parameter map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOrderTotalGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOrderTotalGoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer doagId);

    int insert(DaOrderTotalGoods record);

    int insertSelective(DaOrderTotalGoods record);

    /**
     * Gives an empty list rather than null when no row matches the criteria.
     */
    List<DaOrderTotalGoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaOrderTotalGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaOrderTotalGoods> list);

    DaOrderTotalGoods selectByPrimaryKey(Integer doagId);

    int updateByPrimaryKeySelective(DaOrderTotalGoods record);

    int updateByPrimaryKey(DaOrderTotalGoods record);
}
