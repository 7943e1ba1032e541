// Stand-in for the JDK 8 class sun.misc.BASE64Decoder, which JDK 9 and later no longer hold.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
	/**
	 * Malformed input throws IllegalArgumentException here, where the JDK class throws
	 * IOException.
	 */
	public byte[] decodeBuffer(String s) throws IOException {
		return Base64.getMimeDecoder().decode(s);
	}
}
