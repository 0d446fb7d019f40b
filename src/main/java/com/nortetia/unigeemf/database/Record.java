package com.nortetia.unigeemf.database;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface Record {
}
