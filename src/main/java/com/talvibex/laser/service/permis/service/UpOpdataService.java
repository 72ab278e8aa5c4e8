/*
 * Declares the ESB-exposed contract for data permissions (数据权限) and their scopes (数据权限范围), with
 * method codes under the up.upOpdata or up.upOpdatasc prefixes. Each paramStr lists argument names
 * in the same order as the Java parameters, and an empty paramStr marks a method with no
 * arguments. Records are addressed either by an Integer id or by a tenantCode plus a record code,
 * and for both record kinds get, delete and state update are offered in both forms. State updates
 * pass the new dataState together with oldDataState and an extra map. Paged queries take a
 * free-form map and return QueryResult of the model type, while id and code reads return
 * UpOpdataReDomainBean for permissions but the UpOpdatasc model directly for scopes. Beyond these
 * pairs it declares batch and single save variants for menu buttons, employees with regions and
 * department assignment.
 */
package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.UpOpdataDomainBean;
import com.talvibex.laser.service.permis.domain.UpOpdataReDomainBean;
import com.talvibex.laser.service.permis.domain.UpOpdatascDomainBean;
import com.talvibex.laser.service.permis.model.UpOpdata;
import com.talvibex.laser.service.permis.model.UpOpdatasc;

import java.util.List;
import java.util.Map;

/**
 * 数据权限
 *
 */
@ApiService(id="upOpdataService",name="数据权限",description="数据权限服务")
public interface UpOpdataService extends BaseService {

    /**
     * 数据权限新增
     */
    @ApiMethod(code = "up.upOpdata.saveOpdata", name = "数据权限新增", paramStr = "upOpdataDomainBean", description = "数据权限新增")
    String saveOpdata(UpOpdataDomainBean upOpdataDomainBean) throws ApiException;

    /**
     * 数据权限批量新增
     */
    @ApiMethod(code = "up.upOpdata.saveOpdataBatch", name = "数据权限批量新增", paramStr = "upOpdataDomainBeanList", description = "数据权限批量新增")
    String saveOpdataBatch(List<UpOpdataDomainBean> upOpdataDomainBeanList) throws ApiException;

