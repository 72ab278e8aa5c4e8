/*
 * Declares MyBatis operations for forecast demand material rows and extends BaseSupportDao. Rows
 * are addressed either by Integer primary key or by a code carried in a parameter map. Queries,
 * counts, state changes, and code-based deletes and updates all read their criteria from a map.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtForecastDemandMaterial;

import java.util.List;
import java.util.Map;

public interface PtForecastDemandMaterialMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtForecastDemandMaterial record);
    
    int insertSelective(PtForecastDemandMaterial record);
    
    List<PtForecastDemandMaterial> query(Map<String, Object> params);

    /**
     * This takes the same kind of map as query, so a list and its total can come from one set of
     * criteria.
     */
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtForecastDemandMaterial getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PtForecastDemandMaterial> list);

    int updatePtForecastDemandMaterialByCode(Map<String, Object> map);

    PtForecastDemandMaterial selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtForecastDemandMaterial record);
    
    int updateByPrimaryKey(PtForecastDemandMaterial record);

    /**
     * Returns only the Integer ids for the given customer code, not full rows.
     */
    List<Integer> queryIdList(String customerCode);
}
