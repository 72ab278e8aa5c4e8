/*
 * Declares MyBatis operations for forecast demand user rows and extends BaseSupportDao. Rows are
 * addressed by Integer primary key or, through a parameter map, by code. It offers single and
 * batch inserts, map-driven query, count and state changes, and several primary-key update
 * variants.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtForecastDemandUser;

import java.util.List;
import java.util.Map;

public interface PtForecastDemandUserMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PtForecastDemandUser record);
    
    int insertSelective(PtForecastDemandUser record);
    
    List<PtForecastDemandUser> query(Map<String, Object> params);

    /**
     * This pairs with query, which takes the same map, when a total is needed for a page.
     */
    int count(Map<String, Object> params);
    
    int updateStateByCode(Map<String, Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> params);

    PtForecastDemandUser getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PtForecastDemandUser> user);

    PtForecastDemandUser selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PtForecastDemandUser record);
    
    int updateByPrimaryKeyWithBLOBs(PtForecastDemandUser record);
    
    int updateByPrimaryKey(PtForecastDemandUser record);

    /**
     * Returns only the Integer ids tied to one customer code.
     */
    List<Integer> queryIdList(String customerCode);
}
