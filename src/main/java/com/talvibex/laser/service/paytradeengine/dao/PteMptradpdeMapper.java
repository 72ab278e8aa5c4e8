/*
 * Declares the database operations for PteMptradpde records, keyed by an Integer mptradepdeId. Its
 * methods match those of the PteMptradpdeInfo mapper: no code-based state update and no WithBLOBs
 * update.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteMptradpde;

import java.util.List;
import java.util.Map;

public interface PteMptradpdeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer mptradepdeId);

    int insert(PteMptradpde record);

    int insertSelective(PteMptradpde record);

    List<PteMptradpde> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * This is the sole route to a state change here. The map must identify the target by primary
     * key.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteMptradpde getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteMptradpde> record);

    PteMptradpde selectByPrimaryKey(Integer mptradepdeId);

    int updateByPrimaryKeySelective(PteMptradpde record);

    int updateByPrimaryKey(PteMptradpde record);

}
