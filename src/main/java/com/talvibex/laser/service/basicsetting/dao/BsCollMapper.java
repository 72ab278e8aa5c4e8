/*
 * Declares the data-access calls for collection records: single and batch inserts, a map-filtered
 * query and count, fetch, delete and update by primary key or by code, and a state-only update.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsColl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface BsCollMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer collId);

    int insert(BsColl record);

    int insertSelective(BsColl record);
    
    List<BsColl> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    BsColl getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Unlike the other writes, this returns nothing, so callers get no count of the rows inserted.
     */
    void insertBatch(List<BsColl> list);

    BsColl selectByPrimaryKey(Integer collId);

    int updateByPrimaryKeySelective(BsColl record);

    int updateByPrimaryKeyWithBLOBs(BsColl record);

    int updateByPrimaryKey(BsColl record);
}
