package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMFieldDomain;
import com.talvibex.laser.service.monitor.model.AmmMField;

import java.util.Map;

/**
 * 
 * Field信息服务类
 *
 */
@ApiService(id = "ammMFieldService", name = "Field信息", description = "Field信息")
public interface AmmMFieldService extends BaseService {
    
	/**
     * 保存Field信息
     * @param ammMFieldDomain Field信息
     */
    @ApiMethod(code = "amm.AmmMField.saveMField", name = "Field信息新增", paramStr = "ammMFieldDomain", description = "")
    void saveMField(AmmMFieldDomain ammMFieldDomain) throws ApiException;

    /**
     * 更新Field信息状态
     * @param fieldId    fieldId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMField.updateMFieldState", name = "Field信息状态更新", paramStr = "fieldId,dataState,oldDataState", description = "")
    void updateMFieldState(Integer fieldId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改Field信息
     * 
     * @param ammMFieldDomain Field信息
     */
    @ApiMethod(code = "amm.AmmMField.updateMField", name = "Field信息修改", paramStr = "ammMFieldDomain", description = "")
    void updateMField(AmmMFieldDomain ammMFieldDomain) throws ApiException;
    
    /**
     * 获取Field信息
     * 
     * @param fieldId
     * @return
     */
    @ApiMethod(code = "amm.AmmMField.getMField", name = "根据ID获取Field信息", paramStr = "fieldId", description = "")
    AmmMField getMField(Integer fieldId);

    /**
     * 删除Field信息
     * 
     * @param fieldId
     */
    @ApiMethod(code = "amm.AmmMField.deleteMField", name = "根据ID删除Field信息", paramStr = "fieldId", description = "")
    void deleteMField(Integer fieldId) throws ApiException;
    
    /**
     * 获取Field信息分页
     *
     */
    @ApiMethod(code = "amm.AmmMField.queryMFieldPage", name = "Field信息分页查询", paramStr = "map", description = "Field信息分页查询")
    QueryResult<AmmMField> queryMFieldPage(Map<String, Object> map);
}
