/*
 * MyBatis mapper for WhOpstoreGoods rows, with inserts, lookups and deletes by Integer id or
 * through parameter maps, a batch insert and several update forms.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhOpstoreGoods;

import java.util.List;
import java.util.Map;

public interface WhOpstoreGoodsMapper extends BaseSupportDao {

    /**
     * Returns the affected-row count, which is 0 when no row has this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(WhOpstoreGoods record);

    int insertSelective(WhOpstoreGoods record);

    List<WhOpstoreGoods> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhOpstoreGoods getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so callers get no count of inserted rows.
     */
    void insertBatch(List<WhOpstoreGoods> list);

    WhOpstoreGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhOpstoreGoods record);

    int updateByPrimaryKeyWithBLOBs(WhOpstoreGoods record);

    int updateByPrimaryKey(WhOpstoreGoods record);
}
