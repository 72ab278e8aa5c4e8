/*
 * Plain data holder for one attribute option: a name, an image URL, two photo hashes with a URL
 * for the linkage one, and a selected status. Each value is read and written through its own
 * getter and setter, with no checks or conversion.
 */
package com.talvibex.laser.service.ext.channel.be.domain;

public class OAttributeDetails {
	private String name;
	private String imageUrl;
	private String photoHash;
	private String linkagePhotoHash;
	private String linkagePhotoHashUrl;
	/**
	 * As an int, selectedStatus reads 0 until set, while the String fields read null.
	 */
	private int selectedStatus;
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
	public void setSelectedStatus(int selectedStatus) {
		this.selectedStatus = selectedStatus;
	}
}
