/*
 * Declares the MyBatis data access for EqcConfig rows. Methods keyed by the primary key take the
 * Integer configId. Query, count, code lookup, code delete and the state update take a parameter
 * map instead, and these signatures do not fix which keys that map holds.
 */
package com.talvibex.laser.service.eqc.dao;

import com.talvibex.laser.service.eqc.model.EqcConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface EqcConfigMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer configId);

    int insert(EqcConfig record);

    int insertSelective(EqcConfig record);

    List<EqcConfig> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    EqcConfig getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * insertBatch returns nothing, while the single-row inserts return an int.
     */
    void insertBatch(List<EqcConfig> list);


    EqcConfig selectByPrimaryKey(Integer configId);

    int updateByPrimaryKeySelective(EqcConfig record);

    int updateByPrimaryKey(EqcConfig record);
}
