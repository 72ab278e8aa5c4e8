/*
 * Database access for adaptation rows, called by the adaptation service implementation.
 */
package com.talvibex.laser.service.adaptation.dao;

import com.talvibex.laser.service.adaptation.model.ApAdaptation;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ApAdaptationMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer adaptationId);

    int insert(ApAdaptation record);

    int insertSelective(ApAdaptation record);

    /**
     * Used with count for one page of results; both receive the same parameter map.
     */
    List<ApAdaptation> query(Map<String, Object> parammap);

    List<ApAdaptation> queryAdaptation(Map<String, Object> parammap);

    int count(Map<String, Object> parammap);

    /**
     * The service passes the keys adaptationId, dataState and oldDataState; the returned row count
     * tells the caller whether anything changed.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    ApAdaptation selectByPrimaryKey(Integer adaptationId);

    int updateByPrimaryKeySelective(ApAdaptation record);

    int updateByPrimaryKeyWithBLOBs(ApAdaptation record);

    int updateByPrimaryKey(ApAdaptation record);

    ApAdaptation queryAdaptationByCode(Map<String, Object> map);
}
