/*
 * Declares database operations on DaStatistics rows, addressed by Integer primary key or by
 * criteria in a parameter map, plus aggregate reads and an amount update driven by the same map
 * type.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaStatisticsMapper extends BaseSupportDao{
	
    DaStatistics selectByPrimaryKey(Integer dasId);

    int deleteByPrimaryKey(Integer dasId);
    
    int insert(DaStatistics record); 

    int insertSelective(DaStatistics record);
    
    int updateByPrimaryKeySelective(DaStatistics record);
    
    int updateByPrimaryKey(DaStatistics record);
    
    List<DaStatistics> query(Map<String, Object> params);
    
    void insertBatch(List<DaStatistics> list); 
    

    int count(Map<String, Object> params);    //统计个数

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    DaStatistics getByCode(Map<String, Object> params);

    /**
     * Like getByCode it returns one record, so its criteria must also match at most one row.
     */
    DaStatistics getByCodes(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    DaStatistics queryMasterStatistics(Map<String, Object> params);

    /**
     * Returns aggregated results as DaStatistics objects, one per result row.
     */
    List<DaStatistics> countStore(Map<String, Object> params);

    /**
     * Returns bare Integer values, one per result row, rather than records.
     */
    List<Integer> countBackStore(Map<String, Object> params);

    List<DaStatistics> countOrder(Map<String, Object> params);

    /**
     * Returns the number of rows changed, 0 when the criteria match nothing.
     */
    int updateStatisticsAmount(Map<String, Object> params);
}
