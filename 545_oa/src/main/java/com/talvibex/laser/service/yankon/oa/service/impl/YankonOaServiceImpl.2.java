package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsGoodsBean;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsSkuReDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhOpstoreDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.StockLockDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.WhStoreSku;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    private void assWhOpstoreSkuDomain(StockLockDomain stockLockDomain,
                                       StockLockDomain.GoodsInfo goodsInfo,
                                       List<WhOpstoreSkuDomain> whOpstoreSkuDomainList,
                                       WhOpstoreDomain whOpstoreDomainT,
                                       WhOpstoreGoodsDomain whOpstoreGoodsDomainT,
                                       String opStoreDir) {

        // With a missing input, no sku row is built or added, and the totals stay as they were.
        if (null == stockLockDomain || null == whOpstoreDomainT ||
                null == whOpstoreGoodsDomainT) {

            return;
        }

        // Null totals are set to zero before anything is added, because add() on a null total
        // would throw.
        if (null == whOpstoreDomainT.getGoodsNum()) {
            whOpstoreDomainT.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomainT.getGoodsWeight()) {
            whOpstoreDomainT.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomainT.getGoodsAmt()) {
            whOpstoreDomainT.setGoodsAmt(BigDecimal.ZERO);
        }

        if (null == whOpstoreGoodsDomainT.getGoodsNum()) {
            whOpstoreGoodsDomainT.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomainT.getGoodsWeight()) {
            whOpstoreGoodsDomainT.setGoodsWeight(BigDecimal.ZERO);
        }

        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();

        whOpstoreSkuDomain.setMemberBcode(stockLockDomain.getOrgCode());//组织
        whOpstoreSkuDomain.setMemberCcode(stockLockDomain.getFactoryCode());//工厂
        whOpstoreSkuDomain.setMemberCname(stockLockDomain.getProcessCode());//加工点

        whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomainT.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomainT.getWarehouseName());//仓库

        // goodsNumber is converted to BigDecimal so it can be added to the running totals.
        whOpstoreSkuDomain.setGoodsNum(StringConvertUtil.getBigDecimal(goodsInfo.getGoodsNumber()));//数量
        whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);//重量

        // opStoreDir comes from the caller, so one builder serves every direction.
        whOpstoreSkuDomain.setOpstoreDir(opStoreDir);//方向
        whOpstoreSkuDomain.setStoreType("0");//库存类型

        // The goods code fills every goods and sku number field, so one code identifies both the
        // goods and its sku.
        whOpstoreSkuDomain.setGoodsNo(goodsInfo.getGoodsCode());//物码
        whOpstoreSkuDomain.setGoodsEocode(goodsInfo.getGoodsCode());
        whOpstoreSkuDomain.setSkuEocode(goodsInfo.getGoodsCode());
        whOpstoreSkuDomain.setSkuNo(goodsInfo.getGoodsCode());

        whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomainT.getStoreGoodsBtype());//物码类型
        whOpstoreSkuDomain.setStoreGoodsType("3");//物码类型

        // The header takes the factory and processing point from the sku row just built.
        whOpstoreDomainT.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
        whOpstoreDomainT.setMemberCname(whOpstoreSkuDomain.getMemberCname());

        whOpstoreDomainT.setChannelCode(whOpstoreSkuDomain.getChannelCode());
        whOpstoreDomainT.setChannelName(whOpstoreSkuDomain.getChannelName());

        whOpstoreDomainT.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomainT.setMemberMname(whOpstoreSkuDomain.getMemberName());

        // The header, goods and sku records always get the same fixed member and tenant values.
        whOpstoreDomainT.setMemberCode("20000210397666");
        whOpstoreDomainT.setMemberName("示例公司");
        whOpstoreDomainT.setTenantCode("568457092274532359");

        // The converted quantity may be null, and add() below needs a non-null value on both
        // sides.
        if (null == whOpstoreSkuDomain.getGoodsNum()) {
            whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreSkuDomain.getGoodsWeight()) {
            whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        }


        // The goods totals get the same zero default before the sums below.
        if (null == whOpstoreGoodsDomainT.getGoodsNum()) {
            whOpstoreGoodsDomainT.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomainT.getGoodsWeight()) {
            whOpstoreGoodsDomainT.setGoodsWeight(BigDecimal.ZERO);
        }

        // The header and goods totals grow with each sku row. For example, a header at 5 plus a
        // row of 3 becomes 8, so calling this once per goods line gives the overall quantity.
        whOpstoreDomainT.setGoodsNum(whOpstoreDomainT.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));//数量
        whOpstoreDomainT.setGoodsWeight(whOpstoreDomainT.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));//重量

        whOpstoreGoodsDomainT.setGoodsNum(whOpstoreGoodsDomainT.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));//数量
        whOpstoreGoodsDomainT.setGoodsWeight(whOpstoreGoodsDomainT.getGoodsWeight()
                .add(whOpstoreSkuDomain.getGoodsWeight()));//重量

        whOpstoreGoodsDomainT.setMemberCode("20000210397666");
        whOpstoreGoodsDomainT.setMemberName("示例公司");
        whOpstoreGoodsDomainT.setTenantCode("568457092274532359");

        whOpstoreSkuDomain.setMemberCode("20000210397666");
        whOpstoreSkuDomain.setMemberName("示例公司");
        whOpstoreSkuDomain.setTenantCode("568457092274532359");

        // This replaces the organisation code set at the top with the goods record's value. The
        // sku row ends up with the goods record's memberBcode.
        whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomainT.getMemberBcode());

        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
    }

    private void assWhOpstoreGoodsDomain(StockLockDomain stockLockDomain,
                                         StockLockDomain.GoodsInfo goodsInfo,
                                         List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList,
                                         WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        // Only a missing stockLockDomain is tested; goodsInfo and the target record are used
        // directly.
        if (null == (stockLockDomain)) {
            return;
        }
        // The goods record takes the organisation and factory codes from the lock request and its
        // goods code from goodsInfo.
        whOpstoreGoodsDomain.setMemberBcode(stockLockDomain.getOrgCode());
        whOpstoreGoodsDomain.setMemberCcode(stockLockDomain.getFactoryCode());
        whOpstoreGoodsDomain.setGoodsNo(goodsInfo.getGoodsCode());
        whOpstoreGoodsDomain.setGoodsEocode(goodsInfo.getGoodsCode());


        // Totals start at zero so the sku rows added later can be summed into this goods record.
        whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);

    }

    private HtmlJsonReBean checkstockLock(StockLockDomain stockLockDomain,
                                          StockLockDomain.GoodsInfo goodsInfo) {

        if (null == stockLockDomain) {
            logger.error(SYS_CODE + ".checkstockLock.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "");
        }

        // The company is looked up by organisation code under a fixed tenant code.
        QueryResult<OrgCompanyReDomain> checkCompanyResult =
                checkCompany(stockLockDomain.getOrgCode(), "568457092274532359");

        if (null == checkCompanyResult) {
            logger.error(SYS_CODE + ".checkstockLock.checkCompany.null", stockLockDomain.getOrgCode());
            return ChargeUtils.makeErrorHtmlJson("error", stockLockDomain.getOrgCode() + ":companyInfo is null", null);
        }

        // The warehouse must match both the code given on the goods line and the factory of the
        // request.
        QueryResult<WhWarehouseReDomain> checkWarehouseResult =
                checkWarehouse(goodsInfo.getWarehouseCode(), stockLockDomain.getFactoryCode(), "568457092274532359");
        // An empty bean rather than null is returned here, so the caller's null test reads this as
        // "checks did not pass".
        if (null == checkWarehouseResult) {
            return new HtmlJsonReBean();
        }

        // get(0) cannot fail on an empty list here, because checkWarehouse returns null instead of
        // an empty result.
        HtmlJsonReBean htmlJsonReBean = checkGoodsSupplynum(checkWarehouseResult.getList().get(0),
                goodsInfo);

        // Any non-null bean stops the checks here, including the empty bean returned when no store
        // row is found. Only a null result lets the goods lookup run.
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        // The goods code is looked up as a sku number under the "plat" goods class.
        RsGoodsBean rsGoodsBean = queryGoodsBean(goodsInfo.getGoodsCode(),
                "plat", "568457092274532359");

        if (null == rsGoodsBean) {
            logger.error(SYS_CODE + ".checkStockReleaseDomainList.queryGoodsBean.null", goodsInfo.getGoodsCode());
            return ChargeUtils.makeErrorHtmlJson("error", goodsInfo.getGoodsCode() + "skuInfo is null", null);
        }

        // The company, warehouse and goods results are attached to goodsInfo only after every
        // check has passed. A failed check leaves goodsInfo unchanged.
        goodsInfo.setOrgCompanyDomain(checkCompanyResult.getList().get(0));//公司
        goodsInfo.setWhWarehouseDomain(checkWarehouseResult.getList().get(0));//仓库
        goodsInfo.setRsGoodsBean(rsGoodsBean);//sku
        return null;
    }

    private HtmlJsonReBean checkGoodsSupplynum(WhWarehouseReDomain whWarehouseReDomain,
                                               StockLockDomain.GoodsInfo goodsInfo) {
        logger.info(SYS_CODE + ".checkGoodsSupplynum.param", whWarehouseReDomain.getWarehouseCode() + "====" + goodsInfo.getGoodsCode());
        // A blank warehouse or goods code ends the check before any remote query is sent.
        if (StringUtils.isBlank(whWarehouseReDomain.getWarehouseCode()) ||
                StringUtils.isBlank(goodsInfo.getGoodsCode())) {

            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据异常", goodsInfo);
        }
        // These double-brace maps are anonymous HashMap subclasses. They capture the enclosing
        // instance and the method arguments they use.
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("goodsNo", goodsInfo.getGoodsCode());
                put("warehouseCode", whWarehouseReDomain.getWarehouseCode());
                put("tenantCode", whWarehouseReDomain.getTenantCode());

            }
        };
        // The query is sent as one JSON string under the key "map", not as separate parameters.
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<WhStoreSku> queryResutl = getQueryResutl(
                "wh.whStoreGoods.queryStoreSkuPage", sendMap, WhStoreSku.class);

        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return new HtmlJsonReBean();
        }
        // Only the first store row is compared; any further matches are ignored.
        WhStoreSku whStoreSku = queryResutl.getList().get(0);
        // compareTo returning 1 means the requested quantity is greater than the supply quantity.
        // An equal quantity passes, so a lock may use up the whole supply.
        if (goodsInfo.getGoodsNumber().compareTo(
                whStoreSku.getGoodsSupplynum()) == 1) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return  ChargeUtils.makeErrorHtmlJson("error", "锁定库存数量大于可供库存数量", goodsInfo);
        }

        return null;
    }

    private QueryResult<RsResourceGoodsReDomain> checkGoods(String goodsNo, String goodsClass, String tenantCode) {
        logger.info(SYS_CODE + ".checkGoods.param", goodsNo + "====" + goodsClass + "====" + tenantCode);
        if (StringUtils.isBlank(goodsNo) ||
                StringUtils.isBlank(goodsClass)) {

            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("goodsNo", goodsNo);
                put("goodsClass", goodsClass);
                put("tenantCode", tenantCode);
                // blobFlg is sent as a boolean, while the other entries are strings.
                put("blobFlg", true);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl(
                "rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);

        // Both a null result and an empty list return null, so callers need only a null test
        // before taking the first element.
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }

        return queryResutl;
    }

    private QueryResult<RsSkuReDomain> checkSku(String skuNo, String goodsClass, String tenantCode) {
        logger.info(SYS_CODE + ".checkSku.param", skuNo + "====" + goodsClass + "====" + tenantCode);
        if (StringUtils.isBlank(skuNo) ||
                StringUtils.isBlank(goodsClass)) {

            logger.error(SYS_CODE + ".checkSku.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("skuNo", skuNo);
                put("goodsClass", goodsClass);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<RsSkuReDomain> queryResutl = getQueryResutl(
                "rs.sku.querySkuPage", sendMap, RsSkuReDomain.class);

        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    private RsGoodsBean queryGoodsBean(String skuNo, String goodsClass, String tenantCode) {
        logger.info(SYS_CODE + ".queryGoodsBean.param", skuNo + "====" + tenantCode);
        if (StringUtils.isBlank(skuNo) ||
                StringUtils.isBlank(goodsClass)) {

            logger.error(SYS_CODE + ".queryGoodsBean.null", "param is null");
            return null;
        }


        QueryResult<RsSkuReDomain> querySkuResult = checkSku(skuNo, goodsClass, tenantCode);

        // checkSku already returns null for an empty list, so get(0) below has a row to read.
        if (null == querySkuResult || null == querySkuResult.getList()) {
            logger.error(SYS_CODE + ".queryGoodsBean.checkSku.null", "checkSku is null");
            return null;
        }

        RsSkuReDomain rsSkuReDomain = querySkuResult.getList().get(0);

        // The goods record is found through the goods number held on the sku, not through the code
        // passed in.
        QueryResult<RsResourceGoodsReDomain> queryGoodsResult =
                checkGoods(rsSkuReDomain.getGoodsNo(), goodsClass, tenantCode);

        // checkGoods returns null for an empty list, so get(0) below has a row to read.
        if (null == queryGoodsResult || null == queryGoodsResult.getList()) {
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }

        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);

        // The bean holds the sku together with its goods record, and is built only when both
        // lookups succeed.
        RsGoodsBean rsGoodsBean = new RsGoodsBean();

        rsGoodsBean.setRsResourceGoodsReDomain(rsResourceGoodsReDomain);
        rsGoodsBean.setRsSkuDomain(rsSkuReDomain);

        return rsGoodsBean;
    }

    private QueryResult checkWarehouse(String warehouseOcode,//仓库外码
                                       String factoryCode,
                                       String tenantCode) {
        // Blank inputs return null before any query, the same as a query with no match.
        logger.info(SYS_CODE + ".checkWarehouse.param", warehouseOcode + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseOcode) ||
                StringUtils.isBlank(factoryCode) ||
                StringUtils.isBlank(tenantCode)) {

            logger.error(SYS_CODE + ".checkWarehouse.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("warehouseOcode", warehouseOcode);
                // The factory code is sent as the warehouseMobile filter.
                put("warehouseMobile", factoryCode);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<WhWarehouseReDomain> queryResutl = getQueryResutl(
                "wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);

        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkWarehouse.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }

        return queryResutl;
    }

    private QueryResult checkCompany(String companyOcode, String tenantCode) {
        logger.info(SYS_CODE + ".checkCompany.param", companyOcode + "====" + tenantCode);
        // Blank inputs return null, which checkstockLock reports as missing company information.
        if (StringUtils.isBlank(companyOcode) ||
                StringUtils.isBlank(tenantCode)) {

            logger.error(SYS_CODE + ".checkCompany.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("companyOcode", companyOcode);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl(
                "org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);

        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkCompany.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }

        return queryResutl;
    }
}
