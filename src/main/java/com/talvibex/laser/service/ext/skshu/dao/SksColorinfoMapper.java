/*
 * MyBatis mapper for SksColorinfo, whose primary key is a String spuCode; statements come from
 * mapped SQL matched to each method name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksColorinfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksColorinfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String spuCode);

    int insert(SksColorinfo record);

    int insertSelective(SksColorinfo record);

    List<SksColorinfo> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksColorinfo getByCode(Map<String, Object> map);
    /**
     * Returns the affected row count, so a caller can tell a code that matched nothing (zero) from
     * a real delete.
     */
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksColorinfo> list);
    
    /**
     * Returns null when no row has that spuCode.
     */
    SksColorinfo selectByPrimaryKey(String spuCode);

    int updateByPrimaryKeySelective(SksColorinfo record);

    int updateByPrimaryKey(SksColorinfo record);
}
