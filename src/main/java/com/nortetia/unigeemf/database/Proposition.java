/*
 * Serializable record of one proposition: a numeric id plus title and text, read and written
 * through plain accessors. PropositionDao_Impl fills it field by field through the setters when it
 * loads a row.
 */
package com.nortetia.unigeemf.database;

import java.io.Serializable;

public class Proposition implements Serializable {

    private static final long serialVersionUID = -5395670600545653331L;

    private static final String TAG = Proposition.class.getSimpleName();

    private long id;
    private String title;
    private String proposition;

    public long getId() {
        return id;
    }

    public String getProposition() {
        return proposition;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProposition(String proposition) {
        this.proposition = proposition;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
