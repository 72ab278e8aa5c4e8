/*
 * MyBatis mapper for FmUpUserFile records: code and key lookups, filtered query and count, single
 * and batch insert, and state updates and deletes by code or key. Unlike the FmUpFile mapper, it
 * has no WithBLOBs update.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmUpUserFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmUpUserFileMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer upuserFileId);

    int insert(FmUpUserFile record);

    int insertSelective(FmUpUserFile record);


    List<FmUpUserFile> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmUpUserFile getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    /**
     * Returns void, so a caller cannot tell from it how many rows were written.
     */
    void insertBatch(List<FmUpUserFile> list);

    FmUpUserFile selectByPrimaryKey(Integer upuserFileId);

    int updateByPrimaryKeySelective(FmUpUserFile record);

    int updateByPrimaryKey(FmUpUserFile record);
}
