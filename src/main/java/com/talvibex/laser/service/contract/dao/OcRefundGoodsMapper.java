/*
 * Declares the MyBatis mapper for refund goods lines, binding each method by name to a SQL
 * statement. Most methods take a Map of parameters, while the per-record inserts and updates take
 * an OcRefundGoods.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer refundGoodsId);

    int insert(OcRefundGoods record);

    int insertSelective(OcRefundGoods record);

    List<OcRefundGoods> query(Map<String,Object> paraMap);

    int count(Map<String,Object> paraMap);

    int updateStateByCode(Map<String,Object> paraMap);

    /**
     * The parameter is spelled paramap here; MyBatis reads keys from the Map itself, so the
     * parameter name has no effect.
     */
    int updateRefundGoodsNum(Map<String,Object> paramap);
    int updateRefundGoodsActualNum(Map<String,Object> paramap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    OcRefundGoods getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    void insertBatch(List<OcRefundGoods> list);

    OcRefundGoods selectByPrimaryKey(Integer refundGoodsId);

    int updateByPrimaryKeySelective(OcRefundGoods record);

    int updateByPrimaryKeyWithBLOBs(OcRefundGoods record);

    int updateByPrimaryKey(OcRefundGoods record);

    List<OcRefundGoods> queryJbs(Map<String,Object> paraMap);

    int updateTypeByCode(Map<String, Object> paraMap);

    /**
     * Takes an OcRefundGoodsCallBean; the statement reads its property names in place of Map keys.
     */
    int updateContractGoodsCall(OcRefundGoodsCallBean ocRefundGoodsCallBean);

    //商家商品确认
    int updateStateAuByCode(Map<String, Object> paraMap);
    //修改确认数量
    int updateRefundGoodsSendNum1(Map<String, Object> paraMap);
    //修改退货数量
    int updateRefundGoodsRefnum1(Map<String, Object> paraMap);
}
