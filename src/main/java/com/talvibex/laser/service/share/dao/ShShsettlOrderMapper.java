/*
 * Declares the data-access operations for ShShsettlOrder records: single and batch inserts, key-
 * and code-based reads, updates and deletes, and query and count calls that filter on a Map of
 * parameters.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlOrder;

import java.util.List;
import java.util.Map;

public interface ShShsettlOrderMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer shsettlOrderId);

    int insert(ShShsettlOrder shsettlOrder);

    int insertSelective(ShShsettlOrder shsettlOrder);

    List<ShShsettlOrder> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ShShsettlOrder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so unlike the single-row inserts it gives callers no count to check.
     */
    void insertBatch(List<ShShsettlOrder> list);

    ShShsettlOrder selectByPrimaryKey(Integer shsettlOrderId);

    int updateByPrimaryKeySelective(ShShsettlOrder shsettlOrder);

    int updateByPrimaryKey(ShShsettlOrder shsettlOrder);
}
