/*
 * Declares the MyBatis mapper for send-goods records. Each method is bound to a mapped SQL
 * statement of the same name, and the interface fixes only parameter and result shapes. Most calls
 * take a Map whose keys must match the names the statement references, so a misspelled key gives a
 * null parameter rather than a compile error. Rows come back as SgSendgoods or SgSendgoodsGoods
 * objects, plain maps or counts.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Extending BaseSupportDao adds its inherited members to the implementation MyBatis generates for
 * this interface.
 */
public interface SgSendgoodsMapper extends BaseSupportDao {
    /**
     * Like the other int-returning insert, update and delete methods, the result is the number of
     * rows affected, so 0 means no row matched.
     */
    int deleteByPrimaryKey(Integer sgId);

    int insert(SgSendgoods record);

    int insertSelective(SgSendgoods record);

    List<SgSendgoods> query(Map<String, Object> map);

    List<SgSendgoods> querySendgoodsReportFromPage(Map<String, Object> map);

    int count(Map<String, Object> map);

    int countSendgoodsReportFrom(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * A single-object result is null when no row matches, and MyBatis throws if the statement
     * yields more than one row.
     */
    SgSendgoods getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Because this batch insert returns void, callers get no row count to check.
     */
    void insertBatch(List<SgSendgoods> list);

    SgSendgoods selectByPrimaryKey(Integer sgId);

    int updateByPrimaryKeySelective(SgSendgoods record);

    int updateByPrimaryKey(SgSendgoods record);

    int updateInvstateByCode(Map<String, Object> map);

    int lockDataByCode(Map<String, Object> map);

    SgSendgoods getByNbbillcode(Map<String, Object> map);

    int updateExtrinsicStateByCode(Map<String, Object> map);

    int updatePrintNum(Map<String, Object> map);

    /**
     * Map results use the statement's column labels as keys, so callers must read them by those
     * exact names.
     */
    Map<String, Object> countData(Map<String, Object> map);

    Map<String, Object> countSendgoodsAudiSum(Map<String, Object> sgMap);

    Map<String, Object> querySendgoodsNoTakeSum(Map<String, Object> map);

    int updateSendgoodsGddate(Map<String, Object> mapSub);

    int updateSendgoodsOkdate(Map<String, Object> mapSub);

    int updatePackageBillNoByCode(Map<String, Object> param);

    int updateDelCodeById(Map<String, Object> updateMap);

    int updateSgRemark(Map<String, Object> param);

    int updateLockByCode(Map<String, Object> map);

    int updateSendByCode(Map<String, Object> map);

    int updateRefundFlag(Map<String, Object> map);

    List<Map<String, Object>> queryByStatistical(Map<String, Object> sgMap);

    int countSgSendGoodsGoodsByWhareHouse(Map<String, Object> sgMap);

    List<SgSendgoodsGoods> querySgSendGoodsGoodsByWhareHouse(Map<String, Object> sgMap);

    List<Map<String, Object>> querySendgoodsSumMemberBcode(Map<String, Object> sgMap);

    int updateContractRefund(Map<String, Object> param);

    int updateContractRefundAmoney(Map<String, Object> param);

    int updateContractCannelRefund(Map<String, Object> param);

    List<SgSendgoods> queryCompensate(Map<String, Object> sgMap);

    /**
     * 查询已审核但无需下发的订单
     *
     * @param limit  限制数量
     * @param offset 偏移量
     * @return 已审核但无需下发的订单列表
     */
    List<SgSendgoods> findAuditedOrdersWithoutSendGoods(@Param("limit") int limit, @Param("offset") int offset);

    /**
     * 批量回滚到待下发状态
     *
     * @param orders 需要回滚的订单列表
     * @return 影响的行数
     */
    int batchRollbackToPending(@Param("list") List<SgSendgoods> orders);
}
