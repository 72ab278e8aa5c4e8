/*
 * MyBatis mapper for WhDgnum rows, covering single and batch inserts, id-based and map-based
 * lookups, counts, state updates and deletes.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhDgnum;

import java.util.List;
import java.util.Map;

public interface WhDgnumMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhDgnum record);

    int insertSelective(WhDgnum record);

    List<WhDgnum> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * Takes a map instead of typed arguments, and the int result is the count of updated rows, 0
     * when nothing matched.
     */
    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhDgnum getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<WhDgnum> list);

    WhDgnum selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhDgnum record);

    int updateByPrimaryKey(WhDgnum record);
}
