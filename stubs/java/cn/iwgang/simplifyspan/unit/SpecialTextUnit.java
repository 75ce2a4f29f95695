// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), not served by Maven Central:
// only the members this app calls, written from its callers.
package cn.iwgang.simplifyspan.unit;

/** Text in a colour and, if a size is given, in that size (pixels, as Resources.getDimension gives). */
public class SpecialTextUnit extends BaseSpecialUnit {

    private final int textColor;
    private final float textSize;

    public SpecialTextUnit(String text, int textColor) {
        this(text, textColor, 0);
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
