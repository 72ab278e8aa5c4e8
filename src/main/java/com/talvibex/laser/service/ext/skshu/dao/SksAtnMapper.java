/*
 * MyBatis mapper for SksAtn rows with an Integer key; MyBatis supplies the implementation at
 * runtime and binds each method to the mapped statement of the same name.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksAtn;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksAtnMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SksAtn record);

    int insertSelective(SksAtn record);

    List<SksAtn> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns one row or null; MyBatis throws if the criteria match more than one.
     */
    SksAtn getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksAtn> list);
    
    SksAtn selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksAtn record);

    int updateByPrimaryKey(SksAtn record);
}
