/*
 * Holds the video list reply: status, message, description and one Data entry per video.
 */
package model;

import java.util.List;

public class VideoListModel {

    public String status;
    public String message;
    public String description;
    public List<Data> data;

    public class Data {
        public String id;
        public String url;
        public String prnt_id;
        public String file_name;
        public String thumb;
    }
}
