/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.st.db.dataAccess;

public class DAOException extends Exception {
}
