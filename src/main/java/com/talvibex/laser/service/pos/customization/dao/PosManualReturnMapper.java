/*
 * Declares database operations for manual return records keyed by an Integer id; query and count
 * share one filter-map shape.
 */
package com.talvibex.laser.service.pos.customization.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.customization.model.PosManualReturn;

import java.util.List;
import java.util.Map;

public interface PosManualReturnMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer manualReturnId);

    int insert(PosManualReturn record);

    int insertSelective(PosManualReturn record);

    List<PosManualReturn> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    /**
     * Takes its arguments in a map, so its keys must match those the mapped statement reads.
     */
    int updateStateByPrimaryKey(Map<String,Object> map);

    PosManualReturn selectByPrimaryKey(Integer manualReturnId);

    int updateByPrimaryKeySelective(PosManualReturn record);

    int updateByPrimaryKey(PosManualReturn record);
}
