/*
 * Groups a package's bill number, name and mode with the order number and the SgSendgoodsGoodsBean
 * goods lines it carries.
 */
package com.talvibex.laser.bus.ext.data.hl.response;

import com.talvibex.laser.bus.ext.data.hl.domain.SgSendgoodsGoodsBean;
import lombok.Data;

import java.util.List;

@Data
public class SgSendGoodsVo {
    private String packageBillno;
    private String packageName;
    private String packageMode;
    private String contractBillcode;
    private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
}
