/*
 * MyBatis mapper for WhOpstore rows, with the same methods as WhOpstoreGoodsMapper except that it
 * has no WithBLOBs update.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhOpstore;

import java.util.List;
import java.util.Map;

public interface WhOpstoreMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhOpstore record);

    int insertSelective(WhOpstore record);

    List<WhOpstore> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Lookup values are passed in a map, so the compiler cannot check their names or types.
     */
    WhOpstore getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<WhOpstore> list);

    WhOpstore selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhOpstore record);

    int updateByPrimaryKey(WhOpstore record);
}
