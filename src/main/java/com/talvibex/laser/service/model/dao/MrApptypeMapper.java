/*
 * Declares data access for MrApptype records through the project's MyBatis support. Rows are
 * addressed by Integer primary key or by a criteria map whose keys the bound statement reads.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrApptype;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrApptypeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer apptypeId);

    int insert(MrApptype record);

    int insertSelective(MrApptype record);

    /**
     * Yields an empty list rather than null when the criteria match nothing.
     */
    List<MrApptype> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);

    MrApptype selectByPrimaryKey(Integer apptypeId);

    int updateByPrimaryKeySelective(MrApptype record);

    int updateByPrimaryKey(MrApptype record);
}
