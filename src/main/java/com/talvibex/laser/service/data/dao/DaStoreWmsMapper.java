/*
 * DaStoreWms has the same call set as the ERP and SKU store mappers, including delByTime, and
 * MyBatis builds its implementation from the mapped statements.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaStoreWms;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaStoreWms rows; the calls its service makes.
 */
public interface DaStoreWmsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DaStoreWms record);

    List<DaStoreWms> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaStoreWms getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Hands the list over in one call and returns void, so the caller gets no count back.
     */
    void insertBatch(List<DaStoreWms> list);

    DaStoreWms selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaStoreWms record);

    int delByTime(Map<String, Object> params);
}
