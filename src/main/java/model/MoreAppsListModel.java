/*
 * Holds the more-apps reply: status, message and one Data entry per app.
 */
package model;

import java.util.List;

public class MoreAppsListModel {

    public String status;
    public String message;
    public List<Data> data;

    public class Data {
        public String name;
        public String icon;
        public String url;
        public String packagename;
    }
}
