/*
 * Reads and writes SksMat rows keyed by an Integer id through MyBatis, which binds each method to
 * the mapped statement of the same name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksMat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksMatMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SksMat record);

    int insertSelective(SksMat record);

    /**
     * The map's keys are the filters the mapped SQL reads; an empty list, not null, means no
     * match.
     */
    List<SksMat> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksMat getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksMat> list);
    
    SksMat selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksMat record);

    int updateByPrimaryKey(SksMat record);
}
