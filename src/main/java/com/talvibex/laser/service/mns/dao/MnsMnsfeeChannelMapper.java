/*
 * Data-access contract for mns_mnsfee_channel rows: inserts, lookups, filtered query and count,
 * state updates and deletes.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnsfeeChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of mns_mnsfee_channel: by id, by code (code, tenantCode) and by a parameter map.
 */
public interface MnsMnsfeeChannelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsfeeChannel record);

    void insertBatch(List<MnsMnsfeeChannel> records);

    List<MnsMnsfeeChannel> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    /**
     * Key and new state arrive in an untyped map, so the compiler cannot check the names or value
     * types the caller puts in it.
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    MnsMnsfeeChannel getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    MnsMnsfeeChannel selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(MnsMnsfeeChannel record);
}
