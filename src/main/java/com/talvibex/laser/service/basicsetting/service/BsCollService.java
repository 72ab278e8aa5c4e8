package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsCollDomain;
import com.talvibex.laser.service.basicsetting.model.BsColl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 收藏关注服务
 */
@ApiService(id = "bsCollService", name = "收藏关注", description = "收藏关注服务")
public interface BsCollService extends BaseService {

    /**
     * 收藏关注新增
     *
     * @param bsCollDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.coll.saveColl", name = "收藏关注新增", paramStr = "bsCollDomain", description = "")
    void saveColl(BsCollDomain bsCollDomain) throws ApiException;

    /**
     * 收藏关注状态更新
     *
     * @param collId 收藏关注自增id
     * @param dataState   新状态
     * @param oldDataState   原状态
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.coll.updateCollState", name = "收藏关注状态更新", paramStr = "collId,dataState,oldDataState", description = "")
    void updateCollState(Integer collId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 收藏关注修改
     *
     * @param bsCollDomain 域入参
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.coll.updateColl", name = "收藏关注修改", paramStr = "bsCollDomain", description = "")
    void updateColl(BsCollDomain bsCollDomain) throws ApiException;

    /**
     * 根据ID获取收藏关注
     *
     * @param collId 收藏关注自增id
     * @return BsColl
     */
    @ApiMethod(code = "bs.coll.getColl", name = "根据ID获取收藏关注", paramStr = "collId", description = "")
    BsColl getColl(Integer collId) ;

    /**
     * 根据ID删除收藏关注
     *
     * @param collId 收藏关注自增id
     * @throws ApiException 异常
     */
    @ApiMethod(code = "bs.coll.deleteColl", name = "根据ID删除收藏关注", paramStr = "collId", description = "")
    void deleteColl(Integer collId) throws ApiException;

    /**
     * 收藏关注分页查询
     *
     * @param map mybatis查询map
     * @return 分页结果
     */
    @ApiMethod(code = "bs.coll.queryCollPage", name = "收藏关注分页查询", paramStr = "map", description = "收藏关注分页查询")
    QueryResult<BsColl> queryCollPage(Map<String, Object> map);

    /**
     * 根据code获取收藏关注
     *
     * @param map mybatis查询map
     * @return BsColl
     */
    @ApiMethod(code = "bs.coll.getCollByCode", name = "根据code获取收藏关注", paramStr = "map", description = "根据code获取收藏关注")
    BsColl getCollByCode(Map<String, Object> map) ;

    /**
     * 根据code删除收藏关注
     *
     * @param map mybatis查询map
     */
    @ApiMethod(code = "bs.coll.delCollByCode", name = "根据code删除收藏关注", paramStr = "map", description = "根据code删除收藏关注")
    void delCollByCode(Map<String, Object> map);

    /**
     * 收藏关注查询
     *
     * @param map mybatis查询map
     * @return List<BsColl>
     */
    @ApiMethod(code = "bs.coll.queryCollListByCodes", name = "收藏关注查询", paramStr = "map", description = "收藏关注查询")
    List<BsColl> queryCollListByCodes(Map<String, Object> map) ;

}
