/*
 * Binds PtPotentialSendList persistence to MyBatis, which implements every method here at runtime
 * by name. Filters for query and count travel in a Map, and writes report affected rows as an int.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;

import java.util.List;
import java.util.Map;

public interface PtPotentialSendListMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer varData);

    int insert(PtPotentialSendList record);

    int insertSelective(PtPotentialSendList record);
    
    List<PtPotentialSendList> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * MyBatis returns null when nothing matches and throws TooManyResultsException if the
     * statement yields more than one row.
     */
    PtPotentialSendList getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtPotentialSendList> list);
    
    PtPotentialSendList selectByPrimaryKey(Integer varData);

    int updateByPrimaryKeySelective(PtPotentialSendList record);

    int updateByPrimaryKeyWithBLOBs(PtPotentialSendList record);

    int updateByPrimaryKey(PtPotentialSendList record);
}
