/*
 * Declares the database operations for department records, keyed by an integer department id. It
 * offers insert, select, update and delete by that id, a state change, and a query and count that
 * take a filter map. The interface extends BaseSupportDao.
 */
package com.talvibex.laser.service.mcompany.dao;

import com.talvibex.laser.service.mcompany.model.OmMdepartment;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OmMdepartmentMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer departmentId);

    int insert(OmMdepartment record);

    int insertSelective(OmMdepartment record);
    List<OmMdepartment> query(Map<String, Object> parammap);

    int count(Map<String, Object> parammap);
    
    int updateStateByPrimaryKey(Map<String, Object> parammap);
    OmMdepartment selectByPrimaryKey(Integer departmentId);

    int updateByPrimaryKeySelective(OmMdepartment record);

    int updateByPrimaryKey(OmMdepartment record);
}
