/*
 * Serializable pair of a tab title and the page path that tab loads.
 */
package ramadan;

import java.io.Serializable;

public class CalendarEntry implements Serializable {
    public String path;
    public String title;

    public CalendarEntry(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
