/*
 * Declares data access for SgOccontractGoods records: the usual key, insert, batch and
 * map-filtered calls, plus targeted updates of send flags, sent quantities and weights, state and
 * refund fields. Update calls return affected-row counts, so a caller can tell when no row matched
 * its map.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgOccontractGoods;

import java.util.List;
import java.util.Map;

public interface SgOccontractGoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgOccontractgoodsId);

    int insert(SgOccontractGoods record);

    int insertSelective(SgOccontractGoods record);
    List<SgOccontractGoods> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgOccontractGoods getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgOccontractGoods> list);
    
    SgOccontractGoods selectByPrimaryKey(Integer sgOccontractgoodsId);

    int updateByPrimaryKeySelective(SgOccontractGoods record);

    int updateByPrimaryKeyWithBLOBs(SgOccontractGoods record);
    
    int updateByPrimaryKey(SgOccontractGoods record);
    
    int updateSendByCode(Map<String, Object> map);
    //发货单，初始化或删除 已发信息
    int updateSendGoodsspecByCode(Map<String, Object> map);
    //售后退货回调合同信息
    int updateRefByCode(Map<String, Object> map);
    /**
     * 供应链修改发货数量，发货重量
     * @param map
     * @return
     */
    int updateContractgoodsSendNumAndWeight(Map<String, Object> map);
    /**
     * Three update methods with near-identical names sit here. They are separate statements, so
     * changing one leaves the other two as they were.
     */
    int updateContractgoodsNumAndWeight(Map<String, Object> map);
    /**
     * 修改发货数量和其它信息
     * @param map
     * @return
     */
    int updateSgContractgoodsNumAndWeight(Map<String, Object> map);
    /**
     * SgSendgoodsGoodsMapper declares a method with the same name. The two are independent, so an
     * edit to one does not carry over to the other.
     */
    int updateStateContractGoods(Map<String,Object> map);
}
