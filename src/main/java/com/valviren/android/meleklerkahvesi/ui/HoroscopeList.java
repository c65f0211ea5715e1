package com.valviren.android.meleklerkahvesi.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valviren.android.meleklerkahvesi.R;
import com.valviren.android.meleklerkahvesi.helper.Paylas;

public class HoroscopeList extends Activity {

	private static final int[] ICONS = { R.drawable.icon_koc, R.drawable.icon_boga, R.drawable.icon_ikizler,
			R.drawable.icon_yengec, R.drawable.icon_aslan, R.drawable.icon_basak, R.drawable.icon_terazi,
			R.drawable.icon_akrep, R.drawable.icon_yay, R.drawable.icon_oglak, R.drawable.icon_kova,
			R.drawable.icon_balik };
	private static final int[] NAMES = { R.string.koc, R.string.boga, R.string.ikizler, R.string.yengec,
			R.string.aslan, R.string.basak, R.string.terazi, R.string.akrep, R.string.yay, R.string.oglak,
			R.string.kova, R.string.balik };
	private static final int[] DATES = { R.string.koc_tarih, R.string.boga_tarih, R.string.ikizler_tarih,
			R.string.yengec_tarih, R.string.aslan_tarih, R.string.basak_tarih, R.string.terazi_tarih,
			R.string.akrep_tarih, R.string.yay_tarih, R.string.oglak_tarih, R.string.kova_tarih,
			R.string.balik_tarih };

	private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.valviren.android.meleklerkahvesi";
	private static final String SHARE_PICTURE = "http://media.example/app/splash.jpg";

	private final Paylas paylas = new Paylas();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horoscope_list);

		ViewGroup list = (ViewGroup) findViewById(android.R.id.list);
		for (int i = 0; i < NAMES.length; i++) {
			View item = getLayoutInflater().inflate(R.layout.grid_single_horoscope_item, list, false);
			((ImageView) item.findViewById(R.id.grid_horoscope_image)).setImageResource(ICONS[i]);
			((TextView) item.findViewById(R.id.grid_horoscope_title)).setText(NAMES[i]);
			((TextView) item.findViewById(R.id.grid_horoscope_date)).setText(DATES[i]);
			list.addView(item);
		}

		findViewById(R.id.img_share_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Share();
			}
		});
	}

	/**
	 * Lets the user choose Facebook or Twitter and hands the app's store page to Paylas.
	 */
	private void Share() {
		final String name = getString(R.string.app_name);
		final String message = name + " " + STORE_LINK;
		String[] choices = { getString(R.string.facebook), getString(R.string.twitter) };
		new AlertDialog.Builder(this).setTitle(getString(R.string.paylas))
				.setItems(choices, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							paylas.Facebook(HoroscopeList.this, STORE_LINK, name, SHARE_PICTURE, message);
						} else {
							paylas.Twitter(HoroscopeList.this, message);
						}
					}
				}).show();
	}
}
