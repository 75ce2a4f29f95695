// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the view the custom layout was inflated into, to wire its buttons. */
    void customLayout(View v);
}
