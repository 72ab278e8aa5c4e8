/*
 * Holds the inputs for grouping one order's shipped items into packages: an order id, a request id
 * and a list of packages. Each package names its logistics and company codes and lists the
 * sub-orders it carries, each with a count. Values are set through the setters. The nested types
 * are plain holders that nest inside each other: the request holds PackList entries, and each
 * PackList holds ShippedOrderInfo entries.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;

import java.util.List;
import java.util.Map;

/**
 * 商家合包包裹信息
 */
public class AddMultiPackRequest extends SupperRequest {
    private String order_id;
    /**
     * One entry per package; each entry carries its own codes and contents.
     */
    private List<PackList> pack_list;
    /**
     * Request id sent with the grouping call, kept as text beside the order id.
     */
    private String request_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<PackList> getPack_list() {
        return pack_list;
    }

    public void setPack_list(List<PackList> pack_list) {
        this.pack_list = pack_list;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    @Override
    public Map<String, Object> getTextParams() {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    public void check() throws ApiException {

    }

    /**
     * One package: the codes of the logistics entry it belongs to, plus the sub-orders placed in
     * it.
     */
    public static class PackList {
        /**
         * Sub-orders in this package, each with the quantity shipped in it.
         */
        private List<ShippedOrderInfo> shipped_order_info;
        private String logistics_code;
        private String company_code;

        public List<ShippedOrderInfo> getShipped_order_info() {
            return shipped_order_info;
        }

        public void setShipped_order_info(List<ShippedOrderInfo> shipped_order_info) {
            this.shipped_order_info = shipped_order_info;
        }

        public String getLogistics_code() {
            return logistics_code;
        }

        public void setLogistics_code(String logistics_code) {
            this.logistics_code = logistics_code;
        }

        public String getCompany_code() {
            return company_code;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }
    }


    /**
     * One sub-order inside a package. shipped_num is an Integer, so it stays null when never set,
     * rather than defaulting to 0.
     */
    public static class ShippedOrderInfo {
        private String shipped_order_id;
        private Integer shipped_num;

        public String getShipped_order_id() {
            return shipped_order_id;
        }

        public void setShipped_order_id(String shipped_order_id) {
            this.shipped_order_id = shipped_order_id;
        }

        public Integer getShipped_num() {
            return shipped_num;
        }

        public void setShipped_num(Integer shipped_num) {
            this.shipped_num = shipped_num;
        }
    }
}
