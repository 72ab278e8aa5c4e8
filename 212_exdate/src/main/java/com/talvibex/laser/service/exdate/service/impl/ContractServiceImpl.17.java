package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.exdate.domain.MpMpriceDomain;
import com.talvibex.laser.service.exdate.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.exdate.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.RsSkuReDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.exdate.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.domain.WhStoreSku;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.exdate.utils.DmUtil;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.exdate.utils.HttpRequestUtil;
import com.talvibex.laser.service.exdate.utils.K3CloundConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    /**
     * The log tag prefix used by this class's error logs.
     */
    private String SYS_CODE = "exdata.ContractServiceImpl";

    /**
     * 获取租户的平台用户信息
     *
     * @param tenantCode
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoQuality", "plat");
        Map<String, Object> invokeMap = new HashMap<String, Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap, UmUserinfoDomainBean.class);
        // A null or empty result gives null. When several users match, only the first is returned.
        if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
            this.logger.error(this.SYS_CODE + ".getPlatCode", invokeMap.toString());
            return null;
        }
        return quresult.getList().get(0);
    }

    /**
     * 获取商品sku
     *
     * @param skuBarcode   条形码
     * @param skuNo        sku编号
     * @param userinfoCode 会员编号
     */
    public RsSkuReDomain getRsSku(String skuBarcode, String skuNo, String userinfoCode) {
        //获取sku信息
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();

        map.put("skuBarcode", skuBarcode);
        map.put("skuNo", skuNo);
        map.put("memberCode", userinfoCode);
        // The tenant code is fixed in the query here rather than taken from a parameter, so
        // lookups for other tenants will not match.
        map.put("tenantCode", "2021122100000001");

        mapStr.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsSkuReDomain> queryResult = this.getQueryResutl("rs.sku.querySkuPage", mapStr, RsSkuReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(".getContractGoodsBean.querySkuPage", mapStr);
            return null;
        } else {
            RsSkuReDomain skuByCode = queryResult.getList().get(0);
            return skuByCode;
        }
    }

    /**
     * 查找库存商品
     *
     * @param ocContractGoodsDomain
     */
    private WhStoreSku getWhStoreSku(OcContractGoodsDomain ocContractGoodsDomain) {
        WhStoreSku whStoreSku = null;
        // A blank skuNo skips the lookup entirely and returns null; the barcode alone is not
        // enough.
        if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
            //获取库存信息
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> whStoreSkuMap = new HashMap<>();
            map.put("warehouseCode", ocContractGoodsDomain.getWarehouseCode());
            map.put("skuNo", ocContractGoodsDomain.getSkuNo());
            map.put("skuBarcode", ocContractGoodsDomain.getSkuBarcode());
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            // storeType "0" limits the stock lookup to that store type. The non-default binder
            // leaves default values out of the query JSON.
            map.put("storeType", "0");
            whStoreSkuMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));

            QueryResult<WhStoreSku> queryStoreSkuPage = this.getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", whStoreSkuMap, WhStoreSku.class);
            if (queryStoreSkuPage == null || ListUtil.isEmpty(queryStoreSkuPage.getList())) {
                this.logger.error(SYS_CODE + ".getWhStoreSku", "getWhStoreSku" + whStoreSkuMap);
                return null;
            }
            whStoreSku = queryStoreSkuPage.getList().get(0);
        } else {
            this.logger.error(SYS_CODE + ".getWhStoreSku", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
            return null;
        }

        return whStoreSku;
    }

    /**
     * 获取用户默认的收货地址
     */
    private UmAddressReDomain getUserAddress(UmUserinfoDomainBean umUserinfoDomainBean) {
        Map<String, Object> addressMap = new HashMap<>();
        // This query sends the raw fields directly, not wrapped under a "map" JSON key like the
        // other lookups.
        addressMap.put("userCode", umUserinfoDomainBean.getUserinfoCode());
        addressMap.put("tenantCode", umUserinfoDomainBean.getTenantCode());
        QueryResult<UmAddressReDomain> queryResult = this.getQueryResutl("um.address.getDefAddressBymerberCode", addressMap, UmAddressReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(".getuserAddress", addressMap);
            return null;
        } else {
            UmAddressReDomain umAddressReDomain = queryResult.getList().get(0);
            return umAddressReDomain;
        }
    }

    /**
     * 获取商品sku价格
     *
     * @param areaCode
     * @param skuNo
     */
    private MpMpriceConfDomain getGoodsPrice(String areaCode, String skuNo) {
        //根据区域获取价格
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", "2021122100000001");
        paramMap.put("mpriceOpcode1", areaCode);
        Map<String, Object> invokeMap = new HashMap<String, Object>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        //获取默认价格
        QueryResult<MpMpriceDomain> mpMpriceQueryResult = this.getQueryResutl("mpr.mpMprice.queryMpMpricePage", invokeMap, MpMpriceDomain.class);
        if (null == mpMpriceQueryResult || ListUtil.isEmpty(mpMpriceQueryResult.getList())) {
            this.logger.error(".getuserAddress.paramMap==", paramMap.toString());
            return null;
        } else {
            // Only the first price plan returned is used; a SKU priced only in a later plan for
            // the same area is not found.
            MpMpriceDomain mpMpriceDomain = mpMpriceQueryResult.getList().get(0);
            //获取价格列表
            Map<String, Object> paramConfMap = new HashMap<String, Object>();
            paramConfMap.put("tenantCode", "2021122100000001");
            paramConfMap.put("mpriceCode", mpMpriceDomain.getMpriceCode());
            paramConfMap.put("mpriceConfValue", skuNo);
            Map<String, Object> invokeConfMap = new HashMap<String, Object>();
            invokeConfMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramConfMap));
            //获取sku的价格配置
            QueryResult<MpMpriceConfDomain> quresultConf = this.getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage", invokeConfMap, MpMpriceConfDomain.class);
            if (null == quresultConf || ListUtil.isEmpty(quresultConf.getList())) {
                this.logger.error(".getuserAddress.paramConfMap===", paramConfMap.toString());
                return null;
            } else {
                MpMpriceConfDomain mpMpriceConfDomain = quresultConf.getList().get(0);
                return mpMpriceConfDomain;
            }

        }
    }

    @Override
    public void saveContractCloseAutoTransfer(Object dataState, String isNot, String tenantCode) {
        Map<String, Object> ocMap = new HashMap<>();
        Map<String, Object> ocMapStr = new HashMap<>();
        ocMap.put("contractType", "80");
        ocMap.put("contractProperty", "1");
        ocMap.put("tenantCode", tenantCode);
        // Only contracts created up to now are selected: type "80" and property "1" for the given
        // tenant. dataState and isNot are not used.
        ocMap.put("gmtCreateQend", new Date());
        ocMapStr.put("map", JsonUtil.buildNormalBinder().toJson(ocMap));
        QueryResult<OcContractReDomain> queryResult = this.getQueryResutl("oc.contract.queryContractPageReDomain", ocMapStr, OcContractReDomain.class);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            for (OcContractReDomain contractReDomain : queryResult.getList()) {
                Map<String, Object> contractMap = new HashMap<>();
                Map<String, Object> map = new HashMap<>();
                // Each matching contract is set to property 2 by its bill code. A failure is
                // logged, and the loop goes on with the next contract, so one bad update does not
                // stop the batch.
                contractMap.put("contractProperty", 2);
                contractMap.put("tenantCode", contractReDomain.getTenantCode());
                contractMap.put("contractBillcode", contractReDomain.getContractBillcode());
                map.put("map", JsonUtil.buildNonDefaultBinder().toJson(contractMap));
                try {
                    this.internalInvoke("oc.contract.updateContractByCode", map);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".saveContractCloseAutoTransfer", map.toString());
                }
            }
        } else {
            // An empty or null query result is only logged; no contract is updated.
            this.logger.error(SYS_CODE + ".saveContractCloseAutoTransfer!!!", ocMapStr.toString());
        }


    }

    @Override
    public String saveSendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {

        if (null == sgSendgoodsDomain) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods", "isnull");
            return "error";
        }
        this.logger.error(SYS_CODE + ".saveSendSgSendgoods" + "sg.SendgoodsDomain" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));

        // Every failure path in this method returns the string "error" instead of throwing, so
        // callers must compare the return value against "success".
        String cookies = DmUtil.checkLogin(sgSendgoodsDomain.getTenantCode());
        if (StringUtils.isBlank(cookies)) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods，cookies", "请求失败，请查看登录失败原因");
            return "error";
        }
        // The tenant's base URL is required; without it no request can be built, so the method
        // stops here.
        String url = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "K3CLOUDUrl", "K3CLOUDUrl");
        if (StringUtils.isBlank(url)) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        Map<String, Object> data = new HashMap<String, Object>();

        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        mapStr1.put("FNUMBER", "XSDD01_SYS");

        // The request nests as data -> {data: paramMap, formid} -> paramMap.Model = mapStr. mapStr
        // is filled after it is attached, which works because the same map instance is referenced.
        paramMap.put("Model", mapStr);
        // With IsAutoSubmitAndAudit set to true, the created sale order is also submitted and
        // audited in the same call.
        paramMap.put("IsAutoSubmitAndAudit", true);
        paramMap.put("Creator", "String");

        data.put("data", paramMap);
        data.put("formid", "SAL_SaleOrder");
        /** 开始组装 */
        mapStr.put("FBillTypeID", mapStr1);

        //单据编号
        mapStr.put("FBillNo", sgSendgoodsDomain.getSendgoodsCode());
        //日期
        mapStr.put("FDate", new Date());

        Map<String, Object> mapStr2 = new HashMap<String, Object>();
        mapStr2.put("FNumber", "100");
        //销售组织
        mapStr.put("FSaleOrgId", mapStr2);
        //sg_sendgoods.mschannel_code
        Map<String, Object> mapStr3 = new HashMap<String, Object>();

        mapStr3.put("FNumber", sgSendgoodsDomain.getMschannelCode());
        //客户
        mapStr.put("FCustId", mapStr3);

        // FSalerId is read through the same tenant flag lookup as the URL; a blank value stops the
        // send before any request is made.
        String FSalerId = FlagSettingUtils.getUrl(sgSendgoodsDomain.getTenantCode(), "FSalerId", "FSalerId");
        if (StringUtils.isBlank(FSalerId)) {
            this.logger.error(SYS_CODE + ".saveSendSgSendgoods，urk", "地址为空");
            return "error";
        }
        Map<String, Object> mapStr4 = new HashMap<String, Object>();
        mapStr4.put("FNumber", FSalerId);
        //销售员
        mapStr.put("FSalerId", mapStr4);

        Map<String, Object> FoutletMap = new HashMap<String, Object>();
        FoutletMap.put("FNumber", sgSendgoodsDomain.getWarehouseCode());
        mapStr.put("Foutlets", FoutletMap);
        Map<String, Object> mapStr5 = new HashMap<String, Object>();
        mapStr5.put("FNumber", "PRE001");
        //结算币别
        mapStr.put("FSettleCurrId", mapStr5);
        Map<String, Object> mapStr6 = new HashMap<String, Object>();
        mapStr6.put("FNumber", "HLTX01_SYS");
        //汇率类型
        mapStr.put("FEXCHANGETYPEID", mapStr6);
        //订单类别
        mapStr.put("FOrdertype", "2");

        /** 销售订单融资* */
        Map<String, Object> mapStr10 = new HashMap<String, Object>();
        mapStr10.put("FExchangeRate", "1");
        Map<String, Object> FEXCHANGETYPEIDMap = new HashMap<String, Object>();
        FEXCHANGETYPEIDMap.put("FNumber", "HLTX01_SYS");
        mapStr10.put("FEXCHANGETYPEID", FEXCHANGETYPEIDMap);
        Map<String, Object> FSettleCurrIdMap = new HashMap<String, Object>();
        FSettleCurrIdMap.put("FNumber", "PRE001");
        mapStr10.put("FSettleCurrId", FSettleCurrIdMap);
        //FSaleOrderFinance：销售订单融资
        mapStr.put("FSaleOrderFinance", mapStr10);

        //备注
        mapStr.put("Fnote", sgSendgoodsDomain.getSendgoodsRemark());

        /** 销售订单明细* */
        //发货单明细
        List<Map<String, Object>> list = new ArrayList<>();
        // The entry list goes into the model before it is filled, so an order with no goods lines
        // is still sent with an empty FSaleOrderEntry.
        mapStr.put("FSaleOrderEntry", list);
        if (ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                // A LinkedHashMap keeps each entry's fields in insertion order when serialized.
                // The other maps here are plain HashMaps with no fixed key order.
                Map<String, Object> mapStr7 = new LinkedHashMap<String, Object>();
                //物料
                Map<String, Object> mapStr8 = new HashMap<String, Object>();
                mapStr8.put("FNumber", sgSendgoodsGoodsDomain.getSkuNo());
                mapStr7.put("FMaterialId", mapStr8);
                //商品简码
                mapStr7.put("Fcode", sgSendgoodsGoodsDomain.getSkuBarcode());
                //数量
                mapStr7.put("FQty", sgSendgoodsGoodsDomain.getGoodsCamount());
                //税率%
                mapStr7.put("FEntryTaxRate", "13");
                //交货日期
                mapStr7.put("FDeliveryDate", new Date());
                //单位
                Map<String, Object> mapStr11 = new HashMap<String, Object>();
                mapStr11.put("FNumber", sgSendgoodsGoodsDomain.getPartsnameNumunit());
                mapStr7.put("FUnitID", mapStr11);
                //含税单价
                mapStr7.put("FTaxPrice", sgSendgoodsGoodsDomain.getContractGoodsPrice());
                //仓库
                Map<String, Object> mapStr12 = new HashMap<String, Object>();
                mapStr12.put("FNumber", sgSendgoodsGoodsDomain.getWarehouseCode());
                mapStr7.put("FSOStockId", mapStr12);

                //逐条添加货物的详情
                list.add(mapStr7);
            }
        }
        //执行请求参数
        this.logger.error(SYS_CODE + ".金蝶订单发货单请求参数：" + JsonUtil.buildNormalBinder().toJson(data) + "url:" + url + K3CloundConfig.Contract);
        String returnResults = null;
        try {
            // The endpoint is the tenant's configured base URL plus K3CloundConfig.Contract. The
            // session cookies from DmUtil.checkLogin go with the request, so the login check above
            // must come first.
            returnResults = HttpRequestUtil.sendCookiesPost(url + K3CloundConfig.Contract, JsonUtil.buildNormalBinder().toJson(data), cookies);
            String Logger = "金蝶订单发货单返回参数：";
            // CheckreturnResults decides success from the response body alone; a post that returns
            // normally but fails that check still yields "error".
            Boolean checkSuccess = CheckreturnResults(returnResults, Logger);
            this.logger.error(SYS_CODE + ".checkSuccess", checkSuccess);
            if (!checkSuccess) {
                return "error";
            } else {
                return "success";
            }

        } catch (Exception e) {
            // Any exception from the post or the result check is logged with the full request
            // payload and turned into "error"; nothing is rethrown to the caller.
            this.logger.error(SYS_CODE + ".saveSendReceipt." + "金蝶订单发货单报错" + JsonUtil.buildNonDefaultBinder().toJson(data), e);
            return "error";
        }
    }
}
