/*
 * Maps GeGextempOpfile records to statements for counting, reading, inserting, updating and
 * deleting them by Integer key or by a parameter map.
 */
package com.talvibex.laser.service.goodsex.dao;

import com.talvibex.laser.service.goodsex.model.GeGextempOpfile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GeGextempOpfile rows: the statements its service calls (SQL in mapper/goodsex/GeGextempOpfileMapper.xml).
 */
public interface GeGextempOpfileMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    /**
     * The code and state methods take a Map whose keys must match the property names the XML
     * statements read, while the key-based methods take the Integer id directly.
     */
    int delByCode(Map<String, Object> paramMap);
    int deleteByPrimaryKey(Integer id);
    GeGextempOpfile getByCode(Map<String, Object> paramMap);
    int insert(GeGextempOpfile model);
    void insertBatch(List<GeGextempOpfile> list);
    List<GeGextempOpfile> query(Map<String, Object> paramMap);
    GeGextempOpfile selectByPrimaryKey(Integer id);
    int updateByPrimaryKeySelective(GeGextempOpfile model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
