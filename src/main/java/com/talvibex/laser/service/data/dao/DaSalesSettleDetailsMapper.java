/*
 * Declares the data-access calls for DaSalesSettleDetails rows, with no bodies here. Some calls
 * take an Integer id or a record, and the others (query, count, lookup, delete and state updates)
 * take a parameter Map whose keys the interface does not fix.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaSalesSettleDetails;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaSalesSettleDetailsMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer sypaId);

    int insert(DaSalesSettleDetails record);

    int insertSelective(DaSalesSettleDetails record);

    List<DaSalesSettleDetails> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    DaSalesSettleDetails getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so unlike insert the caller gets no affected-row count back from a batch.
     */
    void insertBatch(List<DaSalesSettleDetails> list);

    DaSalesSettleDetails selectByPrimaryKey(Integer sypaId);

    int updateByPrimaryKeySelective(DaSalesSettleDetails record);

    int updateByPrimaryKey(DaSalesSettleDetails record);
}
