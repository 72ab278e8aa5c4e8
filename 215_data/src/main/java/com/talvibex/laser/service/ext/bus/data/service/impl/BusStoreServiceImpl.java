/*
 * Pushes warehouse and operating-store records to an external system over HTTP on behalf of the
 * owning tenant. Both send methods follow the same sequence: reject a null domain, initialise a
 * request from the tenant's settings map under the "store" code and "busdata" group, copy the
 * domain's properties onto the request, execute it through the injected RestTempfacade, and turn
 * the outcome into a string. The result is "error" for a null input, a failed copy or a null
 * response, the remote message when the call reports failure, and "success" otherwise.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.wh.WhOpstoreRequest;
import com.talvibex.laser.service.ext.bus.data.facade.request.wh.WhWarehouseRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.ext.bus.data.facade.response.wh.WhWarehouseResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusStoreService;
import com.talvibex.laser.service.ext.bus.data.supbase.StoreBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;

public class BusStoreServiceImpl extends StoreBaseService implements BusStoreService {
    private String SYS_CODE = "busdata.BusStoreServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusStoreServiceImpl.class);
    /**
     * Settings code passed to getDdMap to select this service's block of tenant settings.
     */
    private String ddcode = "store";

    /**
     * Field-injected by Spring. Both send methods dereference it, so it must be wired before
     * either one is called.
     */
    @Autowired
    RestTempfacade restTempfacade;

    @Override
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseDomain");
            return "error";
        }
        String tenantCode=whWarehouseDomain.getTenantCode();
        WhWarehouseRequest whWarehouseRequest = new WhWarehouseRequest();
        // The request is first configured from the tenant's settings map, and only then are the
        // domain's properties copied onto it.
        whWarehouseRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
        try {
            BeanUtils.copyAllPropertys(whWarehouseRequest, whWarehouseDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.e", e);
            return "error";
        }
        WhWarehouseResponse whWarehouseResponse = restTempfacade.execute(whWarehouseRequest);
        if (null == whWarehouseResponse) {
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse");
            return "error";
        }
        // The remote message is returned as is, so callers must compare the result against
        // "success" rather than against "error".
        if (!whWarehouseResponse.getSuccess()){
            logger.error(SYS_CODE + ".sendSaveBusWarehouse.whWarehouseResponse", whWarehouseResponse.getMsg());

            return whWarehouseResponse.getMsg();
        }
        return "success";
    }

    /**
     * Same sequence as sendSaveBusWarehouse, using the opstore request and response types.
     */
    @Override
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain) {
        if (null == whOpstoreReDomain) {
            logger.error(SYS_CODE + ".sendSaveBusOpstore.WhWarehouseDomain");
            return "error";
        }
        String tenantCode=whOpstoreReDomain.getTenantCode();
        WhOpstoreRequest whOpstoreRequest = new WhOpstoreRequest();
        whOpstoreRequest.init(getDdMap(tenantCode, ddcode, "busdata"));
        try {
            BeanUtils.copyAllPropertys(whOpstoreRequest, whOpstoreReDomain);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.e", e);
            return "error";
        }
        WhOpstoreResponse whOpstoreResponse = restTempfacade.execute(whOpstoreRequest);
        if (null == whOpstoreResponse) {
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse");

            return "error";
        }
        if (!whOpstoreResponse.getSuccess()){
            logger.info(SYS_CODE + ".sendSaveBusOpstore.whOpstoreResponse", whOpstoreResponse.getMsg());

            return whOpstoreResponse.getMsg();
        }
        return "success";
    }

}
