/*
 * Declares the persistence operations for pricing orders. Single rows are addressed either by a
 * Long primary key or by a code carried in a String-keyed parameter map, and filtered listing and
 * counting take the same kind of map.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.PricingOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PricingOrderMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Long id);

    int insert(PricingOrder record);

    int insertSelective(PricingOrder record);

    int updateByPrimaryKeySelective(PricingOrder record);

    int updateByPrimaryKeyWithBLOBs(PricingOrder record);

    int updateByPrimaryKey(PricingOrder record);

    List<PricingOrder> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PricingOrder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Unlike the single-row inserts, this returns no affected-row count.
     */
    void insertBatch(List<PricingOrder> list);

    PricingOrder selectByPrimaryKey(Long id);


}
