/*
 * Data access for SksDisUserrule rows keyed by an Integer userruleId; MyBatis implements each
 * method from the mapped statement bearing its name, and the map-based calls take their criteria
 * from map keys.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksDisUserrule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksDisUserruleMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userruleId);

    int insert(SksDisUserrule record);

    int insertSelective(SksDisUserrule record);

    List<SksDisUserrule> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns null on no match; MyBatis throws if more than one row comes back.
     */
    SksDisUserrule getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksDisUserrule> list);
    
    SksDisUserrule selectByPrimaryKey(Integer userruleId);

    int updateByPrimaryKeySelective(SksDisUserrule record);

    int updateByPrimaryKey(SksDisUserrule record);
}
