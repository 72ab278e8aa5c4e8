/*
 * Data access for dis-goods rows keyed by disGoodsId. Code-based reads and deletes, filtered
 * queries, counts and state updates all take a parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDisGoods;

import java.util.List;
import java.util.Map;

/**
 * Data access for RsDisGoods rows (table rs_dis_goods).
 */
public interface RsDisGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer disGoodsId);

    int insert(RsDisGoods record);

    List<RsDisGoods> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RsDisGoods getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    RsDisGoods selectByPrimaryKey(Integer disGoodsId);

    /**
     * Returns how many rows were updated; zero means nothing matched.
     */
    int updateByPrimaryKeySelective(RsDisGoods record);
}
