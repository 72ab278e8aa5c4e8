/*
 * Declares data-access calls for SgSendgoods records, plus a few reads that return
 * SgSendgoodsGoods lines or loose maps for reports. Most calls take a Map of named parameters, so
 * the compiler checks no keys. The entries a call needs are whatever the SQL mapped to that method
 * name reads, so a renamed method or key must change on both sides. Methods returning int give
 * affected rows or a count, so 0 means nothing matched.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer sgSendgoodsId);
    int insert(SgSendgoods record);
    int insertSelective(SgSendgoods record);
    List<SgSendgoods> query(Map<String, Object> map);
    //查询发货单列表页面
    List<SgSendgoods> querySendgoodsReportFromPage(Map<String, Object> map);
    int count(Map<String, Object> map);
    //统计发货单列表页面
    int countSendgoodsReportFrom(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgSendgoods getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so unlike insert it gives back no row count to confirm how many records were
     * written.
     */
    void insertBatch(List<SgSendgoods> list);
    
    SgSendgoods selectByPrimaryKey(Integer sgSendgoodsId);
    int updateByPrimaryKeySelective(SgSendgoods record);
    int updateByPrimaryKey(SgSendgoods record);
    
    int updateInvstateByCode(Map<String, Object> map);
    int lockDataByCode(Map<String, Object> map);
    SgSendgoods getByNbbillcode(Map<String, Object> map);
    int updateExtrinsicStateByCode(Map<String, Object> map);
    int updatePrintNum(Map<String, Object> map);
    int updateLockByCode(Map<String, Object> map);
    /**
     * 标志是否可以执行售后退款
     * @param map
     * @return
     */
    int updateRefundFlag(Map<String, Object> map);
    
    /**
     * 发货单统计盈亏
     * @param map
     * @return
     */
    Map<String, Object> countData(Map<String, Object> map);
    //查询仓库出入货统计
    List<Map<String, Object>> queryByStatistical(Map<String, Object> queryMap);
    
    
    /**
     *统计sendgoods和goods的数据 并且根据中心分组
     * @param map
     * @return
     */
    Map<String, Object> countSendgoodsAudiSum(Map<String, Object> map);
    Map<String, Object> querySendgoodsNoTakeSum(Map<String, Object> map);
    int updateSendgoodsGddate(Map<String, Object> map);
    int updateSendgoodsOkdate(Map<String, Object> map);

    int countSgSendGoodsGoodsByWhareHouse(Map<String, Object> map);
    /**
     * Returns SgSendgoodsGoods lines rather than SgSendgoods records. When paging, pair it with
     * the count method above and build both from the same map.
     */
    List<SgSendgoodsGoods> querySgSendGoodsGoodsByWhareHouse(Map<String, Object> map);
    //更新包裹单号
    int updatePackageBillNoByCode(Map<String, Object> map);
    //释放逾期订单，修改发货单删除号
    int updateDelCodeById(Map<String, Object> map);
    //修改发货单备注信息
    int updateSgRemark(Map<String, Object> map);
    //修改发货单是否锁定
    int updateSendByCode(Map<String, Object> map);
    
    /**
     * 会员仓库利润计算
     * @param map
     * @return
     */
    List<Map<String, Object>> querySendgoodsSumMemberBcode(Map<String, Object> map);

    int updateContractRefund(Map<String,Object> map);
    int updateContractRefundAmoney(Map<String,Object> map);
    int updateContractCannelRefund(Map<String,Object> map);

    List<SgSendgoods> queryCompensate(Map<String, Object> map);
}
