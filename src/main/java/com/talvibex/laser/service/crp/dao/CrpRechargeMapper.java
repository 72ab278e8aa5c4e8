/*
 * Declares the data-access operations for CrpRecharge records, reached by Integer id, by code, or
 * through Map parameter objects whose keys the mapping defines. Most queries return CrpRecharge
 * rows. queryCrpRechargePageList instead returns CrpRechargeReDomain, and countCrpRechargeRe
 * rather than count is its paired counter.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CrpRechargeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer rechargeId);

    int insert(CrpRecharge crpRecharge);

    int insertSelective(CrpRecharge crpRecharge);

    List<CrpRecharge> query(Map<String, Object> params);
    List<CrpRechargeReDomain> queryCrpRechargePageList(Map<String, Object> params);

    int count(Map<String, Object> params);

    int countCrpRechargeRe(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrpRecharge getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so the caller gets no count of rows written by the batch insert.
     */
    void insertBatch(List<CrpRecharge> crpRecharges);

    CrpRecharge selectByPrimaryKey(Integer rechargeId);

    int updateByPrimaryKeySelective(CrpRecharge crpRecharge);

    int updateByPrimaryKey(CrpRecharge crpRecharge);
    int updateStateByCodeAndModified(Map<String, Object> map);

    int lockDataByCode(Map<String, Object> paraMap);

    List<CrpRecharge> queryRechargeGroup(Map<String, Object> map);

    List<CrpRecharge> queryBmoney(Map<String, Object> map);

    List<CrpRecharge> queryBmoneyToAutomatic(Map<String, Object> map);
}
