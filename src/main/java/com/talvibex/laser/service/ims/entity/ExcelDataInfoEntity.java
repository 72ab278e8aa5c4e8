package com.talvibex.laser.service.ims.entity;

import lombok.Builder;
import lombok.Data;

/**
 *
 * Description: excel数据实体
 *
 **/
@Data
@Builder
public class ExcelDataInfoEntity {

    /**
     *
     * 当前列为数据空间， 数据归属
     *
     */

    // 大区销售代码： Regional Sales Id
    private String regionalSalesId;
    // 大区销售名称： Regional Sales name
    private String regionalSalesName;
    // 区分:division
    private String division;
    // 州县用途：states
    private String states;

}
