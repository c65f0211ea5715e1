package com.valviren.android.meleklerkahvesi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeListTest {

	private static final String[] SIGNS = { "koc", "boga", "ikizler", "yengec", "aslan", "basak", "terazi", "akrep",
			"yay", "oglak", "kova", "balik" };

	@Test
	public void showsTheTwelveSignsInOrder() {
		Activity list = Launcher.afterSplash(Launcher.start());
		ViewGroup signs = (ViewGroup) list.findViewById(android.R.id.list);
		assertEquals(SIGNS.length, signs.getChildCount());
		Resources res = list.getResources();
		for (int i = 0; i < SIGNS.length; i++) {
			View item = signs.getChildAt(i);
			assertEquals(res.getString(res.getIdentifier(SIGNS[i], "string", list.getPackageName())),
					((TextView) item.findViewById(R.id.grid_horoscope_title)).getText().toString());
			assertEquals(res.getString(res.getIdentifier(SIGNS[i] + "_tarih", "string", list.getPackageName())),
					((TextView) item.findViewById(R.id.grid_horoscope_date)).getText().toString());
			assertEquals(res.getIdentifier("icon_" + SIGNS[i], "drawable", list.getPackageName()),
					shadowOf(((ImageView) item.findViewById(R.id.grid_horoscope_image)).getDrawable()).getCreatedFromResId());
		}
		assertEquals("Koç", ((TextView) signs.getChildAt(0).findViewById(R.id.grid_horoscope_title)).getText().toString());
		assertEquals("19 Şubat - 20 Mart", ((TextView) signs.getChildAt(11).findViewById(R.id.grid_horoscope_date)).getText().toString());
	}
}
