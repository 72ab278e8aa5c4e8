/*
 * Declares reads, inserts, updates and deletes for DaOpset rows, keyed by the Integer primary key
 * or by criteria carried in a parameter map.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOpset;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOpsetMapper extends BaseSupportDao{
    /**
     * Returns the number of rows removed, 0 when no row has that id.
     */
    int deleteByPrimaryKey(Integer daoId);

    int insert(DaOpset record);

    int insertSelective(DaOpset record);

    List<DaOpset> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaOpset getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaOpset> list);

    DaOpset selectByPrimaryKey(Integer daoId);

    int updateByPrimaryKeySelective(DaOpset record);

    int updateByPrimaryKey(DaOpset record);
}
