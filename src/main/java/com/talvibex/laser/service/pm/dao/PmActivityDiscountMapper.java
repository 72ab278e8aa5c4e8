/*
 * Declares persistence operations for discount activities with the same shape as the
 * discount-goods mapper: id- and code-based reads, updates and deletes, single and batch inserts,
 * filtered listing and a map-driven remaining-number update.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityDiscount;

import java.util.List;
import java.util.Map;

public interface PmActivityDiscountMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityDiscount record);

    int insertSelective(PmActivityDiscount record);

    /**
     * Count takes the same kind of filter map, so one map can give both the rows and their total.
     */
    List<PmActivityDiscount> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityDiscount getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityDiscount> list);

    PmActivityDiscount selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityDiscount record);

    int updateByPrimaryKey(PmActivityDiscount record);
    
    int updateRemainderNum(Map<String, Object> record);
}
