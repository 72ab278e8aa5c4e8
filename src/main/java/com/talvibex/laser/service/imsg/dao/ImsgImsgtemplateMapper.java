/*
 * MyBatis mapper for ImsgImsgtemplate rows, keyed by an Integer id. It offers insert, selective
 * insert and updates, delete, filtered query and count through parameter maps, and a state update
 * by key. The int return values give affected-row counts.
 */
package com.talvibex.laser.service.imsg.dao;

import com.talvibex.laser.service.imsg.model.ImsgImsgtemplate;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface ImsgImsgtemplateMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer imsgtemplateId);

    int insert(ImsgImsgtemplate record);

    int insertSelective(ImsgImsgtemplate record);

    List<ImsgImsgtemplate> query(Map<String, Object> paraminMap);

    int count(Map<String, Object> paraminMap);

    int updateStateByPrimaryKey(Map<String, Object> paraminMap);

    ImsgImsgtemplate selectByPrimaryKey(Integer imsgtemplateId);

    int updateByPrimaryKeySelective(ImsgImsgtemplate record);

    int updateByPrimaryKeyWithBLOBs(ImsgImsgtemplate record);

    int updateByPrimaryKey(ImsgImsgtemplate record);
}
