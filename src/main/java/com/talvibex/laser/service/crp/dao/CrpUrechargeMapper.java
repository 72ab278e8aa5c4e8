/*
 * Declares the data-access operations for CrpUrecharge records, reached by Integer id, by code, or
 * through Map parameter objects whose keys the mapping defines. Besides plain insert, query,
 * update and delete, it declares narrower Map-driven updates such as updateAvailableQuota,
 * updateCreditMoney and updateUlmoneyByCode. It also has lookups by tenant, user and recharge
 * mode.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.domain.CrpUrechargeReDomain;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CrpUrechargeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer urechargeId);

    int insert(CrpUrecharge crpUrecharge);

    int insertSelective(CrpUrecharge crpUrecharge);

    List<CrpUrecharge> query(Map<String, Object> params);

    List<CrpUrechargeReDomain> queryCrpURechargePageList(Map<String, Object> params);

    int count(Map<String, Object> params);

    int countCrpURechargeRe(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateAvailableQuota(Map<String, Object> map);

    CrpUrecharge getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<CrpUrecharge> crpUrecharges);

    CrpUrecharge selectByPrimaryKey(Integer urechargeId);

    CrpUrecharge selectByUserInfoCode(@Param("tenantCode") String contractTcode,@Param("userInfoCode") String userCode,@Param("rechargeMode") String rechargeMode);

    int updateByPrimaryKeySelective(CrpUrecharge crpUrecharge);

    int updateByPrimaryKey(CrpUrecharge crpUrecharge);

    int updateCreditMoney(Map<String, Object> map);

    CrpUrecharge queryCrpURechargeMoney(Map<String, Object> param);

    List<CrpUrecharge> selectCByUserInfoCode(String tenantCode, String userCode, String rechargeMode,String crechargeType);

    int updateStateByCodeAndModified(Map<String, Object> paraMap);

    int lockDataByCode(Map<String, Object> paraMap);

    int updateUlmoneyByCode(Map<String, Object> map);

    int updateStateMoneyByCode(Map<String, Object> map);

    int updateStateMoneyByNegativeCodeModel(Map<String, Object> map);

    int updateUrechargeByCodeModel(Map<String, Object> map);
}
