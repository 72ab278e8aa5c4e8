/*
 * Binds PtPotentialSendListbak persistence to MyBatis statements named after each method, with Map
 * arguments read by key inside the statement and int results from writes counting affected rows.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialSendListbak;

import java.util.List;
import java.util.Map;

public interface PtPotentialSendListbakMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer varData);

    int insert(PtPotentialSendListbak record);

    int insertSelective(PtPotentialSendListbak record);
    
    /**
     * MyBatis returns an empty list rather than null when no row matches, so callers can iterate
     * without a null check.
     */
    List<PtPotentialSendListbak> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtPotentialSendListbak getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtPotentialSendListbak> list);
    
    PtPotentialSendListbak selectByPrimaryKey(Integer varData);

    int updateByPrimaryKeySelective(PtPotentialSendListbak record);

    int updateByPrimaryKey(PtPotentialSendListbak record);
}
