/*
 * Gson fills this from the search-page data reply with four lists: properties, program titles,
 * programs and namaz entries. ProgramRequest.fetchPrograms hands the parsed object to
 * DetailView.showDetail. PropertyEntry, NamazEntry and ProgramEntry also carry screen state
 * (selected, expanded, pinned). The screen sets that state after parsing, and it starts false.
 */
package com.gallero.masjedyab.apiController.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramResponse {
    @SerializedName("propertyList")
    private List<PropertyEntry> propertyList;

    public List<PropertyEntry> getPropertyList() {
        return propertyList;
    }

    public List<ProgramTitle> getProgramTitle() {
        return programTitle;
    }

    public List<ProgramEntry> getProgramList() {
        return programList;
    }

    public List<NamazEntry> getNamazList() {
        return namazList;
    }

    @SerializedName("programTitle")
    private List<ProgramTitle> programTitle;

    @SerializedName("programList")
    private List<ProgramEntry> programList;

    @SerializedName("namazList")
    private List<NamazEntry> namazList;


    /**
     * expanded and pinned are independent screen flags, not server data. Each starts false and
     * changes only through its setter.
     */
    public static class ProgramEntry
    {
        @Expose(serialize = false, deserialize = false)
        private boolean expanded;
        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Expose(serialize = false, deserialize = false)
        private boolean pinned;

        public boolean isPinned() {
            return pinned;
        }

        public void setPinned(boolean pinned) {
            this.pinned = pinned;
        }

        public int getId() {
            return id;
        }

        public int getProgramId() {
            return programId;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("id") private int id;
        @SerializedName("program_id") private int programId;
        @SerializedName("title") private String title;

    }

    /**
     * The only constructor takes arguments, so Gson creates parsed instances without calling it
     * and fills the final fields by reflection. Code can also build titles directly through the
     * constructor.
     */
    public static class ProgramTitle
    {
        public ProgramTitle(int id, String title) {
            this.id = id;
            this.title = title;
        }

        @SerializedName("id") private final int id;

        @SerializedName("title") private final String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
    }

    /**
     * selected holds the user's choice on screen; it has no SerializedName and is not one of the
     * reply's mapped keys.
     */
    public static class NamazEntry {
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Expose(serialize = false, deserialize = false)
        private boolean selected;
        @SerializedName("id") private int id;
        @SerializedName("title") private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * As with NamazEntry, selected is screen state set after parsing; only id and title come from
     * the reply.
     */
    public static class PropertyEntry
    {
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Expose(serialize = false, deserialize = false)
        private boolean selected;
        @SerializedName("id") private int id;
        @SerializedName("title") private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

    }
}
