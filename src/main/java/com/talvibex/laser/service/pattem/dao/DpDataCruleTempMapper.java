/*
 * Declares the same methods with the same signatures as DpDataCruleMapper over the same
 * DpDataCrule type, so a record read through one mapper can be passed to the other's insert or
 * update.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataCrule;

import java.util.List;
import java.util.Map;

public interface DpDataCruleTempMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);
    
    int deleteByCode(String code);

    int insert(DpDataCrule record);

    int insertSelective(DpDataCrule record);

    List<DpDataCrule> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataCrule selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataCrule record);

    int updateByPrimaryKey(DpDataCrule record);
}
