package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfGoodsMapper;
import com.talvibex.laser.service.adapter.fuji.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsResourceGoods;
import com.talvibex.laser.service.adapter.fuji.service.InfBrandService;
import com.talvibex.laser.service.adapter.fuji.service.InfCategoryService;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service that syncs Fuji goods into resource goods.
 */
public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {
    private static final String SYS_CODE = "service.adapter.fuji.InfGoodsServiceImpl";

    private InfGoodsMapper infGoodsMapper;
    private InfBrandService infBrandService;
    private InfCategoryService infCategoryService;

    public void setInfBrandService(InfBrandService infBrandService) {
        this.infBrandService = infBrandService;
    }

    public void setInfCategoryService(InfCategoryService infCategoryService) {
        this.infCategoryService = infCategoryService;
    }

    public void setInfGoodsMapper(InfGoodsMapper infGoodsMapper) {
        this.infGoodsMapper = infGoodsMapper;
    }

    private InfGoods getGoodsModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return infGoodsMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsModelById", e);
            return null;
        }
    }

    private InfGoods getGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return infGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsModelByCode", e);
            return null;
        }
    }

    private List<InfGoods> queryGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return infGoodsMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGoodsModel", e);
            return null;
        }
    }

    private int countGoods(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = infGoodsMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGoods", e);
        }
        return count;
    }

    @Override
    public InfGoods getGoods(String goodsId) {
        return getGoodsModelById(goodsId);
    }

    @Override
    public QueryResult<InfGoods> queryGoodsPage(Map<String, Object> map) {
        List<InfGoods> list = this.queryGoodsModelPage(map);
        QueryResult<InfGoods> qr = new QueryResult<InfGoods>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGoods(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public InfGoods getGoodsByCode(String goodsCode) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsCode", goodsCode);
        return getGoodsModelByCode(paramMap);
    }

    private String fujiGoodsKey = "fujiGoods";

    /**
     * Syncs goods changed since the last stored sync time, page by page from pn, until the remote
     * side returns an empty page. Any blank argument clears the stored time and falls back to page
     * 0, size 50 and a fixed tenant, so that call does a full resync. Every failure returns at
     * once without moving the stored time, so the next run starts from the same point.
     */
    @Override
    public void inertGoodsByPage(String pageNo, String pageSize, String tenantCode) {
        if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".inertGoodsByPage.intoParam", "入参为空！！！" + "pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
            DisUtil.del(fujiGoodsKey);
            pageNo="0";pageSize="50";tenantCode="2019071800001392";
        }
        boolean flag=false;
        if("0".equals(pageNo) && "5".equals(pageSize)){
            flag=true;
        }
        Integer pn = Integer.valueOf(pageNo);
        Integer ps = Integer.valueOf(pageSize);

        String lasttime = DisUtil.get(fujiGoodsKey);   //获取上次同步的时间
        logger.error(SYS_CODE + ".inertGoodsByPage.start", "同步开始，同步从上次时间为:" + lasttime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        if (StringUtils.isNotBlank(lasttime)) {
            try {
                Date dateTime = sdf.parse(lasttime);
                // Moves the start back two minutes so changes made near the previous end time are
                // fetched again; for example "2020/01/01 10:00:00" becomes "2020/01/01 09:58:00".
                // Goods fetched twice are skipped by the existing-number check below.
                dateTime.setTime(dateTime.getTime() - 2 * 60 * 1000);
                lasttime = sdf.format(dateTime);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".inertGoodsByPage.time.e", "时间计算异常！！！" + "lasttime:" + lasttime);
                // A stored time in another format stops the sync entirely; it does not fall back
                // to a full sync.
                return;
            }
        }
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();

        List<String> errorAddGoods = new ArrayList<String>();
        // Runs until an empty page, a failed request or a failed save. pn goes up by one only
        // after a page has been fully handled.
        while (true) {
            long requestTime = System.currentTimeMillis();
            String jsonResult = null;
            try {
                // A null lasttime is passed as is, which happens on the first run or after the key
                // was cleared.
                jsonResult = HttpRequest.httpPost("/qj/queryGoodsByPage", pn, ps, null, lasttime);
                if (StringUtils.isBlank(jsonResult)) {
                    logger.error(SYS_CODE + ".httpPost.queryGoodsByPage", "response is null");
                    return;
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".httpPost.queryGoodsByPage.e", "请求异常！！！");
                return;
            }
            long responseTime = System.currentTimeMillis();
            logger.error(SYS_CODE + ".httpPost.time", "===========请求的时间:" + (responseTime - requestTime));

            // A body that is not a JSON object can make mapResult null, and the resCode lookup
            // would then throw.
            Map<String, Object> mapResult = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
            if (!"S".equals(mapResult.get("resCode"))) {
                logger.error(SYS_CODE + ".httpPost.queryGoodsByPage.resCode", "respose is false,jsonResult:" + jsonResult);
                return;
            }
            Object dataStr = mapResult.get("dataStr");
            if (dataStr == null) {
                logger.error(SYS_CODE + ".httpPost.queryGoodsByPage.dataStr", "dataStr is null！！！jsonResult:" + jsonResult);
                return;
            }
            List<InfGoods> infGoodsList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), InfGoods.class);
            if (ListUtil.isEmpty(infGoodsList)) {
                // The sync time is saved only when no goods failed checking during this run.
                // Otherwise the next run covers the same window again and retries them.
                if (ListUtil.isEmpty(errorAddGoods)) {
                    // The time saved is when the run ends, not when it started, so changes made
                    // during the run rely on the two-minute overlap.
                    DisUtil.set(fujiGoodsKey, sdf.format(new Date()));
                }
                logger.error(SYS_CODE + ".inertGoodsByPage.end", "同步结束,同步结束时间:" + DisUtil.get(fujiGoodsKey) + ",错误的商品errorAddGoods:" + JsonUtil.buildNormalBinder().toJson(errorAddGoods));
                return;
            }

            // goodsList and map are reused across pages and goods, so each must be cleared before
            // use.
            goodsList.clear();
            for (InfGoods infGoods : infGoodsList) {
                //校验商品编号是否已存在
                map.clear();
                // Goods that already exist under this goods number and tenant are skipped, so only
                // new goods are sent, never updates.
                map.put("goodsNo", infGoods.getGoodsid());
                map.put("tenantCode", tenantCode);
                List<RsResourceGoods> resourceGoodsList = null;
                try {
                    String resourceGoodsListStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.checkGoodsNo", map);
                    resourceGoodsList = (List) JsonUtil.buildNormalBinder().getJsonToList(resourceGoodsListStr, RsResourceGoods.class);
                } catch (Exception e) {
                    // A single failed check stops the whole sync, and the goods already collected
                    // for this page are not sent.
                    logger.error(".inertGoodsByPage.checkGoodsNoApiCode.resourceGoodsList", resourceGoodsList + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
                    return;
                }
                if (ListUtil.isEmpty(resourceGoodsList)) {//空，就同步
                    // A null result means the goods failed checking. Its id is recorded and the
                    // rest of the page continues.
                    RsResourceGoodsDomain rsResourceGoodsDomain = this.checkGoods(infGoods, false, null, null, null, tenantCode);
                    if (rsResourceGoodsDomain == null) {
                        errorAddGoods.add(infGoods.getGoodsid());
                        logger.error(SYS_CODE + ".inertGoodsByPage.checkGoods", "校验失败！！！");
                        continue;
                    }
                    goodsList.add(rsResourceGoodsDomain);
                }
            }

            if (ListUtil.isNotEmpty(goodsList)) {
                map.clear();
                map.put("goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
                try {
                    // The page is saved in one batch call, so a failure loses the whole page and
                    // ends the sync.
                    this.getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", map);
                } catch (Exception e) {
                    logger.error(".inertGoodsByPage.sendSavePassResourceGoodsBatch.e", "批量添加失败！！！,当前时间:" + DisUtil.get(fujiGoodsKey) + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
                    return;
                }
            }
            // The elapsed time covers the request, the per-goods checks and the batch save.
            long endTime = System.currentTimeMillis();
            logger.error(SYS_CODE + ".inertGoodsByPage.time", "===========方法插入时间:" + (endTime - requestTime));
            pn++;
        }
    }

    public void updateGoods() {
    }

    /**
     * Pushes one goods record for a tenant. When infGoods is null it is fetched by goodsId from
     * the tenant's configured address. Unlike the page sync, nothing checks whether the goods
     * number already exists. Returns false on any failure.
     */
    @Override
    public Boolean insertOneGoods(String goodsId, String tenantCode, InfGoods infGoods) {
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // The lookup key has the form "<tenantCode>-SSURL-requestUrl". A blank tenantCode
            // leaves the address blank, so the call fails.
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error(SYS_CODE + ".insertOneGoods.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return false;
        }
        if (infGoods == null) {
            // Fetched only when the caller did not supply the record.
            infGoods = queryGoods(goodsId, requestUrl);
            if (infGoods == null) {
                logger.error(SYS_CODE + ".insertOneGoods.queryGoods", "查询失败goodsId：" + goodsId);
                return false;
            }
        }
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        RsResourceGoodsDomain rsResourceGoodsDomain = this.checkGoods(infGoods, false, null, null, null, tenantCode);
        if (rsResourceGoodsDomain == null) {
            logger.error(SYS_CODE + ".insertOneGoods.checkGoods", "校验失败！！！");
            return false;
        }
        goodsList.add(rsResourceGoodsDomain);
        if (ListUtil.isNotEmpty(goodsList)) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
            try {
                this.getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", map);
            } catch (Exception e) {
                logger.error(".insertOneGoods.sendSavePassResourceGoodsBatch.e", "批量添加失败！！！");
                return false;
            }
        }
        return true;
    }
}
