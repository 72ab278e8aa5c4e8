/*
 * MyBatis runs these DaStoreSku calls by method name; next to the usual ones, delByTime deletes
 * using entries from a params map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaStoreSku;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaStoreSku rows; the calls its service makes.
 */
public interface DaStoreSkuMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaStoreSku record);

    List<DaStoreSku> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaStoreSku getByCode(Map<String, Object> params);

    /**
     * Removes by the code in params and returns the affected-row count, 0 when nothing matched.
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaStoreSku> list);

    DaStoreSku selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaStoreSku record);

    int delByTime(Map<String, Object> params);
}
