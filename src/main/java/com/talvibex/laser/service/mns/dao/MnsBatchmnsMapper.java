/*
 * Data-access contract for mns_batchmns rows, extending BaseSupportDao with single and batch
 * insert, lookups by primary key, by code or by a parameter map, filtered query and count, state
 * updates and deletes.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsBatchmns;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of mns_batchmns: by id, by code (code, tenantCode) and by a parameter map.
 */
public interface MnsBatchmnsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsBatchmns record);

    /**
     * Returns nothing, so a caller gets no per-record result from a batch insert.
     */
    void insertBatch(List<MnsBatchmns> records);

    List<MnsBatchmns> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    MnsBatchmns getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    MnsBatchmns selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(MnsBatchmns record);
}
