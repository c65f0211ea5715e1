/*
 * Plain data holder for one set of horoscope readings. For each of twelve names it keeps a full
 * text, a preview text and an int image value, plus one publication date string for the whole set.
 * Each field has a matching getter and setter that store or return the value directly, with no
 * checks or conversion. Unset strings therefore read back as null and unset ints as zero. Callers
 * fill the object through the setters and read it back through the getters. Nothing ties a name's
 * text, preview and image together except their shared name prefix.
 */
package com.valviren.android.meleklerkahvesi.helper;

public class Horoscopes {
	
	/**
	 * Full text for each name, one field per name, held exactly as the caller passed it; null
	 * until the matching setter runs.
	 */
	private String Koc;
	private String Boga;
	private String Ikizler;
	private String Yengec;
	private String Aslan;
	private String Basak;
	private String Terazi;
	private String Akrep;
	private String Yay;
	private String Oglak;
	private String Kova;
	private String Balik;
	
	/**
	 * Preview text for each name, stored apart from the full text, so setting a preview never
	 * changes the full text and the reverse also holds.
	 */
	private String Koc_Preview;
	private String Boga_Preview;
	private String Ikizler_Preview;
	private String Yengec_Preview;
	private String Aslan_Preview;
	private String Basak_Preview;
	private String Terazi_Preview;
	private String Akrep_Preview;
	private String Yay_Preview;
	private String Oglak_Preview;
	private String Kova_Preview;
	private String Balik_Preview;
	
