/*
 * MyBatis mapper for WhDgnumList rows, with the usual insert, lookup, count, state-update and
 * delete methods plus an extra map-based delete.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;

import java.util.List;
import java.util.Map;

public interface WhDgnumListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhDgnumList record);

    int insertSelective(WhDgnumList record);

    List<WhDgnumList> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhDgnumList getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<WhDgnumList> list);

    WhDgnumList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhDgnumList record);

    int updateByPrimaryKey(WhDgnumList record);
    
    /**
     * This is the only method here outside the common mapper set. Like delByCode, it takes a map
     * of criteria and returns the affected-row count.
     */
    int delByDgnumCode(Map<String, Object> map);
}
