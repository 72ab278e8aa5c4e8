/*
 * MyBatis mapper for SksOrderMarkup rows whose key is an Integer orderId; map-based calls take
 * their criteria from keys named in the mapped SQL.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksOrderMarkup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksOrderMarkupMapper extends BaseSupportDao {
    /**
     * Removes by orderId and returns the number of rows deleted.
     */
    int deleteByPrimaryKey(Integer orderId);

    int insert(SksOrderMarkup record);

    int insertSelective(SksOrderMarkup record);

    List<SksOrderMarkup> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns a single row or null; if the code matches several rows, MyBatis throws rather than
     * pick one.
     */
    SksOrderMarkup getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksOrderMarkup> list);
    
    SksOrderMarkup selectByPrimaryKey(Integer orderId);

    int updateByPrimaryKeySelective(SksOrderMarkup record);

    int updateByPrimaryKey(SksOrderMarkup record);
}
