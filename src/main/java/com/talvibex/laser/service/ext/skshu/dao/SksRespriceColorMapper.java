/*
 * Reads and writes SksRespriceColor rows keyed by a String spuCode, the same key type
 * SksColorinfoMapper uses; each method maps by name to a MyBatis statement.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksRespriceColor;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksRespriceColorMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String spuCode);

    int insert(SksRespriceColor record);

    int insertSelective(SksRespriceColor record);

    List<SksRespriceColor> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    /**
     * Returns the number of rows changed; zero when the key in the map matches nothing.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksRespriceColor getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksRespriceColor> list);
    
    /**
     * Returns null when no row has that spuCode.
     */
    SksRespriceColor selectByPrimaryKey(String spuCode);

    int updateByPrimaryKeySelective(SksRespriceColor record);

    int updateByPrimaryKey(SksRespriceColor record);
}
