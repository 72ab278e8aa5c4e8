/*
 * Declares data access for RebAdApply records keyed by Long ids: single and batch insert, key and
 * code lookup, a map-filtered query and count, state updates, delete by code, and several full or
 * selective update variants.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebAdApply;

import java.util.List;
import java.util.Map;

public interface RebAdApplyMapper extends BaseSupportDao {
    /**
     * Keys are Long here, while the RebPoints and RebUpoints mappers use Integer ids.
     */
    int deleteByPrimaryKey(Long id);

    int insert(RebAdApply rebApApply);

    int insertSelective(RebAdApply rebApApply);

    List<RebAdApply> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    RebAdApply getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    void insertBatch(List<RebAdApply> rebAdApplyList);

    RebAdApply selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RebAdApply rebApApply);

    int updateByPrimaryKeyWithBLOBs(RebAdApply rebApApply);

    int updateByPrimaryKey(RebAdApply rebApApply);
}
