/*
 * MyBatis mapper for partsname rows, with key, code and state operations only.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsPartsname;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 商品小类的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsPartsnameMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer partsnameId);

    int insert(BsPartsname record);

    List<BsPartsname> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Single-row result: null when nothing matches, and an exception from MyBatis when several
     * rows do.
     */
    BsPartsname getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    BsPartsname selectByPrimaryKey(Integer partsnameId);

    /**
     * The int result is the number of rows changed, 0 when nothing matched.
     */
    int updateByPrimaryKeySelective(BsPartsname record);
}
