/*
 * MyBatis mapper for WhChannelsendBak rows. Besides inserts, lookups, counts, state updates and
 * deletes, it offers a WithBLOBs update next to the plain primary-key update.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhChannelsendBak;

import java.util.List;
import java.util.Map;

public interface WhChannelsendBakMapper  extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhChannelsendBak record);

    int insertSelective(WhChannelsendBak record);

    List<WhChannelsendBak> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns one record for the map's criteria, and MyBatis throws if the statement yields more
     * than one row.
     */
    WhChannelsendBak getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<WhChannelsendBak> list);

    WhChannelsendBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhChannelsendBak record);

    int updateByPrimaryKeyWithBLOBs(WhChannelsendBak record);

    int updateByPrimaryKey(WhChannelsendBak record);
}
