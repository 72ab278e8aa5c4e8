/*
 * Declares the terminal stock service, registered as "posTermStoreService", with codes under
 * "post.term.". Records are keyed by an Integer termManagementId. Writes take a
 * PosTermStoreDomain, reads return PosTermStore, and both paged queries take an open Map. Two
 * separate state updates exist, one working on Integer data states and one on String
 * administrative states.
 */
package com.talvibex.laser.service.pos.term.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.domain.PosTermStoreDomain;
import com.talvibex.laser.service.pos.term.model.PosTermStore;

import java.util.Map;

/**
 * <p>Title:终端库存管理接口</p>
 */
@ApiService(
        id = "posTermStoreService",
        name = "终端库存管理",
        description = "终端库存管理")
public interface PosTermStoreService extends BaseService {

    @ApiMethod(
            code = "post.term.savePosTermStore",
            name = "终端库存管理新增",
            paramStr = "posTermStoreDomain",
            description = "")
    void savePosTermStore(PosTermStoreDomain posTermStoreDomain) throws ApiException;

    /**
     * Updates the Integer data state; its code updatePosTermStoreState differs from
     * updatePosTermStoreAdmiState only by the Admi part.
     */
    @ApiMethod(
            code = "post.term.updatePosTermStoreState",
            name = "终端库存记录状态更新",
            paramStr = "termManagementId,dataState,oldDataState",
            description = "")
    void updatePosTermStoreState(Integer termManagementId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * Registered as "updatePosTermStoreAdmiState" while the Java method is
     * updateAdminStateByPrimaryKey; it takes String state and oldState, not Integers.
     */
    @ApiMethod(
            code = "post.term.updatePosTermStoreAdmiState",
            name = "终端库存管理状态更新",
            paramStr = "termManagementId,state,oldState",
            description = "")
    void updateAdminStateByPrimaryKey(Integer termManagementId, String state, String oldState) throws ApiException;

    @ApiMethod(
            code = "post.term.updatePosTermStore",
            name = "终端库存管理修改",
            paramStr = "posTermStoreDomain",
            description = "")
    void updatePosTermStore(PosTermStoreDomain posTermStoreDomain) throws ApiException;

    @ApiMethod(
            code = "post.term.getPosTermStore",
            name = "根据ID获取终端库存管理",
            paramStr = "termManagementId",
            description = "")
    PosTermStore getPosTermStore(Integer termManagementId);

    @ApiMethod(
            code = "post.term.deletePosTermStore",
            name = "根据ID删除终端库存管理",
            paramStr = "termManagementId",
            description = "")
    void deletePosTermStore(Integer termManagementId) throws ApiException;

    @ApiMethod(
            code = "post.term.queryPosTermStorePage",
            name = "终端库存管理分页查询",
            paramStr = "map",
            description = "终端库存管理分页查询")
    QueryResult<PosTermStore> queryPosTermStorePage(Map<String, Object> map);

    /**
     * Same Map-in, QueryResult<PosTermStore>-out shape as queryPosTermStorePage, under its own
     * code; the keys it reads are not fixed by the signature.
     */
    @ApiMethod(
            code = "post.term.queryPosTermStoreByStates",
            name = "根据状态查询终端库存",
            paramStr = "map",
            description = "根据状态查询终端库存")
    QueryResult<PosTermStore> queryPosTermStoreByStates(Map<String, Object> map);
}
