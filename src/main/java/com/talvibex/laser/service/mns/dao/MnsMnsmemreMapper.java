/*
 * Data-access contract for mns_mnsmemre rows: single and batch insert, lookups by id or code,
 * query, count, state updates and deletes.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnsmemre;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of mns_mnsmemre: by id, by code (code, tenantCode) and by a parameter map.
 */
public interface MnsMnsmemreMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsmemre record);

    void insertBatch(List<MnsMnsmemre> records);

    List<MnsMnsmemre> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * State is changed by code through a map here, or by id through updateStateByPrimaryKey.
     */
    int updateStateByCode(Map<String, Object> params);

    MnsMnsmemre getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    MnsMnsmemre selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(MnsMnsmemre record);
}
