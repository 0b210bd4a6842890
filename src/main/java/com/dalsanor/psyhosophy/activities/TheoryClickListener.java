/*
 * Opens A_Theory_Page for the socio type of a list row.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class TheoryClickListener implements OnClickListener {
	private int	nSocio;

	TheoryClickListener(ListEditFragment fragment, int nSocio) {
		this.nSocio = nSocio;
	}

	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(ListEditFragment.activity, A_Theory_Page.class);
        // For example, nSocio 3 gives "page_socio_type_3", which A_Theory_Page reads as a raw
        // resource because no "text" extra is set.
        intent.putExtra("page", "page_socio_type_" + nSocio);
        ListEditFragment.activity.startActivity(intent);
    }
}
