package com.garlarel.lib.db.game;

/**
 * Country name per country id and language. staticId is the country id; id is only the row key.
 */
public class CountryBeanDb {
    public Long id = null;
    public int staticId;//国家ID
    public String language = "";
    public String name = "";//国家名称

    public CountryBeanDb() {
    }

    public CountryBeanDb(Long id, int staticId, String language, String name) {
        this.id = id;
        this.staticId = staticId;
        this.language = language;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStaticId() {
        return staticId;
    }

    public void setStaticId(int staticId) {
        this.staticId = staticId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
