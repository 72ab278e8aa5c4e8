/*
 * Creates or updates a position (职级) keyed by role code within a tenant through remote
 * organisation-service calls. saveOrUpdatePosition looks the position up with getByRoleCode,
 * builds a domain from fixed company values plus the request's code and name, and saves it or,
 * when a match exists, updates it under the stored id. A write succeeds when internalInvoke
 * returns a non-blank response, which becomes "success" or "error". EmployeeService also calls
 * getByRoleCode to check an employee's position.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgPositionDomain;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SavePositionRequest;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 职位
 */
@Service
public class PositionService extends BaseServiceImpl {
    
    /**
     * 部门查询扩展
     */
    @Autowired
    DepartService departExtendService;


    /**
     * 保存或者更新职级
     * @param positionRequest
     * @param tenantCode
     * @return
     */
    public String saveOrUpdatePosition(SavePositionRequest positionRequest, String tenantCode) {
        //存在这个职级就修改信息  不存在就新增
        OrgPositionDomain positionReDomain=getByRoleCode(positionRequest.getPositionCode(),tenantCode);
        //设值 新增公司code  名称等
        OrgPositionDomain positionDomain=new OrgPositionDomain();
        // The fixed company code is also used as the position short code, so every position saved
        // here gets the same short code.
        positionDomain.setCompanyCode("20000210479445");
        positionDomain.setCompanyName("示例公司");
        positionDomain.setPositionShortcode("20000210479445");
        positionDomain.setPositionType("0"); //默认就0就行
        // The request's position code is stored as the role code, the key getByRoleCode searches
        // on, so a later request with the same code updates this row.
        positionDomain.setRoleCode(positionRequest.getPositionCode());
        positionDomain.setPositionName(positionRequest.getPositionName());
        positionDomain.setTenantCode(tenantCode);  //配置 拿过来多少就是多少
        String result;
        // A missing role code in this tenant means create. Otherwise the stored id is copied over
        // and the row is updated.
        if (positionReDomain==null){
              result=savePosition(positionDomain)?"success":"error";
        }else {
            positionDomain.setPositionId(positionReDomain.getPositionId());
            result = updatePosition(positionDomain)?"success":"error";
        }
        return  result;
    }

    /**
     * 通过roleCode获取职级信息
     * @param roleCode
     * @param tenantCode
     * @return
     */
    public OrgPositionDomain getByRoleCode(String roleCode,String tenantCode) {
        // Filters by role code and tenant and returns the first row or null. EmployeeService
        // copies positionCode and positionName from the result.
        Map<String, Object> param = new HashMap<>();
        param.put("roleCode",roleCode);
        param.put("tenantCode",tenantCode);
        SupQueryResult<OrgPositionDomain> result=queryPositionPage(param);
        if (CollectionUtil.isNotEmpty(result.getList())){
            return result.getList().get(0);
        }
        return null;

    }


    /**
     * 查询职级列表
     * @param map
     * @return
     */

    public SupQueryResult<OrgPositionDomain> queryPositionPage(Map<String, Object> map) {
        // The filter map is sent as one JSON string under "map", and the rows come back bound as
        // OrgPositionDomain.
        String code = "org.position.queryPositionPage";
        Map<String, Object> param = new HashMap<>();
        param.put("map",JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult queryResult = sendReSupObject(code,param,OrgPositionDomain.class);
        logger.error("调用queryDepartPage返回",JsonUtil.buildNormalBinder().toJson(queryResult));
        return queryResult;
    }

    /**
     * 远程调用 保存职级
     * @param orgPositionDomain
     * @return
     */
    public Boolean savePosition(OrgPositionDomain orgPositionDomain){
        // Sends the position as JSON under "orgPositionDomain". Any non-blank response counts as
        // saved.
        String code = "org.position.savePosition";
        Map<String, Object> param = new HashMap<>();
        param.put("orgPositionDomain",JsonUtil.buildNormalBinder().toJson(orgPositionDomain));
        String response = internalInvoke(code, param);
        logger.error("调用sendSaveDepart返回{}",response);
        return !StrUtil.isBlank(response);
    }
    /**
     * 远程调用 修改职级
     * @param orgPositionDomain
     * @return
     */
    public Boolean updatePosition(OrgPositionDomain orgPositionDomain){
        // Sends the position, including the copied positionId, as JSON under "orgPositionDomain".
        // A non-blank response means success.
        String code = "org.position.updatePosition";
        Map<String, Object> param = new HashMap<>();
        param.put("orgPositionDomain",JsonUtil.buildNormalBinder().toJson(orgPositionDomain));
        String response = internalInvoke(code, param);
        logger.error("调用sendUpdateDepart返回{}",response);
        return !StrUtil.isBlank(response);
    }
}
