/*
 * Implements a goods service whose save-sync methods return null without doing any work; its only
 * working call checks SKUs against the ESB. checkSkuByESB reads the tenant's ESB key, secret and
 * goods URL, builds a facade and a request carrying the comma-split SKU list, and wraps the
 * response data with makeSuccessReturn or makeErrorReturn. main repeats the same request with
 * fixed values and prints the raw response data.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.skshu.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.ext.skshu.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService{
	private String SYS_CODE = "SKS.BusRsGoodsServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
	/**
	 * Each sendSave method here performs no work and returns null.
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

    /**
     * Returns a result wrapped by the base-class helpers: "-1" with a message when the response is
     * null, "-1" with the response data when the response reports failure, and otherwise the data
     * as a success.
     */
    @Override
    public String checkSkuByESB(String sku,String tenantCode) {
        String esbKey = getUrl(tenantCode, "EsbKey", "EsbKey");
        String esbSecret = getUrl(tenantCode, "EsbSecret", "EsbSecret");
        String url = getUrl(tenantCode, "EsbGoodsUrl", "EsbGoodsUrl");
        // A new facade is built on each call from this tenant's settings rather than injected.
        Esbfacade esbfacade = new Esbfacade(url, esbKey, esbSecret, null);
        // Each comma-separated value becomes one IT_MATNR element; String.split turns an empty
        // input into a single empty element and drops trailing empty strings, so "A,B," yields two
        // elements.
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest =new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        EsbInvoiceResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);
        if (null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1","ocContractResponse is null");
        }
        if(!ocContractResponse.getSuccess()){
            return makeErrorReturn("-1",ocContractResponse.getDataObj());
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());
    }

    /**
     * Runs the same request outside the service with fixed settings; with sku empty it sends one
     * empty IT_MATNR entry and prints the response data.
     */
    public static void main(String[] args) {
        String esbKey = "YOUR_ESB_KEY";
        String esbSecret = "YOUR_ESB_SECRET";
        String url = "https://esb.example:31443/298153907928989696/SAP/Z_NRS_003/1.0.0";
        String sku = "";
        Esbfacade esbfacade = new Esbfacade(url, esbKey, esbSecret, null);
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest =new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        EsbInvoiceResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);
        System.out.println(ocContractResponse.getDataObj());
    }
}
