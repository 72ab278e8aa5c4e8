/*
 * Request object that adds two String codes, a category-tree code and a property-item code, to
 * InterfaceRequest. Both are null until set and are never checked.
 */
package com.talvibex.laser.service.finterface.iface.b2b.domain;

import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

public class B2bCategoryRequest extends InterfaceRequest {

  /**
   * A fixed value keeps earlier serialized requests deserializable.
   */
  private static final long serialVersionUID = -1498231395531696849L;

  //类目属性编号
  private String pntreeCode;
 
  //属性项目编号
  private String propertiesCode;

  public String getPntreeCode() {
    return pntreeCode;
  }

  public void setPntreeCode(String pntreeCode) {
    this.pntreeCode = pntreeCode;
  }

  public String getPropertiesCode() {
    return propertiesCode;
  }

  public void setPropertiesCode(String propertiesCode) {
    this.propertiesCode = propertiesCode;
  }
}
