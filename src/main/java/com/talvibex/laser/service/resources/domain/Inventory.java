/*
 * Holds one inventory record as a mutable bean: an item's identifiers, a name, a text modification
 * stamp, and a set of Integer quantity counters (stock, locks, virtual, purchase, return, inbound,
 * defective, limits and three custom slots). Nothing is computed, validated or linked between
 * fields. Each getter returns exactly what the matching setter last stored, so callers fill the
 * object field by field and read it back in any order.
 */
package com.talvibex.laser.service.resources.domain;

public class Inventory {
    /**
     * The identifiers are stored as given, with no format or null checks, so an empty or null
     * value passes through unchanged.
     */
    private String sku_id;
    private String i_id;
    /**
     * Every quantity is a boxed Integer and starts as null, so unboxing an unset field into int
     * arithmetic, such as qty - order_lock, throws NullPointerException.
     */
    private Integer qty;
    private Integer order_lock;
    private Integer pick_lock;
    private Integer virtual_qty;
    private Integer purchase_qty;
    private Integer return_qty;
    private Integer in_qty;
    private Integer defective_qty;
    /**
     * The modification stamp is plain text, so no date parsing happens here and comparing two
     * stamps compares strings character by character.
     */
    private String modified;
    /**
     * The two limits are independent fields; nothing enforces min_qty <= max_qty or non-negative
     * values, so min 10 with max 5 is stored as is.
     */
    private Integer min_qty;
    private Integer max_qty;
    private Integer lock_qty;
    private String name;
    private Integer customize_qty_1;
    private Integer customize_qty_2;
    private Integer customize_qty_3;

    /**
     * Accessor names keep the underscores, so JavaBeans introspection derives property names such
     * as sku_id and order_lock; renaming a field or accessor changes the property name that
     * introspection reports.
     */
    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getOrder_lock() {
        return order_lock;
    }

    public void setOrder_lock(Integer order_lock) {
        this.order_lock = order_lock;
    }

    public Integer getPick_lock() {
        return pick_lock;
    }

    public void setPick_lock(Integer pick_lock) {
        this.pick_lock = pick_lock;
    }

    public Integer getVirtual_qty() {
        return virtual_qty;
    }

    public void setVirtual_qty(Integer virtual_qty) {
        this.virtual_qty = virtual_qty;
    }

    public Integer getPurchase_qty() {
        return purchase_qty;
    }

    public void setPurchase_qty(Integer purchase_qty) {
        this.purchase_qty = purchase_qty;
    }

    public Integer getReturn_qty() {
        return return_qty;
    }

    public void setReturn_qty(Integer return_qty) {
        this.return_qty = return_qty;
    }

    public Integer getIn_qty() {
        return in_qty;
    }

    public void setIn_qty(Integer in_qty) {
        this.in_qty = in_qty;
    }

    public Integer getDefective_qty() {
        return defective_qty;
    }

    public void setDefective_qty(Integer defective_qty) {
        this.defective_qty = defective_qty;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public Integer getMin_qty() {
        return min_qty;
    }

    public void setMin_qty(Integer min_qty) {
        this.min_qty = min_qty;
    }

    public Integer getMax_qty() {
        return max_qty;
    }

    public void setMax_qty(Integer max_qty) {
        this.max_qty = max_qty;
    }

    public Integer getLock_qty() {
        return lock_qty;
    }

    public void setLock_qty(Integer lock_qty) {
        this.lock_qty = lock_qty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The three custom counters behave like the other quantities: nullable, unchecked, and never
     * summed into qty.
     */
    public Integer getCustomize_qty_1() {
        return customize_qty_1;
    }

    public void setCustomize_qty_1(Integer customize_qty_1) {
        this.customize_qty_1 = customize_qty_1;
    }

    public Integer getCustomize_qty_2() {
        return customize_qty_2;
    }

    public void setCustomize_qty_2(Integer customize_qty_2) {
        this.customize_qty_2 = customize_qty_2;
    }

    public Integer getCustomize_qty_3() {
        return customize_qty_3;
    }

    public void setCustomize_qty_3(Integer customize_qty_3) {
        this.customize_qty_3 = customize_qty_3;
    }
}
