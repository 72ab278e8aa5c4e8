/*
 * Wraps calls to the JD VOP open platform, made through a JdClient, into UtilResultBean results
 * that callers check for ResultCode.ERROR. setKeyMap builds the configuration map, and getJdClient
 * turns it plus an access token into a client that every other method takes as an argument. Most
 * query methods follow the same pattern: build the SDK request, execute it, require a present
 * OpenRpcResult whose success flag is set, and wrap either the payload or an error message. Two
 * methods chain the single calls. checkSkuSaleGoodsReq runs queryCheckSaleGoods, then
 * checkGoodsStatePut and jdvopGoodsDetailInfo, to split SKUs into on-shelf and off-shelf lists.
 * queryDeliveryInfo runs queryJdOrderDetailInfo, then queryJdDeliveryInfoList and
 * setSgSendgoodsLogDomainByJdDelivery, to build shipping log rows.
 */
package com.talvibex.laser.service.ext.channel.jdvop.util;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.DeliveryInfoQueryOpenResp;
import com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.LogisticInfoOrderOpenResp;
import com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.TrackInfoOrderOpenResp;
import com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail.QueryOrderOpenResp;
import com.jd.open.api.sdk.domain.vopsh.QueryAfterSaleOpenProvider.response.getAfsOutline.OpenPagingResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.VopBizTransMessage;
import com.jd.open.api.sdk.request.vopdd.VopOrderQueryDeliveryInfoRequest;
import com.jd.open.api.sdk.request.vopdd.VopOrderQueryOrderDetailRequest;
import com.jd.open.api.sdk.request.vopsh.VopAfsGetAfsOutlineRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsCheckSkuSaleListRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSellPriceRequest;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.request.vopxx.VopMessageDeleteClientMsgByIdListRequest;
import com.jd.open.api.sdk.request.vopxx.VopMessageQueryTransByVopNormalRequest;
import com.jd.open.api.sdk.response.vopdd.VopOrderQueryDeliveryInfoResponse;
import com.jd.open.api.sdk.response.vopdd.VopOrderQueryOrderDetailResponse;
import com.jd.open.api.sdk.response.vopsh.VopAfsGetAfsOutlineResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSellPriceResponse;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import com.jd.open.api.sdk.response.vopxx.VopMessageQueryTransByVopNormalResponse;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JdInterfaceUtil {

    private static final String SYS_CODE = "JdInterfaceUtil";
    private Logger logger = LoggerFactory.getLogger(JdInterfaceUtil.class);

    /**
     *  获取京东请求客户端
     * @param jdResponseMessageContentDomain
     * @param accessToken
     * @return
     */
    public static JdClient getJdClient( JdResponseMessageContentDomain jdResponseMessageContentDomain, String accessToken ) {

        // keyMap must hold the serverUrl, appKey and appSecret entries that setKeyMap writes.
        // serverUrl is read with toString, so a missing entry throws NullPointerException here,
        // while appKey and appSecret are only cast and can reach the client as null.
        Map<String, Object> keyMap = jdResponseMessageContentDomain.getKeyMap();
        String serverUrl = keyMap.get("serverUrl").toString();
        String appKey = (String) keyMap.get("appKey");
        String appSecret = (String) keyMap.get("appSecret");
        JdClient client = new DefaultJdClient( serverUrl, accessToken, appKey, appSecret );
        return client;
    }

    /**
     * 查询商品是否可售
     * @param client 京东请求客户端
     * @param skuIds 商品编号
     * @param type 类型 查询可售和不可售
     * @return
     */
    public static UtilResultBean<List<String>> checkSkuSaleGoodsReq( JdClient client, String skuIds, int type ) {

        // type 1 asks for the SKUs found on-shelf and type 2 for those found off-shelf; any other
        // value is rejected before the platform is called.
        if ( 1 != type && 2 != type ) return UtilResultBean.errorResult( "type 类型错误" );

        // Starts as a success with null data. It is either replaced by a failure copied from a
        // sub-call or given one of the two lists at the end.
        UtilResultBean<List<String>> result = UtilResultBean.successResult( null );

        UtilResultBean<OpenRpcResult> openRpcResultUtilResultBean = queryCheckSaleGoods( client, skuIds );

        // A failure of the sale check is copied into this list-typed result via
        // UtilResultBean.copyProperties and returned without any further calls.
        if ( ResultCode.ERROR.getCode().equals( openRpcResultUtilResultBean.getCode() ) ) {
            result = UtilResultBean.copyProperties( openRpcResultUtilResultBean, result );
            return result;
        }
        OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
        List<String> goodsStateOffList = new ArrayList<>();
        List<String> goodsStatePutList = new ArrayList<>();

        List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsRespList = null;

        // 结果码 2004 时，消息中“不在”之前列出的 skuId 视为不可售
        if ( "2004".equals( openRpcResult.getResultCode() ) ) {

            // The message is cut at "不在" and the remainder is split on commas. For example,
            // "100,200不在…" becomes "100,200", so 100 and 200 go straight into the off-shelf list.
            String message = openRpcResult.getResultMessage();
            StringBuffer messageBuffer = new StringBuffer( message );
            messageBuffer.delete( messageBuffer.indexOf( "不在" ), messageBuffer.length() );
            String[] skuIdsError = messageBuffer.toString().split( "," );

            StringBuffer skuIdsTow = new StringBuffer();
            for ( int i = 0; i < skuIdsError.length; i++ ) {
                goodsStateOffList.add( skuIdsError[i] );
            }

            // Rebuilds a comma list of the input SKUs that occur in the cut message, for example
            // "100,200,300" gives "100,200," and then "100,200" once the trailing comma is
            // removed. Matching uses substring containment, not equality of whole ids.
            for ( String skuId : skuIds.split( "," ) ) {
                if ( messageBuffer.toString().contains( skuId ) ) {
                    skuIdsTow.append( skuId ).append( "," );
                }
            }

            skuIdsTow.delete( skuIdsTow.lastIndexOf( "," ), skuIdsTow.length() );

            UtilResultBean<OpenRpcResult> openRpcResultUtilResultBeanTow = queryCheckSaleGoods( client, skuIdsTow.toString() );

            // If the re-query yields no data, the list stays null and only the check below can
            // still fill it.
            if ( null != openRpcResultUtilResultBeanTow.getData() )
                checkSkuSaleGoodsRespList = openRpcResultUtilResultBeanTow.getData().getResult();

        }

        // When the first response's success flag is set, its own result list becomes the list to
        // classify.
        if ( openRpcResult.getSuccess() ) {
            checkSkuSaleGoodsRespList = openRpcResult.getResult();
        }

        // An empty or missing list ends the method with an error, so neither list is ever returned
        // empty for that reason.
        if ( ListUtil.isEmpty( checkSkuSaleGoodsRespList ) ) {
            return UtilResultBean.errorResult( "JdInterfaceUtil.queryCheckSaleGoods 京东返回可售性skuId 为空" );
        }

        // 获取商品是否上架

        for ( CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsRespList ) {
            String skuId = String.valueOf( checkSkuSaleGoodsResp.getSkuId() );
            // Sale state 1 needs a detail lookup per SKU to tell on-shelf from off-shelf. Each
            // such SKU costs one more platform call, and the first lookup that returns ERROR
            // aborts the whole method.
            if ( 1 == checkSkuSaleGoodsResp.getSaleState() ) {
                UtilResultBean<Boolean> checkGoodsStatePutResult = checkGoodsStatePut( client, skuId );
                if ( ResultCode.ERROR.getCode().equals( checkGoodsStatePutResult.getCode() ) ) {
                    return UtilResultBean.copyProperties( checkGoodsStatePutResult, result );
                }

                // checkGoodsStatePut only sets data to true or false when it succeeds, so unboxing
                // here follows a non-error result.
                if ( checkGoodsStatePutResult.getData() ) {
                    goodsStatePutList.add( skuId );
                } else {
                    goodsStateOffList.add( skuId );
                }

            } else if ( 2 == checkSkuSaleGoodsResp.getSaleState()
                    || null != checkSkuSaleGoodsResp.getBanCause() && checkSkuSaleGoodsResp.getBanCause().contains( "下架" ) ) {
                // Sale state 2, or a ban cause containing "下架", marks the SKU off-shelf without a
                // detail lookup. Any other state leaves the SKU in neither list.
                goodsStateOffList.add( skuId );
            }
        }

        // Only one of the two collected lists is handed back; the other is discarded.
        if ( 1 == type ) {
            result.setData( goodsStatePutList );
        } else if ( 2 == type ) {
            result.setData( goodsStateOffList );
        }

        return result;
    }

    /**
     * 查询商品上下架状态
     * @param client
     * @param skuId
     * @return
     */
    public static UtilResultBean<Boolean> checkGoodsStatePut( JdClient client, String skuId ) {

        // Delegates the request and its checks to jdvopGoodsDetailInfo and keeps only its message
        // on failure.
        UtilResultBean<com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult> openRpcResultUtilResultBean = jdvopGoodsDetailInfo( client, skuId );
        if ( ResultCode.ERROR.getCode().equals( openRpcResultUtilResultBean.getCode() ) ) {
            return UtilResultBean.errorResult( openRpcResultUtilResultBean.getMessage() );
        }
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult = openRpcResultUtilResultBean.getData();
        // skuState 1 maps to true (on-shelf) and 2 maps to false. Any other value becomes an error
        // that carries the serialized detail, so callers see three outcomes, not two.
        if ( 1 == openRpcResult.getResult().getSkuState() ) {
            return UtilResultBean.successResult( true );
        } else if ( 2 == openRpcResult.getResult().getSkuState() ) {
            return UtilResultBean.successResult( false );
        }

        return UtilResultBean.errorResult( "JdInterfaceUtil.checkGoodsStatePut 京东返回主站上下架状态：" + JsonUtil.buildNonEmptyBinder().toJson( openRpcResult.getResult() ) );
    }

    /**
     * 获取京东商品详情
     * @param client
     * @param skuId
     * @return
     */
    public static UtilResultBean<com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult> jdvopGoodsDetailInfo( JdClient client, String skuId ) {

        // A null client or a blank skuId is rejected before any request is built.
        if ( null == client ) return UtilResultBean.errorResult( "JdInterfaceUtil.jdvopGoodsDetailInfo 京东请求客户端为空" );
        if ( StringUtils.isBlank( skuId ) ) return UtilResultBean.errorResult( "JdInterfaceUtilqueryJdvopGoodsDetailInfo skuId 参数为空" );
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        // skuId must be numeric. Long.valueOf runs outside the try, so a parse failure propagates
        // to the caller instead of becoming an exception result.
        request.setSkuId( Long.valueOf( skuId ) );

        try {
            VopGoodsGetSkuDetailInfoResponse response = client.execute( request );
            if ( null == response ) {
                return UtilResultBean.errorResult( "JdInterfaceUtilJdInterfaceUtilqueryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 " + JsonUtil.buildNonEmptyBinder().toJson( response ) );
            }

            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult openRpcResult = response.getOpenRpcResult();

            // The detail counts as usable only when openRpcResult is present and its success flag
            // is set; otherwise the serialized openRpcResult goes into the error message.
            if ( null == openRpcResult || !openRpcResult.getSuccess() ) {
                return UtilResultBean.errorResult( "JdInterfaceUtilqueryJdvopGoodsDetailInfo 查询京东vop商品详情接口错误 " + JsonUtil.buildNonDefaultBinder().toJson( openRpcResult ) );
            }
            return UtilResultBean.successResult( openRpcResult );

        } catch ( Exception e ) {
            // Any exception from the SDK call is wrapped rather than rethrown.
            return UtilResultBean.exceptionResult( "JdInterfaceUtilqueryJdvopGoodsDetailInfo ", e );
        }

    }

    /**
     * 查询京东订单详情
     * @param client JdClient
     * @param orderId 京东订单ID
     * @return
     */
    public static UtilResultBean<com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail.OpenRpcResult> queryJdOrderDetailInfo( JdClient client, Long orderId ) {

        if ( null == client ) return UtilResultBean.errorResult( "JdInterfaceUtil.queryJdOrderDetailInfo.client is null" );
        if ( null == orderId ) return UtilResultBean.errorResult( "JdInterfaceUtilqueryJdOrderDetailInfo.orderId is null" );

        VopOrderQueryOrderDetailRequest request = new VopOrderQueryOrderDetailRequest();
        request.setJdOrderId( orderId );
        try {
            VopOrderQueryOrderDetailResponse response = client.execute( request );

            // Unlike the goods calls, this one also requires the response code to be the string
            // "0" before openRpcResult is looked at.
            if ( null == response || !"0".equals( response.getCode() ) ) {
                return UtilResultBean.errorResult( "JdInterfaceUtilqueryJdOrderDetailInfo.response " + JsonUtil.buildNonEmptyBinder().toJson( response ) );
            }

            com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail.OpenRpcResult openRpcResult = response.getOpenRpcResult();
            if ( null == openRpcResult || !openRpcResult.getSuccess() ) {
                // The whole response, not just openRpcResult, is serialized into this error
                // message.
                return UtilResultBean.errorResult( "JdInterfaceUtilqueryJdOrderDetailInfo.openRpcResult " + JsonUtil.buildNonDefaultBinder().toJson( response ) );
            }
            return UtilResultBean.successResult( openRpcResult );

        } catch ( Exception e ) {
            return UtilResultBean.exceptionResult( "JdInterfaceUtilqueryJdOrderDetailInfo ", e );
        }

    }

    /**
     * 判断SKU串是否可售
     * @param client
     * @param skuIds 商品编号sku字符串（多个商品编号用逗号分隔拼接）
     * @return UtilResultBean<OpenRpcResult>
     */
    public static UtilResultBean<OpenRpcResult> queryCheckSaleGoods( JdClient client, String skuIds ) {

        // skuIds is sent as given, a comma-joined string, so one request checks several SKUs.
        if ( null == client ) return UtilResultBean.errorResult( "JdInterfaceUtil.queryCheckSaleGoods.client.null" );
        if ( StringUtils.isBlank( skuIds ) ) return UtilResultBean.errorResult( "JdInterfaceUtil.queryCheckSaleGoods.skuIds.null" );

        VopGoodsCheckSkuSaleListRequest request = new VopGoodsCheckSkuSaleListRequest();
        request.setSkuId( skuIds );
        try {
            VopGoodsCheckSkuSaleListResponse response = client.execute( request );
            if ( null == response ) {
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryCheckSaleGoods.response.null" );
            }
            OpenRpcResult openRpcResult = response.getOpenRpcResult();
            // A present result with its success flag cleared is reported as an error. This means
            // callers never receive a failed OpenRpcResult from this method.
            if ( null == openRpcResult || !openRpcResult.getSuccess() ) {
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryCheckSaleGoods.openRpcResult.null" );
            }
            return UtilResultBean.successResult( openRpcResult );
        } catch ( Exception e ) {
            return UtilResultBean.exceptionResult( "JdInterfaceUtilqueryCheckSaleGoods.exception", e );
        }
    }

    /**
     * 查询商品价格
     * @param skuId
     * @param client
     */
    public static UtilResultBean<List<GetSellPriceGoodsResp>> queryGoodsPrice( String skuId, JdClient client ) {

        // There is no null check on client. A null client throws inside the try and comes back as
        // an exception result.
        VopGoodsGetSellPriceRequest request = new VopGoodsGetSellPriceRequest();
        request.setSkuId( skuId );
        try {
            VopGoodsGetSellPriceResponse response = client.execute( request );
            if ( null == response ) return UtilResultBean.errorResult( "JdInterfaceUtil.queryGoodsPrice.response is null" );
            com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.OpenRpcResult openRpcResult = response.getOpenRpcResult();
            if ( null == openRpcResult || !openRpcResult.getSuccess() ) {
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryGoodsPrice.openRpcResult is null" );
            }
            // The price list is returned as the platform sends it; null or empty still counts as
            // success.
            List<GetSellPriceGoodsResp> getSellPriceGoodsResps = openRpcResult.getResult();
            return UtilResultBean.successResult( getSellPriceGoodsResps );
        } catch ( Exception exception ) {
            return UtilResultBean.exceptionResult( "JdInterfaceUtil.queryGoodsPrice exception", exception );
        }
    }

    /**
     * 查询京东订单退货信息
     * @param jdClient
     * @param thirdApplyId ext
     * @param orderId jdOrderId
     * @return
     */
    public static UtilResultBean<OpenPagingResult> queryJdRefundDetail( JdClient jdClient,String thirdApplyId, Long orderId ) {
        // Only the first page of 20 entries is requested, so later after-sale entries for the same
        // order are not returned.
        int pageSize = 20;
        int pageIndex = 1;

        VopAfsGetAfsOutlineRequest request = new VopAfsGetAfsOutlineRequest();
        // Both thirdApplyId and orderId are set on the one request to narrow the outline query.
        request.setThirdApplyId( thirdApplyId );
        request.setPageSize( pageSize );
        request.setOrderId( orderId );
        request.setPageIndex( pageIndex );

        try {
            VopAfsGetAfsOutlineResponse response = jdClient.execute( request );
            if ( null == response ) {
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryJdRefundDetail.response.null" );
            }

            com.jd.open.api.sdk.domain.vopsh.QueryAfterSaleOpenProvider.response.getAfsOutline.OpenRpcResult openRpcResult = response.getOpenRpcResult();

            if ( null == openRpcResult || !openRpcResult.getSuccess() ) {
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryJdRefundDetail.openRpcResult.null" );
            }

            OpenPagingResult openPagingResult = openRpcResult.getResult();

            // A successful call without a paging result is still treated as an error, so callers
            // can use the data without a null check.
            if ( null == openPagingResult ) {
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryJdRefundDetail.openRpcResult.null" );
            }
            return UtilResultBean.successResult( openPagingResult );

        } catch ( Exception exception ) {
            return UtilResultBean.exceptionResult( "JdInterfaceUtil.queryJdRefundDetail.exception", exception );
        }

    }

    /**
     * 查询京东推送消息
     */
    public static UtilResultBean<com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult> queryJdMessage( String type, JdClient client ) {
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.queryTransByVopNormal.OpenRpcResult openRpcResult = null;
        try {

            VopMessageQueryTransByVopNormalRequest request = new VopMessageQueryTransByVopNormalRequest();
            request.setType( type );
            VopMessageQueryTransByVopNormalResponse response = client.execute( request );

            // Only the presence of the response and its OpenRpcResult is checked. The success flag
            // is not, so a failed result is returned as success and the caller must inspect it.
            if ( null == response || null == response.getOpenRpcResult() ) {
                // This overload passes the serialized response as a second argument next to the
                // message.
                return UtilResultBean.errorResult( "JdInterfaceUtil.queryVopMsg.response.getOpenRpcResult() ", JsonUtil.buildNormalBinder().toJson( response ) );
            }

            openRpcResult = response.getOpenRpcResult();

            return UtilResultBean.successResult( openRpcResult );

        } catch ( Exception e ) {
            return UtilResultBean.exceptionResult( "请求京东消息接口异常 ", e );
        }
    }

    /**
     * 删除vop 消息
     * @return
     */
    public static boolean deleteVopMsgById( JdClient client, String msgIds ) {
        // Failures of any kind reduce to false: a null response throws inside the try, and the
        // exception is swallowed.
        com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult = null;
        try {
            VopMessageDeleteClientMsgByIdListRequest request = new VopMessageDeleteClientMsgByIdListRequest();
            request.setId( msgIds );
            VopMessageDeleteClientMsgByIdListResponse response = client.execute( request );
            if ( null == response.getVopOrderRpcResult() ) return false;
            vopOrderRpcResult = response.getVopOrderRpcResult();
            // true is returned only when the platform reports success for the delete.
            if ( vopOrderRpcResult.getSuccess() ) {
                return true;
            } else {
                return false;
            }
        } catch ( Exception e ) {
            return false;
        }
    }

    /**
     * Joins the message ids into one comma list and deletes them with a single call. For example,
     * ids 7 and 9 give "7,9,", which is trimmed to "7,9".
     */
    public static boolean deleteVopMsgByIds( List<VopBizTransMessage> vopBizTransMessageList, JdClient client ) {
        StringBuffer messageIds = new StringBuffer();
        for ( VopBizTransMessage vopBizTransMessage : vopBizTransMessageList ) {
            messageIds.append( vopBizTransMessage.getId() ).append( "," );
        }
        // An empty list is caught here, before lastIndexOf would have no comma to find.
        if ( messageIds.length() == 0 ) return false;
        String messageId = messageIds.delete( messageIds.lastIndexOf( "," ), messageIds.length() ).toString();
        // The outcome of the delete is ignored, so true only means a request was sent, not that
        // the messages were removed.
        deleteVopMsgById( client, messageId );
        return true;
    }

    /**
     * 查询发货物流信息
     * @param jdOrderId
     * @param client
     * @return
     */
    public static UtilResultBean<List<SgSendgoodsLogDomain>> queryDeliveryInfo(String thirdOrderId, String jdOrderId,String tenantCode, JdClient client ) {

        // jdOrderId must be numeric. Long.valueOf runs here with no surrounding try, so a parse
        // failure throws to the caller.
        UtilResultBean<com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail.OpenRpcResult> openRpcResultUtilResultBean = queryJdOrderDetailInfo( client, Long.valueOf(jdOrderId));

        if ( ResultCode.ERROR.getCode().equals( openRpcResultUtilResultBean.getCode() ) ) {
            return UtilResultBean.errorResult( openRpcResultUtilResultBean.getMessage() );
        }

        com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail.OpenRpcResult orderDetailResult = openRpcResultUtilResultBean.getData();

        if ( null == orderDetailResult|| !orderDetailResult.getSuccess() ) {
            return UtilResultBean.errorResult( "JdInterfaceUtilqueryDeliveryInfo.orderDetailResult is null" );
        }

        List<QueryOrderOpenResp> orderDetailInfoList = orderDetailResult.getResult();

        if ( ListUtil.isEmpty(orderDetailInfoList)){
            return UtilResultBean.errorResult( "JdInterfaceUtilqueryDeliveryInfo.orderDetailInfoList is null" );
        }

        // Both branches return inside the first iteration, so only the first order entry in the
        // detail result is ever used.
        for ( QueryOrderOpenResp queryOrderOpenResp : orderDetailInfoList ){

            DeliveryInfoQueryOpenResp result = null;

            // With no child orders, the delivery info is fetched for jdOrderId itself.
            if ( ListUtil.isEmpty( queryOrderOpenResp.getChildJdOrderIdList() ) ) {

                UtilResultBean<DeliveryInfoQueryOpenResp> deliveryInfoQueryOpenRespUtilResultBean = queryJdDeliveryInfoList( jdOrderId, client );

                if ( ResultCode.ERROR.getCode().equals( deliveryInfoQueryOpenRespUtilResultBean.getCode() ) ) {
                    return UtilResultBean.errorResult( deliveryInfoQueryOpenRespUtilResultBean.getMessage() );
                }
                result = deliveryInfoQueryOpenRespUtilResultBean.getData();
                // setSgSendgoodsLogDomainByJdDelivery may return null when there is no delivery
                // data or no tracks, and that null is passed on as successful data.
                List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList =  setSgSendgoodsLogDomainByJdDelivery(result, thirdOrderId, jdOrderId, tenantCode);

                return UtilResultBean.successResult( sgSendgoodsLogDomainList );

            } else {

                List<Long> childJdOrderIdList = queryOrderOpenResp.getChildJdOrderIdList();

                List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = new ArrayList<>();
                for ( Long orderId : childJdOrderIdList ) {

                    // Each child order is queried on its own, one platform call per child id.
                    UtilResultBean<DeliveryInfoQueryOpenResp> deliveryInfoQueryOpenRespUtilResultBean = queryJdDeliveryInfoList(orderId.toString(), client );

                    if ( ResultCode.ERROR.getCode().equals( deliveryInfoQueryOpenRespUtilResultBean.getCode() ) ){
                        // One failing child discards the logs already collected for the other
                        // children.
                        return UtilResultBean.errorResult( deliveryInfoQueryOpenRespUtilResultBean.getMessage() );
                    }

                    result =  deliveryInfoQueryOpenRespUtilResultBean.getData();

                    // Log rows for a child order still record the parent jdOrderId, so all rows
                    // group under the order the caller asked about.
                    List<SgSendgoodsLogDomain> sgSendgoodsLogDomainListTemp = setSgSendgoodsLogDomainByJdDelivery( result, thirdOrderId, jdOrderId, tenantCode );
                    if ( null != sgSendgoodsLogDomainListTemp ) {
                        sgSendgoodsLogDomainList.addAll( sgSendgoodsLogDomainListTemp );
                    }
                }

                return UtilResultBean.successResult( sgSendgoodsLogDomainList );
            }

        }
        return UtilResultBean.successResult( null );
    }

    /**
     * 对象转换
     * @param deliveryInfoQueryOpenResp
     * @return
     */
    public static List<SgSendgoodsLogDomain> setSgSendgoodsLogDomainByJdDelivery( DeliveryInfoQueryOpenResp deliveryInfoQueryOpenResp, String thirdOrderId, String jdOrderId, String tenantCode ) {

        // Returns null, not an empty list, when there is no response or no track entries, and
        // callers treat the two cases differently.
        if ( null == deliveryInfoQueryOpenResp ) return null;

        List<LogisticInfoOrderOpenResp> logisticInfoList = deliveryInfoQueryOpenResp.getLogisticInfoList();

        List<SgSendgoodsLogDomain> logList = new ArrayList<>();

        List<TrackInfoOrderOpenResp> trackList = deliveryInfoQueryOpenResp.getTrackInfoList();

        if ( ListUtil.isEmpty( trackList ) ) return null;

        // One log row is made per track entry; the logistic data does not add rows.
        for ( TrackInfoOrderOpenResp trackInfoOrderOpenResp : trackList ) {

            SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();

            // Carrier and waybill come only from the first logistic entry, and every track row
            // gets the same values.
            if ( ListUtil.isNotEmpty( logisticInfoList ) ) {
                String deliveryOrderId = logisticInfoList.get( 0 ).getDeliveryOrderId();
                String deliveryCarrier = logisticInfoList.get( 0 ).getDeliveryCarrier();
                sgSendgoodsLogDomain.setExpressName( deliveryCarrier );
                sgSendgoodsLogDomain.setExpressCode( deliveryOrderId );
                // A waybill number without a carrier name is labelled "第三方物流", so the express name
                // is not left blank.
                if ( StringUtils.isNotBlank( deliveryOrderId ) && StringUtils.isBlank( deliveryCarrier ) )
                    sgSendgoodsLogDomain.setExpressName( "第三方物流" );
            }
            sgSendgoodsLogDomain.setContractBillcode( thirdOrderId );
            sgSendgoodsLogDomain.setContractNbillcode( jdOrderId );
            sgSendgoodsLogDomain.setTenantCode( tenantCode );
            sgSendgoodsLogDomain.setSendgoodsLogMsg( trackInfoOrderOpenResp.getTrackContent() );
            // The track time is stored as formatted text in remark using the pattern yyyy-MM-dd
            // HH:mm:ss.
            sgSendgoodsLogDomain.setRemark( DateUtils.getDateString( trackInfoOrderOpenResp.getTrackMsgTime(), "yyyy-MM-dd HH:mm:ss" ) );

            logList.add( sgSendgoodsLogDomain );
        }
        return logList;
    }

    /**
     *  查询京东发货物流信息
     * @param jdOrderId
     * @param client
     * @return
     */
    public static UtilResultBean<DeliveryInfoQueryOpenResp>  queryJdDeliveryInfoList( String jdOrderId , JdClient client ) {

        com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.OpenRpcResult openRpcResult = null;
        DeliveryInfoQueryOpenResp result = null;

        try {

            VopOrderQueryDeliveryInfoRequest request = new VopOrderQueryDeliveryInfoRequest();

            // Here the parse sits inside the try, so a non-numeric id becomes an exception result
            // instead of a thrown error.
            request.setJdOrderId( Long.valueOf(jdOrderId) );
            VopOrderQueryDeliveryInfoResponse response = client.execute( request );
            // A null response throws at this call and is wrapped by the catch below.
            openRpcResult = response.getOpenRpcResult();

            if ( null == openRpcResult) return UtilResultBean.errorResult( "JdInterfaceUtil.queryJdVopOrderDelivery.openRpcResult is null" );

            if ( !openRpcResult.getSuccess()) return UtilResultBean.errorResult( "JdInterfaceUtil.queryJdVopOrderDelivery.getSuccess is false" );

            result = openRpcResult.getResult();

        } catch ( Exception e ) {
            return UtilResultBean.exceptionResult("JdInterfaceUtil.queryJdVopOrderDelivery.e",e);
        }
        // A successful call whose result is null is still returned as success with null data.
        return UtilResultBean.successResult( result );
    }

    /**
     *  设置京东请求配置
     * @param serverUrl
     * @param appKey
     * @param appSecret
     * @return
     */
    public static Map<String, Object> setKeyMap( String serverUrl,String appKey,String appSecret ) {
        // The keys written here are the same keys getJdClient reads, so a client can be built from
        // this map placed on a JdResponseMessageContentDomain.
        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put( "serverUrl", serverUrl );
        keyMap.put( "appKey", appKey );
        keyMap.put( "appSecret", appSecret );
        return keyMap;
    }

    /**
     * Builds a client directly, without the key map, and prints the serialized result of one
     * order-detail query.
     */
    public static void main( String[] args ) {
        String serverUrl = "https://api.jd.com/routerjson";
        String accessToken = "YOUR_ACCESS_TOKEN";
        String appKey = "YOUR_APP_KEY";
        String appSecret = "YOUR_APP_SECRET";

        JdClient client = new DefaultJdClient( serverUrl, accessToken, appKey, appSecret );
        String type="104";

        UtilResultBean<com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryOrderDetail.OpenRpcResult> openRpcResultUtilResultBean = queryJdOrderDetailInfo(client,Long.valueOf("148583885360"));

        System.out.println( JsonUtil.buildNormalBinder().toJson( openRpcResultUtilResultBean ) );
    }

}
