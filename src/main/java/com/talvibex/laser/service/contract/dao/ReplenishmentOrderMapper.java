/*
 * MyBatis-style DAO interface for ReplenishmentOrder records. It extends BaseSupportDao with
 * lookup, delete, state-update and insert operations by primary key or by code. The Map-parameter
 * methods take their filters as named entries rather than typed arguments.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.ReplenishmentOrder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ReplenishmentOrderMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Long replenishmentOrderId);

    int insert(ReplenishmentOrder record);

    int insertSelective(ReplenishmentOrder record);

    List<ReplenishmentOrder> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ReplenishmentOrder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so unlike the single-row insert methods it gives no count of rows written.
     */
    void insertBatch(List<ReplenishmentOrder> recodes);

    ReplenishmentOrder selectByPrimaryKey(Long replenishmentOrderId);

    int updateByPrimaryKeySelective(ReplenishmentOrder record);

    int updateByPrimaryKey(ReplenishmentOrder record);
}
