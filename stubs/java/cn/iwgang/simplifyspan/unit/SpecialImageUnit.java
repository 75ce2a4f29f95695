// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), not served by Maven Central:
// only the members this app calls, written from its callers.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;

/** An image shown in the text in place of one object-replacement character. */
public class SpecialImageUnit extends BaseSpecialUnit {

    private final Context context;
    private final Bitmap bitmap;

    public SpecialImageUnit(Context context, Bitmap bitmap) {
        super("\uFFFC");
        this.context = context;
        this.bitmap = bitmap;
    }

    public Context getContext() {
        return context;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
