/*
 * Maps a UPI handle suffix to a display name and lists the known handle suffixes. Each static
 * method builds its own copy of the same table of UPI pairs on every call. Nothing is shared
 * between calls, so the two copies must be edited together to stay in step. Lookup walks the table
 * in insertion order, and the suggestion list returns the ids in that same order.
 */
package com.caldetec.vendor.utils;

import java.util.ArrayList;
import java.util.List;

public class UPIApps {

    /**
     * Returns the name of the first entry whose trimmed id equals id ignoring case. It returns an
     * empty string when nothing matches, including when id is null, since equalsIgnoreCase returns
     * false for null.
     */
    public static String getStringAppName(String id) {
        String appNAme = "";
        // Insertion order settles ties: an id that appears twice in this table resolves to
        // whichever entry comes first.
        List<UPI> list = new ArrayList<>();
        list.add(new UPI("@apl", "Amazon Pay"));
        // A stored id with a trailing space still matches, because the stored side is trimmed
        // before comparing. The argument is not trimmed, so "@yapl" matches this entry while
        // "@yapl " matches nothing.
        list.add(new UPI("@yapl ", "Amazon Pay"));
        list.add(new UPI("@abfspay", "Bajaj Finserv "));
        list.add(new UPI("@fbl ", "CoinTab"));
        list.add(new UPI("@axisb", "CRED"));
        list.add(new UPI("@idfcbank", "Fave"));
        list.add(new UPI("@abfspay", "Finserv Markets"));
        list.add(new UPI("@rmhdfcbank", "FinShell Pay"));
        list.add(new UPI("@icici", "Goibibo"));
        list.add(new UPI("@okaxis", "Google Pay"));
        list.add(new UPI("@okhdfcbank", "Google Pay"));
        list.add(new UPI("@okicici", "Google Pay"));
        list.add(new UPI("@oksbi", "Google Pay"));
        list.add(new UPI("@axisbank", "Groww"));
        list.add(new UPI("@jupiteraxis", "Jupiter Money"));
        list.add(new UPI("@hdfcbankjd", "JustDial"));
        list.add(new UPI("@icici", "Make My Trip"));
        list.add(new UPI("@indus", "Make My Trip"));
        list.add(new UPI("@hsbc", "Maxwholesale"));
        list.add(new UPI("@myicici", "Mi Pay"));
        list.add(new UPI("@ikwik", "MobiKwik"));
        list.add(new UPI("@ybl", "Phonepe"));
        list.add(new UPI("@ibl", "Phonepe"));
        list.add(new UPI("@axl", "Phonepe"));
        list.add(new UPI("@pingpay", "Phonepe"));
        list.add(new UPI("@kmbl", "SuperPay"));
        list.add(new UPI("@tapicici", "TataNeu"));
        list.add(new UPI("@timecosmos", "Timepay"));
        list.add(new UPI("@yesbank", "tvam (Atyati)"));
        list.add(new UPI("@idfcbank", "Ultracash"));
        list.add(new UPI("@waicici", "WhatsApp"));
        list.add(new UPI("@waaxis", "WhatsApp"));
        list.add(new UPI("@wahdfcbank", "WhatsApp"));
        list.add(new UPI("@wasbi", "WhatsApp"));
        list.add(new UPI("@yesbank", "YuvaPay"));
        list.add(new UPI("@paytm", "Paytm"));
        list.add(new UPI("@kotak", "Kotak Bank"));

        for (UPI upi : list) {
            // Case is ignored, so an argument of "@OKAXIS" finds the "@okaxis" entry.
            if (upi.id.trim().equalsIgnoreCase(id)) {
                appNAme = upi.appNAme;
                // Stopping at the first hit is what makes the earlier of two entries sharing an id
                // win.
                break;
            }
        }
        return appNAme;
    }

    /**
     * Returns a new list holding every stored id in table order, one per entry, without display
     * names. Ids listed twice appear twice, and ids stored with trailing spaces keep them.
     */
    public static ArrayList<String> getSugg() {
        List<UPI> list = new ArrayList<>();
        ArrayList<String> suggestList = new ArrayList<>();
        list.add(new UPI("@apl", "Amazon Pay"));
        list.add(new UPI("@yapl ", "Amazon Pay"));
        list.add(new UPI("@abfspay", "Bajaj Finserv "));
        list.add(new UPI("@fbl ", "CoinTab"));
        list.add(new UPI("@axisb", "CRED"));
        list.add(new UPI("@idfcbank", "Fave"));
        list.add(new UPI("@abfspay", "Finserv Markets"));
        list.add(new UPI("@rmhdfcbank", "FinShell Pay"));
        list.add(new UPI("@icici", "Goibibo"));
        list.add(new UPI("@okaxis", "Google Pay"));
        list.add(new UPI("@okhdfcbank", "Google Pay"));
        list.add(new UPI("@okicici", "Google Pay"));
        list.add(new UPI("@oksbi", "Google Pay"));
        list.add(new UPI("@axisbank", "Groww"));
        list.add(new UPI("@jupiteraxis", "Jupiter Money"));
        list.add(new UPI("@hdfcbankjd", "JustDial"));
        list.add(new UPI("@icici", "Make My Trip"));
        list.add(new UPI("@indus", "Make My Trip"));
        list.add(new UPI("@hsbc", "Maxwholesale"));
        list.add(new UPI("@myicici", "Mi Pay"));
        list.add(new UPI("@ikwik", "MobiKwik"));
        list.add(new UPI("@ybl", "Phonepe"));
        list.add(new UPI("@ibl", "Phonepe"));
        list.add(new UPI("@axl", "Phonepe"));
        list.add(new UPI("@pingpay", "Phonepe"));
        list.add(new UPI("@kmbl", "SuperPay"));
        list.add(new UPI("@tapicici", "TataNeu"));
        list.add(new UPI("@timecosmos", "Timepay"));
        list.add(new UPI("@yesbank", "tvam (Atyati)"));
        list.add(new UPI("@idfcbank", "Ultracash"));
        list.add(new UPI("@waicici", "WhatsApp"));
        list.add(new UPI("@waaxis", "WhatsApp"));
        list.add(new UPI("@wahdfcbank", "WhatsApp"));
        list.add(new UPI("@wasbi", "WhatsApp"));
        list.add(new UPI("@yesbank", "YuvaPay"));
        list.add(new UPI("@paytm", "Paytm"));
        list.add(new UPI("@kotak", "Kotak Bank"));

        for (UPI upi : list) {
            suggestList.add(upi.id);
        }
        return suggestList;
    }


    /**
     * Pair of a handle id and its display name; the fields are package-private and are read
     * directly by the lookup.
     */
    public static class UPI {
        String id;
        String appNAme;

        public UPI(String id, String appNAme) {
            this.id = id;
            this.appNAme = appNAme;
        }
    }

}
