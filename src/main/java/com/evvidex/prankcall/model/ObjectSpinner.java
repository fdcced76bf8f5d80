/*
 * Serializable triple of id, drawable resource number and name with plain getters and setters; no
 * logic beyond storing these values.
 */
package com.evvidex.prankcall.model;

import java.io.Serializable;

public class ObjectSpinner implements Serializable {
    public int id;
    public int urlImage;
    public String name;

    public ObjectSpinner() {
    }

    public ObjectSpinner(int id, int urlImage, String name) {
        this.id = id;
        this.urlImage = urlImage;
        this.name = name;
    }

    public int getUrlImage() {
        return urlImage;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setUrlImage(int urlImage) {
        this.urlImage = urlImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
