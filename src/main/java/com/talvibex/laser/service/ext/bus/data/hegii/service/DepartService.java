/*
 * Creates or updates an organization department identified by its short code, using remote service
 * calls. saveOrUpdateDepart first looks up the department, and then its parent unless the parent
 * code is "-1", through getByShortCode. getByShortCode runs queryDepartPage and keeps only exact
 * short-code matches. The method then builds a department record and passes it to saveDepart when
 * no match exists, or to updateDepart with the existing id and code. Both send methods serialize
 * the record to JSON and count any non-blank reply as success.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.domain.org.OrgDepartDomain;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveDepartRequest;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Service;

@Service
public class DepartService extends BaseServiceImpl {

    /**
     * Parent code meaning "no parent": the parent lookup is skipped and the parent code and name
     * stay unset.
     */
    final static String DefaultParentDepartCode = "-1";

    @PostConstruct
    public void init() {

        System.out.println ("----------部门服务初始化1----------");
    }
    /**
     * 保存或更新部门
     * @param saveDepartVO
     * @param tenantCode
     * @return
     */
    public String saveOrUpdateDepart(SaveDepartRequest saveDepartVO, String tenantCode) {
        // Done before the parent check; a null result later selects create, and a hit selects
        // update.
        OrgDepartDomain codeByShortCode = this.getByShortCode(saveDepartVO.getDepartCode(),tenantCode);

        // Every record gets the same fixed company code literal, whatever the tenant.
        OrgDepartDomain departDomain = new OrgDepartDomain();
        // 重要数据
        departDomain.setCompanyCode("20000210479445");
        departDomain.setDepartName(saveDepartVO.getDepartName());
        departDomain.setDepartShortcode(saveDepartVO.getDepartCode());


        // 父部门不是默认值时，根据传入的父部门简称查询到父部门code
        if (!DefaultParentDepartCode.equals(saveDepartVO.getParentDepartCode())){
            OrgDepartDomain byShortCode = this.getByShortCode(saveDepartVO.getParentDepartCode(),tenantCode);
            // An unknown parent short code aborts with an exception before anything is saved or
            // updated.
            if (byShortCode == null){
                throw new SupperSysException(saveDepartVO.getParentDepartCode() + "父级部门不存在");
            }
            // The parent is stored by its department code, not by the short code the caller
            // passed.
            departDomain.setDepartPcode(byShortCode.getDepartCode());

            // The parent-name field is filled with the parent department's name.
            departDomain.setDepartPname(byShortCode.getDepartName());
        }

        departDomain.setTenantCode(tenantCode);
        Boolean isUpdate;

        if (codeByShortCode == null){
            isUpdate = this.saveDepart(departDomain);
        }else{
            // Updates reuse the stored id and department code so the existing row is targeted; on
            // create both stay unset.
            departDomain.setDepartId(codeByShortCode.getDepartId());
            departDomain.setDepartCode(codeByShortCode.getDepartCode());
            isUpdate = this.updateDepart(departDomain);
        }

        // Only the blankness of the remote reply decides the outcome, so any non-blank reply gives
        // "success".
        return isUpdate ? "success" : "error";
    }


    /**
     * Returns the first row of a fuzzy, ordered query whose short code equals the given one
     * exactly; null when nothing matches.
     */
    public OrgDepartDomain getByShortCode( String shortCode,String tenantCode){
        Map<String, Object> param  = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("departShortcode", shortCode);
        param.put("order",true);
        param.put("fuzzy",true);
        QueryResult<OrgDepartDomain> queryDepartPage = this.queryDepartPage(param);
        // A fuzzy query for "D1" may also return "D10"; the exact StrUtil.equals check below keeps
        // only "D1", and the first exact hit in query order wins.
        if(CollectionUtil.isNotEmpty(queryDepartPage.getList())){
            param.remove("departShortcode");
            for (OrgDepartDomain depart : queryDepartPage.getList()) {
                if (StrUtil.equals(shortCode, depart.getDepartShortcode())) {
                    return depart;
                }
            }
        }
        return null;
    }
    public  QueryResult<OrgDepartDomain> queryDepartPage( Map<String, Object> map){
        String oCode = "org.depart.queryDepartPage";
        Map<String, Object> hashMap = new HashMap<String, Object>();
        // The whole parameter map travels as one JSON string under the key "map".
        hashMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult re = sendReSupObject(oCode, hashMap, OrgDepartDomain.class);
        logger.error("调用queryDepartPage返回", JsonUtil.buildNormalBinder().toJson(re));
        return re;
    }

    public Boolean saveDepart( OrgDepartDomain orgDepartDomain){
        String oCode = "org.ChannelsendBase.sendSaveDepart";
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("orgDepartDomain",JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        String re = internalInvoke(oCode, hashMap);
        logger.error("调用sendSaveDepart返回", re);
        // A null or blank reply counts as a failed save.
        return StrUtil.isBlank(re)? false:true;
    }

    public Boolean updateDepart( OrgDepartDomain orgDepartDomain){
        String oCode = "org.ChannelsendBase.sendUpdateDepart";
        Map<String, Object> hashMap = new HashMap<String, Object>();
        // Same JSON wrapping as saveDepart, sent to the update operation code.
        hashMap.put("orgDepartDomain",JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        String re = internalInvoke(oCode, hashMap);
        logger.error("调用sendUpdateDepart返回{}", re);
        return StrUtil.isBlank(re)? false:true;
    }


}
