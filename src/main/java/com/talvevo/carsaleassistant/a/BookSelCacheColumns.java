/*
 * Lists the bookSelCacheTable column names that the upgrade in BookSelCacheTable copies over when
 * an old table has them.
 */
package com.talvevo.carsaleassistant.a;

public interface BookSelCacheColumns {
	final String[] columnNames = {"id", "studId", "subjectId", "bookCode", "data"};
}
