package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsClasstree;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

    private String SYS_CODE="jdvop.DisGoodsServiceImpl";

    /**
     * 加载发布库  获取商品分类
     */
    protected Map<String, String> initInClasstreeCode(DisChannel disChannel) {
        Map<String, String> classTreeMap = new HashMap<String, String>();
        int rows = 1000;
        int startRow = 0;
        // The tree is read in pages of 1000 rows for the channel's tenant, starting at row 0.
        QueryResult<RsClasstree> rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
        if (null == rsClasstreeQueryResult) {
            logger.error(SYS_CODE+".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
            return classTreeMap;
        }
        List<RsClasstree> rsClasstrees = rsClasstreeQueryResult.getList();
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(SYS_CODE+".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstrees));
            return classTreeMap;
        }

        // The same map instance is filled in place and returned, so each later page adds to the
        // entries of earlier pages.
        classTreeMap = putRsClassTreeMap(rsClasstrees, classTreeMap);

        Long total = rsClasstreeQueryResult.getTotal();
        // A total at or below one page means the first call already returned everything, so no
        // more paging is done. getTotal() returns a Long, so a null total would throw here when it
        // is unboxed.
        if (total <= rows) {
            return classTreeMap;
        }
        // Round up to whole pages: total 2500 with rows 1000 gives 2 full pages plus a remainder,
        // so 3 pages. Page 0 is already loaded above, which is why the loop starts at 1.
        long pageCount = total % rows == 0 ? total / rows : (total / rows + 1);
        for (long i = 1; i < pageCount; i++) {
            // The page index is a long, converted through a String to an Integer before
            // multiplying by rows. An index beyond Integer range would throw NumberFormatException
            // here rather than wrap.
            startRow = Integer.valueOf(String.valueOf(i)) * rows;
            rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
            // A failed or empty page stops the load and returns what was gathered so far. The map
            // may therefore hold only part of the tree, and no error reaches the caller.
            if (null == rsClasstreeQueryResult) {
                logger.error(SYS_CODE+".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
                return classTreeMap;
            }
            List<RsClasstree> rsClasstreesLoop = rsClasstreeQueryResult.getList();
            if (ListUtil.isEmpty(rsClasstreesLoop)) {
                logger.error(SYS_CODE+".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreesLoop));
                return classTreeMap;
            }
            classTreeMap = putRsClassTreeMap(rsClasstreesLoop, classTreeMap);
        }
        return classTreeMap;
    }

    /**
     * 转为map
     */
    protected Map<String, String> putRsClassTreeMap(List<RsClasstree> rsClasstreeList, Map<String, String> classTreeMap) {
        for (RsClasstree rsClassTree : rsClasstreeList) {
            // A code that repeats across pages keeps the name from the last page read.
            classTreeMap.put(rsClassTree.getClasstreeCode(), rsClassTree.getClasstreeName());
        }
        return classTreeMap;
    }

    /**
     * 获取商品分类
     */
    protected QueryResult<RsClasstree> queryRsClasstree(DisChannel disChannel, int rows, int startRow) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        Map<String, Object> param = new HashMap<String, Object>();
        // The remote query takes its paging and tenant filter as one JSON string under the key
        // "map", not as separate parameters.
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsClasstree> rsClasstreeQueryResult = sendReSupObject("rs.rsClasstree.queryClasstreePage", param, RsClasstree.class);
        return rsClasstreeQueryResult;
    }

    protected String saveGoodsPool(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                   JdClient client, PoolSkubean poolSkubean) {
        if (null == poolSkubean) {
            logger.error(SYS_CODE+".saveGoodsPool.poolSkubean");
            return "ERROR";
        }
        List<Long> vopJdSkuIds = null;
        try {
            // Only the sku-id loading step runs here. Its result is not used, and "SUCCESS" means
            // only that no exception was thrown.
            vopJdSkuIds = getJdVopSkuIds(client, poolInfo, disChannel, tenantCode, poolSkubean, false);
            return "SUCCESS";
        } catch (Exception e) {
            // Any exception becomes "ERROR" for the caller, and the pool id is logged so the
            // failing pool can be found.
            logger.error(SYS_CODE+".saveGoodsPool.vopJdSkuIds.e", poolInfo.getBizPoolId() + "===" + e);
            return "ERROR";
        }
    }

    protected boolean saveGoodsSkuStr(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                      JdClient client, List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
        final  String FUNC_CODE = SYS_CODE + ".saveGoodsSkuStr ----> ";
        logger.error(FUNC_CODE, "====> start");
        logger.error(SYS_CODE+"start--saveGoodsSkuStr---" + tenantCode + "--" + vopJdSkuIds);
        // Connection settings come from the keymap, so a missing bean or an empty keymap stops the
        // run before any remote work.
        if (null == poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())) {
            logger.error(SYS_CODE+".saveGoodsPool.poolSkubean", "=====>poolSkubean" + tenantCode + "--");
            return false;
        }
        final String pntreeCode = getPntreeCode(tenantCode);
        // A blank pntree code ends the run early but returns true, unlike the other early exits,
        // which return false.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE+".saveGoodsPool.pntreeCode", "=====>pntreeCode" + tenantCode + "--");
            return true;
        }
        String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
        String appKey = (String) poolSkubean.getKeymap().get("appKey");
        String appSecret = (String) poolSkubean.getKeymap().get("appSecret");
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error("vopJdSkuIds  is null---" + tenantCode + "--" + vopJdSkuIds);
            return false;
        }
        // One token and one client are built per call and shared by every sku in the list. The
        // client passed in is replaced.
        String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),
                disChannel.getMemberCcode());
        client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        for (Long skuId : vopJdSkuIds) {
            // A sku that already has goods is updated, and an unknown sku is created through
            // saveGoodsSkulog.
            GoodsBean goodsBean = getGoodsBySkuNo(skuId.toString(), disChannel);
            if (null != goodsBean) {
                updateGoodsInformation(client,goodsBean,disChannel,tenantCode,pntreeCode,skuId);
            } else {
                saveGoodsSkulog(skuId,disChannel,client,pntreeCode);
            }
        }
        // This returns false after a full loop as well, so the return value does not tell a
        // completed run from an empty sku list.
        return false;
    }

    /**
     * VOP商品池商品下载提交
     */
    protected String saveGoodsSkuStrSync(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                         JdClient client, List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
        final  String FUNC_CODE = SYS_CODE + ".saveGoodsSkuStrSync ----> ";
        logger.error(FUNC_CODE, "====> start");
        if (null == poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())) {
            logger.error(FUNC_CODE + "[error]", "poolSkubean is null or keymap is null");
            return "[error] poolSkubean is null or keymap is null";
        }
        final String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(FUNC_CODE + "[error]", "pntreeCode is null");
            return "[error] pntreeCode is null";
        }
        String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
        String appKey = (String) poolSkubean.getKeymap().get("appKey");
        String appSecret = (String) poolSkubean.getKeymap().get("appSecret");
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error(FUNC_CODE + "[error]", "vopJdSkuIds is null");
            return "[error] vopJdSkuIds is null";
        }
        StringBuilder result = new StringBuilder();
        // Skus already present are skipped, so running this again over the same list does not
        // fetch them again.
        for (Long skuId : vopJdSkuIds) {
            logger.error(FUNC_CODE + "start save skuId", skuId);
            RsSkuDomain sku = getSkuBySkuNo(skuId.toString(), disChannel);
            if (null != sku) {
                logger.error(FUNC_CODE + "skuNo 已经存在", skuId);
            } else {
                // A fresh token and client are made for each new sku, so a token that expires
                // during a long list is renewed.
                String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode());
                client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

                String saveResult = saveGoodsSkulog(skuId, disChannel, client, pntreeCode);
                // Only an explicit "ERROR" from saveGoodsSkulog is reported. The empty string
                // returned at the end means no new sku failed.
                if ("ERROR".equals(saveResult)) {
                    if (result.length() > 0) {
                        result.append(", ");
                    }
                    // Failures are joined with ", ", for example "编码 1 拉取失败, 编码 2 拉取失败".
                    result.append("编码 ").append(skuId).append(" 拉取失败");
                }
            }
        }
        logger.error(FUNC_CODE + "end result", result);
        return result.toString();
    }

    /**
     * 后续增量补偿
     */
    protected boolean saveGoodsSkuStrlog(GetSkuPoolInfoItemGoodsResp poolInfo, DisChannel disChannel, String tenantCode,
                                         JdClient client, List<Long> vopJdSkuIds, PoolSkubean poolSkubean) {
        logger.error(SYS_CODE+".saveVopJdSkuIdslogstart--saveGoodsSkuStr---" + tenantCode + "--" + vopJdSkuIds);
        if (null == poolSkubean || MapUtil.isEmpty(poolSkubean.getKeymap())) {
            logger.error(SYS_CODE+".saveVopJdSkuIdslog.saveGoodsPool.poolSkubean", "=====>poolSkubean" + tenantCode + "--");
            return false;
        }
        final String pntreeCode = getPntreeCode(tenantCode);
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(SYS_CODE+".saveVopJdSkuIdslog.saveGoodsPool.pntreeCode", "=====>pntreeCode" + tenantCode + "--");
            return true;
        }
        String serverUrl = (String) poolSkubean.getKeymap().get("serverUrl");
        String appKey = (String) poolSkubean.getKeymap().get("appKey");
        String appSecret = (String) poolSkubean.getKeymap().get("appSecret");
        if (ListUtil.isEmpty(vopJdSkuIds)) {
            logger.error(".saveVopJdSkuIdslog.vopJdSkuIds  is null---" + tenantCode + "--" + vopJdSkuIds);
            return false;
        }
        // This is the same skip-existing loop as saveGoodsSkuStrSync, but per-sku failures are not
        // collected, and false is returned in every case after the keymap check except a blank
        // pntree code.
        for (Long skuId : vopJdSkuIds) {
            RsSkuDomain sku = getSkuBySkuNo(skuId.toString(), disChannel);
            if (null != sku) {
                logger.error(".saveVopJdSkuIdslog.getSkuBySkuNo==----" + tenantCode + "--");
                continue;
            } else {
                String accessToken = getToken(disChannel.getTenantCode(), disChannel.getChannelCode(),
                        disChannel.getMemberCcode());
                client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
                logger.error(SYS_CODE+".saveVopJdSkuIdslog.saveGoodsPool.saveGoodsSkuStr-------1" + tenantCode + "--",
                        JsonUtil.buildNormalBinder().toJson(skuId));
                saveGoodsSkulog(skuId,disChannel,client,pntreeCode);
            }
        }
        return false;
    }



    public RsSkuDomain getSkuBySkuNo(String skuNo,DisChannel disChannel){
        // A blank sku number or a null channel returns null without a remote call. Callers read
        // null as "not present" and go on to create the sku.
        if(!StringUtils.isBlank(skuNo) && null !=disChannel){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            // The channel code is sent as an explicit null, and the member code is sent under both
            // memberCode and memberCcode, so the lookup is scoped by tenant and member.
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            return (RsSkuDomain) getForObject("rs.sku.getSkuBySkuNo", RsSkuDomain.class,params);
        }
        return null;
    }
    private GoodsBean getGoodsBySkuNo(String skuNo,DisChannel disChannel){
        if(!StringUtils.isBlank(skuNo) && null !=disChannel){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuNo", skuNo);
            params.put("memberCode", disChannel.getMemberCcode());
            params.put("memberCcode", disChannel.getMemberCcode());
            params.put("channelCode", null);
            params.put("tenantCode", disChannel.getTenantCode());
            logger.error(SYS_CODE+".getGoodsBySkuNo"+ JsonUtil.buildNonEmptyBinder().toJson(params));
            return (GoodsBean) getForObject("rs.resourceGoods.getResourceBySkuNo", GoodsBean.class,params);
        }
        return null;
    }
    private RsResourceGoodsReDomain getGoodsBySkuId(String skuId, DisChannel disChannel){
        if(!StringUtils.isBlank(skuId) && null !=disChannel){
            Map<String, Object> map = new HashMap<String, Object>();
            // Only the first match is wanted, so one row is asked for, filtered by goods type
            // "40", origin "0" and goodsNo equal to the sku id.
            map.put("rows",1);
            map.put("startRow",0);
            map.put("goodsType","40");
            map.put("goodsOrigin","0");
            map.put("goodsNo",skuId);
            map.put("tenantCode", disChannel.getTenantCode());
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("map", JsonUtil.buildNormalBinder().toJson(map));
            logger.error(SYS_CODE+".queryJdGoodsList"+ JsonUtil.buildNonEmptyBinder().toJson(param));
            QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage",param,RsResourceGoodsReDomain.class);
            // A null result or an empty list both give null.
            if(null !=resourceGoodsReDomainQueryResult && !ListUtil.isEmpty(resourceGoodsReDomainQueryResult.getList())){
                return resourceGoodsReDomainQueryResult.getList().get(0);
            }
        }
        return null;
    }

    public static void main(String[] args) {
        // The placeholders must be replaced with real credentials before this standalone run can
        // call the API.
        JdClient client = new DefaultJdClient("https://api.jd.com/routerjson", "YOUR_ACCESS_TOKEN", "YOUR_APP_KEY","YOUR_APP_SECRET");
        GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        request.setSkuId(100015796876L);
        VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse = null;
        try {
            getSkuDetailResponse = client.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If execute threw, getSkuDetailResponse is still null here and this line throws
        // NullPointerException.
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult getSkuDetailResult = getSkuDetailResponse.getOpenRpcResult();
        if (!getSkuDetailResult.getSuccess()) {

        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(getSkuDetailResult.getResult()));
    }

    /**
     * This prefix is built from SYS_CODE when the instance is created, because instance fields
     * initialize in declaration order and SYS_CODE is declared earlier.
     */
    final String UPDATE_CODE=SYS_CODE+".updateGoodsInformation ----> ";



}
