/*
 * A serializable stock lock request with Lombok accessors. The header carries the organisation,
 * factory and processing point codes, and each GoodsInfo entry gives one goods with its number,
 * quantity and warehouse code.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's stock lock request: the organisation, factory and processing point, and the goods to lock (each from a warehouse).
 */
@Getter
@Setter
public class StockLockDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgCode;
    private String factoryCode;
    private String processCode;
    private List<GoodsInfo> goodsInfo;

    @Getter
    @Setter
    public static class GoodsInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String goodsCode;
        private String goodsName;
        private BigDecimal goodsNumber;
        private String warehouseCode;
        /**
         * Beside its codes, each line also holds whole warehouse, company and goods objects for a
         * caller to attach. Fully qualified names are used because these types come from other
         * packages than the header imports.
         */
        private com.talvibex.laser.service.yankon.oa.domain.WhWarehouseDomain whWarehouseDomain;
        private com.talvibex.laser.service.organize.domain.OrgCompanyReDomain orgCompanyDomain;
        private com.talvibex.laser.service.yankon.sap.domain.RsGoodsBean rsGoodsBean;
    }
}
