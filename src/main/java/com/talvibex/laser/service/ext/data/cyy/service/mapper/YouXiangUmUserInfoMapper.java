/*
 * Declares one query for supplier user records, filtered by a parameter map; unlike the other
 * mappers here, it extends no base interface.
 */
package com.talvibex.laser.service.ext.data.cyy.service.mapper;

import com.talvibex.laser.service.ext.data.bo.YouXiangUmUserinfoBo;

import java.util.List;
import java.util.Map;

public interface YouXiangUmUserInfoMapper {
    /**
     * @Desc 供应商用户信息列表
     */
    List<YouXiangUmUserinfoBo> getUmUserInfoSupplierList(Map<String, Object> map);
}
