/*
 * Data-access contract for mns_mnsmemlist rows: single and batch insert, lookups by id or code,
 * query, count, state updates and deletes.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnsmemlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of mns_mnsmemlist: by id, by code (code, tenantCode) and by a parameter map.
 */
public interface MnsMnsmemlistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsmemlist record);

    void insertBatch(List<MnsMnsmemlist> records);

    List<MnsMnsmemlist> query(Map<String, Object> params);

    /**
     * Takes a parameter map of the same type as query, so both can be given the same filter.
     */
    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    MnsMnsmemlist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    MnsMnsmemlist selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(MnsMnsmemlist record);
}
