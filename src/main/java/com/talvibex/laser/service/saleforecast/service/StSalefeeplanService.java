package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeplanDomain;
import com.talvibex.laser.service.saleforecast.model.StSalefeeplan;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 销售费用控制执行计划
 */
@ApiService(id="stSalefeeplanService",name="销售费用控制执行计划",description="销售费用控制执行计划服务")
public interface StSalefeeplanService extends BaseService {
    /**
     * @param stSalefeeplanDomain 销售费用控制执行计划
     */
    @ApiMethod(code = "st.salefeeplan.saveSalefeeplan",name = "销售费用控制执行计划新增",paramStr = "stSalefeeplanDomain",description = "销售费用控制执行计划新增")
    String saveSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain) throws ApiException;

    /**
     * @param stSalefeeplanDomainList 销售费用控制执行计划列表
     */
    @ApiMethod(code = "st.salefeeplan.saveSalefeeplanBatch",name = "销售费用控制执行计划批量新增",paramStr = "stSalefeeplanDomainList",description = "销售费用控制执行计划批量新增")
    String saveSalefeeplanBatch(List<StSalefeeplanDomain> stSalefeeplanDomainList) throws ApiException;

    /**
     * 销售费用控制执行计划修改状态
     *
     * @param dataState 状态
     * @param salefeeplanId  主鍵
     * @param oldDataState 旧状态
     */
    @ApiMethod(code = "st.salefeeplan.updateSalefeeplanState",name = "销售费用控制执行计划状态更新ID",paramStr = "salefeeplanId,dataState,oldDataState,map",description = "销售费用控制执行计划状态更新ID")
    void updateSalefeeplanState(Integer salefeeplanId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售费用控制执行计划状态更新
     * @param salefeeplanCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "st.salefeeplan.updateSalefeeplanStateByCode",name = "销售费用控制执行计划状态更新CODE",paramStr = "tenantCode,salefeeplanCode,dataState,oldDataState,map",description = "销售费用控制执行计划状态更新CODE")
    void updateSalefeeplanStateByCode(String tenantCode,String salefeeplanCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * @param stSalefeeplanDomain
     */
    @ApiMethod(code = "st.salefeeplan.updateSalefeeplan",name = "销售费用控制执行计划修改",paramStr = "stSalefeeplanDomain",description = "销售费用控制执行计划修改")
    void updateSalefeeplan(StSalefeeplanDomain stSalefeeplanDomain) throws ApiException;

    /**
     * 根据主键获取对象
     * @param salefeeplanId
     */
    @ApiMethod(code = "st.salefeeplan.getSalefeeplan",name = "根据ID获取销售费用控制执行计划",paramStr = "salefeeplanId",description = "根据ID获取销售费用控制执行计划")
    StSalefeeplan getSalefeeplan(Integer salefeeplanId);

    /**
     * 删除 根据主键id
     *
     * @param salefeeplanId
     */
    @ApiMethod(code = "st.salefeeplan.deleteSalefeeplan",name = "根据ID删除销售费用控制执行计划",paramStr = "salefeeplanId",description = "根据ID删除销售费用控制执行计划")
    void deleteSalefeeplan(Integer salefeeplanId) throws ApiException;


    /**
     * 根据参数分页查询
     *
     * @param param 参数
     * @return QueryResult<StSalefeeplan>
     */
    @ApiMethod(code = "st.salefeeplan.querySalefeeplanPage",name = "销售费用控制执行计划分页查询",paramStr = "map",description = "销售费用控制执行计划分页查询")
    QueryResult<StSalefeeplan> querySalefeeplanPage(Map<String, Object> param);

    /**
     * 根据指定参数查询
     *
     * @param tenantCode 租户
     * @param salefeeplanCode 参数
     * @return StSalefeeplan
     */
    @ApiMethod(code = "st.salefeeplan.getSalefeeplanByCode",name = "根据code获取销售费用控制执行计划",paramStr = "tenantCode,salefeeplanCode",description = "根据code获取销售费用控制执行计划")
    StSalefeeplan getSalefeeplanByCode(String tenantCode,String salefeeplanCode) throws ApiException;

    /**
     * 根据code删除
     *
     * @param tenantCode 参数
     * @param salefeeplanCode 参数
     */
    @ApiMethod(code = "st.salefeeplan.deleteSalefeeplanByCode",name = "根据code删除销售费用控制执行计划",paramStr = "tenantCode,salefeeplanCode",description = "根据code删除销售费用控制执行计划")
    void deleteSalefeeplanByCode(String tenantCode,String salefeeplanCode) throws ApiException;

    /**
     * 扣减或增加
     */
    @ApiMethod(code = "st.salefeeplan.updateSalefeeplanNum",name = "销售费用控制执行计划扣减或增加",paramStr = "salequotaCode,type,saleNum",description = "销售费用控制执行计划扣减或增加")
    void updateSalefeeplanNum(String salequotaCode,String type, BigDecimal saleNum) throws ApiException;

    /**
     * 初始化定时
     */
    @ApiMethod(code = "st.salefeeplan.salefeeplanInitJob",name = "销售费用控制执行计划初始化定时",paramStr = "month,tenantCode,companyCode",description = "销售费用控制执行计划初始化定时")
    void salefeeplanInitJob(String month,String tenantCode,String companyCode) throws ParseException;

}
