/*
 * Changes the theory page's font size by delta, saves it, and reloads the page with the new size.
 */
package com.dalsanor.psyhosophy.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.dalsanor.psyhosophy.EntryStore;

import java.util.regex.Pattern;

final class ZoomClickListener implements OnClickListener {
	private A_Theory_Page	page;
	private int				delta;

	public ZoomClickListener(A_Theory_Page page, int delta) {
		this.page	= page;
		this.delta	= delta;
	}

	@Override
	public final void onClick(View v) {
		int oldSize	= page.fontSize;
		page.fontSize += delta;
		// This keeps the size within 5 to 30. For example, at 5 with delta -1 it drops to 4 and is
		// pushed back to 5, so oldSize equals the new size and nothing is saved or reloaded.
		if (page.fontSize < 5) {
			page.fontSize += Math.abs(delta);
		}
		if (page.fontSize > 30) {
			page.fontSize -= Math.abs(delta);
		}

		if (oldSize != page.fontSize) {
        	EntryStore.setOption("font_size", page.fontSize + "");
			// Only the first "font-size: Npt", the one in the body style, is rewritten before the
			// page is reloaded.
			page.pageText = page.pageText.replaceFirst(Pattern.quote("font-size: " + oldSize + "pt"), "font-size: " + page.fontSize + "pt");
	        page.webView.loadData(page.pageText, "text/html; charset=UTF-8", "UTF-8");
		}
	}
}
