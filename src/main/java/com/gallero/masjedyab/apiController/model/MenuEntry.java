package com.gallero.masjedyab.apiController.model;

public class MenuEntry {
    public MenuEntry(int position, String title, int level, String subtitle, String imageUrl, String link, EntryType type) {
        this.position = position;
        this.title = title;
        this.level = level;

        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.link = link;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    /**
     * The constructor stores position and level, but neither has a getter.
     */
    private int position;
    private String title;
    private int level;

    public EntryType getType() {
        return type;
    }

    private String subtitle;
    private String imageUrl;
    private String link;
    private EntryType type;

    /**
     * getType uses this to tell header rows from item rows.
     */
    public static  enum EntryType {
        header, item
    }
}
