/*
 * Declares data access for MrOptionValue records through the project's MyBatis support. Rows are
 * reached by Integer primary key, by a criteria map, or removed in bulk by product and tenant
 * code.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrOptionValue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrOptionValueMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer optionValueId);

    int deleteByCode(String productCode, String tenantCode);

    int insert(MrOptionValue record);

    int insertSelective(MrOptionValue record);

    List<MrOptionValue> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);

    MrOptionValue selectByPrimaryKey(Integer optionValueId);

    int updateByPrimaryKeySelective(MrOptionValue record);

    int updateByPrimaryKey(MrOptionValue record);
}
