package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.model.AtAuctionWin;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * s_竞价中标结果服务类
 * 
 *
 */
@ApiService(id = "atAuctionWinService", name = "竞价中标结果", description = "竞价中标结果服务")
public interface AtAuctionWinService extends BaseService {

    /**
     * 保存 竞价中标结果
     * 
     * @param atAuctionWinDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.saveatAuctionWin", name = "竞价中标结果新增", paramStr = "atAuctionWinDomain", description = "竞价中标结果新增")
    public String saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException;

    /**
     * 批量保存 竞价中标结果
     * 
     * @param atAuctionWinDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.saveatAuctionWinBatch", name = "竞价中标结果批量新增", paramStr = "atAuctionWinDomainList", description = "竞价中标结果批量新增")
    public String saveatAuctionWinBatch(List<AtAuctionWinDomain> atAuctionWinDomainList) throws ApiException;

    /**
     * 根据ID修改 竞价中标结果 状态
     * 
     * @param auctionWinId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.updateatAuctionWinState", name = "竞价中标结果状态更新ID", paramStr = "auctionWinId,dataState,oldDataState,map", description = "竞价中标结果状态更新ID")
    public void updateatAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据CODE修改 竞价中标结果 状态
     * 
     * @param tenantCode
     * @param auctionWinCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.updateatAuctionWinStateByCode", name = "竞价中标结果状态更新CODE", paramStr = "tenantCode,auctionWinCode,dataState,oldDataState,map", description = "竞价中标结果状态更新CODE")
    public void updateatAuctionWinStateByCode(String tenantCode, String auctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据(ID)修改 竞价中标结果
     * 
     * @param atAuctionWinDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.updateatAuctionWin", name = "竞价中标结果修改", paramStr = "atAuctionWinDomain", description = "竞价中标结果修改")
    public void updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException;

    /**
     * 根据ID获取 竞价中标结果
     * 
     * @param auctionWinId
     * @return
     */
    @ApiMethod(code = "at.atAuctionWin.getatAuctionWin", name = "根据ID获取竞价中标结果", paramStr = "auctionWinId", description = "根据ID获取竞价中标结果")
    public AtAuctionWin getatAuctionWin(Integer auctionWinId);

    /**
     * 根据ID删除 竞价中标结果
     * 
     * @param auctionWinId
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.deleteatAuctionWin", name = "根据ID删除竞价中标结果", paramStr = "auctionWinId", description = "根据ID删除竞价中标结果")
    public void deleteatAuctionWin(Integer auctionWinId) throws ApiException;

    /**
     * 查询 s_竞价中标结果
     * 
     * @param paramMap
     * @return QueryResult<AtAuctionWin>
     */
    @ApiMethod(code = "at.atAuctionWin.queryatAuctionWinPage", name = "竞价中标结果分页查询", paramStr = "map", description = "竞价中标结果分页查询")
    public QueryResult<AtAuctionWin> queryatAuctionWinPage(Map<String, Object> paramMap);

    /**
     * 统计 竞价中标结果
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "at.atAuctionWin.countAtAuctionWin", name = "竞价中标结果统计", paramStr = "map", description = "竞价中标结果统计")
    public int countAtAuctionWin(Map<String, Object> paramMap);

    /**
     * 根据CODE获取 s_竞价中标结果
     * 
     * @param tenantCode
     * @param auctionWinCode
     * @return
     */
    @ApiMethod(code = "at.atAuctionWin.getatAuctionWinByCode", name = "根据code获取竞价中标结果", paramStr = "tenantCode,auctionWinCode", description = "根据code获取竞价中标结果")
    public AtAuctionWin getatAuctionWinByCode(String tenantCode, String auctionWinCode) throws ApiException;

    /**
     * 根据CODE删除 s_竞价中标结果
     * 
     * @param tenantCode
     * @param auctionWinCode
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionWin.deleteatAuctionWinByCode", name = "根据code删除竞价中标结果", paramStr = "tenantCode,auctionWinCode", description = "根据code删除竞价中标结果")
    public void deleteatAuctionWinByCode(String tenantCode, String auctionWinCode) throws ApiException;

}
