/*
 * Finds users that have neither a user code nor an ERP customer id, matches each one to an ERP
 * customer record by company name, and writes that customer's number and id back to the user. User
 * data is read and updated through internal router calls by route code. ERP lookups go through the
 * injected mapper, which must be set before the method runs.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpCustomerInfoMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpCustomerInfo;
import com.talvibex.laser.service.ext.channel.unv.erp.service.CustomerInfoUpdateAutoService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerInfoUpdateAutoServiceImpl extends BaseServiceImpl implements CustomerInfoUpdateAutoService {

    private static final String SYS_CODE = "service.ext.channel.unv.erp.CustomerInfoUpdateAutoServiceImpl";

    private ErpCustomerInfoMapper erpCustomerInfoMapper;

    public void setErpCustomerInfoMapper(ErpCustomerInfoMapper erpCustomerInfoMapper) {
        this.erpCustomerInfoMapper = erpCustomerInfoMapper;
    }

    /**
    * @Description: 客户信息定时任务
    * @return: java.lang.String
     */
    @Override
    public String UpdateUPPCustomerInfo() throws ApiException {
        logger.error("定时任务unverp.CustomerInfoUpdate.AddErpCustomerInfo开始启动。。。。");

        // users still lacking a user code and an ERP customer id
        Map map = new HashMap();
        map.put("tenantCode","2020050600004084");
        // The "1" flags limit the query to users whose user code and id are empty. Once a user is
        // updated, it no longer matches, so later runs skip it.
        map.put("userCodeIsNull","1");
        map.put("userinfoOcodeIsNull", "1");
        String json = (String)this.getInternalRouter().inInvoke("um.user.queryUserinfoPage", map);
        logger.error("定时任务unverp.CustomerInfoUpdate.AddErpCustomerInfo拿到list数据。。。。"+json);

        // The result is parsed generically first. Its list is then serialized again and parsed
        // into UmUserinfoDomainBean so that each element is a typed bean rather than a generic
        // map.
        SupQueryResult<UmUserinfoDomainBean> supQueryResultstr =
                (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<UmUserinfoDomainBean> umUserinfoDomainList=
                (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultstr.getList())
                        ,UmUserinfoDomainBean.class);


        // Only the loop is guarded. A failure in the query or in parsing above goes to the caller
        // instead of producing "error".
        try {
            // An empty result means nothing is updated and the method returns "success".
            if(umUserinfoDomainList.size()>0){
                for (UmUserinfoDomainBean umUserinfoDomain:umUserinfoDomainList){
                    // Users whose company name matches no ERP customer get a null here and are
                    // left unchanged.
                    ErpCustomerInfo erpCustomerInfo =erpCustomerInfoMapper.getErpCustomerInfo(umUserinfoDomain.getUserinfoCompname());
                    if(erpCustomerInfo!=null){
                        Map map1 = new HashMap();
                        // A new bean is built so the update carries only the tenant, the key and
                        // the two ERP fields.
                        UmUserinfoDomainBean umUserinfoDomainBean=new UmUserinfoDomainBean();
                        umUserinfoDomainBean.setTenantCode("2020050600004084");
                        umUserinfoDomainBean.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                        umUserinfoDomainBean.setUserCode(erpCustomerInfo.getcustomer_number());
                        umUserinfoDomainBean.setUserinfoOcode(erpCustomerInfo.getcustomer_id());
                        map1.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        String s = (String)this.getInternalRouter().inInvoke("um.user.updateUserinfoByUserinfoCode", map1);
                    }
                }
            }
            return "success";
        }catch (Exception e){
            // The first failure ends the loop, so any users after it are not processed in this
            // run.
            logger.error(SYS_CODE + ".UpdateUPPCustomerInfo.e", "更新UPP客户信息出现try catch;;;;;;入参：" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainList),e);
            return "error";
        }
    }
}
