package com.talvibex.laser.service.withdraw.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.withdraw.domain.CpWithdrawDomain;
import com.talvibex.laser.service.withdraw.model.CpWithdraw;

import java.util.Map;

/**
 * 提现服务
 */
@ApiService(id="cpWithdrawService",name="提现",description="提现服务")
public interface CpWithdrawService extends BaseService {
    /**
     * 提现新增
     */
    @ApiMethod(code="cp.withdraw.saveWithdraw",name="提现新增",paramStr="cpWithdrawDomain",description="")
    void saveWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException;

    /**
     * 提现状态更新
     */
    @ApiMethod(code="cp.withdraw.updateWithdrawState",name="提现状态更新",paramStr="withdrawId,dataState,oldDataState",description="")
    void updateWithdrawState(Integer withdrawId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 提现修改
     */
    @ApiMethod(code="cp.withdraw.updateWithdraw",name="提现修改",paramStr="cpWithdrawDomain",description="")
    void updateWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException;

    /**
     * 根据ID获取提现
     */
    @ApiMethod(code="cp.withdraw.getWithdraw",name="根据ID获取提现",paramStr="withdrawId",description="")
    CpWithdraw getWithdraw(Integer withdrawId);

    /**
     * 根据ID删除提现
     */
    @ApiMethod(code="cp.withdraw.deleteWithdraw",name="根据ID删除提现",paramStr="withdrawId",description="")
    void deleteWithdraw(Integer withdrawId) throws ApiException;

    /**
     * 提现分页查询
     */
    @ApiMethod(code="cp.withdraw.queryWithdrawPage",name="提现分页查询",paramStr="map",description="提现分页查询")
    public QueryResult<CpWithdraw> queryWithdrawPage(Map<String, Object> paramMap);

    /**
     * 根据code获取提现
     */
    @ApiMethod(code = "cp.withdraw.getWithdrawByCode", name = "根据code获取提现", paramStr = "map", description = "根据code获取提现")
    CpWithdraw getWithdrawByCode(Map<String,Object> paramMap);

    /**
     * 根据code删除提现
     */
    @ApiMethod(code = "cp.withdraw.delWithdrawByCode", name = "根据code删除提现", paramStr = "map", description = "根据code删除提现")
    void delWithdrawByCode(Map<String,Object> paramMap);
}
