/*
 * Binds PtStoreDecoration persistence to MyBatis, which builds the implementation at runtime and
 * runs the statement whose id matches each method name.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtStoreDecoration;

import java.util.List;
import java.util.Map;

public interface PtStoreDecorationMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer data);

    int insert(PtStoreDecoration record);

    int insertSelective(PtStoreDecoration record);
    
    List<PtStoreDecoration> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtStoreDecoration getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so no written-row count reaches the caller.
     */
    void insertBatch(List<PtStoreDecoration> list);
    
    /**
     * Returns null when no row has this key.
     */
    PtStoreDecoration selectByPrimaryKey(Integer data);

    int updateByPrimaryKeySelective(PtStoreDecoration record);

    int updateByPrimaryKeyWithBLOBs(PtStoreDecoration record);

    int updateByPrimaryKey(PtStoreDecoration record);
}
