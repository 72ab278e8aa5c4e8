/*
 * Data-access contract for mns_mnsmemfee rows, with the same insert, query, count, state-update
 * and delete methods as the other mns mappers. It adds three single-record lookups, getNumber,
 * getByMemberCode and getByDatatenant, each driven by a parameter map, and a second whole-record
 * update.
 */
package com.talvibex.laser.service.mns.dao;

import com.talvibex.laser.service.mns.model.MnsMnsmemfee;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of mns_mnsmemfee: by id, by code (code, tenantCode) and by a parameter map.
 */
public interface MnsMnsmemfeeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MnsMnsmemfee record);

    void insertBatch(List<MnsMnsmemfee> records);

    List<MnsMnsmemfee> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    MnsMnsmemfee getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    MnsMnsmemfee selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(MnsMnsmemfee record);

    MnsMnsmemfee getNumber(Map<String, Object> params);

    MnsMnsmemfee getByMemberCode(Map<String, Object> params);

    MnsMnsmemfee getByDatatenant(Map<String, Object> params);

    /**
     * Takes a full record like updateByPrimaryKey, but is a separately declared statement.
     */
    int updateMnsMnsmemfee(MnsMnsmemfee record);
}
