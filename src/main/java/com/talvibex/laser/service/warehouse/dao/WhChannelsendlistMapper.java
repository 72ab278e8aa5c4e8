/*
 * MyBatis mapper for WhChannelsendlist rows, the record type EsSendEngineService queues. It
 * provides inserts, id and map lookups, counts, state updates, deletes and a WithBLOBs update.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;

import java.util.List;
import java.util.Map;

public interface WhChannelsendlistMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhChannelsendlist record);

    int insertSelective(WhChannelsendlist record);

    List<WhChannelsendlist> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * Both state updates take a map rather than typed arguments, so the compiler checks neither
     * the keys nor the value types.
     */
    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    WhChannelsendlist getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<WhChannelsendlist> list);

    WhChannelsendlist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhChannelsendlist record);

    int updateByPrimaryKeyWithBLOBs(WhChannelsendlist record);

    int updateByPrimaryKey(WhChannelsendlist record);
}
