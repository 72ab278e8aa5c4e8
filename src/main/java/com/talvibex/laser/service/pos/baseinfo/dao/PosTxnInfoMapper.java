/*
 * Declares the data-access contract for PosTxnInfo records: insert, delete, fetch and update by
 * Integer primary key, plus map-filtered query and count and a map-driven state update.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnInfo;

import java.util.List;
import java.util.Map;

public interface PosTxnInfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer txnInfoId);

    int insert(PosTxnInfo record);

    int insertSelective(PosTxnInfo record);

    /**
     * Returns a list, so zero or many records can match one filter map.
     */
    List<PosTxnInfo> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosTxnInfo selectByPrimaryKey(Integer txnInfoId);

    int updateByPrimaryKeySelective(PosTxnInfo record);

    int updateByPrimaryKey(PosTxnInfo record);
}
