// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), not served by Maven Central:
// only the members this app calls, written from its callers.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/** Appends styled units one after another into one spannable text. */
public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(BaseSpecialUnit specialUnit) {
        int start = builder.length();
        builder.append(specialUnit.getText());
        int end = builder.length();
        if (specialUnit instanceof SpecialTextUnit) {
            SpecialTextUnit textUnit = (SpecialTextUnit) specialUnit;
            builder.setSpan(new ForegroundColorSpan(textUnit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textUnit.getTextSize() > 0) {
                builder.setSpan(new AbsoluteSizeSpan(Math.round(textUnit.getTextSize())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (specialUnit instanceof SpecialImageUnit) {
            SpecialImageUnit imageUnit = (SpecialImageUnit) specialUnit;
            builder.setSpan(new ImageSpan(imageUnit.getContext(), imageUnit.getBitmap()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
