package com.talvibex.laser.service.merbermanage.dao;

import com.talvibex.laser.service.merbermanage.model.MmVisiting;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for MmVisiting records: the common insert, read, update and delete calls
 * plus a totals query that returns untyped rows.
 */
public interface MmVisitingMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(MmVisiting record);

    int insertSelective(MmVisiting record);

    List<MmVisiting> query(Map<String,Object> params);
    
    /**
     * Takes the same map type as query, so one parameter set can serve both a list and its total.
     */
    int count(Map<String,Object> params);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    MmVisiting getByCode(Map<String,Object> params);
    
    int delByCode(Map<String,Object> params);
    
    void insertBatch(List<MmVisiting> mappers);
 
    MmVisiting selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MmVisiting record);

    int updateByPrimaryKey(MmVisiting record);
    
    /**
     * 查询访客数量
     * @param params
     * @return
     */
    List<Map<String, Object>> getVisitingTotalByCode(Map<String,Object> params);
}
