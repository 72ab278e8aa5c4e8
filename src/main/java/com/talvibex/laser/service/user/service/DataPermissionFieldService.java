package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.user.domain.DataPermissionFieldDomain;
import com.talvibex.laser.service.user.model.DataPermissionField;

import java.util.List;
import java.util.Map;

/**
 * DataPermissionFieldService - 数据权限字段字典服务接口
 */
@ApiService(id = "dataPermissionFieldService", name = "根据业务类型获取字段字典列表", description = "根据业务类型获取字段字典列表")
public interface DataPermissionFieldService extends BaseService {
    /**
     * 根据业务类型获取字段字典列表
     * @param bizType 业务类型
     * @return 字段字典列表
     */
    @ApiMethod(code = "um.permission.getFieldsByBizType", name = "根据业务类型获取字段字典列表", paramStr = "bizType", description = "根据业务类型获取字段字典列表")
    List<DataPermissionField> getFieldsByBizType(String bizType);

    /**
     * 根据业务类型获取字段code到字段db的映射
     * @param bizType 业务类型
     * @return 字段code到字段db的映射
     */
    @ApiMethod(code = "um.permission.getDbFieldMap", name = "根据业务类型获取字段字典列表", paramStr = "bizType", description = "根据业务类型获取字段字典列表")
    Map<String, String> getDbFieldMap(String bizType);

    /**
     * 新增单个字段定义
     * @param field 字段定义
     * @return 成功数量
     */
    @ApiMethod(code = "um.permission.addField", name = "新增单个字段定义", paramStr = "dataPermissionFieldDomain", description = "新增单个字段定义")
    int addField(DataPermissionFieldDomain field);

    /**
     * 批量新增字段定义
     * @param fields 字段列表
     * @return 成功数量
     */
    @ApiMethod(code = "um.permission.addFields", name = "批量新增字段定义", paramStr = "fieldDomains", description = "批量新增字段定义")
    int addFields(List<DataPermissionFieldDomain> fields);

    /**
     * 更新单个字段定义
     * @param field 字段定义
     * @return 成功数量
     */
    @ApiMethod(code = "um.permission.updateField", name = "更新单个字段定义", paramStr = "dataPermissionFieldDomain", description = "更新单个字段定义")
    int updateField(DataPermissionFieldDomain field);

    /**
     * 删除字段定义
     * @param id 字段编号ID
     * @return 成功数量
     */
    @ApiMethod(code = "um.permission.deleteField", name = "删除字段定义", paramStr = "id", description = "删除字段定义")
    int deleteField(Long id);
}
