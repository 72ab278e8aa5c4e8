/*
 * MyBatis mapper for WhChannelsendApiconf rows, with the same insert, lookup, count, state-update
 * and delete methods as WhChannelsendApiMapper.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApiconf;

import java.util.List;
import java.util.Map;

public interface WhChannelsendApiconfMapper  extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhChannelsendApiconf record);

    int insertSelective(WhChannelsendApiconf record);

    /**
     * MyBatis returns an empty list, not null, when no row matches.
     */
    List<WhChannelsendApiconf> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhChannelsendApiconf getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);
    
    /**
     * Batch insert returns void, so no per-row count comes back.
     */
    void insertBatch(List<WhChannelsendApiconf> list);

    WhChannelsendApiconf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhChannelsendApiconf record);

    int updateByPrimaryKey(WhChannelsendApiconf record);
}
