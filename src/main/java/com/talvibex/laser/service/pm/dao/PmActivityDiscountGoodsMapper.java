/*
 * Declares persistence operations for discount-goods records, addressed either by an integer id or
 * by a code carried in a parameter map, covering single and batch inserts, lookups, updates,
 * deletes and filtered listing.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityDiscountGoods;

import java.util.List;
import java.util.Map;

public interface PmActivityDiscountGoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityDiscountGoods record);

    int insertSelective(PmActivityDiscountGoods record);

    List<PmActivityDiscountGoods> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityDiscountGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityDiscountGoods> list);

    PmActivityDiscountGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityDiscountGoods record);

    int updateByPrimaryKey(PmActivityDiscountGoods record);
    
    /**
     * Unlike the record-based updates above, this one receives its values as a key-value map, so
     * callers pass named entries rather than a populated record.
     */
    int updateRemainderNum(Map<String, Object> record);
}
