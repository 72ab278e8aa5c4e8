/*
 * Holds one item attribute as read from the platform: its name, image link, photo hashes and a
 * selection status. Each field is reached only through a plain getter and setter pair, with no
 * checks or conversion.
 */
package com.talvibex.laser.service.ext.channel.elm.domain;

/**
 * 饿了么数据读取
 * 属性对象
 */
public class OAttributeDetails {

    private String name;//属性名称
    private String imageUrl;//属性链接图片URL
    private String photoHash;//属性照片hash
    private String linkagePhotoHash;//属性的联动照片hash
    private String linkagePhotoHashUrl;//属性的联动照片URL
    /**
     * Being a primitive int, an unset status reads as 0, the same as the not-selected value, so a
     * missing field cannot be told apart from 0.
     */
    private int selectedStatus;//属性是否选中，0:未选中1:选中2:售罄
    /*
        备注：商家在网页端设置属性时,选择建议展示库存时,才会有此字段;
    如果此属性是建议展示库存：若用户选择了该属性，并且该属性无库存了，则secectedStatus为1;
    如果此属性是建议展示库存：若用户没有选择了该属性，并且该属性无库存了，则secectedStatus为2;
    如果此属性不是建议展示库存，则此字段永远为0.
     */

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPhotoHash() {
        return photoHash;
    }

    public void setPhotoHash(String photoHash) {
        this.photoHash = photoHash;
    }

    public String getLinkagePhotoHash() {
        return linkagePhotoHash;
    }

    public void setLinkagePhotoHash(String linkagePhotoHash) {
        this.linkagePhotoHash = linkagePhotoHash;
    }

    public String getLinkagePhotoHashUrl() {
        return linkagePhotoHashUrl;
    }

    public void setLinkagePhotoHashUrl(String linkagePhotoHashUrl) {
        this.linkagePhotoHashUrl = linkagePhotoHashUrl;
    }

    public int getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * Any int is accepted; nothing here limits the value to the three documented codes.
     */
    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
