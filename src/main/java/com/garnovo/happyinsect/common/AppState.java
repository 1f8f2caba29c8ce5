/*
 * Static fields that the screens read and write directly, with no locking; insects stays null and
 * the three sizes stay 0 until the splash sets them.
 */
package com.garnovo.happyinsect.common;

import java.util.List;

/**
 * State that the screens share: the insects, the screen size and the texts of the dialogs.
 */
public class AppState {
	public static List<InsectInfo> insects;
	public static int statusBarHeight;
	public static int screenHeight;
	public static int screenWidth;
	/**
	 * Shown ahead of aboutText in BaseActivity's about dialog; the main menu puts aboutHeader
	 * there instead.
	 */
	public static String appName = "快乐昆虫";
	public static String aboutHeader = "快乐昆虫 1.0";
	public static String aboutText = "\n和孩子一起认识31种昆虫，看图片，听中文和英文名字。";
	public static String helpText = "学习：点一种昆虫，看它的图片，听它的中文和英文名字。"
			+ "点“上一个”“下一个”或左右滑动换一种，点“发音”再听一遍。\n"
			+ "英文测验和中文测验：听名字，在四张图片里点出对的那一张。";
	// Passed to the ad SDK's init; no credentials are set.
	public static String youmiAppId = "";
	public static String youmiSecret = "";
}
