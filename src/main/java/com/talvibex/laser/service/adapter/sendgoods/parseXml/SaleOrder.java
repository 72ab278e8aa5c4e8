/*
 * Carries a sale order reply's processing result, ERP order number and note, with hand-written
 * accessors that Lombok's @Data leaves in place.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

import lombok.Data;

@Data
public class SaleOrder {

    private String Result;// 处理结果
    private String ErpOrder;// ERP订单号
    private String Note;// 说明信息

    public String getResult() {
        return Result;
    }

    public String getErpOrder() {
        return ErpOrder;
    }

    public String getNote() {
        return Note;
    }

    /**
     * The lowercase parameter differs from the capitalized field, so the plain assignment needs no
     * this.
     */
    public void setResult(String result) {
        Result = result;
    }

    public void setErpOrder(String erpOrder) {
        ErpOrder = erpOrder;
    }

    public void setNote(String note) {
        Note = note;
    }
}
