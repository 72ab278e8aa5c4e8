/*
 * MyBatis mapper for FmFilelist records, with the same query, count, insert, update and delete
 * methods as the file mapper, plus a selective insert and update and an updateOcode call that
 * takes a parameter map instead of a record.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmFilelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmFilelistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer filelistId);

    int insert(FmFilelist record);

    int insertSelective(FmFilelist record);


    List<FmFilelist> query(Map<String, Object> paraMap);

    /**
     * Takes the same map type as query, so one filter map can drive both a page of rows and its
     * total.
     */
    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmFilelist selectByPrimaryKey(Integer filelistId);

    int updateByPrimaryKeySelective(FmFilelist record);

    int updateByPrimaryKey(FmFilelist record);

    FmFilelist selectByCode(String code);

    int updateOcode(Map<String, Object> paraMap);
}
