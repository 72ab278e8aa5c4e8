/*
 * Pushes warehouse and operation-store records to a remote service through the injected
 * RestTempfacade. For each record, the code builds a request, configures it from the tenant's
 * "store" dictionary settings under "SKS", copies the domain's properties onto it, and executes
 * it. Each method reports the outcome as "success", "error" or the remote message. Apart from the
 * injected facade and the fixed dictionary code, no state is shared between calls.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.skshu.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.skshu.facade.request.wh.WhOpstoreRequest;
import com.talvibex.laser.service.ext.skshu.facade.request.wh.WhWarehouseRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.ext.skshu.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.ext.skshu.service.BusStoreService;
import com.talvibex.laser.service.ext.skshu.supbase.StoreBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;

public class BusStoreServiceImpl extends StoreBaseService implements BusStoreService {
    private String SYS_CODE = "SKS.BusStoreServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusStoreServiceImpl.class);
    /**
     * Dictionary code used to load the request settings for the "SKS" system through getDdMap.
     */
    private String ddcode = "store";

    /**
     * Spring fills this field, so an instance created with new leaves it null, and the first send
     * throws NullPointerException.
     */
    @Autowired
    RestTempfacade restTempfacade;

    /**
     * Pushes a warehouse record to the remote service. Returns "error" for null input, a copy
     * failure or no response, "success" on success, and otherwise the response message.
     */
    @Override
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain) {
        // A null record returns "error" before any settings lookup or remote call.
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseDomain");
            return "error";
        }
        // The tenant code is not checked, so a null tenant is passed on to getDdMap as it is.
        String tenantCode = whWarehouseDomain.getTenantCode();
        WhWarehouseRequest whWarehouseRequest = new WhWarehouseRequest();
        // init runs before copying, so a domain property with the same name overwrites the value
        // it set.
        whWarehouseRequest.init(getDdMap(tenantCode, ddcode, "SKS"));
        try {
            // Any exception thrown while copying returns "error" before anything is sent.
            BeanUtils.copyAllPropertys(whWarehouseRequest, whWarehouseDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.e", e);
            return "error";
        }
        // No exception handling surrounds this call, so anything the facade throws propagates to
        // the caller instead of becoming "error".
        WhWarehouseResponse whWarehouseResponse = restTempfacade.execute(whWarehouseRequest);
        if (null == whWarehouseResponse) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse");
            return "error";
        }
        if (whWarehouseResponse.getSuccess()) {
            return "success";
        }
        // A failed response returns its message, so a failure with a null message returns null
        // rather than "error".
        logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse", whWarehouseResponse.getMsg());
        return whWarehouseResponse.getMsg();
    }

    /**
     * Mirrors sendSaveBusWarehouse for operation-store records, with the same return values, but
     * it logs at info level.
     */
    @Override
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain) {
        if (null == whOpstoreReDomain) {
            logger.error(SYS_CODE + ".sendSaveBusOpstore.WhWarehouseDomain");
            return "error";
        }
        String tenantCode = whOpstoreReDomain.getTenantCode();
        WhOpstoreRequest whOpstoreRequest = new WhOpstoreRequest();
        // This uses the same "store" code as warehouses, so both request types are configured from
        // one set of tenant settings.
        whOpstoreRequest.init(getDdMap(tenantCode, ddcode, "SKS"));
        try {
            BeanUtils.copyAllPropertys(whOpstoreRequest, whOpstoreReDomain);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.e", e);
            return "error";
        }
        // As with warehouses, an exception from the facade is not caught here.
        WhOpstoreResponse whOpstoreResponse = restTempfacade.execute(whOpstoreRequest);
        if (null == whOpstoreResponse) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse");
            return "error";
        }
        if (whOpstoreResponse.getSuccess()) {
            return "success";
        }
        logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse", whOpstoreResponse.getMsg());
        // Callers must treat any value other than "success", including null, as a failure.
        return whOpstoreResponse.getMsg();
    }

}
