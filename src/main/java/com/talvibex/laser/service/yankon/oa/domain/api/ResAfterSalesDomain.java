package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The OA's after-sales result: the process, the original after-sales code, the result (1 passed), the express and the goods.
 */
@Getter
@Setter
public class ResAfterSalesDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String processCode;
    private String afsaOCode;
    private String result;
    private String expressCode;
    private String expressCompany;
    private List<GoodsInfo> goodsInfo;

    @Getter
    @Setter
    public static class GoodsInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String afsaGoodsCode;
        private BigDecimal discountAmount;
    }
}
