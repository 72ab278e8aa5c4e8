/*
 * Declares the persistence operations for RdRandomConfig rows, reached either through the Integer
 * primary key or through a parameter map. The map-based methods take named values rather than
 * typed arguments, so the key names callers put into the map must match what the implementation
 * reads.
 */
package com.talvibex.laser.service.random.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.random.model.RdRandomConfig;

import java.util.List;
import java.util.Map;

public interface RdRandomConfigMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer randomconfigId);

    int insert(RdRandomConfig record);

    int insertSelective(RdRandomConfig record);

    List<RdRandomConfig> query(Map<String, Object> paramsMap);

    int count(Map<String, Object> paramsMap);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RdRandomConfig getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<RdRandomConfig> rdRandomConfigList);

    RdRandomConfig selectByPrimaryKey(Integer randomconfigId);

    int updateByPrimaryKeySelective(RdRandomConfig record);

    int updateByPrimaryKey(RdRandomConfig record);
}
