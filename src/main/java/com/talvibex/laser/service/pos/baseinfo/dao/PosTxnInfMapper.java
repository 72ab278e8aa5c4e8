/*
 * Declares the data-access contract for PosTxnInf records, with key-based insert, delete, fetch
 * and update and map-filtered query and count.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnInf;

import java.util.List;
import java.util.Map;

public interface PosTxnInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer txnInfId);

    int insert(PosTxnInf record);

    int insertSelective(PosTxnInf record);

    List<PosTxnInf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosTxnInf selectByPrimaryKey(Integer txnInfId);

    /**
     * Looks a record up by its String transaction number instead of the Integer primary key and
     * returns one record.
     */
    PosTxnInf selectByTxnNum(String txnNum);

    int updateByPrimaryKeySelective(PosTxnInf record);

    int updateByPrimaryKey(PosTxnInf record);
}
