/*
 * Declares MyBatis operations for forecast demand summary rows and extends BaseSupportDao. Rows
 * are addressed by Integer primary key or, through a parameter map, by code. Query and count take
 * the same map, so a list and its total can be built from one set of criteria.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtForecastDemandSummary;

import java.util.List;
import java.util.Map;

public interface PtForecastDemandSummaryMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtForecastDemandSummary record);
    
    int insertSelective(PtForecastDemandSummary record);
    
    List<PtForecastDemandSummary> query(Map<String, Object> params);

    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtForecastDemandSummary getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so no inserted-row count is reported back.
     */
    void insertBatch(List<PtForecastDemandSummary> list);

    PtForecastDemandSummary selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtForecastDemandSummary record);

    int updateByPrimaryKey(PtForecastDemandSummary record);
}
