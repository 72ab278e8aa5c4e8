/*
 * Binds PtStoreClose persistence to MyBatis statements named after each method, with Map arguments
 * read by key and int write results counting affected rows.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtStoreClose;

import java.util.List;
import java.util.Map;

public interface PtStoreCloseMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer data);

    int insert(PtStoreClose record);

    int insertSelective(PtStoreClose record);
    
    /**
     * Returns an empty list, not null, when nothing matches.
     */
    List<PtStoreClose> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtStoreClose getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtStoreClose> list);
    
    PtStoreClose selectByPrimaryKey(Integer data);

    int updateByPrimaryKeySelective(PtStoreClose record);

    /**
     * A separate full-record update from updateByPrimaryKey; the caller picks which statement
     * runs, and both return the updated-row count.
     */
    int updateByPrimaryKeyWithBLOBs(PtStoreClose record);

    int updateByPrimaryKey(PtStoreClose record);
}
