/*
 * Declares the data-access operations for SksSourceSelectitem records, which are keyed by a String
 * showId rather than a number. Record-based methods pass a whole entity, while the query, count,
 * state and code methods take their criteria as a String-to-Object map whose keys must match what
 * each bound statement reads.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksSourceSelectitemMapper extends BaseSupportDao{
    int deleteByPrimaryKey(String showId);

    int insert(SksSourceSelectitem record);

    int insertSelective(SksSourceSelectitem record);

    List<SksSourceSelectitem> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceSelectitem getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns nothing, so unlike insert and insertSelective the caller gets no count back for the
     * batch.
     */
    void insertBatch(List<SksSourceSelectitem> cteates);

    SksSourceSelectitem selectByPrimaryKey(String showId);

    int updateByPrimaryKeySelective(SksSourceSelectitem record);

    int updateByPrimaryKey(SksSourceSelectitem record);
}
