package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.domain.EstPosterDomain;
import com.talvibex.laser.service.estate.model.EstPoster;

import java.util.Map;

/**
 * 海报服务类
 *
 */
@ApiService(id = "estPosterService", name = "海报", description = "海报")
public interface EstPosterService extends BaseService {

    /**
     *	添加
     * @param estPosterDomain
     */
	@ApiMethod(code = "est.estate.savePoster", name = "海报新增", paramStr = "estPosterDomain", description = "")
    void savePoster(EstPosterDomain estPosterDomain) throws ApiException;

    /**
     *	更新状态
     */
    @ApiMethod(code = "est.estate.updatePosterState", name = "海报状态更新", paramStr = "posterId,dataState,oldDataState", description = "")
    void updatePosterState(Integer posterId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *	编辑
     * @param estPosterDomain
     */
    @ApiMethod(code = "est.estate.updatePoster", name = "海报修改", paramStr = "estPosterDomain", description = "")
    void updatePoster(EstPosterDomain estPosterDomain) throws ApiException;

    /**
     *	获取详情
     */
    @ApiMethod(code = "est.estate.getPoster", name = "根据ID获取海报", paramStr = "posterId", description = "")
    EstPoster getPoster(Integer posterId);

    /**
     *	删除
     * @param posterId
     */
    @ApiMethod(code = "est.estate.deletePoster", name = "根据ID删除海报", paramStr = "posterId", description = "")
    void deletePoster(Integer posterId) throws ApiException;

    /**
     *	分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.queryPosterPage", name = "海报分页查询", paramStr = "map", description = "海报分页查询")
    QueryResult<EstPoster> queryPosterPage(Map<String, Object> map);

    /**
     *	获取详情
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.getPosterByCode", name = "根据code获取海报", paramStr = "map", description = "根据code获取海报")
    EstPoster getPosterByCode(Map<String, Object> map);

    /**
     *	删除
     * @param map
     */
    @ApiMethod(code = "est.estate.delPosterByCode", name = "根据code删除海报", paramStr = "map", description = "根据code删除海报")
    void delPosterByCode(Map<String, Object> map);
}
