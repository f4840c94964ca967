/*
 * Holds a stored key name and endpoint strings. The table paths are already percent-encoded, query
 * included, so they can be joined to BaseURL and passed through @Url without further escaping.
 */
package com.belvitro.lottery123.webservice;

public class ApiKeys {
    public static String LASTAPIDATE = "lastAPIDate";

    public interface URLKey {
        String BaseURL = "https://api.airtable.com/v0/YOUR_BASE_ID/";
        String thaiLotteryResults = "Thai%20Lottery%20Results?view=Grid%20view";
        String thaiLotteryVipTips = "Thai%20Lottery%20VIP%20TIps?view=Grid%20view";
        String thaiLotteryMagazine = "Thai%20Lottery%20Magazine?view=Grid%20view";
        String thaiLottery3UP = "Thai%20Lottery%203up?view=Grid%20view";

    }
}
