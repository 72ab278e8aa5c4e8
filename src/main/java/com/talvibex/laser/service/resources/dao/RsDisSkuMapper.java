/*
 * Data access for dis-SKU rows keyed by disSkuId. Code-based reads and deletes, filtered queries,
 * counts and state updates all take a parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDisSku;

import java.util.List;
import java.util.Map;

/**
 * Data access for RsDisSku rows (table rs_dis_sku).
 */
public interface RsDisSkuMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer disSkuId);

    int insert(RsDisSku record);

    List<RsDisSku> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RsDisSku getByCode(Map<String, Object> map);

    /**
     * Returns the number of rows deleted, which is zero when no row matches the map.
     */
    int delByCode(Map<String, Object> map);

    RsDisSku selectByPrimaryKey(Integer disSkuId);

    int updateByPrimaryKeySelective(RsDisSku record);
}
