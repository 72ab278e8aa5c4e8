/*
 * Declares the database operations for PteFee records, keyed by an Integer ptfeeId or selected
 * through a parameter map. It offers fewer update paths than most sibling mappers: no code-based
 * state change and no WithBLOBs update.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteFee;

import java.util.List;
import java.util.Map;

public interface PteFeeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfeeId);

    int insert(PteFee record);

    int insertSelective(PteFee record);

    List<PteFee> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * This is the only state-update method here. A state change must name its record by primary
     * key inside the map.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteFee getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteFee> record);

    PteFee selectByPrimaryKey(Integer ptfeeId);

    int updateByPrimaryKeySelective(PteFee record);

    int updateByPrimaryKey(PteFee record);

}
