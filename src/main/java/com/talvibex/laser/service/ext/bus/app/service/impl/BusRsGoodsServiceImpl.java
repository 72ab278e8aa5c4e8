/*
 * Pushes goods and SKU changes (save, update, listing up or down, and delete) from this tenant to
 * an outside channel over HTTP, and turns the reply into a status string. Every active method
 * follows the same steps. It null-checks the domain and copies each internal code into its
 * external-code field. It then builds a request from the channel settings returned by the
 * inherited getAppmanger, with a per-operation route under "outsideApiUrl", and resolves the
 * receiving tenant from the request host. Finally it serializes the domain to JSON, sends it
 * through restTempfacade, and returns "error", "success" or the remote message. The domain object
 * passed in is changed in place, and those changes are visible to the caller afterwards.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.facade.request.rs.RsGoodsRequest;
import com.talvibex.laser.service.ext.bus.app.facade.request.rs.RsSkuRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.rs.RsGoodsResponse;
import com.talvibex.laser.service.ext.bus.app.facade.response.rs.RsSkuResponse;
import com.talvibex.laser.service.ext.bus.app.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.app.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each goods method sends one RsResourceGoodsDomain together with its nested SKU list, and each
 * SKU method sends one RsSkuDomain on its own. Apart from the logger, the only state shared across
 * calls is the prefix string and the injected facade.
 */
