/*
 * MyBatis mapper with insert, query and count only. insert returns the number of affected rows as
 * an int, and query and count take condition maps.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsAddressContrast;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 地址对照的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsAddressContrastMapper extends BaseSupportDao {
    int insert(BsAddressContrast record);

    List<BsAddressContrast> query(Map<String, Object> map);

    int count(Map<String, Object> map);
}
