package org.zalvonor.common;

/**
 * The language code of the pages, e.g. "EN"; Util.getItemList puts it into each page path.
 */
public class Language {
	private static Language instance;
	private String language = "EN";

	public static Language getInstance() {
		if (instance == null)
			instance = new Language();
		return instance;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
