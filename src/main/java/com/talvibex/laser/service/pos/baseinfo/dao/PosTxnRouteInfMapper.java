/*
 * Declares the data-access contract for PosTxnRouteInf records: the usual key-based and
 * map-filtered operations, a route lookup taking six separate String criteria (txnNo, ownerCode,
 * destInstId, cardBin, mchtNo and merchNo) that returns a list, and a map-driven update of the
 * destination institution.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnRouteInf;

import java.util.List;
import java.util.Map;

public interface PosTxnRouteInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer txnRouteInfId);

    int insert(PosTxnRouteInf record);

    int insertSelective(PosTxnRouteInf record);

    List<PosTxnRouteInf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosTxnRouteInf selectByPrimaryKey(Integer txnRouteInfId);

    int updateByPrimaryKeySelective(PosTxnRouteInf record);

    int updateByPrimaryKey(PosTxnRouteInf record);
    /**
     * 获取路由信息
     */
    List<PosTxnRouteInf> getRouteInst(String txnNo, String ownerCode, String destInstId, String cardBin, String mchtNo, String merchNo);

    /**
     * Like updateStateByPrimaryKey, it takes a parameter map instead of a record.
     */
    int updateDestInstId(Map<String, Object> map);
}
