/*
 * Holds goods, SKU, class and brand save, up and down methods, each of which returns null, plus
 * one working query. checkSkuByESB reads the ESB key, secret and goods URL for a tenant through
 * getDdFlag and builds a fresh Esbfacade from them. It sends the comma-separated SKUs as an array
 * and wraps the response data with makeSuccessReturn or makeErrorReturn. main repeats that request
 * with literal values and prints the response data.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.maihe.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.maihe.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.maihe.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {


    /**
     * Prefix for the keys this class writes to the log.
     */
    private String SYS_CODE = "maihe.BusRsGoodsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);


    /**
     * Returns null without sending anything, as do the other save, up and down methods below.
     */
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
        String esbKey=getDdFlag(tenantCode,"EsbKey","EsbKey");
        String esbSecret=getDdFlag(tenantCode,"EsbSecret","EsbSecret");
        String url=getDdFlag(tenantCode,"EsbGoodsUrl","EsbGoodsUrl");
        // A new facade is built on every call from the tenant's URL and credentials, and the same
        // values are also set on the request.
        Esbfacade esbfacade= new Esbfacade(url,esbKey,esbSecret,null);
        // SKUs are split on commas with no trimming, so "A1,B2" becomes ["A1","B2"] and "A1, B2"
        // keeps the space in " B2". An empty string yields one empty element, and a null sku
        // throws NullPointerException.
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest= new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse=esbfacade.execute(rsEsbGoodsRequest);
        // Both failure paths return an error result with code "-1": a fixed message when no
        // response came back, and otherwise the response's data object.
        if(null==ocContractResponse){
            logger.error(SYS_CODE +".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1","ocContractResponse is null");
        }
        if(!ocContractResponse.getSuccess()){
            return makeErrorReturn("-1",ocContractResponse.getDataObj());
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());
    }

    /**
     * Runs the same request outside any tenant, with literal URL and credentials, and prints the
     * data object without the null and success checks used above.
     */
    public static void main(String[] args) {
        String esbKey="YOUR_ESB_KEY";
        String esbSecret="YOUR_ESB_SECRET";
        String url="https://esb.example:31443/YOUR_APP_ID/SAP/Z_NRS_003/1.0.0";
        String sku="";
        Esbfacade esbfacade= new Esbfacade(url,esbKey,esbSecret,null);
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest= new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse=esbfacade.execute(rsEsbGoodsRequest);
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
