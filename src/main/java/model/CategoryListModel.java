/*
 * Holds the category list reply that Gson fills for getCategoryList: status, message and anet
 * strings, a category list and a video list.
 */
package model;

import java.util.List;

public class CategoryListModel {

    public String status;
    public String message;
    public String anet;
    public List<Category> catlist;
    public List<Video> videolist;

    public class Category {
        public String id;
        public String category_name;
    }

    public class Video {
        public String id;
        public String url;
        public String prnt_id;
        public String file_name;
        public String thumb;
    }
}
