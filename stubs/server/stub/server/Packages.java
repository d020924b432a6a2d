// Part of the stand-in for the company's server (not the server itself): the files it serves, built from its data files on request
// (data-package zips in the XML the app's parser reads, DES-encrypted placeholder pictures, notice PDFs, the logo).
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Packages {
	/** The app decrypts pictures with FileEncryptionDESalgorithm.getInstance(this): DES/ECB/PKCS5, key = its first 8 bytes. */
	static final String PICTURE_KEY = "DES_KEY_PLACEHOLDER";

	/** One data file: the XML record element, the child element names, the rows. */
	static final class Table {
		String record;
		String[] header;
		final List<String[]> rows = new ArrayList<>();

		List<Map<String, Object>> maps() {
			List<Map<String, Object>> l = new ArrayList<>();
			for (String[] r : rows) {
				Map<String, Object> m = new LinkedHashMap<>();
				for (int c = 0; c < header.length; c++) m.put(header[c], r[c]);
				l.add(m);
			}
			return l;
		}
	}

	/** Reads "record element / a|b|c header / rows" text; blank lines and lines starting with # are skipped. */
	static Table table(File f) throws IOException {
		Table t = new Table();
		int n = 0;
		for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			n++;
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			if (t.record == null) t.record = line.trim();
			else if (t.header == null) t.header = line.trim().split("\\|");
			else {
				String[] r = line.split("\\|", -1);
				if (r.length != t.header.length) throw new IOException(f + ":" + n + ": " + r.length + " cells, " + t.header.length + " expected");
				for (int c = 0; c < r.length; c++) r[c] = r[c].trim();
				t.rows.add(r);
			}
		}
		return t;
	}

	/** A zip with one complete XML file per table, at its root; empty cells are left out. */
	static byte[] dataZip(Map<String, Table> tables, List<Object> names) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			for (Object name : names) {
				Table t = tables.get(String.valueOf(name));
				if (t == null) throw new IOException("no data file tables/" + name + ".txt");
				StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DATA>\n");
				for (String[] r : t.rows) {
					b.append('<').append(t.record).append('>');
					for (int c = 0; c < r.length; c++) {
						if (r[c].isEmpty()) continue;
						String v = r[c].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
						b.append('<').append(t.header[c]).append('>').append(v).append("</").append(t.header[c]).append('>');
					}
					b.append("</").append(t.record).append(">\n");
				}
				zip.putNextEntry(new ZipEntry(name + ".xml"));
				zip.write(b.append("</DATA>\n").toString().getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
		}
		return out.toByteArray();
	}

	/** <StyleNo>.jpg and <StyleNo>_1.._4.jpg per style (the detail screen has five picture slots): one solid colour per product (variants carry a band), DES-encrypted. */
	static byte[] pictureZip(List<String> styles, List<String> allStyles) throws Exception {
		Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
		byte[] key = new byte[8];
		System.arraycopy(PICTURE_KEY.getBytes(StandardCharsets.UTF_8), 0, key, 0, 8);
		des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			for (String style : styles) {
				Color colour = Color.getHSBColor((allStyles.indexOf(style) * 0.618034f) % 1f, 0.65f, 0.9f);
				for (int v = 0; v <= 4; v++) {
					BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
					Graphics2D g = img.createGraphics();
					g.setColor(colour);
					g.fillRect(0, 0, 300, 400);
					if (v > 0) {
						g.setColor(Color.WHITE);
						g.fillRect(0, 40 + 60 * v, 300, 24);
					}
					g.dispose();
					ByteArrayOutputStream jpg = new ByteArrayOutputStream();
					ImageIO.write(img, "jpg", jpg);
					// the app's decrypt loop never finishes a file whose length is a multiple of its 2048-byte buffer
					if ((jpg.size() / 8 + 1) * 8 % 2048 == 0) jpg.write(new byte[8]);
					zip.putNextEntry(new ZipEntry(style + (v == 0 ? "" : "_" + v) + ".jpg"));
					zip.write(des.doFinal(jpg.toByteArray()));
					zip.closeEntry();
				}
			}
		}
		return out.toByteArray();
	}

	/** A minimal valid one-page PDF with a few lines of ASCII text. */
	static byte[] pdf(String... lines) {
		StringBuilder text = new StringBuilder("BT /F1 18 Tf 60 780 Td 24 TL");
		for (String l : lines) text.append(" T* (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj");
		text.append(" ET");
		String[] objs = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream" };
		StringBuilder b = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int o = 0; o < objs.length; o++) {
			xref.append(String.format("%010d 00000 n \n", b.length()));
			b.append(o + 1).append(" 0 obj\n").append(objs[o]).append("\nendobj\n");
		}
		int start = b.length();
		b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
		return b.toString().getBytes(StandardCharsets.US_ASCII);
	}

	/** The logo: a dark red plate with a white bar. */
	static byte[] logo() throws IOException {
		BufferedImage img = new BufferedImage(240, 80, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xB0, 0x10, 0x20));
		g.fillRoundRect(0, 0, 240, 80, 20, 20);
		g.setColor(Color.WHITE);
		g.fillRect(30, 34, 180, 12);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
