/*
 * Declares data access for SgSendgoodsPgoods records: key-based select, three update forms and
 * delete, single and batch inserts, and map-filtered query, count, state change and code lookup.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsPgoods;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsPgoodsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgSendgoodspgoodsId);

    int insert(SgSendgoodsPgoods record);

    int insertSelective(SgSendgoodsPgoods record);
    List<SgSendgoodsPgoods> query(Map<String, Object> map);
    /**
     * Takes the same Map type as query, so a list page and its total can come from one set of
     * parameters.
     */
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgSendgoodsPgoods getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgSendgoodsPgoods> list);
    
    SgSendgoodsPgoods selectByPrimaryKey(Integer sgSendgoodspgoodsId);

    int updateByPrimaryKeySelective(SgSendgoodsPgoods record);

    int updateByPrimaryKeyWithBLOBs(SgSendgoodsPgoods record);

    int updateByPrimaryKey(SgSendgoodsPgoods record);
}
