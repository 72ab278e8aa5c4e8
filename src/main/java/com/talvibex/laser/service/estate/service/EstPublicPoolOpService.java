package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.domain.EstPublicPoolOpDomain;
import com.talvibex.laser.service.estate.model.EstPublicPoolOp;

import java.util.Map;

/**
 * 公共客户池关系服务类
 *
 */
@ApiService(id = "estPublicPoolOpService", name = "公共客户池关系", description = "公共客户池")
public interface EstPublicPoolOpService extends BaseService {

    /**
     *	添加
     * @param estPublicPoolOpDomain
     */
	@ApiMethod(code = "est.estate.savePublicPoolOp", name = "公共客户池关系新增", paramStr = "estPublicPoolOpDomain", description = "")
    void savePublicPoolOp(EstPublicPoolOpDomain estPublicPoolOpDomain) throws ApiException;

    /**
     *	更新状态
     */
    @ApiMethod(code = "est.estate.updatePublicPoolOpState", name = "公共客户池关系状态更新", paramStr = "publicPoolOpId,dataState,oldDataState", description = "")
    void updatePublicPoolOpState(Integer publicPoolOpId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *	编辑
     * @param estPublicPoolOpDomain
     */
    @ApiMethod(code = "est.estate.updatePublicPoolOp", name = "公共客户池关系修改", paramStr = "estPublicPoolOpDomain", description = "")
    void updatePublicPoolOp(EstPublicPoolOpDomain estPublicPoolOpDomain) throws ApiException;

    /**
     *	获取详情
     */
    @ApiMethod(code = "est.estate.getPublicPoolOp", name = "根据ID获取公共客户池关系", paramStr = "publicPoolOpId", description = "")
    EstPublicPoolOp getPublicPoolOp(Integer publicPoolOpId);

    /**
     *	删除
     * @param publicPoolOpId
     */
    @ApiMethod(code = "est.estate.deletePublicPoolOp", name = "根据ID删除公共客户池关系", paramStr = "publicPoolOpId", description = "")
    void deletePublicPoolOp(Integer publicPoolOpId) throws ApiException;

    /**
     *	分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.queryPublicPoolOpPage", name = "公共客户池关系分页查询", paramStr = "map", description = "公共客户池关系分页查询")
    QueryResult<EstPublicPoolOp> queryPublicPoolOpPage(Map<String, Object> map);

    /**
     *	获取详情
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.getPublicPoolOpByCode", name = "根据code获取公共客户池关系", paramStr = "map", description = "根据code获取公共客户池关系")
    EstPublicPoolOp getPublicPoolOpByCode(Map<String, Object> map);

    /**
     *	删除
     * @param map
     */
    @ApiMethod(code = "est.estate.delPublicPoolOpByCode", name = "根据code删除公共客户池关系", paramStr = "map", description = "根据code删除公共客户池关系")
    void delPublicPoolOpByCode(Map<String, Object> map);

    /**
     *	自动初始化用户公共池
     * @param map
     */
    @ApiMethod(code = "est.estate.automaticInitPublicPoolOp", name = "自动初始化用户公共池", paramStr = "map", description = "自动初始化用户公共池")
    void automaticInitPublicPoolOp(Map<String, Object> map);

}
