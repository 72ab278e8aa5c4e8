/*
 * Declares the data-access calls for RsDisList rows. Rows are inserted, selected, updated and
 * deleted by their Integer id, or looked up, deleted and state-changed by code through a parameter
 * map. A filter map drives query and count, and insertBatch writes a list of rows.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDisList;

import java.util.List;
import java.util.Map;

public interface RsDisListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer disListId);

    int insert(RsDisList record);

    int insertSelective(RsDisList record);

    /**
     * query returns the matching rows, and count takes the same kind of filter map to give a
     * total.
     */
    List<RsDisList> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RsDisList getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<RsDisList> list);

    RsDisList selectByPrimaryKey(Integer disListId);

    int updateByPrimaryKeySelective(RsDisList record);

    int updateByPrimaryKey(RsDisList record);
}
