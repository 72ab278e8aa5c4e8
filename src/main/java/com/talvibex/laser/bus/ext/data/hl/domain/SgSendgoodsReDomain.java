/*
 * Extends SgSendgoodsDomain with creation and modification times, a memo, a state code and a list
 * of goods lines, so one object carries a shipment and its goods.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

    private static final long serialVersionUID = -7853957545090704150L;
    @ColumnName("创建时间")
    private Date gmtCreate ;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo ;
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Unlabelled, unlike the scalar fields; stays null until a setter fills it.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
}
