package com.talvibex.laser.service.mcompany.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mcompany.domain.OmMcompanyDomain;
import com.talvibex.laser.service.mcompany.model.OmMcompany;

import java.util.Map;

/**
 * <p>
 * Description: 公司管理 服务接口
 * </p>
 * 
 */
@ApiService(id = "mcompanyService", name = "公司管理", description = "公司管理")
public interface McompanyService extends BaseService{
    /**
     * 公司新增
     * 
     * @param omMcompanyDomain
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.saveMcompany", name = "公司新增", paramStr = "omMcompanyDomain", description = "")
    void saveMcompany(OmMcompanyDomain omMcompanyDomain) throws ApiException;

    /**
     * 公司状态更新
     * 
     * @param companyId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.updateMcompanyState", name = "公司状态更新", paramStr = "companyId,dataState,oldDataState", description = "")
    void updateMcompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 公司修改
     * 
     * @param omMcompanyDomain
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.updateMcompany", name = "公司修改", paramStr = "omMcompanyDomain", description = "")
    void updateMcompany(OmMcompanyDomain omMcompanyDomain) throws ApiException;

    /**
     * 根据ID获取公司
     * 
     * @param companyId
     * @return
     */
    @ApiMethod(code = "om.open.mcompany.getMcompany", name = "根据ID获取公司", paramStr = "companyId", description = "")
    OmMcompany getMcompany(Integer companyId);

    /**
     * 根据ID删除公司
     * 
     * @param companyId
     * @throws ApiException
     */
    @ApiMethod(code = "om.open.mcompany.deleteMcompany", name = "根据ID删除公司", paramStr = "companyId", description = "")
    void deleteMcompany(Integer companyId) throws ApiException;

    /**
     * 公司分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "om.open.mcompany.queryMcompanyPage", name = "公司分页查询", paramStr = "map", description = "公司分页查询")
    QueryResult<OmMcompany> queryMcompanyPage(Map<String, Object> map);
}
