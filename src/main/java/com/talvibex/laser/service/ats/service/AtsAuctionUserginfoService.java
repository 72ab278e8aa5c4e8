package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionUserginfoDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionUserginfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 用户关注拼盘服务 类
 *
 */
@ApiService(id = "atsAuctionUserginfoService", name = "用户关注拼盘", description = "用户关注拼盘服务")
public interface AtsAuctionUserginfoService extends BaseService {

    /**
    * 用户关注拼盘新增
     * @param atAuctionUserginfoDomain 入参
     * @return java.lang.String
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.saveatAuctionUserginfo", name = "用户关注拼盘新增", paramStr = "atAuctionUserginfoDomain", description = "用户关注拼盘新增")
    String saveatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) throws ApiException;

    /**
    * 用户关注拼盘批量新增
     * @param atAuctionUserginfoDomainList 入参
     * @return java.lang.String
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.saveatAuctionUserginfoBatch", name = "用户关注拼盘批量新增", paramStr = "atAuctionUserginfoDomainList", description = "用户关注拼盘批量新增")
    String saveatAuctionUserginfoBatch(List<AtAuctionUserginfoDomain> atAuctionUserginfoDomainList) throws ApiException;

    /**
    * 用户关注拼盘状态更新ID
     * @param auctionUserginfoId 入参
     * @param dataState 入参
     * @param oldDataState 入参
     * @param map 入参
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.updateatAuctionUserginfoState", name = "用户关注拼盘状态更新ID", paramStr = "auctionUserginfoId,dataState,oldDataState,map", description = "用户关注拼盘状态更新ID")
    void updateatAuctionUserginfoState(Integer auctionUserginfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 用户关注拼盘状态更新CODE
     * @param tenantCode 入参
     * @param auctionUserginfoCode 入参
     * @param dataState 入参
     * @param oldDataState 入参
     * @param map 入参
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.updateatAuctionUserginfoStateByCode", name = "用户关注拼盘状态更新CODE", paramStr = "tenantCode,auctionUserginfoCode,dataState,oldDataState,map", description = "用户关注拼盘状态更新CODE")
    void updateatAuctionUserginfoStateByCode(String tenantCode, String auctionUserginfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 用户关注拼盘修改
     * @param atAuctionUserginfoDomain 入参
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.updateatAuctionUserginfo", name = "用户关注拼盘修改", paramStr = "atAuctionUserginfoDomain", description = "用户关注拼盘修改")
    void updateatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) throws ApiException;

    /**
    * 根据ID获取用户关注拼盘
     * @param auctionUserginfoId 入参
     * @return AtSingleAuctionUserginfo
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.getatAuctionUserginfo", name = "根据ID获取用户关注拼盘", paramStr = "auctionUserginfoId", description = "根据ID获取用户关注拼盘")
    AtSingleAuctionUserginfo getatAuctionUserginfo(Integer auctionUserginfoId);

    /**
    * 根据ID删除用户关注拼盘
     * @param auctionUserginfoId 入参
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.deleteatAuctionUserginfo", name = "根据ID删除用户关注拼盘", paramStr = "auctionUserginfoId", description = "根据ID删除用户关注拼盘")
    void deleteatAuctionUserginfo(Integer auctionUserginfoId) throws ApiException;

    /**
    * 用户关注拼盘分页查询
     * @param map 入参
     * @return QueryResult<AtSingleAuctionUserginfo>
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.queryatAuctionUserginfoPage", name = "用户关注拼盘分页查询", paramStr = "map", description = "用户关注拼盘分页查询")
    QueryResult<AtSingleAuctionUserginfo> queryatAuctionUserginfoPage(Map<String, Object> map);

    /**
    * 根据code获取用户关注拼盘
     * @param tenantCode 入参
     * @param auctionUserginfoCode 入参
     * @return AtSingleAuctionUserginfo
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.getatAuctionUserginfoByCode", name = "根据code获取用户关注拼盘", paramStr = "tenantCode,auctionUserginfoCode", description = "根据code获取用户关注拼盘")
    AtSingleAuctionUserginfo getatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) throws ApiException;

    /**
    * 根据code删除用户关注拼盘
     * @param tenantCode 入参
     * @param auctionUserginfoCode 入参
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.deleteatAuctionUserginfoByCode", name = "根据code删除用户关注拼盘", paramStr = "tenantCode,auctionUserginfoCode", description = "根据code删除用户关注拼盘")
    void deleteatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) throws ApiException;

    /**
     * updateUserGInfoByNameAndAuctionCode(更新)
     *
     * @param auctionCode 入参
     * @param auctionGinfoName 入参
     * @param newGInfoCode 入参
     * @return int
     */
    @ApiMethod(code = "ats.atAuctionUserginfo.updateUserGInfoByNameAndAuctionCode", name = "更新", paramStr = "auctionCode,auctionGinfoName,newGInfoCode", description = "更新")
    int updateUserGInfoByNameAndAuctionCode(String auctionCode, String auctionGinfoName, String newGInfoCode);
}
