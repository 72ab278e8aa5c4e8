/*
 * MyBatis mapper for FmUsermfile records: code and key lookups, filtered query and count, single
 * and batch insert, state updates and deletes by code or key, and three variants of update by
 * primary key.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmUsermfile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmUsermfileMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer usermfileId);

    int insert(FmUsermfile record);

    int insertSelective(FmUsermfile record);


    List<FmUsermfile> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmUsermfile getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<FmUsermfile> list);

    FmUsermfile selectByPrimaryKey(Integer usermfileId);

    int updateByPrimaryKeySelective(FmUsermfile record);

    /**
     * One of three update-by-key variants; the WithBLOBs and selective forms each take a full
     * record.
     */
    int updateByPrimaryKeyWithBLOBs(FmUsermfile record);

    int updateByPrimaryKey(FmUsermfile record);
}
