/*
 * Groups five objects that make up one SPU detail entry: product, brand, category, size table and
 * tax. All of them except the category come from the com.vip.cup.supply.vop package, and the
 * category uses the local ProdSpuDetailCategoryModel type. The class only stores and returns
 * references. Its setters do no validation or copying, and every field stays null until it is set,
 * so callers reading any part must allow for null.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

import com.vip.cup.supply.vop.CupGetProdSpuDetailBrandModel;
import com.vip.cup.supply.vop.CupGetProdSpuDetailProductModel;
import com.vip.cup.supply.vop.SizeTableModel;
import com.vip.cup.supply.vop.Tax;

/**
 * Fields are independent of one another, and nothing here requires them to be set together or in
 * any order.
 */
public class CupGetProdSpuDetailModel {
    private CupGetProdSpuDetailProductModel productModel;
    private CupGetProdSpuDetailBrandModel brandModel;
    private ProdSpuDetailCategoryModel categoryModel;
    private SizeTableModel sizeTableModel;
    private Tax tax;

    public CupGetProdSpuDetailProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(CupGetProdSpuDetailProductModel productModel) {
        this.productModel = productModel;
    }

    public CupGetProdSpuDetailBrandModel getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(CupGetProdSpuDetailBrandModel brandModel) {
        this.brandModel = brandModel;
    }

    public ProdSpuDetailCategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(ProdSpuDetailCategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public SizeTableModel getSizeTableModel() {
        return sizeTableModel;
    }

    public void setSizeTableModel(SizeTableModel sizeTableModel) {
        this.sizeTableModel = sizeTableModel;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }
}
