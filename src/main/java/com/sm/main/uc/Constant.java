/*
 * Static values shared by the app: preference name, channel id, the game page URL base, and the
 * session id appended to it.
 */
package com.sm.main.uc;

import java.util.List;

public class Constant {
	public static  String prefsName = "use_info";

	public static String chid = "testd";

	public static String lastName = "";

	public static List<String> list;

	public static List<String> listUrl;
	 public static String url = "http://game.example/?sid=";

	public static String sid = "";

}
