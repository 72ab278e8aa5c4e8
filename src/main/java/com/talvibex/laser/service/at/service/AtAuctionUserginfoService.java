package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionUserginfoDomain;
import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 用户关注拼盘
 *
 */
@ApiService(id = "atAuctionUserginfoService", name = "用户关注拼盘", description = "用户关注拼盘服务")
public interface AtAuctionUserginfoService extends BaseService {

    /**
     * 保存用户关注拼盘
     *
     * @param atAuctionUserginfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.saveatAuctionUserginfo", name = "用户关注拼盘新增", paramStr = "atAuctionUserginfoDomain", description = "用户关注拼盘新增")
    public String saveatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) throws ApiException;


    /**
     * 批量保存用户关注拼盘
	 *
     * @param atAuctionUserginfoDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.saveatAuctionUserginfoBatch", name = "用户关注拼盘批量新增", paramStr = "atAuctionUserginfoDomainList", description = "用户关注拼盘批量新增")
    public String saveatAuctionUserginfoBatch(List<AtAuctionUserginfoDomain> atAuctionUserginfoDomainList) throws ApiException;


    /**
     * 根据ID修改用户关注拼盘状态
     *
     * @param auctionUserginfoId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.updateatAuctionUserginfoState", name = "用户关注拼盘状态更新ID", paramStr = "auctionUserginfoId,dataState,oldDataState,map", description = "用户关注拼盘状态更新ID")
    public void updateatAuctionUserginfoState(Integer auctionUserginfoId, Integer dataState, Integer oldDataState,
                                   Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据CODE修改用户关注拼盘状态
     *
     * @param tenantCode
     * @param auctionUserginfoCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.updateatAuctionUserginfoStateByCode", name = "用户关注拼盘状态更新CODE", paramStr = "tenantCode,auctionUserginfoCode,dataState,oldDataState,map", description = "用户关注拼盘状态更新CODE")
    public void updateatAuctionUserginfoStateByCode(String tenantCode, String auctionUserginfoCode, Integer dataState,
                                         Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据(ID)修改用户关注拼盘
     *
     * @param atAuctionUserginfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.updateatAuctionUserginfo", name = "用户关注拼盘修改", paramStr = "atAuctionUserginfoDomain", description = "用户关注拼盘修改")
    public void updateatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) throws ApiException;


    /**
     * 根据ID获取用户关注拼盘
     *
     * @param auctionUserginfoId
     * @return
     */
    @ApiMethod(code = "at.atAuctionUserginfo.getatAuctionUserginfo", name = "根据ID获取用户关注拼盘", paramStr = "auctionUserginfoId", description = "根据ID获取用户关注拼盘")
    public AtAuctionUserginfo getatAuctionUserginfo(Integer auctionUserginfoId);


    /**
     * 根据ID删除用户关注拼盘
     *
     * @param auctionUserginfoId
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.deleteatAuctionUserginfo", name = "根据ID删除用户关注拼盘", paramStr = "auctionUserginfoId", description = "根据ID删除用户关注拼盘")
    public void deleteatAuctionUserginfo(Integer auctionUserginfoId) throws ApiException;

    /**
     * 查询用户关注拼盘
     *
     * @param paramMap
     * @return QueryResult<AtAuctionUserginfo>
     */
    @ApiMethod(code = "at.atAuctionUserginfo.queryatAuctionUserginfoPage", name = "用户关注拼盘分页查询", paramStr = "map", description = "用户关注拼盘分页查询")
    public QueryResult<AtAuctionUserginfo> queryatAuctionUserginfoPage(Map<String, Object> paramMap);



    /**
     * 根据CODE获取用户关注拼盘
     *
     * @param tenantCode
     * @param auctionUserginfoCode
     * @return
     */
    @ApiMethod(code = "at.atAuctionUserginfo.getatAuctionUserginfoByCode", name = "根据code获取用户关注拼盘", paramStr = "tenantCode,auctionUserginfoCode", description = "根据code获取用户关注拼盘")
    public AtAuctionUserginfo getatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) throws ApiException;


    /**
     * 根据CODE删除用户关注拼盘
     *
     * @param tenantCode
     * @param auctionUserginfoCode
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionUserginfo.deleteatAuctionUserginfoByCode", name = "根据code删除用户关注拼盘", paramStr = "tenantCode,auctionUserginfoCode", description = "根据code删除用户关注拼盘")
    public void deleteatAuctionUserginfoByCode(String tenantCode, String auctionUserginfoCode) throws ApiException;

}
