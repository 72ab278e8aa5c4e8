package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmMemauDomain;
import com.talvibex.laser.service.user.model.UmMemau;

import java.util.List;
import java.util.Map;

/**
 * Service contract for the member exemption-from-review records, exposed under the id
 * umMemauService with codes prefixed "um.memau.". The CRUD methods follow the same pattern as the
 * group service, with the same parameter orders. The methods below them are bulk switches and
 * checks that take few or no parameters, so their paramStr strings are empty or short.
 */
@ApiService(id="umMemauService",name="用户免审核",description="用户免审核服务")
public interface UmMemauService extends BaseService {

    /**
     * 用户免审核新增接口
     * @param umMemauDomain umMemauDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.saveMemau",name="用户免审核新增",paramStr="umMemauDomain",description="用户免审核新增")
	public String saveMemau(UmMemauDomain umMemauDomain) throws ApiException;


    /**
     * 用户免审核批量新增接口
     * @param umMemauDomainList umMemauDomainList
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.saveMemauBatch",name="用户免审核批量新增",paramStr="umMemauDomainList",description="用户免审核批量新增")
	public String saveMemauBatch(List<UmMemauDomain> umMemauDomainList) throws ApiException;

    /**
     * 用户免审核状态更新ID接口
     * @param memauId memauId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.updateMemauState",name="用户免审核状态更新ID",paramStr="memauId,dataState,oldDataState,map",description="用户免审核状态更新ID")
	public void updateMemauState(Integer memauId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户免审核状态更新CODE接口
     * @param tenantCode tenantCode
     * @param memauCode memauCode
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param paramMap paramMap
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.updateMemauStateByCode",name="用户免审核状态更新CODE",paramStr="tenantCode,memauCode,dataState,oldDataState,map",description="用户免审核状态更新CODE")
	public void updateMemauStateByCode(String tenantCode,String memauCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户免审核修改接口
     * @param umMemauDomain umMemauDomain
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.updateMemau",name="用户免审核修改",paramStr="umMemauDomain",description="用户免审核修改")
	public void updateMemau(UmMemauDomain umMemauDomain) throws ApiException;




    /**
     * 根据ID获取用户免审核接口
     * @param memauId memauId
     */
    @ApiMethod(code="um.memau.getMemau",name="根据ID获取用户免审核",paramStr="memauId",description="根据ID获取用户免审核")
	public UmMemau getMemau(Integer memauId);

    /**
     * 用户免审核删除接口
     * @param memauId memauId
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.deleteMemau",name="根据ID删除用户免审核",paramStr="memauId",description="根据ID删除用户免审核")
	public void deleteMemau(Integer memauId) throws ApiException;

    /**
     * 用户免审核分页查询
     * @param map map
     * @return QueryResult<UmMemau>
     */
	@ApiMethod(code="um.memau.queryMemauPage",name="用户免审核分页查询",paramStr="map",description="用户免审核分页查询")
    public QueryResult<UmMemau> queryMemauPage(Map<String, Object> map);

    /**
     * 根据code获取用户免审核接口
     * @param tenantCode tenantCode
     * @param memauCode memauCode
     * @throws ApiException
     */
    @ApiMethod(code="um.memau.getMemauByCode",name="根据code获取用户免审核",paramStr="tenantCode,memauCode",description="根据code获取用户免审核")
	public UmMemau getMemauByCode(String tenantCode,String memauCode) throws ApiException;
    /**
     * 根据code删除用户免审核接口
     * @param tenantCode tenantCode
     * @param memauCode memauCode
     * @throws ApiException ApiException
     */
    @ApiMethod(code="um.memau.deleteMemauByCode",name="根据code删除用户免审核",paramStr="tenantCode,memauCode",description="根据code删除用户免审核")
	public void deleteMemauByCode(String tenantCode,String memauCode) throws ApiException;


	/**
	 * Enables all records in one call. It takes no filter, so its scope is not narrowed by any
	 * argument.
	 */
	@ApiMethod(code="um.memau.updateMemauEnable",name="用户免审核一键启用",paramStr="",description="用户免审核一键启用")
	public void updateMemauEnable()throws ApiException;

	/**
	 * The opposite of updateMemauEnable. It also has no arguments and no return value.
	 */
	@ApiMethod(code="um.memau.updateMemauDiscontinue",name="用户免审核一键停用",paramStr="",description="用户免审核一键停用")
	public void updateMemauDiscontinue()throws ApiException;


	/**
	 * Reads the current enabled or disabled state as a String from a free-form map. The required
	 * map keys are not fixed by this signature.
	 */
	@ApiMethod(code = "um.memau.getMemauDatastate", name = "获取停用启用状态", paramStr = "map", description = "获取停用启用状态")
	public String getMemauDatastate(Map<String, Object> map) throws ApiException;

	/**
	 * Decides whether a member is exempt from review for a tenant. It returns a boxed Boolean, so
	 * callers should compare with Boolean.TRUE rather than unboxing directly. Member code comes
	 * first and tenant second, as listed in the paramStr.
	 */
	@ApiMethod(code="um.memau.queryAuditDateState",name="是否免审核判断",paramStr="memberCode,tenantCode",description="是否免审核判断")
	public Boolean queryAuditDateState(String memberCode ,String tenantCode);

	/**
	 * This is a scheduled-style entry point with no parameters. It sits in this service even
	 * though its name refers to stores.
	 */
	@ApiMethod(code="um.memau.autoChangeStoreUse",name="自动闭店脚本",paramStr="",description="自动闭店脚本")
	public void autoChangeStoreUse() throws ApiException;


}