public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {

    /**
     * Prefix for every log key, so each entry reads as this prefix plus the method name and the
     * failing step, for example ".sendSaveBusSku.rsSkuResponse".
     */
    private String SYS_CODE = "app.BusRsGoodsServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);

    /**
     * Sends each built request and hands back a typed response; the methods below treat a null
     * return as a transport failure.
     */
    @Autowired
    RestTempfacade restTempfacade;

    /**
     * Returns null without sending anything. A caller checking for "success" or "error" gets
     * neither, and the same holds for the goods-class and brand methods below.
     */
    @Override
    public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain) {
        return null;
    }

    @Override
    public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        return null;
    }

    @Override
    public String sendSaveBusBrand(RsBrandDomain rsBrandDomain) {
        return null;
    }

    /**
     * Sends a full goods record, with its SKUs, to the channel's save route. It returns "error" on
     * null input or a null reply, the remote message when the reply reports failure, and "success"
     * otherwise.
     */
    @Override
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Rejects a null domain before any field is read, so the steps below can dereference it
        // freely.
        if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE+".sendSaveBusGoods.rsResourceGoodsDomain");
            return "error";
        }

        // Keeps the caller's tenant before it is overwritten further down. Example: the domain
        // arrives with tenant "A" and the host maps to "B". The request's orgTenantCode becomes
        // "A", while toTenantCode and the tenant inside the JSON become "B".
        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        //赋值外部code
        rsResourceGoodsDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsCode());
        // Copies each SKU's code into its external-code field, because the whole nested list is
        // serialized below. A null or empty list skips this step, and the goods record is still
        // sent.
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
            }
        }
        //查询实例化
        RsGoodsRequest rsGoodsRequest = new RsGoodsRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsResourceGoodsDomain.getChannelCode(),tenantCode);
        // Added to the settings map before init(initmap), so the request is initialised with this
        // route along with the channel settings. Each method differs mainly in this route string.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendSaveExGoods");
        rsGoodsRequest.init(initmap);
        rsGoodsRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsGoodsRequest.getHost());
        // A blank result leaves the domain's tenant unchanged and toTenantCode unset, so the
        // payload goes out under the original tenant. Only this save method logs that miss, keyed
        // by channel code and goods code.
        if(StringUtils.isNotBlank(t)){
            rsResourceGoodsDomain.setTenantCode(t);
            rsGoodsRequest.setToTenantCode(t);
        }else{
            logger.error(SYS_CODE+".sendSaveBusGoods.t", rsResourceGoodsDomain.getChannelCode()+"="+rsResourceGoodsDomain.getGoodsCode());
        }
        // Serialization happens after every mutation above, so the JSON carries the external codes
        // and the replaced tenant. Moving it earlier would send the unmodified values.
        rsGoodsRequest.getSendMap().put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        //请求
        RsGoodsResponse rsGoodsResponse=restTempfacade.execute(rsGoodsRequest);
        // A null reply from the facade is reported as the generic "error", not as a remote
        // message.
        if(null == rsGoodsResponse){
            logger.error(SYS_CODE+".sendSaveBusGoods.rsGoodsResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsGoodsResponse.getSuccess()){
            logger.error(SYS_CODE+".sendSaveBusGoods.rsGoodsResponse",rsGoodsResponse.getMsg());
            return rsGoodsResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain) {
        if(null == rsSkuDomain){
            logger.error(SYS_CODE+".sendSaveBusSku.rsSkuDomain");
            return "error";
        }

        // Captured before the possible replacement below, so orgTenantCode keeps the sender's
        // tenant while toTenantCode takes the mapped one.
        String tenantCode=rsSkuDomain.getTenantCode();
        //赋值外部code
        rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
        //查询实例化
        RsSkuRequest rsSkuRequest = new RsSkuRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsSkuDomain.getChannelCode(),tenantCode);
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendSaveExSku");
        rsSkuRequest.init(initmap);
        rsSkuRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsSkuRequest.getHost());
        // With a blank lookup result the SKU keeps its original tenant and the request has no
        // toTenantCode.
        if(StringUtils.isNotBlank(t)){
            rsSkuDomain.setTenantCode(t);
            rsSkuRequest.setToTenantCode(t);
        }
        // The key "rsSkuDomain" differs from the goods key "rsResourceGoodsDomain", so the two
        // request types carry differently named payloads.
        rsSkuRequest.getSendMap().put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        //请求
        RsSkuResponse rsSkuResponse=restTempfacade.execute(rsSkuRequest);
        if(null == rsSkuResponse){
            logger.error(SYS_CODE+".sendSaveBusSku.rsSkuResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsSkuResponse.getSuccess()){
            logger.error(SYS_CODE+".sendSaveBusSku.rsSkuResponse",rsSkuResponse.getMsg());
            return rsSkuResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendDownBusSku(RsSkuDomain rsSkuDomain) {
        if(null == rsSkuDomain){
            logger.error(SYS_CODE+".sendDownBusSku.rsSkuDomain");
            return "error";
        }

        String tenantCode=rsSkuDomain.getTenantCode();
        //赋值外部code
        rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
        //查询实例化
        RsSkuRequest rsSkuRequest = new RsSkuRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsSkuDomain.getChannelCode(),tenantCode);
        // Only this route distinguishes taking a SKU down from saving it. Everything else in the
        // request is built the same way.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendDownExSku");
        rsSkuRequest.init(initmap);
        rsSkuRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsSkuRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsSkuDomain.setTenantCode(t);
            rsSkuRequest.setToTenantCode(t);
        }
        rsSkuRequest.getSendMap().put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        //请求
        RsSkuResponse rsSkuResponse=restTempfacade.execute(rsSkuRequest);
        if(null == rsSkuResponse){
            logger.error(SYS_CODE+".sendDownBusSku.rsSkuResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsSkuResponse.getSuccess()){
            logger.error(SYS_CODE+".sendDownBusSku.rsSkuResponse",rsSkuResponse.getMsg());
            return rsSkuResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendUpBusSku(RsSkuDomain rsSkuDomain) {
        if(null == rsSkuDomain){
            logger.error(SYS_CODE+".sendUpBusSku.rsSkuDomain");
            return "error";
        }

        String tenantCode=rsSkuDomain.getTenantCode();
        //赋值外部code
        rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
        //查询实例化
        RsSkuRequest rsSkuRequest = new RsSkuRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsSkuDomain.getChannelCode(),tenantCode);
        // Route for putting a SKU up. The receiving side decides what that means, and this method
        // only forwards the SKU.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendUpExSku");
        rsSkuRequest.init(initmap);
        rsSkuRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsSkuRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsSkuDomain.setTenantCode(t);
            rsSkuRequest.setToTenantCode(t);
        }
        rsSkuRequest.getSendMap().put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        //请求
        RsSkuResponse rsSkuResponse=restTempfacade.execute(rsSkuRequest);
        if(null == rsSkuResponse){
            logger.error(SYS_CODE+".sendUpBusSku.rsSkuResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsSkuResponse.getSuccess()){
            logger.error(SYS_CODE+".sendUpBusSku.rsSkuResponse",rsSkuResponse.getMsg());
            return rsSkuResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE+".sendDownBusGoods.ocContractDomain");
            return "error";
        }

        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        //赋值外部code
        rsResourceGoodsDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsCode());
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
            }
        }
        //查询实例化
        RsGoodsRequest rsGoodsRequest = new RsGoodsRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsResourceGoodsDomain.getChannelCode(),tenantCode);
        // Route for taking goods down, with the same JSON payload shape as the save.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendDownExGoods");
        rsGoodsRequest.init(initmap);
        rsGoodsRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsGoodsRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsResourceGoodsDomain.setTenantCode(t);
            rsGoodsRequest.setToTenantCode(t);
        }
        rsGoodsRequest.getSendMap().put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        //请求
        RsGoodsResponse rsGoodsResponse=restTempfacade.execute(rsGoodsRequest);
        if(null == rsGoodsResponse){
            logger.error(SYS_CODE+".sendDownBusGoods.rsGoodsResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsGoodsResponse.getSuccess()){
            logger.error(SYS_CODE+".sendDownBusGoods.rsGoodsResponse",rsGoodsResponse.getMsg());
            return rsGoodsResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE+".sendDelExGoods.ocContractDomain");
            return "error";
        }

        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        //赋值外部code
        rsResourceGoodsDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsCode());
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
            }
        }
        //查询实例化
        RsGoodsRequest rsGoodsRequest = new RsGoodsRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsResourceGoodsDomain.getChannelCode(),tenantCode);
        // Deletion uses the same request type and payload key as the save, and only the route
        // differs.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendDelExGoods");
        rsGoodsRequest.init(initmap);
        rsGoodsRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsGoodsRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsResourceGoodsDomain.setTenantCode(t);
            rsGoodsRequest.setToTenantCode(t);
        }
        rsGoodsRequest.getSendMap().put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        //请求
        RsGoodsResponse rsGoodsResponse=restTempfacade.execute(rsGoodsRequest);
        if(null == rsGoodsResponse){
            logger.error(SYS_CODE+".sendDelExGoods.rsGoodsResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsGoodsResponse.getSuccess()){
            logger.error(SYS_CODE+".sendDelExGoods.rsGoodsResponse",rsGoodsResponse.getMsg());
            return rsGoodsResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendDelExSku(RsSkuDomain rsSkuDomain) {
        if(null == rsSkuDomain){
            logger.error(SYS_CODE+".sendDelExSku.rsSkuDomain");
            return "error";
        }

        String tenantCode=rsSkuDomain.getTenantCode();
        //赋值外部code
        rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
        //查询实例化
        RsSkuRequest rsSkuRequest = new RsSkuRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsSkuDomain.getChannelCode(),tenantCode);
        // Route for deleting a SKU; the reply is handled the same way as in every other method.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendDelExSku");
        rsSkuRequest.init(initmap);
        rsSkuRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsSkuRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsSkuDomain.setTenantCode(t);
            rsSkuRequest.setToTenantCode(t);
        }
        rsSkuRequest.getSendMap().put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        //请求
        RsSkuResponse rsSkuResponse=restTempfacade.execute(rsSkuRequest);
        if(null == rsSkuResponse){
            logger.error(SYS_CODE+".sendDelExSku.rsSkuResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsSkuResponse.getSuccess()){
            logger.error(SYS_CODE+".sendDelExSku.rsSkuResponse",rsSkuResponse.getMsg());
            return rsSkuResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE+".sendUpBusGoods.ocContractDomain");
            return "error";
        }

        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        //赋值外部code
        rsResourceGoodsDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsCode());
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
            }
        }
        //查询实例化
        RsGoodsRequest rsGoodsRequest = new RsGoodsRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsResourceGoodsDomain.getChannelCode(),tenantCode);
        // Route for putting goods up, with the tenant resolution and serialization that follow
        // unchanged.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendUpExGoods");
        rsGoodsRequest.init(initmap);
        rsGoodsRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsGoodsRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsResourceGoodsDomain.setTenantCode(t);
            rsGoodsRequest.setToTenantCode(t);
        }
        rsGoodsRequest.getSendMap().put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        //请求
        RsGoodsResponse rsGoodsResponse=restTempfacade.execute(rsGoodsRequest);
        if(null == rsGoodsResponse){
            logger.error(SYS_CODE+".sendUpBusGoods.rsGoodsResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsGoodsResponse.getSuccess()){
            logger.error(SYS_CODE+".sendUpBusGoods.rsGoodsResponse",rsGoodsResponse.getMsg());
            return rsGoodsResponse.getMsg();
        }
        return "success";
    }
    @Override
    public String sendUpdateBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null == rsResourceGoodsDomain){
            logger.error(SYS_CODE+".sendSaveBusGoods.ocContractDomain");
            return "error";
        }

        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        //赋值外部code
        rsResourceGoodsDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsCode());
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
            }
        }
        //查询实例化
        RsGoodsRequest rsGoodsRequest = new RsGoodsRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsResourceGoodsDomain.getChannelCode(),tenantCode);
        // Route for updating goods. A blank tenant lookup here passes silently, unlike in the save
        // method.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendUpdateExGoods");
        rsGoodsRequest.init(initmap);
        rsGoodsRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsGoodsRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsResourceGoodsDomain.setTenantCode(t);
            rsGoodsRequest.setToTenantCode(t);
        }
        rsGoodsRequest.getSendMap().put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        //请求
        RsGoodsResponse rsGoodsResponse=restTempfacade.execute(rsGoodsRequest);
        if(null == rsGoodsResponse){
            logger.error(SYS_CODE+".sendSaveBusGoods.rsGoodsResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsGoodsResponse.getSuccess()){
            logger.error(SYS_CODE+".sendSaveBusGoods.rsGoodsResponse",rsGoodsResponse.getMsg());
            return rsGoodsResponse.getMsg();
        }
        return "success";
    }

    @Override
    public String sendUpdateBusSku(RsSkuDomain rsSkuDomain) {
        if(null == rsSkuDomain){
            logger.error(SYS_CODE+".sendUpdateBusSku.rsSkuDomain");
            return "error";
        }

        String tenantCode=rsSkuDomain.getTenantCode();
        //赋值外部code
        rsSkuDomain.setSkuEocode(rsSkuDomain.getSkuCode());
        //查询实例化
        RsSkuRequest rsSkuRequest = new RsSkuRequest();
        //设置外部接口
        Map<String, Object> initmap = getAppmanger(rsSkuDomain.getChannelCode(),tenantCode);
        // Route for updating a SKU, added to the settings map before init like every other route.
        initmap.put("outsideApiUrl", "busdata.exRsGoods.sendUpdateExSku");
        rsSkuRequest.init(initmap);
        rsSkuRequest.setOrgTenantCode(tenantCode);
        //获取渠道对应的租户
        String t=getTenantCodeBuUrl(rsSkuRequest.getHost());
        if(StringUtils.isNotBlank(t)){
            rsSkuDomain.setTenantCode(t);
            rsSkuRequest.setToTenantCode(t);
        }
        rsSkuRequest.getSendMap().put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
        //请求
        RsSkuResponse rsSkuResponse=restTempfacade.execute(rsSkuRequest);
        if(null == rsSkuResponse){
            logger.error(SYS_CODE+".sendUpdateBusSku.rsSkuResponse");
            return "error";
        }
        //判断请求是否成功
        if(!rsSkuResponse.getSuccess()){
            logger.error(SYS_CODE+".sendUpdateBusSku.rsSkuResponse",rsSkuResponse.getMsg());
            return rsSkuResponse.getMsg();
        }
        return "success";
    }


    /**
     * The body is empty, so starting this class directly does nothing.
     */
    public static void main(String[] args) {

    }
}
