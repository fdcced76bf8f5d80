/*
 * Serializable contact record, stored by StorageUtils and passed as an intent extra to the call
 * screens that TimeCallService starts. It has two image fields: urlImage, an int drawable
 * resource, and urlUriImage, a file path string; VoiceCallFragment fills only one of them.
 */
package com.evvidex.prankcall.model;

import java.io.Serializable;

public class Contacts implements Serializable {
    /**
     * Assigned by VoiceCallFragment.save() as the stored count plus one.
     */
    public int id;
    public String name;
    public int urlVideo;
    /**
     * Drawable resource id, used when no image file path was picked.
     */
    public int urlImage;
    public String ringing;
    public String phone;
    public String urlUriVideo;
    public String urlUriImage;


    public int getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(int urlImage) {
        this.urlImage = urlImage;
    }

    public Contacts() {
    }

    /**
     * Leaves id, the image fields, ringing and urlUriVideo at their defaults of 0 or null.
     */
    public Contacts(String name, int urlVideo, String phone) {
        this.name = name;
        this.urlVideo = urlVideo;
        this.phone = phone;
    }

    public String getRinging() {
        return ringing;
    }

    public void setRinging(String ringing) {
        this.ringing = ringing;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getUrlVideo() {
        return urlVideo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUrlVideo(int urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlUriImage() {
        return urlUriImage;
    }

    public void setUrlUriImage(String urlUriImage) {
        this.urlUriImage = urlUriImage;
    }

    public String getUrlUriVideo() {
        return urlUriVideo;
    }

    public void setUrlUriVideo(String urlUriVideo) {
        this.urlUriVideo = urlUriVideo;
    }
}
