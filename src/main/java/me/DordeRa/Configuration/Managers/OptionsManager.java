/*
 * Keeps the options.yml flags in a static map shared by the listeners, filled by
 * ConfigurationManager before any lookup.
 */
package me.DordeRa.Configuration.Managers;

import java.util.HashMap;

public class OptionsManager {
	public static HashMap<String, Boolean> booleans = new HashMap<String, Boolean>();
	public static void setOption(String name, Boolean boo){
		booleans.put(name, boo);
	}
	public static Boolean getOption(String name){
		// A name absent from options.yml is off.
		return booleans.getOrDefault(name, false);
	}
}
