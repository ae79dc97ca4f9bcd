/*
 * Holds one record with an Integer id, a String array of patients, comment and timestamp text, and
 * an ordered list of MBDetails entries, each with a content type, two URLs, a file name and an
 * extension. All accessors pass values straight through, so the array and list returned are the
 * live objects stored here.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api;

import java.io.Serializable;
import java.util.ArrayList;

public final class ZaldaVik {

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final String getCreated_at() {
        return created_at;
    }

    public final void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the live ArrayList, so adding or removing entries through it changes this object
     * directly; it is null until setDetails runs.
     */
    public final ArrayList<MBDetails> getDetails() {
        return details;
    }

    public final void setDetails(ArrayList<MBDetails> details) {
        this.details = details;
    }

    /**
     * A boxed Integer, so getId returns null until it is set, and unboxing it into an int at that
     * point throws NullPointerException.
     */
    public final Integer getId() {
        return id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so writing to its elements changes this object's state; it
     * is null until setPatients runs.
     */
    public final String[] getPatients() {
        return patients;
    }

    public final void setPatients(String[] patients) {
        this.patients = patients;
    }

    public final String getRead_at() {
        return read_at;
    }

    public final void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    /**
     * Only MBDetails is Serializable; the outer class is not. Writing a ZaldaVik through
     * ObjectOutputStream throws NotSerializableException, while individual MBDetails can be
     * written.
     */
    public final static class MBDetails implements Serializable {

        public final Integer getContent_type() {
            return content_type;
        }

        public final void setContent_type(Integer content_type) {
            this.content_type = content_type;
        }

        public final String getContent_url() {
            return content_url;
        }

        public final void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public final String getExt() {
            return ext;
        }

        public final void setExt(String ext) {
            this.ext = ext;
        }

        public final String getFile_name() {
            return file_name;
        }

        public final void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        private String file_name;
        private Integer content_type;
        private String thumbnail_url;
        private String content_url;
        private String ext;

        public final String getThumbnail_url() {
            return thumbnail_url;
        }

        public final void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        /**
         * Starts content_type at 0 so a new instance reports 0 rather than null;
         * setContent_type(null) can still make getContent_type return null.
         */
        public MBDetails() {
            content_type = 0;
        }
    }

    private Integer id;
    private String[] patients;
    private String comment;
    private String created_at;
    private String read_at;
    private ArrayList<MBDetails> details;
}
