/*
 * Models the reply to agreeing to after-sale requests as a data object holding a list of items.
 * Each item gives an after-sale id with a status code and message. The data is attached through
 * setData. The nested toString methods build readable text, with the outer one printing the list
 * through each item's own toString.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

import java.util.List;

/**
 * 同意售后返回数据
 *
 */
public class DisRefundResponse extends SupperResponse {
    /**
     * Wrapper around the per-request results; it stays null until setData is called.
     */
    private AfterSaleData data;

    public AfterSaleData getData() {
        return data;
    }

    public void setData(AfterSaleData data) {
        this.data = data;
    }

    @Override
    public void makeDomain(String body) {

    }


    /**
     * Wraps the list of per-request results.
     */
    public static class AfterSaleData {
        private List<AfterSaleItem> items;

        public List<AfterSaleItem> getItems() {
            return items;
        }

        public void setItems(List<AfterSaleItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("AfterSaleData{");
            // List.toString calls AfterSaleItem.toString on each entry, and a null list prints as
            // "null". One item gives AfterSaleData{items=[AfterSaleItem{aftersale_id=5,
            // status_code=0, status_msg='ok'}]}.
            sb.append("items=").append(items);
            sb.append('}');
            return sb.toString();
        }
    }
    /**
     * Result for one after-sale id: a numeric status code and a text message.
     */
    public static class AfterSaleItem {
        private Long aftersale_id;
        private Long status_code;
        private String status_msg;



        public Long getAftersale_id() {
            return aftersale_id;
        }

        public void setAftersale_id(Long aftersale_id) {
            this.aftersale_id = aftersale_id;
        }

        public Long getStatus_code() {
            return status_code;
        }

        public void setStatus_code(Long status_code) {
            this.status_code = status_code;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public void setStatus_msg(String status_msg) {
            this.status_msg = status_msg;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("AfterSaleItem{");
            sb.append("aftersale_id=").append(aftersale_id);
            sb.append(", status_code=").append(status_code);
            // The message is wrapped in single quotes, so an empty message prints as '' and a null
            // one as 'null'.
            sb.append(", status_msg='").append(status_msg).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
