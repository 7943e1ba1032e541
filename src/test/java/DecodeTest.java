/*
 * Tests Decode.main in two ways: one run writes a "_tmp" input file under the before directory for
 * a fixed day and compares the lines Decode leaves in the after directory, and one checks the
 * message thrown for an empty argument array.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class DecodeTest {
	// Fields 0 to 10 of an input line, fields 6 to 10 Base64-encoded from tag t.
	private static String in(String t) {
		String s = "x|1|2|3|4|5";
		for (int i = 6; i <= 10; i++)
			s += "|" + Base64.getEncoder().encodeToString((t + i).getBytes());
		return s;
	}

	@Test
	public void decodesLinesOfTheDayIntoAfterFile() throws Exception {
		String day = "19990101", name = "0x01+0x0300+M-JS-GD+XF+7+" + day + "053000";
		Path before = Paths.get("/home/ftpuser/bak/swxw/before", day), after = Paths.get("/home/ftpuser/bak/swxw/after", day);
		Files.createDirectories(before);
		Files.createDirectories(after);
		// Removing any earlier output keeps a file left by a previous run from passing the
		// comparison.
		Files.deleteIfExists(after.resolve(name));
		Files.write(before.resolve(name + "_tmp"), Arrays.asList(in("a") + "|11", in("b"), in("c") + "|11", in("d") + "|"));
		Decode.main(new String[] { "7", day, "05", "30" });
		// The expected output has field 0 emptied and fields 6 to 10 decoded, and line b, which
		// has no field 11, does not appear.
		assertEquals(Arrays.asList("|1|2|3|4|5|a6|a7|a8|a9|a10|11", "|1|2|3|4|5|c6|c7|c8|c9|c10|11", "|1|2|3|4|5|d6|d7|d8|d9|d10|"), Files.readAllLines(after.resolve(name)));
	}

	@Test
	public void noArgumentsIsParamError() {
		RuntimeException e = assertThrows(RuntimeException.class, () -> Decode.main(new String[0]));
		assertEquals("param error!", e.getMessage());
	}
}
