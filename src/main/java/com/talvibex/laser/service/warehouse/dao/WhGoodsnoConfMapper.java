/*
 * MyBatis mapper for WhGoodsnoConf rows with the same thirteen methods as WhGoodsnoMapper.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhGoodsnoConf;

import java.util.List;
import java.util.Map;

public interface WhGoodsnoConfMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhGoodsnoConf record);

    int insertSelective(WhGoodsnoConf record);

    List<WhGoodsnoConf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Single-row lookup by map criteria. It returns null when nothing matches, and MyBatis throws
     * if several rows do.
     */
    WhGoodsnoConf getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<WhGoodsnoConf> list);

    WhGoodsnoConf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhGoodsnoConf record);

    int updateByPrimaryKey(WhGoodsnoConf record);
}
