// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), not served by Maven Central:
// only the members this app calls, written from its callers.
package cn.iwgang.simplifyspan.unit;

/** A piece of text that SimplifySpanBuild appends and styles. */
public abstract class BaseSpecialUnit {

    private final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
