/*
 * MyBatis mapper for WhGoodsno rows, with inserts, lookups by Integer id or by map criteria,
 * counts, state updates, deletes and a batch insert.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhGoodsno;

import java.util.List;
import java.util.Map;

public interface WhGoodsnoMapper extends BaseSupportDao {

    /**
     * Returns 0 when no row has this id and 1 when one is deleted.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(WhGoodsno record);

    int insertSelective(WhGoodsno record);

    List<WhGoodsno> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhGoodsno getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<WhGoodsno> list);

    WhGoodsno selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhGoodsno record);

    int updateByPrimaryKey(WhGoodsno record);
}
