/*
 * Declares the MyBatis mapper for data-permission field settings, looked up by a Long id or by
 * bizType. Reads return DataPermissionField models, writes take DataPermissionFieldDomain objects,
 * and each @Param name is the key the mapped SQL refers to.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.user.domain.DataPermissionFieldDomain;
import com.talvibex.laser.service.user.model.DataPermissionField;

import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 数据权限字段配置Mapper接口
 * 
 */
public interface DataPermissionFieldMapper {

    DataPermissionField selectById(@Param("id") Long id);

    List<DataPermissionField> findByBizType(@Param("bizType") String bizType);

    int insert(DataPermissionFieldDomain domain);

    /**
     * The batch is bound under the name list, which the statement must use when iterating. The int
     * result is the affected row count.
     */
    int insertBatch(@Param("list") List<DataPermissionFieldDomain> permissionFieldDomains);

    int update(DataPermissionFieldDomain domain);

    int delete(@Param("id") Long id);

    List<DataPermissionField> queryFields(@Param("bizType") String bizType,
                                          @Param("fieldCode") String fieldCode,
                                          @Param("fieldName") String fieldName);

}
