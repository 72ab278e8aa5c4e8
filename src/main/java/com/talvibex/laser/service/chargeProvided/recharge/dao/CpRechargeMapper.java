package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for recharge records. The methods that take a Map read their conditions from keys that
 * the mapping statements define, so those keys must match what the statements expect. Methods
 * "ByPrimaryKey" take rechargeId; methods "ByCode" take their key inside the map.
 */
public abstract interface CpRechargeMapper extends BaseSupportDao{


    /**
     * 根据主键删除充值
     * 方法名称：deleteByPrimaryKey
     *
     * @param rechargeId
     * @return  int
     */
    int deleteByPrimaryKey(Integer rechargeId);

    /**
     * 新增充值
     * 方法名称：insert
     *
     * @param record
     * @return  int
     */
    int insert(CpRecharge record);

    /**
     * 新增充值
     * 方法名称：insertSelective
     *
     * @param record
     * @return  int
     */
    int insertSelective(CpRecharge record);


    /**
     * 根据条件分页查询
     * 方法名称：query
     *
     * @param pam
     * @return  List<CpRecharge>
     */
    List<CpRecharge> query(Map<String, Object> pam);

    /**
     * 根据条件查询总条数
     * 方法名称：count
     *
     * @param pam
     * @return  int
     */
    int count(Map<String, Object> pam);

    /**
     * 根据code更新充值
     * 方法名称：updateStateByCode
     *
     * @param pam
     * @return  int
     */
    int updateStateByCode(Map<String, Object> pam);

    /**
     * 根据主键更新充值
     * 方法名称：updateStateByPrimaryKey
     *
     * @param pam
     * @return  int
     */
    int updateStateByPrimaryKey(Map<String, Object> pam);

    /**
     * 更新充值信息
     * 方法名称：updateRechargeInformation
     *
     * @param pam
     * @return  int
     */
    int updateRechargeInformation(Map<String, Object> pam);

    /**
     * 根据code获取充值对象
     * 方法名称：getByCode
     *
     * @param pam
     * @return  CpRecharge
     */
    CpRecharge getByCode(Map<String, Object> pam);

    /**
     * 根据code删除充值
     * 方法名称：delByCode
     *
     * @param pam
     * @return  int
     */
    int delByCode(Map<String, Object> pam);

    /**
     * 批量添加充值
     * 方法名称：insertBatch
     *
     * @param rechargeList
     */
    void insertBatch(List<CpRecharge> rechargeList);

    /**
     * 根据主键获得充值
     * 方法名称：selectByPrimaryKey
     *
     * @param rechargeId
     * @return  CpRecharge
     */
    CpRecharge selectByPrimaryKey(Integer rechargeId);

    /**
     * 根据主键更新充值
     * 方法名称：updateByPrimaryKeySelective
     *
     * @param record
     * @return  int
     */
    int updateByPrimaryKeySelective(CpRecharge record);

    /**
     * 根据主键更新充值
     * 方法名称：updateByPrimaryKey
     *
     * @param record
     * @return  int
     */
    int updateByPrimaryKey(CpRecharge record);

    /**
     * Returns a single map rather than a list. With MyBatis, a single-result method fails at
     * runtime if the statement yields more than one row, so the statement behind it must return at
     * most one aggregate row for any given params.
     */
    Map<String,Object> queryRechargeSum(Map<String, Object> params);
}
