/*
 * Public fields only, with no logic: picture and sound resource ids, the list position, both
 * names, and the quiz's correct flag.
 */
package com.garnovo.happyinsect.common;

/**
 * One insect of the list that LoadActivity fills, or one choice of a quiz question.
 */
public class InsectInfo {
	public int resourceId;
	public int resourceIdBig;
	public int resourceIdBg;
	public int soundEn;
	public int soundCn;
	public int index;
	public int tapeId;
	public int count;
	public boolean correct;
	public String descriptionCn;
	public String descriptionEn;
}
