/*
 * Each DaPayable call resolves in MyBatis to the mapped statement that bears the method's name.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaPayable;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaPayable rows; the calls its service makes.
 */
public interface DaPayableMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    /**
     * Returns the insert's affected-row count rather than the new record; a generated key lands on
     * record only if the mapping asks for it.
     */
    int insert(DaPayable record);

    List<DaPayable> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaPayable getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaPayable> list);

    DaPayable selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaPayable record);
}
