package com.talvibex.laser.localkey;

/**
 * Holds a single key for questionnaire crowd data by QuestproCode.
 */
public class QtLocal {


	//问卷人群信息 QuestproCode D-K-P
	public static final String QTQUESTPEO = "QtQuestpro-QuestproCode";
}
