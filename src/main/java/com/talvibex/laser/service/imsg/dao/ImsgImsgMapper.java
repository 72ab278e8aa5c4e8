/*
 * MyBatis mapper for ImsgImsg rows, keyed by an Integer id. Methods that return int report the
 * number of affected rows. The Map-based query, count and state-update calls take named parameters
 * whose keys must match the placeholders in the mapped statements.
 */
package com.talvibex.laser.service.imsg.dao;

import com.talvibex.laser.service.imsg.model.ImsgImsg;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ImsgImsgMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer imsgId);

    int insert(ImsgImsg record);

    int insertSelective(ImsgImsg record);

    List<ImsgImsg> query(Map<String, Object> paraminMap);

    int count(Map<String, Object> paraminMap);

    int updateStateByPrimaryKey(Map<String, Object> paraminMap);

    int updateStateByManualmsgCode(Map<String, Object> paraminMap);

    ImsgImsg selectByPrimaryKey(Integer imsgId);

    int updateByPrimaryKeySelective(ImsgImsg record);

    int updateByPrimaryKeyWithBLOBs(ImsgImsg record);

    int updateByPrimaryKey(ImsgImsg record);
}
