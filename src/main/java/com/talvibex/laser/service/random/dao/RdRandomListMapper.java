/*
 * Declares the persistence operations for RdRandomList rows, mirroring the config mapper and
 * adding a BLOB-aware update, a batch delete driven by a single Date, and a delete scoped by
 * business type and host. Map-based methods take named parameters, so the keys callers supply must
 * match what the implementation reads.
 */
package com.talvibex.laser.service.random.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.random.model.RdRandomList;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RdRandomListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer randomlistId);

    int insert(RdRandomList record);

    int insertSelective(RdRandomList record);

    List<RdRandomList> query(Map<String, Object> paramsMap);

    int count(Map<String, Object> paramsMap);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RdRandomList getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<RdRandomList> rdRandomListList);

    RdRandomList selectByPrimaryKey(Integer randomlistId);

    int updateByPrimaryKeySelective(RdRandomList record);

    int updateByPrimaryKeyWithBLOBs(RdRandomList record);

    int updateByPrimaryKey(RdRandomList record);
    
    /**
     * Takes the Date directly rather than inside a map, so the caller decides which moment is
     * passed in.
     */
    int deleteInvalidRandomBatch(Date systemTime);

    /**
     * Removes the codes of one business type, host and app key; a non-empty randomlistRandom
     * removes only that code.
     */
    int deleteByBustypeHost(Map<String, Object> map);
}
