/*
 * Holds one row of a menu list, built through the constructor rather than from JSON. Its type
 * tells whether the row is a header or an item, and the fields never change after construction
 * because there are no setters.
 */
package com.gallero.masjedyab.apiController.model;

public class MenuEntry {
    public MenuEntry(int parentId, String headerTitle, int id, String date, String description, String title, EntryType type) {
        this.parentId = parentId;
        this.headerTitle = headerTitle;
        this.id = id;

        this.date = date;
        this.description = description;
        this.title = title;
        this.type = type;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The constructor stores parentId and id, but neither has a getter.
     */
    private int parentId;
    private String headerTitle;
    private int id;

    public EntryType getType() {
        return type;
    }

    private String date;
    private String description;
    private String title;
    private EntryType type;

    /**
     * The constant names are lowercase, so any code that matches entries by name() must use header
     * and item exactly as written.
     */
    public static  enum EntryType {
        header, item
    }
}
