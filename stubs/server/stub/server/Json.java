// Part of the stand-in for the company's server (not the server itself): a tiny lenient JSON reader and writer.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	/** Objects become LinkedHashMaps, arrays ArrayLists, integers Longs; quotes inside a string that are not followed by , : } ] are taken as text (the app does not escape its values). */
	static Object parse(String text) {
		Json j = new Json(text.trim());
		Object v = j.value();
		j.ws();
		if (j.i != j.s.length()) throw new IllegalArgumentException("JSON: extra text at " + j.i);
		return v;
	}

	private Object value() {
		ws();
		char c = s.charAt(i);
		if (c == '{') {
			i++;
			Map<String, Object> m = new LinkedHashMap<>();
			ws();
			if (s.charAt(i) == '}') { i++; return m; }
			do {
				ws();
				String k = string();
				ws();
				expect(':');
				m.put(k, value());
				ws();
			} while (s.charAt(i) == ',' && ++i > 0);
			expect('}');
			return m;
		}
		if (c == '[') {
			i++;
			List<Object> l = new ArrayList<>();
			ws();
			if (s.charAt(i) == ']') { i++; return l; }
			do {
				l.add(value());
				ws();
			} while (s.charAt(i) == ',' && ++i > 0);
			expect(']');
			return l;
		}
		if (c == '"') return string();
		int st = i;
		while (i < s.length() && ",:}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
		String t = s.substring(st, i);
		if (t.equals("null")) return null;
		if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
		return t.matches("-?\\d{1,18}") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
	}

	private String string() {
		expect('"');
		StringBuilder b = new StringBuilder();
		while (true) {
			char c = s.charAt(i++);
			if (c == '\\' && i < s.length()) {
				char e = s.charAt(i++);
				int k = "\"\\/bfnrt".indexOf(e);
				if (k >= 0) b.append("\"\\/\b\f\n\r\t".charAt(k));
				else if (e == 'u' && i + 4 <= s.length() && s.substring(i, i + 4).matches("[0-9a-fA-F]{4}")) {
					b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
					i += 4;
				} else b.append(c).append(e);
			} else if (c == '"') {
				int j = i;
				while (j < s.length() && Character.isWhitespace(s.charAt(j))) j++;
				if (j == s.length() || ",:}]".indexOf(s.charAt(j)) >= 0) return b.toString();
				b.append(c);
			} else b.append(c);
		}
	}

	private void ws() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
	}

	private void expect(char c) {
		if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("JSON: '" + c + "' expected at " + i);
		i++;
	}

	static String write(Object v) {
		StringBuilder b = new StringBuilder();
		write(v, b);
		return b.toString();
	}

	private static void write(Object v, StringBuilder b) {
		if (v instanceof Map) {
			b.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				b.append(sep);
				write(String.valueOf(e.getKey()), b);
				b.append(':');
				write(e.getValue(), b);
				sep = ",";
			}
			b.append('}');
		} else if (v instanceof List) {
			b.append('[');
			String sep = "";
			for (Object o : (List<?>) v) {
				b.append(sep);
				write(o, b);
				sep = ",";
			}
			b.append(']');
		} else if (v instanceof String) {
			b.append('"');
			for (char c : ((String) v).toCharArray()) {
				if (c == '"' || c == '\\') b.append('\\').append(c);
				else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
			b.append('"');
		} else b.append(v);
	}
}
