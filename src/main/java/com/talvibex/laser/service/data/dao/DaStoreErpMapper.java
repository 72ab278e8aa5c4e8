/*
 * DaStoreErp data runs through MyBatis: the usual row calls plus delByTime, whose filter comes
 * from the params map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaStoreErp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaStoreErp rows; the calls its service makes.
 */
public interface DaStoreErpMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaStoreErp record);

    List<DaStoreErp> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaStoreErp getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaStoreErp> list);

    DaStoreErp selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaStoreErp record);

    /**
     * Returns the number of rows the delete reported; which params keys it reads is fixed by the
     * mapped SQL.
     */
    int delByTime(Map<String, Object> params);
}
