/*
 * Wraps calls to remote order, refund, send-goods, logistics and goods-relation routes behind
 * typed helper methods for subclasses. Each method fixes a route string, builds a fresh parameter
 * map, usually turning domain objects or caller maps into JSON with JsonUtil's normal binder, and
 * hands the map to an inherited call helper. Writes and state moves go through internalInvoke and
 * return its raw string. Paged lists go through sendReSupObject or getQueryResutl, and single
 * records through getForObject. Where a method has a guard clause, it returns null before any
 * remote call, so callers must read null as "nothing sent".
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Abstract, so it is only used through subclasses; the logger and the call helpers it relies on
 * come from BusBaseService's side of the hierarchy, and the class adds no field besides the log
 * prefix.
 */
public abstract class OrderBaseService extends BusBaseService{

    /**
     * Prefix for error log keys, which are built as prefix plus method and argument name, e.g.
     * "yzdata.OrderBaseService.queryOrderPage.map".
     */
    public static final String SYS_CODE="yzdata.OrderBaseService";
    /**
     * A null contract is logged and yields null with no call. Otherwise the whole contract becomes
     * one JSON string under key "ocContractDomain", and the string from internalInvoke is returned
     * unchanged.
     */
    protected String saveOrder(OcContractDomain ocContractDomain){
        if(null==ocContractDomain){
            logger.error(SYS_CODE+".saveOrder.ocContractDomain");
            return null;
        }
        String url="oc.contract.sendsaveContract";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(ocContractDomain);
        maps.put("ocContractDomain",json);
        String result=internalInvoke(url,maps);
        return result;

    }
    /**
     * Has no guard, so the argument reaches the binder and the remote call even when it is null.
     */
    public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain){
        String url="sg.sendgoods.sendSaveSendgoodsPackage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain);
        maps.put("sgSendgoodsPackageDomain",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * Code and tenant travel as plain string entries and only the extra map is JSON under "map",
     * so the route receives three separate parameters rather than one wrapped object.
     */
    public String sendSendgoodsNext(String sendgoodsCode,String tenantCode,Map<String,Object> map){
        String url="sg.sendgoodsEngine.sendSendgoodsNext";
        Map<String ,Object> maps=new HashMap<>();
        maps.put("sendgoodsCode",sendgoodsCode);
        maps.put("tenantCode",tenantCode);
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * Unlike the other page queries, this one uses getQueryResutl and returns a SupQueryResult,
     * and it has no null guard. queryRefundReDoaminPage hits the same route through
     * sendReSupObject.
     */
    protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String,Object> param){
        String url="oc.refund.queryRefundReDomainPage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(param);
        maps.put("map",json);
        SupQueryResult<OcRefundReDomain> supQueryResult=getQueryResutl(url,maps,OcRefundReDomain.class);
        return supQueryResult;
    }

    /**
     * The request map holds an explicit null tenantCode entry plus the code and is passed to
     * getForObject without JSON wrapping. The untyped result is then cast to SgSendgoodsGoods.
     */
    public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode){
      String url="";
      Map<String,Object> map= new HashMap<>();
      map.put("tenantCode",null);
      map.put("sendgoodsGoodsCode",sendgoodsGoodsCode);
      SgSendgoodsGoods sendgoodsGoods=(SgSendgoodsGoods)getForObject(url,SgSendgoodsGoods.class,map);
      return sendgoodsGoods;
    }
    /**
     * A null filter map is logged and returns null. Otherwise the whole map is sent as one JSON
     * string under "map", and rows come back typed as OcContractReDomain.
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String,Object> map){
        if(null==map){
            logger.error(SYS_CODE+".queryOrderPage.map");
            return null;
        }
        String url="oc.contract.queryContractPage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<OcContractReDomain> queryResult=sendReSupObject(url,maps,OcContractReDomain.class);
        return queryResult;
    }

    /**
     * Same request shape and return type as queryOrderPage, but aimed at the ReDomain page route;
     * its log key is a literal string rather than SYS_CODE-based.
     */
    protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String,Object> map){
        if(null==map){
            logger.error("busdata.OrderBaseService.queryOrderReDomainPage.map");
            return null;
        }
        String url="oc.contract.queryContractPageReDomain";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<OcContractReDomain> queryResult=sendReSupObject(url,maps,OcContractReDomain.class);
        return queryResult;
    }


    /**
     * A blank code or tenant returns null without logging. Both values are packed into an inner
     * map that is serialized under "map", so the route gets a single JSON parameter, unlike
     * orderBack, which sends them as top-level entries.
     */
    protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode){
        if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String url="oc.contract.getContractByCode";
        Map<String,Object> param=new HashMap<>();
        param.put("contractBillcode",contractBillcode);
        param.put("tenantCode",tenantCode);
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(param);
        maps.put("map",json);
        OcContractReDomain ocContractReDomain=(OcContractReDomain)getForObject(url,OcContractReDomain.class,maps);
        return ocContractReDomain;
    }

    /**
     * Only code and tenant are checked; a null or empty map passes the guard and is still
     * serialized and sent, whereas refundBack rejects an empty map.
     */
    protected String orderBack(String contractBillcode,String tenantCode,Map<String,Object> map){

        if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String url="oc.contractEngine.sendContractBack";
        Map<String,Object> param=new HashMap<>();
        param.put("contractBillcode",contractBillcode);
        param.put("tenantCode",tenantCode);
        String json= JsonUtil.buildNormalBinder().toJson(map);
        param.put("map",json);
        String resultStr=internalInvoke(url,param);
        return resultStr;

    }

    /**
     * Counterpart of orderBack on the contract engine's next route, with the same guard and
     * parameter layout.
     */
    protected String orderNext(String contractBillcode,String tenantCode,Map<String,Object> map){
        if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String url="oc.contractEngine.sendContractNext";
        Map<String,Object> param=new HashMap<>();
        param.put("contractBillcode",contractBillcode);
        param.put("tenantCode",tenantCode);
        String json= JsonUtil.buildNormalBinder().toJson(map);
        param.put("map",json);
        String resultStr=internalInvoke(url,param);
        return resultStr;
    }


    /**
     * A null refund is logged and returns null. Otherwise the refund goes as JSON under key
     * "ocRefundDomain" to the refund engine.
     */
    protected String saveRefund(OcRefundDomain refundDomain){
        if(null==refundDomain){
            logger.error(SYS_CODE+".saveOrder.ocContractDomain");
            return null;
        }
        String url="oc.refundEngine.sendSaveRefund";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(refundDomain);
        maps.put("ocRefundDomain",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * A null map is logged and returns null. Otherwise a single JSON "map" parameter is sent, and
     * the page is typed as OcRefundReDomain.
     */
    protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String,Object> map){
        if(null==map){
            logger.error(SYS_CODE+".queryRefundPage.map");
            return null;
        }
        String url="oc.refund.queryRefundPage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<OcRefundReDomain> queryResult=sendReSupObject(url,maps,OcRefundReDomain.class);
        return queryResult;
    }


    /**
     * Hits the same route as queryOcRefundPage but through sendReSupObject, so the caller gets a
     * QueryResult and a null-map guard.
     */
    protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String,Object> map){
        if(null==map){
            logger.error(SYS_CODE+".queryRefundPage.map");
            return null;
        }
        String url="oc.refund.queryRefundReDomainPage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<OcRefundReDomain> queryResult=sendReSupObject(url,maps,OcRefundReDomain.class);
        return queryResult;

    }
    /**
     * The guard is stricter than orderBack's: a null or empty map also returns null, so callers
     * must pass at least one entry, e.g. {"remark":"x"}, for the request to go out.
     */
    protected String refundBack(String refundCode,String tenantCode,Map<String,Object> map){
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||MapUtils.isEmpty(map)){
            return null;
        }
        String url="oc.refundEngine.sendRefundBack";
        Map<String,Object> param=new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        String json= JsonUtil.buildNormalBinder().toJson(map);
        param.put("map",json);
        String resultStr=internalInvoke(url,param);
        return resultStr;
    }

    /**
     * Same guard and top-level code and tenant layout as refundBack, sent to the refund engine's
     * next route.
     */
    protected String refundNext(String refundCode,String tenantCode,Map<String,Object> map){
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||MapUtils.isEmpty(map)){
            return null;
        }
        String url="oc.refundEngine.sendRefundNext";
        Map<String,Object> param=new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        String json= JsonUtil.buildNormalBinder().toJson(map);
        param.put("map",json);
        String resultStr=internalInvoke(url,param);
        return resultStr;
    }

    /**
     * Mirrors getOrderByCode: a blank code or tenant returns null, otherwise both are wrapped as
     * one JSON "map" entry, and the result is cast to OcRefundReDomain.
     */
    protected OcRefundReDomain getRefundByCode(String refundCode,String tenantCode){
        if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        String url="oc.refund.getRefundByCode";
        Map<String,Object> param=new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(param);
        maps.put("map",json);
        OcRefundReDomain ocRefundReDomain=(OcRefundReDomain)getForObject(url,OcRefundReDomain.class,maps);
        return ocRefundReDomain;
    }


    /**
     * The JSON is placed under key "sgSendgoodsReDomain" although the argument is an
     * SgSendgoodsDomain, so that key name is what the route is sent.
     */
    protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
        if(null==sgSendgoodsDomain){
            logger.error(SYS_CODE+".saveOrder.ocContractDomain");
            return null;
        }
        String url="sg.sendgoods.saveSgSendgoods";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain);
        maps.put("sgSendgoodsReDomain",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * Null input is logged and returns null. Otherwise the log entry goes as JSON under
     * "sgSendgoodsLogDomain" to the send-goods log save route.
     */
    protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
        if(null==sgSendgoodsLogDomain){
            logger.error(SYS_CODE+".saveOrder.ocContractDomain");
            return null;
        }
        String url="sg.sendgoodsLog.saveSendgoodsLog";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain);
        maps.put("sgSendgoodsLogDomain",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * Posts the log domain as JSON to the send-goods engine's sendSendgoodsGoods route, returning
     * internalInvoke's string or null for null input.
     */
    protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain){
        if(null==sgSendgoodsLogDomain){
            logger.error(SYS_CODE+".sendSendGoodsGoods.sgSendgoodsLogDomain");
            return null;
        }
        String url="sg.sendgoodsEngine.sendSendgoodsGoods";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain);
        maps.put("sgSendgoodsLogDomain",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * Builds exactly the same request as sendSendGoodsGoods, with the same route, key and log key,
     * so both methods send identical calls.
     */
    protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
        if(null==sgSendgoodsLogDomain){
            logger.error(SYS_CODE+".sendSendGoodsGoods.sgSendgoodsLogDomain");
            return null;
        }
        String url="sg.sendgoodsEngine.sendSendgoodsGoods";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain);
        maps.put("sgSendgoodsLogDomain",json);
        String result=internalInvoke(url,maps);
        return result;
    }

    /**
     * A null map is logged and returns null. Otherwise the filter goes as one JSON "map" parameter
     * to the send-goods ReDomain page route, typed as SgSendgoodsReDomain.
     */
    protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String,Object> map){
        if(null==map){
            logger.error(SYS_CODE+".querySgSendgoodsPage.map");
            return null;
        }
        String url="sg.sendgoods.querySgSendgoodsPageReDomain";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<SgSendgoodsReDomain> queryResult=sendReSupObject(url,maps,SgSendgoodsReDomain.class);
        return queryResult;
    }


    /**
     * A null map is logged and returns null. Otherwise the filter is sent as JSON under "map" to
     * the logistics express page route, and rows are typed as WlExpressReDomain.
     */
    protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String,Object> map){
        if(null==map){
            logger.error(SYS_CODE+".queryExpressPage.map");
            return null;
        }
        String url="wl.express.queryExpressPage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<WlExpressReDomain> queryResult=sendReSupObject(url,maps,WlExpressReDomain.class);
        return queryResult;
    }

    /**
     * Same pattern as queryExpressPage against the goods-relation page route, with rows typed as
     * RsGoodsRelReDomain; its null-map log key reuses the queryExpressPage name.
     */
    protected QueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String,Object> map){
        if(null==map){
            logger.error(SYS_CODE+".queryExpressPage.map");
            return null;
        }
        String url="rs.goodsOther.queryGoodsRelPage";
        Map<String ,Object> maps=new HashMap<>();
        String json= JsonUtil.buildNormalBinder().toJson(map);
        maps.put("map",json);
        QueryResult<RsGoodsRelReDomain> queryResult=sendReSupObject(url,maps,RsGoodsRelReDomain.class);
        return queryResult;

    }




}
