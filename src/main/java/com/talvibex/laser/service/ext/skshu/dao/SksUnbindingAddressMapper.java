/*
 * Declares the data-access operations for SksUnbindingAddress records, keyed by an Integer id.
 * Filtering, counting, state changes and code lookups all take a String-to-Object map, whose keys
 * the caller must match to what each statement reads.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksUnbindingAddress;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksUnbindingAddressMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SksUnbindingAddress record);

    int insertSelective(SksUnbindingAddress record);

    List<SksUnbindingAddress> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksUnbindingAddress getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Void result, so a caller cannot learn from this call how many of the given records were
     * stored.
     */
    void insertBatch(List<SksUnbindingAddress> cteates);

    SksUnbindingAddress selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksUnbindingAddress record);

    int updateByPrimaryKey(SksUnbindingAddress record);
}
