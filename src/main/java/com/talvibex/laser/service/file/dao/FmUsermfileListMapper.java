/*
 * MyBatis mapper for FmUsermfileList records, with code and key lookups, filtered query and count,
 * single and batch insert, and state changes and deletes by code or key. Like the FmUpUserFile
 * mapper, it offers no WithBLOBs update.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmUsermfileList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface FmUsermfileListMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer usermfileListId);

    int insert(FmUsermfileList record);

    int insertSelective(FmUsermfileList record);


    List<FmUsermfileList> query(Map<String, Object> paraMap);

    /**
     * Accepts the same map type as query, so the same filters can yield both rows and a total.
     */
    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    FmUsermfileList getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

    void insertBatch(List<FmUsermfileList> list);

    FmUsermfileList selectByPrimaryKey(Integer usermfileListId);

    int updateByPrimaryKeySelective(FmUsermfileList record);

    int updateByPrimaryKey(FmUsermfileList record);
}
