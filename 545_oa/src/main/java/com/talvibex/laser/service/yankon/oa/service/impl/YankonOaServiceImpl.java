package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsSkuDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhOpstoreDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhWarehouseDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.StockLockDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    /**
     * 库存锁定
     * @param data 请求参数
     * @return 接口请求成功失败信息
     * @throws Exception 异常
     */
    @Override
    public HtmlJsonReBean stockLock(String data) throws Exception {
        if (StringUtils.isBlank(data)) {
            logger.error("参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        StockLockDomain stockLockDomain = (StockLockDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, StockLockDomain.class);
        logger.error("stockLock==param-0:" + JsonUtil.buildNormalBinder().toJson(stockLockDomain));

        // The payload is rejected when it fails to parse to an object or has no goodsInfo list. An
        // empty list passes this check and returns success without doing anything.
        if (null != stockLockDomain && null != stockLockDomain.getGoodsInfo()) {
            // The incoming org code "1900" is mapped to "1901" before the per-item checks run.
            // Line 66 maps "1901" back to "1900" on the outgoing record, so the downstream
            // warehouse service sees the original code.
            stockLockDomain.setOrgCode(stockLockDomain.getOrgCode().equals("1900") ? "1901" : stockLockDomain.getOrgCode());
            List<HtmlJsonReBean> errorResult = new ArrayList<>();
            List<WhOpstoreDomain> opstoreDomainList = new ArrayList<>();
            for (StockLockDomain.GoodsInfo goodsInfo : stockLockDomain.getGoodsInfo()) {
                // A non-null result ends handling of this item: a sysRecode of "success" skips it
                // without building a record, and anything else stops the loop at the first
                // failure. A null result means the item still needs a record built.
                HtmlJsonReBean htmlJsonReBean = checkstockLock(stockLockDomain, goodsInfo);
                if (null != htmlJsonReBean) {
                    if ("success".equals(htmlJsonReBean.getSysRecode())) {
                        continue;
                    } else {
                        logger.error(SYS_CODE + ".stockLock.error", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                        errorResult.add(htmlJsonReBean);
                        // Because of the break, errorResult holds at most one entry. Records
                        // already collected for earlier items are discarded, since the error
                        // return comes before the batch send.
                        break;
                    }
                } else {
                    // Each accepted item becomes its own store operation of type "3" / "YKT3"; the
                    // whole list is sent in one batch call only after every item has passed.
                    WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain4stockRelease(stockLockDomain, goodsInfo, "3", "YKT3");
                    if (null != whOpstoreDomain) {
                        whOpstoreDomain.setOpstoreOcode(stockLockDomain.getProcessCode());
                        whOpstoreDomain.setMemberBcode(whOpstoreDomain.getMemberBcode().equals("1901") ? "1900" : whOpstoreDomain.getMemberBcode());
                        opstoreDomainList.add(whOpstoreDomain);
                    } else {
                        logger.error(SYS_CODE + ".stockRelease.makeWhOpstoreDomain4stockRelease.null", "makeWhOpstoreDomain4stockRelease is null");
                        errorResult.add(ChargeUtils.makeErrorHtmlJson("error", "组装数据失败", goodsInfo.getGoodsCode()));
                        break;
                    }
                }
            }
            // This path and the else branch both return an error bean instead of throwing.
            // Exceptions thrown from checkGoodsClass are not caught here and propagate to the
            // caller.
            if (ListUtil.isNotEmpty(errorResult)) {
                return ChargeUtils.makeErrorHtmlJson("error", "部分数据处理失败", JsonUtil.buildNormalBinder().toJson(errorResult));
            }
            // If every item was skipped as "success", nothing is sent, but the method still
            // reports success.
            if (ListUtil.isNotEmpty(opstoreDomainList)) {
                Map<String, Object> sendMap = new HashMap<String, Object>() {{
                    put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(opstoreDomainList));
                }};
                // The invoke result is only logged and never inspected, so a failure reported by
                // the batch save still ends in a success reply.
                Object o = internalInvoke("wh.whStoreGoodsBase.sendSaveWhOpstoreBatch", sendMap);
                logger.info(SYS_CODE + ".stockRelease,saveObj", JsonUtil.buildNormalBinder().toJson(sendMap) + "\n" + o);

            }
            return ChargeUtils.makeSuccessHtmlJson("success");
        } else {
            logger.error(SYS_CODE + ".stockLock==1", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
    }

    /**
     * 拼装OpstoreDomain
     *
     * @Title: makeWhOpstoreDomain4stockRelease
     * @Return WhOpstoreDomain
     */
    private WhOpstoreDomain makeWhOpstoreDomain4stockRelease(StockLockDomain stockLockDomain, StockLockDomain.GoodsInfo goodsInfo, String storeGoodsType, String storeGoodsBtype) {
        // goodsInfo and its warehouse domain are not null-checked, so a missing warehouse fails
        // with NullPointerException instead of returning null.
        if (null == stockLockDomain) {
            return null;
        }
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();

        WhWarehouseDomain whWarehouseDomain = goodsInfo.getWhWarehouseDomain();
        // The member codes are read from the warehouse's mobile and URL fields, following the
        // inline notes.
        whOpstoreDomain.setMemberBcode(whWarehouseDomain.getWarehouseMobile());     //存储外部编码
        whOpstoreDomain.setMemberCcode(whWarehouseDomain.getWarehouseUrl());        //存储公司
        whOpstoreDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
        whOpstoreDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());

        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        whOpstoreGoodsDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
        whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
        // The goods domain is built before the SKU domains so that the SKU builder can be given
        // the same goods and header objects.
        assWhOpstoreGoodsDomain(stockLockDomain, goodsInfo, whOpstoreGoodsDomainList, whOpstoreGoodsDomain);

        assWhOpstoreSkuDomain(stockLockDomain, goodsInfo, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "0");

        whOpstoreGoodsDomain.setOpstoreDir("0");
        whOpstoreGoodsDomain.setStoreType("0");
        whOpstoreGoodsDomain.setStoreGoodsType("3");
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain1", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        //数据完整性校验
        checkGoodsClass(whOpstoreDomain);
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return whOpstoreDomain;
    }

    /**
     * 根据仓库编码查询仓库信息
     * @param warehouseCode 仓库编码
     * @param tenantCode 租户编码
     * @return 查询结果
     */
    private QueryResult checkWarehouseByCode(String warehouseCode, String tenantCode) {
        // Index 1 of the current thread's stack trace is the frame of this method, so the log key
        // carries its own name.
        String methodName = "." + Thread.currentThread().getStackTrace()[1].getMethodName();
        logger.info(SYS_CODE + methodName + ".param", warehouseCode + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + methodName, "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseCode", warehouseCode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map",JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // The caller only ever reads the first row of this page.
        QueryResult<WhWarehouseReDomain> queryResult = getQueryResutl("wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + methodName + ".queryResult", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResult;
    }


    /**
     * 校验参数
     * @param whOpstoreDomain 包含详细信息的对象
     */
    public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) {
        logger.info(SYS_CODE + ".checkGoodsClass.param", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        // An empty domain, a missing warehouse code or no goods lines returns without validating
        // or enriching anything, leaving the caller's data unchanged.
        if (EmptyUtil.isEmpty(whOpstoreDomain) || EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode())
                || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            logger.error(SYS_CODE + ".checkGoodsClass.param.null", "param is null");
            return;
        }

        Map<String, Object> paramMap = new HashMap<>();
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            // The warehouse lookup always uses this fixed tenant code, whatever tenant the SKU or
            // goods carries.
            QueryResult<WhWarehouseReDomain> warehouseReDomainQueryResult = checkWarehouseByCode(whOpstoreGoodsDomain.getWarehouseCode(), "568457092274532359");
            if (null == warehouseReDomainQueryResult) {
                logger.error(SYS_CODE + ".checkGoodsClass.checkWarehouse.null", "checkWarehouse is null");
                throw new ApiException("仓库信息查询为空：" + whOpstoreDomain.getWarehouseCode());
            }

            WhWarehouseReDomain whWarehouseReDomain = warehouseReDomainQueryResult.getList().get(0);
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
            // SKUs are always looked up within the "plat" goods class and under the warehouse's
            // member code.
            String goodsClass = "plat";
            String memberCode = whWarehouseReDomain.getMemberCode();
            whOpstoreGoodsDomain.setMemberCode(memberCode);
            whOpstoreGoodsDomain.setMemberName(whWarehouseReDomain.getMemberName());

            // The goodsNo check happens before the SKU loop, even though the goodsNo is later
            // replaced by the value from the resource goods record.
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
                throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo", "商品信息为空");
            }

            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            // A goods line with no SKUs skips the goods-level lookup below, so its own fields are
            // not enriched either.
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                continue;
            }
            // When several SKUs are present, the goodsCode of the last SKU decides which resource
            // goods record is fetched for the whole goods line.
            String goodsCode = "";
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo", "货品信息为空");
                }

                // paramMap is reused across iterations and cleared before each query. Its contents
                // are serialized into paramSendMap before the call, so clearing it later does not
                // affect a query already sent.
                HashMap<String, Object> paramSendMap = new HashMap<>();
                paramMap.clear();
                paramMap.put("goodsClass", goodsClass);
                paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                paramMap.put("memberCode", memberCode);
                paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
                paramSendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
                QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);

                if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                    logger.error(SYS_CODE + ".checkGoodsClass.queryResutl", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                    throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
                }

                RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);
                if (null == rsSkuDomain) {
                    logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                    throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
                }

                whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
                whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                //副表编码转义
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                whOpstoreSkuDomain.setStoreType("0");
                whOpstoreGoodsDomain.setStoreType("0");
                //主表编码转义
                goodsCode = rsSkuDomain.getGoodsCode();
            }

            // The goods-level read uses the goods line's own tenant code, not the fixed tenant
            // used for the warehouse lookup.
            paramMap.clear();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
            RsResourceGoodsDomain rsResourceGoods = (RsResourceGoodsDomain) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoodsDomain.class});
            if(null == rsResourceGoods){
                logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                throw new ApiException(goodsCode + ":Goods数据为空");
            }
            // 主表属性转义
            whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
            whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
            whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
            whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
            whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
            whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
            whOpstoreGoodsDomain.setGoodsProperty1(rsResourceGoods.getGoodsProperty1());
            whOpstoreGoodsDomain.setGoodsProperty2(rsResourceGoods.getGoodsProperty2());
            whOpstoreGoodsDomain.setGoodsProperty3(rsResourceGoods.getGoodsProperty3());
            whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
            whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
        }
    }

}
