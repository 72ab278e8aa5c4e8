/*
 * MyBatis mapper for SksSourceAreacode rows keyed by a String id. Filters reach query, count,
 * getByCode, delByCode and the two state updates as Map keys, and those key names must match the
 * mapped statements.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSourceAreacode;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * SksSourceAreacodeMapper (written from SksSourceAreacodeServiceImpl: the statements it calls)
 */
public interface SksSourceAreacodeMapper extends BaseSupportDao {

    int deleteByPrimaryKey(String id);

    int insert(SksSourceAreacode record);

    List<SksSourceAreacode> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSourceAreacode getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so callers get no count of inserted rows.
     */
    void insertBatch(List<SksSourceAreacode> list);

    SksSourceAreacode selectByPrimaryKey(String id);

    int updateByPrimaryKey(SksSourceAreacode record);
}
