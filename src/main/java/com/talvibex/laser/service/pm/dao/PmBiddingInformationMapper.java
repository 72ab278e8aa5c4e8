/*
 * Declares persistence operations for bidding information records, with id- and code-based reads,
 * updates and deletes, single and batch inserts, filtered listing with a count, and three
 * record-based updates by primary key.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmBiddingInformation;

import java.util.List;
import java.util.Map;

public interface PmBiddingInformationMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmBiddingInformation record);

    int insertSelective(PmBiddingInformation record);

    List<PmBiddingInformation> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmBiddingInformation getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmBiddingInformation> list);

    PmBiddingInformation selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmBiddingInformation record);

    /**
     * Only this mapper declares this third record-based update beside the selective and plain
     * ones.
     */
    int updateByPrimaryKeyWithBLOBs(PmBiddingInformation record);

    int updateByPrimaryKey(PmBiddingInformation record);
}
