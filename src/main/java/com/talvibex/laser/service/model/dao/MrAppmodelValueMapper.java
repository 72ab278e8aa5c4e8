/*
 * Declares data access for MrAppmodelValue records through the project's MyBatis support. Records
 * are keyed by Integer id or criteria map, and a bulk delete works by product and tenant codes.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrAppmodelValue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrAppmodelValueMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer appmodelValueId);

    int insert(MrAppmodelValue record);

    int insertSelective(MrAppmodelValue record);

    List<MrAppmodelValue> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    MrAppmodelValue selectByPrimaryKey(Integer appmodelValueId);

    int updateByPrimaryKeySelective(MrAppmodelValue record);

    int updateByPrimaryKey(MrAppmodelValue record);
    
    int deleteByCode(String productCode, String tenantCode);
}
