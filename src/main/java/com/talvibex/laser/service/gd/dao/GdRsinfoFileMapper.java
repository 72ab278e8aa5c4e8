/*
 * Declares the data-access calls for GdRsinfoFile rows on top of BaseSupportDao; the interface
 * itself holds no logic.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GdRsinfoFile rows: the statements its service calls (SQL in mapper/gd/GdRsinfoFileMapper.xml).
 */
public interface GdRsinfoFileMapper extends BaseSupportDao {
    /**
     * The map-keyed calls pass their parameters through unchecked, so the keys a caller puts in
     * must match what the mapped statement reads.
     */
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    int delByRsinfoCode(Map<String, Object> paramMap);
    int deleteByPrimaryKey(Integer id);
    GdRsinfoFile getByCode(Map<String, Object> paramMap);
    int insert(GdRsinfoFile model);
    /**
     * Declared void, so unlike insert, the caller gets no int result back from a batch.
     */
    void insertBatch(List<GdRsinfoFile> list);
    List<GdRsinfoFile> query(Map<String, Object> paramMap);
    GdRsinfoFile selectByPrimaryKey(Integer id);
    int updateByPrimaryKey(GdRsinfoFile model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
