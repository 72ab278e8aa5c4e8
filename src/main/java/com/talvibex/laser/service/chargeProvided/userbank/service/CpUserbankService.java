/*
 * Published API for user bank accounts: each ApiMethod binds a code to an implementation method,
 * with paramStr naming the parameters in call order. Records are created from a CpUserbankDomain
 * and read, updated or deleted by integer id, or fetched and deleted through a parameter map.
 */
package com.talvibex.laser.service.chargeProvided.userbank.service;

import com.talvibex.laser.service.chargeProvided.userbank.domain.CpUserbankDomain;
import com.talvibex.laser.service.chargeProvided.userbank.model.CpUserbank;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "cpUserbankService", name = "用户银行账户", description = "用户银行账户服务")
public interface CpUserbankService extends BaseService{
    /**
     * Returns the saved record's userbankCode, which the implementation generates when the domain
     * leaves it blank.
     */
    @ApiMethod(code = "cp.userbank.saveUserbank", name = "用户银行账户新增", paramStr = "cpUserbankDomain", description = "")
    String saveUserbank(CpUserbankDomain cpUserbankDomain) throws ApiException;

    /**
     * The implementation ignores the call when userbankId or dataState is null, and throws
     * ApiException when no row is updated.
     */
    @ApiMethod(code = "cp.userbank.updateUserbankState", name = "用户银行账户状态更新", paramStr = "userbankId,dataState,oldDataState", description = "")
    void updateUserbankState(Integer userbankId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "cp.userbank.updateUserbank", name = "用户银行账户修改", paramStr = "cpUserbankDomain", description = "")
    void updateUserbank(CpUserbankDomain cpUserbankDomain) throws ApiException;

    @ApiMethod(code = "cp.userbank.getUserbank", name = "根据ID获取用户银行账户", paramStr = "userbankId", description = "")
    CpUserbank getUserbank(Integer userbankId);

    @ApiMethod(code = "cp.userbank.deleteUserbank", name = "根据ID删除用户银行账户", paramStr = "userbankId", description = "")
    void deleteUserbank(Integer userbankId) throws ApiException;

    /**
     * The result pairs the matching list with a total count taken from a second query that uses
     * the same map.
     */
    @ApiMethod(code = "cp.userbank.queryUserbankPage", name = "用户银行账户分页查询", paramStr = "map", description = "用户银行账户分页查询")
    QueryResult<CpUserbank> queryUserbankPage(Map<String, Object> map);

    @ApiMethod(code = "cp.userbank.getUserbankByCode", name = "根据code获取用户银行账户", paramStr = "map", description = "根据code获取用户银行账户")
    CpUserbank getUserbankByCode(Map<String, Object> map);

    /**
     * The implementation requires exactly one deleted row; zero or several matches raise
     * ApiException.
     */
    @ApiMethod(code = "cp.userbank.delUserbankByCode", name = "根据code删除用户银行账户", paramStr = "map", description = "根据code删除用户银行账户")
    void delUserbankByCode(Map<String, Object> map);

}
