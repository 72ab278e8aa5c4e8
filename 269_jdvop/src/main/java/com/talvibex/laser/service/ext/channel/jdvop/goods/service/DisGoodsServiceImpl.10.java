package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdBeanUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.JdInterfaceUtil;
import com.talvibex.laser.service.ext.channel.jdvop.util.UtilResultBean;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品业务接口服务<br/>
 * 处理京东商品信息变更、上下架、新增和删除消息
 */
public class DisGoodsServiceImpl extends DisGoodsBaseService {
    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

    /**
     * 商品信息变更
     */
    public void updateGoodsInfo(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String content = jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // skuId is re-serialised to JSON text before parsing. This works for a numeric value,
            // but a quoted string value would keep its quotes and make parseLong throw.
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            List<Long> addGoodsVopIds = new ArrayList<Long>();
            addGoodsVopIds.add(Long.parseLong(skuId));
            JdClient client = this.getJdClient(jdResponseMessageContentDomain);
            // The tenant code is read from the channel again here, so the message must carry a
            // DisChannel or this call fails.
            this.updateGoodsSku(client, addGoodsVopIds,jdResponseMessageContentDomain.getDisChannel(),jdResponseMessageContentDomain.getDisChannel().getTenantCode());//保存商品信息goods
        }
    }
    /**
     * 商品上下架
     */
    public void putOrOffGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        logger.info(SYS_CODE + ".putOrOffGoods.e", JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
        String content = jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        String state = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            logger.info(SYS_CODE + ".contentMap>>>>>>>>>>>>>>>>" + JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            skuId = JsonUtil.buildNormalBinder().toJson(contentMap.get("skuId"));
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(skuId);
            state = JsonUtil.buildNormalBinder().toJson(contentMap.get("state"));//状态 1：上架 2：下架
        }
    }

    /**
     * 商品新增或者删除
     */
    public void addOrRemoveGoods(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        String tenantCode = "";
        // The null checks only protect building the tenant code for log lines. getContent below
        // still needs the message to be non-null.
        if(null != jdResponseMessageContentDomain && null != jdResponseMessageContentDomain.getDisChannel()){
            tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
        }
        logger.error(SYS_CODE + ".addOrRemoveGoodslog.e-"+tenantCode, JsonUtil.buildNonDefaultBinder().toJson(jdResponseMessageContentDomain));
        String content = jdResponseMessageContentDomain.getContent();
        Map<String, Object> contentMap = JdBeanUtil.getJdContentMap(content);
        String skuId = null;
        if (MapUtil.isNotEmpty(contentMap)) {
            // Unlike the other handlers, skuId is taken with toString, so a message without skuId
            // or state throws instead of being skipped.
            skuId =contentMap.get("skuId").toString();
            GoodsBean goodsBean = this.getGoodsBySkuNo(skuId,jdResponseMessageContentDomain.getDisChannel());
            List<Integer> goodsIds = new ArrayList<Integer>();
            if (goodsBean != null) {
                goodsIds.add(goodsBean.getRsResourceGoods().getGoodsId());
            }
            logger.error(SYS_CODE + ".addOrRemoveGoodslog contentMap= "+tenantCode+"--"+JsonUtil.buildNonEmptyBinder().toJson(contentMap));
            // State 1 means add and state 2 means delete. Any other state is ignored silently, and
            // an add for an existing sku or a delete for an unknown sku only logs.
            if ("1".equals(contentMap.get("state").toString())) { //新增
                if (null != goodsBean) {
                    logger.error(SYS_CODE + ".addOrRemoveGoodslog 商品已经存在，skuId= "+tenantCode+"--"+skuId);
                    return;
                }
                logger.error(SYS_CODE + ".addOrRemoveGoodslog skuId= "+tenantCode+"--",skuId);
                this.addGoodsBySkuIdlog(Long.valueOf(skuId),jdResponseMessageContentDomain);//新增商品
            } else if ("2".equals(contentMap.get("state").toString())) { //删除
                if (null == goodsBean) {
                    logger.error(SYS_CODE + ".addOrRemoveGoodslog 获取goodsBean 失败，skuId= "+tenantCode+"--"+skuId);
                    return;
                }
                logger.error(SYS_CODE + ".addOrRemoveGoodslog goodsIds= "+tenantCode+"--",JsonUtil.buildNonDefaultBinder().toJson(goodsIds));
                delGoodsByGoodsIds(goodsIds);//删除商品
            }
            return;
        }
        logger.error(SYS_CODE + ".addOrRemoveGoodslog 京东返回消息内容错误，content="+tenantCode+"--"+content);
    }

    /**
     * 根据skuId保存对应商品信息
     */
    private void addGoodsBySkuIdlog(Long skuId, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // A missing sku or channel is logged and skipped, so the save below always has a channel,
        // a tenant and a client.
        if (null == skuId || null == jdResponseMessageContentDomain || null == jdResponseMessageContentDomain.getDisChannel()) {
            logger.error(SYS_CODE + ".addGoodsBySkuIdlog.addGoodsBySkuIdStr", "skuId" + skuId + "jdResponseMessageContentDomain" + JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
            return;
        }
        PoolSkubean poolSkubean = new PoolSkubean();
        // An empty pool info is passed in. For a single-sku add, the sku list in items is what
        // identifies the goods.
        GetSkuPoolInfoItemGoodsResp poolInfo = new GetSkuPoolInfoItemGoodsResp();
        DisChannel disChannel = jdResponseMessageContentDomain.getDisChannel();
        String tenantCode = disChannel.getTenantCode();
        JdClient client = this.getJdClient(jdResponseMessageContentDomain);
        poolSkubean.setDisChannel(disChannel);
        poolSkubean.setPoolInfo(poolInfo);
        poolSkubean.setTenantCode(tenantCode);
        poolSkubean.setClient(client);
        poolSkubean.setKeymap(jdResponseMessageContentDomain.getKeyMap());
        List<Long> items = new ArrayList<>();
        items.add(skuId);
        poolSkubean.setItems(items);
        this.saveGoodsSkuStrlog(poolSkubean.getPoolInfo(), poolSkubean.getDisChannel(), poolSkubean.getTenantCode(), poolSkubean.getClient(), poolSkubean.getItems(), poolSkubean);//保存商品信息goods
    }

    /**
     * 根据渠道配置创建京东client
     */
    private JdClient getJdClient(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

        //获取商家账号信息
        String tenantCode = jdResponseMessageContentDomain.getDisChannel().getTenantCode();
        String channelCode = jdResponseMessageContentDomain.getDisChannel().getChannelCode();
        String memberCode = jdResponseMessageContentDomain.getDisChannel().getMemberCcode();
        // The access token is looked up per tenant, channel and member. serverUrl, appKey and
        // appSecret come from the message key map, which must hold all three.
        String accessToken = this.getToken(tenantCode, channelCode, memberCode);

        String serverUrl = (String)jdResponseMessageContentDomain.getKeyMap().get("serverUrl");
        String appKey = (String)jdResponseMessageContentDomain.getKeyMap().get("appKey");
        String appSecret = (String)jdResponseMessageContentDomain.getKeyMap().get("appSecret");
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        return client;
    }

    /**
     * 字符串根据逗号转为列表
     *
     * @param goodsIdStr 以逗号分隔的整形数据
     * @return ArrayList<String>
     */
    private static List<String> getGoodsIdList(String goodsIdStr) {
        // A trailing comma yields no empty entry, because split drops trailing empty strings.
        // Entries are neither trimmed nor checked to be numbers.
        String[] idStr = goodsIdStr.split(",");
        List<String> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(id);
        }
        return goodsIdList;
    }

    private static Map<String, Object> getMap(String result) {
        Map<String, Object> jsonToMap=null;
        try {
            // Any parse failure is swallowed and reported as null, so callers must null-check the
            // result.
            jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(result, String.class, Object.class);
            return jsonToMap;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 批量删除消息
     */
    public String deleteVopMsgByDateAndType(String type, String endDate, JdClient jdClient){
        String[] types = type.split(",");
        int flag= 0;
        // Each comma-separated type is drained on its own. The per-type result is only logged, and
        // the method always returns "ERROR".
        for (String messageType : types){
            String deleteResult = this.loopDeleteMessage(messageType,endDate,jdClient);
            logger.info(SYS_CODE + ".deleteVopMsgByDateAndType.deleteResult",deleteResult);
        }
        return "ERROR";
    }

    /**
     * 循环读取消息并删除
     */
     public String loopDeleteMessage(String messageType, String endDate, JdClient jdClient){

        Integer count = 0;
        boolean deleteResult = false;
        do{
            UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> openRpcResultUtilResultBean = JdInterfaceUtil.queryJdMessage(messageType,jdClient);
            List<VopBizTransMessage> vopBizTransMessageList =  openRpcResultUtilResultBean.getData().getResult();
            System.out.println(JsonUtil.buildNormalBinder().toJson(openRpcResultUtilResultBean));
            // An empty queue returns "ERROR" even when earlier rounds already deleted messages.
            if (ListUtil.isEmpty(vopBizTransMessageList)) {
                return "ERROR";
            }
            Date compareDate = null;
            // endDate is parsed inside the loop, so a bad format is only reported after the first
            // query has already run.
            try {
                compareDate = DateUtil.getDateToString(endDate, "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
                return "时间格式错，请传入：yyyy-MM-dd HH:mm:ss";
            }
            // The ids of the matching messages are collected as a comma-joined string, because the
            // delete call takes all ids of a round in one string.
            StringBuffer messageId = new StringBuffer();
            for (VopBizTransMessage vopBizTransMessage : vopBizTransMessageList) {
                Date created = vopBizTransMessage.getCreated();
                // Only messages created strictly before endDate are selected. A message created
                // exactly at endDate is kept.
                if (compareDate.compareTo(created) > 0) {
                    count++;
                    messageId.append(vopBizTransMessage.getId()).append(",");
                }
            }
            // When no message in this batch is older than endDate, the loop ends and reports the
            // count of every id selected across all rounds.
            if (messageId.length() == 0) {
                return "type" + messageType + "处理完成！！！！共 " + count + "条";
            }
            String messageIds = messageId.delete(messageId.lastIndexOf(","), messageId.length()).toString();
            logger.info(SYS_CODE + ".deleteVopMsgByDateAndType.count",count);
            logger.info(SYS_CODE + ".deleteVopMsgByDateAndType.messageIds",messageIds);
            deleteResult = JdInterfaceUtil.deleteVopMsgById(jdClient, messageIds);
        }while (deleteResult);
        return "京东消息删除失败";
    }

    /**
     * 同步京东控制关闭或控制上架的商品
     */
    protected String synJdVopGoodsState(JdClient client,DisChannel disChannel){
        int starRow = 0;
        int rows = 100;
        QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = queryJdGoodsList(starRow,rows,disChannel);
        long total = resourceGoodsReDomainQueryResult.getTotal();
        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = resourceGoodsReDomainQueryResult.getList();
        this.sendUpdateGoodsPutOrOffState(resourceGoodsReDomainList, client,disChannel);
        // Ceiling division, so a partial last page still gets its own query: with total 250 and
        // rows 100 this gives 3 pages, with total 200 it gives 2.
        long pageCount =  total%rows == 0 ? total/rows : total/rows +1;//总页数
        // Page 1 was already fetched and sent above to obtain the total, so the loop starts at
        // page 2; with zero or one page the loop body never runs.
        for(long i = 2 ; i <= pageCount; i ++){//第一页已经轮询
            // The page offset is built from the literal 100 rather than rows, so it only matches
            // the page size while rows stays at 100; page 3 starts at row 200.
            starRow = (Integer.valueOf(String.valueOf(i))-1)*100;
            QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainSupQueryResultLoop = queryJdGoodsList(starRow,rows,disChannel);
            List<RsResourceGoodsReDomain> resourceGoodsReDomainListLoop = resourceGoodsReDomainSupQueryResultLoop.getList();
            this.sendUpdateGoodsPutOrOffState(resourceGoodsReDomainListLoop, client,disChannel);
        }
        return "SUCCESS";
    }
    protected List<Integer> changeDelJdVopSkuIdsToDelGoodsIds(List<String> delJdVopSkuIds,DisChannel disChannel){
        List<Integer> delGoodsIds = new ArrayList<Integer>();
        for(String delJdVopSkuId : delJdVopSkuIds){
            RsResourceGoodsReDomain goodsBean = this.getGoodsBySkuId(delJdVopSkuId,disChannel);
            // Only goods whose data state is 1 are collected. Skus with no local goods are
            // skipped.
            if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()){
                delGoodsIds.add(goodsBean.getGoodsId());
            }
        }
        logger.error(SYS_CODE + ".changeDelJdVopSkuIdsToDelGoodsIds.delGoodsIds.size", delGoodsIds.size());
        return delGoodsIds;
    }


    /**
     * 同步京东上下架
     */
    protected String sendUpdateGoodsPutOrOffState(List<RsResourceGoodsReDomain> list,JdClient client,DisChannel disChannel ){
        if(ListUtil.isEmpty(list)){
            logger.error(SYS_CODE + ".sendUpdateGoodsPutOrOffState: 商品列表为空", JsonUtil.buildNonDefaultBinder().toJson(list));
            return "ERROR";
        }

        StringBuffer skuIds = new StringBuffer();
        for(RsResourceGoodsReDomain rsResourceGoodsReDomain : list){
            String skuId = rsResourceGoodsReDomain.getGoodsNo();
            skuIds.append(skuId).append(",");
        }
        // The trailing comma is removed so the query gets "a,b,c". The non-empty check above
        // guarantees at least one comma exists.
        skuIds.deleteCharAt(skuIds.lastIndexOf(","));
        OpenRpcResult openRpcResult = this.queryCheckSaleGoods(client,skuIds.toString());
        // On result code 2004 the method only deletes the skus named in the message and returns,
        // so the sale-state checks below are skipped for the whole batch.
        if("2004".equals(openRpcResult.getResultCode())){
            logger.error(SYS_CODE + ".openRpcResult2004");
            String message = openRpcResult.getResultMessage();
            StringBuffer messageBuffer = new StringBuffer(message);
            // 返回消息中“不在”之前的部分为出错的skuId列表
            messageBuffer.delete(messageBuffer.indexOf("不在"),messageBuffer.length());
            String[] skuIdsError = messageBuffer.toString().split(",");
            List<String> delGoodsVopIds = new ArrayList<String>();
            for(int i = 0 ; i < skuIdsError.length; i++){
                delGoodsVopIds.add(skuIdsError[i]);
            }
            List<Integer> delGoodsIds = this.changeDelJdVopSkuIdsToDelGoodsIds(delGoodsVopIds,disChannel);
            this.delGoodsByGoodsIds(delGoodsIds);
            return "SUCCESS";
        }
        List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsRespList = openRpcResult.getResult();
        List<Long> saleStateTrueList = new ArrayList<Long>();
        List<Integer> delGoodsIds = new ArrayList<Integer>();
        for(CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsRespList){
            // Skus that report sale state 1 are not trusted as on sale. They go through a detail
            // query below, and a sku state of 0 there still leads to deletion.
            if(1 == checkSkuSaleGoodsResp.getSaleState()){
                saleStateTrueList.add(Long.valueOf(checkSkuSaleGoodsResp.getSkuId()));
            }else if( (2 == checkSkuSaleGoodsResp.getSaleState()) || ((null == checkSkuSaleGoodsResp.getBanCause() ? false : checkSkuSaleGoodsResp.getBanCause().contains("下架")) )){
                RsResourceGoodsReDomain goodsBean = this.getGoodsBySkuId(String.valueOf(checkSkuSaleGoodsResp.getSkuId()),disChannel);
                if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()){
                    delGoodsIds.add(goodsBean.getGoodsId());
                }
                // This adds the skuId itself as a goods id, whatever the lookup above found, so
                // the list can hold both the local goodsId and the sku number for one item.
                delGoodsIds.add( Integer.valueOf(String.valueOf(checkSkuSaleGoodsResp.getSkuId())));
            }
        }
        for(Long skuId : saleStateTrueList){
            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult1 =  this.queryJdvopGoodsDetailInfo(client,String.valueOf(skuId));
            GetSkuPoolInfoGoodsResp getSkuPoolInfoGoodsResp = openRpcResult1.getResult();
            // Only local goods whose data state is 1 are deleted, the same filter used for the
            // off-sale and 2004 paths.
            if(0 == getSkuPoolInfoGoodsResp.getSkuState()){
                RsResourceGoodsReDomain goodsBean = this.getGoodsBySkuId(String.valueOf(getSkuPoolInfoGoodsResp.getSkuId()),disChannel);
                if(null != goodsBean && 1 == goodsBean.getDataOpbillstate()){
                    delGoodsIds.add(goodsBean.getGoodsId());
                }
            }
        }
        this.delGoodsByGoodsIds(delGoodsIds);
        return "SUCCESS";
    }

    /**
     * 分页查询京东商品列表
     */
     protected QueryResult<RsResourceGoodsReDomain> queryJdGoodsList(int page ,int rows,DisChannel  disChannel) {

        Map<String, Object> map = new HashMap<>();
        map.put("rows", rows);//每页几条
        map.put("startRow", page);//第几条
        // The query is limited to goods with type 40 and origin 0 for the channel's tenant.
        // Despite its name, the page parameter is used as the start row offset.
        map.put("goodsType", "40");
        map.put("goodsOrigin", "0");
        map.put("tenantCode", disChannel.getTenantCode());

        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error(SYS_CODE + ".queryJdGoodsList" + JsonUtil.buildNonEmptyBinder().toJson(param));

        QueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainQueryResult = this.sendReSupObject(
                "rs.resourceGoods.queryResourceGoodsPage",
                param,RsResourceGoodsReDomain.class);
        return resourceGoodsReDomainQueryResult;
    }

}
