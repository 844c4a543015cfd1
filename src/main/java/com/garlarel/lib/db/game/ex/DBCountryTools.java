/*
 * Reads country rows for the app's current language code. When the table holds none for that
 * language, it falls back to the "en-US" rows.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.CountryBeanDb;
import com.garlarel.lib.db.greendao.CountryBeanDbDao;
import com.garlarel.modulelanguage.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class DBCountryTools {
    public static List<CountryBeanDb> getCountry() {
        List<CountryBeanDb> list = DBMaster.getDaoSession()
                .getCountryBeanDbDao()
                .queryBuilder()
                .where(CountryBeanDbDao.Properties.Language.eq(getCode()))
                .list();
        // Callers get an empty list rather than null.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    private static String getCode() {
        String languageCode = LanguageManager.Companion.getLgCode();
        // One row is enough to show that the language has data, so the probe is limited to 1.
        if (DBMaster.getDaoSession()
                .getCountryBeanDbDao()
                .queryBuilder()
                .limit(1)
                .where(CountryBeanDbDao.Properties.Language.eq(LanguageManager.Companion.getLgCode()))
                .list().size() == 0) {
            languageCode = "en-US";
        }
        return languageCode;
    }
}
