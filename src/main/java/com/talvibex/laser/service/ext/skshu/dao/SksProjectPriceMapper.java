/*
 * MyBatis mapper for SksProjectPrice rows keyed by a String projectId, offering single and batch
 * inserts, key-based and map-based reads, state changes and deletes.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksProjectPrice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksProjectPriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(String projectId);

    int insert(SksProjectPrice record);

    int insertSelective(SksProjectPrice record);

    /**
     * Returns an empty list rather than null when the map's filters match nothing.
     */
    List<SksProjectPrice> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //修改状态
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SksProjectPrice getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SksProjectPrice> list);
    
    SksProjectPrice selectByPrimaryKey(String projectId);

    int updateByPrimaryKeySelective(SksProjectPrice record);

    /**
     * Returns the number of rows changed, which is zero when nothing matched.
     */
    int updateByPrimaryKey(SksProjectPrice record);
}
