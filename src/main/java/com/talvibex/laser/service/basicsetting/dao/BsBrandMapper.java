/*
 * MyBatis mapper for brands, with key, code and state methods plus lookups by name and by pntree.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsBrand;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 品牌的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsBrandMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer brandId);

    int insert(BsBrand record);

    List<BsBrand> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    BsBrand getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    BsBrand selectByPrimaryKey(Integer brandId);

    int updateByPrimaryKeySelective(BsBrand record);

    BsBrand selectByName(@Param("brandName") String brandName, @Param("tenantCode") String tenantCode);

    List<BsBrand> selectByPntree(Map<String, Object> map);
}
