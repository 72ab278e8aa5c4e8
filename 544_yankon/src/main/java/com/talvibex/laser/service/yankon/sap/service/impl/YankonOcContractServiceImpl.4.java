package com.talvibex.laser.service.yankon.sap.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractReDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcPackageDomain;
import com.talvibex.laser.service.yankon.sap.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsSkuDomain;
import com.talvibex.laser.service.yankon.sap.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.sap.model.DisChannel;
import com.talvibex.laser.service.yankon.sap.model.OrgDepart;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns groups of contract-goods lines into contract requests and sends one request per group
 * through the internal router.
 */
public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    /**
     * Each map entry becomes one contract. The first line of each list supplies the header data:
     * customer, sales organisation, the two totals and the delivery details. The first failed
     * lookup or check returns "error" at once. Groups already sent in earlier iterations stay
     * sent, and the remaining groups are not processed. An empty map returns "success" without
     * sending anything. An empty list for a key throws IndexOutOfBoundsException at get(0).
     */
    public String makeOccontract(Map<String, List<OcContractGoodsDomain>> hash) {
        OcContractDomain ocContractReDomain = null;
        OcContractGoodsDomain ocContractGoodsReDomain=null;
        for (String key:hash.keySet()){
            List<OcContractGoodsDomain> hashGoodsList= hash.get(key);
            // Only this first line is read for header fields, so header values on the other lines
            // of the group are ignored.
            ocContractGoodsReDomain=hashGoodsList.get(0);
            String memberMcode = ocContractGoodsReDomain.getMemberMcode(); // 业务主体--标识
            String memberMname = ocContractGoodsReDomain.getMemberMname(); // 业务主体--名称
            String channelCode = ocContractGoodsReDomain.getChannelCode(); // 销售组织--标识
            String channelName = ocContractGoodsReDomain.getChannelName(); // 销售组织--名称
            String memberBcode = ocContractGoodsReDomain.getMemberBcode(); // 客户--标识
            String memberBname = ocContractGoodsReDomain.getMemberBname(); // 客户--名称
            String memberCcode = ocContractGoodsReDomain.getMemberCcode(); // 分公司--标识
            String memberCname = ocContractGoodsReDomain.getMemberCname(); // 分公司--名称
            // areaCode/areaName 用于校验合同总金额
            String areaCode= ocContractGoodsReDomain.getAreaCode();
            // areaCode is used later as the expected contract total and is parsed with new
            // BigDecimal. A blank value is rejected here. A non-numeric value is not caught here
            // and throws NumberFormatException at the comparison after the goods loop.
            if( StringUtils.isBlank(areaCode)){
                logger.error(SYS_CODE + "makeOccontract.areaCode", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }

            String areaName= ocContractGoodsReDomain.getAreaName();
            // areaName is used later as the expected sum of goodsAhweight, with the same parsing
            // rule as areaCode.
            if( StringUtils.isBlank(areaName)){
                logger.error(SYS_CODE + "makeOccontract.areaName", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }

            // 1.用户。
            Map<String, Object> userMap=new HashMap<>();
            Map<String, Object> userQueryMap=new HashMap<>();
            userQueryMap.put("departCode",memberMcode);//业务主体code
            userQueryMap.put("userinfoOcode",memberBcode);//客户ucc
            userQueryMap.put("userinfoChannelcode",channelCode);////销售组织code
            userQueryMap.put("tenantCode", "568457092274532359");
            userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
            // The customer is found by business-entity code, customer code and sales-organisation
            // code. Only the first match is used, even when several users are returned.
            QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
            if(EmptyUtil.isEmpty(userReuslt)||ListUtil.isEmpty(userReuslt.getList())){
                logger.error(SYS_CODE + ".sendSaveEncapsulation==3", userQueryMap.toString());
                return "error";
            }
            userMap.clear();
            userQueryMap.clear();
            UmUserinfoDomain umUserinfoDomain =userReuslt.getList().get(0);
            String userinfoCode=umUserinfoDomain.getUserinfoCode();//客户用户编号
            // 2.查询实例企业
            Map<String, Object> queryMap=new HashMap<String, Object>(){
                {
                    put("companyOcode",memberMcode);
                    put("tenantCode", "568457092274532359");
                }
            };
            Map<String, Object> sendMap = new HashMap<String, Object>() {
                {
                    put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                }
            };
            // The company is looked up by memberMcode. Its companyCode limits the department
            // search below, and its name becomes departShortname.
            QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);
            if (null==queryResutl||ListUtil.isEmpty(queryResutl.getList())) {
                logger.error(SYS_CODE + ".makeOccontract.null", JsonUtil.buildNormalBinder().toJson(sendMap));
                return "error";
            }
            queryMap.clear();
            sendMap.clear();
            OrgCompanyReDomain orgCompanyReDomain = queryResutl.getList().get(0);


            // 4.查询组织
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departShortcode",channelCode);
            paramsMap.put("companyCode",orgCompanyReDomain.getCompanyCode());
            paramsMap.put("userinfoSort","1");
            Map<String, Object> map = new HashMap<>();
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            // Resolution chain, each step using the first hit of the previous one: department by
            // channel short code, then the department's user, then the distribution channel owned
            // by that user. An empty result at any step aborts the whole method.
            QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
            if(EmptyUtil.isEmpty(orgDepartQueryResult)){
                logger.error(SYS_CODE+".makeOccontract.depart.null:",map);
                return "error";
            }
            if(ListUtil.isEmpty(orgDepartQueryResult.getList())){
                logger.error(SYS_CODE+".makeOccontract.depart.null:",map);
                return "error";
            }
            String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode",orgCompanyReDomain.getCompanyCode());
            paramsMap.put("userinfoQuality","depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfoDomain> userinfoQueryResult = getQueryResutl("um.user.queryUserinfoPage", map, UmUserinfoDomain.class);
            if(EmptyUtil.isEmpty(userinfoQueryResult)){
                logger.error(SYS_CODE+".makeOccontract.userinfoQueryResult.null:",map);
                return "error";
            }
            if(ListUtil.isEmpty(userinfoQueryResult.getList())){
                logger.error(SYS_CODE+".makeOccontract.userinfoQueryResult.null:",map);
                return "error";
            }
            String departUserinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("memberCode", departUserinfoCode);
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<DisChannel> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannel.class);
            if(EmptyUtil.isEmpty(disChannelReDomainQueryResult)){
                logger.error(SYS_CODE+".makeOccontract.disChannelReDomainQueryResult.null:",map);
                return "error";
            }
            if(ListUtil.isEmpty(disChannelReDomainQueryResult.getList())){
                logger.error(SYS_CODE+".makeOccontract.disChannelReDomainQueryResult.null:",map);
                return "error";
            }
            // channelCode, channelName, memberCode and memberName on both the contract and every
            // goods line come from this channel, not from the incoming channelCode.
            DisChannel disChannel = disChannelReDomainQueryResult.getList().get(0);
            // The header is built only after every lookup has succeeded, so a failed lookup never
            // leaves a half-filled contract to send.
            ocContractReDomain = new OcContractReDomain();
            ocContractReDomain.setMemberBcode(userinfoCode); // 客户code
            ocContractReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname()); // 客户name
            ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone()); // 收货人电话
            ocContractReDomain.setGoodsReceiptArrdess(ocContractGoodsReDomain.getGoodsProperty4()); // 收货地址
            ocContractReDomain.setChannelCode(disChannel.getChannelCode()); // 渠道商code
            ocContractReDomain.setChannelName(disChannel.getChannelName()); // 渠道商名称
            ocContractReDomain.setMemberCode(disChannel.getMemberCode()); // 代理code
            ocContractReDomain.setMemberName(disChannel.getMemberName()); // 代理name
            ocContractReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode()); // 客户订单号
            // Both bill-code fields take the same customer order number from the first line.
            ocContractReDomain.setContractBbillcode(ocContractGoodsReDomain.getContractBillcode()); // 客户订单号
            ocContractReDomain.setContractProperty("0");
            ocContractReDomain.setCustrelCode(memberBcode);// 单位--编码
            ocContractReDomain.setDepartShortname(orgCompanyReDomain.getCompanyName());
            ocContractReDomain.setContractType("87");
            ocContractReDomain.setContractTypepro("01");
            ocContractReDomain.setContractBlance("0");
            ocContractReDomain.setContractPmode("3");
            ocContractReDomain.setContractPumode("0");
            ocContractReDomain.setGoodsWeight(BigDecimal.ZERO);
            ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
            ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
            ocContractReDomain.setContractPaydate(new Date());
            ocContractReDomain.setDataBweight(BigDecimal.ZERO);
            ocContractReDomain.setGoodsPbillno("0");
            ocContractReDomain.setContractShow(0);
            ocContractReDomain.setContractEcflag(0);
            ocContractReDomain.setContractInvstate(0);
            ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);
            ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone()); // 收货人电话
            ocContractReDomain.setAppmanageIcode("029");
            ocContractReDomain.setTenantCode("568457092274532359");
            ocContractReDomain.setGoodsReceiptMem(ocContractGoodsReDomain.getMemberContact()); // 收货人名字
            ocContractReDomain.setContractAppraise(0);
            ocContractReDomain.setRefundFlag(0);
            ocContractReDomain.setGoodsClass("B2B-DEA");
            // 商品保存
            BigDecimal contractInmoney = BigDecimal.ZERO;
            BigDecimal contractMoney = BigDecimal.ZERO;
            BigDecimal goodsMoney = BigDecimal.ZERO;
            BigDecimal dataBmoney = BigDecimal.ZERO;
            BigDecimal dataBnum = BigDecimal.ZERO;
            List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
            for (OcContractGoodsDomain goodsReDomain: hashGoodsList) {
                // Missing price or quantity fields are not rejected by this check. A null
                // pricesetNprice, goodsCamount, contractGoodsMoney or goodsAhweight still throws
                // NullPointerException in the arithmetic further down.
                if(EmptyUtil.isEmpty(goodsReDomain.getGoodsCamount())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsNum())
                        || EmptyUtil.isEmpty(goodsReDomain.getContractGoodsMoney())
                        || EmptyUtil.isEmpty(EmptyUtil.isEmpty(goodsReDomain.getGoodsAhweight()))
                        || EmptyUtil.isEmpty(goodsReDomain.getPricesetNprice())
                        || EmptyUtil.isEmpty(goodsReDomain.getContractGoodsPrice())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsAhnum())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsProperty5())){
                    paramsMap.clear();
                }
                map.clear();
                // The incoming delivery address and business-entity fields are cleared on the
                // line. The business-entity fields are refilled from the channel further down, and
                // the delivery address lives only on the header.
                goodsReDomain.setGoodsProperty4(null);
                goodsReDomain.setMemberMcode(null);
                goodsReDomain.setMemberMname(null);
                goodsReDomain.setMemberCcode(null);
                goodsReDomain.setMemberCname(null);
                // paramsMap and map are emptied at the end of each iteration (and before the loop
                // by the channel step), so each goods query carries only this line's keys.
                paramsMap.put("tenantCode", "568457092274532359");
                paramsMap.put("channelCode", disChannel.getChannelCode());
                paramsMap.put("goodsNo", goodsReDomain.getGoodsNo());
                paramsMap.put("children", "true");
                paramsMap.put("blobFlg", true);
                map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<RsResourceGoodsReDomain> resourceGoodss = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", map, RsResourceGoodsReDomain.class);
                if (null==resourceGoodss||ListUtil.isEmpty(resourceGoodss.getList())) {
                    logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.resourceGoodss", map);
                    // A goods number with no resource, or a resource with no SKU, aborts the whole
                    // contract; no partial goods list is ever sent.
                    goodsDomainList.clear();
                    return "error";
                }
                RsResourceGoodsReDomain rsResourceGoodsReDomain = resourceGoodss.getList().get(0);
                if(ListUtil.isEmpty(rsResourceGoodsReDomain.getSkuList())){
                    logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.skuList", JsonUtil.buildNonNullBinder().toJson(resourceGoodss));
                    goodsDomainList.clear();
                    return "error";
                }
                paramsMap.clear();
                map.clear();
                paramsMap.clear();
                map.clear();
                // Only the first SKU of the first resource is used for each goods number.
                RsSkuDomain rsSkuDomain= rsResourceGoodsReDomain.getSkuList().get(0);
                // 设置保存商品信息
                goodsReDomain.setSkuCode(rsSkuDomain.getSkuCode()); // 商品sku-编号
                goodsReDomain.setSkuName(rsSkuDomain.getSkuName()); // 商品sku-商品名称
                goodsReDomain.setSkuNo(rsSkuDomain.getSkuNo()); // 商品sku-物料号
                goodsReDomain.setSkuShowno(rsSkuDomain.getSkuShowno()); // 商品sku-商品编码
                goodsReDomain.setSpuCode(rsResourceGoodsReDomain.getSpuCode()); // 商品spu-编号
                goodsReDomain.setGoodsCode(rsResourceGoodsReDomain.getGoodsCode()); // 商品-编号
                goodsReDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName()); // 商品-商品名称
                goodsReDomain.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName()); // 所属分类名称
                goodsReDomain.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode()); // 所属分类编号
                goodsReDomain.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode()); // 树编号
                goodsReDomain.setPntreeName(rsResourceGoodsReDomain.getPntreeName()); // 树名字
                goodsReDomain.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
                goodsReDomain.setGoodsMinnum(rsResourceGoodsReDomain.getGoodsMinnum()); // 商品最低数量
                goodsReDomain.setGoodsOneweight(BigDecimal.ZERO);
                goodsReDomain.setGoodsWeight(BigDecimal.ZERO);
                goodsReDomain.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum()); // 供货数量
                goodsReDomain.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty()); // 商品--属性
                goodsReDomain.setGoodsProperty1(rsResourceGoodsReDomain.getGoodsProperty1()); // 商品--属性1
                goodsReDomain.setGoodsProperty2(rsResourceGoodsReDomain.getGoodsProperty2()); // 商品--属性2
                goodsReDomain.setGoodsProperty3(rsResourceGoodsReDomain.getGoodsProperty3()); // 商品--属性3
                goodsReDomain.setGoodsOrdnum(goodsReDomain.getGoodsCamount());
                goodsReDomain.setGoodsOrdweight(BigDecimal.ZERO);
                goodsReDomain.setPartsnameNumunit(rsResourceGoodsReDomain.getPartsnameNumunit());
                goodsReDomain.setPartsnameWeightunit(rsResourceGoodsReDomain.getPartsnameWeightunit());
                goodsReDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
                goodsReDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
                goodsReDomain.setContractGoodsPefprice(BigDecimal.ZERO);
                goodsReDomain.setContractGoodsType(0);
                goodsReDomain.setContractGoodsGtype("0");
                goodsReDomain.setGoodsCweight(BigDecimal.ZERO);
                goodsReDomain.setPricesetMakeprice(goodsReDomain.getPricesetNprice());
                goodsReDomain.setPricesetAsprice(goodsReDomain.getPricesetNprice());
                goodsReDomain.setPricesetBaseprice(goodsReDomain.getPricesetNprice());
                goodsReDomain.setGoodsOrigin("11");
                goodsReDomain.setGoodsPro("0");
                goodsReDomain.setGoodsType("00");
                goodsReDomain.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
                goodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
                goodsReDomain.setPricesetPrefprice(BigDecimal.ZERO);
                goodsReDomain.setTenantCode("568457092274532359");
                goodsReDomain.setGoodsClass("B2B-DEA");
                goodsReDomain.setRefundFlag(0);
                goodsReDomain.setBrandCode(rsResourceGoodsReDomain.getBrandCode()); // 品牌-编号
                goodsReDomain.setBrandName(rsResourceGoodsReDomain.getBrandName()); //品牌-- 名称
                goodsReDomain.setDataPic(rsResourceGoodsReDomain.getDataPic());
                goodsReDomain.setDataOpbillstate(0);
                goodsReDomain.setMemberBcode(userinfoCode); // 客户code
                goodsReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname()); // 客户name
                goodsReDomain.setChannelCode(disChannel.getChannelCode()); // 渠道商code
                goodsReDomain.setChannelName(disChannel.getChannelName()); // 渠道商名称
                goodsReDomain.setMemberCode(disChannel.getMemberCode()); // 代理code
                goodsReDomain.setMemberName(disChannel.getMemberName()); // 代理name
                goodsReDomain.setMemberMname(disChannel.getMemberMname()); // 业务主体name
                goodsReDomain.setMemberMcode(disChannel.getMemberMcode()); // 业务主体code
                goodsReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode()); // 客户订单号
                // Line amount is net price times ordered quantity, e.g. 12.50 × 4 = 50.00. It
                // feeds contractInmoney, while contractMoney sums the incoming contractGoodsMoney
                // instead, so the two totals can differ.
                BigDecimal money = goodsReDomain.getPricesetNprice().multiply(goodsReDomain.getGoodsCamount());
                goodsReDomain.setContractGoodsInmoney(money); // 商品单品总金额
                contractInmoney = contractInmoney.add(goodsReDomain.getContractGoodsInmoney()); // 税前总金额
                contractMoney = contractMoney.add(goodsReDomain.getContractGoodsMoney()); // 合同总金额
                // dataBmoney is the sum of goodsAhweight over all lines. It is later checked
                // against areaName and also reused for cashback and goodsPmbillno.
                dataBmoney = dataBmoney.add(goodsReDomain.getGoodsAhweight());
                dataBnum = dataBnum.add(goodsReDomain.getGoodsCamount());
                goodsDomainList.add(goodsReDomain);
            }
            if (ListUtil.isEmpty(goodsDomainList)) {
                logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.goodsDomainList", key);
                return "error";
            }

            // compareTo ignores scale, so a sum of 100.0 matches an areaCode of "100" or "100.00".
            // Any other difference rejects the group before anything is sent.
            if(contractMoney.compareTo(new BigDecimal(areaCode))!=0){
                logger.error(SYS_CODE + ".makeOccontract.contractMoney.areaCode", "contractMoney:"+contractMoney+",ocContractGoodsReDomain:"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }
            if(dataBmoney.compareTo(new BigDecimal(areaName))!=0){
                logger.error(SYS_CODE + ".makeOccontract.contractMoney.areaName", "contractMoney:"+dataBmoney+",ocContractGoodsReDomain:"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }
            ocContractReDomain.setContractInmoney(contractInmoney);
            ocContractReDomain.setContractMoney(contractMoney);
            // goodsMoney on the header is the contract total (contractMoney), not the net sum.
            ocContractReDomain.setGoodsMoney(contractMoney);
            ocContractReDomain.setDataBmoney(dataBmoney);
            // goodsPmbillno stores the goodsAhweight sum as text, via BigDecimal.toString, which
            // keeps the scale (for example "30.50").
            ocContractReDomain.setGoodsPmbillno(dataBmoney.toString());
            ocContractReDomain.setDataBnum(dataBnum);
            ocContractReDomain.setGoodsNum(dataBnum);
            ocContractReDomain.setCashback(dataBmoney);
            ocContractReDomain.setGoodsPmoney(BigDecimal.ZERO);
            ocContractReDomain.setContractRemark(ocContractGoodsReDomain.getMemo()); //客户留言
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            try {
                // Only non-null header properties are copied into the package. The two money
                // fields are then set the opposite way round from the header: goodsInmoney gets
                // contractMoney and goodsMoney gets contractInmoney. If the copy throws, the
                // exception is only printed. The package is still sent, possibly without these
                // values.
                BeanUtils.copyAllPropertysNotNull(ocPackageDomain,ocContractReDomain);
                ocPackageDomain.setGoodsInmoney(contractMoney);
                ocPackageDomain.setGoodsMoney(contractInmoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each contract carries exactly one package, which holds all goods lines of the group.
            ocPackageDomain.setContractGoodsList(goodsDomainList);
            List<OcPackageDomain> ocPackageDomains = new ArrayList<>();
            ocPackageDomains.add(ocPackageDomain);
            ocContractReDomain.setPackageList(ocPackageDomains);
            if(null!=ocContractReDomain){
                logger.error("ocContractReDomain---", JsonUtil.buildNonNullBinder().toJson(ocContractReDomain));
                // paramsMap was emptied at the end of the last goods iteration, so the request
                // carries only this key.
                paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
                // Each group is sent as soon as it is built. A later group that fails does not
                // undo groups already sent.
                getInternalRouter().inInvoke("oc.contractEngine.sendsaveContractRe", paramsMap);
            }
        }
        // "success" is returned only when every group passed all checks and was handed to the
        // router. The result of the router call is not examined.
        return "success";
    }


}
