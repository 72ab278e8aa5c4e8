/*
 * Binds PtPotentialSendBak persistence to MyBatis statements named after each method. Rows are
 * addressed either by Integer key or through a Map, and int results from writes count affected
 * rows.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialSendBak;

import java.util.List;
import java.util.Map;

public interface PtPotentialSendBakMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer varData);

    int insert(PtPotentialSendBak record);

    int insertSelective(PtPotentialSendBak record);
    
    List<PtPotentialSendBak> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtPotentialSendBak getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtPotentialSendBak> list);
    
    PtPotentialSendBak selectByPrimaryKey(Integer varData);

    int updateByPrimaryKeySelective(PtPotentialSendBak record);

    /**
     * Kept apart from updateByPrimaryKey, so a caller picks which of the two full-record
     * statements runs; both return the number of updated rows.
     */
    int updateByPrimaryKeyWithBLOBs(PtPotentialSendBak record);

    int updateByPrimaryKey(PtPotentialSendBak record);
}
