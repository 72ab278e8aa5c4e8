/*
 * MyBatis mapper for FmUpFile records with the same method set as the FmMfile mapper: code and key
 * lookups, query with count, batch insert, and state changes and deletes by code or key.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmUpFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmUpFileMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer upFileId);

    int insert(FmUpFile record);

    int insertSelective(FmUpFile record);


    List<FmUpFile> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmUpFile getByCode(Map<String, Object> paraMap);

    /**
     * Deletes by code through a parameter map, unlike deleteByPrimaryKey, which takes the integer
     * key.
     */
    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<FmUpFile> list);

    FmUpFile selectByPrimaryKey(Integer upFileId);

    int updateByPrimaryKeySelective(FmUpFile record);

    int updateByPrimaryKeyWithBLOBs(FmUpFile record);

    int updateByPrimaryKey(FmUpFile record);
}
