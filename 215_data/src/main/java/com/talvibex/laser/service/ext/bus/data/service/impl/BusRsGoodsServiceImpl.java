/*
 * Checks a comma-separated list of SKU codes against an ESB goods endpoint for one tenant, and
 * turns the reply into the base service's success or error return string. checkSkuByESB reads the
 * endpoint key, secret and URL from the tenant's settings through getDdFlag. It builds a request
 * that carries those values and the split SKU array, and runs it through an Esbfacade built from
 * the same credentials. A standalone main method sends the same kind of request with literal
 * connection values and prints the response data.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService{
    /**
     * Prefix used to build the log messages in this class.
     */
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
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

    /**
     * Connection settings are looked up for the given tenant on each call. The same key and secret
     * go both into the facade constructor and into the request body.
     */
    @Override
    public String checkSkuByESB(String sku,String tenantCode) {
        String esbKey=getDdFlag(tenantCode,"EsbKey","EsbKey");
        String esbSecret=getDdFlag(tenantCode,"EsbSecret","EsbSecret");
        String url=getDdFlag(tenantCode,"EsbGoodsUrl","EsbGoodsUrl");
        Esbfacade esbfacade = new Esbfacade(url, esbKey, esbSecret,null);

        // sku must not be null. split(",") keeps empty entries in the middle but drops trailing
        // ones, so "A,,B," becomes [A, "", B].
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest=new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);
        // With no response there is no data object to pass on, so a fixed "-1" error return is
        // built instead.
        if(null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1", "ocContractResponse is null");
        }
        // On a reported failure the response's data object becomes the error message, while the
        // code stays "-1".
        if(!ocContractResponse.getSuccess()) {
            return makeErrorReturn("-1", ocContractResponse.getDataObj());
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());
    }

    /**
     * Sends one lookup outside the service with fixed values. The empty sku string splits into a
     * one-element array that holds an empty string, so one blank code is sent.
     */
    public static void main(String[] args) {
        String esbKey="YOUR_ESB_KEY";
        String esbSecret="YOUR_ESB_SECRET";
        String url="https://ipaas.example:31443/YOUR_TENANT_ID/SAP/Z_NRS_003/1.0.0";
        String sku="";
        Esbfacade esbfacade = new Esbfacade(url, esbKey, esbSecret,null);
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest=new RsEsbGoodsRequest();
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
