// Stand-in for the android-pdfview library (com.joanzapata.pdfview), not the library: counts the pages and draws each as a sheet with its plain text strings.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

/**
 * Shows one page at a time; a horizontal swipe turns the page. Pages are numbered from 1.
 * (PdfRenderer has no native side under Robolectric, so the file is read here.)
 */
public class PDFView extends View {

	private static final Pattern OBJ = Pattern.compile("(\\d+)\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
	private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
	private static final Pattern TEXT = Pattern.compile("\\[((?:\\\\.|[^\\]\\\\])*)\\]\\s*TJ|\\(((?:\\\\.|[^)\\\\])*)\\)\\s*Tj", Pattern.DOTALL);
	private static final Pattern STRING = Pattern.compile("\\(((?:\\\\.|[^)\\\\])*)\\)");

	private final List<List<String>> mPages = new ArrayList<List<String>>();
	private int mCurrentPage;
	private OnPageChangeListener mListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mDownX;

	public PDFView(Context context, AttributeSet set) {
		super(context, set);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file);
	}

	public class Configurator {

		private final File file;
		private int defaultPage = 1;
		private OnPageChangeListener onPageChangeListener;

		private Configurator(File file) {
			this.file = file;
		}

		public Configurator defaultPage(int defaultPage) {
			this.defaultPage = defaultPage;
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
			this.onPageChangeListener = onPageChangeListener;
			return this;
		}

		/**
		 * This stub reads and parses the whole file synchronously on the calling thread, whereas
		 * the library decodes in a background task.
		 */
		public void load() {
			mPages.clear();
			mCurrentPage = 0;
			mListener = onPageChangeListener;
			try {
				readPages(new String(readAll(new FileInputStream(file)), StandardCharsets.ISO_8859_1));
			} catch (IOException e) {
				Log.e("PDFView", "cannot read " + file, e);
			}
			jumpTo(defaultPage);
		}
	}

	private void jumpTo(int page) {
		if (mPages.isEmpty()) {
			invalidate();
			return;
		}
		page = Math.max(1, Math.min(mPages.size(), page));
		if (page != mCurrentPage) {
			mCurrentPage = page;
			invalidate();
			if (mListener != null) {
				mListener.onPageChanged(mCurrentPage, mPages.size());
			}
		}
	}

	/**
	 * Each object of /Type /Page is a page, in file order; its text is the strings that the
	 * Tj and TJ operators of its content streams show.
	 */
	private void readPages(String pdf) throws IOException {
		Map<String, String> objects = new HashMap<String, String>();
		List<String> pages = new ArrayList<String>();
		Matcher m = OBJ.matcher(pdf);
		while (m.find()) {
			objects.put(m.group(1), m.group(2));
			if (PAGE.matcher(m.group(2)).find()) {
				pages.add(m.group(2));
			}
		}
		for (String page : pages) {
			List<String> lines = new ArrayList<String>();
			int at = page.indexOf("/Contents");
			if (at >= 0) {
				String refs = page.substring(at + 9).trim();
				refs = refs.startsWith("[") ? refs.substring(0, refs.indexOf(']')) : refs;
				Matcher r = REF.matcher(refs);
				while (r.find()) {
					addText(objects.get(r.group(1)), lines);
					if (!refs.startsWith("[")) {
						break;
					}
				}
			}
			mPages.add(lines);
		}
	}

	private static void addText(String obj, List<String> lines) throws IOException {
		int start = obj == null ? -1 : obj.indexOf("stream");
		int end = obj == null ? -1 : obj.lastIndexOf("endstream");
		if (start < 0 || end < start) {
			return;
		}
		start += 6;
		while (obj.charAt(start) == '\r' || obj.charAt(start) == '\n') {
			start++;
		}
		String data = obj.substring(start, end);
		if (obj.substring(0, start).contains("/FlateDecode")) {
			data = new String(readAll(new InflaterInputStream(new ByteArrayInputStream(
					data.getBytes(StandardCharsets.ISO_8859_1)))), StandardCharsets.ISO_8859_1);
		}
		Matcher t = TEXT.matcher(data);
		while (t.find()) {
			StringBuilder line = new StringBuilder();
			Matcher s = STRING.matcher(t.group(1) != null ? t.group(1) : "(" + t.group(2) + ")");
			while (s.find()) {
				line.append(s.group(1).replaceAll("\\\\(.)", "$1"));
			}
			lines.add(line.toString());
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * In this stub a swipe wider than an eighth of the view only turns the page. There is no zoom
	 * or scrolling, which the library offers.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - mDownX;
			if (Math.abs(dx) > getWidth() / 8f) {
				jumpTo(mCurrentPage + (dx < 0 ? 1 : -1));
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.GRAY);
		if (mCurrentPage == 0) {
			return;
		}
		float margin = getWidth() / 40f;
		RectF sheet = new RectF(margin, margin, getWidth() - margin, getHeight() - margin);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(sheet, mPaint);
		mPaint.setColor(Color.BLACK);
		mPaint.setTextSize(Math.max(12, getWidth() / 40f));
		float y = sheet.top + margin + mPaint.getTextSize();
		for (String line : mPages.get(mCurrentPage - 1)) {
			canvas.drawText(line, sheet.left + margin, y, mPaint);
			y += mPaint.getTextSize() * 1.4f;
		}
		String number = mCurrentPage + " / " + mPages.size();
		canvas.drawText(number, sheet.centerX() - mPaint.measureText(number) / 2, sheet.bottom - margin, mPaint);
	}
}
