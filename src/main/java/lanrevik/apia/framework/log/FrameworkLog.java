/*
 * Passes framework debug messages straight to the imported Log utility's debug method.
 */
package lanrevik.apia.framework.log;

import com.st.util.log.Log;

public class FrameworkLog {
	

	public static void debug(String msg) {
		Log.debug(msg);
	}
}
