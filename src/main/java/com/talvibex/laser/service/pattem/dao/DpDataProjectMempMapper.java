/*
 * Data access for DpDataProjectMemp records: key-based insert, read, update and delete, a
 * map-filtered query and count, a map-driven state update, and a bulk delete by parent code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataProjectMemp;

import java.util.List;
import java.util.Map;

public interface DpDataProjectMempMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataProjectMemp record);

    int insertSelective(DpDataProjectMemp record);

    List<DpDataProjectMemp> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataProjectMemp selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataProjectMemp record);

    int updateByPrimaryKey(DpDataProjectMemp record);

    /**
     * Returns void, so callers get no count back from this delete, unlike the int-returning
     * deletes above.
     */
    void deleteByPcode(String Code);
}
