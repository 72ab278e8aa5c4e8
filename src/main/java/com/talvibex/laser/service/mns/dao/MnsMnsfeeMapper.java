/*
 * Data-access contract for mns_mnsfee rows: single and batch insert, lookup, query, count, state
 * update and delete.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnsfee;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of mns_mnsfee: by id, by code (code, tenantCode) and by a parameter map.
 */
public interface MnsMnsfeeMapper extends BaseSupportDao {
    /**
     * One of two delete paths: by numeric id here, or by the code parameters through delByCode.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsfee record);

    void insertBatch(List<MnsMnsfee> records);

    List<MnsMnsfee> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    MnsMnsfee getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    MnsMnsfee selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(MnsMnsfee record);
}
