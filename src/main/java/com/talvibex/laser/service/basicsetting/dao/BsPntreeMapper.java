/*
 * MyBatis mapper for pntree nodes: key, code and state operations, a lookup by name, and getChild,
 * which returns a list from a condition map.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsPntree;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * 商品大类树节点的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsPntreeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer pntreeId);

    int insert(BsPntree record);

    List<BsPntree> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    BsPntree getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    BsPntree selectByPrimaryKey(Integer pntreeId);

    int updateByPrimaryKeySelective(BsPntree record);

    BsPntree selectByName(@Param("pntreeName") String pntreeName, @Param("tenantCode") String tenantCode);

    List<BsPntree> getChild(Map<String, Object> map);
}
