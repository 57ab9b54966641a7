// Stand-in for CPCountry of the hbb20 android-country-picker library (not served by any registry
// reachable here), written for this project: only the members the app and the picker use.
package com.hbb20.countrypicker.models;

/** One country of the picker: ISO alpha-2 code, English name and calling code. */
public class CPCountry {
  private final String alpha2;
  private final String name;
  private final int phoneCode;

  public CPCountry(String alpha2, String name, int phoneCode) {
    this.alpha2 = alpha2;
    this.name = name;
    this.phoneCode = phoneCode;
  }

  public String getAlpha2() {
    return alpha2;
  }

  public String getName() {
    return name;
  }

  public int getPhoneCode() {
    return phoneCode;
  }

  /** The flag emoji: the two regional indicator symbols of alpha2. */
  public String getFlagEmoji() {
    StringBuilder flag = new StringBuilder();
    for (char c : alpha2.toUpperCase().toCharArray()) {
      flag.appendCodePoint(0x1F1E6 + (c - 'A'));
    }
    return flag.toString();
  }

  @Override
  public String toString() {
    return name + " (" + alpha2 + ")";
  }
}
