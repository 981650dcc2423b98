/*
 * Stores and reads four settings in one private-mode preferences file: a "ptime" int, a start
 * value, a language string and an "adsOne" int. A single editor is made once in the constructor
 * and reused by every setter. When a key is absent, the getters return 0, 30, "english" and 0.
 */
package galdevik.DeleteApps.Uninstaller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "galdevik" preferences file. Every setter commits synchronously, so the value is
 * on disk when the call returns.
 */
public class PrefMnger {

	private static final String PREF_NAME = "galdevik";
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;

	public PrefMnger(Context context) {
		pref = context.getSharedPreferences(PREF_NAME, 0);
		editor = pref.edit();
	}

	void setShowEt(int t) {
		editor.putInt("ptime", t);
		editor.commit();
	}

	int getShowEt() {
		return pref.getInt("ptime", 0);
	}

	public void setStart(int start) {
		editor.putInt("start", start);
		editor.commit();
	}

	public int getStart() {
		return pref.getInt("start", 30);
	}

	public void setLang(String lang) {
		editor.putString("lang", lang);
		editor.commit();
	}

	public String getLang() {
		return pref.getString("lang", "english");
	}

	public void set1ERads(int lang) {
		editor.putInt("adsOne", lang);
		editor.commit();
	}

	public int get1ERads() {
		return pref.getInt("adsOne", 0);
	}

}
