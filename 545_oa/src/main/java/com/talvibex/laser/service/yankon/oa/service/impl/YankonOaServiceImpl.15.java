package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.RsGoodsChannelSynDomain;
import com.talvibex.laser.service.yankon.oa.model.DisChannel;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.RsGoodsClass;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    @Override
    public HtmlJsonReBean goodsChannelClass(String data) throws Exception {
        if (StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".goodsChannelClass.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        List<RsGoodsChannelSynDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, RsGoodsChannelSynDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)){
            logger.error(SYS_CODE + ".goodsChannelClass.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        // All validation finishes before any save. The first bad item returns an error and nothing
        // is saved for any item.
        for (RsGoodsChannelSynDomain rsGoodsChannelSynDomain : reGoodsDomainList){
            if (StringUtils.isBlank(rsGoodsChannelSynDomain.getChannelName())){
                logger.error(SYS_CODE + ".goodsChannelClass.getChannelName", "channelName is null");
                return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "渠道名称为空", null);
            }
            if (StringUtils.isBlank(rsGoodsChannelSynDomain.getChannelCode())){
                logger.error(SYS_CODE + ".goodsChannelClass.getChannelCode", "channelCode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "渠道编码为空", null);
            }
            // The class fields are only required when the class check is on. The same switch also
            // controls the class-code lookup further down.
            if (getGoodsClassCheck()){
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getClasstreeNameOne())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getClasstreeNameOne", "classtreeNameOne is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "一级菜单名称为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getGoodsSyn6())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getGoodsSyn6", "goodsSyn6 is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "一级分类编码为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getClasstreeNameTwo())){
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "二级菜单名称为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getMemberCode())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getMemberCode", "getMemberCode is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "二级分类编码为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getClasstreeNameThr())){
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "三级菜单名称为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getMemberName())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getMemberName", "getMemberName is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "三级分类编码为空", null);
                }
            }
            // Every item is flagged with goodsSyn1 "1" before saving, and loadSynGoodsChannelClass
            // selects records by that flag, so changing the value here also means changing that
            // query filter.
            rsGoodsChannelSynDomain.setGoodsSyn1("1");
            rsGoodsChannelSynDomain.setTenantCode("568457092274532359");
        }

        // 校验渠道编码下是否都存在
        List<String> oldChannelCodeList = reGoodsDomainList.stream().map(u -> u.getChannelCode()).distinct().collect(Collectors.toList());
        // The distinct codes are joined with commas and sent as one memo value. Duplicate channel
        // codes in the input are queried only once.
        String oldChannelCodes = oldChannelCodeList.stream().collect(Collectors.joining(","));
        Map<String, String> disChannelMap = new HashMap<>();
        disChannelMap.put("memo", oldChannelCodes);
        disChannelMap.put("tenantCode", "568457092274532359");
        Map<String, Object> sendDisChannelMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(disChannelMap));
        }};
        // A null result or an empty list rejects the whole input and reports every requested code
        // as missing.
        QueryResult<DisChannel> disChannelQueryResult = getQueryResutl("dis.channel.queryChannelPage", sendDisChannelMap, DisChannel.class);
        if (disChannelQueryResult == null || CollectionUtils.isEmpty(disChannelQueryResult.getList())){
            logger.error(SYS_CODE + ".goodsChannelClass.DisChannel.getQueryResutl.isnull", sendDisChannelMap);
            return ChargeUtils.makeErrorHtmlJson("error", "渠道编码" + oldChannelCodes + "不存在", null);
        }
        // A channel's memo is treated as its channel code. Any requested code not returned in a
        // memo is reported as not existing.
        List<String> newChannelCodeList = disChannelQueryResult.getList().stream().map(u -> u.getMemo()).distinct().collect(Collectors.toList());
        List<String> diffList = oldChannelCodeList.stream().filter(u -> !newChannelCodeList.contains(u)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(diffList)){
            logger.error(SYS_CODE + ".goodsChannelClass.DisChannel.collect.newCollect", oldChannelCodeList + "===" + newChannelCodeList);
            return ChargeUtils.makeErrorHtmlJson("error", "渠道编码" + diffList.stream().collect(Collectors.joining(",")) + "不存在", null);
        }

        // 校验商品分类编码下是否都存在
        if (getGoodsClassCheck()){
            // memberName carries the third-level class code, and it is matched against
            // goodsClassCode in the class query.
            List<String> oldGoodsClassCodeList = reGoodsDomainList.stream().map(u -> u.getMemberName()).distinct().collect(Collectors.toList());
            String oldGoodsClassCodes = oldGoodsClassCodeList.stream().collect(Collectors.joining(","));
            Map<String, String> map = new HashMap<>();
            map.put("goodsClassCode", oldGoodsClassCodes);
            Map<String, Object> sendMap = new HashMap<String, Object>(){{
                put("map", JsonUtil.buildNormalBinder().toJson(map));
            }};
            QueryResult<RsGoodsClass> goodsClassQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage", sendMap ,RsGoodsClass.class);
            // As with channels, an empty lookup reports all the requested class codes as missing.
            if (goodsClassQueryResult == null || CollectionUtils.isEmpty(goodsClassQueryResult.getList())){
                logger.error(SYS_CODE + ".goodsChannelClass.RsGoodsClass.getQueryResutl.isnull", sendMap);
                return ChargeUtils.makeErrorHtmlJson("error", "商品分类编码" + oldGoodsClassCodes + "不存在", null);
            }
            List<String> newGoodsClassCodeList = goodsClassQueryResult.getList().stream().map(u -> u.getGoodsClassCode()).distinct().collect(Collectors.toList());
            // Only the codes the query did not return are listed in the error.
            List<String> diffGoodsClassList = oldGoodsClassCodeList.stream().filter(u -> !newGoodsClassCodeList.contains(u)).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(diffGoodsClassList)){
                logger.error(SYS_CODE + ".goodsChannelClass.RsGoodsClass.collect.newCollect", oldGoodsClassCodeList + "===" + newGoodsClassCodeList);
                return ChargeUtils.makeErrorHtmlJson("error", "商品分类编码" + diffGoodsClassList.stream().collect(Collectors.joining(",")) + "不存在", null);
            }
        }

        // This code writes the batch width as a literal 100 in the subList bounds below, so the
        // two must change together.
        int pageSize = 100;
        // The list is already known to be non-empty at this point, because an empty list returned
        // an error earlier.
        if (!CollectionUtils.isEmpty(reGoodsDomainList)){
            // 不超过100 直接执行
            if (reGoodsDomainList.size() <= pageSize){
                saveRsGoodsChannelSyn(reGoodsDomainList);
            } else {
                // 求余
                int remainder= reGoodsDomainList.size() % pageSize;
                // 整除
                int index = reGoodsDomainList.size() / pageSize;
                // 有余数 +1
                if (remainder != 0) {
                    index++;
                }
                // 依次执行
                for (int i = 0; i < index; i++){
                    // Every batch except the last is a full 100 items. With 250 items the
                    // remainder is 50 and the index is 3, so the batches are [0,100), [100,200)
                    // and [200,250).
                    if (i != (index -1)){
                        saveRsGoodsChannelSyn(reGoodsDomainList.subList(i * 100, (i + 1) * 100));
                    } else {
                        // With no remainder the last batch is also full. With 300 items the index
                        // is 3 and the last batch is [200,300), which ends exactly at size().
                        if (remainder == 0){
                            saveRsGoodsChannelSyn(reGoodsDomainList.subList(i * 100, (i + 1)* 100));
                        } else {
                            saveRsGoodsChannelSyn(reGoodsDomainList.subList(i * 100, reGoodsDomainList.size()));
                        }
                    }
                }
            }
        }
        // Success is returned only after every batch has been handed to saveRsGoodsChannelSyn.
        return ChargeUtils.makeSuccessHtmlJson("success");
    }
    @Override
    public void loadSynGoodsChannelClass() {

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("order",true);
            // Records are read in ascending modification order and only those flagged goodsSyn1
            // "1" are selected, 100 rows per query.
            map.put("orderStr","GMT_MODIFIED asc");
            map.put("goodsSyn1", "1");
            int startRow = 0;
            boolean flag = true;
            QueryResult<RsGoodsChannelSynDomain> result = null;
            do {
                map.put("startRow", startRow);
                map.put("rows", 100);
                result = queryRsGoodsSynPage(map);
                // The loop ends when a query returns null, has no page tools, or returns no rows.
                // Otherwise each page is sent on.
                if (null == result || null == result.getPageTools() || ListUtil.isEmpty(result.getRows())) {
                    flag = false;
                } else {
                    logger.info(SYS_CODE + ".addPutPool", JsonUtil.buildNormalBinder().toJson(result));
                    sendOrUpdateChannelGoods(result.getList());
                }
            } while (flag);
        } catch (Exception e) {
            // Any failure during loading is rethrown as an ApiException that wraps the cause.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }

    }
}
