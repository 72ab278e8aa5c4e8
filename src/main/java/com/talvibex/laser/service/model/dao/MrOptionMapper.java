/*
 * Declares data access for MrOption records through the project's MyBatis support. Rows are
 * addressed by Integer primary key or by a criteria map whose keys the bound statement reads.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrOption;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrOptionMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer optionId);

    int insert(MrOption record);

    int insertSelective(MrOption record);

    /**
     * Yields an empty list rather than null when the criteria match nothing.
     */
    List<MrOption> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);

    MrOption selectByPrimaryKey(Integer optionId);

    int updateByPrimaryKeySelective(MrOption record);

    int updateByPrimaryKey(MrOption record);
}
