/*
 * Holds a set of Long ids and a proposition string behind plain getters and setters, with a
 * toString that prints both.
 */
package com.nortetia.unigeemf.dto;

import java.util.Set;

public class EMFResponseDTO {

    private Set<Long> ids;

    private String proposition;

    public Set<Long> getIds() {
        return ids;
    }

    public String getProposition() {
        return proposition;
    }

    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }

    public void setProposition(String proposition) {
        this.proposition = proposition;
    }

    @Override
    public String toString() {
        return "EMFResponseDTO{" +
                "ids=" + ids +
                ", proposition='" + proposition + '\'' +
                '}';
    }
}
