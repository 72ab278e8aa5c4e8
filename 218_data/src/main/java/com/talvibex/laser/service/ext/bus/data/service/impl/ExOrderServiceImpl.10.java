package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.pay.PteBalancelistOpReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.SgU9Domain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoapply;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    private String SYS_CODE = "busdata.ExOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * 查询用户申请信息
     * @param applyMap 查询条件
     */
    private List<UmUserinfoapply> queryUserinfoApply(Map<String, Object> applyMap) {
        if (MapUtil.isEmpty(applyMap)) {
            logger.error(SYS_CODE + ".queryUserinfoApply.applyMap", "isnull");
            return null;
        }
        Map<String, Object> applyParmMap = new HashMap<>();
        applyParmMap.put("map", JsonUtil.buildNormalBinder().toJson(applyMap));
        String applyStr = internalInvoke("um.umUserinfoapply.queryUserinfoapplyPage", applyParmMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(applyStr, SupQueryResult.class);
        List<UmUserinfoapply> applyList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoapply.class);
        return applyList;
    }

    /**
     * 接收u9应收单
     * @param memberCode 会员码
     * @param channelCode 渠道码
     * @param page 页数
     * @param starDateStr 开始时间
     * @param endDateStr 结束时间
     * @param contractBillcodeStr 合同单号
     * @param sendgoodsCodeStr 应收单号
     * @param tenantCode 租户id
     */
    @Override
    public String sendLoadU9Sendgoods(String memberCode, String channelCode, int page, String starDateStr, String endDateStr, String contractBillcodeStr, String sendgoodsCodeStr, String tenantCode) {
        String sql = "";
        int pageIndex = 1;
        int pageSize=20;
        Date date = new Date();
        //如果接口中开始时间为null默认租前一个月的数据
        if (StringUtils.isBlank(starDateStr)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -30);
            starDateStr = DateUtils.getDateString(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        }
        //如果接口中结束时间为null默认租当前时间的数据
        if (StringUtils.isBlank(endDateStr)) {
            endDateStr =DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss");
        }
        List<SgU9Domain> sgU9DomainList = null;
        try {
            boolean b = true;
            while (b) {
                if (StringUtils.isNotBlank(starDateStr) && StringUtils.isNotBlank(endDateStr) && StringUtils.isBlank(contractBillcodeStr)) {
                    sql = "WITH NumberedRows AS (\n" +
                            "    SELECT\n" +
                            "        *,\n" +
                            "        ROW_NUMBER() OVER (ORDER BY 应收单创建日期 ASC) AS RowNum\n" +
                            "    FROM\n" +
                            "        CH_OMS\n" +
                            "    WHERE 应收单创建日期 >= ?\n" +
                            "      and 应收单创建日期 <= ?\n" +
                            ") SELECT\n" +
                            "    *\n" +
                            "FROM\n" +
                            "    NumberedRows\n" +
                            "WHERE\n" +
                            "    RowNum BETWEEN ?\n" +
                            "    AND ?;";
                    logger.info(SYS_CODE + ".sendLoadU9Sendgoods.sql", sql);
                    sgU9DomainList = SqlServerUtils.getSgForListU91(sql,starDateStr,endDateStr,(pageIndex - 1) * pageSize,pageIndex * pageSize);
                }
                else if (StringUtils.isNotBlank(contractBillcodeStr)) {
                    sql = "SELECT\n" +
                            "                        *\n" +
                            "                        FROM\n" +
                            "                        CH_OMS\n" +
                            "                        WHERE OMS单号 in (" ;
                    String[] split = contractBillcodeStr.split(",");
                    for (int i = 0; i < split.length; i++) {
                        // 单引号转义，防止拼接的单号破坏SQL
                        String billcode = split[i].replace("'", "''");
                        if (i == split.length - 1) {
                            sql = sql + "'" + billcode + "')";
                        } else {
                            sql = sql + "'" + billcode + "',";
                        }
                    }
                    logger.info(SYS_CODE + ".sendLoadU9Sendgoods.sql", sql);
                    sgU9DomainList = SqlServerUtils.getSgForListU92(sql);
                    b = false;
                }

                if (org.apache.commons.collections.CollectionUtils.isEmpty(sgU9DomainList)) {
                    logger.error(SYS_CODE + ".sendLoadU9Sendgoods.sgU9DomainList.isnull", starDateStr + "==" + endDateStr+"=="+contractBillcodeStr);
                    b = false;
                    return "success";
                } else {
                    for (SgU9Domain sgU9Domain : sgU9DomainList) {
                        Map<String, Object> queryOrderPageMap = new HashMap<>();
                        queryOrderPageMap.put("businessOrder", sgU9Domain.getSendgoodsCode());
                        queryOrderPageMap.put("tenantCode", ComConstants.tenantCode);
                        SupQueryResult<PteBalancelistOpReDomain> pteBalancelistOpReDomainSupQueryResult = querypteBalancelistOpPage(queryOrderPageMap);
                        if (pteBalancelistOpReDomainSupQueryResult != null && !org.apache.commons.collections.CollectionUtils.isEmpty(pteBalancelistOpReDomainSupQueryResult.getList())) {
                            for (PteBalancelistOpReDomain pteBalancelistOpReDomain : pteBalancelistOpReDomainSupQueryResult.getList()) {
                                try {
                                    pteBalancelistOpReDomain.setBalanceFee(sgU9Domain.getFpAmount());
                                    pteBalancelistOpReDomain.setBalanceFee2(pteBalancelistOpReDomain.getBalanceAmount().subtract(sgU9Domain.getFpAmount()));
                                    pteBalancelistOpReDomain.setOrderCurrency(sgU9Domain.getFpNo());
                                    pteBalancelistOpReDomain.setFundType(sgU9Domain.getDocno());
                                    updatepteBalancelistOp(pteBalancelistOpReDomain);
                                }catch (Exception e){
                                    logger.error(SYS_CODE + ".pteBalancelistOpReDomainSupQueryResult.e", e);
                                }
                            }
                        } else {
                            logger.error(SYS_CODE + ".sendLoadU9Sendgoods.pteBalancelistOpReDomainSupQueryResult" + queryOrderPageMap + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(pteBalancelistOpReDomainSupQueryResult));
                        }
                    }
                }
                pageIndex++;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".pteBalancelistOpReDomainSupQueryResult.e", e);
        }
        return "success";
    }


    /**
     * 接收u9退货单
     * @param erpDataStateStr 账单类型
     */
    @Override
    public String sendLoadU9RefundCode(String erpDataStateStr,String page, String starDateStr, String endDateStr, String fundCodeStr, String tenantCode){
        String sql = "";
        int pageIndex = 1;
        int pageSize=20;
        if(StringUtils.isNotBlank(page)){
            pageSize=Integer.parseInt(page);
        }
        Date date = new Date();
        //如果接口中开始时间为null默认租前一天的数据
        if (StringUtils.isBlank(starDateStr)) {
            starDateStr = DateUtils.getDateString(DateUtils.addDays(date, -1), "yyyy-MM-dd");
        }
        //如果接口中结束时间为null默认租当前时间的数据
        if (StringUtils.isBlank(endDateStr)) {
            endDateStr =DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss");
        }
        List<OcRefundDomain> ocRefundDomainU9List = null;
        try {
            boolean b = true;
            while (b) {
                if (StringUtils.isNotBlank(starDateStr) && StringUtils.isNotBlank(endDateStr) && StringUtils.isBlank(fundCodeStr)) {
                    sql = "WITH NumberedRows AS (\n" +
                            "    SELECT\n" +
                            "        *,\n" +
                            "        ROW_NUMBER() OVER (ORDER BY 审核时间 ASC) AS RowNum\n" +
                            "    FROM\n" +
                            "        TH_HEAD_OMS\n" +
                            "    WHERE 审核时间 >= ?\n" +
                            "      and 审核时间 <= ?\n" +
                            ") SELECT\n" +
                            "    *\n" +
                            "FROM\n" +
                            "    NumberedRows\n" +
                            "WHERE\n" +
                            "    RowNum BETWEEN ?\n" +
                            "    AND ?;";
                    logger.info(SYS_CODE + ".sendLoadU9RefundCode.sql", sql);
                    ocRefundDomainU9List = SqlServerUtils.getRefundForListU91(sql,starDateStr,endDateStr,(pageIndex - 1) * pageSize, pageIndex * pageSize,erpDataStateStr);

                } else if(StringUtils.isNotBlank(fundCodeStr)){
                    sql = "SELECT\n" +
                            "                        *\n" +
                            "                        FROM\n" +
                            "                        TH_HEAD_OMS\n" +
                            "                        WHERE 退货单号 in (" ;
                    String[] split = fundCodeStr.split(",");
                    for (int i = 0; i < split.length; i++) {
                        // 单引号转义，防止拼接的单号破坏SQL
                        String fundCode = split[i].replace("'", "''");
                        if (i == split.length - 1) {
                            sql = sql + "'" + fundCode + "')";
                        } else {
                            sql = sql + "'" + fundCode + "',";
                        }
                    }
                    logger.info(SYS_CODE + ".sendLoadU9RefundCode1.sql", sql);
                    ocRefundDomainU9List = SqlServerUtils.getRefundForListU92(sql);
                    b = false;
                }

                if (org.apache.commons.collections.CollectionUtils.isEmpty(ocRefundDomainU9List)) {
                    logger.error(SYS_CODE + ".sendLoadU9RefundCode.ocRefundDomainU9List.isnull", starDateStr + "==" + endDateStr+"=="+fundCodeStr);
                    b = false;
                    return "success";
                }  else {
                    //明细数据，根据单号拼接
                    sql = "SELECT\n" +
                            "                        *\n" +
                            "                        FROM\n" +
                            "                        th_oms\n" +
                            "                        WHERE 退货单号 in ('" ;
                    for (int i = 0; i < ocRefundDomainU9List.size(); i++) {
                        // 单引号转义，防止拼接的单号破坏SQL
                        String refundOcode = String.valueOf(ocRefundDomainU9List.get(i).getRefundOcode()).replace("'", "''");
                        if (i == ocRefundDomainU9List.size() - 1) {
                            sql = sql + refundOcode + "' )";
                        } else {
                            sql = sql + refundOcode + "','";
                        }
                    }
                    //获得明细
                    List<OcRefundGoodsDomain> OcRefundGoodsDomain1 = SqlServerUtils.getOcRefundGoodsForList(sql);
                    if (org.apache.commons.collections.CollectionUtils.isEmpty(OcRefundGoodsDomain1)) {
                        logger.error(SYS_CODE + ".sendLoadU9RefundCode.ocContractGoodsDomainList.isnull", sql);
                        b = false;
                        return "success";
                    }
                    pageIndex++;
                    for (OcRefundDomain ocRefundDomain:ocRefundDomainU9List) {
                        //根据单现查寻单据是不是存在
                        Map<String, Object> queryOrderPageMap = new HashMap<>();
                        queryOrderPageMap.put("refundOcode", ocRefundDomain.getRefundOcode());
                        queryOrderPageMap.put("refundNcode", ocRefundDomain.getRefundNcode());
                        queryOrderPageMap.put("tenantCode", ComConstants.tenantCode);
                        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = queryOcRefundPage(queryOrderPageMap);
                        //存在的错误日志直接跳过
                        if(ocRefundReDomainSupQueryResult!=null&&org.apache.commons.collections.CollectionUtils.isNotEmpty(ocRefundReDomainSupQueryResult.getList())){
                            logger.error(SYS_CODE + ".sendLoadU9RefundCode.ocRefundReDomainSupQueryResult" + queryOrderPageMap + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                            continue;
                        }else {
                            ocRefundDomain.setTenantCode(ComConstants.tenantCode);
                            //塞入idu9明细中
                            List<OcRefundGoodsDomain> collect = OcRefundGoodsDomain1.stream().filter(u -> u.getRefundGoodsOpcode().equals(ocRefundDomain.getRefundOcode())).collect(Collectors.toList());
                            if(org.apache.commons.collections.CollectionUtils.isEmpty(collect)){
                                logger.error(SYS_CODE + ".sendLoadU9RefundCode.collect.isnull", ocRefundDomain.getRefundOcode()  + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                                continue;
                            }
                            for (OcRefundGoodsDomain ocRefundGoodsDomain:collect) {

                            }
                            ocRefundDomain.setOcRefundGoodsDomainList(collect);
                            Map map=new HashMap();
                            map.put("refundOcode", ocRefundDomain.getRefundOcode());
                            SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult1 = queryOcRefundPage(map);
                            if(ocRefundReDomainSupQueryResult1!=null&&org.apache.commons.collections.CollectionUtils.isNotEmpty(ocRefundReDomainSupQueryResult1.getList())){
                                logger.error(SYS_CODE + ".sendLoadU9RefundCode.collect.ocRefundReDomainSupQueryResult1", ocRefundDomain.getRefundOcode() + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                                continue;
                            }
                            try {
                                String s = sendSaveExRefund(JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                                logger.error(SYS_CODE+".sendLoadU9RefundCodestrs!!!" , s+"ocRefundDomain"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                            }catch (Exception e){
                                logger.error(SYS_CODE + ".sendLoadU9RefundCodestr.e", e);
                            }
                        }}
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendLoadU9RefundCode.e", e);
        }
        return "success";
    }

    public static void main(String[] args) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -30);
        String starDateStr=DateUtils.getDateString(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        System.out.println(starDateStr);
    }
}