	/**
	 * One publication date for all twelve names, kept as an unparsed string, so its format is
	 * whatever the caller supplied.
	 */
	private String Horoscopes_DatePublished;
	/**
	 * Int image value for each name; each is zero until its setter runs, and nothing checks the
	 * range of a value passed in.
	 */
	private int KocImage;
	private int BogaImage;
	private int IkizlerImage;
	private int YengecImage;
	private int AslanImage;
	private int BasakImage;
	private int TeraziImage;
	private int AkrepImage;
	private int YayImage;
	private int OglakImage;
	private int KovaImage;
	private int BalikImage;
	
	 
	/**
	 * Each accessor below reads or writes exactly one field; calling a setter twice keeps only the
	 * last value, and passing null clears a string field.
	 */
	public String getKoc_Preview() {
		return Koc_Preview;
	}
	public void setKoc_Preview(String koc_Preview) {
		Koc_Preview = koc_Preview;
	}
	public String getBoga_Preview() {
		return Boga_Preview;
	}
	public void setBoga_Preview(String boga_Preview) {
		Boga_Preview = boga_Preview;
	}
	public String getIkizler_Preview() {
		return Ikizler_Preview;
	}
	public void setIkizler_Preview(String ikizler_Preview) {
		Ikizler_Preview = ikizler_Preview;
	}
	public String getYengec_Preview() {
		return Yengec_Preview;
	}
	public void setYengec_Preview(String yengec_Preview) {
		Yengec_Preview = yengec_Preview;
	}
	public String getAslan_Preview() {
		return Aslan_Preview;
	}
	public void setAslan_Preview(String aslan_Preview) {
		Aslan_Preview = aslan_Preview;
	}
	public String getBasak_Preview() {
		return Basak_Preview;
	}
	public void setBasak_Preview(String basak_Preview) {
		Basak_Preview = basak_Preview;
	}
	public String getTerazi_Preview() {
		return Terazi_Preview;
	}
	public void setTerazi_Preview(String terazi_Preview) {
		Terazi_Preview = terazi_Preview;
	}
	public String getAkrep_Preview() {
		return Akrep_Preview;
	}
	public void setAkrep_Preview(String akrep_Preview) {
		Akrep_Preview = akrep_Preview;
	}
	public String getYay_Preview() {
		return Yay_Preview;
	}
	public void setYay_Preview(String yay_Preview) {
		Yay_Preview = yay_Preview;
	}
	public String getOglak_Preview() {
		return Oglak_Preview;
	}
	public void setOglak_Preview(String oglak_Preview) {
		Oglak_Preview = oglak_Preview;
	}
	public String getKova_Preview() {
		return Kova_Preview;
	}
	public void setKova_Preview(String kova_Preview) {
		Kova_Preview = kova_Preview;
	}
	public String getBalik_Preview() {
		return Balik_Preview;
	}
	public void setBalik_Preview(String balik_Preview) {
		Balik_Preview = balik_Preview;
	}
	/**
	 * Image accessors follow the same pattern with ints, so an image that was never set reads back
	 * as 0 rather than failing.
	 */
	public int getKocImage() {
		return KocImage;
	}
	public void setKocImage(int kocImage) {
		KocImage = kocImage;
	}
	public int getBogaImage() {
		return BogaImage;
	}
	public void setBogaImage(int bogaImage) {
		BogaImage = bogaImage;
	}
	public int getIkizlerImage() {
		return IkizlerImage;
	}
	public void setIkizlerImage(int ikizlerImage) {
		IkizlerImage = ikizlerImage;
	}
	public int getYengecImage() {
		return YengecImage;
	}
	public void setYengecImage(int yengecImage) {
		YengecImage = yengecImage;
	}
	public int getAslanImage() {
		return AslanImage;
	}
	public void setAslanImage(int aslanImage) {
		AslanImage = aslanImage;
	}
	public int getBasakImage() {
		return BasakImage;
	}
	public void setBasakImage(int basakImage) {
		BasakImage = basakImage;
	}
	public int getTeraziImage() {
		return TeraziImage;
	}
	public void setTeraziImage(int teraziImage) {
		TeraziImage = teraziImage;
	}
	public int getAkrepImage() {
		return AkrepImage;
	}
	public void setAkrepImage(int akrepImage) {
		AkrepImage = akrepImage;
	}
	public int getYayImage() {
		return YayImage;
	}
	public void setYayImage(int yayImage) {
		YayImage = yayImage;
	}
	public int getOglakImage() {
		return OglakImage;
	}
	public void setOglakImage(int oglakImage) {
		OglakImage = oglakImage;
	}
	public int getKovaImage() {
		return KovaImage;
	}
	public void setKovaImage(int kovaImage) {
		KovaImage = kovaImage;
	}
	public int getBalikImage() {
		return BalikImage;
	}
	public void setBalikImage(int balikImage) {
		BalikImage = balikImage;
	}
	/**
	 * Full-text accessors: for example, getKoc returns null until setKoc has been called, and
	 * returns the latest string after that.
	 */
	public String getKoc() {
		return Koc;
	}
	public void setKoc(String koc) {
		Koc = koc;
	}
	public String getBoga() {
		return Boga;
	}
	public void setBoga(String boga) {
		Boga = boga;
	}
	public String getIkizler() {
		return Ikizler;
	}
	public void setIkizler(String ikizler) {
		Ikizler = ikizler;
	}
	public String getYengec() {
		return Yengec;
	}
	public void setYengec(String yengec) {
		Yengec = yengec;
	}
	public String getAslan() {
		return Aslan;
	}
	public void setAslan(String aslan) {
		Aslan = aslan;
	}
	public String getBasak() {
		return Basak;
	}
	public void setBasak(String basak) {
		Basak = basak;
	}
	public String getTerazi() {
		return Terazi;
	}
	public void setTerazi(String terazi) {
		Terazi = terazi;
	}
	public String getAkrep() {
		return Akrep;
	}
	public void setAkrep(String akrep) {
		Akrep = akrep;
	}
	public String getYay() {
		return Yay;
	}
	public void setYay(String yay) {
		Yay = yay;
	}
	public String getOglak() {
		return Oglak;
	}
	public void setOglak(String oglak) {
		Oglak = oglak;
	}
	public String getKova() {
		return Kova;
	}
	public void setKova(String kova) {
		Kova = kova;
	}
	public String getBalik() {
		return Balik;
	}
	public void setBalik(String balik) {
		Balik = balik;
	}
	/**
	 * The date accessors apply to the whole set rather than to any one name, so a single value
	 * covers all twelve readings.
	 */
	public String getHoroscopes_DatePublished() {
		return Horoscopes_DatePublished;
	}
	public void setHoroscopes_DatePublished(String horoscopes_DatePublished) {
		Horoscopes_DatePublished = horoscopes_DatePublished;
	}
}
