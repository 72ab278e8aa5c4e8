/*
 * Declares the data-access operations for SksWhitelist records, keyed by an Integer id. Map-based
 * methods carry their criteria as loose key-value pairs, so nothing checks key names at compile
 * time.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksWhitelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksWhitelistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(SksWhitelist record);

    int insertSelective(SksWhitelist record);

    List<SksWhitelist> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns one record, not a list, so the map's criteria should identify at most one row.
     */
    SksWhitelist getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksWhitelist> cteates);

    SksWhitelist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksWhitelist record);

    int updateByPrimaryKey(SksWhitelist record);
}
