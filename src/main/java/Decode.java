/*
 * Rewrites one pipe-delimited text file: main builds its name from four arguments, readLineFile
 * streams the "_tmp" copy under the before directory, and getFromBASE64 converts each line and
 * appends it to the same name under the after directory.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import sun.misc.BASE64Decoder;

//文本行文件
public class Decode {
	public static void readLineFile(String day, String filename) {
		try {
			FileInputStream in = new FileInputStream("/home/ftpuser/bak/swxw/before/" + day + "/" + filename + "_tmp");
			InputStreamReader inReader = new InputStreamReader(in);
			BufferedReader bufReader = new BufferedReader(inReader);

			// Append mode means a rerun adds lines after earlier output instead of replacing it.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(
					"/home/ftpuser/bak/swxw/after/" + day + "/" + filename), true)));

			String line = null;
			while ((line = bufReader.readLine()) != null) {
				getFromBASE64(line, writer);
			}
			bufReader.close();
			inReader.close();
			writer.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("读取" + filename + "出错！");
			throw new RuntimeException(e);
		}
	}

	private static String getFromBASE64(String s, BufferedWriter writer) {
		if (s == null)
			return null;
		BASE64Decoder decoder = new BASE64Decoder();
		try {
			// The -1 limit keeps trailing empty fields, so index 11 exists even when the last
			// columns are empty.
			String[] array = s.split("\\|", -1);
			byte[] str6 = decoder.decodeBuffer(array[6]);
			byte[] str7 = decoder.decodeBuffer(array[7]);
			byte[] str8 = decoder.decodeBuffer(array[8]);
			byte[] str9 = decoder.decodeBuffer(array[9]);
			byte[] str10 = decoder.decodeBuffer(array[10]);
			// Field 0 is dropped, so output starts with a bar; fields 6 to 10 are Base64-decoded
			// into text with the platform default charset, and anything past field 11 is cut.
			String b = "|" + array[1] + "|" + array[2] + "|" + array[3] + "|" + array[4] + "|" + array[5] + "|"
					+ new String(str6) + "|" + new String(str7) + "|" + new String(str8) + "|" + new String(str9) + "|"
					+ new String(str10) + "|" + array[11];
			writer.write(b);
			writer.newLine();
			return b;
		} catch (Exception e) {
			return null;
		}

	}

	public static void main(String[] args) throws Exception {
		String num = null;
		String day = null;
		String hour = null;
		String min = null;
		String filename = null;
		if (args.length > 0) {
			num = args[0];
			day = args[1];
			hour = args[2];
			min = args[3];
			// Day, hour and minute run together, with "00" as seconds.
			filename = "0x01+0x0300+M-JS-GD+XF+" + num + "+" + day + hour + min + "00";
			readLineFile(day, filename);
		} else {
			throw new RuntimeException("param error!");
		}
	}
}
