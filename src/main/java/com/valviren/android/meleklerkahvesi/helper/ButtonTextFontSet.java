/*
 * Sets one of four OpenSans weights, loaded from the app's assets, on a given TextView and skips
 * null views; each call loads the font file again.
 */
package com.valviren.android.meleklerkahvesi.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class ButtonTextFontSet{
	Context ctx;
	public void setTFBold(TextView tv, Context ctx){
		if(tv != null){
			// The Context is used only when tv is non-null, so a null ctx with a real view throws.
			Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/OpenSans_Bold_0.ttf");
			tv.setTypeface(font);
		}
	}
	public void setTFLight(TextView tv, Context ctx){
		if(tv != null){
			Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/OpenSans_Light_0.ttf");
			tv.setTypeface(font);
		}
	}
	public void setTFRegular(TextView tv, Context ctx){
		if(tv != null){
			Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/OpenSans_Regular_0.ttf");
			tv.setTypeface(font);
		}
	}
	public void setTFSemibold(TextView tv, Context ctx){
		if(tv != null){
			Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/OpenSans_Semibold_0.ttf");
			tv.setTypeface(font);
		}
	}
}
