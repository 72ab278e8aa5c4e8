/*
 * Looks up, adds, updates and deletes data-permission field definitions grouped by business type,
 * forwarding each call to DataPermissionFieldMapper. That mapper has no default and must be set
 * through the setter before any method runs. getDbFieldMap builds on getFieldsByBizType, turning
 * the fields of one type into a map from field code to database column.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.user.dao.DataPermissionFieldMapper;
import com.talvibex.laser.service.user.domain.DataPermissionFieldDomain;
import com.talvibex.laser.service.user.model.DataPermissionField;
import com.talvibex.laser.service.user.service.DataPermissionFieldService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DataPermissionFieldServiceImpl extends BaseServiceImpl implements DataPermissionFieldService {

    private DataPermissionFieldMapper dataPermissionFieldMapper;

    @Override
    public List<DataPermissionField> getFieldsByBizType(String bizType) {
        return dataPermissionFieldMapper.findByBizType(bizType);
    }

    @Override
    public Map<String, String> getDbFieldMap(String bizType) {
        // Collectors.toMap throws IllegalStateException if two fields share a field code and
        // NullPointerException if any column is null. For example, fields (a, col_a) and (b,
        // col_b) give {a=col_a, b=col_b}.
        return getFieldsByBizType(bizType).stream()
                .collect(Collectors.toMap(DataPermissionField::getFieldCode, DataPermissionField::getDbColumn));
    }

    @Override
    public int addField(DataPermissionFieldDomain field) {
        return dataPermissionFieldMapper.insert(field);
    }

    @Override
    public int addFields(List<DataPermissionFieldDomain> fields) {
        // A null or empty list returns 0 without calling the mapper, so insertBatch never receives
        // an empty batch.
        if (fields == null || fields.isEmpty()) {
            return 0;
        }
        return dataPermissionFieldMapper.insertBatch(fields);
    }

    @Override
    public int updateField(DataPermissionFieldDomain field) {
        return dataPermissionFieldMapper.update(field);
    }

    @Override
    public int deleteField(Long id) {
        return dataPermissionFieldMapper.delete(id);
    }

    public void setDataPermissionFieldMapper(final DataPermissionFieldMapper dataPermissionFieldMapper) {
        this.dataPermissionFieldMapper = dataPermissionFieldMapper;
    }
}
