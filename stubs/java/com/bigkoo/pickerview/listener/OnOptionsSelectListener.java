// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The picked indices into the setPicker lists (0 for a level without items); v is null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
