/*
 * Binds DisDictionary reads and writes to MyBatis mapped statements by method name. Reads return
 * DisDictionary objects, and the int results of writes are affected rows.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDictionaryMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer dictionaryId);

    int insert(DisDictionary record);

    int insertSelective(DisDictionary record);

    /**
     * Returns an empty list, not null, when nothing matches; the params map supplies whatever keys
     * the statement reads.
     */
    List<DisDictionary> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDictionary getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDictionary> list);

    DisDictionary selectByPrimaryKey(Integer dictionaryId);

    int updateByPrimaryKeySelective(DisDictionary record);

    int updateByPrimaryKey(DisDictionary record);
}
