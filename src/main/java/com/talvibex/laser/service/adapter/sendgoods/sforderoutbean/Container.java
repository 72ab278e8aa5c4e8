/*
 * Carries one shipped container for an outbound sale-order message. XStream writes it as a
 * Container element, using the alias set up in SaleOrderOutboundDetailRequest.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderoutbean;

public class Container {

    /**
     * XStream writes each field under its own name, so these capitalized names become the XML
     * element names, and renaming a field changes the message.
     */
    private String ContainerNo;
    private String ContainerType;
    /**
     * Weight is plain text and its unit is held separately in WeightUm.
     */
    private String Weight;
    private String WeightUm;
    private String UserStamp;

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    public String getContainerType() {
        return ContainerType;
    }

    public void setContainerType(String containerType) {
        ContainerType = containerType;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getWeightUm() {
        return WeightUm;
    }

    public void setWeightUm(String weightUm) {
        WeightUm = weightUm;
    }

    public String getUserStamp() {
        return UserStamp;
    }

    public void setUserStamp(String userStamp) {
        UserStamp = userStamp;
    }


}
