/*
 * Declares reads, inserts, updates and deletes for DaUserpath rows, addressed by the Integer
 * primary key or by criteria passed in a String-to-Object map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaUserpath;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaUserpathMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dauId);

    int insert(DaUserpath record);

    int insertSelective(DaUserpath record);

    List<DaUserpath> query(Map<String, Object> params);

    /**
     * Takes the same parameter map type as query but returns a row count instead of the rows.
     */
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaUserpath getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaUserpath> list);

    DaUserpath selectByPrimaryKey(Integer dauId);

    int updateByPrimaryKeySelective(DaUserpath record);

    int updateByPrimaryKey(DaUserpath record);
}
