/*
 * Declares data access for SgSendgoodsSettl records: key- and map-based reads and writes, batch
 * insert, and one extra update keyed by fund bill number.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsSettl;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsSettlMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgSendgoodssettlId);

    int insert(SgSendgoodsSettl record);

    int insertSelective(SgSendgoodsSettl record);
    List<SgSendgoodsSettl> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgSendgoodsSettl getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgSendgoodsSettl> list);
    
    SgSendgoodsSettl selectByPrimaryKey(Integer sgSendgoodssettlId);

    int updateByPrimaryKeySelective(SgSendgoodsSettl record);

    int updateByPrimaryKey(SgSendgoodsSettl record);
    //根据资金单编号 修改合同退货状态为未退货
    int updateontractSettlRefund(Map<String, Object> map);
}
