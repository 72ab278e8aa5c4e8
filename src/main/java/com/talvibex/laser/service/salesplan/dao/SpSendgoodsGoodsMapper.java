/*
 * Declares the persistence calls for SpSendgoodsGoods records: inserts, including a batch form,
 * lookups by Integer id or by map, state updates, deletes and three kinds of full-record update.
 * It extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpSendgoodsGoods;

import java.util.List;
import java.util.Map;

public interface SpSendgoodsGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpSendgoodsGoods record);

    int insertSelective(SpSendgoodsGoods record);

    List<SpSendgoodsGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpSendgoodsGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpSendgoodsGoods> list);

    SpSendgoodsGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpSendgoodsGoods record);

    /**
     * One of three updates keyed by primary key that take a whole SpSendgoodsGoods: selective
     * above, this WithBLOBs one and plain below.
     */
    int updateByPrimaryKeyWithBLOBs(SpSendgoodsGoods record);

    int updateByPrimaryKey(SpSendgoodsGoods record);
}
