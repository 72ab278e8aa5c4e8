/*
 * Declares the database operations for employee records, keyed by an integer employee id. It
 * offers insert, select, update and delete by that id, a state change, and a query and count that
 * take a filter map. The interface extends BaseSupportDao.
 */
package com.talvibex.laser.service.mcompany.dao;

import com.talvibex.laser.service.mcompany.model.OmMemployee;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OmMemployeeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer memployeeId);

    int insert(OmMemployee record);

    int insertSelective(OmMemployee record);
    List<OmMemployee> query(Map<String, Object> parammap);

    int count(Map<String, Object> parammap);
    
    int updateStateByPrimaryKey(Map<String, Object> parammap);
    OmMemployee selectByPrimaryKey(Integer memployeeId);

    int updateByPrimaryKeySelective(OmMemployee record);

    int updateByPrimaryKey(OmMemployee record);
}
