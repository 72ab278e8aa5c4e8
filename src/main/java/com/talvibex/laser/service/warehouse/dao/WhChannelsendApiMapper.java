/*
 * MyBatis mapper for WhChannelsendApi rows, covering single and batch inserts, id-based and
 * map-based lookups, counts, state updates and deletes.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApi;

import java.util.List;
import java.util.Map;

public interface WhChannelsendApiMapper  extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhChannelsendApi record);

    int insertSelective(WhChannelsendApi record);

    List<WhChannelsendApi> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    /**
     * State changes go through a parameter map. The returned int is the number of rows MyBatis
     * reports as updated, so 0 means nothing matched.
     */
    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhChannelsendApi getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<WhChannelsendApi> list);

    WhChannelsendApi selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhChannelsendApi record);

    int updateByPrimaryKey(WhChannelsendApi record);
}
