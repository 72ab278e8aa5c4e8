/*
 * Declares data access for SgSendgoodsGoods lines: the usual key, insert, batch and map-filtered
 * calls, purchase lookups by user and goods, refund queries, and updates of state, type, refund
 * quantities and contract numbers. Calls that return one object, such as getByCode and
 * getByUserCode, expect at most one matching row; under MyBatis, more than one raises an error.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsUserMonthDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsGoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgSendgoodsgoodsId);

    int insert(SgSendgoodsGoods record);

    int insertSelective(SgSendgoodsGoods record);
    List<SgSendgoodsGoods> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //统查询此用户今日，本周，本月已经购买此商品的数量
    int countSendGoodsByGoods(Map<String,Object> map);
    //查询此用户买过此商品的详情
    List<SgSendgoodsGoods> querySendGoodsByGoods(Map<String, Object>map);
    /**
     * This count and the refund list below form a pair. Build both from the same map so a page and
     * its total match.
     */
    int countSendGoodsRefund(Map<String, Object> map);
    List<SgSendgoodsGoods> querySendGoodsRefund(Map<String, Object>map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgSendgoodsGoods getByCode(Map<String, Object> map);
    //按照会员编码及日期
    SgSendgoodsGoods getByUserCode(Map<String, Object> map);
    //查询区间统计金额
	SgSendgoodsUserMonthDomain getSendgoodsGoodsUserMonthModel(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgSendgoodsGoods> list);
    
    SgSendgoodsGoods selectByPrimaryKey(Integer sgSendgoodsgoodsId);

    int updateByPrimaryKeySelective(SgSendgoodsGoods record);

    int updateByPrimaryKeyWithBLOBs(SgSendgoodsGoods record);

    int updateByPrimaryKey(SgSendgoodsGoods record);
    
    int updateTypeByCode(Map<String, Object> map);
    int updateStateBySendCode(Map<String, Object> map);
    
    int updateRefundStatesendgoodsgoods(Map<String, Object> map);
    int updateRefundNumAndWeightsendgoodsgoods(Map<String, Object> map);
    int updateRefundNumsendgoodsgoodsByCode(Map<String, Object> map);
    int updateRefundArefNumsendgoodsgoodsByCode(Map<String, Object> map);
    int updateSendgoodsGoodsByCode(Map<String, Object> map);
    /**
     * 供应链修改发货数量，发货重量
     * @param map
     * @return
     */
    int updateContractgoodsNumAndWeight(Map<String, Object> map);
    int updateStateContractGoods(Map<String,Object> map);

    int updateRefByCode(Map<String,Object> map);
}
