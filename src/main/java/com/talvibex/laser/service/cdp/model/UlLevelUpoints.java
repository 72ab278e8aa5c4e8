/*
 * Pairs a level name with an Integer level number; the number stays null until set, so unboxing it
 * early throws NullPointerException.
 */
package com.talvibex.laser.service.cdp.model;

public class UlLevelUpoints {
	private String levelListName;

	public String getLevelListName() {
		return levelListName;
	}

	public void setLevelListName(String levelListName) {
		this.levelListName = levelListName;
	}
	private Integer levelListLevel;

	public Integer getLevelListLevel() {
		return levelListLevel;
	}

	public void setLevelListLevel(Integer levelListLevel) {
		this.levelListLevel = levelListLevel;
	}
}
