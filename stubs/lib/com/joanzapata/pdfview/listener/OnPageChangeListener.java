// Stand-in for the android-pdfview library (com.joanzapata.pdfview), not the library: its page-change callback.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

	/**
	 * @param page the page now shown, from 1
	 * @param pageCount the document's page count
	 */
	void onPageChanged(int page, int pageCount);
}
