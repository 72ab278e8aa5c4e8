/*
 * Screens a send-goods order for lines whose contract bill code has unpassed-TR5 records, then
 * sends one row to the portal intermediate table through the internal router. The matching lines'
 * codes and quantities are joined into parallel comma lists, and header fields from the order fill
 * the rest of the row. The method returns "success" when there is nothing to send and "error" on
 * null input or any exception. Otherwise it returns the router's reply. Both interface entry
 * points run this same path.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.erp.dao.ErpProductUnTr5InfoMapper;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpProductUnTr5Info;
import com.talvibex.laser.service.ext.channel.unv.erp.service.ErpTrFiveService;
import com.talvibex.laser.service.ext.channel.unv.erp.service.UnPassTR52PortalService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class UnPassTR52PortalServiceImpl extends BaseServiceImpl implements UnPassTR52PortalService, ErpTrFiveService {
    private static final String SYS_CODE = "service.ext.channel.unv.erp.UnPassTR52PortalServiceImpl";

    @Autowired
    private ErpProductUnTr5InfoMapper erpProductUnTr5InfoMapper;

    public void setErpProductUnTr5InfoMapper(ErpProductUnTr5InfoMapper erpProductUnTr5InfoMapper) {
        this.erpProductUnTr5InfoMapper = erpProductUnTr5InfoMapper;
    }

    @Override
    public String UnPassTR52Portal(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        // A null order is logged and answered with "error" without throwing, so callers must check
        // the returned string.
        if (sgSendgoodsDomain == null) {
            this.logger.error("service.ext.channel.unv.erp.UnPassTR52PortalServiceImpl.unPassTR52Portal.sgSendgoodsDomain", "parame is null!");
            return "error";
        }
        // Collects only the lines that have at least one matching unpassed-TR5 record, keeping
        // their original order.
        List<SgSendgoodsGoodsDomain> unPassTr5T = new ArrayList<>();
        try {
            //取出订单行列表信息
            List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
            //根据订单信息获取项目工号(*)
            String projectId=sgSendgoodsDomain.getMemberMcode();
            //根据订单信息获取项目名称(*)
            String projectName=sgSendgoodsDomain.getGoodsSupplierName();
            //根据订单信息获取bsc(*)
            String bsc=sgSendgoodsDomain.getFchannelCode();
            //根据订单信息获取需求申请日期(*)
            String requestDate=sgSendgoodsDomain.getRoadName();
            //根据订单信息负责人工号(*)
            String fuzerenId=sgSendgoodsDomain.getProvinceCode();
            //根据订单信息获取产品销售对象(*)
            String saleInfo=sgSendgoodsDomain.getProvinceName()+sgSendgoodsDomain.getProvinceCode();
            //遍历订单行表中是否存在未过tr5
            if (sgSendgoodsGoodsDomainList == null || sgSendgoodsGoodsDomainList.size() <= 0) {
                // An order with no lines returns "success" before any mapper or router call.
                return "success";
            }
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
                if (sgSendgoodsGoodsDomain != null) {
                    // One mapper query runs per non-null line, so a line with N goods costs N
                    // queries, and null lines are skipped silently.
                    List<ErpProductUnTr5Info> ErpProductUnTr5InfoLst = erpProductUnTr5InfoMapper.getErpProductUnTr5Info(sgSendgoodsGoodsDomain.getContractBillcode());
                    if (ErpProductUnTr5InfoLst.size() > 0) {
                        unPassTr5T.add(sgSendgoodsGoodsDomain);
                    }
                }
            }

            String items="";
            String quantities="";
            //写入portal中间表
            if (unPassTr5T == null || unPassTr5T.size() <= 0) {
                // If no line matched, nothing is written and the result is still "success".
                return "success";
            }


                for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:unPassTr5T){
                    //遍历行表，不同的行之间用，隔开拼接
                    //需求编码(*)
                     items += sgSendgoodsGoodsDomain.getContractBillcode()+",";
                    //根据订单行信息获取产品数量(*)
                     quantities += sgSendgoodsGoodsDomain.getGoodsNum()+",";
                }
            // The list here is non-empty, so each string ends with a comma and this strips only
            // that last comma. Lines with codes A and B and quantities 2 and 5 give "A,B" and
            // "2,5", matched by position.
            items=items.substring(0, items.length()-1);
            quantities=quantities.substring(0, quantities.length()-1);
            // The keys are the column names the portal insert expects. dept, productType and
            // goodssource are sent blank, and every row is marked with source "UPP" and status
            // "N".
            Map map = new HashMap();
            map.put("projectId",projectId);
            map.put("projectName",projectName);
            map.put("dept","");
            map.put("requestDate",requestDate);
            map.put("fuzerenId",fuzerenId);
            map.put("itemId",items);
            map.put("itemNum",quantities);
            map.put("saleInfo",saleInfo);
            map.put("productType","");
            map.put("bsc",bsc);
            map.put("goodssource","");
            map.put("datasource","UPP");
            map.put("status","N");
            //调用中间表服务
            String json = (String)getInternalRouter().inInvoke("unv.portal.UnTr5Info.insertUnTr5InfoToPortalInfo",map);


            // The router's reply is returned as is, so a successful write yields that reply rather
            // than the literal "success".
            return json.toString();



        } catch (Exception e) {
            // Any failure, including mapper or router errors, is logged with the whole order
            // serialized to JSON and turned into "error" instead of being thrown.
            this.logger.error("service.ext.channel.unv.erp.UnPassTR52PortalServiceImpl.UnPassTR52Portal.e", "未过tr5数据写入portal中间表异常"
                    + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), e);
            return "error";
        }
    }

    /** ErpTrFiveService (erpTrFiveService, the sub order's TR5 check): the same check */
    @Override
    public String unPassTrFiveCheckPortal(SgSendgoodsDomain sgSendgoodsDomain) {
        // Delegating here gives both service entry points identical results and side effects.
        return UnPassTR52Portal(sgSendgoodsDomain);
    }
}
