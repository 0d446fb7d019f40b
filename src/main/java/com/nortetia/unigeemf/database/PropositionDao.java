package com.nortetia.unigeemf.database;

public interface PropositionDao {
    /**
     * Returns the row with the largest id, or null when the table is empty.
     */
    Proposition findByHighestId();

    void deleteAll();

    // insert or ignore a proposition
    long insert(Proposition proposition);
}
