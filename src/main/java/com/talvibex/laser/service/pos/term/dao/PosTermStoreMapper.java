/*
 * Declares the MyBatis operations on PosTermStore records. Beyond keyed insert, select, update and
 * delete, it has map-driven query and count plus variants that filter by a set of states, and
 * separate state and admin state updates by primary key. Writes return affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermStore;

import java.util.List;
import java.util.Map;

public interface PosTermStoreMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermStore record);

    int insertSelective(PosTermStore record);

    List<PosTermStore> query(Map<String, Object> paramMap);

    List<PosTermStore> queryByStates(Map<String, Object> paramList);

    int count(Map<String, Object> paramMap);

    int countBystates(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    int updateAdminStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermStore selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermStore record);

    int updateByPrimaryKey(PosTermStore record);
}
