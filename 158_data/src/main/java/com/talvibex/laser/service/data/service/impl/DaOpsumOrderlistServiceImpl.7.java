package com.talvibex.laser.service.data.service.impl;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.OcClinicReportDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcDistributorEmployeeReportDomain;
import com.talvibex.laser.service.data.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds two report tables of summary rows: clinic rows under opsum code "zsbb" and distributor
 * rows under "fxsbb". Each table is rebuilt page by page from user-service and order-service data.
 */
public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {

    @Override
    public String batchOcClinicReport(String tenantCode, Map<String, Object> paramMap) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=====================================诊所报表统计拉取=====================================");
        // Only the first call arrives without paging keys, so only that call seeds page 0 and
        // clears the old "zsbb" rows. Recursive calls carry startRow, so rows saved by earlier
        // pages are not deleted again.
        if (paramMap.get("startRow") == null || paramMap.get("rows") == null){
            paramMap.put("startRow",0);
            paramMap.put("rows",10);
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","===================================================删除旧表数据===================================================");
            deleteOpsumOrderList("zsbb");
        }
        //查询所有诊所
        paramMap.put("userinfoQuality","service");
        paramMap.put("tenantCode",tenantCode);
        // This query map is built once and reused for every clinic. Only userinfoParentCode
        // changes per clinic. Page 1 with 1 row is asked for because only the total count (the
        // dentists under the clinic) is read from the answer.
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("page","1");
        queryUserinfoPageMap.put("rows","1");
        queryUserinfoPageMap.put("userinfoQuality","group");
        queryUserinfoPageMap.put("fuzzy",true);
        queryUserinfoPageMap.put("tenantCode",tenantCode);
        String userinfoPageJson = null;
        try {
            Map<String,Object> umMap =new HashMap<>();
            // The remote service expects its arguments as one JSON string under the key "map". The
            // non-empty binder leaves out empty values, so absent filters are not sent.
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(paramMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->第一次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
            userinfoPageJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        }catch (Exception e){
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->error",e);
            return "error";
        }
        if (StringUtils.isBlank(userinfoPageJson)){
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","userinfoPageJson为空！");
            return "error";
        }
        List<DaOpsumOrderlistDomain> list = new ArrayList<DaOpsumOrderlistDomain>();
        // The page is parsed untyped and then its list is serialized and parsed again as beans,
        // because the generic list elements come back as plain maps.
        SupQueryResult<UmUserinfoReDomainBean> supQueryUserResult = JsonUtil.buildNormalBinder().getJsonToObject(userinfoPageJson, SupQueryResult.class);
        logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->查出诊所->"+supQueryUserResult.getTotal());
        if (supQueryUserResult != null && supQueryUserResult.getList() != null){
            List<UmUserinfoReDomainBean> pList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfoReDomainBean.class);
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : pList){
                //设置返回值
                OcClinicReportDomain ocClinicReportDomain = new OcClinicReportDomain();
                ocClinicReportDomain.setClinic(umUserinfoReDomainBean.getUserinfoCompname());//诊所名称
                //设置请求参数
                //获取牙医总数
                queryUserinfoPageMap.put("userinfoParentCode",umUserinfoReDomainBean.getUserinfoCode());
                String umusrJson = null;
                try {
                    Map<String,Object> umMap =new HashMap<>();
                    umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageMap));
                    logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->第二次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                    umusrJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
                }catch (Exception e){
                    logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->error",e);
                    return "error";
                }
                SupQueryResult<UmUserinfoReDomainBean> supQueryUmusrResult = JsonUtil.buildNormalBinder().getJsonToObject(umusrJson, SupQueryResult.class);
                ocClinicReportDomain.setDentistsTotal(supQueryUmusrResult.getTotal());//牙医总数
                ocClinicReportDomain.setCity(umUserinfoReDomainBean.getCityName());
                //获取订单列表
                Map<String,Object> queryContractPageMap = new HashMap<>();
                queryContractPageMap.put("departCode",umUserinfoReDomainBean.getUserinfoCode());
                queryContractPageMap.put("tenantCode",tenantCode);
                String countMoneyNewJson = null;
                try {
                    Map<String,Object> umMap =new HashMap<>();
                    umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryContractPageMap));
                    countMoneyNewJson = (String)  getInternalRouter().inInvoke("oc.contract.getCountMoneyNew", umMap);
                }catch (Exception e){
                    logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================->error",e);
                    return "error";
                }
                // Each clinic's order figures come from one aggregate call keyed by the clinic
                // code as departCode.
                Map<String,Object> countMoneyNew = JsonUtil.buildNormalBinder().getJsonToMap(countMoneyNewJson,String.class,Object.class);
                // The cast requires ocCountTools to arrive as a JSON integer. A missing count
                // stays null, and the saved text becomes "null".
                ocClinicReportDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));//订单总数
                // A missing amount counts as zero, so the saved row always holds a number for each
                // total.
                ocClinicReportDomain.setOrderPriceTotal(null == countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));//订单总额
                ocClinicReportDomain.setRefundPriceTotal(null == countMoneyNew.get("sumRefundMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumRefundMoney").toString()));//退货总额
                ocClinicReportDomain.setEffectivePriceTotal(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));//有效总额
                ocClinicReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBean.getUserinfoCode(),tenantCode));//返利总额
                DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
                daOpsumOrderlistDomain.setTenantCode(tenantCode);
                daOpsumOrderlistDomain.setOpsumCode("zsbb");
                // The random part is 100 to 999 inclusive, so it is always three digits. A row
                // code looks like "zsbb512" followed by the current epoch milliseconds.
                int random = (int)(Math.random() * (999 - 100 + 1)) + 100;
                daOpsumOrderlistDomain.setOpsumOrderlistCode("zsbb"+random+new Date().getTime());
                // Column mapping for "zsbb": datatype is the province, dataname the clinic,
                // datacode the dentist count, datavalue the city. Datatype1 holds the order count,
                // dataname1/datacode1/datavalue1 hold the order, refund and effective totals, and
                // datatype2 holds the rebate total.
                daOpsumOrderlistDomain.setOpsetDatatype(umUserinfoReDomainBean.getProvinceName());//所属地区
                daOpsumOrderlistDomain.setOpsetDataname(ocClinicReportDomain.getClinic());//诊所名称
                daOpsumOrderlistDomain.setOpsetDatacode(ocClinicReportDomain.getDentistsTotal()+"");//牙医总数
                daOpsumOrderlistDomain.setOpsetDatavalue(ocClinicReportDomain.getCity());
                daOpsumOrderlistDomain.setOpsetDatatype1(ocClinicReportDomain.getOrderTotal()+"");//订单总数
                daOpsumOrderlistDomain.setOpsetDataname1(getBigDecimalTwo(ocClinicReportDomain.getOrderPriceTotal()));//订单总额 (单位：元)
                daOpsumOrderlistDomain.setOpsetDatacode1(getBigDecimalTwo(ocClinicReportDomain.getRefundPriceTotal()));//退货总额 (单位：元)
                daOpsumOrderlistDomain.setOpsetDatavalue1(getBigDecimalTwo(ocClinicReportDomain.getEffectivePriceTotal()));//有效总额 (单位：元)
                daOpsumOrderlistDomain.setOpsetDatatype2(getBigDecimalTwo(ocClinicReportDomain.getReturningServantPriceTotal()));//返利总额 (单位：元)
                list.add(daOpsumOrderlistDomain);
            }
            // Each page is saved before the next page is requested, so a failure later leaves the
            // earlier pages stored. An empty result string from the save counts as failure.
            String s = saveOpsumOrderListBatch(list);
            if (StringUtils.isEmpty(s)){
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=================s->"+s);
                return "error";
            }
            // Paging goes on while startRow is not past the total, stepping by 10. With a total of
            // 25, fetches run at startRow 0, 10, 20 and 30, and the call at 30 ends the chain. The
            // result of the recursive call is not checked, so this level still returns "success".
            if (Long.valueOf(paramMap.get("startRow")+"").longValue() <= supQueryUserResult.getTotal()){
                long x = (Long.valueOf((paramMap.get("startRow")+"")));
                paramMap.put("startRow",x+ 10);
                paramMap.put("rows",10);
                batchOcClinicReport(tenantCode,paramMap);
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport","=====================================拉取完成！万事大吉！=====================================");
        }else {
            return "error";
        }
        return "success";
    }

    @Override
    public String batchOcDistributorEmployeeReport(String tenantCode, Map<String, Object> map) throws ApiException {
        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=====================================分销商报表统计=====================================");
        // The old "fxsbb" rows are cleared only on the first call, which has no paging keys yet.
        if (map.get("startRow") == null || map.get("rows") == null){
            map.put("startRow",0);
            map.put("rows",10);
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","===================================================删除旧表数据===================================================");
            deleteOpsumOrderList("fxsbb");
        }
        //分销人员报表统计信息
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","retailer");
        queryUserinfoPageMap.put("tenantCode",tenantCode);
        // Paging and filter values are passed through from the caller's map. After the first call,
        // startRow and rows are always set here.
        queryUserinfoPageMap.put("userinfoCode",map.get("companyCode"));
        queryUserinfoPageMap.put("rows",map.get("rows"));
        queryUserinfoPageMap.put("page",map.get("page"));
        queryUserinfoPageMap.put("startRow",map.get("startRow"));
        queryUserinfoPageMap.put("endRow",map.get("endRow"));
        // A city code, when given, is sent instead of the province code, so the two filters are
        // never sent together.
        if (map.get("cityCode") == null){
            queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
        }else {
            queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy",true);
        String userinfoPageJson = null;
        try {
            Map<String,Object> umMap =new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->第一次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
            userinfoPageJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        }catch (Exception e){
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
            return "error";
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(userinfoPageJson, SupQueryResult.class);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>() ;
        // A missing or empty page leaves the list empty, so nothing is added and an empty batch
        // goes to the save.
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null){
            umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult.getList()),UmUserinfoReDomainBean.class);
        }
        List<DaOpsumOrderlistDomain> list = new ArrayList<DaOpsumOrderlistDomain>();
        for (int i=0;i<umUserinfoReDomainBeanList.size() ;i++){
            OcDistributorEmployeeReportDomain ocDistributorEmployeeReportDomain = new OcDistributorEmployeeReportDomain();
            ocDistributorEmployeeReportDomain.setDistributorName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            //获取该企业下诊所数量
            Map<String,Object> clinicMap = new HashMap<>();
            clinicMap.put("userinfoQuality","service");
            clinicMap.put("tenantCode",tenantCode);
            clinicMap.put("userinfoParentCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            clinicMap.put("fuzzy",true);
            String umJson = null;
            try {
                Map<String,Object> umMap =new HashMap<>();
                umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(clinicMap));
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->第二次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                umJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
            }catch (Exception e){
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
                return "error";
            }
            SupQueryResult<UmUserinfoReDomainBean> umClinicSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(umJson, SupQueryResult.class);
            List<UmUserinfoReDomainBean> umClinicBeanList = new ArrayList<>();
            if (umClinicSupQueryResult != null && umClinicSupQueryResult.getList() != null){
                umClinicBeanList =JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umClinicSupQueryResult.getList()), UmUserinfoReDomainBean.class);
            }
            // The clinic count is the size of the returned list, not its total.
            ocDistributorEmployeeReportDomain.setClinicTotal(umClinicBeanList.size());
            //获取该诊所下牙医总数
            if (umClinicBeanList.isEmpty()){
                ocDistributorEmployeeReportDomain.setDentistTotal(0);
            }
            for (int j=0;j<umClinicBeanList.size();j++){
                Map<String,Object> dentistMap = new HashMap<>();
                dentistMap.put("userinfoQuality","group");
                dentistMap.put("tenantCode",map.get("tenantCode"));
                dentistMap.put("userinfoParentCode",umClinicBeanList.get(j).getUserinfoCode());
                dentistMap.put("fuzzy",true);
                String denJson = null;
                try {
                    Map<String,Object> umMap =new HashMap<>();
                    umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(dentistMap));
                    logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->第三次请求um.user.queryUserinfoPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                    denJson = (String)  getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
                }catch (Exception e){
                    logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
                    return "error";
                }
                SupQueryResult<UmUserinfoReDomainBean> umDentistSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(denJson, SupQueryResult.class);
                List<UmUserinfoReDomainBean> umDentistBeanList = new ArrayList<>();
                if (umDentistSupQueryResult != null &&umDentistSupQueryResult.getList() != null){
                    umDentistBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umDentistSupQueryResult.getList()), UmUserinfoReDomainBean.class);
                }
                ocDistributorEmployeeReportDomain.setDentistTotal(umDentistBeanList.size());
            }
            //获取订单信息
            Map<String,Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("companyCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode",map.get("tenantCode"));
            String ocJson = null;
            try {
                Map<String,Object> umMap =new HashMap<>();
                umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryContractPageMap));
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->请求订单oc.contract.queryContractPage入参->"+ JsonUtil.buildNonEmptyBinder().toJson(umMap));
                ocJson = (String)  getInternalRouter().inInvoke("oc.contract.queryContractPage", umMap);
            }catch (Exception e){
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================->error",e);
                return "error";
            }
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocJson, SupQueryResult.class);
            // The contract page is read as a list of contracts. The order count is that list's
            // size, and the amounts are summed from its entries.
            List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult.getList()), OcContractReDomain.class);
            ocDistributorEmployeeReportDomain.setOrderTotal(ocContractReDomainList.size());//订单总数
            ocDistributorEmployeeReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));//合同总额
            ocDistributorEmployeeReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList,tenantCode));//退货总额
            // Effective total is the contract total minus the refund total. For example, 1000.00
            // minus 150.00 gives 850.00.
            ocDistributorEmployeeReportDomain.setEffectivePriceTotal(ocDistributorEmployeeReportDomain.getOrderPriceTotal().subtract(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));//有效总额
            ocDistributorEmployeeReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(),tenantCode));//查询返利订单总额
            //开始保存到数据
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            daOpsumOrderlistDomain.setTenantCode(tenantCode);
            daOpsumOrderlistDomain.setOpsumCode("fxsbb");
            // Same code scheme as the clinic rows, with the "fxsbb" prefix: a three-digit random
            // number, then epoch milliseconds.
            int random = (int)(Math.random() * (999 - 100 + 1)) + 100;
            daOpsumOrderlistDomain.setOpsumOrderlistCode("fxsbb"+random+new Date().getTime());
            // Column mapping for "fxsbb": datatype is the distributor, dataname the province,
            // datacode the city, datavalue the clinic count. Datatype1 holds the dentist count,
            // dataname1 the order count, datacode1/datavalue1/datatype2 the order, refund and
            // effective totals, and dataname2 the rebate total.
            daOpsumOrderlistDomain.setOpsetDatatype(ocDistributorEmployeeReportDomain.getDistributorName());//分销商名称
            daOpsumOrderlistDomain.setOpsetDataname(umUserinfoReDomainBeanList.get(i).getProvinceName());//所属地区
            daOpsumOrderlistDomain.setOpsetDatacode(umUserinfoReDomainBeanList.get(i).getCityName());
            daOpsumOrderlistDomain.setOpsetDatavalue(ocDistributorEmployeeReportDomain.getClinicTotal() + "");//诊所总数
            daOpsumOrderlistDomain.setOpsetDatatype1(ocDistributorEmployeeReportDomain.getDentistTotal() + "");//牙医总数
            daOpsumOrderlistDomain.setOpsetDataname1(ocDistributorEmployeeReportDomain.getOrderTotal() + "");//订单总数
            daOpsumOrderlistDomain.setOpsetDatacode1(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getOrderPriceTotal()));//订单总额 (单位：元)
            daOpsumOrderlistDomain.setOpsetDatavalue1(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));//退货总额 (单位：元)
            daOpsumOrderlistDomain.setOpsetDatatype2(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getEffectivePriceTotal()));//有效总额 (单位：元)
            daOpsumOrderlistDomain.setOpsetDataname2(getBigDecimalTwo(ocDistributorEmployeeReportDomain.getReturningServantPriceTotal()));//返利总额 (单位：元)
            list.add(daOpsumOrderlistDomain);
        }
        // Each page is saved before recursing, so earlier pages stay stored if a later page fails.
        String s = saveOpsumOrderListBatch(list);
        if (StringUtils.isEmpty(s)){
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=================s->"+s);
            return "error";
        }
        // Paging steps by 10 while startRow does not pass the reported total. The recursive call's
        // result is not checked, so this level still returns "success".
        if (Long.valueOf(map.get("startRow")+"").longValue() <= umUserinfoReDomainBeanSupQueryResult.getTotal()){
            long x = (Long.valueOf((map.get("startRow")+"")));
            map.put("startRow",x+ 10);
            map.put("rows",10);
            batchOcDistributorEmployeeReport(tenantCode,map);
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport","=====================================拉取完成！万事大吉！=====================================");
        return "success";
    }
}
