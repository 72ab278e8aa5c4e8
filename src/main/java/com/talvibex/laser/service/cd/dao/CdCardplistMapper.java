/*
 * Declares the MyBatis data-access operations for CdCardplist records: primary-key CRUD,
 * map-driven queries and counts, state, code and cancel-state updates, and batch insert. It also
 * has a report query that returns rows of a separate CdCardplistData type.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.domain.CdCardplistData;
import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdCardplistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(CdCardplist record);

    int insertSelective(CdCardplist record);

    List<CdCardplist> query(Map<String, Object> param);

    List<CdCardplist> queryCardplistPhone(Map<String, Object> param);

    int count(Map<String, Object> param);

    int queryReportCount(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    CdCardplist getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    void insertBatch(List<CdCardplist> cdCardplistList);

    CdCardplist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CdCardplist record);

    int updateByPrimaryKeyWithBLOBs(CdCardplist record);

    int updateByPrimaryKey(CdCardplist record);

    int updateStateByCardpCode(Map<String,Object> maps);

    int updateStateTypeByPrimaryKey(Map<String, Object> param);

    int delByCardpCode(Map<String, Object> param);

    /**
     * Unlike the other updates here, this one returns void, so the caller gets no affected-row
     * count.
     */
    void updateCardMember(Map<String,Object> maps);

    /**
     * Report rows come back as CdCardplistData rather than CdCardplist. Code that pages or totals
     * them uses queryReportCount, not count.
     */
    List<CdCardplistData> queryReport(Map<String, Object> param);

    int updateCancelState(Map<String, Object> param);


}
