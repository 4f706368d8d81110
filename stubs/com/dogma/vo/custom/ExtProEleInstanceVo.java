/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo.custom;

import com.dogma.busClass.object.Identifier;
import com.dogma.vo.ProEleInstanceVo;

public class ExtProEleInstanceVo extends ProEleInstanceVo {
	public ExtProEleInstanceVo(Identifier processIdentifier, String taskName) {
		super(processIdentifier, taskName);
	}
}