    /**
     * 数据权限状态更新ID
     */
    @ApiMethod(code = "up.upOpdata.updateOpdataState", name = "数据权限状态更新ID", paramStr = "opdataId,dataState,oldDataState,map", description = "数据权限状态更新ID")
    void updateOpdataState(Integer opdataId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 数据权限状态更新CODE
     */
    @ApiMethod(code = "up.upOpdata.updateOpdataStateByCode", name = "数据权限状态更新CODE", paramStr = "tenantCode,opdataCode,dataState,oldDataState,map", description = "数据权限状态更新CODE")
    void updateOpdataStateByCode(String tenantCode, String opdataCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 数据权限修改
     */
    @ApiMethod(code = "up.upOpdata.updateOpdata", name = "数据权限修改", paramStr = "upOpdataDomainBean", description = "数据权限修改")
    void updateOpdata(UpOpdataDomainBean upOpdataDomainBean) throws ApiException;

    /**
     * 根据ID获取数据权限
     */
    @ApiMethod(code = "up.upOpdata.getOpdata", name = "根据ID获取数据权限", paramStr = "opdataId", description = "根据ID获取数据权限")
    UpOpdataReDomainBean getOpdata(Integer opdataId);

    /**
     * 根据ID删除数据权限
     */
    @ApiMethod(code = "up.upOpdata.deleteOpdata", name = "根据ID删除数据权限", paramStr = "opdataId", description = "根据ID删除数据权限")
    void deleteOpdata(Integer opdataId) throws ApiException;

    /**
      * 数据权限分页查询
      */
    @ApiMethod(code = "up.upOpdata.queryOpdataPage", name = "数据权限分页查询", paramStr = "map", description = "数据权限分页查询")
    QueryResult<UpOpdata> queryOpdataPage(Map<String, Object> map);

    /**
     * 根据code获取数据权限
     */
    @ApiMethod(code = "up.upOpdata.getOpdataByCode", name = "根据code获取数据权限", paramStr = "tenantCode,opdataCode", description = "根据code获取数据权限")
    UpOpdataReDomainBean getOpdataByCode(String tenantCode, String opdataCode) throws ApiException;

    /**
     * 根据code删除数据权限
     */
    @ApiMethod(code = "up.upOpdata.deleteOpdataByCode", name = "根据code删除数据权限", paramStr = "tenantCode,opdataCode", description = "根据code删除数据权限")
    void deleteOpdataByCode(String tenantCode, String opdataCode) throws ApiException;

    /**
     * 数据权限范围新增
     */
    @ApiMethod(code = "up.upOpdatasc.saveOpdatasc", name = "数据权限范围新增", paramStr = "upOpdatascDomainBean", description = "数据权限范围新增")
    String saveOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean) throws ApiException;

    /**
     * 数据权限范围批量新增
     */
    @ApiMethod(code = "up.upOpdatasc.saveOpdatascBatch", name = "数据权限范围批量新增", paramStr = "upOpdatascDomainBeanList", description = "数据权限范围批量新增")
    String saveOpdatascBatch(List<UpOpdatascDomainBean> upOpdatascDomainBeanList) throws ApiException;

    /**
     * 数据权限范围状态更新ID
     */
    @ApiMethod(code = "up.upOpdatasc.updateOpdatascState", name = "数据权限范围状态更新ID", paramStr = "opdatascId,dataState,oldDataState,map", description = "数据权限范围状态更新ID")
    void updateOpdatascState(Integer opdatascId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 数据权限范围状态更新CODE
     */
    @ApiMethod(code = "up.upOpdatasc.updateOpdatascStateByCode", name = "数据权限范围状态更新CODE", paramStr = "tenantCode,opdatascCode,dataState,oldDataState,map", description = "数据权限范围状态更新CODE")
    void updateOpdatascStateByCode(String tenantCode, String opdatascCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 数据权限范围修改
     */
    @ApiMethod(code = "up.upOpdatasc.updateOpdatasc", name = "数据权限范围修改", paramStr = "upOpdatascDomainBean", description = "数据权限范围修改")
    void updateOpdatasc(UpOpdatascDomainBean upOpdatascDomainBean) throws ApiException;

    /**
     * 根据ID获取数据权限范围
     */
    @ApiMethod(code = "up.upOpdatasc.getOpdatasc", name = "根据ID获取数据权限范围", paramStr = "opdatascId", description = "根据ID获取数据权限范围")
    UpOpdatasc getOpdatasc(Integer opdatascId);

    /**
     * 根据ID删除数据权限范围
     */
    @ApiMethod(code = "up.upOpdatasc.deleteOpdatasc", name = "根据ID删除数据权限范围", paramStr = "opdatascId", description = "根据ID删除数据权限范围")
    void deleteOpdatasc(Integer opdatascId) throws ApiException;

    /**
      * 数据权限范围分页查询
      */
    @ApiMethod(code = "up.upOpdatasc.queryOpdatascPage", name = "数据权限范围分页查询", paramStr = "map", description = "数据权限范围分页查询")
    QueryResult<UpOpdatasc> queryOpdatascPage(Map<String, Object> map);

    /**
     * 根据code获取数据权限范围
     */
    @ApiMethod(code = "up.upOpdatasc.getOpdatascByCode", name = "根据code获取数据权限范围", paramStr = "tenantCode,opdatascCode", description = "根据code获取数据权限范围")
    UpOpdatasc getOpdatascByCode(String tenantCode, String opdatascCode) throws ApiException;

    /**
     * 根据code删除数据权限范围
     */
    @ApiMethod(code = "up.upOpdatasc.deleteOpdatascByCode", name = "根据code删除数据权限范围", paramStr = "tenantCode,opdatascCode", description = "根据code删除数据权限范围")
    void deleteOpdatascByCode(String tenantCode, String opdatascCode) throws ApiException;

    /**
     * Takes no arguments and returns nothing, so whatever it loads is a side effect of the
     * implementation rather than a value for the caller. Its code uses the up.upOpdatasc prefix
     * even though the method name and the reset and append operations below use up.upOpdata.
     * Callers must send this exact code.
     */
    @ApiMethod(code = "up.upOpdatasc.queryOpdataLoadCache", name = "加载", paramStr = "", description = "加载")
    void queryOpdataLoadCache();

    /**
     * Takes no arguments and returns nothing, so a caller gets no count or status back and learns
     * of problems only through whatever the implementation throws. Unlike most methods here it
     * declares no ApiException, so only unchecked exceptions can leave it.
     */
    @ApiMethod(code = "up.upOpdata.resetData", name = "重置", paramStr = "", description = "重置")
    void resetData();

    /**
     * The paramStr order userInfoCode, departCode, tenantCode matches the Java parameters, so
     * tenantCode comes last here. The code-based methods above put it first, and mapping arguments
     * by position across both would swap values. No checked ApiException is declared, and nothing
     * is returned to confirm what was appended.
     */
    @ApiMethod(code = "up.upOpdata.appendDataByAddUser", name = "添加用户 追加权限数据", paramStr = "userInfoCode,departCode,tenantCode", description = "添加用户 追加权限数据")
    void appendDataByAddUser(String userInfoCode, String departCode, String tenantCode);
    
    /**
     * 数据权限批量新增员工与地区
     */
    @ApiMethod(code = "up.upOpdata.saveOpdataBatchToMsc", name = "数据权限批量新增员工与地区", paramStr = "upOpdataDomainBeanList", description = "数据权限批量新增员工与地区")
    String saveOpdataBatchToMsc(List<UpOpdataDomainBean> upOpdataDomainBeanList) throws ApiException;
	
	/**
     * 员工分配部门增加权限
     */
    @ApiMethod(code = "up.upOpdata.saveOpdataToDepartEmp", name = "员工分配部门增加权限", paramStr = "map", description = "员工分配部门增加权限")
    String saveOpdataToDepartEmp(Map<String, Object> map) throws ApiException;
    
    /**
     * 按钮设置数据权限
     */
    @ApiMethod(code = "up.upOpdata.saveOpdataBatchToMenu", name = "按钮设置数据权限", paramStr = "upOpdataDomainBeanList", description = "数据权限批量新增员工与地区")
    String saveOpdataBatchToMenu(List<UpOpdataDomainBean> upOpdataDomainBeanList) throws ApiException;
    
    /**
     * 数据权限新增
     */
    @ApiMethod(code = "up.upOpdata.saveOpdataToMenu", name = "数据权限新增", paramStr = "upOpdataDomainBean", description = "数据权限新增")
    String saveOpdataToMenu(UpOpdataDomainBean upOpdataDomainBean) throws ApiException;

    /**
     * 根据ID删除数据权限范围
     */
    @ApiMethod(code = "up.upOpdatasc.deleteOpdatascToMenu", name = "根据ID删除数据权限范围(按钮)", paramStr = "opdatascId", description = "根据ID删除数据权限范围")
    void deleteOpdatascToMenu(Integer opdatascId) throws ApiException;


}
