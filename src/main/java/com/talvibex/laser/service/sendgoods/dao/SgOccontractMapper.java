/*
 * Declares data access for SgOccontract records: key- and map-based reads and writes, batch
 * insert, send-state and quantity updates, a map of totals from countData, and a goods-to-contract
 * list with its count.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgOccontract;

import java.util.List;
import java.util.Map;

public interface SgOccontractMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgOccontractId);

    int insert(SgOccontract record);

    int insertSelective(SgOccontract record);
    List<SgOccontract> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    //查询购买商品发货合同总数
    int countGoodsToContract(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgOccontract getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgOccontract> list);
    
    SgOccontract selectByPrimaryKey(Integer sgOccontractId);

    int updateByPrimaryKeySelective(SgOccontract record);

    int updateByPrimaryKey(SgOccontract record);
    
    int updateSendStateByCode(Map<String, Object> map);
    int updateSendNumAndWeightByPrimaryKey(Map<String, Object> map);
    int updateExtrinsicStateByCode(Map<String, Object> map);
    /**
     * Spelled getByNbbillCode here but getByNbbillcode on SgSendgoodsMapper. Java method names are
     * case-sensitive, so copy the exact spelling.
     */
    SgOccontract getByNbbillCode(Map<String, Object> map);
    /**
     * 合同统计数据
     * @param map
     * @return
     */
    Map<String, Object> countData(Map<String, Object> map);
    //修改合同退款信息
    int updateSgOccontractById(Map<String, Object> map);
    //查询购买商品发货合同
    List<SgOccontract> queryGoodsToContract(Map<String, Object> map);
}
