/*
 * Binds PtPotentialSend persistence to MyBatis, which supplies the implementation at runtime and
 * runs the statement whose id matches each method name.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialSend;

import java.util.List;
import java.util.Map;

public interface PtPotentialSendMapper extends BaseSupportDao{
    
    /**
     * Returns the deleted-row count; 0 means no row had this key.
     */
    int deleteByPrimaryKey(Integer varData);

    int insert(PtPotentialSend record);

    int insertSelective(PtPotentialSend record);
    
    List<PtPotentialSend> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtPotentialSend getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so the caller learns nothing about how many rows were written.
     */
    void insertBatch(List<PtPotentialSend> list);
    
    PtPotentialSend selectByPrimaryKey(Integer varData);

    int updateByPrimaryKeySelective(PtPotentialSend record);

    int updateByPrimaryKeyWithBLOBs(PtPotentialSend record);

    int updateByPrimaryKey(PtPotentialSend record);
}
