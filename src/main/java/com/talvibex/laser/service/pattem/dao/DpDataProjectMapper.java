/*
 * Data access for DpDataProject records: key-based insert, read, update and delete, a map-filtered
 * query and count over the same map, a map-driven state update, and a delete by code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataProject;

import java.util.List;
import java.util.Map;

public interface DpDataProjectMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataProject record);

    int insertSelective(DpDataProject record);

    List<DpDataProject> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataProject selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataProject record);

    int updateByPrimaryKey(DpDataProject record);

    int deleteByCode(String Code);
}
