/*
 * MyBatis mapper for WhChannelsend rows, the record type SendService queues; it has the same
 * members as WhChannelsendBakMapper.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;

import java.util.List;
import java.util.Map;

public interface WhChannelsendMapper  extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhChannelsend record);

    int insertSelective(WhChannelsend record);

    List<WhChannelsend> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhChannelsend getByCode(Map<String, Object> map);

    /**
     * Deletes through a map of criteria and returns the affected-row count, which is 0 when
     * nothing matched.
     */
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<WhChannelsend> list);

    /**
     * Returns null when no row has the id, as MyBatis does for an empty single-row select.
     */
    WhChannelsend selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhChannelsend record);

    int updateByPrimaryKeyWithBLOBs(WhChannelsend record);

    int updateByPrimaryKey(WhChannelsend record);
}
