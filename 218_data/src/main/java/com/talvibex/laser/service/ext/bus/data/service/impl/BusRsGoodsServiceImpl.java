package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsBrandDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.service.BusStoreService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService{
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";

    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
    // 网渠商品中 渠道名字
    private static final String MING_YONG_CHANNEL_NAME="\u6c11\u7528";//"民用";
    private static final String GONG_CHENG_CHANNEL_NAME="\u5de5\u7a0b";//"工程";
    private static final String NUAN_TONAG_CHANNEL_NAME="\u6696\u901a";//"暖通";
    // 网渠商品货号
    private static final String MINYON_GDGOODS_CODE="61a0e128512b43e8959f28079c34ab73";
    private static final String GONGCHENG_DGOODS_CODE="86881c98ea8d42c0927bac1b93f201da";
    private static final String NUANTONG_DGOODS_CODE="86881c98ea8d42c0927bac1b91f201da";

    /**
     * Each key maps to itself, so a lookup only tests whether a channel name is one of the three
     * listed channels; get returns that same name or null.
     */
    private static final Map<String,String> channelMap= new HashMap<String,String>(){{
        put(MING_YONG_CHANNEL_NAME,MING_YONG_CHANNEL_NAME);
        put(GONG_CHENG_CHANNEL_NAME,GONG_CHENG_CHANNEL_NAME);
        put(NUAN_TONAG_CHANNEL_NAME,NUAN_TONAG_CHANNEL_NAME);
    }};

    @Override
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {

        return null;
    }

    @Override
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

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

    @Autowired // 注入
    private BusStoreService busStoreService;

    /**
     * 通过ESB校验SKU
     *
     * @param sku       多个','分割
     */
    @Override
    public String checkSkuByESB(String sku, String tenantCode) {

        // Key, secret and URL are read per tenant on every call, so each tenant can point at its
        // own ESB endpoint.
        String esbKey = getDdFlag(tenantCode, "EsbKey", "EsbKey");
        String esbSecret = getDdFlag(tenantCode, "EsbSecret", "EsbSecret");
        String url = getDdFlag(tenantCode, "EsbGoodsUrl", "EsbGoodsUrl");

        // A new facade is built per call from the values just read, so tenant setting changes take
        // effect on the next check without reuse of a cached client.
        Esbfacade ESB_FACADE = new Esbfacade(url, esbKey, esbSecret, null);
        // Splitting follows String.split rules: "A,B" gives two SKUs, "A,B," also gives two
        // because trailing empty parts are dropped, and "" gives one empty entry rather than none.
        // A null sku throws before any ESB call.
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        // The credentials and host go into the request as well as the facade; both carry the same
        // values.
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = ESB_FACADE.execute(rsEsbGoodsRequest);
        // A null response means nothing came back, so there is no data to return and the error
        // carries null.
        if (null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1", null);
        }
        // On an unsuccessful reply the ESB data is still passed back with code "-1", so callers
        // can see what the ESB reported.
        if (!ocContractResponse.getSuccess()) {
            return makeErrorReturn("-1", ocContractResponse.getDataObj());
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());

    }

    /**
     * Runs the same request sequence as checkSkuByESB with fixed values; with an empty sku it
     * sends one empty material number.
     */
    public static void main1(String[] args) {
        String esbKey = "ESB_KEY_PLACEHOLDER";
        String esbSecret = "ESB_SECRET_PLACEHOLDER";
        String url = "https://esb-gateway.example:31443/000000000000000000/SAP/Z_NRS_003/1.0.0";
        String sku="";

        Esbfacade ESB_FACADE = new Esbfacade(url, esbKey, esbSecret, null);

        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);

        RsEsbGoodsResponse ocContractResponse = ESB_FACADE.execute(rsEsbGoodsRequest);


        System.out.println(ocContractResponse.getDataObj());


    }


    @Override
    public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {

        return null;
    }

    @Override
    public String sendUpBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendDownBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }
}
