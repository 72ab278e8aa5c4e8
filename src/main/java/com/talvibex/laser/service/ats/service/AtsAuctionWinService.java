package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionWin;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价中标结果 类
 *
 */
@ApiService(id = "atsAuctionWinService", name = "竞价中标结果", description = "竞价中标结果服务")
public interface AtsAuctionWinService extends BaseService {

    /**
    * 竞价中标结果新增
     * @param atAuctionWinDomain 入参
     * @return java.lang.String
     */
    @ApiMethod(code = "ats.atAuctionWin.saveatAuctionWin", name = "竞价中标结果新增", paramStr = "atAuctionWinDomain", description = "竞价中标结果新增")
    String saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException;

    /**
    * 竞价中标结果批量新增
     * @param atAuctionWinDomainList 入参
     * @return java.lang.String
     */
    @ApiMethod(code = "ats.atAuctionWin.saveatAuctionWinBatch", name = "竞价中标结果批量新增", paramStr = "atAuctionWinDomainList", description = "竞价中标结果批量新增")
    String saveatAuctionWinBatch(List<AtAuctionWinDomain> atAuctionWinDomainList) throws ApiException;

    /**
    * 竞价中标结果状态更新ID
     * @param auctionWinId 入参
     * @param dataState 入参
     * @param oldDataState 入参
     * @param map 入参
     */
    @ApiMethod(code = "ats.atAuctionWin.updateatAuctionWinState", name = "竞价中标结果状态更新ID", paramStr = "auctionWinId,dataState,oldDataState,map", description = "竞价中标结果状态更新ID")
    void updateatAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 竞价中标结果状态更新CODE
     * @param tenantCode 入参
     * @param auctionWinCode 入参
     * @param dataState 入参
     * @param oldDataState 入参
     * @param map 入参
     */
    @ApiMethod(code = "ats.atAuctionWin.updateatAuctionWinStateByCode", name = "竞价中标结果状态更新CODE", paramStr = "tenantCode,auctionWinCode,dataState,oldDataState,map", description = "竞价中标结果状态更新CODE")
    void updateatAuctionWinStateByCode(String tenantCode, String auctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 竞价中标结果修改
     * @param atAuctionWinDomain 入参
     */
    @ApiMethod(code = "ats.atAuctionWin.updateatAuctionWin", name = "竞价中标结果修改", paramStr = "atAuctionWinDomain", description = "竞价中标结果修改")
    void updateatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException;

    /**
    * 根据ID获取竞价中标结果
     * @param auctionWinId 入参
     * @return AtSingleAuctionWin
     */
    @ApiMethod(code = "ats.atAuctionWin.getatAuctionWin", name = "根据ID获取竞价中标结果", paramStr = "auctionWinId", description = "根据ID获取竞价中标结果")
    AtSingleAuctionWin getatAuctionWin(Integer auctionWinId);

    /**
    * 根据ID删除竞价中标结果
     * @param auctionWinId 入参
     */
    @ApiMethod(code = "ats.atAuctionWin.deleteatAuctionWin", name = "根据ID删除竞价中标结果", paramStr = "auctionWinId", description = "根据ID删除竞价中标结果")
    void deleteatAuctionWin(Integer auctionWinId) throws ApiException;

    /**
    * 竞价中标结果分页查询
     * @param map 入参
     * @return QueryResult<AtSingleAuctionWin>
     */
    @ApiMethod(code = "ats.atAuctionWin.queryatAuctionWinPage", name = "竞价中标结果分页查询", paramStr = "map", description = "竞价中标结果分页查询")
    QueryResult<AtSingleAuctionWin> queryatAuctionWinPage(Map<String, Object> map);

    /**
     * 竞价中标结果统计
     *
     * @param map 入参
     * @return int
     */
    @ApiMethod(code = "ats.atAuctionWin.countAtAuctionWin", name = "竞价中标结果统计", paramStr = "map", description = "竞价中标结果统计")
    int countAtAuctionWin(Map<String, Object> map);

    /**
    * 根据code获取竞价中标结果
     * @param tenantCode 入参
     * @param auctionWinCode 入参
     * @return AtSingleAuctionWin
     */
    @ApiMethod(code = "ats.atAuctionWin.getatAuctionWinByCode", name = "根据code获取竞价中标结果", paramStr = "tenantCode,auctionWinCode", description = "根据code获取竞价中标结果")
    AtSingleAuctionWin getatAuctionWinByCode(String tenantCode, String auctionWinCode) throws ApiException;

    /**
    * 根据code删除竞价中标结果
     * @param tenantCode 入参
     * @param auctionWinCode 入参
     */
    @ApiMethod(code = "ats.atAuctionWin.deleteatAuctionWinByCode", name = "根据code删除竞价中标结果", paramStr = "tenantCode,auctionWinCode", description = "根据code删除竞价中标结果")
    void deleteatAuctionWinByCode(String tenantCode, String auctionWinCode) throws ApiException;

}
