/*
 * Keeps a single public static serverUrl string; the class is Serializable but has no instance
 * fields.
 */
package com.tortaza.bond.videos;

import java.io.Serializable;

public class PlaceholderStrings implements Serializable {

    public static String serverUrl = "";

    public PlaceholderStrings() {

    }
}
