/*
 * MyBatis mapper for FmFile records: lookup by key or code, filtered query and count, insert,
 * update, state update and delete. The int results of insert, update and delete are affected-row
 * counts.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmFileMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer fileId);

    int insert(FmFile record);


    List<FmFile> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    /**
     * getByCode takes a parameter map, while selectByCode takes the code string directly.
     */
    FmFile getByCode(Map<String, Object> paraMap);

    FmFile selectByPrimaryKey(Integer fileId);

    FmFile selectByCode(String code);


    int updateByPrimaryKey(FmFile record);
}
