package com.solrotra.client.app.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Works a screen as a user does: in step flows, on the page shown in fl_container. */
public final class Steps {

    private final Activity activity;

    public Steps(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pages in fl_container can reuse the same ids, so the search looks only in the first visible
     * child. If that child lacks the id, the result is null. The whole activity is searched only
     * when there is no container or no visible child.
     */
    public View view(int id) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.fl_container);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i).findViewById(id);
            }
        }
        return activity.findViewById(id);
    }

    public String text(int id) {
        return ServerTest.text(view(id), id);
    }

    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    public void click(int id) {
        ServerTest.click(view(id));
    }

    /** The last field is filled in last: the button is off until then. */
    public void fillAndGo(int button, int lastField, String lastText) {
        // The button must be off before the last field is typed, so that field has to be empty
        // when this is called.
        assertFalse(view(button).isEnabled());
        type(lastField, lastText);
        assertTrue(view(button).isEnabled());
        click(button);
    }
}
