/*
 * Checks SKUs against an external ESB goods endpoint for a tenant and reports the outcome as a
 * success or error return string built by RsGoodsBaseService. checkSkuByESB looks up the tenant's
 * key, secret and URL with getDdFlag, sends all SKUs in one request through Esbfacade and maps the
 * response to a return value. The save, up and down methods return null and make no outbound call.
 * main builds the same request from literal settings and prints the returned data.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.yz.extservice.BusRsGoodsService;
import com.talvibex.laser.service.ext.channel.asd.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class     BusRsGoodsServiceImpl  extends RsGoodsBaseService implements BusRsGoodsService {

    /**
     * Prefix for this class's log messages; it is an instance field, so each instance holds its
     * own copy.
     */
    private String SYS_CODE = "yzdata.BusRsGoodsServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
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

    @Override
    public String checkSkuByESB(String sku,String tenantCode) {
        String esbKey = getDdFlag(tenantCode,"EsbKey","EsbKey");
        String esbSecret = getDdFlag(tenantCode,"EsbSecret","EsbSecret");
        String url = getDdFlag(tenantCode,"EsbGoodsUrl","EsbGoodsUrl");
        Esbfacade esbfacade = new Esbfacade(url,esbKey,esbSecret,null);
        // Each comma-separated value becomes one material number, so "A1,B2," gives ["A1","B2"]
        // because String.split drops trailing empty entries.
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        // The credentials and URL passed to the facade are also copied onto the request itself.
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);
        // A null response is logged and reported with error code "-1" and a fixed message.
        if (null == ocContractResponse){
            logger.error(SYS_CODE +".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1","ocContractResponse is null");
        }
        // An unsuccessful response passes the ESB's data object through as the error detail, still
        // under code "-1".
        if (!ocContractResponse.getSuccess()){

            return makeErrorReturn("-1",ocContractResponse.getDataObj());
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());
    }

    /**
     * Runs the same request build as checkSkuByESB with literal settings and prints the response
     * data.
     */
    public static void main(String[] args){
        String esbKey = "YOUR_ESB_KEY";
        String esbSecret = "YOUR_ESB_SECRET";
        String url = "https://ipaas.example:31443/298153907928989696/SAP/Z_NRS_003/1.0.0";
        String sku = "";
        Esbfacade esbfacade = new Esbfacade(url,esbKey,esbSecret,null);
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);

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
