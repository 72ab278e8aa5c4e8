/*
 * Declares data access for PteBalanceopPmgoodslist records: insert, fetch, update and delete by
 * Integer primary key, map-driven query, count and state updates, lookup and removal by code, and
 * batch insert.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoodslist;

import java.util.List;
import java.util.Map;

public interface PteBalanceopPmgoodslistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer balanceopPmgoodslistId);

    int insert(PteBalanceopPmgoodslist record);

    int insertSelective(PteBalanceopPmgoodslist record);

    List<PteBalanceopPmgoodslist> query(Map<String, Object> params);

    /**
     * Returns a boxed Integer, unlike the int counts of the other mappers, so unboxing a null
     * result into an int throws NullPointerException.
     */
    Integer count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PteBalanceopPmgoodslist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PteBalanceopPmgoodslist> pteBalanceopPmgoodslistList);

    PteBalanceopPmgoodslist selectByPrimaryKey(Integer balanceopPmgoodslistId);

    int updateByPrimaryKeySelective(PteBalanceopPmgoodslist record);

    int updateByPrimaryKey(PteBalanceopPmgoodslist record);
}
